/*
 * Bottom sheet that lists TransferInfoSelectBean items under a title. It hands the caller's
 * ICountrySelect listener and mLastSelectPos to CountrySelectAdapter, so item choices reach the
 * caller through selected(). Tapping confirm calls confirm() and then closes the sheet.
 */
package com.chaos.module_coolcash.international.ui.dialog

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.international.adapter.CountrySelectAdapter
import com.chaos.module_coolcash.international.model.TransferInfoSelectBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 描述: 信息选择pop
 */
class InfoSelectPopView(applicationContext: Context, val title: String? = "", val mLastSelectPos: Int, val mlist: List<TransferInfoSelectBean>,
                        val mListener: ICountrySelect) : BottomPopupView(applicationContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_country_select
    }

    /**
     * Both methods have empty default bodies, so a caller implements only the callbacks it needs.
     */
    interface ICountrySelect {
        fun selected(indexPosition: Int) {}
        fun confirm() {}
    }

    override fun onCreate() {
        super.onCreate()
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle?.text = title

        rvList?.layoutManager = LinearLayoutManager(rvList.context)
        val listAdapter = CountrySelectAdapter(mListener = mListener, mLastIndex = mLastSelectPos)
        listAdapter.bindToRecyclerView(rvList)
        listAdapter.setNewData(mlist)

        // The listener is notified first and the sheet closes afterwards. confirm() carries no
        // index, so the caller must keep the last value it got from selected().
        tvConfirm?.clicks()?.subscribe {
            mListener.confirm()
            dismiss()
        }
    }

    /**
     * Caps the sheet at 80% of the window height. For example, a 2000 px window allows at most
     * 1600 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getWindowHeight(context) * .8f).toInt()
    }
}
