/*
 * A bottom-aligned reply bar that builds six children in code (comment, mark, forward and collapse
 * icons, an edit text and a send label) and slides between a row of icons and an expanded input
 * box. showInput and hideInput run a ValueAnimator whose value becomes expandFraction, running
 * from about 0 (collapsed) to about 1 (expanded). On each frame the edit text is resized through
 * updateInputHeight and a layout is requested, and onLayout reads expandFraction to shift the
 * icons left and stretch the edit text. Clicks are routed through onClick to a ReplyListener,
 * except the collapse icon and the edit text, which drive the animation.
 */
package com.renrano.gb.view.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrano.gb.R;

import java.lang.reflect.Field;

public class ReplyGroup extends LinearLayout implements View.OnClickListener {
    private NumberImageView commentIcon;
    private ImageView markIcon;
    private ImageView forwardIcon;
    private ImageView packupIcon;
    private EditText inputEdit;
    private TextView sendButton;

    /**
     * Floor for the row height and the target height for the one-line input box; 30dp converted to
     * pixels once, at construction.
     */
    private int minHeight = dp2px(30);

    /**
     * Gap kept below and above the tallest child when measuring and laying out.
     */
    private int verticalPadding;
    /**
     * Top and bottom padding of the edit text, chosen so that one line plus both paddings equals
     * minHeight.
     */
    private int inputVerticalPadding;

    /**
     * OPENING is set at the start of both the expand and the collapse animation, so it means an
     * animation is running in either direction.
     */
    private int state = 3; // COLLAPSED

    private final static int OPENING = 1;
    private final static int OPENED = 2;
    private final static int COLLAPSED = 3;

    private ReplyListener listener;

    /**
     * Animator value divided by -iconsWidth; the anticipate/overshoot interpolator can push it
     * slightly below 0 or above 1 mid-animation.
     */
    private float expandFraction;
    /**
     * Outer width (measured width plus margins) of the comment, mark and forward icons, refreshed
     * on every measure; the distance the row slides when expanded.
     */
    private int iconsWidth;

    public ReplyGroup(Context context) {
        this(context, null);
    }

