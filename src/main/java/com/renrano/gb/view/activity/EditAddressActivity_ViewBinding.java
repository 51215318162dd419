/*
 * Binds an EditAddressActivity to its layout. The constructor finds nine views by id and stores
 * them in the activity's fields. It also routes clicks on addAddress, btnLocal and btnSetDefault
 * to the activity's onViewClicked. References to those three clickable views are kept here so
 * unbind can clear their listeners and then null every activity field it set. unbind may succeed
 * only once per binding.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null, a second unbind throws.
   */
  private EditAddressActivity target;

  private View viewAddAddress;

  private View viewBtnLocal;

  private View viewBtnSetDefault;

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up untyped first so the same view can be cast for its field
    // and also receive a listener; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.addAddress, "field 'mAddAddress' and method 'onViewClicked'");
    target.mAddAddress = Utils.castView(view, R.id.addAddress, "field 'mAddAddress'", TextView.class);
    viewAddAddress = view;
    // Repeat taps before the debouncer resets are dropped, so one double tap cannot run the
    // finish-and-start-add path twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'mEtPhoneNumber'", EditText.class);
    target.mTvLocal = Utils.findRequiredViewAsType(source, R.id.tvLocal, "field 'mTvLocal'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    // btnLocal opens the region picker in the activity; this binding only forwards the click.
    view = Utils.findRequiredView(source, R.id.btnLocal, "field 'mBtnLocal' and method 'onViewClicked'");
    target.mBtnLocal = Utils.castView(view, R.id.btnLocal, "field 'mBtnLocal'", RelativeLayout.class);
    viewBtnLocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'mTvDefault'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSetDefault, "field 'mSetDefault' and method 'onViewClicked'");
    target.mSetDefault = Utils.castView(view, R.id.btnSetDefault, "field 'mSetDefault'", RelativeLayout.class);
    viewBtnSetDefault = view;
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
    EditAddressActivity target = this.target;
    // Guards against a double unbind, which would otherwise fail on the view fields already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set by the constructor is nulled, so the activity no longer holds the
    // views.
    target.mAddAddress = null;
    target.mTitleBar = null;
    target.mEtName = null;
    target.mEtPhoneNumber = null;
    target.mTvLocal = null;
    target.mAddress = null;
    target.mBtnLocal = null;
    target.mTvDefault = null;
    target.mSetDefault = null;

    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
    viewBtnLocal.setOnClickListener(null);
    viewBtnLocal = null;
    viewBtnSetDefault.setOnClickListener(null);
    viewBtnSetDefault = null;
  }
}
