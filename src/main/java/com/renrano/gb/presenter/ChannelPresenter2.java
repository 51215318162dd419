/*
 * Backs a channel screen with three jobs: a paged channel search, subscribing to one channel, and
 * reads of the locally stored user table. Network calls run on the IO scheduler with callbacks on
 * the main thread, and each is guarded by isViewAttached so late replies to a detached view are
 * dropped. loadLocalUsers and noLocalUser query the database synchronously on the caller's thread,
 * so each call reads the table afresh.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BaseMvpView;
import com.renrano.apparms.mvp.BasePresenter;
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

public class ChannelPresenter2 extends BasePresenter<ChannelPresenter2.ChannelView> {
  DataManager dataManager;

  public ChannelPresenter2(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  public void searchChannels(int pageNum, int pageSize, String searchKey) {
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .channelSearch(ProductJson.searchChannel(pageNum, pageSize, searchKey))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<PageBean<ChannelVOs>>() {
          @Override protected void onSuccess(PageBean<ChannelVOs> channelVOsPageBean) {
            if (isViewAttached()) {
              getMvpView().showChannels(channelVOsPageBean);
            }
          }

          // Transport failures show a fixed network hint, while server-side hints are left to the
          // base subscriber through the override below, so the view's showError never receives
          // them.
          @Override public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getMvpView().showError("网络不给力");
            }
          }

          @Override protected void onProcessErrorHint(int code, String msg, String hintMsg) {
            super.onProcessErrorHint(code, msg, hintMsg);
          }
        });
  }

  /**
   * channel must be non-null, since getChanNo is read before the request is built; the same object
   * is handed back to onChannelSubscribed, so the view receives the exact item it passed in.
   */
  public void subscribeChannel(final ChannelVOs channel) {
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .channelSubscribe(channel.getChanNo())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<Object>() {
          @Override protected void onSuccess(Object o) {
            if (isViewAttached()) {
              getMvpView().onChannelSubscribed(channel);
            }
          }
        });
  }

  public List<UserBean> loadLocalUsers() {
    return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
  }

  /**
   * 判断本地没有用户名
   */
  public boolean noLocalUser() {
    return loadLocalUsers().size() < 1;
  }

  public interface ChannelView extends BaseMvpView {

    void showChannels(PageBean<ChannelVOs> channelVOsPageBean);

    void onChannelSubscribed(ChannelVOs channelVO);

    void showError(String hint);
  }
}
