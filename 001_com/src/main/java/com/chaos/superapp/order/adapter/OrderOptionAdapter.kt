/*
 * Renders one order action button from a server action code, replacing the code with a localized
 * label and styling the button by how prominent the action is. PAY_NOW, ADD_COMMENT and
 * CONFIRM_PICKUP get a filled rounded background with white text; every other item gets an
 * outlined background with coloured text.
 */
package com.chaos.superapp.order.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import chaos.glidehelper.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.superapp.R
import com.noober.background.drawable.DrawableCreator

class OrderOptionAdapter(
    @LayoutRes layoutResId: Int = R.layout.item_order_option
) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val textView = helper?.getView<TextView>(R.id.option_tv)
        // The raw code is written first, so a code not matched below stays visible as its own
        // text.
        helper?.setText(R.id.option_tv, item)

        // The cases below index into this list by position, so reordering it changes which label
        // each code gets; for example, RE_BUY reads index 4, order_again.
        val stringType: MutableList<Int> = arrayListOf(com.chaos.module_common_business.R.string.common_order_option_pay,
            com.chaos.module_common_business.R.string.common_order_option_confirm,
            R.string.refund_detail,
            R.string.Evaluate,
            com.chaos.module_common_business.R.string.order_again,
            R.string.wm_confirm_receipt)

        when(item) {
            "RE_BUY" -> {
                helper?.setText(com.chaos.module_common_business.R.id.option_tv, stringType[4])
            }

            "PAY_NOW" -> {
                helper?.setText(com.chaos.module_common_business.R.id.option_tv, stringType[0])
            }

            "ADD_COMMENT" -> {
                helper?.setText(com.chaos.module_common_business.R.id.option_tv, stringType[3])
            }

            "REFUND_DETAIL" -> {
                helper?.setText(com.chaos.module_common_business.R.id.option_tv, stringType[2])
            }

            "CONFIRM_RECEIPT" -> {
                helper?.setText(com.chaos.module_common_business.R.id.option_tv, stringType[1])
            }
            "CONFIRM_PICKUP" -> {
                helper?.setText(com.chaos.module_common_business.R.id.option_tv, stringType[5])
            }
        }



        // Both branches set the background and text colour on every bind, so a recycled view never
        // keeps the other style.
        if (item == "PAY_NOW" ||
            item == "ADD_COMMENT" ||
            item == "CONFIRM_PICKUP"
        ) {
            val mBackground = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 100F))
                .setSolidColor(AppUtils.parseColor("#FFFC2040"))
                .build()
            textView?.background = mBackground
            textView?.setTextColor(mContext.resources.getColor(R.color.whiteText))
        } else {
            // Only a 0.5dp stroke is set here, with no solid colour, which gives the outlined
            // style.
            val whiteBg = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 100F))
                .setStrokeColor(AppUtils.parseColor("#FFFC2040"))
                .setStrokeWidth(DensityUtil.dip2px(mContext, 0.5F))
                .build()
            textView?.background = whiteBg
            textView?.setTextColor(mContext.resources.getColor(R.color.color_FC2040))
        }
    }
}
