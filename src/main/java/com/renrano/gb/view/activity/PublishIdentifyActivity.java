/*
 * Collects a title, a description and up to nine photos for an appraisal request, then submits
 * them with the order read from the launching intent. The request is paid with the first voucher
 * when the order has one, or with gold otherwise. Photos come back from the picker through
 * onActivityResult into imagePaths, which the grid adapter shows and submitPublish turns into
 * multipart parts. Without a voucher, the publish button loads the balance, which opens
 * PayGoldFragment; its callbacks either publish directly or run a chain of recharge presenter
 * calls that ends in PayHelper, after which the balance is reloaded into the same dialog.
 * Presenters are attached in initData and detached in onDestroy.
 */
package com.renrano.gb.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.DensityUtils;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.callback.LoadCallback;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.global.HttpMediaTypes;
import com.renrano.gb.model.adapter.IdentifyPicAdapter;
import com.renrano.gb.model.domain.local.PublishIdentifyBean;
import com.renrano.gb.model.domain.member.BalanceBean;
import com.renrano.gb.model.domain.order.IdentifyPriceBean;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.presenter.BalancePresenter;
import com.renrano.gb.presenter.IdentifyPublishPresenter;
import com.renrano.gb.presenter.OrderPayPresenter;
import com.renrano.gb.presenter.RechargePresenter;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.utils.KeyboardUtils;
import com.renrano.gb.utils.PayHelper;
import com.renrano.gb.view.fragment.PayGoldFragment;
import com.renrano.gb.view.fragment.UploadImageDialogFragment;
import com.renrano.gb.view.widget.decoration.SpacingDecoration;
import com.renrano.gb.view.widget.popup.PopupHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Implements the view interfaces of four presenters plus the listeners of the image chooser, the
 * grid adapter, the gold payment dialog and PayHelper, so each asynchronous result comes back as a
 * method call on this activity.
 */
