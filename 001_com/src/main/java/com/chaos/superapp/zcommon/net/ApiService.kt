/*
 * Declares the app's HTTP endpoints as a Retrofit service: each method maps one relative POST path
 * to a call whose result arrives as an RxJava Observable. A caller puts the request parameters
 * into an okhttp3 RequestBody and subscribes. Retrofit then sends the request and turns the
 * response into the declared type, usually BaseResponse wrapping a model, a list or a BaseListData
 * page. The endpoints cover login and SMS codes, addresses, delivery and ecommerce carts, order
 * trial and submission, stores, menus, products, coupons, sharing, after-sale records and reviews.
 * The methods share no state, so calls need no set order.
 */
package com.chaos.superapp.zcommon.net

import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.bean.CountUpdateBean
import com.chaos.module_common_business.model.ActivityProductBean
import com.chaos.module_common_business.model.ActivityStoreBean
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.model.CancelReason
import com.chaos.module_common_business.model.CategoryStoreListBean
import com.chaos.module_common_business.model.CityExchangeRate
import com.chaos.module_common_business.model.CommonNoteBean
import com.chaos.module_common_business.model.CommonShareContent
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.model.EatOnTimeMoreResponse
import com.chaos.module_common_business.model.EatOnTimeResponse
import com.chaos.module_common_business.model.ExchangeRateBean
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.HomeBannerBean
import com.chaos.module_common_business.model.HomeBean
import com.chaos.module_common_business.model.HomeCaruoselBannerBean
import com.chaos.module_common_business.model.HomeNoticeResponse
import com.chaos.module_common_business.model.HomeShortcutOptionBean
import com.chaos.module_common_business.model.MegaSuperCouponBean
import com.chaos.module_common_business.model.MenuIdResp
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.model.ProductBeanGropById
import com.chaos.module_common_business.model.ProductListResp
import com.chaos.module_common_business.model.ProductListRespV2
import com.chaos.module_common_business.model.RiskUserPayBean
import com.chaos.module_common_business.model.SearchStoreProductListBean
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.model.SimiliarStoreBean
import com.chaos.module_common_business.model.StoreListBean
import com.chaos.module_common_business.model.StoreMenu
import com.chaos.module_common_business.model.StoreMenuResponse
import com.chaos.module_common_business.model.StoreShareContent
import com.chaos.module_common_business.model.StoreShareImage
import com.chaos.module_common_business.model.SuperCouponBean
import com.chaos.module_common_business.model.SuperCouponMegaBean
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.module_common_business.model.TransferPointBean
import com.chaos.module_common_business.model.TransferPointScopeBean
import com.chaos.module_common_business.model.WMCouponsBean
import com.chaos.module_common_business.model.WMOnceCoupon
import com.chaos.module_common_business.model.WMReceiveAllCoupon
import com.chaos.module_common_business.model.WMStoreCouponsBean
import com.chaos.module_common_business.view.MarkingTypeBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.SendLoginSmsBean
import com.chaos.superapp.home.model.ActivityBean
import com.chaos.superapp.home.model.AddresSpeedDeliveryBean
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.BestCouponBody
import com.chaos.superapp.home.model.BestMarketBody
import com.chaos.superapp.home.model.CartSubmitResult
import com.chaos.superapp.home.model.ComposeBean
import com.chaos.superapp.home.model.FullGiftBean
import com.chaos.superapp.home.model.HomeTabList
import com.chaos.superapp.home.model.IncreaseDeliveryBean
import com.chaos.superapp.home.model.LoginBean
import com.chaos.superapp.home.model.OrderInfoBean
import com.chaos.superapp.home.model.PhoneBean
import com.chaos.superapp.home.model.ProductReviewBean
import com.chaos.superapp.home.model.ProductReviewBeanForMyReview
import com.chaos.superapp.home.model.ProductStatusResult
import com.chaos.superapp.home.model.RecommendBean
import com.chaos.superapp.home.model.ReviewCountBean
import com.chaos.superapp.home.model.SearchAssociateBean
import com.chaos.superapp.home.model.SmsBean
import com.chaos.superapp.home.model.StorePickupStatusBean
import com.chaos.superapp.home.model.StoreReivewInfoBean
import com.chaos.superapp.home.model.StoreReviewCountBean
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.home.viewmodel.HomeViewModel
import com.chaos.lib_common.bean.DataListBean
import com.chaos.superapp.order.model.CreateModifyAddressBean
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.order.model.GoodsListBean
import com.chaos.superapp.order.model.ModifyAddressCostTimeBean
import com.chaos.superapp.order.model.ModifyAddressRecordBean
import com.chaos.superapp.order.model.OrderFeedbackBean
import com.chaos.superapp.order.model.PackFee
import com.chaos.superapp.order.model.PhoneDetailBean
import com.chaos.superapp.order.model.RealPathBean
import com.chaos.superapp.order.model.RiderTraceBean
import com.chaos.superapp.order.model.SegmentNumberBean
import com.chaos.superapp.order.model.TgStatusBean
import com.chaos.superapp.order.model.WMOrderFeedbackBean
import com.chaos.superapp.order.model.traild
import com.chaos.superapp.report.model.FeedbackSelectReasonBean
import com.chaos.superapp.report.model.RefundableAmountBean
import com.chaos.superapp.report.model.RefundableProductBean
import com.chaos.superapp.user.model.CouponBean
import com.chaos.superapp.user.model.CouponCountBean
import com.chaos.superapp.zcommon.model.AppVersionBean

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit creates the implementation, and the relative paths resolve against the base URL of the
 * Retrofit instance that builds it. That instance needs an RxJava call adapter and converters for
 * BaseResponse and String. The declared return type controls how a response is parsed. The four
 * methods on get-advertising differ only in result type, and so do the two on the user menu path,
 * so picking one picks the model. The cart methods ending in Tinh use the shop/cart/ecommerce path
 * that matches their delivery counterpart. Methods with no parameter send no payload and return
 * the response as a String.
 */
