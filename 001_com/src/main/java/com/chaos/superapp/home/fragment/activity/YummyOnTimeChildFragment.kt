/*
 * Shows one category of an "eat on time" topic as a two-column product grid, with pull-to-refresh
 * and load-more paging. The topic and category arrive as arguments and are read in
 * initViewObservable. The default category is filled at once from the view model's firstData,
 * while any other category fetches its data on the first call to refreshFirst. Every fetch goes
 * through the activity-scoped view model, and the result is handed back through refreshData. The
 * shared pageNum field tells refreshData whether to replace the list or append to it.
 */
package com.chaos.superapp.home.fragment.activity

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.module_common_business.model.EatOnTimeMoreResponse
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.tracker.track.IWMBusinessListener
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseListData
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentOntimeChildBindingImpl
import com.chaos.superapp.home.adapter.OnTimeFragmentListAdapter
import com.chaos.superapp.home.viewmodel.YummyOnTimeViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.TraceUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class YummyOnTimeChildFragment :
    BaseMvvmFragment<FragmentOntimeChildBindingImpl, YummyOnTimeViewModel>() {
    companion object {
        /**
         * Both keys are always written, so the fallback passed to getString in initViewObservable
         * applies only when arguments are missing, not when a blank value was passed here.
         */
        fun getInstance(
            topicNo: String = "", categoryNo: String = ""
        ): YummyOnTimeChildFragment {
            val fragment = YummyOnTimeChildFragment()
            val bundle = Bundle()
            bundle.putString("categoryNo", categoryNo)
            bundle.putString("topicNo", topicNo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set once this tab has data, either seeded in initData or requested in refreshFirst, so
     * refreshFirst fetches at most once.
     */
    private var mFirstRefresh: Boolean = false
    /**
     * Makes the browse-topic trace in refreshData fire only for the first page delivered to this
     * instance.
     */
    private var usedTrace: Boolean = false
    private var mAdapter: OnTimeFragmentListAdapter = OnTimeFragmentListAdapter()
    private var mTopicNo = ""
    private var mCategoryNo = ""
    /**
     * A value of 1 means refresh; any higher value means load-more, and refreshData branches on
     * it.
     */
    private var pageNum: Int = 1

    override fun onBindLayout(): Int = R.layout.fragment_ontime_child
    override fun onBindViewModel(): Class<YummyOnTimeViewModel> = YummyOnTimeViewModel::class.java

    override fun createViewModel(): YummyOnTimeViewModel {
        // The provider is keyed on the host activity, so every fragment there asking for this
        // class shares one view model instance.
        return ViewModelProvider(activity as ComponentActivity, onBindViewModelFactory()).get(
            onBindViewModel()
        )
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    override fun initViewObservable() {
        arguments?.let {
            mTopicNo = it.getString("topicNo", "")
            mCategoryNo = it.getString("categoryNo", mViewModel.CATEGORY_NO_DEFAULT)
        }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableLazy(): Boolean {
        return true
    }

    override fun initView() {
        clearStatus()
        mBinding?.apply {
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            recyclerView.adapter = mAdapter
        }
        // The listener reports an exposure event for each item position the adapter passes to
        // forTrack.
        mAdapter.apply {
            setIWmListener(object : IWMBusinessListener {
                override fun forTrack(view: View, position: Int) {
                    mAdapter.onTrack(
                        view,
                        position,
                        this@YummyOnTimeChildFragment,
                        "takeawayProductExposure@按时吃饭列表-按时吃饭商品曝光"
                    )
                }
            })
            // The parent fragment must be a YummyOnTimeFragment; the cast throws otherwise.
            setOnItemClickListener { _, view, position ->
                val parentFragment = parentFragment as YummyOnTimeFragment
                val parames =
                    WMConvert.merchantBuild().withString("store_no", mAdapter.data[position].storeNo)
                        .withString("product_id", mAdapter.data[position].productId)
                        .withString("standardcollection_source",parentFragment.mStandardcollectionSource + "|按时吃饭专题")
                        .withString("content", TraceUtils.setTraceData(mTopicNo, "EOT", arrayOf(mAdapter.data[position].productId.orEmpty()), from = "eot", name = mViewModel.titleStr))
                parames.apply {
                    // The clicked view's referrer track node is attached before routing to the
                    // merchant page.
                    RouterUtil.navigateTo(SkipWithTrack.withReferrerTrackNode(this, view))
                }
                val clickTrackBuild =
                    "takeawayProductClick@按时吃饭列表-按时吃饭商品点击"
                Tracker.postTrack(view!!, this@YummyOnTimeChildFragment, clickTrackBuild)
            }
        }

    }

    override fun initData() {
        // The default category reuses data the view model already loaded, so no request is made
        // here.
        if (mCategoryNo == mViewModel.CATEGORY_NO_DEFAULT) {
            mFirstRefresh = true
            mAdapter.setNewData(mViewModel.firstData)
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes refreshData replace the list rather than append.
                pageNum = 1
                mViewModel.fetchOnTimeChildData(mTopicNo, mCategoryNo, pageNum.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is raised before the request, so refreshData sees the new page
                // and appends.
                pageNum++
                mViewModel.fetchOnTimeChildData(mTopicNo, mCategoryNo, pageNum.toString())
            }
        })
    }

    /**
     * 首次刷新：后台接口数据请求的tab数据，如果tab不是默认分类，在首次切换时刷新数据
     */
    fun refreshFirst() {
        // Only non-default categories fetch here, and only once. If the view model is not ready
        // yet, the call does nothing and a later call can still fetch.
        if (!mFirstRefresh && mCategoryNo != mViewModel.CATEGORY_NO_DEFAULT) {
            if (isViewModelInitialized) {
                mFirstRefresh = true
                mViewModel.fetchOnTimeChildData(mTopicNo, mCategoryNo, pageNum.toString())
            }
        }
    }

    fun refreshData(data: BaseListData<EatOnTimeMoreResponse.Rel>) {
        // For example, pageNum 1 ends the refresh spinner and replaces the items, while pageNum 3
        // ends load-more and appends the new page after the existing ones.
        if (pageNum == 1) {
            mBinding?.smartRefresh?.finishRefresh()
            mAdapter.setNewData(data.list)
        } else {
            mBinding?.smartRefresh?.finishLoadMore()
            mAdapter.addData(data.list)
        }

        // Once the server reports no next page, load-more is disabled until the next refresh.
        if (!data.hasNextPage) {
            mBinding?.smartRefresh?.finishLoadMoreWithNoMoreData()
        }

        // The reported content is the product ids in the adapter at this moment, which is the
        // first delivered page.
        if (!usedTrace) {
            usedTrace = true
            //浏览专题页
            val paramsMap = ArrayMap<String, Any>()
            paramsMap["type"] = "EOT"
            paramsMap["content"] = mAdapter.data.map { it.productId }
            paramsMap["plateId"] = mTopicNo
            LKDataManager.traceEvent("other", "browseTopicPage", "浏览专题页", paramsMap, this)
            CommonTraceUtils.postWmTopicBrowseTraceData(this, mTopicNo, "eot", mViewModel.titleStr, mTopicNo)
        }

    }


}
