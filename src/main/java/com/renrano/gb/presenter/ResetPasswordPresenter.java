/*
 * Handles password recovery in three ways: requesting an SMS code, resetting with a phone and
 * code, and a find-password flow that also takes the new password and stores the returned user
 * locally. Each request goes through DataManager's HTTP helper on the RxJava IO scheduler, and its
 * callbacks run on the Android main thread, reaching ResetPasswordView only while it is attached.
 * Both reset paths send a code together with the phone number, and sendSmsCode is the only method
 * here that asks for a code.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.GtonApi;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.api.MemberJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.disposables.Disposable;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordPresenter.ResetPasswordView> {

    private DataManager dataManager;

    public ResetPasswordPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    // Replaces any stored user with the given one
    private void saveUser(UserBean userBean) {
        // Other presenters treat any row in this table as a stored user, so the old rows are
        // removed first and only the new user remains.
        if (dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list().size() > 0) {
            dataManager.getDataBaseHelper().getUserBeanDao().deleteAll();
        }
        dataManager.getDataBaseHelper().getUserBeanDao().insert(userBean);
    }

    /**
     * Requests a code of type MemberApi.SMS_TYPE_MODIFY from GtonApi. Transport errors show a
     * fixed network-failure message and error hints show the hint, both through showSmsError.
     */
    public void sendSmsCode(String phone) {
        dataManager.getHttpHelper().getApi(GtonApi.class).getSmsCode(phone , MemberApi.SMS_TYPE_MODIFY)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().showSmsError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String msg, String hint) {
                        if (isViewAttached()) {
                            getView().showSmsError(hint);
                        }
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            getView().onSmsSent();
                        }
                    }
                });
    }

    /**
     * Sends the phone and code through MemberJson.restPwd. onRequestStart fires from onSubscribe
     * before the request goes out, and success and both failure paths then end in either
     * onResetSuccess or onError, which lets the view end its progress state.
     */
    public void resetPassword(String phone, String code) {
        dataManager.getHttpHelper().getApi(MemberApi.class).resetPwd(MemberJson.restPwd(phone , code))
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().onError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String msg, String hint) {
                        if (isViewAttached()) {
                            getView().onError(hint);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (isViewAttached()) {
                            getView().onRequestStart();

                        }
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            getView().onResetSuccess();
                        }
                    }
                });
    }

    /**
     * Unlike resetPassword, this call returns a UserBean on success and takes the new password as
     * a third field in the MemberJson.lostFind body.
     */
    public void findPassword(String phone, String code, String password) {
        dataManager.getHttpHelper().getApi(MemberApi.class).lostFind(MemberJson.lostFind(phone , code, password))
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<UserBean>() {
                    @Override
                    protected void onSuccess(UserBean userBean) {
                        if (isViewAttached()) {
                            // The user is saved before onResetSuccess, so any screen the view
                            // opens on success already finds the user in the local table.
                            saveUser(userBean);
                            getView().onResetSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().onError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String msg, String hint) {
                        if (isViewAttached()) {
                            getView().onError(hint);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (isViewAttached()) {
                            getView().onRequestStart();
                        }
                    }
                });
    }

    /**
     * onRequestStart and the callbacks that follow it bracket each reset request, while
     * showSmsError and onSmsSent belong only to sendSmsCode.
     */
    public interface ResetPasswordView extends BaseView {
        void showSmsError(String str);

        void onResetSuccess();

        void onRequestStart();

        void onError(String str);

        void onSmsSent();
    }

}
