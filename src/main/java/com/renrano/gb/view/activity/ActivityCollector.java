package com.renrano.gb.view.activity;

import com.renrano.apparms.utils.AppUtils;
import com.renrano.gb.global.App;

/**
 * Reaches the screens that BaseActivity registers with App's activity stack.
 */
public final class ActivityCollector {

    private ActivityCollector() {
    }

    /**
     * Leaves the app by finishing every open screen.
     */
    public static void exitApp() {
        ((App) AppUtils.getApplication()).finishAllActivities();
    }
}
