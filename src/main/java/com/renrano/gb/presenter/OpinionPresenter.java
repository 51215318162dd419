/*
 * Submits opinion text through MemberApi, with the body built by MemberJson.opinion, and calls
 * OpinionView.onSuccess when the request succeeds. The request runs on the RxJava IO scheduler and
 * the callback runs on the Android main thread. Only success is reported to the view.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.api.MemberJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class OpinionPresenter extends BasePresenter<OpinionPresenter.OpinionView> {

    DataManager dataManager;

    public OpinionPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * str goes to MemberJson.opinion as given, with no check in this method, and the response body
     * is discarded.
     */
    public void submitOpinion(String str) {
        dataManager.getHttpHelper().getApi(MemberApi.class).opinion(MemberJson.opinion(str))
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            getView().onSuccess();
                        }
                    }
                });
    }

    public interface OpinionView extends BaseView {
        void onSuccess();
    }
}
