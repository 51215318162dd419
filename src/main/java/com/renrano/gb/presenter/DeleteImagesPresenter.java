/*
 * Asks the server to delete a set of user images described by a DeleteImages bean, and tells the
 * DeleteImagesView once the request succeeds. The request runs on the IO scheduler and the result
 * is observed on the main thread.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ApiJson;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.local.DeleteImages;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DeleteImagesPresenter extends BasePresenter<DeleteImagesPresenter.DeleteImagesView>{
  private DataManager dataManager;

  public interface DeleteImagesView extends BaseView{
    void onImagesDeleted();
  }

  public DeleteImagesPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  /**
   * The bean is serialized whole by ApiJson.getBody. Only onSuccess is overridden, so both failure
   * paths are left to BaseHttpResultSubscriber and the view is never told of a failure.
   */
  public void deleteImages(DeleteImages deleteImages) {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .deleteUserImgs(ApiJson.getBody(deleteImages))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) {
          }
        })
        .subscribe(new BaseHttpResultSubscriber<Object>() {
          @Override protected void onSuccess(Object o) {
            if(isViewAttached()){
              getView().onImagesDeleted();
            }
          }
        });
  }
}
