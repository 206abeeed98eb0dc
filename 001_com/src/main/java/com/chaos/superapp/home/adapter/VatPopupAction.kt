/*
 * Shows a small popup above the row's vat view, holding the deliver_fee_included text, with no
 * animation and no shadow behind it; the callback argument is ignored.
 */
package com.chaos.superapp.home.adapter

import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemCartBinding
import com.chaos.superapp.home.dialog.CustomPositionPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import kotlin.jvm.internal.Lambda

internal class VatPopupAction(private val adapter: CartAdapter2, private val binding: ItemCartBinding) : Lambda<Unit>(1), Function1<Unit?, Unit> {
    override operator fun invoke(p1: Unit?) {
        // adapter.context must be non-null at tap time, since both the builder and the popup view
        // use it.
        XPopup.Builder(adapter.context!!)
                .popupAnimation(PopupAnimation.NoAnimation)
                .atView(binding.vat)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Top)
                .asCustom(CustomPositionPopView(adapter.context!!, adapter.context!!.getString(R.string.deliver_fee_included)) as BasePopupView).show()
    }
}
