package com.chaos.superapp.zcommon.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Layout listener that tells when the soft keyboard opens or closes: the keyboard counts as open
 * while the window's visible part is short of the screen by more than a quarter of it.
 * [onChange] gets (open, keyboard height in px) on each change.
 */
class KeyboardOnGlobalChangeListener(
    private val context: Context,
    private val onChange: (Boolean, Int) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var lastActive = false

    override fun onGlobalLayout() {
        val activity = findActivity(context) ?: return
        val decor = activity.window?.decorView ?: return
        val visible = Rect()
        decor.getWindowVisibleDisplayFrame(visible)
        val screenHeight = decor.rootView.height
        val keyboardHeight = (screenHeight - visible.bottom).coerceAtLeast(0)
        val active = keyboardHeight > screenHeight / 4
        if (active != lastActive) {
            lastActive = active
            onChange(active, if (active) keyboardHeight else 0)
        }
    }

    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
