/*
 * Shows a popularity ranking list, with a summary card for the signed-in user on top when one is
 * logged in, and opens a user's social home page when a row or avatar is tapped. lazyLoad attaches
 * the presenter, wraps the ranking adapter in a header adapter and starts the requests. The
 * presenter answers through showMomentInfo, which adds the card as a header, and
 * showMomentRanking, which fills the rows. Both callbacks use headerAdapter, so they depend on
 * lazyLoad having run first; the presenter is detached in onDestroy.
 */
package com.renrano.gb.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import javax.inject.Inject;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.PopularityRankAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.StarsBean;
import com.renrano.gb.mvp.MomentRankingPresenter;
import com.renrano.gb.utils.LoginUtils;
import com.renrano.gb.view.activity.SocialHomeActivity;

import lib.recycler.adapter.wrapper.header.HeaderRecyclerViewAdapter;

import java.util.ArrayList;

public class FavouriteRankFragment extends BaseFragment implements MomentRankingPresenter.MomentRankingView, PopularityRankAdapter.OnItemClickListener {
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

  @Inject MomentRankingPresenter presenter;
  @Inject PopularityRankAdapter adapter;

  /**
   * Wraps adapter so a header row can sit above the ranking rows; it is the adapter set on the
   * RecyclerView, so changes are announced through it.
   */
  private HeaderRecyclerViewAdapter headerAdapter;

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.warpper_fragment_favourite_rank, container, false);
  }

  @Override
  protected void injectComponent(@NonNull ViewInjector injector) {
    injector.inject(this);
  }

  @Override
  public void showMomentInfo(StarsBean starsBean) {
    View rowView = View.inflate(activity, R.layout.warpper_row_favourite_card, null);
    // Width -1 is match parent and height -2 is wrap content, so the card spans the full width of
    // the list.
    rowView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    ImageView avatarView = rowView.findViewById(R.id.avatar);
    ImageView verifiedView = rowView.findViewById(R.id.v);
    TextView popularityRankView = rowView.findViewById(R.id.popularityRankText);
    TextView contributeRankView = rowView.findViewById(R.id.contributeRankText);

    TextView giftNumView = rowView.findViewById(R.id.giftNum);
    TextView admireNumView = rowView.findViewById(R.id.admireNum);
    TextView activeNumView = rowView.findViewById(R.id.activeNum);
    TextView contributeNumView = rowView.findViewById(R.id.contributeNum);

    ImageRequest<Drawable> requestBuilder = ImageLoader.with(this).load(starsBean.getHeadPath());
    requestBuilder.transform(new CircleCrop());
    requestBuilder.into(avatarView);

    // The badge shows only when verified is exactly 1; any other value hides it and frees its
    // space.
    verifiedView.setVisibility(starsBean.getVerified() == 1 ? View.VISIBLE : View.GONE);

    int starRank = starsBean.getStarRank();
    String starRankStr;
    // A rank of zero or below counts as unranked and uses a fixed text; e.g. rank 3 is formatted
    // with R.string.rank, and that result is then placed into R.string.favourite_rank.
    if (starRank > 0) {
      starRankStr = getString(R.string.rank, starRank);
    } else {
      starRankStr = "暂无人气排名";
    }
    popularityRankView.setText(getString(R.string.favourite_rank, starRankStr));

    int richRank = starsBean.getRichRank();
    String richRankStr;
    if (richRank > 0) {
      richRankStr = getString(R.string.rank, richRank);
    } else {
      richRankStr = "暂无贡献排名";
    }
    contributeRankView.setText(getString(R.string.contribute_rank, richRankStr));
    // Gold amounts are divided by 100 before formatting, so a value of 5000 is shown as 50; likes
    // and the other count are shown as they arrive.
    giftNumView.setText(MoneyFormatter.formatCount(starsBean.getReceiveGold() / 100L));
    admireNumView.setText(MoneyFormatter.formatCount(starsBean.getLikes()));
    activeNumView.setText(MoneyFormatter.formatCount(starsBean.getLauNum()));
    contributeNumView.setText(MoneyFormatter.formatCount(starsBean.getSendGold() / 100L));

    // Each call adds another header, so the card appears once per showMomentInfo call.
    headerAdapter.addHeaderView(rowView);
    headerAdapter.notifyDataSetChanged();
  }

  @Override
  public void showMomentRanking(ArrayList<StarsBean> starBeans) {
    // Wraps the whole list as one page: for 15 entries, total count and page size are both 15 and
    // the current page is 1.
    PageBean<StarsBean> pageBean = new PageBean<>();
    pageBean.setTotalCount(starBeans.size());
    pageBean.setPageSize(starBeans.size());
    pageBean.setCurrentPage(1);
    pageBean.setList(starBeans);
    adapter.setList(pageBean);
    headerAdapter.notifyDataSetChanged();
  }

  @Override
  protected void lazyLoad() {
    presenter.attachView(this);

    // Must exist before the presenter replies, since both view callbacks notify through it.
    headerAdapter = new HeaderRecyclerViewAdapter<>(adapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    mRecyclerView.setAdapter(headerAdapter);
    adapter.setOnItemClickListener(this);

    // the own card is only loaded for a logged-in user
    if (LoginUtils.isLogin()) {
      presenter.loadStarInfo();
    }
    presenter.loadMomentRanking(15, 1, "STAR");
  }

  @Override
  protected void initTitle(String title) {
    // The passed title is ignored; this screen always uses its own fixed title.
    this.title = "红人榜";
  }

  @Override
  public void onAvatarClick(String custNo) {
    Intent intent = new Intent(activity, SocialHomeActivity.class);
    intent.putExtra("custNo", custNo);
    startActivity(intent);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  /**
   * Row taps and avatar taps both open the social home page with the same custNo extra.
   */
  @Override
  public void onItemClick(String custNo) {
    Intent intent = new Intent(activity, SocialHomeActivity.class);
    intent.putExtra("custNo", custNo);
    startActivity(intent);
  }
}
