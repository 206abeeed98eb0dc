/*
 * Backs a payment result screen: each method starts one request through CommonApiLoader and posts
 * the response into its own LiveData, so observers read orderDetailBean, couponPayData or
 * lotteryBean once the call returns. The methods are independent of one another.
 */
package com.chaos.module_common_business.model

import android.app.Application

import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.net_utils.net.BaseResponse

/**支付结果
 *
 */
class PayResultViewModel(application: Application) : BaseViewModel(application) {

    var orderDetailBean = LiveDataUtil.getLiveData(BaseResponse<OrderStatusBean>("", "", null))//查询订单返回

    var couponPayData = LiveDataUtil.getLiveData(BaseResponse<CouponPayData?>("", "", null))//查询可用优惠券
    var lotteryBean = LiveDataUtil.getLiveData(BaseResponse<LotteryBean>("", "", null))

    fun getOrderDetail(orderNo: String) {
        // Success posts the whole response; a failure posts only its message to getRpcErrorInfo.
        CommonApiLoader.orderStatus(orderNo).subscribe({ orderDetailBean?.postValue(it) }, {
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    fun lotteryCheck(aggregateOrderNo:String){
        // Failures are ignored here, so lotteryBean is not updated when the check fails.
        CommonApiLoader.lotteryCheck(aggregateOrderNo).subscribe({ lotteryBean?.postValue(it) }, { })
    }
    /**查询可用优惠券
     */
    fun getPayCoupon(orderNo:String,businessLine:String) {
        // The coupon query starts only after WatchManUtil returns a non-empty token, which is sent
        // as udToken. With a null or empty token no request is made, and couponPayData is left
        // unchanged.
        WatchManUtil.getToken(getApplication()) { code, msg, token ->
            if (!token.isNullOrEmpty())
                CommonApiLoader.getCouponByPay(
                    channel = "111",
                    orderNo = orderNo,
                    businessLineEnum = businessLine,
                    udToken = token
                ).subscribe( {
                    couponPayData?.postValue(it)
                },{

                })
        }
    }
}
