/*
 * Success callback for the cart query that totals purchase quantities across every merchant's cart
 * items, stores the total as the global cart count, clears the view model's reload flag and posts
 * the response.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.zcommon.util.obj2Int
import kotlin.jvm.internal.Ref

private class CartListCountHandler(private val count: Ref.IntRef, private val model: MerchantDetailViewModel) :
    (BaseResponse<CartResponse>) -> Unit {
    override fun invoke(response: BaseResponse<CartResponse>) {
        if (!response.data.merchantCartDTOS.isNullOrEmpty()) {
            response.data.merchantCartDTOS.forEach { cartBean ->
                cartBean.shopCartItemDTOS?.forEach {
                    // Adds onto the caller's IntRef without resetting it, so it must start at
                    // zero; e.g. quantities 2 and 3 from a starting 0 give "5".
                    count.element += obj2Int(it.purchaseQuantity)
                }
            }
        }
        // Runs even with no carts, publishing the unchanged starting value.
        GlobalVarUtils.setCartNum(count.element.toString())
        model.setReloadShopCart(false)
        model.queryCard?.postValue(response)
    }
}
