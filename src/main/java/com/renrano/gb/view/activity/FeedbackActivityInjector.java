/*
 * Stores an OpinionPresenter in a FeedbackActivity's presenter field by direct assignment.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.OpinionPresenter;

public final class FeedbackActivityInjector {
  public static void injectPresenter(FeedbackActivity instance, OpinionPresenter presenter) {
    instance.presenter = presenter;
  }
}
