/*
 * Drives an article detail screen through ProductApi: it loads the article, its paged replies and
 * its hot comments, and it sends likes, collects, replies and comments. Each request comes from
 * DataManager's HTTP helper, is subscribed on the RxJava IO scheduler and is observed on the
 * Android main thread, and its callbacks reach ArticleView only while a view is attached. Before
 * each write action, isUserListEmpty reads the whole local user table; when no user is stored, the
 * view is sent to login instead. The Context passed to the constructor is accepted but not kept.
 */
package com.renrano.gb.presenter;

import android.content.Context;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.InfoJson;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.ArticleDetailBean;
import com.renrano.gb.model.domain.info.ReplyBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;

import io.reactivex.disposables.Disposable;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class ArticlePresenter2 extends BasePresenter<ArticlePresenter2.ArticleView> {
    DataManager dataManager;

    public ArticlePresenter2(Context ctx, DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * page and pageSize go unchanged into InfoJson.getReplyList together with the article id. Only
     * the success callback is overridden, so errors get whatever handling BaseHttpResultSubscriber
     * gives by default.
     */
    public void loadReplies(int page, int pageSize, String articleId) {
        dataManager.getHttpHelper().getApi(ProductApi.class).replyList(InfoJson.getReplyList(page, pageSize, articleId))
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<ReplyBean>>() {
                    @Override
                    protected void onSuccess(PageBean<ReplyBean> replyBeanPageBean) {
                        if (isViewAttached()) {
                            getView().showReplies(replyBeanPageBean);
                        }
                    }
                });
    }

    public void likeReply(long id) {
        // The early return needs both an empty user table and an attached view; when a user is
        // stored, the admire request goes out for the given reply id.
        if (isUserListEmpty() && isViewAttached()) {
            getView().toLogin();
            return;
        }
        dataManager.getHttpHelper().getApi(ProductApi.class).admire(id)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object str) {
                        if (isViewAttached()) {
                            getView().onAdmireSuccess();
                        }
                    }
                });
    }

    /**
     * Uses the same login gate as likeReply, but takes the article id as a String and calls
     * onArticleLiked on success instead of onAdmireSuccess.
     */
    public void likeArticle(String articleId) {
        if (isUserListEmpty() && isViewAttached()) {
            getView().toLogin();
            return;
        }
        dataManager.getHttpHelper().getApi(ProductApi.class).articleAdmire(articleId)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object object) {
                        if (isViewAttached()) {
                            getView().onArticleLiked();
                        }
                    }
                });
    }

    /**
     * Passes id, content, originID and replyUserID, in that order, to InfoJson.sendReply and posts
     * the result to ProductApi.sendReply. sendComment builds the same kind of body but posts it to
     * userComment instead.
     */
    public void sendReply3(String id , String content , long originID , String replyUserID) {
        if (isUserListEmpty() && isViewAttached()) {
            getView().toLogin();
            return;
        }
        dataManager.getHttpHelper().getApi(ProductApi.class).sendReply(InfoJson.sendReply(id , content , originID , replyUserID))
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<ReplyBean>() {
                    @Override
                    protected void onSuccess(ReplyBean replyBean3) {
                        if (isViewAttached()) {

                            getView().onReplySuccess(replyBean3);
                        }
                    }

                    // Transport errors and error hints both end in onSendReplyError after the
                    // superclass handling runs. This gives the view one end signal for the
                    // progress started in onReplyStart, whichever way the send fails.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().onSendReplyError();
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String msg, String hint) {
                        super.onProcessErrorHint(code, msg, hint);
                        if (isViewAttached()) {
                            getView().onSendReplyError();
                        }
                    }

                    // onSubscribe fires before the request is sent, which lets the view show
                    // progress through onReplyStart.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (isViewAttached()) {
                            getView().onReplyStart();
                        }
                    }
                });


    }

    /**
     * onCollectStart is raised before the request goes out. Only transport errors reach the view,
     * through showError with a fixed network-failure message; error hints are left to the
     * superclass default.
     */
    public void collectArticle(String id) {
        if (isUserListEmpty() && isViewAttached()) {
            getView().toLogin();
            return;
        }
        dataManager.getHttpHelper().getApi(ProductApi.class).collect(id)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError("网络不给力");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (isViewAttached()) {
                            getView().onCollectStart();
                        }
                    }

                    @Override
                    protected void onSuccess(Object object) {
                        if (isViewAttached()) {
                            getView().onCollectSuccess();
                        }
                    }
                });
    }

    /**
     * Follows sendReply3 step for step, except that the body from InfoJson.sendReply is posted to
     * ProductApi.userComment. Success reuses onReplySuccess, so the view handles a new comment and
     * a new reply the same way.
     */
    public void sendComment(String str , String str2 , long u , String str3) {
        if (isUserListEmpty() && isViewAttached()) {
            getView().toLogin();
            return;
        }
        dataManager.getHttpHelper().getApi(ProductApi.class).userComment(InfoJson.sendReply(str , str2 , u , str3))
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<ReplyBean>() {
                    @Override
                    protected void onSuccess(ReplyBean replyBean) {
                        if (isViewAttached()) {
                            getView().onReplySuccess(replyBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().onSendReplyError();
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String msg, String hint) {
                        super.onProcessErrorHint(code, msg, hint);
                        if (isViewAttached()) {
                            getView().onSendReplyError();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (isViewAttached()) {
                            getView().onReplyStart();
                        }
                    }
                });
    }

    /**
     * Builds the request body for the key str with InfoJson.commentViewsHot and hands the whole
     * returned list to showHotComments in a single call.
     */
    public void loadHotComments(String str) {
        dataManager.getHttpHelper().getApi(ProductApi.class).commentViewsHot(InfoJson.commentViewsHot(str))
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<List<ReplyBean>>() {
                    @Override
                    protected void onSuccess(List<ReplyBean> replyBeans) {
                        if (isViewAttached()) {
                            getView().showHotComments(replyBeans);

                        }
                    }
                });
    }

    /**
     * Runs an unfiltered query for every stored UserBean on the calling thread; isUserListEmpty
     * builds on this result.
     */
    public List<UserBean> getUsers() {
        return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
    }

    /**
     * Transport failures show a fixed network-failure message, while error hints show the hint
     * string; both go through showArticleError.
     */
    public void loadArticle(String id) {
        dataManager.getHttpHelper().getApi(ProductApi.class).getArticle(id)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<ArticleDetailBean>() {
                    @Override
                    protected void onSuccess(ArticleDetailBean articleDetailBean) {
                        if (isViewAttached()) {
                            getView().showArticle(articleDetailBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showArticleError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String msg, String hint) {
                        if (isViewAttached()) {
                            getView().showArticleError(hint);
                        }
                    }
                });
    }

    // True when no logged-in user is stored locally
    public boolean isUserListEmpty() {
        return (getUsers().size() < 1);
    }

    /**
     * onReplyStart and onCollectStart fire from onSubscribe, and toLogin fires without any
     * request. The other callbacks come from the result callbacks, and all of them run on the main
     * thread.
     */
    public interface ArticleView extends BaseView {
        void showArticle(ArticleDetailBean articleDetailBean);

        void showError(String str);

        void showReplies(PageBean<ReplyBean> replyBeanPageBean);

        void showHotComments(List<ReplyBean> list);

        void toLogin();

        void onReplySuccess(ReplyBean replyBean);

        void onSendReplyError();

        void onAdmireSuccess();

        void onArticleLiked();

        void onCollectStart();

        void onCollectSuccess();

        void showArticleError(String str);

        void onReplyStart();
    }


}