interface ApiService {

    /**
     * rpc登录获取验证码
     */
    @POST("operator/sms/send.do")
    fun sendNormalMsg(@Body map: RequestBody): Observable<BaseResponse<String>>

    /**
     * rpc登录
     */
    @POST("operator/login/smsLogin.do")
    fun msgLoginOrRegister(@Body map: RequestBody): Observable<BaseResponse<com.chaos.rpc.bean.LoginBean>>

    /**
     * rpc发送登录验证码
     */
    @POST("operator/login/sendLoginSmsV2.do")
    fun sendLoginOrRegisterMsg(@Body map: RequestBody): Observable<BaseResponse<SendLoginSmsBean>>

    /**
     * 获取地址列表
     */
    @POST("operator/address/all.do")
    fun getAddressList(@Body map: RequestBody): Observable<BaseResponse<List<AddressBean>>>

    /**
     * 获取最近期用的地址
     */
    @POST("takeaway-merchant/app/super-app/get-user-addresses-on-search")
    fun getAddressListSorted(@Body map: RequestBody): Observable<BaseResponse<List<AddressBean>>>

    /**
     * 获取下单地址列表
     */
    @POST("takeaway-merchant/app/super-app/get-user-addresses")
    fun getOrdereAddressList(@Body map: RequestBody): Observable<BaseResponse<List<AddressBean>>>

    /**
     * 添加地址
     */
    @POST("operator/address/addV2.do")
    fun addAddress(@Body map: RequestBody): Observable<BaseResponse<AddressBean>>

    /**
     * 获取默认地址
     */
    @POST("operator/address/default.do")
    fun getDefaultAddress(@Body map: RequestBody?): Observable<BaseResponse<AddressBean>>

    /**
     * 修改地址
     */
    @POST("operator/address/modifyV2.do")
    fun modifyAddress(@Body map: RequestBody): Observable<BaseResponse<AddressBean>>

    /**
     * 删除地址
     */
    @POST("operator/address/delete.do")
    fun deleteAddress(@Body map: RequestBody): Observable<BaseResponse<String>>

    /**
     * 地址验证
     */
    @POST("takeaway-merchant/app/super-app/check-address")
    fun checkAddressSpeedDelivery(@Body map: RequestBody): Observable<BaseResponse<AddresSpeedDeliveryBean>>

    /**
     * 增加店铺厢信息
     */
    @POST("shop/cart/delivery/addShow")
    fun addCartStorePage(@Body map: RequestBody?): Observable<BaseResponse<CountUpdateBean>>

    /**
     * 增加购物车
     */
    @POST("shop/cart/delivery/add")
    fun addCart(@Body map: RequestBody): Observable<BaseResponse<CountUpdateBean>>

    /**
     * 增加电商购物车
     */
    @POST("shop/cart/ecommerce/add")
    fun addCartTinh(@Body map: RequestBody): Observable<BaseResponse<CountUpdateBean>>

    /**
     * 删除购物车
     */
    @POST("shop/cart/delivery/deleteAmount")
    fun deleteCart(@Body map: RequestBody): Observable<BaseResponse<CountUpdateBean>>

    /**
     * 删除电商购物车
     */
    @POST("shop/cart/ecommerce/deleteAmount")
    fun deleteCartTinh(@Body map: RequestBody): Observable<BaseResponse<CountUpdateBean>>

    /**
     * 删除购物车商品
     */
    @POST("shop/cart/delivery/deleteItem")
    fun deleteCartItem(@Body map: RequestBody): Observable<BaseResponse<CountUpdateBean>>

    /**
     * 删除电商购物车商品
     */
    @POST("shop/cart/ecommerce/deleteItem")
    fun deleteCartItemTinh(@Body map: RequestBody): Observable<BaseResponse<CountUpdateBean>>

    /**
     * 店铺详情界面删除购物车商品后的商品信息
     */
    @POST("shop/cart/delivery/deleteItemShow")
    fun deleteCartItemStorePage(@Body map: RequestBody?): Observable<BaseResponse<CountUpdateBean>>

    /**
     * 修改购物车
     */
    @POST("shop/cart/delivery/updateItem")
    fun updateCart(@Body map: RequestBody): Observable<BaseResponse<CountUpdateBean>>

    /**
     * 店铺详情界面修改购物车后的商品信息
     */
    @POST("shop/cart/delivery/deleteAmountShow")
    fun deleteCartStorePage(@Body map: RequestBody?): Observable<BaseResponse<CountUpdateBean>>

    /**
     * 当前门店清空购物车
     */
    @POST("shop/cart/delivery/deleteCart")
    fun deleteCartStore(@Body map: RequestBody): Observable<BaseResponse<CountUpdateBean>>

    /**
     * 当前门店清空电商购物车
     */
    @POST("shop/cart/ecommerce/deleteCart")
    fun deleteCartStoreTinh(@Body map: RequestBody): Observable<BaseResponse<CountUpdateBean>>

