/*
 * Builds request bodies for the app's shared backend calls and returns each call as an RxJava
 * Observable of BaseResponse. Each companion function fills a string-keyed map from its arguments
 * and from session state in GlobalVarUtils. It turns the map into a RequestBody through
 * composeRequestBody, calls the matching CommonService method and passes the result through
 * instance.observe. Many keys are added only when an argument is non-null or non-empty, so the
 * server gets no key at all rather than a blank one. Calls that carry a password wait for transfer
 * keys first and build the body inside flatMap once the keys arrive. One function, the page-coupon
 * request, keeps client-side throttle state in maps held by CenterCouponsPopupView.
 */
package com.chaos.module_common_business.apis

import android.content.pm.PackageManager
import android.util.ArrayMap

import com.chaos.lib_common.utils.ValidateUtils

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.AdverBean
import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.bean.GeoeMapBean
import com.chaos.lib_common.bean.LocalLanguageString
import com.chaos.lib_common.bean.MultiLanguage
import com.chaos.lib_common.bean.PromotionCodeBean
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.awl.AwlLoginBean
import com.chaos.module_common_business.awl.AwlOrderResultBean
import com.chaos.module_common_business.awl.AwlPayOrderResult
import com.chaos.module_common_business.awl.AwlTopUpResult
import com.chaos.module_common_business.awl.AwlWalletBean
import com.chaos.module_common_business.awl.AwlWalletTradeBean
import com.chaos.module_common_business.awl.AwlWalletTradeDetailBean
import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.module_common_business.model.AdWindowBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.BatchCartAddTinhParmsBean
import com.chaos.module_common_business.model.BrowseTaskBean
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.model.CenterCouponsBean
import com.chaos.module_common_business.model.CheckHasMobile
import com.chaos.module_common_business.model.CheckUserOpendBean
import com.chaos.module_common_business.model.CommonAddressBean
import com.chaos.module_common_business.model.CommonLoader
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.model.CouponBusinessLineBean
import com.chaos.module_common_business.model.CouponPayData
import com.chaos.module_common_business.model.CreateOrderBean
import com.chaos.module_common_business.model.CurrencyBean
import com.chaos.module_common_business.model.DriverOrderStatusBean
import com.chaos.module_common_business.model.EarnPointBannerBean
import com.chaos.module_common_business.model.FeedbackDetailBean
import com.chaos.module_common_business.model.FirstMerchantBean
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.GeneralAdsBean
import com.chaos.module_common_business.model.GroupOrderDetailBean
import com.chaos.module_common_business.model.KingKongBean
import com.chaos.module_common_business.model.KingKongOneLineBean
import com.chaos.module_common_business.model.LauncherPageConfigBean
import com.chaos.module_common_business.model.LoginWithPermissions
import com.chaos.module_common_business.model.LotteryBean
import com.chaos.module_common_business.model.MemberListBean
import com.chaos.module_common_business.model.MessageTypeBean
import com.chaos.module_common_business.model.NavigatorBean
import com.chaos.module_common_business.model.NavigatorBeanList
import com.chaos.module_common_business.model.NearbyBuyBean
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.module_common_business.model.OrderDetailOptionConfig
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.OrderPayStatusBean
import com.chaos.module_common_business.model.OrderStatusBean
import com.chaos.module_common_business.model.OrderToCodeBean
import com.chaos.module_common_business.model.PasswordlessLoginBean
import com.chaos.module_common_business.model.PayBulletinBean
import com.chaos.module_common_business.model.PayOrderPointBean
import com.chaos.module_common_business.model.PayPromotionBean
import com.chaos.module_common_business.model.PayPromotionNoticeBean
import com.chaos.module_common_business.model.PayTransactionBean
import com.chaos.module_common_business.model.PayTransferKey
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.module_common_business.model.PayWaysBean
import com.chaos.module_common_business.model.PopAdvertisementBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.PushDt
import com.chaos.module_common_business.model.ReBuyResponseBean
import com.chaos.module_common_business.model.RefundCommonBean
import com.chaos.module_common_business.model.ReviewNoticeBean
import com.chaos.module_common_business.model.RichTxtResponse
import com.chaos.module_common_business.model.RiskUserPayBean
import com.chaos.module_common_business.model.SdkOrderBean
import com.chaos.module_common_business.model.SdkOrderBeanV2
import com.chaos.module_common_business.model.SdkPayAppBean
import com.chaos.module_common_business.model.SearchCityBean
import com.chaos.module_common_business.model.SearchOrderBean
import com.chaos.module_common_business.model.ShareCodeBean
import com.chaos.module_common_business.model.SignActivityBean
import com.chaos.module_common_business.model.Spm
import com.chaos.module_common_business.model.StandardCollectionData
import com.chaos.module_common_business.model.SupplierBean
import com.chaos.module_common_business.model.SupplierDetailBean
import com.chaos.module_common_business.model.TaxiCheckInfoResponse
import com.chaos.module_common_business.model.TgLoginSessionBeanV2
import com.chaos.module_common_business.model.TgPollLoginStateBeanV2
import com.chaos.module_common_business.model.TgStatusBean
import com.chaos.module_common_business.model.UserCouponCountBean
import com.chaos.module_common_business.model.UserInfoBean
import com.chaos.module_common_business.model.UserSearchResponse
import com.chaos.module_common_business.model.WalletSucBean
import com.chaos.module_common_business.model.YumNowPayInfoBean
import com.chaos.module_common_business.util.obj2Long
import com.chaos.module_common_business.util.HotCityBean
import com.chaos.module_common_business.util.OrderCard
import com.chaos.module_common_business.util.PayResultBean
import com.chaos.module_common_business.util.PayUtils
import com.chaos.module_common_business.view.CenterCouponsPopupView
import com.chaos.module_common_business.view.MarkingTypeBean
import com.chaos.module_groupon.merchant.model.StatusBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.net.RetrofitManager
import com.chaos.rpc.BaseLoader
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.rpc.bean.BindingBean
import com.chaos.rpc.bean.LoginBean
import com.chaos.rpc.bean.SmsBean
import com.chaos.rpc.utils.GlobalVarUtils

import io.reactivex.Observable

import okhttp3.RequestBody

/**
 * Every request function lives in the companion and goes through the shared instance, whose
 * inherited setBody and observe build each body and wrap each response.
 */
class CommonApiLoader : CommonLoader() {

