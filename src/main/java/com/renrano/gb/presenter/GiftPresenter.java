/*
 * Loads paged lists of received gifts and of gift traces from OrderApi, and shows both through the
 * same GiftView.showGifts callback, so the view renders either list the same way. Both requests
 * run on the IO scheduler and call back on the main thread. Each subscriber routes the base
 * subscriber's dismissLoading hook to the view's hideLoading, guarded by isViewAttached so a
 * detached view is never touched.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BaseMvpView;
import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.gb.model.api.OrderApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.order.ReceivedGiftBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GiftPresenter extends BasePresenter<GiftPresenter.GiftView> {
  DataManager dataManager;

  public GiftPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  //giftReceiveViews
  public void loadReceivedGifts(int pageNum, int pageSize, String code) {
    dataManager.getHttpHelper()
        .getApi(OrderApi.class)
        .giftReceiveViews(ProductJson.giftReceiveViews(pageNum, pageSize, code))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<PageBean<ReceivedGiftBean>>() {
          @Override protected void onSuccess(PageBean<ReceivedGiftBean> receivedGiftBeanPageBean) {
            if (isViewAttached()) {
              getMvpView().showGifts(receivedGiftBeanPageBean);
            }
          }

          // This only hides the loading state; errors otherwise get the base subscriber's
          // handling.
          @Override protected void dismissLoading() {
            if (isViewAttached()) {
              getMvpView().hideLoading();
            }
          }
        });
  }

  /**
   * The argument order differs from loadReceivedGifts: code comes first here and is sent as its
   * own parameter, while only pageNum and pageSize go into the request body.
   */
  public void loadGiftTraces(String code, int pageNum, int pageSize) {
    dataManager.getHttpHelper()
        .getApi(OrderApi.class)
        .traceGiftGift(code, ProductJson.pageViews(pageNum, pageSize))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<PageBean<ReceivedGiftBean>>() {
          @Override protected void onSuccess(PageBean<ReceivedGiftBean> tracedGiftBeanPageBean) {
            if (isViewAttached()) {
              getMvpView().showGifts(tracedGiftBeanPageBean);
            }
          }

          @Override protected void dismissLoading() {
            if (isViewAttached()) {
              getMvpView().hideLoading();
            }
          }
        });
  }

  public interface GiftView extends BaseMvpView {
    void hideLoading();

    void showGifts(PageBean<ReceivedGiftBean> receivedGiftBeanPageBean);
  }
}
