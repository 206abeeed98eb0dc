/*
 * Loads the biller list for one payment category through BillPaymentDataLoader. On success the
 * full response is posted to billerListLiveData, and on failure the error message is posted to
 * errorLiveData.
 */
package com.chaos.module_bill_payment.main.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_bill_payment.common.net.BillPaymentDataLoader
import com.chaos.module_bill_payment.main.model.BillerListResponse
import com.chaos.net_utils.net.BaseResponse

class BillerListViewModel(application: Application) : BaseViewModel(application) {

    var billerListLiveData: SingleLiveEvent<BaseResponse<BillerListResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var errorLiveData: SingleLiveEvent<String>? =
        LiveDataUtil.getLiveData("net error")

    /**
     * Each call starts a new request. Repeated calls post responses in whatever order they
     * complete, so the last value posted may belong to an earlier category.
     */
    fun getBillersList(paymentCategory: String) {
        BillPaymentDataLoader.getInstance().getBillersList(paymentCategory)
            .subscribe({
                billerListLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
    }
}
