/*
 * Draws the text line by line itself and never calls super.onDraw, so the TextView's own text
 * rendering is skipped. It walks the lines of the view's Layout and draws most of them character
 * by character, spreading the unused width evenly between characters. The last line, and any line
 * ending in a newline, is drawn as it is. The fields baseline and viewWidth are reset in onDraw
 * and read by drawJustifiedLine, so that helper only gives correct output during an onDraw pass.
 */
package com.renrano.gb.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {

    /**
     * Y coordinate of the current line's baseline, in pixels. onDraw sets it to the text size
     * before the first line and advances it by one line height after each line.
     */
    private int baseline = 0;
    private int viewWidth;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否有前导两个空格
     *
     * @param position 位置
     * @param line     行文本
     * @return true or false
     */
    private boolean hasIndent(int position, String line) {
        // A line counts as indented only when it starts with two ASCII spaces and has more than
        // three characters.
        return (
                line.length() > 3
                        && line.charAt(0) == ' '
                        && line.charAt(1) == ' ');
    }

    /**
     * 末行不需要两端对齐，自然段最后一行
     *
     * @param line 文本内容
     * @return true or false
     */
    private boolean shouldJustify(String line) {
        // 空行
        if (line == null || line.length() == 0) {
            return false;
        }
        // 自然段最后一行（可能没填充满）
        char end = line.charAt(line.length() - 1);
        // A layout line keeps its trailing newline, so a line ending in '\n' closes a paragraph
        // and is drawn without stretching.
        return end != '\n';
    }

    private void drawJustifiedLine(Canvas canvas, int position, String line, float desiredWidth) {
        float xWord = 0f;
        if (hasIndent(position, line)) {
            // 绘制两个空格
            canvas.drawText("  ", xWord, baseline, getPaint());
            xWord += StaticLayout.getDesiredWidth("  ", getPaint());
            // 去除行首缩进
            line = line.substring(2);
        }
        // The gap count is taken after the ASCII indent is removed but before any full-width
        // indent is skipped.
        int spaceCount = line.length() - 1;
        int startIndex = 0;
        // 绘制行首两个全角空格
        if (line.length() > 2
                && line.charAt(0) == '　' && line.charAt(1) == '　') {
            String doubleSpace = line.substring(0, 2);
            float doubleSpaceLen = StaticLayout.getDesiredWidth(doubleSpace, getPaint());
            canvas.drawText(doubleSpace, xWord, baseline, getPaint());
            xWord += doubleSpaceLen;
            startIndex += 2;
        }
        // Worked example: viewWidth 300, measured width 280 and 11 remaining characters give 10
        // gaps, so 2px is added after each drawn character; desiredWidth was measured on the whole
        // line, indent included.
        float avg = (viewWidth - desiredWidth) / spaceCount;
        for (int i = startIndex; i < line.length(); i++) {
            String s = String.valueOf(line.charAt(i));
            float c = StaticLayout.getDesiredWidth(s, getPaint());
            canvas.drawText(s, xWord, baseline, getPaint());
            xWord += c + avg;
        }
    }

    /**
     * Uses the TextView's own paint, refreshed with the current text color and drawable state
     * before any line is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();

        String text = getText().toString();

        baseline = 0;
        // The first baseline sits one text size below the top of the view.
        baseline += getTextSize();

        Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        Paint.FontMetrics metrics = paint.getFontMetrics();
        // unit is pixel
        int lineHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        lineHeight = (int) (lineHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);
            // The last layout line is always drawn plain, as is any line that shouldJustify
            // rejects.
            if (i < layout.getLineCount() - 1 && shouldJustify(line)) {
                drawJustifiedLine(canvas, lineStart, line, width);
            } else {
                canvas.drawText(line, 0, baseline, paint);
            }
            // move to nextline
            baseline += lineHeight;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
