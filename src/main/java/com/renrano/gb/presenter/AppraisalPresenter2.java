/*
 * Fetches a page of watch-identification records for an appraisal screen and hands the result, or
 * an error text, to the attached AppraisalView. The request runs on RxJava's IO scheduler, and its
 * callbacks come back on the Android main thread, so every view call happens on the UI thread.
 * Each callback checks isViewAttached first, so a response that arrives after the view has
 * detached is dropped.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BaseMvpView;
import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.gb.model.api.OrderApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.order.WatchIdentifyListBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppraisalPresenter2 extends BasePresenter<AppraisalPresenter2.AppraisalView> {
  DataManager dataManager;

  public AppraisalPresenter2(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  /**
   * type goes into the first argument of ProductJson.pageViews, the same position that
   * GiftPresenter fills with a page number.
   */
  public void loadAppraisals(int type, int pageSize) {
    dataManager.getHttpHelper()
        .getApi(OrderApi.class)
        .appraisalViews(ProductJson.pageViews(type, pageSize))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<PageBean<WatchIdentifyListBean>>() {
          @Override protected void onSuccess(PageBean<WatchIdentifyListBean> watchIdentifyBeanPageBean) {
            if (isViewAttached()){
              getMvpView().showAppraisals(watchIdentifyBeanPageBean);
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()){
              getMvpView().onError("网络不给力");
            }
          }

          // Server-reported failures show their own hintMsg, while transport failures in onError
          // above show a fixed network hint instead.
          @Override protected void onProcessErrorHint(int code, String msg, String hintMsg) {
            if (isViewAttached()){
              getMvpView().onError(hintMsg);
            }
          }
        });
  }

  public interface AppraisalView extends BaseMvpView {

    void showAppraisals(PageBean<WatchIdentifyListBean> watchIdentifyBeanPageBean);

    void onError(String hint);
  }
}
