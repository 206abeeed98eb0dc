/*
 * Runs the secured-transaction network calls for a screen and hands each result back through its
 * own SingleLiveEvent. Each public method asks a data loader singleton for one request, subscribes
 * to it, and posts the response on success or the throwable's message on failure. Because
 * postValue is used, results may arrive from a background thread and are delivered to observers
 * later on the main thread. All InternationalDataLoader calls report failures to the one shared
 * errorLiveData, while the user lookup has its own error event. Nothing here orders the calls, so
 * the caller must sequence steps such as building a payment before confirming it.
 */
package com.chaos.module_coolcash.secured.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.model.UserInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.net.InternationalDataLoader
import com.chaos.module_coolcash.secured.model.BuildPaymentResponse
import com.chaos.module_coolcash.secured.model.ConfirmPaymentResponse
import com.chaos.module_coolcash.secured.model.TransactionCreateResponse
import com.chaos.module_coolcash.secured.model.TransactionOrderDetailResponse
import com.chaos.module_coolcash.secured.model.TransactionOrderListResponse
import com.chaos.net_utils.net.BaseResponse

/**
 * 担保交易ViewModel
 * 负责处理担保交易相关的数据请求和状态管理
 */
class SecuredTransactionViewModel(application: Application) : BaseViewModel(application) {
    
    // 创建担保交易数据
    var createSecuredTransactionLiveData: SingleLiveEvent<BaseResponse<TransactionCreateResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    
    // 错误信息
    var errorLiveData: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")
    
    // 订单列表数据（支持分页和状态筛选）
    var orderListLiveData: SingleLiveEvent<BaseResponse<TransactionOrderListResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    
    // 订单详情数据
    var orderDetailLiveData: SingleLiveEvent<BaseResponse<TransactionOrderDetailResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    
    // 订单操作数据
    var actionTransactionLiveData: SingleLiveEvent<BaseResponse<TransactionOrderDetailResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    
    // 用户信息数据
    var userInfoLiveData: SingleLiveEvent<BaseResponse<UserInfoResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    
    // 用户信息错误
    var userInfoErrorLiveData: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")
    
    // 支付订单数据
    var buildPaymentLiveData: SingleLiveEvent<BaseResponse<BuildPaymentResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    
    // 确认支付数据
    var confirmPaymentLiveData: SingleLiveEvent<BaseResponse<ConfirmPaymentResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    
    /**
     * 提交担保交易（Buyer身份，类型"10"）
     */
    fun createSecuredTransactionForBuyer(
        currency: String,
        amt: String,
        content: String,
        userName: String,
        traderMobile: String,
        traderName: String,
        imageList: List<String>
    ) {
        // Passes type "10" for the buyer side; the seller method differs only in passing "11".
        // Both post to the same createSecuredTransactionLiveData, so an observer cannot tell from
        // that event which side created the order. Throwable.message is nullable, so errorLiveData
        // observers may receive null.
        InternationalDataLoader.getInstance()
            .createSecuredTransaction(currency, amt, content, userName, traderMobile, traderName, "10", imageList)
            .subscribe({ res: BaseResponse<TransactionCreateResponse> ->
                createSecuredTransactionLiveData?.postValue(res)
            }) { t: Throwable ->
                errorLiveData?.postValue(t.message)
            }
    }
    
    /**
     * 提交担保交易（Seller身份，类型"11"）
     */
    fun createSecuredTransactionForSeller(
        currency: String,
        amt: String,
        content: String,
        userName: String,
        traderMobile: String,
        traderName: String,
        imageList: List<String>
    ) {
        // Identical to the buyer call except for type "11", so any change to the request or result
        // handling must be made in both methods.
        InternationalDataLoader.getInstance()
            .createSecuredTransaction(currency, amt, content, userName, traderMobile, traderName, "11", imageList)
            .subscribe({ res: BaseResponse<TransactionCreateResponse> ->
                createSecuredTransactionLiveData?.postValue(res)
            }) { t: Throwable ->
                errorLiveData?.postValue(t.message)
            }
    }
    
    /**
     * 获取担保交易订单列表
     * 支持分页、时间筛选、状态筛选
     */
    fun getSecuredTransactionOrderList(
        pageNum: String,
        pageSize: String,
        beginTime: String,
        endTime: String,
        statusList: List<Int>
    ) {
        // The paging and time arguments are strings and are forwarded unchanged, as is the status
        // list. Each response is posted on its own and replaces the last value, so nothing here
        // merges page 2 into page 1; that is left to the observer.
        InternationalDataLoader.getInstance()
            .getSecuredTransactionOrderList(pageNum, pageSize, beginTime, endTime, statusList)
            .subscribe({ res: BaseResponse<TransactionOrderListResponse> ->
                orderListLiveData?.postValue(res)
            }) { t: Throwable ->
                errorLiveData?.postValue(t.message)
            }
    }
    
    /**
     * 获取担保交易订单详情
     * 查询指定订单的详细信息
     */
    fun getSecuredTransactionDetail(orderNo: String) {
        // A failed detail request lands on the same errorLiveData as list and create failures, so
        // the message alone does not say which request failed.
        InternationalDataLoader.getInstance()
            .getSecuredTransactionDetail(orderNo)
            .subscribe({ res: BaseResponse<TransactionOrderDetailResponse> ->
                orderDetailLiveData?.postValue(res)
            }) { t: Throwable ->
                errorLiveData?.postValue(t.message)
            }
    }
    
    /**
     * 对订单执行操作
     */
    fun takeActionForOrder(orderNo: String, action: String, operationDesc: String = "") {
        // The description defaults to an empty string when no reason is given. The updated order
        // is posted to actionTransactionLiveData rather than orderDetailLiveData, even though both
        // carry the same detail type, so a screen that wants to refresh after an action must
        // observe both.
        InternationalDataLoader.getInstance()
            .takeActionForOrder(orderNo, action, operationDesc)
            .subscribe({ res: BaseResponse<TransactionOrderDetailResponse> ->
                actionTransactionLiveData?.postValue(res)
            }) { t: Throwable ->
                errorLiveData?.postValue(t.message)
            }
    }
    
    /**
     * 根据手机号获取用户信息
     */
    fun getUserInfoByMobile(mobile: String) {
        // This call alone uses CoolCashDataLoader, and its failures go to userInfoErrorLiveData,
        // so a failed lookup does not trigger errorLiveData observers.
        CoolCashDataLoader.getInstance()
            .getUserInfoByMobile(mobile)
            .subscribe({ res: BaseResponse<UserInfoResponse> ->
                userInfoLiveData?.postValue(res)
            }) { t: Throwable ->
                userInfoErrorLiveData?.postValue(t.message)
            }
    }
    
    /**
     * 构造支付订单
     */
    fun buildPayment(orderNo: String) {
        // Only the order number is sent, and the built payment is posted for the caller to act on.
        InternationalDataLoader.getInstance()
            .buildPayment(orderNo)
            .subscribe({ res: BaseResponse<BuildPaymentResponse> ->
                buildPaymentLiveData?.postValue(res)
            }) { t: Throwable ->
                errorLiveData?.postValue(t.message)
            }
    }
    
    /**
     * 确认支付
     */
    fun confirmPayment(orderNo: String) {
        // Nothing here checks that buildPayment has run or succeeded for this orderNo before
        // confirming it.
        InternationalDataLoader.getInstance()
            .confirmPayment(orderNo)
            .subscribe({ res: BaseResponse<ConfirmPaymentResponse> ->
                confirmPaymentLiveData?.postValue(res)
            }) { t: Throwable ->
                errorLiveData?.postValue(t.message)
            }
    }
}
