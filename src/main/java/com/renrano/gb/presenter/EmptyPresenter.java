/*
 * Presenter with an empty view contract. It makes no requests and keeps no state, accepting a
 * DataManager without storing it.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.cache.DataManager;

public class EmptyPresenter extends BasePresenter<EmptyPresenter.EmptyView2> {
    public EmptyPresenter(DataManager dataManager) {

    }

    public interface EmptyView2 extends BaseView {
    }
}
