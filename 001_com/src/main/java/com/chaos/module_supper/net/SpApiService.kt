/*
 * Declares the client side of a set of POST endpoints covering accounts, wallet bills, addresses,
 * coupons, search, the cart and orders, for Retrofit to turn into a working implementation. Each
 * method takes an OkHttp RequestBody that the caller has already built, sends it to a path
 * relative to the Retrofit base URL, and returns an RxJava Observable of a BaseResponse that wraps
 * the typed payload. No state is kept here. Callers build the body, choose the schedulers and
 * subscribe. The Observables are cold, so the HTTP call fires only on subscription, and again on
 * every new subscription.
 */
package com.chaos.module_supper.net

import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.bean.DataListBean
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.CouponTab
import com.chaos.module_common_business.model.SearchStoreProductListBean
import com.chaos.module_common_business.util.CoolCashTokenBean
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_supper.main.model.GoodsSearchBean
import com.chaos.module_supper.main.model.HomeListBean
import com.chaos.module_supper.main.model.HomeListBeanNew
import com.chaos.module_supper.main.model.RecommendChooseEnumBean
import com.chaos.module_supper.main.model.SearchAssociateBean
import com.chaos.module_supper.main.model.SearchHotWordBean
import com.chaos.module_supper.main.model.SearchTopicListBean
import com.chaos.module_supper.main.model.StoreListBean
import com.chaos.lib_common.bean.MineAddressBean as AddressBean
import com.chaos.module_supper.mine.model.BillsDetailBean
import com.chaos.module_supper.mine.model.BillsListBean
import com.chaos.module_supper.mine.model.CancellationHandleBean
import com.chaos.module_supper.mine.model.CouponCountBean
import com.chaos.module_supper.mine.model.CouponCountListBean
import com.chaos.module_supper.mine.model.HomeBean
import com.chaos.module_supper.mine.model.SuggestionCardBean
import com.chaos.module_supper.mine.model.WNBillsDetailBean
import com.chaos.module_supper.mine.model.WNDetail
import com.chaos.module_supper.mine.model.WalletChargeBean
import com.chaos.module_supper.order.model.OrderCommonDetailBean
import com.chaos.module_supper.order.model.PhoneDetailBean
import com.chaos.module_supper.web.model.CartSubmitResult
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.rpc.bean.SmsBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Only an interface: it must be created by a Retrofit instance that has an RxJava 2 call adapter
 * and a converter able to produce BaseResponse, otherwise the first call of a method throws. The
 * paths mix .do suffixes, version segments and plain names exactly as given, so editing any path
 * string changes which server endpoint is hit.
 */
interface SpApiService {

    //密码校验
    @POST("operator/password/checkPassword.do")
    fun checkPswExit(@Body body: RequestBody): Observable<BaseResponse<LoginBean>>

    //发送常规验证码
    @POST("operator/sms/send.do")
    fun sendNormalMsg(@Body body: RequestBody): Observable<BaseResponse<String>>

    //校验常规验证码
    @POST("operator/sms/verify.do")
    fun verifyNormalMsg(@Body body: RequestBody): Observable<BaseResponse<SmsBean>>

    //修改支付密码
    @POST("shop/super-payment/sa/pwd/modify.do")
    fun payPswEdit(@Body body: RequestBody): Observable<BaseResponse<String>>

    //校验旧的支付密码
    @POST("shop/super-payment/sa/pwd/validate.do")
    fun payPswAvailable(@Body body: RequestBody): Observable<BaseResponse<WalletChargeBean>>

    //支付密码前检验钱包可用
    @POST("shop/super-payment/sa/wallet/create.do")
    fun inValidWallet(@Body body: RequestBody): Observable<BaseResponse<Map<String, String>?>>

    //server获取jssdk白名单
    @POST("app/mobile-app-composition/app/apollo/v1")
    fun jssdkWhiteList(@Body body: RequestBody): Observable<BaseResponse<WhiteListBean>>

