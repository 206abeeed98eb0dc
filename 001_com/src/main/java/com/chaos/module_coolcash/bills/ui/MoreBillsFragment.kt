/*
 * Hosts the transactions-record screen on BillsViewModel with the fragment_more_bills layout. Only
 * initView does work, calling clearStatus and setting the title; the listener, data and observer
 * hooks add nothing beyond the base class.
 */
package com.chaos.module_coolcash.bills.ui

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.bills.viewmodel.BillsViewModel
import com.chaos.module_coolcash.databinding.FragmentMoreBillsBinding

class MoreBillsFragment: BaseMvvmFragment<FragmentMoreBillsBinding, BillsViewModel>() {

    override fun onBindLayout(): Int = R.layout.fragment_more_bills

    override fun initView() {

        clearStatus()

        setTitle(R.string.transactions_record)
    }

    override fun initListener() {
        super.initListener()


    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }

}
