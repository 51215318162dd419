/*
 * Lists product attribute rows in a RecyclerView, each a title plus a flow layout of option tags
 * in which at most one tag can be selected. Callers fill it through setList, setTitleKey and
 * setKey. Each row gives a StyleTagAdapter its option list, its row position, the shared
 * SkuStuckBean list and the key. On a selection change the row gathers the selected texts and
 * passes them, the row position and a quantity from the inner adapter to the registered
 * onGoodsStyleTagClickListener.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrano.gb.R;
import com.renrano.gb.model.domain.shop.SkuStuckBean;
import com.renrano.gb.utils.SkuUtils;
import com.renrano.gb.view.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class GoodsStyleTagAdapter extends RecyclerView.Adapter<GoodsStyleTagAdapter.ViewHolder> {

    /**
     * Holds one option list per row. A row's index here also indexes mTitleKey in
     * onBindViewHolder, so mTitleKey needs at least as many entries as this list.
     */
    ArrayList<ArrayList<String>> mList = new ArrayList<>();

    Context mContext;
    private onGoodsStyleTagClickListener mOnGoodsStyleTagClickListener;
    private ArrayList<SkuStuckBean> mStuckBeanList;
    /**
     * Passed to the row's StyleTagAdapter on every bind, so a later setKey reaches each row on its
     * next bind.
     */
    private String[] key;

    private String[] mTitleKey;

    public GoodsStyleTagAdapter(Context context, ArrayList<SkuStuckBean> list) {
        this.mContext = context;
        this.mStuckBeanList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public String[] getKey() {
        return key;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsStyleTagAdapter.ViewHolder holder, int position) {
        holder.bindData(mList.get(position), position, mTitleKey[position]);
    }

    @NonNull
    @Override
    public GoodsStyleTagAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(mContext, R.layout.warpper_row_good_style, null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(inflate);
    }

    public void setKey(String[] key) {
        this.key = key;
    }

    /**
     * Copies the row lists into mList while the inner lists keep their identity. bindData compares
     * them by identity, so passing the same inner lists again keeps a holder's inner adapter and
     * selection.
     */
    public void setList(ArrayList<ArrayList<String>> list) {
        mList.clear();
        mList.addAll(list);
    }

    public void setOnGoodsStyleTagClickListener(onGoodsStyleTagClickListener onGoodsStyleTagClickListener) {
        mOnGoodsStyleTagClickListener = onGoodsStyleTagClickListener;
    }

    public void setTitleKey(String[] titleKey) {
        mTitleKey = titleKey;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tagName)
        TextView mTagName;
        @BindView(R.id.goodsStyleList)
        TagFlowLayout mGoodsStyleList;

        private StyleTagAdapter mAdapter;
        private ArrayList<String> mBoundList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(ArrayList<String> list, int bindPosition, String title) {
            mTagName.setText(SkuUtils.attributeLabel(title));
            // The inner adapter and the select listener are created when this holder first shows
            // this row; binds of the same row reuse them and keep its selection.
            if (mAdapter == null || mBoundList != list) {
                mBoundList = list;
                mAdapter = new StyleTagAdapter(mContext, list,bindPosition, mStuckBeanList);
                mAdapter.setKey(key);
                mGoodsStyleList.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet, int selPos) {

                        String[] strings;
                        // With no tag selected, the listener still gets a one-element array
                        // holding an empty string, not an empty array.
                        if (selectPosSet.size() < 1) {
                            strings = new String[]
                                    {
                                            ""};
                        } else {
                            // Selected positions are turned into tag texts through the layout's
                            // adapter, in the set's iteration order.
                            Iterator<Integer> iterator = selectPosSet.iterator();
                            strings = new String[selectPosSet.size()];
                            int temp = 0;
                            while (iterator.hasNext()) {
                                String text = (String) mGoodsStyleList.getAdapter().getItem(iterator.next());

                                strings[temp++] = text;
                            }
                        }

                        if (mOnGoodsStyleTagClickListener != null) {
                            // selPos is the tag just tapped; the inner adapter maps it to the
                            // quantity passed as the third argument.
                            mOnGoodsStyleTagClickListener.onTagClick(strings, bindPosition, mAdapter.getQty(selPos));
                        }
                    }
                });
                mGoodsStyleList.setAdapter(mAdapter);
            }
            mGoodsStyleList.setMaxSelectCount(1);
            // Key and redraw run on every bind, so a reused inner adapter picks up the current key
            // array.
            mAdapter.setKey(key);
            mAdapter.notifyDataSetChanged();
        }
    }

    public interface onGoodsStyleTagClickListener {
        void onTagClick(String[] strings, int titlePos, int tagPos);
    }
}
