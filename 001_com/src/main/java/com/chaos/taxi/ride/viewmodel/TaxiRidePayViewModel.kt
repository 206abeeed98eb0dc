/*
 * Drives a taxi ride's payment and post-ride screens. It loads ride info into LiveData, builds
 * cash payment orders and opens the pay screen through ARouter, and polls the ride status until
 * payment leaves its pending states. It also wraps the rating, destination-change, ad and tip
 * requests. Each request goes through TaxiDataLoader, and most subscriptions are handed to
 * addToClear. createPayOrder needs rideInfo and selectedPayWay to hold values first, or it returns
 * silently. The rating calls share rateListBean, and getTipConfig keeps its first non-null result
 * in tipConfigBean.
 */
package com.chaos.taxi.ride.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.module_common_business.model.Price
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.taxi.common.api.TaxiDataLoader
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.order.model.AdvertisementList
import com.chaos.taxi.ride.model.RateBean
import com.chaos.taxi.ride.model.RateEntranceBean
import com.chaos.taxi.ride.model.RateListBean
import com.chaos.taxi.ride.model.TaxiRideInfoResponse
import com.chaos.taxi.ride.model.TipConfigBean
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

class TaxiRidePayViewModel(application: Application) : BaseViewModel(application) {

    val rideInfo: MutableLiveData<TaxiRideInfoResponse> = MutableLiveData()
    /**
     * Posted by getPaymentInfo after null entries are dropped, so observers only see non-null pay
     * ways.
     */
    val payWayList: MutableLiveData<List<PayWayOrderBean>?> = MutableLiveData<List<PayWayOrderBean>?>()
    val selectedPayWay: MutableLiveData<Int> = MutableLiveData()
    val clearStatusEvent = SingleLiveEvent<Boolean>()
    /**
     * Shared by rideCommentList and rideCommentDetail, which append to it and never empty it.
     * Repeated calls therefore accumulate entries from earlier responses.
     */
    var rateListBean: MutableList<RateListBean> = ArrayList()

    /**
     * Holds only the most recent poll subscription, because each recursive pollPaymentResult call
     * overwrites it.
     */
    var pollDisposable: Disposable? = null;
    var rateDisposable: Disposable? = null
    /**
     * Default wait before each status request in pollPaymentResult.
     */
    private var delayTimeMillis = 2000L  //2s
    var abaPayIng = false
    var advertiseApplyPage: Int? = null  // 广告页面的查询
    var tipConfigBean: TipConfigBean? = null
    /**
     * Set to 1 when pollPaymentResult starts polling.
     */
    var pollIngRideStatus: Int = 0 //是否在轮询查询行程

    override fun onCleared() {
        super.onCleared()
    }

    fun getRideInfo(orderNo: String) {
        if (orderNo.isNotEmpty()) {
            // A blank orderNo skips the request. A response without data leaves rideInfo
            // unchanged.
            val request = TaxiDataLoader.getInstance().postTaxiRideInfo(orderNo).subscribe { taxiRideInfoResponse ->
                taxiRideInfoResponse.data?.let {
                    rideInfo.postValue(it)
                }
            }
            addToClear(request)
        }



    }

    private fun getPaymentInfo(merchantNo: String?) {
        val request = TaxiDataLoader.getInstance().getPaymentList(GlobalVarUtils.loginName, merchantNo).subscribe { paymentListResponse ->
            val list = paymentListResponse.data.filterNotNull()
            payWayList.postValue(list)
        }
        addToClear(request)
    }


