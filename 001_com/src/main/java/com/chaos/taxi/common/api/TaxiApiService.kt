/*
 * Declares the Retrofit contract for the passenger taxi backend. Each method is a POST whose
 * relative path is resolved against the base URL of the Retrofit instance that creates the
 * service. Each takes a prebuilt, nullable RequestBody, so callers serialize the payload
 * themselves. Replies arrive wrapped in BaseResponse, typed per endpoint, and endpoints typed Any
 * carry only the envelope's outcome. Every method except postRideRoute returns an RxJava
 * Observable, so no request is sent until something subscribes; postRideRoute is a suspend
 * function and must be called from a coroutine. The endpoints cover city config, fare estimates,
 * order check and creation, ride status, payment, coupons, saved addresses, account linking,
 * destination changes, ratings, tips and sharing.
 */
package com.chaos.taxi.common.api

import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.module_common_business.model.TaxiCheckInfoResponse
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.VersionBean
import com.chaos.taxi.common.model.RoutesResponse
import com.chaos.taxi.order.model.AccountAuthInfoBean
import com.chaos.taxi.order.model.AdvertisementList
import com.chaos.taxi.order.model.BusinessTimeResponse
import com.chaos.taxi.order.model.PayChannelInfoBean
import com.chaos.taxi.order.model.PoiResponseBean
import com.chaos.taxi.order.model.PostAccountAuthResponse
import com.chaos.taxi.order.model.PostCouponResponse
import com.chaos.taxi.order.model.PostRideResponse
import com.chaos.taxi.order.model.RideCancelResponse
import com.chaos.taxi.order.model.RidePriceInfoResponse
import com.chaos.taxi.order.model.SpecialPoiResponse
import com.chaos.taxi.order.model.TaxiBizPriceInfoBean
import com.chaos.taxi.order.model.TaxiConfigResponse
import com.chaos.taxi.order.model.TaxiOrderCheckResponse
import com.chaos.taxi.ride.model.CancelBean
import com.chaos.taxi.ride.model.CancelCouponBean
import com.chaos.taxi.ride.model.CreateTaxiOrderBean
import com.chaos.taxi.ride.model.PageCommonBean
import com.chaos.taxi.ride.model.RateEntranceBean
import com.chaos.taxi.ride.model.RateListBean
import com.chaos.taxi.ride.model.RideChangeBean
import com.chaos.taxi.ride.model.RideRoute
import com.chaos.taxi.ride.model.TaxiPayStatus
import com.chaos.taxi.ride.model.TaxiRideBaseInfoAndETAResponse
import com.chaos.taxi.ride.model.TaxiRideBaseInfoResponse
import com.chaos.taxi.ride.model.TaxiRideInfoResponse
import com.chaos.taxi.ride.model.TaxiShareBean
import com.chaos.taxi.ride.model.TipConfigBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Has no implementation of its own: a Retrofit proxy created for this interface turns each
 * annotated method into an HTTP call, and the interface holds no state, so one instance can serve
 * all callers.
 */
interface TaxiApiService {
    /**
     * Posts to the city-config path, and the reply is parsed as BusinessTimeResponse, so whatever
     * business-hours data callers read comes from that endpoint.
     */
    @POST("go-now/app/user/getCityConfig")
    fun checkBusinessTime(@Body body: RequestBody?): Observable<BaseResponse<BusinessTimeResponse>>

    /**
     * 获取出租车配置
     *
     * @param body
     * @return
     */
    @POST("go-now/app/user/config")
    fun getConfig(@Body body: RequestBody?): Observable<BaseResponse<TaxiConfigResponse>>

    /**
     * 检查强制更新
     *
     * @param body
     * @return
     */
    @POST("app/config/check/forced/update.do")
    fun forceUpdateApp(@Body body: RequestBody?): Observable<BaseResponse<VersionBean>>

