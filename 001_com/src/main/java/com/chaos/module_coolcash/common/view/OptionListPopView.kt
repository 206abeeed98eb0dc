/*
 * Bottom XPopup sheet that lists optionList as rows in a RecyclerView through OptionAdapter.
 * Tapping a row dismisses the sheet and reports the row's index to onClickListener, while the
 * cancel text only dismisses.
 */
package com.chaos.module_coolcash.common.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.payment.adapter.OptionAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class OptionListPopView(context: Context, var optionList : List<String>, var  onClickListener: OnClickListener?) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_option_list
    }

    var mAdapter: OptionAdapter? = null

    /**
     * Caps the sheet at 90% of the window height; for a 2000 px window the limit is 1800 px, and
     * longer lists scroll inside it.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getWindowHeight(context) * .9f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        mAdapter =  OptionAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.rv_option)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        mAdapter?.setNewData(optionList)
        // The sheet is dismissed before the callback runs, and with a null listener a tap only
        // closes it.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            dismiss()
            onClickListener?.selected(position)
        }

        findViewById<TextView>(R.id.cancel_tv).setOnClickListener {  dismiss() }
    }


    interface  OnClickListener{
        fun selected(position : Int?)
    }

}
