/*
 * Handles a tap on the synthesis sort. It highlights synthesisVolume, puts the other three labels
 * back to the plain color, resets price's icon, clears orderType to "" and reruns the search from
 * page one.
 */
package com.chaos.module_shop.store.ui

import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopFramgmentMicroStoreDetailBinding

class ShopSellerStoreDetailFragmentSynthesisSortClick(
private val binding: ShopFramgmentMicroStoreDetailBinding,
private val fragment: ShopSellerStoreDetailFragment,
) : Function1<Unit, Unit> {
  public override fun invoke(it: Unit) {
    // Each getColor call needs a non-null context, so this only works while the fragment is
    // attached. Otherwise the !! throws.
    binding.synthesisVolume.setTextColor(fragment.getContext()?.getResources()?.getColor(R.color.color_FC821A_New)!!)
    binding.salesVolume.setTextColor(fragment.getContext()?.getResources()?.getColor(R.color.color_343B4D)!!)
    binding.price.setTextColor(fragment.getContext()?.getResources()?.getColor(R.color.color_343B4D)!!)
    binding.price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.expanded_icon, 0)
    binding.newProducts.setTextColor(fragment.getContext()?.getResources()?.getColor(R.color.color_343B4D)!!)
    fragment.orderType = ""
    fragment.pageNum = 1
    binding.refreshLayout?.resetNoMoreData()
    fragment.doSearch(fragment.mKey)
  }
}
