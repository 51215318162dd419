// Stand-in for the SwipeRecyclerView library, 1.0.x API (com.yanzhenjie.recyclerview.swipe): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/**
 * Adapter for a SwipeMenuRecyclerView: subclasses make the content view and the holder; the item
 * view the RecyclerView shows is the content wrapped in a SwipeMenuLayout carrying the menus the
 * RecyclerView's SwipeMenuCreator builds for the view type (no menus: the bare content view).
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        VH holder = onCompatCreateViewHolder(contentView, viewType);
        SwipeMenuCreator creator = parent instanceof SwipeMenuRecyclerView
                ? ((SwipeMenuRecyclerView) parent).getSwipeMenuCreator() : null;
        if (creator == null) {
            return holder;
        }
        SwipeMenu leftMenu = new SwipeMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        creator.onCreateMenu(leftMenu, rightMenu, viewType);
        if (leftMenu.getMenuItems().isEmpty() && rightMenu.getMenuItems().isEmpty()) {
            return holder;
        }
        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        SwipeMenuLayout itemView = new SwipeMenuLayout(parent.getContext(), contentView, leftMenu, rightMenu);
        if (contentParams != null) {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(contentParams.width, contentParams.height));
        }
        // The holder was made for the content view; the RecyclerView must add the wrapper instead.
        try {
            Field field = RecyclerView.ViewHolder.class.getDeclaredField("itemView");
            field.setAccessible(true);
            field.set(holder, itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return holder;
    }

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);
}
