/*
 * Loads the product category list for the selection screen. getLiveDataCategoryList must run
 * before getCategoryList_2, because categoryList starts as null and the null-safe post drops any
 * response that arrives before the event exists.
 */
package com.chaos.module_shop.store.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.store.model.SelectionCenterBean
import com.chaos.net_utils.net.BaseResponse

class SelectionCenterViewModel(application: Application) : BaseViewModel(application) {

    var categoryList: SingleLiveEvent<BaseResponse<SelectionCenterBean>>? = null

    private var dataLoader: ShopDataLoader = ShopDataLoader.getInstance()

    /**
     * 错误数据返回
     */
    var errorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")


    /**
     * 获取分类商品列表
     */
    fun getCategoryList_2() {
        dataLoader.getProductCategoryList().subscribe({ response ->
            categoryList?.postValue(response)
        }, { e ->
            e.printStackTrace()
            // Failures print the stack trace and post the message to getRpcErrorInfo rather than
            // to this class's errorInfo.
            getRpcErrorInfo?.postValue(e.message)
        })
    }

    /**
     * 创建分类列表数据监听
     */
    fun getLiveDataCategoryList(): SingleLiveEvent<BaseResponse<SelectionCenterBean>> {
        // Storing the createLiveData result in the field before returning it means responses from
        // getCategoryList_2 reach the same object the caller observes.
        this.categoryList = createLiveData(this.categoryList)
        return this.categoryList as SingleLiveEvent<BaseResponse<SelectionCenterBean>>
    }
}
