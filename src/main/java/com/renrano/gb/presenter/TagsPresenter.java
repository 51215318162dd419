/*
 * Loads one page of product tags from ProductApi and shows it in a TagsView, on the main thread
 * and only while the view is attached.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TagsPresenter extends BasePresenter<TagsPresenter.TagsView> {
  /**
   * Package-private; set once by the constructor.
   */
  DataManager dataManager;

  public TagsPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  public interface TagsView extends BaseView {
    void showTags(PageBean<TagsBean> tagsBean);
  }

  /**
   * ProductJson.pageViews packs the paging values, not the MemberJson.pageView used by the member
   * presenters. Only success is handled, so on any failure the view gets no callback.
   */
  public void loadTags(int pageNo, int pageSize) {
    dataManager.getHttpHelper()
        .getApi(ProductApi.class)
        .tagViews(ProductJson.pageViews(pageNo, pageSize))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<PageBean<TagsBean>>() {
          @Override protected void onSuccess(PageBean<TagsBean> tagsBeanPageBean) {
            if (isViewAttached()) {
              getView().showTags(tagsBeanPageBean);
            }
          }
        });
  }
}
