/*
 * Settles a run of minus-button presses on one cart line. It reads the pending-step count in
 * subNum, the quantity in countNum and the bCount flag, then updates the line's quantity, its
 * count text and the cart title, and sends the result to the server. A quantity of one or less is
 * passed on for deletion through DeleteCartItemCallback. Logged-in users send the new quantity
 * through updateCart with CountChangeUpdate; otherwise deleteCart gets the number of pending steps
 * with CountChangeReload. The values sit in shared Ref holders, so writes here reach every holder
 * of the same refs.
 */
package com.chaos.superapp.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.databinding.ItemCartProductBinding
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment
import com.chaos.superapp.home.model.CartAddParmsBean
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

 class CartCountUpdateAction(
     private val view: ImageView,
     private val subNum: Ref.IntRef,
     private val binding: ItemCartProductBinding,
     private val countNum: Ref.IntRef,//商品购买数量
     private val cartAdapter: CartAdapter2,
     private val productAdapter: CartAdapter2.CartProductAdapter2,
     private val bCount: Ref.BooleanRef,
     private val item: CartProductBean,//商品项
     private val countTv: Ref.ObjectRef<TextView>,
     private val purchasedNum: Ref.IntRef,
     private val stockNum: Ref.IntRef,
     private val position: Int
) : Lambda<Unit>(1), Function1<List<Any>, Unit> {
    override fun invoke(p1: List<Any>) {
        view.isEnabled = false
        if (subNum.element > 0) {
            view.postDelayed({
                // Plus is allowed only while quantity plus already-purchased stays below stock: 3
                // + 1 < 5 enables it, but 4 + 1 < 5 is false and keeps it disabled.
                binding.addImg.isEnabled =
                    countNum.element + purchasedNum.element < stockNum.element && item.operateable
                view.isEnabled = true
            }, 200)
        } else {
            binding.addImg.isEnabled = true
            return
        }
        // At one or below, the line is handed to deletion, and DeleteCartItemCallback then lowers
        // countNum and removes the row.
        if (countNum.element <= 1) {
            cartAdapter.ichange.doDelete(
                DeleteCartItemCallback(
                    countNum, cartAdapter, item, productAdapter, position, view
                )
            )
        }
        if (countNum.element == 1 && subNum.element == 1) {
            productAdapter.uiCallback?.closeLoad()
            binding.addImg.isEnabled = true
            return
        }
        // CountDecreaseClick shows 1 for a 2→1 step without lowering countNum and sets bCount, so
        // the decrement happens here: 2 with bCount true becomes 1.
        if (countNum.element == 2 && bCount.element) {
            countNum.element--
        }
        item.purchaseQuantity = countNum.element.toString()
        countTv.element.text = countNum.element.toString()
        cartAdapter.ichange.totalChanged(view.context.getString(com.chaos.superapp.R.string.cart_title) + "(" + cartAdapter.totalProductNum + ")")
        val list = arrayListOf<String>()
        item.properties?.forEach {
            list.add(it.id)
        }
        if (LoginLoader.getInstance().isLogin()) {
            productAdapter.viewModel?.updateCart(
                CartAddParmsBean(
                    "",
                    "",
                    item.itemDisplayNo ?: "",
                    "1",
                    productAdapter.data.storeNo,
                    "",
                    item.goodsId,
                    item.goodsSkuId,
                    list,
                    GlobalVarUtils.loginName,
                    CartFragment.mCartType,
                    countNum.element.toString(),
                ), CountChangeUpdate(productAdapter), true
            )
        } else {
            // Guests send the number of pending steps, not the new total.
            productAdapter.viewModel?.deleteCart(
                item.itemDisplayNo ?: "",
                subNum.element,
                item.goodsSkuId.toString(),
                list,
                productAdapter.data.storeNo,
                CartFragment.mCartType,
                CountChangeReload(productAdapter)
            )
        }
        productAdapter.uiCallback?.showLoad()
    }

}
