/*
 * Handles touches on a TextView's spans like LinkMovementMethod, but drops drag events unless
 * canScroll is set, so links stay clickable while the text does not scroll; one lazily created
 * instance is shared.
 */
package com.chaos.module_groupon.merchant.widget

import android.text.NoCopySpan
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class OverLinkMovementMethod : LinkMovementMethod() {
    /**
     * Read on every move event; because getInstance hands out one object, setting it changes the
     * behaviour of every TextView using that instance.
     */
    var canScroll = false

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent): Boolean {
        // Swallow move events while scrolling is disabled
        if (event.action == MotionEvent.ACTION_MOVE && !canScroll) {
            // Reporting the move as handled keeps it from the base class scrolling; down and up
            // events still pass through for link clicks.
            return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        private var sInstance: OverLinkMovementMethod? = null
        private val FROM_BELOW = NoCopySpan.Concrete()

        fun getInstance(): OverLinkMovementMethod {
            if (sInstance == null) {
                sInstance = OverLinkMovementMethod()
            }
            return sInstance!!
        }
    }

}
