/*
 * Copies a check change onto one cart row's store checkbox and records it in CartAdapter2's shared
 * checkStatusArray under the holder's position at call time.
 */
package com.chaos.superapp.home.adapter

import com.chaos.superapp.databinding.ItemCartBinding

class ProductCheckCallback(
    private val binding: ItemCartBinding,
    private val holder: CartAdapter2.ViewHolder
) : CartAdapter2.ICheckStatusChanged {
    override fun checked(isChecked: Boolean) {
        binding.checkStore.isChecked = isChecked
        CartAdapter2.checkStatusArray.put(holder.adapterPosition, isChecked)
    }
}
