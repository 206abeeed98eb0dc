/*
 * Backs a seller store detail screen by forwarding requests to the ShopDataLoader singleton and
 * publishing each result through LiveData. Every request method builds an Observable from the
 * loader, subscribes to it, and posts either the success value or the failure message with
 * postValue. Both product searches write into the same searchProductForList holder, so observers
 * see whichever response arrives last. The collect and uncollect holders start as null and are
 * created only by their getter methods, so a screen must call those getters before firing the
 * matching request.
 */
package com.chaos.module_shop.store.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.store.model.SearchBeanList
import com.chaos.module_shop.store.model.SupplierDetailBean
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.Observable

class ShopSellerStoreDetailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Seeded with a placeholder response that has two empty strings and null data, so it holds a
     * value before any search completes.
     */
    var searchProductForList = LiveDataUtil.getLiveData(BaseResponse<SearchBeanList>("", "", null))
    /**
     * Seeded with "net error"; each failure replaces it with the throwable's message, which can
     * itself be null.
     */
    var errorInfo = LiveDataUtil.getLiveData("net error")
    var sellerDetail = LiveDataUtil.getLiveData(BaseResponse<SupplierDetailBean>("", "", null))

    fun searchSalerProduct(
        sc: String?,
        sp: String?,  //供应商ID
        type: Int?,
        startPrice: String?,  //开始价格
        endPrice: String?,  //中止价格
        orderType: String?,  //排序规则
        pageNum: String?, pageSize: String?,
        keyword: String?,
        categoryId: String?, isSearchBatch: Boolean
    ) {
        val observable = mainLoader.searchSalerProduct(
            sc, sp, type, startPrice, endPrice, orderType, pageNum, pageSize,
            keyword, categoryId, isSearchBatch
        )
        // Failures from both searches go to errorInfo rather than to the inherited getRpcErrorInfo
        // used by the collect calls.
        observable.subscribe(
                { response: BaseResponse<SearchBeanList>? ->
                    searchProductForList?.postValue(response)
                },
                { e: Throwable ->
                    errorInfo?.postValue(e.message)
                }
            )
    }

    fun searchProductForSupplier(
        sc: String?,
        sp: String?,  //供应商ID
        startPrice: String?,  //开始价格
        endPrice: String?,  //中止价格
        orderType: String?,  //排序规则
        pageNum: String?, pageSize: String?,
        keyword: String?, //搜索名称
        categoryId: String?, storeNo: String?,isSearchBatch:Boolean
    ) {
        val observable = mainLoader.searchProductForSupplier(
            sc, sp, startPrice, endPrice,
            orderType, pageNum, pageSize, keyword, categoryId, storeNo,isSearchBatch
        )
        observable.subscribe(
                { returnStatus: BaseResponse<SearchBeanList>? ->
                    searchProductForList?.postValue(returnStatus)
                },
                { e: Throwable ->
                    errorInfo?.postValue(e.message)
                }
            )
    }

    fun detailsByUserId(supplierId: String?) {
        val observable = ShopDataLoader.getInstance().detailsByUserId(supplierId)
        observable.subscribe(
                { response ->
                    if (response != null) {
                        sellerDetail?.postValue(response)
                    }
                },
                { e: Throwable ->
                    errorInfo?.postValue(e.message)
                })
    }

    var collectShop: SingleLiveEvent<BaseResponse<Any?>?>? = null

    fun getLiveDataCollectShop(): SingleLiveEvent<BaseResponse<Any?>?>? {
        // Stores the helper's result back into the field, which is the holder that collectShop
        // later posts to.
        collectShop = this.createLiveData<BaseResponse<Any?>?>(collectShop)
        return collectShop
    }
    fun collectShop(storeNo: String, storeType: Int, supplierId: String?) {
        val observable: Observable<BaseResponse<Any?>> = mainLoader.collectShop(storeNo, storeType, supplierId)
        observable.subscribe(
                { returnStatus: BaseResponse<Any?>? ->
                    collectShop?.postValue(returnStatus)
                },
                { e: Throwable? -> getRpcErrorInfo?.postValue(e?.message) }
            )
    }

    var deCollectShop: SingleLiveEvent<BaseResponse<Any?>?>? = null

    fun getLiveDatadeCollectShop(): SingleLiveEvent<BaseResponse<Any?>?>? {
        deCollectShop = this.createLiveData<BaseResponse<Any?>?>(deCollectShop)
        return deCollectShop
    }

    fun deCollectShop(storeNo: String, storeType: Int, supplierId: String?) {
        val observable: Observable<BaseResponse<Any?>> = mainLoader.deCollectShop(storeNo, storeType, supplierId)
        observable.subscribe(
                { returnStatus: BaseResponse<Any?>? ->
                    deCollectShop?.postValue(returnStatus)
                },
                { e: Throwable ->
                    e.printStackTrace()
                    // The stack trace is printed first, then the message is reported through
                    // getRpcErrorInfo from BaseViewModel.
                    getRpcErrorInfo?.postValue(e.message)
                }
        )
    }

    /**
     * Declared last but initialized with the other properties during construction, before any
     * request method can use it.
     */
    private val mainLoader: ShopDataLoader = ShopDataLoader.getInstance()
}
