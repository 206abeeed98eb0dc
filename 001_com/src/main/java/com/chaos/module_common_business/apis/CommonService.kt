/*
 * Declares the backend endpoints that Retrofit turns into network calls: every method is a POST
 * whose entire request is one caller-built okhttp3 RequestBody, and whose reply is converted into
 * a BaseResponse around a typed payload and delivered through an RxJava 2 Observable. The
 * interface holds no state. A working instance comes from Retrofit.create on a Retrofit object
 * configured elsewhere, which supplies the base URL, the converter that builds the BaseResponse
 * objects and the call adapter that produces the Observables. None of the paths starts with a
 * slash, so each is appended to the base URL's own path instead of replacing it. Each Observable
 * is cold: nothing is sent until a caller subscribes, and every new subscription sends the request
 * again.
 */
package com.chaos.module_common_business.apis

import com.chaos.lib_common.bean.AdverBean
import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.bean.GeoeMapBean
import com.chaos.lib_common.bean.LocalLanguageString
import com.chaos.lib_common.bean.MultiLanguage
import com.chaos.lib_common.bean.PromotionCodeBean
import com.chaos.module_common_business.awl.AwlLoginBean
import com.chaos.module_common_business.awl.AwlOrderResultBean
import com.chaos.module_common_business.awl.AwlPayOrderResult
import com.chaos.module_common_business.awl.AwlTopUpResult
import com.chaos.module_common_business.awl.AwlWalletBean
import com.chaos.module_common_business.awl.AwlWalletTradeBean
import com.chaos.module_common_business.awl.AwlWalletTradeDetailBean
import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.module_common_business.model.AdWindowBean
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.BrowseTaskBean
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.model.CenterCouponsBean
import com.chaos.module_common_business.model.CheckHasMobile
import com.chaos.module_common_business.model.CheckUserOpendBean
import com.chaos.module_common_business.model.CommonAddressBean
import com.chaos.module_common_business.model.CouponBeanV2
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
import com.chaos.module_common_business.util.HotCityBean
import com.chaos.module_common_business.util.OrderCard
import com.chaos.module_common_business.util.PayResultBean
import com.chaos.module_common_business.view.MarkingTypeBean
import com.chaos.module_groupon.merchant.model.StatusBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.BindingBean
import com.chaos.rpc.bean.LoginBean
import com.chaos.rpc.bean.SmsBean

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface CommonService {

    @POST("app/config/copy/share/getShareItem.do")
    fun shareCode(@Body body: RequestBody?): Observable<BaseResponse<ShareCodeBean>>

    /**
     * A reply whose HTTP status is outside 2xx reaches subscribers as onError with Retrofit's
     * HttpException. Only 2xx replies are converted into a BaseResponse, so any result code the
     * server puts inside BaseResponse must be checked separately by the subscriber.
     */
    @POST("operator/aggregation/point/queryRules.do")
    fun getOrderPointInfo(@Body body: RequestBody?): Observable<BaseResponse<PayOrderPointBean>>

    /**
     * Both email calls take a non-null body and read their payload as a plain String, so any
     * structured data the server returns has to be parsed by the caller.
     */
    @POST("operator/email/send.do")
    fun emailSend(@Body body: RequestBody): Observable<BaseResponse<String>>

    @POST("operator/email/setEmailAndVerify.do")
    fun emailValidate(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * The payload type Any leaves the parsed shape up to the converter, and no bean pins down its
     * fields. Callers must cast or re-read the value before they can use it.
     */
    @POST("go-now/app/user/getPageHomeInfo")
    fun queryHomePageCar(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("operator/sms/send.do")
    fun sendNormalMsg(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * The result is read as a CheckHasMobile bean, so callers branch on its fields rather than on
     * the bare response.
     */
    @POST("operator/mobile/checkHasMobile.do")
    fun checkHasMobile(@Body body: RequestBody): Observable<BaseResponse<CheckHasMobile>>

    @POST("app/order/detail/v1/get-order")
    fun orderDetail(@Body body: RequestBody): Observable<BaseResponse<OrderDetailBean>>

    /**
     * The content and link requests share the takeaway-merchant super-app prefix and the
     * RichTxtResponse payload type, so one handler on the caller side can process either reply.
     */
    @POST("takeaway-merchant/app/super-app/get-faq-content")
    fun getNoviceGuidanceContent(@Body body: RequestBody): Observable<BaseResponse<RichTxtResponse>>

    @POST("takeaway-merchant/app/super-app/get-faq-link")
    fun getNoviceGuidanceLink(@Body body: RequestBody): Observable<BaseResponse<RichTxtResponse>>

    /**
     * The list arrives wrapped twice, with BaseResponse around BaseListData, so callers unwrap
     * both layers to reach the OrderListBean items. getFunction, both navigator queries,
     * getAdWindows, couponListV2 and queryWalletTradeList use the same nesting.
     */
    @POST("shop/order/queryList")
    fun orderList(@Body body: RequestBody): Observable<BaseResponse<BaseListData<OrderListBean>>>

    /**
     * Here the list is the payload itself, with no BaseListData layer in between, so there is one
     * less wrapper to unwrap than in orderList.
     */
    @POST("takeaway-merchant/app/super-app/businessScope/list.do")
    fun getBusiScope(@Body body: RequestBody): Observable<BaseResponse<MutableList<BusiScopeBean>>>

    /**
     * The supplier check and the details lookup that follows use the same api/user/supplier prefix
     * but have separate result beans.
     */
    @POST("api/user/supplier/isSupplier")
    fun isSupplier(@Body body: RequestBody): Observable<BaseResponse<SupplierBean>>

    @POST("api/user/supplier/detailsByUserName")
    fun detailsByUserName(@Body body: RequestBody): Observable<BaseResponse<SupplierDetailBean>>

    @POST("shop/order/getPayStatus")
    fun orderStatus(@Body body: RequestBody): Observable<BaseResponse<OrderStatusBean>>

    @POST("app/config/suggestion/detail")
    fun suggestionDetail(@Body body: RequestBody): Observable<BaseResponse<FeedbackDetailBean>>

    @POST("api/merchant/order/cancel")
    fun shopOrderCancel(@Body body: RequestBody): Observable<BaseResponse<String>>

    @POST("  api/merchant/order/receive")
    fun shopConfirmOrder(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * The payload is a bare mutable list of PayTransactionBean, and callers may modify it in place
     * after it arrives.
     */
    @POST("shop/order/listPayTransaction")
    fun listPayTransaction(@Body body: RequestBody): Observable<BaseResponse<MutableList<PayTransactionBean>>>

    //上传客户端更新信息
    @POST("app/config/suggestion/clientUpdateStatus")
    fun clientUpdateStatus(@Body body: RequestBody): Observable<BaseResponse<String>>

    @POST("app/config/suggestion/add")
    fun confirmOrder(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * Addresses come back as a flat list with no BaseListData paging wrapper.
     */
    @POST("operator/address/all.do")
    fun getAddressList(@Body body: RequestBody): Observable<BaseResponse<MutableList<CommonAddressBean>>>

    @POST("app/config/funcGuide/query.do")
    fun getFunction(@Body body: RequestBody): Observable<BaseResponse<BaseListData<FunctionBean>>>

    /**
     * The payload type is AdverBean from lib_common, not a bean from this module's model package,
     * so changes to that class affect this call too.
     */
    @POST("app/config/openScreenAd/list.do")
    fun openScreenAd(@Body body: RequestBody): Observable<BaseResponse<MutableList<AdverBean>>>

    @POST("app/config/tabBar/query.do")
    fun getNavigator(@Body body: RequestBody): Observable<BaseResponse<BaseListData<NavigatorBean>>>

    /**
     * The V2 query differs from getNavigator only in its path. Both declare
     * BaseListData<NavigatorBean>, so switching between them needs no change in parsing.
     */
    @POST("app/config/tabBar/v2/query.do")
    fun getNavigatorV2(@Body body: RequestBody): Observable<BaseResponse<BaseListData<NavigatorBean>>>

    /**
     * This navigator call returns a single NavigatorBeanList object rather than the BaseListData
     * wrapper used by the two tab-bar queries above.
     */
    @POST("api/merchant/common/tabBarList")
    fun getShopNavigator(@Body body: RequestBody): Observable<BaseResponse<NavigatorBeanList>>

    @POST("app/config/cms/getPageHome")
    fun getCMSContent(@Body body: RequestBody): Observable<BaseResponse<CMSBean>>

    /**
     * The full city list and the fuzzy query that follows declare the same SearchCityBean list
     * type, so one adapter can display the results of either.
     */
    @POST("superapp/mer/app/zone/all.do")
    fun queryAllCitylist(@Body body: RequestBody): Observable<BaseResponse<MutableList<SearchCityBean>>>

    @POST("superapp/mer/app/zone/fuzzyQuerylist.do")
    fun fuzzyQueryCitylist(@Body body: RequestBody): Observable<BaseResponse<MutableList<SearchCityBean>>>

    @POST("superapp/mer/app/firstMerchant/detail.do")
    fun firstMerchantDetail(@Body body: RequestBody): Observable<BaseResponse<FirstMerchantBean>>

    @POST("notification/deviceLogout.do")
    fun notificationLoginOut(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * The same operator/info prefix is used by the modify calls further down, which return only a
     * String payload and not a refreshed UserInfoBean.
     */
    @POST("operator/info/get.do")
    fun getUserInFo(@Body body: RequestBody): Observable<BaseResponse<UserInfoBean>>

    @POST("api/merchant/order/nearbyBuy/route")
    fun nearbyBuy(@Body body: RequestBody): Observable<BaseResponse<NearbyBuyBean>>


    /**
     * The promotion code bean is imported from lib_common, so its shape is shared with code
     * outside this module.
     */
    @POST("app/marketing/promocode/activity/getPromoCode.do")
    fun promotionCodeVerify(@Body body: RequestBody): Observable<BaseResponse<PromotionCodeBean>>

    /**
     * Both the String payload and its type argument are nullable, so a successful reply may carry
     * no value at all.
     */
    @POST("notification/saveOrUpdateMultiplyDevice.do")
    fun pushDtSave(@Body body: RequestBody): Observable<BaseResponse<String?>>

    /**
     * Ride data is read as TaxiCheckInfoResponse from the go-now taxi path. queryDriverOrderMsg
     * below reaches the same ride path tree but declares a different bean.
     */
    @POST("go-now/taxi/passenger/ride/queryCurrentRides")
    fun checkUncompletedOrder(@Body body: RequestBody): Observable<BaseResponse<TaxiCheckInfoResponse>>

    /**
     * The groupon order detail and the product-code call that follows share the
     * groupon-service/user/order prefix and each has its own result bean.
     */
    @POST("groupon-service/user/order/detail")
    fun getGroupOrderDetail(@Body body: RequestBody): Observable<BaseResponse<GroupOrderDetailBean>>

    @POST("groupon-service/user/order/getOrderProductCode")
    fun getOrderProductCode(@Body body: RequestBody): Observable<BaseResponse<OrderToCodeBean>>

    @POST("advertisement/v2/list.do")
    fun getAdWindows(@Body body: RequestBody): Observable<BaseResponse<BaseListData<AdWindowBean>>>

    /**
     * The element type is nullable, so the list may hold null entries that callers must skip. The
     * after-login variant on the next method declares exactly the same shape.
     */
    @POST("app/config/popAds/getPopAdvertisement.do")
    fun popAdvertisement(@Body body: RequestBody): Observable<BaseResponse<MutableList<PopAdvertisementBean?>>>

    @POST("app/config/popAds/getPopAdvertisementAfterLogin.do")
    fun LoginPopAdvertisement(@Body body: RequestBody): Observable<BaseResponse<MutableList<PopAdvertisementBean?>>>

    /**
     * This call combines a nullable body parameter with a non-null list payload, unlike
     * getAdWindows, which wraps its ads in BaseListData.
     */
    @POST("advertisement/list.do")
    fun getGeneralAds(@Body body: RequestBody?): Observable<BaseResponse<MutableList<GeneralAdsBean>>>

    /**
     * Both the body parameter and the payload are nullable, so a reply with no payload still
     * counts as a normal emission.
     */
    @POST("advertisement/data/record")
    fun advertisementRecord(@Body body: RequestBody?): Observable<BaseResponse<Any?>>

    @POST("notification/app/stationLetter/updateReadStatus.do")
    fun updateReadStatus(@Body body: RequestBody?): Observable<BaseResponse<String>>

    /**
     * Message types come back as a flat list grouped by the server, and the client does no
     * grouping of its own.
     */
    @POST("notification/app/stationLetter/listGroupByBusinessMessageType.do")
    fun listGroupByBusinessMessageType(@Body body: RequestBody?): Observable<BaseResponse<MutableList<MessageTypeBean>>>

    /**
     * The discovery calls from here through getReviewNotice all take a nullable body. Apart from
     * the last one, which reads a ReviewNoticeBean, they read only a String payload.
     */
    @POST("discovery/view/log/save.do")
    fun logSave(@Body body: RequestBody?): Observable<BaseResponse<String>>

    @POST("discovery/like/doLike.do")
    fun doLike(@Body body: RequestBody?): Observable<BaseResponse<String>>

    @POST("discovery/content/uninterest.do")
    fun discoveryUninterested(@Body body: RequestBody?): Observable<BaseResponse<String>>

    @POST("discovery/review/getReviewNotice.do")
    fun getReviewNotice(@Body body: RequestBody?): Observable<BaseResponse<ReviewNoticeBean>>

    /**
     * Because the parameter is a raw RequestBody, an upload can pass any OkHttp body, including a
     * MultipartBody, and the request carries whatever content type that body declares.
     */
    @POST("ocr/upload")
    fun ocrCode(@Body body: RequestBody): Observable<BaseResponse<Any?>>

    //查询用户信息byMobile
    @POST("operator/info/query/user/list")
    fun getUserListByMobile(@Body body: RequestBody): Observable<BaseResponse<UserSearchResponse>>

    //新增到购物车
    @POST("shop/cart/ecommerce/addShowV2")
    fun addCart(@Body body: RequestBody): Observable<BaseResponse<Any?>>

    /**
     * A nullable body is declared here, while addCart and reBuy on the same cart path require one.
     */
    @POST("shop/cart/ecommerce/query")
    fun queryCartTinh(@Body body: RequestBody?): Observable<BaseResponse<CartResponse>>

    /**
     * The ReBuyResponseBean type argument is nullable, so subscribers must handle a BaseResponse
     * that arrives without a payload.
     */
    @POST("shop/cart/ecommerce/reBuy")
    fun reBuy(@Body body: RequestBody): Observable<BaseResponse<ReBuyResponseBean?>>

    @POST("shop/order/getOrderCard")
    fun getOrderCard(@Body body: RequestBody?): Observable<BaseResponse<OrderCard>>

    /**
     * The receipt call reads a String payload, while the finish call that follows reads Any?, even
     * though both sit on the takeaway-order user order path.
     */
    @POST("takeaway-order/app/user/order/receipt")
    fun orderConfirm(@Body body: RequestBody): Observable<BaseResponse<String>>

    @POST("takeaway-order/app/user/order/finish")
    fun confirmPickUp(@Body body: RequestBody): Observable<BaseResponse<Any?>>

    /**
     * The v1 and v2 notification callbacks declare the same body and String payload types, so
     * switching between them only changes the path.
     */
    @POST("notification/callback.do")
    fun notificationCallback(@Body body: RequestBody): Observable<BaseResponse<String>>

    @POST("notification/callback/v2.do")
    fun notificationCallbackV2(@Body body: RequestBody): Observable<BaseResponse<String>>

    //注册，登录，绑定 接口 v2
    @POST("operator/register/V2/auth/bind.do")
    fun bindV2(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * The SMS verification reads an SmsBean, the same type that phoneValidate returns, so both
     * flows can share code that handles the bean.
     */
    @POST("operator/register/verifyRegisterSmsV2.do")
    fun verificationCode(@Body body: RequestBody): Observable<BaseResponse<SmsBean>>

    /**
     * The binding status payload is nullable, so a reply without a BindingBean still counts as a
     * successful emission.
     */
    @POST("operator/register/bindStatusV2.do")
    fun isBindingWithSocialMedia(@Body body: RequestBody): Observable<BaseResponse<BindingBean?>>

    /**
     * The social-media login and the Google and Facebook binding calls below all return LoginBean,
     * so one handler can process the result of each.
     */
    @POST("operator/login/authLoginV2.do")
    fun loginWithSocialMedia(@Body body: RequestBody): Observable<BaseResponse<LoginBean>>

    /**
     * The PasswordlessLoginBean type argument is nullable, and callers must handle a reply that
     * carries no payload.
     */
    @POST("operator/login/checkPasswordlessLogin.do")
    fun passwordLessLogin(@Body body: RequestBody): Observable<BaseResponse<PasswordlessLoginBean?>>

    @POST("operator/login/googleAuthBind.do")
    fun googleAuthBind(@Body body: RequestBody): Observable<BaseResponse<LoginBean>>

    @POST("operator/login/facebookAuthBind.do")
    fun facebookAuthBind(@Body body: RequestBody): Observable<BaseResponse<LoginBean>>

    @POST("operator/info/modify.do")
    fun updateUserInfo(@Body body: RequestBody?): Observable<BaseResponse<String>>

    /**
     * The mobile update reads an SmsBean rather than a String, unlike most other operator modify
     * calls.
     */
    @POST("operator/mobile/update.do")
    fun phoneValidate(@Body body: RequestBody): Observable<BaseResponse<SmsBean>>

    /**
     * This path has no service prefix, so it resolves directly under the base URL's own path.
     */
    @POST("gateway.do")
    fun loginWithPermissons(@Body body: RequestBody): Observable<BaseResponse<LoginWithPermissions>>

    @POST("operator/info/modify.do")
    fun updateInfo(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * The browse task bean is fetched first, and deliveryBrowse on the same task path returns only
     * a String.
     */
    @POST("app/channel/task/getBrowseTask")
    fun getBrowseTask(@Body body: RequestBody): Observable<BaseResponse<BrowseTaskBean>>

    @POST("app/channel/task/deliveryBrowse")
    fun deliveryBrowse(@Body body: RequestBody): Observable<BaseResponse<String>>

    @POST("app/channel/task/quanera/lottery/authorize")
    fun lotteryAuthorize(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * The lottery record lookup reads a LotteryBean, while the authorize call above returns only a
     * String.
     */
    @POST("app/activity/lottery/record/aggregateOrder.do")
    fun lotteryCheck(@Body body: RequestBody): Observable<BaseResponse<LotteryBean>>

    /*商家入驻检测*/
    @POST("groupon-service/user/merchant/check-merchant-status")
    fun checkMerchantStatus(@Body body: RequestBody): Observable<BaseResponse<StatusBean>>

    /**
     * A nullable body is declared, and the coupons arrive inside BaseListData like the other paged
     * lists.
     */
    @POST("app/coupon/queryUserCouponList.do")
    fun couponListV2(@Body body: RequestBody?): Observable<BaseResponse<BaseListData<CouponBeanV2>>>

    /**
     * The session call accepts a nullable body while the poll call requires one. Each returns its
     * own V2 bean type.
     */
    @POST("operator/telegram/initLoginSession.do")
    fun telegramInitLoginSessionV2(@Body body: RequestBody?): Observable<BaseResponse<TgLoginSessionBeanV2>>

    @POST("operator/telegram/pollLoginStateV2.do")
    fun telegramPollLoginStateV2(@Body body: RequestBody): Observable<BaseResponse<TgPollLoginStateBeanV2>>

    @POST("operator/telegram/bindBot.do")
    fun bindBot(@Body body: RequestBody?): Observable<BaseResponse<String>>

    /**
     * The feedback call reads Any?, so any reply content is ignored unless a caller casts it.
     */
    @POST("takeaway-merchant/app/super-app/feedback-faq")
    fun feedbackNoviceGuidanceContent(@Body body: RequestBody): Observable<BaseResponse<Any?>>

    @POST("operator/point/member/search/newMyPrivilege.do")
    fun memberInfo(@Body body: RequestBody): Observable<BaseResponse<MemberListBean>>

    /**
     * ArrayList here is the java.util class imported above. Kotlin's own ArrayList aliases that
     * class, so the declared type is the same either way.
     */
    @POST("app/config/exchange/rate/list.do")
    fun queryExchangeRateForUser(@Body body: RequestBody): Observable<BaseResponse<ArrayList<CurrencyBean>>>

    /**
     * Recording the chosen rate reads a non-null Any payload, with no typed result.
     */
    @POST("app/config/exchange/rate/choose-rate/action.do")
    fun recordExchangeRateForUser(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * The payment-promotion list and the notice call that follows use different path prefixes and
     * bean types, so they are parsed independently.
     */
    @POST("app/marketing/findPaymentChannelAvailableActivity.do")
    fun getPayPromotionList(@Body body: RequestBody): Observable<BaseResponse<MutableList<PayPromotionBean>>>

    @POST("app/activity/paymentChannel/listActivityBulletin.do")
    fun getPayPromotionNotice(@Body body: RequestBody): Observable<BaseResponse<PayPromotionNoticeBean>>

    /**
     * The CouponPayData type argument is nullable, so a receive reply may arrive with no coupon
     * data.
     */
    @POST("app/channel/unified/receive.do")
    fun getCouponByPay(@Body body: RequestBody): Observable<BaseResponse<CouponPayData?>>

    @POST("shop/pay/order")
    fun getOrderPayStatus(@Body body: RequestBody): Observable<BaseResponse<OrderPayStatusBean>>

    /**
     * This call and queryAwlPayTool declare the same list of PayWayOrderBean, so one
     * payment-method list can render either result.
     */
    @POST("shop/app/payTool/list")
    fun getOrderPayWay(@Body body: RequestBody): Observable<BaseResponse<MutableList<PayWayOrderBean>>>

    @POST("app/coupon/queryUserCouponCount.do")
    fun queryUserCouponCount(@Body body: RequestBody): Observable<BaseResponse<UserCouponCountBean>>

    /**
     * Payment tools from the super-payment path are read as a single PayWaysBean object, not as a
     * list.
     */
    @POST("shop/super-payment/payment/dynamic-tools")
    fun queryPayWay(@Body body: RequestBody): Observable<BaseResponse<PayWaysBean>>

    /**
     * Both takeaway-merchant queries here return a java.util ArrayList, one of MarkingTypeBean and
     * one of HotCityBean.
     */
    @POST("takeaway-merchant/app/super-app/v2/getNearbyFilterParam")
    fun queryMarkingFilter(@Body body: RequestBody): Observable<BaseResponse<ArrayList<MarkingTypeBean>>>

    @POST("takeaway-merchant/app/super-app/query-all-city")
    fun queryHotCity(@Body body: RequestBody): Observable<BaseResponse<ArrayList<HotCityBean>>>

    /**
     * The language list and the static label file come from the multilingual service, and each is
     * parsed into a lib_common bean.
     */
    @POST("takeaway-multilingual/app/sysLang/get.do")
    fun queryMultiLanguage(@Body body: RequestBody): Observable<BaseResponse<ArrayList<MultiLanguage>>>

    @POST("takeaway-multilingual/app/user/staticLabel/all")
    fun queryLanguageFile(@Body body: RequestBody): Observable<BaseResponse<LocalLanguageString>>

    @POST("shop/app/pay/bulletin/detail.do")
    fun payBulletin(@Body body: RequestBody): Observable<BaseResponse<PayBulletinBean>>

    @POST("cam-member-center/manager/bannerConfig/queryEarnPointBanner")
    fun payResultPointSetting(@Body body: RequestBody): Observable<BaseResponse<EarnPointBannerBean>>

    /**
     * A nullable body is declared here, and the reply is parsed into OrderDetailOptionConfig.
     */
    @POST("chat/chat/getImConfigByKeys")
    fun queryAppImConfig(@Body body: RequestBody?): Observable<BaseResponse<OrderDetailOptionConfig>>

    /**
     * A nullable body is declared here too. The login result is read as an AwlLoginBean from the
     * awl package.
     */
    @POST("operator/awl/login.do")
    fun queryAwlLogin(@Body body: RequestBody?): Observable<BaseResponse<AwlLoginBean>>

    @POST("operator/password/verifyAndSetLoginPwd.do")
    fun verifyAndSetLoginPwd(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * Setting the wallet password reads a non-null Any payload, so no typed confirmation comes
     * back.
     */
    @POST("operator/password/setPaymentPwd.do")
    fun setAwlWalletPsw(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * The wallet lookup, top-up, withdrawal and transaction history below share the operator
     * userWallet path tree. Each declares its own payload type.
     */
    @POST("operator/app/userWallet/getUserWallet")
    fun queryAwlWallet(@Body body: RequestBody): Observable<BaseResponse<AwlWalletBean>>

    @POST("operator/app/userWallet/recharge.do")
    fun topUpAwlWallet(@Body body: RequestBody): Observable<BaseResponse<AwlTopUpResult>>

    /**
     * The AWL order result comes from the shop/pay/awl path, which is separate from the
     * shop/pay/order path that getOrderPayStatus uses.
     */
    @POST("shop/pay/awl/getAwlOrderResult")
    fun queryAwlOrderStatus(@Body body: RequestBody): Observable<BaseResponse<AwlOrderResultBean>>

    @POST("shop/app/payTool/awl/list")
    fun queryAwlPayTool(@Body body: RequestBody): Observable<BaseResponse<MutableList<PayWayOrderBean>>>

    /**
     * The AWL pay-order call returns AwlPayOrderResult, while the plain createPayOrder below
     * returns a nullable CreateOrderBean.
     */
    @POST("shop/pay/awl/createPayOrder")
    fun createAwlPayOrder(@Body body: RequestBody): Observable<BaseResponse<AwlPayOrderResult>>

    @POST("shop/pay/createPayOrder")
    fun createPayOrder(@Body body: RequestBody): Observable<BaseResponse<CreateOrderBean?>>

    @POST("operator/app/userWallet/withdrawal.do")
    fun withdrawalFromAwlWallet(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * Wallet transactions come back wrapped in BaseListData, and queryWalletTradeDetail returns
     * one AwlWalletTradeDetailBean for a single entry.
     */
    @POST("operator/app/userWallet/getUserWalletTrxList")
    fun queryWalletTradeList(@Body body: RequestBody): Observable<BaseResponse<BaseListData<AwlWalletTradeBean>>>

    @POST("operator/app/userWallet/getUserWalletTrxDetail")
    fun queryWalletTradeDetail(@Body body: RequestBody): Observable<BaseResponse<AwlWalletTradeDetailBean>>

    /**
     * The balance check and the quick-create call that follows share the shop/super-payment
     * prefix.
     */
    @POST("shop/super-payment/sa/wallet/check/statusAndBalance.do")
    fun queryBalance(@Body body: RequestBody): Observable<BaseResponse<BalanceBean>>

    @POST("shop/super-payment/payment/quick-create")
    fun submitOrderArg(@Body body: RequestBody): Observable<BaseResponse<PayResultBean>>

    @POST("app/config/suggestion/add")
    fun submitOrder(@Body body: RequestBody): Observable<BaseResponse<String>>

    @POST("app/config/suggestion/add")
    fun payOrder(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * Refund details come back as a bare list of RefundCommonBean with no paging wrapper.
     */
    @POST("shop/app/refund/detail/v2")
    fun getRefundCommonDetail(@Body body: RequestBody): Observable<BaseResponse<MutableList<RefundCommonBean>>>

    /**
     * The cashier submission reads a WalletSucBean, and its own path differs from submitOrderArg
     * above.
     */
    @POST("shop/super-payment/cashier/payment/submit")
    fun submitWalletPay(@Body body: RequestBody): Observable<BaseResponse<WalletSucBean>>

    /**
     * Both king-kong calls use the takeaway-merchant super-app prefix but parse into different
     * beans, KingKongBean and KingKongOneLineBean.
     */
    @POST("takeaway-merchant/app/super-app/get-king-kong-area")
    fun getKingKong(@Body body: RequestBody): Observable<BaseResponse<KingKongBean>>

    @POST("takeaway-merchant/app/super-app/v2/get-king-kong-area-v3")
    fun getKingKongOneLine(@Body body: RequestBody): Observable<BaseResponse<KingKongOneLineBean>>

    @POST("takeaway-merchant/app/super-app/get-store-order-info")
    fun getYumNowPayType(@Body body: RequestBody): Observable<BaseResponse<YumNowPayInfoBean>>

    /**
     * The RiskUserPayBean type argument is nullable, so a reply without a payload still counts as
     * a normal emission.
     */
    @POST("takeaway-order/app/user/risk/get.do")
    fun queryRiskUserPayMethod(@Body body: RequestBody): Observable<BaseResponse<RiskUserPayBean?>>

    @POST("shop/super-payment/sa/encryption/factor.do")
    fun getPayTransferKey(@Body body: RequestBody): Observable<BaseResponse<PayTransferKey>>

    @POST("takeaway-order/app/user/tg-account/query-user-has-bind")
    fun queryUserTgStatus(@Body body: RequestBody): Observable<BaseResponse<TgStatusBean>>

    /**
     * This call reaches the go-now taxi ride path and reads a DriverOrderStatusBean.
     */
    @POST("go-now/taxi/passenger/ride/queryBannerAppRideInfoByOrderNo")
    fun queryDriverOrderMsg(@Body body: RequestBody): Observable<BaseResponse<DriverOrderStatusBean>>


    /**
     * The four sdk status calls here hit different shop paths and each parses its own bean, so
     * switching a caller from one to another also changes the type it receives.
     */
    @POST("shop/order/queryDetail")
    fun sdkOrderStatusV2(@Body body: RequestBody): Observable<BaseResponse<SdkOrderBeanV2>>

    @POST("shop/app/detail")
    fun sdkAppDetail(@Body body: RequestBody): Observable<BaseResponse<SdkPayAppBean>>

    @POST("shop/order/queryOrderDetail")
    fun sdkOrderStatusSuper(@Body body: RequestBody): Observable<BaseResponse<SearchOrderBean>>

    /**
     * The wallet check reads a CheckUserOpendBean from the api/merchant/user path.
     */
    @POST("api/merchant/user/wallet/checkUserOpened")
    fun checkUserWalletOpened(@Body body: RequestBody): Observable<BaseResponse<CheckUserOpendBean>>

    @POST("shop/pay/detail")
    fun sdkOrderStatus(@Body body: RequestBody): Observable<BaseResponse<SdkOrderBean>>

    /**
     * A nullable body is declared here, and the collected coupons are read as a CenterCouponsBean.
     */
    @POST("app/coupon/manuale/collectCoupon.do")
    fun onPageCollectCoupon(@Body body: RequestBody?): Observable<BaseResponse<CenterCouponsBean>>

    //查询签到活动地址
    @POST("app/activity/sign-in/getSignInActivityUrl")
    fun getSignInActivityUrl(@Body body: RequestBody): Observable<BaseResponse<SignActivityBean>>

    /**
     * The home-page configuration is read as a LauncherPageConfigBean from the
     * mobile-app-composition path.
     */
    @POST("app/mobile-app-composition/app/config/home-page/query")
    fun launcherPagerConfig(@Body body: RequestBody): Observable<BaseResponse<LauncherPageConfigBean>>

    /**
     * The three map calls here share the mobile-app-composition map prefix and the nullable
     * GeoeMapBean payload, so one parser handles the geocode, place-detail and autocomplete
     * replies.
     */
    @POST("app/mobile-app-composition/map/google/geocode")
    fun mapApiGeoToDetail(@Body body: RequestBody): Observable<BaseResponse<GeoeMapBean?>>

    @POST("app/mobile-app-composition/map/google/place/details")
    fun mapApiPlaceDetail(@Body body: RequestBody): Observable<BaseResponse<GeoeMapBean?>>

    @POST("app/mobile-app-composition/map/google/place-autocomplete")
    fun mapApiSearchTxt(@Body body: RequestBody): Observable<BaseResponse<GeoeMapBean?>>

    /**
     * The standard and other statistics uploads share the warehouse collection prefix and read
     * only a String payload.
     */
    @POST("warehouse/collection/saveStandardCollectionData.do")
    fun appStatistics(@Body body: RequestBody): Observable<BaseResponse<String>>

    @POST("warehouse/collection/saveOtherCollectionData.do")
    fun appStatisticsOther(@Body body: RequestBody): Observable<BaseResponse<String>>

}
