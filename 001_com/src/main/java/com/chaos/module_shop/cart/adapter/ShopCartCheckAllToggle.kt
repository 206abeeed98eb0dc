/*
 * Handles a tap on a store row's select-all checkbox. It copies the box state onto the store and
 * each of its products, and records it in the adapter-wide checkStatusArray keyed by row position.
 * It then recomputes the row's total and toggles its order button. The product adapter is read
 * through a Ref, so the adapter held at tap time is the one used.
 */
package com.chaos.module_shop.cart.adapter

import android.annotation.SuppressLint
import android.view.View
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.databinding.ItemShopCartBinding
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.CartProductBean
import kotlin.jvm.internal.Ref

@SuppressLint("NotifyDataSetChanged")
internal class ShopCartCheckAllToggle(
    private val binding: ItemShopCartBinding,
    private val item: CartBean,
    private val productAdapter: Ref.ObjectRef<ShopCartAdapter.CartProductAdapter2>,
    private val holder: ShopCartAdapter.ViewHolder,
    private val adapter: ShopCartAdapter
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val check = binding.check.isChecked
        // 店铺全选按钮状态变更
        item.checked = check
        // 商品rv数据项全选按钮状态变更
        item.shopCartItemDTOS?.map { it.apply { checked = check } }?.also {
            // The mapped list holds the same product objects, changed in place by apply, and
            // becomes the product adapter's list.
            productAdapter.element.data.shopCartItemDTOS = it as ArrayList<CartProductBean>
        }
        // 延迟刷新商品列表
        binding.check.postDelayed({
            productAdapter.element.notifyDataSetChanged()
        }, 0)
        when (check) {
            true -> {
                ShopCartAdapter.checkStatusArray.put(holder.adapterPosition, true)
                // Reading back after put gives true, and after delete gives the default false, so
                // item.checked ends up equal to check.
                item.checked =
                    ShopCartAdapter.checkStatusArray[holder.adapterPosition, false]
                binding.totalAmountLayout.visibility = View.VISIBLE
            }

            else -> {
                ShopCartAdapter.checkStatusArray.delete(holder.adapterPosition)
                item.checked =
                    ShopCartAdapter.checkStatusArray[holder.adapterPosition, false]
                binding.totalAmountLayout.visibility = View.GONE
            }
        }
        var total = 0.0
        productAdapter.element.data.shopCartItemDTOS?.forEach {
            // Only items that are checked, checkable, in goodsState "10" and not at availableStock
            // "0" count; for example, 2 at 2.5 plus 3 at 1.0 gives 8.0.
            if (it.checked && it.checkable && it.goodsState == "10" && !it.availableStock.equals(
                    "0"
                )
            ) {
                total = NumCalculateUtils.add(
                    total, NumCalculateUtils.mul(
                        it.salePrice.amount, it.purchaseQuantity
                    )
                )
            }
        }
        binding.totalAmount.text = FuncUtils.formatDollarAmount(total.toString())
        binding.orderNow.apply {
            text = adapter.context.getString(R.string.shop_order_now)
            // Ordering is enabled only while the store box is ticked.
            isEnabled = check
        }
    }
}
