/*
 * Drives a reward order with two requests, both reported to one RewardOrderView.
 * createRewardOrder2 posts a product flag and quantity to ProductApi and gets back an sn.
 * buildRewardOrder2 posts a product id, order number and service flag to OrderApi. Each step has
 * its own success and error callbacks on the view. Requests run on the IO scheduler and replies
 * are handled on the main thread.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.OrderApi;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RewardOrderPresenter extends BasePresenter<RewardOrderPresenter.RewardOrderView> {
  /**
   * Package-private; set once by the constructor.
   */
  DataManager dataManager;

  public RewardOrderPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  public interface RewardOrderView extends BaseView {
    void showRewardError(String errorHint);

    void onRewardSuccess();

    void showCreateOrderError(String hint);

    void onRewardOrderCreated(String sn);
  }

  /**
   * Errors go to showRewardError: the fixed network hint for transport failures, the server's own hint
   * otherwise.
   */
  public void buildRewardOrder2(long productId, String orderNo, String needService) {
    // ProductJson.rewardeOrder packs productId, orderNo and needService into the body. The content
    // of the reply is ignored; only success reaches the view.
    dataManager.getHttpHelper()
        .getApi(OrderApi.class)
        .buildRewardOrder(ProductJson.rewardeOrder(productId, orderNo, needService))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<Object>() {
          @Override
          public void onError(Throwable e) {
            // The base handling runs first, then the view is told.
            super.onError(e);
            if (isViewAttached()) {
              getView().showRewardError("网络不给力");
            }
          }

          @Override
          protected void onProcessErrorHint(int code, String msg, String errorHint) {
            if (isViewAttached()) {
              getView().showRewardError(errorHint);
            }
          }

          @Override
          protected void onSuccess(Object o) {
            if (isViewAttached()) {
              getView().onRewardSuccess();
            }
          }
        });
  }

  /**
   * On success the server's string goes to onRewardOrderCreated as the sn. Errors use
   * showCreateOrderError rather than showRewardError, so the view can tell which step failed.
   */
  public void createRewardOrder2(String productFlag, int quantity) {
    // ProductJson.operate packs the flag and quantity into the body; the reply is typed as a
    // String.
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .createRewardOrder(ProductJson.operate(productFlag, quantity))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<String>() {
          @Override protected void onSuccess(String s) {
            if (isViewAttached()) {
              getView().onRewardOrderCreated(s);
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getView().showCreateOrderError("网络不给力");
            }
          }

          @Override protected void onProcessErrorHint(int code, String msg, String errorHint) {
            if (isViewAttached()) {
              getView().showCreateOrderError(errorHint);
            }
          }
        });
  }
}
