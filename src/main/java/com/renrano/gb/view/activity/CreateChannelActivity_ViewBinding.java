/*
 * Wires a CreateChannelActivity to its inflated layout. The constructor finds the demand text
 * field and the channel-type row and stores them on the activity. It then hooks the three channel
 * buttons and the confirm button to the activity's single onViewClicked handler. It keeps its own
 * references to those four clickable views so that unbind can detach their listeners later, and
 * unbind may succeed only once.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class CreateChannelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private CreateChannelActivity target;

  private View viewWebo;

  private View viewWeixin;

  private View viewHupu;

  private View viewConfirm;

  @UiThread
  public CreateChannelActivity_ViewBinding(final CreateChannelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source layout or the view is not
    // an EditText; the quoted text names the field in that error.
    target.mEtDemand = Utils.findRequiredViewAsType(source, R.id.etDemand, "field 'mEtDemand'", EditText.class);
    target.mChannelTypeGroup = Utils.findRequiredViewAsType(source, R.id.channelTypeGroup, "field 'mChannelTypeGroup'", LinearLayout.class);
    // All four clickable views route to the same onViewClicked, which must tell them apart by the
    // id of the view passed in.
    view = Utils.findRequiredView(source, R.id.webo, "method 'onViewClicked'");
    viewWebo = view;
    // The debouncing listener ignores repeat taps that arrive before its posted reset runs, so a
    // quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "method 'onViewClicked'");
    viewWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hupu, "method 'onViewClicked'");
    viewHupu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateChannelActivity target = this.target;
    // A second unbind throws here, before the view fields that the first call already nulled are
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDemand = null;
    target.mChannelTypeGroup = null;

    // Removing the listeners stops the anonymous classes, which capture the activity, from being
    // held by these views.
    viewWebo.setOnClickListener(null);
    viewWebo = null;
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewHupu.setOnClickListener(null);
    viewHupu = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
