package com.renrano.gb.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrano.gb.R;

/**
 * Stands over a list while it has nothing to show: a spinner while loading (state 0), a hint when
 * the list is empty (state 1), a tap-to-retry hint after a failed load (state 2). State 3 means the
 * content is shown and this view is gone. A new view starts in state 0. Taps reach the listener
 * set with setOnClickListener in every visible state; callers read getState() to decide.
 */
public class EmptyView extends FrameLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_CONTENT = 3;

    private final ProgressBar mProgress;
    private final ImageView mImage;
    private final TextView mText;

    private int state;
    private String emptyText;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyText = context.getString(R.string.views_empty_text);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = dp(24);
        box.setPadding(padding, padding, padding, padding);

        mProgress = new ProgressBar(context);
        box.addView(mProgress, new LinearLayout.LayoutParams(dp(36), dp(36)));

        mImage = new ImageView(context);
        box.addView(mImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));

        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mText.setTextColor(ContextCompat.getColor(context, R.color.wrapperTextColorSecondary));
        mText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(12);
        box.addView(mText, textParams);

        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        showLoading();
    }

    public int getState() {
        return state;
    }

    /**
     * Text of the empty state; shown at once when the view is already empty.
     */
    public void setEmptyText(String text) {
        emptyText = text;
        if (state == STATE_EMPTY) {
            mText.setText(text);
        }
    }

    public void showLoading() {
        state = STATE_LOADING;
        mProgress.setVisibility(VISIBLE);
        mImage.setVisibility(GONE);
        mText.setText(R.string.loading);
        setVisibility(VISIBLE);
    }

    public void showEmpty() {
        state = STATE_EMPTY;
        mProgress.setVisibility(GONE);
        mImage.setImageResource(R.drawable.ic_empty_loading);
        mImage.setVisibility(VISIBLE);
        mText.setText(emptyText);
        setVisibility(VISIBLE);
    }

    public void showError() {
        state = STATE_ERROR;
        mProgress.setVisibility(GONE);
        mImage.setImageResource(R.drawable.ic_third_load_error);
        mImage.setVisibility(VISIBLE);
        mText.setText(R.string.views_error_text);
        setVisibility(VISIBLE);
    }

    /**
     * The content is shown: the view goes away and reports state 3.
     */
    public void hide() {
        state = STATE_CONTENT;
        setVisibility(GONE);
    }

    public void showContent() {
        hide();
    }

    public void showLoadingState() {
        showLoading();
    }

    public void showEmptyState() {
        showEmpty();
    }

    public void showErrorState() {
        showError();
    }

    public void showFailure() {
        showError();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
