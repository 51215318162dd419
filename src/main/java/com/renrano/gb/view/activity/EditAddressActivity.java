/*
 * Screen for editing an existing delivery address passed in through the "addressBean" intent
 * extra. initData fills the name, phone, region and street fields from that bean and preselects
 * the region picker with its province, city and area codes. The title bar's right button validates
 * the inputs, writes them back into the same bean and hands it to the injected presenter. Of the
 * AddressView callbacks, only onAddressSaved acts, by closing the screen. A tap outside all three
 * text inputs hides the soft keyboard.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.domain.member.AddressBean;
import com.renrano.gb.presenter.AddressPresenter;
import com.renrano.gb.utils.AddressPicker;
import com.renrano.gb.utils.KeyboardUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class EditAddressActivity extends BaseActivity implements AddressPresenter.AddressView {
    /**
     * Holds the selected province, city and district; it is created in initData, so it is null
     * before that runs.
     */
    private AddressPicker areaPicker;
    @BindView(R.id.tvLocal)
    TextView mTvLocal;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.etPhoneNumber)
    EditText mEtPhoneNumber;
    @BindView(R.id.etName)
    EditText mEtName;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tvDefault)
    TextView mTvDefault;
    @BindView(R.id.btnSetDefault)
    RelativeLayout mSetDefault;
    @BindView(R.id.addAddress)
    TextView mAddAddress;
    @Inject
    AddressPresenter presenter;
    @BindView(R.id.btnLocal)
    RelativeLayout mBtnLocal;

    @Override
    protected void injectComponent(@NonNull ViewInjector component) {
        // The injected presenter is only set once this has run.
        component.inject(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down gets the keyboard check and the full Activity dispatch; other actions
        // go straight to the window and then to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // Hide the keyboard when the touch lands outside every input field
            if (KeyboardUtils.shouldHideKeyboard(view, ev)) {
                // All three checks must pass, so a tap inside any input leaves the keyboard open
                // and focus where it is.
                if (KeyboardUtils.isTouchOutsideView(ev, mEtName)
                        && KeyboardUtils.isTouchOutsideView(ev, mEtPhoneNumber)
                        && KeyboardUtils.isTouchOutsideView(ev, mAddress)) {
                    KeyboardUtils.hideKeyboard(getApplicationContext(), view.getWindowToken());
                    view.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_edit_address, null);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        // Callers must supply this extra, because its getters are used immediately.
        AddressBean addressBean = getIntent().getParcelableExtra("addressBean");
        mTvDefault.setSelected(addressBean.isDoDefault());
        areaPicker = new AddressPicker(this);
        // Preselecting the stored codes makes getFullText below and the later getProvinceValue
        // check reflect the saved region until the user picks another.
        areaPicker.select(addressBean.getProvinceCode(),
                addressBean.getCityCode(),
                addressBean.getAreaCode());
        fillAddressFields(addressBean);
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are trimmed, so a field holding only spaces counts as empty in the checks
                // below.
                String name = mEtName.getText().toString().trim();
                String address = mAddress.getText().toString().trim();
                String mobile = mEtPhoneNumber.getText().toString().trim();
                // Checks run in the order name, phone, region, street; the first failure shows its
                // toast and returns, so at most one message appears per tap.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.show("还未添加收件人姓名");
                    return;
                }
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.show("还未添加收件人电话");
                    return;
                }
                // A province value of 0 is treated as no region chosen.
                if (areaPicker.getProvinceValue() == 0) {
                    ToastUtils.show("还未添加收件人城市信息");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    ToastUtils.show("还未添加收件人地址");
                    return;
                }
                // The bean from the intent is changed in place and then sent; the default flag
                // comes from mTvDefault's selected state, which btnSetDefault toggles.
                addressBean.setName(name);
                addressBean.setPhone(mobile);
                addressBean.setProvinceCode(areaPicker.getProvinceValue());
                addressBean.setProvince(areaPicker.getProvinceName());
                addressBean.setCityCode(areaPicker.getCityValue());
                addressBean.setCity(areaPicker.getCityName());
                addressBean.setAreaCode(areaPicker.getDistrictValue());
                addressBean.setArea(areaPicker.getDistrictName());
                addressBean.setAddress(address);
                addressBean.setDoDefault(mTvDefault.isSelected());
                presenter.updateAddress2(addressBean);
            }
        });
    }

    private void fillAddressFields(AddressBean addressBean) {
        mEtName.setText(addressBean.getName());
        mEtPhoneNumber.setText(addressBean.getPhone());
        mTvLocal.setText(areaPicker.getFullText());
        mAddress.setText(addressBean.getAddress());
    }

    @OnClick({R.id.btnLocal, R.id.addAddress, R.id.btnSetDefault})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnLocal) {
            areaPicker.showPicker(mTvLocal);
        }else if (id == R.id.addAddress) {
            // Finishing before starting the add screen takes this editor off the back stack, so
            // pressing back from the add screen does not return here.
            finish();
            startActivity(new Intent(this, AddAddressActivity.class));
        }else if (id == R.id.btnSetDefault) {
            mTvDefault.setSelected(!mTvDefault.isSelected());
        }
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
        // This is the only presenter callback that this screen acts on, and it closes the editor.
        finish();
    }

    @Override
    public void onAddressDeleted() {

    }

    @Override
    public void showError(int errorType, String errorCode, String errorInfo) {

    }
}
