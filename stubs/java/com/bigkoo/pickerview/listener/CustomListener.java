// Stand-in for the Android-PickerView library 4.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library (4.x): called with the inflated custom layout of a
 * picker so the app can wire its own buttons. Only the members this app calls.
 */
public interface CustomListener {
    void customLayout(View v);
}
