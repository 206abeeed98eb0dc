/*
 * Loads and saves merchant store data for the store management screens. Each method takes an
 * observable from the CoolCashDataLoader singleton, subscribes to it, and posts the response to
 * one dedicated live data field. Any failure posts the throwable's message, which may be null, to
 * the shared errorLiveData. Because that field is shared, an observer cannot tell which of the
 * three requests failed.
 */
package com.chaos.module_coolcash.merchant.store.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.merchant.store.model.StoreBean
import com.chaos.module_coolcash.merchant.store.model.StoreDetailBean
import com.chaos.net_utils.net.BaseResponse

class StoreManageViewModel(application: Application) : BaseViewModel(application) {
    var storeDetailLiveData: SingleLiveEvent<BaseResponse<StoreDetailBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Holds the whole store list from queryMerStore inside the response. Each new query replaces
     * the previous value.
     */
    var queryMerStoreLiveData: SingleLiveEvent<BaseResponse<List<StoreBean>>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var addAndUpdateStoreLiveData: SingleLiveEvent<BaseResponse<String>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var errorLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData("net error")

    fun queryMerStoreDetail(storeNo: String) {
        val observable = CoolCashDataLoader.getInstance().queryMerStoreDetail(storeNo)
        observable.subscribe({
            storeDetailLiveData?.postValue(it)
        }, { throwable: Throwable -> errorLiveData?.postValue(throwable.message) })
    }

    fun queryMerStore() {
        val observable = CoolCashDataLoader.getInstance().queryMerStore()
        observable.subscribe({
            queryMerStoreLiveData?.postValue(it)
        }, { throwable: Throwable -> errorLiveData?.postValue(throwable.message) })
    }

    /**
     * @param storeId 店铺标识
     * @param storeName 店铺名称
     * @param province 门店所在省
     * @param address 门店地址
     * @param longitude 门店地址经度
     * @param latitude 门店地址纬度
     * @param storePhone 门店联系电话
     * @param startTime 门店营业时间，开始时间
     * @param endTime 门店营业时间，结束时间
     * @param storeImageList 门店照片
     * @param applySource 申请来源
     */
    fun addAndUpdateStore(storeId: String, storeName: String, province: String
                          , address: String, longitude: String, latitude: String, storePhone: String
                          , startTime: String, endTime: String, storeImageList: List<String>, applySource: String) {
        // All eleven arguments, including the image list, are forwarded in declaration order.
        // Longitude and latitude stay strings and are not parsed or range-checked here, and
        // nothing in this method separates adding from updating.
        val observable = CoolCashDataLoader.getInstance().addAndUpdateStore(storeId, storeName, province,
                address, longitude, latitude, storePhone, startTime, endTime, storeImageList, applySource)
        observable.subscribe({
            addAndUpdateStoreLiveData?.postValue(it)
        }, { throwable: Throwable -> errorLiveData?.postValue(throwable.message) })
    }


}