    // 创建cash的支付订单
    fun createPayOrder() {
        val tempRideInfo = rideInfo.value ?: return
        val payMethod = selectedPayWay.value ?: return
        // Converts the dollar amount to a whole count of hundredths, truncating the rest. For
        // example, "12.345" becomes 1234.5 and then "1234". A missing or non-numeric usDollar
        // gives an empty string.
        val toplusAmt = tempRideInfo.payOrderInfo?.usDollar?.toBigDecimalOrNull()?.multiply(BigDecimal("100"))
            ?.setScale(0, RoundingMode.DOWN)
            ?.toString() ?: ""
        if (toplusAmt.isEmpty()) {
            ToastUtil.showToast("The payment amount is empty")
            return
        }
        TaxiDataLoader.getInstance()
            .cratePayOrder(
                GlobalVarUtils.loginName,
                tempRideInfo.orderNo,
                toplusAmt,
                CashActivity.getReturnUrl("GoNow")
            )
            .subscribe({ createPayOrderResponse ->
                com.chaos.lib_common.utils.GlobalVarUtils.payOnlineMethod = payMethod
                // Reads rideInfo again rather than tempRideInfo, so a ride posted while the
                // request ran is the one used here.
                rideInfo.value?.let { info ->
                    // 金额不为0时必须拿到外部支付单号，否则刷新行程
                    if (!TaxiUtils.doubleStringZero(info.payOrderInfo?.usDollar)
                        && createPayOrderResponse.data.outPayOrderNo.isNullOrEmpty()
                    ) {
                        // A refresh replaces rideInfo. No pay screen opens in this case.
                        getRideInfo(info.orderNo ?: "")
                        return@let
                    }
                    // The "100" matches the factor used to build toplusAmt, so usDollar and
                    // toplusAmt describe the same amount.
                    val priceBean = Price(info.payOrderInfo?.usDollar ?: "", toplusAmt, "100", "USD")
                    val bean = CashBusinessBean(
                        createPayOrderResponse.data.outPayOrderNo,
                        priceBean,
                        "GoNow",
                        merchantNo = info.merchantNo,
                        aggregateOrderNo = info.orderNo ?: ""
                    )
                    ARouter.getInstance().build("/lin/payActivity")
                        .withObject("CashBusiness", bean)
                        .withString(
                            "CashPayToolsCode",
                            com.chaos.lib_common.utils.GlobalVarUtils.payOnlineMethod.toString()
                        )
                        .navigation()
                }
            }) {
                // On failure, the ride is reloaded and clearStatusEvent fires so the screen can
                // reset its pay state before the error toast.
                getRideInfo(tempRideInfo.orderNo ?: "")
                clearStatusEvent.postValue(true)
                ToastUtil.showToast(it.message ?: "")
            }.apply { accept(this) }
    }


    //ABA 重新扣款
    fun orderRepay(userBankAuthNo: String?, orderNo: String?, onResult: () -> Unit) {
        // On success, polling takes over and onResult is not called. onResult runs only when the
        // repay request fails.
        val request = TaxiDataLoader.getInstance().orderRepay(userBankAuthNo, orderNo).subscribe({
            pollPaymentResult(orderNo)
        }, {
            ToastUtil.showToast("repay error:${it.message}")
            onResult()
        })
        addToClear(request)
    }

    // 轮询查找行程支付结果
    fun pollPaymentResult(orderNo: String?, delayTimeMillis: Long = this.delayTimeMillis) {
        // Each recursive call passes only orderNo, so every retry after the first uses the default
        // two-second delay. The delay also holds back errors (delayError = true), so a failed
        // request is retried after the wait as well.
        pollIngRideStatus = 1
        val disposable =
            TaxiDataLoader.getInstance().getOrderStatus(orderNo).delay(delayTimeMillis, TimeUnit.MILLISECONDS, true)
                .subscribe({
                    // A response with null data ends polling without touching rideInfo.
                    if (it.data != null) {
                        val status = TaxiRideStatus.getStatusFromValue(it.data?.rideStatus ?: 0)
                        // 状态未更新时继续轮询
                        if (status == TaxiRideStatus.ARRIVED_END || status == TaxiRideStatus.PAY_ING || status == TaxiRideStatus.PAY_WAIT) {
                            // ARRIVED_END, PAY_ING and PAY_WAIT count as still waiting for
                            // payment, so another delayed request is scheduled.
                            pollPaymentResult(orderNo)
                        } else {
                            // Any other status is copied into the current rideInfo object, which
                            // is then reposted so observers react. Nothing is posted if rideInfo
                            // is empty.
                            rideInfo.value?.let { rideInfoReponse ->
                                rideInfoReponse.rideStatus = it.data?.rideStatus
                                rideInfo.postValue(rideInfoReponse)
                            }
                        }
                    }
                }, {
                    // Failures are retried without limit, with the same delay.
                    pollPaymentResult(orderNo)
                })

        pollDisposable = disposable
        disposable?.apply { addToClear(this) }
    }

