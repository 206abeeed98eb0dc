/*
 * Shows a centre confirmation popup with optional text that closes itself after three seconds,
 * calling the shared CallBack first. The companion holds the most recently created instance and
 * one callback shared by all instances.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chaos.module_common_business.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class PopupCommonDoneView(var mContext: Context, var content: String?) : CenterPopupView(mContext) {
    companion object {
        var confirmPop: BasePopupView? = null
        var callBack: CallBack? = null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.normal_done_popview
    }

    override fun onCreate() {
        super.onCreate()
        confirmPop = this
        findViewById<TextView>(R.id.txt_content).visibility = View.GONE
        if (content?.isNotEmpty() == true) {
            findViewById<TextView>(R.id.txt_content).setText(content)
            findViewById<TextView>(R.id.txt_content).visibility = View.VISIBLE
        }
        // The callback is read at creation, so a later reassignment does not affect this popup.
        val cb = callBack
        postDelayed({
            cb?.cancel()
            dismiss()
        }, 3000)
    }

    override fun onDismiss() {
        super.onDismiss()
        // The reference is cleared only if no newer popup has replaced it.
        if (confirmPop === this) confirmPop = null
    }

    interface CallBack {
        fun cancel()
    }
}
