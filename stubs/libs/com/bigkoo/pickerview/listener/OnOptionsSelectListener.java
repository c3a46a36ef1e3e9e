/*
 * Stand-in for Android-PickerView 4.x (not served by any registry): the chosen positions of an
 * options picker, one per column, and the view that confirmed them.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
