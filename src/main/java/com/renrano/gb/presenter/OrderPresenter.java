/*
 * Submits an order and pays for an order, each through OrderApi on IO threads with results on the
 * main thread. Both calls report failure to the view in two forms. A request that fails outright
 * gives a fixed network-trouble message, and the error-hint callback gives the raw response text.
 * The two requests are independent here, and nothing in this class requires submit to happen
 * before pay.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.OrderApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OrderPresenter extends BasePresenter<OrderPresenter.OrderView> {
    private DataManager dataManager;

    public OrderPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The String the server returns on success is passed to showPayResult as is, though the view
     * interface names that parameter orderId.
     */
    public void payOrder2(String orderId) {
        dataManager.getHttpHelper().getApi(OrderApi.class)
                .payOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (isViewAttached())
                            getView().showPayResult(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached())
                            getView().showPayError("网络不给力");
                    }

                    @Override
                    protected void onProcessErrorHint(int errCode, String errMsg, String rawResp) {
                        // Unlike submitOrder2, this path also calls super.onProcessErrorHint, so
                        // the base subscriber's default hint handling runs before showPayError.
                        super.onProcessErrorHint(errCode, errMsg, rawResp);
                        if (isViewAttached())
                            getView().showPayError(rawResp);
                    }
                });
    }

    /**
     * ProductJson.submitOrder packs quoteId, type and orderId. The response body is ignored, and
     * success only triggers showOrderSubmitted.
     */
    public void submitOrder2(String quoteId, int type, String orderId) {
        dataManager.getHttpHelper().getApi(OrderApi.class)
                .submitOrder(ProductJson.submitOrder(quoteId, type, orderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached())
                            getView().showSubmitError("网络不给力");
                    }

                    @Override
                    protected void onProcessErrorHint(int errCode, String errMsg, String rawResp) {
                        if (isViewAttached())
                            getView().showSubmitError(rawResp);
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached())
                            getView().showOrderSubmitted();

                    }
                });
    }

    public interface OrderView extends BaseView {
        void showOrderSubmitted();

        void showPayResult(String orderId);

        void showPayError(String errorMsg);

        void showSubmitError(String errorMsg);
    }
}
