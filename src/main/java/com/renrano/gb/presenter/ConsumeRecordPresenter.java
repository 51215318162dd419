/*
 * Fetches one page of consume records from the order API and hands it to the attached view.
 * loadConsumeRecords builds the page body with ProductJson.pageViews, runs the request on the IO
 * scheduler and delivers the result on the Android main thread. There, the subscriber's success
 * and dismiss-loading hooks forward to ConsumeRecordView. Each view call checks isViewAttached
 * first, so a response that arrives after the view detaches is dropped.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.OrderApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.order.ConsumeBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Consume Record Presenter
 */
public class ConsumeRecordPresenter extends BasePresenter<ConsumeRecordPresenter.ConsumeRecordView> {
    /**
     * Set once in the constructor; each request asks it for the HTTP helper that builds the API
     * proxy.
     */
    DataManager dataManager;

    public ConsumeRecordPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * pageNo and pageSize go to the request body unchanged, with no range check here. The view is
     * told to stop loading only through the base subscriber's dismissLoading hook, never from
     * onSuccess.
     */
    public void loadConsumeRecords(int pageNo, int pageSize) {
        dataManager.getHttpHelper()
                .getApi(OrderApi.class)
                .consumeViews(ProductJson.pageViews(pageNo, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<ConsumeBean>>() {
                    @Override
                    protected void onSuccess(PageBean<ConsumeBean> bean) {
                        if (isViewAttached()) {
                            getView().showConsumeRecords(bean);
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

    public interface ConsumeRecordView extends BaseView {
        void showConsumeRecords(PageBean<ConsumeBean> bean);

        void hideLoading();
    }
}
