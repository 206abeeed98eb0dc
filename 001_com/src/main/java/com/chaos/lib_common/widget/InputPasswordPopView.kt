/*
 * Shows a bottom sheet holding a PasswordInputWidget and passes its events to the optional
 * listener. A completed entry goes to onKeyFull. The close icon dismisses the sheet and then calls
 * closePayOrder. clearPassword lets the caller reset the entry and does nothing before onCreate
 * has found the widget.
 */
package com.chaos.lib_common.widget

import android.content.Context
import android.widget.ImageView

import com.chaos.lib_common.R
import com.lxj.xpopup.core.BottomPopupView

class InputPasswordPopView(context: Context, var onClickListener: OnClickListener?) : BottomPopupView(context) {

    interface OnClickListener {
        fun onKeyFull(pwd: String)
        fun closePayOrder()
    }

    var pwdWidget: PasswordInputWidget? = null

    override fun getImplLayoutId(): Int {
        //绑定布局
        return R.layout.pop_input_password
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
            if (onClickListener != null) {
                onClickListener!!.closePayOrder()
            }
        }
        // Stays null if the layout has no view with this id, and then no completed entries are
        // passed on.
        pwdWidget = findViewById(R.id.password_widget)
        if (pwdWidget != null){
            pwdWidget!!.setKeyFullListener(object : PasswordInputWidget.OnKeyFullListener{
                override fun onDismiss() {

                }

                // The sheet stays open here, so closing it after a full entry is up to the
                // listener.
                override fun onKeyFull(psw: String) {
                    if (onClickListener != null) {
                        onClickListener!!.onKeyFull(psw)
                    }
                }

            })
        }
    }

    fun clearPassword(){
        if (pwdWidget != null){
            pwdWidget!!.clearPsw()
        }
    }

}
