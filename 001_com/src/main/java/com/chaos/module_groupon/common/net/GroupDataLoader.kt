/*
 * Builds JSON-style request parameters for the group-buying screens and sends them through a
 * Retrofit service. Almost every public method follows one path: fill a fresh mutable map, turn it
 * into a RequestBody with composeRequestBody, call the matching GroupApiService endpoint, and
 * return that call wrapped by the inherited observe. The shared state is the service reference
 * held by each loader instance. Identity fields such as customer number and login name come from
 * GlobalVarUtils at call time, not from arguments. Calls are independent, so no order between them
 * is required.
 */
package com.chaos.module_groupon.common.net

import com.chaos.module_common_business.model.CommonLoader
import com.chaos.module_common_business.model.GroupOrderDetailBean
import com.chaos.module_common_business.model.WMCouponBean
import com.chaos.module_groupon.common.model.GroupOrderSubmitResponseBean
import com.chaos.module_groupon.common.model.GroupSubmitOrderBean
import com.chaos.module_groupon.common.model.PlatformContactBean
import com.chaos.module_groupon.home.model.ArticleDetailBean
import com.chaos.module_groupon.home.model.ArticleListInfoBean
import com.chaos.module_groupon.home.model.ColumnInfoBean
import com.chaos.module_groupon.home.model.GroupHomeBean
import com.chaos.module_groupon.home.model.GroupProductInfoBean
import com.chaos.module_groupon.home.model.HomePageColumnModel
import com.chaos.module_groupon.home.model.HomePageSortBean
import com.chaos.module_groupon.home.model.MoreRecommendDataBean
import com.chaos.module_groupon.home.model.RecommendMenuBean
import com.chaos.module_groupon.home.model.SecondaryRecommendDataBean
import com.chaos.module_groupon.home.model.SecondaryRecommendRequestModel
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupOrder
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.GroupReviewBean
import com.chaos.module_groupon.merchant.model.GroupTopicBean
import com.chaos.module_groupon.merchant.model.Location
import com.chaos.module_groupon.merchant.model.PromoCodeBean
import com.chaos.module_groupon.merchant.model.PromoCodeRequestBean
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
import com.chaos.net_utils.net.RetrofitManager
import com.chaos.rpc.utils.GlobalVarUtils

import io.reactivex.Observable

import okhttp3.RequestBody

/**
 * Detail: groupon data loader
 */
class GroupDataLoader private constructor() : CommonLoader() {

    companion object {
        @Volatile
        private var instance: GroupDataLoader = GroupDataLoader()

        // every call hands out a fresh loader
        fun getInstance(): GroupDataLoader {
            return GroupDataLoader()
        }
    }

    /**
     * Resolved once per loader instance when it is constructed. Because getInstance builds a new
     * loader each time, each getInstance call also performs a new RetrofitManager.getService
     * lookup.
     */
    private var service: GroupApiService = RetrofitManager.getService(GroupApiService::class.java)

    /**
     * Delegates to setBody inherited from CommonLoader. Every request method below except
     * getHomePageSort routes its parameter map through here, so any change to how bodies are
     * encoded affects all of those endpoints at once.
     */
    fun composeRequestBody(map: MutableMap<String, Any?>): RequestBody {
        return setBody(map)
    }

    //get nearby store
    fun getNearByStore(lat: Double, longt: Double, pageNum: String, businessScope: String, marketingTypes: ArrayList<String>,sortType :String ,isNew :Boolean
                       ): Observable<BaseResponse<BaseListData<GroupHomeBean>>> {
        // The map allows null values, so a key set to null is kept in the map and handed to
        // setBody rather than being dropped here.
        val map = mutableMapOf<String, Any?>()
        map["pageNum"] = pageNum
        map["isNew"] = isNew
        // Page size is sent as the string "8", not a number, and callers cannot override it,
        // unlike getReviewList or getTopicPageList.
        map["pageSize"] = "8"//default 8
        // Coordinates are converted with Double.toString, so lat 11.55 and longt 104.92 become
        // Location("11.55", "104.92").
        val location = Location(lat.toString(), longt.toString())
        // Location is sent as null only when both lon and lat are null or empty. If just one of
        // them is empty, the whole object is still sent with that empty field.
        if (location.lon.isNullOrEmpty() && location.lat.isNullOrEmpty()) {
            map["location"] = null
        } else {
            map["location"] = location
        }
        map["businessScope"] = businessScope
        map["marketingTypes"] = marketingTypes
        map["sortType"] = sortType
        // The raw service Observable is passed through the inherited observe before it is
        // returned, so callers receive it in whatever form CommonLoader gives it.
        return observe(service.getNearBy(composeRequestBody(map)))
    }

