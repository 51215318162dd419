/*
 * Handles sign-in by password and through the weibo, qq and wx endpoints. Each method posts
 * credentials to MemberApi on the IO scheduler and handles the reply on the main thread. A
 * returned user goes through saveUser before the LoginView is told. saveUser replaces the locally
 * cached user, logs out of HyphenateSession, and records the account, nickname and phone in
 * UserPrefs. The qq and wx paths read the raw HttpResult so they can branch on its show type: show
 * type 2 goes to account binding, and failed results are routed through RouteDispatcher.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.api.MemberJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import com.renrano.gb.model.net.HttpResult;
import com.renrano.gb.model.net.HttpSubscriber;
import com.renrano.gb.utils.RouteDispatcher;
import com.renrano.gb.utils.hyphenate.HyphenateSession;
import com.renrano.gb.utils.hyphenate.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginPresenter.LoginView> {

  private DataManager dataManager;

  /**
   * Package-private; LoginPresenterFactory.newInstance creates instances from outside the package.
   */
  LoginPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  public interface LoginView extends BaseView {
    /**
     * Called only for Throwable failures of weiboLogin, qqLogin2 and wxLogin2; weiboLogin's
     * server-reported errors go to onError(String) instead.
     */
    void showThirdPartyError(String errorHint);

    /**
     * Called by qqLogin2 and wxLogin2 when a successful result has show type 2; by then the user
     * has already been saved.
     */
    void onUserNeedsBinding(UserBean userBean);


    void onLoginSuccess(UserBean userBean);

    void onError(String errorHint);

    void showLoading();
  }

  /**
   * Leaves the user table holding at most the given user: existing rows are deleted before the
   * insert, so a second login replaces the first instead of adding to it. A null user empties the
   * table and skips the prefs, but the HyphenateSession logout still runs.
   */
  private void saveUser(UserBean userBean) {
    if (dataManager.getDataBaseHelper()
        .getUserBeanDao()
        .queryBuilder()
        .list()
        .size() > 0) {
      dataManager.getDataBaseHelper().getUserBeanDao().deleteAll();
    }
    if (userBean != null) {
      dataManager.getDataBaseHelper().getUserBeanDao().insert(userBean);
    }
    // Runs on every call, before the new account's prefs are written.
    HyphenateSession.logout();
    if (userBean != null) {
      UserPrefs.saveCustomerAccount(userBean.getCustNo());
      UserPrefs.saveNickname(userBean.getNickname());
      UserPrefs.savePhone(userBean.getPhone());
    }
  }

  /**
   * Reports to the view in this order: showLoading when subscribed, then either onLoginSuccess or
   * onError. onError carries the fixed network hint or the server's hint.
   */
  public void login(String username, String password) {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .login(MemberJson.login(username, password))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<UserBean>() {
          // The user is saved before the attached check, so a successful login is stored even if
          // the view has gone.
          @Override
          protected void onSuccess(UserBean userBean) {
            saveUser(userBean);
            if (isViewAttached()) {
              getView().onLoginSuccess(userBean);
            }
          }

          // Does not call super.onError, so the base class's Throwable handling is skipped on this
          // path.
          @Override
          public void onError(Throwable e) {
            if (isViewAttached()) {
              getView().onError("网络不给力");
            }
          }

          @Override
          protected void onProcessErrorHint(int code, String msg, String errorHint) {
            if (isViewAttached()) {
              getView().onError(errorHint);
            }
          }

          // super.onSubscribe comes first so the base subscriber receives the Disposable before
          // the view shows its loading state.
          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            if (isViewAttached()) {
              getView().showLoading();
            }
          }
        });
  }

  /**
   * Same success flow as login, but with no loading callback and with Throwable failures sent to
   * showThirdPartyError.
   */
  public void weiboLogin(String token, String weiboId, String type) {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .weibo(MemberJson.wbLogin(token, weiboId, type))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<UserBean>() {
          @Override
          protected void onSuccess(UserBean userBean) {
            // Saved before the attached check, so a reply that arrives after detach is still
            // stored.
            saveUser(userBean);
            if (isViewAttached()) {
              getView().onLoginSuccess(userBean);
            }
          }

          @Override
          public void onError(Throwable e) {
            if (isViewAttached()) {
              getView().showThirdPartyError("网络不给力");
            }
          }

          @Override
          protected void onProcessErrorHint(int code, String msg, String errorHint) {
            if (isViewAttached()) {
              getView().onError(errorHint);
            }
          }
        });
  }

  /**
   * Unlike login and weiboLogin, this reads the HttpResult directly instead of through
   * BaseHttpResultSubscriber, so it can see the show type of a successful reply.
   */
  public void qqLogin2(String type, String token) {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .qqLogin(MemberJson.qqLogin(type, token))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpSubscriber<HttpResult<UserBean>>() {
          @Override
          public void onNext(HttpResult<UserBean> result) {
            if (result.isSuccess()) {
              UserBean userBean = result.getResultObj();
              saveUser(userBean);
              if (isViewAttached()) {
                // With show type 2 the view is asked to bind the account; any other value is
                // treated as a finished login.
                if (result.getShowType() == 2) {
                  getView().onUserNeedsBinding(userBean);
                } else {
                  getView().onLoginSuccess(userBean);
                }
              }
            } else {
              // Failed results are dispatched by show type, redirect URL and result view, whether
              // or not the view is attached.
              RouteDispatcher.dispatch(result.getShowType(), result.getRedirectUrl(),
                  result.getResultView());
            }
          }

          @Override
          public void onError(Throwable e) {
            if (isViewAttached()) {
              getView().showThirdPartyError("网络不给力");
            }
          }
        });
  }

  /**
   * Branches the same way as qqLogin2; the second MemberJson.wxLogin argument is always the fixed
   * string authorization_code.
   */
  public void wxLogin2(String code, String type) {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .wxLogin(MemberJson.wxLogin(code, "authorization_code"))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpSubscriber<HttpResult<UserBean>>() {
          @Override
          public void onNext(HttpResult<UserBean> result) {
            if (result.isSuccess()) {
              UserBean userBean = result.getResultObj();
              saveUser(userBean);
              if (isViewAttached()) {
                if (result.getShowType() == 2) {
                  getView().onUserNeedsBinding(userBean);
                } else {
                  getView().onLoginSuccess(userBean);
                }
              }
            } else {
              RouteDispatcher.dispatch(result.getShowType(), result.getRedirectUrl(),
                  result.getResultView());
            }
          }

          @Override
          public void onError(Throwable e) {
            if (isViewAttached()) {
              getView().showThirdPartyError("网络不给力");
            }
          }
        });
  }
}
