/*
 * Stores a DeleteImagesPresenter in the album browser activity's presenter field, even though the
 * parameter is named for a different presenter.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.presenter.DeleteImagesPresenter;

public final class AlbumBrowserActivityInjector {
  public static void injectAlbumBrowserPresenter(
      AlbumBrowserActivity instance, DeleteImagesPresenter albumBrowserPresenter) {
    instance.presenter = albumBrowserPresenter;
  }
}
