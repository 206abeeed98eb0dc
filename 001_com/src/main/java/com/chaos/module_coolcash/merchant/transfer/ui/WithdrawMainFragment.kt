/*
 * Builds the merchant withdrawal menu from two sources. A wallet entry is added locally when the
 * merchant role code is "10". A bank entry is appended later, once the view model's function list
 * arrives and holds a qualifying entry. initView must run before initData: it creates menuAdapter,
 * and while the adapter is null every safe call on it does nothing. A tapped item's type string
 * selects the screen to open, and only the wallet route carries operatorNo.
 */
package com.chaos.module_coolcash.merchant.transfer.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentWithdrawMainBinding
import com.chaos.module_coolcash.home.model.FuncBean
import com.chaos.module_coolcash.merchant.transfer.adapter.WithdrawMenuAdapter
import com.chaos.module_coolcash.merchant.transfer.viewmodel.WithdrawViewModel

class WithdrawMainFragment : BaseMvvmFragment<FragmentWithdrawMainBinding, WithdrawViewModel>() {

    /**
     * Set from the "operator_no" argument by the ARouter injector and forwarded unchanged to the
     * cash-in route; it stays "" when the argument is absent.
     */
    @JvmField
    var operatorNo: String? = ""

    var menuAdapter: WithdrawMenuAdapter? = null

    override fun onBindLayout(): Int = R.layout.fragment_withdraw_main

    override fun initView() {
        clearStatus()
        setTitle(R.string.withdraw)
        menuAdapter = WithdrawMenuAdapter()
        mBinding?.menuRv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = menuAdapter
        }
    }

    override fun initData() {
        val list = ArrayList<FuncBean>()
        // For any other role the list stays empty, so setNewData clears the menu, and the bank
        // entry can still be appended later by the observer.
        if(GlobalVarUtils.getMerchantRole() == "10") {
            list.add(FuncBean(getString(R.string.withdraw_to_wallet), "MerchantWithdrawToWallet", R.drawable.ic_withdrawal_wallet))
        }
        menuAdapter?.setNewData(list)
        mViewModel.getMerchantFuncList()
    }

    override fun initViewObservable() {
        // Each emission with non-empty data scans for the bank function; addData appends, so the
        // bank entry lands after the wallet entry placed by initData.
        mViewModel.merchantFuncListLiveData?.observe(this, Observer {
            it.data?.let {
                if(it.isNotEmpty()) {
                    // Bank withdrawal is offered only when the merchant has function 9401 enabled
                    run label@{
                        it.forEach func@{ merchantFuncBean ->
                            if (merchantFuncBean.bizType == "9401" && merchantFuncBean.status == "10") {
                                menuAdapter?.addData(FuncBean(getString(R.string.withdraw_to_bank), "MerchantWithdrawToBank", R.drawable.ic_withdrawal_bank))
                                // Leaves the whole run block, so the scan stops at the first match
                                // and at most one bank entry is added per emission.
                                return@label
                            }
                        }
                    }
                }
            }
        })
    }

    override fun initListener() {
        super.initListener()
        menuAdapter?.setOnItemClickListener { adapter, view, position ->
            val funcBean = adapter.getItem(position) as FuncBean
            // The branches match the type strings given to FuncBean in initData and the observer,
            // and an item with any other type does nothing.
            when (funcBean.type) {
                "MerchantWithdrawToWallet" -> {
                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/mer/cash_in").withString("operator_no", operatorNo))
                }
                "MerchantWithdrawToBank" -> {
                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/mer/withdraw_amount_input"))
                }
            }
        }
    }
}
