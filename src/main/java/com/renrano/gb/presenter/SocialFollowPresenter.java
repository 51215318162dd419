/*
 * Loads paged fan and follow lists for the current member from the member API, and toggles a
 * follow on one entry. The list requests build the same paged body with MemberJson.socialFollows
 * and differ only in endpoint. The follow call writes the server's returned status back into the
 * SocialFocusBean and hands that same object to the view. All requests run on the IO scheduler
 * with callbacks on the Android main thread, and each view call checks isViewAttached first.
 * getUserBeans reads the locally stored users directly from the database.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.api.MemberJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.SocialFocusBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Interest Person Presenter
 */
public class SocialFollowPresenter extends BasePresenter<SocialFollowPresenter.SocialFollowView> {
    DataManager dataManager;

    public SocialFollowPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * memberType is passed through to the body builder as given. Loading is cleared only through
     * the base subscriber's dismissLoading hook.
     */
    public void loadFans(int pageNo, int pageSize, String memberType) {
        dataManager.getHttpHelper()
                .getApi(MemberApi.class)
                .socialFans(MemberJson.socialFollows(pageNo, pageSize, memberType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<SocialFocusBean>>() {
                    @Override
                    protected void onSuccess(PageBean<SocialFocusBean> bean) {
                        if (isViewAttached()) {
                            getView().showFansList(bean);
                        }
                    }

                    @Override
                    protected void dismissLoading() {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Only focus.getOtherCustNo is sent. Failures leave focus untouched because only onSuccess
     * changes it.
     */
    public void followUser(SocialFocusBean focus) {
        dataManager.getHttpHelper()
                .getApi(MemberApi.class)
                .socialFollow(focus.getOtherCustNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<String>() {
                    @Override
                    protected void onSuccess(String status) {
                        if (isViewAttached()) {
                            // The status is written only while the view is attached. If the
                            // response arrives after detaching, the bean keeps its old status.
                            focus.setSocialStatus(status);
                            getView().showFollowResult(focus);
                        }
                    }
                });
    }

    /**
     * Results go to the same showFansList callback as loadFans, so the callback alone does not say
     * which list arrived.
     */
    public void loadFollows(int pageNo, int pageSize, String memberType) {
        dataManager.getHttpHelper()
                .getApi(MemberApi.class)
                .socialFollows(MemberJson.socialFollows(pageNo, pageSize, memberType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<SocialFocusBean>>() {

                    @Override
                    protected void onSuccess(PageBean<SocialFocusBean> bean) {
                        if (isViewAttached()) {
                            getView().showFansList(bean);
                        }
                    }

                    @Override
                    protected void dismissLoading() {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Synchronous read of every stored UserBean row through the DAO query builder, on the calling
     * thread.
     */
    public List<UserBean> getUserBeans() {
        return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
    }

    public interface SocialFollowView extends BaseView {
        void showFollowResult(SocialFocusBean focus);

        void showFansList(PageBean<SocialFocusBean> bean);

        void hideLoading();
    }
}
