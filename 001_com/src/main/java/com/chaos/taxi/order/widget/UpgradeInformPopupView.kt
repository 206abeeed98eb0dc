/*
 * Shows a center popup that replaces the layout's default title, subtitle and subtitle02 texts
 * with config values. Each text is replaced only when its config string is non-empty. The cancel
 * button only dismisses the popup.
 */
package com.chaos.taxi.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.chaos.taxi.R
import com.chaos.taxi.order.model.TaxiConfigResponse
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class UpgradeInformPopupView(
    context: Context,
    private val configBean: TaxiConfigResponse?
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.layout_upgrade_inform_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.cancel_btn).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.title).apply {
            // orEmpty turns a null config or field into "", so this check reduces to "is
            // non-empty". A null or blank value leaves the layout text unchanged.
            if (!(configBean?.upgradeTitleOpen.orEmpty()).isNullOrEmpty()) {
                text = configBean?.upgradeTitleOpen
            }
        }
        findViewById<TextView>(R.id.subtitle).apply {
            if (!(configBean?.upgradeSubTitle.orEmpty()).isNullOrEmpty()) {
                text = configBean?.upgradeSubTitle
            }
        }
        findViewById<TextView>(R.id.subtitle02).apply {
            if (!(configBean?.upgradeTitleBottom.orEmpty()).isNullOrEmpty()) {
                text = configBean?.upgradeTitleBottom
            }
        }
    }
}
