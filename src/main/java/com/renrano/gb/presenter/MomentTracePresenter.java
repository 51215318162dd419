/*
 * Loads the member's paged browsing history and sends a like for a moment, through ProductApi on
 * the IO scheduler with results on the main thread. History pages go to showViewHistory, and the
 * loading hook goes to onLoadingDismissed. A like reports only success. No login check is made
 * here, and no local data is read.
 */
package com.renrano.gb.presenter;

import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MomentTracePresenter extends com.renrano.apparms.mvp.BasePresenter<MomentTracePresenter.MomentTraceView> {

    DataManager dataManager;

    public MomentTracePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    /**
     * 浏览记录
     */
    public void loadViewHistory(int page, int size) {
        // Paging uses the same ProductJson.pageViews body builder as the channel lists.
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .momentViewHome(ProductJson.pageViews(page, size)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<TraceBean>>() {
                    @Override
                    protected void onSuccess(PageBean<TraceBean> bean) {
                        if (isViewAttached())
                            getView().showViewHistory(bean);
                    }

                    // Overrides the loading hook without calling super, so only the view callback
                    // runs.
                    @Override
                    protected void dismissLoading() {
                        if (isViewAttached())
                            getView().onLoadingDismissed();
                    }
                });
    }

    /**
     * 点赞
     */
    public void admireProduct(String moment_id){
        // moment_id is passed unchanged to productAdmire. Only success reaches the view, so a
        // failed like produces no callback.
        dataManager.getHttpHelper().getApi(ProductApi.class).productAdmire(moment_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<Object>() {
            @Override
            protected void onSuccess(Object bean) {
                if(isViewAttached()){
                    getView().onProductAdmired();
                }
            }
        });
    }


    public interface MomentTraceView extends com.renrano.apparms.mvp.BaseView {
        void onLoadingDismissed();

        void showViewHistory(PageBean<TraceBean> bean);

        void onProductAdmired();
    }
}
