/*
 * Serves a collections screen: it loads the user's collected articles page by page, removes a
 * collected entry, and likes an article, each through ProductApi. Requests run on the IO scheduler
 * and report back on the main thread, and every callback first checks isViewAttached so nothing
 * reaches a detached view. Only the list load reports failures to the view; remove and like rely
 * on the base subscriber for errors. loadLocalUsers reads the stored users synchronously on the
 * calling thread.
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

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectionPresenter extends BasePresenter<CollectionPresenter.CollectionView> {

  private DataManager dataManager;

  public CollectionPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  /**
   * pageNum and pageSize go straight into the InfoJson request body; no paging state is kept here,
   * so the caller tracks which page comes next.
   */
  public void loadCollections(int pageNum, int pageSize) {
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .getCollection(InfoJson.getCollectionList(pageNum, pageSize))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<PageBean<ArticleListBean>>() {
          @Override protected void onSuccess(PageBean<ArticleListBean> sellBeanPageBean) {
            if (isViewAttached()) {
              getMvpView().showCollections(sellBeanPageBean);
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getMvpView().onError("网络不给力");
            }
          }

          // Server-reported failures reach the view with their hintMsg, whereas onError above
          // substitutes a fixed network hint.
          @Override protected void onProcessErrorHint(int code, String msg, String hintMsg) {
            if (isViewAttached()) {
              getMvpView().onError(hintMsg);
            }
          }
        });
  }

  /**
   * parentId identifies the collected entry to delete; the view's onCollectionRemoved callback
   * carries no id.
   */
  public void removeCollection(long parentId) {
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .deleteCollect(parentId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<Object>() {
          // Server error hints on delete get the base handling; onCollectionRemoved does not run.
          @Override protected void onSuccess(Object o) {
            if (isViewAttached()) {
              getMvpView().onCollectionRemoved();
            }
          }
        });
  }

  /**
   * On success the view only gets onAdmired, with no id, so it has to remember which article it
   * liked.
   */
  public void admireArticle(String id) {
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

  public List<UserBean> loadLocalUsers() {
    return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
  }

  public interface CollectionView extends BaseMvpView {

    void showCollections(PageBean<ArticleListBean> articleListBeanPageBean);

    void onAdmired();

    void onError(String msg);

    void onCollectionRemoved();
  }
}
