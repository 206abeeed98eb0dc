package com.chaos.superapp.home.fragment.merchant.detail

import android.util.SparseArray
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.bean.PromotionCodeBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.event.CashierCloseEvent
import com.chaos.module_common_business.event.CheckWalletEvent
import com.chaos.module_common_business.event.SuperCouponOrderEvent
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.dialog.PromotionBottomPopView
import com.chaos.superapp.home.events.CloseSubmitPageEvent
import com.chaos.superapp.home.events.DeleteAddressEvent
import com.chaos.superapp.home.events.DeliveryServiceEvent
import com.chaos.superapp.home.events.SubmitSuccessEvent
import com.chaos.superapp.home.events.UpdateAddressEvent
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.ProductT
import com.chaos.superapp.home.model.SubmitOrderBean
import com.chaos.superapp.home.model.VerificationDiscount
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.user.model.CouponBean
import com.chaos.superapp.zcommon.MainFragment
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {

    var deliveryProm = false
    private var mLimitMarketTypes: List<Int>? = null
    private var mUseStoreVoucherCoupon = false
    private var promotionCodeDiscountAmount = 0.0
    private var totalSalePriceAmount = 0.0
    private var mSelectDeliveryCouponNo = ""//已选择运费券编号
    private var mPromoCode = "" //当前选择的promotion 唯一code
    private var mInputPromoCode = "" //评估请求的promocode
    private var submitOrderBean = SubmitOrderBean()
    private var mAddessSelctted: AddressBean? = AddressBean()
    private lateinit var deliveryBean: DeliveryBean
    private lateinit var vatBean: Price
    private var packFeestr: String? = null
    private var couponAount: String? = null
    var deliveryDiscountAmt: String? = null
    private var promotionAmount: String? = null
    private var mSelectCouponNo: String? = null // 已选择的代金券编号
    private var mVoucherCouponNo: String? = null
    private var mUseDeliveryCoupon = false
    private var mUseCoupon = false
    private lateinit var mPromotionParams: SparseArray<ArrayList<VerificationDiscount>>
    private var promotionCodeVerificationDiscount: VerificationDiscount? = null
    lateinit var cartBean: CartBean
    var mEventName: String? = null
    var mEventParams: String? = null
    var mTraceEventData: String? = null
    private var orderNo: String? = null
    private var mPayableMoneyAmount: String? =null
    private var mTotalTrialPrice: String? =null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierCloseEvent) {
        // The ads submit event is only sent when an event name is set. Parse failures of
        // mEventParams are swallowed, so the navigation below always runs.
        mEventName?.let {
            if (it.isEmpty()) {
                return@let
            }
            try{
                val bean = GsonUtils.fromJson<AdsBean>(mEventParams, AdsBean::class.java) as AdsBean
                bean.apply {
                    orderNo=this@CartSubmitFragmentApollo.orderNo
                    storeNo=submitOrderBean.storeNo
                    orderAmount=mPayableMoneyAmount
                    payAmount=mTotalTrialPrice
                    submitTime=System.currentTimeMillis().toString()
                    AdsContentBean.submit(AdsContentBean.eventName_orderSubmit,AdsContentBean.eventLabel_yn_orderSubmit,
                        bean)

                }
            } catch (e: java.lang.Exception) {
            }
        }
        val traceData = TraceUtils.traceDataToArray(mTraceEventData)
        CommonTraceUtils.postWmPaySuccessBrowseTraceData(this, orderNo, traceData["from"], traceData["name"], traceData["plateId"])
        // After payment closes, the stack is popped back to MainFragment with the order detail
        // page on top, and listeners are then told the submit succeeded.
        RouterUtil.navigateStartPopTo(mRouter.build("/discover/order_detail")
            .withString("orderNo", orderNo), MainFragment::class.java)
        EventBus.getDefault().post(SubmitSuccessEvent(""))
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CheckWalletEvent) {
        showLoadingView()
        queryBalance(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseSubmitPageEvent) {// 通知关闭提交页面
        // Pop only while this fragment is still in the stack, so a stale event does not pop an
        // unrelated page.
        if (fragmentManager != null && findFragment(CartSubmitFragmentApollo::class.java) != null) {
            pop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateAddressEvent) {// 更新地址信息
        // Only an edit of the currently selected address is applied; edits to other addresses are
        // ignored.
        if (mAddessSelctted?.addressNo == event.address.addressNo) {
            selectedAddressEvent(event.address)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeleteAddressEvent) {
        // Deleting an address resets the selection to an empty AddressBean, and the address is
        // queried again.
        mViewModel.addressQueryGet = false
        selectedAddressEvent(AddressBean())// 取消
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeliveryServiceEvent) {
        changeTransit(event.type, event.consigneeAddress)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(Exception::class)
    fun onEvent(event: SuperCouponOrderEvent) { // 超级优惠券 orderNo
        // The super-coupon banner is hidden and the best coupon is queried again using the new
        // order number; an empty order number changes nothing.
        if (!event.orderNo.isNullOrEmpty()) {
            mBinding?.superCouponLayout?.visibility = View.GONE
            MerchantDetailFragment.getBestCouponBody().couponOrderNo = event.orderNo
            showLoadingView()
            mViewModel.queryBestCoupon()
        }
    }

    private fun cancelSelectedVoucherCouponUi() {
        mSelectCouponNo = ""
        mVoucherCouponNo = ""
        mLimitMarketTypes = null
        // Clearing the voucher also lifts its limits on shipping coupons and promo codes.
        mPromotionParams.remove(1)
        couponAount = ""
        mViewModel.limitShippingCoupon = false
        mViewModel.limitPromoCode = false
        mUseCoupon = false
        mUseStoreVoucherCoupon = false

    }

    private fun cancelSelectedShippingCouponUi() {
        mSelectDeliveryCouponNo = ""
        mPromotionParams.remove(7)
        mUseDeliveryCoupon = false
        deliveryDiscountAmt = ""
    }

    //单独取消，重新传递优惠券
    private fun cancelPromoCode() {
        mBinding?.let {
            promotionCodeDiscountAmount = 0.0
            promotionCodeVerificationDiscount = VerificationDiscount()
            it.promotionCodeEd.visibility = VISIBLE;
            it.iconPromotionRight.visibility = VISIBLE;
            it.promotionCodeInputValue.visibility = GONE
            it.promotionCodeValue.visibility = GONE
        }
        if (!mPromotionParams.get(6).isNullOrEmpty()) {
            mPromotionParams.remove(6)
        }
        mPromoCode = ""
        mInputPromoCode = ""
        // The order is evaluated again without a promo code, keeping the voucher and delivery
        // coupon choices.
        doComposeRequest("", mSelectCouponNo, mSelectDeliveryCouponNo)
    }

    private fun showDialogWithLimitAfterTrial(promoCode: String) {
        if (activity != null && activity?.isFinishing != true) {
            // The dialog only appears when a code is entered and a voucher or delivery coupon is
            // in use. The voucher conflict is checked before the shipping one, so at most one
            // coupon is dropped.
            if (promoCode.isNotEmpty() && (mUseDeliveryCoupon || mUseCoupon)) {
                val info = String.format(
                    getString(R.string.delivery_order_coupons_promocode_voucher),
                    promoCode
                )
                var couponSelect = -1
                if (mViewModel.isLimitVoucherCouponInPromoCode().value == true && mUseCoupon) {
                    couponSelect = 0
                } else if (mViewModel.isLimitShippingCouponInPromoCode().value == true && mUseDeliveryCoupon) {
                    couponSelect = 1
                }
                if (couponSelect < 0) {
                    return
                }
                activity!!.getWMCommonConfirmDialog2(
                    "",
                    info,
                    getString(R.string.Cancel),
                    getString(R.string.confirm),
                    {
                        // On confirm, posting an empty CouponBean clears the conflicting coupon
                        // selection through its observer. mPromoCode is set first so that path
                        // keeps the code.
                        mPromoCode = promoCode
                        if (couponSelect == 0) {
                            mViewModel.selectCoupon()?.postValue(com.chaos.module_common_business.model.CouponBean())
                        } else if (couponSelect == 1) {
                            mViewModel.selectDeliveryCoupon()?.postValue(com.chaos.module_common_business.model.CouponBean())
                        }
                    },
                    {
                        // On cancel, the code is discarded and the order is evaluated again with
                        // only the current coupons.
                        mInputPromoCode = ""
                        mPromoCode = ""
                        doComposeRequest("", mSelectCouponNo, mSelectDeliveryCouponNo)
                    },
                    object : SimpleCallback() {}, false
                ).show()
            }
        }
    }

    //显示promotion代金券，自由产品券，运费券选择框
    private fun showPromotionDialog(coupons: List<CouponBean>) {
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(PromotionBottomPopView(context!!, coupons))
            .show()
    }

    /**是否需要查询 运费券*/
    private fun needQueryDeliveryCoupon(): Boolean {
        val deliveryFee = deliveryBean.deliverFee.amount.obj2Double()
        // A delivery coupon is only worth querying when there is no delivery promotion, the fee is
        // positive, and the current delivery discount does not already cover the whole fee. For
        // example, a fee of 2.0 with a discount of 2.0 gives false.
        return !deliveryProm && !(deliveryFee <= 0 || deliveryDiscountAmt.obj2Double() == deliveryFee)
    }
    private fun aynalisyProductPromotionActivity(products: List<ProductT>?) {
        // Any SOP discount left from the previous pass means free-product promotions were applied
        // earlier; if the selected voucher's market types include 40, the user is told the coupon
        // was restored. The check runs before the totals are cleared.
        if (mViewModel.activityDiscountAmount["SOP"] as Double? ?: 0.0 > 0) {
            if (mLimitMarketTypes?.contains(40) == true) {
                ToastUtil.showToast(ToastUtil.LEVEL_I, getString(R.string.delivery_coupon_restored_tip))
            }
        }
        // Same check for store-product promotions against market type 23; both toasts can fire in
        // one pass.
        if (mViewModel.activityDiscountAmount["STORE_PRODUCT"] as Double? ?: 0.0 > 0) {
            if (mLimitMarketTypes?.contains(23) == true){
                ToastUtil.showToast(ToastUtil.LEVEL_I, getString(R.string.delivery_coupon_restored_tip))
            }
        }
        // Both totals are cleared and rebuilt from the current product list, so calling this again
        // never double counts. If products is null, both keys stay absent and later reads fall
        // back to 0.0.
        mViewModel.activityDiscountAmount.remove("SOP");
        mViewModel.activityDiscountAmount.remove("STORE_PRODUCT")
        products?.forEach {
            val freeDiscount: Double =it.freeProductPromotionAmount?.amount.obj2Double()
            // Activity type "8" adds to the SOP total and "2" to STORE_PRODUCT; a product with any
            // other type, or no promotion, adds nothing.
            if (it.productPromotion?.activityType == "8") {
                val sop = mViewModel.activityDiscountAmount["SOP"] as Double? ?: 0.0
                mViewModel.activityDiscountAmount["SOP"] = NumCalculateUtils.add(sop, freeDiscount)
            }
            if (it.productPromotion?.activityType == "2") {
                val storeProductRefund = mViewModel.activityDiscountAmount["STORE_PRODUCT"] as Double? ?: 0.0
                mViewModel.activityDiscountAmount["STORE_PRODUCT"] = NumCalculateUtils.add(storeProductRefund, freeDiscount)
            }
        }
    }
    private fun aynalisyPromotionCode(data: PromotionCodeBean) {
        // A missing marketing type or a discount of zero or less means the code did not apply. The
        // input field is shown again and both promo-code fields are cleared.
        if (data.marketingType == null || data.discountAmount.amount.obj2Double() <= 0) {
            mBinding?.let {
                promotionCodeDiscountAmount = 0.0
                promotionCodeVerificationDiscount = VerificationDiscount()
                it.promotionCodeEd.visibility = VISIBLE;
                it.iconPromotionRight.visibility = VISIBLE;
                it.promotionCodeInputValue.visibility = GONE
                it.promotionCodeValue.visibility = GONE
            }
            if (mPromotionParams.get(6)?.isNotEmpty() == true) {
                mPromotionParams.remove(6)
            }
            mPromoCode = "";
            mInputPromoCode=""
        } else {
            // The promo-code base is the sale total minus the voucher amount and the promotion
            // amount. For example, 20.0 - (3.0 + 2.0) gives 15.0, and packing fee is added on top
            // when amt is built.
            var discount =NumCalculateUtils.sub(totalSalePriceAmount, NumCalculateUtils.add(couponAount.obj2Double(),
                promotionAmount.obj2Double()))
            promotionCodeDiscountAmount = data.discountAmount.amount.obj2Double()
            // A null promotionCode keeps the code that was typed in for the request, so mPromoCode
            // still ends up non-empty.
            data.promotionCode?.let { mInputPromoCode = it }
            mPromoCode = mInputPromoCode
            val verificationDiscount = VerificationDiscount().apply {
                amt = NumCalculateUtils.add(discount, packFeestr.obj2Double()).toString()
                discountNo = data.activityNo
                currencyType = "USD"
                vatAmt = vatBean.amount
                marketingType = data.marketingType
                promotionCode = mPromoCode
                businessType = "13"
                packingAmt = packFeestr
                storeNo = cartBean.storeNo
                merchantNo = cartBean.merchantNo
                deliveryAmt = deliveryBean.deliverFee.amount.obj2Double().toString()
            }
            promotionCodeVerificationDiscount = verificationDiscount
            // Slot 6 of mPromotionParams holds the promo-code discount, slot 1 the voucher and
            // slot 7 the shipping coupon; clearing a selection removes only its own slot.
            mPromotionParams.put(
                6,
                arrayListOf(verificationDiscount)
            )
            mBinding?.let {
                it.promotionCodeEd.visibility = GONE;
                it.promotionCodeInputValue.visibility = VISIBLE
                it.promotionCodeInputValue.text = mPromoCode
                it.iconPromotionRight.visibility = VISIBLE
                it.promotionCodeValue.visibility = VISIBLE
                it.promotionCodeValue.text =
                    "-" + FuncUtils.formatDollarAmount(data.discountAmount.amount)
            }
        }
    }
}
