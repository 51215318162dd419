/*
 * Shows the shopping cart. The presenter reloads the cart on every resume, showCart wraps each
 * item that has SKU text into a CartBeanLocal for the CartGoodsAdapter, and the empty view
 * switches between its empty, content and failure displays. Quantity changes, deletions and
 * checkout coming from the adapter become presenter requests, and the presenter's results return
 * to update the adapter's items and totals or to show a toast. A right-side swipe menu offers
 * single-row deletion, and checkout checks login, selection and stock before asking the presenter
 * to create an order; the created order opens SubmitOrderActivity.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.CartGoodsAdapter;
import com.renrano.gb.model.domain.local.CartBeanLocal;
import com.renrano.gb.model.domain.local.CreateOrderBean;
import com.renrano.gb.model.domain.local.DeleteCart;
import com.renrano.gb.model.domain.local.StockSelectBean;
import com.renrano.gb.model.domain.member.CartGoodBean;
import com.renrano.gb.model.domain.order.ConfirmOrderBean;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.presenter.CartPresenter;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.decoration.DividerDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

/**
 * @description: 我的购物车activity
 */
public class CartActivity extends BaseActivity
        implements CartGoodsAdapter.OnDataChangeListener, CartGoodsAdapter.OnItemClickListener,
        CartPresenter.CartView, SwipeMenuCreator, OnSwipeMenuItemClickListener {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycleView)
    SwipeMenuRecyclerView mRecycleView;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.priceArea)
    LinearLayout mPriceArea;
    @BindView(R.id.settlement)
    TextView mSettlement;
    @BindView(R.id.payGroup)
    LinearLayout mPayGroup;
    @BindView(R.id.selectAll)
    TextView mSelectAll;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    /**
     * Not assigned in this class, yet initData and setupAdapterListeners use it directly, so it
     * must be set before initData runs.
     */
    CartGoodsAdapter adapter;

    CartPresenter presenter;

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);
    }

    @Override
    public void onCartUpdated(CartBeanLocal itemData) {
        // The new quantity is written to the bean only here, not in addOrReduceNum, and
        // calculateAmnt runs after the refresh so the totals use the updated count.
        itemData.getCartGoodBean().setCount(itemData.getNewQty());
        adapter.notifyDataSetChanged();
        adapter.calculateAmnt();
    }

    @Override
    public void onOrderCreated(ConfirmOrderBean confirmOrderBean) {
        Intent intent = new Intent(this, SubmitOrderActivity.class);
        intent.putExtra("confirmOrderBean", confirmOrderBean);
        startActivity(intent);
    }

    @Override
    public void onItemClick(Closeable bridge, int adapterPosition, int menuPosition, int direction) {
        // The menu is closed first so the row is not left open while the delete request is
        // pending.
        bridge.smoothCloseMenu();
        // 第一个菜单项为删除
        if (menuPosition == 0) {
            ArrayList<Long> ids = new ArrayList<>();
            CartBeanLocal cartBeanLocal = adapter.getCartGoods().get(adapterPosition);
            ids.add(cartBeanLocal.getCartGoodBean().getId());
            ArrayList<CartBeanLocal> deleteLocalList = new ArrayList<>();
            // The local item travels with the request so that onCartDeleted can remove exactly
            // that row from the adapter.
            deleteLocalList.add(cartBeanLocal);
            presenter.deleteCart2(new DeleteCart(ids), deleteLocalList);
        }
    }

    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        // Converts 80 dp to pixels for the item width; at a density of 2.0 this gives 160 px.
        int weight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        // -1 is the value of MATCH_PARENT, so the item fills the row height; the -1 text color
        // below, read as ARGB, is opaque white.
        int height = -1;
        SwipeMenuItem deleteItem = new SwipeMenuItem(this);
        deleteItem.setBackgroundDrawable(R.drawable.selector_red);
        deleteItem.setText(getString(R.string.delete));
        deleteItem.setTextSize(14);
        deleteItem.setTextColor(-1);
        deleteItem.setWidth(weight);
        deleteItem.setHeight(height);
        swipeRightMenu.addMenuItem(deleteItem);
    }

    @Override
    public void showCart(ArrayList<CartGoodBean> cartGoodBeans) {
        ArrayList<CartBeanLocal> cartGoodsList = new ArrayList<>(cartGoodBeans.size());
        for (CartGoodBean goodBean : cartGoodBeans) {
            // Items without SKU text are dropped, so 5 beans with 1 lacking SKU text produce 4
            // rows.
            if (StringUtils.isEmpty((CharSequence) goodBean.getSkuDisplay())) {//跳过没有规格信息的商品
                continue;
            }
            CartBeanLocal goods = new CartBeanLocal();
            goods.setCartGoodBean(goodBean);
            cartGoodsList.add(goods);
        }
        adapter.setCartGoods(cartGoodsList);
        adapter.notifyDataSetChanged();
        adapter.calculateAmnt();
        if (adapter.isEmpty()) {
            mEmptyView.showEmpty();
        } else if (mEmptyView.getState() != 3) {
            mEmptyView.showContent();
        }
    }

    @Override
    public void addOrReduceNum(CartBeanLocal target, int count) {
        CartGoodBean goodBean = target.getCartGoodBean();
        // Only the request is sent here; the count on the local bean is changed later, in
        // onCartUpdated.
        presenter.updateCart2(target, goodBean.getId(), goodBean.getStockId(), (long) count);
    }

    @Override
    public void delete(ArrayList<Long> ids, ArrayList<CartBeanLocal> cart) {
        // An empty id list sends no request.
        if (ids.size() > 0) {
            presenter.deleteCart2(new DeleteCart(ids), cart);
        }
    }

    @Override
    public void onCartDeleted(ArrayList<CartBeanLocal> deleteItems) {
        adapter.deleteItem(deleteItems);
        // This only switches to the empty display; a non-empty result leaves the view's state
        // unchanged.
        if (adapter.isEmpty()) {
            mEmptyView.showEmpty();
        }
    }

    @Override
    public void showCartHint(String message) {
        ToastUtils.show(message);
        // Redraws the rows from the adapter's current data after the message is shown.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_cart, null);
    }

    @Override
    protected void initData() {
        // The presenter is attached before the list is set up, so callbacks have a view from the
        // start.
        presenter.attachView(this);

        // The swipe creator and menu listener are registered before the adapter is set.
        mRecycleView.setSwipeMenuCreator(this);
        mRecycleView.setSwipeMenuItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(layoutManager);
        DividerDecoration decoration = new DividerDecoration(this, 85.0F, 0.0F);
        mRecycleView.addItemDecoration(decoration);
        mRecycleView.setAdapter(adapter);
        setupAdapterListeners();
        setupEmptyView();

    }

    private void setupEmptyView() {
        mEmptyView.setOnClickListener(v -> {
            int state = mEmptyView.getState();
            switch (state) {
                // State 1 is ignored; only state 2 reloads the cart and shows loading, and any
                // other state does nothing.
                case 1:
                    break;
                case 2:
                    refreshCart();
                    mEmptyView.showLoading();
                    break;
            }
        });
    }

    private void refreshCart() {
        presenter.loadCart();
    }

    private void setupAdapterListeners() {
        // The same adapter listener handles select-all, settlement and the title bar's right view;
        // these are wired only if the adapter provides one.
        View.OnClickListener adapterListener = adapter.getAdapterListener();
        if (adapterListener != null) {
            mSelectAll.setOnClickListener(adapterListener);
            mSettlement.setOnClickListener(adapterListener);
            mTitleBar.setOnRightViewClickListener(adapterListener);
            mSelectAll.setOnClickListener(adapterListener);
        }

        adapter.setOnDataChangeListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onEdit(boolean isEdit, int count) {
        // In edit mode the settlement button becomes "delete selected" and the price is hidden;
        // otherwise it shows the count, for example "(3)", or nothing when the count is 0.
        if (isEdit) {
            mSettlement.setText(getString(R.string.delete_selected));
            mPriceArea.setVisibility(View.GONE);
        } else {
            if (count > 0) {
                mSettlement.setText(getString(R.string.settlement, "(" + count + ")"));
            } else {
                mSettlement.setText(getString(R.string.settlement, ""));
            }
            mPriceArea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View view, CartBeanLocal item) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("productId", item.getCartGoodBean().getProductId());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart reloads every time the screen returns to the foreground, for example after
        // login or after placing an order.
        presenter.loadCart();
    }

    @Override
    public void showDeleteFailure(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void selectAll(boolean isSelected) {
        mSelectAll.setSelected(isSelected);
    }

    @Override
    public void submitOrder(ArrayList<CartBeanLocal> cartGoodBeans) {
        // 未登录时先跳转登录
        if (presenter.getUsers().size() < 1) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("request", true);
            startActivity(intent);
            return;
        }
        ArrayList<StockSelectBean> stockSelectBeans = new ArrayList<>();
        boolean stockNotEnough = false;
        for (CartBeanLocal cartBeanLocal : cartGoodBeans) {
            if (!cartBeanLocal.isSelected()) {
                continue;
            }
            CartGoodBean cartGoodBean = cartBeanLocal.getCartGoodBean();
            StockSelectBean stockSelectBean = new StockSelectBean();
            stockSelectBean.setCartId(cartGoodBean.getId());
            stockSelectBean.setPrice(cartGoodBean.getPrice());
            stockSelectBean.setProductId(cartGoodBean.getProductId());
            long goodsQty = cartGoodBean.getCount();
            // A quantity above the saleable stock or not above zero marks shortage; for example, a
            // count of 5 with 3 saleable sets the flag. The flag is checked only after the loop.
            if (goodsQty > cartGoodBean.getSalebleQty() || goodsQty <= 0) {
                stockNotEnough = true;
            } else {
                stockSelectBean.setQty(goodsQty);
            }
            stockSelectBean.setSkuDisplay(cartGoodBean.getSkuDisplay());
            stockSelectBean.setStockId(cartGoodBean.getStockId());
            stockSelectBeans.add(stockSelectBean);
        }
        // With nothing selected, the "no goods" toast wins over the shortage toast.
        if (stockSelectBeans.size() < 1) {
            ToastUtils.showRes(R.string.pay_without_goods);
            return;
        }
        if (stockNotEnough) {
            ToastUtils.showRes(R.string.buy_goods_low_stocks);
            return;
        }
        CreateOrderBean createOrderBean = new CreateOrderBean();
        createOrderBean.setProductCode(ProductCode.GOODS_SALE.getCode());
        // The product code and event code 4005 are fixed for every cart order.
        createOrderBean.setEventCode(4005);
        createOrderBean.setStockSelectList(stockSelectBeans);
        presenter.createOrder2(createOrderBean);
    }

    @Override
    public void showCartFailure(String message) {
        // The failure view appears only when there are no rows; otherwise the existing list stays
        // on screen.
        if (adapter.isEmpty()) {
            mEmptyView.showFailure();
        }
    }

    @Override
    public void totalPriceAndGoodsAmount(boolean enEdit, long totalPrice, int goodsAmount) {
        SpannableStringBuilder sb = new SpannableStringBuilder(getString(R.string.total_price, MoneyFormatter.format(totalPrice)));
        // Colors only the first three characters of the formatted string, which therefore must be
        // at least three characters long, since setSpan rejects an end beyond the text.
        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.wrapperTextColorPrimary)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPrice.setText(sb);
        // In edit mode the settlement text is left alone so it keeps showing "delete selected".
        if (!enEdit) {
            mSettlement.setText(goodsAmount > 0 ? getString(R.string.settlement, "(" + goodsAmount + ")") : getString(R.string.settlement, ""));
        }
    }

    @Override
    public void showOrderFailure(String message) {
        ToastUtils.show(message);
    }

}
