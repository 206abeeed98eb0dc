/*
 * Holds request state for the shop order screens. Each public method starts one network call
 * through ShopDataLoader or CommonApiLoader and hands the result to a matching SingleLiveEvent
 * field with postValue. Most failures go to the shared errorInfo stream. Order status, address
 * changes, store customer lists and promotion lists have their own error paths, and the express
 * trace call drops errors. storeCustomerList and payPromotionList start as null and must be
 * created through their getters before the matching request, or the result is lost.
 */
package com.chaos.module_shop.main.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.RefreshDataEvent
import com.chaos.module_common_business.model.OrderStatusBean
import com.chaos.module_common_business.model.PayPromotionBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.ReBuyResponseBean
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.main.model.CommonOrderDetailBean
import com.chaos.module_shop.main.model.DictResponse
import com.chaos.module_shop.main.model.ExchangeInfoBean
import com.chaos.module_shop.main.model.ExpressTraceListBean
import com.chaos.module_shop.main.model.PayOrderDetailResponse
import com.chaos.module_shop.main.model.RefundOrderInfoResponse
import com.chaos.module_shop.main.model.RefundRecordResponse
import com.chaos.module_shop.main.model.ShopOrderDetailBean
import com.chaos.module_shop.search.model.StoreCustomerListBean
import com.chaos.net_utils.net.BaseResponse

class ShopOrderViewModel : BaseViewModel {
    /**
     * Each stream is built by LiveDataUtil.getLiveData from a placeholder response with
     * empty-string fields and null data, then cast to SingleLiveEvent. The cast throws
     * ClassCastException when the view model is created if getLiveData returns another LiveData
     * type.
     */
    var orderDetailData = LiveDataUtil.getLiveData(BaseResponse<ShopOrderDetailBean>("", "", null)) as SingleLiveEvent<BaseResponse<ShopOrderDetailBean>>
    var orderDetail = LiveDataUtil.getLiveData(BaseResponse<CommonOrderDetailBean>("", "", null)) as SingleLiveEvent<BaseResponse<CommonOrderDetailBean>>
    var orderStatusBean = LiveDataUtil.getLiveData(BaseResponse<OrderStatusBean>("", "", null)) as SingleLiveEvent<BaseResponse<OrderStatusBean>>
    /**
     * Confirm and cancel results carry String data, so their placeholders use an empty string
     * instead of null.
     */
    var confirmSuc = LiveDataUtil.getLiveData(BaseResponse("", "", "")) as SingleLiveEvent<BaseResponse<String>>
    var cancelSuc = LiveDataUtil.getLiveData(BaseResponse("", "", "")) as SingleLiveEvent<BaseResponse<String>>
    /**
     * Takes error.message from most failing requests, so an observer cannot tell which call
     * failed. The value may be null, since Throwable.message is nullable.
     */
    var errorInfo = LiveDataUtil.getLiveData("net error") as SingleLiveEvent<String>
    /**
     * Only getOrderStatus posts here, which keeps status failures apart from errorInfo.
     */
    var errorInfoStatus = LiveDataUtil.getLiveData("net error") as SingleLiveEvent<String>
    var exchangeInfo = LiveDataUtil.getLiveData(BaseResponse<ExchangeInfoBean>("", "", null)) as SingleLiveEvent<BaseResponse<ExchangeInfoBean>>
    var orderAddressModifySuc = LiveDataUtil.getLiveData(BaseResponse("", "", "")) as SingleLiveEvent<BaseResponse<String>>
    var expressTraceList = LiveDataUtil.getLiveData(BaseResponse<ExpressTraceListBean>("", "", null)) as SingleLiveEvent<BaseResponse<ExpressTraceListBean>>
    /**
     * Only updateOrderAddressModify posts here, and its failures never reach errorInfo.
     */
    var orderAddressModifyError = LiveDataUtil.getLiveData("net error") as SingleLiveEvent<String>
    var payOrderDetail = LiveDataUtil.getLiveData(BaseResponse<PayOrderDetailResponse>("", "", null)) as SingleLiveEvent<BaseResponse<PayOrderDetailResponse>>
    var orderInfoForRefundResponse = LiveDataUtil.getLiveData(BaseResponse<RefundOrderInfoResponse>("", "", null)) as SingleLiveEvent<BaseResponse<RefundOrderInfoResponse>>
    var dictByTypesResponse = LiveDataUtil.getLiveData(BaseResponse<DictResponse>("", "", null)) as SingleLiveEvent<BaseResponse<DictResponse>>
    var submitApplyResponse = LiveDataUtil.getLiveData(BaseResponse<String>("", "", null)) as SingleLiveEvent<BaseResponse<String>>
    var cancelRefundResponse = LiveDataUtil.getLiveData(BaseResponse<String>("", "", null)) as SingleLiveEvent<BaseResponse<String>>
    var refundRecordResponse = LiveDataUtil.getLiveData(BaseResponse<RefundRecordResponse>("", "", null)) as SingleLiveEvent<BaseResponse<RefundRecordResponse>>
    var merchantsRegionSuc = LiveDataUtil.getLiveData(BaseResponse<Boolean?>("", "", null)) as SingleLiveEvent<BaseResponse<Boolean?>>
    var reBuySuccess = LiveDataUtil.getLiveData(BaseResponse<ReBuyResponseBean?>("", "", null)) as SingleLiveEvent<BaseResponse<ReBuyResponseBean?>>

