/*
 * Backs the cart and order-submit screens. It holds cart, coupon, fee, exchange-rate, remark and
 * risk state in SingleLiveEvent fields, starts DataLoader, CommonApiLoader and WatchManUtil
 * requests, and posts each answer, or its error message, to those events for fragments to observe.
 * Cart edits depend on login state: logged-in users go to the server, while logged-out users have
 * their cart stored as JSON in GlobalVarUtils.cartLocal, edited locally and then sent through the
 * offline cart query. Many result events are nullable fields that only exist once their
 * getLiveData… getter has run, so a screen must call the getter before the request or the answer
 * is dropped. Some state reaches beyond one instance: the companion coupon events, GlobalVarUtils
 * counters, MerchantDetailViewModel.coCityExchangeRate and MerchantDetailFragment.bestCouponBody.
 * onCartSubmitDestory resets much of the submit-page state when that page is torn down.
 */
package com.chaos.superapp.home.viewmodel

import android.app.Application
import android.content.Context

import androidx.collection.ArrayMap

import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.AddressParamBean
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.bean.CountUpdateBean
import com.chaos.lib_common.bean.Property
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.AmountBean
import com.chaos.module_common_business.model.CityExchangeRate
import com.chaos.module_common_business.model.CommonNoteBean
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.ExchangeRateBean
import com.chaos.module_common_business.model.ExclusiveBean
import com.chaos.module_common_business.model.MegaSuperCouponBean
import com.chaos.module_common_business.model.PayPromotionBean
import com.chaos.module_common_business.model.PayPromotionNoticeBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.RiskUserPayBean
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.model.SuperCouponBean
import com.chaos.module_common_business.model.TransferPointBean
import com.chaos.module_common_business.model.WMCouponsBean
import com.chaos.module_common_business.model.obj2Int
import com.chaos.module_common_business.util.obj2Double
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.databinding.FragmentCartBinding
import com.chaos.superapp.home.adapter.CartAdapter2
import com.chaos.superapp.home.events.TrialCompletedEvent
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment
import com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment
import com.chaos.superapp.home.model.AddresSpeedDeliveryBean
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.CalculateBean
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.home.model.CartBatchDelParmsBean
import com.chaos.superapp.home.model.CartQueryOffLineBean
import com.chaos.superapp.home.model.CartSubmitResult
import com.chaos.superapp.home.model.ComposeBean
import com.chaos.superapp.home.model.FullGiftBean
import com.chaos.superapp.home.model.IncreaseDeliveryBean
import com.chaos.superapp.home.model.OrderInfoBean
import com.chaos.superapp.home.model.ProductStatusBody
import com.chaos.superapp.home.model.ShopCartItemBOS
import com.chaos.superapp.home.model.SubmitOrderBean
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.order.model.CalculateResponse
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.order.model.PackFee
import com.chaos.superapp.order.model.SegmentNumberBean
import com.chaos.superapp.order.model.ValidateCouponBean
import com.chaos.superapp.order.model.traild
import com.chaos.superapp.user.model.CouponBean as ShopCouponBean
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * Takes the Application both as the BaseViewModel context and as the context for the WatchManUtil
 * token request in submitOrder.
 */
class CartViewModel(var context: Application) : BaseViewModel(context) {

    /**
     * Companion fields are static, so these coupon and activity events are shared by every
     * CartViewModel instance, and a value posted through one instance reaches observers registered
     * through another. onCartSubmitDestory sets the two selection events back to null;
     * validateActivity is only assigned through validateActivity().
     */
    companion object {
        private var selectCoupon: SingleLiveEvent<CouponBean>? = null
        private var selectDeliveryCoupon: SingleLiveEvent<CouponBean>? = null
        internal var validateActivity: SingleLiveEvent<List<ShopCouponBean>>? = null
    }

    /**
     * Loader for most requests in this class; queryStoreSuperCoupon, getOrderCouponsData and
     * queryValidetaActivity call DataLoader.getInstance() directly instead.
     */
    internal var mainLoader = DataLoader.getInstance()

    /**
     * Shared result event of deleteCart, deleteCartItem and deleteCartStore. For a logged-out user
     * those methods post a locally built BaseResponse with code "00000" and an empty
     * CountUpdateBean, on their exception paths as well, in place of a server answer.
     */
    var deleteCart: SingleLiveEvent<BaseResponse<CountUpdateBean>>? = null
    /**
     * Filled only by batchDeleteCartItem, and only after getLiveDataBatchDeleteCart() has created
     * it.
     */
    var batchDeleteCart: SingleLiveEvent<BaseResponse<CountUpdateBean>>? = null
    //订单金额对应的促销活动
    var payPromotionList: SingleLiveEvent<BaseResponse<List<PayPromotionBean>>> = SingleLiveEvent()
    //在购物车里面获取CouponDTOList
    var useCartCouponList: SingleLiveEvent<BaseListData<CouponBean>> = SingleLiveEvent()

    //在购物车里面获取CouponNoTList  不可用的优惠券
    var unUseCartCouponList: SingleLiveEvent<BaseListData<CouponBean>> = SingleLiveEvent()
    //监听线程异常返回
    val throwableSingleLiveEvent: SingleLiveEvent<Throwable> = SingleLiveEvent()

    /**
     * Only the most recent composeSubmit subscription is kept here; onCartSubmitDestory disposes
     * it so its callbacks no longer run.
     */
    var submitDisposable: Disposable? = null

    val availableCouponList :SingleLiveEvent<List<ShopCouponBean>> = SingleLiveEvent()
    val availableDeliveryCouponList :SingleLiveEvent<List<ShopCouponBean>> = SingleLiveEvent()
    val selectUnUseCouponTab :SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Written by getCartCouponList with the server list; a failure posts nothing, so observers
     * keep what they last received.
     */
    var storeCouponsListInCart :SingleLiveEvent<List<WMCouponsBean>> = SingleLiveEvent()

    /**
     * Internal rather than private, unlike the backing fields that follow, so code elsewhere in
     * the module can write it while screens read it through the getter.
     */
    internal var _isLimitVoucherCouponInPromoCode : SingleLiveEvent<Boolean> = SingleLiveEvent()
    val isLimitVoucherCouponInPromoCode: SingleLiveEvent<Boolean>
        get() = _isLimitVoucherCouponInPromoCode

    internal var _isLimitShippingCouponInPromoCode : SingleLiveEvent<Boolean> = SingleLiveEvent()
    val isLimitShippingCouponInPromoCode: SingleLiveEvent<Boolean>
        get() = _isLimitShippingCouponInPromoCode

    private var _isLimitShippingCoupon : SingleLiveEvent<Boolean> = SingleLiveEvent()
    val isLimitShippingCoupon: SingleLiveEvent<Boolean>
        get() = _isLimitShippingCoupon

    private var _isLimitPromoCode : SingleLiveEvent<Boolean> = SingleLiveEvent()
    val isLimitPromoCode: SingleLiveEvent<Boolean>
        get() = _isLimitPromoCode


    private var _isCancelSelectedVoucherCoupon : SingleLiveEvent<Boolean> = SingleLiveEvent()
    val isCancelSelectedVoucherCoupon: SingleLiveEvent<Boolean>
        get() = _isCancelSelectedVoucherCoupon

    private var _isCancelSelectedShippingCoupon : SingleLiveEvent<Boolean> = SingleLiveEvent()
    val isCancelSelectedShippingCoupon: SingleLiveEvent<Boolean>
        get() = _isCancelSelectedShippingCoupon

    private var _isCancelInputedPromoCode : SingleLiveEvent<Boolean> = SingleLiveEvent()
    val isCancelInputedPromoCode: SingleLiveEvent<Boolean>
        get() = _isCancelInputedPromoCode
    
    /**
     * These setters assign value, which LiveData accepts only on the main thread;
     * onCartSubmitDestory calls two of them, so it has the same requirement.
     */
    fun setLimitShippingCoupon(isLimit: Boolean) {
        _isLimitShippingCoupon.value = isLimit
    }
    fun setLimitPromoCode(isLimit: Boolean) {
        _isLimitPromoCode.value = isLimit
    }
    fun setCancelSelectedVoucherCoupon(isCancel: Boolean) {
        _isCancelSelectedVoucherCoupon.value = isCancel
    }
    fun setCancelSelectedShippingCoupon(isCancel: Boolean) {
        _isCancelSelectedShippingCoupon.value = isCancel
    }
    fun setCancelInputedPromoCode(isCancel: Boolean) {
        _isCancelInputedPromoCode.value = isCancel
    }

