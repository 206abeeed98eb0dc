/*
 * Fetches bill-payment data through the shared BillPaymentDataLoader instance and republishes each
 * result on an observable field for the UI. Each method starts one request and subscribes with two
 * callbacks: success posts the whole BaseResponse to that request's own field, and failure posts
 * the throwable's message, which may be null, to the shared errorLiveData. The calls are
 * independent, need no particular order, and several may be in flight at once. Because every
 * failure lands on the same errorLiveData, an observer cannot tell from it alone which request
 * failed.
 */
package com.chaos.module_bill_payment.main.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_bill_payment.common.net.BillPaymentDataLoader
import com.chaos.module_bill_payment.main.model.BillCategoryBean
import com.chaos.module_bill_payment.main.model.BillResponse
import com.chaos.module_bill_payment.main.model.RecentPaymentBean
import com.chaos.module_bill_payment.main.model.UpdatePaymentAmountResponse
import com.chaos.net_utils.net.BaseResponse

class BillPaymentViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The fields are nullable vars, and each post goes through a safe call, so setting a field to
     * null silently drops later results meant for it.
     */
    var recentPaymentListLiveData: SingleLiveEvent<BaseResponse<List<RecentPaymentBean>>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var billLiveData: SingleLiveEvent<BaseResponse<BillResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var billCategoriesLiveData: SingleLiveEvent<BaseResponse<List<BillCategoryBean>>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var updatePaymentAmountLiveData: com.chaos.lib_common.event.SingleLiveEvent<BaseResponse<UpdatePaymentAmountResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var errorLiveData: SingleLiveEvent<String>? =
        LiveDataUtil.getLiveData("net error")

    fun getRecentPaymentList() {
        BillPaymentDataLoader.getInstance().getRecentPaymentList().subscribe({
            recentPaymentListLiveData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }

    /**
     * All six arguments are forwarded to the loader unchanged and in the same order, with no
     * checks here. An empty string reaches the loader as is.
     */
    fun getBill(
        paymentCategory: String,
        customerCode: String,
        currency: String,
        apiCredential: String,
        billAmount: String,
        customerPhone: String
    ) {
        BillPaymentDataLoader.getInstance().getBill(
            paymentCategory,
            customerCode,
            currency,
            apiCredential,
            billAmount,
            customerPhone
        )
            .subscribe({
                billLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
    }

    fun getBillCategories() {
        BillPaymentDataLoader.getInstance().getBillCategories()
            .subscribe({
                billCategoriesLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
    }
}
