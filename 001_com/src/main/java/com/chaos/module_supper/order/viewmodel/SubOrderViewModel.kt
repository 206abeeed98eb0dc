/*
 * Drives sub-order actions: confirming or cancelling a shop order, requesting a re-buy, and
 * opening a merchant page to order again. Each network action subscribes to a CommonApiLoader
 * call. Success goes into a LiveData, and failure goes into the inherited errorInfo as a
 * GeneralErrorBean. Confirm and cancel both post to the companion refreshDetailEvent, one object
 * shared by every instance, so its observers react to either action.
 */
package com.chaos.module_supper.order.viewmodel

import android.app.Application
import android.view.View

import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.OrderAgainEvent
import com.chaos.module_common_business.event.RefreshDataEvent
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_common_business.model.ReBuyResponseBean
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.module_common_business.web.viewmodel.CommonSubOrderViewModel
import com.chaos.net_utils.net.BaseResponse

import org.greenrobot.eventbus.EventBus

class SubOrderViewModel(application: Application) : CommonSubOrderViewModel(application) {

    fun confirmShopOrder(orderNo: String) {
        val observable = CommonApiLoader.shopConfirmOrder(orderNo)
        observable.subscribe({
            refreshDetailEvent?.postValue(RefreshDataEvent())
        }, {
            errorInfo?.postValue(GeneralErrorBean(it.message))
        })
    }

    fun cancelOrder(orderNo: String) {
        val observable = CommonApiLoader.shopOrderCancel(orderNo)
        observable.subscribe({
            refreshDetailEvent?.postValue(RefreshDataEvent())
        }, {
            errorInfo?.postValue(GeneralErrorBean(it.message))
        })
    }

    fun reBuy(orderNo: String) {
        val observable = CommonApiLoader.reBuy(orderNo)
        observable.subscribe({
            // Generic type arguments are erased, so this cast checks only that the value is a
            // BaseResponse.
            reBuySuccess?.postValue((it as com.chaos.net_utils.net.BaseResponse<ReBuyResponseBean>))
        }, {
            errorInfo?.postValue(GeneralErrorBean(it.message))
        })
    }

    fun reBuyDelivery(v: View, storeNo: String, orderNo: String, storeName: String?) {
        // Opens the merchant page for storeNo, tagged with a fixed source label and trace data
        // built from the store, its name and the order_list origin.
        RouterUtil.navigateTo(
            WMConvert.merchantBuild(mRouter).withString("store_no", storeNo)
                .withString("standardcollection_source", "订单列表.全部.再来一单")
                .withString(
                    "content", CommonTraceUtils.setTraceData(
                        storeNo,
                        from = "order_list",
                        name = storeName
                    )
                )
        )
        // The order-again event is posted 300 ms after navigation is requested, through the view's
        // message queue. It carries orderNo and storeNo, with a null second field.
        v.postDelayed({
            val event = OrderAgainEvent(orderNo, null, storeNo)
            EventBus.getDefault().post(event)
        }, 300)
    }

    fun reBuyGroupOn(v: View, storeNo: String, orderNo: String) {
        RouterUtil.navigateTo(WMConvert.merchantBuild(mRouter).withString("store_no", storeNo))
    }

    companion object {
        var refreshDetailEvent = LiveDataUtil.getLiveData(RefreshDataEvent())
    }

    var reBuySuccess = LiveDataUtil.getLiveData(BaseResponse<ReBuyResponseBean>("", "", null))
}
