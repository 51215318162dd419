/*
 * Shows one lots event, lets the user join it or share it, and opens the winner list once it has
 * ended. initData wires the share manager, presenter and adapters, renders the intent bean at
 * once, then asks the presenter for a fresh copy. Both presenter callbacks pass the returned bean
 * to showTags, the one place that sets the confirm button's text and enabled state. onViewClicked
 * reads the endFlag and joinResult fields that showTags last wrote. Share results come back
 * through the ShareManager callbacks, which close the share dialog.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.DateUtils2;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.ShareManager;
import com.renrano.gb.model.adapter.GoodsPicAdapter;
import com.renrano.gb.model.adapter.LotsNumAdapter;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.presenter.TagPresenter;
import com.renrano.gb.utils.UserHelper;
import com.renrano.gb.view.fragment.LotsShareFragment;
import com.renrano.gb.view.widget.indicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen for one lots event. It renders the TagsBean from the intent at once, then reloads it
 * through TagPresenter. Each bean that arrives rewrites productId, endFlag and joinResult, which
 * drive the confirm button.
 */
public class LotsActivity extends BaseActivity implements TagPresenter.TagView,
        ShareManager.OnShareResultCallBack {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.goodsPic)
    ViewPager mGoodsPic;
    @BindView(R.id.pageIndicator)
    CirclePageIndicator mPageIndicator;
    @BindView(R.id.card)
    View mCard;
    @BindView(R.id.confirm)
    TextView mConfirm;
    @BindView(R.id.endTime)
    TextView mEndTime;
    @BindView(R.id.peopleNum)
    TextView mPeopleNum;
    @BindView(R.id.ticketNum)
    TextView mTicketNum;
    @BindView(R.id.ticketList)
    RecyclerView mTicketList;
    @BindView(R.id.eventLotsView)
    LinearLayout mEventLotsView;
    @BindView(R.id.eventDesc)
    TextView mEventDesc;
    @BindView(R.id.eventDetailView)
    ConstraintLayout mEventDetailView;

    @Inject
    TagPresenter presenter;
    @Inject
    LotsNumAdapter numAdapter;
    @Inject
    GoodsPicAdapter picAdapter;

    /**
     * Most recently received bean; joinTag and share read the product id, name, description and
     * pictures from it.
     */
    private TagsBean tags;
    /**
     * Starts as the intent's productId extra and is overwritten by every shown bean; the winner
     * list and the share link use it.
     */
    private String productId;
    /**
     * The confirm handler acts on NOT_JOIN and JOINED; showTags also handles NOT_WIN and WIN for
     * an ended event.
     */
    private String joinResult;
    /**
     * True once the event has ended; then confirm taps are ignored and the title bar's right view
     * is shown.
     */
    private boolean endFlag;

    /**
     * Kept so a second JOINED tap while the dialog is up does not open another, and so the share
     * callbacks can dismiss it.
     */
    private LotsShareFragment shareFragment;
    /**
     * onActivityResult and onNewIntent forward to it without a null check, so it is created early
     * in initData.
     */
    private ShareManager shareManager;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_lots, null);
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void initData() {
        // Either extra may be absent; showTags ignores a null bean and loadData then falls back to
        // productId.
        tags = getIntent().getParcelableExtra("tagsBean");
        productId = getIntent().getStringExtra("productId");
        shareManager = ShareManager.register(this);
        shareManager.setOnShareResultCallBack(this);
        // Attached before loadData so the presenter's callbacks reach this view.
        presenter.attachView(this);

        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the productId field at click time, so it follows the latest shown bean,
                // not the intent extra.
                startActivity(new Intent(LotsActivity.this, WinnerListActivity.class)
                        .putExtra("productId", productId));
            }
        });

        mTicketList.setLayoutManager(new LinearLayoutManager(this));
        mTicketList.setAdapter(numAdapter);
        mGoodsPic.setAdapter(picAdapter);
        // The indicator is bound after the pager has its adapter, so it can track the pager's
        // pages.
        mPageIndicator.setViewPager(mGoodsPic);
        mEventLotsView.setVisibility(View.VISIBLE);

        // Renders the intent data at once so the screen is filled while the reload is pending.
        showTags(tags);
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareManager.onActivityResult(requestCode, resultCode, data);
        // Only a result with code 1111 and a true success extra reloads the bean; other results
        // only reach the share manager.
        if (resultCode == 1111 && null != data && data.getBooleanExtra("success", false)) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData, as unRegister pairs with register.
        presenter.detachView();
        ShareManager.unRegister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareManager.onNewIntent(intent);
    }

    @OnClick({R.id.close, R.id.confirm})
    public void onViewClicked(View v) {
        int id = v.getId();

        // Returns from the detail panel to the lots panel, the reverse of the ticket-count link
        // set up in showTags.
        if (id == R.id.close) {
            mEventLotsView.setVisibility(View.VISIBLE);
            mEventDetailView.setVisibility(View.GONE);
        } else if (id == R.id.confirm) {
            // After the event ends, taps do nothing here, even when showTags has enabled the
            // button for WIN.
            if (!endFlag) {
                // Login is checked before the join state, so a logged-out user is sent to login
                // whatever the bean says.
                if (presenter.needLogin()) {
                    goToLogin();
                    return;
                }
                // Until a bean has been shown there is no join state, so the tap does nothing.
                if (joinResult == null) {
                    return;
                }
                switch (joinResult) {
                    case "NOT_JOIN":
                        presenter.joinTag(tags.getProductId());
                        break;
                    case "JOINED":
                        // Ignores a JOINED tap while the share dialog is already attached.
                        if (shareFragment != null && shareFragment.isAdded()) {
                            return;
                        }
                        shareFragment = new LotsShareFragment();
                        // The first option shares to WEIXIN_FRIENDS, the second to WEIXIN_CIRCLE.
                        shareFragment.showDialog(getSupportFragmentManager(), new LotsShareFragment.ShareCallback() {
                            @Override
                            public void onWxShare() {
                                share(ShareManager.ShareType.WEIXIN_FRIENDS);
                            }

                            @Override
                            public void onCoShowShare() {
                                share(ShareManager.ShareType.WEIXIN_CIRCLE);
                            }
                        });
                        break;
                    default:
                }
            }
        }
    }

    @Override
    public void showTagDetail(TagsBean tagBean) {
        // Replaces tags before rendering so later confirm taps and shares use the new bean.
        tags = tagBean;
        showTags(tagBean);
    }

    @Override
    public void showJoinResult(TagsBean tagBean) {
        // Same as showTagDetail: the bean after a join replaces tags and redraws the button.
        tags = tagBean;
        showTags(tagBean);
    }

    @Override
    public void onShareSuccess() {
        // isAdded keeps this from dismissing a dialog that was never shown or is already closed.
        if (null != shareFragment && shareFragment.isAdded()) {
            shareFragment.dismiss();
        }
    }

    @Override
    public void onShareError() {
        ToastUtils.show(R.string.share_fail);
    }

    @Override
    public void onShareCancel() {
        if (null != shareFragment && shareFragment.isAdded()) {
            shareFragment.dismiss();
        }
    }

    private void share(ShareManager.ShareType platform) {
        // With an empty customer number nothing is shared and no message is shown.
        String referenceNo = UserHelper.getCustNo2();
        if (!StringUtils.isEmpty(referenceNo)) {
            // Prefers the head path and falls back to the first picture's cover URL; if both are
            // missing, image stays null.
            String image = tags.getHeadPath();
            if (image == null) {
                List<TagsBean.PicsBean> pics = tags.getPics();
                if (null != pics && pics.size() > 0) {
                    image = pics.get(0).getCoverURL();
                }
            }
            // The link text is the lots_share_prefix string with productId and the customer number
            // as format arguments.
            shareManager.share(platform, tags.getName(), tags.getDescription(),
                    image, getString(R.string.lots_share_prefix, productId, referenceNo));
        }
    }

    private void showTags(TagsBean tagsBean) {
        // A null bean leaves every field and view as it was.
        if (null == tagsBean) {
            return;
        }
        //刷新标签中奖信息
        productId = tagsBean.getProductId();
        endFlag = tagsBean.isEndFlag();
        joinResult = tagsBean.getJoinResult();
        // Ended: the winner list entry is shown and only WIN enables the button; an unlisted value
        // keeps the button's current text.
        if (endFlag) {
            mTitleBar.setRightVisible(true);
            switch (joinResult) {
                case "NOT_JOIN":
                    mConfirm.setEnabled(false);
                    mConfirm.setText(getString(R.string.lots_not_join));
                    break;
                case "NOT_WIN":
                    mConfirm.setEnabled(false);
                    mConfirm.setText(getString(R.string.lots_not_win));
                    break;
                case "WIN":
                    mConfirm.setEnabled(true);
                    mConfirm.setText(getString(R.string.lots_win));
                    break;
                default:
            }
        } else {
            // Running: NOT_JOIN invites joining and JOINED invites sharing; the enabled state is
            // not changed on this path.
            mTitleBar.setRightVisible(false);
            switch (joinResult) {
                case "NOT_JOIN":
                    mConfirm.setText(getString(R.string.join_now));
                    break;
                case "JOINED":
                    mConfirm.setText(getString(R.string.share_to_get));
                    break;
                default:
            }
        }

        mTitleBar.setTitle(tagsBean.getName());
        mEventDesc.setText(tagsBean.getDescription());

        // Formats the end time as month, day and 24-hour time to the second.
        mEndTime.setText(DateUtils2.format(tagsBean.getEndTime(), "MM月dd日 HH:mm:ss"));
        mPeopleNum.setText(getString(R.string.join_num, tagsBean.getJoinNum()));

        List<TagsBean.JoinNoListBean> noQuestList = tagsBean.getJoinNoList();
        // Ticket count for the lots_num text, 0 when the list is null.
        int numLen = null == noQuestList ? 0 : noQuestList.size();
        String numStr = getString(R.string.lots_num, numLen);

        // A null list leaves the adapter's previous tickets in place.
        if (noQuestList != null) {
            numAdapter.setList(noQuestList);
            numAdapter.notifyDataSetChanged();
        }

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(numStr);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mEventLotsView.setVisibility(View.GONE);
                mEventDetailView.setVisibility(View.VISIBLE);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LotsActivity.this, R.color.colorTextBlue));
                // A fixed 14sp size, converted to pixels for this display.
                ds.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
                ds.setUnderlineText(false);
            }
        };
        // Only the last four characters of the lots_num text are the link, so that text must be at
        // least four characters long; a 10-character text makes characters 6 to 9 clickable.
        spanBuilder.setSpan(clickSpan, spanBuilder.length() - 4, spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mTicketNum.setMovementMethod(LinkMovementMethod.getInstance());
        mTicketNum.setText(spanBuilder);

        ArrayList<String> picList = new ArrayList<>();
        List<TagsBean.PicsBean> pics = tagsBean.getPics();
        if (null != pics && pics.size() > 0) {
            for (TagsBean.PicsBean pic : pics) {
                String picPath = pic.getPath();
                // Each picture falls back to its cover URL when its path is empty.
                if (StringUtils.isEmpty(picPath)) {
                    picPath = pic.getCoverURL();
                }
                picList.add(picPath);
            }
            picAdapter.setList(picList);
            picAdapter.notifyDataSetChanged();
            // The indicator shows only for more than one page; INVISIBLE keeps its layout space.
            mPageIndicator.setVisibility(picList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        } else {
            // Without pictures the pager gets one page, the head path, so the indicator is hidden
            // on this path.
            picList.add(tagsBean.getHeadPath());
            picAdapter.setList(picList);
            picAdapter.notifyDataSetChanged();
            mPageIndicator.setVisibility(picList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("request", true);
        // Request code 12; onActivityResult checks only the result code and never compares this
        // request code.
        startActivityForResult(intent, 12);
    }

    private void loadData() {
        // Uses the bean's product id when there is a bean, else the intent's productId.
        presenter.loadTagDetail(tags == null ? productId : tags.getProductId());
    }
}
