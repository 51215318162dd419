/*
 * Supplies the tag views for a flow layout of past search entries and shows at most fifteen
 * entries by name. Each view carries its holder as its tag, so a recycled view is rebound without
 * new view lookups.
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

public class HistorySearchTagAdapter extends TagAdapter<SearchViewBean.GoodsSearchListBean> {


    private final Context mContext;


    public HistorySearchTagAdapter(Context context,List<SearchViewBean.GoodsSearchListBean> dataList) {
        super(dataList);
        mContext = context;

    }

    @Override
    public int getCount() {
        // A null data list counts as empty. With twenty entries, only the first fifteen show.
        int size = mTagDataList==null?0 : mTagDataList.size();
        return size>15?15:size;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if(view==null){
            view = View.inflate(mContext, R.layout.warpper_row_search_tag_textview, null);

            viewHolder = new ViewHolder(view);
        }else {
            // Recycled views must come from this adapter, because the holder is read back from the
            // tag that the ViewHolder constructor set on the view.
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.bindData(mTagDataList.get(position));

        return viewHolder.rootView;
    }

    static class ViewHolder {
       @BindView(R.id.text)
        TextView mText;

        public View rootView;

        public ViewHolder(View view) {
            rootView = view;
            ButterKnife.bind(this,view);
            rootView.setTag(this);
        }

        public void bindData(SearchViewBean.GoodsSearchListBean bean) {
            mText.setText(bean.getName());
        }
    }
}
