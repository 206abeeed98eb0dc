/*
 * Binds each ExpressEvents entry into a timeline row. The row's status, description and formatted
 * event time fill three text views. Two connector lines are shown or hidden by the row's place in
 * the list, so the first row has no line above it and the last row has no line below it.
 */
package com.chaos.module_shop.main.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.StringUtils
import com.chaos.module_shop.main.model.ExpressEvents

class LogisticsInfoAdapter @JvmOverloads constructor(
    layoutResId: Int = R.layout.item_logistics_info
) : BaseQuickAdapter<ExpressEvents, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: ExpressEvents?) {
        val tvEventDesc = helper?.getView<TextView>(R.id.tv_description)
        val tvStatus = helper?.getView<TextView>(R.id.tv_status)
        val tvEventTime = helper?.getView<TextView>(R.id.tv_event_time)

        tvEventDesc?.text = item?.status
        tvStatus?.text = item?.eventDesc
        tvEventTime?.text = StringUtils.getDateToString(item?.eventTime!!)

        val position = helper?.layoutPosition
        val topLine = helper?.getView<View>(R.id.line_top)
        val bottomLine = helper?.getView<View>(R.id.line_bottom)

        if (position == null || position != 0) {
            topLine?.visibility = View.VISIBLE
        } else {
            topLine?.visibility = View.GONE
        }
        // With three events, rows 0 and 1 keep the bottom line, and row 2, which equals itemCount
        // - 1, hides it.
        if (position == null || position != itemCount - 1) {
            bottomLine?.visibility = View.VISIBLE
        } else {
            bottomLine?.visibility = View.GONE
        }

    }
}
