/*
 * Shows a paged list of coupons in a RecyclerView. setList takes one page: the first page replaces
 * what is held, and later pages are appended. It then tells an OnDataChangeListener whether the
 * list is empty and whether more pages can be loaded, judged against the total count. The inner
 * ViewHolder fills each row with amounts, name, validity, use ranges and a status, and only
 * coupons with status "ENABLE" pass taps on to the click listener.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.CouponBean;

import java.util.ArrayList;
import java.util.List;
import com.renrano.gb.R;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder>
{

    private List<CouponBean> mList;
    private Context mContext;
    private onItemClickListener mOnItemClickListener;
    private OnDataChangeListener mOnDataChangeListener;
    /**
     * Total coupon count from the latest page, used to decide whether loading more is still
     * possible.
     */
    private int mTotalCount;

    public CouponAdapter(Context context)
    {
        mList = new ArrayList<>();
        mContext = context;
    }

    private boolean noMore()
    {
        // Uses exact equality: with a total of 25, pages of 10, 10 and 5 give 25 items and end
        // paging, while any other size counts as having more.
        return mTotalCount == mList.size();
    }

    @Override
    public int getItemCount()
    {
        return mList.size();
    }

    public boolean isEmpty()
    {
        return mList == null || mList.size() == 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i)
    {
        viewHolder.bindData(mList.get(i));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View view = View.inflate(mContext, R.layout.warpper_row_coupon, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    public void setList(PageBean<CouponBean> coupons)
    {
        mTotalCount = coupons.getTotalCount();
        List<CouponBean> list = coupons.getList();
        // Page 1 means a fresh load, so old rows are dropped; any other page number appends.
        if (coupons.getCurrentPage() == 1)
        {
            // 把缓存清空
            mList.clear();
        }
        mList.addAll(list);
        if (mOnDataChangeListener != null)
        {
            mOnDataChangeListener.isEmpty(isEmpty());
            // Load-more stays on while the held count differs from the total.
            mOnDataChangeListener.onLoadMoreEnable(!noMore());
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener)
    {
        mOnDataChangeListener = onDataChangeListener;
    }

    /**
     * Inner class so rows can use the adapter's context and read its current click listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.voucherAmount)
        TextView mVoucherAmount;
        @BindView(R.id.voucherReachAmount)
        TextView mVoucherReachAmount;
        @BindView(R.id.voucherName)
        TextView mVoucherName;
        @BindView(R.id.validTime)
        TextView mValidTime;
        @BindView(R.id.userRange)
        TextView mUserRange;
        @BindView(R.id.tvStatus)
        TextView mTvStatus;

        private View rootView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Disables the whole row view and picks the status text: "go to use" when enabled, "out of
         * date" otherwise.
         */
        private void setTicketEnable(boolean yes)
        {
            rootView.setEnabled(yes);
            mTvStatus.setText(yes ? mContext.getString(R.string.go_to_use) : mContext.getString(R.string.out_of_date));
        }

        public void bindData(final CouponBean couponBean)
        {
            // Amounts go through MoneyFormatter before being placed into the string resources.
            mVoucherAmount.setText(mContext.getString(R.string.price, MoneyFormatter.format(couponBean.getAmount())));
            mVoucherReachAmount.setText(mContext.getString(R.string.coupon_condition, MoneyFormatter.format(couponBean.getReachAmount())));
            mVoucherName.setText(couponBean.getName());
            mValidTime.setText(couponBean.getValidTime());
            ArrayList<CouponBean.UseRangesBean> useRanges = couponBean.getUseRanges();
            if (useRanges != null && useRanges.size() > 0)
            {
                // Joins tag names with "、" after each one: tags A and B build "A、B、".
                StringBuffer stringBuffer = new StringBuffer();
                for (CouponBean.UseRangesBean useRange : useRanges)
                    stringBuffer.append(useRange.getTagName()).append("、");
                // The list is non-empty here, so a trailing separator always exists to drop,
                // giving "A、B".
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                mUserRange.setText(mContext.getString(R.string.use_range, stringBuffer));
            } else
            {
                // A null or empty use-range list means the coupon applies to everything.
                mUserRange.setText(mContext.getString(R.string.use_range_all));
            }
            // Only the exact status "ENABLE" enables the coupon; null or any other value disables
            // it.
            final boolean enable = "ENABLE".equals(couponBean.getStatus());
            setTicketEnable(enable);
            rootView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Disabled coupons ignore taps here as well as via setEnabled; the listener is
                    // read at tap time.
                    if (enable && mOnItemClickListener != null)
                    {
                        mOnItemClickListener.onItemClick(couponBean);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callback for taps on usable coupons only.
     */
    public interface onItemClickListener
    {
        void onItemClick(CouponBean couponBean);
    }
}
