/*
 * Shop-order screen state: each method starts a network request through a loader and posts the
 * result or error into a LiveData holder that the UI observes. Confirming or cancelling an order
 * also posts a RefreshDataEvent to ShopOrderViewModel's shared refreshDetailEvent, so other
 * screens watching it can reload. Most failures go to errorInfo from CommonSubOrderViewModel, but
 * the order list reports on its own channels. The promotion holder exists only after
 * getLiveDataPromotionList is called. The static queryUnHandle broadcasts an order badge count
 * over EventBus.
 */
package com.chaos.module_shop.order.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.RefreshDataEvent
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_common_business.model.PayPromotionBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.ReBuyResponseBean
import com.chaos.module_common_business.web.viewmodel.CommonSubOrderViewModel
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.home.event.ShopOrderNumberEvent
import com.chaos.module_shop.main.model.PayOrderDetailResponse
import com.chaos.module_shop.main.viewmodel.ShopOrderViewModel
import com.chaos.module_shop.order.model.OrderBeanList
import com.chaos.net_utils.net.BaseResponse

import org.greenrobot.eventbus.EventBus

class SubOrderViewModel(application: Application) :
    CommonSubOrderViewModel(application) {
    /**
     * Starts with a placeholder response whose fields are empty strings rather than null.
     */
    var confirmShopSuc: SingleLiveEvent<BaseResponse<String>> = LiveDataUtil.getLiveData(BaseResponse("", "", ""))
    var orderList: SingleLiveEvent<BaseResponse<OrderBeanList>> = LiveDataUtil.getLiveData(BaseResponse("", "",null))
    var cancelSuc: SingleLiveEvent<BaseResponse<String>> = LiveDataUtil.getLiveData(BaseResponse("", "", ""))
    /**
     * Used only by getOrderList, separate from the inherited errorInfo.
     */
    var errorListInfo: SingleLiveEvent<String> = LiveDataUtil.getLiveData("net error")
    var payOrderDetail: SingleLiveEvent<BaseResponse<PayOrderDetailResponse>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var reBuySuccess: SingleLiveEvent<BaseResponse<ReBuyResponseBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Stays null until getLiveDataPromotionList runs, and promotionList has nothing to post to
     * before then.
     */
    private var payPromotionList: SingleLiveEvent<BaseResponse<List<PayPromotionBean>>>? = null
    fun confirmShopOrder(orderNo: String) {
        ShopDataLoader.getInstance().shopConfirmOrder(orderNo)
            .subscribe(
                { result ->
                    confirmShopSuc?.postValue(result)
                    // Signals any observer of the shared refresh event that order data changed
                    // after the confirmation.
                    ShopOrderViewModel.refreshDetailEvent?.postValue(
                        RefreshDataEvent()
                    )
                },
                { error ->
                    errorInfo?.postValue(GeneralErrorBean(error.message))
                }
            )
    }

    fun getPayOrderDetail(orderNo: String) {
        ShopDataLoader.getInstance().getPayOrderDetail(orderNo)
            .subscribe(
                { result ->
                    payOrderDetail?.postValue(result)
                },
                { error ->
                    errorInfo?.postValue(GeneralErrorBean(error.message))
                }
            )
    }

    fun cancelOrder(orderNo: String) {
        ShopDataLoader.getInstance().shopOrderCancel(orderNo)
            .subscribe(
                { result ->
                    cancelSuc?.postValue(result)
                    // Same refresh signal as after confirmation, so detail views reload once the
                    // order is cancelled.
                    ShopOrderViewModel.refreshDetailEvent?.postValue(
                        RefreshDataEvent()
                    )
                },
                { error ->
                    errorInfo?.postValue(GeneralErrorBean(error.message))
                }
            )
    }

    fun reBuy(orderNo: String) {
        CommonApiLoader.reBuy(orderNo)
            .subscribe(
                { result ->
                    reBuySuccess?.postValue(result as BaseResponse<ReBuyResponseBean>)
                },
                { error ->
                    errorInfo?.postValue(GeneralErrorBean(error.message))
                }
            )
    }

    /**
     * Status may be null and is passed unchanged to the loader together with the paging values.
     */
    fun getOrderList(status: Int?, pageNum: Int, pageSize: Int) {
        ShopDataLoader.getInstance().orderList(status,pageNum,pageSize).subscribe({
            orderList?.postValue(it)
        },{
            // A list failure is reported on two channels: the inherited RPC error holder and
            // errorListInfo.
            getRpcErrorInfo?.postValue(it.message)
            errorListInfo?.postValue(it.message)
        })
    }

    companion object {
        // Broadcasts the number of orders still needing attention, capped at "99+"
        fun queryUnHandle() {
            ShopDataLoader.getInstance().orderCount()
                .subscribe({
                    // When data is null nothing is posted, and the empty error handler means
                    // failures also leave the badge unchanged.
                    it.data?.let { response ->
                        val total =
                            response.paymentCount + response.reviewCount + response.shipmentCount + response.shippedCount
                        // Example: 60 payment, 30 review, 5 shipment and 10 shipped give 105,
                        // posted as "99+". A total of exactly 99 is posted as "99".
                        val number = if (total > 99) "99+" else total.toString()
                        EventBus.getDefault().post(ShopOrderNumberEvent(number))
                    }
                }, {
                })
        }
    }

    fun getLiveDataPromotionList(): SingleLiveEvent<BaseResponse<List<PayPromotionBean>>>? {
        // Keeps whatever createLiveData returns for the current holder, so later promotionList
        // results go to the object this method hands out.
        payPromotionList = createLiveData(payPromotionList)
        return payPromotionList
    }

    fun promotionList(amt: Price, businessLine: String, aggregateOrderNo: String = "", merchantNo: String = "") {
        CommonApiLoader.getPayPromotionList(amt,businessLine,aggregateOrderNo,merchantNo).subscribe({
            payPromotionList?.postValue(it as BaseResponse<List<PayPromotionBean>>)
        },{
            // Failure posts null instead of an error, so observers must treat a null value as a
            // failed load.
            payPromotionList?.postValue(null)
        })
    }
}
