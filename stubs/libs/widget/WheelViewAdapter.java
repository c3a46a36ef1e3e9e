/*
 * Stand-in for the wheel widget (a local module, not served by any registry): what a WheelView
 * shows, as a count and one view per item.
 */
package widget;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    /** The view of item index; convertView is an earlier view of this adapter, or null. */
    View getItem(int index, View convertView, ViewGroup parent);
}
