/*
 * Shows a bottom popup listing exactly two accounts, USD then KHR, and reports the one the user
 * taps. It builds the list in onCreate, so the adapter exists only after the popup is created. The
 * entry whose code equals accountChecked is marked as selected. A tap closes the popup first and
 * then passes the chosen AccountBean to the optional listener.
 */
package com.chaos.module_coolcash.transfer.ui

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.transfer.adapter.AccountAdapter
import com.chaos.module_coolcash.transfer.model.AccountBean
import com.lxj.xpopup.core.BottomPopupView

/**
 * @describe 账户选择框
 */
class AccountListPopView constructor(
    context: Context,
    var accountChecked: String,//默认选中的账户
    var onClickListener: OnClickListener?
) : BottomPopupView(context) {

    /**
     * Stays null until onCreate runs.
     */
    var mAdapter: AccountAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_account_list
    }

    override fun onCreate() {
        super.onCreate()
        mAdapter = AccountAdapter()
        findViewById<RecyclerView>(R.id.rv_account).adapter = mAdapter
        findViewById<RecyclerView>(R.id.rv_account).layoutManager =
            LinearLayoutManager(findViewById<RecyclerView>(R.id.rv_account).context)
        // The list is fixed and not loaded from anywhere; for example, accountChecked "KHR" gives
        // USD unchecked and KHR checked. A value matching neither code leaves both entries
        // unchecked.
        val dataList = ArrayList<AccountBean>()
        //USD账户
        dataList.add(
            AccountBean(
                context.getString(R.string.usd_account_cc),
                "USD",
                accountChecked == "USD"
            )
        )
        //KHR账户
        dataList.add(
            AccountBean(
                context.getString(R.string.khr_account_cc),
                "KHR",
                accountChecked == "KHR"
            )
        )
        mAdapter?.setNewData(dataList)
        // With a null onClickListener a tap only dismisses the popup.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            dismiss()
            onClickListener?.selected(adapter?.getItem(position) as AccountBean)
        }
    }

    /**
     * The caller implements this to receive the tapped account.
     */
    interface OnClickListener {
        fun selected(account: AccountBean?)
    }

}
