/*
 * Switches the store product list to newest-first order: highlights the new-products label, resets
 * the other sort labels, then searches again from page one with the current keyword.
 */
package com.chaos.module_shop.search

import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopFragmentStoreDetailBinding

internal class NewProductsSortClick(
    private val binding: ShopFragmentStoreDetailBinding,
    private val fragment: StoreDeatilFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // Each !! throws if the fragment has no context when the click arrives.
        binding.newProducts.setTextColor(fragment.context?.resources?.getColor(R.color.color_FC821A_New)!!)
        binding.price.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        // Clears the price arrow icon, since price ordering no longer applies.
        binding.price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.salesVolume.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        binding.synthesisVolume.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        fragment.orderType = "DATE_DESC"
        fragment.pageNum = 1
        fragment.doSearch(fragment.mKey)
    }
}
