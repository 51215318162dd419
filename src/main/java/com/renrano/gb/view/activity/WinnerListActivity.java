/*
 * Lists the winners for one product in a vertical list. initData attaches this activity to
 * LotsWinnerPresenter and sets up the RecyclerView with the injected adapter. It then asks for the
 * winners of the productId passed in the launching intent. The presenter answers through
 * showLotsWinners.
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
import com.renrano.gb.model.adapter.WinnerListAdapter;
import com.renrano.gb.model.domain.product.LotsWinnerBean;
import com.renrano.gb.presenter.LotsWinnerPresenter;

import java.util.ArrayList;

public class WinnerListActivity extends BaseActivity implements LotsWinnerPresenter.LotsWinnerView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    LotsWinnerPresenter winnerPresenter;
    WinnerListAdapter winnerAdapter;

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    public void showLotsWinners(ArrayList<LotsWinnerBean> list) {
        // Each answer is handed to the adapter whole, and the entire list is redrawn rather than
        // single rows.
        winnerAdapter.setList(list);
        winnerAdapter.notifyDataSetChanged();
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.warpper_activity_winners_list, null);
    }

    @Override
    protected void initData() {
        winnerPresenter.attachView(this);
        Intent intent = getIntent();
        // getStringExtra returns null when the launching intent has no productId, and that null is
        // passed on to the presenter unchanged.
        String productId = intent.getStringExtra("productId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(winnerAdapter);

        winnerPresenter.loadLotsWinners(productId);
    }
}
