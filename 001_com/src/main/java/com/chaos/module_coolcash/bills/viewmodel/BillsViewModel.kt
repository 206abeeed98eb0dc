/*
 * Fetches bill lists, bill details and withdraw codes through CoolCashDataLoader and republishes
 * each result on its own single-shot live event. Each fetch method turns null arguments into empty
 * strings, calls the loader and subscribes with a success and a failure callback. Success posts
 * the whole BaseResponse to that request's event. Failure posts the throwable's message to
 * errorLiveData, which all three requests share. Results go out with postValue, so the callbacks
 * may run on any thread.
 */
package com.chaos.module_coolcash.bills.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.bills.model.BillsResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.transfer.model.BillsDetailBean
import com.chaos.module_coolcash.transfer.model.WithdrawCodeResponse
import com.chaos.net_utils.net.BaseResponse

class BillsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts as a BaseResponse holding two empty strings and null data, so an observer that reads
     * the data must allow for null.
     */
    var billsLiveData: SingleLiveEvent<BaseResponse<BillsResponse>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var billsLiveDetail: SingleLiveEvent<BaseResponse<BillsDetailBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var withdrawCodeLiveDetail: SingleLiveEvent<BaseResponse<WithdrawCodeResponse>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * The one error stream for getBills, getBillsDetail and getWithdrawCode, so an observer cannot
     * tell from it which request failed.
     */
    var errorLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData("net error")

    /**
     * pageSize, pageNum and tradeType may be null and are then sent as empty strings, while
     * startDate and endDate must be given.
     */
    fun getBills(
        pageSize: String? = "",
        pageNum: String? = "", tradeType: String? = "",
        startDate: String, endDate: String, currency: String = ""
    ) {
        val observer =
            CoolCashDataLoader.getInstance()
                .getBills(pageSize ?: "", pageNum ?: "", tradeType ?: "", startDate, endDate, currency)
        observer.subscribe({

                               billsLiveData?.postValue(it)
                           }, {

                               // Throwable.message can be null, and that null is posted as it is.
                               errorLiveData?.postValue(it.message)
                           })
    }

    fun getBillsDetail(tradeNo: String? = "", tradeType: String? = "") {
        val observer =
            CoolCashDataLoader.getInstance().getBillsDetail(tradeNo ?: "", tradeType ?: "")
        observer.subscribe({

                               billsLiveDetail?.postValue(it)
                           }, {

                               errorLiveData?.postValue(it.message)
                           })
    }

    fun getWithdrawCode(tradeNo: String? = "") {
        val observer =
            CoolCashDataLoader.getInstance().getWithdrawCode(tradeNo ?: "")
        observer.subscribe({

                               withdrawCodeLiveDetail?.postValue(it)
                           }, {

                               errorLiveData?.postValue(it.message)
                           })
    }

    fun getBills_t() {


    }
}
