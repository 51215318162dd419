/*
 * Click handler that closes the DialogBuilder it was given. UploadImageView attaches it to the
 * cancel entry of its dialog.
 */
package com.garlerio.ezweb.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final DialogBuilder dialogBuilder;

    CancelClickListener(DialogBuilder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public final void onClick(View it) {
        this.dialogBuilder.dismiss();
    }
}