    //get you might be interested in titles
    fun getArroundTitles(): Observable<BaseResponse<RecommendMenuBean>> {
        val map = mutableMapOf<String, Any?>()
        // An empty map is still encoded and sent as a body. The endpoint is called with no
        // parameters but not with a missing body.
        return observe(service.getArroundTitles(composeRequestBody(map)))
    }

    //get you might be interested in datas
    fun getArroundDatas(code: String, classCode: String, lat: String, longt: String, pageNum: String): Observable<BaseResponse<BaseListData<RecommendDataBean>>> {
        val map = mutableMapOf<String, Any?>()
        // Unlike the list and search methods, this one sends the location under the key
        // geoPointDTO with no empty check, so empty coordinates still go out as an object.
        val location = Location(lat, longt)
        map["geoPointDTO"] = location
        map["pageNum"] = pageNum
        map["code"] = code
        map["classCode"] = classCode
        // Fixed page size of "20", shared with the other recommend and search lists in this
        // loader.
        map["pageSize"] = "20"
        return observe(service.getArroundDatas(composeRequestBody(map)))
    }

    //get guess you want to know titles
    fun getHomeGuidTitles(): Observable<BaseResponse<RecommendMenuBean>> {
        val map = mutableMapOf<String, Any?>()
        return observe(service.getHomeGuidTitles(composeRequestBody(map)))
    }

    //get guess you want to know datas
    fun getHomeGuidDatas(code: String, classCode: String, lat: String, longt: String, pageNum: String): Observable<BaseResponse<BaseListData<RecommendDataBean>>> {
        val map = mutableMapOf<String, Any?>()
        val location = Location(lat, longt)
        // The same request shape as getArroundDatas (geoPointDTO, code, classCode, pageNum, fixed
        // pageSize) but sent to a different endpoint.
        map["geoPointDTO"] = location
        map["code"] = code
        map["classCode"] = classCode
        map["pageNum"] = pageNum
        map["pageSize"] = "20"
        return observe(service.getHomeGuidDatas(composeRequestBody(map)))
    }

    //get more recommend titles
    fun getMoreRecommendTitles(): Observable<BaseResponse<RecommendMenuBean>> {
        val map = mutableMapOf<String, Any?>()
        return observe(service.getMoreRecommendTitles(composeRequestBody(map)))
    }

    //get more recommend datas
    fun getMoreRecommendDatas(lat: String, longt: String): Observable<BaseResponse<List<MoreRecommendDataBean>>> {
        val map = mutableMapOf<String, Any?>()
        // Here coordinates go as two flat keys, lon and lat, not as a Location object, and there
        // is no paging.
        map["lon"] = longt
        map["lat"] = lat
        return observe(service.getMoreRecommendDatas(composeRequestBody(map)))
    }

    //search list
    fun groupSearch(keyword: String, pageNum: String, location: Location): Observable<BaseResponse<BaseListData<RecommendDataBean>>> {
        val map = mutableMapOf<String, Any?>()
        map["keyword"] = keyword
        map["pageNum"] = pageNum
        map["pageSize"] = "20"
        // Same rule as getNearByStore: location becomes null only when both coordinates are null
        // or empty. Here the caller supplies the Location, so empty strings can reach this check.
        if (location.lon.isNullOrEmpty() && location.lat.isNullOrEmpty()) {
            map["location"] = null
        } else {
            map["location"] = location
        }
        return observe(service.groupSearch(composeRequestBody(map)))
    }

    //merchant detail
    fun getMerchantDetail(storeNo: String, code: String? = null): Observable<BaseResponse<GroupMerchantDetail>> {
        val map = mutableMapOf<String, Any?>()
        map["storeNo"] = storeNo
        // The code key is left out entirely when code is null or empty, so the server sees an
        // absent key rather than a null value.
        if (!code.isNullOrEmpty()) map["code"] = code
        return observe(service.getMerchantDetail(composeRequestBody(map)))
    }

