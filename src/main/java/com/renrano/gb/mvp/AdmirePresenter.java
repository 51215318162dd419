/*
 * Presenter that sends an admire request for a moment through the product API and tells its view
 * when the server accepts it. It also reads the locally stored user rows to decide whether a login
 * is needed. The request runs on the IO scheduler and its success callback is delivered on the
 * Android main thread. The local user query runs synchronously on the caller's thread.
 */
package com.renrano.gb.mvp;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdmirePresenter extends BasePresenter<AdmirePresenter.AdmireView> {
    DataManager dataManager;

    public AdmirePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    /**
     * Only success is overridden, so a failed request produces no call on the view from this
     * presenter.
     */
    public void admire(String momentId) {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .productAdmire(momentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        // Skips the view if it detached before the response arrived.
                        if (isViewAttached())
                            getView().showAdmired();
                    }
                });
    }


    public List<UserBean> getLocalUsers() {
        return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
    }

    /**
     * True when the local user query returns no rows; an empty list gives size 0, and 0 < 1 means
     * login is needed.
     */
    public boolean needLogin() {
        return getLocalUsers().size() < 1;
    }

    public interface AdmireView extends BaseView {
        void showAdmired();
    }
}
