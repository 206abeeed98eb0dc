// Stand-in for XPopup 2.x (not served here).
package com.lxj.xpopup.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.ViewGroup;

public class XPopupUtils {
    private XPopupUtils() {}

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the app's area: the screen less the status bar. */
    public static int getAppScreenHeight(Context context) {
        return getWindowHeight(context) - getStatusBarHeight();
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isInRect(float x, float y, Rect rect) {
        return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
    }

    /**
     * After content is laid out, caps its width and height at maxWidth and maxHeight (0 means no
     * cap), then runs afterApplySize once the new size is laid out.
     */
    public static void applyPopupSize(final ViewGroup content, final int maxWidth, final int maxHeight,
                                      final Runnable afterApplySize) {
        content.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                boolean changed = false;
                if (maxWidth > 0 && content.getMeasuredWidth() > maxWidth) {
                    lp.width = maxWidth;
                    changed = true;
                }
                if (maxHeight > 0 && content.getMeasuredHeight() > maxHeight) {
                    lp.height = maxHeight;
                    changed = true;
                }
                if (changed) content.setLayoutParams(lp);
                if (afterApplySize == null) return;
                if (changed) content.post(afterApplySize);
                else afterApplySize.run();
            }
        });
    }
}
