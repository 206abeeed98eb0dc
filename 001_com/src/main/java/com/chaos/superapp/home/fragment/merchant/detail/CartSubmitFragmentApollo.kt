/*
 * Runs the order-confirmation screen for one store's cart, for both delivery and pickup, and turns
 * the user's choices into an order. Nearly every choice (address, time, coupon, delivery coupon,
 * promo code, exclusive delivery, pay method, mode tab) ends in doComposeRequest, which sends a
 * trial to the activity-scoped CartViewModel. The compose observer then runs the
 * aynalisy/aynalist/analise parsers in a fixed order, because later parsers read amounts that
 * earlier ones write into shared fields such as productDiscountAmount, couponAount and
 * promotionAmount. The parsers also fill mPromotionParams, whose keys 0 to 7 preparedToSubmit
 * flattens into the marketing request once submitOrderClick and checkAddress let the order
 * through. The submit observer then opens the cashier or the success page, while pay-way state
 * travels through static fields on PayWaySelectFragment and coupon context through
 * MerchantDetailFragment.bestCouponBody.
 */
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
import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.OrderPaymentBean
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.Price as BizPrice
import com.chaos.module_common_business.model.SuperCouponMultiBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.UserCouponCountUtil
import com.chaos.module_common_business.view.PayWaySelectFragment
import com.chaos.superapp.home.adapter.SuperCouponAdapter
import com.chaos.superapp.home.events.SubmitFailedEvent
import com.chaos.superapp.home.events.SubmitFailedWithEndEvent
import com.chaos.superapp.home.model.SaveOrderBean
import com.blankj.utilcode.util.SPUtils
import com.chaos.superapp.home.view.StoreSuperCouponPopupView
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.TraceUtils
import standin.analytics.CommUtil
import standin.analytics.EntityInfo
import standin.analytics.EventTypeInfo
import standin.analytics.EventWeightInfo
import standin.analytics.PageNameInfo
import standin.analytics.TraceData
import standin.analytics.TriggerInfo
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.jakewharton.rxbinding3.view.clicks
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.EventBus
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.chaos.lib_common.bean.AddressParamBean
import com.chaos.lib_common.bean.LocationP
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialogV2
import com.noober.background.drawable.DrawableCreator
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.zcommon.util.orderExchangeRate
import com.chaos.superapp.home.dialog.FullFillDescriptionBottomPopView
import com.chaos.superapp.home.fragment.merchant.adapter.GiftsAdapter
import com.chaos.superapp.home.model.FullGiftBean
import com.chaos.superapp.zcommon.util.formatPercent
import com.chaos.superapp.zcommon.util.formatPrice
import com.chaos.superapp.zcommon.util.obj2Long
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import java.text.SimpleDateFormat
import android.content.Context
import com.chaos.superapp.home.dialog.ExplainBottomPopView
import com.chaos.superapp.home.model.OrderInfoBean
import com.chaos.superapp.zcommon.util.getWholeName
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.cash.CashViewModel
import com.chaos.module_common_business.model.getName
import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.home.model.ProductT
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.event.AgeChangeEvent
import com.chaos.superapp.home.events.TrialCompletedEvent
import com.chaos.superapp.home.events.TrialLimitWithPromocodeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chaos.rpc.utils.GlobalVarUtils as RpcGlobalVarUtils
import com.chaos.superapp.user.model.CouponBean
import com.chaos.module_common_business.util.extension.getDiscount
import com.chaos.module_common_business.util.extension.getMoneyOff
import android.view.View.GONE
import android.view.View.VISIBLE
import com.chaos.lib_common.bean.PromotionCodeBean
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.event.CashierCloseEvent
import com.chaos.module_common_business.event.CheckWalletEvent
import com.chaos.module_common_business.event.SuperCouponOrderEvent
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.superapp.home.dialog.PromotionBottomPopView
import com.chaos.superapp.home.events.CloseSubmitPageEvent
import com.chaos.superapp.home.events.DeleteAddressEvent
import com.chaos.superapp.home.events.DeliveryServiceEvent
import com.chaos.superapp.home.events.SubmitSuccessEvent
import com.chaos.superapp.home.events.UpdateAddressEvent
import com.chaos.superapp.zcommon.MainFragment
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog2
import com.lxj.xpopup.interfaces.SimpleCallback
import android.widget.TextView
import androidx.collection.ArrayMap
import chaos.glidehelper.DensityUtil
import com.chaos.superapp.order.model.ValidateCouponBean
import com.chaos.superapp.zcommon.util.toInt
import android.view.MotionEvent
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.superapp.home.dialog.PackingFeeBottomPopView
import com.chaos.superapp.home.model.PropertyInfo
import com.chaos.superapp.home.model.SaveOrderItemBean
import com.chaos.superapp.zcommon.util.toCartString
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import android.os.Bundle
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_common_business.tracker.PageTrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.superapp.home.dialog.ChooseDServiceBottomPopView
import com.chaos.superapp.order.model.SegmentNumberBean
import com.chaos.module_common_business.event.LoginEvent
import com.chaos.module_common_business.model.CityExchangeRate
import com.chaos.module_common_business.model.ExchangeRateBean
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.superapp.databinding.FragmentCartBinding
import com.chaos.superapp.home.dialog.ChangeReminderBottomPopView
import com.chaos.superapp.home.dialog.PromoCodeBottomPopView
import com.chaos.superapp.home.model.MarketingReqDTO
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import android.Manifest
import com.blankj.utilcode.util.LogUtils
import com.chaos.module_common_business.util.checkCouponSelectDefault
import com.chaos.module_common_business.util.checkDeliveryCouponSelectDefault
import com.chaos.superapp.home.dialog.PrepareTimeBottomPopView
import com.chaos.superapp.home.events.SelectAddressOrderEvent
import com.chaos.superapp.home.model.FullGiftForSubmitBean
import com.chaos.superapp.zcommon.net.DataLoader.GoodsDTO
import com.tbruyelle.rxpermissions2.RxPermissions
import android.graphics.Rect
import android.view.ViewTreeObserver
import com.chaos.superapp.home.dialog.ChooseOutStockServiceBottomPopView
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.superapp.zcommon.util.showNavigation
import android.graphics.Typeface
import com.chaos.module_common_business.model.PayPromotionNoticeBean
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.view.ItemDecorationOrderSubmitPayPromotion
import com.chaos.superapp.zcommon.util.checkAddressInfoComplete
import com.chaos.module_common_business.model.TransferPointBean
import com.chaos.module_common_business.model.TransferRemindBean
import com.chaos.superapp.home.dialog.DeliveryServiceNoticeCenterDialog
import com.chaos.superapp.home.dialog.DeliveryStationCenterDialog
import com.chaos.superapp.zcommon.util.extension.getAddressBeanKey
import com.chaos.superapp.zcommon.util.extension.setupAddressInRemark
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Marks the class for the networkbench agent's instrumentation.
 */
// 代金券
private const val COUPON_TYPE_VOUCHINA = 0
/**
 * 配送券
 */
private const val COUPON_TYPE_DELIVERY = 1
/**
 * Order submit screen for a merchant cart: wires up the views and
 * click handlers and builds the order payload.
 */
/**
 * 购物车提交订单页面
 */

@NBSInstrumented
class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {
    /**
     * Picker position for the time slot; together with dateDefault it is handed to
     * PrepareTimeBottomPopView and overwritten from its OnSelect callback, so the picker reopens
     * on the last choice.
     */
    private var timeDefault = 0 //0立即送出1:预约时间
    private var dateDefault = 0
    /**
     * Created in initView; the compose observer returns at once while this is still null, so a
     * trial result that arrives before the list exists is dropped rather than drawn.
     */
    private var productAdapter: CartSubmitAdapter? = null
    /**
     * Set in onViewCreated; onDestroyView posts the difference from the current time as the page's
     * residence time.
     */
    private var mStartViewTime = 0L
    /**
     * Discounts to send with the order, one slot per kind: 0 full reduction, 1 selected voucher
     * coupon, 2 delivery-fee activity, 3 full discount, 4 first order, 5 free product, 6 promo
     * code, 7 delivery coupon. aynalisyPromotionActivity clears it on every trial, and
     * preparedToSubmit concatenates keys 0 to 7 in that order.
     */
    private var mPromotionParams: SparseArray<ArrayList<VerificationDiscount>> = SparseArray()
    /**
     * One bean reused for every attempt; preparedToSubmit overwrites its fields, and the submit
     * observer later reads storeNo, tradeAmount, totalTrialPrice and merchantCartDTOS back from
     * it.
     */
    private var submitOrderBean = SubmitOrderBean()
    /**
     * 我的地址
     */
    var mAddessSelctted: AddressBean = AddressBean()
    /**
     * The store's own location, used as the pickup address; aynalisyOrderInfo fills it and
     * doComposeRequest sends its coordinates instead of the user's address when the pickup tab is
     * active.
     */
    private var mPickUpAddessSelctted: AddressBean = AddressBean()
    /**
     * Fallback coordinates, used together with defaultLon by aynalisyOrderInfo when the store info
     * carries no latitude or longitude.
     */
    private val defaultLat = "11.568231"
    private val defaultLon = "104.909059"
    /**
     * Last delivery info from a trial, stored by aynalisyDelivery; its deliverFee feeds every
     * discount bean, the coupon-validation bean and the delivery-discount display.
     */
    private var deliveryBean: DeliveryBean = DeliveryBean()
    /**
     * 增值税
     */
    private var vatBean: Price = Price()
    /**
     * 打包费
     */
    private lateinit var packFeestr: String
    /**
     * 优惠券金额
     */
    private lateinit var couponAount: String
    /**
     * 配送费 - 优惠活动减免
     */
    lateinit var deliveryDiscountAmt: String
    /**
     * The share of deliveryDiscountAmt that comes from a type "19" delivery activity;
     * aynalistDeliveryCoupon adds a delivery coupon on top of it, and getValidateBean subtracts it
     * from the fee before coupons are checked.
     */
    private lateinit var deliveryDiscountAmtActivity: String
    /**
     * 优惠活动金额
     */
    private lateinit var promotionAmount: String
    /**
     * Total trial price as a string, written by both aynalisyUserTrial and aynalisyOrderTrial; it
     * is the amount charged, the threshold for the change reminder and the figure compared with
     * the wallet balance.
     */
    private var tatalAmountWithFee: String? = null //包含包装费的总价格
    /**
     * Time slots from the store info; when none of them has type "10", the first one becomes the
     * default scheduled time.
     */
    private var mPrepareTimes: MutableList<AvailableTime> = arrayListOf()
    //可支持的支付方式
    internal var mMethods: ArrayList<String> = ArrayList()
    /**
     * 要使用的券
     */
    private var mSelectCouponNo: String? = null
    /**
     * voucherCouponNo
     */
    private var mVoucherCouponNo: String? = null
    /**
     * Code of the chosen delivery coupon, empty when none; getValidateBean turns empty into
     * COUPON_TYPE_VOUCHINA and anything else into COUPON_TYPE_DELIVERY.
     */
    private var mSelectDeliveryCouponNo: String? = ""
    /**
     * Holds the estimated arrival time formatted as HH:mm by aynalisyUserTrial, handed to the time
     * picker as the immediate-delivery label.
     */
    private var mASAPTime = "" //立即送达时间保存，如果预约时间修改为立即送达，切换时重新获取时间
    //mPayThod=0  在线支付；mPayThod=1  货到付款 2现金支付
    internal lateinit var mPayThod: String
    /**
     * doComposeRequest empties this at its start; it only gets a value back when
     * aynalisyPromotionCode sees a positive promo-code discount in the trial, so a code the server
     * rejects does not survive into the next request.
     */
    private var mPromoCode = "" //当前选择的promotion 唯一code
    /**
     * The code the user typed, kept across trials so the input popup can reopen with it and
     * aynalisyPromotionCode can copy it into mPromoCode.
     */
    private var mInputPromoCode = "" //评估请求的promocode
    //下单前是否有可以下单按钮
    private var submitEnableBeforeTrail = false
    /**
     * 使用配送券
     */
    private var mUseDeliveryCoupon: Boolean = false
    /**
     * 使用是聚合券
     */
    private var mUseCoupon: Boolean = false
    /**
     * Trial id from the latest trial, sent as submitOrderBean.trialId; empty when the trial
     * returned none.
     */
    private var traild: String? = null
    /**
     * The promo-code discount from the last accepted code; aynalisyPromotionActivity puts it back
     * into key 6 after clearing the array, but only while its marketingType is non-empty, which
     * the cancel paths achieve by replacing it with a fresh bean.
     */
    private var promotionCodeVerificationDiscount: VerificationDiscount? = null
    /**
     * Gifts from the full-gift section of the trial; null when the trial has no gift result, and
     * convertGifts maps them into the order payload.
     */
    private var mGifts: MutableList<GiftResps>? = arrayListOf()//赠品的换购
    private var mContactPopView: ChooseContactPopView? = null
    /**
     * 支付方式列表
     */
    var listPayWayOrder: List<PayWayOrderBean>? = null
    /**
     * Becomes true only when a balance query fails with WALLET_NOT_AVAILABLE, and false again on
     * any successful query; it is copied into PayWaySelectFragment each time.
     */
    var mBalanceNotAvailable = false // 判断钱包是否可用
    /**
     * Payment-tool promotion rule currently applied; every trial resets it to null and the
     * payPromotionList observer chooses it again against the new total.
     */
    private var mPayPromotionRuleSelect: PayPromotionRuleBean? = null
    /**
     * Copied from the trial's slowPayMark, but only true in delivery mode; sent as
     * submitOrderBean.slowPayMark.
     */
    private var mSlowPayMark = false//是否缓慢持续加载支付方式
    /**
     * Decides whether selecting an address still applies the default best coupon; once true, later
     * address changes keep the user's own coupon choice.
     */
    private var isGetBestCoupon = false//是否已经有了优惠券
    /**
     * Only copied into PayWaySelectFragment when the pay-way page opens.
     */
    var mWalletNotActivate: Boolean = false
    // 账户余额
    var mBalanceBean: BaseResponse<BalanceBean>? = null
    /**
     * The older pay-method popup, built by showPayMethodSelectBotomPopUp and dismissed by the back
     * key while it is showing.
     */
    private var mPayMethodSelectBottomPopView2: PayMethodSelectBottomPopView2? = null
    @JvmField
    var statisticsActionid: String? = null
    private var mOrderSubmitPayPromotionAdapter: OrderSubmitPayPromotionAdapter? = null
    /**
     * Must be assigned before the fragment reaches initView, initData or initBuryingPoint, all of
     * which read it without a check; the compose observer also replaces its shopCartItemDTOS with
     * the cart returned by each trial.
     */
    lateinit var cartBean: CartBean
    @JvmField
    var mEventName: String? = null
    @JvmField
    var mEventLabel: String? = null
    @JvmField
    var mEventParams: String? = null
    /**
     * Source tag for the purchase-path report; initBuryingPoint puts "other" back if it has been
     * emptied.
     */
    var mStandardcollectionSource: String = "other"
    @JvmField
    var mStandardcollectionAssociatedid: String? = null // 采集来源id
    @JvmField
    var mTraceEventData: String? = null // 采集事件元数据
    /**
     * Order number from the submit response; the cashier-close handler uses it to open the order
     * detail page.
     */
    private var orderNo: String? = null
    /**
     * Payable amount before discounts from the latest order trial; only aynalisyOrderTrial sets
     * it, and the ads events read it.
     */
    private lateinit var mPayableMoneyAmount: String
    private var mTotalTrialPrice: String? = null
    /**
     * Mutated in place by every trial and handed by reference to promotionList and
     * PayWaySelectFragment.amoutOrder, so those readers see the latest total without being told.
     */
    var mTotalTrial = com.chaos.module_common_business.model.Price()
    @JvmField
    var deliveryProm: Boolean = false
    /**
     * Kept so that a new stop-delivery response dismisses the earlier dialog before building
     * another, instead of stacking them.
     */
    private var stopDeliveryDialog: ConfirmPopupView? = null
    /**
     * Filled in the order packing fee, box fee, total package fee, and shown by
     * PackingFeeBottomPopView when the packing-fee label is tapped.
     */
    private val packageFeeDetailList: MutableList<Price> = ArrayList()
    /**
     * Delivery distance from the last trial, empty when absent; sent as
     * submitOrderBean.deliverDistance.
     */
    private var deliverDistance: String? = null
    //记录最近一次试算的金额
    private var mTempTotalAmount: String? = null
    /**
     * With mTempTotalAmount, the last trial's total and payable amounts; checkPayPromotionPrice
     * shows payable minus total as the saving, e.g. 15.00 payable and 12.00 total gives 3.00.
     */
    private var mTempTotalDisAmount: String? = null
    /**
     * Pickup contacts, one per consignee name plus mobile pair, collected from the address list;
     * the contact popup offers only these.
     */
    private val mContactList: MutableList<AddressBean> = mutableListOf()
    // 活动参加的班种集合
    private var specialMarketingTypes: IntArray? = null
    /**
     * Whether the product list shows every line; the expand button flips it and the adapter
     * receives it with each new data set.
     */
    private var isGoodExpand = false
    private var oldConsigneeAddressInRemark: String = "" //服务端下发的收货人信息汇总，可能会有子订单都切变更，因此用这个还原，从服务端回来的数据里拼对应子订单的
    /**
     * Dismissed from onBackPressedSupport while showing.
     */
    internal var addressInconsisPopView: BasePopupView? = null
    /**
     * Set by the riskUserPayMethod observer; while true, aynalisyOrderInfo leaves CASH_ON_DELIVERY
     * out of the store's methods.
     */
    private var riskUser = false // 是否为风险用户（判断风险用户弹窗是否调用）
    internal var addressInconsisPopViewFirst: BasePopupView? = null
    private var isNeedOutStockContact = false // Out-of-stock service choice 1: the store calls when an item runs out
    //是否使用运费券
    private var useShippingCoupon = false
    /**
     * Sum of type "18" and "21" activity discounts in the latest trial; reset to 0.0 by
     * aynalisyPromotionActivity and sent as a string in the order.
     */
    private var reductionAmountBusi = 0.0 //固定运费优惠金额
    /**
     * Sum of type "11" discount activities; reset and sent the same way as reductionAmountBusi.
     */
    private var discountAmountBusi = 0.0 //优惠折扣金额
    // 使用配送费优惠
    private var useDeliveryFeeReduce = false
    /**
     * 活动优惠
     */
    private var discountActivity = 0.0
    private var freeProductDiscountAmount = 0.0 //商品免费优惠金额，对应 marketingType "23"
    /**
     * 销售合计
     */
    private var totalSalePriceAmount: Double = 0.0
    /**
     * 销售合计
     */
    private var tatalSaleAmount: Double = 0.0
    /**
     * Set from the trial; when above zero, aynalisyUserTrial writes the server's per-item
     * discounts into the cart, and aynalisyPromotionActivity stops adding most activity discounts.
     */
    private var freeBestSaleDiscountAmount = 0.0 //免最畅销商品优惠金额

