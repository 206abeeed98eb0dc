/*
 * Backs a store detail screen. It loads store info, menus, per-menu product batches, reviews,
 * coupons, delivery and packing fees and the cart through DataLoader, and hands each result to the
 * view on its own SingleLiveEvent. Products arrive in batches of menus capped near loadSize items.
 * loadedMenus records which menus have been fetched so that the jump-to-product, tab, scroll and
 * toggle paths do not refetch them, and failed requests remove their batch again. Cart calls go to
 * the server when LoginLoader reports a login, and otherwise edit a Gson-encoded cart kept in
 * GlobalVarUtils.cartLocal. Coupons from queryThresholdCoupon fill storeThresholdBestCoupon, which
 * each product batch reads to stamp an after-coupon price.
 */
package com.chaos.superapp.home.viewmodel

import android.app.Application
import android.os.Bundle
import android.util.ArrayMap

import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.bean.CountUpdateBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.CityExchangeRate
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.model.Menu
import com.chaos.module_common_business.model.MenuIdResp
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.model.ProductBeanGropById
import com.chaos.module_common_business.model.ProductListResp
import com.chaos.module_common_business.model.ProductListRespV2
import com.chaos.module_common_business.model.ProductWithMenuMultiBean
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.model.SimiliarStoreBean
import com.chaos.module_common_business.model.StoreMenu
import com.chaos.module_common_business.model.StoreMenuResponse
import com.chaos.module_common_business.model.WMCouponsBean
import com.chaos.module_common_business.model.WMReceiveAllCouponEnum
import com.chaos.module_common_business.model.WMStoreCouponsBean
import com.chaos.module_common_business.util.obj2Double
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.home.adapter.CartAdapter2
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment
import com.chaos.superapp.home.model.BestMarketBody
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.home.model.CartBatchDelParmsBean
import com.chaos.superapp.home.model.CartQueryOffLineBean
import com.chaos.superapp.home.model.PackDetailList
import com.chaos.superapp.home.model.ProductReviewBean
import com.chaos.superapp.home.model.ProductReviewBeanForMyReview
import com.chaos.superapp.home.model.ProductStatusBody
import com.chaos.superapp.home.model.ProductT
import com.chaos.superapp.home.model.ReviewCountBean
import com.chaos.superapp.home.model.ShopCartItemBOS
import com.chaos.superapp.home.model.StoreReivewInfoBean
import com.chaos.superapp.home.model.StoreReviewCountBean
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.order.model.PackFee
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.extension.toProductBean
import com.chaos.superapp.zcommon.util.hasStock
import com.chaos.superapp.zcommon.util.obj2Int
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import me.jessyan.autosize.utils.LogUtils

/**
 * Most result events below start as null and are set only by their getLiveData accessor. The
 * loaders post through ?., so a result that arrives before the view has asked for its event is
 * silently dropped.
 */
class MerchantDetailViewModel(application: Application) : BaseRefreshViewModel<Any>(application) {

    /**
     * Companion members are shared by every instance and are reachable statically.
     * unUseCouponGoodIds is filled by refreshProductAfterCoupon and emptied by
     * clearWithReStartMerchantDetail.
     */
    companion object{
        val unUseCouponGoodIds = arrayListOf<String>()
        val cartFullErrorCode = "ME3008"
        /**
         * Written only by queryCityExchangeRate on success. A failed query leaves the previous
         * rate in place, including a rate from an earlier store.
         */
        var coCityExchangeRate: CityExchangeRate? = null
        /**
         * Because this event is static, getCartProducts hands every instance and every screen the
         * same event object once it has been created.
         */
        private var cartProductList :  SingleLiveEvent<Map<String,String>> ? = null
    }
    /**
     * Each nullable event in this block is paired with a getLiveData accessor that runs it through
     * createLiveData and stores the result back into the field.
     */
    private var deliveryFee: SingleLiveEvent<BaseResponse<DeliveryBean>>? = null
    internal var queryCard: SingleLiveEvent<BaseResponse<CartResponse>>? = null
    private var updateCart: SingleLiveEvent<BaseResponse<CountUpdateBean>>? = null
    private var addCart: SingleLiveEvent<BaseResponse<CountUpdateBean>>? = null
    private var deleteCart: SingleLiveEvent<BaseResponse<CountUpdateBean>>? = null
    private var storeInfo: SingleLiveEvent<BaseResponse<ShopInfoBean>>? = null
    private var storeMenu: SingleLiveEvent<BaseResponse<List<StoreMenu>>>? = null
    private var storeMenuNew: SingleLiveEvent<BaseResponse<StoreMenuResponse>>? = null
    private var product: SingleLiveEvent<BaseResponse<ProductBean>>? = null
    private var productListResp: SingleLiveEvent<BaseResponse<ProductListResp>>? = null
    private var moreProductListResp: SingleLiveEvent<BaseResponse<ProductListResp>>? = null
    private var clickTabProductListResp: SingleLiveEvent<BaseResponse<ProductListResp>>? = null
    private var menuIdResp: SingleLiveEvent<BaseResponse<MenuIdResp>>? = null
    private var productList: SingleLiveEvent<BaseResponse<List<ProductBean>>>? = null
    private var allProductList: SingleLiveEvent<BaseResponse<List<ProductBeanGropById>>>? = null
    private var productListSearch: SingleLiveEvent<BaseResponse<BaseListData<ProductBean>>>? =
        null
    private var productReview: SingleLiveEvent<BaseResponse<BaseListData<ProductReviewBean>>>? =
        null
    private var myReview: SingleLiveEvent<BaseResponse<ProductReviewBeanForMyReview>>? = null
    private var productReviewCount: SingleLiveEvent<BaseResponse<ReviewCountBean>>? =
        null
    private var storeReview: SingleLiveEvent<BaseResponse<BaseListData<ProductReviewBean>>>? = null
    private var storeReviewCount: SingleLiveEvent<BaseResponse<StoreReviewCountBean>>? =
        null
    private var storeReviewInfo: SingleLiveEvent<BaseResponse<StoreReivewInfoBean>>? =
        null
    private var packFee: SingleLiveEvent<BaseResponse<PackFee>>? = null
    /**
     * The cart calls updateCart, addCart and addCartStorePage post their CustException failures
     * here, and getGetUpdateWithCode exposes this field.
     */
    private var updateWithCode: SingleLiveEvent<CustException>? = null
    /**
     * This is a separate field from updateWithCode. It is written only by setGetUpdateWithCode.
     */
    internal var getUpdateWithCode: SingleLiveEvent<CustException>? = null

    /**
     * Assigns getUpdateWithCode only. It leaves updateWithCode, the event the cart error paths
     * post to, unchanged.
     */
    fun setGetUpdateWithCode(getUpdateWithCode: SingleLiveEvent<CustException>?) {
        this.getUpdateWithCode = getUpdateWithCode
    }

    /**
     * Returns updateWithCode, not getUpdateWithCode. Observers of this event receive the coded
     * failures from the add and update cart calls.
     */
    fun getGetUpdateWithCode(): SingleLiveEvent<CustException> {
        updateWithCode = createLiveData(updateWithCode)
        return updateWithCode as SingleLiveEvent<CustException>
    }

    /**
     * The fields from here to moreMenus are per-store state. clearWithReStartMerchantDetail resets
     * them, except menuIdx, which keeps its value.
     */
    var productId = ""  // 商品id
    var productCode = ""  // 商品分享id
    var mStoreNo = "" // 门店编号
    var storeStatus = "" // 门店营业状态
    var leftSelectPosition = 0 // 左侧选中的chip位置
    /**
     * A LinkedHashSet keeps the chips in insertion order and ignores a title that is added twice.
     */
    var titles = LinkedHashSet<String>() // chip列表
    var menus = arrayListOf<Menu>() // 菜单列表
    /**
     * Maps the random key made by uniqueKey to the menu batch whose products were converted under
     * it. The same key travels inside ProductListResp, so the view can tell which menus a response
     * belongs to.
     */
    var mMenus = ArrayMap<String, List<Menu>>()
    /**
     * Menus whose products have been converted. Every batch picker checks this list to skip menus.
     * Entries are added in covertProductListResp and removed when a batch request fails.
     */
    var loadedMenus = arrayListOf<Menu>()
    /**
     * A product-count budget, not a menu count. Most pickers test it before adding the next menu,
     * so a batch can overshoot: counts 15 then 10 give 15, which is below 20, so the second menu
     * is still added and the total reaches 25.
     */
    val loadSize = 20
    /**
     * Index in the menu list of the menu that holds a jumped-to product. -1 means none was found,
     * and fetchProductListToSkipProduct then does nothing.
     */
    var menuIdx = -1
    var moreMenus = arrayListOf<Menu>()  //可展示更多的页面的菜单列表

    private var mainLoader = DataLoader.getInstance()

    val similiarStoreList: SingleLiveEvent<BaseResponse<BaseListData<SimiliarStoreBean>>> =
            SingleLiveEvent()

    /**
     * Fired right before every batch product request, so the view can show progress.
     */
    val loadingEvent: SingleLiveEvent<String> = SingleLiveEvent()

    fun setReloadShopCart(reload: Boolean){
        _reloadShopCart.value = reload
    }

