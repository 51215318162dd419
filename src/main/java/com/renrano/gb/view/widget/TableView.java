/*
 * Draws a two-row, three-column table: grid lines, three fixed period labels centred in the top
 * row and caller-supplied strings centred in the bottom row. onMeasure stores the size in the
 * width and height fields that the draw helpers read. onDraw runs the grid, labels and content in
 * turn, and each helper resets the shared paint so the previous style doesn't carry over.
 */
package com.renrano.gb.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renrano.gb.R;

public class TableView extends View {
    private String[] periodLabels = {"今天", "本周", "本月"};
    private Paint paint;

    private int lineColor;

    private float lineWidth;

    /**
     * Cell height over cell width, used only when the height spec isn't exact.
     */
    private float heightRatio = .5f;

    private int width, height;

    /**
     * Three empty strings so drawing works before setContent is called.
     */
    private String[] content = {"", "", ""};

    private int textColor;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        paint = new Paint();

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TableView);
        // Defaults to 1.5dp in pixels when the attribute is absent.
        lineWidth = typedArray.getDimension(R.styleable.TableView_tableLineWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));

        lineColor = typedArray.getColor(R.styleable.TableView_tableColor, ContextCompat.getColor(context, R.color.editTextHintColor));
        textColor = typedArray.getColor(R.styleable.TableView_tableTextColor, ContextCompat.getColor(context, R.color.wrapperTextColorPrimary));

        typedArray.recycle();
    }

    private void drawGrid(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);

        RectF rectF = new RectF();
        rectF.set(lineWidth, lineWidth, width - lineWidth, height - lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        canvas.drawRect(rectF, paint);

        canvas.save();
        canvas.translate(0, height / 2 - lineWidth / 2);
        canvas.drawLine(rectF.left, 0, rectF.right, 0, paint);
        canvas.restore();

        canvas.save();
        // Translations accumulate: with width 900 and lineWidth 3 the lines fall at 298.5 and 597,
        // and restore undoes the shifts.
        for (int i = 0; i < 2; i++) {
            canvas.translate(width / 3 - lineWidth / 2, 0);
            canvas.drawLine(0, rectF.top, 0, rectF.bottom, paint);
        }
        canvas.restore();
    }

    private void drawContent(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);

        paint.setColor(textColor);

        float value = 14.0f;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics()));

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;

        int width = this.width / 3;

        // Baseline half a text height below the bottom row's centre (height/2 + height/4).
        float y = this.height / 4 + textHeight / 2 + this.height / 2;

        for (int i = 0; i < content.length; i++) {
            String text = content[i];
            float textLength = paint.measureText(text, 0, text.length());
            // With width 900 each column is 300, so a 60px string at i = 1 starts at 150 + 300 -
            // 30 = 420. The loop follows the array's length, not the column count.
            float x = width / 2 + i * width - textLength / 2;
            canvas.drawText(text, x, y, paint);
        }
    }

    private void drawLabels(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);

        paint.setColor(textColor);
        float value = 14.0f;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics()));

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;

        int width = this.width / 3;

        // Same centring as drawContent, in the top row, whose centre is height/4.
        float y = this.height / 4 + textHeight / 2;

        for (int i = 0; i < periodLabels.length; i++) {
            String text = periodLabels[i];
            float textLength = paint.measureText(text, 0, text.length());
            float x = width / 2 + i * width - textLength / 2;
            canvas.drawText(text, x, y, paint);
        }
    }

    /**
     * Returns the held array itself, so changes to it show on the next redraw.
     */
    public String[] getContent() {
        return content;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
        drawLabels(canvas);
        drawContent(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ?
                MeasureSpec.getSize(widthMeasureSpec) : displayMetrics.widthPixels;

        this.width = width;
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ?
                MeasureSpec.getSize(heightMeasureSpec) :
                (int) ((width / 3) * heightRatio * 2 + .5);

        this.height = height;
        setMeasuredDimension(width, height);
    }

    /**
     * Keeps the reference and invalidates so onDraw repaints with it.
     */
    public void setContent(String[] content) {
        this.content = content;
        invalidate();
    }
}