    //推荐选项列表(美食广告申请)
    @POST("app/config/recommend/recommendChooseEnums.do")
    fun getRecommendChooseEnums(@Body body: RequestBody): Observable<BaseResponse<RecommendChooseEnumBean>>

    //获取常用地址
    @POST("operator/address/all.do")
    fun getAddressList(@Body body: RequestBody): Observable<BaseResponse<List<AddressBean>>>

    //删除常用地址
    @POST("operator/address/delete.do")
    fun deleteAddress(@Body body: RequestBody): Observable<BaseResponse<String>>

    //修改常用地址
    @POST("operator/address/modify.do")
    fun modifyAddress(@Body body: RequestBody): Observable<BaseResponse<AddressBean>>

    //添加常用地址
    @POST("operator/address/add.do")
    fun addAddress(@Body body: RequestBody): Observable<BaseResponse<AddressBean>>

    //获取默认常用地址
    @POST("operator/address/default.do")
    fun getDefaultAddress(@Body body: RequestBody): Observable<BaseResponse<AddressBean>>

    //钱包当月所有账单
    @POST("shop/super-payment/wallet/bill/list")
    fun queryWalletList(@Body body: RequestBody): Observable<BaseResponse<DataListBean<BillsListBean>>>

    //钱包历史账单
    @POST("shop/super-payment/wallet/bill/list/vipay")
    fun queryWalletListHistory(@Body body: RequestBody): Observable<BaseResponse<DataListBean<BillsListBean>>>

    //钱包账单详情
    @POST("shop/super-payment/wallet/bill/detail")
    fun queryWalletListDetail(@Body body: RequestBody): Observable<BaseResponse<BillsDetailBean>>

    //钱包退款账单详情
    @POST("shop/app/user/refundDetail")
    fun queryWalletListRefundDetail(@Body body: RequestBody): Observable<BaseResponse<WNBillsDetailBean>>

    //权益账单
    @POST("shop/app/operator/listBillingRecord")
    fun queryWNBillList(@Body body: RequestBody): Observable<BaseResponse<DataListBean<WNDetail>>>

    //权益账单详情
    @POST("shop/app/user/payDetail")
    fun queryWNBillsListDetail(@Body body: RequestBody): Observable<BaseResponse<WNBillsDetailBean>>

    //权益账单统计
    @POST("shop/app/operator/getBillStatistics")
    fun queryWNBillsStatistics(@Body body: RequestBody): Observable<BaseResponse<WNDetail>>

    //signOrder
    @POST("shop/super-payment/recharge/create")
    fun createChargeWalletOrder(@Body body: RequestBody): Observable<BaseResponse<WalletChargeBean>>

    //主页外卖加载
    @POST("takeaway-merchant/app/super-app/search")
    fun getStoreListFood(@Body body: RequestBody): Observable<BaseResponse<BaseListData<StoreListBean>>>

