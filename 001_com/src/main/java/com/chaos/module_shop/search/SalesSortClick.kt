/*
 * Sets the store product list to sales-descending order, highlights the sales label, puts the
 * neutral expand icon on price, and restarts paging and the search.
 */
package com.chaos.module_shop.search

import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopFragmentStoreDetailBinding

internal class SalesSortClick(
    private val binding: ShopFragmentStoreDetailBinding,
    private val fragment: StoreDeatilFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        binding.salesVolume.setTextColor(
            fragment.context?.resources?.getColor(R.color.color_FC821A_New)!!
        )
        binding.price.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        binding.synthesisVolume.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        binding.price.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.mipmap.expanded_icon, 0
        )
        binding.newProducts.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        // Sales order has one direction only, so repeated clicks rerun the same search instead of
        // toggling.
        fragment.orderType = "SALES_DESC"
        fragment.pageNum = 1
        fragment.resetLoadMore()
        fragment.doSearch(fragment.mKey)
    }
}