    /**
     * Resets per-store state here and the static state in MerchantDetailFragment and the
     * companion, so a new store page starts without counts, tips or coupon choices left from the
     * last one. It does not cancel requests still in flight, and their callbacks can still add to
     * loadedMenus and mMenus.
     */
    fun clearWithReStartMerchantDetail() {
        productId = ""  // 商品id
        productCode = ""  // 商品分享id
        mStoreNo = "" // 门店编号
        storeStatus = "" // 门店营业状态
        titles.clear() // 标题列表
        menus.clear() // 菜单列表
        mMenus.clear()
        leftSelectPosition = 0
        loadedMenus.clear()
        moreMenus.clear()
        storeThresholdBestCoupon.clear()
        MerchantDetailFragment.sopCountMap.clear()
        MerchantDetailFragment.couponMutexShowedTip = false
        MerchantDetailFragment.lastBestDiscountChoice = 0
        unUseCouponGoodIds.clear()
    }

    /**
     * Runs the base class onCleared first and only then wipes the store state, so both happen when
     * the view calls this on destroy.
     */
    fun onDestoryCleared(){
        onCleared()
        clearWithReStartMerchantDetail()
    }

    /**
     * Posts the user's reviews to myReview. On failure the error text goes to getRpcErrorInfo only
     * when FirebaseHelper's value for "close_more_url_throw" reads "off"; otherwise the failure is
     * only printed.
     */
    fun getMyReview(pageSize:String,pageNum:String){
        val observable = mainLoader.getMyReview(pageSize,pageNum)
        val disposable = observable.subscribe(
            {
                myReview?.postValue(it)
            },
            {
                it.printStackTrace()
                if (FirebaseHelper.getInstance().getValue("close_more_url_throw").asString() == "off") {
                    getRpcErrorInfo?.postValue(it.message)
                }
            }
        )
        accept(disposable)
    }

    fun getLiveDataMyReview(): SingleLiveEvent<BaseResponse<ProductReviewBeanForMyReview>> {
        myReview = createLiveData(myReview)
        return myReview as SingleLiveEvent<BaseResponse<ProductReviewBeanForMyReview>>
    }

    /**
     * Same pattern as getMyReview: the counts go to productReviewCount, and errors reach the view
     * only when the "close_more_url_throw" flag reads "off".
     */
    fun getProductReviewCounts(itemId:String,hasReviewDetail: Boolean,pageSize:String,pageNum:String,itemReviewType:String){
        val observable = mainLoader.getProductReviewCounts(itemId,hasReviewDetail,pageSize,pageNum,itemReviewType)
        val disposable = observable.subscribe(
            {
                productReviewCount?.postValue(it)
            },
            {
                it.printStackTrace()
                if (FirebaseHelper.getInstance().getValue("close_more_url_throw").asString() == "off") {
                    getRpcErrorInfo?.postValue(it.message)
                }
            }
        )
        accept(disposable)
    }

    fun getLiveDataProductReviewCount(): SingleLiveEvent<BaseResponse<ReviewCountBean>> {
        productReviewCount = createLiveData(productReviewCount)
        return productReviewCount as SingleLiveEvent<BaseResponse<ReviewCountBean>>
    }

    /**
     * Posts a review page to productReview. Errors follow the same flag-gated path as the other
     * product review calls.
     */
    fun getProductReview(itemReviewType:String,itemId:String,hasReviewDetail: Boolean,pageSize:String,pageNum:String){
        val observable = mainLoader.getProductReview(itemReviewType,itemId,hasReviewDetail,pageSize,pageNum)
        val disposable = observable.subscribe(
            {
                productReview?.postValue(it)
            },
            {
                it.printStackTrace()
                if (FirebaseHelper.getInstance().getValue("close_more_url_throw").asString() == "off") {
                    getRpcErrorInfo?.postValue(it.message)
                }
            }
        )
        accept(disposable)
    }

    fun getLiveDataProductReview(): SingleLiveEvent<BaseResponse<BaseListData<ProductReviewBean>>> {
        productReview = createLiveData(productReview)
        return productReview as SingleLiveEvent<BaseResponse<BaseListData<ProductReviewBean>>>
    }

    /**
     * On failure this still posts to storeReview: a response with an empty list and the error
     * message in its second field. Observers therefore always get an answer and can stop a loading
     * state.
     */
    fun getStoreReview(storeReviewType:String,storeNo:String,hasReviewDetail: Boolean,pageSize:String,pageNum:String){
        val observable = mainLoader.getStoreReview(storeReviewType,storeNo,hasReviewDetail,pageSize,pageNum)
        val disposable = observable.subscribe(
            {
                storeReview?.postValue(it)
            },
            {
                it.printStackTrace()
                storeReview?.postValue(BaseResponse<BaseListData<ProductReviewBean>>("", it.message ?: "", BaseListData(1, 1, 0, 0, 0, false, emptyList())))
            }
        )
        accept(disposable)
    }

    fun getLiveDataStoreReview(): SingleLiveEvent<BaseResponse<BaseListData<ProductReviewBean>>> {
        storeReview = createLiveData(storeReview)
        return storeReview as SingleLiveEvent<BaseResponse<BaseListData<ProductReviewBean>>>
    }

    /**
     * Failures are only printed here, so observers of storeReviewCount receive nothing when the
     * request fails.
     */
    fun getStoreReviewCounts(storeNo:String,hasReviewDetail: Boolean,pageSize:String,pageNum:String,storeReviewType:String){
        val observable = mainLoader.getStoreReviewCounts(storeNo,hasReviewDetail,pageSize,pageNum,storeReviewType)
        val disposable = observable.subscribe(
            {
                storeReviewCount?.postValue(it)
            },
            {
                it.printStackTrace()
            }
        )
        accept(disposable)
    }

    fun getLiveDataStoreReviewCount(): SingleLiveEvent<BaseResponse<StoreReviewCountBean>> {
        storeReviewCount = createLiveData(storeReviewCount)
        return storeReviewCount as SingleLiveEvent<BaseResponse<StoreReviewCountBean>>
    }

    /**
     * As with the counts, a failure is printed and storeReviewInfo receives no value.
     */
    fun getStoreReviewInfo(storeReviewType:String,storeNo:String,hasReviewDetail: Boolean,pageSize:String,pageNum:String){
        val observable = mainLoader.getStoreReviewInfo(storeReviewType,storeNo,hasReviewDetail,pageSize,pageNum)
        val disposable = observable.subscribe(
            {
                storeReviewInfo?.postValue(it)
            },
            {
                it.printStackTrace()
            }
        )
        accept(disposable)
    }

    fun getLiveDataStoreReviewInfo(): SingleLiveEvent<BaseResponse<StoreReivewInfoBean>> {
        storeReviewInfo = createLiveData(storeReviewInfo)
        return storeReviewInfo as SingleLiveEvent<BaseResponse<StoreReivewInfoBean>>
    }

    /**
     * mStoreNo is recorded before the request. The three product-by-menu requests read it later,
     * so this call must come first for a store. A failure first fires clearMerchantProductStatus.
     * CustException codes "T0501" and "T_M111" then go to the coded error channel, and any other
     * failure goes out as text.
     */
    fun getShopInfo(storeNo: String) {
        this.mStoreNo = storeNo
        val observable = mainLoader.getShopInfo(storeNo)
        val disposable = observable.subscribe({
            storeInfo?.postValue(it)
        }, {
            it.printStackTrace()
            clearMerchantProductStatus.call()
            if (it is CustException && (it.code == "T0501" || it.code == "T_M111")) {
                getRpcErrorWithCode?.postValue(it)
            } else {
                getRpcErrorInfo?.postValue(it.message)
            }
        })
        accept(disposable)
    }

    /**
     * Uses the selected address coordinates when they are set and the current location otherwise,
     * and requests a page of "10" similar stores. A failure sends only its message.
     */
    fun getSimiliarStore(storeNo: String, pageNum: Int = 1) {
        val lat = if (GlobalVarUtils.selecttedAddressLat.isNullOrEmpty()) GlobalVarUtils.currentLat else GlobalVarUtils.selecttedAddressLat
        val lont = if (GlobalVarUtils.selecttedAddressLont.isNullOrEmpty()) GlobalVarUtils.currentLont else GlobalVarUtils.selecttedAddressLont

        val observable = mainLoader.getSimiliarStore(lat.obj2Double(), lont.obj2Double(), storeNo, pageNum.toString(), "10")
        val disposable = observable.subscribe({
            similiarStoreList.postValue(it)
        }, {
            getRpcErrorInfo?.postValue(it.message)
        })
        accept(disposable)
    }

    val storeCouponPopupList: SingleLiveEvent<BaseResponse<WMCouponsBean>> = SingleLiveEvent()

    val storeAllCoupon: SingleLiveEvent<BaseResponse<WMStoreCouponsBean>> = SingleLiveEvent()

    val receiveCouponError: SingleLiveEvent<Int> = SingleLiveEvent()


    /**
     * Written through setReloadShopCart. queryCartList sets it to true and queryCartListWithLogout
     * sets it to false, so it tells observers which cart source is in use.
     */
    private val _reloadShopCart: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * A public var that starts as the private event. Assigning a new event to it does not redirect
     * setReloadShopCart, which always writes _reloadShopCart.
     */
    var reloadShopCart: SingleLiveEvent<Boolean> = _reloadShopCart

    val clearMerchantDetailStatus: SingleLiveEvent<String> = SingleLiveEvent()

    val clearMerchantProductStatus: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Posts the store's full menu response to storeMenuNew, the event filled by
     * getLiveDataStoreMenuNew.
     */
    fun getMenuList(storeNo: String) {
        val observable = mainLoader.getMenuList(storeNo)
        val disposable = observable.subscribe(
            {
                storeMenuNew?.postValue(it)
            },
            {
                it.printStackTrace()
                // CustException goes to the code channel. Other errors go out as plain text.
                if (it is CustException) {
                    getRpcErrorWithCode?.postValue(it)
                } else {
                    getRpcErrorInfo?.postValue(it.message)
                }
            }
        )
        accept(disposable)
    }