    /**
     * Null until getStoreCustomerListData runs. getStoreCustomerList posts through a safe call, so
     * a response that arrives before then is dropped.
     */
    var storeCustomerList: SingleLiveEvent<BaseResponse<List<StoreCustomerListBean>>>? = null
    /**
     * Null until getLiveDataPromotionList runs. promotionList posts through a safe call, so
     * results that arrive earlier are dropped.
     */
    private var payPromotionList: SingleLiveEvent<BaseResponse<List<PayPromotionBean>>>? = null

    companion object {
        /**
         * As a companion member, this one stream is shared by every ShopOrderViewModel and lives
         * as long as the class is loaded, not as long as any one instance.
         */
        var refreshDetailEvent  = LiveDataUtil.getLiveData(RefreshDataEvent() )  as SingleLiveEvent<RefreshDataEvent >
    }
    /**
     * Passes the Application to BaseViewModel. The property initialisers above run after the super
     * call and before this empty body.
     */
    constructor(application: Application) : super(application) {

    }

    /**
     * Status results go to orderStatusBean, and failures go to errorInfoStatus instead of
     * errorInfo.
     */
    fun getOrderStatus(aggregateOrderNo: String) {
        CommonApiLoader.orderStatus(aggregateOrderNo).subscribe({ response -> orderStatusBean.postValue(response) }, { error -> errorInfoStatus.postValue(error.message)})
    }

    /**
     * Posts the response to orderDetail. orderDetailData is never written by any method here.
     */
    fun getOrderDetail(orderNo: String) {
        ShopDataLoader.getInstance().getOrderDetail(orderNo)
                .subscribe({ response -> orderDetail.postValue(response) }, { error -> errorInfo.postValue(error.message)})
    }

    fun confirmOrder(orderNo: String) {
        ShopDataLoader.getInstance().shopConfirmOrder(orderNo)
                .subscribe({ response -> confirmSuc.postValue(response) }, { error -> errorInfo.postValue(error.message)})
    }

    fun cancelOrder(orderNo: String) {
        ShopDataLoader.getInstance().shopOrderCancel(orderNo)
                .subscribe({ response -> cancelSuc.postValue(response) }, { error -> errorInfo.postValue(error.message)})
    }

    /**
     * Takes no order number. The result goes to exchangeInfo and failures to the shared errorInfo.
     */
    fun exchangeGoods() {
        ShopDataLoader.getInstance().exchangeGoods()
                .subscribe({ response -> exchangeInfo.postValue(response) }, { error -> errorInfo.postValue(error.message)})
    }

    fun getPayOrderDetail(orderNo: String) {
        ShopDataLoader.getInstance().getPayOrderDetail(orderNo)
            .subscribe({ response ->
                payOrderDetail.postValue(response)
            }, { error ->
                errorInfo.postValue(error.message)
            })
    }

    /**
     * 再次购买
     */
    fun reBuy(orderNo: String) {
        // The result goes to reBuySuccess and failures to the shared errorInfo, like the other
        // order actions.
        CommonApiLoader.reBuy(orderNo)
            .subscribe({ response ->
                reBuySuccess.postValue(response)
            }, { error ->
                errorInfo.postValue(error.message)
            })
    }

    /**
     * Stores whatever createLiveData returns for the current field value and hands it back. Call
     * this before getStoreCustomerList so the field is non-null when the response arrives.
     */
    fun getStoreCustomerListData() : SingleLiveEvent<BaseResponse<List<StoreCustomerListBean>>>? {
        storeCustomerList =  createLiveData(storeCustomerList)
        return storeCustomerList
    }

