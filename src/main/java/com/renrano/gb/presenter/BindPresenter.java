/*
 * Drives a two-step binding flow. sendSmsCode requests an SMS code for the bind type, then
 * bindUser submits that code with the other identifiers. Both requests run on IO threads with
 * results on the main thread. Only success is reported to BindView2; errors are left to
 * BaseHttpResultSubscriber. The constructor is package-private, so code outside the package gets
 * instances from BindPresenterFactory.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.GtonApi;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.api.MemberJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BindPresenter extends BasePresenter<BindPresenter.BindView2> {
    private DataManager dataManager;

    BindPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Passes MemberApi.SMS_TYPE_BIND as the code type alongside the phone number. Success only
     * triggers showSmsSent, with the response body ignored.
     */
    public void sendSmsCode(String phoneNumber) {
        dataManager.getHttpHelper().getApi(GtonApi.class)
                .getSmsCode(phoneNumber, MemberApi.SMS_TYPE_BIND)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached())
                            getView().showSmsSent();
                    }
                });
    }

    /**
     * MemberJson.userBinding takes the strings in the order uniCode, code, superId. Swapping
     * arguments would send them under the wrong fields.
     */
    public void bindUser(String uniCode, String code, String superId) {
        dataManager.getHttpHelper().getApi(MemberApi.class)
                .userBinding(MemberJson.userBinding(uniCode, code,superId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached())
                            getView().showBindSuccess();
                    }
                });
    }

    public interface BindView2 extends BaseView {
        void showBindSuccess();

        void showSmsSent();
    }
}
