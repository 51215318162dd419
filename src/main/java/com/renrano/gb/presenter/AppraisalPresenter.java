/*
 * Loads a paged list of appraisals and submits an identify update for one of them. Each is a
 * single network request run on IO threads, with its callbacks delivered on the Android main
 * thread. Both requests get their API proxy from the shared DataManager's HTTP helper. They report
 * back only through the nested AppraisalView, and skip the view whenever isViewAttached() is
 * false. A transport failure maps to a fixed network-trouble message. The error-hint callback
 * instead forwards rawResp, so the view shows the server's reply text rather than errMsg.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ApiJson;
import com.renrano.gb.model.api.OrderApi;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.local.PublishIdentifyBean;
import com.renrano.gb.model.domain.member.AppraisalListBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AppraisalPresenter extends BasePresenter<AppraisalPresenter.AppraisalView> {
    DataManager dataManager;

    public AppraisalPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * ProductJson.appraisalList packs pageIndex, pageSize and type into the request. The returned
     * PageBean goes to showAppraisalList whole, with no filtering or merging with earlier pages.
     */
    public void loadAppraisalList(int pageIndex, int pageSize, String type) {
        dataManager.getHttpHelper().getApi(OrderApi.class)
                .appraisalList(ProductJson.appraisalList(pageIndex, pageSize, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<AppraisalListBean>>() {
                    @Override
                    protected void onSuccess(PageBean<AppraisalListBean> appraisalListBeanPageBean) {
                        if (isViewAttached())
                            getView().showAppraisalList(appraisalListBeanPageBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base subscriber's own error handling
                        // still happens before the view is told.
                        super.onError(e);
                        if (isViewAttached())
                            getView().onError("网络不给力");
                    }

                    @Override
                    protected void onProcessErrorHint(int errCode, String errMsg, String rawResp) {
                        if (isViewAttached())
                            getView().onError(rawResp);                    }
                });
    }

    /**
     * The server's response body is ignored. On success the view gets back the appraisal argument
     * passed in, so the caller decides which item to refresh. Error-hint failures go to
     * showIdentifyError, while transport failures go to the general onError, so the view must
     * handle both.
     */
    public void updateIdentify2(PublishIdentifyBean bean, AppraisalListBean appraisal) {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .updateIdentify(ApiJson.getBody(bean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached())
                            getView().onError("网络不给力");
                    }

                    @Override
                    protected void onProcessErrorHint(int errCode, String errMsg, String rawResp) {
                        if (isViewAttached())
                            getView().showIdentifyError(rawResp);
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached())
                            getView().showIdentifyResult(appraisal);

                    }
                });
    }

    public interface AppraisalView extends BaseView {
        void showAppraisalList(PageBean<AppraisalListBean> appraisalListBeanPageBean);

        void showIdentifyResult(AppraisalListBean appraisal);

        void showIdentifyError(String errorMsg);

        void onError(String errorMsg);
    }


}
