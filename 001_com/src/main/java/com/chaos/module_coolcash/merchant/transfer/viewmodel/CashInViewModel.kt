/*
 * Wraps the CoolCashDataLoader calls for merchant cash-in: balance, creating an order, submitting
 * payment with a password, closing an order and fetching bill details. Each method subscribes to
 * its loader call, posts a successful response to its own SingleLiveEvent and posts a failure's
 * message to the shared errorLiveData. postValue lets results arrive from any thread and delivers
 * them on the main thread. Closing an order is fire-and-forget and updates no LiveData.
 */
package com.chaos.module_coolcash.merchant.transfer.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.home.model.MerBalanceBean
import com.chaos.module_coolcash.merchant.transfer.model.CreateCashInOrderRes
import com.chaos.module_coolcash.transfer.model.BillsDetailBean
import com.chaos.module_coolcash.transfer.model.PaySubmitResponse
import com.chaos.net_utils.net.BaseResponse

class CashInViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each response event starts from a placeholder BaseResponse whose data is null, so observers
     * should check data before using it.
     */
    var merchantBillDetailLiveData: SingleLiveEvent<BaseResponse<BillsDetailBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var paySubmitLiveData: SingleLiveEvent<BaseResponse<PaySubmitResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var createCashInOrderLiveData: SingleLiveEvent<BaseResponse<CreateCashInOrderRes>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var merchantBalanceLiveData: SingleLiveEvent<BaseResponse<List<MerBalanceBean>>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * Shared by four of the methods, so its value alone does not tell which request failed, and
     * Throwable.message may be null.
     */
    var errorLiveData: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")
    var errorPassword: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")


    fun getMerchantBalance() {
        CoolCashDataLoader.getInstance().getMerchantBalance()
            .subscribe({
                merchantBalanceLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })

    }

    /**
     * create cash in order
     */
    fun createCashInOrder(
        amt: String,
        currency: String,
        userMp: String,
        merchantNo: String,
        operatorNo: String
    ) {
        // The arguments pass through in the same order, and the created order comes back on
        // createCashInOrderLiveData.
        CoolCashDataLoader.getInstance().createCashInOrder(amt, currency, userMp, merchantNo, operatorNo)
            .subscribe({
                createCashInOrderLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
    }


    /**
     * pay submit
     */
    fun requestPaySubmit(
        voucherNo: String, pwd: String
    ) {
        // The password is passed as given, and the result or error is reported through
        // paySubmitLiveData or errorLiveData.
        CoolCashDataLoader.getInstance()
            .requestPaySubmitForMerchant(voucherNo, pwd)
            .subscribe({
                paySubmitLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
    }

    /**
     * server close order
     */
    fun requestClosePayOrder(tradeNo: String) {
        // Both handlers are empty, so success and failure are discarded and callers get no signal
        // either way.
        CoolCashDataLoader.getInstance()
            .requestClosePayOrder(tradeNo)
            .subscribe({
            }, {
            })
    }

    /**
     * get Bill Detail Merchant
     *
     */
    fun getMerchantBillDetail(tradeNo: String, needBalance: Boolean = false) {
        // needBalance defaults to false, and both values go to the loader as named arguments.
        CoolCashDataLoader.getInstance()
            .getMerchantBillDetail(tradeNo = tradeNo, needBalance = needBalance)
            .subscribe({
                merchantBillDetailLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
    }
}
