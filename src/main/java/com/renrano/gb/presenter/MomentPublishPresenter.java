/*
 * Publishes a moment in two steps. First the media files are uploaded for a customer; then the
 * moment form is posted with the upload results attached. The RxJava chain shows loading on the
 * main thread when subscription starts. It skips the second request if the upload fails, and
 * delivers the resulting TraceBean to MomentPublishView on the main thread. The MomentFormDTO
 * passed in is modified in place, since its media list is replaced by the upload response.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ApiJson;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.local.MomentFormDTO;
import com.renrano.gb.model.domain.product.ProductUploadDTO;
import com.renrano.gb.model.domain.product.TraceBean;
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
 * Moment Publish Presenter
 */
public class MomentPublishPresenter extends BasePresenter<MomentPublishPresenter.MomentPublishView> {
    DataManager dataManager;

    public MomentPublishPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * customerId and files go only to the upload call. momentForm is sent only after a successful
     * upload has set its media list.
     */
    public void publishMoment(String customerId, Map<String, RequestBody> files, MomentFormDTO momentForm) {
        dataManager.getHttpHelper()
                .getApi(ProductApi.class)
                .momentFiles(customerId, files)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) (disposable) -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                // upload the media files first, then publish the moment with them
                .flatMap((Function<HttpResult<ArrayList<ProductUploadDTO>>, ObservableSource<HttpResult<TraceBean>>>) result -> {
                    if (!result.isSuccess()) {
                        // A failed upload is forwarded as-is, through a raw-type cast. The moment
                        // endpoint is then never called, and the subscriber sees the failure.
                        return Observable.just((HttpResult<TraceBean>) (HttpResult) result);
                    }

                    // The upload response list is stored directly, not copied into a new list, so
                    // the form holds the server's ProductUploadDTO objects.
                    momentForm.setMediaList(result.getResultObj());
                    return dataManager.getHttpHelper()
                            .getApi(ProductApi.class)
                            .moment(ApiJson.getBody(momentForm));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<TraceBean>() {
                    @Override
                    protected void onSuccess(TraceBean bean) {
                        if (isViewAttached()) {
                            getView().showMomentResult(bean);
                        }
                    }

                    // Loading is cleared only from this base hook; there is no separate error
                    // callback to the view.
                    @Override
                    protected void dismissLoading() {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                });
    }


    public interface MomentPublishView extends BaseView {
        void hideLoading();

        void showMomentResult(TraceBean bean);

        void showLoading();
    }
}
