/*
 * Lists the billers of one payment category, filters them as the user types in a search box, and
 * opens the customer code input screen for a tapped biller. paymentCategory picks the title in
 * initView and is sent to getBillersList in initData, which shows a loading view first. The result
 * comes back through billerListLiveData, where clearStatus ends the loading state and a non-empty
 * list is handed to the adapter. Each change of the search text is passed to the adapter's filter.
 */
package com.chaos.module_bill_payment.main.ui

import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.common.interf.OnItemClickListener
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_bill_payment.databinding.FragmentBillerListBinding
import com.chaos.module_bill_payment.main.adapter.BillerListAdapter
import com.chaos.module_bill_payment.main.model.BillerBean
import com.chaos.module_bill_payment.main.viewmodel.BillerListViewModel

class BillerListFragment: BaseMvvmFragment<FragmentBillerListBinding,BillerListViewModel>() {

    /**
     * Category code used both for the title and for the biller request. When it is null, the title
     * falls back to utilities and an empty string is sent as the category.
     */
    @JvmField
    var paymentCategory: String? = null

    var billerListAdapter: BillerListAdapter? = null

    override fun onBindLayout(): Int {
      return R.layout.fragment_biller_list
    }

    override fun initView() {
        clearStatus()
        // "15" and "14" each pick their own title. Any other value, including null, shows
        // utilities.
        setTitle(when (paymentCategory) {
            "15" -> getString(R.string.school)
            "14" -> getString(R.string.insurance)
            else -> getString(R.string.utilities)
        })

        billerListAdapter = BillerListAdapter()

        // recyclerview
        mBinding?.recyclerviewBillerList?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = billerListAdapter?.apply {
                itemClickListener = object : OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int, item: Any?) {
                        if (item is BillerBean) {
                            // Hides the keyboard and empties the query before navigating, so the
                            // search box is reset when the user comes back. Passing false to
                            // setQuery means the cleared text is not submitted.
                            mBinding?.searchViewBillerList?.let { searchView ->
                                InputMethodUtils.hideSoftInput(searchView)
                                searchView.clearFocus()
                                searchView.setQuery("", false)
                            }
                            // The whole BillerBean is passed as a Serializable extra under the
                            // biller_bean key.
                            RouterUtil.navigateTo(
                                ARouter.getInstance()
                                    .build("/bill_payment/customer_code_input")
                                    .withSerializable("biller_bean", item)
                            )
                        }
                    }
                }
            }
        }

        mBinding?.searchViewBillerList?.let {
            // search_plate is the SearchView's internal text plate. Making its background
            // transparent removes the default plate background.
            it.findViewById<View>(R.id.search_plate)
                .setBackgroundResource(R.color.transparent)
            it.clearFocus()
            it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning false leaves a submit to SearchView's default handling. Filtering
                    // is driven only by text changes.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null text is handed to the filter unchanged.
                    billerListAdapter?.filter?.filter(newText)
                    return false
                }
            })
        }
    }

    override fun initData() {
        showLoadingView("")
        mViewModel.getBillersList(paymentCategory ?: "")
    }

    override fun initViewObservable() {
        mViewModel?.billerListLiveData?.observe(this, Observer {
            clearStatus()
            it.data?.let { response ->
                if (!response.list.isNullOrEmpty()) {
                    billerListAdapter?.submitList(response.list)
                }
            }
        })
    }
}
