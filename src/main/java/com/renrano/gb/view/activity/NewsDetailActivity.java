/*
 * Shows one article: the presenter loads it, then showArticle fills the video and content adapters
 * and requests the reply page and the hot comments, and the presenter answers through the
 * ArticleView callbacks below. One RecyclerView holds four stacked adapters (video, content, hot
 * comments, comments), so list positions are found by adding their item counts. While a video
 * article is on screen, scrolling fades the title bar and moves a scrolled-off video into a small
 * floating window. The reply box sends comments using the shared replyToId target and the
 * replySending guard. initData must run initAdapters before initVideoPlayer, because that is where
 * videoUtil is created.
 */
package com.renrano.gb.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.ShareManager;
import com.renrano.gb.model.adapter.CommitsAdapter;
import com.renrano.gb.model.adapter.HotCommitsAdapter;
import com.renrano.gb.model.adapter.NewsContentAdapter;
import com.renrano.gb.model.adapter.NewsVideoAdapter;
import com.renrano.gb.model.adapter.OnCommitClickListener;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.ArticleDetailBean;
import com.renrano.gb.model.domain.info.ReplyBean;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.model.domain.member.SocialMsgBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.eventbus.WXEvent;
import com.renrano.gb.presenter.ArticlePresenter2;
import com.renrano.gb.utils.ColorUtils;
import com.renrano.gb.utils.KeyboardUtils;
import com.renrano.gb.utils.SimpleVideoCallback;
import com.renrano.gb.utils.StatusBarUtils;
import com.renrano.gb.view.fragment.ArtShareFragment;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.NewsReplyGroup;
import com.renrano.gb.view.widget.popup.LikeAnimator;
import com.renrano.gb.view.widget.popup.PopupHelper;
import com.renrano.gb.view.widget.web.ProgressListener;
import com.renrano.gb.view.widget.web.X5WebView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.ListVideoUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsDetailActivity extends BaseActivity
        implements ArticlePresenter2.ArticleView, ArtShareFragment.ShareListener,
        OnLoadMoreListener, NewsReplyGroup.ReplyActionListener,
        NewsContentAdapter.OnChannelClickListener, ShareManager.OnShareResultCallBack,
        OnDataChangeListener {
    @BindView(R.id.blank)
    TitleBar mBlank;
    @BindView(R.id.tb)
    TitleBar mTitleBar;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.progress)
    ProgressBar mLoadProgress;
    @BindView(R.id.et)
    EditText mEditText;
    @BindView(R.id.swipe_group)
    NewsReplyGroup mReplyGroup;
    @BindView(R.id.empty)
    EmptyView mEmptyView;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    ArticlePresenter2 presenter;
    NewsVideoAdapter videoAdapter;
    NewsContentAdapter contentAdapter;
    HotCommitsAdapter hotCommitsAdapter;
    CommitsAdapter commitsAdapter;

    private ArticleDetailBean articleDetail;
    private String productId;
    private String custNo;
    private ListVideoUtil videoUtil;
    private ArtShareFragment shareFragment;
    private RecyclerView.OnScrollListener scrollListener;
    private VirtualLayoutManager layoutManager;
    private ShareManager shareManager;
    private SocialMsgBean socialMsg;

    /**
     * Next reply page to request; it starts at 1 and showReplies sets it to the returned page
     * number plus one.
     */
    private int currentPage = 1;
    private int pageSize = 25;
    /**
     * Reply target id, or -1 when none is chosen. It is set by tapping a comment or by an incoming
     * social message, and reset after a successful send or when the box loses focus while empty.
     */
    private long replyToId = -1;
    /**
     * Blocks a second send while one is in flight. It is set by the editor action and
     * onReplyStart, and cleared on success, on a send error or on a login redirect.
     */
    private boolean replySending;

    private boolean hasVideo;
    /**
     * Read from the intent extras; it makes showContent scroll to the comments and changes the
     * progress multiplier.
     */
    private boolean toCommits;

    /**
     * Together with videoHeight, sets the scroll distance over which the title bar fades in.
     */
    private int titleBarHeight;
    private int videoHeight;

    /**
     * Updated by the video scroll listener and read again in onQuitSmallWidget to decide whether
     * the played item is on screen.
     */
    private int firstVisiblePos;
    private int lastVisiblePos;
    /**
     * Local copy of the article's like count, changed by onArticleLiked and written back into
     * articleDetail.
     */
    private long likes;
    /**
     * Replies the user posted during this visit, which were appended to commitsAdapter ahead of
     * server data; showReplies takes them back out when a fresh page arrives.
     */
    private List<ReplyBean> replyList;

    /**
     * Shared by both the hot-comment and the regular comment adapters, so a tap in either list
     * behaves the same way.
     */
    OnCommitClickListener commitClickListener = new OnCommitClickListener() {
        @Override
        public void onCommitClick(View itemView, TextView commitsNum, ReplyBean bean) {
            // Makes the tapped comment the reply target; the hint shows its nickname, so the user
            // can see who will receive the reply.
            mReplyGroup.hideReplyBox();
            replyToId = bean.getId();
            mEditText.setHint(getString(R.string.reply_hint, bean.getNickname()));
        }

        @Override
        public void onHeadClick(ReplyBean bean) {
            Intent toSocialHome = new Intent(NewsDetailActivity.this, SocialHomeActivity.class);
            toSocialHome.putExtra("custNo", bean.getCustNo());
            startActivityForResult(toSocialHome, 1);
        }

        // Updates the count on screen before any server answer. Unliking always applies: a
        // selected count of 5 becomes 4. The likeReply request and the animation run before the
        // user check, so with no stored user a like tap still sends the request but leaves the
        // count and selection unchanged.
        @Override
        public void onFavourClick(View favour, TextView favourCount, ReplyBean bean) {
            long likes;
            presenter.likeReply(bean.getId());
            LikeAnimator.animate(favour, 0.8f, 1.0f, 250, true);
            if (favourCount.isSelected()) {
                likes = bean.getLikes() - 1;
                favourCount.setText(String.valueOf(likes));
                favourCount.setSelected(false);
                bean.setDoLike(false);
            } else {
                if (presenter.getUsers().size() <= 0) return;
                likes = bean.getLikes() + 1;
                favourCount.setText(String.valueOf(likes));
                favourCount.setSelected(true);
                bean.setDoLike(true);
            }
            // Stores the new count on the bean so the next tap and any rebinding start from it.
            bean.setLikes(likes);
        }

        @Override
        public void onDeleteCommentClick(ReplyBean bean) {

        }
    };

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_news_detial, null);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);
    }

    /**
     * A fully transparent, translucent status bar lets the title bar and the video draw underneath
     * it.
     */
    @Override
    public void setupStatusBar() {
        StatusBarUtils.setStatusBarAlpha(this, 0.0f);
        StatusBarUtils.setTranslucent(this);
    }

    /**
     * The root and reply views stay invisible until showContent runs, so the half-loaded page is
     * not seen. EventBus registration here is what delivers WXEvent share results.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        shareManager = ShareManager.register(this);
        shareManager.setOnShareResultCallBack(this);

        mRootView.setVisibility(View.INVISIBLE);
        mReplyGroup.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            productId = bundle.getString("productId");
            toCommits = bundle.getBoolean("toCommits", false);
            socialMsg = bundle.getParcelable("socialMsgBean");
        }
        initListeners();
        initAdapters();
        initVideoPlayer();
        // Starts with an opaque title bar; the progress listener makes it transparent once a video
        // article has loaded.
        applyTitleAlpha(1);
        initEmptyView();
        loadArticle();
    }

    /**
     * alpha runs from 0 (transparent over the video) to 1 (solid). Title colour, back icon and
     * share icon are blended between the background colour and black by the same alpha. The
     * underline appears only at exactly 1.
     */
    private void applyTitleAlpha(float alpha) {
        mBlank.setVisibility(View.GONE);
        int bgColor = ContextCompat.getColor(this, R.color.wrapperColorBackground);
        ColorUtils.setTranslucentBackground(mTitleBar, alpha, bgColor);
        mTitleBar.setTitleColor(ColorStateList.valueOf(ColorUtils
                .withAlpha(alpha, ContextCompat.getColor(this, R.color.wrapperTextColorPrimary))));
        mTitleBar.setUnderLineColor(ContextCompat.getColor(this, alpha == 1f ? R.color.wrapperDividerColor : R.color.transparent));
        mTitleBar.setBackButtonIcon(ColorUtils.tintDrawableBlended(R.drawable.ic_tb_back, alpha,
                R.color.wrapperColorBackground, R.color.colorPrimaryBlack));
        mTitleBar.setRightImage(ColorUtils.tintDrawableBlended(R.drawable.ic_forward, alpha,
                R.color.wrapperColorBackground, R.color.colorPrimaryBlack));
    }

    /**
     * Needs articleDetail to be loaded; the shared text comes from the news_share_prefix format
     * filled with the product id.
     */
    private void shareTo(ShareManager.ShareType shareType) {
        shareManager.share(shareType,
                articleDetail.getTitle(),
                articleDetail.getSourceDesc(),
                articleDetail.getCoverImg(),
                getString(R.string.news_share_prefix, articleDetail.getProductId()));
    }

    /**
     * Shows a short notice with no cancel button that dismisses itself 1000 ms later through a
     * delayed post on its window.
     */
    private void showMarkResult(@StringRes int res) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(NewsDetailActivity.this, SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.showCancelButton(false);
        sweetAlertDialog.setContentText(getString(res));
        sweetAlertDialog.show(); sweetAlertDialog.getWindow().getDecorView().postDelayed(sweetAlertDialog::dismiss, 1000);
    }

    private void loadArticle() {
        presenter.loadArticle(productId);
    }

    /**
     * When the screen was opened from a social message, that message becomes the reply target,
     * just as a comment tap would make it.
     */
    private void replyToSocialMsg() {
        if (socialMsg != null) {
            mReplyGroup.hideReplyBox();
            replyToId = socialMsg.getId();
            mEditText.setHint(getString(R.string.reply_hint, socialMsg.getFromNickname()));
        }
    }

    private void scrollToCommits() {
        if (toCommits) {
            // The video and content item counts added together give the position of the first
            // hot-comment item, because the adapters are stacked in that order.
            mSwipeTarget.scrollToPosition(videoAdapter.getItemCount() + contentAdapter.getItemCount());
        }
    }

    /**
     * The total of all four counts minus one is the last comment. With counts 1, 1, 3 and 10 it
     * scrolls to position 14, where onReplySuccess has just appended the new reply.
     */
    private void scrollToLastReply() {
        mSwipeTarget.scrollToPosition(videoAdapter.getItemCount() + contentAdapter.getItemCount()
                + hotCommitsAdapter.getItemCount() + commitsAdapter.getItemCount() - 1);
    }

    /**
     * Fades the title bar in over the video. With videoHeight 600 and titleBarHeight 150, the fade
     * distance is 450: a scroll of 225 gives alpha 0.5, and anything past 450 gives a solid bar.
     * It is added only through initVideoHeight, and showArticle removes it for articles without
     * video.
     */
    private void initScrollListener() {
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int scrollY = layoutManager.getOffsetToStart();
                int toolBarPositionY = videoHeight - titleBarHeight;
                // A negative offset is clamped to 0 so alpha never goes below 0.
                if (scrollY < 0) scrollY = 0;
                if (scrollY > toolBarPositionY) {
                    applyTitleAlpha(1);
                } else {
                    float alpha = Math.abs(scrollY * 1f) / (toolBarPositionY);
                    applyTitleAlpha(alpha);
                }
            }
        };
        mSwipeTarget.addOnScrollListener(scrollListener);
    }

    private void initEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SwitchIntDef")
            @Override
            public void onClick(View v) {
                // Only state 2 retries the load; taps in any other state are ignored.
                switch (mEmptyView.getState()) {
                    case 2:
                        loadArticle();
                        break;
                }
            }
        });
    }

    /**
     * Attaches the presenter before loadArticle runs, so every presenter callback has a view to
     * reach.
     */
    private void initListeners() {
        mReplyGroup.setOnItemClickListener(this);

        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        presenter.attachView(this);
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
        // Scales the web page progress so the content appears before the page is fully loaded.
        // With the 1.5 factor, 67 becomes 100 and the content shows; with toCommits, 91 times 1.1
        // is 100.1, which casts to 100. Every later event at or above the threshold calls
        // showContent again.
        contentAdapter.setOnLoadProgressChangeListener(new ProgressListener() {
            @Override
            public void onProgressChange(int progress) {
                if (mLoadProgress == null) return;
                progress = (int) (progress * (toCommits ? 1.1f : 1.5f));
                mLoadProgress.setProgress(progress);
                if (progress >= 100) {
                    showContent();
                    // Once the content shows, a video article starts with a transparent title bar
                    // laid over the video.
                    if (hasVideo) applyTitleAlpha(0);
                }
            }
        });
        contentAdapter.setOnChannelClickListener(this);
        commitsAdapter.setCommitClickListener(commitClickListener);
        // custNo comes from the first stored user and stays unset when nobody is logged in;
        // onActivityResult refreshes it after a login.
        List<UserBean> users = presenter.getUsers();
        if (users.size() > 0)
            custNo = users.get(0).getCustNo();
        commitsAdapter.setCustNo(custNo);
        commitsAdapter.setOnDataChangeListener(this);
        hotCommitsAdapter.setCommitClickListener(commitClickListener);
        mEditText.setImeActionLabel(getString(R.string.send), EditorInfo.IME_ACTION_SEND);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mEditText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The send action counts with or without a key event; Enter counts only with a
                // real key event.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    handled = true;
                }

                // While a send is in flight the action is not consumed, so only one request goes
                // out at a time.
                if (handled && !replySending) {
                    // For a key event, only ACTION_UP sends; the down event is consumed, so one
                    // Enter press gives exactly one send.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) return true;
                    String commits = v.getText().toString().trim();
                    // Sending needs non-blank text and a loaded article; anything else only shows
                    // a toast.
                    if (!StringUtils.isEmpty(commits) && articleDetail != null) {
                        replySending = true;
                        // Field values are copied into locals, and the branch picks a presenter
                        // send method by whether a reply target is set.
                        long replyToId = NewsDetailActivity.this.replyToId;
                        ArticlePresenter2 presenter = NewsDetailActivity.this.presenter;
                        String productId = NewsDetailActivity.this.productId;
                        String prodCode = NewsDetailActivity.this.articleDetail.getProductCode();
                        long custNo = NewsDetailActivity.this.replyToId;
                        if (replyToId != -1) {
                            presenter.sendComment(productId, prodCode, custNo, commits);
                        } else {
                            presenter.sendReply3(productId, prodCode, custNo, commits);
                        }
                    } else {
                        ToastUtils.showToast(R.string.reply_empty_error);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The order in which adapters are added sets the position ranges that scrollToCommits and
     * scrollToLastReply compute. Change animations are turned off so notifyDataSetChanged
     * refreshes redraw in place without the change animation.
     */
    private void initAdapters() {
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mSwipeTarget.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        layoutManager = new VirtualLayoutManager(this);
        mSwipeTarget.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        mSwipeTarget.setAdapter(delegateAdapter);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();


        // videoUtil is created here with the full-screen container; initVideoPlayer and the video
        // adapter both use this one instance.
        videoUtil = new ListVideoUtil(this);
        videoUtil.setFullViewContainer(videoFullContainer);
        videoUtil.setHideStatusBar(true);
        videoAdapter.setListVideoUtil(videoUtil);

        // Both adapters start with a null result until showArticle supplies the bean.
        videoAdapter.setResult(null);
        adapters.add(videoAdapter);

        contentAdapter.setResult(null);
        adapters.add(contentAdapter);


        adapters.add(hotCommitsAdapter);
        adapters.add(commitsAdapter);

        delegateAdapter.setAdapters(adapters);

    }

    /**
     * videoHeight arrives from the video adapter's callback. The title bar height is read in a
     * post so it is taken after layout; converting with COMPLEX_UNIT_PX returns the measured pixel
     * value unchanged.
     */
    private void initVideoHeight() {
        videoAdapter.setGetHeightListener(new NewsVideoAdapter.getHeightListener() {
            @Override
            public void getHeight(int height) {
                videoHeight = height;
            }
        });
        mTitleBar.post(new Runnable() {
            @Override
            public void run() {
                titleBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                        mTitleBar.getMeasuredHeight(), getResources().getDisplayMetrics());
            }
        });
        initScrollListener();
    }

    /**
     * Keeps playback going while the list scrolls. A video whose item leaves the visible range
     * moves to a 150 dp square floating window, unless it is already small or full screen, and
     * goes back inline when its item returns. Only players tagged NewsVideoList are handled.
     */
    private void initVideoPlayer() {
        videoUtil.setHideActionBar(true);
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                Debuger.printfLog("firstVisibleItem" + firstVisiblePos + " " + "lastVisibleItem" + lastVisiblePos);
                if (videoUtil.getPlayPosition() >= 0) {
                    if (videoUtil.getPlayTAG().equals("NewsVideoList")) {
                        int position = videoUtil.getPlayPosition();
                        if (position < firstVisiblePos || position > lastVisiblePos) {
                            // scrolled out of view: continue in a small window
                            if (!videoUtil.isSmall() && !videoUtil.isFull()) {
                                int size = CommonUtil.dip2px(NewsDetailActivity.this, 150);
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
                Debuger.printfLog("Duration " + videoUtil.getDuration() +
                        " CurrentPosition " + videoUtil.getCurrentPositionWhenPlaying());
            }

            // When the user closes the floating window while the item is still off screen, the
            // player is released and the video adapter rebound so the item shows its idle state.
            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
                super.onQuitSmallWidget(url, objects);
                //大于0说明有播放,//对应的播放列表TAG
                if (videoUtil.getPlayPosition() >= 0) {

                    if (videoUtil.getPlayTAG().equals("NewsVideoList")) {
                        //当前播放的位置
                        int position = videoUtil.getPlayPosition();
                        //不可视的时候将视频关闭时
                        if (position < firstVisiblePos || position > lastVisiblePos) {
                            videoUtil.releaseVideoPlayer();
                            videoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Called from the progress listener; it reveals the page, then applies any pending reply
     * target and the optional jump to the comments.
     */
    private void showContent() {
        mReplyGroup.setVisibility(View.VISIBLE);
        mLoadProgress.setVisibility(View.GONE);
        mRootView.setVisibility(View.VISIBLE);
        replyToSocialMsg();
        scrollToCommits();
    }

    /**
     * Builds a new dialog each time; this activity, as ShareListener, receives the chosen platform
     * through onWxShare and the other share callbacks.
     */
    private void showShareDialog() {
        if (shareFragment != null) shareFragment = null;
        shareFragment = ArtShareFragment.newInstance();
        shareFragment.showDialog(getSupportFragmentManager(), this);
    }

    /**
     * With a video, the fade listener is set up and the blank spacer hidden so the video sits
     * under the title bar. Without one, the spacer pushes the content below the bar and any fade
     * listener is removed. Replies and hot comments are requested only after the article arrives,
     * starting from currentPage.
     */
    @Override
    public void showArticle(ArticleDetailBean bean) {
        hasVideo = bean.isHasVideo();
        if (hasVideo) {
            mBlank.setVisibility(View.GONE);
            initVideoHeight();
        } else {
            mBlank.setVisibility(View.VISIBLE);
            if (scrollListener != null)
                mSwipeTarget.removeOnScrollListener(scrollListener);
        }
        articleDetail = bean;
        contentAdapter.setResult(bean);
        contentAdapter.notifyDataSetChanged();
        videoAdapter.setResult(bean);
        videoAdapter.notifyDataSetChanged();
        mReplyGroup.setMarked(bean.isDoCollect());
        mReplyGroup.setLiked(bean.isDoLike());
        likes = bean.getLikes();
        mReplyGroup.setLikeNum(likes);
        presenter.loadReplies(pageSize, currentPage, productId);
        presenter.loadHotComments(productId);
        // The empty view is left alone when it is in state 3 and hidden in every other state.
        if (mEmptyView.getState() != 3)
            mEmptyView.hide();
    }

    /**
     * On a touch down outside the reply group, while the focused view calls for the keyboard to be
     * hidden, the keyboard is hidden and the reply box shown again; an empty box also drops its
     * reply target. Other actions skip super and go straight to the window, falling back to
     * onTouchEvent when nothing consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, event) &&
                    KeyboardUtils.isTouchOutsideView(event, mReplyGroup)) {
                KeyboardUtils.hideKeyboard(getApplicationContext(), v.getWindowToken());
                if (mEditText.getText().toString().length() < 1) {
                    replyToId = -1;
                    mEditText.setHint(getString(R.string.please_input_reply));
                }
                mReplyGroup.showReplyBox();
                v.clearFocus();
            }
            return super.dispatchTouchEvent(event);
        }
        return !getWindow().superDispatchTouchEvent(event) ? onTouchEvent(event) : true;
    }

    @Override
    public void showError(String msg) {
        dismissProgress();
        PopupHelper.showMessage(this, 2, msg);
    }

    /**
     * Stops the load-more spinner, then takes locally posted replies back out before the page is
     * applied. When the adapter already spans the total page count, only the newest (count +
     * local) % pageSize of them are removed, if that is no more than the local count. With
     * pageSize 25, 24 items, 2 local replies and 1 total page, 26 % 25 = 1, so only index 1 goes.
     * Otherwise every local reply is removed. An empty page skips all this but is still passed to
     * setList.
     */
    @Override
    public void showReplies(PageBean<ReplyBean> page) {
        mSwipeToLoadLayout.setLoadingMore(false);
        if (page.getList().size() > 0) {
            currentPage = page.getCurrentPage() + 1;
            // 如果回复列表不为空
            if (replyList != null) {
                int _base = replyList.size();
                int adpItemCount = commitsAdapter.getItemCount();
                if (Math.ceil(adpItemCount / (double) pageSize) >= page.getTotalPage()) {
                    // 当前已经到这个总页数
                    int _deal = (adpItemCount + _base) % pageSize;
                    if (_deal <= _base) {
                        for (int i = _base - 1; i >= _base - _deal; i--) {
                            commitsAdapter.removeNewExtraReply(replyList.get(i));
                        }
                    }
                } else {
                    for (int i = _base - 1; i >= 0; i--) {
                        commitsAdapter.removeNewExtraReply(replyList.get(i));
                    }
                }
                replyList.clear();
            }
        }
        commitsAdapter.setList(page);
        commitsAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the root view so that the empty view's error state is visible; its click handler can
     * then retry the load.
     */
    @Override
    public void showArticleError(String msg) {
        mLoadProgress.setVisibility(View.GONE);
        mRootView.setVisibility(View.VISIBLE);
        mEmptyView.showError();
        ToastUtils.showToast(msg);
    }

    @Override
    public void isEmpty(boolean isEmpty) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share manager gets every result first, whatever the request code. A 1111 result
        // carrying success=true then reloads custNo so the comment adapter reflects the logged-in
        // user.
        shareManager.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1111 && data != null) {
            boolean success = data.getBooleanExtra("success", false);
            if (success) {
                List<UserBean> users = presenter.getUsers();
                if (users.size() > 0) {
                    custNo = users.get(0).getCustNo();
                    commitsAdapter.setCustNo(custNo);
                    commitsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwarded so the share manager can read share results returned through a new intent.
        shareManager.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video; the activity closes only when no full-screen video
        // was open.
        if (videoUtil.backFromFull()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onMarkClick(View view) {
        // The mark icon is not toggled here; onCollectSuccess toggles it once the presenter
        // reports success.
        presenter.collectArticle(productId);
        LikeAnimator.animate(view, 0.8f, 1.0f, 250, true);
    }

    /**
     * Flips the state relative to the current icon: a liked article with 10 likes becomes unliked
     * with 9. The bean is updated too, so finish returns the new values.
     */
    @Override
    public void onArticleLiked() {
        boolean liked = mReplyGroup.isLiked();
        likes = liked ? (likes - 1) : (likes + 1);
        mReplyGroup.toggleLike();
        mReplyGroup.setLikeNum(likes);
        articleDetail.setLikes(likes);
        articleDetail.setDoLike(mReplyGroup.isLiked());
    }

    @Override
    public void onReplyStart() {
        replySending = true;
    }

    @Override
    public void onSendReplyError() {
        replySending = false;
    }

    /**
     * Clears the send guard, because the pending send will not complete, then opens the login
     * screen.
     */
    @Override
    public void toLogin() {
        if (replySending) {
            replySending = false;
        }
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("request", true);
        startActivity(intent);
    }

    /**
     * The new reply is recorded in replyList so showReplies can take it out again when server
     * pages arrive. It is appended to the comment list and scrolled to, and the target, hint,
     * keyboard and box are reset for the next reply.
     */
    @Override
    public void onReplySuccess(ReplyBean newReply) {
        if (replyList == null) {
            replyList = new ArrayList<>();
        }
        replyList.add(newReply);
        mReplyGroup.clearText();
        replySending = false;
        replyToId = -1;
        mEditText.setHint(getString(R.string.please_input_reply));
        KeyboardUtils.hideKeyboard(getApplicationContext(), mReplyGroup.getWindowToken());
        mReplyGroup.showReplyBox();
        commitsAdapter.addNewReply(newReply);
        commitsAdapter.notifyDataSetChanged();
        scrollToLastReply();
        // 评论数加1
        articleDetail.setCmtNum(articleDetail.getCmtNum() + 1);
    }

    @Override
    public void onLikeClick(View view) {
        presenter.likeArticle(productId);
        LikeAnimator.animate(view, 0.8f, 1.0f, 250, true);
    }

    @Override
    public void onCollectStart() {

    }

    @Override
    public void onCollectSuccess() {
        mReplyGroup.toggleMark();
        dismissProgress();
        showMarkResult(mReplyGroup.isMarked() ? R.string.mark_success : R.string.unmark_success);
        articleDetail.setDoCollect(mReplyGroup.isMarked());
    }

    @Override
    public void onAdmireSuccess() {

    }

    @Override
    public void onLoadMore() {
        // Requests currentPage, which showReplies has already moved past the last loaded page.
        mSwipeToLoadLayout.setLoadingMore(true);
        presenter.loadReplies(pageSize, currentPage, productId);
    }

    @Override
    public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    /**
     * Dismisses only when the dialog fragment is still added, so a second dismiss is never issued.
     */
    @Override
    public void onShareCancel() {
        if (shareFragment != null && shareFragment.isAdded()) shareFragment.dismiss();
    }

    @Override
    public void onShareError() {
        ToastUtils.showToast(R.string.share_fail);
    }

    @Override
    public void onShareSuccess() {
        if (shareFragment != null && shareFragment.isAdded()) shareFragment.dismiss();
    }

    @Override
    public void onWxShare() {
        // Each of the four share buttons maps to one ShareManager.ShareType; all of them go
        // through shareTo.
        shareTo(ShareManager.ShareType.WEIXIN_FRIENDS);
    }

    @Override
    public void onCoShowShare() {
        shareTo(ShareManager.ShareType.WEIXIN_CIRCLE);
    }

    @Override
    public void onQqShare() {
        shareTo(ShareManager.ShareType.QQ);
    }

    @Override
    public void onWbShare() {
        shareTo(ShareManager.ShareType.WEIBO);
    }

    @Override
    public void showHotComments(List<ReplyBean> replies) {
        hotCommitsAdapter.setList(replies);
        hotCommitsAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter hides the articleDetail field. A blank channel number does nothing; otherwise
     * the channel fields are copied into a ChannelVOs extra for ChannelDetailActivity.
     */
    @Override
    public void onChannelClick(ArticleDetailBean articleDetail) {
        final String chanNo = articleDetail.getChanNo();
        if (StringUtils.isEmpty(chanNo)) return;
        Intent intent = new Intent(this, ChannelDetailActivity.class);
        ChannelVOs channelVOs = new ChannelVOs();
        channelVOs.setChanNo(chanNo);
        channelVOs.setSubscibers(articleDetail.getSubscibers());
        channelVOs.setItemNum(articleDetail.getItems());
        channelVOs.setHeadPath(articleDetail.getSourceHead());
        channelVOs.setDescription(articleDetail.getSourceDesc());
        intent.putExtra("channelVOs", channelVOs);
        startActivity(intent);
    }

    /**
     * The web view and the video players are released before super.onDestroy, and the share,
     * EventBus and presenter registrations are undone afterwards.
     */
    @Override
    protected void onDestroy() {
        X5WebView webView = contentAdapter.getWebView();
        if (webView != null) webView.destroy();
        if (videoUtil != null) {
            videoUtil.releaseVideoPlayer();
            GSYVideoView.releaseAllVideos();
        }
        super.onDestroy();
        ShareManager.unRegister(this);
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        videoAdapter = null;
        contentAdapter = null;
        commitsAdapter = null;
        presenter = null;
    }

    /**
     * Every exit returns result code 101 with the current bean, so the caller receives the updated
     * like, mark and comment counts; the bean is null if the article never loaded.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("articleDetailBean", articleDetail);
        setResult(101, intent);
        super.finish();
    }

    /**
     * Delivered on the main thread while the activity is registered, from initData until
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXEvent(WXEvent event) {
        if (event.isSuccess()) {
            ToastUtils.showToast(R.string.share_success);
            if (shareFragment != null && shareFragment.isAdded()) shareFragment.dismiss();
        } else {
            ToastUtils.showToast(R.string.share_fail);
        }
    }
}
