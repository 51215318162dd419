/*
 * Handles the upload side of authenticity identification. It loads an identify order's detail,
 * submits an updated identify record, and runs a two-step publish that uploads images and then
 * writes their URLs into the record. Each request runs on io and reports to the attached view on
 * the main thread, with separate error callbacks for detail, submit and publish. In the publish
 * chain the upload has to finish first, because the update body needs the URLs the upload returns.
 * The PublishIdentifyBean passed in is changed along the way.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ApiJson;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.local.PublishIdentifyBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.IdentifyDetailBean;
import com.renrano.gb.model.domain.order.IdentifyImageBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import com.renrano.gb.model.net.HttpResult;
import com.renrano.gb.utils.DebugLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Description: 真假鉴定上传鉴定图片
 */

public class IdentifyPublishPresenter2 extends BasePresenter<IdentifyPublishPresenter2.IdentifyPublishView> {
    /**
     * Set only by the constructor; it supplies the API proxies and the local database.
     */
    DataManager dataManager;

    public IdentifyPublishPresenter2(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public interface IdentifyPublishView extends BaseView {
        void showIdentifyDetail(IdentifyDetailBean identifyDetailBean);

        void showLoading();

        void showDetailError(String detailError);

        void showPublishSuccess();

        void showSubmitError(String submitError);

        void showSubmitSuccess();

        void showPublishError(String publishError);
    }

    /**
     * Sends the bean as it is given, without uploading any images. A server error code shows its
     * msg and skips the base handling. A transport failure runs the base handling and then shows a
     * fixed text.
     */
    public void submitIdentify(PublishIdentifyBean bean) {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .updateIdentify(ApiJson.getBody(bean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {

                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            getView().showSubmitSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showSubmitError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String hint, String msg) {
                        if (isViewAttached()) {
                            getView().showSubmitError(msg);
                        }
                    }
                });
    }

    /**
     * Fetches the identify detail by order number. Errors are routed as in submitIdentify, but to
     * showDetailError.
     */
    public void loadIdentifyDetail(String orderNo) {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .getIdentifyDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<IdentifyDetailBean>() {

                    @Override
                    protected void onSuccess(IdentifyDetailBean identifyDetailBean) {
                        if (isViewAttached()) {
                            getView().showIdentifyDetail(identifyDetailBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showDetailError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String hint, String msg) {
                        if (isViewAttached()) {
                            getView().showDetailError(msg);
                        }
                    }
                });
    }

    /**
     * clientNo, productNo and the multipart map go to the upload. The bean receives the uploaded
     * URLs and is then sent as the update body, so the caller's bean is changed in place.
     */
    public void publishIdentifyImages(String clientNo, String productNo,
                                      Map<String, RequestBody> map,
                                      PublishIdentifyBean bean) {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .publishIdentifyImgs(clientNo, productNo, map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable s) throws Exception {
                        if (isViewAttached()) {
                            getView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                // after the images are uploaded, the identify record is updated with their URLs
                .flatMap(new Function<HttpResult<ArrayList<IdentifyImageBean>>, ObservableSource<HttpResult<Object>>>() {
                    @Override
                    public ObservableSource<HttpResult<Object>> apply(HttpResult<ArrayList<IdentifyImageBean>> result) throws Exception {
                        // Only a successful upload leads to the second request. For example, two
                        // images returned with URLs u1 and u2 give the bean the list [u1, u2] in
                        // response order, and then updateIdentify is sent.
                        if (result.isSuccess()) {
                            ArrayList<IdentifyImageBean> imgList = result.getResultObj();
                            // Sized to the number of returned images, since exactly one URL is
                            // taken from each.
                            ArrayList<String> resultList = new ArrayList<>(imgList.size());
                            for (IdentifyImageBean imgUrl : imgList) {
                                resultList.add(imgUrl.getUrl());
                                DebugLogger.log(imgUrl.getUrl());
                            }
                            // This has to happen before ApiJson.getBody below, which builds the
                            // update body from the bean.
                            bean.setImgUrlList(resultList);
                            return dataManager.getHttpHelper().getApi(ProductApi.class)
                                    .updateIdentify(ApiJson.getBody(bean));
                        }
                        // A failed upload skips the update and emits its own result again. The
                        // double cast through the raw type only changes the static type to
                        // HttpResult<Object> so that it fits the stream, and the final subscriber
                        // then handles the upload's failure.
                        return Observable.just((HttpResult<Object>) (HttpResult) result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {

                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            getView().showPublishSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showPublishError("网络不给力");
                        }
                    }

                    // The subscriber gets one result for both steps: the update's result after a
                    // successful upload, or the upload's own result passed through when it failed.
                    // Error messages shown here therefore do not say which step failed.
                    @Override
                    protected void onProcessErrorHint(int code, String hint, String msg) {
                        if (isViewAttached()) {
                            getView().showPublishError(msg);
                        }
                    }
                });
    }

    /**
     * Reads every stored user row. Nothing in this presenter calls this or isUserListEmpty.
     */
    public List<UserBean> getUserList() {
        return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
    }

    /**
     * True for 0 rows and false for 1 or more.
     */
    public boolean isUserListEmpty() {
        return getUserList().size() < 1;
    }
}
