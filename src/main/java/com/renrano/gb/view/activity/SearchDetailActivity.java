/*
 * Builds a four-page ViewPager of result fragments for the keyword and tag flag passed in by
 * SearchActivity. It forwards activity results and new intents to a ShareManager registered for
 * this activity's lifetime. Every exit runs through finish, which attaches the "showInput" flag:
 * the back icon sends false and the search bar sends true.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.ShareManager;
import com.renrano.gb.model.adapter.MyOrderAdapter;
import com.renrano.gb.view.fragment.BaseFragment;
import com.renrano.gb.view.fragment.ChannelSearchDetailFragment;
import com.renrano.gb.view.fragment.GoodsSearchDetailFragment;
import com.renrano.gb.view.fragment.NewsSearchDetailFragment;
import com.renrano.gb.view.fragment.UserSearchDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows results for one keyword on a ViewPager: goods, news, channels and users. It tells SearchActivity on exit
 * whether to reopen the keyboard.
 */
public class SearchDetailActivity extends BaseActivity {

    @BindView(R.id.search)
    LinearLayout mSearch;
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.cart)
    ImageView mCart;
    @BindView(R.id.searchContent)
    TextView mSearchContent;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private ShareManager shareManager;

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    /**
     * Every call reports result code 1 with the flag, so the caller always receives data. Any path
     * to finish other than the two buttons sends the field's default, false.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("showInput", showInputOnReturn);
        setResult(1, intent);
        super.finish();
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_search_detail, null);
    }

    @Override
    protected void initData() {
        // Registered here and released in onDestroy. onActivityResult and onNewIntent depend on
        // this instance being set.
        shareManager = ShareManager.register(this);
        String content = getIntent().getStringExtra("content");
        // A missing "isTag" extra reads as false. A missing "content" is null and is passed to the
        // fragments as is.
        boolean isTag = getIntent().getBooleanExtra("isTag", false);
        mSearchContent.setText(content);

        List<BaseFragment> list = new ArrayList<>();
        list.add(GoodsSearchDetailFragment.newInstance(content, isTag));//商品
        list.add(NewsSearchDetailFragment.newInstance(content));
        list.add(ChannelSearchDetailFragment.newInstance(content));
        list.add(UserSearchDetailFragment.newInstance(content));
        mViewPager.setAdapter(new MyOrderAdapter(getSupportFragmentManager(), list));
        // A limit of size minus one, 3 for these four pages, keeps every page in memory whichever
        // page is showing.
        mViewPager.setOffscreenPageLimit(list.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareManager.unRegister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareManager.onNewIntent(intent);
    }

    /**
     * Defaults to false and is set by onViewClicked just before finish reads it.
     */
    private boolean showInputOnReturn;

    @OnClick({R.id.ivBack, R.id.search, R.id.cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                showInputOnReturn = false;
                finish();
                break;
            case R.id.search:
                showInputOnReturn = true;
                finish();
                break;
            case R.id.cart:
                // The cart opens on top without finishing, so this screen is still there on
                // return.
                startActivity(new Intent(this, CartActivity.class));
                break;
        }
    }
}
