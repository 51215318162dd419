/*
 * Shows the user's coupons in a paged list and lets them redeem a code for a new coupon. In pick
 * mode it instead lists coupons passed in by the caller and hands the tapped one back.
 * VoucherPresenter does the loading and redeeming and calls back into showVouchers, isEmpty,
 * onExchanged and hideLoading. The adapter reports item taps and load-more changes. currentPage is
 * the shared paging cursor: showVouchers moves it forward, and a successful redeem resets it.
 */
package com.renrano.gb.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.CouponAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.CouponBean;
import com.renrano.gb.presenter.VoucherPresenter;
import com.renrano.gb.utils.KeyboardUtils;
import com.renrano.gb.view.widget.EmptyView;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyCouponActivity extends BaseActivity implements VoucherPresenter.VoucherView, CouponAdapter.onItemClickListener, OnLoadMoreListener, OnDataChangeListener {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.swipeTarget)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.etExchange)
    EditText mEtExchange;
    @BindView(R.id.exchangeGroup)
    LinearLayout mExchangeGroup;
    @BindView(R.id.exchange)
    TextView mExchange;
    @Inject
    VoucherPresenter presenter;
    @Inject
    CouponAdapter adapter;
    /**
     * Read from the "selectCoupon" extra in initData. When true, item taps return a coupon instead
     * of opening a product search.
     */
    private boolean selectMode;
    /**
     * Stays null unless a coupon is tapped in pick mode. finish() sends it back either way.
     */
    private CouponBean selectedCoupon;
    private int pageSize = 15;
    /**
     * The next page to request. It starts at 1, showVouchers moves it forward after each non-empty
     * page, and onExchanged sets it back to 1.
     */
    private int currentPage = 1;

    private void loadCoupons() {
        presenter.loadVouchers(pageSize, currentPage);
    }

    private void setupEmptyView() {
        // A tap on the empty view in state 2 requests the current page again and shows the loading
        // indicator. State 1 and any other state ignore the tap.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("SwitchIntDef")
            public void onClick(View v) {
                int emptyState = mEmptyView.getState();
                switch (emptyState) {
                    case 1:
                        break;
                    case 2:
                        loadCoupons();
                        mEmptyView.showLoading();
                        break;
                }
            }
        });
    }

    /**
     * Whitespace is trimmed first, so a code of only spaces sends no request even though the
     * button was enabled when text was typed.
     */
    @OnClick(R.id.exchange)
    public void onViewClicked() {
        String code = mEtExchange.getText().toString().trim();
        if (!StringUtils.isEmpty((CharSequence) code)) {
            presenter.exchangeVoucher(code);
        }
    }

    /**
     * After a successful redeem the input is cleared and paging restarts from page 1, so the list
     * reloads and includes the new coupon.
     */
    @Override
    public void onExchanged() {
        mEtExchange.setText("");
        currentPage = 1;
        loadCoupons();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        //点击输入框外，关闭软键盘
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(view, motionEvent) && KeyboardUtils.isTouchOutsideView(motionEvent, mEtExchange)) {
                KeyboardUtils.hideKeyboard(getApplicationContext(), view.getWindowToken());
                view.clearFocus();
            }
            return super.dispatchTouchEvent(motionEvent);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(motionEvent)) {
            return true;
        }
        return onTouchEvent(motionEvent);
    }

    /**
     * Every close, including the back button, returns result code 11111 with the "couponBean"
     * extra. That extra is null unless a coupon was picked.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("couponBean", selectedCoupon);
        setResult(11111, intent);
        super.finish();
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_my_coupon, null);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnDataChangeListener(this);
        // Keeps the redeem button enabled only while the input holds at least one character.
        mEtExchange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mExchange.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        // Pick mode builds a single page from the "vouchers" extra, with page size equal to its
        // length. Refresh, load-more and the redeem row are turned off, so no server request is
        // made.
        selectMode = getIntent().getBooleanExtra("selectCoupon", false);
        if (selectMode) {
            mSwipeToLoadLayout.setRefreshEnabled(false);
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
            mExchangeGroup.setVisibility(View.GONE);
            ArrayList<CouponBean> vouchers = getIntent().getParcelableArrayListExtra("vouchers");
            PageBean<CouponBean> list = new PageBean<>();
            list.setCurrentPage(1);
            list.setPageSize(vouchers.size());
            list.setList(vouchers);
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        } else {
            mExchangeGroup.setVisibility(View.VISIBLE);
            // Load-more starts disabled in list mode. showVouchers turns it on once a non-empty
            // page arrives, and the adapter can change it through onLoadMoreEnable.
            mSwipeToLoadLayout.setRefreshEnabled(false);
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
            mSwipeToLoadLayout.setOnLoadMoreListener(this);
            loadCoupons();
        }
        setupEmptyView();
    }

    @Override
    public void showVouchers(PageBean<CouponBean> list) {
        // Only a non-empty page moves the cursor. For example, a reply with currentPage 1 and 15
        // items sets currentPage to 2 for the next onLoadMore, while an empty page leaves both the
        // cursor and load-more unchanged.
        if (list.getList().size() > 0) {
            currentPage = list.getCurrentPage() + 1;
            mSwipeToLoadLayout.setLoadMoreEnabled(true);
        }
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void isEmpty(boolean isEmpty) {
        if (isEmpty) {
            mEmptyView.showEmpty();
        } else {
            // When there is data, the content is shown unless the empty view is in state 3. In
            // that state it is left as it is.
            if (mEmptyView.getState() != 3) {
                mEmptyView.showContent();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Shows the load-more indicator before requesting currentPage. hideLoading clears it when
        // the presenter finishes.
        mSwipeToLoadLayout.setLoadingMore(true);
        loadCoupons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onItemClick(CouponBean bean) {
        if (selectMode) {
            selectedCoupon = bean;
            finish();
        } else {
            Intent intent = new Intent(this, GoodsSearchDetailActivity.class);
            // Collects the tag id of every use range and passes the list as "ids". A coupon
            // without use ranges still opens the search, with an empty list.
            ArrayList<CouponBean.UseRangesBean> useRanges = bean.getUseRanges();
            ArrayList<Long> ids = new ArrayList<>();
            if (useRanges != null) {
                for (CouponBean.UseRangesBean useRange : useRanges) {
                    ids.add(useRange.getTagId());
                }
            }
            intent.putExtra("ids", ids);
            intent.putExtra("isCoupon", true);
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    @Override
    public void hideLoading() {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }
}
