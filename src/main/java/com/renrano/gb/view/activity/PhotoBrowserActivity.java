/*
 * Shows a full-screen, swipeable gallery of the image URLs passed in the Intent, opening on the
 * URL passed as the current one. A ViewPager adapter creates a zoomable PhotoView for each page
 * and loads its image through the image loader. The load listener records finished positions in
 * loadedPositions and shows the loading or error icon only for the visible page. It also blurs
 * each loaded image off the main thread into bitmapCache for the backdrop. The page-change
 * listener keeps curIndex, the position label, the pager tag and the backdrop in step, and the
 * save button stores the visible page's bitmap once storage permission is granted.
 */
package com.renrano.gb.view.activity;

import android.Manifest;
import android.content.Context;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.utils.BitmapBlurUtils;
import com.renrano.apparms.utils.BitmapUtils;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.apparms.utils.ImageSaver;
import com.renrano.gb.R;
import com.renrano.gb.callback.LoadCallback;
import com.renrano.gb.utils.StatusBarUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PhotoBrowserActivity extends BaseEasyPermitActivity {
    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.centerIv)
    ImageView mCenterIv;
    @BindView(R.id.photoOrderTv)
    TextView mPhotoOrderTv;


    /**
     * Both arrays are replaced from the Intent in initData; curIndex stays -1 until then.
     */
    private String curImageUrl = "";
    private String[] imageUrls = new String[0];
    private int curIndex = -1;
    /**
     * Holds one slot per page. A slot holds its own position once that page's image has loaded and
     * -1 otherwise, so callers test loadedPositions[i] != i.
     */
    private int[] loadedPositions = null;
    private void markLoaded(int position) {
        loadedPositions[position] = position;
    }

    private void markUnloaded(int position) {
        loadedPositions[position] = -1;
    }

    private void hideCenterIcon() {
        cancelLoadingAnimation();
        mCenterIv.setVisibility(View.GONE);
    }
    /**
     * This must run right after allocation: a new int array is all zeros, which would make page 0
     * look loaded (slot 0 equals 0) before any image arrives.
     */
    private void resetLoadedPositions() {
        for (int i = 0; i < loadedPositions.length; i++) {
            loadedPositions[i] = -1;
        }
    }
    private void cancelLoadingAnimation() {
        if (mCenterIv.getAnimation() != null) {
            mCenterIv.getAnimation().cancel();
            mCenterIv.clearAnimation();
        }
    }
    /**
     * Returns the first index whose URL equals curImageUrl, or -1 when there is no match or either
     * value is null; for example, [a, b, b] with curImageUrl b gives 1.
     */
    private int indexOfCurrentUrl(){
        if (imageUrls== null || curImageUrl == null){
            return -1;
        }
        for (int i = 0; i < imageUrls.length; i++) {
            if (curImageUrl.equals(imageUrls[i])){
                return i;
            }
        }
        return -1;
    }


    /**
     * Holds blurred backdrops keyed by page position and is created only when the first image
     * loads, so readers must allow for null. glideListener is overwritten by every instantiateItem
     * call, but each listener instance keeps its own page position.
     */
    private LongSparseArray<Bitmap> bitmapCache;
    private RequestListener<Drawable> glideListener;
    private void saveCurrentImage() {
        // Picks the page whose position, stored by instantiateItem, equals the current item.
        PhotoView imageView = null;
        for (int i = 0; i < mPager.getChildCount(); i++) {
            View child = mPager.getChildAt(i);
            if (child instanceof PhotoView && Integer.valueOf(mPager.getCurrentItem()).equals(child.getTag(R.id.pager))) {
                imageView = (PhotoView) child;
            }
        }
        if (imageView == null) {
            return;
        }
        // Nothing is saved while the matched page has no drawable, for example before its image
        // has arrived.
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        // A Drawable that is not a BitmapDrawable is drawn into a new bitmap.
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : BitmapUtils.drawableToBitmap(drawable);
        if(bitmap == null){
            return;
        }
        // The callbacks post their toasts through runOnUiThread, so the toasts show on the main
        // thread whichever thread ImageSaver reports from.
        ImageSaver.save(this, bitmap, new ImageSaver.SaveCallback() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        Toast.makeText(PhotoBrowserActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure() {

                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        Toast.makeText(PhotoBrowserActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void showLoadError() {
        mCenterIv.setVisibility(View.VISIBLE);
        cancelLoadingAnimation();
        mCenterIv.setImageResource(R.drawable.ic_third_load_error);
    }

    /**
     * Rotates the icon a full turn about its centre every 2000 ms; a repeat count of -1 is
     * Animation.INFINITE, so it spins until cancelLoadingAnimation stops it.
     */
    private void showLoadingAnimation() {
        mCenterIv.setVisibility(View.VISIBLE);
        mCenterIv.setImageResource(R.drawable.ic_empty_loading);

        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000);
        animation.setRepeatCount(-1);
        mCenterIv.startAnimation(animation);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish so that it replaces the default closing
        // transition.
        overridePendingTransition(0, R.anim.album_exit);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_photo_browser, null);
    }

    @Override
    protected void initData() {
        // The imageUrls extra must be present, because its length sizes loadedPositions and the
        // adapter's page count.
        imageUrls = getIntent().getStringArrayExtra("imageUrls");
        curImageUrl = getIntent().getStringExtra("curImageUrl");

        loadedPositions = new int[imageUrls.length];
        resetLoadedPositions();

        // Sets a 15 dp gap between pages, converted with the screen density; at density 3.0 that
        // is 45 px.
        mPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));

        mPager.setAdapter(new PagerAdapter() {

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @Override
            public int getCount() {
                return imageUrls.length;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                final Context context = container.getContext();
                //地址为空时返回一个空的object对象，不添加任何view
                if (imageUrls[position] == null || "".equals(imageUrls[position])) {
                    // For an empty-URL page, isViewFromObject matches no view, and destroyItem
                    // skips removal because this object is not a View.
                    return new Object();
                }
                PhotoView photoView = new PhotoView(PhotoBrowserActivity.this);
                // A tap on the image closes the browser.
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                //view的上下添加padding
                photoView.setPadding(0, DensityUtils.dp2px(64f, context), 0, DensityUtils.dp2px(64f, context));
                //布局设置撑满全父布局，-1是match_parent
                ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, DensityUtils.dp2px(64f, context), 0, DensityUtils.dp2px(64f, context));
                photoView.setLayoutParams(layoutParams);
                photoView.setEnabled(true);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // saveCurrentImage compares this position tag with the pager's current item.
                photoView.setTag(R.id.pager, position);
                // The position is fixed per page, but curIndex is read when the callback fires, so
                // a late result for a page the user has left only updates loadedPositions and the
                // blur cache.
                glideListener = new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The error icon is shown only when the visible page failed.
                        if (position == curIndex) {
                            showLoadError();
                        }

                        // Returning false lets the loader carry on with its normal failure
                        // handling for the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (bitmapCache== null){
                            bitmapCache=new LongSparseArray<>();
                        }
                        final Drawable drawable = new BitmapDrawable(getResources(), BitmapUtils.drawableToBitmap(resource));
                        // Each position is blurred only once (radius 10, on an io thread,
                        // delivered on the main thread); a page that is destroyed and recreated
                        // keeps its cached backdrop.
                        if (bitmapCache.get(position) == null){
                            // 在后台线程生成模糊背景，回到主线程显示
                            Observable.just(drawable)
                                    .subscribeOn(Schedulers.io())
                                    .map(new Function<Drawable, Bitmap>() {
                                        @Override
                                        public Bitmap apply(Drawable drawable) {
                                            return BitmapBlurUtils.blur(BitmapUtils.drawableToBitmap(drawable), 10, false);
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                                @Override
                                public void accept(Bitmap bitmap) {
                                    // mPager is null once the bindings are cleared, so a blur that
                                    // finishes after that is dropped.
                                    if (mPager == null) {
                                        return;
                                    }
                                    bitmapCache.append(position, bitmap);
                                    // The backdrop shows the current item's blur, which is this
                                    // page's only if this page is the one on screen.
                                    mBg.setImageDrawable(new BitmapDrawable(getResources(), bitmapCache.get(mPager.getCurrentItem())));
                                }
                            });
                        }
                        markLoaded(position);
                        if (position == curIndex) {
                            hideCenterIcon();
                        }
                        // Returning false lets the loader still put the image into the PhotoView.
                        return false;
                    }
                };

                ImageRequest imageRequest = ImageLoader.with(PhotoBrowserActivity.this)
                        .load(imageUrls[position]);
                // Asks for the source's full pixel size instead of a size fitted to the view.
                imageRequest.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                imageRequest.dontAnimate();
                imageRequest
                        .listener(glideListener)
                        .into(photoView);

                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Clearing the slot makes a later return to this page show the loading icon until
                // the recreated page reports its image ready again.
                markUnloaded(position);
                if (object instanceof View) {
                    container.removeView((View) object);
                }
            }
        });

        // Falls back to page 0 when curImageUrl is missing or not in the list.
        curIndex = indexOfCurrentUrl() == -1 ? 0 : indexOfCurrentUrl();
        mPager.setCurrentItem(curIndex);
        // Keeps the pager's tag in step with the selected page.
        mPager.setTag(curIndex);
        // If the current page has not reported ready by now, the spinner starts; onResourceReady
        // hides it when curIndex's image arrives.
        if (loadedPositions[curIndex] != curIndex) {
            showLoadingAnimation();
        }
        // album_position receives a 1-based index and the total; curIndex 2 of 5 images gives 3
        // and 5.
        mPhotoOrderTv.setText(getString(R.string.album_position, curIndex + 1, imageUrls.length));


        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //没有加载完成时候的进度条
                if (loadedPositions[i] != i) {
                    showLoadingAnimation();
                } else {
                    hideCenterIcon();
                }
                curIndex = i;
                mPhotoOrderTv.setText(getString(R.string.album_position, curIndex + 1, imageUrls.length));
                mPager.setTag(i);

                // When the new page has no blur yet, the previous backdrop stays until that page's
                // blur is delivered.
                Bitmap bitmap = bitmapCache == null ? null : bitmapCache.get(mPager.getCurrentItem());
                if (bitmap != null){
                    mBg.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void setupStatusBar() {
        StatusBarUtils.setTranslucent(this ,0f);
    }

    @OnClick(R.id.saveTv)
    public void onClick(View view) {
        if (view.getId() == R.id.saveTv) {
            // Saving needs WRITE_EXTERNAL_STORAGE, passed with the save_photo_per text; if the
            // permission is refused, the image is not saved and no message is shown.
            String[] permiss = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(new LoadCallback() {
                @Override
                public void onSuccess() {
                    saveCurrentImage();
                }

                @Override
                public void onFailure() {
                }
            }, getString(R.string.save_photo_per), permiss);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before content is added to the window, so it runs
        // ahead of the base onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The loading rotation repeats forever, so it is cancelled when the activity is destroyed.
        cancelLoadingAnimation();
        super.onDestroy();
    }
}