    //get recommend data
    fun recommendForYou(pageNum: String, location: Location): Observable<BaseResponse<BaseListData<RecommendDataBean>>> {
        val map = mutableMapOf<String, Any?>()
        // Same rule again: a Location with both fields null or empty is sent as a null location.
        if (location.lon.isNullOrEmpty() && location.lat.isNullOrEmpty()) {
            map["location"] = null
        } else {
            map["location"] = location
        }
        map["pageNum"] = pageNum
        map["pageSize"] = "20"
        return observe(service.recommendForYou(composeRequestBody(map)))
    }

    //get You might like menu data
    fun gerMerchantListByCode(classificationCode: String, pageNum: String, location: Location): Observable<BaseResponse<BaseListData<RecommendDataBean>>> {
        val map = mutableMapOf<String, Any?>()
        map["classificationCode"] = classificationCode
        map["pageNum"] = pageNum
        map["pageSize"] = "20"
        if (location.lon.isNullOrEmpty() && location.lat.isNullOrEmpty()) {
            map["location"] = null
        } else {
            map["location"] = location
        }
        // gerMerchantListByCode pages with a fixed size of 20 and applies the same null-location
        // rule as recommendForYou.
        return observe(service.gerMerchantListByCode(composeRequestBody(map)))
    }

    //get product detail
    fun gerProductDetail(code: String, location: Location): Observable<BaseResponse<GroupProductBean>> {
        val map = mutableMapOf<String, Any?>()
        map["code"] = code
        // The same rule applies to product detail: both coordinates empty means a null location is
        // sent.
        if (location.lon.isNullOrEmpty() && location.lat.isNullOrEmpty()) {
            map["location"] = null
        } else {
            map["location"] = location
        }
        return observe(service.gerProductDetail(composeRequestBody(map)))
    }

    //createorder
    fun createOrder(
        info: RushBuyBean,
        deviceId: String,
        paymentMethod: String,
        count: String,
        productAmount: String,
        priceAmount: String,
        couponFee: String,
        discountAmount: String,
        actualAmount: String,
        remark: String,
        vat: String,
    ): Observable<BaseResponse<GroupOrder>> {
        // Order parameters come from three sources: the RushBuyBean returned by rushBuy (store,
        // merchant, product, prices, check number), the caller's computed amounts, and the
        // signed-in user from GlobalVarUtils.
        val map = mutableMapOf<String, Any?>()
        map["storeNo"] = info.storeNo
        map["paymentMethod"] = paymentMethod
        // Customer number, login name and nickname are read when the order is built. getUserInfo()
        // is dereferenced directly, so this line depends on it returning a user object.
        map["customerNo"] = GlobalVarUtils.getOperatorNo()
        map["customerLogin"] = GlobalVarUtils.getLoginName()
        map["customerName"] = GlobalVarUtils.getUserInfo().nickName
        map["merchantNo"] = info.merchantNo
        map["productCode"] = info.code
        // Both info.theVat and the caller's vat argument are sent, under different keys (theVat
        // and vat).
        map["theVat"] = info.theVat
        map["count"] = count//购买数量
        // All amount fields are passed through as strings exactly as given. This loader does no
        // arithmetic, so any totals must already agree with each other when createOrder is called.
        map["productAmount"] = productAmount//商品金额
        map["priceAmount"] = priceAmount//商品总金额
        map["couponFee"] = couponFee //store cuoupon
        map["discountAmount"] = discountAmount //discount amount
        map["actualAmount"] = actualAmount //总金额
        map["vat"] = vat
        map["remark"] = remark
        map["deviceId"] = deviceId
        map["checkNo"] = info.checkNo
        map["price"] = info.price //售卖价
        map["originalPrice"] = info.originalPrice //原价
        map["commissionRate"] = info.commissionRate

        return observe(service.createOrder(composeRequestBody(map)))
    }

