/*
 * Mirrors a store's checked state from the adapter onto that row's checkbox.
 */
package com.chaos.superapp.home.adapter

import com.chaos.superapp.databinding.ItemCartShopBinding

class ShopCartCheckStatusListener(private val binding: ItemCartShopBinding):
    ShopCartAdapter.ICheckStatusChanged {
    override fun checked(check: Boolean) {
        binding.check.isChecked = check
    }
}