    /**
     * 店铺详情页清空购物车
     */
    @POST("shop/cart/delivery/deleteCartShow")
    fun deleteCartStoreInStorePage(@Body map: RequestBody?): Observable<BaseResponse<CountUpdateBean>>

    /**
     * 批量删除商品
     */
    @POST("shop/cart/delivery/batch/deleteAmount")
    fun batchDeleteCartItem(@Body map: RequestBody): Observable<BaseResponse<CountUpdateBean>>

    /**
     * 查询购物车列表
     */
    @POST("shop/cart/delivery/query")
    fun queryCart(@Body map: RequestBody): Observable<BaseResponse<CartResponse>>

    /**
     * 查询电商购物车列表
     */
    @POST("shop/cart/ecommerce/query")
    fun queryCartTinh(@Body map: RequestBody): Observable<BaseResponse<CartResponse>>

    /**
     * 查询离线购物车
     */
    @POST("shop/cart/delivery/queryWithoutLogin")
    fun queryCartOffLine(@Body map: RequestBody): Observable<BaseResponse<CartResponse>>

    /**
     * 商品重新加入购物车
     */
    @POST("shop/cart/delivery/reBuy")
    fun addCartOrderAgain(@Body map: RequestBody): Observable<BaseResponse<CountUpdateBean>>


    /**
     * 计算各项费用
     */
    @POST("shop/order/trial")
    fun calcuteAmount(@Body map: RequestBody): Observable<BaseResponse<traild>>

    /**
     * 提交订单
     */
    @POST("shop/order/save")
    fun submitOrder(@Body map: RequestBody): Observable<BaseResponse<CartSubmitResult>>

    /**
     * 获取门店列表
     */
    @POST("takeaway-merchant/app/super-app/search")
    fun getStoreList(@Body map: RequestBody): Observable<BaseResponse<BaseListData<StoreListBean>>>

    /**
     * 获取菜单列表
     */
    @POST("takeaway-product/app/user/menu")
    fun getStoreMenu(@Body map: RequestBody): Observable<BaseResponse<List<StoreMenu>>>

    /**
     * 获取门店菜单
     */
    @POST("takeaway-product/app/user/menu")
    fun getMenuList(@Body map: RequestBody): Observable<BaseResponse<StoreMenuResponse>>

    /**
     * 获取商品列表
     */
    @POST("takeaway-product/app/user/product/v2/search.do")
    fun getProductList(@Body map: RequestBody): Observable<BaseResponse<BaseListData<ProductBean>>>

    /**
     * 限时优惠列表接口
     */
    @POST("takeaway-merchant/app/super-app/get-eat-on-time")
    fun getEatOnTime(@Body map: RequestBody): Observable<BaseResponse<EatOnTimeResponse>>

    /**
     * 限时优惠更多接口
     */
    @POST("takeaway-merchant/app/super-app/get-eat-on-time-more")
    fun getEatOnTimeMore(@Body map: RequestBody): Observable<BaseResponse<EatOnTimeMoreResponse>>

    /**
     * 获取系统公告
     */
    @POST("takeaway-merchant/app/super-app/get-home-notice")
    fun getHomeNotice(@Body map: RequestBody): Observable<BaseResponse<ArrayList<HomeNoticeResponse>>>

    /**
     * [外卖]获取Apollo配置详情
     */
    @POST("takeaway-merchant/app/super-app/apollo/get")
    fun getWMApollo(@Body map: RequestBody): Observable<BaseResponse<ArrayList<HomeViewModel.ThemeData>>>

    /**
     * [外卖]获取主题配置
     */
    @POST("takeaway-merchant/app/super-app/get-theme")
    fun getTheme(@Body map: RequestBody): Observable<BaseResponse<ThemeItem>>

    /**
     * [外卖]获取客户端系统配置
     */
    @POST("takeaway-merchant/app/h5/no-auth/findSystemConfigs")
    fun getSystemConfigs(@Body map: RequestBody): Observable<BaseResponse<Any>>

    /**
     * [外卖]静默拉取首页广告弹窗
     */
    @POST("takeaway-merchant/app/super-app/get-advertising")
    fun getActivityLight(@Body map: RequestBody): Observable<BaseResponse<ArrayList<HomeBannerBean>>>

    /**
     * [外卖]获取首页banner广告图，快捷入口
     */
    @POST("takeaway-merchant/app/super-app/get-advertising")
    fun getBannerAD(@Body map: RequestBody): Observable<BaseResponse<ArrayList<HomeBannerBean>>>

    /**
     * [外卖]获取首页轮播图
     */
    @POST("takeaway-merchant/app/super-app/get-advertising")
    fun getCarouselBannerAD(@Body map: RequestBody): Observable<BaseResponse<ArrayList<HomeCaruoselBannerBean>>>

    /**
     * [外卖]获取首页快捷入口
     */
    @POST("takeaway-merchant/app/super-app/get-advertising")
    fun getShortcutOption(@Body map: RequestBody): Observable<BaseResponse<ArrayList<HomeShortcutOptionBean>>>

    /**
     * [外卖]获取附近广告
     */
    @POST("takeaway-merchant/app/super-app/get-nearby-advertising")
    fun getNearbyAdvertising(@Body map: RequestBody): Observable<BaseResponse<ArrayList<HomeBannerBean>>>

    /**
     * [外卖]我的优惠券列表
     */
    @POST("app/coupon/list.do")
    fun couponList(@Body map: RequestBody): Observable<BaseResponse<BaseListData<com.chaos.module_common_business.model.CouponBean>>>

