/*
 * On the temporary-sale popup's delete-all event, asks the view model to batch-delete exactly the
 * cart products given at construction.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.bean.CartProductBean
import com.chaos.superapp.home.view.TempSellPopView

class MerchantDetailFragmentZhTempSellPopListener(
    private val fragment: MerchantDetailFragmentZh,
    private val list: List<CartProductBean>,
) : TempSellPopView.OnProductEventListener {
    override fun deleteAll() {
        fragment.mViewModel.batchDeleteCartItem(list)
    }
}
