/*
 * Runs the order-checkout screen for one store's cart. It sums the cart items, asks the view model
 * for delivery, packing, VAT, marketing activities, coupons and price trials, and finally submits
 * the order and routes either to online payment or to a success page. initView sums the items and
 * starts the cart and full-gift queries. The cart observer matches server items to local ones and
 * requests a trial. The result observed through getLiveDataCalculate2 fills the fee rows and
 * queries activities; the activity observer rebuilds mPromotionParams and queries coupons, and
 * each coupon or promotion-code change ends in startCalculate, whose result fills the totals.
 * Observers share mutable fields such as couponAount, promotionAmount, deliveryDiscountAmt,
 * packFeestr, vatBean and deliveryBean, so each request is built from whatever the last response
 * left there.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.util.SparseArray
import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.util.getAge
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.adapter.CartSubmitAdapter
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.AvailableTime
import com.chaos.superapp.home.model.GiftResps
import com.chaos.superapp.home.model.SubmitOrderBean
import com.chaos.superapp.home.model.VerificationDiscount
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.zcommon.ViewModelFactory
import com.lxj.xpopup.core.BasePopupView
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.bean.CartBeanString
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.bean.OrderPaymentBean
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.NumCalculateUtils.add
import com.chaos.lib_common.utils.NumCalculateUtils.sub
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.checkCouponSelectDefault
import com.chaos.module_common_business.util.extension.getDiscount
import com.chaos.module_common_business.util.extension.getMoneyOff
import com.chaos.superapp.home.events.SubmitFailedEvent
import com.chaos.superapp.home.events.SubmitFailedWithEndEvent
import com.chaos.superapp.home.fragment.merchant.adapter.GiftsAdapter
import com.chaos.superapp.home.model.CalculateBean
import com.chaos.superapp.home.model.FullGiftBean
import com.chaos.superapp.home.model.OrderInfoBean
import com.chaos.superapp.order.model.traild
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.formatPercent
import com.chaos.superapp.zcommon.util.formatPrice
import com.chaos.superapp.zcommon.util.getWholeName
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.obj2Long
import com.chaos.superapp.zcommon.util.toCartString
import com.jakewharton.rxbinding3.view.clicks
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.AgeChangeEvent
import com.chaos.module_common_business.event.CashierCloseEvent
import com.chaos.module_common_business.util.checkDeliveryCouponSelectDefault
import com.chaos.superapp.home.dialog.PromotionBottomPopView
import com.chaos.superapp.home.events.CloseSubmitPageEvent
import com.chaos.superapp.home.events.SubmitSuccessEvent
import com.chaos.superapp.home.events.UpdateAddressEvent
import com.chaos.superapp.user.model.CouponBean
import com.chaos.superapp.zcommon.MainFragment
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import android.view.MotionEvent
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.EditPopView
import com.chaos.module_common_business.util.extension.getCheckBox
import com.chaos.module_common_business.util.extension.getLinearLayout
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.superapp.home.dialog.ListBottomPopView
import com.chaos.superapp.home.dialog.PayMethodSelectBottomPopView
import com.chaos.superapp.home.model.PropertyInfo
import com.chaos.superapp.home.model.SaveOrderBean
import com.chaos.superapp.home.model.SaveOrderItemBean
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.TimeUnit
import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Rect
import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.module_common_business.event.LoginEvent
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.superapp.home.dialog.PrepareTimeBottomPopView
import com.chaos.superapp.home.events.SelectAddressOrderEvent
import com.chaos.superapp.home.model.FullGiftForSubmitBean
import com.chaos.superapp.zcommon.util.checkAddressInfoComplete
import com.chaos.superapp.zcommon.util.obj2Float
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import net.lucode.hackware.magicindicator.buildins.UIUtil


/**
 * Most fields below are written by LiveData observers and read when later requests are built, so
 * their values depend on which response arrived last.
 */
