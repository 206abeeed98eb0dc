/*
 * Applies a trial pricing response to the cart. It stores the VAT and rebuilds the activity number
 * list, then reports the total, package fee, VAT and VAT rate to the listener, and finally runs
 * the limit calculation on the adapter's context.
 */
package com.chaos.superapp.home.adapter

import com.chaos.module_common_business.util.obj2Double
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.zcommon.util.extension.calcuteLimit
import kotlin.jvm.internal.Lambda

class CartAmountResponseHandler(private val shopCartAdapter: ShopCartAdapter, private val cartAdapter: ShopCartAdapter.CartProductAdapter2) : Lambda<Unit>(1), (BaseResponse<TrialBean>) -> Unit {
    override fun invoke(it: BaseResponse<TrialBean>) {
        shopCartAdapter.vatAmount = it.data.vat
        shopCartAdapter.activityList.clear()
        // Promotions whose marketingType is "-1" are left out, and a null activityNo is stored as
        // an empty string.
        it.data.promotions.filter { it.marketingType != "-1" }.forEach { shopCartAdapter.activityList.add(it.activityNo ?: "") }

        cartAdapter.seleAmountChanged.changed(it.data.totalAmount.amount.obj2Double(), it.data.packageFee.amount, it.data.vat.amount, it.data.vatRate)
        cartAdapter.context?.calcuteLimit(it.data)
    }
}
