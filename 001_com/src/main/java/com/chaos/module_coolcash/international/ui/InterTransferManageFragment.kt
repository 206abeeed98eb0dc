/*
 * Builds a fixed three-entry menu for managing international transfers: receivers, fees and
 * limits. Tapping an entry opens its screen through the router. The fragment does not read or
 * observe anything from its view model.
 */
package com.chaos.module_coolcash.international.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentInternationManagementBinding
import com.chaos.module_coolcash.home.model.FuncBean
import com.chaos.module_coolcash.international.adapter.TransferManageItemAdapter
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel

class InterTransferManageFragment :
    BaseMvvmFragment<FragmentInternationManagementBinding, InternationalTransferModel>() {
    override fun onBindLayout(): Int = R.layout.fragment_internation_management
    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.transfer_management))
        // The layout manager must be set before the adapter is bound, or the RecyclerView has
        // nothing to lay out its rows with.
        mBinding?.rvOption?.let { it.layoutManager = LinearLayoutManager(it.context) }
        val mAdapter = TransferManageItemAdapter()
        mAdapter.bindToRecyclerView(mBinding?.rvOption)
        // The order of the entries is the contract with the click handler below: index 0 is
        // receivers, 1 is fee and 2 is limit. Reordering this list without changing the `when`
        // sends taps to the wrong screen.
        val list = arrayListOf<FuncBean>()
        list.add(
            FuncBean(
                getString(R.string.intenational_transfer_receiver),
                "",
                R.drawable.ic_receiver_manage
            )
        )
        list.add(
            FuncBean(
                getString(R.string.internation_transfer_fee),
                "",
                R.drawable.ic_fee
            )
        )
        list.add(FuncBean(getString(R.string.transfer_limit), "", R.drawable.ic_transfer_limit))
        mAdapter.setNewData(list)
        // Only the position is used. Any position other than 0 to 2 does nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    // The receiver list is opened with is_select set to false.
                    RouterUtil.navigateTo(
                        mRouter.build("/cc/open_international_receiver_list")
                            .withBoolean("is_select", false)
                    )
                }
                1 -> {
                    //Fee 界面
                    RouterUtil.navigateTo(mRouter.build("/cc/coolcash_international_transfer_charge"))
                }
                2->{
                    //Limit 界面
                    RouterUtil.navigateTo(mRouter.build("/cc/coolcash_international_transfer_limit"))
                }
            }
        }
    }

    override fun initViewObservable() {
    }

    override fun initData() {
    }
}
