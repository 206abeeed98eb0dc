/*
 * Connects the entertainment bill-payment screens to two data loaders, BillPaymentDataLoader and
 * CoolCashDataLoader. Each public method gets a singleton loader, asks it for an Observable and
 * subscribes to it. A success is posted to the SingleLiveEvent that matches the method, and a
 * failure's message goes to errorLiveData. The one exception is submitPaymentForCoolCash, which
 * sends a wrong-password code to errorPassword instead. The methods share no state except these
 * fields, so a screen should observe a field before it calls the method that fills it.
 */
package com.chaos.module_bill_payment.main.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil.getLiveData
import com.chaos.module_bill_payment.common.net.BillPaymentDataLoader
import com.chaos.module_bill_payment.common.net.CoolCashDataLoader
import com.chaos.module_bill_payment.main.model.BalanceInquiryBean
import com.chaos.module_bill_payment.main.model.EnterainmentBean
import com.chaos.module_bill_payment.main.model.EntertainmentCreateOrderBean
import com.chaos.module_bill_payment.main.model.EntertainmentDetailBean
import com.chaos.module_bill_payment.main.model.PaySubmitResponse
import com.chaos.module_bill_payment.main.model.PaymentBean
import com.chaos.module_bill_payment.main.model.PaymentRecordBean
import com.chaos.module_bill_payment.main.model.QueryBalanceAndExchangeBean
import com.chaos.module_bill_payment.main.model.QueryFeeAndPromotionBean
import com.chaos.module_bill_payment.main.model.ToolsResponse
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException

import io.reactivex.Observable

import java.util.HashMap

/**
 * Holds no request state of its own. Every method is fire-and-forget, and its only output is a
 * postValue on one of the fields below.
 */
class EntertainmentViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Every result field starts from a response with null data. The fields are nullable vars, so
     * every post uses ?., and a field set to null drops its results without an error.
     */
    var entertainmentListLiveData: SingleLiveEvent<BaseResponse<EnterainmentBean>>? = getLiveData(BaseResponse<EnterainmentBean>("", "", null))
    var entertainmentDetailLiveData: SingleLiveEvent<BaseResponse<EntertainmentDetailBean>>? = getLiveData(BaseResponse<EntertainmentDetailBean>("", "", null))
    var balanceInquiryLiveData: SingleLiveEvent<BaseResponse<BalanceInquiryBean>>? = getLiveData(BaseResponse<BalanceInquiryBean>("", "", null))
    var queryBalanceAndExchangeLiveData: SingleLiveEvent<BaseResponse<QueryBalanceAndExchangeBean>>? = getLiveData(BaseResponse<QueryBalanceAndExchangeBean>("", "", null))
    var queryFeeAndPromotionLiveData: SingleLiveEvent<BaseResponse<QueryFeeAndPromotionBean>>? = getLiveData(BaseResponse<QueryFeeAndPromotionBean>("", "", null))
    var createAggregateOrderForEntertainmentLiveData: SingleLiveEvent<BaseResponse<EntertainmentCreateOrderBean>>? = getLiveData(BaseResponse<EntertainmentCreateOrderBean>("", "", null))
    var billingInfoPageLiveData: SingleLiveEvent<BaseResponse<PaymentRecordBean>>? = getLiveData(BaseResponse<PaymentRecordBean>("", "", null))
    /**
     * Has the same response type as createAggregateOrderForEntertainmentLiveData but is a separate
     * field, so an observer can tell which order path answered.
     */
    var createWalletOrderForEntertainmentLiveData: SingleLiveEvent<BaseResponse<EntertainmentCreateOrderBean>>? = getLiveData(BaseResponse<EntertainmentCreateOrderBean>("", "", null))
    var getToolsForSendPacketLiveData: SingleLiveEvent<BaseResponse<ToolsResponse>>? = getLiveData(BaseResponse<ToolsResponse>("", "", null))
    /**
     * The accept call's data is a raw string-to-string map rather than a typed bean.
     */
    var getAcceptForSendPacketLiveData: SingleLiveEvent<BaseResponse<HashMap<String, String>>>? = getLiveData(BaseResponse<HashMap<String, String>>("", "", null))
    var submitPaymentLiveData: SingleLiveEvent<BaseResponse<PaySubmitResponse>>? = getLiveData(BaseResponse<PaySubmitResponse>("", "", null))
    /**
     * Kept apart from errorLiveData so a wrong payment password can be handled on its own. Both
     * error fields start with the same "net error" text.
     */
    var errorPassword: SingleLiveEvent<String>? = getLiveData<String>("net error")
    var errorLiveData: SingleLiveEvent<String>? = getLiveData<String>("net error")

    fun categoryInquiry() {
        val categoryInquiry: Observable<BaseResponse<EnterainmentBean>> = BillPaymentDataLoader.getInstance().categoryInquiry()
        // On success the whole BaseResponse is posted, including its code and message, and no
        // result code is checked here. On error throwable.message is posted, and that message may
        // be null.
        categoryInquiry.subscribe({ data ->
            entertainmentListLiveData?.postValue(data)
        }, { throwable ->
            errorLiveData?.postValue(throwable.message)
        })
    }

    fun itemInquiry(categoryId: String) {
        // The local name comes from categoryInquiry, but this call asks the loader for the items
        // of the given categoryId.
        val categoryInquiry: Observable<BaseResponse<EntertainmentDetailBean>> = BillPaymentDataLoader.getInstance().itemInquiry(categoryId)
        categoryInquiry.subscribe({ data ->
            entertainmentDetailLiveData?.postValue(data)
        }, { throwable ->
            errorLiveData?.postValue(throwable.message)
        })
    }

    /**
     * billCode and currency are passed to the loader unchanged. The result goes only to
     * balanceInquiryLiveData.
     */
    fun balanceInquiry(billCode: String, currency: String) {
        val balanceInquiry: Observable<BaseResponse<BalanceInquiryBean>> = BillPaymentDataLoader.getInstance().balanceInquiry(billCode, currency)
        balanceInquiry.subscribe({ data ->
            balanceInquiryLiveData?.postValue(data)
        }, { throwable ->
            errorLiveData?.postValue(throwable.message)
        })
    }

    /**
     * totalAmount stays a String and is forwarded as is, so any formatting or parsing is left to
     * the loader.
     */
    fun queryBalanceAndExchange(totalAmount: String) {
        val balanceAndExchange: Observable<BaseResponse<QueryBalanceAndExchangeBean>> = BillPaymentDataLoader.getInstance().queryBalanceAndExchange(totalAmount)
        balanceAndExchange.subscribe({ data ->
            queryBalanceAndExchangeLiveData?.postValue(data)
        }, { throwable ->
            errorLiveData?.postValue(throwable.message)
        })
    }

    /**
     * All five strings are forwarded in the same order as declared. Because they share one type,
     * swapped arguments would still compile.
     */
    fun queryFeeAndPromotion(amt: String, currency: String, chargeType: String, supplierCode: String, customerCode: String) {
        val feeAndPromotion: Observable<BaseResponse<QueryFeeAndPromotionBean>> = BillPaymentDataLoader.getInstance().queryFeeAndPromotion(amt, currency, chargeType, supplierCode, customerCode)
        feeAndPromotion.subscribe({ data ->
           queryFeeAndPromotionLiveData?.postValue(data)
        }, { throwable ->
            errorLiveData?.postValue(throwable.message)
        })
    }

    /**
     * Takes the same five strings as createWalletOrderForEntertainment and differs only in the
     * loader call and the target field.
     */
    fun createAggregateOrderForEntertainment(categoryId: String, billCode: String, billGroup: String, currency: String, billAmount: String) {
        val aggregateOrderForEntertainment: Observable<BaseResponse<EntertainmentCreateOrderBean>> = BillPaymentDataLoader.getInstance().createAggregateOrderForEntertainment(categoryId, billCode, billGroup, currency, billAmount)
        aggregateOrderForEntertainment.subscribe({ data ->
            createAggregateOrderForEntertainmentLiveData?.postValue(data)
        }, { throwable ->
            errorLiveData?.postValue(throwable.message)
        })
    }

    /**
     * Both parameters are Int and are passed in (pageSize, pageNum) order, so swapping them at a
     * call site would compile but request the wrong page.
     */
    fun billingInfoPage(pageSize: Int, pageNum: Int) {
        val infoPage: Observable<BaseResponse<PaymentRecordBean>> = BillPaymentDataLoader.getInstance().billingInfoPage(pageSize, pageNum)
        infoPage.subscribe({ data ->
            billingInfoPageLiveData?.postValue(data)
        }, { throwable ->
            errorLiveData?.postValue(throwable.message)
        })
    }

    /**
     * Mirrors createAggregateOrderForEntertainment but calls the wallet order endpoint, and its
     * result goes to createWalletOrderForEntertainmentLiveData.
     */
    fun createWalletOrderForEntertainment(categoryId: String, billCode: String, billGroup: String, currency: String, billAmount: String) {
        val walletOrderForEntertainment: Observable<BaseResponse<EntertainmentCreateOrderBean>> = BillPaymentDataLoader.getInstance().createWalletOrderForEntertainment(categoryId, billCode, billGroup, currency, billAmount)
        walletOrderForEntertainment.subscribe({ data ->
            createWalletOrderForEntertainmentLiveData?.postValue(data)
        }, { throwable ->
            errorLiveData?.postValue(throwable.message)
        })
    }

    fun getToolsForSendPacket(tradeNo: String) {
        // Served by CoolCashDataLoader rather than BillPaymentDataLoader. The Observable type is
        // inferred from that loader.
        val toolsForSendPacket = CoolCashDataLoader.getInstance().getToolsForSendPacket(tradeNo)
        toolsForSendPacket.subscribe({ data ->
            getToolsForSendPacketLiveData?.postValue(data)
        }, { throwable ->
            errorLiveData?.postValue(throwable.message)
        })
    }

    fun getAcceptForSendPacket(tradeNo: String, methodPayment: MutableList<PaymentBean>) {
        // The methodPayment list is handed to the loader with tradeNo. The response arrives as the
        // map held in getAcceptForSendPacketLiveData.
        val acceptForSendPacket = CoolCashDataLoader.getInstance().getAcceptForSendPacket(tradeNo, methodPayment)
        acceptForSendPacket.subscribe({ data ->
            getAcceptForSendPacketLiveData?.postValue(data)
        }, { throwable ->
            errorLiveData?.postValue(throwable.message)
        })
    }

    fun submitPaymentForCoolCash(voucherNo: String, pwd: String) {
        // voucherNo and pwd go straight to CoolCashDataLoader. A success is posted to
        // submitPaymentLiveData like the other calls.
        val sbumit: Observable<BaseResponse<PaySubmitResponse>> = CoolCashDataLoader.getInstance().submitPayment(voucherNo,pwd)
        sbumit.subscribe({ data ->
            submitPaymentLiveData?.postValue(data)
        }, { throwable ->
            // V1015 marks a wrong payment password
            if (throwable is CustException && throwable.code == "V1015"){
                // Only a CustException whose code equals "V1015" reaches this branch. For example,
                // code "V1015" posts its message to errorPassword.
                errorPassword?.postValue(throwable.message)
            }else{
                // Every other failure lands here. That includes a CustException with any other
                // code and any non-CustException throwable.
                errorLiveData?.postValue(throwable.message)
            }
        })
    }
}
