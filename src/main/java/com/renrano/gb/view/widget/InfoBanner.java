/*
 * Auto-scrolling ad banner built on a ViewPager whose adapter pads a list of n ads with one extra
 * page at each end: page 0 copies the last ad and page n+1 copies the first, and when scrolling
 * settles the pager jumps without animation to the matching real page. setAdapter loads the list,
 * builds one indicator dot per ad, starts on page 1, and turns auto-play on only for two or more
 * ads. While playing, a Handler message advances one page every interval ms and reposts itself; a
 * touch down, detaching, or stopAutoPlay cancels it and snaps back to a real page, and attaching
 * or releasing the touch restarts it. Each page selection maps the padded index to an ad index to
 * choose the highlighted dot and the title text.
 */
package com.renrano.gb.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.info.AdBean;
import com.renrano.gb.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoBanner extends RelativeLayout implements ViewPager.OnPageChangeListener {
    public interface BannerClickListener{
        void onBannerClick(AdBean adBean);
    }

    /**
     * Delay in milliseconds between automatic page advances.
     */
    private int interval = 5000;
    /**
     * autoPlayEnabled is set by setAdapter; isPlaying stops startAutoPlay from starting a second
     * message loop.
     */
    private boolean autoPlayEnabled = false;
    private boolean isPlaying = false;
    private boolean titleVisible = false;
    /**
     * These three views are assigned by ButterKnife.bind in initView, so they are set once
     * construction returns.
     */
    @BindView(R.id.infoPic)
    ViewPager mInfoPic;
    @BindView(R.id.adTitle)
    TextView mAdTitle;
    @BindView(R.id.indicator)
    LinearLayout mIndicator;
    private BannerClickListener listener;
    private InfoBannerAdapter adapter;
    /**
     * Padded adapter index that the handler advances from; onPageSelected keeps it in step with
     * the pager.
     */
    private int currentPosition;

    private List<AdBean> adList;

    public InfoBanner(Context context) {
        super(context);
        initView();
    }

    public InfoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * dp 转像素
     *
     * @param dp dp 值
     * @param context 上下文
     * @return int
     */
    private static int dpToPx(float dp, Context context) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 8 dp at density 1.33 is
        // 10.64, which becomes 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The dot drawable is a selector, and the single enabled child marks the current ad; pos must
     * be a valid child index or getChildAt returns null.
     */
    private void selectIndicator(int pos) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            mIndicator.getChildAt(i).setEnabled(false);
        }
        mIndicator.getChildAt(pos).setEnabled(true);
    }

    private void initIndicators(List<AdBean> ads) {
        mIndicator.removeAllViews();
        int size = ads.size();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only dots before the last get an 8 dp right margin, so space appears between dots
            // but not after the final one.
            params.rightMargin = dpToPx(i < size - 1 ? 8 : 0, getContext());
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.selector_bgabanner_point);
            mIndicator.addView(imageView);
        }
        selectIndicator(0);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.warpper_info_banner, this, true);
        ButterKnife.bind(this);
    }

    /**
     * With n ads the pager has n+2 pages. Example n = 3: count is 3, so page 0 (the copy of the
     * last ad) jumps to 3 and page 4 (the copy of the first) jumps to 1; the false argument makes
     * the swap unanimated so it cannot be seen.
     */
    public void skipToRealPage() {
        int currentItem = mInfoPic.getCurrentItem();
        int count = mInfoPic.getAdapter().getCount() - 2;
        if (currentItem == 0) {
            mInfoPic.setCurrentItem(count, false);
        } else if (currentItem == count + 1) {
            mInfoPic.setCurrentItem(1, false);
        }
    }

    public boolean isAdListEmpty() {
        return adList == null || adList.size() == 0;
    }

    ///////////////////////////////////
    ///////////////自动滚动/////////////
    ///////////////////////////////////
    public void startAutoPlay() {
        // Calling stopAutoPlay first drops any pending message, so each restart waits a full
        // interval again and isPlaying is false when the check below runs.
        stopAutoPlay();
        if (autoPlayEnabled && !isPlaying) {
            isPlaying = true;
            // The handler ignores the message code, so any queued message triggers one step.
            autoPlayHandler.sendEmptyMessageDelayed(1000, interval);
        }
    }

    public void stopAutoPlay() {
        if (isPlaying) {
            // Snaps to a real page first so a paused banner never rests on a padding copy.
            skipToRealPage();
            isPlaying = false;
            // Passing null removes every pending message and callback on this handler, which ends
            // the repost loop.
            autoPlayHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pauses on touch down and resumes on up, cancel or outside; the event is still passed on
        // through super either way, so swiping works while paused.
        if (autoPlayEnabled) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    startAutoPlay();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @SuppressLint("HandlerLeak")
    private Handler autoPlayHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // On reaching page n+1, the copy of the first ad, the idle scroll state triggers
            // skipToRealPage, and the selection of page 1 that follows resets currentPosition to
            // 1.
            currentPosition++;
            mInfoPic.setCurrentItem(currentPosition);
            sendEmptyMessageDelayed(1000, interval);
        }
    };

    ////////////////////////
    ///广告 ViewPager逻辑///
    ////////////////////////
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mInfoPic != null) {
            // We set an listener to the ViewPager which will notify when those changes occur
            mInfoPic.clearOnPageChangeListeners();
            mInfoPic.addOnPageChangeListener(this);
        }
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        if (mInfoPic != null) {
            mInfoPic.clearOnPageChangeListeners();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // toRealPosition maps the padded index to an ad index: with 3 ads, page 4 maps to ad 0 and
        // page 0 maps to ad 2.
        currentPosition = position % mInfoPic.getAdapter().getCount();
        // We notify the indicator which dot must be selected
        selectIndicator(adapter.toRealPosition(currentPosition));
        mAdTitle.setText(adapter.data.get(adapter.toRealPosition(currentPosition)).getName());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The jump waits for the idle state so it does not interrupt a drag or the settle
        // animation.
        if (state ==  ViewPager.SCROLL_STATE_IDLE) {
            skipToRealPage();
        }
    }

    /**
     * 广告的适配器
     */
    private static class InfoBannerAdapter extends PagerAdapter {

        /**
         * updateData replaces this list with the caller's list itself, so the adapter reads that
         * same list object.
         */
        private List<AdBean> data = new ArrayList<>();
        private BannerClickListener listener;
        private Context context;
        /**
         * Holds one ImageView per padded page index so pages can be added again without reloading
         * their image.
         */
        private SparseArray<ImageView> viewCache = new SparseArray<>();

        InfoBannerAdapter(Context context, BannerClickListener listener) {
            this.context = context;
            this.listener = listener;
        }

        private int toRealPosition(int position) {
            // Subtracting one skips the leading copy; Java's % keeps the sign of the dividend, so
            // a negative result is wrapped. Example n = 3: position 0 gives -1 % 3 = -1, then 2;
            // position 4 gives 3 % 3 = 0.
            int realPosition = (position - 1) % data.size();
            if (realPosition < 0) {
                realPosition += data.size();
            }
            return realPosition;
        }

        void updateData(List<AdBean> data) {
            // Cached views hold the previous ads' images and click targets, so they are discarded
            // before the new list is used.
            viewCache.clear();
            this.data = data;
            this.notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            // With fewer than two ads there are no padding pages, so the count is 0 or 1 and a
            // single ad maps to index 0.
            if (data.size()<2) {
                return data.size();
            }
            return data.size() +2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView;
            // A cached view is reused only after every page has been created once; before that a
            // new view is built and replaces any cached entry for this position.
            if (viewCache.size() == getCount() && viewCache.get(position) != null) {
                imageView = viewCache.get(position);
                ViewUtils.recycle(imageView);
            } else {
                imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The ad is captured at creation, so the click listener reports the ad this page
                // showed when it was built.
                final AdBean ad = data.get(toRealPosition(position));
                if (!TextUtils.isEmpty(ad.getPictureUrl())) {
                    ImageRequest<Drawable> builder = ImageLoader.with(context)
                            .load(ad.getPictureUrl());
                    builder.placeholder(R.drawable.image_place_holder_rect);
                    builder.into(imageView);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener !=null) {
                            listener.onBannerClick(ad);
                        }
                    }
                });
                viewCache.put(position, imageView);
            }
            container.addView(imageView, 0);
            return imageView;
        }
    }

    public void setAdapter(List<AdBean> ads) {
        adList = ads;
        // An empty list only updates adList; the current pages, dots and auto-play setting stay as
        // they were.
        if (!ads.isEmpty()) {
            if (adapter == null) {
                // The listener is passed in only when the adapter is first created, so setListener
                // must be called before the first non-empty setAdapter for clicks to reach it.
                adapter = new InfoBannerAdapter(getContext(), listener);
                mInfoPic.setAdapter(adapter);
            }
            adapter.updateData(ads);
            initIndicators(ads);
            // Page 1 is the first real ad, just after the leading copy.
            mInfoPic.setCurrentItem(1, false);
            if (ads.size()>1) {
                //启用滚动
                autoPlayEnabled = true;
                // Dots are shown only when there is more than one ad to move between.
                setPointsIsVisible(true);
            } else {
                setPointsIsVisible(false);
                autoPlayEnabled = false;
            }
            if (titleVisible) {
                if (ads.size() < 1) {
                    mAdTitle.setVisibility(GONE);
                } else {
                    // The title is shown after 500 ms and reads the adapter's list at that moment, so
                    // a newer non-empty list passed in the meantime is used.
                    mAdTitle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAdTitle.setVisibility(VISIBLE);
                            mAdTitle.setText(adapter.data.get(0).getName());
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * Positions the dots inside the indicator's LinearLayout, for example Gravity.CENTER.
     */
    public void setIndicatorGravity(int gravity) {
        mIndicator.setGravity(gravity);
    }

    public void setListener(BannerClickListener listener) {
        this.listener = listener;
    }

    public void setPointsIsVisible(boolean visible) {
        if (mIndicator!=null) {
            mIndicator.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Read by setAdapter, so it must be set before the list is passed for the title to appear.
     */
    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }
}
