// Stand-in for the Android-PickerView library 4.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the Android-PickerView library (4.x): wheels for year, month, day, hour, minute and
 * second, limited to the range date; the type flags choose which wheels show. A custom layout
 * supplies the wheels under the ids year, month, day, hour, min and second. Confirming hands the
 * chosen date to the OnTimeSelectListener. Only the members this app calls.
 */
public class TimePickerView extends BasePickerView {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    /** year, month (1-12), day, hour, minute, second */
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            WheelView wheel;
            if (options.layoutRes != 0) {
                wheel = findCustomView(WHEEL_IDS[i]);
                if (wheel == null) {
                    // the layout leaves this field out: keep its value off screen
                    wheel = new WheelView(context);
                }
                styleWheel(wheel, options.timeLabels[i]);
            } else {
                wheel = newWheel(options.timeLabels[i]);
            }
            wheel.setTextXOffset(options.textXOffset[i]);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
        }
        start = options.startDate != null ? options.startDate : dateOf(1900, 1, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : dateOf(2100, 12, 31, 23, 59, 59);
        wheels[0].setOnItemSelectedListener(index -> refreshFrom(1));
        wheels[1].setOnItemSelectedListener(index -> refreshFrom(2));
        wheels[2].setOnItemSelectedListener(index -> refreshFrom(3));
        wheels[3].setOnItemSelectedListener(index -> refreshFrom(4));
        wheels[4].setOnItemSelectedListener(index -> refreshFrom(5));
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    /** Puts the wheels on the given date, moved into the range first. */
    public void setDate(Calendar date) {
        Calendar target = date;
        if (target.before(start)) {
            target = start;
        } else if (target.after(end)) {
            target = end;
        }
        int[] values = fieldsOf(target);
        for (int i = 0; i < 6; i++) {
            wheels[i].setItems(range(i));
            wheels[i].setCurrentItem(values[i] - first(i));
        }
    }

    /** Refills the wheels from position i on, as the choices before them changed what is allowed. */
    private void refreshFrom(int i) {
        for (; i < 6; i++) {
            int old = value(i);
            List<Integer> items = range(i);
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(Math.max(0, Math.min(old, items.get(items.size() - 1)) - items.get(0)));
        }
    }

    /** The values wheel i may take after the values chosen on the wheels before it. */
    private List<Integer> range(int i) {
        int[] lo = fieldsOf(start);
        int[] hi = fieldsOf(end);
        boolean atStart = true;
        boolean atEnd = true;
        for (int j = 0; j < i; j++) {
            atStart &= value(j) == lo[j];
            atEnd &= value(j) == hi[j];
        }
        int max;
        switch (i) {
            case 1: max = 12; break;
            case 2: max = dateOf(value(0), value(1), 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH); break;
            case 3: max = 23; break;
            case 4: case 5: max = 59; break;
            default: max = hi[0];
        }
        int from = i == 0 || atStart ? lo[i] : (i == 1 || i == 2 ? 1 : 0);
        int to = i == 0 || atEnd ? hi[i] : max;
        List<Integer> values = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            values.add(v);
        }
        return values;
    }

    private int first(int i) {
        return (Integer) wheels[i].getItems().get(0);
    }

    private int value(int i) {
        return (Integer) wheels[i].getItems().get(wheels[i].getCurrentItem());
    }

    private static int[] fieldsOf(Calendar c) {
        return new int[] {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    private static Calendar dateOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar chosen = dateOf(value(0), value(1), value(2), value(3), value(4), value(5));
            mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), clickView);
        }
    }
}
