/*
 * Submits refund applications and loads cancel reasons through DataLoader. Each response goes to
 * its own SingleLiveEvent, and every failure's message goes to errorInfo.
 */
package com.chaos.superapp.order.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.model.CancelReason
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.net.DataLoader

class RefundViewModel(application: Application) : BaseViewModel(application) {
    var mainLoader: DataLoader = DataLoader.getInstance()
    var refundSuc: SingleLiveEvent<BaseResponse<String>>? = LiveDataUtil.getLiveData(BaseResponse("", "", ""))
    /**
     * The first value comes from the app's network-error string resource. Later values are
     * exception messages, which can be null.
     */
    var errorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData(application.getString(R.string.hint_net_error))
    var cancelReasonList: SingleLiveEvent<BaseResponse<List<CancelReason>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))


    /**
     * 申请退款
     */
    fun refundOrder(
        orderNo: String,
        applyDesc: String,
        pictureIds: List<String>,
        cancelReasonReqDTO: CancelReason?
    ) {
        // pictureIds must be non-null, while cancelReasonReqDTO may be null. The response is
        // posted whole to refundSuc without being inspected.
        val observable = mainLoader.refundOrder(orderNo, applyDesc, pictureIds, cancelReasonReqDTO)
        observable.subscribe({ res -> refundSuc?.postValue(res) }, { e -> errorInfo?.postValue(e.message) })
    }

    /**
     * 退款原因列表
     */
    fun getOrderCancelReasonList(orderNo: String) {
        val observable = mainLoader.getOrderCancelReasonList(orderNo)
        // This follows the same split as refundOrder: results go to cancelReasonList and errors go
        // to errorInfo.
        observable.subscribe({ res -> cancelReasonList?.postValue(res) },
            { e -> errorInfo?.postValue(e?.message) })
    }
}
