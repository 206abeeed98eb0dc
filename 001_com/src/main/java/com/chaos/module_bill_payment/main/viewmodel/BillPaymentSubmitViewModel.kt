/*
 * Submits a bill-payment order and relays the result through single live events. Success posts the
 * server response to createOrderLiveData. Any failure posts only the error message to
 * errorLiveData, so the error's type and code never reach observers.
 */
package com.chaos.module_bill_payment.main.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_bill_payment.common.net.BillPaymentDataLoader
import com.chaos.module_bill_payment.main.model.CreateOrderResponse
import com.chaos.net_utils.net.BaseResponse

class BillPaymentSubmitViewModel(application: Application) : BaseViewModel(application) {

    var createOrderLiveData: SingleLiveEvent<BaseResponse<CreateOrderResponse>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * Seeded with "net error" as its starting value. A failure whose message is null posts null.
     */
    var errorLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData("net error");

    fun createOrder(billNo: String,
                    billCode: String,
                    paymentCategory: String,
                    actualPayCent: String,
                    notes: String,
                    customerPhone: String

    ) {
        // All six fields go to the loader unchanged as strings, including the amount in
        // actualPayCent.
        val observable = BillPaymentDataLoader.getInstance().createOrder(billNo,
            billCode,
            paymentCategory,
            actualPayCent,
            notes,
            customerPhone)

        observable
            .subscribe({
                // postValue lets the result arrive on any thread; it reaches observers on the main
                // thread.
                createOrderLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
    }
}
