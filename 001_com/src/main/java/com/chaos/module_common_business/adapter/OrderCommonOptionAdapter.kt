/*
 * Turns order action codes such as PAY_NOW or CANCEL_ORDER into pill-shaped buttons in a list.
 * Each convert runs two passes over the same option_tv view. The first pass picks a label from
 * arrayList by index, or hides the view for an unknown code. The second pass builds a rounded
 * background and sets a text colour for the code. The passes match codes separately, so a code can
 * have its own label but the fallback style, and the RE_BUY label also depends on businessLine.
 */
package com.chaos.module_common_business.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import chaos.glidehelper.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.R
import com.noober.background.drawable.DrawableCreator

/**
 * layoutResId has no default here, so callers must pass a layout that contains option_tv.
 * businessLine is mutable, but a change only reaches rows bound afterwards, so the caller must
 * trigger a rebind.
 */
class OrderCommonOptionAdapter constructor(
    layoutResId: Int,
    var businessLine: String? = null
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    /**
     * Labels are looked up by position, so reordering or inserting entries changes the text each
     * code shows. For example, CONFIRM_PICKUP reads index 10, the wm_confirm_receipt string, and
     * GO_NOW_RE_PAY reads index 12, taxi_repay.
     */
    val arrayList = arrayListOf(
        R.string.common_order_option_pay,
        R.string.common_order_option_confirm,
        R.string.refund_detail,
        R.string.Evaluate,
        R.string.common_order_option_cancel,
        R.string.delivery_exchange,
        R.string.common_order_option_re_buy,
        R.string.order_again,
        R.string.order_transfer,
        R.string.order_nearby_bug,
        R.string.wm_confirm_receipt,
        R.string.call_return,
        R.string.taxi_repay
    )


    override fun convert(helper: BaseViewHolder?, item: String?) {

        // Kept nullable so the styling pass below can use safe calls when no holder is passed.
        var itemTextView1: TextView? = null
        if (helper != null) {
            itemTextView1 = helper.getView(R.id.option_tv)
        }

        if (helper != null) {
            helper.setText(R.id.option_tv, item)
        }

        // Rows are recycled, so a view hidden by the else branch for an earlier unknown code must
        // be shown again before the new code is handled; in this library setGone(id, true) makes
        // the view visible.
        if (helper != null) {
            helper.setGone(R.id.option_tv, true)
        }

        when (item) {
            "PAY_NOW" -> {
                helper?.setText(R.id.option_tv, arrayList[0])
            }

            "CONFIRM_RECEIPT" -> {
                helper?.setText(R.id.option_tv, arrayList[1])
            }

            "REFUND_DETAIL" -> {
                helper?.setText(R.id.option_tv, arrayList[2])
            }

            "ADD_COMMENT" -> {
                helper?.setText(R.id.option_tv, arrayList[3])
            }

            "CANCEL_ORDER" -> {
                helper?.setText(R.id.option_tv, arrayList[4])
            }

            "CONFIRM_PICKUP" -> {
                // CONFIRM_PICKUP gets a different label from CONFIRM_RECEIPT: it uses index 10
                // instead of index 1.
                helper?.setText(R.id.option_tv, arrayList[10])
            }

            "RE_BUY" -> {
                // The exact match on this businessLine value shows order_again at index 7. Any
                // other value, including null, shows common_order_option_re_buy at index 6.
                if (businessLine == "YumNow") {
                    helper?.setText(R.id.option_tv, arrayList[7])
                } else {
                    helper?.setText(R.id.option_tv, arrayList[6])
                }
            }

            "GO_NOW_RE_BUY" -> {
                // GO_NOW_RE_BUY always shows index 7, whatever the business line, which is the
                // label RE_BUY gets only on the matching business line.
                helper?.setText(R.id.option_tv, arrayList[7])
            }

            "TRANSFER_PAYMENTS" -> {
                helper?.setText(R.id.option_tv, arrayList[8])
            }

            "NEARBY_BUY" -> {
                helper?.setText(R.id.option_tv, arrayList[9])
            }

            "GO_NOW_RE_PAY" -> {
                helper?.setText(R.id.option_tv, arrayList[12])
            }

            "CALL_RETURN" -> {
                // CALL_RETURN and GO_NOW_CALL_RETURN share the call_return label at index 11, but
                // only GO_NOW_CALL_RETURN has its own case in the styling pass.
                helper?.setText(R.id.option_tv, arrayList[11])
            }

            "GO_NOW_CALL_RETURN" -> {
                helper?.setText(R.id.option_tv, arrayList[11])
            }

            else -> {
                // A null or unknown code gets empty text and a hidden view; the styling pass still
                // runs and gives it the fallback style.
                helper?.setText(R.id.option_tv, "")
                helper?.setGone(R.id.option_tv, false)

            }
        }


        // Styles are matched separately from labels. Codes with no case here, such as
        // CONFIRM_RECEIPT, REFUND_DETAIL, TRANSFER_PAYMENTS, NEARBY_BUY and CALL_RETURN, fall
        // through to the else style. Each bind builds a new drawable with a 32dp corner radius
        // converted to pixels.
        when (item) {
            "PAY_NOW" -> {
                itemTextView1?.background = (DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 32f).toFloat())
                    .setSolidColor(Color.parseColor("#FC2040"))
                    .build())
                itemTextView1?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            }

            "ADD_COMMENT" -> {
                itemTextView1?.background = (DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 32f).toFloat())
                    .setSolidColor(AppUtils.parseColor("#FC2040"))
                    .build())
                itemTextView1?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            }

            "RE_BUY" -> {
                // RE_BUY uses the outlined look with a white fill and a 1dp stroke, not the filled
                // look of PAY_NOW, whatever the business line.
                itemTextView1?.background = (DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 32f).toFloat())
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .setStrokeColor(Color.parseColor("#FC2040"))
                    .setStrokeWidth(DensityUtil.dip2px(mContext, 1f).toFloat())
                    .build())
                itemTextView1?.setTextColor(Color.parseColor("#FC2040"))
            }

            "CONFIRM_PICKUP" -> {
                itemTextView1?.background = (DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 32f).toFloat())
                    .setSolidColor(Color.parseColor("#FC2040"))
                    .build())
                itemTextView1?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            }

            "GO_NOW_RE_BUY" -> {
                itemTextView1?.background = (DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 32f).toFloat())
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .setStrokeColor(Color.parseColor("#FC2040"))
                    .setStrokeWidth(DensityUtil.dip2px(mContext, 1f).toFloat())
                    .build())
                itemTextView1?.setTextColor(Color.parseColor("#FC2040"))
            }

            "CANCEL_ORDER" -> {
                // CANCEL_ORDER sets no solid colour, only a 0.5dp stroke, which is thinner than
                // the 1dp stroke used by the other outlined codes.
                itemTextView1?.background = (DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 32f).toFloat())
                    .setStrokeColor(Color.parseColor("#FC2040"))
                    .setStrokeWidth(DensityUtil.dip2px(mContext, 0.5f).toFloat())
                    .build())
                itemTextView1?.setTextColor(Color.parseColor("#FC2040"))
            }

            "GO_NOW_RE_PAY" -> {
                itemTextView1?.background = (DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 32f).toFloat())
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .setStrokeColor(Color.parseColor("#FC2040"))
                    .setStrokeWidth(DensityUtil.dip2px(mContext, 1f).toFloat())
                    .build())
                itemTextView1?.setTextColor(Color.parseColor("#FC2040"))
            }

            "GO_NOW_CALL_RETURN" -> {
                itemTextView1?.background = (DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 32f).toFloat())
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .setStrokeColor(Color.parseColor("#FC2040"))
                    .setStrokeWidth(DensityUtil.dip2px(mContext, 1f).toFloat())
                    .build())
                itemTextView1?.setTextColor(Color.parseColor("#FC2040"))
            }

            else -> {
                // Fallback for every other code: the same fill-and-outline look as RE_BUY, except
                // that the stroke colour is parsed through AppUtils.parseColor rather than
                // Color.parseColor.
                val drawable: Drawable = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 32f).toFloat())
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .setStrokeColor(AppUtils.parseColor("#FC2040"))
                    .setStrokeWidth(DensityUtil.dip2px(mContext, 1f).toFloat())
                    .build()
                itemTextView1?.background = drawable
                itemTextView1?.setTextColor(Color.parseColor("#FC2040"))
            }
        }
    }
}
