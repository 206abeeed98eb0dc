package com.chaos.module_supper.order.ui

import com.chaos.module_common_business.event.CloseWebEvent
import com.chaos.module_common_business.view.PopupPayBulletin

import org.greenrobot.eventbus.EventBus

internal class PayConfirmCallback(private val fragment: SpSubOrderCommonFragment) :
    PopupPayBulletin.OnClickCallBack() {
    override fun onConfirmPay() {
        super.onConfirmPay()
        // The post runs 300 seconds (300 * 1000 ms) after confirm, and only if the fragment's
        // handler is non-null.
        fragment.mHandler?.postDelayed({
            EventBus.getDefault().post(CloseWebEvent(""))
        }, 300 * 1000L)
    }
}
