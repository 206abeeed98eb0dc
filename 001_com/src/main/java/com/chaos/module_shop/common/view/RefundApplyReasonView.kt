/*
 * Shows a bottom sheet listing refund reasons vertically, with one row per reason showing its
 * name. Tapping a row closes the sheet and reports the row's position and reason to the listener.
 * The cancel text only closes the sheet.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.DictBean
import com.lxj.xpopup.core.BottomPopupView

class RefundApplyReasonView(
    mContext: Context,
    var reasonList: ArrayList<DictBean>,var listener: OnSelectListener) :
    BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.refund_apply_reason
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerViewApplyReason: RecyclerView = findViewById(R.id.recycler_view_apply_reason)
        val adapter = ReasonAdapter()
        recyclerViewApplyReason.layoutManager = LinearLayoutManager(context)
        recyclerViewApplyReason.adapter = adapter
        // Dismisses first, then reads the reason from the adapter's current data at the tapped
        // position; that data is the reasonList loaded below.
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            val dictBean = adapter.data[position] as DictBean;
            listener.onSelect(position, dictBean)
        }
        // Loads the reasons after the click listener is set; an empty list shows no rows.
        adapter.setNewData(reasonList)
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            dismiss()
        }
    }

    inner class ReasonAdapter(layoutResId: Int = R.layout.item_refund_reason)
        : BaseQuickAdapter<DictBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: DictBean) {
            helper.getView<TextView>(R.id.tv_reason).text = item.name
        }


    }

    interface OnSelectListener {
        fun onSelect(position: Int, dictBean: DictBean)
    }
}
