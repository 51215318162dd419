/*
 * Shows one appraisal item's detail and drives the actions the current user may take on it.
 * initData reads the product id, member flag and order number from the intent, attaches this
 * activity to five presenters and requests the detail. showIdentifyDetail then resets the result
 * options, works out ownership and which action areas to show from the loaded status, and binds
 * images, text and logs. The grab, cancel, result and append actions each build a
 * PublishIdentifyBean that differs by event code, and send it through detailPresenter; its success
 * callback reloads or closes the page. Tipping chains balance loading, reward-order creation, a
 * PayGoldFragment and, when funds run short, a recharge order paid through PayHelper.
 */
package com.renrano.gb.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;


import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.utils.DateUtils2;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.callback.LoadCallback;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.global.HttpMediaTypes;
import com.renrano.gb.model.adapter.AppendPicAdapter;
import com.renrano.gb.model.adapter.IdentifyDetailPicAdapter;
import com.renrano.gb.model.adapter.IdentifyLogAdapter;
import com.renrano.gb.model.domain.local.PublishIdentifyBean;
import com.renrano.gb.model.domain.member.AppraiserListBean;
import com.renrano.gb.model.domain.member.BalanceBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.IdentifyDetailBean;
import com.renrano.gb.model.status.AppraisalStatus;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.presenter.BalancePresenter;
import com.renrano.gb.presenter.IdentifyPublishPresenter2;
import com.renrano.gb.presenter.OrderPayPresenter;
import com.renrano.gb.presenter.RechargePresenter;
import com.renrano.gb.presenter.RewardOrderPresenter;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.utils.KeyboardUtils;
import com.renrano.gb.utils.PayHelper;
import com.renrano.gb.view.fragment.PayGoldFragment;
import com.renrano.gb.view.fragment.UploadImageDialogFragment;
import com.renrano.gb.view.widget.EmptyView;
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

import okhttp3.RequestBody;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 鉴定作品详情
 */
