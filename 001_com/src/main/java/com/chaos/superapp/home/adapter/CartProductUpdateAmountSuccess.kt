/*
 * Applies a successful trial response after a quantity change. It closes the loading UI, rebuilds
 * the cart's activity list and updates limits, then records promotion types on the shop data and
 * stores VAT. It copies free best-sale discounts onto matching items and finally passes the data
 * to seleAmountChanged.
 */
package com.chaos.superapp.home.adapter

import com.chaos.module_common_business.model.obj2Double
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.extension.calcuteLimit

internal class CartProductUpdateAmountSuccess(
    private val productAdapter: CartAdapter2.CartProductAdapter2,
    private val cartAdapter: CartAdapter2
) : (BaseResponse<TrialBean>) -> Unit {
    override fun invoke(it: BaseResponse<TrialBean>) {
        productAdapter.uiCallback?.closeLoad()
        cartAdapter.activityList.clear()
        productAdapter.context?.run {
            calcuteLimit(it.data)
        }
        it.data.promotions
            .filter { it.marketingType != "-1" }
            .forEach {
                cartAdapter.activityList.add(it.activityNo ?: "")
            }
        // A promotion of type "19" sets deliverPro, and any other type overwrites marketType, so
        // the last non-"19" type wins. For example, types "19", "5" and "7" leave deliverPro true
        // and marketType set to "7".
        if (it.data != null && it.data.promotions?.isNullOrEmpty() == false) {
            it.data.promotions.forEach {
                when (it.marketingType) {
                    "19" -> {
                        productAdapter.data.deliverPro = true
                    }
                    else -> {
                        productAdapter.data.marketType = it.marketingType
                    }
                }
            }
        }
        cartAdapter.vatAmount = it.data.vat
        // Item discounts are copied only when the free best-sale discount amount is above zero. A
        // single notifyDataSetChanged then refreshes all rows once matching is done.
        if (it.data?.freeBestSaleDiscountAmount != null
            && it.data?.freeBestSaleDiscountAmount?.amount.obj2Double() > 0.0
        ) {
            it.data?.products?.forEach {
                productAdapter.data.shopCartItemDTOS?.forEachIndexed { index, item ->
                    if (item.goodsId == it.productId
                        && item.goodsSkuId == it.specId
                        && FuncUtils.isPropertiesSame2(item.properties, it.properties)
                    ) {
                        productAdapter.data.shopCartItemDTOS?.get(index)?.totalDiscountAmount =
                            it.freeProductPromotionAmount
                    }
                }
            }
            productAdapter.notifyDataSetChanged()
        }
        // The amount listener is called last, so it sees the discounts, VAT and promotion flags
        // already set.
        productAdapter.seleAmountChanged.changed(it.data)
    }
}
