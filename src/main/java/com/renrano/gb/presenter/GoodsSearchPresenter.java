/*
 * Runs product searches against ProductApi and shows the resulting page of goods in a
 * GoodsSearchView. The three entry points differ only in the endpoint and in how the request body
 * is built: tag search, word search, and a coupon search from a prepared bean. All share the same
 * handling: success goes to showGoods and Throwable errors are shown as the fixed network hint.
 * Requests run on the IO scheduler and callbacks arrive on the main thread.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ApiJson;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.local.SearchCouponGoodsBean;
import com.renrano.gb.model.domain.shop.GoodsListBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsSearchPresenter extends BasePresenter<GoodsSearchPresenter.GoodsSearchView> {
  /**
   * Package-private; set once by the constructor.
   */
  DataManager dataManager;

  public GoodsSearchPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  public interface GoodsSearchView extends BaseView {
    void showError(String errorHint);

    void showGoods(PageBean<GoodsListBean> pageBean);
  }

  /**
   * ProductJson.searchTag packs pageNo, pageSize, productKind and keyword into the body of the tag
   * endpoint.
   */
  public void searchTag2(int pageNo, int pageSize, String productKind, String keyword) {
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .searchTag(ProductJson.searchTag(pageNo, pageSize, productKind, keyword))
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<PageBean<GoodsListBean>>() {
          @Override protected void onSuccess(PageBean<GoodsListBean> goodsListBeanPageBean) {
            if (isViewAttached()) {
              getView().showGoods(goodsListBeanPageBean);
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getView().showError("网络不给力");
            }
          }

          // Only defers to the base class, so the view gets no showError for server-reported
          // errors.
          @Override protected void onProcessErrorHint(int code, String msg, String errorHint) {
            super.onProcessErrorHint(code, msg, errorHint);
          }
        });
  }

  /**
   * The criteria come in one SearchCouponGoodsBean, serialized whole by ApiJson.getBody instead of
   * by a ProductJson builder.
   */
  public void searchCouponGoods2(SearchCouponGoodsBean searchCouponGoodsBean) {
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .searchCouponGoods(ApiJson.getBody(searchCouponGoodsBean))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<PageBean<GoodsListBean>>() {
          @Override protected void onSuccess(PageBean<GoodsListBean> goodsListBeanPageBean) {
            if (isViewAttached()) {
              getView().showGoods(goodsListBeanPageBean);
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getView().showError("网络不给力");
            }
          }

          // As in searchTag2, server-reported errors reach only the base class.
          @Override protected void onProcessErrorHint(int code, String msg, String errorHint) {
            super.onProcessErrorHint(code, msg, errorHint);
          }
        });
  }

  /**
   * Takes the same arguments as searchTag2 but builds the body with ProductJson.searchWord for the
   * word-search endpoint. Results land in the same showGoods, so the view is not told which search
   * produced a page.
   */
  public void searchWord2(int pageNo, int pageSize, String productKind, String keyword) {
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .searchWord(ProductJson.searchWord(pageNo, pageSize, productKind, keyword))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<PageBean<GoodsListBean>>() {
          @Override protected void onSuccess(PageBean<GoodsListBean> goodsListBeanPageBean) {
            if (isViewAttached()) {
              getView().showGoods(goodsListBeanPageBean);
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getView().showError("网络不给力");
            }
          }

          // Server-reported errors again reach only the base class, not the view.
          @Override protected void onProcessErrorHint(int code, String msg, String errorHint) {
            super.onProcessErrorHint(code, msg, errorHint);
          }
        });
  }
}
