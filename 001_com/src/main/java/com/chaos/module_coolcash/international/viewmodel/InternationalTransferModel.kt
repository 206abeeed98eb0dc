/*
 * Serves the international transfer screens as a view model: each public method sends one request
 * through the InternationalDataLoader or CoolCashDataLoader singleton and posts the reply into its
 * own SingleLiveEvent field, which screens observe. Failure messages go to errorLiveData, except
 * that a few exception codes are diverted to limitErrorLiveData or errorPassword, and invite-code
 * binding has its own error event. Nothing here chains requests or keeps results between calls.
 * The shared state is the set of event fields, all assigned in the init block at the bottom, and
 * recordListLiveData is fed by two different methods.
 */
package com.chaos.module_coolcash.international.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.model.UserInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.net.InternationalDataLoader
import com.chaos.module_coolcash.international.model.AmlAnalyzeVerificationBean
import com.chaos.module_coolcash.international.model.BindingInviteCodeBean
import com.chaos.module_coolcash.international.model.ChannelBean
import com.chaos.module_coolcash.international.model.CheckPromoterBoundResponse
import com.chaos.module_coolcash.international.model.InternationOrderCreateBean
import com.chaos.module_coolcash.international.model.InternationOrderCreateBody
import com.chaos.module_coolcash.international.model.PromoterInfoResponse
import com.chaos.module_coolcash.international.model.QueryPayerInfoBean
import com.chaos.module_coolcash.international.model.QuotaExchangeRateBean
import com.chaos.module_coolcash.international.model.RateAndFeeBean
import com.chaos.module_coolcash.international.model.RateListBean
import com.chaos.module_coolcash.international.model.RecordBean
import com.chaos.module_coolcash.international.model.RecordListBean
import com.chaos.module_coolcash.international.model.TransferLimitBean
import com.chaos.module_coolcash.international.model.TransferResultBean
import com.chaos.module_coolcash.transfer.model.PayInfoResponse
import com.chaos.module_coolcash.transfer.model.PaySubmitResponse
import com.chaos.module_coolcash.transfer.model.TransferResponse
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException

import java.util.HashMap

/**
 * Takes the Application only to hand it to BaseViewModel; this class stores no field of its own
 * for it.
 */
