/*
 * Exposes the app-wide shared DataManager and an entry point for injecting the App.
 */
package com.renrano.gb.component;

import com.renrano.gb.global.App;
import com.renrano.gb.model.cache.DataManager;

public interface AppComponent {

    void injectApp(App app);

    /**
     * 返回共用的 DataManager
     */
    DataManager getDataManager();
}
