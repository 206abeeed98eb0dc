/*
 * Finds the reply's merchant entries whose storeNo matches the given cart. For each returned item
 * that checkTheSameGoodsItem pairs with a local cart item, it pushes that item's total discount to
 * the optional count-change listener.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CountUpdateBean
import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.bean.SubCountUpdateBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.adapter.CartAdapter2
import com.chaos.superapp.zcommon.util.checkTheSameGoodsItem

internal class QueryOffLineUpdateHandler(private val cartBean: CartBean, private val update: CartAdapter2.ICountChangeUpdate?) : (BaseResponse<CartResponse>) -> Unit {
    override fun invoke(t: BaseResponse<CartResponse>) {
        t.data.merchantCartDTOS.forEach {
            if (it.storeNo == cartBean.storeNo) {
                // Every returned item is checked against every local item, so a returned item that
                // matches several local items triggers update several times.
                it.shopCartItemDTOS?.forEach { item ->
                    cartBean.shopCartItemDTOS?.forEach { innerItem ->
                        if (checkTheSameGoodsItem(item, innerItem)) {
                            update?.update(
                                item.totalDiscountAmount?.let { money ->
                                    CountUpdateBean(SubCountUpdateBean(money))
                                }
                            )
                        }
                    }
                }

            }
        }
    }

}