class CartSubmitFragment : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {
    /**
     * Created in initView. The cart observer and the delivery/packing trial observer call
     * setNewData on it, so initView must run before those observers fire, or the lateinit access
     * throws.
     */
    private lateinit var productAdapter: CartSubmitAdapter
    /** 商品总优惠（满减/套装/限时/满赠"商品维度"的赠品优惠***/
    var discountAmountBusi: Double = 0.0
    /** 订单减免优惠(满减领券/秒杀/店铺券/包邮券/推荐优惠券等)***/
    var reductionAmountBusi: Double = 0.0
    /**
     * Set to null when normal activities are counted and to [23] when free-product amounts exist.
     * It only records that choice; queryValidetaActivity gets its own marker array, computed from
     * the same two amounts.
     */
    var specialMarketingTypes: IntArray? = null //特殊营销
    /**
     * Running sum of the activity discounts counted from the current activity result. It is reset
     * to zero at the start of each activity result, so it never carries over between queries.
     */
    var discountActivity: Double = 0.0//活动优惠
    /**
     * Mirrors the speedFlag view. The delivery responses set it only while an address is shown
     * instead of the choose prompt, and a newly chosen address sets it from its own speedDelivery
     * flag.
     */
    internal var mSpeedDelivery: Boolean = false
    /**
     * When true, initView strikes through the delivery fee and shows $0.00, and every
     * delivery/packing trial result copies the whole delivery fee into deliveryDiscountAmt.
     */
    @JvmField
    var deliveryProm = false
    /**
     * Sale total used as the amt base for activity, coupon and delivery-coupon entries and for the
     * activity query. Items with an applicable best-sale or a real per-item discount count at
     * price times quantity minus that discount; the others count at full price (see initView).
     */
    private var tatalSaleAmount = 0.0 //商品实际售价（不包含优惠）
    /**
     * Indexes of the date and time last picked in the time sheet. They are handed back to
     * PrepareTimeBottomPopView so it reopens on the same choice; both start at 0.
     */
    private var dateDefault = 0
    private var timeDefault = 0
    /**派送时间**/
    var deliveryTimeInMills: String = ""
    /**
     * Sent with getDeliveryFee. It stays "10" unless the store offers no slot of type "10", in
     * which case it becomes "20", or the user picks a slot whose type replaces it.
     */
    var deliveryTimelinessType = "10"
    /**
     * Number of amount coupons from the last coupon query. It is zeroed before both queryCoupon
     * calls and is shown in the available-count text when a coupon is removed.
     */
    private var mCouponCount: Int = 0// 金额优惠券数量
    /**
     * Number of delivery coupons of type "34" from the last delivery coupon query, used in the
     * same way for the delivery coupon row.
     */
    private var mDeliveryCouponCount: Int = 0// 配送优惠券数量
    /** **商店的优惠活动***/
    private var promotionStr: String = ""
    /** *活动标题***/
    private var promotionTitleStr: String = ""
    /**提交的订单实体***/
    var submitOrderBean = SubmitOrderBean()
    /**
     * Delivery address in use. initView loads it from the order cache, the selected cache or the
     * default address; SelectAddressOrderEvent replaces it; confirming the TO024 error resets it
     * to an empty AddressBean. Its coordinates take priority over the global ones in trials and on
     * the coupon page.
     */
    internal var mAddessSelctted: AddressBean = AddressBean()
    /**
     * Last delivery quote, replaced whenever a trial result carries one. Its fee amount is copied
     * into every discount entry and into startCalculate's request, so until the first quote
     * arrives these use the default DeliveryBean's fee.
     */
    internal var deliveryBean: DeliveryBean = DeliveryBean()
    /**
     * VAT price from the last trial result. Its amount goes into every CalculateBean and every
     * discount entry built here.
     */
    private var vatBean: Price = Price()
    /**打包费用***/
    var packFeestr: String = ""
    /** *使用优惠的名称***/
    var couponAount: String = ""
    /**使用配送优惠的名称**/
    var deliveryDiscountAmt: String = ""
    /****需要用优惠的金额***/
    var promotionAmount: String = ""
    /**
     * Total trial price, as a string, from the latest trial. The submit result sends the user to
     * online payment only when mPayThod is "0" and this value is above zero.
     */
    var tatalAmountWithFee: String = ""
    /**折扣活动优惠**/
    var productDiscountAmount: Double = 0.0
    /**
     * Free-gift amount from the latest delivery/packing trial, reset to zero first. Together with
     * freeBestSaleDiscountAmount it decides whether activities are read as normal ones or as the
     * fully free type 23, and the two amounts sum into productDiscountAmount.
     */
    private var freeProductDiscountAmount: Double = 0.0  //商品满减缴纳的赠品金额
    /**勾选掉的普通优惠**/
    var freeBestSaleDiscountAmount: Double = 0.0
    /**优惠码优惠**/
    var promotionCodeDiscountAmount: Double = 0.0
    /**
     * Sum of salePrice times quantity over items with a positive quantity, built in initView. It
     * is the base for the subtotals, the full-gift query, and the coupon and promotion-code
     * thresholds.
     */
    internal var totalSalePriceAmount =
        0.0 //商品实际售价总金额，计算时候不能减去优惠金额，如果有试吃商品，则不能覆盖此变量
    /**选中的金额优惠券编号***/
    var mSelectCouponNo: String = ""
    /**
     * Code of the delivery coupon held in slot 7 of mPromotionParams. It is empty when none is
     * selected and is cleared whenever a new activity result arrives.
     */
    internal var mSelectDeliveryCouponNo = "" //配送优惠券id
    /**快送时间**/
    private var mASAPTime: String = ""
    /**
     * Payment choice. "0" is shown as online payment and "1" as cash on delivery; null, empty or
     * any other value makes the submit button show the pay-method prompt. The method picker stores
     * the picked position as a string.
     */
    internal var mPayThod: String? = ""
    /**提交订单的时候传递使用优惠的 参数***/
    var mPromotionParams: SparseArray<ArrayList<VerificationDiscount>> = SparseArray()
    /**
     * Delivery slots from the last order-info result. The time row opens the picker only when this
     * list is not empty.
     */
    private var mPrepareTimes: List<AvailableTime> = mutableListOf()
    /**提交的时候，配送方式列表**/
    private var mMethods: List<String> = mutableListOf()
    /**trid 提交灰度后台需要**/
    var traild: String = ""
    /**
     * Popup that is dismissed on back press if it is showing.
     */
    internal var addressInconsisPopView: BasePopupView? = null
    /**
     * Kept apart from mPromotionParams so the promotion-code entry can be put back into slot 6
     * after each activity result clears the map.
     */
    private var promotionCodeVerificationDiscount: VerificationDiscount = VerificationDiscount()
    /**点击结账的唯一token **/
    var statisticsActionid = ""
    /**
     * The store cart being checked out. The cart observer replaces it with the server's copy,
     * after which only items that matched the previous local list remain.
     */
    @JvmField
    var cartBean: CartBean = CartBean()
    var marketType: String = ""
    /**
     * mEventName and mEventLabel are only logged here. mEventParams is parsed as an AdsBean and
     * reported when an order that skips online payment succeeds.
     */
    var mEventName: String = ""
    var mEventLabel: String = ""
    var mEventParams: String = ""
    /**
     * Order number taken from the last submit result.
     */
    var orderNo: String = ""
    /**
     * Payable and total trial amounts from the latest trial, reported as orderAmount and payAmount
     * in the order-submit event.
     */
    var mPayableMoneyAmount: String = ""
    var mTotalTrialPrice: String = ""
    /**
     * Gifts from the last full-gift result, or null when there was none; convertGifts turns them
     * into submit beans.
     */
    private var mGifts: List<GiftResps>? = mutableListOf()
    var bCheck: Boolean = true
    /**
     * Label of the last picked delivery slot.
     */
    private var selectTime: String = ""
    override fun onBindLayout(): Int {
        return R.layout.fragment_cart_submit
    }
    /**
     * Uses the application-wide factory; the !! throws if getInstance returns null.
     */
    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }
    /**
     * Sends the user's age and totalSalePriceAmount to the full-gift query, so it must run after
     * initView has summed the items; the answer arrives in the full-gift observer.
     */
    private fun checkFullFillAndUPdateView() {
        val age = getAge()
        getMViewModel().queryFullGift(cartBean.storeNo, "$age", totalSalePriceAmount.toString())
    }
    /**
     * Registers every observer once. The observers drive each other through view-model calls, so
     * handling one response usually starts the next request rather than returning a value.
     */
    override fun initViewObservable() {

        Log.d("initViewObservable","mEventName="+mEventName+"---mEventLabel="+mEventLabel+"----mEventParams="+mEventParams)

        // Full-gift result. With no data the whole gift block is hidden; otherwise it shows either
        // the gifts already reached or the unreached title that links to the rules.
        mViewModel.getLiveDataFullGift()?.observe(this) {

            val data = it.data as FullGiftBean?
            if (data == null) {
                // Clearing mGifts makes convertGifts return an empty list.
                mGifts = null
                mBinding?.fullGiftLayout?.visibility = View.GONE
                return@observe
            }
            mGifts = data.giftListResps
            mBinding?.fullGiftLayout?.visibility = View.VISIBLE
            // result is forced non-null, so a response with data but no result throws here.
            val result = data.result!!

            // Threshold reached: a new layout manager and GiftsAdapter list the gifts each time
            // this fires, replacing the previous list.
            if (result) {
                //赠品
                mBinding?.reachedLayout?.visibility = View.VISIBLE
                mBinding?.unreachedTitle?.visibility = View.GONE

                mBinding?.apply {
                    giftList.layoutManager = LinearLayoutManager(mActivity)
                    val adapter = GiftsAdapter()
                    adapter.setNewData(data.giftListResps)
                    giftList.adapter = adapter
                }

            } else {
                mBinding?.reachedLayout?.visibility = View.GONE
                mBinding?.unreachedTitle?.visibility = View.VISIBLE
                // Tapping the unreached title opens GiftRuleActivity with the gift rules and the
                // store number.
                mBinding?.unreachedTitle?.clicks()?.subscribe {

                    //进入商品详情页有礼活动
                    val bundle = Bundle().apply {
                        putSerializable("giftRuleResps", data.giftRuleResps)
                        putString("storeNo", cartBean.storeNo)
                    }
                    val intent = Intent(context, GiftRuleActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }


        //查询购物车
        mViewModel.getLiveDataQueryCart()?.observe(this) {
            // Cart query result. It keeps only the server items of this store that match the local
            // cart by SKU and properties, builds the product list for the trial, and requests a
            // price trial with the best-known coordinates.
            val mCartProducts = mutableListOf<DataLoader.Prod>()
            var mCartBean = CartBean()
            val products = ArrayList<CartProductBean>()

            val cartResponse = (it.data as CartResponse)
            // Without merchant carts the observer stops, so this path requests no trial.
            if (cartResponse.merchantCartDTOS == null) {
                return@observe
            }

            // Only carts with the same store number are used. If several match, the last one wins,
            // because mCartBean is overwritten on each pass.
            cartResponse.merchantCartDTOS.filter { it.storeNo == (cartBean.storeNo) }
                .forEach {
                    mCartBean = it
                    it.shopCartItemDTOS?.forEach { s ->
                        cartBean.shopCartItemDTOS?.forEach { p ->
                            val propsIds = mutableListOf<String>()
                            // An item matches only when both the SKU and the selected properties
                            // agree. The same SKU with a different property set is left out.
                            if (p.goodsSkuId == s.goodsSkuId && FuncUtils.isPropertiesSame(p.properties, s.properties)) {
                                // The server copy is kept for display, while the Prod below is
                                // built from the local item.
                                products.add(s)
                                p.properties?.forEach { m ->
                                    propsIds.add(m.id)
                                }

                                // Prod carries the local item's goods id, SKU, quantity and
                                // property ids, which the trial request uses.
                                mCartProducts.add(
                                    DataLoader.Prod(
                                        p.goodsId,
                                        p.goodsSkuId,
                                        p.purchaseQuantity,
                                        propsIds
                                    )
                                )
                            }
                        }
                    }
                    // The server cart now holds only the matched items, in server order. A server
                    // item that matches several local items is added once per match.
                    it.shopCartItemDTOS = products
                }

            val cartBeans = arrayListOf<CartBeanString>()
            cartBeans.add(mCartBean.toCartString())
            // If no cart of this store came back, mCartBean is still a fresh CartBean and replaces
            // cartBean here.
            cartBean = mCartBean

            // Items with a zero or negative quantity stay in cartBean but are not listed.
            productAdapter.setNewData(mCartBean.shopCartItemDTOS?.filter { cartGood ->
                cartGood.purchaseQuantity.obj2Int() > 0
            })

            // Fallback coordinates: the globally selected address if it is set, else the current
            // location. mAddessSelctted's own coordinates below take priority over both.
            val lat = (if (!GlobalVarUtils.getSelecttedAddressLat().isNullOrEmpty()) {
                GlobalVarUtils.getSelecttedAddressLat()
            } else {
                GlobalVarUtils.currentLat
            }).obj2Double()

            val lng = (if (!GlobalVarUtils.getSelecttedAddressLont().isNullOrEmpty()) {
                GlobalVarUtils.getSelecttedAddressLont()
            } else {
                GlobalVarUtils.currentLont
            }).obj2Double()

            // This trial passes the delivery and packing fees as empty strings. The coupon,
            // promotion, delivery-discount and promotion-code amounts come from the current
            // fields.
            mViewModel.calculateAmount(
                (if (!mAddessSelctted.latitude.isNullOrEmpty()) {
                    mAddessSelctted.latitude.obj2Double()
                } else {
                    lat
                }), (if (!mAddessSelctted.longitude.isNullOrEmpty()) {
                    mAddessSelctted.longitude.obj2Double()
                } else {
                    lng
                }), mCartBean.storeNo, mCartProducts,
                CalculateBean(
                    vatBean.amount,
                    couponAount,
                    "",
                    "",
                    cartBeans,
                    "USD", promotionAmount, deliveryDiscountAmt,
                    promotionCodeDiscountAmount.toString()
                )

            )


        }

        // Address list result. If the list contains the address in use (same addressNo), the
        // address is shown, submit is enabled and completeness is checked; otherwise nothing
        // changes.
        mViewModel.liveData?.observe(this) {

            if ((it.data) != null) {
                (it.data).let {
                    for (it in it) {
                        if (it.addressNo == mAddessSelctted.addressNo) {
                            // Bold is turned off once a real address replaces the prompt text.
                            mBinding?.addressSelect?.paint?.isFakeBoldText = false
                            mBinding?.addressSelect?.text = getSpannableAddressText()
                            mBinding?.tvSubmitOrder?.isEnabled = true

                            checkAddressInfo(it)

                            // Stops at the first match, so later entries with the same number are
                            // ignored.
                            break
                        }
                    }
                }
            }


        }

        //订单异常拦截
        mViewModel.getRpcErrorWithCode?.observe(this) {
            // Any coded error ends the loading state first. Only the four codes below show a
            // dialog; other codes are not handled further here.
            clearStatus()
            // Confirming posts SubmitFailedEvent and closes this page.
            if (it.code == "T0406") {
                getCommonConfirmDialog(context!!, "", it.msg, "", getString(R.string.confirm), {
                    EventBus.getDefault().post(SubmitFailedEvent())
                    pop()
                }, {}, true).show()
            } else if (it.code == "T0501") {
                getCommonConfirmDialog(context!!, "", it.msg, "", getString(R.string.confirm), {
                    EventBus.getDefault().post(SubmitFailedWithEndEvent(cartBean.storeNo))
                    pop()
                }, {}, true).show()
            } else if (it.code == "MK4026") {
                getCommonConfirmDialog(context!!, "", it.msg, "", getString(R.string.confirm), {
                    showLoadingView()
                    mViewModel.queryCartList()
                }, {}, true).show()
            } else if (it.code == "TO024") {
                getCommonConfirmDialog(context!!, "", it.msg, "", getString(R.string.confirm), {
                    //清空选择地址
                    mAddessSelctted = AddressBean()
                    mBinding?.addressSelect?.text = ""
                    mBinding?.tvSubmitOrder?.isEnabled = false

                }, {}, true).show()
            }
        }

        //订单信息
        mViewModel.getLiveDataOrderInfo()?.observe(this) {

            // Order-info result: sets the delivery time row and the payment methods. The context!!
            // below throws if the fragment is detached.
            val timeList = (it.data as OrderInfoBean).availableTime
            mPrepareTimes = timeList


            // ASAP is used when there are no slots or when at least one slot has type "10"; the
            // time then becomes the quote's estimated arrival. Otherwise the first slot is taken
            // as a type "20" delivery; for example, two slots with neither of type "10" give the
            // first slot's date.
            if (timeList.isNullOrEmpty() || timeList.filter { it.type == "10" }.size != 0) {
                deliveryTimeInMills = deliveryBean.estimatedArrivalTime
                mBinding?.deliveryTime?.text = getString(R.string.asap_time)


            } else {
                deliveryTimelinessType = "20"
                mBinding?.deliveryTime?.text =
                    context!!.getWholeName(timeList[0].date)
                deliveryTimeInMills = timeList[0].date
            }


            // With exactly one method it is selected automatically. A value other than the two
            // handled strings leaves mPayThod unchanged but still hides the arrow.
            mMethods = (it.data as OrderInfoBean).paymentMethods


            if (mMethods.size == 1) {
                when ((it.data as OrderInfoBean).paymentMethods[0]) {

                    ("CASH_ON_DELIVERY") -> {
                        mPayThod = "1"
                        mBinding?.methodValue?.text =
                            getString(R.string.cash_on_delivery)
                    }

                    ("ONLINE_PAYMENT") -> {
                        mPayThod = "0"
                        mBinding?.methodValue?.text =
                            getString(R.string.pay_online)
                    }
                }
                mBinding?.methodExpandIv?.visibility = View.GONE
            } else {
                mBinding?.methodExpandIv?.visibility = View.VISIBLE
            }

            if (mBinding != null) {
                // The drop-down drawable is removed when there is no choice to make. With two or
                // more methods the arrow stays visible and the row opens the picker.
                if (mMethods.size < 2) {
                    mBinding!!.methodValue.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                } else {
                    mBinding!!.methodExpandIv.visibility = View.VISIBLE
                }
            }

        }

        // 营销活动
        mViewModel.validateActivity()?.observe(this) {
            // Activity result. Everything derived from the previous activity, coupon and
            // delivery-coupon state is cleared before the new list is read; these view and field
            // resets happen only while the binding exists.
            if (mBinding != null) {
                mBinding!!.promotionFirstLayout.visibility = View.GONE
                mBinding!!.promotionOffProdLayout.visibility = View.GONE
                mBinding!!.promotionLayout.visibility = View.GONE
                // Slots used in mPromotionParams: 0 full reduction (18/21), 1 amount coupon, 2
                // delivery activity (19), 3 direct discount (11), 4 first order (20), 5 fully free
                // (23), 6 promotion code, 7 delivery coupon.
                mPromotionParams.clear()
                deliveryDiscountAmt = ""
                promotionAmount = ""

                mSelectCouponNo = "" //选择的优惠券
                mSelectDeliveryCouponNo = "" //选择的免邮券
                couponAount = "" //优惠抵扣
            }
            // The per-type sums restart at zero even when the binding is gone.
            reductionAmountBusi = 0.0//商品满减
            discountAmountBusi = 0.0//商品直降
            discountActivity = 0.0

            // A verified promotion code survives the clear: its saved entry goes back into slot 6.
            if (promotionCodeVerificationDiscount?.marketingType.isNullOrEmpty().not()) {
                mPromotionParams.put(
                    6,
                    arrayListOf(promotionCodeVerificationDiscount)
                )
            }
            // No activities: the promotion amount is just the product discount, and coupons are
            // queried only if something is still payable.
            if (it.isEmpty()) {
                //没有活动查询可用券
                promotionAmount = (productDiscountAmount).toString()
                // Remaining price = (sale total + packing) − promotion. For example, 20 + 1 − 3 =
                // 18 is above zero, so coupons are queried; at zero or below, the flow goes
                // straight to the delivery coupon step.
                val price =
                    sub(
                        add(totalSalePriceAmount, packFeestr.obj2Double()),
                        promotionAmount.obj2Double()
                    ).toString()

                if (price.obj2Double() > 0) {
                    var addressNo = mAddessSelctted?.addressNo ?: ""
                    // Reset before the query, so a stale count is not shown if the coupon observer
                    // hides the row.
                    mCouponCount = 0
                    mViewModel.queryCoupon(
                        packFeestr,
                        deliveryBean.deliverFee.amount, cartBean.storeNo,
                        "USD",
                        price, addressNo
                    )
                } else {
                    handlerDeliveryCouponQuery()
                }
                // Returns early, so the activity sums below are never touched for an empty result.
                return@observe

            }
            //查询营销活动结构
            val couponBeans = ArrayList<VerificationDiscount>()
            // couponBeans, couponAmountBusi and busiPromotionFreeArray collect entries for slots
            // 0, 3 and 5; activityDiscount sums what this result adds to promotionAmount.
            val couponAmountBusi = ArrayList<VerificationDiscount>()
            val busiPromotionFreeArray = ArrayList<VerificationDiscount>()
            // 本次活动优惠合计
            var activityDiscount = 0.0


            for (coupon in it) {
                // A type "19" activity becomes the slot 2 entry. Its discount amount becomes
                // deliveryDiscountAmt and the delivery fee is shown struck through; it never adds
                // to activityDiscount.
                if ("19" == coupon.marketingType) {
                    // Each entry carries the same order context: delivery fee, store, merchant,
                    // login name, packing, VAT and the amt base.
                    var discount = VerificationDiscount()
                    //选中的优惠券
                    discount.apply {
                        discountNo = coupon.activityNo
                        businessType = coupon.businessType
                        currencyType = coupon.currencyType
                        deliveryAmt = deliveryBean.deliverFee.amount
                        storeNo = cartBean.storeNo
                        userPhone = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
                        packingAmt = packFeestr
                        merchantNo = cartBean.merchantNo ?: ""
                        vatAmt = vatBean.amount
                        // amt is the sale total plus packing, for example 18.5 + 1 = "19.5". The
                        // activity, coupon and delivery-coupon entries all use this base; the
                        // promotion-code entry has its own.
                        amt = (add(tatalSaleAmount, packFeestr.obj2Double()).toString())
                    }
                    // put replaces any earlier entry, so with two type "19" activities only the
                    // last one is kept.
                    mPromotionParams.put(
                        2,
                        arrayListOf(discount)
                    )

                    // A null discount amount leaves deliveryDiscountAmt empty, so the trial gets
                    // no delivery discount from this activity.
                    deliveryDiscountAmt = if (coupon.discountAmount.amount == null) {
                        ""
                    } else {
                        coupon.discountAmount.amount!!
                    }
                    promotionTitleStr = if (coupon.title == null) {
                        ""
                    } else {
                        coupon.title!!
                    }
                    mBinding?.apply {

                        // With a zero or negative fee there is nothing to strike through, so the
                        // strike-through flag is cleared. Otherwise the original fee is struck through and
                        // the discounted fee shows "$0.00".
                        if (deliveryBean.deliverFee.amount.obj2Double() <= 0) {
                            deliveryValueDiscount.visibility = View.GONE
                            deliveryValue.paintFlags = deliveryValue.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            deliveryValueDiscount.text = "$0.00"
                            deliveryValue.invalidate()
                        } else {
                            deliveryValueDiscount.visibility = View.VISIBLE
                            deliveryValueDiscount.text = "$0.00"

                            deliveryValue.paintFlags = deliveryValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            deliveryValue.text =
                                deliveryBean.deliverFee.formatPrice()
                        }
                    }

                } else {
                    // Other types each get their own discount entry. The slot it lands in depends
                    // on the type and on whether free-product amounts exist.
                    var discount = VerificationDiscount()
                    //选中的优惠券
                    discount.apply {
                        discountNo = coupon.activityNo
                        businessType = coupon.businessType
                        currencyType = coupon.currencyType
                        deliveryAmt = deliveryBean.deliverFee.amount
                        storeNo = cartBean.storeNo
                        userPhone = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
                        packingAmt = packFeestr
                        merchantNo = cartBean.merchantNo ?: ""
                        vatAmt = vatBean.amount
                        amt = (add(tatalSaleAmount, packFeestr.obj2Double()).toString())
                    }
                    // No free-product amounts: every activity's amount counts toward
                    // discountActivity and activityDiscount, whatever its type or sign, including
                    // types not listed in the when below.
                    if (freeBestSaleDiscountAmount == 0.0 && freeProductDiscountAmount == 0.0) {
                        // The last activity handled decides this marker; the type "23" check later
                        // in the loop can set it again.
                        specialMarketingTypes = null
                        discountActivity = add(
                            discountActivity,
                            coupon.discountAmount.amount.obj2Double()
                        )
                        activityDiscount = add(
                            activityDiscount,
                            coupon.discountAmount.amount.obj2Double()
                        )
                        promotionTitleStr = if (coupon.title == null) {
                            ""
                        } else {
                            coupon.title!!
                        }

                        if (mBinding != null) {
                            // Only a non-empty, positive amount adds a row and a slot entry. A
                            // zero-amount activity is still added to the sums above but shows
                            // nothing.
                            if (coupon.discountAmount.amount.isNullOrEmpty().not()
                                && coupon.discountAmount.amount.obj2Double() > 0
                            ) {
                                mBinding!!.line4.visibility = View.VISIBLE
                                when (coupon.marketingType) {
                                    ("20") -> {
                                        // The first-order discount sits alone in slot 4, so a
                                        // later type "20" replaces an earlier one.
                                        mPromotionParams.put(
                                            4,
                                            arrayListOf(discount)
                                        )
                                        mBinding!!.promotionFirstLayout.visibility = View.VISIBLE
                                        mBinding!!.promotionFirstValue.text =
                                            "-" + FuncUtils.formatDollarAmount(coupon.discountAmount.amount)
                                        mBinding!!.promotionFirstTv.text = String.format(
                                            context?.getString(R.string.first_order_discount)!!,
                                            coupon.discountAmount.amount
                                        )
                                    }

                                    ("18"), ("21") -> {
                                        //商品满减
                                        reductionAmountBusi = add(
                                            reductionAmountBusi.toString(),
                                            coupon.discountAmount.amount
                                        )

                                        // Full-reduction entries collect in couponBeans and are
                                        // put into slot 0 after the loop.
                                        couponBeans.add(discount)
                                        mBinding!!.promotionOffProdLayout.visibility = View.VISIBLE
                                        mBinding!!.promotionOffProdValue.text =
                                            "-" + FuncUtils.formatDollarAmount(coupon.discountAmount.amount)
                                        // The label uses the first ladder step's discount and
                                        // threshold; an empty ladder list throws here.
                                        mBinding!!.promotionOffProdTv.text = context
                                            ?.getMoneyOff(
                                                coupon.activityLadderFullReductionRespDTOList[0].discountAmt.amount,
                                                coupon.activityLadderFullReductionRespDTOList[0].thresholdAmt.amount
                                            )

                                    }

                                    ("11") -> {

                                        //商品直降
                                        discountAmountBusi = add(
                                            discountAmountBusi.toString(),
                                            coupon.discountAmount.amount
                                        )

                                        // Direct-discount entries collect for slot 3, and the
                                        // label shows the discount ratio.
                                        couponAmountBusi.add(discount)

                                        mBinding!!.promotionLayout.visibility = View.VISIBLE

                                        mBinding!!.promotionValue.text =
                                            "-" + FuncUtils.formatDollarAmount(coupon.discountAmount.amount)
                                        mBinding!!.promotionTv.text = context
                                            .getDiscount(
                                                (coupon.discountRatio.obj2Double())
                                            )

                                    }
                                }
                            }
                        }

                    } else {
                        // Free-product amounts exist, so type 23 is marked. If only
                        // freeProductDiscountAmount is nonzero, a positive first-order discount is
                        // still counted and shown; if freeBestSaleDiscountAmount is nonzero, none
                        // of these activities add to the sums.
                        if (freeBestSaleDiscountAmount == 0.0) {

                            specialMarketingTypes = intArrayOf(23)


                            if (mBinding != null) {
                                if (coupon.discountAmount.amount.isNullOrEmpty().not()
                                    && coupon.discountAmount.amount.obj2Double() > 0
                                ) {
                                    mBinding!!.line4.visibility = View.VISIBLE
                                    if (coupon.marketingType == "20") {
                                        discountActivity = add(
                                            discountActivity,
                                            coupon.discountAmount.amount.obj2Double()
                                        )
                                        activityDiscount = add(
                                            activityDiscount,
                                            coupon.discountAmount.amount.obj2Double()
                                        )
                                        promotionTitleStr = if (coupon.title == null) {
                                            ""
                                        } else {
                                            coupon.title!!
                                        }

                                        mPromotionParams.put(
                                            4,
                                            arrayListOf(discount)
                                        )
                                        mBinding!!.promotionFirstLayout.visibility = View.VISIBLE
                                        mBinding!!.promotionFirstValue.text =
                                            "-" + FuncUtils.formatDollarAmount(coupon.discountAmount.amount)
                                        mBinding!!.promotionFirstTv.text = String.format(
                                            context?.getString(R.string.first_order_discount)!!,
                                            coupon.discountAmount.amount
                                        )
                                    }


                                }
                            }
                        } else {
                            specialMarketingTypes = intArrayOf(23)
                        }
                    }

                    // Type "23" entries go to slot 5 only when a free-product amount exists;
                    // otherwise a type "23" activity is handled like any other.
                    if (coupon.marketingType == "23" && (freeBestSaleDiscountAmount != 0.0 || freeProductDiscountAmount != 0.0)) {
                        //全免
                        busiPromotionFreeArray.add(discount)
                        specialMarketingTypes = intArrayOf(23)

                    }


                }
            }
            // Slots 0, 3 and 5 are always set, possibly to empty lists, so they replace whatever
            // the previous result left.
            mPromotionParams.put(
                0,
                couponBeans
            )
            mPromotionParams.put(
                3,
                couponAmountBusi
            )
            mPromotionParams.put(
                5,
                busiPromotionFreeArray
            )

            // promotionAmount = product discount + this result's activity discount, for example
            // 2.5 + 1.5 gives "4.0". Later trials and the coupon threshold read it.
            promotionAmount = (add(productDiscountAmount, activityDiscount)).toString()

            if (mBinding != null) {
                // All three promotion rows open the same page with the titles of every activity in
                // this result, including type "19" activities and those not shown as rows; a
                // missing title becomes an empty string.
                mBinding!!.promotionOffProdLayout.clicks().subscribe { _ ->

                    val intent = Intent(context, ActivityDiscountActivity::class.java)
                    val bundle = Bundle()
                    var list = ArrayList<String>()

                    it.forEach { coupon ->
                        list.add(coupon.title ?: "")
                    }
                    bundle.putStringArrayList("discount_activitys", list)
                    intent.putExtras(bundle)
                    startActivity(intent)


                }
                mBinding!!.promotionLayout.clicks().subscribe { _ ->
                    val intent = Intent(context, ActivityDiscountActivity::class.java)
                    val bundle = Bundle()
                    var list = ArrayList<String>()

                    it.forEach { coupon ->
                        list.add(coupon.title ?: "")
                    }
                    bundle.putStringArrayList("discount_activitys", list)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                mBinding!!.promotionFirstLayout.clicks().subscribe { _ ->
                    val intent = Intent(context, ActivityDiscountActivity::class.java)
                    val bundle = Bundle()
                    var list = ArrayList<String>()

                    it.forEach { coupon ->
                        list.add(coupon.title ?: "")
                    }
                    bundle.putStringArrayList("discount_activitys", list)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }

            // The same threshold as in the empty case, now with activities: (sale total + packing)
            // − promotionAmount must stay above zero for coupons to be queried.
            val price =
                sub(add(totalSalePriceAmount, packFeestr.obj2Double()), promotionAmount.obj2Double()).toString()

            if (price.obj2Double() > 0) {
                //有商品的活动
                val addressNo = mAddessSelctted?.addressNo ?: ""
                mCouponCount = 0
                mViewModel.queryCoupon(
                    packFeestr,
                    deliveryBean.deliverFee.amount, cartBean.storeNo,
                    "USD",
                    price, addressNo
                )
            } else {
                // Nothing is payable, so coupons are skipped and the delivery coupon step follows.
                handlerDeliveryCouponQuery()
            }
        }

        //优惠券选中结果
        mViewModel.selectCoupon()?.observe(this) {
            // Amount coupon picked on the coupon page. An empty code means the coupon was removed.
            var couponCode = it.couponCode
            if ("" == couponCode) {
                //移出
                mSelectCouponNo = ""
                // Removal drops slot 1 and the coupon amount, restores the available-count text,
                // re-verifies any shown promotion code and starts a new trial.
                mPromotionParams.remove(1)
                couponAount = ""
                if (mBinding != null) {
                    if (mCouponCount != 0) {
                        mBinding!!.couponValue.text =
                            String.format(
                                getString(R.string.coupon_avaliable_tips),
                                mCouponCount.toString()
                            )
                    } else {
                        mBinding!!.couponValue.setText(R.string.avaliable_coupon)
                    }
                }
                // The promotion code is verified again because its amount base subtracts
                // couponAount. On success that verification starts its own trial as well.
                if (mBinding != null && mBinding!!.promotionCodeInputValue.visibility == View.VISIBLE) {
                    if (mBinding?.promotionCodeInputValue?.text.toString().isNullOrEmpty().not()) {
                        getPromotionCodeDiscount(mBinding?.promotionCodeInputValue?.text.toString())
                    }
                }
                startCalculate()
                return@observe
            }

            // A selected coupon fills slot 1 and couponAount, which startCalculate passes on.
            mSelectCouponNo = it.couponCode ?: ""
            var discount = VerificationDiscount()
            //选中的优惠券
            discount.apply {
                discountNo = it.couponCode
                businessType = it.businessType
                currencyType = it.currencyType
                deliveryAmt = deliveryBean.deliverFee.amount
                storeNo = cartBean.storeNo
                userPhone = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
                packingAmt = packFeestr
                merchantNo = cartBean.merchantNo ?: ""
                vatAmt = vatBean.amount
                amt = (add(tatalSaleAmount, packFeestr.obj2Double()).toString())
            }

            mPromotionParams.put(1, arrayListOf(discount))

            // A null amount becomes an empty string and is passed to the trial as such.
            couponAount = it.discountAmount.amount ?: ""

            mBinding?.apply {
                couponValue.text =
                    "-" + FuncUtils.formatDollarAmount(it.discountAmount.amount)
            }
            if (mBinding != null && mBinding!!.promotionCodeInputValue.visibility == View.VISIBLE) {
                if (mBinding?.promotionCodeInputValue?.text.toString().isNullOrEmpty().not()) {
                    getPromotionCodeDiscount(mBinding?.promotionCodeInputValue?.text.toString())
                }
            }

            startCalculate()
        }

        mViewModel.selectDeliveryCoupon()?.observe(this) {

            // Handled the same way as the amount coupon, but for delivery coupons in slot 7 and
            // deliveryDiscountAmt.
            var couponCode = it.couponCode
            if ("" == couponCode) {
                //移出
                mSelectDeliveryCouponNo = ""
                mPromotionParams.remove(7)
                deliveryDiscountAmt = ""
                if (mBinding != null) {
                    if (mDeliveryCouponCount != 0) {
                        mBinding!!.deliveryCouponValue.text =
                            String.format(
                                getString(R.string.coupon_delivery_avaliable_tips),
                                mDeliveryCouponCount.toString()
                            )
                    } else {
                        mBinding!!.deliveryCouponValue.setText(R.string.avaliable_coupon)
                    }
                }
                if (mBinding != null && mBinding!!.promotionCodeInputValue.visibility == View.VISIBLE) {
                    if (mBinding?.promotionCodeInputValue?.text.toString().isNullOrEmpty().not()) {
                        getPromotionCodeDiscount(mBinding?.promotionCodeInputValue?.text.toString())
                    }
                }
                startCalculate()
                return@observe
            }

            mSelectDeliveryCouponNo = it.couponCode ?: ""
            var discount = VerificationDiscount()
            //选中的优惠券
            discount.apply {
                discountNo = it.couponCode
                businessType = it.businessType
                currencyType = it.currencyType
                deliveryAmt = deliveryBean.deliverFee.amount
                storeNo = cartBean.storeNo
                userPhone = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
                packingAmt = packFeestr
                merchantNo = cartBean.merchantNo ?: ""
                vatAmt = vatBean.amount
                amt = (add(tatalSaleAmount, packFeestr.obj2Double()).toString())
            }

            mPromotionParams.put(7, arrayListOf(discount))

            deliveryDiscountAmt = it.discountAmount.amount ?: ""
            mBinding?.apply {
                deliveryCouponValue.text =
                    "-" + FuncUtils.formatDollarAmount(deliveryDiscountAmt)
            }
            if (mBinding != null && mBinding!!.promotionCodeInputValue.visibility == View.VISIBLE) {
                if (mBinding?.promotionCodeInputValue?.text.toString().isNullOrEmpty().not()) {
                    getPromotionCodeDiscount(mBinding?.promotionCodeInputValue?.text.toString())
                }
            }

            startCalculate()
        }

        // Coupon list result. The coupon row is shown only when the first coupon passes every
        // check in the condition; otherwise the row is hidden and the count is zero. Either way
        // the flow continues with the delivery coupon step.
        mViewModel.getLiveDataCoupon()?.observe(this) {
            if (mBinding != null) {
                if (!it.list.isNullOrEmpty() && it.list[0] != null && (it.list[0]).use != "11" && (it.list[0]).discountAmount != null && (it.list[0]).discountAmount.amount != null && (it.list[0]).discountAmount.amount.isNullOrEmpty()
                        .not() && it.list[0].discountAmount.obj2Double() == 0.0
                ) {
                    // This is the count of the whole list, not just the first coupon.
                    mCouponCount = it.list.size

                    mBinding!!.couponLayout.visibility = View.VISIBLE
                    mBinding?.line4?.visibility = View.VISIBLE
                    //是否默认选中优惠券
                    if (checkCouponSelectDefault()) {

                        var couponBean = it.list[0]
                        mSelectCouponNo = couponBean.couponCode ?: ""
                        var discount = VerificationDiscount()
                        //选中的优惠券
                        discount.apply {
                            discountNo = couponBean.couponCode
                            businessType = couponBean.businessType
                            currencyType = couponBean.currencyType
                            deliveryAmt = deliveryBean.deliverFee.amount
                            storeNo = cartBean.storeNo
                            userPhone = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
                            packingAmt = packFeestr
                            merchantNo = cartBean.merchantNo ?: ""
                            vatAmt = vatBean.amount
                            amt = (add(tatalSaleAmount, packFeestr.obj2Double()).toString())
                        }

                        mPromotionParams.put(
                            1,
                            arrayListOf(discount)
                        )

                        couponAount = couponBean.discountAmount.amount ?: ""

                        mBinding?.couponValue?.text =
                            "-" + FuncUtils.formatDollarAmount(couponBean.discountAmount.amount)
                    } else {
                        mBinding?.couponValue?.text =
                            String.format(
                                getString(R.string.coupon_avaliable_tips),
                                mCouponCount.toString()
                            )
                    }


                    // Tapping the row opens CouponActivity with the selected code, store, merchant
                    // and coordinates. Coordinates come from the address in use, then the selected
                    // global address, then the current location.
                    mBinding!!.couponLayout.clicks().subscribe {

                        //抵扣券
                        var bundle = Bundle()
                        var intent = Intent(activity, CouponActivity::class.java)
                        bundle.apply {
                            putString("selectedCouponCode", mSelectCouponNo)
                            var couponLat = GlobalVarUtils.currentLat
                            var couponLng = GlobalVarUtils.currentLont
                            //选中的地址
                            if (!GlobalVarUtils.getSelecttedAddressLat().isNullOrEmpty()) {
                                couponLat = GlobalVarUtils.getSelecttedAddressLat()
                            }
                            if (!GlobalVarUtils.getSelecttedAddressLont().isNullOrEmpty()) {
                                couponLng = GlobalVarUtils.getSelecttedAddressLont()
                            }
                            if (!mAddessSelctted?.latitude.isNullOrEmpty()) {
                                couponLat = mAddessSelctted?.latitude ?: ""
                            }
                            if (!mAddessSelctted?.longitude.isNullOrEmpty()) {
                                couponLng = mAddessSelctted?.longitude ?: ""
                            }


                            // The address number is sent even when it is empty.
                            putString("mAddressNo", mAddessSelctted.addressNo ?: "")
                            putString("mLatitude", couponLat ?: "")
                            putString("mLongitude", couponLng ?: "")
                            putString("StoreNo", cartBean.storeNo)
                            putString("MerchantNo", cartBean.merchantNo ?: "")
                        }
                        intent.putExtras(bundle)
                        startActivity(intent)

                    }
                } else {
                    mBinding!!.couponLayout.visibility = View.GONE
                    mCouponCount = 0
                }
                // handlerDeliveryCouponQuery leads on to startCalculate, so the trial reflects any
                // coupon selected by default.
                handlerDeliveryCouponQuery()

            }
        }


        //试算结果
        mViewModel.getLiveDataCalculate()?.observe(this) {
            // Trial result. It shows the total trial price and keeps the trial id for submission.
            // The payable amount is shown struck through above it only when it is larger: payable
            // 12.00 over 10.00 stays visible, while 10.00 over 10.00 is hidden.
            if (mBinding != null) {
                clearStatus()
                val data = it.data as traild?
                if (data != null) {
                    mBinding!!.totalDisAmount.text =
                        FuncUtils.formatDollarAmount(data.totalTrialPrice.amount)
                    mTotalTrialPrice = data.totalTrialPrice.amount
                    traild = data.trialId

                    // Submit is enabled only when an address is shown instead of the choose
                    // prompt.
                    if (mBinding?.addressSelect?.text.toString() != getString(R.string.choose_tips)) {
                        mBinding!!.tvSubmitOrder.isEnabled = true
                    }
                    tatalAmountWithFee = data.totalTrialPrice.amount.toString()

                    mBinding!!.totalAmoutt.text =
                        FuncUtils.formatDollarAmount(data.payableMoney.amount)
                    mPayableMoneyAmount = data.payableMoney.amount

                    mBinding!!.totalAmoutt.paintFlags = mBinding!!.totalAmoutt.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                    if (data.payableMoney.amount.obj2Double() <= tatalAmountWithFee.obj2Double()) {
                        mBinding!!.totalAmoutt.visibility =
                            View.GONE
                    } else {
                        mBinding!!.totalAmoutt.visibility =
                            View.VISIBLE
                    }
                }
            }
        }


        //活动运费折扣查询
        mViewModel.getLiveDataCalculate2()?.observe(this) {

            // Delivery/packing trial result. Store order info is requested again first. While the
            // binding exists, the free-product amounts are reset and refilled and the fee,
            // subtotal and VAT rows are updated. Finally queryValidetaActivity is called with the
            // sale total plus packing, marking type 23 when any free-product amount is nonzero,
            // which leads to the activity observer.
            mViewModel.getStoreOrderInfo(cartBean.storeNo)

            if (mBinding != null) {

                freeBestSaleDiscountAmount = 0.0
                freeProductDiscountAmount = 0.0

                // Only a response with a delivery quote updates the fee text, deliveryBean, ASAP
                // time and speed flag; otherwise the previous quote stays.
                if (it.deliveryBean != null) {
                    // 运费
                    mBinding!!.deliveryValue.text = it.deliveryBean?.deliverFee.formatPrice()
                    deliveryBean = it.deliveryBean!!


                    // With deliveryProm set, the whole fee is treated as the delivery discount.
                    if (deliveryProm) {
                        deliveryDiscountAmt = it.deliveryBean!!.deliverFee.amount
                    }
                    // Reads the estimated arrival as a millisecond timestamp and formats it as
                    // HH:mm in the device's default time zone; this is the ASAP time shown in the
                    // picker.
                    mASAPTime = SimpleDateFormat("HH:mm").format(deliveryBean.estimatedArrivalTime.obj2Long())
                    if (it.deliveryBean?.speedDelivery == true && mBinding?.addressSelect?.text.toString() != getString(R.string.choose_tips)) {
                        mSpeedDelivery = true
                        mBinding?.speedFlag?.visibility = View.VISIBLE
                    } else {
                        mBinding?.speedFlag?.visibility = View.GONE
                        mSpeedDelivery = false
                    }
                }

                it.freeBestSaleDiscountAmount?.amount.obj2Double().run {
                    freeBestSaleDiscountAmount = this
                }

                // A positive best-sale amount is spread onto the matching cart items (same goods
                // id, SKU and properties) as their totalDiscountAmount, and the list is refreshed.
                if (freeBestSaleDiscountAmount > 0) {
                    //赋值商品的免费优惠数据
                    it.trailProducts?.forEach { s ->
                        // 匹配商品是否存在规格属性
                        cartBean.shopCartItemDTOS?.forEachIndexed { i, p ->
                            if (p.goodsId == s.productId && p.goodsSkuId == s.specId && FuncUtils.isPropertiesSame2(
                                    p.properties, s.properties
                                )
                            ) {
                                // Writes through the index into cartBean's own list, so later
                                // trials and the adapter see the new discount.
                                cartBean.shopCartItemDTOS?.get(i)?.totalDiscountAmount =
                                    s.freeProductPromotionAmount
                            }
                        }
                    }

                    productAdapter.setNewData(cartBean.shopCartItemDTOS?.filter {
                        it.purchaseQuantity.obj2Int() > 0
                    })

                }
                freeProductDiscountAmount = it.freeProductDiscountAmount?.amount.obj2Double()
                // productDiscountAmount = free product + free best-sale, for example 1.0 + 2.0 =
                // 3.0.
                productDiscountAmount = (add(
                    it.freeProductDiscountAmount?.amount.obj2Double(),
                    it.freeBestSaleDiscountAmount?.amount.obj2Double()
                ))

                // 包装费
                if (it.packFee != null) {
                    // The !! throws if the packing total has no amount; packFeestr feeds every
                    // later request.
                    packFeestr = it.packFee?.packingChargesTotalPrice?.amount!!
                    if (it.packFee?.packingChargesTotalPrice?.amount?.obj2Double() != 0.0) {
                        // 显示包装信息
                        mBinding!!.packFeeLayout.visibility =
                            View.VISIBLE
                        // 包装数据
                        mBinding!!.packFeeValue.text =
                            it.packFee?.packingChargesTotalPrice.formatPrice()
                        // Subtotal = sale total + packing − product discount, for example 20 + 1 −
                        // 3 = 18. Without packing, or with a zero packing fee, it is sale total −
                        // product discount.
                        mBinding!!.subtotalValue.text =
                            FuncUtils.formatDollarAmount(
                                (sub(
                                    add(
                                        totalSalePriceAmount,
                                        it.packFee?.packingChargesTotalPrice?.amount.obj2Double()
                                    ),
                                    productDiscountAmount
                                )).toString()
                            )

                    } else {
                        mBinding!!.subtotalValue.text =
                            FuncUtils.formatDollarAmount(
                                (sub(totalSalePriceAmount, productDiscountAmount)).toString()
                            )
                    }
                } else {
                    mBinding!!.subtotalValue.text =
                        FuncUtils.formatDollarAmount(
                            (sub(totalSalePriceAmount, productDiscountAmount)).toString()
                        )
                }


                //vat
                if (it.vatAmout != null) {
                    vatBean = it.vatAmout!!
                    // The VAT row is shown only for a nonzero amount; nothing here hides it again.
                    if (!vatBean.amount.isNullOrEmpty() && vatBean.amount.obj2Double() != 0.0) {
                        mBinding!!.vatLayout.visibility = View.VISIBLE
                        mBinding!!.vatValue.text = FuncUtils.formatDollarAmount(it.vatAmout?.amount)
                        // The label shows the VAT name followed by the formatted rate.
                        mBinding!!.vatTv.text = getString(R.string.vat) + it.vatRate.formatPercent()
                    }
                }

                // When the response already carries a calculation, the totals are shown as in the
                // trial observer, except that the payable row is only ever hidden here, never made
                // visible again.
                if (it.calculate != null) {

                    // The !! throws if the calculation has no payable amount.
                    val isAll = it.calculate?.payableMoney?.amount?.obj2Double()!!
                    mBinding!!.totalAmoutt.text = FuncUtils.formatDollarAmount(isAll.toString())

                    mBinding!!.totalDisAmount.text =
                        FuncUtils.formatDollarAmount(it.calculate?.totalTrialPrice?.amount)

                    // trialId!! throws if the calculation has no id.
                    traild = it.calculate?.trialId!!

                    if (mBinding?.addressSelect?.text.toString() != getString(R.string.choose_tips)) {
                        mBinding!!.tvSubmitOrder.isEnabled = true
                    }
                    tatalAmountWithFee =
                        it.calculate?.totalTrialPrice?.amount.toString()

                    mBinding!!.totalAmoutt.paintFlags = mBinding!!.totalAmoutt.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                    if (isAll <= tatalAmountWithFee.obj2Double()) {
                        mBinding!!.totalAmoutt.visibility =
                            View.GONE
                    }
                }

                // 查询营销活动
                mViewModel.queryValidetaActivity(
                    packFeestr,
                    deliveryBean.deliverFee.amount, cartBean.storeNo,
                    cartBean.merchantNo ?: "",
                    "USD",
                    add(
                        tatalSaleAmount,
                        it.packFee?.packingChargesTotalPrice?.amount.obj2Double()
                    ).toString(), if (freeBestSaleDiscountAmount != 0.0 || freeProductDiscountAmount != 0.0) intArrayOf(23) else null
                )


            }

        }


        //提交订单
        mViewModel.getLiveDateSubmitOrder().observe(this) {

            // Submit result. Online payment with a positive total goes to the cashier. Any other
            // case clears the note, reports the submit event and opens the success page.
            clearStatus()

            // orderNo is stored before branching, so both paths can use it.
            orderNo = it.data.orderNo
            if (mPayThod == "0" && tatalAmountWithFee.obj2Double() > 0) {
                //在线支付
                var payInfo = OrderPaymentBean().apply {
                    amount = submitOrderBean.tradeAmount
                    // The [0] and !! throw if submitOrderBean has no merchant cart or no store
                    // name.
                    storeName = submitOrderBean.merchantCartDTOS[0].storeNameI18n!!
                }

                // The amount is converted to cents as a string, for example "12.5" gives "1250.0",
                // and "100" and "USD" are passed alongside.
                val price = com.chaos.module_common_business.model.Price(
                    tatalAmountWithFee,
                    (tatalAmountWithFee.obj2Double() * 100).toString(), "100", "USD"
                )

                // An empty or missing outPayOrderNo is sent as an empty string.
                var cashBusiness = CashBusinessBean(
                    outTradeNo = (if (it.data.outPayOrderNo.isNullOrEmpty()) "" else it.data.outPayOrderNo)!!,
                    totalAmount = price,
                    orderId = it.data.orderNo
                )

                ARouter.getInstance().build("/lin/payActivity")
                    .withObject("CashBusiness", cashBusiness).navigation()

            } else {
                GlobalVarUtils.setNote("")

                // 订单提交成功
                if (mEventParams.isNullOrEmpty().not())
                    // Any parse or report failure is swallowed, so navigation to the success page
                    // still happens.
                    try {
                        var orderSubmitData = GsonUtils.fromJson(mEventParams, AdsBean::class.java)
                        orderSubmitData?.let {
                            it.orderNo = orderNo
                            it.storeNo = submitOrderBean?.storeNo
                            it.orderAmount = mPayableMoneyAmount
                            it.payAmount = mTotalTrialPrice
                            it.submitTime = System.currentTimeMillis().toString()

                            AdsContentBean.submit(
                                AdsContentBean.eventName_orderSubmit,
                                AdsContentBean.eventLabel_yn_orderSubmit, it
                            )
                        }

                    } catch (e: Exception) {

                    }

                //跳转到成功页面
                val paySuccResult = mRouter.build("/pay/PaySuccResult")
                    .withString("orderNo", it.data.orderNo)
                    .withString("Order_Amount", submitOrderBean.totalTrialPrice)
                RouterUtil.navigateTo(paySuccResult)
            }

        }


        //配送费查询
        mViewModel.getLiveDataDelieryFee()?.observe(this) {

            // Delivery fee for a newly picked slot. It updates the speed flag and the fee text,
            // then requests a trial with the new fee and the current discounts.
            clearStatus()

            // Speed delivery is shown only while an address is shown instead of the choose prompt.
            if (it.data.speedDelivery == true && mBinding?.addressSelect?.text.toString() != getString(
                    R.string.choose_tips
                )
            ) {
                mSpeedDelivery = true
                mBinding?.speedFlag?.visibility = View.VISIBLE
            } else {
                mBinding?.speedFlag?.visibility = View.GONE
                mSpeedDelivery = false
            }

            mBinding?.deliveryValue?.text =
                (it.data as DeliveryBean).deliverFee.formatPrice()

            val cartBeans = arrayListOf<CartBeanString>()
            cartBeans.add(cartBean.toCartString())

            // Uses the new fee together with the current packing, coupon, promotion,
            // delivery-discount and promotion-code amounts; no coordinates are sent.
            mViewModel.calculateAmount(
                CalculateBean(
                    vatBean.amount,
                    couponAount,
                    (it.data as DeliveryBean).deliverFee.amount,
                    packFeestr,
                    cartBeans,
                    "USD", promotionAmount, deliveryDiscountAmt,
                    promotionCodeDiscountAmount.toString()

                )
            )

        }

    }
    /**
     * Delivery coupon step. When needQueryDeliveryCoupon allows it, type "34" coupons are loaded,
     * counted and optionally preselected into slot 7 before startCalculate; otherwise
     * startCalculate runs at once.
     */
    private fun handlerDeliveryCouponQuery() {
        if (needQueryDeliveryCoupon()) {
            // If the request fails, the error is ignored and no trial is started from here.
            DataLoader.getInstance().getCouponList(1, 100, 11).subscribe(
                {
                    // couponType "34": delivery coupons
                    val coupons = it.data.list.filter { coupon -> coupon.couponType == "34" }
                    // No delivery coupons: the row is hidden and the count is zeroed.
                    if (coupons.isNullOrEmpty()) {
                        mDeliveryCouponCount = 0
                        mBinding?.deliveryCouponLayout?.visibility = View.GONE
                    } else {
                        mDeliveryCouponCount = coupons.size
                        mBinding?.deliveryCouponLayout?.visibility = View.VISIBLE
                        // Default selection puts the first delivery coupon into slot 7 and
                        // deliveryDiscountAmt.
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
                        // Tapping the row passes the click to deliveryCouponClick.
                        mBinding?.deliveryCouponLayout?.clicks()?.subscribe {
                            deliveryCouponClick(it)
                        }
                    }
                    // Runs after either branch, so the trial includes any delivery coupon selected
                    // by default.
                    startCalculate()
                },
                {
                }
            )
        } else {
            startCalculate()
        }
    }
    /**
     * Verifies a promotion code against the order. On success it stores the code in slot 6 and
     * promotionCodeDiscountAmount and starts a trial; on failure it resets the code state and
     * shows the error. An empty code does nothing.
     */
    private fun getPromotionCodeDiscount(promotionCode: String) {
        if (!promotionCode.isNullOrEmpty()) {
            // Loading is shown until the verify call returns, whether it succeeds or fails.
            showLoadingView("", false)
            //优惠码折扣规则，商品金额-优惠券-其它活动
            var promotionCodeAmount = NumCalculateUtils.sub(
                totalSalePriceAmount,
                NumCalculateUtils.add(obj2Double(couponAount), obj2Double(promotionAmount))
            )

            // Base for the code = sale total − (coupon + promotion), and packing is added for the
            // request: for example 20 − (2 + 3) = 15, then 15 + 1 = 16.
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
                    // A success without a marketing type is ignored: no slot entry, no amount and
                    // no trial.
                    if (it.data.marketingType == null) {
                        return@subscribe
                    }
                    // The discount amount from the response becomes the promotion-code amount that
                    // every later trial passes on.
                    promotionCodeDiscountAmount = obj2Double(it.data.discountAmount.amount)
                    // This entry uses the code's own base and marketing type rather than the
                    // shared amt base.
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
                    // Saved so slot 6 can be restored after the activity observer clears the map.
                    promotionCodeVerificationDiscount = discount
                    mPromotionParams.put(6, arrayListOf(discount))
                    mBinding?.let { binding ->
                        binding.promotionCodeEd.apply {
                            this.visibility = View.GONE
                        }
                        // The input field is swapped for a display of the accepted code and its
                        // discount.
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
                    startCalculate()
                }, {
                    // On failure the code amount and the saved entry are reset, and the input
                    // field is shown again.
                    clearStatus()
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

                    // Shows the failure's message at the top of the page.
                    TopSnackUtil.showTopSnack(
                        mView,
                        it.message
                    )
                })
        }
    }
    /**
     * 选择地址成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectAddressOrderEvent) {
        // Address picked from the list. It is stored in the order cache and shown, submit is
        // enabled, the speed flag is set from the address, and a trial is requested with the
        // address coordinates and the current discounts.
        mAddessSelctted = event.addressBean
        // Completeness is checked before the address is shown, so the warning row matches the new
        // address.
        checkAddressInfo(mAddessSelctted)
        if (mAddessSelctted == null) {
            return
        }
        showLoadingView("", false)
        // Saved as JSON, so initView picks it first next time.
        GlobalVarUtils.selecttedAddressBeanOrder = GsonUtils.toJson(mAddessSelctted)
        mBinding?.addressSelect?.paint?.let {
            it.isFakeBoldText = false
        }
        mBinding?.addressSelect?.text = getSpannableAddressText()
        mBinding?.tvSubmitOrder?.isEnabled = true
        // A missing speedDelivery flag counts as false.
        if (mAddessSelctted.speedDelivery == null || mAddessSelctted.speedDelivery == false) {
            mBinding?.speedFlag?.visibility = View.GONE
            mSpeedDelivery = false
        } else {
            mBinding?.speedFlag?.visibility = View.VISIBLE
            mSpeedDelivery = true
        }
        // Products with a positive quantity, each with its property ids.
        val prodList =
            cartBean.shopCartItemDTOS?.filter { it.purchaseQuantity.obj2Int() > 0 }?.map {
                val skuIds = ArrayList<String>()
                it.properties?.forEach { item ->
                    skuIds.add(item.id)
                }
                DataLoader.Prod(it.goodsId, it.goodsSkuId, it.purchaseQuantity, skuIds)
            } ?: arrayListOf()

        val orderList = arrayListOf<CartBeanString>()
        orderList.add(cartBean.toCartString())
        // The delivery and packing fees are sent empty, as in the cart observer's trial.
        val cal = CalculateBean(
            vatBean.amount,
            couponAount,
            "",
            "",
            orderList,
            "USD",
            promotionAmount,
            deliveryDiscountAmt,
            promotionCodeDiscountAmount.toString()
        )
        mViewModel.calculateAmount(
            mAddessSelctted.latitude.obj2Double(),
            mAddessSelctted.longitude.obj2Double(),
            cartBean.storeNo,
            prodList,
            cal
        )
    }
    /**
     *修改地址信息，更新缓存的地址
     * @param mBean AddressBean  最新选择的地址信息
     */
    private fun updateCachedAddress(mBean: AddressBean) {
        // Writes the address to the order cache if that cache already holds one, else to the
        // selected cache if that holds one; when both are empty nothing is stored.
        checkAddressInfo(mBean)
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
        // Shows the given coupons in a bottom sheet; getContext()!! throws if the fragment is
        // detached.
        XPopup.Builder(getContext())
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(PromotionBottomPopView(getContext()!!, coupons))
            .show()
    }
    /**
     * Callback for checkAddress; it receives whether the order may proceed.
     */
    interface ICheckAddress {
        fun check(isSuccess: Boolean)
    }
    /**
     * Sets up the page from cartBean as it is at this point: restores the address, starts the
     * range check and the cart query, sums the item totals, builds the order payload and wires the
     * buttons.
     */
    override fun initView() {
        clearStatus()
        setTitle(R.string.order_submit)
        mBinding?.addressSelect?.paint?.setFakeBoldText(true)
        // Touches on the scroll view hide the keyboard; returning false lets scrolling continue.
        mBinding?.scrollView?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    hideSoftInput()
                }
            }
            return@setOnTouchListener false
        }
        mBinding?.apply {
            // The same strike-through a type "19" activity produces, shown up front when
            // deliveryProm is set.
            if (deliveryProm) {
                if (obj2Double(deliveryBean.deliverFee?.amount) > 0.0) {
                    deliveryValueDiscount.visibility = View.VISIBLE
                    deliveryValueDiscount.text = "$0.00"
                    deliveryValue.paintFlags = deliveryValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    deliveryValue.text = deliveryBean.deliverFee!!.formatPrice()
                } else {
                    deliveryValueDiscount.visibility = View.GONE
                    deliveryValueDiscount.text = "$0.00"
                    deliveryValue.paintFlags = deliveryValue.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    deliveryValue.invalidate()
                }
            }
            // Shows the promotion-code notice in a bottom list; selecting a line does nothing.
            promotionCodeTv.clicks().subscribe {
                XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom).dismissOnTouchOutside(true).enableDrag(false)
                        .asCustom(ListBottomPopView(context!!, arrayListOf(mActivity.getString(R.string.promotion_code_notice_content)),
                                ListBottomPopView.Converter { it }, OnSelectListener { position, text ->

                        }, getString(R.string.promotion_code_notice)))
                        .show()

            }
            // The entered code goes to getPromotionCodeDiscount; text!! throws on a null input.
            promotionCodeEd.clicks().subscribe {
                XPopup.Builder(activity as Context?).autoOpenSoftInput(true).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(EditPopView(context!!, getString(R.string.promotion_code_title),
                        getString(R.string.promotion_code_subtitle),
                        getString(R.string.Cancel),
                        getString(R.string.confirm),
                        OnInputConfirmListener { text ->
                            getPromotionCodeDiscount(text!!)
                        },
                        OnCancelListener { }))
                        .show()
            }
        }
        // Address priority is the order cache, then the selected address cache, then the default
        // address. If all are empty, mAddessSelctted stays an empty bean.
        if (!GlobalVarUtils.selecttedAddressBeanOrder.isNullOrEmpty()) {
            mAddessSelctted = GsonUtils.fromJson(GlobalVarUtils.selecttedAddressBeanOrder, AddressBean::class.java)
        } else if (!GlobalVarUtils.selecttedAddressBean.isNullOrEmpty()) {  //如果地址列表中选择了，就用选择的，没有，就用默认的
            mAddessSelctted = GsonUtils.fromJson(GlobalVarUtils.selecttedAddressBean, AddressBean::class.java)
        } else if (GlobalVarUtils.defaultAddress != "") {
            mAddessSelctted = Gson().fromJson(GlobalVarUtils.defaultAddress, AddressBean::class.java)
        }

        mAddessSelctted?.let {
            if (!it.latitude.isNullOrEmpty()) {
                // Runs only when the address has a latitude. If the store delivers there, the
                // address list is loaded, and the list observer then shows the address. Errors are
                // ignored.
                DataLoader.getInstance().getStoreInRange(cartBean.storeNo, obj2Double(mAddessSelctted?.latitude), obj2Double(mAddessSelctted?.longitude))
                        .subscribe({ response ->
                            val t = response.data
                            // The response data is read as a map whose canDelivery entry must be a
                            // Boolean.
                            val canDelivery = (t as Map<*, *>)["canDelivery"] as Boolean
                            if (canDelivery) {
                                mViewModel.getAddressList()
                            }
                        }, { })
            }
        }

        val products = arrayListOf<DataLoader.Prod>()
        cartBean.shopCartItemDTOS?.filter { it.purchaseQuantity.obj2Int() > 0 }?.forEach { item ->
            val pros = arrayListOf<String>()
            item.properties?.forEach {
                pros.add(it.id)
            }
            products.add(DataLoader.Prod(item.goodsId, item.goodsSkuId, item.purchaseQuantity, pros))
        }
        arrayListOf<CartBeanString>().add(cartBean.toCartString())
        // Starts the cart query, whose observer requests the first trial.
        mViewModel.queryCartList()
        mBinding?.apply {

            chooseAddress.clicks().subscribe {
                // Opens the address page with this store number.
                RouterUtil.navigateTo(mRouter.build("/home/addressCart").withString("store_no", cartBean.storeNo))
            }
            if (!GlobalVarUtils.note.isNullOrEmpty()) {
                noteContent.text = GlobalVarUtils.note
            }
            // Taps within 300 ms are dropped, and the picker opens only after slots have loaded.
            deliveryTime.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                if (mPrepareTimes.isNotEmpty()) {
                    initPrepareTimeView(mPrepareTimes)
                }
            }
            methodLayout.clicks().subscribe {
                // With fewer than two methods the row does nothing.
                if(mMethods.size<2){
                    return@subscribe
                }
                // The picker gets the methods and the merchant number; merchantNo!! throws if the
                // cart has none.
                XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom).dismissOnTouchOutside(true).enableDrag(false).asCustom(PayMethodSelectBottomPopView(context!!,
                        mMethods,
                        OnSelectListener { position, text ->
                            methodValue.text = text
                            mPayThod = position.toString()
                        },
                        cartBean.merchantNo!!)).show()
            }
            noteLayout.clicks().subscribe {
            }
            // Shows the VAT notice; selecting a line does nothing.
            vatTv.clicks().subscribe {
                XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom).dismissOnTouchOutside(true).enableDrag(false)
                        .asCustom(ListBottomPopView(context!!, arrayListOf(mActivity.getString(R.string.vat_sub_tips)),
                                ListBottomPopView.Converter { it }, OnSelectListener { position, text ->

                        }, getString(R.string.notice)))
                        .show()
            }
            // These views sit inside the included cart layout. The order controls are hidden and
            // the amount layout is shown.
            val rec = root.getRecycleView(R.id.product_recyclerView)
            val store = root.getTextView(R.id.store)
            val orderNow = root.getTextView(R.id.order_now)
            val layAmout = root.getLinearLayout(R.id.total_amount_layout)
            val checkBox = root.getCheckBox(R.id.check)
            rec.layoutManager = LinearLayoutManager(rec.context)
            // The adapter is created here, so the lateinit field cannot be used before this point.
            productAdapter = CartSubmitAdapter(R.layout.item_cart_submit)
            productAdapter.bindToRecyclerView(rec)
            rec.isNestedScrollingEnabled = false
            productAdapter.setNewData(cartBean.shopCartItemDTOS?.filter { it.purchaseQuantity.obj2Int() > 0 })
            store.text = cartBean.storeNameI18n
            checkBox.visibility = View.GONE
            orderNow.visibility = View.GONE
            layAmout.visibility = View.VISIBLE
            deliveryLayout.visibility = View.VISIBLE
            store.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.store_icon, 0, 0, 0)
            // Per item, for example price 5.00, quantity 2, discount 1.00: totalSalePriceAmount
            // always gains 10, while tatalSaleAmount gains 9 when the item is an applicable
            // best-sale or its discount changes the subtotal, else 10.
            cartBean.shopCartItemDTOS?.filter { it.purchaseQuantity.obj2Int() > 0 }?.forEach {
                totalSalePriceAmount = NumCalculateUtils.add(totalSalePriceAmount, NumCalculateUtils.mul(it.salePrice?.amount ?: "", it.purchaseQuantity))
                val mul = NumCalculateUtils.mul(obj2Double(it.salePrice.amount), obj2Double(it.purchaseQuantity))
                val sub = NumCalculateUtils.sub(mul, obj2Double(it.totalDiscountAmount?.amount))
                // discounted items count at their reduced subtotal
                if ((it.bestSale && cartBean.availableBestSaleCount.obj2Int() > 0) || (it.totalDiscountAmount != null && sub != mul)) {
                    tatalSaleAmount = NumCalculateUtils.add(tatalSaleAmount, sub)
                } else {
                    tatalSaleAmount = NumCalculateUtils.add(tatalSaleAmount, NumCalculateUtils.mul(it.salePrice?.amount ?: "", it.purchaseQuantity))

                }
            }
            // Runs after the loop, so the full-gift threshold uses the complete sale total.
            checkFullFillAndUPdateView()
            initPayMethod()

            // saveOrderBeans is cleared on each loop pass, but the single vendor cart is added
            // after the loop, so the list ends with one entry. The payload is built once, from
            // cartBean as it is now.
            var saveOrderBeans = ArrayList<SaveOrderBean>()
            val saveOrderItemBeans = ArrayList<SaveOrderItemBean>()
            cartBean.shopCartItemDTOS?.filter { it.purchaseQuantity.obj2Int() > 0 }?.forEach { item ->
                saveOrderBeans.clear()
                val saveOrderItemBean: SaveOrderItemBean
                val propertyInfos = HashSet<PropertyInfo>()
                item.properties?.forEach {
                    val propertyInfo = PropertyInfo()
                    propertyInfo.propertyId = it.productPropertyId
                    propertyInfo.propertySelectionId = it.id
                    propertyInfos.add(propertyInfo)
                }
                // Each chosen property becomes a PropertyInfo pairing the property id with the
                // selection id; the HashSet drops duplicates as PropertyInfo's equality defines
                // them.
                saveOrderItemBean = SaveOrderItemBean(itemDisplayNo = item.itemDisplayNo,
                        shopPrice = item.salePrice?.amount,
                        inEffectVersionId = item.inEffectVersionId, goodsId = item.goodsId,
                        goodsCount = item.purchaseQuantity,
                        goodsFullPriceTotal = item.discountPrice.amount,
                        goodsNo = item.goodsSkuId, goodsNameI18n = item.goodsNameI18n,
                        pictureUrl = item.picture,
                        propertyInfo = propertyInfos)
                saveOrderItemBeans.add(saveOrderItemBean)
            }
            // The vendor cart takes totalSalePriceAmount as its total and whatever VAT amount is
            // held at this moment.
            val vendorCart = SaveOrderBean(
                    merchantNo = cartBean.merchantNo,
                    storeNo = cartBean.storeNo,
                    createTime = cartBean.createTime,
                    currency = cartBean.currency,
                    delState = cartBean.delState,
                    id = cartBean.id,
                    merchantStoreStatus = cartBean.merchantStoreStatus,
                    packingFee = cartBean.packingFee?.amount,
                    shopCartItemsDTO = saveOrderItemBeans,
                    storeId = cartBean.storeId,
                    name = cartBean.storeNameI18n,
                    totalAmount = totalSalePriceAmount.toString(),
                    updateTime = cartBean.updateTime,
                    vatAmount = vatBean.amount,
                    version = cartBean.version,
                    checked = cartBean.checked,
                    isDeliveryPickup = false,
                    orderTotalAmount = cartBean.total?.amount,
                    vatRate = cartBean.vatRate,
            )
            saveOrderBeans.add(vendorCart)
            // Taps within 3 s are dropped. Submission reports the click, requires an address,
            // requires payment "0" or "1", then runs checkAddress and creates the order from the
            // payload built above.
            tvSubmitOrder.clicks().throttleFirst(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                try {
                    StatisticsUtils.onClickAction(context, statisticsActionid)
                } catch (e: Exception) {
                }
                // An address without text, or the choose prompt still showing, blocks submission
                // with a dialog.
                if (mAddessSelctted?.address.isNullOrEmpty() || mBinding?.addressSelect?.text.toString() == getString(R.string.choose_tips)) {
                    getCommonConfirmDialog(this@CartSubmitFragment, mActivity, message = getString(R.string.select_please),
                            confirm = getString(R.string.confirm)).show()
                } else if(mPayThod=="0"||mPayThod=="1"){
                    checkAddress(object :ICheckAddress{
                        override fun check(isOk: Boolean) {
                            if(isOk)
                                mViewModel.createOrderWithTender(saveOrderBeans)
                        }
                    })
                }else{
                    // Any other payment value, including empty, asks the user to pick a method.
                    getCommonConfirmDialog(this@CartSubmitFragment, mActivity, message = getString(R.string.pay_method_empty),
                        confirm = getString(R.string.confirm)).show()
                }
            }
        }
    }
    /**
     * Requests a trial from the current fields only, without coordinates. It runs after any
     * coupon, delivery-coupon or promotion-code change.
     */
    private fun startCalculate() {
        val orderList = arrayListOf<CartBeanString>()
        orderList.add(cartBean.toCartString())
        val calculateBean = CalculateBean(
            vatBean.amount,
            couponAount,
            deliveryBean.deliverFee.amount,
            packFeestr,
            orderList,
            "USD",
            promotionAmount,
            deliveryDiscountAmt,
            promotionCodeDiscountAmount.toString()
        )
        mViewModel.calculateAmount(calculateBean)
    }
    /**
     * Opens the slot picker with the last indexes and the ASAP time. Picking a slot stores its
     * date, type, label and indexes, then requests the delivery fee for it; the delivery fee
     * observer handles the answer.
     */
    private fun initPrepareTimeView(storeBusiHours: List<AvailableTime>) {
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                PrepareTimeBottomPopView(
                    context!!, dateDefault, timeDefault, mASAPTime,
                    storeBusiHours,
                    object : PrepareTimeBottomPopView.ISelect {
                        override fun OnSelect(
                            item: AvailableTime,
                            name: String,
                            selecteddateDefault: Int,
                            selectedtimeDefault: Int
                        ) {
                            deliveryTimeInMills = item.date
                            deliveryTimelinessType = item.type
                            mBinding?.deliveryTime?.text = name
                            selectTime = name.toString()
                            dateDefault = selecteddateDefault
                            timeDefault = selectedtimeDefault
                            showLoadingView("", false)
                            // Loading stays until the delivery fee observer calls clearStatus.
                            mViewModel.getDeliveryFee(
                                cartBean.storeNo,
                                deliveryTimelinessType,
                                deliveryTimeInMills
                            )
                        }
                    })
            )
            .show()
    }
    /**
     * Maps each gift to a submit bean; returns an empty list when mGifts is null.
     */
    internal fun convertGifts(): List<FullGiftForSubmitBean> {
        var list = arrayListOf<FullGiftForSubmitBean>()
        if (mGifts != null) {
            for (giftResp in mGifts!!) {
                var bean: FullGiftForSubmitBean = FullGiftForSubmitBean()
                bean.activityNo = giftResp?.activityId
                bean.commodityId = giftResp?.giftId
                bean.commodityName = giftResp?.giftName
                bean.quantity = giftResp?.quantity
                list.add(bean)
            }
        }
        return list
    }
    /**
     * Builds the address, then a comma and the detail address if one exists, then a blank line,
     * then the name, a comma, two spaces and the mobile number.
     */
    private fun getSpannableAddressText(): CharSequence {
        val mDetailAddress: String = if (mAddessSelctted.consigneeAddress.isNullOrEmpty()) {
            ""
        } else {
            ",${mAddessSelctted.consigneeAddress}"
        }
        return "${mAddessSelctted.address}$mDetailAddress\n\n${mAddessSelctted.consigneeName},  ${mAddessSelctted.mobile}"
    }
    override fun onBindViewModel(): Class<CartViewModel?> {
        return CartViewModel::class.java
    }
    /**
     * Replaces "_下单" with "_提交" in the click id, then loads store order info, whose observer fills
     * the delivery times and payment methods.
     */
    override fun initData() {
        if (!statisticsActionid.isNullOrEmpty()) {
            statisticsActionid = statisticsActionid.replace("_下单", "_提交")
        }
        Log.d("initViewObservable", "statisticsActionid:$statisticsActionid")

        showLoadingView("", false)
        mViewModel.getStoreOrderInfo(cartBean.storeNo)
    }
    /**
     * 初始化支付方式
     */
    private fun initPayMethod() {
        // Starts from the globally stored payment method. Empty leaves the label unchanged, "0"
        // and "1" show their names, and anything else shows the choose prompt.
        mPayThod = GlobalVarUtils.payMethod
        if (mPayThod.isNullOrEmpty()) {
            return
        }

        mBinding?.apply {
            if (mPayThod == "0") {
                methodValue.text = getString(R.string.pay_online)
            } else if (mPayThod == "1") {
                methodValue.text = getString(R.string.cash_on_delivery)
            } else {
                methodValue.text = getString(R.string.choose)
            }
        }
    }
    /**
     * Shows the warning row when the address fails the completeness rule for "yumnow", and hides
     * it otherwise.
     */
    private fun checkAddressInfo(addressBean: AddressBean) {
        val result = checkAddressInfoComplete(addressBean, "yumnow")
        if (!result) {
            mBinding?.checkAddressTv?.visibility = View.VISIBLE
        } else {
            mBinding?.checkAddressTv?.visibility = View.GONE
        }
    }
    /**
     * Adds a layout listener that treats a visible frame shorter than the screen by more than a
     * third as an open keyboard.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            // 键盘遮挡提交按钮时上移滚动区域
            root.viewTreeObserver.addOnGlobalLayoutListener {
                // 获取父布局可用最大区域
                val rect = Rect()
                // 键盘弹起前，获取输入框底部坐标底部
                val location = IntArray(2)
                // location[1] is the button's top edge in window coordinates.
                tvSubmitOrder.getLocationInWindow(location)
                mActivity.getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(rect)
                val screenHeight: Int = mActivity.getWindow().getDecorView().getHeight()
                val difference = screenHeight - rect.bottom
                // With the keyboard open and covering the button's top, the scroll view moves by
                // rect.bottom − button top − button height − 15dp, for example 1200 − 1700 − 100 −
                // 45 = −645 px. Once the keyboard closes, it moves back to 0.
                if (difference > screenHeight / 3) {
                    if (rect.bottom < location[1]) {
                        AnimationUtils.translatey(
                            scrollView,
                            (rect.bottom - location[1] - tvSubmitOrder.height - UIUtil.dip2px(
                                context,
                                15.0
                            )).obj2Float(),
                            150
                        )
                    }
                } else {
                    AnimationUtils.translatey(scrollView, 0f, 150)
                }
            }
        }
    }
    /**
     * Checks location state before ordering. Every handled path calls check(true), including
     * disabled location services, a detached fragment and a denied permission.
     */
    private fun checkAddress(callback: ICheckAddress) {
        // Local counter that restarts at zero on each call and is used only in the log.
        var checkCount = 0
        // With location services off, the order proceeds without asking for permission.
        if (!LocationUtils.isLocServiceEnable(mActivity)) {
            callback.check(true)
            LogUtils.e("checkAddress:!LocationUtils.isLocServiceEnable")
            return
        }
        // 判断权限
        if (!isAdded) {
            callback.check(true)
            LogUtils.e("checkAddress:!isAdded")
            return
        }
        // Both location permissions are requested together.
        val rxPermissionsProxy = RxPermissions(this)
        // A combined request emits a single result for both location permissions, and the callback
        // is called once for that result.
        rxPermissionsProxy.requestEachCombined(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe { permission: Permission? ->
            if (permission != null && permission.granted) {
                LogUtils.e("checkAddress:isSuccess")
                callback.check(true)
                return@subscribe
            }
            // A denied result also lets the order go ahead, as when location services are off.
            checkCount++
            callback.check(true)
            LogUtils.e("checkAddress:checkCount.get()：" + checkCount)
        }
    }
    /**
     * Whenever the page becomes visible again, the saved note is shown in the note colour.
     */
    @SuppressLint("SetTextI18n")
    override fun onSupportVisible() {
        super.onSupportVisible()
        mBinding?.apply {
            // Only a non-empty note is applied; an empty one leaves the view unchanged.
            if (!GlobalVarUtils.note.isNullOrEmpty()) {
                noteContent.text = GlobalVarUtils.note
                context?.resources?.getColor(R.color.color_5D667F)?.let {
                    noteContent.setTextColor(
                        it
                    )
                }
            }
        }
    }
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Hides the keyboard when the page is covered.
        hideSoftInput()
    }
    override fun onBackPressedSupport(): Boolean {
        // Closes the address popup if it is open, then lets the default back handling run.
        if (addressInconsisPopView != null && addressInconsisPopView?.isShow == true) {
            addressInconsisPopView?.dismiss()
        }

        return super.onBackPressedSupport()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clears the saved note when the page is destroyed.
        GlobalVarUtils.note = ""
    }
    /**
     * Returns false, so handlerDeliveryCouponQuery goes straight to startCalculate.
     */
    private fun needQueryDeliveryCoupon(): Boolean {
        return false
    }
}