    public ReplyGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplyGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets children draw past this group's bounds instead of being clipped.
        setClipChildren(false);
        initViews(context);
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    private int getChildOuterWidth(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private int getChildOuterHeight(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    private void layoutChild(View child, int l, int t, int r, int b) {
        child.layout(l, t, r, b);
    }

    private void enableEditing(EditText editText) {
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.setSingleLine(false);
        editText.requestFocus();
    }

    private int getLeftMargin(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return lp.leftMargin;
    }

    /**
     * Single line and not focusable by touch, so a tap reaches the click listener in onClick,
     * which reopens the bar.
     */
    private void disableEditing(EditText editText) {
        editText.setSingleLine(true);
        editText.setFocusableInTouchMode(false);
    }

    private int getRightMargin(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return lp.rightMargin;
    }

    /**
     * The height is the line count times the line height, capped at (int)(expandFraction * 4 + 1)
     * lines, plus both paddings. A fraction of 0 gives a one-line cap, 0.5 gives 3 lines and 1
     * gives 5 lines, while an anticipate dip to -0.1 gives (int)0.6 = 0. Example: 7 lines of 20px
     * at fraction 1 are capped to 100px.
     */
    private void updateInputHeight() {
        int oneLineHeight = inputEdit.getLineHeight();
        int height = inputEdit.getLineCount() * oneLineHeight;
        int maxAllowHeight = oneLineHeight * (int) (expandFraction * 4 + 1);
        if (height < maxAllowHeight) {
            maxAllowHeight = height;
        }
        ViewGroup.LayoutParams lp = inputEdit.getLayoutParams();
        lp.height = maxAllowHeight + inputVerticalPadding * 2;
        inputEdit.setLayoutParams(lp);
    }

    /**
     * Tallest measured child, with margins ignored, but never below minHeight.
     */
    private int getMaxHeight() {
        int maxHeight = getChildAt(0).getMeasuredHeight();
        for (int i = 1, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        return maxHeight < minHeight ? minHeight : maxHeight;
    }

    /**
     * Editing is enabled before the slide so the edit text can take focus. The animator moves from
     * 0 to -iconsWidth over 600ms with a slight anticipate and overshoot.
     */
    public void showInput() {
        if (state == OPENING || state == OPENED) {
            return;
        }

        enableEditing(inputEdit);
        ValueAnimator animator = ValueAnimator.ofFloat(0, -iconsWidth);
        animator.setDuration(600);
        animator.setInterpolator(new AnticipateOvershootInterpolator(0.5f));

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                state = OPENING;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                state = OPENED;
                // A synthetic down-then-up touch is dispatched straight to the edit text, as a tap
                // would be. Each event is recycled after use, and the cursor then goes to the end
                // of the text.
                MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN, inputEdit.getLeft() + 5, inputEdit.getTop() + 5, 0);
                inputEdit.dispatchTouchEvent(down);
                down.recycle();
                MotionEvent up = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP, inputEdit.getLeft() + 5, inputEdit.getTop() + 5, 0);
                inputEdit.dispatchTouchEvent(up);
                up.recycle();
                inputEdit.setSelection(inputEdit.getText().length());
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        animator.start();
        // Turns the offset back into a fraction, so -150 with iconsWidth 300 gives 0.5. It then
        // resizes the box and requests layout so onLayout repositions everything.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float)animation.getAnimatedValue();
                expandFraction = fraction/-iconsWidth;
                updateInputHeight();
                requestLayout();
            }
        });
    }

    /**
     * onLayout depends on the order of addView: comment is index 0, then mark, forward and
     * collapse, then the edit text at index 4 and send at index 5.
     */
    public void initViews(Context context) {
        verticalPadding = dp2px(5);

        int margin;

        LayoutParams commentLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        commentIcon = new NumberImageView(context);
        commentIcon.setImageResource(R.drawable.ic_trace_comment);
        margin = dp2px(15);
        commentLayoutParams.setMargins(margin, 0, 0, 0);
        commentIcon.setLayoutParams(commentLayoutParams);
        commentIcon.setOnClickListener(this);
        addView(commentIcon);

        LayoutParams markLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        markIcon = new ImageView(context);
        markIcon.setImageResource(R.drawable.ic_mark);
        margin = dp2px(25);
        markLayoutParams.setMargins(margin, 0, 0, 0);
        markIcon.setLayoutParams(markLayoutParams);
        markIcon.setOnClickListener(this);
        addView(markIcon);

        LayoutParams shareLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        forwardIcon = new ImageView(context);
        forwardIcon.setImageResource(R.drawable.ic_forward);
        margin = dp2px(25);
        shareLayoutParams.setMargins(margin, 0, 0, 0);
        forwardIcon.setLayoutParams(shareLayoutParams);
        forwardIcon.setOnClickListener(this);
        addView(forwardIcon);

        LayoutParams packupIconLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        packupIcon = new ImageView(context);
        packupIcon.setImageResource(R.drawable.ic_packup);
        margin = dp2px(15);
        packupIconLayoutParams.setMargins(margin, 0, 0, 0);
        packupIcon.setLayoutParams(packupIconLayoutParams);
        packupIcon.setOnClickListener(this);
        addView(packupIcon);

        LayoutParams inputLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        inputEdit = new EditText(context);
        // Set the cursor drawable through reflection
        try {
            // Writes the resource id into TextView's private field; any exception from the lookup
            // or the write is swallowed.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(inputEdit, R.drawable.color_cursor);
        } catch (Exception ignored) {

        }
        inputEdit.setTextSize(12);
        inputEdit.setHint("我也来点评论...");
        inputEdit.setTextColor(ContextCompat.getColor(context, R.color.wrapperTextColorPrimary));
        inputEdit.setBackgroundResource(R.drawable.edit_text_frame);

        margin = dp2px(15);

        inputLayoutParams.setMargins(margin, 0, margin, 0);
        inputEdit.setLayoutParams(inputLayoutParams);

        int padding = dp2px(15);

        // Splits the gap evenly: a 90px minHeight and a 40px line give 25px top and bottom. This
        // must follow setTextSize, since the line height depends on it.
        inputVerticalPadding = (minHeight - inputEdit.getLineHeight()) / 2;

        inputEdit.setPadding(padding, inputVerticalPadding, padding, inputVerticalPadding);
        inputEdit.setOnClickListener(this);

        // expandFraction is still 0 here, so the box starts one line tall.
        updateInputHeight();

        disableEditing(inputEdit);
        // Any real text change opens the bar, since showInput ignores calls while opening or open.
        // Once open, the box height follows the line count.
        inputEdit.addTextChangedListener(new TextWatcher() {
            String previousText = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot taken before the edit, so that onTextChanged can tell whether the
                // content actually changed.
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String currentText = s.toString();
                if (!previousText.equals(currentText)) {
                    showInput();
                }
                // 输入增加的时候，可能需要扩大输入框的面积
                if (state == OPENED) {
                    updateInputHeight();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        addView(inputEdit);

        LayoutParams sendButtonLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sendButton = new TextView(context);
        sendButton.setText("发表");
        margin = (minHeight - sendButton.getLineHeight()) / 2;
        // No left margin: the label follows the edit text's 15dp right margin and keeps 15dp from
        // the right edge.
        sendButtonLayout.setMargins(0, 0, dp2px(15), 0);
        sendButton.setPadding(0, margin, 0, margin);
        sendButton.setTextSize(12);
        sendButton.setLayoutParams(sendButtonLayout);
        sendButton.setTextColor(ContextCompat.getColor(context, R.color.admire));
        sendButton.setOnClickListener(this);
        addView(sendButton);


    }

    /**
     * Mirror of showInput: it is skipped while animating or collapsed, and expandFraction falls
     * from about 1 to 0. Editing is switched off only when the animation ends.
     */
    public void hideInput() {
        if (state == OPENING || state == COLLAPSED) {
            return;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(-iconsWidth, 0);
        animator.setDuration(600);
        animator.setInterpolator(new AnticipateOvershootInterpolator(0.5f));

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                state = OPENING;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                state = COLLAPSED;
                disableEditing(inputEdit);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float)animation.getAnimatedValue();
                expandFraction = fraction/-iconsWidth;
                updateInputHeight();
                requestLayout();
            }
        });
    }

    /**
     * Comment, mark and forward clicks go to the listener when one is set, and send passes the
     * current text. The collapse icon closes the bar and a tap on the edit text opens it.
     */
    @Override
    public void onClick(View v) {
        if (v == commentIcon) {
            if (listener != null) {
                listener.onCommentClick(v);
            }
        } else if (v == markIcon) {
            if (listener != null) {
                listener.onMarkClick(v);
            }
        } else if (v == forwardIcon) {
            if (listener != null) {
                listener.onForwardClick();
            }
        } else if (v == packupIcon) {
            hideInput();
        } else if (v == sendButton) {
            if (listener != null) {
                listener.onSendClick(inputEdit.getText().toString());
            }
        } else if (v == inputEdit) {
            showInput();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row starts expandFraction * iconsWidth to the left, plus the left padding. With
        // iconsWidth 300 and fraction 0.5 it shifts 150px, and at 1 the three leading icons are
        // off the left edge.
        int start = -(int)(getPaddingLeft() + expandFraction * iconsWidth);

        // Every child's bottom edge sits verticalPadding above the view's bottom.
        int l_ = start, t_ = getMeasuredHeight() - verticalPadding, r_;
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            l_ += getLeftMargin(childView);
            r_ = l_ + childView.getMeasuredWidth();
            // The left edge of the edit text runs from the collapse icon's slot at fraction 0 to
            // past that icon at 1. Its right edge gives up room for the send label as the fraction
            // grows, and the width is stored in its params for the next measure.
            if (i == 4) {
                l_ = (int)(forwardIcon.getRight() +
                        expandFraction * getChildOuterWidth(packupIcon)) +
                        getLeftMargin(childView);

                r_ = (int)(getMeasuredWidth() - getRightMargin(childView) -
                        expandFraction * getChildOuterWidth(sendButton));
                ViewGroup.LayoutParams inputBoxLayout = inputEdit.getLayoutParams();
                inputBoxLayout.width = r_ - l_;
                inputEdit.setLayoutParams(inputBoxLayout);
            }
            // Children shorter than minHeight, margins included, are laid out minHeight tall.
            if (getChildOuterHeight(childView) < minHeight) {
                layoutChild(childView, l_, t_ - minHeight, r_, t_);
            }else {
                layoutChild(childView, l_, t_ - getChildOuterHeight(childView), r_, t_);
            }
            // For send this works out as follows: at fraction 0 the edit text ends 15dp from the
            // right edge, so send starts at the edge, out of view. At fraction 1 send ends 15dp
            // from the right.
            l_ = r_ + getRightMargin(childView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the group's own specs with no space marked as used.
        measureChildWithMargins(commentIcon, widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(markIcon, widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(forwardIcon, widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(packupIcon, widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(inputEdit, widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(sendButton, widthMeasureSpec, 0, heightMeasureSpec, 0);

        iconsWidth = getChildOuterWidth(commentIcon)
                + getChildOuterWidth(markIcon)
                + getChildOuterWidth(forwardIcon);

        // With 5dp = 15px, a 90px tallest child gives a height of 120px; the width is the spec
        // size whatever its mode.
        int height = getMaxHeight() + verticalPadding * 2;

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    /**
     * Consumes every touch reaching the group itself, so taps on its empty area don't fall through
     * to views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void setCommitNum(int num) {
        commentIcon.setNum(num);
    }

    public void setMarked(boolean isMarked) {
        markIcon.setSelected(isMarked);
    }

    public void setOnItemClickListener(ReplyListener listener) {
        this.listener = listener;
    }

    public interface ReplyListener {
        void onCommentClick(View v);
        void onMarkClick(View v);
        void onForwardClick();
        void onSendClick(String content);
    }
}
