/*
 * ViewModel behind the taxi ordering screen. It keeps the start point, the waypoints and the
 * destination, the chosen car type, the payment method and the coupon in LiveData, and sends them
 * through TaxiDataLoader as price, check, coupon and ride requests. initData restores the saved
 * address history and payment method. Once a start point and a destination exist,
 * postTaxiRidePrice prices every car type and picks one into bizInfo and coupon;
 * singleTaxiRidePrice reprices one type with a coupon; checkOrder and postTaxiRide then submit the
 * order. Results come back through LiveData, SingleLiveEvent, StateFlow counters or callbacks, and
 * server error codes are turned into statusEvent values.
 */
package com.chaos.taxi.order.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.module_common_business.model.TaxiCheckInfoResponse
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.AppUpdateBean
import com.chaos.rpc.bean.VersionBean
import com.chaos.rpc.utils.GlobalVarUtils as RpcGlobalVarUtils
import com.chaos.taxi.common.api.TaxiDataLoader
import com.chaos.taxi.common.model.CodeType
import com.chaos.taxi.common.model.CodeType.Companion.safeValue
import com.chaos.taxi.common.model.SharedDataRepository
import com.chaos.taxi.common.model.TaxiPayMethod
import com.chaos.taxi.common.model.TaxiPayWay
import com.chaos.taxi.common.model.TaxiViewStatus
import com.chaos.taxi.common.utils.DataStoreUtils
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.common.utils.isNullOrZero
import com.chaos.taxi.order.model.AccountAuthInfoBean
import com.chaos.taxi.order.model.AdvertisementList
import com.chaos.taxi.order.model.BusinessTimeResponse
import com.chaos.taxi.order.model.CashPaymentBean
import com.chaos.taxi.order.model.CompanyPaymentBean
import com.chaos.taxi.order.model.DataGroupBean
import com.chaos.taxi.order.model.OnlinePaymentBean
import com.chaos.taxi.order.model.PayChannelInfoBean
import com.chaos.taxi.order.model.PaymentMethodBean
import com.chaos.taxi.order.model.PoiResponseBean
import com.chaos.taxi.order.model.PostCouponResponse
import com.chaos.taxi.order.model.PostRideResponse
import com.chaos.taxi.order.model.PriceBean
import com.chaos.taxi.order.model.RidePriceInfoResponse
import com.chaos.taxi.order.model.SpecialPoiResponse
import com.chaos.taxi.order.model.TaxiBizPriceInfoBean
import com.chaos.taxi.order.model.TaxiConfigResponse
import com.chaos.taxi.order.model.TaxiCouponInfoBean
import com.chaos.taxi.order.model.TaxiOrderCheckResponse
import com.chaos.taxi.order.model.PostAccountAuthResponse
import com.chaos.taxi.ride.model.TaxiPayStatus
import com.chaos.module_common_business.model.CenterCouponsBean
import com.chaos.taxi.ride.model.CancelBean
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * Request inputs live in addressPoints, bizInfo, payWay, coupon, freeUpgradeAble, receiveUpRide
 * and the remembered coupon id and code. Outputs live in priceInfo, couponList, businessTime and
 * the events. Most requests are handed to addToClear. The request callbacks at the bottom of the
 * class pass each result to its handler object.
 */
class TaxiOrderViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Read from the Application on each access, so the ViewModel never refers to an Activity;
     * collectAddressList uses it.
     */
    private val context: Context
        get() = getApplication<Application>()
    /**
     * d1 is the start point; d2 holds the waypoints followed by the destination, which is d2's
     * last element (see endPointList.lastOrNull and getWaypoints' dropLast(1)). Starts with no
     * start point and an empty list.
     */
    val addressPoints = MutableLiveData(
        DataGroupBean<PointInfoBean?, MutableList<PointInfoBean>>(null, mutableListOf())
    )
    /**
     * Price entry of the selected car type. Its bizId goes into the price, coupon and ride
     * requests. postTaxiRidePrice and singleTaxiRidePrice replace it.
     */
    val bizInfo = MutableLiveData<TaxiBizPriceInfoBean?>()
    /**
     * Holds one of the four bean classes chosen by TaxiPayWay in initData; getPayMethod and
     * getPayType turn its payWay into request codes.
     */
    val payWay = MutableLiveData<PaymentMethodBean?>()
    val coupon = MutableLiveData<PostCouponResponse?>()
    /**
     * Sent with the all-type price request; postTaxiRide allows an upgraded ride only when this is
     * exactly 0.
     */
    val freeUpgradeAble = MutableLiveData<Int?>()
    var beforeUpRidePlatformDiscountRate: String? = null
    /**
     * Car type to prefer when the first price answer arrives; -1 means none. It is reset to -1
     * once a type is picked, so later answers follow bizInfo instead.
     */
    private var initCarTypeId: Int = -1

    /**
     * The running all-type price request. postTaxiRidePrice disposes an unfinished one before
     * starting another, so only the newest answer writes priceInfo and bizInfo.
     */
    var priceDisposable: Disposable? = null
    /**
     * Last all-type price answer. singleTaxiRidePrice and postTaxiCouponInfo do nothing while it
     * is null, and postTaxiRide takes city codes from it.
     */
    val priceInfo = MutableLiveData<RidePriceInfoResponse?>()
    val couponList = MutableLiveData<MutableList<PostCouponResponse>?>()
    val usualAddressHis = MutableLiveData<ArrayList<PointInfoBean>?>()
    val businessTime = MutableLiveData<BusinessTimeResponse?>()
    val postRideSuccessEvent = SingleLiveEvent<PostRideResponse?>()
    val viewStatusEvent = SingleLiveEvent<TaxiViewStatus>()
    val statusEvent = SingleLiveEvent<CodeType?>()

    var showDialog: Boolean = false

    /**
     * Set by checkReceiveUpRideWithSelectCarType and sent with each single-type price request.
     */
    var receiveUpRide: Int? = null

    /**
     * Rebuilt by getSpecialAoi from the answer's entries that have a non-empty specialArea.
     */
    var specialAoiList = mutableListOf<SpecialPoiResponse>()
    /**
     * Coupon id and code that singleTaxiRidePriceAgain reuses. They are set by singleTaxiRidePrice
     * and postCoupon; an empty value makes the retry take both from bizInfo.
     */
    private var mCouponId: String = ""
    private var mCouponCode: String = ""

    var poiBean: PoiResponseBean? = null

    /**
     * Shared with SharedDataRepository. getHomeBusinessAddress and deleteTaxiHomeWorkAddress
     * change it through updateHbAddress, and home and business read it.
     */
    val homeBusinessAddressFlow: StateFlow<List<PointInfoBean>?> =
        SharedDataRepository.homeBusinessAddress
    /**
     * Counter that goes up by one each time a coupon list, ad or home coupon request ends, whether
     * it succeeds or fails, so observers can tell that a request finished.
     */
    val adFlow = MutableStateFlow(0)
    val stateFlow = MutableStateFlow(0)

    /**
     * Cached by getConfig. getCouponShowInterval reads couponShowInterval from it and uses 24
     * hours while it is null.
     */
    var configBean: TaxiConfigResponse? = null
    var showDistanceDialog: Boolean = false

    fun initData(initCarTypeId: Int) {
        this.initCarTypeId = initCarTypeId
        // A history that fails to parse is only logged, and usualAddressHis keeps its earlier
        // value.
        try {
            usualAddressHis.postValue(
                GsonUtils.fromJson<ArrayList<PointInfoBean>>(
                    GlobalVarUtils.taxiUsualAddressHis,
                    object : TypeToken<ArrayList<PointInfoBean>>() {}.type
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The saved method is JSON whose "payWay" field names a TaxiPayWay constant. A missing
        // key, broken JSON or an unknown name (valueOf throws) all end in the catch below.
        val paymentMethodJson = GlobalVarUtils.taxiSelectPaymentMethod
        if (paymentMethodJson.isNotEmpty()) {
            try {
                val payWayName =
                    JsonParser.parseString(paymentMethodJson).asJsonObject.get("payWay").asString
                // The same JSON is parsed again into the bean class for that way. For example,
                // "COMPANY" gives a CompanyPaymentBean, whose companyCode later goes into
                // checkOrder and postTaxiRide.
                val paymentMethodBean = when (TaxiPayWay.valueOf(payWayName)) {
                    TaxiPayWay.OFFLINE -> GsonUtils.fromJson<CashPaymentBean>(
                        paymentMethodJson,
                        CashPaymentBean::class.java
                    )

                    TaxiPayWay.ONLINE -> GsonUtils.fromJson(
                        paymentMethodJson,
                        AccountAuthInfoBean::class.java
                    )

                    TaxiPayWay.COMPANY -> GsonUtils.fromJson(
                        paymentMethodJson,
                        CompanyPaymentBean::class.java
                    )

                    TaxiPayWay.ONLINE2 -> GsonUtils.fromJson(
                        paymentMethodJson,
                        OnlinePaymentBean::class.java
                    )

                    else -> throw IllegalStateException("Unknown pay type")
                }
                // postValue delivers on the main thread later, so reading payWay.value right after
                // initData may still give the old value.
                payWay.postValue(paymentMethodBean)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any parse failure falls back to cash, so payWay always ends up with a bean.
                payWay.postValue(CashPaymentBean())
            }
        } else {
            // With nothing saved, cash is the default.
            payWay.postValue(CashPaymentBean())
        }
    }

    /**
     * Prices every car type for the current route and selects one of them into bizInfo and coupon.
     */
    fun postTaxiRidePrice() {
        if (priceDisposable?.isDisposed == false) {
            priceDisposable?.dispose()
        }
        // Success and failure both post BTN_DEFAULT to end this loading state.
        viewStatusEvent.postValue(TaxiViewStatus.BTN_LOADING)
        // Runs only when a start point exists. The destination may be null, and every d2 element
        // before the last is sent as a waypoint.
        addressPoints.value?.d1?.apply {
            // The same subscription is kept in priceDisposable and given to addToClear.
            addToClear(
                TaxiDataLoader.getInstance().allTaxiRidePrice(
                    this,
                    endPointList.lastOrNull(),
                    getWaypoints(),
                    RpcGlobalVarUtils.loginName,
                    bizInfo.value?.bizId ?: 0,
                    getPayMethod(),
                    freeUpgradeAble.value
                ).subscribe(
                    { rsp: BaseResponse<RidePriceInfoResponse>? ->
                        viewStatusEvent.postValue(TaxiViewStatus.BTN_DEFAULT)
                        rsp?.data?.apply {
                            priceInfo.postValue(this)
                            // Selection order: the type whose bizId matches the current bizInfo,
                            // then the type matching initCarTypeId (bizId converted with toInt()),
                            // then the first type. Example: bizInfo is null, initCarTypeId is 3
                            // and the bizIds are [1, 3], so the second entry is picked.
                            bizPriceDTOList?.let { list ->
                                val type =
                                    list.firstOrNull { it?.bizId == bizInfo.value?.bizId }
                                        ?: list.firstOrNull { it?.bizId?.toInt() == initCarTypeId }
                                        ?: list.firstOrNull()
                                type?.let {
                                    // After the first pick the preferred type is dropped, so later
                                    // repricing keeps the user's selection.
                                    initCarTypeId = -1
                                    bizInfo.postValue(it)
                                    // The coupon is rebuilt from the chosen type's coupon fields,
                                    // or cleared when it has none.
                                    setSelectedCoupon(it)
                                }
                            }
                        }
                    }, { e ->
                        viewStatusEvent.postValue(TaxiViewStatus.BTN_DEFAULT)
                        // For PRICE0008 the screen is not told at once: checkBusinessTime posts
                        // the same code only after the business time answer has been stored.
                        if (e is CustException && safeValue(e.code) == CodeType.PRICE0008) {
                            checkBusinessTime()
                            return@subscribe
                        }
                        // PRICE0009 and PRICE0003 go straight to statusEvent for the screen to
                        // handle.
                        if (e is CustException && safeValue(e.code) == CodeType.PRICE0009) {
                            statusEvent.postValue(CodeType.PRICE0009)
                            return@subscribe
                        }
                        if (e is CustException && safeValue(e.code) == CodeType.PRICE0003) {
                            statusEvent.postValue(CodeType.PRICE0003)
                            return@subscribe
                        }
                        // Any other error shows its message, or an empty toast text when there is
                        // none.
                        ToastUtil.showToast(e.message ?: "")
                    }
                ).also { priceDisposable = it }
            )
        }
    }

    /**
     * Reprices one car type with the remembered coupon. If either the id or the code is empty,
     * both are reloaded from bizInfo (empty where bizInfo has none); with bizInfo null they stay
     * as they are.
     */
    fun singleTaxiRidePriceAgain(rideType: Int, onResult: () -> Unit,  onError: () -> Unit = { ToastUtil.showToast("refresh data fail") },) {
        if (mCouponCode.isEmpty() || mCouponId.isEmpty()) {
            bizInfo.value?.apply {
                mCouponId = this.couponId ?: ""
                mCouponCode = this.couponCode ?: ""
            }
        }
        // The default onError shows a toast.
        singleTaxiRidePrice(mCouponId, mCouponCode, rideType, onResult, onError)
    }

    /**
     * Reprices one car type with the given coupon and rideType, then merges the answer into
     * priceInfo's list and bizInfo.
     */
    fun singleTaxiRidePrice(couponId: String, couponCode: String, rideType: Int, onResult: () -> Unit,  onError: () -> Unit = { ToastUtil.showToast("refresh data fail") },) {
        // Stored before the request, so they become the retry defaults even when priceInfo is null
        // and nothing is sent.
        mCouponId = couponId
        mCouponCode = couponCode
        // From here on, priceInfo names the stored answer, not the LiveData.
        priceInfo.value?.let { priceInfo ->
            viewStatusEvent.postValue(TaxiViewStatus.BTN_LOADING)
            addToClear(TaxiDataLoader.getInstance().singleTaxiRidePrice(
                addressPoints.value?.d1,
                endPointList.lastOrNull(),
                getWaypoints(),
                couponId,
                couponCode,
                priceInfo.startCityCode ?: "",
                bizInfo.value?.bizId ?: 0,
                bizInfo.value?.distance ?: 0,
                rideType,
                getPayMethod(),
                receiveUpRide,
                RpcGlobalVarUtils.operatorNo
            ).subscribe(
                { data: BaseResponse<TaxiBizPriceInfoBean?>? ->
                    viewStatusEvent.postValue(TaxiViewStatus.BTN_DEFAULT)
                    // The answer's own segments and distance are replaced by those of the stored
                    // entry with the same bizId. The answer then takes that entry's place in the
                    // list, becomes bizInfo synchronously, and onResult runs. If no entry has that
                    // bizId, bizInfo and onResult are left alone, but the coupon below still
                    // follows the answer.
                    data?.data?.let {
                        priceInfo.bizPriceDTOList?.apply {
                            val i = indexOfFirst { item -> item?.bizId == it.bizId }
                            if (i != -1) {
                                it.segments = get(i)?.segments
                                it.distance = get(i)?.distance
                                this[i] = it
                                // Cleared on the entry that now sits in both the list and bizInfo.
                                it.mRefreshCoupon = false
                                bizInfo.value = it
                                onResult()
                            }

                        }
                        setSelectedCoupon(it)
                    }
                }, { e ->
                    singleTaxiRidePriceFailure(
                        onError,
                        couponId,
                        this,
                        e
                    )
                }
            ))
        }
    }

    /**
     * Maps the selected way to the request's pay method code, for example ONLINE to
     * ONLINE_ABA.value. It gives null when no bean or no payWay is set.
     */
    private fun getPayMethod(): Int? {
        return when (payWay.value?.payWay ?: return null) {
            TaxiPayWay.OFFLINE -> TaxiPayMethod.OFFLINE_CASH.value

            TaxiPayWay.ONLINE -> TaxiPayMethod.ONLINE_ABA.value

            TaxiPayWay.COMPANY -> TaxiPayMethod.COMPANY.value

            TaxiPayWay.ONLINE2 -> TaxiPayMethod.ONLINE.value
            else -> null
        }
    }

    /**
     * ONLINE, COMPANY and ONLINE2 all collapse to ONLINE's value; only OFFLINE stays offline.
     * postTaxiRide is the only caller.
     */
    private fun getPayType(): Int? {
        return when (payWay.value?.payWay ?: return null) {
            TaxiPayWay.ONLINE, TaxiPayWay.COMPANY, TaxiPayWay.ONLINE2 ->
                TaxiPayWay.ONLINE.value

            TaxiPayWay.OFFLINE -> TaxiPayWay.OFFLINE.value
            else -> null
        }
    }

    /**
     * Wraps the car type's coupon fields in the same PostCouponResponse shape that a coupon picked
     * from the list has, so observers of coupon handle both alike. A null or empty couponId clears
     * it.
     */
    fun setSelectedCoupon(data: TaxiBizPriceInfoBean?) {
        if (data?.couponId.isNullOrEmpty().not()) {
            coupon.postValue(
                PostCouponResponse().apply {
                    appUserCouponListRespDTO = TaxiCouponInfoBean().apply {
                        couponNo = data?.couponId
                        couponCode = data?.couponCode
                        preferRatio = data?.discount
                        discountType = data?.discountType
                        thresholdAmount = PriceBean().apply { amount = data?.thresholdAmount }
                        // reduceAmount is converted to Double because PriceBean.amount takes one.
                        couponAmount =
                            PriceBean().apply { amount = data?.reduceAmount?.toDouble() }
                        payChannel = data?.couponPayChannel
                    }
                }
            )
        } else {
            coupon.postValue(null)
        }
    }

    /**
     * Asks for the business hours at the start point; without a start point nothing is sent.
     */
    fun checkBusinessTime() {
        addressPoints.value?.d1?.let {
            addToClear(
                TaxiDataLoader.getInstance().checkBusinessTime(it).subscribe(
                    { data: BaseResponse<BusinessTimeResponse>? ->
                        data?.data?.let {
                            // Stored before the status is posted, so an observer reacting to
                            // PRICE0008 can read businessTime. Errors go to
                            // BusinessTimeErrorIgnored.
                            businessTime.value = it
                            statusEvent.postValue(CodeType.PRICE0008)
                        }
                    }, { e -> checkBusinessTimeFailure(e) })
            )
        }
    }

    /**
     * When the user is logged out, it returns without calling onResult. onResult also runs only
     * when the answer carries data.
     */
    fun postTaxiCheckInfo(onResult: (TaxiCheckInfoResponse) -> Unit) {
        if (LoginLoader.instance.isLogin().not()) {
            return
        }
        addToClear(
            TaxiDataLoader.getInstance().postTaxiCheckInfo(RpcGlobalVarUtils.loginName).subscribe(
                { data: BaseResponse<TaxiCheckInfoResponse>? ->
                    postTaxiCheckInfoSuccess(onResult, data)
                }, { e -> postTaxiCheckInfoFailure(e) }
            ))
    }

    /**
     * Same login rule and data rule as postTaxiCheckInfo.
     */
    fun checkUncompletedOrder(onResult: (TaxiCheckInfoResponse) -> Unit) {
        if (LoginLoader.instance.isLogin().not()) {
            return
        }
        addToClear(
            TaxiDataLoader.getInstance().checkUncompletedOrder(RpcGlobalVarUtils.loginName).subscribe(
                { data: BaseResponse<TaxiCheckInfoResponse>? ->
                    checkUncompletedOrderSuccess(onResult, data)
                }, { e -> checkUncompletedOrderFailure(e) }
            ))
    }

    /**
     * Suspends until checkOrder reports, then returns its result, which is null when the answer
     * has no data. On failure the callback is handed to OrderCheckErrorHandler.
     */
    suspend fun checkOrderSuspend() = suspendCoroutine { continuation ->
        checkOrder() {
            continuation.resume(it)
        }
    }

    private fun checkOrder(onResult: (TaxiOrderCheckResponse?) -> Unit) {
        // Price sent for the check: with a coupon (useCoupon == 1) or a platform discount it is
        // salePrice, or null when salePrice is null or empty; otherwise it is price. Example:
        // useCoupon 1 and salePrice "" give null.
        val price = bizInfo.value?.let {
            val useCoupon = it.useCoupon == 1 || it.isUsePlatformDiscount
            if (useCoupon) {
                it.salePrice.takeIf { p -> !p.isNullOrEmpty() }
            } else {
                it.price
            }
        }
        // companyCode is sent only when the payment bean is a CompanyPaymentBean.
        addToClear(
            TaxiDataLoader.getInstance().orderCheck(
                addressPoints.value?.d1,
                endPointList.lastOrNull(),
                getWaypoints(),
                price,
                (payWay.value as? CompanyPaymentBean)?.companyCode,
                getPayMethod()
            ).subscribe(
                { data -> checkOrderSuccess(onResult, data) },
                { e -> checkOrderFailure(onResult, e) }
            )
        )
    }

    /**
     * Fetches the coupons usable for the selected type and route. It needs a login, bizInfo and
     * priceInfo; if any is missing it returns without touching adFlow.
     */
    fun postTaxiCouponInfo(onResult: ((List<PostCouponResponse>) -> Unit)? = null) {
        if (LoginLoader.instance.isLogin().not()) {
            return
        }
        bizInfo.value ?: return
        // Cleared before the request so observers drop the old type's coupons. Set with value, so
        // this call must run on the main thread.
        couponList.value = null
        priceInfo.value?.let {
            addToClear(
                TaxiDataLoader.getInstance().postTaxiCouponList(
                    addressPoints.value?.d1,
                    endPointList.lastOrNull(),
                    getPayMethod(),
                    it.startCityCode ?: "",
                    bizInfo.value?.bizId,
                    bizInfo.value?.price,
                    RpcGlobalVarUtils.loginName
                ).subscribe(
                    { rsp: BaseResponse<MutableList<PostCouponResponse?>?>? ->
                        rsp!!.data?.let {
                            // Null entries are dropped before storing and before onResult.
                            val filtered = it.filterNotNull().toMutableList()
                            couponList.value = filtered
                            onResult?.invoke(filtered)
                        }
                        adFlow.value += 1
                    }, { e ->
                        adFlow.value += 1
                        ToastUtil.showToast("coupon error:${e.message}")
                    })
            )
        }
    }

    /**
     * Places the order. this@start is the start point, which is sent as the pickup.
     */
    fun postTaxiRide(currentLatLng: LatLng?) {
        addressPoints.value?.d1?.apply start@{
            priceInfo.value?.apply {
                // Before sending, city codes are copied from the price answer into the start point
                // and the destination.
                cityCode = startCityCode
                endPointList.lastOrNull()?.cityCode = endCityCode1

                // An upgraded ride is asked for only when freeUpgradeAble is 0: supportUpType 1
                // always asks, and 2 asks only when there is a destination. It is sent as 0 when
                // asked and as 1 otherwise. Example: freeUpgradeAble 0, supportUpType 2 and no
                // destination give 1.
                val upRide = if (freeUpgradeAble.value == 0) {
                    if (bizInfo.value?.supportUpType == 1) {
                        true
                    } else {
                        bizInfo.value?.supportUpType == 2 && endPointList.lastOrNull() != null
                    }
                } else {
                    false
                }
                // Both points are saved to the usual history before the request, whatever its
                // outcome.
                cashUsualAddressHisList(this@start, endPointList.lastOrNull())
                // The current location is used unless isNullOrZero holds. Otherwise a LatLng is
                // built from the latitude and longitude in scope of the two apply receivers, with
                // 0.0 for a missing part.
                addToClear(
                    TaxiDataLoader.getInstance().postTaxiRide(
                        bizInfo.value?.price,
                        getPayMethod(),
                        getPayType(),
                        RpcGlobalVarUtils.loginName,
                        bizInfo.value?.bizId,
                        if (upRide) 0 else 1,
                        coupon.value,
                        merchantNo,
                        null,
                        currentLatLng.takeUnless { it.isNullOrZero() } ?: LatLng(
                            latitude?.toDouble()
                                ?: 0.0, longitude?.toDouble() ?: 0.0
                        ),
                        this@start,
                        endPointList.lastOrNull(),
                        getWaypoints(),
                        (payWay.value as? AccountAuthInfoBean)?.userBankAuthNo,
                        (payWay.value as? CompanyPaymentBean)?.companyCode,
                    ).subscribe(
                        { rsp: BaseResponse<PostRideResponse>? ->
                            postRideSuccessEvent.postValue(rsp?.data)
                        }, fun(e: Throwable) {
                            // Set in this order, so observers see the button reset and then the
                            // cleared state.
                            viewStatusEvent.value = TaxiViewStatus.BTN_DEFAULT
                            viewStatusEvent.value = TaxiViewStatus.CLEAR
                            if (e is CustException) {
                                val data = e.data
                                when (safeValue(e.code)) {
                                    // RIDE021 marks that a dialog is due and reprices all types.
                                    CodeType.RIDE021 -> {
                                        showDialog = true
                                        postTaxiRidePrice()
                                    }

                                    // For RIDE008, anyValues becomes (orderNo, 0) before the
                                    // status is posted. Empty data shows nothing, and data without
                                    // orderNo ends in a toast.
                                    CodeType.RIDE008 -> {
                                        if (!data.isNullOrEmpty()) {
                                            try {
                                                anyValues =
                                                    JSONObject(data).getString("orderNo") to 0
                                                statusEvent.postValue(CodeType.RIDE008)
                                            } catch (ex: Exception) {
                                                ToastUtil.showToast(message = e.msg)
                                                ex.printStackTrace()
                                            }
                                        }
                                    }

                                    CodeType.RIDE29 -> {
                                        if (!data.isNullOrEmpty()) {
                                            try {
                                                val json = JSONObject(data)
                                                // optInt and optString give 0 and "" for missing
                                                // keys, so only JSON that cannot be parsed reaches
                                                // the catch.
                                                anyValues = json.optInt("dueCount") to json.optString(
                                                    "dueOrderNo"
                                                )
                                                statusEvent.postValue(CodeType.RIDE29)
                                            } catch (ex: Exception) {
                                                ToastUtil.showToast(message = e.msg)
                                                ex.printStackTrace()
                                            }
                                        }
                                    }

                                    // For RIDE28, the special areas around the start point are
                                    // refreshed (getSpecialAoi skips a 0.0 coordinate) and the
                                    // area type is read from the "code" key of data.
                                    CodeType.RIDE28 -> {
                                        ToastUtil.showToast(message = e.msg)
                                        getSpecialAoi(
                                            addressPoints.value?.d1?.latitude?.toDouble() ?: 0.0,
                                            addressPoints.value?.d1?.longitude?.toDouble() ?: 0.0
                                        ) {}
                                        if (!data.isNullOrEmpty()) {
                                            try {
                                                specialAoiType = JSONObject(data).optInt("code")
                                                statusEvent.postValue(CodeType.RIDE28)
                                            } catch (ex: Exception) {
                                                ToastUtil.showToast(message = e.msg)
                                                ex.printStackTrace()
                                            }
                                        }
                                    }

                                    // RIDE027 reprices after the message.
                                    CodeType.RIDE027 -> {
                                        ToastUtil.showToast(message = e.msg)
                                        postTaxiRidePrice()
                                    }

                                    CodeType.RIDE006 -> {
                                        ToastUtil.showToast(message = e.msg)
                                    }

                                    else -> {
                                        ToastUtil.showToast(message = e.msg)
                                    }
                                }
                            } else {
                                // Errors that are not a CustException use their message, or a
                                // fixed text when there is none.
                                ToastUtil.showToast(message = e.message ?: "placing order unknown")
                            }
                        }
                    )
                )
            }

        }
    }

    /**
     * Adds start and end to the saved usual history. Each one whose shortAddress is not stored yet
     * is put in front, start first, so a new end ends up ahead of it. Example: [A, B] with start C
     * and end A gives [C, A, B]. At most 20 entries are kept, and only the stored JSON changes;
     * usualAddressHis keeps what initData loaded.
     */
    private fun cashUsualAddressHisList(start: PointInfoBean?, end: PointInfoBean?) {
        val hits: List<PointInfoBean> = listOfNotNull(start, end)
        if (hits.isEmpty()) return
        val array = try {
            GsonUtils.fromJson<ArrayList<PointInfoBean?>>(
                GlobalVarUtils.taxiUsualAddressHis,
                object : TypeToken<ArrayList<PointInfoBean?>>() {}.type
            ) ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
        var flag = false
        hits.forEach {
            if (!array.any { i -> i?.shortAddress == it.shortAddress }) {
                array.add(0, it)
                flag = true
            }
        }
        // Written only when something was added, so a repeated trip leaves the stored order as it
        // is.
        if (flag) {
            GlobalVarUtils.taxiUsualAddressHis = GsonUtils.toJson(array.take(20))
        }
    }

    /**
     * Same front insertion for the general history, one point at a time. With 20 entries stored,
     * the new point goes first and the oldest falls off; a shortAddress already present leaves
     * everything unchanged.
     */
    fun cashAddressHisList(p: PointInfoBean) {
        val array = try {
            GsonUtils.fromJson<ArrayList<PointInfoBean?>>(
                GlobalVarUtils.taxiAddressHis,
                object : TypeToken<ArrayList<PointInfoBean?>>() {}.type
            ) ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
        if (array.any { i -> i?.shortAddress == p.shortAddress }) return
        array.add(0, p)
        GlobalVarUtils.taxiAddressHis = GsonUtils.toJson(array.take(20))
    }

    /**
     * A failure gives onResult null but leaves an earlier configBean in place.
     */
    fun getConfig(onResult: (TaxiConfigResponse?) -> Unit) {
        addToClear(
            TaxiDataLoader.getInstance().getConfig(RpcGlobalVarUtils.loginName).subscribe({ response: BaseResponse<TaxiConfigResponse>? ->
                configBean = response?.data
                onResult(response?.data)
            }, { e ->
                e.printStackTrace()
                onResult(null)
            }))
    }

    var hideMarkerIndex = -1
    val polygonMap: MutableMap<String, List<Any>> = mutableMapOf()
    var specialAoiType: Int = 0
    /**
     * Pair shared by several results: RIDE008 writes (orderNo, 0), RIDE29 writes (dueCount,
     * dueOrderNo), getAd replaces only the second part with popupADs, and getHomeCouponActivity
     * replaces only the first with the CancelBean. Readers get whichever write came last.
     */
    var anyValues: Pair<Any?, Any?> = 0L to 0L
    /**
     * A coordinate of exactly 0.0 returns without a request and without onResult.
     */
    fun getSpecialAoi(latitude: Double, longitude: Double, onResult: () -> Unit) {
        if (latitude == 0.0 || longitude == 0.0) return
        addToClear(
            TaxiDataLoader.getInstance().searchSpecialAoi(latitude, longitude).subscribe(
                { response: BaseResponse<MutableList<MutableList<SpecialPoiResponse?>?>?>? ->
                    specialAoiList.clear()
                    // The list is cleared first, so an answer without data leaves it empty.
                    // onResult still runs after the rebuild.
                    response?.data?.forEach { list ->
                        list?.forEach {
                            if (it?.specialArea.isNullOrEmpty()
                                    .not()
                            ) {
                                // decodeAreasList is filled from specialArea by TaxiUtils.decode
                                // before the entry is kept.
                                it?.decodeAreasList = TaxiUtils.decode(it?.specialArea)
                                specialAoiList.add(it!!)
                            }
                        }
                    }
                    onResult()
                }, { e -> getSpecialAoiFailure(onResult, e) }
            ))
    }

    /**
     * Logged out, it returns without onResult and without touching adFlow.
     */
    fun getAd(latitude: Double, longitude: Double, applyPage: Int, onResult: (AdvertisementList) -> Unit) {
        if (LoginLoader.instance.isLogin().not()) {
            return
        }
        addToClear(TaxiDataLoader.getInstance().getAd(applyPage, latitude, longitude).subscribe(
            { data: BaseResponse<AdvertisementList?>? ->
                data?.data?.let { it ->
                    onResult(it)
                    // The first part of anyValues is kept, so an earlier home coupon or order
                    // number survives.
                    anyValues = anyValues.first to it.popupADs
                }
                adFlow.value += 1
            },
            { adFlow.value += 1 },
        ))
    }

    /**
     * onResult runs only when the answer carries data.
     */
    fun updateApp(onResult: (AppUpdateBean) -> Unit) {
        addToClear(
            TaxiDataLoader.getInstance().updateApp("GoNow").subscribe { response: BaseResponse<AppUpdateBean>? ->
                response?.data?.let { onResult(it) }
            }
        )
    }

    fun forceUpdateApp(onResult: (VersionBean) -> Unit) {
        addToClear(
            TaxiDataLoader.getInstance().forceUpdateApp().subscribe(
                { data: BaseResponse<VersionBean>? ->
                    forceUpdateAppSuccess(onResult, data)
                }, { e -> forceUpdateAppFailure(e) }
            ))
    }

    /**
     * The parameter shadows the receiveUpRide field, which this call leaves unchanged.
     */
    fun upgradeSwitchUpdate(receiveUpRide: Int) {
        addToClear(TaxiDataLoader.getInstance().upgradeSwitchUpdate(receiveUpRide).subscribe(
            {
                upgradeSwitchUpdateSuccess(it)
            },
            {
                upgradeSwitchUpdateFailure(it)
            }
        ))
    }

    /**
     * The subscription goes back to the caller instead of addToClear, so the caller decides when
     * to dispose it. poiBean is overwritten even with null.
     */
    fun getPoiPoint(
        latitude: Double,
        longitude: Double,
        onResult: (PoiResponseBean?) -> Unit
    ): Disposable {
        return TaxiDataLoader.getInstance().getPoiPoint(1, latitude, longitude).subscribe(
            { response: BaseResponse<PoiResponseBean>? ->
                poiBean = response?.data
                onResult(poiBean)
            }, { getPoiPointFailure(it) }
        )
    }

    /**
     * Logged out, nothing is sent. Null entries are dropped, and the list goes to the repository,
     * which feeds homeBusinessAddressFlow.
     */
    fun getHomeBusinessAddress() {
        if (LoginLoader.instance.isLogin().not()) {
            return
        }
        addToClear(
            TaxiDataLoader.getInstance().getTaxiHomeWorkAddress(RpcGlobalVarUtils.loginName)
                .subscribe { rsp -> getHomeBusinessAddressSuccess(rsp) }
        )
    }

    /**
     * An empty merchantNo returns without calling onResult; a failure gives onResult null.
     */
    fun payToolList(merchantNo: String?, onResult: (MutableList<AccountAuthInfoBean>?) -> Unit) {
        if (merchantNo.isNullOrEmpty()) { return }
        TaxiDataLoader.getInstance().payToolList(merchantNo)
            .subscribe(
                { data: BaseResponse<MutableList<AccountAuthInfoBean>>? ->
                    payToolListSuccess(
                        onResult,
                        data
                    )
                }
            ) { e -> payToolListFailure(onResult, e) }
    }

    /**
     * An empty auth number reports nothing. Any answer reports true and an error reports false.
     */
    fun abaDelete(userBankAuthNo: String?, onResult: (Boolean) -> Unit) {
        if (userBankAuthNo.isNullOrEmpty()) return
        TaxiDataLoader.getInstance().postAccountAuthDelete(userBankAuthNo).subscribe(
            { data: BaseResponse<Any>? -> abaDeleteSuccess(onResult, data) },
            { onResult(false) }
        )
    }

    fun postAccountList(onResult: (MutableList<PayChannelInfoBean>?) -> Unit) {
        TaxiDataLoader.getInstance().postAccountList()
            .subscribe(
                { data: BaseResponse<MutableList<PayChannelInfoBean>>? ->
                    postAccountListSuccess(onResult, data)
                }
            ) { e -> postAccountListFailure(onResult, e) }
    }

    /**
     * Success goes to AuthDeeplinkHandler with onResult; failure only shows a toast and never
     * calls onResult.
     */
    fun postAccountAuth(payChannelNo: String?, onResult: (String) -> Unit) {
        TaxiDataLoader.getInstance().postAccountAuth(RpcGlobalVarUtils.loginName, payChannelNo)
            .subscribe(
                { data: BaseResponse<PostAccountAuthResponse>? -> postAccountAuthSuccess(onResult, data) }
            ) { e -> postAccountAuthFailure(onResult, e) }
    }

    /**
     * id names the entry on the server, while type selects which local entries to drop.
     */
    fun deleteTaxiHomeWorkAddress(id: String, type: Int) {
        TaxiDataLoader.getInstance().deleteTaxiHomeWorkAddress(id)
            .subscribe(
                { data: BaseResponse<Any>? ->
                    viewStatusEvent.postValue(TaxiViewStatus.CLEAR)
                    // Only on SUCCESS_CODE are all entries of that type removed from a copy and
                    // pushed to the repository. An empty list is not pushed.
                    if (data?.code == BaseResponse.SUCCESS_CODE) {
                        homeBusinessAddressFlow.value?.toMutableList()?.apply {
                            if (this.isNotEmpty()) {
                                this.removeAll { it.type == type }
                                SharedDataRepository.updateHbAddress(this)
                            }
                        }
                    }
                },
                { e: Throwable ->
                    ToastUtil.showToast(e.message ?: "")
                    // CLEAR is posted on both paths.
                    viewStatusEvent.postValue(TaxiViewStatus.CLEAR)
                }
            )
    }

    fun getRideStatus(orderNo: String?, onResult: (Int) -> Unit) {
        addToClear(
            TaxiDataLoader.getInstance().getOrderStatus(orderNo).subscribe(
                { response ->
                    getRideStatusSuccess(
                        onResult,
                        response
                    )
                }
            ) { e -> getRideStatusFailure(onResult, e) }
        )
    }

    /**
     * Logged out, it returns without touching adFlow. A CancelBean replaces the first part of
     * anyValues and keeps the second.
     */
    fun getHomeCouponActivity(lat: Double, lon: Double) {
        if (LoginLoader.instance.isLogin().not()) {
            return
        }
        addToClear(TaxiDataLoader.getInstance().homeCoupon(lat, lon).subscribe(
            { data: BaseResponse<CancelBean>? ->
                data?.data?.also { anyValues = it to anyValues.second }
                adFlow.value += 1
            },
            {
                adFlow.value += 1
            },
        ))
    }

    /**
     * Returns the live d2 list, so adding to it changes addressPoints in place without notifying
     * observers; setEndPointList does that. When addressPoints or d2 is null, a new empty list
     * comes back and writes to it are lost.
     */
    val endPointList: MutableList<PointInfoBean>
        get() = addressPoints.value?.d2 ?: arrayListOf()

    /** Posts the current points again, so every observer of addressPoints runs with them. */
    fun setEndPointList() {
        addressPoints.postValue(addressPoints.value)
    }

    /** With a start point and a destination, asks the prices of every car type again. */
    fun goToCarList() {
        if (addressPoints.value?.d1 != null && endPointList.isNotEmpty()) {
            postTaxiRidePrice()
        }
    }

    /** Takes [data] as the selected coupon for the next price and ride requests. */
    fun postCoupon(data: PostCouponResponse, onResult: () -> Unit) {
        mCouponId = data.appUserCouponListRespDTO?.couponNo ?: ""
        mCouponCode = data.appUserCouponListRespDTO?.couponCode ?: ""
        // No price request is made here. onResult runs at once, before the posted coupon reaches
        // observers.
        coupon.postValue(data)
        onResult()
    }

    /**
     * Every point but the destination; empty with one point, null when d2 is null.
     */
    fun getWayPointList() = addressPoints.value?.d2?.dropLast(1)

    private fun getWaypoints(): JsonArray {
        // Example: d2 = [W1, W2, D] gives two objects, for W1 and W2.
        val wayPointList = addressPoints.value?.d2?.dropLast(1)
        return JsonArray().also { a ->
            wayPointList?.forEach {
                a.add(JsonObject().apply {
                    // Points are converted with TaxiUtils.gcj02ToWgs84 before being sent.
                    val wgs84 = TaxiUtils.gcj02ToWgs84(it!!.latLng)
                    addProperty("latitude", wgs84.latitude)
                    addProperty("longitude", wgs84.longitude)
                    addProperty("shortAddress", it.shortAddress)
                    addProperty("longAddress", it.longAddress)
                })
            }
        }
    }

    /**
     * The context parameter shadows the property and is handed to CouponCollectedHandler; errors
     * go to CouponCollectErrorIgnored. The subscription is given to accept.
     */
    fun onPageCollectCoupon(context: Context) {
        val disposable = CommonApiLoader.onPageCollectCoupon("12").subscribe({response->
            run {
                this@TaxiOrderViewModel.onPageCollectCouponSuccess(context, response)
            }
        }, {e->run { this@TaxiOrderViewModel.onPageCollectCouponFailure(e) }})
        accept(disposable)
    }

    /**
     * Suspends until getCouponShowInterval reports the coupons to show, or null.
     */
    suspend fun couponShowInterval(context: Context?) = suspendCoroutine { cont ->
        getCouponShowInterval(context) {
            cont.resume(it)
        }
    }

    /**
     * The coupons are shown only with a context, a non-empty couponList and a positive interval in
     * hours. Example: 24 gives 86,400,000 ms; a time stored 10 hours ago gives null, and no stored
     * time gives the coupons.
     */
    private fun getCouponShowInterval(context: Context?, onResult: (List<TaxiCouponInfoBean>?) -> Unit) {
        val taxiCouponInfoBeans = couponList.value?.mapNotNull { it.appUserCouponListRespDTO } ?: listOf()
        val couponShowInterval = configBean?.couponShowInterval ?: 24L
        val lookupStarted = let {
            if (context != null && taxiCouponInfoBeans.isNotEmpty() && couponShowInterval > 0) {
                DataStoreUtils.getDataBlocking<Long>(context, "coupon_show_date", Long::class.java) { lastTime ->
                    val now = System.currentTimeMillis()
                    // the interval is configured in hours
                    if (lastTime == null || now - lastTime >= couponShowInterval * 60 * 60 * 1000) {
                        // The new time is stored before onResult, so the next call within the
                        // interval gets null.
                        DataStoreUtils.putDataAsync(context, "coupon_show_date", now)
                        onResult(taxiCouponInfoBeans)
                    } else {
                        onResult(null)
                    }
                }
                true
            } else {
                false
            }
        }
        // When the lookup never started, the caller still gets exactly one null.
        if (!lookupStarted) {
            onResult(null)
        }
    }

    /**
     * Reads the "collect_address" entry and passes it to CollectAddressCacheHandler.
     */
    fun collectAddressList() {
        DataStoreUtils.getDataBlocking(context, "collect_address", String::class.java, 50L, CollectAddressCacheHandler)
    }

    /**
     * Any answer reports true; errors go to CollectAddressErrorHandler with onResult.
     */
    fun collectAddress(point: PointInfoBean?, onResult: (Boolean) -> Unit) {
        addToClear(TaxiDataLoader.getInstance().collectAddress(point).subscribe({ r ->
            collectAddressSuccess(onResult, r)
        }, {
            collectAddressFailure(onResult, it)
        }))
    }

    fun unCollectAddress(point: PointInfoBean?, onResult: (Boolean) -> Unit) {
        onResult(true)
    }

    /**
     * An empty type returns without onResult. A success reports only when the answer carries a
     * point, and a failure only shows a toast.
     */
    fun configAddress(type: String?, onResult: (PointInfoBean) -> Unit) {
        if (type.isNullOrEmpty()) { return }
        addToClear(TaxiDataLoader.getInstance().configAddress(type).subscribe({ r ->
            configAddressSuccess(onResult, r)
        }, {
            configAddressFailure(onResult, it)
        }))
    }

    /**
     * First entry of the type, or null when the flow has no list or no such entry.
     */
    val home: PointInfoBean? get() = homeBusinessAddressFlow.value?.firstOrNull { it.type == PointInfoBean.TYPE_HOME }
    val business: PointInfoBean? get() = homeBusinessAddressFlow.value?.firstOrNull { it.type == PointInfoBean.TYPE_BUSINESS }


    /**
     * supportUpType 1 gives 1, and every other value gives null. A non-null input then overrides
     * that. Example: supportUpType 0 with input 1 gives 1; supportUpType 1 with input null gives
     * 1.
     */
    fun checkReceiveUpRideWithSelectCarType(carType: TaxiBizPriceInfoBean, receiveUpRideInput: Int?) {
        receiveUpRide = when (carType.supportUpType) {
            0, 2 -> {
                null
            }
            1 -> {
                1
            }
            else -> null
        }
        receiveUpRideInput?.also { receiveUpRide = it }
    }

    // ---- request callbacks: each hands its result to the handler class of that request ----

    private fun singleTaxiRidePriceFailure(onError: () -> Unit, couponId: String, viewModel: TaxiOrderViewModel, e: Throwable) =
        SingleTaxiRidePriceErrorHandler(onError, couponId, viewModel).invoke(e)

    private fun checkBusinessTimeFailure(e: Throwable) = BusinessTimeErrorIgnored.invoke(e)

    /**
     * onResult runs only when the answer carries data.
     */
    private fun postTaxiCheckInfoSuccess(onResult: (TaxiCheckInfoResponse) -> Unit, data: BaseResponse<TaxiCheckInfoResponse>?) {
        data?.data?.let(onResult)
    }

    private fun postTaxiCheckInfoFailure(e: Throwable) = TaxiCheckInfoErrorToast.invoke(e)

    private fun checkUncompletedOrderSuccess(onResult: (TaxiCheckInfoResponse) -> Unit, data: BaseResponse<TaxiCheckInfoResponse>?) {
        data?.data?.let(onResult)
    }

    private fun checkUncompletedOrderFailure(e: Throwable) = UncompletedOrderErrorToast.invoke(e)

    /** A check without data (or a failed one) gives the caller null. */
    private fun checkOrderSuccess(onResult: (TaxiOrderCheckResponse?) -> Unit, data: BaseResponse<TaxiOrderCheckResponse>?) {
        onResult(data?.data)
    }

    private fun checkOrderFailure(onResult: (TaxiOrderCheckResponse?) -> Unit, e: Throwable) =
        OrderCheckErrorHandler(onResult).invoke(e)

    private fun getSpecialAoiFailure(onResult: () -> Unit, e: Throwable) = SpecialAoiErrorHandler(onResult).invoke(e)

    private fun forceUpdateAppSuccess(onResult: (VersionBean) -> Unit, data: BaseResponse<VersionBean>?) {
        data?.data?.let(onResult)
    }

    private fun forceUpdateAppFailure(e: Throwable) = ForceUpdateErrorToast.invoke(e)

    private fun upgradeSwitchUpdateSuccess(data: BaseResponse<Any>) = UpgradeSwitchResultIgnored.invoke(data)

    private fun upgradeSwitchUpdateFailure(e: Throwable) = UpgradeSwitchErrorToast.invoke(e)

    private fun getPoiPointFailure(e: Throwable) = PoiPointErrorToast.invoke(e)

    /**
     * Null entries are dropped; an answer without data leaves the repository as it is.
     */
    private fun getHomeBusinessAddressSuccess(data: BaseResponse<out List<PointInfoBean?>?>?) {
        data?.data?.filterNotNull()?.let { list ->
            SharedDataRepository.updateHbAddress(list.toMutableList())
        }
    }

    /**
     * Hands the caller a copy of the answer's list, or null when there is no data.
     */
    private fun payToolListSuccess(onResult: (MutableList<AccountAuthInfoBean>?) -> Unit, data: BaseResponse<MutableList<AccountAuthInfoBean>>?) {
        onResult(data?.data?.toMutableList())
    }

    private fun payToolListFailure(onResult: (MutableList<AccountAuthInfoBean>?) -> Unit, e: Throwable) {
        onResult(null)
    }

    private fun abaDeleteSuccess(onResult: (Boolean) -> Unit, data: BaseResponse<Any>?) {
        onResult(true)
    }

    private fun postAccountListSuccess(onResult: (MutableList<PayChannelInfoBean>?) -> Unit, data: BaseResponse<MutableList<PayChannelInfoBean>>?) {
        onResult(data?.data?.toMutableList())
    }

    private fun postAccountListFailure(onResult: (MutableList<PayChannelInfoBean>?) -> Unit, e: Throwable) {
        onResult(null)
    }

    private fun postAccountAuthSuccess(onResult: (String) -> Unit, data: BaseResponse<PostAccountAuthResponse>?) =
        AuthDeeplinkHandler(onResult).invoke(data)

    private fun postAccountAuthFailure(onResult: (String) -> Unit, e: Throwable) {
        ToastUtil.showToast(e.message ?: "")
    }

    /** The pay state code of the order; nothing is reported when the answer has none. */
    private fun getRideStatusSuccess(onResult: (Int) -> Unit, data: BaseResponse<out TaxiPayStatus?>?) {
        // A new BaseResponse is built from the code, message and data, so RideStatusHandler
        // receives an exact type instead of the out-projected one.
        RideStatusHandler { status -> status?.let(onResult) }.invoke(
            BaseResponse(data?.code, data?.message, data?.data)
        )
    }

    private fun getRideStatusFailure(onResult: (Int) -> Unit, e: Throwable) {
        ToastUtil.showToast(e.message ?: "")
    }

    private fun onPageCollectCouponSuccess(context: Context, data: BaseResponse<CenterCouponsBean>) =
        CouponCollectedHandler(context).invoke(data)

    private fun onPageCollectCouponFailure(e: Throwable) = CouponCollectErrorIgnored.invoke(e)

    private fun collectAddressSuccess(onResult: (Boolean) -> Unit, data: BaseResponse<out Any?>?) {
        onResult(true)
    }

    private fun collectAddressFailure(onResult: (Boolean) -> Unit, e: Throwable) =
        CollectAddressErrorHandler(onResult).invoke(e)

    /**
     * onResult runs only when the answer carries a point.
     */
    private fun configAddressSuccess(onResult: (PointInfoBean) -> Unit, data: BaseResponse<out PointInfoBean?>?) {
        data?.data?.let(onResult)
    }

    private fun configAddressFailure(onResult: (PointInfoBean) -> Unit, e: Throwable) {
        ToastUtil.showToast(e.message ?: "")
    }
}
