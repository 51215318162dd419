/*
 * Lists the user's addresses from AddressPresenter and returns the tapped one to the caller under
 * "addressBean". The list is fetched again on each onResume, including the return from
 * AddressActivity or AddAddressActivity, which are both opened from here. The empty view shows
 * loading first, then empty, content or error depending on each reply. A tap on it in state 2
 * retries the load.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.SelectAddressAdapter;
import com.renrano.gb.model.domain.member.AddressBean;
import com.renrano.gb.presenter.AddressPresenter;
import com.renrano.gb.view.widget.EmptyView;
import com.renrano.gb.view.widget.decoration.DividerDecoration;

import java.util.ArrayList;

public class SelectAddressActivity extends BaseActivity implements AddressPresenter.AddressView, SelectAddressAdapter.OnItemClickListener {

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.addAddress)
    TextView mAddAddress;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    /**
     * Stays null until an address is tapped, so a finish without a selection still reports 11112
     * but with no data.
     */
    private Intent resultIntent;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_select_address, null);
    }

    AddressPresenter presenter;
    SelectAddressAdapter addressAdapter;

    @Override
    protected void initData() {

        presenter.attachView(this);
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectAddressActivity.this, AddressActivity.class));
            }
        });

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.addItemDecoration(new DividerDecoration(this, 50.0F, 0.0F));
        addressAdapter.setOnItemClickListener(this);
        mRecycleView.setAdapter(addressAdapter);

        // Loading stays visible until the first showAddresses or showError reply replaces it.
        mEmptyView.showLoading();
        setupEmptyViewRetry();
    }

    @OnClick(R.id.addAddress)
    public void onViewClicked() {
        startActivity(new Intent(this, AddAddressActivity.class));
    }

    @Override
    public void showAddresses(ArrayList<AddressBean> list) {
        // An empty list shows the empty state. Otherwise content is shown unless the empty view's
        // state is 3.
        addressAdapter.setList(list);
        addressAdapter.notifyDataSetChanged();
        if(addressAdapter.isEmpty()){
            mEmptyView.showEmpty();
        }else{
            if (mEmptyView.getState() != 3) {
                mEmptyView.showContent();
            }
        }
    }

    @Override
    public void onAddressSaved() {

    }

    @Override
    public void onAddressDeleted() {

    }

    @Override
    public void showDefaultAddress(AddressBean addressBean) {

    }

    @Override
    public void showDefaultAddressError() {

    }

    @Override
    public void showError(int errorCode, String errorMessage, String TAG) {
        // An error only replaces the screen when no addresses are held, so a failed reload keeps
        // the current list visible.
        if (addressAdapter.isEmpty()) {
            mEmptyView.showError();
        }
    }

    @Override
    public void onItemClick(AddressBean addressBean) {
        //select address
        resultIntent = new Intent();
        // putExtra only accepts the bean because AddressBean matches a Parcelable or Serializable
        // overload.
        resultIntent.putExtra("addressBean", addressBean);
        finish();
    }

    @Override
    public void finish() {
        // Every exit uses result code 11112, so the caller tells a selection apart by whether the
        // data carries "addressBean".
        setResult(11112, resultIntent);
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadAddresses();
    }

    private void setupEmptyViewRetry () {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = mEmptyView.getState();
                if(state == 1){

                }else if(state == 2){
                    // The retry reloads and switches to loading; other states ignore the click.
                    loadAddresses();
                    mEmptyView.showLoading();
                }
            }
        });
    }

    private void loadAddresses () {
        presenter.loadAddresses();
    }
}
