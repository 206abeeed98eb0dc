/*
 * Fills one coupon row in a BaseQuickAdapter list from a TaxiCouponInfoBean. convert picks a price
 * label by discount type, then writes the title, the count and an optional spend-threshold
 * subtitle into the row's TextViews. It returns early when there is no item or no context, and the
 * row's views then keep their old content.
 */
package com.chaos.taxi.order.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.order.model.TaxiCouponInfoBean

class CouponActivityAdapter(layoutId: Int =R.layout.item_banner_coupons_child ): BaseQuickAdapter<TaxiCouponInfoBean, BaseViewHolder>(layoutId)  {

    override fun convert(helper: BaseViewHolder?, item: TaxiCouponInfoBean?) {
        val data = item ?:return
        val ctx = this@CouponActivityAdapter.mContext ?: return
        // Type 10 shows the currency symbol plus the thousands-formatted amount, and 11 shows the
        // formatted ratio plus "%OFF". Any other type falls back to the amount form. A missing
        // amount or ratio gives null, which shows as an empty price.
        val couponAmount = when (data.discountType) {
            10 -> {
                 data.couponAmount?.amount?.let {
                    TaxiUtils.getAmountSymbol(data.couponAmount?.currency) +TaxiUtils.formatThousands(it.toFloat())}
            }
            11 ->{
                data.preferRatio?.let {TaxiUtils.formatPoint(it)+"%OFF"}
            }
            else -> {
                data.couponAmount?.amount?.let {TaxiUtils.getAmountSymbol(data.couponAmount?.currency) +TaxiUtils.formatThousands(it.toFloat())}
            }
        }

        helper?.getView<TextView>(R.id.tvPrice)?.let {it.text =couponAmount?:""}
        helper?.getView<TextView>(R.id.tvTitle)?.let { it.text =data.couponTitle?:""}
        // A missing count shows as "x1".
        helper?.getView<TextView>(R.id.tvNumber)?.let { it.text ="x"+(data.count?:1)}
        // setGone(id, true) makes the view visible, so the subtitle shows only for a threshold
        // above zero. With no threshold, the subtitle is hidden.
        helper?.getView<TextView>(R.id.tvSubtitle)?.let {textView->
            data.thresholdAmount?.amount?.let { amount ->
                helper.setGone(R.id.tvSubtitle,amount>0)
                // The text is written even for a zero threshold; only the view is hidden.
                textView.text = ctx.getString(R.string.taxi_coupon_threshold_amount, TaxiUtils.formatPoint(amount))
            } ?: helper.setGone(R.id.tvSubtitle, false)
        }
    }
}
