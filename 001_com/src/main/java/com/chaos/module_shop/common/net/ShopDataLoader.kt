/*
 * Builds the request for each shop endpoint the module calls, covering catalogue, cart, order,
 * refund, coupon, assist-bargain, distributor and commission calls. Most public methods follow the
 * same path. They fill a fresh HashMap from their arguments and from GlobalVarUtils globals such
 * as operatorNo and loginName, turn it into a RequestBody through composeRequestBody, pass that to
 * the matching ShopApiService method, and wrap the call with the inherited observe. No request
 * state survives between calls; each map is local, and the only instance field is the service.
 * submitOrder and uploadSinglePhotoWithoutToken do more: the first assembles nested order objects
 * from a SubmitOrderShopBean, the second empties a cache folder on an io thread before posting a
 * multipart upload. Instances come only from the companion, whose accessors each build a new
 * loader, while the upload chain uses the companion's sharedInstance.
 */
package com.chaos.module_shop.common.net

import android.net.Uri

import com.chaos.lib_common.utils.ValidateUtils

import com.chaos.lib_common.bean.DataListBean
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.bean.ShopAddParam
import com.chaos.module_common_business.model.CommonLoader
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.NavigatorBeanList
import com.chaos.module_shop.cart.model.BatchDeleteBean
import com.chaos.module_shop.cart.model.CartAddParmsBean
import com.chaos.module_shop.cart.model.QueryCartNumBean
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.help.model.BargainRankListResponse
import com.chaos.module_shop.help.model.HelpActivityImageResponse
import com.chaos.module_shop.help.model.HelpAddParmsBean
import com.chaos.module_shop.help.model.HelpAddResponse
import com.chaos.module_shop.help.model.HelpFriendSaveResponse
import com.chaos.module_shop.help.model.HelpGoodsDetailResponse
import com.chaos.module_shop.help.model.HelpGoodsListResponse
import com.chaos.module_shop.help.model.HelpIngResponse
import com.chaos.module_shop.help.model.HelpRecordResponse
import com.chaos.module_shop.help.model.HelpRuleResponse
import com.chaos.module_shop.help.model.HelpSpecResponse
import com.chaos.module_shop.help.model.HelpSuccessResponse
import com.chaos.module_shop.home.model.AvaliableCouponResponse
import com.chaos.module_shop.home.model.CalculateBean
import com.chaos.module_shop.home.model.CommodityInfo
import com.chaos.module_shop.home.model.DeleteItemBean
import com.chaos.module_shop.home.model.DeleteItemBeanList
import com.chaos.module_shop.home.model.GoodsSearchBean
import com.chaos.module_shop.home.model.HomeAdGroupBean
import com.chaos.module_shop.home.model.HomePageRecommendationBean
import com.chaos.module_shop.home.model.HomeSloganBean
import com.chaos.module_shop.home.model.Item
import com.chaos.module_shop.home.model.OrderSubBean
import com.chaos.module_shop.home.model.OrderSubmitResponseBean
import com.chaos.module_shop.home.model.PayMethodResponse
import com.chaos.module_shop.home.model.SaveOrderBeanShop
import com.chaos.module_shop.home.model.SaveOrderItemBean
import com.chaos.module_shop.home.model.SearchFindBean
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.home.model.ShopDetail
import com.chaos.module_shop.home.model.ShopLiveDetail
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.home.model.ShopProductBeanList
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.main.model.AdvResponse
import com.chaos.module_shop.main.model.CommentBean
import com.chaos.module_shop.main.model.CommonOrderDetailBean
import com.chaos.module_shop.main.model.DeliveryDetailResponse
import com.chaos.module_shop.main.model.DicValueResponse
import com.chaos.module_shop.main.model.DictResponse
import com.chaos.module_shop.main.model.ExchangeInfoBean
import com.chaos.module_shop.main.model.ExpressTraceListBean
import com.chaos.module_shop.main.model.FreightDesResponse
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.module_shop.main.model.GoodsPurchaseBean
import com.chaos.module_shop.main.model.GoodsSpecialDetailBean
import com.chaos.module_shop.main.model.GoodsSpecialGoodsListBean
import com.chaos.module_shop.main.model.PayOrderDetailResponse
import com.chaos.module_shop.main.model.RefundOrderInfoResponse
import com.chaos.module_shop.main.model.RefundRecordResponse
import com.chaos.module_shop.main.model.ShipInfoResponse
import com.chaos.module_shop.main.model.ShopOrderDetailBean
import com.chaos.module_shop.main.model.SpecialByAddressResponse
import com.chaos.module_shop.main.model.SpecialByLocalResponse
import com.chaos.module_shop.main.model.StoreRegionListResponse
import com.chaos.module_shop.main.model.TelegramGroupInfoBean
import com.chaos.module_shop.more.model.FavoriteProductsResponse
import com.chaos.module_shop.more.model.FavoriteStoresResponse
import com.chaos.module_shop.more.model.MyCommenBean
import com.chaos.module_shop.more.model.NotReviewedListBean
import com.chaos.module_shop.more.model.SumProfitBean
import com.chaos.module_shop.order.model.BeforeSubmitBean
import com.chaos.module_shop.order.model.BeforeSubmitBody
import com.chaos.module_shop.order.model.InitCouponParam
import com.chaos.module_shop.order.model.NoticeResponse
import com.chaos.module_shop.order.model.OrderBeanList
import com.chaos.module_shop.order.model.OrderCountBean
import com.chaos.module_shop.order.model.RegionCheckResponse
import com.chaos.module_shop.order.model.TransferPayContractBean
import com.chaos.module_shop.order.model.TransferPaymentResponse
import com.chaos.module_shop.search.model.BestSellerProductBean
import com.chaos.module_shop.search.model.SearchPhotoBean
import com.chaos.module_shop.search.model.SearchPictrueBean
import com.chaos.module_shop.search.model.StoreCustomerListBean
import com.chaos.module_shop.store.model.AddSaleBean
import com.chaos.module_shop.store.model.AdvertApplyBean
import com.chaos.module_shop.store.model.CartResponse
import com.chaos.module_shop.store.model.CashOutApplyBean
import com.chaos.module_shop.store.model.CashOutDetailBean
import com.chaos.module_shop.store.model.CommissionsBeanList
import com.chaos.module_shop.store.model.CommissionsList
import com.chaos.module_shop.store.model.CountUpdateBean
import com.chaos.module_shop.store.model.EstimatedBeanList
import com.chaos.module_shop.store.model.MakingBatchBean
import com.chaos.module_shop.store.model.MakingUpBean
import com.chaos.module_shop.store.model.OrderCommissionBean
import com.chaos.module_shop.store.model.OrderListBean
import com.chaos.module_shop.store.model.PaymentWayBeanList
import com.chaos.module_shop.store.model.ProfitDetailBean
import com.chaos.module_shop.store.model.SalerSkusBean
import com.chaos.module_shop.store.model.SearchBeanList
import com.chaos.module_shop.store.model.SelectionCenterBean
import com.chaos.module_shop.store.model.SupplierApplyDetailBean
import com.chaos.module_shop.store.model.SupplierBean
import com.chaos.module_shop.store.model.SupplierDetailBean
import com.chaos.module_shop.store.model.SupplierUserBeanList
import com.chaos.module_shop.store.model.UpdatePriceBean
import com.chaos.module_shop.store.model.WithdrawalIncomeBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.net.RetrofitManager
import com.chaos.rpc.RpcService
import com.chaos.rpc.utils.GlobalVarUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.POST

/**
 * The private constructor means loaders come only from the companion accessors or sharedInstance.
 * observe, setBody and setDevicecInfo are inherited from CommonLoader, and every request method
 * below relies on them to build bodies and wrap the Retrofit calls.
 */
class ShopDataLoader private constructor() : CommonLoader() {
    /**
     * Typed Retrofit endpoints used by every request method. The lookup runs in each constructor,
     * so every loader the companion builds performs its own RetrofitManager.getService call.
     */
    private val service: ShopApiService =
        RetrofitManager.getService(ShopApiService::class.java)

    /**
     * Sends only storeNo. The recommended variant below adds recommend=true and calls a separate
     * endpoint; apart from that the two bodies are the same.
     */
    fun getStoreProductCategory(storeNo: String): Observable<BaseResponse<List<ClassifyBean>>> {
        val map = HashMap<String, Any?>()

        map["storeNo"] = storeNo
        return observe(service.getStoreProductCategory(composeRequestBody(map)))
    }

    /**
     * recommend is stored as the Boolean true, not the string "true". For storeNo "S1" the map is
     * {storeNo="S1", recommend=true} before setBody encodes it.
     */
    fun getStoreRecommendProductCategory(storeNo: String): Observable<BaseResponse<List<ClassifyBean>>> {
        val map = HashMap<String, Any?>()

        map["storeNo"] = storeNo
        map["recommend"] = true
        return observe(service.getStoreRecommendProductCategory(composeRequestBody(map)))
    }

    /**
     * The fully qualified java.util.HashMap is the same class the import already supplies, so this
     * body has the same shape as getStoreProductCategory; only the service method differs.
     */
    fun getStoreBusinessProductCategory(storeNo: String): Observable<BaseResponse<List<ClassifyBean>>> {
        val map = java.util.HashMap<String, Any?>()
        map["storeNo"] = storeNo
        return observe(service.getStoreBusinessProductCategory(composeRequestBody(map)))
    }

