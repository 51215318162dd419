/*
 * Butter Knife binding for FeedbackActivity: it fills mContent from the content view and sends
 * clicks on the submit view to onViewClicked through a debouncing listener. It keeps that view so
 * unbind can remove the listener.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class FeedbackActivity_ViewBinding implements Unbinder {//意见反馈的Activity_ViewBinding
    private FeedbackActivity target;

    private View viewSource;

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
        viewSource = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        // DebouncingOnClickListener is Butter Knife's listener that ignores a click arriving right
        // after another one, so a quick double tap does not submit twice.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContent = null;

        // Clearing the listener drops the anonymous class, which still holds the final target
        // activity.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