    /**
     * Posts to the cart add path. The payload is typed Any, so no specific result class is parsed
     * and callers should rely only on the BaseResponse wrapper.
     */
    @POST("shop/cart/ecommerce/addShowV2")
    fun addCart(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * Reads the cart into CartResponse. It runs independently of addCart, so if the result must
     * include an addition, subscribe to it only after the add call has completed.
     */
    @POST("shop/cart/ecommerce/query")
    fun queryCartTinh(@Body body: RequestBody): Observable<BaseResponse<CartResponse>>

    /**
     * Unlike the endpoints that return BaseListData, this payload is a plain List of
     * SuggestionCardBean, so there is no list wrapper to unpack.
     */
    @POST("app/config/suggestion/query_card")
    fun querySuggestionCard(@Body body: RequestBody): Observable<BaseResponse<List<SuggestionCardBean>>>

    /**
     * The reply payload is a String, so any result detail arrives as text inside the BaseResponse
     * rather than as a parsed object.
     */
    @POST("app/config/suggestion/add")
    fun appSuggestion(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * Submits an order to the shop order save path and parses the reply as CartSubmitResult from
     * the web model package. The request body format is set entirely by the caller.
     */
    @POST("shop/order/save")
    fun submitOrder(@Body body: RequestBody): Observable<BaseResponse<CartSubmitResult>>

    //商家g接口
    @POST("groupon-service/user/merchant/search")
    fun groupSearch(@Body body: RequestBody): Observable<BaseResponse<BaseListData<RecommendDataBean?>>>

    //验证获取coolcash token
    @POST("login/exchangeToken.do")
    fun getCoolCashToken(@Body body: RequestBody): Observable<BaseResponse<CoolCashTokenBean>>

    //我附近业务推荐数据
    @POST("takeaway-merchant/app/super-app/nearby")
    fun getNearBy(@Body body: RequestBody): Observable<BaseResponse<List<HomeBean>>>

    //美食主页推荐数据
    @POST("app/config/recommend/list")
    fun getHomeList(@Body body: RequestBody): Observable<BaseResponse<BaseListData<HomeListBean>>>

    //优化后美食主页推荐数据
    @POST("advertisement/v2/list.do")
    fun getHomeListNew(@Body body: RequestBody): Observable<BaseResponse<BaseListData<HomeListBeanNew>>>

    //im反馈
    @POST("notification/imsystem/feedback/saveFeedback.do")
    fun imFeedback(@Body body: RequestBody): Observable<BaseResponse<String>>

    //注销代办
    @POST("operator/cancellation/getAsset.do")
    fun cancellationGetAsset(@Body body: RequestBody): Observable<BaseResponse<List<CancellationHandleBean>>>

    //查询推荐商品
    @POST("tapi/es/product/searchV3")
    fun getStoreList(@Body body: RequestBody): Observable<BaseResponse<GoodsSearchBean>>

    //注销
    @POST("operator/cancellation/submit.do")
    fun cancellationSubmit(@Body body: RequestBody): Observable<BaseResponse<String>>

    //优惠券数量
    @POST("app/coupon/avaliable/count.do")
    fun couponCount(@Body body: RequestBody): Observable<BaseResponse<CouponCountBean>>

    //优惠券数量(美食)
    @POST("app/coupon/aggregation.do")
    fun couponCountAggregation(@Body body: RequestBody): Observable<BaseResponse<CouponCountListBean>>

    //优惠券列表
    @POST("app/coupon/list.do")
    fun couponList(@Body body: RequestBody): Observable<BaseResponse<BaseListData<CouponBean>>>


    //优惠券分类数量聚合
    @POST("app/coupon/couponTypeAggregation.do")
    fun couponTypeAggregation(@Body body: RequestBody): Observable<BaseResponse<CouponTab>>

    /**
     * Not interchangeable with getOrderCommonDetail below: this one reads the livelihood bill path
     * into PhoneDetailBean, while that one reads the shop order path into OrderCommonDetailBean.
     */
    @POST("livelihood/app/bill/detail")  //话费/流量的 账单详情
    fun getPhoneChargeDetail(@Body body: RequestBody): Observable<BaseResponse<PhoneDetailBean>>

    //联想搜索列表
    @POST("takeaway-merchant/app/super-app/get-associate-search")
    fun getSearchAssociate(@Body body: RequestBody): Observable<BaseResponse<List<SearchAssociateBean>>>

    //热词搜索列表
    @POST("discovery/hotword/list")
    fun searchHotWord(@Body body: RequestBody): Observable<BaseResponse<BaseListData<SearchHotWordBean>>>

    //联想搜索的topic
    @POST("discovery/thematic/list")
    fun searchThematic(@Body body: RequestBody): Observable<BaseResponse<BaseListData<SearchTopicListBean>>>

    //联想搜索-商品分类
    @POST("takeaway-merchant/app/super-app/v2/searchV3")
    fun searchProductList(@Body body: RequestBody): Observable<BaseResponse<BaseListData<SearchStoreProductListBean>>>

    //话费订单详情
    @POST("shop/order/queryDetail")
    fun getOrderCommonDetail(@Body body: RequestBody): Observable<BaseResponse<OrderCommonDetailBean>>
}
