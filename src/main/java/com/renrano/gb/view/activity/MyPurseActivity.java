/*
 * Shows the wallet balance and a grid of recharge options, and runs a recharge through a fixed
 * chain of presenter calls. Tapping pay creates a recharge order, which returns payId. The order
 * is then built with the chosen amount and payId, payment parameters are fetched, and PayHelper is
 * started with them. A successful payment reloads the balance, and finish returns the latest
 * balance to the caller. Each step starts only from the previous step's success callback, so payId
 * and selectedTransCoin must be set before the chain runs.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.RechargeAdapter;
import com.renrano.gb.model.domain.member.BalanceBean;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.presenter.BalancePresenter;
import com.renrano.gb.presenter.OrderPayPresenter;
import com.renrano.gb.presenter.RechargePresenter;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.utils.PayHelper;
import com.renrano.gb.view.widget.decoration.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyPurseActivity extends BaseActivity implements RechargeAdapter.OnItemClickListener, BalancePresenter.BalanceView,
        RechargePresenter.RechargeView,OrderPayPresenter.OrderPayView, PayHelper.PayCallback{

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.accountAmount)
    TextView mAccountAmount;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.content)
    LinearLayout mContent;
    @BindView(R.id.pay)
    TextView mPay;
    @Inject
    BalancePresenter pursePresenter;
    private RechargeAdapter adapter;
    @Inject
    RechargePresenter rechargePresenter;
    @Inject
    OrderPayPresenter payOrderPresenter;
    /**
     * The adapter's current selection, as reported by onItemClick. Only its first entry is used,
     * as an index into transCoinList.
     */
    private ArrayList<String> selectedTypes;
    private List<BalanceBean.TransCoinListBean> transCoinList;
    private BalanceBean.TransCoinListBean selectedTransCoin;
    /**
     * Set by showRechargeOrder, reused by showBuildSuccess, and set to an empty string after a
     * successful payment.
     */
    private String payId;
    private PayHelper payHelper;
    /**
     * The last balance loaded, in the unit MoneyFormatter expects. It stays 0 if the balance never
     * loads.
     */
    private long balance;

    @Override
    public void showRechargeOrder(String payId) {
        //obtain payId
        this.payId = payId;
        // Second step of the chain: the order is built with the money of the option chosen in
        // onViewClicked and the payId just received.
        rechargePresenter.buildRechargeOrder2(selectedTransCoin.getMoney(), this.payId);
    }

    @Override
    public void showCreateError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void finish() {
        // Every close returns result code 1231 and the current balance, whether or not a recharge
        // happened.
        Intent intent = new Intent();
        intent.putExtra("balance", balance);
        this.setResult(1231, intent);
        super.finish();
    }

    @Override
    public void showBuildSuccess() {
        // Third step: payment parameters are requested for the same payId. They arrive in
        // showPaySuccess.
        payOrderPresenter.payOrder3(payId);
    }

    @Override
    public void showPaySuccess(String strParam) {
        // A new helper is created for each payment, and this activity receives its result
        // callbacks.
        payHelper = new PayHelper();
        payHelper.setCallback(this);
        payHelper.pay(this, strParam);
    }

    @Override
    public void showPayError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onPayStarted() {

    }

    @Override
    public void showLoginPage() {

    }

    @Override
    public void onPayFailed() {
        ToastUtils.show(R.string.pay_fail);
    }

    @Override
    public void onPaySuccess() {
        // The refresh is scheduled through DelayUtils with the current time and a 2000 ms delay.
        // It then shows the success toast and a progress dialog, reloads the balance, and clears
        // payId. showBalance closes the dialog.
        DelayUtils.runAfterDelay(System.currentTimeMillis(), 2000L, new DelayUtils.DelayCallback() {
            @Override
            public void onDelayed() {
                ToastUtils.show(R.string.pay_success);
                showProgress("");
                pursePresenter.loadBalance(null);
                payId = "";
            }
        });
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_my_purse, null);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void initData() {
        pursePresenter.attachView(this);
        rechargePresenter.attachView(this);
        payOrderPresenter.attachView(this);
        // A three-column grid with 10-unit spacing. The options stay empty until showBalance
        // supplies transCoinList.
        mRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RechargeAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecycleView.addItemDecoration(new SpacingDecoration(this, 10.0F, 10.0F, false));
        mRecycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(MyPurseActivity.this, PurseHistoryActivity.class);
                startActivity(intent);
            }
        });
        pursePresenter.loadBalance(null);
    }

    @Override
    public void showBalance(BalanceBean balanceData) {
        dismissProgress();
        // The balance, the option list and the visible content all come from this one reply.
        // mContent becomes visible only after a successful load.
        balance = balanceData.getBalance();
        mAccountAmount.setText(MoneyFormatter.format(balance));
        transCoinList = balanceData.getTransCoinList();
        adapter.setList(transCoinList);
        adapter.notifyDataSetChanged();
        mContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBalanceError(String error) {
        dismissProgress();
        ToastUtils.show(error);
    }

    @Override
    protected void onDestroy() {
        // The helper's callback is cleared before the activity is torn down. The presenters are
        // detached after super.onDestroy.
        if (payHelper != null) {
            payHelper.clearCallback();
        }
        super.onDestroy();
        pursePresenter.detachView();
        rechargePresenter.detachView();
        payOrderPresenter.detachView();
    }

    @Override
    public void onItemClick(View view, int position, ArrayList<String> selectedList) {
        // The adapter updates its selection for the tapped cell, then the list it reported is
        // stored for the pay button.
        adapter.performClick(view, position);
        this.selectedTypes = selectedList;
    }


    @OnClick(R.id.pay)
    public void onViewClicked() {
        if (selectedTypes != null && selectedTypes.size() > 0) {
            // The first selected entry is parsed as a position. For example, "2" selects the third
            // recharge option, whose money is used when the order is built.
            int integer = Integer.valueOf(selectedTypes.get(0));
            selectedTransCoin = transCoinList.get(integer);
            // First step of the chain. The reply arrives in showRechargeOrder, or in
            // showCreateError on failure.
            rechargePresenter.createRechargeOrder2(ProductCode.GOLD_RECHARGE.getCode(), 4005);
        } else {
            ToastUtils.show("请选择充值类型");
        }
    }

    @Override
    public void showBuildError(String error) {
    }
}
