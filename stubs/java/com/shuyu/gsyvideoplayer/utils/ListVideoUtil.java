// Stand-in for the GSYVideoPlayer library, old API (com.shuyu.gsyvideoplayer): no playback; only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for the GSYVideoPlayer library (old API): one player shared by the rows of a list. The
 * row at the play position and tag gets the player, the other rows their cover; the player can
 * move to a full-screen container or to a small floating window over the activity and back.
 * There is no playback (see GSYVideoView). Only the members this app calls, plus the row-side
 * calls an adapter makes (setPlayPositionAndTag, addVideoPlayer, startPlay).
 */
public class ListVideoUtil {

    private final Context context;
    private final StandardGSYVideoPlayer gsyVideoPlayer;
    private StandardVideoAllCallBack videoAllCallBack;

    private String playTAG = "NULL";
    private int playPosition = -1;
    /** The row container that holds the player while it plays in the list. */
    private ViewGroup listParent;
    private ViewGroup fullViewContainer;
    private FrameLayout smallWindow;

    private boolean isFull;
    private boolean isSmall;
    private boolean hideStatusBar;
    private boolean hideActionBar;
    private boolean fullLandFrist = true;
    private boolean autoRotation = true;

    public ListVideoUtil(Context context) {
        this.context = context;
        gsyVideoPlayer = new StandardGSYVideoPlayer(context);
        View fullscreenButton = gsyVideoPlayer.getFullscreenButton();
        fullscreenButton.setOnClickListener(v -> {
            if (isFull) {
                backFromFull();
            } else {
                resolveToFull();
            }
        });
    }

    /** The row about to play: its position and the tag of its list. */
    public void setPlayPositionAndTag(int position, String tag) {
        playPosition = position;
        playTAG = tag;
    }

    /**
     * Binds a row: the playing row gets the player (unless it shows full screen or small),
     * any other row its cover and its play button.
     */
    public void addVideoPlayer(int position, View imgView, String tag, ViewGroup container, View playBtn) {
        container.removeAllViews();
        if (position == playPosition && tag.equals(playTAG)) {
            listParent = container;
            if (!isFull && !isSmall) {
                detach(gsyVideoPlayer);
                container.addView(gsyVideoPlayer);
            }
            playBtn.setVisibility(View.INVISIBLE);
        } else {
            if (listParent == container) {
                listParent = null;
            }
            detach(imgView);
            container.addView(imgView);
            playBtn.setVisibility(View.VISIBLE);
        }
    }

    /** Plays a video in the row last bound at the play position. */
    public void startPlay(String url) {
        if (isSmall) {
            smallVideoToNormal();
        }
        detach(gsyVideoPlayer);
        if (listParent != null) {
            listParent.addView(gsyVideoPlayer);
        }
        gsyVideoPlayer.setVideoAllCallBack(videoAllCallBack);
        gsyVideoPlayer.setUp(url, true, "");
        gsyVideoPlayer.startPlayLogic();
    }

    private void resolveToFull() {
        if (fullViewContainer == null) {
            return;
        }
        if (isSmall) {
            removeSmallWindow();
        }
        detach(gsyVideoPlayer);
        fullViewContainer.addView(gsyVideoPlayer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullViewContainer.setVisibility(View.VISIBLE);
        isFull = true;
        CommonUtil.hideSupportActionBar(context, hideActionBar, hideStatusBar);
        Activity activity = CommonUtil.scanForActivity(context);
        if (fullLandFrist && activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (videoAllCallBack != null) {
            videoAllCallBack.onEnterFullscreen(gsyVideoPlayer.getUrl(), gsyVideoPlayer);
        }
    }

    /** Leaves full screen, back into the list row; false when not full screen. */
    public boolean backFromFull() {
        if (!isFull) {
            return false;
        }
        isFull = false;
        fullViewContainer.removeAllViews();
        fullViewContainer.setVisibility(View.GONE);
        if (listParent != null) {
            listParent.addView(gsyVideoPlayer);
        }
        CommonUtil.showSupportActionBar(context, hideActionBar, hideStatusBar);
        Activity activity = CommonUtil.scanForActivity(context);
        if (fullLandFrist && activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(gsyVideoPlayer.getUrl(), gsyVideoPlayer);
        }
        return true;
    }

    /**
     * Moves the player into a floating window of the given size at the bottom right of the
     * activity; a tap on the window's close corner ends it (onQuitSmallWidget).
     */
    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        detach(gsyVideoPlayer);
        smallWindow = new FrameLayout(context);
        smallWindow.addView(gsyVideoPlayer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View close = new View(context);
        int closeSize = CommonUtil.dip2px(context, 24);
        smallWindow.addView(close, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));
        close.setOnClickListener(v -> {
            smallVideoToNormal();
            if (videoAllCallBack != null) {
                videoAllCallBack.onQuitSmallWidget(gsyVideoPlayer.getUrl(), gsyVideoPlayer);
            }
        });
        content.addView(smallWindow, new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        isSmall = true;
        if (videoAllCallBack != null) {
            videoAllCallBack.onEnterSmallWidget(gsyVideoPlayer.getUrl(), gsyVideoPlayer);
        }
    }

    /** Puts the player from the floating window back into its list row. */
    public void smallVideoToNormal() {
        removeSmallWindow();
        if (listParent != null) {
            listParent.addView(gsyVideoPlayer);
        }
    }

    private void removeSmallWindow() {
        if (smallWindow != null) {
            detach(gsyVideoPlayer);
            detach(smallWindow);
            smallWindow = null;
        }
        isSmall = false;
    }

    /** Stops the video and takes the player out of its row; no row plays any more. */
    public void releaseVideoPlayer() {
        if (isSmall) {
            removeSmallWindow();
        }
        detach(gsyVideoPlayer);
        gsyVideoPlayer.release();
        listParent = null;
        playTAG = "NULL";
        playPosition = -1;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void setVideoAllCallBack(StandardVideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        gsyVideoPlayer.setVideoAllCallBack(videoAllCallBack);
    }

    public void setFullViewContainer(ViewGroup fullViewContainer) {
        this.fullViewContainer = fullViewContainer;
    }

    public StandardGSYVideoPlayer getGsyVideoPlayer() {
        return gsyVideoPlayer;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTAG() {
        return playTAG;
    }

    public boolean isFull() {
        return isFull;
    }

    public boolean isSmall() {
        return isSmall;
    }

    public int getDuration() {
        return gsyVideoPlayer.getDuration();
    }

    public int getCurrentPositionWhenPlaying() {
        return gsyVideoPlayer.getCurrentPositionWhenPlaying();
    }

    public void setHideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
    }

    public void setHideActionBar(boolean hideActionBar) {
        this.hideActionBar = hideActionBar;
    }

    /** Full screen turns the activity to landscape. */
    public void setFullLandFrist(boolean fullLandFrist) {
        this.fullLandFrist = fullLandFrist;
    }

    /** Kept only: no orientation sensor is followed here. */
    public void setAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
    }
}
