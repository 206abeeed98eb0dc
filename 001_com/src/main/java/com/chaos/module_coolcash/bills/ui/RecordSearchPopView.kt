/*
 * Builds a filter popup for the record list, with category labels, currency labels, start and end
 * date fields, and reset and confirm buttons. onCreate wires every control to the OnItemClick
 * listener, and each change is reported as it happens. Date picking is handed to the listener with
 * START_DATE_SELECT or END_DATE_SELECT, and the chosen date is written back through
 * updateStartDate or updateEndDate.
 */
package com.chaos.module_coolcash.bills.ui

import android.content.Context
import android.widget.TextView

import com.chaos.lib_common.widget.LablesView
import com.chaos.lib_common.widget.LablesView.LabelTextProvider
import com.chaos.lib_common.widget.LablesView.OnLabelSelectChangeListener
import com.chaos.module_coolcash.R
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 *@Desc    : 收支记录筛选弹窗
 */
class RecordSearchPopView(context: Context,
                          val listener: OnItemClick):PartShadowPopupView(context) {

    /**
     * These are kept as fields so that updateStartDate and reset can rewrite the text; they stay
     * null until onCreate finds the views.
     */
    var startDate: TextView? = null

    var endDate: TextView? = null

    /**
     * These codes are passed to showDatePop so the listener knows which date field the picked date
     * belongs to.
     */
    companion object {
        const val START_DATE_SELECT = 1
        const val END_DATE_SELECT = 2
    }

    override fun getImplLayoutId(): Int = R.layout.pop_record_search

    override fun onCreate() {
        super.onCreate()
        val categoryLabels = findViewById<LablesView>(R.id.category_labels)
        // Unlike BillCategoryPopView, this list has no "13" exchange entry and adds a "25" payment
        // entry that reuses the salary icon.
        val list = ArrayList<BillCategoryBean>(
            listOf(
                BillCategoryBean(
                    context.getString(R.string.all_cc),
                    R.mipmap.bill_category_all
                ),
                BillCategoryBean(
                    context.getString(R.string.bill_consume),
                    R.mipmap.bill_category_pay,
                    "10"
                ),
                BillCategoryBean(
                    context.getString(R.string.bill_transfer),
                    R.mipmap.bill_category_transfer,
                    "11"
                ),
                BillCategoryBean(
                    context.getString(R.string.bill_receive),
                    R.mipmap.bill_category_collection,
                    "12"
                ),
                BillCategoryBean(
                    context.getString(R.string.bill_cash_in),
                    R.mipmap.bill_category_charge,
                    "14"
                ),
                BillCategoryBean(
                    context.getString(R.string.bill_refund),
                    R.mipmap.bill_category_refund,
                    "15"
                ),
                BillCategoryBean(
                    context.getString(R.string.bill_cash_out),
                    R.mipmap.bill_category_withdraw,
                    "16"
                ),
                BillCategoryBean(
                    context.getString(R.string.bill_reward),
                    R.mipmap.bill_category_salary,
                    "18"
                ),
                BillCategoryBean(
                    context.getString(R.string.payment),
                    R.mipmap.bill_category_salary,
                    "25"
                )
            )
        )
        categoryLabels.setLabels(list, object :
            LabelTextProvider<BillCategoryBean> {
            override fun getLabelText(
                label: TextView?,
                position: Int,
                data: BillCategoryBean
            ): CharSequence {
                return data.name
            }
        })
        categoryLabels.setOnLabelSelectChangeListener(OnLabelSelectChangeListener {
            // isSelect is not checked, so every select-change callback reports data cast to a
            // category bean.
            label, data, isSelect, position -> listener.selectedCategory(data as BillCategoryBean)
        })
        val currencyLabels = findViewById<LablesView>(R.id.currency_labels)
        val tempList = mutableListOf<String>()
        with(tempList) {
            add(context.getString(R.string.all_cc))
            add("USD")
            add("KHR")
        }
        currencyLabels.setLabels(tempList, object :
            LabelTextProvider<String> {
            override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                return data
            }
        })
        currencyLabels.setOnLabelSelectChangeListener(OnLabelSelectChangeListener {
            label, data, isSelect, position ->
            val cy = if (position == 0) ""
            else data as String
            listener.selectedCurrency(cy)
        })

        // Both groups start on their "all" entry, which is the same state that reset restores.
        categoryLabels.setSelects(0)
        currencyLabels.setSelects(0)
        startDate = findViewById(R.id.start_date)
        startDate?.setOnClickListener {
            listener.showDatePop(START_DATE_SELECT)
        }
        endDate = findViewById(R.id.end_date)
        endDate?.setOnClickListener {
            listener.showDatePop(END_DATE_SELECT)
        }
        // Restores the placeholder date texts and the first label of each group, then notifies the
        // listener through reset().
        findViewById<TextView>(R.id.reset).setOnClickListener {
            startDate?.text = context.getString(R.string.select_start_date)
            endDate?.text = context.getString(R.string.select_end_date)
            categoryLabels.setSelects(0)
            currencyLabels.setSelects(0)
            listener.reset()
        }
        // Confirm only calls doSearch; the popup does not dismiss itself here.
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            listener.doSearch()
        }
    }

    /**
     * This does nothing before onCreate has run, because startDate is still null then.
     */
    fun updateStartDate(dateStr: String) {
        startDate?.text = dateStr
    }

    fun updateEndDate(dateStr: String) {
        endDate?.text = dateStr
    }

    /**
     * Filter changes arrive one at a time and no combined filter is ever handed over, so the
     * implementer must keep the selections until doSearch.
     */
    interface OnItemClick {
        fun selectedCategory(categoryBean: BillCategoryBean)
        fun selectedCurrency(cy: String)
        fun showDatePop(startOrEnd: Int)
        fun reset()
        fun doSearch()
    }
}
