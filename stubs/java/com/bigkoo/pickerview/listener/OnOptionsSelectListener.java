// Stand-in for the Android-PickerView library 4.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library (4.x): receives the confirmed wheel indexes of an
 * OptionsPickerView. Only the members this app calls.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
