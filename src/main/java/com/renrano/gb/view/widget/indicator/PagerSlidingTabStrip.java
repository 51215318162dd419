/*
 * Keeps a row of text tabs in step with a ViewPager. setupWithViewPager hooks listeners on the
 * pager and a data-set observer on its adapter, and each adapter change or data change rebuilds
 * the tabs through populateTabs. While the pager scrolls, the page position and fraction are
 * stored. They are used both to scroll the row so the tab stays centred and to slide the underline
 * between two tabs in onDraw. A page selection recolours the tabs; a tap on a tab calls
 * setCurrentItem, which comes back through the same listeners. The tabs live in one horizontal
 * LinearLayout, the scroll view's only child.
 */
package com.renrano.gb.view.widget.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrano.gb.R;

/**
 * A scrollable row of tabs titled by the ViewPager adapter's getPageTitle, with a line under the
 * tab of the current page that follows the scroll. A tap on a tab shows its page. The tabs are
 * rebuilt when the adapter or its data changes.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes taken from dp values in the constructor: a 2dp underline, 16dp padding on each
     * side of a tab and a 44dp minimum tab height.
     */
    private final int indicatorHeight;
    private final int tabPadding;
    private final int tabHeight;

    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    /**
     * Page index and fraction last reported by onPageScrolled, or the current item and 0 after a
     * rebuild; onDraw places the underline from them.
     */
    private int currentPosition;
    private float currentOffset;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }
    };

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Example: position 2 with offset 0.25 means a quarter of the way from page 2 to page
            // 3.
            currentPosition = position;
            currentOffset = positionOffset;
            scrollToTab(position, positionOffset);
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Tab colours change only on selection, not during the scroll.
            updateSelection(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener =
            new ViewPager.OnAdapterChangeListener() {
                @Override
                public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
                                             @Nullable PagerAdapter newAdapter) {
                    // The observer follows the new adapter and the tabs are rebuilt from it; a
                    // null adapter leaves no tabs.
                    observe(newAdapter);
                    populateTabs();
                }
            };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab container to at least the strip's width, so the weighted
        // tabs have spare width to share.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Lets onDraw run, so the underline is painted over the tabs.
        setWillNotDraw(false);
        indicatorHeight = dp(2);
        tabPadding = dp(16);
        tabHeight = dp(44);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.wrapperColorPrimary));
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * pager must not be null; a pager set earlier loses this strip's listeners, so only the new
     * one drives it.
     */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.addOnAdapterChangeListener(adapterChangeListener);
        observe(viewPager.getAdapter());
        populateTabs();
    }

    private void observe(PagerAdapter adapter) {
        // The old adapter is let go first, so its data changes no longer rebuild these tabs.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
    }

    private void populateTabs() {
        tabsContainer.removeAllViews();
        // Reads the pager's current adapter rather than observedAdapter; a null adapter gives no
        // tabs.
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null title shows as an empty tab.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setMinHeight(tabHeight);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured per tab, so each tap selects the page the tab was built
                    // for.
                    viewPager.setCurrentItem(position);
                }
            });
            // Tabs share out the spare width when they fit; otherwise the row scrolls.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT, 1f));
        }
        // After a rebuild the underline sits under the pager's current item, with no scroll
        // fraction until the next onPageScrolled.
        currentPosition = viewPager.getCurrentItem();
        currentOffset = 0f;
        updateSelection(currentPosition);
    }

    private void updateSelection(int position) {
        // The selected tab takes the primary colour and the others the primary text colour;
        // invalidate redraws the underline.
        int primary = ContextCompat.getColor(getContext(), R.color.wrapperColorPrimary);
        int normal = ContextCompat.getColor(getContext(), R.color.wrapperTextColorPrimary);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? primary : normal);
        }
        invalidate();
    }

    private void scrollToTab(int position, float offset) {
        // Scroll callbacks can report a position with no tab, for instance before the tabs are
        // built; those are ignored.
        if (position >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(position);
        // The target centres the tab in the strip, shifted right by offset times the tab's width.
        // Example: tab left 200, width 100, strip width 360 and offset 0.5 give 200 + 50 - 130 =
        // 120.
        int target = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(target, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // Nothing is drawn with no tabs, or with a stored position past the last tab.
        if (count == 0 || currentPosition >= count) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Between pages each edge moves toward the matching edge of the next tab by the offset.
        // Example: a tab at 0..100, the next at 100..250 and offset 0.4 give left 40 and right
        // 160, so the line also widens as it slides.
        if (currentOffset > 0f && currentPosition + 1 < count) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        int height = getHeight();
        // The line fills the bottom indicatorHeight pixels of the strip.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    /**
     * Converts dp to pixels for this display, truncated to int.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
