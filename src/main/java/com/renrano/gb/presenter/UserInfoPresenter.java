/*
 * Updates the signed-in user's profile, avatar and background on the server, and mirrors each
 * accepted change into the local user table. Every request shows loading when subscribed. On
 * success it rewrites the stored user through saveLocalUser and tells the view onUserUpdated.
 * Server hints and transport failures both go to onError, the latter with a fixed network hint.
 * Requests run on the IO scheduler with callbacks on the main thread, and each view or database
 * step sits inside an isViewAttached check. saveLocalUser replaces all rows with one, so the table
 * holds a single user after each save.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BaseMvpView;
import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.gb.model.api.ApiJson;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;

public class UserInfoPresenter extends BasePresenter<UserInfoPresenter.UserInfoView> {
  private DataManager dataManager;

  public UserInfoPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  /**
   * ApiJson.getBody turns the whole userBean into the request body; the user the server returns,
   * not the argument, is what gets stored.
   */
  public void updateUser2(final UserBean userBean) {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .updateUser(ApiJson.getBody(userBean))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<UserBean>() {
          @Override protected void onSuccess(UserBean receiveUserBean) {
            if (isViewAttached()) {
              // Storing happens inside the attachment check, so a reply that arrives after the
              // view detached is not persisted.
              saveLocalUser(receiveUserBean);
              getMvpView().onUserUpdated();
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getMvpView().onError("网络不给力");
            }
          }

          @Override protected void onProcessErrorHint(int code, String msg, String hintMsg) {
            if (isViewAttached()) {
              getMvpView().onError(hintMsg);
            }
          }

          // showLoading fires on subscription, before the request is sent.
          @Override public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            if (isViewAttached()) {
              getMvpView().showLoading();
            }
          }
        });
  }

  /**
   * Deletes every stored row when any exist, then inserts the given user; for example, one old row
   * plus this call leaves exactly the new one. The delete comes first so the insert never sits
   * beside an older record.
   */
  private void saveLocalUser(UserBean userBean) {
    if (dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list().size() > 0) {
      dataManager.getDataBaseHelper().getUserBeanDao().deleteAll();
    }
    dataManager.getDataBaseHelper().getUserBeanDao().insert(userBean);
  }

  public void updateAvatar2(MultipartBody.Part body) {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .updateAvatar(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<String>() {
          @Override protected void onProcessErrorHint(int code, String msg, String hintMsg) {
            if (isViewAttached()) {
              getMvpView().onError(hintMsg);
            }
          }

          // The returned string is taken as the new head path and written onto the first stored
          // user, which is then saved again; with no stored user nothing is written, yet
          // onUserUpdated still fires.
          @Override protected void onSuccess(String s) {
            if (isViewAttached()) {
              List<UserBean> list = dataManager.getDataBaseHelper()
                  .getUserBeanDao()
                  .queryBuilder()
                  .list();
              if (list.size() > 0) {
                UserBean userBean = list.get(0);
                userBean.setHeadPath(s);
                saveLocalUser(userBean);
              }
              getMvpView().onUserUpdated();
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getMvpView().onError("网络不给力");
            }
          }

          @Override public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            if (isViewAttached()) {
              getMvpView().showLoading();
            }
          }
        });
  }

  public void updateBackground2(MultipartBody.Part body) {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .updateBackground(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<String>() {
          @Override protected void onProcessErrorHint(int code, String msg, String hintMsg) {
            if (isViewAttached()) {
              getMvpView().onError(hintMsg);
            }
          }

          // Mirrors the avatar flow, but stores the returned string as the background instead of
          // the head path.
          @Override protected void onSuccess(String s) {
            if (isViewAttached()) {
              List<UserBean> list = dataManager.getDataBaseHelper()
                  .getUserBeanDao()
                  .queryBuilder()
                  .list();
              if (list.size() > 0) {
                UserBean userBean = list.get(0);
                userBean.setBackground(s);
                saveLocalUser(userBean);
              }
              getMvpView().onUserUpdated();
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getMvpView().onError("网络不给力");
            }
          }

          @Override public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            if (isViewAttached()) {
              getMvpView().showLoading();
            }
          }
        });
  }


  /**
   * Reads all stored users synchronously on the caller's thread.
   */
  public List<UserBean> loadLocalUsers() {
    return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
  }

  public interface UserInfoView extends BaseMvpView {
    void onUserUpdated();

    void showLoading();

    void onError(String hint);
  }
}
