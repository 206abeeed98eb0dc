/*
 * Shows one category tab of a topic page as a product grid, a store list, a brand grid or a
 * picture, loading its pages through a ViewModel it shares with the hosting activity. Each
 * instance registers its own pair of SingleLiveEvent entries in the ViewModel maps under a
 * per-instance key. Fetches go out through fetchActivityChildData and come back through the
 * category observer into setUpData, which passes them to updateView. pageNum is shared state:
 * refresh and sort changes reset it to 1, load-more raises it before fetching, and updateView
 * replaces or appends to match. The parent ActivityFragment supplies and receives the tracing
 * fields, and the first setUpData call sends the page-browse trace.
 */
package com.chaos.superapp.home.fragment.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.ActivityProductBean
import com.chaos.module_common_business.model.ActivityStoreBean
import com.chaos.module_common_business.model.StoreCommonModel
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.tracker.track.IWMBusinessListener
import com.chaos.module_common_business.tracker.track.IWMProductTraceListener
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentActivityChildBinding
import com.chaos.superapp.home.adapter.ActivityProductListAdapter
import com.chaos.superapp.home.adapter.BrandFragmentListAdapter
import com.chaos.superapp.home.adapter.TopicStoreFragmentAdapter
import com.chaos.superapp.home.model.ActivityBean
import com.chaos.superapp.home.model.ActivityBrandBean
import com.chaos.superapp.home.viewmodel.ActivityViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.TraceUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The parent fragment is cast to ActivityFragment in many places, and the hard casts throw if the
 * fragment is hosted anywhere else.
 */
class ActivityChildFragment : BaseMvvmFragment<FragmentActivityChildBinding, ActivityViewModel>() {
    
    /**
     * Set once data has been shown or requested for this tab, so refreshFirst fetches at most once
     * per instance.
     */
    private var mFirstRefresh: Boolean = false
    /**
     * Guards setUpData so the browse trace and initBuryingPoint run only on the first result, even
     * if that result is null.
     */
    private var usedTrace = false
    /**
     * Only one of the three adapters is attached to the RecyclerView, the one picked by the first
     * page's topic type in updateView.
     */
    private var mProductsAdapter = ActivityProductListAdapter()
    private var mStoresAdapter = TopicStoreFragmentAdapter()
    private var mBrandAdapter = BrandFragmentListAdapter()
    private var mTopicNo = ""
    private var mCategoryNo = ""
    /**
     * The page being requested or shown; updateView treats 1 as a replace and any higher value as
     * an append.
     */
    private var pageNum = 1
    /**
     * Sort key sent with each fetch, taken from the tapped sort view's tag, with the literal as a
     * fallback.
     */
    private var mCurrentSort = "default"
    /**
     * The ViewModel is scoped to the activity and shared by sibling tabs, so this per-instance key
     * keeps each tab's events apart in categoryDataMap and errorEvent.
     */
    private val mUniqueId: String = hashCode().toString()
    
    companion object {
        
        // Both arguments are read back in initViewObservable; an empty categoryNo is stored as
        // given and is not replaced by the ViewModel default there.
        fun getInstance(topicNo: String = "", categoryNo: String = "") = ActivityChildFragment().apply {
            arguments = Bundle().apply {
                putString("categoryNo", categoryNo)
                putString("topicNo", topicNo)
            }
        }
        
    }
    
    override fun onBindLayout(): Int {
        return R.layout.fragment_activity_child
    }
    
