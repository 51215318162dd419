/*
 * Hosts the app's main screen: three tab fragments in a NoScrollViewPager kept in step with a
 * BottomTabs bar. initData attaches two presenters, registers the share manager and EventBus,
 * builds the pager, opens an ad route from the intent if present, and schedules a bind-success
 * popup. Activity results and new intents go to the share manager, and results also go to every
 * tab fragment. An AbandonLoginEvent returns the user to the first tab, and back must be pressed
 * twice within 1.5 seconds to exit.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chenenyu.router.Router;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.ShareManager;
import com.renrano.gb.model.adapter.MainPagerAdapter;
import com.renrano.gb.model.cache.UserCacheManager;
import com.renrano.gb.model.eventbus.AbandonLoginEvent;
import com.renrano.gb.presenter.EmptyPresenter;
import com.renrano.gb.presenter.UserPresenter;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.utils.SchemeUtils;
import com.renrano.gb.utils.hyphenate.HyphenateHelper;
import com.renrano.gb.view.fragment.BaseFragment;
import com.renrano.gb.view.fragment.DiscoveryFragment;
import com.renrano.gb.view.fragment.InfoFragment;
import com.renrano.gb.view.fragment.MessageFragment;
import com.renrano.gb.view.fragment.ShopFragment;
import com.renrano.gb.view.widget.BottomTabs;
import com.renrano.gb.view.widget.NoScrollViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主框架页面
 */

