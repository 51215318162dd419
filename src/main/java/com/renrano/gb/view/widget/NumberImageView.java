/*
 * Image view that draws a number badge over the top-right corner of its centered drawable. setNum
 * formats the count and invalidates. onDraw then measures the text bounds, updateRect sizes and
 * places the pill-shaped badge in numRect, drawBackground fills it inside a white 1dp border, and
 * drawNumText centers the digits. The paint and rectangles are shared fields reused by these
 * steps, so they have to run in this order within one draw.
 */
package com.renrano.gb.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.renrano.gb.R;

public class NumberImageView extends AppCompatImageView {
    Rect textBounds = new Rect();
    RectF numRect = new RectF();
    Paint paint = new Paint();
    float textSize;
    /**
     * Badge padding per side, in dp; dpToPx converts it at draw time.
     */
    float verticalPadding = 3;
    float horizontalPadding = 3;
    private int textContainerColor;
    private int textColor;
    private String numText;

    public NumberImageView(Context context) {
        this(context, null);
    }

    public NumberImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3dp at density 2.75 gives 8.25, plus 0.5 is 8.75, so 8.
        return (int) (dp * density + 0.5f);
    }

    private void updateRect(int width, int height) {
        Drawable drawable = getDrawable();
        RectF drawRect = new RectF();
        // Treats the drawable as centered at its minimum size; a drawable must be set whenever a
        // number is shown, because its size is read here.
        drawRect.set(
                getWidth() / 2 - drawable.getMinimumWidth() / 2, //left
                getHeight() / 2 - drawable.getMinimumHeight() / 2, //top
                getWidth() / 2 + drawable.getMinimumWidth() / 2, //right
                getHeight() / 2 + drawable.getMinimumHeight() / 2 //bottom
        );

        width += dpToPx(horizontalPadding) * 2;
        height += dpToPx(verticalPadding) * 2;
        // Width is never less than height, so a short number gives a circle and a longer one a
        // pill.
        if (width < height) {
            width = height;
        }
        // Example: text bounds 10x8 at density 2 add 6 padding per side, giving width 22 and
        // height 20. The badge then spans from 11 left to 11 right of the drawable's right edge,
        // and from 6.24 above to 12.36 below its top.
        numRect.set(
                drawRect.right - width / 2,
                drawRect.top - height * 0.312f,
                drawRect.right + width / 2,
                drawRect.top + height * 0.618f
        );
    }

    private void readAttributes(Context context, AttributeSet attrSet) {
        TypedArray array = context.obtainStyledAttributes(attrSet, R.styleable.NumberImageView);
        textSize = array.getDimension(R.styleable.NumberImageView_nivTextSize, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics()));
        textColor = array.getColor(R.styleable.NumberImageView_nivTextColor, Color.WHITE);
        textContainerColor = array.getColor(R.styleable.NumberImageView_nivTextContainerColor, ContextCompat.getColor(getContext(), R.color.admire));
        array.recycle();
    }

    private void drawBackground(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);

        //draw numText container border
        paint.setColor(Color.WHITE);
        float borderWidth = dpToPx(1);
        RectF clipRect = new RectF(numRect.left - borderWidth, numRect.top - borderWidth, numRect.right + borderWidth, numRect.bottom + borderWidth);
        // Half the height as corner radius makes the ends fully round. The white shape is 1dp
        // larger on each side and drawn first, so it shows as a border around the fill.
        canvas.drawRoundRect(clipRect, clipRect.height() / 2, clipRect.height() / 2, paint);

        //draw numText container
        paint.setColor(textContainerColor);
        canvas.drawRoundRect(numRect, numRect.height() / 2, numRect.height() / 2, paint);
    }

    private void drawNumText(Canvas canvas, int textWidth, int textHeight) {
        //draw numText text
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // Tight text bounds differ from the advance width that drawText uses, so half the
        // difference is subtracted to center the glyphs horizontally. Putting the baseline at
        // centerY plus half the text height centers them vertically.
        float fontDeviation = (paint.measureText(numText) - textWidth) / 2;

        canvas.drawText(
                numText, //text
                numRect.centerX() - textWidth / 2 - fontDeviation, //text left position.
                numRect.centerY() + textHeight / 2, //text bottom position
                paint
        );
    }

    public String formatNum(int num) {
        String text = "";
        // Counts of 0 or less give an empty string, which onDraw treats as no badge.
        if (num > 999) {
            text = "999+";
        } else if (num > 0) {
            text = String.valueOf(num);
        }
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (numText == null || numText.trim().length() == 0) {
            return;
        }
        paint.reset();
        paint.setTextSize(textSize);
        paint.getTextBounds(numText, 0, numText.length(), textBounds);

        int textWidth = textBounds.width();
        int textHeight = textBounds.height();

        updateRect(textWidth, textHeight);
        drawBackground(canvas);
        drawNumText(canvas, textWidth, textHeight);

    }

    public void setNum(int num) {
        this.numText = formatNum(num);
        invalidate();
    }

    public void setTextSize(float textSize) {
        // The value is in pixels and takes effect on the next draw.
        this.textSize = textSize;
    }
}
