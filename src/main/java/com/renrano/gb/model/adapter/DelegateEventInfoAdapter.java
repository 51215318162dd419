package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.model.holder.NoMoreHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged moment list as one section of a vlayout page (the recommended moments of TraceFragment).
 * Rows are the same as in EventAdapter; once every moment of the total is loaded a "no more"
 * footer follows.
 */
public class DelegateEventInfoAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TRACE = 1;
    private static final int TYPE_NO_MORE = 2;

    private Context mContext;
    private List<TraceBean> mList = new ArrayList<>();
    private int mTotalCount;
    private OnItemClickListener mOnItemClickListener;
    private OnDataChangeListener mOnDataChangeListener;

    public DelegateEventInfoAdapter(Context context) {
        mContext = context;
    }

    private boolean noMore() {
        return mTotalCount == mList.size();
    }

    public boolean isEmpty() {
        return mList.size() == 0;
    }

    /**
     * An empty list gives no rows; a fully loaded list gives its moments plus the footer.
     */
    @Override
    public int getItemCount() {
        if (isEmpty()) {
            return 0;
        }
        return noMore() ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == mList.size() ? TYPE_NO_MORE : TYPE_TRACE;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_NO_MORE) {
            view = View.inflate(mContext, R.layout.warpper_row_no_more, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new NoMoreHolder(view);
        }
        view = View.inflate(mContext, R.layout.warpper_row_event, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EventAdapter.TraceHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EventAdapter.TraceHolder) {
            ((EventAdapter.TraceHolder) holder).bindData(position, mList.get(position), mOnItemClickListener);
        }
    }

    /**
     * Returns the backing list itself; changes made through it show after the next refresh.
     */
    public List<TraceBean> getList() {
        return mList;
    }

    /**
     * Page 1 replaces the moments and later pages append. The listener learns whether the list is
     * empty and whether more pages remain. No notify call is made here.
     */
    public void setList(PageBean<TraceBean> pageBean) {
        mTotalCount = pageBean.getTotalCount();
        if (pageBean.getCurrentPage() == 1) {
            mList.clear();
        }
        mList.addAll(pageBean.getList());
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.isEmpty(isEmpty());
            mOnDataChangeListener.onLoadMoreEnable(!noMore());
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The same row callbacks as EventAdapter.
     */
    public interface OnItemClickListener extends EventAdapter.OnItemClickListener {
    }
}
