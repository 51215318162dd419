/*
 * Presenter for a paged system message list, shaped like the social message presenter: it loads a
 * page, deletes one message by id and fetches an unread count. Requests go through GtonApi on the
 * IO scheduler, and results arrive on the main thread. The page request takes only an index and a
 * size built by MemberJson.pageView, and the unread request takes no argument. Failures of a page
 * load reach the view's onError; failures of the count and of a delete never reach the view.
 */
package com.renrano.gb.mvp;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.GtonApi;
import com.renrano.gb.model.api.MemberJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.MessageListBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SystemMessagePresenter extends BasePresenter<SystemMessagePresenter.SystemMessageView> {
    DataManager dataManager;

    public SystemMessagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Only success is overridden, so a failed delete gets no call on the view from this presenter.
     */
    public void deleteMessage(int id) {
        dataManager.getHttpHelper().getApi(GtonApi.class)
                .deleteSystemMsg(id)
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
     * Both arguments go unchanged into MemberJson.pageView to form the request body.
     */
    public void loadMessages(int pageIndex, int pageSie) {
        dataManager.getHttpHelper().getApi(GtonApi.class)
                .systemMessageView(MemberJson.pageView(pageIndex, pageSie))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<MessageListBean>>() {
                    @Override
                    protected void onSuccess(PageBean<MessageListBean> bean) {
                        if (isViewAttached())
                            getView().showMessages(bean);
                    }

                    // super.onError runs before the fixed string is shown, keeping the base
                    // subscriber's handling.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached())
                            getView().onError("网络不给力");
                    }

                    // A server hint replaces the fixed string, and the code and error_msg values
                    // are dropped.
                    @Override
                    protected void onProcessErrorHint(int code, String error_msg, String hint) {
                        if (isViewAttached())
                            getView().onError(hint);
                    }
                });
    }

    public void loadUnreadCount() {
        dataManager.getHttpHelper().getApi(GtonApi.class)
                .systemUnread()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<Integer>() {
                    @Override
                    protected void onSuccess(Integer integer) {
                        // The Integer is unboxed when passed to showUnreadCount(int).
                        if (isViewAttached())
                            getView().showUnreadCount(integer);
                    }

                    // Empty handlers keep count failures silent, and onError does not call super.
                    @Override
                    protected void onProcessErrorHint(int code, String error_msg, String hint) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public interface SystemMessageView extends BaseView {
        void showMessages(PageBean<MessageListBean> bean);

        void showUnreadCount(int num);

        void onError(String message);

        void showDeleteSuccess();
    }
}
