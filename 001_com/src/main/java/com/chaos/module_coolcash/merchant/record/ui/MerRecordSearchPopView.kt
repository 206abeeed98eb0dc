/*
 * A dropdown filter panel for merchant transaction records. onCreate builds tappable label groups
 * for category, currency, operator and status, plus date and store fields, and reports each choice
 * to the OnItemClick listener instead of keeping filter state itself. The host opens the date and
 * store pickers through listener callbacks and writes the results back with updateStartDate,
 * updateEndDate, updateStore and updateOperator. Those setters reach views through fields that are
 * only assigned in onCreate, so calls made before then change nothing.
 */
package com.chaos.module_coolcash.merchant.record.ui

import android.content.Context
import android.widget.TextView
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.bills.ui.BillCategoryBean
import com.chaos.module_coolcash.merchant.record.model.AllStoreResponse
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * storeListRes drives both the store row and the operator labels; when it is null, both rows stay
 * hidden.
 */
class MerRecordSearchPopView constructor(
    context: Context,
    var storeListRes: AllStoreResponse? = null,
    val listener: OnItemClick
) : PartShadowPopupView(context) {

    companion object {
        /**
         * Passed to showDatePop so the host knows which date field, start or end, to fill when the
         * picker returns.
         */
        const val START_DATE_SELECT = 1
        const val END_DATE_SELECT = 2
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_mer_record_search
    }

    var startDate: TextView? = null
    var endDate: TextView? = null
    var tvStore: TextView? = null

    var operatorTitle: TextView? = null
    var operatorLabels: LablesView? = null
    var statusTitle: TextView? = null
    var statusLabels: LablesView? = null

    /**
     * Caps the panel at 90% of the window height, so a 2000px window gives at most 1800px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getWindowHeight(context) * 0.9f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val categoryLables = findViewById<LablesView>(R.id.category_labels)
        val categoryList: MutableList<BillCategoryBean> = ArrayList()
        // The "all" entry is built without a trade type, while the other entries carry the codes
        // "14", "12" and "15" that selectedCategory hands to the host.
        categoryList.add(
            BillCategoryBean(
                context.getString(R.string.all_cc),
                R.mipmap.bill_category_all
            )
        )
        categoryList.add(
            BillCategoryBean(
                context.getString(R.string.withdraw),
                R.mipmap.bill_category_charge,
                "14"
            )
        )
        categoryList.add(
            BillCategoryBean(
                context.getString(R.string.bill_receive),
                R.mipmap.bill_category_collection,
                "12"
            )
        )
        categoryList.add(
            BillCategoryBean(
                context.getString(R.string.bill_refund),
                R.mipmap.bill_category_refund,
                "15"
            )
        )
        categoryLables.setLabels(
            categoryList,
            LablesView.LabelTextProvider { label: TextView?, position: Int, data: BillCategoryBean ->
                data.name
            }
        )
        // Status labels matter only for the "14" category, so the status row shows just for that
        // category. INVISIBLE, unlike GONE, keeps the row's space in the layout.
        categoryLables.setOnLabelSelectChangeListener(object : LablesView.OnLabelSelectChangeListener {
            override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
                val bean = data as BillCategoryBean
                listener.selectedCategory(bean)
                if (bean.tradeType == "14") {
                    statusTitle?.visibility = VISIBLE
                    statusLabels?.visibility = VISIBLE
                } else {
                    statusTitle?.visibility = INVISIBLE
                    statusLabels?.visibility = INVISIBLE
                }
            }
        })

        val currencyLables = findViewById<LablesView>(R.id.currency_labels)
        val currencyList = mutableListOf(context.getString(R.string.all_cc), "USD", "KHR")
        currencyLables.setLabels(
            currencyList,
            LablesView.LabelTextProvider { label: TextView?, position: Int, data: String ->
                data
            }
        )
        currencyLables.setOnLabelSelectChangeListener(object : LablesView.OnLabelSelectChangeListener {
            override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
                // Position 0 is the localized "all" label, so it is sent as an empty string rather
                // than its display text.
                listener.selectedCurrency(if (position == 0) "" else (data as String))
            }
        })

        // Both groups start on their first label, "all".
        categoryLables.setSelects(0)
        currencyLables.setSelects(0)

        val storeTitle = findViewById<TextView>(R.id.store_title)
        tvStore = findViewById<TextView>(R.id.store_value)
        storeTitle.visibility = GONE
        tvStore?.visibility = GONE
        // Only roles other than "12" and "13" get a store picker, and only when the store list is
        // present and non-empty. A null list leaves the row hidden by the lines above.
        if (GlobalVarUtils.getMerchantRole() != "12" && GlobalVarUtils.getMerchantRole() != "13") {
            val storeList = storeListRes?.storeList
            if (storeList != null) {
                if (storeList.isNotEmpty()) {
                    storeTitle.visibility = VISIBLE
                    tvStore?.visibility = VISIBLE
                } else {
                    storeTitle.visibility = GONE
                    tvStore?.visibility = GONE
                }
            }
        }
        // The tap handler is set even while the row is hidden; the host answers by showing a store
        // list and later calling updateStore.
        tvStore?.setOnClickListener {
            listener.showStoreListPop()
        }

        operatorTitle = findViewById<TextView>(R.id.operator_title)
        operatorLabels = findViewById<LablesView>(R.id.operator_labels)
        operatorTitle?.visibility = GONE
        operatorLabels?.visibility = GONE
        // Roles "12" and "13" get no store picker. Their operator row is filled from the first
        // store in the list; an empty list yields a null storeNo, so the row stays hidden.
        if (GlobalVarUtils.getMerchantRole() == "12" || GlobalVarUtils.getMerchantRole() == "13") {
            if (storeListRes?.storeList != null) {
                val storeNo = storeListRes?.storeList?.firstOrNull()?.storeNo
                if (storeNo != null) {
                    updateOperator(storeNo)
                }
            }
        }

        statusTitle = findViewById<TextView>(R.id.status_title)
        statusLabels = findViewById<LablesView>(R.id.status_labels)
        val statusList = mutableListOf(
            context.getString(R.string.all_cc),
            context.getString(R.string.status_success),
            context.getString(R.string.status_fail),
            context.getString(R.string.status_processing)
        )
        statusLabels?.setLabels(
            statusList,
            LablesView.LabelTextProvider { label: TextView?, position: Int, data: String ->
                data
            }
        )
        statusLabels?.setOnLabelSelectChangeListener(object : LablesView.OnLabelSelectChangeListener {
            override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
                // Maps label positions to status codes: 1 to "12", 2 to "13", 3 to "11", and "all"
                // (position 0) to an empty string.
                var sta = ""
                if (position == 1) {
                    sta = "12"
                } else if (position == 2) {
                    sta = "13"
                } else if (position == 3) {
                    sta = "11"
                }
                listener.selectedStatus(sta)
            }
        })
        // Selected after the listener is attached, so the default is "all".
        statusLabels?.setSelects(0)

        //日期控件
        startDate = findViewById<TextView>(R.id.start_date)
        startDate?.setOnClickListener {
            listener.showDatePop(START_DATE_SELECT)
        }
        endDate = findViewById<TextView>(R.id.end_date)
        endDate?.setOnClickListener {
            listener.showDatePop(END_DATE_SELECT)
        }

        // The store text and operator selection are reset only when their rows are visible. Hidden
        // rows keep whatever they last showed.
        findViewById<TextView>(R.id.reset).setOnClickListener {
            //重置 所有的都重置
            startDate?.text = context.getString(R.string.select_start_date)
            endDate?.text = context.getString(R.string.select_end_date)
            categoryLables.setSelects(0)
            currencyLables.setSelects(0)
            if (tvStore?.visibility == VISIBLE) {
                tvStore?.text = context.getString(R.string.all_store)
            }
            if (operatorLabels?.visibility == VISIBLE) {
                operatorLabels?.setSelects(0)
            }
            statusLabels?.setSelects(0)
            listener.reset()
        }

        // Confirm just asks the host to search; the host is expected to have collected the filters
        // from the earlier callbacks.
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            //确认执行查询
            listener.doSearch()
        }
    }

    fun updateStartDate(dateStr: String) {
        startDate?.text = dateStr
    }

    fun updateEndDate(dateStr: String) {
        endDate?.text = dateStr
    }

    fun updateStore(storeName: String) {
        tvStore?.text = storeName
    }

    /**
     * "-1" hides the operator row. Any other value selects the first store with that storeNo and
     * rebuilds the labels as "all" followed by each operator that has a name.
     */
    fun updateOperator(storeNo: String) {
        if (storeNo == "-1") {
            operatorTitle?.visibility = GONE
            operatorLabels?.visibility = GONE
        } else {
            val filterBeanArr = storeListRes?.storeList?.filter { it.storeNo == storeNo }
            // Elvis binds tighter than the comparison, so a null operator list counts as size 0
            // and the row is hidden.
            if (!filterBeanArr.isNullOrEmpty() && filterBeanArr[0].operator?.size ?: 0 > 0) {
                val operatorList = ArrayList<String>()
                operatorList.add(context.getString(R.string.all_cc))
                filterBeanArr[0].operator?.forEach {
                    it.name?.let { name -> operatorList.add(name) }
                }
                // If no operator had a name, the row is hidden.
                if (operatorList.size > 1) {
                    operatorTitle?.visibility = VISIBLE
                    operatorLabels?.visibility = VISIBLE
                    operatorLabels?.setLabels(
                        operatorList,
                        LablesView.LabelTextProvider { label: TextView?, position: Int, data: String ->
                            data
                        }
                    )
                    // The listener captures this filterBeanArr, so each updateOperator call
                    // replaces it with one bound to the newly chosen store.
                    operatorLabels?.setOnLabelSelectChangeListener(object : LablesView.OnLabelSelectChangeListener {
                        override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
                            if (position == 0) {
                                listener.selectedOperator("")
                            } else {
                                // Labels after "all" come from the same name-not-null filter, so
                                // position minus one indexes the filtered list. For example,
                                // operators [A, unnamed, B] give labels [all, A, B], and position
                                // 2 maps to index 1, which is B. An operator without a mobile
                                // number sends no callback.
                                filterBeanArr[0].operator?.filter { it.name != null }?.get(position - 1)?.operatorMobile?.let { it1 -> listener.selectedOperator(it1) }
                            }
                        }
                    })
                    // Each rebuild goes back to "all" for the new store.
                    operatorLabels?.setSelects(0)
                } else {
                    operatorTitle?.visibility = GONE
                    operatorLabels?.visibility = GONE
                }
            } else {
                operatorTitle?.visibility = GONE
                operatorLabels?.visibility = GONE
            }
        }

    }

    /**
     * Implemented by the host to receive filter choices and picker requests. For the string
     * callbacks, an empty value means no filter.
     */
    interface OnItemClick {
        fun showStoreListPop()
        fun showDatePop(startOrEnd: Int)
        fun selectedOperator(operatorMobile: String)
        fun selectedStatus(status: String)
        fun selectedCurrency(cy: String)
        fun selectedCategory(categoryBean: BillCategoryBean)
        fun reset()
        fun doSearch()
    }
}
