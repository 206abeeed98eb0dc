/*
 * Handles a tap on the sales sort. It highlights salesVolume, puts price, synthesisVolume and
 * newProducts back to the plain color, resets price's icon and sets orderType to "SALES_DESC",
 * then reruns the search.
 */
package com.chaos.module_shop.store.ui

import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopFramgmentMicroStoreDetailBinding

class ShopSellerStoreDetailFragmentSalesSortClick(
private val binding: ShopFramgmentMicroStoreDetailBinding,
private val fragment: ShopSellerStoreDetailFragment,
) : Function1<Unit, Unit> {
  public override fun invoke(it: Unit) {
    binding.salesVolume.setTextColor(fragment.getContext()?.getResources()?.getColor(R.color.color_FC821A_New)!!)
    binding.price.setTextColor(fragment.getContext()?.getResources()?.getColor(R.color.color_343B4D)!!)
    binding.synthesisVolume.setTextColor(fragment.getContext()?.getResources()?.getColor(R.color.color_343B4D)!!)
    binding.price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.expanded_icon, 0)
    binding.newProducts.setTextColor(fragment.getContext()?.getResources()?.getColor(R.color.color_343B4D)!!)
    fragment.orderType = "SALES_DESC"
    // The page and no-more-data resets must come before doSearch, so the list reloads from page
    // one and can page again.
    fragment.pageNum = 1
    binding.refreshLayout?.resetNoMoreData()
    fragment.doSearch(fragment.mKey)
  }
}
