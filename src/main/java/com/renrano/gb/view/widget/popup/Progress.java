package com.renrano.gb.view.widget.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renrano.gb.R;

/**
 * Modal spinner with an optional line of text, shown by BaseActivity.showProgress while a request
 * runs and removed by dismissProgress.
 */
public class Progress extends DialogFragment {
    private static final String KEY_TEXT = "text";

    public static Progress newInstance() {
        Progress progress = new Progress();
        progress.setArguments(new Bundle());
        return progress;
    }

    /**
     * The text is kept in the arguments, so a dialog recreated by the system shows it again. The
     * spinner is added at once, so a dismissProgress that follows straight away (BaseActivity
     * checks isAdded) closes it; only while the manager runs its own transactions is it queued.
     */
    public void display(FragmentManager manager, String text) {
        getArguments().putString(KEY_TEXT, text);
        try {
            showNow(manager, Progress.class.getSimpleName());
        } catch (IllegalStateException busy) {
            show(manager, Progress.class.getSimpleName());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.views_dialog_progress, container, false);
        TextView text = view.findViewById(R.id.viewsProgressText);
        String message = getArguments().getString(KEY_TEXT);
        text.setText(message);
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return view;
    }
}
