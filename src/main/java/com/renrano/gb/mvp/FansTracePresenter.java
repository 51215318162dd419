/*
 * Presenter for a paged trace list fetched for one id, plus the same admire request and local-user
 * check used by the other presenters. loadFansTrace builds its request body with
 * MemberJson.fansRanking from the page index, page size and id. It hands the page to the view on
 * success and hides the view's loading indicator from the dismissLoading hook. All network work
 * runs on the IO scheduler with callbacks on the main thread, and every view call is guarded by
 * isViewAttached.
 */
package com.renrano.gb.mvp;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.MemberJson;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FansTracePresenter extends BasePresenter<FansTracePresenter.FansTraceView> {

    DataManager dataManager;

    public FansTracePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * index, pageSize and id are passed unchanged to MemberJson.fansRanking, and no range checking
     * happens here.
     */
    public void loadFansTrace(int index, int pageSize, String id) {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .momentViewsSomeone(MemberJson.fansRanking(index, pageSize, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<TraceBean>>() {
                    @Override
                    protected void onSuccess(PageBean<TraceBean> bean) {
                        if (isViewAttached())
                            getView().showFansTrace(bean);
                    }

                    // This is the only place the presenter ends the view's loading state; when the
                    // hook fires is decided by BaseHttpResultSubscriber.
                    @Override
                    protected void dismissLoading() {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                });
    }

    /**
     * Only success is handled, so any failure is left to the base subscriber and never reaches the
     * view.
     */
    public void admire(String momentId) {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .productAdmire(momentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached())
                            getView().showAdmired();
                    }
                });
    }

    public List<UserBean> getLocalUsers() {
        return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
    }

    /**
     * Loads the full local user list just to count it, and returns true for zero rows.
     */
    public boolean hasNoLocalUser() {
        return getLocalUsers().size() < 1;
    }

    public interface FansTraceView extends BaseView {
        void showFansTrace(PageBean<TraceBean> bean);

        void showAdmired();

        void hideLoading();
    }
}
