/*
 * Loads one order's details and deletes orders through OrderApi, reporting to OrderDetailView.
 * Each call passes its single String argument straight to OrderApi, runs on the RxJava IO
 * scheduler, calls back on the Android main thread and reaches the view only while it is attached.
 * getUsers reads the local user table, and neither request uses it.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.OrderApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.OrderDetailViewBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailPresenter extends BasePresenter<OrderDetailPresenter.OrderDetailView> {

    private DataManager dataManager;

    public OrderDetailPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Only success is reported, through onDeleteSuccess, and the response value is discarded.
     */
    public void deleteOrder2(String str) {
        dataManager.getHttpHelper().getApi(OrderApi.class).deleteOrder(str)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<Object>() {
            @Override
            protected void onSuccess(Object str) {
                if (isViewAttached()) {

                    getView().onDeleteSuccess();
                }
            }
        });
    }

    /**
     * Both transport errors and error hints end in the same showError, which takes no arguments,
     * so the view cannot show the hint text.
     */
    public void loadOrderDetail(String str) {
        dataManager.getHttpHelper().getApi(OrderApi.class).getOrdersDetail(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<OrderDetailViewBean>() {
                    @Override
                    protected void onSuccess(OrderDetailViewBean orderDetailBean2) {
                        if (isViewAttached()) {

                            getView().showOrderDetail(orderDetailBean2);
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
                    protected void onProcessErrorHint(int code, String msg, String hint) {
                        if (isViewAttached()) {
                            getView().showError();
                        }
                    }
                });
    }

    /**
     * Runs an unfiltered query for all stored users on the calling thread.
     */
    public List<UserBean> getUsers() {
        return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
    }

    /**
     * showError takes no message, so the view supplies its own text for every failure.
     */
    public interface OrderDetailView extends BaseView {
        void showOrderDetail(OrderDetailViewBean orderDetailBean2);

        void showError();

        void onDeleteSuccess();
    }

}
