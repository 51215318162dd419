/*
 * Drives the address screens. Each public method sends one MemberApi request through the
 * DataManager's HTTP helper and runs it on the RxJava IO scheduler. The reply is delivered on the
 * Android main thread to a BaseHttpResultSubscriber, whose callbacks forward results to the
 * attached AddressView. Every view call is guarded by isViewAttached, so a reply that arrives
 * after the view detaches is dropped. The only shared state is the DataManager, which also gives
 * queryUsers the locally cached UserBean rows that updateAddress2 checks before sending.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ApiJson;
import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.api.MemberJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.AddressBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddressPresenter extends BasePresenter<AddressPresenter.AddressView> {
  /**
   * Source of both the HTTP API proxies and the local database; set once by the constructor.
   */
  private DataManager dataManager;

  public AddressPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  /**
   * Deletes the address with this id; the view only hears about success, through onAddressDeleted.
   */
  public void deleteAddress2(int memberAddressId) {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .deleteAddress(memberAddressId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<Object>() {
          // Forwards to the base subscriber only; the view gets no callback when the request
          // fails.
          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }

          // The body is empty, so the base class's handling of coded errors is not run here and
          // the view is not told either.
          @Override
          protected void onProcessErrorHint(int code, String msg, String errorHint) {
          }

          @Override
          protected void onSuccess(Object o) {
            if (isViewAttached()) {
              getView().onAddressDeleted();
            }
          }
        });
  }

  /**
   * Sends the whole bean, serialized by ApiJson.getBody, as the update body; on success the view
   * gets onAddressSaved, the same callback addAddress2 uses.
   */
  public void updateAddress2(final AddressBean addressBean) {
    // Requires at least one cached user row: with an empty table the method returns without a
    // request and without telling the view.
    List<UserBean> userBeans = queryUsers();
    if (userBeans.size() < 1) {
      return;
    }
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .updateAddress(ApiJson.getBody(addressBean))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<AddressBean>() {
          // This parameter is the server's reply and shadows the outer addressBean; it is not
          // passed to the view.
          @Override
          protected void onSuccess(AddressBean addressBean) {
            if (isViewAttached()) {
              getView().onAddressSaved();
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }

          @Override
          protected void onProcessErrorHint(int code, String msg, String errorHint) {
          }
        });
  }

  /**
   * Builds the request body from the separate fields via MemberJson.addAddress, with the id and
   * name of province, city and area sent together. Unlike the update, no cached-user check is
   * made. Only success and Throwable errors are overridden, so coded errors fall to the base
   * class.
   */
  public void addAddress2(String name, String mobile, int provinceId, String provinceName,
      int cityId, String cityName, int areaId, String areaName, String addressName,
      String detailAddress, boolean isDefault) {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .addAddress(MemberJson.addAddress(name, mobile, provinceId, provinceName, cityId, cityName,
                areaId, areaName, addressName, detailAddress, isDefault))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<Object>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }

          @Override
          protected void onSuccess(Object o) {
            if (isViewAttached()) {
              getView().onAddressSaved();
            }
          }
        });
  }

  /**
   * Fetches the full address list and hands it unchanged to showAddresses.
   */
  public void loadAddresses() {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .getAddresses()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<ArrayList<AddressBean>>() {

          @Override
          protected void onSuccess(ArrayList<AddressBean> addressList) {
            if (isViewAttached()) {
              getView().showAddresses(addressList);
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // A Throwable carries no server code, so -1 is passed as the code and an empty string
            // as the message, alongside the fixed network hint.
            if (isViewAttached()) {
              getView().showError(-1, "", "网络不给力");
            }
          }

          // Server-reported errors pass their own code, message and hint straight to the same
          // showError.
          @Override
          protected void onProcessErrorHint(int code, String msg, String errorHint) {
            if (isViewAttached()) {
              getView().showError(code, msg, errorHint);
            }
          }
        });
  }

  /**
   * Both failure paths map to the argument-free showDefaultAddressError, so the view cannot tell a
   * transport failure from a server-reported one.
   */
  public void loadDefaultAddress() {
    dataManager.getHttpHelper()
        .getApi(MemberApi.class)
        .getDefaultAddress()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseHttpResultSubscriber<AddressBean>() {
          @Override
          protected void onSuccess(AddressBean addressBean) {
            if (isViewAttached()) {
              getView().showDefaultAddress(addressBean);
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              getView().showDefaultAddressError();
            }
          }

          @Override
          protected void onProcessErrorHint(int code, String msg, String errorHint) {
            if (isViewAttached()) {
              getView().showDefaultAddressError();
            }
          }
        });
  }

  /**
   * Callbacks the presenter drives; each is invoked on the main thread and only while the view is
   * attached.
   */
  public interface AddressView extends BaseView {
    void showDefaultAddressError();

    void showError(int code, String msg, String errorHint);

    void showDefaultAddress(final AddressBean addressBean);

    void showAddresses(final ArrayList<AddressBean> addresses);

    void onAddressSaved();

    void onAddressDeleted();
  }

  /**
   * Loads every UserBean row from the local database through its DAO query builder with no filter;
   * callers in this class use only whether the list is empty.
   */
  public List<UserBean> queryUsers() {
    return dataManager.getDataBaseHelper()
        .getUserBeanDao()
        .queryBuilder()
        .list();
  }
}
