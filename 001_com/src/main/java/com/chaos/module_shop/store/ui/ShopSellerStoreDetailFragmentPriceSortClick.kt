/*
 * Handles a tap on the price sort tab of the seller store detail page: price is coloured as the
 * active tab and the other three tabs are reset. fragment.orderType flips between PRICE_ASC and
 * PRICE_DESC with the matching arrow icon, and any order other than PRICE_ASC, such as another
 * tab's, becomes PRICE_ASC. The fragment then searches again with its current key.
 */
package com.chaos.module_shop.store.ui

import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopFramgmentMicroStoreDetailBinding

class ShopSellerStoreDetailFragmentPriceSortClick(
private val binding: ShopFramgmentMicroStoreDetailBinding,
private val fragment: ShopSellerStoreDetailFragment,
) : Function1<Unit, Unit> {
  public override fun invoke(it: Unit) {
    // Each !! throws when the fragment has no context.
    binding.price.setTextColor(fragment.getContext()?.getResources()?.getColor(R.color.color_FC821A_New)!!)
    binding.newProducts.setTextColor(fragment.getContext()?.getResources()?.getColor(R.color.color_343B4D)!!)
    binding.salesVolume.setTextColor(fragment.getContext()?.getResources()?.getColor(R.color.color_343B4D)!!)
    binding.synthesisVolume.setTextColor(fragment.getContext()?.getResources()?.getColor(R.color.color_343B4D)!!)
    // Toggle between ascending and descending price order
    if (fragment.orderType == "PRICE_ASC") {
      fragment.orderType = "PRICE_DESC"
      binding.price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.price_desc, 0)
    } else {
      fragment.orderType = "PRICE_ASC"
      binding.price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.price_acs, 0)
    }
    // Every tap restarts from page 1 so results are not mixed across orderings.
    fragment.pageNum = 1
    // Clears any no-more-data mark so load-more works again for the new ordering.
    binding.refreshLayout?.resetNoMoreData()
    fragment.doSearch(fragment.mKey)
  }
}
