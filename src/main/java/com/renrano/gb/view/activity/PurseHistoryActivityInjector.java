/*
 * Writes a ConsumeRecordPresenter into a PurseHistoryActivity's purseHistoryPresenter field and a
 * PurseHistoryAdapter into its purseHistoryAdapter field. The two setters share nothing but the
 * target instance.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.PurseHistoryAdapter;
import com.renrano.gb.presenter.ConsumeRecordPresenter;

public final class PurseHistoryActivityInjector {
  public static void injectPurseHistoryPresenter(
      PurseHistoryActivity instance, ConsumeRecordPresenter purseHistoryPresenter) {
    instance.purseHistoryPresenter = purseHistoryPresenter;
  }

  public static void injectPurseHistoryAdapter(
      PurseHistoryActivity instance, PurseHistoryAdapter purseHistoryAdapter) {
    instance.purseHistoryAdapter = purseHistoryAdapter;
  }
}
