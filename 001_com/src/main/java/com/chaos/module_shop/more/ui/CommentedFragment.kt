/*
 * Shows the user's own comments in a paged list with pull-to-refresh and load-more. The shared
 * state is pageNum: refresh and onSupportVisible reset it to 1, load-more raises it, and the
 * observers use it to decide between replacing and appending results. The observers also step it
 * back when a later page comes back empty or fails. Results and errors reach the fragment through
 * view-model LiveData observed in initViewObservable. The adapter they write to is lateinit and
 * only created in initView, so a result delivered before initView runs would throw.
 */
package com.chaos.module_shop.more.ui

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.lib_common.utils.ValidateUtils

import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.GridItemDecoration
import com.chaos.module_shop.databinding.FragmentCommentedBinding
import com.chaos.module_shop.more.adapter.CommentedAdapter
import com.chaos.module_shop.more.viewmodel.MyCommentViewModel
import com.chaos.net_utils.net.BaseListData
import com.chaos.module_shop.more.model.MyCommenBean
import com.chaos.net_utils.net.BaseResponse
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class CommentedFragment : BaseMvvmFragment<FragmentCommentedBinding, MyCommentViewModel>() {
    override fun onBindLayout(): Int {
        return R.layout.fragment_commented
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    lateinit var commentedAdapter: CommentedAdapter
    var pageNum: Int = 1
    var pageSize: Int = 10

    companion object {
        fun getInstance(position: String): Fragment {
            val fragment = CommentedFragment()
            val bundle = Bundle()
            bundle.putString("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViewObservable() {
        mViewModel.myCommentList?.observe(this, Observer<BaseResponse<BaseListData<MyCommenBean>>> {
            clearStatus()
            // Page 1 replaces the list. finishRefresh's third argument marks "no more data" when
            // ValidateUtils.isValidate rejects the returned list.
            if (pageNum == 1) {
                mBinding?.smartRefresh?.finishRefresh(0, true, !ValidateUtils.isValidate((it.data as BaseListData<MyCommenBean>?)?.list))
                if ((it.data as BaseListData<MyCommenBean>?)?.list != null && (it.data as BaseListData<MyCommenBean>?)?.list?.isNotEmpty()!!) {
                    commentedAdapter.setNewData((it.data as BaseListData<MyCommenBean>?)?.list)
                } else {
                    // A null or empty first page clears the adapter, so the empty view set up in
                    // initView is shown.
                    commentedAdapter.setNewData(null)
                }
            } else {
                (it.data as BaseListData<MyCommenBean>?)?.apply {
                    this.list?.let { list -> commentedAdapter.addData(list) }
                }
                mBinding?.smartRefresh?.finishLoadMore(0, true, !ValidateUtils.isValidate((it.data as BaseListData<MyCommenBean>?)?.list))
                // If a later page such as page 3 comes back empty, pageNum drops back to 2, so the
                // next load-more requests page 3 again instead of skipping ahead.
                if (!ValidateUtils.isValidate((it.data as BaseListData<MyCommenBean>?)?.list))
                    pageNum--
            }
        })
        // Errors show a dialog; a failed later page steps pageNum back and ends the load-more, so
        // the next load-more asks for the failed page again.
        mViewModel.myCommentErrorInfo?.observe(this, Observer {
            clearStatus()
            if (pageNum > 1) {
                pageNum--
                mBinding?.smartRefresh?.finishLoadMore(false)
            }
            (this as Fragment).getCommonConfirmDialog(mActivity as Context, "", it, "", getString(R.string.ok), {}, {}, true).show()
        })
    }

    override fun initView() {
        clearStatus()
        mBinding?.recyclerview?.layoutManager = LinearLayoutManager(mActivity)
        commentedAdapter = CommentedAdapter()
        //添加分割线
        val dividerItemDecoration = GridItemDecoration(mActivity,DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(mActivity, R.drawable.divider)
        // The divider drawable must resolve; the !! throws if getDrawable returns null.
        dividerItemDecoration.setDrawable(divider!!)
        mBinding?.recyclerview?.addItemDecoration(dividerItemDecoration)

        // The empty view is built only when a context is attached; otherwise the adapter gets null
        // and shows nothing for an empty list.
        commentedAdapter.emptyView = getContext()?.let {
            val recycleEmptyView = RecycleEmptyView(it)
            recycleEmptyView.setNoDataImageResource(R.mipmap.empty)
            // -1 is MATCH_PARENT, so the empty view fills the list area in both directions.
            recycleEmptyView.layoutParams = ViewGroup.LayoutParams(-1, -1)
            recycleEmptyView.setImageViewWH(200f, 150f)
            recycleEmptyView.setShowType(RecycleEmptyView.NO_DATA)
            recycleEmptyView
        }
        mBinding?.recyclerview?.adapter = commentedAdapter
    }


    override fun initData() {
    }

    override fun initListener() {
        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNum is raised before the request is sent; the result and error observers
                // lower it again if this page is empty or fails.
                pageNum++
                mViewModel.getMyCommentList(pageNum, pageSize)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mViewModel.getMyCommentList(pageNum, pageSize)
            }
        })
    }

    /**
     * Every time the fragment becomes visible it reloads from page 1, so results replace the
     * list rather than append.
     */
    override fun onSupportVisible() {
        (activity as BaseActivity).changeStatusColor()
        pageNum = 1
        mViewModel.getMyCommentList(pageNum, pageSize)
        super.onSupportVisible()
    }
}
