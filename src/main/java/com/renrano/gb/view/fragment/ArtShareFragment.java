/*
 * Shows a bottom sheet of share targets and forwards each tap to a ShareListener supplied by the
 * caller. showDialog stores the listener and shows the sheet. onCreate sets the style,
 * onActivityCreated docks the window at the bottom at full screen width, and onDestroyView
 * releases the view bindings. Share taps call the listener without dismissing the sheet; only
 * cancel or a missing listener closes it.
 */
package com.renrano.gb.view.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrano.gb.R;

public class ArtShareFragment extends DialogFragment {
    @BindView(R.id.wxShare)
    TextView mWxShare;
    @BindView(R.id.coShowShare)
    TextView mCoShowShare;
    @BindView(R.id.cancel)
    TextView mCancel;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private ShareListener listener;

    public static ArtShareFragment newInstance() {

        Bundle args = new Bundle();

        ArtShareFragment fragment = new ArtShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener must be supplied here; a sheet recreated without it closes on a share tap.
     */
    public void showDialog(FragmentManager fm, ShareListener listener) {
        this.listener = listener;
        // The simple class name serves as the fragment tag.
        show(fm, ArtShareFragment.class.getSimpleName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            DisplayMetrics dm = new DisplayMetrics();
            // The display width sizes the window across the full screen with a wrapped height, and
            // the dialogAnim style animates it.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.getAttributes().windowAnimations = R.style.dialogAnim;
            window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it runs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.warpper_share_artical, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.wbShare, R.id.qqShare, R.id.wxShare, R.id.coShowShare, R.id.cancel})
    public void onViewClicked(View view) {
        // Without a listener every button, share or cancel, just closes the sheet.
        if (listener == null) {
            dismiss();
            return;
        }
        switch (view.getId()) {
            case R.id.wbShare:
                listener.onWbShare();
                break;
            case R.id.qqShare:
                listener.onQqShare();
                break;
            case R.id.wxShare:
                listener.onWxShare();
                break;
            case R.id.coShowShare:
                listener.onCoShowShare();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * Receives the four share choices; cancel has no callback because the sheet dismisses itself.
     */
    public interface ShareListener {
        void onWbShare();

        void onQqShare();

        void onWxShare();

        void onCoShowShare();
    }
}