    /**
     * [外卖]可用优惠券数量
     */
    @POST("app/coupon/avaliable/count.do")
    fun couponCount(@Body map: RequestBody): Observable<BaseResponse<CouponCountBean>>

    /**
     * [外卖]用户活动验证列表
     */
    @POST("app/marketing/findAvaliableActivity.do")
    fun activityValidateList(@Body map: RequestBody): Observable<BaseResponse<MutableList<CouponBean>>>

    /**
     * [外卖]用户营销券验证列表
     */
    @POST("app/marketing/findAvaliableCoupon.do")
    fun couponValidateList(@Body map: RequestBody): Observable<BaseResponse<BaseListData<com.chaos.module_common_business.model.CouponBean>>>

    /**
     * [外卖]附近门店
     */
    @POST("takeaway-merchant/app/super-app/v2/nearby")
    fun getNearBy(@Body map: RequestBody): Observable<BaseResponse<BaseListData<HomeBean>>>

    /**
     * [外卖]通过系统产品Id获取产品详情
     */
    @POST("takeaway-product/app/user/product/get.do")
    fun getProductById(@Body map: RequestBody): Observable<BaseResponse<ProductBean>>

    /**
     * [外卖]门店详情
     */
    @POST("takeaway-merchant/app/super-app/v2/get")
    fun getShopInfo(@Body map: RequestBody): Observable<BaseResponse<ShopInfoBean>>

    /**
     * [外卖]门店下单信息
     */
    @POST("takeaway-merchant/app/super-app/get-store-order-info")
    fun getStoreOrderInfo(@Body map: RequestBody): Observable<BaseResponse<OrderInfoBean>>

    /**
     * [外卖]计算配送费
     */
    @POST("takeaway-merchant/app/super-app/calculate-deliver-fee")
    fun getDeliveryFee(@Body map: RequestBody): Observable<BaseResponse<DeliveryBean>>

    /**
     * [外卖]获取品牌下所有门店
     */
    @POST("takeaway-merchant/app/super-app/similar-store")
    fun getSimilarStore(@Body map: RequestBody): Observable<BaseResponse<BaseListData<SimiliarStoreBean>>>

    /**
     * [外卖]订单列表
     */
    @POST("shop/order/queryList")
    fun orderList(@Body map: RequestBody): Observable<BaseResponse<BaseListData<OrderListBean>>>

    /**
     * [外卖]订单商品列表
     */
    @POST("takeaway-order/app/user/order/commodities")
    fun getOrderGoodsList(@Body map: RequestBody): Observable<BaseResponse<List<GoodsListBean>>>

    /**
     * [外卖]常用备注
     */
    @POST("takeaway-order/app/user/fast/remark")
    fun getCommonUseRemark(@Body map: RequestBody): Observable<BaseResponse<ArrayList<CommonNoteBean>>>

    /**
     * [外卖]外卖退款
     */
    @POST("takeaway-order/app/user/refund/apply")
    fun afterSale(@Body map: RequestBody): Observable<BaseResponse<String>>

    /**
     * [外卖]外卖退款试算
     */
    @POST("takeaway-order/app/user/trial")
    fun trial(@Body map: RequestBody): Observable<BaseResponse<TrialBean>>

    /**
     * [外卖]推荐页数据
     */
    @POST("takeaway-merchant/app/super-app/recommend-area")
    fun recommendArea(@Body map: RequestBody): Observable<BaseResponse<MutableList<RecommendBean>>>

    /**
     * [外卖]品牌店铺搜索
     */
    @POST("takeaway-merchant/app/super-app/v2/searchV3")
    fun searchStoreProductList(@Body map: RequestBody): Observable<BaseResponse<BaseListData<SearchStoreProductListBean>>>

    /**
     * [外卖]搜索联想词
     */
    @POST("takeaway-merchant/app/super-app/v2/getRecommendationSearch")
    fun getSearchAssociate(@Body map: RequestBody): Observable<BaseResponse<List<SearchAssociateBean>>>

    /**
     *[外卖]根据经纬度获取城市信息和汇率及币种
     */
    @POST("takeaway-order/app/user/exchange-rate/query")
    fun queryExchangeRate(@Body map: RequestBody): Observable<BaseResponse<ExchangeRateBean>>

    /**
     *[外卖]根据经纬度获取城市信息和汇率及币种
     */
    @POST("takeaway-order/app/user/exchange-rate/v2-query")
    fun queryExchangeRateV2(@Body map: RequestBody): Observable<BaseResponse<CityExchangeRate>>

    /**
     *[外卖]查询用户当前送货点定位远程获取的城市id
     */
    @POST("takeaway-merchant/app/super-app/query-city-by-geo")
    fun queryWmCityCode(@Body map: RequestBody): Observable<BaseResponse<ExchangeRateBean>>

    /**
     * [公共]营销属性筛选列表
     */
    @POST("takeaway-merchant/app/super-app/v2/getNearbyFilterParam")
    fun queryMarkingFilter(@Body map: RequestBody?): Observable<BaseResponse<ArrayList<MarkingTypeBean>>>

    /**
     * [公共]试算
     */
    @POST("api/merchant/order/calculate")
    fun trialTinh(@Body map: RequestBody): Observable<BaseResponse<TrialBean>>

    /**
     * [公共]图形验证码接口
     */
    @POST("sms/validate/device/mer/sms.do")
    fun sendValidateMsg(): Observable<String>

    /**
     * [公共]获取验证码接口
     */
    @POST("sms/login/send.do")
    fun sendMsg(): Observable<String>

