/*
 * Commits a batch of quantity increases for one cart product row once the plus taps have been
 * collected into a list. It reads the shared counters that IncreaseCountAction advanced and writes
 * the new quantity onto the product bean. It then refreshes the row, the store amount and the cart
 * title count. Finally it sends the add as a server request when the user is logged in, or through
 * the local add path otherwise.
 */
package com.chaos.module_shop.cart.adapter

import android.widget.ImageView
import com.chaos.module_shop.R
import com.chaos.module_shop.cart.adapter.ShopCartAdapter.CartProductAdapter2
import com.chaos.module_shop.cart.model.CartAddParmsBean
import com.chaos.module_shop.cart.ui.ShopCartFragment
import com.chaos.module_shop.databinding.ItemShopCartProductBinding
import com.chaos.module_shop.store.model.CartProductBean
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import kotlin.jvm.internal.Ref

/**
 * 添加商品
 */
internal class AddItemAction(
    private val addNum: Ref.IntRef,
    private val binding: ItemShopCartProductBinding,
    private val productAdapter: CartProductAdapter2,
    private val item: CartProductBean,
    private val addImage: ImageView,
    private val countNum: Ref.IntRef,
    private val position: Int,
    private val shopCartAdapter: ShopCartAdapter

) : Function1<List<Any>, Unit> {
    override fun invoke(p1: List<Any>) {
        // addNum holds the units added since the last commit; when it is zero nothing is sent and
        // only the minus button is re-enabled.
        if (addNum.element > 0) {
            productAdapter.updateItems(
                item.goodsId, productAdapter.data
            )
            addImage.isEnabled = false
            // countNum already includes the added units, so a row at 2 with three taps stores "5"
            // here.
            item.purchaseQuantity = countNum.element.toString()
            productAdapter.notifyItemChanged(position)
            binding.check.postDelayed({
            }, 200)
            productAdapter.updateAmount()
            shopCartAdapter.ichange.totalChanged(
                shopCartAdapter.totalProductNum,
                binding.check.context.getString(R.string.cart_title) + "(" + shopCartAdapter.totalProductNum + ")"
            )
            // Collects the id of each selected property into the list sent with the add request.
            val storeIds = arrayListOf<String>()
            item.properties?.forEach {
                storeIds.add(it.id)
            }
            if (LoginLoader.instance.isLogin) {
                shopCartAdapter.iAdd.add(
                    CartAddParmsBean(
                        addNum.element.toString(),
                        "",
                        item.itemDisplayNo,
                        "1",
                        productAdapter.data?.storeNo ?: "",
                        "",
                        item.goodsId,
                        item.goodsSkuId,
                        storeIds,
                        GlobalVarUtils.loginName,
                        ShopCartFragment.mCartType
                    )
                )
            } else {
                //未登录时的加操作
                shopCartAdapter.iAdd.add(productAdapter.data, addNum.element)
            }
        } else {
            binding.subImg.isEnabled = true
        }
    }

}
