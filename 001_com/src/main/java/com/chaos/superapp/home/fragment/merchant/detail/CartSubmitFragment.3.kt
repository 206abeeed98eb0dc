package com.chaos.superapp.home.fragment.merchant.detail

import android.util.SparseArray
import android.view.View
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.AgeChangeEvent
import com.chaos.module_common_business.event.CashierCloseEvent
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.checkDeliveryCouponSelectDefault
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.dialog.PromotionBottomPopView
import com.chaos.superapp.home.events.CloseSubmitPageEvent
import com.chaos.superapp.home.events.SubmitSuccessEvent
import com.chaos.superapp.home.events.UpdateAddressEvent
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.SubmitOrderBean
import com.chaos.superapp.home.model.VerificationDiscount
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.user.model.CouponBean
import com.chaos.superapp.zcommon.MainFragment
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CartSubmitFragment : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {
    private var mDeliveryCouponCount: Int = 0
    private var promotionCodeDiscountAmount = 0.0

    private var tatalSaleAmount = 0.0 //商品总金额;原价
    private var totalSalePriceAmount =
        0.0 //商品实际售价总金额，计算时候不能减去优惠金额，如果有试吃商品，则不能覆盖此变量

    var submitOrderBean = SubmitOrderBean()
    var deliveryBean = DeliveryBean()

    private var vatBean = Price()
    private var packFeestr = ""
    private var couponAount = ""
    private var deliveryDiscountAmt = ""
    private var promotionAmount = ""
    private var mSelectDeliveryCouponNo = "" //配送优惠券id
    var mPromotionParams = SparseArray<ArrayList<VerificationDiscount>>()

    private var promotionCodeVerificationDiscount = VerificationDiscount()//记录当前优惠码对象
    var cartBean = CartBean()

    var mEventName = ""
    var mEventParams = ""

    private var orderNo = ""
    private var mPayableMoneyAmount = ""
    private var mTotalTrialPrice = ""

    private fun handlerDeliveryCouponQuery() {
        if (needQueryDeliveryCoupon()) {
            // Fetches the first page of up to 100 coupons; only those of couponType "34" count as
            // delivery coupons, so a user with more than 100 coupons may see fewer here.
            DataLoader.instance.getCouponList(1, 100, 11).subscribe(
                {
                    // couponType "34": delivery coupons
                    val coupons = it.data.list.filter { coupon -> coupon.couponType == "34" }
                    // With no delivery coupon the row is hidden and the count reset, so a stale
                    // count from an earlier query never shows.
                    if (coupons.isNullOrEmpty()) {
                        mDeliveryCouponCount = 0
                        mBinding?.deliveryCouponLayout?.visibility = View.GONE
                    } else {
                        mDeliveryCouponCount = coupons.size
                        mBinding?.deliveryCouponLayout?.visibility = View.VISIBLE
                        // When default selection applies, the first matching coupon is picked and
                        // registered under key 7 of mPromotionParams, replacing any earlier
                        // delivery coupon entry.
                        if (checkDeliveryCouponSelectDefault()) {
                            val coupon = coupons.getOrNull(0)
                            mSelectDeliveryCouponNo = coupon?.couponCode ?: ""
                            var discount = VerificationDiscount()
                            discount.discountNo = coupon?.couponCode ?: ""
                            discount.businessType = coupon?.businessType ?: ""
                            discount.currencyType = coupon?.currencyType ?: ""
                            discount.deliveryAmt = deliveryBean.deliverFee.amount
                            discount.storeNo = cartBean.storeNo
                            discount.userPhone = com.chaos.rpc.utils.GlobalVarUtils.loginName
                            discount.packingAmt = packFeestr
                            discount.merchantNo = cartBean?.merchantNo ?: ""
                            discount.vatAmt = vatBean.amount
                            // The amount sent with the coupon is the original goods total plus
                            // packing fee, e.g. 12.50 + 0.50 gives "13.0"; the delivery fee
                            // travels separately in deliveryAmt.
                            discount.amt = NumCalculateUtils.add(
                                tatalSaleAmount,
                                obj2Double(packFeestr)
                            )
                                .toString()

                            mPromotionParams.put(
                                7, arrayListOf(discount)
                            )
                            deliveryDiscountAmt = coupon?.discountAmount?.amount ?: ""
                            mBinding?.deliveryCouponValue?.text =
                                "-${FuncUtils.formatDollarAmount(deliveryDiscountAmt)}"
                        } else {
                            mBinding?.deliveryCouponValue?.text = String.format(
                                getString(R.string.coupon_delivery_avaliable_tips),
                                "${mDeliveryCouponCount}"
                            )
                        }
                        // A new click subscription is added on every successful query, so repeated
                        // queries leave several subscriptions on the same view.
                        mBinding?.deliveryCouponLayout?.clicks()?.subscribe {
                            deliveryCouponClick(it)
                        }
                    }
                    // Totals are recalculated on both paths, after the coupon state is set here or
                    // straight away when no query is needed; the error callback does neither.
                    startCalculate()
                },
                {
                }
            )
        } else {
            startCalculate()
        }
    }


    private fun getPromotionCodeDiscount(promotionCode: String) {
        if (!promotionCode.isNullOrEmpty()) {
            showLoadingView("", false)
            //优惠码折扣规则，商品金额-优惠券-其它活动
            var promotionCodeAmount = NumCalculateUtils.sub(
                totalSalePriceAmount,
                NumCalculateUtils.add(obj2Double(couponAount), obj2Double(promotionAmount))
            )

            // The verified amount adds the packing fee to that base, so 15.00 with a 0.50 fee is
            // sent as 15.5.
            CommonApiLoader.promotionCodeVerify(
                promotionCode,
                "13",
                NumCalculateUtils.add(promotionCodeAmount.toString(),packFeestr).toString(),
                packFeestr,
                com.chaos.rpc.utils.GlobalVarUtils.loginName,
                obj2Double(deliveryBean.deliverFee.amount).toString(),
                cartBean.storeNo, cartBean.merchantNo
            )
                .subscribe({
                    clearStatus()
                    // A reply without marketingType leaves the earlier code state and totals as
                    // they were; only the loading view is cleared.
                    if (it.data.marketingType == null) {
                        return@subscribe
                    }
                    promotionCodeDiscountAmount = obj2Double(it.data.discountAmount.amount)
                    // The stored amt repeats the amount sent for verification so the later submit
                    // carries the same figures.
                    var discount = VerificationDiscount().apply {
                        amt = NumCalculateUtils.add(promotionCodeAmount, obj2Double(packFeestr))
                            .toString()
                        discountNo = it.data.activityNo
                        currencyType = "USD"
                        vatAmt = vatBean.amount
                        marketingType = it.data.marketingType
                        this.promotionCode = promotionCode
                        businessType = "13"
                        packingAmt = packFeestr
                        storeNo = cartBean.storeNo
                        merchantNo = cartBean.merchantNo
                        deliveryAmt = obj2Double(deliveryBean.deliverFee.amount).toString()
                    }
                    promotionCodeVerificationDiscount = discount
                    // Key 6 holds the promotion code entry; a new successful code overwrites the
                    // previous one.
                    mPromotionParams.put(6, arrayListOf(discount))
                    mBinding?.let { binding ->
                        binding.promotionCodeEd.apply {
                            this.visibility = View.GONE
                        }
                        binding.promotionCodeInputValue.apply {
                            this.visibility = View.VISIBLE
                            this.text = promotionCode
                        }
                        binding.promotionCodeValue.apply {
                            this.visibility = View.VISIBLE
                            this.text =
                                "-${FuncUtils.formatDollarAmount(it.data.discountAmount.amount)}"
                        }
                    }
                    // Totals are recalculated only once the discount and the views are updated.
                    startCalculate()
                }, {
                    clearStatus()
                    // On failure the discount and stored code are reset and the input field shown
                    // again, but the key 6 entry in mPromotionParams is left as it was.
                    promotionCodeDiscountAmount = 0.0
                    promotionCodeVerificationDiscount = VerificationDiscount()
                    mBinding?.let {
                        it.promotionCodeEd.apply {
                            this.visibility = View.VISIBLE
                        }
                        it.promotionCodeInputValue.apply {
                            this.visibility = View.GONE
                        }
                        it.promotionCodeValue.apply {
                            this.visibility = View.GONE
                        }
                    }

                    TopSnackUtil.showTopSnack(
                        mView,
                        it.message
                    )
                })
        }
    }


    /**
     * An age change can alter whether the order can be fulfilled, so the check and the views are
     * refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AgeChangeEvent) {
        //年龄校验
        checkFullFillAndUPdateView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierCloseEvent) {
        //跳转至订单详情页面
        if (!mEventName.isNullOrEmpty()) {
            // Tracking failures, such as malformed mEventParams JSON, are swallowed so they never
            // block navigation to the order detail.
            try {
                var mAdsContentBean =
                    GsonUtils.fromJson(mEventParams, AdsBean::class.java)
                mAdsContentBean.orderNo = orderNo
                mAdsContentBean.storeNo = submitOrderBean.storeNo
                mAdsContentBean.orderAmount = mPayableMoneyAmount
                mAdsContentBean.payAmount = mTotalTrialPrice
                mAdsContentBean.submitTime = System.currentTimeMillis().toString()
                AdsContentBean.Companion.submit(
                    AdsContentBean.Companion.eventName_orderSubmit,
                    AdsContentBean.Companion.eventLabel_yn_orderSubmit,
                    mAdsContentBean
                )
            } catch (e: Exception) {
            }
        }

        // Navigation to the order detail happens whether or not tracking ran, popping back to
        // MainFragment so this page leaves the back stack.
        RouterUtil.navigateStartPopTo(
            mRouter.build("/discover/order_detail")
                .withString("orderNo", orderNo),
            MainFragment::class.java
        )
        EventBus.getDefault().post(
            SubmitSuccessEvent(
                ""
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseSubmitPageEvent) {
        // Events can arrive after the fragment is detached; without a fragment manager pop()
        // cannot run.
        if (getFragmentManager() == null) {
            return
        }
        val cartFragment =
            findFragment(CartSubmitFragment::class.java)
        // Pops only while a CartSubmitFragment is still on the stack, so a repeated close event
        // does nothing.
        if (cartFragment != null) {
            pop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateAddressEvent) {
        //修改地址信息
        var addressBean = event.address
        updateCachedAddress(addressBean)
    }

    /**
     *修改地址信息，更新缓存的地址
     * @param mBean AddressBean  最新选择的地址信息
     */
    private fun updateCachedAddress(mBean: AddressBean) {
        checkAddressInfo(mBean)
        // The new address overwrites whichever cache is already filled, order-specific first; when
        // both are empty nothing is stored.
        if (!GlobalVarUtils.getSelecttedAddressBeanOrder().isNullOrEmpty()) {
            var gson = Gson()
            var addressStr = gson.toJson(mBean)
            GlobalVarUtils.setSelecttedAddressBeanOrder(addressStr)
        } else if (!GlobalVarUtils.getSelecttedAddressBean().isNullOrEmpty()) {
            var gson = Gson()
            var addressStr = gson.toJson(mBean)
            GlobalVarUtils.setSelecttedAddressBean(addressStr)
        }

    }

    /**
     *  展示优惠券dialog
     *  @param  coupons List<CouponBean> 符合标准的优惠券
     */
    internal fun showPromotionDialog(coupons: List<CouponBean>) {
        // getContext()!! throws if the fragment is no longer attached when this is called.
        XPopup.Builder(getContext())
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(PromotionBottomPopView(getContext()!!, coupons))
            .show()
    }

}
