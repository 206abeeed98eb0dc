/*
 * Shows a popup above the store row's vat view, with the text of the deliver_fee_included string
 * resource. It uses no animation and no shadow background, and a new popup is built on each call
 * from the adapter's context.
 */
package com.chaos.module_shop.cart.adapter

import com.chaos.module_shop.R
import com.chaos.module_shop.cart.ui.CustomPositionPopView
import com.chaos.module_shop.databinding.ItemShopCartBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

internal class ShopCartVatPopup(
    private val adapter: ShopCartAdapter,
    private val binding: ItemShopCartBinding,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        val context = adapter.context
        XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation).atView(binding.vat)
            .hasShadowBg(false).popupPosition(PopupPosition.Top).asCustom(
                CustomPositionPopView(
                    context,
                    adapter.context.getString(R.string.deliver_fee_included)
                )
            ).show()
    }
}
