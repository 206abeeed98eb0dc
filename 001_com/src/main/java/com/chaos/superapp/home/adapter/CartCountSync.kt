/*
 * Commits a batch of minus taps for one cart line when invoked, and ignores the list it is given.
 * It reads Ref counters that other handlers also hold: subNum is the pending decrease and countNum
 * is the quantity left. When the quantity is zero, the line is removed, or the whole store is
 * deleted if the decrease covers every unit in the cart. Otherwise the new quantity is shown, the
 * amounts and title are refreshed, and the change goes out through updateCart for logged-in users
 * or deleteCount for guests.
 */
package com.chaos.superapp.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemCartProductShopBinding
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.zcommon.util.obj2Int
import kotlin.jvm.internal.Ref

/**
 * The Ref holders let this object read and reset counters that the tap handlers change between
 * calls.
 */
internal class CartCountSync(
    var
    minusButton: ImageView,
    var
    subNum: Ref.IntRef,
    var
    binding: ItemCartProductShopBinding,
    var
    adapter: ShopCartAdapter.CartProductAdapter2,
    var
    countNum: Ref.IntRef,
    var
    shopAdapter: ShopCartAdapter,
    var item: CartProductBean,
    var
    position: Int,
    var
    countTv: Ref.ObjectRef<TextView>,
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        // Minus is disabled first; both buttons are re-enabled either at once below or 200 ms
        // later.
        minusButton.isEnabled = false
        // No pending decrease means nothing to send; plus and minus are re-enabled right away.
        if (subNum.element <= 0) {
            binding.addImg.isEnabled = true
            minusButton.isEnabled = true
            return
        }
        adapter.uiCallback?.showLoad()
        minusButton.postDelayed({
            binding.addImg.isEnabled = true
            minusButton.isEnabled = true
        }, 200)

        // At zero quantity the line is removed instead of updated.
        if (countNum.element <= 0) {
            // Total quantity over every store in the cart
            var productNum = 0
            for (purchase in shopAdapter.list) {
                purchase.shopCartItemDTOS?.let {
                    for (item in it) {
                        productNum += item.purchaseQuantity.obj2Int()
                    }
                }
            }
            // This sums units across all stores, so the store is deleted only when the decrease
            // empties the whole cart; for example, a cart total of 3 with subNum 3 gives 3 <= 3.
            if (productNum <= subNum.element) {
                shopAdapter.ideletCart.deleteStore(adapter.data.storeNo)
                return
            }
            item.purchaseQuantity = countNum.element.toString()
            // The removal uses the bound position, so position must still point at this item in
            // the store's list.
            adapter.data.shopCartItemDTOS?.removeAt(position)
            // When the store has no lines left, its clearStoreItem collection is emptied as well.
            if (adapter.data.shopCartItemDTOS?.size == 0) {
                adapter.clearStoreItem.clear()
            }
            adapter.notifyDataSetChanged()
            shopAdapter.ichange.totalChanged(
                "${
                    binding.check.context.getString(R.string.cart_title)
                }(${shopAdapter.totalProductNum})"
            )
            val productId = arrayListOf<String>()
            // The property ids are collected for the delete call; map is used only for its side
            // effect.
            item.properties?.map { propertie ->
                productId.add(propertie.id)
            }
            adapter.updateAmount()
            shopAdapter.ideletCart.deleteItem(item.goodsSkuId, productId, adapter.data.storeNo)
            return
        }
        item.purchaseQuantity = countNum.element.toString()
        countTv.element.text = countNum.element.toString()
        adapter.updateAmount()
        shopAdapter.ichange.totalChanged(
            "${
                binding.check.context.getString(R.string.cart_title)
            }(${shopAdapter.totalProductNum})"
        )
        val productId = arrayListOf<String>()
        item.properties?.map { propertie ->
            productId.add(propertie.id)
        }
        // Logged-in users send the absolute quantity, and CartCountChangeCallback closes the
        // loader on a null reply; guests pass the decrease amount subNum instead.
        if (LoginLoader.getInstance().isLogin) {
            shopAdapter.viewModel?.updateCart(
                CartAddParmsBean(
                    "", item.inEffectVersionId, item.itemDisplayNo
                        ?: "", "1", adapter.data.storeNo, "", item.goodsId, item.goodsSkuId,
                    productId, GlobalVarUtils.getLoginName(), CartFragment.mCartType,
                    countNum.element.toString()
                ), iUpdate = CartCountChangeCallback(adapter)
            )
        } else {
            shopAdapter.ideletCart.deleteCount(
                subNum.element,
                item.goodsSkuId, productId, adapter.data.storeNo
            )
        }
        // This resets the pending decrease so the next batch starts from zero; the zero-quantity
        // branches return before reaching it.
        subNum.element = 0
    }

}