    /**
     * Failures go to getRpcErrorInfo from BaseViewModel through a safe call, not to errorInfo, so
     * nothing is posted if that stream is null.
     */
    fun getStoreCustomerList(storeNo: String) {
        ShopDataLoader.getInstance().getStoreCustomerList(storeNo)
                .subscribe({ response -> storeCustomerList?.postValue(response) }, { error -> getRpcErrorInfo?.postValue(error.message)})

    }

    /**
     * 更新地址
     */
    fun updateOrderAddressModify(unifiedOrderNo: String, addressNo: String) {
        // The result goes to orderAddressModifySuc and failures to the dedicated
        // orderAddressModifyError stream.
        ShopDataLoader.getInstance()
                .updateOrderAddressModify(unifiedOrderNo, addressNo)
                .subscribe({ response -> orderAddressModifySuc.postValue(response) }, { error -> orderAddressModifyError.postValue(error.message)})
    }


    /**
     * 物流列表
     */

    fun getExpressTraceListt(orderId: String) {
        // The error handler is empty, so a failed trace request posts nothing to any stream.
        ShopDataLoader.getInstance().getExpressTraceList(orderId)
                .subscribe({ response -> expressTraceList.postValue(response) }, {  })
    }


    /**
     * 获取退款订单信息
     */
    fun getOrderInfoForRefund(orderNo: String) {
        // Fills orderInfoForRefundResponse, which the refund form reads before submitApplyRefund.
        ShopDataLoader.getInstance().getOrderInfoForRefund(orderNo)
            .subscribe({ response -> orderInfoForRefundResponse.postValue(response) }, { error -> errorInfo.postValue(error.message)})
    }

    /**
     * The type list is forwarded unchanged, and the response lands in dictByTypesResponse.
     */
    fun getDictByTypes(typeList: List<String>) {
        ShopDataLoader.getInstance().getDictByTypes(typeList)
            .subscribe({ response -> dictByTypesResponse.postValue(response) }, { error -> errorInfo.postValue(error.message)})
    }

    /**
     * All eight arguments are forwarded to ShopDataLoader in the same order. refundAmount travels
     * as a String, not a Price.
     */
    fun submitApplyRefund(orderNo: String, applyType: String, refundType: String,
                          refundAmount: String, refundReason: String, remarks: String, images: List<String>,phoneNum: String) {
        ShopDataLoader.getInstance()
            .submitApplyRefund(orderNo, applyType, refundType, refundAmount, refundReason,remarks, images,phoneNum)
            .subscribe({ response -> submitApplyResponse.postValue(response) }, { error -> errorInfo.postValue(error.message)})
    }

    /**
     * The result goes to cancelRefundResponse and failures to the shared errorInfo.
     */
    fun cancelRefund(orderNo: String) {
        ShopDataLoader.getInstance()
            .cancelRefund(orderNo)
            .subscribe({ response -> cancelRefundResponse.postValue(response) }, { error -> errorInfo.postValue(error.message)})
    }

    /**
     * The result goes to refundRecordResponse and failures to the shared errorInfo.
     */
    fun getRefundRecord(orderNo: String) {
        ShopDataLoader.getInstance()
            .getRefundRecord(orderNo)
            .subscribe({ response -> refundRecordResponse.postValue(response) }, { error -> errorInfo.postValue(error.message)})
    }

    /**
     * Works like getStoreCustomerListData: the stream exists only after this runs, and
     * promotionList needs it to deliver anything.
     */
    fun getLiveDataPromotionList(): SingleLiveEvent<BaseResponse<List<PayPromotionBean>>>? {
        payPromotionList =  createLiveData(payPromotionList)
        return payPromotionList
    }

    /**
     * Callers may omit aggregateOrderNo and merchantNo and use the defaults. Named arguments tie
     * each value to its parameter in CommonApiLoader.getPayPromotionList.
     */
    fun promotionList(amt: Price, businessLine: String, aggregateOrderNo: String = "", merchantNo: String = "") {
        CommonApiLoader.getPayPromotionList(amount = amt, businessLine = businessLine, aggregateOrderNo = aggregateOrderNo, merchantNo = merchantNo)
            .subscribe({ response -> payPromotionList?.postValue(response as BaseResponse<List<PayPromotionBean>>) }, {
                // On failure null is posted instead of an error message, so observers must treat a
                // null value as a failed request.
                payPromotionList?.postValue(null)
            })
    }
}
