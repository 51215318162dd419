/*
 * Binds the camera, gallery and cancel TextViews of an UploadImageDialogFragment by id from the
 * source view into its fields. Each view gets a debouncing click listener that forwards to the
 * fragment's single onClick, so that method must tell the views apart by the View passed in. The
 * binding keeps its own reference to each view so that unbind can remove the listeners after the
 * fragment's fields are nulled.
 */
package com.renrano.gb.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class UploadImageDialogFragment_ViewBinding implements Unbinder {
  private UploadImageDialogFragment target;

  private View takePhoneFromCameraView;

  private View takePhoneFromGalleryView;

  private View takePhoneCancelView;

  @UiThread
  public UploadImageDialogFragment_ViewBinding(final UploadImageDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from source, and
    // castView fails when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.takePhoneFromCamera, "field 'mTakePhoneFromCamera' and method 'onClick'");
    target.mTakePhoneFromCamera = Utils.castView(view, R.id.takePhoneFromCamera, "field 'mTakePhoneFromCamera'", TextView.class);
    takePhoneFromCameraView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap does
    // not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhoneFromGallery, "field 'mTakePhoneFromPhone' and method 'onClick'");
    target.mTakePhoneFromPhone = Utils.castView(view, R.id.takePhoneFromGallery, "field 'mTakePhoneFromPhone'", TextView.class);
    takePhoneFromGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhoneCancel, "field 'mTakePhoneCancel' and method 'onClick'");
    target.mTakePhoneCancel = Utils.castView(view, R.id.takePhoneCancel, "field 'mTakePhoneCancel'", TextView.class);
    takePhoneCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImageDialogFragment target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTakePhoneFromCamera = null;
    target.mTakePhoneFromPhone = null;
    target.mTakePhoneCancel = null;

    // Clearing the listeners stops these views from keeping the anonymous listeners, and through
    // them the fragment, reachable.
    takePhoneFromCameraView.setOnClickListener(null);
    takePhoneFromCameraView = null;
    takePhoneFromGalleryView.setOnClickListener(null);
    takePhoneFromGalleryView = null;
    takePhoneCancelView.setOnClickListener(null);
    takePhoneCancelView = null;
  }
}
