/*
 * Centered dialog telling the user that location is disabled, with localized title, subtitle and
 * button labels set in code. It reports cancel or settings to the listener.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.widget.TextView
import com.chaos.taxi.R
import com.lxj.xpopup.core.CenterPopupView

class LocationHintPopupView(context: Context, private var onClickListener: OnClickListener) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_distance_hit_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.title).text = context.getString(R.string.taxi_location_disable)
        findViewById<TextView>(R.id.subtitle).text = context.getString(R.string.taxi_location_tips)
        findViewById<TextView>(R.id.cancel_btn).text = context.getString(R.string.common_cancel)
        findViewById<TextView>(R.id.save_btn).text = context.getString(R.string.common_settings)

        // Both buttons call the listener first and then dismiss, so each callback runs while the
        // popup is still showing.
        findViewById<TextView>(R.id.cancel_btn).setOnClickListener {
            onClickListener.onCancel()
            dismiss()
        }
        findViewById<TextView>(R.id.save_btn).setOnClickListener {
            onClickListener.onConfirm()
            dismiss()
        }

    }

    interface OnClickListener {
        fun onConfirm()

        fun onCancel()
    }
}
