package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrano.gb.R;
import com.renrano.gb.model.domain.shop.SkuStuckBean;
import com.renrano.gb.utils.SkuUtils;
import com.renrano.gb.view.widget.flowlayout.TagAdapter;

import java.util.ArrayList;

/**
 * The values of one SKU attribute (one row of the spec picker) as tags. Values are full SKU fields,
 * type letter first ("Cred"), and are shown without the letter ("red"). The key holds the value
 * chosen for every attribute; a value that has no stock together with the other chosen values is
 * disabled.
 */
public class StyleTagAdapter extends TagAdapter<String> {

    private Context mContext;
    /**
     * Index of this adapter's attribute among the SKU fields.
     */
    private int mTitlePos;
    private ArrayList<SkuStuckBean> mStuckBeans;
    private String[] mKey;

    public StyleTagAdapter(Context context, ArrayList<String> values, int titlePos, ArrayList<SkuStuckBean> stuckBeans) {
        super(values);
        mContext = context;
        mTitlePos = titlePos;
        mStuckBeans = stuckBeans;
    }

    /**
     * The chosen value per attribute, by attribute index; an empty slot matches any value.
     */
    public void setKey(String[] key) {
        mKey = key;
    }

    /**
     * Stock of the SKUs having the value at position for this attribute and the chosen values for
     * the others. Without a key only this attribute is matched.
     */
    public int getQty(int position) {
        String[] key = mKey != null ? mKey : new String[mTitlePos + 1];
        return SkuUtils.sumQtyMatching(mStuckBeans, mTitlePos, mTagDataList.get(position), key);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) View.inflate(mContext, R.layout.adapter_style_tag, null);
        view.setText(SkuUtils.dropFirst(mTagDataList.get(position)));
        view.setEnabled(isEnabled(position));
        return view;
    }

    /**
     * A value without stock for the current choice can not be picked.
     */
    @Override
    public boolean isEnabled(int position) {
        return getQty(position) > 0;
    }
}
