package top.maxim.im.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for the IM logs.
 */
public class TimeUtils {

    /** Formats the time in milliseconds with the given SimpleDateFormat pattern, e.g. "HH:mm:ss". */
    public static String millis2String(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
