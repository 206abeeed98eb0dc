// Stand-in for the Bakong KHQR SDK (kh.org.nbc.bakong_khqr, not served here): blank checks.
package kh.org.nbc.bakong_khqr.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }
}
