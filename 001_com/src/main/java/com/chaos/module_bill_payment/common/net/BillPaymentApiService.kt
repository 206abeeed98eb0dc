/*
 * Declares the Retrofit endpoints for bill payment, entertainment top-ups and the cashier. Every
 * method is a POST that takes a ready-built RequestBody and returns an RxJava Observable of
 * BaseResponse wrapping a typed result, so no request is sent until something subscribes.
 * BillPaymentDataLoader builds these bodies and wraps each call, so a new endpoint usually needs a
 * matching loader method. Paths that start with "/" resolve from the host root, while the others
 * resolve relative to the base URL's path.
 */
package com.chaos.module_bill_payment.common.net

import com.chaos.module_bill_payment.main.model.BalanceInquiryBean
import com.chaos.module_bill_payment.main.model.BillCategoryBean
import com.chaos.module_bill_payment.main.model.BillResponse
import com.chaos.module_bill_payment.main.model.BillerListResponse
import com.chaos.module_bill_payment.main.model.CreateOrderResponse
import com.chaos.module_bill_payment.main.model.EnterainmentBean
import com.chaos.module_bill_payment.main.model.EntertainmentCreateOrderBean
import com.chaos.module_bill_payment.main.model.EntertainmentDetailBean
import com.chaos.module_bill_payment.main.model.PaySubmitResponse
import com.chaos.module_bill_payment.main.model.PaymentRecordBean
import com.chaos.module_bill_payment.main.model.PaymentResultResponse
import com.chaos.module_bill_payment.main.model.QueryBalanceAndExchangeBean
import com.chaos.module_bill_payment.main.model.QueryFeeAndPromotionBean
import com.chaos.module_bill_payment.main.model.RecentPaymentBean
import com.chaos.module_bill_payment.main.model.ToolsResponse
import com.chaos.module_bill_payment.main.model.UpdatePaymentAmountResponse
import com.chaos.module_common_business.model.PayTransferKey
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface BillPaymentApiService {
    /**
     * Recent billing records; the loader adds nothing beyond its common fields.
     */
    @POST("/billers/app/billPayment/billingInformation/queryBillingInformationList")
    fun getRecentPaymentList(@Body body: RequestBody?): Observable<BaseResponse<List<RecentPaymentBean>>>

    /**
     * Bill inquiry for a customer code; getOrderDetail returns the same BillResponse shape.
     */
    @POST("/billers/app/billPayment/billingInformation/billingInquiry")
    fun getBill(@Body body: RequestBody?): Observable<BaseResponse<BillResponse>>

    /**
     * Changes the amount due on a bill; the loader adds the global payment token.
     */
    @POST("/billers/app/billPayment/billingInformation/editPaymentAmount")
    fun updatePaymentAmount(@Body body: RequestBody?): Observable<BaseResponse<UpdatePaymentAmountResponse>>

    /**
     * Creates the aggregate order for a bill; the loader fixes currency to USD and sets a return
     * deep link.
     */
    @POST("/billers/app/billPayment/billingInformation/createAggregateOrder")
    fun createOrder(@Body body: RequestBody?): Observable<BaseResponse<CreateOrderResponse>>

    @POST("/billers/app/billPayment/billingInformation/paymentSuccessfulInfo")
    fun getPaymentInfo(@Body body: RequestBody?): Observable<BaseResponse<PaymentResultResponse>>

    @POST("/billers/app/billPayment/billingInformation/queryBillingInformation")
    fun getOrderDetail(@Body body: RequestBody?): Observable<BaseResponse<BillResponse>>

    /**
     * Closes an order by number; the payload is a bare string.
     */
    @POST("/billers/app/billPayment/billingInformation/closeBillOrder")
    fun closeBillOrder(@Body body: RequestBody?): Observable<BaseResponse<String>>

    @POST("/billers/app/billPayment/billPaymentCategories/queryCategories")
    fun getBillCategories(@Body body: RequestBody?): Observable<BaseResponse<List<BillCategoryBean>>>

    /**
     * Billers for one category; the loader asks for a single page of up to 1000.
     */
    @POST("/billers/app/billSupplier/getBillersSuppliers")
    fun getBillersList(@Body body: RequestBody?): Observable<BaseResponse<BillerListResponse>>

    /**
     * The entertainment endpoints below share one path prefix; itemInquiry takes a categoryId,
     * which the loader sends exactly as given.
     */
    @POST("/billers/app/billPayment/entertainment/categoryInquiry")
    fun categoryInquiry(@Body body: RequestBody?): Observable<BaseResponse<EnterainmentBean>>

    @POST("/billers/app/billPayment/entertainment/itemInquiry")
    fun itemInquiry(@Body body: RequestBody?): Observable<BaseResponse<EntertainmentDetailBean>>

    @POST("/billers/app/billPayment/entertainment/balanceInquiry")
    fun balanceInquiry(@Body body: RequestBody?): Observable<BaseResponse<BalanceInquiryBean>>

    @POST("/billers/app/billPayment/entertainment/queryBalanceAndExchange")
    fun queryBalanceAndExchange(@Body body: RequestBody?): Observable<BaseResponse<QueryBalanceAndExchangeBean>>

    @POST("/billers/app/billPayment/entertainment/queryFeeAndPromotion")
    fun queryFeeAndPromotion(@Body body: RequestBody?): Observable<BaseResponse<QueryFeeAndPromotionBean>>

    /**
     * Both entertainment order calls get field-for-field identical bodies from the loader and
     * return the same type; only the path differs.
     */
    @POST("/billers/app/billPayment/entertainment/createAggregateOrderForEntertainment")
    fun createAggregateOrderForEntertainment(@Body body: RequestBody?): Observable<BaseResponse<EntertainmentCreateOrderBean>>

    @POST("/billers/app/billPayment/entertainment/createWalletOrderForEntertainment")
    fun createWalletOrderForEntertainment(@Body body: RequestBody?): Observable<BaseResponse<EntertainmentCreateOrderBean>>

    /**
     * Paged payment history; the loader puts pageSize and pageNum in as Ints.
     */
    @POST("/billers/app/billPayment/billingInformation/billingInfoPage")
    fun billingInfoPage(@Body body: RequestBody?): Observable<BaseResponse<PaymentRecordBean>>

    /**
     * Cashier paths have no leading slash, so they resolve under the base URL's path rather than
     * the host root.
     */
    @POST("cashier-front-service/cash/tools")
    fun getToolsForSendPacket(@Body body: RequestBody?): Observable<BaseResponse<ToolsResponse>>

    /**
     * The payload is a raw string-to-string map rather than a typed bean.
     */
    @POST("cashier-front-service/cash/accept")
    fun acceptCashOut(@Body body: RequestBody?): Observable<BaseResponse<HashMap<String, String>>>

    @POST("cashier/payment/submit")
    fun submitPayment(@Body body: RequestBody?): Observable<BaseResponse<PaySubmitResponse>>

    /**
     * Returns the PayTransferKey model from the common business module.
     */
    @POST("sa/encryption/factor.do")
    fun getTransferKeyForSP(@Body body: RequestBody?): Observable<BaseResponse<PayTransferKey>>
}
