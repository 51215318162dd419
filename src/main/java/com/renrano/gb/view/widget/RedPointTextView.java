/*
 * Text view that paints a small dot beside the top of its text while the message count is
 * positive. onDraw draws the normal text first, then places the dot just right of the centered
 * text, raised by half the height of any top compound drawable.
 */
package com.renrano.gb.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.renrano.gb.R;

/**
 * 在文字上方显示红点(消息数量)
 */
public class RedPointTextView extends AppCompatTextView {

    private int msgCount = 0;
    /**
     * A 3dp radius converted to pixels.
     */
    private float dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    private Paint paint;

    public RedPointTextView(Context context) {
        this(context, null);
    }

    public RedPointTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPointTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears the will-not-draw flag so that onDraw runs.
        setWillNotDraw(false);

        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.red_point));
    }

    public int getMsgCount() {
        return msgCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (msgCount > 0) {
            TextPaint textPaint = getPaint();
            float x, y;
            String text = getText().toString();

            Rect bounds = new Rect();
            Drawable[] drawables = getCompoundDrawables();
            if (drawables.length > 0) {
                int drawableHeight = 0;
                // Index 1 of getCompoundDrawables is the top drawable.
                Drawable dr = drawables[1];
                if (dr != null) {
                    drawableHeight = dr.getBounds().height();
                }

                textPaint.getTextBounds(text, 0, text.length(), bounds);
                x = getWidth() / 2 + bounds.width() / 2 + dotRadius;
                // Example: a 200x100 view, text bounds 60x20, a 40px top drawable and radius 6
                // give x = 100+30+6 = 136 and y = 50-30 = 20, the top of the icon-and-text block.
                y = getHeight() / 2 - (drawableHeight + bounds.height()) / 2;
            } else {
                textPaint.getTextBounds(text, 0, text.length(), bounds);
                x = getWidth() / 2 + bounds.width() / 2 + dotRadius;
                y = getHeight() / 2 - bounds.height() / 2;
            }
            canvas.drawCircle(x, y, dotRadius, paint);
        }
    }

    public void setMsgCount(int msgCount) {
        // Only a change between zero and a positive count changes whether the dot shows, so only
        // that triggers a redraw; other changes just store the value.
        if ((this.msgCount > 0) & (msgCount == 0) || (this.msgCount == 0 & msgCount > 0)) {
            this.msgCount = msgCount;
            invalidate();
        } else {
            this.msgCount = msgCount;
        }
    }
}
