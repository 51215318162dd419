/*
 * Sends an edited identification record to the product API's updateIdentify endpoint and reports
 * the outcome to IdentifyUpdateView. The bean is serialised with ApiJson.getBody. The call runs on
 * the IO scheduler, and its result is observed on the Android main thread. Transport errors show a
 * fixed message, server error hints show the server's hint text, and success shows a confirmation.
 * Each path first checks that the view is attached.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ApiJson;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.local.PublishIdentifyBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class IdentifyUpdatePresenter extends BasePresenter<IdentifyUpdatePresenter.IdentifyUpdateView> {
    DataManager dataManager;

    public IdentifyUpdatePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Unlike the publish flow, this does not upload images. The bean's existing image URLs are
     * sent as they are.
     */
    public void updateIdentify3(PublishIdentifyBean bean) {
        dataManager.getHttpHelper()
                .getApi(ProductApi.class)
                .updateIdentify(ApiJson.getBody(bean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showUpdateError("网络不给力");
                        }
                    }

                    // The base subscriber supplies the server's hint text; it is passed to the
                    // view verbatim.
                    @Override
                    protected void onProcessErrorHint(int code, String message, String hint) {
                        if (isViewAttached()) {
                            getView().showUpdateError(hint);
                        }
                    }

                    @Override
                    protected void onSuccess(Object result) {
                        if (isViewAttached()) {
                            getView().showUpdateSuccess();

                        }
                    }
                });
    }

    public interface IdentifyUpdateView extends BaseView {
        void showUpdateSuccess();

        void showUpdateError(String error);
    }
}
