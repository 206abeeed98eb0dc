/*
 * Loads special-topic pages: each public loader fires one request through ShopDataLoader or
 * CommonApiLoader, subscribes to the returned observable and posts the response into a
 * SingleLiveEvent field that the UI observes. Failures go to errorInfo (code 241, or 242 for topic
 * detail), to shareShortUrlErrorInfo for short links, or to the base class's getRpcErrorInfo as a
 * bare message. Most streams are created eagerly with an empty BaseResponse, but productList,
 * hotProductList and storeCustomerList start null. For those three, a getter that calls
 * createLiveData, or the store-list setter, must run before the matching loader, because the
 * loaders post with ?. and would otherwise drop the result.
 */
package com.chaos.module_shop.main.viewmodel

import android.app.Application

import com.chaos.lib_common.bean.DataListBean
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil.getLiveData
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.AdWindowBean
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.home.event.ShopCartNumbersEvent
import com.chaos.module_shop.home.model.GoodsSearchBean
import com.chaos.module_shop.home.model.HomeAdGroupBean
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.main.model.GoodsSpecialDetailBean
import com.chaos.module_shop.main.model.SpecialByAddressResponse
import com.chaos.module_shop.main.model.SpecialByLocalResponse
import com.chaos.module_shop.search.model.StoreCustomerListBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse

import org.greenrobot.eventbus.EventBus

/**
 *  GoodsSpecialTopicViewModel  <p>
 *		事件列表ViewModel
 */
class GoodsSpecialTopicViewModel(application: Application) : BaseViewModel(application) {

    //事件详情
    var proSpecialDetail: SingleLiveEvent<BaseResponse<GoodsSpecialDetailBean>> = getLiveData(
        BaseResponse("", "", null)
    )

    //获取商品列表
    var productList: SingleLiveEvent<BaseResponse<GoodsSearchBean>>? = null

    //热销商品列表
    var hotProductList: SingleLiveEvent<BaseResponse<GoodsSearchBean>>? = null

    //顶部广告
    var adsBeans: SingleLiveEvent<BaseResponse<BaseListData<AdWindowBean>>> = getLiveData(
        BaseResponse("", "", null)
    )

    //首页list
    var goodsListBeans: SingleLiveEvent<BaseResponse<DataListBean<ShopProductBean>>> = getLiveData(
        BaseResponse("", "", null)
    )

    //错误信息
    var errorInfo: SingleLiveEvent<GeneralErrorBean> = getLiveData(
        GeneralErrorBean()
    )

    //短链接错误信息
    var shareShortUrlErrorInfo: SingleLiveEvent<GeneralErrorBean> = getLiveData(
        GeneralErrorBean()
    )


    /**
     * Replaces shareShortUrl with whatever createLiveData returns for its current value and hands
     * that instance back, so observers should fetch the stream here before getShareShortUrl runs;
     * a post made earlier lands on the instance the field held at that moment.
     */
    fun getShareShortUrlData(): SingleLiveEvent<BaseResponse<ShareShortUrlBean>> {
        shareShortUrl = createLiveData(shareShortUrl)
        return shareShortUrl
    }

    /**
     * Created eagerly with an empty response, unlike productList and hotProductList, so
     * getShareShortUrl can post even if getShareShortUrlData was never called.
     */
    var shareShortUrl: SingleLiveEvent<BaseResponse<ShareShortUrlBean>> = getLiveData(
        BaseResponse("", "", null)
    )

    //获取父级目录
    var categoryListResponse: SingleLiveEvent<BaseResponse<List<ClassifyBean>>> = getLiveData(
        BaseResponse("", "", null)
    )

    //获取廣告組
    var adGroup: SingleLiveEvent<BaseResponse<BaseListData<HomeAdGroupBean>>> = getLiveData(
        BaseResponse("", "", null)
    )

    //按GPS获取活动专区信息
    var specialByLocal: SingleLiveEvent<BaseResponse<SpecialByLocalResponse>> = getLiveData(
        BaseResponse("", "", null)
    )

    //按地址获取活动专区信息
    var specialByAddress: SingleLiveEvent<BaseResponse<SpecialByAddressResponse>> = getLiveData(
        BaseResponse("", "", null)
    )

    //商品默认地址
    var defaultAddress: SingleLiveEvent<BaseResponse<MineAddressBean>> = getLiveData(
        BaseResponse("", "", null)
    )

    //规格和加料
    var goodsSkuBean: SingleLiveEvent<BaseResponse<GoodsSkuBean>> = getLiveData(
        BaseResponse("", "", null)
    )

    //添加购物车返回
    var addCartSuc: SingleLiveEvent<BaseResponse<Any>> = getLiveData(
        BaseResponse("", "", null)
    )

