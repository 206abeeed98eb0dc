/*
 * Records a product row's checked state when its box changes. The adapter's position-to-state
 * array is updated and then stored in CartAdapter2.itemMap under the parent position, which keeps
 * the states per shop group. When a best-sale item becomes checked and cartAdapter.offerd returns
 * true for this shop's data, an offer_tips toast is shown.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.superapp.R

internal class CartProductCheckListener(
    private val productAdapter: CartAdapter2.CartProductAdapter2,
    private val holder: CartAdapter2.CartProductAdapter2.ViewHolderProduct,
    private val item: CartProductBean,
    private val cartAdapter: CartAdapter2
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {

        productAdapter.itemCheckStatusArray.put(
            holder.adapterPosition,
            checked
        )
        CartAdapter2.itemMap.put(
            productAdapter.parentPosition,
            productAdapter.itemCheckStatusArray
        )
        if (item.bestSale && checked) {
            if (cartAdapter.offerd(productAdapter.data)) {
                val message: String = productAdapter.context.getString(R.string.offer_tips)
                ToastUtil.showToast(message)
            }
        }
    }
}
