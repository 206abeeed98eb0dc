/*
 * Bottom popup that hosts an AwlPasswordWidget for entering the wallet payment password. After
 * onCreate it forwards the finished password to onClickListener and then closes. When the widget
 * reports its own dismissal, the popup calls closePayOrder instead.
 */
package com.chaos.module_common_business.awl

import android.annotation.SuppressLint
import android.content.Context
import com.chaos.module_common_business.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class AwlPasswordInputPopView(context: Context, var onClickListener: OnClickListener?) :
    BottomPopupView(context) {
    private var pswWidget: AwlPasswordWidget? = null

    override fun getImplLayoutId(): Int = R.layout.awl_wallet_password_input

    override fun onCreate() {
        super.onCreate()
        pswWidget = findViewById(R.id.password_widget)
        pswWidget?.setKeyFullListener(object : AwlPasswordWidget.OnKeyFullListener {
            override fun onKeyFull(psw: String) {
                onClickListener?.onKeyFull(psw)
                // The listener gets the password before the popup closes.
                dismiss()
            }

            override fun onDismiss() {
                onClickListener?.closePayOrder()
            }
        })
    }

    /**
     * Does nothing until onCreate has found the widget, since pswWidget is null before that.
     */
    fun clearPassword(){
        pswWidget?.clearPsw()
    }

    interface OnClickListener {
        fun onKeyFull(pwd: String)
        fun closePayOrder()
    }
}
