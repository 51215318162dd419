/*
 * A bottom-anchored dialog that shows the user's coin balance and a paged grid of gifts, and sends
 * the chosen gift with an optional message. onViewCreated reads the recipient arguments, gets its
 * presenters from the hosting activity and attaches them, then asks for the gift list and the
 * balance; showGiftList and showBalance fill the views when results arrive. A gift tap records
 * selectedGift, and a send tap checks its price against the cached balance, queues it in sentGifts
 * and passes an order to sendPresenter. On success the oldest queued gift's price is subtracted
 * from the local balance and the listener is told; on error the oldest entry is dropped and the
 * balance is left alone.
 */
package com.renrano.gb.view.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.gb.R;
import com.renrano.gb.mvp.GiftPresenter;
import com.renrano.gb.model.adapter.GiftPageAdapter;
import com.renrano.gb.model.adapter.SendGiftAdapter;
import com.renrano.gb.model.domain.local.GiftOrderFormDTO;
import com.renrano.gb.model.domain.member.BalanceBean;
import com.renrano.gb.model.domain.product.GiftBean;
import com.renrano.gb.presenter.BalancePresenter;
import com.renrano.gb.view.activity.BaseActivity;
import com.renrano.gb.view.widget.indicator.CirclePageIndicator;

import java.util.ArrayList;

