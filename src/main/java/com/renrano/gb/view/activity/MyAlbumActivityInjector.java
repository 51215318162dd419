/*
 * Two static setters assign the album activity's SocialHomeImagePresenter and MyAlbumAdapter
 * fields. Each is a bare assignment with no null check.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.MyAlbumAdapter;
import com.renrano.gb.presenter.SocialHomeImagePresenter;

public final class MyAlbumActivityInjector {
  public static void injectMyAlbumPresenter(
      MyAlbumActivity instance, SocialHomeImagePresenter myAlbumPresenter) {
    instance.presenter = myAlbumPresenter;
  }

  public static void injectMyAlbumAdapter(MyAlbumActivity instance, MyAlbumAdapter myAlbumAdapter) {
    instance.adapter = myAlbumAdapter;
  }
}
