/*
 * Builds the request bodies for the wallet backend's HTTP endpoints and returns each call as an Rx
 * Observable of BaseResponse. Most methods follow one path. They fill a HashMap and pass it to
 * composeRequestBody, which adds the base URL and userNo and keeps the RPC base URL in step.
 * setBody turns the map into a RequestBody, the matching CoolCashApiService method is called, and
 * observe wraps the result. Password-bearing operations make two requests chained with flatMap: a
 * key request (getTransferKey with a fresh random value, getTransferKeyForSP, or
 * CommonApiLoader.getPayTransferKey) runs first, and its response goes to a step built with
 * rxStep. Uploads build multipart bodies aimed at GlobalVarUtils.ccBaseFileServerUrl, and the
 * photo uploads first clear a thumbnail folder on an I/O thread. No state is kept on the loader:
 * every value besides the arguments is read from GlobalVarUtils or RpcGlobalVarUtils when a method
 * runs.
 */
package com.chaos.module_coolcash.common.net

import android.content.Context

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CommonLoader
import com.chaos.module_common_business.model.PayTransferKey
import com.chaos.module_coolcash.authentication.model.AuthenticationUserInfoBean
import com.chaos.module_coolcash.authentication.model.RealNameSubmitResponse
import com.chaos.module_coolcash.authentication.model.TokenForUploadResponse
import com.chaos.module_coolcash.authentication.model.UploadPhotoResponse
import com.chaos.module_coolcash.bills.model.BillsResponse
import com.chaos.module_coolcash.common.model.BalanceAResponse
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.model.UserInfoResponse
import com.chaos.module_coolcash.common.utils.RandomUtil
import com.chaos.module_coolcash.home.model.BalanceResponse
import com.chaos.module_coolcash.home.model.CodeScanBean
import com.chaos.module_coolcash.home.model.HomeFuncBean
import com.chaos.module_coolcash.home.model.MerBalanceBean
import com.chaos.module_coolcash.home.model.MerchantBindingInfoRes
import com.chaos.module_coolcash.home.model.NoticeBean
import com.chaos.module_coolcash.home.model.PaymentCheckResponse
import com.chaos.module_coolcash.home.model.TokenResponse
import com.chaos.module_coolcash.international.model.ChannelBean
import com.chaos.module_coolcash.loan.model.LoanStatusResponse
import com.chaos.module_coolcash.main.model.BankBean
import com.chaos.module_coolcash.main.model.CardTypeBean
import com.chaos.module_coolcash.main.model.CashInGuideBean
import com.chaos.module_coolcash.main.model.ContactUsBean
import com.chaos.module_coolcash.main.model.WalletDetailListResponse
import com.chaos.module_coolcash.main.model.WalletTradeDetailResponse
import com.chaos.module_coolcash.main.ui.ManagerInfoBean
import com.chaos.module_coolcash.merchant.main.model.MerchantDetailResponse
import com.chaos.module_coolcash.merchant.main.model.PwdCheckBean
import com.chaos.module_coolcash.merchant.main.model.ReceiveCountResBean
import com.chaos.module_coolcash.merchant.main.model.ServiceAgreementBean
import com.chaos.module_coolcash.merchant.main.model.SmsCodeBean
import com.chaos.module_coolcash.merchant.main.model.SmsCodeCheckBean
import com.chaos.module_coolcash.merchant.open.model.CategoryResBean
import com.chaos.module_coolcash.merchant.open.model.MerchantApplyDetailBean
import com.chaos.module_coolcash.merchant.open.model.MerchantInfoResBean
import com.chaos.module_coolcash.merchant.operator.model.OperatorAddResponse
import com.chaos.module_coolcash.merchant.operator.model.OperatorBean
import com.chaos.module_coolcash.merchant.receiver.model.ReceiverCodeBean
import com.chaos.module_coolcash.merchant.receiver.model.ReceiverCodeCheckResponse
import com.chaos.module_coolcash.merchant.record.model.AllStoreResponse
import com.chaos.module_coolcash.merchant.record.model.MerchantBillsResponse
import com.chaos.module_coolcash.merchant.store.model.SalesclerkListRes
import com.chaos.module_coolcash.merchant.store.model.StoreBean
import com.chaos.module_coolcash.merchant.store.model.StoreDetailBean
import com.chaos.module_coolcash.merchant.transfer.model.BankAddResponse
import com.chaos.module_coolcash.merchant.transfer.model.BankCardBean
import com.chaos.module_coolcash.merchant.transfer.model.CreateCashInOrderRes
import com.chaos.module_coolcash.merchant.transfer.model.MerchantFuncBean
import com.chaos.module_coolcash.merchant.transfer.model.WithdrawToBankResponse
import com.chaos.module_coolcash.merchant.voucher.model.VoucherRecordBean
import com.chaos.module_coolcash.merchant.voucher.model.VoucherRecordResponse
import com.chaos.module_coolcash.outlet.model.OutletBean
import com.chaos.module_coolcash.outlet.model.ProvincesBean
import com.chaos.module_coolcash.packet.model.FriendSearchBean
import com.chaos.module_coolcash.packet.model.PaymentBean
import com.chaos.module_coolcash.packet.model.RateResponse
import com.chaos.module_coolcash.packet.model.ToolsResponse
import com.chaos.module_coolcash.payment.model.BusinessOpenResponse
import com.chaos.module_coolcash.payment.model.PayResultResponse
import com.chaos.module_coolcash.payment.model.PaymentCodeResponse
import com.chaos.module_coolcash.payment.model.ReceiveCodeResponse
import com.chaos.module_coolcash.transfer.model.AgentOrderConfirmResponse
import com.chaos.module_coolcash.transfer.model.BakongAccount
import com.chaos.module_coolcash.transfer.model.BalanceInfoResponse
import com.chaos.module_coolcash.transfer.model.BankAccount
import com.chaos.module_coolcash.transfer.model.BillsDetailBean
import com.chaos.module_coolcash.transfer.model.LimitMoneyBean
import com.chaos.module_coolcash.transfer.model.MerchantAccount
import com.chaos.module_coolcash.transfer.model.PayInfoResponse
import com.chaos.module_coolcash.transfer.model.PayOrderCloseResponse
import com.chaos.module_coolcash.transfer.model.PaySubmitResponse
import com.chaos.module_coolcash.transfer.model.PaymentResultResponse
import com.chaos.module_coolcash.transfer.model.RecentlyTransferResponse
import com.chaos.module_coolcash.transfer.model.TransferFuncBean
import com.chaos.module_coolcash.transfer.model.TransferResponse
import com.chaos.module_coolcash.transfer.model.WithdrawCodeResponse
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.net.RetrofitManager
import com.chaos.rpc.RpcService
import com.chaos.rpc.utils.GlobalVarUtils as RpcGlobalVarUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.HashMap
import java.util.TreeMap

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The constructor is private, so callers reach the loader through the companion. The class
 * declares no var fields, so two loader objects built at different times behave the same given the
 * same global values.
 */
class CoolCashDataLoader private constructor() : CommonLoader() {

    /**
     * This is the Retrofit proxy for CoolCashApiService. It is fetched from RetrofitManager when
     * each loader object is constructed, and every endpoint method below calls through it.
     */
    val service: CoolCashApiService =
        RetrofitManager.getService(CoolCashApiService::class.java)

    companion object {
        // This is a getter, not a stored value: each read constructs a new CoolCashDataLoader,
        // which calls RetrofitManager.getService again. The getter compiles to getInstance() on
        // the companion, so the function below needs @JvmName("newInstance") to avoid a clashing
        // JVM signature.
        val instance: CoolCashDataLoader
            get() = CoolCashDataLoader()

        /** The same as [instance], for callers written Java-style. */
        @JvmName("newInstance")
        fun getInstance(): CoolCashDataLoader = instance
    }

    /**
     * The cast is unchecked because an out-projected map cannot be written to. The cast does not
     * copy, so the caller's own map gains lkRequestBaseUrl and userNo. A second call on the same
     * map, as changeLoginNameToMobile makes, overwrites them with the current values.
     */
    @Suppress("UNCHECKED_CAST")
    fun composeRequestBody(body: MutableMap<String, out Any?>): RequestBody {
        val map = body as MutableMap<String, Any?>
        // This key is set on every call, so any lkRequestBaseUrl the caller put in the map is
        // replaced by GlobalVarUtils.ccBaseUrl.
        map["lkRequestBaseUrl"] = GlobalVarUtils.ccBaseUrl
        // Copies the wallet base URL into the RPC layer's global only when the two differ. For
        // example, if ccBaseUrl has been given a new value, the first request built afterwards, of
        // any kind, pushes that value into RpcGlobalVarUtils.coolCashBaseUrl.
        if (RpcGlobalVarUtils.coolCashBaseUrl != map["lkRequestBaseUrl"]) {
            RpcGlobalVarUtils.coolCashBaseUrl = map["lkRequestBaseUrl"] as String
        }
        // userNo is always GlobalVarUtils.ccUserNo and overwrites any userNo the caller set.
        // checkCustomerInfo is the one method here that sends a different userNo, and it does so
        // by not calling this method.
        map["userNo"] = GlobalVarUtils.ccUserNo
        return setBody(map)
    }

