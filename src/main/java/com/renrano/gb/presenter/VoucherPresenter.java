/*
 * Loads paged coupons for the goods-sale category and exchanges a coupon by id, reporting to the
 * attached VoucherView. Requests run on the IO scheduler with callbacks on the main thread, each
 * guarded by isViewAttached.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BaseMvpView;
import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.api.MemberJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.CouponBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import com.renrano.gb.model.status.ProductCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VoucherPresenter extends BasePresenter<VoucherPresenter.VoucherView> {
  private DataManager dataManager;

  public VoucherPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  /**
   * The category sent is fixed to ProductCode.GOODS_SALE; only pageNum and pageSize come from the
   * caller.
   */
  public void loadVouchers(int pageNum, int pageSize) {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .voucherViews(
            MemberJson.voucherViews(pageNum, pageSize, ProductCode.GOODS_SALE.getCode()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<PageBean<CouponBean>>() {
          // Shows the page; the loading state is cleared separately by the terminal callbacks
          // below.
          @Override protected void onSuccess(PageBean<CouponBean> couponBeanPageBean) {
            if (isViewAttached()) {
              getMvpView().showVouchers(couponBeanPageBean);
            }
          }

          // hideLoading runs from both onComplete and onError, so the loading state ends whichever
          // way the stream terminates.
          @Override public void onComplete() {
            super.onComplete();
            if (isViewAttached()) {
              getMvpView().hideLoading();
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getMvpView().hideLoading();
            }
          }
        });
  }

  /**
   * Only success reaches the view, through onExchanged, which carries no id; failures get the base
   * subscriber's handling.
   */
  public void exchangeVoucher(String id) {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .vouchereExchange(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<Object>() {
          @Override protected void onSuccess(Object o) {
            if (isViewAttached()) {
              getMvpView().onExchanged();
            }
          }
        });
  }

  public interface VoucherView extends BaseMvpView {

    void showVouchers(PageBean<CouponBean> couponBeanPageBean);

    void onExchanged();

    void hideLoading();
  }
}
