/*
 * Runs once the delivery address check has finished, filling the fragment's submitOrderBean and
 * sending it through the view model. check acts only when its argument is true and the fragment's
 * bCheck gate is open. It closes the gate and reopens it after a delay, so a second call within
 * that delay falls into the else branch. It then merges promotion lists, copies store, address,
 * timing, payment, price and discount values onto the bean, and attaches the merchant cart list
 * held in the shared Ref.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.model.obj2Double
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.home.model.MarketingReqDTO
import com.chaos.superapp.home.model.SaveOrderBean
import com.chaos.superapp.home.model.VerificationDiscount
import kotlin.jvm.internal.Ref

internal class SubmitAfterAddressCheck(private val fragment:CartSubmitFragment,
                                       private val merchantCartDtos:Ref.ObjectRef<ArrayList<SaveOrderBean>>
):CartSubmitFragment.ICheckAddress{
    override fun check(b: Boolean) {
        if (b && fragment.bCheck) {
            fragment.bCheck = false
            // The gate is reopened by posting to promotionFirstTv after 1000 ms. If the binding or
            // that view is absent, bCheck stays false until something else resets it.
            if(fragment.mBinding?.promotionFirstTv != null){
                fragment.mBinding?.promotionFirstTv?.postDelayed({ fragment.bCheck = true }, 1000)
            }
            val submitPromotionParams = ArrayList<VerificationDiscount>()
            // Slots 0 to 6 are appended in that order and null slots are skipped. An empty
            // container leaves the list empty, and slots past 6 are never read.
            if (fragment.mPromotionParams.size() != 0) {
                if (fragment.mPromotionParams[0] != null) {
                    submitPromotionParams.addAll(fragment.mPromotionParams[0])
                }
                if (fragment.mPromotionParams[1] != null) {
                    submitPromotionParams.addAll(fragment.mPromotionParams[1])
                }
                if (fragment.mPromotionParams[2] != null) {
                    submitPromotionParams.addAll(fragment.mPromotionParams[2])
                }
                if (fragment.mPromotionParams[3] != null) {
                    submitPromotionParams.addAll(fragment.mPromotionParams[3])
                }
                if ( fragment.mPromotionParams[4] != null) {
                    submitPromotionParams.addAll(fragment.mPromotionParams[4])
                }
                if ( fragment.mPromotionParams[5] != null) {
                    submitPromotionParams.addAll(fragment.mPromotionParams[5])
                }
                if ( fragment.mPromotionParams[6] != null) {
                    submitPromotionParams.addAll(fragment.mPromotionParams[6])
                }
            }
            // specialMarketingTypes is sent alongside the merged discount list.
            fragment.submitOrderBean.marketingReqDTO = MarketingReqDTO(submitPromotionParams, fragment.specialMarketingTypes)
            fragment.submitOrderBean.storeNo = fragment.cartBean.storeNo
            fragment.submitOrderBean.storeId = fragment.cartBean.storeId
            fragment.submitOrderBean.addressNo = fragment.mAddessSelctted.addressNo
            fragment.submitOrderBean.eta = fragment.deliveryTimeInMills
            fragment.submitOrderBean.trialId = fragment.traild
            fragment.submitOrderBean.totalDiscountAmount
            // mPayThod "0" maps to code "11" and "1" maps to "10" for both paymentMethod and
            // payType. Any other value leaves both fields as they were.
            if (fragment.mPayThod == "0") {
                fragment.submitOrderBean.paymentMethod = "11"
                fragment.submitOrderBean.payType = "11"
            } else if (fragment.mPayThod == "1") {
                fragment.submitOrderBean.paymentMethod = "10"
                fragment.submitOrderBean.payType = "10"
            }
            fragment.submitOrderBean.deliveryTimelinessType = fragment.deliveryTimelinessType
            // String.valueOf turns the numeric amounts into text; for example, a double 12.5
            // becomes "12.5".
            fragment.submitOrderBean.totalCommodityPrice = java.lang.String.valueOf(fragment.totalSalePriceAmount)
            fragment.submitOrderBean.userName = GlobalVarUtils.loginName
            fragment.submitOrderBean.userId = GlobalVarUtils.loginName
            fragment.submitOrderBean.totalTrialPrice = fragment.tatalAmountWithFee
            fragment.submitOrderBean.currency = fragment.cartBean.currency
            fragment.submitOrderBean.speedDelivery = fragment.mSpeedDelivery
            // Read from the Ref at call time, so the list most recently assigned by the caller is
            // the one sent.
            fragment.submitOrderBean.merchantCartDTOS = merchantCartDtos.element
            // The note text comes from the lib_common GlobalVarUtils, not the rpc one used for the
            // user fields.
            fragment.submitOrderBean.description = com.chaos.lib_common.utils.GlobalVarUtils.note
            fragment.submitOrderBean.reductionAmountBusi = java.lang.String.valueOf(fragment.reductionAmountBusi)
            fragment.submitOrderBean.discountAmountBusi = java.lang.String.valueOf(fragment.discountAmountBusi)
            fragment.submitOrderBean.freeBestSaleDiscountAmount =
                java.lang.String.valueOf(fragment.freeBestSaleDiscountAmount)

            // discountAmount and totalDiscountAmount_p below get the same value from the same four
            // inputs. Three are the coupon, promotion and delivery discount amounts parsed with
            // obj2Double; the fourth is promotionCodeDiscountAmount, passed as is.
            fragment.submitOrderBean.discountAmount =
                java.lang.String.valueOf(
                    NumCalculateUtils.add(
                        obj2Double(
                            fragment.couponAount
                        ), obj2Double(
                            fragment.promotionAmount
                        ),
                        obj2Double(
                            fragment.deliveryDiscountAmt
                        ), fragment.promotionCodeDiscountAmount
                    )
                )

            fragment.submitOrderBean.totalDiscountAmount_p =
                java.lang.String.valueOf(
                    NumCalculateUtils.add(
                        obj2Double(
                            fragment.couponAount
                        ), obj2Double(
                            fragment.promotionAmount
                        ),
                        obj2Double(
                            fragment.deliveryDiscountAmt
                        ), fragment.promotionCodeDiscountAmount
                    )
                )
            fragment.submitOrderBean.fullGiftBeans = fragment.convertGifts()
            // Submission comes last so the bean is complete; the fragment is passed along with the
            // cash return URL.
            fragment.mViewModel.submitOrder(
                fragment.submitOrderBean,
                fragment,
                CashActivity.getReturnUrl()
            )
        } else {
            // Reached when the address check failed or the gate is still closed from an earlier
            // call.
            fragment.clearStatus()
        }
    }

}
