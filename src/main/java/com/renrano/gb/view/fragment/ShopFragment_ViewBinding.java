/*
 * Looks up ShopFragment's list, pull-to-load layout and empty view in an inflated layout and
 * stores them in the fragment's fields. It then routes taps on the search view and the cart icon,
 * both debounced, to the fragment's onViewClicked. unbind reverses every step and can run once
 * only.
 */
package com.renrano.gb.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;

public class ShopFragment_ViewBinding implements Unbinder {
    private ShopFragment target;

    @UiThread
    public ShopFragment_ViewBinding(final ShopFragment target, View source) {
        this.target = target;

        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        // The two click views are kept in this object rather than in the fragment, so unbind can
        // still reach them to drop their listeners.
        search = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        cart = Utils.findRequiredView(source, R.id.ivCart, "method 'onViewClicked'");
        cart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        ShopFragment t = target;
        // target is nulled right after this check, so a second unbind lands here and throws.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        t.mSwipeTarget = null;
        t.mSwipeToLoadLayout = null;
        t.mEmptyView = null;
        search.setOnClickListener(null);
        search = null;
        cart.setOnClickListener(null);
        cart = null;
    }

    private View cart, search;
}
