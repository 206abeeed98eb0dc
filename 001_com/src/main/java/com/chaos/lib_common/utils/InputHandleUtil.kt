package com.chaos.lib_common.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Keeps a form usable while the soft keyboard is open: whenever the layout of [root] changes, the
 * view that must stay visible (the submit button given, else the input that has focus) is brought
 * above the keyboard, by scrolling the scroll view given or, without one, by moving [root] up.
 * When the keyboard closes a moved [root] goes back to its place.
 *
 * One listener is kept per root view: calling [handleInputView] again for the same root replaces
 * the earlier one.
 */
class InputHandleUtil {

    @JvmOverloads
    fun handleInputView(root: ViewGroup?, scrollView: View? = null, submitView: View? = null) {
        root ?: return
        synchronized(listeners) {
            listeners.remove(root)?.let { root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            // The listener holds the views weakly, so the map does not keep a closed page alive.
            val rootRef = WeakReference(root)
            val scrollRef = WeakReference(scrollView)
            val submitRef = WeakReference(submitView)
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                rootRef.get()?.let { adjust(it, scrollRef.get(), submitRef.get()) }
            }
            listeners[root] = listener
            root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
        adjust(root, scrollView, submitView)
    }

    /** Stops following [root]; a moved root goes back to its place. */
    fun release(root: ViewGroup?) {
        root ?: return
        synchronized(listeners) {
            listeners.remove(root)?.let { root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        }
        root.translationY = 0f
    }

    private fun adjust(root: ViewGroup, scrollView: View?, submitView: View?) {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val screenHeight = root.rootView.height
        if (screenHeight <= 0 || visible.height() <= 0) return
        val keyboardOpen = screenHeight - visible.bottom > screenHeight * KEYBOARD_MIN_RATIO
        if (!keyboardOpen) {
            if (scrollView == null && root.translationY != 0f) root.translationY = 0f
            return
        }
        val target = submitView ?: root.findFocus() ?: return
        val location = IntArray(2)
        target.getLocationInWindow(location)
        val overlap = location[1] + target.height - visible.bottom
        if (overlap <= 0) return
        if (scrollView != null) {
            scrollView.scrollBy(0, overlap)
        } else {
            root.translationY = root.translationY - overlap
        }
    }

    companion object {
        /** Part of the screen height that must be covered before it counts as an open keyboard. */
        const val KEYBOARD_MIN_RATIO = 0.15f

        private val listeners = WeakHashMap<View, ViewTreeObserver.OnGlobalLayoutListener>()
    }
}
