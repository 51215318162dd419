/*
 * Shows a centred, screen-wide share dialog with two share buttons and a cancel button. showDialog
 * stores the listener and shows the dialog under the class's simple name as its tag. onCreate sets
 * a title-less style, onCreateView inflates the layout and binds the click handler, and
 * onActivityCreated gives the window the full display width and its own animation. Share clicks
 * are passed to the listener; cancel dismisses the dialog.
 */
package com.renrano.gb.view.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrano.gb.R;

public class InviteShareFragment extends DialogFragment {

    Unbinder unbinder;

    private ShareListener listener;

    public static InviteShareFragment newInstance() {
        Bundle args = new Bundle();
        InviteShareFragment fragment = new InviteShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Use this instead of show so the listener is set; the click handler checks for a null
     * listener before calling it.
     */
    public void showDialog(FragmentManager fragmentManager, ShareListener listener) {
        this.listener = listener;
        String className = InviteShareFragment.class.getSimpleName();
        show(fragmentManager, className);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this point, so its window can be placed and sized here; width is
        // the full display width and height wraps the content.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.windowAnimations = R.style.payGoldDialogAnim;
            int width = displayMetrics.widthPixels;
            dialogWindow.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.warpper_share_invite, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    public interface ShareListener {
        void onWeixinShare();

        void onCoShowShare();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the click bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Share buttons call the listener without dismissing; only cancel closes the dialog.
     */
    @OnClick({R.id.wxShare, R.id.coShowShare, R.id.cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.wxShare) {
            if (listener != null) listener.onWeixinShare();
        } else if (id == R.id.coShowShare) {
            if (listener != null) listener.onCoShowShare();
        } else if (id == R.id.cancel) {
            dismiss();
        }
    }
}
