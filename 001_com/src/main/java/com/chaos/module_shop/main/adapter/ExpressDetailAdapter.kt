/*
 * Draws logistics events as a vertical timeline. Each row shows a status, a description and a
 * formatted event time. The connector line is hidden above the first event and below the last, so
 * the timeline has open ends. Header rows are left out of the count through mHeadViewCount.
 */
package com.chaos.module_shop.main.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.StringUtils
import com.chaos.module_shop.main.model.ExpressEvents

class ExpressDetailAdapter(
    layoutResId: Int = R.layout.item_logistics_info,

    val mHeadViewCount: Int = 0
) : BaseQuickAdapter<ExpressEvents, BaseViewHolder>(layoutResId) {

    override fun convert(
        helper: BaseViewHolder?,
        item: ExpressEvents?
    ) {

        val tv_description = helper?.getView<TextView>(R.id.tv_description)
        val tv_status = helper?.getView<TextView>(R.id.tv_status)
        val tv_event_time = helper?.getView<TextView>(R.id.tv_event_time)

        tv_description?.text = item?.status
        tv_status?.text = item?.eventDesc
        val date =
            StringUtils.getDateToString(item?.eventTime!!)
        tv_event_time?.text = date

        val position = helper?.layoutPosition?.minus(mHeadViewCount)

        val line_top = helper?.getView<View>(R.id.line_top)
        val line_bottom = helper?.getView<View>(R.id.line_bottom)

         if (position == 0) {
             line_top?.visibility = View.GONE
         } else {
             line_top?.visibility = View.VISIBLE
         }
        // 获取实际数据的最后下标
        val itemCount = itemCount - mHeadViewCount - 1
         if (position == itemCount) {
             line_bottom?.visibility = View.GONE
         } else {
             line_bottom?.visibility = View.VISIBLE
         }
    }
}
