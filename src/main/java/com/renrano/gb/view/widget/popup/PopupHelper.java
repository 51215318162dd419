package com.renrano.gb.view.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrano.gb.R;

/**
 * Short centred notice with an icon and a message: type 1 is a success, type 2 a failure. It is
 * a Toast, so it stays on screen when the calling screen finishes right after showing it.
 * show, showMessage and showNotice are the names the screens use for it.
 */
public final class PopupHelper {
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_FAILURE = 2;

    private PopupHelper() {
    }

    public static void show(Context context, int type, String message) {
        Context appContext = context.getApplicationContext();
        View view = LayoutInflater.from(appContext).inflate(R.layout.views_popup_notice, null);
        ImageView icon = view.findViewById(R.id.viewsPopupIcon);
        TextView text = view.findViewById(R.id.viewsPopupText);
        icon.setImageResource(type == TYPE_SUCCESS ? R.drawable.views_popup_success
                : R.drawable.views_popup_failure);
        text.setText(message);
        Toast toast = new Toast(appContext);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showMessage(Context context, int type, String message) {
        show(context, type, message);
    }

    public static void showNotice(Context context, int type, String message) {
        show(context, type, message);
    }
}
