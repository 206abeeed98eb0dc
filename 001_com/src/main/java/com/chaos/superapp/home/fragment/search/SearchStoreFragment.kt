/*
 * Shows store search results inside a parent SearchMerchantFragment, using a
 * SearchMerchantViewModel taken from the host activity. searchMerchant, the filter bar, refresh,
 * load-more and reload all go through doSearch, which asks the view model for either a topic list
 * or a paged store list. The view model's three LiveData observers pass the results to fill
 * methods that rebuild or extend one SearchMerchantAdapter and set the refresh layout's load-more
 * state. pageNum, filterParams and the parent's topicNo decide what each request asks for, and
 * visibleAdapterIndexs holds the exposure-tracking state between scrolls and refills.
 */
package com.chaos.superapp.home.fragment.search

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.module_common_business.model.ActivityProductBean
import com.chaos.module_common_business.model.ActivityStoreBean
import com.chaos.module_common_business.model.SearchStoreProductListBean
import com.chaos.module_common_business.model.StoreCommonModel
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.ThreadTrackNote
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.tracker.track.IWMBusinessListener
import com.chaos.module_common_business.tracker.track.IWMProductTraceListener
import com.chaos.module_common_business.tracker.track.ResultListTrackNode
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.extension.dp
import com.chaos.module_common_business.view.WMStoreFilterView
import com.chaos.net_utils.net.BaseListData
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentSearchProductBinding
import com.chaos.superapp.databinding.LayoutSearchEmptyThirdBinding
import com.chaos.superapp.home.adapter.SearchMerchantAdapter
import com.chaos.superapp.home.model.SearchMultiBean
import com.chaos.superapp.home.viewmodel.SearchMerchantViewModel
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.checkVisibility
import com.chaos.superapp.zcommon.view.CustomSearchEmptyStatus
import com.chaos.superapp.zcommon.view.StoreListSkeleton
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.api.RefreshLayout

import me.jessyan.autosize.utils.LogUtils

class SearchStoreFragment : BaseRefreshMvvmFragment<FragmentSearchProductBinding, SearchMerchantViewModel, SearchMultiBean>() {
    var mSearchMerchantAdapter: SearchMerchantAdapter? = null
    /**
     * One-based page sent to the view model. New searches, filter changes and pull-to-refresh
     * reset it to 1, and load-more increments it. If a later page comes back empty, fillDdata
     * steps it back, so from page 2 an empty load-more goes 2→3→2 and the next attempt asks for
     * page 3 again.
     */
    private var pageNum = 1
    /**
     * Null means no filter is applied. doSearch resets the sort view only in that case, so
     * searchMerchant clears it to start a search unfiltered.
     */
    private var filterParams: Map<String, Any>? = null

    /**
     * Adapter positions already handled by checkVisibility for exposure tracking; each fill that
     * replaces the whole list clears it so the new items can be reported again.
     */
    var visibleAdapterIndexs = mutableSetOf<Int>()

    /**
     * Scoped to the host activity rather than this fragment, so other fragments of that activity
     * asking for this class get the same instance and its searchKey.
     */
    override fun createViewModel(): SearchMerchantViewModel =
        ViewModelProvider(activity as ComponentActivity, onBindViewModelFactory()).get(getVmClazz(this))

    /**
     * Keyword requested before the view model was ready; initData replays it once and then clears
     * it.
     */
    private var mFirstSearchByLazy = ""
    override fun onBindLayout() = R.layout.fragment_search_product

    override fun initView() {
        mBinding?.refreshLayout?.let { reBindStatusView(it) }
        // In topic mode the filter bar is hidden and the list gets an 8dp top margin, which
        // reRestSearch sets back to 0. The cast requires the refresh layout's params to be
        // FrameLayout.LayoutParams.
        if (searchMerchantFragment.topicNo.isNotEmpty()) {
            //是专题，就不显示filter和排序功能
            mBinding?.filterRoot?.setVisibility(View.GONE)
            mBinding?.refreshLayout?.layoutParams = (mBinding?.refreshLayout?.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = dp(8)
            }
        }
        initRecycleView()
        mBinding?.filterRoot?.onPrepare(object : WMStoreFilterView.StoreFilterListener {
            override fun onScrollToStart(method: () -> Unit) {
                method()
            }

            // Any filter change restarts at page 1 with the current keyword, or an empty string if
            // none is set.
            override fun onParams(params: Map<String, Any>) {
                pageNum = 1
                filterParams = params
                doSearch(mViewModel.searchKey.value ?: "")
            }
        })
    }