public class MainActivity extends BaseEasyPermitActivity implements EmptyPresenter.EmptyView2, UserPresenter.UserView {

    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.viewPager)
    NoScrollViewPager mVpMain;
    @BindView(R.id.bottomTabs)
    BottomTabs mBottomTabs;

    @Inject
    EmptyPresenter mainPresenter;

    @Inject
    UserPresenter subPresenter;//拉取用户信息

    /**
     * Index order matches BottomTabs positions, so a tab position indexes this list directly.
     */
    private List<BaseFragment> fragments;

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private Long lastBackTime = 0L;
    /**
     * Kept in a field so the delayed callback can dismiss the popup it showed.
     */
    private PopupWindow bindSuccessPopup;
    /**
     * Null until initData runs; the forwarding methods check for that.
     */
    private ShareManager shareManager;

    public void updateUnread() {
    }

    {
        // the listener is created here but not registered anywhere
        new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> messages) {
                for (Message message : messages) {
                    // Each message goes to the notifier and its ext data is cached before the UI
                    // refresh.
                    HyphenateHelper.getInstance().getNotifier().onNewMsg(message);
                    UserCacheManager.save(message.ext());
                }
                //刷新bottom bar消息图标
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshMessages();
                    }
                });
            }

            @Override
            public void onCmdMessage(List<Message> messages) {

            }

            @Override
            public void onMessageStatusUpdate() {

            }

            @Override
            public void onMessageSent() {

            }
        };
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_main, null);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void initData() {
        mainPresenter.attachView(this);
        subPresenter.attachView(this);

        shareManager = ShareManager.register(this);
        // Pairs with unregister in onDestroy; needed for onEventMainThread to receive events.
        EventBus.getDefault().register(this);

        FragmentManager manager = getSupportFragmentManager();
        //主Fragment
        fragments = new ArrayList<>();

        fragments.add(ShopFragment.newInstance());
        fragments.add(InfoFragment.newInstance());
        fragments.add(DiscoveryFragment.newInstance());

        mVpMain.setAdapter(new MainPagerAdapter(manager, fragments));
        mVpMain.addOnPageChangeListener(pageChangeListener);
        // With three fragments the limit is 2, so every tab stays alive whichever tab is current.
        mVpMain.setOffscreenPageLimit(fragments.size() - 1);//预加载全部Fragment
        mVpMain.setCurrentItem(0);

        mBottomTabs.setOnTabClickListener(new BottomTabs.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Tab clicks switch pages without the scroll animation.
                mBottomTabs.selectTab(position);
                mVpMain.setCurrentItem(position, false);
            }
        });

        mBottomTabs.setOnDoubleClickListener(new BottomTabs.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(int position) {
                if (fragments != null) {
                    // Double-tapping a tab resets that tab's fragment through onPageReset.
                    fragments.get(position).onPageReset();
                }
            }
        });

        //延迟0.7秒弹出
        mRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                showBindSuccessToast();
            }
        }, 700);

        String adUrl = getIntent().getStringExtra("adUrl");//首页广告跳转地址
        if (!StringUtils.isEmpty(adUrl)) {
            // The ad URL is turned into a route URL before the router opens it.
            Router.build(Uri.parse(SchemeUtils.toRouteUrl(adUrl))).go(this);
        }

    }

    public void onInteger(Integer i) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (null != shareManager) {
            shareManager.onActivityResult(requestCode, resultCode, data);
        }
        //转发requestCode给子Fragments
        for (BaseFragment fragment : fragments) {
            // Every fragment gets every result whatever the request code, so each must ignore
            // codes it did not start.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        //防止快速退出
        long timeStamp = System.currentTimeMillis();
        // Presses more than 1500 ms apart only show the hint: presses at T and T+1000 exit, while
        // presses at T and T+2000 show the hint twice.
        if (timeStamp - lastBackTime > 1500) {
            ToastUtils.show("再按一次退出");
            lastBackTime = timeStamp;
        } else {
            ActivityCollector.exitApp();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the pager listener before the rest of teardown so page callbacks stop first.
        mVpMain.clearOnPageChangeListeners();
        super.onDestroy();
        mainPresenter.detachView();
        subPresenter.detachView();

        EventBus.getDefault().unregister(this);
        ShareManager.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AbandonLoginEvent event) {
        //设置返回首页
        mVpMain.setCurrentItem(0, false);
        // Both the pager and the tab bar are moved to tab 0.
        mBottomTabs.selectTab(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != shareManager) {
            shareManager.onNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onUserSynced() {

    }

    /**
     * Keeps the tab bar in step however the page changes; pages 1 and 2 also log an analytics
     * event whose id is the page number.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            switch (i) {
                case 0:
                    mVpMain.setCurrentItem(0);
                    mBottomTabs.selectTab(0);
                    break;
                case 1:
                    mVpMain.setCurrentItem(1);
                    mBottomTabs.selectTab(1);
                    MobclickAgent.onEvent(MainActivity.this, "1");//友盟事件
                    break;
                case 2:
                    mVpMain.setCurrentItem(2);
                    mBottomTabs.selectTab(2);
                    MobclickAgent.onEvent(MainActivity.this, "2");//友盟事件
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    /**
     * Acts only when the intent's bindSuccess extra is true; the popup is centred over the content
     * view and closed 3000 ms later.
     */
    private void showBindSuccessToast() {
        boolean bindSuccess = getIntent().getBooleanExtra("bindSuccess", false);
        if (bindSuccess) {
            View popupContentView = View.inflate(this, R.layout.warpper_bind_success_toast, null);
            bindSuccessPopup = new PopupWindow(popupContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A fully transparent background, so only the inflated layout is visible.
            bindSuccessPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            bindSuccessPopup.setTouchable(true);
            bindSuccessPopup.setOutsideTouchable(false);
            // Runs from the delayed post in initData, after the content view has had time to
            // attach to a window.
            bindSuccessPopup.showAtLocation((View) this.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

            DelayUtils.runAfterDelay(System.currentTimeMillis(), 3000L, new DelayUtils.DelayCallback() {
                @Override
                public void onDelayed() {
                    // Dismisses through the field that holds the popup shown above.
                    bindSuccessPopup.dismiss();
                }
            });
        }
    }

    private void refreshMessages() {
        updateUnread();

        // Looks up the fragment at the current pager position; only a MessageFragment is
        // refreshed.
        BaseFragment fragment = fragments.get(mVpMain.getCurrentItem());
        if (fragment instanceof MessageFragment) {
            ((MessageFragment) fragment).refresh();
        }
    }

}
