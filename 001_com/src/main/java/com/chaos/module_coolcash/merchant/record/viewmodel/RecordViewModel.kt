/*
 * Loads merchant bill lists, a single bill's detail and the store/operator list through the
 * CoolCashDataLoader singleton, and publishes each success on its own SingleLiveEvent. Failures
 * from all three requests go to the shared errorLiveData as the throwable's message, so that event
 * alone doesn't say which request failed. postValue lets the callbacks run on whichever thread the
 * subscription delivers on.
 */
package com.chaos.module_coolcash.merchant.record.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.merchant.record.model.AllStoreResponse
import com.chaos.module_coolcash.merchant.record.model.MerchantBillsResponse
import com.chaos.module_coolcash.transfer.model.BillsDetailBean
import com.chaos.net_utils.net.BaseResponse

class RecordViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Seeded with a BaseResponse holding two empty strings and null data, so an observer reading
     * the initial value sees no data.
     */
    var merchantBillListLiveData: SingleLiveEvent<BaseResponse<MerchantBillsResponse>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var merchantBillDetailLiveData: SingleLiveEvent<BaseResponse<BillsDetailBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var storeAllOperatorLiveData: SingleLiveEvent<BaseResponse<AllStoreResponse>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * Starts as "net error" and is shared by every request in this class.
     */
    var errorLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData("net error")

    /**
     * All filters are passed to the loader as strings, unchanged and in this order.
     */
    fun getMerchantBillList(
        pageSize: String,
        pageNum: String,
        tradeType: String,
        startDate: String,
        endDate: String,
        currency: String,
        storeNo: String,
        operatorMobile: String,
        status: String
    ) {
        CoolCashDataLoader.getInstance().getMerchantBillList(
            pageSize,
            pageNum,
            tradeType,
            startDate,
            endDate,
            currency,
            storeNo,
            operatorMobile,
            status
        ).subscribe({
            // The whole BaseResponse is posted, not just its data, so observers handle the
            // response status themselves.
            merchantBillListLiveData.postValue(it)
        }, {
            errorLiveData.postValue(it.message)
        })
    }

    fun getStoreAllOperator() {
        CoolCashDataLoader.getInstance().getStoreAllOperator().subscribe({
            storeAllOperatorLiveData.postValue(it)
        }, {
            errorLiveData.postValue(it.message)
        })
    }

    /**
     * Posts the detail to merchantBillDetailLiveData. Errors go to the same errorLiveData as the
     * list requests.
     */
    fun getMerchantBillDetail(tradeNo: String, tradeType: String) {
        CoolCashDataLoader.getInstance().getMerchantBillDetail(
            tradeNo,
            tradeType
        ).subscribe({
            merchantBillDetailLiveData.postValue(it)
        }, {
            errorLiveData.postValue(it.message)
        })
    }


}
