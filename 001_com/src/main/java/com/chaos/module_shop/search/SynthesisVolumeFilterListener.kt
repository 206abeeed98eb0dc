/*
 * Handles taps on the synthesis sort option. It highlights that label and dims the sales, price
 * and new-products labels. It restores the price label's expanded icon in place of any arrow,
 * clears orderType and restarts the search from page 1.
 */
package com.chaos.module_shop.search

import android.widget.TextView

import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.LayoutFilterBinding

internal class SynthesisVolumeFilterListener(
    private val synthesisVolume: TextView,
    private val fragment: MicroStoreSearchFragment,
    private val filterBinding: LayoutFilterBinding
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        synthesisVolume.setTextColor(fragment.context?.resources?.getColor(R.color.color_FC821A_New)!!)
        fragment.mBinding?.root?.getTextView(R.id.sales_volume)
            ?.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        filterBinding.price.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        filterBinding.price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.expanded_icon, 0)
        filterBinding.newProducts.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        // With an empty orderType, the next price tap takes PriceFilterListener's else branch and
        // starts at PRICE_ASC.
        fragment.orderType = ""
        fragment.pageNum = 1
        fragment.doSearch(fragment.mKey)
    }

}
