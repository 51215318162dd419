/*
 * Loads paged lists of channels, either the member's own channels or more items within one
 * channel, and subscribes to a channel. All calls go through ProductApi on the IO scheduler and
 * deliver results on the main thread. Both list loads report pages through showChannels, so the
 * callback alone does not say which load produced a page. Both loads also forward their loading
 * hook to onLoadingDismissed. isUserEmpty reads the local user table, but no request in this class
 * consults it.
 */
package com.renrano.gb.presenter;

import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChannelPresenter extends com.renrano.apparms.mvp.BasePresenter<ChannelPresenter.ChannelView> {

    DataManager dataManager;

    public ChannelPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * 我的频道
     */
    public void loadMyChannels(int page, int size) {
        // page and size go only into the body built by ProductJson.pageViews. The answer is one
        // PageBean of channels.
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .myChannelViews(ProductJson.pageViews(page, size))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<ChannelVOs>>() {
                    @Override
                    protected void onSuccess(PageBean<ChannelVOs> bean) {
                        if (isViewAttached())
                            getView().showChannels(bean);
                    }

                    // Replaces the base subscriber's dismissLoading with a view callback. super is
                    // not called, so no base behaviour for this hook runs.
                    @Override
                    protected void dismissLoading() {
                        if (isViewAttached())
                            getView().onLoadingDismissed();
                    }
                });
    }

    /**
     * 订阅频道
     */
    public void subscribeChannel(final ChannelVOs channel) {
        // getChanNo() runs on the caller's thread before the request is built, so channel must be
        // non-null. The same instance returns through onChannelSubscribed.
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
     * 晒图频道内更多晒图
     */
    public void loadChannelViews(String chanNo,int page, int size) {
        // chanNo picks the channel as its own argument, while paging travels in the body.
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .channelViewsHome(chanNo,ProductJson.pageViews(page, size))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<ChannelVOs>>() {
                    @Override
                    protected void onSuccess(PageBean<ChannelVOs> bean) {
                        if (isViewAttached())
                            getView().showChannels(bean);
                    }

                    @Override
                    protected void dismissLoading() {
                        if (isViewAttached())
                            getView().onLoadingDismissed();
                    }
                });
    }
    /**
     * 查询本地数据库中USER表有没有对象
     */
    public List<UserBean> getUsers() {
        return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
    }
    /**
     * 是否未登录
     */
    public boolean isUserEmpty(){
        // True for an empty user table and false once any row exists.
        return getUsers().size()<1;
    }


    public interface ChannelView extends com.renrano.apparms.mvp.BaseView {
        void showChannels(PageBean<ChannelVOs> bean);

        void onLoadingDismissed();

        void onChannelSubscribed(ChannelVOs channelVOs);
    }
}
