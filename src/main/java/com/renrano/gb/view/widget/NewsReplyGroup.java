/*
 * Bottom reply bar with a text box and like and mark buttons, which switches between two modes. In
 * the collapsed mode the box is single-line and a tap on it arrives as a click. That click calls
 * hideReplyBox, which makes the box multiline and editable, hides both buttons and opens the
 * keyboard; showReplyBox returns to the collapsed mode. Like and mark taps are only forwarded to
 * the listener, and their selected state changes only through toggleLike, toggleMark, setLiked and
 * setMarked.
 */
package com.renrano.gb.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renrano.gb.R;
import com.renrano.gb.utils.KeyboardUtils;

public class NewsReplyGroup extends LinearLayout implements View.OnClickListener {

    private EditText editText;
    private TextView likeView;
    private TextView markView;
    private ReplyActionListener replyListener;

    public NewsReplyGroup(Context context) {
        this(context, null);
    }

    public NewsReplyGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsReplyGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void enableEditing(EditText editText) {
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.setSingleLine(false);
        // Focus is requested after focusability is restored, since requestFocus does nothing on a
        // view that cannot take focus.
        editText.requestFocus();
    }

    /**
     * Clearing focusable-in-touch-mode makes a touch produce onClick instead of focusing the box,
     * which is how the expanding tap reaches onClick.
     */
    private void disableEditing(EditText editText) {
        editText.setSingleLine(true);
        editText.setFocusableInTouchMode(false);
    }

    public void toggleLike() {
        likeView.setSelected(!likeView.isSelected());
    }

    public void toggleMark() {
        markView.setSelected(!markView.isSelected());
    }

    public void clearText() {
        editText.setText("");
    }

    public boolean isLiked() {
        return likeView.isSelected();
    }

    public boolean isMarked() {
        return markView.isSelected();
    }

    public void showReplyBox() {
        disableEditing(editText);
        likeView.setVisibility(VISIBLE);
        markView.setVisibility(VISIBLE);
    }

    public void hideReplyBox() {
        // Like-button visibility doubles as the mode flag: GONE means already expanded, so
        // repeated taps do not refocus the box or reopen the keyboard.
        if (likeView.getVisibility() == GONE) {
            return;
        }
        enableEditing(editText);
        likeView.setVisibility(GONE);
        markView.setVisibility(GONE);
        KeyboardUtils.showKeyboard(getContext());
    }

    @Override
    public void onClick(View view) {
        if (view == editText) {
            hideReplyBox();
        } else if (view == likeView) {
            // With no listener set, like and mark taps do nothing.
            if (replyListener != null) {
                replyListener.onLikeClick(view);
            }
        } else if (view == markView) {
            if (replyListener != null) {
                replyListener.onMarkClick(view);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        editText = (EditText) findViewById(R.id.editText);
        likeView = (TextView) findViewById(R.id.like);
        markView = (TextView) findViewById(R.id.mark);

        editText.setOnClickListener(this);
        likeView.setOnClickListener(this);
        markView.setOnClickListener(this);

        // The bar starts in the collapsed mode with both buttons visible.
        disableEditing(editText);
    }

    public void setLikeNum(long likeNum) {
        likeView.setText(String.valueOf(likeNum));
    }

    public void setLiked(boolean isLiked) {
        likeView.setSelected(isLiked);
    }

    public void setMarked(boolean isMarked) {
        markView.setSelected(isMarked);
    }

    public void setOnItemClickListener(ReplyActionListener listener) {
        this.replyListener = listener;
    }

    public interface ReplyActionListener {
        void onLikeClick(View view);

        void onMarkClick(View view);
    }
}
