/*
 * Shows a centered payment dialog in one of three modes chosen by payType: 0 shows the price to
 * pay, 1 a three-column grid of recharge options, and 2 a reward with a quantity stepper counted
 * in units of 100. Callers set data through chainable setters, which store it and update views
 * only if they are already bound. onCreateView then calls refreshAll to push everything stored
 * into the fresh views. Balance, price and quantity decide notEnough, which drives the pay button
 * text and which PayListener callback a pay tap triggers.
 */
package com.renrano.gb.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.RequestManager;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.model.adapter.RechargeAdapter;
import com.renrano.gb.model.domain.member.AppraiserListBean;
import com.renrano.gb.model.domain.member.BalanceBean;
import com.renrano.gb.utils.StringIdentity;
import com.renrano.gb.view.activity.HyphenateLoginActivity;
import com.renrano.gb.view.widget.decoration.SpacingDecoration;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PayGoldFragment extends DialogFragment implements RechargeAdapter.OnItemClickListener {
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.priceGold)
    TextView mPriceGold;
    @BindView(R.id.payPriceGroup)
    LinearLayout mPayPriceGroup;
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.accountAmount)
    TextView mAccountAmount;
    @BindView(R.id.customerService)
    TextView mCustomerService;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.rechargeGroup)
    ConstraintLayout mRechargeGroup;
    @BindView(R.id.ivAvatar)
    ImageView mIvAvatar;
    @BindView(R.id.target)
    TextView mTarget;
    @BindView(R.id.amount)
    TextView mAmount;
    @BindView(R.id.minus)
    ImageView mMinus;
    @BindView(R.id.plus)
    ImageView mPlus;
    @BindView(R.id.reWardGroup)
    ConstraintLayout mReWardGroup;
    @BindView(R.id.pay)
    TextView mPay;
    private Unbinder unbinder;
    /**
     * balance and price are in the unit MoneyFormatter formats. notEnough is recomputed from them
     * by setBalance and setBalanceAndPrice, and from quantity by the stepper buttons.
     */
    private long balance;
    private long price;
    private int payType;
    private boolean notEnough;
    /**
     * Reward quantity; the minus button never takes it below 1. The reward amount sent is quantity
     * * 100, so 3 gives 300.
     */
    private int quantity = 1;
    private PayListener payListener;
    private AppraiserListBean appraiser;
    private RechargeAdapter rechargeAdapter;
    /**
     * Positions chosen in the recharge grid, as strings from RechargeAdapter. Only the first is
     * read on pay, as an index into coinList.
     */
    private ArrayList<String> selectedIndexes;
    private List<BalanceBean.TransCoinListBean> coinList;
    private int initialType;
    /**
     * Pending pay-tap pipeline; it is replaced on each pay tap and disposed in onDestroyView.
     */
    private Disposable payDisposable;

    public static PayGoldFragment newInstance() {

        Bundle args = new Bundle();

        PayGoldFragment fragment = new PayGoldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called before showing a group, so that only the group for the current payType stays visible.
     */
    private void hideGroups(){
        mPayPriceGroup.setVisibility(View.GONE);
        mRechargeGroup.setVisibility(View.GONE);
        mReWardGroup.setVisibility(View.GONE);
    }

    /**
     * Replays every stored value onto newly bound views. setBalanceAndPrice recomputes notEnough
     * from balance and price, so a value set earlier with setNotEnough is overwritten here.
     */
    private void refreshAll(){
        setPayType(payType, false);
        setBalanceAndPrice(balance, price);
        setNotEnough(notEnough);
        setAppraiser(appraiser);
        setCoinList(coinList);
    }

    public PayGoldFragment setBalance(long balance){
        this.balance = balance;
        if (mAccountAmount != null)mAccountAmount.setText(MoneyFormatter.format(this.balance));
        // Example: balance 50 against price 100 gives notEnough true. The pay button then shows
        // the not-enough text unless payType is 1.
        this.notEnough = balance < price;
        setNotEnough(notEnough);
        return this;
    }

    public PayGoldFragment setBalanceAndPrice(long balance, long price){
        this.balance = balance;
        this.price = price;
        if (mAccountAmount != null)mAccountAmount.setText(MoneyFormatter.format(this.balance));
        updatePriceText(this.price);
        this.notEnough = balance < this.price;
        setNotEnough(this.notEnough);
        return this;
    }

    /**
     * Loads the appraiser's avatar as a circle with a placeholder and puts the nickname into the
     * reward target text. With a null appraiser or unbound views it only stores the value.
     */
    public PayGoldFragment setAppraiser(AppraiserListBean appraiser){
        this.appraiser = appraiser;
        if (this.appraiser != null && mIvAvatar != null && mTarget != null){
            RequestManager manager = ImageLoader.with(getContext());
            Context context = getContext();
            String headPath = this.appraiser.getHeadPath();
            StringIdentity.identity(context, headPath, 42, 42);
            ImageRequest<Drawable> url = manager.load(headPath);
            url.placeholder(R.drawable.image_place_holder_circle);
            url.circleCrop();
            url.transform(new jp.wasabeef.glide.transformations.CropCircleTransformation());
            url.into(mIvAvatar);
            mTarget.setText(getContext().getString(R.string.rewardTarget, this.appraiser.getNickname()));
        }
        return this;
    }

    public PayGoldFragment setNotEnough(boolean notEnough){
        this.notEnough = notEnough;
        if (mPay == null)return this;
        // Picks the label for each mode; for example, mode 0 with balance 500 shows payNow with
        // 500 formatted. The not-enough label below replaces it in modes 0 and 2, while recharge
        // mode always keeps the recharge label.
        switch (payType){
            case 0:
                mPay.setText(getString(R.string.payNow, MoneyFormatter.format(balance)));
                break;
            case 1:
                mPay.setText(getString(R.string.recharge));
                break;
            case 2:
                mPay.setText(getString(R.string.reward, MoneyFormatter.format(balance)));
                break;
        }
        if (notEnough && payType != 1){
            mPay.setText(getString(R.string.notEnough, MoneyFormatter.format(balance)));
        }
        return this;
    }
    /**
     * @param payType 类型
     * @param loading 为 false 时先隐藏全部分组
     */
    public void setPayType(int payType, boolean loading) {
        // This uses the group views without null checks, so call it only while the view is bound.
        this.payType = payType;
        setNotEnough(notEnough);
        // With loading true, groups that are already visible stay shown, so the new group appears
        // alongside them.
        if (!loading)hideGroups();
        switch (this.payType){
            case 0:
                mPayPriceGroup.setVisibility(View.VISIBLE);
                break;
            case 1:
                mRechargeGroup.setVisibility(View.VISIBLE);
                break;
            case 2:
                mReWardGroup.setVisibility(View.VISIBLE);
                mAmount.setText(String.valueOf(quantity));
                break;
        }
    }

    public void showWithListener(FragmentManager manager, PayListener payListener) {
        this.payListener = payListener;
        show(manager, PayGoldFragment.class.getSimpleName());
    }

    public int getPayType() {
        return payType;
    }

    public PayGoldFragment updatePriceText(long price) {
        if (mPriceGold != null)mPriceGold.setText(getString(R.string.payGoldPrice, MoneyFormatter.format(price)));
        return this;
    }

    /**
     * Requires a bound view. While the progress bar is visible, isLoading blocks grid selections
     * and every button in onViewClicked.
     */
    public void setLoading(boolean loading) {
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public PayGoldFragment setCoinList(List<BalanceBean.TransCoinListBean> coinList) {
        this.coinList = coinList;
        if (this.coinList == null || mRecycleView == null)return this;
        // A new three-column manager is set on every call. The adapter is created once, with the
        // application context and this fragment as its click listener, and then reused.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mRecycleView.setLayoutManager(layoutManager);

        if (rechargeAdapter == null) {
            rechargeAdapter = new RechargeAdapter(getContext().getApplicationContext());
            rechargeAdapter.setOnItemClickListener(this);
        }
        // Spacing is added only if the list has no decoration yet, so repeated calls do not stack
        // gaps.
        if (mRecycleView.getItemDecorationCount() == 0)mRecycleView.addItemDecoration(new SpacingDecoration(getContext().getApplicationContext(), 10, 10, false));
        rechargeAdapter.setList(coinList);
        mRecycleView.setAdapter(rechargeAdapter);
        rechargeAdapter.notifyDataSetChanged();
        return this;
    }

    public PayGoldFragment setInitialType(int initialType) {
        // Only stores the mode; the views pick it up when refreshAll runs in onCreateView, so call
        // this before showing.
        this.payType = this.initialType = initialType;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Centers the window, sets the payGoldDialogAnim style on its attributes and makes it as
        // wide as the display, with height wrapping the content.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(dm);
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            lp.windowAnimations = R.style.payGoldDialogAnim;
            window.setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.warpper_fragment_identify_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        refreshAll();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending pay pipeline is disposed before unbinding, so a buffered tap cannot reach
        // the views or the listener after they are released.
        if (payDisposable != null && !payDisposable.isDisposed())payDisposable.dispose();
        unbinder.unbind();
        unbinder = null;
        payListener = null;
    }

    @Override
    public void onItemClick(final View view, int position, ArrayList<String> list) {
        // Selections are frozen while loading. Otherwise the adapter updates its own selection and
        // hands back the list of selected positions, which is kept for the pay tap.
        if (isLoading())return;
        rechargeAdapter.performClick(view, position);
        this.selectedIndexes = list;
    }

    public boolean isLoading() {
        return mProgressBar.getVisibility() == View.VISIBLE;
    }

    @OnClick({R.id.ivBack, R.id.customerService, R.id.minus, R.id.plus, R.id.pay})
    public void onViewClicked(final View view) {
        if (isLoading())return;
        int id = view.getId();
        if (id == R.id.ivBack) {
            // Returns to the starting mode with the other groups hidden, then falls through to
            // setNotEnough to refresh the pay label.
            setPayType(initialType, false);
        } else if (id == R.id.customerService) {
            // Opens HyphenateLoginActivity with message_to 1 and message_type 2, then returns so
            // the pay label is not touched.
            Intent intent = new Intent();
            intent.putExtra("message_to", 1);
            intent.putExtra("message_type", 2);
            intent.setClass(getActivity(), HyphenateLoginActivity.class);
            startActivity(intent);
            return;
        } else if (id == R.id.minus) {
            // Stepping stops at 1. Example: with balance 250, going from 3 to 2 gives 200 > 250,
            // which is false, so notEnough clears.
            if (quantity <= 1)return;
            mAmount.setText(String.valueOf(--quantity));
            this.notEnough = quantity * 100 > balance;
        } else if (id == R.id.plus) {
            // There is no upper bound here. For example, with balance 250, going from 2 to 3 gives
            // 300 > 250 and sets notEnough.
            mAmount.setText(String.valueOf(++quantity));
            this.notEnough = quantity * 100 > balance;
        } else if (id == R.id.pay) {
            // Clicks are collected in 300 ms windows; only the last one of a window is handled
            if (payDisposable != null && !payDisposable.isDisposed())payDisposable.dispose();
            // Each tap disposes the previous pipeline, so a tap within 300 ms of another discards
            // the earlier one. The new pipeline emits this tap once, and buffer then keeps
            // delivering lists every 300 ms, empty after the first, until the next tap or
            // onDestroyView disposes it.
            payDisposable = Flowable.create(new FlowableOnSubscribe<View>() {
                @Override
                public void subscribe(FlowableEmitter<View> emitter) {
                    emitter.onNext(view);
                }
            }, BackpressureStrategy.LATEST).buffer(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<View>>() {

                        @Override
                        public void accept(List<View> views) {
                            if (views.size() == 0) {
                                return;
                            }
                            // This runs on the main thread when the window closes, so payType,
                            // notEnough and the selection are read as they are then, not at tap
                            // time.
                            View view = views.get(views.size() - 1);
                            switch (payType) {
                                case 0:
                                    if (!notEnough) {
                                        if (payListener != null) payListener.onPayDirect();
                                    } else if (payListener != null) {
                                        payListener.onInsufficientBalance();
                                    }
                                    break;
                                case 1:
                                    if (payListener != null) {
                                        if (selectedIndexes != null && selectedIndexes.size() > 0) {
                                            // The stored string must parse as an int within
                                            // coinList's range; for example, a selection of "2"
                                            // passes coinList.get(2) to the listener. With nothing
                                            // selected, a toast is shown instead.
                                            int index = Integer.valueOf(selectedIndexes.get(0));
                                            payListener.onRechargeItemChosen(coinList.get(index));
                                        } else ToastUtils.show("请选择充值类型");
                                    }
                                    break;
                                case 2:
                                    if (!notEnough) {
                                        // The amount is computed as a long; for example, quantity
                                        // 5 sends 500.
                                        if (payListener != null) payListener.onPayAmount(quantity * 100L);
                                    } else if (payListener != null) {
                                        payListener.onInsufficientBalance();
                                    }
                                    break;
                            }
                        }
                    });
            return;
        } else {
            return;
        }
        // Reached only after back, minus or plus; it refreshes the pay label with the new
        // notEnough.
        setNotEnough(notEnough);
    }

    public void clickPay(){
        // Goes through the same loading check and pay pipeline as a real tap on the pay button, so
        // the view must be bound.
        onViewClicked(mPay);
    }

    /**
     * Each pay tap ends in at most one of these calls or a toast, chosen by payType and notEnough.
     * None is called when the listener is null.
     */
    public interface PayListener{
        void onPayAmount(long price);
        void onInsufficientBalance();
        void onPayDirect();
        void onRechargeItemChosen(BalanceBean.TransCoinListBean selectedItem);
    }
}
