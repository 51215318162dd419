/*
 * Wires a ShopActivity with one HomePresenter and six adapters, covering best-buy items, goods
 * types, hot news, the goods-list title, the goods list and the banner. Each static method assigns
 * exactly one field and reads nothing, so the methods may run in any order. A repeated call simply
 * replaces the earlier reference.
 */
package com.renrano.gb.view.activity;

import com.renrano.gb.model.adapter.BestBuyAdapter;
import com.renrano.gb.model.adapter.GoodsTypeAdapter;
import com.renrano.gb.model.adapter.ShopBannerAdapter;
import com.renrano.gb.model.adapter.ShopGoodsListAdapter;
import com.renrano.gb.model.adapter.ShopGoodsListTitleAdapter;
import com.renrano.gb.model.adapter.ShopHotNewsAdapter;
import com.renrano.gb.mvp.HomePresenter;

public final class ShopActivityInjector {
  /**
   * The presenter here is a HomePresenter, stored under the name shopPresenter.
   */
  public static void injectShopPresenter(ShopActivity instance, HomePresenter shopPresenter) {
    instance.shopPresenter = shopPresenter;
  }

  public static void injectBestBuyAdapter(ShopActivity instance, BestBuyAdapter bestBuyAdapter) {
    instance.bestBuyAdapter = bestBuyAdapter;
  }

  public static void injectGoodsTypeAdapter(ShopActivity instance, GoodsTypeAdapter goodsTypeAdapter) {
    instance.goodsTypeAdapter = goodsTypeAdapter;
  }

  public static void injectHotNewsAdapter(ShopActivity instance, ShopHotNewsAdapter hotNewsAdapter) {
    instance.hotNewsAdapter = hotNewsAdapter;
  }

  public static void injectGoodsTitleAdapter(ShopActivity instance, ShopGoodsListTitleAdapter goodsTitleAdapter) {
    instance.goodsTitleAdapter = goodsTitleAdapter;
  }

  public static void injectGoodsListAdapter(ShopActivity instance, ShopGoodsListAdapter goodsListAdapter) {
    instance.goodsListAdapter = goodsListAdapter;
  }

  /**
   * The method name says ShopBanner while the field it writes is bannerAdapter.
   */
  public static void injectShopBannerAdapter(ShopActivity instance, ShopBannerAdapter bannerAdapter) {
    instance.bannerAdapter = bannerAdapter;
  }
}
