/*
 * Shows a centered upgrade prompt whose title, content and button label can each be overridden. It
 * has a cancel button and an upgrade button.
 */
package com.chaos.module_coolcash.international.ui.dialog

import android.content.Context
import android.widget.TextView
import com.chaos.module_coolcash.R
import com.lxj.xpopup.core.CenterPopupView

class UpgradeTipsKycPopView(
    context: Context,
    val title: String? = null,
    val content: String? = null,
    val btnTxt: String? = null,
    val mListener: IUpgradeListener? = null
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_upgrade_kyc_tips
    }

    override fun onCreate() {
        super.onCreate()
        val tvUpgrade = findViewById<TextView>(R.id.tv_up_grade)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        // A null title, content or btnTxt keeps the text defined in the layout.
        title?.let {
            tvTitle?.text = it
        }
        content?.let {
            tvContent?.text = it
        }
        btnTxt?.let {
            tvUpgrade?.text = it
        }
        // Cancel dismisses without notifying the listener.
        tvCancel?.setOnClickListener {
            dismiss()
        }
        // The listener is optional, so with none set this button only dismisses, like cancel.
        tvUpgrade?.setOnClickListener {
            mListener?.upgrade()
            dismiss()
        }

    }

    interface IUpgradeListener {
        fun upgrade()
    }
}
