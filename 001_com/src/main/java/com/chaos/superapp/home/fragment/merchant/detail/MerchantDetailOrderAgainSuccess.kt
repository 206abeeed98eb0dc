/*
 * Success handler for "order again" that either adds the order's items to the cart now or defers
 * it. The response itself is not read.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.bean.CountUpdateBean
import com.chaos.net_utils.net.BaseResponse

/**
 * 再来一单成功处理
 */
internal class MerchantDetailOrderAgainSuccess(
    private val shopFinish: Boolean,
    private val fragment: MerchantDetailFragment,
    private val orderNo: String?
) : (BaseResponse<CountUpdateBean>) -> Unit {
    override fun invoke(p1: BaseResponse<CountUpdateBean>) {
        // When shopFinish is true, the items are added right away.
        if (shopFinish) {
            fragment.addCartAgain(orderNo ?: "")
        } else {
            // 商家详情页未读取完成时，把要添加购物车的订单号缓存起来，等待商家详情数据读取完成后再进行调用
            if (fragment.mShopInfo == null) {
                fragment.mOrderAgainOrderNo = orderNo ?: ""
                fragment.mOrderAgainDeleteDone = true
            } else {
                fragment.addCartAgain(orderNo ?: "")
            }
        }
    }
}