    /**
     * Callers reach everything through the class name, for example
     * CommonApiLoader.fuzzyQueryCitylist(...), without creating a loader themselves.
     */
    companion object {
        /**
         * String values for callers to pass to the pay-way calls. None of them is read inside this
         * file, so changing one only affects callers.
         */
        val PAYWAYVIPAY = "ViPay"
        val PAYWAY_BIZTYPE_TOP_UP = "14" //充值 钱包充值

        val PAYWAY_BIZTYPE_PAYMENT = "10" //支付
        val PAYWAY_PAYEETRADETYPE_YUMNOW = "YumNow"
        val PAYWAY_PAYEETRADETYPE_TINHNOW = "TinhNow"

        /**
         * Every companion function reads instance at call time. Assigning another CommonApiLoader
         * here changes how all later bodies are built and how all later responses are wrapped.
         */
        var instance: CommonApiLoader = CommonApiLoader()

        /**
         * Gives Java code the same object through CommonApiLoader.instanceOf().
         */
        @JvmStatic
        @JvmName("instanceOf")
        fun getInstance(): CommonApiLoader = instance

        /**
         * Created once, when the companion is first used. Every request below shares this one
         * Retrofit proxy.
         */
        val service: CommonService = RetrofitManager.getService(CommonService::class.java)


        /**
         * This is the single place where a map becomes an HTTP body, so a change here affects
         * every request in the file. Both ArrayMap and MutableMap callers use it, since it takes
         * any Map.
         */
        fun composeRequestBody(map: Map<String, Any?>): RequestBody = instance.setBody(map)

        //模糊搜索获取城市列表
        fun fuzzyQueryCitylist(
            province: String,
            district: String,
            latitude: String,
            longitude: String,
            defaultNum: Boolean = true
        ): Observable<BaseResponse<MutableList<SearchCityBean>>> {
            // All five keys are always sent, even when a location string is empty. defaultNum goes
            // as a Boolean, not as text.
            val map = mutableMapOf<String, Any?>()
            map["province"] = province
            map["district"] = district
            map["latitude"] = latitude
            map["longitude"] = longitude
            map["defaultNum"] = defaultNum

            return instance.observe(service.fuzzyQueryCitylist(composeRequestBody(map)))
        }

        //获取所有城市列表
        fun queryAllCitylist(): Observable<BaseResponse<MutableList<SearchCityBean>>> {
            // Sends an empty map, so no caller argument reaches the server.
            val map = mutableMapOf<String, Any?>()
            return instance.observe(service.queryAllCitylist(composeRequestBody(map)))
        }

        // 优惠校验
        fun promotionCodeVerify(
            promotionCode: String,
            paymentType: String,
            amount: String,
            packingAmt: String,
            userId: String,
            deliveryAmt: String,
            storeNo: String,
            merchantNo: String?
        ): Observable<BaseResponse<PromotionCodeBean>> {
            // currencyType is fixed to USD, and loginName comes from the global session rather
            // than from a parameter. merchantNo may be null and is then put into the map as null.
            val map = mutableMapOf<String, Any?>()
            map["amount"] = amount
            map["paymentType"] = paymentType
            map["promotionCode"] = promotionCode
            map["packingAmt"] = packingAmt
            map["currencyType"] = "USD"
            map["deliveryAmt"] = deliveryAmt
            map["loginName"] = GlobalVarUtils.loginName
            map["merchantNo"] = merchantNo
            map["storeNo"] = storeNo
            return instance.observe(service.promotionCodeVerify(composeRequestBody(map)))
        }


        // 商品详情 加购 创建订单
        fun confirmOrder(orderNo: String): Observable<BaseResponse<String>> {
            // confirmOrder, submitOrder and payOrder all build the same two-key body: the order
            // number plus the current operator number as userNo. Only the endpoint differs.
            val map = mutableMapOf<String, Any?>()
            map["orderNo"] = orderNo
            map["userNo"] = GlobalVarUtils.operatorNo
            return instance.observe(service.confirmOrder(composeRequestBody(map)))
        }

        fun submitOrder(orderNo: String): Observable<BaseResponse<String>> {
            val map = mutableMapOf<String, Any?>()
            map["orderNo"] = orderNo
            map["userNo"] = GlobalVarUtils.operatorNo
            return instance.observe(service.submitOrder(composeRequestBody(map)))
        }

        fun payOrder(orderNo: String): Observable<BaseResponse<String>> {
            val map = mutableMapOf<String, Any?>()
            map["orderNo"] = orderNo
            map["userNo"] = GlobalVarUtils.operatorNo
            return instance.observe(service.payOrder(composeRequestBody(map)))
        }

        /**
         * Asks for the pay ways offered by one merchant. The result comes back as a list of
         * PayWayOrderBean.
         */
        fun getOrderPayWay(merchantNo: String): Observable<BaseResponse<MutableList<PayWayOrderBean>>> {
            val map = mutableMapOf<String, Any?>()
            map["merchantNo"] = merchantNo
            return instance.observe(service.getOrderPayWay(composeRequestBody(map)))
        }

        /**
         * Returns the pay result for a trade. A null or empty password takes the direct path. Any
         * other password makes the request wait for transfer keys, and it is sent from inside
         * flatMap. An error while fetching the keys ends the stream before the order is submitted.
         */
        fun submitOrderArg(payWay: String,
                           tradeNo: String,
                           returnUrl: String? = "",
                           paymentCurrency: String = "",
                           returnDeeplink: Boolean? = false,
                           password: String? = "",
                           checkBiometlic: Boolean = false): Observable<BaseResponse<PayResultBean>> {
            // Both branches set the same optional keys. If a field is added to one branch and not
            // the other, the body will differ depending on whether a password was typed.
            if (password.isNullOrEmpty()) {
                val map = mutableMapOf<String, Any?>()
                map["payWay"] = payWay
                map["tradeNo"] = tradeNo
                map["payScene"] = "APP"
                // returnUrl and paymentCurrency are left out when empty, so an empty value is
                // never sent.
                if (!returnUrl.isNullOrEmpty()) map["returnUrl"] = returnUrl
                if (paymentCurrency!="") map["paymentCurrency"] = paymentCurrency
                // A null or false returnDeeplink leaves the key out. Only true adds the fixed
                // deeplink value.
                returnDeeplink?. let{ if (it) map["returnDeeplink"] = "superapp://quanera/pay" }
                // Asks the server to check the biometric pay setting (sent only for the pay ways that use it).
                if (checkBiometlic) map["checkBiometlic"] = true
                return instance.observe(service.submitOrderArg(composeRequestBody(map)))
            }else
                //密码需用传输密钥加密后再提交
                return BaseLoader.instance.transferKeys.flatMap { keys ->
                    val map = mutableMapOf<String, Any?>()
                    // Same optional keys as the direct branch above, built only after the
                    // transfer-key response has arrived.
                    map["payWay"] = payWay
                    map["tradeNo"] = tradeNo
                    map["payScene"] = "APP"
                    if (!returnUrl.isNullOrEmpty()) map["returnUrl"] = returnUrl
                    if (paymentCurrency != "") map["paymentCurrency"] = paymentCurrency
                    returnDeeplink?.let { if (it) map["returnDeeplink"] = "superapp://quanera/pay" }
                    if (checkBiometlic) map["checkBiometlic"] = true
                    // The map receives only the output of encryptPwd, so the plain password typed
                    // by the user is never put into the body.
                    map["password"] = BaseLoader.instance.encryptPwd(password, keys)
                    // The key index goes with the ciphertext, from the same response as the key.
                    map["index"] = keys.data?.index
                    instance.observe(service.submitOrderArg(composeRequestBody(map)))
                }
        }

        //获取金刚位
        fun getFunction(clientType: String): Observable<BaseResponse<BaseListData<FunctionBean>>> {
            // clientType is the only input. The list comes back wrapped in BaseListData.
            val map = mutableMapOf<String, Any?>()
            map["clientType"] = clientType
            return instance.observe(service.getFunction(composeRequestBody(map)))
        }

        //获取金刚位
        fun getKingKong(
            lat: String,
            lon: String
        ): Observable<BaseResponse<KingKongBean>> {
            // Coordinates go as two flat string fields, lat and lon. Compare getKingKongOneLine,
            // which nests them in a Location object.
            val map = mutableMapOf<String, Any?>()
            map["lat"] = lat
            map["lon"] = lon

            return instance.observe(service.getKingKong(composeRequestBody(map)))
        }

        //金刚位V2
        fun getKingKongOneLine(
            lat: Double,
            lon: Double
        ): Observable<BaseResponse<KingKongOneLineBean>> {
            val map = mutableMapOf<String, Any?>()
            // Location is the data class near the end of the companion, so this body carries one
            // nested location value with lat and lon as numbers.
            map["location"] = Location(lat,lon)
            return instance.observe(service.getKingKongOneLine(composeRequestBody(map)))
        }

        //获取一般广告信息
        fun getGeneralAds(
            clientType: String,
            location: String
        ): Observable<BaseResponse<MutableList<GeneralAdsBean>>> {
            // Both fields are required and sent exactly as given.
            val map = mutableMapOf<String, Any?>()
            map["clientType"] = clientType//客户端类型
            map["location"] = location//广告位置

            return instance.observe(service.getGeneralAds(composeRequestBody(map)))
        }

        //获取弹窗广告
        fun getAdWindows(
            pageType: String,
            advertiseType: String,
            clientType: String,
            location: String,
            province: String = "",
            district: String = "",
            latitude: String = "",
            longitude: String = ""
        ): Observable<BaseResponse<BaseListData<AdWindowBean>>> {
            // The four location fields default to empty strings and are still sent, so these keys
            // are present in every request.
            val map = mutableMapOf<String, Any?>()
            map["clientType"] = clientType//客户端类型
            map["pageType"] = pageType//广告所在页面
            map["advertiseType"] = advertiseType
            map["location"] = location//广告位置
            map["province"] = province
            map["district"] = district
            map["latitude"] = latitude
            map["longitude"] = longitude
            return instance.observe(service.getAdWindows(composeRequestBody(map)))
        }

        //获取底部导航栏
        fun getNavigator(clientType: String): Observable<BaseResponse<BaseListData<NavigatorBean>>> {
            // Reads the bottom navigator list for one client type.
            val map = mutableMapOf<String, Any?>()
            map["clientType"] = clientType//客户端类型
            return instance.observe(service.getNavigator(composeRequestBody(map)))
        }

        /**
         * 获取底部导航栏V2
         */
        fun getNavigatorV2(clientType: String): Observable<BaseResponse<BaseListData<NavigatorBean>>> {
            val map = mutableMapOf<String, Any?>()
            map["clientType"] = clientType//客户端类型
            return instance.observe(service.getNavigator(composeRequestBody(map)))
        }

        /**
         * 获取订单列表
         *
         * @param pageNum     请求页数
         * @param orderType   订单类型
         */
        fun getOrderList(
            pageNum: String, pageSize: String,
            orderType: String,
            businessLine: String = "",
            orderTimeStart: String? = "",
            orderTimeEnd: String? = "",
            keyName: String? = ""
        ): Observable<BaseResponse<BaseListData<OrderListBean>>> {
            // Builds a paged order query. pageNum and pageSize are sent as strings exactly as
            // passed.
            var map = mutableMapOf<String, Any?>()
            // An empty orderType falls back to "10", so the orderType key is always present.
            if (orderType.isNullOrEmpty()) map["orderType"] = "10" else map["orderType"] = orderType
            map["userNo"] = GlobalVarUtils.operatorNo
            map["pageNum"] = pageNum
            map["pageSize"] = pageSize
            // businessLine is added only when ValidateUtils.isValidate accepts it.
            if (ValidateUtils.isValidate(businessLine))
                map["businessLine"] = businessLine
            // A time bound is skipped when it is null, empty or "0". Otherwise the raw value is
            // passed to DateFormatUtils.getDateToString with pattern dd/MM/yyyy. Each bound is
            // checked on its own, so a start date without an end date is allowed.
            if (!orderTimeStart.isNullOrEmpty() && orderTimeStart != "0")
                map["orderTimeStart"] =
                    DateFormatUtils.getDateToString(orderTimeStart, "dd/MM/yyyy")
            if (!orderTimeEnd.isNullOrEmpty() && orderTimeEnd != "0")
                map["orderTimeEnd"] = DateFormatUtils.getDateToString(orderTimeEnd, "dd/MM/yyyy")
            // keyName is sent only when it is non-empty.
            if (!keyName.isNullOrEmpty()) map["keyName"] = keyName
            return instance.observe(service.orderList(composeRequestBody(map)))
        }

        /**
         * Sends the key orderNo. shopConfirmOrder and shopOrderCancel below send their order
         * number under unifiedOrderNo instead.
         */
        fun getOrderConfirm(orderNo: String): Observable<BaseResponse<String>> {
            var map = mutableMapOf<String, Any?>()
            map["orderNo"] = orderNo
            return instance.observe(service.orderConfirm(composeRequestBody(map)))
        }

        /**
         * The argument is named orderNo but goes out under the key unifiedOrderNo.
         */
        fun shopConfirmOrder(orderNo: String): Observable<BaseResponse<String>> {
            var map = mutableMapOf<String, Any?>()
            map["unifiedOrderNo"] = orderNo
            return instance.observe(service.shopConfirmOrder(composeRequestBody(map)))
        }

        /**
         * 获取code
         * @param shareCode
         */
        fun shareCode(shareCode: String): Observable<BaseResponse<ShareCodeBean>> {
            // The argument is sent under the key shareNo.
            var map = mutableMapOf<String, Any?>()
            map["shareNo"] = shareCode
            return instance.observe(service.shareCode(composeRequestBody(map)))
        }

        /**
         * Same unifiedOrderNo key as shopConfirmOrder, sent to the cancel endpoint.
         */
        fun shopOrderCancel(orderNo: String): Observable<BaseResponse<String>> {
            var map = mutableMapOf<String, Any?>()
            map["unifiedOrderNo"] = orderNo
            return instance.observe(service.shopOrderCancel(composeRequestBody(map)))
        }

        /**
         * 获取团购订单详情
         *
         * @param orderNo 订单编号
         */
        fun getOrderDetail(orderNo: String): Observable<BaseResponse<OrderDetailBean>> {
            // merchantStoreDetailFilter is always "1"; callers cannot change it.
            var map = mutableMapOf<String, Any?>()
            map["orderNo"] = orderNo
            map["merchantStoreDetailFilter"] = "1"
            return instance.observe(service.orderDetail(composeRequestBody(map)))
        }

        /**
         * 轮训订单状态|电子礼品自提码查询
         */
        fun orderStatus(
            aggregateOrderNo: String?,
            payOrderNo: String? = null
        ): Observable<BaseResponse<OrderStatusBean>> {
            // Either order number may be null or empty and is then left out. If both are, the body
            // is an empty map.
            var map = mutableMapOf<String, Any?>()
            if (aggregateOrderNo?.isNotEmpty() == true)
                map["aggregateOrderNo"] = aggregateOrderNo
            if (payOrderNo?.isNotEmpty() == true)
                map["payOrderNo"] = payOrderNo
            return instance.observe(service.orderStatus(composeRequestBody(map)))
        }


        /**
         * 轮训订单状态|电子礼品自提码查询
         */
        fun orderStatusPayOrderNo(
            payOrderNo: String
        ): Observable<BaseResponse<OrderStatusBean>> {
            // Same endpoint as orderStatus, but payOrderNo is required and always sent.
            var map = mutableMapOf<String, Any?>()
            map["payOrderNo"] = payOrderNo
            return instance.observe(service.orderStatus(composeRequestBody(map)))
        }

        /**
         * 订单二维码信息
         */
        fun orderQrInfo(aggregateOrderNo: String?): Observable<BaseResponse<SdkOrderBean>> {
            // orderQrInfo and sdkOrderStatus call the same endpoint. This one keys by
            // aggregateOrderNo and sdkOrderStatus keys by payOrderNo. A null argument is still put
            // into the map as null.
            var map = mutableMapOf<String, Any?>()
            map["aggregateOrderNo"] = aggregateOrderNo
            return instance.observe(service.sdkOrderStatus(composeRequestBody(map)))
        }
        //-----------------------------------------------SuperApp----------------------------------------

        /**
         * 订单二维码信息
         *
         * @param payOrderNo
         */
        fun sdkOrderStatus(payOrderNo: String?): Observable<BaseResponse<SdkOrderBean>> {
            // A null payOrderNo is put into the map as null rather than being left out.
            var map = mutableMapOf<String, Any?>()
            map["payOrderNo"] = payOrderNo
            return instance.observe(service.sdkOrderStatus(composeRequestBody(map)))
        }

        /**
         * 获取订单状态V2
         * 返回的是总单状态
         */
        fun sdkOrderStatusV2(aggregateOrderNo: String?): Observable<BaseResponse<SdkOrderBeanV2>> {
            // Uses the same aggregateOrderNo key as orderQrInfo, but calls a separate endpoint
            // that returns SdkOrderBeanV2.
            var map = mutableMapOf<String, Any?>()
            map["aggregateOrderNo"] = aggregateOrderNo
            return instance.observe(service.sdkOrderStatusV2(composeRequestBody(map)))
        }

        /**
         * 获取订单状态 -- 超级app
         */
        fun sdkOrderStatusSuper(
            aggregateOrderNo: String? = "",
            payOrderNo: String? = "",
            outPayOrderNo: String? = ""
        ): Observable<BaseResponse<SearchOrderBean>> {
            // Any combination of the three numbers may be sent. Each one is left out when it is
            // null or empty.
            var map = mutableMapOf<String, Any?>()
            if (!aggregateOrderNo.isNullOrEmpty()) map["aggregateOrderNo"] = aggregateOrderNo
            if (!payOrderNo.isNullOrEmpty()) map["payOrderNo"] = payOrderNo
            if (!outPayOrderNo.isNullOrEmpty()) map["outPayOrderNo"] = outPayOrderNo
            return instance.observe(service.sdkOrderStatusSuper(composeRequestBody(map)))
        }

        /**
         * 商户信息
         */
        fun sdkAppDetail(appId: String): Observable<BaseResponse<SdkPayAppBean>> {
            // Looks up one app by appId and returns SdkPayAppBean.
            var map = mutableMapOf<String, Any?>()
            map["appId"] = appId
            return instance.observe(service.sdkAppDetail(composeRequestBody(map)))
        }

        /**
         * 一级商户详情
         */
        fun firstMerchantDetail(firstMerchantNo: String): Observable<BaseResponse<FirstMerchantBean>> {
            // The only input is the first-level merchant number.
            var map = mutableMapOf<String, Any?>()
            map["firstMerchantNo"] = firstMerchantNo
            return instance.observe(service.firstMerchantDetail(composeRequestBody(map)))
        }

        /**
         * 获取支付状态
         *
         * @param orderNo 订单编号
         */
        fun getOrderPayStatus(
            orderNo: String
        ): Observable<BaseResponse<OrderPayStatusBean>> {
            // The parameter is named orderNo but is sent under the key aggregateOrderNo.
            var map = mutableMapOf<String, Any?>()
            map["aggregateOrderNo"] = orderNo
            return instance.observe(service.getOrderPayStatus(composeRequestBody(map)))
        }

        /**
         * 增加购物车
         */
        fun addCart(
            cartAddParmsBean: CartAddTinhParmsBean
        ): Observable<BaseResponse<Any?>> {
            // Both addCart overloads build this same body from different parameter beans.
            // businessType is fixed to "11", and skuList is passed through as an object for
            // setBody to serialize.
            var map = mutableMapOf<String, Any?>()
            map["storeNo"] = cartAddParmsBean.storeNo
            map["goodsId"] = cartAddParmsBean.goodsId
            map["businessType"] = "11"
            map["shareCode"] = cartAddParmsBean.shareCode
            map["sp"] = cartAddParmsBean.sp
            map["buyType"] = cartAddParmsBean.buyType
            map["skuList"] = cartAddParmsBean.skuList
            return instance.observe(service.addCart(composeRequestBody(map)))
        }

        /**
         * 增加购物车
         */
        fun addCart(
            cartAddParmsBean: BatchCartAddTinhParmsBean
        ): Observable<BaseResponse<Any?>> {
            // Keep this overload in step with the one above; the two differ only in the type of
            // bean they read.
            var map = mutableMapOf<String, Any?>()
            map["storeNo"] = cartAddParmsBean.storeNo
            map["goodsId"] = cartAddParmsBean.goodsId
            map["businessType"] = "11"
            map["shareCode"] = cartAddParmsBean.shareCode
            map["sp"] = cartAddParmsBean.sp
            map["buyType"] = cartAddParmsBean.buyType
            map["skuList"] = cartAddParmsBean.skuList
            return instance.observe(service.addCart(composeRequestBody(map)))
        }
        /**
         * 再次购买
         *
         * @param orderNo 订单编号
         */
        fun reBuy(
            orderNo: String
        ): Observable<BaseResponse<ReBuyResponseBean?>> {
            // The order number is sent as aggregateOrderNo. The response data is declared
            // nullable.
            var map = mutableMapOf<String, Any?>()
            map["aggregateOrderNo"] = orderNo
            return instance.observe(service.reBuy(composeRequestBody(map)))
        }

        /**
         * 获取购物车数据
         */
        fun queryCartList(businessType: String): Observable<BaseResponse<CartResponse>> {
            // businessType is the only caller input; userAccountId is a fixed value.
            var map = mutableMapOf<String, Any?>()
            map["userAccountId"] = "10090"
            map["businessType"] = businessType
            return instance.observe(service.queryCartTinh(composeRequestBody(map)))
        }

        /**
         * 支付传输key
         */
        fun getPayTransferKey(): Observable<BaseResponse<PayTransferKey>> {
            // Fetches the key material that encryptPwd uses. submitWalletPay gets a fresh key
            // through this call every time it runs.
            val map = mutableMapOf<String, Any?>()
            return instance.observe(service.getPayTransferKey(composeRequestBody(map)))
        }

        /**
         * 钱包支付
         * @param pwd
         * @param tradeNo
         * @param voucherNo
         */
        fun submitWalletPay(
            tradeNo: String,
            pwd: String,
            voucherNo: String
        ): Observable<BaseResponse<WalletSucBean>> {
            // Keys come from getPayTransferKey here, not from BaseLoader.instance.transferKeys as
            // in the other password calls. The map is built only after the key response arrives.
            return CommonApiLoader.getPayTransferKey()
                .flatMap { keyResponse ->
                    val map = mutableMapOf<String, Any?>()
                    map["tradeNo"] = tradeNo
                    map["voucherNo"] = voucherNo
                    // Only the encrypted form of pwd is placed in the body.
                    map["password"] = BaseLoader.instance.encryptPwd(pwd, keyResponse)
                    // The key index goes with the ciphertext, from the same response as the key.
                    map["index"] = keyResponse.data?.index
                    instance.observe(service.submitWalletPay(composeRequestBody(map)))
                }
        }

        /**
         * 获取地址列表
         */
        fun getAddressList(): Observable<BaseResponse<MutableList<CommonAddressBean>>> {
            // Uses the global operator number; the call takes no input from the caller.
            val map = mutableMapOf<String, Any?>()
            map["operatorNo"] = GlobalVarUtils.operatorNo

            return instance.observe(service.getAddressList(composeRequestBody(map)))
        }

        /**
         * 查询账户余额
         */
        fun queryBalance(currency: String? = ""): Observable<BaseResponse<BalanceBean>> {
            // currency is optional and sent only when non-empty. operatorNo is always sent.
            val map = mutableMapOf<String, Any?>()
            map["operatorNo"] = GlobalVarUtils.operatorNo
            if (!currency.isNullOrEmpty()) map["currency"] = currency
            // Goes through changeLoginNameToMobile, so the body also carries a loginName chosen by
            // getLoginName.
            return instance.observe(service.queryBalance(changeLoginNameToMobile(map)))
        }

        /**
         * 创建服务支付订单
         * @param returnUrl 成功跳转路由  普通路由 统一order_detail
         */
        fun createPayOrder(
            returnUrl: String,
            aggregateOrderNo: String,
            totalPayableAmount: Price? = null,
            discountAmount: Price? = null,
            trialId: String? = null,
            payType: String? = null,
            payWay: String? = null
        ): Observable<BaseResponse<CreateOrderBean?>> {
            // returnUrl and aggregateOrderNo are always sent. The other five are added only when
            // non-null, and payType also needs to be non-empty. payWay is added even when it is an
            // empty string.
            val map = mutableMapOf<String, Any?>()
            map["returnUrl"] = returnUrl
            map["aggregateOrderNo"] = aggregateOrderNo
            trialId?.let {
                map["trialId"] = trialId
            }
            totalPayableAmount?.let {
                map["totalPayableAmount"] = totalPayableAmount
            }
            discountAmount?.let {
                map["discountAmount"] = discountAmount
            }
            payType?. let {
                if (it.isNotEmpty())
                    map["payType"] = payType
            }
            payWay?. let {
                map["payWay"] = payWay
            }
            return instance.observe(service.createPayOrder(composeRequestBody(map)))
        }

        /**
         * Returns a body whose loginName comes from getLoginName(). The map passed in is changed
         * in place, so the caller's map also ends up holding the new loginName.
         */
        fun changeLoginNameToMobile(map: MutableMap<String, Any?>): RequestBody {
            composeRequestBody(map)
            map.remove("loginName")
            map["loginName"] = getLoginName()
            return composeRequestBody(map)
        }

        /**
         * Picks the name to send as loginName. It uses the stored mobile when present. Otherwise
         * it uses the login name only if that starts with 86 or 855, and returns an empty string
         * in every other case. Example: no mobile and login name 855123 gives 855123; no mobile
         * and login name abc gives "".
         */
        fun getLoginName(): String {
            var mobile = GlobalVarUtils.userInfo.mobile
            if (!mobile.isNullOrEmpty() && mobile.length > 0) {
                return mobile
            }
            if (GlobalVarUtils.loginName.startsWith("86") || GlobalVarUtils.loginName.startsWith("855")) {
                return GlobalVarUtils.loginName
            } else {
                return ""
            }
        }

        /**
         * bizType is always sent. payeeNo is added whenever it is non-null, even if empty, while
         * payeeTradeType must also be non-empty.
         */
        fun queryPayWays(
            payeeNo: String?,
            bizType: String,
            payeeTradeType: String?
        ): Observable<BaseResponse<PayWaysBean>> {
            val map = mutableMapOf<String, Any?>()
            // An empty but non-null payeeNo is still sent, unlike payeeTradeType below.
            if (payeeNo != null) map["payeeNo"] = payeeNo
            map["bizType"] = bizType
            payeeTradeType?.let {
                if (it.isNotEmpty())
                    map["payeeTradeType"] = payeeTradeType
            }
            return instance.observe(service.queryPayWay(composeRequestBody(map)))
        }

        /**
         * 应用权限登录（返回手机号码）
         * @param appId
         */
        fun loginWithPermissons(
            appId: String
        ): Observable<BaseResponse<LoginWithPermissions>> {
            // loginName comes from the session and appId from the caller.
            val map = mutableMapOf<String, Any?>()
            map["loginName"] = GlobalVarUtils.loginName
            map["appId"] = appId
            return instance.observe(service.loginWithPermissons(composeRequestBody(map)))
        }

        /**
         * Client-type strings for callers to pass as the clientType argument.
         */
        val CLIENTTYPE_SUPPERAPP = "SuperApp"
        val CLIENTTYPE_YUMNOW = "YumNow"
        val CLIENTTYPE_TINHNOW = "TinhNow"

        /**
         * @param clientType 客户端类型
         * 查询弹窗广告
         */
        fun getPopList(
            clientType: String,
            appVersion: String,
            province: String = "",
            district: String = "",
            latitude: String = "",
            longitude: String = ""
        ): Observable<BaseResponse<MutableList<PopAdvertisementBean?>>> {
            // The location fields default to empty strings and are always sent. termType is fixed
            // to ANDROID and containFixedTime to true.
            val map = mutableMapOf<String, Any?>()
            map["clientType"] = clientType
            map["termType"] = "ANDROID" //终端类型
            map["appVersion"] = appVersion //APP 版本
            map["province"] = province
            map["district"] = district
            map["latitude"] = latitude
            // operatorNo is included only for a logged-in user, so the same call also works before
            // login.
            if (LoginLoader.instance.isLogin())
                map["operatorNo"] = GlobalVarUtils.operatorNo
            map["longitude"] = longitude
            map["containFixedTime"] = true
            return instance.observe(service.popAdvertisement(composeRequestBody(map)))
        }

        /**
         * Builds the same body as getPopList and sends it to a different endpoint. Keep the two in
         * step when adding fields.
         */
        fun getLoginPopList(
            clientType: String,
            appVersion: String,
            province: String = "",
            district: String = "",
            latitude: String = "",
            longitude: String = ""
        ): Observable<BaseResponse<MutableList<PopAdvertisementBean?>>> {
            val map = mutableMapOf<String, Any?>()
            map["clientType"] = clientType
            map["termType"] = "ANDROID" //终端类型
            map["appVersion"] = appVersion //APP 版本
            map["province"] = province
            map["district"] = district
            map["latitude"] = latitude
            map["longitude"] = longitude
            if (LoginLoader.instance.isLogin())
                map["operatorNo"] = GlobalVarUtils.operatorNo
            map["containFixedTime"] = true
            return instance.observe(service.LoginPopAdvertisement(composeRequestBody(map)))
        }

        /**
         * 更新用户信息
         */
        fun updateInfo(
            contacts: String?
        ): Observable<BaseResponse<String>> {
            val map = mutableMapOf<String, Any?>()
            // Null or empty contacts leave the body empty. Otherwise every & character is removed,
            // so A&B becomes AB.
            if (!contacts.isNullOrEmpty() && contacts.isNotEmpty()) map["contacts"] =
                contacts.replace("&", "")
            return instance.observe(service.updateInfo(composeRequestBody(map)))
        }

        /**
         * getCouponByPay has a parameter with the same name, which shadows this field inside that
         * function. Callers must pass the business line to it explicitly.
         */
        val businessLineEnum = "TinhNow"

        /**
         * 轮训获取优惠券状态
         * channel	String	获取方式  1  微信分享  2  主动获取
         * orderNo 子单号
         * udToken 风控token
         */
        fun getCouponByPay(
            channel: String,
            orderNo: String,
            businessLineEnum: String,
            udToken: String
        ): Observable<BaseResponse<CouponPayData?>> {
            // channel and orderNo are sent as given.
            val map = mutableMapOf<String, Any?>()
            map["channel"] = channel
            map["orderNo"] = orderNo
            map["businessLineEnum"] = businessLineEnum
            // The udToken argument is sent under the key riskToken.
            map["riskToken"] = udToken
            return instance.observe(service.getCouponByPay(composeRequestBody(map)))
        }

        /**
         * 广告展示曝光 广告点击上报
         */
        fun advertisementRecord(
            vararg adsContentBean: AdsContentBean
        ): Observable<BaseResponse<Any?>> {
            // Accepts any number of records, one or many, in a single request.
            val map = mutableMapOf<String, Any?>()
            // The vararg array is copied into a list, so adsContentList is always a list, even for
            // a single item.
            val list = mutableListOf<AdsContentBean>()
            adsContentBean.forEach {
                list.add(it)
            }
            map["adsContentList"] = list
            return instance.observe(service.advertisementRecord(composeRequestBody(map)))
        }

        /**
         * 地图模糊查询
         *
         * @param input        请求字符串
         */
        fun mapApiSearchTxt(
            input: String, language: String,
            sessiontoken: String,
            location: com.chaos.lib_common.bean.Location?,
            radius: String?,
            businessLine: String
        ): Observable<BaseResponse<GeoeMapBean?>> {
            // Restricted by the fixed components value. location becomes one "lat,lng" string, and
            // radius is sent only when non-null.
            val map = mutableMapOf<String, Any?>()
            map["input"] = input
            map["language"] = language
            map["sessiontoken"] = sessiontoken
            map["components"] = "country:KH"
            // For example, lat 11.5 and lng 104.9 become the single value "11.5,104.9".
            if (location !=null) map["location"] = "${location.lat},${location.lng}"
            if (radius !=null) map["radius"] = radius
            map["businessLine"] = businessLine
            return instance.observe(service.mapApiSearchTxt(composeRequestBody(map)))
        }

        /**
         * 地图详情
         *
         * @param place_id     请求字符串
         */
        fun mapApiPlaceDetail(
            place_id: String, language: String,
            sessiontoken: String,
            businessLine: String
        ): Observable<BaseResponse<GeoeMapBean?>> {
            // fields and components are fixed strings. Callers choose only place_id, language,
            // session token and business line.
            val map = mutableMapOf<String, Any?>()
            map["place_id"] = place_id
            map["language"] = language
            map["sessiontoken"] = sessiontoken
            map["fields"] = "name,geometry,formatted_address"
            map["components"] = "country:KH"
            map["businessLine"] = businessLine
            return instance.observe(service.mapApiPlaceDetail(composeRequestBody(map)))
        }

        /**
         * 地图经纬度转详情
         */
        fun mapApiGeoToDetail(
            lat: String, lng: String,
            language: String,
            businessLine: String
        ): Observable<BaseResponse<GeoeMapBean?>> {
            val map = mutableMapOf<String, Any?>()
            // Joins the two coordinates into one latlng string. sensor and location_type are fixed
            // values.
            map["latlng"] = "$lat,$lng"
            map["language"] = language
            map["sensor"] = false
            map["location_type"] = "ROOFTOP"
            map["businessLine"] = businessLine
            return instance.observe(service.mapApiGeoToDetail(composeRequestBody(map)))
        }

        /**
         * areaCode is sent only when it is non-null and non-empty. language always comes from
         * RpcService's current setting.
         */
        fun openScreenAd(areaCode: String?): Observable<BaseResponse<MutableList<AdverBean>>> {
            val map = mutableMapOf<String, Any?>()
            var areaCode = areaCode
            if (areaCode != null && areaCode.length > 0) map["areaCode"] = areaCode
            map["language"] = RpcService.getInstance().getCurrentLang()
            return instance.observe(service.openScreenAd(composeRequestBody(map)))
        }

        /**
         * areaCode follows the same rule as in openScreenAd; loginName is always sent.
         */
        fun launcherPagerConfig(areaCode: String?): Observable<BaseResponse<LauncherPageConfigBean>> {
            val map = mutableMapOf<String, Any?>()
            map["loginName"] = GlobalVarUtils.loginName
            // appNo is fixed to "11". loginName is sent whatever GlobalVarUtils holds, including
            // when nobody is logged in.
            map["appNo"] = "11"
            var areaCode = areaCode
            if (areaCode != null && areaCode.length > 0) map["areaCode"] = areaCode
            return instance.observe(service.launcherPagerConfig(composeRequestBody(map)))
        }

        /**
         * 获取商城导航栏
         */
        fun getShopNavigator(): Observable<BaseResponse<NavigatorBeanList>> {
            // Empty body; the call takes no input from the caller.
            val map = mutableMapOf<String, Any?>()
            return instance.observe(service.getShopNavigator(composeRequestBody(map)))
        }

        //获取CMS页面配置
        fun getCMSContent(
            pageLabel: String,
            cityCode: String? = "",
            latitude: String? = "",
            longitude: String? = ""
        ): Observable<BaseResponse<CMSBean>> {
            // The nullable strings are put into the map even when they are null or empty.
            val map = mutableMapOf<String, Any?>()
            map["lon"] = longitude
            map["lat"] = latitude
            // The map key is pageLable, spelled differently from the parameter. Changing the key
            // changes the request.
            map["pageLable"] = pageLabel
            map["cityCode"] = cityCode
            // operatorNo is added only for a logged-in user.
            if (LoginLoader.instance.isLogin())
                map["operatorNo"] = GlobalVarUtils.operatorNo
            // The same coordinates are sent a second time, under latitude and longitude, in
            // addition to lat and lon above.
            map["latitude"] = latitude
            map["longitude"] = longitude
            return instance.observe(service.getCMSContent(composeRequestBody(map)))
        }

        //推送回执,click为空表示收到,不为空表示点击
        private fun notificationCallback(
            bizId: String,
            click: String?,
            templateNo: String?
        ): Observable<BaseResponse<String>> {
            // Builds an inner message map, turns it into a JSON string with GsonUtils, and sends
            // that string as a single field next to loginName.
            val message = mutableMapOf<String, Any?>()
            message["bizId"] = bizId
            // The remote-config value push_dt_more is read here and again below. When it equals
            // "on", the message gets newStrategy 1 and the V2 endpoint is used.
            if (FirebaseHelper.getInstance().getValue("push_dt_more").asString() == "on")
                message["newStrategy"] = 1
            if (!click.isNullOrEmpty()) message["click"] = click
            if (!templateNo.isNullOrEmpty()) message["templateNo"] = templateNo
            val map = mutableMapOf<String, Any?>()
            // The message is sent as one JSON text field, not as a nested object.
            map["message"] = GsonUtils.toJson(message)
            map["loginName"] = GlobalVarUtils.loginName
            // A change to the flag between the two reads could pick the V2 endpoint for a message
            // built without newStrategy, or the reverse.
            return if (FirebaseHelper.getInstance().getValue("push_dt_more").asString() == "on")
                instance.observe(service.notificationCallbackV2(composeRequestBody(map)))
            else
                instance.observe(service.notificationCallback(composeRequestBody(map)))
        }

        /**
         * Empty body; no caller input is sent.
         */
        fun notificationLoginOut(): Observable<BaseResponse<String>> {
            val map = mutableMapOf<String, Any?>()
            return instance.observe(service.notificationLoginOut(composeRequestBody(map)))
        }

        /**
         * Receipt report: passes a null click, so the message has no click key.
         */
        fun notificationCallbackReceive(bizId: String, templateNo: String?): Observable<BaseResponse<String>> {
            return notificationCallback(bizId, null, templateNo)
        }

        /**
         * Tap report: passes click "1".
         */
        fun notificationCallbackClick(bizId: String, templateNo: String?): Observable<BaseResponse<String>> {
            return notificationCallback(bizId, "1", templateNo)
        }

        /**
         * The only input is the aggregate order number.
         */
        fun lotteryCheck(aggregateOrderNo: String): Observable<BaseResponse<LotteryBean>> {
            val map = mutableMapOf<String, Any?>()
            map["aggregateOrderNo"] = aggregateOrderNo
            return instance.observe(service.lotteryCheck(composeRequestBody(map)))
        }

        /**
         * Empty body; no caller input is sent.
         */
        fun payBulletin(): Observable<BaseResponse<PayBulletinBean>> {
            val map = mutableMapOf<String, Any?>()
            return instance.observe(service.payBulletin(composeRequestBody(map)))
        }

        /**
         * The order number is sent under the key unifiedOrderNo.
         */
        fun nearbyBuy(unifiedOrderNo: String): Observable<BaseResponse<NearbyBuyBean>> {
            val map = mutableMapOf<String, Any?>()
            map["unifiedOrderNo"] = unifiedOrderNo
            return instance.observe(service.nearbyBuy(composeRequestBody(map)))
        }

        //组装埋点上报数据
        fun locationDataToPostData(
            eventGroup: String,
            event: String,
            businessName: String,
            parentPage: String,
            currentPage: String,
            currentArea: String,
            node: String,
            stayTime: Int,
            extMap: MutableMap<String, Any>?,
            sessionId: String,
            businessLine: String? = null,
            entrance: MutableMap<String, Any>?
        ): StandardCollectionData {
            // Gathers device, session and page data into one StandardCollectionData without making
            // any network call; appStatistics sends the collected items.
            val applicationInfo = BaseApplication.mInstance.packageManager
                .getApplicationInfo(BaseApplication.mInstance.packageName, PackageManager.GET_META_DATA)
            // The channel is read from the TD_CHANNEL_ID manifest meta-data. The string template
            // turns a missing value into the text null.
            val channel = "${applicationInfo.metaData.getString("TD_CHANNEL_ID")}"
            val longitude: String
            val latitude: String
            // Both coordinates fall back to empty strings when the device info, or either
            // coordinate, is null.
            if (RpcService.mDeviceInfo != null && RpcService.mDeviceInfo.longitude != null
                && RpcService.mDeviceInfo.latitude != null) {
                longitude = RpcService.mDeviceInfo.longitude
                latitude = RpcService.mDeviceInfo.latitude
            } else {
                longitude = ""
                latitude = ""
            }
            // The three supported language strings map to locale tags. Any other value calls
            // RpcService.changeLang with the current language and leaves language as an empty
            // string.
            val language = when (com.chaos.lib_common.utils.GlobalVarUtils.lang) {
                BaseApplication.mInstance.getString(R.string.language_en) -> "en-US"
                BaseApplication.mInstance.getString(R.string.language_khmer) -> "km-KH"
                BaseApplication.mInstance.getString(R.string.language_zh) -> "zh-CN"
                else -> {
                    RpcService.getInstance().changeLang(com.chaos.lib_common.utils.GlobalVarUtils.lang)
                    ""
                }
            }
            val operatorNo = GlobalVarUtils.operatorNo
            // An operator number of zero or one character becomes null, so userNo is set only for
            // a number longer than that.
            val userNo = if (operatorNo.isNotEmpty() && operatorNo.length > 1) operatorNo else null
            // loginName is reported only for a logged-in session; otherwise it is null.
            val loginName = if (LoginLoader.instance.isLogin()) GlobalVarUtils.loginName else null
            // currentPage also becomes null when it has one character or fewer.
            val page = if (currentPage.isNotEmpty() && currentPage.length > 1) currentPage else null
            // Event time is the current epoch milliseconds as a string.
            val time = System.currentTimeMillis().toString()
            // Spm receives the possibly-null page together with the other page data and the stay
            // time.
            val spm = Spm(parentPage, page, currentArea, node, stayTime)
            // An app version is taken only from device info, and is empty when device info is
            // null.
            val appVersion: String = RpcService.mDeviceInfo?.appVersion ?: ""
            val deviceId = GlobalVarUtils.deviceId
            // All arguments are positional. The fixed values "SuperApp", "10" and "ANDROID" sit
            // between the other strings. Reordering the parameters of StandardCollectionData would
            // shift values into the wrong fields without a compile error.
            return StandardCollectionData(
                eventGroup, event, userNo, language, longitude, latitude, time, spm, businessName,
                "SuperApp", "10", channel, appVersion, deviceId, "ANDROID", extMap, sessionId, loginName,
                businessLine, entrance
            )
        }

        /**
         * isOther picks both the map key and the endpoint. True sends otherCollectionDatas to
         * appStatisticsOther; false sends standardCollectionDatas to appStatistics.
         */
        fun appStatistics(
            mutableList: MutableList<StandardCollectionData>,
            isOther: Boolean
        ): Observable<BaseResponse<String>> {
            val map = mutableMapOf<String, Any?>()
            if (isOther) {
                map["otherCollectionDatas"] = mutableList
                return instance.observe(service.appStatisticsOther(composeRequestBody(map)))
            }
            map["standardCollectionDatas"] = mutableList
            return instance.observe(service.appStatistics(composeRequestBody(map)))
        }

        //新手指引链接
        fun getNoviceGuidanceLink(): Observable<BaseResponse<RichTxtResponse>> {
            // The key is always the fixed value "index".
            val map = mutableMapOf<String, Any?>()
            map["key"] = "index"
            return instance.observe(service.getNoviceGuidanceLink(composeRequestBody(map)))
        }

        //新手指引内容
        fun getNoviceGuidanceContent(code: String, key: String): Observable<BaseResponse<RichTxtResponse>> {
            // code and key are sent as given.
            val map = mutableMapOf<String, Any?>()
            map["code"] = code
            map["key"] = key
            // Only the three known languages add a language key; any other app language leaves it
            // out.
            when (com.chaos.lib_common.utils.GlobalVarUtils.lang) {
                BaseApplication.mInstance.getString(R.string.language_en) -> map["language"] = "en-US"
                BaseApplication.mInstance.getString(R.string.language_khmer) -> map["language"] = "km-KH"
                BaseApplication.mInstance.getString(R.string.language_zh) -> map["language"] = "zh-CN"
            }
            map["operatorNo"] = GlobalVarUtils.operatorNo
            return instance.observe(service.getNoviceGuidanceContent(composeRequestBody(map)))
        }

        /**
         * isSupport is sent as a Boolean.
         */
        fun feedbackNoviceGuidanceContent(code: String, isSupport: Boolean): Observable<BaseResponse<Any?>> {
            val map = mutableMapOf<String, Any?>()
            map["code"] = code
            map["isSupport"] = isSupport
            return instance.observe(service.feedbackNoviceGuidanceContent(composeRequestBody(map)))
        }

        /**
         * Checks one store by its number.
         */
        fun checkMerchantStatus(storeNo: String): Observable<BaseResponse<StatusBean>> {
            val map = mutableMapOf<String, Any?>()
            map["storeNo"] = storeNo
            return instance.observe(service.checkMerchantStatus(composeRequestBody(map)))
        }

        /**
         * The only input is the order number.
         */
        fun getOrderProductCode(orderNo: String): Observable<BaseResponse<OrderToCodeBean>> {
            val map = mutableMapOf<String, Any?>()
            map["orderNo"] = orderNo
            return instance.observe(service.getOrderProductCode(composeRequestBody(map)))
        }

        /**
         * customerNo is the current operator number, not a parameter.
         */
        fun getGroupOrderDetail(orderNo: String): Observable<BaseResponse<GroupOrderDetailBean>> {
            val map = mutableMapOf<String, Any?>()
            map["orderNo"] = orderNo
            map["customerNo"] = GlobalVarUtils.operatorNo
            return instance.observe(service.getGroupOrderDetail(composeRequestBody(map)))
        }

        /**
         * Empty body; no caller input is sent.
         */
        fun getSignInActivityUrl(): Observable<BaseResponse<SignActivityBean>> {
            val map = mutableMapOf<String, Any?>()
            return instance.observe(service.getSignInActivityUrl(composeRequestBody(map)))
        }

        /**
         * Uses the global operator number.
         */
        fun memberInfo(): Observable<BaseResponse<MemberListBean>> {
            val map = mutableMapOf<String, Any?>()
            map["operatorNo"] = GlobalVarUtils.operatorNo
            return instance.observe(service.memberInfo(composeRequestBody(map)))
        }

        /**
         * Uses the global operator number, even though the function name mentions a user name.
         */
        fun detailsByUserName(): Observable<BaseResponse<SupplierDetailBean>> {
            val map = mutableMapOf<String, Any?>()
            map["operatorNo"] = GlobalVarUtils.operatorNo
            return instance.observe(service.detailsByUserName(composeRequestBody(map)))
        }

        /**
         * Empty body; no caller input is sent.
         */
        fun isSupplier(): Observable<BaseResponse<SupplierBean>> {
            val map = mutableMapOf<String, Any?>()
            return instance.observe(service.isSupplier(composeRequestBody(map)))
        }

        /**
         * Empty body; no caller input is sent.
         */
        fun checkUserWalletOpened(): Observable<BaseResponse<CheckUserOpendBean>> {
            val map = mutableMapOf<String, Any?>()
            return instance.observe(service.checkUserWalletOpened(composeRequestBody(map)))
        }

        fun getPayPromotionList(
            amount: Price,
            businessLine: String,
            aggregateOrderNo: String? = "",
            merchantNo: String? = ""
        ): Observable<BaseResponse<MutableList<PayPromotionBean>>> {
            // payableAmount is sent as the Price object itself. Order and merchant numbers are
            // optional.
            val map = mutableMapOf<String, Any?>()
            map["payableAmount"] = amount
            map["businessLine"] = businessLine
            // Each optional number is left out when it is null or empty.
            if (!aggregateOrderNo.isNullOrEmpty()) map["aggregateOrderNo"] = aggregateOrderNo
            if (!merchantNo.isNullOrEmpty()) map["merchantNo"] = merchantNo
            return instance.observe(service.getPayPromotionList(composeRequestBody(map)))
        }

        /**
         * The only input is businessLine.
         */
        fun getPayPromotionNotice(businessLine: String): Observable<BaseResponse<PayPromotionNoticeBean>> {
            val map = mutableMapOf<String, Any?>()
            map["businessLine"] = businessLine
            return instance.observe(service.getPayPromotionNotice(composeRequestBody(map)))
        }

        /**
         * actualPayAmount is sent as a Price object.
         */
        fun getOrderPointInfo(
            businessLine: String,
            businessNo: String?,
            actualPayAmount: Price,
            merchantNo: String?
        ): Observable<BaseResponse<PayOrderPointBean>> {
            val map = mutableMapOf<String, Any?>()
            map["businessLine"] = businessLine
            // businessNo is dropped when empty, but merchantNo on the next line is put in even
            // when null.
            if (!businessNo.isNullOrEmpty()) map["businessNo"] = businessNo
            map["merchantNo"] = merchantNo
            map["actualPayAmount"] = actualPayAmount
            return instance.observe(service.getOrderPointInfo(composeRequestBody(map)))
        }

        /**
         * All three numbers default to empty strings.
         */
        fun getRefundCommonDetail(
            refundTransactionNo: String? = "",
            refundOrderNo: String? = "",
            aggregateOrderNo: String? = ""
        ): Observable<BaseResponse<MutableList<RefundCommonBean>>> {
            val map = mutableMapOf<String, Any?>()
            if (!refundTransactionNo.isNullOrEmpty()) map["refundTransactionNo"] = refundTransactionNo
            if (!refundOrderNo.isNullOrEmpty()) map["refundOrderNo"] = refundOrderNo
            // aggregateOrderNo is always put in, even when null or empty, while the other two need
            // a value.
            map["aggregateOrderNo"] = aggregateOrderNo
            return instance.observe(service.getRefundCommonDetail(composeRequestBody(map)))
        }

        /**
         * bizType, bizId and status are always sent.
         */
        fun doLike(
            bizType: String,
            bizId: String,
            status: String,
            activityNo: String? = null
        ): Observable<BaseResponse<String>> {
            val map = mutableMapOf<String, Any?>()
            map["bizType"] = bizType
            map["bizId"] = bizId
            map["status"] = status
            // activityNo is sent under the key taskNo, and only when non-empty.
            if (!activityNo.isNullOrEmpty()) map["taskNo"] = activityNo
            return instance.observe(service.doLike(composeRequestBody(map)))
        }

        /**
         * Values for the status argument of doLike.
         */
        val DOLIKE_LIKE = "like"
        val DOLIKE_UNLIKE = "unlike"

        /**
         * Either number may be left out. With neither, the body is empty.
         */
        fun listPayTransaction(
            payOrderNo: String? = "",
            aggregateOrderNo: String? = ""
        ): Observable<BaseResponse<MutableList<PayTransactionBean>>> {
            val map = mutableMapOf<String, Any?>()
            if (!payOrderNo.isNullOrEmpty()) map["payOrderNo"] = payOrderNo
            if (!aggregateOrderNo.isNullOrEmpty()) map["aggregateOrderNo"] = aggregateOrderNo
            return instance.observe(service.listPayTransaction(composeRequestBody(map)))
        }

        /**
         * bizType and bizId are always sent.
         */
        fun logSave(bizType: String, bizId: String): Observable<BaseResponse<String>> {
            val map = mutableMapOf<String, Any?>()
            map["bizType"] = bizType
            map["bizId"] = bizId
            // Operator number and login name are added only for a logged-in session.
            if (LoginLoader.instance.isLogin()) {
                map["operatorNo"] = GlobalVarUtils.operatorNo
                map["loginName"] = GlobalVarUtils.loginName
            }
            return instance.observe(service.logSave(composeRequestBody(map)))
        }

        //根据关键字，分页条件参数，查询某个用户优惠券列表
        fun couponListV2(
            bean: CouponBusinessLineBean,
            pageNum: Int,
            pageSize: Int,
        ): Observable<BaseResponse<BaseListData<CouponBeanV2>>> {
            // Each bean field is read with a null-safe call.
            val map = mutableMapOf<String, Any?>()
            val topFilter = bean?.topFilter
            // topFilter is sent only when non-empty. The other bean fields go in as they are, even
            // when null.
            if (!topFilter.isNullOrEmpty()) {  // topFilter
                map["topFilter"] = bean?.topFilter
            }
            map["businessLine"] = bean?.businessLine
            map["couponType"] = bean?.couponType
            map["sceneType"] = bean?.sceneType
            map["orderBy"] = bean?.orderBy
            map["couponState"] = bean?.couponState
            // Page number and page size are turned into strings before they are sent.
            map["pageNum"] = pageNum.toString()
            map["pageSize"] = pageSize.toString()
            return instance.observe(service!!.couponListV2(composeRequestBody(map)))
        }

        /**
         * 支付结果页积分配置
         */
        fun payResultPointSetting(): Observable<BaseResponse<EarnPointBannerBean>> {
            // Empty body; no caller input is sent.
            val map = mutableMapOf<String, Any?>()
            return instance.observe(service!!.payResultPointSetting(composeRequestBody(map)))
        }

        /**
         * Values for the unInterestType and bizType arguments of discoveryUninterested.
         */
        val unInterestType_causing_discomfort = "causing_discomfort"
        val unInterestType_false_information = "false_information"
        val unInterestType_un_interested = "un_interested"
        val unInterestType_unrecommend_user = "unrecommend_user"
        val bizType_ads = "ads"
        val bizType_discovery = "discovery"

        /**
         * operatorNo comes from the caller, not from the session.
         */
        fun discoveryUninterested(
            operatorNo: String,
            unInterestType: String,//不喜欢原因
            bizType: String,//主体类型(discovery发现item,ads广告)
            bizId: String,//主体id
        ): Observable<BaseResponse<String>> {
            val map = mutableMapOf<String, Any?>()
            map["operatorNo"] = operatorNo
            map["unInterestType"] = unInterestType
            map["bizType"] = bizType
            map["bizId"] = bizId
            return instance.observe(service!!.discoveryUninterested(composeRequestBody(map)))
        }

        /**
         * Value for the authorizeType argument of lotteryAuthorize; it matches the 1 in that
         * parameter's comment.
         */
        val authorizeType_notication = "1"

        /**
         * operatorNo comes from the caller.
         */
        fun lotteryAuthorize(
            operatorNo: String,
            authorizeType: String,//授权类型(1通知栏消息,2短信,9全部)
        ): Observable<BaseResponse<String>> {
            val map = mutableMapOf<String, Any?>()
            map["operatorNo"] = operatorNo
            map["authorizeType"] = authorizeType
            return instance.observe(service!!.lotteryAuthorize(composeRequestBody(map)))
        }

        /**
         * 意见薄详情
         */
        fun suggestionDetail(
            suggestionInfoId: String,//意见详情id
        ): Observable<BaseResponse<FeedbackDetailBean>> {
            // The only input is the suggestion id.
            val map = mutableMapOf<String, Any?>()
            map["suggestionInfoId"] = suggestionInfoId
            return instance.observe(service!!.suggestionDetail(composeRequestBody(map)))
        }

        //更新意见解决状态
        fun clientUpdateStatus(
            suggestionInfoId: String,//意见详情id
            solutionStatus: String,//0:未解决  1:已解决
        ): Observable<BaseResponse<String>> {
            // solutionStatus is passed through as a string.
            val map = mutableMapOf<String, Any?>()
            map["suggestionInfoId"] = suggestionInfoId
            map["solutionStatus"] = solutionStatus
            return instance.observe(service!!.clientUpdateStatus(composeRequestBody(map)))
        }

        //根据手机号查询用户
        fun getUserListByMobile(
            mobile: String,//手机号
        ): Observable<BaseResponse<UserSearchResponse>> {
            // Looks up users by the given mobile number.
            val map = mutableMapOf<String, Any?>()
            map["mobile"] = mobile
            return instance.observe(service!!.getUserListByMobile(composeRequestBody(map)))
        }

        /**
         * 设备更新
         */
        fun pushDtSave(
            vararg p: PushDt
        ): Observable<BaseResponse<String?>> {
            // appNo and appId are fixed values.
            val map = mutableMapOf<String, Any?>()
            map["appNo"] = "10"
            map["appId"] = "SuperApp"
            val deviceInfo = RpcService.mDeviceInfo
            // osVersion is added only when device info exists and its platformVersion is
            // non-empty.
            if (deviceInfo != null) {
                val platformVersion = deviceInfo.platformVersion
                if (!platformVersion.isNullOrEmpty() && platformVersion.length > 0)
                    map["osVersion"] = platformVersion //系统版本
            }
            map["loginName"] = GlobalVarUtils.loginName
            // The vararg array itself goes into the map, not a list copy as in
            // advertisementRecord.
            map["deviceTokenAndChannelReqDTOList"] = p
            return instance.observe(service.pushDtSave(composeRequestBody(map)))
        }

        /**
         * The only input is the aggregate order number.
         */
        fun getOrderCard(aggregateOrderNo: String): Observable<BaseResponse<OrderCard>> {
            var map = mutableMapOf<String, Any?>()
            map["aggregateOrderNo"] = aggregateOrderNo
            return instance.observe(service.getOrderCard(composeRequestBody(map)))
        }

        /**
         * photoUrl is sent under the key url.
         */
        fun ocrCode(
            photoUrl: String,
            type: String
        ): Observable<BaseResponse<Any?>> {
            var map = mutableMapOf<String, Any?>()
            map["type"] = type
            map["url"] = photoUrl
            // The body carries Constans.ocrBaseUrl() and a fixed path segment alongside the photo
            // URL and type.
            map["lkRequestBaseUrl"] = Constans.ocrBaseUrl()
            map["pathSegments"] = "apis"
            return instance.observe(service.ocrCode(composeRequestBody(map)))
        }

        /**
         * Both values are sent as given.
         */
        fun bindBot(telegramId: String, botUsername: String): Observable<BaseResponse<String>> {
            val map = mutableMapOf<String, Any?>()
            map["telegramId"] = telegramId
            map["botUsername"] = botUsername
            return instance.observe(service.bindBot(composeRequestBody(map)))
        }

        /**
         * 消息类型查询列表
         * 消息通知列表
         */
        fun listGroupByBusinessMessageType(businessLine: String): Observable<BaseResponse<kotlin.collections.MutableList<MessageTypeBean>>> {
            // The only input is businessLine.
            val map = mutableMapOf<String, Any?>()
            map["businessLine"] = businessLine
            return instance.observe(service.listGroupByBusinessMessageType(composeRequestBody(map)))
        }

        /**
         * Values for the businessMessageType argument of updateReadStatus.
         */
        val BUSINESSMESSAGETYPE_PEOMOTION = "10"
        val BUSINESSMESSAGETYPE_PERSONAL = "11"

        /**
         * Each of the three filters is sent only when non-empty. With none, the body is empty.
         */
        fun updateReadStatus(
            sendSerialNumber: String? = "",
            businessLine: String? = "",
            businessMessageType: String? = ""
        ): Observable<BaseResponse<String>> {
            val map = mutableMapOf<String, Any?>()
            if (!sendSerialNumber.isNullOrEmpty()) map["sendSerialNumber"] = sendSerialNumber
            if (!businessLine.isNullOrEmpty()) map["businessLine"] = businessLine
            if (!businessMessageType.isNullOrEmpty()) map["businessMessageType"] =
                businessMessageType
            return instance.observe(service.updateReadStatus(composeRequestBody(map)))
        }

        /**
         * storeNo and the nested location are always sent.
         */
        fun getYumNowPayType(
            storeNo:String,
            lat: Double,
            lon: Double,
            serviceType: String? = null
        ): Observable<BaseResponse<YumNowPayInfoBean>> {
            var map = mutableMapOf<String, Any?>()
            map["storeNo"] = storeNo
            map["location"] = Location(lat, lon)
            // serviceType is added only when non-null; an empty string is still sent.
            if (serviceType != null) map["serviceType"] = serviceType
            return instance.observe(service.getYumNowPayType(composeRequestBody(map)))
        }

        /**
         * Nested coordinate value used by getKingKongOneLine and getYumNowPayType. Its fields are
         * var, so they can be changed after construction.
         */
        data class Location(var lat: Double, var lon: Double)

        //获取评论须知
        fun getReviewNotice(ruleBusinessLine:String, firstMerchantNo:String? = null): Observable<BaseResponse<ReviewNoticeBean>> {
            /**
             * firstMerchantNo is added when non-null, so an empty string is still sent.
             */
            var map = mutableMapOf<String, Any?>()
            map["ruleBusinessLine"] = ruleBusinessLine
            if (firstMerchantNo != null) map["firstMerchantNo"] = firstMerchantNo
            return instance.observe(service!!.getReviewNotice(composeRequestBody(map)))
        }

        //获取要完成的浏览任务
        fun getBrowseTask(browseType:String, specifyUrl:String? = null, taskNo:String? = null): Observable<BaseResponse<BrowseTaskBean>> {
            // Only the null checks gate the optional keys; an empty string is still sent.
            var map = mutableMapOf<String, Any?>()
            map["browseType"] = browseType
            if (specifyUrl != null) map["specifyUrl"] = specifyUrl
            if (taskNo != null) map["taskNo"] = taskNo
            return instance.observe(service!!.getBrowseTask(composeRequestBody(map)))
        }

        //浏览任务
        fun deliveryBrowse(browseType:String? = null, specifyUrl:String? = null, browseTime:String? = null, contentNo:String? = null): Observable<BaseResponse<String>> {
            // Every argument is optional. An all-null call sends an empty body.
            var map = mutableMapOf<String, Any?>()
            if (browseType != null) map["browseType"] = browseType
            if (specifyUrl != null) map["specifyUrl"] = specifyUrl
            if (browseTime != null) map["browseTime"] = browseTime
            if (contentNo != null) map["contentNo"] = contentNo
            return instance.observe(service!!.deliveryBrowse(composeRequestBody(map)))
        }

        /**
         * Channel strings for the channel argument of the auth-bind calls.
         */
        val FACEBOOKAUTHBIND_FB = "FACEBOOK"
        val FACEBOOKAUTHBIND_GOOGLE = "GOOGLE"

        /**
         * facebookAuthBind and googleAuthBind build the same body and differ only in the endpoint.
         */
        fun facebookAuthBind(thirdToken: String,riskToken: String,channel: String): Observable<BaseResponse<LoginBean>> {
            var map = mutableMapOf<String, Any?>()
            map["thirdToken"] = thirdToken
            map["riskToken"] = riskToken
            map["channel"] = channel
            return instance.observe(service!!.facebookAuthBind(composeRequestBody(map)))
        }

        /**
         * Keep in step with facebookAuthBind above.
         */
        fun googleAuthBind(thirdToken: String,riskToken: String,channel: String): Observable<BaseResponse<LoginBean>> {
            var map = mutableMapOf<String, Any?>()
            map["thirdToken"] = thirdToken
            map["riskToken"] = riskToken
            map["channel"] = channel
            return instance.observe(service!!.googleAuthBind(composeRequestBody(map)))
        }

        /**
         * thirdUserName is sent along with the channel and token.
         */
        fun bindV2(channel: String,thirdToken: String,thirdUserName: String): Observable<BaseResponse<String>> {
            var map = mutableMapOf<String, Any?>()
            map["channel"] = channel
            map["thirdToken"] = thirdToken
            map["thirdUserName"] = thirdUserName
            return instance.observe(service!!.bindV2(composeRequestBody(map)))
        }

        //获取用户信息
        fun getUserInFo(operatorNo: String): Observable<BaseResponse<UserInfoBean>> {
            // Uses the operator number passed in, not the global one.
            val map = mutableMapOf<String, Any?>()
            map["operatorNo"] = operatorNo
            return instance.observe(service!!.getUserInFo(composeRequestBody(map)))
        }

        //更新用户信息
        fun updateUserInfo(userInfo: UserInfoBean): Observable<BaseResponse<String>> {
            // operatorNo always comes from the session, whatever the bean holds.
            val map = mutableMapOf<String, Any?>()
            map["operatorNo"] = GlobalVarUtils.operatorNo
            // Each profile field is sent only when non-empty, so a blank field is left out rather
            // than sent blank.
            if (!userInfo.birthday.isNullOrEmpty()) map["birthday"] = userInfo.birthday
            if (!userInfo.gender.isNullOrEmpty()) map["gender"] = userInfo.gender
            // nickName is sent under the lower-case key nickname.
            if (!userInfo.nickName.isNullOrEmpty()) map["nickname"] = userInfo.nickName
            if (!userInfo.headURL.isNullOrEmpty()) map["headURL"] = userInfo.headURL
            if (!userInfo.mobile.isNullOrEmpty()) { map["mobile"] = userInfo.mobile }
            if (!userInfo.email.isNullOrEmpty()) map["email"] = userInfo.email
            if (!userInfo.profession.isNullOrEmpty()) map["profession"] = userInfo.profession
            if (!userInfo.education.isNullOrEmpty()) map["education"] = userInfo.education

            return instance.observe(service!!.updateUserInfo(composeRequestBody(map)))
        }

        /**
         * Both email calls fix templateNo to the same value; only the validate call adds
         * verifyCode.
         */
        fun emailSend(email: String,biz: String): Observable<BaseResponse<String>> {
            val map = mutableMapOf<String, Any?>()
            map["email"] = email
            map["biz"] = biz
            map["templateNo"] = "EMAIL_PUBLIC_SET_UP"
            return instance.observe(service!!.emailSend(composeRequestBody(map)))
        }

        /**
         * Uses the same templateNo as emailSend.
         */
        fun emailValidate(email: String, verifyCode: String,biz: String): Observable<BaseResponse<String>> {
            val map = mutableMapOf<String, Any?>()
            map["email"] = email
            map["verifyCode"] = verifyCode
            map["biz"] = biz
            map["templateNo"] = "EMAIL_PUBLIC_SET_UP"
            return instance.observe(service!!.emailValidate(composeRequestBody(map)))
        }

        /**
         * The code goes under verifyCode; verificationCode below sends it under code.
         */
        fun phoneValidate(mobile: String, verifyCode: String, biz: String): Observable<BaseResponse<SmsBean>> {
            val map = mutableMapOf<String, Any?>()
            map["mobile"] = mobile
            map["biz"] = biz
            map["verifyCode"] = verifyCode
            return instance.observe(service!!.phoneValidate(composeRequestBody(map)))
        }

        //设置登录密码
        fun verifyAndSetLoginPwd(
            mobile: String,
            apiTicket: String,
            psw: String,
            biz: String
        ): Observable<BaseResponse<String>> {
            // apiTicket is forwarded together with the encrypted password. The body is built only
            // after the keys arrive.
            return BaseLoader.instance.transferKeys.flatMap { keys ->
                val map = mutableMapOf<String, Any?>()
                map["apiTicket"] = apiTicket
                map["password"] = BaseLoader.instance.encryptPwd(psw, keys)
                // The key index goes with the ciphertext, from the same response as the key.
                map["index"] = keys.data?.index
                map["biz"] = biz
                map["mobile"] = mobile
                instance.observe(service.verifyAndSetLoginPwd(composeRequestBody(map)))
            }
        }

        /**
         * Empty body; no caller input is sent.
         */
        fun checkHasMobile(): Observable<BaseResponse<CheckHasMobile>> {
            val map = mutableMapOf<String, Any?>()
            return instance.observe(service!!.checkHasMobile(composeRequestBody(map)))
        }

        /**
         * phoneNum is sent under the key mobile.
         */
        fun sendNormalMsg(phoneNum: String, biz: String): Observable<BaseResponse<String>> {
            val map = mutableMapOf<String, Any?>()
            map["mobile"] = phoneNum
            map["biz"] = biz
            return instance.observe(service!!.sendNormalMsg(composeRequestBody(map)))
        }
        /**
         * Same kind of check as phoneValidate, with the code under the key code and sent to a
         * different endpoint.
         */
        fun verificationCode(
            mobile: String,
            code: String,
            biz: String
        ): Observable<BaseResponse<SmsBean>> {
            val map = mutableMapOf<String, Any?>()
            map["mobile"] = mobile
            map["code"] = code
            map["biz"] = biz
            return instance.observe(service!!.verificationCode(composeRequestBody(map)))
        }

        fun loginWithSocialMedia(
            channel: String,
            thirdToken: String
        ): Observable<BaseResponse<LoginBean>> {
            val map = mutableMapOf<String, Any?>()
            map["channel"] = channel
            map["thirdToken"] = thirdToken
            // deviceInfo comes from the loader's setDevicecInfo.
            map["deviceInfo"] = instance.setDevicecInfo()
            // riskToken is added only when the security token is non-null and non-empty.
            if (RpcService.getInstance().mSecToken?.isNotEmpty() == true) {
                map["riskToken"] = RpcService.getInstance().mSecToken ?: ""
            }
            return instance.observe(service!!.loginWithSocialMedia(composeRequestBody(map)))
        }


        fun isBindingWithSocialMedia(
            type: LoginLoader.SocialMedia,
            uuid: String
        ): Observable<BaseResponse<BindingBean?>> {
            val map = mutableMapOf<String, Any?>()
            // LoginLoader converts the SocialMedia enum into the channel string the API uses.
            map["channel"] = LoginLoader.instance.changeSMEnumToAPI(type)
            map["userId"] = uuid
            return instance.observe(service!!.isBindingWithSocialMedia(composeRequestBody(map)))
        }

        /**
         * 确认自提
         */
        fun confirmPickUp(orderNo: String): Observable<BaseResponse<Any?>> {
            // ArrayMap and MutableMap are interchangeable here, since composeRequestBody takes any
            // Map.
            var map = ArrayMap<String, Any?>()
            map["orderNo"] = orderNo
            return instance.observe(service!!.confirmPickUp(composeRequestBody(map)))
        }
        /**
         * Empty body; no caller input is sent.
         */
        fun queryBusiScope(): Observable<BaseResponse<MutableList<BusiScopeBean>>> {
            var map = mutableMapOf<String, Any?>()

            return instance.observe(service!!.getBusiScope(composeRequestBody(map)))
        }

        /**
         * Coordinates are sent as Doubles, not as strings.
         */
        fun queryMarkingFilter(lat: Double, lon: Double)
                : Observable<BaseResponse<ArrayList<MarkingTypeBean>>> {
            val map = ArrayMap<String, Any?>()
            map["lat"] = lat
            map["lon"] = lon
            return instance.observe(service!!.queryMarkingFilter(composeRequestBody(map)))
        }


        /*
       多语言配置
       */
        fun queryMultiLanguageFile(code: String): Observable<BaseResponse<LocalLanguageString>> {
            // code is sent under the key langCode.
            val map = mutableMapOf<String, Any?>()
            map["langCode"] = code
            return instance.observe(service!!.queryLanguageFile(composeRequestBody(map)))
        }

        //多语言版本号以及下载地址
        fun queryMultiLanguage(): Observable<BaseResponse<ArrayList<MultiLanguage>>> {
            val map = mutableMapOf<String, Any?>()
            // platform is sent as the integer 10, not as a string.
            map["platform"] = 10
            return instance.observe(service!!.queryMultiLanguage(composeRequestBody(map)))

        }

        /*
       热门城市
       */
        fun queryHotCity()
                : Observable<BaseResponse<ArrayList<HotCityBean>>> {
            // Empty body; no caller input is sent.
            val map = ArrayMap<String, Any?>()
            return instance.observe(service!!.queryHotCity(composeRequestBody(map)))
        }

        fun queryExchangeRateForUser(): Observable<BaseResponse<ArrayList<CurrencyBean>>> {
            val map = ArrayMap<String, Any?>()
            // operatorNo is added only when it is non-empty.
            if (GlobalVarUtils.operatorNo.length > 0) {
                map["operatorNo"] = GlobalVarUtils.operatorNo
            }
            return instance.observe(service!!.queryExchangeRateForUser(composeRequestBody(map)))
        }

        /**
         * Sends the chosen currency with the current operator number.
         */
        fun recordExchangeRateForUser(currencySimple: String): Observable<BaseResponse<Any>> {
            val map = ArrayMap<String, Any?>()
            map["currencySimple"] = currencySimple
            map["operatorNo"] = GlobalVarUtils.operatorNo

            return instance.observe(service!!.recordExchangeRateForUser(composeRequestBody(map)))
        }
        /**
         * Uses the global operator number.
         */
        fun queryDriverOrderMsg(): Observable<BaseResponse<DriverOrderStatusBean>> {
            val map = ArrayMap<String, Any?>()
            map["operatorNo"] = GlobalVarUtils.operatorNo
            return instance.observe(service!!.queryDriverOrderMsg(composeRequestBody(map)))
        }

        /**
         * Sends both operator number and login name from the session.
         */
        fun checkUncompletedOrder(): Observable<BaseResponse<TaxiCheckInfoResponse>> {
            val map = ArrayMap<String, Any?>()
            map["operatorNo"] = GlobalVarUtils.operatorNo
            map["loginName"] = GlobalVarUtils.loginName
            return instance.observe(service!!.checkUncompletedOrder(composeRequestBody(map)))
        }

        /**
         * Coordinates are sent as Doubles.
         */
        fun queryHomePageCar(lat: Double, lon: Double): Observable<BaseResponse<Any>> {
            val map = ArrayMap<String, Any?>()
            map["lat"] = lat
            map["lon"] = lon
            return instance.observe(service!!.queryHomePageCar(composeRequestBody(map)))
        }

        /**
         * Empty body; no caller input is sent.
         */
        fun queryUserCouponCount(): Observable<BaseResponse<UserCouponCountBean>> {
            val map = ArrayMap<String, Any?>()
            return instance.observe(service!!.queryUserCouponCount(composeRequestBody(map)))
        }

        /**
         * Empty body; no caller input is sent.
         */
        fun queryAwlLogin(): Observable<BaseResponse<AwlLoginBean>> {
            val map = ArrayMap<String, Any?>()
            return instance.observe(service!!.queryAwlLogin(composeRequestBody(map)))
        }

        /**
         * Empty body; no caller input is sent.
         */
        fun queryAwlPayTool(): Observable<BaseResponse<MutableList<PayWayOrderBean>>> {
            val map = ArrayMap<String, Any?>()
            return instance.observe(service!!.queryAwlPayTool(composeRequestBody(map)))
        }

        /**
         * The only input is orderId.
         */
        fun createAwlPayOrder(orderId: String): Observable<BaseResponse<AwlPayOrderResult>> {
            val map = ArrayMap<String, Any?>()
            map["orderId"] = orderId
            return instance.observe(service!!.createAwlPayOrder(composeRequestBody(map)))
        }

        fun queryAwlWallet(): Observable<BaseResponse<AwlWalletBean>> {
            val map = ArrayMap<String, Any?>()
            // currency is fixed to KHR.
            map["currency"] = "KHR"
            return instance.observe(service!!.queryAwlWallet(composeRequestBody(map)))
        }

        /**
         * Sets the wallet password using a code and a phone number. The password is encrypted
         * inside flatMap, as in the other password calls.
         */
        fun setAwlWalletPsw(code: String, phone: String, password: String): Observable<BaseResponse<Any>> {
            return BaseLoader.instance.transferKeys.flatMap { keys ->
                val map = mutableMapOf<String, Any?>()
                map["password"] = BaseLoader.instance.encryptPwd(password, keys)
                // The key index goes with the ciphertext, from the same response as the key.
                map["index"] = keys.data?.index
                map["phone"] = phone
                map["code"] = code
                instance.observe(service.setAwlWalletPsw(composeRequestBody(map)))
            }
        }

        /**
         * amount is sent as the caller's string.
         */
        fun topUpAwlWallet(amount: String): Observable<BaseResponse<AwlTopUpResult>> {
            val map = ArrayMap<String, Any?>()
            map["operatorNo"] = GlobalVarUtils.operatorNo
            map["currency"] = "KHR"
            map["amount"] = amount
            // currency KHR and businessLine Lotto are fixed values.
            map["businessLine"] = "Lotto"
            return instance.observe(service!!.topUpAwlWallet(composeRequestBody(map)))
        }

        /**
         * A withdrawal needs the wallet password, encrypted after the keys arrive. The bank
         * details are sent as given.
         */
        fun withdrawalFromAwlWallet(
                password: String,
                withdrawalAmount: String,
                withdrawalBank: String,
                withdrawalCardNumber: String,
                payeeName: String): Observable<BaseResponse<Any>> {
            return BaseLoader.instance.transferKeys.flatMap { keys ->
                val map = mutableMapOf<String, Any?>()
                map["password"] = BaseLoader.instance.encryptPwd(password, keys)
                // The key index goes with the ciphertext, from the same response as the key.
                map["index"] = keys.data?.index
                map["withdrawalAmount"] = withdrawalAmount
                map["withdrawalBank"] = withdrawalBank
                map["withdrawalCardNumber"] = withdrawalCardNumber
                map["payeeName"] = payeeName
                instance.observe(service.withdrawalFromAwlWallet(composeRequestBody(map)))
            }
        }

        fun queryWalletTradeList(
                walletNo: String,
                trxType: String, pageNum: String,
                year: String,
                month: String
        ): Observable<BaseResponse<BaseListData<AwlWalletTradeBean>>> {
            val map = ArrayMap<String, Any?>()
            // PayUtils.getMonthStartEndTime returns a pair; its first and second items become
            // startDate and endDate.
            var pair = PayUtils.getMonthStartEndTime(year, month)
            val startDate = pair.first
            val endDate = pair.second
            map["userWalletNo"] = walletNo
            map["trxType"] = trxType
            map["startDate"] = startDate
            map["endDate"] = endDate
            map["pageNum"] = pageNum
            // Page size is fixed at 10, so pageNum counts pages of ten records.
            map["pageSize"] = "10"
            return instance.observe(service!!.queryWalletTradeList(composeRequestBody(map)))
        }

        /**
         * The number is sent under the key userWalletTrxNo.
         */
        fun queryWalletTradeDetail(walletTrxNo: String): Observable<BaseResponse<AwlWalletTradeDetailBean>> {
            val map = ArrayMap<String, Any?>()
            map["userWalletTrxNo"] = walletTrxNo
            return instance.observe(service!!.queryWalletTradeDetail(composeRequestBody(map)))
        }

        /**
         * The only input is the pay order number.
         */
        fun queryAwlOrderStatus(payOrderNo: String): Observable<BaseResponse<AwlOrderResultBean>> {
            val map = ArrayMap<String, Any?>()
            map["payOrderNo"] = payOrderNo
            return instance.observe(service!!.queryAwlOrderStatus(composeRequestBody(map)))
        }

        /**
         * Empty body; no caller input is sent.
         */
        fun queryUserTgStatus(): Observable<BaseResponse<TgStatusBean>> {
            val map = ArrayMap<String, Any?>()
            return instance.observe(service!!.queryUserTgStatus(composeRequestBody(map)))
        }

        /**
         * Telegram OneClick 绑定 — 初始化登录会话 (V2)
         */
        fun telegramInitLoginSessionV2(): Observable<BaseResponse<TgLoginSessionBeanV2>> {
            // Starts a login session with an empty body. telegramPollLoginStateV2 then asks about
            // a session by its uuid.
            val map = mutableMapOf<String, Any?>()
            return instance.observe(service!!.telegramInitLoginSessionV2(composeRequestBody(map)))
        }

        /**
         * Telegram OneClick 绑定 — 轮询登录会话状态 (V2)
         */
        fun telegramPollLoginStateV2(uuid: String): Observable<BaseResponse<TgPollLoginStateBeanV2>> {
            // The uuid is the only key sent.
            val map = mutableMapOf<String, Any?>()
            map["uuid"] = uuid
            return instance.observe(service!!.telegramPollLoginStateV2(composeRequestBody(map)))
        }

        /**
         * 免密登录
         */
        fun passwordLessLogin(loginName: String)
                : Observable<BaseResponse<PasswordlessLoginBean?>> {
            // loginName is the caller's argument, not the session value.
            val map = mutableMapOf<String, Any?>()
            map["loginName"] = loginName
            return instance.observe(service!!.passwordLessLogin(composeRequestBody(map)))
        }

        /**
         * 查询IM配置
         */
        fun queryAppImConfig(): Observable<BaseResponse<OrderDetailOptionConfig>> {
            // The config key is a fixed string.
            val map = mutableMapOf<String, Any?>()
            map["keys"] = "im_config_yumnow"
            return instance.observe(service!!.queryAppImConfig(composeRequestBody(map)))
        }

        /**
         * 页面领券
         */
        fun onPageCollectCoupon(position: String): Observable<BaseResponse<CenterCouponsBean>> {
            // Throttles page-coupon requests per position. timeLimitMap holds the time of the last
            // request sent for each position.
            val map = mutableMapOf<String, Any?>()
            map["nowLocation"] = position
            // A missing or non-positive entry means no request has been sent yet for this
            // position.
            val limitTime = obj2Long(CenterCouponsPopupView.timeLimitMap[position] as Long?)
            // On the first request, the current time is stored and the request goes out.
            if (limitTime <= 0) {
                // The time is stored before the request completes, so a failed request still
                // starts the interval.
                CenterCouponsPopupView.timeLimitMap.put(position, System.currentTimeMillis())
                return instance.observe(service!!.onPageCollectCoupon(composeRequestBody(map)))
            } else {
                //间隔时间已到,重新请求
                val timeNow = if (CenterCouponsPopupView.getLimitMap[position] == null) FirebaseHelper.getInstance().getValue("user_refresh_coupon_alert_unfinished_time_interval").asLong() else (CenterCouponsPopupView.getLimitMap[position] as Long? as Long)
                // The interval is in minutes, from getLimitMap for this position or from remote
                // config when absent. Example: interval 30 and last request at 10:00. At 10:20 the
                // 20 minutes elapsed are under 30, so the empty reply is returned; at 10:30 the
                // request is sent and 10:30 becomes the new mark.
                if ((System.currentTimeMillis() - limitTime) >= (timeNow * 60 * 1000)) {
                    CenterCouponsPopupView.timeLimitMap.put(position, System.currentTimeMillis())
                    return instance.observe(service!!.onPageCollectCoupon(composeRequestBody(map)))
                } else { //间隔时间未到,返回空数据
                    // Returns a response with code "200" and an empty CenterCouponsBean, without
                    // any network call and without changing the stored time.
                    return Observable.just(BaseResponse("200", "", CenterCouponsBean()))
                }
            }
        }

        /**
         * totalTrialPrice may be null and is still put into the map.
         */
        fun queryRiskUserPayMethod(totalTrialPrice: Double?) : Observable<BaseResponse<RiskUserPayBean?>>{
            val map = ArrayMap<String, Any?>()
            map["totalTrialPrice"] = totalTrialPrice
            return instance.observe(service!!.queryRiskUserPayMethod(composeRequestBody(map)))
        }
    }


    /**
     * Sort options, each carrying a string code; DEFAULTS carries an empty string.
     */
    enum class SortType(var value: String) {
        DEFAULTS(""),
        Distance("MS_004"),
        Popularity("MS_001"),
        Rating("MS_003");
    }
}
