package com.renrano.gb.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrano.gb.R;

/**
 * Horizontal bar of equally wide tabs. Child 2 is always a RedPointTextView showing the summed
 * unread count.
 */
public class BottomTabs extends LinearLayout {
    private int tabCount;
    private int inboxUnreadCount;
    private int myUnreadCount;
    private int textSize;
    private ColorStateList textColor;
    private int tabInterval;
    private int[] tabIcons;
    private int[] tabTitles;
    private long lastClickTime;
    private View lastClickedView;
    private OnTabClickListener tabClickListener;
    private OnDoubleClickListener doubleClickListener;
    private Paint paint;

    public BottomTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initTabs();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BottomTabs);
        // Both defaults are pixels, not dp. textSize is later applied with COMPLEX_UNIT_PX, so 9
        // means 9 px.
        textSize = array.getDimensionPixelOffset(R.styleable.BottomTabs_textSize, 9);
        textColor = array.getColorStateList(R.styleable.BottomTabs_textColor);
        tabInterval = array.getDimensionPixelOffset(R.styleable.BottomTabs_interval, 7);
        array.recycle();
    }

    private View createRedPointTab(int index) {
        RedPointTextView tv = new RedPointTextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // With no textColor attribute, titles are drawn transparent and only the icons show.
        tv.setTextColor(textColor != null ? textColor :
                ColorStateList.valueOf(Color.TRANSPARENT));
        tv.setText(tabTitles[index]);
        tv.setCompoundDrawablePadding(tabInterval);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[index], 0, 0);
        tv.setGravity(Gravity.CENTER);
        // The tab index is stored under tag key -2. The click handler reads it back with the same
        // key.
        tv.setTag(-2, index);
        tv.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // A second click on the same tab within 1500 ms of the last single click counts as
                // a double click. The timestamp is not refreshed on a double click, so a third
                // quick click also counts as one.
                if (BottomTabs.this.lastClickedView == v && currentTime - BottomTabs.this.lastClickTime <= 1500L) {
                    int index = (Integer)v.getTag(-2);
                    if (BottomTabs.this.doubleClickListener != null) {
                        BottomTabs.this.doubleClickListener.onDoubleClick(index);
                    }
                } else {
                    int index = (Integer)v.getTag(-2);
                    if (BottomTabs.this.tabClickListener != null) {
                        BottomTabs.this.tabClickListener.onTabClick(index);
                    }

                    // Only single clicks restart the double-click window.
                    BottomTabs.this.lastClickTime = currentTime;
                    BottomTabs.this.lastClickedView = v;
                }

            }
        });
        return tv;
    }

    private void initTabs() {
        tabIcons = new int[]{R.drawable.tab_shop, R.drawable.tab_home, R.drawable.tab_discover};
        tabTitles = new int[]{R.string.bottom_shop, R.string.info, R.string.bottom_identify};
        setOrientation(HORIZONTAL);
        if (tabIcons != null && tabTitles != null) {
            // Only as many tabs are built as both arrays can supply.
            tabCount = Math.min(tabIcons.length, tabTitles.length);
        }

        for(int i = 0; i < tabCount; ++i) {
            // Width 0 with weight 1 shares the width equally, and -1 fills the parent's height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1);
            params.topMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
            params.bottomMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
            params.weight = 1.0F;
            View v = null;
            // Index 2 must stay a RedPointTextView, because updateBadge casts child 2 to that
            // type.
            if (i == 2) {
                v = this.createRedPointTab(i);
            } else {
                v = this.createTextTab(i);
            }

            this.addView(v, params);
        }

        // The first tab starts selected.
        this.selectTab(0);
        this.paint = new Paint();
    }

    private View createTextTab(int index) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setTextColor(textColor != null ? textColor :
                ColorStateList.valueOf(Color.TRANSPARENT));
        tv.setText(tabTitles[index]);
        tv.setCompoundDrawablePadding(tabInterval);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[index], 0, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setTag(-2, index);
        tv.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                if (BottomTabs.this.lastClickedView == v && currentTime - BottomTabs.this.lastClickTime <= 1500L) {
                    int index = (Integer)v.getTag(-2);
                    if (BottomTabs.this.doubleClickListener != null) {
                        BottomTabs.this.doubleClickListener.onDoubleClick(index);
                    }
                } else {
                    int index = (Integer)v.getTag(-2);
                    if (BottomTabs.this.tabClickListener != null) {
                        BottomTabs.this.tabClickListener.onTabClick(index);
                    }

                    BottomTabs.this.lastClickTime = currentTime;
                    BottomTabs.this.lastClickedView = v;
                }

            }
        });
        return tv;
    }

    private void clearSelection() {
        for(int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).setSelected(false);
        }

    }

    public void updateBadge() {
        // This needs at least three tabs. The badge shows the sum of both unread counts.
        RedPointTextView tab = (RedPointTextView)getChildAt(2);
        tab.setMsgCount(this.myUnreadCount + this.inboxUnreadCount);
    }

    public void selectTab(int index) {
        // Out-of-range indexes are ignored and leave the current selection unchanged.
        if (index >= 0 && index < tabCount) {
            this.clearSelection();
            this.getChildAt(index).setSelected(true);
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.wrapperDividerColor));
        // Draws a 1 dp divider across the top edge.
        canvas.drawRect(0.0F, 0.0F, (float) this.getWidth(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, this.getResources().getDisplayMetrics()), paint);
    }

    public void setInboxUnreadCount(int inboxUnreadCount) {
        this.inboxUnreadCount = inboxUnreadCount;
        updateBadge();
    }

    public void setMyUnreadCount(int myUnreadCount) {
        this.myUnreadCount = myUnreadCount;
        updateBadge();
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public interface OnDoubleClickListener {
        void onDoubleClick(int index);
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }
}