    /**
     * [公共]设置登录密码接口
     */
    @POST("operator/password/setLoginPwd.do")
    fun setLoginPsw(@Body map: RequestBody): Observable<BaseResponse<Map<String, String>>>

    /**
     * [公共]RPC校验短信验证码接口
     */
    @POST("operator/address/checkMobileSms.do")
    fun validatePhoneNum(@Body map: RequestBody): Observable<BaseResponse<PhoneBean>>

    /**
     * [登录]校验验证码接口
     */
    @POST("sms/validate.do")
    fun checkPhoneMessage(): Observable<String>

    /**
     * [登录]校验短信验证码密码登录接口
     */
    @POST("login/sms.do")
    fun loginWithMsg(): Observable<String>

    /**
     * [登录]发送忘记密码验证码接口
     */
    @POST("sms/send.do")
    fun sendForgetPswMsg(): Observable<String>

    /**
     * [登录]设置密码接口
     */
    @POST("login/pwd/customer/update.do")
    fun pswSet(): Observable<String>

    /**
     * [登录]商户小程序账号密码登录接口
     */
    @POST("security/mer/pwd/login.do")
    fun loginWithPsw(@Body map: RequestBody): Observable<BaseResponse<LoginBean>>

    /**
     * [登录]商户小程序账户设置接口
     */
    @POST("login/account/set.do")
    fun accountSet(): Observable<String>


    /**
     * [登录]密码验证码登录接口
     */
    @POST("security/mer/device/login.do")
    fun loginWithValidateMsg(): Observable<String>

    /**
     * [登录]设置登录密码（忘记密码）
     */
    @POST("login/forget/pwd/update.do")
    fun loginWithPswReSet(): Observable<String>

    /**
     * [登录]官方初始化登录密码接口
     */
    @POST("login/pwd/system/update.do")
    fun loginWithPswSet(): Observable<String>

    /**
     * [登录]邀请码绑定
     */
    @POST("operator/register/Inviter/bind.do")
    fun postInviteCode(@Body map: RequestBody): Observable<BaseResponse<SmsBean>>

    /**
     * [商户]查询商户二维码数据
     */
    @POST("app/mer/query/qr/data.do")
    fun merchantQRCodeQuery(): Observable<String>

    /**
     * 催单
     */
    @POST("takeaway-order/app/user/order/reminder")
    fun orderReminder(@Body map: RequestBody): Observable<BaseResponse<String>>

    /**
     * 取消订单
     */
    @POST("takeaway-order/app/user/order/cancel/apply")
    fun orderCancel(@Body map: RequestBody): Observable<BaseResponse<Map<String, String>>>

    /**
     * 订单验证
     */
    @POST("takeaway-order/app/user/order-check")
    fun orderCheck(@Body map: RequestBody): Observable<BaseResponse<Any>>

    /**
     * 订单评价消息
     */
    @POST("discovery/review/orderRewiew/add.do")
    fun orderEvaluate(@Body map: RequestBody): Observable<BaseResponse<String>>

    /**
     * 订单反馈
     */
    @POST("takeaway-order/app/user/orderFeedBack/submitOrderFeedBack")
    fun orderFeedback(@Body map: RequestBody): Observable<BaseResponse<Any>>

    /**
     * 确认取单
     */
    @POST("takeaway-order/app/user/order/finish")
    fun confirmPickUp(@Body map: RequestBody): Observable<BaseResponse<Any>>

    /**
     * 查询订单配送路径
     */
    @POST("takeaway-order/app/user/order/get-path")
    fun queryRealPath(@Body map: RequestBody): Observable<BaseResponse<RealPathBean>>

    /**
     * 自提状态校验
     */
    @POST("takeaway-merchant/app/super-app/get-store-pickUp-status")
    fun queryStoreServiceType(@Body map: RequestBody): Observable<BaseResponse<StorePickupStatusBean>>

    /**
     * 商品列表
     */
    @POST("takeaway-product/app/user/product/list")
    fun getProductListByMenuIds(@Body map: RequestBody): Observable<BaseResponse<ProductListResp>>

    /**
     * 商品列表
     */
    @POST("takeaway-product/app/user/product/list-v2")
    fun getProductListByMenuIdsV2(@Body map: RequestBody): Observable<BaseResponse<ProductListRespV2>>

    /**
     * 商品id获取菜单id
     */
    @POST("takeaway-product/app/user/get-menu-id")
    fun getMenuIdByProductId(@Body map: RequestBody): Observable<BaseResponse<MenuIdResp>>

    /**
     * 首页分类门店列表
     */
    @POST("takeaway-merchant/app/super-app/v2/classification/store")
    fun queryCategoryStoreList(@Body map: RequestBody): Observable<BaseResponse<BaseListData<CategoryStoreListBean>>>

    /**
     * 首页金刚区列表
     */
    @POST("takeaway-merchant/app/super-app/v2/get-king-kong-business-category")
    fun queryKKStoreList(@Body map: RequestBody): Observable<BaseResponse<BaseListData<CategoryStoreListBean>>>

    /**
     * 查询首页tab栏目列表
     */
    @POST("takeaway-merchant/app/super-app/indexShowColumn-v2")
    fun queryHomeTabColumn(@Body map: RequestBody): Observable<BaseResponse<ArrayList<HomeTabList.HomeTabColumn>>>

    /**
     * 查询首页tab下的门店列表
     */
    @POST("takeaway-merchant/app/super-app/v2/queryStoreAtIndexColumn")
    fun queryHomeTabStoreList(@Body map: RequestBody): Observable<BaseResponse<BaseListData<HomeBean>>>

