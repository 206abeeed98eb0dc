/*
 * Shows a bottom sheet that confirms a payment, with the order's formatted total payable amount
 * and one "currency : amount" line per payment method. The confirm button only notifies the
 * listener and leaves the popup open. The close icon only dismisses.
 */
package com.chaos.module_bill_payment.common.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.main.model.EntertainmentCreateOrderBean
import com.chaos.module_bill_payment.main.model.PaymentBean
import com.chaos.module_common_business.model.formatPrice
import com.lxj.xpopup.core.BottomPopupView

/**
 * Function 兌換確認彈窗
 */
class ExchangeConfirmPopView(
    context: Context,
    val orderBean: EntertainmentCreateOrderBean? = null,
    val methodPayments: List<PaymentBean>?,
    val onConfirmListener: OnConfirmListener
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_exchange_confirm
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_btn_confirm)?.setOnClickListener {
            onConfirmListener?.onConfirmClick()
        }
        // A null orderBean or amount sets null text.
        findViewById<TextView>(R.id.tv_money).text =
            orderBean?.totalPayableAmount?.formatPrice()
        // Each method is prepended, so the lines come out in reverse list order with a trailing
        // newline. For example, [USD 10, KHR 4000] gives "KHR : 4000\nUSD : 10\n". A null list
        // leaves an empty string.
        var info = ""
        methodPayments?.forEach {
            info = "${it.currency} : ${it.amount}\n$info"
        }
        findViewById<TextView>(R.id.tv_pay_money_value).text = info
        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dismiss()
        }
    }


    interface OnConfirmListener {
        fun onConfirmClick()
    }
}
