/*
 * A partial-shadow popup that collects filters for a record search: a start date, an end date and
 * trade-type labels. It keeps no filter values itself. Each tap goes to the OnItemClick listener,
 * which opens date pickers and pushes the chosen text back through updateStartDate and
 * updateEndDate. Dismissing the popup by any route ends in doSearch, so the confirm button only
 * dismisses.
 */
package com.chaos.module_coolcash.apartment.ui

import com.chaos.module_coolcash.common.model.TradeTypeBean
import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_coolcash.R
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils

@SuppressLint("ViewConstructor")
class RecordSearchPopView(
        context: Context,
        val listener: OnItemClick,
) : PartShadowPopupView(context) {

    /**
     * The host implements these; showDatePop receives START_DATE_SELECT or END_DATE_SELECT so it
     * knows which field to fill.
     */
    interface OnItemClick {
        fun showDatePop(startOrEnd: Int)
        fun reset()
        fun selectedTradeType(type: String, isSelected: Boolean)
        fun doSearch()
    }

    companion object {
        const val START_DATE_SELECT = 1
        const val END_DATE_SELECT = 2
    }

    /**
     * Set only in onCreate, so the update methods do nothing before the popup is created, because
     * of the safe calls.
     */
    var startDate: TextView? = null
    var endDate: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_payment_record_search
    }

    /**
     * Caps the popup at half the window height; a 2000 px window gives 1000.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getWindowHeight(context) * .5f).toInt()
    }

    /**
     * Runs on every dismissal, not only confirm, so closing by tapping the shadow also searches
     * with whatever filters the listener has stored.
     */
    override fun doAfterDismiss() {
        super.doAfterDismiss()
        listener.doSearch()
    }

    override fun onCreate() {
        super.onCreate()
        startDate = this.findViewById(R.id.start_date)
        startDate?.setOnClickListener {
            listener.showDatePop(START_DATE_SELECT)
        }
        endDate = this.findViewById(R.id.end_date)
        endDate?.setOnClickListener {
            listener.showDatePop(END_DATE_SELECT)
        }

        val tradeTypeLabel = this.findViewById<LablesView>(R.id.trade_type_labels)
        // second value is the trade type code sent to the search
        val list = mutableListOf<TradeTypeBean>()
        list.add(TradeTypeBean(context.getString(R.string.all_cc), "all"))
        list.add(TradeTypeBean(context.getString(R.string.apartment_paid), "11"))
        list.add(TradeTypeBean(context.getString(R.string.refuse_pay), "15"))
        list.add(TradeTypeBean(context.getString(R.string.voucher_uploaded), "12"))
        list.add(TradeTypeBean(context.getString(R.string.status_closed), "16"))
        // Only the name is shown; the type code reaches the listener through the data object in
        // the selection callback.
        tradeTypeLabel?.setLabels(list, object : LablesView.LabelTextProvider<TradeTypeBean> {
            override fun getLabelText(label: TextView?, position: Int, data: TradeTypeBean): CharSequence {
               return data.name
            }

        })
        tradeTypeLabel?.setOnLabelSelectChangeListener(object : LablesView.OnLabelSelectChangeListener {
            override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
                // The listener gets each select and deselect separately, so it must add and remove
                // codes itself.
                listener.selectedTradeType((data as TradeTypeBean).type, isSelect)
            }
        })

        val reset = this.findViewById<TextView>(R.id.reset)
        reset.setOnClickListener {
            // This only restores the placeholder texts; the host's reset must clear its own stored
            // dates and types.
            startDate?.text = context.getString(R.string.select_start_date)
            endDate?.text = context.getString(R.string.select_end_date)
            tradeTypeLabel?.clearAllSelect()
            listener.reset()
        }
        val confirm = this.findViewById<TextView>(R.id.confirm)
        confirm.setOnClickListener { this.dismiss() }
    }

    fun updateStartDate(dateStr: String) {
        startDate?.text = dateStr
    }

    fun updateEndDate(dateStr: String) {
        endDate?.text = dateStr
    }
}
