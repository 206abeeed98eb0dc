/*
 * Shows a centered confirmation dialog for requesting a car. It formats the given title and price
 * into two lines, closes from either cancel control, and on save calls onConfirm before
 * dismissing.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chaos.taxi.R
import com.lxj.xpopup.core.CenterPopupView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class RequestCarPopupView(context: Context, private val title: String, private val price:String? = "", private var onClickListener: OnClickListener) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_request_car_popup
    }

    override fun onCreate() {
        super.onCreate()
        // Both texts come from format strings that take the constructor values as their argument.
        findViewById<TextView>(R.id.title).text = context.getString(R.string.order_request_popup_title,title)
        findViewById<TextView>(R.id.subtitle).text = context.getString(R.string.order_request_popup_price,price)
        findViewById<TextView>(R.id.cancel_btn).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.save_btn).setOnClickListener {
            // onConfirm runs before dismiss, so the callback runs while the popup is still
            // showing.
            onClickListener.onConfirm()
            dismiss()
        }
    }

    /**
     * Implemented by the caller to start the car request once the user confirms.
     */
    interface OnClickListener{
        fun onConfirm()
    }
}
