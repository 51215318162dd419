/*
 * Fetches the system unread count and passes it to the view together with a type chosen by the
 * caller. The type is not sent with the request; it is only echoed back so the view can tell which
 * call the count answers.
 */
package com.renrano.gb.mvp;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.GtonApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UnreadPresenter extends BasePresenter<UnreadPresenter.UnreadView> {
    DataManager dataManager;

    public UnreadPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public interface UnreadView extends BaseView {
        void showUnreadCount(int type, int count);
    }

    /**
     * type is captured for the callback only. For example, loadUnreadCount(3) with a server count
     * of 5 ends in showUnreadCount(3, 5).
     */
    public void loadUnreadCount(final int type) {
        dataManager.getHttpHelper().getApi(GtonApi.class)
                .systemUnread()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Integer>() {

                    @Override
                    protected void onSuccess(Integer integer) {
                        if (isViewAttached()) {
                            getView().showUnreadCount(type, integer);
                        }
                    }

                    // The empty override skips the base class's handling of server error codes,
                    // and the view sees nothing in that case.
                    @Override
                    protected void onProcessErrorHint(int code, String hint, String msg) {

                    }
                });
    }
}
