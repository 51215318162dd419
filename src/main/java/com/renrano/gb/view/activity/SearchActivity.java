/*
 * Shows a search screen with hot tags and search history from the presenter, and passes a keyword
 * on to SearchDetailActivity. The keyword comes from the IME search key, the Enter key or a tapped
 * tag, which first writes its text into the input box. Each presenter reply refills both tag lists
 * in place and switches between the history tags and the empty-history text. A failed load shows
 * the error view only when no hot tags are on screen. The result from SearchDetailActivity decides
 * whether the next onResume refocuses the input and raises the keyboard.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.HistorySearchTagAdapter;
import com.renrano.gb.model.adapter.HotSearchTagAdapter;
import com.renrano.gb.model.adapter.SearchTipsAdapter;
import com.renrano.gb.model.domain.order.SearchViewBean;
import com.renrano.gb.presenter.SearchShowPresenter;
import com.renrano.gb.utils.KeyboardUtils;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.flowlayout.FlowLayout;
import com.renrano.gb.view.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchTipsAdapter.OnClickListener , SearchShowPresenter.SearchShowView {

    @BindView(R.id.hotSearch)
    TagFlowLayout mHotSearch;
    @BindView(R.id.historySearch)
    TagFlowLayout mHistorySearch;
    @BindView(R.id.etSearch)
    EditText mEtSearch;
    @BindView(R.id.ivClear)
    ImageView mIvClear;
    @BindView(R.id.historyView)
    ScrollView mHistoryView;
    @BindView(R.id.cancel)
    TextView mCancel;

    SearchShowPresenter presenter;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    @BindView(R.id.historySearchEmptyView)
    TextView mHistorySearchEmptyView;

    private boolean tagSearch;
    private HotSearchTagAdapter hotSearchAdapter;
    private HistorySearchTagAdapter historySearchAdapter;

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }



    /**
     * On ACTION_DOWN, hides the keyboard and clears focus when KeyboardUtils says the focused
     * view's keyboard should go and the touch lands outside the search box, then dispatches
     * normally. Other actions go straight to the window and fall back to onTouchEvent when the
     * window does not consume them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, event)) {
                if (KeyboardUtils.isTouchOutsideView(event, mEtSearch)) {
                    KeyboardUtils.hideKeyboard(getApplicationContext(), v.getWindowToken());
                    v.clearFocus();
                }
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.warpper_activity_search, null);
    }

    @Override
    protected void initData() {
        setupListeners();
        // The presenter is attached before loadTags runs below, so its reply can reach
        // showSearchView.
        presenter.attachView(this);
        // The adapters get the same list objects that showSearchView later clears and refills.
        // Those lists come from field initializers, which run before initData even though they are
        // declared further down.
        hotSearchAdapter = new HotSearchTagAdapter(this, goodsTagList);
        mHotSearch.setAdapter(hotSearchAdapter);

        historySearchAdapter = new HistorySearchTagAdapter(this, goodsSearchList);
        mHistorySearch.setAdapter(historySearchAdapter);
        setupEmptyViewRetry();
        loadTags ();
        // The history area stays hidden until showSearchView makes it visible.
        mHistoryView.setVisibility(View.INVISIBLE);
    }

    /**
     * Starts true so the first onResume focuses the input. After that it holds the last
     * "showInput" extra returned by SearchDetailActivity.
     */
    private boolean showInput = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves showInput unchanged. Android delivers onActivityResult
        // before onResume, so the value read here is the one onResume checks.
        if(null != data){
            showInput = data.getBooleanExtra("showInput", false);
        }
    }

    List<SearchViewBean.GoodsTagListBean> goodsTagList = new ArrayList<>();
    List<SearchViewBean.GoodsSearchListBean> goodsSearchList = new ArrayList<>();

    private void loadTags () {
        presenter.loadSearchShow() ;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads tags on every resume, including the return from SearchDetailActivity.
        presenter.loadSearchShow();
        if(showInput){
            focusSearchInput();
        }
    }

    private void focusSearchInput () {
        mEtSearch.requestFocus();
        KeyboardUtils.showKeyboard(getApplicationContext());
        mEtSearch.setSelection(mEtSearch.getText().length());
    }

    private void setupListeners () {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the search IME action, with or without a KeyEvent, and the Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // With a KeyEvent, only the key-up goes on. The down event is consumed with
                    // true so the up event still arrives here, and the search starts once rather
                    // than twice.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // Surrounding spaces are trimmed: "  shoes " becomes "shoes", while "   "
                    // becomes empty and only shows the empty-keyword toast.
                    String keyword = mEtSearch.getText().toString().trim();
                    if (StringUtils.isEmpty(keyword)) {
                        ToastUtils.show(R.string.search_empty_tips);
                    } else {
                        startSearchDetail();
                    }
                    return true;
                }
                return false;
            }
        });

        mHotSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tagSearch = true;
                // The tag's display name goes into the input box first because startSearchDetail
                // reads the keyword from there.
                mEtSearch.setText(goodsTagList.get(position).getDisplayName());
                startSearchDetail();
                return true;
            }
        });

        mHistorySearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tagSearch = false;
                mEtSearch.setText(goodsSearchList.get(position).getName());
                startSearchDetail();
                return true;
            }
        });
    }

    /**
     * Sends the trimmed input text as "content" and tagSearch as "isTag". Starting for a result
     * with request code 1 lets the "showInput" extra come back through onActivityResult.
     */
    private void startSearchDetail () {
        Intent intent = new Intent(this, SearchDetailActivity.class);
        intent.putExtra("content", mEtSearch.getText().toString().trim());
        intent.putExtra("isTag", tagSearch);
        startActivityForResult(intent, 1);
    }


    @Override
    public void showSearchView(SearchViewBean searchViewBean) {
        // Local variables shadow the fields here, so the this-qualified names are the fields being
        // refilled. A null list from the bean leaves the matching field empty.
        goodsTagList.clear();
        List<SearchViewBean.GoodsTagListBean> goodsTagList = searchViewBean.getGoodsTagList();
        if (goodsTagList != null) {
            this.goodsTagList.addAll(goodsTagList);
        }

        goodsSearchList.clear();
        List<SearchViewBean.GoodsSearchListBean> goodsSearchList = searchViewBean.getGoodsSearchList();
        if (goodsSearchList != null) {
            this.goodsSearchList.addAll(goodsSearchList);
        }

        hotSearchAdapter.notifyDataSetChanged();
        historySearchAdapter.notifyDataSetChanged();
        mHistoryView.setVisibility(View.VISIBLE);
        // With no history entries, the empty-history text replaces the history tag layout;
        // otherwise the reverse.
        if(this.goodsSearchList == null || this.goodsSearchList.size() < 1){
            mHistorySearchEmptyView.setVisibility(View.VISIBLE);
            mHistorySearch.setVisibility(View.GONE);
        }else{
            mHistorySearchEmptyView.setVisibility(View.GONE);
            mHistorySearch.setVisibility(View.VISIBLE);
        }

        // The empty view is switched to content unless its state is 3, in which case it is left as
        // is.
        if (mEmptyView.getState() != 3) {
            mEmptyView.showContent();
        }
    }

    private void setupEmptyViewRetry () {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state 2 starts a retry, which reloads tags and shows loading; a click in
                // any other state does nothing.
                int state = mEmptyView.getState();

                if(state == 1){

                }else if(state == 2){
                    loadTags ();
                    mEmptyView.showLoading();
                }
            }
        });
    }

    @OnClick(R.id.cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick() {

    }

    @Override
    public void showSearchError(String errorMessage) {
        // An error only replaces the screen when no hot tags are held, so tags from an earlier
        // successful load stay in place.
        if (goodsTagList.size() == 0) {
            mEmptyView.showError();
        }
    }
}
