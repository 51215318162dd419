/*
 * Fetches appraisal statistics from OrderApi and passes the StatisticsBean to a StatisticsView,
 * with the request on the IO scheduler and the callbacks on the main thread.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.OrderApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.order.StatisticsBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StatisticsPresenter extends BasePresenter<StatisticsPresenter.StatisticsView> {
  /**
   * Package-private; set once by the constructor.
   */
  DataManager dataManager;

  public StatisticsPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  public interface StatisticsView extends BaseView {
    void showStatistics(StatisticsBean recordsBean);

    void showStatisticsError(String errorHint);
  }

  /**
   * Both failure paths end in showStatisticsError. Throwable errors show the fixed network hint
   * after the base handling; server-reported errors show the server's own hint.
   */
  public void loadStatistics() {
    dataManager.getHttpHelper()
        .getApi(OrderApi.class)
        .appraisalStatistics()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<StatisticsBean>() {
          @Override
          protected void onSuccess(StatisticsBean statisticsBean) {
            if (isViewAttached()) {
              getView().showStatistics(statisticsBean);
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getView().showStatisticsError("网络不给力");
            }
          }

          @Override
          protected void onProcessErrorHint(int code, String msg, String errorHint) {
            if (isViewAttached()) {
              getView().showStatisticsError(errorHint);
            }
          }
        });
  }
}
