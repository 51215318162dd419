/*
 * Fetches the member balance, but first checks the local user table. With no stored user it asks
 * the view to show the login page and sends no request. While a request is in flight it disables
 * the View passed in. Every outcome path (success, transport error, error hint) re-enables that
 * View before updating BalanceView. The user lookup reads all UserBean rows from the database
 * helper synchronously on the caller's thread.
 */
package com.renrano.gb.presenter;

import android.view.View;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.BalanceBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BalancePresenter extends BasePresenter<BalancePresenter.BalanceView> {
    DataManager dataManager;

    public BalancePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * view may be null. Each enable and disable step checks for that, so passing null only skips
     * the locking and the BalanceView callbacks still happen.
     */
    public void loadBalance(View view) {
        if (isUserEmpty()) {
            if (isViewAttached())
                getView().showLoginPage();
        } else
            dataManager.getHttpHelper().getApi(MemberApi.class)
                    .balance()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        // Runs as soon as subscribe is called, before any response can arrive, so
                        // the view is already disabled when the request starts.
                        @Override
                        public void accept(Disposable disposable) {
                            if (view != null)
                                view.setEnabled(false);
                        }
                    })
                    .subscribe(new BaseHttpResultSubscriber<BalanceBean>() {
                        @Override
                        protected void onSuccess(BalanceBean balanceBean) {
                            // Re-enabling comes before the attached check, so the control is
                            // restored even when the presenter's view has gone.
                            if (view != null)
                                view.setEnabled(true);

                            if (isViewAttached())
                                getView().showBalance(balanceBean);

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (view != null)
                                view.setEnabled(true);
                            if (isViewAttached())
                                getView().showBalanceError("网络不给力");
                        }

                        @Override
                        protected void onProcessErrorHint(int errCode, String errMsg, String rawResp) {
                            if (view != null)
                                view.setEnabled(true);
                            if (isViewAttached())
                                getView().showBalanceError(rawResp);
                        }
                    });
    }

    /**
     * Loads every stored UserBean row with no filter. isUserEmpty calls this on each check, so its
     * cost grows with the table size.
     */
    public List<UserBean> getUsers() {
        return dataManager
                .getDataBaseHelper()
                .getUserBeanDao()
                .queryBuilder()
                .list();
    }

    /**
     * True only when the table has zero rows. A single stored row is enough for loadBalance to go
     * ahead with the request.
     */
    public boolean isUserEmpty() {
        return getUsers().size() < 1;
    }

    public interface BalanceView extends BaseView {
        void showLoginPage();

        void showBalance(BalanceBean balanceBean);

        void showBalanceError(String msg);
    }
}
