/*
 * Supplies the content of an image-upload dialog for DialogBuilder: createView inflates the layout
 * and bindView wires its gallery, camera and cancel entries. Gallery and camera clicks go to the
 * PickListener set by setOnGetPhotoClickListener. A cancel click closes the dialog through
 * CancelClickListener.
 */
package com.garlerio.ezweb.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlerio.ezweb.R;

public final class UploadImageView extends DialogBuilder.CustomView {
    private PickListener pickListener;
    private final Context context;

    public interface PickListener {
        void onGalleryClick(DialogBuilder dialog);

        void onCameraClick(DialogBuilder dialog);
    }

    public UploadImageView(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void bindView(View v, DialogBuilder dialog) {
        // 按鈕點擊事件
        TextView textView = v.findViewById(R.id.takePhoneFromGallery);
        // The listener is read when the entry is clicked, not when it is bound, so one set after
        // show still receives clicks. With a listener set, closing the dialog is left to that
        // listener.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PickListener listener = pickListener;
                if (listener != null) {
                    listener.onGalleryClick(dialog);
                }

                // without a listener the click only closes the dialog
                listener = pickListener;
                if (listener == null) {
                    dialog.dismiss();
                }

            }
        });
        textView = v.findViewById(R.id.takePhoneFromCamera);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PickListener listener = pickListener;
                if (listener != null) {
                    listener.onCameraClick(dialog);
                }

                // without a listener the click only closes the dialog
                listener = pickListener;
                if (listener == null) {
                    dialog.dismiss();
                }

            }
        });
        textView = v.findViewById(R.id.takePhoneCancel);
        // Cancel needs no listener and always closes the dialog through DialogBuilder.dismiss.
        textView.setOnClickListener(new CancelClickListener(dialog));
    }

    @Override
    public View createView() {
        // The layout is inflated without a parent, so its layout params are set here to fill both
        // width and height, -1 being MATCH_PARENT.
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_upload_image, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return view;
    }

    public final void setOnGetPhotoClickListener(PickListener listener) {
        pickListener = listener;
    }

    public static final PickListener getPickListener(UploadImageView $this) {
        return $this.pickListener;
    }

}
