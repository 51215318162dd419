/*
 * Turns a list of ArticleListBean search results into RecyclerView rows of four kinds, chosen from
 * each item's cover image mode: small-cover, large-cover and picture-grid article rows, and
 * channel rows. getContentItemViewType maps the mode to a type number, onCreateContentViewHolder
 * inflates the matching layout and holder, and onBindContentViewHolder hands that holder its
 * position and the shared list. Each holder fills its views and, on every bind, installs click
 * handlers that report the bound item to the one OnItemClickListener, which is read at tap time.
 * Divider heights and channel headers depend on the previous row's mode, so binding also reads the
 * neighbouring item in mList.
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
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.RequestManager;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.info.ArticleListBean;
import com.renrano.gb.model.holder.NoMoreHolder;
import com.renrano.gb.utils.StringIdentity;
import com.renrano.gb.view.widget.decoration.SpacingDecoration;

import java.util.List;

/**
 * mList is not declared in this class and is inherited from BasePagingAdapter. Every holder
 * indexes it by content position.
 */
public class NewsSearchAdapter extends BasePagingAdapter<ArticleListBean> {
    /**
     * Divider heights in dp. smallDividerHeight is used when a row has the same cover mode as the
     * row above, and bigDividerHeight otherwise. Both are 0, and no code in this class assigns
     * them.
     */
    private int smallDividerHeight = 0;
    private int bigDividerHeight = 0;
    /**
     * Used by every holder for string resources, image loading and dp conversion.
     */
    private Context mContext;
    /**
     * Null until setOnItemClickListener is called. Every click handler checks it at tap time, so
     * taps before then do nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Target pixel width for large covers: screen width minus 40 dp, computed once in the
     * constructor. For example, a 1080-pixel screen where 40 dp converts to 120 pixels gives 960.
     */
    private int mPicWidth;

    public NewsSearchAdapter(Context context) {
        this.mContext = context;
        mPicWidth = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(40, context);
    }

    @Override
    protected ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {

        // Type numbers match getContentItemViewType: 0 small, 1 large, 3 channel. Type 2 builds
        // the picture-grid holder.
        switch (viewType) {
            case 0:
                // Inflating with a null parent leaves the new view without layout params, so each
                // case sets full width and content height explicitly.
                View smallView = View.inflate(mContext, R.layout.warpper_row_info, null);
                smallView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                return new SmallHolder(smallView);
            case 1:
                View bigView = View.inflate(mContext, R.layout.warpper_row_info_two, null);
                bigView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                return new LargeHolder(bigView);
            case 2:
                View sudokuView = View.inflate(mContext, R.layout.warpper_row_info_sudoku, null);
                sudokuView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                return new SudokuHolder(sudokuView);
            case 3:
                View channelView = View.inflate(mContext, R.layout.warpper_row_info_channel, null);
                channelView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                return new ChannelViewHolder(channelView);
            // Any other type yields null instead of a holder, so a new type number needs its own
            // case here.
            default:
                return null;
        }
    }

    @Override
    protected void onBindContentViewHolder(ViewHolder holder, int position) {
        // Dispatches by holder class, not by view type. Every holder receives the whole list so it
        // can also read the previous item. A holder of any other class is left unbound.
        if (holder instanceof SmallHolder) {
            ((SmallHolder) holder).bindData(position, mList);
        } else if (holder instanceof LargeHolder) {
            ((LargeHolder)holder).bindData(position, mList);
        } else if (holder instanceof SudokuHolder) {
            ((SudokuHolder)holder).bindData(position, mList);
        } else if (holder instanceof ChannelViewHolder) {
            ((ChannelViewHolder)holder).bindData(position, mList);
        }
    }

