package com.chaos.superapp.home.fragment.merchant.detail

import android.util.SparseArray
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.adapter.OrderSubmitPayPromotionAdapter
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.adapter.CartSubmitAdapter
import com.chaos.superapp.home.dialog.ChooseContactPopView
import com.chaos.superapp.home.dialog.PayMethodSelectBottomPopView2
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.AvailableTime
import com.chaos.superapp.home.model.ComposeBean
import com.chaos.superapp.home.model.GiftResps
import com.chaos.superapp.home.model.SubmitOrderBean
import com.chaos.superapp.home.model.VerificationDiscount
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.order.model.traild
import com.chaos.superapp.zcommon.ViewModelFactory
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.ArrayList

/**
 * Marks the class for the networkbench agent's instrumentation.
 */
@NBSInstrumented
class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {
    private var timeDefault = 0 //0立即送出1:预约时间

    private var dateDefault = 0

    private var productAdapter: CartSubmitAdapter? = null

    /**
     * 0L means no start time has been recorded yet.
     */
    private var mStartViewTime = 0L

    //map映射存储 key:AmStorePromotion.id value: List<VerificationDiscount> :参与活动的参数
    private var mPromotionParams = SparseArray<ArrayList<VerificationDiscount>>()
    private var submitOrderBean = SubmitOrderBean()

    var mAddessSelctted = AddressBean()
    private var mPickUpAddessSelctted = AddressBean()

    /**
     * Coordinates are kept as strings, like the address fields they stand in for.
     */
    private val defaultLat = "11.568231"
    private val defaultLon = "104.909059"
    private var deliveryBean: DeliveryBean = DeliveryBean()
    private var vatBean: Price = Price()
    private var packFeestr = ""
    private var couponAount = ""
    var deliveryDiscountAmt = ""
    private var deliveryDiscountAmtActivity = ""
    private var promotionAmount = ""//优惠金额
    private var tatalAmountWithFee = ""
    private var mPrepareTimes: MutableList<AvailableTime> = arrayListOf()
    var mMethods = arrayListOf<String>()//支付方式
    private var mSelectCouponNo = ""
    private var mVoucherCouponNo = "" //优惠劵编码
    private var mSelectDeliveryCouponNo = ""
    private var mASAPTime = "" //立即送达时间保存，如果预约时间修改为立即送达，切换时重新获取时间
    var mPayThod = "" //支付方式
    private var mPromoCode = "" //优惠码
    private var mInputPromoCode = "" //已经填写优惠码
    private var submitEnableBeforeTrail = true
    private var mUseDeliveryCoupon = true
    private var mUseCoupon = true
    private var traild: String = ""
    private var promotionCodeVerificationDiscount = VerificationDiscount()
    private var mGifts: MutableList<GiftResps> = arrayListOf()//赠品的换购
    private var mContactPopView: ChooseContactPopView? = null
    private var listPayWayOrder: List<PayWayOrderBean>? = null
    private var mBalanceNotAvailable = false
    var mPayPromotionRuleSelect: PayPromotionRuleBean? = null
    private var mSlowPayMark = false//是否缓慢持续加载支付方式
    private var isGetBestCoupon = false//是否已经有了优惠券
    private var mWalletNotActivate = false
    private var mBalanceBean: BaseResponse<BalanceBean>? = null
    var mPayMethodSelectBottomPopView2: PayMethodSelectBottomPopView2? = null
    var statisticsActionid: String = ""

    private var mOrderSubmitPayPromotionAdapter: OrderSubmitPayPromotionAdapter? = null

    var cartBean = CartBean()
    var mEventName: String = ""
    var mEventLabel: String = ""
    var mEventParams: String = ""
    /**
     * Defaults to "other" when no collection source is supplied.
     */
    var mStandardcollectionSource: String = "other"
    var mStandardcollectionAssociatedid: String = ""

    var mTraceEventData = ""

