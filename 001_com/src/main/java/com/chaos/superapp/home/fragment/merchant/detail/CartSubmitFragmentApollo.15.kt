package com.chaos.superapp.home.fragment.merchant.detail

import android.util.SparseArray
import android.view.View
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.event.LoginEvent
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.CityExchangeRate
import com.chaos.module_common_business.model.ExchangeRateBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.databinding.FragmentCartBinding
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.dialog.ChangeReminderBottomPopView
import com.chaos.superapp.home.dialog.ChooseDServiceBottomPopView
import com.chaos.superapp.home.dialog.PayMethodSelectBottomPopView2
import com.chaos.superapp.home.dialog.PromoCodeBottomPopView
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.ComposeBean
import com.chaos.superapp.home.model.MarketingReqDTO
import com.chaos.superapp.home.model.SaveOrderBean
import com.chaos.superapp.home.model.SubmitOrderBean
import com.chaos.superapp.home.model.VerificationDiscount
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {

    var addressInconsisPopView: BasePopupView? = null
    var addressInconsisPopViewFirst: BasePopupView? = null
    private var discountAmountBusi = 0.0
    private var exclusiveDeliveryBean: ComposeBean.DedicatedDeliveryInfo? = null
    private var freeBestSaleDiscountAmount = 0.0
    private var mBalanceBean: BaseResponse<BalanceBean>? = null
    private var mIsCheckExclusive = false
    private var mLimitMarketTypes: List<Int>? = null
    private var mPayMethodSelectBottomPopView2: PayMethodSelectBottomPopView2? = null
    private var mSlowPayMark = false
    private var mSpeedDelivery = false
    private var promotionCodeDiscountAmount = 0.0
    private var reductionAmountBusi = 0.0
    private var specialMarketingTypes: IntArray? = null
    private var totalSalePriceAmount = 0.0
    private var useDeliveryFeeReduce = false
    private var mSelectDeliveryCouponNo = ""
    private var mInputPromoCode = ""
    private var deliveryTimeInMills = ""
    private var pickUpTimeInMills = ""
    private var deliveryTimelinessType = "10"
    private var pickUpTimelinessType = "10"
    private var submitOrderBean = SubmitOrderBean()
    internal var mAddessSelctted = AddressBean()
    private var couponAount: String? = null
    internal var deliveryDiscountAmt: String? = null
    private var promotionAmount: String? = null
    private var tatalAmountWithFee: String? = null
    private var mSelectCouponNo: String? = null
    internal var mPayThod: String? = null
    private lateinit var mPromotionParams: SparseArray<ArrayList<VerificationDiscount>>
    private var traild: String? = null
    lateinit var cartBean: CartBean
    private var deliverDistance: String? = null
    private var bCheck = false

    interface ICheckAddress {
        fun check(isInRange: Boolean)
    }

    /**
     * 组装订单参数并提交
     */
    private fun preparedToSubmit(iScrollChat: Boolean, listMerchantCartBean: ArrayList<SaveOrderBean?>?) {
        // The submit only runs when the address check passed and the guard flag is open; anything
        // else falls to the else branch and resets the screen through clearStatus().
        if (iScrollChat && bCheck) {
            bCheck = false
            // 防止短时间内重复提交
            mBinding?.promotionFirstTv?.postDelayed({ bCheck = true }, 1000)
            // Buckets 0 to 7 of mPromotionParams are merged in key order into one list; a missing
            // bucket is skipped, and keys outside 0..7 are never sent.
            val useableList = java.util.ArrayList<VerificationDiscount>()
            // A lateinit property: reading it before assignment throws
            // UninitializedPropertyAccessException.
            if (mPromotionParams.size() != 0) {
                if (mPromotionParams[0] != null) {
                    useableList.addAll(mPromotionParams[0])
                }
                if (mPromotionParams[1] != null) {
                    useableList.addAll(mPromotionParams[1])
                }
                if (mPromotionParams[2] != null) {
                    useableList.addAll(mPromotionParams[2])
                }
                if (mPromotionParams[3] != null) {
                    useableList.addAll(mPromotionParams[3])
                }
                if (mPromotionParams[4] != null) {
                    useableList.addAll(mPromotionParams[4])
                }
                if (mPromotionParams[5] != null) {
                    useableList.addAll(mPromotionParams[5])
                }
                if (mPromotionParams[6] != null) {
                    useableList.addAll(mPromotionParams[6])
                }
                if (mPromotionParams[7] != null) {
                    useableList.addAll(mPromotionParams[7])
                }
            }
            submitOrderBean.marketingReqDTO = MarketingReqDTO(
                useableList,
                specialMarketingTypes,
                useDeliveryFeeReduce
            )
            submitOrderBean.storeNo = cartBean.storeNo
            submitOrderBean.storeId = cartBean.storeId
            // Pickup orders send an empty address number, and the pickup ETA and timeliness type
            // replace the delivery ones.
            submitOrderBean.addressNo = if (isTakeaway()) mAddessSelctted.addressNo else ""
            submitOrderBean.eta = if (isTakeaway()) deliveryTimeInMills else pickUpTimeInMills
            submitOrderBean.trialId = traild
            submitOrderBean.totalDiscountAmount
            // Pay method "0" maps to code "11", "1" to "10" and "2" to "15"; any other value
            // leaves paymentMethod and payType as they were on the reused bean.
            if (mPayThod == "0") {
                submitOrderBean.paymentMethod = "11"
                submitOrderBean.payType = "11"
                if (CashActivity.CASHWAY_WALLET
                        .toString() == com.chaos.lib_common.utils.GlobalVarUtils.payOnlineMethod.toString()
                ) {
                    // The order total is compared with the wallet balance, with a missing balance
                    // read as 0.0; when the total is larger, the online method is reset to 0 and
                    // the screen status cleared, but the submit still goes ahead.
                    val orderAmount = obj2Double(
                        tatalAmountWithFee
                    )
                    val doubleEWallet =
                        if (mBalanceBean?.data?.amountBalance?.amount != null) obj2Double(
                            mBalanceBean?.data?.amountBalance?.amount
                        ) else 0.0
                    if (orderAmount > doubleEWallet) { //钱包余额不足
                        clearStatus()
                        com.chaos.lib_common.utils.GlobalVarUtils.payOnlineMethod = 0
                    }
                }
            } else if (mPayThod == "1") {
                submitOrderBean.paymentMethod = "10"
                submitOrderBean.payType = "10"
            } else if (mPayThod == "2") {
                submitOrderBean.paymentMethod = "15"
                submitOrderBean.payType = "15"
            }
            submitOrderBean.deliveryTimelinessType =
                if (isTakeaway()) deliveryTimelinessType else pickUpTimelinessType
            submitOrderBean.totalCommodityPrice = (totalSalePriceAmount).toString()
            // For pickup the user name is the area code and phone number joined with no separator,
            // e.g. "855" and "12345678" give "85512345678".
            submitOrderBean.userName =
                if (isTakeaway()) GlobalVarUtils.loginName else "${mBinding?.areaCode?.text}${mBinding?.phoneNumber?.text}"
            if (!isTakeaway()) {
                // The customer name is read from the phone field's tag; a null tag becomes the
                // text "null".
                submitOrderBean.customerName = mBinding?.phoneNumber?.tag.toString()
            }
            submitOrderBean.userId = GlobalVarUtils.loginName
            submitOrderBean.totalTrialPrice = tatalAmountWithFee
            submitOrderBean.currency = cartBean.currency
            submitOrderBean.speedDelivery = mSpeedDelivery
            submitOrderBean.slowPayMark = mSlowPayMark
            submitOrderBean.merchantCartDTOS = listMerchantCartBean
            submitOrderBean.description = mViewModel.getRemarkMessageCode()
            submitOrderBean.reductionAmountBusi = reductionAmountBusi.toString()
            submitOrderBean.discountAmountBusi = discountAmountBusi.toString()
            submitOrderBean.freeBestSaleDiscountAmount = freeBestSaleDiscountAmount.toString()
            // The delivery discount only counts for takeaway. The total discount is the sum of
            // coupon, promotion, delivery and promo-code amounts, e.g. 1.0 + 0.5 + 0.3 + 0.2 =
            // 2.0, and the same sum is written to both discountAmount and totalDiscountAmount_p.
            val deliveryDiscount = if (isTakeaway()) obj2Double(
                deliveryDiscountAmt
            ) else 0.0
            submitOrderBean.discountAmount = NumCalculateUtils.add(
                obj2Double(couponAount), obj2Double(
                    promotionAmount
                ), deliveryDiscount, promotionCodeDiscountAmount
            ).toString()
            submitOrderBean.totalDiscountAmount_p =
                NumCalculateUtils.add(
                    obj2Double(couponAount), obj2Double(
                        promotionAmount
                    ), deliveryDiscount, promotionCodeDiscountAmount
                ).toString()
            submitOrderBean.fullGiftBeans = convertGifts()
            submitOrderBean.deliverDistance = deliverDistance
            submitOrderBean.storeShareCode = cartBean.storeShareCode ?: ""
            // With location services off, the coordinates are sent as "0.0" instead of the last
            // known position.
            if (LocationUtils.isLocServiceEnable(mActivity)) {
                submitOrderBean.customerLat = com.chaos.lib_common.utils.GlobalVarUtils.getCurrentLat()
                submitOrderBean.customerLon = com.chaos.lib_common.utils.GlobalVarUtils.getCurrentLont()
            } else {
                submitOrderBean.customerLat = "0.0"
                submitOrderBean.customerLon = "0.0"
            }
            submitOrderBean.serviceType = if (isTakeaway()) "10" else "20"
            //汇率互换
            val exchangeRateList =
                when ((mViewModel.exchangeRateEvent.value as? CityExchangeRate)?.customExchangeRate) {
                    null -> (mViewModel.exchangeRateEvent.value as? CityExchangeRate)?.orderPageExchangeRate
                    else -> {
                        ArrayList<ExchangeRateBean>().apply {
                            (mViewModel.exchangeRateEvent.value as? CityExchangeRate)?.customExchangeRate?.let { ratio ->
                                add(ratio)
                            }
                        }
                    }
                }
            val orderExchangeCurrency = mutableListOf<String>()
            exchangeRateList?.forEach { bean ->
                orderExchangeCurrency.add(bean.exchangeCurrency ?: "")
            }
            submitOrderBean.orderExchangeCurrency = orderExchangeCurrency
            submitOrderBean.remarkExchangeCurrency = mViewModel.getRemarkCurrency()
            submitOrderBean.deliveryServiceType = mViewModel.getDeliveryServiceType()
            submitOrderBean.transferStationId = mViewModel.getTransferStationId()
            submitOrderBean.limitMarketTypes = mLimitMarketTypes
            submitOrderBean.deliveryServiceFloorInfo = mViewModel.getDeliveryServiceFloorInfo()
            mBinding?.apply {
                // The out-of-stock option is only set while the out-of-stock layout is visible: a
                // service value of 10 sends "10", any other value sends "20".
                if (outOfStockLayout?.visibility == View.VISIBLE) { //有缺货点
                    submitOrderBean.outOfStockOption =
                        if (com.chaos.lib_common.utils.GlobalVarUtils.getWmOutOfStockService() == 10) "10" else "20"
                }
            }
            // Exclusive delivery counts only when it is checked and the delivery timeliness type
            // is "10"; the fee is set only in that case, so an earlier fee stays on the reused
            // bean otherwise.
            submitOrderBean.userIndependentDelivery = //用户是否选择独立配送（0:拼单，1：独立）
                if (mIsCheckExclusive && this.deliveryTimelinessType == "10") "1" else "0"
            if (mIsCheckExclusive && this.deliveryTimelinessType == "10") {
                submitOrderBean.userIndependentDeliveryFee =
                    exclusiveDeliveryBean?.dedicatedDeliveryFee // 用户选择独立配送时的当前对应的独立配送费
            }
            @Suppress("UNCHECKED_CAST")
            (mViewModel as CartViewModel).submitOrder(
                submitOrderBean,
                this as BaseFragment<FragmentCartBinding>,
                CashActivity.getReturnUrl()
            )
        } else {
            clearStatus()
        }
    }

    /**
     * 显示找零提醒弹框
     */
    private fun createAndShowChangeReminder(listMerchantCartBean: ArrayList<SaveOrderBean?>?) {
        context?.let {
            // The flag is set before the popup is built, so the reminder counts as shown even if
            // the user dismisses it without confirming.
            mViewModel.setHadShowChangeReminder(true)
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    ChangeReminderBottomPopView(
                        it,
                        tatalAmountWithFee,
                        true,
                        object : ChangeReminderBottomPopView.InputResultListener {
                            override fun onResult(content: String, amount: String, currency: String) {
                                // The remark is changed only when both content and amount are
                                // non-empty; the address check and submit run either way once the
                                // popup returns a result.
                                if (content.isNotEmpty() && amount.isNotEmpty()) {
                                    val originLeaveMessage: String =
                                        mViewModel.getChangeReminder()
                                    var leavMessage =
                                        mViewModel.getRemarkMessage(isTakeaway())
                                    // If the remark already holds the previous reminder text, that
                                    // text is replaced in place; otherwise the new content is put
                                    // in front, so confirming again does not stack reminders.
                                    leavMessage =
                                        when {// 留言备注中包含之前内容就替换掉
                                            originLeaveMessage.isNotEmpty() && leavMessage.contains(
                                                originLeaveMessage,
                                                false
                                            )
                                            -> leavMessage.replace(originLeaveMessage, content)
                                            else -> {
                                                content + leavMessage
                                            }
                                        }
                                    mViewModel.setChangeReminder(content,amount,currency)
                                    mViewModel.setRemarkMessage(mActivity, leavMessage, isTakeaway())
                                }
                                checkAddress(object : ICheckAddress {
                                    override fun check(iCheckAddress: Boolean) {
                                        preparedToSubmit(iCheckAddress, listMerchantCartBean)
                                    }
                                })
                            }
                        }
                    )
                ).show()
        }
    }

    /**
     * 显示优惠券输入框
     */
    private fun createAndShowPromoCodeInput() {
        XPopup.Builder(activity).run {
            autoOpenSoftInput(true)
            dismissOnTouchOutside(true)
            dismissOnBackPressed(true)
            asCustom(
                PromoCodeBottomPopView(
                    context!!, mInputPromoCode, OnInputConfirmListener {
                        mInputPromoCode = it
                        doComposeRequest(it, mSelectCouponNo, mSelectDeliveryCouponNo)
                    },
                    OnCancelListener { cancelPromoCode() }
                ))
        }.show()
    }

    /**
     * After a login event the status is cleared half a second later on the main thread; with no
     * binding nothing is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        mBinding?.speedFlag?.let {
            it.postDelayed({
                clearStatus()
            }, 500)
        }
    }

    /**
     * Open address and payment popups are closed before the back key goes on; while the
     * delivery-service popup is showing, back is consumed and the fragment stays.
     */
    override fun onBackPressedSupport(): Boolean {
        if (addressInconsisPopView?.isShow == true) {
            addressInconsisPopView?.dismiss()
        }
        if (mPayMethodSelectBottomPopView2?.isShow == true) {
            mPayMethodSelectBottomPopView2?.dismiss()
        }
        //需要拦截back键
        if (ChooseDServiceBottomPopView.isShowing()) {
            return true
        }
        return super.onBackPressedSupport()
    }
}
