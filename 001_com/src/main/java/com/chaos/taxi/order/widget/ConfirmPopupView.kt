/*
 * A centred confirm dialog in which both cancel controls only close it, while the save button
 * calls onConfirm and then closes it.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.chaos.taxi.R
import com.lxj.xpopup.core.CenterPopupView

class ConfirmPopupView(
    context: Context,
    private var onClickListener: OnClickListener
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_confirm_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.cancel_btn).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.save_btn).setOnClickListener {
            // onConfirm runs before dismiss, so the callback executes while the dialog is still
            // showing.
            onClickListener.onConfirm()
            dismiss()
        }

    }

    interface OnClickListener {
        fun onConfirm()
    }
}
