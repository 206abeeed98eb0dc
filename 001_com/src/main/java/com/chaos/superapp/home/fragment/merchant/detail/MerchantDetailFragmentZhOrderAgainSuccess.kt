/*
 * Runs after the cart-delete step of a reorder succeeds and decides when to re-add the order's
 * items. The response body is not read. Only shopFinish and whether mShopInfo has loaded choose
 * between adding now and deferring the add.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.bean.CountUpdateBean
import com.chaos.net_utils.net.BaseResponse

internal class MerchantDetailFragmentZhOrderAgainSuccess(
    private val shopFinish: Boolean,
    private val fragment: MerchantDetailFragmentZh,
    private val orderNo: String,
) : (BaseResponse<CountUpdateBean?>) -> Unit {
    override fun invoke(data: BaseResponse<CountUpdateBean?>): Unit {
        // 删除购物车完成情况
        // 已完成, 加入购物车
        if (shopFinish) {
            fragment.addCartAgain(orderNo)
        } else {
            // 未完成, 判断门店是否加载完成
            if (fragment.mShopInfo == null) {
                // 门店未加载完成, 等待门店加载完成后再加入购物车
                fragment.mOrderAgainOrderNo=orderNo
                // The saved order number plus this flag let the store-loading code call
                // addCartAgain later, instead of adding against a store that has not loaded.
                fragment.mOrderAgainDeleteDone=true
            } else {
                // 门店已加载完成, 加入购物车
                fragment.addCartAgain(orderNo)
            }
        }
    }
}
