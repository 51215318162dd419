/*
 * Gold coin shop showing the current user's avatar, nickname and coin balance above a two-column
 * grid of goods that pages with load more. Two presenters feed it: GoldenGoodsPresenter fills the
 * grid through showGoldenGoods, and BalancePresenter returns the balance through showBalance,
 * reloaded on every onResume. The balance field feeds the header text, is updated by a recharge
 * result, and is passed to ExchangeDetailActivity when a product is tapped.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.GoldenGoodsAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.BalanceBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.product.GoldenGoodsBean;
import com.renrano.gb.presenter.BalancePresenter;
import com.renrano.gb.presenter.GoldenGoodsPresenter;
import com.renrano.gb.utils.UserHelper;

public class GoldenShopActivity extends BaseActivity implements GoldenGoodsPresenter.GoldenGoodsView, OnDataChangeListener,
        OnLoadMoreListener, GoldenGoodsAdapter.onItemClickListener, BalancePresenter.BalanceView {

    @Inject
    GoldenGoodsPresenter presenter;
    @Inject
    GoldenGoodsAdapter adapter;
    @Inject
    BalancePresenter balancePresenter;
    @BindView(R.id.recyclerView)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.ivAvatar)
    ImageView mIvAvatar;
    @BindView(R.id.tvNickname)
    TextView mTvNickname;
    @BindView(R.id.coinBalance)
    TextView mCoinBalance;
    private int pageNo = 1;
    /**
     * Last known coin balance. It is 0 until showBalance or a recharge result sets it.
     */
    private long balance;

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_golden_shop, null);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        balancePresenter.attachView(this);
        // Only load more is used here. Pull to refresh is turned off, and a fresh first page comes
        // from onNewIntent.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeTarget.setNestedScrollingEnabled(false);
        mSwipeTarget.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setOnDataChangeListener(this);
        adapter.setOnItemClickListener(this);
        mSwipeTarget.setAdapter(adapter);
        // The cast chooses which loadBalance overload receives the null argument.
        balancePresenter.loadBalance((View) null);
        loadGoods();
    }

    @OnClick(R.id.recharge)
    public void onViewClicked() {
        Intent intent = new Intent(this, MyPurseActivity.class);
        // MyPurseActivity can return result code 1231 with the new balance, handled in
        // onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1231 result updates the header directly from the balance extra, or 0 if the extra is
        // missing. onResume, which runs after this, then reloads the balance from the presenter.
        if (resultCode == 1231) {
            if (data != null) {
                balance = data.getLongExtra("balance", 0);
                refreshUserInfo();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to this running screen restarts the goods list at page 1.
        pageNo = 1;
        loadGoods();
    }

    @Override
    protected void onResume() {
        super.onResume();
        balancePresenter.loadBalance((View) null);
    }

    private void loadGoods() {
        // Goods are requested in pages of 15, starting from the shared pageNo.
        presenter.loadGoldenGoods(15, pageNo);
    }

    @Override
    public void isEmpty(boolean isEmpty) {

    }

    @Override
    public void showBalanceError(String message) {

    }

    @Override
    public void showLoginPage() {

    }

    @Override
    public void showGoldenGoods(PageBean<GoldenGoodsBean> pageBean) {
        // pageNo moves on only for a non-empty page; for example, page 1 with items makes the next
        // load ask for page 2. The load-more spinner is stopped either way.
        if (pageBean.getList().size() > 0) {
            pageNo = pageBean.getCurrentPage() + 1;
        }
        adapter.setList(pageBean);
        adapter.notifyDataSetChanged();
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void showBalance(BalanceBean bean) {
        balance = bean.getBalance();
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        final UserBean user = UserHelper.getCurrentUser();
        // Without a current user, the avatar and nickname keep their old content, but the balance
        // line is still updated.
        if (user != null) {
            ImageRequest<Drawable> load = ImageLoader.with(this).load(user.getHeadPath());
            load.transform(new CircleCrop());
            load.into(mIvAvatar);
            mTvNickname.setText(user.getNickname());
        }
        // The balance goes through MoneyFormatter and is placed into the R.string.Gb format
        // string.
        mCoinBalance.setText(getString(R.string.Gb, MoneyFormatter.format(balance)));
    }

    @Override
    public void onLoadMore() {
        loadGoods();
    }

    @Override
    public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        balancePresenter.detachView();
        presenter.detachView();
    }

    @Override
    public void onItemClick(GoldenGoodsBean goods) {
        Intent intent = new Intent(this,ExchangeDetailActivity.class);
        intent.putExtra("goldenGoodsBean",goods);
        // The exchange screen receives the balance as last loaded or returned here.
        intent.putExtra("balance", balance);
        startActivity(intent);
    }
}
