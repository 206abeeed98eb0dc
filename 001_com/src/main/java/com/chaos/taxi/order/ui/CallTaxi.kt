/*
 * Places a ride request only after the view model's order check allows it, and re-enables the
 * tapped view whenever the flow stops early.
 */
package com.chaos.taxi.order.ui

import android.view.View

import com.chaos.lib_common.utils.TalkingDataUtil

/**
 * 行程提单
 *
 * */
suspend fun TaxiOrderFragment.callTaxi(v: View) {
    // 检查当前是否允许叫单
    val checkResponse = mViewModel.checkOrderSuspend()
    // A null check result ends the flow with the loading indicator hidden.
    if (checkResponse == null) {
        loading.dismissLoading()
        v.isEnabled = true
        return
    }

    // false、拦截并交给 checkOrder 处理 其他、继续走流程
    val status = checkResponse.canCall
    // Only an explicit false goes to checkOrder; a null or true canCall continues to the request.
    if (status == false) {
        loading.dismissLoading()
        v.isEnabled = true
        checkOrder(checkResponse)
        return
    }

    val location = mapView?.getLastLocationSuspend(false, false)

    // 埋点
    TalkingDataUtil.onEvent(context, "出行_立即呼叫", null)

    // 叫单
    mViewModel.postTaxiRide(location)
}
