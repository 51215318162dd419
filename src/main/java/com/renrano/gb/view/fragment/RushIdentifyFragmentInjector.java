/*
 * Static setters that store an AppraisalPresenter and an IdentifyListAdapter in a
 * RushIdentifyFragment's presenter and adapter fields, replacing the earlier values.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.presenter.AppraisalPresenter;
import com.renrano.gb.model.adapter.IdentifyListAdapter;

public final class RushIdentifyFragmentInjector {
  public static void injectIdentifyPresenter(RushIdentifyFragment instance, AppraisalPresenter appraisalPresenter) {
    instance.presenter = appraisalPresenter;
  }

  public static void injectIdentifyListAdapter(RushIdentifyFragment instance, IdentifyListAdapter identifyListAdapter) {
    instance.adapter = identifyListAdapter;
  }
}