    //  订单打分入口
    fun rideCommentEntrance(orderNo: String?, onResult: (rateEntranceBean: RateEntranceBean) -> Unit) {
        val request = TaxiDataLoader.getInstance().rideCommentEntrance(orderNo).subscribe({
            // A response without data produces no callback.
            it.data?.let { it1 -> onResult(it1) }
        }, {
            ToastUtil.showToast("rateEntrance error:${it.message}")
        })
        addToClear(request)
    }

    //  订单打分分类列表
    fun rideCommentList(catTypeId: Int, onResult: (rateEntranceList: MutableList<RateListBean>?) -> Unit) {
        // The third subscribe argument is an empty completion handler.
        val disposable = TaxiDataLoader.getInstance().rideCommentList(catTypeId).subscribe({
            it.data?.let { data ->
                data.list?.let { list ->
                    rateListBean.addAll(list.filterNotNull())
                }
                // Passes the whole shared list, not just this response's items. A response without
                // data skips the callback entirely.
                onResult(rateListBean)
            }
        }, {
            onResult(null)
            ToastUtil.showToast("rateList error:${it.message}")
        }) {}
        rateDisposable = disposable
        rateDisposable?.apply { addToClear(this) }
    }

    //  订单打分详情
    fun rideCommentDetail(orderNo: String, onResult: (rateFailedBean: MutableList<RateListBean>?) -> Unit) {
        val disposable = TaxiDataLoader.getInstance().rideCommentDetail(orderNo).subscribe({
            it.data?.let { data ->
                rateListBean.add(data)
                onResult(rateListBean)
            }
        }, {
            onResult(null)
            ToastUtil.showToast("rateDetail error:${it.message}")
        })
        rateDisposable = disposable
        rateDisposable?.apply { addToClear(this) }
    }

    //  订单打分提交
    fun rideCommentSubmit(
        orderNo: String,
        commentType: Int,
        commentContent: String,
        list: MutableList<RateBean>,
        onResult: (rateList: Any?) -> Unit
    ) {
        val disposable = TaxiDataLoader.getInstance().rideCommentSubmit(
            GlobalVarUtils.loginName,
            orderNo,
            commentType,
            commentContent, list
        ).subscribe({
            // Passes the whole response object, and null on failure, which is why the callback
            // takes Any?.
            onResult(it)
        }, {
            onResult(null)
            ToastUtil.showToast("rateSubmit error:${it.message}")
        })
        addToClear(disposable)
    }

    //  订单中途改目的地
    fun rideChange(
        orderNo: String,
        endPoint: PointInfoBean?,
        lon: Float,
        lat: Float,
        onResult: (code: Int) -> Unit
    ) {
        val disposable = TaxiDataLoader.getInstance().rideChange(orderNo, endPoint, lon, lat).subscribe({
            // The callback receives 0 on success and 1 on failure.
            onResult(0)
        }, {
            onResult(1)
            ToastUtil.showToast(it.message ?: "changeError")
        })
        addToClear(disposable)
    }

