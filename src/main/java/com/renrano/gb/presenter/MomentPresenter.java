/*
 * Loads a paged list of trace items filtered by merchant and code, likes a product, and exposes
 * the stored local users. Network calls run on the IO scheduler with callbacks on the main thread,
 * each guarded by isViewAttached so late replies to a detached view are dropped. The base
 * subscriber's dismissLoading hook is forwarded to the view's hideLoading. loadLocalUsers and
 * noLocalUser read the user table synchronously on the calling thread with no caching, so each
 * call sees the current rows.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BaseMvpView;
import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MomentPresenter extends BasePresenter<MomentPresenter.MomentView> {
  private DataManager dataManager;

  public MomentPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  /**
   * All four arguments go into one request body built by ProductJson.momentViewsSomeAct; nothing
   * is stored here, so the caller tracks paging.
   */
  public void loadMomentTraces(int type, int pageSize, String merchantNo, String code) {
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .momentViewsSomeAct(ProductJson.momentViewsSomeAct(type, pageSize, merchantNo, code))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<PageBean<TraceBean>>() {
          @Override protected void onSuccess(PageBean<TraceBean> traceBeanPageBean) {
            if (isViewAttached()) {
              getMvpView().showTraces(traceBeanPageBean);
            }
          }

          @Override protected void dismissLoading() {
            if (isViewAttached()) {
              getMvpView().hideLoading();
            }
          }
        });
  }

  //admire
  public void admireProduct(String id) {
    // Only success is reported; the view receives no callback on failure.
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .productAdmire(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<Object>() {
          @Override protected void onSuccess(Object o) {
            if (isViewAttached()) {
              getMvpView().onProductAdmired();
            }
          }
        });
  }

  public List<UserBean> loadLocalUsers() {
    return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
  }

  /**
   * 判断本地没有用户名
   */
  public boolean noLocalUser() {
    // An empty table means no user: zero rows gives 0 < 1, which is true.
    return loadLocalUsers().size() < 1;
  }

  public interface MomentView extends BaseMvpView {
    void hideLoading();

    void showTraces(PageBean<TraceBean> sellBeanPageBean);

    void onProductAdmired();
  }
}
