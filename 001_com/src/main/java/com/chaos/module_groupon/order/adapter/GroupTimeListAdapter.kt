/*
 * Presents time strings as a single-choice list. The selection is remembered by its text in
 * currentTimeStr rather than by position, so every row whose text equals it is drawn selected. A
 * tap on a different time stores it, redraws all rows and posts the new string to timeStrLD, while
 * tapping the selected time does nothing.
 */
package com.chaos.module_groupon.order.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.getDinMediumFont

class GroupTimeListAdapter(timeList: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_group_time_view, timeList) {
    var currentTimeStr = ""
    var timeStrLD: SingleLiveEvent<String>? = LiveDataUtil.getLiveData(currentTimeStr)

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.getView<TextView>(R.id.tv_group_time)?.let { tvTime ->
            tvTime.text = item

            tvTime.typeface = getDinMediumFont()
            tvTime.isSelected = item == currentTimeStr
            tvTime.setOnClickListener {
                if (item == currentTimeStr) return@setOnClickListener
                currentTimeStr = item!!
                notifyDataSetChanged()
                timeStrLD?.postValue(currentTimeStr)
            }
        }

    }
}
