/*
 * Feeds a swipe-menu list of saved addresses. setList copies beans into the adapter's own list.
 * Each row is inflated from a layout and handed back by the swipe base class, then a ViewHolder
 * shows the name, the phone, the full region text plus the street, and a default badge. Tapping a
 * row's edit icon passes that row's bean to the listener set through setOnItemClickListener, if
 * one is set.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrano.gb.model.domain.member.AddressBean;
import com.renrano.gb.utils.AddressPicker;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import com.renrano.gb.R;

public class AddressAdapter extends SwipeMenuAdapter<AddressAdapter.ViewHolder> {

    Context mContext;
    /**
     * Created once in the constructor and only refilled, never replaced, so the list returned by
     * getList stays the live backing list.
     */
    ArrayList<AddressBean> mList;

    private OnItemClickListener mOnItemClickListener;

    public AddressAdapter(Context context) {
        mList = new ArrayList<>();
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public boolean isEmpty() {
        return mList == null || mList.size() == 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mList.get(position), position);
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ViewHolder(realContentView);
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        View v = View.inflate(mContext, R.layout.warpper_row_address, null);
        // Inflating with a null parent leaves the view with no layout params, so full width and
        // content height are set here.
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }


    /**
     * Clears and then copies, so later changes to the caller's list don't appear here. Nothing
     * redraws the list, so the caller has to notify the adapter. A null argument throws from
     * addAll.
     */
    public void setList(ArrayList<AddressBean> list) {
        mList.clear();
        mList.addAll(list);
    }


    public ArrayList<AddressBean> getList() {
        return mList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNickname)
        TextView mTvNickname;
        @BindView(R.id.tvPhone)
        TextView mTvPhone;
        @BindView(R.id.address)
        TextView mAddress;
        @BindView(R.id.isDefault)
        TextView mDefaultAddress;
        @BindView(R.id.edit)
        ImageView mEdit;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(final AddressBean addressBean, int position) {
            mTvNickname.setText(addressBean.getName());
            mTvPhone.setText(addressBean.getPhone());
            // A new picker is built on each bind to turn the three region codes into one text. The
            // bean's street address is appended straight after it with no separator.
            AddressPicker addressPicker = new AddressPicker(mContext);
            mAddress.setText(addressPicker.select(addressBean.getProvinceCode(), addressBean.getCityCode(),
                    addressBean.getAreaCode()).getFullText() + addressBean.getAddress());

            // GONE rather than INVISIBLE, so rows that aren't the default give up the badge's
            // space.
            mDefaultAddress.setVisibility(addressBean.isDoDefault() ? View.VISIBLE : View.GONE);

            // The bean is captured at bind time, so a click reports the bean this row shows now.
            // The listener field is read on click, so a listener set after binding still gets the
            // call.
            mEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onEditClick(v, addressBean);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private void unselectAll() {
        for (AddressBean addressBean : mList) {
            addressBean.setDoDefault(false);
        }
    }

    public interface OnItemClickListener {
        void onEditClick(View v, AddressBean addressBean);
    }
}
