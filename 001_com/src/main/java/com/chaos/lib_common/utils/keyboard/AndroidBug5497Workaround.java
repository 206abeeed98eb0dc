package com.chaos.lib_common.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * adjustResize does not shrink a full-screen (or translucent status bar) window when the soft
 * keyboard opens (Android issue 5497). This watches the content view's layout and sets its
 * child's height to the part of the window the keyboard leaves visible, so inputs stay above it.
 */
public class AndroidBug5497Workaround {

    /** Installs the workaround on the activity's content view; a null activity is ignored. */
    public static void assistActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        if (mChildOfContent == null || !(mChildOfContent.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            frameLayoutParams = null;
            return;
        }
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        if (heightDifference > usableHeightSansKeyboard / 4) {
            // The keyboard is probably showing: the child gets the visible part only.
            frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
        } else {
            // The keyboard is probably hidden.
            frameLayoutParams.height = usableHeightSansKeyboard;
        }
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }

    /** Bottom of the window's visible frame, the status bar included (full-screen layout). */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
