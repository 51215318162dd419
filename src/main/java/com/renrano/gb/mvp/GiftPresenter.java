/*
 * Fetches the gift catalogue and places gift orders. loadGiftList passes the list it receives to
 * the view. sendGiftOrder turns the order form into a request body through ApiJson and posts it.
 * Both requests run on io and call back on the main thread, and skip the view once it is detached.
 */
package com.renrano.gb.mvp;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ApiJson;
import com.renrano.gb.model.api.OrderApi;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.local.GiftOrderFormDTO;
import com.renrano.gb.model.domain.product.GiftBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.ArrayList;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GiftPresenter extends BasePresenter<GiftPresenter.GiftView> {
    /**
     * Package-private; it is set only by the constructor and supplies the API proxies.
     */
    DataManager dataManager;

    public GiftPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public interface GiftView extends BaseView {
        void showGiftList(ArrayList<GiftBean> integerArrayList);

        void showGiftOrderSuccess(GiftOrderFormDTO giftOrderFormDTO, GiftBean giftBean);

        void showGiftOrderError();
    }

    /**
     * Only the form goes into the request body. The form and the gift are handed back unchanged on
     * success so the view can show what was ordered. A transport failure and a server error code
     * both end in showGiftOrderError, each after the base handling.
     */
    public void sendGiftOrder(GiftOrderFormDTO giftOrderFormDTO, GiftBean giftBean) {
        dataManager.getHttpHelper().getApi(OrderApi.class)
                .giftOrder(ApiJson.getBody(giftOrderFormDTO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {

                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            getView().showGiftOrderSuccess(giftOrderFormDTO, giftBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showGiftOrderError();
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String hint, String msg) {
                        super.onProcessErrorHint(code, hint, msg);
                        if (isViewAttached()) {
                            getView().showGiftOrderError();
                        }
                    }
                });
    }

    /**
     * Only success reaches the view. A failed load leaves the view with no callback.
     */
    public void loadGiftList() {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .giftViews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<ArrayList<GiftBean>>() {

                    @Override
                    protected void onSuccess(ArrayList<GiftBean> giftList) {
                        if (isViewAttached()) {
                            getView().showGiftList(giftList);
                        }
                    }
                });
    }
}
