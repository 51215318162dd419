/*
 * Presenter for a recommended trace feed: it loads a page of recommended traces, loads an index
 * object, sends the admire request for a moment and checks whether any local user row exists.
 * Network calls use ProductApi on the IO scheduler and deliver to the main thread, each guarded by
 * isViewAttached. loadRecommend and loadIndex are separate requests with no ordering between them,
 * so the view may receive showIndex before or after showRecommend.
 */
package com.renrano.gb.mvp;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.model.domain.product.TraceIndexBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TraceRecommendPresenter extends BasePresenter<TraceRecommendPresenter.TraceRecommendView> {
    private DataManager dataManager;

    public TraceRecommendPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The page request body comes from ProductJson.pageViews, the same builder HomePresenter uses
     * for goods.
     */
    public void loadRecommend(int pageIndex, int pageSize) {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .momentViewsRecommend(ProductJson.pageViews(pageIndex, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<TraceBean>>() {
                    @Override
                    protected void onSuccess(PageBean<TraceBean> bean) {
                        if (isViewAttached())
                            getView().showRecommend(bean);
                    }

                    // Ends the view's loading state from the base subscriber's dismissLoading
                    // hook; errors themselves are not reported to the view here.
                    @Override
                    protected void dismissLoading() {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                });
    }

    /**
     * Only success is handled, and the view gets showAdmired with no payload.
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
     * Only success is handled, so a failed index load leaves the view without a showIndex call.
     */
    public void loadIndex() {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .momentIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<TraceIndexBean>() {
                    @Override
                    protected void onSuccess(TraceIndexBean bean) {
                        if (isViewAttached())
                            getView().showIndex(bean);
                    }
                });
    }

    /**
     * True when the synchronous local user query returns no rows.
     */
    public boolean hasNoLocalUser() {
        return getLocalUsers().size() < 1;
    }

    public interface TraceRecommendView extends BaseView {
        void showRecommend(PageBean<TraceBean> bean);

        void showIndex(TraceIndexBean bean);

        void showAdmired();

        void hideLoading();
    }
}
