package com.chaos.lib_common.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen (translucent status bar) page above the soft keyboard, where
 * adjustResize has no effect: when the visible part of the window shrinks by more than a quarter
 * of the screen, the content view is given the visible height; when it grows back, the whole
 * height again.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        if (activity == null) return;
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) return;
        new AndroidBug5497Workaround(content.getChildAt(0));
    }

    private final View mChildOfContent;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(View childOfContent) {
        mChildOfContent = childOfContent;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow == usableHeightPrevious) return;
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
        if (params != null) {
            // a difference of more than a quarter of the screen is the keyboard
            params.height = heightDifference > usableHeightSansKeyboard / 4
                    ? usableHeightSansKeyboard - heightDifference : usableHeightSansKeyboard;
            mChildOfContent.requestLayout();
        }
        usableHeightPrevious = usableHeightNow;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