    /**
     * 添加收藏
     */
    @POST("takeaway-merchant/app/super-app/fav/add")
    fun addFavoriteStores(@Body map: RequestBody): Observable<BaseResponse<BaseListData<StoreListBean>>>

    /**
     * 移除收藏
     */
    @POST("takeaway-merchant/app/super-app/fav/remove")
    fun removeFavoriteStores(@Body map: RequestBody): Observable<BaseResponse<BaseListData<StoreListBean>>>

    /**
     * 查询收藏门店列表
     */
    @POST("takeaway-merchant/app/super-app/v2/fav/list")
    fun getFavoriteStores(@Body map: RequestBody): Observable<BaseResponse<BaseListData<StoreListBean>>>

    /**
     * 超级折扣券操作
     */
    @POST("platform-marketing/app/user/mega-discount/action.do")
    fun megaStoreSuperCoupon(@Body map: RequestBody): Observable<BaseResponse<MegaSuperCouponBean>>

    /**
     *superapp-发送支付密码短信
     */
    @POST("shop/super-payment/sa/sms/send.do")
    fun setPayPswSms(@Body map: RequestBody): Observable<BaseResponse<SmsBean>>

    /**
     *superapp-验证短信
     */
    @POST("shop/super-payment/sa/smsCode/validate.do")
    fun validatePayPswSms(@Body map: RequestBody): Observable<BaseResponse<SmsBean>>

    /**
     * [外卖]获取分享内容接口
     */
    @POST("takeaway-merchant/app/super-app/v2/share/content")
    fun getCommonShareContent(@Body map: RequestBody): Observable<BaseResponse<CommonShareContent>>

    /**
     * [外卖]获取店铺分享内容接口
     */
    @POST("takeaway-merchant/app/super-app/share-store-title")
    fun getStoreShareContent(@Body map: RequestBody): Observable<BaseResponse<StoreShareContent>>

    /**
     * [外卖]获取店铺分享分享图片
     */
    @POST("takeaway-merchant/app/super-app/getImagePath")
    fun getStoreShareImage(@Body map: RequestBody): Observable<BaseResponse<StoreShareImage>>

    /**
     * [外卖]获取全部优惠券活动
     */
    @POST("takeaway-merchant/app/super-app/get-all-store-coupon-activity")
    fun getStoreAllCoupon(@Body map: RequestBody): Observable<BaseResponse<WMStoreCouponsBean>>

    /**
     * [外卖]获取店铺优惠券活动
     */
    @POST("takeaway-merchant/app/super-app/get-store-coupon-activity")
    fun getStoreCoupon(@Body map: RequestBody): Observable<BaseResponse<WMCouponsBean>>

    /**
     * [外卖]获取门店券包列表
     */
    @POST("takeaway-merchant/app/super-app/v2/store-coupon-package-list")
    fun queryStoreSuperCoupon(@Body map: RequestBody): Observable<BaseResponse<SuperCouponBean>>

    /**
     * [外卖]获取购物车优惠券活动
     */
    @POST("takeaway-merchant/app/super-app/get-activity-coupon")
    fun getCartCouponList(@Body map: RequestBody): Observable<BaseResponse<List<WMCouponsBean>>>

    /**
     * [外卖]领取单个优惠券活动
     */
    @POST("takeaway-merchant/app/super-app/give-coupon")
    fun receiveOnceCoupon(@Body map: RequestBody): Observable<BaseResponse<WMOnceCoupon>>

    /**
     * [外卖]领取全部优惠券活动
     */
    @POST("takeaway-merchant/app/super-app/one-click-coupon")
    fun receiveAllCoupon(@Body map: RequestBody): Observable<BaseResponse<WMReceiveAllCoupon>>

    /**
     * [外卖]检查门店是否对当前所在城市营业
     */
    @POST("takeaway-merchant/app/super-app/check-store")
    fun getStoreInRange(@Body map: RequestBody): Observable<BaseResponse<Any>>

    /**
     * [外卖]查询骑手当前位置
     */
    @POST("takeaway-delivery/app/rider-app/rider/current-position/query.do")
    fun riderTrace(@Body map: RequestBody): Observable<BaseResponse<RiderTraceBean>>

    /**
     * [外卖]手机号充值记录单查询接口
     */
    @POST("livelihood/app/bill/detail")
    fun getPhoneChargeDetail(@Body map: RequestBody): Observable<BaseResponse<PhoneDetailBean>>

    /**
     * [外卖]攻略展示
     */
    @POST("app/config/funcGuide/query.do")
    fun getFunction(@Body map: RequestBody): Observable<BaseResponse<DataListBean<FunctionBean>>>

    /**
     * [外卖]超级业务列表
     */
    @POST("takeaway-merchant/app/super-app/businessScope/list.do")
    fun getBusiScope(@Body map: RequestBody): Observable<BaseResponse<List<BusiScopeBean>>>

    /**
     * [外卖]订单反馈详情
     */
    @POST("takeaway-order/app/user/orderFeedBack/detail")
    fun getOrderFeedbackDetail(@Body body: RequestBody): Observable<BaseResponse<OrderFeedbackBean>>

    /**
     * [外卖]查询用户TG账号绑定状态
     */
    @POST("takeaway-order/app/user/tg-account/query-user-has-bind")
    fun queryUserTgStatus(@Body map: RequestBody): Observable<BaseResponse<TgStatusBean>>

