// Stand-in for NotchScreenTool, not served here: screen size in pixels.
package com.smarx.notchlib.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