    var orderNo = ""
    var mPayableMoneyAmount = ""
    var mTotalTrialPrice = ""
    /**
     * Fully qualified because the Price imported from lib_common is a different type used by
     * vatBean and packageFeeDetailList.
     */
    var mTotalTrial = com.chaos.module_common_business.model.Price()

    var deliveryProm = false
    var stopDeliveryDialog: ConfirmPopupView? = null

    /**
     * Declared val, so the list is updated in place and never reassigned. Anything holding a
     * reference sees the changes.
     */
    private val packageFeeDetailList: MutableList<Price> = ArrayList()
    private var deliverDistance = ""

    private var mTempTotalAmount: String? = null
    private var mTempTotalDisAmount: String? = null

    private val mContactList: MutableList<AddressBean> = arrayListOf()

    // 活动参加的班种集合
    private var specialMarketingTypes: IntArray? = null

    private var isGoodExpand = false

    /**
     * Keeps the server's summary so a sub-order's consignee text can be rebuilt after local edits.
     */
    private var oldConsigneeAddressInRemark: String = "" //服务端下发的收货人信息汇总，可能会有子订单都切变更，因此用这个还原，从服务端回来的数据里拼对应子订单的
    private var addressInconsisPopView: BasePopupView? = null
    private var riskUser = false // 是否为风险用户（判断风险用户弹窗是否调用）
    private var addressInconsisPopViewFirst: BasePopupView? = null

    //是否使用运费券
    private var useShippingCoupon = false
    /**
     * Money amounts in this block are doubles starting at 0.0, so an amount that was never filled
     * in counts as no discount.
     */
    private var reductionAmountBusi = 0.0 //固定运费优惠金额
    private var discountAmountBusi = 0.0 //固定折扣
    private var useDeliveryFeeReduce = false //是否有固定运费活动

    var discountActivity = 0.0 //单品活动折扣

    private var freeProductDiscountAmount = 0.0 //买即免
    private var totalSalePriceAmount = 0.0 //可售优惠总额
    private var tatalSaleAmount = 0.0 //可参与商品售卖优惠金额

    private var freeBestSaleDiscountAmount = 0.0 //买好赠
    private var productDiscountAmount = 0.0 //最低价整单打折
    private var promotionCodeDiscountAmount = 0.0 //优惠码

    /**
     * Null means no limit list has been set, which is different from an empty list.
     */
    private var mLimitMarketTypes: MutableList<Int>? = null

    private var exclusiveDeliveryBean: ComposeBean.DedicatedDeliveryInfo? = null

    // 是否在组件中辅助选定专送骑手标志
    private var mIsCheckExclusive: Boolean = false

    // 是否需要寄存包裹到专送手中
    private var mNeedRestExclusive: Boolean = false

    private var mStoreSupportCash: Boolean = true
    private var bCheck: Boolean = true
    private var deliveryTimeInMills: String = ""
    private var pickUpTimeInMills: String = ""
    /**
     * Delivery and pick-up keep separate timeliness types and timestamps, so switching modes does
     * not overwrite the other's choice.
     */
    private var deliveryTimelinessType: String = "10"
    private var pickUpTimelinessType: String = "10"
    private var promotionTitleStr: String = ""
    private var mSpeedDelivery: Boolean = false
    private var mUseStoreVoucherCoupon: Boolean = false

    private var mReadyShowPop: Boolean = false

    private var inflatePayPromotionLayout: View? = null

    override fun onBindLayout(): Int = R.layout.fragment_cart_submit

    /**
     * The non-null assertion throws at creation if the factory instance comes back null.
     */
    override fun onBindViewModelFactory(): ViewModelProvider.Factory = ViewModelFactory.getInstance(BaseApplication.application)!!

    override fun createViewModel(): CartViewModel {
        // The ViewModel is scoped to the host activity, not this fragment, so other fragments of
        // the same activity share one CartViewModel. The cast throws if the fragment is not
        // attached or the host is not a ComponentActivity.
        return ViewModelProvider(activity as ComponentActivity, onBindViewModelFactory()).get(getVmClazz(this))
    }

}
