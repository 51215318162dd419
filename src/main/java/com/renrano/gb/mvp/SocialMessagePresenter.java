/*
 * Presenter for a paged social message list: it loads pages, deletes a message by id and fetches
 * an unread count. Each request goes through GtonApi on the IO scheduler, with results on the main
 * thread. Page loads report both transport errors and server hints through the view's onError. The
 * unread count ignores every failure, so the view only hears about a successful count. A delete
 * only signals success and does not reload the list.
 */
package com.renrano.gb.mvp;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.GtonApi;
import com.renrano.gb.model.api.MemberJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.SocialMsgBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SocialMessagePresenter extends BasePresenter<SocialMessagePresenter.SocialMessageView> {
    DataManager dataManager;

    public SocialMessagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * A successful delete only calls showDeleteSuccess; refreshing the list is left to the view. A
     * failure produces no view call.
     */
    public void deleteMessage(int id) {
        dataManager.getHttpHelper().getApi(GtonApi.class)
                .deleteSocialMsg(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object object) {
                        if (isViewAttached())
                            getView().showDeleteSuccess();
                    }
                });
    }

    /**
     * valueX is forwarded together with index and pageSize into MemberJson.socilaMessageView to
     * build the request body.
     */
    public void loadMessages(int index, int pageSize, int valueX) {
        dataManager.getHttpHelper().getApi(GtonApi.class)
                .socialMessageView(MemberJson.socilaMessageView(index, pageSize, valueX))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<SocialMsgBean>>() {
                    @Override
                    protected void onSuccess(PageBean<SocialMsgBean> bean) {
                        if (isViewAttached())
                            getView().showMessages(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the fixed string is passed to the view's
                        // onError.
                        super.onError(e);
                        if (isViewAttached())
                            getView().onError("网络不给力");
                    }

                    // Server-side failures pass the server's hint to the same view onError used
                    // for transport errors.
                    @Override
                    protected void onProcessErrorHint(int code, String error_msg, String hint) {
                        if (isViewAttached())
                            getView().onError(hint);
                    }
                });
    }

    /**
     * value is passed straight to socialUnread.
     */
    public void loadUnreadCount(int value) {
        dataManager.getHttpHelper().getApi(GtonApi.class)
                .socialUnread(value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Integer>() {
                    @Override
                    protected void onSuccess(Integer integer) {
                        // The Integer result is unboxed to int for showUnreadCount.
                        if (isViewAttached())
                            getView().showUnreadCount(integer);
                    }

                    // Both error callbacks are empty, and onError here does not call super, so
                    // neither a server hint nor a transport error reaches the view.
                    @Override
                    protected void onProcessErrorHint(int code, String error_msg, String hint) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * onError here is a view method taking a display string, separate from the subscriber's
     * onError(Throwable).
     */
    public interface SocialMessageView extends BaseView {
        void showMessages(PageBean<SocialMsgBean> bean);

        void showUnreadCount(int num);

        void onError(String message);

        void showDeleteSuccess();
    }
}
