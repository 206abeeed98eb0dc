/*
 * Shows a bottom popup that collects a payment password through a PasswordWidget and forwards the
 * completed entry to the listener. It can also show a pay amount when one is given. Closing
 * through the close icon dismisses the popup and asks the listener to close the pay order.
 */
package com.chaos.module_coolcash.transfer.ui

import android.content.Context
import android.widget.ImageView

import com.chaos.module_common_business.model.Price
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.view.PasswordWidget
import com.lxj.xpopup.core.BottomPopupView

/**
 * @describe 密码输入弹框
 */
class PasswordInputPopView constructor(
    context: Context, var onClickListener: OnClickListener?,
    val payAmount: Price? = null
) : BottomPopupView(context) {

    /**
     * Set in onCreate and null before it.
     */
    var pwdWidget: PasswordWidget? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_password_input
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Dismiss runs before the listener is called, so closePayOrder sees the popup already
            // closing.
            dismiss()
            onClickListener?.closePayOrder()
        }
        pwdWidget = findViewById(R.id.password)

        // With a null payAmount the widget keeps whatever amount display its layout sets.
        payAmount?.let {
            pwdWidget?.setPayAmount(payAmount)
        }
        pwdWidget?.setKeyFullListener(object : PasswordWidget.OnKeyFullListener {
            // Fires once the widget reports a full entry; the password may be null.
            override fun onKeyFull(psw: String?) {
                onClickListener?.onKeyFull(psw)
            }

            override fun onDismiss() {

            }

        })
    }

    /**
     * Lets the caller empty the entry, for example so the user can type again. It does nothing
     * before onCreate because pwdWidget is still null.
     */
    fun clearPassword(){
        pwdWidget?.clearPsw()
    }

    interface OnClickListener {
        fun onKeyFull(psw: String?)
        fun closePayOrder()
    }

}
