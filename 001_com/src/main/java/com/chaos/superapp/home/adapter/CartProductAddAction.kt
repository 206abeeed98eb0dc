/*
 * Finishes an add-to-cart step for one cart row. It locks the row's add button, writes the new
 * quantity onto the item and into the cart title, then sends the change to the view model: through
 * updateCart when the user is logged in, and through addCart otherwise. addNum and countNum are
 * Ref.IntRef cells read at call time, the same kind of cells that CartProductIncrease increments.
 * Either view-model callback merges the returned items into productAdapter.data.shopCartItemDTOS
 * and then redraws the list and the amount.
 */
package com.chaos.superapp.home.adapter

import android.widget.ImageView
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.CountUpdateBean
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemCartProductBinding
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.zcommon.util.checkTheSameGoodsItem
import kotlin.jvm.internal.Ref

class CartProductAddAction(
    private val view: ImageView,
    private val addNum: Ref.IntRef,
    private val binding: ItemCartProductBinding,
    private val productAdapter: CartAdapter2.CartProductAdapter2,
    private val item: CartProductBean,
    private val countNum: Ref.IntRef,
    private val adapter: CartAdapter2
) : Function1<List<Any?>, Unit> {

    /**
     * The list argument is never read; all input comes from the captured fields.
     */
    override fun invoke(p1: List<Any?>) {
        view.isEnabled = false
        // With no pending additions (addNum 0 or below), nothing is sent; the sub button is
        // unlocked, but the add button stays disabled on this path.
        if (addNum.element <= 0) {
            binding.subImg.isEnabled = true
            return
        }
        if (productAdapter.uiCallback != null) {
            productAdapter.uiCallback?.showLoad()
        }

        // Both buttons come back 200 ms later, whether or not the server has replied, so rapid
        // repeated taps are held off only briefly.
        view.postDelayed(
            {
                binding.subImg.isEnabled = true
                view.isEnabled = true
            }, 200
        )
        // purchaseQuantity is stored as text; a countNum of 4 becomes "4".
        item.purchaseQuantity = countNum.element.toString()
        adapter.ichange.totalChanged(
            view.context.getString(R.string.cart_title) + "(" +
                    adapter.totalProductNum + ")"
        )
        // The request carries only the id of each selected property; when properties is null, an
        // empty list is sent.
        var properties: ArrayList<String> = ArrayList()
        if (item.properties != null) {
            for (propertie in item.properties!!) {
                properties.add(propertie.id)
            }
        }
        if (LoginLoader.instance.isLogin) {
            // Logged-in carts send addNum and countNum as text, together with the store number,
            // goods and SKU ids, property ids, login name and CartFragment.mCartType.
            productAdapter.viewModel?.updateCart(
                CartAddParmsBean(
                    addNum.element.toString(),
                    "",
                    item.itemDisplayNo ?: "",
                    "1",
                    productAdapter.data.storeNo,
                    "", item.goodsId,
                    item.goodsSkuId,
                    properties
                    , GlobalVarUtils.getLoginName(), CartFragment.mCartType, countNum.element.toString()
                ),
                object : CartAdapter2.ICountChangeUpdate {
                    override fun update(countUpdate: CountUpdateBean?) {
                        // A null result ends the loading indicator and leaves the local list
                        // untouched.
                        if (countUpdate == null) {
                            if (productAdapter.uiCallback != null) {
                                productAdapter.uiCallback?.closeLoad()
                            }
                            return
                        }
                        // Each returned item replaces every local item that checkTheSameGoodsItem
                        // matches, and it keeps the local checked flag. For example, local [A
                        // checked, B] and returned [A'] gives [A' checked, B]. Returned items with
                        // no local match are not added.
                        countUpdate.merchantCart.shopCartItemDTOS?.let { newItems ->
                            for (item3 in newItems) {
                                productAdapter.data.shopCartItemDTOS?.let { oldItems ->
                                    for ((item4, item5) in oldItems.withIndex()) {
                                        if (checkTheSameGoodsItem(item5, item3)) {
                                            item3.checked = item5.checked
                                            productAdapter.data.shopCartItemDTOS?.set(item4, item3)
                                        }
                                    }
                                }
                            }
                        }
                        productAdapter.notifyDataSetChanged()
                        productAdapter.updateAmount() // 商品计算

                    }

                }
                ,
                true
            )

        } else {
            // Guest carts pass the whole store data and addNum; the callback applies the same
            // merge as the logged-in branch.
            productAdapter.viewModel?.addCart(productAdapter.data, addNum.element,
                object : CartAdapter2.ICountChangeUpdate {
                    override fun update(countUpdate: CountUpdateBean?) {
                        if (countUpdate == null) {
                            if (productAdapter.uiCallback != null) {
                                productAdapter.uiCallback?.closeLoad()
                            }
                            return
                        }
                        countUpdate.merchantCart.shopCartItemDTOS?.let { newItems ->
                            for (item3 in newItems) {
                                productAdapter.data.shopCartItemDTOS?.let { oldItems ->
                                    for ((item4, item5) in oldItems.withIndex()) {
                                        if (checkTheSameGoodsItem(item5, item3)) {
                                            item3.checked = item5.checked
                                            productAdapter.data.shopCartItemDTOS?.set(item4, item3)
                                        }
                                    }
                                }
                            }
                        }
                        productAdapter.notifyDataSetChanged()
                        productAdapter.updateAmount() // 商品计算

                    }

                }
            )
        }
    }


}
