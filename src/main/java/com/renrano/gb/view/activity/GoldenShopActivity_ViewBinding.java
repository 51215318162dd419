/*
 * Butter Knife binding for GoldenShopActivity: the constructor assigns the grid, swipe layout,
 * avatar, nickname and balance views to the activity's fields, and sends clicks on the recharge
 * view to onViewClicked. The recharge view is kept in rechargeView so unbind can remove its
 * listener. unbind then nulls the activity reference and every bound field.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;

public class GoldenShopActivity_ViewBinding implements Unbinder {//金币商店ViewBinding
    private GoldenShopActivity target;

    private View rechargeView;

    @UiThread
    public GoldenShopActivity_ViewBinding(final GoldenShopActivity target, View source) {
        this.target = target;

        // The local view serves only the recharge lookup, and its value is then kept in
        // rechargeView.
        View view;
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'mTvNickname'", TextView.class);
        target.mCoinBalance = Utils.findRequiredViewAsType(source, R.id.coinBalance, "field 'mCoinBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.recharge, "method 'onViewClicked'");
        rechargeView = view;
        // The debouncing listener calls onViewClicked without the clicked view, because that
        // method takes no parameters.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldenShopActivity target = this.target;
        // A second unbind throws here, because the first one sets target to null before clearing
        // the fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mCoinBalance = null;

        // Removing the listener drops the anonymous class that still holds the final target
        // activity.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
    }
}
