package com.renrano.gb.model.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.holder.NoMoreHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the paged lists. Pages from setList are collected in mList; once every item of the
 * server total is loaded, a "no more" footer row (warpper_row_no_more) follows the content rows,
 * unless the subclass was built without one. Subclasses create and bind the content rows.
 */
public abstract class BasePagingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the footer row. Content view types must differ from it.
     */
    static final int TYPE_NO_MORE = -1;

    protected List<T> mList = new ArrayList<>();
    private int mTotalCount;
    private OnDataChangeListener mOnDataChangeListener;
    private final boolean mNoMoreFooter;

    protected BasePagingAdapter() {
        this(true);
    }

    /**
     * noMoreFooter false: the rows are the items only, with no footer once all are loaded.
     */
    protected BasePagingAdapter(boolean noMoreFooter) {
        mNoMoreFooter = noMoreFooter;
    }

    /**
     * True once the loaded count reaches the server total, e.g. a total of 25 after pages of 20
     * and 5.
     */
    private boolean noMore() {
        return mTotalCount == mList.size();
    }

    /**
     * An empty list gives no rows; a fully loaded list gives its items plus the footer, if any.
     */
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NO_MORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.warpper_row_no_more, parent, false);
            return getNoMoreHolder(view);
        }
        return onCreateContentViewHolder(parent, viewType);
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
     * Page 1 replaces the rows and later pages append. The total is taken from each page; the
     * listener learns whether the list is empty and whether more pages remain. No notify call is
     * made here.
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
     * Removes the item and lowers the total with it, so the footer and load-more state stay as
     * they were.
     */
    public void removeItem(T item) {
        int position = mList.indexOf(item);
        if (position >= 0) {
            removeItem(position);
        }
    }

    public void removeItem(int position) {
        mList.remove(position);
        mTotalCount--;
        notifyDataSetChanged();
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.isEmpty(isEmpty());
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    protected abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    RecyclerView.ViewHolder getNoMoreHolder(View view) {
        return new NoMoreHolder(view);
    }

    /**
     * The footer shows no data, so there is nothing to bind.
     */
    void bindNoMoreHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
