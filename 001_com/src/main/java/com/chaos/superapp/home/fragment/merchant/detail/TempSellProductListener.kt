/*
 * Listener for the temporary-sale popup that removes cart items.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.bean.CartProductBean
import com.chaos.superapp.home.view.TempSellPopView

class TempSellProductListener(
    private val fragment: MerchantDetailFragment,
    private val list: MutableList<CartProductBean>
) : TempSellPopView.OnProductEventListener {

    override fun deleteAll() {
        // Deletes every item in the list passed at construction, in one batch request.
        fragment.mViewModel.batchDeleteCartItem(list)
    }
}
