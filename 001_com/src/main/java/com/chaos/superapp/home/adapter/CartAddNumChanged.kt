/*
 * Applies a pending quantity increase to one cart row: it stores the new count, refreshes the
 * store amount and cart title, then sends the change to the cart update when logged in, or passes
 * a narrowed store to the local add handler when not. addNum holds the unsent increase and
 * countNum the new total; both are shared refs, and addNum is reset to 0 once the change is
 * dispatched.
 */
package com.chaos.superapp.home.adapter

import android.widget.ImageView
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemCartProductShopBinding
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.zcommon.util.FuncUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CartAddNumChanged(private val addNum: Ref.IntRef, private val binding: ItemCartProductShopBinding, private val item: CartProductBean, private val countNum: Ref.IntRef, private val cartAdapter: ShopCartAdapter.CartProductAdapter2, private val view: ImageView, private val shopCartAdapter: ShopCartAdapter, private val position: Int) : Lambda<Unit>(1), (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        // A zero or negative pending increase means there is nothing to send, so only the subtract
        // button is re-enabled.
        if (addNum.element <= 0) {
            binding.subImg.isEnabled = true
            return
        }
        binding.addImg.isEnabled = false
        // purchaseQuantity takes the new absolute count as a string, not the increase.
        item.purchaseQuantity = countNum.element.toString()
        if (cartAdapter.uiCallback != null) {
            cartAdapter.uiCallback?.showLoad()
        }

        // subImg and view are re-enabled after 200 ms, while the row is redrawn only after 1000
        // ms; addImg is not re-enabled here.
        view.postDelayed(Runnable {
            binding.subImg.isEnabled = true
            view.isEnabled = true
        }, 200)
        binding.check.postDelayed(Runnable {
            cartAdapter.notifyItemChanged(position)
        }, 1000)
        cartAdapter.updateAmount()
        shopCartAdapter.ichange.totalChanged(binding.check.context.getString(R.string.cart_title) + "(" + shopCartAdapter.totalProductNum + ")")
        val list = ArrayList<String>()
        item.properties?.forEach { list.add(it.id) }
        if (LoginLoader.getInstance().isLogin) {
            // The request carries both the increase (addNum) and the new total (countNum), along
            // with the ids of the selected properties.
            shopCartAdapter.viewModel?.updateCart(CartAddParmsBean(addNum.element.toString(),
                    item.inEffectVersionId,
                    item.itemDisplayNo ?: "", "1",
                    cartAdapter.data.storeNo, "", item.goodsId, item.goodsSkuId, list, GlobalVarUtils.getLoginName(), CartFragment.mCartType, countNum.element.toString()), CartCountChangeUpdate(cartAdapter),true)
            addNum.element = 0
        } else { // 根据当前数量批量更新缓存中的数据或新增
            // nData is the same object as cartAdapter.data, so its original list is put back
            // after the add below.
            val nData = cartAdapter.data
            val originItems = nData.shopCartItemDTOS
            val datas = ArrayList<CartProductBean>()
            cartAdapter.data.shopCartItemDTOS?.forEach {
                // Entries count as the same product only when their goods id, SKU and property set
                // all match.
                if (item.goodsId == it.goodsId && item.goodsSkuId == it.goodsSkuId && FuncUtils.isPropertiesSame(item.properties, it.properties)) {
                    datas.add(it)
                }
            }
            nData.shopCartItemDTOS = datas
            shopCartAdapter.iAdd.add(nData, addNum.element)
            nData.shopCartItemDTOS = originItems
            addNum.element = 0
        }
    }
}