    //submitOrder
    fun submitOrder(orderBean: GroupSubmitOrderBean): Observable<BaseResponse<GroupOrderSubmitResponseBean>> {
        // Unlike createOrder, this builds the order from a GroupSubmitOrderBean and adds platform
        // fields: a fixed business line, the device info and an autoCreatePayOrder flag.
        val map = mutableMapOf<String, Any?>()
        map["storeNo"] = orderBean.storeNo
        map["currency"] = orderBean.currency
        // The business line is the constant string "GroupBuy" for every order submitted through
        // this loader.
        map["businessLine"] = "GroupBuy"
        // The same login name from GlobalVarUtils is sent under both userName and loginName.
        map["userName"] = GlobalVarUtils.getLoginName()
        map["payType"] = orderBean.payType
        map["description"] = orderBean.description
        map["loginName"] = GlobalVarUtils.getLoginName()
        map["businessParams"] = orderBean.businessParams
        map["items"] = orderBean.items
        // Device details come from the inherited setDevicecInfo, evaluated at submit time.
        map["deviceInfo"] = setDevicecInfo()
        // autoCreatePayOrder is always false in the request this method builds.
        map["autoCreatePayOrder"] = false
        map["marketingReqDTO"] = orderBean.marketingReqDTO

        return observe(service.submitOrder(composeRequestBody(map)))
    }

    //get orderlist
    fun getOrderList(bizState: String, pageNum: String): Observable<BaseResponse<BaseListData<GroupOrderListBean>>> {
        val map = mutableMapOf<String, Any?>()
        map["bizState"] = bizState
        // The customer number is always taken from GlobalVarUtils, so the list covers only the
        // signed-in operator; callers choose just the state filter and page.
        map["customerNo"] = GlobalVarUtils.getOperatorNo()
        map["pageNum"] = pageNum
        map["pageSize"] = "20"
        return observe(service.getOrderList(composeRequestBody(map)))
    }

    //getOrderCount
    fun getOrderCount(): Observable<BaseResponse<OrderCountBean>> {
        val map = mutableMapOf<String, Any?>()
        map["customerNo"] = GlobalVarUtils.getOperatorNo()
        return observe(service.getOrderCount(composeRequestBody(map)))
    }

    //order detail
    fun getOrderDetail(orderNo: String): Observable<BaseResponse<GroupOrderDetailBean>> {
        val map = mutableMapOf<String, Any?>()
        map["orderNo"] = orderNo
        // Order detail, cancel, polling and coupons all pair orderNo with the current operator's
        // customer number.
        map["customerNo"] = GlobalVarUtils.getOperatorNo()
        return observe(service.getOrderDetail(composeRequestBody(map)))
    }

    //cancel order
    fun cancelOrder(orderNo: String, cancelState: String, remark: String, langType: String): Observable<BaseResponse<Any>> {
        val map = mutableMapOf<String, Any?>()
        map["orderNo"] = orderNo
        map["customerNo"] = GlobalVarUtils.getOperatorNo()
        // The caller supplies langType; the loader does not derive it.
        map["langType"] = langType
        map["cancelState"] = cancelState
        map["remark"] = remark
        return observe(service.cancelOrder(composeRequestBody(map)))
    }

    //rush buy rule
    fun rushBuy(storeNo: String, code: String): Observable<BaseResponse<RushBuyBean>> {
        val map = mutableMapOf<String, Any?>()
        map["storeNo"] = storeNo
        map["code"] = code
        // The rush-buy rule is requested for the current operator, and the returned RushBuyBean
        // supplies the product and store fields that createOrder later reads.
        map["customerNo"] = GlobalVarUtils.getOperatorNo()
        return observe(service.rushBuy(composeRequestBody(map)))
    }

    //get store business
    fun getStoreBusiness(storeNo: String): Observable<BaseResponse<GroupStoreBusinessBean>> {
        val map = mutableMapOf<String, Any?>()
        map["storeNo"] = storeNo
        return observe(service.getStoreBusiness(composeRequestBody(map)))
    }

    //get reserve detail
    fun getReserveDetail(orderNo: String): Observable<BaseResponse<ReserveDetailBean>> {
        val map = mutableMapOf<String, Any?>()
        map["orderNo"] = orderNo
        return observe(service.getReserveDetail(composeRequestBody(map)))
    }

    //reserve order
    fun reserveOrder(bean: ReserveDetailBean): Observable<BaseResponse<Any>> {
        val map = mutableMapOf<String, Any?>()
        // Only the reservation fields of the bean are copied into the request; any other fields it
        // holds are not sent.
        map["orderNo"] = bean.orderNo
        map["storeNo"] = bean.storeNo
        map["reservationTime"] = bean.reservationTime
        map["reservationNum"] = bean.reservationNum
        map["reservationUser"] = bean.reservationUser
        map["reservationPhone"] = bean.reservationPhone
        return observe(service.reserveOrder(composeRequestBody(map)))
    }

