/*
 * Keeps the stored auth token in step with the one passed in, and asks the member API to open an
 * account, reporting the result to an attached AccountView. saveToken works only on TokenManager
 * and on the local user table reached through DataManager. openAccount runs its request on the
 * RxJava IO scheduler and delivers its callbacks on the Android main thread.
 */
package com.renrano.gb.presenter;

import android.text.TextUtils;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import com.renrano.gb.model.net.TokenManager;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class AccountPresenter extends BasePresenter<AccountPresenter.AccountView> {

    DataManager dataManager;

    public AccountPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    // A changed token drops the locally cached user before the new token is stored
    public void saveToken(String token) {
        // TextUtils.equals treats two nulls as equal, so passing null while no token is stored
        // does nothing, and an identical token also leaves the cached user in place.
        if (!TextUtils.equals(token, TokenManager.getToken())) {
            TokenManager.clearToke();
            // The count check only skips deleteAll when the table is already empty; either way the
            // user table is emptied before the new token is saved.
            if (dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list().size() > 0) {
                dataManager.getDataBaseHelper().getUserBeanDao().deleteAll();
            }
            TokenManager.saveToke(token);
        }
    }

    public void openAccount() {
        dataManager.getHttpHelper().getApi(MemberApi.class).open()
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<String>() {
                    @Override
                    protected void onSuccess(String str) {
                        if (isViewAttached()) {
                            getView().onOpenSuccess(str);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showOpenError();
                        }
                    }

                    // Error hints end in the same showOpenError as transport errors, and the code,
                    // msg and hint are not passed on, so the view cannot tell the two cases apart.
                    @Override
                    protected void onProcessErrorHint(int code, String msg, String hint) {
                        if (isViewAttached()) {
                            getView().showOpenError();

                        }
                    }
                });
    }

    /**
     * Each callback is invoked on the main thread, and only while isViewAttached() returns true.
     */
    public interface AccountView extends BaseView {
        void showOpenError();

        void onOpenSuccess(String str);
    }
}
