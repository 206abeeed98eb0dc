/*
 * Answers supplier-related queries through ShopDataLoader. isSupplier and isSupplier2 send the
 * same request but post to different fields, so two observers can react to it separately.
 * detailsByUserName fills supplierDetail. All failures post their message to getRpcErrorInfo,
 * which comes from BaseViewModel.
 */
package com.chaos.module_shop.more.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.store.model.SupplierBean
import com.chaos.module_shop.store.model.SupplierDetailBean
import com.chaos.net_utils.net.BaseResponse

class MoreViewModel(application: Application): BaseViewModel(application){
    var supplierInfo: SingleLiveEvent<BaseResponse<SupplierBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var supplierData: SingleLiveEvent<BaseResponse<SupplierBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var supplierDetail: SingleLiveEvent<BaseResponse<SupplierDetailBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    fun isSupplier(){
        ShopDataLoader.getInstance().isSupplier().subscribe({
                supplierInfo?.postValue(it)
            },{
                // The two isSupplier variants print the stack trace before posting the message;
                // detailsByUserName only posts it.
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
    }
    fun isSupplier2(){
        ShopDataLoader.getInstance().isSupplier().subscribe({
            // Identical to isSupplier except that the target is supplierData.
            supplierData?.postValue(it)
        },{
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        })
    }
    fun detailsByUserName() {
        ShopDataLoader.getInstance().detailsByUserName()
            .subscribe({
                supplierDetail?.postValue(it)
            }, {
                getRpcErrorInfo?.postValue(it.message)
            })
    }
}
