/*
 * Forwards product-amount changes in one cart row to its ViewHolder, which redraws with the new
 * trial result and amount; it can also disable the row's order button.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartBean
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.databinding.ItemCartBinding
import com.chaos.superapp.home.model.TrialBean
import kotlin.jvm.internal.Ref

class ProductAmountListener(
    private val vatRateR: Ref.ObjectRef<String?>, private val item: CartBean,
    private val holder: CartAdapter2.ViewHolder,
    private val binding: ItemCartBinding
) : CartAdapter2.ISelectAmountChanged {
    override fun changed(trialBean: TrialBean?, amount: String) {
        if (LoginLoader.instance.isLogin()) {
            // vatRateR is shared with the caller. A logged-in user's store VAT rate is written
            // there; otherwise it keeps its previous value.
            vatRateR.element = item.vatRate
        }
        holder.updateTrailRresult(holder.binding, item, trialBean, amount)
    }

    override fun orderDisable() {
        binding.orderNow.isEnabled = false
    }


}