    /**
     * 检查未完成订单
     *
     * @param body
     * @return
     */
    @POST("go-now/taxi/passenger/ride/queryCurrentRides")
    fun checkUncompletedOrder(@Body body: RequestBody?): Observable<BaseResponse<TaxiCheckInfoResponse>>

    /**
     * 费用预估
     *
     * @param body
     * @return
     */
    @POST("go-now/taxi/passenger/ride/price")
    fun postTaxiRidePrice(@Body body: RequestBody?): Observable<BaseResponse<RidePriceInfoResponse?>>

    /**
     * 单个订单预估
     */
    @POST("go-now/taxi/passenger/ride/price/biz")
    fun singleTaxiRidePrice(@Body body: RequestBody?): Observable<BaseResponse<TaxiBizPriceInfoBean?>>

    /**
     * 所有订单预估
     */
    @POST("go-now/taxi/passenger/ride/price/all")
    fun allTaxiRidePrice(@Body body: RequestBody?): Observable<BaseResponse<RidePriceInfoResponse>>

    /**
     * 获取线路规则
     *
     * @param body
     * @return
     */
    @POST("go-now/app/customer/gis/route.do")
    suspend fun postRideRoute(@Body body: RequestBody?): BaseResponse<RoutesResponse>

    /**
     * 订单校验
     *
     */
    @POST("go-now/taxi/passenger/ride/create/check")
    fun orderCheck(@Body body: RequestBody?): Observable<BaseResponse<TaxiOrderCheckResponse>>

    /**
     * 下单
     *
     * @param body
     * @return
     */
    @POST("shop/order/v3/save")
    fun postTaxiRide(@Body body: RequestBody?): Observable<BaseResponse<PostRideResponse>>

    /**
     * 获取行程信息
     *
     * @param body
     * @return
     */
    @POST("go-now/taxi/passenger/ride/info")
    fun postTaxiRideInfo(@Body body: RequestBody?): Observable<BaseResponse<TaxiRideInfoResponse>>

    /**
     * 地址管理
     *
     * @param body
     * @return
     */
    @POST("go-now/taxi/collectAddressList")
    fun collectAddressList(@Body body: RequestBody?): Observable<BaseResponse<MutableList<PointInfoBean?>?>>

    /**
     * 获取app 地址配置
     *
     * @param body
     * @return
     */
    @POST("go-now/app/user/address/config")
    fun configAddress(@Body body: RequestBody?): Observable<BaseResponse<PointInfoBean>>