    /**
     * Resets submit-page state when that page goes away. The current compose request is disposed
     * first. The companion selection events are then dropped, so the next selectCoupon() or
     * selectDeliveryCoupon() call hands null to createLiveData. The limit flags are set to false,
     * and onCleared() is called directly, outside the normal ViewModel lifecycle. Finally the
     * per-order fields, the shared activity maps and the pending coupon requests are reset.
     */
    fun onCartSubmitDestory(){
        submitDisposable?.dispose()
        selectCoupon =null
        selectDeliveryCoupon =null
        setLimitShippingCoupon(false)
        setLimitPromoCode(false)
        onCleared()
        // The fields reset here go back to their declared starting values.
        // deliveryServiceFloorInfo, deliveryService, the remark fields and the exchange-rate and
        // segment events are left untouched.
        addressQueryGet = false
        mIsFirstSuperCoupon = true
        wmCityCode = ""
        remarkCurrency = ""
        deliveryServiceType = ""
        transferStationId = ""
        supportPayOffline = true
        activityMap.clear()
        activityDiscountAmount.clear()
        // CompositeDisposable.clear disposes the pending coupon-list requests but keeps the
        // container usable, so getOrderCouponsData can add to it again afterwards.
        mCartSubmitDisposables.clear()
        mExclusiveBean.clear()
    }
    //订单备注和常用语
    private var _remarkMessage : SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * _remarkMessage holds the last text set for either mode; the per-mode copies below let
     * getRemarkMessage return the takeaway and pick-up remarks separately.
     */
    val remarkMessage : SingleLiveEvent<String> get() = _remarkMessage
    private var remarkMessageTakeaway = ""
    private var remarkMessagePickUp = ""
    var remarkMessageCode = ""//网络请求用的备注
    var changeReminder = ""//找零提示
    var changeReminderAmount = ""//找零金额
    /**
     * setChangeReminder sets it to true; neither clearRemark nor onCartSubmitDestory sets it back.
     */
    var hadShowChangeReminder = false//只弹出一次找零提示
    private var _commonUseRemark : SingleLiveEvent<ArrayList<CommonNoteBean>> = SingleLiveEvent()
    val commonUserRemark : SingleLiveEvent<ArrayList<CommonNoteBean>> get() = _commonUseRemark
    /**
     * Set together with the change amount by setChangeReminder; onCartSubmitDestory empties it,
     * clearRemark does not.
     */
    var remarkCurrency = "" //找零币种
    /**
     * Read by replaceQuickRemarkToCode: the change-amount code is only put in front of the remark
     * while this is true.
     */
    var isTakeawayForNotePage = true // 备注页是否为外卖

    /**
     * Stores the text in the slot for the given mode, publishes it and recomputes
     * remarkMessageCode. For the coded remark to hold the change amount and quick-phrase codes,
     * setChangeReminder and getCommonUseRemark must have delivered first. Assigning value means
     * this must run on the main thread.
     */
    fun setRemarkMessage(context: Context, str: String,isTakeaway:Boolean) {
        if (isTakeaway) {
            remarkMessageTakeaway = str
        } else {
            remarkMessagePickUp = str
        }
        _remarkMessage.value = str
        replaceQuickRemarkToCode(context,str)
    }

    /**
     * Returns the stored display text for the mode, not the coded form; both slots start as empty
     * strings.
     */
    fun getRemarkMessage(isTakeaway: Boolean):String {
        return if (isTakeaway) {
            remarkMessageTakeaway
        } else {
            remarkMessagePickUp
        }
    }

    private fun replaceQuickRemarkToCode(mActivity:Context,remark:String) {
        if (remark.isEmpty()) {
            remarkMessageCode = ""
            return
        }
        var newRemark = remark
        // The reminder text is cut out wherever it appears, and its amount, wrapped as {@amount@},
        // is put at the very front, even when the reminder was typed at the end.
        if (changeReminder.isNotEmpty() && isTakeawayForNotePage) {
            val code = "{@${changeReminderAmount}@}"
            newRemark = code  + newRemark.replace(changeReminder, "")
        }
        // Each quick phrase's name is looked up through FuncUtils.getName, and every occurrence is
        // replaced by the phrase code wrapped the same way. If getCommonUseRemark has not
        // delivered yet, value is null and the phrases stay as plain text.
        commonUserRemark.value?.forEach {
            newRemark = newRemark.replace(FuncUtils.getName(mActivity,it.name) ?: "", "{@${it.code}@}")
        }
        remarkMessageCode = newRemark
    }

    /**
     * Only records the values; remarkMessageCode is not recomputed until setRemarkMessage runs
     * again.
     */
    fun setChangeReminder(str: String, amount: String, currency: String) {

        changeReminder = str
        changeReminderAmount = amount
        remarkCurrency = currency
        hadShowChangeReminder = true
    }

    /**
     * Empties both remark slots, the coded remark and the change reminder with its amount;
     * remarkCurrency and hadShowChangeReminder keep their values. Assigning value ties this to the
     * main thread.
     */
    fun clearRemark() {
        _remarkMessage.value = ""
        remarkMessageTakeaway = ""
        remarkMessagePickUp = ""
        changeReminder = ""
        changeReminderAmount = ""
        remarkMessageCode = ""
    }

    /**
     * Coordinates arrive as strings and are converted with obj2Double before the request. The
     * answer reaches increaseDelivery only if getIncreaseDelivery() has created it; a failure
     * posts its message to getRpcErrorInfo.
     */
    fun queryIncreaseDelivery(storeNo: String, lat: String, lon: String) {
        mainLoader.getIncreaseDelivery(
            storeNo,
            lat.obj2Double(),
            lon.obj2Double()
          ).subscribe({
              increaseDelivery?.postValue(it)
          },{
              getRpcErrorInfo?.postValue(it.message)
          })
    }

    /**
     * Passes storeNo, age and orderAmount through unchanged; the answer goes to fullGiftQuery once
     * getLiveDataFullGift() has created it, a failure to getRpcErrorInfo.
     */
    fun queryFullGift(storeNo: String, age: String, orderAmount: String) {
        mainLoader.getFullGiftActivity(
            storeNo,
            age,
            orderAmount
        ).subscribe({
            fullGiftQuery?.postValue(it)
          },{
              getRpcErrorInfo?.postValue(it.message)
          })
    }

    /**
     * 满赠活动
     */
    private var fullGiftQuery: SingleLiveEvent<BaseResponse<FullGiftBean>>? = null
    /**
     * Like the other getLiveData… getters here, passes the current field to createLiveData, keeps
     * what it returns and hands it out. Requests finished before this getter has run find the
     * field null and post nothing.
     */
    fun getLiveDataFullGift(): SingleLiveEvent<BaseResponse<FullGiftBean>> {
        fullGiftQuery = createLiveData(fullGiftQuery)
        return fullGiftQuery!!

    }

    internal var increaseDelivery: SingleLiveEvent<BaseResponse<IncreaseDeliveryBean>>? = null
    fun getIncreaseDelivery(): SingleLiveEvent<BaseResponse<IncreaseDeliveryBean>> {
        increaseDelivery = createLiveData(increaseDelivery)
        return increaseDelivery!!
    }

    /**
     * 订单预创建
     */
    internal var composeSubmitResult: SingleLiveEvent<BaseResponse<ComposeBean>>? = null
    /**
     * Pre-creates the order. serviceType defaults to "10" and the voucher and freight flags to
     * their defaults shown here. Every argument goes to DataLoader.composeSubmit unchanged, the
     * answer to composeSubmitResult and failures through the branching below.
     */
    fun composeSubmit(
        serviceType:String = "10",
        useCoupon: Boolean = true,
        useStoreVoucherCoupon: Boolean = false,
        useFreightCoupon: Boolean = true,// 运费券状态 true选中 false未选中
        storeNo: String,
        goods: ArrayList<DataLoader.GoodsDTO>,
        receiveAddress: AddressParamBean?,
        deliveryTime: DataLoader.DeliveryTimeDTO?,
        promoCode: String,
        couponNo: String,
        freightCouponNo: String,
        useDeliveryFeeReduce: Boolean,
        limitMarketTypes: List<Int>?,
        paymentType:String,
        dedicatedDeliveryFee:String?,
    ) {

      val observable= mainLoader.composeSubmit(
          serviceType,
          useCoupon,
            useStoreVoucherCoupon,
            useFreightCoupon,
            storeNo,
            goods,
            receiveAddress,
            deliveryTime,
            promoCode,
            couponNo,
            freightCouponNo,
            useDeliveryFeeReduce,
            limitMarketTypes,
            paymentType,
            dedicatedDeliveryFee,
            )
        // Keeping the Disposable lets onCartSubmitDestory cancel this request; a new call
        // overwrites the reference.
        submitDisposable =  observable.subscribe({
            composeSubmitResult?.postValue(it)
        },{
            // Errors split three ways, each also posting a TrialCompletedEvent on EventBus. A
            // CustException whose code is in Constans.OrderCheckStatus.PROMOTION_CODE_ERRORS sends
            // false, and the whole exception goes to getRpcErrorWithCode so its code is kept. A
            // code of "MISSCOUPON99" sends false plus that code, and only the message is posted.
            // Anything else sends true and the message. The return@subscribe exits stop the
            // fallback lines from also running.
            if (it is CustException) {
                if (it.code in Constans.OrderCheckStatus.PROMOTION_CODE_ERRORS) {
                    EventBus.getDefault().post(TrialCompletedEvent(false))
                    this.getRpcErrorWithCode?.postValue(it)
                    return@subscribe
                } else if (it.code == "MISSCOUPON99") {
                    EventBus.getDefault().post(TrialCompletedEvent(false, it.code))
                    this.getRpcErrorInfo?.postValue(it.message)
                    return@subscribe
                }
            }
            EventBus.getDefault().post(TrialCompletedEvent(true))
            this.getRpcErrorInfo?.postValue(it.message)
        })
    }


    fun getLiveDataCompose(): SingleLiveEvent<BaseResponse<ComposeBean>> {
        composeSubmitResult= createLiveData(composeSubmitResult)
        return composeSubmitResult!!
    }

    ///////////////////////////////////////////////////////////////////////////
    // 汇率相关
    ///////////////////////////////////////////////////////////////////////////
    val exchangeRateEvent  : SingleLiveEvent<CityExchangeRate> = SingleLiveEvent()
    /**
     * City code resolved from coordinates by the first queryExchange and reused afterwards, so
     * later calls ignore lat and lon until onCartSubmitDestory empties it.
     */
    var wmCityCode = ""

