// Stand-in for the Android-PickerView library 4.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the Android-PickerView library (4.x): receives the confirmed date of a
 * TimePickerView. Only the members this app calls.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
