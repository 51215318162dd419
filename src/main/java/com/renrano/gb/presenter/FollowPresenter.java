/*
 * Sends a follow request for the given nikeName through MemberApi and passes the server's returned
 * string to the attached FollowView. The request runs on the IO scheduler and replies on the main
 * thread. Failures are left to the base subscriber, so the view is told only about success.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BaseMvpView;
import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FollowPresenter extends BasePresenter<FollowPresenter.FollowView> {
  DataManager dataManager;

  public FollowPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  public void socialFollow2(String nikeName) {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .socialFollow(nikeName)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<String>() {
          @Override protected void onSuccess(String s) {
            if (isViewAttached()) {
              getMvpView().onFollowed(s);
            }
          }
        });
  }

  public interface FollowView extends BaseMvpView {
    void onFollowed(String s);
  }
}
