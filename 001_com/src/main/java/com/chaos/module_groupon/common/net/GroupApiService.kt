/*
 * Declares the Retrofit contract for the groupon module's network calls: home page layout and
 * column content, recommendations, search, merchant and product details, reviews, orders, coupons,
 * refunds and promo codes. Every method is a POST, and all but getHomePageSort take a prebuilt
 * okhttp3 RequestBody, so callers must build the request payload themselves. Each result arrives
 * as an RxJava 2 Observable of BaseResponse around a typed payload, with paged lists wrapped in
 * BaseListData. Retrofit generates the implementation, and with its RxJava 2 call adapter the
 * request is sent only when the returned Observable is subscribed.
 */
package com.chaos.module_groupon.common.net

import com.chaos.module_common_business.model.GeneralAdsBean
import com.chaos.module_common_business.model.GroupOrderDetailBean
import com.chaos.module_common_business.model.WMCouponBean
import com.chaos.module_groupon.common.model.GroupOrderSubmitResponseBean
import com.chaos.module_groupon.common.model.PlatformContactBean
import com.chaos.module_groupon.home.model.ArticleDetailBean
import com.chaos.module_groupon.home.model.ArticleListInfoBean
import com.chaos.module_groupon.home.model.ColumnInfoBean
import com.chaos.module_groupon.home.model.GroupHomeBean
import com.chaos.module_groupon.home.model.GroupProductInfoBean
import com.chaos.module_groupon.home.model.HomePageSortBean
import com.chaos.module_groupon.home.model.MoreRecommendDataBean
import com.chaos.module_groupon.home.model.RecommendMenuBean
import com.chaos.module_groupon.home.model.SecondaryRecommendDataBean
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupOrder
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.GroupReviewBean
import com.chaos.module_groupon.merchant.model.GroupTopicBean
import com.chaos.module_groupon.merchant.model.PromoCodeBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_groupon.merchant.model.RushBuyBean
import com.chaos.module_groupon.merchant.model.StatusBean
import com.chaos.module_groupon.order.model.GroupOrderListBean
import com.chaos.module_groupon.order.model.GroupRefundDetailBean
import com.chaos.module_groupon.order.model.GroupStoreBusinessBean
import com.chaos.module_groupon.order.model.OrderCancelBean
import com.chaos.module_groupon.order.model.OrderCountBean
import com.chaos.module_groupon.order.model.OrderPollingBean
import com.chaos.module_groupon.order.model.ReserveDetailBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit can create this interface only if an RxJava 2 call adapter factory is registered,
 * because every method returns io.reactivex.Observable. None of the paths starts with a slash, so
 * each is resolved under the base URL's own path, and that base URL must end with "/". Most paths
 * sit under groupon-service. The takeaway-merchant, shop, advertisement and app paths resolve
 * against the same base URL. Methods typed BaseResponse<Any> (getNewVersion, cancelOrder,
 * reserveOrder) leave the payload untyped, so callers can read only the wrapper or cast the data
 * themselves.
 */
interface GroupApiService {
    /**
     * 首页排序
     */
    @POST("groupon-service/user/home/config/homePageSort")
    fun getHomePageSort(): Observable<BaseResponse<HomePageSortBean>>

    /**
     * 获取栏目的商家列表
     */
    @POST("groupon-service/user/home/column/store/release-list")
    fun getHomePageColumnStoreList(@Body map: RequestBody): Observable<BaseResponse<BaseListData<RecommendDataBean>>>

    /**
     * 获取栏目列表
     */
    @POST("groupon-service/user/home/column/list")
    fun getHomePageColumn(@Body map: RequestBody): Observable<BaseResponse<List<ColumnInfoBean>>>

    /**
     * 获取二级分类
     */
    @POST("groupon-service/user/home/classification/list")
    fun getSecondaryRecommendList(@Body map: RequestBody): Observable<BaseResponse<ArrayList<SecondaryRecommendDataBean>>>

