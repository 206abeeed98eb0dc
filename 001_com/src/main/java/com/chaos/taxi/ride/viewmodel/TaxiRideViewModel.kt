/*
 * Loads the details, cancel settings, route, share data, tip settings and ads for one taxi ride
 * through TaxiDataLoader, and hands results to the screen through LiveData (rideInfo,
 * baseRideInfo, cancelEvent) or through callbacks the caller passes in. getRideInfo fetches the
 * full ride record, and pollRideInfo makes one lighter base-info request while the ride is active.
 * If that request shows a changed status, the full record is fetched again. cancelEvent carries a
 * numeric code: 1 when a load or cancel fails, 2 after a cancel succeeds, and 3 when payment
 * polling ends. Every subscription is handed to addToClear.
 */
package com.chaos.taxi.ride.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.event.CMSEvent
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.taxi.common.api.TaxiDataLoader
import com.chaos.taxi.common.model.LocationBean
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.order.model.AdvertisementList
import com.chaos.taxi.order.model.RideCancelResponse
import com.chaos.taxi.order.model.TaxiConfigResponse
import com.chaos.taxi.ride.model.CancelBean
import com.chaos.taxi.ride.model.CancelCouponBean
import com.chaos.taxi.ride.model.RideRoute
import com.chaos.taxi.ride.model.TaxiRideBaseInfoResponse
import com.chaos.taxi.ride.model.TaxiRideInfoResponse
import com.chaos.taxi.ride.model.TaxiShareBean
import com.chaos.taxi.ride.model.TipConfigBean
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class TaxiRideViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the getRideBaseInfo subscription so that stopPolling can dispose it.
     */
    var disposables: Disposable?=null
    /**
     * Holds the latest getRideInfo subscription, so a new request disposes the old one before it
     * can overwrite rideInfo with an older response.
     */
    var disposablesRideInfo: Disposable?=null

    /**
     * Reassigned on each payment retry, so it only points at the latest status request.
     */
    var disposablesPay: Disposable?=null
    var hasSetBehavior = 0
    var hasOpenMyLocation:Boolean = false
    var startMakers :MutableList<Any?> = mutableListOf()
    var relayMakers :MutableList<Any?> = mutableListOf()

    var taxiConfigData: TaxiConfigResponse?=null

    /**
     * Seeded with a response whose data is null, so status reads fall back to 0 until the first
     * real load.
     */
    val rideInfo: SingleLiveEvent<BaseResponse<TaxiRideInfoResponse>?> = LiveDataUtil.getLiveData(BaseResponse<TaxiRideInfoResponse>("", "",null))
    val baseRideInfo: MutableLiveData<TaxiRideBaseInfoResponse?> = MutableLiveData<TaxiRideBaseInfoResponse?>()
    /**
     * Receives the result codes 1, 2 and 3 described above, not only cancel results.
     */
    val cancelEvent: SingleLiveEvent<RideCancelResponse?> = SingleLiveEvent()
    var driverLocation = LocationBean()
    var addInfoWindow:Boolean = true
    /**
     * Page last sent by getAd. It stays null until a status maps to a non-zero page.
     */
    var advertiseApplyPage:Int?=null

    //缓存分享
    var taxiShareBean: TaxiShareBean? = null
    //缓存小费配置
    var tipConfigBean: TipConfigBean? = null

    //获取行程详情
    fun getRideInfo(orderNo: String) {
        // An empty order number makes no request and leaves rideInfo as it was.
        if (orderNo.isNotEmpty()){
            if (disposablesRideInfo!=null && !disposablesRideInfo!!.isDisposed){
                disposablesRideInfo?.dispose()
            }
            val data = TaxiDataLoader.getInstance().postTaxiRideInfo(orderNo)
            data.subscribe({ response: BaseResponse<TaxiRideInfoResponse>? ->
                rideInfo?.value = response
            }, {error->
                ToastUtil.showToast("rideInfoError:${error.message}")
                // A failed load is reported with the same code 1 as a failed cancel.
                cancelEvent?.postValue(RideCancelResponse(null,1))
            }).apply {
                disposablesRideInfo=this
                addToClear(this)
            }
        }

    }

    fun getConfig(){
        val data = TaxiDataLoader.getInstance().getConfig(GlobalVarUtils.getLoginName())
        data.subscribe({response->
            taxiConfigData = response?.data
        },{

        }).apply {
            addToClear(this)
        }
    }

    //开始轮询
    fun pollRideInfo(orderNo: String) {
        stopPolling()
        // Missing ride data reads as status 0. stopPolling runs first, so even statuses outside
        // this list cancel the base-info request already in flight.
        when (TaxiRideStatus.getStatusFromValue(rideInfo?.value?.data?.rideStatus ?: 0)) {
            TaxiRideStatus.NEW,TaxiRideStatus.WAIT_REPLY,TaxiRideStatus.REPLIED,TaxiRideStatus.ARRIVED_START,TaxiRideStatus.PICKED_UP,TaxiRideStatus.ARRIVED_END,TaxiRideStatus.ARRIVED_END1 -> {
                getRideBaseInfo(orderNo)
            }
            else -> {
                //不需要轮询
            }
        }

    }

    //停止轮询
    fun stopPolling() {
        if (disposables!=null && !disposables!!.isDisposed){
            disposables?.dispose()
        }
    }

    /**
     * Publishes the lightweight ride info, unless it shows a status change that needs the full
     * record fetched again.
     */
    @SuppressLint("CheckResult")
    private fun getRideBaseInfo(orderNo: String) {
        TaxiDataLoader.getInstance().postTaxiRideBaseInfo(orderNo)
            .subscribe({ response ->
                if (response?.data?.rideStatus != null && response?.data?.rideStatus != rideInfo?.value?.data?.rideStatus){
                    EventBus.getDefault().post(CMSEvent())
                    getRideInfo(orderNo)
                    return@subscribe
                }else if(rideInfo?.value?.data?.let { it.lastRideEndPoint != null } == true && response?.data?.lastRideEndPoint == null){
                    rideInfo?.value?.data?.lastRideEndPoint = null
                }
                // This is posted even when the response data is null. Errors and completion are
                // ignored.
                baseRideInfo.postValue(response?.data)
            }, {}, {}).apply {
                disposables=this
                addToClear(this)
            }
    }
    //取消订单
    fun cancelRide(orderNo: String,cancelReason:String="") {
        // currentLatLng is sent as it is, which can be null if no caller has set it.
        val data = TaxiDataLoader.getInstance().postTaxiRideCancel(orderNo,cancelReason,currentLatLng)
        data.subscribe({
            EventBus.getDefault().post(CMSEvent())
            // Code 2 marks a successful cancel.
            cancelEvent.postValue(RideCancelResponse(null,2))
        }, {
            cancelEvent.postValue(RideCancelResponse(null,1))
            ToastUtil.showToast("cancelError:${it.message}")
        }).apply {
            addToClear(this)
        }

    }
    //获取订单的取消配置
    fun getCancelConfig(orderNo: String, onResult: (CancelBean?) -> Unit) {
        val data = TaxiDataLoader.getInstance().getCancelConfig(orderNo)
        data.subscribe({ response ->
            response?.data?.let {
                onResult(it)
            }
        }, {
            ToastUtil.showToast("cancelConfig:${it.message}")
            onResult(null)
        }).apply {
            addToClear(this)
        }
    }

    fun getRideCouponStatus(orderNo: String, onResult: (CancelCouponBean) -> Unit){
        // The result is held back 3 seconds. Errors and empty data never reach onResult.
        TaxiDataLoader.getInstance().getRideCouponStatus(orderNo)
            .delay(3, TimeUnit.SECONDS)
            .subscribe({ response ->
                response?.data?.let {
                    onResult(it)
                }
            },{

            }).apply {
                addToClear(this)
            }
    }

    //检查行程是否可以修改
    fun rideChangeCheck(orderNo: String, onResult: (Boolean) -> Unit) {
        val data = TaxiDataLoader.getInstance().rideChangeCheck(orderNo)
        // Any successful response counts as changeable, whatever its body says.
        data.subscribe({
            onResult(true)
        }, {
            ToastUtil.showToast(it.message ?: "changeError")
            onResult(false)
        }).apply {
            addToClear(this)
        }

    }
    // 轮询支付结果
    fun pollPaymentResult(orderNo: String?, retryCount: Int = 20) {
        // With the default of 20 tries and a 2 s delay each, polling gives up after roughly 40 s
        // plus request time. For example, a call with retryCount 1 that still sees PAY_ING calls
        // again with 0, which posts code 3.
        if (retryCount <= 0) {
            //直接通知支付超时
            cancelEvent.postValue(RideCancelResponse(null, 3))
            return
        }
        // delay(..., true) also delays errors, so failed requests retry at the same 2 s pace.
        disposablesPay = TaxiDataLoader.getInstance().getOrderStatus(orderNo).delay(2000, TimeUnit.MILLISECONDS, true).subscribe({ response->
            response.data?.let {
                // Polling continues only while the ride is PAY_ING with waitTime above zero. Both
                // a finished payment and a timeout post the same code 3. Null data stops polling
                // without posting anything.
                if (TaxiRideStatus.getStatusFromValue(it.rideStatus ?: 0) == TaxiRideStatus.PAY_ING && it.waitTime > 0) {
                    pollPaymentResult(orderNo, retryCount - 1)
                } else {
                    cancelEvent.postValue(RideCancelResponse(null, 3))
                }
            }
        }, { error ->
            pollPaymentResult(orderNo, retryCount - 1)
        })
        // Each retry adds one more disposable to the clear list.
        disposablesPay?.run {
            addToClear(this)
        }

    }

    //获取显示路线
    fun getRideRoute(orderNo: String,onResult: (RideRoute) -> Unit){
        TaxiDataLoader.getInstance().getRideRoute(orderNo).subscribe({response->
            response?.data?.let {
                onResult(it)
            }
        },{
            ToastUtil.showToast("rideRoute${it.message}")
        }).apply {
            addToClear(this)
        }
    }

    fun getShare(orderNo: String,onResult: (TaxiShareBean) -> Unit){
        // A cached share is returned at once with no request. The cache is only filled by a
        // non-null result.
        taxiShareBean?.let {
            onResult(it)
            return
        }
        TaxiDataLoader.getInstance().getShare(orderNo).subscribe({response->
            response?.data?.let {
                taxiShareBean=it
                onResult(it)
            }
        },{
            ToastUtil.showToast("share${it.message}")
        }).apply {
            addToClear(this)
        }
    }

    fun getAd(latitude: Double, longitude: Double, rideStatus: TaxiRideStatus, onResult: (AdvertisementList) -> Unit){
        // Only these three statuses have an ad page. Any other status gets an empty list right
        // away.
        val page=when(rideStatus){
            TaxiRideStatus.REPLIED->2
            TaxiRideStatus.ARRIVED_START->3
            TaxiRideStatus.PICKED_UP->4
            else->0
        }
        if (page==0){
            onResult(AdvertisementList())
            return
        }
        advertiseApplyPage=page
        TaxiDataLoader.getInstance().getAd(page,latitude,longitude).subscribe({response->
            response?.data?.let {
                onResult(it)
            }?:onResult(AdvertisementList())
        },{
            onResult(AdvertisementList())
        }).apply {
            addToClear(this)
        }
    }

    fun getTipConfig(orderNo: String, onResult: (TipConfigBean?) -> Unit){
        // A null tip config is cached as null, so the next call sends the request again.
        tipConfigBean?.let {
            onResult(it)
            return
        }
        TaxiDataLoader.getInstance().getTipConfig(orderNo).subscribe({response->
            tipConfigBean=response?.data
            onResult(response?.data)
        },{
            onResult(null)
            ToastUtil.showToast("tip config error:${it.message}")
        }).apply {
            addToClear(this)
        }
    }

    fun createTipPay(orderNo: String,amountKhr:Long?,onResult: (Boolean) -> Unit){
        val ob = TaxiDataLoader.getInstance().createTipPay(orderNo,amountKhr)
        ob.subscribe({
            // true is reported before the payload is checked, so the caller sees success even when
            // no payment screen opens.
            onResult(true)
            it.data?.let {data->
                if (data.payOrderNo.isNullOrEmpty()
                    ||data.outPayOrderNo.isNullOrEmpty()
                    ||data.merchantNo.isNullOrEmpty()
                    ){
                    ToastUtil.showToast("The parameter is empty")
                    return@subscribe
                }
                // A missing amount returns with no toast, unlike the other checks.
                if (data.amount==null){
                    return@subscribe
                }
                if (data.amount!!.amount.isEmpty()){
                    ToastUtil.showToast("The amount is empty")
                    return@subscribe
                }
                // Builds the payment request for the GoNow business line from the fields checked
                // above.
                val cashBean = CashBusinessBean(
                    outPayOrderNo = data.outPayOrderNo ?: "",
                    payAmount = data.amount!!,
                    payOrderOn = data.payOrderNo,
                    businessLine = "GoNow",
                        merchantNo = data.merchantNo,
                    )
                // The amount is also passed as a separate serializable extra alongside the
                // CashBusiness object.
                val extras = mapOf(
                    Pair("PRO_TOTAL_AMT", data.amount)
                )
                ARouter.getInstance().build("/lin/payActivity")?.withObject("CashBusiness",cashBean)?.run {
                    extras.forEach {
                        withSerializable(it.key, it.value)
                    }
                    navigation()
                }
            }
        },{error->
            onResult(false)
            ToastUtil.showToast(error.message?:"createTipPayError")
        }).apply {
            addToClear(this)
        }
    }

    /**
     * Set from outside and sent as the cancel location in cancelRide.
     */
    var currentLatLng: LatLng? =null


    companion object{
        var RIDE_INFO_POLL_INTERVAL = 1000 * 5L

    }
}
