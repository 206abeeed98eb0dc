/*
 * Shows money limits as a list below a fixed header row. initView builds the adapter with its
 * header and binds it to the RecyclerView. initData asks the view model to load the limits. Each
 * limitData update clears the loading status and replaces the rows with the response data.
 */
package com.chaos.module_coolcash.main.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentLimitMoneyBinding
import com.chaos.module_coolcash.main.adapter.LimitMoneyAdapter
import com.chaos.module_coolcash.main.viewmodel.LimitMoneyViewModel

class LimitMoneyFragment : BaseMvvmFragment<FragmentLimitMoneyBinding, LimitMoneyViewModel>() {

    var mAdapter: LimitMoneyAdapter? = null

    override fun onBindLayout(): Int = R.layout.fragment_limit_money

    override fun initView() {
        setTitle(getString(R.string.money_limit_title))
        mAdapter = LimitMoneyAdapter()
        val headerView =
            LayoutInflater.from(context).inflate(R.layout.item_limit_money_header, null)
        mAdapter?.addHeaderView(headerView)
        mBinding?.limitListRecyclerview?.let {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(it.context)
        }

    }

    override fun initData() {
        mViewModel?.limitMoney()
    }

    override fun initViewObservable() {
        mViewModel?.limitData?.observe(this) {
            clearStatus()
            val transList = it.data
            // The header view stays in place while setNewData swaps out the rows beneath it.
            mAdapter?.setNewData(transList)
        }
    }
}
