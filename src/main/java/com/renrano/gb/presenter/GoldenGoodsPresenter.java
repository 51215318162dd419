/*
 * Loads one page of golden goods from the product API's exchangeViews endpoint and passes it to
 * GoldenGoodsView. The request runs on the IO scheduler, and its callbacks run on the Android main
 * thread. The view has a single callback, for success, and it is skipped when the view is no
 * longer attached. Failures go only to the base subscriber's handling.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.product.GoldenGoodsBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GoldenGoodsPresenter extends BasePresenter<GoldenGoodsPresenter.GoldenGoodsView> {
    private DataManager dataManager;

    public GoldenGoodsPresenter(DataManager manager) {
        dataManager = manager;
    }

    /**
     * The page request is built by ProductJson.pageViews from the two numbers exactly as given. A
     * failed load sends nothing to the view, because only onSuccess calls it.
     */
    public void loadGoldenGoods(int pageNo, int pageSize) {
        dataManager.getHttpHelper()
                .getApi(ProductApi.class)
                .exchangeViews(ProductJson.pageViews(pageNo, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<GoldenGoodsBean>>() {
                    @Override
                    protected void onSuccess(PageBean<GoldenGoodsBean> bean) {
                        if (isViewAttached()) {
                            getView().showGoldenGoods(bean);
                        }
                    }

                    // Only delegates to the base error handling; this override makes no view call.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    // error hints are not shown on this screen
                    @Override
                    protected void onProcessErrorHint(int code, String message, String hint) {
                    }
                });
    }

    public interface GoldenGoodsView extends BaseView {
        void showGoldenGoods(PageBean<GoldenGoodsBean> bean);
    }
}
