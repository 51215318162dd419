package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.member.BalanceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Gold recharge packages as a single-choice grid: each cell shows the gold it buys and its price.
 * A tap only reports the cell; the screen decides whether to take it and then calls performClick,
 * which marks that cell as the one choice. The selection is kept as positions in text form in one
 * list, the same list handed to every tap, so the screen's reference always holds the current
 * choice.
 */
public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> {

    private Context mContext;
    private List<BalanceBean.TransCoinListBean> mList = new ArrayList<>();
    private ArrayList<String> mSelected = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public RechargeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_recharge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mList.get(position), position);
    }

    /**
     * Replaces the packages and clears the choice, since old positions no longer apply. Nothing is
     * notified.
     */
    public void setList(List<BalanceBean.TransCoinListBean> list) {
        mList.clear();
        mList.addAll(list);
        mSelected.clear();
    }

    /**
     * Makes position the only chosen package and redraws the grid.
     */
    public void performClick(View view, int position) {
        mSelected.clear();
        mSelected.add(String.valueOf(position));
        view.setSelected(true);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mCoin;
        TextView mMoney;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mCoin = itemView.findViewById(R.id.coin);
            mMoney = itemView.findViewById(R.id.money);
        }

        void bindData(BalanceBean.TransCoinListBean bean, final int position) {
            mCoin.setText(mContext.getString(R.string.payGoldPrice, MoneyFormatter.format(bean.getCoin())));
            mMoney.setText(mContext.getString(R.string.price, MoneyFormatter.format(bean.getMoney())));
            rootView.setSelected(mSelected.contains(String.valueOf(position)));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mSelected);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * @param selectedList the adapter's live list of chosen positions, as text
         */
        void onItemClick(View view, int position, ArrayList<String> selectedList);
    }
}
