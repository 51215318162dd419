package com.renrano.gb.view.fragment;

import com.renrano.gb.mvp.HomePresenter;
import com.renrano.gb.model.adapter.BestBuyAdapter;
import com.renrano.gb.model.adapter.GoodsTypeAdapter;
import com.renrano.gb.model.adapter.ShopBannerAdapter;
import com.renrano.gb.model.adapter.ShopGoodsListAdapter;
import com.renrano.gb.model.adapter.ShopGoodsListTitleAdapter;
import com.renrano.gb.model.adapter.ShopHotNewsAdapter;

/**
 * Static setters that fill an existing ShopFragment's presenter and five adapter fields, each call
 * overwriting one field. The HomePresenter goes into shopPresenter. Several field names differ
 * from their types, as the method comments below show.
 */
public final class ShopFragmentInjector {
  public static void injectShopPresenter(ShopFragment instance, HomePresenter homePresenter) {
    instance.shopPresenter = homePresenter;
  }

  public static void injectBestBuyAdapter(ShopFragment instance, BestBuyAdapter bestBuyAdapter) {
    instance.bestBuyAdapter = bestBuyAdapter;
  }

  /**
   * The GoodsTypeAdapter is stored in the indexTagsAdapter field.
   */
  public static void injectGoodsTypeAdapter(ShopFragment instance, GoodsTypeAdapter goodsTypeAdapter) {
    instance.indexTagsAdapter = goodsTypeAdapter;
  }

  /**
   * The ShopBannerAdapter is stored in the bannerAdapter field.
   */
  public static void injectShopBannerAdapter(ShopFragment instance, ShopBannerAdapter shopBannerAdapter) {
    instance.bannerAdapter = shopBannerAdapter;
  }

  public static void injectShopGoodsListAdapter(ShopFragment instance, ShopGoodsListAdapter shopGoodsListAdapter) {
    instance.goodsListAdapter = shopGoodsListAdapter;
  }

  /**
   * The ShopGoodsListTitleAdapter is stored in the goodsTitleAdapter field.
   */
  public static void injectShopGoodsListTitleAdapter(ShopFragment instance, ShopGoodsListTitleAdapter shopGoodsListTitleAdapter) {
    instance.goodsTitleAdapter = shopGoodsListTitleAdapter;
  }

  /**
   * The ShopHotNewsAdapter is stored in the articleAdapter field.
   */
  public static void injectShopHotNewsAdapter(ShopFragment instance, ShopHotNewsAdapter shopHotNewsAdapter) {
    instance.articleAdapter = shopHotNewsAdapter;
  }
}
