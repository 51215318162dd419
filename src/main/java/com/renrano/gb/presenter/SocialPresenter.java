/*
 * Groups five independent network actions: loading a user's home data, uploading images, admiring
 * a product, sending a hello and following a user. Each action goes through the API proxy for its
 * area and runs on IO threads. Each reports only success to SocialView on the main thread, skipped
 * when no view is attached; errors fall to BaseHttpResultSubscriber. getUsers and isUserEmpty read
 * the local UserBean table synchronously, so callers can check for a stored user before acting.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.GtonApi;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.api.MemberJson;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.SocialHomeBean;
import com.renrano.gb.model.domain.member.SocialHomeUserImageBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SocialPresenter extends BasePresenter<SocialPresenter.SocialView> {
    DataManager dataManager;

    public SocialPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Each RequestBody in the map is sent as the caller built it. The returned list of
     * SocialHomeUserImageBean goes straight to showUserImages.
     */
    public void uploadImages(Map<String, RequestBody> map) {
        dataManager.getHttpHelper().getApi(MemberApi.class)
                .userImgs(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .subscribe(new BaseHttpResultSubscriber<List<SocialHomeUserImageBean>>() {
                    @Override
                    protected void onSuccess(List<SocialHomeUserImageBean> socialHomeUserImageBeans) {
                        if (isViewAttached())
                            getView().showUserImages(socialHomeUserImageBeans);
                    }
                });
    }

    /**
     * Nothing here blocks repeated calls. Each call for the same productId sends a new request
     * and, on success, another showAdmireSuccess.
     */
    public void admire(String productId) {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .productAdmire(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached())
                            getView().showAdmireSuccess();
                    }
                });
    }

    /**
     * Unlike the other actions this one uses GtonApi, with the phone number wrapped by
     * MemberJson.sendHello.
     */
    public void sendHello2(String phoneNumber) {
        dataManager.getHttpHelper().getApi(GtonApi.class)
                .sendHello(MemberJson.sendHello(phoneNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached())
                            getView().showHelloSent();
                    }
                });
    }


    /**
     * The String returned on success is passed to showFollowSuccess unchanged.
     */
    public void follow(String followId) {
        dataManager.getHttpHelper().getApi(MemberApi.class)
                .socialFollow(followId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if (isViewAttached())
                            getView().showFollowSuccess(s);
                    }
                });
    }

    public List<UserBean> getUsers() {
        return dataManager
                .getDataBaseHelper()
                .getUserBeanDao()
                .queryBuilder()
                .list();
    }

    /**
     * userId selects whose home data is fetched, and the whole SocialHomeBean is passed through.
     */
    public void loadSocialHome(String userId) {
        dataManager.getHttpHelper().getApi(MemberApi.class)
                .socialHome(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<SocialHomeBean>() {
                    @Override
                    protected void onSuccess(SocialHomeBean bean) {
                        if (isViewAttached())
                            getView().showSocialHome(bean);
                    }
                });
    }

    /**
     * True when no UserBean row is stored. It re-queries the table on every call rather than
     * caching the answer.
     */
    public boolean isUserEmpty() {
        return getUsers().size() < 1;
    }


    public interface SocialView extends BaseView {
        void showSocialHome(SocialHomeBean bean);

        void showUserImages(List<SocialHomeUserImageBean> socialHomeUserImageBeans);

        void showAdmireSuccess();

        void showHelloSent();

        void showFollowSuccess(String serviceProvider);
    }
}
