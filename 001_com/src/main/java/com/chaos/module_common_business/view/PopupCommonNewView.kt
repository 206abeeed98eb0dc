/*
 * Shows a centered confirm dialog with an optional title and message and two buttons whose labels
 * fall back to the app's Cancel and confirm strings unless non-empty custom text is given. Button
 * clicks go through one callback held in the companion object, not per instance, so the caller
 * must assign PopupCommonNewView.callBack before the user taps. onCreate records the instance as
 * confirmPop, and each button calls the callback and then dismisses. onDismiss clears the shared
 * state only when the dismissed popup is still the recorded one.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.view.View
import android.widget.TextView

import com.chaos.module_common_business.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PopupCommonNewView(
    var mContext: Context,
    var title: String?,
    var content: String?,
    var sureStr: String?,
    var cancelStr: String?
) : CenterPopupView(mContext) {
    companion object {
        /**
         * Shared by every instance; each newer popup's onCreate overwrites it.
         */
        var confirmPop: BasePopupView? = null

        /**
         * The click handlers read this at click time, so assigning it while another popup is open
         * also redirects that popup's buttons.
         */
        var callBack: CallBack? = null
    }

    interface CallBack {
        fun sure()

        fun cancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.normal_confirm_new_popview
    }

    override fun onCreate() {
        super.onCreate()

        // Stored statically so other code can reach the most recently created popup; it is
        // cleared in onDismiss.
        confirmPop = this
        var tvTitle = findViewById(R.id.tv_title) as TextView
        tvTitle.setVisibility(View.GONE)
        // Null and empty titles both leave the view GONE, so the layout collapses instead of
        // showing a blank line.
        if (!title.isNullOrEmpty()) {
            tvTitle.setText(title)
            tvTitle.setVisibility(View.VISIBLE)
        }
        var tvContent = findViewById(R.id.tv_content) as TextView
        tvContent.setVisibility(View.GONE)
        if (!content.isNullOrEmpty()) {
            tvContent.setText(content)
            tvContent.setVisibility(View.VISIBLE)
        }

        findViewById<TextView>(R.id.tv_cancel).setText(R.string.Cancel)

        if (!cancelStr.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_cancel).setText(cancelStr)
        }

        findViewById<TextView>(R.id.tv_confirm).setText(R.string.confirm)
        if (!sureStr.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_confirm).setText(sureStr)
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            callBack?.sure()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            callBack?.cancel()
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // The identity check stops an older popup, dismissed after a newer one became confirmPop,
        // from clearing the newer one's callback.
        if (confirmPop === this) {
            confirmPop = null
            callBack = null
        }
    }
}
