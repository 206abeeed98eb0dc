/*
 * Backs an order list screen: it loads pages of orders, confirms orders and pickups, and starts a
 * reorder. Each network call is an Rx subscription whose callbacks post the outcome to single-shot
 * live events that the UI observes. Order pages go to orderBean, order confirmation goes to
 * confirmSuc, failures go to errorInfo, and pickup results go to pickUpRefreshEvent. A private
 * Main-dispatcher coroutine scope, cancelled in onCleared, is used only to delay the pickup
 * refresh.
 */
package com.chaos.superapp.order.viewmodel

import android.app.Application
import android.view.View
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.OrderAgainEvent
import com.chaos.module_common_business.event.RefreshDataEvent
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.TraceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SubOrderViewModel(application: Application) : BaseRefreshViewModel<OrderListBean>(application) {
    companion object{
        /**
         * Kept in the companion object, so every instance of this view model shares the same
         * event.
         */
        var refreshDetailEvent: SingleLiveEvent<RefreshDataEvent>? = LiveDataUtil.getLiveData(RefreshDataEvent())
    }
    var orderBean: SingleLiveEvent<BaseResponse<BaseListData<OrderListBean>>>? = LiveDataUtil.getLiveData(BaseResponse("","", null))
    var confirmSuc: SingleLiveEvent<BaseResponse<String>>? = LiveDataUtil.getLiveData(BaseResponse("","",""))
    var errorInfo: SingleLiveEvent<GeneralErrorBean>? = LiveDataUtil.getLiveData(GeneralErrorBean())

    var pickUpRefreshEvent: SingleLiveEvent<String> = SingleLiveEvent()

    fun getOrder(pageNum: String, pageSize: String, orderType: String ) {
        // A failure posts an error bean carrying only a fixed code, so the throwable's message is
        // dropped here, unlike in getOrderConfirm.
        CommonApiLoader.getOrderList(pageNum, pageSize, orderType, "YumNow").subscribe(
            { this.orderBean?.postValue(it) },
            { errorInfo?.postValue(GeneralErrorBean(code = 241)) })
    }

    fun getOrderConfirm(orderNo: String) {
        CommonApiLoader.getOrderConfirm(orderNo).subscribe(
            { confirmSuc?.postValue(it) },
            { errorInfo?.postValue(GeneralErrorBean(it.message)) })
    }

    fun reBuyDelivery(v: View, storeNo: String, orderNo: String,storeName :String?) {
        WMConvert.merchantBuild(mRouter).withString("store_no", storeNo).withString(
            "content",TraceUtils.setTraceData(storeNo, shippingMethodShow = "order_list",storeName = storeName)).apply {
            RouterUtil.navigateTo(this)
        }

        // The reorder event is posted through the view's message queue 300 ms after navigation is
        // started, with a null commodity list.
        v.postDelayed({
            EventBus.getDefault().post(OrderAgainEvent(orderNo, commodityList = null, storeNo = storeNo))
        },300)
    }


    /**
     * This scope is separate from the base class, so onCleared must cancel it to stop a pending
     * delayed refresh.
     */
    private val viewModelScope: CoroutineScope = CoroutineScope(Dispatchers.Main)


    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun confirmPickUp(orderNo: String){
        accept(
            DataLoader.getInstance()
                .confirmPickUp(orderNo)
                .subscribe(
                    {
                        // A successful pickup waits 2000 ms before signalling a refresh, while a
                        // failure signals it at once, so both outcomes refresh.
                        viewModelScope.launch {
                            delay(2000)
                            pickUpRefreshEvent.call()
                        }
                    },{
                        pickUpRefreshEvent.call()
                    })
        )
    }
}
