/*
 * Presenter with no requests: the constructor ignores its DataManager, and ViewOnlyView adds
 * nothing to BaseView.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.cache.DataManager;

public class ViewOnlyPresenter extends BasePresenter<ViewOnlyPresenter.ViewOnlyView> {

    public ViewOnlyPresenter(DataManager manager) {
    }

    public interface ViewOnlyView extends BaseView {
    }
}
