/*
 * Shows a paged list of supplier users in a pull-to-refresh list. initData asks for page 1, and
 * the refresh and load-more listeners reset or advance pageNum before asking the view model for
 * that page. Results arrive through the supplierUserBeanList LiveData, whose observer reads
 * pageNum to decide whether to replace or append rows, so pageNum must already hold the requested
 * page when the response comes back. The errorInfo observer also reads pageNum, both to choose
 * which gesture to end and to undo a load-more step.
 */
package com.chaos.module_shop.store.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.utils.ValidateUtils

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.MyCustomerSubFragmentBinding
import com.chaos.module_shop.store.adapter.MyCustomerAdapter
import com.chaos.module_shop.store.model.SupplierUserBean
import com.chaos.module_shop.store.viewmodel.MyCommissionViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class MyCustomerSubFragment : BaseMvvmFragment<MyCustomerSubFragmentBinding, MyCommissionViewModel>() {


    /**
     * The 1-based page being requested or last loaded. onLoadMore raises it before the request,
     * and the observers lower it again when that page comes back empty or fails, so the next
     * load-more asks for the same page again.
     */
    var pageNum = 1
    /**
     * Rows per request, sent unchanged with every call.
     */
    var pageSize = 20

    companion object {
        fun getInstance(): Fragment = MyCustomerSubFragment()
    }


    override fun initViewObservable() {
        mViewModel?.supplierUserBeanList?.observe(this, Observer {
            clearStatus()

            var ls: List<SupplierUserBean>? = null
            // Page 1 replaces the list; an empty first page clears the old rows and still
            // ends the refresh with no-more-data set.
            if (pageNum == 1) {
                ls = it.data?.list
                if (!ls.isNullOrEmpty()) {
                    myCustomerAdapter?.setNewData(ls)
                } else {
                    myCustomerAdapter?.setNewData(mutableListOf())
                }
                // SmartRefresh's finishRefresh takes a delay, a success flag and a no-more-data
                // flag. With a delay of 0 the header closes at once, and no-more-data is set when
                // ls fails ValidateUtils.isValidate.
                mBinding?.smartRefresh?.finishRefresh(0, true, !ValidateUtils.isValidate(ls))
            } else {
                it.data?.list?.let { list ->
                    for (i in 0 until list.size) {
                        myCustomerAdapter?.addData(list[i])
                    }
                }
                mBinding?.smartRefresh?.finishLoadMore(0, true,!ValidateUtils.isValidate(it.data?.list))
                // an empty page means no more data, so step back to the last loaded page
                if (!ValidateUtils.isValidate(it.data?.list)) --pageNum
            }
        })
        // Any error clears loading status and shows a confirm dialog with the message; a failed
        // load-more steps pageNum back to the last loaded page.
        mViewModel?.errorInfo?.observe(this, Observer {
            clearStatus()
            // A value above 1 means a load-more was in flight. For example, a failed request for
            // page 3 sets pageNum back to 2 and ends the footer rather than the header.
            if (pageNum > 1) {
                --pageNum
                mBinding?.smartRefresh?.finishLoadMore(false)
            } else {
                mBinding?.smartRefresh?.finishRefresh(false)
            }
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true).show()
        })
    }


    override fun onBindLayout(): Int {
        return R.layout.my_customer_sub_fragment
    }


    var myCustomerAdapter: MyCustomerAdapter? = null
    override fun initView() {
        myCustomerAdapter = MyCustomerAdapter()
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = myCustomerAdapter
    }

    override fun initData() {
        mViewModel?.getSupplierUser(pageNum, pageSize)
    }

    override fun initListener() {
        super.initListener()
        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request so that the observer sees pageNum > 1 and appends rows
                // instead of replacing them.
                pageNum += 1
                mViewModel?.getSupplierUser(pageNum, pageSize)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mViewModel?.getSupplierUser(pageNum, pageSize)
            }
        })
    }

    override fun enableSimplebar(): Boolean {
        return false
    }
}
