/*
 * Backs an order detail screen. Each public method starts one RxJava request through
 * CommonApiLoader or DataLoader, registers the subscription with accept, and posts the response or
 * its error message into a LiveData field for the view to observe. Loading the detail can run as a
 * chain: an optional tg bind-status check, then the detail request, then, on the first load only,
 * a queryAppImConfig request whose result is cached and attached to every later detail response.
 * The address-change flow keeps the latest cost/time quote in modifyAddressCostTime, and
 * createModifyAddressOrder reads it from there, so a quote must be fetched first.
 */
package com.chaos.superapp.order.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.RefreshDataEvent
import com.chaos.module_common_business.model.CancelReason
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.module_common_business.model.OrderDetailOptionConfig
import com.chaos.module_common_business.model.OrderStatusBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.R
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.order.model.AddressTypeEnum
import com.chaos.superapp.order.model.CreateModifyAddressBean
import com.chaos.superapp.order.model.ModifyAddressAdapterBean
import com.chaos.superapp.order.model.ModifyAddressCostTimeBean
import com.chaos.superapp.order.model.ModifyAddressRecordBean
import com.chaos.superapp.order.model.OrderFeedbackBean
import com.chaos.superapp.order.model.PhoneDetailBean
import com.chaos.superapp.order.model.RealPathBean
import com.chaos.superapp.order.model.RiderTraceBean
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.BusinessGlobal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderDetailViewModel(application: Application) : BaseViewModel(application) {
    companion object{
        /**
         * Kept in the companion object, so one instance is shared by every OrderDetailViewModel
         * and by any caller that posts to it.
         */
        var refreshDetailEvent = LiveDataUtil.getLiveData(RefreshDataEvent())
    }
    /**
     * The response posted here already carries the option config, attached by getOrderDetail or
     * queryAppImConfig.
     */
    var orderDetailBean = LiveDataUtil.getLiveData(BaseResponse<OrderDetailBean>("", "", null))
    var orderStatusBean = LiveDataUtil.getLiveData(BaseResponse<OrderStatusBean>("", "", null))
    var mainLoader = DataLoader.getInstance()
    var errorInfo = LiveDataUtil.getLiveData("net error")
    /**
     * Only getOrderStatus posts here, which lets its failures be observed apart from the errorInfo
     * used by most other requests.
     */
    var errorInfoStatus = LiveDataUtil.getLiveData("net error")
    var confirmSuc = LiveDataUtil.getLiveData(BaseResponse<String>("", "", ""))
    var cancelSuc = LiveDataUtil.getLiveData(BaseResponse<Map<String, String>>("", "", null))
    var riderTrace = LiveDataUtil.getLiveData(BaseResponse<RiderTraceBean>("", "", null))
    var refundSuc = LiveDataUtil.getLiveData(BaseResponse<String>("", "", ""))
    var reminderSuc = LiveDataUtil.getLiveData(BaseResponse<String>("", "", ""))
    /**
     * Holds the loadDetail flag from the most recent getOrderStatus call.
     */
    var loadDetailWithStatus:Boolean = false
    val realPathEvent = SingleLiveEvent<RealPathBean?>()
    /**
     * The last path that loaded successfully, kept so that getRealPath can post it again when a
     * later request fails.
     */
    private var realPathBean: RealPathBean? = null
    /**
     * Runs on the main thread and serves only the delayed refresh in confirmPickUp; onDestory
     * cancels it.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main)
    var phoneDetailBean = LiveDataUtil.getLiveData(BaseResponse<PhoneDetailBean>("", "", null))
    var cancelReasonList = LiveDataUtil.getLiveData(BaseResponse<List<CancelReason>>("", "", null))
    var feedbackResp = LiveDataUtil.getLiveData(BaseResponse<Any>("", "", null))
    var feedbackDetailResp = LiveDataUtil.getLiveData(BaseResponse<OrderFeedbackBean>("", "", null))
    var modifyAddressCostTime = LiveDataUtil.getLiveData(BaseResponse<ModifyAddressCostTimeBean>("", "", null))
    var createModifyAddress = LiveDataUtil.getLiveData(BaseResponse<CreateModifyAddressBean>("", "", null))
    /**
     * Starts with an empty list as data rather than null, unlike the other response holders.
     */
    var modifyAddressList = LiveDataUtil.getLiveData(BaseResponse<List<ModifyAddressRecordBean>>("", "", emptyList()))
    val isCancelModify = SingleLiveEvent<Boolean>()
    val modifyAddressAdapterList = LiveDataUtil.getLiveData(arrayListOf<ModifyAddressAdapterBean>())
    /**
     * Stays null until the first queryAppImConfig finishes; once set, later detail loads attach it
     * directly and skip the config request.
     */
    private var mDetailOptionConfig: OrderDetailOptionConfig? = null
    /**
     * Cancelling the scope here stops a pending delayed detail refresh from confirmPickUp from
     * running after the screen is gone.
     */
    fun onDestory() {
        onCleared()
        viewModelScope.cancel()
    }

    fun getOrderStatus(aggregateOrderNo: String, loadDetail: Boolean) {
        // Stored before the request starts, so it reflects this call even though the response
        // arrives later.
        loadDetailWithStatus = loadDetail
        CommonApiLoader
            .orderStatus(aggregateOrderNo)
            .subscribe({
                orderStatusBean?.postValue(it)
            }, {
                errorInfoStatus?.postValue(it?.message)
            }).run {
                accept(this)
            }
    }

    fun getOrderDetail(orderNo: String, queryTg: Boolean = false) {
        // The tg check calls back into this method with queryTg false, so each call with true
        // performs exactly one bind check followed by one detail request.
        if (queryTg) {
            // 详情拉取成功前再去查询用户tg绑定状态
            queryUserTgBindStatus(orderNo)
        } else {
            CommonApiLoader
                .getOrderDetail(orderNo)
                .subscribe({
                    // On the first success the detail is held back until queryAppImConfig returns,
                    // so observers never receive a detail without an option config.
                    if (mDetailOptionConfig == null) {
                        queryAppImConfig(it)
                    } else {
                        it.data?.orderDetailForUser?.optionConfig = mDetailOptionConfig
                        orderDetailBean?.postValue(it)
                    }
                }, {
                    errorInfo?.postValue(it?.message)
                }).run {
                    accept(this)
                }
        }
    }

    fun getOrderConfirm(orderNo: String) {
        CommonApiLoader
            .getOrderConfirm(orderNo)
            .subscribe({
                confirmSuc?.postValue(it)
            }, {
                errorInfo?.postValue(it?.message)
            }).run {
                accept(this)
            }
    }

    // 获取tg检查详情前校验 - 用户是否绑定tg - 使用dataLoader.queryUserTgStatus
    private fun queryUserTgBindStatus(orderNo: String) {
        // Success and failure of the bind check both go on to load the detail, so the detail never
        // depends on this check. A null botLink is stored as an empty string.
        val disposable = mainLoader.queryUserTgStatus()
            .subscribe({
                getOrderDetail(orderNo, false)
                BusinessGlobal.setBindTg(it.data.hasBind)
                BusinessGlobal.setTgUrl(it.data.botLink ?: "")
            }, {
                getOrderDetail(orderNo, false)
            })

        accept(disposable)
    }

    /**
     * 订单取消
     */
    fun getOrderCancel(orderNo: String, cancelReasonReqDTO: CancelReason) {
        mainLoader.getOrderCancel(orderNo, cancelReasonReqDTO).subscribe({
            cancelSuc?.postValue(it)
        }, {
            // A failure with code TO031 is passed whole to getRpcErrorWithCode so its observer can
            // react to that code. Any other failure only posts its message.
            if (it is CustException && it.code == "TO031") {
                getRpcErrorWithCode?.postValue(it)
            } else {
                errorInfo?.postValue(it?.message)
            }
        }).run {
            accept(this)
        }

    }

    /**
     * 订单提醒
     */
    fun getOrderReminder(orderNo: String) {
        mainLoader.getOrderReminder(orderNo).subscribe({
            // On success a fresh empty response is posted instead of the server's. On failure the
            // status view is cleared and the message is shown as a toast rather than sent to
            // errorInfo.
            reminderSuc?.postValue(BaseResponse("", "", ""))
        }, {
            clearStatusViewEvent?.postValue("")
            it?.message?.let {
                ToastUtil.showToast(it)
            }
        }).run {
            accept(this)
        }
    }

    /**
     * 查找骑手定位
     */
    fun getRiderTrace(riderId: String, deliveryStatus: Int?) {
        mainLoader.getRiderTrace(riderId).subscribe({
            // Copies the caller's delivery status into the trace data so observers receive both
            // together. When the data is null, the copy is skipped and the response is still
            // posted.
            it.data?.deliverStatus = deliveryStatus
            riderTrace?.postValue(it)
        }, {
            errorInfo?.postValue(it?.message)
        }).run {
            accept(this)
        }
    }
    fun getRealPath(firstRequest: Boolean, orderCode: String, dLat: Double, dLon: Double){
        val disposable = mainLoader.queryRealPath(firstRequest, orderCode, dLat, dLon).subscribe({
            realPathBean = it.data
            realPathEvent.postValue(it.data)
        }, {
            // A failure repeats the last good path so that the map keeps drawing it; before any
            // success, a failure posts nothing.
            realPathBean?.let {realPathEvent.postValue(realPathBean)}
        })
        accept(disposable)
    }

    /**
     * 查订单详情
     */
    fun getPhoneDetail(orderNo: String) {
        mainLoader.getPhoneChargeDetail(orderNo).subscribe({
            phoneDetailBean?.postValue(it)
        }, {
            // Failures appear only as a toast; phoneDetailBean keeps its previous value.
            it.message?.let { message ->
                ToastUtil.showToast(message)
            }
        }).run {
            accept(this)
        }
    }

    fun getOrderCancelReasonList(orderNo: String) {
        mainLoader.getOrderCancelReasonList(orderNo).subscribe({
            cancelReasonList?.postValue(it)
        }, {
            errorInfo?.postValue(it?.message)
        }).run {
            accept(this)
        }
    }

    fun orderFeedback(orderNo: String, feedBackType: String, content: String, imagePath: List<String>) {
        mainLoader.orderFeedback(orderNo, feedBackType, content, imagePath).subscribe({
            feedbackResp?.postValue(it)
        }, {
            errorInfo?.postValue(it?.message)
        }).run {
            accept(this)
        }
    }

    fun getOrderFeedbackDetail(orderNo: String) {
        mainLoader.getOrderFeedbackDetail(orderNo).subscribe({
            feedbackDetailResp?.postValue(it)
        }, {
            errorInfo?.postValue(it?.message)
        }).run {
            accept(this)
        }
    }

    fun getModifyAddressCostAndTime(orderNo: String, addressNo: String) {
        mainLoader.getModifyAddressCostAndTime(orderNo, addressNo).subscribe({
            // Stamps the requested addressNo onto the quote, because createModifyAddressOrder
            // later reads it from here.
            it.data?.addressNo = addressNo
            modifyAddressCostTime?.postValue((it))
        }, {
            // Even on failure, a bean carrying the requested addressNo is posted so that observers
            // still get a value for that address. The error message follows.
            modifyAddressCostTime?.postValue((BaseResponse("", "", ModifyAddressCostTimeBean(addressNo, null, "-1"))))
            errorInfo?.postValue(it?.message)
        }).run {
            accept(this)
        }
    }

    fun createModifyAddressOrder(orderNo: String) {
        // Reads the quote with getValue, so it sees only values already delivered; a postValue
        // still pending on the main thread is not visible yet. For example, once a quote for
        // address "A1" has been delivered, "A1" is sent with its fee, distance and time. When
        // there is no quote data, nothing is sent.
        if (null != modifyAddressCostTime?.getValue()?.data) {
            mainLoader.createModifyAddress(
                orderNo,
                modifyAddressCostTime?.getValue()?.data?.addressNo ?: "",
                modifyAddressCostTime?.getValue()?.data!!.deliveryFee,
                modifyAddressCostTime?.getValue()?.data!!.distance,
                modifyAddressCostTime?.getValue()?.data!!.time
            ).subscribe({
                createModifyAddress?.postValue(it)
            }, {
                // TO040 failures go to getRpcErrorWithCode with the full exception; other failures
                // post only their message.
                if (it is CustException && it.code == "TO040") {
                    getRpcErrorWithCode?.postValue(it)
                } else {
                    errorInfo?.postValue(it?.message)
                }
            }).run {
                accept(this)
            }
        }
    }

    fun getModifyAddressList(orderNo: String) {
        mainLoader.getModifyAddressList(orderNo).subscribe({
            modifyAddressList?.postValue(it)
        }, {
            errorInfo?.postValue(it?.message)
        }).run {
            accept(this)
        }
    }

    fun onCancelModifyAddress(orderNo: String) {
        mainLoader.onCancelModifyAddress(orderNo).subscribe({
           // Either the code "00000" or the info "success" counts as cancelled. Any other response
           // posts nothing.
           if (it.rspCd == "00000" || it.rspInf == "success"){
               isCancelModify.postValue(true)
           }
        }, {
            errorInfo?.postValue(it?.message)
        }).run {
            accept(this)
        }
    }


    /**
     * 查询从店铺详情过来的收货地址列表
     *
     */
    fun getCartAddressList(storeNo: String, orderAddressNo: String) {
        // When the list is null or empty, an empty adapter list is still posted, which clears any
        // rows shown before.
        mainLoader.getOrderAddressList(storeNo).subscribe({
            var adapter = arrayListOf<ModifyAddressAdapterBean>()
            if (!it.data.isNullOrEmpty()) {
                checkInRange(orderAddressNo, adapter, it)
            }
            modifyAddressAdapterList?.postValue(adapter)
        }, {
            it.printStackTrace()
            errorInfo?.postValue(it.message)
        })
    }

    private fun checkInRange(orderAddressNo: String, adapter: ArrayList<ModifyAddressAdapterBean>, it: BaseResponse<List<AddressBean>>) {
        // Builds the sections in a fixed order: the current order address (title and row), then
        // the changeable addresses, then the addresses beyond range. For example, with A as the
        // current address, B in range and C out of range, the rows are: current title, A,
        // changeable title, B, beyond title, C. The current address goes in the first section
        // whatever its inRange value.
        val currentOrderAddress = it.data!!.filter { bean ->
            orderAddressNo == bean.addressNo
        }
        currentOrderAddress.forEach { bean ->
            adapter.add(ModifyAddressAdapterBean(bean, AddressTypeEnum.TITLE.type, R.string.delivery_current_order_address))
            adapter.add(ModifyAddressAdapterBean(bean, AddressTypeEnum.CURRENT.type))
        }
        val getOutOfRange = it.data!!.filter { bean ->
            !bean.inRange && orderAddressNo != bean.addressNo
        }
        if (getOutOfRange.isNotEmpty()) {
            // The contains check relies on AddressBean equality to exclude the out-of-range
            // entries.
            val canBeChange = it.data!!.filter { bean ->
                !getOutOfRange.contains(bean) && orderAddressNo != bean.addressNo
            }

            // The index 0 check puts a section title only before the first row. An empty section
            // therefore gets no title.
            canBeChange.forEachIndexed { index, bean ->
                if (index == 0) {
                    adapter.add(ModifyAddressAdapterBean(bean, AddressTypeEnum.TITLE.type, R.string.delivery_can_be_change_order_address))
                }
                adapter.add(ModifyAddressAdapterBean(bean, AddressTypeEnum.CAN_BE_CHANGE.type))
            }
            getOutOfRange.forEachIndexed { index, bean ->
                if (index == 0) {
                    adapter.add(ModifyAddressAdapterBean(bean, AddressTypeEnum.TITLE.type, R.string.delivery_beyond_changeable_range_order_address))
                }
                adapter.add(ModifyAddressAdapterBean(bean, AddressTypeEnum.BEYOND.type))
            }
        } else {
            // With nothing out of range, every non-current address goes in the changeable section,
            // and no beyond title is added.
            val canBeChange = it.data!!.filter { bean ->
                orderAddressNo != bean.addressNo
            }
            canBeChange.forEachIndexed { index, bean ->
                if (index == 0) {
                    if (index == 0) {
                        adapter.add(ModifyAddressAdapterBean(bean, AddressTypeEnum.TITLE.type, R.string.delivery_can_be_change_order_address))
                    }
                }
                adapter.add(ModifyAddressAdapterBean(bean, AddressTypeEnum.CAN_BE_CHANGE.type))
            }
        }
    }

    /**
     * 确认取件
     */
    fun confirmPickUp(orderNo: String) {
        mainLoader.confirmPickUp(orderNo).subscribe({
            // After a successful pickup, the detail is refreshed after 2000 ms on the main scope.
            // After a failure it is refreshed at once. Both refreshes skip the tg check.
            viewModelScope.launch {
                delay(2000)
                getOrderDetail(orderNo)
            }
        }, {
            getOrderDetail(orderNo)
        }).run {
            accept(this)
        }
    }

    private fun queryAppImConfig(rsp: BaseResponse<OrderDetailBean>) {
        val disposable = CommonApiLoader.queryAppImConfig()
            .subscribe({
                // Null config data falls back to a default config, and so does a failed request.
                // The detail is therefore always posted, and the default is cached, so later loads
                // do not request the config again.
                mDetailOptionConfig = it.data ?: OrderDetailOptionConfig()
                rsp.data?.orderDetailForUser?.optionConfig = mDetailOptionConfig
                orderDetailBean?.postValue(rsp)
            }, {
                mDetailOptionConfig = OrderDetailOptionConfig()
                rsp.data?.orderDetailForUser?.optionConfig = mDetailOptionConfig
                orderDetailBean?.postValue(rsp)
            })
        accept(disposable)
    }

}
