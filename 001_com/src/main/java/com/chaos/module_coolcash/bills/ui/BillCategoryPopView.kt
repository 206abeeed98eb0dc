/*
 * Shows a partial-shadow popup with a four-column grid of bill categories and reports the one
 * tapped through OnItemClick. onCreate builds a fixed category list, hands it to
 * BillCategoryAdapter and wires the tap handler. A tap passes that item's tradeType to the
 * listener, then dismisses the popup.
 */
package com.chaos.module_coolcash.bills.ui

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.module_coolcash.R
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 *@Desc    : 类目选择弹窗
 */
class BillCategoryPopView(context: Context,
                          val listener: OnItemClick): PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int =  R.layout.pop_bill_category

    override fun onCreate() {
        super.onCreate()
        val adapter = BillCategoryAdapter()
        findViewById<RecyclerView>(R.id.category_recyclerview).apply {
            this.adapter = adapter
            layoutManager = GridLayoutManager(context, 4)
        }

        val list = ArrayList<BillCategoryBean>()
        // The first entry passes no tradeType, so it carries the constructor default of an empty
        // string rather than a numeric code.
        list.add(BillCategoryBean(context.getString(R.string.all_cc), R.mipmap.bill_category_all))
        list.add(BillCategoryBean(context.getString(R.string.bill_consume),
            R.mipmap.bill_category_pay, "10"))
        list.add(BillCategoryBean(context.getString(R.string.bill_transfer),
            R.mipmap.bill_category_transfer, "11"))
        list.add(BillCategoryBean(context.getString(R.string.bill_receive),
            R.mipmap.bill_category_collection, "12"))
        list.add(BillCategoryBean(context.getString(R.string.bill_exchange),
            R.mipmap.bill_category_exchange, "13"))
        list.add(BillCategoryBean(context.getString(R.string.bill_cash_in),
            R.mipmap.bill_category_charge, "14"))
        list.add(BillCategoryBean(context.getString(R.string.bill_refund),
            R.mipmap.bill_category_refund, "15"))
        list.add(BillCategoryBean(context.getString(R.string.bill_cash_out),
            R.mipmap.bill_category_withdraw, "16"))
        list.add(BillCategoryBean(context.getString(R.string.bill_reward),
            R.mipmap.bill_category_salary, "18"))
        adapter.setNewData(list)
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = list[position]
            listener.click(bean.tradeType)
            dismiss()
        }
    }

    interface OnItemClick {
        /**
         * The default applies only when a caller omits the argument; the popup always passes the
         * bean's tradeType, which may be null.
         */
        fun click(tradeType: String? = "")
    }
}
