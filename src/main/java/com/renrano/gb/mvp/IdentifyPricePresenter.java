/*
 * Requests the price of an authenticity identification for a product once a local user exists.
 * openIdentify2 checks the UserBean table, posts the product number and identify type, and shows
 * loading at subscribe time. It then hands the price or an error text to the attached view on the
 * main thread. It follows the same path as IdentifyPaymentPresenter, differing only in how errors
 * are handled.
 */
package com.renrano.gb.mvp;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.IdentifyPriceBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Description: 支付真假鉴定费用
 */

public class IdentifyPricePresenter extends BasePresenter<IdentifyPricePresenter.IdentifyPriceView> {
    DataManager dataManager = null;

    public IdentifyPricePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public interface IdentifyPriceView extends BaseView {
        void showLoading();

        void showIdentifyPrice(IdentifyPriceBean identifyPriceBean);

        void showError(String error);

        void showLoginRequired();
    }

    /**
     * When no user is stored and a view is attached, the view gets the login prompt and the method
     * returns before any request. Neither error handler calls its base class: transport failures
     * show a fixed text and server error codes show the server's msg, so the view is the only
     * place either failure is reported.
     */
    public void openIdentify2(String productNo, int identifyType) {
        if (isUserListEmpty()) {
            if (isViewAttached()) {
                getView().showLoginRequired();
                return;
            }
        }
        // Alias for the presenter that the anonymous callbacks use; it is the same object as
        // IdentifyPricePresenter.this.
        final IdentifyPricePresenter that = this;
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .openIdentify(ProductJson.operate(productNo, identifyType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (that.isViewAttached()) {
                            that.getView().showLoading();
                        }
                    }
                })
                .subscribe(new BaseHttpResultSubscriber<IdentifyPriceBean>() {

                    @Override
                    protected void onSuccess(IdentifyPriceBean identifyPriceBean) {
                        if (that.isViewAttached()) {
                            that.getView().showIdentifyPrice(identifyPriceBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (that.isViewAttached()) {
                            that.getView().showError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String hint, String msg) {
                        if (that.isViewAttached()) {
                            that.getView().showError(msg);
                        }
                    }
                });
    }

    /**
     * All stored user rows, read synchronously through the DAO query builder.
     */
    public List<UserBean> getUserList() {
        List<UserBean> data = dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
        return data;
    }

    /**
     * True for 0 rows; that case triggers the login prompt above.
     */
    public boolean isUserListEmpty() {
        return getUserList().size() < 1;
    }

}
