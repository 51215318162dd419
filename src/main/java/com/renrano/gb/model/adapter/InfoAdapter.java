/*
 * Feeds a paged RecyclerView list of articles and picks a row layout per item from its product
 * code and cover-image mode. Channel items get a channel card and news items a small-image or
 * large-image row, while a row with an image grid exists for view type 2.
 * onCreateContentViewHolder inflates the layout, and the holder binds its views on construction.
 * onBindContentViewHolder then dispatches by holder class to that holder's bindData. Each news row
 * looks at the previous item in the shared mList to size its top divider and to decide whether to
 * show its header, and taps go through one optional OnItemClickListener.
 */
package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.RequestManager;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.info.ArticleListBean;
import com.renrano.gb.model.holder.NoMoreHolder;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.utils.StringIdentity;
import com.renrano.gb.view.widget.decoration.SpacingDecoration;

import java.util.List;

/**
 * 信息列表适配器
 */
public class InfoAdapter extends BasePagingAdapter<ArticleListBean> {
    /**
     * Divider height in dp, used when the previous item has the same cover-image mode. It is
     * converted to pixels with dp2px at bind time.
     */
    private int smallDividerHeight = 8;
    /**
     * Divider height in dp, used when the cover-image modes differ. This also covers a first row
     * with a non-empty mode.
     */
    private int bigDividerHeight = 16;
    /**
     * When false, the row at position 0 gets the small divider whatever its cover mode. It is set
     * through setFirstDividerLarge and applied at the next bind.
     */
    private boolean firstDividerLarge = true;
    private Context mContext;
    /**
     * Width in pixels for large cover images, fixed at construction from the screen width.
     */
    private int mPicWidth;
    /**
     * May be null. The row and button listeners read this field at click time, so it can be set or
     * replaced after rows are already bound.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * When true, every news row hides its header. It is false by default, so headers follow the
     * product-code rule in setInfoTitleAndDivider.
     */
    private boolean hideInfoTitle;

    public InfoAdapter(Context context) {
        mContext = context;
        // This is the screen width minus 20 dp on each side. For example, a 1080 px screen at
        // density 3 gives 1080 - 120 = 960 px.
        mPicWidth = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(20 * 2, mContext);
    }

    /**
     * Maps an item to a view type that onCreateContentViewHolder understands. A channel gets 3, a
     * news item whose cover mode equals "SMALL" gets 0, and any other news item, including one
     * with a null mode, gets 1. Items with any other product code fall through to the base class's
     * type.
     */
    @Override
    protected int getContentItemViewType(int position) {
        ArticleListBean data = mList.get(position);
        String itemType = data.getProductCode();
        // Calling equals on the constant keeps a null product code from throwing; such an item
        // ends at the base-class type.
        if (ProductCode.CHANNEL.getCode().equals(itemType)) {//频道条目
            return 3;
        } else if (ProductCode.NEWS.getCode().equals(itemType)) {//新闻条目
            String coverImgMode = data.getCoverImgMode();
            if ("SMALL".equals(coverImgMode)) {//小图
                return 0;
            } else {//大图
                return 1;
            }

        }
        return super.getContentItemViewType(position);
    }

    /**
     * Wraps the footer view shown when there are no more pages. bindNoMoreHolder leaves that
     * footer as inflated.
     */
    @Override
    RecyclerView.ViewHolder getNoMoreHolder(View view) {
        return new NoMoreHolder(view);
    }

