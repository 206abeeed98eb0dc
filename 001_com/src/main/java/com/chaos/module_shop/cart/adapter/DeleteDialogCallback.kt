/*
 * Runs when the store-delete dialog is confirmed. It subtracts the store's item quantities from
 * the cart total and reports the new count and title to ichange. Then it removes the store from
 * the list and asks ideletCart to delete it for the current cart type.
 */
package com.chaos.module_shop.cart.adapter

import com.chaos.module_shop.R
import com.chaos.module_shop.cart.ui.ShopCartFragment
import com.chaos.module_shop.common.utils.obj2Int
import com.chaos.module_shop.store.model.CartBean
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlin.jvm.internal.Ref

class DeleteDialogCallback(
    private val item: CartBean,
    private val cartAdapter: ShopCartAdapter,
    private val recycleView: Ref.ObjectRef<SwipeRecyclerView>,
    private val datas: MutableList<CartBean>
) : ShopCartAdapter.IDelteDialog {
    override fun delete() {
        item.shopCartItemDTOS?.forEach { bean ->
            cartAdapter.totalProductNum -= obj2Int(bean.purchaseQuantity)
        }
        cartAdapter.ichange.totalChanged(
            cartAdapter.totalProductNum,
            recycleView.element.context.getString(R.string.cart_title) + "(${cartAdapter.totalProductNum})"
        )

        // Removal and refresh sit in runCatching, so an exception there is swallowed and
        // deleteStore still runs.
        kotlin.runCatching {
            datas.remove(item)
            cartAdapter.notifyDataSetChanged()
        }
        // The !! throws if merchantDisplayNo is null.
        cartAdapter.ideletCart.deleteStore(
            item.merchantDisplayNo!!,
            item.storeNo, ShopCartFragment.mCartType
        )

    }

    override fun onCanle() {

    }
}
