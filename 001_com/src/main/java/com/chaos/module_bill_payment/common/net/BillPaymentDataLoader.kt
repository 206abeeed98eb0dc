/*
 * Builds request bodies for the bill-payment and entertainment calls and forwards them to the
 * Retrofit service. Each public method fills a fresh HashMap with its own fields.
 * composeRequestBody then adds the billing source, login name and base URL and turns the map into
 * a body with the inherited setBody. The result of the service call is wrapped by the inherited
 * observe. Callers get a loader from getInstance and subscribe to the returned Observable; apart
 * from the service reference, the loader keeps no state between calls.
 */
package com.chaos.module_bill_payment.common.net

import com.chaos.module_bill_payment.common.utils.BusinessGlobal
import com.chaos.module_bill_payment.main.model.BalanceInquiryBean
import com.chaos.module_bill_payment.main.model.BillCategoryBean
import com.chaos.module_bill_payment.main.model.BillResponse
import com.chaos.module_bill_payment.main.model.BillerListResponse
import com.chaos.module_bill_payment.main.model.CreateOrderResponse
import com.chaos.module_bill_payment.main.model.EnterainmentBean
import com.chaos.module_bill_payment.main.model.EntertainmentCreateOrderBean
import com.chaos.module_bill_payment.main.model.EntertainmentDetailBean
import com.chaos.module_bill_payment.main.model.PaymentBean
import com.chaos.module_bill_payment.main.model.PaymentRecordBean
import com.chaos.module_bill_payment.main.model.PaymentResultResponse
import com.chaos.module_bill_payment.main.model.QueryBalanceAndExchangeBean
import com.chaos.module_bill_payment.main.model.QueryFeeAndPromotionBean
import com.chaos.module_bill_payment.main.model.RecentPaymentBean
import com.chaos.module_bill_payment.main.model.ToolsResponse
import com.chaos.module_bill_payment.main.model.UpdatePaymentAmountResponse
import com.chaos.module_common_business.model.CommonLoader
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.net.RetrofitManager
import com.chaos.rpc.utils.GlobalVarUtils

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

/**
 * The private constructor means loaders come only from the companion.
 */
class BillPaymentDataLoader private constructor() : CommonLoader(){
    /**
     * Looked up each time a loader is constructed, and getInstance constructs one on every call,
     * so this lookup also runs on every getInstance call.
     */
    private var service = RetrofitManager.getService(BillPaymentApiService::class.java)

    companion object {
        // Built eagerly when the companion is initialised, which also triggers one getService
        // lookup.
        private var instance = BillPaymentDataLoader()

        // Each call hands out a fresh loader; the stored instance is not reused
        fun getInstance(): BillPaymentDataLoader {
            return BillPaymentDataLoader()
        }
    }

    /**
     * Mutates the caller's map in place. The three common fields overwrite any same-named keys a
     * method set, so a method-specific value under those names would be replaced.
     */
    private fun composeRequestBody(params: MutableMap<String, Any?>): RequestBody? {
        // Fixed billing source code sent with every request.
        params["billingSource"] = "10"
        params["loginName"] = GlobalVarUtils.getLoginName()
        // Comes from the lib_common GlobalVarUtils, a different object from the imported rpc
        // GlobalVarUtils that supplies the login name and operator number.
        params["lkRequestBaseUrl"] = com.chaos.lib_common.utils.GlobalVarUtils.billPaymentBaseUrl
        return setBody(params)
    }

    fun getRecentPaymentList(): Observable<BaseResponse<List<RecentPaymentBean>>> {
        val params: MutableMap<String, Any?> = HashMap()
        return observe(service.getRecentPaymentList(composeRequestBody(params)))
    }

    /**
     * Category, customer code and credential are always sent, while amount, phone and currency are
     * sent only for "14" and "15" (INSURANCE and SCHOOL). Example: category "11" with billAmount
     * "5.00" puts no billAmount into the map at all.
     */
    fun getBill(
        paymentCategory: String,
        customerCode: String,
        currency: String,
        apiCredential: String,
        billAmount: String,
        customerPhone: String
    ): Observable<BaseResponse<BillResponse>> {
        val params: MutableMap<String, Any?> = HashMap()
        params["paymentCategory"] = paymentCategory
        params["customerCode"] = customerCode
        params["apiCredential"] = apiCredential
        if (paymentCategory == "14" || paymentCategory == "15") {
            params["billAmount"] = billAmount
            params["customerPhone"] = customerPhone
            params["currency"] = currency
        }
        return observe(service.getBill(composeRequestBody(params)))
    }

