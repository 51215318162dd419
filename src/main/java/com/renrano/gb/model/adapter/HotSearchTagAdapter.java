/*
 * Turns tag beans into text views for a flow layout's TagAdapter, showing each tag's display name.
 * getView inflates a row only when no view is offered for reuse. The holder stored as the view's
 * tag lets a reused view skip inflation and lookup.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrano.gb.R;
import com.renrano.gb.model.domain.order.SearchViewBean;
import com.renrano.gb.view.widget.flowlayout.TagAdapter;

import java.util.List;

public class HotSearchTagAdapter extends TagAdapter<SearchViewBean.GoodsTagListBean> {
    private final Context mContext;

    public HotSearchTagAdapter(Context context, List<SearchViewBean.GoodsTagListBean> tagDataList) {
        super(tagDataList);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            View view = View.inflate(mContext, R.layout.warpper_row_search_tag_textview, null);
            viewHolder = new ViewHolder(view);

        }else{
            // Relies on every convertView having come from this adapter, since only those views
            // carry a ViewHolder tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reads from the superclass's mTagDataList, the list passed to the constructor.
        viewHolder.bindData(mTagDataList.get(position));
        return viewHolder.rootView;
    }

    static class ViewHolder{
        public View rootView;
        @BindView(R.id.text)
        TextView mText;
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
            // The tag set here is what getView reads back when the view is reused.
            this.rootView.setTag(this);
        }

        public void bindData(SearchViewBean.GoodsTagListBean goodsTagListBean) {
            mText.setText(goodsTagListBean.getDisplayName());
        }
    }
}
