/*
 * Color helpers that scale a color's alpha, blend two color resources with an ArgbEvaluator, and
 * return tinted copies of drawable resources. setTranslucentBackground builds on withAlpha, and
 * tintDrawableBlended builds on blendColors.
 */
package com.renrano.gb.utils;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.graphics.drawable.DrawableCompat;

public class ColorUtils {

    /**
     * One shared evaluator serves every blendColors call; it keeps no per-call state.
     */
    private static final ArgbEvaluator evaluator = new ArgbEvaluator();

    /**
     * Multiplies the color's existing alpha by the factor and truncates, so the factor is expected
     * in 0..1; e.g. alpha 255 with factor 0.5 gives 127.
     */
    public static int withAlpha(float alpha, int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int a = (int) (Color.alpha(color) * alpha);
        return Color.argb(a, red, green, blue);
    }

    @ColorInt
    public static int blendColors(float fraction, @ColorRes int startColor,
                                  @ColorRes int endColor) {
        @ColorInt
        int sRes = ResourceUtils.getColor(startColor);
        @ColorInt
        int eRes = ResourceUtils.getColor(endColor);
        // Fraction 0 yields the start color and 1 the end color; values in between interpolate
        // each ARGB channel.
        return (int) evaluator.evaluate(fraction, sRes, eRes);
    }

    public static Drawable tintDrawableBlended(int resId, float fraction,
                                               @ColorRes int brighter, @ColorRes int darker) {
        // mutate() before tinting keeps the tint from spreading to other drawables loaded from the
        // same resource.
        Drawable xx = DrawableCompat.wrap(ResourceUtils.getDrawable(resId).mutate());
        // Fraction 0 tints with brighter, 1 with darker.
        DrawableCompat.setTint(xx, blendColors(fraction, brighter, darker));
        return xx;
    }

    public static Drawable tintDrawable(int resId, @ColorInt int tint) {
        Drawable xx = DrawableCompat.wrap(ResourceUtils.getDrawable(resId).mutate());
        DrawableCompat.setTint(xx, tint);
        return xx;
    }

    public static void setTranslucentBackground(View target, float v, int color) {
        target.setBackgroundColor(ColorUtils.withAlpha(v, color));
    }
}
