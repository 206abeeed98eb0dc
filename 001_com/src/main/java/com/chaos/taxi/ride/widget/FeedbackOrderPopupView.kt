package com.chaos.taxi.ride.widget

import android.content.Context
import android.widget.TextView

import com.chaos.taxi.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * Both buttons call onClickListener with the id of the one pressed; title and content are not
 * used here.
 */
class FeedbackOrderPopupView(
    context: Context,
    private val title:String,
    private val content: String? = "",
    private var onClickListener: (Int) -> Unit
) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_feedback_order_popup
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.service_btn).setOnClickListener {
            onClickListener(it.id)
            dismiss()
        }

        findViewById<TextView>(R.id.driver_btn).setOnClickListener {
            onClickListener(it.id)
            dismiss()
        }
    }
}
