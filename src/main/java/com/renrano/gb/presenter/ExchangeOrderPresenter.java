/*
 * Places an exchange order through OrderApi and tells ExchangeOrderView when it succeeds. The body
 * is built by ProductJson.exchangeOrder from the given ids, and the response value is ignored. The
 * call runs on the RxJava IO scheduler and reports on the Android main thread.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.OrderApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExchangeOrderPresenter extends BasePresenter<ExchangeOrderPresenter.ExchangeOrderView> {

    private DataManager dataManager;

    /**
     * The constructor is package-private, so ExchangeOrderPresenter_Factory in the same package is
     * the way to create instances from outside this package.
     */
    ExchangeOrderPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The arguments go to ProductJson.exchangeOrder in the order id, skuID, addressID, userID,
     * productID, and swapping any two changes the request body.
     */
    public void exchangeOrder2(String id , String skuID , String addressID , String userID , String productID) {
        dataManager.getHttpHelper().getApi(OrderApi.class).exchangeOrder(ProductJson.exchangeOrder(id , skuID , addressID , userID , productID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object obj) {
                        if (isViewAttached()) {
                            getView().onExchangeSuccess();
                        }
                    }
                });
    }

    public interface ExchangeOrderView extends BaseView {
        void onExchangeSuccess();
    }
}
