/*
 * Works out a store's shop-cart discounts and pushes the results into the cart bar views and the
 * cart pop view. storeCartMarketDiscounts computes the figures on the client from a TrialBean and
 * the best coupons. storeCartMarketDiscountsBackend takes amounts that are already worked out from
 * a BestMarketBody. Both finish by passing the total-reduction text to
 * showOrHideCartTopDiscountMsg and copying their results into the static co_ fields of
 * ShopCartPopView. If the given popView is showing, each also refreshes it at once, so it reflects
 * the latest call.
 */
package com.chaos.superapp.zcommon.util.extension

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.ShopCartPopView
import com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment
import com.chaos.superapp.home.model.BestMarketBody
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.exchangeRate
import com.lxj.xpopup.core.BasePopupView

/**
 * Puts the trimmed goods name into textView and returns the SKU name untrimmed, so the caller
 * decides how to show it.
 */
fun CartProductBean.setGoodName(context: Context, textView: TextView): String {
    textView.text = this.goodsNameI18n.trim()
    return goodsSkuNameI18n
}

/**
 * 计算店铺折扣
 */
fun Context.storeCartMarketDiscounts(
    amountNum: Double,
    data: TrialBean,
    bestCoupons: ArrayList<CouponBeanV2>,
    discountInfo: TextView,
    tvActivityDisAmount: TextView,
    shopCartLayout: ConstraintLayout,
    totalDisAmount: TextView,
    tvRateTotalDisAmount: TextView,
    popView: BasePopupView?
) {
    // 店铺优惠合计
    // storeTotalDiscount = freeDiscountAmount + freeFullReductionAmount + freeProductDiscountAmount + freeBestSaleDiscountAmount + freeFirstOrderAmount
    val storeTotalDiscount = NumCalculateUtils.add(
        obj2Double(data.freeDiscountAmount.amount),      // 折扣优惠
        obj2Double(data.freeFullReductionAmount.amount), // 满减优惠
        obj2Double(data.freeProductDiscountAmount?.amount),  // 商品限时折扣
        obj2Double(data.freeBestSaleDiscountAmount?.amount), // 爆品折扣
        obj2Double(data.freeFirstOrderAmount?.amount)        // 首单免减
    )
    
    // storeDiscountAmount = 菜品总价 + 包装费
    val storeDiscountAmount = NumCalculateUtils.add(
        amountNum,  // 菜品总价
        obj2Double(data.packageFee.amount)  // packageFee（包装费）
    )
    // 扣除店铺优惠后的金额
    val marketDiscount = NumCalculateUtils.sub(storeDiscountAmount, storeTotalDiscount)

    // These stay at zero, null and empty when no coupon branch runs, for example when a promotion
    // meets useVoucherCoupon or the cart holds a product from unUseCouponGoodIds; the totals below
    // then cover only the store discounts. They are written inside callbacks, so the totals
    // include a coupon only if its callback has run before this point.
    var usedCouponDiscountAmount = 0.0
    var activityConflictAmount = 0.0
    var one: CouponBeanV2? = null
    var couponStr = ""
    
    // 购物车中是否含有不可用券的商品
    val isContainsUnUseCouponGood = data.products.any { product ->
        MerchantDetailViewModel.unUseCouponGoodIds.contains(product.productId)
    }
    
    // 检查是否有满减活动
    val hasFullReductionDiscount = obj2Double(data.originFreeFullReductionAmount.amount) > 0
    
    // 检查是否有任何有效的折扣
    val hasAnyDiscount = obj2Double(data.freeDiscountAmount.amount) > 0 ||
            obj2Double(data.freeProductDiscountAmount?.amount) > 0 ||
            obj2Double(data.freeBestSaleDiscountAmount?.amount) > 0 ||
            obj2Double(data.freeFullReductionAmount.amount) > 0 ||
            obj2Double(data.freeFirstOrderAmount?.amount) > 0 ||
            hasFullReductionDiscount
    
    // 有商家活动且有折扣时，计算活动折扣
    if (data.promotions?.isNotEmpty() == true && hasAnyDiscount) {
        // 如果优惠重合，提示用户
        if (data.useVoucherCoupon) {
            // couponMutexShowedTip is shared state on MerchantDetailFragment, so the mutex toast
            // appears once and is skipped on later recalculations while the flag stays true.
            if (!MerchantDetailFragment.couponMutexShowedTip) {
                ToastUtil.showToast(getString(R.string.delivery_promotion_cannot_use_coupon))
                MerchantDetailFragment.couponMutexShowedTip = true
            }
            // In the mutex case no coupon applies: usedCouponDiscountAmount and
            // activityConflictAmount stay 0, and only the activity description reaches the cart
            // bar.
            this.storeProductDiscount(data, storeDiscountAmount, null) { splitDesc1, discountStr, one1 ->
                showOrHideCartTopDiscountMsg(
                    "",
                    splitDesc1,
                    discountInfo,
                    tvActivityDisAmount,
                    shopCartLayout
                )
            }
        } else {
            // A single cart product listed in MerchantDetailViewModel.unUseCouponGoodIds blocks
            // coupons for the whole cart.
            if (!isContainsUnUseCouponGood) {
                this.handleNonMutexScenario(
                    data,
                    bestCoupons,
                    marketDiscount,
                    storeDiscountAmount,
                    discountInfo,
                    tvActivityDisAmount,
                    shopCartLayout
                ) { p, a, b ->
                    couponStr = a
                    usedCouponDiscountAmount = obj2Double(p?.usedDiscount)
                    // couponStr is always taken, but the conflict amount and the coupon are kept
                    // only when the coupon saves money; a usedDiscount of 0 leaves both at their
                    // defaults.
                    if (usedCouponDiscountAmount > 0) {
                        activityConflictAmount = b
                        one = p?.coupon
                    }
                }
            }
        }
    } else {
        // 没有商家活动或没有折扣时，直接使用优惠券
        if (!isContainsUnUseCouponGood) {
            // Without promotions or discounts there is no conflict amount, and the chosen coupon
            // is recorded in one.
            this.storeCouponDiscount(
                bestCoupons,
                marketDiscount,
                data
            ) { split, use2, p ->
                showOrHideCartTopDiscountMsg(
                    split,
                    "",
                    discountInfo,
                    tvActivityDisAmount,
                    shopCartLayout
                )
                couponStr=split
                usedCouponDiscountAmount = obj2Double(p?.usedDiscount)
                one = p?.coupon
            }

        }
    }
    // totalDiscount = marketDiscount + activityConflictAmount - usedCouponDiscountAmount
    // - usedCouponDiscountAmount: 优惠券优惠
    val totalDiscount = NumCalculateUtils.sub(
        NumCalculateUtils.add(marketDiscount, activityConflictAmount),
        usedCouponDiscountAmount
    )

    // 设置总优惠金额
    totalDisAmount.text = FuncUtils.formatDollarAmount(totalDiscount.toString())
    tvRateTotalDisAmount.text = totalDiscount.exchangeRate()

    // 总共减免金额
    // totalReduces = storeDiscountAmount - totalDiscount
    val totalReduces = NumCalculateUtils.sub(storeDiscountAmount, totalDiscount)
    // Example: goods of 20 plus a package fee of 1 give storeDiscountAmount 21, and store
    // discounts of 5 give marketDiscount 16. A coupon saving 3 with no conflict makes
    // totalDiscount 13, so totalReduces is 21 - 13 = 8. That equals the store discounts plus the
    // coupon minus any conflict amount. A result of exactly 0.0 gives an empty message.
    var totalReducesMsg=if(totalReduces==0.0) "" else String.format(
        getString(R.string.delivery_total_reduces),
        FuncUtils.formatDollarAmount(totalReduces.toString())
    )
    // Runs after the branches with the same views, so the coupon text and the total-reduction text
    // are the last values passed to them.
    showOrHideCartTopDiscountMsg(
        couponStr,
        totalReducesMsg,
        discountInfo,
        tvActivityDisAmount,
        shopCartLayout
    )

    // 保存 ShopCartPopView 数据
    ShopCartPopView.co_totalReduces = totalReduces
    // These static fields keep the results until the next calculation overwrites them; one stays
    // null unless a coupon branch set it.
    ShopCartPopView.co_usedCouponDiscountAmount = usedCouponDiscountAmount
    ShopCartPopView.co_activityConflictAmount = activityConflictAmount
    ShopCartPopView.co_useCoupon = one
    ShopCartPopView.co_trial = data
    // 如果 ShopCartPopView 正在显示，实时更新
    if (popView != null && popView.isShow) {
        (popView as ShopCartPopView).updateTotalReduces(
            totalReduces,
            usedCouponDiscountAmount,
            activityConflictAmount,
            data,
            one
        )
    }
}
/**
 * 设置后台优惠（有后台参与时）
 */
