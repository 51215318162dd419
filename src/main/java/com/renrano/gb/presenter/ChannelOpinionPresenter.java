/*
 * Sends a channel name and phone number as a channel opinion request and tells the attached
 * ChannelOpinionView once the server accepts it. The call runs on the IO scheduler with results on
 * the main thread. Only success is handled here, so failures get the base subscriber's handling
 * and the view hears nothing.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BaseMvpView;
import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChannelOpinionPresenter extends BasePresenter<ChannelOpinionPresenter.ChannelOpinionView> {
  private DataManager dataManager;

  public ChannelOpinionPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  public void submitChannelOpinion(String channelName, String phone) {
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .channelOpinion(ProductJson.channelOpinion(channelName,phone))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<Object>() {
          // Skipped if the view detached before the reply arrived.
          @Override protected void onSuccess(Object o) {
            if (isViewAttached()){
              getMvpView().onOpinionSubmitted();
            }
          }
        });
  }

  public interface ChannelOpinionView extends BaseMvpView {
    void onOpinionSubmitted();
  }
}
