/*
 * Binds apartment bill rows in one of two modes chosen by selectType. In SINGLE mode each row is a
 * plain white card with no checkbox. In MULTI mode each row shows a checkbox whose look depends on
 * item.isChecked and on whether the row's currency matches selectedCy. The caller sets selectType,
 * selectedCy and the flags, and rows pick up changes only when they are rebound, for example after
 * notifyDataSetChanged.
 */
package com.chaos.module_coolcash.apartment.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.apartment.model.ApartmentBillBean
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.elrania.keyboard.library.DensityUtil
import com.noober.background.drawable.DrawableCreator

class ApartmentBillAdapter(resId: Int = R.layout.item_apartment_bill) :
    BaseQuickAdapter<ApartmentBillBean, BaseViewHolder>(resId) {
    /**
     * When true, SINGLE-mode rows show the iv_goto arrow; MULTI-mode rows always hide it.
     */
    var showGotoImg = false
    // 是否显示选择按钮
    var showSelectBtn = true
    /**
     * Currency that the selected bills share, read only in MULTI mode; an empty value means none
     * is set, so no row is greyed out.
     */
    var selectedCy: String = ""
    /**
     * Compared against the literals SINGLE and MULTI in convert, where it picks both the row
     * styling and the checkbox visibility.
     */
    var selectType: String = "SINGLE"

    fun setShowSelect(showSelectBtn: Boolean) {
        this.showSelectBtn = showSelectBtn
    }

    override fun convert(helper: BaseViewHolder?, item: ApartmentBillBean?) {

        val ll = helper?.getView<ConstraintLayout>(R.id.layout_info)
        val iv = helper?.getView<ImageView>(R.id.iv_select)
        val tvName = helper?.getView<TextView>(R.id.tv_name)
        val tvDes = helper?.getView<TextView>(R.id.tv_des)
        val tvStatus = helper?.getView<TextView>(R.id.tv_status)
        val tvMoney = helper?.getView<TextView>(R.id.tv_money)
        val ivGoto = helper?.getView<ImageView>(R.id.iv_goto)

        item?.let {
            tvName?.text = item.merchantName
            tvDes?.text = item.paymentItems
            // The status text is always the waiting-for-payment string here, whatever state the
            // bill itself is in.
            tvStatus?.text = mContext.getString(R.string.waiting_pay)
            tvMoney?.let { view ->
                MoneyUtils.setText(false, view, item.currency, item.paymentAmount?.cent)
            }
            // SINGLE styling uses the full-opacity palette on a white card with 8dp rounded
            // corners.
            if (selectType == "SINGLE") {
                iv?.visibility = View.GONE

                ll?.background = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 8F))
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .build()
                tvName?.setTextColor(Color.parseColor("#333333"))
                tvDes?.setTextColor(Color.parseColor("#999999"))
                tvStatus?.setTextColor(Color.parseColor("#FC2040"))
                tvMoney?.setTextColor(Color.parseColor("#333333"))
                if (showGotoImg) {
                    ivGoto?.visibility = View.VISIBLE
                }
            } else {

                iv?.visibility = View.VISIBLE
                ivGoto?.visibility = View.GONE
                // A row is disabled when a currency is already chosen and this bill's currency
                // differs. With selectedCy A and item.currency B, the row gets the disabled
                // checkbox and colours with alpha 0x7F, about half-transparent. With selectedCy
                // empty or equal to B, the checked state decides the icon.
                if (selectedCy != item.currency && selectedCy != "") {
                    iv?.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_checkbox_disable_bg
                        )
                    )
                    ll?.background = DrawableCreator.Builder()
                        .setCornersRadius(DensityUtil.dip2px(mContext, 8F))
                        .setSolidColor(Color.parseColor("#7FFFFFFF"))
                        .build()
                    tvName?.setTextColor(Color.parseColor("#7F333333"))
                    tvDes?.setTextColor(Color.parseColor("#7F999999"))
                    tvStatus?.setTextColor(Color.parseColor("#7FFC2040"))
                    tvMoney?.setTextColor(Color.parseColor("#7F333333"))
                } else {
                    if (item.isChecked) {
                        iv?.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.ic_checkbox_checked_bg
                            )
                        )
                    } else {
                        iv?.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.ic_checkbox_uncheck_bg
                            )
                        )
                    }
                    // Background and text colours are reset to full opacity on every bind, because
                    // a recycled view may still carry the dimmed ones.
                    ll?.background = DrawableCreator.Builder()
                        .setCornersRadius(DensityUtil.dip2px(mContext, 8F))
                        .setSolidColor(Color.parseColor("#FFFFFF"))
                        .build()
                    tvName?.setTextColor(Color.parseColor("#333333"))
                    tvDes?.setTextColor(Color.parseColor("#999999"))
                    tvStatus?.setTextColor(Color.parseColor("#FC2040"))
                    tvMoney?.setTextColor(Color.parseColor("#333333"))
                }

            }

        }
        // This runs even when item is null and overrides the branches above, so any selectType
        // other than MULTI hides the checkbox.
        if (selectType == "MULTI") {
            iv?.visibility = View.VISIBLE
        } else {
            iv?.visibility = View.GONE
        }
    }

}
