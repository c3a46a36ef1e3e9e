/*
 * Stand-in for Android-PickerView 4.x (not served by any registry): up to three linked columns of
 * options in a dialog; changing a column refills the columns after it, and confirm hands the three
 * positions to the listener. An option's text is getPickerViewText() for IPickerViewData, else
 * toString().
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        super(context, title);
        this.listener = listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillColumn2());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillColumn3());
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        fill(wheel1, options1);
        fillColumn2();
    }

    private void fillColumn2() {
        fill(wheel2, at(options2, wheel1.getValue()));
        fillColumn3();
    }

    private void fillColumn3() {
        fill(wheel3, at(at(options3, wheel1.getValue()), wheel2.getValue()));
    }

    @Override
    void onSubmit(View v) {
        listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    /** An empty or missing column is hidden and reports position 0. */
    private static void fill(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(count - 1, 0));
        if (count > 0) {
            String[] texts = new String[count];
            for (int i = 0; i < count; i++) {
                Object item = items.get(i);
                texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            wheel.setDisplayedValues(texts);
        }
        wheel.setValue(0);
        wheel.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
