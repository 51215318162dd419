/*
 * Posts a map of request bodies to MemberApi.userImgs and hands the returned list of user images
 * to the attached view. The call runs on the IO scheduler and delivers on the main thread.
 * Failures get only the base subscriber's handling.
 */
package com.renrano.gb.presenter;

import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.SocialHomeUserImageBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

public class SocialHomeImagePresenter extends com.renrano.apparms.mvp.BasePresenter<SocialHomeImagePresenter.SocialHomeImageView> {

    DataManager dataManager;

    public SocialHomeImagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * 获取我晒动态的照片列表
     */
    public void uploadUserImages( Map<String, RequestBody> requestBodyMap) {
        // The map is passed on unchanged. Callers build the RequestBody values and choose the
        // keys; the presenter does not inspect them.
        dataManager.getHttpHelper().getApi(MemberApi.class)
                .userImgs(requestBodyMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
            }
        }).subscribe(new BaseHttpResultSubscriber<List<SocialHomeUserImageBean>>() {
            // The whole list goes to showUserImages in one call. Nothing is cached, so another
            // upload needs a new call.
            @Override
            protected void onSuccess(List<SocialHomeUserImageBean> beans) {
                if (isViewAttached())
                    getView().showUserImages(beans);
            }
        });
    }

    public interface SocialHomeImageView extends com.renrano.apparms.mvp.BaseView {
        void showUserImages(List<SocialHomeUserImageBean> beans);
    }
}
