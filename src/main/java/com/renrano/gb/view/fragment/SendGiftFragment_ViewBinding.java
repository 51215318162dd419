/*
 * Binds the send-gift dialog's views and send button for ButterKnife, and clears them again when
 * unbind is called.
 */
package com.renrano.gb.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;
import com.renrano.gb.view.widget.indicator.CirclePageIndicator;

public class SendGiftFragment_ViewBinding implements Unbinder {
    private SendGiftFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View sendButtonView;

    @UiThread
    public SendGiftFragment_ViewBinding(final SendGiftFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.mCoinBalance = Utils.findRequiredViewAsType(source, R.id.coinBalance, "field 'mCoinBalance'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'mPageIndicator'", CirclePageIndicator.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'onViewClicked'");
        target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", TextView.class);
        sendButtonView = view;
        // The debouncing listener ignores repeated taps that arrive before the next frame, so a
        // double tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendGiftFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoinBalance = null;
        target.mViewPager = null;
        target.mPageIndicator = null;
        target.mEditText = null;
        target.mSend = null;

        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }
}
