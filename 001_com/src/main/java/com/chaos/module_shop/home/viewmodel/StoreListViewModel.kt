/*
 * Exposes shop and store network requests to the UI. Each request method subscribes to an
 * observable from ShopDataLoader (or CommonApiLoader for the cart) and posts the response into its
 * own SingleLiveEvent field. Most failures post the throwable's message to the shared
 * getRpcErrorInfo stream. The fields declared as null at the top must first be set through their
 * matching getter, which runs createLiveData. Until then the safe-call postValue drops the
 * response. The fields declared further down are created eagerly, so their requests can run in any
 * order.
 */
package com.chaos.module_shop.home.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.home.event.ShopCartNumbersEvent
import com.chaos.module_shop.home.model.GoodsSearchBean
import com.chaos.module_shop.home.model.SearchFindBean
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.home.model.ShopDetail
import com.chaos.module_shop.home.model.ShopLiveDetail
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.search.model.BestSellerProductBean
import com.chaos.module_shop.search.model.SearchPictrueBean
import com.chaos.module_shop.search.model.StoreCustomerListBean
import com.chaos.module_shop.store.model.AddSaleBean
import com.chaos.module_shop.store.model.MakingBatchBean
import com.chaos.module_shop.store.model.MakingUpBean
import com.chaos.module_shop.store.model.SalerSkusBean
import com.chaos.module_shop.store.model.SearchBeanList
import com.chaos.net_utils.net.BaseResponse

import org.greenrobot.eventbus.EventBus

/**
 * getRpcErrorInfo and createLiveData are not declared in this class, so every error path and every
 * lazy getter depends on what BaseRefreshViewModel (or its ancestors) provides.
 */
class StoreListViewModel(application: Application) : BaseRefreshViewModel<ShopProductBean>(application) {
    /**
     * Assigned once in init and never reassigned in this class, so every later mainLoader!!
     * dereference finds the instance returned by getInstance.
     */
    private var mainLoader: ShopDataLoader? = null
    /**
     * Property initializers and init blocks run in declaration order, so mainLoader is set before
     * any field below is initialized.
     */
    init {
        this.mainLoader = ShopDataLoader.getInstance()
    }

    /**
     * Private, so observers can only reach it through getLiveDataCollectShop, which also performs
     * the required creation.
     */
    private var collectShop : SingleLiveEvent<BaseResponse<Any>>? = null
    /**
     * This field and the ones down to storeProductCategory start null; a request that finishes
     * before its getter has run is silently discarded by the ?.postValue call.
     */
    var deCollectShop : SingleLiveEvent<BaseResponse<Any>>? = null
    var storeDetail : SingleLiveEvent<BaseResponse<ShopDetail>>? = null
    var storeLiveDetail : SingleLiveEvent<BaseResponse<ShopLiveDetail>>? = null
    var storeCustomerList : SingleLiveEvent<BaseResponse<List<StoreCustomerListBean>>>? = null
    var productList: SingleLiveEvent<BaseResponse<GoodsSearchBean>>? = null
    var bestSellerList: SingleLiveEvent<BaseResponse<List<BestSellerProductBean>>>? = null
    private var popularWords: SingleLiveEvent<BaseResponse<List<String>>>? = null
    var storeProductCategory: SingleLiveEvent<BaseResponse<List<ClassifyBean>>>? = null

    /**
     * Passes the current field into createLiveData and keeps whatever comes back, so calling it
     * repeatedly routes the existing instance through createLiveData each time.
     */
    fun getLiveDataCollectShop(): SingleLiveEvent<BaseResponse<Any>>?{
        collectShop = createLiveData(collectShop)
        return collectShop
    }

