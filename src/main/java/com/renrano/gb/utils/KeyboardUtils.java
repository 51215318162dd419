/*
 * Helpers for the soft keyboard: showing or hiding it through InputMethodManager, and deciding
 * whether a touch falls outside a focused EditText so the caller can hide the keyboard.
 * shouldHideKeyboard is the entry point for that check and passes the bounds test to
 * isTouchOutsideView.
 */
package com.renrano.gb.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void showKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // toggleSoftInput flips the keyboard state, so calling this while the keyboard is
            // already shown can hide it.
            manager.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideKeyboard(Context context, IBinder token) {
        // A null window token does nothing.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static boolean isTouchOutsideView(MotionEvent ev, View view) {
        int[] leftTop = {0, 0};
        //获取输入框当前的location位置
        view.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        // Bounds come from the window location plus the view's size and are compared with the
        // event's x and y. The edges are exclusive, so a touch exactly on the border counts as
        // outside.
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        if (ev.getX() > left && ev.getX() < right
                && ev.getY() > top && ev.getY() < bottom) {
            // 点击的是输入框区域，保留点击EditText的事件
            return false;
        } else {
            return true;
        }
    }

    public static boolean shouldHideKeyboard(View v, MotionEvent event) {
        // A null view, or any view that is not an EditText, never asks to hide the keyboard.
        if (v != null && (v instanceof EditText)) {
            return KeyboardUtils.isTouchOutsideView(event, v);
        }
        return false;
    }
}
