/*
 * Finds the activity's list, swipe layout and empty view by id under the given root view, assigns
 * them to its fields, and clears those fields again on unbind.
 */
package com.renrano.gb.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;

public class AppraiserClubActivity_ViewBinding implements Unbinder {
	private AppraiserClubActivity target;

	@UiThread
	public AppraiserClubActivity_ViewBinding(AppraiserClubActivity target, View source) {
		this.target = target;

		// Each lookup fails with an exception if the id is missing or the view has another type.
		target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mSwipeTarget'", RecyclerView.class);
		target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
		target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AppraiserClubActivity target = this.target;
		// A second unbind throws, because the first one nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSwipeTarget = null;
		target.mSwipeToLoadLayout = null;
		target.mEmptyView = null;
	}
}
