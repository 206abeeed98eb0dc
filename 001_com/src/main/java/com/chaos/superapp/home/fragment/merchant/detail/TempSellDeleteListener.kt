/*
 * Answers the temp-sell popup's delete-all event by batch deleting, through the view model, the
 * cart products given at construction.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.bean.CartProductBean
import com.chaos.superapp.home.view.TempSellPopView

class TempSellDeleteListener(
    private val fragment: ProductDetailFragment,
    private val list: List<CartProductBean>
    ) : TempSellPopView.OnProductEventListener {
    override fun deleteAll() {
        fragment.mViewModel.batchDeleteCartItem(list)
    }
}
