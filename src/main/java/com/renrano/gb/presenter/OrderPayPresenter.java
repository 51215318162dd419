/*
 * Pays an order by its number through the order API and reports the result to OrderPayView. The
 * call runs on the IO scheduler, and its callbacks run on the Android main thread. Success passes
 * the server's string result to the view. A server error hint goes to showPayError with the hint
 * text, and a transport error goes to showPayError with a fixed message. Each view call is skipped
 * when no view is attached.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.OrderApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OrderPayPresenter extends BasePresenter<OrderPayPresenter.OrderPayView> {
    private DataManager dataManager;

    public OrderPayPresenter(DataManager manager) {
        dataManager = manager;
    }

    /**
     * orderNo is passed through unchanged. Whatever string the server returns on success reaches
     * showPaySuccess untouched.
     */
    public void payOrder3(String orderNo) {
        dataManager.getHttpHelper()
                .getApi(OrderApi.class)
                .payOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        if (isViewAttached()) {
                            getView().showPaySuccess(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base handling still happens before the
                        // view is told.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showPayError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String message, String hint) {
                        if (isViewAttached()) {
                            getView().showPayError(hint);
                        }
                    }
                });
    }

    public interface OrderPayView extends BaseView {
        void showPaySuccess(String result);

        void showPayError(String error);
    }
}
