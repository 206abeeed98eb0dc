/*
 * Sends requests for transfers, payments, balances and bills through two singleton loaders,
 * CoolCashDataLoader and InternationalDataLoader, and publishes each outcome on its own
 * SingleLiveEvent field for the UI to observe. Every method follows the same path: it builds the
 * loader's observable, subscribes with a success lambda that posts the whole BaseResponse and an
 * error lambda that posts a message, then passes the subscription to accept, inherited from
 * BaseViewModel. Most failures land on the shared errorLiveData. A few server codes are routed to
 * their own events instead, so screens must observe both the specific and the shared error events.
 */
package com.chaos.module_coolcash.transfer.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.model.ExceptionBean
import com.chaos.module_coolcash.common.model.UserInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.net.InternationalDataLoader
import com.chaos.module_coolcash.home.model.BalanceResponse
import com.chaos.module_coolcash.transfer.model.AgentOrderConfirmResponse
import com.chaos.module_coolcash.transfer.model.BakongAccount
import com.chaos.module_coolcash.transfer.model.BalanceInfoResponse
import com.chaos.module_coolcash.transfer.model.BankAccount
import com.chaos.module_coolcash.transfer.model.BillsDetailBean
import com.chaos.module_coolcash.transfer.model.PayInfoResponse
import com.chaos.module_coolcash.transfer.model.PayOrderCloseResponse
import com.chaos.module_coolcash.transfer.model.PaySubmitResponse
import com.chaos.module_coolcash.transfer.model.PaymentResultResponse
import com.chaos.module_coolcash.transfer.model.RecentlyTransferResponse
import com.chaos.module_coolcash.transfer.model.TransferFuncBean
import com.chaos.module_coolcash.transfer.model.TransferResponse
import com.chaos.module_coolcash.transfer.model.WithdrawCodeResponse
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import java.util.HashMap

class TransferViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each event is seeded by LiveDataUtil.getLiveData with a placeholder BaseResponse holding
     * null data. The fields are nullable vars, so every post goes through ?. and a field set to
     * null silently drops its results.
     */
    var transferFuncLiveData: SingleLiveEvent<BaseResponse<List<TransferFuncBean>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var userInfoLiveData: SingleLiveEvent<BaseResponse<UserInfoResponse>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var bakongAccountLiveData: SingleLiveEvent<BaseResponse<BakongAccount>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var bankAccountLiveData: SingleLiveEvent<BaseResponse<BankAccount>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var recentlyTransferLiveDate: SingleLiveEvent<BaseResponse<List<RecentlyTransferResponse>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var transferLiveData: SingleLiveEvent<BaseResponse<TransferResponse>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * These three events carry only message strings and start with the "net error" text.
     * errorLiveData is the fallback for nearly every method here, while errorSetName and
     * errorPassword receive messages only for specific codes.
     */
    var errorSetName: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")
    var errorLiveData: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")
    var errorPassword: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")
    var payInfoLiveData: SingleLiveEvent<BaseResponse<PayInfoResponse>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var collectLiveData: SingleLiveEvent<BaseResponse<String>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var cancelCollectLiveData: SingleLiveEvent<BaseResponse<String>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var paySubmitLiveData: SingleLiveEvent<BaseResponse<PaySubmitResponse>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var closePayLiveData: SingleLiveEvent<BaseResponse<PayOrderCloseResponse>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var queryBalanceData: SingleLiveEvent<BaseResponse<BalanceResponse>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var billsLiveDetail: SingleLiveEvent<BaseResponse<BillsDetailBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Set to true only by getBalance when the server answers with code U1022, and nothing in this
     * class posts false again.
     */
    var balanceNotAvailable: SingleLiveEvent<Boolean>? = LiveDataUtil.getLiveData(false)
    var agentOrderLiveData: SingleLiveEvent<BaseResponse<AgentOrderConfirmResponse>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var withdrawCodeLiveDetail: SingleLiveEvent<BaseResponse<WithdrawCodeResponse>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var checkInternationTransferLiveData: SingleLiveEvent<BaseResponse<Boolean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Unlike the string error events, this one carries both the code and the msg of the failure,
     * so observers can branch on FX7001 versus FX7002.
     */
    var errorInternationTransferLiveData: SingleLiveEvent<ExceptionBean>? = LiveDataUtil.getLiveData(ExceptionBean())
    var balanceInfoLiveData: SingleLiveEvent<BaseResponse<BalanceInfoResponse>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var payResultLiveData: SingleLiveEvent<BaseResponse<PaymentResultResponse>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * The success lambda posts the full response rather than its data, so observers must inspect
     * the response fields themselves.
     */
    fun getTransferList() {
        val observable = CoolCashDataLoader.getInstance().getTransferList()
            .subscribe({
                transferFuncLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
        // The Disposable from subscribe is handed to accept from BaseViewModel; every request
        // method ends this way.
        accept(observable)
    }

    /**
     * Looks up the payee by mobile number; lookup failures arrive on errorLiveData as the
     * throwable's message.
     */
    fun getUserInfoByMobile(payeeMobile: String) {
        val observable = CoolCashDataLoader.getInstance().getUserInfoByMobile(payeeMobile)
            .subscribe({
                userInfoLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
        accept(observable)
    }

    /**
     * Uses the same mobile number argument as getUserInfoByMobile but posts to
     * bakongAccountLiveData, so the two lookups can run side by side without mixing results.
     */
    fun getBakongAccountInfo(payeeMobile: String) {
        val observable = CoolCashDataLoader.getInstance().getBakongAccountInfo(payeeMobile)
            .subscribe({
                bakongAccountLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
        accept(observable)
    }

    /**
     * Passes the account and bank code to the loader in that order and posts the response
     * unchanged.
     */
    fun getBankAccountInfo(bankAccount: String, bankCode: String) {
        val observable = CoolCashDataLoader.getInstance().getBankAccountInfo(bankAccount, bankCode)
            .subscribe({
                bankAccountLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
        accept(observable)
    }

    fun getRecentlyTransfer() {
        val observable = CoolCashDataLoader.getInstance().getRecentlyTransfer()
            .subscribe({
                recentlyTransferLiveDate?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
        accept(observable)
    }

    /**
     * Errors are split three ways compared with the other methods. For example, a CustException
     * with code "U1022" posts true to balanceNotAvailable and drops its message. Any other failure
     * posts its message to getRpcErrorInfo, an inherited event, rather than to errorLiveData.
     */
    fun getBalance() {
        val observable = CoolCashDataLoader.getInstance().getBalance()
            .subscribe({
                queryBalanceData?.postValue(it)
            }, {
                // Only a CustException can match here; any other throwable, such as a network
                // error, always takes the else branch.
                if(it is CustException && it.code =="U1022"){
                    balanceNotAvailable?.postValue(true)
                }else {
                    getRpcErrorInfo?.postValue(it.message)
                }
            })
        accept(observable)
    }

    /**
     * params is handed to the loader as given, so its keys and values must already match what the
     * loader expects.
     */
    fun requestTransfer(params: HashMap<String, Any>) {
        val observable = CoolCashDataLoader.getInstance().requestTransfer(params)
            .subscribe({
                transferLiveData?.postValue(it)
            }, {
                // Code "U2040" sends the message to errorSetName instead of the shared error
                // event, letting the screen react to that case on its own.
                if(it is CustException && it.code =="U2040"){
                    errorSetName?.postValue(it.message)
                }else {
                    errorLiveData?.postValue(it.message)
                }
            })
        accept(observable)
    }

    /**
     * The three strings are passed through in the order tradeNo, cy, cent, with no checks made
     * here.
     */
    fun getPayInfo(tradeNo : String,cy : String,cent : String) {
        val observable = CoolCashDataLoader.getInstance().getPayInfo(tradeNo,cy,cent)
            .subscribe({
                payInfoLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
        accept(observable)
    }

    /**
     * Failures are swallowed. On error, observers of closePayLiveData get nothing, and no error
     * event of any kind is posted.
     */
    fun requestClosePayOrder(tradeNo : String) {
        val observable = CoolCashDataLoader.getInstance().requestClosePayOrder(tradeNo)
            .subscribe({
                closePayLiveData?.postValue(it)
            }, {
                // errors are ignored here
            })
        accept(observable)
    }

    /**
     * The last three parameters default to empty strings. Success and error routing are identical
     * to submitPaymentForCoolCash, because both post to paySubmitLiveData and send code V1015 to
     * errorPassword.
     */
    fun requestPaySubmit(voucherNo: String,pwd: String, qrData: String,  paymentCurrency : String = "", payWay: String = "", outBizNo : String = "" ) {
        val observable = CoolCashDataLoader.getInstance().requestPaySubmit(voucherNo,pwd, qrData, paymentCurrency, payWay,outBizNo)
            .subscribe({
                paySubmitLiveData?.postValue(it)
            }, {
                // "V1015" routes the message to errorPassword so the password entry can respond,
                // while every other failure goes to errorLiveData.
                if(it is CustException && it.code =="V1015"){
                    errorPassword?.postValue(it.message)
                }else {
                    errorLiveData?.postValue(it.message)
                }
            })
        accept(observable)
    }

    fun requestCollect(rivalNo: String, bizType: String) {
        val observable = CoolCashDataLoader.getInstance().requestCollect(rivalNo, bizType)
            .subscribe({
                collectLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
        accept(observable)
    }

    fun requestCancelCollect(rivalNo: String, bizType: String) {
        val observable = CoolCashDataLoader.getInstance().requestCancelCollect(rivalNo, bizType)
            .subscribe({
                cancelCollectLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
        accept(observable)
    }

    /**
     * Both arguments default to empty strings and may also be passed as null, which the loader gets
     * as an empty string.
     */
    fun getBillsDetail(tradeNo : String? = "",tradeType: String? = "") {
        val observable = CoolCashDataLoader.getInstance().getBillsDetail(tradeNo ?: "", tradeType ?: "")
            .subscribe({
                billsLiveDetail?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
        accept(observable)
    }

    /**
     * Order number and both amounts are passed as strings exactly as received, and the response is
     * posted to agentOrderLiveData.
     */
    fun getAgentOrder(orderNo : String,payAmt : String,feeAmt : String) {
        val observable = CoolCashDataLoader.getInstance().getAgentOrder(orderNo,payAmt,feeAmt)
            .subscribe({
                agentOrderLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
        accept(observable)
    }

    /**
     * Calls the loader's submitPayment with only a voucher and password, but shares
     * paySubmitLiveData with requestPaySubmit. An observer therefore cannot tell which of the two
     * calls produced a given result.
     */
    fun submitPaymentForCoolCash(voucherNo: String,pwd: String) {
        val observable = CoolCashDataLoader.getInstance().submitPayment(voucherNo, pwd)
            .subscribe({
                paySubmitLiveData?.postValue(it)
            }, {
                if(it is CustException && it.code =="V1015"){
                    errorPassword?.postValue(it.message)
                }else {
                    errorLiveData?.postValue(it.message)
                }
            })
        accept(observable)
    }

    /**
     * tradeNo defaults to an empty string and may be null, which is sent as an empty string.
     */
    fun getWithdrawCode(tradeNo : String? = "") {
        val observable = CoolCashDataLoader.getInstance().getWithdrawCode(tradeNo ?: "")
            .subscribe({
                withdrawCodeLiveDetail?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
        accept(observable)
    }

    /**
     * This is the only method here that uses InternationalDataLoader. A CustException with code
     * "FX7001" or "FX7002" posts an ExceptionBean built from its code and msg. For example, code
     * "FX7002" reaches errorInternationTransferLiveData only, while "FX7003" or a
     * non-CustException falls through to errorLiveData with the message.
     */
    fun checkInternationTransfer() {
        val observable = InternationalDataLoader.getInstance().checkPayerTransferAuthority()
            .subscribe({
                checkInternationTransferLiveData?.postValue(it)
            }, {
                if (it is CustException) {
                    if (it.code == "FX7001" || it.code == "FX7002") {
                        errorInternationTransferLiveData?.postValue(ExceptionBean(it.code, it.msg))
                        // The labeled return ends only the error lambda. Without it, the matched
                        // codes would also post to errorLiveData, and both events would fire.
                        return@subscribe
                    }
                }
                errorLiveData?.postValue(it.message)
            })
        accept(observable)
    }

    /**
     * payWay defaults to an empty string. The arguments go to the loader in the order tradeNo,
     * paymentMethod, payWay.
     */
    fun getBalanceInfo(tradeNo : String, paymentMethod: String,payWay: String="") {
        val observable = CoolCashDataLoader.getInstance().getBalanceInfo(tradeNo,paymentMethod,payWay)
            .subscribe({
                balanceInfoLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
        accept(observable)
    }

    /**
     * Queries the outcome for a trade number and posts it to payResultLiveData; failures go to the
     * shared error event.
     */
    fun getPayResult(tradeNo : String) {
        val observable = CoolCashDataLoader.getInstance().getPayResult(tradeNo)
            .subscribe({
                payResultLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
        accept(observable)
    }


}