    /**
     * 地址管理
     *
     * @param body
     * @return
     */
    @POST("go-now/taxi/collectAddress")
    fun collectAddress(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * 取消订单
     *
     * @param body
     * @return
     */
    @POST("go-now/taxi/passenger/ride/cancel")
    fun postTaxiRideCancel(@Body body: RequestBody?): Observable<BaseResponse<RideCancelResponse>>

    /**
     * 取消收藏地址
     *
     * @param body
     * @return
     */
    @POST("go-now/taxi/uncollectAddress")
    fun unCollectAddress(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * 支付订单信息
     *
     * @param body
     * @return
     */
    @POST("go-now/taxi/passenger/ride/pay/create")
    fun createPay(@Body body: RequestBody?): Observable<BaseResponse<CreateTaxiOrderBean?>>


    /**
     * 查询支付状态
     *
     * @param body
     * @return
     */
    @POST("go-now/taxi/passenger/ride/status")
    fun orderStatus(@Body body: RequestBody?): Observable<BaseResponse<TaxiPayStatus?>>


    /**
     * 获取优惠券
     *
     * @param body
     * @return
     */
    @POST("go-now/taxi/passenger/ride/coupon/list")
    fun postTaxiCouponList(@Body body: RequestBody?): Observable<BaseResponse<MutableList<PostCouponResponse?>?>>


    /**
     * 重试支付
     *
     * @param body
     * @return
     */
    @POST("go-now/taxi/passenger/ride/pay/retry")
    fun orderRepay(@Body body: RequestBody?): Observable<BaseResponse<TaxiPayStatus?>>


    /**
     * 获取取消弹窗信息
     */
    @POST("go-now/taxi/driver/ride/getCancelConfig")
    fun getCancelConfig(@Body body: RequestBody?): Observable<BaseResponse<CancelBean>>

    /**
     * 获取取消js弹窗信息
     */
    @POST("go-now/taxi/driver/ride/getRideCouponStatus")
    fun getRideCouponStatus(@Body body: RequestBody?): Observable<BaseResponse<CancelCouponBean>>

    /**
     * Lists pay tools under the shop prefix rather than go-now, and parses each entry as
     * AccountAuthInfoBean, the same type postAccountBankAuthList returns.
     */
    @POST("shop/app/payTool/gonow/list")
    fun payToolList(@Body body: RequestBody?): Observable<BaseResponse<MutableList<AccountAuthInfoBean>>>

    /**
     * Linked-account list; unlike the pay-tool list it yields PayChannelInfoBean entries, and the
     * list type is declared non-null.
     */
    @POST("shop/app/accountLink/list.do")
    fun postAccountList(@Body body: RequestBody?): Observable<BaseResponse<MutableList<PayChannelInfoBean>>>

    /**
     * The authorization reply is read as PostAccountAuthResponse, unlike the other account-link
     * calls, which return lists or only the envelope.
     */
    @POST("shop/app/accountLink/auth.do")
    fun postAccountAuth(@Body body: RequestBody?): Observable<BaseResponse<PostAccountAuthResponse>>

    @POST("shop/app/accountLink/getUserBankAuthList.do")
    fun postAccountBankAuthList(@Body body: RequestBody?): Observable<BaseResponse<MutableList<AccountAuthInfoBean>>>

    /**
     * Removes a bank authorization; the data part is Any, so callers judge success from the
     * BaseResponse envelope alone.
     */
    @POST("shop/app/accountLink/removeUserBankAuth.do")
    fun postAccountAuthDelete(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * The three change/dest endpoints are a check, a price quote returning RideChangeBean and the
     * change itself; the check and the change return only the envelope.
     */
    @POST("go-now/taxi/passenger/ride/change/dest/check")
    fun rideChangeCheck(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    @POST("go-now/taxi/passenger/ride/change/dest/price")
    fun rideChangeInfo(@Body body: RequestBody?): Observable<BaseResponse<RideChangeBean>>

    @POST("go-now/taxi/passenger/ride/change/dest")
    fun rideChange(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Base ride info; postTaxiRideBaseInfoWithETA uses a separate path and a separate response
     * type, TaxiRideBaseInfoAndETAResponse.
     */
    @POST("go-now/taxi/passenger/ride/queryRideBaseInfo")
    fun postTaxiRideBaseInfo(@Body body: RequestBody?): Observable<BaseResponse<TaxiRideBaseInfoResponse>>

    /**
     * Unlike the neighbouring paths, this one has no go-now prefix, so it resolves to a different
     * location under the base URL.
     */
    @POST("taxi/passenger/homeWork")
    fun postTaxiHomeWorkAddress(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Both the list and its entries are nullable, so callers must handle a missing list as well as
     * null entries inside it.
     */
    @POST("go-now/taxi/customer/address/list")
    fun getTaxiHomeWorkAddress(@Body body: RequestBody?): Observable<BaseResponse<MutableList<PointInfoBean?>?>>

    /**
     * Create, delete and update share the customer/address path and answer only with the envelope,
     * so any refreshed data has to come from getTaxiHomeWorkAddress.
     */
    @POST("go-now/taxi/customer/address/create")
    fun createTaxiHomeWorkAddress(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    @POST("go-now/taxi/customer/address/delete")
    fun deleteTaxiHomeWorkAddress(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    @POST("go-now/taxi/customer/address/update")
    fun updateTaxiHomeWorkAddress(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    @POST("go-now/app/user/setting/update")
    fun upgradeSwitchUpdate(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Here the BaseResponse itself is declared nullable, as well as the AdvertisementList inside
     * it, so both levels need a null check.
     */
    @POST("go-now/app/user/advertisement/queryV2")
    fun getAd(@Body body: RequestBody?): Observable<BaseResponse<AdvertisementList?>?>
    /**
     * Every level of this nested type is nullable: the envelope, the outer list, each inner list
     * and each SpecialPoiResponse.
     */
    @POST("go-now/boss/special/area/list")
    fun searchSpecialAoi(@Body body: RequestBody?): Observable<BaseResponse<MutableList<MutableList<SpecialPoiResponse?>?>?>?>

    /**
     * Comment labels come back paged inside PageCommonBean with nullable RateListBean items;
     * rideCommentDetail reuses RateListBean for a single entry.
     */
    @POST("go-now/boss/comment/label/search")
    fun rideCommentList(@Body body: RequestBody?): Observable<BaseResponse<PageCommonBean<RateListBean?>>>

    @POST("go-now/boss/passenger/comment/add")
    fun rideCommentSubmit(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    @POST("go-now/boss/passenger/comment/detail")
    fun rideCommentDetail(@Body body: RequestBody?): Observable<BaseResponse<RateListBean?>>

    /**
     * Served from a driver/ride path, although it returns the passenger rating entrance; the
     * nullable RateEntranceBean must be checked before use.
     */
    @POST("go-now/taxi/driver/ride/rideCommentInfo")
    fun rideCommentEntrance(@Body body: RequestBody?): Observable<BaseResponse<RateEntranceBean?>>


    /**
     * Redeem-code use sits under the platform-marketing prefix and returns PostCouponResponse, the
     * element type of postTaxiCouponList; the envelope and the data are both nullable.
     */
    @POST("platform-marketing/app/user/redeem-code/use")
    fun couponUse(@Body body: RequestBody?): Observable<BaseResponse<PostCouponResponse?>?>

    /**
     * 创建Tip订单
     *
     * @param body
     * @return
     */
    @POST("go-now/app/user/tip/payTip")
    fun createTipPay(@Body body: RequestBody?): Observable<BaseResponse<CreateTaxiOrderBean>>

    //边界点是否接单、状态
    @POST("go-now/taxi/passenger/ride/getPreInfo")
    fun postTaxiCheckInfo(@Body body: RequestBody?): Observable<BaseResponse<TaxiCheckInfoResponse>>


    @POST("go-now/taxi/passenger/ride/share")
    fun getShare(@Body body: RequestBody?): Observable<BaseResponse<TaxiShareBean>>

    /**
     * 获取行程路线
     */
    @POST("go-now/app/customer/gis/passenger/route")
    fun getRideRoute(@Body body: RequestBody?): Observable<BaseResponse<RideRoute>>

    /**
     *  成功页查询订单信息
     *
     * @param body
     * @return
     */
    @POST("go-now/taxi/passenger/ride/queryBannerAppRideInfoByOrderNo")
    fun postTaxiRideBaseInfoWithETA(@Body body: RequestBody?): Observable<BaseResponse<TaxiRideBaseInfoAndETAResponse>>

    /**
     * POI lookup, parsed as PoiResponseBean.
     */
    @POST("go-now/app/poi/query")
    fun getPoiPoint(@Body body: RequestBody?): Observable<BaseResponse<PoiResponseBean>>

    /**
     * Tip settings arrive as TipConfigBean; createTipPay answers with CreateTaxiOrderBean, the
     * type createPay also uses, though there it is nullable.
     */
    @POST("go-now/app/user/tip/config")
    fun getTipConfig(@Body body: RequestBody?): Observable<BaseResponse<TipConfigBean>>

    /**
     * Home-page coupon info is parsed as CancelBean, the same type getCancelConfig returns, so
     * both calls share one model.
     */
    @POST("go-now/taxi/passenger/ride/home/coupon/info")
    fun homeCoupon(@Body body: RequestBody?): Observable<BaseResponse<CancelBean>>
}
