/*
 * Declares the shop module's HTTP API as a Retrofit interface. Each method binds one relative POST
 * path to a call that sends a RequestBody the caller has already built and yields an RxJava
 * Observable of BaseResponse around a typed payload. The converter registered on the Retrofit
 * instance parses the reply's data into the declared generic type, so that type, not the method
 * name, decides how a reply is read. The methods share no state and enforce no call order. Several
 * paths are declared more than once with different result types, and many features have both an
 * api/merchant endpoint and a tapi/sales endpoint.
 */
package com.chaos.module_shop.common.net

import com.chaos.lib_common.bean.DataListBean
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.GeneralAdsBean
import com.chaos.module_common_business.model.NavigatorBeanList
import com.chaos.module_shop.cart.model.QueryCartNumBean
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.help.model.BargainRankListResponse
import com.chaos.module_shop.help.model.HelpActivityImageResponse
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
import com.chaos.module_shop.home.model.GoodsSearchBean
import com.chaos.module_shop.home.model.HomeAdGroupBean
import com.chaos.module_shop.home.model.HomePageRecommendationBean
import com.chaos.module_shop.home.model.HomeSloganBean
import com.chaos.module_shop.home.model.OrderSubmitResponseBean
import com.chaos.module_shop.home.model.PayMethodResponse
import com.chaos.module_shop.home.model.SearchFindBean
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.home.model.ShopDetail
import com.chaos.module_shop.home.model.ShopLiveDetail
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.home.model.ShopProductBeanList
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
import com.chaos.module_shop.store.model.WithdrawalIncomeBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit generates the implementation of this interface. Every method is annotated with POST and
 * takes its payload as a raw RequestBody, so the media type and the serialised fields come
 * entirely from the caller. The paths have no leading slash, so Retrofit resolves them against the
 * base URL path. The Observable is cold: no request goes out until it is subscribed, and each new
 * subscription sends the request again. Retrying or resubscribing a mutating call such as
 * submitOrder or addCartTinh therefore repeats it on the server.
 */
interface ShopApiService {
    /**
     * The path sits under takeaway-merchant rather than the shop prefixes, yet the result is a
     * plain list of strings, like the two keyword calls below it.
     */
    @POST("takeaway-merchant/app/super-app/get-popular-keyword")
    fun getPopularWords(@Body body: RequestBody): Observable<BaseResponse<List<String>>>// 获取搜索词

    /**
     * This method and getSearchFindWord post to the same endpoint. Here the data field is parsed
     * as a list of plain strings, so it only succeeds when the server answers with string
     * elements.
     */
    @POST("tapi/es/product/sosowdV2")
    fun getSearchWord(@Body body: RequestBody): Observable<BaseResponse<List<String>>>// 获取关键词

    /**
     * This call uses the same path as getSearchWord but reads each element as a SearchFindBean
     * object. The body sent must make the server return objects, or parsing into this type fails.
     */
    @POST("tapi/es/product/sosowdV2")
    fun getSearchFindWord(@Body body: RequestBody): Observable<BaseResponse<List<SearchFindBean>>>// 获取关键词

    /**
     * The whole image travels as the single request body, so the caller must build a RequestBody
     * whose content type the upload endpoint accepts. Unlike the other shop calls, the path
     * carries the .do suffix.
     */
    @POST("upload_without_auth.do")
    fun uploadImageWithoutAuth(@Body file: RequestBody): Observable<BaseResponse<SearchPhotoBean>>


    /**
     * This is the first of two methods posting to searchBySpecialV3. This one reads the reply as a
     * DataListBean of ShopProductBean items.
     */
    @POST("tapi/es/product/searchBySpecialV3")
    fun getHomeList(@Body body: RequestBody): Observable<BaseResponse<DataListBean<ShopProductBean>>>


    /**
     * This method shares its path with getHomeList but parses the same endpoint into
     * GoodsSearchBean. The caller picks the method whose type matches the shape the request body
     * produces.
     */
    @POST("tapi/es/product/searchBySpecialV3")
    fun getProductsBySpecial(@Body body: RequestBody): Observable<BaseResponse<GoodsSearchBean>> // 根据ID查询商品

    /**
     * This call posts to searchV3 rather than the special-topic search. It returns the same
     * GoodsSearchBean as getProductsBySpecial, so both results can go through one handler.
     */
    @POST("tapi/es/product/searchV3")
    fun getStoreList(@Body body: RequestBody): Observable<BaseResponse<GoodsSearchBean>> // 根据ID查询商品

    /**
     * This declaration and the next are identical apart from their names, and
     * getCategoryListBySpecialV2 further down also targets searchCategoryBySpecial. Which one a
     * caller uses changes nothing on the wire; only the body selects what is returned.
     */
    @POST("tapi/es/product/searchCategoryBySpecial")// 分类查询
    fun getStoreBusinessProductCategory(@Body body: RequestBody): Observable<BaseResponse<List<ClassifyBean>>>

