/*
 * Pull-to-refresh header for SwipeToLoadLayout. onMove switches between the pull and release
 * prompts around the header's measured height and rotates the arrow as the drag crosses that
 * height. onRefresh shows the progress bar, onComplete shows the success icon, and onReset hides
 * them all. arrowFlipped records which way the arrow has turned, so each rotation plays once per
 * crossing rather than on every move event.
 */
package com.renrano.gb.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.renrano.gb.R;

public class RefreshHeaderView extends SwipeRefreshHeaderLayout {

    private TextView refreshText;
    private ImageView arrowIcon;
    private ImageView successIcon;
    private ProgressBar progressBar;
    private int headerHeight;
    /**
     * Set after the up rotation plays. The down rotation, onReset and onComplete clear it, so the
     * next drag starts with the arrow unflipped.
     */
    private boolean arrowFlipped = false;
    private Animation rotateUpAnim;
    private Animation rotateDownAnim;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.post(new Runnable() {
            @Override
            public void run() {
                // Read after the first layout pass; until then the threshold is 0.
                headerHeight = getMeasuredHeight();
            }
        });

        // Loaded once here and restarted at each threshold crossing.
        rotateUpAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDownAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onMove(int i, boolean complete, boolean automatic) {
        // Skipped once refreshing has completed, so the finished state stays on screen.
        if (!complete) {
            arrowIcon.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            successIcon.setVisibility(View.GONE);
            // Example with headerHeight 100: a move to 110 plays the up rotation, 120 leaves it
            // alone, and a return to 90 plays the down rotation.
            if (i >= headerHeight) {
                refreshText.setText("松开刷新");
                if (!arrowFlipped) {
                    // clearAnimation stops any rotation still running before the new one starts.
                    arrowIcon.clearAnimation();
                    arrowIcon.startAnimation(rotateUpAnim);
                    arrowFlipped = true;
                }
            } else if (i < headerHeight) {
                if (arrowFlipped) {
                    arrowIcon.clearAnimation();
                    arrowIcon.startAnimation(rotateDownAnim);
                    arrowFlipped = false;
                }
                refreshText.setText("下拉刷新");
            }
        }
    }

    @Override
    public void onReset() {
        arrowFlipped = false;
        successIcon.setVisibility(View.GONE);
        arrowIcon.clearAnimation();
        arrowIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
        arrowFlipped = false;
        successIcon.setVisibility(View.VISIBLE);
        arrowIcon.clearAnimation();
        arrowIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        refreshText.setText("完成");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshText = (TextView) findViewById(R.id.tvRefresh);
        arrowIcon = (ImageView) findViewById(R.id.ivArrow);
        successIcon = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onRefresh() {
        successIcon.setVisibility(View.GONE);
        arrowIcon.clearAnimation();
        arrowIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        refreshText.setText("正在刷新");
    }
}
