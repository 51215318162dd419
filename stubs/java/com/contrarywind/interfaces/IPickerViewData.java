// Stand-in for the Android-PickerView library 4.x (com.contrarywind): only the members this app and the picker stand-ins use.
package com.contrarywind.interfaces;

/**
 * Stand-in for the Android-PickerView library (4.x): an item that supplies its own text for a
 * WheelView. Only the members this app calls.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
