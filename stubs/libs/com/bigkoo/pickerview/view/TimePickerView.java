/*
 * Stand-in for Android-PickerView 4.x (not served by any registry): year, month, day, hour,
 * minute and second columns in a dialog, shown as the type flags say and starting at the current
 * time; confirm hands the chosen time to the listener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        super(context, "");
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        int[] values = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = addWheel();
            wheels[i].setMinValue(MIN[i]);
            wheels[i].setMaxValue(MAX[i]);
            wheels[i].setValue(values[i]);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    void onSubmit(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1,
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        // Here the day wheel always runs to 31 and is clamped only on confirm, so 31 February
        // gives 28 or 29; the library limits the wheel to the month's days.
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        listener.onTimeSelect(c.getTime(), v);
    }
}
