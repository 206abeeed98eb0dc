package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CountUpdateBean
import com.chaos.superapp.zcommon.util.checkTheSameGoodsItem

//更新购物车回调
class CountChangeUpdate(
    private val productAdapter: CartAdapter2.CartProductAdapter2
) : CartAdapter2.ICountChangeUpdate {
    /**
     * A null bean means the update failed: the loading indicator is closed and the list is left as
     * it was.
     */
    override fun update(bean: CountUpdateBean?) {
        if (bean == null) {
            productAdapter.uiCallback?.closeLoad()
            return
        }
        // Matching items are replaced by the server copy but keep their local checked state, so
        // selection survives a count change.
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

// 更新购物车回调 (the store-cart list of ShopCartAdapter)
class CartCountChangeUpdate(
    private val productAdapter: ShopCartAdapter.CartProductAdapter2
) : CartAdapter2.ICountChangeUpdate {
    /**
     * A null bean means the update failed: the loading indicator is closed and the list is left as
     * it was. Otherwise the changed lines take the server's copy and keep their checked state.
     */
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
