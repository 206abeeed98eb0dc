/*
 * Shows a centered popup with a close icon and a verification code field; once the field reports a
 * complete code, it calls the optional callback's onSuccess and dismisses. The entered code is
 * neither checked nor passed on.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.chaos.module_common_business.R
import com.jyn.vcview.VerificationCodeView
import com.lxj.xpopup.core.CenterPopupView

class PopupPhoneCode(context: Context, var onClickCallBack: OnClickCallBack?) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.phone_code_popup_layout

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.igv_close).setOnClickListener {
            dismiss()
        }

        findViewById<VerificationCodeView>(R.id.code_view).setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onTextChange(view: View, content: String) {
            }

            // The callback runs before dismiss, and a null callback just closes the popup.
            override fun onComplete(view: View, content: String) {
                onClickCallBack?.onSuccess()
                dismiss()
            }
        })
    }

    abstract class OnClickCallBack{
        open fun onSuccess() {}
    }
}
