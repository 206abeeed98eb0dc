/*
 * Shows a centered dialog with a title, a subtitle and up to three buttons. Each button is made
 * visible only when its label is non-empty; otherwise it keeps the visibility from its layout. The
 * left button reports onCancel, the right and center buttons both report onConfirm, and every
 * button calls the listener before dismissing.
 */
package com.chaos.taxi.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.chaos.taxi.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class DistanceHintPopupView(
    context: Context,
    val title: String,
    val subtitle: String,
    val leftBtn: String = "",
    val rightBtn: String = "",
    val centerBtn: String = "",
    private var onClickListener: OnClickListener
) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_distance_hit_popup
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.title).text = title //根据传递的title显示不同的警告标题
        findViewById<TextView>(R.id.subtitle).text = subtitle

        // The label is set even when empty, so an unlabeled button that the layout already shows
        // appears blank but still responds to clicks.
        findViewById<TextView>(R.id.cancel_btn).apply {
            if (leftBtn.isNotEmpty()) {
                visibility = VISIBLE
            }
            text = leftBtn
            setOnClickListener {
                onClickListener.onCancel()
                dismiss()
            }
        }

        findViewById<TextView>(R.id.save_btn).apply {
            if (rightBtn.isNotEmpty()) {
                visibility = VISIBLE
            }
            text = rightBtn
            setOnClickListener {
                onClickListener.onConfirm()
                dismiss()
            }
        }
        // Shares onConfirm with the right button, so the listener cannot tell which of the two was
        // tapped.
        findViewById<TextView>(R.id.center_btn).apply {
            if (centerBtn.isNotEmpty()) {
                visibility = VISIBLE
            }
            text = centerBtn
            setOnClickListener {
                onClickListener.onConfirm()
                dismiss()
            }
        }


    }

    interface OnClickListener {
        fun onCancel()
        fun onConfirm()
    }
}
