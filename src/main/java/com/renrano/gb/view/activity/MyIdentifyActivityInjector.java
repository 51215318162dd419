/*
 * Two static setters assign the identify list activity's AppraisalPresenter and
 * IdentifyListAdapter fields. Each is a bare assignment with no null check.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.IdentifyListAdapter;
import com.renrano.gb.presenter.AppraisalPresenter;

public final class MyIdentifyActivityInjector {
  public static void injectMyIdentifyPresenter(
      MyIdentifyActivity instance, AppraisalPresenter myIdentifyPresenter) {
    instance.presenter = myIdentifyPresenter;
  }

  public static void injectMyIdentifyAdapter(
      MyIdentifyActivity instance, IdentifyListAdapter myIdentifyAdapter) {
    instance.adapter = myIdentifyAdapter;
  }
}
