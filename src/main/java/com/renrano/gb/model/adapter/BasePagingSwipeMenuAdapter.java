package com.renrano.gb.model.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.holder.NoMoreHolder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list whose rows carry a swipe menu. Works like BasePagingAdapter: pages from setList are
 * collected in mList and a "no more" footer (warpper_row_no_more) follows once every item of the
 * server total is loaded, unless the subclass was built without one. The footer has view type -1,
 * for which the screens' menu creators add no menu.
 */
public abstract class BasePagingSwipeMenuAdapter<T> extends SwipeMenuAdapter<RecyclerView.ViewHolder> {

    static final int TYPE_NO_MORE = -1;

    protected List<T> mList = new ArrayList<>();
    private int mTotalCount;
    private OnDataChangeListener mOnDataChangeListener;
    private final boolean mNoMoreFooter;

    protected BasePagingSwipeMenuAdapter() {
        this(true);
    }

    /**
     * noMoreFooter false: the rows are the items only, with no footer once all are loaded.
     */
    protected BasePagingSwipeMenuAdapter(boolean noMoreFooter) {
        mNoMoreFooter = noMoreFooter;
    }

    private boolean noMore() {
        return mTotalCount == mList.size();
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) {
            return 0;
        }
        return mNoMoreFooter && noMore() ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mList.size()) {
            return TYPE_NO_MORE;
        }
        return getContentItemViewType(position);
    }

    /**
     * View type of the content row at position; 0 unless a subclass tells its rows apart.
     */
    protected int getContentItemViewType(int position) {
        return 0;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NO_MORE) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.warpper_row_no_more, parent, false);
        }
        return onCreateContentHolderView(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        if (viewType == TYPE_NO_MORE) {
            return getNoMoreHolder(realContentView);
        }
        return onCreateContentViewHolder(realContentView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NO_MORE) {
            bindNoMoreHolder(holder, position);
        } else {
            onBindContentViewHolder(holder, position);
        }
    }

    public boolean isEmpty() {
        return mList == null || mList.size() == 0;
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * Page 1 replaces the rows and later pages append. The listener learns whether the list is
     * empty and whether more pages remain. No notify call is made here.
     */
    public void setList(PageBean<T> pageBean) {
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

    /**
     * Removes the row and lowers the total with it. With a footer the whole list is refreshed (the
     * footer goes too when the last row does); without one the row alone is taken out.
     */
    public void removeItem(int position) {
        mList.remove(position);
        mTotalCount--;
        if (mNoMoreFooter) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mList.size() - position);
        }
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.isEmpty(isEmpty());
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    protected abstract View onCreateContentHolderView(ViewGroup parent, int viewType);

    protected abstract RecyclerView.ViewHolder onCreateContentViewHolder(View view, int viewType);

    protected abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    RecyclerView.ViewHolder getNoMoreHolder(View view) {
        return new NoMoreHolder(view);
    }

    void bindNoMoreHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
