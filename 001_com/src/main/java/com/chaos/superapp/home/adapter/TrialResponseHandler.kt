/*
 * Success callback for a store row's trial request. It closes loading, stores the VAT amount and
 * applies the limit calculation, then copies per-product free-promotion discounts onto the
 * matching cart products. Finally it redraws the row and rebuilds the adapter's activityList. The
 * shared productAdapter reference must hold an adapter when the response arrives.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.model.ProductT
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.extension.calcuteLimit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class TrialResponseHandler(private val adapter: CartAdapter2, private val holder: CartAdapter2.ViewHolder, private val item: CartBean, private val productAdapter: Ref.ObjectRef<CartAdapter2.CartProductAdapter2?>) : Lambda<Unit>(1), Function1<BaseResponse<TrialBean?>, Unit> {
    override operator fun invoke(response: BaseResponse<TrialBean?>) {
        if (adapter.uiCallback != null) {
            adapter.uiCallback!!.closeLoad()
        }
        // The response must carry data, since it is dereferenced here before any null check.
        adapter.vatAmount = response.data!!.vat
        if (adapter.context != null) {
            response.data?.let { adapter.context!!.calcuteLimit(it) }
        }
        // Discounts are copied only when freeBestSaleDiscountAmount exists and converts to more
        // than 0.0; otherwise each product keeps its current totalDiscountAmount.
        if (response.data?.freeBestSaleDiscountAmount != null && obj2Double(response.data?.freeBestSaleDiscountAmount?.amount) > 0.0) {
            if (response.data != null) {
                response.data!!.products?.let {
                    // Copy the per-product promotion amount onto the matching cart rows
                    for (trialBean: ProductT in it) {
                        for ((i, bean) in productAdapter.element!!.data.shopCartItemDTOS.orEmpty().withIndex()) {
                            // A cart product matches when goods id, SKU id (against specId) and
                            // properties all agree. Each match refreshes only its own position
                            // through notifyItemChanged(i).
                            if (bean.goodsId == trialBean.productId && bean.goodsSkuId == trialBean.specId && FuncUtils.isPropertiesSame2(bean.properties, trialBean.properties)) {
                                productAdapter.element!!.data.shopCartItemDTOS?.get(i)?.totalDiscountAmount = trialBean.freeProductPromotionAmount
                                productAdapter.element!!.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        }
        // The row is redrawn before activityList is rebuilt below.
        holder.updateTrailRresult(holder.binding, item, response.data, "", false)
        adapter.activityList.clear()
        // Promotions must be non-null here. Entries with marketingType "-1" are skipped, and a
        // missing activityNo is kept as an empty string.
        response.data!!.promotions!!.filter { it.marketingType!="-1"}.forEach {
            adapter.activityList.add(it.activityNo ?: "")
        }

    }
}