    /**
     * Publishes the city exchange rate in one of three ways. With no city code yet, it resolves
     * the code, then fetches the rate. With a code and a last value holding both main and
     * order-page rates, it reposts the shared copy. Otherwise it fetches the rate for the stored
     * code and removes the "$" entries before caching.
     */
    fun queryExchange(lat: String?,lon:String?) {
        val exchangeRate = exchangeRateEvent.value
        if (wmCityCode.isEmpty()) {
            val disposable = mainLoader.queryWmCityCode(lat,lon).subscribe({
                // A response without a city code posts nothing and leaves wmCityCode empty, so the
                // next call tries the lookup again.
                it.data?.cityCode?.let { cityCode ->
                    wmCityCode = cityCode
                    mainLoader.queryExchangeRateV2(wmCityCode)
                        .subscribe({ rate ->
                            MerchantDetailViewModel.coCityExchangeRate = rate.data
                            exchangeRateEvent.postValue(rate.data)
                        }, {
                            // On failure an empty CityExchangeRate is posted, so observers still
                            // receive a value.
                            exchangeRateEvent.postValue(CityExchangeRate())
                        })
                        .accept()
                }
            },{
                // A failed city lookup is only printed; nothing is posted and wmCityCode stays
                // empty.
                it.printStackTrace()
            })
            disposable.accept()
        } else {
            // When the last posted value has both rate fields set, no request is made and the copy
            // stored on MerchantDetailViewModel is posted again. Being a property of that class,
            // it holds whatever was last stored there.
            if (exchangeRate?.mainExchangeRate != null && exchangeRate.orderPageExchangeRate != null) {
                exchangeRateEvent.postValue(MerchantDetailViewModel.coCityExchangeRate)
            } else {
                val disposable = mainLoader.queryExchangeRateV2(wmCityCode)
                    .subscribe({
                        val data = it.data
                        // Entries whose exchangeUnit equals "$" are removed in all three places
                        // before caching: the main and custom rates become null, and the
                        // order-page list keeps only other units. For example, a list of three
                        // rates with one "$" entry becomes a list of two.
                        if (data?.mainExchangeRate?.exchangeUnit == "$") {
                            data?.mainExchangeRate  = null
                        }
                        val newOrderPageExchangeRate = arrayListOf<ExchangeRateBean>()
                        data?.orderPageExchangeRate?.forEach {
                            if (it.exchangeUnit != "$") {
                                newOrderPageExchangeRate.add(it)
                            }
                        }
                        data?.orderPageExchangeRate = newOrderPageExchangeRate
                        if(data?.customExchangeRate?.exchangeUnit == "$")
                        {
                            data?.customExchangeRate = null
                        }
                        MerchantDetailViewModel.coCityExchangeRate = data

                        exchangeRateEvent.postValue(data)
                    }, {
                        exchangeRateEvent.postValue(CityExchangeRate())
                    })
                disposable.accept()
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 运输点相关
    ///////////////////////////////////////////////////////////////////////////
    val segmentNumberEvent  : SingleLiveEvent<ArrayList<SegmentNumberBean>> = SingleLiveEvent()
    /**
     * Read by transitSupportOffLine: while it holds null, offline payment is reported as
     * supported.
     */
    val transferPointEvent  : SingleLiveEvent<TransferPointBean> = SingleLiveEvent()


    /**
     * Compared with "30" in transitSupportOffLine; onCartSubmitDestory empties it and
     * transferStationId.
     */
    var deliveryServiceType = ""
    var transferStationId = ""
    var deliveryServiceFloorInfo = ""
    /**
     * Returned by transitSupportOffLine when a transfer point and a service type other than "30"
     * are set; it is true at the start and again after onCartSubmitDestory.
     */
    internal var supportPayOffline = true
    var deliveryService = arrayListOf<Int>()

    /**
     * Fetches at most once while the result is non-empty: a held list skips the request. An empty
     * or failed answer leaves the next call free to try again; failures are only printed.
     */
    fun querySegmentNumber() {
        val segmentNumber = segmentNumberEvent.value
        if (!segmentNumber.isNullOrEmpty()) {
            return
        }
        val disposable = mainLoader.querySegmentNumber()
            .subscribe({
                segmentNumberEvent.postValue(it.data)
            }, {
                it.printStackTrace()
            })
        disposable.accept()
    }

    private var orderInfo: SingleLiveEvent<BaseResponse<OrderInfoBean>>? = null
    /**
     * Each coordinate is chosen on its own: the selected address value when non-empty, otherwise
     * the current location. For example, a selected latitude with an empty selected longitude
     * sends the selected latitude with the current longitude.
     */
    fun getStoreOrderInfo(storeNo: String) {
        mainLoader.getStoreOrderInfo(
            storeNo,
            (if (GlobalVarUtils.selecttedAddressLat.isNullOrEmpty()) GlobalVarUtils.currentLat else GlobalVarUtils.selecttedAddressLat).obj2Double(),
            (if (GlobalVarUtils.selecttedAddressLont.isNullOrEmpty()) GlobalVarUtils.currentLont else GlobalVarUtils.selecttedAddressLont).obj2Double()
        ).subscribe({
            orderInfo?.postValue(it)
        }, {
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    fun getLiveDataOrderInfo(): SingleLiveEvent<BaseResponse<OrderInfoBean>> {
        orderInfo = createLiveData(orderInfo)
        return orderInfo!!
    }

    /**
     * Keeps the answer's data in addressCheckData as well as posting the full response to
     * addressCheck; a failure posts its message to getRpcErrorInfo.
     */
    fun checkCartAddress(storeNo: String, addressNo: String) {
        val observable = mainLoader.checkOrderAddress(
            storeNo,
            addressNo
        )
        observable.subscribe({
            addressCheckData = it.data
            addressCheck?.postValue(it)
        }, {
            it.printStackTrace()
            this.getRpcErrorInfo?.postValue(it.message)
        })
    }


    var addressQueryGet = false
    private var storeInfo: SingleLiveEvent<BaseResponse<ShopInfoBean>>? = null
    private var addressCheck: SingleLiveEvent<BaseResponse<AddresSpeedDeliveryBean>>? = null
    private var addressCheckData: AddresSpeedDeliveryBean? = null
    /**
     * Unlike getLiveDataShopInfo, this returns the field as it is, so it is null until that getter
     * or setStoreInfo has run. setStoreInfo lets a caller install an event obtained elsewhere,
     * which getLiveDataShopInfo then passes to createLiveData.
     */
    fun getStoreInfo(): SingleLiveEvent<BaseResponse<ShopInfoBean>>? {
        return storeInfo
    }
    fun setStoreInfo(storeInfo: SingleLiveEvent<BaseResponse<ShopInfoBean>>?) {
        this.storeInfo = storeInfo
    }

    fun getAddressCheckLiveData(): SingleLiveEvent<BaseResponse<AddresSpeedDeliveryBean>> {
        addressCheck = createLiveData(addressCheck)
        return addressCheck!!
    }
    fun getLiveDataShopInfo(): SingleLiveEvent<BaseResponse<ShopInfoBean>> {
        storeInfo = createLiveData(storeInfo)
        return storeInfo!!
    }

    //我的地址列表
    private var addressList: SingleLiveEvent<BaseResponse<List<AddressBean>>>? = null
    private var queryCoupon: SingleLiveEvent<BaseListData<CouponBean>>? = null
    /**
     * Shared by getAddressList and getOrderAddressList; both post into it, so an observer cannot
     * tell which request produced a list.
     */
    fun getLiveData(): SingleLiveEvent<BaseResponse<List<AddressBean>>> {
        addressList= createLiveData(addressList)
        return addressList!!
    }
    public fun getAddressList() {
        val addressList = mainLoader.getAddressList()
        addressList.subscribe({
            this.addressList?.postValue(it)
        }, {
            it.printStackTrace()
            this.getRpcErrorInfo?.postValue(it.message)
        })
    }
    /**
     * Posts into the same event as getAddressList, but a failure is only printed and nothing goes
     * to getRpcErrorInfo.
     */
    public fun getOrderAddressList(storeNo: String) {
        val areaDisposable = mainLoader.getOrderAddressList(storeNo)
        areaDisposable.subscribe({
            this.addressList?.postValue(it)
        }, {
            it.printStackTrace()
        })
    }

    /**
     * Passes two literal 1s and an empty string in the loader's fixed argument positions alongside
     * the caller's amounts, store and address. The posted value is the response's data, not the
     * whole response.
     */
    fun queryCoupon(
        packingAmt: String,
        deliveryAmt: String,
        storeNo: String,
        currencyType: String,
        amount: String,
        addressNo: String
    ) {
      val couponDisposable= mainLoader.getValidateCouponList(
            packingAmt,
            deliveryAmt,
            1,
            1,
            currencyType,
            amount,
            storeNo,
            "",
            addressNo
        ).observeOn(Schedulers.io())
        // observeOn(Schedulers.io()) moves both callbacks to an IO thread, which is why postValue
        // is used here.
        couponDisposable.subscribe({
            this.queryCoupon?.postValue(it.data)
        }, {
            it.printStackTrace()
            this.getRpcErrorInfo?.postValue(it.message)
        })
    }

    fun getLiveDataCoupon(): SingleLiveEvent<BaseListData<CouponBean>> {
        queryCoupon=createLiveData(queryCoupon)
        return queryCoupon!!
    }


    /**
     * Filled only by the calculateAmount overload that takes lat and longt.
     */
    internal var calculateAmount2: SingleLiveEvent<CalculateResponse>? = null
    private var trial: SingleLiveEvent<BaseResponse<TrialBean>>? = null
    private var deliveryFee: SingleLiveEvent<BaseResponse<DeliveryBean>>? = null

    /**
     * Picks coordinates the same way as getStoreOrderInfo and passes arriveType and orderTime
     * through; the answer goes to deliveryFee once getLiveDataDelieryFee() has created it.
     */
    fun getDeliveryFee(storeNo: String,arriveType:String,orderTime:String) {
        mainLoader.getDeliveryFee(
            (if (GlobalVarUtils.selecttedAddressLat.isNullOrEmpty()) GlobalVarUtils.currentLat else GlobalVarUtils.selecttedAddressLat).obj2Double(),
            (if (GlobalVarUtils.selecttedAddressLont.isNullOrEmpty()) GlobalVarUtils.currentLont else GlobalVarUtils.selecttedAddressLont).obj2Double(),
            storeNo,arriveType,orderTime

        ).subscribe({

            deliveryFee?.postValue(it)
        }, {it: Throwable ->
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    fun getLiveDataDelieryFee(): SingleLiveEvent<BaseResponse<DeliveryBean>> {
        deliveryFee = createLiveData(deliveryFee)
        return deliveryFee!!
    }
    ///////////////////////////////////////////////////////////////////////////
    // 超级优惠券
    ///////////////////////////////////////////////////////////////////////////
    val superCouponEvent  : SingleLiveEvent<SuperCouponBean> = SingleLiveEvent()
    /**
     * Carries no useful payload; queryBestCoupon writes the coupon into
     * MerchantDetailFragment.bestCouponBody before firing it.
     */
    val bestCouponEvent:SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Receives the storeNo after a cart-submit coupon load in getOrderCouponsData.
     */
    val refreshCouponListEvent: SingleLiveEvent<String> = SingleLiveEvent()



    /**
     * Set back to true by onCartSubmitDestory.
     */
    internal var mIsFirstSuperCoupon = true

    /**
     * 构建订单
     * */
    internal var submitOrder: SingleLiveEvent<BaseResponse<CartSubmitResult>>? = null

    //下单
    public fun submitOrder(submitOrderBean: SubmitOrderBean, fragment: BaseFragment<*>, returnUrl: String = "") {
        // Asks WatchManUtil for a token first and only submits from its callback; the callback's
        // code and msg are not read, and a null or empty token is sent as an empty string. The
        // answer goes to submitOrder once getLiveDateSubmitOrder() has created it.
        WatchManUtil.getToken(context, object : WatchManUtil.GetTokenCallback {
            override fun onResult(code: Int, msg: String?, token: String?) {

                mainLoader.submitOrder(
                    submitOrderBean, returnUrl, if (token.isNullOrEmpty()) {
                        ""
                    } else token).subscribe({
                    submitOrder?.postValue(it)
                }, {
                    getRpcErrorInfo?.postValue(it.message)
                })
            }
        })

    }

    fun getLiveDateSubmitOrder(): SingleLiveEvent<BaseResponse<CartSubmitResult>> {
        submitOrder= createLiveData(submitOrder)
        return submitOrder!!
    }

    /**
     * Starts at -1; getOrderCouponsData hides the super coupon after a failed voucher load only
     * when this equals 1.
     */
    public var checkUsePlatformVoucherCoupon = -1
    val magesSuperCouponEvent  : SingleLiveEvent<MegaSuperCouponBean> = SingleLiveEvent()

    /**
     * Sends "20" as a fixed argument with the caller's values. Before publishing, the caller's
     * couponMoney is copied into the response's originalCouponAmount. Publishing assigns value, so
     * the loader must call back on the main thread; a failure posts its message and leaves
     * magesSuperCouponEvent unchanged.
     */
    fun megaStoreSuperCoupon(storeNo:String, couponNo:String,  couponCode:String,  tridAmount:String, couponMoney: AmountBean?) {
        val observable = mainLoader.megaStoreSuperCoupon(storeNo, couponNo, couponCode, "20", tridAmount)
        observable.subscribe({
            it.data?.originalCouponAmount = couponMoney
            magesSuperCouponEvent.value = it.data
        }, {
            this.getRpcErrorInfo?.postValue(it.message)
        }).accept()
    }
// 常用语
    fun getCommonUseRemark() {
        // Loads the quick phrases that replaceQuickRemarkToCode encodes; on failure an empty list
        // is published, so no phrase is encoded. Assigning value requires a main-thread callback.
        mainLoader.getCommonUseRemark()
            .subscribe({
                _commonUseRemark.value = it.data
            }) {
                _commonUseRemark.value = arrayListOf()
                it.printStackTrace()
            }
    }

    //check status
    fun checkProductStatus(storeNo:String, storeItems:ArrayList<CartProductBean>?, submit:(data:List<CartProductBean>) -> Unit) {
        // 本地过滤
        val tempList = arrayListOf<CartProductBean>()
        // Only lines with at least one unit in stock and a goodsState other than "11" are sent for
        // checking. For example, with stocks 0, 2 and 5 where the last line has state "11", only
        // the middle line is checked. Lines dropped here never reach submit, and each path calls
        // submit exactly once.
        storeItems?.forEach {
            if (it.availableStock.obj2Int() >= 1 && it.goodsState != "11") {
                tempList.add(it)
            }
        }

        // With nothing left to check no request is made, and submit gets an empty list at once.
        if (tempList.size == 0) {
            submit(listOf())
            return
        }

        // Each entry carries the goods id, SKU id and property ids in their cart order. The answer
        // is matched back on those three values, and the selections comparison is list equality,
        // so the order of the property ids matters.
        val param = arrayListOf<ProductStatusBody>()
        tempList.forEach {
            param.add(ProductStatusBody(it.goodsId, it.goodsSkuId, it.properties?.map {it.id}))
        }

        mainLoader.checkProductStatus(storeNo, param)
            .subscribe({ result ->
                // On success the lines the server reports not orderable (status other than "1")
                // are passed on. On failure the callback gets an empty list.
                submit(tempList.filter { item -> result.data.resultList?.any { it.productStatusResult != "1" && it.productId == item.goodsId &&
                    it.specId == item.goodsSkuId && it.selections == (item.properties?.map { p -> p.id } ?: listOf<String>()) } == true })
            }) {
                it.printStackTrace()
                submit(listOf())
            }
    }
    // 风控用户支付
    val riskUserPayMethod  : SingleLiveEvent<RiskUserPayBean> = SingleLiveEvent()
    /** Why cash on delivery is refused for this order; the submit page sets it and hands it to the cashier. */
    @get:JvmName("riskMessageValue") @set:JvmName("riskMessageValue")
    var riskMessage: String = ""

    /**
     * Message from the last queryRiskUserPayMethod, emptied when that request fails;
     * getRiskMessage falls back to it.
     */
    var backendRiskMessage = ""
    private var otherRiskMessage = ""

    /**
     * On success publishes the bean and keeps its message, with null stored as empty. On failure
     * it publishes RiskUserPayBean(false, "") and clears the message, so observers always get a
     * value. Both paths assign value and so need a main-thread callback.
     */
    fun queryRiskUserPayMethod(totalTrialPrice: Double?) {
        mainLoader.queryRiskUserPayMethod(totalTrialPrice)
            .subscribe({
                riskUserPayMethod.value = it.data
                backendRiskMessage = it.data.message ?: ""
            }) {
                riskUserPayMethod.value = RiskUserPayBean(false, "")
                backendRiskMessage = ""
                it.printStackTrace()
            }
    }

    /// 除了后端返回的提示，其他的提示语
    @JvmName("setOtherRiskMessage")
    fun setRiskMessage(message: String) {
        // Java callers see this as setOtherRiskMessage, which keeps it apart from the setter of
        // the riskMessage property. From Kotlin, setRiskMessage(x) writes otherRiskMessage, while
        // riskMessage = x writes the separate property.
        otherRiskMessage = message
    }

    /**
     * Java sees this as riskMessageShown(), since riskMessage's accessors are renamed
     * riskMessageValue. A non-empty otherRiskMessage wins: with "A" set locally and "B" from the
     * backend it returns "A". With the local text empty it returns "B", which may itself be empty.
     */
    @JvmName("riskMessageShown")
    fun getRiskMessage(): String{
        if(otherRiskMessage.isNotEmpty()){
            return otherRiskMessage
        }
        return backendRiskMessage
    }

    // 自取服务查询
    val pickupStatusEvent = SingleLiveEvent<Boolean>()
    /**
     * Receives the server's partialRefundFlag from queryStoreServiceType.
     */
    val outOfStockEvent = SingleLiveEvent<Boolean>()

    /**
     * A true pickupStatus is published at once, before the request, and the server's status
     * follows and can replace it with false. A false argument publishes nothing until the answer
     * arrives. A failure publishes nothing to either event.
     */
    fun queryStoreServiceType(pickupStatus:Boolean, storeNo:String) {
        if (pickupStatus) {
            pickupStatusEvent.postValue(true)
        }
        mainLoader.queryStoreServiceType(storeNo)
            .subscribe({
                pickupStatusEvent.postValue(it.data.status)
                outOfStockEvent.postValue(it.data.partialRefundFlag)
            }) {
                it.printStackTrace()
            }
    }

    /**
     * Resolves the city code on every call; unlike queryExchange, it neither reads nor stores
     * wmCityCode. The transfer-point answer goes to QueryTransitResponseHandler, which is given
     * this view model. A missing city code ends the chain without posting anything.
     */
    fun queryTransit(lat: String?, lon: String?) {
        mainLoader.queryWmCityCode(lat, lon)
            .subscribe({
                it.data?.cityCode?.let {  cityCode ->
                    mainLoader.queryTransferPoint(lat, lon, cityCode)
                        .subscribe(QueryTransitResponseHandler(this),{
                            it.printStackTrace()
                        }).accept()
                }
            },{
                it.printStackTrace()
            }).accept()
    }

    /**
     * A response with null data posts nothing and failures are only printed, so in both cases the
     * event keeps its last value.
     */
    fun queryStoreSuperCoupon(storeNo: String) {
        DataLoader.getInstance().queryStoreSuperCoupon(storeNo)
            .subscribe({
                val data = it.data
                if (data != null) {
                    superCouponEvent.postValue(data)
                }
            }, {
                it.printStackTrace()
            }).accept()
    }

    @Throws(Exception::class)
    fun queryBestCoupon(){
     val disposable =   mainLoader.queryBestCoupon()
            .subscribe({
                MerchantDetailFragment.bestCouponBody.couponNo = it.data?.couponNo
                MerchantDetailFragment.bestCouponBody.limitMarketTypes = it.data?.limitMarketTypes
                bestCouponEvent.call()
            },{
             this.getRpcErrorInfo?.postValue(it.message)
      })
        disposable.accept()
    }

    // 中转点存在且选择了配送服务时，按配送服务判断是否支持线下支付
    fun transitSupportOffLine(): Boolean {
        // Worked cases: no transfer point or an empty service type gives true. Type "30" gives
        // true. Any other type gives supportPayOffline, so a transfer point with type "10" and
        // supportPayOffline false gives false.
        if (transferPointEvent.value != null && deliveryServiceType.isNotEmpty()) {
            if (deliveryServiceType == "30") {
                return true
            }
            return supportPayOffline
        }
        return true
    }


    /**
     * Collects getOrderCouponsData subscriptions so onCartSubmitDestory can cancel them together.
     */
    private val mCartSubmitDisposables:CompositeDisposable = CompositeDisposable()
    /**
     * Loads the voucher and shipping coupons for an order from mBean plus the chosen address,
     * activity numbers and voucher coupon number. The subscription joins mCartSubmitDisposables,
     * and each answer is handled by an OrderCouponsResponseHandler built with cartSubmit, isShow,
     * this view model and storeNo.
     */
    fun getOrderCouponsData(mBean: ValidateCouponBean, mAddressNo: String, mActivityNo: ArrayList<String>, mVoucherCouponNo: String,cartSubmit:Boolean = false,storeNo:String = "") {
        // getVoucherCoupon equal to 1 turns on the voucher part of the request. The same flag goes
        // to the response handler and gates hiding the super coupon on failure.
        val isShow = mBean.getVoucherCoupon == 1
        // Whether a promo code is present is sent as promoCode being non-empty, and
        // hasShippingCoupon == 1 is sent as a boolean. activityMap and activityDiscountAmount are
        // passed as the live map objects.
        mCartSubmitDisposables.add(DataLoader.getInstance().getVoucherShippingCouponList(isShow, mBean.packingAmt, mBean.deliveryAmt, 1, 200, mBean.currencyType, mBean.amount, mBean.storeNo, mBean.merchantNo, mAddressNo, mActivityNo, mBean.promoCode.isNotEmpty(), mBean.hasShippingCoupon == 1, com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo(), mVoucherCouponNo, activityMap, activityDiscountAmount)
            .subscribe({
                // The handler is built for each answer and invoked at once; for a cart-submit load
                // the storeNo is then posted to refreshCouponListEvent.
                OrderCouponsResponseHandler(cartSubmit, isShow, this, storeNo)(it)
                if (cartSubmit) {
                    refreshCouponListEvent.postValue(storeNo)
                }
            }, {
                throwableSingleLiveEvent.postValue(it)
                // The throwable is posted whole; the super coupon is hidden only when vouchers
                // were requested and checkUsePlatformVoucherCoupon is 1.
                if (isShow && checkUsePlatformVoucherCoupon == 1) {
                    goneSuperCoupon()
                }
            }))
    }

    /**
     * Posts null, which observers of superCouponEvent take as the cleared state.
     */
    fun goneSuperCoupon() {
        superCouponEvent.postValue(null)
    }

    /**
     * Handed to the coupon-list request in getOrderCouponsData and emptied by onCartSubmitDestory;
     * being val, the same map objects last for the view model's life.
     */
    val activityMap = ArrayMap<String,String>()
    val activityDiscountAmount = ArrayMap<String,Double>()

    /**
     * Cleared by onCartSubmitDestory; as a val the same instance is kept and only its contents
     * change.
     */
    val mExclusiveBean = ExclusiveBean()

    private var queryCard: SingleLiveEvent<BaseResponse<CartResponse>>? = null
    // 查询购物车
    public fun queryCartList() {
        // Rebuilds the cart list and the badge counter. Logged in, the server cart for
        // CartFragment.mCartType is queried. Logged out, the JSON cart in GlobalVarUtils.cartLocal
        // is turned into offline query parameters and sent. Each path ends by posting to
        // queryCard, except a failed offline request, which is only printed.
        var sum = 0;
        if (LoginLoader.getInstance().isLogin) {
            // Read once per call from CartFragment's shared field. It decides both the server
            // query and which counter is written: "11" goes to cartNumTinh and any other value to
            // cartNum.
            var mCartType = CartFragment.mCartType
            mainLoader.queryCartList(mCartType)
                .subscribe({
                    // A response without data is turned into an empty cart with code "00000", and
                    // the matching counter is set to "0".
                    if (it.data == null) {
                        queryCard?.postValue(
                            BaseResponse("00000", "", CartResponse(0, arrayListOf()))
                        )
                        if (mCartType == "11") {
                            GlobalVarUtils.cartNumTinh = "0"
                        } else {
                            GlobalVarUtils.cartNum = "0"
                        }
                        return@subscribe
                    }

                    // Counts units, not lines: two stores holding lines of 2, 3 and 1 units give
                    // "6". purchaseQuantity is a string converted by obj2Int.
                    it.data.merchantCartDTOS?.forEach { item ->
                        item.shopCartItemDTOS?.forEach { item2 ->
                            sum += item2.purchaseQuantity.obj2Int()
                        }
                    }

                    if (mCartType == "11") {
                        GlobalVarUtils.cartNumTinh = "$sum"
                    } else {
                        GlobalVarUtils.cartNum = "$sum"
                    }

                    queryCard?.postValue(it)
                }, {
                    // Failures still post to queryCard, with code "-1" and the error message, so
                    // the screen always gets a response object.
                    it.printStackTrace()
                    queryCard?.postValue(
                        BaseResponse(
                            "-1",
                            it.message?:"",
                            CartResponse(0, arrayListOf())
                        )
                    )
                })
        } else {
            // Logged-out users have no server cart; the stored JSON is the only source, and a null
            // or empty string means an empty cart.
            val cartLocal = GlobalVarUtils.cartLocal
            if (cartLocal.isNullOrEmpty()) {
                queryCard?.postValue(
                    BaseResponse("00000", "", CartResponse(0, arrayListOf()))
                )
                GlobalVarUtils.cartNum = "0"
                return
            }
            try {
                val turnsType =
                    object : TypeToken<BaseResponse<CartResponse>>() {}.type
                val paramList =
                    arrayListOf<CartQueryOffLineBean>()
                val cartResponse =
                    Gson().fromJson<BaseResponse<CartResponse>>(
                        cartLocal,
                        turnsType
                    )
                // One CartQueryOffLineBean is built per store and one ShopCartItemBOS per line,
                // each stamped with the current time in milliseconds.
                cartResponse.data.merchantCartDTOS?.forEach {
                    val paramObj =
                        CartQueryOffLineBean()
                    paramObj.storeId = it.storeId
                    paramObj.storeNo = it.storeNo
                    paramObj.updateTime = "${System.currentTimeMillis()}"
                    it.shopCartItemDTOS?.forEach { item ->
                        val shopCartItemBOS =
                            ShopCartItemBOS()
                        shopCartItemBOS.goodsId = item.goodsId
                        shopCartItemBOS.inEffectVersionId =
                            item.inEffectVersionId
                        shopCartItemBOS.goodsSkuId = item.goodsSkuId
                        shopCartItemBOS.purchaseQuantity =
                            item.purchaseQuantity
                        shopCartItemBOS.updateTime =
                            "${System.currentTimeMillis()}"
                        // Property ids are joined with commas, sorted as strings and joined again,
                        // so their order in the cart does not change the result. Ids "b", "a", "c"
                        // become "b,a,c," and then "a,b,c,". The sort is by text, so "10" comes
                        // before "9". This relies on propertyValues starting empty on a new
                        // ShopCartItemBOS.
                        if (!item.properties.isNullOrEmpty()) {
                            item.properties?.forEach { item2 ->
                                shopCartItemBOS.propertyValues += "${item2.id},"
                            }
                            val list = shopCartItemBOS.propertyValues.dropLast(1).split(",").sortedBy { it }
                            var str1 = ""
                            list.forEach { item3 ->
                                str1 += "$item3,"
                            }
                            shopCartItemBOS.propertyValues = str1
                        } else {
                            shopCartItemBOS.propertyValues = ""
                        }
                        // Strips the trailing comma, giving "a,b,c"; on an empty string dropLast
                        // leaves it empty.
                        shopCartItemBOS.propertyValues =
                            shopCartItemBOS.propertyValues.dropLast(1)
                        sum += item.purchaseQuantity.obj2Int()
                        paramObj.shopCartItemBOS.add(shopCartItemBOS)
                    }


                    paramList.add(paramObj)
                }
                if (paramList.isEmpty()) {
                    queryCard?.postValue(
                        BaseResponse("00000", "", CartResponse(0, arrayListOf()))
                    )
                    GlobalVarUtils.cartNum = "0"
                    return
                }
                // The count comes from the local quantities and is written before the request, so
                // the badge is set whether or not the offline query succeeds.
                GlobalVarUtils.cartNum = "$sum"
                mainLoader.queryCartListOffLine(paramList)
                    .subscribe({
                        queryCard?.postValue(it)
                    }, {
                        it.printStackTrace()
                    })
            } catch (e: Exception) {
                // A parse or null-data failure while reading cartLocal resets the counter and
                // posts an empty cart.
                GlobalVarUtils.cartNum = "0"
                queryCard?.postValue(
                    BaseResponse("00000", "", CartResponse(0, arrayListOf()))
                )
            }

        }
    }

    /**
     * Same flow as queryCartList, with two differences: the server query always uses "11" and
     * writes cartNumTinh, and a logged-in failure goes to getRpcErrorInfo instead of an error
     * response on queryCard. The logged-out branch matches queryCartList and writes cartNum.
     */
    public fun queryShopCartList() {
        var sum = 0;
        if (LoginLoader.getInstance().isLogin) {
            mainLoader.queryCartList("11")
                .subscribe({
                    if (it.data == null) {
                        queryCard?.postValue(
                            BaseResponse("00000", "", CartResponse(0, arrayListOf()))
                        )
                        GlobalVarUtils.cartNumTinh = "0"
                        return@subscribe
                    }
                    it.data.merchantCartDTOS?.forEach { item ->
                        item.shopCartItemDTOS?.forEach { item2 ->
                            sum += item2.purchaseQuantity.obj2Int()
                        }
                    }
                    GlobalVarUtils.cartNumTinh = "$sum"
                    queryCard?.postValue(it)
                }, {
                    it.printStackTrace()
                    getRpcErrorInfo?.postValue(it.message)
                })
        } else {
            val cartLocal = GlobalVarUtils.cartLocal
            if (cartLocal.isNullOrEmpty()) {
                queryCard?.postValue(
                    BaseResponse("00000", "", CartResponse(0, arrayListOf()))
                )
                GlobalVarUtils.cartNum = "0"
                return
            }
            try {
                val turnsType =
                    object : TypeToken<BaseResponse<CartResponse>>() {}.type
                val paramList =
                    arrayListOf<CartQueryOffLineBean>()
                val cartResponse =
                    Gson().fromJson<BaseResponse<CartResponse>>(
                        cartLocal,
                        turnsType
                    )
                cartResponse.data.merchantCartDTOS?.forEach {
                    val paramObj =
                        CartQueryOffLineBean()
                    paramObj.storeId = it.storeId
                    paramObj.storeNo = it.storeNo
                    paramObj.updateTime = "${System.currentTimeMillis()}"
                    it.shopCartItemDTOS?.forEach { item ->
                        val shopCartItemBOS =
                            ShopCartItemBOS()
                        shopCartItemBOS.goodsId = item.goodsId
                        shopCartItemBOS.inEffectVersionId =
                            item.inEffectVersionId
                        shopCartItemBOS.goodsSkuId = item.goodsSkuId
                        shopCartItemBOS.purchaseQuantity =
                            item.purchaseQuantity
                        shopCartItemBOS.updateTime =
                            "${System.currentTimeMillis()}"
                        if (!item.properties.isNullOrEmpty()) {
                            item.properties?.forEach { item2 ->
                                shopCartItemBOS.propertyValues += "${item2.id},"
                            }
                            val list = shopCartItemBOS.propertyValues.dropLast(1).split(",").sortedBy { it }
                            var str1 = ""
                            list.forEach { item3 ->
                                str1 += "$item3,"
                            }
                            shopCartItemBOS.propertyValues = str1
                        } else {
                            shopCartItemBOS.propertyValues = ""
                        }
                        shopCartItemBOS.propertyValues =
                            shopCartItemBOS.propertyValues.dropLast(1)
                        sum += item.purchaseQuantity.obj2Int()
                        paramObj.shopCartItemBOS.add(shopCartItemBOS)
                    }


                    paramList.add(paramObj)
                }
                if (paramList.isEmpty()) {
                    queryCard?.postValue(
                        BaseResponse("00000", "", CartResponse(0, arrayListOf()))
                    )
                    GlobalVarUtils.cartNum = "0"
                    return
                }
                GlobalVarUtils.cartNum = "$sum"
                mainLoader.queryCartListOffLine(paramList)
                    .subscribe({
                        queryCard?.postValue(it)
                    }, {
                        it.printStackTrace()
                    })
            } catch (e: Exception) {
                GlobalVarUtils.cartNum = "0"
                queryCard?.postValue(
                    BaseResponse("00000", "", CartResponse(0, arrayListOf()))
                )
            }

        }
    }

    // 增加数量
    private var updateCart: SingleLiveEvent<BaseResponse<CountUpdateBean>>? = null
    /**
     * Acts only for logged-in users; backAll goes to the loader unchanged. On success iUpdate
     * receives the returned data; on failure only getRpcErrorInfo is told. A logged-out call does
     * nothing, and iUpdate is not called.
     */
    public fun updateCart(
        cartAddParmsBean: CartAddParmsBean,
        iUpdate: CartAdapter2.ICountChangeUpdate?,
        backAll:Boolean = false
    ) {
        if (LoginLoader.getInstance().isLogin) {
            mainLoader.updateCart(cartAddParmsBean,backAll).subscribe({
                this.addCart?.postValue(it)
                iUpdate?.update(it.data)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
        }
    }

    fun getLiveDataQueryCart(): SingleLiveEvent<BaseResponse<CartResponse>> {
        queryCard = createLiveData(queryCard)
        return queryCard!!
    }

    fun getLiveDataUpdateCart(): SingleLiveEvent<BaseResponse<CountUpdateBean>> {
        updateCart = createLiveData(updateCart)
        return updateCart!!
    }


    // 增加数量
    private var addCart: SingleLiveEvent<BaseResponse<CountUpdateBean>>? = null
    /**
     * Server-only: for a logged-out user this overload does nothing, while the CartBean overload
     * below handles local carts. On success the response is posted and its data passed to iUpdate.
     */
    public fun addCart(
        cartAddParmsBean: CartAddParmsBean,
        iUpdate: CartAdapter2.ICountChangeUpdate?
    ) {
        if (LoginLoader.getInstance().isLogin) {
            mainLoader.addCart(cartAddParmsBean).subscribe({
                this.addCart?.postValue(it)
                iUpdate?.update(it.data)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
        }
    }

    fun getLiveDataAddCart(): SingleLiveEvent<BaseResponse<CountUpdateBean>> {
        addCart = createLiveData(addCart)
        return addCart!!
    }

    fun getLiveDataDeleteCart(): SingleLiveEvent<BaseResponse<CountUpdateBean>> {
        deleteCart = createLiveData(deleteCart)
        return deleteCart!!
    }

    fun getLiveDataBatchDeleteCart(): SingleLiveEvent<BaseResponse<CountUpdateBean>> {
        batchDeleteCart = createLiveData(batchDeleteCart)
        return batchDeleteCart!!
    }

    /**
     * An anonymous TypeToken subclass lets Gson read the generic BaseResponse<CartResponse> type
     * at runtime; deleteCartType, deleteCartItemType and deleteCartStoreType build the same type.
     */
    private fun addCartType() = object :
        TypeToken<BaseResponse<CartResponse>>() {}


    /**
     * Local add for a cart kept in cartLocal; it does not check the login state itself. The caller
     * passes a whole CartBean for one store. The new list is saved, and success with an empty
     * CountUpdateBean is posted before any server answer.
     */
    public fun addCart(
        cartBean: CartBean,
        count: Int,
        iUpdate: CartAdapter2.ICountChangeUpdate?
    ) {
        val listBeans = arrayListOf<CartBean>()
        val cartLocal = GlobalVarUtils.cartLocal
        // 加过车
        if (!cartLocal.isNullOrEmpty()) {
            val turnsType =
                addCartType().type
            val cartResponse =
                Gson().fromJson<BaseResponse<CartResponse>>(
                    cartLocal,
                    turnsType
                )

            // The stored cart must contain a merchant list, since !! throws on null here and
            // nothing in this method catches it.
            listBeans.addAll(cartResponse.data.merchantCartDTOS!!)
            var isUpdated = false
            // Iterates the parsed list but writes listBeans at the same index, which holds because
            // listBeans was just filled from that list in the same order.
            cartResponse.data.merchantCartDTOS!!.forEachIndexed { index, bean ->
                if (bean.storeNo == cartBean.storeNo) {
                    listBeans[index] = cartBean
                    isUpdated = true
                    // return@forEachIndexed only ends this element's lambda; the loop goes on, so
                    // every store with a matching storeNo is replaced.
                    return@forEachIndexed
                }
            }
            // 新加店铺
            if (!isUpdated) {
                // Only the first line's quantity is set to count for a new store. A replaced store
                // keeps the quantities already inside cartBean.
                cartBean.shopCartItemDTOS?.get(0)?.purchaseQuantity = count.toString()
                listBeans.add(cartBean)
            }
            GlobalVarUtils.cartLocal =  Gson().toJson(
                BaseResponse(
                    "00000", "", CartResponse(0, listBeans)
                )
            )
            // With an existing cart, the edited store's lines are synced through the offline
            // query, which is also what calls iUpdate.
            queryOffLineWithCallBack(cartBean, listBeans,iUpdate)
            this.addCart?.postValue(
                BaseResponse(
                    "00000", "", CountUpdateBean()
                )
            )

        } else {
            // First item ever: the cart is created with just this store, and iUpdate is called
            // with null without contacting the server.
            cartBean.shopCartItemDTOS?.get(0)?.purchaseQuantity = count.toString()
            listBeans.add(cartBean)
            val baseResponse = BaseResponse(
                "00000", "", CartResponse(0, listBeans)
            )
            GlobalVarUtils.cartLocal =  Gson().toJson(baseResponse)
            this.addCart?.postValue(
                BaseResponse(
                    "00000", "", CountUpdateBean()
                )
            )
            iUpdate?.update(null)
        }

    }

    /**
     * Sends the offline cart query for just the lines named by cartBean, taking their quantities
     * from list, then calls iUpdate with null. Callers use it after editing the local cart.
     */
    public fun queryOffLineWithCallBack(
        cartBean: CartBean,
        list: ArrayList<CartBean>,
        iUpdate: CartAdapter2.ICountChangeUpdate?
    ) {
        try {
            val paramList =
                arrayListOf<CartQueryOffLineBean>()
            list.forEach { cartEntity ->
                val paramObj =
                    CartQueryOffLineBean()
                paramObj.storeId = cartEntity.storeId
                paramObj.storeNo = cartEntity.storeNo
                paramObj.updateTime = "${System.currentTimeMillis()}"
                // A line is sent only when cartBean holds a line with the same goodsSkuId whose
                // properties FuncUtils.isPropertiesSame reports as equal. A line matching several
                // probe lines is added once per match.
                cartEntity.shopCartItemDTOS?.forEach { cartItem ->
                    cartBean.shopCartItemDTOS?.forEach { bookCart ->
                        if (cartItem.goodsSkuId == bookCart.goodsSkuId && FuncUtils.isPropertiesSame(
                                cartItem.properties, bookCart.properties
                            )
                        ) {
                            val shopCartItemBOS =
                                ShopCartItemBOS()
                            shopCartItemBOS.goodsId = cartItem.goodsId
                            shopCartItemBOS.inEffectVersionId =
                                cartItem.inEffectVersionId
                            shopCartItemBOS.goodsSkuId = cartItem.goodsSkuId
                            // The quantity sent is the one stored in list; cartBean is used only
                            // to pick the lines.
                            shopCartItemBOS.purchaseQuantity =
                                cartItem.purchaseQuantity
                            shopCartItemBOS.updateTime =
                                "${System.currentTimeMillis()}"
                            if (!cartItem.properties.isNullOrEmpty()) {
                                cartItem.properties?.forEach { item ->
                                    shopCartItemBOS.propertyValues += "${item.id},"
                                }
                                val list = shopCartItemBOS.propertyValues.dropLast(1).split(",").sortedBy { it }
                                var str1 = ""
                                list.forEach { item3 ->
                                    str1 += "$item3,"
                                }
                                shopCartItemBOS.propertyValues = str1
                            } else {
                                shopCartItemBOS.propertyValues = ""
                            }
                            shopCartItemBOS.propertyValues =
                                shopCartItemBOS.propertyValues.dropLast(1)
                            paramObj.shopCartItemBOS.add(shopCartItemBOS)
                        }
                    }

                }
                // Every store in list is added, including stores with no matching lines, which
                // then carry an empty item list.
                paramList.add(paramObj)
            }
            // The request is skipped when there are no stores or when the first store has no
            // matching lines; iUpdate is then called with null straight away.
            if (paramList.isEmpty() || paramList.getOrNull(0)?.shopCartItemBOS?.isEmpty() == true) {
                iUpdate?.update(null)
                return
            }
            // On success iUpdate gets null and the response is not read; a failed request is only
            // printed and iUpdate is not called.
            mainLoader.queryCartListOffLine(paramList).subscribe({
                iUpdate?.update(null)
            }, {
                it.printStackTrace()
            })
        } catch (e: Exception) {
            // Any exception while building the parameters sets cartNum to "0" and still calls
            // iUpdate with null.
            GlobalVarUtils.cartNum = "0"
            iUpdate?.update(null)
        }
    }

    /**
     * Posts to calculateAmount, which getLiveDataCalculate() must have created; the overload
     * taking lat and longt uses calculateAmount2 instead.
     */
    public fun calculateAmount(calculateBean: CalculateBean) {
        mainLoader.calculate(calculateBean).subscribe({
            calculateAmount?.postValue(it)
        }, {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    private var calculateAmount: SingleLiveEvent<BaseResponse<traild>>? = null
    fun getLiveDataCalculate(): SingleLiveEvent<BaseResponse<traild>> {
        calculateAmount = createLiveData(calculateAmount)
        return calculateAmount!!
    }

    private fun deleteCartType() = object :
        TypeToken<BaseResponse<CartResponse>>() {}

    /**
     * 清购物车 根据 规格
     */
    public fun deleteCart(
        itemDisplayNo: String,
        deleteDelta: Int,
        goodsSkuId: String,
        list: ArrayList<String>,
        storeNo: String,
        businessType: String = "",
        iUpdate: CartAdapter2.ICountChangeUpdate,
    ) {
        // Lowers a line's quantity by deleteDelta. Logged in, the server applies the change and
        // iUpdate gets the returned data. Logged out, the stored cart is edited, saved and synced
        // through queryOffLineWithCallBack, which calls iUpdate. Lines are matched by storeNo,
        // goodsSkuId and property ids compared with FuncUtils.isPropertieStringSame.
        if (LoginLoader.getInstance().isLogin) {
            mainLoader.deleteCartCount(
                itemDisplayNo,
                deleteDelta,
                goodsSkuId,
                list,
                storeNo,
                businessType
            ).subscribe({
                deleteCart?.postValue(it)
                iUpdate.update(it.data)
            }, {
                it.printStackTrace()
                this.getRpcErrorInfo?.postValue(it.message)
            })
        } else {
            val cartLocal = GlobalVarUtils.cartLocal
            // 加过车
            if (!cartLocal.isNullOrEmpty()) {
                try {
                    val listBeans = arrayListOf<CartBean>()
                    val turnsType =
                        deleteCartType().type
                    val cartResponse =
                        Gson().fromJson<BaseResponse<CartResponse>>(
                            cartLocal,
                            turnsType
                        )
                    // listBeans holds the same store objects as the parsed response, so changing a
                    // line's quantity in place also changes what listBeans serializes.
                    listBeans.addAll(cartResponse.data.merchantCartDTOS!!)
                    cartResponse.data.merchantCartDTOS?.forEachIndexed { index, item ->
                        // 找到对应店铺
                        if (item.storeNo == storeNo) {
                            item.shopCartItemDTOS?.toList()?.forEach { item2 ->
                                if (goodsSkuId == item2.goodsSkuId) {
                                    val str = arrayListOf<String>()
                                    item2.properties?.forEach {
                                        str.add(it.id)
                                    }
                                    if (FuncUtils.isPropertieStringSame(list, str)) {
                                        // With purchaseQuantity "3" and deleteDelta 1 the line
                                        // keeps "2". With "1" and 1 the result is 0, the line is
                                        // removed, and a store left with no lines is dropped from
                                        // listBeans.
                                        val count1 = item2.purchaseQuantity.obj2Int() - deleteDelta
                                        if (count1 > 0) {
                                            item2.purchaseQuantity =
                                                count1.toString()
                                            listBeans[index] = item
                                        } else {
                                            // Removes from the store's item list. The enclosing
                                            // forEach walks a copy of that list, so the
                                            // iteration is not disturbed.
                                            item.shopCartItemDTOS!!.remove(
                                                item2
                                            )
                                            if (item.shopCartItemDTOS!!.isEmpty()) {
                                                listBeans.remove(
                                                    item
                                                )
                                            } else {
                                                listBeans[index] = item
                                            }
                                        }
                                        // The cart is serialized again after every matching line,
                                        // so cartLocal already holds the edit before the sync
                                        // below.
                                        val baseResponse = BaseResponse(
                                            "00000", "", CartResponse(0, listBeans)
                                        )
                                        GlobalVarUtils.cartLocal =
                                            Gson().toJson(
                                                baseResponse
                                            )
                                    }
                                }
                            }
                        }
                    }

                    // Builds a probe holding only the storeNo, SKU and property ids, so
                    // queryOffLineWithCallBack syncs just the lines matching the edited one. A
                    // line removed above is no longer in listBeans and is not among those sent.
                    val cartBean = CartBean()
                    cartBean.storeNo = storeNo
                    cartBean.shopCartItemDTOS = arrayListOf()
                    val cartProductBean = CartProductBean()
                    val properties = arrayListOf<Property>()
                    list.forEach {
                        properties.add(Property(id = it ?: ""))
                    }
                    cartProductBean.properties = properties
                    cartProductBean.goodsSkuId = goodsSkuId
                    cartBean.shopCartItemDTOS?.add(cartProductBean)

                    queryOffLineWithCallBack(cartBean,listBeans,iUpdate)
                    this.deleteCart?.postValue(
                        BaseResponse(
                            "00000", "", CountUpdateBean()
                        )
                    )
                } catch (e: Exception) {
                    // A parse or edit failure still posts a success response, and cartLocal keeps
                    // what was last saved; iUpdate is not called on this path.
                    this.deleteCart?.postValue(
                        BaseResponse(
                            "00000", "", CountUpdateBean()
                        )
                    )
                }

            } else {
                // With no stored cart there is nothing to lower: iUpdate gets null and success is
                // posted.
                iUpdate.update(null)
                deleteCart?.postValue(
                    BaseResponse(
                        "00000", "", CountUpdateBean()
                    )
                )
            }
        }
    }

    private fun deleteCartItemType() = object :
        TypeToken<BaseResponse<CartResponse>>() {}

    /**
     * Removes a whole line, whatever its quantity. Logged out, the line with the same storeNo, SKU
     * and property ids is removed from cartLocal, a store left empty is dropped, and success is
     * posted. No offline sync follows, and no iUpdate callback exists here.
     */
    public fun deleteCartItem(itemDisplayNo: String, goodsSkuId: String, list: ArrayList<String>, storeNo: String, businessType: String = "") {
        if (LoginLoader.getInstance().isLogin) {
            mainLoader.deleteCartItem(itemDisplayNo, goodsSkuId, list, storeNo, businessType)
                .subscribe({
                    deleteCart?.postValue(it)
                }, {
                    it.printStackTrace()
                    this.getRpcErrorInfo?.postValue(it.message)
                })
        } else {
            val cartLocal = GlobalVarUtils.cartLocal
            // 加过车
            if (!cartLocal.isNullOrEmpty()) {
                try {
                    val listBeans = arrayListOf<CartBean>()
                    val turnsType =
                        deleteCartItemType().type
                    val cartResponse =
                        Gson().fromJson<BaseResponse<CartResponse>>(
                            cartLocal,
                            turnsType
                        )
                    listBeans.addAll(cartResponse.data.merchantCartDTOS!!)
                    cartResponse.data.merchantCartDTOS?.forEachIndexed { index, item ->
                        // 找到对应店铺
                        if (item.storeNo == storeNo) {
                            item.shopCartItemDTOS?.forEach { item2 ->
                                if (goodsSkuId == item2.goodsSkuId) {
                                    val str = arrayListOf<String>()
                                    item2.properties?.forEach {
                                        str.add(it.id)
                                    }
                                    if (FuncUtils.isPropertieStringSame(list, str)) {
                                        item.shopCartItemDTOS!!.remove(
                                            item2
                                        )
                                        // 移除店铺和本地缓存
                                        if (item.shopCartItemDTOS!!.isEmpty()) {
                                            listBeans.remove(item)
                                        } else {
                                            listBeans[index] = item
                                        }
                                        val baseResponse = BaseResponse(
                                            "00000", "", CartResponse(0, listBeans)
                                        )
                                        GlobalVarUtils.cartLocal =
                                            Gson().toJson(
                                                baseResponse
                                            )
                                    }
                                }
                            }
                        }
                    }
                    // Success is posted whether or not a matching line was found.
                    deleteCart?.postValue(
                        BaseResponse(
                            "00000", "", CountUpdateBean()
                        )
                    )
                } catch (e: Exception) {
                    this.deleteCart?.postValue(
                        BaseResponse(
                            "00000", "", CountUpdateBean()
                        )
                    )
                }

            } else {
                deleteCart?.postValue(
                    BaseResponse(
                        "00000", "", CountUpdateBean()
                    )
                )
            }
        }
    }

    /**
     * Sends only each product's itemDisplayNo, using an empty string where it is null. An empty
     * productList sends and posts nothing, and there is no logged-out branch.
     */
    fun batchDeleteCartItem(productList: List<CartProductBean>) {
        val itemList = arrayListOf<CartBatchDelParmsBean>()
        if (productList.isNotEmpty()) {
            productList.forEach {
                var item = CartBatchDelParmsBean()
                item.itemDisplayNo = it.itemDisplayNo ?: ""
                itemList.add(item)
            }
            mainLoader.batchDeleteCartItem(
                itemList
            ).subscribe({
                this.batchDeleteCart?.postValue(
                    it
                )
            }, {
                it.printStackTrace()
                this.getRpcErrorInfo?.postValue(it.message)
            })
        }
    }

    private fun deleteCartStoreType() = object :
        TypeToken<BaseResponse<CartResponse>>() {}

    /**
     * Removes a whole store. Logged out, every entry with this storeNo is removed and cartLocal is
     * rewritten after each removal; itemDisplayNo and businessType are used only in the server
     * call.
     */
    public fun deleteCartStore(itemDisplayNo: String, storeNo: String, businessType: String = "") {
        if (LoginLoader.getInstance().isLogin) {
            mainLoader.deleteCartStore(itemDisplayNo, storeNo, businessType)
                .subscribe({
                    deleteCart?.postValue(it)
                }, {
                    it.printStackTrace()
                    this.getRpcErrorInfo?.postValue(it.message)
                })
        } else {
            val cartLocal = GlobalVarUtils.cartLocal
            // 加过车
            if (!cartLocal.isNullOrEmpty()) {
                try {
                    val listBeans = arrayListOf<CartBean>()
                    val turnsType =
                        deleteCartStoreType().type
                    val cartResponse =
                        Gson().fromJson<BaseResponse<CartResponse>>(
                            cartLocal,
                            turnsType
                        )
                    listBeans.addAll(cartResponse.data.merchantCartDTOS!!)
                    cartResponse.data.merchantCartDTOS?.forEachIndexed { index, item ->
                        // 找到对应店铺
                        if (item.storeNo == storeNo) {
                            listBeans.remove(item)
                            // 移除店铺和本地缓存
                            GlobalVarUtils.cartLocal = Gson().toJson(
                                BaseResponse(
                                    "00000", "", CartResponse(0, listBeans)
                                )
                            )
                        }
                    }
                    deleteCart?.postValue(
                        BaseResponse(
                            "00000", "", CountUpdateBean()
                        )
                    )
                } catch (e: Exception) {
                    this.deleteCart?.postValue(
                        BaseResponse(
                            "00000", "", CountUpdateBean()
                        )
                    )
                }

            } else {
                deleteCart?.postValue(
                    BaseResponse(
                        "00000", "", CountUpdateBean()
                    )
                )
            }
        }
    }


    /**
     * The answer's data goes to the companion validateActivity event and so reaches observers
     * through any instance; a null specialMarketingTypes is sent as an empty IntArray.
     */
    public fun queryValidetaActivity(packingAmt: String, deliveryAmt: String, storeNo: String, merchantNo: String,
                                     currencyType: String, amount: String, specialMarketingTypes: IntArray?) {

        DataLoader.getInstance().getValidateActiviytList(
            packingAmt,
            deliveryAmt,
            1,
            1,
            currencyType,
            amount,
            storeNo,
            merchantNo,
            specialMarketingTypes ?: IntArray(0)
        )
            .subscribe({
                validateActivity?.postValue(it.data)
            },{
                getRpcErrorInfo?.postValue(it.message)
            })

    }

    /**
     * Backed by the companion field, so every instance shares the returned event until
     * onCartSubmitDestory nulls it.
     */
    public fun selectCoupon(): SingleLiveEvent<CouponBean> {
        selectCoupon = createLiveData(selectCoupon)
        return selectCoupon!!
    }
    public fun selectDeliveryCoupon(): SingleLiveEvent<CouponBean> {
        selectDeliveryCoupon = createLiveData(selectDeliveryCoupon)
        return selectDeliveryCoupon!!
    }

    // 促销活动
    public fun validateActivity(): SingleLiveEvent<List<ShopCouponBean>> {
        // Also companion-backed, but unlike the two selection events it is not nulled by
        // onCartSubmitDestory.
        validateActivity = createLiveData(validateActivity)
        return validateActivity!!
    }


    private var packFee: SingleLiveEvent<BaseResponse<PackFee>>? = null
    fun getLiveDataPackFee(): SingleLiveEvent<BaseResponse<PackFee>> {
        packFee = createLiveData(packFee)
        return packFee!!
    }

    /**
     * Copies the list into a MutableList for the loader; the answer goes to packFee and a
     * failure's message to getRpcErrorInfo.
     */
    public fun getPackFee(list: List<DataLoader.Prod>) {
        mainLoader.getPackFee(list.toMutableList())
            .subscribe({

                packFee?.postValue(it)
            }, {
                it.printStackTrace()
                this.getRpcErrorInfo?.postValue(it.message)
            })
    }

    /**
     * Chains two requests: the pack-fee request starts only after the delivery fee for lat and
     * longt succeeds, and calculateAmount2 is posted only after both succeed. A failure at either
     * step posts its message to getRpcErrorInfo.
     */
    fun calculateAmount(lat: Double, longt: Double, storeNo: String, list: List<DataLoader.Prod>, calculateBean: CalculateBean) {
        val calculateResponse = CalculateResponse(null, null, null, null, "")
        mainLoader.getDeliveryFee(lat, longt, storeNo)
            .subscribe({
                mainLoader.getPackFee(list.toMutableList())
                    .subscribe({
                        calculateAmount2?.postValue(calculateResponse)
                    }, {
                        getRpcErrorInfo?.postValue(it.message)
                    })
            }, {
                getRpcErrorInfo?.postValue(it.message)
                it.printStackTrace()
            })
    }

    fun getLiveDataCalculate2(): SingleLiveEvent<CalculateResponse> {
        calculateAmount2 = createLiveData(calculateAmount2)
        return calculateAmount2!!
    }

    fun getLiveDataTrial(): SingleLiveEvent<BaseResponse<TrialBean>> {
        trial = createLiveData(trial)
        return trial!!
    }

    fun promotionList(amt: Price, businessLine: String, aggregateOrderNo: String? = "", merchantNo: String? = "") {
        CommonApiLoader.getPayPromotionList(amt, businessLine, aggregateOrderNo, merchantNo)
            .subscribe({
                payPromotionList.postValue(it as BaseResponse<List<PayPromotionBean>>)
            }, {
                // On failure null is posted, so observers of payPromotionList must handle a null
                // value.
                payPromotionList.postValue(null)
            })
    }

    private var payPromotionNotice: SingleLiveEvent<BaseResponse<PayPromotionNoticeBean>>? = null
    fun getLiveDataPromotionNotice(): SingleLiveEvent<BaseResponse<PayPromotionNoticeBean>> {
        payPromotionNotice = createLiveData(payPromotionNotice)
        return payPromotionNotice!!
    }

    /**
     * Uses a fixed business-line string; failures are only printed, so payPromotionNotice keeps
     * its previous value.
     */
    fun promotionNotice() {
        CommonApiLoader.getPayPromotionNotice("YumNow")
            .subscribe({
                payPromotionNotice?.postValue(it)
            }, {
                it.printStackTrace()
            })
    }

    /**
     * storeNos are sent as given. storeCouponsListInCart is a non-null field, so unlike most
     * results here it needs no getter call first.
     */
    fun getCartCouponList(storeNos: List<String>) {
        mainLoader.getCartCouponList(storeNos)
            .subscribe({
                storeCouponsListInCart.postValue(it.data)
            }, {
                it.printStackTrace()
            })
    }


}
