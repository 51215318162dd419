/*
 * Publishes an identification in two chained requests. First the images are uploaded as multipart
 * parts; then the identification record is updated with the returned image URLs. The RxJava chain
 * shows the loading state, skips the second call if the upload fails, and reports one outcome to
 * IdentifyPublishView. The success, server-hint and transport-error callbacks run on the main
 * thread, and each checks that the view is attached. The caller's PublishIdentifyBean is modified
 * in place by having its image URL list replaced.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ApiJson;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.local.PublishIdentifyBean;
import com.renrano.gb.model.domain.order.IdentifyImageBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import com.renrano.gb.model.net.HttpResult;

import java.util.ArrayList;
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
 * Identify Publish Presenter
 */
public class IdentifyPublishPresenter extends BasePresenter<IdentifyPublishPresenter.IdentifyPublishView> {
    DataManager dataManager;

    public IdentifyPublishPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * tokenKey and tokenId go only to the upload call. identify is serialised with ApiJson.getBody
     * only after a successful upload has filled in its URLs.
     */
    public void publishIdentify(final String tokenKey, final String tokenId, final Map<String, RequestBody> params, final PublishIdentifyBean identify) {
        dataManager.getHttpHelper()
                .getApi(ProductApi.class)
                .publishIdentifyImgs(tokenKey, tokenId, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                // upload the images first, then update the identify with their urls
                .flatMap((Function<HttpResult<ArrayList<IdentifyImageBean>>, ObservableSource<HttpResult<Object>>>) result -> {
                    // A failed upload result is cast through the raw type and forwarded unchanged.
                    // This skips updateIdentify, and the subscriber receives the failure as an
                    // HttpResult<Object>.
                    if (!result.isSuccess()) {
                        return Observable.just((HttpResult<Object>) (HttpResult) result);
                    }
                    ArrayList<IdentifyImageBean> resultObj = result.getResultObj();
                    // The URLs keep the server's order of the image beans. For example, three
                    // uploaded images produce a three-element list in the same order.
                    ArrayList<String> list = new ArrayList<>(resultObj.size());
                    for (IdentifyImageBean imageBean : resultObj) {
                        list.add(imageBean.getUrl());
                    }
                    identify.setImgUrlList(list);
                    // The update observable is subscribed on the thread that delivered the upload
                    // result, which is the IO thread.
                    return dataManager.getHttpHelper()
                            .getApi(ProductApi.class)
                            .updateIdentify(ApiJson.getBody(identify));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    // Transport failures, as opposed to server-side hints, show a fixed message
                    // rather than any text from the exception.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showPublishError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String message, String hint) {
                        if (isViewAttached()) {
                            getView().showPublishError(hint);
                        }
                    }

                    @Override
                    protected void onSuccess(Object result) {
                        if (isViewAttached()) {
                            getView().showPublishSuccess();
                        }
                    }
                });
    }

    public interface IdentifyPublishView extends BaseView {
        void showPublishError(String s);

        void showLoading();

        void showPublishSuccess();
    }
}
