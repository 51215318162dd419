/*
 * Sends an exchange request through ProductApi, with the body built by ProductJson.exchangeCmds
 * from an id, a phone number and a product id, and passes the String result to ExchangeCmdsView.
 * The request runs on the RxJava IO scheduler and results arrive on the Android main thread. Only
 * the success callback is overridden.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExchangeCmdsPresenter extends BasePresenter<ExchangeCmdsPresenter.ExchangeCmdsView> {

    private DataManager dataManager;

    /**
     * The constructor is package-private, so instances come from ExchangeCmdsPresenter_Factory or
     * other code in this package.
     */
    ExchangeCmdsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void exchangeCmds2(String id , String phone , String productID) {
        dataManager.getHttpHelper().getApi(ProductApi.class).exchangeCmds(ProductJson.exchangeCmds(id , phone , productID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<String>() {

                    @Override
                    protected void onSuccess(String str) {
                        if (isViewAttached()) {
                            getView().onExchangeCmdsSuccess(str);
                        }
                    }
                });
    }

    public interface ExchangeCmdsView extends BaseView {
        void onExchangeCmdsSuccess(String str);
    }
}
