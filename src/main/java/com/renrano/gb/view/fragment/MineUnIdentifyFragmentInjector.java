/*
 * Static setters that store an AppraisalPresenter and an IdentifyListAdapter in a
 * MineUnIdentifyFragment's presenter and adapter fields, replacing the earlier values.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.presenter.AppraisalPresenter;
import com.renrano.gb.model.adapter.IdentifyListAdapter;

public final class MineUnIdentifyFragmentInjector {
  public static void injectIdentifyPresenter(MineUnIdentifyFragment instance, AppraisalPresenter appraisalPresenter) {
    instance.presenter = appraisalPresenter;
  }

  public static void injectIdentifyListAdapter(MineUnIdentifyFragment instance, IdentifyListAdapter identifyListAdapter) {
    instance.adapter = identifyListAdapter;
  }
}