    /**
     * 获取栏目的文章列表
     */
    @POST("groupon-service/user/home/column/article/release-list")
    fun getHomePageColumnArticleList(@Body map: RequestBody): Observable<BaseResponse<BaseListData<ArticleListInfoBean>>>

    /**
     * 为你推荐
     */
    @POST("groupon-service/user/merchant/recommended-for-you")
    fun recommendForYou(@Body map: RequestBody): Observable<BaseResponse<BaseListData<RecommendDataBean>>>

    /**
     * 首页附近商家
     */
    @POST("takeaway-merchant/app/super-app/nearby")
    fun getNearBy(@Body map: RequestBody): Observable<BaseResponse<BaseListData<GroupHomeBean>>>

    /**
     * 获取平台联系方式
     */
    @POST("groupon-service/user/home/config/query.do")
    fun getPlatformContacts(@Body map: RequestBody): Observable<BaseResponse<PlatformContactBean>>

    /**
     * 检查城市
     */
    @POST("groupon-service/user/merchant/check-city")
    fun checkCity(@Body map: RequestBody): Observable<BaseResponse<Boolean>>

    /**
     * 获取app版本
     */
    @POST("app/config/get.do")
    fun getNewVersion(@Body map: RequestBody): Observable<BaseResponse<Any>>

    /**
     * 获取文章详情
     */
    @POST("groupon-service/user/home/article/detail")
    fun getArticleDetail(@Body map: RequestBody): Observable<BaseResponse<ArticleDetailBean>>

    /**
     * 获取广告
     */
    @POST("advertisement/list.do")
    fun getADList(@Body map: RequestBody): Observable<BaseResponse<List<GeneralAdsBean>>>

    /**
     * 集团推荐位标题
     */
    @POST("groupon-service/user/home/plate/guide")
    fun getHomeGuidTitles(@Body map: RequestBody): Observable<BaseResponse<RecommendMenuBean>>

    /**
     * 首页集团推荐位datas
     */
    @POST("groupon-service/user/home/guide/merchant")
    fun getHomeGuidDatas(@Body map: RequestBody): Observable<BaseResponse<BaseListData<RecommendDataBean>>>


    /**
     * 更多推荐位标题
     */
    @POST("groupon-service/user/home/more/recommend")
    fun getMoreRecommendTitles(@Body map: RequestBody): Observable<BaseResponse<RecommendMenuBean>>

    /**
     * 更多推荐位datas
     */
    @POST("groupon-service/user/home/more/recommend/merchant")
    fun getMoreRecommendDatas(@Body map: RequestBody): Observable<BaseResponse<List<MoreRecommendDataBean>>>

    /**
     * 首页周边标题
     */
    @POST("groupon-service/user/home/plate/periphery")
    fun getArroundTitles(@Body map: RequestBody): Observable<BaseResponse<RecommendMenuBean>>

    /**
     * 首页周边datas
     */
    @POST("groupon-service/user/home/periphery/merchant")
    fun getArroundDatas(@Body map: RequestBody): Observable<BaseResponse<BaseListData<RecommendDataBean>>>

    /**
     * 根据分类查找商家
     */
    @POST("groupon-service/user/merchant/find-by-classification")
    fun gerMerchantListByCode(@Body map: RequestBody): Observable<BaseResponse<BaseListData<RecommendDataBean>>>

    /**
     * 推荐商家
     */
    @POST("groupon-service/user/home/classification/store/list")
    fun gerMerchantListByRecommend(@Body map: RequestBody): Observable<BaseResponse<BaseListData<RecommendDataBean>>>

    /**
     * 推荐商品
     */
    @POST("groupon-service/user/home/classification/product/list")
    fun gerProductListByRecommend(@Body map: RequestBody): Observable<BaseResponse<BaseListData<GroupProductInfoBean>>>

    /**
     * 专题
     */
    @POST("groupon-service/user/topic/get")
    fun getTopicPageList(@Body map: RequestBody): Observable<BaseResponse<GroupTopicBean>>

    /**
     * 搜索
     */
    @POST("groupon-service/user/merchant/search")
    fun groupSearch(@Body map: RequestBody): Observable<BaseResponse<BaseListData<RecommendDataBean>>>

