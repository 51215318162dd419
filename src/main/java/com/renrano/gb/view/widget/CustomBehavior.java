package com.renrano.gb.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.renrano.gb.utils.DebugLogger;


public class CustomBehavior extends CoordinatorLayout.Behavior<View> {
    private float initialHeaderY;
    private int headerHeight;
    private int headerScrollRange;
    private int childWidth;
    private int childHeight;
    private float minScale = .8f;

    public CustomBehavior(Context context, AttributeSet attrs) {

    }

    /**
     * Each value is captured once, on the first call where it is non-zero. A zero reading is
     * retried on later calls.
     */
    private void captureHeaderMetrics(View child, View dependency) {
        if (headerHeight == 0) {
            headerHeight = dependency.getHeight();
            initialHeaderY = dependency.getY();
        }
        if (headerScrollRange == 0) {
            headerScrollRange = ((AppBarLayout) dependency).getTotalScrollRange();
        }
        if (childWidth == 0) {
            childWidth = child.getMeasuredWidth();
        }

        if (childHeight == 0) {
            childHeight = child.getMeasuredHeight();
        }
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        DebugLogger.log(child.toString() + dependency.toString() + "wtf", new Object[0]);
        // Every sibling counts as a dependency, but only an AppBarLayout triggers the animation.
        return true;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        DebugLogger.log(child.toString() + dependency.toString() + "wtf1", new Object[0]);
        if (dependency instanceof AppBarLayout) {
            captureHeaderMetrics(child, dependency);
            // The fraction is 0 at the header's starting Y and 1 once it has scrolled its full
            // range. For example, range 200 and moved 100 gives 0.5, so scale is 0.9 and
            // translationY is half of childHeight.
            final float dependencyScrollFraction = (initialHeaderY - dependency.getY()) * 1f / headerScrollRange;

            child.animate()
                    .scaleY(1 - (1 - minScale) * dependencyScrollFraction)
                    .scaleX(1 - (1 - minScale) * dependencyScrollFraction)
                    .translationY(childHeight * (1 - dependencyScrollFraction));
        }
        return true;
    }
}
