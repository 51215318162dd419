// Stand-in for the GSYVideoPlayer library, old API (com.shuyu.gsyvideoplayer): no playback; only the members this app calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Stand-in for the GSYVideoPlayer library (old API): the standard player view. Without a layout
 * of its own (getLayoutId() 0) it builds a black surface with a title, a start button and a
 * full-screen button; a subclass layout may hold views with the ids start and title. The start
 * button plays, pauses and plays on, reporting each to the callback. Only the members this app
 * and the stand-ins call.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    protected TextView mTitleTextView;
    protected View mStartButton;
    protected View mFullscreenButton;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initViews(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        initViews(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        if (getLayoutId() == 0) {
            setBackgroundColor(Color.BLACK);
            int size = CommonUtil.dip2px(context, 40);
            mTitleTextView = new TextView(context);
            mTitleTextView.setTextColor(Color.WHITE);
            addView(mTitleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            mStartButton = new ImageView(context);
            addView(mStartButton, new LayoutParams(size, size, Gravity.CENTER));
            mFullscreenButton = new ImageView(context);
            addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        } else {
            mTitleTextView = findByName(context, "title");
            mStartButton = findByName(context, "start");
            mFullscreenButton = findByName(context, "fullscreen");
        }
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
    }

    private <V extends View> V findByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        if (set && mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return set;
    }

    /** The start button: reports the click, then plays, pauses or plays on. */
    private void clickStartIcon() {
        if (mVideoAllCallBack != null) {
            if (mCurrentState == CURRENT_STATE_NORMAL) {
                mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            } else if (mCurrentState == CURRENT_STATE_PLAYING) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                }
            } else if (mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickResumeFullscreen(mUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
            }
        }
        if (mCurrentState == CURRENT_STATE_NORMAL) {
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else {
            onVideoResume();
        }
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /** Null when a subclass layout has no full-screen button. */
    public View getFullscreenButton() {
        return mFullscreenButton;
    }
}
