/*
 * Shows a social profile page for either the signed-in user or another user, chosen by the custNo
 * intent extra. initData reads the extras, wires the scroll effects on the app bar, attaches the
 * presenter, sets up the fan-rank, trace and album lists, then asks the presenter to load the
 * page. The presenter answers through showSocialHome, which fills the header, the follow buttons
 * and the three lists. Follow, greeting, like and upload actions go through the presenter, whose
 * callbacks refresh the affected views. The fields status, trace, likePosition and userImages
 * carry state between the click handlers, the presenter callbacks and onActivityResult. Results
 * from child screens trigger a full reload or an in-place edit of the last touched trace, and
 * finish hands the follow status back to the caller.
 */
package com.renrano.gb.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.appbar.AppBarLayout;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.RequestManager;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.callback.LoadCallback;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.global.HttpMediaTypes;
import com.renrano.gb.model.adapter.EventAdapter;
import com.renrano.gb.model.adapter.MySocialHomeAlbumAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.adapter.TracePopularityRankAdapter;
import com.renrano.gb.model.cache.UserCacheManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.FansContributeBean;
import com.renrano.gb.model.domain.member.SocialHomeBean;
import com.renrano.gb.model.domain.member.SocialHomeUserImageBean;
import com.renrano.gb.model.domain.member.StarsBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.product.MediumsBean;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.model.status.SocialStatus;
import com.renrano.gb.presenter.SocialPresenter;
import com.renrano.gb.utils.ColorUtils;
import com.renrano.gb.utils.StatusBarUtils;
import com.renrano.gb.utils.StringIdentity;
import com.renrano.gb.utils.UserHelper;
import com.renrano.gb.view.widget.AppBarStateListener;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.decoration.SpacingDecoration;
import com.renrano.gb.view.widget.popup.LikeAnimator;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 该控制器适合所有社交主页：用户自己的展示页面，他人的展示页面
 * <p>
 * 用于社交主页的展示
 */
