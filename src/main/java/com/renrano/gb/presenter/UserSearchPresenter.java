/*
 * Searches users by keyword one page at a time through MemberApi and hands the paged result to the
 * attached UserSearchView. The request runs on the IO scheduler with the reply on the main thread,
 * and the isViewAttached check drops results once the view is gone.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BaseMvpView;
import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.SocialFocusBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserSearchPresenter extends BasePresenter<UserSearchPresenter.UserSearchView> {
  DataManager dataManager;

  public UserSearchPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  public void searchUsers(
      int pageNum,
      int pageSize,
      String searchKey

  ) {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .userSearch(ProductJson.searchUser(pageNum, pageSize, searchKey))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<PageBean<SocialFocusBean>>() {
          // Only success is handled; failures get the base subscriber's handling, and the view
          // receives no error callback.
          @Override protected void onSuccess(PageBean<SocialFocusBean> socialFollowerBeanPageBean) {
            if (isViewAttached()) {
              getMvpView().showUsers(socialFollowerBeanPageBean);
            }
          }
        });
  }

  public interface UserSearchView extends BaseMvpView {

    void showUsers(PageBean<SocialFocusBean> socialFollowerBeanPageBean);
  }
}
