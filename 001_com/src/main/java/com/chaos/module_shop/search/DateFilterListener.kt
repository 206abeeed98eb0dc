/*
 * Handles a tap on the new-products sort option. It highlights that label, resets the price, sales
 * and synthesis labels to the default color and removes the price arrow icon. It then sets the
 * fragment's order to DATE_DESC, returns to page 1 and reruns the search with the current keyword.
 */
package com.chaos.module_shop.search

import android.widget.TextView

import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.Sort
import com.chaos.module_shop.databinding.LayoutFilterBinding

internal class DateFilterListener(
    private val filterBinding: LayoutFilterBinding,
    private val fragment: MicroStoreSearchFragment,
    private val synthesisVolume: TextView
) :
    (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        //新品降序
        filterBinding.newProducts.setTextColor(fragment.context?.resources?.getColor(R.color.color_FC821A_New)!!)
        filterBinding.price.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        filterBinding.price.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )
        fragment.mBinding?.root?.getTextView(R.id.sales_volume)?.setTextColor(
            fragment.context?.resources?.getColor(R.color.color_343B4D)!!
        )
        synthesisVolume.setTextColor(fragment.context?.resources?.getColor(R.color.color_343B4D)!!)
        fragment.orderType = Sort.DATE_DESC.toString()
        // The page is reset before doSearch so the new ordering starts from the first page instead
        // of continuing the old paging.
        fragment.pageNum = 1
        fragment.doSearch(fragment.mKey)
    }

}
