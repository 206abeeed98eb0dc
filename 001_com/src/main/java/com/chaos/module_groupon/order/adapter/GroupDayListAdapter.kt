/*
 * Shows GroupDayBean days as a single-choice picker. The chosen row's adapter position is kept in
 * currentPosition, where -1 means none is chosen, and each new choice is posted to positionLD for
 * observers. A cell's look depends on enable, canChecked and whether it is the chosen one, and a
 * flag view marks today. Only days that are both enabled and checkable react to taps.
 */
package com.chaos.module_groupon.order.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.getDinMediumFont
import com.chaos.module_groupon.order.model.GroupDayBean
import com.noober.background.drawable.DrawableCreator

import commons.android.app.fenmemex.uinorm_library.widget.util.UIUtil

class GroupDayListAdapter(dayBeanList: List<GroupDayBean>) : BaseQuickAdapter<GroupDayBean, BaseViewHolder>(R.layout.item_group_day_view, dayBeanList) {

    var currentPosition: Int = -1
    var positionLD: SingleLiveEvent<Int>? = LiveDataUtil.getLiveData(currentPosition)

    override fun convert(helper: BaseViewHolder?, item: GroupDayBean?) {
        helper?.getView<TextView>(R.id.tv_day)?.let { tv ->
            item?.let {
                tv.text = item.day.toString()
                tv.typeface = getDinMediumFont()
                // Disabled days get gray text and no background, and enabled but uncheckable days
                // get white text on a gray rounded pill. The chosen day gets white text on a red
                // pill, and any other day gets dark text.
                if (item.enable) {
                    if (!item.canChecked) {
                        tv.setTextColor(mContext.resources.getColor(R.color.white))
                        tv.setBackgroundDrawable(DrawableCreator.Builder()
                            .setCornersRadius(UIUtil.dp2px(mContext, 20f).toFloat())
                            .setSolidColor(mContext.resources.getColor(R.color.color_CCCCCC))
                            .build())
                    } else if (currentPosition == helper.adapterPosition) {
                        tv.setTextColor(mContext.resources.getColor(R.color.white))
                        tv.setBackgroundDrawable(DrawableCreator.Builder()
                            .setCornersRadius(UIUtil.dp2px(mContext, 20f).toFloat())
                            .setSolidColor(mContext.resources.getColor(R.color.color_FC2040))
                            .build())
                    } else {
                        tv.setTextColor(mContext.resources.getColor(R.color.color_333333))
                        // Clearing the background matters because a recycled view may still carry
                        // a pill from an earlier row.
                        tv.setBackgroundResource(0)
                    }
                } else {
                    tv.setTextColor(mContext.resources.getColor(R.color.color_999999))
                    tv.setBackgroundResource(0)
                }
            }
        }
        helper?.setGone(R.id.v_today_flag, item?.isToday ?: false)
        helper?.itemView?.setOnClickListener {
            if ((item?.enable == true) and (item?.canChecked == true)) {
                // Tapping the chosen day again does nothing and posts no event.
                if (currentPosition == helper.adapterPosition) return@setOnClickListener
                currentPosition = helper.adapterPosition
                // The whole list is redrawn so the previously chosen row loses its red pill.
                notifyDataSetChanged()
                positionLD?.postValue(currentPosition)
            }
        }

    }
}
