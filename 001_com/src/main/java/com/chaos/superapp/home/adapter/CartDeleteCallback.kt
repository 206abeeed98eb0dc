/*
 * Removes one product row from a store's list. It lowers the total product count, updates the list
 * and the cart title, then passes the SKU, property ids and store number to ideletCart.deleteItem.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartProductBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemCartProductShopBinding
import com.chaos.superapp.home.events.ProductCountChangeEvent
import com.chaos.superapp.zcommon.util.obj2Int
import org.greenrobot.eventbus.EventBus

class CartDeleteCallback(private val shopCartAdapter: ShopCartAdapter, private val cartAdapter: ShopCartAdapter.CartProductAdapter2, private val position: Int, private val binding: ItemCartProductShopBinding, private val item: CartProductBean) : ShopCartAdapter.IDele {
    override fun delete() {

        EventBus.getDefault().post(ProductCountChangeEvent(""))
        // The quantity is subtracted before removeAt, because it is read from the entry still at
        // position.
        shopCartAdapter.totalProductNum = shopCartAdapter.totalProductNum - cartAdapter.data.shopCartItemDTOS?.get(position)?.purchaseQuantity.obj2Int()
        cartAdapter.data.shopCartItemDTOS?.removeAt(position)
        // clearStoreItem.clear() is called only once the store's list is empty.
        if (cartAdapter.data.shopCartItemDTOS?.size == 0) {
            cartAdapter.clearStoreItem.clear()
        }
        cartAdapter.notifyItemRemoved(position)
        // Rows after the removed one shift up, so rows from position to the end are rebound; for
        // example, with 5 items left and position 2, rows 2 to 4 (count 3) are refreshed.
        cartAdapter.notifyItemRangeChanged(position, (cartAdapter.data.shopCartItemDTOS?.size ?: 0) - position)
        shopCartAdapter.ichange.totalChanged(binding.check.context.getString(R.string.cart_title) + "(" + shopCartAdapter.totalProductNum + ")")
        val list = ArrayList<String>()
        item.properties?.forEach { list.add(it.id) }

        shopCartAdapter.ideletCart.deleteItem(item.goodsSkuId.toString(), list, cartAdapter.data.storeNo)
    }

}