    /**
     * Scoping the provider to the activity lets every tab, and the parent, reach the same
     * ActivityViewModel and its firstData.
     */
    override fun createViewModel(): ActivityViewModel {
        val factory = onBindViewModelFactory()
        return ViewModelProvider(activity as ComponentActivity, factory).get(getVmClazz(this))
    }
    
    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }
    
    /**
     * The arguments must be read here, before initData and refreshFirst compare mCategoryNo with
     * the default category.
     */
    override fun initViewObservable() {
        arguments?.apply {
            mTopicNo = getString("topicNo", "")
            mCategoryNo = getString("categoryNo", mViewModel.CATEGORY_NO_DEFAULT)
        }
        // The entries are created only when missing, so a map already holding this key keeps its
        // existing event.
        if (mViewModel.categoryDataMap[mUniqueId] == null)
            mViewModel.categoryDataMap[mUniqueId] = SingleLiveEvent()
        if (mViewModel.errorEvent[mUniqueId] == null)
            mViewModel.errorEvent[mUniqueId] = SingleLiveEvent()
        
        // A load error clears the loading state and shows a confirm dialog; confirming pops this
        // page.
        mViewModel.errorEvent[mUniqueId]?.observe(this@ActivityChildFragment) {
            clearStatus()
            // Pressing confirm more than once calls pop only once, because the flag is checked and
            // set before the first pop.
            var debounce = false
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(com.chaos.lib_common.R.string.confirm),
                {
                    if (!debounce) {
                        debounce = true
                        pop()
                    }
                },
                {
                
                },
                true
            ).show()
        }
        
        // Every fetch for this key, from refresh, load-more, sort or filter, returns through here.
        mViewModel.categoryDataMap[mUniqueId]?.observe(this@ActivityChildFragment) {
            setUpData(it.data)
        }
    }
    
    override fun initView() {
        clearStatus()
    }
    
    /**
     * The default category shows data the ViewModel already holds for this topic instead of
     * fetching, and marks the first refresh done so refreshFirst skips it.
     */
    override fun initData() {
        if (mCategoryNo == mViewModel.CATEGORY_NO_DEFAULT) {
            mFirstRefresh = true
            setUpData(mViewModel.firstData[mTopicNo])
        }
    }
    
    /**
     * Fetches the first page of a non-default category on demand; it does nothing before the
     * ViewModel exists, for the default category, or after one call has gone through.
     */
    fun refreshFirst() {
        if (!mFirstRefresh && mCategoryNo != mViewModel.CATEGORY_NO_DEFAULT && isViewModelInitialized) {
            mFirstRefresh = true
            mViewModel.fetchActivityChildData(mUniqueId, mTopicNo, mCategoryNo, mCurrentSort, pageNum.toString())
        }
    }
    
    /**
     * Restarts from page 1 with a loading view; the result reaches setUpData through the category
     * observer.
     */
    fun refreshWithStoreFilter() {
        pageNum = 1
        showLoadingView()
        mViewModel.fetchActivityChildData(mUniqueId, mTopicNo, mCategoryNo, mCurrentSort, pageNum.toString())
    }
    
    override fun initListener() {
        mBinding?.apply {
            // Each sort view ignores taps on the sort already active, highlights itself, greys the
            // other two and triggers a refresh.
            tvComposite.setOnClickListener {
                if (mCurrentSort == "default") return@setOnClickListener
                tvComposite.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FC2040))
                tvDistance.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999))
                tvSales.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999))
                // The stored sort comes from the view's tag when one is set, so the key sent to
                // the server follows the layout's tag value.
                mCurrentSort = tvComposite.tag?.toString() ?: "default"
                smartRefresh.autoRefresh()
            }
            
            tvDistance.setOnClickListener {
                if (mCurrentSort == "distance") return@setOnClickListener
                tvComposite.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999))
                tvDistance.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FC2040))
                tvSales.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999))
                mCurrentSort = tvDistance.tag?.toString() ?: "distance"
                smartRefresh.autoRefresh()
            }
            
            tvSales.setOnClickListener {
                if (mCurrentSort == "sale") return@setOnClickListener
                tvComposite.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999))
                tvDistance.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999))
                tvSales.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FC2040))
                mCurrentSort = tvSales.tag?.toString() ?: "sale"
                smartRefresh.autoRefresh()
            }
            
            // autoRefresh from the sort handlers lands in onRefresh, so a sort change always
            // reloads from page 1 with the new key.
            smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page number is raised before the request, so updateView sees a value
                    // above 1 and appends the result.
                    pageNum++
                    mViewModel.fetchActivityChildData(mUniqueId, mTopicNo, mCategoryNo, mCurrentSort, pageNum.toString())
                }
                
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    mViewModel.fetchActivityChildData(mUniqueId, mTopicNo, mCategoryNo, mCurrentSort, pageNum.toString())
                }
            })
        }
        // Each adapter reports item exposure through its own listener, using an event name for its
        // content type.
        mProductsAdapter.setIWmListener(object : IWMBusinessListener {
            override fun forTrack(view: View, position: Int) {
                mProductsAdapter.onTrack(
                    view, position, this@ActivityChildFragment,
                    "takeawayProductExposure@自定义商品专题页-自定义专题页商品曝光"
                )
            }
        })
        // Shown when the product list is empty; store lists get their own empty view with a
        // different message.
        mProductsAdapter.emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_del, null).apply {
            findViewById<TextView>(R.id.textView4).setText(R.string.empty_view_no_data)
        }
        // Opens the merchant route for the tapped product, carrying the parent's event fields and
        // a THEME trace built from the product id and topic number.
        mProductsAdapter.setOnItemClickListener { adapter, v, pos ->
            val item: ActivityProductBean = adapter.data[pos] as ActivityProductBean
            // A failure in the click statistic is swallowed so it cannot stop the navigation
            // below.
            try {
                StatisticsUtils.onClickAction(context, "下单转化_入口_专题商品")
            } catch (e: Exception) {
            }
            val parentFragment = (parentFragment as ActivityFragment)
            
            // Null or empty event fields from the parent are passed as empty strings.
            RouterUtil.navigateTo(
                SkipWithTrack.withReferrerTrackNode(
                    WMConvert.merchantBuild(mRouter).withString("store_no", item.storeNo)
                        .withString("product_id", item.productId).withString("statistics_actionid", "下单转化_入口_专题商品")
                        .withString(
                            "event_name",
                            if (parentFragment.mEventName.isNullOrEmpty()) "" else parentFragment.mEventName
                        ).withString(
                            "event_label",
                            if (parentFragment.mEventLabel.isNullOrEmpty()) "" else parentFragment.mEventLabel
                        ).withString(
                            "event_params",
                            if (parentFragment.mEventParams.isNullOrEmpty()) "" else parentFragment.mEventParams
                        ).withString(
                            "content", TraceUtils.setTraceData(
                                parentFragment.plateId, "THEME",
                                arrayOf(item.productId), null, mTopicNo, parentFragment.from, parentFragment.mPageName
                            )
                        ).withString("standardcollection_source", parentFragment.mStandardcollectionSource)
                        .withString("standardcollection_associatedid", parentFragment.mStandardcollectionAssociatedid),
                    v
                )
            )
            Tracker.postTrack(
                v, this@ActivityChildFragment,
                "takeawayProductClick@自定义商品专题页-自定义专题页商品点击"
            )
        }
        
        mStoresAdapter.setIWmListener(object : IWMBusinessListener {
            override fun forTrack(view: View, position: Int) {
                mStoresAdapter.onTrack(
                    view, position, this@ActivityChildFragment,
                    "takeawayStoreExposure@自定义门店专题页-自定义门店专题页曝光"
                )
            }
        })
        // Lets the store adapter build THEME trace content per store; the safe casts return null
        // parent values instead of throwing when the parent is not an ActivityFragment.
        mStoresAdapter.productTraceListener = (object : IWMProductTraceListener {
            
            override fun getTrackContent(item: StoreCommonModel): String {
                val parentFragment = (parentFragment as? ActivityFragment)
                return TraceUtils.setTraceData(
                    parentFragment?.plateId, "THEME",
                    arrayOf(item.storeNo), null, mTopicNo, parentFragment?.from, parentFragment?.mPageName
                )
            }
            
            // Falls back to an empty string when there is no ActivityFragment parent or no source
            // is set.
            override fun getStandardTrackContent(): String {
                val parentFragment = (parentFragment as? ActivityFragment)
                return parentFragment?.mStandardcollectionSource ?: ""
            }
            
        })
        mStoresAdapter.emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_del, null).apply {
            findViewById<TextView>(R.id.textView4).setText(R.string.no_shop)
        }
        // Opens the merchant route for the tapped store with the same trace extras as a product
        // click, minus product_id.
        mStoresAdapter.setOnItemClickListener { adapter, v, pos ->
            val item: ActivityStoreBean = adapter.data[pos] as ActivityStoreBean
            try {
                StatisticsUtils.onClickAction(context, "下单转化_入口_专题门店")
            } catch (e: Exception) {
            }
            val parentFragment = (parentFragment as ActivityFragment)
            
            RouterUtil.navigateTo(
                SkipWithTrack.withReferrerTrackNode(
                    WMConvert.merchantBuild(mRouter).withString("store_no", item.storeNo)
                        .withString("statistics_actionid", "下单转化_入口_专题门店").withString(
                            "event_name",
                            if (parentFragment.mEventName.isNullOrEmpty()) "" else parentFragment.mEventName
                        ).withString(
                            "event_label",
                            if (parentFragment.mEventLabel.isNullOrEmpty()) "" else parentFragment.mEventLabel
                        ).withString(
                            "event_params",
                            if (parentFragment.mEventParams.isNullOrEmpty()) "" else parentFragment.mEventParams
                        ).withString(
                            "content", TraceUtils.setTraceData(
                                parentFragment.plateId, "THEME",
                                arrayOf(item.storeNo), null, mTopicNo, parentFragment.from, parentFragment.mPageName
                            )
                        ).withString("standardcollection_source", parentFragment.mStandardcollectionSource)
                        .withString("standardcollection_associatedid", parentFragment.mStandardcollectionAssociatedid),
                    v
                )
            )
            Tracker.postTrack(
                v, this@ActivityChildFragment,
                "takeawayStoreClick@自定义门店专题页-自定义门店专题页点击"
            )
        }
        
        mBrandAdapter.setIWmListener(object : IWMBusinessListener {
            override fun forTrack(view: View, position: Int) {
                mBrandAdapter.onTrack(
                    view, position, this@ActivityChildFragment,
                    "takeawayBrandExposure@商品专题页-品牌曝光"
                )
            }
        })
        // Tapping a brand opens its link with the parent's trace data added; a brand without a
        // link still gets the click statistic and the click track.
        mBrandAdapter.setOnItemClickListener { adapter, v, pos ->
            val item: ActivityBrandBean = adapter.data[pos] as ActivityBrandBean
            try {
                StatisticsUtils.onClickAction(context, "下单转化_入口_专题品牌")
            } catch (e: Exception) {
            }
            // The link is passed as the receiver of apply, so this inside the block is the link
            // string.
            item.link?.apply {
                val parentFragment = (parentFragment as ActivityFragment)
                RouteUtil.getValidRoute(
                    TraceUtils.browserTraceDataToLink(
                        this, parentFragment.plateId,
                        "THEME", parentFragment.from, parentFragment.mPageName,
                        parentFragment.mStandardcollectionSource
                    ), view = v
                )
            }
            Tracker.postTrack(
                v, this@ActivityChildFragment,
                "takeawayBrandClick@商品专题页-品牌点击"
            )
        }
    }
    
    /**
     * Clears any loading state, shows the data if present, then on the first call only runs the
     * tracing setup.
     */
    private fun setUpData(data: ActivityBean?) {
        clearStatus()
        data?.apply {
            updateView(this)
        }
        
        
        if (!usedTrace) {
            usedTrace = true
            
            // The parent's plateId, from and mPageName are written here and later read by the
            // click handlers and the store trace listener.
            val parentFragment = (parentFragment as ActivityFragment)
            
            data?.apply {
                initBuryingPoint(parentFragment, type)
            }
            
            // The casts below require the trace map to hold String values for plateId, from and
            // name.
            val traceInfo = TraceUtils.traceDataToArray(parentFragment.mTraceData)
            // 标识
            if ((traceInfo["plateId"] as String).isEmpty()) {
                traceInfo["plateId"] = mTopicNo
            }
            parentFragment.plateId = (traceInfo["plateId"] as String)
            // 来源
            parentFragment.from = (traceInfo["from"] as String)
            
            val traceData = ArrayMap<String, Any?>()
            traceData["plateId"] = traceInfo["plateId"]
            traceData["type"] = traceInfo["type"]
            traceData["from"] = traceInfo["from"]
            val contentList = ArrayList<Any?>()
            // Collects ids from all three adapters after updateView has filled the current one, so
            // the first page's items appear in the trace content.
            contentList.addAll(mProductsAdapter.data.map { it.productId })
            contentList.addAll(mStoresAdapter.data.map { it.storeNo })
            contentList.addAll(mBrandAdapter.data.map { it.link ?: "" })
            traceData["content"] = contentList
            traceData["topicPageId"] = mTopicNo
            
            // Sends the one-time browse-topic-page event with the content list and the topic
            // number.
            LKDataManager.traceEvent(
                "other",
                "browseTopicPage",
                "浏览专题页",
                traceData,
                this@ActivityChildFragment
            )
            
            // Chooses the page name for the topic browse trace. For example, with from "kkd" and a
            // name of "Sale", both trName and the parent's mPageName become "Sale".
            val pageName = traceInfo["name"] as String
            val trName: String
            if ((parentFragment.from == "brand_theme" || parentFragment.from == "kkd")
                && pageName.isNotEmpty()
            ) {
                trName = pageName
                parentFragment.mPageName = trName
            } else {
                // For banner entries the traced name comes from the trace map and the parent's
                // page name is cleared. For any other source, or for brand_theme and kkd with an
                // empty name, the parent's existing page name is used.
                trName = if (parentFragment.from == "banner") {
                    parentFragment.mPageName = ""
                    pageName
                } else {
                    parentFragment.mPageName.toString()
                }
            }
            CommonTraceUtils.postWmTopicBrowseTraceData(
                this@ActivityChildFragment,
                mTopicNo,
                parentFragment.from,
                trName,
                parentFragment.plateId
            )
        }
        
    }
    
    /**
     * Passes the entity to the parent first, then fills the list matching entity.type, whose value
     * is checked against the four ActivityBean constants in turn.
     */
    private fun updateView(entity: ActivityBean) {
        val parentFragment = (parentFragment as ActivityFragment)
        
        parentFragment.updateView(entity)
        
        // A picture topic shows only an image, so load-more is turned off.
        if (entity.type == ActivityBean.TYPE_PICTURE) {
            parentFragment.setContentOrPhoto(false, entity.image)
            mBinding?.smartRefresh?.setEnableLoadMore(false)
        } else if (entity.type == ActivityBean.TYPE_PRODUCT) {
            // The layout manager and adapter are attached only while the RecyclerView has none, so
            // the first list type shown stays in place for later pages.
            if (pageNum == 1) {
                if (mBinding?.recyclerView?.adapter == null) {
                    mBinding?.recyclerView?.layoutManager =
                        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    parentFragment.setContentOrPhoto(true)
                    mBinding?.recyclerView?.adapter = mProductsAdapter
                }
                mProductsAdapter.setNewData(entity.products?.list)
                mBinding?.smartRefresh?.finishRefresh()
                mBinding?.clRootContent?.apply {
                    setBackgroundResource(R.color.color_F7F7F7)
                }
            } else {
                // A later product page with no list is skipped, as store and brand pages do.
                entity.products?.list?.apply {
                    mProductsAdapter.addData(this)
                }
                mBinding?.smartRefresh?.finishLoadMore()
            }
            // The sort bar shows only when productSort is true; false or null hides it.
            mBinding?.llSort?.visibility = if (entity.productSort == true) View.VISIBLE else View.GONE
            parentFragment.loadTopPicture(entity.image)
            // Product and brand lists stop loading more only on an explicit false, while the store
            // branch below also stops when hasNextPage is null.
            if (entity.products?.hasNextPage == false) {
                mBinding?.smartRefresh?.finishLoadMoreWithNoMoreData()
            }
        } else if (entity.type == ActivityBean.TYPE_STORE) {
            if (pageNum == 1) {
                if (mBinding?.recyclerView?.adapter == null) {
                    mBinding?.recyclerView?.layoutManager =
                        LinearLayoutManager(context)
                    parentFragment.setContentOrPhoto(true)
                    mBinding?.recyclerView?.adapter = mStoresAdapter
                }
                mStoresAdapter.setNewData(entity.storesV2?.list)
                mBinding?.smartRefresh?.finishRefresh()
            } else {
                entity.storesV2?.list?.apply {
                    mStoresAdapter.addData(this)
                }
                mBinding?.smartRefresh?.finishLoadMore()
            }
            parentFragment.loadTopPicture(entity.image)
            // Stores treat a missing hasNextPage the same as false and end loading more.
            if (entity.storesV2?.hasNextPage != true) {
                mBinding?.smartRefresh?.finishLoadMoreWithNoMoreData()
            }
        } else if (entity.type == ActivityBean.TYPE_Brand) {
            if (pageNum == 1) {
                if (mBinding?.recyclerView?.adapter == null) {
                    mBinding?.recyclerView?.layoutManager =
                        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    parentFragment.setContentOrPhoto(true)
                    mBinding?.recyclerView?.adapter = mBrandAdapter
                }
                mBrandAdapter.setNewData(entity.brands?.list)
                mBinding?.smartRefresh?.finishRefresh()
            } else {
                entity.brands?.list?.apply {
                    mBrandAdapter.addData(this)
                }
                mBinding?.smartRefresh?.finishLoadMore()
            }
            parentFragment.loadTopPicture(entity.image)
            if (entity.brands?.hasNextPage == false) {
                mBinding?.smartRefresh?.finishLoadMoreWithNoMoreData()
            }
        }
        
    }
    
    /**
     * Returns null while there is no binding, such as before the view is created.
     */
    fun getRootView(): ConstraintLayout? {
        return mBinding?.run {
            return@run clRootContent
        }
    }
    
    /**
     * Jumps the list back to its first item at once, without smooth scrolling; it does nothing
     * while there is no binding.
     */
    fun scrollTopForScreen() {
        mBinding?.run {
            return@run recyclerView.scrollToPosition(0)
        }
    }
    
    override fun enableLazy(): Boolean {
        return true
    }
    
    override fun enableSimplebar(): Boolean {
        return false
    }
    
    override fun onBindViewModel(): Class<ActivityViewModel> {
        return ActivityViewModel::class.java
    }
    
    /**
     * 初始化埋点
     */
    private fun initBuryingPoint(parent: ActivityFragment, type: String?) {
        // Fills empty standard-collection fields on the parent from the global values, using
        // "other" when the global source is empty, then tags the source with the topic type label.
        if (parent.mStandardcollectionSource.isNullOrEmpty()) {
            parent.mStandardcollectionSource =
                BusinessGlobal.getStandardcollectionSource().ifEmpty { "other" }
        }
        if (parent.mStandardcollectionAssociatedid.isNullOrEmpty()) {
            parent.mStandardcollectionAssociatedid =
                BusinessGlobal.getStandardcollectionAssociatedid().ifEmpty { "" }
        }
        // A null or unrecognized type gets the picture-topic label, so every call appends exactly
        // one of the four labels.
        val typeName =
            if (type == ActivityBean.TYPE_Brand) "品牌专题." else if (type == ActivityBean.TYPE_STORE) "门店专题." else if (type == ActivityBean.TYPE_PRODUCT) "商品专题." else "图片专题."
        // The type label is appended only when the parent's source does not already carry it, so
        // sibling children sharing one parent add it once. For example, "other" becomes
        // "other|商品专题." for a product topic.
        if (parent.mStandardcollectionSource?.contains("|$typeName") != true) {
            parent.mStandardcollectionSource += "|$typeName"
        }
    }
    
}
