/*
 * Shows one ranking list, requested once with the type "RICH", and opens a member's social home
 * page when a row or an avatar is tapped. lazyLoad attaches the presenter, sets up the adapter and
 * asks for the first 15 entries. The list that showMomentRanking receives is wrapped in a single
 * PageBean before it reaches the adapter. The presenter is detached in onDestroy.
 */
package com.renrano.gb.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.PopularityRankAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.StarsBean;
import com.renrano.gb.mvp.MomentRankingPresenter;
import com.renrano.gb.view.activity.SocialHomeActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class ContributeRankFragment extends BaseFragment implements MomentRankingPresenter.MomentRankingView,
        PopularityRankAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Inject
    PopularityRankAdapter adapter;
    @Inject
    MomentRankingPresenter presenter;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_contribute_rank, container, false);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    public void showMomentInfo(StarsBean moment) {

    }

    @Override
    public void showMomentRanking(ArrayList<StarsBean> starsInfos) {
        // The whole list becomes one page: with 15 entries, totalCount and pageSize are both 15
        // and currentPage is 1, and an empty list gives 0 and 0.
        PageBean<StarsBean> page=new PageBean<>();
        page.setTotalCount(starsInfos.size());
        page.setPageSize(starsInfos.size());
        page.setCurrentPage(1);
        page.setList(starsInfos);
        adapter.setList(page);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoad() { presenter.attachView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The same adapter class also serves the popularity ranking; that mode is turned off here.
        adapter.setPopularity(false);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Asks for page 1 with 15 entries of the "RICH" ranking.
        presenter.loadMomentRanking(15,1,"RICH");
    }

    @Override
    protected void initTitle(String title) {
        this.title="贡献榜";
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
        // Detaching happens in onDestroy, not onDestroyView, so the presenter stays attached while
        // the view is torn down.
        presenter.detachView();
    }

    @Override
    public void onItemClick(String custNo) {
        Intent intent = new Intent(activity, SocialHomeActivity.class);
        intent.putExtra("custNo", custNo);
        startActivity(intent);
    }
}
