package com.chaos.lib_common.utils.keyboard;

import android.app.Activity;

/**
 * The web pages' form of {@link AndroidBug5497Workaround}: a full-screen web page (its status bar transparent)
 * keeps its inputs above the soft keyboard the same way, by sizing the content view's child to the visible frame.
 */
public class AndroidBug5497WorkaroundWebView {

    /** Installs the workaround on the activity's content view; a null activity is ignored. */
    public static void assistActivity(Activity activity) {
        AndroidBug5497Workaround.assistActivity(activity);
    }
}