    @Override
    void bindNoMoreHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Dispatches on the holder's class rather than its view type. Each holder reads its own item
     * and its neighbour from mList, and a holder of any other class is left unbound.
     */
    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SmallHolder) {
            ((SmallHolder) holder).bindData(position, mList);
        } else if (holder instanceof LargeHolder) {
            ((LargeHolder) holder).bindData(position, mList);
        } else if (holder instanceof SudokuHolder) {
            ((SudokuHolder) holder).bindData(position, mList);
        } else if (holder instanceof ChannelViewHolder) {
            ((ChannelViewHolder) holder).bindData(position, mList);
        }
    }

    /**
     * Inflates the layout for the type returned by getContentItemViewType. For a type not listed,
     * no case matches and null is returned.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0://小图
                // Inflating without a parent drops the layout root's own size attributes. The next
                // line therefore gives the row full width and content height explicitly, as do the
                // other cases.
                View smallHolder = View.inflate(mContext, R.layout.warpper_row_info, null);
                smallHolder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new SmallHolder(smallHolder);
                break;
            case 1://大图
                View largeHolder = View.inflate(mContext, R.layout.warpper_row_info_two, null);
                largeHolder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new LargeHolder(largeHolder);
                break;
            case 2://三图
                View sudokuHolder = View.inflate(mContext, R.layout.warpper_row_info_sudoku, null);
                sudokuHolder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new SudokuHolder(sudokuHolder);
                break;
            case 3://频道条目
                View channelHolder = View.inflate(mContext, R.layout.warpper_row_info_channel, null);
                channelHolder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new ChannelViewHolder(channelHolder);
                break;
        }
        return holder;
    }

    /**
     * Read only inside setInfoTitleAndDivider, so rows already on screen keep their divider until
     * they are rebound.
     */
    public void setFirstDividerLarge(boolean large) {
        firstDividerLarge = large;
    }

    /**
     * Like the first-divider flag, this is read only while binding. Visible rows change only when
     * they are rebound.
     */
    public void setHideInfoTitle(boolean hideInfoTitle) {
        this.hideInfoTitle = hideInfoTitle;
    }

    class SmallHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infoHead)
        LinearLayout mInfoHead;
        @BindView(R.id.divider)
        View mDivider;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.coverImage)
        ImageView mCoverImage;
        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.typeLogo)
        ImageView mTypeLogo;
        @BindView(R.id.newTime)
        TextView mNewTime;
        @BindView(R.id.comment)
        TextView mComment;
        @BindView(R.id.btnMore)
        FrameLayout mBtnMore;
        @BindView(R.id.btnComment)
        FrameLayout mBtnComment;
        @BindView(R.id.btnFavour)
        FrameLayout mBtnFavour;
        @BindView(R.id.favourNum)
        TextView mFavourNum;
        public View rootView;

        SmallHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, this.rootView);
        }

        /**
         * Every click listener is set again on each bind, so a recycled row reports the item it
         * shows now rather than the one it first held. Each tap passes that item to the matching
         * listener method.
         */
        private void setEvent(final ArticleListBean resultBean) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(resultBean);
                }
            });
            mBtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onMoreClick(resultBean);
                }
            });
            mBtnComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onCommentClick(resultBean);
                }
            });
            // The like-count TextView is passed along with the item, which gives the handler the
            // view that bindData filled with the like count.
            mBtnFavour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onLikeClick(mFavourNum, resultBean);
                }
            });
            mTypeLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onChannelClick(resultBean);
                }
            });
            mType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onChannelClick(resultBean);
                }
            });
        }

        /**
         * 设置标题和分割线高度
         */
        private void setInfoTitleAndDivider(int position, ArticleListBean data) {
            // The previous item's product code and cover mode default to empty strings, both at
            // position 0 and when the previous values are null. This means the comparisons below
            // never call equals on null.
            String coverImgMode = data.getCoverImgMode();
            String foregroundCoverImgMode = "";//前一个的图片模式
            String foregroundProductCode = "";//前一个的产品类型,一般频道，新闻
            if (position > 0) {
                ArticleListBean articleListBean = mList.get(position - 1);
                String productCode = articleListBean.getProductCode();
                if (productCode == null) productCode = "";
                foregroundProductCode = productCode;
                String foregroundImgMode = articleListBean.getCoverImgMode();
                if (foregroundImgMode == null) foregroundImgMode = "";
                foregroundCoverImgMode = foregroundImgMode;
            }
            ViewGroup.LayoutParams layoutParams = mDivider.getLayoutParams();
            // A cover mode equal to the previous item's gives the 8 dp divider, and a change gives
            // 16 dp. At position 0 the previous mode is the empty string, so a row with a
            // non-empty mode gets 16 dp. A null mode on the current item never equals the previous
            // string, so that row also gets 16 dp.
            layoutParams.height = DensityUtils.dp2px(foregroundCoverImgMode.equals(coverImgMode)
                    ? smallDividerHeight : bigDividerHeight, mContext);
            // This overrides the height above only for the first row, and only after
            // setFirstDividerLarge(false).
            if (position == 0 && !firstDividerLarge) {
                layoutParams.height = DensityUtils.dp2px(smallDividerHeight, mContext);
            }
            // The header shows where the product code changes from the previous item, for example
            // on the first news row after a channel card. Consecutive items with the same code
            // hide it, and hideInfoTitle hides it on every row.
            mInfoHead.setVisibility(hideInfoTitle || foregroundProductCode.equals(data.getProductCode())
                    ? View.GONE : View.VISIBLE);
            // Assigning the params back to the view is what applies the changed height.
            mDivider.setLayoutParams(layoutParams);
        }

        /**
         * The row is filled from list.get(position) while setInfoTitleAndDivider reads the
         * neighbour from mList. onBindContentViewHolder passes mList itself, so both reads come
         * from the same list.
         */
        public void bindData(int position, List<ArticleListBean> list) {
            final ArticleListBean data = list.get(position);

            setInfoTitleAndDivider(position, data);

            mTitle.setText(data.getTitle());
            mType.setText(data.getSourceFrom());
            mNewTime.setText(data.getPastTime());
            long cmtNum = data.getCmtNum();// 评论
            // A zero count shows the R.string.comment text instead of "0"; a count of 12 shows
            // "12".
            mComment.setText(cmtNum == 0 ? mContext.getString(R.string.comment) : String.valueOf(cmtNum));
            long likes = data.getLikes();// 赞
            // Likes follow the same rule with R.string.admire. The selected state below follows
            // the item's isDoLike flag.
            mFavourNum.setText(likes == 0 ? mContext.getString(R.string.admire) : String.valueOf(likes));
            mFavourNum.setSelected(data.isDoLike());

            RequestManager requestManager = ImageLoader.with(InfoAdapter.this.mContext);
            Context mContext = InfoAdapter.this.mContext;
            String coverImg = data.getCoverImg();
            StringIdentity.identity(mContext, coverImg, 100, 84);
            ImageRequest<Drawable> coverRequest = requestManager.load(coverImg);
            // A rectangular placeholder shows while the cover loads, and centerCrop fills the view
            // by trimming the longer side.
            coverRequest.placeholder(R.drawable.image_place_holder_rect);
            coverRequest.centerCrop();
            coverRequest.into(mCoverImage);
            ImageRequest<Drawable> logoRequest = ImageLoader.with(mContext).load(data.getSourceHead());
            logoRequest.placeholder(R.drawable.image_place_holder_circle);
            // The source logo is cropped to a circle, with a round placeholder shown while it
            // loads.
            logoRequest.transform(new CircleCrop());
            logoRequest.into(mTypeLogo);
            setEvent(data);
        }

    }

    /**
     * Row for news items whose cover mode is anything but "SMALL" (view type 1). It has the same
     * views and events as the small row, but its cover spans mPicWidth.
     */
    class LargeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infoHead)
        LinearLayout mInfoHead;
        @BindView(R.id.divider)
        View mDivider;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.coverImage)
        ImageView mCoverImage;
        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.typeLogo)
        ImageView mTypeLogo;
        @BindView(R.id.comment)
        TextView mComment;
        @BindView(R.id.newTime)
        TextView mNewTime;
        @BindView(R.id.btnMore)
        FrameLayout mBtnMore;
        @BindView(R.id.btnComment)
        FrameLayout mBtnComment;
        @BindView(R.id.btnFavour)
        FrameLayout mBtnFavour;
        @BindView(R.id.favourNum)
        TextView mFavourNum;
        public View rootView;

        public LargeHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, this.rootView);
        }

        private void setEvent(final ArticleListBean resultBean) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(resultBean);
                }
            });
            mBtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onMoreClick(resultBean);
                }
            });
            mBtnComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onCommentClick(resultBean);
                }
            });
            mBtnFavour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onLikeClick(mFavourNum, resultBean);
                }
            });
            mTypeLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onChannelClick(resultBean);
                }
            });
            mType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onChannelClick(resultBean);
                }
            });
        }
        /**
         * 设置标题和分割线高度
         */
        private void setInfoTitleAndDivider(int position, ArticleListBean data) {
            // Applies the same divider and header rule as the small-image row, reading the
            // previous item from mList.
            String coverImgMode = data.getCoverImgMode();
            String foregroundCoverImgMode = "";
            String foregroundProductCode = "";
            if (position > 0) {
                ArticleListBean articleListBean = mList.get(position - 1);
                String productCode = articleListBean.getProductCode();
                if (productCode == null) productCode = "";
                foregroundProductCode = productCode;
                String foregroundImgMode = articleListBean.getCoverImgMode();
                if (foregroundImgMode == null) foregroundImgMode = "";
                foregroundCoverImgMode = foregroundImgMode;
            }

            ViewGroup.LayoutParams layoutParams = mDivider.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(foregroundCoverImgMode.equals(coverImgMode)
                    ? smallDividerHeight : bigDividerHeight, mContext);
            if (position == 0 && !firstDividerLarge) {
                layoutParams.height = DensityUtils.dp2px(smallDividerHeight, mContext);
            }
            mInfoHead.setVisibility(hideInfoTitle || foregroundProductCode.equals(data.getProductCode())
                    ? View.GONE : View.VISIBLE);
            mDivider.setLayoutParams(layoutParams);
        }

        public void bindData(int position, List<ArticleListBean> list) {
            final ArticleListBean data = list.get(position);

            setInfoTitleAndDivider(position, data);

            mTitle.setText(data.getTitle());
            mType.setText(data.getSourceFrom());
            mNewTime.setText(data.getPastTime());
            long cmtNum = data.getCmtNum();// 评论
            mComment.setText(cmtNum == 0 ? mContext.getString(R.string.comment) : String.valueOf(cmtNum));
            long likes = data.getLikes();// 赞
            mFavourNum.setText(likes == 0 ? mContext.getString(R.string.admire) : String.valueOf(likes));
            mFavourNum.setSelected(data.isDoLike());

            Context mContext = InfoAdapter.this.mContext;
            RequestManager requestManager = ImageLoader.with(mContext);
            String coverImg = data.getCoverImg();
            // The cover size keeps a 335:200 width-to-height ratio of mPicWidth. For a width of
            // 960, integer division gives 200 * 960 / 335 = 573, and adding 0.5 before the cast
            // leaves 573.
            int targetWidth = mPicWidth;
            int targetHeight = (int) (200 * mPicWidth / 335 + 0.5D);
            StringIdentity.identity(coverImg, targetWidth, targetHeight);

            ImageRequest<Drawable> coverRequest = requestManager.load(coverImg);
            coverRequest.centerCrop();
            coverRequest.into(mCoverImage);
            ImageRequest<Drawable> logoRequest = ImageLoader.with(mContext).load(data.getSourceHead());
            logoRequest.placeholder(R.drawable.image_place_holder_circle);
            logoRequest.transform(new CircleCrop());
            logoRequest.into(mTypeLogo);

            setEvent(data);
        }
    }

    /**
     * Row with a three-column image grid, created for view type 2. It shares the header, divider
     * and action buttons of the other news rows.
     */
    class SudokuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infoHead)
        LinearLayout mInfoHead;
        @BindView(R.id.divider)
        View mDivider;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.recycleView)
        RecyclerView mRecycleView;
        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.typeLogo)
        ImageView mTypeLogo;
        @BindView(R.id.comment)
        TextView mComment;
        @BindView(R.id.newTime)
        TextView mNewTime;
        @BindView(R.id.btnMore)
        FrameLayout mBtnMore;
        @BindView(R.id.btnComment)
        FrameLayout mBtnComment;
        @BindView(R.id.btnFavour)
        FrameLayout mBtnFavour;
        @BindView(R.id.favourNum)
        TextView mFavourNum;
        public View rootView;

        public SudokuHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, this.rootView);
        }

        private void setEvent(final ArticleListBean resultBean) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(resultBean);
                }
            });
            mBtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onMoreClick(resultBean);
                }
            });
            mBtnComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onCommentClick(resultBean);
                }
            });
            mBtnFavour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onLikeClick(mFavourNum, resultBean);
                }
            });
            mTypeLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onChannelClick(resultBean);
                }
            });
            mType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onChannelClick(resultBean);
                }
            });
        }

        /**
         * 设置标题和分割线高度
         */
        private void setInfoTitleAndDivider(int position, ArticleListBean articleListBean) {
            // Applies the same divider and header rule as the other news rows.
            String coverImgMode = articleListBean.getCoverImgMode();
            String foregroundCoverImgMode = "";
            String foregroundProductCode = "";
            if (position > 0) {
                ArticleListBean data = mList.get(position - 1);
                String productCode = data.getProductCode();
                if (productCode == null) productCode = "";
                foregroundProductCode = productCode;
                String foregroundImgMode = data.getCoverImgMode();
                if (foregroundImgMode == null) foregroundImgMode = "";
                foregroundCoverImgMode = foregroundImgMode;
            }

            ViewGroup.LayoutParams layoutParams = mDivider.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(foregroundCoverImgMode.equals(coverImgMode)
                    ? smallDividerHeight : bigDividerHeight, mContext);
            if (position == 0 && !firstDividerLarge) {
                layoutParams.height = DensityUtils.dp2px(smallDividerHeight, mContext);
            }
            mInfoHead.setVisibility(hideInfoTitle || foregroundProductCode.equals(articleListBean.getProductCode())
                    ? View.GONE : View.VISIBLE);
            mDivider.setLayoutParams(layoutParams);
        }

        public void bindData(int position, List<ArticleListBean> list) {
            final ArticleListBean data = list.get(position);

            setInfoTitleAndDivider(position, data);

            mTitle.setText(data.getTitle());
            mType.setText(data.getSourceFrom());
            mNewTime.setText(data.getPastTime());
            long cmtNum = data.getCmtNum();// 评论
            mComment.setText(cmtNum == 0 ? mContext.getString(R.string.comment) : String.valueOf(cmtNum));
            long likes = data.getLikes();// 赞
            mFavourNum.setText(likes == 0 ? mContext.getString(R.string.admire) : String.valueOf(likes));
            mFavourNum.setSelected(data.isDoLike());

            // The grid layout manager and spacing decoration are installed only the first time
            // this holder binds. Adding them on every bind would stack one more decoration each
            // time the row is rebound.
            if (mRecycleView.getLayoutManager() == null) {
                mRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
                mRecycleView.addItemDecoration(new SpacingDecoration(mContext, 4, 4, false));
            }

            // A new grid adapter is created and set on every bind, replacing the one from whatever
            // item the row showed before.
            InfoSudokuPicAdapter infoSudokuPicAdapter = new InfoSudokuPicAdapter(mContext);
            mRecycleView.setAdapter(infoSudokuPicAdapter);

            setEvent(data);
            ImageRequest<Drawable> logoRequest = ImageLoader.with(mContext).load(data.getSourceHead());
            logoRequest.placeholder(R.drawable.image_place_holder_circle);
            logoRequest.transform(new CircleCrop());
            logoRequest.into(mTypeLogo);
        }
    }

    /**
     * Card for channel items (view type 3). It shows the channel's logo, name, description and
     * counts, plus a subscribe button.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentView)
        ConstraintLayout mContentView;
        @BindView(R.id.channelLogo)
        ImageView mChannelLogo;
        @BindView(R.id.cancelSubscribe)
        TextView mCancelSubscribe;
        @BindView(R.id.channelName)
        TextView mChannelName;
        @BindView(R.id.channelDesc)
        TextView mChannelDesc;
        @BindView(R.id.subscribeNum)
        TextView mSubscribeNum;
        @BindView(R.id.newsNum)
        TextView mNewsNum;
        @BindView(R.id.channelHead)
        LinearLayout mChannelHead;
        private final View mRootView;

        public ChannelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mRootView = view;
        }

        public void bindData(int position, List<ArticleListBean> list) {
            final ArticleListBean data = list.get(position);
            //是否显示标题
            String foregroundCoverImgMode = null;
            // The channel header shows at position 0 and after any item whose cover mode is
            // non-null. It is hidden only when the previous item's cover mode is null.
            boolean isShowChannelHead = position == 0;
            if (position > 0) {
                ArticleListBean data2 = mList.get(position - 1);
                foregroundCoverImgMode = data2.getCoverImgMode();
            }

            if (foregroundCoverImgMode != null) isShowChannelHead = true;
            mChannelHead.setVisibility(isShowChannelHead ? View.VISIBLE : View.GONE);

            ImageRequest<Drawable> logoRequest = ImageLoader.with(mContext).load(data.getSourceHead());
            logoRequest.centerCrop();
            logoRequest.into(mChannelLogo);
            mChannelName.setText(data.getSourceFrom());
            mChannelDesc.setText(data.getSourceDesc());
            // The counts are formatted through string resources with a placeholder. For example,
            // R.string.subscribe_num receives getSubscibers() and R.string.news_num receives
            // getItems().
            mSubscribeNum.setText(mContext.getString(R.string.subscribe_num, data.getSubscibers()));
            mNewsNum.setText(mContext.getString(R.string.news_num, data.getItems()));
            // On every bind the button text is set to R.string.subscribe, whatever the item holds.
            mCancelSubscribe.setText(mContext.getString(R.string.subscribe));
            // Both listeners capture this bind's item, and each rebind replaces them with ones for
            // the new item. They skip the call when no listener is set.
            mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(data);
                    }
                }
            });
            mCancelSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onSubscribeClick(data);
                    }
                }
            });
        }
    }

    /**
     * Callbacks for taps on rows. Each one receives the item the tapped row was last bound to.
     */
    public interface OnItemClickListener {

        void onItemClick(ArticleListBean resultBean);

        void onCommentClick(ArticleListBean resultBean);

        /**
         * Also receives the like-count TextView of the tapped row.
         */
        void onLikeClick(TextView likeText, ArticleListBean articleListBean);

        /**
         * Called from the more button of the news rows.
         */
        void onMoreClick(ArticleListBean result);

        /**
         * Called from the source logo and the source name of the news rows.
         */
        void onChannelClick(ArticleListBean bean);

        /**
         * Called only from the channel card's subscribe button.
         */
        void onSubscribeClick(ArticleListBean bean);
    }

    /**
     * Replaces any earlier listener. Passing null turns the null-checked handlers into no-ops.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
