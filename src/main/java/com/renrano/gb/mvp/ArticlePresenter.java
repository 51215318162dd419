/*
 * Drives an article feed screen. Each public method sends one request through the DataManager's
 * HTTP helper on the io scheduler, takes the result on the Android main thread and forwards it to
 * the attached ArticleView. Ads, article pages, channel subscribe, admire and collect are
 * independent calls that share only the DataManager. Admire and collect first check the local user
 * table through isUserListEmpty, and ask the view for a login when it is empty. Each callback that
 * touches the view checks isViewAttached first, so a response that arrives after detach is
 * dropped.
 */
package com.renrano.gb.mvp;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.GtonApi;
import com.renrano.gb.model.api.InfoJson;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.AdBean;
import com.renrano.gb.model.domain.info.ArticleListBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import com.renrano.gb.model.status.ProductCode;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ArticlePresenter extends BasePresenter<ArticlePresenter.ArticleView> {
    /**
     * Set once in the constructor and used by every method, both for the HTTP API proxies and for
     * the local database.
     */
    private DataManager dataManager;

    public ArticlePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * isPush goes straight into getAdList. A transport failure runs the base handling and then
     * shows a fixed message; the error-hint override adds nothing to the base class.
     */
    public void loadAds(int isPush) {
        dataManager.getHttpHelper().getApi(GtonApi.class)
                .getAdList(isPush)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<ArrayList<AdBean>>() {
                    @Override
                    protected void onSuccess(ArrayList<AdBean> adBeans) {
                        if (isViewAttached()) {
                            getView().showAds(adBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String hint, String msg) {
                        super.onProcessErrorHint(code, hint, msg);
                    }
                });
    }

    /**
     * Asks for one page of articles with the news product code for the given channel. channelNo
     * goes back to the view with the page so it can tell which channel the result belongs to: page
     * 2 of channel A ends in showArticles(page2, A).
     */
    public void loadArticles(int page, int num, String channelNo) {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .getArticleList(InfoJson.getArticleList(page, num, ProductCode.NEWS.getCode(), channelNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<ArticleListBean>>() {

                    @Override
                    protected void onSuccess(PageBean<ArticleListBean> articleListBeanPageBean) {
                        if (isViewAttached()) {
                            getView().showArticles(articleListBeanPageBean, channelNo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String hint, String msg) {
                        super.onProcessErrorHint(code, hint, msg);
                    }
                });
    }


    /**
     * Subscribes to the channel of the given article and hands the same article object back on
     * success so the view can update that item. A failure gets only the base subscriber's
     * handling, and the view is not told.
     */
    public void subscribeChannel(final ArticleListBean articleListBean) {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .channelSubscribe(articleListBean.getChanNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {

                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            getView().showChannelSubscribed(articleListBean);
                        }
                    }
                });
    }

    /**
     * Login gate: when the local user table has no rows and a view is attached, the view is asked
     * to log in and no request is sent. Otherwise the admire request goes out, and success is
     * reported without a payload.
     */
    public void admireArticle(String articleNo) {
        if (isUserListEmpty()) {
            if (isViewAttached()) {
                getView().showLoginRequired();
                return;
            }
        }
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .articleAdmire(articleNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object object) {
                        if (isViewAttached()) {
                            getView().showAdmireSuccess();
                        }
                    }
                });
    }

    /**
     * Uses the same login gate as admireArticle before sending the collect request. Transport
     * failures go to showCollectError rather than to the shared showError.
     */
    public void collectArticle(String articleNo) {
        if (isUserListEmpty()) {
            if (isViewAttached()) {
                getView().showLoginRequired();
                return;
            }
        }
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .collect(articleNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {

                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            getView().showCollectSuccess();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        isViewAttached();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showCollectError("网络不给力");
                        }
                    }
                });
    }

    /**
     * Reads every stored UserBean row synchronously through the greenDAO query builder on the
     * calling thread.
     */
    public List<UserBean> getUserList() {
        List<UserBean> data = dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
        return data;
    }

    /**
     * Turns the row count into a login check: 0 rows gives true and 1 or more gives false.
     */
    public boolean isUserListEmpty() {
        return getUserList().size() < 1;
    }

    /**
     * Every request observes on AndroidSchedulers.mainThread(), so these callbacks run on the main
     * thread. The exception is showLoginRequired, which runs on whatever thread calls admire or
     * collect.
     */
    public interface ArticleView extends BaseView {
        void showLoginRequired();

        void showArticles(PageBean<ArticleListBean> articleList, String channelNo);

        void showChannelSubscribed(ArticleListBean articleListBean);

        void showError(String error);

        void showAds(ArrayList<AdBean> adBeans);

        void showCollectError(String collectError);

        void showAdmireSuccess();

        void showCollectSuccess();
    }
}
