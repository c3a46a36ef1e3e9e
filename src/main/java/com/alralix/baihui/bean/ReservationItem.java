/*
 * Supplies its time string, possibly null, as the picker's display text.
 */
package com.alralix.baihui.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class ReservationItem implements IPickerViewData {
    public String time;


    @Override
    public String getPickerViewText() {
        return time;
    }
}
