/*
 * Static setters that store a CollectionPresenter and a CollectionAdapter in an existing
 * InfoCollectionFragment's presenter and adapter fields, replacing the earlier values.
 */
package com.renrano.gb.view.fragment;

import com.renrano.gb.presenter.CollectionPresenter;
import com.renrano.gb.model.adapter.CollectionAdapter;

public final class InfoCollectionFragmentInjector {
  public static void injectCollectionPresenter(InfoCollectionFragment instance, CollectionPresenter collectionPresenter) {
    instance.presenter = collectionPresenter;
  }

  public static void injectCollectionAdapter(InfoCollectionFragment instance, CollectionAdapter collectionAdapter) {
    instance.adapter = collectionAdapter;
  }
}
