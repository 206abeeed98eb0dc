/*
 * Backs the salesclerk screens. Each method gets an observable from the CoolCashDataLoader
 * singleton, subscribes to it, and posts the response to its own live data field. Every failure
 * posts the throwable's message to the shared errorLiveData. A screen calls a method and then
 * observes the matching field. Results are delivered through postValue, which LiveData accepts
 * from any thread.
 */
package com.chaos.module_coolcash.merchant.store.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.model.UserInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.merchant.store.model.SalesclerkListRes
import com.chaos.net_utils.net.BaseResponse

class SalesclerkViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Filled by getSalesClerkList. Each page request replaces the previous value rather than
     * adding to it.
     */
    var salesClerkListLiveData: SingleLiveEvent<BaseResponse<SalesclerkListRes>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var saveAndUpdateClerkLiveData: SingleLiveEvent<BaseResponse<String>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var userInfoLiveData: SingleLiveEvent<BaseResponse<UserInfoResponse>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * All four requests share this field, so an observer cannot tell which call failed. A
     * throwable without a message posts null here.
     */
    var errorLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData("net error")
    var unbindingSalesclerkLiveData: SingleLiveEvent<BaseResponse<String>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    fun getUserInfoByMobile(mobile: String) {
        val observable = CoolCashDataLoader.getInstance().getUserInfoByMobile(mobile)
        // The subscription is kept and disposed when the view model is cleared.
        observable.subscribe({
            userInfoLiveData?.postValue(it)
        }, { throwable: Throwable -> errorLiveData?.postValue(throwable.message) }).accept()
    }

    /**
     * @param id 编辑销售员时，子账户id
     * @param mobile 要操作的用户手机号
     * @param accountNo 子账户号
     * @param storeNo 第几家门店
     * @param role 角色
     * @param canQueryStoreData 查看全部交易流水
     */
    fun saveAndUpdateClerk(id: String, mobile: String, accountNo: String
                           , storeNo: String, role: String, canQueryStoreData: Boolean) {
        // The arguments go to the loader unchanged and in the same order. This method has no
        // branch of its own for creating versus editing.
        val observable = CoolCashDataLoader.getInstance()
                .saveAndUpdateClerk(id, mobile, accountNo, storeNo, role, canQueryStoreData)
        observable.subscribe({
            saveAndUpdateClerkLiveData?.postValue(it)
        }, { throwable: Throwable -> errorLiveData?.postValue(throwable.message) })
    }

    /**
     * 查询销售员列表
     * @param storeNo 第几家门店
     */
    fun getSalesClerkList(pageSize: String, pageNum: String, storeNo: String) {
        // pageSize and pageNum are strings passed as given, with no check here that they are
        // numeric or positive.
        val observable = CoolCashDataLoader.getInstance().getSalesClerkList(pageSize, pageNum, storeNo)
        observable.subscribe({
            salesClerkListLiveData?.postValue(it)
        }, { throwable: Throwable -> errorLiveData?.postValue(throwable.message) })
    }

    fun unbindingOperator(operatorMobile:String) {
        // Identifies the operator only by phone number. The response goes to
        // unbindingSalesclerkLiveData, and a failure goes to the same errorLiveData as the other
        // calls.
        val observable = CoolCashDataLoader.getInstance().unbindingOperator(operatorMobile)
        observable.subscribe({
            unbindingSalesclerkLiveData?.postValue(it)
        }, { throwable: Throwable -> errorLiveData?.postValue(throwable.message) })
    }
}
