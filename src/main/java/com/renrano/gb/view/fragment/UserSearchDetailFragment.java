/*
 * Shows a paged, pull-to-refresh list of users matching a search keyword. newInstance stores the
 * keyword in the arguments. lazyLoad, run on the first visible display of each view, attaches the
 * presenter, wires the listeners, reads the keyword and starts the first request. Each request
 * sends pageSize, pageNumber and the keyword, and the presenter answers through showUsers. That
 * callback stops both swipe indicators, advances pageNumber and switches the empty view. Refresh
 * resets to page 1, load more asks for the stored next page, and tapping an item opens
 * SocialHomeActivity.
 */
package com.renrano.gb.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.UserSearchAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.SocialFocusBean;
import com.renrano.gb.presenter.UserSearchPresenter;
import com.renrano.gb.view.activity.SocialHomeActivity;
import com.renrano.gb.view.widget.EmptyView;

public class UserSearchDetailFragment extends BaseFragment implements
        UserSearchPresenter.UserSearchView,
        OnRefreshListener,
        OnLoadMoreListener,
        UserSearchAdapter.OnItemClickListener {

    /**
     * Fixed number of users asked for per request.
     */
    private int pageSize = 16;
    /**
     * The 1-based page the next request asks for. onRefresh resets it to 1 and showUsers moves it
     * past the last non-empty page.
     */
    private int pageNumber = 1;

    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    private String keyword;

    UserSearchAdapter adapter;

    UserSearchPresenter presenter;

    private void loadSearchPage() {
        presenter.searchUsers(pageSize, pageNumber, keyword);
    }


    private void initEmptyView() {

        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int state = mEmptyView.getState();
                // The condition holds only when the state is exactly 2; only then does a tap on
                // the empty view retry and show loading.
                if (state != 1 && state == 2) {
                    retryLoad();
                    mEmptyView.showLoading();
                }
            }
        });
    }

    private void retryLoad() {
        loadSearchPage();
    }

    /** The search text goes in as the "content" argument, read in lazyLoad. */
    public static UserSearchDetailFragment newInstance(String content) {
        Bundle args = new Bundle();
        // Put into arguments so the fragment can be rebuilt with its keyword; lazyLoad calls
        // getArguments() without a null check, so the fragment must be created here.
        args.putString("content", content);
        UserSearchDetailFragment fragment = new UserSearchDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warpper_fragment_search_detail, container, false);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);
    }

    @Override
    public void showUsers(PageBean<SocialFocusBean> bean) {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // The next request page advances only when the result holds at least one user. For
        // example, currentPage 3 with 16 users makes the next load ask for page 4.
        if (bean.getList().size() > 0) {
            this.pageNumber = bean.getCurrentPage() + 1;
        }
        adapter.setList(bean);
        adapter.notifyDataSetChanged();
        // An empty adapter always shows the empty state; otherwise content is shown unless the
        // view is in state 3.
        if (adapter.isEmpty()) {
            mEmptyView.showEmpty();
        } else if (mEmptyView.getState() != 3){
            mEmptyView.showContent();
        }

    }

    @Override
    protected void lazyLoad() {
        // The presenter is attached here, not in onCreateView, so no search runs until the page is
        // first shown; it is detached in onDestroyView.
        presenter.attachView(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        keyword = getArguments().getString("content");
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        mSwipeTarget.setAdapter(adapter);
        initEmptyView();
        // The first request uses pageNumber as it stands, which is 1 for a new fragment.
        retryLoad();
    }

    @Override
    protected void initTitle(String titleText) {
        // The argument is ignored; the title is always this fixed text.
        title = "用户";
    }

    @Override
    public void onLoadMore() {
        // Asks for the page that showUsers last stored. If the previous result was empty,
        // pageNumber did not advance, so the same page is requested again.
        mSwipeToLoadLayout.setLoadingMore(true);
        loadSearchPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching after super.onDestroyView stops the presenter from calling showUsers once the
        // bound views are gone.
        presenter.detachView();
    }

    @Override
    public void onItemClickListener(SocialFocusBean item) {
        Intent intent = new Intent(activity, SocialHomeActivity.class);
        // The clicked user's otherCustNo goes to SocialHomeActivity under the "custNo" extra.
        intent.putExtra("custNo",item.getOtherCustNo());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        // Resetting to 1 makes the refresh fetch the first page; showUsers then sets the next page
        // from its currentPage.
        pageNumber = 1;
        loadSearchPage();
    }
}
