/*
 * Feeds a star ranking screen with two independent requests to the member API. loadMomentRanking
 * fetches a page of ranked StarsBean entries filtered by sex, and loadStarInfo fetches a single
 * StarsBean with no parameters. Both run on io and deliver on the main thread to the attached
 * view. Neither needs the other to run first.
 */
package com.renrano.gb.mvp;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.api.MemberJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.StarsBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.ArrayList;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MomentRankingPresenter extends BasePresenter<MomentRankingPresenter.MomentRankingView> {
    private DataManager dataManager;

    public MomentRankingPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * page, pageSize and sex go into a query object built by MemberJson. Only success reaches the
     * view; a failure gets only the base subscriber's handling.
     */
    public void loadMomentRanking(int page, int pageSize, String sex) {
        dataManager.getHttpHelper().getApi(MemberApi.class)
                .momentRanking(MemberJson.momentRanking(page, pageSize, sex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<ArrayList<StarsBean>>() {

                    @Override
                    protected void onSuccess(ArrayList<StarsBean> starsBeans) {
                        if (isViewAttached()) {
                            getView().showMomentRanking(starsBeans);
                        }
                    }
                });
    }

    /**
     * Takes no arguments. The reply is a single StarsBean, the same type as a ranking entry, and
     * it goes to showMomentInfo. Failures are not passed to the view.
     */
    public void loadStarInfo() {
        dataManager.getHttpHelper().getApi(MemberApi.class)
                .momentInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<StarsBean>() {
                    @Override
                    protected void onSuccess(StarsBean starsBean) {
                        if (isViewAttached()) {
                            getView().showMomentInfo(starsBean);
                        }
                    }
                });
    }

    /**
     * The two loads are separate requests, so their callbacks can arrive in either order.
     */
    public interface MomentRankingView extends BaseView {
        void showMomentInfo(StarsBean starsBean);

        void showMomentRanking(ArrayList<StarsBean> starsBeans);
    }
}
