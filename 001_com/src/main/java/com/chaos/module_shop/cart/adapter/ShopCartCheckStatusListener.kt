/*
 * Mirrors a checked state pushed from elsewhere onto the store row's checkbox and stores it in
 * checkStatusArray under the row's absolute position.
 */
package com.chaos.module_shop.cart.adapter

import com.chaos.module_shop.databinding.ItemShopCartBinding

internal class ShopCartCheckStatusListener(
    private val binding: ItemShopCartBinding,
    private val holder: ShopCartAdapter.ViewHolder,
) : ShopCartAdapter.ICheckStatusChanged {
    override fun checked(isChecked: Boolean) {
        binding.check.isChecked = isChecked
        ShopCartAdapter.checkStatusArray.put(holder.absoluteAdapterPosition, isChecked)
    }
}
