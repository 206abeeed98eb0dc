/*
 * Shows an out-of-stock top snackbar on the fragment's total layout when the item adapter reports
 * a product out of stock.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.superapp.R
import com.chaos.superapp.home.adapter.ShopItemAdapter

// 缺货提示回调
class OutOfStockCallback(val fragment: ProductDetailFragment) : ShopItemAdapter.IOutStock {
    override fun outStock() {
        TopSnackUtil.showTopSnack(fragment.mBinding?.totalLayout, fragment.getString(R.string.out_of_stock))
    }
}
