/*
 * Fetches a ranked list of channels for a given type and subscribes to a channel. Both use
 * ProductApi on the IO scheduler and deliver on the main thread. Results reach ChannelRankingView
 * only while it is attached, and failures get just the base subscriber's handling. The presenter
 * can also say whether the local user table is empty, though neither request checks it.
 */
package com.renrano.gb.presenter;

import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChannelRankingPresenter extends com.renrano.apparms.mvp.BasePresenter<ChannelRankingPresenter.ChannelRankingView> {

    DataManager dataManager;

    public ChannelRankingPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    /**
     * 订阅频道
     */
    public void subscribeChannel(final ChannelVOs channel) {
        // channel.getChanNo() is read synchronously, so a null channel throws on the caller's
        // thread before any request is made.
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
     * 频道排行榜
     */
    public void loadChannelRanking(String type) {
        // type is wrapped into the body by ProductJson.channelRanking. The answer is a plain list
        // rather than a page, so this call has no paging.
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .channelRanking(ProductJson.channelRanking(type)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<List<ChannelVOs>>() {
            @Override
            protected void onSuccess(List<ChannelVOs> list) {
                if (isViewAttached()) {
                    getView().showChannelRanking(list);
                }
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
        // Zero rows returns true; one or more rows returns false.
        return getUsers().size()<1;
    }


    public interface ChannelRankingView extends com.renrano.apparms.mvp.BaseView {
        void onChannelSubscribed(ChannelVOs channelVOs);

        void showChannelRanking(List<ChannelVOs> list);
    }
}
