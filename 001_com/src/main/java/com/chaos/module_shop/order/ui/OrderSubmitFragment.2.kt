package com.chaos.module_shop.order.ui

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.Observer

import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.bean.AddressShopBean
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.bean.OrderPaymentBean
import com.chaos.lib_common.event.ShopOrderSubmitEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.extension.getView
import com.chaos.module_common_business.view.CommonPayMethodSelectPopView
import com.chaos.module_common_business.view.PayWaySelectFragment
import com.chaos.module_shop.R
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.common.utils.formatPrice
import com.chaos.module_shop.common.utils.getPriceDouble
import com.chaos.module_shop.common.utils.toCommonPrice
import com.chaos.module_shop.common.view.ClauseContentCenterPopupView
import com.chaos.module_shop.common.view.ShopOrderErrorPopView
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.model.CalculateBean
import com.chaos.module_shop.home.model.InvalidProducts
import com.chaos.module_shop.home.model.SaveOrderBeanShop
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.main.event.SpecialOrderEvent
import com.chaos.module_shop.main.model.FreightDesResponse
import com.chaos.module_shop.order.adapter.LogisticsCompanyAdapter
import com.chaos.module_shop.order.model.InitCouponParam
import com.chaos.module_shop.order.model.OrderListRefreshEvent
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.module_shop.store.model.BatchCartProductBean
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.CartProductBean
import com.chaos.module_shop.store.model.Price
import com.chaos.module_shop.util.BusinessGlobal
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

import org.greenrobot.eventbus.EventBus

/**
 * Order confirmation screen for the shop cart in cartBean. Every change that affects the price
 * (address, coupon, delivery time) re-runs calculate(). Each result then refreshes coupons, pay
 * promotions, payment notices and logistics, so the order in which the observers below set fields
 * matters.
 */
class OrderSubmitFragment : BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>(){
    @JvmField
    var mStandardcollectionSource = "other"
    @JvmField
    var mStandardcollectionAssociatedid = ""

    @JvmField
    var cartBean = CartBean()

    var mOrderNo: String? = ""
    private var loadedCoupon = false
    private var selectCouponTemp: CouponBean? = null
    private var loadingPopView: BasePopupView? = null
    private var calculateErrorPopView: BasePopupView? = null
    private var isToOrderDetail = false
    private var isSelectedCoupon = false
    private var selectedCoupon: CouponBean? = null
    private var logisticsCompanyAdapter: LogisticsCompanyAdapter? = null
    private var selectedLogisticsCompany = false
    private var isDeliveryOutTime: Boolean = false
    private var payMethods: MutableList<CommonPayMethodSelectPopView.PayMethodLocalBean>? = null
    private var verifyMessage = ""
    private var isNeedVerify = false
    private var mPromotionCode = ""
    private var mTempTotalAmount: String? = null
    private var mTempTotalDisAmount: String? = null
    var mPayOnLineWay = 0
    var mPayPromotionRuleSelect: PayPromotionRuleBean? = null

    private var submitOrderShopBean: SubmitOrderShopBean = SubmitOrderShopBean()

    private var addressBean: AddressShopBean = AddressShopBean()
    private var priceAfterDiscount = ""

    private val currencyType = ""
    private var latitude: String? = null
    private var longitude: String? = null
    var address: String? = null
        private set
    private var overSeaNotice: String? = null
    private var isOpenNotice: String? = null

    private val freightDesList: MutableList<FreightDesResponse> = mutableListOf()

    private var calculateBean: CalculateBean? = null

    var mTotalTrial: Price = Price("", "", "", "")
        private set

    private var mMethods: MutableList<String>? = null

    companion object {
        /**
         * Arguments are attached before the fragment is shown, so they can be read when it is
         * created.
         */
        fun newInstance(data:Bundle):OrderSubmitFragment{
            val fragment = OrderSubmitFragment()
            fragment.arguments = data
            return fragment
        }

    }

    /**
     * Tells the shared confirm popup which flow opened it: the verification notice after a
     * successful submit, or the repeated-order warning.
     */
    enum class OrderConfirmType(val value: Int) {
        orderVerrify(1),
        orderRepeat(2)
    }

