/*
 * Bottom-anchored dialog that offers share, collect or uncollect, and cancel, and reports the
 * choice to an OperateListener. newInstance stores a doCollect flag in the arguments, and
 * onCreateView binds the views and uses that flag to label the collect entry. onActivityCreated
 * stretches the window across the screen width at the bottom with the dialogAnim animation, and
 * onDestroyView unbinds and drops the listener. Share calls the listener and then closes, collect
 * only calls the listener, and cancel only closes.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrano.gb.R;

public class SelectOperateFragment extends DialogFragment {

    @BindView(R.id.collect)
    TextView mCollect;

    private OperateListener listener;
    private Unbinder unbinder;

    /**
     * doCollect true labels the entry "取消收藏" (uncollect); false labels it "收藏" (collect).
     */
    public static SelectOperateFragment newInstance(boolean doCollect) {

        Bundle args = new Bundle();

        SelectOperateFragment fragment = new SelectOperateFragment();
        fragment.setArguments(args);
        // onCreateView reads this back with getBoolean, which gives false when the key is absent.
        args.putBoolean("doCollect", doCollect);
        return fragment;
    }

    public void showDialog(FragmentManager manager, OperateListener listener) {
        // The listener is set only here, so a dialog shown some other way ignores share and
        // collect taps.
        this.listener = listener;
        show(manager, SelectOperateFragment.class.getSimpleName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Same sizing as the gender dialog: bottom gravity, dialogAnim, full width and content
        // height; a null window keeps the default layout.
        Window win = getDialog().getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = win.getAttributes();
            params.windowAnimations = R.style.dialogAnim;
            win.setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.warpper_dialog_fragment_select_operate, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        // With no arguments, the collect entry keeps the text from its layout.
        if (args != null) {
            if (args.getBoolean("doCollect")) {
                mCollect.setText("取消收藏");
            } else {
                mCollect.setText("收藏");
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings and drops the listener, so the dialog keeps no reference to the
        // caller.
        unbinder.unbind();
        unbinder = null;
        listener = null;
    }

    @OnClick({R.id.shareNews, R.id.collect, R.id.cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.shareNews) {
            // Share notifies the listener first and then closes the dialog.
            if (listener != null) listener.onShare();
            dismiss();
        } else if (id == R.id.collect) {
            // Collect does not dismiss, so the dialog stays open and its label does not change.
            if (listener != null) listener.onCollect();
        } else if (id == R.id.cancel) {
            dismiss();
        }
    }

    /**
     * Callbacks for share and collect; cancel has no callback.
     */
    public interface OperateListener {
        void onShare();

        void onCollect();
    }
}