    @Override
    protected int getContentItemViewType(int position) {
        // Throws if position is outside mList. Only the exact string SMALL gives type 0. Any other
        // non-empty mode, lowercase small included, gives a large row (type 1).
        String mode = mList.get(position).getCoverImgMode();
        // an empty cover mode marks a channel row
        if (StringUtils.isEmpty(mode)) {
            return 3;
        } else if ("SMALL".equals(mode)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    ViewHolder getNoMoreHolder(View footerView) {
        // Wraps the footer view supplied for the end of the list.
        return new NoMoreHolder(footerView);
    }

    @Override
    void bindNoMoreHolder(ViewHolder holder, int position) {

    }

    /**
     * Can be set or replaced at any time. Handlers installed by earlier binds read the field when
     * tapped, so they use the newest listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Large-cover article row. Its annotated fields are filled by the ButterKnife.bind call in the
     * constructor.
     */
    class LargeHolder extends ViewHolder {
        public View rootView;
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

        public LargeHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Runs after rootView is set, and the annotated fields stay null until this call
            // returns.
            ButterKnife.bind(this, rootView);
        }

        /**
         * rawData is the mList passed by onBindContentViewHolder, so the previous row is read
         * straight from mList.
         */
        public void bindData(int current, List<ArticleListBean> rawData) {
            ArticleListBean currentItem = rawData.get(current);
            String current_mode = currentItem.getCoverImgMode();
            String last_mode = "";
            // The first row has no predecessor and keeps an empty last mode. A null predecessor
            // mode is also turned into an empty string, so equals below is never called on null.
            if (current > 0) {
                last_mode = mList.get(current - 1).getCoverImgMode();
                if (last_mode == null) {
                    last_mode = "";
                }
            }
            ViewGroup.LayoutParams lp = mDivider.getLayoutParams();
            // A mode equal to the row above's selects the small divider, and any other the big
            // one. For modes SMALL, SMALL, BIG, the second row gets the small height and the third
            // the big. Row 0 always gets the big one here, since a large row's own mode is never
            // empty.
            if (last_mode.equals(current_mode)) {
                lp.height = DensityUtils.dp2px(smallDividerHeight, mContext);
            } else {
                lp.height = DensityUtils.dp2px(bigDividerHeight, mContext);
            }
            mDivider.setLayoutParams(lp);
            mTitle.setText(currentItem.getTitle());
            mType.setText(currentItem.getSourceFrom());
            mNewTime.setText(currentItem.getPastTime());
            long cmtNum = currentItem.getCmtNum();
            // A zero count shows the plain comment label instead of the digit 0. Likes below work
            // the same way with the admire label.
            if (cmtNum == 0) {
                mComment.setText(mContext.getString(R.string.comment));
            } else {
                mComment.setText(String.valueOf(cmtNum));
            }
            long likes = currentItem.getLikes();
            if (likes == 0) {
                mFavourNum.setText(mContext.getString(R.string.admire));
            } else {
                mFavourNum.setText(String.valueOf(currentItem.getLikes()));
            }
            // Selected state follows isDoLike. It is set on every bind because a recycled view may
            // still show the previous item's state.
            mFavourNum.setSelected(currentItem.isDoLike());
            RequestManager manager = ImageLoader.with(mContext);
            String coverImg = currentItem.getCoverImg();
            // The height passed is the width scaled by 200/335 and rounded. A 960-pixel width
            // gives 960 × 200 / 335 = 573.13, plus 0.5, truncated to 573.
            StringIdentity.identity(coverImg, mPicWidth, (int)(mPicWidth * 200f / 335f + 0.5));
            ImageRequest<Drawable> request = manager.load(coverImg);
            request.centerCrop();
            request.into(mCoverImage);

            ImageRequest<Drawable> logo_request = ImageLoader.with(mContext).load(currentItem.getSourceHead());
            logo_request.placeholder(R.drawable.image_place_holder_circle);
            // The source logo is cropped to a circle and shows a circular placeholder while
            // loading.
            logo_request.transform(new CircleCrop());
            logo_request.into(mTypeLogo);
            // Handlers are reinstalled on each bind, so a recycled row reports the item it now
            // shows, not the one it held before.
            setEvent(currentItem);
        }

        /**
         * Every handler captures articleListBean. Tapping the logo and tapping the source name
         * both report onChannelClick.
         */
        private void setEvent(ArticleListBean articleListBean) {
            rootView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(articleListBean);
                }
            });

