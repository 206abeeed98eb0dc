/*
 * Backs the shop order screen: each public method starts one network request through
 * ShopDataLoader or CommonApiLoader and posts the result, or a routed error, into one of the
 * SingleLiveEvent fields the screen observes. Order submission first obtains a token from
 * WatchManUtil, and only inside that callback sends the order. Server-side order calculation
 * builds a parameter map with optional keys and parses the nested "data" JSON itself. Three events
 * (payLineNotice, payPromotionList, submitOrder) stay null until their getLiveData accessor runs,
 * so results posted through `?.` before that are silently dropped. selectedCoupon and notesStr
 * live in the companion, so every instance shares them.
 */
package com.chaos.module_shop.order.viewmodel

import android.app.Application

import com.chaos.lib_common.utils.ValidateUtils

import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.bean.ShopAddParam
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.PayPromotionBean
import com.chaos.module_common_business.model.PayPromotionNoticeBean
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.common.utils.toCommonPrice
import com.chaos.module_shop.home.model.AvaliableCouponResponse
import com.chaos.module_shop.home.model.CalculateBean
import com.chaos.module_shop.home.model.OrderSubmitResponseBean
import com.chaos.module_shop.home.model.PayMethodResponse
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.main.model.AdvResponse
import com.chaos.module_shop.main.model.FreightDesResponse
import com.chaos.module_shop.main.model.OrderErrorBean
import com.chaos.module_shop.order.model.InitCouponParam
import com.chaos.module_shop.order.model.NoticeResponse
import com.chaos.module_shop.order.model.OrderCountBean
import com.chaos.module_shop.store.model.Price
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.RpcService

import org.json.JSONObject

class OrderFragmentViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts as a BaseResponse with empty code and message and null data; getDefaultAddress_2
     * posts the fetched address here.
     */
    var defaultAddress: SingleLiveEvent<BaseResponse<MineAddressBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * Single loader used by most requests here; getFreightDesByProduct fetches the same singleton
     * again instead of using this field.
     */
    private val mainLoader: ShopDataLoader = ShopDataLoader.getInstance()

    /**
     * Posted by calculateShopOrder only when the raw response data is non-empty.
     */
    var calculate: SingleLiveEvent<BaseResponse<CalculateBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * Receives the exception message for calculation failures with code TN1059.
     */
    var deliveryTimeError: SingleLiveEvent<String> =
        LiveDataUtil.getLiveData("")

    /**
     * Receives the exception message for calculation failures with codes TN2002 and TN2003.
     */
    var deliveryOutTimeError: SingleLiveEvent<String> =
        LiveDataUtil.getLiveData("")

    var paymentMethods: SingleLiveEvent<BaseResponse<PayMethodResponse>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * Generic error text: submitOrder failures not matched to a specific code, and
     * getFreightDesByProduct failures.
     */
    var errorInfo: SingleLiveEvent<String> = LiveDataUtil.getLiveData("")

    /**
     * Fallback error channel for calculation, payment, address and coupon failures;
     * isNoRepeatCalculate is set when a TN1055/TN1056 failure carries no usable ids.
     */
    var orderError = LiveDataUtil.getLiveData(OrderErrorBean())

    var promotionCodeError: SingleLiveEvent<String> = LiveDataUtil.getLiveData("")

    var calculateErrorInfo: SingleLiveEvent<String> = LiveDataUtil.getLiveData("")

    /**
     * Carries the server code, msg and the ids list from TN1055/TN1056 calculation failures.
     */
    var calculateError = LiveDataUtil.getLiveData(BaseResponse<ArrayList<String>>("", "", null))

    /**
     * Posted with it.msg for submission codes TN1050 and TN1051.
     */
    var saveOrderError = LiveDataUtil.getLiveData("")

    /**
     * Posted with it.msg for submission code TN1036.
     */
    var orderRepeatError = LiveDataUtil.getLiveData("")

    /**
     * Posted with it.msg for submission code TN2006.
     */
    var refreshDataError = LiveDataUtil.getLiveData("")

    var couponResponse = LiveDataUtil.getLiveData(BaseResponse<AvaliableCouponResponse>("", "", null))
    var advListResponse = LiveDataUtil.getLiveData(BaseResponse<AdvResponse>("", "", null))
    var noticeResponse = LiveDataUtil.getLiveData(BaseResponse<NoticeResponse>("", "", null))
    var orderCount = LiveDataUtil.getLiveData(BaseResponse<OrderCountBean>("", "", null))
    var orderNoByRandom = LiveDataUtil.getLiveData(BaseResponse<String>("", "", null))
    /**
     * Null until getLiveDataPromotionNotice runs; promotionNotice posts through `?.`, so a result
     * arriving earlier is lost.
     */
    var payLineNotice: SingleLiveEvent<BaseResponse<PayPromotionNoticeBean>>? = null
    /**
     * Null until getLiveDataPromotionList runs; promotionList skips posting while it is null.
     */
    private var payPromotionList: SingleLiveEvent<BaseResponse<List<PayPromotionBean>>>? = null
    /**
     * Null until getLiveDateSubmitOrder runs; the submit success handler skips posting while it is
     * null.
     */
    private var submitOrder: SingleLiveEvent<BaseResponse<OrderSubmitResponseBean>>? = null
    var freightDes = LiveDataUtil.getLiveData(BaseResponse<List<FreightDesResponse>>("", "", null))

    /**
     * Call this before submitOrder so the success response has an event to land in; the field is
     * reassigned from createLiveData and returned.
     */
    fun getLiveDateSubmitOrder(): SingleLiveEvent<BaseResponse<OrderSubmitResponseBean>>? {
        submitOrder = createLiveData(submitOrder)
        return submitOrder
    }

    /**
     * 订单提交
     */
    fun submitOrder(
        submitOrderBean: SubmitOrderShopBean, returnUrl: String = "",
        platformCouponCode: String = "",
        platformCouponDiscount: String = "",
        buyType: String
    ) {

        // The token request is asynchronous; the order is submitted only from onResult, whatever
        // code the token call reports.
        WatchManUtil.getToken(
            getApplication<Application>(),
            object : WatchManUtil.GetTokenCallback {
                override fun onResult(code: Int, msg: String?, s: String?) {
                    // A null or empty token becomes "", so the order is still sent without one.
                    val token = if (s.isNullOrEmpty()) "" else s!!
                    mainLoader.submitOrder(
                        submitOrderBean,
                        returnUrl,
                        platformCouponCode,
                        platformCouponDiscount,
                        token,
                        buyType
                    )
                        .subscribe(
                            {
                                // Success posts the response first, then calls
                                // SubOrderViewModel.queryUnHandle().
                                submitOrder?.postValue(it)
                                SubOrderViewModel.queryUnHandle()
                            },
                            {
                                // CustException failures are routed by code. Any other throwable
                                // posts its message to errorInfo and getRpcErrorInfo.
                                when (it) {
                                    is CustException -> {
                                        // Known codes post it.msg, while the else branch posts
                                        // it.message, so the text shown can differ between the two
                                        // paths.
                                        when (it.code) {
                                            "TN1036" -> {
                                                orderRepeatError.postValue(it.msg)
                                            }
                                            "TN1050", "TN1051" -> {
                                                saveOrderError.postValue(it.msg)
                                            }
                                            "TN2006" -> {
                                                refreshDataError.postValue(it.msg)
                                                // Only TN2006 among the specific codes also reaches
                                                // getRpcErrorInfo.
                                                getRpcErrorInfo?.postValue(it.msg)
                                            }
                                            else -> {
                                                errorInfo?.postValue(it.message)
                                                getRpcErrorInfo?.postValue(it.message)
                                            }
                                        }
                                    }
                                    else -> {
                                        errorInfo?.postValue(it.message)
                                        getRpcErrorInfo?.postValue(it.message)
                                    }
                                }
                            }
                        )

                }
            }
        )
    }

    /**
     * 服务器合单计算
     */
    fun calculateShopOrder(
        //收货地址id
        receiverId: String,
        //优惠券id
        couponCode: String,
        //支付方式
        paymentMethodId: String,
        //备注
        memo: String,
        //配送方式id
        shippingMethodId: String,
        //发票id
        invoiceId: String,
        //拼团id
        groupBuyingId: String,
        //商品列表
        cartItemDTOS: List<ShopAddParam>,
        platformCouponCode: String,
        platformCouponDiscount: String,
        deliveryTime: String?,
        timeZone: String,
        buyType: String,
        appointmentType: Int,
        promotionCode: String,
        isPlatformCoupon: Boolean,
        isPromotionCode: Boolean
    ) {
        // Nine keys are always sent; the keys added below are present only when their flag or
        // value asks for them.
        val calculateMap = HashMap<String, Any?>()
        calculateMap["receiverId"] = receiverId
        calculateMap["couponCode"] = couponCode
        calculateMap["paymentMethodId"] = paymentMethodId
        calculateMap["memo"] = memo
        calculateMap["shippingMethodId"] = shippingMethodId
        calculateMap["invoiceId"] = invoiceId
        calculateMap["groupBuyingId"] = groupBuyingId
        calculateMap["cartItemDTOS"] = cartItemDTOS
        calculateMap["timeZone"] = timeZone

        // When isPlatformCoupon is false, the passed platform coupon code and discount are not
        // sent at all.
        if (isPlatformCoupon) {
            calculateMap["platformCouponCode"] = platformCouponCode
            calculateMap["platformCouponDiscount"] = platformCouponDiscount
        }

        // promotionCode is sent only when isPromotionCode is true, whatever its value.
        if (isPromotionCode) {
            calculateMap["promotionCode"] = promotionCode
        }

        // Zero means no appointment and leaves the key out; for example 1 is sent as the Int 1.
        if (appointmentType != 0) {
            calculateMap["appointmentType"] = appointmentType
        }

        // Null and "" both omit deliveryTime from the request.
        if (!deliveryTime.isNullOrEmpty()) {
            calculateMap["deliveryTime"] = deliveryTime
        }
        // buyType goes to the server under the key "flow", not "buyType".
        if (buyType.isNotEmpty()) {
            calculateMap["flow"] = buyType
        }
        // Uses the generic request rather than mainLoader, so the body comes back untyped and is
        // parsed by hand below.
        CommonApiLoader.getInstance()
            .getObservableRequest(
                RpcService.getInstance().getmBaseServerUrl() + "tapi/sales/order/calculate/v3",
                calculateMap
            )
            .subscribe(
                {
                    // The raw data is a JSON object whose "data" field holds the calculation; that
                    // field is extracted with JSONObject and then mapped to CalculateBean by Gson.
                    // Empty raw data posts nothing.
                    if (it.data.toString().isNotEmpty()) {
                        val responseBody = BaseResponse(
                            it.rspCd, it.rspInf, GsonUtils.fromJson(
                                JSONObject(it.data.toString()).optString(
                                    "data",
                                    ""
                                ),
                                CalculateBean::class.java
                            )
                        )
                        // Cast is unchecked; the BaseResponse built above already holds a
                        // CalculateBean.
                        calculate?.postValue(responseBody as BaseResponse<CalculateBean>)
                    }
                },
                {
                    // Holds the throwable message for every path that ends in orderError.
                    val orderErrorBean = OrderErrorBean()
                    orderErrorBean.message = it.message
                    if (it is CustException) {
                        val errorData = it.data.toString()
                        // The error payload is read as a JSON object, and its "data" field is read
                        // as a string. If "data" is absent, or the payload is null or not a JSON
                        // object, dataStr is "", so the later parse yields no usable bean.
                        val dataStr = try {
                            JSONObject(errorData).optString("data", "")
                        } catch (e: Exception) {
                            ""
                        }
                        // Routes by server code; each code posts to exactly one event, and
                        // unlisted codes fall through to orderError.
                        when (it.code) {
                            "TN1056",
                            "TN1055" -> {
                                val calculateBean =
                                    GsonUtils.fromJson(dataStr, CalculateBean::class.java)
                                // With no parsed bean, or ids rejected by
                                // ValidateUtils.isValidate, posts orderError flagged
                                // isNoRepeatCalculate and returns, so calculateError is not
                                // posted.
                                if (calculateBean == null || !ValidateUtils.isValidate(calculateBean.ids)) {
                                    orderErrorBean.isNoRepeatCalculate = true
                                    orderError.postValue(orderErrorBean)
                                    return@subscribe
                                }
                                // This local orderError shadows the LiveData field of the same
                                // name inside this branch.
                                val orderError = BaseResponse(
                                    it.code,
                                    it.msg,
                                    calculateBean.ids
                                )
                                calculateError.postValue(orderError as BaseResponse<ArrayList<String>>)
                            }
                            "TN1059" -> {
                                deliveryTimeError.postValue(it.message)
                            }
                            "TN2002",
                            "TN2003" -> {
                                deliveryOutTimeError.postValue(it.message)
                            }
                            "TN2003" -> {
                                deliveryOutTimeError.postValue(it.message)
                            }
                            "TN2004",
                            "TN2005" -> {
                                promotionCodeError.postValue(it.message)
                            }
                            else -> orderError.postValue(orderErrorBean)
                        }
                    } else {
                        // Non-CustException failures, such as transport errors, also go to
                        // orderError with only their message.
                        orderError.postValue(orderErrorBean)
                    }
                }
            )
    }

    fun getPayments(
        storeNo: String,
        latitude: String,
        longitude: String
    ) {
        // Success posts the response unchanged; failure is wrapped in an OrderErrorBean carrying
        // only the message.
        mainLoader.getPaymentMethods(storeNo, latitude, longitude)
            .subscribe(
                {
                    paymentMethods.postValue(it)
                },
                {
                    val orderErrorBean = OrderErrorBean()
                    orderErrorBean.message = it.message
                    orderError.postValue(orderErrorBean)
                }
            )
    }

    /**
     * Same pattern as getPayments, but also prints the stack trace before posting to orderError.
     */
    fun getDefaultAddress_2() {
        mainLoader.getDefaultAddress()
            .subscribe(
                {
                    defaultAddress.postValue(it)
                },
                {
                    it.printStackTrace()
                    val orderErrorBean = OrderErrorBean()
                    orderErrorBean.message = it.message
                    orderError.postValue(orderErrorBean)
                }
            )
    }

    fun getAvaliableCoupon(
        merchantNo: String,
        storeNo: String,
        currencyType: String,
        amount: String,
        orderTime: String,
        pageNum: Int,
        pageSize: Int,
        initCouponParam: List<InitCouponParam>
    ) {
        // Success posts the coupon page as received; failure reaches both getRpcErrorInfo and
        // orderError.
        mainLoader.getAvaliableCoupon(
            merchantNo,
            storeNo,
            currencyType,
            amount,
            orderTime,
            pageNum,
            pageSize,
            initCouponParam
        ).subscribe(
            {
                couponResponse.postValue(it)
            },
            {
                getRpcErrorInfo?.postValue(it.message)
                val orderErrorBean = OrderErrorBean()
                orderErrorBean.message = it.message
                orderError.postValue(orderErrorBean)
            }
        )
    }

    /**
     * selectedCoupon is a companion field, so every instance of this ViewModel reads and replaces
     * the same event.
     */
    fun getSelectedCoupon(): SingleLiveEvent<CouponBean>? {
        selectedCoupon = createLiveData(selectedCoupon)
        return selectedCoupon
    }

    companion object {
        private var selectedCoupon: SingleLiveEvent<CouponBean>? = null

        /**
         * Shared across all instances through the companion; nothing in this class posts to it.
         */
        var notesStr: SingleLiveEvent<String> =
            LiveDataUtil.getLiveData("")
    }

    //获取广告
    fun getAdvList(advId: String) {
        // Failures reach only getRpcErrorInfo; advListResponse keeps its previous value.
        mainLoader.getAdvList(advId)
            .subscribe(
                {
                    advListResponse.postValue(it)
                },
                {
                    getRpcErrorInfo?.postValue(it.message)
                }
            )
    }

    //获取公告信息
    fun getNotice() {
        // Failures are ignored; noticeResponse is posted only on success.
        mainLoader.getNotice()
            .subscribe(
                {
                    noticeResponse.postValue(it)
                },
                {
                }
            )
    }

    //获取订单中各个状态订单数量
    fun orderCount() {
        // Success posts the per-status counts; failures go to getRpcErrorInfo only.
        mainLoader.orderCount().subscribe(
            {
                orderCount?.postValue(it)
            },
            {
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    //根据随机串获取统一订单号
    fun getUnifiedOrderNoByRandomStr(randomStr: String) {
        // Resolves a random string to the unified order number; failures go to getRpcErrorInfo
        // only.
        mainLoader.getUnifiedOrderNoByRandomStr(randomStr).subscribe(
            {
                orderNoByRandom?.postValue(it)
            },
            {
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    fun promotionNotice() {
        // Queries with a fixed business-line string; errors are ignored, and a result is delivered
        // only if getLiveDataPromotionNotice ran first.
        CommonApiLoader.getPayPromotionNotice("TinhNow").subscribe(
            {
                payLineNotice?.postValue(it)
            },
            {}
        )
    }

    fun getLiveDataPromotionNotice(): SingleLiveEvent<BaseResponse<PayPromotionNoticeBean>>? {
        payLineNotice = createLiveData(payLineNotice)
        return payLineNotice
    }

    fun getLiveDataPromotionList(): SingleLiveEvent<BaseResponse<List<PayPromotionBean>>>? {
        payPromotionList = createLiveData(payPromotionList)
        return payPromotionList
    }

    fun promotionList(
        amt: Price,
        businessLine: String,
        aggregateOrderNo: String? = "",
        merchantNo: String? = ""
    ) {
        // The Price is converted with toCommonPrice before the request; the two optional
        // identifiers default to "" and may also be null.
        CommonApiLoader.getPayPromotionList(
            amt.toCommonPrice(),
            businessLine,
            aggregateOrderNo,
            merchantNo
        ).subscribe(
            {
                payPromotionList?.postValue(it as BaseResponse<List<PayPromotionBean>>)
            },
            {
                // On failure, null is posted, so observers get an explicit empty event instead of
                // silence.
                payPromotionList?.postValue(null)
            }
        )
    }

    /**
     * Failures post their message to errorInfo, the same channel used for unmatched submit errors.
     */
    fun getFreightDesByProduct(storeNo: String, productIds: List<String>) {
        ShopDataLoader.getInstance().getFreightDesByProduct(
            storeNo, productIds
        ).subscribe(
            {
                freightDes.postValue(it)
            },
            {
                errorInfo?.postValue(it.message)
            }
        )
    }
}
