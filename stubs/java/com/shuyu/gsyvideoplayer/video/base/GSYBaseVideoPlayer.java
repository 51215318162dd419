// Stand-in for the GSYVideoPlayer library, old API (com.shuyu.gsyvideoplayer): no playback; only the members this app calls.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * Stand-in for the GSYVideoPlayer library (old API): full-screen windows and touch gestures on
 * top of the play state. Full screen puts a copy of the player (made with its (Context, Boolean)
 * constructor) over the activity's content; backFromWindowFull takes it away again. Only the
 * members this app and the player stand-ins call.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    private static final int FULLSCREEN_ID = View.generateViewId();

    /** Set once a full-screen drag is seen to change the position, the volume or the brightness. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    protected float mDownX;
    protected float mDownY;
    protected final int mThreshold;

    private GSYBaseVideoPlayer mOriginPlayer;
    private boolean mHideActionBar;
    private boolean mHideStatusBar;
    private final GestureDetector gestureDetector;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        mThreshold = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = newGestureDetector(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        mThreshold = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = newGestureDetector(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThreshold = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = newGestureDetector(context);
    }

    private GestureDetector newGestureDetector(Context context) {
        return new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }
        });
    }

    /**
     * Shows this video full screen in a new player over the activity's content, which then holds
     * the shared player. Returns that player.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        full.setId(FULLSCREEN_ID);
        full.mOriginPlayer = this;
        full.mHideActionBar = actionBar;
        full.mHideStatusBar = statusBar;
        full.mUrl = mUrl;
        full.mTitle = mTitle;
        full.mCache = mCache;
        full.mLooping = mLooping;
        full.mCurrentState = mCurrentState;
        full.mVideoAllCallBack = mVideoAllCallBack;
        content.addView(full, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CommonUtil.hideSupportActionBar(activity, actionBar, statusBar);
        if (GSYVideoManager.listener() == this) {
            GSYVideoManager.setListener(full);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /**
     * Closes the full-screen player of the activity, if one shows; the original player takes the
     * state and the shared player back. True when there was one.
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = content == null ? null : content.findViewById(FULLSCREEN_ID);
        if (!(view instanceof GSYBaseVideoPlayer)) {
            return false;
        }
        GSYBaseVideoPlayer full = (GSYBaseVideoPlayer) view;
        content.removeView(full);
        CommonUtil.showSupportActionBar(activity, full.mHideActionBar, full.mHideStatusBar);
        GSYBaseVideoPlayer origin = full.mOriginPlayer;
        if (origin != null) {
            origin.mCurrentState = full.mCurrentState;
            if (GSYVideoManager.listener() == full) {
                GSYVideoManager.setListener(origin);
            }
        }
        if (full.mVideoAllCallBack != null) {
            full.mVideoAllCallBack.onQuitFullscreen(full.mUrl, full.mTitle, origin);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIfCurrentIsFullscreen && !mChangePosition && !mChangeVolume && !mBrightness) {
                    touchSurfaceMoveFullLogic(Math.abs(event.getX() - mDownX), Math.abs(event.getY() - mDownY));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mVideoAllCallBack != null) {
                    if (mChangePosition) {
                        mVideoAllCallBack.onTouchScreenSeekPosition(mUrl, mTitle, this);
                    } else if (mChangeVolume) {
                        mVideoAllCallBack.onTouchScreenSeekVolume(mUrl, mTitle, this);
                    } else if (mBrightness) {
                        mVideoAllCallBack.onTouchScreenSeekLight(mUrl, mTitle, this);
                    }
                }
                if (mChangePosition || mChangeVolume || mBrightness) {
                    // a drag, not a click
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Decides what a full-screen drag does: sideways changes the position, up or down changes the
     * brightness on the left half and the volume on the right half.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            if (absDeltaX >= mThreshold) {
                mChangePosition = true;
            } else if (mDownX < getWidth() * 0.5f) {
                mBrightness = true;
            } else {
                mChangeVolume = true;
            }
        }
    }

    /** A double tap pauses a playing video and plays on a paused one. */
    protected void touchDoubleUp() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        }
    }
}
