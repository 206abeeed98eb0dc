/*
 * Shows a centered upgrade prompt with a single button. The three required strings always replace
 * the layout text, and tapping the button calls the listener and then dismisses the popup.
 */
package com.chaos.module_coolcash.international.ui.dialog

import android.content.Context
import android.widget.TextView
import com.chaos.module_coolcash.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.CenterPopupView

class UpgradeTipsPopView(
    context: Context,
    val title: String,
    val content: String,
    val btnTxt: String,
    val mListener: IUpgradeListener
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_upgrade_tips
    }

    override fun onCreate() {
        super.onCreate()
        val tvUpgrade = findViewById<TextView>(R.id.tv_up_grade)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvTitle?.text = title
        tvContent?.text = content
        tvUpgrade?.text = btnTxt
        tvUpgrade?.clicks()?.subscribe {
            mListener.upgrade()
            dismiss()
        }
    }

    /**
     * Declared as a fun interface so callers can pass a Kotlin lambda for upgrade.
     */
    fun interface IUpgradeListener {
        fun upgrade()
    }
}