fun Context.storeCartMarketDiscountsBackend(market: BestMarketBody?,discountInfo: TextView,
tvActivityDisAmount: AppCompatTextView,
shopCartLayout: ConstraintLayout,popView: BasePopupView?){
    // Adds the coupon, sop, store product, store first-order and store full-reduction amounts; for
    // example, 2 + 0 + 1.5 + 0 + 3 gives 6.5, which the message then shows.
    val totalReduces=NumCalculateUtils.add(obj2Double(market?.couponAmount), obj2Double(market?.sop),
            obj2Double(market?.storeProduct), obj2Double(market?.storeFirstOrder), obj2Double(market?.storeFullReduction))
    var totalReducesMsg= if(totalReduces==0.0) "" else String.format(
        getString(R.string.delivery_total_reduces),
        FuncUtils.formatDollarAmount(totalReduces.toString())
    )
    // Passes discountInfo's current text back as the first argument, so the coupon text shown
    // earlier stays and only the reduction text is renewed.
    showOrHideCartTopDiscountMsg(
        discountInfo.text.toString(),
        totalReducesMsg,
        discountInfo,
        tvActivityDisAmount,
        shopCartLayout
    )
    // Unlike the client-side path, this stores only the total and the market body; the other co_
    // fields keep the values of the last storeCartMarketDiscounts call.
    ShopCartPopView.co_totalReduces = totalReduces
    ShopCartPopView.co_marketBody=market
    // 如果 ShopCartPopView 正在显示，实时更新
    if (popView != null && popView.isShow) {
        (popView as ShopCartPopView).updateTotalReduces(
            market,
            totalReduces
        )
    }

}
