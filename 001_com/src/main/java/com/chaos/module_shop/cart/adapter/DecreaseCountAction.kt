/*
 * Handles one tap on a cart row's minus button, lowering the shown count and the adapter-wide
 * total while counting the pending decrease in subNum for QuantityChangeAction to commit.
 */
package com.chaos.module_shop.cart.adapter

import android.widget.TextView
import com.chaos.module_shop.databinding.ItemShopCartProductBinding
import kotlin.jvm.internal.Ref

/**
 * 更改商品数量
 */
internal class DecreaseCountAction(
    private val countNum: Ref.IntRef,
    private val subNum: Ref.IntRef,
    private val shopCartAdapter: ShopCartAdapter,
    private val binding: ItemShopCartProductBinding,
    private val countTv: Ref.ObjectRef<TextView>
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        //当商品数量大于零时才进行删除操作
        if (countNum.element > 0) {
            subNum.element++
            countNum.element--
            shopCartAdapter.totalProductNum--
            binding.addImg.isEnabled = false
            countTv.element.text = countNum.element.toString()
        } else {
            // A count already at zero cannot go lower, so the minus button is turned off.
            binding.subImg.isEnabled = false
        }
    }

}
