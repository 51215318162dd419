/*
 * Loads the winners list for a tag. It sends a ProductJson.tagWinners request through ProductApi
 * and passes the returned ArrayList to LotsWinnerView on the main thread. Only the success path is
 * handled here; failures fall to BaseHttpResultSubscriber and the view hears nothing.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.product.LotsWinnerBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.ArrayList;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LotsWinnerPresenter extends BasePresenter<LotsWinnerPresenter.LotsWinnerView> {
    private DataManager dataManager;

    public LotsWinnerPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The list is handed over as received, with no filtering or copying, so an empty list reaches
     * showLotsWinners unchanged.
     */
    public void loadLotsWinners(String tagId) {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .tagWinners(ProductJson.tagWinners(tagId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<ArrayList<LotsWinnerBean>>() {
                    @Override
                    protected void onSuccess(ArrayList<LotsWinnerBean> lotsWinnerBeans) {
                        if (isViewAttached())
                            getView().showLotsWinners(lotsWinnerBeans);
                    }
                });
    }

    public interface LotsWinnerView extends BaseView {
        void showLotsWinners(ArrayList<LotsWinnerBean> lotsWinnerBeans);
    }


}
