/*
 * Draws one dot per page of a ViewPager's adapter and fills the dot of the pager's current item.
 * setViewPager hooks a page listener, an adapter listener and a data-set observer. A page change
 * only redraws. A new adapter or a data change also asks for a new measure, since the dot count
 * sets the wanted width. The count and the current page are read from the pager on every measure
 * and draw, so the view keeps no copy of them.
 */
package com.renrano.gb.view.widget.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrano.gb.R;

/**
 * A row of dots under a ViewPager, one per page, the current page's dot filled. The dots follow
 * page changes, a changed adapter and notifyDataSetChanged on it.
 */
public class CirclePageIndicator extends View {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius is 3dp in pixels; the gap between dots is three radii, 9dp.
     */
    private final float radius;
    private final float gap;

    private ViewPager viewPager;
    /**
     * The adapter the data-set observer is registered on, kept so the observer can be unregistered
     * when the pager's adapter is replaced.
     */
    private PagerAdapter observedAdapter;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // The page count may have changed, so the width is measured again as well as redrawn.
            requestLayout();
            invalidate();
        }
    };

    private final ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Only the filled dot moves, and onDraw reads the current item from the pager.
                    invalidate();
                }
            };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener =
            new ViewPager.OnAdapterChangeListener() {
                @Override
                public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
                                             @Nullable PagerAdapter newAdapter) {
                    // Moves the data-set observer from the old adapter to the new one, which may
                    // be null.
                    observe(newAdapter);
                    requestLayout();
                    invalidate();
                }
            };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        gap = radius * 3;
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(ContextCompat.getColor(context, R.color.sixtyWhite));
        currentPaint.setStyle(Paint.Style.FILL);
        currentPaint.setColor(ContextCompat.getColor(context, R.color.wrapperColorPrimary));
    }

    /**
     * pager must not be null, since it is used at once; listeners on a pager set earlier are
     * removed so it no longer drives this view.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.addOnAdapterChangeListener(adapterChangeListener);
        observe(viewPager.getAdapter());
        requestLayout();
        invalidate();
    }

    private void observe(PagerAdapter adapter) {
        // Unregistering first means a replaced adapter stops triggering relayouts of this view.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
    }

    /**
     * Gives 0 before a pager is set or while it has no adapter.
     */
    private int getCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // The wanted width covers count dots and count - 1 gaps, plus one pixel for the truncation
        // to int. Example at density 1: 4 pages give 4 * 6 + 3 * 9 = 51, so 52 with no padding.
        // Math.max keeps the gap term at 0 when there are no pages.
        int wanted = (int) (getPaddingLeft() + getPaddingRight() + count * radius * 2
                + Math.max(0, count - 1) * gap) + 1;
        int wantedHeight = (int) (getPaddingTop() + getPaddingBottom() + radius * 2) + 1;
        // resolveSize lets an EXACTLY spec win and caps the wanted size under AT_MOST.
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        // Returning on 0 also keeps viewPager from being read when no pager has been set.
        if (count == 0) {
            return;
        }
        float rowWidth = count * radius * 2 + (count - 1) * gap;
        // startX is the centre of the first dot, with the row centred inside the padding. Example:
        // width 100, no padding, radius 3, gap 9 and 4 pages give rowWidth 51, startX 27.5 and
        // centres at 27.5, 42.5, 57.5 and 72.5.
        float startX = getPaddingLeft()
                + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2 + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            float cx = startX + i * (radius * 2 + gap);
            canvas.drawCircle(cx, cy, radius, i == current ? currentPaint : pagePaint);
        }
    }
}
