/*
 * Shows the signed-in user's profile header and a grid of entry points, and opens the matching
 * screen when one is tapped. The header is filled from the first UserBean that the presenter
 * holds. lazyLoad attaches the fragment to the presenter and paints the header. onResume and
 * onPageShown ask the presenter to sync the user, and onUserSynced repaints when that sync reports
 * back. onResume also sets the customer-service unread badge from the chat client. onDestroy
 * detaches from the presenter, so callbacks stop after the fragment is gone.
 */
package com.renrano.gb.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hyphenate.chat.ChatClient;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.RequestManager;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.presenter.UserPresenter;
import com.renrano.gb.utils.ImageUrlUtils;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.view.activity.AddressActivity;
import com.renrano.gb.view.activity.AppraiserStatisticsActivity;
import com.renrano.gb.view.activity.FocusListActivity;
import com.renrano.gb.view.activity.GoldenShopActivity;
import com.renrano.gb.view.activity.HyphenateLoginActivity;
import com.renrano.gb.view.activity.InviteFriendsActivity;
import com.renrano.gb.view.activity.MyCollectionActivity;
import com.renrano.gb.view.activity.MyCouponActivity;
import com.renrano.gb.view.activity.MyIdentifyActivity;
import com.renrano.gb.view.activity.MyOrderActivity;
import com.renrano.gb.view.activity.MyPurseActivity;
import com.renrano.gb.view.activity.ReceivedGiftActivity;
import com.renrano.gb.view.activity.SettingsActivity;
import com.renrano.gb.view.activity.SocialHomeActivity;
import com.renrano.gb.view.activity.UserInfoActivity;

import java.util.List;

/**
 * Implements UserPresenter.UserView so that the presenter can call onUserSynced after syncUser
 * finishes.
 */
public class MineFragment extends BaseFragment implements UserPresenter.UserView {
    @BindView(R.id.ivUserIcon)
    ImageView mIvUserIcon;
    @BindView(R.id.v)
    ImageView mV;
    @BindView(R.id.tvNickname)
    TextView mTvNickname;
    @BindView(R.id.userInfo)
    ConstraintLayout mUserInfo;
    @BindView(R.id.myStatistics)
    TextView mMyStatistics;
    @BindView(R.id.blank)
    View mBlank;
    @BindView(R.id.newServiceMessage)
    ImageView mNewServiceMessage;
    @BindView(R.id.personalSign)
    TextView mPersonalSign;
    @BindView(R.id.genderIcon)
    ImageView mGenderIcon;
    @BindView(R.id.appraiserIcon)
    ImageView mAppraiserIcon;
    @BindView(R.id.followNum)
    TextView mFollowNum;
    @BindView(R.id.fanNum)
    TextView mFanNum;

