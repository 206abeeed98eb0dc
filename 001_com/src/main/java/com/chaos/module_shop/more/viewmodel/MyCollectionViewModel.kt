/*
 * Fetches and deletes the user's favorite products and favorite stores through ShopDataLoader, and
 * hands each outcome to the view through observable event fields. Each public method starts one
 * request, subscribes to it, and posts the response to the event field for that request. Failures
 * from all four requests go to the single errorInfoLiveData field, so an observer of it cannot
 * tell which request failed. The methods can be called in any order, and nothing here tracks pages
 * or pending requests.
 */
package com.chaos.module_shop.more.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.more.model.FavoriteProductsResponse
import com.chaos.module_shop.more.model.FavoriteStoresResponse
import com.chaos.net_utils.net.BaseResponse

class MyCollectionViewModel(application: Application) : BaseViewModel(application) {

    var favoriteProductListLiveData: SingleLiveEvent<BaseResponse<FavoriteProductsResponse>>? = LiveDataUtil.getLiveData(
        BaseResponse(
            "",
            "",
            null
        )
    )

    var delFavoriteProductLiveData: SingleLiveEvent<BaseResponse<String>>? = LiveDataUtil.getLiveData(
        BaseResponse(
            "",
            "",
            null
        )
    )

    var favoriteStoreLiveData: SingleLiveEvent<BaseResponse<FavoriteStoresResponse>>? = LiveDataUtil.getLiveData(
        BaseResponse(
            "",
            "",
            null
        )
    )

    var delFavoriteStoreLiveData: SingleLiveEvent<BaseResponse<String>>? = LiveDataUtil.getLiveData(
        BaseResponse(
            "",
            "",
            null
        )
    )

    var errorInfoLiveData: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    /**
     * Requests one page of favorite products. pageNum and pageSize are passed to the loader
     * unchanged, with no bounds check here.
     */
    fun getProductFavoriteList(pageNum: Int, pageSize: Int) {
        val result = ShopDataLoader.getInstance().getFavoriteProductList(pageNum, pageSize)
        result.subscribe(
            {
                favoriteProductListLiveData?.postValue(it)
            },
            {
                errorInfoLiveData?.postValue(it.message)
            }
        )
    }

    /**
     * On success the raw response is posted to delFavoriteProductLiveData. The favorite list is
     * not refreshed here, so the observer has to reload or update it.
     */
    fun delFavoriteProduct(productFavoriteId: String) {
        val result = ShopDataLoader.getInstance().delFavoriteProduct(productFavoriteId)
        result.subscribe(
            {
                delFavoriteProductLiveData?.postValue(it)
            },
            {
                errorInfoLiveData?.postValue(it.message)
            }
        )
    }

    fun getFavoriteStoreList(pageNum: Int, pageSize: Int) {
        val result = ShopDataLoader.getInstance().getFavoriteStoreList(pageNum, pageSize)
        result.subscribe(
            {
                favoriteStoreLiveData?.postValue(it)
            },
            {
                errorInfoLiveData?.postValue(it.message)
            }
        )
    }

    /**
     * storeType and the nullable supplierId are forwarded as they are. The loader decides how they
     * select the store favorite to delete.
     */
    fun delFavoriteStore(storeType: Int, storeFavoriteId: String, supplierId: String?) {
        val result = ShopDataLoader.getInstance().delFavoriteStore(storeType, storeFavoriteId, supplierId)
        result.subscribe(
            {
                delFavoriteStoreLiveData?.postValue(it)
            },
            {
                errorInfoLiveData?.postValue(it.message)
            }
        )
    }
}
