/*
 * When a row's quantity changes, copies the store's VAT rate into the adapter while a user is
 * logged in, then redraws that store row.
 */
package com.chaos.module_shop.cart.adapter

import com.chaos.module_shop.cart.model.TrialBean
import com.chaos.module_shop.store.model.CartBean
import com.chaos.rpc.LoginLoader

internal class ShopCartAmountChangedListener(
    private val adapter: ShopCartAdapter,
    private val item: CartBean,
    private val holder: ShopCartAdapter.ViewHolder,
) : ShopCartAdapter.ISelectAmountChanged {
    override fun changed(trialBean: TrialBean?, amount: String) {
        // 登录状态下更新税率
        if (LoginLoader.getInstance().isLogin) {
            adapter.apply {
                vatRateR = item.vatRate
            }
        }
        // The row is redrawn even when logged out, in which case vatRateR keeps whatever value the
        // adapter already held.
        adapter.notifyItemChanged(holder.absoluteAdapterPosition)

    }
}
