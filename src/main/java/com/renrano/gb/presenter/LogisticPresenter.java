/*
 * Queries shipment tracking for one order. It serialises a LogisticRequestData into JSON, signs
 * that JSON, and posts both through ProductApi. The LogisticBean result arrives on the main thread
 * and goes to LogisticView. Any error produces a bare showError with no message. It uses
 * HttpSubscriber rather than BaseHttpResultSubscriber, so the result arrives via onNext instead of
 * an onSuccess callback.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ApiJson;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.local.LogisticRequestData;
import com.renrano.gb.model.domain.shop.LogisticBean;
import com.renrano.gb.model.net.HttpSubscriber;
import com.renrano.gb.utils.SignUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LogisticPresenter extends BasePresenter<LogisticPresenter.LogisticView> {
    DataManager dataManager;

    public LogisticPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void queryLogistic(String shippCode, String orderCode, String logisticCode) {
        // SignUtils.sign is computed over this exact string, and the same string is then sent as
        // the payload, so signature and body stay consistent.
        String apiJson = ApiJson.getJson(new LogisticRequestData(shippCode, orderCode, logisticCode));
        dataManager.getHttpHelper().getApi(ProductApi.class).
                logistic("http://api.kdniao.cc/Ebusiness/EbusinessOrderHandle.aspx",
                        "8001", "2", SignUtils.sign(apiJson),
                        "YOUR_EBUSINESS_ID", apiJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<LogisticBean>() {

                    @Override
                    public void onNext(LogisticBean logisticResBean) {
                        // super.onNext runs before the view update, so HttpSubscriber's own
                        // handling is kept.
                        super.onNext(logisticResBean);
                        if (isViewAttached())
                            getView().showLogistic(logisticResBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure collapses to showError. The throwable's details are not
                        // passed to the view.
                        if (isViewAttached())
                            getView().showError();
                    }
                });
    }

    public interface LogisticView extends BaseView {
        void showLogistic(LogisticBean logisticResBean);

        void showError();
    }
}
