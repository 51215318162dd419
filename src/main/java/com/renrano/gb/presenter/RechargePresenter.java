/*
 * Handles two recharge requests and reports to RechargeView. buildRechargeOrder2 posts an amount
 * and channel to the order API and only signals success or failure. createRechargeOrder2 posts a
 * goods number and quantity to the product API and passes the returned order number to the view.
 * Both run on the IO scheduler with callbacks on the Android main thread. Both share one pattern:
 * a fixed message for transport errors, the server hint for server errors, and an isViewAttached
 * check before each view call.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.OrderApi;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Recharge Presenter
 */
public class RechargePresenter extends BasePresenter<RechargePresenter.RechargeView> {
    DataManager dataManager;

    public RechargePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * amount is a long passed unchanged to ProductJson.rechargeOrder; any unit or range is left to
     * that builder and the server. The success payload is ignored, and only showBuildSuccess is
     * called.
     */
    public void buildRechargeOrder2(long amount, String channel) {
        dataManager.getHttpHelper()
                .getApi(OrderApi.class)
                .buildRechargeOrder(ProductJson.rechargeOrder(amount, channel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showBuildError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String message, String hint) {
                        if (isViewAttached()) {
                            getView().showBuildError(hint);
                        }
                    }

                    @Override
                    protected void onSuccess(Object result) {
                        if (isViewAttached()) {
                            getView().showBuildSuccess();
                        }
                    }
                });
    }

    /**
     * ProductJson.operate builds the body from goodsNo and quantity. The order number string from
     * the server is the only success data forwarded.
     */
    public void createRechargeOrder2(String goodsNo, int quantity) {
        dataManager.getHttpHelper()
                .getApi(ProductApi.class)
                .createRechargeOrder(ProductJson.operate(goodsNo, quantity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<String>() {
                    @Override
                    protected void onSuccess(String orderNo) {
                        if (isViewAttached()) {
                            getView().showRechargeOrder(orderNo);
                        }
                    }

                    // Failures of this request use showCreateError, kept apart from
                    // showBuildError, so the view can tell which step failed.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showCreateError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String message, String hint) {
                        if (isViewAttached()) {
                            getView().showCreateError(hint);
                        }
                    }
                });
    }

    public interface RechargeView extends BaseView {

        void showRechargeOrder(String orderNo);

        void showBuildError(String error);

        void showBuildSuccess();

        void showCreateError(String error);
    }
}
