/*
 * Application class that does early setup in onCreate and defers the rest until an InitEvent
 * arrives. onCreate initializes AppUtils, builds and caches the dependency component through
 * getHttpClient to inject this app, initializes the database, and then registers on the default
 * EventBus. When an InitEvent is delivered on the main thread, initAll starts the X5 web core,
 * registers the router URL matcher and initializes UserPrefs and HyphenateHelper, then posts
 * InitFinishInitEvent. Activities are tracked in a static stack through pushActivity and
 * popActivity, so finishAllActivities can close them together.
 */
package com.renrano.gb.global;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDexApplication;

import com.chenenyu.router.Router;
import com.renrano.apparms.utils.AppUtils;
import com.renrano.gb.component.AppComponent;
import com.renrano.gb.component.AppComponentImpl;
import com.renrano.gb.di.module.AppModule;
import com.renrano.gb.model.dao.DataBaseHelper;
import com.renrano.gb.model.eventbus.InitEvent;
import com.renrano.gb.model.eventbus.InitFinishInitEvent;
import com.renrano.gb.utils.WebUrlMatcher;
import com.renrano.gb.utils.hyphenate.HyphenateHelper;
import com.renrano.gb.utils.hyphenate.UserPrefs;
import com.tencent.smtt.sdk.QbSdk;

import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class App extends MultiDexApplication{

	/**
	 * Null until the first pushActivity call, so getActivityStack can return null and the other
	 * stack methods check for it.
	 */
	private static Stack<AppCompatActivity> activityStack;

	public static Stack<AppCompatActivity> getActivityStack(){
		return activityStack;
	}
	public AppComponent httpClient;
	private void initX5Core(){
		QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
			@Override
			public void onViewInitFinished(boolean result) {
				// x5內核初始化完成的回调
				String message = " onViewInitFinished is " + result;
			}

			@Override
			public void onCoreInitFinished() {
			}
		};
		//x5内核初始化接口
		QbSdk.initX5Environment(this,cb);
	}
	private void initAll() {
		initX5Core();
		initPlaceholder();
		registerRouterMatcher();
		initThirdParty();

	}
	private void initThirdParty() {
		UserPrefs.init(this);
		HyphenateHelper.getInstance().init(this);
	}

	private void initPlaceholder() {
	}

	private void registerRouterMatcher() {
		Router.registerMatcher(new WebUrlMatcher(1));
	}

	public void finishAllActivities() {
		if(activityStack != null) {

			synchronized (activityStack) {
				for (AppCompatActivity activity : activityStack) {
					// Null entries and activities that are already finishing are skipped, so
					// finish is not requested twice.
					if(activity != null && !activity.isFinishing()) activity.finish();
				}
			}
		}
	}
	public void pushActivity(AppCompatActivity activity){
		if(activityStack == null){
			synchronized (App.class){
				if(activityStack == null){
					activityStack = new Stack<>();
				}
			}
		}
		activityStack.push(activity);
	}

	public  AppComponent getHttpClient(){
       // Built once with an AppModule bound to this application and then cached, so later calls
       // return the same component.
       if(httpClient==null){
           AppComponentImpl.Builder builder = AppComponentImpl.builder();
            builder.appModule(new AppModule(this));
            httpClient = builder.build();
       }
		return httpClient;
	}
	public void popActivity(AppCompatActivity activity) {
		if(activityStack != null) activityStack.remove(activity);
	}
	@Override
	public void onCreate() {
		super.onCreate();
		AppUtils.init(getApplicationContext());
		//inject app
		getHttpClient().injectApp(this);

		//init db
		DataBaseHelper.init(getApplicationContext());
		EventBus.getDefault().register(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(InitEvent initEvent) {
		if (initEvent == null) {
			return;
		}
		initAll();
		// Posted on the main thread right after initAll returns, so listeners run only after every
		// one of those init calls has been made.
		EventBus.getDefault().post(new InitFinishInitEvent());
	}
}
