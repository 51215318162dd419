/*
 * Screen of appraisal orders waiting to be grabbed: two tabs in a ViewPager, day and week counts,
 * and a dialog for each pushed order that arrives through EventBus. Confirming a dialog sends a
 * grab request through orderPresenter. The outcome comes back through showUpdateSuccess or
 * showUpdateError, which act on the dialog on top of dialogStack. initData registers with EventBus
 * and attaches both presenters, and onDestroy undoes all three.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.WaitingIdentifyPagerAdapter;
import com.renrano.gb.model.domain.local.PublishIdentifyBean;
import com.renrano.gb.model.domain.order.PushBean;
import com.renrano.gb.model.domain.order.StatisticsBean;
import com.renrano.gb.model.eventbus.IdentifyEvent;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.presenter.IdentifyUpdatePresenter;
import com.renrano.gb.presenter.StatisticsPresenter;
import com.renrano.gb.presenter.StatisticsPresenter.StatisticsView;
import com.renrano.gb.view.fragment.BaseFragment;
import com.renrano.gb.view.fragment.MineUnIdentifyFragment;
import com.renrano.gb.view.fragment.RushIdentifyFragment;
import com.renrano.gb.view.widget.indicator.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitingIdentifyActivity extends BaseActivity implements StatisticsView, IdentifyUpdatePresenter.IdentifyUpdateView {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.indicator)
    PagerSlidingTabStrip mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.todayStatistic)
    TextView mTodayStatistic;

    @BindView(R.id.weekStatistic)
    TextView mWeekStatistic;

    /**
     * Loads the day and week counts shown in the two statistic text views.
     */
    @Inject
    StatisticsPresenter presenter;
    /**
     * Sends grab requests and reports their outcome through showUpdateSuccess or showUpdateError.
     */
    @Inject
    IdentifyUpdatePresenter orderPresenter;

    // grab dialogs waiting for the result of the grab request
    private Stack<SweetAlertDialog> dialogStack = new Stack<>();

    /**
     * Both update results go to the dialog on top of the stack, the most recently confirmed one,
     * which is then removed. With no dialog open, the result is dropped. Each instance of this
     * activity has its own stack.
     */
    @Override
    public void showUpdateSuccess() {
        if (!dialogStack.empty()) {
            SweetAlertDialog dialog = dialogStack.peek();
            dialog.showCancelButton(false);
            dialog.setContentText(getString(R.string.grab_identify_success));
            // The same dialog is shown again with the result text and dismissed 1000 ms later
            // through a post on its window's decor view.
            dialog.show(); dialog.getWindow().getDecorView().postDelayed(dialog::dismiss, 1000);
            // Removed by reference, so the dialog that was peeked is the one removed.
            dialogStack.remove(dialog);
        }
    }

    @Override
    public void showUpdateError(String msg) {
        if (!dialogStack.empty()) {
            SweetAlertDialog dialog = dialogStack.peek();
            dialog.showCancelButton(false);
            dialog.setContentText(getString(R.string.grab_identify_fail));
            // Same flow as the success case, except for the message text.
            dialog.show(); dialog.getWindow().getDecorView().postDelayed(dialog::dismiss, 1000);
            dialogStack.remove(dialog);
        }
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.warpper_activity_waiting_identify, null);
    }

    @Override
    protected void initData() {
        // Lets onEventMainThread receive IdentifyEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        presenter.attachView(this);
        orderPresenter.attachView(this);
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WaitingIdentifyActivity.this, MyIdentifyActivity.class);
                // The title bar's right view opens MyIdentifyActivity with "member" set to false.
                intent.putExtra("member", false);
                startActivity(intent);
            }
        });

        // The tabs follow the order of the fragment list: the grab tab first, then the second tab.
        WaitingIdentifyPagerAdapter pagerAdapter = new WaitingIdentifyPagerAdapter(getSupportFragmentManager());
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(RushIdentifyFragment.newInstance());
        fragments.add(MineUnIdentifyFragment.newInstance());
        pagerAdapter.setData(fragments);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Statistics are requested once per screen creation; showStatistics fills in the text.
        presenter.loadStatistics();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        orderPresenter.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IdentifyEvent event) {
        PushBean pushBean = event.mPushBean;
        if (pushBean != null) {
            final SweetAlertDialog dialog = new SweetAlertDialog(this, 0);
            // Pushed as soon as it is created, so a newer order's dialog sits above older ones
            // until one of them is confirmed.
            dialogStack.push(dialog);
            dialog.setContentText(getString(R.string.new_grab_identify_order, pushBean.getName()));
            dialog.showCancelButton(true);
            dialog.setCancelText(getString(R.string.ignore));
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetDialog) {
                    // Ignoring an order also takes its dialog off the stack, so a later grab
                    // result never lands on it.
                    sweetDialog.cancel();
                    dialogStack.remove(sweetDialog);
                }
            });
            dialog.setConfirmText(getString(R.string.grab));
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // Grab request: the appraisal product code and event code 4006, carrying the
                    // pushed product id and order number. The dialog moves to the top of the stack
                    // and stays there until a result arrives.
                    dialogStack.remove(sweetAlertDialog);
                    dialogStack.push(sweetAlertDialog);
                    PublishIdentifyBean publishIdentifyBean = new PublishIdentifyBean();
                    publishIdentifyBean.setProductCode(ProductCode.APPRAISAL.getCode());
                    publishIdentifyBean.setEventCode(4006);
                    publishIdentifyBean.setProductId(pushBean.getProductId());
                    PublishIdentifyBean.OrderFormDTO orderFormDTO = new PublishIdentifyBean.OrderFormDTO();
                    orderFormDTO.setOrderNo(pushBean.getOrderNo());
                    publishIdentifyBean.setOrderFormDTO(orderFormDTO);
                    orderPresenter.updateIdentify3(publishIdentifyBean);
                }
            });
            dialog.show();
        }
    }

    @Override
    public void showStatistics(StatisticsBean result) {
        // Each count goes into a formatted string resource.
        mTodayStatistic.setText(getString(R.string.dayNum, result.getTodayStatistic()));
        mWeekStatistic.setText(getString(R.string.weekNum, result.getWeekStatistic()));
    }

    @Override
    public void showStatisticsError(String errorMsg) {

    }
}
