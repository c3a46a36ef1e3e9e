/*
 * Rounds money values to two decimals, one method giving a double for further sums and one giving
 * text for display.
 */
package com.alralix.baihui.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Money amounts, rounded half up to two decimals.
 */
public class DoubleFormatUtil {

    /**
     * e.g. 15.000000000000014 gives 15.0.
     */
    public static double doubleFormat3(double value) {
        // Going through Double.toString avoids the double's exact binary expansion, so 2.675
        // rounds to 2.68 rather than 2.67.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * e.g. "12.5" gives "12.50"; text that is not a number counts as 0.
     */
    public static String doubleFormat2(String value) {
        return new DecimalFormat("0.00").format(XulUtils.tryParseDouble(value, 0));
    }
}
