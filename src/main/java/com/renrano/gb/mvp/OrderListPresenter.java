/*
 * Backs an order list screen. loadOrders pages through the user's orders, and each row can be
 * cancelled, deleted or paid through a separate request. Every request runs on io and reports to
 * the attached view on the main thread. Cancel and delete both end in showOrderStatusChanged with
 * the same bean and a flag that tells them apart. Paging and paying send any failure to an
 * argument-less showError after the base handling. loadOrders first reads the local user table and
 * stops when it is empty.
 */
package com.renrano.gb.mvp;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.OrderApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.OrderDetailListBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Description: 订单列表Presenter
 */

public class OrderListPresenter extends BasePresenter<OrderListPresenter.OrderListView> {
    /**
     * Set only by the constructor; it provides the API proxies and the local database.
     */
    private DataManager dataManager;

    public OrderListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * When no user is stored locally, the method sends no request and makes no view callback at
     * all.
     */
    public void loadOrders(int page, int num, String showType) {
        List<UserBean> userBeanList = getUserList();
        if (userBeanList.size() < 1) {
            return;
        }
        dataManager.getHttpHelper().getApi(OrderApi.class)
                .getOrders(ProductJson.getOrders(page, num, showType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<OrderDetailListBean>>() {
                    @Override
                    protected void onSuccess(PageBean<OrderDetailListBean> orderDetailListBeanPageBean) {
                        if (isViewAttached()) {
                            getView().showOrders(orderDetailListBeanPageBean);
                        }
                    }

                    // Overrides the base subscriber's dismissLoading hook so that the view hides
                    // its loading indicator. When that hook runs is decided by the base class.
                    @Override
                    protected void dismissLoading() {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError();
                        }
                    }

                    // Server error codes end in the same argument-less showError as transport
                    // errors, after the base handling.
                    @Override
                    protected void onProcessErrorHint(int code, String hint, String msg) {
                        super.onProcessErrorHint(code, hint, msg);
                        if (isViewAttached()) {
                            getView().showError();
                        }
                    }
                });
    }

    /**
     * Cancels by the bean's order number. On success the same bean goes back with isDeleted false,
     * while deleteOrder passes true. Failures get only the base handling.
     */
    public void cancelOrder2(final OrderDetailListBean orderDetailListBean) {
        dataManager.getHttpHelper().getApi(OrderApi.class)
                .cancelOrder(orderDetailListBean.getOrderNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {

                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            getView().showOrderStatusChanged(orderDetailListBean, false);
                        }
                    }
                });
    }

    /**
     * The string returned by payOrder goes to the view unchanged as the pay URL. Failures run the
     * base handling, then showError, as in loadOrders.
     */
    public void payOrder4(String orderNo) {
        dataManager.getHttpHelper().getApi(OrderApi.class)
                .payOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (isViewAttached()) {
                            getView().showPayUrl(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError();
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String hint, String msg) {
                        super.onProcessErrorHint(code, hint, msg);
                        if (isViewAttached()) {
                            getView().showError();
                        }
                    }
                });
    }

    /**
     * Deletes by order number. Success reports the bean with isDeleted true, so the view can tell
     * a deletion from a cancellation.
     */
    public void deleteOrder(final OrderDetailListBean orderDetailListBean) {
        dataManager.getHttpHelper().getApi(OrderApi.class)
                .deleteOrder(orderDetailListBean.getOrderNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {

                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            getView().showOrderStatusChanged(orderDetailListBean, true);
                        }
                    }
                });
    }

    /**
     * Every stored user row; loadOrders skips its request when this is empty.
     */
    public List<UserBean> getUserList() {
        List<UserBean> data = dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
        return data;
    }

    /**
     * All callbacks except the login-free ones run on the main thread, since each request observes
     * on AndroidSchedulers.mainThread().
     */
    public interface OrderListView extends BaseView {
        void showOrders(PageBean<OrderDetailListBean> orderList);

        void showOrderStatusChanged(OrderDetailListBean orderDetailListBean, boolean isDeleted);

        void hideLoading();

        void showPayUrl(String s);

        void showError();
    }
}
