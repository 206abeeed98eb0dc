/*
 * Callback for the guest quantity decrease. On a null result it only closes the loading indicator;
 * otherwise it swaps each matching row of the store's list for the server's copy, keeps the local
 * checked state, then redraws the list and recomputes the amount.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CountUpdateBean
import com.chaos.superapp.zcommon.util.checkTheSameGoodsItem

//未登录时减少购物车数量的回调
class CountChangeReload(
    private val productAdapter: CartAdapter2.CartProductAdapter2
) : CartAdapter2.ICountChangeUpdate {
    override fun update(bean: CountUpdateBean?) {
        if (bean == null) {
            productAdapter.uiCallback?.closeLoad()
            return
        }
        bean.merchantCart?.shopCartItemDTOS?.forEach { update ->
            productAdapter.data.shopCartItemDTOS?.forEachIndexed { i, originItem ->
                if (checkTheSameGoodsItem(originItem, update)) {
                    update.checked = originItem.checked
                    productAdapter.data.shopCartItemDTOS?.set(i, update)
                }
            }
        }
        productAdapter.notifyDataSetChanged()
        productAdapter.updateAmount()
    }
}
