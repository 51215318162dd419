/*
 * Shows the delivery status of one sub-order. initData reads the sub-order from the launching
 * intent and fills the header from it: the first goods image, the goods count, the creation time,
 * the delivery number and the company. It then asks the presenter for tracking traces, and the
 * presenter answers through showLogistic or showError, which fill the adapter and switch the empty
 * view. The presenter is attached in initData and detached in onDestroy.
 */
package com.renrano.gb.view.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.RequestManager;
import com.renrano.apparms.utils.DateUtils2;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.DeliveryAdapter;
import com.renrano.gb.model.domain.order.SubOrderViewDTOListBean;
import com.renrano.gb.model.domain.shop.LogisticBean;
import com.renrano.gb.presenter.LogisticPresenter;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.utils.StringIdentity;
import com.renrano.gb.view.widget.EmptyView;

import java.util.List;

public class LogisticInfoActivity extends BaseActivity implements LogisticPresenter.LogisticView {

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.goodsPic)
    ImageView mGoodsPic;
    @BindView(R.id.orderTime)
    TextView mOrderTime;
    @BindView(R.id.logisticNo)
    TextView mLogisticNo;
    @BindView(R.id.logisticCompany)
    TextView mLogisticCompany;
    @BindView(R.id.goodsNum)
    TextView mGoodsNum;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.contentView)
    LinearLayout mContentView;
    @BindView(R.id.deliveryHead)
    LinearLayout mDeliveryHead;
    /**
     * Neither presenter nor adapter is assigned in this class; initData dereferences both, so they
     * must be set before it runs.
     */
    LogisticPresenter presenter;
    DeliveryAdapter adapter;
    private SubOrderViewDTOListBean subOrder;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_logistic_info, null);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        // The extra must be present, because bindOrder and requestLogistic both dereference
        // subOrder and a missing one fails with a NullPointerException.
        subOrder = getIntent().getParcelableExtra("subOrderViewDTOBean");
        bindOrder(subOrder);
        // The third argument reverses the layout, so adapter position 0 sits at the bottom: traces
        // [A, B, C] read C, B, A from the top.
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setAdapter(adapter);
        initEmptyView();
        requestLogistic();
        // Posted so it runs after layout, when the title bar has a measured height; read earlier,
        // getHeight returns 0. With a 1920 px screen and a 144 px bar, the content is held to at
        // least 1776 px.
        mContentView.post(new Runnable() {
            @Override
            public void run() {
                mContentView.setMinimumHeight(DensityUtils.getScreenHeight(LogisticInfoActivity.this) - mTitleBar.getHeight());
            }
        });
        //复制单号
        mLogisticNo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    cmb.setPrimaryClip(ClipData.newPlainText(null, mLogisticNo.getText().toString()));
                }
                return false;
            }
        });
    }

    private void bindOrder(SubOrderViewDTOListBean order) {
        // get(0) below needs at least one goods entry, and an empty list throws
        // IndexOutOfBoundsException. Only the first entry's image is shown, while the count uses
        // the whole list: three entries give goods_count formatted with 3.
        List<SubOrderViewDTOListBean.SubOrderGoodsViewDTOListBean> list = order.getSubOrderGoodsViewDTOList();
        RequestManager requestManager = ImageLoader.with(this);
        String goodsImg = list.get(0).getGoodsImg();
        StringIdentity.identity(this, goodsImg, 80, 80);
        ImageRequest<Drawable> request = requestManager.load(goodsImg);
        request.placeholder(R.drawable.image_place_holder_rect);
        request.centerCrop();
        request.transform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(ResourceUtils.getDimensionPixelSize2(R.dimen.picRoundedCorners5), 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL));
        request.into(mGoodsPic);
        mGoodsNum.setText(getString(R.string.goods_count, list.size()));
        mOrderTime.setText(DateUtils2.formatDate(order.getGmtCreate(), "yyyy.MM.dd HH:mm"));
        String deliveryNo = order.getDeliveryNo();
        // Null or empty values become an empty string, so a missing number or company shows as
        // blank text.
        mLogisticNo.setText(StringUtils.isEmpty(deliveryNo) ? "" : deliveryNo);
        String deliveryName = order.getDeliveryName();
        mLogisticCompany.setText(StringUtils.isEmpty(deliveryName) ? "" : deliveryName);
    }

    @Override
    public void showLogistic(LogisticBean bean) {
        // A null bean or null trace list leaves the adapter's current list unchanged; the
        // emptiness check below then decides what the empty view shows.
        if (bean != null && bean.getTraces() != null) {
            adapter.setList(bean.getTraces());
            adapter.notifyDataSetChanged();
        }
        if (adapter.isEmpty())
            mEmptyView.showEmpty();
        else if (mEmptyView.getState() != 3)
            mEmptyView.showContent();
    }

    @Override
    public void showError() {
        // An error is shown only when nothing has been loaded, so a failed retry keeps earlier
        // traces on screen.
        if (adapter.isEmpty())
            mEmptyView.showError();
    }

    private void requestLogistic() {
        // Without a delivery number no request is made and the empty state shows at once.
        // Otherwise the query goes out with an empty first argument, the delivery code and the
        // number, and the loading state is shown.
        String number = subOrder.getDeliveryNo();
        if (StringUtils.isEmpty(number)) {
            mEmptyView.showEmpty();
        } else {
            presenter.queryLogistic("", subOrder.getDeliveryCode(), number);
            mEmptyView.showLoading();
        }
    }

    private void initEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("SwitchIntDef")
            public void onClick(View v) {
                // Only state 2 triggers another query; state 1 and any other state ignore the tap.
                switch (mEmptyView.getState()) {
                    case 1:
                        break;
                    case 2:
                        requestLogistic();
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
