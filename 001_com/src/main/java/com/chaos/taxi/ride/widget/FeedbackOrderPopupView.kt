package com.chaos.taxi.ride.widget

import android.content.Context
import android.widget.TextView

import com.chaos.taxi.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * Both buttons call the same onClickListener, so the caller cannot tell which one was pressed;
 * title and content are not used here.
 */
class FeedbackOrderPopupView(
    context: Context,
    private val title:String,
    private val content: String? = "",
    private var onClickListener: () -> Unit
) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_feedback_order_popup
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.service_btn).setOnClickListener {
            onClickListener()
            dismiss()
        }

        findViewById<TextView>(R.id.driver_btn).setOnClickListener {
            onClickListener()
            dismiss()
        }
    }
}
