/*
 * Stand-in for axislibrary (a local module, not served by any registry): layout params from
 * design units. The arguments are the left and top offsets, then width and height; negative
 * width or height values are the MATCH_PARENT / WRAP_CONTENT constants and are kept as they are.
 */
package cube.com.axislibrary.factory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class Factory {

    public static LinearLayout.LayoutParams createLinearLayoutParams(int x, int y, int width, int height) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width(width), height(height));
        params.leftMargin = Axis.scaleX(x);
        params.topMargin = Axis.scaleY(y);
        return params;
    }

    public static RelativeLayout.LayoutParams createRelativeLayoutParams(int x, int y, int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width(width), height(height));
        params.leftMargin = Axis.scaleX(x);
        params.topMargin = Axis.scaleY(y);
        return params;
    }

    public static void addToLinearLayout(LinearLayout parent, View view, LinearLayout.LayoutParams params) {
        parent.addView(view, params);
    }

    public static void addToRelativeLayout(RelativeLayout parent, View view, RelativeLayout.LayoutParams params) {
        parent.addView(view, params);
    }

    private static int width(int width) {
        return width < 0 ? width : Axis.scaleX(width);
    }

    private static int height(int height) {
        return height < 0 ? height : Axis.scaleY(height);
    }
}