    /**
     * The payment token is read from BusinessGlobal when this method runs, so the request carries
     * whatever value is current at that moment.
     */
    fun updatePaymentAmount(
        amount: String,
        billNo: String,
        currency: String
    ): Observable<BaseResponse<UpdatePaymentAmountResponse>> {
        val params: MutableMap<String, Any?> = HashMap()
        params["paymentToken"] = BusinessGlobal.paymentToken
        params["amount"] = amount
        params["billNo"] = billNo
        params["currency"] = currency
        return observe(service.updatePaymentAmount(composeRequestBody(params)))
    }

    /**
     * actualPayCent fills both actualPayAmount and totalPayableAmount, so the two are always
     * equal; for example "1500" sends 1500 for both. Currency is fixed to USD whatever the bill's
     * currency, and payType is fixed to "11".
     */
    fun createOrder(
        billNo: String,
        billCode: String,
        paymentCategory: String,
        actualPayCent: String,
        notes: String,
        customerPhone: String
    ): Observable<BaseResponse<CreateOrderResponse>>  {
        val params: MutableMap<String, Any?> = java.util.HashMap()
        params["customerPhone"] = customerPhone
        params["billNo"] = billNo
        params["billCode"] = billCode
        params["paymentCategory"] = paymentCategory
        params["businessLine"] = "BillPayment"
        params["operatorNo"] = GlobalVarUtils.getOperatorNo()
        params["payType"] = "11"
        params["actualPayAmount"] = actualPayCent
        params["totalPayableAmount"] = actualPayCent
        params["notes"] = notes
        params["currency"] = "USD"
        // Deep link for the payment result, scoped to the BillPayment business line.
        params["returnUrl"] = "SuperApp://PayNow/paymentResult?businessLine=BillPayment&orderNo="
        return observe(service.createOrder(composeRequestBody(params)))
    }

    /**
     * Each id is added only when it is non-null and non-empty; if both are missing, the body holds
     * just the common fields.
     */
    fun getPaymentInfo(
        orderNo: String?,
        tradeNo: String?
    ): Observable<BaseResponse<PaymentResultResponse>> {
        val params: MutableMap<String, Any?> = HashMap()
        if (orderNo != null && orderNo.isNotEmpty()) params["orderNo"] = orderNo
        if (tradeNo != null && tradeNo.isNotEmpty()) params["tradeNo"] = tradeNo
        return observe(service.getPaymentInfo(composeRequestBody(params)))
    }

    /**
     * Uses the same id rule as getPaymentInfo but returns the bill shape that getBill uses.
     */
    fun getOrderDetail(
        orderNo: String?,
        tradeNo: String?
    ): Observable<BaseResponse<BillResponse>>  {
        val params: MutableMap<String, Any?> = HashMap()
        if (orderNo != null && orderNo.isNotEmpty()) params["orderNo"] = orderNo
        if (tradeNo != null && tradeNo.isNotEmpty()) params["tradeNo"] = tradeNo
        return observe(service.getOrderDetail(composeRequestBody(params)))
    }

    fun closeBillOrder(orderNo: String): Observable<BaseResponse<String>> {
        val params: MutableMap<String, Any?> = HashMap()
        params["orderNo"] = orderNo
        return observe(service.closeBillOrder(composeRequestBody(params)))
    }

    fun getBillCategories(): Observable<BaseResponse<List<BillCategoryBean>>> {
        val params: MutableMap<String, Any?> = HashMap()
        return observe(service.getBillCategories(composeRequestBody(params)))
    }

    /**
     * Status and completed are both fixed to "11", and pageSize is the string "1000", so one page
     * is requested and nothing pages further.
     */
    fun getBillersList(paymentCategory: String): Observable<BaseResponse<BillerListResponse>> {
        val params: MutableMap<String, Any?> = HashMap()
        params["paymentCategory"] = paymentCategory
        params["status"] = "11"
        params["completed"] = "11"
        params["pageSize"] = "1000"
        return observe(service.getBillersList(composeRequestBody(params)))
    }

    fun categoryInquiry(): Observable<BaseResponse<EnterainmentBean>>  {
        val params: MutableMap<String, Any?> = HashMap()
        return observe(service.categoryInquiry(composeRequestBody(params)))
    }

    fun itemInquiry(categoryId:String): Observable<BaseResponse<EntertainmentDetailBean>> {
        val params: MutableMap<String, Any?> = HashMap()
        params["categoryId"] = categoryId
        return observe(service.itemInquiry(composeRequestBody(params)))
    }

    /**
     * billCode is sent twice, as billCode and as customerCode, so both fields always carry the
     * same value.
     */
    fun balanceInquiry(billCode: String, currency: String): Observable<BaseResponse<BalanceInquiryBean>> {
        val params: MutableMap<String, Any?> = HashMap()
        params["billCode"] = billCode
        params["customerCode"] = billCode
        params["currency"] = currency
        return observe(service.balanceInquiry(composeRequestBody(params)))
    }

