/*
 * Centered payment-check prompt with two choices, paid or not yet. Each click forwards to the
 * OnClickCallBack method for the same choice and then dismisses, and clicks on other views are
 * ignored.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.view.View
import android.widget.TextView

import com.chaos.module_common_business.R
import com.lxj.xpopup.core.CenterPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PopupPayCheck(context: Context,
                    var onClickCallBack: OnClickCallBack?) : CenterPopupView(context), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.pay_check_result_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.txt_confirm_pay).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_pay_not_yet).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.txt_confirm_pay -> {
                onClickCallBack?.onConfirmPay()
                dismiss()
            }
            R.id.txt_pay_not_yet -> {
                onClickCallBack?.onPayNotYet()
                dismiss()
            }
        }
    }

    /**
     * Empty defaults let a caller override just one choice. With a null callback both buttons only
     * close the popup.
     */
    abstract class OnClickCallBack {
        open fun onConfirmPay() {}
        open fun onPayNotYet() {}
    }
}
