/*
 * Builds a centered dialog for order errors that shows a tip, can reveal cancel and close
 * controls, and can replace the button labels. It reports clicks to OnOrderErrorListener. The
 * dismiss override sends onDismiss for every dismissal. So a cancel, confirm or close tap fires
 * its own callback plus onDismiss. Cancel and confirm call back before dismissing, while close
 * dismisses first, so onDismiss comes before onClose.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chaos.module_shop.R
import com.lxj.xpopup.core.CenterPopupView

class ShopOrderErrorPopView constructor(
    context: Context,
    val tip: String?,
    val tvCancle: String? = "",
    val tvConfirm: String? = "",
    val listenerOrder: OnOrderErrorListener?,
    val hideCancle: Boolean? = true,
    val hideClose: Boolean? = true
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_shop_order_error
    }

    override fun onCreate() {
        super.onCreate()
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val ivClose = findViewById<ImageView>(R.id.iv_close)

        tvContent.text = tip
        tvCancel?.setOnClickListener {
            listenerOrder?.onCancle()
            dismiss()
        }
        tvConfirm?.setOnClickListener {
            listenerOrder?.onConfirm()
            dismiss()
        }
        // Because dismiss runs first, the listener gets onDismiss before onClose.
        ivClose?.setOnClickListener {
            dismiss()
            listenerOrder?.onClose()
        }

        // Cancel and close are only made visible when explicitly not hidden
        if(hideCancle == false) {
            tvCancel.visibility = View.VISIBLE
        }
        if (hideClose == false) {
            ivClose.visibility = View.VISIBLE
        }
        // A label replaces the layout text only when it is non-empty, so the default "" keeps the
        // layout's own wording.
        if (tvCancle.isNullOrEmpty().not()) {
            tvCancel.text = tvCancle
        }
        // this.tvConfirm is the label string property, while the bare tvConfirm is the local
        // TextView that hides it.
        if (this.tvConfirm.isNullOrEmpty().not()) {
            tvConfirm.text = this.tvConfirm
        }
    }

    override fun dismiss() {
        super.dismiss()
        listenerOrder?.onDismiss()
    }

    /**
     * Every method has an empty default body, so implementers override only the events they need.
     */
    interface OnOrderErrorListener {
        fun onCancle() {}
        fun onConfirm() {}
        fun onDismiss() {}
        fun onClose() {}
    }
}
