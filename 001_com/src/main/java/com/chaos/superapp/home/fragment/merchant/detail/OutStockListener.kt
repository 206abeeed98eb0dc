/*
 * Answers the adapter's out-of-stock callback by showing a top snackbar with the out-of-stock
 * text, anchored on the cart bar's total_layout view.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentZhBinding
import com.chaos.superapp.home.adapter.ShopItemAdapter

class OutStockListener(private val binding: MerchantDetailFragmentZhBinding, val fragment: MerchantDetailFragmentZh): ShopItemAdapter.IOutStock {
    override fun outStock() {
        TopSnackUtil.showTopSnack(binding.layoutCar.getCarView(R.id.total_layout),
            fragment.getString(R.string.out_of_stock))
    }
}
