/*
 * Confirms a finished payment by showing the paid amount. From there the user can open the order
 * details or go back to the main screen.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.order.ConfirmOrderBean;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.seeOrder)
    TextView mSeeOrder;
    @BindView(R.id.backHome)
    TextView mBackHome;

    @BindView(2131428177)
    TextView mTvNickname;
    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.totalPrice)
    TextView mTotalPrice;
    private ConfirmOrderBean confirmOrderBean;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_pay_success, null);
    }

    @Override
    protected void initData() {

        // This extra must be present, because the seeOrder tap reads its order number.
        confirmOrderBean = getIntent().getParcelableExtra("confirmOrderBean");
        // If the "price" extra is missing, the amount defaults to 0 and is shown as zero.
        long price = getIntent().getLongExtra("price", 0);

        mTotalPrice.setText(MoneyFormatter.format(price));
    }

    @OnClick({R.id.seeOrder, R.id.backHome})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.seeOrder) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            // The order number comes from the parcelled confirmOrderBean, not from a separate
            // extra.
            intent.putExtra("orderNo", confirmOrderBean.getOrderNo());
            startActivity(intent);

            // This screen is finished after opening the order detail so that Back does not return
            // to it. backHome starts MainActivity but leaves this activity running.
            finish();
        } else if (i == R.id.backHome) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }
}
