/*
 * Ties a SmartRefreshLayout and a list adapter to a refresh view model. initListener asks the
 * subclass for a WrapRefresh and registers the fragment as the layout's listener. Pull-to-refresh
 * and load-more gestures then call onViewRefresh and onViewLoadmore on the view model. The view
 * model answers with pages on finishRefreshEvent and finishLoadmoreEvent, and the observers end
 * the layout's animation and replace or append the adapter data.
 */
package com.chaos.lib_common.mvvm.view

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 带刷新的MVVMFragment
 */
abstract class BaseRefreshMvvmFragment<DB : ViewDataBinding, VM : BaseRefreshViewModel<*>, T : Any> :
    BaseMvvmFragment<DB, VM>(), OnRefreshLoadMoreListener {

    /**
     * Stays null until initListener runs. Every use goes through ?., so layout and adapter updates
     * do nothing while it is null.
     */
    var mWrapRefresh: WrapRefresh? = null


    override fun initListener() {
        super.initListener()
        mWrapRefresh = onBindWrapRefresh()

        mWrapRefresh?.refreshLayout?.setOnRefreshLoadMoreListener(this)

    }

    override fun initBaseViewObservable() {
        super.initBaseViewObservable()
        // The !! throws if the view model leaves finishRefreshEvent null, unlike the load-more
        // event below, which is skipped when null.
        // The view model is typed BaseRefreshViewModel<*>, so its pages arrive as List<Any?>; they
        // hold the page's items (T), which is what the cast states.
        mViewModel.finishRefreshEvent!!.observe(this, Observer { page ->
            @Suppress("UNCHECKED_CAST")
            val it = page as List<T>

            // 如果列表为空，则结束刷新，并告知无内容
            if (it.isEmpty()) {
                // The adapter keeps its old items here. Load-more stays disabled until a later
                // non-empty refresh calls resetLoadMore.
                mWrapRefresh?.refreshLayout?.finishRefreshWithNoMoreData()
                return@Observer
            }
            // This clears a no-more-data state left by an earlier empty refresh or load-more, so
            // paging can start again.
            resetLoadMore()
            // The arguments are delay 0 ms, success true and noMoreData false.
            mWrapRefresh?.refreshLayout?.finishRefresh(
                0,
                true,
                false
            )
            onRefreshSucc(it)
        })
        mViewModel.finishLoadmoreEvent?.observe(this, Observer { page ->
            @Suppress("UNCHECKED_CAST")
            val it = page as List<T>
            // 如果列表为空，则结束加载，并告知无更多内容
            if (it.isEmpty()) {
                // This ends load-more with noMoreData true. The onLoadMoreSuccess call that
                // follows adds nothing for an empty list.
                mWrapRefresh?.refreshLayout?.finishLoadMore(0, true, true)
                onLoadMoreSuccess(it)
                return@Observer
            }
            mWrapRefresh?.refreshLayout?.finishLoadMore(true)
            onLoadMoreSuccess(it)
        })

    }

    /**
     * 刷新成功
     */
    protected fun onRefreshSucc(list: List<T>) {
        mWrapRefresh?.quickAdapter?.run {
            clearStatus()
            // A refresh replaces the whole list with the first page.
            mWrapRefresh?.quickAdapter?.setNewData(list)
        }
    }

    /**
     * 加载更多成功
     */
    private fun onLoadMoreSuccess(list: List<T>) {
        if (!list.isNullOrEmpty()) {
            mWrapRefresh?.quickAdapter?.run {
                // New items are appended only when the adapter's data is a MutableCollection.
                if (mWrapRefresh?.quickAdapter?.data is MutableCollection<*>) {
                    mWrapRefresh?.quickAdapter?.addData(list)
                }
            }
        }

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.onViewLoadmore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.onViewRefresh()
    }

    fun resetLoadMore() {
        mWrapRefresh?.refreshLayout?.resetNoMoreData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the listener stops gestures from reaching this fragment after destroy.
        mWrapRefresh?.refreshLayout?.setOnRefreshLoadMoreListener(null)
    }

    /**
     * Returning null turns off every refresh and adapter update in this class.
     */
    protected abstract fun onBindWrapRefresh(): WrapRefresh?

    inner class WrapRefresh(
        internal var refreshLayout: SmartRefreshLayout,
        internal var quickAdapter: BaseQuickAdapter<T, BaseViewHolder>?
    )
}
