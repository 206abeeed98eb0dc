// Stand-in for the Bakong KHQR SDK (kh.org.nbc.bakong_khqr, not served here): whether a text is a decimal number.
package kh.org.nbc.bakong_khqr.utils;

import java.math.BigDecimal;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static boolean isCreatable(String s) {
        if (s == null || s.trim().isEmpty()) {
            return false;
        }
        try {
            new BigDecimal(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
