/*
 * Shows a partial-shadow popup for filtering orders by date range and trade type, capped at half
 * the window height. The popup keeps no filter values itself. Date taps, label selection changes
 * and reset are each reported to the OnItemClick listener. The listener must hold the chosen
 * filters and push picked dates back through updateStartDate and updateEndDate. Every dismissal,
 * including the one from the confirm button, ends in listener.doSearch.
 */
package com.chaos.module_coolcash.secured.ui

import com.chaos.module_coolcash.common.model.TradeTypeBean
import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_coolcash.R
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils

@SuppressLint("ViewConstructor")
class OrderSearchPopView(context: Context, val listener: OnItemClick) :
    PartShadowPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_payment_order_search
    }

    override fun getMaxHeight(): Int {
        // A 1920-pixel window caps the popup at 960 pixels.
        return (XPopupUtils.getWindowHeight(context) * .5f).toInt()
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        // Search is tied to dismissal rather than to the confirm button, so closing the popup any
        // other way also triggers doSearch.
        listener.doSearch()
    }

    /**
     * These codes are passed to showDatePop so the listener knows which field a picked date
     * belongs to.
     */
    companion object {
        const val START_DATE_SELECT = 1
        const val END_DATE_SELECT = 2
    }

    /**
     * Null until onCreate finds the views, so updateStartDate and updateEndDate called before then
     * do nothing.
     */
    var startDate: TextView? = null
    var endDate: TextView? = null

    override fun onCreate() {
        super.onCreate()
        startDate = findViewById(R.id.start_date)
        startDate?.setOnClickListener {
            listener.showDatePop(START_DATE_SELECT)
        }
        endDate = findViewById(R.id.end_date)
        endDate?.setOnClickListener {
            listener.showDatePop(END_DATE_SELECT)
        }
        findViewById<LablesView>(R.id.trade_type_labels)?.let {
            val tradeTypeList = mutableListOf<TradeTypeBean>()
            // Each type string is later parsed with toInt, so every code here must be numeric. The
            // first entry sits at position 0, which reset selects again.
            tradeTypeList.add(TradeTypeBean(context.getString(R.string.all_cc), "-1"))
            tradeTypeList.add(TradeTypeBean(context.getString(R.string.to_be_confirmed), "10"))
            tradeTypeList.add(TradeTypeBean(context.getString(R.string.to_be_paid), "11"))
            tradeTypeList.add(TradeTypeBean(context.getString(R.string.to_be_completed), "12"))
            tradeTypeList.add(TradeTypeBean(context.getString(R.string.completed), "13"))
            tradeTypeList.add(TradeTypeBean(context.getString(R.string.cancelled), "14"))
            tradeTypeList.add(TradeTypeBean(context.getString(R.string.refunded), "19"))
            tradeTypeList.add(
                TradeTypeBean(
                    context.getString(R.string.buyer_apply_for_refund),
                    "15"
                )
            )
            tradeTypeList.add(
                TradeTypeBean(
                    context.getString(R.string.seller_refuse_to_refund),
                    "16"
                )
            )
            tradeTypeList.add(
                TradeTypeBean(
                    context.getString(R.string.buyer_opened_dispute),
                    "17"
                )
            )
            tradeTypeList.add(TradeTypeBean(context.getString(R.string.opened_dispute), "18"))


            it.setLabels(tradeTypeList) { label, position, data -> data.name }
            // Selects and deselects are reported separately, so the listener must add or remove
            // each type itself.
            it.setOnLabelSelectChangeListener { label, data, isSelect, position ->
                listener.selectedTradeType((data as TradeTypeBean).type.toInt(), isSelect)
            }
        }

        findViewById<TextView>(R.id.reset).setOnClickListener { v ->
            startDate?.text = context.getString(R.string.select_start_date)
            endDate?.text = context.getString(R.string.select_end_date)
            // Placeholder texts and label 0 are restored here, but clearing the stored dates and
            // types is left to listener.reset.
            findViewById<LablesView>(R.id.trade_type_labels)?.setSelects(0)
            listener.reset()
        }
        // Only dismisses; the search itself comes from doAfterDismiss.
        findViewById<TextView>(R.id.confirm).setOnClickListener { view ->

            dismiss()
        }
    }

    interface OnItemClick {
        fun showDatePop(startOrEnd: Int)
        fun selectedTradeType(type: Int, isSelected: Boolean)
        fun reset()
        fun doSearch()
    }

    fun updateStartDate(dateStr: String) {
        startDate?.text = dateStr
    }

    fun updateEndDate(dateStr: String) {
        endDate?.text = dateStr
    }
}
