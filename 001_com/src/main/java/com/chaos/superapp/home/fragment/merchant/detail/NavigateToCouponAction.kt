/*
 * Builds a coupon-validation request from the cart fragment's totals and store number, then routes
 * to the order coupon page. The request carries the selected coupon and address. Each value is
 * read from the fragment at the moment of invocation.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.order.model.ValidateCouponBean

/**
 * Lambda: (Unit) -> Unit — opens the order coupon page with the cart's payable amount,
 * the selected coupon and the selected address.
 */
internal class NavigateToCouponAction(
    private val fragment: CartSubmitFragment,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // With no address selected, an empty addressNo is still passed to the route.
        val addressNo = fragment.mAddessSelctted.let { if (it != null) it.addressNo else "" }

        // Amount is (sale total + packing fee) minus (activity discount + product discount); e.g.
        // 20 + 1 − (3 + 2) gives 16, with currency fixed to USD.
        val obj = ValidateCouponBean(
            currencyType = "USD",
            amount = NumCalculateUtils.sub(
                NumCalculateUtils.add(
                    fragment.totalSalePriceAmount,
                    fragment.packFeestr.obj2Double()
                ),
                NumCalculateUtils.add(
                    fragment.discountActivity.toString(),
                    fragment.productDiscountAmount.toString()
                )
            ).toString(),
            merchantNo = fragment.cartBean.storeNo
        )

        // The selected coupon number is sent as id alongside the bean.
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/discover/order_coupon")
                .withParcelable("bean_param", obj)
                .withString("id", fragment.mSelectCouponNo)
                .withString("addressNo", addressNo)
        )
    }
}
