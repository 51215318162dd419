/*
 * A presenter with no behaviour: its constructor discards the context and the DataManager, and its
 * view contract declares no callbacks.
 */
package com.renrano.gb.presenter;

import android.content.Context;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.cache.DataManager;

public class IdentifyEntryPresenter extends BasePresenter<IdentifyEntryPresenter.IdentifyEntryView> {

    public IdentifyEntryPresenter(Context context, DataManager dataManager) {
    }

    public interface IdentifyEntryView extends BaseView {
    }
}