    /**
     * operatorNo is read from GlobalVarUtils at the moment of the call. A call made before that
     * global is filled sends whatever value it holds at that time.
     */
    fun getStoreDetail(storeNo: String): Observable<BaseResponse<ShopDetail>> {
        val map = HashMap<String, Any?>()

        map["storeNo"] = storeNo
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.getStoreDetail(composeRequestBody(map)))
    }

    /**
     * Paging arrives as strings and is forwarded unchanged; nothing here parses or range-checks
     * pageNum or pageSize.
     */
    fun getStoreLiveDetail(
        storeNo: String,
        pageNum: String,
        pageSize: String
    ): Observable<BaseResponse<ShopLiveDetail>> {
        val map = HashMap<String, Any?>()

        map["storeNo"] = storeNo
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        return observe(service.getStoreLiveDetail(composeRequestBody(map)))
    }

    /**
     * A single-field request keyed by storeNo, returning a plain list rather than a paged wrapper.
     */
    fun getStoreCustomerList(storeNo: String): Observable<BaseResponse<List<StoreCustomerListBean>>> {
        val map = HashMap<String, Any?>()

        map["storeNo"] = storeNo
        return observe(service.getStoreCustomerList(composeRequestBody(map)))
    }

    /**
     * The map stays empty, so the endpoint receives a body with no fields of its own.
     */
    fun getPopularWords(): Observable<BaseResponse<List<String>>> {
        val map = HashMap<String, Any?>()

        return observe(service.getPopularWords(composeRequestBody(map)))
    }

    /**
     * Every parameter has a default, so a bare getStoreList() still sends startPrice, endPrice,
     * storeNo, pageNum, pageSize and key as empty strings rather than leaving them out.
     */
    fun getStoreList(
        startPrice: String? = "",
        endPrice: String? = "",
        orderType: String? = "",
        storeNo: String? = "",
        pageNum: String? = "",
        pageSize: String? = "",
        keyword: String? = "",
        categoryId: String? = "",
        brandId: String? = "",
        categoryIds: List<String>? = null,
        isBatchSearch: Boolean? = false
    ): Observable<BaseResponse<GoodsSearchBean>> {
        val map = HashMap<String, Any?>()

        map["startPrice"] = startPrice
        map["endPrice"] = endPrice
        // orderType is kept only when ValidateUtils.isValidate accepts it. Otherwise the key is
        // still put with a null value, which differs from never adding the key, as categoryId
        // below does.
        if (ValidateUtils.isValidate(orderType)) {
            map["orderType"] = orderType
        } else {
            map["orderType"] = null
        }
        map["storeNo"] = storeNo
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        // categoryId is added only when it is non-null and non-empty; for "" or null the key is
        // absent from the body.
        if (categoryId?.isNotEmpty() == true) {
            map["categoryId"] = categoryId
        }
        map["key"] = keyword
        // categoryIds travels only together with a non-empty brandId. A caller passing categoryIds
        // without a brandId has them dropped.
        if (brandId?.isNotEmpty() == true) {
            map["brandId"] = brandId
            map["categoryIds"] = categoryIds
        }
        // Device details come from the inherited setDevicecInfo and are computed afresh on every
        // call.
        map["deviceInfo"] = setDevicecInfo()
        // stagePrice has mixed types: the Int 1 for a batch search and an empty String otherwise.
        // isBatchSearch=true gives 1, while false or null gives "".
        map["stagePrice"] = if (isBatchSearch == true) 1 else ""
        return observe(service.getStoreList(composeRequestBody(map)))
    }

    /**
     * 特惠区-商品(获取入口为热销)
     */
    fun getBestSellerList(productCategoryId: String): Observable<BaseResponse<List<BestSellerProductBean>>> {
        // A single-field request; productCategoryId is forwarded exactly as given, including an
        // empty string.
        val map = HashMap<String, Any?>()

        map["productCategoryId"] = productCategoryId
        return observe(service.getBestSellerList(composeRequestBody(map)))
    }

    /**
     * 封装request body
     */
    fun composeRequestBody(map: Map<String, Any?>): RequestBody {

        // Delegates straight to the inherited setBody. Every request method except the image
        // upload, which calls setBody itself, builds its body through here.
        return setBody(map)
    }

    /**
     * 首页Slogan
     */
    fun getHomeSlogan(): Observable<BaseResponse<List<HomeSloganBean>>> {

        // No request fields are set; the slogan list is requested with an empty map.
        val map = HashMap<String, Any?>()

        return observe(service.getHomeSlogan(composeRequestBody(map)))
    }

    /**
     * 首页广告位
     */
    fun getAdGroup(
        pageType: String,
        clientType: String
    ): Observable<BaseResponse<BaseListData<HomeAdGroupBean>>> {

        // Both values are forwarded as strings. The result comes back wrapped in BaseListData,
        // unlike the plain lists of the category calls.
        val map = HashMap<String, Any?>()
        map["pageType"] = pageType
        map["clientType"] = clientType
        return observe(service.getAdGroup(composeRequestBody(map)))
    }

    /**
     * 优惠券列表
     */
    fun getCouponList(
        pageNum: Int,
        pageSize: Int,
        couponState: Int
    ): Observable<BaseResponse<BaseListData<CouponBean>>> {

        // The Int arguments are stringified before sending, so pageNum 1 becomes "1". businessLine
        // is fixed, so callers cannot choose a different line for this list.
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["couponState"] = couponState.toString()
        map["businessLine"] = "TinhNow"
        return observe(service.getCouponList(composeRequestBody(map)))
    }

    /**
     * 可用优惠券列表
     */
    fun getAvaliableCoupon(
        merchantNo: String,
        storeNo: String,
        currencyType: String,
        amount: String,
        orderTime: String,
        pageNum: Int,
        pageSize: Int,
        initCouponParam: List<InitCouponParam>,
    ): Observable<BaseResponse<AvaliableCouponResponse>> {

        // userId comes from GlobalVarUtils.operatorNo, not from a parameter. businessType,
        // deliveryAmt and packingAmt are fixed strings and useShippingCoupon is the Boolean true,
        // so callers choose only store, currency, amount, time, paging and the SKU list.
        val map = HashMap<String, Any?>()
        map["merchantNo"] = merchantNo
        map["userId"] = GlobalVarUtils.operatorNo
        map["storeNo"] = storeNo
        map["currencyType"] = currencyType
        map["amount"] = amount
        map["orderTime"] = orderTime
        map["businessType"] = "14"
        map["deliveryAmt"] = "0"
        map["packingAmt"] = "0"
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        // The InitCouponParam list is put into the map as the list object itself; turning it into
        // body content is left to setBody.
        map["skuList"] = initCouponParam
        map["useShippingCoupon"] = true

        return observe(service.getAvaliableCoupon(composeRequestBody(map)))
    }

    /**
     * 广告列表
     */
    fun getAdvList(advId: String): Observable<BaseResponse<AdvResponse>> {

        // Single-field request; advId is forwarded unchanged.
        val map = HashMap<String, Any?>()
        map["advId"] = advId
        return observe(service.getAdvList(composeRequestBody(map)))
    }

    fun getHomeList(
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseResponse<DataListBean<ShopProductBean>>> {
        // specialId is the fixed string "0" and paging is stringified. For example, (2, 20) sends
        // pageNum "2" and pageSize "20".
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["specialId"] = "0"
        return observe(service.getHomeList(composeRequestBody(map)))
    }

    /**
     * 检查版本更新
     */
    fun checkVersion(): Observable<BaseResponse<String>> {

        // Sends an empty map; the version check takes no input from the caller.
        val map = HashMap<String, Any?>()

        return observe(service.checkVersion(composeRequestBody(map)))
    }

    /**
     * B 端获专题详情
     */
    fun getProductSpecialDetail(id: String): Observable<BaseResponse<GoodsSpecialDetailBean>> {

        // Only the special's id is sent, under the key id.
        val map = HashMap<String, Any?>()
        map["id"] = id
        return observe(service.getProductSpecialDetail(composeRequestBody(map)))
    }

    /**
     * @param longitude 经度
     * @param latitude 纬度
     */
    fun getSpecialByLocal(
        longitude: String,
        latitude: String
    ): Observable<BaseResponse<SpecialByLocalResponse>> {

        // The string "-1" marks a missing coordinate. Each coordinate equal to "-1" is left out on
        // its own: longitude "-1" with latitude "11.5" sends only latitude. An empty string is not
        // filtered and is still sent.
        val map = HashMap<String, Any?>()

        if (longitude != "-1") {
            map["longitude"] = longitude
        }
        if (latitude != "-1") {
            map["latitude"] = latitude
        }

        return observe(service.getSpecialByLocal(composeRequestBody(map)))
    }

    /**
     * @param longitude 经度
     * @param latitude 纬度
     */
    fun getSpecialByAddress(
        longitude: String,
        latitude: String
    ): Observable<BaseResponse<SpecialByAddressResponse>> {

        // Here an empty string causes the omission, not "-1" as in getSpecialByLocal, so a "-1"
        // passed to this method is sent as-is.
        val map = HashMap<String, Any?>()
        if (longitude.isNotEmpty()) {
            map["longitude"] = longitude
        }
        if (latitude.isNotEmpty()) {
            map["latitude"] = latitude
        }

        return observe(service.getSpecialByAddress(composeRequestBody(map)))
    }

    /**
     * C 端获取专题类型列表
     */
    fun getCategoryListBySpecial(
        id: String,
        scene: String
    ): Observable<BaseResponse<List<ClassifyBean>>> {

        // The id parameter is sent as specialId, together with scene, to the V2 category endpoint.
        val map = HashMap<String, Any?>()

        map["specialId"] = id
        map["scene"] = scene
        return observe(service.getCategoryListBySpecialV2(composeRequestBody(map)))
    }

    /**
     * @param specialId 专题ID
     * @param hot 是否热销
     * @param categoryId 类目ID
     * @param pageNum 页数
     * @param pageSize 每页数量
     * @param labelId 标签ID
     * @param keyword 搜索关键字
     * @param startPrice 开始价格
     * @param endPrice 结束价格
     */
    fun getProductsBySpecial(
        specialId: String,
        hot: String,
        categoryId: List<String>,
        pageNum: Int,
        pageSize: Int,
        orderType: String,
        startPrice: String? = "",
        endPrice: String? = "",
        isBatchSearch: Boolean = false,
        keyword: String? = "",
        labelId: String? = ""
    ): Observable<BaseResponse<GoodsSearchBean>> {

        // categoryId is a list sent as one field, and pageNum and pageSize are stringified, so (1,
        // 20) becomes "1" and "20".
        val map = HashMap<String, Any?>()
        map["specialId"] = specialId
        map["hot"] = hot
        map["categoryId"] = categoryId
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        // Same orderType rule as getStoreList: an invalid value still produces the key, with a
        // null value.
        if (ValidateUtils.isValidate(orderType)) {
            map["orderType"] = orderType
        } else {
            map["orderType"] = null
        }
        // key is included only for a non-empty keyword. startPrice, endPrice and labelId are
        // always placed, even when null or empty.
        if (keyword?.isNotEmpty() == true) {
            map["key"] = keyword
        }
        map["startPrice"] = startPrice
        map["endPrice"] = endPrice
        // Same mixed-type stagePrice as getStoreList: 1 when isBatchSearch is true, "" otherwise.
        map["stagePrice"] = if (isBatchSearch) 1 else ""
        map["labelId"] = labelId
        // rtnLabel is requested only with the first page. pageNum 1 adds rtnLabel=true, while
        // pageNum 2 leaves the key out entirely.
        if (pageNum == 1) {
            map["rtnLabel"] = true
        }
        return observe(service.getProductsBySpecial(composeRequestBody(map)))
    }

    /**
     * C 端获取专题商品列表
     */
    fun getProductSpecialProducts(
        id: String,
        pageNum: Int,
        pageSize: Int,
        categoryId: Int? = null,
    ): Observable<BaseResponse<DataListBean<GoodsSpecialGoodsListBean>>> {

        // When categoryId is given it is stringified, so 12 becomes "12". A null categoryId leaves
        // the key out.
        val map = HashMap<String, Any?>()

        map["id"] = id
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        if (categoryId != null) {
            map["categoryId"] = categoryId.toString()
        }
        return observe(service.getProductSpecialProducts(composeRequestBody(map)))
    }

    /**
     * C 端获取所有类目
     */
    fun getCategoryList(): Observable<BaseResponse<List<ClassifyBean>>> {
        // getCategoryList and getNewCategoryList both send an empty body and return
        // List<ClassifyBean>; they differ only in calling service.getCategorys versus
        // service.getCategoryList.
        val map = HashMap<String, Any?>()

        return observe(service.getCategorys(composeRequestBody(map)))
    }

    /**
     * 分类
     */
    fun getNewCategoryList(): Observable<BaseResponse<List<ClassifyBean>>> {
        val map = HashMap<String, Any?>()

        return observe(service.getCategoryList(composeRequestBody(map)))
    }

    /**
     * 获取支付方式
     */
    fun getPaymentMethods(
        storeNo: String,
        latitude: String,
        longitude: String,
    ): Observable<BaseResponse<PayMethodResponse>> {
        // Coordinates are forwarded unchanged, with no "-1" or empty-string filtering, to the V2
        // payment-method endpoint.
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        map["latitude"] = latitude
        map["longitude"] = longitude

        return observe(service.getPaymentMethodsV2(composeRequestBody(map)))
    }

    /**
     * 请求订单获取优惠金额
     */
    fun calculateShopOrder(
        receiverId: String,
        couponCode: String,
        paymentMethodId: String,
        memo: String,
        shippingMethodId: String,
        invoiceId: String,
        groupBuyingId: String,
        cartItemDTOS: List<ShopAddParam>,
        platformCouponCode: String,
        platformCouponDiscount: String,
        deliveryTime: String?
    ): Observable<BaseResponse<CalculateBean>> {
        // Every argument is sent even when empty, except deliveryTime, which is added only when
        // non-null and non-empty. cartItemDTOS is placed as the list object.
        val map = HashMap<String, Any?>()
        map["receiverId"] = receiverId
        map["couponCode"] = couponCode
        map["paymentMethodId"] = paymentMethodId
        map["memo"] = memo
        map["shippingMethodId"] = shippingMethodId
        map["invoiceId"] = invoiceId
        map["groupBuyingId"] = groupBuyingId
        map["cartItemDTOS"] = cartItemDTOS
        map["platformCouponCode"] = platformCouponCode
        map["platformCouponDiscount"] = platformCouponDiscount
        if (deliveryTime?.isNotEmpty() == true) {
            map["deliveryTime"] = deliveryTime//预约时间
        }
        // The V3 calculation endpoint receives the map built above.
        return observe(service.calculateShopOrderV3(composeRequestBody(map)))
    }

    /**
     * 提交订单信息
     */
    fun submitOrder(
        orderBean: SubmitOrderShopBean,
        returnUrl: String = "",
        platformCouponCode: String = "",
        platformCouponDiscount: String = "",
        uDToken: String = "",
        buyType: String//9,正常交易  11 团购交易  12 0元拼团
    ): Observable<BaseResponse<OrderSubmitResponseBean>> {
        // The top-level map copies totals and buyer fields straight from orderBean.
        // paymentMethodId is sent here under the key paymentMethod and again as paymentMethodId
        // inside businessParams.
        val map = HashMap<String, Any?>()
        map["storeNo"] = orderBean.storeNo
        map["currency"] = orderBean.currency
        map["totalCommodityPrice"] = orderBean.totalCommodityPrice
        map["businessLine"] = "TinhNow"
        map["tradeAmount"] = orderBean.tradeAmount
        map["remark"] = orderBean.remark
        map["paymentMethod"] = orderBean.paymentMethodId
        map["addressNo"] = orderBean.addressNo
        map["discountAmount"] = orderBean.discountAmount
        map["userName"] = orderBean.userName
        map["userId"] = orderBean.userId
        map["totalTrialPrice"] = orderBean.totalTrialPrice
        map["payType"] = orderBean.payType

        map["description"] = orderBean.description
        //需从购物车删除的条目
        val deleteList: ArrayList<DeleteItemBean> = ArrayList()
        // The first pass collects cart lines for deleteCartItemsReqDTO. Each DeleteItemBean uses
        // businessType "11" and a deleteDelta equal to the line's purchaseQuantity, so a line
        // bought with quantity 3 asks for a delta of 3.
        for (shop in orderBean.merchantCartDTOS) {
            // A store group whose shopCartItemDTOS is null adds nothing to the delete list.
            shop.shopCartItemDTOS?.let {
                for (bean in it) {
                    if (bean.isInvalidSku == false) continue
                    val bean1 = DeleteItemBean()
                    bean1.businessType = "11"
                    bean1.deleteDelta = bean.purchaseQuantity
                    bean1.itemDisplayNo = bean.itemDisplayNo
                    deleteList.add(bean1)
                }
            }
        }

        // The wrapper is built even when deleteList is empty, so deleteCartItemsReqDTO is always
        // present in the body.
        val deleteBean = DeleteItemBeanList()
        deleteBean.deleteItems = deleteList
        map["deleteCartItemsReqDTO"] = deleteBean

        //商品提交信息
        val commodityInfoList: ArrayList<CommodityInfo> = ArrayList()
        // The second pass builds one CommodityInfo per store group, in merchantCartDTOS order. A
        // group with no qualifying lines still yields an entry whose items list is empty.
        for (shop in orderBean.merchantCartDTOS) {
            val commodityInfo = CommodityInfo()
            // A null storeNo on a store group is sent as an empty string, never as null.
            commodityInfo.storeNo = shop.storeNo ?: ""
            //商品信息
            val listItem: MutableList<Item> = ArrayList()
            shop.shopCartItemDTOS?.let {
                for (bean in it) {
                    // This filter must stay identical to the one in the delete pass above. If the
                    // two differ, the ordered lines and the lines listed for deletion stop
                    // matching.
                    if (bean.isInvalidSku == false) continue
                    val item = Item()
                    // Both !! assertions throw a NullPointerException when a qualifying line lacks
                    // purchaseQuantity or goodsSkuId. That happens while the request is being
                    // built, so submitOrder throws instead of returning an Observable.
                    item.quantity = bean.purchaseQuantity!!
                    item.skuId = bean.goodsSkuId!!
                    // The seller the goods were bought from (sp, as the order page sets it); none is sent as an empty string.
                    item.sp = bean.sp ?: ""
                    //分享
                    if (bean.shareCode != null) {
                        // Copied only when non-null, so lines without a share code keep Item's own
                        // default.
                        item.shareCode = bean.shareCode
                    }

                    listItem.add(item)
                }
            }
            commodityInfo.items = listItem
            commodityInfoList.add(commodityInfo)
        }
        // businessParams groups the order's business fields. Its storeList is the per-store item
        // list built in the second pass.
        val businessParams = OrderSubBean()
        businessParams.addressNo = orderBean.addressNo

        businessParams.paymentMethodId = orderBean.paymentMethodId
        businessParams.shippingTypeId = orderBean.shippingTypeId
        businessParams.storeList = commodityInfoList
        businessParams.storeNo = orderBean.storeNo
        businessParams.memo = orderBean.memo
        businessParams.platformCouponCode = platformCouponCode
        businessParams.platformCouponDiscount = platformCouponDiscount
        businessParams.deliveryTime = orderBean.deliveryTime
        businessParams.appointmentType = orderBean.appointmentType
        businessParams.timeZone = orderBean.timeZone
        businessParams.freightPriceChina = orderBean.freightPriceChina
        businessParams.randomStr = orderBean.randomStr
        businessParams.payChannelCode = orderBean.payChannelCode
        // Optional fields are set only when they carry a value: promotionCode when non-empty,
        // promotionCodeDiscount when non-null, flow when buyType is non-empty, and
        // deliveryCorpCode when neither null nor empty. Otherwise OrderSubBean's own defaults stay
        // in place.
        if (orderBean.promotionCode?.isNotEmpty() == true) {
            businessParams.promotionCode = orderBean.promotionCode
        }
        if (orderBean.promotionCodeDiscount != null) {
            businessParams.promotionCodeDiscount = orderBean.promotionCodeDiscount
        }
        if (buyType.isNotEmpty()) {
            businessParams.flow = buyType
        }
        if (orderBean.deliveryCorpCode.isNullOrEmpty() != true) {
            businessParams.deliveryCorpCode = orderBean.deliveryCorpCode
        }
        map["businessParams"] = businessParams
        map["marketingReqDTO"] = orderBean.marketingReqDTO
        // The empty default stands for no return URL, so passing "" leaves returnUrl out of the
        // body.
        if (returnUrl != "") {
            map["returnUrl"] = returnUrl
        }
        map["deviceInfo"] = setDevicecInfo()
        // riskToken is always sent, as an empty string when uDToken keeps its default.
        // autoCreatePayOrder is fixed to false on every submission.
        map["riskToken"] = uDToken
        map["autoCreatePayOrder"] = false
        return observe(service.submitOrder(composeRequestBody(map)))
    }

    /**
     * 查看购物车商品列表
     */
    fun queryCartList(businessType: String): Observable<BaseResponse<CartResponse>> {

        // This overload leaves buyType out entirely. A one-argument call such as
        // queryCartList("11") resolves here, because Kotlin prefers a candidate that needs no
        // default arguments over the two-parameter overload.
        val map = HashMap<String, Any?>()

        map["businessType"] = businessType
        return observe(service.queryCartTinh(composeRequestBody(map)))
    }

    /**
     * 查看购物车商品列表
     */
    fun queryCartList(
        businessType: String,
        buyType: String = ""//9,正常交易  11 团购交易  12 0元拼团
    ): Observable<BaseResponse<CartResponse>> {

        // buyType is always sent, even as an empty string, unlike the one-argument overload which
        // omits the key.
        val map = HashMap<String, Any?>()

        map["businessType"] = businessType
        map["buyType"] = buyType
        return observe(service.queryCartTinh(composeRequestBody(map)))
    }

    /**
     * 购物车添加
     */
    fun addCart(cartAddParmsBean: CartAddParmsBean): Observable<BaseResponse<CountUpdateBean>> {

        // addDelta is passed through unchanged. businessType is fixed to "11", the same value
        // submitOrder uses for its cart deletions.
        val map = HashMap<String, Any?>()

        map["itemDisplayNo"] = cartAddParmsBean.itemDisplayNo
        map["addDelta"] = cartAddParmsBean.addDelta
        map["businessType"] = "11"
        return observe(service.addCartTinh(composeRequestBody(map)))
    }

    /**
     * 购物车删除数量
     */
    fun deleteCartCount(
        itemDisplayNo: String,
        deleteDelta: Int,
        goodsSkuId: String,
        list: ArrayList<String>,
        storeNo: String,
        businessType: String = ""
    ): Observable<BaseResponse<CountUpdateBean>> {

        // The body carries only itemDisplayNo, businessType and deleteDelta; deleteDelta is
        // stringified, so 2 becomes "2".
        val map = HashMap<String, Any?>()
        map["itemDisplayNo"] = itemDisplayNo
        map["businessType"] = businessType
        map["deleteDelta"] = deleteDelta.toString()
        return observe(service.deleteCartTinh(composeRequestBody(map)))
    }

    /**
     * 购物车删除数量
     */
    fun deleteCartCount(
        itemDisplayNo: String,
        deleteDelta: String,
        businessType: String = ""
    ): Observable<BaseResponse<CountUpdateBean>> {

        // This String overload uses the same endpoint. deleteDelta is already a string, so
        // toString leaves it unchanged.
        val map = HashMap<String, Any?>()
        map["itemDisplayNo"] = itemDisplayNo
        map["businessType"] = businessType
        map["deleteDelta"] = deleteDelta.toString()
        return observe(service.deleteCartTinh(composeRequestBody(map)))
    }

    /**
     * 购物车删除商品
     */
    fun deleteCartItem(
        itemDisplayNo: String,
        goodsSkuId: String,
        list: ArrayList<String>,
        storeNo: String,
        businessType: String = ""
    ): Observable<BaseResponse<CountUpdateBean>> {

        // The body carries only itemDisplayNo and businessType. No delta is sent, unlike
        // deleteCartCount, and a different service method is called.
        val map = HashMap<String, Any?>()
        map["itemDisplayNo"] = itemDisplayNo
        map["businessType"] = businessType
        return observe(service.deleteCartItemTinh(composeRequestBody(map)))
    }

    /**
     * 购物车删除店铺
     */
    fun deleteCartStore(
        itemDisplayNo: String,
        storeNo: String,
        businessType: String = ""
    ): Observable<BaseResponse<CountUpdateBean>> {

        // The argument named itemDisplayNo is sent under merchantDisplayNo. userId comes from
        // GlobalVarUtils.loginName rather than operatorNo.
        val map = HashMap<String, Any?>()
        map["merchantDisplayNo"] = itemDisplayNo
        map["businessType"] = businessType
        map["userId"] = GlobalVarUtils.loginName
        return observe(service.deleteCartStoreTinh(composeRequestBody(map)))
    }

    /**
     * 收藏店铺
     */
    fun collectShop(
        storeNo: String,
        storeType: Int,
        supplierId: String?,
    ): Observable<BaseResponse<Any?>> {

        // storeType stays an Int. supplierId may be null, in which case the key is present with a
        // null value. deCollectShop builds the identical body for a different endpoint.
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        map["storeType"] = storeType
        map["supplierId"] = supplierId
        return observe(service.collectShop(composeRequestBody(map)))
    }

    /**
     * 取消收藏店铺
     */
    fun deCollectShop(
        storeNo: String,
        storeType: Int,
        supplierId: String?,
    ): Observable<BaseResponse<Any?>> {

        // Same three fields as collectShop, so a collect and its reversal are keyed the same way.
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        map["storeType"] = storeType
        map["supplierId"] = supplierId
        return observe(service.deCollectShop(composeRequestBody(map)))
    }

    /**
     * 获取分销开关
     */
    fun enableDistribution(): Observable<BaseResponse<Map<String, Boolean>>> {

        // Empty body; the response is a map of named Boolean switches.
        val map = HashMap<String, Any?>()

        return observe(service.enableDistribution(composeRequestBody(map)))
    }

    fun goodsDetail(
        productId: String,
    ): Observable<BaseResponse<GoodsDetailBean>> {

        // Sends id, the current operatorNo and fresh device info. Unlike getGoodsDetail, it sends
        // no sp, detailType or supplierId.
        val map = HashMap<String, Any?>()
        map["id"] = productId
        map["operatorNo"] = GlobalVarUtils.operatorNo
        map["deviceInfo"] = setDevicecInfo()
        return observe(service.getOrderDetail(composeRequestBody(map)))
    }

    /**
     * 获取商品详情
     */
    fun getGoodsDetail(
        productId: String,
        sp: String? = null,
        detailType: Int?,
        supplierId: String?
    ): Observable<BaseResponse<GoodsDetailBean>> {

        // The nullable sp, detailType and supplierId are always placed, so a null appears as a
        // null-valued key rather than a missing one. productId goes under id.
        val map = HashMap<String, Any?>()
        map["id"] = productId
        map["operatorNo"] = GlobalVarUtils.operatorNo
        map["sp"] = sp
        map["detailType"] = detailType
        map["supplierId"] = supplierId
        return observe(service.getGoodsDetail(composeRequestBody(map)))
    }

    /**
     *根据商品SN获取商品详情
     */
    fun getGoodsDetail(
        sn: String?,
        channel: String?,
        productId: String?,
        sp: String? = null,
        detailType: Int?
    ): Observable<BaseResponse<GoodsDetailBean>> {

        // Every field is nullable and placed unconditionally; productId goes under id. This
        // request goes to the SN-based detail endpoint.
        val map = HashMap<String, Any?>()
        map["sn"] = sn
        map["channel"] = channel
        map["id"] = productId
        map["operatorNo"] = GlobalVarUtils.operatorNo
        map["sp"] = sp
        map["detailType"] = detailType
        return observe(service.getSnGoodsDetail(composeRequestBody(map)))
    }

    /**
     * 商品详情---获取一些需要的配置
     */
    fun getDicValue(
        name: String
    ): Observable<BaseResponse<DicValueResponse>> {

        // The configuration name is forwarded unchanged under name.
        val map = HashMap<String, Any?>()
        map["name"] = name
        return observe(service.getDicValue(composeRequestBody(map)))
    }

    fun getGoodsComments(
        productId: String,
        pageNum: String,
        pageSize: String,
    ): Observable<BaseResponse<DataListBean<CommentBean>>> {

        // productId is sent as id, and the paging strings pass through without conversion.
        val map = HashMap<String, Any?>()
        map["id"] = productId
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        return observe(service.getGoodsComments(composeRequestBody(map)))
    }

    fun getShopOrderDetail(
        orderNo: String,
    ): Observable<BaseResponse<ShopOrderDetailBean>> {

        // The order number is sent as unifiedOrderNo. getOrderDetail below sends the same kind of
        // value as orderNo, with isTinhnow "1", to another endpoint.
        val map = HashMap<String, Any?>()
        map["unifiedOrderNo"] = orderNo
        return observe(service.getShopOrderDetail(composeRequestBody(map)))
    }

    /**
     * 获取订单详情
     */
    fun getOrderDetail(
        orderNo: String,
    ): Observable<BaseResponse<CommonOrderDetailBean>> {

        // isTinhnow is the fixed string "1", not a Boolean.
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        map["isTinhnow"] = "1"
        return observe(service.orderDetail(composeRequestBody(map)))
    }

    /**
     * 获取申请退款信息
     */
    fun getOrderInfoForRefund(
        orderNo: String,
    ): Observable<BaseResponse<RefundOrderInfoResponse>> {

        // Single-field request to the V2 refund-info endpoint.
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return observe(service.getOrderInfoForRefundV2(composeRequestBody(map)))
    }

    /**
     * 获取字典
     */
    fun getDictByTypes(typeList: List<String>): Observable<BaseResponse<DictResponse>> {

        // The whole typeList goes in one request, so several dictionary types are fetched
        // together.
        val map = HashMap<String, Any?>()
        map["typeList"] = typeList
        return observe(service.getDictByTypes(composeRequestBody(map)))
    }

    /**
     * 提交退款申请
     * @param orderNo 订单号
     * @param applyType 退款类型 1：仅退款，2：退货退款
     * @param refundType 是否退货 1.端内申请退货退款 2.端外退货申请退款 退货退款必填
     * @param refundAmount 退款金额 最多两位小数
     * @param refundReason 退款原因
     * @param remarks 用户备注 选填
     * @param images 凭证媒体 选填
     * @param phoneNum 退款到账户，作为 buyName 提交
     */
    fun submitApplyRefund(
        orderNo: String,
        applyType: String,
        refundType: String,
        refundAmount: String,
        refundReason: String,
        remarks: String,
        images: List<String>,
        phoneNum: String
    ): Observable<BaseResponse<String>> {

        // Each value is forwarded as given with no checks. Any rounding of refundAmount to two
        // decimals must happen before this call.
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        map["applyType"] = applyType
        map["refundType"] = refundType
        map["refundAmount"] = refundAmount
        map["refundReason"] = refundReason
        map["remarks"] = remarks
        map["images"] = images
        map["buyName"] = phoneNum
        return observe(service.submitApplyRefundV2(composeRequestBody(map)))
    }

    /**
     * 取消退款
     */
    fun cancelRefund(
        orderNo: String,
    ): Observable<BaseResponse<String>> {

        // Single-field request to the V2 refund-cancel endpoint.
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return observe(service.cancelRefundV2(composeRequestBody(map)))
    }

    /**
     * 退货退款 退款记录
     */
    fun getRefundRecord(
        orderNo: String,
    ): Observable<BaseResponse<RefundRecordResponse>> {

        // Single-field request to the V2 refund-record endpoint.
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return observe(service.getRefundRecordV2(composeRequestBody(map)))
    }

    /**
     * 待线下转账详情
     */
    fun getTransferPayment(
        orderNo: String,
    ): Observable<BaseResponse<TransferPaymentResponse>> {

        // Only orderNo is sent; the response describes the pending transfer.
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return observe(service.getTransferPayment(composeRequestBody(map)))
    }

    /**
     * 上传线下转账凭证
     */
    fun saveCredentialImages(
        orderNo: String,
        mobile: String,
        images: List<String>,
    ): Observable<BaseResponse<String>> {

        // operatorNo comes from GlobalVarUtils, and the image list is sent under credentialImages
        // rather than images.
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.operatorNo
        map["orderNo"] = orderNo
        map["mobile"] = mobile
        map["credentialImages"] = images
        return observe(service.saveCredentialImages(composeRequestBody(map)))
    }

    /**
     * 获取线下转账合同信息
     */
    fun getContractList(): Observable<BaseResponse<TransferPayContractBean>> {

        // Empty body; the contract details do not depend on any caller input.
        val map = HashMap<String, Any?>()
        return observe(service.getContractList(composeRequestBody(map)))
    }

    /**
     * 确认收货
     */
    fun shopConfirmOrder(
        orderNo: String,
    ): Observable<BaseResponse<String>> {

        // The order number goes under unifiedOrderNo, the same key shopOrderCancel uses.
        val map = HashMap<String, Any?>()
        map["unifiedOrderNo"] = orderNo
        return observe(service.shopConfirmOrderV2(composeRequestBody(map)))
    }

    /**
     * 取消订单
     */
    fun shopOrderCancel(
        orderNo: String,
    ): Observable<BaseResponse<String>> {

        // Same single-field body as shopConfirmOrder, sent to the V2 cancel endpoint.
        val map = HashMap<String, Any?>()
        map["unifiedOrderNo"] = orderNo
        return observe(service.shopOrderCancelV2(composeRequestBody(map)))
    }

    /**
     * 获取待支付订单详情
     */
    fun getPayOrderDetail(
        orderNo: String,
    ): Observable<BaseResponse<PayOrderDetailResponse>> {

        // The order number goes under aggregateOrderNo, a different key from the unifiedOrderNo
        // used by the confirm and cancel calls.
        val map = HashMap<String, Any?>()
        map["aggregateOrderNo"] = orderNo
        return observe(service.getPayOrderDetail(composeRequestBody(map)))
    }

    /**
     * 取消收藏商品
     */
    fun cancelStoreGoods(
        id: String,
        sp: String?
    ): Observable<BaseResponse<String>> {

        // cancelStoreGoods and storeGoods build the same body, id plus a nullable sp that is
        // placed even when null.
        val map = HashMap<String, Any?>()
        map["id"] = id
        map["sp"] = sp
        return observe(service.cancelStoreGoods(composeRequestBody(map)))
    }

    /**
     * 收藏商品
     */
    fun storeGoods(
        id: String,
        sp: String?
    ): Observable<BaseResponse<String>> {

        // Mirror of cancelStoreGoods; only the service method differs.
        val map = HashMap<String, Any?>()
        map["id"] = id
        map["sp"] = sp
        return observe(service.storeGoods(composeRequestBody(map)))
    }

    /**
     * 获取换货说明
     */
    @POST("api/merchant/order/afterSale/exchangeInstructions")
    fun exchangeGoods(): Observable<BaseResponse<ExchangeInfoBean>> {

        // Empty body; the instructions are fetched through service.exchangeGoods.
        val map = HashMap<String, Any?>()

        return observe(service.exchangeGoods(composeRequestBody(map)))
    }

    /**
     * 判断是否有未完结订单
     */
    @POST("api/merchant/order/afterSale/exchangeInstructions")
    fun queryUnhandleOrder(): Observable<BaseResponse<Map<String, String>>> {

        // Only the current operatorNo is sent, and the answer comes back as a string-to-string
        // map.
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.operatorNo

        return observe(service.queryUnhandleOrder(composeRequestBody(map)))
    }

    /**
     * 获取默认地址
     */
    fun getDefaultAddress(): Observable<BaseResponse<MineAddressBean>> {

        // Only operatorNo is sent, so the default address returned is the one for the current
        // global user.
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.getDefaultAddress(composeRequestBody(map)))
    }

    /**
     * 首商品-活动图片
     */
    fun getHelpActivityImg(): Observable<BaseResponse<HelpActivityImageResponse>> {

        // Empty body; the activity image response needs no input.
        val map = HashMap<String, Any?>()

        return observe(service.getHelpActivityImg(composeRequestBody(map)))
    }

    /**
     * 首助力商品-主页商品列表
     */
    fun getHelpGoodsList(
        page: Int,
        size: Int,
    ): Observable<BaseResponse<HelpGoodsListResponse>> {

        // This family uses the keys page and size rather than pageNum and pageSize. For example,
        // (1, 10) sends page "1" and size "10".
        val map = HashMap<String, Any?>()

        map["page"] = page.toString()
        map["size"] = size.toString()
        return observe(service.getHelpGoodsList(composeRequestBody(map)))
    }

    /**
     * 首助力商品-主页商品列表
     */
    fun getHelpGoodsListByCategoryId(
        page: Int,
        size: Int,
        categoryId: String
    ): Observable<BaseResponse<HelpGoodsListResponse>> {

        // Same paging keys as getHelpGoodsList, with categoryId sent under rootCategoryId.
        val map = HashMap<String, Any?>()

        map["page"] = page.toString()
        map["size"] = size.toString()
        map["rootCategoryId"] = categoryId
        return observe(service.getHelpGoodsListByCategory(composeRequestBody(map)))
    }

    /**
     * 首助力商品-专题商品列表
     */
    fun getHelpGoodsListForSpecialTopic(
        id: String,
        page: Int,
        size: Int,
        categoryId: String? = null,
    ): Observable<BaseResponse<HelpGoodsListResponse>> {

        // Although the parameters are named page and size, this variant sends them as pageNum and
        // pageSize. categoryId is left out only when null; an empty string is still sent.
        val map = HashMap<String, Any?>()

        map["id"] = id
        map["pageNum"] = page.toString()
        map["pageSize"] = size.toString()
        if (categoryId != null) {
            map["categoryId"] = categoryId
        }

        return observe(service.getHelpGoodsListForSpecialTopic(composeRequestBody(map)))
    }

    /**
     * 当前参与的助力——列表
     */
    fun getHelpIngList(): Observable<BaseResponse<List<HelpIngResponse>>> {

        // Only operatorNo is sent, so the list is for the current global user.
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.getHelpIngList(composeRequestBody(map)))
    }

    /**
     * 当前参与的助力——SKU详情
     */
    fun getActivitySpecDetail(
        activityId: String,
    ): Observable<BaseResponse<HelpSpecResponse>> {

        // Sends activityId to the original spec-detail endpoint.
        val map = HashMap<String, Any?>()
        map["activityId"] = activityId
        return observe(service.getActivitySpecDetail(composeRequestBody(map)))
    }

    /**
     * 当前参与的助力——SKU详情
     */
    fun getActivitySpecDetailV2(
        activityId: String,
    ): Observable<BaseResponse<HelpSpecResponse>> {

        // Same body as getActivitySpecDetail; only the V2 service method differs.
        val map = HashMap<String, Any?>()
        map["activityId"] = activityId
        return observe(service.getActivitySpecDetailV2(composeRequestBody(map)))
    }

    /**
     * 开始发起助力——添加助力
     */
    fun addHelp(parmsBean: HelpAddParmsBean): Observable<BaseResponse<HelpAddResponse>> {

        // Fields are copied from HelpAddParmsBean, and operatorNo is added from GlobalVarUtils at
        // call time.
        val map = HashMap<String, Any?>()
        map["activityId"] = parmsBean.activityId
        map["goodsId"] = parmsBean.goodsId
        map["skuId"] = parmsBean.skuId
        map["addressId"] = parmsBean.addressId
        map["addressArea"] = parmsBean.addressId
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.addHelp(composeRequestBody(map)))
    }

    /**
     * 获取助力详情
     */
    fun getHelpDetail(
        id: String,
        pageType: String,
    ): Observable<BaseResponse<HelpIngResponse>> {

        // id and pageType are forwarded together with the current operatorNo.
        val map = HashMap<String, Any?>()
        map["id"] = id
        map["operatorNo"] = GlobalVarUtils.operatorNo
        map["pageType"] = pageType

        return observe(service.getHelpDetail(composeRequestBody(map)))
    }

    /**
     * 砍价排行
     */
    fun getBargainRankList(
        taskId: String,
        page: Int,
        size: Int,
    ): Observable<BaseResponse<BargainRankListResponse>> {

        // page and size are stringified, so (1, 20) sends "1" and "20"; operatorNo is included
        // with the task id.
        val map = HashMap<String, Any?>()
        map["taskId"] = taskId
        map["operatorNo"] = GlobalVarUtils.operatorNo
        map["page"] = page.toString()
        map["size"] = size.toString()
        return observe(service.getBargainRankList(composeRequestBody(map)))
    }

    /**
     * 帮助好友助力——保存砍价详情
     */
    fun saveBargainDetails(
        taskId: String,
        activityId: String,
    ): Observable<BaseResponse<HelpFriendSaveResponse>> {

        // Identity comes from GlobalVarUtils: userId from operatorNo, nickname and portrait from
        // userInfo, and both loginName and createdBy from loginName. Only taskId and activityId
        // come from the caller.
        val map = HashMap<String, Any?>()
        map["taskId"] = taskId
        map["userId"] = GlobalVarUtils.operatorNo
        map["userNickname"] = GlobalVarUtils.userInfo.nickName
        map["userPortrait"] = GlobalVarUtils.userInfo.headURL
        map["activityId"] = activityId
        map["loginName"] = GlobalVarUtils.loginName
        map["createdBy"] = GlobalVarUtils.loginName
        return observe(service.saveBargainDetails(composeRequestBody(map)))
    }

    /**
     * 帮助好友——获取商品详情
     */
    fun getHelpGoodsDetail(
        id: String
    ): Observable<BaseResponse<HelpGoodsDetailResponse>> {

        // The parameter id is sent as activityId.
        val map = HashMap<String, Any?>()
        map["activityId"] = id
        return observe(service.getHelpGoodsDetail(composeRequestBody(map)))
    }

    /**
     * 获取活动规则详情
     */
    fun getRuleByLocale(
        id: String
    ): Observable<BaseResponse<HelpRuleResponse>> {

        // The rule id is sent under id; the response holds the rule details.
        val map = HashMap<String, Any?>()
        map["id"] = id
        return observe(service.getRuleByLocale(composeRequestBody(map)))
    }

    /**
     * 助力记录-列表
     */
    fun getHelpRecordList(
        page: Int,
        size: Int,
    ): Observable<BaseResponse<HelpRecordResponse>> {
        // Uses the page/size keys of the assist family, stringified, plus the current operatorNo.
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.operatorNo
        map["page"] = page.toString()
        map["size"] = size.toString()
        return observe(service.getHelpRecordList(composeRequestBody(map)))
    }

    /**
     * 首页助力-助力成功列表
     */
    fun getHelpSuccessList(): Observable<BaseResponse<List<HelpSuccessResponse>>> {
        // Empty body; the success list needs no input.
        val map = HashMap<String, Any?>()
        return observe(service.getHelpSuccessList(composeRequestBody(map)))
    }

    /**
     * 申请-分销商广告位
     */
    fun getApplyDistributorAds(
        advId: String
    ): Observable<BaseResponse<AdvertApplyBean>> {

        // advId is forwarded unchanged to the distributor-ad endpoint.
        val map = HashMap<String, Any?>()
        map["advId"] = advId
        return observe(service.getApplyDistributorAds(composeRequestBody(map)))
    }

    /**
     * 获取 分销商 申请资格协议
     */
    fun getApplyDistributorAgreement(
    ): Observable<BaseResponse<String>> {

        // Empty body; the agreement text is returned as a string.
        val map = HashMap<String, Any?>()
        return observe(service.getApplyDistributorAgreement(composeRequestBody(map)))
    }

    /**
     * 获取 有供应商的类目
     */
    fun queryProductCategoryGroup(): Observable<BaseResponse<String>> {

        // Empty body; the response is returned as a single string.
        val map = HashMap<String, Any?>()
        return observe(service.queryProductCategoryGroup(composeRequestBody(map)))
    }

    /**
     * 获取短链
     */
    fun getShareShortUrl(
        longUrl: String,
        sourceId: String,
        title: String,
        content: String,
        shareImage: String,
    ): Observable<BaseResponse<ShareShortUrlBean>> {

        // longUrl is always sent, percent-decoded with Uri.decode, so "a%20b" becomes "a b". title
        // and content are decoded and sent only when non-empty, while shareImage and sourceId are
        // sent undecoded when non-empty.
        val map = HashMap<String, Any?>()
        map["longUrl"] = Uri.decode(longUrl)
        if (title.isNotEmpty()) {
            map["title"] = Uri.decode(title)
        }
        if (content.isNotEmpty()) {
            map["content"] = Uri.decode(content)
        }
        if (shareImage.isNotEmpty()) {
            map["shareImage"] = shareImage
        }
        if (sourceId.isNotEmpty()) {
            map["sourceId"] = sourceId
        }
        return observe(service.getShareShortUrl(composeRequestBody(map)))
    }

    /**
     * 获取短链
     */
    fun getShareShortUrlAndType(
        longUrl: String,
        type: Int,
        activityId: String,
        shareImage: String,
        title: String,
        content: String,
    ): Observable<BaseResponse<ShareShortUrlBean>> {

        // Uses the same endpoint as getShareShortUrl with type added and activityId sent under
        // sourceId; decoding and empty-string omission follow the same rules.
        val map = HashMap<String, Any?>()
        map["longUrl"] = Uri.decode(longUrl)
        map["type"] = type
        if (activityId.isNotEmpty()) {
            map["sourceId"] = activityId
        }
        if (shareImage.isNotEmpty()) {
            map["shareImage"] = shareImage
        }
        if (title.isNotEmpty()) {
            map["title"] = Uri.decode(title)
        }
        if (content.isNotEmpty()) {
            map["content"] = Uri.decode(content)
        }
        return observe(service.getShareShortUrl(composeRequestBody(map)))
    }

    /**
     * 修改订单地址
     */
    fun updateOrderAddressModify(
        unifiedOrderNo: String,
        addressNo: String
    ): Observable<BaseResponse<String>> {

        // Both values are forwarded unchanged; the order is identified by unifiedOrderNo.
        val map = HashMap<String, Any?>()
        map["unifiedOrderNo"] = unifiedOrderNo
        map["addressNo"] = addressNo
        return observe(service.updateOrderAddressModify(composeRequestBody(map)))
    }

    /**
     * 物流节点列表
     */
    fun getExpressTraceList(
        orderId :String
    ): Observable<BaseResponse<ExpressTraceListBean>> {

        val map = HashMap<String, Any?>()
        // The order id is sent under bizOrderId.
        map["bizOrderId"] = orderId
        return observe(service.getExpressTraceList(composeRequestBody(map)))
    }

    /**
     * 物流详细信息
     */
    fun getDeliveryDetail(
        trackingNo : String
    ): Observable<BaseResponse<DeliveryDetailResponse>> {

        val map = HashMap<String, Any?>()
        // The tracking number is sent under the generic key param.
        map["param"] = trackingNo
        return observe(service.getDeliveryDetail(composeRequestBody(map)))
    }

    /**
     * 获取首页推荐位
     */
    fun getHomePageRecommendation(
        scene: String,
        id : String? = null
    ): Observable<BaseResponse<List<HomePageRecommendationBean>>> {

        val map = HashMap<String, Any?>()
        // id is added only when it is neither null nor empty; scene is always sent.
        map["scene"] = scene
        if (!id.isNullOrEmpty()){
            map["id"] = id
        }
        return observe(service.getHomePageRecommendation(composeRequestBody(map)))
    }

    /**
     * 检测是否有新版
     */
    fun hasNewApp(): Observable<BaseResponse<String>> {
        // Passes a fresh empty HashMap inline, the same effect as the empty-map methods above.
        return observe(service.hasNewApp(composeRequestBody(HashMap())))
    }

    /**
     * checkRegion
     * 校验下单地址
     */
    fun checkRegion(
        paymentMethod: String,
        latitude: String,
        longitude: String,
        storeNo: String,
        scene: String = ""
    ): Observable<BaseResponse<RegionCheckResponse>> {

        // scene uses the empty default to mean absent. paymentMethod, the coordinates and storeNo
        // are sent even when empty.
        val map = HashMap<String, Any?>()
        map["paymentMethod"] = paymentMethod
        map["latitude"] = latitude
        map["longitude"] = longitude
        map["storeNo"] = storeNo
        if (scene != "") {
            map["scene"] = scene
        }
        return observe(service.checkRegion(composeRequestBody(map)))
    }

    /**
     * 请求订单提交前
     */
    fun beforeSubmit(beforSubmitBody: BeforeSubmitBody): Observable<BaseResponse<BeforeSubmitBean>> {
        // Only these two properties of BeforeSubmitBody are sent, each as the nested object
        // itself.
        val map = HashMap<String, Any?>()
        map["createOrderDuplicateCheckReq"] = beforSubmitBody.createOrderDuplicateCheckReq
        map["storeRegionReqDTO"] = beforSubmitBody.storeRegionReqDTO
        return observe(service.beforeSubmit(composeRequestBody(map)))
    }

    /**
     * 我的评论列表
     */
    fun getMyCommentList(
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseResponse<BaseListData<MyCommenBean>>> {

        // loginName, not operatorNo, identifies the user here; paging is stringified.
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["loginName"] = GlobalVarUtils.loginName
        return observe(service.getMyCommentList(composeRequestBody(map)))
    }

    /**
     * 待评价列表
     */
    fun getNotReviewedList(
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseResponse<BaseListData<NotReviewedListBean>>> {

        // Same body shape as getMyCommentList, sent to the not-yet-reviewed endpoint.
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["loginName"] = GlobalVarUtils.loginName
        return observe(service.getNotReviewedList(composeRequestBody(map)))
    }

    /**
     * 添加评论
     */
    fun addComment(data: String): Observable<BaseResponse<String>> {

        // The single string goes under data; any structure inside it must already be encoded by
        // the caller.
        val map = HashMap<String, Any?>()
        map["data"] = data
        return observe(service.addComment(composeRequestBody(map)))
    }

    /**
     * 获取送货信息
     */
    fun getShipInfo(storeId: String): Observable<BaseResponse<ShipInfoResponse>> {

        // The store id is sent under storeId, not storeNo as in most store calls.
        val map = HashMap<String, Any?>()
        map["storeId"] = storeId
        return observe(service.getShipInfo(composeRequestBody(map)))
    }

    /**
     * 获取通知
     */
    fun getNotice(): Observable<BaseResponse<NoticeResponse>> {

        // Empty body; the notice needs no input.
        val map = HashMap<String, Any?>()
        return observe(service.getNotice(composeRequestBody(map)))
    }

    /**
     * 喜爱的商品-列表
     */
    fun getFavoriteProductList(
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseResponse<FavoriteProductsResponse>> {

        // Paging is stringified, so (1, 10) sends "1" and "10".
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        return observe(service.getFavoriteProductList(composeRequestBody(map)))
    }

    /**
     * 删除喜爱的商品
     */
    fun delFavoriteProduct(productFavoriteId: String): Observable<BaseResponse<String>> {

        // The favourite's id is sent under productFavoriteId.
        val map = HashMap<String, Any?>()
        map["productFavoriteId"] = productFavoriteId
        return observe(service.delFavoriteProduct(composeRequestBody(map)))
    }

    /**
     * 喜爱的店铺-列表
     */
    fun getFavoriteStoreList(
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseResponse<FavoriteStoresResponse>> {

        // Same stringified paging as getFavoriteProductList.
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        return observe(service.getFavoriteStoreList(composeRequestBody(map)))
    }

    /**
     * 删除喜爱的店铺
     */
    fun delFavoriteStore(
        storeType: Int,
        storeFavoriteId: String,
        supplierId: String?
    ): Observable<BaseResponse<String>> {

        // supplierId may be null and is still placed, while storeType stays an Int.
        val map = HashMap<String, Any?>()
        map["storeType"] = storeType
        map["supplierId"] = supplierId
        map["storeFavoriteId"] = storeFavoriteId
        return observe(service.delFavoriteStore(composeRequestBody(map)))
    }

    /**
     * 地址选项列表
     */
    fun getStoreRegionList(
        type: String = "",
        longitude: String,
        latitude: String,
        storeNo: String,
        paymentMethod: String = "",
        scene: String = ""
    ): Observable<BaseResponse<StoreRegionListResponse>> {

        // type, paymentMethod and scene treat "" as absent and are left out. The coordinates and
        // storeNo are always sent.
        val map = HashMap<String, Any?>()
        if (type != "") {
            map["type"] = type
        }
        map["longitude"] = longitude
        map["latitude"] = latitude
        map["storeNo"] = storeNo
        if (paymentMethod != "") {
            map["paymentMethod"] = paymentMethod
        }
        if (scene != "") {
            map["scene"] = scene
        }
        return observe(service.getStoreRegionList(composeRequestBody(map)))
    }

    /**
     * 查所有地址
     */
    fun getAllRegionList(
        type: String = "",
        longitude: String,
        latitude: String
    ): Observable<BaseResponse<StoreRegionListResponse>> {

        // Like getStoreRegionList but without store, payment or scene fields; an empty type is
        // left out.
        val map = HashMap<String, Any?>()
        if (type != "") {
            map["type"] = type
        }
        map["longitude"] = longitude
        map["latitude"] = latitude
        return observe(service.getAllRegionList(composeRequestBody(map)))
    }

    /**
     * 地址选项列表
     */
    fun findAllRegionList(
        longitude: String,
        latitude: String
    ): Observable<BaseResponse<StoreRegionListResponse>> {

        // Coordinates only, always sent, with no filtering of empty values.
        val map = HashMap<String, Any?>()
        map["longitude"] = longitude
        map["latitude"] = latitude

        return observe(service.findAllRegionList(composeRequestBody(map)))
    }

    /**
     * 根据账号获取收入
     */
    fun getWithdrawalIncome(): Observable<BaseResponse<WithdrawalIncomeBean>> {

        // Only operatorNo is sent, so the income is for the current global user.
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.getWithdrawalIncome(composeRequestBody(map)))
    }

    /**
     * 佣金提成
     */
    fun getCommissions(
        pageNum: Int,
        pageSize: Int,
        supplierType: Int,
        showAll: Int?,
        dailyInterval: Int?,
        dateRangeStart: String?,
        dateRangeEnd: String?
    ): Observable<BaseResponse<CommissionsBeanList>> {

        // Paging is stringified, but supplierType stays an Int. The nullable filters showAll,
        // dailyInterval and the date range are always placed, so an unset filter appears as a
        // null-valued key.
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["showAll"] = showAll
        map["supplierType"] = supplierType
        map["dailyInterval"] = dailyInterval
        map["dateRangeStart"] = dateRangeStart
        map["dateRangeEnd"] = dateRangeEnd
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.getCommissions(composeRequestBody(map)))
    }

    /**
     * 获取总的提佣
     */
    fun queryCommissionSum(
        supplierType: Int,
        dailyInterval: Int?,
        dateRangeStart: String?,
        dateRangeEnd: String?
    ): Observable<BaseResponse<OrderCommissionBean>> {

        // Uses the same filter fields as getCommissions, minus paging and showAll, together with
        // the current operatorNo.
        val map = HashMap<String, Any?>()
        map["supplierType"] = supplierType
        map["dailyInterval"] = dailyInterval
        map["dateRangeStart"] = dateRangeStart
        map["dateRangeEnd"] = dateRangeEnd
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.queryCommissionSum(composeRequestBody(map)))
    }

    /**
     * 结算明细
     */
    fun getSettlementDetail(
        objId: String,
        commissionLogType: Int?
    ): Observable<BaseResponse<CashOutDetailBean>> {

        // commissionLogType may be null. Unlike getCommissionDetail and getDeductionDetail, no
        // operatorNo is sent.
        val map = HashMap<String, Any?>()
        map["objId"] = objId
        map["commissionLogType"] = commissionLogType
        return observe(service.getSettlementDetail(composeRequestBody(map)))
    }

    /**
     * 佣金明细
     */
    fun getCommissionDetail(
        objId: String,
        commissionLogType: Int?
    ): Observable<BaseResponse<CashOutDetailBean>> {

        // objId and a nullable commissionLogType are sent with the current operatorNo.
        val map = HashMap<String, Any?>()
        map["objId"] = objId
        map["commissionLogType"] = commissionLogType
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.getCommissionDetail(composeRequestBody(map)))
    }

    /**
     * 收益详情
     */
    fun profitDetail(objId: String): Observable<BaseResponse<ProfitDetailBean>> {

        // The objId argument is sent under id.
        val map = HashMap<String, Any?>()
        map["id"] = objId
        return observe(service.profitDetail(composeRequestBody(map)))
    }

    /**
     * 代扣缴细
     */
    fun getDeductionDetail(
        objId: String,
        commissionLogType: Int?
    ): Observable<BaseResponse<CashOutDetailBean>> {

        // Same body as getCommissionDetail, sent to the deduction endpoint.
        val map = HashMap<String, Any?>()
        map["objId"] = objId
        map["commissionLogType"] = commissionLogType
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.getDeductionDetail(composeRequestBody(map)))
    }

    /**
     * 供应商用户列表
     */
    fun getSupplierUser(
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseResponse<SupplierUserBeanList>> {

        // Paging is stringified and operatorNo is added from GlobalVarUtils.
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.getSupplierUser(composeRequestBody(map)))
    }

    /**
     * 提现方式
     */
    fun getPaymentWay(): Observable<BaseResponse<PaymentWayBeanList>> {

        // Empty body; the available payment ways do not depend on input.
        val map = HashMap<String, Any?>()
        return observe(service.getPaymentWay(composeRequestBody(map)))
    }

    /**
     * 提现申请
     */
    fun withdrawalApply(
        amount: String?,
        settlementType: String?,
        payType: String?,
        bank: String?,
        account: String?,
        accountHolder: String?
    ): Observable<BaseResponse<Any?>> {

        // payType is sent twice, under payType and under paymentType. Every other argument may be
        // null and is placed regardless.
        val map = HashMap<String, Any?>()
        map["amount"] = amount
        map["settlementType"] = settlementType
        map["payType"] = payType
        map["paymentType"] = payType
        map["bank"] = bank
        map["account"] = account
        map["accountHolder"] = accountHolder
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.withdrawalApply(composeRequestBody(map)))
    }

    /**
     * 获取可提现的方式
     */
    fun withdrawalType(): Observable<BaseResponse<CashOutApplyBean>> {

        // Only operatorNo is sent; the response lists the withdrawal options.
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.withdrawalType(composeRequestBody(map)))
    }

    /**
     * 预估收益详情List
     */
    fun getEstimatedList(
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseResponse<EstimatedBeanList>> {

        // Paging is stringified and operatorNo is added from GlobalVarUtils.
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.getEstimatedList(composeRequestBody(map)))
    }

    /**
     * 所有商品类目
     */
    fun getProductCategoryList(): Observable<BaseResponse<SelectionCenterBean>> {

        // Empty body; the whole category tree is requested.
        val map = HashMap<String, Any?>()
        return observe(service.getProductCategoryList(composeRequestBody(map)))
    }

    /**
     * 所有商品类目 供应商
     */
    fun getCategorySupplierList(
        supplierId: String
    ): Observable<BaseResponse<SelectionCenterBean>> {

        // The supplier id is the only field sent.
        val map = HashMap<String, Any?>()
        map["supplierId"] = supplierId
        return observe(service.getCategorySupplierList(composeRequestBody(map)))
    }

    /**
     * 分销商-供应商商品搜索
     */
    fun searchProductForSupplier(
        sc: String?,
        sp: String?,
        startPrice: String?,
        endPrice: String?,
        orderType: String?,
        pageNum: String?,
        pageSize: String?,
        keyword: String?,
        categoryId: String?,
        storeNo: String?,
        isBatchSearch: Boolean
    ): Observable<BaseResponse<SearchBeanList>> {

        // Each optional string is added only when non-null and non-empty. pageNum and pageSize are
        // placed as given, even when null.
        val map = HashMap<String, Any?>()
        if (sc?.isNotEmpty() == true) {
            map["sc"] = sc
        }
        if (sp?.isNotEmpty() == true) {
            map["sp"] = sp
        }
        if (startPrice?.isNotEmpty() == true) {
            map["startPrice"] = startPrice
        }
        if (endPrice?.isNotEmpty() == true) {
            map["endPrice"] = endPrice
        }
        if (orderType?.isNotEmpty() == true) {
            map["orderType"] = orderType
        }
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        if (keyword?.isNotEmpty() == true) {
            map["key"] = keyword
        }
        if (categoryId?.isNotEmpty() == true) {
            map["categoryId"] = categoryId
        }
        if (storeNo?.isNotEmpty() == true) {
            map["storeNo"] = storeNo
        }
        // Mixed-type stagePrice again: the Int 1 for a batch search, "" otherwise.
        map["stagePrice"] = if (isBatchSearch) 1 else ""

        // loginName is passed to the service as a separate argument besides the body.
        return observe(
            service.searchProductForSupplier(
                GlobalVarUtils.loginName,
                composeRequestBody(map)
            )
        )
    }

    /**
     * 某供应商下售卖商品搜索（大供应商查看小分销商）
     */
    fun searchSalerProduct(
        sc: String?,
        sp: String?,
        type: Int?,
        startPrice: String?,
        endPrice: String?,
        orderType: String?,
        pageNum: String?,
        pageSize: String?,
        keyword: String?,
        categoryId: String?,
        isBatchSearch: Boolean
    ): Observable<BaseResponse<SearchBeanList>> {

        // Unlike searchProductForSupplier, every field is placed unconditionally, so nulls and
        // empty strings are sent as-is, and no storeNo is part of this request.
        val map = HashMap<String, Any?>()

        map["sc"] = sc
        map["sp"] = sp
        map["type"] = type
        map["startPrice"] = startPrice
        map["endPrice"] = endPrice
        map["orderType"] = orderType
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["key"] = keyword
        map["categoryId"] = categoryId
        map["stagePrice"] = if (isBatchSearch) 1 else ""

        return observe(
            service.searchSalerProduct(
                GlobalVarUtils.loginName,
                composeRequestBody(map)
            )
        )
    }


    /**
     * 分销商-供应商店铺搜索
     */
    fun searchStoreForSupplier(
        key: String?,
        orderType: String?,
        pageNum: String?,
        pageSize: String?
    ): Observable<BaseResponse<SearchBeanList>> {

        // All four fields are placed unconditionally; loginName again goes to the service as a
        // separate argument.
        val map = HashMap<String, Any?>()

        map["key"] = key
        map["orderType"] = orderType
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize

        return observe(
            service.searchStoreForSupplier(
                GlobalVarUtils.loginName,
                composeRequestBody(map)
            )
        )
    }

    /**
     * 根据当前账号获分销商信息，自己是分销商或者不是分销商触发
     */
    fun detailsByUserName(): Observable<BaseResponse<SupplierDetailBean>> {

        // Only operatorNo is sent; the lookup is for the current global user.
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.detailsByUserName(composeRequestBody(map)))
    }

    /**
     * 价格管理设置, type : 0=proxy| 1=wangdiantong
     * @param id 商品id
     * @param productId
     * @param operationType 操作类型 0=加价价格|1=加价比例
     * @param additionValue 加价价格
     * @param additionPercent 加价比例
     * @param supplierId 供应商id
     *
     */
    fun makeUpSetting(
        id: String?,
        productId: String?,
        operationType: Int?,
        additionValue: Double?,
        additionPercent: Double?,
        supplierId: String?
    ): Observable<BaseResponse<Boolean>> {

        // type is fixed to "0". productId is added only when non-empty, while the other nullable
        // values are always placed, so additionValue and additionPercent are both sent whatever
        // operationType is.
        val map = HashMap<String, Any?>()
        map["id"] = id
        map["operationType"] = operationType
        map["additionValue"] = additionValue
        map["supplierId"] = supplierId
        //0=proxy| 1=wangdiantong
        map["type"] = "0"
        map["additionPercent"] = additionPercent
        if (productId?.isNotEmpty() == true) {
            map["productId"] = productId
        }
        return observe(service.makeUpSetting(composeRequestBody(map)))
    }

    /**
     * 店铺加价配置
     */
    fun storeMakeUp(
        supplierId: String, productId: String?
    ): Observable<BaseResponse<MakingUpBean>> {

        // productId may be null and is still placed, next to the required supplierId.
        val map = HashMap<String, Any?>()

        map["supplierId"] = supplierId
        map["productId"] = productId
        return observe(service.storeMakeUp(composeRequestBody(map)))
    }

    /**
     * 商品上架
     */
    fun addSale(data: Array<MakingBatchBean>?): Observable<BaseResponse<AddSaleBean>> {

        // The array goes under data; a null array produces a null-valued key.
        val map = HashMap<String, Any?>()
        map["data"] = data
        return observe(service.addSale(composeRequestBody(map)))
    }

    /**
     * 商品下架
     */
    fun removeSale(data: Array<MakingBatchBean>): Observable<BaseResponse<String>> {

        // Same body shape as addSale, but the array here cannot be null.
        val map = HashMap<String, Any?>()
        map["data"] = data
        return observe(service.removeSale(composeRequestBody(map)))
    }

    /**
     * 是否是分销商
     */
    fun isSupplier(): Observable<BaseResponse<SupplierBean>> {

        // Empty body; the check relies on no caller input.
        val map = HashMap<String, Any?>()
        return observe(service.isSupplier(composeRequestBody(map)))
    }

    /**
     * 根据 当前账号 查询分销商信息 【有】审核中/已入驻 状态时触发
     */
    fun querySpByUserId(): Observable<BaseResponse<SupplierBean>> {

        // Only operatorNo is sent, so the lookup is for the current global user.
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.querySpByUserId(composeRequestBody(map)))
    }

    /**
     * 提交分销商申请
     */
    fun submitApplyDistributor(
        areaCode: String,
        telephoneNumber: String,
        firstName: String,
        lastName: String,
        wechat: String,
        facebook: String,
        sellerApplyChannels: String,
        customerChannelId: String,
        customerGroupId: String,
        images: List<String>?,
        sellerApplyChannelsContent: String
    ): Observable<BaseResponse<SupplierApplyDetailBean>> {

        // memberId comes from com.chaos.lib_common.utils.GlobalVarUtils.accountNo, a different
        // GlobalVarUtils from the imported com.chaos.rpc.utils one that supplies operatorNo.
        // images may be null and is placed regardless.
        val map = HashMap<String, Any?>()
        map["memberId"] = com.chaos.lib_common.utils.GlobalVarUtils.accountNo
        map["telephoneNumber"] = telephoneNumber
        map["firstName"] = firstName
        map["lastName"] = lastName
        map["wechat"] = wechat
        map["facebook"] = facebook
        map["areaCode"] = areaCode
        map["sellerApplyChannels"] = sellerApplyChannels
        map["customerChannelId"] = customerChannelId
        map["customerGroupId"] = customerGroupId
        map["sellerApplyChannelsContent"] = sellerApplyChannelsContent
        map["images"] = images
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.submitApplyDistributor(composeRequestBody(map)))
    }

    /**
     * 查询 当前账号 申请分销商状态
     */
    fun getApplyDistributor(): Observable<BaseResponse<SupplierApplyDetailBean>> {

        // Empty body; the status is looked up without explicit user fields.
        val map = HashMap<String, Any?>()
        return observe(service.getApplyDistributor(composeRequestBody(map)))
    }

    /**
     * 供应商对应信息
     */
    fun detailsByUserId(supplierId: String?): Observable<BaseResponse<SupplierDetailBean>> {

        // The supplier id, possibly null, is sent under id together with operatorNo.
        val map = HashMap<String, Any?>()
        map["id"] = supplierId
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.detailsByUserId(composeRequestBody(map)))
    }

    /**
     * 分销商上架商品列表
     */
    fun getSalerSkus(
        productId: String?,
        sp: String?,
        sc: String?
    ): Observable<BaseResponse<SalerSkusBean>> {

        // All three fields are nullable and always placed; loginName goes to the service as a
        // separate argument.
        val map = HashMap<String, Any?>()
        map["productId"] = productId
        map["sp"] = sp
        map["sc"] = sc

        return observe(service.getSalerSkus(GlobalVarUtils.loginName, composeRequestBody(map)))
    }

    /**
     * 分销商上架商品列表 批量修改配置（改价）
     */
    fun batchUpdatePrice(
        pricePolicyReqDTOS: Array<UpdatePriceBean>,
        type: Int
    ): Observable<BaseResponse<Boolean>> {

        // The array of price policies goes in one request, with type kept as an Int.
        val map = HashMap<String, Any?>()
        map["pricePolicyReqDTOS"] = pricePolicyReqDTOS
        map["type"] = type

        return observe(service.batchUpdatePrice(composeRequestBody(map)))
    }

    /**
     * 分销订单列表
     */
    fun microOrderList(
        status: String?,
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseResponse<OrderListBean>> {

        // pageNum and pageSize are sent as Ints here, not as strings like most list calls in this
        // class; status may be null.
        val map = HashMap<String, Any?>()
        map["status"] = status
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["operatorNo"] = GlobalVarUtils.operatorNo

        return observe(service.microOrderList(composeRequestBody(map)))
    }

    /**
     * 以图搜货
     * @param picUrl 要搜索的图片地址
     * @param page 页数
     * @param pageSize 每页商品数量
     * @param priceMin 搜索商品最小价格
     * @param priceMax 搜索商品最大价格
     * @param sortFields 排序的字段，可选。取值：price: 价格销量,sales=销量,time=时间
     */
    fun createSimilarSearchJob(
        picUrl: String,
        page: Int,
        pageSize: Int,
        priceMin: Double?,
        priceMax: Double?,
        sortFields: String?
    ): Observable<BaseResponse<SearchPictrueBean>> {

        // page and pageSize stay Ints. The nullable price bounds and sortFields are placed even
        // when null.
        val map = HashMap<String, Any?>()
        map["picUrl"] = picUrl
        map["page"] = page
        map["pageSize"] = pageSize
        map["priceMin"] = priceMin
        map["priceMax"] = priceMax
        map["priceMax"] = priceMax
        map["sortFields"] = sortFields

        return observe(
            service.createSimilarSearchJob(
                composeRequestBody(map)
            )
        )
    }

    /**
     * 以图搜货
     * @param taskId 任务id
     */
    fun querySimilarSearchJob(
        taskId: String
    ): Observable<BaseResponse<SearchPictrueBean>> {

        // Looks up a job by taskId; the response type is the same as createSimilarSearchJob's.
        val map = HashMap<String, Any?>()
        map["taskId"] = taskId

        return observe(service.querySimilarSearchJob(composeRequestBody(map)))
    }

    /**
     * 上传单张图片，上传前先清空缓存目录 thumbFile
     */
    fun uploadSinglePhotoWithoutToken(imgFile: File): Observable<BaseResponse<SearchPhotoBean>> {

        // RpcService.mContext is read once when the method is called. If it is null, the cache
        // clean-up is skipped and the file is passed straight on.
        val mContext = RpcService.mContext
        // The create block runs on an io scheduler thread because of the subscribeOn below, so the
        // file deletions stay off the subscribing caller's thread.
        return Observable.create<File> { emitter ->
            try {
                // If the subscriber has already disposed, nothing is emitted and onComplete is
                // never called.
                if (!emitter.isDisposed) {
                    mContext?.let {
                        val appFileDirPath = it.filesDir.absolutePath
                        val thumbFilePath = appFileDirPath + "/thumbFile"
                        val thumbFile = File(thumbFilePath)
                        // Each name listed in thumbFile is deleted with File.delete, which removes
                        // plain files and empty directories but not non-empty subdirectories.
                        // mkdirs then recreates the folder if it is missing.
                        if (thumbFile.exists()) {
                            for (temp in thumbFile.list()) {
                                File("$thumbFilePath/$temp").delete()
                            }
                        }
                        thumbFile.mkdirs()
                        // The caller's imgFile itself is emitted; the clean-up of thumbFile only
                        // prepares the cache folder.
                        emitter.onNext(imgFile)
                    } ?: emitter.onNext(imgFile)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                // Any exception during clean-up still emits the file, so the upload goes ahead.
                // This includes a null result from thumbFile.list(), whose iteration throws here.
                emitter.onNext(imgFile)
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io()).flatMap { imgFile ->
            val builder = MultipartBody.Builder()
            // A fresh builder and map are made for each emitted file. The map holds
            // lkRequestBaseUrl and pathSegments, which setBody turns into the first multipart
            // part.
            var map = HashMap<String, Any?>()

            map["lkRequestBaseUrl"] = com.chaos.lib_common.utils.GlobalVarUtils.shopBaseFileServerUrl
            map["pathSegments"] = "file_web/file-service/file"
            val requestBody = setBody(map)
            // The form has three parts in this order: the setBody part, loginName as a form field,
            // and the image under the field name files.
            builder.setType(MultipartBody.FORM)
                .addPart(requestBody)
                .addFormDataPart("loginName", GlobalVarUtils.loginName)

            // The image part uses media type multipart/form-data and keeps imgFile.name as its
            // filename.
            val body = imgFile.asRequestBody("multipart/form-data".toMediaType())
            builder.addFormDataPart("files", imgFile.name, body)
            // The upload call is wrapped with sharedInstance.observe rather than this loader's
            // observe, while the service used is this loader's own.
            sharedInstance.observe(service.uploadImageWithoutAuth(builder.build()))
        }
    }


    /**
     * 订单数量
     */
    fun orderCount(): Observable<BaseResponse<OrderCountBean>> {

        // Only operatorNo is sent; the counts are for the current global user.
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.orderCount(composeRequestBody(map)))
    }

    /**
     * 订单列表
     */
    fun orderList(
        status: Int?,
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseResponse<OrderBeanList>> {

        // status may be null and is still placed; pageNum and pageSize stay Ints.
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.operatorNo
        map["status"] = status
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        return observe(service.orderList(composeRequestBody(map)))
    }

    /**
     * 获商品详情sku
     */
    fun getAddPurchaseDetail(productId: String): Observable<BaseResponse<GoodsSkuBean>> {

        // productId is the only field; the response carries the SKU data.
        val map = HashMap<String, Any?>()
        map["productId"] = productId
        return observe(service.getAddPurchaseDetail(composeRequestBody(map)))
    }

    /**
     * 加购下单前置接口（大客户续购数量、大客户能否采购）
     */
    fun purchaseType(): Observable<BaseResponse<GoodsPurchaseBean>> {

        // Empty body; the response is a GoodsPurchaseBean.
        val map = HashMap<String, Any?>()
        return observe(service.purchaseType(composeRequestBody(map)))
    }

    /**
     * 批量删除购物车商品
     */
    fun batchDeleteItem(
        deleteList: List<BatchDeleteBean>
    ): Observable<BaseResponse<List<Any?>>> {

        // The whole deletion list goes under batchDeleteItemList in one request, rather than one
        // deleteCartItem call per line.
        val map = HashMap<String, Any?>()
        map["batchDeleteItemList"] = deleteList

        return observe(service.batchDeleteItem(composeRequestBody(map)))
    }

    /**
     * 查询购物车数量
     */
    fun queryCartNumber(
    ): Observable<BaseResponse<QueryCartNumBean>> {

        // Only operatorNo is sent, so the count is for the current global user.
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.queryCartNumber(composeRequestBody(map)))
    }

    /**
     * 推荐商品
     */
    fun recommendProduct(
        pageNum: Int,
        pageSize: Int,
        type: Int,
        productId: String,
        sp: String?
    ): Observable<BaseResponse<ShopProductBeanList>> {

        // recommendProduct and salerRecommend build the same body; paging and type stay Ints and
        // sp may be null.
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["productId"] = productId
        map["type"] = type
        map["sp"] = sp

        return observe(service.recommendProduct(composeRequestBody(map)))
    }

    /**
     * 分销商推荐商品
     */
    fun salerRecommend(
        pageNum: Int,
        pageSize: Int,
        type: Int,
        productId: String,
        sp: String?
    ): Observable<BaseResponse<ShopProductBeanList>> {

        // Same body as recommendProduct, sent to the distributor recommendation endpoint.
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["productId"] = productId
        map["type"] = type
        map["sp"] = sp

        return observe(service.salerRecommend(composeRequestBody(map)))
    }

    /**
     * 设置商品热销
     */
    fun enableProductHotSale(
        supplierId: String,
        productId: String,
        enabledHotSale: Int,
    ): Observable<BaseResponse<Boolean>> {

        // enabledHotSale is an Int flag forwarded unchanged along with both ids.
        val map = HashMap<String, Any?>()
        map["supplierId"] = supplierId
        map["productId"] = productId
        map["enabledHotSale"] = enabledHotSale

        return observe(service.enableProductHotSale(composeRequestBody(map)))
    }

    /**
     * 根据随机串获取统一订单号
     */
    fun getUnifiedOrderNoByRandomStr(
        randomStr: String,
    ): Observable<BaseResponse<String>> {

        // The random string is the only field; the order number comes back as a plain string.
        val map = HashMap<String, Any?>()
        map["randomStr"] = randomStr
        return observe(service.getUnifiedOrderNoByRandomStr(composeRequestBody(map)))
    }

    /**
     * 导航条
     */
    fun getNavigator(): Observable<BaseResponse<NavigatorBeanList>> {

        // Empty body; the navigator list needs no input.
        val map = HashMap<String, Any?>()
        return observe(service.getNavigator(composeRequestBody(map)))
    }

    /**
     * 收益汇总
     */
    fun getProfitSum(): Observable<BaseResponse<SumProfitBean>> {

        // Empty body; unlike most income calls, no operatorNo is added.
        val map = HashMap<String, Any?>()
        return observe(service.getProfitSum(composeRequestBody(map)))
    }

    /**
     * 结算列表
     */
    fun settlementQuery(
        pageNum: Int,
        pageSize: Int,
        showAll: Int?,
        dailyInterval: Int?,
        dateRangeStart: String?,
        dateRangeEnd: String?,
        queryMode: Int?,
        commissionType: Int?
    ): Observable<BaseResponse<CommissionsList>> {

        // Follows getCommissions' pattern: paging is stringified and nullable filters are always
        // placed, with queryMode and commissionType added and no supplierType.
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["showAll"] = showAll
        map["dailyInterval"] = dailyInterval
        map["dateRangeStart"] = dateRangeStart
        map["dateRangeEnd"] = dateRangeEnd
        map["queryMode"] = queryMode
        map["commissionType"] = commissionType
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.settlementQuery(composeRequestBody(map)))
    }

    /**
     * 结算汇总
     */
    fun settlementSum(
        showAll: Int?,
        dailyInterval: Int?,
        dateRangeStart: String?,
        dateRangeEnd: String?,
        queryMode: Int?,
        commissionType: Int?
    ): Observable<BaseResponse<OrderCommissionBean>> {

        // Same filters as settlementQuery without paging, for the summary endpoint; operatorNo
        // comes from GlobalVarUtils.
        val map = HashMap<String, Any?>()
        map["showAll"] = showAll
        map["dailyInterval"] = dailyInterval
        map["dateRangeStart"] = dateRangeStart
        map["dateRangeEnd"] = dateRangeEnd
        map["queryMode"] = queryMode
        map["commissionType"] = commissionType
        map["operatorNo"] = GlobalVarUtils.operatorNo
        return observe(service.settlementSum(composeRequestBody(map)))
    }

    /**
     * 获取搜索发现关键词
     */
    fun getSearchFindWord(
        type: String
    ): Observable<BaseResponse<List<SearchFindBean>>> {

        // type is forwarded unchanged; the response is a list of SearchFindBean.
        val map = HashMap<String, Any?>()
        map["type"] = type
        return observe(
            service.getSearchFindWord(
                composeRequestBody(map)
            )
        )
    }

    /**
     * 获取搜索关键词
     */
    fun getSearchWord(
        type: String
    ): Observable<BaseResponse<List<String>>> {

        // Same body as getSearchFindWord, but the response is a list of plain strings.
        val map = HashMap<String, Any?>()
        map["type"] = type
        return observe(service.getSearchWord(composeRequestBody(map)))
    }

    /**
     * 电报邀请码
     */
    fun findClientGroupConfig(): Observable<BaseResponse<TelegramGroupInfoBean>> {

        // Empty body; the group configuration needs no input.
        val map = HashMap<String, Any?>()
        return observe(service.findClientGroupConfig(composeRequestBody(map)))
    }

    /**
     * 获取运费
     */
    fun getFreightDes(
        storeNo: String, deliveryCorpCode: String = ""
    ): Observable<BaseResponse<List<FreightDesResponse>>> {
        // An empty deliveryCorpCode, the default, is left out; storeNo is always sent.
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        if (deliveryCorpCode != "") {
            map["deliveryCorpCode"] = deliveryCorpCode
        }
        return observe(service.getFreightDes(composeRequestBody(map)))
    }

    /**
     * 获取运费
     */
    fun getFreightDesByProduct(
        storeNo: String, productIds: List<String>
    ): Observable<BaseResponse<List<FreightDesResponse>>> {
        // productIds travels as one list beside storeNo, so the charges for several products are
        // requested together.
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        map["productIds"] = productIds
        return observe(service.getFreightDesByProduct(composeRequestBody(map)))
    }

    /**
     * All companion accessors build loaders through the private constructor. sharedInstance is
     * created once, when the companion is initialised.
     */
    companion object {
        @Volatile
        private var sharedInstance = ShopDataLoader()

        /**
         * Each call returns a new ShopDataLoader, so callers never share state through it;
         * sharedInstance is the only shared object.
         */
        @JvmStatic
        fun getInstance(): ShopDataLoader = ShopDataLoader()

        @get:JvmName("instanceValue")
        val instance: ShopDataLoader
            get() = ShopDataLoader()

        var mShowLoginOut = false
    }

}