    /**
     * Loads the first batch, which the jump-to-product path uses, and posts it to productListResp.
     * The three batch loaders below make the same request. They differ only in which event
     * receives the result and in whether they clear loading.
     */
    fun getProductListByMenuIds(menusList: List<Menu>) {
        val observable = mainLoader.getProductListByMenuIds(mStoreNo, menusList.map { x -> x.id })
        val disposable = observable.subscribe(
            {
                productListResp?.postValue(covertProductListResp(menusList, it))
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
                // Drops the failed menus from loadedMenus so that a later scroll or tab pick can
                // request them again.
                loadedMenus.removeAll(menusList.toSet())
            }
        )
        accept(disposable)
    }

    /**
     * Serves the scroll and toggle paths and posts to moreProductListResp. It clears loading on
     * both success and failure, and that flag is the guard that keeps preloadProductListWithScroll
     * from stacking requests.
     */
    fun getMoreProductList(menusList: List<Menu>){
        val observable = mainLoader.getProductListByMenuIds(mStoreNo, menusList.map { x -> x.id })
        val disposable = observable.subscribe(
            {
                loading = false
                moreProductListResp?.postValue(covertProductListResp(menusList, it))
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
                loadedMenus.removeAll(menusList.toSet())
                loading = false
            }
        )

        accept(disposable)
    }

    /**
     * Used only by fetchProductListTabSelected, and posts to clickTabProductListResp. It leaves
     * loading as it is.
     */
    private fun getClickTabProductList(menusList: List<Menu>){
        val observable = mainLoader.getProductListByMenuIds(mStoreNo, menusList.map { x -> x.id })
        val disposable = observable.subscribe(
            {
                clickTabProductListResp?.postValue(covertProductListResp(menusList, it))
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
                loadedMenus.removeAll(menusList.toSet())
            }
        )
        accept(disposable)
    }

    /**
     * A null city code is sent as an empty string. The rate lands in the static
     * coCityExchangeRate, and failures are ignored.
     */
    fun queryCityExchangeRate(cityCode: String?) {
        val observable = mainLoader.queryExchangeRateV2(cityCode.orEmpty())
        val disposable = observable.subscribe(
            {
                coCityExchangeRate = it.data
            },
            {

            }
        )
        accept(disposable)
    }

    /**
     * Runs inside the success callback, so menus count as loaded only once their products actually
     * arrived. Besides converting, it registers the batch in mMenus under a fresh random key and
     * applies refreshProductAfterCoupon to each product. The returned response keeps the server's
     * rspCd and rspInf.
     */
    private fun covertProductListResp(menusList: List<Menu>, baseResponse: BaseResponse<ProductListRespV2>): BaseResponse<ProductListResp> {
        loadedMenus.addAll(menusList)
        val key = uniqueKey()
        mMenus[key] = menusList
        val isLogin = LoginLoader.getInstance().isLogin()
        val products = arrayListOf<ProductBean>()
        baseResponse.data.products.forEach {
            val productBean = it.toProductBean()
            //刷新商品的券后价
            refreshProductAfterCoupon(isLogin, productBean)
            products.add(productBean)
        }
        return BaseResponse(baseResponse.rspCd, baseResponse.rspInf, ProductListResp(products, key))
    }

    /**
     * Does nothing unless the user is logged in and threshold coupons are known. If no coupon
     * lowers the price, the product keeps its earlier flags. Otherwise the best price is stored as
     * discountPriceCoupon in USD with centFactor "100". The display flag is set when there is no
     * promotion or the promotion has no stock. It is then forced off if the product's voucher
     * flags clash with the coupon's sceneType, and in that case the product id is recorded once in
     * unUseCouponGoodIds.
     */
    fun refreshProductAfterCoupon(login: Boolean, bean: ProductBean) {
        if (login && storeThresholdBestCoupon.isNotEmpty()) {
            val (coupon, minPrice) = calculateBestCoupon(bean.salePrice.amount.obj2Double(), storeThresholdBestCoupon)
            val marketPrice = minPrice
            coupon?.let {
                bean.discountPriceCoupon = Price(marketPrice.toString(), centFactor = "100", currency = "USD")
                // 无促销或促销无库存时展示券后价
                if (bean.productPromotion == null || !bean.productPromotion.hasStock()) {
                    bean.showCouponDiscountPrice = true
                }
                //两者互斥
                if (bean.usePlatformVoucherCoupon && (coupon.sceneType == "10" || coupon.sceneType == "12")) {
                    bean.showCouponDiscountPrice = false
                    if(!unUseCouponGoodIds.contains(bean.id) ){
                        unUseCouponGoodIds.add(bean.id)
                    }
                }
                //两者互斥
                if (bean.useStoreVoucherCoupon && (coupon.sceneType == "11" || coupon.sceneType == "12")) {
                    bean.showCouponDiscountPrice = false
                    if(!unUseCouponGoodIds.contains(bean.id) ){
                        unUseCouponGoodIds.add(bean.id)
                    }
                }
            }
        }
    }

    /**
     * Keeps the coupon with the strictly lowest final price, so on a tie the earlier coupon wins.
     * Example: a price of 10 with coupon A (threshold 8, amount 3) and coupon B (threshold 12)
     * gives A = 7 and B = 10, and returns (A, 7.0). If no coupon lowers the price, the result is
     * (null, original price).
     */
    private fun calculateBestCoupon(originalPrice: Double, storeThresholdBestCoupon: List<CouponBeanV2>): Pair<CouponBeanV2?, Double> {
        var bestCoupon: CouponBeanV2? = null
        var minPrice = originalPrice

        for (coupon in storeThresholdBestCoupon) {
            val finalPrice = calculateFinalPriceWithCoupon(originalPrice, coupon)

            if (finalPrice < minPrice) {
                minPrice = finalPrice
                bestCoupon = coupon
            }
        }

        return Pair(bestCoupon, minPrice)
    }

    /**
     * A price below the coupon's threshold returns unchanged. The result is never negative.
     */
    private fun calculateFinalPriceWithCoupon(originalPrice: Double, coupon: CouponBeanV2): Double {
        //门槛判断
        if (originalPrice < coupon.thresholdAmount?.amount.obj2Double()) {
            return originalPrice
        }
        // Cash-back branch example: a price of 20, ratio "10" and limit 1.5. The ratio becomes
        // 0.1, so cashBackAmount = 20 × 0.9 = 18. That discount of 2 exceeds the 1.5 limit, so the
        // price is 20 − 1.5 = 18.5.
        return if (coupon.discountType == "11") {
                //返现券
                // 按返现比例计算券后价：原价 * (1 - cashBackRatio/100)
                val cashBackRatioDecimal = NumCalculateUtils.div(coupon.cashBackRatio.obj2Double(), 100.0)
                // Despite its name, this holds the price after the ratio is applied, not the
                // amount returned.
                val cashBackAmount = NumCalculateUtils.mul(originalPrice, 1 - cashBackRatioDecimal)

                // 优惠上限
                val preferLimitValue = coupon.preferLimitUsd?.amount.obj2Double()

                // 优惠金额超过上限时按上限计算
                val finalPrice = if (NumCalculateUtils.sub(originalPrice, cashBackAmount) > preferLimitValue) NumCalculateUtils.sub(originalPrice, preferLimitValue) else cashBackAmount

                // 确保最终的实付不能小于0
                maxOf(finalPrice, 0.0)
        } else {
            // 普通商城券逻辑：实付 = 商品原价 - 优惠金额，确保最终的实付不能小于0
            val actualPayment = NumCalculateUtils.sub(originalPrice, minOf(coupon.couponAmount?.amount.obj2Double(), originalPrice))
            maxOf(actualPayment, 0.0)
        }
    }

    /**
     * Builds a key of distinct letters and digits drawn at random from 62 characters. Because
     * characters cannot repeat, length must not exceed 62, or the loop never ends. Keys from
     * separate calls are not checked against each other.
     */
    private fun uniqueKey( length: Int = 10): String {
        // 获取字符集合
        val characterSet = ('a'..'z') + ('A'..'Z') + ('0'..'9')

        // 随机选择字符
        val stringBuilder = StringBuilder()
        while (stringBuilder.length < length) {
            val randomChar = characterSet.random()
            if (stringBuilder.indexOf(randomChar) < 0) { // 确保不重复
                stringBuilder.append(randomChar)
            }
        }
        val uniqueKey = stringBuilder.toString()
        LogUtils.d("\n门店页调试, 数据加载完成 uniqueKey: $uniqueKey")
        return uniqueKey
    }

