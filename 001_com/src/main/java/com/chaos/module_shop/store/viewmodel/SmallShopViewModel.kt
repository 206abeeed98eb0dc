/*
 * Shared view model for the distribution store screens that turns each user action into one call
 * on ShopDataLoader and republishes the outcome through observable event fields. Each request
 * method subscribes to the loader's result and posts a success response to its own
 * SingleLiveEvent. Failures go to one of four error channels, depending on the method: errorInfo,
 * the inherited getRpcErrorInfo, shareShortUrlErrorInfo or hotSaleError. Most event fields exist
 * from construction. categoryList, subCategoryList, collectShop and deCollectShop start null and
 * are created only by their getLiveData accessors, so a screen must call the accessor before
 * starting the request, or the null-safe post silently drops the result.
 */
package com.chaos.module_shop.store.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.store.model.MakingBatchBean
import com.chaos.module_shop.store.model.MakingUpBean
import com.chaos.module_shop.store.model.SalerSkusBean
import com.chaos.module_shop.store.model.SearchBeanList
import com.chaos.module_shop.store.model.SelectionCenterBean
import com.chaos.module_shop.store.model.SupplierDetailBean
import com.chaos.module_shop.store.model.UpdatePriceBean
import com.chaos.net_utils.net.BaseResponse

/**
 * 分销商品 共享viewModel
 */
class SmallShopViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Loader taken once at construction. getCategoryList, searchSalerProduct and
     * getCategorySupplierList use this field, while the other methods call
     * ShopDataLoader.getInstance() again on each request.
     */
    private val dataLoader: ShopDataLoader = ShopDataLoader.getInstance()
    var productCategoryGroupResult: SingleLiveEvent<BaseResponse<String>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Receives failure messages only from detailsByUserId and searchSalerProduct, and is created
     * already holding the text net error; the other requests report to different channels.
     */
    var errorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    /**获取商品**/
    var searchProductForList: SingleLiveEvent<BaseResponse<SearchBeanList>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**获取商品sku**/
    var salerSkus: SingleLiveEvent<BaseResponse<SalerSkusBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**用户详情**/
    var supplierDetail: SingleLiveEvent<BaseResponse<SupplierDetailBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**更新加价设置**/
    var updateMakeingUp: SingleLiveEvent<BaseResponse<Boolean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**查询加价设置**/
    var checkMakeingUp: SingleLiveEvent<BaseResponse<MakingUpBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**批量设置价格**/
    var batchPrice: SingleLiveEvent<BaseResponse<Boolean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**批量下架商品**/
    var removeSaleObservale: SingleLiveEvent<BaseResponse<String>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**商品类目**/
    var categoryList: SingleLiveEvent<BaseResponse<SelectionCenterBean>>? = null
    /**
     * Starts null like categoryList; getCategorySupplierList can deliver to it only after
     * getLiveDataSubCategoryList has created it.
     */
    var subCategoryList: SingleLiveEvent<BaseResponse<SelectionCenterBean>>? = null

    /**获取分享短URL: 获取分享短URL*/
    var shareShortUrl: SingleLiveEvent<BaseResponse<ShareShortUrlBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**获取店铺短URL: 获取分享短URL*/
    var shareStoretUrl: SingleLiveEvent<BaseResponse<ShareShortUrlBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * Shared by getShareShortUrl and getShareStoretUrl, so an observer of this event alone cannot
     * tell which of the two requests failed.
     */
    var shareShortUrlErrorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    /**获取供应商详情**/
    var sellerDetail: SingleLiveEvent<BaseResponse<SupplierDetailBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /*关注店铺*/
    var collectShop: SingleLiveEvent<BaseResponse<Any?>>? = null

    /*取消关注店铺*/
    var deCollectShop: SingleLiveEvent<BaseResponse<Any?>>? = null

    /**爆款**/
    var hotSale: SingleLiveEvent<BaseResponse<Boolean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Failure channel used only by setHotSale.
     */
    var hotSaleError: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    /**
     * 商品类目
     */
    fun getCategoryList() {
        val productCategoryList = dataLoader.getProductCategoryList()
        // Success goes to categoryList through a safe call, so the response is discarded if
        // getLiveDataCategoryList has not run yet. Errors are printed and forwarded to the
        // inherited getRpcErrorInfo.
        productCategoryList.subscribe(
            { m -> categoryList?.postValue(m) },
            { e ->
                e.printStackTrace()
                getRpcErrorInfo?.postValue(e.message)
            }
        )
    }

    fun getLiveDataCategoryList(): SingleLiveEvent<BaseResponse<SelectionCenterBean>>? {
        // createLiveData comes from BaseViewModel. Its result is stored back in the field so later
        // posts from getCategoryList reach the same object the caller observes.
        categoryList = createLiveData(categoryList)
        return categoryList
    }

    fun detailsByUserId(supplierId: String?) {
        val detailsByUserId = ShopDataLoader.getInstance().detailsByUserId(supplierId)
        detailsByUserId.subscribe(
            { response: BaseResponse<SupplierDetailBean>? ->
                if (null == response) {
                    // A null response is skipped rather than posted, so sellerDetail only receives
                    // non-null values from here. Failures go to errorInfo, not getRpcErrorInfo.
                    return@subscribe
                } else {
                    sellerDetail?.postValue(response)
                }
            }
        ) { throwable: Throwable -> errorInfo?.postValue(throwable.message) }
    }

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
        categoryId: String?
    ) {
        // The ten caller values are passed in order and a fixed false is appended as the loader's
        // last argument, so callers cannot vary it. Results land in searchProductForList.
        val searchSalerProduct =
            dataLoader.searchSalerProduct(sc, sp, type, startPrice, endPrice, orderType, pageNum, pageSize, keyword, categoryId, false)
        searchSalerProduct.subscribe(
            { response -> searchProductForList?.postValue(response) }
        ) { throwable: Throwable -> errorInfo?.postValue(throwable.message) }
    }

    fun getCategorySupplierList(supplierId: String) {
        val categorySupplierList = dataLoader.getCategorySupplierList(supplierId)
        // Same shape as getCategoryList, but the target is subCategoryList, which stays null until
        // getLiveDataSubCategoryList runs.
        categorySupplierList.subscribe(
            { m -> subCategoryList?.postValue(m) },
            { e ->
                e.printStackTrace()
                getRpcErrorInfo?.postValue(e.message)
            }
        )
    }

    fun getLiveDataSubCategoryList(): SingleLiveEvent<BaseResponse<SelectionCenterBean>>? {
        subCategoryList = createLiveData(subCategoryList)
        return subCategoryList
    }

    fun getSalerSkus(productId: String?, sp: String?, sc: String? = "") {
        // This local name shadows the salerSkus field, which is why the success handler must write
        // through this.salerSkus; dropping the this would call postValue on the loader result
        // instead.
        val salerSkus = ShopDataLoader.getInstance().getSalerSkus(productId, sp, sc)
        salerSkus.subscribe(
            { response -> this.salerSkus?.postValue(response) }
        ) { throwable: Throwable ->
            throwable.printStackTrace()
            getRpcErrorInfo?.postValue(throwable.message)
        }
    }

    fun detailsByUserName() {
        // Takes no argument and posts to supplierDetail, whereas detailsByUserId posts to
        // sellerDetail. Failures are forwarded without printing a stack trace.
        val detailsByUserName = ShopDataLoader.getInstance().detailsByUserName()
        detailsByUserName.subscribe(
            { response -> supplierDetail?.postValue(response) }
        ) { throwable: Throwable -> getRpcErrorInfo?.postValue(throwable.message) }
    }

    /**
     * 批量按比例或设置价格
     */
    fun makeUpSetting(
        id: String? = "",
        productId: String? = "",
        operationType: Int?,
        additionValue: Double?,
        additionPercent: Double?,
        supplierId: String?
    ) {
        // All six values reach the loader unchanged. Nothing here checks operationType against
        // additionValue or additionPercent, so which of them applies is left to the loader.
        // Success posts to updateMakeingUp.
        val observale = ShopDataLoader.getInstance().makeUpSetting(id, productId, operationType, additionValue, additionPercent, supplierId)
        observale.subscribe(
            { response -> this.updateMakeingUp?.postValue(response) }
        ) { throwable: Throwable ->
            throwable.printStackTrace()
            getRpcErrorInfo?.postValue(throwable.message)
        }
    }

    fun getMakeingUpStatus(supplierId: String, productId: String? = null) {
        // The default null productId is forwarded as null, and the reply lands in checkMakeingUp.
        ShopDataLoader.getInstance().storeMakeUp(supplierId, productId).subscribe(
            { response -> checkMakeingUp?.postValue(response) }
        ) { throwable: Throwable ->
            throwable.printStackTrace()
            getRpcErrorInfo?.postValue(throwable.message)
        }
    }

    fun batchUpdatePrice(pricePolicyReqDTOS: Array<UpdatePriceBean?>, type: Int) {
        // Null entries are dropped before the call, so [a, null, b] is sent as [a, b]. An empty or
        // all-null array still triggers a request, with an empty array.
        ShopDataLoader.getInstance().batchUpdatePrice(pricePolicyReqDTOS.filterNotNull().toTypedArray(), type).subscribe(
            { response -> this.batchPrice?.postValue(response) }
        ) { throwable: Throwable ->
            throwable.printStackTrace()
            getRpcErrorInfo?.postValue(throwable.message)
        }
    }

    fun removeSale(data: Array<MakingBatchBean?>) {
        // Same null filtering as batchUpdatePrice. The loader's String response is posted to
        // removeSaleObservale.
        ShopDataLoader.getInstance().removeSale(data.filterNotNull().toTypedArray()).subscribe(
            { response -> this.removeSaleObservale?.postValue(response) }
        ) { throwable: Throwable ->
            throwable.printStackTrace()
            getRpcErrorInfo?.postValue(throwable.message)
        }
    }

    fun getShareShortUrl(
        longUrl: String,
        sourceId: String,
        title: String, content: String, shareImage: String
    ) {
        val observale = ShopDataLoader.getInstance().getShareShortUrl(longUrl, sourceId, title, content, shareImage)
        observale.subscribe(
            { response -> this.shareShortUrl?.postValue(response) }
        ) { throwable: Throwable ->
            throwable.printStackTrace()
            shareShortUrlErrorInfo?.postValue(throwable.message)
        }
    }

    fun getShareStoretUrl(longUrl: String, sourceId: String, title: String, content: String, shareImage: String) {
        // Sends the same loader request as getShareShortUrl with the same arguments. Only the
        // target field differs, so a store share and a product share can be observed separately.
        val observale = ShopDataLoader.getInstance().getShareShortUrl(longUrl, sourceId, title, content, shareImage)
        observale.subscribe(
            { response -> this.shareStoretUrl?.postValue(response) }
        ) { throwable: Throwable ->
            throwable.printStackTrace()
            shareShortUrlErrorInfo?.postValue(throwable.message)
        }
    }

    fun getLiveDataCollectShop(): SingleLiveEvent<BaseResponse<Any?>>? {
        // Must run before collectShop, or that method's null-safe post has nowhere to deliver its
        // result.
        collectShop = createLiveData(collectShop)
        return collectShop
    }

    fun collectShop(storeNo: String, storeType: Int, supplierId: String?) {
        val observale = ShopDataLoader.getInstance().collectShop(storeNo, storeType, supplierId)
        observale.subscribe(
            { m -> collectShop?.postValue(m) },
            { e -> getRpcErrorInfo?.postValue(e.message) }
        )
    }

    fun getLiveDatadeCollectShop(): SingleLiveEvent<BaseResponse<Any?>>? {
        // Must run before deCollectShop for the same reason as getLiveDataCollectShop.
        deCollectShop = createLiveData(deCollectShop)
        return deCollectShop
    }

    fun deCollectShop(storeNo: String, storeType: Int, supplierId: String?) {
        val observale = ShopDataLoader.getInstance().deCollectShop(storeNo, storeType, supplierId)
        observale.subscribe(
            { m -> deCollectShop?.postValue(m) },
            { e ->
                e.printStackTrace()
                getRpcErrorInfo?.postValue(e.message)
            }
        )
    }

    /**
     * 设置商品爆款状态
     * @param supplierId String
     * @param productId String
     * @param enabledHotSale Int
     */
    fun setHotSale(supplierId: String, productId: String, enabledHotSale: Int) {
        // enabledHotSale is forwarded as given. Success posts to hotSale and failure to
        // hotSaleError rather than the shared getRpcErrorInfo, so the hot-sale screen can handle
        // its errors separately.
        val enableProductHotSale = ShopDataLoader.getInstance().enableProductHotSale(supplierId, productId, enabledHotSale)
        enableProductHotSale.subscribe(
            { response -> this.hotSale?.postValue(response) }
        ) { throwable: Throwable ->
            throwable.printStackTrace()
            hotSaleError?.postValue(throwable.message)
        }
    }
}
