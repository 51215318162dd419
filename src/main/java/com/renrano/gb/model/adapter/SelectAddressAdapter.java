/*
 * Holds a copy of the screen's addresses and binds each one into a row. An AddressPicker turns the
 * province, city and area codes into the region text, which is put before the street address. All
 * rows share one picker, made on the first bind. setList notifies nothing, so the screen has to
 * call a notify method after it, or the list keeps showing the old rows.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.model.domain.member.AddressBean;
import com.renrano.gb.utils.AddressPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Addresses to pick one for an order: name, phone, the region looked up from its codes followed by
 * the street address, and a mark on the default one. A tap hands the address back.
 */
public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter: setList copies into it, so later changes to the caller's list do not
     * show here.
     */
    private List<AddressBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Region names come from the picker's code tables; created on first bind.
     */
    private AddressPicker mAddressPicker;

    public SelectAddressAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public boolean isEmpty() {
        // True when setList was never called or was given an empty list.
        return mList.size() == 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mList.get(position));
    }

    /**
     * Copies the addresses. Nothing is notified.
     */
    public void setList(ArrayList<AddressBean> list) {
        mList.clear();
        mList.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mPhone;
        TextView mAddress;
        TextView mDefault;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mName = itemView.findViewById(R.id.tvNickname);
            mPhone = itemView.findViewById(R.id.tvPhone);
            mAddress = itemView.findViewById(R.id.address);
            mDefault = itemView.findViewById(R.id.isDefault);
        }

        void bindData(final AddressBean bean) {
            mName.setText(bean.getName());
            mPhone.setText(bean.getPhone());
            // Built here rather than in the constructor, so a list that never binds a row never
            // builds the picker.
            if (mAddressPicker == null) {
                mAddressPicker = new AddressPicker(mContext);
            }
            // select is given the three codes, and the full text it yields comes first. The street
            // address is appended right after it, with no separator added here.
            mAddress.setText(mAddressPicker.select(bean.getProvinceCode(), bean.getCityCode(), bean.getAreaCode())
                    .getFullText() + bean.getAddress());
            // Visibility is set both ways, so a recycled row that held the default address loses
            // the mark.
            mDefault.setVisibility(bean.isDoDefault() ? View.VISIBLE : View.GONE);
            // Each bind sets a fresh listener that captures this row's address, so a recycled row
            // hands back the address it now shows.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AddressBean addressBean);
    }
}
