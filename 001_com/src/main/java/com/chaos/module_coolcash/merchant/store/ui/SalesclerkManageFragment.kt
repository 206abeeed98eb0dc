/*
 * Shows one store's salesclerks as a paged list with pull-to-refresh. It also offers a title-bar
 * action to add a salesclerk, item taps that open the same add route with the tapped salesclerk,
 * an unbind confirmation and a receiver-code screen. The refresh and load-more listeners set
 * pageNum and call getRecordList, which asks the view model for that page of storeBean's store.
 * The list observer replaces the adapter data on page 1, appends it on later pages, and closes the
 * matching refresh or load-more state. A successful unbind starts a fresh refresh, and an error
 * during load-more rolls pageNum back by one.
 */
package com.chaos.module_coolcash.merchant.store.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.DialogUtils
import com.chaos.module_coolcash.databinding.FragmentSalesclerkManageBinding
import com.chaos.module_coolcash.merchant.store.adapter.SalesclerkListAdapter
import com.chaos.module_coolcash.merchant.store.model.SalesclerkBean
import com.chaos.module_coolcash.merchant.store.model.StoreBean
import com.chaos.module_coolcash.merchant.store.viewmodel.SalesclerkViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class SalesclerkManageFragment : BaseMvvmFragment<FragmentSalesclerkManageBinding, SalesclerkViewModel>(){
    var salesclerkListAdapter: SalesclerkListAdapter? = null

    /**
     * pageNum is 1-based. Only onRefresh, onLoadMore and the two rollbacks change it, and it is
     * sent as a string together with pageSize.
     */
    var pageSize: String = "10"
    var pageNum = 1


    @JvmField
    var storeBean: StoreBean? = null

    override fun onBindLayout(): Int {
       return R.layout.fragment_salesclerk_manage
    }
    override fun initView() {
        clearStatus()
        setTitle(R.string.salesclerk_manage)
        mSimpleTitleBar.getRightCustomView().findViewById<TextView>(com.chaos.lib_common.R.id.tv1_right).apply {
            setTextColor(Color.parseColor("#FC2040"))
        }

        salesclerkListAdapter = SalesclerkListAdapter(onClickListener = object : SalesclerkListAdapter.OnClickListener{
            override fun unBinding(mobile: String, name: String) {
                // Only the confirm button calls takeUnbinding; cancel does nothing.
                DialogUtils.getConfirmCancelDialog(mActivity as Context, "Tips", this@SalesclerkManageFragment.getString(
                    R.string.salesclerk_unbinding_tips, name),this@SalesclerkManageFragment.getString(R.string.payment_code_cancel),this@SalesclerkManageFragment.getString(R.string.confirm_cc),{
                    takeUnbinding(mobile)
                },{ }, true).show()
            }

            override fun showReceiverCode(salesclerk: SalesclerkBean) {
                // The receiver-code screen gets the type "SALESCLERK", the current store and the
                // tapped salesclerk.
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/cc/mer/receiver_code").withString(
                        "receiver_code_type", "SALESCLERK").withSerializable(
                        "store_bean", storeBean).withSerializable(
                        "salesclerk_bean", salesclerk)
                )
            }

        })

        mBinding?.salesclerkRv?.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = salesclerkListAdapter
        }
    }


    private fun takeUnbinding(mobile: String) {
        // clearStatus in the unbind observer or the error observer removes this loading view.
        showLoadingView("", false)
        mViewModel?.unbindingOperator(mobile)
    }

    override fun initData() {

        // autoRefresh triggers onRefresh, which resets pageNum to 1 before requesting.
        mBinding?.recordRefresh?.autoRefresh()
    }
    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads page 1 each time the fragment becomes visible again, so the list picks up
        // changes made on other screens.
        mBinding?.recordRefresh?.autoRefresh()
    }
    override fun initViewObservable() {

        mViewModel?.unbindingSalesclerkLiveData?.observe(this) {
            clearStatus()
            mBinding?.recordRefresh?.autoRefresh()
        }

        mViewModel?.salesClerkListLiveData?.observe(this) {
            clearStatus()
            val list = it.data?.list
            // On page 1 the adapter contents are replaced. A null or empty list also marks no more
            // data and shows the empty-record layout.
            if (pageNum == 1) {
                if (!list.isNullOrEmpty()) {
                    val nomoredate = !ValidateUtils.isValidate(list)
                    mBinding?.recordRefresh?.finishRefresh(0, true, nomoredate)
                    it.data?.list?.let { it1 ->
                        salesclerkListAdapter?.run {
                            setNewData(it1)
                        }
                    }

                } else {
                    mBinding?.recordRefresh?.finishRefresh(0, true, true)
                    salesclerkListAdapter?.run {
                        setNewData(it.data?.list)
                        setEmptyView(layoutInflater.inflate(R.layout.layout_empty_record_internation, null))
                    }
                }
            } else {
                // On later pages the results are appended. Example: load-more raises pageNum from
                // 2 to 3; if page 3 is empty, the layout marks no more data and pageNum goes back
                // to 2.
                it.data?.list?.let {
                    mBinding?.recordRefresh?.finishLoadMore()
                    salesclerkListAdapter?.run {
                        addData(it)
                    }
                }

                mBinding?.recordRefresh?.finishLoadMore(0, true, !ValidateUtils.isValidate(it.data?.list))
                // nothing loaded: step back so the next load-more requests this page again
                if (!ValidateUtils.isValidate(it.data?.list)) {
                    pageNum -= 1
                }
            }
        }

        mViewModel?.errorLiveData?.observe(this) {
            clearStatus()
            // The Loading state means a load-more was in progress, so the page that failed is
            // undone. Example: pageNum went from 2 to 3 and the request failed, so it returns to 2
            // and the next load-more asks for page 3 again. A failed refresh leaves pageNum at 1.
            if (mBinding?.recordRefresh?.state == RefreshState.Loading) {
                mBinding?.recordRefresh?.finishLoadMore(false)
                pageNum -= 1
            }
            this@SalesclerkManageFragment.getCommonConfirmDialog(
                mActivity as Context,
                "",
                it, "", getString(R.string.ok), {}, {}, true
            ).show()
        }
    }

    override fun onBindBarRightText(): Array<String> {
        return arrayOf(getString(R.string.add_cc))
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }
    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        RouterUtil.navigateTo(mRouter.build("/cc/mer/salesclerk_add").withSerializable("store_bean", storeBean))
    }

    /**
     * Does nothing while storeBean or its storeNo is null.
     */
    private fun getRecordList() {
        storeBean?.let {
            it.storeNo?.let { storeNo ->
                mViewModel?.getSalesClerkList(pageSize, pageNum.toString(), storeNo)
            }
        }
    }


    override fun initListener() {
        super.initListener()

        mBinding?.recordRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; the list and error observers undo this
                // when nothing or an error comes back.
                pageNum += 1
                getRecordList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                getRecordList()
            }

        })

        salesclerkListAdapter?.setOnItemClickListener { adapter, view, position ->
            val salesclerkBean = adapter.getItem(position) as SalesclerkBean
            // Uses the same route as the add action but also passes the tapped salesclerk.
            RouterUtil.navigateTo(mRouter.build("/cc/mer/salesclerk_add").withSerializable("store_bean", storeBean).withSerializable("salesclerk_bean", salesclerkBean))
        }

    }



}
