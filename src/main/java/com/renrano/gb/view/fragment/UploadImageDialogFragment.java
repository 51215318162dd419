/*
 * A dialog at the bottom of the screen offering camera, gallery or cancel, which reports the
 * chosen source to an ImageSourceListener. Callers build it with newInstance or
 * newInstanceWithCount, which store the image count and an optional crop flag in the arguments.
 * They then show it through showWithListener, the only place the listener is set.
 * onActivityCreated reads the arguments and sizes the window, and onClick forwards those values to
 * the listener.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrano.gb.R;

public class UploadImageDialogFragment extends DialogFragment {

    private ImageSourceListener listener;
    @BindView(R.id.takePhoneFromCamera)
    TextView mTakePhoneFromCamera;
    @BindView(R.id.takePhoneFromGallery)
    TextView mTakePhoneFromPhone;
    @BindView(R.id.takePhoneCancel)
    TextView mTakePhoneCancel;
    private Unbinder unbinder;
    private int imageCount;
    private boolean canCrop;



    public static UploadImageDialogFragment newInstance(int imageCount, boolean canCrop) {
        Bundle args = new Bundle();
        UploadImageDialogFragment fragment = new UploadImageDialogFragment();
        args.putInt("count", imageCount);
        args.putBoolean("canCrop", canCrop);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * canCrop is not stored, so onActivityCreated falls back to false.
     */
    public static UploadImageDialogFragment newInstanceWithCount(int imageCount) {
        Bundle args = new Bundle();
        UploadImageDialogFragment fragment = new UploadImageDialogFragment();
        args.putInt("count", imageCount);
        fragment.setArguments(args);
        return fragment;
    }

    public interface ImageSourceListener {
        void onTakeFromCamera(int count, boolean canCrop);

        void onTakeFromGallery(int count, boolean canCrop);
    }

    /**
     * The listener lives only in this field, not in the arguments. A dialog recreated by the
     * system has no listener, and its camera and gallery taps do nothing.
     */
    public void showWithListener(FragmentManager manager, ImageSourceListener listener) {
        this.listener = listener;
        show(manager, UploadImageDialogFragment.class.getSimpleName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(metrics);//获取屏幕分辨率
            window.getAttributes().windowAnimations =
                    R.style.dialogAnim;
            window.setLayout(metrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The arguments are read here, so imageCount and canCrop stay 0 and false until the
        // activity is created; a missing count reads as 0.
        imageCount = getArguments().getInt("count");
        canCrop = getArguments().getBoolean("canCrop", false);
    }

    /**
     * The camera and gallery choices leave the dialog open; only cancel dismisses it.
     */
    @OnClick({R.id.takePhoneFromCamera, R.id.takePhoneFromGallery, R.id.takePhoneCancel})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.takePhoneFromCamera) {
            if (listener != null) {
                listener.onTakeFromCamera(imageCount, canCrop);
            }
        }
        else if (id ==R.id.takePhoneFromGallery){
            if (listener != null) {
                listener.onTakeFromGallery(imageCount, canCrop);
            }
        }
        else if (id ==R.id.takePhoneCancel){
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
        View view = inflater.inflate(R.layout.warpper_dialog_fragment_upload_user_image, container, false);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
        // The listener is dropped along with the views, so the dialog keeps no reference to the
        // caller after its view is gone.
        listener = null;
    }
}
