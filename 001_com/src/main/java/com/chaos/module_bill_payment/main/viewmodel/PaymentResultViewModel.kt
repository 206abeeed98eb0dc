/*
 * Queries the payment result and the order detail for an order, and closes an order, all through
 * BillPaymentDataLoader. Each method posts its full BaseResponse to its own field, so observers
 * must read the status inside the response themselves. The order detail arrives as the same
 * BillResponse type that BillPaymentViewModel posts from getBill.
 */
package com.chaos.module_bill_payment.main.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_bill_payment.common.net.BillPaymentDataLoader
import com.chaos.module_bill_payment.main.model.BillResponse
import com.chaos.module_bill_payment.main.model.PaymentResultResponse
import com.chaos.net_utils.net.BaseResponse

/**
 * Failures from getPaymentInfo, the order detail and close calls are all reported to
 * errorLiveData.
 */
class PaymentResultViewModel(application: Application) : BaseViewModel(application) {

    var paymentInfoLiveData: SingleLiveEvent<BaseResponse<PaymentResultResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var orderDetailLiveData: SingleLiveEvent<BaseResponse<BillResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var closeBillOrderLiveData: SingleLiveEvent<BaseResponse<String>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var errorLiveData: SingleLiveEvent<String>? =
        LiveDataUtil.getLiveData("net error")

    /**
     * The order and trade numbers are nullable and are passed to the loader unchecked. This method
     * adds no rule requiring at least one of them.
     */
    fun getPaymentInfo(orderNo: String?, tradeNo: String?) {
        BillPaymentDataLoader.getInstance().getPaymentInfo(orderNo, tradeNo)
            .subscribe({
                paymentInfoLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
    }

    fun getOrderDetail(orderNo: String?, tradeNo: String?) {
        BillPaymentDataLoader.getInstance().getOrderDetail(orderNo, tradeNo)
            .subscribe({
                orderDetailLiveData?.postValue(it)
            },{
                errorLiveData?.postValue(it.message)
            })
    }

    /**
     * Unlike the two query methods, this one takes a non-null order number and no trade number.
     * Its result is a plain String payload wrapped in BaseResponse.
     */
    fun closeBillOrder(orderNo: String) {
        BillPaymentDataLoader.getInstance().closeBillOrder(orderNo)
            .subscribe({
                closeBillOrderLiveData?.postValue(it)
            },{
                errorLiveData?.postValue(it.message)
            })
    }

}