class InternationalTransferModel constructor(application: Application) :
        BaseViewModel(application) {
    /**
     * errorLiveData receives failure messages from every request method except bindingInviteCode.
     * Being lateinit, it relies on the init block assigning it before any method runs.
     */
    lateinit var errorLiveData: SingleLiveEvent<String>
    /**
     * Receives a message only when queryPayerInformation or internationOrderCreate fails with a
     * CustException whose code is FX10005 or FX10008.
     */
    lateinit var limitErrorLiveData: SingleLiveEvent<String>
    /**
     * Receives a message only when requestPaymentSubmit fails with a CustException coded V1015.
     */
    lateinit var errorPassword: SingleLiveEvent<String>
    /**
     * These response events start as null and are replaced in init. The methods post through ?.,
     * so a result posted while a field is null is dropped without an error.
     */
    var rateAndFeeData: SingleLiveEvent<BaseResponse<RateAndFeeBean>>? = null
    var createPayer: SingleLiveEvent<BaseResponse<Boolean>>? = null
    var quotaExchangeRate: SingleLiveEvent<BaseResponse<QuotaExchangeRateBean>>? = null
    var queryPayerInfo: SingleLiveEvent<BaseResponse<QueryPayerInfoBean>>? = null

    /**
     * Forwards the three strings unchanged and posts the whole BaseResponse wrapper rather than
     * its payload, so observers unwrap it themselves.
     */
    fun queryQuotaAndExchangeRate(payoutCurrency: String, receiverCurrency: String, channel: String) {
        val observable = InternationalDataLoader.getInstance()
                .queryQuotaAndExchangeRate(payoutCurrency, receiverCurrency, channel)
        // This subscription goes through accept(). Most other methods subscribe without
        // passing their result to it.
        accept(observable.subscribe({ t ->
            quotaExchangeRate?.postValue(t)
        }) {
            // Posts it.message as is; an exception without a message yields a null message.
            errorLiveData?.postValue(it.message)
        })
    }

    /**
     * Calls for different channel types all land on the same rateAndFeeData event, so observers
     * cannot tell the replies apart except by their content.
     */
    fun getRateFee(channelType: String) {
        accept(InternationalDataLoader.getInstance().getRateFee(channelType).subscribe({
            rateAndFeeData?.postValue(it)
        }) {
            errorLiveData?.postValue(it.message)
        })
    }

    /**
     * Only the channel string is passed to the loader, and the reply is posted to createPayer.
     */
    fun savePayerInfo(channel: String) {
        InternationalDataLoader.getInstance().savePayerInfo(channel).subscribe({
            createPayer?.postValue(it)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    /**
     * All five values are strings and reach the loader unchanged, so any amount or number
     * formatting is up to the caller.
     */
    fun queryPayerInformation(payOutAmount: String, payOutCurrency: String, receiverCurrency: String, msisdn: String, channel: String) {
        accept(InternationalDataLoader.getInstance().queryPayerInformation(payOutAmount, payOutCurrency, receiverCurrency, msisdn, channel).subscribe({
            queryPayerInfo?.postValue(it)
        }) {
            // These two codes are split off so observers of limitErrorLiveData can handle them
            // apart from other failures. Any other code, or any exception that is not a
            // CustException, falls through to errorLiveData.
            if (it is CustException && (it.code == "FX10005" || it.code == "FX10008")) {
                limitErrorLiveData?.postValue(it.message)
            } else {
                errorLiveData?.postValue(it.message)
            }
        })
    }

    //amlAnalyzeVerification 创建付款信息 请求前审核内容
    var amlAnalyzeVerificationData: SingleLiveEvent<BaseResponse<AmlAnalyzeVerificationBean>>? = null
    /**
     * All three ids may be null and are forwarded as they are; the reply is posted to
     * amlAnalyzeVerificationData.
     */
    fun amlAnalyzeVerification(receiverName: String?, senderID: String?,
                               receiverID: String?) {
        val observable = InternationalDataLoader.getInstance()
                .amlAnalyzeVerification(receiverName, senderID,
                        receiverID)
        observable.subscribe({ t ->
            amlAnalyzeVerificationData?.postValue(t)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    //请求创建订单 orderNo
    var internationOrderCreateData: SingleLiveEvent<BaseResponse<InternationOrderCreateBean>>? = null
    /**
     * Applies the same FX10005/FX10008 split as queryPayerInformation, so both methods feed
     * limitErrorLiveData. A change to one code list should be mirrored in the other.
     */
    fun internationOrderCreate(internationOrderCreateBody: InternationOrderCreateBody) {
        val observable = InternationalDataLoader.getInstance()
                .internationOrderCreate(internationOrderCreateBody)
        observable.subscribe({ t ->
            internationOrderCreateData?.postValue(t)
        }) {
            if (it is CustException && (it.code == "FX10005" || it.code == "FX10008")) {
                limitErrorLiveData?.postValue(it.message)
            } else {
                errorLiveData?.postValue(it.message)
            }
        }
    }

    //requestTransfer build
    var transferBuildLiveData: SingleLiveEvent<BaseResponse<TransferResponse>>? = null

    /**
     * Unlike the international calls, this goes through CoolCashDataLoader.requestTransfer with a
     * map built by the caller; null values in the map are passed on as they are.
     */
    fun requestTransferBuild(params: Map<String, Any?>) {
        val observable = CoolCashDataLoader.getInstance()
                .requestTransfer(params)
        observable.subscribe({ t ->
            transferBuildLiveData?.postValue(t)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    // requestPayment create
    var paymentCreateLiveData: SingleLiveEvent<BaseResponse<PayInfoResponse>>? = null

    /**
     * Forwards tradeNo, cy and cent in that order to getPayInfo_QR. cent travels as a string, so
     * no numeric conversion happens here.
     */
    fun requestPaymentCreate(tradeNo: String,
                             cy: String, cent: String) {
        val observable = CoolCashDataLoader.getInstance()
                .getPayInfo_QR(tradeNo, cy, cent)
        observable.subscribe({ t ->
            paymentCreateLiveData?.postValue(t)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    // requestPayment confirm
    var paymentConfirmLiveData: SingleLiveEvent<BaseResponse<HashMap<String, String>>>? = null

    /**
     * Sends only the trade number. The reply is a string-to-string HashMap inside BaseResponse, so
     * observers read it by key.
     */
    fun requestPaymentConfirm(tradeNo: String) {
        val observable = CoolCashDataLoader.getInstance()
                .requestPayConfirm(tradeNo)
        observable.subscribe({ t ->
            paymentConfirmLiveData?.postValue(t)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    // requestPayment submit
    var paymentSubmitLiveData: SingleLiveEvent<BaseResponse<PaySubmitResponse>>? = null
    /**
     * The password string is handed straight to requestPaySubmit; this view model neither stores
     * nor alters it.
     */
    fun requestPaymentSubmit(voucherNo: String, pwd: String) {
        val observable = CoolCashDataLoader.getInstance()
                .requestPaySubmit(voucherNo, pwd)
        accept(observable.subscribe({ t ->
            paymentSubmitLiveData?.postValue(t)
        }) {
            // The type check comes first, so an exception that is not a CustException never
            // reaches the code comparison and goes to errorLiveData.
            if ((it is CustException) && it.code == "V1015") {
                errorPassword?.postValue(it.message)
            } else {
                errorLiveData?.postValue(it.message)
            }
        })
    }

    var transferResultLiveData: SingleLiveEvent<BaseResponse<TransferResultBean>>? = null

    /**
     * Queries one order number once per call; nothing here polls, so repeated status checks need
     * repeated calls.
     */
    fun getTransferResult(orderNo: String) {
        InternationalDataLoader.getInstance().getTransferResult(orderNo).subscribe({ t ->
            transferResultLiveData?.postValue(t)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    var recordListLiveData: SingleLiveEvent<BaseResponse<RecordListBean>>? = null
    /**
     * All three paging arguments are nullable strings and pass through unchanged. Results share
     * recordListLiveData with getRecentRecord.
     */
    fun getRecordList(pageNum: String?, pageSize: String?, orderNo: String?) {
        InternationalDataLoader.getInstance().getRecordList(pageNum, pageSize, orderNo).subscribe({ t ->
            recordListLiveData?.postValue(t)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    /**
     * Posts to the same recordListLiveData as getRecordList. A screen that issues both calls gets
     * both kinds of reply on one event and must keep track of which it asked for last.
     */
    fun getRecentRecord(pageNum: String?, pageSize: String?) {
        InternationalDataLoader.getInstance().getRecentRecord(pageNum, pageSize).subscribe({ t ->
            recordListLiveData?.postValue(t)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    var receiverIdData: SingleLiveEvent<BaseResponse<MutableList<RecordBean>>>? = null

    /**
     * Passes the id array whole; the reply is a mutable list of RecordBean posted to
     * receiverIdData.
     */
    fun getReceiverById(ids: Array<String>) {
        InternationalDataLoader.getInstance().getReceiverById(ids).subscribe({ t ->
            receiverIdData?.postValue(t)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    var feeLiveData: SingleLiveEvent<BaseResponse<String>>? = null
    /**
     * The fee arrives as a String inside BaseResponse; amount and currency are not parsed or
     * checked here.
     */
    fun getFee(amount: String, currency: String, channel: String) {
        InternationalDataLoader.getInstance().getFee(amount, currency, channel).subscribe({ t ->
            feeLiveData?.postValue(t)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }


    var transferLimitLiveData: SingleLiveEvent<BaseResponse<MutableList<TransferLimitBean>>>? = null
    /**
     * Posts a list of TransferLimitBean for one channel type to transferLimitLiveData.
     */
    fun getTransferLimit(channelType: String) {
        InternationalDataLoader.getInstance().getTransferLimit(channelType).subscribe({ t ->
            transferLimitLiveData?.postValue(t)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    var checkFirstOrderLiveData: SingleLiveEvent<BaseResponse<BindingInviteCodeBean>>? = null
    /**
     * Its reply has the same BindingInviteCodeBean type as bindingInviteCode but arrives on a
     * separate event, checkFirstOrderLiveData.
     */
    fun checkFirstOrder() {
        val observable = InternationalDataLoader.getInstance().checkFirstOrder()
        observable.subscribe({ t ->
            checkFirstOrderLiveData?.postValue(t)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    var bindingInviteCodeLiveData: SingleLiveEvent<BaseResponse<BindingInviteCodeBean>>? = null
    /**
     * Declared String? and used only by bindingInviteCode, so that method's failures never reach
     * errorLiveData.
     */
    var bindingInviteCodeErrorLiveData: SingleLiveEvent<String?>? = null
    fun bindingInviteCode(inviteCode: String) {
        val observable = InternationalDataLoader.getInstance().bindingInviteCode(inviteCode)
        observable.subscribe({ t ->
            bindingInviteCodeLiveData?.postValue(t)
        }) {
            bindingInviteCodeErrorLiveData?.postValue(it.message)
        }
    }

    var internationalTransferConfigLiveData: SingleLiveEvent<BaseResponse<List<ChannelBean>>>? = null
    /**
     * Reads the channel list from CoolCashDataLoader rather than InternationalDataLoader and posts
     * it as a List<ChannelBean> response.
     */
    fun getInternationalTransferConfig() {
        val observable = CoolCashDataLoader.getInstance().getInternationalTransferConfig()
        observable.subscribe({
            internationalTransferConfigLiveData?.postValue(it)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    var allRateLiveData: SingleLiveEvent<BaseResponse<RateListBean>>? = null
    /**
     * Takes no arguments and posts the loader's full rate list to allRateLiveData.
     */
    fun getAllRate() {
        val observable = InternationalDataLoader.getInstance().getAllRate()
        observable.subscribe({
            allRateLiveData?.postValue(it)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    var userInfoLiveData: SingleLiveEvent<BaseResponse<UserInfoResponse>>? = null
    /**
     * Looks up a user by mobile number through CoolCashDataLoader; the reply goes to
     * userInfoLiveData.
     */
    fun getUserInfoByMobile(mobile: String) {
        val observable = CoolCashDataLoader.getInstance().getUserInfoByMobile(mobile)
        observable.subscribe({
            userInfoLiveData?.postValue(it)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    var promoterInfoLiveData: SingleLiveEvent<BaseResponse<PromoterInfoResponse>>? = null
    /**
     * Also keyed by mobile number, but it uses InternationalDataLoader and posts to its own event.
     */
    fun getPromoterInfo(mobile: String) {
        val observable = InternationalDataLoader.getInstance().getPromoterInfo(mobile)
        observable.subscribe({
            promoterInfoLiveData?.postValue(it)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    var checkPromoterBoundLiveData: SingleLiveEvent<BaseResponse<CheckPromoterBoundResponse>>? = null
    fun checkPromoterBound() {
        val observable = InternationalDataLoader.getInstance().checkPromoterBound()
        observable.subscribe({
            checkPromoterBoundLiveData?.postValue(it)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    var bindPromoterLiveData: SingleLiveEvent<BaseResponse<String>>? = null
    /**
     * Both names reach the loader unchanged. The String reply lands in bindPromoterLiveData, and
     * failures share errorLiveData with the other calls.
     */
    fun bindPromoter(promoterLoginName: String, promoterName: String) {
        val observable = InternationalDataLoader.getInstance()
                .bindPromoter(promoterLoginName, promoterName)
        observable.subscribe({
            bindPromoterLiveData?.postValue(it)
        }) {
            errorLiveData?.postValue(it.message)
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below the fields declared with = null above. If it were moved higher, those initializers
     * would run afterwards and set the events back to null.
     */
    init {
        // Each of the three string error channels is built by its own getLiveData call, all with
        // the same "net error" argument.
        limitErrorLiveData = LiveDataUtil.getLiveData<String>("net error")
        errorPassword = LiveDataUtil.getLiveData<String>("net error")
        errorLiveData = LiveDataUtil.getLiveData<String>("net error")
        // Each response event is built from a separate placeholder BaseResponse holding two empty
        // strings and a null payload.
        rateAndFeeData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        createPayer = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        quotaExchangeRate = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        queryPayerInfo = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        amlAnalyzeVerificationData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        internationOrderCreateData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        transferBuildLiveData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        paymentCreateLiveData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        paymentConfirmLiveData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        paymentSubmitLiveData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        transferResultLiveData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        recordListLiveData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        receiverIdData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        feeLiveData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        transferLimitLiveData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        checkFirstOrderLiveData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        bindingInviteCodeLiveData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        // Built with the same "net error" argument as the other string channels, but typed String?
        // to match the nullable exception message posted to it.
        bindingInviteCodeErrorLiveData = LiveDataUtil.getLiveData("net error")
        internationalTransferConfigLiveData=LiveDataUtil.getLiveData(BaseResponse("", "", null))
        allRateLiveData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        userInfoLiveData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        promoterInfoLiveData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        checkPromoterBoundLiveData = LiveDataUtil.getLiveData(BaseResponse("", "", null))
        bindPromoterLiveData = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    }
}