public class SocialHomeActivity extends BaseEasyPermitActivity implements SocialPresenter.SocialView,
        TracePopularityRankAdapter.OnItemClickListener,
        EventAdapter.OnItemClickListener, OnDataChangeListener,
        MySocialHomeAlbumAdapter.OnItemClickListener {

    /**
     * Customer number of the profile owner; it becomes an empty string when the extra is missing
     * or empty, and it is passed to every presenter load, follow and greeting call made here.
     */
    private String custNo;
    /**
     * True when custNo is the signed-in user's own number; it selects the edit button or the
     * follow and inbox buttons, the section titles and the album adapter's mode.
     */
    private boolean self;
    /**
     * Follow relation from the latest showSocialHome; null before the first load or for an unknown
     * code, in which case the follow and inbox clicks do nothing and finish adds no socialStatus
     * extra.
     */
    private SocialStatus status;
    /**
     * Profile owner from the latest load; openChat caches its name and avatar only when it is
     * non-null.
     */
    private UserBean user;
    /**
     * Album entries from the latest load, later appended to by uploads; it is handed to
     * MyAlbumActivity and its size limits how many pictures the picker allows.
     */
    private List<SocialHomeUserImageBean> userImages;

    @BindView(R.id.album)
    LinearLayout mAlbum;
    @BindView(R.id.rvAlbum)
    RecyclerView mRvAlbum;
    @BindView(R.id.album_title)
    TextView mAlbumTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.icBack)
    ImageView mIcBack;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    // 顶部个人信息区域
    @BindView(R.id.ivUserIcon)
    ImageView mIvUserIcon;
    @BindView(R.id.tvNickname)
    TextView mTvNickname;
    @BindView(R.id.v)
    ImageView mV;
    @BindView(R.id.genderIcon)
    ImageView mGenderIcon;
    @BindView(R.id.appraiserIcon)
    ImageView mAppraiserIcon;
    @BindView(R.id.fanNum)
    TextView mFanNum;
    @BindView(R.id.fanGroup)
    LinearLayout mFanGroup;
    @BindView(R.id.personalSign)
    TextView mPersonalSign;
    @BindView(R.id.head_background)
    ImageView mHeadBackground;
    @BindView(R.id.followNum)
    TextView mFollowNum;

    @BindView(R.id.rankRV)
    RecyclerView mRankRV;
    @BindView(R.id.picGroup)
    LinearLayout mPicGroup;
    // 操作按钮组-个人信息
    @BindView(R.id.socialInfoEdit)
    ImageView mSocialInfoEdit;
    // 操作按钮组-他人信息
    @BindView(R.id.socialOtherAction)
    LinearLayout mSocialOtherAction;
    @BindView(R.id.socialFocus)
    ImageView mSocialFocus;
    @BindView(R.id.socialFollowed)
    ImageView mSocialFollowed;
    @BindView(R.id.socialEachFollowed)
    ImageView mSocialEachFollowed;
    @BindView(R.id.socialInbox)
    ImageView mSocialInbox;
    @BindView(R.id.user_info)
    ConstraintLayout mUserInfo;

    /**
     * The adapters and the presenter are not created in this class; initData uses them as already
     * assigned, so they must be set before it runs.
     */
    MySocialHomeAlbumAdapter albumAdapter;
    /**
     * Trace the user last opened, commented on or liked; showAdmireSuccess and the 112312 result
     * branch change or remove this same object in the adapter.
     */
    private TraceBean trace;
    TracePopularityRankAdapter rankAdapter;

    @BindView(R.id.rankTitle)
    TextView mRankTitle;
    @BindView(R.id.trace_title)
    TextView mTraceTitle;
    @BindView(R.id.rankEmptyView)
    EmptyView mRankEmptyView;
    @BindView(R.id.traceRV)
    RecyclerView mTraceRV;
    @BindView(R.id.traceEmptyView)
    EmptyView mTraceEmptyView;
    EventAdapter traceAdapter;
    /**
     * Pixel height of the header image, read after layout; it stays 0 until the posted measurement
     * in setupAppBar has run.
     */
    private int headBackgroundHeight;
    SocialPresenter presenter;
    /**
     * Adapter position of the last liked trace, used to redraw only that row after the like
     * succeeds.
     */
    private int likePosition;

    /**
     * Fades the toolbar background, title, divider and back icon together: alpha 0 makes the first
     * three transparent over the header image, alpha 1 makes them fully opaque, and the back icon
     * tint is blended between its two colors by the same fraction.
     */
    private void updateHeaderAlpha(float alpha) {
        mToolbar.setBackgroundColor(ColorUtils.withAlpha(alpha,
                ContextCompat.getColor(this, R.color.wrapperColorBackground)));
        mTitle.setTextColor(ColorStateList.valueOf(ColorUtils.withAlpha(alpha,
                ContextCompat.getColor(this, R.color.wrapperTextColorPrimary))));
        mDivider.setBackgroundColor(ColorUtils.withAlpha(alpha,
                ContextCompat.getColor(this, R.color.wrapperDividerColor)));
        mIcBack.setImageDrawable(ColorUtils.tintDrawableBlended(R.drawable.ic_tb_back, alpha, R.color.wrapperColorBackground, R.color.colorPrimaryBlack));
    }

    /**
     * Fills the header image with the owner's background picture, cropped to the view's bounds.
     */
    private void loadBackground(SocialHomeBean data) {
        String path = data.getUser().getBackground();
        ImageRequest<Drawable> builder = ImageLoader.with(this).load(path);
        builder.centerCrop();
        builder.into(mHeadBackground);
    }

    /**
     * The self check only decides which button group is visible; the follow buttons inside the
     * other-user group are still updated from the status below.
     */
    private void updateSocialButtons(SocialHomeBean data) {
        if (self) {
            mSocialInfoEdit.setVisibility(View.VISIBLE);
            mSocialOtherAction.setVisibility(View.GONE);
            mSocialInbox.setVisibility(View.GONE);
        } else {
            mSocialInfoEdit.setVisibility(View.GONE);
            mSocialOtherAction.setVisibility(View.VISIBLE);
            mSocialInbox.setVisibility(View.VISIBLE);
        }

        // EACH_FOLLOWED hides both one-way buttons and shows the mutual one; for NOT_FOLLOWED and
        // FOLLOWED the check after the switch hides the mutual button again, because a reload
        // after an unfollow can leave it visible. A null or unmatched status leaves all three
        // buttons as they were.
        status = SocialStatus.getByCode(data.getSocialStatus());
        if (status != null) {
            switch (status) {
                case NOT_FOLLOWED:
                    mSocialFocus.setVisibility(View.VISIBLE);
                    mSocialFollowed.setVisibility(View.GONE);
                    break;
                case FOLLOWED:
                    mSocialFocus.setVisibility(View.GONE);
                    mSocialFollowed.setVisibility(View.VISIBLE);
                    break;
                case EACH_FOLLOWED:
                    mSocialFocus.setVisibility(View.GONE);
                    mSocialFollowed.setVisibility(View.GONE);
                    mSocialEachFollowed.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        if (status == SocialStatus.NOT_FOLLOWED || status == SocialStatus.FOLLOWED) {
            mSocialEachFollowed.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the avatar as a circle with a placeholder while loading, plus the name, counts, badges
     * and signature of the given user.
     */
    private void showUserInfo(UserBean user) {
        String headPath = user.getHeadPath();
        RequestManager load = ImageLoader.with(this);
        StringIdentity.identity(getApplicationContext(), headPath, 58, 58);
        ImageRequest<Drawable> builder = load.load(headPath);
        builder.dontAnimate();
        builder.placeholder(R.drawable.image_place_holder_circle);
        builder.centerCrop();
        builder.transform(new CircleCrop());
        builder.into(mIvUserIcon);
        // The verified mark appears only when verified equals 1; any other value hides it.
        mV.setVisibility(user.getVerified() == 1 ? View.VISIBLE : View.GONE);
        mTvNickname.setVisibility(View.VISIBLE);
        mIvUserIcon.setEnabled(true);
        mTvNickname.setText(user.getNickname()); //名字
        mFanNum.setText(getString(R.string.fan_num, user.getFans()));
        mFollowNum.setText(getString(R.string.follow_num, user.getFollows()));
        String gender = user.getGender();
        // An empty gender hides the icon; "0" selects the female icon and any other non-empty
        // value the male icon.
        if (StringUtils.isEmpty(gender)) {
            mGenderIcon.setVisibility(View.GONE);
        } else {
            mGenderIcon.setVisibility(View.VISIBLE);
            mGenderIcon.setImageResource("0".equals(gender) ? R.drawable.ic_female : R.drawable.ic_male);
        }
        // The appraiser icon appears only for the type "appraiser" in any letter case; a null type
        // compares false and hides it.
        mAppraiserIcon.setVisibility("appraiser".equalsIgnoreCase(user.getType()) ? View.VISIBLE : View.GONE);
        mPersonalSign.setText(user.getSigns());
    }

    /**
     * Keeps the given list as the shared userImages and gives the adapter just the image paths in
     * the same order.
     */
    private void showUserImages2(List<SocialHomeUserImageBean> userImages) {
        this.userImages = userImages;
        ArrayList<String> paths = new ArrayList<>();
        for (SocialHomeUserImageBean ui : userImages) {
            paths.add(ui.getPath());
        }
        albumAdapter.setImages(paths);
        albumAdapter.notifyDataSetChanged();
        // The owner always sees the album group, even when it is empty, while another user's empty
        // album is hidden; for example 0 images with self false gives GONE, and 0 images with self
        // true gives VISIBLE.
        mPicGroup.setVisibility(userImages.size() > 0 || self ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for confirmation before unfollowing; confirming sends presenter.follow from a followed
     * state, and cancelling just closes the dialog.
     */
    private void showUnfollowDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setContentText(getString(R.string.un_follow_hint));
        sweetAlertDialog.setCancelText(getString(R.string.cancel));
        sweetAlertDialog.setConfirmText(getString(R.string.confirm));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                presenter.follow(custNo);   //取消关注
                sweetAlertDialog.cancel();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Login comes first; NOT_FOLLOWED follows at once, while both followed states go through the
     * confirmation dialog. No button changes here, because showFollowSuccess reloads the page and
     * the buttons are redrawn from the new status.
     */
    private void onFocusClick() {
        if (presenter.isUserEmpty()) {
            openLogin();
            return;
        }

        if (status != null) {
            switch (status) {
                case NOT_FOLLOWED:
                    presenter.follow(custNo); //跟他关注
                    break;
                case FOLLOWED:
                case EACH_FOLLOWED:
                    if (presenter.isUserEmpty()) {
                        openLogin();
                        return;
                    }
                    showUnfollowDialog();
                    break;
                default:
                    return;
            }

        }
    }

    /**
     * Mutual followers go straight to chat; NOT_FOLLOWED and FOLLOWED send a greeting, confirmed
     * later by showHelloSent; a null status does nothing.
     */
    private void onInboxClick() {
        if (presenter.isUserEmpty()) {
            openLogin();
            return;
        }
        if (status != null) {
            switch (status) {
                case NOT_FOLLOWED:
                case FOLLOWED:
                    presenter.sendHello2(custNo);
                    break;
                case EACH_FOLLOWED:
                    openChat();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void showHelloSent() {
        ToastUtils.show("打招呼成功啦");
    }


    /**
     * Must run before anything reads custNo or self, which is why initData calls it first.
     */
    private void readIntentExtras() {
        custNo = getIntent().getStringExtra("custNo");
        if (StringUtils.isEmpty(custNo)) {
            custNo = "";
        }
        self = UserHelper.isCustNo(custNo);
    }

    /**
     * Starts fully transparent, so the header image shows through until the user scrolls.
     */
    private void setupAppBar() {
        // change toolbar background according to the scroll state
        updateHeaderAlpha(0.0F);
        // The height is only known after layout, so it is read in a posted runnable rather than at
        // setup time.
        mHeadBackground.post(new Runnable() {
            @Override
            public void run() {
                headBackgroundHeight = mHeadBackground.getMeasuredHeight();
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is clamped to the header height and then divided by it: with a 600 px
                // header, an offset of -300 gives 0.5, and -900 is clamped to 600 and gives 1.0,
                // so the toolbar stays opaque once the header has scrolled away.
                int absVerticalOffset = Math.abs(verticalOffset);
                absVerticalOffset = absVerticalOffset > headBackgroundHeight
                        ? headBackgroundHeight : absVerticalOffset;
                float fraction = Math.abs(absVerticalOffset * 1.0f) / headBackgroundHeight;
                updateHeaderAlpha(fraction);
            }
        });
        // Collapsed hides the user info and shows the divider; expanded and every in-between state
        // keep the user info visible and the divider invisible.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state, int verticalOffset) {
                if (state == AppBarState.EXPANDED) {
                    mUserInfo.setVisibility(View.VISIBLE);
                    mDivider.setVisibility(View.INVISIBLE);
                } else if (state == AppBarState.COLLAPSED) {
                    mUserInfo.setVisibility(View.INVISIBLE);
                    mDivider.setVisibility(View.VISIBLE);
                } else {
                    mUserInfo.setVisibility(View.VISIBLE);
                    mDivider.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Caches the owner's id, nickname and avatar before opening the chat, which receives custNo as
     * userId.
     */
    private void openChat() {
        if (user != null) {
            //保存至缓存
            UserCacheManager.save(user.getCustNo(), user.getNickname(), user.getHeadPath());
        }
        Intent intent = new Intent(this, ImChatActivity.class);
        intent.putExtra("userId", custNo);
        startActivity(intent);
    }

    //for track popularity rank
    @Override
    public void onPersonItemClick(String id) {
        // Opens another instance of this profile screen for the tapped fan, with request code 1;
        // that child's finish returns result code 114.
        Intent it = new Intent(this, SocialHomeActivity.class);
        it.putExtra("custNo", id);
        startActivityForResult(it, 1);
    }

    //for track popularity rank
    @Override
    public void onMorePersonItemClick() {
        // Opens the full fan contribution list for this profile's owner.
        Intent intent = new Intent(this, FansContributeActivity.class);
        intent.putExtra("custNo", custNo);
        startActivity(intent);
    }

    /**
     * @param isEmpty 是否为空
     */
    @Override
    public void isEmpty(boolean isEmpty) {
        // True shows the empty view for traces; false hides it unless its state is 3, in which
        // case it is left as it is.
        if (isEmpty) {
            mTraceEmptyView.showEmpty();
        } else if (mTraceEmptyView.getState() != 3) {
            mTraceEmptyView.hide();
        }
    }

    @Override
    public void finish() {
        // Every exit, including the back icon, returns result code 114, and adds the status code
        // under socialStatus only when a status is known.
        Intent intent = new Intent(); //回传的数据
        if (status != null) {
            intent.putExtra("socialStatus", status.getCode());
        }
        setResult(114, intent);
        super.finish();
    }

    @Override
    public void onMoreImageClick() {
        // Same destination as tapping the album header: the album screen for this owner with the
        // current image list.
        Intent intent = new Intent(this, MyAlbumActivity.class);
        intent.putExtra("isSelf", self);
        // The cast requires userImages to be an ArrayList whose elements are Parcelable at
        // runtime.
        intent.putParcelableArrayListExtra("userImages", (ArrayList<? extends Parcelable>) userImages);
        startActivityForResult(intent, 1);
    }

    /**
     * The result string is ignored; the whole page is reloaded so the status, the buttons and the
     * counts come from the server.
     */
    @Override
    public void showFollowSuccess(String result) {
        //关注成功,更改关注按钮
        presenter.loadSocialHome(custNo);
    }

    @Override
    protected View createContentView() {
        // Inflated without a parent, so the base activity decides where the view is attached.
        return View.inflate(this, R.layout.warpper_activity_social_home, null);
    }


    //itemCLick
    @Override
    public void onCloverImageClick(int position, List<MediumsBean> imageUrls) {
        // Turns each medium into its path in the same order, so the tapped position points to the
        // same image in the array.
        Intent intent = new Intent(this, PhotoBrowserActivity.class);
        String[] mediaUrls = new String[imageUrls.size()];
        for (int i = 0; i < imageUrls.size(); i++) {
            mediaUrls[i] = imageUrls.get(i).getPath();
        }
        // An empty list opens nothing. The browser starts at the image at the tapped position.
        if (mediaUrls.length < 1) return;
        intent.putExtra("imageUrls", mediaUrls);
        intent.putExtra("curImageUrl", mediaUrls[position]);
        startActivity(intent);
    }

    @Override
    public void onEventTagClick(TagsBean tagsBean) {
        // Opens the event screen for the tapped tag, passing the tag object itself.
        Intent intent = new Intent(this, EventActivity.class);
        intent.putExtra("tagsBean", tagsBean);
        startActivity(intent);
    }

    @Override
    public void onAvatarClick(String productId) {
    }

    @Override
    public void onGiftClick(TraceBean trace) {

    }

    //itemClick:productId评论
    @Override
    public void onCommentClick(TraceBean trace) {
        // Remembers the trace so the 112312 result can update its comment count or remove it, and
        // opens the detail screen straight at the comments.
        this.trace = trace;
        Intent intent = new Intent(this, TraceDetailActivity.class);
        intent.putExtra("productId", trace.getProductId());
        intent.putExtra("traceBean", trace);
        intent.putExtra("toComment", true);//评论
        startActivityForResult(intent, 1); //进入评论区
    }

    //点赞：productId
    @Override
    public void onLikeClick(int position, View v, TraceBean trace) {
        // The heart toggles and animates at once, while the like count and flag on the trace
        // change only when showAdmireSuccess confirms the request.
        if (presenter.isUserEmpty()) {
            openLogin();
            return;
        }
        this.trace = trace;
        likePosition = position;
        //点赞
        presenter.admire(trace.getProductId());
        LikeAnimator.scale(v, 0.8F, 1f, 250, true);
        v.setSelected(!v.isSelected());
    }

    @Override
    public void onTraceItemClick(TraceBean trace) {
        // Opens the detail screen without the comment flag, again remembering the trace for the
        // result handling.
        this.trace = trace;
        Intent intent = new Intent(this, TraceDetailActivity.class);
        intent.putExtra("productId", String.valueOf(trace.getProductId()));
        intent.putExtra("traceBean", trace);
        startActivityForResult(intent, 1); //不评论
    }

    /**
     * Request code 12 with the request extra set; the result is handled only through the
     * result-code branches of onActivityResult.
     */
    public void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("request", true);
        startActivityForResult(intent, 12);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter that initData attached.
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    /**
     * 设置页面顶部背景色状态
     */
    @Override
    public void setupStatusBar() {
        // Makes the status bar transparent with dark icons and pads the toolbar so it starts below
        // the status bar.
        StatusBarUtils.setStatusBarAlpha(this, 0.0F);
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setPaddingTop(this, mToolbar);
    }

    @OnClick({R.id.icBack, R.id.followNum, R.id.fanNum, R.id.album,
            R.id.socialInfoEdit, R.id.socialFocus,
            R.id.socialFollowed, R.id.socialEachFollowed,
            R.id.socialInbox})
    public void onViewClicked(View view) {
        // Routes all bound clicks by view id; the three follow buttons share one handler, because
        // which one is visible already reflects the status.
        int vId = view.getId();
        if (vId == R.id.icBack) {
            finish();
        } else if (vId == R.id.socialInfoEdit) { //个人信息
            Intent intent = new Intent(this, UserInfoActivity.class);
            intent.putExtra("isSelf", self);
            // Request code 13; a reload follows only if the editor returns
            // UserInfoActivity.resultCode with changed set.
            startActivityForResult(intent, 13);
        } else if (vId == R.id.socialFocus || vId == R.id.socialFollowed || vId == R.id.socialEachFollowed) { //关注 取消关注
            onFocusClick();
        } else if (vId == R.id.socialInbox) { //私信
            onInboxClick();
        } else if (vId == R.id.followNum) { //关注
            // The same list screen serves both directions: isFollowList true lists who this owner
            // follows, false lists the owner's fans.
            Intent intent = new Intent(this, FocusListActivity.class);
            intent.putExtra("isFollowList", true);
            intent.putExtra("custNo", custNo);
            startActivity(intent);
        } else if (vId == R.id.fanNum) { //粉丝
            Intent intent = new Intent(this, FocusListActivity.class);
            intent.putExtra("isFollowList", false);
            intent.putExtra("custNo", custNo);
            startActivity(intent);
        } else if (vId == R.id.album) {
            Intent intent = new Intent(this, MyAlbumActivity.class);
            intent.putExtra("isSelf", self);
            intent.putParcelableArrayListExtra("userImages", (ArrayList<? extends Parcelable>) userImages);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void initData() {
        // Order matters: the extras set custNo and self, which the titles and the album adapter
        // read below, and the presenter is attached before loadData asks it for the page.
        readIntentExtras();
        setupAppBar();
        presenter.attachView(this);

        mRankTitle.setText(getString(self ? R.string.my_fans_rank : R.string.others_fans_rank));
        mAlbumTitle.setText(self ? "我的相册" : "TA的相册");
        mTraceTitle.setText(getString(self ? R.string.my_trace : R.string.others_trace));
        //轨迹排名
        mRankRV.setNestedScrollingEnabled(false);
        // Horizontal strip of the top fans, with nested scrolling off so the outer page does the
        // scrolling.
        mRankRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRankRV.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(this);

        //宝贝
        mTraceRV.setNestedScrollingEnabled(false);
        // 禁用动画 防止闪烁
        DefaultItemAnimator animator = (DefaultItemAnimator) mTraceRV.getItemAnimator();
        // The cast expects the list's default item animator.
        animator.setSupportsChangeAnimations(false);
        mTraceRV.setLayoutManager(new LinearLayoutManager(this));
        traceAdapter.setOnItemClickListener(this);
        traceAdapter.setOnDataChangeListener(this);
        mTraceRV.setAdapter(traceAdapter);

        // As many 66 dp cells as fit into the screen width minus 48 dp, rounded down; for example
        // 1080 px at density 3 gives (1080 - 144) / 198 = 4 columns.
        int spanCount = (DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(48f, this)) / DensityUtils.dp2px(66f, this);
        albumAdapter.setSelf(self);
        albumAdapter.setLimit(true, spanCount);
        mRvAlbum.setNestedScrollingEnabled(false);
        mRvAlbum.setLayoutManager(new GridLayoutManager(this, spanCount));
        mRvAlbum.addItemDecoration(new SpacingDecoration(this, 2f, 4f, true));
        albumAdapter.setOnItemClickListener(this);
        mRvAlbum.setAdapter(albumAdapter);
        loadData();
    }

    @Override
    public void showUserImages(List<SocialHomeUserImageBean> userImageVOs) {
        ToastUtils.show("上传成功");
        userImages.addAll(userImageVOs);
        showUserImages2(userImages);
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the custNo, avatar, nickname and verified flag of each contributor into the rank
     * adapter's item type, in the same order.
     */
    public void showFansRank(List<FansContributeBean> starsBeen) {
        ArrayList<StarsBean> rankItems = new ArrayList<>();
        for (FansContributeBean stars : starsBeen) {
            StarsBean item = new StarsBean();
            item.setCustNo(stars.getCustNo());
            item.setHeadPath(stars.getHeadPath());
            item.setNickname(stars.getNickname());
            item.setVerified(stars.getVerified());
            rankItems.add(item);
        }
        rankAdapter.setList(rankItems);
        rankAdapter.notifyDataSetChanged();
        // An empty rank shows text that differs for the owner and for others; a non-empty rank
        // hides the empty view unless its state is 3.
        if (rankItems.size() < 1) {
            mRankEmptyView.showEmpty();
            mRankEmptyView.setEmptyText(getString(self ? R.string.my_fans_rank_empty : R.string.others_fans_rank_empty));
        } else if (mRankEmptyView.getState() != 3) {
            mRankEmptyView.hide();
        }
    }

    /**
     * Wraps the whole list as a single page whose size and total both equal the list length, so
     * the adapter receives all traces at once; for example 7 traces give a total of 7 and a page
     * size of 7.
     */
    public void showTraces(List<TraceBean> traceBeen) {
        PageBean<TraceBean> page = new PageBean<>();
        page.setPageSize(1);
        page.setTotalCount(traceBeen.size());
        page.setPageSize(traceBeen.size());
        page.setList(traceBeen);
        traceAdapter.setList(page);
        traceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSocialHome(SocialHomeBean data) {
        // user and status are refreshed here before the lists, so later clicks and openChat read
        // the current owner and follow state.
        loadBackground(data);
        user = data.getUser();
        showUserInfo(user);
        updateSocialButtons(data);
        //排名
        showFansRank(data.getFansRichVOs());
        //轨迹
        showTraces(data.getMomentVOs());
        //相册
        showUserImages2(data.getUserImgs());
    }

    @Override
    public void showAdmireSuccess() {
        // Flips the like of the remembered trace: 5 likes while not liked becomes 6 and liked, and
        // 6 while liked becomes 5 and not liked; only the row at likePosition is redrawn.
        boolean like = trace.isDoLike();
        int likes = trace.getLikes();
        likes = like ? likes - 1 : likes + 1;
        trace.setLikes(likes);
        trace.setDoLike(!like);
        traceAdapter.notifyItemChanged(likePosition);
    }



    @Override
    public void onLoadMoreEnable(boolean enable) {

    }

    /**
     * Single entry point for a full refresh of the page, used by initData and by the result
     * branches.
     */
    public void loadData() {
        presenter.loadSocialHome(custNo);
    }

    @Override
    public void onAlbumItemClick(int position, List<String> media) {
        // position must be a valid index into media, because that entry becomes the image the
        // browser opens first.
        Intent intent = new Intent(this, PhotoBrowserActivity.class);
        String[] mediaUrls = new String[media.size()];
        for (int i = 0; i < media.size(); i++) {
            mediaUrls[i] = media.get(i);
        }
        intent.putExtra("imageUrls", mediaUrls);
        intent.putExtra("curImageUrl", media.get(position));
        startActivity(intent);
    }

    @Override
    public void onAddImageClick() {
        // Camera and storage permission are requested together; if they are refused, nothing
        // happens.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(new LoadCallback() {

            @Override
            public void onSuccess() {
                // No more than 30 images per album and no more than 6 per pick: 27 stored images
                // allow 3, while 10 stored images allow 24, which is cut to 6.
                int maxSelectNum = 30 - userImages.size();
                maxSelectNum = maxSelectNum > 6 ? 6 : maxSelectNum;
                PictureSelector.create(SocialHomeActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(REQ_CODE_UP_IMAGES);
            }

            @Override
            public void onFailure() {

            }
        }, getString(R.string.get_photo_per), permissions);

    }

    /**
     * Request code of the picture picker; it is only checked when the result is RESULT_OK.
     */
    private static final int REQ_CODE_UP_IMAGES = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK handles only the picker. Every other branch matches on the result code alone,
        // whatever request started the child screen, and acts only when the returned data carries
        // the expected flag.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_UP_IMAGES:
                    List<LocalMedia> localMedia = PictureSelector
                            .obtainMultipleResult(data);
                    ArrayList<String> tempPath = new ArrayList<>();
                    ArrayList<String> xPaths = new ArrayList<>();
                    // Skips repeated original paths and then repeated upload paths; two picks of
                    // the same file become one upload, and the compressed file is used when one
                    // exists.
                    for (LocalMedia media : localMedia) {
                        String path0 = media.getPath();
                        if (!tempPath.contains(path0)) {
                            tempPath.add(path0);
                            String compressPath = media.isCompressed() ? media.getCompressPath() : path0;
                            if (!xPaths.contains(compressPath)) {
                                xPaths.add(compressPath);
                            }
                        }
                    }
                    // One multipart body per file; the key embeds quotes so that, written inside a
                    // quoted form-data name, it gives the field "files" with the file's own
                    // filename. Two paths with the same file name produce the same key, so only
                    // the last one stays in the map.
                    Map<String, RequestBody> imagePaths = new HashMap<>(xPaths.size());
                    for (String xPath : xPaths) {
                        File file = new File(xPath);
                        String name = "files\"; filename=\"" + file.getName();
                        RequestBody image = RequestBody.create(HttpMediaTypes.multipartMediaType, file);
                        imagePaths.put(name, image);
                    }
                    // The presenter reports success through showUserImages, which appends the new
                    // entries to the album.
                    presenter.uploadImages(imagePaths);
                    break;
            }
        } else if (resultCode == 1111) {
            if (data != null) {
                boolean success = data.getBooleanExtra("success", false);
                if (success) loadData();
            }
        } else if (resultCode == 1211) {
            // 1211 with changed set reloads the page.
            if (data != null) {
                boolean changed = data.getBooleanExtra("changed", false);
                if (changed) loadData();
            }
        } else if (resultCode == UserInfoActivity.resultCode) {
            if (data != null) {
                boolean changed = data.getBooleanExtra("changed", false);
                if (changed) {
                    loadData();
                }
            }
        } else if (resultCode == 112312) {
            // 112312: deleted removes the remembered trace from the list; otherwise its comment
            // count, likes and like flag are copied from the returned bean, which needs both the
            // remembered trace and the bean to be present.
            if (data != null) {
                boolean deleted = data.getBooleanExtra("deleted", false);
                if (deleted) {
                    traceAdapter.removeItem(trace);
                    return;
                }
                TraceBean bean = data.getParcelableExtra("traceBean");
                if (trace != null && bean != null) {
                    trace.setCmtNum(bean.getCmtNum());
                    trace.setLikes(bean.getLikes());
                    trace.setDoLike(bean.isDoLike());
                    traceAdapter.notifyDataSetChanged();
                }
            }
        }

    }
}
