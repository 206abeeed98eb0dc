/*
 * Sends a pending decrease to the cart when the minus button is handled. It returns early if
 * subNum is not positive. It also returns early unless the product has exactly one spec and
 * `FuncUtils.bMultiPropeties` reports no multiple properties; in that case the button, already
 * disabled, stays disabled. Otherwise it collects every property selection id and the first spec
 * id. A logged-in user's request goes through `updateCountOnLine` with an empty first argument and
 * countNum as the count. A guest's request goes to the view model's `deleteCart` with subNum as
 * the amount to remove.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.widget.ImageView
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import kotlin.jvm.internal.Ref

internal class CartDeleteAction(
    val subNum: Ref.IntRef,
    val view: ImageView,
    val fragment: ProductDetailFragment,
    val countNum: Ref.IntRef
) : Function1<List<Any>, Unit> {

    override fun invoke(list: List<Any>) {
        if (subNum.element <= 0) {
            return
        }
        view.isEnabled = false
        // Products with several specs or several properties are not changed from this button.
        if (fragment.mProductInfo.specs.size != 1 || FuncUtils.bMultiPropeties(fragment.mProductInfo.props)) {
            return
        }
        val properties = java.util.ArrayList<String>()
        if (!fragment.mProductInfo.props!!.isEmpty()) {
            for (property in fragment.mProductInfo.props!!) {
                if (property.selections != null) {
                    for (value in property.selections!!) {
                        properties.add(value.id)
                    }
                }
            }
        }
        var sku = ""
        if (fragment.mProductInfo.specs != null && !fragment.mProductInfo.specs!!.isEmpty()) {
            sku = fragment.mProductInfo.specs!![0].id
        }
        // Online, the server gets the remaining count (countNum); offline, the local cart gets the
        // amount removed (subNum).
        if (LoginLoader.instance.isLogin()) {
            fragment.updateCountOnLine(
                CartAddParmsBean(
                    "",
                    fragment.mProductInfo.effectVersion,
                    fragment.mProductInfo.itemDisplayNo,
                    countNum.element.toString(),
                    fragment.mProductInfo.storeNo,
                    "",
                    fragment.mProductInfo.id,
                    sku,
                    properties,
                    GlobalVarUtils.getLoginName(),
                    "10",
                    countNum.element.toString()
                )
            )
        } else {
            (fragment.mViewModel as MerchantDetailViewModel).deleteCart(
                subNum.element,
                sku,
                properties,
                fragment.mProductInfo.storeNo
            )
        }
    }
}
