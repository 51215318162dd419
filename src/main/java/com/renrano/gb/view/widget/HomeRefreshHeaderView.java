/*
 * Pull-to-refresh header for SwipeToLoadLayout that switches between an arrow, a progress bar and
 * a success icon and updates its prompt text as the layout reports each stage of a refresh. onMove
 * compares the pull distance with the header's own measured height and plays a rotation only when
 * that threshold is crossed, which isArrowUp tracks. onRefresh shows the spinner, onComplete shows
 * the success icon with completeText and completeColor, and onReset puts those back to their
 * defaults. The child views are looked up in onFinishInflate, so the header must be inflated from
 * a layout that has those ids before the layout calls any of the callbacks.
 */
package com.renrano.gb.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.renrano.gb.R;

public class HomeRefreshHeaderView extends SwipeRefreshHeaderLayout {

    public HomeRefreshHeaderView(Context context) {
        this(context, null);
    }

    public HomeRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view has no measured size while it is being constructed, so the height is read in a
        // posted runnable; until that runs headerHeight is 0 and any pull counts as past the
        // threshold.
        post(new Runnable() {
            @Override
            public void run() {
                headerHeight = getMeasuredHeight();
            }
        });
        // 旋转动画
        rotateUpAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDownAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_down);

        defaultTextColor = ContextCompat.getColor(context, R.color.wrapperTextColorPrimary);
        // completeColor starts equal to the default text colour; setCompleteColor overrides it
        // until the next onReset.
        completeColor = defaultTextColor;
    }

    private int defaultTextColor;
    private int completeColor;

    private TextView tvRefresh;
    private ImageView ivArrow;
    private ImageView ivSuccess;
    private ProgressBar progressBar;

    private Animation rotateUpAnim;
    private Animation rotateDownAnim;

    private int headerHeight;
    /**
     * Records which rotation ran last, so each animation starts once per threshold crossing rather
     * than on every onMove call.
     */
    private boolean isArrowUp = false;
    private String completeText = "完成";

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {

        // Once the layout reports the refresh as complete, moves leave the success icon and text
        // as onComplete set them.
        if (!isComplete){
            // 箭头、提示文字
            ivArrow.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            ivSuccess.setVisibility(GONE);

            // Example: with headerHeight 120, pulling to 130 shows the release prompt and rotates
            // the arrow up once; dropping back to 100 rotates it down and shows the pull prompt.
            if (yScrolled >= headerHeight) {
                tvRefresh.setText("松开刷新");
                if (!isArrowUp) {
                    ivArrow.clearAnimation();
                    ivArrow.startAnimation(rotateUpAnim);
                    isArrowUp = true;
                }
            } else if (yScrolled < headerHeight) {
                if (isArrowUp) {
                    ivArrow.clearAnimation();
                    ivArrow.startAnimation(rotateDownAnim);
                    isArrowUp = false;
                }
                tvRefresh.setText("下拉刷新");
            }
        }

    }

    @Override
    public void onRefresh() {
        ivSuccess.setVisibility(GONE);
        // Stops any running rotation before the arrow is hidden.
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        tvRefresh.setText("正在刷新");
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        // Cleared so the next pull starts by playing the up rotation.
        isArrowUp = false;
        ivSuccess.setVisibility(VISIBLE);
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        tvRefresh.setTextColor(completeColor);
        tvRefresh.setText(completeText);
    }

    @Override
    public void onReset() {
        isArrowUp = false;
        // Text and colour set through the setters last for one completion only; the prompt text
        // itself is left alone because the next onMove rewrites it.
        completeText = "完成";
        completeColor = defaultTextColor;
        tvRefresh.setTextColor(completeColor);
        ivSuccess.setVisibility(GONE);
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    /**
     * 你可以在这里查找你在RefreshHeaderLayout里用到的view
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These fields stay null until inflation finishes, and every callback above dereferences
        // them.
        tvRefresh = (TextView) findViewById(R.id.tvRefresh);
        ivArrow = (ImageView) findViewById(R.id.ivArrow);
        ivSuccess = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    /**
     * Read by onComplete, so it must be set before completion; onReset restores the default text.
     */
    public void setCompleteText(String completeText) {
        this.completeText = completeText;
    }

    public void setCompleteColor(int completeColor){
        this.completeColor = completeColor;
    }

    public String getCompleteText() {
        return completeText;
    }
}
