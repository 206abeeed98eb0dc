/*
 * Fetches one page of products for a category through the shared ShopDataLoader and posts the
 * response to productList. Callers should call getLiveDataStoreList before getStoreList, because
 * productList starts as null and the post is a safe call, so a result that arrives earlier is
 * dropped. Failures go to the getRpcErrorInfo event inherited from the base class.
 */
package com.chaos.module_shop.home.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.home.model.GoodsSearchBean
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.net_utils.net.BaseResponse

class HomeShopClassificationViewModel(application: Application):BaseRefreshViewModel<ShopProductBean>(application){
    private val mainLoader: ShopDataLoader = ShopDataLoader.getInstance()
    var productList: SingleLiveEvent<BaseResponse<GoodsSearchBean>?>? = null
    fun getLiveDataStoreList(): SingleLiveEvent<BaseResponse<GoodsSearchBean>?>? {
        productList = createLiveData(productList)
        return productList
    }

    /**
     * 商品列表查询
     * @param pageNum String
     * @param pageSize String
     * @param categoryId String 作为三级分类id传入
     */
    fun getStoreList(
        pageNum: String,
        pageSize: String,
        categoryId: String
    ) {
        // Only the paging values and the category id are filled in; every other filter is passed
        // as an empty string, an empty list or false.
        val observable = mainLoader.getStoreList(
            "",
            "",
            "",
            "",
            pageNum,
            pageSize,
            "",
            categoryId,
            "",
            emptyList(),
            false
        )
        observable.subscribe(
            {
                // postValue hands the response to observers whatever thread the observable emits
                // on.
                productList?.postValue(it)
            },
            {
                it.printStackTrace()
                // The stack trace is only logged, and observers receive just the throwable's
                // message.
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    companion object
}
