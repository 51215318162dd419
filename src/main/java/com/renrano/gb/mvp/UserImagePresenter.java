/*
 * Presenter that uploads user images as a map of multipart parts through MemberApi and hands the
 * returned list of image beans to the view. The view is told to show loading when the subscription
 * starts and to hide it through the base subscriber's dismissLoading hook. The request runs on the
 * IO scheduler and results arrive on the main thread.
 */
package com.renrano.gb.mvp;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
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

public class UserImagePresenter extends BasePresenter<UserImagePresenter.UserImageView> {

    DataManager dataManager;

    public UserImagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * params maps part names to RequestBody values and is sent unchanged; building the parts is
     * the caller's job.
     */
    public void uploadUserImages(Map<String, RequestBody> params) {
        dataManager.getHttpHelper().getApi(MemberApi.class)
                .userImgs(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (isViewAttached())
                            getView().showLoading();
                    }
                })
                .subscribe(new BaseHttpResultSubscriber<List<SocialHomeUserImageBean>>() {
                    @Override
                    protected void onSuccess(List<SocialHomeUserImageBean> socialHomeUserImageBeen) {
                        // Only a success result reaches showUserImages.
                        if (isViewAttached()) {
                            getView().showUserImages(socialHomeUserImageBeen);
                        }
                    }

                    // dismissLoading pairs with the showLoading above; the view hides its
                    // indicator only through this hook.
                    @Override
                    protected void dismissLoading() {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    public interface UserImageView extends BaseView {
        void showUserImages(List<SocialHomeUserImageBean> imageBeen);

        void showLoading();

        void hideLoading();
    }
}
