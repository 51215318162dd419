/*
 * Connects the views of a large news row to a CollectionAdapter.LargeHolder and disconnects them
 * later. The constructor looks up eleven views by id in the row passed as source and writes each
 * one into the holder field of the same name. unbind reverses this: it clears target first, then
 * nulls each field. A binding is good for one unbind call.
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

public class CollectionAdapter$LargeHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its null state marks a binding that has already
   * been released.
   */
  private CollectionAdapter.LargeHolder target;

  @UiThread
  public CollectionAdapter$LargeHolder_ViewBinding(CollectionAdapter.LargeHolder target,
      View source) {
    this.target = target;

    // The divider is fetched as a plain View with no type check, so any widget carrying this id
    // satisfies it. The remaining lookups also check that the view is of the listed class.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // If an id is missing, or the view is of another class, an IllegalStateException is thrown.
    // The quoted field name appears in its message.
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
    CollectionAdapter.LargeHolder target = this.target;
    // Because target is nulled before the fields are cleared, repeating unbind reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references any view of the row.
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
    target.mFavourNum = null;
  }
}
