/*
 * Binds order-tracking steps as a vertical timeline, giving each row a status label, a time text,
 * a dot or completed icon, and connector lines above and below. Connector visibility depends on
 * the row's position in the list, while colors and icon size depend on the step's status, and a
 * finished step's lower connector also looks at the next item. Rows expect OrderTrackBean status
 * values 0, 1 or 2.
 */
package com.chaos.superapp.home.dialog

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.superapp.R

class OrderTrackAdapter(layoutid:Int = R.layout.item_order_track): BaseQuickAdapter<OrderTrackBean, BaseViewHolder>(layoutid) {
    override fun convert(helper: BaseViewHolder?, item: OrderTrackBean?) {
        val statusIV = helper?.getView<ImageView>(R.id.status_iv)
        val topLine = helper?.getView<View>(R.id.top_line_v)
        val bottomLine = helper?.getView<View>(R.id.bottom_line_v)

        if (item != null) {
            // The first row hides its top connector and the last row its bottom one; a one-item
            // list takes the first branch, so its bottom connector stays visible.
            val pos = helper?.adapterPosition
            if (pos == 0) {
                helper?.setVisible(R.id.top_line_v, false)
                helper?.setVisible(R.id.bottom_line_v, true)
            } else if (pos == data.size - 1) {
                helper?.setVisible(R.id.top_line_v, true)
                helper?.setVisible(R.id.bottom_line_v, false)
            } else {
                helper?.setVisible(R.id.top_line_v, true)
                helper?.setVisible(R.id.bottom_line_v, true)
            }
        }
        helper?.setText(R.id.status_name_tv, item?.keyName)
        // Time text choice: an empty valueTime shows the waiting string, finished steps show the
        // full date and time, and all others get the preview prefix plus day, month and time only.
        if (TextUtils.isEmpty(item?.valueTime)) {
            helper?.setText(R.id.status_time, mContext.getString(R.string.order_status_waiting))
        } else if (item?.status == 2) {
            helper?.setText(R.id.status_time, DateFormatUtils.getSdfTime(item.valueTime, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")))
        }else{
            helper?.setText(R.id.status_time,item?.valueTime?.let {
                mContext.getString(R.string.hint_preview_delivery_time)+ DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM HH:mm"))
            })
        }
        // Statuses 0 and 1 get the same pale connectors, grey regular text and small dot; only 2
        // is styled differently.
        when (item?.status) {
            0 -> {
                helper?.setTextColor(R.id.status_name_tv,mContext.resources.getColor(R.color.color_666666))
                val statusNameTv = helper?.getView<TextView>(R.id.status_name_tv)
                statusNameTv?.typeface = Typeface.DEFAULT
                topLine?.setBackgroundResource(R.color.color_FED2D9)
                bottomLine?.setBackgroundResource(R.color.color_FED2D9)
                helper?.setVisible(R.id.status_iv,true)
                helper?.setGone(R.id.status_complete_iv,false)
                // The cast requires status_iv to sit in a ConstraintLayout; the dot is sized to
                // 8dp converted to pixels.
                val params = statusIV?.layoutParams as ConstraintLayout.LayoutParams
                params.height = DensityUtil.dip2px(mContext,8f)
                params.width = DensityUtil.dip2px(mContext,8f)
                statusIV.layoutParams = params
            }
            1->{
                helper?.setTextColor(R.id.status_name_tv,mContext.resources.getColor(R.color.color_666666))
                val statusNameTv = helper?.getView<TextView>(R.id.status_name_tv)
                statusNameTv?.typeface = Typeface.DEFAULT
                topLine?.setBackgroundResource(R.color.color_FED2D9)
                bottomLine?.setBackgroundResource(R.color.color_FED2D9)
                helper?.setVisible(R.id.status_iv,true)
                helper?.setGone(R.id.status_complete_iv,false)
                val params = statusIV?.layoutParams as ConstraintLayout.LayoutParams
                params.height = DensityUtil.dip2px(mContext,8f)
                params.width = DensityUtil.dip2px(mContext,8f)
                statusIV.layoutParams = params
            }
            2->{
                helper?.setTextColor(R.id.status_name_tv,mContext.resources.getColor(R.color.color_333333))
                topLine?.setBackgroundResource(R.color.color_FC2040)

                // The lower connector is highlighted only when the next step is also finished, so
                // e.g. statuses 2, 2, 1 highlight the line between the first two rows and leave
                // the second row's lower line pale.
                if (helper != null && (helper.adapterPosition + 1 < data.size && data[helper.adapterPosition +1].status == 2)) {
                    bottomLine?.setBackgroundResource(R.color.color_FC2040)
                } else {
                    bottomLine?.setBackgroundResource(R.color.color_FED2D9)
                }
                helper?.setVisible(R.id.status_complete_iv,true)
                // status_iv is gone here but still resized to 15dp; a later bind with status 0 or
                // 1 sets it back to 8dp.
                helper?.setGone(R.id.status_iv,false)
                val params = statusIV?.layoutParams as ConstraintLayout.LayoutParams
                params.height = DensityUtil.dip2px(mContext,15f)
                params.width = DensityUtil.dip2px(mContext,15f)
                statusIV.layoutParams = params
            }
        }
    }

}