    /**
     * Runs a search that arrived while the view model was uninitialized, then clears the pending
     * key so it runs once only.
     */
    override fun initData() {
        LogUtils.d("mFirstSearchByLazy:$mFirstSearchByLazy")
        if (mFirstSearchByLazy.isNotEmpty()) {
            searchMerchant(mFirstSearchByLazy)
            mFirstSearchByLazy = ""
        }
    }

    override fun initViewObservable() {
        //观察门店搜索结果变化
        mViewModel.searchStoreList.observe(this) {
            // Each of the three result observers first tells the parent the search finished, then
            // fills the list.
            searchMerchantFragment.searchResultFinish()
            // A single store that carries an appLink is opened directly and the input cleared; the
            // early return skips the list fill and result tracking, so the previous list stays on
            // screen.
            if (!it.data.list.isNullOrEmpty() && it.data.list.size == 1) {
                val storeItem = it.data.list[0]
                //只有一个结果的时候，如果有appLink，跳，不然就列表显示
                val appLinks = storeItem.appLink
                if (appLinks.isNullOrEmpty()) {
                    //将结果列表显示
                } else {
                    RouteUtil.getValidRoute(appLinks)
                    searchMerchantFragment.clearInput()
                    return@observe
                }
            }
            fillDdata(it.data)

            view?.let { rootView ->
                (rootView.context as? ComponentActivity)?.let { componentActivity ->
                    ThreadTrackNote.putThreadTrackNode(
                        componentActivity,
                        ResultListTrackNode().apply {
                            // Store numbers joined by the list's toString, e.g. "[S1, S2]", stored
                            // on the activity's track node before the result event is posted.
                            list = it.data.list.map { details -> details.storeNo }.toString()
                        }
                    )
                }

                Tracker.postTrack(
                    rootView,
                    this,
                    "takeawaySearchPageResult@搜索-有搜索结果显示",
                    ResultListTrackNode::class.java
                )
            }

        }

        //观察门店专题列表变化
        mViewModel.searchStoreTopicList.observe(this) {
            searchMerchantFragment.searchResultFinish()
            fillStoreTopicData(it.data)
        }

        mViewModel.searchProductTopicList.observe(this) {
            searchMerchantFragment.searchResultFinish()
            fillProductTopicData(it.data)
        }

    }