    /**
     * The given token is sent as "token". The body goes through changeLoginNameToMobile, so it
     * also carries loginName, the base URL and userNo.
     */
    fun getToken(quaneraToken: String): Observable<BaseResponse<TokenResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["token"] = quaneraToken
        return observe(service.getToken(changeLoginNameToMobile(map)))
    }

    /**
     * The first composeRequestBody call only fills in the base URL and userNo and syncs the RPC
     * base URL; its body is thrown away. The second call builds the body that is sent, with
     * "loginName" forced to CommonApiLoader.getLoginName().
     */
    fun changeLoginNameToMobile(map: MutableMap<String, Any>): RequestBody {
        composeRequestBody(map)
        map.remove("loginName")
        map["loginName"] = CommonApiLoader.getLoginName()
        return composeRequestBody(map)
    }

    /**
     * The map starts empty, so the request carries only what changeLoginNameToMobile adds: base
     * URL, userNo and loginName.
     */
    fun getBalance(): Observable<BaseResponse<BalanceResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getBalance(changeLoginNameToMobile(map)))
    }

    /**
     * Paged bill query. pageSize, pageNum and tradeType default to empty strings and are sent even
     * when empty. currency is dropped when null or empty. For example, getBills(startDate = "a",
     * endDate = "b") sends pageSize "", pageNum "", tradeType "", the two dates and no currency
     * key.
     */
    fun getBills(
        pageSize: String = "",
        pageNum: String = "",
        tradeType: String = "",
        startDate: String,
        endDate: String,
        currency: String? = ""
    ): Observable<BaseResponse<BillsResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["tradeType"] = tradeType
        map["startDate"] = startDate
        map["endDate"] = endDate
        if (currency != null && currency.isNotEmpty()) {
            map["currency"] = currency
        }
        return observe(service.getBills(composeRequestBody(map)))
    }

    /**
     * Both keys are always sent, as empty strings when left at their defaults.
     */
    fun getBillsDetail(
        tradeNo: String = "",
        tradeType: String = ""
    ): Observable<BaseResponse<BillsDetailBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["tradeNo"] = tradeNo
        map["tradeType"] = tradeType
        return observe(service.getBillsDetail(composeRequestBody(map)))
    }

    fun getWithdrawCode(tradeNo: String = ""): Observable<BaseResponse<WithdrawCodeResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["tradeNo"] = tradeNo
        return observe(service.getWithdrawCode(composeRequestBody(map)))
    }

    /**
     * This makes two requests in sequence. CommonApiLoader.getPayTransferKey() is fetched first,
     * and its response goes to InValidWalletFunction along with the password and profile fields.
     * Because flatMap calls the step only when the key response is emitted, an error from the key
     * request ends the chain before the second request is built.
     */
    fun inValidWallet(pwd: String, firstName: String = "",
                      lastName: String = "",avatarPath:String,gender:String,birthday:String): Observable<BaseResponse<Map<String, String>>> {
        // Arguments are passed in the helper's order, with gender before avatarPath, which differs
        // from this method's own parameter order.
        return CommonApiLoader.getPayTransferKey().flatMap(
            inValidWalletRequest(pwd,firstName,lastName,gender,avatarPath,birthday,this))
    }

    /**
     * The body has no fields beyond the base URL and userNo that composeRequestBody adds.
     */
    fun limitMoney(): Observable<BaseResponse<List<LimitMoneyBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.limitMoney(composeRequestBody(map)))
    }

    fun getUserInfoByMobile(payeeMobile: String): Observable<BaseResponse<UserInfoResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["payeeMobile"] = payeeMobile
        return observe(service.getUserInfoByMobile(composeRequestBody(map)))
    }

    fun getTransferList(): Observable<BaseResponse<List<TransferFuncBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getTransferList(composeRequestBody(map)))
    }

    /**
     * Builds a fresh map and copies only the listed keys from params, so any other keys the caller
     * passes are not sent. payeeNo, amt, purpose, cy and bizType are copied unconditionally,
     * whatever their value. The remaining keys are optional.
     */
    fun requestTransfer(params: Map<String, Any?>): Observable<BaseResponse<TransferResponse>> {
        val map: MutableMap<String, Any?> = HashMap()
        map["payeeNo"] = params["payeeNo"]
        map["amt"] = params["amt"]
        map["purpose"] = params["purpose"]
        map["cy"] = params["cy"]
        map["bizType"] = params["bizType"]
        map["payeeNo"] = params["payeeNo"]

        if (params["payeeAccountNo"].toString().isNotEmpty()) {
            map["payeeAccountNo"] = params["payeeAccountNo"]
        }
        if (params["payeeAccountName"].toString().isNotEmpty()) {
            map["payeeAccountName"] = params["payeeAccountName"]
        }
        if (params["payeeBankName"].toString().isNotEmpty()) {
            map["payeeBankName"] = params["payeeBankName"]
        }
        if (params["payeeBankCode"].toString().isNotEmpty()) {
            map["payeeBankCode"] = params["payeeBankCode"]
        }
        if (params["outBizNo"].toString().isNotEmpty()) {
            map["outBizNo"] = params["outBizNo"]
        }
        if (params["merchantId"].toString().isNotEmpty()) {
            map["merchantId"] = params["merchantId"]
        }
        if (params["payeeStoreName"].toString().isNotEmpty()) {
            map["payeeStoreName"] = params["payeeStoreName"]
        }
        if (params["payeeStoreLocation"].toString().isNotEmpty()) {
            map["payeeStoreLocation"] = params["payeeStoreLocation"]
        }
        // There are three cases. A non-empty qrData from the caller is sent with myQrData "0".
        // With no qrData and bizType "1004", GlobalVarUtils.qrData is sent with myQrData "1". Any
        // other bizType without qrData sends neither key. For example, bizType "1004" with qrData
        // "" takes the second case.
        if (params["qrData"] != null && params["qrData"] != "") {
            map["qrData"] = params["qrData"]
            map["myQrData"] = "0"
        } else if (params["bizType"] == "1004") {
            // no qrData passed in: use the cached one
            map["qrData"] = GlobalVarUtils.qrData
            map["myQrData"] = "1"
        }
        if (params["subBizType"].toString().isNotEmpty()) {
            map["subBizType"] = params["subBizType"]
        }
        return observe(service.requestTransfer(composeRequestBody(map as MutableMap<String, Any>)))
    }

    /**
     * The amount is sent as a nested map under orderAmt holding cy and cent, not as top-level
     * keys. For example, cy "USD" and cent "150" give orderAmt = {cy=USD, cent=150} next to
     * tradeNo.
     */
    fun getPayInfo(
        tradeNo: String,
        cy: String,
        cent: String
    ): Observable<BaseResponse<PayInfoResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["tradeNo"] = tradeNo
        map["orderAmt"] = hashMapOf(
            "cy" to cy,
            "cent" to cent
        )
        return observe(service.getPayInfo(composeRequestBody(map)))
    }

    /**
     * Builds exactly the same body as getPayInfo; only the service method it posts to differs.
     */
    fun getPayInfo_QR(
        tradeNo: String,
        cy: String,
        cent: String
    ): Observable<BaseResponse<PayInfoResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["tradeNo"] = tradeNo
        map["orderAmt"] = hashMapOf(
            "cy" to cy,
            "cent" to cent
        )
        return observe(service.getPayInfo_QR(composeRequestBody(map)))
    }

    fun requestClosePayOrder(tradeNo: String): Observable<BaseResponse<PayOrderCloseResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["tradeNo"] = tradeNo
        return observe(service.requestClosePayOrder(composeRequestBody(map)))
    }

    fun getBalanceA(accountNo: String): Observable<BaseResponse<List<BalanceAResponse>>> {
        val map: MutableMap<String, Any> = HashMap()
        map["accountNo"] = accountNo
        return observe(service.getBalanceA(composeRequestBody(map)))
    }

    /**
     * paymentCurrency and payWay are optional: an empty string, which is the default, leaves the
     * key out rather than sending it empty. tradeNo is always sent.
     */
    fun requestPayConfirm(
        tradeNo: String,
        paymentCurrency: String = "",
        payWay: String = ""
    ): Observable<BaseResponse<HashMap<String, String>>> {
        val map: MutableMap<String, Any> = HashMap()
        map["tradeNo"] = tradeNo
        if (paymentCurrency.isNotEmpty()) {
            map["paymentCurrency"] = paymentCurrency
        }
        if (payWay.isNotEmpty()) {
            map["payWay"] = payWay
        }
        return observe(service.requestPayConfirm(composeRequestBody(map)))
    }

    /**
     * Fetches the key with getTransferKeyForSP, whose body holds only the base URL and userNo. The
     * PayTransferKey response, the password and the optional fields then go to
     * RequestPaySubmitFunction. The submit request is built only once the key response has been
     * emitted.
     */
    fun requestPaySubmit(
        voucherNo: String,
        pwd: String,
        qrData: String = "",
        paymentCurrency: String = "",
        payWay: String = "",
        outBizNo: String = ""
    ): Observable<BaseResponse<PaySubmitResponse>> {
        return getTransferKeyForSP().flatMap(requestPaySubmitRequest(pwd,voucherNo,qrData,paymentCurrency,payWay,outBizNo,this))
    }

    /**
     * The caller's random value is sent as "random". Each caller draws a new value per operation,
     * keeps it, and passes that same value into its flatMap step, so the step holds both the
     * random value and the server's response to it.
     */
    private fun getTransferKey(random16: String): Observable<BaseResponse<HashMap<String, String>>> {
        val map: MutableMap<String, Any> = HashMap()
        map["random"] = random16
        return observe(service.getTransferKey(composeRequestBody(map)))
    }

    /**
     * Plays the same role as getTransferKey, but sends no random value and returns a typed
     * PayTransferKey. It is used by requestPaySubmit, submitPayment, queryBusinessOpen and
     * getPaymentCodeWithPwd.
     */
    private fun getTransferKeyForSP(): Observable<BaseResponse<PayTransferKey>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getTransferKeyForSP(composeRequestBody(map)))
    }

    fun getBakongAccountInfo(payeeMp: String): Observable<BaseResponse<BakongAccount>> {
        val map: MutableMap<String, Any> = HashMap()
        map["payeeMp"] = payeeMp
        return observe(service.getBakongAccountInfo(composeRequestBody(map)))
    }

    fun getBankAccountInfo(bankAccount: String, bankCode: String): Observable<BaseResponse<BankAccount>> {
        val map: MutableMap<String, Any> = HashMap()
        map["bankAccount"] = bankAccount
        map["bankCode"] = bankCode
        return observe(service.getBankAccountInfo(composeRequestBody(map)))
    }

    fun getRecentlyTransfer(): Observable<BaseResponse<List<RecentlyTransferResponse>>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getRecentlyTransfer(composeRequestBody(map)))
    }

    /**
     * A null scan result is sent as an empty contentQrCode rather than left out.
     */
    fun submitScanResult(scanInfo: String?): Observable<BaseResponse<CodeScanBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["contentQrCode"] = scanInfo ?: ""
        return observe(service.submitScanResult(composeRequestBody(map)))
    }

    /**
     * rivalNo and bizType are sent unchanged. requestCancelCollect builds the same two-key body.
     */
    fun requestCollect(rivalNo: String, bizType: String): Observable<BaseResponse<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map["rivalNo"] = rivalNo
        map["bizType"] = bizType
        return observe(service.requestCollect(composeRequestBody(map)))
    }

    /**
     * Identical body to requestCollect; only the endpoint differs, so the server decides which
     * action is taken.
     */
    fun requestCancelCollect(rivalNo: String, bizType: String): Observable<BaseResponse<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map["rivalNo"] = rivalNo
        map["bizType"] = bizType
        return observe(service.requestCancelCollect(composeRequestBody(map)))
    }

    fun getBankList(): Observable<BaseResponse<MutableList<BankBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getBankList(composeRequestBody(map)))
    }

    /**
     * terminalLabel is optional: null or empty omits the key. accountNo, merchantId and
     * merchantType are always sent.
     */
    fun payParse(
        accountNo: String,
        merchantId: String,
        merchantType: String,
        terminalLabel: String? = null
    ): Observable<BaseResponse<BakongAccount>> {
        val map: MutableMap<String, Any> = HashMap()
        map["accountNo"] = accountNo
        map["merchantId"] = merchantId
        map["merchantType"] = merchantType
        if (!terminalLabel.isNullOrEmpty()) {
            map["terminalLabel"] = terminalLabel
        }
        return observe(service.payParse(composeRequestBody(map)))
    }

    fun payParseForCoolCashAgent(qrData: String): Observable<BaseResponse<MerchantAccount>> {
        val map: MutableMap<String, Any> = HashMap()
        map["qrData"] = qrData
        return observe(service.payParseForCoolCashAgent(composeRequestBody(map)))
    }

    /**
     * payAmt and feeAmt are passed through as the strings given; no arithmetic or formatting
     * happens here.
     */
    fun getAgentOrder(
        orderNo: String,
        payAmt: String,
        feeAmt: String
    ): Observable<BaseResponse<AgentOrderConfirmResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["orderNo"] = orderNo
        map["payAmt"] = payAmt
        map["feeAmt"] = feeAmt
        return observe(service.getAgentOrder(composeRequestBody(map)))
    }

    /**
     * getAcceptForSendPacket posts to this same service.acceptCashOut endpoint, with an extra
     * methodPayment list.
     */
    fun acceptCashOut(tradeNo: String): Observable<BaseResponse<HashMap<String, String>>> {
        val map: MutableMap<String, Any> = HashMap()
        map["tradeNo"] = tradeNo
        return observe(service.acceptCashOut(composeRequestBody(map)))
    }

    /**
     * Same key stage as requestPaySubmit, but only the password and voucher number reach
     * SubmitPaymentTransform; there is no QR data, currency, pay way or outBizNo.
     */
    fun submitPayment(voucherNo: String, pwd: String): Observable<BaseResponse<PaySubmitResponse>> {
        return getTransferKeyForSP().flatMap(submitPaymentRequest(pwd,voucherNo,this))
    }

    /**
     * Unlike getPayInfo, the nested orderAmt map here is passed through sortMapByKey, so its
     * entries come out in key order.
     */
    fun scanOrder(
        cy: String,
        cent: String,
        contentQrCode: String?
    ): Observable<BaseResponse<CodeScanBean>> {
        val map = mutableMapOf<String, Any>()
        map["cy"] = cy
        map["cent"] = cent
        val map1: MutableMap<String, Any> = HashMap()
        // sortMapByKey puts cent before cy, because 'e' sorts before 'y'. The map always holds two
        // entries at this point, so the !! never meets the null that sortMapByKey returns for
        // empty input.
        map1["orderAmt"] = sortMapByKey(map)!!
        map1["contentQrCode"] = contentQrCode ?: ""
        return observe(service.scanOrder(composeRequestBody(map1)))
    }

    /**
     * Returns a copy of the map ordered by key, or null for a null or empty map.
     */
    fun sortMapByKey(map: Map<String, Any>?): MutableMap<String, Any>? {
        if (map == null || map.isEmpty()) {
            return null
        }
        // The comparator is plain String.compareTo, which orders by UTF-16 code units, so
        // uppercase keys sort before lowercase ones: "Cy" comes before "amt". Duplicate keys
        // cannot reach putAll because the source is already a map.
        val sortMap: MutableMap<String, Any> = TreeMap { o1: String, o2: String -> o1.compareTo(o2) }
        sortMap.putAll(map)
        return sortMap
    }

    fun checkBusiness(businessType: String): Observable<BaseResponse<PaymentCheckResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["businessType"] = businessType
        return observe(service.checkBusiness(composeRequestBody(map)))
    }

    fun queryBusinessOpen(
        businessType: String,
        payCertifiedType: String,
        pwd: String
    ): Observable<BaseResponse<BusinessOpenResponse>> {
        return getTransferKeyForSP().flatMap(queryBusinessOpenRequest(pwd,businessType,payCertifiedType,this))
    }

    /**
     * Posts straight to service.getPaymentCode with only businessType, with no key request.
     * getPaymentCodeWithPwd reaches its result through GetPaymentCodeWithPwdFunction after
     * getTransferKeyForSP.
     */
    fun getPaymentCodeWithoutPwd(businessType: String): Observable<BaseResponse<PaymentCodeResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["businessType"] = businessType
        return observe(service.getPaymentCode(composeRequestBody(map)))
    }

    fun getPaymentCodeWithPwd(businessType: String, pwd: String): Observable<BaseResponse<PaymentCodeResponse>> {
        return getTransferKeyForSP().flatMap(getPaymentCodeWithPwdRequest(pwd,businessType,this))
    }

    /**
     * updatePaymentBusiness and closePaymentCode build identical two-key bodies; the endpoint
     * alone decides the effect.
     */
    fun updatePaymentBusiness(
        businessType: String,
        operationType: String
    ): Observable<BaseResponse<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map["businessType"] = businessType
        map["operationType"] = operationType
        return observe(service.updatePaymentBusiness(composeRequestBody(map)))
    }

    fun closePaymentCode(
        businessType: String,
        operationType: String
    ): Observable<BaseResponse<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map["businessType"] = businessType
        map["operationType"] = operationType
        return observe(service.closePaymentCode(composeRequestBody(map)))
    }

    /**
     * merchantId is the login name from CommonApiLoader, and currency is always sent.
     */
    fun getReceiveCode(
        type: String,
        amt: String,
        cy: String
    ): Observable<BaseResponse<ReceiveCodeResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantId"] = CommonApiLoader.getLoginName()
        map["currency"] = cy
        // amt is sent as amount only for type "USR_AMT"; any other type ignores amt entirely. For
        // example, type "USR_AMT" with amt "10" sends amount "10", while any other type with the
        // same amt sends no amount key.
        if (type == "USR_AMT") {
            map["amount"] = amt
        }
        // Goes through changeLoginNameToMobile, so loginName is also set to
        // CommonApiLoader.getLoginName().
        return observe(service.getReceiveCode(changeLoginNameToMobile(map)))
    }

    fun getPaymentCodeResult(
        orderNo: String,
        contentQrCode: String
    ): Observable<BaseResponse<PayResultResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["orderNo"] = orderNo
        map["contentQrCode"] = contentQrCode
        map["appType"] = "userApp"  //客户端类型
        map["origin"] = "ANDROID"  //设备
        return observe(service.getPaymentCodeResult(composeRequestBody(map)))
    }

    /**
     * getUserInfo, getUserInfoV2 and getUserInfoForApply all send an empty map and share a return
     * type; they differ only in the endpoint they call.
     */
    fun getUserInfo(): Observable<BaseResponse<UserDetailInfoResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getUserInfo(composeRequestBody(map)))
    }

    fun getUserInfoV2(): Observable<BaseResponse<UserDetailInfoResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getUserInfoV2(composeRequestBody(map)))
    }

    fun getUserInfoForApply(): Observable<BaseResponse<UserDetailInfoResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getUserInfoForApply(composeRequestBody(map)))
    }

    /**
     * bizType is passed through unchanged; uploadImage and uploadSinglePhoto call this with "17".
     */
    fun getTokenForUpload(bizType: String): Observable<BaseResponse<TokenForUploadResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["bizType"] = bizType
        return observe(service.getTokenForUpload(composeRequestBody(map)))
    }

    fun uploadImage(imgFile: File): Observable<BaseResponse<String>> {
        // Two requests run in sequence: a token from getTokenForUpload, then a multipart upload
        // that carries it. A response with null data yields an empty token, and the upload is
        // still attempted with that empty value.
        return getTokenForUpload("17").flatMap{
            res ->
            val serverToken = res.data?.token ?: ""

            val map: MutableMap<String, Any> = HashMap()
            map["accessToken"] = serverToken
            // This body does not pass through composeRequestBody. It targets the file server URL
            // and carries pathSegments, has no userNo, and does not touch the RPC base URL.
            map["lkRequestBaseUrl"] = GlobalVarUtils.ccBaseFileServerUrl
            map["pathSegments"] = "file_web"

            val body: RequestBody = setBody(map)
            // The parts go in this order: the setBody part without a name, then the accessToken
            // and loginName form fields, then the file added below.
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addPart(body)
                .addFormDataPart("accessToken", serverToken)
                .addFormDataPart("loginName", RpcGlobalVarUtils.loginName)

            // The file is read from disk by OkHttp when the request is written, with media type
            // multipart/form-data. Its form name is "file" and its filename is the local file's
            // name.
            val requestFile = imgFile.asRequestBody("multipart/form-data".toMediaType())
            builder.addFormDataPart("file", imgFile.name, requestFile)

            // Reads instance, so observe runs on a newly constructed loader rather than on this
            // one.
            instance.observe(service.uploadImage(builder.build()))
        }
    }

    /**
     * Uploads without fetching a token. The first stage clears the thumbnail folder and emits the
     * given file. The second stage sends a multipart body with group "app" and loginName to
     * uploadImageWithoutAuth.
     */
    fun uploadSinglePhotoWithoutToken(imgFile: File): Observable<BaseResponse<UploadPhotoResponse>> {
        // The context is read once, when the method is called, not when the Observable is
        // subscribed.
        val mContext: Context? = RpcService.mContext
        // clears the thumbnail directory, then passes the file on
        return Observable.create<File> { emitter ->
            try {
                // If the subscriber has already disposed, nothing is emitted and no upload is
                // built.
                if (!emitter.isDisposed) {
                    if (mContext != null) {
                        val path = "${mContext.filesDir.absolutePath}/thumbFile"

                        val fileFile = File(path)
                        // Each entry under thumbFile is deleted one at a time and the results of
                        // delete() are ignored. A subdirectory that still has contents stays,
                        // because File.delete does not remove non-empty directories.
                        if (fileFile.exists()) {
                            val list = fileFile.list()
                            for (fileList in list) {
                                val filePath = "$path/$fileList"
                                val oldFile = File(filePath)
                                oldFile.delete()
                            }
                        }
                        // Recreates the folder after it is cleared, or creates it the first time;
                        // mkdirs leaves an existing folder as it is.
                        fileFile.mkdirs()

                        emitter.onNext(imgFile)
                    } else {
                        // Without a context no cleanup happens, but the file is still passed on to
                        // the upload stage.
                        emitter.onNext(imgFile)
                    }
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                // Any exception during cleanup is swallowed and the file is still emitted, so a
                // failed cleanup does not stop the upload.
                emitter.onNext(imgFile)
                emitter.onComplete()
            }
        }
            .subscribeOn(Schedulers.io())
            .flatMap{
                // subscribeOn(Schedulers.io()) moves the cleanup onto an I/O thread. This mapper
                // runs on the thread that emitted the file, so the multipart body is also built
                // there.
                file->
                val map: MutableMap<String, Any> = HashMap()
                map["lkRequestBaseUrl"] = GlobalVarUtils.ccBaseFileServerUrl
                map["pathSegments"] = "file_web"

                // As in uploadImage, the body bypasses composeRequestBody. Here it has no
                // accessToken part and carries a fixed group field instead.
                val body: RequestBody = setBody(map)
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addPart(body)
                    .addFormDataPart("group","app")
                    .addFormDataPart("loginName", RpcGlobalVarUtils.loginName)

                val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
                builder.addFormDataPart("file", file.name, requestFile)
                instance.observe(service.uploadImageWithoutAuth(builder.build()))
            }
    }

    // fetches an upload token before uploading the file
    fun uploadSinglePhoto(imgFile: File): Observable<BaseResponse<String>> {
        // Runs the same thumbnail cleanup as uploadSinglePhotoWithoutToken. It then fetches a
        // token with bizType "17" and hands the token response and the emitted file to
        // UploadSinglePhotoTokenMapper.
        val mContext: Context? = RpcService.mContext
        return Observable.create<File> { emitter ->
            try {
                if (!emitter.isDisposed) {
                    if (mContext != null) {
                        val path = "${mContext.filesDir.absolutePath}/thumbFile"

                        val fileFile = File(path)
                        if (fileFile.exists()) {
                            val list = fileFile.list()
                            for (fileList in list) {
                                val filePath = "$path/$fileList"
                                val oldFile = File(filePath)
                                oldFile.delete()
                            }
                        }
                        fileFile.mkdirs()

                        emitter.onNext(imgFile)
                    } else {
                        emitter.onNext(imgFile)
                    }
                    // The file is emitted on both branches above before completion, so the token
                    // stage runs whether or not a context was available.
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                // Cleanup failures are swallowed here too, and the file still goes on to the token
                // request.
                emitter.onNext(imgFile)
                emitter.onComplete()
            }
        }
            .subscribeOn(Schedulers.io()).flatMap { file ->
                return@flatMap getTokenForUpload("17").flatMap(
                    uploadSinglePhotoRequest(this@CoolCashDataLoader,file))
            }
    }

    /**
     * Name, surname, sex, birthday and headUrl are always sent.
     */
    fun submitRealNameInfo(aUserInfo: AuthenticationUserInfoBean): Observable<BaseResponse<RealNameSubmitResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["name"] = aUserInfo.name
        map["surname"] = aUserInfo.surname
        map["sex"] = aUserInfo.sex
        map["birthday"] = aUserInfo.birthday
        map["headUrl"] = aUserInfo.headUrl
        // The eight document fields, from country to visaExpirationTime, are all-or-nothing, keyed
        // on a non-empty country. An empty country sends none of them, even if cardNum or the
        // image URLs are set.
        if (aUserInfo.country.isNotEmpty()) {
            map["country"] = aUserInfo.country
            map["cardType"] = aUserInfo.cardType
            map["cardNum"] = aUserInfo.cardNum
            map["idCardFrontUrl"] = aUserInfo.idCardFrontUrl
            map["idCardBackUrl"] = aUserInfo.idCardBackUrl
            map["cardHandUrl"] = aUserInfo.cardHandUrl
            map["expirationTime"] = aUserInfo.expirationTime
            map["visaExpirationTime"] = aUserInfo.visaExpirationTime
        }
        // dataOrigin is optional and is left out when empty.
        if (aUserInfo.dataOrigin.isNotEmpty()) {
            map["dataOrigin"] = aUserInfo.dataOrigin
        }
        return observe(service.submitRealNameInfo(composeRequestBody(map)))
    }

    fun submitCardHandAuth(cardHandUrl: String): Observable<BaseResponse<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map["cardHandUrl"] = cardHandUrl
        return observe(service.submitCardHandAuth(composeRequestBody(map)))
    }

    /**
     * lat and lng are sent under the longer keys latitude and longitude; distance is passed
     * through as given.
     */
    fun getOutletList(
        lat: String,
        lng: String,
        distance: String
    ): Observable<BaseResponse<MutableList<OutletBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        map["latitude"] = lat
        map["longitude"] = lng
        map["distance"] = distance
        return observe(service.getOutletList(composeRequestBody(map)))
    }

    fun getProvincesList(): Observable<BaseResponse<MutableList<ProvincesBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getProvincesList(composeRequestBody(map)))
    }

    fun getMerchantBindingInfo(): Observable<BaseResponse<MerchantBindingInfoRes>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getMerchantBindingInfo(composeRequestBody(map)))
    }

    fun getMerchantInfo(merchantNo: String): Observable<BaseResponse<MerchantInfoResBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = merchantNo
        return observe(service.getMerchantInfo(composeRequestBody(map)))
    }

    fun getMerchantBindingVerificationCode(merchantNo: String): Observable<BaseResponse<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = merchantNo
        return observe(service.getMerchantBindingVerificationCode(composeRequestBody(map)))
    }

    fun submitBindingMerchant(
        merchantNo: String,
        smsCode: String
    ): Observable<BaseResponse<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = merchantNo
        map["smsCode"] = smsCode
        return observe(service.submitBindingMerchant(composeRequestBody(map)))
    }

    fun setMerchantTradePwd(operatorNo: String, pwd: String): Observable<BaseResponse<String>> {
        // A new random value is drawn for each call and used twice: getTransferKey sends it, and
        // SetMerchantTradePwdTransform receives it with the password and operatorNo. The !! turns
        // a null from RandomUtil into an exception before any request is built.
        val random16 = RandomUtil.genRandomNum(16)!!
        return getTransferKey(random16).flatMap(
            setMerchantTradePwdRequest(random16,pwd,operatorNo,this))
    }

    fun getMerApplyDetail(merchantNo: String): Observable<BaseResponse<MerchantApplyDetailBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = merchantNo
        return observe(service.getMerApplyDetail(composeRequestBody(map)))
    }

    /**
     * The merchant number comes from GlobalVarUtils.merchantNo at call time, not from an argument.
     */
    fun getMerchantBalance(): Observable<BaseResponse<List<MerBalanceBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo
        return observe(service.getMerchantBalance(composeRequestBody(map)))
    }

    fun getMerCategoryList(): Observable<BaseResponse<CategoryResBean>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getMerCategoryList(composeRequestBody(map)))
    }

    /**
     * Applies, or reapplies, for merchant service. The merchantNo argument chooses the endpoint,
     * and the rest of the body is built the same way either way.
     */
    fun openMerchantsService(
        merchantNo: String,
        merchantType: String,
        identificationType: String,
        identificationNumber: String,
        personLastName: String,
        personFirstName: String,
        identificationFrontImg: String,
        identificationBackImg: String,
        merchantName: String,
        merchantCategory: String,
        categoryItem: String,
        businessLicenseNumber: String,
        businessLicenseImages: String,
        storeFrontImg: String,
        province: String,
        city: String,
        area: String,
        address: String,
        longitude: String,
        latitude: String,
        recruitedFirstName: String,
        recruitedLastName: String
    ): Observable<BaseResponse<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantType"] = merchantType
        map["identificationType"] = identificationType
        map["identificationNumber"] = identificationNumber
        map["personLastName"] = personLastName
        map["personFirstName"] = personFirstName
        map["identificationFrontImg"] = identificationFrontImg
        map["identificationBackImg"] = identificationBackImg
        map["merchantName"] = merchantName
        map["merchantCategory"] = merchantCategory
        map["categoryItem"] = categoryItem
        // Only merchantType "12" sends the licence fields, and the single image string is wrapped
        // in a one-element list. For any other type, both licence arguments are ignored.
        if (merchantType == "12") {
            map["businessLicenseNumber"] = businessLicenseNumber
            map["businessLicenseImages"] = mutableListOf(businessLicenseImages)
        }

        // storeFrontImg and the two recruiter names are left out when empty. province, address and
        // the coordinates are always sent.
        if (storeFrontImg.isNotEmpty())
            map["storeFrontImg"] = storeFrontImg
        map["province"] = province
        map["address"] = address
        map["longitude"] = longitude
        map["latitude"] = latitude
        if (recruitedFirstName.isNotEmpty())
            map["recruitedFirstName"] = recruitedFirstName
        if (recruitedLastName.isNotEmpty())
            map["recruitedLastName"] = recruitedLastName

        // An empty merchantNo posts to openMerchantsService. A non-empty one is added to the body,
        // and the same fields go to openMerchantsServiceAgain.
        return if (merchantNo.isNotEmpty()) {
            map["merchantNo"] = merchantNo
            observe(service.openMerchantsServiceAgain(composeRequestBody(map)))
        } else {
            observe(service.openMerchantsService(composeRequestBody(map)))
        }
    }

    /**
     * userFeeAmt is fixed at "0" and realAmt copies amt. For example, amt "100" sends amt "100",
     * userFeeAmt "0" and realAmt "100". operatorType is always "10".
     */
    fun createCashInOrder(
        amt: String,
        currency: String,
        userMp: String,
        merchantNo: String,
        operatorNo: String
    ): Observable<BaseResponse<CreateCashInOrderRes>> {
        val map: MutableMap<String, Any> = HashMap()
        map["amt"] = amt
        map["userFeeAmt"] = "0"
        map["realAmt"] = amt
        map["currency"] = currency
        map["userMp"] = userMp
        map["merchantNo"] = merchantNo
        map["operatorNo"] = operatorNo
        map["operatorType"] = "10"
        return observe(service.createCashInOrder(composeRequestBody(map)))
    }

    /**
     * merId comes from GlobalVarUtils.merchantNo. storeNo and operatorMobile, which is sent as
     * operaLoginName, are always present even when empty, while currency and status are dropped
     * when empty.
     */
    fun getMerchantBillList(
        pageSize: String = "",
        pageNum: String = "",
        tradeType: String = "",
        startDate: String,
        endDate: String,
        currency: String,
        storeNo: String,
        operatorMobile: String,
        status: String
    ): Observable<BaseResponse<MerchantBillsResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merId"] = GlobalVarUtils.merchantNo
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["tradeType"] = tradeType
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["storeNo"] = storeNo
        map["operaLoginName"] = operatorMobile

        if (currency.isNotEmpty()) {
            map["currency"] = currency
        }

        if (status.isNotEmpty()) {
            map["status"] = status
        }

        return observe(service.getMerchantBillList(composeRequestBody(map)))
    }

    fun getMerchantBillDetail(
        tradeNo: String,
        tradeType: String = "",
        needBalance: Boolean = false
    ): Observable<BaseResponse<BillsDetailBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["tradeNo"] = tradeNo
        if (tradeType.isNotEmpty())
            map["tradeType"] = tradeType
        // needBalance true adds merchantNo and the Boolean needBalance = true. false sends
        // neither, so a false needBalance is never sent. tradeType is dropped when empty.
        if (needBalance) {
            map["merchantNo"] = GlobalVarUtils.merchantNo
            map["needBalance"] = needBalance
        }
        return observe(service.getMerchantBillDetail(composeRequestBody(map)))
    }

    /**
     * The merchantNo argument is sent under the key merId, and day is passed through as given.
     */
    fun getMerchantDayCount(
        merchantNo: String,
        day: String
    ): Observable<BaseResponse<ReceiveCountResBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merId"] = merchantNo
        map["day"] = day
        return observe(service.getMerchantDayCount(composeRequestBody(map)))
    }

    /**
     * The key stage uses getTransferKey with a fresh random value.
     * RequestPaySubmitForMerchantFunction then receives that value, the password and the voucher
     * number.
     */
    fun requestPaySubmitForMerchant(
        voucherNo: String,
        pwd: String,
        qrData: String = ""
    ): Observable<BaseResponse<PaySubmitResponse>> {
        val random16 = RandomUtil.genRandomNum(16)!!
        return getTransferKey(random16).flatMap(
            requestPaySubmitForMerchantRequest(random16,pwd,voucherNo,this))
    }

    fun getHomeFunction(): Observable<BaseResponse<List<HomeFuncBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getHomeFunction(composeRequestBody(map)))
    }

    /**
     * The result groups function lists under string keys, whereas getHomeFunction returns one flat
     * list.
     */
    fun getWalletHomeConfig(): Observable<BaseResponse<HashMap<String, List<HomeFuncBean>>>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getWalletHomeConfig(composeRequestBody(map)))
    }

    fun getContactUsData(): Observable<BaseResponse<ContactUsBean>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getContactUsData(composeRequestBody(map)))
    }

    fun getMerchantServiceAgreement(): Observable<BaseResponse<List<ServiceAgreementBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo
        return observe(service.getMerchantServiceAgreement(composeRequestBody(map)))
    }
    /**
     * tenantId and merchantNo both carry GlobalVarUtils.merchantNo. The store and operator fields
     * and amt are each omitted when empty, and cy is always sent. For example, amt "" with storeNo
     * "S1" and the rest empty sends tenantId, merchantNo, storeNo and cy only.
     */
    fun querySceneBakongQrData(
        amt: String,
        cy: String,
        storeNo: String,
        storeName: String,
        operaName: String,
        operaLoginName: String
    ): Observable<BaseResponse<ReceiverCodeBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["tenantId"] = GlobalVarUtils.merchantNo
        if(storeNo.isNotEmpty()){
            map["storeNo"] = storeNo
        }
        if(storeName.isNotEmpty()){
            map["storeName"] = storeName
        }
        if(operaName.isNotEmpty()){
            map["operaName"] = operaName
        }
        if(operaLoginName.isNotEmpty()){
            map["operaLoginName"] = operaLoginName
        }
        map["merchantNo"] = GlobalVarUtils.merchantNo
        if (amt!="")
            map["amt"] = amt
        map["cy"] = cy
        return observe(service.querySceneBakongQrData(composeRequestBody(map)))
    }

    /**
     * The key is written qrdata in lowercase here, unlike qrData in requestTransfer.
     */
    fun checkSceneIdAlreadyUsed(qrdata: String): Observable<BaseResponse<ReceiverCodeCheckResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["qrdata"] = qrdata
        return observe(service.checkSceneIdAlreadyUsed(composeRequestBody(map)))
    }

    /**
     * Same two-stage pattern as setMerchantTradePwd: a fresh random value goes to getTransferKey,
     * and CheckTradePwdFunction receives it with the password and operatorNo.
     */
    fun checkTradePwd(operatorNo: String, pwd: String): Observable<BaseResponse<PwdCheckBean>> {
        val random16 = RandomUtil.genRandomNum(16)!!
        return getTransferKey(random16).flatMap(checkTradePwdRequest(random16,pwd,operatorNo,this))
    }

    fun updateTradePwd(
        operatorNo: String,
        oldPwd: String,
        newPwd: String
    ): Observable<BaseResponse<String>> {
        // Both the old and the new password go to the step together with the single random value
        // sent by getTransferKey.
        val random16 = RandomUtil.genRandomNum(16)!!
        return getTransferKey(random16).flatMap(
            updateTradePwdRequest(random16,oldPwd,newPwd,operatorNo,this))
    }

    /**
     * Sends customerType "ORG" with template "11". The check calls below use template "12".
     */
    fun getSmsCode(): Observable<BaseResponse<SmsCodeBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["customerType"] = "ORG"
        map["smsSendTemplate"] = "11"
        return observe(service.getSmsCode(composeRequestBody(map)))
    }

    /**
     * checkSmsCode and checkOperatorSmsCode send identical keys; only the endpoint differs.
     */
    fun checkSmsCode(smsCode: String): Observable<BaseResponse<SmsCodeCheckBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["customerType"] = "ORG"
        map["smsSendTemplate"] = "12"
        map["smsCode"] = smsCode
        return observe(service.checkSmsCode(composeRequestBody(map)))
    }

    fun checkOperatorSmsCode(code: String): Observable<BaseResponse<SmsCodeCheckBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["smsCode"] = code
        map["customerType"] = "ORG"
        map["smsSendTemplate"] = "12"
        return observe(service.checkOperatorSmsCode(composeRequestBody(map)))
    }

    fun resetTradePwd(
        serialNumber: String,
        token: String,
        newPwd: String
    ): Observable<BaseResponse<String>> {
        // serialNumber and token are passed to the step with the new password and the random
        // value. Nothing here checks that they are non-empty.
        val random16 = RandomUtil.genRandomNum(16)!!
        return getTransferKey(random16).flatMap(
            resetTradePwdRequest(random16,newPwd,serialNumber,token,this))
    }

    fun getCashInGuide(): Observable<BaseResponse<CashInGuideBean>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getCashInGuide(composeRequestBody(map)))
    }

    /**
     * Same keys as checkSmsCode except customerType "PERSON" instead of "ORG".
     */
    fun checkTradePwdResetSmsCode(code: String): Observable<BaseResponse<SmsCodeCheckBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["smsCode"] = code
        map["customerType"] = "PERSON"
        map["smsSendTemplate"] = "12"
        return observe(service.checkTradePwdResetSmsCode(composeRequestBody(map)))
    }

    fun updatePaymentPassword(newPwd: String, token: String, serialNumber: String): Observable<BaseResponse<Map<String, String>>> {
        // Uses CommonApiLoader.getPayTransferKey rather than this loader's key requests, so no
        // random value is drawn.
        return CommonApiLoader.getPayTransferKey().flatMap(updatePaymentPasswordRequest(newPwd,token,serialNumber,this))
    }

    fun getCardType(): Observable<BaseResponse<CardTypeBean>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getCardType(composeRequestBody(map)))
    }

    /**
     * Builds its body without composeRequestBody. userNo is RpcGlobalVarUtils.operatorNo instead
     * of GlobalVarUtils.ccUserNo. The base URL and RPC sync are written out inline to match the
     * first steps of composeRequestBody.
     */
    fun checkCustomerInfo(surname: String, name: String,cardType:String,cardNum:String,accountLevel:String): Observable<BaseResponse<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map["surname"] = surname
        map["name"] = name
        map["cardType"] = cardType
        map["cardNum"] = cardNum
        map["accountLevel"] = accountLevel   //钱包账户等级
        // This is the only userNo in the body, because setBody is called directly and nothing
        // overwrites it afterwards.
        map["userNo"] = RpcGlobalVarUtils.operatorNo
        map["lkRequestBaseUrl"] = GlobalVarUtils.ccBaseUrl
        if (RpcGlobalVarUtils.coolCashBaseUrl != map["lkRequestBaseUrl"]) {
            RpcGlobalVarUtils.coolCashBaseUrl = map["lkRequestBaseUrl"] as String
        }
        return observe(service.checkCustomerInfo(setBody(map)))
    }

    /**
     * Same shape as inValidWallet: CommonApiLoader.getPayTransferKey first, then
     * ActivationWalletFunction with the password and identity fields. Fields left at their
     * defaults reach the step as empty strings.
     */
    fun activationWallet(pwd: String, surname: String = "",
                         name: String = "",accountLevel:String="",cardNum:String="",
                         cardType:String = ""
    ): Observable<BaseResponse<Map<String, String>>> {
        return CommonApiLoader.getPayTransferKey().flatMap(activationWalletRequest(pwd,surname,
            name,accountLevel,cardNum,cardType,this))
    }

    fun getInternationalTransferConfig(): Observable<BaseResponse<List<ChannelBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getInternationalTransferConfig(composeRequestBody(map)))
    }

    /**
     * An empty id leaves the id key out, and a non-empty id is sent. accountNo, operatorMobile and
     * the global merchant number are always present.
     */
    fun saveMerOperator(id: String,mobile: String, accountNo: String,
                        permissionList: List<Int>): Observable<BaseResponse<OperatorAddResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo
        if (id.isNotEmpty()){
            map["id"] = id
        }
        map["operatorMobile"] = mobile
        map["accountNo"] = accountNo
        // The permission list becomes one comma-joined string, the same text as joinToString(",").
        // For example, [1, 3, 7] gives "1,3,7". An empty list omits permissionList.
        if(permissionList.isNotEmpty()){
            var temp = ""
            permissionList.forEachIndexed { index, i ->
                if (index==0){
                    temp = i.toString()
                }else if(index>0){
                    temp += ",$i"
                }
            }
            map["permissionList"] = temp
        }
        return observe(service.saveMerOperator(composeRequestBody(map)))
    }

    fun unbindingOperator(operatorMobile: String): Observable<BaseResponse<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo
        map["operatorMobile"] = operatorMobile
        return observe(service.unbindingOperator(composeRequestBody(map)))
    }

    fun sendSmsResetOperatorPwd(operatorMobile: String): Observable<BaseResponse<SmsCodeBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo
        map["operatorMobile"] = operatorMobile
        map["customerType"] = "ORG"
        map["smsSendTemplate"] = "12"
        return observe(service.sendSmsResetOperatorPwd(composeRequestBody(map)))
    }

    fun queryMerOperatorList(): Observable<BaseResponse<List<OperatorBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo
        return observe(service.queryMerOperatorList(composeRequestBody(map)))
    }

    fun queryMerOperatorDetail(operatorMobile: String): Observable<BaseResponse<OperatorBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo
        map["operatorMobile"] = operatorMobile
        return observe(service.queryMerOperatorDetail(composeRequestBody(map)))
    }

    /**
     * Store images are comma-joined the same way, so ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg".
     * startTime and endTime are sent as businessHoursStart and businessHoursEnd.
     */
    fun addAndUpdateStore(storeId: String, storeName: String,
                          province: String, address: String, longitude: String,
                          latitude: String, storePhone: String,
                          startTime: String, endTime: String,
                          storeImageList: List<String>, applySource: String): Observable<BaseResponse<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo

        // An empty storeId means a new store, and its source is fixed to "QUANERA". Otherwise the
        // given id and source are sent.
        if (storeId=="") {
            map["applySource"] = "QUANERA"
        } else {
            map["storeId"] = storeId
            map["applySource"] = applySource
        }

        map["storeName"] = storeName
        map["province"] = province
        map["address"] = address
        map["longitude"] = longitude
        map["latitude"] = latitude
        map["storePhone"] = storePhone
        map["businessHoursStart"] = startTime
        map["businessHoursEnd"] = endTime
        // country is the fixed string "855" for every store sent through this method.
        map["country"] = "855"
        // An empty image list omits storeImages rather than sending an empty string.
        if(storeImageList.isNotEmpty()){
            var temp = ""
            storeImageList.forEachIndexed { index, s ->
                if (index==0){
                    temp = s
                }else if(index>0){
                    temp += ",$s"
                }
            }
            map["storeImages"] = temp
        }
        return observe(service.addAndUpdateStore(composeRequestBody(map)))
    }

    fun queryMerStore(): Observable<BaseResponse<List<StoreBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo
        return observe(service.queryMerStore(composeRequestBody(map)))
    }

    fun queryMerStoreDetail(storeNo: String): Observable<BaseResponse<StoreDetailBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["storeNo"] = storeNo
        return observe(service.queryMerStoreDetail(composeRequestBody(map)))
    }

    /**
     * An empty id leaves the id key out. permissionList here is the Int 15 when canQueryStoreData
     * is true and absent otherwise, unlike saveMerOperator, which sends a comma-joined string.
     */
    fun saveAndUpdateClerk(id: String,mobile:String,accountNo: String,storeNo:String,role:String,canQueryStoreData:Boolean): Observable<BaseResponse<String>> {
        val map: MutableMap<String, Any> = HashMap()
        if(id.isNotEmpty()){
            map["id"] = id
        }
        map["merchantNo"] = GlobalVarUtils.merchantNo
        map["operatorMobile"] = mobile
        map["accountNo"] = accountNo
        map["storeNo"] = storeNo
        map["role"] = role
        if (canQueryStoreData){
            map["permissionList"] = 15
        }
        return observe(service.saveAndUpdateClerk(composeRequestBody(map)))
    }

    fun getSalesClerkList(pageSize: String,pageNum: String, storeNo: String): Observable<BaseResponse<SalesclerkListRes>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo
        // Both branches yield the caller's value, so storeNo is always sent, an empty string
        // included.
        map["storeNo"] = if(storeNo.isEmpty()) "" else storeNo
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        return observe(service.getSalesClerkList(composeRequestBody(map)))
    }

    /**
     * 凭证相关
     */
    fun uploadVoucher(voucherImageList: List<String>,remark: String): Observable<BaseResponse<VoucherRecordBean>> {
        val map: MutableMap<String, Any> = HashMap()
        // imgUrl is the comma-joined image list and is absent when the list is empty. remark is
        // always sent, even when empty.
        if(voucherImageList.isNotEmpty()){
            var temp = ""
            voucherImageList.forEachIndexed { index, s ->
                if (index==0){
                    temp = s
                }else if(index>0){
                    temp += ",$s"
                }
            }
            map["imgUrl"] = temp
        }
        map["remark"] = remark
        return observe(service.uploadVoucher(composeRequestBody(map)))
    }

    fun getVoucherRecord(
        pageSize: String,
        pageNum: String,
        startDate: String,
        endDate: String,
        storeNo: String,
        operatorList: List<String>
    ): Observable<BaseResponse<VoucherRecordResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["storeNo"] = storeNo
        // operators is comma-joined, so ["op1", "op2"] gives "op1,op2". An empty list omits the
        // key. The dates and storeNo are always sent.
        if(operatorList.isNotEmpty()){
            var temp = ""
            operatorList.forEachIndexed { index, s ->
                if (index==0){
                    temp = s
                }else if(index>0){
                    temp += ",$s"
                }
            }
            map["operators"] = temp
        }
        return observe(service.getVoucherRecord(composeRequestBody(map)))
    }

    fun getVoucherDetail(id:String): Observable<BaseResponse<VoucherRecordBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["id"] = id
        return observe(service.getVoucherDetail(composeRequestBody(map)))
    }

    /**
     * 提现至银行相关
     */
    fun checkWalletWithdraw(
        currency: String,
        amt: String
    ): Observable<BaseResponse<String>> {
        // The amount travels as a flat orderAmt string, not as the nested cy/cent map that
        // getPayInfo uses.
        val map: MutableMap<String, Any> = HashMap()
        map["currency"] = currency
        map["orderAmt"] = amt
        return observe(service.checkWalletWithdraw(composeRequestBody(map)))
    }

    fun createWalletWithdrawOrder(
        currency: String,
        amt: String,
        accountNumber: String,
        bankCode: String
    ): Observable<BaseResponse<WithdrawToBankResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo
        map["currency"] = currency
        map["orderAmt"] = amt
        map["accountNumber"] = accountNumber
        // bankCode is sent under participantCode here and in the other bank-card calls below.
        map["participantCode"] = bankCode
        return observe(service.createWalletWithdrawOrder(composeRequestBody(map)))
    }

    fun checkWithdrawVoucher(
        orderNo: String,
        voucherNo: String,
        pwd: String
    ): Observable<BaseResponse<WithdrawToBankResponse>> {
        // Same two-stage pattern as checkTradePwd. The step receives the random value, the
        // password, orderNo and voucherNo.
        val random16 = RandomUtil.genRandomNum(16)!!
        return getTransferKey(random16).flatMap(
            checkWithdrawVoucherRequest(random16,pwd,orderNo,voucherNo,this))
    }

    /**
     * deleteMerWithdrawBandCard and queryBankCardInfo send identical four-key bodies; only the
     * endpoint differs.
     */
    fun deleteMerWithdrawBandCard(
        currency: String,
        accountNumber: String,
        bankCode: String
    ): Observable<BaseResponse<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo
        map["accountNumber"] = accountNumber
        map["participantCode"] = bankCode
        map["currency"] = currency
        return observe(service.deleteMerWithdrawBandCard(composeRequestBody(map)))
    }

    fun queryBankCardInfo(
        currency: String,
        accountNumber: String,
        bankCode: String
    ): Observable<BaseResponse<BankCardBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo
        map["accountNumber"] = accountNumber
        map["participantCode"] = bankCode
        map["currency"] = currency
        return observe(service.queryBankCardInfo(composeRequestBody(map)))
    }

    fun addMerWithdrawBankCards(
        currency: String,
        accountName: String,
        accountNumber: String,
        bankCode: String
    ): Observable<BaseResponse<BankAddResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo
        map["accountName"] = accountName
        map["accountNumber"] = accountNumber
        map["participantCode"] = bankCode
        map["currency"] = currency
        return observe(service.addMerWithdrawBankCards(composeRequestBody(map)))
    }

    fun checkAddMerWithdrawBankCards(
        currency: String,
        accountName: String,
        accountNumber: String,
        bankCode: String,
        smsCode: String
    ): Observable<BaseResponse<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo
        map["accountName"] = accountName
        map["accountNumber"] = accountNumber
        map["participantCode"] = bankCode
        map["currency"] = currency
        // Carries the same four account fields as addMerWithdrawBankCards plus smsCode.
        map["smsCode"] = smsCode
        return observe(service.checkAddMerWithdrawBankCards(composeRequestBody(map)))
    }

    /**
     * Filters by currency only; the merchant comes from GlobalVarUtils.merchantNo.
     */
    fun getBankCardList(
        currency: String
    ): Observable<BaseResponse<List<BankCardBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        map["merchantNo"] = GlobalVarUtils.merchantNo
        map["currency"] = currency
        return observe(service.getBankCardList(composeRequestBody(map)))
    }


    /**
     * 主管相关
     */
    fun getManagerInfo(): Observable<BaseResponse<ManagerInfoBean>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getManagerInfo(composeRequestBody(map)))
    }

    /**
     * 获取门店下所有操作员
     */
    fun getStoreAllOperator(): Observable<BaseResponse<AllStoreResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getStoreAllOperator(composeRequestBody(map)))
    }

    /**
     * 发红包
     */
    fun getToolsForSendPacket(tradeNo:String): Observable<BaseResponse<ToolsResponse>> {
        // payScene is fixed to "APP"; tradeNo is the only value taken from the caller.
        val map: MutableMap<String, Any> = HashMap()
        map["tradeNo"] = tradeNo
        map["payScene"] = "APP"
        return observe(service.getToolsForSendPacket(composeRequestBody(map)))
    }

    fun getAcceptForSendPacket(tradeNo:String,methodPayment:List<PaymentBean>): Observable<BaseResponse<HashMap<String,String>>> {
        val map: MutableMap<String, Any> = HashMap()
        map["tradeNo"] = tradeNo
        // methodPayment is added only when the list is non-empty, and the PaymentBean objects go
        // into the map as they are.
        if(methodPayment.size>0)
            map["methodPayment"] = methodPayment
        // Posts through service.acceptCashOut, the same endpoint acceptCashOut uses, so the two
        // calls differ only by the optional methodPayment list.
        return observe(service.acceptCashOut(composeRequestBody(map)))
    }

    /**
     * 拿到钱包用户
     */
    fun getWalletUser(businessCode:String,loginNameList: List<String>): Observable<BaseResponse<List<FriendSearchBean>>> {
        // businessCode is always sent.
        val map: MutableMap<String, Any> = HashMap()
        map["businessCode"] = businessCode
        var loginNames = ""
        if(loginNameList.isNotEmpty()){
            loginNameList.forEachIndexed { index, s ->
                if (index==0){
                    loginNames = s
                }else if(index>0){
                    loginNames += ",$s"
                }
            }
        }
        // loginNames is always sent: an empty list gives "", and ["a", "b"] gives "a,b".
        map["loginNames"] = loginNames
        return observe(service.getWalletUser(composeRequestBody(map)))
    }

    fun getLastRate(): Observable<BaseResponse<RateResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getLastRate(composeRequestBody(map)))
    }

    /**
     * Notices come back as a map keyed by string rather than as a list.
     */
    fun getAllNotice(): Observable<BaseResponse<HashMap<String,NoticeBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getAllNotice(composeRequestBody(map)))
    }

    fun getMerchantDetail():Observable<BaseResponse<MerchantDetailResponse>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getMerchantDetail(composeRequestBody(map)))
    }

    fun getMerchantFuncList():Observable<BaseResponse<List<MerchantFuncBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.getMerchantFuncList(composeRequestBody(map)))
    }

    fun unbindMerchant(operatorNo:String,password:String): Observable<BaseResponse<String>> {
        // Same two-stage pattern again. The random value, the password and operatorNo go to
        // UnbindMerchantTransform.
        val random16 = RandomUtil.genRandomNum(16)!!
        return getTransferKey(random16).flatMap(unbindMerchantRequest(random16,password,operatorNo,this))
    }

    /**
     * The keys are renamed on the way out: startDate becomes startTime, endDate becomes endTime
     * and tradeType becomes orderType. Unlike getBills, an empty tradeType is dropped rather than
     * sent.
     */
    fun getWalletDetailList(pageSize: String, pageNum: String, tradeType: String,
                            startDate: String, endDate: String, currency: String? = ""): Observable<BaseResponse<WalletDetailListResponse>>{
        val map: MutableMap<String, Any> = HashMap()
        map["pageSize"] = pageSize  //每页数量
        map["pageNum"] = pageNum //页码
        map["startTime"] = startDate //开始时间
        map["endTime"] = endDate //结束时间
        if(tradeType.isNotEmpty())
            map["orderType"] = tradeType //交易类型
        // A null currency is treated like an empty one, and no key is sent.
        if (currency!=null && currency.isNotEmpty())
            map["currency"] = currency  //币种
        return observe(service.getWalletDetailList(composeRequestBody(map)))
    }

    fun getWalletTradeDetail(accountSerialNo: String): Observable<BaseResponse<WalletTradeDetailResponse>>{
        val map: MutableMap<String, Any> = HashMap()
        map["accountSerialNo"] = accountSerialNo //流水号
        return observe(service.getWalletTradeDetail(composeRequestBody(map)))
    }

    fun getBalanceInfo(tradeNo: String,paymentMethod:String,payWay: String = ""): Observable<BaseResponse<BalanceInfoResponse>>{
        val map: MutableMap<String, Any> = HashMap()
        map["tradeNo"] = tradeNo
        // Each optional key is dropped when its string is empty, so only tradeNo is certain to be
        // sent.
        if(paymentMethod.isNotEmpty())
            map["balanceTypeEnum"] = paymentMethod  //余额类型
        if(payWay.isNotEmpty())
            map["payWay"] = payWay  //支付方式
        // loginName is replaced with CommonApiLoader.getLoginName() before sending.
        return observe(service.getBalanceInfo(changeLoginNameToMobile(map)))
    }

    fun getPayResult(tradeNo:String): Observable<BaseResponse<PaymentResultResponse>>{
        val map: MutableMap<String, Any> = HashMap()
        map["tradeNo"] = tradeNo
        return observe(service.getPayResult(composeRequestBody(map)))
    }

    /**
     * Sends only the base URL and userNo, and reads the result as a plain string.
     */
    fun loanAuthorization(): Observable<BaseResponse<String>>{
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.loanAuthorization(composeRequestBody(map)))
    }

    /**
     * Empty body, like loanAuthorization; the status comes back as a LoanStatusResponse.
     */
    fun checkLoanStatus(): Observable<BaseResponse<LoanStatusResponse>>{
        val map: MutableMap<String, Any> = HashMap()
        return observe(service.checkLoanStatus(composeRequestBody(map)))
    }

    // The flatMap steps of the password requests: each turns the key (or encryption-factor)
    // response into the request that carries the encrypted password.
    private fun inValidWalletRequest(pwd: String, firstName: String, lastName: String, gender: String, avatarPath: String, birthday: String, loader: CoolCashDataLoader) =
        rxStep(InValidWalletFunction(pwd, firstName, lastName, gender, avatarPath, birthday, loader))

    /**
     * The step for activationWallet, which runs on the response from
     * CommonApiLoader.getPayTransferKey.
     */
    private fun activationWalletRequest(pwd: String, surname: String, name: String, accountLevel: String, cardNum: String, cardType: String, loader: CoolCashDataLoader) =
        rxStep(ActivationWalletFunction(pwd, surname, name, accountLevel, cardNum, cardType, loader))

    /**
     * The step for requestPaySubmit, which runs on the PayTransferKey response from
     * getTransferKeyForSP and carries all six submit values.
     */
    private fun requestPaySubmitRequest(pwd: String, voucherNo: String, qrData: String, paymentCurrency: String, payWay: String, outBizNo: String, loader: CoolCashDataLoader) =
        rxStep(RequestPaySubmitFunction(pwd, voucherNo, qrData, paymentCurrency, payWay, outBizNo, loader))

    /**
     * The step for submitPayment, which also runs on the getTransferKeyForSP response.
     */
    private fun submitPaymentRequest(pwd: String, voucherNo: String, loader: CoolCashDataLoader) =
        rxStep(SubmitPaymentTransform(pwd, voucherNo, loader))

    private fun queryBusinessOpenRequest(pwd: String, businessType: String, payCertifiedType: String, loader: CoolCashDataLoader) =
        rxStep(QueryBusinessOpenFunction(pwd, businessType, payCertifiedType, loader))

    private fun getPaymentCodeWithPwdRequest(pwd: String, businessType: String, loader: CoolCashDataLoader) =
        rxStep(GetPaymentCodeWithPwdFunction(pwd, businessType, loader))

    /**
     * Takes loader first and file second, the reverse of the other helpers, where loader comes
     * last. Its input is the upload-token response, not a key response.
     */
    private fun uploadSinglePhotoRequest(loader: CoolCashDataLoader, file: File) =
        rxStep(UploadSinglePhotoTokenMapper(loader, file))

    /**
     * The random value handed here is the same one setMerchantTradePwd already sent through
     * getTransferKey. The getTransferKey callers below pass their value the same way.
     */
    private fun setMerchantTradePwdRequest(random16: String, pwd: String, operatorNo: String, loader: CoolCashDataLoader) =
        rxStep(SetMerchantTradePwdTransform(random16, pwd, operatorNo, loader))

    private fun requestPaySubmitForMerchantRequest(random16: String, pwd: String, voucherNo: String, loader: CoolCashDataLoader) =
        rxStep(RequestPaySubmitForMerchantFunction(random16, pwd, voucherNo, loader))

    private fun checkTradePwdRequest(random16: String, pwd: String, operatorNo: String, loader: CoolCashDataLoader) =
        rxStep(CheckTradePwdFunction(random16, pwd, operatorNo, loader))

    private fun updateTradePwdRequest(random16: String, oldPwd: String, newPwd: String, operatorNo: String, loader: CoolCashDataLoader) =
        rxStep(UpdateTradePwdTransform(random16, oldPwd, newPwd, operatorNo, loader))

    private fun resetTradePwdRequest(random16: String, newPwd: String, serialNumber: String, token: String, loader: CoolCashDataLoader) =
        rxStep(ResetTradePwdFunction(random16, newPwd, serialNumber, token, loader))

    /**
     * The step for updatePaymentPassword, whose key comes from CommonApiLoader.getPayTransferKey
     * and so receives no random value.
     */
    private fun updatePaymentPasswordRequest(newPwd: String, token: String, serialNumber: String, loader: CoolCashDataLoader) =
        rxStep(UpdatePaymentPasswordTransform(newPwd, token, serialNumber, loader))

    private fun checkWithdrawVoucherRequest(random16: String, pwd: String, orderNo: String, voucherNo: String, loader: CoolCashDataLoader) =
        rxStep(CheckWithdrawVoucherFunction(random16, pwd, orderNo, voucherNo, loader))

    private fun unbindMerchantRequest(random16: String, password: String, operatorNo: String, loader: CoolCashDataLoader) =
        rxStep(UnbindMerchantTransform(random16, password, operatorNo, loader))

    /** A Kotlin function step as the Rx Function that flatMap takes. */
    private fun <T : Any, R : Any> rxStep(step: (T) -> R): io.reactivex.functions.Function<T, R> =
        io.reactivex.functions.Function { step(it) }
}
