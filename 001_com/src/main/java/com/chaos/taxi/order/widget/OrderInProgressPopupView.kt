/*
 * Centered dialog for an order already in progress, with a single button that closes it and then
 * calls back.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.widget.TextView
import com.chaos.taxi.R
import com.lxj.xpopup.core.CenterPopupView

class OrderInProgressPopupView(context: Context, private var onClickListener: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_order_progress_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.save_btn).setOnClickListener {
            // The callback runs only after dismissal has completed.
            dismissWith {
                onClickListener.invoke()
            }
        }
    }
}
