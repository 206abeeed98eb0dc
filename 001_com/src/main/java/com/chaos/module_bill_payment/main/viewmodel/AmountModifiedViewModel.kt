/*
 * Sends a payment-amount update for a bill and reports the outcome through two single live events:
 * the raw response on success, or an ErrorBean on failure. Failures are reported as an ErrorBean
 * holding the message, and only the code "BL10008" is passed on to observers.
 */
package com.chaos.module_bill_payment.main.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_bill_payment.common.model.ErrorBean
import com.chaos.module_bill_payment.common.net.BillPaymentDataLoader
import com.chaos.module_bill_payment.main.model.UpdatePaymentAmountResponse
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException

class AmountModifiedViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts with a placeholder response that has null data, so observers should check data before
     * use.
     */
    var updatePaymentAmountLiveData: SingleLiveEvent<BaseResponse<UpdatePaymentAmountResponse>> = LiveDataUtil.getLiveData(BaseResponse("", "", null));
    var errorLiveData: SingleLiveEvent<ErrorBean> = LiveDataUtil.getLiveData(ErrorBean())

    fun updatePaymentAmount(amount: String,
                            billNo: String,
                            currency: String) {

        val observable = BillPaymentDataLoader.getInstance().updatePaymentAmount(amount,billNo,currency)
        observable
            .subscribe({
                updatePaymentAmountLiveData?.postValue(it)
            }, {
                // Only a CustException with code "BL10008" keeps its code. Every other failure,
                // custom or not, gets an empty code, so observers can single out that case by code
                // alone.
                if (it is CustException) {
                    if ("BL10008" == it.code) {
                        errorLiveData?.postValue(ErrorBean(it.code,it.message))
                    } else {
                        errorLiveData?.postValue(ErrorBean("",it.message))
                    }
                } else {
                    errorLiveData?.postValue(ErrorBean("",it.message))
                }

            })
    }


}
