/*
 * Builds a row from a separately inflated layout holding a title, a content text and an optional
 * arrow, configured by custom XML attributes that are read before the children are created. Empty
 * content falls back to a hint text. getContent still returns the stored value, which may be
 * empty, not the hint that is on screen.
 */
package com.renrano.gb.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.R;

public class UserInfoRow extends LinearLayout{
    private TextView                  titleView, contentView;
    private CharSequence              hintText,title,content;
    private ImageView                 arrowView;
    private boolean                   showArrow;

    public UserInfoRow(Context context) {
        this(context, null);
    }

    public UserInfoRow(Context context,@Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public UserInfoRow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        // readAttributes must run first, because initViews uses showArrow, title and content when
        // it sets up the children.
        readAttributes(attrs);
        initViews();
    }

    private void readAttributes(AttributeSet attributeSet){
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.UserInfoRow);
        title = typedArray.getText(R.styleable.UserInfoRow_uirTitleText);
        content = typedArray.getText(R.styleable.UserInfoRow_uirContentText);
        hintText = typedArray.getText(R.styleable.UserInfoRow_uirHintText);
        // The arrow is shown unless the attribute explicitly sets it to false.
        showArrow = typedArray.getBoolean(R.styleable.UserInfoRow_uirHaveArrow,true);
        typedArray.recycle();
    }

    private void initViews(){
        // The layout is inflated with no parent, so the params set next are the ones addView uses,
        // making it a single full-width child of this row.
        View layout = View.inflate(getContext(), R.layout.warpper_user_info_row, null);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        titleView = (TextView) layout.findViewById(R.id.titleText);
        contentView = (TextView) layout.findViewById(R.id.contentText);
        arrowView = (ImageView) layout.findViewById(R.id.ivArrow);
        arrowView.setVisibility(showArrow?VISIBLE:GONE);
        setTitle(title);
        setContent(content);
        addView(layout);
    }

    public TextView getContentText() {
        return contentView;
    }

    public CharSequence getContent(){
        return content;
    }

    public CharSequence getTitle(){
        return title;
    }

    public void setContent(CharSequence content) {
        this.content = content;
        // With both content and hint empty the method returns without touching the view, so text
        // from an earlier call stays on screen; e.g. setContent("A") then setContent("") with no
        // hint still shows "A".
        if(StringUtils.isEmpty(content)){//设置占位符
            if(StringUtils.isEmpty(hintText)){
                return;
            }else{
                contentView.setText(hintText);
            }
        }else {
            contentView.setText(this.content);
        }
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        titleView.setText(this.title);
    }
}
