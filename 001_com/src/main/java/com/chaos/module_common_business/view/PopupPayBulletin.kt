/*
 * Centered payment notice offering three actions: confirm payment, already paid and contact. Each
 * click calls the OnClickCallBack method for that action and then dismisses, and clicks on any
 * other view are ignored.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.view.View
import android.widget.TextView

import com.chaos.module_common_business.R
import com.lxj.xpopup.core.CenterPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PopupPayBulletin(context: Context,
                       var onClickCallBack: OnClickCallBack?) : CenterPopupView(context), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.pay_bulletin_popup_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.txt_confirm_pay).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_already_pay).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_contact).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.txt_confirm_pay -> {
                // The callback runs before dismiss is requested, so it sees the popup still
                // showing.
                onClickCallBack?.onConfirmPay()
                dismiss()
            }
            R.id.txt_already_pay -> {
                onClickCallBack?.onAlreadyPay()
                dismiss()
            }
            R.id.txt_contact -> {
                onClickCallBack?.onContact()
                dismiss()
            }
        }
    }

    /**
     * Each method has an empty default, so a caller overrides only the actions it cares about.
     * With a null callback every button simply closes the popup.
     */
    abstract class OnClickCallBack {
        open fun onConfirmPay() {}
        open fun onAlreadyPay() {}
        open fun onContact() {}
    }
}
