package com.chaos.module_shop.common.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Frame that watches how much of the window the soft keyboard covers and tells its listener when
 * the keyboard opens or closes, with the keyboard height.
 */
class KeyboardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface KeyboardLayoutListener {
        fun onKeyboardStateChanged(isActive: Boolean, keyboardHeight: Int)
    }

    private var mListener: KeyboardLayoutListener? = null
    var isKeyboardActive = false
        private set
    var keyboardHeight = 0
        private set

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        getWindowVisibleDisplayFrame(r)
        val screenHeight = rootView.height
        val height = screenHeight - r.bottom
        // A covered part above a sixth of the screen is taken as the keyboard; less is a
        // navigation bar or similar.
        val active = height > screenHeight / 6
        if (active != isKeyboardActive || (active && height != keyboardHeight)) {
            isKeyboardActive = active
            keyboardHeight = if (active) height else 0
            mListener?.onKeyboardStateChanged(active, keyboardHeight)
        }
    }

    fun setKeyboardListener(listener: KeyboardLayoutListener?) {
        mListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }
}
