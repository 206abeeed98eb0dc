/*
 * Touch listener that calls onDismiss when a gesture ends after the finger has moved upward by
 * more than a quarter of the view's height.
 */
package com.quanera.im.util

import android.view.MotionEvent
import android.view.View

class SwipeDismissTouchListener(private val view: View,private val onDismiss: () -> Unit) : View.OnTouchListener {
    private var downY = 0f
    private var isDismissing = false

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                isDismissing = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dY = event.rawY - downY
                // The division is on integers: a 200-pixel view gives -50, so rising 60 pixels
                // sets the flag. The flag stays set until the next ACTION_DOWN, even if the finger
                // moves back.
                if (dY < -view.height / 4) {
                    isDismissing = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDismissing) {
                    // Dismiss the notification
                    onDismiss()
                }
            }
        }

        // Returning true consumes every event, null included.
        return true
    }
}
