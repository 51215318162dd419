// Stand-in for the Android-PickerView library 4.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Stand-in for the Android-PickerView library (4.x): up to three linked wheels, where the second
 * list depends on the first choice and the third on the first two. Confirming hands the three
 * indexes to the OnOptionsSelectListener. Only the members this app calls.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wv1 = newWheel(options.label1);
        wv2 = newWheel(options.label2);
        wv3 = newWheel(options.label3);
        wv1.setOnItemSelectedListener(index -> linkSecond());
        wv2.setOnItemSelectedListener(index -> linkThird());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wv2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        wv1.setItems(options1Items);
        setSelectOptions(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wv1.setCurrentItem(option1);
        linkSecond();
        wv2.setCurrentItem(option2);
        linkThird();
        wv3.setCurrentItem(option3);
    }

    /** The second wheel shows the list of the first choice, keeping its index where it fits. */
    private void linkSecond() {
        if (items2 != null) {
            wv2.setItems(items2.get(wv1.getCurrentItem()));
        }
        linkThird();
    }

    private void linkThird() {
        if (items3 != null) {
            wv3.setItems(items3.get(wv1.getCurrentItem()).get(wv2.getCurrentItem()));
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wv1.getCurrentItem(), wv2.getCurrentItem(), wv3.getCurrentItem(), clickView);
        }
    }
}
