/*
 * Fetches one page of invite history from MemberApi and passes it to an InviteHistoryView on the
 * main thread. The constructor is package-private, so code outside this package obtains instances
 * through InviteHistoryPresenterFactory.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.api.MemberJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.InviteHistoryBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InviteHistoryPresenter extends BasePresenter<InviteHistoryPresenter.InviteHistoryView> {
  private DataManager dataManager;

  /**
   * Package-private; InviteHistoryPresenterFactory.newInstance is the public way to create one.
   */
  InviteHistoryPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  public interface InviteHistoryView extends BaseView {
    void showInviteHistory(PageBean<InviteHistoryBean> bean);
  }

  /**
   * Only success is handled here; both error paths stay with BaseHttpResultSubscriber, so the view
   * receives a loaded page and nothing else.
   */
  public void loadInviteHistory(int pageNo, int pageSize) {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .inviteViews(MemberJson.pageView(pageNo, pageSize))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<PageBean<InviteHistoryBean>>() {
          @Override
          protected void onSuccess(PageBean<InviteHistoryBean> inviteHistoryPageBean) {
            if (isViewAttached()) {
              getView().showInviteHistory(inviteHistoryPageBean);
            }
          }
        });
  }
}
