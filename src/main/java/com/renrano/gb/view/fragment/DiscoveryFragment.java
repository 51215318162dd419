/*
 * Shows the discovery screen: a card with the first locally cached user's avatar and nickname, and
 * a set of entry points that each open another screen. The user card is refreshed from
 * UserPresenter in lazyLoad and on every onResume. Clicks arrive through onViewClicked, which
 * sends some targets to login when presenter.isUserListEmpty is true. As the
 * IdentifyPricePresenter's view, showLoading records the timestamp that showError and
 * showIdentifyPrice later pass to DelayUtils. Bindings live from onCreateView to onDestroyView,
 * and the presenter is attached in lazyLoad and detached in onDestroy.
 */
package com.renrano.gb.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.mvp.IdentifyPricePresenter;
import com.renrano.gb.presenter.UserPresenter;
import com.renrano.gb.model.domain.local.BrowserParam;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.IdentifyPriceBean;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.view.activity.AppraiserClubActivity;
import com.renrano.gb.view.activity.BrowserActivity;
import com.renrano.gb.view.activity.InfoWallActivity;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.activity.MineActivity;
import com.renrano.gb.view.activity.PublishIdentifyActivity;
import com.renrano.gb.view.activity.RankListActivity;
import com.renrano.gb.view.activity.ShopActivity;
import com.renrano.gb.view.activity.SubscribeTraceActivity;
import com.renrano.gb.view.activity.WaitingIdentifyActivity;
import com.renrano.gb.view.activity.WatchIdentifyActivity;
import com.renrano.gb.view.widget.popup.PopupHelper;

import java.util.List;

import javax.inject.Inject;

public class DiscoveryFragment extends BaseFragment implements IdentifyPricePresenter.IdentifyPriceView {

    @Inject
    IdentifyPricePresenter presenter;
    @BindView(R.id.blank)
    View mBlank;
    @BindView(R.id.avatar)
    ImageView mAvatar;
    @BindView(R.id.nick)
    TextView mNick;
    @BindView(R.id.infoCard)
    CardView mInfoCard;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView unbinds it, which nulls
     * the bound view fields, so they must not be used after that point.
     */
    Unbinder unbinder2;

    @Inject
    UserPresenter userCache;

