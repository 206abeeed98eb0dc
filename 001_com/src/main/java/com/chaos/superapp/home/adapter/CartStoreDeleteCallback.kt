/*
 * Removes a whole store from the cart. It subtracts each item's quantity from the total count,
 * refreshes the title and drops the store from datas, then redraws the list and passes the store
 * number to deleteStore. mRecycleView must hold a view, because its context loads the title.
 */
package com.chaos.superapp.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.bean.CartBean
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.obj2Int
import kotlin.jvm.internal.Ref

class CartStoreDeleteCallback(private val item: CartBean, private val shopCartAdapter: ShopCartAdapter, private val mRecycleView: Ref.ObjectRef<RecyclerView?>, private val datas: MutableList<CartBean>) : ShopCartAdapter.IDele {
    override fun delete() {
        item.shopCartItemDTOS?.forEach { shopCartAdapter.totalProductNum = shopCartAdapter.totalProductNum - it.purchaseQuantity.obj2Int() }
        shopCartAdapter.ichange.totalChanged(mRecycleView.element!!.context.getString(R.string.cart_title) + "(" + shopCartAdapter.totalProductNum + ")")
        datas.remove(item)
        shopCartAdapter.notifyDataSetChanged()
        shopCartAdapter.ideletCart.deleteStore(item.storeNo)
    }

}
