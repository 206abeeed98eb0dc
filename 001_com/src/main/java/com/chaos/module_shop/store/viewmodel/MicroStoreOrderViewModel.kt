/*
 * Loads one page of micro store orders for a status and posts the response into orderList. Errors
 * are printed and their message goes to the inherited getRpcErrorInfo holder.
 */
package com.chaos.module_shop.store.viewmodel

import android.app.Application

import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.store.model.OrderListBean
import com.chaos.net_utils.net.BaseResponse

/**
 * <pre>
 *     desc   : 微店订单
 * </pre>
 */
class MicroStoreOrderViewModel(application: Application): BaseViewModel(application){

    private var dataLoader : ShopDataLoader = ShopDataLoader.getInstance()

    // 订单数据
    var orderList = LiveDataUtil.getLiveData<BaseResponse<OrderListBean>>(BaseResponse("", "", null))

    /**
     * 微店订单
     */
    fun microOrderList(status: String?, pageNum: Int, pageSize: Int){
        // Status may be null; it is passed through unchanged along with the page number and size.
        val observable = dataLoader.microOrderList(status, pageNum, pageSize)
        observable.subscribe({
            orderList?.postValue(it)
        },{
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        })
    }
}
