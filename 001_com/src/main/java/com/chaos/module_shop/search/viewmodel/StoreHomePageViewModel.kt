/*
 * Backs a store home page with two loader requests: the store's customer list goes to
 * storeCustomerList, and the result of isSupplier goes to supplierInfo. Failures print the stack
 * trace and post the throwable's message to getRpcErrorInfo. storeCustomerList stays null until
 * getStoreCustomerListData runs, so that getter must come before getStoreCustomerList.
 * supplierInfo is created at construction and has no getter.
 */
package com.chaos.module_shop.search.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.search.model.StoreCustomerListBean
import com.chaos.module_shop.store.model.SupplierBean
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class StoreHomePageViewModel(application: Application): BaseViewModel(application) {
    private var mainLoader :ShopDataLoader = ShopDataLoader.getInstance();

    var storeCustomerList: SingleLiveEvent<BaseResponse<List<StoreCustomerListBean>>>? = null
    var supplierInfo: SingleLiveEvent<BaseResponse<SupplierBean>>? = LiveDataUtil.getLiveData(BaseResponse("","",null))

    fun getStoreCustomerListData(): SingleLiveEvent<BaseResponse<List<StoreCustomerListBean>>>?{
        // Stores createLiveData's result back into the field, so later posts reach the object the
        // view observes.
        storeCustomerList = createLiveData(storeCustomerList)
        return storeCustomerList
    }

    fun getStoreCustomerList(storeNo: String) {
        // The local shadows the field, so the callback reaches the holder through this.
        val storeCustomerList: Observable<BaseResponse<List<StoreCustomerListBean>>> = mainLoader.getStoreCustomerList(storeNo)
        storeCustomerList.subscribe(Consumer {
            this.storeCustomerList?.postValue(it)
        }, Consumer {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    fun isSupplier(){
        // Takes no arguments, and its result is read by observing supplierInfo directly.
        val supplier = ShopDataLoader.getInstance().isSupplier()
        supplier.subscribe(Consumer {
            supplierInfo?.postValue(it)
        }, Consumer {
            it.printStackTrace();
            getRpcErrorInfo?.postValue(it.message)
        })
    }
}