    /**
     * With at least one cached user, the first one's avatar and nickname are shown and the blank
     * spacer is resized. With none, the avatar gets the same circular request settings and the
     * nickname a fixed login prompt. Because this also runs on resume, coming back from the login
     * or profile screen shows the current state.
     */
    private void refreshUserInfo() {
        List<UserBean> users = userCache.getUsers();
        if (users.size() > 0) {
            UserBean userBean = users.get(0);
            // the blank area below the card is half the card's height plus 20dp
            mBlank.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = mBlank.getLayoutParams();
                    // The card height is halved with integer division before the dp value is
                    // added, and the sum is then truncated: a 301 px card at density 2.0 gives 150
                    // + 40.0 = 190 px.
                    layoutParams.height = (int) (mInfoCard.getHeight() / 2 + TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 20,
                            getResources().getDisplayMetrics()));
                    mBlank.setLayoutParams(layoutParams);
                }
            });
            ImageRequest<Drawable> request = ImageLoader.with(activity)
                    .load(userBean.getHeadPath());

            // Center crop, no load animation and a CircleCrop transform keep the avatar drawn as a
            // circle.
            request.centerCrop();
            request.placeholder(R.drawable.image_place_holder_circle);
            request.dontAnimate();
            request.transform(new CircleCrop());
            request.into(mAvatar);
            mNick.setText(userBean.getNickname());
        } else {
            ImageRequest<Drawable> request = ImageLoader.with(activity)
                    .load("");

            request.centerCrop();
            request.placeholder(R.drawable.image_place_holder_circle);
            request.dontAnimate();
            request.transform(new CircleCrop());
            request.into(mAvatar);
            mNick.setText("请登录");
        }

    }

    public static DiscoveryFragment newInstance() {
        Bundle args = new Bundle();
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_discovery, container, false);
    }

    @Override
    protected void initTitle(String title) {

    }

    /**
     * Shows the host's progress indicator and stores the current time in lastClickTime. showError
     * and showIdentifyPrice pass that time with 1000 ms to DelayUtils, so this must run first for
     * the timestamp to belong to the current request.
     */
    @Override
    public void showLoading() {
        activity.showProgress("");
        lastClickTime = System.currentTimeMillis();
    }

    private long lastClickTime;

    @Override
    public void showError(String msg) {
        // Dismissing the progress and showing the popup both happen inside the delayed callback,
        // so the indicator stays up until DelayUtils runs it.
        DelayUtils.runAfterDelay(lastClickTime, 1000L, new DelayUtils.DelayCallback() {
            @Override
            public void onDelayed() {

                activity.dismissProgress();
                PopupHelper.show(getContext(), 2, msg);

            }
        });
    }

    @Override
    public void showIdentifyPrice(IdentifyPriceBean bean) {
        DelayUtils.runAfterDelay(lastClickTime, 1000L, new DelayUtils.DelayCallback() {
            @Override
            public void onDelayed() {

                activity.dismissProgress();
                // A case-insensitive "MEMBER" user type opens the publishing screen with the
                // bean's memberView as an extra; any other type, null included, opens the waiting
                // screen.
                if ("MEMBER".equalsIgnoreCase(bean.getUserType())) {
                    Intent intent = new Intent(activity, PublishIdentifyActivity.class);
                    intent.putExtra("memberView", bean.getMemberView());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(activity, WaitingIdentifyActivity.class));
                }
            }
        });
    }

    @Override
    public void showLoginRequired() {
        // Also called directly by onViewClicked for targets that need a logged-in user; the
        // "request" extra is set to true.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("request", true);
        startActivity(intent);
    }

    @Override
    protected void lazyLoad() {
        // The view is attached before anything else, so presenter calls made from later clicks
        // have a view to report to.
        presenter.attachView(this);
        refreshUserInfo();
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the base class returns the inflated view, so the ButterKnife
        // fields are still null during any work inside super.onCreateView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder2.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    /**
     * infoCard, trace and wall need a cached user; without one, login opens and the method stops.
     * shop, rankList, watchIdentify and club open their screens directly. identify is handed to
     * the presenter with ProductCode.APPRAISAL and 4005 and starts nothing here, and event does
     * nothing. The final else return keeps startActivity from receiving a null intent for an
     * unmatched id.
     */
    @OnClick({R.id.infoCard, R.id.trace, R.id.event,
            R.id.shop, R.id.wall, R.id.rankList,
            R.id.watchIdentify, R.id.identify, R.id.club, R.id.btn_privacy_policy})
    public void onViewClicked(View view) {
        Intent intent = null;
        if (view.getId() == R.id.infoCard) {
            if (presenter.isUserListEmpty()) {
                showLoginRequired();
                return;
            }
            intent = new Intent(activity, MineActivity.class);
        } else if (view.getId() == R.id.trace) {
            if (presenter.isUserListEmpty()) {
                showLoginRequired();
                return;
            }
            intent = new Intent(activity, SubscribeTraceActivity.class);
        } else if (view.getId() == R.id.event) {
            return;
        } else if (view.getId() == R.id.shop) {
            intent = new Intent(activity, ShopActivity.class);
        } else if (view.getId() == R.id.wall) {
            if (presenter.isUserListEmpty()) {
                showLoginRequired();
                return;
            }
            intent = new Intent(activity, InfoWallActivity.class);
        } else if (view.getId() == R.id.rankList) {
            intent = new Intent(activity, RankListActivity.class);
        } else if (view.getId() == R.id.identify) {
            presenter.openIdentify2(ProductCode.APPRAISAL.getCode(), 4005);
            return;
        } else if (view.getId() == R.id.watchIdentify) {
            intent = new Intent(activity, WatchIdentifyActivity.class);
        } else if (view.getId() == R.id.club) {
            intent = new Intent(activity, AppraiserClubActivity.class);
        }else if (view.getId() == R.id.btn_privacy_policy) {
            // The privacy page opens in the in-app browser, which receives a BrowserParam under
            // the "browser" extra.
            BrowserParam param = new BrowserParam();
            param.setUrl("http://policy.example/privacy");
            intent = new Intent(getContext(), BrowserActivity.class)
                    .putExtra("browser", param);
        } else {
            return;
        }
        startActivity(intent);
    }
}