            mBtnMore.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMoreClick(articleListBean);
                }
            });

            mBtnComment.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCommentClick(articleListBean);
                }
            });

            // The like handler also passes mFavourNum, giving the listener the view that shows the
            // count and liked state.
            mBtnFavour.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onLikeClick(mFavourNum, articleListBean);
                }
            });
            mTypeLogo.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onChannelClick(articleListBean);
                }
            });
            mType.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onChannelClick(articleListBean);
                }
            });
        }
    }

    /**
     * Small-cover article row. It binds like LargeHolder except for the cover image request.
     */
    class SmallHolder extends ViewHolder {
        public View rootView;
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

        SmallHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }

        /**
         * The divider, text, count and like-state steps match LargeHolder.bindData, including the
         * comparison with the previous row in mList.
         */
        public void bindData(int current, List<ArticleListBean> rawData) {
            ArticleListBean currentItem = rawData.get(current);
            String current_mode = currentItem.getCoverImgMode();
            String last_mode = "";
            if (current > 0) {
                last_mode = mList.get(current - 1).getCoverImgMode();
                if (last_mode == null) {
                    last_mode = "";
                }
            }
            ViewGroup.LayoutParams lp = mDivider.getLayoutParams();
            if (last_mode.equals(current_mode)) {
                lp.height = DensityUtils.dp2px(smallDividerHeight, mContext);
            } else {
                lp.height = DensityUtils.dp2px(bigDividerHeight, mContext);
            }
            mDivider.setLayoutParams(lp);
            mTitle.setText(currentItem.getTitle());
            mType.setText(currentItem.getSourceFrom());
            mNewTime.setText(currentItem.getPastTime());
            long cmtNum = currentItem.getCmtNum();
            if (cmtNum == 0) {
                mComment.setText(mContext.getString(R.string.comment));
            } else {
                mComment.setText(String.valueOf(cmtNum));
            }
            long likes = currentItem.getLikes();
            if (likes == 0) {
                mFavourNum.setText(mContext.getString(R.string.admire));
            } else {
                mFavourNum.setText(String.valueOf(currentItem.getLikes()));
            }
            mFavourNum.setSelected(currentItem.isDoLike());
            RequestManager manager = ImageLoader.with(mContext);
            String coverImg = currentItem.getCoverImg();
            // Unlike the large row, this passes the context and the fixed values 100 and 84
            // instead of a width derived from mPicWidth.
            StringIdentity.identity(mContext, coverImg, 100, 84);
            ImageRequest<Drawable> request = manager.load(coverImg);
            // Small covers show a rectangular placeholder while loading, which the large row does
            // not set.
            request.placeholder(R.drawable.image_place_holder_rect);
            request.centerCrop();
            request.into(mCoverImage);

            ImageRequest<Drawable> logo_request = ImageLoader.with(mContext).load(currentItem.getSourceHead());
            logo_request.placeholder(R.drawable.image_place_holder_circle);
            logo_request.transform(new CircleCrop());
            logo_request.into(mTypeLogo);
            setEvent(currentItem);
        }

        private void setEvent(ArticleListBean articleListBean) {
            rootView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(articleListBean);
                }
            });

            mBtnMore.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMoreClick(articleListBean);
                }
            });

            mBtnComment.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCommentClick(articleListBean);
                }
            });

            mBtnFavour.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onLikeClick(mFavourNum, articleListBean);
                }
            });
            mTypeLogo.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onChannelClick(articleListBean);
                }
            });
            mType.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onChannelClick(articleListBean);
                }
            });
        }
    }

    /**
     * Article row that shows pictures in a three-column grid instead of a single cover.
     */
    class SudokuHolder extends ViewHolder {
        public View rootView;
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
        @BindView(R.id.favourNum)
        TextView mFavourNum;
        @BindView(R.id.btnFavour)
        FrameLayout mBtnFavour;

        public SudokuHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }

        /**
         * The divider, text, count and like-state steps match the other article rows, and no cover
         * image is loaded.
         */
        public void bindData(int current, List<ArticleListBean> rawData) {
            ArticleListBean currentItem = rawData.get(current);
            String current_mode = currentItem.getCoverImgMode();
            String last_mode = "";
            if (current > 0) {
                last_mode = mList.get(current - 1).getCoverImgMode();
                if (last_mode == null) {
                    last_mode = "";
                }
            }
            ViewGroup.LayoutParams lp = mDivider.getLayoutParams();
            if (last_mode.equals(current_mode)) {
                lp.height = DensityUtils.dp2px(smallDividerHeight, mContext);
            } else {
                lp.height = DensityUtils.dp2px(bigDividerHeight, mContext);
            }
            mDivider.setLayoutParams(lp);
            mTitle.setText(currentItem.getTitle());
            mType.setText(currentItem.getSourceFrom());
            mNewTime.setText(currentItem.getPastTime());
            long cmtNum = currentItem.getCmtNum();
            if (cmtNum == 0) {
                mComment.setText(mContext.getString(R.string.comment));
            } else {
                mComment.setText(String.valueOf(cmtNum));
            }
            long likes = currentItem.getLikes();
            if (likes == 0) {
                mFavourNum.setText(mContext.getString(R.string.admire));
            } else {
                mFavourNum.setText(String.valueOf(currentItem.getLikes()));
            }
            mFavourNum.setSelected(currentItem.isDoLike());
            // The holder and its RecyclerView are reused across binds, so the grid layout and
            // spacing decoration are added only on the first bind. Adding the decoration every
            // time would stack extra spacing around each cell.
            if (mRecycleView.getLayoutManager() == null) {
                mRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
                mRecycleView.addItemDecoration(new SpacingDecoration(mContext, 4, 4, false));
            }
            // A new InfoSudokuPicAdapter replaces the grid's previous adapter on every bind.
            mRecycleView.setAdapter(new InfoSudokuPicAdapter(mContext));

            setEvent(currentItem);
            ImageRequest<Drawable> logo_request = ImageLoader.with(mContext).load(currentItem.getSourceHead());
            logo_request.placeholder(R.drawable.image_place_holder_circle);
            logo_request.transform(new CircleCrop());
            logo_request.into(mTypeLogo);
        }

        /**
         * Installs the same six handlers as the other article rows, each capturing the item bound
         * last.
         */
        private void setEvent(ArticleListBean articleListBean) {
            rootView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(articleListBean);
                }
            });

            mBtnMore.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMoreClick(articleListBean);
                }
            });

            mBtnComment.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCommentClick(articleListBean);
                }
            });

            mBtnFavour.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onLikeClick(mFavourNum, articleListBean);
                }
            });
            mTypeLogo.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onChannelClick(articleListBean);
                }
            });
            mType.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onChannelClick(articleListBean);
                }
            });
        }
    }

    /**
     * Channel row, used for results whose cover mode is empty. Unlike the article rows it is
     * public, and it takes taps on its content area and subscribe button.
     */
    public class ChannelViewHolder extends ViewHolder {
        private final View mRootView;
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

        public ChannelViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind needs only itemView, so its position before the mRootView
            // assignment does not matter.
            ButterKnife.bind(this, itemView);
            mRootView = itemView;
        }

        /**
         * The header is visible on the first row, or when the row above has a non-empty cover mode.
         * Consecutive rows whose mode is null or empty share the header of the first of them.
         */
        public void bindData(int position, List<ArticleListBean> rawData) {
            ArticleListBean data = rawData.get(position);
            // Stays null for row 0, where the header check already succeeds on position == 0.
            String last_mode = null;
            if (position > 0) {
                last_mode = mList.get(position - 1).getCoverImgMode();
            }
            // With modes SMALL, null, empty, BIG, null, rows 1 and 4 show the header. Row 2 hides
            // it with GONE, so the header takes no space.
            mChannelHead.setVisibility(position == 0 || !StringUtils.isEmpty(last_mode) ? View.VISIBLE : View.GONE);
            ImageRequest<Drawable> req = ImageLoader.with(mContext).load(data.getSourceHead());
            req.centerCrop();
            req.into(mChannelLogo);

            mChannelName.setText(data.getSourceFrom());
            mChannelDesc.setText(data.getSourceDesc());
            // Subscriber and item counts are formatted into string resources, so subscribe_num and
            // news_num must have placeholders that accept these values.
            mSubscribeNum.setText(mContext.getString(R.string.subscribe_num, data.getSubscibers()));
            mNewsNum.setText(mContext.getString(R.string.news_num, data.getItems()));
            // The button label is reset to the subscribe string on every bind, and a tap on it
            // goes to onSubscribeClick.
            mCancelSubscribe.setText(mContext.getString(R.string.subscribe));
            // Taps on the content area, not on the whole item view, open the item through
            // onItemClick.
            mContentView.setOnClickListener(v -> {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(data);
                }
            });
            mCancelSubscribe.setOnClickListener(v -> {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onSubscribeClick(data);
                }
            });
        }
    }

    /**
     * Callbacks for taps in any row type, each receiving the item bound to that row.
     */
    public interface OnItemClickListener {
        void onItemClick(ArticleListBean data);

        void onMoreClick(ArticleListBean data);

        void onCommentClick(ArticleListBean data);

        /**
         * favourTextView is the tapped row's like-count view.
         */
        void onLikeClick(TextView favourTextView, ArticleListBean data);

        /**
         * Raised by both the source logo and the source name in article rows.
         */
        void onChannelClick(ArticleListBean data);

        /**
         * Raised only by the subscribe button of channel rows.
         */
        void onSubscribeClick(ArticleListBean data);
    }
}
