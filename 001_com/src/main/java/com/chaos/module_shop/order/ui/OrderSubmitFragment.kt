package com.chaos.module_shop.order.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.AddressShopBean
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.bean.OrderPaymentBean
import com.chaos.lib_common.bean.ShopAddParam
import com.chaos.lib_common.event.RootContainerRouterEvent
import com.chaos.lib_common.event.ShopOrderSubmitEvent
import com.chaos.lib_common.event.ShopOrderSubmitSelectAddressEvent
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FragmentsManagerUtil
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.CommonListBottomPopView
import com.chaos.lib_common.widget.EditPopView
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.adapter.PayMethodIconAdapter
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA2
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA3
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA_KHQRPAY
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_AC
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_CREDITCARD
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_CREDITCARD2
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_HUIONEPAY2
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_LANTON
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_PRINCE
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_SMART
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WALLET
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WECHAT
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WING
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WING_V2
import com.chaos.module_common_business.cash.CashViewModel
import com.chaos.module_common_business.event.CashierCloseEvent
import com.chaos.module_common_business.event.CashierPaySuccessEvent
import com.chaos.module_common_business.event.CheckWalletEvent
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.checkShopAddressInfoComplete
import com.chaos.module_common_business.util.checkTinhnowAddressInfoComplete
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_common_business.util.extension.getView
import com.chaos.module_common_business.view.CommonPayMethodSelectPopView
import com.chaos.module_common_business.view.CommonPayMethodSelectPopView.PayMethodLocalBean
import com.chaos.module_common_business.view.PayWaySelectFragment
import com.chaos.module_shop.R
import com.chaos.module_shop.cart.model.SubmitSuccessEvent
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.common.utils.formatPrice
import com.chaos.module_shop.common.utils.getPriceDouble
import com.chaos.module_shop.common.utils.obj2Int
import com.chaos.module_shop.common.utils.toCommonPrice
import com.chaos.module_shop.common.view.BottomCustomerServicePopView
import com.chaos.module_shop.common.view.ClauseContentCenterPopupView
import com.chaos.module_shop.common.view.ClauseContentPopView
import com.chaos.module_shop.common.view.DeliveryAmountPopView
import com.chaos.module_shop.common.view.FreightCalculatePopView
import com.chaos.module_shop.common.view.GoodsErrorPopView
import com.chaos.module_shop.common.view.LoadingPopView
import com.chaos.module_shop.common.view.OrderSelectTimePopView
import com.chaos.module_shop.common.view.OrderVerifyPopView
import com.chaos.module_shop.common.view.PromotionCodePopView
import com.chaos.module_shop.common.view.ShopOrderErrorPopView
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.adapter.OrderSubmitAdapterShop
import com.chaos.module_shop.home.model.CalculateBean
import com.chaos.module_shop.home.model.DeliveryTimeDTOList
import com.chaos.module_shop.home.model.DeliveryTimeList
import com.chaos.module_shop.home.model.InvalidProducts
import com.chaos.module_shop.home.model.MarketingReqDTOShop
import com.chaos.module_shop.home.model.PropertyInfo
import com.chaos.module_shop.home.model.SaveOrderBeanShop
import com.chaos.module_shop.home.model.SaveOrderItemBean
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.home.model.getSpiltKhrString
import com.chaos.module_shop.main.event.MapGoBackEvent
import com.chaos.module_shop.main.event.SpecialOrderEvent
import com.chaos.module_shop.main.model.FreightDesResponse
import com.chaos.module_shop.main.ui.ShopOrderDetailFragment
import com.chaos.module_shop.order.adapter.LogisticsCompanyAdapter
import com.chaos.module_shop.order.model.BeforeSubmitBody
import com.chaos.module_shop.order.model.CreateOrderDuplicateCheckReq
import com.chaos.module_shop.order.model.DuplicateSkuDTO
import com.chaos.module_shop.order.model.InitCouponParam
import com.chaos.module_shop.order.model.OrderListRefreshEvent
import com.chaos.module_shop.order.model.RegionStoreRespDTO
import com.chaos.module_shop.order.model.StoreRegionReqDTO
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.module_shop.store.model.BatchCartProductBean
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.CartProductBean
import com.chaos.module_shop.store.model.Price
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class OrderSubmitFragment : BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>() {
    companion object {
        /**
         * Builds the fragment with the given bundle as its arguments; the bundle is attached as is
         * and nothing is read from it here.
         */
        fun newInstance(data: Bundle): OrderSubmitFragment {
            val orderFragment = OrderSubmitFragment()
            orderFragment.arguments = data
            return orderFragment

        }
    }
    /**
     * Currency sent with the available-coupon query; the amounts this screen builds for payment
     * and tracking are also labelled USD.
     */
    val currencyType = "USD"
    /**
     * Snapshots of priceAfterDiscount and amountPayable taken from each calculation response.
     * checkPayPromotionPrice returns at once while the amountPayable snapshot is null or empty, so
     * no promotional price is shown before the first calculation arrives.
     */
    private var mTempTotalDisAmount: String? = null
    private var mTempTotalAmount: String? = null
    /**
     * Analytics attribution passed to LKDataManager.addBuy after a successful submit; initView
     * turns an empty value back into "other".
     */
    @JvmField
    var mStandardcollectionSource = "other"
    @JvmField
    var mStandardcollectionAssociatedid = ""
    /**
     * Entry-point tag compared in submitClick to choose the analytics label for the submit click;
     * any unmatched value falls through to the product-detail label.
     */
    @JvmField
    var actionTag = ""
    /**
     * Delivery appointment mode sent with every calculation. 0 means nothing chosen yet, and
     * submitClick then opens the time picker whenever a delivery list exists. Immediate delivery
     * sets 1, and a time slot sets the slot's own appointmentType. An address change resets it to
     * 0.
     */
    var appointmentType = 0
    //type
    var businessString: String? = null
    /**
     * Cart being ordered; every request and both product lists are built from it. calculate() and
     * updateCalculateUI write into its items (goods id and name, sale prices, invalid flags), so
     * it also holds the live state of the item list.
     */
    @JvmField
    var cartBean = CartBean()
    /**
     * Latest calculation response. The merchant number, invalid products, delivery options and
     * exchange rate are read from it later, so it can lag behind a calculation that is still in
     * flight.
     */
    var calculateBean: CalculateBean? = null
    /**
     * Set by checkPayPromotionPrice the first time it shows the struck-through original amount;
     * while it is true, that setup step is skipped.
     */
    var isInitPayWay = false
    //Tips
    lateinit var offLinePayTips: String
    /**
     * Pay-promotion rule applied to the chosen online channel. It is cleared after every
     * calculation and whenever cash or transfer is picked, and is chosen again by the
     * promotion-list observer or the pay-way page. The success handler forwards it to the cashier
     * only if the total still meets its threshold.
     */
    private var mPayPromotionRuleSelect: PayPromotionRuleBean? = null
    /**
     * Method names from the payments response, plus the marker ONLINE_PAYMENT appended for each
     * ONLINE method; queryInitOnPayList loads online pay ways only when that marker is present.
     */
    private var mMethods: MutableList<String> = ArrayList()
    /**
     * Delivery time groups from the latest calculation, with one extra entry for immediate
     * delivery appended in updateCalculateUI. It stays null until a calculation returns a
     * non-empty list, and showTimeSelectPopView does nothing while it is null.
     */
    var mDeliveryTimeList: ArrayList<DeliveryTimeDTOList>? = null
    var mAdditionalFreight: Price? = null
    /**
     * Copy of the last calculation's amountPayable, with missing parts stored as empty strings; it
     * is the base for pay-promotion threshold checks and for the discounted price.
     */
    private var mTotalTrial = Price()
    @JvmField
    var noticePop: ConfirmPopupView? = null
    var selectedLogisticsCompany: Boolean = false
    /**
     * Online pay ways returned for the merchant, filtered to the channel codes this screen
     * supports. It stays null until the first successful getOrderPayWay call, and queryBalance
     * returns at once while it is null.
     */
    private var listPayWayOrder: MutableList<PayWayOrderBean>? = null
    /**
     * Taken from each calculation as needVerify == 1; when set, a successful submit shows a
     * verification popup instead of going on to payment.
     */
    var isNeedVerify = false
    var returnUrl: String = CashActivity.getReturnUrl("TinhNow")
    var mOrderNo: String? = ""
    var isOpenNotice = ""
    /**
     * Set by SpecialOrderEvent or MapGoBackEvent; initData then takes the address from
     * mAddressEvent instead of loading the default one.
     */
    var isSpecialOrder = false
    var totalAmount = 0.0
    /**
     * True once the user has picked an online channel on the pay-way page. The automatic channel
     * preselection in queryInitOnPayList and queryBalance is skipped while it is true, so it never
     * replaces the user's choice.
     */
    var isPayOnLine = false
    var mPayOnLineWay = 0
    /**
     * Address carried by SpecialOrderEvent or MapGoBackEvent; an empty addressNo in it makes
     * initData fall back to the default address.
     */
    private var mAddressEvent: MineAddressBean? = null
    var deliveryTime: String = ""
    var deliveryTimeTxt: String = ""
    var timeZone: String = ""
    /**
     * Picker positions restored when the time popup is rebuilt: the left group index and the right
     * slot index, where -1 means no slot. Both return to 0 and -1 when a calculation arrives and
     * the buyer has not chosen a delivery text yet.
     */
    private var leftSelectTimePo = 0
    private var rightSelectTimePo = -1
    var verifyMessage = ""
    /**
     * When true, the next promotion-list response opens the pay-way page once and clears the flag.
     */
    private var mReadyShowPop = false
    var buyType = ""
    /**
     * Logistics options for an overseas cart; the entry whose selected flag is true matches
     * submitOrderShopBean.deliveryCorpCode.
     */
    val freightDesList: MutableList<FreightDesResponse> = ArrayList()
    /**
     * Once true, every calculation response copies selectCouponTemp into selectedCoupon and
     * redraws the coupon row; before that, the row is left untouched.
     */
    var isSelectedCoupon = false
    /**
     * Freight the buyer pays after the freight discount, from the last calculation: freight 3.00
     * with discount 1.00 gives 2.0. It is sent to promotion-code verification and reset to 0.0
     * when a calculation has no data.
     */
    private var deliveryAmountToPay = 0.0
    private var groupBuyingId = ""
    /**
     * Ten-character token made by getRandomString in initData. It is sent with the submit, and
     * getUnifiedOrderNoByRandomStr uses it to find the order already placed when the user chooses
     * to view it from the repeat-order popup.
     */
    var randomStr = ""
    /**
     * Makes the available-coupon query run only once, after the first calculation. It is cleared
     * on an address change or a refreshDataError, so coupons are fetched again for the new
     * calculation.
     */
    var loadedCoupon = false
    /**
     * Promotion code entered by the user. isPromotionCode mirrors the code checkbox, and
     * isPromotionCodeInit records that calculate() has already auto-ticked the platform-coupon
     * checkbox once.
     */
    var mPromotionCode: String? = ""
    var isPromotionCode = false
    var isPromotionCodeInit = false
    private var promotionCodeDiscountAmount = 0.0
    var isDeliveryOutTime = false
    /**
     * selectCouponTemp is the coupon the next calculation should apply; selectedCoupon is the one
     * confirmed by a calculation response, shown in the coupon row and sent on submit.
     */
    var selectCouponTemp: CouponBean? = null
    var selectedCoupon: CouponBean? = null
    /**
     * Mirrors the platform-coupon checkbox; the coupon is sent with calculate and submit only
     * while this is true.
     */
    var isPlatformCoupon = false
    var platformCouponCode = ""
    var platformCouponDiscount = ""
    /**
     * Order request body filled across the screen: the address number from the address handlers,
     * amounts and marketing data from updateCalculateUI, the merchant cart from updateCartUI,
     * payment fields from the payment handlers, and the remaining fields in submitOrder just
     * before sending.
     */
    private var submitOrderShopBean = SubmitOrderShopBean()
    /**
     * Delivery address. Its addressNo is the value calculate() sends and submitClick requires, and
     * its province and district codes are only overwritten by non-empty values.
     */
    private var addressBean: AddressShopBean = AddressShopBean()
    private var mPayThod = ""
    private var couponCode = ""
    private var note = ""
    /**
     * Fixed shipping method id; it and the empty invoice id below are sent unchanged with every
     * calculation.
     */
    private var shippingMethodId = "1"
    private var invoiceId = ""
    var priceAfterDiscount = ""//优惠后的最终价格
    var latitude = ""
    var longitude = ""
    var address = ""
    var mAddressNo = ""
    var mMobile = ""
    var mConsigneeName = ""
    var overSeaNotice = ""
    /**
     * Set true only when a balance query fails with the wallet-not-available code, and back to
     * false after a successful query; the value is forwarded to the pay-way page.
     */
    private var mBalanceNotAvailable = false //判断账户余额显示状态
    /**
     * Cached balance response; showPayWayPop skips a new balance query while it holds data.
     */
    private var mBalanceBean: BaseResponse<BalanceBean>? = null
    var mIconAdapter: PayMethodIconAdapter? = null
    private var payMethods: MutableList<CommonPayMethodSelectPopView.PayMethodLocalBean>? = null
    var loadingPopView: BasePopupView? = null
    private var mWalletNotActivate = false  //是否钱包未激活标志
    var oversearErrorPopView: BasePopupView? = null
    var freightDes = ""
    /**
     * Cached time picker. updateCalculateUI drops it whenever a calculation returns delivery
     * options, so the next opening is built from the new list.
     */
    private var deliveryTimePopupView: BasePopupView? = null
    private var deliveryTipsPop: BasePopupView? = null
    var calculateErrorPopView: BasePopupView? = null
    private var logisticsCompanyAdapter: LogisticsCompanyAdapter? = null
    /**
     * Set when the user chooses to view the existing order in the repeat-order popup; the
     * orderNoByRandom observer navigates only while it is true.
     */
    var isToOrderDetail = false
    var freightPriceChina: Price? = null

    /**
     * Tells OrderDialogListener which popup it is answering: the verification notice after submit
     * or the repeated-order notice.
     */
    enum class OrderConfirmType(val value: Int) {
        orderVerrify(1),
        orderRepeat(2)
    }

    /**
     * Registers every LiveData observer of the screen. Most responses lead on to further calls: an
     * address leads to calculate() and getPayments, a calculation to coupons, pay ways, promotions
     * and logistics, and payment methods to initPayWay.
     */
    override fun initViewObservable() {
        // Default address response. With data, the address is shown and copied into addressBean
        // and the submit body, and a calculation starts; without data, only the loading state is
        // cleared. In both cases payment methods are then requested with the current coordinates,
        // which keep their previous values (empty at first) when there is no address.
        mViewModel.defaultAddress?.observe(this@OrderSubmitFragment, Observer {
            it.data?.let {
                val addressInfo = it as MineAddressBean
                // Shown as "address,consigneeAddress", a blank line, then "name,mobile"; the
                // name-and-mobile part is passed separately to getSpannableString with size 15 and
                // a grey colour.
                val disPlayAddress: String = "${addressInfo.address},${addressInfo.consigneeAddress}\n\n${addressInfo.consigneeName},${addressInfo.mobile}"

                mBinding?.choose?.text = GeneralUtil.getSpannableString(disPlayAddress, "${addressInfo.consigneeName},${addressInfo.mobile}", false, 15, R.color.color_ADB6C8)
                checkAddressInfo(addressInfo)
                if (!addressInfo.provinceCode.isNullOrEmpty()) {
                    addressBean.provinceCode = addressInfo.provinceCode
                }
                if (!addressInfo.districtCode.isNullOrEmpty()) {
                    addressBean.districtCode = addressInfo.districtCode.orEmpty()
                }
                submitOrderShopBean.addressNo = addressInfo.addressNo
                addressBean.addressNo = addressInfo.addressNo
                // calculate() reads only addressBean.addressNo, which is set just above, so it can
                // run before the coordinates are stored; getPayments below does use the new
                // coordinates.
                calculate()
                latitude = addressInfo.latitude
                longitude = addressInfo.longitude
                address = addressInfo.address
            } ?: run {
                clearStatus()
            }
            showLoadingView("", false)
            mViewModel.getPayments(cartBean.storeNo.orEmpty(), latitude.orEmpty(), longitude.orEmpty())
        })
        // The notes text is a static LiveData on the view model; initView posts an empty value so
        // a new screen starts with the hint.
        OrderFragmentViewModel.notesStr?.observe(this@OrderSubmitFragment, Observer {
            if (it.isNotEmpty()) {
                mBinding?.notesTv?.text = it
            } else {
                mBinding?.notesTv?.text = getString(R.string.shop_order_hint)
            }
        })
        // Calculation response. calculateBean is stored first because promotionNotice and
        // queryInitOnPayList read it. The coupon row, totals, coupon query, promotion list and,
        // for overseas carts, the logistics companies are then refreshed from this response.
        mViewModel.calculate?.observe(this@OrderSubmitFragment, Observer {
            it.data?.apply {
                calculateBean = this
            }
            mViewModel?.promotionNotice()
            // Called here and again from the payment-methods observer, because the pay-way query
            // needs the merchant number from this response and the ONLINE_PAYMENT marker from that
            // one.
            queryInitOnPayList()
            isNeedVerify = it.data?.needVerify == 1
            verifyMessage = it.data?.verifyMessage ?: ""
            // The coupon row is redrawn only after a coupon has been selected, automatically or by
            // the user. A null candidate clears selectedCoupon and shows the has-coupon tip
            // instead of an amount.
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
            // Stored as the string form of a Double; it is the order amount sent with the coupon
            // query and passed to the coupon page.
            priceAfterDiscount = (it.data?.priceAfterDiscount.getPriceDouble()).toString()
            // Available coupons are requested only once per address. SKUs listed in the
            // calculation's invalidProducts are left out: with SKUs A and B in the cart and B
            // listed as invalid, only A is sent, with its quantity, sp and goods id.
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
                mViewModel.getAvaliableCoupon(cartBean.merchantNo!!, cartBean.storeNo, currencyType, priceAfterDiscount, System.currentTimeMillis().toString(), 1, 10, productsNumber)
            }
            clearStatus()
            loadingPopView?.dismiss()
            // Totals snapshot used by checkPayPromotionPrice and by the threshold check in the
            // success handler.
            mTempTotalDisAmount = calculateBean?.priceAfterDiscount?.amount
            mTempTotalAmount = calculateBean?.amountPayable?.amount
            mTotalTrial.amount = calculateBean?.amountPayable?.amount ?: ""
            mTotalTrial.cent = calculateBean?.amountPayable?.cent ?: ""
            mTotalTrial.centFactor = calculateBean?.amountPayable?.centFactor ?: ""
            mTotalTrial.currency = calculateBean?.amountPayable?.currency ?: ""
            // The old rule is dropped so that the promotion-list response chooses a rule again
            // against the new payable amount.
            mPayPromotionRuleSelect = null
            mViewModel?.promotionList(mTotalTrial, "TinhNow", merchantNo = calculateBean?.merchantNo)
            // Logistics companies are fetched again after each overseas calculation, because the
            // goods ids sent depend on the invalid products in this response.
            if (isOverSea()) {
                getLogisticsCompany()
            }
        })
        // Available coupons response. Only coupons with businessType "14" are considered, and the
        // first with use "10" becomes the candidate; when it has a code, the coupon row appears
        // and a recalculation applies it. If no coupon matches, the candidate keeps its previous
        // value and nothing is recalculated.
        mViewModel.couponResponse?.observe(this@OrderSubmitFragment, Observer {
            it.data?.apply {
                this.list?.apply {
                    loadedCoupon = true
                   val cl= ArrayList<CouponBean>()
                    forEach {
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
                        if (this.couponCode != "") {
                            mBinding?.root?.getView(R.id.line_coupon_top)?.visibility = View.VISIBLE
                            mBinding?.layoutCoupon?.visibility = View.VISIBLE
                            isSelectedCoupon = true
                            calculate()
                        }
                    }
                }
            }
        })
        // Coupon chosen on the coupon page. An empty code means the user chose none, so the
        // candidate is cleared. Either way, the response to the recalculation updates the coupon
        // row, because isSelectedCoupon is now true.
        mViewModel.getSelectedCoupon()?.observe(this@OrderSubmitFragment, Observer {
            isSelectedCoupon = true
            if ("" != it.couponCode) {
                selectCouponTemp = it
            } else {
                selectCouponTemp = null
            }
            calculate()
        })
        // Calculation error carrying goods ids. For each id, every SKU of the matching cart goods
        // copies its name, picture, SKU name and quantity onto the goods entry, and that entry is
        // added once per SKU to the list shown in the error popup.
        mViewModel.calculateError?.observe(this@OrderSubmitFragment, Observer {
            loadingPopView?.dismiss()
            it.data?.apply {
                val products: MutableList<CartProductBean> = mutableListOf()
                (this as MutableList<String>).forEach { g ->
                    cartBean.shopCartGoodsItemRspDTOS?.forEach {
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
                // An empty id list ends the handler here, before clearStatus runs.
                if (0 == size) {
                    return@Observer
                }
                // The error code picks the popup title; any code other than these two gives an
                // empty title.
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
                showOversearErrorPopView(tips, false, ArrayList(products))
            }
            clearStatus()
        })
        // General request error: the submit button is enabled again and the loading state is
        // cleared.
        mViewModel.errorInfo?.observe(this@OrderSubmitFragment, Observer {
            mBinding?.tvSubmit?.isEnabled = true
            loadingPopView?.dismiss()
            clearStatus()
        })
        // Promotion code rejected by the calculation: the code checkbox is unticked and its tag
        // set to false, the message is shown in a dialog, and the code and its amount are cleared.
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
        // The order error popup is created on the first error, and that same instance is shown for
        // later errors.
        mViewModel.orderError?.observe(this@OrderSubmitFragment, androidx.lifecycle.Observer {
            loadingPopView?.dismiss()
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
                                override fun onDismiss() {
                                    clearStatus()
                                }
                            }))
                calculateErrorPopView?.show()
            }
        })
        // Submit rejected: a dialog shows the message, and its second button opens the
        // customer-service phone sheet.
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
        // Order placed. Shared pay-way state is cleared and the sticky special-order event
        // removed, so a later screen does not reuse its address. A sticky refresh is posted for
        // the order list, and submit success is announced before routing.
        mViewModel.getLiveDateSubmitOrder()?.observe(this@OrderSubmitFragment, androidx.lifecycle.Observer {
            clearStatus()
            PayWaySelectFragment.clearData()
            EventBus.getDefault().removeStickyEvent(SpecialOrderEvent::class.java)
            EventBus.getDefault().postSticky(OrderListRefreshEvent(true))
            EventBus.getDefault().post(SubmitSuccessEvent(""))
            // Orders that need verification stop at the verification popup; payment and the
            // success page are not opened from here.
            if (isNeedVerify) {
                showVerrifyPopView(verifyMessage, getString(R.string.i_know), it.data.orderNo, OrderConfirmType.orderVerrify)
            } else {
                // "11" is the online payment type, mapped from the ONLINE method. The amount is
                // turned into cents for the cashier: a tradeAmount of "12.50" gives cent "1250"
                // with factor "100" in USD.
                if (submitOrderShopBean.payType == "11") {
                    val goodsBean = OrderPaymentBean()
                    goodsBean.amount = submitOrderShopBean.tradeAmount
                    goodsBean.storeName = (submitOrderShopBean.merchantCartDTOS[0] as SaveOrderBeanShop).storeName!!
                    val mPayPrice = com.chaos.module_common_business.model.Price(submitOrderShopBean.tradeAmount,
                        (obj2Double(submitOrderShopBean.tradeAmount) * 100).toInt().toString(), "100", "USD")
                    // A zero payable amount needs no cashier, so the success page opens directly.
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
                            if (null != threshold && null != discount && (mTotalTrial.amount.toDouble() >= obj2Double(threshold))) {
                                mDiscountAmt = Price(discount.amount, discount.cent, discount.centFactor, discount.currency)
                                mRuleId = trialId
                                mTotalAmt = Price(mTotalTrial.amount, mTotalTrial.cent, mTotalTrial.centFactor, mTotalTrial.currency)
                            }
                        }
                        // When the calculation has no merchant number, it is fetched from the
                        // store detail first. Navigation then happens in that callback, and a
                        // failed fetch opens the order detail instead.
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
                            val storeDetailObs = ShopDataLoader.getInstance().getStoreDetail(cartBean.storeNo)
                            storeDetailObs.subscribe({ response ->
                                mBusiness.merchantNo = response.data?.merchantNo
                                ARouter.getInstance().build("/lin/payActivity")
                                    .withObject("CashBusiness", mBusiness)
                                    .withString("CashPayToolsCode", GlobalVarUtils.shopPayOnLineWay.toString())
                                    .withString("PAY_PRO_RULE_ID", mRuleId)
                                    .withSerializable("PRO_DISCOUNT_AMT", mDiscountAmt)
                                    .withSerializable("PRO_TOTAL_AMT", mTotalAmt)
                                    .navigation()
                            }, {
                                clearStatus()
                                startPopOrderDetail(mOrderNo, false)
                            })
                        }
                    }

                } else {
                    // Offline payment types go straight to the success page with their pay type;
                    // if building the price throws, the page gets a null price.
                    var price: com.chaos.module_common_business.model.Price? = null
                    try {
                        price = com.chaos.module_common_business.model.Price(submitOrderShopBean.tradeAmount,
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
            // The logistics company is remembered for later orders only when the user picked it
            // from several options.
            if (isOverSea() && selectedLogisticsCompany) {
                com.chaos.module_shop.util.BusinessGlobal.logisticsCompanySelected = submitOrderShopBean.deliveryCorpCode.orEmpty()
            }
            //下单成功后
            com.chaos.module_common_business.util.BusinessGlobal.standardcollectionAssociatedid = ""
            com.chaos.module_common_business.util.BusinessGlobal.standardcollectionSource = ""
            // The global attribution is cleared above so it does not carry over to the next order,
            // while this order is reported with the screen's own source and associated id; the
            // place-order event reports the amount in cents.
            LKDataManager.addBuy("16", mStandardcollectionSource, mStandardcollectionAssociatedid, it.data.orderNo, this);
            // 数据采集下单返回（接口调用成功返回的时候）
            StatisticsUtils.onPlaceOrderAction(submitOrderShopBean.userId,
                it.data.orderNo, (obj2Double(submitOrderShopBean.tradeAmount) * 100).toInt(), submitOrderShopBean.currency) })
        // Payment methods response. OFFLINE maps to type "10", OFFLINE_TRANSFER to "12" and ONLINE
        // to "11"; any other method appears only in mMethods and gets no option.
        mViewModel.paymentMethods?.observe(this@OrderSubmitFragment, androidx.lifecycle.Observer {
            // The local list and mMethods are rebuilt on every response.
            payMethods = mutableListOf()
            mMethods.clear()
            it.data?.apply {
                this.paymentMethods?.let { p ->
                    for (i in p.indices) {
                        mMethods?.add(p[i].method)
                        when (p[i].method.uppercase()) {
                            "OFFLINE" -> {
                                payMethods?.add(CommonPayMethodSelectPopView.PayMethodLocalBean("10",
                                    p[i].paymentMethodId, p[i].nameLocales.getName(), p[i].method))
                                // The offline method's description becomes the tip shown under the
                                // cash option.
                                offLinePayTips = p[i].description.orEmpty()
                            }
                            "OFFLINE_TRANSFER" -> {
                                payMethods?.add(CommonPayMethodSelectPopView.PayMethodLocalBean("12",
                                    p[i].paymentMethodId, p[i].nameLocales.getName(), p[i].method))
                            }
                            "ONLINE" -> {
                                payMethods?.add(CommonPayMethodSelectPopView.PayMethodLocalBean("11",
                                    p[i].paymentMethodId, p[i].nameLocales.getName(), p[i].method))
                                mMethods?.add ("ONLINE_PAYMENT")
                            }
                        }
                    }
                    // initPayWay and the pay-way query run only when the response contains a
                    // method list.
                    initPayWay(payMethods)
                    // the pay ways are asked for once both the methods and the calculation are in, whichever comes last
                    queryInitOnPayList()
                }
            }
        })
        // Notices: a centred popup and a top banner for any cart, and the terms clause only for
        // overseas carts. Each is used only when isOpen is "1", and the first two also need a
        // non-empty message.
        mViewModel.noticeResponse?.observe(this@OrderSubmitFragment, androidx.lifecycle.Observer {
            it.data?.apply {
                this.payOrderPop?.apply {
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
                    if (isOverSea()) {
                        if (this.isOpen == "1") {
                            isOpenNotice = this.isOpen.orEmpty()
                            mBinding?.layoutClause?.visibility = View.VISIBLE
                            this.noticeMsg?.run {
                                mBinding?.tvClause?.text = this
                                overSeaNotice = this
                            }
                            // Ticking the clause records it in a global flag, so later orders
                            // start ticked; unticking does not clear that flag.
                            mBinding?.cbClause?.setOnCheckedChangeListener { _, isChecked ->
                                if (!com.chaos.module_shop.util.BusinessGlobal.clauseSelected && isChecked) {
                                    com.chaos.module_shop.util.BusinessGlobal.clauseSelected = true
                                }
                            }
                            mBinding?.cbClause?.isChecked = com.chaos.module_shop.util.BusinessGlobal.clauseSelected
                        } else {
                            mBinding?.layoutClause?.visibility = View.GONE
                        }
                    }
                }
            }
        })
        // Delivery time rejected: the picker opens so that another time can be chosen.
        mViewModel?.deliveryTimeError?.observe(this@OrderSubmitFragment, Observer {
            clearStatus()
            showTimeSelectPopView()
        })
        // Delivery time expired: after the user confirms, isDeliveryOutTime makes the next
        // calculation result reopen the picker with fresh times.
        mViewModel?.deliveryOutTimeError?.observe(this@OrderSubmitFragment, Observer {
            getCommonConfirmDialog(this@OrderSubmitFragment, mActivity as Context, "", it, "", getString(R.string.i_know), {
                isDeliveryOutTime = true
                calculate()
            }, {}, true).show()
        })
        // Order number found from randomStr. When the user has asked to view the order, the screen
        // is replaced by that order's detail, or by OrderShopFragment if no number came back.
        mViewModel?.orderNoByRandom?.observe(this@OrderSubmitFragment, Observer {
            clearStatus()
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
        // The server reported a repeated order, so the repeat popup is shown without an order
        // number.
        mViewModel?.orderRepeatError?.observe(this@OrderSubmitFragment, Observer {
            clearStatus()
            showVerrifyPopView(getString(R.string.order_repeat), getString(R.string.check_order), null, OrderConfirmType.orderRepeat)
        })
        // Data refresh error: all coupon state is reset and a recalculation runs; because
        // loadedCoupon is false, coupons are requested again once it returns.
        mViewModel?.refreshDataError?.observe(this@OrderSubmitFragment, Observer {
            clearStatus()
            selectedCoupon = null
            loadedCoupon = false
            selectCouponTemp = null
            mBinding?.root?.getView(R.id.line_coupon_top)?.visibility = View.GONE
            mBinding?.layoutCoupon?.visibility = View.GONE
            isSelectedCoupon = false
            calculate()
        })
        // Bulletins are joined with <br/>, so "A" and "B" become "A<br/>B"; the result is wrapped
        // in a small HTML page and rendered with Html.fromHtml. An empty list leaves the notice
        // view as it was.
        mViewModel?.getLiveDataPromotionNotice()?.observe(this@OrderSubmitFragment, Observer {
            if (ValidateUtils.isValidate(it.data?.bulletinList)) {
                mBinding?.payOnlineNotice?.visibility = View.VISIBLE
                var item: String ? =""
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
        // Pay-promotion list for the current total, which is also pushed to PayWaySelectFragment.
        // A null response only refreshes the order amount and opens a pending pay-way page.
        mViewModel?.getLiveDataPromotionList()?.observe(this, Observer {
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
                PayWaySelectFragment.mPromotionList = this.toMutableList()
                // With no rules, the current selection is kept and shown.
                if (isNullOrEmpty()) {
                    PayWaySelectFragment.mSelectRuleBean = mPayPromotionRuleSelect
                    PayWaySelectFragment.instance?.updateList()
                    if (mReadyShowPop) {
                        mReadyShowPop = false
                        showPayWayPop()
                    }
                } else {
                    // The list is used only if its first entry's payable amount equals the current
                    // total. A list built for 12.00 while the total is now 15.00 is ignored, and
                    // the rule and the page's selection stay unchanged.
                    var checkPrice = true
                    //实付金额未变，则可以直接使用，变动了的再更新数据
                    if (null != get(0)?.payableAmount && null != get(0)?.payableAmount?.amount && get(0)?.payableAmount?.amount!!.isNotEmpty() &&
                        !mTotalTrial.amount.isNullOrEmpty()) {
                        if (get(0)?.payableAmount?.amount!!.toDouble() != mTotalTrial.amount.toDouble()) {
                            checkPrice = false
                        }
                    }
                    if (checkPrice) {
                        // Rule selection for the saved online channel; channel 0 gives null. Only
                        // the list entry whose vipayCode equals that channel counts. With no
                        // current rule, the first enabled rule whose threshold the total meets is
                        // taken. With a current rule and an empty notSelectVipayCode, the
                        // qualifying rule with the same ruleNo wins, otherwise the first
                        // qualifying one; in any other case the current rule is kept. A total of
                        // 20.00 with thresholds 30.00 and 15.00 picks the 15.00 rule.
                        mPayOnLineWay = GlobalVarUtils.shopPayOnLineWay//当前支付方式更新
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
                                        selectRule = currentRule
                                    }
                                }
                            }
                            selectRule
                        } else {
                            null
                        }
                        // The price display is redrawn only when a rule remains; with null, the
                        // amount stays as the calculation set it.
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

        // Logistics options. The list is cleared even when the response has no data. A single
        // option is selected automatically; among several, only the one matching the globally
        // remembered code is selected, and if none matches, deliveryCorpCode keeps its previous
        // value.
        mViewModel.freightDes?.observe(this@OrderSubmitFragment, Observer {
            freightDesList.clear()
            it.data?.apply {
                clearStatus()
                val selectedLogisticsCompanyCode = com.chaos.module_shop.util.BusinessGlobal.logisticsCompanySelected
                freightDesList.addAll(this)
                if (freightDesList.size == 1) {
                    submitOrderShopBean.deliveryCorpCode = freightDesList[0].deliveryCorpCode.orEmpty()
                    freightDesList[0].selected = true
                }
                if (freightDesList.size > 1) {
                    freightDesList.forEachIndexed { index, freightDesResponse ->
                        if (freightDesResponse.deliveryCorpCode == selectedLogisticsCompanyCode) {
                            submitOrderShopBean.deliveryCorpCode = freightDesResponse.deliveryCorpCode.orEmpty()
                            freightDesResponse.selected = true
                        } else {
                            freightDesResponse.selected = false
                        }
                    }
                }
                logisticsCompanyAdapter?.setNewData(freightDesList)
            }
        })
    }

    override fun onBindLayout() = R.layout.shop_order_fragment_submit

    // 校验优惠码，成功后展示优惠金额并重新计算
    private fun getPromotionCodeDiscount(promotionCode: String) {
        // Verifies the code against the current trade amount, delivery fee, store and merchant. On
        // success the discount is shown and the code checkbox ticked, and its listener
        // recalculates because mPromotionCode is now set; if the box is already ticked no change
        // event fires, so calculate() is called directly. On failure the input state returns and
        // the message is shown.
        CommonApiLoader.promotionCodeVerify(
            promotionCode,
            "14",
            submitOrderShopBean.tradeAmount,
            "0",
            com.chaos.rpc.utils.GlobalVarUtils.loginName,
            deliveryAmountToPay.toString(),
            cartBean.storeNo,
            cartBean.merchantNo
        ).subscribe(Consumer {
            clearStatus()
            promotionCodeDiscountAmount = it.data.discountAmount.amount.obj2Double()
            mPromotionCode = promotionCode
            mBinding?.apply {
                linePromoCode.visibility = View.VISIBLE
                promotionCodeEd.visibility = View.GONE
                promotionCodeInputValue.visibility = View.VISIBLE
                promotionCodeInputValue.text = promotionCode
                deletePromotionCode.visibility = View.VISIBLE
                promotionCodeResultLayout.visibility = View.VISIBLE
                promotionCodeValue.text = "-" + FuncUtils.formatDollarAmount(it.data.discountAmount.amount)
            }
            if (mBinding?.cbCouponsCode?.isChecked == true) {
                calculate()
            } else {
                mBinding?.cbCouponsCode?.isChecked = true
            }
        }, Consumer {
            clearStatus()
            promotionCodeDiscountAmount = 0.0
            mBinding?.apply {
                linePromoCode.visibility = View.GONE
                promotionCodeEd.visibility = View.VISIBLE
                promotionCodeInputValue.visibility = View.GONE
                deletePromotionCode.visibility = View.GONE
                promotionCodeResultLayout.visibility = View.GONE
            }
            TopSnackUtil.showTopSnack(mView, it.message)
        })
    }

    /**
     * Online payment succeeded in the cashier; only analytics is reported, with the amount in
     * cents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierPaySuccessEvent) {
        StatisticsUtils.onOrderPaySuccess(submitOrderShopBean.userId, mOrderNo,
            submitOrderShopBean.tradeAmount.obj2Double().times(100).toInt(), submitOrderShopBean.currency, "在线支付")
    }

    /**
     * Cashier closed for this screen's order: the screen is popped, and on a non-zero result the
     * root container is asked to open that order's detail. Events for any other order number are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierCloseEvent) {
        if (event.orderNo != mOrderNo) {
            return
        }
        pop()
        if (event.resultCode == 0) {
            return
        } else {
            val bundle = Bundle().apply {
                putString("orderNo", event.orderNo)
            }
            EventBus.getDefault().post(RootContainerRouterEvent("/shop/order_detail", bundle))
        }
    }

    /**
     * Overseas carts turn on the logistics section and terms clause and change the rate row,
     * loading text and analytics label.
     */
    fun isOverSea(): Boolean = cartBean.type == "OVERSEAS_SHOPPING"

    val isSelfStore: Boolean get() = cartBean.type == "SELF"

    /**
     * Wires the views once. Clicks use RxBinding streams: the promotion-code entry, delete action,
     * address picker, delivery time, submit and freight-criterion rows are set up here, and the
     * logistics list only for overseas carts.
     */
    override fun initView() {
        if (mStandardcollectionSource.isNullOrEmpty()) {
            mStandardcollectionSource = "other"
        }
        if (mStandardcollectionAssociatedid.isNullOrEmpty()) {
            mStandardcollectionAssociatedid = ""
        }
        addBusinessTag(FragmentsManagerUtil.business_shopCartAdd)
        setTitle(R.string.fill_order)

        // Clears the shared notes left by any previous order screen.
        OrderFragmentViewModel.notesStr?.postValue("")

        if (cartBean == null) {
            cartBean = arguments?.getSerializable("cart") as CartBean
        }
        mBinding?.let { binding ->
            binding.promotionCodeTv.clicks().subscribe {
                XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true).enableDrag(false)
                    .asCustom(
                        CommonListBottomPopView(
                            context!!,
                            arrayListOf(mActivity.getString(R.string.Confirm)),
                            object : CommonListBottomPopView.Converter<String> {
                                override fun adapterConvert(helper: com.chad.library.adapter.base.BaseViewHolder, item: Any?) { helper.setText(com.chaos.lib_common.R.id.list_name, item as String) }
                            },
                            null,
                            getString(R.string.promotion_code_notice)
                        )
                    ).show()
            }
            binding.deletePromotionCode.clicks().subscribe {
                // Removing the code zeroes the discount, forgets the code, unticks its box and
                // recalculates; the section returns to its input state: entry field shown, result
                // and delete controls hidden.
                mBinding?.apply {
                    promotionCodeDiscountAmount = 0.0
                    mPromotionCode = ""
                    cbCouponsCode.isChecked = false
                    linePromoCode.visibility = View.GONE
                    promotionCodeEd.visibility = View.VISIBLE
                    promotionCodeInputValue.visibility = View.GONE
                    deletePromotionCode.visibility = View.GONE
                    promotionCodeResultLayout.visibility = View.GONE
                }
                calculate()
            }
            binding.promotionCodeEd.clicks().subscribe {
                XPopup.Builder(activity).autoOpenSoftInput(true).dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(
                        EditPopView(
                            context!!,
                            getString(R.string.promotion_code_title),
                            getString(R.string.promotion_code_subtitle),
                            getString(R.string.Cancel),
                            getString(R.string.ok),
                            OnInputConfirmListener {
                                getPromotionCodeDiscount(it!!)
                            },
                            OnCancelListener {}
                        )
                    ).show()
            }

            // Opens the address list in order mode; the chosen address comes back through
            // ShopOrderSubmitSelectAddressEvent.
            binding.addressLayout.clicks().subscribe {
                StatisticsUtils.onClickAction(
                    context,
                    "${businessString}填写订单_点击收货地址/新建地址"
                )
                RouterUtil.navigateTo(mRouter.build("/user/address").withString("type", "SHOP_OREDER"))
            }

            getTextView(binding.root, R.id.tv_delivery).clicks().subscribe {
                showTimeSelectPopView()
            }
            // Taps within 300 ms of an accepted tap are dropped. A user without a phone number is
            // sent to set one first, and the submit runs once that is done.
            binding.tvSubmit.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {

                    if (BaseFragment.checkIsNeedSetPhone()) {
                        context?.apply {
                            BaseFragment.checkAndStartSetPhone(
                                getString(R.string.login_v_two_phone_guide_tips_tinhnow),
                                listener = object : BaseFragment.SetPhoneDoneListener {
                                    override fun onSetPhoneDone() {
                                        this@OrderSubmitFragment.submitClick()
                                    }
                                },
                                startTo = "/shop/order_submit"
                            )
                        }
                    } else {
                        submitClick()
                        // After a direct submit, the pre-discount delivery amount text is drawn
                        // struck through.
                        getTextView(binding.root, R.id.delivery_amount_first).paint?.apply {
                            isStrikeThruText = true
                        }
                    }

                }
            // Fills the product lists from cart prices before the first calculation returns.
            updateCartUI()

            getTextView(binding.root, R.id.tv_collect_criterion).text =
                getString(R.string.freight_collect_criterion) + " >"
            getTextView(binding.root, R.id.tv_collect_criterion)?.apply {
                this.clicks()?.subscribe {
                    // Overseas carts need a logistics company before freight rules can be shown,
                    // and only the rules of the selected company are listed.
                    val deliveryCorpCode = submitOrderShopBean.deliveryCorpCode
                    if (isOverSea() && (deliveryCorpCode.isNullOrEmpty())) {
                        ToastUtil.showToast(
                            ToastUtil.LEVEL_I,
                            getString(R.string.please_select_logistics)
                        )
                        return@subscribe
                    }
                    val subFreightDesList =
                        freightDesList.filter { it.deliveryCorpCode == deliveryCorpCode }
                    showFreightCalculate(subFreightDesList)
                }
            }

            val payOnline = binding.layoutPayOnline
            // The online payment row stays disabled until initPayWay runs with the payment
            // methods.
            payOnline?.isEnabled = false

            if (isOverSea()) {
                // Tapping an unselected company makes it the only selected one and stores its code
                // in the submit body. selectedLogisticsCompany is set only when there were several
                // choices, so a lone option is not remembered after submit.
                logisticsCompanyAdapter = LogisticsCompanyAdapter().apply {
                    setOnItemClickListener { adapter, _, position ->
                        if (freightDesList.size > 1) {
                            selectedLogisticsCompany = true
                        }
                        (adapter.data[position] as FreightDesResponse).let {
                            if (it.selected == false) {
                                //假如selected为false,表示修改了物流信息,清除下以前的选中数据
                                adapter.data.filter { item ->
                                    (item as FreightDesResponse).selected == true
                                }.forEach { item ->
                                    (item as FreightDesResponse).selected = false
                                }
                                it.selected = true
                                submitOrderShopBean.deliveryCorpCode = it.deliveryCorpCode ?: ""
                                logisticsCompanyAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
                binding.freightLayout.rvLogisticsCompany.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = logisticsCompanyAdapter
                }

                binding.freightLayout.layoutLogisticsCompany.visibility = View.VISIBLE
            } else {
                binding.freightLayout.layoutLogisticsCompany.visibility = View.GONE
            }
        }
    }

    /**
     * Runs its checks in order and stops at the first failure with a message: address present,
     * address complete, payment method chosen, overseas clause ticked, overseas logistics chosen,
     * delivery time chosen, and a promotion code entered when its box is ticked. It then reports
     * analytics and either shows the invalid-products popup or starts the repeat-order check.
     */
    fun submitClick() {
        StatisticsUtils.onClickAction(
            context,
            businessString + "填写订单_点击 提交订单"
        )
        // 地址为空判断
        if (addressBean?.addressNo.isNullOrEmpty()) {
            getCommonConfirmDialog(
                mActivity, "", getString(com.chaos.module_shop.R.string.choose_address_tips),
                "", mActivity.getString(com.chaos.lib_common.R.string.ok), {}, {}, true
            ).show()
            return
        } else if (!checkShopAddressInfoComplete(addressBean, "tinhnow")) {
            getCommonConfirmDialog(
                mActivity, "", getString(com.chaos.module_shop.R.string.addr_tip),
                "", mActivity.getString(com.chaos.lib_common.R.string.ok), {}, {}, true
            ).show()
            return
        }
        if (submitOrderShopBean.paymentMethodId.isNullOrEmpty()) {
            getCommonConfirmDialog(
                mActivity, "", getString(com.chaos.module_shop.R.string.pay_method_empty),
                "", mActivity.getString(com.chaos.lib_common.R.string.ok), {}, {}, true
            ).show()
            return
        }
        // 跨境需求 勾选协议判断
        if (isOverSea() && isOpenNotice == "1") {
            if (mBinding?.cbClause?.isChecked == false) {
                mBinding?.scrollView?.fullScroll(View.FOCUS_DOWN)
                ToastUtil.showToast(getString(com.chaos.module_shop.R.string.read_terms))
                return
            }
        }
        // 选择物流
        val deliveryCorpCode = submitOrderShopBean.deliveryCorpCode
        if (isOverSea() && deliveryCorpCode.isNullOrEmpty()) {
            ToastUtil.showToast(ToastUtil.LEVEL_I, getString(com.chaos.module_shop.R.string.please_select_logistics))
            return
        }

        // A delivery list with appointmentType still 0 means the buyer has not picked a time yet.
        if (appointmentType == 0 && ValidateUtils.isValidate(mDeliveryTimeList)) {
            showTimeSelectPopView()
            return
        }
        if (isPromotionCode && mPromotionCode.isNullOrEmpty()) {
            // 打开输入优惠码弹出框
            showInputPromotion()
            return
        }

        // Pay type label for analytics: "10" is cash on delivery, "11" online and "12" offline
        // transfer.
        val staticParams = StatisticsUtils.getStaticParams(
            "付款方式",
            when {
                submitOrderShopBean.payType == "10" -> "货到付款"
                submitOrderShopBean.payType == "11" -> "在线支付"
                submitOrderShopBean.payType == "12" -> "线下转账"
                else -> ""
            }
        )

        StatisticsUtils.onClickAction(
            context,
            businessString + "填写订单_选择付款方式",
            "",
            staticParams
        )
        val mActionTag = actionTag
        // The submit-click label depends on how the user reached the order; the HOME_* tags are
        // compared by toString, and the cart and topic tags by name.
        StatisticsUtils.onClickAction(
            context,
            when {
                mActionTag == Constans.TINHNOW.ActionTag.HOME_SEARCH.toString() -> "[电商]首页_点击搜索_提交订单"
                mActionTag == Constans.TINHNOW.ActionTag.HOME_BANNER.toString() -> "[电商]首页_点击banner广告图_提交订单"
                mActionTag == Constans.TINHNOW.ActionTag.HOME_KINGKONG.toString() -> "[电商]首页_点击金刚区入口_提交订单"
                mActionTag == Constans.TINHNOW.ActionTag.HOME_AD_GROUP.toString() -> "[电商]首页_点击广告位_提交订单"
                mActionTag == Constans.TINHNOW.ActionTag.HOME_CATEGORY_TAB.toString() -> "[电商]首页_点击分类tab_提交订单"
                mActionTag == Constans.TINHNOW.ActionTag.SHOP_CART_SETTLEMENT.name -> businessString + "购物车转化率_提交订单"
                mActionTag == Constans.TINHNOW.ActionTag.SHOP_SPECIAL_TOPIC.name -> businessString + "商品专题转化率_提交订单"
                else -> businessString + "商品详情转化率_提交订单"
            }
        )
        // The calculation listed invalid products. Items whose isInvalidSku is still null, meaning
        // updateCalculateUI did not mark them, are collected with their goods entry. From the
        // popup the user can go on to the repeat check or leave.
        if (ValidateUtils.isValidate(calculateBean?.invalidProducts)) {
            // 出现下单失败的商品
            val list = ArrayList<CartProductBean>()
            cartBean.shopCartGoodsItemRspDTOS?.forEach { item ->
                val shopCartItemDTOS = item.shopCartItemDTOS?.filter {
                    it.isInvalidSku == null
                } as MutableList<BatchCartProductBean>
                shopCartItemDTOS.forEach {
                    item.goodsName = it.goodsName
                    item.picture = it.picture
                    item.goodsSkuName = it.goodsSkuName ?: ""
                    item.purchaseQuantity = it.purchaseQuantity
                    item.isInvalidProduct = true
                    it.salePrice?.let { item.salePrice = it }
                    list.add(item)
                }
            }
            // No valid item remains, so every item is listed with its invalid message and the
            // popup hides its submit button.
            if (list.size == 0) {
                list.clear()
                cartBean.shopCartGoodsItemRspDTOS?.forEach { item ->
                    item.shopCartItemDTOS?.forEach {
                        item.goodsName = it.goodsName
                        item.picture = it.picture
                        item.goodsSkuName = it.goodsSkuName ?: ""
                        item.purchaseQuantity = it.purchaseQuantity
                        item.invalidMsg = it.invalidMsg ?: ""
                        it.salePrice?.let { item.salePrice = it }
                        list.add(item)
                    }
                }
                //下单商品全部失效，去掉提交按钮
                showOversearErrorPopView(
                    title = getString(com.chaos.module_shop.R.string.items_have_expired),
                    hideSubmitBtn = true, goodsList = list
                )
            }else{
                //下单商品有效，正常提示框
                showOversearErrorPopView(title = getString(com.chaos.module_shop.R.string.current_order_product),
                    hideSubmitBtn = false, goodsList = list)
            }
        } else {
            checkOrderRepeat()
        }
    }

    /**
     * Before submitting, asks the server whether the same SKUs were ordered recently and whether
     * the store delivers to the chosen coordinates with the chosen payment method. A duplicate
     * leads to the repeat popup; otherwise submitOrder gets the region result. Loading is shown
     * here and cleared by the later steps.
     */
    private fun checkOrderRepeat() {
        showLoadingView()

        submitOrderShopBean?.let {
            it.storeNo?.let { storeNo ->
                val body = BeforeSubmitBody()
                body.storeRegionReqDTO = StoreRegionReqDTO()
                body.createOrderDuplicateCheckReq = CreateOrderDuplicateCheckReq()

                body.storeRegionReqDTO?.let {
                    it.paymentMethod = submitOrderShopBean.payMethod
                    it.latitude = latitude
                    it.longitude = longitude
                    it.storeNo = storeNo
                }

                body.createOrderDuplicateCheckReq?.let {
                    it.storeNo = storeNo
                    val duplicateSkuDTOList = arrayListOf<DuplicateSkuDTO>()
                    cartBean.shopCartGoodsItemRspDTOS?.forEach { item ->
                        item.shopCartItemDTOS?.forEach { goodsItem ->
                            duplicateSkuDTOList.add(
                                DuplicateSkuDTO(
                                    quantity = goodsItem.purchaseQuantity?.toInt() ?: 0,
                                    skuId = goodsItem.goodsSkuId
                                )
                            )
                        }
                    }
                    it.duplicateSkuDTOList = duplicateSkuDTOList
                }

                // A failed request clears the loading state and shows the error message.
                ShopDataLoader.getInstance().beforeSubmit(body)
                    .subscribe(
                        {
                            if (it.data?.createOrderDuplicateCheckRes != null && it.data?.createOrderDuplicateCheckRes?.result == true) {
                                it.data?.let {
                                    it.regionStoreRespDTO?.let {
                                        showRepeatOrder(it)
                                    }
                                }
                            } else {
                                it.data?.let {
                                    it.regionStoreRespDTO?.let {
                                        submitOrder(it)
                                    }
                                }
                            }
                        }, {
                            clearStatus()
                            TopSnackUtil.showTopSnack(mView, it.message)
                        }
                    )
            }
        }
    }

    /**
     * Acts on the region check. A store with takeawayStore false and deliveryValid true gets the
     * order. If deliveryValid is not true, the server's tips are shown instead. If takeawayStore
     * is true or missing, the delivery-area popup offers another address, the delivery map or
     * another store.
     */
    private fun submitOrder(regionStore: RegionStoreRespDTO?) {
        regionStore?.let {
            if (regionStore.takeawayStore == false) {
                if (regionStore.deliveryValid == true) {
                    // Submit is disabled while the request runs; the error observers enable it
                    // again.
                    mBinding?.tvSubmit?.isEnabled = false
                    submitOrderShopBean.apply {

                        // couponCode is read from the code input field, and userName and userId
                        // are both set to the login name.
                        couponCode = mBinding?.codeInput?.text.toString().trim()
                        memo = OrderFragmentViewModel.notesStr?.value ?: ""
                        userName = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
                        userId = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()

                        shippingTypeId = "1"
                        this.timeZone = this@OrderSubmitFragment.timeZone
                        freightPriceChina = this@OrderSubmitFragment.freightPriceChina?.amount
                        randomStr = this@OrderSubmitFragment.randomStr
                        // 营销类型为 32 的活动带上促销码
                        this.marketingReqDTO?.verificationPromotions?.forEach {
                            if (it.marketingType != "15"
                                && it.marketingType != "34"
                            ) {
                                if (it.marketingType == "32") {
                                    it.promotionCode = mPromotionCode
                                }
                            }
                        }
                        // The promotion code is sent only while its checkbox is ticked.
                        if (isPromotionCode) {
                            this.promotionCode = mPromotionCode
                        } else {
                            this.promotionCode = ""
                        }
                    }

                    // For online payment, the channel stored in BusinessGlobal.selectedPayWay
                    // replaces any payChannelCode set earlier.
                    if (submitOrderShopBean.payType == "11") {
                        submitOrderShopBean.payChannelCode =
                            BusinessGlobal.selectedPayWay.toString()
                    }
                    /** 平台优惠券参数 */
                    var platformCouponCode = ""
                    var platformCouponAmount = ""
                    // The platform coupon is sent only when one is confirmed and its checkbox is
                    // ticked. The amount is formatted with Locale.US so the decimal separator is
                    // always a dot: 1.5 becomes "1.50".
                    if (selectedCoupon != null && isPlatformCoupon) {
                        platformCouponCode = selectedCoupon!!.couponCode
                        platformCouponAmount = String.format(
                            Locale.US,
                            "%.2f",
                            selectedCoupon!!.discountAmount.getPriceDouble()
                        )
                    }
                    mViewModel.submitOrder(submitOrderShopBean, returnUrl, platformCouponCode, platformCouponAmount, buyType)
                } else {
                    clearStatus()
                    val tipsInfo = regionStore.tipsInfo
                    tipsInfo?.let {
                        getCommonConfirmDialog(
                            mActivity,
                            "",
                            tipsInfo,
                            "",
                            getString(R.string.ok),
                            {
                            },
                            {
                            },
                            true
                        )?.show()
                    }
                }
            } else {
                clearStatus()
                val regionTipsInfoDTO = regionStore.regionTipsInfoDTO
                regionTipsInfoDTO?.let {
                    deliveryTipsPop = XPopup.Builder(context)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            DeliveryTipsPopView(
                                context!!,
                                regionTipsInfoDTO,
                                object : DeliveryTipsPopView.BtnOnClickListener {
                                    override fun addressSelect() {
                                        RouterUtil.navigateTo(
                                            mRouter.build("/user/address")
                                                .withString("type", "SHOP_OREDER")
                                        )
                                    }

                                    override fun gotoArea() { // 超区地址另选
                                        RouterUtil.navigateTo(
                                            mRouter.build("/shop/delivery_map")
                                                .withString("address", address)
                                                .withString("map_from_where", "map_from_order")
                                                .withString("store_no", cartBean.storeNo)
                                                .withString("selectted_lati", latitude)
                                                .withString("selectted_longt", longitude)
                                                .withString("addressNo", mAddressNo)
                                                .withString("map_mobile", mMobile)
                                                .withString("MAP_CONSIGNEEADDRESS", mConsigneeName)
                                        )
                                    }

                                    override fun gotoStore(storeNo: String) {
                                        RouterUtil.navigateTo(
                                            ARouter.getInstance().build("/shop/store_detail")
                                                .withString("store_no", storeNo),
                                            0
                                        )
                                    }
                                }
                            )
                        )
                        .show()
                }
            }
        }
    }

    /**
     * Opens the delivery time picker and does nothing when there is no delivery list. The popup is
     * built once per delivery list and reused until updateCalculateUI drops it. Each confirmation
     * updates the label, the delivery fields and the stored positions, then recalculates.
     */
    private fun showTimeSelectPopView() {
        mDeliveryTimeList?.let {
            if (deliveryTimePopupView == null) {
                deliveryTimePopupView = XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .enableDrag(false)
                    .asCustom(
                        OrderSelectTimePopView(
                            context!!,
                            calculateBean?.deliveryTime,
                            null,
                            it,
                            leftSelectTimePo,
                            rightSelectTimePo,
                            appointmentType,
                            object : OrderSelectTimePopView.OnPopViewListener {
                                // Immediate delivery: the label comes from the calculation's
                                // immediate-delivery text, no delivery time is sent, the
                                // appointment type is 1, and a recalculation runs.
                                override fun confirmImmediateDelivery(leftPosition: Int) {
                                    mBinding?.root?.getTextView(R.id.tv_delivery)?.text =
                                        calculateBean?.immediateDeliveryResp?.immediateDeliveryStr.toString()
                                    deliveryTimeTxt = calculateBean?.immediateDeliveryResp?.immediateDeliveryStr.toString()
                                    submitOrderShopBean.deliveryTime = ""
                                    mAdditionalFreight = calculateBean?.immediateDeliveryResp?.freight
                                    appointmentType = 1
                                    submitOrderShopBean.appointmentType = appointmentType
                                    leftSelectTimePo = leftPosition
                                    calculate()
                                }

                                override fun confirm(
                                    selectedData: DeliveryTimeList,
                                    position: Int,
                                    rightSelectPo: Int,
                                    deliveryTimeList: ArrayList<DeliveryTimeList>?
                                ) {
                                    // A slot with appointmentType 1 is handled like immediate
                                    // delivery; any other slot fills the delivered_at text with
                                    // its time, and its deliveryTimeBody is the value sent.
                                    if (selectedData.appointmentType == 1) {
                                        mBinding?.root?.getTextView(R.id.tv_delivery)?.text =
                                            calculateBean?.immediateDeliveryResp?.immediateDeliveryStr.toString()
                                        deliveryTimeTxt = calculateBean?.immediateDeliveryResp?.immediateDeliveryStr.toString()
                                        submitOrderShopBean.deliveryTime = ""
                                    } else {
                                        selectedData.deliveryTime?.let { delTime ->
                                            val deliveryTimeTxt = String.format(
                                                context!!.getString(R.string.delivered_at),
                                                delTime
                                            )
                                            mBinding?.root?.getTextView(R.id.tv_delivery)?.text =
                                                deliveryTimeTxt
                                            this@OrderSubmitFragment.deliveryTimeTxt = deliveryTimeTxt
                                        }
                                        selectedData.deliveryTimeBody?.let { body ->
                                            deliveryTime = body
                                            submitOrderShopBean.deliveryTime = deliveryTime
                                        }
                                    }
                                    // mAdditionalFreight is overwritten again by the next
                                    // calculation's value. The right-hand slot list is written
                                    // back into its group so the picker reopens as the buyer left
                                    // it.
                                    mAdditionalFreight = selectedData.additionalFreight
                                    appointmentType = selectedData.appointmentType
                                    submitOrderShopBean.appointmentType = appointmentType
                                    mDeliveryTimeList?.get(position)?.deliveryTimeList =
                                        deliveryTimeList
                                    leftSelectTimePo = position
                                    rightSelectTimePo = rightSelectPo
                                    // 调用计算price
                                    calculate()
                                }
                            }
                        )
                    )
            }
            deliveryTimePopupView?.show()
        }
    }

    /**
     * Lists the affected goods. Confirm pops this screen, and continue goes on to the repeat-order
     * check.
     */
    private fun showOversearErrorPopView(
        title: String,
        hideSubmitBtn: Boolean,
        goodsList: ArrayList<CartProductBean>
    ) {
        oversearErrorPopView = XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .enableDrag(false)
            .asCustom(
                GoodsErrorPopView(
                    context!!,
                    title,
                    goodsList,
                    hideSubmitBtn,
                    object : GoodsErrorPopView.OnPopViewListener {
                        override fun confirm() {
                            pop()
                        }

                        override fun continueOrder() {
                            checkOrderRepeat()
                        }
                    }
                )
            )
            .show()
    }

    /**
     * Customer-service sheet; picking a number goes through takeCall's confirmation.
     */
    private fun showPhonePopupWindow(showMerchantPhone: Boolean = false) {

        context?.let {
            XPopup.Builder(it).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    BottomCustomerServicePopView(it, { _, phone ->
                        phone?.let {
                            takeCall(it)
                        }
                    }, "", showMerchantPhone)
                )
                .show()
        }

    }

    /**
     * 运费列表
     */
    private fun showFreightCalculate(fdrList: List<FreightDesResponse>) {
        context?.let {
            XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(FreightCalculatePopView(it, fdrList))
                .show()
        }

    }

    /**
     * 运费面板
     */
    fun showFreightDetail(calculate: CalculateBean, additionalFreight: Price?) {
        context?.let {
            XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(DeliveryAmountPopView(it, calculate, additionalFreight))
                .show()
        }
    }

    /**
     * 重复下单提示面板
     */
    private fun showRepeatOrder(submitAar: RegionStoreRespDTO) {
        var pop = XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(ShopOrderErrorPopView(mActivity as Context,
                getString(R.string.order_just_now),
                getString(R.string.order_again),
                getString(R.string.check_order),
                object : ShopOrderErrorPopView.OnOrderErrorListener {
                    override fun onCancle() {
                        submitOrder(submitAar)
                    }

                    override fun onConfirm() {
                        this@OrderSubmitFragment.isToOrderDetail = true
                        mViewModel?.getUnifiedOrderNoByRandomStr(randomStr)
                    }

                    override fun onClose() {
                        clearStatus()
                    }

                    override fun onDismiss() {

                    }

                }, false))
        pop.show()
    }

    //电话拨打
    private fun takeCall(phone: String) {
        // Asks for confirmation, then for the CALL_PHONE permission, and places the call with
        // ACTION_CALL only if it is granted; a denial does nothing. The analytics event is sent
        // when the dialog opens, not when the call is made.
        var mediationDialog = getCommonConfirmDialog(
            this@OrderSubmitFragment, mActivity as Context, "",
            "${getString(R.string.call)}:$phone",
            getString(R.string.Cancel),
            getString(R.string.Confirm),
            confirmListen = {
                RxPermissions(this@OrderSubmitFragment).requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe { permission: Permission? ->
                        if (permission?.granted == true) {
                            val intent = Intent(Intent.ACTION_CALL)
                            val data = Uri.parse("tel:" + phone)
                            intent.data = data
                            startActivity(intent)
                        }
                    }

            },
            cancelListener = {

            })

        mediationDialog.show()

        val map: HashMap<String, Any?> = HashMap()
        map["storeId"] = cartBean.storeId
        map["source"] = "tg"
        mixpanel("order_result", "store_home", map)
    }

    /**
     * Looks the name up as a drawable, then as a mipmap, and returns 0 when neither exists, since
     * getIdentifier returns 0 for unknown names.
     */
    fun getDrawableId(context: Context, name: String): Int {
        var drawableid = try {
            context.resources.getIdentifier(name, "drawable", context.packageName)
        } catch (e: Exception) {
            0
        }
        if (drawableid != 0) {
            return drawableid
        }
        drawableid = try {
            context.resources.getIdentifier(name, "mipmap", context.packageName)
        } catch (e: Exception) {
            0
        }

        return drawableid;
    }

    /**
     * Click handlers for the notes, payment rows, transfer tips, platform coupons, clause, and
     * both discount checkboxes.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.notesCl?.setOnClickListener {
            StatisticsUtils.onClickAction(context, "$businessString"+"填写订单_点击备注")
            RouterUtil.navigateTo(mRouter.build("/shop/order_notes"))
        }

        // Online payment needs a phone number; without one, the set-phone flow runs and opens the
        // pay-way page when it is done.
        mBinding?.layoutPayOnline?.setOnClickListener {
            if (checkIsNeedSetPhone()) {
                context?.run {
                    BaseFragment.checkAndStartSetPhone(
                        getString(R.string.login_v_two_phone_guide_tips_tinhnow),
                        startTo = "/shop/order_submit",
                        listener = object : BaseFragment.SetPhoneDoneListener {
                            override fun onSetPhoneDone() {
                                showPayWayPop()
                            }
                        }
                    )
                }
                return@setOnClickListener
            }
            showPayWayPop()
        }

        // Choosing cash or transfer drops any online pay promotion. Ticking the checkbox triggers
        // initPayWay's listener, which does the rest; tapping a row that is already ticked changes
        // nothing else.
        mBinding?.layoutCash?.setOnClickListener {
            mPayPromotionRuleSelect = null
            if (!(mBinding?.checkboxCash?.isChecked ?: false)) mBinding?.checkboxCash?.isChecked =
                true

        }
        mBinding?.layoutTransfer?.setOnClickListener {
            mPayPromotionRuleSelect = null
            if (!(mBinding?.checkboxTransfer?.isChecked ?: false)) mBinding?.checkboxTransfer?.isChecked =
                true
        }

        mBinding?.transferOffLine?.let { tv ->
            tv.setOnClickListener {
                RouterUtil.navigateTo(ARouter.getInstance().build("/shop/transfer_tips"))
            }
        }

        // Opens the coupon chooser with every cart SKU, including ones marked invalid, the
        // discounted order amount and the current coupon; the result comes back through
        // getSelectedCoupon.
        mBinding?.layoutPlatformCoupons?.setOnClickListener {
            val merchantId = cartBean.merchantNo
            val couponSkuList = mutableListOf<InitCouponParam>()
            cartBean.shopCartGoodsItemRspDTOS?.forEach { itemBean ->
                itemBean.shopCartItemDTOS?.forEach { goodsBean ->
                    couponSkuList.add(
                        InitCouponParam(
                            goodsBean.purchaseQuantity,
                            goodsBean.goodsSkuId,
                            goodsBean.sp,
                            goodsBean.goodsId
                        )
                    )
                }
            }
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/shop/coupon_choose")
                    .withString("merchant_id", merchantId)
                    .withString("store_no", cartBean.storeNo)
                    .withString("Order_Amount", priceAfterDiscount)
                    .withSerializable("coupon_bean", selectedCoupon)
                    .withSerializable("coupon_sku_list", couponSkuList as Serializable)
            )
        }

        mBinding?.tvClauseMore?.setOnClickListener {
            context?.let { activity ->
                XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(ClauseContentPopView(activity, overSeaNotice))
                    .show()
            }
        }

        mBinding?.tvClauseTitle?.clicks()?.subscribe {
            // Tapping the clause title toggles its checkbox.
            mBinding?.cbClause?.isChecked = mBinding?.cbClause?.isChecked != true
        }

        mBinding?.layoutPromotionCode?.clicks()
            ?.subscribe {
                showInputPromotion()
            }

        // Ticking or unticking the platform coupon always recalculates; the tag stores the
        // opposite of the checked state.
        mBinding?.cbPlatformCoupons?.setOnCheckedChangeListener { button, isChecked ->
            isPlatformCoupon = isChecked
            mBinding?.cbPlatformCoupons?.tag = !isChecked
            calculate()
        }

        // The promotion-code checkbox recalculates only when a code has been entered; ticking it
        // without a code waits until submitClick asks for one.
        mBinding?.cbCouponsCode?.setOnCheckedChangeListener { button, isChecked ->
            isPromotionCode = isChecked
            if (!mPromotionCode.isNullOrEmpty()) {
                calculate()
            }
        }
    }

    /**
     * Payment sheet that sets only payType and paymentMethodId from the chosen option; it does
     * nothing without a context or payment methods.
     */
    fun showPayWaySelect() {
        val context = context ?: return
        val payMethods = payMethods ?: return
        val payPopWindow =
            CommonPayMethodSelectPopView(context, object : CommonPayMethodSelectPopView.ISelectListener {
                override fun onSelect(payMethodBean: PayMethodLocalBean, desStr: String) {
                    submitOrderShopBean.payType = payMethodBean.valueId
                    submitOrderShopBean.paymentMethodId =
                        payMethodBean.subValueId
                }
            }, payMethods, cartBean.merchantNo!!)
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(payPopWindow)
            .show()
    }

    /**
     * Enables the online row, installs the cash and transfer checkbox listeners and shows only the
     * options present; cash and transfer exclude each other. A stored choice in
     * GlobalVarUtils.payMethod is restored: "0" fills the online fields without ticking anything,
     * while "10" or "12" ticks the checkbox, which fires its listener and recalculates.
     */
    fun initPayWay(payMethods: List<PayMethodLocalBean>?) {
        mBinding?.layoutPayOnline?.isEnabled = true
        mBinding?.checkboxCash?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                try {
                    if (mBinding?.checkboxTransfer?.isChecked == true) {
                        mBinding?.checkboxTransfer?.isChecked = false
                    }
                    // filter(...)[0] throws when there is no cash option; the catch below then
                    // ends the handler, keeping the changes already made.
                    val mPayMethodBean =
                        payMethods!!.filter { t -> t.valueId == "10" }[0]
                    submitOrderShopBean.payType = mPayMethodBean.valueId
                    submitOrderShopBean.paymentMethodId = mPayMethodBean.subValueId
                    submitOrderShopBean.payMethod = mPayMethodBean.payMethod
                    submitOrderShopBean.payChannelCode = ""
                    trackPayChannel(mPayMethodBean.payMethod)

                    if (this::offLinePayTips.isInitialized && !offLinePayTips.isNullOrEmpty()) {
                        mBinding?.cashOffLineTips?.visibility = View.VISIBLE
                        mBinding?.cashOffLineTips?.text = offLinePayTips
                    } else {
                        mBinding?.cashOffLineTips?.visibility = View.GONE
                    }
                    mBinding?.tvTotalKhr?.text = calculateBean?.getSpiltKhrString()
                    // Offline payment carries no pay promotion, so the rule is dropped and the
                    // plain payable amount is shown again.
                    mPayPromotionRuleSelect = null
                    checkPayPromotionPrice()
                    isPayOnLine = false
                    setPayLineText(null, "")
                    GlobalVarUtils.payMethod = "10"
                    calculate()
                } catch (e: Exception) {
                }
            }
        }
        mBinding?.checkboxTransfer?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                try {
                    if (mBinding?.checkboxCash?.isChecked == true) {
                        mBinding?.checkboxCash?.isChecked = false
                    }
                    val mPayMethodBean =
                        payMethods!!.filter { t -> t.valueId == "12" }[0]
                    submitOrderShopBean.payType = mPayMethodBean.valueId
                    submitOrderShopBean.paymentMethodId = mPayMethodBean.subValueId
                    submitOrderShopBean.payMethod = mPayMethodBean.payMethod
                    submitOrderShopBean.payChannelCode = ""
                    trackPayChannel(mPayMethodBean.payMethod)
                    mBinding?.cashOffLineTips?.visibility = View.GONE
                    mBinding?.tvTotalKhr?.text = calculateBean?.getSpiltKhrString()
                    mPayPromotionRuleSelect = null
                    checkPayPromotionPrice()
                    isPayOnLine = false
                    setPayLineText(null, "")
                    GlobalVarUtils.payMethod = "12"
                    calculate()
                } catch (e: Exception) {
                }
            }
        }
        if (payMethods != null) {
            // Each option row is shown only if its type is in the list.
            val hasOnLine = payMethods.map { it.valueId }.contains("11")
            if (hasOnLine) {
                mBinding?.layoutPayOnline?.visibility = View.VISIBLE
                if (GlobalVarUtils.payMethod == "0") {
                    val mPayMethodBean =
                        payMethods.filter { t -> t.valueId == "11" }[0]
                    submitOrderShopBean.payType = mPayMethodBean.valueId
                    submitOrderShopBean.paymentMethodId = mPayMethodBean.subValueId
                    submitOrderShopBean.payMethod = mPayMethodBean.payMethod
                    submitOrderShopBean.payChannelCode =
                        GlobalVarUtils.shopPayOnLineWay.toString()
                }
            } else {
                mBinding?.layoutPayOnline?.visibility = View.GONE
            }
            val hasCash = payMethods.map { it.valueId }.contains("10")
            if (hasCash) {
                mBinding?.layoutCash?.visibility = View.VISIBLE
                if (GlobalVarUtils.payMethod == "10") {
                    mBinding?.checkboxCash?.isChecked = true
                }
            } else {
                mBinding?.layoutCash?.visibility = View.GONE
            }
            val hasTransfer = payMethods.map { it.valueId }.contains("12")
            if (hasTransfer) {
                mBinding?.layoutTransfer?.visibility = View.VISIBLE
                if (GlobalVarUtils.payMethod == "12") {
                    mBinding?.checkboxTransfer?.isChecked = true
                }
            } else {
                mBinding?.layoutTransfer?.visibility = View.GONE
            }
            payMethods.forEach { bean ->
                when (bean.valueId) {
                    "11" -> {
                        mBinding?.payOnline?.text = bean.name
                    }
                    "10" -> {
                        mBinding?.cashOffLine?.text = bean.name
                    }
                    "12" -> {
                        mBinding?.transferOffLine?.text = bean.name
                    }
                }
            }
        }
    }

    /**
     * Loads online pay ways for the merchant when online payment exists. It refreshes the balance
     * when online is the stored method or none is stored. It preselects the stored channel when
     * online is stored, the channel is non-zero and not the wallet, and the user has not chosen
     * one. showPopUp only decides whether loading is cleared, and responses that arrive after the
     * view is gone are dropped.
     */
    private fun queryInitOnPayList(showPopUp: Boolean = false) {
        if (mMethods.contains("ONLINE_PAYMENT")) {
            calculateBean?.merchantNo?.let {
                CommonApiLoader.getOrderPayWay(it)
                    .subscribe({ response ->
                        if(mBinding?.tvPayonline == null) {
                            return@subscribe
                        }
                        // Only channels whose vipayCode is one of the cashier constants listed are
                        // kept; null entries are dropped.
                        val list = response.data.filterNotNull()
                            .filter {
                                it.vipayCode != null && (it.vipayCode == CASHWAY_WALLET.toString() || it.vipayCode == CASHWAY_WECHAT.toString() || it.vipayCode == CASHWAY_CREDITCARD.toString() || it.vipayCode == CASHWAY_WING.toString() || it.vipayCode == CASHWAY_WING_V2.toString() || it.vipayCode == CASHWAY_ABA2.toString() || it.vipayCode == CASHWAY_LANTON.toString() || it.vipayCode == CASHWAY_ABA3.toString() || it.vipayCode == CASHWAY_ABA.toString() || it.vipayCode == CASHWAY_PRINCE.toString() || it.vipayCode == CASHWAY_HUIONEPAY2.toString() || it.vipayCode == CASHWAY_ABA_KHQRPAY.toString() || it.vipayCode == CASHWAY_AC.toString() || it.vipayCode == CASHWAY_CREDITCARD2.toString() || it.vipayCode == CASHWAY_SMART.toString())
                            }
                        val list1 = ArrayList<PayWayOrderBean>()
                        list1.addAll(list)
                        listPayWayOrder = list1

                        if(GlobalVarUtils.payMethod == "11" || GlobalVarUtils.payMethod == "") {
                            queryBalance()
                        }
                        if(showPopUp) {
                            clearStatus()
                        }
                        // The automatic selection below applies only when online is the stored
                        // method.
                        if(GlobalVarUtils.payMethod != "11") {
                            return@subscribe
                        }

                        if(GlobalVarUtils.shopPayOnLineWay != 0) {
                            listPayWayOrder?.forEach {
                                if (it != null && !isPayOnLine && it.vipayCode.equals(GlobalVarUtils.shopPayOnLineWay.toString()) && CASHWAY_WALLET.toString() != it.vipayCode) {
                                    payMethods?.let { methods ->
                                        val item = methods.filter { method -> method.valueId == "11" }[0]
                                        submitOrderShopBean.run {
                                            payType = item.valueId
                                            paymentMethodId = item.subValueId
                                            payMethod = item.payMethod
                                            payChannelCode = it.vipayCode ?: ""
                                        }
                                    }
                                    setPayLineText(it.payToolName ?: "", it.vipayCode ?: "")
                                }
                            }
                        }
                    }, {
                        if(mBinding?.tvPayonline == null) {
                            return@subscribe
                        }
                        if(showPopUp) {
                            clearStatus()
                        }
                    })
            }
        } else {
            if(showPopUp) {
                clearStatus()
            }
        }
    }

    /**
     * Cash or transfer shows the grey placeholder with no logo; any other case shows the channel
     * name and its logo. An unknown code also resets to the placeholder, and some known channels
     * show their name without a logo.
     */
    private fun setPayLineText(payToolName: String?, vipayCode: String) {
        val codeList = payMethods?.map{ it.valueId }
        if (GlobalVarUtils.payMethod == "10") {
            mBinding?.tvPayonline?.text = getString(R.string.select_pay_method)
            mBinding?.tvPayonline?.setTextColor(resources.getColor(com.chaos.module_common_business.R.color.color_ADB6C8))
            mBinding?.ivPayLogo?.setImageDrawable(null)
        } else if (GlobalVarUtils.payMethod == "12") {
            mBinding?.tvPayonline?.text = getString(R.string.select_pay_method)
            mBinding?.tvPayonline?.setTextColor(resources.getColor(com.chaos.module_common_business.R.color.color_ADB6C8))
            mBinding?.ivPayLogo?.setImageDrawable(null)
        } else {
            mBinding?.tvPayonline?.text = payToolName ?: getString(R.string.select_pay_method)
            mBinding?.tvPayonline?.setTextColor(resources.getColor(com.chaos.module_common_business.R.color.color_343B4D))
            context?.run {
                val log = when (vipayCode) {
                    CASHWAY_WALLET.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_wallet)
                    CASHWAY_WECHAT.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_wechat)
                    CASHWAY_CREDITCARD.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_credit)
                    CASHWAY_ABA.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_aba)
                    CASHWAY_WING.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_wing)
                    CASHWAY_WING_V2.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_wing)
                    CASHWAY_PRINCE.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_prince)
                    CASHWAY_HUIONEPAY2.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_huionepay)
                    CASHWAY_LANTON.toString() ->
                        ContextCompat.getDrawable(this, com.chaos.module_common_business.R.drawable.lanton_logo)
                    CASHWAY_ABA2.toString(), CASHWAY_ABA3.toString() ->
                        null
                    CASHWAY_ABA_KHQRPAY.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_aba_hkqr_pay)
                    CASHWAY_AC.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_acpay)
                    CASHWAY_SMART.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_acpay)
                    CASHWAY_CREDITCARD2.toString() ->
                    null
                    else -> {
                        mBinding?.tvPayonline?.text = getString(R.string.select_pay_method)
                        mBinding?.tvPayonline?.setTextColor(resources.getColor(com.chaos.module_common_business.R.color.color_ADB6C8))
                        null
                    }
                }

                mBinding?.ivPayLogo?.setImageDrawable(log)
            }
        }
    }

    /**
     * Runs only once online pay ways are loaded, and only for the wallet entry. With a cached
     * balance and showPop explicitly false, the wallet is preselected and the balance refreshed
     * through queryBalanceData. With the default null argument, as in this file's calls, a fresh
     * query runs; on success it preselects the wallet if it is the saved channel and the user has
     * not chosen, then updates the pay-way page.
     */
    private fun queryBalance(showPop: Boolean? = null) {
        listPayWayOrder ?: return
        listPayWayOrder?.forEach lit@{
            it ?: return@lit
            if (CASHWAY_WALLET.toString() == it.vipayCode) {
                if (mBalanceBean != null && showPop != null && !showPop) {
                    mBinding?.tvPayonline ?: return@lit
                    if (GlobalVarUtils.shopPayOnLineWay == CASHWAY_WALLET && !isPayOnLine) {
                        payMethods?.filter { payMehtod -> payMehtod.valueId == "11" }?.let { method ->
                            method[0].let {
                                submitOrderShopBean.run {
                                    this.payType = it.valueId
                                    this.paymentMethodId = it.subValueId
                                    this.payMethod = it.payMethod
                                    this.payChannelCode = CASHWAY_WALLET.toString()
                                }
                            }

                        }
                        setPayLineText(context?.getString(R.string.wallet_pay_title), CASHWAY_WALLET.toString())
                    }
                    queryBalanceData()
                    return@lit
                }
                CommonApiLoader.queryBalance().subscribe({
                    clearStatus()
                    mBinding?.tvPayonline ?: return@subscribe
                    mBalanceBean = it
                    mBalanceNotAvailable = false
                    mWalletNotActivate = false
                    if (GlobalVarUtils.shopPayOnLineWay == CASHWAY_WALLET && !isPayOnLine) {
                        payMethods?.filter { payMehtod -> payMehtod.valueId == "11" }?.let { method ->
                            method[0].let {
                                submitOrderShopBean.run {
                                    this.payType = it.valueId
                                    this.paymentMethodId = it.subValueId
                                    this.payMethod = it.payMethod
                                    this.payChannelCode = CASHWAY_WALLET.toString()
                                }
                            }

                        }
                        setPayLineText(context?.getString(R.string.wallet_pay_title), CASHWAY_WALLET.toString())
                    }
                    PayWaySelectFragment.mBalanceBean = mBalanceBean
                    PayWaySelectFragment.mBalanceNotAvailable = mBalanceNotAvailable
                    PayWaySelectFragment.instance?.updateWallet()
                }, {
                    // Only the wallet-unavailable error code changes the balance state; any other
                    // failure leaves the previous balance state untouched.
                    if (it is CustException && CashViewModel.WALLET_NOT_AVAILABLE == it.code) {
                        mBalanceNotAvailable = true
                    }
                    clearStatus()
                })
            }

        }
    }

    /**
     * Refreshes the balance without touching the selection; a wallet-not-available error marks the
     * balance unavailable both here and on the pay-way page.
     */
    private fun queryBalanceData() {
        CommonApiLoader.queryBalance().subscribe({
            clearStatus()
            mBinding?.tvPayonline ?: return@subscribe
            mBalanceBean = it
            mBalanceNotAvailable = false
            PayWaySelectFragment.mBalanceBean = it
            PayWaySelectFragment.mBalanceNotAvailable = false
            PayWaySelectFragment.instance?.updateWallet()
        }, {
            if (it is CustException && CashViewModel.WALLET_NOT_AVAILABLE == it.code) {
                mBalanceNotAvailable = true
                PayWaySelectFragment.mBalanceNotAvailable = true
            }
        })
    }

    /**
     * Applies a calculation to the screen and the submit body: amounts, exchange rate, per-SKU
     * prices and invalid flags, cart lists, marketing data, delivery times, freight, total, the
     * promotion code row and the coupon-versus-code conflict. A null calculation only resets the
     * delivery fee.
     */
    private fun updateCalculateUI(calculate: CalculateBean?) {
        if (calculate == null){
            deliveryAmountToPay = 0.0
            return
        }

        submitOrderShopBean.discountAmount = calculate.promotionDiscount?.amount.orEmpty()
        submitOrderShopBean.totalCommodityPrice = calculate.amount?.amount.orEmpty()
        // tradeAmount, the amount later paid and tracked, is the calculation's amountPayable.
        submitOrderShopBean.totalDiscountAmount = calculate.amountPayable
        submitOrderShopBean.totalTrialPrice = calculate.amountPayable?.amount.orEmpty()
        submitOrderShopBean.tradeAmount = calculate.amountPayable?.amount.orEmpty()
        freightPriceChina = calculate?.freightPriceChina
        submitOrderShopBean.currency = "USD"
        // Overseas carts show the rate in layoutRate and others in layout_rate_fee; either row is
        // hidden when the rate is empty.
        if (isOverSea()) {
            mBinding?.layoutRate?.visibility =
                if (calculate.khrExchangeRate.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding?.tvRate?.text = "1:${calculate.khrExchangeRate}"
        } else {
            mBinding?.root?.run {
                getConstraintLayout(R.id.layout_rate_fee)?.visibility =
                    if (calculate.khrExchangeRate.isNullOrEmpty()) View.GONE else View.VISIBLE
                getTextView(R.id.tv_rate_fee)?.text = "1:${calculate.khrExchangeRate}"
            }
        }
        // Each SKU takes the price the server calculated for its skuId, so the list subtotals
        // follow the calculation.
        if (!calculate.cartItemDTOS.isNullOrEmpty()) {

            calculate.cartItemDTOS?.forEach { calSku ->
                cartBean?.shopCartGoodsItemRspDTOS?.forEach { goodsItem ->
                    goodsItem?.shopCartItemDTOS?.forEach { sku ->
                        if (calSku.skuId.equals(sku.goodsSkuId)) {
                            sku.salePrice = calSku.skuPrice
                        }
                    }
                }
            }
        }

        // Invalid markers are reset first, so SKUs that became valid again lose their message.
        cartBean?.shopCartGoodsItemRspDTOS?.forEach { goodsItem ->
            goodsItem.isInvalidProduct = false
            goodsItem?.shopCartItemDTOS?.forEach { sku ->
                sku.invalidMsg = ""
                sku.isInvalidSku = null
            }
        }

        // SKUs named in invalidProducts get their message and isInvalidSku = false; everywhere
        // else, a null isInvalidSku marks a valid item.
        if (ValidateUtils.isValidate(calculateBean?.invalidProducts)) {
            calculate.invalidProducts?.forEach { goodsItem ->
                cartBean?.shopCartGoodsItemRspDTOS?.forEach { cartSpu ->
                    if (goodsItem.productId.equals(cartSpu.goodsId)) {
                        cartSpu.isInvalidProduct = false
                        cartSpu?.shopCartItemDTOS?.forEach { skuItem ->
                            goodsItem.invalidSkus?.forEach { itemSku ->
                                if (itemSku?.skuId.equals(skuItem.goodsSkuId)) {
                                    skuItem.invalidMsg = itemSku.invalidMsg
                                    skuItem.isInvalidSku = false
                                }
                            }
                        }
                    }

                }
            }
        }

        updateCartUI()

        if (calculate.verificationPromotions != null) {
            submitOrderShopBean.marketingReqDTO =
                MarketingReqDTOShop(calculate.verificationPromotions)
        }

        // Delivery label: a time the buyer already chose is kept. Otherwise the picker positions
        // are reset and soonDelivery is shown, or delivered_at is filled with deliveryTime when
        // soonDelivery is null.
        val deliveryList = calculate.deliveryTimeDTOList
        if (!deliveryList.isNullOrEmpty()) {
            mBinding?.root?.getConstraintLayout(R.id.layout_delivery_time)?.visibility =
                View.VISIBLE
            if (!deliveryTimeTxt.isNullOrEmpty()) {
                mBinding?.root?.getTextView(R.id.tv_delivery)?.text =
                    deliveryTimeTxt
            } else {
                leftSelectTimePo = 0
                rightSelectTimePo = -1
                val formatString = context?.getString(R.string.delivered_at) ?: ""
                when (calculate.soonDelivery) {
                    null -> {
                        val str1 = String.format(
                            formatString,
                            calculate.deliveryTime,
                        )
                        mBinding?.root?.getTextView(R.id.tv_delivery)?.text = str1
                    }
                    else -> {
                        mBinding?.root?.getTextView(R.id.tv_delivery)?.text =
                            calculate?.soonDelivery
                    }
                }
            }

            // An immediate-delivery option is appended as one more group so the picker can offer
            // it.
            calculate?.immediateDeliveryResp?.let {
                calculate.deliveryTimeDTOList?.add(
                    DeliveryTimeDTOList(
                        false,
                        "",
                        "",
                        "",
                        deliveryTimeList = null, immediateDeliveryResp = it
                    )
                )
            }

            deliveryTimePopupView = null
            mDeliveryTimeList = calculate.deliveryTimeDTOList
            // The picker reopens automatically after a delivery-time-expired error.
            if (isDeliveryOutTime) {
                showTimeSelectPopView()
                isDeliveryOutTime = false
            }
        }

        // Additional freight comes from the calculation and is passed to the freight detail panel.
        mAdditionalFreight = calculate.addtionalFreight

        initDeliveryPopView(calculate, mAdditionalFreight)

        if (calculate.freightPriceChina == null) {
            mBinding?.layoutFreightChina?.visibility =
                View.GONE
        } else {
            mBinding?.layoutFreightChina?.visibility =
                View.VISIBLE
        }

        calculate?.freightPriceChina?.let {
            mBinding?.tvFreightChina?.text =
                it.formatPrice()
        }

        mBinding?.apply {
            var deliveryFeeAfterDisc: String
            // With a freight discount, the first text shows the full freight and the second shows
            // the difference: freight 3.00 minus discount 1.00 gives "$2.00". Without a discount,
            // the second text shows the freight and is hidden for an overseas cart with zero
            // freight.
            if (calculate.overSeaFreightPrice == null) {
                if (calculate.freightDiscount?.getPriceDouble() ?: 0.0 > 0.0) {
                    root.getTextView(R.id.delivery_amount_first)?.visibility = View.VISIBLE
                    root.getTextView(R.id.delivery_amount_first)?.text =
                        calculate.freight?.formatPrice()
                    deliveryFeeAfterDisc = String.format(
                        Locale.US,
                        "%.2f",
                        (calculate.freight?.getPriceDouble() ?: 0.0) - (calculate.freightDiscount?.getPriceDouble()
                            ?: 0.0)
                    )
                    root.getTextView(R.id.delivery_amount).text = "$$deliveryFeeAfterDisc"
                    deliveryAmountToPay =
                        (calculate.freight?.getPriceDouble() ?: 0.0) - (calculate.freightDiscount?.getPriceDouble()
                            ?: 0.0)
                } else {
                    root.getTextView(R.id.delivery_amount_first)?.visibility = View.GONE
                    if (calculate.freight?.amount!!.toDouble() <= 0 && isOverSea()) {
                        root.getTextView(R.id.delivery_amount)?.visibility = View.GONE
                    }

                    root.getTextView(R.id.delivery_amount)?.text =
                        calculate.freight?.formatPrice()

                    deliveryAmountToPay = calculate.freight?.getPriceDouble() ?: 0.0
                }
                if (!isOverSea()) {
                    if (!calculate.freightPromotionTxt.isNullOrEmpty()) {
                        root.getTextView(R.id.tv_full_reduction)?.visibility = View.VISIBLE
                        root.getTextView(R.id.tv_full_reduction)?.text =
                            calculate.freightPromotionTxt
                    }
                }

            } else {
                // 国际运费
                root.getTextView(R.id.international_free_freight).text =
                    calculate.freightMessageLocales?.getName()
            }

            amount.text = calculateBean?.amountPayable?.formatPrice()

            // totalAmount holds the payable amount as a Double.
            totalAmount = calculate.amountPayable?.amount!!.toDouble()

            mBinding?.tvTotalKhr?.isVisible =
                !calculate.khrAmount.isNullOrEmpty()
            mBinding?.tvTotalKhr?.text = calculateBean?.getSpiltKhrString()
            mBinding?.tvSubmit?.isEnabled = true
        }

        BusinessGlobal.payWayTinhNowlist

        // The promotion code result row is shown only when the calculation allows codes, and the
        // discount is shown unless its amount is "0".
        if (calculate.canUsePromotionCode == true) {
            mBinding?.promotionCodeResultLayout?.visibility = View.VISIBLE

            if (!calculate.promotionCode.isNullOrEmpty()) {
                mBinding?.promotionCodeValue?.visibility = View.VISIBLE
                mBinding?.promotionCodeValue?.text =
                    "(${getString(R.string.promotion_code)}:${calculate.promotionCode})"
            }
            if (calculate.promotionCodeDiscount != null && calculate.promotionCodeDiscount?.amount != "0") {
                mBinding?.promotionCodeAmount?.text =
                    "-${calculate.promotionCodeDiscount?.formatPrice()}"
            }
        } else {
            mBinding?.promotionCodeResultLayout?.visibility = View.GONE
        }

        // 15：优惠券 34：运费券
        if (isPromotionCode && isPlatformCoupon) {
            // When both discounts are on and the server says they cannot be combined for this
            // coupon type, the user is told and the smaller discount is switched off. A 2.00
            // coupon against a 1.50 code unticks the code, and a tie also keeps the coupon.
            // Unticking fires that checkbox's listener.
            if (selectedCoupon?.marketingType == "15" && calculate.voucherCouponLimit == true ||
                selectedCoupon?.marketingType == "34" && calculate.shippingCouponLimit == true
            ) {
                getCommonConfirmDialog(
                    mActivity as Context,
                    "",
                    getString(R.string.code_and_coupon),
                    "",
                    getString(R.string.i_know),
                    {},
                    {},
                    true,
                ).show()

                selectedCoupon?.discountAmount?.amount?.toDouble()?.let { couponDiscount ->
                    if (couponDiscount >= (calculate.promotionCodeDiscount?.amount?.toDouble()
                            ?: 0.0)
                    ) {
                        // 优惠券最优不用promo code
                        mBinding?.cbCouponsCode?.isChecked = false
                    } else {
                        // promo code 最优
                        mBinding?.cbPlatformCoupons?.isChecked = false
                    }
                }
            }
        }

    }

    /**
     * Sets up the delivery section: when there is a freight with details to show, the
     * delivery icon is shown and tapping the layout opens the freight detail; otherwise
     * the icon is hidden and the layout disabled.
     */
    private fun initDeliveryPopView(calculate: CalculateBean, additionalFreight: Price?) {
        // Freight of 0.00 or less always disables the row; freight 2.00 together with delivery
        // options, basic freight or additional freight enables it.
        if (!(getPriceDouble(calculate.freight) <= 0.0) && (ValidateUtils.isValidate(calculate.deliveryTimeDTOList)
                        || !(getPriceDouble(calculate.basicFreight) <= 0.0)
                        || additionalFreight!=null)) {
            mBinding?.getRoot()?.getConstraintLayout(R.id.delivery_layout)?.setEnabled(true)
            mBinding?.getRoot()?.getImageView(R.id.iv_delivery)?.setVisibility(View.VISIBLE)
            mBinding?.getRoot()?.getConstraintLayout(R.id.delivery_layout)?.setOnClickListener(View.OnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                showFreightDetail(calculate ,additionalFreight)
                NBSActionInstrumentation.onClickEventExit()
            })
        } else {
            mBinding?.getRoot()?.getImageView(R.id.iv_delivery)?.setVisibility(View.GONE)
            mBinding?.getRoot()?.getConstraintLayout(R.id.delivery_layout)?.setEnabled(false)
        }
    }

    // Refreshes the cart UI: the overseas and self-store tags, the store name, the
    // product lists, the freight and total amounts, and builds the order to submit.
    private fun updateCartUI() {
        val isOverSea = isOverSea()
        if (isOverSea) {
            mBinding?.root?.getTextView(R.id.delivery_tips)?.text =
                getString(R.string.international_shipping)
            mBinding?.root?.getTextView(R.id.free_delivery_tips)?.text =
                getString(R.string.international_shipping)
            mBinding?.tvTag?.visibility = View.VISIBLE
        } else {
            if (isSelfStore) {
                mBinding?.tvSelfTag?.visibility = View.VISIBLE
            }
        }

        cartBean.let { cartBean ->
            submitOrderShopBean.storeNo = cartBean.storeNo
            mBinding?.apply {
                store.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.store_icon, 0, 0, 0)
                // The store name follows the app language and falls back to the default name when
                // the Khmer or Chinese name is empty.
                if (GlobalVarUtils.lang == context?.getString(R.string.language_en)) {
                    store.text = cartBean.storeName
                } else if (GlobalVarUtils.lang == context?.getString(R.string.language_khmer)) {
                    store.text = cartBean.storeNameKm.orEmpty().ifEmpty { cartBean.storeName }
                } else if (GlobalVarUtils.lang == context?.getString(R.string.language_zh)) {
                    store.text = cartBean.storeNameZh.orEmpty().ifEmpty { cartBean.storeName }
                } else {
                    store.text = cartBean.storeName
                }

                val adapter = OrderSubmitAdapterShop()
                // Goods with freightSetting "1" go to the free-freight list, and the rest to the
                // main list.
                var normalItems = cartBean.shopCartGoodsItemRspDTOS?.filter {
                    it.freightSetting != "1"
                }

                root.getRecycleView(R.id.product_recyclerView).layoutManager =
                    LinearLayoutManager(context)
                if (normalItems.isNullOrEmpty()) {
                    freightLayout.root.visibility = View.GONE
                } else {
                    root.getRecycleView(R.id.product_recyclerView).adapter = adapter
                    adapter.setNewData(normalItems)
                }

                // If any goods entry is not overseas, the main list shows all goods, its mail and
                // criterion labels are hidden, and its subtotal covers those entries.
                var freeItems =
                    cartBean.shopCartGoodsItemRspDTOS?.filter { it.type != "OVERSEAS_SHOPPING" }
                freeItems?.let {
                    if (it.isNotEmpty()) {
                        freightLayout.root.visibility = View.VISIBLE
                        root.getTextView(R.id.tv_mail).visibility = View.GONE
                        root.getTextView(R.id.tv_collect_criterion).visibility = View.GONE
                        root.getRecycleView(R.id.product_recyclerView).adapter = adapter
                        adapter.setNewData(cartBean.shopCartGoodsItemRspDTOS)
                        normalItems = it
                    }
                }

                var totalAmount = 0.0
                // Subtotal of valid SKUs: 2 × 1.50 plus 1 × 3.00 gives "$6.00".
                normalItems?.forEach { product ->
                    product.shopCartItemDTOS?.forEach {
                        if (it.isInvalidSku == null) {
                            totalAmount = NumCalculateUtils.add(
                                totalAmount,
                                NumCalculateUtils.mul(
                                    it.salePrice?.amount.toString(),
                                    it.purchaseQuantity.toString()
                                )
                            )
                        }
                    }
                }

                root.getTextView(R.id.total_amount).text =
                    "$" + String.format("%.2f", totalAmount)

                root.getRecycleView(R.id.free_product_recyclerView).layoutManager =
                    LinearLayoutManager(context)
                val freeAdapter = OrderSubmitAdapterShop()
                val freeCartProductItems = cartBean.shopCartGoodsItemRspDTOS?.filter {
                    it.freightSetting == "1"
                }
                if (freeCartProductItems.isNullOrEmpty()) {
                    freeFreightLayout.root.visibility = View.GONE
                } else {
                    root.getRecycleView(R.id.free_product_recyclerView).adapter = freeAdapter
                    freeAdapter.setNewData(freeCartProductItems)
                }
                var freeTotalAmount = 0.0
                freeCartProductItems?.forEach { product ->
                    product.shopCartItemDTOS?.forEach {
                        if (it.isInvalidSku == null) {
                            freeTotalAmount = NumCalculateUtils.add(
                                freeTotalAmount,
                                NumCalculateUtils.mul(
                                    it.salePrice?.amount.toString(),
                                    it.purchaseQuantity.toString()
                                )
                            )
                        }
                    }
                }

                root.getTextView(R.id.free_total_amount).text =
                    "$" + String.format("%.2f", freeTotalAmount)

                //计算总共花费
                var totalPrice = 0.0
                // The store total for the submit body uses the goods-level price and quantity, not
                // the SKU prices summed above.
                cartBean.shopCartGoodsItemRspDTOS?.let {
                    it.forEach { data ->
                        val count = data.purchaseQuantity.obj2Int()
                        totalPrice = NumCalculateUtils.add(
                            totalPrice,
                            NumCalculateUtils.mul(
                                data.salePrice.amount.obj2Double(),
                                data.purchaseQuantity.obj2Double()
                            )
                        )
                    }
                }
                val listShop = arrayListOf<SaveOrderBeanShop>()
                val listSub = arrayListOf<SaveOrderItemBean>()
                val listSubHash = hashSetOf<PropertyInfo>()
                // All SKUs become order items of a single merchant cart entry.
                cartBean.shopCartGoodsItemRspDTOS?.let {
                    for (itt in it) {
                        listShop.clear()
                        listSubHash.clear()
                        itt.shopCartItemDTOS?.let {
                            for (bean in it) {
                                bean.properties?.let { its ->
                                    for (property in its) {
                                        val proInfo = PropertyInfo()
                                        proInfo.propertyId = property.productPropertyId
                                        proInfo.propertySelectionId = property.id
                                        listSubHash.add(proInfo)
                                    }
                                }
                                val subm = SaveOrderItemBean(
                                    bean.itemDisplayNo,
                                    bean.salePrice?.amount,
                                    bean.inEffectVersionId,
                                    bean.goodsId,
                                    bean.purchaseQuantity,
                                    discountPrice = bean.discountPrice,
                                    bean.goodsSkuId,
                                    bean.goodsName,
                                    bean.picture,
                                    listSubHash,
                                    shareCode = bean.shareCode,
                                    sp = bean.sp,
                                    isInvalidSku = bean.isInvalidSku
                                )
                                listSub.add(subm)
                            }
                        }
                    }
                }

                val shop = SaveOrderBeanShop(
                    cartBean.merchantNo,
                    cartBean.storeNo,
                    cartBean.createTime,
                    cartBean.currency,
                    cartBean.delState,
                    cartBean.id,
                    cartBean.merchantStoreStatus,
                    packingFee = cartBean.packingFee?.amount,
                    listSub,
                    cartBean.storeId,
                    cartBean.storeName,
                    cartBean.storeNameKm,
                    cartBean.storeNameZh,
                    totalPrice.toString(),
                    cartBean.updateTime,
                    cartBean.valueAddedTax?.amount,
                    cartBean.version,
                    cartBean.checked,
                    false,
                    cartBean.total?.amount,
                    vatRate = cartBean.vatRate
                )

                listShop.add(shop)
                submitOrderShopBean.merchantCartDTOS = listShop
                count.text = getString(R.string.subtotal)
                val cartListEnable = cartBean.shopCartGoodsItemRspDTOS?.filter {
                    it.isInvalidProduct == null
                }
                // Submit is disabled when no goods entry still has isInvalidProduct null;
                // updateCalculateUI enables it again after this call.
                if (!ValidateUtils.isValidate(cartListEnable)) {
                    mBinding?.tvSubmit?.isEnabled = false // 无库存商品txt反灰
                }
            }
        }
    }

    override fun onSimpleBackClick() {
        // When the host is OrderSubmitActivity, that activity is finished as well.
        if (activity?.javaClass?.simpleName == "OrderSubmitActivity") {
            activity?.finish()
        }
        super.onSimpleBackClick()
    }

    /**
     * 重新计算订单金额
     */
    fun calculate() {
        // Requests a new calculation from the cart, address, delivery choice and discount
        // settings. Overseas carts show the newest-price tip unless a coupon is selected. Each SKU
        // is given its goods id and name along the way, and the result arrives in the calculate
        // observer.
        if (isOverSea() && !isSelectedCoupon) {
            showLoadingTip(getString(R.string.get_newest_price))
        } else {
            showLoadingView("", false)
        }

        val shopArr = ArrayList<ShopAddParam>()
        cartBean.shopCartGoodsItemRspDTOS?.forEach {
            val goodsName = it.goodsName
            val goodsId = it.goodsId
            it.shopCartItemDTOS?.forEach { it2 ->
                it2.goodsId = goodsId
                it2.goodsName = goodsName

                val shareCode = it2.shareCode ?: ""
                val purchaseQuantity = it2.purchaseQuantity
                val goodsSkuId = it2.goodsSkuId
                val sp = it2.sp ?: ""
                val item = ShopAddParam(
                    shareCode,
                    purchaseQuantity,
                    goodsSkuId,
                    sp
                )
                shopArr.add(item)
            }
        }
        //平台可用优惠券
        selectCouponTemp?.let {
            // The candidate coupon is sent with a two-place amount that uses a dot. The first time
            // a candidate exists, the platform-coupon box is ticked, and its listener sets
            // isPlatformCoupon and starts its own calculation.
            platformCouponCode = it.couponCode
            platformCouponDiscount = String.format(Locale.US, "%.2f", selectCouponTemp!!.discountAmount.getPriceDouble())
            if (!isPromotionCodeInit) {
                mBinding?.cbPlatformCoupons?.isChecked = true
                isPromotionCodeInit = true
            }
        } ?: run {
            platformCouponCode = ""
            platformCouponDiscount = ""
        }

        mViewModel.calculateShopOrder(addressBean.addressNo, couponCode, mPayThod,
            OrderFragmentViewModel.notesStr?.value ?: "", shippingMethodId, invoiceId,
            groupBuyingId, shopArr,
            platformCouponCode, platformCouponDiscount, deliveryTime, timeZone, buyType, appointmentType,
            mPromotionCode ?: "", isPlatformCoupon, isPromotionCode
        )
    }

    /**
     * Address chosen on the address page. addressBean is replaced whatever the page value, but the
     * screen reacts only for OrderSubmitFragment: it saves the address as default, shows it,
     * disables submit, drops the coupon and delivery choice, recalculates and reloads the payment
     * methods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopOrderSubmitSelectAddressEvent) {
        event.addressBean?.let { data ->
            addressBean = data
            if (event.page == "OrderSubmitFragment") {
                mBinding?.choose?.text = "${addressBean.address},${addressBean.consigneeAddress}\n${addressBean.consigneeName}\n${addressBean.mobile}"
                GlobalVarUtils.setDefaultAddress(Gson().toJson(event.addressBean))

                checkShopAddressInfo(addressBean)

                val text = "${addressBean.address},${addressBean.consigneeAddress}\n\n${addressBean.consigneeName},${addressBean.mobile}"
                mBinding?.choose?.text = GeneralUtil.getSpannableString(
                    text,
                    "${addressBean.consigneeName},${addressBean.mobile}",
                    false,
                    15,
                    R.color.color_ADB6C8
                )

                // Submit stays disabled until the recalculation enables it again in
                // updateCalculateUI.
                mBinding?.tvSubmit?.isEnabled = false   //发送订单按钮不可点击

                submitOrderShopBean.addressNo = addressBean.addressNo
                selectedCoupon = null       //修改地址后将之前选择的优惠券清除
                mBinding?.root?.getView(R.id.line_coupon_top)?.visibility = View.GONE
                mBinding?.layoutCoupon?.visibility = View.GONE
                loadedCoupon = false

                submitOrderShopBean.deliveryTime = ""
                submitOrderShopBean.appointmentType = 0
                appointmentType = 0
                deliveryTime = ""
                deliveryTimeTxt = ""

                // 改配送地址要刷新运费
                calculate()
                latitude = addressBean.latitude
                longitude = addressBean.longitude
                address = "${addressBean.address}"
                // 请求支付方式
                mViewModel.getPayments(
                    cartBean.storeNo,
                    latitude,
                    longitude
                )

                // 埋点上报：切换地址按钮
                mixpanel("order", "ship_switch_addr", hashMapOf<String, Any>("addrId" to (addressBean.addressNo ?: "")))
            }

        }
    }

    /**
     * Shows the incomplete-address warning when the address fails the completeness check.
     */
    private fun checkAddressInfo(mineAddressBean: MineAddressBean?) {
        // 校验瞬址
        if (!checkTinhnowAddressInfoComplete(mineAddressBean!!, "tinhnow")) {
            mBinding?.checkAddressTv?.visibility=View.VISIBLE

        } else {
            mBinding?.checkAddressTv?.visibility=View.GONE
        }
    }

    private fun checkShopAddressInfo(mAddressBean: AddressShopBean) {
        // 校验瞬址
        if (!checkShopAddressInfoComplete(mAddressBean, "tinhnow")) {
            mBinding?.checkAddressTv?.visibility=View.VISIBLE

        } else {
            mBinding?.checkAddressTv?.visibility=View.GONE
        }
    }

    override fun onBindBarLeftIcon(): Int? {
        return R.mipmap.ic_back
    }

    /**
     * Starts the load: the time zone ID, a fresh random token, the buy type and the saved online
     * channel, then an address. That is the event address in the special-order flow, or the
     * default address outside that flow or when the event address has an empty addressNo. It runs
     * again after a return from the map, which generates a new token.
     */
    override fun initData() {
        timeZone = java.util.TimeZone.getDefault().getID()
        randomStr = getRandomString()

        // A batch cart is ordered with buyType "general"; otherwise buyType keeps its current
        // value.
        if (cartBean.buyType == "batch") {
            buyType = "general"
        }

        // Uses the saved online channel, or BusinessGlobal.selectedPayWay when none is saved.
        mPayOnLineWay = if (GlobalVarUtils.getShopPayOnLineWay() != 0) GlobalVarUtils.getShopPayOnLineWay() else BusinessGlobal.selectedPayWay

        showLoadingView(getString(R.string.get_newest_price), false)

        when {
            isSpecialOrder-> {
                when {
                    mAddressEvent == null-> {updateAddress(mAddressEvent)}
                    // addressNo为空，去请求默认地址
                    mAddressEvent!!.addressNo?.isEmpty() == true -> {mViewModel.getDefaultAddress_2() }
                    else-> {updateAddress(mAddressEvent)}
                }
            }
            else -> mViewModel.getDefaultAddress_2()
        }

        mViewModel.getNotice()
        businessString = if (isOverSea()) "【电商-海外购】" else "【电商-快消品】"
    }

    /**
     * Goods ids for the logistics query. With invalid products, one id is sent per valid SKU;
     * otherwise one per goods entry. No ids hides the logistics section.
     */
    private fun getLogisticsCompany() {
        val map = ArrayList<String?>()
        if (ValidateUtils.isValidate(calculateBean?.invalidProducts)) {
            cartBean.shopCartGoodsItemRspDTOS?.forEach { se ->
                se.shopCartItemDTOS?.filter { it.isInvalidSku == null }?.forEach {
                    map.add(it.goodsId)
                }
            }
        } else {
            cartBean.shopCartGoodsItemRspDTOS?.forEach {
                map.add(it.goodsId)
            }
        }
        if (map.isEmpty()) {
            mBinding?.freightLayout?.layoutLogisticsCompany?.visibility = View.GONE
        } else {
            mViewModel.getFreightDesByProduct(
                cartBean.storeNo,
                map.filterNotNull()
            )
        }
    }

    /**
     * Back closes the loading and error popups, and is consumed only when the delivery tips or
     * notice popup was showing.
     */
    override fun onBackPressedSupport(): Boolean {
        loadingPopView?.dismiss()

        calculateErrorPopView?.dismiss()

        deliveryTipsPop?.let {
            if (!it.isDismiss) {
                it.dismiss()
                deliveryTipsPop = null
                return true
            }
        }

        if (noticePop?.isShow == true) {
            noticePop?.dismiss()
            return true
        }

        return super.onBackPressedSupport()
    }

    /**
     * Sticky, so an event posted before this subscriber registers is still delivered; it switches
     * initData to the special-order address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: SpecialOrderEvent) {
        isSpecialOrder = true
        mAddressEvent = event.mineAddressBean
    }

    /**
     * An address from the delivery map replaces the current one, and the load runs again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapGoBackEvent(event: MapGoBackEvent) {
        isSpecialOrder = true
        event.mineAddressBean?.let {
        mAddressEvent = it
        initData()
        }
    }

    /**
     * Applies an address the same way the default-address observer does, and also stores the
     * address number, consignee and mobile used when opening the delivery map. A null address does
     * nothing.
     */
    private fun updateAddress(mineAddressBean: MineAddressBean?) {
        if (null != mineAddressBean){
            val mAddress = mineAddressBean.address + "," + mineAddressBean.consigneeAddress + "\n\n" + mineAddressBean.consigneeName + "," + mineAddressBean.mobile
            mBinding?.choose?.text = GeneralUtil.getSpannableString(mAddress,mineAddressBean.consigneeName + "," + mineAddressBean.mobile,false, 15, R.color.color_ADB6C8)

            checkAddressInfo(mineAddressBean)

            if (!mineAddressBean.provinceCode.isNullOrEmpty()) {
                addressBean?.provinceCode =  mineAddressBean.provinceCode
            }

            if (!mineAddressBean.districtCode.isNullOrEmpty()) {
                addressBean?.districtCode =  mineAddressBean.districtCode?:""
            }

            submitOrderShopBean?.addressNo = mineAddressBean.addressNo
            addressBean?.addressNo = mineAddressBean.addressNo
            calculate()

            latitude = mineAddressBean.latitude
            longitude = mineAddressBean.longitude
            address = mineAddressBean.address
            mAddressNo = mineAddressBean.addressNo
            mConsigneeName = mineAddressBean.consigneeName
            mMobile = mineAddressBean.mobile

            mViewModel.getPayments(cartBean.storeNo,latitude,longitude)
        }
    }

    /**
     * Bottom popup for verification or repeat notices; OrderDialogListener handles the button with
     * the order number and the type.
     */
    fun showVerrifyPopView(content : String, confirmText : String?, orderNo : String?, orderConfirmType: OrderConfirmType){
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                OrderVerifyPopView(
                    getContext()!!,
                    content,
                    confirmText,
                    OrderDialogListener(orderConfirmType,orderNo,this)
                )
            )
            .show()
    }

    /**
     * 打开订单详情并关闭当前页
     * @param orderNo 订单号
     * @param isGoOrderList 作为 GO_SHOP_HOME 参数传给详情页
     */
    internal fun startPopOrderDetail(orderNo: String?, isGoOrderList: Boolean) {
        val shopOrderDetailFragment = ShopOrderDetailFragment()
        val bundle = Bundle()
        bundle.putString("orderNo", orderNo)
        bundle.putBoolean("GO_SHOP_HOME", isGoOrderList)
        shopOrderDetailFragment.arguments = bundle
        startWithPop(shopOrderDetailFragment)
    }

    /**
     * 显示Loding 弹窗
     * @param tip 弹窗提示文本
     */
    fun showLoadingTip(tip: String) {
        // Any previous loading popup is dismissed, so only one is shown.
        loadingPopView?.dismiss()
        loadingPopView = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .enableDrag(false)
            .asCustom(LoadingPopView(getContext()!!,tip))
        loadingPopView?.show()
    }

    // 生成10位随机英文、数字字符串
    fun getRandomString(): String {
        // Each of the 10 characters is a letter or a digit by coin flip. A letter picks upper (65)
        // or lower (97) case and adds 0 to 25, so 65 + 2 gives 'C'.
        val random = Random()
        var randomStr = ""
        for (i in 0..9) {
            val charOrNum = if (random!!.nextInt(2) % 2 == 0) "char" else "num"
            if ("char".equals(charOrNum, ignoreCase = true)) { //字母
                var choice = if (random!!.nextInt(2) % 2 == 0) 65 else 97 //大写或小写
                randomStr += (choice + random!!.nextInt(26)).toChar()
            } else if ("num".equals(charOrNum, ignoreCase = true)) { //数字
                randomStr += random!!.nextInt(10).toString() + ""
            }
        }
        LogUtils.d("randomStr = $randomStr")
        return randomStr
    }

    /**
     * 点击支付方式
     */
    fun showPayWayPop() {
        // Publishes the data the pay-way page needs to PayWaySelectFragment's static fields, then
        // opens the page by route. With a cached balance it opens at once; otherwise it opens
        // after the balance query succeeds or fails, and not at all if the view is gone by then.
        clearStatus()
        // 弹出选择支付方式弹窗
        PayWaySelectFragment.mMethods = mMethods
        PayWaySelectFragment.listPayWayOrder = listPayWayOrder
        PayWaySelectFragment.listener = (object : PayWaySelectFragment.OnSelectLis {
            // A channel picked on the pay-way page sets online payment on the submit body, saves
            // the channel and method globally, unticks cash and transfer, recalculates and updates
            // the payment row.
            override fun onSelect(proRule: PayPromotionRuleBean?, pos: Int, text: String, payCode: Int) {
                mPayPromotionRuleSelect = proRule
                isPayOnLine = true
                submitOrderShopBean?.payType = "11"
                mPayThod = payCode.toString()
                checkPayPromotionPrice()
                payMethods?.let { list ->
                    submitOrderShopBean?.apply {
                        val payMethodBean = list.filter {
                            it.valueId == "11"
                        }[0]
                        payType = payMethodBean.valueId
                        paymentMethodId = payMethodBean.subValueId
                        payMethod = payMethodBean.payMethod
                        payChannelCode = payCode.toString()
                    }
                }
                mPayOnLineWay = payCode
                GlobalVarUtils.setShopPayOnLineWay(payCode)
                GlobalVarUtils.setPayMethod("11")
                mBinding?.apply {
                    checkboxTransfer.isChecked = false
                    checkboxCash.isChecked = false
                }
                calculate()
                setPayLineText(text, payCode.toString())

                trackPayChannel(payCode.toString())

            }
        })
        PayWaySelectFragment.merchantNo = cartBean.merchantNo!!
        PayWaySelectFragment.mBalanceBean = mBalanceBean
        PayWaySelectFragment.mBalanceNotAvailable = mBalanceNotAvailable
        PayWaySelectFragment.mWalletNotActivate = mWalletNotActivate
        PayWaySelectFragment.mSelectRuleBean = mPayPromotionRuleSelect
        PayWaySelectFragment.mBusinessLine = "TinhNow"
        if (mBalanceBean != null && mBalanceBean?.data != null) {
            RouterUtil.navigateTo("/payWay/select")
            return
        }
        CommonApiLoader.queryBalance()
            .subscribe(Consumer { response ->
                if (mBinding == null || mBinding?.choose == null) {
                    return@Consumer
                }
                mBalanceBean = response
                mBalanceNotAvailable = false
                mWalletNotActivate = false
                PayWaySelectFragment.mBalanceBean = mBalanceBean
                PayWaySelectFragment.mBalanceNotAvailable = mBalanceNotAvailable
                RouterUtil.navigateTo("/payWay/select")
            }, Consumer { throwable ->
                if (throwable is CustException) {
                    if (throwable.code == CashViewModel.WALLET_NOT_AVAILABLE) {
                        mBalanceNotAvailable = true
                        PayWaySelectFragment.mBalanceNotAvailable = mBalanceNotAvailable
                    }
                }
                RouterUtil.navigateTo("/payWay/select")
            })
    }

    /**
     * A wallet check was requested elsewhere, so the balance is queried again with a loading
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CheckWalletEvent) {
        showLoadingView()
        queryBalance()
    }

    override fun createViewModel(): OrderFragmentViewModel {
        // View model scoped to this fragment.
        return androidx.lifecycle.ViewModelProvider(this, onBindViewModelFactory()).get(OrderFragmentViewModel::class.java)
    }

    /**
     * 支付方式为 "11" 且满足满减规则时，显示优惠后的金额、划线原价和瑞尔金额
     */
    private fun checkPayPromotionPrice() {
        Log.d("checkPayPromotionPrice", "$mTempTotalDisAmount------------$mTempTotalAmount")
        if (mTempTotalAmount.isNullOrEmpty()) return

        // Without a discount rule, the plain payable amount is restored and the original price
        // hidden, whatever the pay type.
        if (mPayPromotionRuleSelect?.discountAmt == null) {
            mBinding?.amount?.text = calculateBean?.amountPayable?.let { formatPrice(it) }
            mBinding?.amountOriginal?.visibility = View.GONE
        }
        if (submitOrderShopBean.payType != "11") return

        val rule = mPayPromotionRuleSelect ?: return
        val thresholdAmt = rule.thresholdAmt ?: return
        val discountAmt = rule.discountAmt ?: return
        val totalTrial = mTotalTrial
        // Total 12.00, threshold 10.00 and discount 3.00 show 9.0 formatted, and a 15.00 discount
        // is floored to 0.0. A rule that is not enabled, or a threshold the total does not meet,
        // leaves the display unchanged.
        if (rule.fulfill == PayPromotionRuleBean.FULFILL_ENALBE
            && totalTrial!!.amount.toDouble() >= thresholdAmt.amount.toDouble()
        ) {
            var sub = NumCalculateUtils.sub(totalTrial.amount, discountAmt.amount)
            if (sub < 0.0) {
                sub = 0.0
            }
            mBinding?.amount?.text = FuncUtils.formatDollarAmount(sub.toString())
            // The Double's string form is compared with the server's amount string: "9.0" against
            // "12.00" differ, so the struck-through original and the recomputed KHR amount are
            // shown.
            if (sub.toString() != calculateBean?.amountPayable?.amount) {
                if (!isInitPayWay) {
                    mBinding?.amountOriginal?.paint?.isStrikeThruText = true
                    mBinding?.amountOriginal?.visibility = View.VISIBLE
                    mBinding?.amountOriginal?.text = calculateBean?.amountPayable?.let { formatPrice(it) }
                    isInitPayWay = true
                }
                calculateBean?.khrExchangeRate?.let { khrExchangeRate ->
                    mBinding?.tvTotalKhr?.text = FuncUtils.getKhrSpiltString(
                        sub.toString(),
                        khrExchangeRate,
                        calculateBean?.khrCaculateType ?: "1"
                    )
                }
            }
        }
    }

    /**
     * 弹出优惠码输入框
     */
    private fun showInputPromotion() {
        context?.let { context ->
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(PromotionCodePopView(context, mPromotionCode, object : PromotionCodePopView.onClickListener {
                    override fun onConfirm(promotionCode: String?) {
                        hideSoftInput()
                        // The entered code is stored, and the calculation runs directly when the
                        // box is already ticked.
                        mPromotionCode = promotionCode
                        if (mBinding?.cbCouponsCode?.isChecked == true) {
                            calculate()
                        } else {
                            // 勾选后由选中状态的监听去结算
                            mBinding?.cbCouponsCode?.isChecked = true
                        }
                    }

                    override fun onFocus(editText: EditText, hasFocous: Boolean) {
                        if (hasFocous) {
                            showSoftInput(editText)
                        } else {
                            hideSoftInput()
                        }
                    }

                    override fun onCancel() {}
                }))
                .show()
        }
    }

    /**
     * Reports the chosen payment channel or method to analytics.
     */
    fun trackPayChannel(payChannel: String) {
        val map = HashMap<String, Any>()
        map["payChnlId"] = payChannel
        mixpanel("order", "pay_switch_chnl", map)
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }
}
