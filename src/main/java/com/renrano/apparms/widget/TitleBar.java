package com.renrano.apparms.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrano.gb.R;

/**
 * Title bar with a back button on the left, a centered title, a right text or image and an under
 * line along the bottom. All parts are direct children, so a click handler can find the bar as the
 * parent of the clicked right view.
 */
public class TitleBar extends FrameLayout {

    private final ImageView mBackView;
    private final TextView mTitleView;
    private final TextView mRightTextView;
    private final ImageView mRightImageView;
    private final View mUnderLine;

    private OnBackPressListener mOnBackPressListener;
    private boolean mRightVisible = true;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int buttonWidth = dp(48);
        int textColor = ContextCompat.getColor(context, R.color.wrapperTextColorPrimary);

        mBackView = new ImageView(context);
        mBackView.setScaleType(ImageView.ScaleType.CENTER);
        mBackView.setImageResource(R.drawable.ic_tb_back);
        mBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener replaces the default of finishing the hosting Activity.
                if (mOnBackPressListener != null) {
                    mOnBackPressListener.onBackPress(v);
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        addView(mBackView, new LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(textColor);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Equal margins on both sides keep the title centered and clear of the buttons.
        titleParams.leftMargin = buttonWidth;
        titleParams.rightMargin = buttonWidth;
        addView(mTitleView, titleParams);

        mRightTextView = new TextView(context);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightTextView.setTextColor(textColor);
        mRightTextView.setGravity(Gravity.CENTER);
        mRightTextView.setPadding(dp(12), 0, dp(12), 0);
        mRightTextView.setVisibility(GONE);
        addView(mRightTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        mRightImageView = new ImageView(context);
        mRightImageView.setScaleType(ImageView.ScaleType.CENTER);
        mRightImageView.setVisibility(GONE);
        addView(mRightImageView, new LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        mUnderLine = new View(context);
        mUnderLine.setBackgroundColor(ContextCompat.getColor(context, R.color.wrapperDividerColor));
        addView(mUnderLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

        // A layout may give the title as android:title and the right text as android:text.
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.text, android.R.attr.title});
        mTitleView.setText(a.getText(1));
        mRightTextView.setText(a.getText(0));
        a.recycle();
        updateRightViews();
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setTitle(int resId) {
        mTitleView.setText(resId);
    }

    public void setTitleColor(ColorStateList color) {
        mTitleView.setTextColor(color);
    }

    public void setBackButtonIcon(Drawable icon) {
        mBackView.setImageDrawable(icon);
    }

    public void setOnBackPressListener(OnBackPressListener listener) {
        mOnBackPressListener = listener;
    }

    /**
     * The listener gets clicks on both the right text and the right image.
     */
    public void setOnRightViewClickListener(OnClickListener listener) {
        mRightTextView.setOnClickListener(listener);
        mRightImageView.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        mRightTextView.setText(text);
        updateRightViews();
    }

    public void setRightImage(Drawable image) {
        mRightImageView.setImageDrawable(image);
        updateRightViews();
    }

    /**
     * Shows or hides the right views; a right view without text or image stays hidden either way.
     */
    public void setRightVisible(boolean visible) {
        mRightVisible = visible;
        updateRightViews();
    }

    public void setUnderLineColor(int color) {
        mUnderLine.setBackgroundColor(color);
    }

    /**
     * A height equal to the current one changes nothing, so callers may set it on every scroll or
     * layout pass without asking for another layout.
     */
    public void setUnderLineHeight(int height) {
        ViewGroup.LayoutParams params = mUnderLine.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            mUnderLine.setLayoutParams(params);
        }
    }

    private void updateRightViews() {
        boolean hasText = !TextUtils.isEmpty(mRightTextView.getText());
        boolean hasImage = mRightImageView.getDrawable() != null;
        mRightTextView.setVisibility(mRightVisible && hasText ? VISIBLE : GONE);
        mRightImageView.setVisibility(mRightVisible && hasImage ? VISIBLE : GONE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public interface OnBackPressListener {
        void onBackPress(View v);
    }
}
