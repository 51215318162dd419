/*
 * The presenter is injected in injectComponent, attached in initData and detached in onDestroy.
 * The title bar's right text calls saveAddress, which checks the fields in a fixed order and stops
 * with a toast at the first one missing. The area row opens the AddressPicker, which writes its
 * choice into mTvLocal. Of the AddressView callbacks only onAddressSaved acts; the others do
 * nothing here.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.domain.member.AddressBean;
import com.renrano.gb.presenter.AddressPresenter;
import com.renrano.gb.utils.AddressPicker;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Adds a new address: name, phone, area from the picker, street address and the default flag.
 * Saving goes through presenter.addAddress2, and the screen closes when onAddressSaved is called.
 * Opened from AddressActivity, SelectAddressActivity and EditAddressActivity.
 */
public class AddAddressActivity extends BaseActivity implements AddressPresenter.AddressView {
    /**
     * Holds the picked province, city and district codes and names; it is created in initData and
     * read by saveAddress.
     */
    private AddressPicker areaPicker;
    private TitleBar mTitleBar;
    private EditText mEtName;
    private EditText mEtPhoneNumber;
    private TextView mTvLocal;
    private EditText mAddress;
    private TextView mTvDefault;

    @Inject
    AddressPresenter presenter;

    @Override
    protected void injectComponent(@NonNull ViewInjector component) {
        component.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.views_activity_add_address, null);
    }

    @Override
    protected void initData() {
        mTitleBar = findViewById(R.id.viewsAddAddressTitleBar);
        mEtName = findViewById(R.id.viewsAddAddressName);
        mEtPhoneNumber = findViewById(R.id.viewsAddAddressPhone);
        mTvLocal = findViewById(R.id.viewsAddAddressAreaText);
        mAddress = findViewById(R.id.viewsAddAddressDetail);
        mTvDefault = findViewById(R.id.viewsAddAddressDefaultMark);

        // The save listener is only set after this call, so saveAddress cannot run before the view
        // is attached.
        presenter.attachView(this);
        areaPicker = new AddressPicker(this);
        mTitleBar.setTitle(R.string.views_add_address_title);
        mTitleBar.setRightText(getString(R.string.views_save));
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
        findViewById(R.id.viewsAddAddressArea).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen area text into mTvLocal, which saveAddress later
                // sends as the street.
                areaPicker.showPicker(mTvLocal);
            }
        });
        findViewById(R.id.viewsAddAddressDefault).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state of mTvDefault is the default flag itself; each tap toggles
                // it, and saveAddress reads it with isSelected.
                mTvDefault.setSelected(!mTvDefault.isSelected());
            }
        });
    }

    /**
     * The same checks as EditAddressActivity, in the same order. The picked area text goes out as
     * the street, the typed text as the address.
     */
    private void saveAddress() {
        // Each input is trimmed, so a field holding only spaces counts as empty.
        String name = mEtName.getText().toString().trim();
        String mobile = mEtPhoneNumber.getText().toString().trim();
        String address = mAddress.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show("还未添加收件人姓名");
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.show("还未添加收件人电话");
            return;
        }
        // A province value of 0 means no area has been picked.
        if (areaPicker.getProvinceValue() == 0) {
            ToastUtils.show("还未添加收件人城市信息");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils.show("还未添加收件人地址");
            return;
        }
        // Argument order is name, mobile, then value and name for province, city and district,
        // then the area text, the typed address and the default flag, eleven in all; a form whose
        // default mark was never tapped sends false as the last one.
        presenter.addAddress2(name, mobile,
                areaPicker.getProvinceValue(), areaPicker.getProvinceName(),
                areaPicker.getCityValue(), areaPicker.getCityName(),
                areaPicker.getDistrictValue(), areaPicker.getDistrictName(),
                mTvLocal.getText().toString(), address, mTvDefault.isSelected());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData.
        presenter.detachView();
    }

    @Override
    public void showAddresses(ArrayList<AddressBean> addressBeans) {

    }

    @Override
    public void showDefaultAddress(AddressBean addressBean) {

    }

    @Override
    public void showDefaultAddressError() {

    }

    @Override
    public void onAddressSaved() {
        // Returns to whichever screen opened this one; no result is set here.
        finish();
    }

    @Override
    public void onAddressDeleted() {

    }

    @Override
    public void showError(int errorType, String errorCode, String errorInfo) {

    }
}
