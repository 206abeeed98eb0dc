package com.chaos.module_coolcash.common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object InputMethodUtils {

    /** Hides the keyboard of whatever view has focus in [activity]. */
    @JvmStatic
    fun hideSoftInput(activity: Activity?) {
        val act = activity ?: return
        val view = act.currentFocus ?: act.window?.decorView ?: return
        hideSoftInput(view)
    }

    @JvmStatic
    fun hideSoftInput(view: View?) {
        val v = view ?: return
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /** Focuses [view] and opens the keyboard for it. */
    @JvmStatic
    fun showSoftInput(view: View?) {
        val v = view ?: return
        v.isFocusable = true
        v.isFocusableInTouchMode = true
        v.requestFocus()
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
    }

    /** As [showSoftInput], once the view is laid out (the keyboard ignores views not yet attached). */
    @JvmStatic
    fun showSoftDelay(view: View?, delayMillis: Long = 200L) {
        val v = view ?: return
        v.postDelayed({ showSoftInput(v) }, delayMillis)
    }
}
