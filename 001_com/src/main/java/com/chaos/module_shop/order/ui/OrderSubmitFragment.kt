package com.chaos.module_shop.order.ui

import android.os.Bundle
import com.chaos.lib_common.bean.AddressShopBean
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.adapter.PayMethodIconAdapter
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.module_common_business.view.CommonPayMethodSelectPopView
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.model.CalculateBean
import com.chaos.module_shop.home.model.DeliveryTimeDTOList
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.main.model.FreightDesResponse
import com.chaos.module_shop.order.adapter.LogisticsCompanyAdapter
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.Price
import com.chaos.net_utils.net.BaseResponse
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Order-submit screen state: checkout inputs, pricing results, payment selection and popups are
 * held here as mutable fields.
 */
@NBSInstrumented
class OrderSubmitFragment : BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>() {

    companion object {
        /**
         * Arguments are attached before the fragment is returned, so they survive recreation by
         * the framework along with the instance.
         */
        fun newInstance(data: Bundle): OrderSubmitFragment {
            val orderFragment = OrderSubmitFragment()
            orderFragment.arguments = data
            return orderFragment

        }
    }

    /**
     * Fixed to "USD"; the val cannot be reassigned.
     */
    val currencyType = "USD"
    private var mTempTotalDisAmount: String? = null
    private var mTempTotalAmount: String? = null
    /**
     * Exposed as a plain field so Java callers and annotation-based injection can read and write
     * it without accessors.
     */
    @JvmField
    var mStandardcollectionSource = "other"
    @JvmField
    var mStandardcollectionAssociatedid = ""
    @JvmField
    var actionTag = ""
    var appointmentType = 0

    //type
    var businessString: String? = null
    @JvmField
    var cartBean = CartBean()
    var calculateBean: CalculateBean? = null
    var isInitPayWay = false

    //Tips
    lateinit var offLinePayTips: String
    private var mPayPromotionRuleSelect: PayPromotionRuleBean? = null

    private var mMethods: MutableList<String> = ArrayList()
    var mDeliveryTimeList: ArrayList<DeliveryTimeDTOList>? = null
    var mAdditionalFreight: Price? = null
    private var mTotalTrial = Price()
    @JvmField
    var noticePop: ConfirmPopupView? = null
    var selectedLogisticsCompany: Boolean = false
    private var listPayWayOrder: MutableList<PayWayOrderBean>? = null
    var isNeedVerify = false
    /**
     * Computed once at construction from a fixed key passed to CashActivity.getReturnUrl.
     */
    var returnUrl: String = CashActivity.getReturnUrl("TinhNow")
    /**
     * Starts as an empty string, not null, so code checking for null sees a value before an order
     * exists.
     */
    private var mOrderNo: String? = ""

    var isOpenNotice = ""
    var isSpecialOrder = false
    var totalAmount = 0.0
    var isPayOnLine = false
    var mPayOnLineWay = 0
    private var mAddressEvent: MineAddressBean? = null
    var deliveryTime: String = ""
    var deliveryTimeTxt: String = ""
    var timeZone: String = ""
    /**
     * Index into the left column of the delivery time picker; kept so reopening the picker
     * restores the choice.
     */
    private var leftSelectTimePo = 0
    /**
     * Starts at -1 while the left index starts at 0, so the right-hand column begins with nothing
     * selected.
     */
    private var rightSelectTimePo = -1
    var verifyMessage = ""
    private var mReadyShowPop = false

    var buyType = ""
    val freightDesList: MutableList<FreightDesResponse> = ArrayList()
    var isSelectedCoupon = false


    private var deliveryAmountToPay = 0.0
    private var groupBuyingId = ""
    var randomStr = ""

    var loadedCoupon = false
    var mPromotionCode: String? = ""
    var isPromotionCode = false
    var isPromotionCodeInit = false
    private var promotionCodeDiscountAmount = 0.0

    var isDeliveryOutTime = false
    var selectCouponTemp: CouponBean? = null

    var selectedCoupon: CouponBean? = null
    var isPlatformCoupon = false
    var platformCouponCode = ""
    var platformCouponDiscount = ""
    private var submitOrderShopBean = SubmitOrderShopBean()
    private var addressBean: AddressShopBean = AddressShopBean()
    private var mPayThod = ""
    private var couponCode = ""
    private var note = ""
    /**
     * Defaults to "1" so an order sent without an explicit choice still carries a shipping method
     * id.
     */
    private var shippingMethodId = "1"
    private var invoiceId = ""
    /**
     * 优惠后的最终价格, held as text rather than a number.
     */
    var priceAfterDiscount = ""//优惠后的最终价格
    var latitude = ""
    var longitude = ""
    var address = ""
    var mAddressNo = ""
    var mMobile = ""
    var mConsigneeName = ""
    var overSeaNotice = ""

    private var mBalanceNotAvailable = false //判断账户余额显示状态
    private var mBalanceBean: BaseResponse<BalanceBean>? = null
    var mIconAdapter: PayMethodIconAdapter? = null
    /**
     * Must be assigned before first use, or reading it throws.
     */
    private lateinit var payMethods: List<CommonPayMethodSelectPopView.PayMethodLocalBean>
    private var loadingPopView: BasePopupView? = null

    private var mWalletNotActivate = false  //是否钱包未激活标志
    var oversearErrorPopView: BasePopupView? = null

    var freightDes = ""
    private var deliveryTimePopupView: BasePopupView? = null
    private var deliveryTipsPop: BasePopupView? = null
    var calculateErrorPopView: BasePopupView? = null
    private var logisticsCompanyAdapter: LogisticsCompanyAdapter? = null
    var isToOrderDetail = false
    var freightPriceChina: Price? = null

}
