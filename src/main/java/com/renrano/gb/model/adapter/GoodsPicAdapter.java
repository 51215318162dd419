/*
 * A ViewPager adapter whose pages are ImageViews built on demand. instantiateItem creates one per
 * position, starts loading its url and adds it to the container, and destroyItem removes it again.
 * The page view also serves as the key object, which isViewFromObject compares by identity.
 * setList swaps the urls, and the pager then needs notifyDataSetChanged.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.renrano.apparms.ImageLoader;
import com.renrano.gb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture gallery pager: one full-size picture per page.
 */
public class GoodsPicAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mList = new ArrayList<>();

    public GoodsPicAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the picture urls without notifying, so callers must refresh the pager.
     */
    public void setList(List<String> list) {
        mList.clear();
        mList.addAll(list);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new ImageView is made for each page and none is reused, so every instantiateItem loads
        // its picture afresh.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.with(mContext).load(mList.get(position))
                .placeholder(R.drawable.image_place_holder_rect)
                .centerCrop()
                .into(imageView);
        // The page fills the pager in both width and height.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Makes notifyDataSetChanged rebuild every page, so a new list replaces pictures already
     * shown.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
