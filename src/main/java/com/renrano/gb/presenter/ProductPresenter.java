/*
 * Drives the product detail screen. It loads goods details and SKU stock, creates an order, adds
 * to the cart and adds the goods to a wish list, each as a single request on the IO scheduler
 * observed on the Android main thread. Order creation, add-to-cart and wish first check the local
 * user table via isUserEmpty. With no stored user and an attached view, they ask the view to log
 * in and send nothing. Two methods take an Android View, the button that triggered them, and
 * re-enable it when the request ends. Every ProductView call is guarded by isViewAttached.
 */
package com.renrano.gb.presenter;

import android.view.View;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ApiJson;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.local.CreateOrderBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.ConfirmOrderBean;
import com.renrano.gb.model.domain.shop.GoodsDetailBean;
import com.renrano.gb.model.domain.shop.SkuStuckBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Product Presenter
 */
public class ProductPresenter extends BasePresenter<ProductPresenter.ProductView> {
    /**
     * Provides both the HTTP helper for requests and the database helper read by getUserBeans.
     */
    private DataManager dataManager;

    public ProductPresenter(DataManager manager) {
        dataManager = manager;
    }

    /**
     * bean is serialised with ApiJson.getBody. On success the confirmed order is passed to
     * showConfirmOrder. On a transport error or a server hint, view is only re-enabled, and the
     * messaging is left to the base subscriber.
     */
    public void createOrder3(View view, CreateOrderBean bean) {
        // no stored user: ask the view to log in
        if (isUserEmpty() && isViewAttached()) {
            getView().showLoginRequired();
            return;
        }

        dataManager.getHttpHelper()
                .getApi(ProductApi.class)
                .createOrder(ApiJson.getBody(bean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Consumer<Disposable>) (disposable) -> {
                    view.setEnabled(false);
                })
                .subscribe(new BaseHttpResultSubscriber<ConfirmOrderBean>() {
                    @Override
                    protected void onSuccess(ConfirmOrderBean bean) {
                        view.setEnabled(true);
                        if (isViewAttached()) {
                            getView().showConfirmOrder(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setEnabled(true);
                    }

                    // The button is re-enabled before delegating, so the base handling of the hint
                    // runs with the button already usable.
                    @Override
                    protected void onProcessErrorHint(int code, String message, String hint) {
                        view.setEnabled(true);
                        super.onProcessErrorHint(code, message, hint);
                    }
                });
    }

    /**
     * The request body is built with ProductJson.addCart from the four values as given. This
     * method only sets view back to clickable, on every outcome; it never makes it unclickable
     * itself.
     */
    public void addToCart(View view, String goodsId, String skuId, String quantity, Long shopId) {
        if (isUserEmpty() && isViewAttached()) {
            getView().showLoginRequired();
            return;
        }

        dataManager.getHttpHelper()
                .getApi(ProductApi.class)
                .addCart(ProductJson.addCart(goodsId, skuId, quantity, shopId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setClickable(true);
                        if (isViewAttached()) {
                            getView().showAddCartError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String message, String hint) {
                        view.setClickable(true);
                        if (isViewAttached()) {
                            getView().showAddCartError(hint);
                        }
                    }

                    @Override
                    protected void onSuccess(Object result) {
                        view.setClickable(true);
                        if (isViewAttached()) {
                            getView().showAddCartSuccess();
                        }
                    }
                });
    }

    /**
     * Failures go to two different view methods: transport errors go to showGoodsError with a
     * fixed message, and server hints go to showDetailError with the hint.
     */
    public void loadGoodsDetail(String goodsId) {
        dataManager.getHttpHelper()
                .getApi(ProductApi.class)
                .getGoodDetail(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<GoodsDetailBean>() {
                    @Override
                    protected void onSuccess(GoodsDetailBean bean) {
                        if (isViewAttached()) {
                            getView().showGoodsDetail(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showGoodsError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String message, String hint) {
                        if (isViewAttached()) {
                            getView().showDetailError(hint);
                        }
                    }
                });
    }

    /**
     * Only success is handled here. Errors and hints fall through to the base subscriber, so the
     * view receives no stock callback on failure.
     */
    public void loadSkuStock(String goodsId, String skuId) {
        dataManager.getHttpHelper()
                .getApi(ProductApi.class)
                .getSkuStock(ProductJson.getSkuStock(goodsId, skuId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<ArrayList<SkuStuckBean>>() {
                    @Override
                    protected void onSuccess(ArrayList<SkuStuckBean> list) {
                        if (isViewAttached()) {
                            getView().showSkuStock(list);
                        }
                    }
                });
    }

    /**
     * Gated by the same local-user check as ordering, then the goods id is sent alone.
     */
    public void wishGoods(String goodsId) {
        if (isUserEmpty() && isViewAttached()) {
            getView().showLoginRequired();
            return;
        }
        dataManager.getHttpHelper()
                .getApi(ProductApi.class)
                .wish(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showWishError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String message, String hint) {
                        if (isViewAttached()) {
                            getView().showWishError(hint);
                        }
                    }

                    @Override
                    protected void onSuccess(Object result) {
                        if (isViewAttached()) {
                            getView().showWishSuccess();
                        }
                    }
                });
    }

    /**
     * Reads every stored UserBean row through the DAO query builder, synchronously on the calling
     * thread, which is the main thread when called from the action methods.
     */
    public List<UserBean> getUserBeans() {
        return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
    }

    /**
     * Empty means the query returned no rows. For example, a size of 0 gives true and a size of 1
     * gives false.
     */
    public boolean isUserEmpty() {
        return getUserBeans().size() < 1;
    }

    public interface ProductView extends BaseView {
        void showDetailError(String msg);

        void showGoodsError(String msg);

        void showAddCartSuccess();

        void showLoginRequired();

        void showConfirmOrder(ConfirmOrderBean confirmOrderBean);

        void showGoodsDetail(GoodsDetailBean goodsDetailBean);

        void showWishError(String msg);

        void showSkuStock(ArrayList<SkuStuckBean> result);

        void showAddCartError(String msg);

        void showWishSuccess();
    }

}
