/*
 * Shows one page of tags from TagsPresenter in a list and returns the tapped tag to the caller
 * under "tagsBean" with result code 121124. Pull-to-refresh and load-more are both switched off,
 * so the list holds only what the single request in initData returns.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.SelectEventAdapter;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.presenter.TagsPresenter;

public class SelectEventActivity extends BaseActivity implements TagsPresenter.TagsView, SelectEventAdapter.OnItemClickListener {

    @BindView(R.id.swipeTarget)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    TagsPresenter presenter;
    SelectEventAdapter eventAdapter;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_select_event, null);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter.setOnItemClickListener(this);
        mSwipeTarget.setAdapter(eventAdapter);
        // Requests tags once, with the arguments 15 and 1; nothing here asks for further pages.
        presenter.loadTags(15, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showTags(PageBean<TagsBean> tagsBeanPage) {
        // The page object goes to the adapter as is, and notifyDataSetChanged redraws the list
        // from it.
        eventAdapter.setList(tagsBeanPage);
        eventAdapter.notifyDataSetChanged();
    }


    @Override
    public void onSelectEventClick(TagsBean tagsBean) {
        Intent intent=new Intent();
        intent.putExtra("tagsBean",tagsBean);
        setResult(121124,intent);
        finish();
    }
}
