/*
 * Fills the three fields a PublishTraceActivity uses for its presenters and its picture adapter,
 * with one static method per field.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.AppendPicAdapter;
import com.renrano.gb.presenter.MomentPublishPresenter;
import com.renrano.gb.presenter.ViewOnlyPresenter;

public final class PublishTraceActivityInjector {
  /**
   * A ViewOnlyPresenter goes into momentPresenter, so that field's declared type must accept it.
   */
  public static void injectMomentPresenter(
      PublishTraceActivity instance, ViewOnlyPresenter momentPresenter) {
    instance.momentPresenter = momentPresenter;
  }

  /**
   * The MomentPublishPresenter is stored in tracePresenter, not in a field called presenter.
   */
  public static void injectPresenter(PublishTraceActivity instance, MomentPublishPresenter presenter) {
    instance.tracePresenter = presenter;
  }

  public static void injectPictureAdapter(
      PublishTraceActivity instance, AppendPicAdapter pictureAdapter) {
    instance.pictureAdapter = pictureAdapter;
  }
}
