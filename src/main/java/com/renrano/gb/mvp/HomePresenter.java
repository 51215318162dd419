/*
 * Presenter for a home screen that loads three independent things: an ad list for an ad group, a
 * page of goods and shop data. Each load goes through DataManager's HTTP helper, runs on the IO
 * scheduler, observes on the main thread and routes its result to one HomeView method. Every
 * transport error reports the same fixed string to showError. Server-side hints go to showError
 * for ads and goods but to showShopError for the shop, so the view can handle a shop failure
 * separately. The three loads share no state and can be called in any order.
 */
package com.renrano.gb.mvp;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.GtonApi;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.AdBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.shop.GoodsListBean;
import com.renrano.gb.model.domain.shop.ShopBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomePresenter.HomeView> {
    private DataManager dataManager;

    public HomePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * adGroupId is passed as-is to getAdList, and the view receives the raw ArrayList.
     */
    public void loadAds(int adGroupId) {
        dataManager.getHttpHelper().getApi(GtonApi.class)
                .getAdList(adGroupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<ArrayList<AdBean>>() {
                    @Override
                    protected void onSuccess(ArrayList<AdBean> bean) {
                        if (isViewAttached())
                            getView().showAds(bean);
                    }

                    // super.onError runs first, so the base subscriber's own error handling still
                    // happens before the view shows the fixed string.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached())
                            getView().showError("网络不给力");
                    }

                    // The server's hint text is shown here instead of the fixed string, and code
                    // and error_msg are ignored.
                    @Override
                    protected void onProcessErrorHint(int code, String error_msg, String hint) {
                        if (isViewAttached())
                            getView().showError(hint);
                    }
                });
    }

    /**
     * ProductJson.pageViews builds the request body; for example, loadGoods(2, 20) passes 2 and 20
     * to it unchanged.
     */
    public void loadGoods(int pageIndex, int pageSize) {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .getGoods(ProductJson.pageViews(pageIndex, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<GoodsListBean>>() {
                    @Override
                    protected void onSuccess(PageBean<GoodsListBean> bean) {
                        if (isViewAttached())
                            getView().showGoods(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached())
                            getView().showError("网络不给力");
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String error_msg, String hint) {
                        if (isViewAttached())
                            getView().showError(hint);
                    }
                });
    }

    public void loadShop() {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .getShop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<ShopBean>() {
                    @Override
                    protected void onSuccess(ShopBean bean) {
                        if (isViewAttached())
                            getView().showShop(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached())
                            getView().showError("网络不给力");
                    }

                    // Unlike the other two loads, a server hint for the shop goes to
                    // showShopError, while a transport error still goes to the shared showError.
                    @Override
                    protected void onProcessErrorHint(int code, String error_msg, String hint) {
                        if (isViewAttached())
                            getView().showShopError(hint);
                    }
                });
    }

    /**
     * Queries every stored user row synchronously on the calling thread.
     */
    public List<UserBean> getLocalUsers() {
        return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
    }

    /**
     * An empty local user list, size 0, gives true.
     */
    public boolean isLocalUserEmpty() {
        List<UserBean> users = getLocalUsers();
        return users.size() < 1;
    }

    public interface HomeView extends BaseView {
        void showAds(ArrayList<AdBean> list);

        void showError(String error);

        void showGoods(PageBean<GoodsListBean> bean);

        void showShop(ShopBean bean);

        void showShopError(String hint);
    }
}
