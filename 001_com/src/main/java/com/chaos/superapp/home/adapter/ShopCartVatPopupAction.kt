/*
 * Shows a text bubble above a store's VAT label, with no animation and no shadow background. The
 * bubble holds the deliver_fee_included string.
 */
package com.chaos.superapp.home.adapter

import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemCartShopBinding
import com.chaos.superapp.home.dialog.CustomPositionPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

class ShopCartVatPopupAction(private val adapter: ShopCartAdapter, private val binding: ItemCartShopBinding) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // A new popup is built on each tap and anchored to binding.vat, so it appears wherever
        // that label currently sits.
        XPopup.Builder(adapter.context)
            .popupAnimation(PopupAnimation.NoAnimation)
            .atView(binding.vat)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Top)
            .asCustom(CustomPositionPopView(
                adapter.context,
                adapter.context.getString(R.string.deliver_fee_included)
            ))
            .show()
    }
}
