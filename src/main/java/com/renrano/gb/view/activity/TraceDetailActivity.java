/*
 * Shows one moment (a trace) with its content, video, received gifts and paged comments, stacked
 * in a single RecyclerView through a DelegateAdapter, and lets the user like, comment, reply, send
 * gifts, follow the owner, share or delete. initData reads the intent extras, chains the four
 * adapters, sets up the shared list video player and the listeners, then asks ReplyPresenter for
 * the detail, the gifts and the first reply page. Results come back through the ReplyView,
 * FollowView, gift and share callbacks, which update the adapters and the reply bar. Counters, the
 * reply target, the submitting flag and locally sent replies are fields shared across these
 * callbacks. finish hands the updated trace, or a deleted flag, back to the caller.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.presenter.FollowPresenter;
import com.renrano.gb.presenter.ReplyPresenter;
import com.renrano.gb.model.ShareManager;
import com.renrano.gb.model.adapter.CommitsAdapter;
import com.renrano.gb.model.adapter.GiftsAdapter;
import com.renrano.gb.model.adapter.OnCommitClickListener;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.adapter.TraceDetailContentAdapter;
import com.renrano.gb.model.adapter.TraceDetailVideoAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.ReplyBean;
import com.renrano.gb.model.domain.member.SocialMsgBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.ReceivedGiftBean;
import com.renrano.gb.model.domain.product.GiftBean;
import com.renrano.gb.model.domain.product.MediumsBean;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.model.eventbus.WXEvent;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.utils.KeyboardUtils;
import com.renrano.gb.utils.SimpleVideoCallback;
import com.renrano.gb.utils.StatusBarUtils;
import com.renrano.gb.utils.UserHelper;
import com.renrano.gb.view.fragment.ArtShareFragment;
import com.renrano.gb.view.fragment.SendGiftFragment;
import com.renrano.gb.view.fragment.SendGiftSuccessFragment;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.TraceReplyGroup;
import com.renrano.gb.view.widget.popup.LikeAnimator;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.ListVideoUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TraceDetailActivity extends BaseActivity implements ReplyPresenter.ReplyView,
        TraceDetailContentAdapter.OnItemClickListener, OnDataChangeListener,
        SendGiftFragment.SendGiftListener,
        OnLoadMoreListener, FollowPresenter.FollowView, ShareManager.OnShareResultCallBack {

    /**
     * Loads the detail, gifts and replies and performs likes, sends and deletes; its results
     * arrive through this activity's ReplyView methods once attachView runs in initData. It is
     * used without null checks, so it must be set before initData.
     */
    ReplyPresenter tracePresenter;
    /**
     * Sends follow requests; the new status comes back through onFollowed.
     */
    FollowPresenter followPresenter;
    /**
     * The four adapters are chained in initData in the order content, video, gifts, comments. The
     * scroll helpers compute global positions by summing their item counts in that same order, so
     * reordering them breaks scrolling.
     */
    TraceDetailContentAdapter contentAdapter;
    TraceDetailVideoAdapter videoAdapter;
    GiftsAdapter giftsAdapter;
    CommitsAdapter commitsAdapter;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.editText)
    EditText mEditText;
    @BindView(R.id.replyGroup)
    TraceReplyGroup mReplyGroup;

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.videoFullContainer)
    FrameLayout mVideoFullContainer;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * May arrive as an intent extra and is replaced by each showMomentDetail call. shareTrace,
     * onFollowed and onProductAdmired dereference it, so it must be loaded before those run.
     */
    private TraceBean trace;
    /**
     * Optional intent extra; when present, replyToSocialMsg preselects it as the reply target.
     */
    private SocialMsgBean socialMsg;
    private VirtualLayoutManager layoutManager;
    private ListVideoUtil videoUtil;
    /**
     * Refreshed on every scroll; onQuitSmallWidget also reads it to decide whether the playing row
     * is off screen.
     */
    private int firstVisiblePos;
    private int lastVisiblePos;
    /**
     * Read from the intent, then overwritten by the loaded trace's id in showMomentDetail.
     */
    private String productId;
    /**
     * The like, comment and gift counters are kept locally, pushed to mReplyGroup, and mostly
     * written back into trace, so finish returns current values.
     */
    private int likeNum;
    private int commentNum;
    private int giftNum;
    /**
     * Set just before SocialHomeActivity is opened; a result with code 114 updates the trace's
     * social status only while this is true, and the flag is then cleared.
     */
    private boolean fromSocialHome;
    private boolean deleted;
    /**
     * Read from the intent key "formEvent"; when true, tapping an event tag does not open
     * EventActivity.
     */
    private boolean fromEvent;
    /**
     * Holds the reply between the delete request and onCommentDeleted; a second delete before the
     * first answer replaces it.
     */
    private ReplyBean deletingReply;
    private String loginCustNo;
    private String ownerCustNo;
    /**
     * Read from the intent; showReplies uses it once to scroll to the comments, then clears it.
     */
    private boolean scrollToComments;
    private boolean commentSubmitting;
    /**
     * Replies sent in this session, created on first use in onReplySent; showReplies reconciles
     * them against each server page and then empties it.
     */
    private ArrayList<ReplyBean> newReplies;
    /**
     * -1 means a new top-level comment; any other value is the id of the comment or social message
     * being answered. onReplySent resets it.
     */
    private long replyToId = -1L;
    private SendGiftFragment giftFragment;
    private ArtShareFragment shareFragment;
    private ShareManager shareManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Next reply page to request, starting at 1; showReplies sets it to the server's page plus
     * one, and a successful login resets it to 1.
     */
    private int currentPage = 1;
    private int pageSize = 15;

    /**
     * Picks the first medium's path for IMAGE_TEXT and its cover URL for SHORT_VIDEO. Any other
     * type, or a missing medium, leaves path empty, and then nothing is shared and no message is
     * shown. The link comes from news_share_prefix formatted with the product id.
     */
    private void shareTrace(ShareManager.ShareType type) {
        String path = "";
        String type2 = trace.getType();
        List<MediumsBean> medium = trace.getMedium();
        if ("IMAGE_TEXT".equals(type2)) {
            if (medium != null && medium.size() > 0) {
                path = medium.get(0).getPath();
            }
        } else if ("SHORT_VIDEO".equals(type2)) {
            if (medium != null && medium.size() > 0) {
                path = medium.get(0).getCoverURL();
            }
        }

        if (!StringUtils.isEmpty(path)) {
            shareManager.share(type, "戳开这里你将看到一个小可爱！",
                    trace.getContent(), path, getString(R.string.news_share_prefix, trace.getProductId()));
        }
    }


    /**
     * Builds a new gift fragment on each call, passing the owner's customer number and the product
     * id. The activity is set as its listener, so the send result returns through onSendSuccess.
     */
    private void showGiftDialog() {
        giftFragment = new SendGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("custNo", ownerCustNo);
        bundle.putString("toProductId", productId);
        giftFragment.setArguments(bundle);
        giftFragment.setListener(this);
        giftFragment.show(getSupportFragmentManager(), "a");
    }

    /**
     * Runs at the end of initData. It switches the input into reply mode for the social message,
     * so the next send goes through sendReply2 with that message's id.
     */
    private void replyToSocialMsg() {
        if (socialMsg != null) {
            mReplyGroup.hideActions();
            replyToId = socialMsg.getId();
            mEditText.setHint(getString(R.string.reply_hint, socialMsg.getFromNickname()));
        }
    }

    /**
     * The first comment row sits right after the content, video and gift rows. For example, with
     * 1, 1 and 2 items there, the scroll goes to position 4.
     */
    private void scrollToCommentsIfNeeded() {
        if (scrollToComments) {
            mSwipeTarget.scrollToPosition(contentAdapter.getItemCount() + videoAdapter.getItemCount() + giftsAdapter.getItemCount());
        }
    }

    /**
     * Subtracting one gives the index of the last comment row. It runs after addNewReply, so the
     * count already includes the new reply.
     */
    private void scrollToLastComment() {
        mSwipeTarget.scrollToPosition(contentAdapter.getItemCount() + videoAdapter.getItemCount() + giftsAdapter.getItemCount() + commitsAdapter.getItemCount() - 1);
    }

    /**
     * Needs videoUtil, so initData calls initVideoPlayer first.
     */
    private void setListeners() {
        contentAdapter.setOnItemClickListener(this);
        commitsAdapter.setOnDataChangeListener(this);

        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        commitsAdapter.setCommitClickListener(new OnCommitClickListener() {
            @Override
            public void onDeleteCommentClick(ReplyBean bean) {
                // Remembered so onCommentDeleted can remove this reply from the adapter once the
                // server confirms.
                deletingReply = bean;
                tracePresenter.deleteComment2(String.valueOf(bean.getId()));
            }

            @Override
            public void onFavourClick(View view, TextView likeText, ReplyBean bean) {
                //评论点赞
                tracePresenter.admireComment(bean.getId());
                // The count and selected state change locally right away instead of waiting for a
                // server answer. For example, a selected count of 5 becomes 4 and unselected.
                LikeAnimator.animate(view, 0.8f, 1.0f, 250, true);
                long likes = 0L;
                if (likeText.isSelected()) {
                    likes = bean.getLikes() - 1;
                    likeText.setText(String.valueOf(likes));
                    likeText.setSelected(false);
                    bean.setDoLike(false);

                } else {
                    //未登录
                    if (tracePresenter.getUsers().size() <= 0) {
                        return;
                    }
                    likes = bean.getLikes() + 1;
                    likeText.setText(String.valueOf(likes));
                    likeText.setSelected(true);
                    bean.setDoLike(true);
                }
                // Written back to the bean so a rebind of the row shows the adjusted count; for
                // example, an unselected count of 7 becomes 8 and selected.
                bean.setLikes(likes);
            }

            @Override
            public void onCommitClick(View view, TextView commitText, ReplyBean bean) {
                // Hides the action buttons and sets the reply target, so the next send from the
                // keyboard replies to this comment.
                mReplyGroup.hideActions();
                replyToId = bean.getId();
                mEditText.setHint(getString(R.string.reply_hint, bean.getNickname()));
            }

            @Override
            public void onHeadClick(ReplyBean bean) {
                // True only when the tapped commenter is the moment's owner, so a returned follow
                // status is applied to the trace only in that case.
                fromSocialHome = bean.getCustNo().equals(ownerCustNo);
                Intent intent = new Intent(TraceDetailActivity.this, SocialHomeActivity.class);
                intent.putExtra("custNo", bean.getCustNo());
                // Request code 1; onActivityResult branches on the result code, not on this
                // request code.
                startActivityForResult(intent, 1);
            }
        });

        giftsAdapter.setOnGiftClickListener(new GiftsAdapter.OnGiftClickListener() {
            @Override
            public void onAvatarClick(String custNo) {
                fromSocialHome = custNo.equals(ownerCustNo);
                Intent intent = new Intent(TraceDetailActivity.this, SocialHomeActivity.class);
                intent.putExtra("custNo", custNo);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onTitleClick() {
                Intent intent = new Intent(TraceDetailActivity.this, ReceivedGiftActivity.class);
                intent.putExtra("productId", productId);
                intent.putExtra("title", "收到的礼物");
                startActivity(intent);
            }
        });

        // Gives the keyboard a send action, which the editor listener below turns into a comment
        // or reply request.
        mEditText.setImeActionLabel(getString(R.string.send), EditorInfo.IME_ACTION_SEND);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The send action counts with or without a key event; Enter counts only with a
                // real key event.
                boolean handled = actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
                if (!handled || commentSubmitting) {
                    return false;
                }

                // A hardware Enter sends ACTION_DOWN and then ACTION_UP. DOWN is consumed without
                // sending, so one key press sends once, on UP.
                if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                }

                String content = v.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showToast(R.string.reply_empty_error);
                } else {
                    // This stays true until the send is answered or fails (onLoadingDismissed) or
                    // onNotLoggedIn clears it; until then, further send presses return false at
                    // the check above.
                    commentSubmitting = true;
                    long repId = replyToId;
                    // a target id means replying to a comment, otherwise a new comment
                    if (repId != -1L) {
                        // Both branches pass replyToId; for a new comment it is still -1.
                        tracePresenter.sendReply2(productId, ProductCode.MOMENT.getCode(), replyToId, content);
                    } else {
                        tracePresenter.sendComment2(productId, ProductCode.MOMENT.getCode(), replyToId, content);
                    }
                }
                return true;
            }
        });

        // Keeps the visible range current. It moves the playing video into a floating small window
        // when its row scrolls off screen, and back into the row when the row returns.
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePos = layoutManager.findLastVisibleItemPosition();

                Debuger.printfLog("firstVisibleItem " + firstVisiblePos + " lastVisibleItem " + lastVisiblePos);
                // Acts only when the player reports a play position of zero or more and the play
                // tag belongs to the video adapter.
                if (videoUtil.getPlayPosition() >= 0) {
                    String playTag = videoUtil.getPlayTAG();
                    if (playTag.equals("TraceDetailVideoAdapter")) {
                        //当前播放的位置
                        int position = videoUtil.getPlayPosition();
                        if (position < firstVisiblePos || position > lastVisiblePos) {
                            if (!videoUtil.isSmall() && !videoUtil.isFull()) {
                                //视频窗口显示在屏幕外了，显示小屏并播放
                                int size = CommonUtil.dip2px(TraceDetailActivity.this, 150);
                                videoUtil.showSmallVideo(new Point(size, size), true, true);
                            }
                        } else {
                            if (videoUtil.isSmall()) {
                                videoUtil.smallVideoToNormal();
                            }
                        }
                    }
                }
            }
        });

        videoUtil.setVideoAllCallBack(new SimpleVideoCallback() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                Debuger.printfLog("Duration " + videoUtil.getDuration() + " CurrentPosition " + videoUtil.getCurrentPositionWhenPlaying());
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
                super.onQuitSmallWidget(url, objects);
                // When the small window is closed while the playing row is still off screen, the
                // player is released and the video adapter rebinds its rows.
                if (videoUtil.getPlayPosition() >= 0) {
                    String playTag = videoUtil.getPlayTAG();
                    if (playTag.equals("TraceDetailVideoAdapter")) {
                        //当前播放的位置
                        int position = videoUtil.getPlayPosition();
                        if (position < firstVisiblePos || position > lastVisiblePos) {
                            //释放掉视频
                            videoUtil.releaseVideoPlayer();
                            videoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * One ListVideoUtil is shared by the video adapter's rows, the scroll listener and the back
     * handling. Full screen uses mVideoFullContainer, with the title hidden and rotation and
     * landscape-first turned off.
     */
    private void initVideoPlayer() {
        StatusBarUtils.setupFullScreen(this, mVideoFullContainer);
        videoUtil = new ListVideoUtil(this);
        videoUtil.setFullViewContainer(mVideoFullContainer);
        videoUtil.getGsyVideoPlayer().getTitleTextView().setVisibility(View.GONE);
        videoUtil.setFullLandFrist(false);
        videoUtil.setAutoRotation(false);
        videoUtil.setHideStatusBar(true);
        videoAdapter.setListVideoUtil(videoUtil);
    }

    /**
     * Each call builds a new share fragment. All four choices go through shareTrace, differing
     * only in the share type.
     */
    private void showShareDialog() {
        if (shareFragment != null) {
            shareFragment = null;
        }
        shareFragment = ArtShareFragment.newInstance();

        shareFragment.showDialog(getSupportFragmentManager(), new ArtShareFragment.ShareListener() {
            @Override
            public void onWxShare() {
                shareTrace(ShareManager.ShareType.WEIXIN_FRIENDS);
            }

            @Override
            public void onCoShowShare() {
                shareTrace(ShareManager.ShareType.WEIXIN_CIRCLE);
            }

            @Override
            public void onWbShare() {
                shareTrace(ShareManager.ShareType.WEIBO);
            }

            @Override
            public void onQqShare() {
                shareTrace(ShareManager.ShareType.QQ);
            }
        });
    }

    /**
     * Position 0 in the delegate adapter is the first content row, which shows the follow state.
     */
    @Override
    public void onFollowed(String socialStatus) {
        trace.setSocialStatus(socialStatus);
        delegateAdapter.notifyItemChanged(0);
    }

    /**
     * Removes the reply stored in deletingReply and redraws the comment list.
     */
    @Override
    public void onCommentDeleted() {
        ToastUtils.showToast(R.string.delete_success);
        commitsAdapter.removeNewExtraReply(deletingReply);
        commitsAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the submitting flag so a send can be retried after logging in. Login opens with
     * request code 12, and a result code of 1111 with "success" reloads the page in
     * onActivityResult.
     */
    @Override
    public void onNotLoggedIn() {
        if (commentSubmitting) {
            commentSubmitting = false;
        }
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("request", true);
        startActivityForResult(intent, 12);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    public void showReplies(PageBean<ReplyBean> replyBean) {
        // An empty page leaves currentPage and newReplies untouched but is still handed to
        // setList.
        if (replyBean.getList().size() > 0) {
            currentPage = replyBean.getCurrentPage() + 1;
            if (newReplies != null) {
                int count = newReplies.size();
                int itemCount = commitsAdapter.getItemCount();
                // Replies sent locally sit in newReplies and were appended to commitsAdapter, so a
                // fresh server page can repeat them. The division is done in floating point before
                // ceil, so 31 items with a page size of 15 give 3. At or past the last page, only the
                // tail of newReplies is removed; otherwise every local reply is removed before
                // setList.
                if (Math.ceil((double) itemCount / pageSize) >= replyBean.getTotalPage()) {
                    // Example: 3 new replies and 14 items give left = 17 % 15 = 2, and the loop
                    // removes indexes 2 and 1. With 2 new replies and 20 items, left is 7, which is
                    // more than 2, so nothing is removed.
                    int left = (count + itemCount) % pageSize;
                    if (left <= count) {
                        for (int i = count - 1; i >= (count - left); i--) {
                            commitsAdapter.removeNewExtraReply(newReplies.get(i));
                        }
                    }
                } else {
                    for (int i = count - 1; i >= 0; i--) {
                        commitsAdapter.removeNewExtraReply(newReplies.get(i));
                    }
                }
                // After either branch, the local list is emptied, so the same replies are not
                // reconciled again against later pages.
                newReplies.clear();
            }
        }
        commitsAdapter.setList(replyBean);
        commitsAdapter.notifyDataSetChanged();
        // The one-time scroll requested by the intent happens after the first page arrives, when
        // the comment rows exist.
        if (scrollToComments) {
            scrollToCommentsIfNeeded();
            scrollToComments = false;
        }
    }


    @Override
    public void onReplySending() {

    }

    /**
     * A confirmed send bumps the comment count, records the reply for later reconciliation, resets
     * the input to new-comment mode and restores the action buttons. It then appends the reply to
     * the list and scrolls to it.
     */
    @Override
    public void onReplySent(ReplyBean bean) {
        commentNum++;
        mReplyGroup.setCommentNum(commentNum);
        trace.setCmtNum(commentNum);
        if (newReplies == null) {
            newReplies = new ArrayList<>();
        }
        newReplies.add(bean);
        mReplyGroup.clearInput();
        // Clearing the flag here and in onLoadingDismissed re-enables the send action.
        commentSubmitting = false;
        replyToId = -1L;
        mEditText.setHint(getString(R.string.please_input_reply));
        KeyboardUtils.hideKeyboard(getApplicationContext(), mReplyGroup.getWindowToken());
        mReplyGroup.showActions();
        commitsAdapter.addNewReply(bean);
        commitsAdapter.notifyDataSetChanged();

        scrollToLastComment();

    }

    @Override
    public void onSendSuccess(String socialStatus, GiftBean giftBean) {
        // Reloads the gift row with the same arguments initData uses, so the new gift appears.
        tracePresenter.loadGifts(productId, 2, 1);
        giftNum++;
        mReplyGroup.setGiftNum(giftNum);
        // An empty status only shows a toast. Otherwise the success dialog replaces the gift
        // dialog, and after 2000 ms it is dismissed and a fresh gift dialog opens.
        if (StringUtils.isEmpty(socialStatus)) {
            ToastUtils.showToast("送礼成功");
        } else {
            final SendGiftSuccessFragment successFragment = SendGiftSuccessFragment.newInstance(giftBean, socialStatus);
            successFragment.show(getSupportFragmentManager(), "");
            if (giftFragment != null && giftFragment.isAdded()) {
                giftFragment.dismiss();
            }
            DelayUtils.runAfterDelay(System.currentTimeMillis(), 2000L, new DelayUtils.DelayCallback() {
                @Override
                public void onDelayed() {
                    successFragment.dismiss();
                    showGiftDialog();
                }
            });
        }
    }

    /**
     * Runs from initData for an intent-supplied trace and again when the presenter returns the
     * detail. It overwrites productId and ownerCustNo and resets all three counters from the
     * trace; only the content adapter is told to refresh.
     */
    @Override
    public void showMomentDetail(TraceBean bean) {
        this.trace = bean;
        ownerCustNo = trace.getCustNo();
        productId = trace.getProductId();

        contentAdapter.setTrace(trace);
        videoAdapter.setTrace(trace);

        commentNum = trace.getCmtNum();
        mReplyGroup.setCommentNum(commentNum);

        likeNum = trace.getLikes();
        mReplyGroup.setLikeNum(likeNum);

        mReplyGroup.setLiked(trace.isDoLike());

        giftNum = trace.getGiftNum();
        mReplyGroup.setGiftNum(giftNum);

        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void isEmpty(boolean empty) {

    }

    /**
     * Ends the load-more spinner and re-enables sending after any request finishes, including a
     * failed send.
     */
    @Override
    public void onLoadingDismissed() {
        mSwipeToLoadLayout.setLoadingMore(false);
        commentSubmitting = false;
    }

    @Override
    public void onBalanceClick() {
        startActivityForResult(new Intent(this, MyPurseActivity.class), 1);
    }

    /**
     * On ACTION_DOWN, a touch outside the reply bar while the keyboard should hide closes it,
     * restores the default hint if the input is empty, shows the actions and drops focus. Other
     * actions go straight to the window and then onTouchEvent, which matches Activity's own
     * dispatch for non-down events.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                if (KeyboardUtils.isTouchOutsideView(ev, mReplyGroup)) {
                    KeyboardUtils.hideKeyboard(getApplicationContext(), v.getWindowToken());
                    if (mEditText.getText().toString().length() < 1) {
                        mEditText.setHint(getString(R.string.please_input_reply));
                    }
                    mReplyGroup.showActions();
                    v.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    @Override
    public void onProductAdmired() {
        // The direction comes from the state before the toggle: liked with 10 becomes 9 and
        // unliked, and unliked with 10 becomes 11 and liked.
        likeNum = mReplyGroup.isLiked() ? likeNum - 1 : likeNum + 1;
        mReplyGroup.toggleLiked();
        mReplyGroup.setLikeNum(likeNum);
        trace.setLikes(likeNum);
        trace.setDoLike(mReplyGroup.isLiked());
    }

    @Override
    public void onCommentAdmired() {

    }

    @Override
    public void onBalanceInsufficient() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setContentText(getString(R.string.recharge_hint));
        sweetAlertDialog.setCancelText(getString(R.string.cancel));
        sweetAlertDialog.setConfirmText(getString(R.string.confirm));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                startActivityForResult(new Intent(TraceDetailActivity.this, MyPurseActivity.class), 1);
                sweetAlertDialog.cancel();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Requests the page that showReplies last stored in currentPage.
     */
    @Override
    public void onLoadMore() {
        tracePresenter.loadReplies(pageSize, currentPage, productId);
    }

    @Override
    public void onMomentDeleted() {
        deleted = true;
        ToastUtils.showToast(R.string.delete_success);
        finish();
    }

    /**
     * Every exit, including back press and deletion, sets result code 112312. The result carries
     * either the deleted flag or the current trace, so the caller sees updated counters.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        if (deleted) {
            intent.putExtra("deleted", true);
        } else {
            intent.putExtra("traceBean", trace);
        }
        setResult(112312, intent);
        super.finish();
    }

    @Override
    public void showGifts(PageBean<ReceivedGiftBean> data) {
        giftsAdapter.setList(data);
        giftsAdapter.notifyDataSetChanged();
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.warpper_activity_trace_detail, null);
    }

    /**
     * Presenters are attached before any load so their callbacks have a view. An intent-supplied
     * trace is shown first, and the adapter chain and the player are built before the listeners.
     * The three loads come next, and the social-message reply target is set last.
     */
    @Override
    protected void initData() {
        tracePresenter.attachView(this);
        followPresenter.attachView(this);
        shareManager = ShareManager.register(this);
        shareManager.setOnShareResultCallBack(this);

        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // The first stored user, if any, is the logged-in one; with none, loginCustNo stays null
        // and is passed to the comment adapter as is.
        List<UserBean> users = tracePresenter.getUsers();
        if (users.size() > 0) {
            loginCustNo = users.get(0).getCustNo();
        }

        // If a traceBean extra is present, showMomentDetail below replaces this id with the
        // trace's own before the loads run.
        productId = getIntent().getStringExtra("productId");
        fromEvent = getIntent().getBooleanExtra("formEvent", false);
        trace = getIntent().getParcelableExtra("traceBean");
        socialMsg = getIntent().getParcelableExtra("socialMsgBean");
        scrollToComments = getIntent().getBooleanExtra("toComment", false);

        if (trace != null) {
            showMomentDetail(trace);
        }

        layoutManager = new VirtualLayoutManager(this);
        mSwipeTarget.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);

        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeTarget.setAdapter(delegateAdapter);


        // This order fixes the row layout: content, video, gifts, then comments.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        adapters.add(contentAdapter);
        adapters.add(videoAdapter);
        adapters.add(giftsAdapter);
        commitsAdapter.setTraceComment(true);
        commitsAdapter.setCustNo(loginCustNo);
        adapters.add(commitsAdapter);
        delegateAdapter.setAdapters(adapters);

        initVideoPlayer();

        setListeners();
        tracePresenter.loadMomentDetail(productId);
        tracePresenter.loadGifts(productId, 2, 1);
        tracePresenter.loadReplies(pageSize, currentPage, productId);

        replyToSocialMsg();

    }

    /**
     * The share manager sees every result first. The branches key on the result code: 1111 is a
     * login, 1231 a purse balance and 114 a social-home status.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareManager.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1111) {
            if (data != null && data.getBooleanExtra("success", false)) {
                List<UserBean> users = tracePresenter.getUsers();
                if (users.size() > 0) {
                    loginCustNo = users.get(0).getCustNo();
                    commitsAdapter.setCustNo(loginCustNo);
                    tracePresenter.loadMomentDetail(productId);
                    // After login, replies are reloaded from page 1 so per-user data such as
                    // comment likes reflect the new user.
                    currentPage = 1;
                    tracePresenter.loadReplies(pageSize, currentPage, productId);
                }
            }
        } else if (resultCode == 1231) {
            if (data != null) {
                long balance = data.getLongExtra("balance", -1L);
                if (giftFragment != null && giftFragment.isAdded()) {
                    // A balance of -1 means the extra was missing, and the open gift dialog is
                    // then left alone.
                    if (balance != -1L) {
                        giftFragment.showBalance(balance);
                    }
                }
            }
        } else if (resultCode == 114) {
            if (data != null && fromSocialHome) {
                String socialStatus = data.getStringExtra("socialStatus");
                trace.setSocialStatus(socialStatus);
                contentAdapter.notifyDataSetChanged();
                fromSocialHome = false;
            }
        }
    }

    /**
     * Tapping the input hides the actions. Gift and like require a logged-in user, checked through
     * different helpers, and fall back to the login flow. The comment branch does nothing.
     */
    @OnClick({R.id.editText, R.id.gift, R.id.comment, R.id.like})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.editText) {
            mReplyGroup.hideActions();
        } else if (id == R.id.gift) {
            if (!UserHelper.hasLoggedInUser()) {
                onNotLoggedIn();
                return;
            }
            showGiftDialog();
        } else if (id == R.id.comment) {

        } else if (id == R.id.like) {
            if (tracePresenter.isUserEmpty()) {
                onNotLoggedIn();
                return;
            }
            LikeAnimator.animate(view, 0.8f, 1.0f, 250, true);
            tracePresenter.admireProduct(productId);
        }
    }

    @Override
    public void onAvatarClick(String custNo) {
        // Unlike the comment and gift avatars, this always sets the flag, so any returned status
        // is applied to the trace.
        fromSocialHome = true;
        Intent intent = new Intent(this, SocialHomeActivity.class);
        intent.putExtra("custNo", custNo);
        startActivityForResult(intent, 1);
    }

    /**
     * Copies the URLs into an array for the browser; position must be a valid index into images.
     */
    @Override
    public void onImageClick(int position, ArrayList<String> images, Object source) {
        Intent intent = new Intent(this, PhotoBrowserActivity.class);
        String[] urls = new String[images.size()];
        for (int i = 0; i < images.size(); i++) {
            urls[i] = images.get(i);
        }
        intent.putExtra("imageUrls", urls);
        intent.putExtra("curImageUrl", images.get(position));
        startActivity(intent);
    }

    @Override
    public void onEventTagClick(TagsBean bean) {
        // Opening an event from a detail page that was itself opened from an event is skipped.
        if (!fromEvent) {
            Intent intent = new Intent(this, EventActivity.class);
            intent.putExtra("tagsBean", bean);
            startActivity(intent);
        }
    }

    @Override
    public void onFocusClick(TraceBean bean) {
        // Without a user the login flow starts instead of a follow request.
        if (tracePresenter.isUserEmpty()) {
            onNotLoggedIn();
            return;
        }
        followPresenter.socialFollow2(bean.getCustNo());
    }

    @Override
    public void onBackPressed() {
        // While the video is full screen, back only leaves full screen.
        if (videoUtil.backFromFull()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Deletion happens only after confirmation; on success onMomentDeleted marks deleted and
     * finishes.
     */
    @Override
    public void onDeleteItemClick() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setContentText(getString(R.string.confirmDelete));
        sweetAlertDialog.setCancelText(getString(R.string.cancel));
        sweetAlertDialog.setConfirmText(getString(R.string.delete));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                tracePresenter.deleteMoment2(productId);
                sweetAlertDialog.cancel();
            }
        });
        sweetAlertDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Players are released before the presenters and share manager are let go.
        GSYVideoView.releaseAllVideos();
        tracePresenter.detachView();
        followPresenter.detachView();
        ShareManager.unRegister(this);
    }

    @Override
    public void onLoadMoreEnable(boolean urlMore) {
        // The presenter decides whether more reply pages exist and toggles load-more accordingly.
        mSwipeToLoadLayout.setLoadMoreEnabled(urlMore);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwarded so the share manager can handle an intent that comes back from a share.
        shareManager.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the global player with the activity; onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onShareCancel() {
        // Cancel and success both only close the share dialog; errors instead show a toast.
        if (shareFragment != null && shareFragment.isAdded()) {
            shareFragment.dismiss();
        }
    }

    @Override
    public void onShareError() {
        ToastUtils.showToast(R.string.share_fail);
    }

    @Override
    public void onShareSuccess() {
        if (shareFragment != null && shareFragment.isAdded()) {
            shareFragment.dismiss();
        }
    }

    /**
     * EventBus delivers this on the main thread, so it can show toasts and dismiss the dialog
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXEvent(WXEvent event) {
        if (event.isSuccess()) {
            ToastUtils.showToast(R.string.share_success);
            if (shareFragment != null && shareFragment.isAdded()) {
                shareFragment.dismiss();
            }
        } else {
            ToastUtils.showToast(R.string.share_fail);
        }
    }
}
