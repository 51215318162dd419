/*
 * Backs a RecyclerView feed of ArticleListBean rows, choosing a row layout per item and filling it
 * with text, images and click handlers. getItemViewType maps each item's product code and cover
 * mode to a type number. onCreateViewHolder inflates the matching layout into one of the inner
 * holders, and onBindViewHolder passes the position to that holder's bindData. The holders share
 * mList, mContext, the divider heights, hideInfoTitle and one OnItemClickListener from the
 * enclosing adapter, and style each row by comparing it with the row above. Rows arrive through
 * setList, which does not notify, and leave through removeItem, which does.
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

import androidx.annotation.NonNull;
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
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.ArticleListBean;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.utils.StringIdentity;
import com.renrano.gb.view.widget.decoration.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeInfoAdapter extends RecyclerView.Adapter {

	/**
	 * Rows in display order. Holders index it by adapter position and also read the entry before
	 * it, so it must match what the RecyclerView was last notified of.
	 */
	protected List<ArticleListBean> mList = new ArrayList<>();
	private Context mContext;
	/**
	 * Divider heights in dp, converted to pixels at bind time. The small one goes between rows
	 * with the same cover mode, the big one between rows whose modes differ.
	 */
	private int smallDividerHeight = 8;
	private int bigDividerHeight = 16;
	/**
	 * Pixel width for large covers, fixed at construction as screen width minus 40dp. For example,
	 * a 1080px screen where 40dp is 120px gives 960.
	 */
	private int mPicWidth;
	private OnItemClickListener mOnItemClickListener;
	/**
	 * When true, every article row hides its info head, whatever the row above holds.
	 */
	private boolean hideInfoTitle;

	public HomeInfoAdapter(Context context) {
		mContext = context;
		mPicWidth = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(40, mContext);
	}

	/**
	 * Only rows bound after this call are affected. Nothing is notified here, so rows already on
	 * screen keep their heads until they are rebound.
	 */
	public void setHideInfoTitle(boolean hide) {
		this.hideInfoTitle = hide;
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Type numbers are: CHANNEL gives 3, NEWS with cover mode SMALL gives 0, and NEWS with any
		// other mode, null included, gives 1. For example, a NEWS item with a null mode ends up in
		// a LargeHolder.
		ArticleListBean resultBean = mList.get(position);
		String productCode = resultBean.getProductCode();
		// Putting the constant on the left means a null product code matches nothing instead of
		// throwing.
		if (ProductCode.CHANNEL.getCode().equals(productCode)) {
			return 3;
		}

		if (ProductCode.NEWS.getCode().equals(productCode)) {
			String coverImgMode = resultBean.getCoverImgMode();
			if ("SMALL".equals(coverImgMode)) {
				return 0;
			}

			return 1;
		}

		// Any other product code gets RecyclerView.Adapter's default type 0 and is shown with the
		// small layout.
		return super.getItemViewType(position);
	}

	/**
	 * 判断数据源是否为空
	 */
	public boolean isEmpty() {
		// Also true before any page arrives, since mList starts as an empty list.
		return mList == null || mList.size() == 0;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Dispatch is by holder class, not by view type. Each bindData receives mList together
		// with the position.
		if (holder instanceof SmallHolder) {
			SmallHolder smallHolder = (SmallHolder) holder;
			smallHolder.bindData(position, mList);
		} else if (holder instanceof LargeHolder) {
			LargeHolder largeHolder = (LargeHolder) holder;
			largeHolder.bindData(position, mList);
		} else if (holder instanceof SudokuHolder) {
			SudokuHolder sudokuHolder = (SudokuHolder) holder;
			sudokuHolder.bindData(position, mList);
		} else if (holder instanceof ChannelViewHolder) {
			ChannelViewHolder pictureHolder = (ChannelViewHolder) holder;
			pictureHolder.bindData(position, mList);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		RecyclerView.ViewHolder holder = null;
		// i is the number returned by getItemViewType. A value outside 0 to 3 leaves holder null.
		switch (i) {
			case 0:
				// Inflating with a null parent drops the root's layout params, so each case sets
				// full width and content height itself before wrapping the view.
				View smallView = View.inflate(mContext, R.layout.warpper_row_info, null);
				smallView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				holder = new SmallHolder(smallView);
				break;

			case 1:
				View largeView = View.inflate(mContext, R.layout.warpper_row_info_two, null);
				largeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				holder = new LargeHolder(largeView);
				break;

			case 2:
				View sudoView = View.inflate(mContext, R.layout.warpper_row_info_sudoku, null);
				sudoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				holder = new SudokuHolder(sudoView);
				break;

			case 3:
				View channelView = View.inflate(mContext, R.layout.warpper_row_info_channel, null);
				channelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				holder = new ChannelViewHolder(channelView);
				break;
		}

		return holder;
	}

	/**
	 * List.remove(Object) drops only the first element equal to resultBean. If none matches, the
	 * list is unchanged, but notifyDataSetChanged still rebinds every row.
	 */
	public void removeItem(ArticleListBean resultBean) {
		mList.remove(resultBean);
		notifyDataSetChanged();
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

		/**
		 * Row root, kept so the whole-row click handler can be attached to it.
		 */
		public View rootView;

		SmallHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			ButterKnife.bind(this, rootView);
		}

		/**
		 * Listeners are replaced on every bind because holders are recycled. Each new listener
		 * captures the bean now shown, so a click reports this row, not one previously bound here.
		 * The listener field is read at click time, so one set after binding still receives
		 * events.
		 */
		private void setEvent(final ArticleListBean resultBean) {
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onItemClick(resultBean);
					}
				}
			});

			mBtnMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onMoreClick(resultBean);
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
						// Passes mFavourNum along with the bean, giving the listener the same view
						// whose text and selected state bindData set.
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
		 * Styles the row against the one above it, read from mList. The divider is 8dp when the
		 * previous cover mode equals this one and 16dp otherwise. For example, SMALL after SMALL
		 * gets 8dp, while SMALL after a null mode gets 16dp, because null becomes empty first. The
		 * info head is hidden when hideInfoTitle is set or the previous row has the same product
		 * code, so it appears where the code changes. At position 0 there is no previous row, so
		 * both previous values stay empty and the comparisons run against them.
		 */
		private void setInfoTitleAndDivider(final int position, ArticleListBean resultBean) {
			String productCode = "";
			String coverImgModeFather = "";
			String coverImgMode = resultBean.getCoverImgMode();

			if (position > 0) {
				ArticleListBean father = mList.get(position - 1);
				productCode = father.getProductCode();
				productCode = productCode != null ? productCode : "";
				coverImgModeFather = father.getCoverImgMode();
				coverImgModeFather = coverImgModeFather != null ? coverImgModeFather : "";
			}

			// The params object is edited and then handed back through setLayoutParams, which
			// requests the relayout that applies the new height.
			ViewGroup.LayoutParams params = mDivider.getLayoutParams();
			int height = coverImgModeFather.equals(coverImgMode) ? smallDividerHeight : bigDividerHeight;
			params.height = DensityUtils.dp2px(height, mContext);

			int visibility = hideInfoTitle || productCode.equals(resultBean.getProductCode()) ? View.GONE : View.VISIBLE;
			mInfoHead.setVisibility(visibility);
			mDivider.setLayoutParams(params);
		}

		/**
		 * Called from onBindViewHolder on every bind or rebind. list is mList, so position must be
		 * in range. Zero counts show a label instead of a number: 0 comments shows
		 * R.string.comment, while 12 shows "12". The like count works the same way with
		 * R.string.admire, and the count view is marked selected when isDoLike() is true.
		 */
		public void bindData(final int position, List<ArticleListBean> list) {
			final ArticleListBean resultBean = list.get(position);
			setInfoTitleAndDivider(position, resultBean);

			mTitle.setText(resultBean.getTitle());
			mType.setText(resultBean.getSourceFrom());
			mNewTime.setText(resultBean.getPastTime().replace("年", "天"));
			long cmtNum = resultBean.getCmtNum();
			if (cmtNum == 0) {
				mComment.setText(mContext.getString(R.string.comment));
			} else {
				mComment.setText(String.valueOf(cmtNum));
			}
			long likes = resultBean.getLikes();
			if (likes == 0) {
				mFavourNum.setText(mContext.getString(R.string.admire));
			} else {
				mFavourNum.setText(String.valueOf(likes));
			}
			mFavourNum.setSelected(resultBean.isDoLike());

			//Glide
			RequestManager requestManager = ImageLoader.with(mContext);
			String coverImg = resultBean.getCoverImg();
			StringIdentity.identity(mContext, coverImg, 100, 84);
			// The cover shows a rectangular placeholder until it loads, and is center-cropped into
			// the view.
			ImageRequest<Drawable> requestBuilder = requestManager.load(coverImg);
			requestBuilder.placeholder(R.drawable.image_place_holder_rect);
			requestBuilder.centerCrop();
			requestBuilder.into(mCoverImage);

			// The source head is requested separately, with a round placeholder, and cropped to a
			// circle.
			ImageRequest<Drawable> requestBuilderLogo = ImageLoader.with(mContext).load(resultBean.getSourceHead());
			requestBuilderLogo.placeholder(R.drawable.image_place_holder_circle);
			requestBuilderLogo.transform(new CircleCrop());
			requestBuilderLogo.into(mTypeLogo);

			setEvent(resultBean);
		}
	}

	/**
	 * Holder for type 1 rows inflated from warpper_row_info_two. It binds the same fields and
	 * listeners as SmallHolder. Only the cover request differs: it uses mPicWidth for sizing and
	 * sets no placeholder.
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

		LargeHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			ButterKnife.bind(this, rootView);
		}

		private void setEvent(final ArticleListBean resultBean) {
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onItemClick(resultBean);
					}
				}
			});

			mBtnMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onMoreClick(resultBean);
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
		 * Same rules as in SmallHolder. The divider is 8dp or 16dp depending on the cover mode of
		 * the row above, and the info head is hidden by hideInfoTitle or by a matching previous
		 * product code.
		 */
		private void setInfoTitleAndDivider(final int position, ArticleListBean resultBean) {
			String productCode = "";
			String coverImgModeFather = "";
			String coverImgMode = resultBean.getCoverImgMode();

			if (position > 0) {
				ArticleListBean father = mList.get(position - 1);
				productCode = father.getProductCode();
				productCode = productCode != null ? productCode : "";
				coverImgModeFather = father.getCoverImgMode();
				coverImgModeFather = coverImgModeFather != null ? coverImgModeFather : "";
			}

			ViewGroup.LayoutParams params = mDivider.getLayoutParams();
			int height = coverImgModeFather.equals(coverImgMode) ? smallDividerHeight : bigDividerHeight;
			params.height = DensityUtils.dp2px(height, mContext);

			int visibility = hideInfoTitle || productCode.equals(resultBean.getProductCode()) ? View.GONE : View.VISIBLE;
			mInfoHead.setVisibility(visibility);
			mDivider.setLayoutParams(params);
		}

		/**
		 * Same flow as SmallHolder.bindData, apart from the cover request below.
		 */
		public void bindData(final int position, List<ArticleListBean> list) {
			final ArticleListBean resultBean = list.get(position);
			setInfoTitleAndDivider(position, resultBean);

			mTitle.setText(resultBean.getTitle());
			mType.setText(resultBean.getSourceFrom());
			mNewTime.setText(resultBean.getPastTime().replace("年", "天"));
			long cmtNum = resultBean.getCmtNum();
			if (cmtNum == 0) {
				mComment.setText(mContext.getString(R.string.comment));
			} else {
				mComment.setText(String.valueOf(cmtNum));
			}
			long likes = resultBean.getLikes();
			if (likes == 0) {
				mFavourNum.setText(mContext.getString(R.string.admire));
			} else {
				mFavourNum.setText(String.valueOf(likes));
			}
			mFavourNum.setSelected(resultBean.isDoLike());

			//Glide
			RequestManager requestManager = ImageLoader.with(mContext);
			String coverImg = resultBean.getCoverImg();
			// Cover height follows a 335:200 width-to-height proportion of mPicWidth. With
			// mPicWidth 960: 960 * 200 = 192000, divided by 335 is 573 in int arithmetic, and
			// 573.5 is cast to 573.
			StringIdentity.identity(coverImg, mPicWidth, (int) (mPicWidth * 200 / 335 + .5));
			ImageRequest<Drawable> requestBuilder = requestManager.load(coverImg);
			requestBuilder.centerCrop();
			requestBuilder.into(mCoverImage);

			ImageRequest<Drawable> requestBuilderLogo = ImageLoader.with(mContext).load(resultBean.getSourceHead());
			requestBuilderLogo.placeholder(R.drawable.image_place_holder_circle);
			requestBuilderLogo.transform(new CircleCrop());
			requestBuilderLogo.into(mTypeLogo);

			setEvent(resultBean);
		}
	}

	/**
	 * Holder for rows inflated from warpper_row_info_sudoku. It shows an inner three-column
	 * RecyclerView where the other article holders show a single cover image.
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

		SudokuHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			ButterKnife.bind(this, rootView);
		}

		private void setEvent(final ArticleListBean resultBean) {
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onItemClick(resultBean);
					}
				}
			});

			mBtnMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onMoreClick(resultBean);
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
		 * Same divider and info-head rules as the other article holders, comparing against the
		 * previous entry of mList.
		 */
		private void setInfoTitleAndDivider(final int position, ArticleListBean resultBean) {
			String productCode = "";
			String coverImgModeFather = "";
			String coverImgMode = resultBean.getCoverImgMode();

			if (position > 0) {
				ArticleListBean father = mList.get(position - 1);
				productCode = father.getProductCode();
				productCode = productCode != null ? productCode : "";
				coverImgModeFather = father.getCoverImgMode();
				coverImgModeFather = coverImgModeFather != null ? coverImgModeFather : "";
			}

			ViewGroup.LayoutParams params = mDivider.getLayoutParams();
			int height = coverImgModeFather.equals(coverImgMode) ? smallDividerHeight : bigDividerHeight;
			params.height = DensityUtils.dp2px(height, mContext);

			int visibility = hideInfoTitle || productCode.equals(resultBean.getProductCode()) ? View.GONE : View.VISIBLE;
			mInfoHead.setVisibility(visibility);
			mDivider.setLayoutParams(params);
		}

		/**
		 * Binds the shared text and counts the same way as the other article holders. It then
		 * prepares the inner grid and loads only the source head image.
		 */
		public void bindData(final int position, List<ArticleListBean> list) {
			final ArticleListBean resultBean = list.get(position);
			setInfoTitleAndDivider(position, resultBean);

			mTitle.setText(resultBean.getTitle());
			mType.setText(resultBean.getSourceFrom());
			mNewTime.setText(resultBean.getPastTime().replace("年", "天"));
			long cmtNum = resultBean.getCmtNum();
			if (cmtNum == 0) {
				mComment.setText(mContext.getString(R.string.comment));
			} else {
				mComment.setText(String.valueOf(cmtNum));
			}
			long likes = resultBean.getLikes();
			if (likes == 0) {
				mFavourNum.setText(mContext.getString(R.string.admire));
			} else {
				mFavourNum.setText(String.valueOf(likes));
			}
			mFavourNum.setSelected(resultBean.isDoLike());

			// A recycled holder keeps its layout manager and decorations. Both are therefore added
			// only on the first bind, since adding the decoration on every bind would stack the
			// spacing.
			if (mRecycleView.getLayoutManager() == null) {
				mRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
				mRecycleView.addItemDecoration(new SpacingDecoration(mContext, 4, 4, false));
			}
			mRecycleView.setAdapter(new InfoSudokuPicAdapter(mContext));

			setEvent(resultBean);

			//Glide
			RequestManager requestManager = ImageLoader.with(mContext);
			ImageRequest<Drawable> requestBuilderIcon = requestManager.load(resultBean.getSourceHead());
			requestBuilderIcon.placeholder(R.drawable.image_place_holder_circle);
			requestBuilderIcon.transform(new CircleCrop());
			requestBuilderIcon.into(mTypeLogo);
		}
	}

	/**
	 * Holder for type 3 rows. It shows a channel's logo, name, description, subscriber and item
	 * counts, and a subscribe button. Clicks on the content area and on the button go to separate
	 * callbacks.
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

		ChannelViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			mRootView = itemView;
		}

		/**
		 * The channel head is visible at position 0, and otherwise only when the previous row's
		 * cover mode is non-null. For example, it shows after a NEWS row with mode SMALL and is
		 * hidden after a row whose mode is null. The previous row is read from mList, not from
		 * list.
		 */
		public void bindData(int position, List<ArticleListBean> list) {
			final ArticleListBean resultBean = list.get(position);
			String coverImgModeFather = null;
			if (position > 0) {
				ArticleListBean father = mList.get(position - 1);
				coverImgModeFather = father.getCoverImgMode();
			}

			int visibility = position == 0 || coverImgModeFather != null ? View.VISIBLE : View.GONE;
			mChannelHead.setVisibility(visibility);
			//Glide
			RequestManager requestManager = ImageLoader.with(mContext);
			ImageRequest<Drawable> requestBuilder = requestManager.load(resultBean.getSourceHead());
			requestBuilder.centerCrop();
			requestBuilder.into(mChannelLogo);

			mChannelName.setText(resultBean.getSourceFrom());
			mChannelDesc.setText(resultBean.getSourceDesc());
			// subscribe_num and news_num are format strings, so the counts are passed as their
			// arguments.
			mSubscribeNum.setText(mContext.getString(R.string.subscribe_num, resultBean.getSubscibers()));
			mNewsNum.setText(mContext.getString(R.string.news_num, resultBean.getItems()));
			// The button text is reset to R.string.subscribe on every bind, whatever channel is
			// shown.
			mCancelSubscribe.setText(mContext.getString(R.string.subscribe));

			// Whole-row clicks are taken from mContentView here, rather than from the root view as
			// in the article holders.
			mContentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onItemClick(resultBean);
					}
				}
			});

			mCancelSubscribe.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onSubscribeClick(resultBean);
					}
				}
			});
		}
	}

	/**
	 * 点击回调
	 */
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		// Replaces any earlier listener for all rows, bound or not, because every handler reads
		// this field when it is clicked.
		mOnItemClickListener = onItemClickListener;
	}

	/**
	 * Row callbacks, each given the bean bound to the clicked row. onSubscribeClick comes only
	 * from channel rows. onChannelClick comes from the source name and logo of article rows.
	 * onLikeClick also receives the like-count view.
	 */
	public interface OnItemClickListener {
		void onSubscribeClick(ArticleListBean resultBean);

		void onChannelClick(ArticleListBean resultBean);

		void onItemClick(ArticleListBean resultBean);

		void onLikeClick(TextView tvLike, ArticleListBean famous);

		void onMoreClick(ArticleListBean famous);

		void onCommentClick(ArticleListBean famous);
	}

	/**
	 * Merges a loaded page: "UP" inserts it before the current rows, "DOWN" appends it (its page 1,
	 * as asked again after a login, replaces them), and any other direction is ignored, as is an
	 * empty page. A null direction or a null page list
	 * throws. No change is notified here, so the caller has to refresh the RecyclerView
	 * afterwards.
	 */
	public final void setList(PageBean<ArticleListBean> famous, String direction) {
		switch (direction) {
			case "UP":
				if (famous.getList().size() > 0) {
					// Inserting at index 0 keeps the page's own order ahead of the existing rows
					// and shifts their positions by the page size. For example, 10 new rows move
					// the old row 0 to position 10.
					mList.addAll(0, famous.getList());
				}
				break;
			case "DOWN":
				// The clear runs before the empty check, so an empty page 1 leaves the adapter
				// with no rows.
				if (famous.getCurrentPage() == 1) {
					mList.clear();
				}
				if (famous.getList().size() > 0) {
					mList.addAll(famous.getList());
				}
				break;
		}
	}
}
