/*
 * Fetches group-buy order data through the shared GroupDataLoader and publishes each reply to its
 * own observable field for the screen to watch. Each request method follows one path: it calls the
 * loader and subscribes. On success it posts the whole BaseResponse to the matching field; on
 * failure it prints the stack trace and, depending on the method, reports the message through
 * getRpcErrorInfo. The fields are the only shared state, and gotoRefundDetail reads orderDetail,
 * so it relies on getOrderDetail having delivered first. Only the coupon request keeps its
 * Disposable, which lets a new coupon fetch cancel the old one and lets onCleared stop it.
 */
package com.chaos.module_groupon.order.viewmodel

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.GroupOrderDetailBean
import com.chaos.module_common_business.model.WMCouponBean
import com.chaos.module_groupon.common.net.GroupDataLoader
import com.chaos.module_groupon.order.model.GroupOrderListBean
import com.chaos.module_groupon.order.model.GroupRefundDetailBean
import com.chaos.module_groupon.order.model.GroupStoreBusinessBean
import com.chaos.module_groupon.order.model.OrderCancelBean
import com.chaos.module_groupon.order.model.OrderCountBean
import com.chaos.module_groupon.order.model.ReserveDetailBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.disposables.Disposable

import java.util.ArrayList

class OrderViewModel(application: Application) : BaseRefreshViewModel<Any>(application) {

    /**
     * One loader instance obtained from getInstance serves every request below.
     */
    private val mainLoader = GroupDataLoader.getInstance()
    /**
     * Each field is created from a response with empty strings and null data, so code reading
     * value?.data must handle null until a real reply is posted.
     */
    var orderList: SingleLiveEvent<BaseResponse<BaseListData<GroupOrderListBean>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var orderCount: SingleLiveEvent<BaseResponse<OrderCountBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var orderDetail: SingleLiveEvent<BaseResponse<GroupOrderDetailBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var orderCancel: SingleLiveEvent<BaseResponse<Any>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var refundDetail: SingleLiveEvent<BaseResponse<GroupRefundDetailBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var orderCancelCause: SingleLiveEvent<BaseResponse<List<OrderCancelBean>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var orderCoupons: SingleLiveEvent<BaseResponse<ArrayList<WMCouponBean>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var storeBusiness: SingleLiveEvent<BaseResponse<GroupStoreBusinessBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var orderReserve: SingleLiveEvent<BaseResponse<Any>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var orderReserveDetail: SingleLiveEvent<BaseResponse<ReserveDetailBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * Holds the latest coupon subscription so fetchOrderCoupons can cancel it before starting
     * another, and onCleared can stop it along with the ViewModel.
     */
    var couponDispoable: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        // The safe call makes this a no-op when no coupon fetch was ever started.
        couponDispoable?.dispose()
    }

    /**
     * 订单列表
     * */
    fun getOrderList(bizState: String, pageNum: String) {

        // The response, list wrapper included, is posted unchanged, with no merging of earlier
        // pages here.
        mainLoader.getOrderList(bizState, pageNum).subscribe({ response ->
            orderList?.postValue(response)
        }) {
            it.printStackTrace()
            // Failure surfaces only the throwable's message, which may be null.
            getRpcErrorInfo?.postValue(it.message)
        }
    }

    /**
     * 订单待办数量
     * */
    fun getOrderCount_2() {

        mainLoader.getOrderCount().subscribe({ response ->
            orderCount?.postValue(response)
        }) {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        }
    }

    /**
     * 订单详情
     * */
    fun getOrderDetail(orderNo: String) {

        mainLoader.getOrderDetail(orderNo).subscribe({ response ->
            orderDetail?.postValue(response)
        }) {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        }
    }

    /**
     * 订单取消
     *
     * @param type 类型:需要前端定义，取消事由指定
     */
    fun cancelOrder(orderNo: String, type: String, remark: String, langType: String) {

        mainLoader.cancelOrder(orderNo, type, remark, langType).subscribe({ response ->
            orderCancel?.postValue(response)
        }) {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        }
    }

    /**
     *查询交易退款详情
     */
    fun getRefundDetail(aggregateOrderNo: String, showError: Boolean = false) {

        mainLoader.getRefundDetail(aggregateOrderNo).subscribe({ response ->
            refundDetail?.postValue(response)
        }) {
            it.printStackTrace()
            // showError defaults to false here, so a failed refund lookup is silent unless the
            // caller opts in, whereas reserveOrder defaults to true.
            if (showError) getRpcErrorInfo?.postValue(it.message)
        }
    }

    /**
     *查询商家营业信息
     */
    fun getStoreBusiness(storeNo: String, showError: Boolean = false) {

        mainLoader.getStoreBusiness(storeNo).subscribe({ response ->
            storeBusiness?.postValue(response)
        }) {
            it.printStackTrace()
            if (showError) getRpcErrorInfo?.postValue(it.message)
        }
    }

    /**
     *预约订单
     */
    fun reserveOrder(bean: ReserveDetailBean, showError: Boolean = true) {

        // The reply goes to orderReserve, not orderReserveDetail, so a caller that wants the saved
        // reservation must call getOrderReserveDetail separately.
        mainLoader.reserveOrder(bean).subscribe({ response ->
            orderReserve?.postValue(response)
        }) {
            it.printStackTrace()
            if (showError) getRpcErrorInfo?.postValue(it.message)
        }
    }

    /**
     *查询订单预约详情
     */
    fun getOrderReserveDetail(orderNo: String) {

        mainLoader.getReserveDetail(orderNo).subscribe({ response ->
            orderReserveDetail?.postValue(response)
        }) {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        }
    }

    /**
     *去退款详情页面
     */
    fun gotoRefundDetail() {

        // All three extras come from the last orderDetail reply; if none has arrived, data is null
        // and each extra is passed as null.
        RouterUtil.navigateTo(
                ARouter.getInstance()
                        .build("/group/order_refund_detail")
                        .withString("GROUP_ORDER_NO", orderDetail?.value?.data?.orderNo)
                        .withString("GROUP_ARRREGATEORDER_NO", orderDetail?.value?.data?.aggregateOrderNo)
                        .withString("GROUP_CANCEL_STATUS_NO", orderDetail?.value?.data?.cancelState?.code)
        )
    }

    /**
     *获取订单取消事由列表
     */
    fun fetchOrderCancelCause() {

        mainLoader.getOrderCancelCause().subscribe({ response ->
            orderCancelCause?.postValue(response)
        }) {
            // Errors here are only printed and never reach getRpcErrorInfo, so the cancel-cause
            // list simply stays as it was.
            it.printStackTrace()
        }
    }

    /**
     *获取订单券码列表
     */
    fun fetchOrderCoupons(orderNo: String) {

        // Disposing first drops any earlier coupon request, so a slow reply for a previous orderNo
        // cannot overwrite the list for the current one.
        couponDispoable?.dispose()
        couponDispoable = mainLoader.getOrderCoupons(orderNo).subscribe({ response ->
            orderCoupons?.postValue(response)
        }) {
            // Errors are posted to the same field as a response carrying the message and null data
            // instead of going to getRpcErrorInfo, so the coupon observer must check data for
            // null.
            orderCoupons?.postValue(BaseResponse("", it.message ?: "", null))
        }
    }
}
