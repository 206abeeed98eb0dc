/*
 * Shows a searchable list of banks and, depending on two route flags, ignores taps, returns the
 * tapped bank to the previous screen, or opens the transfer input screen with it. initView builds
 * the adapter with a single loading row and wires the search box to the adapter's filter. initData
 * shows a loading view and asks the view model for banks, and initViewObservable swaps the loading
 * row for the loaded list or shows any error in a dialog. The adapter field is shared by the click
 * handler, the search listener and the observer, so it must be created in initView before the
 * other two use it.
 */
package com.chaos.module_coolcash.main.ui

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.interf.OnItemClickListener
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.databinding.FragmentBankListBinding
import com.chaos.module_coolcash.main.adapter.BakongBankListAdapter
import com.chaos.module_coolcash.main.model.BankBean
import com.chaos.module_coolcash.main.viewmodel.BankListViewModel
import org.greenrobot.eventbus.EventBus

class BankListFragment : BaseMvvmFragment<FragmentBankListBinding, BankListViewModel>() {

    /**
     * When true, row taps do nothing and the list is only for viewing; the cash-in screen passes
     * this same key as true on its bank link.
     */
    @Autowired(name = "look_over_bank")
    @JvmField
    var isLook = false

    /**
     * Decides the tap outcome when not in viewing mode: true hands the bean back through EventBus,
     * false routes to transfer input.
     */
    @Autowired(name = "select_bank")
    @JvmField
    var isSelectBank = false

    var bankListAdapter: BakongBankListAdapter? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_bank_list
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.look_over_bank)

        bankListAdapter = BakongBankListAdapter()
        mBinding?.bankListRecyclerview?.apply {
            this.layoutManager = LinearLayoutManager(this.context)
            this.adapter = bankListAdapter
        }

        bankListAdapter?.apply {
            // This placeholder row stays until the observer submits real data, and it remains if
            // the loaded list is null or empty.
            this.submitList(listOf(BankBean(this@BankListFragment.getString(R.string.list_loading))))

            this.itemClickListener = object : OnItemClickListener {
                override fun onItemClick(view: View?, position: Int, item: Any?) {
                    if (isLook) return

                    // Only beans with a participant code react, so other rows are ignored.
                    if (item is BankBean && item.participantCode != null) {
                        // Setting an empty query fires onQueryTextChange with "", which re-runs
                        // the adapter filter and restores the full list before leaving.
                        mBinding?.bankListSearchView?.let {
                            InputMethodUtils.hideSoftInput(it)
                            it.clearFocus()
                            it.setQuery("",false)
                        }

                        if (isSelectBank) {
                            // Posts the bean to whichever EventBus subscriber is registered, then
                            // pops this fragment so that screen is shown again.
                            EventBus.getDefault().post(item)
                            pop()
                        } else {
                            val postcard =
                                ARouter.getInstance().build("/cc/transfer_account_input")
                                    .withString("transfer_type", "Bank")
                                    .withSerializable("bank_info", item)
                            RouterUtil.navigateTo(postcard)
                        }
                    }
                }
            }
        }

        mBinding?.bankListSearchView?.apply {
            // Makes the SearchView's internal query plate transparent, removing its default
            // background.
            this.findViewById<View>(R.id.search_plate)
                .setBackgroundResource(R.color.transparent)
            this.clearFocus()
            this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Re-filters on every keystroke, so results track the text without needing a
                    // submit.
                    bankListAdapter?.filter?.filter(newText)
                    return false
                }
            })
        }
    }

    override fun initData() {
        showLoadingView("")
        mViewModel.getBankList()
    }

    override fun initViewObservable() {
        mViewModel.bankListData?.observe(this) {
            clearStatus()
            // A payload that is not a list casts to null and is handled the same as an empty
            // result.
            val listData = it.data as? List<BankBean>
            if (listData.isNullOrEmpty()) return@observe
            bankListAdapter?.apply {
                this.submitList(listData)
            }
        }

        // The error text is shown in a dialog whose button callbacks are empty, so dismissing it
        // just closes it.
        mViewModel.errorLiveData?.observe(this) {
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it,
                "", this.getString(R.string.ok),
                {

                },
                {

                }, true
            ).show()
        }
    }
}
