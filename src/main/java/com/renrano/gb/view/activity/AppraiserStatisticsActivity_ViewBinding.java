/*
 * Finds six views of the statistics screen by id under a root view, assigns them to the activity's
 * fields, and nulls them all on unbind. The RecyclerView field mRecycleView is filled from the
 * swipeTarget id, so that id must stay on the list inside the swipe layout. Each lookup throws if
 * its view is missing or has another type.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.TableView;

public class AppraiserStatisticsActivity_ViewBinding implements Unbinder {
	private AppraiserStatisticsActivity target;

	@UiThread
	public AppraiserStatisticsActivity_ViewBinding(AppraiserStatisticsActivity target, View source) {
		this.target = target;

		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
		target.mGoldAmount = Utils.findRequiredViewAsType(source, R.id.goldAmount, "field 'mGoldAmount'", TextView.class);
		target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
		target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
		target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'mRecycleView'", RecyclerView.class);
		target.mTableView = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'mTableView'", TableView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AppraiserStatisticsActivity target = this.target;
		// Calling unbind twice throws, since the first call nulls target before clearing the
		// fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleBar = null;
		target.mGoldAmount = null;
		target.mSwipeToLoadLayout = null;
		target.mEmptyView = null;
		target.mRecycleView = null;
		target.mTableView = null;
	}
}
