/*
 * Shows a part-shadow filter popup for wallet records, with category and currency label groups
 * plus start and end date fields, and forwards each choice to the OnItemClick listener instead of
 * keeping filter state itself. onCreate builds both label groups, preselects the first category
 * and the currency matching selectCy, and wires the buttons. Date picking happens in the host: a
 * date field click reports START_DATE_SELECT or END_DATE_SELECT, and the host writes the chosen
 * text back through updateStartDate or updateEndDate, which have an effect only after onCreate has
 * looked up the fields.
 */
package com.chaos.module_coolcash.main.ui

import android.content.Context
import android.widget.TextView
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.KeyValueBean
import com.lxj.xpopup.impl.PartShadowPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class WalletDetailSearchPopView(context: Context, val selectCy: String = "", val listener: OnItemClick) : PartShadowPopupView(context) {

    /**
     * Codes passed to showDatePop so the host knows which date field to fill when it calls back.
     */
    companion object {
        const val START_DATE_SELECT = 1
        const val END_DATE_SELECT = 2
    }

    /**
     * Null until onCreate runs, so updateStartDate and updateEndDate do nothing before then.
     */
    var startDate : TextView? = null
    var endDate : TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_record_search
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.query_date_tips).text = context.getString(R.string.date_select_tips_2)
        val categoryLables = findViewById<LablesView>(R.id.category_labels)
        val mLabels = mutableListOf<KeyValueBean>()
        // The catch-all entry sits at index 0, which is the index setSelects(0) preselects on open
        // and on reset.
        mLabels.add(KeyValueBean("",context.getString(R.string.all_cc)))
        mLabels.add(KeyValueBean("04",context.getString(R.string.bill_transfer)))
        mLabels.add(KeyValueBean("01",context.getString(R.string.bill_consume)))
        mLabels.add(KeyValueBean("02",context.getString(R.string.top_up)))
        mLabels.add(KeyValueBean("03",context.getString(R.string.withdraw)))
        mLabels.add(KeyValueBean("10",context.getString(R.string.promotion_status)))
        mLabels.add(KeyValueBean("05",context.getString(R.string.exchange)))
        mLabels.add(KeyValueBean("06",context.getString(R.string.settlement)))
        //退款
        mLabels.add(KeyValueBean("09", context.getString(R.string.bill_refund)))
        //自动调整
        mLabels.add(KeyValueBean("08", context.getString(R.string.auto_adjustment)))
        //贷款
        mLabels.add(KeyValueBean("11", context.getString(R.string.loan)))
        // Each label shows the bean's value text, while the whole bean, key included, is what
        // selectedCategory receives.
        categoryLables.setLabels(mLabels) { _, _, data -> data.value}
        categoryLables.onLabelSelectChangeListener = object : LablesView.OnLabelSelectChangeListener{
            override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
                // isSelect is not checked; the bean of whichever label changed is forwarded.
                listener?.selectedCategory(data as KeyValueBean)
            }
        }

        val currencyLabels = findViewById<LablesView>(R.id.currency_labels)
        val currencyMLabels = mutableListOf(
            context.getString(R.string.all_cc),
            "USD",
            "KHR"
        )
        currencyLabels.setLabels(currencyMLabels) { _, _, data -> data}
        currencyLabels.onLabelSelectChangeListener = object : LablesView.OnLabelSelectChangeListener{
            override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
                // Position 0 is the localized "all" label, so it is reported as an empty string
                // rather than its display text; other positions send the code as shown, e.g.
                // position 2 sends "KHR".
                listener?.selectedCurrency(if (position==0) "" else data as String)
            }
        }
        // Preselection indices follow the list order above: 0 is all, 1 is USD, 2 is KHR.
        categoryLables.setSelects(0)
        if(selectCy == "USD"){
            currencyLabels.setSelects(1)
        }else if(selectCy == "KHR"){
            currencyLabels.setSelects(2)
        }else{
            currencyLabels.setSelects(0)
        }

        startDate = findViewById<TextView>(R.id.start_date)
        startDate?.setOnClickListener {
            listener?.showDatePop(START_DATE_SELECT)
        }

        endDate = findViewById<TextView>(R.id.end_date)
        endDate?.setOnClickListener {
            listener?.showDatePop(END_DATE_SELECT)
        }

        // Reset restores the placeholder texts and first labels in the popup, then tells the
        // listener to clear its own filter state.
        findViewById<TextView>(R.id.reset).setOnClickListener {
            startDate?.text = context.getString(R.string.select_start_date)
            endDate?.text = context.getString(R.string.select_end_date)
            categoryLables.setSelects(0)
            currencyLabels.setSelects(0)
            listener?.reset()
        }

        // Confirm only signals the listener; the filter values were already delivered as each
        // choice changed.
        findViewById<TextView>(R.id.confirm).setOnClickListener {

            listener?.doSearch()

        }
    }

    fun updateStartDate(dateStr:String){
        startDate?.text = dateStr

    }

    fun updateEndDate(dateStr:String){
        endDate?.text = dateStr

    }

    /**
     * Callbacks through which the host receives every filter change and the date, reset and search
     * requests.
     */
    interface OnItemClick {
        fun showDatePop(startOrEnd: Int)
        fun selectedCategory(categoryBean: KeyValueBean)
        fun selectedCurrency(cy: String)
        fun reset()
        fun doSearch()
    }
}