    /**
     * 获取顶部广告条
     */
    fun getTopAds(location: String) {
        // The request arguments are fixed literals; a failure posts nothing, so observers of
        // adsBeans only ever hear about successful loads.
        var observable = CommonApiLoader.getAdWindows("12", "", "TinhNow", "17")
        observable.subscribe({
            adsBeans.postValue(it)
        }, {
        })
    }

    /**
     * 获取首页商品列表
     */
    fun getGoodsList(pageNum: Int, pageSize: Int) {

        var observable = ShopDataLoader.instance.getHomeList(pageNum, pageSize)
        observable.subscribe({
            goodsListBeans.postValue(it)
        }, {
            // Failure posts code 241 with no message; getProductSpecialDetail is the only loader
            // using 242 on this same errorInfo stream, so that code identifies a detail failure.
            errorInfo.postValue(GeneralErrorBean(code = 241))
        })

    }

    /**
     * 获取专题详情
     */
    fun getProductSpecialDetail(id: String) {
        var observable = ShopDataLoader.instance.getProductSpecialDetail(id)
        observable.subscribe({
            proSpecialDetail.postValue(it)
        }, {
            errorInfo.postValue(GeneralErrorBean(code = 242))
        })
    }

    /**
     * 获取当前定位附近的专区事件
     */

    fun getSpecialByLocal(longitude: String = "-1", latitude: String = "-1") {
        // Called with no arguments, both coordinates are sent as the string "-1"; unlike
        // getGoodsList, the error carries the throwable's message alongside code 241.
        var observable = ShopDataLoader.instance.getSpecialByLocal(longitude, latitude)
        observable.subscribe(
            { specialByLocal.postValue(it) },
            { errorInfo?.postValue(GeneralErrorBean(errorInfo = it.message, code = 241)) })
    }

    /**
     * Same request shape as getSpecialByLocal but with no coordinate defaults; both lookups report
     * errors on errorInfo with code 241, so the error alone does not say which one failed.
     */
    fun getSpecialByAddress(longitude: String, latitude: String) {
        var observable = ShopDataLoader.instance.getSpecialByAddress(longitude, latitude)
        observable.subscribe(
            { specialByAddress.postValue(it) },
            { errorInfo?.postValue(GeneralErrorBean(errorInfo = it.message, code = 241)) })
    }

    /**
     * 获取商品默认地址
     */
    fun getDefaultAddress_2() {
        // Success and failure use different channels: the address goes to defaultAddress, while a
        // failure is printed and its message goes to getRpcErrorInfo, posted only when that stream
        // is non-null.
        var observable = ShopDataLoader.instance.getDefaultAddress()
        observable.subscribe({
            defaultAddress.postValue(it)
        }, {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        })
    }


    /**
     * 短链接
     */
    fun getShareShortUrl(
        longUrl: String,
        title: String,
        content: String,
        shareImage: String
    ) {
        // The second loader argument is always an empty string; failures go to
        // shareShortUrlErrorInfo rather than errorInfo, so short-link errors never reach observers
        // of general load errors.
        var observable = ShopDataLoader.instance.getShareShortUrl(
            longUrl,
            "", title, content, shareImage
        )
        observable.subscribe({
            shareShortUrl.postValue(it)
        }, {
            it.printStackTrace()
            shareShortUrlErrorInfo.postValue(GeneralErrorBean(code = 241))
        })
    }