    /**
     * The arguments Bundle is empty; it is set only so that getArguments() on a new instance is
     * not null.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_mine, container, false);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);
    }

    @Override
    protected void lazyLoad() {
        // Attaching must come before any sync, or the presenter has no view to send onUserSynced
        // to. refreshUserInfo then paints data the presenter already holds.
        presenter.attachView(this);
        refreshUserInfo();
    }

    @Override
    protected void initTitle(String toolbarTitle) {
        this.title = ResourceUtils.getString2(R.string.bottom_mine);
    }

    @Override
    public void onUserSynced() {
        refreshUserInfo();
    }

    /**
     * Each listed id is wired to this method through the ButterKnife binding.
     */
    @OnClick({
            R.id.settings, R.id.userInfo, R.id.followNum, R.id.fanNum, R.id.myOrder, R.id.mineIdentify,
            R.id.myPurse, R.id.mineCoupon, R.id.btnCollection, R.id.myStatistics, R.id.btnGifts, R.id.gShop,
            R.id.inviteFriends, R.id.customerService, R.id.manageAddress})
    public void onClick(View view) {
        Intent intent;
        // The user list is read once, before the switch, and every case that needs the current
        // user uses its first entry.
        List<UserBean> beans = presenter.getUsers();
        switch (view.getId()) {
            case R.id.settings:
                intent = new Intent(activity, SettingsActivity.class);
                break;
            // Opens the profile screen for the current user with request code 13. It returns early
            // so that the plain startActivity at the end is skipped.
            case R.id.userInfo:
                intent = new Intent(activity, SocialHomeActivity.class);
                intent = new Intent(activity, UserInfoActivity.class);
                intent.putExtra("isSelf", true);
                startActivityForResult(intent, 13);
                return;
            case R.id.followNum:
                intent = new Intent(activity, FocusListActivity.class);
                intent.putExtra("isFollowList", true);
                // The follow and fan lists need a customer number, so with no cached user the tap
                // does nothing.
                if (beans.isEmpty()) {
                    return;
                }
                intent.putExtra("custNo", beans.get(0).getCustNo());
                break;
            case R.id.fanNum:
                intent = new Intent(activity, FocusListActivity.class);
                intent.putExtra("isFollowList", false);
                if (beans.isEmpty()) {
                    return;
                }
                intent.putExtra("custNo", beans.get(0).getCustNo());
                break;
            case R.id.myOrder:
                intent = new Intent(activity, MyOrderActivity.class);
                // Index 0 is passed as the tab to open in the order screen.
                intent.putExtra("index", 0);
                break;
            // Sends message_to 2 to the chat login screen. The userBean extra is added only when a
            // user is cached.
            case R.id.afterSale:
                intent = new Intent();
                intent.putExtra("message_to", 2);
                if (beans.size() > 0) {
                    intent.putExtra("userBean", beans.get(0));
                }
                intent.setClass(activity, HyphenateLoginActivity.class);
                break;
            case R.id.mineCoupon:
                intent = new Intent(activity, MyCouponActivity.class);
                break;
            // Unlike the follow and fan lists, the gifts screen still opens without a user; it
            // just gets no custNo extra.
            case R.id.btnGifts:
                intent = new Intent(activity, ReceivedGiftActivity.class);
                if (beans.size() > 0) {
                    intent.putExtra("custNo", beans.get(0).getCustNo());
                }
                break;
            case R.id.myPurse:
                intent = new Intent(activity, MyPurseActivity.class);
                break;
            case R.id.mineIdentify:
                intent = new Intent(activity, MyIdentifyActivity.class);
                break;
            case R.id.btnCollection:
                intent = new Intent(activity, MyCollectionActivity.class);
                break;
            case R.id.myStatistics:
                intent = new Intent(activity, AppraiserStatisticsActivity.class);
                break;
            case R.id.gShop:
                intent = new Intent(activity, GoldenShopActivity.class);
                break;
            case R.id.inviteFriends:
                intent = new Intent(activity, InviteFriendsActivity.class);
                break;
            case R.id.manageAddress:
                intent = new Intent(activity, AddressActivity.class);
                break;
            // Same route as the branch above but with message_to 1. The list is read again here,
            // and the user is attached when one is present.
            case R.id.customerService:
                intent = new Intent();
                intent.putExtra("message_to", 1);
                beans = presenter.getUsers();
                if (beans.size() > 0) {
                    intent.putExtra("userBean", beans.get(0));
                }
                intent.setClass(activity, HyphenateLoginActivity.class);
                break;
            // Ids with no case fall through to here and start nothing.
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter stop calling back into views that are being destroyed.
        presenter.detachView();
    }

    /**
     * Package-private and never assigned in this class; it must be set before lazyLoad, onResume
     * or onClick run.
     */
    UserPresenter presenter;

    @Override
    public void onResume() {
        super.onResume();
        // Starts a sync, then paints the header from the data already held. onUserSynced paints
        // again once the sync reports back.
        loadUserInfo();
        updateServiceMessageBadge();
        refreshUserInfo();
    }

    private void updateServiceMessageBadge() {
        // Runs only when the chat client has a previous login; otherwise the badge keeps its
        // current visibility.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            int unread = ChatClient.getInstance().chatManager().getConversation("YOUR_IM_SERVICE_NUMBER")
                    .unreadMessagesCount();
            // For example, 3 unread messages show the badge and 0 hides it.
            mNewServiceMessage.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fills the header from the first cached user. With an empty list, every view keeps what it
     * showed before.
     */
    private void refreshUserInfo() {
        List<UserBean> users = presenter.getUsers();
        if (users.size() > 0) {
            UserBean userBean = users.get(0);
            String icon = userBean.getHeadPath();
            // Loads the avatar with a center crop and then a circle crop. A circular placeholder
            // shows while it loads, and animation is turned off so that repeated repaints do not
            // flash.
            RequestManager requestManager = ImageLoader.with(activity);
            ImageUrlUtils.getThumbnailUrl(getContext(), icon, 90, 90);
            ImageRequest<Drawable> imageRequest = requestManager.load(icon);
            imageRequest.centerCrop();
            imageRequest.placeholder(R.drawable.image_place_holder_circle);
            imageRequest.dontAnimate();
            imageRequest.transform(new CircleCrop());
            imageRequest.into(mIvUserIcon);
            // The verified mark is shown only for the value 1; any other value hides it.
            mV.setVisibility(userBean.getVerified() == 1 ? View.VISIBLE : View.GONE);
            mTvNickname.setVisibility(View.VISIBLE);
            mIvUserIcon.setEnabled(true);
            mTvNickname.setText(userBean.getNickname());
            //性别 0.女 1.男
            String gender = userBean.getGender();
            // An empty or missing gender hides the icon. Otherwise "0" picks the female icon and
            // any other value picks the male icon.
            if (StringUtils.isEmpty(gender)) {
                mGenderIcon.setVisibility(View.GONE);
            } else {
                mGenderIcon.setVisibility(View.VISIBLE);
                mGenderIcon.setImageResource("0".equals(gender) ? R.drawable.ic_female : R.drawable.ic_male);
            }

            // The appraiser icon matches the type in any letter case, but the statistics entry is
            // shown only for the exact upper-case "APPRAISER".
            mAppraiserIcon.setVisibility("appraiser".equalsIgnoreCase(userBean.getType()) ? View.VISIBLE : View.GONE);
            mPersonalSign.setText(userBean.getSigns());
            mMyStatistics.setVisibility("APPRAISER".equals(userBean.getType()) ? View.VISIBLE : View.GONE);
            // Counts are formatted into the fan_num and follow_num string resources.
            mFanNum.setText(getString(R.string.fan_num, userBean.getFans()));
            mFollowNum.setText(getString(R.string.follow_num, userBean.getFollows()));
        }
    }

    /**
     * Only starts the presenter's sync; the repaint happens in onUserSynced.
     */
    private void loadUserInfo() {
        presenter.syncUser();
    }

    @Override
    protected void onPageShown() {
        super.onPageShown();
        // Guarded because the page can be shown before its views are inflated and bound.
        if (isViewCreated()) {
            loadUserInfo();
        }
    }
}
