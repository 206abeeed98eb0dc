/*
 * Handles the cart response that comes back after the web page adds an item, then opens order
 * submission for the store that was asked for. It finds the merchant cart whose storeNo matches
 * the add request. It trims that cart's items down to the added SKU at the requested quantity,
 * tells the JavaScript side it succeeded and routes to the order submit screen. A null or empty
 * merchant list gives the "empty" failure.
 */
package com.chaos.module_supper.web

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.bean.CartResponse
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.net_utils.net.BaseResponse
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class ShopPlugin2CartAddedOpenOrderSubmit(private val plugin: ShopPlugin2, private val action: String?, private val param: String?, private val addPara: Ref.ObjectRef<CartAddTinhParmsBean>) : Function1<BaseResponse<CartResponse>?,Unit> {
    override fun invoke(bean: BaseResponse<CartResponse>?) {
        if (bean!!.data == null || bean.data!!.merchantCartDTOS.isNullOrEmpty()) {
            plugin.setFailedCallBack(action, param, "empty")
        } else {
            var i = 0
            var matched = false
            while (i < bean.data!!.merchantCartDTOS!!.size) {
                if (bean.data!!.merchantCartDTOS!![i]!!.storeNo == addPara.element.storeNo) {
                    // Walks the original item list even after it has been replaced
                    val shopCartItemDTOS = bean.data!!.merchantCartDTOS!![i]!!.shopCartItemDTOS
                    if (shopCartItemDTOS != null) {
                        for (item in shopCartItemDTOS) {
                            // Example: a store holding SKUs A and B, with a request for B at
                            // quantity 3, ends with the one-item list [B, quantity 3]; if no SKU
                            // matches, the store's full item list is passed on unchanged.
                            if (item!!.goodsSkuId == addPara.element.goodsSkuId) {
                                item.purchaseQuantity = addPara.element.quantity
                                bean.data!!.merchantCartDTOS!![i]!!.shopCartItemDTOS = arrayListOf(item)
                            }
                        }
                    }
                    matched = true
                    // The page gets its success reply before navigation starts, and the store's
                    // cart is sent as the serializable extra "cart_bean".
                    plugin.respondJs(true, action, null)
                    ARouter.getInstance().build("/shop/order_submit_activity")
                        .withSerializable("cart_bean", bean.data!!.merchantCartDTOS!![i] as Serializable)
                        .navigation()
                }
                i++
            }
            // A list without the requested store is reported as "empty" too.
            if (!matched) {
                plugin.setFailedCallBack(action, param, "empty")
            }
        }

    }
}
