package com.chaos.module_supper.order.ui

import com.chaos.module_common_business.event.CloseWebEvent
import com.chaos.module_common_business.view.PopupPayBulletin
import org.greenrobot.eventbus.EventBus

/**
 * 支付确认回调类
 */
class PayConfirmCallback internal constructor(
    private val fragment: OrderSearchFragment
) : PopupPayBulletin.OnClickCallBack() {
    override fun onConfirmPay() {
        super.onConfirmPay()
        
        // Closes the web page five minutes after confirming (5 * 60 * 1000 = 300000 ms); nothing
        // runs if mHandler is null.
        fragment.mHandler?.postDelayed({
            EventBus.getDefault().post(CloseWebEvent(""))
        }, 5 * 60 * 1000L)
    }
}