    /**
     * Posts the menu id of the product to menuIdResp. That response is the input
     * fetchProductListFromProduct expects.
     */
    fun getMenuIdByProductId(productId: String) {
        val observable = mainLoader.getMenuIdByProductId(productId)
        val disposable = observable.subscribe(
            {
                menuIdResp?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
        accept(disposable)
    }

    /**
     * Records the index of the product's menu in menuIdx. If no menu matches, menuIdx keeps its
     * previous value. It then preloads from the top of the list, not from menuIdx. Here the budget
     * check follows the add with a strict >: counts 15, 10, 8 add 15 (total 15), then 10 (total 25
     * > 20) and stop, so two menus are requested. fetchProductListToSkipProduct later continues
     * from menuIdx.
     */
    fun fetchProductListFromProduct(menus: ArrayList<Menu>, response: BaseResponse<MenuIdResp>) {
        val menuId = response.data.menuId // 商品所在菜单id
        run findMenu@{
            menus.forEachIndexed { i, menu ->
                if (menuId == menu.id) {
                    menuIdx = i
                    return@findMenu
                }
            }
        }
        val ready2Preload = arrayListOf<Menu>()
        var preloadProductCount = 0
        for (menu in menus) {
            ready2Preload.add(menu)
            preloadProductCount += menu.count.toInt()
            if (preloadProductCount > loadSize) break
        }
        loadingEvent.call()
        getProductListByMenuIds(ready2Preload)
    }

    /**
     * Walks forward from menuIdx. It stops at the first menu that is already loaded or once the
     * budget is reached. Example: menuIdx 3, with menus 3 and 4 unloaded (counts 12, 9) and menu 5
     * loaded, requests menus 3 and 4. When nothing is collected it returns without firing
     * loadingEvent.
     */
    fun fetchProductListToSkipProduct(menus: ArrayList<Menu>) {
        // 从商品所在菜单开始继续加载未加载的菜单
        if (menuIdx != -1) {
            LogUtils.d("门店页测试，未找到商品，继续加载 menuIndex:$menuIdx")
            val ready2Preload = arrayListOf<Menu>()
            var preloadProductCount = 0
            for (index in menuIdx until menus.size) {
                val menu = menus[index]
                if (loadedMenus.contains(menu))
                    break
                if (preloadProductCount >= loadSize) break
                ready2Preload.add(menu)
                preloadProductCount += menu.count.toInt()
            }
            if (ready2Preload.size == 0) return // 全部加载过了
            LogUtils.d("门店页测试，加载菜单：$ready2Preload")
            loadingEvent.call()
            getMoreProductList(ready2Preload)
        }
    }

    /**
     * Looks downward from the tab, skipping loaded menus until it finds an unloaded one, and stops
     * at the next loaded menu or at the budget. Any early stop leaves the collect block, which
     * skips the upward fill. If the downward loop runs to the end with fewer than 5 products, it
     * fills upward. Example: tab 2 of 4, with menus 2 and 3 unloaded (counts 2, 1) and menus 0 and
     * 1 unloaded (counts 6, 3), requests menus 0, 1, 2 and 3 in that order.
     */
    fun fetchProductListTabSelected(menus: ArrayList<Menu>, selectedPosition: Int) {
        val ready2Preload = arrayListOf<Menu>()
        val temp = arrayListOf<Menu>()
        var preloadProductCount = 0
        run collect@{
            // 先找往下找未加载的菜单组
            for (index in selectedPosition until menus.size) {
                val menu = menus[index]
                if (loadedMenus.contains(menu)) {
                    if (ready2Preload.size != 0) return@collect
                } else {
                    if (preloadProductCount >= loadSize) return@collect
                    ready2Preload.add(menu)
                    // 累计加载数量，防至加载过量
                    preloadProductCount += menu.count.toInt()
                }
            }
            // 下方菜单的加载量不足时，往上找补齐
            if (preloadProductCount < 5) {
                for (index in selectedPosition - 1 downTo 0) {
                    val menu = menus[index]
                    if (loadedMenus.contains(menu)) {
                        // Reversing restores top-to-bottom order, because the upward walk collects
                        // menus from the bottom up.
                        temp.reverse()
                        return@collect
                    } else {
                        if (preloadProductCount >= loadSize) {
                            temp.reverse()
                            return@collect
                        }
                        temp.add(menu)
                        preloadProductCount += menu.count.toInt()
                    }
                }
                temp.reverse() // 这样可以保证从上至下准备
            }
        }
        if (temp.size > 0) { // 有补入项
            // The upper menus are inserted at the front, so the batch stays in list order.
            ready2Preload.addAll(0, temp)
        }

        if (ready2Preload.size == 0) return // 全部加载过了
        loadingEvent.call()
        getClickTabProductList(ready2Preload)
    }

    /**
     * Runs only on a downward scroll (dy > 0) while no batch is in flight. It inspects the row 5
     * past the first visible one: first visible 12 checks row 17. It triggers only if that row is
     * a product whose name is empty, which marks data not yet loaded. loading then stays true
     * until getMoreProductList finishes or no menus are found.
     */
    fun preloadProductListWithScroll(menus: ArrayList<Menu>, adapter: ShopItemAdapter?, dy: Int, firstVisitPosition: Int, currentMenuPos: Int) {
        if (loading) return  // 请求中
        if (adapter == null || dy <= 0) return
        // 根据滚动位置判断是否到达加载点
        val correctPosition = firstVisitPosition
        val maxLoad = correctPosition + 5
        // The cast assumes every adapter row is a ProductWithMenuMultiBean.
        if (maxLoad < adapter.data.size && (adapter.data[maxLoad] as ProductWithMenuMultiBean).checkProduct()) {
            // 商品名为空说明该位置的商品数据尚未加载
            loading = (adapter.data[maxLoad] as ProductWithMenuMultiBean).mProduct.name.isEmpty()
        }

        if (!loading) return // 没有到达加载点

        // 下滚动加载下面的menu组
        LogUtils.d("门店页调试 预加载 firstVisitPosition:$firstVisitPosition")
        val ready2Preload = arrayListOf<Menu>()
        var preloadProductCount = 0 // 每次加载的数量，防至超过上线
        val nextMenuPos = currentMenuPos + 1  // 当前还未加载
        LogUtils.d("门店页调试 预加载 菜单的下标:$nextMenuPos")
        // Starts after the current menu, skips menus that are already loaded until it hits an
        // unloaded one, and then collects until the next loaded menu or the budget.
        for (index in nextMenuPos until menus.size) {
            val menu = menus[index]
            if (loadedMenus.contains(menu)) {
                if (ready2Preload.size != 0) break
            } else {
                // 加载过量时停止
                if (preloadProductCount >= loadSize) break
                ready2Preload.add(menu)
                // 防至一次性加载过量
                preloadProductCount += menu.count.toInt()
            }
        }
        LogUtils.d("门店页调试 预加载 menuSize:${ready2Preload.size}")
        if (ready2Preload.isNotEmpty()) {
            loadingEvent.call()
            getMoreProductList(ready2Preload)
        } else loading = false
    }

    /**
     * Shared guard between the two scroll entry points and getMoreProductList. Only the scroll
     * check sets it to true. The getMoreProductList callbacks and the empty-batch branches set it
     * back to false.
     */
    var loading = false  //数据是否正在加载

    /**
     * With dy < 0 it walks up from the current menu itself, stopping at the first loaded menu or
     * the budget, and reverses the result into list order. Otherwise it walks down from the next
     * menu and stops at the first loaded one. Unlike the scroll preload, it does not skip past
     * loaded menus. Results go through getMoreProductList, so they arrive on moreProductListResp.
     */
    fun loadProductListWithToggleMenu(menus: ArrayList<Menu>, dy: Int, currentMenuIndex: Int) {
        // The name is read with getOrNull, so a negative index logs null here.
        LogUtils.d("门店页调试 切换tab currentMenuIndex: $currentMenuIndex name:${menus.getOrNull(currentMenuIndex)?.name}")
        // 首先获取所有未加载过的菜单
        val needPreload = arrayListOf<Menu>()
        var preloadPositions = 0  // 预加载的数量
        run collect@{
            if (dy < 0) {
                // A negative index would make the downTo loop read menus[-1], so that case ends
                // collection with nothing gathered.
                if (currentMenuIndex < 0) return@collect
                for (index in currentMenuIndex downTo 0) {
                    val menu = menus[index]
                    if (loadedMenus.contains(menu)) { // 如果已经加载 就不再查询了
                        needPreload.reverse()
                        return@collect
                    } else {
                        if (preloadPositions >= loadSize) {
                            needPreload.reverse()
                            return@collect
                        }
                        needPreload.add(menu)
                        preloadPositions += menu.count.toInt()
                    }
                }
                needPreload.reverse() // 这样可以保证从上至下准备
            } else {
                for (index in currentMenuIndex + 1 until menus.size) {
                    val menu = menus[index]
                    LogUtils.d("门店页调试 checking Menu:$menu ${loadedMenus.contains(menu)}")
                    if (loadedMenus.contains(menu)) {
                        break
                    } else {
                        if (preloadPositions >= loadSize) break
                        needPreload.add(menu)
                        preloadPositions += menu.count.toInt() // 预加载 个数位总的数量 不是菜单的个数
                    }
                }
            }
        }
        if (needPreload.size > 0) {
            loadingEvent.call()
            getMoreProductList(needPreload)
        } else loading = false
    }

    fun getProductById(id: String) {
        val observable = mainLoader.getProductById(id)
        val disposable = observable.subscribe(
                {
                    product?.postValue(it)
                },
                {
                    it.printStackTrace()
                    getRpcErrorInfo?.postValue(it.message)
                }
        )
        accept(disposable)
    }

    /**
     * For a logged-in user it marks the server cart as the source, fetches the cart with "10",
     * turns null or empty propertyValues into an empty string, sums purchaseQuantity across all
     * stores into GlobalVarUtils.cartNum and posts the response. A failure is only printed, and
     * cartNum keeps its old value. Without a login it falls back to the local cart.
     */
    fun queryCartList() {

        LoginLoader.getInstance().apply {
            if (isLogin()) {
                var cartNum = 0
                setReloadShopCart(true)
                val observable = mainLoader.queryCartList("10")
                observable.subscribe({ it:BaseResponse<CartResponse> ->
                    it.data.merchantCartDTOS.forEach { cartBean ->
                        try {
                            cartBean.shopCartItemDTOS?.forEach {
                                if (it.propertyValues.isNullOrEmpty()){
                                    it.propertyValues =""
                                }
                            }
                        }catch (e:Exception){
                        }
                        cartBean.shopCartItemDTOS?.forEach {
                            cartNum += it.purchaseQuantity.obj2Int()
                        }
                    }
                    GlobalVarUtils.cartNum = cartNum.toString()
                    queryCard?.postValue(it)
                },
                        {
                            it.printStackTrace()
                        }
                )
            }else{
                queryCartListWithLogout()
            }
        }


    }

    /**
     * Turns the locally stored cart into one CartQueryOffLineBean per store and asks the server to
     * price it. cartNum is written before that request, so it stays set even if the request fails.
     * An empty or unparseable local cart posts an empty CartResponse and sets cartNum to "0"
     * without a network call.
     */
    fun queryCartListWithLogout(){
        setReloadShopCart(false)
        if (!GlobalVarUtils.cartLocal.isNullOrEmpty()) {
            try {
                val type = object : TypeToken<BaseResponse<CartResponse?>?>() {}.type
                val tempList = arrayListOf<CartQueryOffLineBean>()
                val cartBeanBase = Gson().fromJson<BaseResponse<CartResponse>>(GlobalVarUtils.cartLocal,type)
                var cartNum = 0
                if(!cartBeanBase.data.merchantCartDTOS.isNullOrEmpty()) {
                    cartBeanBase.data.merchantCartDTOS.forEach { cartBean ->
                        val cartQueryOffLineBean = CartQueryOffLineBean()
                        cartQueryOffLineBean.apply {
                            storeId = cartBean.storeId
                            storeNo = cartBean.storeNo
                            updateTime = System.currentTimeMillis().toString()
                        }
                        cartBean.shopCartItemDTOS?.forEach {
                            val shopCartItemBOS = ShopCartItemBOS()
                            shopCartItemBOS.apply {
                                inEffectVersionId = it.inEffectVersionId
                                goodsId = it.goodsId
                                goodsSkuId = it.goodsSkuId
                                purchaseQuantity = it.purchaseQuantity
                                updateTime = System.currentTimeMillis().toString()

                                // This builds on the item's own propertyValues field and sorts the
                                // ids numerically. If the field starts empty, ids 12 and 3 give
                                // "12,3,", which becomes "3,12," after dropping, splitting,
                                // sorting and rejoining, and "3,12" once the trailing comma is
                                // removed. The numeric order lets the same choices picked in a
                                // different order produce the same string.
                                val propString = if (!it.properties.isNullOrEmpty()) {
                                    it.properties?.forEach { property ->
                                        propertyValues = propertyValues + property.id + ","
                                    }
                                    propertyValues.dropLast(1).split(",").sortedBy { it.obj2Int() }.joinToString(",").plus(",")
                                } else ""
                                shopCartItemBOS.propertyValues = propString.dropLast(1)
                            }
                            cartNum += it.purchaseQuantity.obj2Int()
                            cartQueryOffLineBean.shopCartItemBOS.add(shopCartItemBOS)
                        }
                        tempList.add(cartQueryOffLineBean)
                    }
                }

                if (tempList.isNullOrEmpty()){
                    queryCard?.postValue(BaseResponse("00000", "", CartResponse(0, arrayListOf())))
                    GlobalVarUtils.cartNum ="0"
                    return
                }

                GlobalVarUtils.cartNum = cartNum.toString()
                val observable = mainLoader.queryCartListOffLine(tempList)
                observable.subscribe({ it:BaseResponse<CartResponse> ->
                    queryCard?.postValue(it)
                },
                        {
                            it.printStackTrace()
                        }
                )
            }catch (e:Exception){
                GlobalVarUtils.cartNum ="0"
                queryCard?.postValue(BaseResponse("00000", "", CartResponse(0, arrayListOf())))
            }
        }else{
            queryCard?.postValue(BaseResponse("00000", "", CartResponse(0, arrayListOf())))
            GlobalVarUtils.cartNum ="0"
        }
    }

    /**
     * Posts the result and also passes its data to iUpdate, when one is given, so an adapter row
     * can update its count directly. A CustException goes to updateWithCode and any other failure
     * goes out as text.
     */
    fun updateCart(cartAddParmsBean: CartAddParmsBean, iUpdate: CartAdapter2.ICountChangeUpdate?, backAll:Boolean = false) {
        val observable = mainLoader.updateCart(cartAddParmsBean, backAll)
        observable.subscribe({ it: BaseResponse<CountUpdateBean> ->
            updateCart?.postValue(it)
            iUpdate?.update(it.data)
        },
                {
                    it.printStackTrace()
                    if(it is CustException) {
                        updateWithCode?.postValue(it)
                    }else
                    getRpcErrorInfo?.postValue(it.message)
                }
        )
    }

    /**
     * Server-side add. Coded failures go to updateWithCode, and others go out as text on
     * getRpcErrorInfo.
     */
    fun addCart(cartAddParmsBean: CartAddParmsBean) {
        val observable = mainLoader.addCart(cartAddParmsBean)
        observable.subscribe({ it:BaseResponse<CountUpdateBean> ->
            addCart?.postValue(it)
        },
                {
                    it.printStackTrace()
                    if(it is CustException) {
                        updateWithCode?.postValue(it)
                    }else
                        getRpcErrorInfo?.postValue(it.message)
                }
        )
    }

    /**
     * 门店页加车
     */
    fun addCartStorePage(cartAddParmsBean: CartAddParmsBean) {
        // A CustException goes to updateWithCode. Other failures go to the no-dialog channel when
        // FirebaseHelper's "addCart_error_no_dialog" value reads "on", and to the normal text
        // channel otherwise.
        val observable = mainLoader.addCartStorePage(cartAddParmsBean)
        observable.subscribe({ it:BaseResponse<CountUpdateBean> ->
            addCart?.postValue(it)
        },
                {
                    it.printStackTrace()
                    if(it is CustException) {
                        updateWithCode?.postValue(it)
                    }
                    else if(FirebaseHelper.getInstance().getValue("addCart_error_no_dialog").asString() == "on"){
                        getRpcErrorInfoNoDialog?.postValue(it.message)
                    }else
                        getRpcErrorInfo?.postValue(it.message)
                }
        )
    }

    /**
     * Local add for logged-out users. It finds the store by storeId. An incoming item that matches
     * an existing line on goods id, sku id and properties adds count to it, so a quantity of "2"
     * plus 3 becomes "5". With no match, the first incoming line takes count, the store's existing
     * lines are appended after it and cartBean replaces the store entry. A new store is appended.
     * The parse sits outside a try, so a malformed cartLocal throws to the caller.
     */
    fun addCart(cartBean: CartBean,count:Int){
        val merchantCartDTOS = arrayListOf<CartBean>()
        if (!GlobalVarUtils.cartLocal.isNullOrEmpty()){
            val type = object : TypeToken<BaseResponse<CartResponse?>?>() {}.type
            val cartBeanBase = Gson().fromJson<BaseResponse<CartResponse>>(GlobalVarUtils.cartLocal,type)

            var flag = false
            merchantCartDTOS.addAll(cartBeanBase.data.merchantCartDTOS)
            cartBeanBase.data.merchantCartDTOS.forEachIndexed { index, x ->
                if (x.storeId == cartBean.storeId) {
                    flag = true
                    var tempFlag = false

                    x.shopCartItemDTOS?.forEach {
                        cartBean.shopCartItemDTOS?.forEach { it1 ->
                            if (it1.goodsId == it.goodsId && it1.goodsSkuId == it.goodsSkuId && FuncUtils.isPropertiesSame(it1.properties, it.properties)){
                                it.purchaseQuantity = (it.purchaseQuantity.obj2Int()+count).toString()
                                merchantCartDTOS[index] = x
                                tempFlag = true
                            }
                        }
                    }
                    if (!tempFlag){
                        cartBean.shopCartItemDTOS?.get(0)?.purchaseQuantity = count.toString()
                        cartBean.shopCartItemDTOS?.addAll(x.shopCartItemDTOS!!)
                        merchantCartDTOS.forEachIndexed { i, item ->
                            if (item.storeId == cartBean.storeId)
                                merchantCartDTOS[i] = cartBean
                        }
                    }
                }
            }
            if (!flag){
                cartBean.shopCartItemDTOS?.get(0)?.purchaseQuantity = count.toString()
                merchantCartDTOS.add(cartBean)
            }
            // The whole cart is written back as a serialized BaseResponse. A synthetic response is
            // then posted to addCart, so the view reacts the same way as for a server add.
            GlobalVarUtils.cartLocal = Gson().toJson(BaseResponse("00000", "", CartResponse(0, merchantCartDTOS)))
            addCart?.postValue(BaseResponse("00000", "", CountUpdateBean()))
        }else{
            cartBean.shopCartItemDTOS?.get(0)?.purchaseQuantity = count.toString()
            merchantCartDTOS.add(cartBean)
            val cartBeanBase = CartResponse(0, merchantCartDTOS)
            GlobalVarUtils.cartLocal = Gson().toJson(BaseResponse("00000", "", cartBeanBase))
            addCart?.postValue(BaseResponse("00000", "", CountUpdateBean()))
        }
    }

    /**
     * The accessors from here through getLiveDataDelieryFee share one pattern: run the field
     * through createLiveData, store the result and return it. A loader's results reach the view
     * only after the matching accessor has been called.
     */
    fun getLiveDataQueryCart(): SingleLiveEvent<BaseResponse<CartResponse>> {
        queryCard = createLiveData(queryCard)
        return queryCard as SingleLiveEvent<BaseResponse<CartResponse>>
    }

    fun getLiveDataUpdateCart(): SingleLiveEvent<BaseResponse<CountUpdateBean>> {
        updateCart = createLiveData(updateCart)
        return updateCart as SingleLiveEvent<BaseResponse<CountUpdateBean>>
    }

    fun getLiveDataAddCart(): SingleLiveEvent<BaseResponse<CountUpdateBean>> {
        addCart = createLiveData(addCart)
        return addCart as SingleLiveEvent<BaseResponse<CountUpdateBean>>
    }

    fun getLiveDataDeleteCart(): SingleLiveEvent<BaseResponse<CountUpdateBean>> {
        deleteCart = createLiveData(deleteCart)
        return deleteCart as SingleLiveEvent<BaseResponse<CountUpdateBean>>
    }

    fun getLiveDataShopInfo(): SingleLiveEvent<BaseResponse<ShopInfoBean>> {
        storeInfo = createLiveData(storeInfo)
        return storeInfo as SingleLiveEvent<BaseResponse<ShopInfoBean>>
    }

    fun getLiveDataStoreMenu(): SingleLiveEvent<BaseResponse<List<StoreMenu>>> {
        storeMenu = createLiveData(storeMenu)
        return storeMenu as SingleLiveEvent<BaseResponse<List<StoreMenu>>>
    }

    fun getLiveDataStoreMenuNew(): SingleLiveEvent<BaseResponse<StoreMenuResponse>> {
        storeMenuNew = createLiveData(storeMenuNew)
        return storeMenuNew as SingleLiveEvent<BaseResponse<StoreMenuResponse>>
    }

    fun getLiveDataProduct(): SingleLiveEvent<BaseResponse<ProductBean>> {
        product = createLiveData(product)
        return product as SingleLiveEvent<BaseResponse<ProductBean>>
    }

    fun getLiveDataProductListResp(): SingleLiveEvent<BaseResponse<ProductListResp>> {
        productListResp = createLiveData(productListResp)
        return productListResp as SingleLiveEvent<BaseResponse<ProductListResp>>
    }

    fun getLiveDataMoreProductListResp(): SingleLiveEvent<BaseResponse<ProductListResp>> {
        moreProductListResp = createLiveData(moreProductListResp)
        return moreProductListResp as SingleLiveEvent<BaseResponse<ProductListResp>>
    }

    fun getLiveDataClickTabProductListResp(): SingleLiveEvent<BaseResponse<ProductListResp>> {
        clickTabProductListResp = createLiveData(clickTabProductListResp)
        return clickTabProductListResp as SingleLiveEvent<BaseResponse<ProductListResp>>
    }

    fun getLiveDataMenuIdResp(): SingleLiveEvent<BaseResponse<MenuIdResp>> {
        menuIdResp = createLiveData(menuIdResp)
        return menuIdResp as SingleLiveEvent<BaseResponse<MenuIdResp>>
    }

    fun getLiveDataProductDetailList(): SingleLiveEvent<BaseResponse<List<ProductBean>>> {
        productList = createLiveData(productList)
        return productList as SingleLiveEvent<BaseResponse<List<ProductBean>>>
    }

    fun getLiveDataAllProductDetailList(): SingleLiveEvent<BaseResponse<List<ProductBeanGropById>>> {
        allProductList = createLiveData(allProductList)
        return allProductList as SingleLiveEvent<BaseResponse<List<ProductBeanGropById>>>
    }

    fun getLiveDataDelieryFee(): SingleLiveEvent<BaseResponse<DeliveryBean>> {
        deliveryFee = createLiveData(deliveryFee)
        return deliveryFee as SingleLiveEvent<BaseResponse<DeliveryBean>>
    }


    fun getCartProducts(): SingleLiveEvent<Map<String,String>> {
        cartProductList = createLiveData(cartProductList)
        return cartProductList as SingleLiveEvent<Map<String,String>>
    }

    /**
     * Uses the same coordinate fallback as getSimiliarStore. A failure is only printed, so
     * deliveryFee receives nothing.
     */
    fun getDeliveryFee(storeNo: String) {
        val lat = if (GlobalVarUtils.selecttedAddressLat.isNullOrEmpty()) GlobalVarUtils.currentLat else GlobalVarUtils.selecttedAddressLat
        val lont = if (GlobalVarUtils.selecttedAddressLont.isNullOrEmpty()) GlobalVarUtils.currentLont else GlobalVarUtils.selecttedAddressLont

        val observable = mainLoader.getDeliveryFee(lat.obj2Double(), lont.obj2Double(), storeNo)
        observable.subscribe({
            deliveryFee?.postValue(it)
        }, {
            it.printStackTrace()
        })
    }

    /**
     * For a logged-out user it edits the local cart. A line matches on storeNo, sku and the same
     * property ids. Example: a quantity of 3 with a delta of 1 becomes "2", while 1 with a delta
     * of 1 reaches 0 and removes the line, dropping the store when its last line goes. Every path,
     * including parse or iteration exceptions, posts a synthetic response to deleteCart.
     */
    fun deleteCart(deleteDelta: Int, goodsSkuId: String, list: ArrayList<String>, storeNo: String) {
        LoginLoader.getInstance().apply {
            if (isLogin()) {
                val observable = mainLoader.deleteCartCountStorePage(deleteDelta, goodsSkuId, list, storeNo)
                observable.subscribe({
                    deleteCart?.postValue(it)
                },
                        {
                            it.printStackTrace()
                            getRpcErrorInfo?.postValue(it.message)
                        }
                )
            }else{
                if (!GlobalVarUtils.cartLocal.isNullOrEmpty()){
                    try {
                        val merchantCartDTOS = arrayListOf<CartBean>()
                        val type = object : TypeToken<BaseResponse<CartResponse?>?>() {}.type
                        val cartBeanBase = Gson().fromJson<BaseResponse<CartResponse>>(GlobalVarUtils.cartLocal,type)
                        merchantCartDTOS.addAll(cartBeanBase.data.merchantCartDTOS)
                        cartBeanBase.data.merchantCartDTOS.forEachIndexed { index, x ->
                            if (x.storeNo == storeNo){
                                x.shopCartItemDTOS?.forEach {
                                    if (goodsSkuId == it.goodsSkuId){
                                        val cartProductBeanPro = arrayListOf<String>()
                                        it.properties?.forEach {
                                            cartProductBeanPro.add(it.id)
                                        }
                                        if (FuncUtils.isPropertieStringSame(list,cartProductBeanPro)){
                                            if ((it.purchaseQuantity.obj2Int()-deleteDelta) > 0) {
                                                it.purchaseQuantity = (it.purchaseQuantity.obj2Int() - deleteDelta).toString()
                                                merchantCartDTOS[index] = x
                                            }else{
                                                x.shopCartItemDTOS?.remove(it)
                                                if(x.shopCartItemDTOS?.isEmpty()!!){
                                                    merchantCartDTOS.remove(x)
                                                }else{
                                                    merchantCartDTOS[index] = x
                                                }
                                            }

                                            GlobalVarUtils.cartLocal = Gson().toJson(BaseResponse("00000", "",CartResponse(0, merchantCartDTOS)))
                                        }
                                    }
                                }
                            }
                        }
                        deleteCart?.postValue(BaseResponse("00000", "", CountUpdateBean()))
                    }catch (e:Exception){
                        deleteCart?.postValue(BaseResponse("00000", "", CountUpdateBean()))
                    }
                }else deleteCart?.postValue(BaseResponse("00000", "", CountUpdateBean()))
            }
        }
    }

    /**
     * Works like deleteCart, but removes the whole matching line whatever its quantity, and drops
     * the store entry once its line list is empty.
     */
    fun deleteCartItem(goodsSkuId: String, list: ArrayList<String>, storeNo: String) {
        LoginLoader.getInstance().apply {
            if (isLogin()) {
                val observable = mainLoader.deleteCartItemStorePage(goodsSkuId, list, storeNo)
                observable.subscribe({
                    deleteCart?.postValue(it)
                },
                        {
                            it.printStackTrace()
                            getRpcErrorInfo?.postValue(it.message)
                        }
                )
            }else{
                if (!GlobalVarUtils.cartLocal.isNullOrEmpty()){
                    try {
                        val merchantCartDTOS = arrayListOf<CartBean>()
                        val type = object : TypeToken<BaseResponse<CartResponse?>?>() {}.type
                        val cartBeanBase = Gson().fromJson<BaseResponse<CartResponse>>(GlobalVarUtils.cartLocal,type)
                        merchantCartDTOS.addAll(cartBeanBase.data.merchantCartDTOS)
                        cartBeanBase.data.merchantCartDTOS.forEachIndexed { index, x ->
                            if (x.storeNo == storeNo){
                                x.shopCartItemDTOS?.forEach {
                                    if (goodsSkuId == it.goodsSkuId){
                                        val cartProductBeanPro = arrayListOf<String>()
                                        it.properties?.forEach {
                                            cartProductBeanPro.add(it.id)
                                        }
                                        if (FuncUtils.isPropertieStringSame(list,cartProductBeanPro)){
                                            x.shopCartItemDTOS?.remove(it)
                                            if(x.shopCartItemDTOS?.isEmpty()!!){
                                                merchantCartDTOS.remove(x)
                                            }else{
                                                merchantCartDTOS[index] = x
                                            }

                                            GlobalVarUtils.cartLocal = Gson().toJson(BaseResponse("00000", "",CartResponse(0, merchantCartDTOS)))
                                        }
                                    }
                                }
                            }
                        }
                        deleteCart?.postValue(BaseResponse("00000", "", CountUpdateBean()))
                    }catch (e:Exception){
                        deleteCart?.postValue(BaseResponse("00000", "", CountUpdateBean()))
                    }
                }else deleteCart?.postValue(BaseResponse("00000", "", CountUpdateBean()))
            }
        }
    }

    /**
     * Removes every line of one store. sopCountMap is cleared after a server success and, in the
     * local path, after any parse that does not throw, even when no store matched.
     */
    fun deleteCartStore(storeNo: String) {
        LoginLoader.getInstance().apply {
            if (isLogin()) {
                val observable = mainLoader.deleteCartStoreInStorePage(storeNo)
                observable.subscribe({
                    deleteCart?.postValue(it)
                    MerchantDetailFragment.sopCountMap.clear() // 清空计数
                },
                        {
                            it.printStackTrace()
                            getRpcErrorInfo?.postValue(it.message)
                        }
                )
            }else{
                if (!GlobalVarUtils.cartLocal.isNullOrEmpty()){
                    try {
                        val merchantCartDTOS = arrayListOf<CartBean>()
                        val type = object : TypeToken<BaseResponse<CartResponse?>?>() {}.type
                        val cartBeanBase = Gson().fromJson<BaseResponse<CartResponse>>(GlobalVarUtils.cartLocal,type)
                        merchantCartDTOS.addAll(cartBeanBase.data.merchantCartDTOS)
                        cartBeanBase.data.merchantCartDTOS.forEachIndexed { index, x ->
                            if (x.storeNo == storeNo){
                                merchantCartDTOS.remove(x)
                                GlobalVarUtils.cartLocal = Gson().toJson(BaseResponse("00000", "",CartResponse(0, merchantCartDTOS)))
                            }
                        }
                        MerchantDetailFragment.sopCountMap.clear() // 清空计数
                        deleteCart?.postValue(BaseResponse("00000", "", CountUpdateBean()))
                    }catch (e:Exception){
                        deleteCart?.postValue(BaseResponse("00000", "", CountUpdateBean()))
                    }
                }else deleteCart?.postValue(BaseResponse("00000", "", CountUpdateBean()))
            }
        }
    }

    /**
     * The list is copied into a mutable list before it is passed to the loader. Results go to
     * packFee, which exists only after getLiveDataPackFee has been called.
     */
    fun getPackFee(list: List<DataLoader.Prod>) {
        val observable = mainLoader.getPackFee(list.toMutableList())
        observable.subscribe({
            packFee?.postValue(it)
        },
                {
                    it.printStackTrace()
                    getRpcErrorInfo?.postValue(it.message)
                }
        )
    }

    fun getLiveDataPackFee(): SingleLiveEvent<BaseResponse<PackFee>> {
        packFee = createLiveData(packFee)
        return packFee as SingleLiveEvent<BaseResponse<PackFee>>
    }

    fun getProductListSearch(pageNum: String, pageSize: String, keyword: String, storeNo: String) {
        val observable = mainLoader.getProductList(pageNum, pageSize, keyword, storeNo)
        observable.subscribe({
            productListSearch?.postValue(it)
        },
                {
                    it.printStackTrace() // 提示商品加载报错
                    getRpcErrorInfo?.postValue(it.message)
                })
    }

    fun getLiveDataProductListSearch(): SingleLiveEvent<BaseResponse<BaseListData<ProductBean>>> {
        productListSearch = createLiveData(productListSearch)
        return productListSearch as SingleLiveEvent<BaseResponse<BaseListData<ProductBean>>>
    }

    /**
     * Receives the cart lines that should be flagged by status. An empty list means there is
     * nothing to flag or the check failed.
     */
    val cartTemSellProductEvent: SingleLiveEvent<List<CartProductBean>> = SingleLiveEvent()

    /**
     * Without a login it routes to the login page, carrying mStoreNo (not the storeNo argument) in
     * the bundle, and returns. Lines with stock below 1 or goodsState "11" are dropped before the
     * check. Each non-"1" result is copied onto the line with the same goods id, sku id and
     * ordered property ids. Lines that no result matches keep their old productStatusResult and
     * are posted too, unless it already held "1".
     */
    fun checkProductStatus(storeNo: String, storeItems: ArrayList<CartProductBean>?) {
        if (!LoginLoader.getInstance().isLogin()) {
            val bundle = Bundle()
            bundle.putString("store_no", mStoreNo)
            RouterUtil.navigateTo(mRouter.build(Constans.Router.Home.F_LOGIN).withString("login_skip_path","/home/merchant_detail_zh").withBundle("login_bundle", bundle))
            return
        }
        val carItems = ArrayList<CartProductBean>()
        storeItems?.forEach {
            //售罄筛选掉
            if (it.availableStock.obj2Int() >= 1 && it.goodsState != "11") {
                carItems.add(it)
            }
        }
        if (carItems.size == 0) {
            cartTemSellProductEvent.postValue(listOf())
            return
        }
        val params = ArrayList<ProductStatusBody>()
        carItems.forEach {
            val selections = it.properties?.map { it.id }
            params.add(ProductStatusBody(it.goodsId, it.goodsSkuId, selections))
        }
        val o = mainLoader.checkProductStatus(storeNo, params)
        o.subscribe({
            val result = it.data.resultList?.filter {
                it.productStatusResult != "1"
            }
            // If no result has a status other than "1", or the list is missing, the view gets an
            // empty list and no line is updated.
            if (result.isNullOrEmpty() || it.data.resultList.isNullOrEmpty()) {
                cartTemSellProductEvent.postValue(listOf())
                return@subscribe
            }
            result.forEach { bean ->
                carItems.forEach { item ->
                    val selections = item.properties?.map { it.id } ?: listOf()
                    if (bean.productId == item.goodsId && bean.specId == item.goodsSkuId && bean.selections == selections) {
                        item.productStatusResult = bean.productStatusResult
                    }
                }
            }
            val list = carItems.filter {
                it.productStatusResult != "1"
            }
            cartTemSellProductEvent.postValue(list)
        }, {
            cartTemSellProductEvent.postValue(listOf())
            it.printStackTrace()
        })
    }

    /**
     * 批量删除购车商品
     * @param productList: List<CartProductBean>
     */
    fun batchDeleteCartItem(productList: List<CartProductBean>) {
        val itemList = arrayListOf<CartBatchDelParmsBean>()
        if (productList.isNotEmpty()) {
            productList.forEach {
                val parmsBean = CartBatchDelParmsBean()
                parmsBean.itemDisplayNo = it.itemDisplayNo ?: ""
                itemList.add(parmsBean)
            }

            val observable = mainLoader.batchDeleteCartItem(itemList)
            observable.subscribe({
                queryCartList()
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
        }
    }
    /**
     * Read by refreshProductAfterCoupon for every product batch, so it must be filled before
     * products load for after-coupon prices to appear.
     */
    val storeThresholdBestCoupon = arrayListOf<CouponBeanV2>() // 门店门槛券（已去重）
    /**
     * Deduplicates the coupons. If the list equals the stored one it returns with no event and no
     * product refresh. Otherwise it replaces the list, posts the lowest-threshold coupon, or an
     * empty CouponBeanV2 if there is none, and fires productAfterCouponRefreshEvent when asked. A
     * failure posts an empty coupon and leaves the stored list unchanged.
     */
    fun queryThresholdCoupon(storeNo: String,refreshAfterCoupon:Boolean = false) {
        val observable = mainLoader.queryThresholdCoupon(storeNo)
        val disposable = observable.subscribe(
            {
                it?.data?.let { coupons ->
                    // 使用 HashSet 来保存唯一的元素
                    val uniqueSet = HashSet<Any>()

                    // 使用过滤器保留唯一元素
                    val filteredCoupons = coupons.filter { coupon ->
                        val uniqueKey: Any = if (coupon.discountType == "11") {
                            // 对于 discountType 等于 "11" 的情况，使用三个字段: 门槛金额、返现比例、优惠上限
                            Triple(coupon.thresholdAmount?.amount, coupon.cashBackRatio ,coupon.preferLimitUsd?.amount)
                        } else {
                            // Coupons in the other branch are deduplicated on threshold and
                            // amount. Two coupons with threshold 10 and amount 2 keep only the
                            // first.
                            Pair(coupon.thresholdAmount?.amount, coupon.couponAmount?.amount)
                        }

                        // 如果该组合键不存在于集合中，则添加并返回 true
                        uniqueSet.add(uniqueKey)
                    }

                    // Returns from the subscriber, so the empty-data check below is skipped too.
                    // An empty response arriving while the stored list is already empty therefore
                    // posts nothing.
                    if(filteredCoupons == storeThresholdBestCoupon){
                        return@subscribe
                    }

                    storeThresholdBestCoupon.clear()
                    storeThresholdBestCoupon.addAll(filteredCoupons)
                    val coupon = findAvailableCoupon(filteredCoupons)
                    storeThresholdBestCouponEvent.postValue( coupon ?: CouponBeanV2())
                    if(refreshAfterCoupon){
                        productAfterCouponRefreshEvent.call()
                    }

                }
                // Reached when the filtered list differed from the stored one. For empty data the
                // block above has already posted an empty coupon, so this posts a second one.
                if (it?.data?.isEmpty() == true || it?.data == null) {
                    storeThresholdBestCoupon.clear()
                    storeThresholdBestCouponEvent.postValue(CouponBeanV2())
                }
            },
            {
                storeThresholdBestCouponEvent.postValue(CouponBeanV2())
                it.printStackTrace()
            }
        )
        accept(disposable)
    }

    /**
     * Picks the lowest threshold, with a missing threshold counting as 0.0. On a tie the
     * comparison is reversed, so the larger discount wins. Example: A (threshold 5, amount 1) and
     * B (threshold 5, amount 2) give B.
     */
    private fun findAvailableCoupon(coupons: List<CouponBeanV2>): CouponBeanV2? {
        if (coupons.isEmpty()) return null

        // 找出最小门槛金额
        return coupons.minWithOrNull { coupon1, coupon2 ->
            val coupon1Amount = coupon1.thresholdAmount?.amount?.obj2Double() ?: 0.0
            val coupon2Amount = coupon2.thresholdAmount?.amount?.obj2Double() ?: 0.0
            val amountComparison = coupon1Amount.compareTo(coupon2Amount)

            // 如果门槛金额相同，选择优惠金额更高的券
            if (amountComparison != 0) {
                amountComparison
            } else {
                // 比较券的实际优惠金额（返现券或普通商城券）
                val coupon1ActualAmount = getCouponActualAmount(coupon1)?.toDouble() ?: 0.0
                val coupon2ActualAmount = getCouponActualAmount(coupon2)?.toDouble() ?: 0.0
                coupon2ActualAmount.compareTo(coupon1ActualAmount)
            }
        }
    }

    // 辅助函数，用于获取券的实际优惠金额
    private fun getCouponActualAmount(coupon: CouponBeanV2): Double? {
        return if (coupon.discountType == "11") {
            // 返现券，使用preferLimitUsd作为优惠金额
            coupon.preferLimitUsd?.amount?.obj2Double()
        } else {
            // 普通商城券，使用couponAmount作为优惠金额
            coupon.couponAmount?.amount?.obj2Double()
        }
    }


    /**
     * Rebuilds the list from the trial products and merges entries with the same productId into
     * the first one, in first-seen order. Example: A×2, B×1, A×3 becomes A×5, B×1. The merge
     * mutates that first ProductT object, so data.products sees the new count. When packingFee is
     * positive, a row copying the first product with count "1" and the given name is appended, so
     * the list must not be empty then.
     */
    fun packFeeListCon(packProducts: PackDetailList, data: TrialBean, packingFeeName: String) {
        packProducts.list.clear()
        packProducts.list.addAll(data.products)
        val productsGroup = LinkedHashMap<String, ProductT>()
        packProducts.list.forEach {
            productsGroup[it.productId]?.let { productT ->
                if (productT.productId == it.productId)
                    productT.count = (productT.count.toInt() + it.count.toInt()).toString()
            }
                ?: run {
                    productsGroup[it.productId] = it
                }
        }
        packProducts.list.clear()
        val productsIdCount = LinkedHashMap<String, ProductT>()
        productsGroup.forEach {
            if (packProducts.list.add(it.value)) {
                productsIdCount[it.key] = it.value
            }
        }
        data.packingFee?.let { it ->
                if (it.amount.toDouble() > 0) {
                    val temPackingStoreItem = packProducts.list[0].run {
                        ProductT(
                            availableStock = availableStock,
                            count = 1.toString(),
                            discountCount = discountCount,
                            discountPrice = discountPrice,
                            inEffectVersionId = inEffectVersionId,
                            nameI18n = packingFeeName,
                            packageFee = it,
                            packageShare = packageShare,
                            packageStrategy = packageStrategy,
                            photo = photo,
                            productId = productId,
                            salePrice = salePrice,
                            shelfStatus = shelfStatus,
                            specId = specId,
                            specNameI18n = specNameI18n,
                            storeNo = storeNo,
                            properties = properties,
                            freeProductPromotionAmount = freeProductPromotionAmount
                        )
                    }
                    packProducts.list.add(temPackingStoreItem)
                }
        }
    }

    /**
     * Posts the coupons for the store popup. Failures are ignored, so storeCouponPopupList
     * receives nothing.
     */
    fun getStoreCoupon(storeNo: String){
        val observable = mainLoader.getStoreCoupon(storeNo)
        val disposable = observable.subscribe(
                {
                    storeCouponPopupList.postValue(it)
                },
                {

                })
        accept(disposable)
    }

    /**
     * Same as getStoreCoupon, but fills storeAllCoupon.
     */
    fun getStoreAllCoupon(storeNo: String){
        val observable = mainLoader.getStoreAllCoupon(storeNo)
        val disposable = observable.subscribe(
                {
                    storeAllCoupon.postValue(it)
                },{

                })
        accept(disposable)
    }

    /**
     * Null coupon numbers are removed before the request. Partial and full success map to the
     * success string. A total failure takes its message from the first per-coupon error code, or
     * from the response's own code when there is no per-coupon result. One string resource id is
     * posted to receiveCouponError whether the request succeeds or fails.
     */
    fun receiveAllCoupon(
        storeNo: String,
        activityNo: String?,
        couponNo: List<String?>,
        storeJoinNo: String?
    ) {
        val observable = mainLoader.receiveAllCoupon(storeNo, activityNo, couponNo.filterNotNull(), storeJoinNo)
        val disposable = observable.subscribe(
            {
                var errorRes: Int = R.string.delivery_store_coupon_fail
                it.data?.let { resp ->

                    when (resp.code) {
                        WMReceiveAllCouponEnum.PART.code,
                        WMReceiveAllCouponEnum.ALL_SUCCESS.code -> {
                            errorRes = R.string.delivery_store_coupon_success
                        }

                        WMReceiveAllCouponEnum.ALL_FAIL.code -> {
                            if ((resp.couponResult?.size ?: 0) > 0) {
                                errorRes = getRceiveAllCouponErrorResId(resp.couponResult?.get(0)?.errorCode ?: "")
                            } else {
                                errorRes = getRceiveAllCouponErrorResId(resp.errorCode)
                            }
                        }
                    }
                }

                receiveCouponError.postValue(errorRes)
            },
            {
                receiveCouponError.postValue(R.string.delivery_store_coupon_fail)
                it.printStackTrace()
            }
        )
        accept(disposable)
    }

    /**
     * Maps a listed code to its own string. Any other code, such as "515" or an empty string,
     * falls back to the generic failure.
     */
    private fun getRceiveAllCouponErrorResId(errorCode: String): Int {
        return when (errorCode) {
            "510" -> R.string.delivery_store_coupon_fail510
            "511" -> R.string.delivery_store_coupon_fail511
            "512" -> R.string.delivery_store_coupon_fail512
            "513" -> R.string.delivery_store_coupon_fail513
            "514" -> R.string.delivery_store_coupon_fail514
            "516" -> R.string.delivery_store_coupon_fail516
            "517" -> R.string.delivery_store_coupon_fail517
            "518" -> R.string.delivery_store_coupon_fail518
            "519" -> R.string.delivery_store_coupon_fail519
            "520" -> R.string.delivery_store_coupon_fail520
            "521" -> R.string.delivery_store_coupon_fail521
            "522" -> R.string.delivery_store_coupon_fail522
            "523" -> R.string.delivery_store_coupon_fail523
            "524" -> R.string.delivery_store_coupon_fail524
            "525" -> R.string.delivery_store_coupon_fail525
            else -> R.string.delivery_store_coupon_fail
        }
    }



    /**
     * A successful response posts the success string. Otherwise the error code is mapped through
     * the same table as the batch claim, and null data or a failed request posts the generic
     * failure.
     */
    fun receiceOnceCoupon(
        storeNo: String,
        activityNo: String,
        couponNo: String,
        storeJoinNo: String
    ) {
        val observable = mainLoader.receiveOnceCoupon(storeNo, activityNo, couponNo, storeJoinNo)
        val disposable = observable.subscribe(
            {
                var resErr = R.string.delivery_store_coupon_fail
                it.data?.let { resp ->
                    resErr = if (resp.isSuccess) R.string.delivery_store_coupon_success else getRceiveAllCouponErrorResId(resp.errorCode)
                }
                receiveCouponError.postValue(resErr)
            },
            {
                receiveCouponError.postValue(R.string.delivery_store_coupon_fail)
                it.printStackTrace()
            }
        )
        accept(disposable)
    }

    val storeShareImg: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Posts the image path to storeShareImg. Failures are ignored.
     */
    fun getStoreShareImageBg() {
        val observable = mainLoader.getStoreShareImage()
        val disposable = observable.subscribe(
                {
                    storeShareImg.postValue(it.data.appImagePath)
                },
                {

                }
        )
        accept(disposable)
    }
    /**
     * The response is discarded. The request's own failures are printed inside the subscriber, so
     * this method does not throw them.
     */
    @Throws(Exception::class)
    fun queryBestCoupon() {
        val observable = mainLoader.queryBestCoupon()
        val disposable = observable.subscribe(
            {
            },
            {
                it.printStackTrace()
            }
        )
        accept(disposable)
    }
    /**
     * Always posts the data to storeBestMarketEvent. It copies the coupon number and market types
     * into the static MerchantDetailFragment.bestCouponBody only when merchantCouponBlacked is
     * exactly false, so null leaves that body untouched. Failures are ignored.
     */
    fun queryStoreBestMarket(merchantCouponBlacked: Boolean?) {
        val observable = mainLoader.queryStoreBestMarket()
        val disposable = observable.subscribe(
            {
                storeBestMarketEvent.postValue(it.data)
                if (merchantCouponBlacked == false){

                    MerchantDetailFragment.bestCouponBody.couponNo = it.data?.couponNo

                    MerchantDetailFragment.bestCouponBody.limitMarketTypes = it.data?.limitMarketTypes
                }

            },
            {

            })
        accept(disposable)
    }


    /**
     * An empty CouponBeanV2 is posted here to mean there is no usable threshold coupon, both for
     * empty data and for failed requests.
     */
    val storeThresholdBestCouponEvent: SingleLiveEvent<CouponBeanV2> = SingleLiveEvent()

    val storeBestMarketEvent: SingleLiveEvent<BestMarketBody> = SingleLiveEvent()

    /**
     * Fired by queryThresholdCoupon when refreshAfterCoupon is true, after
     * storeThresholdBestCoupon has been replaced, so the view can re-run refreshProductAfterCoupon
     * on products it already shows.
     */
    val productAfterCouponRefreshEvent: SingleLiveEvent<String> = SingleLiveEvent()


}
