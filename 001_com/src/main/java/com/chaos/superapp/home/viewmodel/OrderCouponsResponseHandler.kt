/*
 * Splits a coupon reply into usable coupons (use equal to "10") and all others, then routes them
 * by mode. On cart submit, usable coupons are converted to the user-model CouponBean and posted to
 * either the voucher list or the delivery list, and voucher mode also decides whether to hide
 * super coupons or fetch them for the store. Otherwise, usable coupons are merged into counted
 * groups and posted with the unusable ones as two first-page lists.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.obj2Int
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse

/**
 * 处理订单优惠券查询结果，区分可用与不可用优惠券
 */
internal class OrderCouponsResponseHandler(val cartSubmit: Boolean, val getVoucher:Boolean, val viewModel: CartViewModel, val storeNo: String) : (BaseResponse<BaseListData<CouponBean>>) -> Unit {
    override fun invoke(t: BaseResponse<BaseListData<CouponBean>>) {
        val couponUsed = ArrayList<CouponBean>()
        val couponNotUse = ArrayList<CouponBean>()
        // Any use value other than "10" puts the coupon in the unusable group.
        t.data.list.forEach {
            if (it.use == "10") {
                couponUsed.add(it)
            } else {
                couponNotUse.add(it)
            }
        }
        if (cartSubmit) {
            // Stays true only while no usable coupon is a god coupon, so an empty usable list
            // leaves it true.
            var isNormalCoupon = true
            val superCouponArray = ArrayList<com.chaos.superapp.user.model.CouponBean>()
            couponUsed.forEach {
                superCouponArray.add(
                    com.chaos.superapp.user.model.CouponBean(
                        discountAmount = it.discountAmount,
                        couponCode = it.couponCode,
                        use = "10",
                        godCoupon = it.godCoupon,
                        mageDiscount = it.mageDiscount,
                        minCouponThreshold = it.minCouponThreshold ?: "",
                        maxAddDiscount = it.maxAddDiscount ?: "",
                        mageDiscountRemark = it.mageDiscountRemark ?: ""
                    )
                )
                //只要有一张god券就不是普通优惠券
                if (it.godCoupon) isNormalCoupon = false
            }
            if (getVoucher){
//                super 券
                viewModel.availableCouponList.postValue(superCouponArray)
                // With only normal coupons and checkUsePlatformVoucherCoupon at -1, handling ends
                // right after the list is posted.
                if (isNormalCoupon && viewModel.checkUsePlatformVoucherCoupon == -1){
                    //普通优惠券
                    return
                }
                // A value of 1 hides the super coupon section and clears the flag, so the store
                // query below is skipped.
                if (isNormalCoupon && viewModel.checkUsePlatformVoucherCoupon == 1){
                    //未开启super券
                    viewModel.goneSuperCoupon()
                    isNormalCoupon = false
                }
                // The store query runs only while mIsFirstSuperCoupon is set, and clearing it
                // keeps later replies from repeating the query.
                if (isNormalCoupon && viewModel.mIsFirstSuperCoupon){
                    viewModel.queryStoreSuperCoupon(storeNo)
                    viewModel.mIsFirstSuperCoupon = false
                }
            }else{
//                delivery
                viewModel.availableDeliveryCouponList.postValue(superCouponArray)
            }
        } else {
            // LinkedHashMap keeps the groups in the order they first appear.
            val map = LinkedHashMap<String, CouponBean>()
            couponUsed.forEach {
                //如果券号，生成时间，过期时间，券的款型都相等视为相同的券，需要合并显示券张数
                var key = it.couponNo + "_" + it.effectiveDate + "_" + it.expireDate + "_" + it.mageDiscount
                // Example: two mageDiscount coupons with the same key give one entry whose
                // superCouponCount is "2". Two non-mage coupons with the same key stay separate,
                // and the second one's key gets its couponCode appended.
                if (map.containsKey(key) && it.mageDiscount) {
                    //mageDiscount为true的时候需要累加张数
                    val couponBean = map[key]
                    couponBean?.run {
                        this.superCouponCount = (superCouponCount.obj2Int() + 1).toString()
                    }
                } else {
                    if (map.containsKey(key)) key += it.couponCode
                    // 造一个克隆的新对象
                    val newGhost = it.copy()
                    newGhost.superCouponCount = "1"
                    map[key] = newGhost
                }
            }
            // The page number is forced to 1, while page size, total and the paging flags come
            // from the raw reply and do not reflect the merging.
            viewModel.useCartCouponList.postValue(
                BaseListData(
                    1,
                    t.data.pageSize,
                    t.data.size, t.data.total, t.data.pages, t.data.hasNextPage, map.values.toList()
                )
            )
            viewModel.unUseCartCouponList.postValue(
                BaseListData(
                    1,
                    t.data.pageSize,
                    t.data.size, t.data.total, t.data.pages, t.data.hasNextPage, couponNotUse
                )
            )
            //如果可用组为空，而不可用组不为空，直接跳转到不可用优惠券选项卡
            if (couponUsed.size == 0 && couponNotUse.size != 0){
                viewModel.selectUnUseCouponTab.call()
            }
        }
    }
}
