/*
 * Shows a centered XPopup dialog asking the user to accept a refund agreement: the confirm button
 * is enabled only while the agreement radio button is checked, and either button closes the dialog
 * before reporting the choice to the OnDialogListener given at construction.
 */
package com.chaos.module_groupon.merchant.widget

import android.content.Context
import android.widget.TextView
import com.chaos.module_groupon.R
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLRadioButton

class RefundAgreementPopView(var mContext: Context, var listener: OnDialogListener) :
    CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_refund_agreement
    }

    override fun onCreate() {
        super.onCreate()
        val radioReadAndAgreeAgreement =
            findViewById<BLRadioButton>(R.id.radio_read_and_agree_agreement)
        // Only the checked-change listener below changes whether confirm is enabled; its starting
        // state comes from the layout.
        val btnConfirm = findViewById<TextView>(R.id.btn_confirm)
        val btnCancel = findViewById<TextView>(R.id.btn_cancel)
        //点击协议勾选框，视图状态变化
        radioReadAndAgreeAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            btnConfirm.isEnabled = isChecked
        }
        //点击确认，视图关闭并回调onConfirm方法
        btnConfirm.setOnClickListener {
            // dismiss() runs before the callback, so the listener acts after the dialog has
            // started closing.
            dismiss()
            listener.onConfirm()
        }
        //点击取消，视图关闭并回调onCancel方法
        btnCancel.setOnClickListener {
            dismiss()
            listener.onCancel()
        }
    }

    interface OnDialogListener {
        fun onConfirm()
        fun onCancel()
    }
}
