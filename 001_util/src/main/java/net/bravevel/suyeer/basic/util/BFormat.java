/*
 * Rounds a value to a given number of decimal places by formatting it with "%.Nf" in Locale.ROOT,
 * which keeps '.' as the separator, and parsing the text back. For example, 3.14159 with a
 * precision of 2 gives 3.14.
 */
package net.bravevel.suyeer.basic.util;

import java.util.Locale;

public class BFormat {
    public static Double fDouble(Double num, int precision) {
        String formatStr = "%." + precision + "f";
        String tmpStr = String.format(Locale.ROOT, formatStr, num);
        return Double.valueOf(tmpStr);
    }

    public static Float fFloat(Float num, int precision) {
        String formatStr = "%." + precision + "f";
        String tmpStr = String.format(Locale.ROOT, formatStr, num);
        return Float.valueOf(tmpStr);
    }
}
