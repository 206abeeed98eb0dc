/*
 * Binds PostCouponResponse rows for a coupon picker that allows one selection and has expandable
 * details on each row. updateSelected keeps the selected flag set on at most one item, records its
 * position in selectedPosition and refreshes the old and new rows. convert reads that flag for the
 * check icon. convert first hides every optional view, then shows each one again based on the
 * coupon's data, its validity and the two constructor flags. The expand button flips isExpanded on
 * the item itself, so a row that is bound again shows the same state.
 */
package com.chaos.taxi.order.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.order.model.PostCouponResponse

/**
 * Both flags are tested with == true, so null acts like false.
 */
class CouponAdapter(
    private val hasDropOffPoint: Boolean? =false,
    private val platformIsConflictCoupon:Boolean? =false,
    layoutId: Int = R.layout.item_coupon
) : BaseQuickAdapter<PostCouponResponse, BaseViewHolder>(layoutId) {
    /**
     * Index of the selected row, or -1 when no row is selected; updateSelected is the only method
     * here that changes it.
     */
    var selectedPosition = -1

    /**
     * Returns the newly selected item. It returns null when a tap clears the selection or the
     * position has no item. Example: with row 2 selected, tapping row 5 clears row 2, selects row
     * 5, sets selectedPosition to 5 and returns that item. Tapping row 5 again returns null and
     * resets selectedPosition to -1.
     */
    fun updateSelected(position: Int):PostCouponResponse? {
        val item = getItem(position)
        if (null !=item){
            // 点击的是已选中的项，取消选中
            if (item.selected) {
                item.selected = false
                notifyItemChanged(position)
                selectedPosition = -1 // 没有选中的项
                return null
            } else {
                // 取消原来的选中项
                if (selectedPosition != -1) {
                    getItem(selectedPosition)?.selected = false
                    notifyItemChanged(selectedPosition)
                }
                // 选中新的项
                item.selected = true
                notifyItemChanged(position)
                selectedPosition = position
                return item
            }
        }
        return null
    }


    override fun convert(helper: BaseViewHolder?, item: PostCouponResponse?) {
        item?:return
        val data =item.appUserCouponListRespDTO ?:return
        val ctx = this@CouponAdapter.mContext ?: return

        // Rows are recycled, so every optional view is reset to gone first. Without this, a row
        // could keep the badges, divider or overlay of the coupon it showed before.
        helper?.setGone(R.id.lyExpand,false)
        helper?.setGone(R.id.tvAvailablePay,false)
        helper?.setGone(R.id.tvBestOffers,false)
        helper?.setGone(R.id.line,false)
        helper?.setGone(R.id.tvUnavailable,false)
        helper?.setGone(R.id.tvDiscount,false)
        helper?.setGone(R.id.alpha,false)
        helper?.setGone(R.id.tvAvailablePrice,false)


        // Unlike the price in CouponActivityAdapter, types other than 10 and 11 get no price text
        // here.
        val couponAmount = when (data.discountType) {
            10 -> {
                data.couponAmount?.amount?.let {
                    TaxiUtils.getAmountSymbol(data.couponAmount?.currency) +TaxiUtils.formatThousands(it.toFloat())}
            }
            11 ->{
                data.preferRatio?.let {TaxiUtils.formatPoint(it)+"%OFF"}
            }
            else -> {
                null
            }
        }

        if (data.discountType == 11){
            // The best-offers line appears only for ratio coupons that carry a preferLimitUsd.
            data.preferLimitUsd?.let { info ->
                helper?.setText(R.id.tvBestOffers,ctx.getString(R.string.taxi_coupons_best_offers,TaxiUtils.formatThousands(info.amount?.toFloat())))
                helper?.setGone(R.id.tvBestOffers,true)
            }
        }

        if (!data.couponInvalidReason.isNullOrEmpty()){
            helper?.setGone(R.id.line,true)
            helper?.setGone(R.id.tvUnavailable,true)
            helper?.setText(R.id.tvUnavailable, data.couponInvalidReason)
        }
        // This flag applies to the whole adapter, so when it is true the divider and discount note
        // show on every row.
        if (platformIsConflictCoupon ==true){
            helper?.setGone(R.id.line,true)
            helper?.setGone(R.id.tvDiscount,true)
        }

        helper?.getView<TextView>(R.id.tvPrice)?.let {it.text =couponAmount?:""}
        helper?.getView<TextView>(R.id.tvTitle)?.let { it.text =data.couponTitle?:""}

        helper?.getView<TextView>(R.id.tvExpireDate)?.let { textView->
            val startDate = data.noFormatCouponEffectiveDate
            val endDate = data.noFormatCouponExpireDate
            if (startDate != null && endDate != null) {
                // Each date keeps at most its first 16 characters; shorter strings pass unchanged.
                val start = startDate.take(16)
                val end = endDate.take(16)
                textView.text = ctx.getString(R.string.coupon_expireDate)+start+" - "+end
            } else {
                textView.text = ""
            }
        }
        // The threshold line is shown only for an amount above 0.0, although its text below is
        // always set.
        data.thresholdAmount?.amount?.let {amount-> if (amount >0.0)  helper?.setGone(R.id.tvAvailablePrice,true)}
        helper?.getView<TextView>(R.id.tvAvailablePrice)?.let { it.text =ctx.getString(
            R.string.taxi_coupon_threshold_amount,
            data.thresholdAmount?.amount?.let { TaxiUtils.formatPoint(it) }) }
        helper?.getView<TextView>(R.id.tvAvailableScope)?.let { textView->
            val endContent = StringBuilder().apply {
                append(ctx.getString(R.string.taxi_coupon_model))
                // Names are joined with ", ", and the index test skips the separator after the
                // last one. For example, three types A, B and C give "A, B, C" after the prefix. A
                // null entry adds no name but still gets its separator.
                item.couponBizTypeDTOList?.forEachIndexed { index, bean ->
                    append(bean?.bizName?:"")
                    if (index < (item.couponBizTypeDTOList?.size ?:0) -1) {
                        append(", ")
                    }
                }
            }
            textView.text = endContent
        }

        val ivSelect = helper?.getView<ImageView>(R.id.ivSelect)
        val lyExpand = helper?.getView<LinearLayout>(R.id.lyExpand)
        // The icon follows the selected flag, but the disabled icon just below may replace it.
        ivSelect?.setImageResource(if (item.selected) R.mipmap.ic_coupon_selected else R.mipmap.ic_coupon_unselected)
        //10-时间段不可用 20-城市/业务线不可用 30-金额使用门槛不可用 15-未在有效期内 21-AOI不可用 22-aba收费标准不可用
        val thereInvalidType = data.couponInvalidType
        if (null != thereInvalidType) {
            // Per the codes above, type 30 (amount threshold) greys the row only when a drop-off
            // point is known. Any other non-null type always greys it, and a null type leaves the
            // row as it is.
            if (hasDropOffPoint ==true || thereInvalidType != 30){
                helper?.setGone(R.id.alpha,true)
                ivSelect?.setImageResource(R.mipmap.ic_coupon_selected_disable)
            }
        }

        helper?.setText(R.id.tvAvailableTime,ctx.getString(R.string.coupon_available_time)+data.period)
        // The pay-channel line is visible only when payChannel is not empty.
        helper?.setGone(R.id.tvAvailablePay,!data.payChannel.isNullOrEmpty())
        helper?.setText(R.id.tvAvailablePay,ctx.getString(R.string.taxi_coupons_pay_channel)+data.payChannel)


        // 初始状态下设置visibility
        if (item.isExpanded) {
            // Only the expanded case is set here; collapsed rows stay gone because of the reset at
            // the top.
            lyExpand?.visibility = View.VISIBLE
        }

        helper?.setImageResource(R.id.btnExpand,if (item.isExpanded) R.mipmap.ic_taxi_arrow_up else R.mipmap.ic_taxi_arrow_down)

        // 点击按钮切换展开/收缩
        helper?.getView<ImageView>(R.id.btnExpand)?.let { btnExpand->
            btnExpand.setOnClickListener {
                // A new listener is set on each bind, so it always acts on the item this row
                // currently shows.
                toggleVisibilityWithAnimation(item, lyExpand!!, btnExpand)
            }
        }
    }
    /**
     * Maps an invalid-type code to its message; null or an unlisted code gives an empty string.
     */
    fun getInvalidContent(context: Context, thereInvalidType:Int?):String{
        //不可用类型（10-时间段不可用 20-城市/业务线不可用 30-金额使用门槛不可用 15-未在有效期内 21-AOI不可用 22-aba收费标准不可用）
        return when(thereInvalidType){
            10 ->context.getString(R.string.taxi_coupons_not_time)
            20 ->context.getString(R.string.taxi_coupons_not_model)
            30 ->context.getString(R.string.taxi_coupons_not_amount)
            15 ->context.getString(R.string.taxi_coupons_not_period)
            21 ->context.getString(R.string.taxi_coupons_not_aoi)
            22 ->context.getString(R.string.taxi_coupons_not_aba)
            else ->""
        }
    }
    /**
     * The flag is stored on the model, so convert restores the same arrow and visibility when the
     * row is bound again.
     */
    private fun toggleVisibilityWithAnimation(response: PostCouponResponse, lyExpand: View, btnExpand: ImageView) {
        response.isExpanded=!response.isExpanded
        if (response.isExpanded) {
            // 展开
            lyExpand.visibility = View.VISIBLE
            //展开时设置为“收起”图标
            btnExpand.setImageResource(R.mipmap.ic_taxi_arrow_up)
        } else {
            // 收缩
            lyExpand.visibility = View.GONE
            //收缩时设置为“展开”图标
            btnExpand.setImageResource(R.mipmap.ic_taxi_arrow_down)
        }
    }

}
