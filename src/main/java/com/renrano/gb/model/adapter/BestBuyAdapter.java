/*
 * Renders the shop page's best-buy block as one section of a vlayout DelegateAdapter, one row per
 * goods topic, laid out as a linear list. setGoodsGroup fills the topic list, onBindViewHolder
 * hands each topic to its holder, and bindData loads the cover, sets the name and builds one child
 * view per goods inside the row's goodsList container. Taps on the cover, the name or a goods all
 * go to a single OnClickListener, which may be unset.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.shop.ShopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * "Best buy" section of the shop page: one row per goods topic, with the topic's cover and name
 * above a sideways strip of its goods.
 */
public class BestBuyAdapter extends DelegateAdapter.Adapter<BestBuyAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter; setGoodsGroup replaces its content rather than the reference, so
     * counting and binding always read this one list.
     */
    private List<ShopBean.GoodsTopicsBean> mGoodsGroup = new ArrayList<>();
    /**
     * May be null; each click handler checks it at tap time, so taps do nothing until one is set,
     * and a later set also reaches rows already on screen.
     */
    private OnClickListener mOnClickListener;

    public BestBuyAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // One row per topic; an empty list gives no rows.
        return mGoodsGroup.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Tells the DelegateAdapter to lay this section's rows out one after another as a linear
        // list.
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the layout root's params, so full width and content
        // height are set here by hand.
        View view = View.inflate(mContext, R.layout.warpper_row_best_buy, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mGoodsGroup.get(position));
    }

    /**
     * Copies into the adapter's own list without notifying, so callers must refresh the view.
     */
    public void setGoodsGroup(List<ShopBean.GoodsTopicsBean> goodsGroup) {
        // Clearing first makes each call a full replace, e.g. 5 topics and then 3 leave 3 rows;
        // goodsGroup must not be null, as ArrayList.addAll throws on null.
        mGoodsGroup.clear();
        mGoodsGroup.addAll(goodsGroup);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * The topic's cover or name was tapped.
         */
        void onGoodsCoverClick(ShopBean.GoodsTopicsBean goodsBean);

        /**
         * One goods of a topic was tapped.
         */
        void onGoodsClick(ShopBean.GoodsTopicsBean.GoodsViewsBean goodsViewsBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mCover;
        private final TextView mTopicName;
        private final LinearLayout mGoodsList;

        ViewHolder(View itemView) {
            super(itemView);
            mCover = itemView.findViewById(R.id.cover);
            mTopicName = itemView.findViewById(R.id.topicName);
            mGoodsList = itemView.findViewById(R.id.goodsList);
        }

        void bindData(final ShopBean.GoodsTopicsBean topic) {
            ImageLoader.with(mContext).load(topic.getCoverImg())
                    .placeholder(R.drawable.image_place_holder_rect)
                    .centerCrop()
                    .into(mCover);
            mTopicName.setText(topic.getName());
            // A single listener serves both the cover and the name, so a tap on either reports the
            // same topic.
            View.OnClickListener coverClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onGoodsCoverClick(topic);
                    }
                }
            };
            mCover.setOnClickListener(coverClick);
            mTopicName.setOnClickListener(coverClick);
            // The strip is rebuilt on each bind, so a recycled row drops the goods it showed
            // before.
            mGoodsList.removeAllViews();
            List<ShopBean.GoodsTopicsBean.GoodsViewsBean> goodsViews = topic.getGoodsViews();
            // A topic with no goods list still shows its cover and name; the strip stays empty
            // because it was cleared just above.
            if (goodsViews == null) {
                return;
            }
            for (final ShopBean.GoodsTopicsBean.GoodsViewsBean goods : goodsViews) {
                // Inflated against mGoodsList without attaching, so the item keeps the layout
                // params its XML declares for that container; addView below attaches it.
                View item = LayoutInflater.from(mContext).inflate(R.layout.warpper_row_best_buy_goods, mGoodsList, false);
                ImageView goodsPic = item.findViewById(R.id.goodsPic);
                TextView goodsName = item.findViewById(R.id.goodsName);
                TextView price = item.findViewById(R.id.price);
                ImageLoader.with(mContext).load(goods.getCoverImg())
                        .placeholder(R.drawable.image_place_holder_rect)
                        .centerCrop()
                        .into(goodsPic);
                goodsName.setText(goods.getName());
                // The price goes through MoneyFormatter and is then placed into the price string
                // resource.
                price.setText(mContext.getString(R.string.price, MoneyFormatter.format(goods.getPrice())));
                // goods is a fresh final variable on each loop pass, so each item's listener
                // reports its own goods.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onGoodsClick(goods);
                        }
                    }
                });
                // Items are appended in the order of the topic's goods list.
                mGoodsList.addView(item);
            }
        }
    }
}
