/*
 * Backs the apartment fee screens by turning each public method into one request through the
 * shared InternationalDataLoader instance and publishing the result through LiveData fields that
 * the UI observes. Each request has its own field for successful responses. Failures from every
 * request post only the throwable's message to the single errorLiveData, so an observer of that
 * field cannot tell which call failed. The methods return nothing, and results arrive
 * asynchronously through the fields.
 */
package com.chaos.module_coolcash.apartment.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.apartment.model.ApartmentBillBean
import com.chaos.module_coolcash.apartment.model.ApartmentBillResponse
import com.chaos.module_coolcash.apartment.model.PaymentDetailResponse
import com.chaos.module_coolcash.apartment.model.PaymentResponse
import com.chaos.module_coolcash.common.net.InternationalDataLoader
import com.chaos.net_utils.net.BaseResponse

class ApartmentPayViewModel(application: Application) : BaseViewModel(application) {
    /**
     * All seven request methods share this field. It receives e.message, which is null for
     * exceptions built without a message, so observers may get a null value.
     */
    var errorLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData("net error")

    /**
     * Each response field is created by LiveDataUtil.getLiveData from a BaseResponse with two
     * empty strings and null data.
     */
    var apartmentBillListLiveData: SingleLiveEvent<BaseResponse<ApartmentBillResponse>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var payTheFeesLiveData: SingleLiveEvent<BaseResponse<PaymentResponse>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var confirmThePaymentLiveData: SingleLiveEvent<BaseResponse<PaymentResponse>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var paymentDetailLiveData: SingleLiveEvent<BaseResponse<PaymentDetailResponse>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var submitPaymentVoucherLiveData: SingleLiveEvent<BaseResponse<String>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var submitRefuseReasonLiveData: SingleLiveEvent<BaseResponse<String>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var payOrderListLiveData: SingleLiveEvent<BaseResponse<List<ApartmentBillBean>>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * pageNum and pageSize are strings and go to the loader unchanged, along with statusList. If
     * startTime and endTime are left at their defaults, empty strings are passed to the loader.
     */
    fun getApartmentBillList(
        pageNum: String,
        pageSize: String,
        statusList: List<String>,
        startTime: String = "",
        endTime: String = ""
    ) {

        val data = InternationalDataLoader.getInstance()
            .getApartmentBillList(pageNum, pageSize, statusList, startTime, endTime)
        // The request is disposed when the view model is cleared; postValue lets the callbacks
        // run off the main thread.
        data.subscribe(
            { resp ->
                apartmentBillListLiveData?.postValue(resp)
            },
            { e ->
                errorLiveData?.postValue(e.message)

            }).accept()
    }

    /**
     * feesNo is a list, so several fees go in one request. The PaymentResponse lands in
     * payTheFeesLiveData.
     */
    fun payTheFees(feesNo: List<String>) {

        val data = InternationalDataLoader.getInstance()
            .payTheFees(feesNo)
        data.subscribe(
            { resp ->
                payTheFeesLiveData?.postValue(resp)
            },
            { e ->
                errorLiveData?.postValue(e.message)
            })

    }

    /**
     * Uses the same PaymentResponse type as payTheFees but posts to confirmThePaymentLiveData, so
     * each field's observers see only their own call's results.
     */
    fun confirmThePayment(feesNo: List<String>) {

        val data = InternationalDataLoader.getInstance()
            .confirmThePayment(feesNo)
        data.subscribe(
            { resp ->
                confirmThePaymentLiveData?.postValue(resp)
            },
            { e ->
                errorLiveData?.postValue(e.message)
            })

    }

    /**
     * When feesNo is omitted, it is forwarded to the loader as null. The detail arrives in
     * paymentDetailLiveData.
     */
    fun getApartmentBillDetail(paymentSlipNo: String, feesNo: String? = null) {

        val data = InternationalDataLoader.getInstance()
            .getApartmentBillDetail(paymentSlipNo, feesNo)
        data.subscribe(
            { resp ->
                paymentDetailLiveData?.postValue(resp)
            },
            { e ->
                errorLiveData?.postValue(e.message)

            })

    }

    /**
     * The paymentId, image list and remark go to the loader unchanged. On success a
     * BaseResponse<String> is posted to submitPaymentVoucherLiveData.
     */
    fun submitPaymentVoucher(paymentId: String, voucherImageList: List<String>, remark: String) {
        val data = InternationalDataLoader.getInstance()
            .submitPaymentVoucher(paymentId, voucherImageList, remark)
        data.subscribe(
            { resp ->
                submitPaymentVoucherLiveData?.postValue(resp)
            },
            { e ->
                errorLiveData?.postValue(e.message)
            })

    }

    /**
     * Calls the loader's refuseFeesApartmentPayment with the id and remark, and posts the outcome
     * to submitRefuseReasonLiveData.
     */
    fun submitRefuseReason(id: String, remark: String) {

        val data = InternationalDataLoader.getInstance()
            .refuseFeesApartmentPayment(id, remark)
        data.subscribe(
            { resp ->
                submitRefuseReasonLiveData?.postValue(resp)
            },
            { e ->
                errorLiveData?.postValue(e.message)

            })

    }

    /**
     * Fetches the orders for one feesNo. The list arrives wrapped in a BaseResponse in
     * payOrderListLiveData.
     */
    fun getOrderListByOrderNo(feesNo: String) {
        val data = InternationalDataLoader.getInstance()
            .getOrderListByOrderNo(feesNo)
        data.subscribe(
            { resp ->
                payOrderListLiveData?.postValue(resp)
            },
            { e ->
                errorLiveData?.postValue(e.message)

            })

    }

}