    /**
     * 商品优惠金额
     */
    private var productDiscountAmount = 0.0
    /**
     * Face value of the accepted promo code; 0.0 whenever no code is applied, and part of both the
     * displayed and the submitted total discount.
     */
    private var promotionCodeDiscountAmount = 0.0//折扣码面额
    /**
     * Market types that the chosen coupon limits; aynalisyProductPromotionActivity shows a
     * restored-coupon toast when it contains 40 or 23 and the matching product discount exists.
     */
    private var mLimitMarketTypes: MutableList<Int>? = null
    // 专送信息
    private var exclusiveDeliveryBean: ComposeBean.DedicatedDeliveryInfo? = null
    //标识是否选中 clExclusive
    private var mIsCheckExclusive: Boolean = false
    // 是否需要寄存包裹到专送手中
    private var mNeedRestExclusive: Boolean = false
    /**
     * True only when the store's own method list contains CASH_ON_DELIVERY; setCartPayMethod
     * clears a cash-on-delivery choice when this is false.
     */
    private var mStoreSupportCash: Boolean = false
    /**
     * Guard against double submission: preparedToSubmit clears it and posts a task that sets it
     * back one second later.
     */
    private var bCheck: Boolean = true
    /**
     * Chosen delivery time as a millisecond string; empty until aynalisyOrderInfo picks a default,
     * after which only the time picker changes it.
     */
    private var deliveryTimeInMills: String? = ""
    private var pickUpTimeInMills: String? = ""
    /**
     * "10" for a slot of type "10", the immediate one, and "20" when aynalisyOrderInfo falls back
     * to the first scheduled slot; the picker overwrites it with the chosen slot's type.
     */
    private var deliveryTimelinessType: String = "10"
    private var pickUpTimelinessType: String? = "10"
    /**
     * 订单减免金额标题
     */
    private var promotionTitleStr = ""
    private var mSpeedDelivery: Boolean = false //当前是否急速送达
    /**
     * True when the chosen coupon's activitySubject is "11"; passed to composeSubmit.
     */
    private var mUseStoreVoucherCoupon: Boolean = false
    /**
     * Set when the pay-way page should open once the promotion list arrives; every branch of the
     * payPromotionList observer clears it before calling showPayWayPop, so the page opens once per
     * request.
     */
    private var mReadyShowPop: Boolean = false
    /**
     * The pay-promotion ViewStub can inflate only once, so the inflated view is kept and later
     * notices reuse it.
     */
    private var inflatePayPromotionLayout: View? = null
    /**
     * Kept so onDestroyView can remove the keyboard listener added in initListener.
     */
    private var mKeyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    override fun onBindLayout(): Int = R.layout.fragment_cart_submit
    override fun onBindViewModelFactory(): ViewModelProvider.Factory = ViewModelFactory.getInstance(BaseApplication.application)!!
    override fun createViewModel(): CartViewModel {
        // The view model is scoped to the activity, not to this fragment, so its state outlives
        // the page; onDestroy and onDestroyView clear the parts that must not leak into the next
        // visit.
        return ViewModelProvider(activity as ComponentActivity, onBindViewModelFactory()).get(getVmClazz(this))
    }
    override fun initViewObservable() {
        // A best coupon arrived: trialTimes 3 marks it as already applied, then a new trial is run
        // with it.
        mViewModel.bestCouponEvent.observe(this, {
            useBestCoupon(3)
            doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
        })

        // A null bean or an empty package list hides the super-coupon row and stops.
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
                // The observer can fire more than once; adding the spacing only when none exists
                // keeps the gaps from growing with each event.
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

                // Each coupon package is wrapped in a SuperCouponMultiBean before the list
                // replaces the adapter's data.
                val list: MutableList<SuperCouponMultiBean> = mutableListOf()
                superCouponBean.couponPackageList?.forEach { coupon ->
                    SuperCouponMultiBean().apply {
                        buildCoupon(coupon)
                        list.add(this)
                    }
                }
                adapter.setNewData(list, true)
            }
        })

        mViewModel.transferPointEvent.observe(this, {
            setUpTransferPoint(it)
        })

        // setupPickupContact needs the number-segment list to split off the area code, so the
        // user's own mobile is filled in only after the list arrives and only while the pickup
        // phone field is empty.
        mViewModel.segmentNumberEvent.observe(this, {
            if (mBinding?.phoneNumber?.text.toString().isEmpty()) {
                com.chaos.rpc.utils.GlobalVarUtils.getUserInfo().apply {
                    if (!mobile.isNullOrEmpty()) {
                        setupPickupContact(mobile!!, nickName ?: "")
                    }
                }
            }
        })

        // The three rate lines read amounts back from text views, so they are refreshed here once
        // rates arrive and again wherever those views change.
        mViewModel.exchangeRateEvent.observe(this, {
            setupSubtotalRate()
            setupDiscountRate()
            setupTotalRate()
        })

        mViewModel.pickupStatusEvent.observe(this, { isPickupMode ->
            mBinding?.clPickupStatus?.visibility = if (isPickupMode) View.VISIBLE else View.GONE
        })

        mViewModel.outOfStockEvent.observe(this, {

            // The out-of-stock row only belongs to delivery mode, so it stays hidden on the pickup
            // tab whatever the flag says.
            if (mBinding?.chooseAddress?.visibility != View.VISIBLE) {
                mBinding?.outOfStockLayout?.visibility = View.GONE
            } else {

                mBinding?.outOfStockLayout?.visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // The flag is stored on the view so switchTakeawayOrPickupView can show the row again
            // when the user returns to the delivery tab.
            mBinding?.outOfStockLayout?.setTag(R.id.tag_key_data,it)

            // Service option 20 swaps the row text for the cancel-whole-order wording.
            if (GlobalVarUtils.wmOutOfStockService == 20) {
                mBinding?.outStockContent?.setText(getString(R.string.entire_order_cancellation))
            }
        })

        mViewModel.riskUserPayMethod.observe(this, {
            this.riskUser = it.userHasRisk
            // Only "1" means cash on delivery, so that choice is cleared for risky users and the
            // methods are rebuilt. Others keep the way shown: a rebuild from the remembered way
            // dropped the store's only way when its answer had come first.
            if (riskUser && mPayThod == "1") //只有mPayThod=1，才是用户选择货到付款（="1"现金货到付款）
            {
                // Clearing the global method makes setCartPayMethod show the choose prompt;
                // initPayMethod(false) redraws the label without asking the risk service again.
                GlobalVarUtils.payMethod = ""
                initPayMethod(false)
            }
        })

        // A refreshed coupon list changes couponAount, so the total discount is recomputed right
        // after.
        mViewModel.availableCouponList.observe(this, {
            aynalistCoupon(it)
            analiseTotalDiscount()
        })

        mViewModel.availableDeliveryCouponList.observe(this, {
            aynalistDeliveryCoupon(it)
            analiseTotalDiscount()
        })

        // Handles the payment-tool promotions for the current total: null or empty lists just
        // publish the total, a list priced for another total is ignored, and otherwise a rule is
        // chosen for the selected online tool.
        mViewModel.payPromotionList.observe(this, { it ->
            if (it == null) {
                PayWaySelectFragment.amoutOrder = mTotalTrial
                if (mReadyShowPop) {
                    mReadyShowPop = false
                    showPayWayPop()
                }
                return@observe
            }
            it.data?.let {
                PayWaySelectFragment.amoutOrder = mTotalTrial
                PayWaySelectFragment.mPromotionList = it.toMutableList()
                if (it.isEmpty()) {
                    PayWaySelectFragment.mSelectRuleBean = mPayPromotionRuleSelect
                    PayWaySelectFragment.instance?.updateList()
                    if (mReadyShowPop) {
                        mReadyShowPop = false
                        showPayWayPop()
                    }
                    return@observe
                }
                // The first entry's payableAmount tells which total the list was computed for; if
                // it differs from mTotalTrial, e.g. 12.00 against a new 15.00, the list is stale
                // and no rule is chosen from it.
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
                // Only when an online tool is remembered and the method is online: with nothing
                // selected yet, the first enabled rule whose threshold the order reaches wins;
                // with a selection, the same ruleNo is kept if still reachable, else the first
                // reachable rule; a selection carrying notSelectVipayCode is kept as is. E.g. an
                // order of 12.00 with thresholds 10.00 and 20.00 picks the 10.00 rule.
                var tempBean: PayPromotionRuleBean? = null
                //选择了在线支付
                if (GlobalVarUtils.payOnlineMethod != 0 && GlobalVarUtils.payMethod == "0") {
                    PayWaySelectFragment.mPromotionList?.forEach {
                        if (it?.vipayCode != null && it.vipayCode == GlobalVarUtils.payOnlineMethod
                                .toString()
                        ) {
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
                                tempBean = mPayPromotionRuleSelect
                            }
                            return@forEach
                        }
                    }
                }

                // A chosen rule changes the displayed total, so checkPayPromotionPrice redraws it
                // before the pay-way page is told.
                mPayPromotionRuleSelect = tempBean
                if (mPayPromotionRuleSelect != null) {
                    checkPayPromotionPrice()
                }
                PayWaySelectFragment.mSelectRuleBean = mPayPromotionRuleSelect
                PayWaySelectFragment.instance?.updateList()

                if (mReadyShowPop) {
                    mReadyShowPop = false
                    showPayWayPop()
                }
            }
        })
        // Notices about payment promotions go straight to the bulletin list.
        mViewModel.getLiveDataPromotionNotice()?.observe(this, {
            it.data?.let {
                queryPayPromotionList(it)
            }
        })
        Log.d("initViewObservable", "mEventName=${mEventName}---mEventLabel=${mEventLabel}----mEventParams=${mEventParams}")
        // -=  当配送包含时段 begin
        // 如果是配送状态并且包含包含时段信息
        mViewModel.getIncreaseDelivery().observe(this) {
            it.data?.apply {
                val content = context?.let { FuncUtils.getLanguageName(it, timeRemark) }
                if (increaseTimeFlag && !TextUtils.isEmpty(content)) {
                    mBinding?.layoutOrderNotice?.clOrderNotice?.visibility = View.VISIBLE
                    mBinding?.layoutOrderNotice?.tvOrderNotice?.text = content
                } else {
                    mBinding?.layoutOrderNotice?.clOrderNotice?.visibility = View.GONE
                }
                if (stopFlag) {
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
                // A tap on the delivery icon only records a click trace; it does not change the
                // order.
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
            // A non-empty remark is shown in dark text; an empty one puts back the placeholder in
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

        // Each trial result is parsed here in a fixed order: delivery before order info and user
        // trial, because those read deliveryBean; user trial before promotion activities, because
        // those read productDiscountAmount and the free-product amounts; activities before coupons
        // and promo code, because aynalisyPromotionActivity resets couponAount and promotionAmount
        // that the later steps set and read.
        mViewModel.getLiveDataCompose()?.observe(this, {
            if (productAdapter == null) return@observe
            clearStatus()
            //区分是否属于折扣商品
            splitDiscountProduct(
                it.data?.storeShoppingCart,
                it.data?.yumNowTrial?.products?.toMutableList()
            )
            productAdapter?.setNewDataC(
                it.data?.storeShoppingCart?.filter { it.purchaseQuantity.obj2Int() > 0 }
                    ?.toMutableList() ?: mutableListOf(), isGoodExpand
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

            // Listeners are set again on every trial so that they capture the newest yumNowTrial
            // for the coupon list page.
            mBinding?.couponLayout?.setOnClickListener { view ->
                skipToCouponList(it.data?.yumNowTrial, true)
            }

            mBinding?.deliveryCouponLayout?.setOnClickListener { view ->
                skipToCouponList(it.data?.yumNowTrial, false)
            }
            // Coupon lists are fetched twice, once for vouchers with the store activities and once
            // for delivery coupons without them.
            getTrustCouponList(it.data?.yumNowTrial, it.data?.availablePromotionActivities, true)
            getTrustCouponList(it.data?.yumNowTrial, null, false)

            (if (it.data?.storeInfo?.lat
                    .isNullOrEmpty()
            ) {
                // Exchange rates need both store coordinates; if either is missing the rate lines
                // are hidden instead of queried.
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

            // Copies the new trial amounts into the shared best-coupon request so a later
            // best-coupon query uses them.
            setupBestCouponValue(it.data)


        })
        mViewModel.getLiveData().observe(this, {
            // The address list both seeds the pickup contacts and picks a default delivery
            // address.
            addressRecomAndSelected(it.data)
        })

        // Server error codes the page can recover from each get a confirm dialog; other codes only
        // clear the loading state.
        mViewModel.getRpcErrorWithCode?.observe(this, {
            clearStatus()
            context?.apply {
                // T0406 posts SubmitFailedEvent and closes the page; T0501 does the same with the
                // store number for a store that has ended business.
                if (it.code == "T0406") {
                    getWMCommonConfirmDialog(this, "", it.msg,
                        "", getString(R.string.confirm),
                        {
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
                            // MK4026 reloads the cart instead of leaving the page.
                            mViewModel.queryCartList()
                        }, {
                        }, true).show()
                } else if (it.code == "TO024") {//地址缺失，需要重新选择一个地址
                    getWMCommonConfirmDialog(this, "", it.msg,
                        "", getString(R.string.confirm),
                        {
                            // TO024 drops the address entirely: the label goes back to the prompt,
                            // the address hints are hidden and submit stays disabled until a new
                            // address is chosen.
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
                                // A rejected promo code is removed from the display, from key 6
                                // and from both code fields, then the trial is rerun without it.
                                promotionCodeDiscountAmount = 0.0
                                promotionCodeVerificationDiscount =
                                    VerificationDiscount()
                                promotionCodeEd.visibility = View.VISIBLE
                                promotionCodeInputValue.visibility =
                                    View.GONE
                                promotionCodeValue.visibility = View.GONE
                            }
                            mPromotionParams.get(6)?.let { list ->
                                if (!list.isNullOrEmpty()) {
                                    mPromotionParams.remove(6)
                                }
                            }
                            mPromoCode = ""
                            mInputPromoCode = ""
                            doComposeRequest("", mSelectCouponNo, mSelectDeliveryCouponNo)
                        }, {
                        }, true).show()
                }

            }

        })

        mViewModel.selectCoupon()?.observe(this, {
            // The submit button's current state is saved so TrialCompletedEvent can restore it
            // once the new trial finishes.
            mBinding?.tvSubmitOrder?.apply {
                submitEnableBeforeTrail = isEnabled
                isEnabled = false
            }
            showLoadingView()
            // An empty couponCode means the user cancelled the voucher coupon; any other value
            // selects it.
            if ("" != it.couponCode) {
                mUseCoupon = true
                mSelectCouponNo = if (it.couponCode == null) "" else it.couponCode

                mVoucherCouponNo = if (it.couponNo == null) "" else it.couponNo

                mLimitMarketTypes = it.limitMarketTypes?.toMutableList()

                mUseStoreVoucherCoupon = it.activitySubject == "11"

                if (mViewModel.isCancelSelectedShippingCoupon.value == true) {
                    //此种情况出现：当前已选中了配送券，后面又选中了非配送券。这时取消选中配送券,并且将配送券对应LiveData的value定义为false
                    mViewModel.setCancelSelectedShippingCoupon(false)
                    cancelSelectedShippingCouponUi()
                }

                if (mViewModel.isCancelInputedPromoCode.value == true) {
                    //此种情况出现：当前已输入了折扣码，后面又选中了非配送券。这时取消输入的折扣码,并且将折扣码对应LiveData的value定义为false
                    mViewModel.setCancelInputedPromoCode(false)
                    mInputPromoCode = ""
                    mPromoCode = ""
                }
                // The coupon's code goes straight into the trial rather than through
                // mSelectCouponNo, which was just set to the same value.
                doComposeRequest(mPromoCode, it.couponCode, mSelectDeliveryCouponNo)
            } else {
                cancelSelectedVoucherCouponUi()
                doComposeRequest(mPromoCode, "", mSelectDeliveryCouponNo)
            }
        })

        mViewModel.selectDeliveryCoupon()?.observe(this, {
            // Same save-and-disable step as for vouchers, so submit cannot be pressed while the
            // delivery-coupon trial runs.
            mBinding?.tvSubmitOrder?.apply {
                submitEnableBeforeTrail = isEnabled
                isEnabled = false
            }
            showLoadingView()
            //配送券
            if ("" != it.couponCode) {
                mUseDeliveryCoupon = true

                mSelectDeliveryCouponNo = if (it.couponCode == null) "" else it.couponCode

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
                doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
            }
        })

        // Order created: traces are posted, the remark is cleared and the purchase path recorded,
        // then the page either hands off to the cashier or goes to the success page.
        mViewModel.getLiveDateSubmitOrder().observe(this, {
            clearStatus()
            TraceUtils.postTraceDataForOrder(this, mTraceEventData, it.data!!.orderNo)
            TraceUtils.postTraceDataToSearchForOrder(this, it.data!!.orderNo)
            TraceUtils.postToPayTraceDataForOrder(this, cartBean.storeNo, it.data!!.orderNo)
            //清除备注
            mViewModel.clearRemark()
            orderNo = it.data!!.orderNo
            //添加购买链路
            BusinessGlobal.standardcollectionAssociatedid = ""
            BusinessGlobal.standardcollectionSource = ""
            // The global source fields are cleared before addBuy so the next order does not
            // inherit them; the fragment's own copies are still passed in.
            LKDataManager.addBuy(
                "17",
                mStandardcollectionSource, mStandardcollectionAssociatedid,
                orderNo, submitOrderBean.storeNo, mTraceEventData, this
            )

            // Online ("0") and scan ("2") payment with a total above zero go to the cashier; cash
            // on delivery or a zero total skip payment.
            if (((mPayThod == "0" || mPayThod == "2") && tatalAmountWithFee.obj2Double() > 0)) {
                val bean = OrderPaymentBean()
                bean.amount = submitOrderBean.tradeAmount
                bean.storeName =
                    (submitOrderBean.merchantCartDTOS[0] as SaveOrderBean).storeNameI18n!!
                // The cashier amount is given in cents with factor "100", truncated by toInt:
                // 12.34 becomes "1234", and 12.345 also becomes "1234".
                val price = BizPrice(
                    tatalAmountWithFee ?: "",
                    (tatalAmountWithFee.obj2Double() * 100).toInt().toString(), "100", "USD"
                )
                val outPayOrderNo =
                    if (it.data!!.outPayOrderNo.isNullOrEmpty()) "" else it.data!!.outPayOrderNo!!
                // The positional flag after the merchant number tells the cashier whether cash on
                // delivery is offered; the next one is true when there is no risk message or the
                // user is not risky.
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
                var proDiscountAmount: BizPrice? = null
                var proTotalAmount: BizPrice? = null
                // The payment-tool discount is passed on only if the total still reaches the
                // rule's threshold, e.g. a 15.00 total with a 10.00 threshold qualifies and an
                // 8.00 total does not.
                mPayPromotionRuleSelect?.let { proRuleBean ->
                    val discountAmt = proRuleBean.discountAmt
                    if (proRuleBean.thresholdAmt != null && discountAmt != null && mTotalTrial.amount!!.toDouble() >= proRuleBean.thresholdAmt.obj2Double()) {
                        promotionRuleId = proRuleBean.trialId
                        proDiscountAmount = BizPrice(
                            discountAmt.amount,
                            discountAmt.cent,
                            discountAmt.centFactor,
                            discountAmt.currency
                        )
                        proTotalAmount = BizPrice(
                            mTotalTrial.amount,
                            mTotalTrial.cent,
                            mTotalTrial.centFactor,
                            mTotalTrial.currency
                        )

                    }
                }
                // With a remembered online tool the cashier opens on that tool, which is also
                // saved as the globally selected pay way.
                if (GlobalVarUtils.payOnlineMethod != 0 && GlobalVarUtils.payMethod == "0") {
                    BusinessGlobal.setSelectedPayWay(GlobalVarUtils.payOnlineMethod)
                    BusinessGlobal.setSelectedPayWayName(GlobalVarUtils.payOnlineMethod.toString())
                    ARouter.getInstance().build("/lin/payActivity")
                        .withObject("CashBusiness", cashBusiness)
                        .withString("CashPayToolsCode", GlobalVarUtils.payOnlineMethod.toString())
                        .withString("PAY_PRO_RULE_ID", promotionRuleId)
                        .withSerializable("PRO_DISCOUNT_AMT", proDiscountAmount)
                        .withSerializable("PRO_TOTAL_AMT", proTotalAmount)
                        .navigation()
                } else {
                    // Without a tool the cashier opens on its list, and CASH_PAY_ON_SCAN tells it
                    // the user chose payment by scan.
                    ARouter.getInstance().build("/lin/payActivity")
                        .withObject("CashBusiness", cashBusiness)
                        .withString("PAY_PRO_RULE_ID", promotionRuleId)
                        .withSerializable("PRO_DISCOUNT_AMT", proDiscountAmount)
                        .withSerializable("PRO_TOTAL_AMT", proTotalAmount)
                        .withBoolean("CASH_PAY_ON_SCAN", mPayThod == "2")
                        .navigation()
                }
            } else {
                // The ads event is built from the stored JSON parameters; a parse failure only
                // skips the event.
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
                // The user's coupon count is refreshed before the success page because the order
                // may have used a coupon.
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
    /**
     * Builds and sends one trial for the current choices; every change on the page ends here, and
     * the compose observer handles the answer.
     */
    private fun doComposeRequest(
        promoCodeBeanCode: String,
        couNo: String?,
        deliveryCouponNo: String?
    ) {
        // Cleared on every request; only aynalisyPromotionCode restores it after the server
        // accepts a code.
        mPromoCode = ""
        var bean: AddressParamBean? = null
        // An address is sent only once one with an addressNo is selected; otherwise the trial runs
        // without location.
        if (!TextUtils.isEmpty(mAddessSelctted.addressNo)) {
            bean =
                AddressParamBean(
                    mAddessSelctted.addressNo,
                    LocationP(
                        mAddessSelctted.latitude,
                        mAddessSelctted.longitude

                    )
                )
        }
        var timeDTO: DataLoader.DeliveryTimeDTO? = null
        // The delivery time is sent only after one has been chosen or defaulted, with its
        // timeliness type.
        if (!TextUtils.isEmpty(deliveryTimeInMills)) {
            timeDTO = DataLoader.DeliveryTimeDTO(
                obj2Long(deliveryTimeInMills),
                deliveryTimelinessType
            )
        }

        var takeMode = "10"
        // Uses the same mapping as preparedToSubmit: "0" online to "11", "1" cash on delivery to
        // "10", "2" scan to "15", anything else to empty.
        var payMethod = when (mPayThod) {
            "0" -> "11"
            "1" -> "10"
            "2" -> "15"
            else -> ""
        }
        var freightCouponNo = deliveryCouponNo
        var pickDeliTimeMills = ""
        // Pickup sends the store's coordinates with no addressNo, the pickup time, take mode "20",
        // and no pay method or delivery coupon.
        if (!isTakeaway()) {
            bean = AddressParamBean(
                "",
                LocationP(
                    mPickUpAddessSelctted.latitude,
                    mPickUpAddessSelctted.longitude
                )
            )
            timeDTO = null
            if (!pickUpTimeInMills.isNullOrEmpty()) {
                timeDTO = DataLoader.DeliveryTimeDTO(
                    obj2Long(pickUpTimeInMills),
                    pickUpTimelinessType ?: ""
                )
            }
            takeMode = "20"
            payMethod = ""
            freightCouponNo = ""
            pickDeliTimeMills = ""
        } else {
            // The view model's mExclusiveBean reports whether pay method, location, coupons or
            // promo code changed; when they did, the dedicated fee is not sent and
            // analiseExclusiveInfo later asks the user to confirm.
            mNeedRestExclusive = mViewModel.mExclusiveBean.hasChange(
                payMethod,
                bean?.location?.lat,
                bean?.location?.lon,
                couNo,
                deliveryCouponNo,
                promoCodeBeanCode
            )
            // The dedicated delivery fee is sent only for exclusive delivery at type "10" and when
            // nothing changed.
            if (mIsCheckExclusive && deliveryTimelinessType == "10" && !mNeedRestExclusive) {
                pickDeliTimeMills =
                    exclusiveDeliveryBean?.dedicatedDeliveryFee.toString()
            }
        }

        // Coupon numbers fall back to empty strings, so the view model always gets non-null codes.
        mViewModel.composeSubmit(
            takeMode,
            mUseCoupon,
            mUseStoreVoucherCoupon,
            mUseDeliveryCoupon,
            cartBean.storeNo,
            getGoods(),
            bean,
            timeDTO,
            promoCodeBeanCode,
            couNo ?: "",
            freightCouponNo ?: "",
            useDeliveryFeeReduce,
            mLimitMarketTypes,
            payMethod,
            pickDeliTimeMills
            )
    }
    /**
     * Draws the exclusive and standard delivery options from the trial and outlines the chosen one
     * in red.
     */
    private fun analiseExclusiveInfo(
        dbean: ComposeBean.DedicatedDeliveryInfo?,
        deliveryBean: DeliveryBean?
    ) {
        // The exclusive option is offered only when the trial allows it and the time is type "10".
        if (dbean?.dedicatedDelivery == true && deliveryTimelinessType == "10") {

            mBinding?.clExclusive?.visibility = View.VISIBLE
            mBinding?.tvExclusiveTime?.text =
                "<" + String.format(
                    getString(R.string.delivery_x_minutes),
                    dbean?.deliveryMinutes
                )
            // The exclusive price is the dedicated fee plus the normal fee, e.g. 1.50 plus 2.00
            // gives 3.50.
            val dd = NumCalculateUtils.add(
                obj2Double(dbean?.dedicatedDeliveryFee),
                obj2Double(dbean?.deliveryFee)
            )
            mBinding?.tvExclusiveAmount?.text = FuncUtils.formatDollarAmount(dd.toString())

            // With a delivery discount the exclusive price is struck through and the discounted
            // value shown: 3.50 less 1.00 gives 2.5, and a discount of 4.00 is clamped to 0.0.
            if (obj2Double(deliveryDiscountAmt) > 0) {
                var d = NumCalculateUtils.sub(
                    (obj2Double(dd)),
                    (obj2Double(deliveryDiscountAmt))
                )
                if (d < 0) {
                    d = 0.0
                }
                mBinding?.tvExclusiveAmountDiscount?.text = "$$d"
                mBinding?.tvExclusiveAmountDiscount?.visibility = View.VISIBLE
                mBinding?.tvExclusiveAmount?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
                context?.let {
                    mBinding?.tvExclusiveAmount?.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.color_999999
                        )
                    )
                }
            } else {
                mBinding?.tvExclusiveAmountDiscount?.visibility = View.GONE
                // Only the strike-through flag is cleared; every other paint flag on this view is
                // kept.
                mBinding?.tvExclusiveAmount?.let { it.paintFlags = it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
                context?.let {
                    mBinding?.tvExclusiveAmount?.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.color_333333
                        )
                    )
                }
            }

            // Grey outline for the unselected card, red for the selected one.
            val nornal =
                DrawableCreator.Builder().setCornersRadius(this.dp(4).toFloat())
                    .setStrokeWidth(this.dp(1).toFloat())
                    .setStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_E9EAEF
                        )
                    ).build()
            val red =
                DrawableCreator.Builder().setCornersRadius(this.dp(4).toFloat())
                    .setStrokeWidth(this.dp(1).toFloat())
                    .setStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FC2040
                        )
                    ).build()
            // Exclusive was chosen but the quote is out of date: standard is outlined and the user
            // decides whether to retry the exclusive quote or fall back to standard.
            if (mIsCheckExclusive) {
                if (mNeedRestExclusive) {
                    //提示专送变更
                    mBinding?.clExclusive?.background = nornal
                    mBinding?.clStandard?.background = red
                    getWMCommonConfirmDialogV2(
                        mActivity,
                        "",
                        getString(R.string.delivery_exclusive_change_continue),
                        getString(R.string.Cancel),
                        getString(R.string.confirm),
                        {
                            showLoadingView()

                            // Confirming reruns the trial with the same coupons and code to get a
                            // fresh exclusive quote.
                            doComposeRequest(
                                mPromoCode,
                                mSelectCouponNo,
                                mSelectDeliveryCouponNo
                            )


                        },
                        {
                            // Cancelling falls back to standard delivery without a new trial.
                            mIsCheckExclusive = false

                        },
                        false,
                        1
                    ).show()
                } else {
                    mBinding?.clExclusive?.background = red
                    mBinding?.clStandard?.background = nornal
                }
            } else {
                mBinding?.clExclusive?.background = nornal
                mBinding?.clStandard?.background = red
            }

        } else {
            // Without an exclusive offer only the standard card is shown, outlined as selected.
            mBinding?.clExclusive?.visibility = View.GONE
            val red =
                DrawableCreator.Builder().setCornersRadius(this.dp(4).toFloat())
                    .setStrokeWidth(this.dp(1).toFloat())
                    .setStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FC2040
                        )
                    ).build()
            mBinding?.clStandard?.background = red
        }

        // Minutes and fee come from the exclusive info when present, else from the plain delivery
        // info.
        mBinding?.tvStandardTime?.text =
            String.format(
                getString(R.string.delivery_x_minutes),
                dbean?.deliveryMinutes ?: deliveryBean?.deliveryTime
            )

        mBinding?.tvStandardAmount?.text =
            FuncUtils.formatDollarAmount(dbean?.deliveryFee ?: deliveryBean?.deliverFee?.amount)
        // Same strike-through rule as the exclusive card, based on the normal delivery fee, e.g.
        // 2.00 less 0.50 shows 1.5.
        if (obj2Double(deliveryDiscountAmt) > 0) {
            var discountAmt = NumCalculateUtils.sub(
                (obj2Double(dbean?.deliveryFee)),
                (obj2Double(deliveryDiscountAmt))
            )
            if (discountAmt < 0) {
                discountAmt = 0.0
            }
            mBinding?.tvStandardAmountDiscount?.text = "$$discountAmt"
            mBinding?.tvStandardAmountDiscount?.visibility = View.VISIBLE
            mBinding?.tvStandardAmount?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            context?.let {
                mBinding?.tvStandardAmount?.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.color_999999
                    )
                )
            }
        } else {
            mBinding?.tvStandardAmountDiscount?.visibility = View.GONE
            mBinding?.tvStandardAmount?.let { it.paintFlags = it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
            context?.let {
                mBinding?.tvStandardAmount?.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.color_333333
                    )
                )
            }
        }

        // Delivery type "10" is labelled standard; every other type gets the free-delivery label.
        if (dbean?.deliveryType == "10") {
            mBinding?.tvStandardDelivery?.text = getString(R.string.delivery_standard)
        } else {
            mBinding?.tvStandardDelivery?.text = getString(R.string.delivery_free)
        }

        // Reset so the change prompt appears only for the trial that flagged the change.
        mNeedRestExclusive = false
    }
    private fun analiseCouponInfo(item: TrialBean?) {
        // Reset first so a trial that stops using a shipping coupon also clears the flag.
        useShippingCoupon = false //重置使用邮费卷字段
        with(item) {
            // 取消使用promotionCode
            this?.let {
                // While the trial applies a promo code, the code row shows its not-used text and
                // its arrow is hidden.
                if (it.usePromoCode) {
                    mBinding?.promotionCodeEd?.run {
                        text = getString(R.string.order_unuse_promo_code)
                        highLightBg(this, false)
                    }
                    mBinding?.iconPromotionRight?.visibility = View.GONE
                }
                // The code row can be tapped only while no promo code is applied.
                mBinding?.promotionCodeEd?.apply {
                    isEnabled = !it.usePromoCode
                    isClickable = !it.usePromoCode
                }
                // A shipping coupon in use shows its text on the delivery coupon row without
                // highlight.
                if (it.useShippingCoupon) {// 是否使用邮费卷
                    this@CartSubmitFragmentApollo.useShippingCoupon = true
                    mBinding?.deliveryCouponValue?.run {
                        text = getString(R.string.order_unuse_shipping_coupon)
                        highLightBg(this, false)
                    }
                }
            }
        }

    }
    /**
     * 优惠折扣前面加负号
     *   折扣 = 邮费折扣 + 优惠卷折扣 +（满减 -  商品折扣）+ promotion code 折扣
     */
    private fun analiseTotalDiscount() {

        // Adds coupon, activity, delivery and promo-code discounts for display; any parsing
        // failure hides the total row.
        try {
            val discount = deliveryDiscountAmt
            val sub = obj2Double(deliveryDiscountAmtActivity)

            // When a delivery activity exists, only the part of the delivery discount beyond the
            // activity is added here, e.g. 1.50 total with a 0.50 activity counts as 1.0.
            val deliveryDiscount = if (sub > 0) {
                NumCalculateUtils.sub(deliveryDiscountAmt, deliveryDiscountAmtActivity).toString()
            } else discount

            // promotionAmount already includes productDiscountAmount, so subtracting it leaves the
            // activity part: coupon 2.00 plus (3.00 less 1.00) plus delivery 1.00 plus code 0.50
            // gives 5.5.
            val totalDiscountAmt =
                NumCalculateUtils.add(
                    obj2Double(couponAount),
                    NumCalculateUtils.sub(obj2Double(promotionAmount), obj2Double(productDiscountAmount)),
                    obj2Double(deliveryDiscount),
                    promotionCodeDiscountAmount
                )

            if (totalDiscountAmt.toDouble() > 0) {
                mBinding?.clTotalDiscount?.visibility = View.VISIBLE
                    mBinding?.totalDiscountTv?.run {
                        text = "-" + FuncUtils.formatDollarAmount(totalDiscountAmt.toString())
                    }
            } else {
                // A zero total still shows the row, with a zero amount.
                mBinding?.clTotalDiscount?.visibility = View.VISIBLE
                mBinding?.totalDiscountTv?.text = "-$0.00"
            }
            // The rate lines read the text just written, so they are refreshed after it.
            setupDiscountRate()
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding?.clTotalDiscount?.visibility = View.GONE
        }
    }
    /**
     * 统计子菜金额
     */
    private fun setupSubtotalRate() {
        (mBinding?.subtotalValue?.text?.toString()?.trim()?.let { obj2Double(it) } ?: 0.00).orderExchangeRate(
            { currency, text ->
                mBinding?.apply {

                    // orderExchangeRate calls back once per foreign currency, with a label and a
                    // converted text; each view is hidden when its string is empty.
                    tvRateSubtotal0?.apply {
                        visibility = if (currency.isEmpty()) View.GONE else View.VISIBLE
                        this.text = currency
                    }
                    tvRateSubtotalValue0?.apply {
                        visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                        this.text = text
                    }
                }
            },
            { currency, text ->
                mBinding?.apply {
                    tvRateSubtotal1?.apply {
                        visibility = if (currency.isEmpty()) View.GONE else View.VISIBLE
                        this.text = currency
                    }
                    tvRateSubtotalValue1?.apply {
                        visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                        this.text = text
                    }
                }
            })
    }
    /**
     * 优惠折扣汇率换算
     */
    private fun setupDiscountRate() {
        (mBinding?.totalDiscountTv?.text?.toString()?.trim()?.trim()?.let { obj2Double(it) } ?: 0.00).orderExchangeRate(
            { currency, text ->
                mBinding?.apply {
                    // Same pattern as the subtotal lines, fed from the total-discount text.
                    tvExchangeRate0?.apply {
                        visibility = if (currency.isEmpty()) View.GONE else View.VISIBLE
                        this.text = currency
                    }
                    tvTotalDiscountExchange0?.apply {
                        visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                        this.text = text
                    }
                }
            },
            { currency, text ->
                mBinding?.apply {
                    tvExchangeRate1?.apply {
                        visibility = if (currency.isEmpty()) View.GONE else View.VISIBLE
                        this.text = currency
                    }
                    tvTotalDiscountExchange1?.apply {
                        visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                        this.text = text
                    }
                }
            })
    }
    /**
     * 隐藏汇率视图
     */
    private fun hideExchangeRateView() {
        // Used when the store has no coordinates, so no rate query is made and every converted
        // line is hidden.
        mBinding?.apply {
            tvRateSubtotal0?.visibility = View.GONE
            tvRateSubtotal1?.visibility = View.GONE
            tvRateSubtotalValue0?.visibility = View.GONE
            tvRateSubtotalValue1?.visibility = View.GONE

            tvExchangeRate0?.visibility = View.GONE
            tvExchangeRate1?.visibility = View.GONE
            tvTotalDiscountExchange0?.visibility = View.GONE
            tvTotalDiscountExchange1?.visibility = View.GONE

            totalExchangeDisAmount0?.visibility = View.GONE
            totalExchangeDisAmount1?.visibility = View.GONE
        }
    }
    //  统计金额
    private fun setupTotalRate() {
        // the total shows as "$8.00": its amount is the number after the dollar sign
        (mBinding?.totalDisAmount?.text?.toString()?.trim()?.removePrefix("$")?.let { obj2Double(it) }
                ?: 0.0).orderExchangeRate(
            { _, text ->
                mBinding?.totalExchangeDisAmount0?.apply {
                    // Only the converted amount is shown for the total; the currency label is
                    // ignored.
                    visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                    this.text = text
                }
            },
            { _, text ->
                mBinding?.totalExchangeDisAmount1?.apply {
                    visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                    this.text = text
                }
            })
    }
    //解析满赠信息
    private fun aynalisyFullGiftInfo(fullGiftBean: FullGiftBean?) {
        // No gift result hides the gift section and drops any gifts from an earlier trial.
        if (fullGiftBean?.result == null) {
            mGifts = null
            getMBinding()?.fullGiftLayout?.visibility = View.GONE
            return
        }
        //直接使用列表
        mGifts = fullGiftBean.giftListResps?.toMutableList()
        getMBinding()?.fullGiftLayout?.visibility = View.VISIBLE
        // A reached threshold lists the gifts; otherwise a tappable title explains the rule in a
        // bottom sheet.
        if (fullGiftBean.result!!) {
            getMBinding()?.run {
                reachedLayout.visibility = View.VISIBLE
                unreachedTitle.visibility = View.GONE
                giftList.run {
                    layoutManager = LinearLayoutManager(getMActivity())
                    val adapterGift = GiftsAdapter()
                    adapterGift.setNewData(fullGiftBean.giftListResps)
                    adapter = adapterGift

                }
            }
        } else {
            getMBinding()?.reachedLayout?.visibility = View.GONE
            getMBinding()?.unreachedTitle?.visibility = View.VISIBLE
            // A click subscription is added each time this branch runs.
            getMBinding()?.unreachedTitle?.clicks()?.subscribe {
                XPopup.Builder(getContext())
                    .popupAnimation(PopupAnimation.TranslateFromBottom)//显示和弹出的动画,默认为PopupAnimation.TranslateFromBottom
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)//是否启用弹窗拖拽功能，默认为true
                    .asCustom(
                        FullFillDescriptionBottomPopView(
                            getMActivity(),
                            fullGiftBean
                        )
                    ).show()
            }
        }

    }
    //解析userTrial信息
    private fun aynalisyUserTrial(trial: ComposeBean) {
        // Reads the per-order amounts from a trial: delivery fee, slow-pay flag, free-product
        // discounts, subtotal, VAT and total, then asks for payment-tool promotions on the new
        // total.
        getMBinding()?.run {
            // Both free-product amounts are reset before the new values are read.
            freeBestSaleDiscountAmount = 0.0
            freeProductDiscountAmount = 0.0
            trial.deliveryInfo?.let {
                // 配送费
                deliveryValue.text = it.deliverFee.formatPrice()
                deliveryValueDiscount.visibility = View.GONE
                // The elvis is applied before the comparison, so a missing special-area fee counts
                // as 0.0 and the explanation is hidden.
                if (it.specialAreaDeliveryFee?.amount?.obj2Double() ?: 0.0 <= 0.0) {
                    deliveryExplainTv.visibility = View.GONE
                }
                // Only the strike-through flag is removed, undoing what aynalisyPromotionActivity
                // may set on a later pass.
                deliveryValue.paintFlags = deliveryValue.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                context?.let {
                    deliveryValue.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.color_333333
                        )
                    )
                }
                // Under deliveryProm the whole fee counts as delivery discount.
                if (deliveryProm) {
                    deliveryDiscountAmt = it.deliverFee.amount
                }
                mASAPTime = SimpleDateFormat("HH:mm").format(deliveryBean.estimatedArrivalTime.obj2Long())
                // The speed badge needs both the trial flag and a chosen address; the address
                // label still showing the prompt means none is chosen.
                if (it.speedDelivery == true && addressSelect.text.toString() != getString(R.string.delivery_to)) {
                    mSpeedDelivery = true
                    speedFlag?.visibility = View.VISIBLE
                } else {
                    speedFlag?.visibility = View.GONE
                    mSpeedDelivery = false
                }
            }
            // SLOW PAY 按需设置开关
            if (trial.yumNowTrial.slowPayMark == true && isTakeaway()) {
                getMBinding()?.cart?.tvLateToPay?.visibility = View.VISIBLE
                getMBinding()?.cart?.ivLateToPay?.visibility = View.VISIBLE
                mSlowPayMark = true
            } else {
                getMBinding()?.cart?.tvLateToPay?.visibility = View.GONE
                getMBinding()?.cart?.ivLateToPay?.visibility = View.GONE
                mSlowPayMark = false
            }
            freeBestSaleDiscountAmount =
                trial.yumNowTrial.freeBestSaleDiscountAmount?.amount.obj2Double()
            // With a free-best-sale discount, each cart line that matches a trial product on id,
            // spec and properties, and is not a local split copy, takes the server's free-product
            // amount as its discount.
            if (freeBestSaleDiscountAmount > 0.0) {
                // 下单的时候把被折扣的商品价格改为改价之后的价格
                trial.yumNowTrial.products.forEach { productCartRespVO ->
                    cartBean.shopCartItemDTOS?.forEachIndexed { index, goodsInfoDtoListBean ->
                        // 匹配购物车中的同一商品
                        if (goodsInfoDtoListBean.goodsId == productCartRespVO.productId && goodsInfoDtoListBean.goodsSkuId == productCartRespVO.specId && FuncUtils.isPropertiesSame2(
                                goodsInfoDtoListBean.properties,
                                productCartRespVO.properties
                            ) && goodsInfoDtoListBean.isSplitByLocal == false
                        ) {
                            cartBean.shopCartItemDTOS?.get(index)?.totalDiscountAmount =
                                productCartRespVO.freeProductPromotionAmount
                        }
                    }
                }
                productAdapter?.setNewDataC(
                    cartBean.shopCartItemDTOS?.filter {
                        it.purchaseQuantity.obj2Int() > 0
                    }?.toMutableList() ?: mutableListOf(),
                    isGoodExpand
                )
            }
            freeProductDiscountAmount =
                trial.yumNowTrial.freeProductDiscountAmount?.amount.obj2Double()
            // Both amounts are dereferenced with !!, so the trial must carry them; e.g. 1.00 plus
            // 2.00 gives a product discount of 3.0.
            productDiscountAmount = NumCalculateUtils.add(
                trial.yumNowTrial.freeProductDiscountAmount?.amount!!,
                trial.yumNowTrial.freeBestSaleDiscountAmount?.amount!!
            )
            // Type 23 is declared as a special marketing type only when some free-product discount
            // exists.
            specialMarketingTypes =
                if (freeBestSaleDiscountAmount == 0.0 && freeProductDiscountAmount == 0.0) null else intArrayOf(
                    23
                )
            //设置subTotalValue Price
            val packageFeeStr = if (trial.yumNowTrial.packageFee != null) {
                // Subtotal = sale total plus packaging less product discount, e.g. 20.00 plus 1.00
                // less 3.00 gives 18.0; a zero package fee leaves packaging out and the packing
                // row unchanged.
                packFeestr = trial.yumNowTrial.packageFee?.amount ?: ""
                if (packFeestr.obj2Double() == 0.0) {//判断包装费是否为0
                    NumCalculateUtils.sub(totalSalePriceAmount, productDiscountAmount).toString()
                } else {
                    packFeeLayout.visibility = View.VISIBLE
                    packFeeValue.text = trial.yumNowTrial.packageFee.formatPrice()
                    packageFeeDetailList.clear()
                    packageFeeDetailList.add(trial.yumNowTrial.packingFee ?: Price())
                    packageFeeDetailList.add(trial.yumNowTrial.boxFee ?: Price())
                    packageFeeDetailList.add(trial.yumNowTrial.packageFee)
                    //总金额+包装费
                    NumCalculateUtils.sub(
                        NumCalculateUtils.add(totalSalePriceAmount, packFeestr.obj2Double()),
                        productDiscountAmount
                    ).toString()
                }
            } else {
                NumCalculateUtils.sub(totalSalePriceAmount, productDiscountAmount).toString()
            }
            subtotalValue.setTextStr(FuncUtils.formatDollarAmount(packageFeeStr))
            // Replaces the value initView computed, so later discount beans use the subtotal from
            // the trial.
            tatalSaleAmount = packageFeeStr.obj2Double()
            // With a product discount, the undiscounted amount of sale total plus packaging is
            // shown struck through next to the subtotal.
            if (productDiscountAmount > 0) {
                origSubtotalValue.visibility = View.VISIBLE
                origSubtotalValue.text =
                    FuncUtils.formatDollarAmount(
                        NumCalculateUtils.add(
                            totalSalePriceAmount.toString(), packFeestr
                        ).toString()
                    )
                origSubtotalValue.paintFlags = origSubtotalValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                origSubtotalValue.visibility = View.GONE
            }
            setupSubtotalRate()
            if (trial.yumNowTrial.vat != null) {
                vatBean = trial.yumNowTrial.vat
                // VAT is shown only when its amount is present and not zero.
                if (vatBean?.amount.isNullOrEmpty().not() && vatBean?.amount.obj2Double() != 0.0) {
                    vatLayout.visibility = View.VISIBLE
                    vatValue.text = FuncUtils.formatDollarAmount(vatBean?.amount)
                    vatTv.text = "${getString(R.string.vat)}${
                        trial.yumNowTrial.vatRate.formatPercent()
                    }"
                }
            }
            val yumTrial = trial.trial
            // Without a payable amount the total, trial id and submit state keep their previous
            // values.
            if (yumTrial != null && yumTrial.payableMoney != null) {
                totalDisAmount.setTextStr(FuncUtils.formatDollarAmount(yumTrial.totalTrialPrice.amount))
                setupTotalRate()
                traild = if (yumTrial.trialId.isNullOrEmpty()) "" else yumTrial.trialId
                // Submit is enabled only when an address is chosen.
                if (addressSelect.text.toString() != getString(R.string.delivery_to)) {
                    tvSubmitOrder.isEnabled = true
                }
                tatalAmountWithFee = if (yumTrial.totalTrialPrice != null) {
                    yumTrial.totalTrialPrice.amount.toString()
                } else ""
                mTempTotalDisAmount = yumTrial.totalTrialPrice.amount
                mTempTotalAmount = yumTrial.payableMoney.amount
                mTotalTrial.amount = yumTrial.totalTrialPrice.amount
                mTotalTrial.cent = yumTrial.totalTrialPrice.cent
                mTotalTrial.centFactor = yumTrial.totalTrialPrice.centFactor
                mTotalTrial.currency = yumTrial.totalTrialPrice.currency
                // The old rule may not fit the new total, so it is cleared before promotionList
                // asks again.
                mPayPromotionRuleSelect = null
                getMViewModel().promotionList(
                    mTotalTrial,
                    "YumNow",
                    merchantNo = cartBean.merchantNo
                )
            }

        }
    }
    /**
     * Order trial: stores the totals, shows the saving as payable minus total, and asks for
     * payment-tool promotions again.
     */
    private fun aynalisyOrderTrial(data: traild?) {
        if (data == null || data.totalTrialPrice == null) return
        mTotalTrialPrice = data.totalTrialPrice.amount
        traild = data.trialId
        if (mBinding?.addressSelect?.text.toString() != getString(R.string.delivery_to)) {
            //如果没有选中地址,不允许按钮点击
            mBinding?.tvSubmitOrder?.isEnabled = true
        }
        tatalAmountWithFee = data.totalTrialPrice.amount
        mPayableMoneyAmount = data.payableMoney.amount
        // E.g. payable 15.00 and total 12.00 give 3.0; zero or less hides the saving line.
        val reduceAmount = NumCalculateUtils.sub(mPayableMoneyAmount, tatalAmountWithFee ?: "")
        mBinding?.totalAmoutt?.text =
            String.format(getString(R.string.offer_discount), reduceAmount)
        if (reduceAmount <= 0) {
            mBinding?.totalAmoutt?.visibility = View.GONE
        } else {
            mBinding?.totalAmoutt?.visibility = View.VISIBLE
        }
        mTempTotalDisAmount = data.totalTrialPrice.amount
        mTempTotalAmount = data.payableMoney.amount
        mTotalTrial.apply {
            amount = data.totalTrialPrice.amount
            cent = data.totalTrialPrice.cent
            centFactor = data.totalTrialPrice.centFactor
            currency = data.totalTrialPrice.currency

        }
        // The rule is cleared for the same reason as in aynalisyUserTrial, since both methods may
        // run for one trial.
        mPayPromotionRuleSelect = null
        mViewModel.promotionList(
            amt = mTotalTrial,
            businessLine = "YumNow",
            merchantNo = cartBean.merchantNo
        )
    }
    /**
     * Stores the delivery info and shows the fee, the speed badge and, when there is one, the
     * special-area surcharge.
     */
    private fun aynalisyDelivery(data: DeliveryBean) {
        deliveryBean = data
        if (data.speedDelivery == true && mBinding?.addressSelect?.text.toString() != getString(R.string.delivery_to))//或则没有地址的情况
        {//判断是否是急速送达
            mSpeedDelivery = true
            mBinding?.speedFlag?.visibility = View.VISIBLE
        } else {
            mBinding?.speedFlag?.visibility = View.GONE
            mSpeedDelivery = false
        }
        mBinding?.run {
            deliveryValue.text = formatPrice(data.deliverFee)

            val specialAreaDeliveryFeeAmount = data.specialAreaDeliveryFee?.amount?.obj2Double() ?: 0.0

            // A special-area fee above zero adds an explanation line, and an info icon when the
            // localized remark resolves to text.
            if (specialAreaDeliveryFeeAmount > 0) {
                deliveryExplainTv.visibility = View.VISIBLE
                deliveryExplainTv.text = String.format(
                    getString(R.string.delivery_spec_delivery_fee),
                    specialAreaDeliveryFeeAmount
                )
                FuncUtils.getName(
                    mActivity as Context, data.specialAreaDeliveryFeeRemark
                ).also { explainMsg ->
                    if (!explainMsg.isNullOrEmpty()) {
                        deliveryExplainIv.visibility = View.VISIBLE
                        deliveryExplainIv.setOnClickListener {
                            ExplainBottomPopView.show(
                                context, R.string.notice, explainMsg
                            )
                        }
                    }
                }
            } else {
                deliveryExplainTv.visibility = View.GONE
                deliveryExplainIv.visibility = View.GONE
            }
        }
    }
    /**
     * Sets default times, the pickup address and the available pay methods from the store info.
     */
    private fun aynalisyOrderInfo(data: OrderInfoBean?) {
        if (data?.availableTime != null) {
            mPrepareTimes = data.availableTime.toMutableList()
        }
        //附加时间
        if (deliveryTimeInMills.isNullOrEmpty()) {
            // A type "10" slot, or no slots at all, defaults to immediate delivery at the
            // estimated arrival time; otherwise the first slot becomes a scheduled time of type
            // "20".
            val asapTimes = mPrepareTimes.filter { it.type == "10" }
            if (mPrepareTimes.isEmpty() || asapTimes.isNotEmpty()) {
                mBinding?.deliveryTime?.text = getString(R.string.asap_time)
                deliveryTimeInMills = deliveryBean.estimatedArrivalTime
            } else {
                deliveryTimelinessType = "20"
                mBinding?.deliveryTime?.text = getWholeName(context!!, mPrepareTimes[0].date)
                deliveryTimeInMills = mPrepareTimes[0].date
            }
        }
        // Pickup time follows the same rule, independently of the delivery time.
        if (pickUpTimeInMills.isNullOrEmpty()) {
            val asapTimes = mPrepareTimes.filter { it.type == "10" }
            if (mPrepareTimes.isEmpty() || asapTimes.isNotEmpty()) {
                mBinding?.pickUpTime?.text = getString(R.string.delivery_to_store_right_away)
                pickUpTimeInMills = deliveryBean.estimatedArrivalTime
            } else {
                pickUpTimelinessType = "20"
                mBinding?.pickUpTime?.text = getWholeName(context!!, mPrepareTimes[0].date)
                pickUpTimeInMills = mPrepareTimes[0].date
            }
        }

        mBinding?.storeAddress?.text = data?.address
        // Missing store coordinates fall back to the default pair.
        mPickUpAddessSelctted.apply {
            address = data?.address ?: ""
            latitude = data?.lat ?: defaultLat
            longitude = data?.lon ?: defaultLon
        }

        // Methods are rebuilt from the store list: cash on delivery is left out for risky users,
        // then added back for pickup, for a backend risk message, or for delivery when the store
        // lacks it, so the pay page can show it with an explanation.
        data?.paymentMethods?.let { payment ->
            mMethods?.clear()
            payment.forEach { item ->
                if (riskUser && item == "CASH_ON_DELIVERY") {
                    return@forEach
                }
                mMethods!!.add(item)
            }
            if (!isTakeaway() && !mMethods!!.contains("CASH_ON_DELIVERY")) {
                mMethods!!.add("CASH_ON_DELIVERY")
            }
            if (mViewModel.backendRiskMessage.isNotEmpty() && !mMethods!!.contains("CASH_ON_DELIVERY")
            ) {
                mMethods!!.add("CASH_ON_DELIVERY")

            }
            // For takeaway, cash on delivery is always added even when the store lists no such
            // method; riskMessage then explains that this order only accepts online payment, and
            // mStoreSupportCash, set from the store's list, stays false.
            mStoreSupportCash = payment.contains("CASH_ON_DELIVERY")
            if (!mStoreSupportCash && isTakeaway()) {
                mMethods!!.add("CASH_ON_DELIVERY")
                mViewModel.riskMessage =
                    getString(R.string.this_order_not_support_cod_choose_online_payment)
            }
            // With the method list ready, the online pay tools are queried next.
            queryInitOnPayList()
        }

        when {
            // A single store method is chosen automatically and its expand arrow hidden.
            data?.paymentMethods?.size == 1 -> {
                when (data?.paymentMethods?.get(0)) {
                    "ONLINE_PAYMENT" -> {
                        mPayThod = "0"
                        mBinding?.methodValue?.text = getString(R.string.pay_online)
                    }
                    "CASH_ON_DELIVERY" -> {
                        mPayThod = "1"
                        mBinding?.methodValue?.text = getString(R.string.cash_on_delivery)
                    }
                    "CASH_ON_SCAN" -> {
                        mPayThod = "2"
                        mBinding?.methodValue?.text =
                            getString(com.chaos.module_common_business.R.string.cash_way_scan_content)
                    }
                }
                mBinding?.methodExpandIv?.visibility = View.GONE
            }
            else -> {
                mBinding?.methodExpandIv?.visibility = View.VISIBLE
            }

        }
        mBinding?.run {
            // With fewer than two methods the label's drawables are cleared; otherwise the expand
            // arrow is shown.
            if (mMethods.size < 2) {
                methodValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                methodExpandIv.visibility = View.VISIBLE
            }
        }
    }
    /**
     * 查询钱包账户信息
     */
    private fun queryBalance(showPop: Boolean? = false) {
        // Looks at the wallet entry among the online tools; with a balance already known and no
        // popup wanted it only refreshes the data, otherwise it queries and, if asked, opens the
        // method popup when the answer arrives.
        if (null == listPayWayOrder) return
        for (i in 0 until listPayWayOrder!!.size) {
            if (null == this.listPayWayOrder!![i]) {
                continue
            }
            if (CashActivity.CASHWAY_WALLET.toString() == listPayWayOrder!![i].vipayCode) {
                if (null != mBalanceBean && showPop != null && !showPop) {
                    if (null != mBinding?.methodValue) {
                        if (GlobalVarUtils.payOnlineMethod == CashActivity.CASHWAY_WALLET && GlobalVarUtils.payMethod == "0") {
                            setCartPayMethod(context?.getString(R.string.wallet_pay_title))
                        }
                        queryBalanceData()
                    }
                    continue
                }
                CommonApiLoader.queryBalance().subscribe(
                    {
                        // The view may be gone by the time the answer arrives; a missing label
                        // means the page is closed and the result is dropped.
                        if (null == mBinding?.methodValue) {
                            return@subscribe
                        }
                        // 显示余额支付选项
                        mBalanceBean = it
                        mBalanceNotAvailable = false // 钱包状态可用
                        if (showPop != null && showPop) {
                            clearStatus()
                            showPayMethodSelectBotomPopUp()
                        }
                        if (GlobalVarUtils.payOnlineMethod == CashActivity.CASHWAY_WALLET && GlobalVarUtils.payMethod == "0") {
                            setCartPayMethod(context?.getString(R.string.wallet_pay_title))
                        }
                        PayWaySelectFragment.mBalanceBean = mBalanceBean
                        PayWaySelectFragment.mBalanceNotAvailable =
                            mBalanceNotAvailable
                        PayWaySelectFragment.instance?.updateWallet()
                    },
                    {
                        // Only the wallet-blocked error marks the wallet unavailable; other
                        // failures leave the state as it was.
                        if (it is CustException) {
                            if (it.code == CashViewModel.WALLET_NOT_AVAILABLE) { // 钱包被封
                                mBalanceNotAvailable = true // 钱包状态黑名单
                                if (showPop != null && showPop) {
                                    clearStatus()
                                    showPayMethodSelectBotomPopUp()
                                }
                            }
                        }
                    }
                )
            }
        }
    }
    /**
     * 拆解折扣商品 拆分成两个商品
     */
    private fun splitDiscountProduct(
        storeShoppingCart: ArrayList<CartProductBean>?,
        products: MutableList<ProductT>?
    ) {
        // First copies each trial product's free-product amount onto the cart line with the same
        // goods, SKU and property ids joined in order; any exception here is ignored.
        try {
            storeShoppingCart?.let {
                for (cartProductBean in it) {
                    val ctProducts = products?.filter {
                        cartProductBean.goodsId == it.productId && cartProductBean.goodsSkuId == it.specId}
                    if (!ctProducts.isNullOrEmpty()) {
                        val ctProduct = ctProducts.get(0)
                        val currentBeanPropertyCode = cartProductBean.properties?.map { it.id }?.joinToString(separator = ",")
                        val matchPropertyCode =  ctProduct.properties?.map { it.id }?.joinToString(separator = ",")
                        if(currentBeanPropertyCode == matchPropertyCode) {
                            cartProductBean.totalDiscountAmount = ctProduct.freeProductPromotionAmount
                        }
                    }
                }
            }
        }catch (e: Exception) {}

        // Lines with a free-product flag, more than one unit and no "-s" in their display number
        // get a copy whose display number gains "-s" and whose quantity is reduced by 2.
        val splitAddingProducts = ArrayList<CartProductBean>()
        storeShoppingCart?.asSequence()
            ?.filter {  it.freeProductPromotionFlag != null}
            ?.filter {  it.itemDisplayNo?.contains("-s")?.not() ?: false }
            ?.filter { it.quantity > 1 }
            ?.map {product ->
                val productSplitNormal: CartProductBean = product.cloneSelf()
                productSplitNormal.itemDisplayNo = productSplitNormal.itemDisplayNo + "-s"
                productSplitNormal.quantity = productSplitNormal.quantity - 2

                productSplitNormal.specQuantityMode?.content?.numeric?.apply {
                    productSplitNormal.freeProductPromotionQuantity = 0
                }
                splitAddingProducts.add(productSplitNormal)
                productSplitNormal
            }
            ?.toList()
        // Each copy goes right after its original; the copy's own index is added because earlier
        // insertions shift positions, e.g. originals at 1 and 3 receive copies at 2 and 5.
        if (!splitAddingProducts.isEmpty()) {
            val needAddIndex = ArrayList<Int>()
            storeShoppingCart?.forEachIndexed { i, bean ->
                splitAddingProducts.forEachIndexed { index, cartProductBean ->
                    if (bean.goodsId == cartProductBean.goodsId && bean.itemDisplayNo == cartProductBean.itemDisplayNo) {
                        needAddIndex.add(index + i + 1)
                    }
                }
            }
            for ((insetIndex, j) in needAddIndex.withIndex()) {
                storeShoppingCart?.add(j, splitAddingProducts[insetIndex])
            }
        }

    }
    /**
     * 初始化请求支付列表
     */
    fun queryInitOnPayList(showPopUp: Boolean = false) {

        // Asks the server which online tools the merchant supports and keeps only the ones the
        // cashier knows; the popup, if requested, opens on success and on failure.
        if (showPopUp) {
            showLoadingView()
        }

        if (mMethods.contains("ONLINE_PAYMENT")) {
            // 请求支持的支付方式 并与后端支付方式比对
            cartBean.merchantNo?.let { CommonApiLoader.getOrderPayWay(it) }?.subscribe(
                { it2 ->
                    if (null == mBinding?.methodValue) {
                        return@subscribe
                    }
                    // 筛选支持的支付方式
                    val originList = ArrayList<PayWayOrderBean>()
                    val tempList = ArrayList<PayWayOrderBean>()
                    originList.addAll(it2.data)
                    originList.forEach { it2 ->
                        if (null != it2) {
                            // Entries pass only when their vipayCode is in the fixed list of
                            // supported tool codes.
                            var isInclude = true

                            if (isInclude) {
                                if (!listOf(
                                        CashActivity.CASHWAY_WALLET.toString(), // 余额
                                        CashActivity.CASHWAY_WECHAT.toString(), // 微信
                                        CashActivity.CASHWAY_CREDITCARD.toString(), // 信用卡
                                        CashActivity.CASHWAY_WING.toString(), // wing
                                        CashActivity.CASHWAY_WING_V2.toString(), // wing
                                        CashActivity.CASHWAY_ABA2.toString(), // aba
                                        CashActivity.CASHWAY_LANTON.toString(), // LANTON

                                        CashActivity.CASHWAY_ABA3.toString(), // aba
                                        CashActivity.CASHWAY_ABA.toString(), // aba
                                        CashActivity.CASHWAY_PRINCE.toString(), // PRINCE
                                        CashActivity.CASHWAY_HUIONEPAY2.toString(), // HUIONEPAY

                                        CashActivity.CASHWAY_ABA_KHQRPAY.toString(), // aba KHQR
                                        CashActivity.CASHWAY_AC.toString(), // AC支付
                                        CashActivity.CASHWAY_CREDITCARD2.toString(), // 信用卡
                                        CashActivity.CASHWAY_SMART.toString(), // SMART
                                        CashActivity.CASHWAY_XIAOYI.toString() // xiaoyi
                                    )
                                        .contains(it2.vipayCode)
                                ) {
                                    isInclude = false
                                }
                            }

                            if (isInclude) {
                                tempList.add(it2)
                            }
                        }
                    }

                    listPayWayOrder = ArrayList(tempList)
                    listPayWayOrder?.let { listPayWayOrder ->
                        if (listPayWayOrder.isNotEmpty()) {
                            mBinding?.methodExpandIv?.visibility = View.VISIBLE
                        }

                        queryBalance()

                        if (showPopUp) {
                            clearStatus()
                            showPayMethodSelectBotomPopUp()
                        }

                        // A remembered online tool without a method defaults the method to online.
                        if (GlobalVarUtils.payOnlineMethod != 0
                            && (GlobalVarUtils.payMethod.isNullOrEmpty())
                        ) GlobalVarUtils.payMethod =
                            "0" // 默认为"在线支付" default set online method
                        if (GlobalVarUtils.payOnlineMethod != 0
                            && GlobalVarUtils.payMethod == "0"
                        ) {
                            val onlinePay =
                                listPayWayOrder.find {
                                    it != null && it.vipayCode.equals(
                                        GlobalVarUtils.payOnlineMethod.toString(),
                                        ignoreCase = false
                                    )
                                }

                            // A non-wallet tool shows its localized name; the wallet label is set
                            // by queryBalance once the balance is known.
                            if (null != onlinePay && CashActivity.CASHWAY_WALLET.toString() != onlinePay.vipayCode) {
                                // 默认选中项为非钱包 其他都为直接展示支付方式名称
                                val cartPayMethodStr =
                                    onlinePay.payToolNameDTO?.getName()?.trim()?.toString()
                                if (!cartPayMethodStr.isNullOrEmpty()) setCartPayMethod(
                                    cartPayMethodStr
                                )
                            }
                        }
                        // In delivery mode a cash-on-delivery choice is checked again against the
                        // transit and store rules.
                        if (isTakeaway()
                            && (GlobalVarUtils.payMethod == "1")
                        ) setCartPayMethod() // takeaway
                    }

                },
                {
                    if (null == mBinding?.methodValue) {
                        return@subscribe
                    }
                    // 请求接口支持支付方式失败

                    if (showPopUp) {
                        clearStatus()
                        showPayMethodSelectBotomPopUp()
                    }
                }
            )

        } else {
            if (showPopUp) {
                clearStatus()
                showPayMethodSelectBotomPopUp()
            }
        }
    }
    /**
     * Refreshes the wallet balance for this page and the pay-way page; only the wallet-blocked
     * error changes state on failure.
     */
    private fun queryBalanceData() {
        val queryBalanceSingle = CommonApiLoader.queryBalance()
        queryBalanceSingle
            .subscribe(
                {
                    if (mBinding?.methodValue == null) {
                        return@subscribe
                    }
                    mBalanceBean = it
                    mBalanceNotAvailable = false
                    PayWaySelectFragment.mBalanceBean = it
                    PayWaySelectFragment.mBalanceNotAvailable = false
                    PayWaySelectFragment.instance?.updateWallet()
                },
                {
                    if (it is CustException && it.code == CashViewModel.WALLET_NOT_AVAILABLE) {
                        mBalanceNotAvailable = true
                        PayWaySelectFragment.mBalanceNotAvailable = true
                    }
                }
            )
    }
    /**
     * Opens the pay-method choice; with the remote flag on it asks for promotions and lets the
     * observer open the new page, otherwise it shows the older popup.
     */
    private fun showPayMethodSelectBotomPopUp() {
        this.context?.apply {
            mPayMethodSelectBottomPopView2 = PayMethodSelectBottomPopView2(
                this,
                mMethods,mTotalTrial,
                listPayWayOrder?.toMutableList(),
                { pos, text -> setCartPayMethod(text) },
                cartBean.merchantNo!!, mBalanceBean,mBalanceNotAvailable
            )
            // mReadyShowPop makes the payPromotionList observer open the page once the list
            // arrives.
            if (FirebaseHelper.getInstance().getValue("PayWayNew").asString() == "on") {
                mReadyShowPop = true
                showLoadingView("")
                mViewModel.promotionList(mTotalTrial, "YumNow", merchantNo = cartBean.merchantNo)
            } else {
                mTotalTrial.amount = "0"
                XPopup.Builder(this@CartSubmitFragmentApollo.context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(mPayMethodSelectBottomPopView2)
                        .show()
            }

        }

    }
    fun showPayWayPop() {
        clearStatus()

        // When a delivery service is chosen whose transit does not take cash, cash on delivery
        // stays listed with the online-only message; otherwise the message is cleared if the store
        // accepts cash.
        if (mViewModel.deliveryServiceType.isNotEmpty() && isTakeaway()) {
            if (!mViewModel.transitSupportOffLine()) {
                if (!mMethods.contains("CASH_ON_DELIVERY"))
                    mMethods.add("CASH_ON_DELIVERY")
                mViewModel.riskMessage = getString(R.string.this_order_not_support_cod_choose_online_payment)
            } else if (mStoreSupportCash) {
                mViewModel.riskMessage = ""
            }
        }
        // The pay-way page reads its whole state from these static fields, so they are filled
        // before navigating.
        PayWaySelectFragment.mMethods = mMethods
        PayWaySelectFragment.listPayWayOrder = listPayWayOrder?.toMutableList()
        PayWaySelectFragment.listenerDelivery = object : PayWaySelectFragment.OnSelectList {
            override fun onSelect(
                proRule: PayPromotionRuleBean?,
                pos: Int,
                text: String,
                payCode: Int,
                hasChangeMethod: Boolean
            ) {
                // A choice from the page applies its rule and label; only a change of method needs
                // a new trial.
                mPayPromotionRuleSelect = proRule
                setCartPayMethod(text)
                checkPayPromotionPrice()
                if (hasChangeMethod) {
                    showLoadingView()
                    doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
                }
            }
        }
        PayWaySelectFragment.merchantNo = cartBean.merchantNo!!
        PayWaySelectFragment.mBalanceBean = mBalanceBean
        PayWaySelectFragment.mBalanceNotAvailable = mBalanceNotAvailable
        PayWaySelectFragment.mWalletNotActivate = mWalletNotActivate
        PayWaySelectFragment.mSelectRuleBean = mPayPromotionRuleSelect

        PayWaySelectFragment.isPickUp = !isTakeaway()

        PayWaySelectFragment.offLineMessage = mViewModel.riskMessage

        // With a balance already loaded the page opens at once; otherwise it opens after the
        // query, whether or not the query succeeds.
        if (mBalanceBean?.data != null) {
            RouterUtil.navigateTo("/payWay/select")
            return
        }


        val queryBalanceSingle = CommonApiLoader.queryBalance()
        queryBalanceSingle
            .subscribe(
                {
                    if (mBinding?.methodValue == null) {
                        return@subscribe
                    }
                    mBalanceBean = it
                    mBalanceNotAvailable = false
                    PayWaySelectFragment.mBalanceBean = mBalanceBean
                    PayWaySelectFragment.mBalanceNotAvailable = mBalanceNotAvailable
                    RouterUtil.navigateTo("/payWay/select")
                },
                {
                    if (it is CustException && it.code == CashViewModel.WALLET_NOT_AVAILABLE) {
                        mBalanceNotAvailable = true
                        PayWaySelectFragment.mBalanceNotAvailable = mBalanceNotAvailable
                    }
                    RouterUtil.navigateTo("/payWay/select")
                }
            )


    }
    // Collects unique contacts, then selects the in-range address nearest to the current location
    private fun addressRecomAndSelected(data: List<AddressBean>?) {
        // Adds each name plus mobile pair once to the contact list, then picks the in-range
        // address closest to the current location; with no in-range address nothing is selected.
        data?.let {
            val contactKeys = mutableSetOf<String>()
            for (bean in it) {
                val key = "${bean.consigneeName}${bean.mobile}"
                if (!contactKeys.contains(key)) {
                    contactKeys.add(key)
                    mContactList.add(bean)
                }
            }
            val inRangeList = it.filter { bean -> bean.inRange }
            if (inRangeList.isEmpty()) {
                return
            }
            val currentLat = GlobalVarUtils.currentLat.obj2Double()
            val currentLng = GlobalVarUtils.currentLont.obj2Double()
            var nearest = inRangeList[0]
            // Distances are compared as whole numbers, so addresses 1.2 and 1.9 away tie and the
            // earlier one stays chosen.
            var minDistance = Int.MAX_VALUE
            for (bean in inRangeList) {
                val distance = FuncUtils.algorithmNew(
                    currentLat, currentLng,
                    bean.latitude.obj2Double(), bean.longitude.obj2Double()
                )
                if (minDistance > distance) {
                    minDistance = distance.toInt()
                    nearest = bean
                }
            }
            selectedAddressEvent(nearest)
        }
    }
    /**
     * Redraws the total and the saving after the last trial, then subtracts the chosen
     * payment-tool discount if the total reaches its threshold.
     */
    private fun checkPayPromotionPrice() {
        Log.d("checkPayPromotionPrice", "${mTempTotalDisAmount}------------${mTempTotalAmount}")
        val tempTotalAmount = mTempTotalAmount
        if (tempTotalAmount.isNullOrEmpty()) {
            return
        }
        val formatTotalDisAmountStr = FuncUtils.formatDollarAmount(NumCalculateUtils.sub(tempTotalAmount.obj2Double(), mTempTotalDisAmount.obj2Double()).toString())
        mBinding?.totalAmoutt?.text = String.format(getString(R.string.offer_discount), formatTotalDisAmountStr)
        mBinding?.totalDisAmount?.setTextStr(FuncUtils.formatDollarAmount(mTempTotalDisAmount))
        // A saving of zero or less hides its line.
        if (formatTotalDisAmountStr.trim('$').obj2Double() <= 0.0) {
            mBinding?.totalAmoutt?.visibility = View.GONE
        }

        mPayPromotionRuleSelect?.apply {
            thresholdAmt?.let { threshold ->
                discountAmt?.let { discount ->

                    val totalTrial = this@CartSubmitFragmentApollo.mTotalTrial
                    // E.g. total 20.00, threshold 15.00, discount 3.00 shows 17.0; a discount
                    // bigger than the total is clamped to 0.0.
                    if (fulfill == PayPromotionRuleBean.FULFILL_ENALBE && totalTrial.amount.toDouble() >= threshold.amount.toDouble()) {
                        var dis = NumCalculateUtils.sub(totalTrial.amount, discount.amount)
                        if (dis < 0.0) {
                            dis = 0.0
                        }
                        mBinding?.totalDisAmount?.setTextStr(FuncUtils.formatDollarAmount(dis.toString()))
                        mBinding?.totalAmoutt?.visibility = View.VISIBLE
                        if (mTempTotalAmount.obj2Double() <= 0.0) {
                            mBinding?.totalAmoutt?.visibility = View.GONE
                        }
                        setupTotalRate()
                    }
                }
            }
        }
    }
    /**
     * 选择地址成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectAddressOrderEvent) {
        // A chosen address starts a full refresh through selectedAddressEvent.
        selectedAddressEvent(event.addressBean)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeliveryServiceEvent) {
        // The chosen delivery service goes through the same path as a remembered one.
        changeTransit(event.type, event.consigneeAddress)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AgeChangeEvent) {
        // An age change can alter which items or prices apply, so the trial is rerun as is.
        doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TrialLimitWithPromocodeEvent) {
        showDialogWithLimitAfterTrial(event.promoCode)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TrialCompletedEvent) {
        // A finished trial restores the submit state saved before it; a failed one disables
        // submit. The MISSCOUPON99 code drops the voucher coupon and reruns the trial.
        if (!event.failed) {
            mBinding?.tvSubmitOrder?.isEnabled = submitEnableBeforeTrail
            if (("MISSCOUPON99" == event.code)) {
                cancelSelectedVoucherCouponUi()
                doComposeRequest(mPromoCode, "", mSelectDeliveryCouponNo)

            }
        } else
            mBinding?.tvSubmitOrder?.isEnabled = false

        // Setting the remark to its own value makes its observer redraw the note row.
        val remarkMessage = mViewModel.getRemarkMessage(isTakeaway())
        mViewModel.setRemarkMessage(mActivity, remarkMessage, isTakeaway())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CheckWalletEvent) {
        showLoadingView()
        // Queries the balance and opens the method popup when it arrives.
        queryBalance(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseSubmitPageEvent) {// 通知关闭提交页面
        // Closes only while this fragment is still in the stack.
        if (fragmentManager != null && findFragment(CartSubmitFragmentApollo::class.java) != null) {
            pop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateAddressEvent) {// 更新地址信息
        // Only an edit of the selected address refreshes the page.
        if (mAddessSelctted?.addressNo == event.address.addressNo) {
            selectedAddressEvent(event.address)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeleteAddressEvent) {
        // The address list must be fetched again, and the page drops to having no address.
        mViewModel.addressQueryGet = false
        selectedAddressEvent(AddressBean())// 取消
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(Exception::class)
    fun onEvent(event: SuperCouponOrderEvent) { // 超级优惠券 orderNo
        // A super-coupon order hides the super-coupon row and asks for the best coupon for that
        // order number.
        if (!event.orderNo.isNullOrEmpty()) {
            mBinding?.superCouponLayout?.visibility = View.GONE
            MerchantDetailFragment.bestCouponBody.couponOrderNo = event.orderNo
            showLoadingView()
            mViewModel.queryBestCoupon()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        // Posted through a view of the binding, 500 ms after login, to clear the loading state.
        mBinding?.speedFlag?.let {
            it.postDelayed({
                clearStatus()
            }, 500)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierCloseEvent) {
        // On cashier close the ads event is sent, the pay-success trace posted, and the order
        // detail page opened above the main fragment.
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
        RouterUtil.navigateStartPopTo(mRouter.build("/discover/order_detail")
            .withString("orderNo", orderNo), MainFragment::class.java)
        EventBus.getDefault().post(SubmitSuccessEvent(""))
    }
    /**
     * Picks the selected coupon, fills the discount parameters and updates the coupon views.
     */
    private fun aynalistCoupon(datas: List<CouponBean>?) {

        // Picks the coupon matching mSelectCouponNo, else the first one, and either applies it or
        // shows how many are available.
        if(!datas.isNullOrEmpty()){
            var selectCoupon : CouponBean? = datas[0]
            datas.forEach {data ->
                if(data.couponCode == mSelectCouponNo){
                    selectCoupon = data
                }
            }

            val couponCount = datas.size
            // A coupon whose use is "11" or that has no discount amount is treated as not
            // applicable and shows the no-coupon text.
            if(selectCoupon!=null && selectCoupon?.use != "11" && selectCoupon?.discountAmount?.amount?.isNotEmpty() == true){
                if(mUseCoupon){
                    val iCouponBean = selectCoupon as CouponBean
                    mSelectCouponNo = iCouponBean.couponCode ?: ""
                    val verificationDiscount =
                        VerificationDiscount()
                    verificationDiscount.discountNo = iCouponBean.couponCode
                    verificationDiscount.businessType= iCouponBean.businessType
                    verificationDiscount.currencyType ="USD"
                    //配送费金额
                    verificationDiscount.deliveryAmt = deliveryBean.deliverFee.amount
                    verificationDiscount.storeNo= cartBean.storeNo
                    verificationDiscount.userPhone=RpcGlobalVarUtils.loginName
                    //包材费
                    verificationDiscount.packingAmt= packFeestr
                    //商家id
                    verificationDiscount.merchantNo= cartBean.merchantNo?:""
                    verificationDiscount.vatAmt=vatBean.amount
                    verificationDiscount.amt= tatalSaleAmount.toString()
                    // Slot 1 always holds just the one applied coupon.
                    mPromotionParams.put(1 ,arrayListOf(verificationDiscount))
                    couponAount = iCouponBean.discountAmount?.amount ?: ""
                    mBinding?.apply {
                        if(mUseCoupon){
                            // God coupons, type "42" and mage-discount coupons get a badge; the
                            // swell badge with its up-to amount needs a mage discount whose
                            // minimum threshold the sale total reaches, others get the super
                            // badge.
                            if(selectCoupon!!.godCoupon || selectCoupon!!.marketingType =="42" || selectCoupon!!.mageDiscount ){
                                if(selectCoupon!!.mageDiscount && selectCoupon!!.minCouponThreshold.obj2Double()<=tatalSaleAmount){
                                    clSwellCouponFlag?.visibility=View.VISIBLE
                                    superCouponFlag?.visibility=View.GONE
                                    val formatDollarAmount = FuncUtils.formatDollarAmount(selectCoupon!!.maxAddDiscount)
                                    tvSwell3?.text= String.format(getString(R.string.delivery_up_to_money),formatDollarAmount)
                                } else {
                                    clSwellCouponFlag?.visibility=View.GONE
                                    superCouponFlag?.visibility=View.VISIBLE
                                }

                            }else{
                                clSwellCouponFlag?.visibility=View.GONE
                                superCouponFlag?.visibility=View.GONE

                            }

                            couponValue.text ="-" + FuncUtils.formatDollarAmount(selectCoupon?.discountAmount?.amount)
                            highLightBg(couponValue,false,true)
                        }else{
                            couponValue.setText(R.string.avaliable_coupon )
                            highLightBg(couponValue,false)
                        }
                    }

                }else{
                    mBinding?.apply {
                        // Coupons exist but none is applied: the row shows their count
                        // highlighted.
                        val tips = String.format(getString(R.string.coupon_avaliable_tips), couponCount)
                        couponValue.text = tips
                        highLightBg(couponValue,true)
                        superCouponFlag?.visibility=View.GONE
                        clSwellCouponFlag?.visibility=View.GONE
                    }
                }
            }else{
                mBinding?.couponValue?.text = getString(R.string.no_coupon_tips)
                mBinding?.couponValue?.let {
                    highLightBg(it,false)
                }
            }
        }else{
            mBinding?.couponValue?.text = getString(R.string.no_coupon_tips)
            mBinding?.couponValue?.let {
                highLightBg(it,false)
            }
            mBinding?.superCouponFlag?.visibility=View.GONE
            mBinding?.clSwellCouponFlag?.visibility=View.GONE
        }
    }
    /**
     * Rebuilds activity discounts from the trial: clears all slots and amounts, then adds promo
     * code, delivery activity, first order, full reduction, full discount and free product
     * entries.
     */
    private fun aynalisyPromotionActivity(couponList: List<CouponBean>?) {
        mBinding?.let { binding ->
            binding.promotionFirstLayout.setVisibility(View.GONE)
            binding.promotionOffProdLayout.setVisibility(View.GONE)
            binding.promotionLayout.setVisibility(View.GONE)

            mPromotionParams.clear()


            deliveryDiscountAmt = ""
            deliveryDiscountAmtActivity = ""

            promotionAmount = ""
            couponAount = ""
        }
        reductionAmountBusi = 0.0 //满立减
        discountAmountBusi = 0.0 //优惠折扣金额
        discountActivity = 0.0

        // The promo code is put back first since clear() dropped it.
        promotionCodeVerificationDiscount?.let {
            if (!it.marketingType.isNullOrEmpty()) {
                mPromotionParams.put(6, arrayListOf(promotionCodeVerificationDiscount!!))
            }
        }
        if (!couponList.isNullOrEmpty()) {
            val activityFullReductionVerificationDiscount = ArrayList<VerificationDiscount>()
            val activityFullDiscountVerificationDiscount = ArrayList<VerificationDiscount>()
            val freeProductDiscount = ArrayList<VerificationDiscount>()
            couponList.forEach {


                // Type "19" is a delivery-fee activity and is skipped when the trial already uses
                // a delivery fee reduction.
                if ("19" == it.marketingType && !useDeliveryFeeReduce) {

                    val deliveryDiscountVerificationDiscount = VerificationDiscount()
                    deliveryDiscountVerificationDiscount.discountNo =
                        it.activityNo
                    deliveryDiscountVerificationDiscount.businessType =
                        "13"
                    deliveryDiscountVerificationDiscount.currencyType =
                        "USD"
                    deliveryDiscountVerificationDiscount.deliveryAmt =
                        deliveryBean.deliverFee.amount
                    deliveryDiscountVerificationDiscount.storeNo =
                        cartBean.storeNo
                    deliveryDiscountVerificationDiscount.userPhone =
                        RpcGlobalVarUtils.loginName
                    deliveryDiscountVerificationDiscount.packingAmt = packFeestr
                    deliveryDiscountVerificationDiscount.merchantNo =
                        cartBean!!.merchantNo ?: ""
                    deliveryDiscountVerificationDiscount.vatAmt =
                        vatBean.amount
                    deliveryDiscountVerificationDiscount.amt =
                        tatalSaleAmount.toString()
                    deliveryDiscountVerificationDiscount.dedicatedDeliveryFee =
                        exclusiveDeliveryBean?.dedicatedDeliveryFee ?: ""
                    mPromotionParams.put(2, arrayListOf(deliveryDiscountVerificationDiscount))

                    val deliveryDiscountAmt = it.discountAmount?.amount ?: ""
                    // The same amount goes into both delivery fields; a delivery coupon later adds
                    // to deliveryDiscountAmt only.
                    this.deliveryDiscountAmt = deliveryDiscountAmt

                    this.deliveryDiscountAmtActivity = deliveryDiscountAmt
                    promotionTitleStr = it.title ?: ""

                    // A positive fee is struck through and the explanation shows the deduction,
                    // plus the special-area surcharge when there is one.
                    mBinding?.let { binding ->
                        if (obj2Double(deliveryBean.deliverFee.amount) > 0.0) {

                            binding.deliveryValueDiscount.setVisibility(View.INVISIBLE)

                            binding.deliveryExplainTv.setVisibility(View.VISIBLE)

                            binding.deliveryValueDiscount.text = "$" + NumCalculateUtils.sub(
                                obj2Double(deliveryBean.deliverFee.amount).toString(),
                                deliveryDiscountAmt!!
                            )

                            this@CartSubmitFragmentApollo.context?.let { context ->
                                binding.deliveryValueDiscount.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_333333
                                    )
                                )
                            }

                            binding.deliveryValue.paintFlags = binding.deliveryValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                            binding.deliveryValue.text =
                                formatPrice(deliveryBean.deliverFee)

                            this@CartSubmitFragmentApollo.context?.let { context ->
                                binding.deliveryValue.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_999999
                                    )
                                )
                            }


                            var specialAreaFee =
                                deliveryBean.specialAreaDeliveryFee?.amount?.let { amount ->
                                    obj2Double(amount)
                                } ?: 0.0

                            if (specialAreaFee > 0) {
                                binding.deliveryExplainTv.text = String.format(
                                    mActivity.getString(R.string.delivery_promotion_deduct_delivery_fee),
                                    deliveryDiscountAmt
                                ) + "," + String.format(
                                    mActivity.getString(R.string.delivery_spec_delivery_fee),
                                    specialAreaFee
                                )
                            } else {
                                binding.deliveryExplainTv.text = String.format(
                                    mActivity.getString(R.string.delivery_promotion_deduct_delivery_fee),
                                    deliveryDiscountAmt!!
                                )
                            }
                        } else {
                            binding.deliveryValueDiscount.setVisibility(View.GONE)
                            binding.deliveryExplainTv.setVisibility(View.GONE)
                            // Only the strike-through flag is cleared; invalidate() then redraws the view.
                            binding.deliveryValue.paintFlags = binding.deliveryValue.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            binding.deliveryValueDiscount.text = "$0.00"

                            binding.deliveryValue.invalidate()
                        }
                    }
                } else {
                    val discountAmountAllVerificationDiscount = VerificationDiscount()
                    discountAmountAllVerificationDiscount.discountNo =
                        it.activityNo
                    discountAmountAllVerificationDiscount.businessType =
                        "13"
                    discountAmountAllVerificationDiscount.currencyType =
                        "USD"
                    discountAmountAllVerificationDiscount.deliveryAmt =
                        deliveryBean.deliverFee.amount
                    discountAmountAllVerificationDiscount.storeNo = cartBean.storeNo
                    discountAmountAllVerificationDiscount.userPhone =
                        RpcGlobalVarUtils.loginName
                    discountAmountAllVerificationDiscount.packingAmt = packFeestr
                    discountAmountAllVerificationDiscount.merchantNo =
                        cartBean!!.merchantNo ?: ""
                    discountAmountAllVerificationDiscount.vatAmt =
                        vatBean.amount
                    discountAmountAllVerificationDiscount.amt =
                        tatalSaleAmount.toString()

                    // Without free-product discounts every activity adds to discountActivity and
                    // shows on its own row.
                    if (freeBestSaleDiscountAmount == 0.0 && freeProductDiscountAmount == 0.0) {
                        discountActivity = NumCalculateUtils.add(
                            discountActivity,
                            obj2Double(it.discountAmount?.amount)
                        )
                        promotionTitleStr = it.title ?: ""
                        mBinding?.let { binding ->
                            if (!it.discountAmount?.amount.isNullOrEmpty() && obj2Double(it.discountAmount?.amount) > 0) {
                                when (it.marketingType) {

                                    "20" -> { //店铺首次下单
                                        // Type "20" is the first-order discount, kept in slot 4
                                        // and in the view model's amount map.
                                        mPromotionParams.put(4, arrayListOf(discountAmountAllVerificationDiscount!!))
                                        mViewModel.activityDiscountAmount!!["STORE_FIRST_ORDER"] =
                                            obj2Double(it.discountAmount?.amount)

                                        binding.promotionFirstLayout.setVisibility(View.VISIBLE)
                                        binding.promotionFirstValue.text =
                                            "-" + FuncUtils.formatDollarAmount(it.discountAmount?.amount)
                                        binding.promotionFirstTv.text =
                                            String.format(
                                                this@CartSubmitFragmentApollo.context?.getString(R.string.first_order_discount)!!,
                                                it.discountAmount?.amount ?: ""
                                            )
                                    }

                                    "18", "21" -> { //店铺满减
                                        // Types "18" and "21" add up in reductionAmountBusi and go
                                        // to slot 0; the row text uses the first ladder step.
                                        reductionAmountBusi = NumCalculateUtils.add(
                                            reductionAmountBusi.toString(),
                                            it.discountAmount?.amount ?: ""
                                        )
                                        activityFullReductionVerificationDiscount.add(
                                            discountAmountAllVerificationDiscount!!
                                        )
                                        mViewModel.activityDiscountAmount!!["STORE_FULL_REDUCTION"] =
                                            obj2Double(it.discountAmount?.amount)

                                        binding.promotionOffProdLayout.setVisibility(View.VISIBLE)
                                        binding.promotionOffProdValue.text =
                                            "-" + FuncUtils.formatDollarAmount(it.discountAmount?.amount)
                                        binding.promotionOffProdTv.text =
                                            context?.getMoneyOff(
                                                it.activityLadderFullReductionRespDTOList!![0].discountAmt.amount,
                                                it.activityLadderFullReductionRespDTOList!![0].thresholdAmt.amount
                                            )
                                    }

                                    "11" -> { //满折
                                        // Type "11" adds up in discountAmountBusi and goes to slot
                                        // 3, labelled with its discount ratio.
                                        discountAmountBusi = NumCalculateUtils.add(
                                            discountAmountBusi.toString(),
                                            it.discountAmount?.amount ?: ""
                                        )
                                        activityFullDiscountVerificationDiscount.add(
                                            discountAmountAllVerificationDiscount!!
                                        )

                                        binding.promotionLayout.setVisibility(View.VISIBLE)
                                        binding.promotionValue.text =
                                            "-" + FuncUtils.formatDollarAmount(it.discountAmount.amount)
                                        binding.promotionTv.text =
                                            context.getDiscount(
                                                obj2Double(it.discountRatio)
                                            )
                                    }

                                    else -> {

                                    }
                                }
                            }
                        }
                    } else { // 存在 免最畅销商品 或者 商品免费优惠
                        // With free-product discounts only the first-order activity still counts,
                        // and only when there is no free-best-sale discount.
                        if (freeBestSaleDiscountAmount == 0.0){
                            mBinding?.let { binding ->
                                if (!it.discountAmount?.amount.isNullOrEmpty() && obj2Double(it.discountAmount.amount) > 0
                                ) {
                                    if (it.marketingType == "20"
                                    ) {
                                        discountActivity = NumCalculateUtils.add(
                                            discountActivity,
                                            obj2Double(it.discountAmount?.amount)
                                        )
                                        promotionTitleStr = it.title ?: ""

                                        mPromotionParams.put(4, arrayListOf(discountAmountAllVerificationDiscount!!))
                                        mViewModel.activityDiscountAmount!!["STORE_FIRST_ORDER"] =
                                            obj2Double(it.discountAmount?.amount)

                                        binding.promotionFirstLayout.setVisibility(View.VISIBLE)
                                        binding.promotionFirstValue.text =
                                            "-" + FuncUtils.formatDollarAmount(it.discountAmount?.amount)
                                        binding.promotionFirstTv.text =
                                            String.format(
                                                this@CartSubmitFragmentApollo.context?.getString(R.string.first_order_discount)!!,
                                                it.discountAmount?.amount ?: ""
                                            )
                                    }

                                }
                            }
                        }
                        // Type "23" entries go to slot 5 while any free-product discount exists.
                        if (it.marketingType == "23" &&
                            (freeBestSaleDiscountAmount != 0.0 || freeProductDiscountAmount != 0.0)
                        ){
                            freeProductDiscount.add(discountAmountAllVerificationDiscount)
                        }
                    }
                }

            }
            // Slots 3, 0 and 5 are written even when empty.
            mPromotionParams.put(3, activityFullDiscountVerificationDiscount)
            mPromotionParams.put(0, activityFullReductionVerificationDiscount)
            mPromotionParams.put(5, freeProductDiscount)

            // promotionAmount = product discount plus activity discount, e.g. 1.00 plus 2.00 gives
            // 3.0.
            promotionAmount =
                NumCalculateUtils.add(productDiscountAmount, discountActivity).toString()

            mBinding?.let { binding ->
                binding.promotionOffProdLayout.clicks().subscribe {
                    showPromotionDialog(couponList)
                }

                binding.promotionLayout.clicks().subscribe {
                    showPromotionDialog(couponList)
                }

                binding.promotionFirstLayout.clicks().subscribe {
                    showPromotionDialog(couponList)
                }
            }
        } else {
            // Without activities the promotion amount is the product discount alone.
            promotionAmount = productDiscountAmount.toString()
        }
    }
    /**
     * Forgets the voucher coupon and lifts the limits it put on delivery coupons and promo codes;
     * the next trial is sent by the caller.
     */
    private fun cancelSelectedVoucherCouponUi() {
        mSelectCouponNo = ""
        mVoucherCouponNo = ""
        mLimitMarketTypes = null
        mPromotionParams.remove(1)
        couponAount = ""
        mViewModel.setLimitShippingCoupon(false)
        mViewModel.setLimitPromoCode(false)
        mUseCoupon = false
        mUseStoreVoucherCoupon = false

    }
    /**
     * Forgets the delivery coupon and its discount; slot 7 is emptied.
     */
    private fun cancelSelectedShippingCouponUi() {
        mSelectDeliveryCouponNo = ""
        mPromotionParams.remove(7)
        mUseDeliveryCoupon = false
        deliveryDiscountAmt = ""
    }
    //单独取消，重新传递优惠券
    private fun cancelPromoCode() {
        // Removes the promo code from view and slot 6, then reruns the trial with the coupons
        // kept.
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
        doComposeRequest("", mSelectCouponNo, mSelectDeliveryCouponNo)
    }
    /**
     * When a promo code cannot be combined with a chosen coupon, asks whether to keep the code and
     * drop that coupon.
     */
    private fun showDialogWithLimitAfterTrial(promoCode: String) {
        if (activity != null && activity?.isFinishing != true) {
            if (promoCode.isNotEmpty() && (mUseDeliveryCoupon || mUseCoupon)) {
                val info = String.format(
                    getString(R.string.delivery_order_coupons_promocode_voucher),
                    promoCode
                )
                var couponSelect = -1
                // The voucher coupon is checked first, then the delivery coupon; if neither limit
                // applies, no dialog is shown.
                if (mViewModel.isLimitVoucherCouponInPromoCode.value == true && mUseCoupon) {
                    couponSelect = 0
                } else if (mViewModel.isLimitShippingCouponInPromoCode.value == true && mUseDeliveryCoupon) {
                    couponSelect = 1
                }
                if (couponSelect < 0) {
                    return
                }
                getWMCommonConfirmDialog2(activity!!,
                    "",
                    info,
                    getString(R.string.Cancel),
                    getString(R.string.confirm),
                    {
                        mPromoCode = promoCode
                        if (couponSelect == 0) {
                            // Posts a new CouponBean to the selection LiveData so the observers in
                            // initViewObservable handle the coupon change and its trial.
                            mViewModel.selectCoupon()?.postValue(com.chaos.module_common_business.model.CouponBean())
                        } else if (couponSelect == 1) {
                            mViewModel.selectDeliveryCoupon()?.postValue(com.chaos.module_common_business.model.CouponBean())
                        }
                    },
                    {
                        // Declining keeps the coupons and drops the code.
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
            .asCustom(PromotionBottomPopView(context!!, coupons.toMutableList()))
            .show()
    }
    /**是否需要查询 运费券*/
    private fun needQueryDeliveryCoupon(): Boolean {
        // Delivery coupons are worth asking for only without deliveryProm and while part of the
        // fee is still unpaid, e.g. fee 3.00 with discount 3.00 returns false.
        val deliveryFee = deliveryBean.deliverFee.amount.obj2Double()
        return !deliveryProm && !(deliveryFee <= 0 || deliveryDiscountAmt.obj2Double() == deliveryFee)
    }
    /**
     * Warns when a limited coupon comes back because product discounts existed, then recomputes
     * SOP and STORE_PRODUCT totals from the trial's products.
     */
    private fun aynalisyProductPromotionActivity(products: List<ProductT>?) {
        if (mViewModel.activityDiscountAmount["SOP"] as Double? ?: 0.0 > 0) {
            if (mLimitMarketTypes?.contains(40) == true) {
                ToastUtil.showToast(ToastUtil.LEVEL_I, getString(R.string.delivery_coupon_restored_tip))
            }
        }
        if (mViewModel.activityDiscountAmount["STORE_PRODUCT"] as Double? ?: 0.0 > 0) {
            if (mLimitMarketTypes?.contains(23) == true){
                ToastUtil.showToast(ToastUtil.LEVEL_I, getString(R.string.delivery_coupon_restored_tip))
            }
        }
        mViewModel.activityDiscountAmount.remove("SOP");
        mViewModel.activityDiscountAmount.remove("STORE_PRODUCT")
        products?.forEach {
            val freeDiscount: Double =it.freeProductPromotionAmount?.amount.obj2Double()
            // Activity type "8" adds to SOP and type "2" to STORE_PRODUCT.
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
        // No marketing type or a non-positive discount means the code did not apply: the entry
        // returns and both code fields are cleared.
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
            // The base amount is sale total less coupon and promotion, with packaging added, e.g.
            // 20.00 less 2.00 and 3.00, plus 1.00, gives 16.0.
            var discount =NumCalculateUtils.sub(totalSalePriceAmount, NumCalculateUtils.add(couponAount.obj2Double(),
                promotionAmount.obj2Double()))
            promotionCodeDiscountAmount = data.discountAmount.amount.obj2Double()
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
    /**
     * Picks the delivery coupon matching mSelectDeliveryCouponNo, else the first; shows its
     * discount when applied, otherwise the count or the no-need text.
     */
    private fun aynalistDeliveryCoupon(datas: List<CouponBean>?) {

        if (!datas.isNullOrEmpty()) {
            var selectCoupon: CouponBean? = null

            selectCoupon = datas[0]
            datas.forEach {
                if (it.couponCode == mSelectDeliveryCouponNo) {
                    selectCoupon = it
                }
            }

            val couponSize = datas.size
            selectCoupon?.let {
                val discountAmount = it.discountAmount
                if (it.use != "11" && discountAmount != null) {
                    if (!discountAmount?.amount.isNullOrEmpty()) {
                        //选了配送券且大于0 展示配送券金额
                        if (mUseDeliveryCoupon && discountAmount.amount.obj2Double() > 0) {
                            mSelectDeliveryCouponNo = it.couponCode ?: ""
                            //订单优惠
                            val verificationDiscount = VerificationDiscount()
                            verificationDiscount.discountNo = it.couponCode
                            verificationDiscount.businessType = it.businessType
                            verificationDiscount.currencyType = "USD"
                            verificationDiscount.deliveryAmt = deliveryBean.deliverFee.amount
                            verificationDiscount.storeNo = cartBean.storeNo
                            verificationDiscount.userPhone = RpcGlobalVarUtils.loginName
                            verificationDiscount.packingAmt = packFeestr
                            verificationDiscount.merchantNo = cartBean.merchantNo ?: ""
                            verificationDiscount.vatAmt = vatBean.amount
                            verificationDiscount.amt = tatalSaleAmount.toString()
                            verificationDiscount.dedicatedDeliveryFee =
                                exclusiveDeliveryBean?.dedicatedDeliveryFee ?: ""
                            //聚合券参数
                            val map = java.util.ArrayList<VerificationDiscount>()
                            map?.add(verificationDiscount)
                            mPromotionParams.put(7, map)
                            // Coupon and activity add up, e.g. 1.00 coupon with a 0.50 activity
                            // gives 1.5; with no activity the coupon amount alone is used.
                            deliveryDiscountAmt = when {

                                discountAmount?.amount == null -> deliveryDiscountAmtActivity
                                !TextUtils.isEmpty(
                                    deliveryDiscountAmtActivity
                                )
                                ->
                                    NumCalculateUtils.add(
                                        discountAmount?.amount ?: "",
                                        deliveryDiscountAmtActivity
                                    ).toString()

                                else -> discountAmount?.amount ?: ""

                            }
                            mBinding?.deliveryCouponValue?.apply {
                                if (mUseDeliveryCoupon) {
                                    text = "-" + FuncUtils.formatDollarAmount(discountAmount.amount)
                                    highLightBg(this, false, true)
                                } else {
                                    text =
                                        String.format(
                                            getString(R.string.coupon_delivery_avaliable_tips),
                                            couponSize.toString()
                                        )
                                    highLightBg(this, true)
                                }
                            }
                            return
                        } else {
                            mBinding?.deliveryCouponValue?.apply {
                                // When the discount already covers the fee, the row says no
                                // delivery coupon is needed.
                                if (deliveryBean.deliverFee.amount.obj2Double() <= deliveryDiscountAmt.obj2Double()) {
                                    text =
                                        getString(R.string.not_use_delivery_coupon)

                                    highLightBg(mBinding?.deliveryCouponValue!!, false)
                                } else {
                                    text =
                                        String.format(
                                            getString(R.string.coupon_delivery_avaliable_tips),
                                            couponSize.toString()
                                        )
                                    highLightBg(this, true)
                                }

                            }
                            return
                        }

                    }
                }
            }

        }

        // Reached when the list is empty or the chosen coupon is not applicable.
        mBinding?.deliveryCouponValue?.text = getString(R.string.no_delivery_coupon)
        highLightBg(mBinding?.deliveryCouponValue!!, false)
    }
    /**
     * 高亮时显示渐变背景并隐藏右侧箭头，否则恢复白底并显示箭头
     */
    private fun highLightBg(txt: TextView, highLight: Boolean, isCouponValue: Boolean = false) {
        // Highlighted rows get a red gradient and white arrow and hide the separate arrow icon;
        // plain rows get a white background and show it.
        if (highLight) {
            val drawable =
                DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(context, 12.0f).toFloat())
                    .setGradientColor(
                        resources.getColor(R.color.color_FC2040),
                        resources.getColor(R.color.color_FFFE4374)
                    )    //设置渐变色
                    .setGradientAngle(180)
                    .build()
            txt.background = drawable
            context?.resources?.getColor(R.color.white)?.let { txt.setTextColor(it) }
            txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_small_white, 0);

            //优惠券
            if (txt.id == R.id.coupon_value) {
                mBinding?.iconCouponRight?.apply { visibility = View.GONE }
            } else {
                mBinding?.iconDeliveryRight?.apply { visibility = View.GONE }
            }

        } else {
            context?.resources?.getColor(R.color.white)?.let { txt.setBackgroundColor(it) }
            txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            //优惠券
            if (isCouponValue) {
                txt.setTextColor(resources.getColor(R.color.color_FC2040))
            } else {
                txt.setTextColor(resources.getColor(R.color.color_999999))
            }
            if (txt.id == R.id.coupon_value) {
                mBinding?.iconCouponRight?.apply { visibility = View.VISIBLE }
            } else if (txt.id == R.id.delivery_coupon_value) {
                mBinding?.iconDeliveryRight?.apply { visibility = View.VISIBLE }
            }
        }
    }
    /**
     * 默认使用最优券的信息
     */
    private fun useBestCoupon(trialTimes: Int) {
        // trialTimes is 1 from initData, 2 from an address change and 3 from a best-coupon event;
        // any call after the first keeps isGetBestCoupon true.
        val couponNo = MerchantDetailFragment.bestCouponBody.couponNo ?: ""
        mSelectCouponNo = couponNo // 保留原有的最优券
        mUseCoupon = couponNo.isNotEmpty()
        mLimitMarketTypes = MerchantDetailFragment.bestCouponBody.limitMarketTypes?.toMutableList()
        isGetBestCoupon = mUseCoupon //下单按钮是否可用--使用默认最优券时为true
        if (trialTimes > 1) { //当前不是首次试算
            isGetBestCoupon = true
        }
    }
    /**
     * Copies the trial into the shared best-coupon request; the first cart line that uses a
     * platform voucher sets the check flag to 1 and hides super coupons.
     */
    private fun setupBestCouponValue(composeBean: ComposeBean?) {
        composeBean?.apply {
            yumNowTrial?.let {
                MerchantDetailFragment.bestCouponBody.apply {
                    storeNo = cartBean.storeNo
                    merchantNo = it.merchantNo
                    totalOriginPrice = it.totalAmount.amount
                    amount = mBinding?.subtotalValue?.text?.toString()?.trim('$').toString()
                    packingAmt = it.packageFee.amount
                    if (it.activityNos != null && it.activityNos.size > 0) {
                        activityNos.clear()
                        activityNos.addAll(it.activityNos)
                    }
                    activityMap = ArrayMap(mViewModel.activityMap)
                    activityDiscountAmount = ArrayMap(mViewModel.activityDiscountAmount)
                    useVoucherCoupon = it.useVoucherCoupon
                }
                // The loop stops at the first such line; otherwise the last line leaves the flag
                // at 0.
                for (item in storeShoppingCart) {
                    if (item.usePlatformVoucherCoupon) {
                        mViewModel.checkUsePlatformVoucherCoupon = 1
                        mViewModel.goneSuperCoupon()
                        return@let
                    } else {
                        mViewModel.checkUsePlatformVoucherCoupon = 0
                    }
                }

            }
        }
    }
    /**
     * Asks the view model for usable coupons; the voucher call also rebuilds the activity map for
     * types "21" and "20".
     */
    private fun getTrustCouponList(
        yumnowTrial: TrialBean?,
        it: List<CouponBean>?,
        getVoucher: Boolean
    ) {

        val addressID = mAddessSelctted?.addressNo ?: ""


        //有用折扣券才做记录
        if (getVoucher) {
            it?.apply {
                mViewModel.activityMap.clear()
                forEach {
                    if ("21" == it.marketingType) {
                        mViewModel.activityMap.put("STORE_FULL_REDUCTION", it.activityNo)
                    }
                    if ("20" == it.marketingType) {
                        mViewModel.activityMap.put("STORE_FIRST_ORDER", it.activityNo)
                    }
                }

            }
        }

        mViewModel.getOrderCouponsData(
            getValidateBean(yumnowTrial, getVoucher),
            addressID,
            yumnowTrial?.activityNos ?: ArrayList(),
            mVoucherCouponNo ?: "",
            true,
            cartBean.storeNo
        )

    }
    /**
     * 点击跳转到券列表
     */
    private fun skipToCouponList(yumnowTrial: TrialBean?, getVoucher: Boolean) {
        // Opens the coupon list with the same validation bean, the currently chosen code and the
        // store activities.
        val addressID = mAddessSelctted?.addressNo ?: ""
        RouterUtil.navigateTo(
            mRouter.build("/discover/order_coupon")
                .withParcelable(
                        "bean_param",
                    getValidateBean(
                        yumnowTrial,
                        getVoucher
                    ))
                .withString(
                    "id", if (getVoucher)
                        mSelectCouponNo
                    else mSelectDeliveryCouponNo
                )
                .withString("voucher_coupon_no", mVoucherCouponNo ?: "")
                .withString("addressNo", addressID)
                .withStringArrayList("activityNo", yumnowTrial?.activityNos ?: ArrayList())
        )

    }
    /**
     * Builds the coupon check: amount = sale total plus packaging less activity and product
     * discounts, e.g. 20.00 plus 1.00 less 2.00 and 1.00 gives 18.0; the delivery amount is the
     * fee less the activity part.
     */
    private fun getValidateBean(yumnowTrial: TrialBean?, getVoucher: Boolean): ValidateCouponBean {
        val salesPrice =
            NumCalculateUtils.sub(
                NumCalculateUtils.add(
                    totalSalePriceAmount,
                    packFeestr.obj2Double()
                ),
                NumCalculateUtils.add(
                    discountActivity.toString(),
                    productDiscountAmount.toString()
                )
            )
                .toString()
        val merchantNo = cartBean.merchantNo ?: ""
        return ValidateCouponBean(
            currencyType = "USD",
            amount = salesPrice/*商品总价含打包*/,
            storeNo = cartBean.storeNo,
            merchantNo = merchantNo,
            deliveryAmt = NumCalculateUtils.sub(
                deliveryBean.deliverFee.amount.obj2Double().toString(),
                deliveryDiscountAmtActivity.obj2Double().toString()
            ).toString(),
            packingAmt = yumnowTrial?.packageFee?.amount ?: "",
            promoCode = mPromoCode,
            hasShippingCoupon = if (TextUtils.isEmpty(mSelectDeliveryCouponNo)) COUPON_TYPE_VOUCHINA else COUPON_TYPE_DELIVERY,
            getVoucherCoupon = getVoucher.toInt(),
            isPickUp = !isTakeaway()
        )
    }
    override fun initView() {
        // Reports the page view before any other setup.
        initBuryingPoint()

        // A pay way chosen elsewhere becomes the default online tool only when none is set yet.
        if (BusinessGlobal.selectedPayWay != -1) {
            if (GlobalVarUtils.payOnlineMethod == 0) {
                GlobalVarUtils.payOnlineMethod = BusinessGlobal.selectedPayWay
            }
        }
        clearStatus()
        setTitle(R.string.order_submit)
        setBarBackIconRes(R.mipmap.ic_home_back)

        // Touching or scrolling the page hides the keyboard; returning false lets the scroll
        // continue.
        mBinding?.scrollView?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> hideSoftInput()
            }
            false
        }
        mBinding?.apply {
            if (deliveryProm) {
                // A delivery fee of zero or less shows no discount and no explanation. Clearing
                // the strike-through flag undoes the one the other branch may have set on the same
                // paint.
                if (obj2Double(deliveryBean.deliverFee.amount) <= 0) {
                    deliveryValueDiscount.visibility = View.GONE
                    deliveryExplainTv.visibility = View.GONE
                    // Only the strike-through flag of deliveryValue's paint is cleared here.
                    deliveryValue.paintFlags = deliveryValue.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    deliveryValueDiscount.text = "$0.00"
                    deliveryValue.invalidate()
                } else {
                    // A positive fee is struck through, and the explanation shows the whole fee as
                    // deducted.
                    deliveryValueDiscount.visibility = View.INVISIBLE
                    deliveryExplainTv.visibility = View.VISIBLE
                    deliveryValueDiscount.text = "$0.00"
                    deliveryValue.paintFlags = deliveryValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    deliveryValue.text = formatPrice(deliveryBean.deliverFee)
                    context?.run {
                        deliveryExplainTv.text = String.format(getString(R.string.delivery_promotion_deduct_delivery_fee), deliveryBean.deliverFee.amount)
                    }
                }
            }

            // The rest of this block sets up the explanation and promo-code popups.
            promotionCodeTv.setOnClickListener {
                ExplainBottomPopView.show(context, R.string.flag_promotion_code, R.string.promotion_code_notice_content)
            }
            packFeeTv.clicks().subscribe {
                XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom) // 将弹窗的出现动画改为从底部移动
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(context?.let { PackingFeeBottomPopView(it, packageFeeDetailList) }).show()
            }

            promotionCodeValue.setOnClickListener { createAndShowPromoCodeInput() }
            promotionCodeEd.setOnClickListener { createAndShowPromoCodeInput() }
        }

        // Address fetch errors here are ignored.
        try {
            mViewModel.getOrderAddressList(cartBean.storeNo!!)
        } catch (e: Exception) {
        }

        val prodList = ArrayList<DataLoader.Prod>()
        cartBean.shopCartItemDTOS?.filter { obj2Int(it.purchaseQuantity) > 0 }?.forEach { prod ->
            val propService = ArrayList<String>()
            prod.properties?.forEach { service -> propService.add(service.id) }

            val prodBean =
                DataLoader.Prod(prod.goodsId, prod.goodsSkuId, prod.purchaseQuantity, propService)
            prodList.add(prodBean)
        }


        val selectedGoodIdList: MutableList<String> = ArrayList()
        selectedGoodIdList.add(cartBean.toCartString().toString())

        mBinding?.apply {
            // Address choice opens the address page for this store.
            chooseAddress.clicks().subscribe {
                val postcard = mRouter.build("/home/addressCart")
                    .withString("store_no", cartBean.storeNo)
                RouterUtil.navigateTo(postcard)
            }

            deliveryServiceLayout.setOnClickListener {
            }

            // Time picking is ignored while there are no slots; the throttle drops repeated taps
            // within 300 ms.
            deliveryTimeLayout.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (mPrepareTimes.isNotEmpty()) {
                        initPrepareTimeView(mPrepareTimes)
                    }
                }

            pickupTimeLayout.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                if (mPrepareTimes.isNotEmpty()) {
                    initPrepareTimeView(mPrepareTimes)

                }
            }

            // Users without a phone in delivery mode set one first; a single non-online method
            // offers nothing to choose.
            methodLayout.clicks().subscribe({
                if (checkIsNeedSetPhone() && isTakeaway()) {
                    context?.run {
                        val phoneTips = getString(R.string.login_v_two_phone_guide_tips_yumnow)
                        checkAndStartSetPhone(
                            phoneTips,
                            null,
                            null,
                            "/home/cart_submit_apollo",
                            null,
                            object : BaseFragment.SetPhoneDoneListener {
                                override fun onSetPhoneDone() {
                                    queryInitOnPayList(true)
                                }
                            }
                        )
                    }
                } else {
                    if (!mMethods.isNullOrEmpty()) {
                        if (mMethods!!.contains("ONLINE_PAYMENT") || mMethods!!.contains(
                                "CASH_ON_DELIVERY"
                            ) || mMethods!!.contains("CASH_ON_SCAN")
                        ) {
                            if (mMethods!!.size == 1 && !mMethods!!.contains("ONLINE_PAYMENT")) {
                                return@subscribe
                            }
                            queryInitOnPayList(true)
                        }
                    }
                }


            }, {
            })

            // The note page gets the total and pay type, and the view model learns which mode the
            // note is for.
            noteLayout.clicks().subscribe {
                mViewModel.isTakeawayForNotePage = isTakeaway()
                val postcard = mRouter.build("/home/note")
                    .withString("pay_price", tatalAmountWithFee)
                    .withString("pay_type", mPayThod)
                RouterUtil.navigateTo(postcard)
            }

            vatTv.clicks().subscribe {
                ExplainBottomPopView.show(context, R.string.notice, R.string.vat_sub_tips)
            }

            promotionFirstTv.clicks().subscribe {
                ExplainBottomPopView.show(
                    context,
                    R.string.notice,
                    R.string.delivery_first_order_not_deduct_vat
                )
            }

            promotionOffProdTv.clicks().subscribe {
                ExplainBottomPopView.show(
                    context, R.string.notice,
                    R.string.delivery_full_discount_not_deduct_vat
                )
            }

            couponTv.clicks().subscribe {
                ExplainBottomPopView.show(
                    context, R.string.notice,
                    R.string.delivery_coupons_not_deduct_vat
                )
            }

            // 产品信息
            cart.productRecyclerView.run {
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
                productAdapter = CartSubmitAdapter(R.layout.item_cart_submit)
                productAdapter?.bindToRecyclerView(cart.productRecyclerView)
            }

            cart.productRecyclerView.isNestedScrollingEnabled = false
            val tempProductBean =
                cartBean.shopCartItemDTOS?.filter { obj2Int(it.purchaseQuantity) > 0 }
            productAdapter?.setNewDataC(tempProductBean?.toMutableList() ?: mutableListOf(), isGoodExpand)

            tempProductBean?.let {
                // The expand button appears only with more than three lines.
                cart.goodExpand.visibility = if (it.size > 3) View.VISIBLE else View.GONE
            }

            cart.store.text = cartBean.storeNameI18n
            cart.check.visibility = View.GONE

            deliveryLayout.visibility = View.VISIBLE

            cart.store.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.store_icon, 0, 0, 0)

            cart.tvLateToPay.clicks().subscribe { }
            cart.ivLateToPay.clicks().subscribe { }


            // totalSalePriceAmount sums price times quantity; tatalSaleAmount subtracts a line's
            // discount when it is a best-sale line with availability or the discount is non-zero,
            // e.g. 5.00 times 2 with 3.00 off adds 7.0.
            cartBean.shopCartItemDTOS?.filter { obj2Int(it.purchaseQuantity) > 0 }?.forEach { bean ->
                totalSalePriceAmount = NumCalculateUtils.add(
                    totalSalePriceAmount,
                    NumCalculateUtils.mul(bean.salePrice.amount, bean.purchaseQuantity)
                )

                if ((bean.bestSale && obj2Int(cartBean.availableBestSaleCount) > 0) ||
                    (bean.totalDiscountAmount != null && NumCalculateUtils.mul(
                        obj2Double(bean.salePrice.amount),
                        obj2Double(bean.purchaseQuantity)
                    ).takeIf {
                        NumCalculateUtils.sub(
                            it, obj2Double(
                                bean.totalDiscountAmount?.amount
                            )
                        ) == it
                    } == null)
                ) {
                    tatalSaleAmount =
                        NumCalculateUtils.add(
                            tatalSaleAmount, NumCalculateUtils.sub(
                                NumCalculateUtils.mul(
                                    obj2Double(bean.salePrice.amount),
                                    obj2Double(bean.purchaseQuantity)
                                ), obj2Double(
                                    bean.totalDiscountAmount?.amount
                                )
                            )
                        )
                } else {
                    tatalSaleAmount = NumCalculateUtils.add(
                        tatalSaleAmount,
                        NumCalculateUtils.mul(bean.salePrice.amount, bean.purchaseQuantity)
                    )
                }

            }


            // Sets the method label and asks the risk service which methods fit this total.
            initPayMethod()

            var submitOrders = ArrayList<SaveOrderBean>()
            val orderItems = ArrayList<SaveOrderItemBean>()
            // One order item per line with a positive quantity; the properties go in as a set.
            cartBean.shopCartItemDTOS?.filter { obj2Int(it.purchaseQuantity) > 0 }?.forEach { bean ->
                submitOrders.clear()
                val goodsNameI18n = bean.goodsNameI18n
                val propertyList = hashSetOf<PropertyInfo>()

                bean.properties?.forEach {
                    val info = PropertyInfo()
                    info.propertyId = it.productPropertyId
                    info.propertySelectionId = it.id
                    propertyList.add(info)
                }

                val orderItem = SaveOrderItemBean(
                    bean.itemDisplayNo,
                    bean.salePrice.amount,
                    bean.inEffectVersionId,
                    bean.goodsId,
                    bean.purchaseQuantity,
                    bean.discountPrice.amount,
                    bean.goodsSkuId,
                    goodsNameI18n,
                    bean.picture,
                    propertyList
                )
                orderItems.add(orderItem)
            }

            // The sale total sent here is the undiscounted sum, not tatalSaleAmount.
            submitOrders.add(
                SaveOrderBean(
                    cartBean.merchantNo,
                    cartBean.storeNo,
                    cartBean.createTime,
                    cartBean.currency,
                    cartBean.delState,
                    cartBean.id,
                    cartBean.merchantStoreStatus,
                    cartBean.packingFee?.amount,
                    orderItems,
                    cartBean.storeId,
                    cartBean.storeNameI18n,
                    totalSalePriceAmount.toString(),
                    cartBean.updateTime,
                    vatBean.amount,
                    cartBean.version,
                    cartBean.checked,
                    false,
                    cartBean.total?.amount,
                    cartBean.vatRate
                )
            )

            // Taps within three seconds are ignored; users without a phone in delivery mode set
            // one first.
            tvSubmitOrder.clicks().throttleFirst(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    try {
                        if (checkIsNeedSetPhone() && isTakeaway()) {
                            context?.run {
                                val phoneTips = getString(R.string.login_v_two_phone_guide_tips_yumnow)
                                checkAndStartSetPhone(
                                    phoneTips,
                                    null,
                                    null,
                                    "/home/cart_submit_apollo",
                                    null,
                                    object : BaseFragment.SetPhoneDoneListener {
                                        override fun onSetPhoneDone() {
                                            submitOrderClick(submitOrders)
                                        }
                                    }
                                )
                            }
                        } else {
                            submitOrderClick(submitOrders)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                })
        }

    }
    /**
     * Callback from checkAddress telling whether submission may continue.
     */
    interface ICheckAddress {
        fun check(isInRange: Boolean)
    }
    /**
     * 下单
     */

    internal fun submitOrderClick(list: ArrayList<SaveOrderBean>) {
        // Runs the checks in order: address in delivery mode, phone rule in pickup mode, no "86"
        // numbers, a pay method, a delivery service, the change reminder, then the location check.
        try {
            StatisticsUtils.onClickAction(context, statisticsActionid)
        }catch (_:Exception){}

        var isCn = false
        if (isTakeaway()) {
            if (mAddessSelctted.address.isNullOrEmpty() || mBinding?.addressSelect?.text.toString() == getString(R.string.delivery_to)) {
                val dialog = getWMCommonConfirmDialog(
                    mActivity,
                    "",
                    getString(R.string.select_please),
                    "",
                    getString(R.string.confirm),
                    confirmCallback = { },
                    isNeedBack = true
                )
                dialog.show()
                return
            }
            // Numbers starting with "86" are blocked for delivery, and the user is sent to edit
            // the address phone.
            isCn = mAddessSelctted.addressNo.isNotEmpty() && mAddessSelctted.mobile.startsWith("86")
        } else {
            val areaCode = mBinding?.areaCode?.text.toString()
            val phone = mBinding?.phoneNumber?.text.toString()
            // Validation rule of the number segment matching the selected area code
            var rule = ""
            // The phone rule comes from the segment whose country code matches the typed area
            // code; with no match the rule is empty.
            val segmentNumbers: ArrayList<SegmentNumberBean>? = mViewModel.segmentNumberEvent.value
            if (!segmentNumbers.isNullOrEmpty()) {
                val matched = segmentNumbers.filter { it.countryCode == areaCode }
                if (matched.isNotEmpty()) {
                    rule = matched[0].rule ?: ""
                }
            }
            if (!ValidateUtils.phoneValidate(
                    areaCode,
                    phone,
                    rule
                )
            ) {
                val string = getString(R.string.phone_error)
                ToastUtil.showToast(string)
                return
            }

            isCn = mBinding?.areaCode?.text?.trim() == "86"

        }


        if (isCn) {
            val dialog = getWMCommonConfirmDialog(
                mActivity,
                "",
                getString(R.string.prohibit_cn_number_segment),
                "",
                getString(R.string.confirm),
                confirmCallback = {
                    RouterUtil.navigateTo(
                        mRouter.build("/home/add_new_address")
                            .withParcelable("bean_param", mAddessSelctted)
                            .withString("type", "edit").withString("change", "change_phone")
                    )
                },
                isNeedBack = true
            )
            dialog.show()
            return
        }
        // Only "0", "1" and "2" count as chosen methods.
        if (mPayThod != "0" && mPayThod != "1" && mPayThod != "2") {
            val dialog = getWMCommonConfirmDialog(
                mActivity,
                "",
                getString(R.string.pay_method_empty),
                "",
                getString(R.string.confirm),
                confirmCallback = { },
                isNeedBack = true
            )
            dialog.show()
            return
        }
        // A visible delivery-service row needs a choice before submitting.
        if (isTakeaway()){
            mBinding?.deliveryServiceLayout.let {
                if (it?.visibility == View.VISIBLE) {
                    if (mViewModel.deliveryServiceType.isEmpty()) {
                        ChooseDServiceBottomPopView.show(
                            context!!,
                            mAddessSelctted,
                            false,
                            mViewModel.deliveryService
                        )
                        return
                    }
                }
            }
        }

        if (isTakeaway() ) {
            // The stored don't-show setting counts as already shown.
            if (GlobalVarUtils.wmChangeReminderDontShow){
                mViewModel.hadShowChangeReminder = true
            }
            if (!mViewModel.hadShowChangeReminder) {
                // Cash on delivery above 5.00 asks about change first, e.g. 8.00 shows the
                // reminder and 5.00 does not.
                if(mPayThod == "1" && tatalAmountWithFee!!.toDouble() > 5.0) {
                    createAndShowChangeReminder(ArrayList<SaveOrderBean?>(list))
                    return
                }
            }
        }
        // Submission continues only through checkAddress.
        checkAddress(object :ICheckAddress{
            override fun check(b: Boolean) {
                preparedToSubmit(b, ArrayList<SaveOrderBean?>(list))
            }
        })
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start time for the residence-time report.
        mStartViewTime = System.currentTimeMillis()

        setTrackNode(this, PageTrackNode(fragment = this, "type" to "submitOrderPage"))
    }
    /**
     * 组装订单参数并提交
     */
    internal fun preparedToSubmit(iScrollChat: Boolean, listMerchantCartBean: ArrayList<SaveOrderBean?>?) {
        // Builds the order once per second at most, and only when checkAddress passed true.
        if (iScrollChat && bCheck) {
            bCheck = false
            // 防止短时间内重复提交
            mBinding?.promotionFirstTv?.postDelayed({ bCheck = true }, 1000)
            val useableList = java.util.ArrayList<VerificationDiscount>()
            // Slots 0 to 7 are added in order; missing slots are skipped.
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
            submitOrderBean.addressNo = if (isTakeaway()) mAddessSelctted.addressNo else ""
            submitOrderBean.eta = (if (isTakeaway()) deliveryTimeInMills else pickUpTimeInMills) ?: ""
            submitOrderBean.trialId = traild ?: ""
            submitOrderBean.totalDiscountAmount
            if (mPayThod == "0") {
                submitOrderBean.paymentMethod = "11"
                submitOrderBean.payType = "11"
                // When the wallet balance is below the total, e.g. 10.00 against 12.00, the wallet
                // stops being the default tool; the order is still sent.
                if (CashActivity.CASHWAY_WALLET
                        .toString() == com.chaos.lib_common.utils.GlobalVarUtils.payOnlineMethod.toString()
                ) {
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
                (if (isTakeaway()) deliveryTimelinessType else pickUpTimelinessType) ?: ""
            submitOrderBean.totalCommodityPrice = (totalSalePriceAmount).toString()
            // Pickup orders send the typed area code and number as user name, and the contact name
            // kept in the field's tag.
            submitOrderBean.userName =
                if (isTakeaway()) RpcGlobalVarUtils.loginName else "${mBinding?.areaCode?.text}${mBinding?.phoneNumber?.text}"
            if (!isTakeaway()) {
                submitOrderBean.customerName = mBinding?.phoneNumber?.tag.toString()
            }
            submitOrderBean.userId = RpcGlobalVarUtils.loginName
            submitOrderBean.totalTrialPrice = tatalAmountWithFee ?: ""
            submitOrderBean.currency = cartBean.currency
            submitOrderBean.speedDelivery = mSpeedDelivery
            submitOrderBean.slowPayMark = mSlowPayMark
            submitOrderBean.merchantCartDTOS = ArrayList(listMerchantCartBean?.filterNotNull() ?: listOf())
            submitOrderBean.description = mViewModel.remarkMessageCode
            submitOrderBean.reductionAmountBusi = reductionAmountBusi.toString()
            submitOrderBean.discountAmountBusi = discountAmountBusi.toString()
            submitOrderBean.freeBestSaleDiscountAmount = freeBestSaleDiscountAmount.toString()
            // Delivery discount counts only in delivery mode; the total is coupon plus promotion
            // plus delivery plus promo code, e.g. 2.00 plus 3.00 plus 1.00 plus 0.50 gives 6.5.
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
            submitOrderBean.deliverDistance = deliverDistance ?: ""
            submitOrderBean.storeShareCode = cartBean.storeShareCode ?: ""
            // Without location service the customer position is sent as 0.0, 0.0.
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
            submitOrderBean.remarkExchangeCurrency = mViewModel.remarkCurrency
            submitOrderBean.deliveryServiceType = mViewModel.deliveryServiceType
            submitOrderBean.transferStationId = mViewModel.transferStationId
            submitOrderBean.limitMarketTypes = mLimitMarketTypes
            submitOrderBean.deliveryServiceFloorInfo = mViewModel.deliveryServiceFloorInfo
            // The out-of-stock choice is sent only while its row is shown.
            mBinding?.apply {
                if (outOfStockLayout?.visibility == View.VISIBLE) { //有缺货点
                    submitOrderBean.outOfStockOption =
                        if (com.chaos.lib_common.utils.GlobalVarUtils.getWmOutOfStockService() == 10) "10" else "20"
                }
            }
            // Exclusive delivery is sent as "1" only with type "10" timing, together with its fee.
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
            // A blocked attempt just clears the loading state.
            clearStatus()
        }
    }
    /**
     * 显示找零提醒弹框
     */
    private fun createAndShowChangeReminder(listMerchantCartBean: ArrayList<SaveOrderBean?>?) {
        // The reminder's text replaces its previous copy in the remark, or is put in front of it,
        // e.g. "no onions" becomes the reminder followed by "no onions".
        context?.let {
            mViewModel.hadShowChangeReminder = true
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    ChangeReminderBottomPopView(
                        it,
                        tatalAmountWithFee ?: "",
                        true,
                        object : ChangeReminderBottomPopView.InputResultListener {
                            override fun onResult(content: String, amount: String, currency: String) {
                                if (content.isNotEmpty() && amount.isNotEmpty()) {
                                    val originLeaveMessage: String =
                                        mViewModel.changeReminder
                                    var leavMessage =
                                        mViewModel.getRemarkMessage(isTakeaway())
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
                                // Submission continues after the popup whatever it returned.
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
        // A confirmed code starts a trial; cancelling clears it.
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
     * The delivery-service popup keeps the back key while showing.
     */
    override fun onBackPressedSupport(): Boolean {
        if (addressInconsisPopView?.isShow == true) {
            addressInconsisPopView?.dismiss()
        }
        if (mPayMethodSelectBottomPopView2?.isShow == true) {
            mPayMethodSelectBottomPopView2?.dismiss()
        }
        //需要拦截back键
        if (ChooseDServiceBottomPopView.isShowing) {
            return true
        }
        return super.onBackPressedSupport()
    }
    // For takeaway orders, location service and permissions are checked before continuing
    private fun checkAddress(iCheckAddress: ICheckAddress) {
        // Pickup orders skip the location check; delivery orders continue whether or not location
        // is on or permission is given.
        if (!isTakeaway()) {
            showLoadingView(null, false)
            iCheckAddress.check(true)
            return
        }
        var requestTimes = 0
        if (!LocationUtils.isLocServiceEnable(mActivity)) {
            iCheckAddress.check(true)
            LogUtils.e("checkAddress:!LocationUtils.isLocServiceEnable")
        } else {
            if (!isAdded) {
                iCheckAddress.check(true)
                LogUtils.e("checkAddress:!isAdded")
                return
            }
            RxPermissions(this)
                .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe { permission ->
                    if (requestTimes++ > 0) return@subscribe
                    if (permission.granted) {
                        showLoadingView(null, false)
                    }
                    iCheckAddress.check(true)
                }
        }
    }
    /**
     * Maps kept gifts to submit beans; no gifts gives an empty list.
     */
    private fun convertGifts(): List<FullGiftForSubmitBean>{
        val rst = ArrayList<FullGiftForSubmitBean>()
        mGifts?.let {
            for (gift in it) {
                FullGiftForSubmitBean().apply {
                    activityNo = gift?.activityId
                    commodityId = gift?.giftId
                    commodityName = gift?.giftName
                    quantity = gift?.quantity
                }.also { deliveryGift -> rst.add(deliveryGift) }
            }
        }
        return rst
    }
    /**
     * A chosen slot updates the time for the current mode and reruns the trial.
     */
    private fun initPrepareTimeView(availableTimes: List<AvailableTime>) {
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(context?.let {
                PrepareTimeBottomPopView(it, dateDefault, timeDefault, mASAPTime, availableTimes,
                    object : PrepareTimeBottomPopView.ISelect {
                    override fun OnSelect(availableTime: AvailableTime, timeStr: String, dateDefault:Int,timeDefault:Int) {
                        if (isTakeaway()) {
                            deliveryTimeInMills = availableTime.date
                            deliveryTimelinessType = availableTime.type
                            mBinding?.deliveryTime?.text = timeStr
                        } else {
                            pickUpTimeInMills = availableTime.date
                            pickUpTimelinessType = availableTime.type
                            mBinding?.pickUpTime?.text = timeStr
                        }
//                        初始化选择的时间
                        this@CartSubmitFragmentApollo.dateDefault = dateDefault
                        this@CartSubmitFragmentApollo.timeDefault = timeDefault
                        showLoadingView("", false)
                        doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
                    }
                }, isTakeaway())
            }).show()
    }
    /**
     * Address and consignee address joined with a comma, the second left out when empty.
     */
    private fun getAddressText(addressBean: AddressBean): CharSequence? {
        val addresss = if (addressBean.consigneeAddress.isNullOrEmpty()) "" else "," + addressBean.consigneeAddress
        return addressBean.address + addresss
    }
    private fun getAddressNameText(addressBean: AddressBean): CharSequence? {
        return addressBean.consigneeName + ",  " + addressBean.mobile
    }
    /**
     * Stores the address, refreshes the address views and contact, then reruns the trial and
     * checks transit.
     */
    private fun selectedAddressEvent(addressBean: AddressBean) {
        mAddessSelctted = addressBean
        checkAddressInfo(addressBean)
        if (mAddessSelctted != null) {
            showLoadingView("", false)
            GlobalVarUtils.selecttedAddressBeanOrder = GsonUtils.toJson(mAddessSelctted)
            mBinding?.addressSelect?.text = getAddressText(mAddessSelctted)
            mBinding?.addressSelectName?.text = getAddressNameText(mAddessSelctted)
            mBinding?.tvSubmitOrder?.isEnabled = true
            if (mAddessSelctted.speedDelivery != null && mAddessSelctted.speedDelivery == true) {
                mBinding?.speedFlag?.visibility = View.VISIBLE
                mSpeedDelivery = true
            } else {
                mBinding?.speedFlag?.visibility = View.GONE
                mSpeedDelivery = false
            }
            // In pickup mode the address fills the contact and updates the matching saved contact.
            if (mBinding?.chooseAddress?.visibility == View.GONE) {
                setupPickupContact(mAddessSelctted.mobile, mAddessSelctted.consigneeName)
                var needChange = -1
                for ((index: Int, addr) in mContactList.withIndex()) {
                    if (addr.addressNo == mAddessSelctted.addressNo) {
                        needChange = index
                        break
                    }
                }
                if (needChange != -1) {
                    mContactList[needChange].mobile = mAddessSelctted.mobile
                    mContactList[needChange].consigneeName = mAddessSelctted.consigneeName
                }
            }
            if (addressBean.imageURLs.isEmpty()) {
                mBinding?.ivSkipAddress?.visibility = View.VISIBLE
            } else {
                mBinding?.ivSkipAddress?.visibility = View.GONE
            }
            if (addressBean.imageURLs.isEmpty() && !GlobalVarUtils.addressNotRemindNoPicture) {
                mBinding?.ivAddressTipTriangle?.visibility = View.VISIBLE
                mBinding?.clAddressTip?.visibility = View.VISIBLE
            } else {
                mBinding?.ivAddressTipTriangle?.visibility = View.GONE
                mBinding?.clAddressTip?.visibility = View.GONE
            }
            // An address without number resets the views to the prompt.
            if (mAddessSelctted.addressNo.isNullOrEmpty()) {
                mBinding?.addressSelect?.text = getString(R.string.delivery_to)
                mBinding?.addressSelectName?.text = getString(R.string.choose_tips)

                mBinding?.speedFlag?.visibility = View.GONE
                mBinding?.ivSkipAddress?.visibility = View.GONE
                mBinding?.ivAddressTipTriangle?.visibility = View.GONE
                mBinding?.clAddressTip?.visibility = View.GONE
            }
            // 地址默认使用最优惠券
            if (!isGetBestCoupon) {
                useBestCoupon(2)
            }
            doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
//            根据位置查询是否在运力范围
            mViewModel.queryTransit(mAddessSelctted.latitude, mAddessSelctted.longitude)

        }
    }
    /**
     * Goods for the trial: ids, SKU, version and properties of each line with a positive quantity.
     */
    private fun getGoods():ArrayList<GoodsDTO>{
        val rst = ArrayList<GoodsDTO>()
        cartBean.shopCartItemDTOS?.filter {
            obj2Int(it.purchaseQuantity)>0
        }?.forEach {
            val pTemp=ArrayList<Long>()
            it.properties?.forEach {
                pTemp.add(obj2Long(it.id))
            }
            rst.add(GoodsDTO(obj2Long(it.goodsId),obj2Long(it.goodsSkuId),obj2Long(it.inEffectVersionId),pTemp))
        }
        return rst
    }
    /**
     * Renamed on the JVM so it does not clash with the accessor of the listPayWayOrder property.
     */
    @JvmName("listPayWayOrderOf")
    fun getListPayWayOrder(): List<PayWayOrderBean>? {
        return listPayWayOrder
    }
    @JvmName("putListPayWayOrder")
    fun setListPayWayOrder(listPayWayOrder: List<PayWayOrderBean>?) {
        this.listPayWayOrder = listPayWayOrder
    }
    override fun initData() {
        // Loads the notices and balance, then runs the first trial with no code or coupons.
        mViewModel.promotionNotice()
        queryBalanceData()
        if (!statisticsActionid.isNullOrEmpty()) {
            // The "_下单" part of the id is replaced by "_提交" before submitOrderClick reports it.
            statisticsActionid=statisticsActionid!!.replace("_下单","_提交")
        }
        Log.d("initViewObservable", "statisticsActionid:$statisticsActionid")
        com.chaos.module_common_business.util.LogUtils.d("CommonTraceUtils", "traveEventData:$mTraceEventData")
        showLoadingView("", false)
        // Default coupon use comes from shared settings before the best coupon is applied.
        mUseCoupon = checkCouponSelectDefault()
        mUseDeliveryCoupon = checkDeliveryCouponSelectDefault()
        mViewModel.queryStoreServiceType(cartBean.pickUpStatus, cartBean.storeNo)
        useBestCoupon(1)
        doComposeRequest("", "", "")
    }
    //授权
    private var addressAuthVersion = ""
    private var authType = ""
    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            // Tapping the unselected option switches cards and reruns the trial; tapping the
            // selected one does nothing.
            clExclusive.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                if (mIsCheckExclusive) {
                    return@subscribe
                }
                mIsCheckExclusive = true
                val drawable1 = DrawableCreator.Builder()
                    .setCornersRadius(dp(4))
                    .setStrokeWidth(dp(1))
                    .setStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_E9EAEF
                        )
                    )
                    .build()
                val drawable2 = DrawableCreator.Builder()
                    .setCornersRadius(dp(4))
                    .setStrokeWidth(dp(1))
                    .setStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FC2040
                        )
                    )
                    .build()
                clExclusive.background = drawable2
                clStandard.background = drawable1

                showLoadingView()
                doComposeRequest(
                    mPromoCode,
                    mSelectCouponNo,
                    mSelectDeliveryCouponNo
                )

            }
            clStandard.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                if (!mIsCheckExclusive) {
                    return@subscribe
                }
                mIsCheckExclusive = false
                val drawable1 = DrawableCreator.Builder()
                    .setCornersRadius(dp(4))
                    .setStrokeWidth(dp(1))
                    .setStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_E9EAEF
                        )
                    )
                    .build()
                val drawable2 = DrawableCreator.Builder()
                    .setCornersRadius(dp(4))
                    .setStrokeWidth(dp(1))
                    .setStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FC2040
                        )
                    )
                    .build()
                clExclusive.background = drawable1
                clStandard.background = drawable2

                showLoadingView()
                doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
            }
            cart.goodExpand!!.apply {
                // Flips expand state, redraws the list and swaps the button text and icon.
                this.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                    isGoodExpand = !isGoodExpand
                    productAdapter?.setNewDataC(productAdapter!!.data, isGoodExpand)
                    if (isGoodExpand) {
                        text = getString(R.string.hide)
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.ic_cart_hide,
                            0
                        )
                    } else {
                        text = getString(R.string.expand)
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.ic_cart_expand,
                            0
                        )
                    }
                }
            }
            outOfStockLayout.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                // State 1 chooses contact by the store; the icon follows the choice.
                ChooseOutStockServiceBottomPopView.show(context!!) { state ->
                    isNeedOutStockContact = state == 1
                    mBinding?.iconOutStock?.setImageResource(
                        if (isNeedOutStockContact) R.mipmap.ic_select_yes else R.mipmap.ic_select_no
                    )
                }
            }
            // Switching tabs changes the mode read by isTakeaway, so the trial that follows uses
            // it.
            tvWmTab.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                showLoadingView()
                switchTakeawayOrPickupView(true)
                doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
            }
            tvPickupTab.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                switchTakeawayOrPickupView(false)
                doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)

                mViewModel.querySegmentNumber()

                // The first pickup switch shows a notice; later ones show loading instead.
                if (tvPickupTab.tag != "show") {
                    tvPickupTab.tag = "show"
                    mActivity.getWMCommonConfirmDialog(
                        getString(R.string.notice),
                        getString(R.string.delivery_pick_up_tip),
                        "",
                        getString(R.string.confirm),
                        {

                        }, {

                        },
                        true
                    ).show()
                } else {
                    showLoadingView()
                }
            }
            ivChooseContact.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                showContactPopView()
            }
            naviStoreAddress.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                // Navigation opens only when the store has coordinates.
                if (mPickUpAddessSelctted.latitude.isNotEmpty() && mPickUpAddessSelctted.longitude.isNotEmpty()) {
                    mActivity.showNavigation(
                        mPickUpAddessSelctted.latitude,
                        mPickUpAddessSelctted.longitude,
                        cartBean.storeNameI18n ?: ""
                    )
                }
            }
            ivSkipAddress.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                RouterUtil.navigateTo(
                    mRouter
                        .build("/home/add_new_address")
                        .withParcelable("bean_param", mAddessSelctted)
                        .withString("type", "edit")
                )
            }
            tvUploadNow.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                RouterUtil.navigateTo(
                    mRouter
                        .build("/home/add_new_address")
                        .withParcelable("bean_param", mAddessSelctted)
                        .withString("type", "edit")
                )
            }
            // Stores the current day number, e.g. 1,700,000,000,000 ms over 86,400,000 gives
            // 19675.
            tvNotRemind.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe { SPUtils.getInstance().put("business_day:${com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo()}",(System.currentTimeMillis() / (1000 * 60 * 60 * 24))) }

            root.viewTreeObserver.addOnGlobalLayoutListener(
                object: ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        // The visible frame excludes the keyboard, so a large gap means it is
                        // open.
                        val rect = Rect()
                        root.getWindowVisibleDisplayFrame(rect)
                        // root.bottom is compared against the visible window frame filled on the
                        // line above.
                        val heightDifference = root.bottom - (rect.bottom - rect.top)
                        // The submit button shows only while the height difference is at most
                        // 200dp; a larger difference is read as the soft keyboard being open, and
                        // the button is hidden. The view's context is used rather than the
                        // fragment's.
                        tvSubmitOrder.visibility = if (heightDifference <= DensityUtil.dip2px(root.context, 200f)) View.VISIBLE else View.GONE
                    }
                }.also { mKeyboardLayoutListener = it }
            )
        }
    }
    /**
     * Sets the label; on first load also asks for risky-user methods on products plus packing.
     */
    private fun initPayMethod(fromInit:Boolean = true) {
        setCartPayMethod()
        if (fromInit) {
            val totalMoney = NumCalculateUtils.add(obj2Double(cartBean.totalProductMoney?.amount), obj2Double(cartBean.packingFee?.amount))
            mViewModel.queryRiskUserPayMethod(totalMoney)
        }
    }
    private fun setCartPayMethod(name: String? = "") {
        // The global method decides the label; "1" is kept only in delivery mode when transit and
        // store accept cash.
        mPayThod = com.chaos.lib_common.utils.GlobalVarUtils.payMethod

        if (mPayThod.isNotEmpty()) {
            when (mPayThod) {
                "0" -> { //纯在线支付
                    if (name?.isEmpty() == true) {
                        mBinding?.methodValue?.text = getString(R.string.choose)
                    } else {
                        mBinding?.methodValue?.text = name
                    }
                }
                "1" -> { // 外卖 在线+交易现金
                    if (isTakeaway()) {
                        if (!mViewModel.transitSupportOffLine() || !mStoreSupportCash) {
                            mPayThod = ""
                            mBinding?.methodValue?.text = getString(R.string.choose)
                        } else {
                            mBinding?.methodValue?.text = getString(R.string.cash_on_delivery)
                        }
                    } else {
                        mPayThod = ""
                        mBinding?.methodValue?.text = getString(R.string.choose)
                    }
                }
                "2" -> { // 交易现金+在线

                    mBinding?.methodValue?.text =
                        getString(com.chaos.module_common_business.R.string.cash_way_scan_content)
                }
                else -> {
                    mBinding?.methodValue?.text = getString(R.string.choose)
                }
            }
        } else {
            mBinding?.methodValue?.text = getString(R.string.choose)
        }
    }
    private fun checkAddressInfo(addressBean: AddressBean) {
        // Incomplete addresses show a warning, and the delivery time notice is queried for the
        // location.
        if (!addressBean.checkAddressInfoComplete("yumnow")) {
            mBinding?.checkAddressTv?.visibility = View.VISIBLE
        } else {
            mBinding?.checkAddressTv?.visibility = View.GONE
        }

        mViewModel.queryIncreaseDelivery(
            cartBean.storeNo,
            addressBean.latitude,
            addressBean.longitude
        )
    }
    override fun onDestroyView() {
        // Posts the page's residence time before the view goes.
        if (mBinding != null) {
            mBinding?.scrollView?.let {
                it.setTrackNode(
                    TrackNode(
                        "time" to (System.currentTimeMillis() - mStartViewTime).toString()
                    )
                )
                Tracker.postTrack(
                    it,
                    this,
                    "takeawayPageResidenceTime@提交订单页-提交订单页停留时长"
                )
            }
        }

        // The page's view has already left the window here, so the listener is taken off the
        // window's observer through the activity's decor view.
        mKeyboardLayoutListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        mKeyboardLayoutListener = null
        super.onDestroyView()

        mBinding?.root?.viewTreeObserver?.dispatchOnGlobalLayout()
        // Clears shared view model state and the super-coupon order number.
        mViewModel.onCartSubmitDestory()
        MerchantDetailFragment.bestCouponBody.couponOrderNo = ""
    }
    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives the page, so remark and reminder state are reset here.
        mViewModel.clearRemark()
        mViewModel.hadShowChangeReminder = false
    }
    override fun onSupportVisible() {
        super.onSupportVisible()
    }
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Keyboard hidden when the page leaves view.
        hideSoftInput()
    }
    /**
     * 展示支付优惠公告列表
     */
    private fun queryPayPromotionList(payPromotionNoticeBean: PayPromotionNoticeBean) {
        // Inflates the stub once and shows the notices; errors are ignored.
        try {
            if (!payPromotionNoticeBean.bulletinList.isNullOrEmpty()) {
                if (inflatePayPromotionLayout == null) {
                    inflatePayPromotionLayout = mBinding?.vsPayPromotionLayout?.viewStub?.inflate()
                }
                val recyclerView =
                    mView.findViewById<RecyclerView>(com.chaos.module_common_business.R.id.ry_promotion_list)
                recyclerView.run {
                    layoutManager = LinearLayoutManager(context)
                    addItemDecoration(ItemDecorationOrderSubmitPayPromotion())
                    mOrderSubmitPayPromotionAdapter = OrderSubmitPayPromotionAdapter()
                    mOrderSubmitPayPromotionAdapter?.bindToRecyclerView(this)
                }
                mOrderSubmitPayPromotionAdapter?.setNewData(payPromotionNoticeBean.bulletinList)

            }
        } catch (e: Exception) {
        }
    }
    override fun onDetach() {
        super.onDetach()
        // The pay-way page's static data is cleared when the fragment goes.
        PayWaySelectFragment.clearData()
    }
    private fun isTakeaway(): Boolean {
        // Delivery mode is whatever tab shows the address row.
        return mBinding?.chooseAddress?.visibility == View.VISIBLE
    }
    private fun switchTakeawayOrPickupView(isTakeaway: Boolean) {
        // Shows the rows for the chosen mode; pickup fills the contact from the user when empty.
        mBinding?.run {
            if (isTakeaway) {
                ivWmTab.visibility = View.VISIBLE
                ivPickupTab.visibility = View.GONE
                tvWmTab.typeface = Typeface.DEFAULT_BOLD
                tvPickupTab.typeface = Typeface.DEFAULT
                viewWm.visibility = View.VISIBLE
                viewPickup.visibility = View.GONE
                chooseAddress.visibility = View.VISIBLE
                choosePickupAddress.visibility = View.GONE
                deliveryLayout.visibility = View.VISIBLE
                vatDeliveryLayout.visibility = View.VISIBLE
                deliveryCouponLayout.visibility = View.VISIBLE
                outOfStockLayout.visibility =
                    if (outOfStockLayout.getTag(R.id.tag_key_data) == true) View.VISIBLE else View.GONE
            } else {
                ivWmTab.visibility = View.GONE
                ivPickupTab.visibility = View.VISIBLE
                tvWmTab.typeface = Typeface.DEFAULT
                tvPickupTab.typeface = Typeface.DEFAULT_BOLD
                viewWm.visibility = View.GONE
                viewPickup.visibility = View.VISIBLE
                chooseAddress.visibility = View.GONE
                choosePickupAddress.visibility = View.VISIBLE
                deliveryLayout.visibility = View.GONE
                if (vatLayout.visibility == View.GONE) {
                    vatDeliveryLayout.visibility = View.GONE
                }
                deliveryCouponLayout.visibility = View.GONE
                outOfStockLayout.visibility = View.GONE

                // 自取联系电话为空时默认填入当前用户手机号
                if (phoneNumber.text.toString().isEmpty()) {
                    val userInfo = com.chaos.rpc.utils.GlobalVarUtils.userInfo
                    if ((userInfo.mobile ?: "").isNotEmpty()) {
                        val mobile = userInfo.mobile!!
                        setupPickupContact(mobile, userInfo.nickName ?: "")
                    }
                }
            }
        }
    }
    private fun showContactPopView() {
        // Nothing to choose without contacts.
        if (mContactList.isEmpty()) {
            return
        }
        mContactPopView = ChooseContactPopView(mActivity) {
            setupPickupContact(it.mobile, it.consigneeName)
        }
        mContactPopView!!.showFromBottom(mContactList)
    }
    private fun setupPickupContact(mobile: String, name: String) {
        // Splits the area code off the mobile; e.g. "85512345678" gives "855" and "12345678".
        // Without the list only "86" and "855" are known.
        val list = mViewModel.segmentNumberEvent.value
        if (list.isNullOrEmpty()) {
            if (mobile.startsWith("86")) {
                mBinding?.areaCode?.text = "86"
                mBinding?.phoneNumber?.setText(mobile.substring(2, mobile.length))
            } else if (mobile.startsWith("855")) {
                mBinding?.areaCode?.text = "855"
                mBinding?.phoneNumber?.setText(mobile.substring(3, mobile.length))
            }
        } else {
            // 按号码前缀匹配区号，拆分出区号与号码
            val areaCodeList = list.filter {
                val countryCode = it.countryCode
                countryCode != null && mobile.startsWith(countryCode)
            }
            if (areaCodeList.isNotEmpty()) {
                val areaCode = areaCodeList[0]
                mBinding?.areaCode?.text = areaCode.countryCode
                mBinding?.phoneNumber?.setText(
                    mobile.substring(
                        areaCode.countryCode?.length!!,
                        mobile.length
                    )
                )
            }
        }

        // The name in the tag becomes the customer name.
        mBinding?.phoneNumber?.tag = name
    }
    /**
     * 初始化埋点，存在非null"other"
     */
    private fun initBuryingPoint() {
        // Empty values fall back to "other" and empty before the page view is logged.
        if (mStandardcollectionSource.isNullOrEmpty()) {
            mStandardcollectionSource = "other"
        }
        if (mStandardcollectionAssociatedid.isNullOrEmpty()) {
            mStandardcollectionAssociatedid = ""
        }

        LKDataManager.pv(
            "order_submit_pv", "订单提交页PV",
            mStandardcollectionSource,
            mStandardcollectionAssociatedid, cartBean.storeNo, null,
            mTraceEventData, this
        )
    }
    private fun setUpTransferPoint(transferPointBean: TransferPointBean?) {
        // A missing station or zero latitude hides the service row and removes the appended
        // address from the remark.
        mBinding?.layoutTransitNotice?.clTransitNotice?.visibility = View.GONE
        if (null == transferPointBean || obj2Double(transferPointBean.transferLat) == 0.0) {
            mBinding?.deliveryServiceLayout?.visibility = View.GONE
            mViewModel.transferStationId = ""
            mViewModel.deliveryServiceType = ""

            // Drop the consignee address that was appended to the remark earlier
            val origin = mViewModel.getRemarkMessage(isTakeaway())
            if (oldConsigneeAddressInRemark.isNotEmpty()) {
                var target = ",$oldConsigneeAddressInRemark"
                var index = origin.indexOf(target)
                if (index < 0) {
                    target = oldConsigneeAddressInRemark
                    index = origin.indexOf(target)
                }
                val newMsg = if (index >= 0) {
                    val start = index
                    val end = start + target.length
                    origin.removeRange(start, end).toString()
                } else {
                    origin
                }
                mViewModel.setRemarkMessage(mActivity, newMsg, isTakeaway())
            }

            return
        }

        mBinding?.clPickupStation?.setOnClickListener {
            DeliveryStationCenterDialog.show(context!!, transferPointBean)
        }
        // A station offers service choice; non-business ones hide the row.
        mBinding?.tvPickupStation?.text = transferPointBean.transferName
        mBinding?.deliveryServiceLayout?.visibility = View.VISIBLE
        mBinding?.deliveryService?.setOnClickListener {
            ChooseDServiceBottomPopView.show(
                context!!,
                mAddessSelctted,
                mViewModel.deliveryServiceType.isNotEmpty(),
                mViewModel.deliveryService
            )
        }
        val transferRemind = GlobalVarUtils.transferRemind
        val isBusiness = transferPointBean.whetherBusiness == 1
        if (!isBusiness) {
            mBinding?.deliveryServiceLayout?.visibility = View.GONE
        }
        if (transferRemind.isEmpty()) {
            showDeliveryService(transferPointBean, isBusiness)
            return
        }

        // A saved choice for this address is reused if still offered; otherwise it is dropped from
        // storage.
        val remindList: ArrayList<TransferRemindBean> = Gson().fromJson(transferRemind,
            object : TypeToken<ArrayList<TransferRemindBean>>() {}.type)
        if (remindList.isNullOrEmpty()) {
            showDeliveryService(transferPointBean, isBusiness)
            return
        }
        val filter = remindList.filter { it.getAddressBeanKey(mAddessSelctted) == it.addressKey }
        if (filter.isNullOrEmpty()) {
            showDeliveryService(transferPointBean, isBusiness)
            return
        }

        val transferRemindBean = filter[0]
        if (!transferRemindBean.checkedRemind) {
            showDeliveryService(transferPointBean, isBusiness)
            return
        }
        if (!mViewModel.deliveryService.contains(transferRemindBean.serviceType.toInt())) {
            remindList.remove(transferRemindBean)
            GlobalVarUtils.transferRemind = GsonUtils.toJson(remindList)
            showDeliveryService(transferPointBean, isBusiness)
            return
        }
        mBinding?.layoutTransitNotice?.clTransitNotice?.apply {
            setOnClickListener {
                visibility = View.GONE
            }
            if (!isBusiness) {
                if (transferRemindBean.serviceType == "10") visibility = View.VISIBLE
                return
            }
        }
        changeTransit(
            transferRemindBean.serviceType,
            (context!!).setupAddressInRemark(
                transferRemindBean.building,
                transferRemindBean.floor,
                transferRemindBean.room
            )
        )
    }
    /**
     * 设置送达服务方式
     */
    private fun showDeliveryService(transferPointBean: TransferPointBean, isBusiness: Boolean) {
        mViewModel.transferStationId = ""
        mViewModel.deliveryServiceType = ""
        mBinding?.deliveryService?.text = getString(R.string.choose)
        if (!isBusiness) {
            return
        }
        if (mBinding?.chooseAddress?.visibility == View.GONE) return
        if (!transferPointBean.bulletFrameTitle.isNullOrEmpty() && !transferPointBean.bulletFrameContent.isNullOrEmpty()) {
            DeliveryServiceNoticeCenterDialog.show(
                context!!,
                transferPointBean, mAddessSelctted, mViewModel.deliveryService
            )
        }
    }
    /**
     * Applies the service, then replaces the previously appended address in the remark, e.g. "no
     * spicy,Bldg 1" becomes "no spicy,Bldg 2" for type "10".
     */
    private fun changeTransit(
        serviceType: String,
        consigneeAddress: String,
    ) {
        mViewModel.deliveryServiceType = serviceType
        mViewModel.transferStationId = mViewModel.transferPointEvent.value?.transferStationId ?: ""
        when (serviceType) {
            "10" -> {
                mBinding?.clPickupStation?.visibility = View.GONE
                mBinding?.deliveryService?.text = getString(R.string.home_delivery)
                mViewModel.deliveryServiceFloorInfo = consigneeAddress
                if (mPayThod == "1") setCartPayMethod()
            }

            "20" -> {
                mBinding?.clPickupStation?.visibility = View.VISIBLE
                mBinding?.deliveryService?.text = getString(R.string.pick_up_at_the_station)
                mViewModel.deliveryServiceFloorInfo = ""
                LogUtils.d("changeTransit: $mPayThod")
                if (mPayThod == "1") setCartPayMethod()
            }

            "30" -> {
                mBinding?.clPickupStation?.visibility = View.GONE
                mBinding?.deliveryService?.text = getString(R.string.pick_up_rider_contact)
                mViewModel.deliveryServiceFloorInfo = ""
            }
        }
        val origin = mViewModel.getRemarkMessage(isTakeaway())
        if (origin.isEmpty()) {
            when (serviceType) {
                "10" -> mViewModel.setRemarkMessage(mActivity, consigneeAddress, isTakeaway())
            }
        } else {
            var target = ",$oldConsigneeAddressInRemark"
            var index = origin.indexOf(target)
            if (index < 0) {
                target = oldConsigneeAddressInRemark
                index = origin.indexOf(target)
            }
            val newMsg = if (index < 0) {
                origin
            } else {
                val start = index
                val end = start + target.length
                origin.removeRange(start, end).toString()
            }
            mViewModel.setRemarkMessage(mActivity, newMsg, isTakeaway())

            when (serviceType) {
                "10" -> {
                    val msg =
                        if (newMsg.isEmpty()) consigneeAddress else "$newMsg,$consigneeAddress"
                    mViewModel.setRemarkMessage(mActivity, msg, isTakeaway())
                }
            }
        }
        oldConsigneeAddressInRemark = consigneeAddress
    }
    /**
     * The view model class used by the base fragment.
     */
    override fun onBindViewModel(): Class<CartViewModel> {
        return CartViewModel::class.java
    }
}
