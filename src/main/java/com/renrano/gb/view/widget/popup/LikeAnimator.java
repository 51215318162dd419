package com.renrano.gb.view.widget.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * The small "pop" played on a like, collect or follow button: the view is scaled from one factor
 * to another in both directions. With overshoot the end is reached with a bounce past it.
 * animate, playLike, playScale and scale are the names the screens use for this one animation.
 */
public final class LikeAnimator {

    private LikeAnimator() {
    }

    public static void scale(View view, float from, float to, int duration, boolean overshoot) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, from, to);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(duration);
        set.setInterpolator(overshoot ? new OvershootInterpolator() : new LinearInterpolator());
        set.start();
    }

    public static void animate(View view, float from, float to, int duration, boolean overshoot) {
        scale(view, from, to, duration, overshoot);
    }

    public static void playLike(View view, float from, float to, int duration, boolean overshoot) {
        scale(view, from, to, duration, overshoot);
    }

    public static void playScale(View view, float from, float to, int duration, boolean overshoot) {
        scale(view, from, to, duration, overshoot);
    }
}
