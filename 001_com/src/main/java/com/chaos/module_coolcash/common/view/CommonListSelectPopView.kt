/*
 * Shows a bottom popup with a title and a one-column list of ListItemBean rows. Tapping a row
 * closes the popup and hands that row to the OnClickListener, while the cancel text only closes
 * it. The list is handed to the adapter once in onCreate, so later edits to dataList are not shown
 * unless they are pushed through mAdapter.
 */
package com.chaos.module_coolcash.common.view

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.adapter.CommonListAdapter
import com.chaos.module_coolcash.common.model.ListItemBean
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * @className: CommonListSelectPopView
 * @description: 公用 列表进行选择popup
 */
@NBSInstrumented
class CommonListSelectPopView(
    context: Context,
    val title: String,
    var dataList: MutableList<ListItemBean>,
    var onClickListener: OnClickListener?
) : BottomPopupView(context) {

    /**
     * Null until onCreate builds it.
     */
    var mAdapter: CommonListAdapter? = null

    interface OnClickListener {
        fun selected(item: ListItemBean)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_common_list_select
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        mAdapter = CommonListAdapter()
        val rvRecyclerView = findViewById<RecyclerView>(R.id.rv_list)
        rvRecyclerView.adapter = mAdapter
        rvRecyclerView.layoutManager = LinearLayoutManager(rvRecyclerView.context)
        mAdapter?.setNewData(dataList)
        // The popup is dismissed before the callback runs, and nothing is reported when
        // onClickListener is null.
        mAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            dismiss()
            onClickListener?.run {
                // The cast requires every adapter item to be a ListItemBean.
                selected(adapter?.getItem(position) as ListItemBean)
            }
        }
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            // The instrumentation enter and exit calls bracket the click so it is tracked, and
            // dismiss runs between them.
            NBSActionInstrumentation.onClickEventEnter(it)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

}
