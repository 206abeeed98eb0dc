/*
 * Handles one minus tap on a cart line by moving a unit from the shown quantity into a pending
 * decrease, without any server call.
 */
package com.chaos.superapp.home.adapter

import android.widget.TextView
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.superapp.databinding.ItemCartProductShopBinding
import com.chaos.superapp.zcommon.util.extension.setProductLimitNum
import kotlin.jvm.internal.Ref

internal class DecreaseCount(
    var
    countNum: Ref.IntRef,
    var
    adapter: ShopCartAdapter,
    var
    subNum: Ref.IntRef,
    var
    countTv: Ref.ObjectRef<TextView>,
    var
    binding: ItemCartProductShopBinding,
    var
    item: CartProductBean,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Zero is the floor, so further taps do nothing.
        if (countNum.element <= 0) {
            return
        }
        countNum.element--
        adapter.totalProductNum--
        subNum.element++
        countTv.element.text = countNum.element.toString()
        // Plus stays disabled while a decrease is pending, so the two directions are never mixed
        // in one batch.
        binding.addImg.isEnabled = false
        item.goodsId.setProductLimitNum(
            item.productPromotionRespDTO?.limitValue ?: "0",
            false
        )
    }

}
