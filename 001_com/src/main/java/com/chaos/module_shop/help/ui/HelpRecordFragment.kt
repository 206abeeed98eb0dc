/*
 * Shows the user's help records as a paged list with pull-to-refresh and load-more. initData asks
 * for page 1; refresh resets pageNum to 1 and load-more increments it before calling
 * HelpDetailViewModel again. Results arrive through the helpRecordResponse and errorInfo
 * observers. These use pageNum to decide whether to replace the list (first page) or append to it
 * (later pages), and they roll pageNum back when a later page is empty or fails. Taps on rows and
 * buttons open the help detail or the order detail screen.
 */
package com.chaos.module_shop.help.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.HelpRecordFragmentBinding
import com.chaos.module_shop.help.adapter.HelpRecordListAdapter
import com.chaos.module_shop.help.model.HelpRecordBean
import com.chaos.module_shop.help.model.HelpRecordResponse
import com.chaos.module_shop.help.viewmodel.HelpDetailViewModel
import com.chaos.net_utils.net.BaseResponse
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class HelpRecordFragment : BaseMvvmFragment<HelpRecordFragmentBinding, HelpDetailViewModel>() {
    /**
     * lateinit: it is created in initView and must exist before initListener attaches the item
     * click listener.
     */
    private lateinit var recordListAdapter: HelpRecordListAdapter
    /**
     * This is the page most recently requested. A value of 1 marks a first-page load, and the
     * response observer uses it to choose between replacing and appending.
     */
    var pageNum = 1
    var pageSize = 20
    override fun onBindLayout(): Int {
        return R.layout.help_record_fragment
    }

    override fun initData() {
        showLoadingView("")
        mViewModel.getHelpRecordList(pageNum, pageSize)
    }

    override fun initView() {
        setTitle(context?.getString(R.string.help_record))
        recordListAdapter = HelpRecordListAdapter(
            R.layout.item_help_record_list,
            object : HelpRecordListAdapter.BtnOnClickListener {
                // A null record is ignored; otherwise the help detail screen opens with the record
                // id, the same route a row tap uses.
                override fun toHelp(recordBean: HelpRecordBean?) {
                    recordBean ?: return
                    RouterUtil.navigateTo(
                        ARouter.getInstance()
                            .build("/shop/help/detail")
                            .withString("id", recordBean.id)
                    )
                }

                override fun toOrder(recordBean: HelpRecordBean?) {
                    recordBean ?: return
                    // Without an orderNo, a tip toast is shown and the order detail screen is not
                    // opened.
                    if (recordBean.orderNo != null) {
                        if (recordBean.orderNo != null) {
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/order_detail")
                                    .withString("orderNo", recordBean.orderNo)
                            )
                        }
                    } else {
                        ToastUtil.showToast(
                            ToastUtil.LEVEL_I,
                            getString(R.string.order_verify_tips)
                        )
                    }
                }
            })
        mBinding?.recyclerViewRecord?.setLayoutManager(LinearLayoutManager(context))
        mBinding?.recyclerViewRecord?.setAdapter(recordListAdapter)
    }

    override fun initListener() {
        super.initListener()
        if (mBinding != null) {
            mBinding!!.smartRefresh.setOnRefreshLoadMoreListener(object :
                OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // pageNum is incremented before the request, and the observers decrement it if
                    // this page comes back empty or fails, so the next load-more asks for the same
                    // page number again.
                    pageNum++
                    mViewModel.getHelpRecordList(pageNum, pageSize)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    mViewModel.getHelpRecordList(pageNum, pageSize)
                }
            })
        }
        recordListAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // adapter!! and the cast expect the click to come from recordListAdapter, whose
                // items are HelpRecordBean.
                val recordBean = adapter!!.getItem(position) as HelpRecordBean
                RouterUtil.navigateTo(
                    ARouter.getInstance()
                        .build("/shop/help/detail")
                        .withString("id", recordBean.id)
                )
            }
        })
    }

    override fun initViewObservable() {
        // Each observer is registered only when its LiveData exists on the view model, and it is
        // tied to this fragment's lifecycle.
        if (mViewModel.helpRecordResponse != null) {
            mViewModel.helpRecordResponse!!.observe(this, Observer { response: BaseResponse<HelpRecordResponse> ->
                clearStatus()
                if (pageNum == 1) {
                    // An empty first page shows the no-data tip, finishes the refresh and clears
                    // rows from an earlier load.
                    if ((response.data as HelpRecordResponse?)?.records == null || (response.data as HelpRecordResponse?)?.records!!.isEmpty()) {
                        if (mBinding != null) {
                            mBinding!!.tvNoneTips.visibility = View.VISIBLE
                            mBinding!!.smartRefresh.finishRefresh(0, true, true)
                        }
                        recordListAdapter.setNewData(null)
                    } else {
                        if (mBinding != null) {
                            mBinding!!.tvNoneTips.visibility = View.GONE
                            // The third argument sets the no-more-data state from ValidateUtils on
                            // the records, so a first page that fails that check also turns off
                            // load-more.
                            mBinding!!.smartRefresh.finishRefresh(
                                0,
                                true,
                                !ValidateUtils.isValidate((response.data as HelpRecordResponse?)?.records)
                            )
                        }
                        recordListAdapter.setNewData((response.data as HelpRecordResponse?)?.records)
                    }
                } else {
                    // Later pages append their records in order. For example, page 2 with 20
                    // records adds rows 21 to 40 after the 20 rows of page 1. A null records list
                    // appends nothing.
                    if ((response.data as HelpRecordResponse?)?.records != null) {
                        val length = (response.data as HelpRecordResponse?)!!.records!!.size
                        for (i in 0 until length) {
                            recordListAdapter.addData((response.data as HelpRecordResponse?)!!.records!![i])
                        }
                    }
                    if (mBinding != null) {
                        mBinding!!.smartRefresh.finishLoadMore(
                            0, true, !ValidateUtils.isValidate(
                                (response.data as HelpRecordResponse?)
                                    ?.records
                            )
                        )
                    }
                    // If the page has no valid records, pageNum steps back. For example, an empty
                    // page 3 leaves pageNum at 2, so the next load-more asks for page 3 again.
                    if (!ValidateUtils.isValidate((response.data as HelpRecordResponse?)?.records)) {
                        pageNum--
                    }
                }
            })
        }
        if (mViewModel.errorInfo != null) {
            mViewModel.errorInfo!!.observe(this, Observer { s: String ->
                clearStatus()
                // A pageNum above 1 means the failure came from a load-more, so only the load-more
                // is finished as failed; otherwise the refresh is.
                if (pageNum > 1) {
                    pageNum--
                    mBinding?.smartRefresh?.finishLoadMore(false)
                } else {
                    mBinding?.smartRefresh?.finishRefresh(false)
                }
                // Any error closes loading and shows a confirm dialog with only the message and an
                // OK button; a failed load-more gives back its page increment.
                getCommonConfirmDialog(
                    mActivity,
                    "",
                    s,
                    "",
                    getString(R.string.ok),
                    {
                        // Both dialog callbacks do nothing and return null, so tapping OK only
                        // closes the dialog.
                        null
                    }, { null }, true).show()
            })
        }
    }
}
