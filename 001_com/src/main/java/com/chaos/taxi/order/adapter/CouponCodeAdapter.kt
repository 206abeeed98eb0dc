/*
 * Binds TaxiCouponInfoBean entries to coupon-code rows. convert builds the price label from the
 * discount type, then sets a business-type tag, the localized title, the quantity and a validity
 * range. It returns early when there is no item or no context.
 */
package com.chaos.taxi.order.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.order.model.TaxiCouponInfoBean

class CouponCodeAdapter(layoutId: Int =R.layout.item_coupon_code ) :
    BaseQuickAdapter<TaxiCouponInfoBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: TaxiCouponInfoBean?) {
        item?:return
        val ctx = this@CouponCodeAdapter.mContext ?: return
        // Type 10 gives the currency symbol plus the thousands-formatted amount, and 11 gives the
        // formatted ratio plus "%OFF". Other types or missing values leave the price empty.
        var couponAmount : String? =null
        item.let { data->
            when (data.discountType) {
                10 -> {
                    couponAmount = data.couponAmount?.amount?.let {
                        TaxiUtils.getAmountSymbol(data.couponAmount?.currency) +TaxiUtils.formatThousands(it.toFloat())}
                }
                11 ->{
                    couponAmount = data.preferRatio?.let {TaxiUtils.formatPoint(it)+"%OFF"}
                }
                else -> {
                    couponAmount = null
                }
            }
            // When the list holds both 13 and 26, whichever comes later wins the tag text. With
            // neither, the tag is empty.
            helper?.getView<TextView>(R.id.tvTag)?.text = ""
            item.businessTypeList?.forEach { businessType->
                if (businessType == 13 && null!=helper){
                    helper.getView<TextView>(R.id.tvTag)?.text =ctx.getString(R.string.taxi_dialog_type_wm)
                }
                if (businessType == 26 && null!=helper){
                    helper.getView<TextView>(R.id.tvTag)?.text =ctx.getString(R.string.taxi_dialog_type_taxi)
                }
            }
            helper?.getView<TextView>(R.id.tvPrice)?.let {it.text =couponAmount?:""}
            helper?.getView<TextView>(R.id.tvTitle)?.let { it.text =data.couponTitleI18n?:""}
            // The quantity is appended to "x" as it is, with no default.
            helper?.getView<TextView>(R.id.tvNum)?.let { it.text ="x"+data.quantity}

            helper?.getView<TextView>(R.id.tvExpireDate)?.let { textView->
                val startDate = data.effectiveDate
                val endDate = data.expireDate
                if (startDate != null && endDate != null) {
                    // Both dates are cut to at most 16 characters and shown only as a pair; if
                    // either is missing, the field is cleared.
                    val start = startDate.take(16)
                    val end = endDate.take(16)
                    textView.text = "$start - $end"
                } else {
                    textView.text = ""
                }
            }
        }
    }



}
