/*
 * Looks up MainActivity's pager, bottom tabs and root layout in a source view and stores them in
 * the activity's fields. On unbind it clears those fields and the stored target, following
 * ButterKnife's Unbinder contract.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrano.gb.R;
import com.renrano.gb.view.widget.BottomTabs;
import com.renrano.gb.view.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'mVpMain'", NoScrollViewPager.class);
    target.mBottomTabs = Utils.findRequiredViewAsType(source, R.id.bottomTabs, "field 'mBottomTabs'", BottomTabs.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpMain = null;
    target.mBottomTabs = null;
    target.mRoot = null;
  }
}
