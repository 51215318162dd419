/*
 * Drives a shopping cart screen. It loads the cart list, updates an item's quantity, deletes items
 * and creates an order. Each call goes through ProductApi on the IO scheduler and reports on the
 * main thread to the attached CartView. Every request overrides onError, and each also overrides
 * onProcessErrorHint. Network failures therefore show a fixed message, and server-reported errors
 * show the server's errorMessage, with the target view method differing per call. Local objects
 * passed in, such as the cart bean or the list of cart beans, are not sent; they are handed back
 * to the view on success so it knows which rows the answer concerns.
 */
package com.renrano.gb.presenter;

import android.content.Context;

import com.renrano.gb.model.api.ApiJson;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.local.CartBeanLocal;
import com.renrano.gb.model.domain.local.CreateOrderBean;
import com.renrano.gb.model.domain.local.DeleteCart;
import com.renrano.gb.model.domain.member.CartGoodBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.ConfirmOrderBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CartPresenter extends com.renrano.apparms.mvp.BasePresenter<CartPresenter.CartView> {

    /**
     * The only state the presenter keeps. It is the source of the HTTP API and of the local user
     * table.
     */
    private DataManager dataManager;

    public CartPresenter(Context context, DataManager dataManager) {
        this.dataManager = dataManager;

    }

    /**
     * 更新购物车
     */
    public void updateCart2(final CartBeanLocal cartBean,Long memId,String itemId,Long quantity) {
        // The body is built only from memId, itemId and quantity. cartBean is not sent; it is
        // returned through onCartUpdated once the server accepts the change.
        dataManager.getHttpHelper().getApi(ProductApi.class).updateCart(ProductJson.updateCart(memId,itemId, quantity)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                // The base handling runs first. The view then gets the fixed network text as a
                // hint rather than as a failure state.
                super.onError(e);
                if(isViewAttached()){
                    getView().showCartHint("网络不给力");
                }
            }

            // Server errors also carry a code and a title, but only errorMessage reaches the view.
            @Override
            protected void onProcessErrorHint(int errorCode, String errorTitle, String errorMessage) {
                if(isViewAttached()){
                    getView().showCartHint(errorMessage);
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                if(isViewAttached()){
                    getView().onCartUpdated(cartBean);
                }
            }
        });
    }


    /**
     * 创建订单
     */
    public void createOrder2(CreateOrderBean createOrderBean) {
        // ApiJson.getBody turns the whole CreateOrderBean into the request body. On success the
        // server's ConfirmOrderBean goes to onOrderCreated.
        dataManager.getHttpHelper().getApi(ProductApi.class).createOrder(ApiJson.getBody(createOrderBean)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<ConfirmOrderBean>() {
            @Override
            protected void onSuccess(ConfirmOrderBean bean) {
                if(isViewAttached()){
                    getView().onOrderCreated(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(isViewAttached()){
                    getView().showOrderFailure("网络不给力");
                }
            }

            // Both failure kinds end in showOrderFailure: this one with the server's text, onError
            // with the fixed network message.
            @Override
            protected void onProcessErrorHint(int errorCode, String errorTitle, String errorMessage) {
                if(isViewAttached()){
                    getView().showOrderFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 删除购物车里的商品
     */
    public void deleteCart2( DeleteCart deleteCart,final ArrayList<CartBeanLocal> cartBeans) {
        // deleteCart becomes the request body. cartBeans is only handed back to the view on
        // success, so the view can remove those rows. Server-coded errors are shown through
        // showCartHint, other failures through showDeleteFailure.
        dataManager.getHttpHelper().getApi(ProductApi.class).deleteCart(ApiJson.getBody(deleteCart)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().showDeleteFailure("网络不给力");
                }
            }

            @Override
            protected void onProcessErrorHint(int errorCode, String errorTitle, String errorMessage) {
                if(isViewAttached()){
                    getView().showCartHint(errorMessage);
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                if(isViewAttached()){
                    getView().onCartDeleted(cartBeans);
                }
            }
        });
    }

    /**
     * 购物车列表的查询
     */
    public void loadCart(){
        // Both failure paths report through showCartFailure: server-coded errors with the
        // server's message, others with the fixed network message.
        dataManager.getHttpHelper().getApi(ProductApi.class).getCart().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<ArrayList<CartGoodBean>>() {
            // The received list goes straight to showCart. No copy is kept here, so refreshing
            // means calling loadCart again.
            @Override
            protected void onSuccess(ArrayList<CartGoodBean> bean) {
                if(isViewAttached()){
                    getView().showCart(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(isViewAttached()){
                    getView().showCartFailure("网络不给力");
                }
            }

            @Override
            protected void onProcessErrorHint(int errorCode, String errorTitle, String errorMessage) {
                if(isViewAttached()){
                    getView().showCartFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 查询本地数据库中USER表有没有对象
     */
    public List<UserBean> getUsers() {
        // Synchronous read of every stored user row on the caller's thread. No method in this
        // class calls it, so any login decision is made by the caller.
        return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
    }

    /**
     * View interface
     */
    public interface CartView extends com.renrano.apparms.mvp.BaseView {
         /**
          * Receives the same CartBeanLocal that was passed to updateCart2.
          */
         void onCartUpdated(CartBeanLocal cartBean);

        /**
         * Receives the list passed to deleteCart2 after the server confirms the delete.
         */
        void onCartDeleted(ArrayList<CartBeanLocal> mCartGoodBeans);

        void showCart(ArrayList<CartGoodBean> mShopCarBeans);

        void onOrderCreated(ConfirmOrderBean bean);

        /**
         * Used only by loadCart, for both server-coded and network failures.
         */
        void showCartFailure(String string);

        /**
         * Shared by updateCart2 for both failure kinds and by deleteCart2 for server-coded errors.
         */
        void showCartHint(String msg);

        /**
         * Reached only from deleteCart2's onError.
         */
        void showDeleteFailure(String string);

        void showOrderFailure(String msg);
    }
}