    override fun initViewObservable() {
        // A null address clears the loading state instead of calculating. Payments are still
        // requested in both cases, using whatever coordinates are currently held.
        mViewModel.defaultAddress?.observe(this@OrderSubmitFragment, Observer {
            it.data?.let {
                val addressInfo = it as MineAddressBean
                val disPlayAddress: String = "${addressInfo.address},${addressInfo.consigneeAddress}\n\n${addressInfo.consigneeName},${addressInfo.mobile}"

                mBinding?.choose?.text = GeneralUtil.getSpannableString(disPlayAddress, "${addressInfo.consigneeName},${addressInfo.mobile}", false, 15, R.color.color_ADB6C8)
                checkAddressInfo(addressInfo)
                if (!addressInfo.provinceCode.isNullOrEmpty()) {
                    // Codes are only overwritten when present, so a partial address keeps the
                    // previous province and district.
                    addressBean.provinceCode = addressInfo.provinceCode
                }
                if (!addressInfo.districtCode.isNullOrEmpty()) {
                    addressBean.districtCode = addressInfo.districtCode.orEmpty()
                }
                submitOrderShopBean.addressNo = addressInfo.addressNo
                addressBean.addressNo = addressInfo.addressNo
                // The price calculation is started before the coordinates are stored. The
                // coordinates are only needed by getPayments further down.
                calculate()
                latitude = addressInfo.latitude
                longitude = addressInfo.longitude
                address = addressInfo.address
            } ?: run {
                clearStatus()
            }
            showLoadingView("", false)
            // Runs after latitude and longitude are assigned above, so payments are queried for
            // the address just received.
            mViewModel.getPayments(cartBean?.storeNo, latitude, longitude)
        })
        OrderFragmentViewModel.notesStr?.observe(this@OrderSubmitFragment, Observer {
            if (it.isNotEmpty()) {
                mBinding?.notesTv?.text = it
            } else {
                mBinding?.notesTv?.text = getString(R.string.shop_order_hint)
            }
        })
        mViewModel.calculate?.observe(this@OrderSubmitFragment, Observer {
            it.data?.apply {
                calculateBean = this
            }
            // Each calculation result refreshes the promotion notice and the online pay list
            // before anything else is updated.
            mViewModel?.promotionNotice()
            queryInitOnPayList()
            isNeedVerify = it.data?.needVerify == 1
            verifyMessage = it.data?.verifyMessage ?: ""
            // The coupon label is only rewritten after a coupon choice (selected or cleared). A
            // plain recalculation leaves the current label alone.
            if (isSelectedCoupon) {
                selectCouponTemp?.apply {
                    selectedCoupon = this
                    mBinding?.tvCouponName?.visibility = View.VISIBLE
                    mBinding?.tvCouponName?.text = "(${selectedCoupon!!.title})"
                    mBinding?.tvCouponPrice?.text = "-${selectedCoupon!!.discountAmount.formatPrice()}"
                } ?: run {
                    selectedCoupon = null
                    mBinding?.tvCouponPrice?.setText(R.string.has_coupon_tips)
                    mBinding?.tvCouponName?.visibility = View.GONE
                }
            }
            updateCalculateUI(it.data)
            priceAfterDiscount = (it.data?.priceAfterDiscount.getPriceDouble()).toString()
            // Available coupons are requested only once per screen. loadedCoupon becomes true when
            // a list arrives and is reset only by refreshDataError.
            if (!loadedCoupon) {
                val productsNumber: MutableList<InitCouponParam> = mutableListOf()
                cartBean.shopCartGoodsItemRspDTOS?.forEach {
                    it.shopCartItemDTOS?.forEach{ c ->
                        val idInvalid = if (ValidateUtils.isValidate(calculateBean?.invalidProducts) && calculateBean?.invalidProducts != null) {
                            calculateBean?.invalidProducts?.any { invalidProducts: InvalidProducts ->
                                invalidProducts.invalidSkus?.any { invalidSkus ->
                                    c.goodsSkuId == invalidSkus.skuId
                                } ?: false
                            }
                        } else {
                            false
                        } ?: false
                        if (!idInvalid) {
                            productsNumber.add(InitCouponParam(c.purchaseQuantity, c.goodsSkuId, c.sp, c.goodsId))
                        }
                    }
                }
                // Fails if merchantNo is null; the cart is expected to carry it. Paging is fixed
                // to page 1 with 10 items.
                mViewModel.getAvaliableCoupon(cartBean.merchantNo!!, cartBean.storeNo, currencyType, priceAfterDiscount, System.currentTimeMillis().toString(), 1, 10, productsNumber)
            }
            clearStatus()
            loadingPopView?.dismiss()
            mTempTotalDisAmount = calculateBean?.priceAfterDiscount?.amount
            mTempTotalAmount = calculateBean?.amountPayable?.amount
            // mTotalTrial mirrors amountPayable field by field, with missing values becoming "".
            // Pay promotions and the final promotion threshold check both compare against it.
            mTotalTrial.amount = calculateBean?.amountPayable?.amount ?: ""
            mTotalTrial.cent = calculateBean?.amountPayable?.cent ?: ""
            mTotalTrial.centFactor = calculateBean?.amountPayable?.centFactor ?: ""
            mTotalTrial.currency = calculateBean?.amountPayable?.currency ?: ""
            // Any previously chosen pay promotion is dropped on every recalculation. It is then
            // chosen again from the refreshed promotion list.
            mPayPromotionRuleSelect = null
            mViewModel?.promotionList(mTotalTrial, "TinhNow", merchantNo = calculateBean?.merchantNo)
            if (isOverSea()) {
                getLogisticsCompany()
            }
        })
        mViewModel.couponResponse?.observe(this@OrderSubmitFragment, Observer {
            it.data?.apply {
                this.list?.apply {
                    loadedCoupon = true
                   val cl= ArrayList<CouponBean>()
                    forEach {
                        // Only coupons with businessType "14" are considered. The first of them
                        // whose use is "10" is preselected and triggers another calculate().
                        if (it.businessType=="14"){
                            cl.add(it)
                        }
                    }
                    cl.find {
                        if (it.use == "10") {
                            selectCouponTemp = it
                            return@find true
                        }
                        return@find false
                    }
                    selectCouponTemp?.run {
                        // An empty couponCode means no real coupon, so the coupon row stays hidden
                        // and no recalculation happens.
                        if (this.couponCode != "") {
                            mBinding?.root?.getView<View>(R.id.line_coupon_top)?.visibility = View.VISIBLE
                            mBinding?.layoutCoupon?.visibility = View.VISIBLE
                            isSelectedCoupon = true
                            calculate()
                        }
                    }
                }
            }
        })
        mViewModel.selectedCoupon?.observe(this@OrderSubmitFragment, Observer {
            isSelectedCoupon = true
            // An empty couponCode is the "no coupon" choice. It still sets isSelectedCoupon, so
            // the next calculation clears the coupon label.
            if ("" != it.couponCode) {
                selectCouponTemp = it
            } else {
                selectCouponTemp = null
            }
            calculate()
        })
        mViewModel.calculateError?.observe(this@OrderSubmitFragment, Observer {
            loadingPopView?.dismiss()
            it.data?.apply {
                val products: MutableList<CartProductBean> = mutableListOf()
                (this as MutableList<String>).forEach { g ->
                    cartBean.shopCartGoodsItemRspDTOS?.forEach {
                        // For each goodsId in the error, matching cart items get name, picture,
                        // SKU name and quantity copied over. They are then collected for the error
                        // popup.
                        it.shopCartItemDTOS?.filter { _ ->
                            it.goodsId == g
                        }.apply {
                            (this as MutableList<BatchCartProductBean>).forEach { bc ->
                                it.goodsName = bc.goodsName
                                it.picture = bc.picture
                                it.goodsSkuName = bc.goodsSkuName.orEmpty()
                                it.purchaseQuantity = bc.purchaseQuantity
                                products.add(it)
                            }
                        }
                    }
                }
                // An empty list returns early, before clearStatus() runs.
                if (0 == size) {
                    return@Observer
                }
                // Known response codes pick a localized message; any other code shows the popup
                // with an empty tip.
                val tips: String = when (it.rspCd) {
                    "TN1056" -> {
                        getString(R.string.item_out_of_stock)
                    }
                    "TN1055" -> {
                        getString(R.string.items_have_expired)
                    }
                    else -> {
                        ""
                    }
                }
                showOversearErrorPopView(tips, false, products)
            }
            clearStatus()
        })
        mViewModel.errorInfo?.observe(this@OrderSubmitFragment, Observer {
            mBinding?.tvSubmit?.isEnabled = true
            loadingPopView?.dismiss()
            clearStatus()
        })
        mViewModel.promotionCodeError?.observe(this@OrderSubmitFragment, Observer {
            mBinding?.cbCouponsCode?.setTag(false)
            mBinding?.cbCouponsCode?.isChecked = false
            mBinding?.tvSubmit?.isEnabled = true
            loadingPopView?.dismiss()
            clearStatus()
            getCommonConfirmDialog(this@OrderSubmitFragment, mActivity as Context, "", it, "", getString(R.string.i_know), {}, {
                clearStatus()
                loadingPopView?.dismiss()
            }, true).show()
            mBinding?.promotionCodeValue?.text = ""
            mBinding?.promotionCodeValue?.visibility=View.GONE
            mBinding?.promotionCodeAmount?.text = ""
            mPromotionCode = ""
        })
        mViewModel.orderError?.observe(this@OrderSubmitFragment, androidx.lifecycle.Observer {
            loadingPopView?.dismiss()
            // The error popup is built once and reused on later errors.
            if (calculateErrorPopView != null) {
                calculateErrorPopView?.show()
            } else {
                calculateErrorPopView = XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        ShopOrderErrorPopView(
                            mActivity as Context,
                            it.message, "", "",
                            object : ShopOrderErrorPopView.OnOrderErrorListener {
                                override fun onOrderError() {
                                    clearStatus()
                                }
                            }))
                calculateErrorPopView?.show()
            }
        })
        mViewModel.saveOrderError?.observe(this@OrderSubmitFragment, Observer {
            clearStatus()
            mBinding?.tvSubmit?.isEnabled = true
            XPopup.Builder(activity as Context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
            .asConfirm("",it, getString(R.string.i_know), getString(R.string.chat), {
                showPhonePopupWindow()
            }, {}, false)
                .bindLayout(R.layout.rejection_goods_confirm_popview)
                .show()
        })
        mViewModel.liveDateSubmitOrder?.observe(this@OrderSubmitFragment, androidx.lifecycle.Observer {
            clearStatus()
            PayWaySelectFragment.clearData()
            // The special-order sticky event is removed and a sticky refresh posted, so order
            // lists opened later reload even if they subscribe after this point.
            EventBus.getDefault().removeStickyEvent(SpecialOrderEvent::class.java)
            EventBus.getDefault().postSticky(OrderListRefreshEvent(true))
            // When the calculation demanded verification, the notice popup is shown instead of
            // going to payment or the success page.
            if (isNeedVerify) {
                showVerrifyPopView(verifyMessage, getString(R.string.i_know), it.data.orderNo, OrderConfirmType.orderVerrify)
            } else {
                // "11" is the code given to ONLINE methods in the payment list observer below.
                // Only that type goes through the cashier.
                if (submitOrderShopBean.payType == "11") {
                    val goodsBean = OrderPaymentBean()
                    goodsBean.amount = submitOrderShopBean.tradeAmount
                    goodsBean.storeName = (submitOrderShopBean.merchantCartDTOS[0] as SaveOrderBeanShop).storeName!!
                    val mPayPrice = com.chaos.module_common_business.model.Price(submitOrderShopBean.tradeAmount,
                        (obj2Double(submitOrderShopBean.tradeAmount) * 100).toInt().toString(), "100", "USD")
                    // A zero payable amount skips the cashier and goes straight to the success
                    // page.
                    if (mPayPrice.getPrice() == 0.0) {
                        RouterUtil.navigateTo(mRouter.build("/shop/order_submit_success")
                            .withString("orderNo", it.data.orderNo)
                            .withSerializable("pay_price", mPayPrice))
                        EventBus.getDefault().post(ShopOrderSubmitEvent())
                        return@Observer
                    } else {
                        showLoadingView()
                        val outPayOrderNo = it.data.outPayOrderNo.takeUnless { it.isNullOrEmpty() } ?: ""
                        mOrderNo = it.data.orderNo
                        var mBusiness = CashBusinessBean(outPayOrderNo, mPayPrice, "TinhNow", 0,
                            it.data.orderNo)
                        var mRuleId: String? = ""
                        var mDiscountAmt: Price? = null
                        var mTotalAmt: Price? = null
                        //判断是否满足和自动生效
                        mPayPromotionRuleSelect?.apply {
                            val threshold = thresholdAmt
                            val discount = discountAmt
                            // The pay promotion is passed to the cashier only when the trial total
                            // reaches its threshold. Otherwise rule id stays "" and both amounts
                            // stay null.
                            if (null != threshold && null != discount && (mTotalTrial.amount.toDouble() >= obj2Double(threshold))) {
                                mDiscountAmt = Price(discount.amount, discount.cent, discount.centFactor, discount.currency)
                                mRuleId = trialId
                                mTotalAmt = Price(mTotalTrial.amount, mTotalTrial.cent, mTotalTrial.centFactor, mTotalTrial.currency)
                            }
                        }
                        // When the calculation has no merchant number, it is fetched from the
                        // store detail first. Navigation then happens in that callback, and a
                        // failed fetch leaves the screen without navigating.
                        if (!calculateBean?.merchantNo.isNullOrEmpty()) {
                            mBusiness.merchantNo = calculateBean?.merchantNo
                            ARouter.getInstance().build("/lin/payActivity")
                                .withObject("CashBusiness", mBusiness)
                                .withString("CashPayToolsCode", GlobalVarUtils.shopPayOnLineWay.toString())
                                .withString("PAY_PRO_RULE_ID", mRuleId)
                                .withSerializable("PRO_DISCOUNT_AMT", mDiscountAmt)
                                .withSerializable("PRO_TOTAL_AMT", mTotalAmt)
                                .navigation()
                        } else {
                            // the merchant number comes from the store detail before going to the cashier
                            val storeDetailObs = ShopDataLoader.instance.getStoreDetail(cartBean.storeNo)
                            storeDetailObs.subscribe({ response ->
                                mBusiness.merchantNo = response.data?.merchantNo
                                ARouter.getInstance().build("/lin/payActivity")
                                    .withObject("CashBusiness", mBusiness)
                                    .withString("CashPayToolsCode", GlobalVarUtils.shopPayOnLineWay.toString())
                                    .withString("PAY_PRO_RULE_ID", mRuleId)
                                    .withSerializable("PRO_DISCOUNT_AMT", mDiscountAmt)
                                    .withSerializable("PRO_TOTAL_AMT", mTotalAmt)
                                    .navigation()
                            }, { })
                        }
                    }

                } else {
                    // If building the price throws, the success page is opened with a null
                    // pay_price.
                    var price: Price? = null
                    try {
                        price = Price(submitOrderShopBean.tradeAmount,
                            (obj2Double(submitOrderShopBean.tradeAmount) * 100).toInt().toString(), "100", "USD")
                    } catch (e: Exception) {
                        // the success page is opened without a price
                    }
                    RouterUtil.navigateTo(mRouter.build("/shop/order_submit_success")
                        .withString("orderNo", it.data.orderNo)
                        .withString("pay_type", submitOrderShopBean.payType)
                        .withSerializable("pay_price", price))
                    EventBus.getDefault().post(ShopOrderSubmitEvent())
                }


            }
            // The chosen logistics company is kept globally, so the next overseas order preselects
            // it in the freight list.
            if (isOverSea() && selectedLogisticsCompany) {
                BusinessGlobal.logisticsCompanySelected = submitOrderShopBean.deliveryCorpCode.orEmpty()
            }
            //下单成功后
            com.chaos.module_common_business.util.BusinessGlobal.standardcollectionAssociatedid = ""
            com.chaos.module_common_business.util.BusinessGlobal.standardcollectionSource = ""
            // Sent after a successful submit, using the collection source and id this fragment was
            // given. The shared globals above are cleared first.
            LKDataManager.addBuy("16", mStandardcollectionSource, mStandardcollectionAssociatedid, it.data.orderNo, this);
            // 数据采集下单返回（接口调用成功返回的时候）
            StatisticsUtils.onPlaceOrderAction(submitOrderShopBean.userId,
                it.data.orderNo, (obj2Double(submitOrderShopBean.tradeAmount) * 100).toInt(), submitOrderShopBean.currency) })
        mViewModel.paymentMethods?.observe(this@OrderSubmitFragment, androidx.lifecycle.Observer {
            // The local list is rebuilt on every response. mMethods is only appended to, and
            // nothing is added while it is null.
            payMethods = mutableListOf()
            it.data?.apply {
                this.paymentMethods?.let { p ->
                    for (i in p.indices) {
                        mMethods?.add(p[i].method)
                        // Method names are compared in upper case. Methods other than the three
                        // below are ignored.
                        when (p[i].method.toUpperCase()) {
                            "OFFLINE" -> {
                                payMethods?.add(CommonPayMethodSelectPopView.PayMethodLocalBean("10",
                                    p[i].paymentMethodId, p[i].nameLocales.getName(), p[i].method))
                                setOffLinePayTips(p[i].description.orEmpty())
                            }
                            "OFFLINE_TRANSFER" -> {
                                payMethods?.add(CommonPayMethodSelectPopView.PayMethodLocalBean("12",
                                    p[i].paymentMethodId, p[i].nameLocales.getName(), p[i].method))
                            }
                            "ONLINE" -> {
                                payMethods?.add(CommonPayMethodSelectPopView.PayMethodLocalBean("11",
                                    p[i].paymentMethodId, p[i].nameLocales.getName(), p[i].method))
                                // An ONLINE method also records "ONLINE_PAYMENT" next to its own
                                // method name.
                                mMethods?.add ("ONLINE_PAYMENT")
                            }
                        }
                    }
                    initPayWay(payMethods)
                }
            }
        })
        mViewModel.noticeResponse?.observe(this@OrderSubmitFragment, androidx.lifecycle.Observer {
            it.data?.apply {
                this.payOrderPop?.apply {
                    // Both notices are shown only when the message is non-empty and isOpen is "1".
                    if (!this.noticeMsg.isNullOrEmpty() && this.isOpen == "1") {
                        context?.let { ctx ->
                            XPopup.Builder(context)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(true)
                                .asCustom(ClauseContentCenterPopupView(ctx, this.noticeMsg))
                                .show()
                        }
                    }
                }
                this.payOrderTop?.apply {
                    if (!this.noticeMsg.isNullOrEmpty() && this.isOpen == "1") {
                        mBinding?.layoutNotice?.visibility = View.VISIBLE
                        mBinding?.tvNotice?.text = this.noticeMsg
                    } else {
                        mBinding?.layoutNotice?.visibility = View.GONE
                    }
                }
                this.overseasKnow?.apply {
                    // The overseas clause is handled only for overseas orders. For other orders
                    // its layout visibility is left as it is.
                    if (isOverSea()) {
                        if (this.isOpen == "1") {
                            isOpenNotice = this.isOpen
                            mBinding?.layoutClause?.visibility = View.VISIBLE
                            this.noticeMsg?.run {
                                mBinding?.tvClause?.text = this
                                overSeaNotice = this
                            }
                            // Checking the clause sets the global flag to true. Unchecking never
                            // resets it, so the box is pre-checked on later visits.
                            mBinding?.cbClause?.setOnCheckedChangeListener { _, isChecked ->
                                if (!BusinessGlobal.clauseSelected && isChecked) {
                                    BusinessGlobal.clauseSelected = true
                                }
                            }
                            mBinding?.cbClause?.isChecked = BusinessGlobal.clauseSelected
                        } else {
                            mBinding?.layoutClause?.visibility = View.GONE
                        }
                    }
                }
            }
        })
        mViewModel?.deliveryTimeError?.observe(this@OrderSubmitFragment, Observer {
            clearStatus()
            showTimeSelectPopView()
        })
        mViewModel?.deliveryOutTimeError?.observe(this@OrderSubmitFragment, Observer {
            getCommonConfirmDialog(this@OrderSubmitFragment, mActivity as Context, "", it, "", getString(R.string.i_know), {
                // The flag is set before recalculating, so the next calculation knows the delivery
                // time ran out.
                isDeliveryOutTime = true
                calculate()
            }, {}, true).show()
        })
        mViewModel?.orderNoByRandom?.observe(this@OrderSubmitFragment, Observer {
            clearStatus()
            // An empty result keeps the previous mOrderNo. With no number at all, the order list
            // opens instead of the detail.
            if (!it.data.isNullOrEmpty()) {
                mOrderNo = it.data as String
            }
            //走到详情
            if (isToOrderDetail) {
            if (mOrderNo.isNullOrEmpty()) {
                startWithPop(OrderShopFragment())
            } else {
                mOrderNo?.let {
                    startPopOrderDetail(it ,false)
                }
            }
        }
        })
        mViewModel?.orderRepeatError?.observe(this@OrderSubmitFragment, Observer {
            clearStatus()
            showVerrifyPopView(getString(R.string.order_repeat), getString(R.string.check_order), null, OrderConfirmType.orderRepeat)
        })
        mViewModel?.refreshDataError?.observe(this@OrderSubmitFragment, Observer {
            // Resets all coupon state and hides the coupon row before recalculating. Coupons are
            // then fetched again on the next result.
            clearStatus()
            selectedCoupon = null
            loadedCoupon = false
            selectCouponTemp = null
            mBinding?.root?.getView<View>(R.id.line_coupon_top)?.visibility = View.GONE
            mBinding?.layoutCoupon?.visibility = View.GONE
            isSelectedCoupon = false
            calculate()
        })
        mViewModel?.liveDataPromotionNotice?.observe(this@OrderSubmitFragment, Observer {
            if (ValidateUtils.isValidate(it.data?.bulletinList)) {
                mBinding?.payOnlineNotice?.visibility = View.VISIBLE
                var item: String ? =""
                // Bulletins are joined with "<br/>", for example "a" and "b" become "a<br/>b".
                it.data?.bulletinList?.forEachIndexed{ idx, s ->
                    item = if(idx==0)s else item + "<br/>" + s
                }
                val content="<!DOCTYPE html><html><head> <meta charset=\"UTF-8\"/></style></head>" +
                        "<body><front align=\"center\" style=\"color:black;font-size:12px;\">" +
                        item +
                        "</front></body></html>"
                mBinding?.payOnlineNotice?.let {
                    it.text= Html.fromHtml(content)
                }
            }
        })
        mViewModel?.liveDataPromotionList?.observe(this, Observer {
            // A null result still publishes the order amount and opens a pending pay-way popup,
            // with the promotion list left unchanged.
            if (it == null) {
                PayWaySelectFragment.amoutOrder = mTotalTrial.toCommonPrice()
                if (mReadyShowPop) {
                    mReadyShowPop = false
                    showPayWayPop()
                }
                return@Observer
            }
            it.data?.apply {
                PayWaySelectFragment.amoutOrder = mTotalTrial.toCommonPrice()
                PayWaySelectFragment.mPromotionList = this
                // With no promotions, the current selection is passed on, which is null after each
                // recalculation.
                if (isNullOrEmpty()) {
                    PayWaySelectFragment.mSelectRuleBean = mPayPromotionRuleSelect
                    PayWaySelectFragment.instance?.updateList()
                    if (mReadyShowPop) {
                        mReadyShowPop = false
                        showPayWayPop()
                    }
                } else {
                    var checkPrice = true
                    //实付金额未变，则可以直接使用，变动了的再更新数据
                    if (null != get(0)?.payableAmount && null != get(0)?.payableAmount?.amount && get(0)?.payableAmount?.amount!!.isNotEmpty() &&
                        !mTotalTrial.amount.isNullOrEmpty()) {
                        if (get(0)?.payableAmount?.amount!!.toDouble() != mTotalTrial.amount.toDouble()) {
                            checkPrice = false
                        }
                    }
                    if (checkPrice) {
                        mPayOnLineWay = GlobalVarUtils.shopPayOnLineWay//当前支付方式更新
                        // With online way 0 no promotion applies. Otherwise only entries whose
                        // vipayCode matches the way are used.
                        mPayPromotionRuleSelect = if (mPayOnLineWay != 0) {
                            var selectRule: PayPromotionRuleBean? = null
                            PayWaySelectFragment.mPromotionList?.forEach { bean ->
                                if (bean?.vipayCode != null && bean.vipayCode == mPayOnLineWay.toString()) {
                                    val currentRule = mPayPromotionRuleSelect
                                    //如果当前已有展示优惠价格，则在新的列表中查找相同的
                                    if (currentRule == null) {
                                        //在当前选中项找到满足的规则返回
                                        bean.rule?.find {
                                            val threshold = it.thresholdAmt
                                            val amoutOrder = PayWaySelectFragment.amoutOrder
                                            it.fulfill == PayPromotionRuleBean.FULFILL_ENALBE && threshold != null && it.discountAmt != null
                                                    && amoutOrder != null && amoutOrder.amount.toDouble() >= threshold.amount.toDouble()
                                        }?.let { selectRule = it }
                                    } else if (currentRule.notSelectVipayCode.isNullOrEmpty()) {
                                        //并且跟之前选中的优惠价格方式不是同一个
                                        val rules = bean.rule
                                        if (rules == null) {
                                            selectRule = null
                                        } else {
                                            var changeRule: PayPromotionRuleBean? = null
                                            // A previous rule is kept if its ruleNo is still
                                            // fulfillable. Otherwise the first other fulfillable
                                            // rule replaces it, or null if none qualifies.
                                            val sameRule = rules.find {
                                                val threshold = it.thresholdAmt
                                                val amoutOrder = PayWaySelectFragment.amoutOrder
                                                if (it.fulfill == PayPromotionRuleBean.FULFILL_ENALBE && threshold != null && it.discountAmt != null
                                                    && amoutOrder != null && amoutOrder.amount.toDouble() >= threshold.amount.toDouble()) {
                                                    if (it.ruleNo == currentRule.ruleNo) {
                                                        return@find true
                                                    } else if (changeRule == null) {
                                                        changeRule = it
                                                    }
                                                }
                                                return@find false
                                            }
                                            selectRule = sameRule ?: changeRule
                                        }
                                    } else {
                                        // A previous rule carrying notSelectVipayCode is kept as
                                        // it is.
                                        selectRule = currentRule
                                    }
                                }
                            }
                            selectRule
                        } else {
                            null
                        }
                        if (mPayPromotionRuleSelect != null) {
                            checkPayPromotionPrice()//需要再判断当前有选中的价格时，
                        }
                        PayWaySelectFragment.mSelectRuleBean = mPayPromotionRuleSelect
                        PayWaySelectFragment.instance?.updateList()
                        if (mReadyShowPop) {
                            mReadyShowPop = false
                            showPayWayPop()
                        }
                        return@apply
                    } else if (mReadyShowPop) {
                        mReadyShowPop = false
                        showPayWayPop()
                    }
                }
            }
        })

        mViewModel.freightDes?.observe(this@OrderSubmitFragment, Observer {
            freightDesList.clear()
            it.data?.apply {
                clearStatus()
                val selectedLogisticsCompanyCode = BusinessGlobal.logisticsCompanySelected
                freightDesList.addAll(this)
                // A single company is selected automatically. With several, only the one matching
                // the last global choice is selected, and with no match none is.
                if (freightDesList.size == 1) {
                    submitOrderShopBean.deliveryCorpCode = freightDesList[0].deliveryCorpCode.orEmpty()
                    freightDesList[0].isSelected = true
                }
                if (freightDesList.size > 1) {
                    freightDesList.forEachIndexed { index, freightDesResponse ->
                        if (freightDesResponse.deliveryCorpCode == selectedLogisticsCompanyCode) {
                            submitOrderShopBean.deliveryCorpCode = freightDesResponse.deliveryCorpCode.orEmpty()
                            freightDesResponse.isSelected = true
                        } else {
                            freightDesResponse.isSelected = false
                        }
                    }
                }
                logisticsCompanyAdapter?.setNewData(freightDesList)
            }
        })
    }
}
