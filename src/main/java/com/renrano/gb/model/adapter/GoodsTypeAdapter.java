/*
 * Shows up to five category tags as one row of a five-column grid inside a vlayout DelegateAdapter
 * page. Each cell shows the tag's name and an icon that is picked by the cell's position, not by
 * the tag. A tap hands the tag to the registered OnItemClickListener. setIndexTagsBeanList copies
 * the tags into the adapter's own list.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.shop.ShopBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeAdapter extends DelegateAdapter.Adapter<GoodsTypeAdapter.ViewHolder> {

    private  List<ShopBean.IndexTagsBean> mIndexTagsBeanList= new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public GoodsTypeAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public int getItemCount() {
        int size = mIndexTagsBeanList.size();

        // Caps the count at five, matching the grid's five columns and the five icons that
        // getImage maps. With seven tags, only the first five show.
        return size > 5 ? 5 : size;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(position,mIndexTagsBeanList.get(position));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Five spans per row, so the capped items take at most one row.
        return new GridLayoutHelper(5);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(mContext, R.layout.warpper_row_goods_type, null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(inflate);
    }

    public void setIndexTagsBeanList(List<ShopBean.IndexTagsBean> indexTagsBeanList) {
        // Replaces the earlier tags with a copy, so later changes to the caller's list do not show
        // here.
        mIndexTagsBeanList.clear();
        mIndexTagsBeanList.addAll(indexTagsBeanList) ;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public   class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.typePic)
        ImageView mTypePic;
        @BindView(R.id.typeName)
        TextView  mTypeName;
        private final View mRootView;

        public ViewHolder(View view) {
            super(view);
            mRootView = view;
            ButterKnife.bind(this, view);
        }

        /**
         * Icons follow the cell positions 0 to 4, so a tag keeps its icon only while it stays at
         * the same index. Any other position returns 0.
         */
        private int getImage(int position) {
            switch (position) {
                case 0:
                    return R.drawable.wrapper_ic_limite;
                case 1:
                    return R.drawable.wrapper_ic_shoe;
                case 2:
                    return R.drawable.wrapper_ic_clothes;
                case 3:
                    return R.drawable.wrapper_ic_pants;
                case 4:
                    return R.drawable.wrapper_ic_others;
                default:
                    return 0;
            }
        }

        public void bindData(int position, ShopBean.IndexTagsBean indexTagListBean) {

            mTypeName.setText(indexTagListBean.getName());
            Glide.with(mContext).load(getImage(position)).into(mTypePic);
            // A new click listener is set on every bind, so a reused cell reports the tag it was
            // bound to last. mOnItemClickListener is read at tap time, so a listener set after
            // binding still receives the tap.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener!=null){
                        mOnItemClickListener.onCategoryClick(indexTagListBean);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onCategoryClick(ShopBean.IndexTagsBean tagsBean);
    }

}
