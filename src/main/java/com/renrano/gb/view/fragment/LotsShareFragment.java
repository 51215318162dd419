package com.renrano.gb.view.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renrano.gb.R;

/**
 * Bottom sheet for sharing a lots event: WeChat friends, WeChat moments or cancel. The share
 * choices go to the ShareCallback given to showDialog and leave the sheet open; LotsActivity
 * closes it when the share ends. Only cancel closes it here, or a share choice made after the
 * sheet was recreated without its callback.
 */
public class LotsShareFragment extends DialogFragment implements View.OnClickListener {

    private ShareCallback callback;

    public void showDialog(FragmentManager fragmentManager, ShareCallback callback) {
        this.callback = callback;
        show(fragmentManager, LotsShareFragment.class.getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Full screen width and content height, at the bottom, with the dialog animation.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.getAttributes().windowAnimations = R.style.dialogAnim;
            window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.views_share_lots, container, false);
        view.findViewById(R.id.viewsLotsWxShare).setOnClickListener(this);
        view.findViewById(R.id.viewsLotsCoShowShare).setOnClickListener(this);
        view.findViewById(R.id.viewsLotsCancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (callback == null) {
            dismiss();
            return;
        }
        if (id == R.id.viewsLotsWxShare) {
            callback.onWxShare();
        } else if (id == R.id.viewsLotsCoShowShare) {
            callback.onCoShowShare();
        } else if (id == R.id.viewsLotsCancel) {
            dismiss();
        }
    }

    public interface ShareCallback {
        void onWxShare();

        void onCoShowShare();
    }
}
