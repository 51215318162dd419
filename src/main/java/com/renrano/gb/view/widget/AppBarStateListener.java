/*
 * Turns the app bar's continuous vertical offset into three discrete states. It calls the abstract
 * onStateChanged only when the new state differs from the last one seen, so subclasses get one
 * callback per transition rather than one per scroll frame.
 */
package com.renrano.gb.view.widget;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first offset strictly between zero and the full scroll range fires no
     * callback.
     */
    private AppBarState state = AppBarState.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if(offset==0){
            if(state!=AppBarState.EXPANDED) {
                onStateChanged(appBarLayout, AppBarState.EXPANDED, offset);
            }
            state=AppBarState.EXPANDED;
        }else if(Math.abs(offset)>=appBarLayout.getTotalScrollRange()){
            if(state!=AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED, offset);
            }
            state=AppBarState.COLLAPSED;
        }else {
            if(state!=AppBarState.IDLE) {
                onStateChanged(appBarLayout, AppBarState.IDLE, offset);
            }
            state=AppBarState.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout,AppBarState state,int offset);

    public enum AppBarState{
        EXPANDED,COLLAPSED,IDLE
    }
}
