/*
 * Centered confirmation popup whose cancel button only closes it and whose confirm button calls
 * onConfirm on the listener before closing.
 */
package com.chaos.taxi.ride.widget

import android.content.Context
import android.widget.TextView
import com.chaos.taxi.R
import com.lxj.xpopup.core.CenterPopupView

class DelAddressConfirmPopupView(
    context: Context,
    private var onClickListener: OnClickListener
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_del_address_popup
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.cancel_btn).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.save_btn).setOnClickListener {
            onClickListener.onConfirm()
            dismiss()
        }
    }

    /**
     * Callback supplied by the caller; onConfirm fires only from the confirm button, never from
     * cancel.
     */
    interface OnClickListener {
        fun onConfirm()
    }
}
