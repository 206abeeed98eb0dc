/*
 * Deletes one product row from a store's item list. It posts a ProductCountChangeEvent, subtracts
 * the row's quantity from the cart total, removes the row, clears the store when its list empties
 * and updates the title count. It then asks ideletCart to delete the item and logs a click
 * statistic.
 */
package com.chaos.module_shop.cart.adapter

import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.cart.adapter.ShopCartAdapter.CartProductAdapter2
import com.chaos.module_shop.cart.model.ProductCountChangeEvent
import com.chaos.module_shop.cart.ui.ShopCartFragment
import com.chaos.module_shop.common.utils.obj2Int
import com.chaos.module_shop.databinding.ItemShopCartProductBinding
import com.chaos.module_shop.store.model.CartProductBean
import org.greenrobot.eventbus.EventBus

class DeleteProductClick(
    private val cartAdapter: ShopCartAdapter,
    private val productAdapter: CartProductAdapter2,
    private val position: Int,
    private val binding: ItemShopCartProductBinding,
    private val item: CartProductBean
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        EventBus.getDefault().post(ProductCountChangeEvent(""))
        cartAdapter.apply {
            // The quantity is read before removeAt below; reversed, the wrong row would be
            // subtracted. A total of 5 with this row at 2 becomes 3.
            totalProductNum -= obj2Int(productAdapter.data.shopCartItemDTOS?.get(position)?.purchaseQuantity)
        }
        productAdapter.data.shopCartItemDTOS?.removeAt(position)
        // A null list fails this check, so clear runs only when the list exists and is now empty.
        if (productAdapter.data.shopCartItemDTOS?.size == 0) {
            productAdapter.clearStoreItem.clear()
        }
        productAdapter.notifyDataSetChanged()
        cartAdapter.ichange.totalChanged(
            cartAdapter.totalProductNum,
            binding.check.context.getString(R.string.cart_title)
                    + "(${cartAdapter.totalProductNum})"
        )


        // 删除商品
        val ids: ArrayList<String> = ArrayList()
        item.properties?.forEach { sku ->
            ids.add(sku.id)
        }
        cartAdapter.ideletCart.deleteItem(
            item.itemDisplayNo ?: "",
            item.goodsSkuId.toString() + "",
            ids,
            productAdapter.data.storeNo,
            ShopCartFragment.mCartType
        )
        StatisticsUtils.onClickAction(
            productAdapter.context,
            "${cartAdapter.businessString}购物车_点击删除商品"
        )
    }


}
