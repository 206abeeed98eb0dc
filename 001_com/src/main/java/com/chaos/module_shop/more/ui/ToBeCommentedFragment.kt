/*
 * Shows a paged list of items waiting for a comment, filled from the view model's notReviewedList.
 * A pull-to-refresh, a load-more or the page becoming visible sets pageNum and asks the view model
 * for that page. The list observer then either replaces the adapter data (page 1) or appends to
 * it, and it closes the refresh or load-more state. The error observer rolls pageNum back and
 * shows the message in a dialog. pageNum is the state shared between each request and the observer
 * that handles its reply.
 */
package com.chaos.module_shop.more.ui

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.FragmentToBeCommentedBinding
import com.chaos.module_shop.more.adapter.ToBeCommentedAdapter
import com.chaos.module_shop.more.viewmodel.MyCommentViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Description: 待评价
 *
 */
class ToBeCommentedFragment : BaseMvvmFragment<FragmentToBeCommentedBinding, MyCommentViewModel>() {

    lateinit var toBeCommentedAdapter: ToBeCommentedAdapter
    /**
     * The page last requested, starting at 1; it goes up before a load-more and back down when
     * that page comes back empty or fails.
     */
    var pageNum = 1
    var pageSize = 10

    override fun onBindLayout(): Int {
        return R.layout.fragment_to_be_commented
    }

    companion object {
        /**
         * Stores the given position string in the arguments bundle under "position".
         */
        fun getInstance(position: String): Fragment {
            val fragment: Fragment = ToBeCommentedFragment()
            val bundle = Bundle()
            bundle.putString("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViewObservable() {
        mViewModel.notReviewedList?.observe(this, Observer { response ->
            clearStatus()
            // Page 1 means this reply answers a refresh or a reload on visibility, so it replaces
            // the data instead of appending.
            if (pageNum == 1) {
                // Ends the refresh with no delay and success, and marks no more data whenever
                // ValidateUtils rejects the returned list.
                mBinding?.refreshLayout?.finishRefresh(
                    0,
                    true,
                    !ValidateUtils.isValidate(response.getData()?.getList())
                )
                // A null or empty list clears the adapter, so the empty view set up in initView is
                // shown.
                if(!response.getData()?.getList().isNullOrEmpty()){
                    toBeCommentedAdapter.setNewData(response.getData()?.getList())
                }else{
                    toBeCommentedAdapter.setNewData(null)
                }
            } else {
                // Only a non-null list is appended; the load-more state is closed either way.
                if (response.getData()?.getList() != null) {
                    toBeCommentedAdapter.addData(response.getData()?.getList()!!)
                }
                mBinding?.refreshLayout?.finishLoadMore(
                    0,
                    true,
                    !ValidateUtils.isValidate(response.getData()?.getList())
                )
                // no further items on this page: stay on the previous page number
                if (!ValidateUtils.isValidate(response.getData()?.getList())) {
                    // For example, if a load-more for page 3 returns nothing, pageNum drops back
                    // to 2 so the next load-more asks for page 3 again.
                    pageNum--
                }
            }

        })

        mViewModel.notRevieweErrorInfo?.observe(this, Observer<String> {
            clearStatus()
            // Only load-more failures are rolled back; a failed page 1 leaves pageNum at 1.
            if (pageNum > 1) {
                pageNum--
                mBinding?.refreshLayout?.finishLoadMore(false)
            }
            // Shows the error text as the dialog message, with a single OK button whose callbacks
            // do nothing.
            this@ToBeCommentedFragment.getCommonConfirmDialog(
                mActivity as Context,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                false
            ).show()
        })
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun initView() {
        clearStatus()
        mBinding?.recyclerview?.layoutManager = LinearLayoutManager(mActivity as Context)
        toBeCommentedAdapter = ToBeCommentedAdapter()
        // The empty view is only created when a context is available.
        toBeCommentedAdapter.setEmptyView(context?.let {
            RecycleEmptyView(it).also {
                it.setNoDataImageResource(R.mipmap.empty)
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Sets the empty-state image to 200 by 150, using the units that RecycleEmptyView
                // expects.
                it.setImageViewWH(200f, 150f)
                it.setShowType(RecycleEmptyView.NO_DATA)
            }
        })
        mBinding?.recyclerview?.adapter = toBeCommentedAdapter
    }

    override fun initListener() {
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is raised before the request so that the observer sees which
                // page the reply belongs to.
                pageNum++
                mViewModel.getNotReviewedList(pageNum, pageSize)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always starts again from the first page, and the observer replaces the
                // list when the reply arrives.
                pageNum = 1
                mViewModel.getNotReviewedList(pageNum, pageSize)
            }

        })
    }

    override fun initData() {

    }

    override fun onSupportVisible() {
        (activity as BaseActivity).changeStatusColor()
        // This reloads from page 1 each time the page becomes visible.
        pageNum = 1
        mViewModel.getNotReviewedList(pageNum, pageSize)
        super.onSupportVisible()
    }
}