    /**
     * [外卖]app意见反馈
     */
    @POST("app/config/suggestion/add")
    fun appSuggestion(@Body map: RequestBody): Observable<BaseResponse<String>>

    /**
     * [外卖]最新版本信息
     */
    @POST("takeaway-merchant/app/super-app/get-laster-app-version-tips")
    fun getLasterAppVersion(@Body map: RequestBody): Observable<BaseResponse<AppVersionBean>>

    /**
     * [外卖]免配送费门店列表
     */
    @POST("takeaway-merchant/app/super-app/deliveryFee/store")
    fun getDeliveryFreeStore(@Body map: RequestBody): Observable<BaseResponse<BaseListData<HomeBean>>>

    /**
     * [外卖]智能搜索推荐词
     */
    @POST("app/config/hotWord/get.do")
    fun getPopularWords(@Body map: RequestBody): Observable<BaseResponse<MutableList<String>>>

    /**
     * [外卖]获取满赠活动信息
     */
    @POST("takeaway-product/app/full-gift-activity/getActivityInfo")
    fun getFullGiftActivity(@Body map: RequestBody): Observable<BaseResponse<FullGiftBean>>

    /**
     * [超级充值] 批量增送货费时页面
     */
    @POST("takeaway-merchant/app/super-app/increase-delivery")
    fun queryIncreaseDelivery(@Body map: RequestBody): Observable<BaseResponse<IncreaseDeliveryBean>>

    /**
     * [超级充值] 分拣区域接口
     */
    @POST("takeaway-delivery/app/transferOrder/showTransferStation.do")
    fun queryTransferPointScope(@Body map: RequestBody): Observable<BaseResponse<ArrayList<TransferPointScopeBean>>>

    /**
     * [超级充值] 分拣点接口
     */
    @POST("takeaway-delivery/app/transferOrder/returnTransferStation.do")
    fun queryTransferPoint(@Body map: RequestBody): Observable<BaseResponse<TransferPointBean>>

    /**
     * [超级充值] 查询风控用户支付方式
     */
    @POST("takeaway-order/app/user/risk/get.do")
    fun queryRiskUserPayMethod(@Body map: RequestBody): Observable<BaseResponse<RiskUserPayBean>>

    /**
     * 校验城市是否存活
     */
    @POST("takeaway-merchant/app/super-app/check-city-service")
    fun cityServiceSurvival(@Body map: RequestBody): Observable<BaseResponse<Boolean>>

    /**
     * [超级充值] 查询最佳满减
     */
    @POST("takeaway-order/app/user/best-marketing/get.do")
    fun queryStoreBestMarketing(@Body map: RequestBody): Observable<BaseResponse<BestMarketBody>>

    /**
     * [超级充值] 查询最佳优惠券
     */
    @POST("takeaway-order/app/user/best-discount-coupon/get.do")
    fun queryBestCoupon(@Body map: RequestBody): Observable<BaseResponse<BestCouponBody>>

    /**
     * [超级充值] 查询门店特殊营销券
     */
    @POST("takeaway-merchant/app/super-app/store-mega-discount-coupon-list")
    fun queryStoreMegaSuperCoupon(@Body map: RequestBody): Observable<BaseResponse<SuperCouponMegaBean>>

    /**
     * [超级充值]查询门店商品价格
     */
    @POST("takeaway-product/app/product/accounting/check.do")
    fun getPackTotalFee(@Body map: RequestBody): Observable<BaseResponse<PackFee>>

    /**
     * [超级充值] 神券接口
     */
    @POST("app/coupon/queryThresholdBestCoupon.do")
    fun queryThresholdCoupon(@Body map: RequestBody): Observable<BaseResponse<ArrayList<CouponBeanV2>>>

    /**
     * [超级充值] 神券接口 （discount为非真实优惠券金额，为正常支付金额 : 原有金额-总优惠金额）
     */
    @POST("app/coupon/queryThresholdBestCouponUnDiscount.do")
    fun queryThresholdCouponV2(@Body map: RequestBody): Observable<BaseResponse<ArrayList<CouponBeanV2>>>

    /**
     * [外卖]代金券列表
     */
    @POST("takeaway-merchant/app/super-app/get-voucher-coupon-list")
    fun getVoucherCouponList(@Body map: RequestBody): Observable<BaseResponse<BaseListData<com.chaos.module_common_business.model.CouponBean>>>

    /**
     * [外卖]运费券列表
     */
    @POST("takeaway-merchant/app/super-app/get-shipping-coupon-list")
    fun getShippingCouponList(@Body map: RequestBody): Observable<BaseResponse<BaseListData<com.chaos.module_common_business.model.CouponBean>>>

    /**
     * [外卖]查询主题活动详情
     */
    @POST("takeaway-merchant/app/super-app/topic")
    fun activityDetail(@Body map: RequestBody): Observable<BaseResponse<ActivityBean>>

    /**
     * [外卖]查询主题活动搜索商品列表
     */
    @POST("takeaway-merchant/app/super-app/topic/search-product")
    fun searchProductListTopic(@Body map: RequestBody): Observable<BaseResponse<ArrayList<ActivityProductBean>>>

    /**
     * [外卖]查询主题活动搜索店铺列表
     */
    @POST("takeaway-merchant/app/super-app/topic/search-store")
    fun searchStoreListTopic(@Body map: RequestBody): Observable<BaseResponse<ArrayList<ActivityStoreBean>>>

