// Stand-in for the vlayout library (com.alibaba.android.vlayout) on androidx RecyclerView: only the members this app calls.
package com.alibaba.android.vlayout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * One RecyclerView adapter made of sub-adapters shown one after another. Global positions run
 * through the sub-adapters in list order; view types are mapped so that each sub-adapter creates and
 * binds its own holders; a sub-adapter's change notifications are passed on at its global offset.
 * The layout manager gives each item the row share of its sub-adapter's LayoutHelper.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final VirtualLayoutManager layoutManager;
    private final boolean hasConsistItemType;
    private final List<Adapter> adapters = new ArrayList<>();
    private final List<LayoutHelper> layoutHelpers = new ArrayList<>();
    private final List<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();
    /** Global view type -> the sub-adapter owning it and its own view type. */
    private final SparseArray<Adapter> typeAdapters = new SparseArray<>();
    private final SparseIntArray subTypes = new SparseIntArray();
    /** Per sub-adapter: its own view type -> global view type (unused with consistent types). */
    private final Map<Adapter, SparseIntArray> globalTypes = new IdentityHashMap<>();
    private int nextType;

    /**
     * @param hasConsistItemType true: the sub-adapters share one set of view types (holders of a type
     *                           may come from any of them); false: every sub-adapter's types are kept apart.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        this.hasConsistItemType = hasConsistItemType;
    }

    public void setAdapters(List<Adapter> list) {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).unregisterAdapterDataObserver(observers.get(i));
        }
        adapters.clear();
        layoutHelpers.clear();
        observers.clear();
        for (Adapter adapter : list) {
            RecyclerView.AdapterDataObserver observer = new SubAdapterObserver(adapter);
            adapter.registerAdapterDataObserver(observer);
            adapters.add(adapter);
            layoutHelpers.add(adapter.onCreateLayoutHelper());
            observers.add(observer);
        }
        layoutManager.setLayoutHelpers(this, layoutHelpers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    /** Index of the sub-adapter holding the global position, or -1 past the end. */
    private int indexOf(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < count) {
                return i;
            }
            position -= count;
        }
        return -1;
    }

    /** Global position of the first item of the sub-adapter at index. */
    private int startOf(int index) {
        int start = 0;
        for (int i = 0; i < index; i++) {
            start += adapters.get(i).getItemCount();
        }
        return start;
    }

    /** The LayoutHelper of the sub-adapter holding the global position (null past the end). */
    LayoutHelper findLayoutHelper(int position) {
        int index = indexOf(position);
        return index < 0 ? null : layoutHelpers.get(index);
    }

    @Override
    public int getItemViewType(int position) {
        int index = indexOf(position);
        Adapter adapter = adapters.get(index);
        int subType = adapter.getItemViewType(position - startOf(index));
        if (hasConsistItemType) {
            typeAdapters.put(subType, adapter);
            subTypes.put(subType, subType);
            return subType;
        }
        SparseIntArray types = globalTypes.get(adapter);
        if (types == null) {
            types = new SparseIntArray();
            globalTypes.put(adapter, types);
        }
        if (types.indexOfKey(subType) < 0) {
            int type = nextType++;
            types.put(subType, type);
            typeAdapters.put(type, adapter);
            subTypes.put(type, subType);
        }
        return types.get(subType);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return typeAdapters.get(viewType).onCreateViewHolder(parent, subTypes.get(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int index = indexOf(position);
        adapters.get(index).onBindViewHolder(holder, position - startOf(index));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        int index = indexOf(position);
        adapters.get(index).onBindViewHolder(holder, position - startOf(index), payloads);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = typeAdapters.get(holder.getItemViewType());
        if (adapter != null) {
            adapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = typeAdapters.get(holder.getItemViewType());
        if (adapter != null) {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = typeAdapters.get(holder.getItemViewType());
        if (adapter != null) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    /** Passes a sub-adapter's notifications on, shifted by the items of the sub-adapters before it. */
    private class SubAdapterObserver extends RecyclerView.AdapterDataObserver {
        private final Adapter adapter;

        SubAdapterObserver(Adapter adapter) {
            this.adapter = adapter;
        }

        private int start() {
            return startOf(adapters.indexOf(adapter));
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(start() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(start() + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(start() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(start() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int start = start();
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(start + fromPosition + i, start + toPosition + i);
            }
        }
    }

    /** A sub-adapter: a plain RecyclerView adapter that also says how its items are laid out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