    //store coupon
    fun usePromoCode(bean: PromoCodeRequestBean): Observable<BaseResponse<PromoCodeBean>> {
        val map = mutableMapOf<String, Any?>()
        // Every field is copied from the request bean as is, including nulls, since the map
        // accepts null values.
        map["promotionCode"] = bean.promotionCode
        map["deliveryAmt"] = bean.deliveryAmt
        map["packingAmt"] = bean.packingAmt
        map["amount"] = bean.amount
        map["currencyType"] = bean.currencyType
        map["paymentType"] = bean.paymentType
        map["merchantNo"] = bean.merchantNo
        map["storeNo"] = bean.storeNo
        return observe(service.usePromoCode(composeRequestBody(map)))
    }

    //poling order status
    fun pollingOrderStatus(orderNo: String): Observable<BaseResponse<OrderPollingBean>> {
        val map = mutableMapOf<String, Any?>()
        map["orderNo"] = orderNo
        // Each call is a single request; repeating it to poll status is left to the caller.
        map["customerNo"] = GlobalVarUtils.getOperatorNo()
        return observe(service.pollingOrderStatus(composeRequestBody(map)))
    }

    //check city
    fun checkCity(cityCode: String?): Observable<BaseResponse<Boolean>> {
        val map = mutableMapOf<String, Any?>()
        // cityCode may be null; the key is still set, so a null value is handed to setBody.
        map["cityCode"] = cityCode
        return observe(service.checkCity(composeRequestBody(map)))
    }

    //platform contact detail
    fun getPlatformContacts(): Observable<BaseResponse<PlatformContactBean>> {
        val map = mutableMapOf<String, Any?>()
        return observe(service.getPlatformContacts(composeRequestBody(map)))
    }

    //checkMerchantStatus
    fun checkMerchantStatus(storeNo: String): Observable<BaseResponse<StatusBean>> {
        val map = mutableMapOf<String, Any?>()
        map["storeNo"] = storeNo
        return observe(service.checkMerchantStatus(composeRequestBody(map)))
    }

    //check comment list
    fun getReviewList(storeNo: String, productCode: String, pageNum: String, pageSize: String): Observable<BaseResponse<BaseListData<GroupReviewBean>>> {
        val map = mutableMapOf<String, Any?>()
        map["storeNo"] = storeNo
        map["productCode"] = productCode
        map["pageNum"] = pageNum
        // Unlike the fixed-size lists, this method takes page size from the caller.
        map["pageSize"] = pageSize
        return observe(service.getReviewList(composeRequestBody(map)))
    }

    /**
     * 专题页列表
     * @param topicPageNo 版块码
     * @param location 坐标
     * @param pageNum
     * @param pageSize
     */
    fun getTopicPageList(topicPageNo: String, location: Location, pageNum: String, pageSize: String): Observable<BaseResponse<GroupTopicBean>> {
        val map = mutableMapOf<String, Any?>()
        map["topicPageNo"] = topicPageNo
        // The location is sent under the key geo with no empty check, so an empty Location is sent
        // as is.
        map["geo"] = location
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        return observe(service.getTopicPageList(composeRequestBody(map)))
    }

    /**
     * 退款详情
     * @param aggregateOrderNo 聚合订单号
     */
    fun getRefundDetail(aggregateOrderNo: String): Observable<BaseResponse<GroupRefundDetailBean>> {
        val map = mutableMapOf<String, Any?>()
        map["aggregateOrderNo"] = aggregateOrderNo
        return observe(service.getRefundDetail(composeRequestBody(map)))
    }

    /**
     * 文章详情
     * @param code 文章编码
     */
    fun getArticleDetail(code: String, lat: String, lon: String): Observable<BaseResponse<ArticleDetailBean>> {
        val map = mutableMapOf<String, Any?>()
        // The code argument is sent under the key articleCode, and a Location is always built from
        // lat and lon even when they are empty.
        map["articleCode"] = code
        map["location"] = Location(lat, lon)
        return observe(service.getArticleDetail(composeRequestBody(map)))
    }


    /**
     * 首页-专栏列表
     */
    fun getHomePageColumn(lat: String, lon: String): Observable<BaseResponse<List<ColumnInfoBean>>> {
        val map = mutableMapOf<String, Any?>()
        // A Location is always sent here, even if lat and lon are empty strings.
        map["location"] = Location(lat,lon)
        return observe(service.getHomePageColumn(composeRequestBody(map)))
    }

