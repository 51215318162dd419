/*
 * Stores a PopularityRankAdapter and a MomentRankingPresenter in a ContributeRankFragment's
 * fields; each method writes its argument straight into one field.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.model.adapter.PopularityRankAdapter;
import com.renrano.gb.mvp.MomentRankingPresenter;


public final class ContributeRankFragmentInjector {
  public static void injectAdapter(ContributeRankFragment instance, PopularityRankAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(ContributeRankFragment instance,
      MomentRankingPresenter presenter) {
    instance.presenter = presenter;
  }
}
