/*
 * Fetches three independent pieces of appraiser data through OrderApi: paged transfer details,
 * statistics and a transfer count. Every call runs on IO threads and posts its result on the main
 * thread. The result goes to the matching AppraiserView method only if a view is attached. None of
 * the calls override the error callbacks, so failures are left to BaseHttpResultSubscriber and the
 * view receives nothing for them. The three loads share no state and may be issued in any order or
 * at the same time.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.OrderApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.order.AppraiserRewardBean;
import com.renrano.gb.model.domain.order.AppraiserStatisticsBean;
import com.renrano.gb.model.domain.order.TransferCountBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AppraiserPresenter2 extends BasePresenter<AppraiserPresenter2.AppraiserView> {
    DataManager dataManager;

    public AppraiserPresenter2(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * ProductJson.pageViews builds the request from pageIndex and pageSize. The returned PageBean
     * is passed to showTransferDetails unchanged, so appending pages is up to the view.
     */
    public void loadTransferDetails(int pageIndex, int pageSize) {
        dataManager.getHttpHelper().getApi(OrderApi.class)
                .transferDetails(ProductJson.pageViews(pageIndex, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<AppraiserRewardBean>>() {
                    @Override
                    protected void onSuccess(PageBean<AppraiserRewardBean> appraiserRewardBeanPageBean) {
                        if (isViewAttached()) getView().showTransferDetails(appraiserRewardBeanPageBean);
                    }
                });
    }

    /**
     * Sends the statistics request with no parameters and passes the AppraiserStatisticsBean
     * through as received.
     */
    public void loadStatistics() {
        dataManager.getHttpHelper().getApi(OrderApi.class)
                .statistics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<AppraiserStatisticsBean>() {
                    @Override
                    protected void onSuccess(AppraiserStatisticsBean appraiserStatisticsBean) {
                        if (isViewAttached())
                            getView().showStatistics(appraiserStatisticsBean);
                    }
                });
    }

    /**
     * Same pattern as loadStatistics, but for the TransferCountBean. Calling both issues two
     * separate requests whose results can arrive in either order.
     */
    public void loadTransferCount() {
        dataManager.getHttpHelper().getApi(OrderApi.class)
                .transferCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<TransferCountBean>() {
                    @Override
                    protected void onSuccess(TransferCountBean transferCountBean) {
                        if (isViewAttached())
                            getView().showTransferCount(transferCountBean);
                    }
                });
    }

    /**
     * Each method receives an already-typed result on the main thread, so implementations may
     * update UI directly.
     */
    public interface AppraiserView extends BaseView {
        void showTransferDetails(PageBean<AppraiserRewardBean> appraiserRewardBeanPageBean);

        void showStatistics(AppraiserStatisticsBean appraiserStatisticsBean);

        void showTransferCount(TransferCountBean transferCountBean);
    }


}
