/*
 * Popup attached to an anchor view that shows one fixed text inside a bubble-shaped background
 * taken from the ic_taxi_bubble mipmap.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chaos.taxi.R
import com.lxj.xpopup.core.AttachPopupView

class BubblePopupView(
    context: Context,
    private var content: String
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bubble_popup
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.content).setText(content)
    }

    override fun getPopupBackground(): Drawable {

        // If the drawable resolves to null, the library's default popup background is used
        // instead.
        return ContextCompat.getDrawable(
            context,
            R.mipmap.ic_taxi_bubble
        ) ?: super.getPopupBackground()
    }


    interface OnClickListener {
        fun onConfirm()
    }
}
