/*
 * A drop-down partial-shadow popup collects voucher search filters: a start date, an end date, a
 * store and an operator. It inflates pop_voucher_search and hands clicks to the OnItemClick
 * listener, which runs the actual pickers and the search. The host pushes chosen values back
 * through updateStartDate, updateEndDate, updateStore and updateOperator. These setters reach
 * views that are found only in onCreate, so calls made before onCreate leave the views unchanged.
 * GlobalVarUtils.merchantRole and storeListRes decide whether the store row or the operator row
 * can appear.
 */
package com.chaos.module_coolcash.merchant.voucher.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.merchant.record.model.AllStoreResponse
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils

@SuppressLint("ViewConstructor")
class VoucherSearchPopView(context: Context, var storeListRes: AllStoreResponse? = null, val listener: OnItemClick) :
    PartShadowPopupView(context) {
    /**
     * These values are passed to showDatePop so the listener can tell which date field the picked
     * date belongs to.
     */
    companion object {
        // 起始日期
        const val START_DATE_SELECT = 1

        // 结束日期
        const val END_DATE_SELECT = 2
    }

    /**
     * Null until onCreate looks it up, which is why every access uses a safe call.
     */
    var startDate: TextView? = null
    var endDate: TextView? = null
    var tvStore: TextView? = null

    // 刷票人下拉
    var operatorTitle: TextView? = null
    var operatorLabels: LablesView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_voucher_search
    }

    override fun onCreate() {
        super.onCreate()

        // 门店
        val storeTitle = findViewById<TextView>(R.id.store_title)
        tvStore = findViewById<TextView>(R.id.store_value)
        // The store row starts hidden and is shown below only when merchantRole is neither "12"
        // nor "13" and the store list is non-empty. A null storeListRes or null storeList keeps it
        // hidden.
        storeTitle.visibility = View.GONE
        tvStore?.visibility = View.GONE

        if (GlobalVarUtils.merchantRole != "12" && GlobalVarUtils.merchantRole != "13") {
            val storeList = storeListRes?.storeList
            if (storeList != null) {
                if (storeList.isNotEmpty()) {
                    storeTitle.visibility = View.VISIBLE
                    tvStore?.visibility = View.VISIBLE
                } else {
                    storeTitle.visibility = View.GONE
                    tvStore?.visibility = View.GONE
                }
            }
        }

        tvStore?.setOnClickListener {
            // 显示门店列表
            listener.showStoreListPop()
        }


        operatorTitle = findViewById<TextView>(R.id.operator_title)
        operatorLabels = findViewById<LablesView>(R.id.operator_labels)

        operatorTitle?.visibility = View.GONE
        operatorLabels?.visibility = View.GONE
        // For roles "12" and "13", the operators of the first store are loaded at once. A null or
        // empty store list leaves the operator row hidden.
        if (GlobalVarUtils.merchantRole == "12" || GlobalVarUtils.merchantRole == "13") { // 刷票人列表
            storeListRes?.storeList?.firstOrNull()?.storeNo?.let { updateOperator(it) }
        }

        // 起始日期
        startDate = findViewById<TextView>(R.id.start_date)
        startDate?.setOnClickListener { listener.showDatePop(START_DATE_SELECT) }
        endDate = findViewById<TextView>(R.id.end_date)
        endDate?.setOnClickListener { listener.showDatePop(END_DATE_SELECT) }

        // 重置
        findViewById<TextView>(R.id.reset).setOnClickListener {
            // Reset restores only the two date placeholders on the popup itself. The store and
            // operator views are left untouched, and the rest is up to the listener.
            startDate?.text = context.getString(R.string.select_start_date)
            endDate?.text = context.getString(R.string.select_end_date)
            listener.reset()
        }
        // 查询
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            listener.doSearch()
        }
    }


    override fun getMaxHeight(): Int {
        // The popup height is capped at half the window, so a 1920-pixel window allows at most
        // 960.
        return (XPopupUtils.getWindowHeight(context) * .5f).toInt()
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
     * "-1" hides the operator row. Any other storeNo is matched against storeListRes, and only the
     * first matching store's operators are used.
     */
    fun updateOperator(storeNo: String) {
        if (storeNo == "-1") {
            operatorTitle?.visibility = View.GONE
            operatorLabels?.visibility = View.GONE
        } else {
            val filterStoreList = storeListRes?.storeList?.filter { storeNo == it.storeNo }
            if (filterStoreList == null || filterStoreList.isEmpty()) {
                operatorTitle?.visibility = View.GONE
                operatorLabels?.visibility = View.GONE
                return
            }
            if (filterStoreList[0].operator != null && filterStoreList[0].operator!!.size > 0) {
                val operatorList = ArrayList<String?>()
                val allCC = context.getString(R.string.all_cc)
                // Label 0 is always the "all" entry, so operator labels start at position 1, and
                // position p maps to index p - 1 among the operators that have a name.
                operatorList.add(allCC)
                filterStoreList[0].operator?.forEach {
                    if (it?.name != null) {
                        operatorList.add(it.name)
                    }
                }
                // A size above one means at least one named operator besides the "all" entry. If
                // every operator has a null name, only "all" remains and the row is hidden.
                if (operatorList.size > 1) {
                    operatorTitle?.visibility = View.VISIBLE
                    operatorLabels?.visibility = View.VISIBLE
                    operatorLabels?.setLabels<String?>(operatorList, object : LablesView.LabelTextProvider<String?> {
                        override fun getLabelText(label: TextView?, position: Int, data: String?): CharSequence? {
                            return data
                        }

                    })
                    operatorLabels?.setOnLabelSelectChangeListener(object : LablesView.OnLabelSelectChangeListener {
                        override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
                            // The "all" label reports an empty string instead of a mobile number.
                            if (position == 0) { // first option
                                listener.selectedOperator("")
                            } else {
                                // The list is filtered the same way as the labels so that indexes
                                // line up. An operator whose mobile is null triggers no callback.
                                filterStoreList[0].operator?.filter { op -> op?.name != null }?.let {
                                    it[position - 1]?.operatorMobile?.let { mobile ->
                                        listener.selectedOperator(mobile)
                                    }
                                }
                            }
                        }
                    })
                    // Label 0, the "all" entry, is selected initially.
                    operatorLabels?.setSelects(arrayOf(0).toIntArray())
                } else {
                    operatorTitle?.visibility = View.GONE
                    operatorLabels?.visibility = View.GONE
                }
            } else {
                operatorTitle?.visibility = View.GONE
                operatorLabels?.visibility = View.GONE
            }

        }
    }

    /**
     * showDatePop receives START_DATE_SELECT or END_DATE_SELECT. The host is expected to answer
     * through the popup's update methods.
     */
    interface OnItemClick {
        fun showDatePop(startOrEnd: Int)
        fun reset()
        fun doSearch()
        fun showStoreListPop()

        // 选择刷票人
        fun selectedOperator(operatorMobile: String)
    }
}
