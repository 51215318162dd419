/*
 * RelativeLayout that lays out only its first child, pushed down by statusBarOffset, and adds that
 * offset to its own measured height. The offset is the system status bar height when immersive
 * mode is on. The constructor turns it on for API 19 (KITKAT) and later; otherwise the offset is
 * 0.
 */
package com.renrano.gb.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class TitleWrapper extends RelativeLayout {
    private int statusBarOffset;

    private boolean immersive;

    public TitleWrapper(Context context) {
        this(context, null);
    }

    public TitleWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            immersive = true;
        }
        setImmersive(immersive);
    }

    private static int getDimenByName(Resources r,String name){
        int result = 0;
        // getIdentifier returns 0 when the dimen doesn't exist, leaving the result 0.
        int resourceId = r.getIdentifier(name,"dimen", "android");
        if(resourceId>0){
            result = r.getDimensionPixelSize(resourceId);
        }
        return result;
    }

     public static int getStatusBarHeight() {
        return getDimenByName(Resources.getSystem(),"status_bar_height");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View childView = getChildAt(0);
        if (childView != null) {
            childView.layout(0, statusBarOffset, getMeasuredWidth(), getMeasuredHeight());
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = statusBarOffset;
        View childView = getChildAt(0);
        if (childView != null) {
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            // With an exact height spec the offset is still added on top, so an exact 48dp with a
            // 24dp status bar measures 72dp. With no child the height is just the offset.
            int wh = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY ?
                    childView.getMeasuredHeight() : MeasureSpec.getSize(heightMeasureSpec);

            height += wh;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    /**
     * Only stores the offset; it is read on the next measure and layout pass.
     */
    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
        statusBarOffset = this.immersive ? getStatusBarHeight() : 0;
    }
}
