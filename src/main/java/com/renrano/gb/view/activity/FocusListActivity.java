/*
 * Paged list of the people a customer follows, or of that customer's fans. The isFollowList extra
 * picks which list, and the custNo extra picks the customer. initData wires the swipe layout,
 * RecyclerView and adapter, attaches SocialFollowPresenter and loads the first page; the presenter
 * answers through showFansList, isEmpty, hideLoading and showFollowResult. Refresh, load more and
 * returned results all share pageNo. Tapping a row opens that profile, and the follow button
 * either follows or asks before unfollowing, based on the row's social status.
 */
package com.renrano.gb.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.FocusListAdapter;
import com.renrano.gb.model.adapter.OnDataChangeListener;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.SocialFocusBean;
import com.renrano.gb.model.status.SocialStatus;
import com.renrano.gb.presenter.SocialFollowPresenter;
import com.renrano.gb.view.widget.EmptyView;

/*
 * 关注列表
 * */
public class FocusListActivity extends BaseActivity implements SocialFollowPresenter.SocialFollowView, OnLoadMoreListener,
        OnRefreshListener, FocusListAdapter.OnItemClickListener, OnDataChangeListener {
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @Inject
    SocialFollowPresenter presenter;
    @Inject
    FocusListAdapter adapter;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private int pageNo = 1;
    private boolean followList;
    private String custNo;//被查询者的custNo
    private SocialFocusBean selectedBean;//点击的某条item

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.warpper_actvity_focus_list, null);
    }

    @Override
    protected void initData() {
        // A missing extra defaults to true, so the screen shows the follow list unless the caller
        // passes false.
        followList = getIntent().getBooleanExtra("isFollowList", true);//是否关注列表
        custNo = getIntent().getStringExtra("custNo");
        if (followList)
            mTitleBar.setTitle(R.string.focus_list);
        else
            mTitleBar.setTitle(R.string.fan_list);
        presenter.attachView(this);
        // Load more starts off. It turns on when hideLoading runs after a response or when the
        // presenter calls onLoadMoreEnable.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnDataChangeListener(this);
        setupEmptyView();//空View
        loadList();
    }

    private void setupEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SwitchIntDef")
            @Override
            public void onClick(View v) {
                // Only state 2 reloads the list and then shows loading. State 1 and any other state do
                // nothing.
                switch (mEmptyView.getState()) {
                    case 1:
                        break;
                    case 2:
                        loadList();
                        mEmptyView.showLoading();
                        break;
                }
            }
        });
    }

    @Override
    public void isEmpty(boolean isEmpty) {
        if (isEmpty) {
            mEmptyView.showEmpty();
        } else if (mEmptyView.getState() != 3) {
            mEmptyView.hide();
        }
    }

    @Override
    public void showFansList(PageBean<SocialFocusBean> pageBean) {//列表
        // pageNo moves on only for a non-empty page. For example, page 2 with items makes the next
        // load ask for page 3, while an empty page leaves pageNo unchanged, so the same page is
        // requested again.
        if (pageBean.getList().size() > 0) {
            pageNo = pageBean.getCurrentPage() + 1;
        }
        adapter.setList(pageBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFollowResult(SocialFocusBean selectedBean) {//关注结果
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(true);
        loadList();
    }

    @Override
    public void onLoadMoreEnable(boolean enable) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
        // Refresh starts again at page 1, and the next showFansList call replaces the adapter's
        // list with that page.
        pageNo = 1;
        loadList();
    }

    @Override
    public void hideLoading() {
        // Runs when a request finishes: it turns load more on and stops both the refresh spinner
        // and the load-more spinner.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    private void loadList() {
        if (followList) {
            // Both lists use a fixed page size of 15, and the custNo passed in the intent selects
            // whose list is read.
            presenter.loadFollows(15, pageNo, custNo);
        } else {
            presenter.loadFans(15, pageNo, custNo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 114 carries the new social status for the row last opened from
        // onItemClickListener. That row is updated in place without a reload, and nothing changes
        // if no row was selected.
        if (resultCode == 114) {
            if (data != null) {
                String socialStatus = data.getStringExtra("socialStatus");//关注状态
                if (selectedBean != null) {
                    selectedBean.setSocialStatus(socialStatus);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == 1111) {//刷新列表
            if (data != null) {
                // Only a success extra that is true reloads the list, starting again from page 1.
                boolean success = data.getBooleanExtra("success", false);
                if (success) {
                    pageNo = 1;
                    loadList();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onItemClickListener(SocialFocusBean user) {//列表item的点击事件跳转个人主页
        // The clicked row is kept so that a status returned with result code 114 can be written
        // back to it.
        this.selectedBean = user;
        Intent intent = new Intent(this, SocialHomeActivity.class);
        intent.putExtra("custNo", user.getOtherCustNo());
        startActivityForResult(intent, 1);
    }

    @Override
    public void onFocusClick(SocialFocusBean social) {//关注的点击事件
        // An empty user list from the presenter counts as not logged in, so LoginActivity opens
        // and no follow request is sent.
        if (presenter.getUserBeans().size() < 1) {//未登录
            startLogin();
            return;
        }
        // An unknown status code gives null, and the click is then ignored.
        SocialStatus status = SocialStatus.getByCode(social.getSocialStatus());//关注状态

        if (status != null) {
            switch (status) {
                case NOT_FOLLOWED:
                    presenter.followUser(social);//关注
                    break;
                case FOLLOWED:
                    // On the follow list, a FOLLOWED row asks for confirmation before calling
                    // followUser; on the fan list it calls followUser at once. EACH_FOLLOWED
                    // always asks first.
                    if (followList) showUnfollowDialog(social);//取消关注
                    else presenter.followUser(social);
                    break;
                case EACH_FOLLOWED:
                    showUnfollowDialog(social);
                    break;
            }
        }
    }

    private void showUnfollowDialog(final SocialFocusBean social) {
        SweetAlertDialog dialog = new SweetAlertDialog(this);//取消关注的dialog
        dialog.setContentText(getString(R.string.un_follow_hint));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Confirming sends the same followUser call used for following. Its reply comes
                // back through showFollowResult, which redraws the list.
                presenter.followUser(social);
                sweetAlertDialog.cancel();
            }
        });
        dialog.show();
    }

    private void startLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Request code 12 is not checked in onActivityResult, which branches only on result codes.
        intent.putExtra("request", true);
        startActivityForResult(intent, 12);
    }
}