    fun queryBalanceAndExchange(
        totalAmount: String
    ): Observable<BaseResponse<QueryBalanceAndExchangeBean>> {
        val params: MutableMap<String, Any?> = HashMap()
        params["totalAmount"] = totalAmount
        return observe(service.queryBalanceAndExchange(composeRequestBody(params)))
    }

    /**
     * bizType is fixed to "32"; every other argument passes through unchanged.
     */
    fun queryFeeAndPromotion(
        amt: String,
        currency: String,
        chargeType: String,
        supplierCode: String,
        customerCode: String
    ): Observable<BaseResponse<QueryFeeAndPromotionBean>> {
        val params: MutableMap<String, Any?> = HashMap()
        params["amt"] = amt
        params["bizType"] = "32"
        params["currency"] = currency
        params["chargeType"] = chargeType
        params["supplierCode"] = supplierCode
        params["customerCode"] = customerCode
        return observe(service.queryFeeAndPromotion(composeRequestBody(params)))
    }

    /**
     * billCode doubles as customerCode and the operator number doubles as userNo, and appType is
     * fixed to "userApp".
     */
    fun createAggregateOrderForEntertainment(
        categoryId: String,
        billCode: String,
        billGroup: String,
        currency: String,
        billAmount: String
    ): Observable<BaseResponse<EntertainmentCreateOrderBean>> {
        val params: MutableMap<String, Any?> = HashMap()
        params["billCode"] = billCode
        params["userNo"] = GlobalVarUtils.getOperatorNo()
        params["operatorNo"] = GlobalVarUtils.getOperatorNo()
        params["appType"] = "userApp"
        params["billGroup"] = billGroup
        params["billAmount"] = billAmount
        params["customerCode"] = billCode
        params["currency"] = currency
        params["categoryId"] = categoryId
        params["returnUrl"] = "SuperApp://PayNow/paymentResult?businessLine=BillPayment&orderNo="
        return observe(service.createAggregateOrderForEntertainment(composeRequestBody(params)))
    }

    /**
     * Builds the same body as createAggregateOrderForEntertainment, so a field change must be made
     * in both methods.
     */
    fun createWalletOrderForEntertainment(
        categoryId: String,
        billCode: String,
        billGroup: String,
        currency: String,
        billAmount: String
    ): Observable<BaseResponse<EntertainmentCreateOrderBean>> {
        val params: MutableMap<String, Any?> = HashMap()
        params["billCode"] = billCode
        params["userNo"] = GlobalVarUtils.getOperatorNo()
        params["operatorNo"] = GlobalVarUtils.getOperatorNo()
        params["appType"] = "userApp"
        params["billGroup"] = billGroup
        params["billAmount"] = billAmount
        params["customerCode"] = billCode
        params["currency"] = currency
        params["categoryId"] = categoryId
        params["returnUrl"] = "SuperApp://PayNow/paymentResult?businessLine=BillPayment&orderNo="
        return observe(service.createWalletOrderForEntertainment(composeRequestBody(params)))
    }

    /**
     * Stored as Ints, whereas getBillersList stores its pageSize as a string.
     */
    fun billingInfoPage(pageSize:Int,pageNum:Int): Observable<BaseResponse<PaymentRecordBean>> {
        val params: MutableMap<String, Any?> = HashMap()
        params["pageSize"] = pageSize
        params["pageNum"] = pageNum
        return observe(service.billingInfoPage(composeRequestBody(params)))
    }

    /**
     * payScene is fixed to "APP"; the tradeNo picks the trade whose payment tools are fetched.
     */
    fun getToolsForSendPacket(tradeNo: String): Observable<BaseResponse<ToolsResponse>> {
        val params: MutableMap<String, Any?> = HashMap()
        params["tradeNo"] = tradeNo
        params["payScene"] = "APP"
        return observe(service.getToolsForSendPacket(composeRequestBody(params)))
    }

    /**
     * Posts to the acceptCashOut endpoint. methodPayment is added only when the list is non-empty,
     * so an empty list sends just tradeNo plus the common fields; null entries in a non-empty list
     * go through as they are.
     */
    fun getAcceptForSendPacket(tradeNo: String, methodPayment: MutableList<PaymentBean?>): Observable<BaseResponse<HashMap<String, String>>> {
        val params: MutableMap<String, Any?> = HashMap()
        params["tradeNo"] = tradeNo
        if (methodPayment.size > 0) params["methodPayment"] = methodPayment
        return observe(service.acceptCashOut(composeRequestBody(params)))
    }
}
