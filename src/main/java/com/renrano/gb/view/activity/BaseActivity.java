/*
 * Base for the app's screens. onCreate registers the activity with App, gets a per-activity
 * dependency injector, injects the subclass, sets its content view, binds views and finally calls
 * initData. The injector factory is cached in a static map keyed by an activity id saved in the
 * instance state, so an activity recreated after a configuration change reuses the same factory;
 * the entry is dropped only on a final destroy. Pause and resume report page start and end to
 * Umeng analytics under the class's simple name.
 */
package com.renrano.gb.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renrano.gb.component.DaggerAppComponent;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.component.ViewInjectorFactory;
import com.renrano.gb.di.module.ActivityModule;
import com.renrano.gb.global.App;
import com.renrano.gb.utils.StatusBarUtils;
import com.renrano.gb.view.widget.popup.Progress;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Gives each new activity a fresh id; restored activities take their saved id instead.
	 */
	private static final AtomicLong ACTIVITY_ID_COUNTER = new AtomicLong(0);

	private static final Map<Long, ViewInjectorFactory> activityCache = new HashMap<>();

	private Unbinder unbinder;

	protected App app;

	protected long resumeTime;
	protected long pauseTime;
	protected final String pageName = this.getClass().getSimpleName();

	private long activityId;

	private ViewInjector activityComponent;

	protected Progress progress;

	public void showProgress(String text) {
		if (progress != null) {
			dismissProgress();
			progress = null;
		}
		// Any progress dialog already shown is dismissed first, so only one is on screen; the new
		// one cannot be cancelled by the user.
		progress = Progress.newInstance();
		progress.setCancelable(false);
		progress.display(getSupportFragmentManager(), text);
	}

	protected void injectComponent(@NonNull ViewInjector component) {

	}

	@NonNull
	public ViewInjector getActivityComponent() {
		if (activityComponent == null) {
			ViewInjectorFactory factory;
			// A factory is built with the app's HTTP client once per activity id and reused after
			// that; the injector itself is created per instance with an ActivityModule for this
			// activity.
			if (!activityCache.containsKey(activityId)) {
				DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
				builder.appModule(app.getHttpClient());
				factory = builder.build();
				activityCache.put(activityId, factory);
			} else {
				factory = activityCache.get(activityId);
			}
			activityComponent = factory.createViewInjector(new ActivityModule(this));
		}
		return activityComponent;
	}

	protected abstract View createContentView();

	protected abstract void initData();

	public void dismissProgress() {
		if (progress != null && progress.isAdded()) {
			try {
				progress.dismiss();
			} catch (Exception e) {
				this.getClass().getSimpleName();
				e.getMessage();
			}
		}
	}

	public void setupStatusBar() {
		StatusBarUtils.setStatusBarAlpha(this, 0.0f);
		StatusBarUtils.setStatusBarMode(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (App) getApplication();
		app.pushActivity(this);
		// The id must be set before getActivityComponent, which uses it as the cache key.
		activityId = savedInstanceState != null ? savedInstanceState.getLong("KEY_ACTIVITY_ID") : ACTIVITY_ID_COUNTER.getAndIncrement();
		getActivityComponent();
		injectComponent(activityComponent);
		// Content is set before ButterKnife.bind, and initData runs last, so subclasses see both
		// injected fields and bound views.
		setContentView(createContentView());
		unbinder = ButterKnife.bind(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setupStatusBar();
		}
		initData();
	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong("KEY_ACTIVITY_ID", activityId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// On a configuration change the cached factory is kept for the recreated activity, which
		// restores the same id.
		if (!isChangingConfigurations()) {
			activityCache.remove(activityId);
		}
		if (unbinder != Unbinder.EMPTY) {
			unbinder.unbind();
		}
		app.popActivity(this);
		app = null;
		unbinder = null;
		activityComponent = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(pageName);
		pauseTime = System.currentTimeMillis();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onDestroy nulls activityComponent; if it is null here, the injector is rebuilt and the
		// subclass is injected again.
		if (activityComponent == null) {
			injectComponent(getActivityComponent());
		}
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart(pageName);
		resumeTime = System.currentTimeMillis();
	}
}
