package com.chaos.superapp.home.fragment.merchant.detail

import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.OrderPaymentBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.SuperCouponMultiBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.UserCouponCountUtil
import com.chaos.module_common_business.view.PayWaySelectFragment
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.adapter.CartSubmitAdapter
import com.chaos.superapp.home.adapter.SuperCouponAdapter
import com.chaos.superapp.home.events.SubmitFailedEvent
import com.chaos.superapp.home.events.SubmitFailedWithEndEvent
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.ComposeBean
import com.chaos.superapp.home.model.SaveOrderBean
import com.chaos.superapp.home.model.SubmitOrderBean
import com.chaos.superapp.home.model.VerificationDiscount
import com.chaos.superapp.home.view.StoreSuperCouponPopupView
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.impl.ConfirmPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.EventBus

@NBSInstrumented
class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {
    private var productAdapter: CartSubmitAdapter? = null
    var mAddessSelctted = AddressBean()
    lateinit var cartBean: CartBean
    private var exclusiveDeliveryBean: ComposeBean.DedicatedDeliveryInfo? = null
    private var useDeliveryFeeReduce = false
    private var tatalAmountWithFee: String? = null

    /**
     * Discount amount of the applied promo code; it is reset to 0.0 when the code is rejected.
     */
    private var promotionCodeDiscountAmount = 0.0//折扣码面额
    lateinit var mTotalTrial: Price
    private var stopDeliveryDialog: ConfirmPopupView? = null
    private var submitOrderBean = SubmitOrderBean()
    private var mPayableMoneyAmount: String? = null
    private var mTotalTrialPrice: String? = null
    //支付方式
    @JvmField
    var mPayThod: String? = null
    //下单前是否有可以下单按钮
    private var submitEnableBeforeTrail = false

    //是否是高风险
    private var riskUser = false
    private var isGoodExpand = false

    lateinit var mMethods: ArrayList<String>

    private var mLimitMarketTypes: MutableList<Int>? = null
    private var mUseStoreVoucherCoupon = false

    var mPayPromotionRuleSelect: PayPromotionRuleBean? = null
    /**
     * Empty string means no shipping coupon; requests send it as it is.
     */
    private var mSelectDeliveryCouponNo: String? = ""
    private var mPromoCode: String? = ""
    private var mInputPromoCode: String? = ""
    private var mSelectCouponNo: String? = null
    private var mVoucherCouponNo: String? = null
    private var mUseDeliveryCoupon = false
    private var mUseCoupon = false
    /**
     * Promotion parameters keyed by type; key 6 is the promo-code entry.
     */
    private lateinit var mPromotionParams: SparseArray<ArrayList<VerificationDiscount>>
    private var promotionCodeVerificationDiscount: VerificationDiscount? = null
    @JvmField
    var mEventName: String? = null
    @JvmField
    var mEventLabel: String? = null
    @JvmField
    var mEventParams: String? = null
    @JvmField
    var mStandardcollectionSource: String? = null
    @JvmField
    var mStandardcollectionAssociatedid: String? = null
    @JvmField
    var mTraceEventData: String? = null
    var orderNo: String? = null
    private var deliverDistance: String? = null

