/*
 * Serves a moment detail screen: the moment itself, its paged replies and gifts, likes on the
 * moment and on comments, deleting the moment or a comment, and sending replies or comments. Each
 * action gets ProductApi, or OrderApi for gifts, from the DataManager, runs on the IO scheduler
 * and forwards results on the main thread to the attached ReplyView. Four actions first consult
 * the local user table through isUserEmpty: admiring a comment, deleting a comment, sending a
 * reply and sending a comment. They stop with onNotLoggedIn when no user is stored and a view is
 * attached. The two send methods bracket their request with onReplySending and onLoadingDismissed.
 */
package com.renrano.gb.presenter;

import com.renrano.gb.model.api.InfoJson;
import com.renrano.gb.model.api.OrderApi;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.ReplyBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.ReceivedGiftBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReplyPresenter extends com.renrano.apparms.mvp.BasePresenter<ReplyPresenter.ReplyView> {

    DataManager dataManager;

    public ReplyPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    /**
     * 个人晒图评论列表
     */
    public void loadReplies(int page,int size,String moment_id) {
        // InfoJson.getReplyList packs page, size and moment_id into one body. The answer is a
        // single PageBean of ReplyBean.
        dataManager.getHttpHelper().getApi(ProductApi.class).replyList(InfoJson.getReplyList(page, size,moment_id)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<PageBean<ReplyBean>>() {
            @Override
            protected void onSuccess(PageBean<ReplyBean> bean) {
                if (isViewAttached())
                    getView().showReplies(bean);
            }

            @Override
            protected void dismissLoading() {
                if (isViewAttached())
                    getView().onLoadingDismissed();
            }
        });
    }

    /**
     * 评论详情的点赞
     */
    public void admireComment(long contentId){
        // As in the other guarded methods, the early return needs an attached view. With no view
        // attached, the like is still sent.
        if (isUserEmpty() && isViewAttached()) {
            getView().onNotLoggedIn();
            return;
        }
        // contentId is a long here, while the other calls in this class take String ids.
        dataManager.getHttpHelper().getApi(ProductApi.class).admire(contentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<Object>() {
            // Declared public while the other onSuccess overrides are protected; Java permits
            // widening access when overriding.
            @Override
            public void onSuccess( Object bytes) {
                if(isViewAttached()){
                    getView().onCommentAdmired();
                }
            }
        });
    }

    /**
     * 删除个人晒图的评论
     */
    public void deleteComment2(String comment_id){
        if (isUserEmpty() && isViewAttached()) {
            getView().onNotLoggedIn();
            return;
        }
        // comment_id is sent unchanged. Success only notifies the view, which has to remove the
        // comment from its own list.
        dataManager.getHttpHelper().getApi(ProductApi.class).deleteComment(comment_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<Object>() {
            @Override
            protected void onSuccess(Object bean) {
                if(isViewAttached()){
                    getView().onCommentDeleted();
                }
            }
        });
    }

    /**
     * 个人晒图赠礼列表
     */
    public void loadGifts(String moment_id,int page, int size) {
        // Gifts come from OrderApi rather than ProductApi. moment_id is a separate argument, and
        // paging goes in the body.
        dataManager.getHttpHelper().getApi(OrderApi.class)
                .traceGiftGift(moment_id,ProductJson.pageViews(page, size)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<ReceivedGiftBean>>() {
                    @Override
                    protected void onSuccess(PageBean<ReceivedGiftBean> bean) {
                        if (isViewAttached())
                            getView().showGifts(bean);
                    }
                });
    }

    /**
     * 回复详情
     */
    public void sendReply2(final String moment_id, final String toMemId,final long id,final String replyContent) {
        if (isUserEmpty() && isViewAttached()) {
            getView().onNotLoggedIn();
            return;
        }
        // InfoJson.sendReply receives the moment, the target member, the id and the text. The
        // server answers with the created ReplyBean, which goes to onReplySent.
        dataManager.getHttpHelper().getApi(ProductApi.class).sendReply(InfoJson.sendReply(moment_id,toMemId,id, replyContent)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<ReplyBean>() {
            @Override
            protected void onSuccess(ReplyBean reply) {
                if (isViewAttached())
                    getView().onReplySent(reply);
            }

            // Runs on every answer and on a failed request, so the view can take a new send.
            @Override
            protected void dismissLoading() {
                if (isViewAttached())
                    getView().onLoadingDismissed();
            }

            // Runs when the request is subscribed, before any answer arrives. super goes first,
            // then the view is told a send is under way.
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if(isViewAttached()){
                    getView().onReplySending();
                }
            }
        });
    }

    /**
     * 删除个人晒图
     */
    public void deleteMoment2(String moment_id){
        // Unlike deleteComment2, this sends the delete without the login check.
        dataManager.getHttpHelper().getApi(ProductApi.class).deleteMoment(moment_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<Object>() {
            @Override
            protected void onSuccess(Object bean) {
                if(isViewAttached()){
                    getView().onMomentDeleted();
                }
            }
        });
    }

    /**
     * 用户评论
     */
    public void sendComment2(final String moment_id, final String toMemId,final long commentId,final String commentContent) {
        if (isUserEmpty() && isViewAttached()) {
            getView().onNotLoggedIn();
            return;
        }
        // Uses the same body builder as sendReply2 but posts to userComment, with commentId in the
        // id slot. Both send methods report through onReplySent.
        dataManager.getHttpHelper().getApi(ProductApi.class).userComment(InfoJson.sendReply(moment_id,toMemId,commentId, commentContent)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<ReplyBean>() {
            @Override
            protected void onSuccess(ReplyBean reply) {
                if (isViewAttached())
                    getView().onReplySent(reply);
            }

            // Runs on every answer and on a failed request, so the view can take a new send.
            @Override
            protected void dismissLoading() {
                if (isViewAttached())
                    getView().onLoadingDismissed();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if(isViewAttached()){
                    getView().onReplySending();
                }
            }
        });
    }

    /**
     * 个人晒图
     */
    public void loadMomentDetail(String moment_id) {
        // Only success is forwarded, so a failed load leaves the view without a detail callback.
        dataManager.getHttpHelper().getApi(ProductApi.class).momentDetail(moment_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<TraceBean>() {
            @Override
            protected void onSuccess(TraceBean bean) {
                if (isViewAttached())
                    getView().showMomentDetail(bean);
            }
        });
    }

    /**
     * 查询本地数据库中USER表有没有对象
     */
    public List<UserBean> getUsers() {
        return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
    }

    /**
     * 个人晒图的点赞
     */
    public void admireProduct(String product_id) {
        // product_id goes straight to productAdmire with no login check, matching
        // MomentTracePresenter.admireProduct.
        dataManager.getHttpHelper().getApi(ProductApi.class).productAdmire(product_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<Object>() {
            @Override
            protected void onSuccess(Object bean) {
                if(isViewAttached()){
                    getView().onProductAdmired();
                }
            }
        });
    }

    /**
     * 是否未登录
     */
    public boolean isUserEmpty() {
        // An empty table gives true, which the four guarded methods read as signed out.
        return getUsers().size() < 1;
    }

    /**
     * View interface
     */
    public interface ReplyView extends com.renrano.apparms.mvp.BaseView {
        void showReplies(PageBean<ReplyBean> bean);

        void showMomentDetail(TraceBean bean);

        void onReplySent(ReplyBean reply);

        /**
         * Raised by the guarded methods in place of their request.
         */
        void onNotLoggedIn();

        void onProductAdmired();

        void showGifts(PageBean<ReceivedGiftBean> bean);

        /**
         * Called from the loading hook of loadReplies, sendReply2 and sendComment2.
         */
        void onLoadingDismissed();

        /**
         * Fired at subscription time by sendReply2 and sendComment2, before their
         * onLoadingDismissed.
         */
        void onReplySending();

        void onMomentDeleted();

        void onCommentAdmired();

        void onCommentDeleted();
    }
}