    /**
     * [外卖]查询最近使用的收货人信息
     */
    @POST("operator/address/recentlyInfo.do")
    fun queryReceiverInfos(@Body map: RequestBody): Observable<BaseResponse<List<AddressBean>>>

    /**
     * [外卖]新增修改地址记录
     */
    @POST("takeaway-order/app/user/orderUpdateAddress/create")
    fun createModifyAddress(@Body map: RequestBody): Observable<BaseResponse<CreateModifyAddressBean>>

    /**
     * [外卖]查询最近一条修改记录
     */
    @POST("takeaway-order/app/user/orderUpdateAddress/get")
    fun getModifyAddressCostAndTime(@Body map: RequestBody): Observable<BaseResponse<ModifyAddressCostTimeBean>>

    /**
     * [外卖]取消修改
     */
    @POST("takeaway-order/app/user/orderUpdateAddress/cancel")
    fun onCancelModifyAddress(@Body map: RequestBody): Observable<BaseResponse<Any>>

    /**
     * [外卖]查询当前已提交的修改记录
     */
    @POST("takeaway-order/app/user/orderUpdateAddress/list")
    fun getModifyAddressList(@Body map: RequestBody): Observable<BaseResponse<List<ModifyAddressRecordBean>>>

    /**
     * [外卖]查询指定订单能退款的商品列表
     */
    @POST("takeaway-order/app/user/post-sale/get-refundable-product")
    fun getRefundableProduct(@Body body: RequestBody): Observable<BaseResponse<ArrayList<RefundableProductBean>>>

    /**
     * [外卖]提交指定商品的退款试算
     */
    @POST("takeaway-order/app/user/post-sale/calculation-refund-amount")
    fun getRefundableProductAmount(@Body body: RequestBody): Observable<BaseResponse<RefundableAmountBean>>

    /**
     * [外卖]查询指定订单的售后记录列表
     */
    @POST("takeaway-order/app/user/post-sale/list-by-order-no")
    fun getWMOrderFeedbackDetail(@Body body: RequestBody): Observable<BaseResponse<ArrayList<WMOrderFeedbackBean>>>

    /**
     * [外卖]查询售后记录详情
     */
    @POST("takeaway-order/app/user/post-sale/detail-by-user")
    fun getWMOrderFeedbackProgress(@Body body: RequestBody): Observable<BaseResponse<WMOrderFeedbackBean>>

    /**
     * [外卖]创建指定商品的反馈记录
     */
    @POST("takeaway-order/app/user/post-sale/create-by-user")
    fun createFeedbackRecord(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * [外卖]查询反馈原因分类
     */
    @POST("takeaway-order/app/user/findFeedback/list")
    fun getFeedbackReason(@Body body: RequestBody): Observable<BaseResponse<ArrayList<FeedbackSelectReasonBean>>>

    /**
     * [外卖]推手机号查询判断之后是否符合规则
     */
    @POST("app/config/number/segment/list.do")
    fun querySegmentNumber(@Body body: RequestBody): Observable<BaseResponse<ArrayList<SegmentNumberBean>>>

    /**
     * [外卖]查询商品详情列表
     */
    @POST("takeaway-product/app/product/details/list.do")
    fun getProductsList(@Body body: RequestBody): Observable<BaseResponse<List<ProductBean>>>

    /**
     * [外卖]门店所有商品列表查询接口
     */
    @POST("takeaway-product/app/product/details/group-by-menu/list.do")
    fun getAllProductsList(@Body body: RequestBody): Observable<BaseResponse<MutableList<ProductBeanGropById>>>

    /**
     * 查询商品组合购
     */
    @POST("app/mobile-app-composition/app/yumnow-order-submit/v1/query")
    fun submitComposed(@Body body: RequestBody): Observable<BaseResponse<ComposeBean>>

    /**
     * 查询我的评价
     */
    @POST("app/mobile-app-composition/comment/list/v1")
    fun getMyReview(@Body body: RequestBody): Observable<BaseResponse<ProductReviewBeanForMyReview>>

    /**
     * 查询商品评价
     */
    @POST("discovery/review/queryItemReview.do")
    fun getProductReview(@Body body: RequestBody): Observable<BaseResponse<BaseListData<ProductReviewBean>>>

    /**
     * 查询商品评价数量
     */
    @POST("discovery/review/queryItemReviewCount.do")
    fun getProductReviewCounts(@Body body: RequestBody): Observable<BaseResponse<ReviewCountBean>>

    /**
     * 查询门店评价
     */
    @POST("discovery/review/queryStoreReview.do")
    fun getStoreReview(@Body body: RequestBody): Observable<BaseResponse<BaseListData<ProductReviewBean>>>

    /**
     * 查询门店评价数量
     */
    @POST("discovery/review/queryStoreReviewCount.do")
    fun getStoreReviewCounts(@Body body: RequestBody): Observable<BaseResponse<StoreReviewCountBean>>

    /**
     * 查询门店评分
     */
    @POST("discovery/review/queryScore.do")
    fun getStoreReviewInfo(@Body body: RequestBody): Observable<BaseResponse<StoreReivewInfoBean>>

    /**
     * 校验商品状态
     */
    @POST("takeaway-product/app/user/v2/check-product-status")
    fun checkProductStatus(@Body body: RequestBody): Observable<BaseResponse<ProductStatusResult>>

    /**
     * 获取全部订单取消理由
     */
    @POST("takeaway-order/app/user/order/cancel-reason/configuration/list")
    fun getOrderCancelReasonList(@Body body: RequestBody): Observable<BaseResponse<List<CancelReason>>>
}