public class IdentifyDetailActivity extends BaseEasyPermitActivity implements IdentifyPublishPresenter2.IdentifyPublishView, UploadImageDialogFragment.ImageSourceListener, PayGoldFragment.PayListener, BalancePresenter.BalanceView, RewardOrderPresenter.RewardOrderView, RechargePresenter.RechargeView, PayHelper.PayCallback, OrderPayPresenter.OrderPayView {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.btnPop)
    ImageView mBtnPop;
    @BindView(R.id.ivAvatar)
    ImageView mIvAvatar;
    @BindView(R.id.tvAppraisalName)
    TextView mTvAppraisalName;
    @BindView(R.id.identifyTime)
    TextView mIdentifyTime;
    @BindView(R.id.identifyResult)
    TextView mIdentifyResult;
    @BindView(R.id.reward)
    ImageView mReward;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.identifyCount)
    TextView mIdentifyCount;
    @BindView(R.id.popularity)
    TextView mPopularity;
    @BindView(R.id.rv_origin)
    RecyclerView mRvOrigin;
    @BindView(R.id.rv_replenish)
    RecyclerView mRvReplenish;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.orderNumGroup)
    LinearLayout mOrderNumGroup;
    @BindView(R.id.orderNum)
    TextView mOrderNum;
    @BindView(R.id.tvDescribe)
    TextView mTvDescribe;
    @BindView(R.id.tvReplenish)
    TextView mTvReplenish;
    @BindView(R.id.replenish_group)
    LinearLayout mReplenishGroup;
    @BindView(R.id.log_group)
    LinearLayout mLogGroup;
    @BindView(R.id.log_list)
    RecyclerView mLogList;
    @BindView(R.id.resultGroup)
    LinearLayout mResultGroup;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.submitLayout)
    RelativeLayout mSubmitLayout;
    @BindView(R.id.addImageRecycleView)
    RecyclerView mAddImageRecycleView;
    @BindView(R.id.appendImageGroup)
    LinearLayout mAppendImageGroup;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.reasonSelector)
    TextView mReasonSelector;
    @BindView(R.id.reason)
    EditText mReason;
    @BindView(R.id.remarkGroup)
    LinearLayout mRemarkGroup;
    @BindView(R.id.contentView)
    LinearLayout mContentView;
    @BindView(R.id.appraiser_info)
    LinearLayout mAppraiserInfo;
    /**
     * 是否是鉴定团成员（鉴定专家）
     */
    private boolean isMember;
    /**
     * 当前用户是否是发布者或鉴定师本人
     */
    private boolean isOwner;
    private String appraiserCustNo; // 鉴定师custNo
    /**
     * Empty string when no user is stored, so the equals calls in updateActionVisibility always
     * have a non-null receiver.
     */
    private String currentCustNo; // 当前用户custNo
    private String productId; // 商品ID
    /**
     * Raw status value from the last loaded detail; the visibility switch, the submit dialog and
     * both submit callbacks map it through AppraisalStatus.getByValue.
     */
    private String status; // 当前状态
    private IdentifyDetailPicAdapter replenishAdapter;
    /**
     * None of the presenter fields is assigned in this class; initData uses them as already set.
     * Their names do not follow their types: rewardPresenter loads the balance, balancePresenter
     * creates and builds reward orders, payPresenter handles recharge orders and transferPresenter
     * pays them.
     */
    BalancePresenter rewardPresenter;
    RewardOrderPresenter balancePresenter;
    RechargePresenter payPresenter;
    OrderPayPresenter transferPresenter;
    /**
     * Reward order number from onRewardOrderCreated, sent back with the chosen amount in
     * onPayAmount.
     */
    private String transferNo;
    /**
     * Recharge order number; when empty, onRechargeItemChosen creates a recharge order first.
     * onPaySuccess clears it after a payment.
     */
    private String payToken;
    @BindView(R.id.cancelLayout)
    RelativeLayout mCancelLayout;
    @BindView(R.id.grabLayout)
    RelativeLayout mGrabLayout;
    IdentifyPublishPresenter2 detailPresenter;
    /**
     * originAdapter, appendAdapter and logAdapter are also used without being created here, while
     * replenishAdapter is built in initRecyclerViews.
     */
    IdentifyDetailPicAdapter originAdapter;
    AppendPicAdapter appendAdapter;
    IdentifyLogAdapter logAdapter;
    /**
     * A new helper is made for each payment string in showPaySuccess; onDestroy clears its
     * callback.
     */
    private PayHelper shareHelper;
    private PayGoldFragment payFragment;
    /**
     * Rebuilt in bindDetail on each load; PayGoldFragment shows it and onPayAmount sends its
     * custNo with the reward order.
     */
    private AppraiserListBean appraiser;
    private UploadImageDialogFragment uploadDialog;
    /**
     * compressedPaths holds upload paths and originalPaths holds picker paths of the appended
     * photos, while displayPaths feeds the append grid. onDeleteClick treats the entry at a
     * compressed path's index in originalPaths as that photo's original.
     */
    private ArrayList<String> compressedPaths = new ArrayList<>();
    private ArrayList<String> originalPaths = new ArrayList<>();
    private List<String> displayPaths = new ArrayList<>();
    /**
     * Result label ids and the status values sent for them, kept at matching indexes.
     * showIdentifyDetail sets four options with an empty value at index 0, and
     * updateActionVisibility may shrink both arrays to three.
     */
    private Integer[] resultTextIds;
    private String[] resultValues;
    /**
     * While it stays -1, showSubmitDialog only toasts and goes no further.
     */
    private int selectedResultIndex = -1; // 选中鉴定结果文字索引
    /**
     * Stored by showBalance; onRewardOrderCreated reads its amount and its coin list.
     */
    private BalanceBean balance;
    private PopupWindow resultPopup;
    /**
     * Order number from the intent; when it is empty, updateActionVisibility hides the order row
     * and clears ownership.
     */
    private String orderNo;

    /**
     * Routes each bound click by view id. The reward branch sends a user with no stored account to
     * login first. confirmAdd refuses to upload when no photo has been added.
     */
    @OnClick({R.id.ivAvatar, R.id.reward, R.id.resultGroup, R.id.cancelAdd, R.id.confirmAdd, R.id.cancel, R.id.grab, R.id.submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivAvatar) {
            // The avatar tap does nothing until a detail load has set appraiserCustNo.
            if (!StringUtils.isEmpty(appraiserCustNo)) {
                Intent intent = new Intent(this, SocialHomeActivity.class);
                intent.putExtra("custNo", appraiserCustNo);
                startActivity(intent);
            }
        } else if (id == R.id.reward) {
            if (detailPresenter.isUserListEmpty()) {
                showLoginPage();
            } else {
                rewardAppraiser(view);
            }
        } else if (id == R.id.resultGroup) {
            showResultPopup();
        } else if (id == R.id.cancelAdd) { // 重置增补照片
            // The three path lists are cleared together so that the index lookups in onDeleteClick
            // stay aligned.
            originalPaths.clear();
            compressedPaths.clear();
            displayPaths.clear();
            appendAdapter.notifyDataSetChanged();
        } else if (id == R.id.confirmAdd) { // 确认增补
            if (compressedPaths.size() == 0) {
                ToastUtils.show(R.string.need_to_append_image);
                return;
            }
            uploadAppendImages();
        } else if (id == R.id.cancel) { // 取消鉴定
            showCancelDialog();
        } else if (id == R.id.submit) { // 提交鉴定结果
            showSubmitDialog();
        } else if (id == R.id.grab) { // 抢单
            grabOrder();
        }
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_wrapper_activity_identify_detail, null);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void initData() {
        // Adapters and lists are set up before the request, and all five presenters are attached
        // before loadDetail, so the detail callback has a view to reach. The first stored user
        // counts as the current one.
        productId = getIntent().getStringExtra("productId");
        isMember = getIntent().getBooleanExtra("member", false);
        orderNo = getIntent().getStringExtra("orderNo");
        List<UserBean> userList = detailPresenter.getUserList();
        currentCustNo = userList.size() > 0 ? userList.get(0).getCustNo() : "";
        detailPresenter.attachView(this);
        payPresenter.attachView(this);
        rewardPresenter.attachView(this);
        balancePresenter.attachView(this);
        transferPresenter.attachView(this);
        setupPicAdapters();
        initRecyclerViews();
        setupEmptyView();
        loadDetail();
    }

    /**
     * 抢单
     */
    private void grabOrder() {
        // Grabbing sends event code 4006 with only the product id and order number.
        // showSubmitSuccess then sees the still-waiting status, toasts for a non-member and
        // reloads.
        PublishIdentifyBean bean = new PublishIdentifyBean();
        bean.setProductCode(ProductCode.APPRAISAL.getCode());
        bean.setEventCode(4006);
        bean.setProductId(productId);

        PublishIdentifyBean.OrderFormDTO orderForm = new PublishIdentifyBean.OrderFormDTO();
        orderForm.setOrderNo(orderNo);

        bean.setOrderFormDTO(orderForm);

        detailPresenter.submitIdentify(bean);
    }

    private void loadDetail() {
        detailPresenter.loadIdentifyDetail(productId);
    }

    private void setupEmptyView() {
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("SwitchIntDef")
            public void onClick(View v) {
                int state = mEmptyView.getState();
                // 仅在加载失败状态下点击重新加载
                if (state == 2) {
                    // The request starts first and then the empty view switches to loading;
                    // showIdentifyDetail or showDetailError ends that state.
                    loadDetail();
                    mEmptyView.showLoading();
                }
            }
        });
    }

    /**
     * 设置图片adapter并初始化
     */
    private void setupPicAdapters() {
        // Both photo grids preview through originItemClickListener. The append adapter is given
        // displayPaths itself, so later changes to that list only need notifyDataSetChanged.
        originAdapter.setOnItemClickListener(originItemClickListener);
        // 补录照片
        appendAdapter.setEditable(true);
        appendAdapter.setImages(displayPaths);
        appendAdapter.setOnItemClickListener(new AppendPicAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removes the shown path, finds the same string in compressedPaths and uses that
                // index to drop the paired original, then drops the compressed path. For example,
                // deleting the second of photos A and B removes B from displayPaths, finds it at
                // index 1 and removes originalPaths[1].
                String compressPath = displayPaths.remove(position);
                int index = compressedPaths.indexOf(compressPath);
                originalPaths.remove(index);
                compressedPaths.remove(compressPath);
                appendAdapter.notifyDataSetChanged();
            }

            @Override
            public void onImageItemClick(int position, boolean ADD, List<String> images) {
                // When ADD is true the tapped image opens in the photo browser, with every image
                // passed as an array and the tapped one as current.
                if (ADD) { // 预览
                    Intent intent = new Intent(IdentifyDetailActivity.this, PhotoBrowserActivity.class);
                    String[] allImages = new String[images.size()];
                    for (int i = 0; i < images.size(); i++) {
                        allImages[i] = images.get(i);
                    }
                    intent.putExtra("imageUrls", allImages);
                    intent.putExtra("curImageUrl", images.get(position));
                    startActivity(intent);
                } else { // 添加
                    // The dialog may pick up to 9 minus the images already listed: with 3 shown it
                    // allows 6, and with none it allows 9.
                    int addCount = StringUtils.isListEmpty(images) ? 0 : images.size();
                    uploadDialog = UploadImageDialogFragment.newInstanceWithCount(9 - addCount);
                    uploadDialog.showWithListener(getSupportFragmentManager(), IdentifyDetailActivity.this);
                }
            }
        });
    }

    /**
     * 显示鉴定结果
     */
    private void showResultPopup() {
        // A fresh popup is built on each call, listing resultTextIds as text rows. Tapping a row
        // stores its index, and selectResult updates the label and remark box and dismisses this
        // popup through resultPopup.
        View warpperLayout = getLayoutInflater().inflate(R.layout.warpper_layout_popupwindow, null);
        ListView listView = warpperLayout.findViewById(R.id.listView);
        ArrayAdapter<Integer> arrayAdapter = new ArrayAdapter<Integer>(this, android.R.layout.simple_list_item_1, resultTextIds) {
            @NonNull
            @Override
            public View getView(final int position, View convertView, @NonNull final ViewGroup parent) {
                final TextView textView;
                // A recycled row is reused only when it is already a TextView; otherwise a new row
                // is inflated.
                if (convertView != null && convertView instanceof TextView) {
                    textView = (TextView) convertView;
                } else {
                    textView = (TextView) View.inflate(parent.getContext(), R.layout.warpper_row_popup_text, null);
                }
                // The stored items are string resource ids, so the row shows the resolved text
                // instead of ArrayAdapter's default text for the number.
                textView.setText(parent.getContext().getText(resultTextIds[position]));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedResultIndex = position;
                        selectResult(position);
                    }
                });
                return textView;
            }
        };
        listView.setAdapter(arrayAdapter);
        resultPopup = new PopupWindow(warpperLayout, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true) {
            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                // The three-argument overload, also reached from the one-argument one, is
                // overridden. On API 24 it caps the height to
                // the screen space below the anchor; for example, a 1920 px screen with the anchor
                // bottom at 300 px gives a height of 1620 px.
                if (Build.VERSION.SDK_INT == 24) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(h);
                }
                super.showAsDropDown(anchor, xoff, yoff);
            }
        };
        // From API 21 the popup gets a 5 dp elevation over a plain color background; older
        // versions use a drawable background instead.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            resultPopup.setElevation(DensityUtils.dp2px(5, getApplicationContext()));
            resultPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.wrapperColorBackground)));
        } else {
            resultPopup.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.popup_shader));
        }
        resultPopup.setTouchable(true);
        resultPopup.setOutsideTouchable(true);
        // The x offset puts the popup's left edge 100 dp left of mBtnPop's right edge. At density
        // 3, a 144 px wide button gives 144 - 300 = -156 px.
        resultPopup.showAsDropDown(mBtnPop, mBtnPop.getMeasuredWidth() - DensityUtils.dp2px(100, getApplicationContext()), 0);
    }

    /**
     * Sets up four lists: the original and appended photo grids with three columns, the editable
     * append grid, and the vertical log list. Nested scrolling is turned off on each of them.
     */
    private void initRecyclerViews() {
        // 原鉴定图片展示
        mRvOrigin.setNestedScrollingEnabled(false);
        mRvOrigin.setLayoutManager(new GridLayoutManager(this, 3));
        mRvOrigin.addItemDecoration(new SpacingDecoration(this, 4, 4, true));
        mRvOrigin.setAdapter(originAdapter);
        // 补录图片展示
        mRvReplenish.setNestedScrollingEnabled(false);
        mRvReplenish.setLayoutManager(new GridLayoutManager(this, 3));
        mRvReplenish.addItemDecoration(new SpacingDecoration(this, 4, 4, true));
        // replenishAdapter is the only adapter created here. It only previews, through the same
        // listener as the original photos.
        replenishAdapter = new IdentifyDetailPicAdapter(this);
        replenishAdapter.setOnItemClickListener(originItemClickListener);
        mRvReplenish.setAdapter(replenishAdapter);
        // 补录图片编辑
        mAddImageRecycleView.setNestedScrollingEnabled(false);
        mAddImageRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        mAddImageRecycleView.addItemDecoration(new SpacingDecoration(this, 7, 10, true));
        appendAdapter.setEditable(true);
        mAddImageRecycleView.setAdapter(appendAdapter);
        // 记录展示
        mLogList.setNestedScrollingEnabled(false);
        mLogList.setLayoutManager(new LinearLayoutManager(this));
        mLogList.setAdapter(logAdapter);
    }

    /**
     * 显示提交结果对话框
     */
    private void showSubmitDialog() {
        // Asks for confirmation and names the chosen result. On confirm, only the ordered and
        // appended statuses reach submitResult, and the dialog closes in every case.
        if (selectedResultIndex == -1) {
            ToastUtils.show("还未选择鉴定结果");
            return;
        }
        final SweetAlertDialog dialog = new SweetAlertDialog(this, 0);
        dialog.setContentText(getString(R.string.identify_result_hint, getString(resultTextIds[selectedResultIndex])));
        dialog.showCancelButton(true);
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog alertDialog) {
                alertDialog.cancel();
            }
        });
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog alertDialog) {
                // This is the status of the last loaded detail, not a value chosen in this dialog.
                AppraisalStatus status1 = AppraisalStatus.getByValue(status);
                switch (status1) {
                    case APPRAISAL_WAITORDER:
                        break;
                    case APPRAISAL_WAITAPPEND:
                        break;
                    case APPRAISAL_ORDERED:
                    case APPRAISAL_APPENDED:
                        submitResult(selectedResultIndex); // 提交鉴定结果
                        break;
                    case APPRAISAL_TRUE:
                        break;
                    case APPRAISAL_FALSE:
                        break;
                    case APPRAISAL_NONE:
                        break;
                    case APPRAISAL_CANCEL:
                        break;
                }

                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void submitAppend() {
        // Asking for more photos needs a reason; an empty reason box only shows a hint toast.
        // Otherwise event code 4007 goes out with the wait-append status, the reason as
        // description and an empty article form.
        String reason = mReason.getText().toString();
        if (StringUtils.isEmpty(reason)) {
            ToastUtils.show(R.string.add_append_image_reason);
            return;
        }

        PublishIdentifyBean bean = new PublishIdentifyBean();
        bean.setProductCode(ProductCode.APPRAISAL.getCode());
        bean.setEventCode(4007);
        bean.setProductId(productId);
        bean.setStatus(AppraisalStatus.APPRAISAL_WAITAPPEND.getValue()); // 要求补录照片

        bean.setDescription(reason);

        PublishIdentifyBean.OrderFormDTO orderForm = new PublishIdentifyBean.OrderFormDTO();
        orderForm.setOrderNo(orderNo);
        bean.setOrderFormDTO(orderForm);

        PublishIdentifyBean.ArticleFormDTO articleForm = new PublishIdentifyBean.ArticleFormDTO();

        bean.setArticleFormDTO(articleForm);

        detailPresenter.submitIdentify(bean);
    }

    /**
     * 展示详情变化
     * @param bean 详情数据
     */
    private void bindDetail(IdentifyDetailBean bean) {

        // 鉴定专家信息
        String headImg = bean.getAppraiserHead();
        // The avatar loads circle-cropped with a round placeholder and no animation. The creation
        // date is formatted as yyyy-MM-dd next to the publisher's nickname.
        ImageRequest<Drawable> requestHolder = ImageLoader.with(this).load(headImg);
        requestHolder.placeholder(R.drawable.image_place_holder_circle).dontAnimate().transform(new CircleCrop()).into(mIvAvatar);
        mTvAppraisalName.setText(bean.getAppraiserNickname());
        mTvTitle.setText(bean.getTitle());
        mIdentifyTime.setText(getString(R.string.identify_nick_time, bean.getNickname(), DateUtils2.format(bean.getGmtCreate(), "yyyy-MM-dd")));
        // Rebuilt on every load, so a later tip uses the current appraiser's head image, nickname
        // and custNo.
        appraiser = new AppraiserListBean();
        appraiser.setHeadPath(headImg);
        appraiser.setNickname(bean.getAppraiserNickname());
        appraiser.setCustNo(bean.getAppraiserCustNo());
        long times = bean.getAppraiserTimes();
        // The count and its divider appear only for a positive count; zero or a negative value
        // hides both.
        if (times > 0) {
            mDivider.setVisibility(View.VISIBLE);
            mIdentifyCount.setVisibility(View.VISIBLE);
            mIdentifyCount.setText(getString(R.string.appraiser_identify_count, times));
        } else {
            mDivider.setVisibility(View.GONE);
            mIdentifyCount.setVisibility(View.GONE);
        }
        mPopularity.setText(getString(R.string.popularity, bean.getAppraiserPopValues()));

        // 描述信息
        String summary = bean.getSummary();
        mTvDescribe.setText(summary);

        // 原鉴定照片
        List<IdentifyDetailBean.ImgViewListBean> imgViewList = bean.getImgViewList();
        originAdapter.setImages(imgViewList);
        originAdapter.notifyDataSetChanged();

        // 补录照片
        displayPaths.clear();
        // Unsent appended photos are discarded on every load, including the reload after a
        // successful upload, so the append editor starts empty.
        compressedPaths.clear();
        originalPaths.clear();
        appendAdapter.notifyDataSetChanged();
        List<IdentifyDetailBean.ImgViewListBean> appendImgViewList = bean.getAppendImgViewList();
        replenishAdapter.setImages(appendImgViewList);
        replenishAdapter.notifyDataSetChanged();

        // 记录
        List<IdentifyDetailBean.LogViewListBean> logViewList = bean.getLogViewList();
        logAdapter.setList(logViewList);
        logAdapter.notifyDataSetChanged();
    }

    /**
     * 根据状态显示行为
     * @param bean 详情数据
     */
    private void updateActionVisibility(IdentifyDetailBean bean) {
        // Runs in two passes. The first pass sets ownership and action areas from the owner and
        // member flags. The second is a switch on status that can show or hide the same groups
        // again.
        mAppraiserInfo.setVisibility(View.GONE);

        String custNo = bean.getCustNo();
        // The user owns the item as its publisher (the bean's custNo) or as its appraiser. isOwner
        // is set true here and reset only when the order number is empty.
        if (currentCustNo.equals(custNo) || currentCustNo.equals(appraiserCustNo)) {
            isOwner = true;
        }
        // 没有订单号
        if (StringUtils.isEmpty(orderNo)) {
            mOrderNumGroup.setVisibility(View.GONE);
            isOwner = false;
        }
        mOrderNum.setText(orderNo);
        // The tip button hides only for an owner who is not a member; every other user sees it.
        mReward.setVisibility(isOwner && !isMember ? View.GONE : View.VISIBLE);
        if (isOwner) {
            mSubmitLayout.setVisibility(View.GONE);
            mCancelLayout.setVisibility(View.GONE);
            if (isMember) {
                mGrabLayout.setVisibility(View.GONE);
                mResultGroup.setVisibility(View.GONE);
                mRemarkGroup.setVisibility(View.GONE);
            }
        } else {
            mResultGroup.setVisibility(View.GONE);
            mRemarkGroup.setVisibility(View.GONE);
            mSubmitLayout.setVisibility(View.GONE);
            mGrabLayout.setVisibility(View.GONE);
            mCancelLayout.setVisibility(View.GONE);
        }
        mAppendImageGroup.setVisibility(View.GONE);
        mIdentifyResult.setVisibility(View.GONE);
        mTvAppraisalName.setVisibility(View.VISIBLE);
        // For example, a non-member owner of an ordered item gets the result picker, remark box
        // and submit bar, and a member gets them hidden. A waiting-to-grab item shows the grab bar
        // to non-members and the cancel bar to members.
        AppraisalStatus status1 = AppraisalStatus.getByValue(status);
        switch (status1) {
            case APPRAISAL_WAITORDER: // 待抢单
                mTvAppraisalName.setVisibility(View.GONE);
                if (!isMember) {
                    mGrabLayout.setVisibility(View.VISIBLE);
                } else {
                    mSubmitLayout.setVisibility(View.GONE);
                    mCancelLayout.setVisibility(View.VISIBLE);
                }
                break;
            case APPRAISAL_ORDERED:
                if (isMember) { // 隐藏操作区域
                    mResultGroup.setVisibility(View.GONE);
                    mRemarkGroup.setVisibility(View.GONE);
                    mSubmitLayout.setVisibility(View.GONE);
                } else if (isOwner) {
                    // 隐藏抢单布局
                    mGrabLayout.setVisibility(View.GONE);
                    mResultGroup.setVisibility(View.VISIBLE);
                    mRemarkGroup.setVisibility(View.VISIBLE);
                    selectResult(selectedResultIndex);
                    mSubmitLayout.setVisibility(View.VISIBLE);
                }
                break;
            case APPRAISAL_APPENDED:       // 已补录（待鉴定）
                if (isMember) { // 隐藏操作区域
                    mResultGroup.setVisibility(View.GONE);
                    mRemarkGroup.setVisibility(View.GONE);
                    mSubmitLayout.setVisibility(View.GONE);
                } else if (isOwner) {
                    // 补录照片已满9张，不再提供待补录选项
                    if (bean.getAppendImgViewList().size() == 9) {
                        resultTextIds = new Integer[]{R.string.appraisal_true, R.string.appraisal_false, R.string.appraisal_none};
                        resultValues = new String[]{AppraisalStatus.APPRAISAL_TRUE.getValue(), AppraisalStatus.APPRAISAL_FALSE.getValue(), AppraisalStatus.APPRAISAL_NONE.getValue()};
                    }
                    mResultGroup.setVisibility(View.VISIBLE);
                    mRemarkGroup.setVisibility(View.VISIBLE);
                    selectResult(selectedResultIndex);
                    mSubmitLayout.setVisibility(View.VISIBLE);
                }
                break;
            case APPRAISAL_WAITAPPEND:
                // Finished and waiting statuses show a badge holding the status description over a
                // background that matches the status.
                mIdentifyResult.setBackgroundResource(R.drawable.ic_appraisal_waitappend);
                mIdentifyResult.setText(status1.getDescription());
                mIdentifyResult.setVisibility(View.VISIBLE);
                // Only a user who is both member and owner gets the editor for appending photos.
                if (isMember && isOwner) { // 可增补
                    mAppendImageGroup.setVisibility(View.VISIBLE);
                }
                break;
            case APPRAISAL_TRUE:
                mIdentifyResult.setBackgroundResource(R.drawable.ic_appraisal_true);
                mIdentifyResult.setText(status1.getDescription());
                mIdentifyResult.setVisibility(View.VISIBLE);
                break;
            case APPRAISAL_FALSE:
                mIdentifyResult.setBackgroundResource(R.drawable.ic_appraisal_false);
                mIdentifyResult.setText(status1.getDescription());
                mIdentifyResult.setVisibility(View.VISIBLE);
                break;
            case APPRAISAL_NONE:
                mIdentifyResult.setBackgroundResource(R.drawable.ic_appraisal_none);
                mIdentifyResult.setText(status1.getDescription());
                mIdentifyResult.setVisibility(View.VISIBLE);
                break;
            case APPRAISAL_CANCEL:
            case DRAFT:
                mTvAppraisalName.setVisibility(View.GONE);
                break;
        }
        // These three groups depend only on the data: appended photos, a non-empty summary and log
        // entries.
        mReplenishGroup.setVisibility(bean.getAppendImgViewList().size() > 0 ? View.VISIBLE : View.GONE);
        mTvDescribe.setVisibility(StringUtils.isEmpty(bean.getSummary()) ? View.GONE : View.VISIBLE);
        mLogGroup.setVisibility(bean.getLogViewList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 提交鉴定结果
     * @param which 结果索引
     */
    private void submitResult(int which) {
        // Index 0 means wait-append only while four options exist, and it goes to submitAppend.
        // Any other index is looked up in resultValues: with four options index 2 sends
        // APPRAISAL_FALSE's value, and with three options index 2 sends APPRAISAL_NONE's.
        if (which == 0 && resultTextIds.length == 4) { // 待补录
            submitAppend();
        } else {
            publishStatus(resultValues[which]);
        }
    }

    private void publishStatus(String status) {
        // Sends event code 4007 with the given status. The typed reason goes in as description
        // only when it is non-empty and the last option is selected, which is index 3 with four
        // options or index 2 with three.
        String reason = mReason.getText().toString();

        PublishIdentifyBean bean = new PublishIdentifyBean();
        bean.setProductCode(ProductCode.APPRAISAL.getCode());
        bean.setEventCode(4007);
        bean.setProductId(productId);
        bean.setStatus(status);
        if (!StringUtils.isEmpty(reason) && selectedResultIndex == resultValues.length - 1) {
            bean.setDescription(reason);
        }

        PublishIdentifyBean.OrderFormDTO orderForm = new PublishIdentifyBean.OrderFormDTO();
        orderForm.setOrderNo(orderNo);

        bean.setOrderFormDTO(orderForm);
        PublishIdentifyBean.ArticleFormDTO articleForm = new PublishIdentifyBean.ArticleFormDTO();
        bean.setArticleFormDTO(articleForm);

        detailPresenter.submitIdentify(bean);
    }

    private void rewardAppraiser(View view) {
        // Starts the tip chain by loading the balance, and showBalance continues it. view may be
        // null, as when called from onPaySuccess.
        rewardPresenter.loadBalance(view);
    }

    private void selectResult(int which) {
        // -1 means nothing is picked yet: the remark box shows, and the label and popup are left
        // untouched.
        if (which == -1) {
            mRemarkGroup.setVisibility(View.VISIBLE);
            return;
        }

        // With four options the remark box shows for index 0 and index 3; with three options it
        // shows only for index 2.
        if (resultTextIds.length == 4) {
            mRemarkGroup.setVisibility(which == 0 || which == resultTextIds.length - 1 ? View.VISIBLE : View.GONE);
        } else {
            mRemarkGroup.setVisibility(which == resultTextIds.length - 1 ? View.VISIBLE : View.GONE);
        }
        mReasonSelector.setText(getString(resultTextIds[which]));
        if (resultPopup != null && resultPopup.isShowing()) {
            resultPopup.dismiss();
        }
    }

    private void showCancelDialog() {
        // The cancel-styled button is the one that calls cancelOrder; the confirm button only
        // closes the dialog.
        SweetAlertDialog dialog = new SweetAlertDialog(this, 0);
        dialog.setContentText(getString(R.string.confirm_cancel_identify));
        dialog.showCancelButton(true);
        dialog.setCancelText(getString(R.string.cruel_to_cancel));
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog alertDialog) {
                cancelOrder();
                alertDialog.cancel();
            }
        });
        dialog.setConfirmText(getString(R.string.wait_a_moment));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog alertDialog) {
                alertDialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 取消鉴定
     */
    private void cancelOrder() {
        // Cancelling sends event code 4002 with only the product id and order number.
        PublishIdentifyBean bean = new PublishIdentifyBean();
        bean.setProductCode(ProductCode.APPRAISAL.getCode());
        bean.setEventCode(4002);
        bean.setProductId(productId);

        PublishIdentifyBean.OrderFormDTO orderForm = new PublishIdentifyBean.OrderFormDTO();
        orderForm.setOrderNo(orderNo);

        bean.setOrderFormDTO(orderForm);

        detailPresenter.submitIdentify(bean);
    }

    /**
     * 补录照片
     */
    private void uploadAppendImages() {
        // Photos and a bean with event code 4008 go through publishIdentifyImages instead of
        // submitIdentify. The outcome arrives in showPublishSuccess or showPublishError, with
        // showLoading shown meanwhile.
        PublishIdentifyBean appendBean = new PublishIdentifyBean();
        appendBean.setProductCode(ProductCode.APPRAISAL.getCode());
        appendBean.setEventCode(4008);
        appendBean.setProductId(productId);

        PublishIdentifyBean.OrderFormDTO orderForm = new PublishIdentifyBean.OrderFormDTO();
        orderForm.setOrderNo(orderNo);

        appendBean.setOrderFormDTO(orderForm);

        Map<String, RequestBody> map = new HashMap<>(compressedPaths.size());
        for (String path : compressedPaths) {
            File file = new File(path);
            // Each key starts with files and splices a quoted filename after it; for /x/a.jpg the
            // key reads files"; filename="a.jpg. Paths with the same file name share a key, so the
            // later file replaces the earlier one.
            map.put("files\"; filename=\"" + file.getName(), RequestBody.create(HttpMediaTypes.multipartMediaType, file));
        }
        detailPresenter.publishIdentifyImages(ProductCode.APPRAISAL.getCode(), orderNo, map, appendBean);
    }

    @Override
    public void showCreateError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoginPage() {
        // Reached from a tip tap when no user is stored; the login screen is started with the
        // request extra set to true.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("request", true);
        startActivity(intent);
    }

    @Override
    public void showCreateOrderError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showRewardError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showDetailError(String msg) {
        // The error look is applied only when the empty view is in state 0, while the message
        // toast shows in every case.
        if (mEmptyView.getState() == 0) {
            mEmptyView.showError();
        }
        ToastUtils.show(msg);
    }

    @Override
    public void showIdentifyDetail(IdentifyDetailBean bean) {
        // Status and appraiserCustNo are stored before the layout passes, because
        // updateActionVisibility reads both fields rather than the bean.
        productId = bean.getProductId();
        status = bean.getStatus();
        appraiserCustNo = bean.getAppraiserCustNo();
        dismissProgress();
        // The four options are restored on every load, which undoes any earlier shrink to three.
        // Index 0's empty value is never sent, because submitResult diverts that index.
        resultTextIds = new Integer[]{R.string.appraisal_wait_append, R.string.appraisal_true, R.string.appraisal_false, R.string.appraisal_none};
        resultValues = new String[]{"", AppraisalStatus.APPRAISAL_TRUE.getValue(), AppraisalStatus.APPRAISAL_FALSE.getValue(), AppraisalStatus.APPRAISAL_NONE.getValue()};
        // Visibility runs before binding, and bindDetail then clears the lists of unsent appended
        // photos.
        updateActionVisibility(bean);
        bindDetail(bean);
        // The content is made at least as tall as the screen minus the title bar, for example 1920
        // - 168 = 1752 px.
        mContentView.setMinimumHeight(DensityUtils.getScreenHeight(this)-mTitleBar.getHeight());
        // The empty view switches to content unless it reports state 3.
        if (mEmptyView.getState() != 3) {
            mEmptyView.showContent();
        }
    }

    /**
     * Shared by the original and appended photo grids. It opens the browser with every image path
     * and the tapped one as current, and ignores delete.
     */
    IdentifyDetailPicAdapter.OnItemClickListener originItemClickListener = new IdentifyDetailPicAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, List<IdentifyDetailBean.ImgViewListBean> images) {
            // 点击预览
            Intent intent = new Intent(IdentifyDetailActivity.this, PhotoBrowserActivity.class);
            String[] allImages = new String[images.size()];
            for (int i = 0; i < images.size(); i++) {
                allImages[i] = images.get(i).getPath();
            }
            intent.putExtra("imageUrls", allImages);
            intent.putExtra("curImageUrl", images.get(position).getPath());
            startActivity(intent);
        }

        @Override
        public void onDeleteClick(int position) {
        }
    };

    @Override
    public void showPublishError(String msg) {
        // Ends the upload progress and shows the message through PopupHelper with code 2.
        dismissProgress();
        PopupHelper.show(this, 2, msg);
    }

    @Override
    public void showPublishSuccess() {
        // After an upload succeeds, the picker's cache directory is emptied and the detail
        // reloads; bindDetail then clears the append lists.
        dismissProgress();
        PopupHelper.show(this, 1, getString(R.string.publish_success));
        // 这里有缓存的需要删除
        PictureFileUtils.deleteCacheDirFile(this);
        detailPresenter.loadIdentifyDetail(productId);
    }

    @Override
    public void showLoading() {
        // Shown while photos upload; publish success or error dismisses it.
        showProgress(getString(R.string.uploading));
    }

    /**
     * 拍照上传
     */
    @Override
    public void onTakeFromCamera(final int maxNum, final boolean showCrop) {
        // Only the camera permission is requested. Once granted, the camera opens with compression
        // on and crop off (showCrop is not used), and the result returns as request 1002. A
        // refusal does nothing.
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        requestPermissions(new LoadCallback() {
            @Override
            public void onSuccess() {
                PictureSelector.create(IdentifyDetailActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(maxNum)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(1002);
            }

            @Override
            public void onFailure() {

            }
        }, getString(R.string.take_photo_per), permissions);
    }

    /**
     * 相册上传
     */
    @Override
    public void onTakeFromGallery(final int maxNum, final boolean showCrop) {
        // Gallery picking asks for camera and external-storage write permissions. Up to maxNum
        // images return as request 1001.
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(new LoadCallback() {
            @Override
            public void onSuccess() {
                PictureSelector.create(IdentifyDetailActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxNum)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(1001);
            }

            @Override
            public void onFailure() {

            }
        }, getString(R.string.get_photo_per), permissions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The source dialog closes whatever the result.
        if (uploadDialog != null && uploadDialog.isAdded()) {
            uploadDialog.dismiss();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002: // 拍照
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // A picked photo is skipped when its original path is already listed.
                    // Otherwise the original path is added, and so is the compressed path (or the
                    // original when the photo was not compressed) unless it is already present.
                    for (LocalMedia localMedia : selectList) {
                        String originalPath = localMedia.getPath();
                        // skip already existing image.
                        if (originalPaths.contains(originalPath)) {
                            continue;
                        }
                        originalPaths.add(originalPath);
                        String compressPath = localMedia.isCompressed() ? localMedia.getCompressPath() : originalPath;
                        if (!compressedPaths.contains(compressPath)) {
                            compressedPaths.add(compressPath);
                        }
                    }
                    break;
                case 1001: // 相册
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        String originalPath = localMedia.getPath();
                        // skip already existing image.
                        if (originalPaths.contains(originalPath)) {
                            continue;
                        }
                        originalPaths.add(originalPath);
                        String compressPath = localMedia.isCompressed() ? localMedia.getCompressPath() : originalPath;
                        if (!compressedPaths.contains(compressPath)) {
                            compressedPaths.add(compressPath);
                        }
                    }
                    break;
            }
        }
        // Runs for every result code: each compressed path not yet shown is appended to
        // displayPaths in order, so the grid matches the lists even after a cancelled pick.
        for (String path : compressedPaths) {
            if (!displayPaths.contains(path)) {
                displayPaths.add(path);
            }
        }
        appendAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The payment helper's callback is cleared before teardown, then all five presenters are
        // detached.
        if (shareHelper != null) {
            shareHelper.clearCallback();
        }
        super.onDestroy();
        detailPresenter.detachView();
        payPresenter.detachView();
        balancePresenter.detachView();
        transferPresenter.detachView();
        rewardPresenter.detachView();
    }

    @Override
    public void showPayError(String msg) {
        // A failed payment step unlocks the pay sheet so it can be retried or closed.
        payFragment.setCancelable(true);
        payFragment.setLoading(false);
        ToastUtils.show(msg);
    }

    @Override
    public void showRechargeOrder(final String orderNo) {
        // Keeps the new recharge order number. If the sheet's pay type is not 1 it is set to 1
        // with false; otherwise clickPay runs again, so the pay flow carries on with this order.
        payToken = orderNo;
        if (1 != payFragment.getPayType()) {
            payFragment.setPayType(1, false);
        } else {
            payFragment.clickPay();
        }
    }

    @Override
    public void showBuildError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showBuildSuccess() {
        // Once the recharge order is built, it is paid under the same order number, and
        // showPaySuccess receives the payment string.
        transferPresenter.payOrder3(payToken);
    }

    @Override
    public void showPaySuccess(String payStr) {
        // The helper reports through the PayHelper.PayCallback methods this activity implements.
        shareHelper = new PayHelper();
        shareHelper.setCallback(this);
        shareHelper.pay(this, payStr);
    }

    @Override
    public void onPayDirect() {

    }

    @Override
    public void onPayFailed() {
        // The sheet is unlocked and payToken is kept, so a retry builds on the same recharge
        // order.
        payFragment.setLoading(false);
        payFragment.setCancelable(true);
        ToastUtils.show(R.string.pay_fail);
    }

    @Override
    public void onPaySuccess() {
        // 延时2秒后刷新余额
        DelayUtils.runAfterDelay(System.currentTimeMillis(), 2000L, new DelayUtils.DelayCallback() {
            @Override
            public void onDelayed() {
                payFragment.setLoading(false);
                payFragment.setCancelable(true);
                ToastUtils.show(R.string.pay_success);
                rewardAppraiser(null);
                payToken = "";
            }
        });
    }

    @Override
    public void onPayStarted() {
        // Locks the sheet while the payment runs; failure and success unlock it again.
        payFragment.setCancelable(false);
        payFragment.setLoading(true);
    }

    @Override
    public void onRewardOrderCreated(String orderNo) {
        // Opens the pay sheet for the new reward order with initial type 2, the stored balance, a
        // price of 100 and the balance's coin list. It relies on showBalance having stored
        // balance, which comes first in the chain.
        transferNo = orderNo;
        payFragment = new PayGoldFragment();
        payFragment.setAppraiser(appraiser)
                .setInitialType(2)
                .setBalanceAndPrice(balance.getBalance(), 100L)
                .setCoinList(balance.getTransCoinList())
                .showWithListener(getSupportFragmentManager(), this);
    }

    @Override
    public void onPayAmount(long amount) {
        // Builds the reward for the chosen amount against transferNo and the appraiser's custNo,
        // and locks the sheet until the outcome arrives.
        balancePresenter.buildRewardOrder2(amount, transferNo, appraiser.getCustNo());
        payFragment.setCancelable(false);
        payFragment.setLoading(true);
    }

    @Override
    public void onRewardSuccess() {
        // The sheet is dismissed only while it is attached; the success toast shows either way.
        if (payFragment != null && payFragment.isAdded()) {
            payFragment.setCancelable(true);
            payFragment.setLoading(false);
            payFragment.dismiss();
        }
        ToastUtils.show("打赏成功");
    }

    @Override
    public void onRechargeItemChosen(BalanceBean.TransCoinListBean bean) {
        // With no recharge order, one is created and showRechargeOrder resumes the pay flow. With
        // one, the chosen item's money is built into it.
        if (StringUtils.isEmpty(payToken)) {
            payPresenter.createRechargeOrder2(ProductCode.GOLD_RECHARGE.getCode(), 4005);
        } else {
            payPresenter.buildRechargeOrder2(bean.getMoney(), payToken);
        }
    }

    @Override
    public void onInsufficientBalance() {
        // Same creation call as in onRechargeItemChosen; the new order arrives in
        // showRechargeOrder.
        payPresenter.createRechargeOrder2(ProductCode.GOLD_RECHARGE.getCode(), 4005);
    }

    @Override
    public void showBalance(BalanceBean balance) {
        // With the sheet shown, this only refreshes the figure; otherwise it starts a new reward
        // order with event code 4005, which leads to onRewardOrderCreated.
        this.balance = balance;
        if (payFragment != null && payFragment.isAdded()) {
            payFragment.setBalance(balance.getBalance());
        } else {
            balancePresenter.createRewardOrder2(ProductCode.GOLD_REWARD.getCode(), 4005);
        }
    }

    @Override
    public void showBalanceError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showSubmitError(String msg) {
        // The message toasts only when the stored status maps to a known AppraisalStatus.
        AppraisalStatus status1 = AppraisalStatus.getByValue(status);
        if (status1 != null) {
            switch (status1) {
                case APPRAISAL_WAITORDER:
                    break;
                default:
                    break;
            }
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showSubmitSuccess() {
        // Acts on the status loaded before the submit. Ordered or appended, and waiting-to-grab
        // for a member, close the page. Waiting-to-grab for a non-member toasts and reloads.
        // Wait-append shows a member a dialog whose two buttons both reload, and never closes.
        // Other or unknown statuses do nothing.
        AppraisalStatus status1 = AppraisalStatus.getByValue(status);
        if (status1 != null) {
            switch (status1) {
                case APPRAISAL_APPENDED:
                case APPRAISAL_ORDERED:
                    break;
                case APPRAISAL_WAITORDER:
                    if (!isMember) {
                        ToastUtils.show(getString(R.string.grab_identify_success));
                        detailPresenter.loadIdentifyDetail(productId);
                        return;
                    }
                    break;
                case APPRAISAL_WAITAPPEND:
                    if (isMember) {
                        SweetAlertDialog dialog = new SweetAlertDialog(this, 0);
                        dialog.setContentText(getString(R.string.append_images_success));
                        dialog.showCancelButton(true);
                        dialog.setCancelText(getString(R.string.cancel));
                        dialog.setConfirmButtonBackgroundColor(ContextCompat.getColor(this, R.color.wrapperTextColorSecondary));
                        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog alertDialog) {
                                detailPresenter.loadIdentifyDetail(productId);
                                alertDialog.cancel();
                            }
                        });
                        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog alertDialog) {
                                detailPresenter.loadIdentifyDetail(productId);
                                alertDialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                    return;
                default:
                    return;
            }
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the keyboard hides and focus clears when KeyboardUtils says to and the press
        // lies outside the reason box. The press then goes through the normal Activity dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View localView = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(localView, ev)) {
                if (KeyboardUtils.isTouchOutsideView(ev, mReason)) {
                    KeyboardUtils.hideKeyboard(getApplicationContext(), localView.getWindowToken());
                    localView.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
}
