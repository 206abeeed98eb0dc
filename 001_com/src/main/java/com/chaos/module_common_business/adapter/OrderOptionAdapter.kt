/*
 * Maps order action codes to labelled, styled buttons, in the same two-pass way as the common
 * option adapter but with a smaller label set and other shapes and colours. The first when picks a
 * string resource from a list built on each bind, or hides option_tv for an unknown code. The
 * second when sets a 100dp-radius background and a text colour.
 */
package com.chaos.module_common_business.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import chaos.glidehelper.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.R
import com.noober.background.drawable.DrawableCreator

/**
 * 订单操作adapter
 */
class OrderOptionAdapter(
    @LayoutRes layoutResId: Int = R.layout.item_order_option,
    var businessLine: String? = null
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    /**
     * Codes that the common option adapter handles but this one does not, such as GO_NOW_RE_BUY,
     * GO_NOW_RE_PAY and CALL_RETURN, take the else branch here and are hidden.
     */
    override fun convert(helper: BaseViewHolder?, item: String?) {

        var itemTextView1: TextView? = null
        if (helper != null) {
            itemTextView1 = helper.getView(R.id.option_tv)
        }

        if (helper != null) {
            helper.setText(R.id.option_tv, item)
        }
        // The list has 11 entries, at indices 0 to 10, and is rebuilt on every bind. The when
        // below reads it by index, so CONFIRM_PICKUP maps to index 10, wm_confirm_receipt.
        var list = arrayListOf(
            R.string.common_order_option_pay,
            R.string.common_order_option_confirm,
            R.string.common_order_option_refund_detail,
            R.string.common_order_option_evaluate,
            R.string.common_order_option_cancel,
            R.string.delivery_exchange,
            R.string.common_order_option_re_buy,
            R.string.order_again,
            R.string.order_transfer,
            R.string.order_nearby_bug,
            R.string.wm_confirm_receipt
        )

        // Shows the view again in case a recycled holder was hidden for an earlier unknown code;
        // setGone with true makes it visible.
        if (helper != null) {
            helper.setGone(R.id.option_tv, true)
        }
        when (item) {
            "PAY_NOW" -> {
                helper?.setText(R.id.option_tv, list[0])
            }

            "CONFIRM_RECEIPT" -> {
                helper?.setText(R.id.option_tv, list[1])
            }

            "REFUND_DETAIL" -> {
                helper?.setText(R.id.option_tv, list[2])
            }

            "ADD_COMMENT" -> {
                helper?.setText(R.id.option_tv, list[3])
            }

            "CANCEL_ORDER" -> {
                helper?.setText(R.id.option_tv, list[4])
            }

            "CONFIRM_PICKUP" -> {
                helper?.setText(R.id.option_tv, list[10])
            }

            "RE_BUY" -> {
                // The same business-line switch as the common adapter: the matching value selects
                // order_again at index 7, and any other value, including null, selects
                // common_order_option_re_buy at index 6.
                if (businessLine == "YumNow") {
                    helper?.setText(R.id.option_tv, list[7])
                } else {
                    helper?.setText(R.id.option_tv, list[6])
                }
            }

            "TRANSFER_PAYMENTS" -> {
                helper?.setText(R.id.option_tv, list[8])
            }

            "NEARBY_BUY" -> {
                helper?.setText(R.id.option_tv, list[9])
            }

            else -> {
                // A null or unknown code clears and hides the label, but the second when still
                // gives the view the outlined fallback style.
                helper?.setText(R.id.option_tv, "")
                helper?.setGone(R.id.option_tv, false)

            }
        }

        // RE_BUY, PAY_NOW and CONFIRM_PICKUP share one filled style with whiteText, whereas the
        // common adapter draws RE_BUY as an outline.
        when (item) {
            "RE_BUY", "PAY_NOW", "CONFIRM_PICKUP" -> {
                itemTextView1?.background=(DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 100f).toFloat())
                    .setSolidColor(Color.parseColor("#FC2040"))
                    .build())
                itemTextView1?.setTextColor(ContextCompat.getColor(mContext, R.color.whiteText))
            }
            "ADD_COMMENT" -> {
                // ADD_COMMENT is filled like the codes above but with its own fill colour, parsed
                // through AppUtils.parseColor.
                itemTextView1?.background=(DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 100f).toFloat())
                    .setSolidColor(AppUtils.parseColor("#F83E00"))
                    .build())
                itemTextView1?.setTextColor(ContextCompat.getColor(mContext, R.color.whiteText))
            }
            "CANCEL_ORDER" -> {
                // CANCEL_ORDER and the else branch build the same outline, a 0.5dp stroke with no
                // solid colour and color_5D667F text. They differ only in whether the stroke
                // colour goes through Color.parseColor or AppUtils.parseColor.
                itemTextView1?.background=(DrawableCreator.Builder().setCornersRadius(
                    DensityUtil.dip2px(
                        mContext,
                        100f
                    ).toFloat()
                )
                    .setStrokeColor(Color.parseColor("#5D667F"))
                    .setStrokeWidth(DensityUtil.dip2px(mContext, 0.5f).toFloat())
                    .build())
                itemTextView1?.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.color_5D667F
                    )
                )
            }
            else -> {
                // Fallback for codes that have a label but no style of their own, such as
                // CONFIRM_RECEIPT or REFUND_DETAIL, and for hidden unknown codes.
                var drawable = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 100f).toFloat())
                    .setStrokeColor(AppUtils.parseColor("#5D667F"))
                    .setStrokeWidth(DensityUtil.dip2px(mContext, 0.5f).toFloat())
                    .build()
                itemTextView1?.setBackground(drawable)
                itemTextView1?.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.color_5D667F
                    )
                )
            }
        }
    }
}
