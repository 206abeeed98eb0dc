/*
 * Called back through IDele after CartCountUpdateAction asks doDelete. It lowers the line's
 * quantity and the cart total, drops the row at the stored position, and clears clearStoreItem
 * when the store has no rows left. It then refreshes the list, title and amount, and asks
 * ideletCart to delete the line with its property ids.
 */
package com.chaos.superapp.home.adapter

import android.widget.ImageView
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment
import kotlin.jvm.internal.Ref

//删除某商品
class DeleteCartItemCallback(
    private val countNum: Ref.IntRef,//商品购买数量
    private val cartAdapter: CartAdapter2,
    private val item: CartProductBean,//商品项
    private val productAdapter: CartAdapter2.CartProductAdapter2,
    private val position: Int,//商品项pos
    private val view: ImageView
) : CartAdapter2.IDele {
    override fun delete() {
        countNum.element--
        --cartAdapter.totalProductNum
        item.purchaseQuantity = countNum.element.toString()

        // The row is removed only when the stored position is still inside the list; a position
        // past the end leaves the list unchanged.
        if (productAdapter.data.shopCartItemDTOS?.isNotEmpty() == true && productAdapter.data.shopCartItemDTOS?.size!! > position) {
            productAdapter.data.shopCartItemDTOS?.removeAt(position)
        }
        if (productAdapter.data.shopCartItemDTOS?.size == 0) {
            productAdapter.clearStoreItem.clear()
        }
        productAdapter.notifyDataSetChanged()

        cartAdapter.ichange.totalChanged(view.context.getString(com.chaos.superapp.R.string.cart_title) + "(" + cartAdapter.totalProductNum + ")")

        val list = arrayListOf<String>()
        item.properties?.forEach {
            list.add(it.id)
        }
        productAdapter.updateAmount()
        cartAdapter.ideletCart.deleteItem(
            item.itemDisplayNo ?: "",
            item.goodsSkuId, list, productAdapter.data.storeNo, CartFragment.mCartType
        )
    }
}
