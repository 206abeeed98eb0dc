/*
 * Shows a bottom sheet listing string options through OptionAdapter. Tapping a row dismisses the
 * popup and reports that row's index to the listener. The cancel text only dismisses.
 */
package com.chaos.module_bill_payment.common.view

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.module_bill_payment.R
import com.lxj.xpopup.core.BottomPopupView

class OptionListPopView(
    context: Context,
    var optionList: List<String>,
    var onClickListener: OnClickListener?
) : BottomPopupView(context) {

    /**
     * It is created in onCreate, so it stays null until the popup has been created.
     */
    var mAdapter: OptionAdapter? = null
    override fun getImplLayoutId(): Int {
        return R.layout.pop_option_list
    }

    override fun onCreate() {
        super.onCreate()
        mAdapter = OptionAdapter()

        findViewById<RecyclerView>(R.id.rv_option).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
        mAdapter?.setNewData(optionList)

        // The popup is dismissed before the callback runs. The position is the row's index into
        // optionList.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            dismiss()
            onClickListener?.selected(position)
        }
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            dismiss()
        }
    }

    interface OnClickListener {
        fun selected(position: Int?)
    }
}
