/*
 * Loads one page of the fans contribution ranking. loadFansRanking builds the query from page,
 * pageSize and sex, runs it on io, and passes the list to the view on the main thread if the view
 * is still attached.
 */
package com.renrano.gb.mvp;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.api.MemberJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.FansContributeBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.ArrayList;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FansRankingPresenter extends BasePresenter<FansRankingPresenter.FansRankingView> {
    private DataManager dataManager;

    public FansRankingPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Only success is handled here. A failure gets the base subscriber's handling and the view
     * gets no callback, so nothing on the view side is told that the page failed.
     */
    public void loadFansRanking(int page, int pageSize, String sex) {
        dataManager.getHttpHelper().getApi(MemberApi.class)
                .fansRanking(MemberJson.fansRanking(page, pageSize, sex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<ArrayList<FansContributeBean>>() {

                    @Override
                    protected void onSuccess(ArrayList<FansContributeBean> fansContributeBeans) {
                        if (isViewAttached()) {
                            getView().showFansRanking(fansContributeBeans);
                        }
                    }
                });
    }

    public interface FansRankingView extends BaseView {
        void showFansRanking(ArrayList<FansContributeBean> fansContributeBeans);
    }
}