    /**
     * 获取父级目录
     */
    fun getCategoryList(id: String, scene: String) {
        var observable = ShopDataLoader.instance.getCategoryListBySpecial(id, scene)
        observable.subscribe({
            categoryListResponse.postValue(it)

        }, {
            // Failures are logged and reported through getRpcErrorInfo; categoryListResponse gets
            // no value.
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    /**
     * 获取商品列表
     */

    fun getProductList(
        specialId: String, categoryId: List<String>, pageNum: Int,
        orderType: String, keyword: String? = null, labelId: String = ""
    ) {

        // Scene "0" with a fixed page size of 20. The result is posted through
        // productList?.postValue, so it is dropped unless getLiveDataSpecialList has already
        // created the stream.
        var observable = ShopDataLoader.instance.getProductsBySpecial(
            specialId, "0", categoryId,
            pageNum, 20, orderType, isBatchSearch = false, keyword = keyword, labelId = labelId
        )
        observable.subscribe({
            productList?.postValue(it)
        }, {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    /**
     * 获取商品列表
     */

    fun getRecommendProductList(
        specialId: String, categoryId: List<String>, pageNum: Int,
        orderType: String, keyword: String? = null, labelId: String = ""
    ) {

        // Identical to getProductList except for scene "2"; both loaders publish to the same
        // productList stream, so one observer receives both result sets in arrival order.
        var observable = ShopDataLoader.instance.getProductsBySpecial(
            specialId, "2", categoryId,
            pageNum, 20, orderType, isBatchSearch = false, keyword = keyword, labelId = labelId
        )
        observable.subscribe({
            productList?.postValue(it)
        }, {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    /**
     * Has to run before getProductList or getRecommendProductList; it replaces productList with
     * what createLiveData returns for its current value and returns that instance.
     */
    fun getLiveDataSpecialList(): SingleLiveEvent<BaseResponse<GoodsSearchBean>>? {
        productList = createLiveData(productList)
        return productList
    }


    /**
     * 获取热销商品列表
     */
    fun getHotProductList(
        specialId: String, categoryId: List<String>,
        pageNum: Int, pageSize: Int, keywork: String? = null, labelId: String = ""
    ) {

        // Scene "1" with a caller-chosen page size and an empty order type; getLiveDataHotList
        // must have run first for the result to be posted.
        var observable = ShopDataLoader.instance.getProductsBySpecial(
            specialId, "1", categoryId,
            pageNum, pageSize, "", isBatchSearch = false, keyword = keywork, labelId = labelId
        )
        observable.subscribe({
            hotProductList?.postValue(it)
        }, {
            // Failures are only printed, so hotProductList observers receive nothing when this
            // request fails.
            it.printStackTrace()
        })


    }

    /**
     * Creates the hot-list stream through createLiveData; until this runs, hotProductList is null
     * and getHotProductList results are discarded.
     */
    fun getLiveDataHotList(): SingleLiveEvent<BaseResponse<GoodsSearchBean>>? {
        hotProductList = createLiveData(hotProductList)
        return hotProductList
    }


    fun getAdGroup(id: String) {
        // The first loader argument is an empty string; a failure posts code 241 to errorInfo
        // without the throwable's message.
        var observable = ShopDataLoader.instance.getAdGroup("", id)
        observable.subscribe({
            adGroup.postValue(it)
        }, {
            errorInfo.postValue(GeneralErrorBean(code = 241))
        })
    }

    /**
     * 添加购物车
     */
    fun addCart(cartBean: CartAddTinhParmsBean) {
        var observable = CommonApiLoader.addCart(cartBean)
        observable.subscribe({
            // The response is cast to BaseResponse<Any> before posting, and the EventBus event
            // follows only on success, so the cart badge is refreshed only after a successful add.
            addCartSuc.postValue(it as BaseResponse<Any>)
            // 加入购物车成功更新购物车角标
            EventBus.getDefault().post(ShopCartNumbersEvent())
        }, {
            getRpcErrorInfo?.postValue(it.message)
        })
    }


    /**
     * 会员客户列表
     */
    private var storeCustomerList: SingleLiveEvent<BaseResponse<List<StoreCustomerListBean>>>? =
        null

    /**
     * Returns the field unchanged, without calling createLiveData as getStoreCustomerListData
     * does, so the result is null until one of those two setters has run.
     */
    fun getStoreCustomerList(): SingleLiveEvent<BaseResponse<List<StoreCustomerListBean>>>? {
        return storeCustomerList
    }

    /**
     * Lets a caller supply the stream that getStoreCustomerList(storeNo) posts into; passing null
     * makes later results drop.
     */
    fun setStoreCustomerList(storeList: SingleLiveEvent<BaseResponse<List<StoreCustomerListBean>>>?) {
        storeCustomerList = storeList
    }

    fun getStoreCustomerListData(): SingleLiveEvent<BaseResponse<List<StoreCustomerListBean>>>? {
        storeCustomerList = createLiveData(storeCustomerList)
        return storeCustomerList
    }

    /**
     * The overload that takes a store number performs the request, and its result is kept only if
     * storeCustomerList was set or created beforehand.
     */
    fun getStoreCustomerList(storeNo: String) {
        var observable = ShopDataLoader.instance.getStoreCustomerList(storeNo)
        observable.subscribe({
            storeCustomerList?.postValue(it)
        }, {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    /**
     * 获取商品规格和加料
     */
    fun getAddPurchaseDetail(productId: String) {
        // Failures send only the message to getRpcErrorInfo, with no stack trace printed, unlike
        // getProductList or getCategoryList.
        var observable = ShopDataLoader.instance.getAddPurchaseDetail(productId)
        observable.subscribe({
            goodsSkuBean?.postValue(it)
        }, {
            getRpcErrorInfo?.postValue(it.message)
        })
    }
}
