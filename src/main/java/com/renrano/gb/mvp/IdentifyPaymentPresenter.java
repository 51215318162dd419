/*
 * Opens a paid authenticity identification for a product and reports its price. openIdentifyPaid
 * first checks that a user is stored locally. It then posts the product number and identify type,
 * shows loading when the request is subscribed, and passes the IdentifyPriceBean or an error text
 * to the view. The user check reads the local UserBean table on the calling thread, before any
 * network work.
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

public class IdentifyPaymentPresenter extends BasePresenter<IdentifyPaymentPresenter.IdentifyPaymentView> {
    /**
     * The null initializer is always replaced by the constructor argument.
     */
    DataManager dataManager = null;

    public IdentifyPaymentPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public interface IdentifyPaymentView extends BaseView {

        void showError(String error);

        void showIdentifyPrice(IdentifyPriceBean identifyPriceBean);

        void showLoading();

        void showLoginRequired();
    }

    /**
     * When no user row exists and a view is attached, the login prompt is shown and nothing is
     * sent. A server error code shows the server's msg and skips the base handling. A transport
     * error runs the base handling and then shows a fixed message.
     */
    public void openIdentifyPaid(String productNo, int identifyType) {
        if (isUserListEmpty()) {
            if (isViewAttached()) {
                getView().showLoginRequired();
                return;
            }
        }
        // that is the presenter itself, the same object as IdentifyPaymentPresenter.this, and the
        // anonymous callbacks below reach the view through it.
        final IdentifyPaymentPresenter that = this;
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
                        super.onError(e);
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
     * Returns every locally stored user row; the login gate depends on whether this is empty.
     */
    public List<UserBean> getUserList() {
        List<UserBean> data = dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
        return data;
    }

    /**
     * 0 rows gives true, which makes openIdentifyPaid ask for a login.
     */
    public boolean isUserListEmpty() {
        return getUserList().size() < 1;
    }

}
