/*
 * Toggles the store list between ascending and descending price on each click, updating the
 * highlight and arrow icon, then reloads from page one.
 */
package com.chaos.module_shop.search

import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopFragmentStoreDetailBinding

internal class PriceSortClick(
    private val binding: ShopFragmentStoreDetailBinding,
    private val fragment: StoreDeatilFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        binding.price.setTextColor(fragment.context?.resources?.getColor(R.color.color_FC821A_New)!!)
        binding.newProducts.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        binding.salesVolume.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        binding.synthesisVolume.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)

        // 升序/降序
        if (fragment.orderType == "PRICE_ASC") {
            fragment.orderType = "PRICE_DESC"
            binding.price.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.price_desc, 0
            )
        } else {
            fragment.orderType = "PRICE_ASC"
            binding.price.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.price_acs, 0
            )
        }

        // Paging and load-more state are reset before searching, so results start again from the
        // first page.
        fragment.pageNum = 1
        fragment.resetLoadMore()
        fragment.doSearch(fragment.mKey)
    }
}