    /**
     * The success value is cast to BaseResponse<Any>; because generics are erased at runtime, only
     * the BaseResponse type itself is checked. Unlike most methods here, a failure posts its
     * message without printing the stack trace.
     */
    fun collectShop(storeNo: String, storeType: Int, supplierId: String?){
        val observable = mainLoader!!.collectShop(storeNo, storeType, supplierId)
        observable.subscribe(
            {
                collectShop?.postValue(it as BaseResponse<Any>)
            },
            {
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    fun getLiveDatadeCollectShop(): SingleLiveEvent<BaseResponse<Any>>?{
        deCollectShop = createLiveData(deCollectShop)
        return deCollectShop
    }

    /**
     * Mirrors collectShop with the same three arguments but posts into the separate deCollectShop
     * stream, so observers can distinguish the two outcomes.
     */
    fun deCollectShop(storeNo: String, storeType: Int, supplierId: String?){
        val observable = mainLoader!!.deCollectShop(storeNo, storeType, supplierId)
        observable.subscribe(
            {
                deCollectShop?.postValue(it as BaseResponse<Any>)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    fun getLiveDataStoreDetail(): SingleLiveEvent<BaseResponse<ShopDetail>>?{
        storeDetail = createLiveData(storeDetail)
        return storeDetail
    }

    /**
     * Requires getLiveDataStoreDetail to have run first; otherwise storeDetail is still null and
     * the response is dropped.
     */
    fun getStoreDetail(storeNo: String){
        val observable = mainLoader!!.getStoreDetail(storeNo)
        observable.subscribe(
            {
                storeDetail?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * Uses ShopDataLoader.getInstance() directly rather than mainLoader. Both callbacks are empty,
     * so the result and any error are dropped. Supplying an error consumer keeps RxJava from
     * treating a failure as an unhandled error.
     */
    fun checkVersion(){
        val observable = ShopDataLoader.getInstance().checkVersion()
        observable.subscribe ({
        }, {
        })
    }
    /**
     * Lazy getter for storeLiveDetail, the stream that getStoreLiveDetail posts into.
     */
    fun getStoreLiveDetailData(): SingleLiveEvent<BaseResponse<ShopLiveDetail>>?{
        storeLiveDetail = createLiveData(storeLiveDetail)
        return storeLiveDetail
    }

    /**
     * Paging values are passed as strings, unlike getProductList, which takes Int page arguments.
     */
    fun getStoreLiveDetail(storeNo: String, pageNum: String, pageSize: String){
        val observable = mainLoader!!.getStoreLiveDetail(storeNo, pageNum, pageSize)
        observable.subscribe(
            {
                storeLiveDetail?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    fun getStoreCustomerListData(): SingleLiveEvent<BaseResponse<List<StoreCustomerListBean>>>?{
        storeCustomerList = createLiveData(storeCustomerList)
        return storeCustomerList
    }

    /**
     * Posts the whole list response unchanged; an empty list arrives as a normal success.
     */
    fun getStoreCustomerList(storeNo: String){
        val observable = mainLoader!!.getStoreCustomerList(storeNo)
        observable.subscribe(
            {
                storeCustomerList?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }
    /**
     * Shares the productList stream with getProductList, so an observer receives whichever
     * response arrives last and cannot tell which request produced it; getLiveDataStoreList must
     * run first.
     */
    fun getStoreList(
        startPrice: String,
        endPrice: String,
        orderType: String,
        storeNo: String,
        pageNum: String,
        pageSize: String,
        keyword: String,
        categoryId: String,
        brandId: String,
        productCategoryIds : List<String>,
        isBatchSearch:Boolean
    ){
        val observable = mainLoader!!.getStoreList(
            startPrice, endPrice, orderType,
            storeNo, pageNum, pageSize, keyword, categoryId, brandId,productCategoryIds,isBatchSearch)
        observable.subscribe(
            {
                productList?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * Calls the loader's getInstance directly and feeds the same productList stream as
     * getStoreList. Both price bounds default to an empty string and keywork to null, so a call
     * such as getProductList("s", ids, 1, 20, "x", isBatchSearch = false) forwards "", "" and null
     * for them.
     */
    fun getProductList(
            specialId: String,
            categoryId : List<String>,
            pageNum: Int,
            pageSize: Int,
            orderType: String,
            startPrice: String? = "",
            endPrice: String? = "",
            isBatchSearch:Boolean,
            keywork:String? = null

    ){
        // Unlike the other list requests, this one passes "0" as the second argument. Its failure
        // path prints the stack trace and posts the message to getRpcErrorInfo.
        val observable = ShopDataLoader.getInstance().getProductsBySpecial(
                specialId,"0",categoryId,pageNum,pageSize,orderType, startPrice, endPrice,isBatchSearch,keywork)

        observable.subscribe(
                {
                    productList?.postValue(it)
                },
                {
                    it.printStackTrace()
                    getRpcErrorInfo?.postValue(it.message)
                }
        )
    }

    /**
     * Posts into bestSellerList, which stays null until getLiveDataBestSellerList is called.
     */
    fun getBestSellerList(productCategoryId: String){
        val observable = mainLoader!!.getBestSellerList(productCategoryId)
        observable.subscribe(
            {
                bestSellerList?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    fun getLiveDataBestSellerList(): SingleLiveEvent<BaseResponse<List<BestSellerProductBean>>>?{
        bestSellerList = createLiveData(bestSellerList)
        return bestSellerList
    }

    /**
     * The only getter for productList, so both getStoreList and getProductList depend on it having
     * been called.
     */
    fun getLiveDataStoreList(): SingleLiveEvent<BaseResponse<GoodsSearchBean>>?{
        productList = createLiveData(productList)
        return productList
    }

    /**
     * Its target popularWords is private, so the result can only be observed through
     * getLiveDataPopular.
     */
    fun getPopularWords(){
        val observable = mainLoader!!.getPopularWords()
        observable.subscribe(
            {
                popularWords?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    fun getLiveDataPopular(): SingleLiveEvent<BaseResponse<List<String>>>?{
        popularWords = createLiveData(popularWords)
        return popularWords
    }

    /**
     * Calls the loader's getStoreRecommendProductCategory and publishes the result as
     * storeProductCategory.
     */
    fun getStoreProductCategory(storeNo: String){
        val observable = mainLoader!!.getStoreRecommendProductCategory(storeNo)
        observable.subscribe(
            {
                storeProductCategory?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    fun getLiveDataStoreProductCategory(): SingleLiveEvent<BaseResponse<List<ClassifyBean>>>?{
        storeProductCategory = createLiveData(storeProductCategory)
        return storeProductCategory
    }


    /**
     * 获取分享短链接
     */
    var shareShortUrl: SingleLiveEvent<BaseResponse<ShareShortUrlBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * From here on, each field (including shareShortUrl above) is created at construction by
     * LiveDataUtil.getLiveData, seeded with a BaseResponse built from two empty strings and a
     * null. Their postValue calls therefore land without any getter being called first.
     */
    var searchPictrue: SingleLiveEvent<BaseResponse<SearchPictrueBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var searchSimpleProduct: SingleLiveEvent<BaseResponse<SearchPictrueBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var goodsSkuBean: SingleLiveEvent<BaseResponse<GoodsSkuBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var searchFindLiveData: SingleLiveEvent<BaseResponse<List<SearchFindBean>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var searchRankingLiveData: SingleLiveEvent<BaseResponse<List<String>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Seeded with the text "net error"; only getShareShortUrl posts into it, keeping share-link
     * failures off getRpcErrorInfo.
     */
    var shareShortUrlErrorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")
    var addCartSuc: SingleLiveEvent<BaseResponse<Any>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var searchProductForList: SingleLiveEvent<BaseResponse<SearchBeanList>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var checkMakeingUp: SingleLiveEvent<BaseResponse<MakingUpBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var makeingUpProduct: SingleLiveEvent<BaseResponse<MakingUpBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var updateMakeingUp: SingleLiveEvent<BaseResponse<Boolean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var addSaleObservale: SingleLiveEvent<BaseResponse<AddSaleBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var removeSaleObservale: SingleLiveEvent<BaseResponse<String>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var salerSkus: SingleLiveEvent<BaseResponse<SalerSkusBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * Goes through mainLoader, but a failure is reported on shareShortUrlErrorInfo rather than the
     * shared error stream.
     */
    fun getShareShortUrl(longUrl: String, sourceId: String, title: String, content: String, shareImage: String) {
        mainLoader!!.getShareShortUrl(longUrl, sourceId, title, content, shareImage)
            .subscribe(
                {
                    shareShortUrl?.postValue(it)
                },
                {
                    it.printStackTrace()
                    shareShortUrlErrorInfo?.postValue(it.message)
                }
            )
    }

    /**
     * shareShortUrl is already non-null from its initializer, so this getter hands the existing
     * instance to createLiveData.
     */
    fun getShareShortUrlData(): SingleLiveEvent<BaseResponse<ShareShortUrlBean>>? {
        shareShortUrl = createLiveData(shareShortUrl)
        return shareShortUrl
    }


    /**
     * Goes through CommonApiLoader instead of ShopDataLoader. After posting the result, the
     * success path also posts a ShopCartNumbersEvent built with no arguments to the default
     * EventBus; a failure posts only the error message.
     */
    fun addCart(cartBean: CartAddTinhParmsBean){
        val observable = CommonApiLoader.addCart(cartBean)
        observable.subscribe(
                {
                   addCartSuc?.postValue(it as BaseResponse<Any>)
                    EventBus.getDefault().post(ShopCartNumbersEvent())
                },
                {
                    getRpcErrorInfo?.postValue(it.message)
                }
        )
    }

    /**
     * Every argument is nullable and forwarded in the same order. The result goes to
     * searchProductForList, and a failure posts its message without printing the stack trace.
     */
    fun searchProductForSupplier(sc:String?,sp:String?,startPrice: String?, endPrice: String?, orderType: String?,
                                 pageNum: String?, pageSize: String?, keyword: String?, categoryId: String?,
                                 storeNo: String?,isSearchBatch:Boolean) {
        val observable = ShopDataLoader.getInstance().searchProductForSupplier(sc,sp,startPrice, endPrice, orderType,
            pageNum, pageSize, keyword, categoryId, storeNo,isSearchBatch)
        observable.subscribe({
            searchProductForList?.postValue(it)
        }, {
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    /**
     * Calls storeMakeUp with a null product id. The result goes to checkMakeingUp, keeping it
     * apart from the product-level result of the next method.
     */
    fun getMakeingUpStatus(supplierId: String){

        val observable = ShopDataLoader.getInstance().storeMakeUp(supplierId,null)
        observable.subscribe(
            {
                checkMakeingUp?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * Uses the same storeMakeUp call, but productId defaults to an empty string:
     * getMakeingUpProductStatus("s1") forwards "" rather than the null used by getMakeingUpStatus.
     * The result goes to makeingUpProduct.
     */
    fun getMakeingUpProductStatus(supplierId: String,productId:String?=""){

        val observable = ShopDataLoader.getInstance().storeMakeUp(supplierId,productId)
        observable.subscribe(
            {
                makeingUpProduct?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * Forwards all six nullable values unchanged; the Boolean response is posted to
     * updateMakeingUp.
     */
    fun makeUpSetting(id:String?,productId:String?, operationType: Int?, additionValue:Double?,additionPercent:Double?,supplierId: String?){
        val observable = ShopDataLoader.getInstance().makeUpSetting(id,productId,operationType,additionValue,additionPercent,supplierId)
        observable.subscribe(
            {
                updateMakeingUp?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }
    /**
     * Takes the same MakingBatchBean array type as removeSale, but results go to addSaleObservale
     * so the two operations never share a stream.
     */
    fun addSale (data: Array<MakingBatchBean>){
        val observable = ShopDataLoader.getInstance().addSale(data)
        observable.subscribe(
            {
                addSaleObservale?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }
    /**
     * Posts the String-typed response to removeSaleObservale.
     */
    fun removeSale (data: Array<MakingBatchBean>){
        val observable = ShopDataLoader.getInstance().removeSale(data)
        observable.subscribe(
            {
                removeSaleObservale?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * Only sc has a default (an empty string); productId and sp must be passed, even if null.
     */
    fun getSalerSkus(productId: String?, sp:String?, sc:String? = ""){
        val observable = ShopDataLoader.getInstance().getSalerSkus(productId,sp, sc)
        observable.subscribe(
            {
                salerSkus?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }
    /**
     * The optional price bounds and sort fields default to null and are passed straight to the
     * loader; the response is published on searchPictrue.
     */
    fun createSimilarSearchJob(picUrl:String, page: Int, pageSize: Int,
                               priceMin: Double? = null, priceMax: Double? = null,
                               sortFields: String? = null) {
        val observable = ShopDataLoader.getInstance().createSimilarSearchJob(
            picUrl, page, pageSize, priceMin, priceMax, sortFields)
        observable.subscribe(
            {
                searchPictrue?.postValue(it)
            },
            {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * Chains subscribe directly on the loader call; a failure posts its message without printing
     * the stack trace.
     */
    fun getAddPurchaseDetail(productId:String){
        ShopDataLoader.getInstance().getAddPurchaseDetail(productId).subscribe({
            goodsSkuBean?.postValue(it)
        },{
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    /**
     * Passes the fixed argument "1" to getSearchFindWord. The error callback is empty, so a
     * failure leaves searchFindLiveData unchanged and reports nothing.
     */
    fun getSearchFindData(){
        val observable = ShopDataLoader.getInstance().getSearchFindWord("1")
        observable.subscribe(
            {
                searchFindLiveData?.postValue(it)
            },
            {
            }
        )
    }

    /**
     * Passes the fixed argument "2" to getSearchWord; as with getSearchFindData, a failure is
     * swallowed and only a success updates searchRankingLiveData.
     */
    fun getSearchRankingData(){
        val observable = ShopDataLoader.getInstance().getSearchWord("2")
        observable.subscribe(
            {
                searchRankingLiveData?.postValue(it)
            },
            {
            }
        )
    }


}
