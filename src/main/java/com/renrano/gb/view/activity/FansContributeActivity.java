/*
 * Shows a fan contribution ranking for the customer number in the "custNo" intent extra. initData
 * attaches the presenter, sets up the list and requests the ranking; the presenter's
 * showFansRanking fills the adapter, and an avatar click opens SocialHomeActivity for that fan.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.FansContributeAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.FansContributeBean;
import com.renrano.gb.mvp.FansRankingPresenter;

import java.util.ArrayList;

public class FansContributeActivity extends BaseActivity
    implements FansRankingPresenter.FansRankingView, FansContributeAdapter.OnItemClickListener {

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  FansRankingPresenter mPresenter;
  FansContributeAdapter mAdapter;

  @Override
  protected void injectComponent(@NonNull ViewInjector injector) {
    injector.inject(this);
  }

  @Override
  public void showFansRanking(ArrayList<FansContributeBean> fansContributeBeans) {
    // The whole result is wrapped as a single page: 7 entries give total 7, page size 7, current
    // page 1.
    PageBean<FansContributeBean> pageBean = new PageBean<>();
    pageBean.setTotalCount(fansContributeBeans.size());
    pageBean.setPageSize(fansContributeBeans.size());
    pageBean.setCurrentPage(1);
    pageBean.setList(fansContributeBeans);

    mAdapter.setList(pageBean);
    mAdapter.notifyDataSetChanged();
  }

  @Override
  protected View createContentView() {
    return View.inflate(this, R.layout.wrapper_activity_fans_contribute, null);
  }

  @Override
  protected void initData() {
    String custNo = getIntent().getStringExtra("custNo");
    mPresenter.attachView(this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter.setOnItemClickListener(this);
    mRecyclerView.setAdapter(mAdapter);
    // Requested last, after the presenter is attached and the adapter set, so showFansRanking has
    // an adapter to fill.
    mPresenter.loadFansRanking(15, 1, custNo);
  }

  @Override
  public void onAvatarClick(String custNo) {
    // The tapped fan's custNo is passed on under the same extra key this activity reads.
    Intent intent = new Intent(this, SocialHomeActivity.class);
    intent.putExtra("custNo", custNo);
    startActivity(intent);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mPresenter.detachView();
  }
}