    /**
     * 首页-专栏门店列表
     */
    fun getHomePageColumnStoreList(model: HomePageColumnModel): Observable<BaseResponse<BaseListData<RecommendDataBean>>>{
        val map = mutableMapOf<String, Any?>()
        // Every field is copied from the model without checks, so null model fields are passed on
        // as null values.
        map["columnCode"] = model.columnCode
        map["columnType"] = model.columnType
        map["sortType"] = model.sortType
        // 位置
        map["location"] = model.location
        // 页码
        map["pageNum"] = model.pageNum
        // 页大小
        map["pageSize"] = model.pageSize
        return observe(service.getHomePageColumnStoreList(composeRequestBody(map)))
    }

    /** 首页-专栏文章列表 */
    fun getHomePageColumnArticleList(model: HomePageColumnModel ): Observable<BaseResponse<BaseListData<ArticleListInfoBean>>> {
        val map = mutableMapOf<String, Any?>()
        // The keys are identical to getHomePageColumnStoreList; only the endpoint and the result
        // type (article list instead of store list) differ.
        map["columnCode"] = model.columnCode
        map["columnType"] = model.columnType
        map["sortType"] = model.sortType
        // 位置
        map["location"] = model.location
        // 页码
        map["pageNum"] = model.pageNum
        // 页大小
        map["pageSize"] = model.pageSize
        return observe(service.getHomePageColumnArticleList(composeRequestBody(map)))
    }

    /** 首页-获取排序 */
    fun getHomePageSort(): Observable<BaseResponse<HomePageSortBean>> {
        // This is the only call that builds no map and sends no request body.
        return observe(service.getHomePageSort())
    }


    /** 二级推荐-获取左侧列表*/
    fun getSecondaryRecommendList(code: String): Observable<BaseResponse<ArrayList<SecondaryRecommendDataBean>>>{
        val map = mutableMapOf<String, Any?>()
        // The argument named code is sent under the key classificationCode.
        map["classificationCode"] = code
        return observe(service.getSecondaryRecommendList(composeRequestBody(map)))
    }

    /** 二级推荐-门店*/
    fun gerMerchantListByRecommend(model: SecondaryRecommendRequestModel): Observable<BaseResponse<BaseListData<RecommendDataBean>>>{
        val map = mutableMapOf<String, Any?>()
        // Store and product secondary recommendations send exactly the same seven keys from the
        // same model; they differ only in endpoint and item type.
        map["parentCode"] = model.parentCode
        map["classificationCode"] = model.classificationCode
        map["commercialDistrictNo"] = model.commercialDistrictNo
        map["location"] = model.location
        map["pageNum"] = model.pageNum
        map["pageSize"] = model.pageSize
        map["sortType"] = model.sortType
        return observe(service.gerMerchantListByRecommend(composeRequestBody(map)))
    }

    /** 二级推荐-商品*/
    fun gerProductListByRecommend(model: SecondaryRecommendRequestModel): Observable<BaseResponse<BaseListData<GroupProductInfoBean>>>{
        val map = mutableMapOf<String, Any?>()
        map["parentCode"] = model.parentCode
        map["classificationCode"] = model.classificationCode
        map["commercialDistrictNo"] = model.commercialDistrictNo
        map["location"] = model.location
        map["pageNum"] = model.pageNum
        map["pageSize"] = model.pageSize
        map["sortType"] = model.sortType
        return observe(service.gerProductListByRecommend(composeRequestBody(map)))
    }

    /** 取消订单原因单列表*/
    fun getOrderCancelCause(): Observable<BaseResponse<List<OrderCancelBean>>> {
        // An empty map is still encoded as the body, as in the other parameterless title requests.
        val map = mutableMapOf<String, Any?>()
        return observe(service.getOrderCancelCause(composeRequestBody(map)))
    }


    /**获取订单的优惠券列表*/
    fun getOrderCoupons(orderNo: String): Observable<BaseResponse<ArrayList<WMCouponBean>>> {
        val map = mutableMapOf<String, Any?>()
        map["orderNo"] = orderNo
        // Coupons are requested for the given order under the current operator's customer number.
        map["customerNo"] = GlobalVarUtils.getOperatorNo()
        return observe(service.getOrderCoupons(composeRequestBody(map)))
    }
}