public class SendGiftFragment extends DialogFragment implements GiftPageAdapter.OnItemClickListener, BalancePresenter.BalanceView, GiftPresenter.GiftView {
    @BindView(R.id.coinBalance)
    TextView mCoinBalance;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.pageIndicator)
    CirclePageIndicator mPageIndicator;
    @BindView(R.id.editText)
    EditText mEditText;
    @BindView(R.id.send)
    TextView mSend;
    Unbinder unbinder;
    BalancePresenter balancePresenter;
    GiftPresenter sendPresenter;
    /**
     * Cached coin balance, set by showBalance and lowered locally by removeSentGift after each
     * confirmed send rather than reloaded.
     */
    private long balance;
    private SendGiftListener listener;
    private ArrayList<GiftBean> gifts;
    /**
     * Sends waiting for a result, oldest first, created on the first send; the success and error
     * callbacks each remove index 0, so every result is paired with the oldest pending send.
     */
    private ArrayList<GiftBean> sentGifts;
    /**
     * Null until a gift is tapped, and set back to null whenever the pager changes page.
     */
    private GiftBean selectedGift;

    private String toProductId;
    private String custNo;

    @Override
    public void showLoginPage() {

    }

    /**
     * Stores the amount, then makes the tail of the formatted text a tappable link that calls
     * listener.onBalanceClick.
     */
    public void showBalance(long balance) {
        this.balance = balance;
        String balanceStr = getString(R.string.coin_balance, MoneyFormatter.format(balance));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(balanceStr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onBalanceClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Link is drawn in the blue text colour with no underline, in place of the default
                // link look.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorTextBlue));
                ds.setUnderlineText(false);
            }
        };

        // The span covers only the last two characters, so a 12-character string gets indices 10
        // to 12; the text must have at least two characters for this range to be valid.
        stringBuilder.setSpan(clickableSpan, stringBuilder.length() - 2, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        mCoinBalance.setMovementMethod(LinkMovementMethod.getInstance());
        mCoinBalance.setText(stringBuilder);
    }

    /**
     * Clears the message box and charges the oldest pending gift against the local balance before
     * telling the listener, so the redrawn balance is current when the host reacts.
     */
    @Override
    public void showGiftOrderSuccess(GiftOrderFormDTO giftOrderFormDTO, GiftBean giftBean) {
        clearMessage();
        removeSentGift();
        if (listener != null) {
            listener.onSendSuccess(giftOrderFormDTO.getSendMsg(), giftBean);
        }
    }

    /**
     * A failed order drops the oldest pending gift without changing the balance, since the balance
     * is only lowered on success.
     */
    @Override
    public void showGiftOrderError() {
        if (sentGifts.size() > 0) {
            sentGifts.remove(0);
        }
    }

    @Override
    public void showBalance(BalanceBean balanceBean) {
        showBalance(balanceBean.getBalance());
    }

    @Override
    public void showBalanceError(String error) {

    }

    public void setListener(SendGiftListener listener) {
        this.listener = listener;
    }

    public void clearMessage() {
        mEditText.setText("");
    }

    /**
     * Each call builds a new adapter over the given list; the adapter reports taps to
     * onGiftItemClick with positions into this same list.
     */
    @Override
    public void showGiftList(ArrayList<GiftBean> gifts) {
        this.gifts = gifts;
        GiftPageAdapter adapter = new GiftPageAdapter();
        adapter.setGifts(gifts);
        adapter.setOnItemClickListener(this);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears the shared static selection, the adapter highlight and selectedGift
                // together, so a send after swiping cannot use a gift picked on another page.
                SendGiftAdapter.SELECTED_VIEW.clear();
                adapter.clearSelection();
                selectedGift = null;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPageIndicator.setViewPager(mViewPager);
    }

    /**
     * Example: balance 500 and an oldest pending price of 120 leave 380, which is then redrawn;
     * with nothing pending this does nothing.
     */
    public void removeSentGift() {
        if (sentGifts.size() > 0) {
            GiftBean giftBean = sentGifts.get(0);
            balance -= giftBean.getPrice();
            sentGifts.remove(giftBean);
            showBalance(balance);
        }
    }

    /**
     * Pins the dialog window to the bottom at full screen width and content height; the animation
     * is set on the same attributes object before setLayout applies the layout.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            DisplayMetrics dm1 = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm1);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.windowAnimations = R.style.dialogAnim;
            window.setLayout(dm1.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style must be set in onCreate, before the dialog is built, for the no-title flag and
        // theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.warpper_fragment_send_gift, container, false);
        // Fills the @BindView fields and the send click handler; the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Releases the view bindings and detaches both presenters that onViewCreated attached.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        sendPresenter.detachView();
        balancePresenter.detachView();
    }

    /**
     * The position indexes into the gifts list given to showGiftList.
     */
    @Override
    public void onGiftItemClick(int position) {
        selectedGift = gifts.get(position);
    }

    @OnClick(R.id.send)
    public void onViewClicked() {
        //发送礼物
        if (selectedGift != null) {
            // Pending sends are not yet taken off the balance; for example, a balance of 100 and a
            // price of 150 call onBalanceInsufficient and send nothing.
            if (selectedGift.getPrice() > balance) {
                if (listener != null) {
                    listener.onBalanceInsufficient();
                }
                return;
            }

            if (sentGifts == null) {
                sentGifts = new ArrayList<>();
            }

            // The gift is queued before the request so the result callback finds it at the head of
            // sentGifts.
            sentGifts.add(selectedGift);

            GiftOrderFormDTO giftOrderFormDTO = new GiftOrderFormDTO();
            giftOrderFormDTO.setProductId(selectedGift.getProductId());
            giftOrderFormDTO.setToProductId(toProductId);
            giftOrderFormDTO.setToCustNo(custNo);
            giftOrderFormDTO.setSendMsg(mEditText.getText().toString());
            // The message box text is sent as it is and may be empty.
            sendPresenter.sendGiftOrder(giftOrderFormDTO, selectedGift);

            if (listener != null) {
                if (sentGifts == null) {
                    sentGifts = new ArrayList<>();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The arguments must be set; custNo and toProductId name the recipient, and a missing key
        // gives null.
        Bundle arguments = getArguments();
        custNo = arguments.getString("custNo");
        toProductId = arguments.getString("toProductId");

        FragmentActivity activity = getActivity();
        // Injection fills balancePresenter and sendPresenter, and the host must be a BaseActivity
        // for the cast.
        if (activity != null) {
            ((BaseActivity) activity).getActivityComponent().inject(this);
        }

        // Both presenters are attached before their load calls so results have a view to deliver
        // to.
        balancePresenter.attachView(this);

        sendPresenter.attachView(this);
        sendPresenter.loadGiftList();

        balancePresenter.loadBalance((View) null);

        // The selection is static and shared, so it is cleared here so that highlights from an
        // earlier dialog do not carry over.
        SendGiftAdapter.SELECTED_VIEW.clear();
    }

    /**
     * Callbacks to the host for a confirmed send, a tap on the balance link and a gift that costs
     * more than the balance.
     */
    public interface SendGiftListener {
        void onSendSuccess(String message, GiftBean giftBean);

        void onBalanceClick();

        void onBalanceInsufficient();
    }
}