    override fun initViewObservable() {
        mViewModel.bestCouponEvent.observe(this, {
            // The best coupon is applied first, so the request that follows carries its coupon
            // numbers.
            useBestCoupon(3)
            doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
        })

        mViewModel.superCouponEvent.observe(this, { superCouponBean ->
            if (superCouponBean == null || superCouponBean.couponPackageList?.isEmpty() == true) {
                mBinding?.superCouponLayout?.visibility = View.GONE
                return@observe
            }

            mBinding?.superCouponLayout?.visibility = View.VISIBLE
            mBinding?.tvPromotionTitle?.text = context?.let {
                StoreSuperCouponPopupView.highLight(
                    it, superCouponBean.maxReductionTitleName
                )
            }

            mBinding?.rvSuperCoupon?.apply {
                val adapter = SuperCouponAdapter()
                this.layoutManager =
                    LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                this.adapter = adapter
                // Events can repeat, so spacing is added only once to avoid stacking offsets.
                if (itemDecorationCount <= 0) {
                    addItemDecoration(
                        SpacesItemDecoration(
                            UIUtil.dip2px(
                                context,
                                15.0
                            ), SpacesItemDecoration.LEFT_SPACE
                        )
                    )
                }

                val list: MutableList<SuperCouponMultiBean> = mutableListOf()
                superCouponBean.couponPackageList?.forEach { coupon ->
                    SuperCouponMultiBean().apply {
                        buildCoupon(coupon)
                        list.add(this)
                    }
                }
                adapter.setNewData(list)
            }
        })

        mViewModel.transferPointEvent.observe(this, {
            setUpTransferPoint(it)
        })

        mViewModel.segmentNumberEvent.observe(this, {
            // The pickup contact is filled from the user profile only when the phone field is
            // empty, so user input is kept.
            if (mBinding?.phoneNumber?.text.toString().isEmpty()) {
                com.chaos.rpc.utils.GlobalVarUtils.getUserInfo().apply {
                    if (!mobile.isNullOrEmpty()) {
                        setupPickupContact(mobile!!, nickName ?: "")
                    }
                }
            }
        })

        mViewModel.exchangeRateEvent.observe(this, {
            setupSubtotalRate()
            setupDiscountRate()
            setupTotalRate()
        })

        mViewModel.pickupStatusEvent.observe(this, { isPickupMode ->
            mBinding?.clPickupStatus?.visibility = if (isPickupMode) View.VISIBLE else View.GONE
        })

        mViewModel.outOfStockEvent.observe(this, {

            // The out-of-stock notice shows only while the address chooser is visible, but the
            // flag is always stored in the tag for later reads.
            if (mBinding?.chooseAddress?.visibility != View.VISIBLE) {
                mBinding?.outOfStockLayout?.visibility = View.GONE
            } else {

                mBinding?.outOfStockLayout?.visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            mBinding?.outOfStockLayout?.setTag(R.id.tag_key_data,it)

            // A service value of 20 switches the text to entire-order cancellation.
            if (GlobalVarUtils.getWmOutOfStockService() == 20) {
                mBinding?.outStockContent?.setText(getString(R.string.entire_order_cancellation))
            }
        })

        mViewModel.riskUserPayMethod.observe(this, {
            this.riskUser = it.userHasRisk
            // Only "1" means cash on delivery, so that choice is cleared for risky users before
            // the methods are rebuilt.
            if (riskUser && mPayThod == "1") //只有mPayThod=1，才是用户选择货到付款（="1"现金货到付款）
            {
                GlobalVarUtils.setPayMethod("")
            }
            initPayMethod(false)
        })

        mViewModel.availableCouponList.observe(this, {
            // After each coupon list update, the total discount is worked out again.
            aynalistCoupon(it)
            analiseTotalDiscount()
        })

        mViewModel.availableDeliveryCouponList.observe(this, {
            aynalistDeliveryCoupon(it)
            analiseTotalDiscount()
        })

        mViewModel.payPromotionList.observe(this, { it ->
            if (it == null) {
                // Even with no promotion data, the popup still needs the current order amount, and
                // a popup the user asked for while loading is shown now.
                PayWaySelectFragment.amoutOrder = mTotalTrial
                // mReadyShowPop is reset before showing, so the popup opens only once per request.
                if (mReadyShowPop) {
                    mReadyShowPop = false
                    showPayWayPop()
                }
                return@observe
            }
            it.data?.let {
                PayWaySelectFragment.amoutOrder = mTotalTrial
                PayWaySelectFragment.mPromotionList = it
                // An empty list keeps the user's current rule rather than clearing it.
                if (it.isEmpty()) {
                    PayWaySelectFragment.mSelectRuleBean = mPayPromotionRuleSelect
                    PayWaySelectFragment.getInstance()?.updateList()
                    if (mReadyShowPop) {
                        mReadyShowPop = false
                        showPayWayPop()
                    }
                    return@observe
                }
                // If the first promotion's payable amount differs from the current trial total,
                // the list belongs to an older trial, so no rule is picked and only a pending
                // popup is shown.
                it[0]?.payableAmount?.amount?.let {
                    if (it.isNotEmpty() && !mTotalTrial.amount.isNullOrEmpty()
                        && it.toDouble() != mTotalTrial.amount!!.toDouble()
                    ) {
                        if (mReadyShowPop) {
                            mReadyShowPop = false
                            showPayWayPop()
                        }
                        return@observe
                    }
                }
                var tempBean: PayPromotionRuleBean? = null
                //选择了在线支付
                if (GlobalVarUtils.getPayOnlineMethod() != 0 && GlobalVarUtils.getPayMethod() == "0") {
                    PayWaySelectFragment.mPromotionList?.forEach {
                        if (it?.vipayCode != null && it.vipayCode == GlobalVarUtils.getPayOnlineMethod()
                                .toString()
                        ) {
                            // With nothing selected yet, take the first usable rule whose
                            // threshold the order amount reaches.
                            if (mPayPromotionRuleSelect == null) {
                                //优惠还没选中
                                it.rule?.firstOrNull { rule ->
                                    rule?.fulfill == PayPromotionRuleBean.FULFILL_ENALBE && rule?.thresholdAmt != null && rule?.discountAmt != null
                                        && PayWaySelectFragment.amoutOrder != null && PayWaySelectFragment.amoutOrder?.amount.obj2Double() >= rule?.thresholdAmt?.amount.obj2Double()//下单金额大于阀值
                                }?.let { rule ->
                                    tempBean = rule
                                }
                            } else if (mPayPromotionRuleSelect?.notSelectVipayCode.isNullOrEmpty()) {
                                //选中了支付方式而没选中不选中的支付方式
                                tempBean = it.rule?.firstOrNull { rule ->
                                    rule?.fulfill == PayPromotionRuleBean.FULFILL_ENALBE && rule?.thresholdAmt != null && rule?.discountAmt != null
                                        && PayWaySelectFragment.amoutOrder != null && PayWaySelectFragment.amoutOrder?.amount.obj2Double() >= rule?.thresholdAmt?.amount.obj2Double()//下单金额大于阀值
                                        && rule?.ruleNo == mPayPromotionRuleSelect?.ruleNo
                                } ?: it.rule?.firstOrNull { rule ->
                                    rule?.fulfill == PayPromotionRuleBean.FULFILL_ENALBE && rule?.thresholdAmt != null && rule?.discountAmt != null
                                        && PayWaySelectFragment.amoutOrder != null && PayWaySelectFragment.amoutOrder?.amount.obj2Double() >= rule?.thresholdAmt?.amount.obj2Double()//下单金额大于阀值
                                }
                            } else {
                                // Any other selection is kept as it is, without checking it again.
                                tempBean = mPayPromotionRuleSelect
                            }
                            // return@forEach ends only this element's lambda, so the loop still
                            // visits the remaining entries.
                            return@forEach
                        }
                    }
                }

                // This runs even when tempBean is null, so a rule that no longer applies is
                // dropped, both here and in PayWaySelectFragment.
                mPayPromotionRuleSelect = tempBean
                if (mPayPromotionRuleSelect != null) {
                    checkPayPromotionPrice()
                }
                PayWaySelectFragment.mSelectRuleBean = mPayPromotionRuleSelect
                PayWaySelectFragment.getInstance()?.updateList()

                if (mReadyShowPop) {
                    mReadyShowPop = false
                    showPayWayPop()
                }
            }
        })
        mViewModel.liveDataPromotionNotice?.observe(this, {
            it.data?.let {
                queryPayPromotionList(it)
            }
        })
        Log.d("initViewObservable", "mEventName=${mEventName}---mEventLabel=${mEventLabel}----mEventParams=${mEventParams}")
        // -=  当配送包含时段 begin
        // 如果是配送状态并且包含包含时段信息
        mViewModel.increaseDelivery?.observe(this) {
            it.data?.apply {
                val content = context?.let { FuncUtils.getLanguageName(it, timeRemark) }
                // The notice needs both the flag and non-empty localized text.
                if (increaseTimeFlag && !TextUtils.isEmpty(content)) {
                    mBinding?.layoutOrderNotice?.clOrderNotice?.visibility = View.VISIBLE
                    mBinding?.layoutOrderNotice?.tvOrderNotice?.text = content
                } else {
                    mBinding?.layoutOrderNotice?.clOrderNotice?.visibility = View.GONE
                }
                if (stopFlag) {
                    // Any earlier stop-delivery dialog is closed first so only one is shown.
                    stopDeliveryDialog?.dismiss()
                    stopDeliveryDialog = getWMCommonConfirmDialog(mActivity,
                        getString(R.string.suspend_delivery_service),
                        getString(R.string.suspend_delivery_service_at_the_current_location) + " ${effectTime}",
                        getString(R.string.please_re_select_address),
                        {
                        }
                    )
                    stopDeliveryDialog?.show()

                }
                mBinding?.deLiveryIv?.let {
                    it.clicks()
                        .subscribe {
                            val traceData = TraceData().apply {
                                pageLabel =
                                    PageNameInfo.ORDERCONFIRMPAGE//页面名称
                                triggerLabel =
                                    TriggerInfo.ORDERCONFIRMPAGEDELIVERYICONCLICK//触发标识
                                entityLabel =
                                    EntityInfo.ORDERCONFIRMPAGEDELIVERYICONCLICK//元素标识
                                eventWeight = EventWeightInfo.ORDERCONFIRMPAGEDELIVERYICONCLICK//事件权重
                                eventType = EventTypeInfo.CLICK//数据及事件类型
                                mall = "yumnow"
                                eventTargetId = CommUtil.getTimestamp()
                            }

                            TraceData.collect(traceData, context)
                        }
                }
            }
        }
        // -= 当配送包含时段 end

        //备注内容变化了
        mViewModel.remarkMessage.observe(this, {
            // An empty remark brings back the placeholder text in grey; real text is shown in dark
            // grey.
            if (it.length > 0) {

                mBinding?.noteContent?.text = it
                context?.apply {
                    this.resources?.getColor(R.color.color_333333)?.let { color ->
                        mBinding?.noteContent?.setTextColor(color)
                    }
                }
            } else {
                mBinding?.noteContent?.text = getString(R.string.order_note)
                context?.apply {
                    this.resources?.getColor(R.color.color_999999)?.let { color ->
                        mBinding?.noteContent?.setTextColor(color)
                    }
                }
            }
        })

        mViewModel.liveDataCompose?.observe(this, {
            // Compose results that arrive before the adapter exists are dropped.
            if (productAdapter == null) return@observe
            clearStatus()
            //区分是否属于折扣商品
            splitDiscountProduct(
                it.data?.storeShoppingCart,
                it.data?.yumNowTrial?.products
            )
            // Only items with a purchase quantity above zero are listed, while cartBean keeps the
            // full cart.
            productAdapter?.setNewDataC(
                it.data?.storeShoppingCart?.filter { it.purchaseQuantity.obj2Int() > 0 }
                    ?.toList(), isGoodExpand
            )

            //填充数据
            cartBean.shopCartItemDTOS = it.data?.storeShoppingCart
            it.data?.apply {
                if (deliveryInfo != null) {
                    aynalisyDelivery(this.deliveryInfo!!)
                }
            }
            aynalisyOrderInfo(it.data?.storeInfo)
            if (it.data != null) {
                aynalisyUserTrial(it.data!!)
            }

            useDeliveryFeeReduce = it.data?.yumNowTrial?.useDeliveryFeeReduce ?: false
            exclusiveDeliveryBean = it.data?.dedicatedDeliveryInfo

            aynalisyPromotionActivity(it.data?.availablePromotionActivities)
            aynalisyProductPromotionActivity(it.data?.yumNowTrial?.products)
            deliverDistance = it.data?.deliveryInfo?.distance ?: ""

            // Coupons, promo code and trial are parsed after the delivery and store info, in this
            // order, before analiseTotalDiscount-type summaries.
            aynalistCoupon(it.data?.availableCoupons)
            aynalistDeliveryCoupon(it.data?.availableFreightCoupon)
            it.data?.apply {
                promoCodeDiscount?.apply {
                    aynalisyPromotionCode(this)
                }
            }
            aynalisyOrderTrial(it.data?.trial)

            aynalisyFullGiftInfo(it.data?.fullGiftInfo)
            analiseCouponInfo(it.data?.yumNowTrial)
            analiseExclusiveInfo(it.data?.dedicatedDeliveryInfo, it.data?.deliveryInfo)

            // The listeners are set again on every result so they use the latest yumNowTrial.
            mBinding?.couponLayout?.setOnClickListener { view ->
                skipToCouponList(it.data?.yumNowTrial, true)
            }

            mBinding?.deliveryCouponLayout?.setOnClickListener { view ->
                skipToCouponList(it.data?.yumNowTrial, false)
            }
            getTrustCouponList(it.data?.yumNowTrial, it.data?.availablePromotionActivities, true)
            getTrustCouponList(it.data?.yumNowTrial, null, false)

            (if (it.data?.storeInfo?.lat
                    .isNullOrEmpty()
            ) {
                hideExchangeRateView()
            } else if (it.data?.storeInfo?.lon
                    .isNullOrEmpty()
            ) {
                hideExchangeRateView()
            } else {
                mViewModel.queryExchange(
                    it.data?.storeInfo?.lat,
                    it.data?.storeInfo?.lon
                )
            })

            setupBestCouponValue(it.data)


        })
        mViewModel.liveData?.observe(this, {
            addressRecomAndSelected(it.data)
        })

        mViewModel.getRpcErrorWithCode?.observe(this, {
            clearStatus()
            context?.apply {
                if (it.code == "T0406") {
                    getWMCommonConfirmDialog(this, "", it.msg,
                        "", getString(R.string.confirm),
                        {
                            // T0406 ends this screen: the failure is posted and the fragment
                            // popped; T0501 also posts the store number so listeners can react to
                            // the closed store.
                            EventBus.getDefault().post(SubmitFailedEvent())
                            pop()
                        }, {
                        }, true).show()
                } else if (it.code == "T0501") {
                    //店铺已结束营业
                    getWMCommonConfirmDialog(this, "", it.msg,
                        "", getString(R.string.confirm),
                        {
                            EventBus.getDefault()
                                .post(SubmitFailedWithEndEvent(cartBean.storeNo))
                            pop()
                        }, {
                        }, true).show()
                } else if (it.code == "MK4026") {
                    getWMCommonConfirmDialog(this, "", it.msg,
                        "", getString(R.string.confirm),
                        {
                            // MK4026 reloads the cart list instead of leaving the page.
                            mViewModel.queryCartList()
                        }, {
                        }, true).show()
                } else if (it.code == "TO024") {//地址缺失，需要重新选择一个地址
                    getWMCommonConfirmDialog(this, "", it.msg,
                        "", getString(R.string.confirm),
                        {
                            // A missing address resets the selection to an empty AddressBean and
                            // disables submit until a new address is chosen.
                            mAddessSelctted = AddressBean()
                            mBinding?.addressSelect?.text =
                                this.getString(R.string.delivery_to)
                            mBinding?.ivSkipAddress?.visibility = View.GONE
                            mBinding?.ivAddressTipTriangle?.visibility = View.GONE
                            mBinding?.clAddressTip?.visibility = View.GONE
                            mBinding?.tvSubmitOrder?.isEnabled = false
                        }, {
                        }, true).show()
                } else if (Constans.OrderCheckStatus.PROMOTION_CODE_ERRORS.contains(it.code)) {
                    getWMCommonConfirmDialog(this, "", it.msg,
                        "", getString(R.string.confirm),
                        {
                            mBinding?.apply {
                                promotionCodeDiscountAmount = 0.0
                                promotionCodeVerificationDiscount =
                                    VerificationDiscount()
                                promotionCodeEd.visibility = View.VISIBLE
                                promotionCodeInputValue.visibility =
                                    View.GONE
                                promotionCodeValue.visibility = View.GONE
                            }
                            // Key 6 holds the promo-code discount parameters; it is removed so a
                            // rejected code is not sent again.
                            mPromotionParams.get(6)?.let { list ->
                                if (!list.isNullOrEmpty()) {
                                    mPromotionParams.remove(6)
                                }
                            }
                            mPromoCode = ""
                            mInputPromoCode = ""
                            // The trial is requested again with an empty promo code so the totals
                            // drop the rejected discount.
                            doComposeRequest("", mSelectCouponNo, mSelectDeliveryCouponNo)
                        }, {
                        }, true).show()
                }

            }

        })

        mViewModel.selectCoupon()?.observe(this, {
            // Submit stays disabled while the new trial is loading, and its earlier state is saved
            // in submitEnableBeforeTrail.
            mBinding?.tvSubmitOrder?.apply {
                submitEnableBeforeTrail = isEnabled
                isEnabled = false
            }
            showLoadingView()
            // An empty couponCode means the voucher was deselected; a null code is stored as "".
            if ("" != it.couponCode) {
                mUseCoupon = true
                mSelectCouponNo = if (it.couponCode == null) "" else it.couponCode

                mVoucherCouponNo = if (it.couponNo == null) "" else it.couponNo

                mLimitMarketTypes = it.limitMarketTypes

                // Activity subject "11" marks a store voucher coupon.
                mUseStoreVoucherCoupon = it.activitySubject == "11"

                // A voucher and a shipping coupon cannot both be selected, so choosing a voucher
                // cancels a shipping coupon that was picked earlier.
                if (mViewModel.isCancelSelectedShippingCoupon.value == true) {
                    //此种情况出现：当前已选中了配送券，后面又选中了非配送券。这时取消选中配送券,并且将配送券对应LiveData的value定义为false
                    mViewModel.setCancelSelectedShippingCoupon(false)
                    cancelSelectedShippingCouponUi()
                }

                // A selected coupon also replaces any entered promo code, so both code fields are
                // cleared before the request.
                if (mViewModel.isCancelInputedPromoCode.value == true) {
                    //此种情况出现：当前已输入了折扣码，后面又选中了非配送券。这时取消输入的折扣码,并且将折扣码对应LiveData的value定义为false
                    mViewModel.setCancelInputedPromoCode(false)
                    mInputPromoCode = ""
                    mPromoCode = ""
                }
                doComposeRequest(mPromoCode, it.couponCode, mSelectDeliveryCouponNo)
            } else {
                cancelSelectedVoucherCouponUi()
                doComposeRequest(mPromoCode, "", mSelectDeliveryCouponNo)
            }
        })

        mViewModel.selectDeliveryCoupon()?.observe(this, {
            mBinding?.tvSubmitOrder?.apply {
                submitEnableBeforeTrail = isEnabled
                isEnabled = false
            }
            showLoadingView()
            //配送券
            if ("" != it.couponCode) {
                mUseDeliveryCoupon = true

                mSelectDeliveryCouponNo = if (it.couponCode == null) "" else it.couponCode

                // The rule also works the other way: choosing a shipping coupon cancels an earlier
                // voucher.
                if (mViewModel.isCancelSelectedVoucherCoupon.value == true) {
                    //此种情况出现：当前已选中了非配送券，后面又选中了配送券。这时取消选中非配送券,并且将非配送券对应LiveData的value定义为false
                    mViewModel.setCancelSelectedVoucherCoupon(false)
                    cancelSelectedVoucherCouponUi()
                }

                if (mViewModel.isCancelInputedPromoCode.value == true) {
                    //此种情况出现：当前已输入折扣码，后面又选中了配送券。这时取消输入折扣码,并且将折扣码对应LiveData的value定义为false
                    mViewModel.setCancelInputedPromoCode(false)
                    mInputPromoCode = ""
                    mPromoCode = ""
                }
                doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
            } else {
                cancelSelectedShippingCouponUi()
                // The deselect path still sends mSelectDeliveryCouponNo; whatever
                // cancelSelectedShippingCouponUi leaves there is what gets sent.
                doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
            }
        })

        mViewModel.liveDateSubmitOrder?.observe(this, {
            clearStatus()
            // These calls assume a successful submit always carries data with an orderNo.
            TraceUtils.postTraceDataForOrder(this, mTraceEventData, it.data!!.orderNo)
            TraceUtils.postTraceDataToSearchForOrder(this, it.data!!.orderNo)
            TraceUtils.postToPayTraceDataForOrder(this, cartBean.storeNo, it.data!!.orderNo)
            //清除备注
            mViewModel.clearRemark()
            orderNo = it.data!!.orderNo
            //添加购买链路
            BusinessGlobal.standardcollectionAssociatedid = ""
            BusinessGlobal.standardcollectionSource = ""
            LKDataManager.addBuy(
                "17",
                mStandardcollectionSource, mStandardcollectionAssociatedid,
                orderNo, submitOrderBean.storeNo, mTraceEventData, this
            )

            // The payment page is used only for pay methods "0" (online) and "2" (scan) with a
            // positive total; every other case goes straight to the success page.
            if (((mPayThod == "0" || mPayThod == "2") && tatalAmountWithFee.obj2Double() > 0)) {
                val bean = OrderPaymentBean()
                bean.amount = submitOrderBean.tradeAmount
                bean.storeName =
                    (submitOrderBean.merchantCartDTOS[0] as SaveOrderBean).storeNameI18n!!
                val price = Price(
                    tatalAmountWithFee,
                    (tatalAmountWithFee.obj2Double() * 100).toInt().toString(), "100", "USD"
                )
                val outPayOrderNo =
                    if (it.data!!.outPayOrderNo.isNullOrEmpty()) "" else it.data!!.outPayOrderNo!!
                val cashBusiness = CashBusinessBean(
                    outPayOrderNo,
                    price,
                    "YumNow",
                    0,
                    it.data!!.orderNo,
                    null,
                    null,
                    null,
                    cartBean.merchantNo,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    mMethods.contains("CASH_ON_DELIVERY"),
                    if (mViewModel.riskMessage.isEmpty() || !riskUser) true else false,
                    mViewModel.riskMessage,
                    null,
                    if (isTakeaway()) "10" else "20"
                )
                var promotionRuleId: String? = ""
                var proDiscountAmount: Price? = null
                var proTotalAmount: Price? = null
                mPayPromotionRuleSelect?.let { proRuleBean ->
                    val discountAmt = proRuleBean.discountAmt
                    // The promotion rule and amounts are sent to payment only when the trial total
                    // still meets the rule's threshold; otherwise the rule id stays "" and both
                    // prices stay null.
                    if (proRuleBean.thresholdAmt != null && discountAmt != null && mTotalTrial.amount!!.toDouble() >= proRuleBean.thresholdAmt.obj2Double()) {
                        promotionRuleId = proRuleBean.trialId
                        proDiscountAmount = Price(
                            discountAmt.amount,
                            discountAmt.cent,
                            discountAmt.centFactor,
                            discountAmt.currency
                        )
                        proTotalAmount = Price(
                            mTotalTrial.amount,
                            mTotalTrial.cent,
                            mTotalTrial.centFactor,
                            mTotalTrial.currency
                        )

                    }
                }
                // For online payment, the chosen tool code is stored globally and passed on so the
                // payment page starts on that tool.
                if (GlobalVarUtils.getPayOnlineMethod() != 0 && GlobalVarUtils.getPayMethod() == "0") {
                    BusinessGlobal.setSelectedPayWay(GlobalVarUtils.getPayOnlineMethod())
                    BusinessGlobal.setSelectedPayWayName(GlobalVarUtils.getPayOnlineMethod().toString())
                    ARouter.getInstance().build("/lin/payActivity")
                        .withObject("CashBusiness", cashBusiness)
                        .withString("CashPayToolsCode", GlobalVarUtils.getPayOnlineMethod().toString())
                        .withString("PAY_PRO_RULE_ID", promotionRuleId)
                        .withSerializable("PRO_DISCOUNT_AMT", proDiscountAmount)
                        .withSerializable("PRO_TOTAL_AMT", proTotalAmount)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/lin/payActivity")
                        .withObject("CashBusiness", cashBusiness)
                        .withString("PAY_PRO_RULE_ID", promotionRuleId)
                        .withSerializable("PRO_DISCOUNT_AMT", proDiscountAmount)
                        .withSerializable("PRO_TOTAL_AMT", proTotalAmount)
                        .withBoolean("CASH_PAY_ON_SCAN", mPayThod == "2")
                        .navigation()
                }
            } else {
                // Ad tracking must not block navigation, so bad event JSON is ignored.
                if (!mEventParams.isNullOrEmpty()) {
                    try {
                        val bean = GsonUtils.fromJson(mEventParams, AdsBean::class.java)
                        if (bean != null) {
                            bean.orderNo = orderNo
                            bean.storeNo = submitOrderBean.storeNo
                            bean.orderAmount = mPayableMoneyAmount
                            bean.payAmount = mTotalTrialPrice
                            bean.submitTime = System.currentTimeMillis().toString()
                            AdsContentBean.submit(
                                AdsContentBean.eventName_orderSubmit,
                                AdsContentBean.eventLabel_yn_orderSubmit,
                                bean
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
                UserCouponCountUtil.instance.onRefresh()
                RouterUtil.navigateTo(
                    mRouter.build("/pay/PaySuccResult")
                        .withString("orderNo", it.data!!.orderNo)
                        .withString("Order_Amount", submitOrderBean.totalTrialPrice)
                        .withString("content", mTraceEventData)
                )
            }
        })
    }


}
