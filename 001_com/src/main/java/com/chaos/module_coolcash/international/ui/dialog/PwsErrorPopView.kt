/*
 * Shows a centered popup with two choices and reports the choice to the caller. Tapping tv_no
 * calls cancel and tapping tv_yes calls confirm on the listener given at construction, and either
 * tap then dismisses the popup.
 */
package com.chaos.module_coolcash.international.ui.dialog

import android.content.Context
import android.widget.TextView
import com.chaos.module_coolcash.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.CenterPopupView

class PwsErrorPopView(
    context: Context,
    val mErrorListener: IPwsErrorListener
) :
    CenterPopupView(context) {

   override fun getImplLayoutId(): Int {
        return R.layout.pop_pws_error;
    }

    override fun onCreate() {
        super.onCreate()
        val tvNo = findViewById<TextView>(R.id.tv_no)
        val tvYes = findViewById<TextView>(R.id.tv_yes)
        tvNo?.clicks()?.subscribe {
            mErrorListener.cancel()
            dismiss()
        }
        tvYes?.clicks()?.subscribe {
            mErrorListener.confirm()
            dismiss()
        }

    }

    /**
     * Each callback runs before the popup dismisses itself.
     */
    interface IPwsErrorListener {
        fun cancel()
        fun confirm()
    }
}
