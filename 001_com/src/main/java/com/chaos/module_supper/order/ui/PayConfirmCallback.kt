package com.chaos.module_supper.order.ui

import android.os.Handler
import com.chaos.module_common_business.event.CloseWebEvent
import com.chaos.module_common_business.view.PopupPayBulletin
import org.greenrobot.eventbus.EventBus

/**
 * 支付确认回调类 (of the order search page and of the sub-order list page)
 */
class PayConfirmCallback private constructor(
    private val handler: () -> Handler?
) : PopupPayBulletin.OnClickCallBack() {

    internal constructor(fragment: OrderSearchFragment) : this({ fragment.mHandler })

    internal constructor(fragment: SpSubOrderCommonFragment) : this({ fragment.mHandler })

    override fun onConfirmPay() {
        super.onConfirmPay()
        
        // Closes the web page five minutes after confirming (5 * 60 * 1000 = 300000 ms); nothing
        // runs if the page's handler is null.
        handler()?.postDelayed({
            EventBus.getDefault().post(CloseWebEvent(""))
        }, 5 * 60 * 1000L)
    }
}