    /**
     * 商品详情
     */
    @POST("groupon-service/user/product/get-detail")
    fun gerProductDetail(@Body map: RequestBody): Observable<BaseResponse<GroupProductBean>>


    /**
     * 商家详情
     */
    @POST("groupon-service/user/merchant/merchant-detail")
    fun getMerchantDetail(@Body map: RequestBody): Observable<BaseResponse<GroupMerchantDetail>>

    /**
     * 商品评论
     */
    @POST("groupon-service/user/product/review/list")
    fun getReviewList(@Body map: RequestBody): Observable<BaseResponse<BaseListData<GroupReviewBean>>>

    /**
     * 校验商家状态
     */
    @POST("groupon-service/user/merchant/check-merchant-status")
    fun checkMerchantStatus(@Body map: RequestBody): Observable<BaseResponse<StatusBean>>

    /**
     * 提交订单
     */
    @POST("groupon-service/user/order/create")
    fun createOrder(@Body map: RequestBody):Observable<BaseResponse<GroupOrder>>

    /**
     * 获取登录用户订单列表
     */
    @POST("groupon-service/user/order/list")
    fun getOrderList(@Body map: RequestBody):Observable<BaseResponse<BaseListData<GroupOrderListBean>>>

    /**
     * 订单所有状态数量统计
     */
    @POST("groupon-service/user/order/list/count")
    fun getOrderCount(@Body map: RequestBody):Observable<BaseResponse<OrderCountBean>>

    /**
     * 获取用户预约订单详情
     */
    @POST("groupon-service/user/order/reservation/detail")
    fun getReserveDetail(@Body map: RequestBody):Observable<BaseResponse<ReserveDetailBean>>

    /**
     * 查询线下订单状态
     */
    @POST("groupon-service/user/order/verification/state")
    fun pollingOrderStatus(@Body map: RequestBody):Observable<BaseResponse<OrderPollingBean>>

    /**
     * 查询可用优惠券
     */
    @POST("groupon-service/user/order/coupon")
    fun getOrderCoupons(@Body map: RequestBody):Observable<BaseResponse<ArrayList<WMCouponBean>>>

    /**
     * 校验营业时间
     */
    @POST("groupon-service/user/order/store/business")
    fun getStoreBusiness(@Body map: RequestBody):Observable<BaseResponse<GroupStoreBusinessBean>>

    /**
     * 泛集团订单详情
     */
    @POST("groupon-service/user/order/detail")
    fun getOrderDetail(@Body map: RequestBody):Observable<BaseResponse<GroupOrderDetailBean>>

    /**
     * 联合营销订单提交V2
     */
    @POST("groupon-service/user/order/rushBuy/V2")
    fun rushBuy(@Body map: RequestBody):Observable<BaseResponse<RushBuyBean>>

    /**
     * 联合营销订单提交
     */
    @POST("shop/order/v2/save")
    fun submitOrder(@Body map: RequestBody):Observable<BaseResponse<GroupOrderSubmitResponseBean>>


    /**
     * 订单未支付取消
     */
    @POST("groupon-service/user/order/canceled")
    fun cancelOrder(@Body map: RequestBody):Observable<BaseResponse<Any>>

    /**
     * 退款详情
     */
    @POST("shop/app/refund/detail")
    fun getRefundDetail(@Body map: RequestBody):Observable<BaseResponse<GroupRefundDetailBean>>

    /**
     * 获取订单取消原因
     */
    @POST("groupon-service/user/order/cancel/cause")
    fun getOrderCancelCause(@Body map: RequestBody):Observable<BaseResponse<List<OrderCancelBean>>>

    /**
     * 预约下单
     */
    @POST("groupon-service/user/order/reservation")
    fun reserveOrder(@Body map: RequestBody):Observable<BaseResponse<Any>>

    /**
     * 获取促销码
     */
    @POST("app/marketing/promocode/activity/getPromoCode.do")
    fun usePromoCode(@Body map: RequestBody):Observable<BaseResponse<PromoCodeBean>>


}
