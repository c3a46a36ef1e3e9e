/*
 * Lazily creates one shared PayUtils, checking and assigning under the class lock so concurrent
 * first calls get the same object.
 */
package com.alralix.baihui.utils;

public class PayUtils {
    private static PayUtils instacne;
    private static String TAG = "PayUtils";

    public static PayUtils getInstance() {
        synchronized (PayUtils.class) {
            if(instacne == null)
                return instacne = new PayUtils();
            else
                return instacne;
        }
    }

}
