/*
 * Connects an article screen to the server for a channel's article list, the channel's details,
 * subscribing to it, and liking or collecting an article. Each action gets ProductApi from the
 * DataManager's HTTP helper, runs the call on the IO scheduler and delivers the result on the
 * Android main thread, where view methods are called. Liking and collecting first read the local
 * user table through isUserEmpty. When no user is stored and a view is attached, they report
 * onNotLoggedIn and send nothing. Every callback checks isViewAttached, so answers that arrive
 * after the view detaches are dropped.
 */
package com.renrano.gb.presenter;

import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.ArticleListBean;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The type parameter binds this presenter to ArticleView; getView and isViewAttached come from the
 * base presenter and refer to that view.
 */
public class ArticlePresenter extends com.renrano.apparms.mvp.BasePresenter<ArticlePresenter.ArticleView> {

    /**
     * Holds both the HTTP API and the local database. It is set once in the constructor and not
     * reassigned in this class.
     */
    DataManager dataManager;

    public ArticlePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    /**
     * 某频道的新闻列表
     */
    public void queryArticles(int page,int size,String channelId) {
        // channelId is used twice: inside the paging body built by ProductJson.channelDetail, and
        // again as a separate argument to channelNewsDetail.
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .channelNewsDetail(ProductJson.channelDetail(page, size, channelId),channelId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<ArticleListBean>>() {
                    @Override
                    protected void onSuccess(PageBean<ArticleListBean> bean) {
                        if (isViewAttached()) {
                            getView().showArticles(bean);
                        }
                    }
                });
    }

    /**
     * 订阅频道
     */
    public void subscribeChannel(final ChannelVOs channel) {
        // channel.getChanNo() is evaluated on the caller's thread before the request exists, so a
        // null channel throws here. The same instance comes back through onChannelSubscribed.
        dataManager.getHttpHelper().getApi(ProductApi.class).channelSubscribe(channel.getChanNo()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<Object>() {
            @Override
            protected void onSuccess(Object bean) {
                if(isViewAttached()){
                    getView().onChannelSubscribed(channel);
                }
            }
        });
    }

    /**
     * 点赞文章
     */
    public void admireArticle(String infoId) {
        // The early return happens only when a view is also attached. With no view attached, the
        // check is passed and the like is still sent.
        if (isUserEmpty() && isViewAttached()) {
            getView().onNotLoggedIn();
            return;
        }
        dataManager.getHttpHelper().getApi(ProductApi.class).articleAdmire(infoId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<Object>() {
            @Override
            protected void onSuccess(Object bean) {
                if(isViewAttached()){
                    getView().onArticleAdmired();
                }
            }
        });
    }

    /**
     * 资讯频道详情
     */
    public void queryChannel(String channelId) {
        dataManager.getHttpHelper().getApi(ProductApi.class).channelDetail(channelId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<ChannelVOs>() {
            @Override
            protected void onSuccess(ChannelVOs channel) {
                if (isViewAttached())
                    getView().showChannel(channel);
            }
        });
    }

    /**
     * 收藏新闻
     */
    public void collectArticle(String infoId) {
        if (isUserEmpty() && isViewAttached()) {
            getView().onNotLoggedIn();
            return;
        }
        // This is the only request in the class that tells the view about a network failure,
        // through showCollectFailure with a fixed message.
        dataManager.getHttpHelper().getApi(ProductApi.class).collect(infoId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                // Calling super first keeps the base subscriber's error handling before the view
                // is told.
                super.onError(e);
                if(isViewAttached()){
                    getView().showCollectFailure("网络不给力");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if(isViewAttached()){

                }
            }

            @Override
            protected void onSuccess(Object bean) {
                if(isViewAttached()){
                    getView().onCollected();
                }
            }
        });
    }

    /**
     * 查询本地数据库中USER表有没有对象
     */
    public List<UserBean> getUsers() {
        // Runs the query synchronously on the calling thread and returns every row of the user
        // table. An empty list is read as signed out.
        return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
    }
    /**
     * 是否未登录
     */
    public boolean isUserEmpty(){
        // 0 rows gives 0 < 1, so the result is true; 1 or more rows gives false. Any stored user
        // counts as logged in.
        return getUsers().size()<1;
    }

    public interface ArticleView extends com.renrano.apparms.mvp.BaseView {
        void onArticleAdmired();

        void onChannelSubscribed(ChannelVOs channelVOs);

        void showArticles(PageBean<ArticleListBean> bean);

        /**
         * Called in place of a request when admireArticle or collectArticle finds no stored user.
         */
        void onNotLoggedIn();

        void showChannel(ChannelVOs channel);

        void showCollectFailure(String s);

        void onCollected();
    }
}
