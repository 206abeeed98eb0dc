/*
 * Handles taps on the price label and toggles between ascending and descending price order. It
 * highlights price and dims the other sort labels. It then chooses the next order from the
 * fragment's current orderType, resets to page 1, clears the refresh layout's no-more-data state
 * and searches again with the current keyword.
 */
package com.chaos.module_shop.search

import android.widget.TextView

import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.Sort
import com.chaos.module_shop.databinding.LayoutFilterBinding

internal class PriceFilterListener(
    private val filterBinding: LayoutFilterBinding,
    private val fragment: MicroStoreSearchFragment,
    private val synthesisVolume: TextView
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        filterBinding.price.setTextColor(fragment.context?.resources?.getColor(R.color.color_FC821A_New)!!)
        filterBinding.newProducts.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        fragment.mBinding?.root?.getTextView(R.id.sales_volume)?.setTextColor(
            fragment.context?.resources?.getColor(R.color.color_343B4D)!!
        )
        synthesisVolume.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        //价格先升序
        if (fragment.orderType == Sort.PRICE_ASC.toString()) {
            //再降序
            filterBinding.price.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.price_desc,
                0
            )
            fragment.orderType = Sort.PRICE_DESC.toString()
        } else {
            fragment.orderType = Sort.PRICE_ASC.toString()
            //价格升序
            filterBinding.price.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.price_acs,
                0
            )
        }
        fragment.pageNum = 1
        // Clears the no-more-data state left from the previous ordering so loading more pages can
        // resume for the new one.
        fragment.mBinding?.refreshLayout?.resetNoMoreData()
        fragment.doSearch(fragment.mKey)
    }

}
