/*
 * Binds to child views declared in the inflated XML: an edit box and three counters for gift,
 * comment and like. It switches between two modes. In action mode the actions are visible and the
 * edit box is single-line and not focusable by touch; in typing mode the actions are gone, the
 * edit box is focused and multi-line, and the soft keyboard is shown. Counts and selected states
 * are set from outside, and a zero comment or like count shows a fixed label instead of the
 * number.
 */
package com.renrano.gb.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renrano.gb.R;
import com.renrano.gb.utils.KeyboardUtils;

public class TraceReplyGroup extends LinearLayout{
    private TextView  gift, comment,like;
    private EditText  editText;
    public TraceReplyGroup(Context context) {
        this(context, null);
    }

    public TraceReplyGroup(Context context,@Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TraceReplyGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Children exist only once inflation finishes, so the lookups happen here; resetEditText
        // then starts the widget in action mode.
        super.onFinishInflate();
        editText = (EditText) findViewById(R.id.editText);
        gift = (TextView) findViewById(R.id.gift);
        comment = (TextView) findViewById(R.id.comment);
        like=(TextView)findViewById(R.id.like);
        resetEditText(editText);
    }

    private void focusEditText(EditText editText){
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.setSingleLine(false);
        editText.requestFocus();
    }

    private void resetEditText(EditText editText){
        editText.setSingleLine(true);
        editText.setFocusableInTouchMode(false);
    }

    public void setCommentNum(long commentNum){
        if(commentNum==0){
            comment.setText("评论");
        }else {
            comment.setText(String.valueOf(commentNum));
        }
    }

    public void setGiftNum(long giftNum){
        gift.setText(String.valueOf(giftNum));
    }

    public void setLikeNum(long likeNum){
        if(likeNum==0){
            like.setText("点赞");
        }else {
            like.setText(String.valueOf(likeNum));
        }
    }

    public void setLiked(boolean isLiked){
        like.setSelected(isLiked);
    }

    /**
     * The comment view's selected state doubles as the marked flag; there is no separate view for
     * it.
     */
    public void setMarked(boolean isMarked){
        comment.setSelected(isMarked);
    }

    public void toggleLiked(){
        like.setSelected(!like.isSelected());
    }

    public void clearInput(){
        editText.setText("");
    }

    public boolean isLiked(){
        return like.isSelected();
    }

    public void showActions(){
        resetEditText(editText);
        gift.setVisibility(VISIBLE);
        comment.setVisibility(VISIBLE);
        like.setVisibility(VISIBLE);
    }

    public void hideActions(){
        // The like view's visibility serves as the mode flag, so a second call while already
        // hidden does nothing and does not request the keyboard again.
        if(like.getVisibility() != GONE) {
            focusEditText(editText);
            gift.setVisibility(GONE);
            comment.setVisibility(GONE);
            like.setVisibility(GONE);
            KeyboardUtils.showKeyboard(getContext());
        }
    }

}
