/*
 * Shows a bottom-anchored dialog offering three choices: shoot, pick from the album, or cancel. A
 * caller opens it with showWithListener, which stores a RecordSourceListener before showing.
 * onCreateView inflates the layout and binds the click handler, and each button press calls the
 * matching listener method and dismisses. onDestroyView releases the binding and the listener.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrano.gb.R;

public class OpenRecordDialogFragment extends DialogFragment {

    private Unbinder binding;
    private RecordSourceListener listener;

    /**
     * The arguments bundle is empty; it is set so that getArguments returns a bundle for instances
     * made here.
     */
    public static OpenRecordDialogFragment newInstance() {
        
        Bundle args = new Bundle();
        
        OpenRecordDialogFragment fragment = new OpenRecordDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener lives only in a field, not in the arguments, so it is gone once onDestroyView
     * runs and is not restored if the fragment is recreated.
     */
    public void showWithListener(FragmentManager manager, RecordSourceListener listener){
        this.listener = listener;
        show(manager, OpenRecordDialogFragment.class.getSimpleName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this point, so getDialog is non-null here. The window is pinned to
        // the bottom, given the dialogAnim style on its attributes and stretched to the full
        // display width, with height wrapping its content.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(dm);
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            lp.windowAnimations = R.style.dialogAnim;
            window.setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick({R.id.shoot, R.id.selectFromAlbum, R.id.takePhoneCancel})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.shoot) {
            // A null listener only skips the callback; the dialog is still dismissed.
            if (listener != null)listener.onShootSelected();
            dismiss();
        } else if (id == R.id.selectFromAlbum) {
            if (listener != null)listener.onAlbumSelected();
            dismiss();
        } else if (id == R.id.takePhoneCancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.warpper_dialog_fragment_recod, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        binding = null;
        listener = null;
    }

    public interface RecordSourceListener{
        void onShootSelected();
        void onAlbumSelected();
    }
}