    //  添加新支付
    fun createPay(orderNo: String, lon: Double, lat: Double, onResult: (isSuccess: Boolean) -> Unit) {
        val disposable = TaxiDataLoader.getInstance().createPay(orderNo, lon, lat).subscribe({
            // onResult(true) is reported before the checks below, so the caller hears success even
            // when no pay screen opens.
            onResult(true)
            rideInfo.value?.let { rideInfo ->
                if (rideInfo.orderNo.isNullOrEmpty() || rideInfo.merchantNo.isNullOrEmpty()) {
                    ToastUtil.showToast("The parameter is empty")
                    return@let
                }
                it.data?.let { data ->
                    data.price?.let {
                        // return@subscribe leaves the whole success handler, not just this block.
                        if (it.amount.isEmpty()) {
                            ToastUtil.showToast("The amount is empty")
                            return@subscribe
                        }
                        // There is no outside pay order number here, so an empty string is passed.
                        // The pay screen also receives the price under PRO_TOTAL_AMT.
                        val bean = CashBusinessBean(
                            "",
                            it,
                            "GoNow",
                            aggregateOrderNo = rideInfo.orderNo ?: "",
                            merchantNo = rideInfo.merchantNo
                        )
                        ARouter.getInstance().build("/lin/payActivity")
                            .withObject("CashBusiness", bean)
                            .withSerializable("PRO_TOTAL_AMT", it)
                            .navigation()
                    }
                }
            }
        }, {
            onResult(false)
            ToastUtil.showToast(it.message ?: "createPayError")
        })
        addToClear(disposable)
    }


    /**
     * 获取广告
     */
    fun getAd(
        latitude: Double,
        longitude: Double,
        applyPage: Int,
        onResult: (adsList: AdvertisementList) -> Unit
    ) {
        // Remembers which page the ads were requested for.
        advertiseApplyPage = applyPage
        val disposable =
            TaxiDataLoader.getInstance().getAd(applyPage, latitude, longitude).subscribe({ advertisementListResponse ->
                advertisementListResponse?.data?.let {
                    onResult(it)
                } ?: onResult(AdvertisementList(null, null, null))
            }, { onResult(AdvertisementList(null, null, null)) })
        addToClear(disposable)
    }

    /**
     * 获取 订单 tip config
     */
    fun getTipConfig(
        orderNo: String,
        onResult: (tipConfig: TipConfigBean?) -> Unit
    ) {
        // Once a config is cached, later calls return it without a request, whatever orderNo is
        // passed. A null result is not cached, so the next call asks again.
        this.tipConfigBean?.let {
            return onResult(it)
        }
        val disposable =
            TaxiDataLoader.getInstance().getTipConfig(orderNo).subscribe({
                this.tipConfigBean = it.data
                onResult(it.data)
            }, {
                onResult(null)
                ToastUtil.showToast("tip config error:${it.message}")
            })
        addToClear(disposable)
    }

    /**
     * 创建Tip Pay
     */
    fun createTipPay(
        orderNo: String,
        amountKhr: Long?,
        onResult: (paySuccess: Boolean) -> Unit
    ) {
        val disposable = TaxiDataLoader.getInstance().createTipPay(orderNo, amountKhr).subscribe({
            // Like createPay, success is reported before the payment fields are checked.
            onResult(true)
            it.data?.let {
                // The pay screen needs all three numbers. If any one is missing, only a toast
                // appears.
                if (it.payOrderNo.isNullOrEmpty()
                    || it.outPayOrderNo.isNullOrEmpty()
                    || it.merchantNo.isNullOrEmpty()
                ) {
                    ToastUtil.showToast("The parameter is empty")
                    return@let
                }
                it.amount?.let { priceBean ->
                    if (priceBean.amount.isEmpty()) {
                        ToastUtil.showToast("The amount is empty")
                        return@subscribe
                    }
                    // Unlike createPay, this bean carries both the outside and inner pay order
                    // numbers from the tip response.
                    val bean = CashBusinessBean(
                        outPayOrderNo = it.outPayOrderNo,
                        payAmount = priceBean,
                        businessLine = "GoNow",
                        payOrderOn = it.payOrderNo,
                        merchantNo = it.merchantNo
                    )
                    ARouter.getInstance().build("/lin/payActivity")
                        .withObject("CashBusiness", bean)
                        .withSerializable("PRO_TOTAL_AMT", priceBean)
                        .navigation()
                }
            }
        }, {
            onResult(false)
            ToastUtil.showToast(it.message ?: "createTipPayError")
        })
        addToClear(disposable)
    }
}
