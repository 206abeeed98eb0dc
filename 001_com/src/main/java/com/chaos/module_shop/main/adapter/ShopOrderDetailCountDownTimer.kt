/*
 * Counts down the payment window of an order awaiting payment, once per second, and writes the
 * remaining minutes and seconds into the adapter's status text view as a highlighted span. It
 * cancels itself when the adapter's context is null or the order's status is no longer
 * PENDING_PAYMENT. When it runs out, it posts a RefreshDataEvent so the order detail can reload.
 */
package com.chaos.module_shop.main.adapter

import android.os.CountDownTimer

import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.module_common_business.event.RefreshDataEvent
import com.chaos.module_shop.R
import com.chaos.module_shop.main.viewmodel.ShopOrderViewModel

import kotlin.jvm.internal.Ref

/**
 * The starting duration is read once from restMis.element, so later changes to that Ref have no
 * effect on this timer.
 */
class ShopOrderDetailCountDownTimer(restMis: Ref.LongRef, private val adapter: ShopOrderDetailAdapter) : CountDownTimer(restMis.element, 1000) {
    override fun onFinish() {
        if (adapter.mContext ==null) {
            cancel()
        }else {
            ShopOrderViewModel.refreshDetailEvent?.postValue(RefreshDataEvent())
        }
    }

    override fun onTick(restMis: Long) {
        if (adapter.mContext ==null ) {
            cancel()
            return
        }
        val status = adapter.detailBean.orderDetail?.status
        if (status != "PENDING_PAYMENT") {//状态完结
            cancel()
            return
        }
        val diffResult = restMis / 1000
        // Hours are dropped from the display: 3725000 ms gives 3725 s, so min is 62 % 60 = 2 and
        // sec is 5, shown as "02:05".
        val min = diffResult / 60 % 60
        val sec = diffResult % 60
        val time = String.format("%02d:%02d", min, sec)
        val payTime = adapter.mContext.getString(R.string.shop_order_des_pay_to, time)
        adapter.statusDestv.text = GeneralUtil.getSpannableString(payTime, time, true, 15, R.color.color_FD8824)
    }

}
