/*
 * Opens the store detail for a cart product through the adapter's skip callback, unless the store
 * status is CLOSED or REST.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartProductBean

internal class SkipToStoreDetail(
    var
    adapter: ShopCartAdapter.CartProductAdapter2,
    var
    shopAdapter: ShopCartAdapter,
    var
    item: CartProductBean,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        if (adapter.data.merchantStoreStatus == "CLOSED" || adapter.data.merchantStoreStatus == "REST") return
        shopAdapter.iSkipToStoreDetail.skip(adapter.data.storeNo, item.goodsId)
    }

}
