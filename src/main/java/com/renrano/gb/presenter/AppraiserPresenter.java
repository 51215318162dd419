/*
 * Loads one page of appraisers from MemberApi and reports it to an AppraiserView, with the request
 * on the IO scheduler and callbacks on the main thread. It also reads the locally cached user
 * rows, so callers can check through isCacheEmpty whether any user is stored.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.api.MemberJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.AppraiserListBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AppraiserPresenter extends BasePresenter<AppraiserPresenter.AppraiserView> {
  /**
   * Package-private, so classes in this package can reach it; set once by the constructor.
   */
  DataManager dataManager;

  public AppraiserPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  public interface AppraiserView extends BaseView {
    void showAppraiserError(String errorHint);
    void showAppraisers(PageBean<AppraiserListBean> pageBean);
  }

  /**
   * MemberJson.pageView packs pageNo and pageSize into the body; the received PageBean is handed
   * to the view as is.
   */
  public void loadAppraisers(int pageNo,int pageSize) {
    dataManager.getHttpHelper().getApi(MemberApi.class)
        .appraisals(MemberJson.pageView(pageNo, pageSize))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<PageBean<AppraiserListBean>>() {
          @Override protected void onSuccess(PageBean<AppraiserListBean> appraiserListBeanPageBean) {
            if (isViewAttached()) {
              getView().showAppraisers(appraiserListBeanPageBean);
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getView().showAppraiserError("网络不给力");
            }
          }

          // Shows the server's errorHint, while onError above shows the fixed network hint; both
          // go through showAppraiserError.
          @Override protected void onProcessErrorHint(int code, String msg, String errorHint) {
            if (isViewAttached()) {
              getView().showAppraiserError(errorHint);
            }
          }
        });
  }

  public List<UserBean> queryUsers() {
    return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
  }
  /**
   * True when the user table has no rows; each call runs a full query of that table.
   */
  public boolean isCacheEmpty() {
    return (queryUsers().size() < 1);
  }
}
