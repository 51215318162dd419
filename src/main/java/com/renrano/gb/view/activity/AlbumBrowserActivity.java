/*
 * Full-screen pager for browsing and deleting album photos, started with URL, current-URL and bean
 * extras. Each page loads its image at original size into a zoomable view; when loading succeeds
 * the image is blurred off the main thread and cached by page position to serve as the screen
 * background. loadedFlags records which pages have finished loading, so selecting a page decides
 * between the spinner and the picture. Delete confirms, asks the presenter to remove the image by
 * its file key, and onImagesDeleted shrinks both lists and rebuilds the pager. Closing always
 * returns the remaining beans as the activity result.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.utils.BitmapBlurUtils;
import com.renrano.apparms.utils.BitmapUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.domain.local.DeleteImages;
import com.renrano.gb.model.domain.member.SocialHomeUserImageBean;
import com.renrano.gb.presenter.DeleteImagesPresenter;
import com.renrano.gb.utils.ColorUtils;
import com.renrano.gb.utils.StatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;

public class AlbumBrowserActivity extends BaseActivity implements DeleteImagesPresenter.DeleteImagesView {
    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.photoOrderTv)
    TextView mPhotoOrderTv;
    @BindView(R.id.centerIv)
    ImageView mCenterIv;
    @BindView(R.id.delete)
    ImageView mDelete;

    @Inject
    DeleteImagesPresenter presenter;

    /**
     * Parallel to imageUrls: the same index refers to the same photo in both lists.
     */
    private ArrayList<SocialHomeUserImageBean> imageBeans;

    private String curImageUrl = "";

    private List<String> imageUrls = new ArrayList<>();
    /**
     * Compared against page positions in the Glide callbacks, so only the current page drives the
     * centre indicator.
     */
    private int curPosition = -1;
    // holds a page's own position once its image is loaded, -1 otherwise
    private List<Integer> loadedFlags = null;
    /**
     * Reassigned for every instantiated page; each instance captures its own page position.
     */
    private RequestListener<Drawable> glideListener;
    // blurred backgrounds keyed by page position
    private LongSparseArray<Bitmap> blurCache;

    private void markLoaded(int index) {
        // Storing the index itself makes the check loadedFlags.get(i) == i pass only for loaded
        // pages; for example, page 3 loaded holds 3, while the initial -1 never matches a
        // position.
        loadedFlags.set(index, index);
    }

    private void markUnloaded(int index) {
        loadedFlags.set(index, -1);
    }

    private void hideCenterLoading() {
        cancelCenterAnimation();
        mCenterIv.setVisibility(View.GONE);
    }

    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page,
            // which deletion needs because URLs shift to new positions.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, @NonNull Object object) {
            // An off-screen page loses its loaded mark, so returning to it shows the spinner until
            // it reloads.
            markUnloaded(position);
            if (object instanceof View)
                container.removeView(((View) object));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // A null or empty URL yields a bare placeholder that is never added to the container,
            // so isViewFromObject is false for it.
            if (imageUrls.get(position) == null || "".equals(imageUrls.get(position))) {
                return new Object();
            }
            PhotoView photoView = new PhotoView(AlbumBrowserActivity.this);
            photoView.setEnabled(true);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the photo closes the browser, which also sends the result from
                    // finish.
                    finish();
                }
            });
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            glideListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Pages preloaded next to the current one can fail silently; only the visible
                    // page shows the error icon.
                    if (position == curPosition) {
                        hideCenterLoading();
                        showLoadError();
                    }
                    // Returning false lets Glide carry on with its normal handling of the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (blurCache == null)
                        blurCache = new LongSparseArray<>();
                    // The resource is copied into a bitmap drawable up front so the blur works on
                    // a plain bitmap.
                    final Drawable d = new BitmapDrawable(getResources(), BitmapUtils.drawableToBitmap(resource));
                    // A position already in the cache is not blurred again; reloading a page
                    // reuses its earlier background.
                    if (blurCache.get(position) == null) {
                        // blur off the main thread, then show it if the page is still current
                        Observable.just(d)
                                .subscribeOn(Schedulers.io())
                                .map(new Function<Drawable, Bitmap>() {
                                    @Override
                                    public Bitmap apply(Drawable drawable) {
                                        // Blurs with radius 20 on an IO thread, since blurring a
                                        // full-size bitmap is heavy.
                                        return BitmapBlurUtils.blur(BitmapUtils.drawableToBitmap(drawable), 20, false);
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Bitmap>() {
                                    @Override
                                    public void accept(Bitmap bitmap) {
                                        // mPager is nulled when views are unbound, so a blur
                                        // finishing after teardown is dropped.
                                        if (mPager == null)
                                            return;
                                        blurCache.append(position, bitmap);
                                        // The background uses the cache entry of the page now on
                                        // screen, so a neighbour finishing its blur does not
                                        // replace the visible background.
                                        Bitmap current = blurCache.get(mPager.getCurrentItem());
                                        if (current != null)
                                            mBg.setImageDrawable(new BitmapDrawable(getResources(), current));
                                    }
                                });
                    }
                    markLoaded(position);
                    if (position == curPosition)
                        hideCenterLoading();
                    return false;
                }
            };
            ImageRequest imageRequest = ImageLoader.with(AlbumBrowserActivity.this).load(imageUrls.get(position));
            // Original size keeps zoomed photos sharp instead of a view-sized downscale.
            imageRequest.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            imageRequest.dontAnimate();
            imageRequest.listener(glideListener).into(photoView);
            container.addView(photoView);

            return photoView;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }
    };

    /**
     * Seeds one -1 per URL so set() by position works; this must run before the adapter is
     * installed because page callbacks index into the list.
     */
    private void initLoadedFlags() {
        for (int i = 0; i < imageUrls.size(); i++) {
            loadedFlags.add(-1);
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The possibly shortened bean list goes back to the caller on every close, not only after
        // deletions.
        intent.putExtra("images", imageBeans);
        setResult(1102, intent);
        super.finish();
        overridePendingTransition(0, R.anim.album_exit);
    }

    private void cancelCenterAnimation() {
        // getAnimation is null when no spinner was started, so it is checked first.
        if (mCenterIv.getAnimation() != null) {
            mCenterIv.getAnimation().cancel();
            mCenterIv.clearAnimation();
        }
    }

    private int findCurrentIndex() {
        // A linear scan returning the first equal URL, e.g. urls [a, b, c] with current b gives 1;
        // null lists or no match give -1.
        if (imageUrls != null && curImageUrl != null) {
            for (int i = 0; i < imageUrls.size(); i++)
                if (curImageUrl.equals(imageUrls.get(i)))
                    return i;
        }
        return -1;
    }

    private void showLoadError() {
        mCenterIv.setVisibility(View.VISIBLE);
        cancelCenterAnimation();
        mCenterIv.setImageResource(R.drawable.ic_third_load_error);
    }

    private void showLoading() {
        mCenterIv.setVisibility(View.VISIBLE);
        mCenterIv.setImageResource(R.drawable.ic_empty_loading);
        // Spins around the icon's centre, one turn per 2000 ms, with repeat count -1 meaning it
        // never stops until cancelled.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(-1);
        mCenterIv.startAnimation(rotateAnimation);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector component) {
        component.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_album_browser, null);
    }

    @Override
    protected void initData() {
        mDelete.setImageDrawable(ColorUtils.tintDrawable(R.drawable.ic_garbage_can, ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryWhite)));
        presenter.attachView(this);
        // The imageUrls extra must be present, since its size sets up loadedFlags below.
        imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        curImageUrl = getIntent().getStringExtra("curImageUrl");
        imageBeans = getIntent().getParcelableArrayListExtra("images");
        loadedFlags = new ArrayList<>(imageUrls.size());
        initLoadedFlags();
        // 15 dp of gap between pages, e.g. 15 × 3.0 = 45 px on a density-3 screen.
        mPager.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
        mPager.setAdapter(pagerAdapter);
        // An unknown or missing current URL falls back to the first page.
        curPosition = findCurrentIndex() == -1 ? 0 : findCurrentIndex();
        mPager.setCurrentItem(curPosition);
        mPager.setTag(curPosition);
        // Checked right after the adapter is set, when the image has normally not arrived yet, so
        // the spinner usually shows.
        if (loadedFlags.get(curPosition) != curPosition)
            showLoading();
        // Positions are shown 1-based, e.g. page 0 of 5 is formatted with 1 and 5.
        mPhotoOrderTv.setText(getString(R.string.album_position, curPosition + 1, imageUrls.size()));
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (loadedFlags.get(position) != position) {
                    showLoading();
                } else {
                    hideCenterLoading();
                }
                // Updated so the Glide listeners treat the newly selected page as current.
                curPosition = position;
                mPhotoOrderTv.setText(getString(R.string.album_position, position + 1, imageUrls.size()));
                mPager.setTag(position);
                // If this page's blur is not ready yet, the previous background stays until the
                // blur callback sets it.
                Bitmap bitmap = blurCache == null ? null : blurCache.get(mPager.getCurrentItem());
                if (bitmap != null)
                    mBg.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupStatusBar() {
        StatusBarUtils.setStatusBarAlpha(this, 0.0F);
    }

    @Override
    protected void onDestroy() {
        // Stops the endlessly repeating spinner before the rest of teardown.
        cancelCenterAnimation();
        super.onDestroy();
        presenter.detachView();
        glideListener = null;
    }

    @Override
    public void onImagesDeleted() {
        // Both parallel lists lose the same index so beans and URLs stay aligned.
        imageBeans.remove(curPosition);
        imageUrls.remove(curPosition);
        markUnloaded(curPosition);
        if (blurCache != null)
            blurCache.clear();
        // Trace: 3 photos, current index 2 deleted leaves 2, so 2 < 2 fails and the view moves
        // back to index 1; deleting the only photo closes the screen.
        if (curPosition < imageBeans.size()) {
            curImageUrl = imageUrls.get(curPosition);
        } else if (imageBeans.size() != 0) {
            curImageUrl = imageUrls.get(imageBeans.size() - 1);
            curPosition--;
        } else {
            finish();
            return;
        }
        mPhotoOrderTv.setText(getString(R.string.album_position, curPosition + 1, imageUrls.size()));
        // Because getItemPosition returns POSITION_NONE, this rebuilds all pages from the
        // shortened URL list.
        pagerAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.delete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                SweetAlertDialog dialog = new SweetAlertDialog(this);
                dialog.setContentText(getString(R.string.delete_image_hint));
                dialog.setCancelText(getString(R.string.cancel));
                dialog.setConfirmText(getString(R.string.confirm));
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The bean is read when the user confirms, using whichever page is current
                        // then.
                        SocialHomeUserImageBean socialHomeUserImageBean = imageBeans.get(curPosition);
                        ArrayList<String> images = new ArrayList<>();
                        images.add(socialHomeUserImageBean.getFileKey());
                        // Sends a one-element list holding only this photo's file key; the local
                        // lists change only when onImagesDeleted arrives.
                        presenter.deleteImages(new DeleteImages(images));
                        sDialog.cancel();
                    }
                });
                dialog.show();
                break;
        }
    }
}
