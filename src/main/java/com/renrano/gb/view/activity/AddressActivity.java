/*
 * Shows the user's saved addresses in a swipeable list and lets them add, edit or delete entries.
 * initData wires the list to the injected adapter and presenter, and every onResume asks the
 * presenter for addresses, which come back through showAddresses or showError. Swiping a row
 * reveals a delete item whose confirmation calls the presenter, and onAddressDeleted then reloads
 * the list. Add and edit open separate activities, and returning from them triggers onResume
 * again, so the list is re-fetched.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.AddressAdapter;
import com.renrano.gb.model.domain.member.AddressBean;
import com.renrano.gb.presenter.AddressPresenter;
import com.renrano.gb.view.widget.EmptyView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

public class AddressActivity extends BaseActivity implements AddressAdapter.OnItemClickListener, AddressPresenter.AddressView, SwipeMenuCreator, OnSwipeMenuItemClickListener {
    @BindView(R.id.recycleView)
    SwipeMenuRecyclerView mRecycleView;
    @BindView(R.id.addAddress)
    TextView mAddAddress;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    /**
     * Filled by injectComponent; its list is what the error and empty checks below inspect.
     */
    @Inject
    AddressAdapter adapter;
    @Inject
    AddressPresenter presenter;

    /**
     * The only path that also switches the empty view to loading; the onResume and callback
     * reloads keep whatever the view already shows.
     */
    private void reloadData() {
        presenter.loadAddresses();
        mEmptyView.showLoading();
    }

    private void initEmptyViewListener() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only state 2 reloads on click
                switch (mEmptyView.getState()) {
                    case 1:
                        break;
                    case 2:
                        reloadData();
                        break;
                }
            }
        });
    }

    @Override
    public void showDefaultAddressError() {

    }

    @Override
    public void showError(int statusCode,String code,String content) {
        // The status and message are ignored; the error state replaces the screen only when
        // nothing is listed, so a failed refresh keeps old rows visible.
        if(adapter.isEmpty())
            mEmptyView.showError();
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector component) {
        component.inject(this);
    }

    @Override
    public void showDefaultAddress(AddressBean addressBean) {

    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        // Closing the swiped row first lets it slide back before the dialog appears.
        closeable.smoothCloseMenu();
        // the first menu item deletes the address after confirmation
        switch (menuPosition) {
            case 0:
                // The address is taken now, at swipe time, so the confirm callback deletes this
                // row even if the list is replaced while the dialog is open.
                final AddressBean address = adapter.getList().get(adapterPosition);
                SweetAlertDialog dialog = new SweetAlertDialog(this);
                dialog.setContentText(getString(R.string.delete_address_hint));
                dialog.setCancelText(getString(R.string.cancel));
                dialog.setConfirmText(getString(R.string.confirm_with_space));
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // No local removal happens here; the row disappears when onAddressDeleted
                        // reloads the list.
                        presenter.deleteAddress2(address.getId());
                        sDialog.cancel();
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void onCreateMenu(SwipeMenu menu, SwipeMenu menu1, int viewType) {
        // Converts 80 dp to pixels with the screen density, e.g. 80 × 2.0 = 160 px on a density-2
        // screen; it is computed before the view type check even when unused.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        // view type -1 gets no swipe menu
        if (viewType == -1) {
            return;
        }
        SwipeMenuItem delItem = new SwipeMenuItem(this);
        delItem.setBackgroundDrawable(R.drawable.selector_red);
        delItem.setText(getString(R.string.delete));
        delItem.setTextSize(14);
        delItem.setTextColor(Color.WHITE);
        delItem.setWidth(width);
        delItem.setHeight(-1);
        // Only the second menu passed in gets an item; the first stays empty.
        menu1.addMenuItem(delItem);
    }

    @Override
    public void showAddresses(ArrayList<AddressBean> list) {
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        // An empty list switches to the empty state; otherwise content is shown unless the view
        // already reports state 3, which is left as it is.
        if (adapter.isEmpty()) {
            mEmptyView.showEmpty();
        } else if (mEmptyView.getState() != 3) {
            mEmptyView.showContent();
        }
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_address, null);
    }

    @Override
    protected void initData() {
        // The presenter is attached here and first used by onResume, which runs after this setup.
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        presenter.attachView(this);
        mRecycleView.setSwipeMenuCreator(this);
        mRecycleView.setSwipeMenuItemClickListener(this);
        initEmptyViewListener();
    }

    @OnClick(R.id.addAddress)
    public void onViewClicked() {
        // No result is expected; the new address shows up through the onResume reload.
        startActivity(new Intent(this, AddAddressActivity.class));
    }

    @Override
    public void onAddressSaved() {
        presenter.loadAddresses();
    }

    @Override
    public void onAddressDeleted() {
        // Re-fetches instead of editing the adapter, so the list always mirrors the server's copy.
        presenter.loadAddresses();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData.
        presenter.detachView();
    }


    @Override
    public void onEditClick(View v, AddressBean addressBean) {
        Intent intent = new Intent(this, EditAddressActivity.class);
        // The bean travels as an intent extra, so AddressBean has to be storable in an Intent.
        intent.putExtra("addressBean", addressBean);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return from the add or edit screens, keeping the list
        // current.
        presenter.loadAddresses();
    }
}
