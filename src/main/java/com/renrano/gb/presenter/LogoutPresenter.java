/*
 * Logs the member out on the server and, once that succeeds, wipes local login state: every stored
 * UserBean row and the saved token. The request is sent only when at least one user row exists;
 * otherwise logout returns silently and the view gets no callback. The view is told to show
 * loading when the subscription starts. It then receives either onSuccess, or onError with a fixed
 * network-trouble message or the raw response text.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import com.renrano.gb.model.net.TokenManager;

import java.util.List;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LogoutPresenter extends BasePresenter<LogoutPresenter.LogoutView> {
    DataManager dataManager;

    public LogoutPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    /**
     * Reads all UserBean rows synchronously; logout uses only the count.
     */
    public List<UserBean> getUsers() {
        return dataManager
                .getDataBaseHelper()
                .getUserBeanDao()
                .queryBuilder()
                .list();
    }

    public void logout() {
        // An empty user table skips the request entirely, including the loading callback, so the
        // view must not wait for a reply in that case.
        if (getUsers().size() > 0) {
            dataManager
                    .getHttpHelper()
                    .getApi(MemberApi.class)
                    .logout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        // Fires as soon as subscribe is called, so showLoading comes before
                        // onError or onSuccess.
                        @Override
                        public void accept(Disposable disposable) {
                            if (isViewAttached())
                                getView().showLoading();
                        }
                    })
                    .subscribe(new BaseHttpResultSubscriber<Object>() {
                        @Override
                        public void onError(Throwable e) {
                            // On a transport failure the stored users and token stay in place, so
                            // local login state is unchanged.
                            super.onError(e);
                            if (isViewAttached())
                                getView().onError("网络不给力");
                        }

                        @Override
                        protected void onProcessErrorHint(int errCode, String errMsg, String rawResp) {
                            if (isViewAttached())
                                getView().onError(rawResp);
                        }

                        @Override
                        protected void onSuccess(Object o) {
                            // Stored users and the token are cleared even if the screen has
                            // already closed, and before the view hears of success.
                            dataManager.getDataBaseHelper().getUserBeanDao().deleteAll();
                            TokenManager.clearToke();
                            if (isViewAttached()) {
                                getView().onSuccess();

                            }
                        }
                    });
        }
    }

    public interface LogoutView extends BaseView {
        void showLoading();

        void onError(String msg);

        void onSuccess();
    }
}
