package com.chaos.module_shop.order.ui

import android.view.View
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.bean.AddressShopBean
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.bean.ShopAddParam
import com.chaos.lib_common.event.ShopOrderSubmitSelectAddressEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.checkShopAddressInfoComplete
import com.chaos.module_common_business.util.checkTinhnowAddressInfoComplete
import com.chaos.module_common_business.util.extension.getView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.getPriceDouble
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.model.CalculateBean
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.main.event.MapGoBackEvent
import com.chaos.module_shop.main.event.SpecialOrderEvent
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.module_shop.store.model.CartBean
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.ArrayList
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class OrderSubmitFragment : BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>() {

    // 是否是特殊逻辑进入的
    private var isSpecialOrder = false
    private var mPayOnLineWay: Int = 0
    private var businessString: String? = null
    private var loadingPopView: BasePopupView? = null
    private var selectedCoupon: CouponBean? = null
    @JvmField
    var cartBean: CartBean = CartBean()
    var deliveryTipsPop: BasePopupView? = null
    private var loadedCoupon = false
    private var deliveryTimeTxt = ""
    private var randomStr = ""              //唯一标识
    private var mPayThod = ""               //支付方式
    private var couponCode = ""
    private var shippingMethodId = "1"      //运费类型
    private var invoiceId = ""
    private var groupBuyingId = ""
    private var calculateBean: CalculateBean? = null
    private var platformCouponCode: String? = null   //全局优惠券
    private var platformCouponDiscount: String? = null   //全局优惠券
    
    var mAddressEvent: MineAddressBean? = null

    private var appointmentType = 0
    private var calculateErrorPopView: BasePopupView? = null
    private var isPlatformCoupon = false
    private var isPromotionCode = false
    private var isPromotionCodeInit = false
    private var isSelectedCoupon = false
    lateinit var noticePop: ConfirmPopupView
    private var selectCouponTemp: CouponBean? = null
    private var deliveryTime = ""
    private var timeZone = ""
    private var buyType = ""
    private var mPromotionCode: String? = ""
    private var submitOrderShopBean = SubmitOrderShopBean()
    private var addressBean = AddressShopBean()
    private var latitude: String? = null
    private var longitude: String? = null
    private var address: String? = null
    
    /**
     * 重新计算订单金额
     */
    fun calculate() {
        // Overseas orders that are not recalculating for a selected coupon show the latest-price
        // tip; every other case shows the plain loading view.
        if (isOverSea() && !isSelectedCoupon) {
            showLoadingTip(getString(R.string.get_newest_price))
        } else {
            showLoadingView("", false)
        }

        val shopArr = ArrayList<ShopAddParam>()
        cartBean.shopCartGoodsItemRspDTOS?.forEach {
            val goodsName = it.goodsName
            val goodsId = it.goodsId
            // The goods id and name are copied down from the parent group onto each SKU item, so
            // later code can read them from the item alone.
            it.shopCartItemDTOS?.forEach { it2 ->
                it2.goodsId = goodsId
                it2.goodsName = goodsName

                // A missing share code or spec becomes an empty string, so every parameter sent to
                // the calculation is non-null.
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
            platformCouponCode = it.couponCode
            // The discount is formatted with Locale.US to two decimals, so the decimal point is
            // always a dot whatever the device locale, e.g. 3.5 becomes "3.50".
            platformCouponDiscount = String.format(Locale.US, "%.2f", getPriceDouble(selectCouponTemp!!.discountAmount))
            // The platform-coupon checkbox is ticked only the first time a coupon is present;
            // after that the user's choice is kept.
            if (!isPromotionCodeInit) {
                mBinding?.cbPlatformCoupons?.isChecked = true
                isPromotionCodeInit = true
            }
        } ?: run {
            // With no platform coupon both values become empty strings instead of null.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopOrderSubmitSelectAddressEvent) {
        event.addressBean?.let { data ->
            addressBean = data
            // The address is applied to addressBean before this check, so an event for another
            // page still replaces the address used by calculate and submit, but leaves the view
            // and order state alone.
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

                // Submit stays disabled until the new calculation comes back, so an order can't be
                // sent with a price worked out for the old address.
                mBinding?.tvSubmit?.isEnabled = false   //发送订单按钮不可点击

                submitOrderShopBean.addressNo = addressBean.addressNo
                // Coupons depend on the delivery address, so a change clears the chosen coupon and
                // hides the coupon section until coupons load again.
                selectedCoupon = null       //修改地址后将之前选择的优惠券清除
                mBinding?.root?.getView<View>(R.id.line_coupon_top)?.visibility = View.GONE
                mBinding?.layoutCoupon?.visibility = View.GONE
                loadedCoupon = false

                // A delivery slot picked for the old address may not apply to the new one, so the
                // slot reverts to the default: appointmentType 0 with an empty time.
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

    override fun initData() {
        timeZone = java.util.TimeZone.getDefault().getID()
        randomStr = getRandomString()

        // buyType becomes "general" only for batch carts and stays empty otherwise.
        if (cartBean.buyType == "batch") {
            buyType = "general"
        }

        // A stored shop payment way wins when it is non-zero; zero falls back to the globally
        // selected pay way.
        mPayOnLineWay = if (GlobalVarUtils.getShopPayOnLineWay() != 0) GlobalVarUtils.getShopPayOnLineWay() else BusinessGlobal.selectedPayWay

        showLoadingView(getString(R.string.get_newest_price), false)

        when {
            isSpecialOrder-> {
                when {
                    // A null address event still goes to updateAddress; only an event whose
                    // addressNo is empty falls back to asking for the default address.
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

    private fun getLogisticsCompany() {
        val map = ArrayList<String?>()
        // When the calculation reported invalid products, only items without an invalid SKU flag
        // count; otherwise every goods group in the cart counts.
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
        // With no goods to query, the logistics company row is hidden and no freight request is
        // made.
        if (map.isEmpty()) {
            mBinding?.freightLayout?.layoutLogisticsCompany?.visibility = View.GONE
        } else {
            mViewModel.getFreightDesByProduct(
                cartBean.storeNo,
                map
            )
        }
    }

    override fun onBackPressedSupport(): Boolean {
        loadingPopView?.dismiss()

        calculateErrorPopView?.dismiss()

        // Each open popup takes one back press: the delivery tips popup first, then the notice.
        // Only when neither is showing does the press reach the parent.
        deliveryTipsPop?.let {
            if (!it.isDismiss) {
                it.dismiss()
                deliveryTipsPop = null
                return true
            }
        }

        // noticePop is lateinit, so it is checked for initialisation before its show state is
        // read.
        if (this::noticePop.isInitialized && noticePop.isShow) {
            noticePop.dismiss()
            return true
        }

        return super.onBackPressedSupport()
    }

    /**
     * This event is sticky, so one posted before the fragment registered still marks the order as
     * special and supplies its address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: SpecialOrderEvent) {
        isSpecialOrder = true
        mAddressEvent = event.mineAddressBean
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapGoBackEvent(event: MapGoBackEvent) {
        isSpecialOrder = true
        // An event without an address sets the special flag but does not reload.
        event.mineAddressBean?.let {
        mAddressEvent = it
        // initData runs again, so the time zone, random string and default data are all refreshed.
        initData()
        }
    }
}
