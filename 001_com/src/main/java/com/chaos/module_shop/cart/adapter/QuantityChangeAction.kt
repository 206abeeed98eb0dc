/*
 * Commits the pending decreases that DecreaseCountAction collected for one cart row. When the
 * count has reached zero or below, it asks for confirmation through the adapter's ichange
 * callback. Confirming removes the row from the store's item list and deletes the item on the
 * server. Cancelling resets the quantity to one and sends a count reduction for the rest.
 * Otherwise it writes the new count onto the bean, refreshes the row and totals, and sends the
 * batch size. Each committed path ends by clearing subNum, so the next batch starts from zero.
 */
package com.chaos.module_shop.cart.adapter

import android.widget.TextView
import com.chaos.module_shop.R
import com.chaos.module_shop.cart.adapter.ShopCartAdapter.CartProductAdapter2
import com.chaos.module_shop.cart.adapter.ShopCartAdapter.IDelteDialog
import com.chaos.module_shop.cart.ui.ShopCartFragment
import com.chaos.module_shop.databinding.ItemShopCartProductBinding
import com.chaos.module_shop.store.model.CartProductBean
import kotlin.jvm.internal.Ref

/**
 * 数量改变事件
 */
internal class QuantityChangeAction(
    private val subNum: Ref.IntRef,
    private val binding: ItemShopCartProductBinding,
    private val countNum: Ref.IntRef,
    private val shopCartAdapter: ShopCartAdapter,
    private val productAdapter: CartProductAdapter2,
    private val item: CartProductBean,
    private val countTv: Ref.ObjectRef<TextView>,
    private val position: Int,
    private val stockNum: Ref.IntRef

) : Function1<List<Any>, Unit> {

    override fun invoke(list: List<Any>) {
        // With no pending decrease, only the plus button is re-enabled.
        if (subNum.element > 0) {
            binding.subImg.isEnabled = false
            if (countNum.element <= 0) {
                //弹dialog确认删除
                shopCartAdapter.ichange.doDelete(object : IDelteDialog {
                    override fun delete() {
                        // countNum is zero or less here, so the bean takes that value before the
                        // row is dropped.
                        item.purchaseQuantity = countNum.element.toString()
                        //删除子元素，需要做数组下标处理，防止越界
                        runCatching {
                            val shopCartItemDTOS = productAdapter.data.shopCartItemDTOS
                            // The size check keeps removeAt off a position past the list end, and
                            // runCatching absorbs any other failure here so the totals and server
                            // delete below still run.
                            if (shopCartItemDTOS != null && shopCartItemDTOS.size > position) {
                                shopCartItemDTOS.removeAt(position)
                            }
                            val shopCartItemDTOS1 = productAdapter.data.shopCartItemDTOS
                            if (shopCartItemDTOS1 != null && shopCartItemDTOS1.size == 0) {
                                // When the store has no items left, clearStoreItem is emptied as
                                // well.
                                productAdapter.clearStoreItem.clear()
                            }
                            productAdapter.notifyDataSetChanged()
                        }
                        shopCartAdapter.ichange.totalChanged(shopCartAdapter.totalProductNum, binding.check.context.getString(R.string.cart_title) + "(" + shopCartAdapter.totalProductNum + ")")
                        val storeIds = arrayListOf<String>()

                        item.properties?.forEach {
                            storeIds.add(it.id)
                        }
                        productAdapter.updateAmount()
                        shopCartAdapter.ideletCart.deleteItem(
                            item.itemDisplayNo
                                ?: "", item.goodsSkuId,
                            storeIds, productAdapter.data?.storeNo ?: "", ShopCartFragment.mCartType
                        )
                        subNum.element = 0
                        // The minus button comes back only while the count is still under stock.
                        if (countNum.element < stockNum.element) {
                            binding.subImg.isEnabled = true
                        }
                    }

                    override fun onCanle() {
                        binding.addImg.isEnabled = true
                        binding.subImg.isEnabled = true
                        val storeIds = arrayListOf<String>()
                        item.properties?.forEach {
                            storeIds.add(it.id)
                        }
                        // The bean still holds the quantity from before these taps: a stored 4
                        // removes 3 units on the server to leave one, and a stored 1 sends
                        // nothing.
                        subNum.element = item.purchaseQuantity.toInt()
                        if (subNum.element != 1) {
                            shopCartAdapter.ideletCart.deleteCount(item.itemDisplayNo
                                ?: "", subNum.element - 1, item.goodsSkuId.toString(), storeIds, productAdapter.data?.storeNo ?: "", ShopCartFragment.mCartType)
                        }
                        productAdapter.updateItems(item.goodsId, productAdapter.data)
                        countTv.element.text = "1"
                        item.purchaseQuantity = "1"
                        productAdapter.notifyItemChanged(position)
                        productAdapter.updateAmount()
                        // Each tap lowered the total by one, so one is added back for the unit
                        // that is kept.
                        shopCartAdapter.totalProductNum += 1
                        shopCartAdapter.ichange.totalChanged(shopCartAdapter.totalProductNum, binding.check.context.getString(R.string.cart_title) + "(" + shopCartAdapter.totalProductNum + ")")
                        subNum.element = 0
                    }

                }, shopCartAdapter.businessString)
            } else {
                productAdapter.updateItems(item.goodsId, productAdapter.data)
                item.purchaseQuantity = countNum.element.toString()
                countTv.element.text = countNum.element.toString()
                productAdapter.notifyItemChanged(position)
                productAdapter.updateAmount()
                shopCartAdapter.ichange.totalChanged(shopCartAdapter.totalProductNum, binding.check.context.getString(R.string.cart_title) + "(" + shopCartAdapter.totalProductNum + ")")
                val storeIds = arrayListOf<String>()
                item.properties?.forEach {
                    storeIds.add(it.id)
                }
                // Only this batch's size is sent, so three taps taking 5 down to 2 send 3.
                shopCartAdapter.ideletCart.deleteCount(
                    item.itemDisplayNo ?: "", subNum.element, item.goodsSkuId.toString(), storeIds,
                    productAdapter.data?.storeNo ?: "", ShopCartFragment.mCartType
                )
                subNum.element = 0
            }
        } else {
            binding.addImg.isEnabled = true
        }
    }

}
