package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.order.ConsumeBean;
import com.renrano.gb.model.status.ProductCode;

/**
 * Gold history: one row per record with what it was for, when, the signed amount and the balance
 * after it. Pages are appended, and the listener is told whether the list is empty and whether
 * more pages remain.
 */
public class PurseHistoryAdapter extends BasePagingAdapter<ConsumeBean> {

    private Context mContext;

    public PurseHistoryAdapter(Context context) {
        super(false);
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_purse_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTransType;
        TextView mPayTime;
        TextView mAmount;
        TextView mBalance;

        ViewHolder(View itemView) {
            super(itemView);
            mTransType = itemView.findViewById(R.id.transType);
            mPayTime = itemView.findViewById(R.id.payTime);
            mAmount = itemView.findViewById(R.id.amount);
            mBalance = itemView.findViewById(R.id.balance);
        }

        void bindData(ConsumeBean bean) {
            // A product code such as 8801 is shown by its name; any other value as it came.
            ProductCode code = bean.getTransType() == null ? null : ProductCode.getByCode(bean.getTransType());
            mTransType.setText(code != null ? code.getChineseName() : bean.getTransType());
            mPayTime.setText(bean.getPayTime());
            // The amount comes unsigned; the type says whether it went out.
            long amount = "OUT".equals(bean.getType()) ? -bean.getAmount() : bean.getAmount();
            // Income is shown with a plus sign in red, spending with its minus sign.
            mAmount.setText(amount > 0 ? "+" + MoneyFormatter.format(amount) : MoneyFormatter.format(amount));
            mAmount.setTextColor(ContextCompat.getColor(mContext,
                    amount > 0 ? R.color.textColorRed : R.color.wrapperTextColorPrimary));
            mBalance.setText(mContext.getString(R.string.row_purse_balance, MoneyFormatter.format(bean.getBalance())));
        }
    }
}
