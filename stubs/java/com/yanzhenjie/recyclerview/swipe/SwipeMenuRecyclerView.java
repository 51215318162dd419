// Stand-in for the SwipeRecyclerView library, 1.0.x API (com.yanzhenjie.recyclerview.swipe): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose SwipeMenuAdapter items carry swipe menus: a horizontal swipe on an item opens its
 * right (swipe left) or left (swipe right) menu, a touch elsewhere closes an open menu, and a click on
 * a menu button calls the OnSwipeMenuItemClickListener.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator swipeMenuCreator;
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;
    private final int touchSlop;
    private SwipeMenuLayout touched;
    private float downX;
    private float downY;
    private int startScrollX;
    private boolean dragging;
    private boolean swallowing;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addRecyclerListener(new RecyclerListener() {
            @Override
            public void onViewRecycled(@NonNull ViewHolder holder) {
                if (holder.itemView instanceof SwipeMenuLayout) {
                    ((SwipeMenuLayout) holder.itemView).smoothCloseMenu();
                }
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        swipeMenuCreator = creator;
    }

    SwipeMenuCreator getSwipeMenuCreator() {
        return swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        swipeMenuItemClickListener = listener;
    }

    void onMenuItemClick(SwipeMenuLayout item, int menuPosition, int direction) {
        if (swipeMenuItemClickListener != null) {
            swipeMenuItemClickListener.onItemClick(item, getChildAdapterPosition(item), menuPosition, direction);
        }
    }

    private SwipeMenuLayout openItem() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuLayout && ((SwipeMenuLayout) child).isMenuOpen()) {
                return (SwipeMenuLayout) child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                swallowing = false;
                View child = findChildViewUnder(ev.getX(), ev.getY());
                touched = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
                SwipeMenuLayout open = openItem();
                // A touch anywhere but on the open menu's buttons only closes that menu.
                if (open != null && (open != touched || !open.isOnMenu(ev.getX()))) {
                    // In this stub the open menu snaps shut at once, because smoothCloseMenu here
                    // is a plain scrollTo(0, 0); the library's smoothCloseMenu animates the close
                    // instead.
                    open.smoothCloseMenu();
                    swallowing = true;
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (swallowing) {
                    return true;
                }
                if (!dragging && touched != null && touched.hasMenu()
                        && getScrollState() == SCROLL_STATE_IDLE) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        startScrollX = touched.getScrollX();
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                if (dragging) {
                    touched.scrollMenu(startScrollX - (int) (ev.getX() - downX));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swallowing) {
                    swallowing = false;
                    return true;
                }
                if (dragging) {
                    dragging = false;
                    touched.settle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
