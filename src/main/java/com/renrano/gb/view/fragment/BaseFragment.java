/*
 * Base for the app's fragments. It runs subclass hooks in a fixed order: createView, view binding,
 * component injection, then at most one lazyLoad per created view, and only while the page counts
 * as visible. Visibility reaches the class through onHiddenChanged or setUserVisibleHint. Both go
 * to onPageShown or onPageHidden, which set pageVisible, report Umeng page start and end under
 * pageName, and stamp the times. Because onCreateView and onPageShown both call tryLazyLoad, the
 * load happens on whichever of the two events comes second.
 */
package com.renrano.gb.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.view.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Fragment基类，封装了统计和懒加载。
 */
public abstract class BaseFragment extends Fragment {
    public BaseActivity activity;

    private Unbinder unbinder;
    /**
     * Defaults to the runtime subclass's simple name, so each subclass reports its own page name
     * to Umeng.
     */
    protected String pageName = getClass().getSimpleName();
    protected long pageStartTime;
    protected long pageEndTime;

    public String title;


    /**
     * Cleared when lazyLoad runs and set back to true in every onCreateView, so each new view
     * hierarchy loads once.
     */
    private boolean loadNeeded = true;
    private boolean forceLoad = false;
    /**
     * Changed only by onPageShown and onPageHidden; tryLazyLoad will not load while it is false.
     */
    private boolean pageVisible;
    private boolean viewCreated;

    protected abstract View createView(LayoutInflater layoutInflater,
                                       @Nullable ViewGroup viewGroup,
                                       @Nullable Bundle bundle);

    protected abstract void injectComponent(@NonNull ViewInjector viewInjector);


    public void onArgumentsReceived(Bundle argument){

    }

    /**
     * When title is still null, the subclass's initTitle(null) gets a chance to set it. The method
     * returns "" rather than null if the title stays null or is empty.
     */
    public String getTitle(){
        if(title==null){
            initTitle(null);
        }
        return TextUtils.isEmpty(title)?"":title;
    }

    protected abstract void lazyLoad();

    protected abstract void initTitle(String bundle);

    public boolean isLoadNeeded() {
        return loadNeeded;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isPageVisible() {
        return pageVisible;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments=getArguments();
        // Subclasses see onArgumentsReceived only for a non-null, non-empty bundle, so an empty
        // Bundle passed to setArguments reaches no hook.
        if(arguments!=null&&arguments.size()>0){
            onArgumentsReceived(arguments);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: binding needs the view that createView returns, and injection must
        // finish before tryLazyLoad so lazyLoad sees the injected fields. The host activity must
        // be a BaseActivity or the casts throw ClassCastException.
        loadNeeded = true;
        View view = createView(inflater,container,savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        viewCreated = true;
        activity = (BaseActivity) getActivity();
        injectComponent(((BaseActivity)getActivity()).getActivityComponent());
        tryLazyLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // A binding that reports Unbinder.EMPTY is not unbound.
        if (unbinder != Unbinder.EMPTY)
            unbinder.unbind();
        activity=null;
        this.unbinder = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String message = "onHiddenChanged" + hidden + getTitle();
        if (!hidden) {
            onPageShown();
        } else {
            onPageHidden();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String message = "setUserVisibleHint" + isVisibleToUser + getTitle();
        // The branch reads the hint back through getUserVisibleHint rather than using the
        // argument, so it follows whatever the superclass stored.
        if (getUserVisibleHint()) {
            onPageShown();
        } else {
            onPageHidden();
        }
    }

    /**
     * Loads only when the view exists and the page is visible. For example, if
     * setUserVisibleHint(true) comes before the view exists, this returns at the first check, and
     * the later onCreateView call performs the load.
     */
    protected void tryLazyLoad() {
        // The view must be created first.
        if (!isViewCreated()) {
            return;
        }

        // Then the page must be visible.
        if (!isPageVisible()) {
            return;
        }
        if (!forceLoad && !isLoadNeeded()) {
            return;
        }
        // Both flags are cleared before lazyLoad, so further onPageShown calls while this view
        // lives do not load again.
        forceLoad = false;
        loadNeeded = false;
        lazyLoad();
    }


    protected void onPageHidden() {
        pageVisible = false;

        // Umeng statistic
        MobclickAgent.onPageEnd(pageName);
        // Paired with pageStartTime from onPageShown; the two are just recorded here and not
        // compared.
        pageEndTime = System.currentTimeMillis();

    }

    protected void onPageShown() {
        pageVisible = true;
        // onPageStart is reported before the lazy-load check, so the page is counted as shown even
        // when no load follows.
        MobclickAgent.onPageStart(pageName);
        pageStartTime = System.currentTimeMillis();
        // Check lazy load.
        tryLazyLoad();

    }

    public void onPageReset(){

    }

}
