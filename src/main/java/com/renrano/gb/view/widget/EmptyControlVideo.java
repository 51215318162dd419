package com.renrano.gb.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.renrano.gb.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;


public class EmptyControlVideo extends StandardGSYVideoPlayer {
    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.warpper_empty_control_video;
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // These flags are cleared after the base logic runs, so a full-screen drag never seeks or
        // changes volume or brightness.
        mChangePosition = false;

        mChangeVolume = false;

        mBrightness = false;
    }

    @Override
    protected void touchDoubleUp() {
    }
}
