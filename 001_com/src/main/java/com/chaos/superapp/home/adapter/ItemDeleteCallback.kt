/*
 * Removes one store's row from the cart and keeps the item count shown in the title in step with
 * it.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartBean
import com.chaos.superapp.R
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment
import com.chaos.superapp.zcommon.util.obj2Int
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlin.jvm.internal.Ref

class ItemDeleteCallback(
    private val item: CartBean,
    private val adapter: CartAdapter2,
    private val mRecycleView: Ref.ObjectRef<SwipeRecyclerView>,
    private val datas: MutableList<CartBean>
) : CartAdapter2.IDele {
    override fun delete() {
        item.shopCartItemDTOS?.forEach { 
            // Example: a total of 7 with items of 2 and 3 leaves 2, shown as the cart title
            // followed by "(2)".
            adapter.totalProductNum -=it.purchaseQuantity.obj2Int();
        }
        adapter.ichange.totalChanged(mRecycleView.element.context.getString(R.string.cart_title) + "("+adapter.totalProductNum+")")

        datas.remove(item)
        adapter.notifyDataSetChanged()
        // merchantDisplayNo must be non-null; the store delete is requested only after the local
        // list and count have changed.
        adapter.ideletCart.deleteStore(item.merchantDisplayNo!!, item.storeNo, CartFragment.mCartType)
    }
}
