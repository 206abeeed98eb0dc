/*
 * Wraps the payment-code calls of CoolCashDataLoader as single-shot live events. Each public
 * method starts one request, posts a successful response to its own event and sends the failure
 * message to errorLiveData. Results go out through postValue, so they reach observers on the main
 * thread whatever thread the subscription runs on. openPaymentCode is the only call that splits
 * failures, sending CustException code V1015 to errorPassword. Every request that takes a business
 * code passes the fixed value "12", and getPaymentCodeResult drops its errors.
 */
package com.chaos.module_coolcash.payment.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.home.model.PaymentCheckResponse
import com.chaos.module_coolcash.payment.model.BusinessOpenResponse
import com.chaos.module_coolcash.payment.model.PayResultResponse
import com.chaos.module_coolcash.payment.model.PaymentCodeResponse
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException

class PaymentViewModel( application: Application) : BaseViewModel(application) {

    /**
     * Every result event is created by LiveDataUtil from a BaseResponse whose data is null.
     */
    var payResultLiveData: SingleLiveEvent<BaseResponse<PayResultResponse>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var closePaymentCodeLiveData:SingleLiveEvent<BaseResponse<String>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var updatePaymentBusinessLiveData:SingleLiveEvent<BaseResponse<String>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var paymentOpenOrNotLiveData:SingleLiveEvent<BaseResponse<PaymentCheckResponse>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var paymentCodeLiveData:SingleLiveEvent<BaseResponse<PaymentCodeResponse>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var paymentCodeOpenLiveData:SingleLiveEvent<BaseResponse<BusinessOpenResponse>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Both error events start with the text net error, and errorPassword is posted to only from
     * openPaymentCode.
     */
    var errorLiveData:SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")
    var errorPassword:SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")


    /**
     * 支付码开通
     */
    fun openPaymentCode(payCertifiedType:String,pwd:String){
        // The returned Disposable is not kept, so the request runs until it succeeds or fails.
        CoolCashDataLoader.getInstance().queryBusinessOpen("12",payCertifiedType,pwd)
            .subscribe({
                paymentCodeOpenLiveData?.postValue(it)
            },{
                // Only a CustException with code V1015 reaches errorPassword, and every other
                // throwable, including a CustException with a different code, goes to
                // errorLiveData.
                if (it is CustException && it.code == "V1015") {
                    errorPassword?.postValue(it.message)

                } else {
                    errorLiveData?.postValue(it.message)

                }
            })
    }

    /**
     * 检查支付开通了没有
     */
    fun checkPaymentOpenOrNot(){
        CoolCashDataLoader.getInstance().checkBusiness("12")
            .subscribe({
                paymentOpenOrNotLiveData?.postValue(it)
            },{
                // Throwable.message is nullable, so observers can receive a null error text.
                errorLiveData?.postValue(it.message)

            })
    }
    /**
     * 免密支付
     *
     */
    fun getPaymentCodeWithoutPwd(){
        CoolCashDataLoader.getInstance().getPaymentCodeWithoutPwd("12").subscribe({
            paymentCodeLiveData?.postValue(it)
        },{
            errorLiveData?.postValue(it.message)

        })
    }

    /**
     * 有密支付
     */
    fun getPaymentCodeWithPwd(pwd:String){
        // Both code fetches post to the same paymentCodeLiveData, so an observer cannot tell
        // whether the code came from the password path or the password-free path.
        CoolCashDataLoader.getInstance().getPaymentCodeWithPwd("12", pwd)
            .subscribe({
                paymentCodeLiveData?.postValue(it)
            },{
                errorLiveData?.postValue(it.message)
            })
    }

    /**
     * 修改支付码业务状态
     */
    fun updatePaymentBusiness(operationType:String){
        // operationType is passed through unchanged, and no check of its value happens here.
        CoolCashDataLoader.getInstance().updatePaymentBusiness("12",operationType).subscribe({
                updatePaymentBusinessLiveData?.postValue(it)
        },{
            errorLiveData?.postValue(it.message)
        })
    }

    /**
     * 关闭支付
     */
    fun closePaymentCode(){
        // The second argument is the fixed value "11", and the caller supplies no parameters.
        CoolCashDataLoader.getInstance().closePaymentCode("12","11")
            .subscribe({
                closePaymentCodeLiveData?.postValue(it)
            },{
                errorLiveData?.postValue(it.message)
            })
    }

    /**
     * 查询支付码支付结果，错误忽略
     */
    fun getPaymentCodeResult(orderNo:String,contentQrCode:String){
        // The error handler is empty, so a failed query posts nothing and payResultLiveData keeps
        // its previous value.
        CoolCashDataLoader.getInstance().getPaymentCodeResult(orderNo,contentQrCode).subscribe({
            payResultLiveData?.postValue(it)
        },{

        })
    }
}
