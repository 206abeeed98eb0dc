/*
 * Handles a tap on the add-to-cart button of a product detail screen and sends the pending
 * quantity either to the server or to a local cart. It reads its counts through shared Ref
 * holders, so it always sees the current values rather than values copied when it was built. Items
 * that `fragment.bMultiSkuItem` marks as multi-SKU open a bottom popup, and the popup's callbacks
 * pass the user's choice back to the fragment's add and update methods. Any other item is sent
 * straight away: logged-in users get a `CartAddParmsBean` passed to `updateCountOnLine`, and
 * guests get a one-product `CartBean` passed to `addCountOffLine`.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.widget.ImageView
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.Property
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.CustomPropSelectPopView
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.zcommon.util.toCartProductBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import kotlin.jvm.internal.Ref

/**
 * The incoming list is ignored; only the Ref holders and the fragment's `mProductInfo` decide what
 * gets sent.
 */
internal class CartAddAction(
    val addNum: Ref.IntRef,
    val view: ImageView,
    val fragment: ProductDetailFragment,
    val countNum: Ref.IntRef
) : Function1<List<Any>, Unit> {

    override fun invoke(list: List<Any>) {
        // With no pending additions (for example addNum 0), the button stays enabled and nothing
        // happens.
        if (addNum.element <= 0) {
            return
        }
        // The button is disabled before any request goes out, and nothing in this class turns it
        // back on.
        view.isEnabled = false
        // The toast is only informational; the add continues in either case.
        if (fragment.mProductInfo.bestSale && MerchantDetailFragment.offerd()) {
            ToastUtil.showToast(view.context.getString(R.string.offer_tips))
        }
        // Multi-SKU products need the user to pick a SKU first, so the popup gets the per-SKU
        // count maps and does its own adding through the IAdd callbacks.
        if (fragment.bMultiSkuItem(fragment.mProductInfo)) {
            XPopup.Builder(view.context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    CustomPropSelectPopView(
                        view.context,
                        fragment.mProductInfo.storeNo,
                        fragment.mProductInfo,
                        fragment.mapCountOfSKU,
                        fragment.mapBestSaleCountOfSKU,
                        fragment.mProductInfo.productPromotion,
                        object : CustomPropSelectPopView.IAdd() {
                            // Guest path: the popup has already built the cart bean, so it goes
                            // straight to the fragment's local cart.
                            override fun add(cartBean: CartBean, count: Int) {
                                fragment.addCountOffLine(cartBean, count)
                            }

                            // The tracking call with the fixed "15" runs before the fragment
                            // update, using the goods id the popup chose.
                            override fun update(addParmsBean: CartAddParmsBean) {
                                LKDataManager.addShop(
                                    "15",
                                    fragment.mStandardcollectionSource,
                                    fragment.mStandardcollectionAssociatedid,
                                    addParmsBean.goodsId,
                                    fragment.mProductInfo.storeNo,
                                    fragment
                                )
                                fragment.updateCountOnLine(addParmsBean)
                            }

                            // Same as `update`, but it ends in `addCountOnLine` instead of
                            // `updateCountOnLine`.
                            override fun addOnLine(addParmsBean: CartAddParmsBean) {
                                LKDataManager.addShop(
                                    "15",
                                    fragment.mStandardcollectionSource,
                                    fragment.mStandardcollectionAssociatedid,
                                    addParmsBean.goodsId,
                                    fragment.mProductInfo.storeNo,
                                    fragment
                                )
                                fragment.addCountOnLine(addParmsBean)
                            }
                        }
                    )
                )
                .show()
        } else {
            // If the product has no specs, the empty string is sent as the SKU id.
            var itemSku = ""
            if (fragment.mProductInfo.specs != null && !fragment.mProductInfo.specs!!.isEmpty()) {
                itemSku = fragment.mProductInfo.specs!![0].id
            }
            // Gathers the id of every selection in every property, so two properties with one
            // selection each give two ids.
            if (!fragment.mProductInfo.props.isEmpty()) {
                val selectedPropIds: MutableList<String> =
                    java.util.ArrayList()
                for (property in fragment.mProductInfo.props) {
                    if (property.selections != null) {
                        for (value in property.selections!!) {
                            selectedPropIds.add(value.id)
                        }
                    }
                }
                // Logged in: addNum goes first and countNum goes in both the fourth and the last
                // position. The selected ids are copied into a new list.
                if (LoginLoader.instance.isLogin()) {
                    fragment.updateCountOnLine(
                        CartAddParmsBean(
                            addNum.element.toString(),
                            fragment.mProductInfo.effectVersion,
                            fragment.mProductInfo.itemDisplayNo,
                            countNum.element.toString(),
                            fragment.mProductInfo.storeNo,
                            "",
                            fragment.mProductInfo.id,
                            itemSku,
                            ArrayList(selectedPropIds),
                            GlobalVarUtils.getLoginName(),
                            "10",
                            countNum.element.toString()
                        )
                    )
                } else {
                    // Guest path keeps only the first selection of the first property, not the
                    // full id list built above.
                    val propertyList =
                        java.util.ArrayList<Property>()
                    if (fragment.mProductInfo.props[0].selections != null) {
                        propertyList.add(fragment.mProductInfo.props[0].selections!![0])
                    }
                    val cartBean = CartBean()
                    val productBeanList =
                        java.util.ArrayList<CartProductBean>()
                    // The local cart entry is built from the first spec only.
                    productBeanList.add(
                        (fragment.mProductInfo).toCartProductBean(
                            fragment.mProductInfo.specs!![0],
                            propertyList
                        )
                    )
                    cartBean.shopCartItemDTOS = productBeanList
                    // The local cart receives addNum as the quantity, for example 2 after two plus
                    // taps.
                    fragment.addCountOffLine(cartBean, addNum.element)
                }
            } else {
                // Product without properties: same two paths as above, with an empty property
                // list.
                if (LoginLoader.instance.isLogin()) {
                    fragment.updateCountOnLine(
                        CartAddParmsBean(
                            addNum.element.toString(),
                            fragment.mProductInfo.effectVersion,
                            fragment.mProductInfo.itemDisplayNo,
                            countNum.element.toString(),
                            fragment.mProductInfo.storeNo,
                            "",
                            fragment.mProductInfo.id,
                            itemSku,
                            java.util.ArrayList(),
                            GlobalVarUtils.getLoginName(),
                            "10",
                            countNum.element.toString()
                        )
                    )
                } else {
                    val cartBean = CartBean()
                    val productBeanList =
                        java.util.ArrayList<CartProductBean>()
                    productBeanList.add(
                        (fragment.mProductInfo).toCartProductBean(
                            fragment.mProductInfo.specs!![0],
                            java.util.ArrayList()
                        )
                    )
                    cartBean.shopCartItemDTOS = productBeanList
                    fragment.addCountOffLine(cartBean, addNum.element)
                }
            }
        }
    }
}
