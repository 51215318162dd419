/*
 * Loads the data for the search screen from ProductApi and hands the SearchViewBean to a
 * SearchShowView. The request runs on the IO scheduler and callbacks run on the main thread.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.order.SearchViewBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchShowPresenter extends BasePresenter<SearchShowPresenter.SearchShowView> {
  DataManager dataManager;

  public SearchShowPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  public interface SearchShowView extends BaseView {
    void showSearchView(SearchViewBean searchViewBean);

    void showSearchError(String errorHint);
  }

  /**
   * Only success and Throwable errors are overridden. Server-reported errors go to
   * BaseHttpResultSubscriber alone, so showSearchError is only ever called with the fixed network
   * hint.
   */
  public void loadSearchShow() {
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .searchShow()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<SearchViewBean>() {
          @Override protected void onSuccess(SearchViewBean searchViewBean) {
            if (isViewAttached()) {
              getView().showSearchView(searchViewBean);
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getView().showSearchError("网络不给力");
            }
          }
        });
  }
}
