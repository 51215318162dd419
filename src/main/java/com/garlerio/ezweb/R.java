package com.garlerio.ezweb;

/**
 * Hand-kept resource ids of this package for UploadImageView: its resources live in the app's
 * res/, so each id is the app's. Only id and layout are here; this package's R$anim, R$string and
 * R$xml are separate classes and must not get nested twins in this file.
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int takePhoneCancel = com.renrano.gb.R.id.takePhoneCancel;
        public static final int takePhoneFromCamera = com.renrano.gb.R.id.takePhoneFromCamera;
        public static final int takePhoneFromGallery = com.renrano.gb.R.id.takePhoneFromGallery;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_upload_image = com.renrano.gb.R.layout.dialog_upload_image;

        private layout() {
        }
    }
}
