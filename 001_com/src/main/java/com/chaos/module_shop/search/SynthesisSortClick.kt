/*
 * Restores the default ordering: highlights the synthesis label, resets the other labels and the
 * price icon, and reruns the search from page one with load-more reset.
 */
package com.chaos.module_shop.search

import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopFragmentStoreDetailBinding

internal class SynthesisSortClick(
    private val binding: ShopFragmentStoreDetailBinding,
    private val fragment: StoreDeatilFragment,
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        binding.synthesisVolume.setTextColor(fragment.context?.resources?.getColor(R.color.color_FC821A_New)!!)
        binding.salesVolume.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        binding.price.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        binding.price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.expanded_icon, 0)
        binding.newProducts.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        // An empty order type selects the default order; PriceSortClick treats it as not
        // PRICE_ASC, so the next price click starts ascending.
        fragment.orderType = ""
        fragment.pageNum = 1
        fragment.resetLoadMore()
        fragment.doSearch(fragment.mKey)
    }
}