    private fun initRecycleView() {
        mBinding?.recyclerView?.apply {
            // Only topic searches of the product type use a two-column staggered grid; every other
            // case uses a single vertical list.
            if (searchMerchantFragment.topicNo.isNotEmpty() && searchMerchantFragment.type == mViewModel.searchProductType) layoutManager =
                StaggeredGridLayoutManager(
                    2,
                    StaggeredGridLayoutManager.VERTICAL
                )
            else
                layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // Hides the keyboard when a touch or drag starts; returning false leaves the event to
            // the RecyclerView so scrolling still works.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                    hideSoftInput()
                }
                false
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Re-checks which items are visible after each scroll so newly shown items can
                    // be reported for exposure.
                    recyclerView.checkVisibility(this@SearchStoreFragment, visibleAdapterIndexs, mSearchMerchantAdapter)
                }
            })
        }
        // Store and product taps post the same click event and open the merchant page for the
        // store; a store tap sends an empty product_id and traces the store, a product tap sends
        // and traces the product id.
        mSearchMerchantAdapter = SearchMerchantAdapter(iSkipToStoreDetail = object : SearchMerchantAdapter.ISkipToStoreDetail {
            override fun skipStore(view: View, storeNo: String, storeName: String?) {
                Tracker.postTrack(view, this@SearchStoreFragment, "takeawayStoreClick@搜索-搜索门店点击")
                RouterUtil.navigateTo(
                    SkipWithTrack.withReferrerTrackNode(
                        WMConvert.merchantBuild(mRouter).withString("store_no", storeNo)
                            .withString("product_id", "")
                            .withString("statistics_actionid", "下单转化_入口_搜索结果门店")
                            .withString("standardcollection_source", "外卖搜索.门店.关键词：${mViewModel.searchKey.value ?: ""}")
                            .withString("content", TraceUtils.setTraceData(content = storeNo, pageLocation = "search", elementName = storeName)),
                        view
                    )
                )
            }

            override fun skipProduct(view: View, storeNo: String, productId: String?, productName: String?) {
                Tracker.postTrack(view, this@SearchStoreFragment, "takeawayStoreClick@搜索-搜索门店点击")
                RouterUtil.navigateTo(
                    SkipWithTrack.withReferrerTrackNode(
                        WMConvert.merchantBuild(mRouter).withString("store_no", storeNo)
                            .withString("product_id", productId)
                            .withString("statistics_actionid", "下单转化_入口_搜索结果商品")
                            .withString("standardcollection_source", "外卖搜索.门店.关键词：${mViewModel.searchKey.value ?: ""}")
                            .withString("content", TraceUtils.setTraceData(content = productId, pageLocation = "search", elementName = productName)),
                        view
                    )
                )
            }
        })
        // The adapter is attached before its listeners are set; the exposure listener forwards
        // each reported position to the adapter's own onTrack.
        mSearchMerchantAdapter?.bindToRecyclerView(mBinding?.recyclerView)
        mSearchMerchantAdapter?.setIWmListener(
            object : IWMBusinessListener {
                override fun forTrack(view: View, position: Int) {
                    mSearchMerchantAdapter?.onTrack(
                        view,
                        position,
                        this@SearchStoreFragment,
                        "takeawayStoreExposure@搜索-搜索门店曝光"
                    )
                }
            }
        )

        // Supplies per-item and keyword trace strings that match the ones used when opening a
        // store.
        mSearchMerchantAdapter?.productTraceListener = (object : IWMProductTraceListener {
            override fun getTrackContent(item: StoreCommonModel): String {
                return TraceUtils.setTraceData(content = item.storeNo, pageLocation = "search", elementName = item.storeNameI18n)
            }

            override fun getStandardTrackContent(): String {
                return "外卖搜索.门店.关键词：${mViewModel.searchKey.value ?: ""}"
            }
        })

        mSearchMerchantAdapter?.setOnItemClickListener { _, _, _ ->
        }
    }

    /**
     * 填充数据
     *
     */
    private fun fillDdata(datas: BaseListData<SearchStoreProductListBean>) {
        // Handles the paged store search. Page 1 replaces the list, scrolls to top and resets
        // exposure tracking; later pages append. An empty page 1 shows the empty view with the
        // keyword and textView4 only, yet still sets the empty list on the adapter.
        val list = ArrayList<SearchMultiBean>()
        //非多状态布局充空闲状态
        clearStatus()
        if (pageNum == 1) {
            if (datas.list.isNullOrEmpty()) {
                //没有搜索到匹配数据
                showEmptyView()
                mBaseLoadService?.setCallBack(CustomSearchEmptyStatus::class.java) { _, view ->
                    //显示没有这个门店
                    val emptyBinding = DataBindingUtil.bind<LayoutSearchEmptyThirdBinding>(view)
                    emptyBinding?.apply {
                        keyWords = mViewModel.searchKey.value ?: ""
                        textView4.visibility = View.VISIBLE
                        textView5.visibility = View.GONE
                        textView6.visibility = View.GONE
                    }
                }
            }
            // Each store result is wrapped as a store-list item in the same order it arrived.
            datas.list?.forEachIndexed { index, it ->
                list.add(SearchMultiBean().storeListItem(datas.list[index]))
            }
            mBinding?.refreshLayout?.finishRefresh()
            mBinding?.recyclerView?.scrollToPosition(0)
            mSearchMerchantAdapter?.setNewData(list, true)
            visibleAdapterIndexs.clear()
            mBinding?.recyclerView?.apply {
                // The 200 ms delay lets the new items lay out before visibility is checked, since
                // no scroll event follows setNewData.
                postDelayed({
                    checkVisibility(this@SearchStoreFragment, visibleAdapterIndexs, mSearchMerchantAdapter)
                }, 200)
            }
        } else {
            // Later pages append items and end the load-more spinner; an empty page rolls pageNum
            // back.
            datas.list?.forEachIndexed { index, it ->
                list.add(SearchMultiBean().storeListItem(datas.list[index]))
            }
            mBinding?.refreshLayout?.finishLoadMore()
            mSearchMerchantAdapter?.addData(list)
            if (datas.list == null || datas.list.size == 0) {
                pageNum--
            }
        }
        // The keyword goes to the adapter on both branches after its data changes.
        mSearchMerchantAdapter?.setKey(mViewModel.searchKey.value ?: "")
        //平台默认下拉加载会 列表已经有填充数据，且没有下一页才是全量加载完毕，否则都是还可以加载数据的
        if (datas.hasNextPage) {
            mBinding?.refreshLayout?.setNoMoreData(false)
        } else {
            //平台 SmartRefreshLayout 默认问题，需要调用这个API才能更新当前状态为 所有数据加载完成
            mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        }

    }

    /**
     * Fills a store topic list, which is not paged: the list is always replaced and load-more
     * always ends as no more data. On empty, textView5 and textView6 show, and tapping textView6
     * leaves topic mode through reRestSearch.
     */
    private fun fillStoreTopicData(datas: java.util.ArrayList<ActivityStoreBean>?) {
        val list = ArrayList<SearchMultiBean>()
        //非多状态布局充空闲状态
        clearStatus()
        if (datas.isNullOrEmpty()) {
            //没有搜索到匹配数据
            showEmptyView()
            mBaseLoadService?.setCallBack(CustomSearchEmptyStatus::class.java) { _, view ->
                //显示没有这个门店
                val emptyBinding = DataBindingUtil.bind<LayoutSearchEmptyThirdBinding>(view)
                emptyBinding?.apply {
                    textView4.visibility = View.GONE
                    textView5.visibility = View.VISIBLE
                    textView6.visibility = View.VISIBLE
                    textView6.setOnClickListener {
                        reRestSearch()
                    }
                }
            }
        }
        datas?.forEachIndexed { index, it ->
            list.add(SearchMultiBean().storeTopicListItem(datas[index]))
        }
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.recyclerView?.scrollToPosition(0)
        mSearchMerchantAdapter?.setNewData(list, true)
        visibleAdapterIndexs.clear()
        mBinding?.recyclerView?.apply {
            postDelayed({
                checkVisibility(this@SearchStoreFragment, visibleAdapterIndexs, mSearchMerchantAdapter)
            }, 200)
        }
        //搜索的时候 这个接口没有分页，默认不能上拉加载
        mSearchMerchantAdapter?.setKey(mViewModel.searchKey.value ?: "")
        mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
    }

    /**
     * Same flow as the store topic fill but for product topics, wrapping each item as a
     * product-topic entry; it shares the empty view and reRestSearch path.
     */
    private fun fillProductTopicData(datas: java.util.ArrayList<ActivityProductBean>?) {
        val list = ArrayList<SearchMultiBean>()
        //非多状态布局充空闲状态
        clearStatus()
        if (datas.isNullOrEmpty()) {
            //没有搜索到匹配数据
            showEmptyView()
            mBaseLoadService?.setCallBack(CustomSearchEmptyStatus::class.java) { _, view ->
                //显示没有这个门店
                val emptyBinding = DataBindingUtil.bind<LayoutSearchEmptyThirdBinding>(view)
                emptyBinding?.apply {
                    textView4.visibility = View.GONE
                    textView5.visibility = View.VISIBLE
                    textView6.visibility = View.VISIBLE
                    textView6.setOnClickListener {
                        reRestSearch()
                    }
                }
            }
        }
        datas?.forEachIndexed { index, it ->
            list.add(SearchMultiBean().productTopicListItem(datas[index]))
        }
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.recyclerView?.scrollToPosition(0)
        mSearchMerchantAdapter?.setNewData(list, true)
        visibleAdapterIndexs.clear()
        mBinding?.recyclerView?.apply {
            postDelayed({
                checkVisibility(this@SearchStoreFragment, visibleAdapterIndexs, mSearchMerchantAdapter)
            }, 200)
        }
        //搜索的时候 这个接口没有分页，默认不能上拉加载
        mSearchMerchantAdapter?.setKey(mViewModel.searchKey.value ?: "")
        mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
    }

    /**
     * Entry point for a new keyword. Before the view model exists it only stores the key for
     * initData. Otherwise it shows the skeleton, publishes the key, and resets paging and filters
     * before searching.
     */
    fun searchMerchant(key: String) {
        if (!isViewModelInitialized) {
            mFirstSearchByLazy = key
            return
        }
        showInitView()
        mViewModel.searchKey.value = key
        pageNum = 1
        filterParams = null
        doSearch(key)
    }

    /**
     * Sends the request for the current pageNum and filterParams. A non-empty parent topicNo
     * selects the topic request with the parent's type, otherwise the store search type is used.
     * History is written on every call, including refresh, reload and load-more.
     */
    private fun doSearch(keyword: String) {
        if (filterParams == null) {
            mBinding?.filterRoot?.resetSortView()
        }
        if (searchMerchantFragment.topicNo.isNotEmpty())
            mViewModel.searchStoreProductListTopic(
                searchMerchantFragment.type,
                pageNum.toString(),
                mViewModel.pageSize.toString(),
                keyword,
                filterParams,
                searchMerchantFragment.topicNo
            )
        else
            mViewModel.searchStoreList(
                mViewModel.searchStoreType,
                pageNum.toString(),
                mViewModel.pageSize.toString(),
                keyword,
                filterParams
            )
        mViewModel.insertHistory(keyword)
    }

    /**
     * Leaves topic mode by clearing the parent's topicNo, so the following doSearch takes the
     * store-list branch. It also undoes initView's topic layout: linear list, visible filter bar,
     * zero top margin. filterParams and pageNum stay as they were.
     */
    private fun reRestSearch() {
        searchMerchantFragment.apply {
            topicNo = ""
            reRestView()
        }
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.filterRoot?.visibility = View.VISIBLE
        mBinding?.refreshLayout?.layoutParams = (mBinding?.refreshLayout?.layoutParams as FrameLayout.LayoutParams).apply {
            topMargin = 0
        }
        hideSoftInput()
        mViewModel.searchKey.value?.let { doSearch(it) }
    }

    /**
     * Throws if this fragment is not hosted by a SearchMerchantFragment; initView, the observers
     * and doSearch all rely on it.
     */
    private val searchMerchantFragment: SearchMerchantFragment
        get() = (parentFragment as SearchMerchantFragment)

    /**
     * Retry from a status view re-runs the current keyword with the existing page and filters;
     * nothing happens when no keyword is set.
     */
    override fun onReload(v: View) {
        super.onReload(v)
        hideSoftInput()
        mViewModel.searchKey.value?.let { doSearch(it) }
    }

    /**
     * Empty and initial states use the search-specific empty layout and the store list skeleton
     * that the fill methods and searchMerchant show.
     */
    override fun getEmptyStatus(): Callback = CustomSearchEmptyStatus()

    override fun getInitStatus(): Callback = StoreListSkeleton()

    /**
     * Requires the binding to exist when this is called, because of the non-null assertion.
     */
    override fun onBindWrapRefresh() = WrapRefresh(mBinding!!.refreshLayout, mSearchMerchantAdapter)

    /**
     * Pull-to-refresh reloads page 1 with the current filters.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        mViewModel.searchKey.value?.let { doSearch(it) }
    }

    /**
     * Advances the page before requesting; fillDdata rolls it back if the page comes back empty.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        mViewModel.searchKey.value?.let { doSearch(it) }
    }

    override fun enableSimplebar() = false
    override fun enableSwipeBack() = false

    override fun onBindViewModel(): Class<SearchMerchantViewModel> = SearchMerchantViewModel::class.java

}
