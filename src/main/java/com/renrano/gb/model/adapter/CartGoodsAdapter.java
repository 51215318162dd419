/*
 * Feeds a swipeable RecyclerView with shopping cart rows and keeps two separate flags on each
 * item: the checkout selection, used outside edit mode, and the delete mark, used inside it. One
 * click listener, handed out by getAdapterListener, serves the select-all button, the settlement
 * button and the title bar toggle. Row holders flip the same flags through their own selection
 * button. Changes go back through OnDataChangeListener as totals, select-all state, quantity
 * edits, deletions and the order to submit. The mEditing field decides which of the two flags the
 * helpers, the row binding and the click handlers read or write.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.RequestManager;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.local.CartBeanLocal;
import com.renrano.gb.model.domain.member.CartGoodBean;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.utils.StringIdentity;
import com.renrano.gb.utils.SkuUtils;
import com.renrano.gb.view.widget.NumberGroup;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CartGoodsAdapter extends SwipeMenuAdapter<CartGoodsAdapter.ViewHolder> {

    Context mContext;
    /**
     * The adapter keeps its own list. setCartGoods refills it, and getCartGoods returns this same
     * list rather than a copy, so changes made by a caller show up here.
     */
    private ArrayList<CartBeanLocal> mCartGoods = new ArrayList<>();
    /**
     * True while the cart is in edit mode. In that mode rows show quantity steppers, and the
     * selection button marks items for deletion instead of for checkout.
     */
    private boolean mEditing;
    private OnDataChangeListener mOnDataChangeListener;
    private OnItemClickListener mOnItemClickListener;

    public CartGoodsAdapter(Context ctx) {
        mContext = ctx;
    }

    /**
     * Returns true only for a non-empty list in which every item has the current mode's flag set,
     * so an empty cart counts as not all selected. Example: three items, two selected, not
     * editing: the loop returns false at the first unselected item.
     */
    private static boolean allSelected(List<CartBeanLocal> cartGoods, boolean editing) {
        if (cartGoods.isEmpty()) {
            return false;
        }
        if (editing) {
            for (int i = 0; i < cartGoods.size(); i++) {
                CartBeanLocal cart = cartGoods.get(i);
                if (!cart.isDelete()) {
                    return false;
                }
            }
            return true;
        }
        for (int i = 0; i < cartGoods.size(); i++) {
            CartBeanLocal cart = cartGoods.get(i);
            if (!cart.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the delete flag on every item while editing, otherwise the checkout flag; the other
     * flag is left as it is.
     */
    private static void selectAll(List<CartBeanLocal> cartGoods, boolean editing) {
        Iterator<CartBeanLocal> iterator = cartGoods.iterator();
        if (editing) {
            while (iterator.hasNext()) {
                CartBeanLocal cartBeanLocal = iterator.next();
                cartBeanLocal.setDelete(true);
            }
        } else {
            while (iterator.hasNext()) {
                CartBeanLocal cartBeanLocal = iterator.next();
                cartBeanLocal.setSelected(true);
            }
        }
    }

    /**
     * Mirror of selectAll: clears the current mode's flag on every item and leaves the other flag
     * untouched.
     */
    private static void unSelectAll(List<CartBeanLocal> cartGoods, boolean editing) {
        Iterator<CartBeanLocal> iterator = cartGoods.iterator();
        if (editing) {
            while (iterator.hasNext()) {
                CartBeanLocal cartBeanLocal = iterator.next();
                cartBeanLocal.setDelete(false);
            }
        } else {
            while (iterator.hasNext()) {
                CartBeanLocal cartBeanLocal = iterator.next();
                cartBeanLocal.setSelected(false);
            }
        }
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so it has no layout params of its own; the
        // explicit MATCH_PARENT width makes the row fill the list.
        View view = View.inflate(mContext, R.layout.warpper_row_cart_item, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // The library passes in the content view built by onCreateContentView, and the holder
        // binds its views inside it.
        return new ViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bindData(mCartGoods.get(position));
    }

    // Handles the select-all button, the settlement button and the title bar edit toggle.
    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Works as a toggle: if every item already has the current mode's flag, all flags are
            // cleared, otherwise all are set. Totals are recalculated only outside edit mode,
            // because the delete flag does not affect the price.
            if (id == R.id.selectAll) {
                if (allSelected(mCartGoods, mEditing)) {
                    unSelectAll(mCartGoods, mEditing);
                } else {
                    selectAll(mCartGoods, mEditing);
                }
                if (!mEditing) {
                    calculateAmnt();
                }

                if (mOnDataChangeListener != null) {
                    mOnDataChangeListener.selectAll(allSelected(mCartGoods, mEditing));
                }
            } else if (id == R.id.settlement) {
                // Outside edit mode, submitOrder receives the full mCartGoods list, with selected
                // and unselected items alike.
                if (!mEditing) {
                    if (mOnDataChangeListener != null) {
                        mOnDataChangeListener.submitOrder(mCartGoods);
                    }
                } else {
                    // In edit mode this branch collects the ids and items marked for deletion and
                    // passes them on only when there is at least one. The items stay in mCartGoods
                    // here; deleteItem is what removes them.
                    final ArrayList<Long> cartIds = new ArrayList<>();
                    ArrayList<CartBeanLocal> deleteCartGoods = new ArrayList<>();
                    for (CartBeanLocal cartBeanLocal : mCartGoods) {
                        if (cartBeanLocal.isDelete()) {
                            cartIds.add(cartBeanLocal.getCartGoodBean().getId());
                            deleteCartGoods.add(cartBeanLocal);
                        }
                    }
                    if (mOnDataChangeListener != null) {
                        if (!cartIds.isEmpty()) {
                            mOnDataChangeListener.delete(cartIds, deleteCartGoods);
                        }
                        mOnDataChangeListener.selectAll(allSelected(mCartGoods, mEditing));
                    }
                }
            } else {
                // Any other id is treated as the title bar toggle, and the mode changes only if
                // the clicked view's direct parent is a TitleBar.
                int selectedNum = 0;
                ViewParent parent = v.getParent();
                if (parent instanceof TitleBar) {
                    TitleBar titleBar = (TitleBar) parent;
                    if (mEditing) {
                        titleBar.setRightText(ResourceUtils.getString2(R.string.edit));

                        // On leaving edit mode, each row whose stepper holds a pending quantity is
                        // reported through addOrReduceNum. Example: saved count 2 with the stepper
                        // at 4 gives newQty 4 and one call; if the stepper is back at 2, there is
                        // no call.
                        mEditing = false;
                        for (int i = mCartGoods.size() - 1; i >= 0; i--) {
                            if (mOnDataChangeListener != null) {
                                CartBeanLocal cartBeanLocal = mCartGoods.get(i);
                                CartGoodBean cartGoodBean = cartBeanLocal.getCartGoodBean();
                                int newQty = cartBeanLocal.getNewQty();
                                // A newQty of 0, or the count already saved, is no pending change.
                                if (newQty == 0 || newQty == cartGoodBean.getCount()) {
                                    continue;
                                }
                                mOnDataChangeListener.addOrReduceNum(cartBeanLocal, newQty);
                            }
                        }
                    } else {
                        titleBar.setRightText(ResourceUtils.getString2(R.string.complete));
                        mEditing = true;
                        // Entering edit mode clears every delete mark, so no item starts out
                        // marked for deletion; checkout selections are kept.
                        unSelectAll(mCartGoods, mEditing);
                    }
                }
                // selectedNum counts checkout selections in either mode and is passed to onEdit
                // together with the new mode.
                if (mOnDataChangeListener != null) {
                    for (CartBeanLocal cartBeanLocal : mCartGoods) {
                        if (cartBeanLocal.isSelected()) {
                            selectedNum += 1;
                        }
                    }
                    mOnDataChangeListener.onEdit(mEditing, selectedNum);
                    mOnDataChangeListener.selectAll(allSelected(mCartGoods, mEditing));
                }
            }
            // Rebinds every row so the mode, the flags and the steppers show the new state.
            notifyDataSetChanged();
        }
    };

    public View.OnClickListener getAdapterListener() {
        return listener;
    }

    /**
     * Replaces the contents with the given items and reports the select-all state, which is false
     * for an empty list.
     */
    public void setCartGoods(ArrayList<CartBeanLocal> cartGoods) {
        mCartGoods.clear();
        mCartGoods.addAll(cartGoods);
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.selectAll(allSelected(mCartGoods, mEditing));
        }
    }

    @Override
    public int getItemCount() {
        return mCartGoods.size();
    }

    public boolean isEmpty() {
        return mCartGoods == null || mCartGoods.size() == 0;
    }

    /**
     * Sums count times unit price over the checkout-selected items and counts those items; the
     * delete flag is ignored. Example: items at 500 x 2 and 300 x 1, both selected, give a total
     * of 1300 and a count of 2. The sum uses the same units as getPrice, which bindData also
     * passes to MoneyFormatter.format.
     */
    public void calculateAmnt() {
        long priceAmnt = 0;
        int num = 0;
        for (CartBeanLocal cartBeanLocal : mCartGoods) {
            if (!cartBeanLocal.isSelected()) {
                continue;
            }
            CartGoodBean cartGoodBean = cartBeanLocal.getCartGoodBean();
            priceAmnt += cartGoodBean.getCount() * cartGoodBean.getPrice();
            num++;
        }
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.totalPriceAndGoodsAmount(mEditing, priceAmnt, num);
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        mOnDataChangeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Removes the given items by equals, rebinds every row, then reports the select-all state and
     * fresh totals for the remaining items.
     */
    public void deleteItem(ArrayList<CartBeanLocal> deleteList) {
        mCartGoods.removeAll(deleteList);
        notifyDataSetChanged();
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.selectAll(allSelected(mCartGoods, mEditing));
        }
        calculateAmnt();
    }

    public ArrayList<CartBeanLocal> getCartGoods() {
        return mCartGoods;
    }

    public interface OnDataChangeListener {

        void addOrReduceNum(CartBeanLocal cartBeanLocal, int newQty);

        void onEdit(boolean isEditing, int selectedNum);

        void selectAll(boolean isAll);

        void delete(ArrayList<Long> cartId, final ArrayList<CartBeanLocal> cartBeanLocals);

        void submitOrder(ArrayList<CartBeanLocal> selectedCartGoods);

        void totalPriceAndGoodsAmount(boolean isEditing, long totalPrive, int goodsAmount);

    }

    public interface OnItemClickListener {
        void onItemClick(View view, CartBeanLocal cartBeanLocal);
    }

    /**
     * Holds one cart row. bindData must run before any click, because the click handlers read
     * mCartBeanLocal and only bindData sets it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View mRootView;

        @BindView(R.id.goodsPic)
        ImageView mGoodsPic;
        @BindView(R.id.tvGoodsName)
        TextView mTvGoodsName;
        @BindView(R.id.tvGoodStyle)
        TextView mTvGoodStyle;
        @BindView(R.id.numGroup)
        NumberGroup mNumGroup;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.num)
        TextView mNum;
        @BindView(R.id.selection)
        ImageView mSelection;
        @BindView(R.id.qtyLack)
        TextView mQtyLack;
        private CartBeanLocal mCartBeanLocal;

        public ViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            ButterKnife.bind(this, mRootView);
        }


        /**
         * Runs on every bind and replaces the previous listeners, so a row click hands over the
         * item bound most recently.
         */
        private void setEvent() {
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, mCartBeanLocal);
                    }
                }
            });
            mSelection.setOnClickListener(this);
        }

        public void bindData(CartBeanLocal cartBeanLocal) {
            this.mCartBeanLocal = cartBeanLocal;
            CartGoodBean cartGoodBean = mCartBeanLocal.getCartGoodBean();
            String skuDisplay = cartGoodBean.getSkuDisplay();
            mTvGoodStyle.setText(SkuUtils.joinValues(skuDisplay));
            RequestManager requestManager = ImageLoader.with(mContext);
            String coverImg = cartGoodBean.getCoverImg();
            StringIdentity.identity(mContext, coverImg, 90, 90);
            ImageRequest<Drawable> request = requestManager.load(coverImg);
            request.placeholder(R.drawable.image_place_holder_rect);
            request.applyOptions();
            request.into(mGoodsPic);
            mTvGoodsName.setText(cartGoodBean.getName());
            long count = cartGoodBean.getCount();
            int salebleQty = cartGoodBean.getSalebleQty();
            // The shortage label shows when the saved count is greater than the saleable quantity,
            // for example a count of 5 with 3 saleable.
            mQtyLack.setVisibility(count > salebleQty ? View.VISIBLE : View.GONE);
            mNum.setText(ResourceUtils.getFormattedString(R.string.goods_num, count));
            // The stepper gets the saleable quantity as its inventory. Its changes are only
            // written into the item's newQty, which the title bar toggle reports when edit mode
            // ends.
            mNumGroup.setInventory(salebleQty);
            mNumGroup.setNumber((int) count);
            mNumGroup.setOnNumberChangerListener(new NumberGroup.NumChangeListener() {
                @Override
                public void onNumChange(int number) {
                    cartBeanLocal.setNewQty(number);
                }
            });
            mPrice.setText(mContext.getString(R.string.price, MoneyFormatter.format(cartGoodBean.getPrice())));
            // Edit mode shows the stepper and the delete mark; otherwise the row shows the fixed
            // count and the checkout mark.
            if (mEditing) {
                mNum.setVisibility(View.GONE);
                mNumGroup.setVisibility(View.VISIBLE);
                mSelection.setSelected(cartBeanLocal.isDelete());
            } else {
                mNum.setVisibility(View.VISIBLE);
                mNumGroup.setVisibility(View.GONE);
                mSelection.setSelected(cartBeanLocal.isSelected());
            }

            setEvent();
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.selection) {
                // Flips the button's own selected state first, then copies it into the current
                // mode's flag; totals are recalculated only for a checkout selection.
                v.setSelected(!v.isSelected());
                if (mEditing) {
                    mCartBeanLocal.setDelete(v.isSelected());
                } else {
                    mCartBeanLocal.setSelected(v.isSelected());
                    calculateAmnt();
                }
                if (mOnDataChangeListener != null) {
                    mOnDataChangeListener.selectAll(allSelected(mCartGoods, mEditing));
                }
            }
        }
    }
}
