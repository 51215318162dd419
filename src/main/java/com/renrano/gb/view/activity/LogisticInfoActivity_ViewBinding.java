/*
 * Binds the views of LogisticInfoActivity. The constructor looks up each id in the source view and
 * stores it, cast to the field's type, into the activity's matching field. unbind nulls those
 * fields again. A binding is single-use: once unbind has run, a second call throws.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;

public class LogisticInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private LogisticInfoActivity target;

    @UiThread
    public LogisticInfoActivity_ViewBinding(LogisticInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so the layout must contain every id bound here.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mGoodsPic = Utils.findRequiredViewAsType(source, R.id.goodsPic, "field 'mGoodsPic'", ImageView.class);
        target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'mOrderTime'", TextView.class);
        target.mLogisticNo = Utils.findRequiredViewAsType(source, R.id.logisticNo, "field 'mLogisticNo'", TextView.class);
        target.mLogisticCompany = Utils.findRequiredViewAsType(source, R.id.logisticCompany, "field 'mLogisticCompany'", TextView.class);
        target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'mGoodsNum'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", LinearLayout.class);
        target.mDeliveryHead = Utils.findRequiredViewAsType(source, R.id.deliveryHead, "field 'mDeliveryHead'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticInfoActivity target = this.target;
        // The target reference is cleared before the fields, so any repeated call stops at this
        // guard instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.mTitleBar = null;
        target.mGoodsPic = null;
        target.mOrderTime = null;
        target.mLogisticNo = null;
        target.mLogisticCompany = null;
        target.mGoodsNum = null;
        target.mEmptyView = null;
        target.mContentView = null;
        target.mDeliveryHead = null;
    }
}
