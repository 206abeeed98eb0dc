/*
 * Counts down once from the LongRef value read at construction, ignoring its per-second ticks,
 * then asks the adapter's listener, if one is set, to refresh the order detail.
 */
package com.chaos.superapp.order.adapter

import android.os.CountDownTimer
import android.text.format.DateUtils
import kotlin.jvm.internal.Ref

class PrepareUpdateOrderDetailTimer(time: Ref.LongRef, adapter: OrderDetailAdapter) :
    CountDownTimer(time.element, DateUtils.SECOND_IN_MILLIS) {
    private val adapter: OrderDetailAdapter

    init {
        this.adapter = adapter
    }

    override fun onTick(tick: Long) {
    }

    override fun onFinish() {
        adapter.iListener?.autoRefreshDetail()
    }
}
