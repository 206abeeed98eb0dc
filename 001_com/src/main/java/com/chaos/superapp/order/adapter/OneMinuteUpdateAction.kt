/*
 * Each call, driven by a per-minute tick, adds one minute to the overtime counter, works out how
 * many minutes the order is overdue and writes a formatted overdue message into the adapter's
 * status text. The IntRef persists between calls, so the total keeps growing.
 */
package com.chaos.superapp.order.adapter

import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.superapp.R
import kotlin.jvm.internal.Ref

internal class OneMinuteUpdateAction(
    val overMillTime: Ref.IntRef,
    val currentTime: Long,
    val estimatePrepareTime: Long,
    val state: String,
    val adapter: OrderDetailAdapter,
    val estimateTime: String
) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        overMillTime.element = overMillTime.element + 60000
        // Example: current minus estimated prepare time is 300000 ms; after the first tick
        // overtime is 60000, so (300000+60000)/60000 = 6 minutes.
        var textTime = (currentTime - estimatePrepareTime + overMillTime.element) / 60000
        // A result under one minute is shown as 1 minute.
        if (textTime.toInt() == 0) {
            textTime = 1
        }
        var content = ""
        if (state == "15") {
            // Over 60 minutes is split into hours and leftover minutes, e.g. 125 gives 2 and 5.
            content = if (textTime > 60) {
                String.format(
                    adapter.mContext.getString(R.string.delivery_deliverying_time_out1_content),
                    textTime / 60, textTime - 60 * (textTime / 60)
                )
            } else {
                String.format(
                    adapter.mContext.getString(R.string.delivery_deliverying_time_out_content),
                    textTime,
                    estimateTime
                )
            }
        }
        // For any state other than "15" the content stays empty, so the status text is cleared.
        adapter.statusContentTv.text =
            GeneralUtil.getSpannableString(content, R.color.color_333333)
    }
}
