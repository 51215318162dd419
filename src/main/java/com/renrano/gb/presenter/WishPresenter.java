/*
 * Loads the paged wish list and adds an item to it by id through ProductApi, reporting to
 * WishView. Both requests are subscribed on the RxJava IO scheduler and observed on the Android
 * main thread, and their callbacks reach the view only while it is attached. Listing errors go to
 * onError and add errors go to showWishError. In both cases a transport failure carries a fixed
 * network-failure message and an error hint carries the hint itself.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.shop.WishListBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.disposables.Disposable;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class WishPresenter extends BasePresenter<WishPresenter.WishView> {

    DataManager dataManager;

    public WishPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * page and size go unchanged into ProductJson.pageViews, and the whole PageBean is handed to
     * showWishList, which leaves any paging state to the view.
     */
    public void loadWishList(int page, int size) {
        dataManager.getHttpHelper().getApi(ProductApi.class).wishList(ProductJson.pageViews(page, size))
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<WishListBean>>() {
                    @Override
                    protected void onSuccess(PageBean<WishListBean> wishListBeanPageBean) {
                        if (isViewAttached()) {
                            getView().showWishList(wishListBeanPageBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().onError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String msg, String hint) {
                        if (isViewAttached()) {
                            getView().onError(hint);
                        }
                    }
                });
    }

    /**
     * onWishStart is raised from onSubscribe before the request goes out. Success or either
     * failure path follows it, so the view gets one start signal and one end signal per add.
     */
    public void addWish(String id) {
        dataManager.getHttpHelper().getApi(ProductApi.class).wish(id)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showWishError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String msg, String hint) {
                        if (isViewAttached()) {
                            getView().showWishError(hint);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().onWishStart();
                        }
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            getView().onWishSuccess();
                        }
                    }
                });
    }

    /**
     * showWishList and onError belong to loadWishList, while onWishStart, onWishSuccess and
     * showWishError belong to addWish.
     */
    public interface WishView extends BaseView {
        void showWishList(PageBean<WishListBean> wishListBeanPageBean);

        void onError(String str);

        void onWishSuccess();

        void showWishError(String str);

        void onWishStart();
    }
}
