/*
 * Handles start-up work: loading ads of a given type and calling the open endpoint, whose success
 * result is a token string. When that token differs from the one TokenManager holds, cached users
 * are deleted and the new token saved. Only after that is the view told the result. The view gets
 * showLoading when the open request subscribes and a bare showError for any failure. The
 * constructor is package-private, so SplashPresenterFactory supplies instances.
 */
package com.renrano.gb.presenter;

import android.text.TextUtils;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.GtonApi;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.info.AdBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import com.renrano.gb.model.net.TokenManager;

import java.util.ArrayList;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SplashPresenter extends BasePresenter<SplashPresenter.SplashView> {
    DataManager dataManager;

    SplashPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    // A new token invalidates any locally cached users.
    private void updateToken(String token) {
        // TextUtils.equals treats two nulls as equal, so a null token with no saved token changes
        // nothing. Any difference, including null against a saved value, triggers the reset.
        if (!TextUtils.equals(token, TokenManager.getToken())) {
            // The row count check only avoids a delete on an empty table; the token is saved
            // either way.
            if (dataManager.getDataBaseHelper().getUserBeanDao()
                    .queryBuilder().list().size() > 0) {
                dataManager.getDataBaseHelper().getUserBeanDao().deleteAll();
            }
            TokenManager.saveToke(token);
        }
    }

    /**
     * type is passed straight to getAdList, and only a successful list reaches showAds.
     */
    public void loadAds(int type) {
        dataManager.getHttpHelper().getApi(GtonApi.class)
                .getAdList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<ArrayList<AdBean>>() {
                    @Override
                    protected void onSuccess(ArrayList<AdBean> adBeans) {
                        if (isViewAttached())
                            getView().showAds(adBeans);

                    }
                });
    }

    public void checkOpen() {
        dataManager.getHttpHelper().getApi(MemberApi.class)
                .open()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<String>() {
                    @Override
                    protected void onSuccess(String token) {
                        // The token update runs before showOpenResult, so the view can rely on
                        // TokenManager already holding this token and on stale users being gone.
                        updateToken(token);
                        if (isViewAttached())
                            getView().showOpenResult(token);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached())
                            getView().showError();
                    }

                    @Override
                    protected void onProcessErrorHint(int errCode, String errMsg, String rawResp) {
                        if (isViewAttached())
                            getView().showError();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // super.onSubscribe is kept first, so the base subscriber still receives
                        // the Disposable before the loading indicator is requested.
                        super.onSubscribe(disposable);
                        if (isViewAttached())
                            getView().showLoading();
                    }
                });
    }

    public interface SplashView extends BaseView {
        void showAds(ArrayList<AdBean> adBeans);

        void showOpenResult(String token);

        void showError();

        void showLoading();
    }
}
