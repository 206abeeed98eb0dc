/*
 * Renders a refund timeline row by row. statusName picks the event title from string resources,
 * the description and time are filled or cleared, and a small round dot marks the step. The first
 * adapter position gets the bgRedDrawable dot and every later row gets the gray one, so the list
 * is expected to put its leading step first.
 */
package com.chaos.superapp.order.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.superapp.R
import com.chaos.superapp.order.model.RefundProgressBean
import com.noober.background.drawable.DrawableCreator

@SuppressWarnings("unchecked")
class RefundProgressAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_refund_progress) :
    BaseQuickAdapter<RefundProgressBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: RefundProgressBean?) {
        val statusName: String? = item?.statusName
        // Codes not listed here, and a null status, give an empty title.
        val eventTitle: String = when (statusName) {
            "26" -> mContext.getString(R.string.refund_detail_request)
            "35" -> mContext.getString(R.string.refund_detail_approve)
            "27" -> mContext.getString(R.string.refund_detail_aggree)
            "28" -> mContext.getString(R.string.refund_detail_refused)
            "30" -> mContext.getString(R.string.refund_detail_suc)
            "34" -> mContext.getString(R.string.refund_detail_suc)
            else -> ""
        }
        // For codes 27 and 30 the description is dropped even when des is set; otherwise a null
        // des becomes an empty string.
        val desText: String = if (statusName == "27" || statusName == "30") "" else item?.des ?: ""

        helper?.setText(R.id.event_name_tv, eventTitle)
        helper?.setText(R.id.des_tv, desText)
        // The description view is shown only when there is text, so rows without one take no
        // space.
        helper?.setGone(R.id.des_tv, desText.isNotEmpty())
        val statusIv: ImageView? = helper?.getView(R.id.status_iv)
        val time = item?.time
        // Without a time the time text is cleared, so a recycled view shows no stale time.
        if (time != null && helper != null) {
            helper.setText(
                R.id.time_tv,
                DateFormatUtils.getSdfTime(time, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))
            )
        } else {
            helper?.setText(R.id.time_tv, "")
        }

        // Both dots are 8 by 8 ovals built anew on each bind and differ only in fill color.
        val bgRedDrawable: Drawable = DrawableCreator.Builder()
            .setShape(DrawableCreator.Shape.Oval)
            .setSizeHeight(8f)
            .setSizeWidth(8f)
            .setSolidColor(AppUtils.parseColor("#FC821A"))
            .build()
        val bgGrayDrawable: Drawable = DrawableCreator.Builder()
            .setSizeHeight(8f)
            .setShape(DrawableCreator.Shape.Oval)
            .setSizeWidth(8f)
            .setSolidColor(AppUtils.parseColor("#E2E2E2"))
            .build()
        if (helper?.adapterPosition == 0) {
            statusIv?.background = bgRedDrawable
        } else {
            statusIv?.background = bgGrayDrawable
        }
    }
}
