// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout): only the members this app calls.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh / pull-to-load-more container with up to three children: a header (a child
 * implementing {@link SwipeRefreshTrigger}), a footer (a child implementing
 * {@link SwipeLoadMoreTrigger}) and the scrolling target (the other child). The header sits above the
 * target and the footer below it; pulling the target down when it cannot scroll further up (or up
 * when it cannot scroll further down) moves them into view, and releasing past the header's
 * (footer's) height starts refreshing (loading more). A layout without a header or footer view
 * still refreshes and loads more, only with nothing shown.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING_MORE = 2;
    private static final int DRAGGING_HEADER = 3;
    private static final int DRAGGING_FOOTER = 4;
    private static final float DRAG_RATIO = 0.5f;

    private View header;
    private View target;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int refreshCompleteDelayDuration = 300;
    private int status = IDLE;
    /** Positive while the header is pulled into view, negative while the footer is. */
    private float offset;
    private float downY;
    private float lastY;
    private final int touchSlop;
    private final int defaultTriggerHeight;

    private final Runnable resetHeader = new Runnable() {
        @Override
        public void run() {
            if (status == IDLE) {
                finish(trigger(header));
            }
        }
    };

    private final Runnable resetFooter = new Runnable() {
        @Override
        public void run() {
            if (status == IDLE) {
                finish(trigger(footer));
            }
        }
    };

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTriggerHeight = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof SwipeRefreshTrigger) {
            header = child;
        } else if (child instanceof SwipeLoadMoreTrigger) {
            footer = child;
        } else {
            target = child;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Time the header keeps showing its "complete" state before it is hidden and reset. */
    public void setRefreshCompleteDelayDuration(int duration) {
        refreshCompleteDelayDuration = duration;
    }

    /**
     * true starts a refresh when idle: the header is shown and gets onPrepare, onMove and onRefresh,
     * then the OnRefreshListener is called. false completes a running refresh: the header gets
     * onComplete, and after the complete delay it is hidden and reset.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (refreshEnabled && (status == IDLE || status == DRAGGING_HEADER)) {
                if (status == IDLE && trigger(header) != null) {
                    trigger(header).onPrepare();
                }
                startRefresh(true);
            }
        } else if (status == REFRESHING) {
            status = IDLE;
            complete(header, resetHeader, refreshCompleteDelayDuration);
        }
    }

    /**
     * true starts loading more when idle: the footer is shown and gets onPrepare, onMove and
     * onLoadMore, then the OnLoadMoreListener is called. false completes it and hides the footer.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (loadMoreEnabled && (status == IDLE || status == DRAGGING_FOOTER)) {
                if (status == IDLE && trigger(footer) != null) {
                    trigger(footer).onPrepare();
                }
                startLoadMore(true);
            }
        } else if (status == LOADING_MORE) {
            status = IDLE;
            complete(footer, resetFooter, 0);
        }
    }

    private void startRefresh(boolean automatic) {
        status = REFRESHING;
        removeCallbacks(resetHeader);
        setOffset(header != null ? header.getMeasuredHeight() : 0);
        if (trigger(header) != null) {
            trigger(header).onMove((int) offset, false, automatic);
        }
        if (header != null) {
            ((SwipeRefreshTrigger) header).onRefresh();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void startLoadMore(boolean automatic) {
        status = LOADING_MORE;
        removeCallbacks(resetFooter);
        setOffset(footer != null ? -footer.getMeasuredHeight() : 0);
        if (trigger(footer) != null) {
            trigger(footer).onMove((int) offset, false, automatic);
        }
        if (footer != null) {
            ((SwipeLoadMoreTrigger) footer).onLoadMore();
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private void complete(View view, Runnable reset, int delay) {
        if (trigger(view) != null) {
            trigger(view).onComplete();
        }
        if (delay > 0) {
            postDelayed(reset, delay);
        } else {
            reset.run();
        }
    }

    /** Moves back to the rest position and resets the trigger (null: no such view). */
    private void finish(SwipeTrigger trigger) {
        setOffset(0f);
        if (trigger != null) {
            trigger.onMove(0, true, true);
            trigger.onReset();
        }
    }

    private static SwipeTrigger trigger(View view) {
        return view instanceof SwipeTrigger ? (SwipeTrigger) view : null;
    }

    private void setOffset(float value) {
        offset = value;
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return tryStartDrag(ev.getY());
            default:
                return status == DRAGGING_HEADER || status == DRAGGING_FOOTER;
        }
    }

    /** Starts a header (footer) drag once the finger has moved down (up) past the touch slop. */
    private boolean tryStartDrag(float y) {
        if (status != IDLE) {
            return status == DRAGGING_HEADER || status == DRAGGING_FOOTER;
        }
        float dy = y - downY;
        if (dy > touchSlop && refreshEnabled && !target.canScrollVertically(-1)) {
            status = DRAGGING_HEADER;
        } else if (dy < -touchSlop && loadMoreEnabled && !target.canScrollVertically(1)) {
            status = DRAGGING_FOOTER;
        } else {
            return false;
        }
        lastY = y;
        SwipeTrigger trigger = trigger(status == DRAGGING_HEADER ? header : footer);
        if (trigger != null) {
            trigger.onPrepare();
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!tryStartDrag(ev.getY())) {
                    return true;
                }
                boolean pullingHeader = status == DRAGGING_HEADER;
                float next = offset + (ev.getY() - lastY) * DRAG_RATIO;
                lastY = ev.getY();
                setOffset(pullingHeader ? Math.max(0f, next) : Math.min(0f, next));
                SwipeTrigger trigger = trigger(pullingHeader ? header : footer);
                if (trigger != null) {
                    trigger.onMove((int) offset, false, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (status == DRAGGING_HEADER) {
                    release(header, true);
                } else if (status == DRAGGING_FOOTER) {
                    release(footer, false);
                }
                return true;
            default:
                return true;
        }
    }

    /** Past the view's height (or 64dp without a view) the release starts the action, else resets. */
    private void release(View view, boolean isHeader) {
        if (trigger(view) != null) {
            trigger(view).onRelease();
        }
        int threshold = view != null ? view.getMeasuredHeight() : defaultTriggerHeight;
        if (Math.abs(offset) >= threshold) {
            if (isHeader) {
                startRefresh(false);
            } else {
                startLoadMore(false);
            }
        } else {
            status = IDLE;
            finish(trigger(view));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // While refreshing (loading more) the header (footer) stays fully shown, also when it was
        // not measured yet as the refresh started.
        if (status == REFRESHING && header != null) {
            offset = header.getMeasuredHeight();
        } else if (status == LOADING_MORE && footer != null) {
            offset = -footer.getMeasuredHeight();
        }
        int left = getPaddingLeft();
        int top = getPaddingTop() + (int) offset;
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(),
                    left + header.getMeasuredWidth(), top);
        }
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(),
                    top + target.getMeasuredHeight());
        }
        if (footer != null) {
            int footerTop = getMeasuredHeight() - getPaddingBottom() + (int) offset;
            footer.layout(left, footerTop, left + footer.getMeasuredWidth(),
                    footerTop + footer.getMeasuredHeight());
        }
    }
}
