/*
 * Fills the eleven view fields of NewsSearchAdapter.LargeHolder from a large-cover row's view and
 * later clears them. The constructor resolves every field by id, which the holder's bindData
 * relies on. unbind may run once: it nulls the holder reference first and then each field, so the
 * holder no longer keeps the row's views reachable.
 */
package com.renrano.gb.model.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class NewsSearchAdapter$LargeHolder_ViewBinding implements Unbinder {
    private NewsSearchAdapter.LargeHolder target;

    @UiThread
    public NewsSearchAdapter$LargeHolder_ViewBinding(NewsSearchAdapter.LargeHolder target, View source) {
        this.target = target;

        // The divider is kept as a plain View because the holder only resizes it. The other
        // lookups also check the class, and each lookup throws IllegalStateException, quoting the
        // field name, on a missing id or a class mismatch.
        target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'mCoverImage'", ImageView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
        target.mTypeLogo = Utils.findRequiredViewAsType(source, R.id.typeLogo, "field 'mTypeLogo'", ImageView.class);
        target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
        target.mNewTime = Utils.findRequiredViewAsType(source, R.id.newTime, "field 'mNewTime'", TextView.class);
        target.mBtnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'mBtnMore'", FrameLayout.class);
        target.mBtnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'mBtnComment'", FrameLayout.class);
        target.mBtnFavour = Utils.findRequiredViewAsType(source, R.id.btnFavour, "field 'mBtnFavour'", FrameLayout.class);
        target.mFavourNum = Utils.findRequiredViewAsType(source, R.id.favourNum, "field 'mFavourNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsSearchAdapter.LargeHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mDivider = null;
        target.mTitle = null;
        target.mCoverImage = null;
        target.mType = null;
        target.mTypeLogo = null;
        target.mComment = null;
        target.mNewTime = null;
        target.mBtnMore = null;
        target.mBtnComment = null;
        target.mBtnFavour = null;
        // Every field assigned in the constructor is cleared here, so a field added above needs a
        // matching line in this list.
        target.mFavourNum = null;
    }
}
