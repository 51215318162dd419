// Stand-in for the Android-PickerView library 4.x (com.contrarywind): only the members this app and the picker stand-ins use.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Android-PickerView library (4.x): a vertical wheel that shows a list of items
 * around the selected one and changes the selection when dragged. Only what the pickers of this
 * stand-in and the app's layouts use.
 */
public class WheelView extends View {

    /** Called when a drag ends on another item. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;

    private List<?> items = Collections.emptyList();
    private int currentItem;
    private boolean cyclic;
    private String label;
    private boolean centerLabel = true;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int textXOffset;
    private OnItemSelectedListener listener;

    private float lastY;
    private float dragOffset;
    private int itemAtDown;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2.4f;
    }

    public void setItems(List<?> items) {
        this.items = items == null ? Collections.emptyList() : items;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public List<?> getItems() {
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    /** Clamps the index to the items; does not call the listener. */
    public void setCurrentItem(int index) {
        currentItem = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** With true the label follows only the selected item, otherwise every item. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The text shown for an item: IPickerViewData supplies its own, anything else its toString. */
    public static String textOf(Object item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : items) {
            widest = Math.max(widest, paint.measureText(textOf(item) + (label == null ? "" : label)));
        }
        int width = resolveSize((int) widest + getPaddingLeft() + getPaddingRight() + Math.abs(textXOffset) * 2,
                widthMeasureSpec);
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f + textXOffset;
        float baseline = -(paint.ascent() + paint.descent()) / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = indexAt(currentItem + i);
            if (index < 0) {
                continue;
            }
            String text = textOf(items.get(index));
            if (label != null && (!centerLabel || i == 0)) {
                text += label;
            }
            paint.setColor(i == 0 && Math.abs(dragOffset) < itemHeight / 2 ? textColorCenter : textColorOut);
            // Every item here is drawn flat, at one size and one spacing. The library draws the
            // items on a curved drum, so the outer ones shrink and bend away from the middle.
            canvas.drawText(text, x, centerY + i * itemHeight + dragOffset + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                itemAtDown = currentItem;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down brings the previous items into the middle.
                while (dragOffset > itemHeight / 2 && step(-1)) {
                    dragOffset -= itemHeight;
                }
                while (dragOffset < -itemHeight / 2 && step(1)) {
                    dragOffset += itemHeight;
                }
                if (indexAt(currentItem - 1) < 0 && dragOffset > 0 || indexAt(currentItem + 1) < 0 && dragOffset < 0) {
                    dragOffset = 0;
                }
                invalidate();
                return true;
            // On release the stub snaps the wheel straight back to the selected item, with no
            // fling and no settling animation. The library's wheel keeps turning after a fast
            // swipe and then scrolls smoothly into place.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                if (currentItem != itemAtDown && listener != null) {
                    listener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the selection by one; false at either end of a non-cyclic wheel. */
    private boolean step(int delta) {
        int index = indexAt(currentItem + delta);
        if (index < 0) {
            return false;
        }
        currentItem = index;
        return true;
    }

    private int indexAt(int position) {
        int size = items.size();
        if (cyclic && size > 0) {
            return ((position % size) + size) % size;
        }
        return position >= 0 && position < size ? position : -1;
    }
}