    /**
     * This is a duplicate of getStoreBusinessProductCategory: same path, same body handling, same
     * List of ClassifyBean result.
     */
    @POST("tapi/es/product/searchCategoryBySpecial")// 分类查询
    fun getStoreRecommendProductCategory(@Body body: RequestBody): Observable<BaseResponse<List<ClassifyBean>>>


    /**
     * 我的评论&&待评论
     */
    @POST("api/merchant/review/noReviewed/list")// 待评论
    fun getNotReviewedList(@Body body: RequestBody): Observable<BaseResponse<BaseListData<NotReviewedListBean>>>


    /**
     * Paging here comes wrapped in BaseListData, while getGoodsComments below uses DataListBean.
     * The two comment lists must therefore be unwrapped differently.
     */
    @POST("api/merchant/review/mine")// 我的评论
    fun getMyCommentList(@Body body: RequestBody): Observable<BaseResponse<BaseListData<MyCommenBean>>>

    /**
     * The result data is declared as a String. Callers get at most a text value back, not the
     * stored comment.
     */
    @POST("api/merchant/review/add")// 添加评论
    fun addComment(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * This call returns product reviews in a DataListBean of CommentBean. Its path sits under
     * api/merchant/product rather than api/merchant/review, which the other comment calls use.
     */
    @POST("api/merchant/product/review/list")// 商品评论列表
    fun getGoodsComments(@Body body: RequestBody): Observable<BaseResponse<DataListBean<CommentBean>>>


    /**
     * The path is index navigation, but the data is parsed as a list of HomeSloganBean.
     */
    @POST("api/merchant/index/navigation/list")
    fun getHomeSlogan(@Body body: RequestBody): Observable<BaseResponse<List<HomeSloganBean>>>

    /**
     * This posts to productCategory/queryByRoot, yet each element is read as a
     * HomePageRecommendationBean rather than a ClassifyBean.
     */
    @POST("api/merchant/productCategory/queryByRoot")
    fun getHomePageRecommendation(@Body body: RequestBody): Observable<BaseResponse<List<HomePageRecommendationBean>>>

    /**
     * The payload type is Any?, so no typed data is expected back. A null data field parses
     * without error, and callers can only inspect the BaseResponse wrapper.
     */
    @POST("api/merchant/store/add")
    fun collectShop(@Body body: RequestBody): Observable<BaseResponse<Any?>>

    /**
     * This is the removal counterpart of collectShop under api/merchant/store. It likewise has an
     * untyped, nullable payload.
     */
    @POST("api/merchant/store/delete")
    fun deCollectShop(@Body body: RequestBody): Observable<BaseResponse<Any?>>


    /**
     * This call, the live list and the store category call are independent requests. Nothing here
     * orders them, so a caller may subscribe to them in any order or in parallel.
     */
    @POST("api/merchant/store/detail")
    fun getStoreDetail(@Body body: RequestBody): Observable<BaseResponse<ShopDetail>>

    /**
     * The path is a live list, but the whole data field is parsed as a single ShopLiveDetail
     * object rather than as a list.
     */
    @POST("api/merchant/store/live/list")
    fun getStoreLiveDetail(@Body body: RequestBody): Observable<BaseResponse<ShopLiveDetail>>

    /**
     * This call reads store-scoped categories into the same ClassifyBean element type as the
     * search-based category calls, so one list renderer can serve both.
     */
    @POST("api/merchant/storeProductCategory/list")
    fun getStoreProductCategory(@Body body: RequestBody): Observable<BaseResponse<List<ClassifyBean>>>

    //获取商品详情
    @POST("tapi/sales/product/app/detail")
    fun getOrderDetail(@Body body: RequestBody): Observable<BaseResponse<GoodsDetailBean>>


    /**
     * This adds a product favourite under api/merchant/product/collect. Removing favourites from
     * the favourites list goes through delFavoriteProduct, which is a different path.
     */
    @POST("api/merchant/product/collect/add")
    fun storeGoods(@Body body: RequestBody): Observable<BaseResponse<String>>//商品收藏


    /**
     * This is the inverse of storeGoods. It returns a String payload, so success has to be read
     * from the response wrapper.
     */
    @POST("api/merchant/product/collect/remove")
    fun cancelStoreGoods(@Body body: RequestBody): Observable<BaseResponse<String>>//取消商品收藏


    // 分类列表-通过店铺id
    @POST("api/merchant/showCategory/list")
    fun getCategoryList(@Body body: RequestBody): Observable<BaseResponse<List<ClassifyBean>>>

    // 查询购物车数量
    @POST("api/merchant/cart/countItems")
    fun queryCartNumber(@Body body: RequestBody): Observable<BaseResponse<QueryCartNumBean>>

    // 大数据商品推荐列表--es
    @POST("tapi/es/product/recommend")
    fun recommendProduct(@Body body: RequestBody): Observable<BaseResponse<ShopProductBeanList>>

    //大数据商品推荐列表--es2
    @POST("tapi/es/product/salerRecommend")
    fun salerRecommend(@Body body: RequestBody): Observable<BaseResponse<ShopProductBeanList>>

    // 热销商品列表
    @POST("api/merchant/hotProduct/list")
    fun getBestSellerList(@Body body: RequestBody): Observable<BaseResponse<List<BestSellerProductBean>>>

    /**
     * This call posts to advertisement/list.do and returns a MutableList, so the result can be
     * edited in place. getAdGroup below uses the v3 path and a paged BaseListData instead.
     */
    @POST("advertisement/list.do")
    fun getADList(@Body body: RequestBody): Observable<BaseResponse<MutableList<GeneralAdsBean>>>

    /**
     * A share short URL is produced server-side from whatever the body describes, and the result
     * arrives as a ShareShortUrlBean.
     */
    @POST("api/shareGenerator/getShortUrl")
    fun getShareShortUrl(@Body body: RequestBody): Observable<BaseResponse<ShareShortUrlBean>>

    /**
     * This begins the shop/cart/ecommerce family. Adding, reducing an amount, deleting an item and
     * deleting a store's cart all return a CountUpdateBean, while querying returns a CartResponse.
     * Each mutation is a separate request, and this interface does nothing to serialise them.
     */
    @POST("shop/cart/ecommerce/add")
    fun addCartTinh(@Body body: RequestBody): Observable<BaseResponse<CountUpdateBean>>

    /**
     * The path deleteAmount differs from deleteItem two methods below. The two are separate server
     * actions under the same cart prefix.
     */
    @POST("shop/cart/ecommerce/deleteAmount")
    fun deleteCartTinh(@Body body: RequestBody): Observable<BaseResponse<CountUpdateBean>>

    /**
     * This removes an item, as opposed to the deleteAmount call above. It yields the same
     * CountUpdateBean result.
     */
    @POST("shop/cart/ecommerce/deleteItem")
    fun deleteCartItemTinh(@Body body: RequestBody): Observable<BaseResponse<CountUpdateBean>>

    /**
     * This is the only read in the cart family. It returns a CartResponse, while all the writes
     * return a CountUpdateBean.
     */
    @POST("shop/cart/ecommerce/query")
    fun queryCartTinh(@Body body: RequestBody): Observable<BaseResponse<CartResponse>>

    /**
     * This call posts to deleteCart and reports back through the same CountUpdateBean type as the
     * single-item deletes.
     */
    @POST("shop/cart/ecommerce/deleteCart")
    fun deleteCartStoreTinh(@Body body: RequestBody): Observable<BaseResponse<CountUpdateBean>>

    /**
     * Unlike the other cart deletes, the batch delete parses its data as a list of untyped,
     * nullable elements, so no count update comes back from this call.
     */
    @POST("shop/cart/ecommerce/batchDeleteItem")
    fun batchDeleteItem(@Body body: RequestBody): Observable<BaseResponse<List<Any?>>>

    /**
     * This is the v3 advertisement endpoint. It returns ad groups wrapped in BaseListData, rather
     * than the flat MutableList from getADList.
     */
    @POST("advertisement/v3/list.do")
    fun getAdGroup(@Body body: RequestBody): Observable<BaseResponse<BaseListData<HomeAdGroupBean>>>

    // 购物车商品详情
    @POST("tapi/sales/product/app/detail")
    fun getSnGoodsDetail(@Body body: RequestBody): Observable<BaseResponse<GoodsDetailBean>>

    // 提交订单
    @POST("shop/order/v2/save")
    fun submitOrder(@Body body: RequestBody): Observable<BaseResponse<OrderSubmitResponseBean>>

    //订单确认页临时订金单
    @POST("tapi/sales/order/calculate/v2")
    fun calculateShopOrderV3(@Body body: RequestBody): Observable<BaseResponse<CalculateBean>>

    //订单确认页临时订金单
    @POST("api/merchant/order/calculate/v2")
    fun calculateShopOrderV2(@Body body: RequestBody): Observable<BaseResponse<CalculateBean>>


    //订单确认页临时订金单
    @POST("api/merchant/order/calculate")
    fun calculateShopOrder(@Body body: RequestBody): Observable<BaseResponse<CalculateBean>>

    //修改订单地址
    @POST("api/merchant/order/address/modify")
    fun updateOrderAddressModify(@Body body: RequestBody): Observable<BaseResponse<String>>


    //验证地址
    @POST("api/merchant/region/checkRegion")
    fun checkRegion(@Body body: RequestBody): Observable<BaseResponse<RegionCheckResponse>>

    //店铺商品分类
    @POST("api/merchant/productCategory/queryProductCategoryGroup")
    fun queryProductCategoryGroup(@Body body: RequestBody): Observable<BaseResponse<String>>

    //创建相似商品搜索任务
    @POST("tapi/sales/product/similarSearch")
    fun createSimilarSearchJob(@Body body: RequestBody): Observable<BaseResponse<SearchPictrueBean>>

    //查询相似商品搜索任务
    @POST("tapi/sales/product/querySimilarSearchJob")
    fun querySimilarSearchJob(@Body body: RequestBody): Observable<BaseResponse<SearchPictrueBean>>


    /**
     * This posts to productCategory/home and shares the ClassifyBean element type with the other
     * category endpoints.
     */
    @POST("api/merchant/productCategory/home")
    fun getCategorys(@Body body: RequestBody): Observable<BaseResponse<List<ClassifyBean>>>


    // 查询是否是供应商
    @POST("api/user/supplier/detailsByUserId")
    fun querySpByUserId(@Body body: RequestBody): Observable<BaseResponse<SupplierBean>>

    // 查询是否是供应商
    @POST("api/user/supplier/isSupplier")
    fun isSupplier(@Body body: RequestBody): Observable<BaseResponse<SupplierBean>>


    //营销商品
    @POST("tapi/es/product/getSalerSkus")
    fun getSalerSkus(@Header("loginName") loginName: String, @Body body: RequestBody): Observable<BaseResponse<SalerSkusBean>>

    /**
     * 发起订单查询可用红包
     */
    @POST("app/marketing/findAvaliableCoupon.do")
    fun getAvaliableCoupon(@Body body: RequestBody): Observable<BaseResponse<AvaliableCouponResponse>>

    /**
     * The coupon list is paged through BaseListData of CouponBean. Coupons usable for an order
     * come from getAvaliableCoupon instead, which uses a different path and type.
     */
    @POST("app/coupon/list.do")
    fun getCouponList(@Body body: RequestBody): Observable<BaseResponse<BaseListData<CouponBean>>>

    /**
     * 营销地址管理
     */
    @POST("operator/address/default.do")
    fun getDefaultAddress(@Body body: RequestBody): Observable<BaseResponse<MineAddressBean>>

    // 根据用户名查询供应商详情
    @POST("api/user/supplier/detailsByUserName")
    fun detailsByUserName(@Body body: RequestBody): Observable<BaseResponse<SupplierDetailBean>>

    // 查询供应商详情
    @POST("api/user/supplier/detail")
    fun detailsByUserId(@Body body: RequestBody): Observable<BaseResponse<SupplierDetailBean>>


    // 申请营销
    @POST("api/app/product/sam/joinSupplyAndMarketingStore")
    fun addSale(@Body body: RequestBody): Observable<BaseResponse<AddSaleBean>>

    /**
     * This is the quit counterpart of addSale on the same api/app/product/sam prefix. It returns
     * only a String, while joining returns an AddSaleBean.
     */
    @POST("api/app/product/sam/quitSupplyAndMarketingStore")
    fun removeSale(@Body body: RequestBody): Observable<BaseResponse<String>>

    // 查询校验信息
    @POST("api/app/product/sam/findPricePolicyOfSupplyAndMarketingStore")
    fun storeMakeUp(@Body body: RequestBody): Observable<BaseResponse<MakingUpBean>>

    // 设置-校验设置
    @POST("api/app/product/sam/pricePolicyOfSupplyAndMarketingStore")
    fun makeUpSetting(@Body body: RequestBody): Observable<BaseResponse<Boolean>>

    // 设置-一键热销
    @POST("api/app/product/sam/enableProductHotSale")
    fun enableProductHotSale(@Body body: RequestBody): Observable<BaseResponse<Boolean>>

    // 销售账户
    @POST("api/supplierCommission/supplier_user")
    fun getSupplierUser(@Body body: RequestBody): Observable<BaseResponse<SupplierUserBeanList>>


    // 可提现金额
    @POST("api/supplierCommission/withdrawal_income")
    fun getWithdrawalIncome(@Body body: RequestBody): Observable<BaseResponse<WithdrawalIncomeBean>>

    // 收益账户--num
    @POST("api/merchant/supplier/profit/sum")
    fun getProfitSum(@Body body: RequestBody): Observable<BaseResponse<SumProfitBean>>

    // 收益账户--profitDetail
    @POST("api/merchant/supplier/profit/profitDetail")
    fun profitDetail(@Body body: RequestBody): Observable<BaseResponse<ProfitDetailBean>>

    // 收益账户--settlementQuery
    @POST("api/merchant/supplier/profit/settlementQuery")
    fun settlementQuery(@Body body: RequestBody): Observable<BaseResponse<CommissionsList>>

    // 收益账户--settlementSum
    @POST("api/merchant/supplier/profit/settlementSum")
    fun settlementSum(@Body body: RequestBody): Observable<BaseResponse<OrderCommissionBean>>


    // 提现
    @POST("api/supplierCommission/withdrawal")
    fun withdrawalApply(@Body body: RequestBody): Observable<BaseResponse<Any?>>

    // 提现类型
    @POST("api/supplierCommission/withdrawal_type")
    fun withdrawalType(@Body body: RequestBody): Observable<BaseResponse<CashOutApplyBean>>

    // 设置-供应商选品中心
    @POST("tapi/sales/product/productCategory/list")
    fun getProductCategoryList(@Body body: RequestBody): Observable<BaseResponse<SelectionCenterBean>>

    // 设置-供应商选品中心
    @POST("tapi/sales/product/productCategory/supplier/list")
    fun getCategorySupplierList(@Body body: RequestBody): Observable<BaseResponse<SelectionCenterBean>>

    //营销商品
    @POST("tapi/es/product/searchProductForSupplier")
    fun searchProductForSupplier(@Header("loginName") loginName: String, @Body body: RequestBody): Observable<BaseResponse<SearchBeanList>>

    //营销商品
    @POST("tapi/es/product/searchSalerProduct")
    fun searchSalerProduct(@Header("loginName") loginName: String, @Body body: RequestBody): Observable<BaseResponse<SearchBeanList>>

    //营销页面--历史订单
    @POST("api/supplierCommission/commissions")
    fun getCommissions(@Body body: RequestBody): Observable<BaseResponse<CommissionsBeanList>>

    //营销页面--店铺
    @POST("tapi/es/product/searchStoreForSupplier")
    fun searchStoreForSupplier(@Header("loginName") loginName: String, @Body body: RequestBody): Observable<BaseResponse<SearchBeanList>>

    //营销匹配配置
    @POST("api/supplierCommission/payment_way")
    fun getPaymentWay(@Body body: RequestBody): Observable<BaseResponse<PaymentWayBeanList>>

    //营销账号
    @POST("api/supplierCommission/queryCommissionSum")
    fun queryCommissionSum(@Body body: RequestBody): Observable<BaseResponse<OrderCommissionBean>>

    //营销收益--onEstimatedList
    @POST("api/supplierCommission/estimated/list")
    fun getEstimatedList(@Body body: RequestBody): Observable<BaseResponse<EstimatedBeanList>>

    //营销收益--请求收益
    @POST("api/supplierCommission/commission_settlement_detail")
    fun getSettlementDetail(@Body body: RequestBody): Observable<BaseResponse<CashOutDetailBean>>

    //营销收益--重金收益
    @POST("api/supplierCommission/commission_deduction_detail")
    fun getDeductionDetail(@Body body: RequestBody): Observable<BaseResponse<CashOutDetailBean>>

    //营销收益--收益详情
    @POST("api/supplierCommission/order_commission_detail")
    fun getCommissionDetail(@Body body: RequestBody): Observable<BaseResponse<CashOutDetailBean>>


    @POST("api/")
    fun setHotSale(@Body body: RequestBody): Observable<BaseResponse<Any>>


    //营销对应配送方式
    @POST("tapi/sales/order/delivery/listByStore")
    fun getFreightDes(@Body body: RequestBody): Observable<BaseResponse<List<FreightDesResponse>>>

    /**
     * This call matches delivery options by store and product. It yields the same list of
     * FreightDesResponse as getFreightDes, which lists by store only.
     */
    @POST("tapi/sales/order/delivery/matchByStoreAndProduct")
    fun getFreightDesByProduct(@Body body: RequestBody): Observable<BaseResponse<List<FreightDesResponse>>>

    //店铺地区
    @POST("api/merchant/region/getStoreRegionList")
    fun getStoreRegionList(@Body body: RequestBody): Observable<BaseResponse<StoreRegionListResponse>>

    //所有地区
    @POST("api/merchant/region/getAllRegionList")
    fun getAllRegionList(@Body body: RequestBody): Observable<BaseResponse<StoreRegionListResponse>>

    /**
     * This call and getDictByTypes both read dictionary data under api/merchant/common. This one
     * parses the reply into DicValueResponse, while the other parses it into DictResponse.
     */
    @POST("api/merchant/common/getDicValue")
    fun getDicValue(@Body body: RequestBody): Observable<BaseResponse<DicValueResponse>>

    /**
     * Several dictionary types can be requested in one body here. The reply comes back as a single
     * DictResponse.
     */
    @POST("api/merchant/common/queryDictByTypes")
    fun getDictByTypes(@Body body: RequestBody): Observable<BaseResponse<DictResponse>>

    /**
     * The data comes back as a String, and the path carries no version marker, unlike checkVersion
     * further down.
     */
    @POST("api/merchant/common/hn")
    fun hasNewApp(@Body body: RequestBody): Observable<BaseResponse<String>>

    //获取不同母版拼团专场信息
    @POST("api/merchant/productSpecial/productsActivity")
    fun getHelpGoodsListForSpecialTopic(@Body body: RequestBody): Observable<BaseResponse<HelpGoodsListResponse>>

    //获取运费信息
    @POST("api/shop/freight/list")
    fun getShipInfo(@Body body: RequestBody): Observable<BaseResponse<ShipInfoResponse>>

    //获取运费说明
    @POST("api/shop/freight/notice")
    fun getNotice(@Body body: RequestBody): Observable<BaseResponse<NoticeResponse>>

    //获取支付方式列表
    @POST("api/merchant/order/paymentV2")
    fun getPaymentMethodsV2(@Body body: RequestBody): Observable<BaseResponse<PayMethodResponse>>

    /**
     * This is the non-V2 form of the payment method query. It returns the same PayMethodResponse
     * as getPaymentMethodsV2, so either result fits the same handling.
     */
    @POST("api/merchant/order/payment")
    fun getPaymentMethods(@Body body: RequestBody): Observable<BaseResponse<PayMethodResponse>>

    //预提交
    @POST("api/merchant/order/check/beforeSubmit")
    fun beforeSubmit(@Body body: RequestBody): Observable<BaseResponse<BeforeSubmitBean>>

    //查询可申请售后商品
    @POST("api/merchant/order/refund/queryOrderInfoByOrderId")
    fun getOrderInfoForRefund(@Body body: RequestBody): Observable<BaseResponse<RefundOrderInfoResponse>>

    //查询可申请售后商品
    @POST("tapi/sales/order/refund/queryOrderInfoByOrderId")
    fun getOrderInfoForRefundV2(@Body body: RequestBody): Observable<BaseResponse<RefundOrderInfoResponse>>

    //申请售后
    @POST("api/merchant/order/refund/apply")
    fun submitApplyRefund(@Body body: RequestBody): Observable<BaseResponse<String>>

    //申请售后
    @POST("tapi/sales/order/refund/apply")
    fun submitApplyRefundV2(@Body body: RequestBody): Observable<BaseResponse<String>>

    //查询进行中的售后列表
    @POST("api/merchant/order/refund/refundRecord")
    fun getRefundRecord(@Body body: RequestBody): Observable<BaseResponse<RefundRecordResponse>>

    //查询进行中的售后列表
    @POST("tapi/sales/order/refund/refundRecord")
    fun getRefundRecordV2(@Body body: RequestBody): Observable<BaseResponse<RefundRecordResponse>>

    //查询转账付款信息
    @POST("api/merchant/order/refund/queryTransferPayment")
    fun getTransferPayment(@Body body: RequestBody): Observable<BaseResponse<TransferPaymentResponse>>

    //退货上传凭证
    @POST("api/merchant/order/refund/saveCredentialImages")
    fun saveCredentialImages(@Body body: RequestBody): Observable<BaseResponse<String>>


    //取消售后
    @POST("api/merchant/order/refund/cancel")
    fun cancelRefund(@Body body: RequestBody): Observable<BaseResponse<String>>

    //取消售后
    @POST("tapi/sales/order/refund/cancel")
    fun cancelRefundV2(@Body body: RequestBody): Observable<BaseResponse<String>>

    //广告
    @POST("api/merchant/common/adv")
    fun getAdvList(@Body body: RequestBody): Observable<BaseResponse<AdvResponse>>

    //申请分销商页广告
    @POST("api/merchant/common/adv")
    fun getApplyDistributorAds(@Body body: RequestBody): Observable<BaseResponse<AdvertApplyBean>>

    //申请分销商协议
    @POST("api/distributor/apply/agreement")
    fun getApplyDistributorAgreement(@Body body: RequestBody): Observable<BaseResponse<String>>

    //查询分销商申请信息
    @POST("api/user/supplier_apply/isSupplierAndInfo")
    fun getApplyDistributor(@Body body: RequestBody): Observable<BaseResponse<SupplierApplyDetailBean>>


    //提交分销商申请
    @POST("api/user/supplier_apply/addOrUpdate")
    fun submitApplyDistributor(@Body body: RequestBody): Observable<BaseResponse<SupplierApplyDetailBean>>

    //分销设置接口
    @POST("api/merchant/more/distributor")
    fun enableDistribution(@Body body: RequestBody): Observable<BaseResponse<Map<String, Boolean>>>

    //查看交换办法
    @POST("api/merchant/order/afterSale/exchangeInstructions")
    fun exchangeGoods(@Body body: RequestBody): Observable<BaseResponse<ExchangeInfoBean>>


    //Check Version
    @POST("api/merchant/chevkVersion")
    fun checkVersion(@Body body: RequestBody): Observable<BaseResponse<String>>

    //根据用户的相关信息获取对应的电报群信息
    @POST("api/tg/chat/group/findClientGroupConfig")
    fun findClientGroupConfig(@Body body: RequestBody): Observable<BaseResponse<TelegramGroupInfoBean>>

    //我的->我的采购
    @POST("api/user/order/count")
    fun queryUnhandleOrder(@Body body: RequestBody): Observable<BaseResponse<Map<String, String>>>

    //地址管理--查询地址
    @POST("api/merchant/region/findAllRegionList")
    fun findAllRegionList(@Body body: RequestBody): Observable<BaseResponse<StoreRegionListResponse>>

    //供应链--获取商品详情
    @POST("tapi/sales/product/app/detail")
    fun getGoodsDetail(@Body body: RequestBody): Observable<BaseResponse<GoodsDetailBean>>

    //确认收货
    @POST("api/merchant/order/receive")
    fun shopConfirmOrder(@Body body: RequestBody): Observable<BaseResponse<String>>
    //根据随机串获取统一订单号
    @POST("tapi/sales/order/getUnifiedOrderNoByRandomStr")
    fun getUnifiedOrderNoByRandomStr(@Body body: RequestBody): Observable<BaseResponse<String>>

    //确认收货
    @POST("tapi/sales/order/receive")
    fun shopConfirmOrderV2(@Body body: RequestBody): Observable<BaseResponse<String>>

    //支付
    @POST("shop/pay/order")
    fun getPayOrderDetail(@Body body: RequestBody): Observable<BaseResponse<PayOrderDetailResponse>>

    //订单列表
    @POST("api/order/listData")
    fun orderList(@Body body: RequestBody): Observable<BaseResponse<OrderBeanList>>

    //取消订单
    @POST("api/merchant/order/cancel")
    fun shopOrderCancel(@Body body: RequestBody): Observable<BaseResponse<String>>
    //取消订单
    @POST("tapi/sales/order/cancel")
    fun shopOrderCancelV2(@Body body: RequestBody): Observable<BaseResponse<String>>

    //根据物流单号查询物流轨迹
    @POST("api/merchant/express/query/trace")
    fun getExpressTraceList(@Body body: RequestBody): Observable<BaseResponse<ExpressTraceListBean>>

    //配送详情
    @POST("api/merchant/order/getDeliveryDetail")
    fun getDeliveryDetail(@Body body: RequestBody): Observable<BaseResponse<DeliveryDetailResponse>>

    //收藏店铺列表
    @POST("api/app/user/storeFavorite/list")
    fun getFavoriteStoreList(@Body body: RequestBody): Observable<BaseResponse<FavoriteStoresResponse>>

    //取消收藏店铺
    @POST("api/app/user/storeFavorite/remove")
    fun delFavoriteStore(@Body body: RequestBody): Observable<BaseResponse<String>>

    //收藏商品列表
    @POST("api/app/user/productFavorite/list")
    fun getFavoriteProductList(@Body body: RequestBody): Observable<BaseResponse<FavoriteProductsResponse>>

    //取消收藏商品
    @POST("api/app/user/productFavorite/remove")
    fun delFavoriteProduct(@Body body: RequestBody): Observable<BaseResponse<String>>

    //企业采购
    @POST("tapi/sales/order/supplier/orderList")
    fun microOrderList(@Body body: RequestBody): Observable<BaseResponse<OrderListBean>>

    //订单数量
    @POST("api/order/orderCount")
    fun orderCount(@Body body: RequestBody): Observable<BaseResponse<OrderCountBean>>

    //合约转账
    @POST("api/customer/contact/listData")
    fun getContractList(@Body body: RequestBody): Observable<BaseResponse<TransferPayContractBean>>
    //订单详情
    @POST("app/order/detail/v1/get-order")
    fun orderDetail(@Body body: RequestBody): Observable<BaseResponse<CommonOrderDetailBean>>

    //订单详情
    @POST("api/merchant/order/detail")
    fun getShopOrderDetail(@Body body: RequestBody): Observable<BaseResponse<ShopOrderDetailBean>>

    //砍价排行榜
    @POST("tapi/startnow/bargain/rank_list/get")
    fun getBargainRankList(@Body body: RequestBody): Observable<BaseResponse<BargainRankListResponse>>

    //获取底部导航栏
    @POST("api/merchant/common/tabBarList")
    fun getNavigator(@Body body: RequestBody): Observable<BaseResponse<NavigatorBeanList>>

    //获取店家列表
    @POST("api/tinhnow/merchant/app/store/customerList")
    fun getStoreCustomerList(@Body body: RequestBody): Observable<BaseResponse<List<StoreCustomerListBean>>>

    /**
     *  Stick Products
     */


    // Get Categories
    @POST("api/merchant/productSpecial/categoryList")
    fun getCategoryListBySpecial(@Body body: RequestBody): Observable<BaseResponse<MutableList<ClassifyBean>>>

    // Get Categories
    @POST("tapi/es/product/searchCategoryBySpecial")
    fun getCategoryListBySpecialV2(@Body body: RequestBody): Observable<BaseResponse<List<ClassifyBean>>>


    // Get List By Special
    @POST("api/merchant/productSpecial/products")
    fun getProductSpecialProducts(@Body body: RequestBody): Observable<BaseResponse<DataListBean<GoodsSpecialGoodsListBean>>>

    // Get Special Detail
    @POST("api/merchant/productSpecial/detail")
    fun getProductSpecialDetail(@Body body: RequestBody): Observable<BaseResponse<GoodsSpecialDetailBean>>

    // Get List
    @POST("api/merchant/productSpecial/getSpecialByAddress")
    fun getSpecialByAddress(@Body body: RequestBody): Observable<BaseResponse<SpecialByAddressResponse>>

    // Get List
    @POST("api/merchant/productSpecial/getSpecialByLocal")
    fun getSpecialByLocal(@Body body: RequestBody): Observable<BaseResponse<SpecialByLocalResponse>>

    /**
     *  Help Goods Region
     */
    @POST("tapi/startnow/bargain-goods-stock/queryActivitySpecDetail")
    fun getActivitySpecDetail(@Body body: RequestBody, ): Observable<BaseResponse<HelpSpecResponse>>

    /**
     * The V2 path returns the same HelpSpecResponse as getActivitySpecDetail. A caller can switch
     * between the two without changing how it parses the result.
     */
    @POST("tapi/startnow/bargain-goods-stock/queryActivitySpecDetailV2")
    fun getActivitySpecDetailV2(@Body body: RequestBody, ): Observable<BaseResponse<HelpSpecResponse>>

    /**
     * This call pages activities through findListByPage. The V2 variant below and
     * getHelpGoodsListForSpecialTopic return the same HelpGoodsListResponse.
     */
    @POST("tapi/startnow/bargain/activity/findListByPage")
    fun getHelpGoodsList(@Body body: RequestBody, ): Observable<BaseResponse<HelpGoodsListResponse>>


    /**
     * This posts to findListByPageV2. Any category filter has to be carried in the body, since the
     * method takes nothing else.
     */
    @POST("tapi/startnow/bargain/activity/findListByPageV2")
    fun getHelpGoodsListByCategory(@Body body: RequestBody, ): Observable<BaseResponse<HelpGoodsListResponse>>

    /**
     * This reads one activity's goods detail from the bargain-task prefix, not from the bargain
     * activity prefix used by the list calls.
     */
    @POST("tapi/startnow/bargain-task/queryActivityGoodsDetail")
    fun getHelpGoodsDetail(@Body body: RequestBody, ): Observable<BaseResponse<HelpGoodsDetailResponse>>

    /**
     * The activity image comes from the bargain-rules prefix, which getRuleByLocale shares.
     */
    @POST("tapi/startnow/bargain-rules/queryBargainActivityImage")
    fun getHelpActivityImg(@Body body: RequestBody, ): Observable<BaseResponse<HelpActivityImageResponse>>

    /**
     * This posts to createBargainTask and returns a HelpAddResponse. Because the Observable is
     * cold, each subscription attempts to create a task.
     */
    @POST("tapi/startnow/bargain-task/createBargainTask")
    fun addHelp(@Body body: RequestBody, ): Observable<BaseResponse<HelpAddResponse>>

    /**
     * This call pages records via findBargainActivityPage. The result type is HelpRecordResponse,
     * unlike the underway and success lists, which return plain lists.
     */
    @POST("tapi/startnow/bargain-task/findBargainActivityPage")
    fun getHelpRecordList(@Body body: RequestBody, ): Observable<BaseResponse<HelpRecordResponse>>

    /**
     * This returns a single HelpIngResponse by id. It is the same type as each element of
     * getHelpIngList, so detail and list items can share one model.
     */
    @POST("tapi/startnow/bargain-task/findDetailById")
    fun getHelpDetail(@Body body: RequestBody, ): Observable<BaseResponse<HelpIngResponse>>

    /**
     * This reads underway tasks as a bare list with no paging wrapper, unlike getHelpRecordList.
     */
    @POST("tapi/startnow/bargain-task/findUnderwayTaskList")
    fun getHelpIngList(@Body body: RequestBody, ): Observable<BaseResponse<List<HelpIngResponse>>>

    /**
     * Successful tasks come back as a bare list of HelpSuccessResponse, so this call has no paging
     * wrapper either.
     */
    @POST("tapi/startnow/bargain-task/findBargainSuccessTaskList")
    fun getHelpSuccessList(@Body body: RequestBody, ): Observable<BaseResponse<List<HelpSuccessResponse>>>

    /**
     * This posts to the bargain-details prefix to save a friend's contribution. The result is a
     * HelpFriendSaveResponse, and repeated subscriptions send the save again.
     */
    @POST("tapi/startnow/bargain-details/saveBargainDetails")
    fun saveBargainDetails(@Body body: RequestBody, ): Observable<BaseResponse<HelpFriendSaveResponse>>

    /**
     * The method adds no header, so the locale this path is keyed on has to be supplied in the
     * request body.
     */
    @POST("tapi/startnow/bargain-rules/queryRuleByLocale")
    fun getRuleByLocale(@Body body: RequestBody, ): Observable<BaseResponse<HelpRuleResponse>>

    /**
     * This reads an add-purchase detail from tapi/sales/product into GoodsSkuBean, the common
     * model type also imported for SKU handling.
     */
    @POST("tapi/sales/product/getAddPurchaseDetail")
    fun getAddPurchaseDetail(@Body body: RequestBody, ): Observable<BaseResponse<GoodsSkuBean>>

    /**
     * A batch of price changes is sent in one body, and the server answers with a single Boolean
     * rather than a result for each item.
     */
    @POST("tapi/sales/product/sam/batchUpdatePrice")
    fun batchUpdatePrice(@Body body: RequestBody, ): Observable<BaseResponse<Boolean>>

    /**
     * The path sits under api/salesHelp, a prefix no other method here uses. The result is a
     * GoodsPurchaseBean.
     */
    @POST("api/salesHelp/purchaseType")
    fun purchaseType(@Body body: RequestBody, ): Observable<BaseResponse<GoodsPurchaseBean>>


}
