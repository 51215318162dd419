/*
 * Drives a news feed: it loads pages of news articles, and it likes or collects an article once a
 * locally stored user exists. The like and collect methods first query the local user table; when
 * it is empty and a view is attached, they ask the view to log in and stop before any request is
 * made. All requests run on the IO scheduler with callbacks on the main thread, and view calls are
 * guarded by isViewAttached. Feed failures and collect failures show a fixed network hint through
 * separate view methods, so the view can tell them apart.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BaseMvpView;
import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.gb.model.api.InfoJson;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.ArticleListBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import com.renrano.gb.model.status.ProductCode;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewsPresenter extends BasePresenter<NewsPresenter.NewsView> {
  private DataManager dataManager;

  public NewsPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  /**
   * The category sent is fixed to ProductCode.NEWS, so only pageNum and pageSize vary between
   * calls.
   */
  public void loadNews(int pageNum, int pageSize) {
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .viewsHome(InfoJson.viewsHome(pageNum, pageSize, ProductCode.NEWS.getCode()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<PageBean<ArticleListBean>>() {
          @Override protected void onSuccess(PageBean<ArticleListBean> articleListBeanPageBean) {
            if (isViewAttached()) {
              getMvpView().showNews(articleListBeanPageBean);
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getMvpView().showError("网络不给力");
            }
          }

          // Server-reported hints get only the base handling; showError receives just the
          // transport failures from onError above.
          @Override protected void onProcessErrorHint(int code, String msg, String hintMsg) {
            super.onProcessErrorHint(code, msg, hintMsg);
          }
        });
  }

  public void like(String id) {
    // noLocalUser runs a synchronous query on the caller's thread before any network work; with no
    // stored user and an attached view, onLoginRequired replaces the request.
    if (noLocalUser() && isViewAttached()) {
      getMvpView().onLoginRequired();
      return;
    }
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .articleAdmire(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<Object>() {
          @Override protected void onSuccess(Object o) {
            if (isViewAttached()) {
              getMvpView().onAdmired();
            }
          }
        });
  }

  public void collect(String id) {
    // Same login gate as like.
    if (noLocalUser() && isViewAttached()) {
      getMvpView().onLoginRequired();
      return;
    }
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .collect(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<Object>() {
          @Override public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getMvpView().showCollectError("网络不给力");
            }
          }

          @Override public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            isViewAttached();
          }

          @Override protected void onSuccess(Object o) {
            if (isViewAttached()) {
              getMvpView().onCollected();
            }
          }
        });
  }

  public List<UserBean> getUsers() {
    return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
  }

  /**
   * 判断本地没有用户名
   */
  public boolean noLocalUser() {
    // True only when getUsers returns zero rows; a single stored user is enough to pass the gate
    // in like and collect.
    return getUsers().size() < 1;
  }

  public interface NewsView extends BaseMvpView {

    void onLoginRequired();

    void showNews(PageBean<ArticleListBean> articleListBeanPageBean);

    void showError(String hint);

    void showCollectError(String hint);

    void onAdmired();

    void onCollected();
  }
}
