/*
 * Supplies a paged list of ArticleListBean items to a RecyclerView, picking one of four row
 * layouts for each item from its product code and cover image mode. The number returned by
 * getContentItemViewType is the key used in onCreateContentHolderView to inflate the layout and in
 * onCreateContentViewHolder to create the matching holder. After that, onBindContentViewHolder
 * picks the holder's bindData by its class. Each holder fills its views from the item and sizes
 * its top divider from how its cover mode compares with the previous item's. All rows report taps
 * to the one OnItemClickListener stored in the adapter.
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
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.info.ArticleListBean;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.utils.StringIdentity;
import com.renrano.gb.view.widget.decoration.SpacingDecoration;

import java.util.List;

public class CollectionAdapter extends BasePagingSwipeMenuAdapter<ArticleListBean> {

    /**
     * Click handlers read this field when the tap happens, not when the row is bound. A listener
     * set after rows are bound therefore still receives their clicks.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Screen width minus 40dp, in pixels. For example, on a 1080px-wide screen where dp2px(40)
     * gives 120, this is 960. The large row uses it as the cover width when it derives the cover
     * height.
     */
    private int mPicWidth;
    private Context mContext;
    /**
     * Divider height in dp used when the previous item has the same cover mode as this one. Each
     * bindData converts it to pixels.
     */
    private int smallDividerHeight = 8;
    /**
     * Divider height in dp used when the cover modes differ. This includes the first row, unless
     * that row's own mode is an empty string.
     */
    private int bigDividerHeight = 16;


    /**
     * mPicWidth is computed only here, so it keeps the screen width from construction time.
     */
    public CollectionAdapter(Context context) {
        mContext = context;
        mPicWidth = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(40, mContext);
    }

    /**
     * Chooses a row type for each item. Channel items get 3. News items get 0 when the cover mode
     * is SMALL and 1 for any other mode, null included. Any other product code goes to the base
     * adapter. These numbers must match the cases in onCreateContentHolderView and
     * onCreateContentViewHolder.
     */
    @Override
    protected int getContentItemViewType(int position) {
        ArticleListBean resultBean = mList.get(position);
        String productCode = resultBean.getProductCode();
        if (ProductCode.CHANNEL.getCode().equals(productCode)) {
            return 3;
        } else if (ProductCode.NEWS.getCode().equals(productCode)) {
            //两种不同的咨询类型
            if ("SMALL".equals(resultBean.getCoverImgMode())) {
                return 0;
            } else {
                return 1;
            }
        }
        return super.getContentItemViewType(position);
    }

    /**
     * Returns the adapter's own backing list, not a copy. Any change made through it changes what
     * the adapter holds.
     */
    public List<ArticleListBean> getList() {
        return mList;
    }

    /**
     * Callbacks fired by the row holders. The calls that take a position get the value captured at
     * bind time, which can be stale if the list changed after that bind.
     */
    public interface OnItemClickListener {

        void onItemClick(ArticleListBean infoResultBean, int pos);

        void onMoreClick(ArticleListBean infoResultBean, int pos);

        void onChannelClick(ArticleListBean infoResultBean);

        void onCommentClick(ArticleListBean infoResultBean);

        /**
         * Also receives the clicked row's like-count TextView, whose text and selected state
         * bindData set from the item.
         */
        void onLikeClick(TextView textView, ArticleListBean infoResultBean);

        void onSubscribeClick(ArticleListBean infoResultBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Dispatches by the holder's class rather than by view type, passing the position and the
     * whole list. A holder of any other class, such as NoMoreHolder, gets no binding from this
     * method.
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
     * Inflates the layout for types 0 to 3 with no parent. A view inflated that way has no layout
     * params, so match-parent width and wrap-content height are set by hand. Any other type
     * returns null.
     */
    @Override
    protected View onCreateContentHolderView(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0: {
                view = View.inflate(mContext, R.layout.warpper_row_info, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            break;
            case 1: {
                view = View.inflate(mContext, R.layout.warpper_row_info_two, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            break;
            case 2: {
                view = View.inflate(mContext, R.layout.warpper_row_info_sudoku, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            break;
            case 3: {
                view = View.inflate(mContext, R.layout.warpper_row_info_channel, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            }
        }
        return view;
    }

    /**
     * Wraps the inflated view in the holder for the same type number. This mapping must stay in
     * step with onCreateContentHolderView and with the class checks in onBindContentViewHolder. An
     * unknown type returns null.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(View view, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0: {
                holder = new SmallHolder(view);
            }
            break;
            case 1: {
                holder = new LargeHolder(view);
            }
            break;
            case 2: {
                holder = new SudokuHolder(view);
            }
            break;
            case 3: {
                holder = new ChannelViewHolder(view);
            }
            break;
        }
        return holder;
    }

    /**
     * The holder built here only keeps its view, so bindNoMoreHolder has nothing to fill.
     */
    @Override
    RecyclerView.ViewHolder getNoMoreHolder(View view) {
        return new NoMoreHolder(view);
    }

    @Override
    void bindNoMoreHolder(RecyclerView.ViewHolder holder, int position) {
    }

    private class NoMoreHolder extends RecyclerView.ViewHolder {

        public NoMoreHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row for type 0, news items whose cover mode is SMALL, inflated from warpper_row_info.
     */
    class SmallHolder extends RecyclerView.ViewHolder {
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

        /**
         * The whole row. Tapping it reports onItemClick.
         */
        public View rootView;

        SmallHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // ButterKnife.bind throws if the row lacks any of the eleven annotated ids or a view
            // is of another class.
            ButterKnife.bind(this, rootView);
        }

        /**
         * Replaces every click listener on each bind. A recycled row therefore reports the item
         * and position of its latest bind, not those of an earlier item.
         */
        private void setEvent(final ArticleListBean infoResultBean, final int pos) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(infoResultBean, pos);
                    }
                }
            });
            mBtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onMoreClick(infoResultBean, pos);
                    }
                }
            });

            mBtnComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onCommentClick(infoResultBean);
                    }
                }
            });

            // The row's count view is passed with the item, so the handler gets the exact TextView
            // shown for this item.
            mBtnFavour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onLikeClick(mFavourNum, infoResultBean);
                    }
                }
            });
            //点击了type 后边的logo
            mTypeLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onChannelClick(infoResultBean);
                }
            });

            mType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onChannelClick(infoResultBean);
                }
            });
        }

        /**
         * Takes the item from list but reads the previous item from the adapter's mList, so list
         * must be that same list. Two SMALL rows in a row get an 8dp divider. A SMALL row after a
         * row whose mode is null gets 16dp, because the null becomes "" and does not equal
         * "SMALL".
         */
        public void bindData(int pos, List<ArticleListBean> list) {
            ArticleListBean resultBean = list.get(pos);
            String coverImgMode = resultBean.getCoverImgMode();
            String lastCoverMode = "";
            if (pos > 0) {
                lastCoverMode = mList.get(pos - 1).getCoverImgMode();
            }
            // Replacing a null previous mode with "" keeps the equals call below from throwing. A
            // null current mode is harmless as the argument of equals.
            if (lastCoverMode == null) {
                lastCoverMode = "";
            }
            ViewGroup.LayoutParams dividLp = mDivider.getLayoutParams();
            dividLp.height = DensityUtils.dp2px((lastCoverMode.equals(coverImgMode) ? smallDividerHeight : bigDividerHeight), mContext);
            mDivider.setLayoutParams(dividLp);
            mTitle.setText(resultBean.getTitle());
            mType.setText(resultBean.getSourceFrom());
            mNewTime.setText(resultBean.getPastTime());

            // A count of zero shows the plain label string. Any other value, including a negative
            // one, is shown as its number.
            long cmtNum = resultBean.getCmtNum();
            if (cmtNum == 0) {
                mComment.setText(mContext.getString(R.string.comment));
            } else {
                mComment.setText(String.valueOf(cmtNum));
            }
            long favourNum = resultBean.getLikes();
            if (favourNum == 0) {
                mFavourNum.setText(mContext.getString(R.string.admire));
            } else {
                mFavourNum.setText(String.valueOf(favourNum));
            }
            // Set on every bind from isDoLike, so a recycled row never keeps the previous item's
            // selected state.
            mFavourNum.setSelected(resultBean.isDoLike());

            StringIdentity.identity(mContext, resultBean.getCoverImg(), 100, 840);
            // The cover gets a rectangular placeholder and a center crop. The source logo below
            // gets a circular placeholder and Glide's CircleCrop transformation.
            ImageRequest<Drawable> centerCrop = ImageLoader.with(mContext).load(resultBean.getCoverImg()).placeholder(R.drawable.image_place_holder_rect).centerCrop();
            centerCrop.into(mCoverImage);
            ImageRequest<Drawable> transform = ImageLoader.with(mContext).load(resultBean.getSourceHead())
                    .placeholder(R.drawable.image_place_holder_circle)
                    .transform(new CircleCrop());
            transform.into(mTypeLogo);
            setEvent(resultBean, pos);
        }
    }

    /**
     * Row for type 1, news items whose cover mode is anything other than SMALL, inflated from
     * warpper_row_info_two. Its fields and click wiring match SmallHolder.
     */
    class LargeHolder extends RecyclerView.ViewHolder {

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

        public LargeHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }

        /**
         * Rewired on each bind for the same reason as in SmallHolder: handlers must carry the item
         * and position of the current bind.
         */
        private void setEvent(final ArticleListBean resultBean, final int pos) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(resultBean, pos);
                    }
                }
            });
            mBtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onMoreClick(resultBean, pos);
                    }
                }
            });

            mBtnComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onCommentClick(resultBean);
                    }
                }
            });

            mBtnFavour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onLikeClick(mFavourNum, resultBean);
                    }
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
         * Uses the same divider rule as SmallHolder. The previous item is read from mList, not
         * from the list argument.
         */
        public void bindData(int pos, List<ArticleListBean> list) {
            ArticleListBean resultBean = list.get(pos);
            String coverImgMode = resultBean.getCoverImgMode();
            String lastCoverMode = "";
            if (pos > 0) {
                lastCoverMode = mList.get(pos - 1).getCoverImgMode();
            }
            // Protects the equals call below when the previous item has no cover mode.
            if (lastCoverMode == null) {
                lastCoverMode = "";
            }
            ViewGroup.LayoutParams dividLp = mDivider.getLayoutParams();
            dividLp.height = DensityUtils.dp2px((lastCoverMode.equals(coverImgMode) ? smallDividerHeight : bigDividerHeight), mContext);
            mDivider.setLayoutParams(dividLp);

            mTitle.setText(resultBean.getTitle());
            mType.setText(resultBean.getSourceFrom());
            mNewTime.setText(resultBean.getPastTime());
            long cmtNum = resultBean.getCmtNum();
            if (cmtNum == 0) {
                mComment.setText(mContext.getString(R.string.comment));
            } else {
                mComment.setText(String.valueOf(cmtNum));
            }
            long favourNum = resultBean.getLikes();
            if (favourNum == 0) {
                mFavourNum.setText(mContext.getString(R.string.admire));
            } else {
                mFavourNum.setText(String.valueOf(favourNum));
            }
            mFavourNum.setSelected(resultBean.isDoLike());
            // The height keeps a 335:200 ratio to mPicWidth and is rounded to the nearest pixel.
            // For example, with a width of 960: 960 * 200 / 335 = 573.13, plus 0.5 gives 573.63,
            // which truncates to 573.
            StringIdentity.identity(resultBean.getCoverImg(), mPicWidth, (int) (mPicWidth * 200f / 335f + 0.5));
            // Unlike SmallHolder, no placeholder is set for this cover.
            ImageRequest<Drawable> centerCrop = ImageLoader.with(mContext).load(resultBean.getCoverImg()).centerCrop();
            centerCrop.into(mCoverImage);
            ImageRequest<Drawable> transform = ImageLoader.with(mContext).load(resultBean.getSourceHead())
                    .placeholder(R.drawable.image_place_holder_circle)
                    .transform(new CircleCrop());
            transform.into(mTypeLogo);
            setEvent(resultBean, pos);
        }
    }

    /**
     * Row for type 2, inflated from warpper_row_info_sudoku. Instead of a cover image it has a
     * nested RecyclerView laid out as a three-column grid.
     */
    class SudokuHolder extends RecyclerView.ViewHolder {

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

        public SudokuHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, rootView);
        }

        private void setEvent(final ArticleListBean resultBean, final int pos) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(resultBean, pos);
                    }
                }
            });
            mBtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onMoreClick(resultBean, pos);
                    }
                }
            });

            mBtnComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onCommentClick(resultBean);
                    }
                }
            });

            mBtnFavour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onLikeClick(mFavourNum, resultBean);
                    }
                }
            });
            //点击了type 后边的logo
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
         * Sets the divider, text, counts and like state the same way as the other news holders,
         * then prepares the nested grid.
         */
        public void bindData(int pos, List<ArticleListBean> list) {
            ArticleListBean resultBean = list.get(pos);
            String coverImgMode = resultBean.getCoverImgMode();
            String lastCoverMode = "";
            if (pos > 0) {
                lastCoverMode = mList.get(pos - 1).getCoverImgMode();
            }
            if (lastCoverMode == null) {
                lastCoverMode = "";
            }
            ViewGroup.LayoutParams dividLp = mDivider.getLayoutParams();
            dividLp.height = DensityUtils.dp2px((lastCoverMode.equals(coverImgMode) ? smallDividerHeight : bigDividerHeight), mContext);
            mDivider.setLayoutParams(dividLp);

            mTitle.setText(resultBean.getTitle());

            mType.setText(resultBean.getSourceFrom());

            mNewTime.setText(resultBean.getPastTime());

            long cmtNum = resultBean.getCmtNum();
            if (cmtNum == 0) {
                mComment.setText(mContext.getString(R.string.comment));
            } else {
                mComment.setText(String.valueOf(cmtNum));
            }
            long favourNum = resultBean.getLikes();
            if (favourNum == 0) {
                mFavourNum.setText(mContext.getString(R.string.admire));
            } else {
                mFavourNum.setText(String.valueOf(favourNum));
            }
            mFavourNum.setSelected(resultBean.isDoLike());
            // The grid layout and spacing decoration are added only the first time this holder
            // binds. Decorations accumulate, so adding one on every bind would stack spacing on
            // recycled rows.
            if (mRecycleView.getLayoutManager() == null) {
                mRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
                mRecycleView.addItemDecoration(new SpacingDecoration(mContext, 4f, 4f, false));
            }
            // A new InfoSudokuPicAdapter is attached on every bind, replacing the one from the
            // previous bind.
            InfoSudokuPicAdapter adapter = new InfoSudokuPicAdapter(mContext);
            mRecycleView.setAdapter(adapter);
            setEvent(resultBean, pos);
            ImageRequest<Drawable> transform = ImageLoader.with(mContext).load(resultBean.getSourceHead())
                    .placeholder(R.drawable.image_place_holder_circle)
                    .transform(new CircleCrop());
            transform.into(mTypeLogo);
        }
    }

    /**
     * Row for type 3, channel items, inflated from warpper_row_info_channel. It has a header
     * section whose visibility depends on the row above.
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

        public ChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // mRootView is assigned after binding, and the click handling below goes through
            // mContentView and mCancelSubscribe instead.
            mRootView = itemView;
        }

        /**
         * The mList parameter shadows the adapter's field. The item comes from the parameter,
         * while the previous item is read from CollectionAdapter.this.mList explicitly.
         */
        public void bindData(final int pos, final List<ArticleListBean> mList) {
            final ArticleListBean articleListBean = mList.get(pos);
            final String coverImgMode;
            if (pos > 0) {
                coverImgMode = CollectionAdapter.this.mList.get(pos - 1).getCoverImgMode();
            } else {
                coverImgMode = null;
            }
            // The header shows on the first row and after any row with a non-null cover mode. It
            // is hidden after a row whose mode is null. For example, a channel row right after a
            // SMALL news row shows its header.
            mChannelHead.setVisibility(pos == 0 || coverImgMode != null ? View.VISIBLE : View.GONE);
            ImageRequest<Drawable> centerCrop = ImageLoader.with(mContext).load(articleListBean.getSourceHead()).centerCrop();
            centerCrop.into(mChannelLogo);
            mChannelName.setText(articleListBean.getSourceFrom());
            mChannelDesc.setText(articleListBean.getSourceDesc());
            // Both count texts come from format strings, with the item's count passed as the
            // format argument.
            mSubscribeNum.setText(mContext.getString(R.string.subscribe_num, articleListBean.getSubscibers()));
            mNewsNum.setText(mContext.getString(R.string.news_num, articleListBean.getItems()));
            // The button text is set to the subscribe string on every bind, whatever the item
            // contains.
            mCancelSubscribe.setText(mContext.getString(R.string.subscribe));
            // Only taps on the content area report onItemClick. The whole row has no listener
            // here.
            mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(articleListBean, pos);
                    }
                }
            });
            // Subscribe taps pass only the item, without a position.
            mCancelSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onSubscribeClick(articleListBean);
                    }
                }
            });
        }
    }

}
