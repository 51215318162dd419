/*
 * Builds the app-wide object graph by hand from an AppModule. Each provider is wrapped in
 * DoubleCheck, so it creates its object once and returns that cached object afterwards. Providers
 * are chained from Context to HttpHelper to DataManager, and getDataManager hands out the shared
 * DataManager.
 */
package com.renrano.gb.component;

import android.content.Context;

import com.renrano.gb.di.module.AppModule;
import com.renrano.gb.di.module.AppProvider;
import com.renrano.gb.di.module.ContextProvider;
import com.renrano.gb.global.App;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.cache.DataManager_Factory;
import com.renrano.gb.model.net.HttpHelper;
import com.renrano.gb.model.net.HttpHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
    private Provider<Context> contextProvider;

    private Provider<HttpHelper> httpHelperProvider;

    private Provider<DataManager> dataManagerProvider;

    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Created first because the HttpHelper factory below takes this provider as its input.
        this.contextProvider = DoubleCheck.provider(ContextProvider.create(builder.appModule));

        DoubleCheck.provider(AppProvider.create(builder.appModule));

        this.httpHelperProvider =
                DoubleCheck.provider(HttpHelper_Factory.create(contextProvider));

        // Built last because DataManager needs the HttpHelper provider.
        this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create(httpHelperProvider));
    }

    @Override
    public DataManager getDataManager() {
        // The first call builds Context, HttpHelper and DataManager in turn; later calls return
        // the same instance.
        return dataManagerProvider.get();
    }

    @Override
    public void injectApp(App app) {

    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // No provider can be created without a module, so building stops here.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public Builder appModule(AppModule appModule) {
            // A null module throws NullPointerException at once; a second call replaces the
            // earlier module.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