public class PublishIdentifyActivity extends BaseEasyPermitActivity implements UploadImageDialogFragment.ImageSourceListener
        , IdentifyPicAdapter.OnItemClickListener, IdentifyPublishPresenter.IdentifyPublishView, PayGoldFragment.PayListener
        , OrderPayPresenter.OrderPayView, RechargePresenter.RechargeView, BalancePresenter.BalanceView, PayHelper.PayCallback {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.productName)
    EditText mProductName;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.discounts)
    TextView mDiscounts;
    @BindView(R.id.publish)
    RelativeLayout mPublish;
    @BindView(R.id.summary)
    EditText mSummary;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.contentView)
    LinearLayout mContentView;

    /**
     * tipPresenter loads the balance, goldPresenter creates and builds recharge orders,
     * orderPresenter pays them, and publishPresenter uploads the request.
     */
    @Inject
    IdentifyPublishPresenter publishPresenter;
    @Inject
    OrderPayPresenter orderPresenter;
    @Inject
    RechargePresenter goldPresenter;
    @Inject
    BalancePresenter tipPresenter;

    @Inject
    IdentifyPicAdapter picAdapter;

    /**
     * Kept so onActivityResult can close the chooser once the picker returns.
     */
    private UploadImageDialogFragment uploadDialog;
    /**
     * imagePaths holds the files that are shown and uploaded, using the compressed copy when the
     * picker made one; originalPaths holds the picker's own paths and is what duplicates are
     * checked against. Both are created in showPrice, so they exist from initData on.
     */
    private ArrayList<String> imagePaths, originalPaths;
    /**
     * orderNo and orderAmt describe the appraisal order from the intent; payCode is the recharge
     * order number, empty or null until showRechargeOrder sets it, and cleared again after a
     * successful payment.
     */
    private String orderNo, payCode;
    private long orderAmt, voucherCount;

    /**
     * Created on the first balance result and reused afterwards, so later balance loads only
     * update its figure.
     */
    private PayGoldFragment payFragment;
    /**
     * Kept so onDestroy can clear its callback.
     */
    private PayHelper loadingHelper;
    private IdentifyPriceBean.MemberViewBean memberView;

    /**
     * True when the order carried at least one voucher; it decides whether publish submits at once
     * or goes through the gold payment dialog.
     */
    private boolean hasVoucher;

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_publish_identify, null);
    }

    @Override
    protected void initData() {
        publishPresenter.attachView(this);
        orderPresenter.attachView(this);
        goldPresenter.attachView(this);
        tipPresenter.attachView(this);
        // The intent must carry this extra: showPrice reads it without a null check, and it also
        // supplies the voucher number and the price passed to the payment dialog.
        memberView = getIntent().getParcelableExtra("memberView");
        showPrice(memberView);

        // Three images per row.
        mRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycleView.addItemDecoration(new SpacingDecoration(this, 7, 10, true));
        mRecycleView.setNestedScrollingEnabled(false);
        picAdapter.setOnItemClickListener(this);
        mRecycleView.setAdapter(picAdapter);

        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishIdentifyActivity.this, MyIdentifyActivity.class);
                intent.putExtra("member", true);
                startActivity(intent);
            }
        });

        // Posted so it runs after layout, when the title bar's height is known; the content then
        // fills at least the screen height below the title bar.
        mTitleBar.post(new Runnable() {
            @Override
            public void run() {
                mContentView.setMinimumHeight(DensityUtils.getScreenHeight(PublishIdentifyActivity.this) - mTitleBar.getHeight());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser is closed on every return, whether or not a picture was taken.
        if (null != uploadDialog && uploadDialog.isAdded())
            uploadDialog.dismiss();

        // 1001 is the gallery request and 1002 the camera request, as set in onTakeFromGallery and
        // onTakeFromCamera; both are handled the same way.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList1) {
                        String originalPath = media.getPath();
                        // Duplicates are detected by the picker's path, so choosing a photo that
                        // was already added does nothing.
                        if (originalPaths.contains(originalPath))
                            continue;

                        originalPaths.add(originalPath);
                        // For example, a compressed pick uploads its compressed copy, while the
                        // picker path still goes into originalPaths for the duplicate check.
                        String path = media.isCompressed() ? media.getCompressPath() : originalPath;
                        if (!imagePaths.contains(path))
                            imagePaths.add(path);
                    }
                    break;
                case 1002:
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList2) {
                        String originalPath = media.getPath();
                        if (originalPaths.contains(originalPath))
                            continue;

                        originalPaths.add(originalPath);
                        String path = media.isCompressed() ? media.getCompressPath() : originalPath;
                        if (!imagePaths.contains(path))
                            imagePaths.add(path);
                    }
                    break;
            }
        }

        // Runs for any result, including a cancel, so the grid always reflects imagePaths.
        picAdapter.setImages(imagePaths);
        picAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteClick(int position) {
        // position indexes imagePaths; originalPaths is kept in step so the photo can be picked again.
        imagePaths.remove(position);
        originalPaths.remove(position);
        picAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        if (null != loadingHelper)
            loadingHelper.clearCallback();

        super.onDestroy();
        publishPresenter.detachView();
        orderPresenter.detachView();
        goldPresenter.detachView();
        tipPresenter.detachView();
    }

    @Override
    public void onItemClick(int position, boolean isPreview, ArrayList<String> images) {
        if (!isPreview) {
            // Not a preview means the add tile was tapped; the chooser is limited to the slots
            // left out of nine, e.g. four images allow five more, and an empty or null list allows
            // all nine.
            uploadDialog = UploadImageDialogFragment.newInstanceWithCount(9 - (StringUtils.isEmptyList(images) ? 0 : images.size()));
            uploadDialog.showWithListener(getSupportFragmentManager(), this);
        } else {
            Intent intent = new Intent(this, PhotoBrowserActivity.class);
            // The viewer takes an array, so the list is copied and the tapped image is passed as
            // the starting one.
            String[] imageUrls = new String[images.size()];
            for (int i = 0; i < images.size(); i++) {
                imageUrls[i] = images.get(i);
            }
            intent.putExtra("imageUrls", imageUrls);
            intent.putExtra("curImageUrl", images.get(position));
            startActivity(intent);
        }
    }

    /**
     * Besides the price, this sets the order fields and creates the empty image lists, so it must
     * run before any picker result or publish click.
     */
    private void showPrice(IdentifyPriceBean.MemberViewBean memberView) {
        orderNo = memberView.getOrderNo();
        orderAmt = memberView.getOrderAmt();
        imagePaths = new ArrayList<>();
        originalPaths = new ArrayList<>();
        List<IdentifyPriceBean.MemberViewBean.VoucherListBean> voucherList = memberView.getVoucherList();
        voucherCount = voucherList.size();
        if (voucherCount > 0) {
            hasVoucher = true;
            // Example: with two vouchers the price view shows the free text formatted with 2 at
            // 14dp over its whole length, and the regular price appears beside it, struck through.
            SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.appraiser_free_trance, voucherCount));
            AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(14, true);
            ssb.setSpan(spanSize, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPrice.setText(ssb);

            mDiscounts.setVisibility(View.VISIBLE);
            // The strike-through flag is OR-ed into the existing paint flags so the other paint
            // settings stay as they are.
            mDiscounts.getPaint().setFlags(mDiscounts.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mDiscounts.setText(getString(R.string.appraiser_price, MoneyFormatter.format(orderAmt)));

        } else {
            // Without vouchers only the regular price shows, and the struck-through view is
            // hidden.
            mDiscounts.setVisibility(View.GONE);
            mPrice.setText(getString(R.string.appraiser_price, MoneyFormatter.format(orderAmt)));
        }
    }

    @OnClick({R.id.notice, R.id.publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.notice:
                Intent intent = new Intent(this, NoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.publish:
                // Checks run in the order title, images, description, and only the first failing
                // one is toasted.
                String productName = mProductName.getText().toString();
                String summary = mSummary.getText().toString();
                if (StringUtils.isEmpty(productName))
                    ToastUtils.show(R.string.please_add_title);
                else if (imagePaths.size() < 1)
                    ToastUtils.show(R.string.please_select_image);
                else if (StringUtils.isEmpty(summary))
                    ToastUtils.show(R.string.please_add_description);
                else if (hasVoucher) {
                    // With a voucher nothing is paid in the app, so the upload starts at once
                    // behind a progress dialog.
                    showProgress(getString(R.string.uploading));
                    submitPublish();
                } else
                    // without a voucher the balance is loaded to show the gold payment dialog
                    tipPresenter.loadBalance(view);
                break;
        }
    }

    private void submitPublish() {
        String productName = mProductName.getText().toString();
        String summary = mSummary.getText().toString();
        PublishIdentifyBean publish = new PublishIdentifyBean();
        // The product code is sent both inside the body and as a separate argument to the
        // presenter.
        publish.setProductCode(ProductCode.APPRAISAL.getCode());
        publish.setEventCode(4004);
        PublishIdentifyBean.ArticleFormDTO articleFormDTO = new PublishIdentifyBean.ArticleFormDTO();
        articleFormDTO.setTitle(productName);
        articleFormDTO.setSummary(summary);
        publish.setArticleFormDTO(articleFormDTO);
        PublishIdentifyBean.OrderFormDTO orderFormDTO = new PublishIdentifyBean.OrderFormDTO();
        orderFormDTO.setOrderNo(orderNo);
        orderFormDTO.setOrderAmt(orderAmt);
        // Only the first voucher in the list is spent, and voucherAmt is sent as 1 however many
        // vouchers there are.
        if (voucherCount > 0) {
            orderFormDTO.setPayType("VOUCHER");
            orderFormDTO.setVoucherNo(memberView.getVoucherList().get(0).getVoucherNo());
            orderFormDTO.setVoucherAmt(1);
        } else
            orderFormDTO.setPayType("GOLD");
        publish.setOrderFormDTO(orderFormDTO);

        // One part per image, in imagePaths order.
        Map<String, RequestBody> map = new HashMap<>(imagePaths.size());
        for (String url : imagePaths) {
            File file = new File(url);
            // the part name carries the file name of the multipart upload
            map.put("files\"; filename=\"" + file.getName(), RequestBody.create(HttpMediaTypes.multipartMediaType, file));
        }
        publishPresenter.publishIdentify(ProductCode.APPRAISAL.getCode(), orderNo, map, publish);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoginPage() {
    }

    @Override
    public void showPublishSuccess() {
        // Type 1 is used here for success and type 2 in showPublishError.
        PopupHelper.show(this, 1, getString(R.string.publish_success));
        // 清空缓存
        PictureFileUtils.deleteCacheDirFile(this);

        // The payment dialog exists only on the gold path; it is made cancelable and stops loading
        // before it is dismissed, undoing what onPayDirect set.
        if (null != payFragment && payFragment.isAdded()) {
            payFragment.setCancelable(true);
            payFragment.setLoading(false);
            payFragment.dismiss();
        }

        dismissProgress();
        Intent intent = new Intent(this, MyIdentifyActivity.class);
        intent.putExtra("member", true);
        startActivity(intent);
        // Finishing leaves the user on their appraisal list instead of returning to this form.
        finish();
    }

    @Override
    public void showPublishError(String msg) {
        ToastUtils.showText(msg);
        dismissProgress();
        // The payment dialog is released but left open, so the user can try again.
        if (null != payFragment && payFragment.isAdded()) {
            payFragment.setCancelable(true);
            payFragment.setLoading(false);
        }
        PopupHelper.show(this, 2, msg);
    }

    @Override
    public void showCreateError(String msg) {
    }

    @Override
    public void showPaySuccess(String payParams) {
        // A new PayHelper is made for each payment and the dialog is locked until PayHelper
        // reports the outcome through onPayStarted, onPaySuccess or onPayFailed.
        loadingHelper = new PayHelper();
        loadingHelper.setCallback(this);
        loadingHelper.pay(this, payParams);
        payFragment.setCancelable(false);
    }

    @Override
    public void showPayError(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void onPayStarted() {
        payFragment.setLoading(true);
    }

    @Override
    public void onPaySuccess() {
        // After the 2000 ms delay the dialog is unlocked and the balance reloaded through
        // showBalance, which only updates the open dialog; payCode is cleared so the next recharge
        // creates a new order.
        DelayUtils.runAfterDelay(System.currentTimeMillis(), 2000, new DelayUtils.DelayCallback() {
            @Override
            public void onDelayed() {
                payFragment.setLoading(false);
                payFragment.setCancelable(true);
                ToastUtils.show(R.string.pay_success);
                tipPresenter.loadBalance(mPublish);
                payCode = "";
            }
        });
    }

    @Override
    public void onPayFailed() {
        // Unlocks the dialog but keeps payCode, so choosing a recharge item again builds onto the
        // same recharge order.
        payFragment.setLoading(false);
        payFragment.setCancelable(true);
        ToastUtils.show(R.string.pay_fail);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press outside both text fields hides the keyboard and clears focus; the press itself
        // is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focusedView = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(focusedView, ev)) {
                if (KeyboardUtils.isTouchOutsideView(ev, mProductName) && KeyboardUtils.isTouchOutsideView(ev, mSummary)) {
                    KeyboardUtils.hideKeyboard(getApplicationContext(), focusedView.getWindowToken());
                    focusedView.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and then to onTouchEvent, the same order the base
        // activity uses.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    @Override
    public void onInsufficientBalance() {
        // Starts the recharge chain: create order, showRechargeOrder, buildRechargeOrder2 with the
        // chosen amount, showBuildSuccess, payOrder3, then showPaySuccess.
        goldPresenter.createRechargeOrder2(ProductCode.GOLD_RECHARGE.getCode(), 4005);
    }

    @Override
    public void onPayAmount(long payAmt) {
    }

    @Override
    public void showRechargeOrder(String orderNo) {
        // The new order number is kept for buildRechargeOrder2 and payOrder3; if the dialog is not
        // on pay type 1 it is switched there first, otherwise its pay action is triggered.
        payCode = orderNo;
        if (1 != payFragment.getPayType())
            payFragment.setPayType(1, false);
        else
            payFragment.clickPay();
    }

    @Override
    public void showBuildError(String msg) {
    }

    @Override
    public void showBuildSuccess() {
        orderPresenter.payOrder3(payCode);
    }

    @Override
    public void onRechargeItemChosen(BalanceBean.TransCoinListBean transCoinListBean) {
        // Without a recharge order one is created first; otherwise the chosen amount is built onto
        // the existing order.
        if (StringUtils.isEmpty(payCode))
            goldPresenter.createRechargeOrder2(ProductCode.GOLD_RECHARGE.getCode(), 4005);
        else
            goldPresenter.buildRechargeOrder2(transCoinListBean.getMoney(), payCode);
    }

    @Override
    public void showBalance(BalanceBean balance) {
        // An open dialog only gets the new balance, as after a recharge; otherwise a new dialog
        // opens with the balance, the coin options and the order price from the intent.
        if (null != payFragment && payFragment.isAdded())
            payFragment.setBalance(balance.getBalance());
        else {
            payFragment = PayGoldFragment.newInstance();
            payFragment.setInitialType(0)
                    .setNotEnough(true)
                    .setCoinList(balance.getTransCoinList())
                    .setBalanceAndPrice(balance.getBalance(), memberView.getOrderAmt())
                    .showWithListener(getSupportFragmentManager(), this);
        }
    }

    @Override
    public void showBalanceError(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void onPayDirect() {
        // The balance covers the price, so the dialog is locked and shows loading while the
        // request uploads; showPublishSuccess or showPublishError releases it.
        payFragment.setCancelable(false);
        payFragment.setLoading(true);
        submitPublish();
    }

    @Override
    public void onTakeFromCamera(int maxSize, boolean useCamera) {
        // Only the camera permission is requested; a denial does nothing, and a granted capture
        // comes back to onActivityResult as 1002, compressed and uncropped.
        String[] permissions = {Manifest.permission.CAMERA};
        requestPermissions(new LoadCallback() {
            @Override
            public void onSuccess() {
                PictureSelector.create(PublishIdentifyActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(maxSize)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(1002);
            }

            @Override
            public void onFailure() {
            }
        }, getString(R.string.take_photo_per), permissions);
    }

    @Override
    public void onTakeFromGallery(int maxSize, boolean useCamera) {
        // A granted pick of up to maxSize images comes back to onActivityResult as 1001,
        // compressed and uncropped; a denial does nothing.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(new LoadCallback() {
            @Override
            public void onSuccess() {
                PictureSelector.create(PublishIdentifyActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSize)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(1001);
            }

            @Override
            public void onFailure() {
            }
        }, getString(R.string.get_photo_per), permissions);
    }
}
