/*
 * Shows a center popup with cancel and save buttons. Each button calls the matching listener
 * method and then dismisses. Four texts are replaced by config strings only when those strings are
 * non-empty, otherwise the layout text stays. The title uses upgradeTitleClose, while
 * upgradeSubTitle and upgradeTitleBottom are shared with UpgradeInformPopupView.
 */
package com.chaos.taxi.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.chaos.taxi.R
import com.chaos.taxi.order.model.TaxiConfigResponse
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class UpgradePopupView(
    context: Context,
    private val configBean: TaxiConfigResponse?,
    private var onClickListener: OnClickListener
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.layout_upgrade_popup

    override fun onCreate() {
        super.onCreate()
        // The listener runs before dismiss here, which is the reverse of the order in
        // UpRideConfirmPopWindow.
        findViewById<TextView>(R.id.cancel_btn).setOnClickListener {
            onClickListener.onCancel()
            dismiss()
        }
        findViewById<TextView>(R.id.save_btn).setOnClickListener {
            onClickListener.onConfirm()
            dismiss()
        }
        findViewById<TextView>(R.id.title).apply {
            // orEmpty plus isNullOrEmpty means a null config, a null field or "" all leave the
            // layout's default title.
            if (!(configBean?.upgradeTitleClose.orEmpty()).isNullOrEmpty()) {
                text = configBean?.upgradeTitleClose
            }
        }
        findViewById<TextView>(R.id.subtitle).apply {
            if (!(configBean?.upgradeSubTitle.orEmpty()).isNullOrEmpty()) {
                text = configBean?.upgradeSubTitle
            }
        }
        findViewById<TextView>(R.id.title01).apply {
            if (!(configBean?.upgradeTitleCloseBottom.orEmpty()).isNullOrEmpty()) {
                text = configBean?.upgradeTitleCloseBottom
            }
        }
        findViewById<TextView>(R.id.title02).apply {
            if (!(configBean?.upgradeTitleBottom.orEmpty()).isNullOrEmpty()) {
                text = configBean?.upgradeTitleBottom
            }
        }
    }

    /**
     * Receives the popup's two button choices; each method is called once per tap, just before the
     * popup dismisses.
     */
    interface OnClickListener {
        fun onCancel()
        fun onConfirm()
    }

}
