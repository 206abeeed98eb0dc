/*
 * Reads screen sizes from the system display metrics, which need no context.
 */
package top.maxim.im.common.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion from the system display metrics.
 */
public class ScreenUtils {

    /**
     * Read once when the class loads, so both keep the size seen then.
     */
    public static int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static int dp2px(float dp) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Adding 0.5 makes the int cast round: 10 dp at density 2.75 gives 28.
        return (int) (dp * dm.density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }
}
