package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.info.AdBean;
import com.renrano.gb.view.widget.InfoBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's ad banner, a single full-width row holding an InfoBanner at a 750:348 width-to-height
 * ratio. The row is there only while there are ads; a tap on an ad is passed to the listener.
 */
public class ShopBannerAdapter extends DelegateAdapter.Adapter<ShopBannerAdapter.ViewHolder> {

    private Context mContext;
    private List<AdBean> mAds = new ArrayList<>();
    private OnBannerClickListener mOnBannerClickListener;

    public ShopBannerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return mAds.isEmpty() ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_banner, parent, false);
        int width = parent.getWidth() > 0 ? parent.getWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
        view.getLayoutParams().height = width * 348 / 750;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mAds);
    }

    /**
     * Copies the ads shown by the banner. Nothing is notified.
     */
    public void setAdapter(ArrayList<AdBean> ads) {
        mAds.clear();
        mAds.addAll(ads);
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        mOnBannerClickListener = onBannerClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        InfoBanner mBanner;

        ViewHolder(View itemView) {
            super(itemView);
            mBanner = itemView.findViewById(R.id.shopBanner);
            mBanner.setIndicatorGravity(Gravity.CENTER);
            // Set before the banner gets its first ads, as InfoBanner requires. The adapter's
            // listener is read at tap time, so it may be set later.
            mBanner.setListener(new InfoBanner.BannerClickListener() {
                @Override
                public void onBannerClick(AdBean adBean) {
                    if (mOnBannerClickListener != null) {
                        mOnBannerClickListener.onBannerClick(adBean);
                    }
                }
            });
        }

        void bindData(List<AdBean> ads) {
            mBanner.setAdapter(new ArrayList<>(ads));
            mBanner.startAutoPlay();
        }
    }

    public interface OnBannerClickListener {
        void onBannerClick(AdBean adBean);
    }
}
