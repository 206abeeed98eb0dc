/*
 * Runs when a store's order button is pressed in the cart. A closed store is passed to the
 * adapter's delete handling instead. Otherwise, the checked, checkable and operable products
 * become order-check parameters and a copy of the store entry. The order check is then requested
 * from DataLoader, but only when the adapter has a submit listener.
 */
package com.chaos.superapp.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.superapp.home.model.OrderCheckParam
import com.chaos.superapp.zcommon.net.DataLoader
import kotlin.jvm.internal.Ref

class ShopCartCheckoutAction(
    private val item: CartBean,
    private val adapter: ShopCartAdapter,
    private val mRecycleView: Ref.ObjectRef<RecyclerView?>,
    private val datas: MutableList<CartBean>
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        if (item.merchantStoreStatus == "CLOSED") {
            // A closed store can only be removed from the cart
            adapter.ichange.doDelete(CartStoreDeleteCallback(item, adapter, mRecycleView, datas))
        } else {
            val products = ArrayList<CartProductBean>()
            val params = ArrayList<OrderCheckParam>()
            // A product is sent only if all three flags are true. A null product list leaves both
            // lists empty.
            item.shopCartItemDTOS
                ?.filter { it.checkable && it.operateable && it.checked }
                ?.forEach { product ->
                    params.add(
                        OrderCheckParam().apply {
                            count = product.purchaseQuantity
                            productId = product.goodsId
                            specId = product.goodsSkuId
                        }
                    )
                    products.add(product)
                }
            // Copy of the store entry holding only the selected products
            val cart = CartBean(
                "", item.merchantNo, item.createTime, item.currency,
                item.delState, item.id, item.merchantStoreStatus, item.packingFee, products,
                item.storeId, item.storeNameI18n, item.totalProductMoney, item.updateTime,
                adapter.vatAmount, item.version, item.checked, item.checkable, item.total,
                item.vatRate, item.storeNo, Price()
            )
            // With no submit listener, no request is made and nothing is shown.
            if (adapter.iSubmit != null) {
                // Errors are shown to the user as a short message; only success reaches
                // ShopCartOrderCheckAction.
                DataLoader.getInstance().odrerCheck(item.storeNo, params, adapter.activityList)
                    .subscribe(ShopCartOrderCheckAction(adapter, cart), { ToastUtil.showToast(it.message ?: it.toString()) })
            }
        }
    }

}
