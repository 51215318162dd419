/*
 * Footer for SwipeToLoadLayout's load-more gesture. The library drives it through onPrepare,
 * onMove, onLoadMore, onComplete and onReset, and each callback sets the label, progress bar and
 * success icon to match that state. The child views are looked up in onFinishInflate, so these
 * callbacks rely on the footer being inflated from its layout.
 */
package com.renrano.gb.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.renrano.gb.R;

public class LoadMoreFooterView extends SwipeLoadMoreFooterLayout {

    private TextView loadMoreText;
    private ImageView successIcon;
    private ProgressBar loadProgressBar;
    private int footerHeight;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Posted so the height is read after the first layout pass; until then footerHeight is 0.
        this.post(new Runnable() {
            @Override
            public void run() {
                footerHeight = getMeasuredHeight();
            }
        });
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onMove(int i, boolean complete, boolean automatic) {
        // Ignored once loading has completed, so the success icon and label stay as set.
        if (!complete) {
            successIcon.setVisibility(GONE);
            loadProgressBar.setVisibility(GONE);
            // i is negative while pulling up, so -i is the drag distance: with footerHeight 120, i
            // = -150 shows the release prompt and i = -80 the pull prompt.
            loadMoreText.setText(-i >= footerHeight ? "松开加载更多" : "上拉加载");
        }
    }

    @Override
    public void onReset() {
        successIcon.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        // The text set here stays until the next call to onMove(...) with complete false.
        loadMoreText.setText("正在加载");
        loadProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
        loadProgressBar.setVisibility(View.GONE);
        successIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadMoreText = (TextView) findViewById(R.id.tvLoadMore);
        successIcon = (ImageView) findViewById(R.id.ivSuccess);
        loadProgressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onPrepare() {
        successIcon.setVisibility(View.GONE);
    }
}
