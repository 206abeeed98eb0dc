/*
 * Shows paged store and product search results and keeps them in step with the filter bar and the
 * parent search screen. A search starts from searchMerchant, or is held in mFirstSearchByLazy and
 * run from initData if the ViewModel is not ready yet. doSearch sends the keyword, the page number
 * and the filters to the activity-scoped SearchMerchantViewModel. The searchProductList observer
 * then does one of two things. If there is exactly one result that carries an appLink, it routes
 * to that link. Otherwise it fills the adapter through fillDdata and posts result tracking.
 * pageNum, filterParams and the ViewModel's searchKey are shared by the filter listener, refresh,
 * load-more and reload paths.
 */
package com.chaos.superapp.home.fragment.search

import android.view.MotionEvent
import android.view.View

import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.module_common_business.model.SearchStoreProductListBean
import com.chaos.module_common_business.model.StoreCommonModel
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.ThreadTrackNote
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.tracker.track.IWMBusinessListener
import com.chaos.module_common_business.tracker.track.IWMProductTraceListener
import com.chaos.module_common_business.tracker.track.ResultListTrackNode
import com.chaos.module_common_business.util.RouteUtil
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

/**
 * Lists search results inside a SearchMerchantFragment parent, which it reaches through
 * searchMerchantFragment for input clearing and the search-finished callback.
 */
class SearchProductFragment: BaseRefreshMvvmFragment<FragmentSearchProductBinding, SearchMerchantViewModel, SearchMultiBean>() {


    /**
     * One-based page sent with each request. It resets to 1 on a new search, a filter change or a
     * refresh, and goes up by one on load-more. fillDdata steps it back when a load-more page
     * comes back empty.
     */
    private var pageNum = 1

    private var mSearchMerchantAdapter: SearchMerchantAdapter? = null
    /**
     * Adapter positions already seen by checkVisibility for exposure tracking. It is cleared
     * whenever page 1 is reloaded, so exposure is counted again for the new list.
     */
    var visibleAdapterIndexs = mutableSetOf<Int>()

    /**
     * Null means no filter is applied, and doSearch then resets the sort view.
     */
    private var filterParams: Map<String, Any>? = null
    /**
     * Keyword held back when searchMerchant runs before the ViewModel exists. initData runs it
     * once and then empties it.
     */
    private var mFirstSearchByLazy = ""

    override fun onBindViewModel(): Class<SearchMerchantViewModel> =SearchMerchantViewModel::class.java

    override fun onBindWrapRefresh(): WrapRefresh = WrapRefresh(
        mBinding!!.refreshLayout,mSearchMerchantAdapter
    )

    override fun createViewModel(): SearchMerchantViewModel {
       // The provider is owned by the activity, so fragments of the same activity that ask for
       // this class get the same ViewModel and searchKey.
       return ViewModelProvider(activity as ComponentActivity,onBindViewModelFactory()).get(getVmClazz(this))
    }

    override fun onBindLayout(): Int =R.layout.fragment_search_product

    override fun initView() {

        mBinding?.refreshLayout?.let {
            reBindStatusView(it)
        }
        initRecycleView()

        //筛选条件事件监听
        mBinding?.filterRoot?.onPrepare(object : WMStoreFilterView.StoreFilterListener {
            override fun onScrollToStart(method: () -> Unit) {
                method()
            }

            // A filter change starts again from page 1 with the current keyword, or with an empty
            // keyword if none is set.
            override fun onParams(params: Map<String, Any>) {
                pageNum = 1
                filterParams = params
                doSearch(mViewModel.searchKey.value ?: "")

            }
        })
    }

    override fun initData() {
        LogUtils.d("mFirstSearchByLazy:$mFirstSearchByLazy")
        // This only does something when a search was held back before the ViewModel was ready.
        if (mFirstSearchByLazy.isNotEmpty()) {
            searchMerchant(mFirstSearchByLazy)
            mFirstSearchByLazy = ""
        }
    }

    override fun initViewObservable() {

        mViewModel.searchProductList.observe(this) {
            searchMerchantFragment.searchResultFinish()
            // When the list has exactly one entry and that entry has a non-empty appLink, the app
            // jumps straight to the route and clears the input instead of showing a list. With two
            // entries, or one entry without a link, the list is shown.
            if (!it.data.list.isNullOrEmpty() && it.data.list!!.size == 1 && !it.data.list!![0].appLink.isNullOrEmpty()) {
                RouteUtil.getValidRoute(it.data.list!![0].appLink!!)
                searchMerchantFragment.clearInput()
            } else {
                fillDdata(it.data)
                this@SearchProductFragment.view?.apply {
                    val act = this.context
                    if (act is ComponentActivity) {
                        ThreadTrackNote.putThreadTrackNode(
                            act,
                            ResultListTrackNode().apply {
                                // Joins the storeNo values with List.toString, giving for example
                                // "[S1, S2]". A null list gives "null".
                                list = it.data.list?.map {
                                    it.storeNo
                                }.toString()
                            }
                        )
                    }
                    // Posts the results-shown event after the ResultListTrackNode has been put on
                    // the activity.
                    Tracker.postTrack(this, this@SearchProductFragment, "takeawaySearchPageResult@搜索-有搜索结果显示", ResultListTrackNode::class.java)
                }
            }
        }
    }

    /**
     * 初始化RecycleView
     */
    private fun initRecycleView() {
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this.context)
            setHasFixedSize(true)
            // Hides the keyboard on touch down and on move. It returns false so the RecyclerView
            // still gets the event and can scroll.
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                    this@SearchProductFragment.hideSoftInput()
                }
                false
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Every scroll checks which positions are visible again, so items scrolled
                    // into view are tracked for exposure.
                    recyclerView.checkVisibility(
                        this@SearchProductFragment,
                        visibleAdapterIndexs,
                        mSearchMerchantAdapter
                    )
                }
            })
        }

        // The adapter starts empty. Both callbacks open the merchant page with store_no and the
        // keyword-based source. A store click passes an empty product_id, while a product click
        // passes the product's id.
        mSearchMerchantAdapter = SearchMerchantAdapter(emptyList(), object: SearchMerchantAdapter.ISkipToStoreDetail {
                override fun skipStore(v: View, storeNo: String, storeName: String?) {
                    Tracker.postTrack(v, this@SearchProductFragment, "takeawayStoreClick@搜索-搜索门店点击")
                    RouterUtil.navigateTo(
                        SkipWithTrack.withReferrerTrackNode(
                            WMConvert.merchantBuild(
                                mRouter
                            ).withString("store_no", storeNo).withString("product_id", "")
                                .withString("statistics_actionid", "下单转化_入口_搜索结果门店")
                                .withString(
                                    "standardcollection_source",
                                    "外卖搜索.门店.关键词：" + mViewModel.searchKey.value.toString()
                                ).withString(
                                    "content", TraceUtils.setTraceData(
                                        content = storeNo,
                                        pageLocation = "search",
                                        elementName = storeName
                                    )
                                ), v
                        )
                    )
                }

                override fun skipProduct(
                    v: View,
                    storeNo: String,
                    productId: String?,
                    productName: String?
                ) {
                    Tracker.postTrack(v, this@SearchProductFragment, "takeawayStoreClick@搜索-搜索门店点击")
                    RouterUtil.navigateTo(
                        SkipWithTrack.withReferrerTrackNode(
                            WMConvert.merchantBuild(
                                mRouter
                            ).withString("store_no", storeNo).withString("product_id", productId)
                                .withString("statistics_actionid", "下单转化_入口_搜索结果商品")
                                .withString(
                                    "standardcollection_source",
                                    "外卖搜索.门店.关键词：" + mViewModel.searchKey.value.toString()
                                )
                                .withString(
                                    "content", TraceUtils.setTraceData(
                                        content = productId,
                                        pageLocation = "search",
                                        elementName = productName
                                    )
                                ), v
                        )
                    )
                }

            }
        )
        mSearchMerchantAdapter!!.bindToRecyclerView(mBinding?.recyclerView)
        // Exposure for each position goes back to the adapter's own onTrack with the product
        // exposure event name.
        mSearchMerchantAdapter!!.setIWmListener(object : IWMBusinessListener {

            override fun forTrack(v: View, position: Int) {
                mSearchMerchantAdapter!!.onTrack(
                    v, position, this@SearchProductFragment,
                    "takeawayProductExposure@搜索-搜索商品曝光"
                )
            }
        })
        mSearchMerchantAdapter!!.productTraceListener = (object : IWMProductTraceListener {
            // Trace content for a store item is built from its storeNo and its localized store
            // name.
            override fun getTrackContent(item: StoreCommonModel): String {
                return TraceUtils.setTraceData(
                    content = item.storeNo,
                    pageLocation = "search",
                    elementName = item.storeNameI18n
                )
            }

            override fun getStandardTrackContent(): String {
                return "外卖搜索.门店.关键词：" + mViewModel.searchKey.value.toString()
            }
        })
        mSearchMerchantAdapter!!.setOnItemClickListener { adapter, view, position ->

        }
    }


    /**
     * 填充http回调的数据
     */
    private fun fillDdata(datas: BaseListData<SearchStoreProductListBean>) {
        val arrays = arrayListOf<SearchMultiBean>()


        // Clears any loading or empty status before this page's data decides what is shown.
        clearStatus()

        //刷新
        if (pageNum == 1) {


            // An empty first page shows the empty status. Its callback binds the empty layout and
            // puts the current keyword into it.
            if (datas.list.isNullOrEmpty()) {
                showEmptyView()
                mBaseLoadService?.setCallBack(CustomSearchEmptyStatus::class.java) { v, vm ->
                    DataBindingUtil.bind<LayoutSearchEmptyThirdBinding>(vm)?.let {
                        it.keyWords = mViewModel.searchKey.value ?: ""
                    }
                }
            }


            // Each result is wrapped as a product-list SearchMultiBean, keeping the server order.
            datas.list?.indices?.let { list ->
                list.forEach {
                    arrays.add(SearchMultiBean().productListItem(datas.list!![it]))
                }
            }


            mBinding?.refreshLayout?.finishRefresh()
            // Scrolls to the top and replaces the data. After 200 ms it runs the visibility check,
            // so exposure is counted for the rows laid out on the fresh first page.
            mBinding?.recyclerView?.scrollToPosition(0)
            mSearchMerchantAdapter?.setNewData(arrays, true)
            visibleAdapterIndexs.clear()
            mBinding?.recyclerView?.postDelayed({
                mBinding?.recyclerView?.checkVisibility(
                    this@SearchProductFragment,
                    visibleAdapterIndexs,
                    mSearchMerchantAdapter
                )
            }, 200)

        } else {
            datas.list?.indices?.let { list ->
                list.forEach {
                    arrays.add(SearchMultiBean().productListItem(datas.list!![it]))
                }
            }

            mBinding?.refreshLayout?.finishLoadMore()
            mSearchMerchantAdapter?.addData(arrays)

            // A load-more page that is null or empty rolls pageNum back. For example, page 3
            // coming back empty sets pageNum to 2, so the next load-more asks for page 3 again.
            if (datas.list != null) {
                if (datas.list!!.size == 0) {
                    pageNum--
                }
            } else {
                pageNum--
            }

        }
        // Passes the current keyword to the adapter.
        mSearchMerchantAdapter?.setKey(mViewModel.searchKey.value ?: "")

        // hasNextPage decides whether the refresh layout allows more loading or shows the
        // no-more-data state.
        if (datas.hasNextPage) {
            mBinding?.refreshLayout?.setNoMoreData(false)
        } else {
            mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Entry point for a new keyword. It shows the initial loading view, stores the key in the
     * ViewModel, and resets both paging and filters before the request.
     */
    fun searchMerchant(key: String) {
        //如果viewmodel没有初始化，则暂存key关键字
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

    private fun doSearch(keyword: String) {
        // With no filter active, the sort view goes back to its default to match the unfiltered
        // request.
        if (filterParams == null) {
            mBinding?.filterRoot?.resetSortView()
        }
        mViewModel.apply {
            // Page number and page size are sent as strings, together with the ViewModel's product
            // search type and the current filters.
            searchProductList(
                searchProductType,
                pageNum.toString(),
                pageSize.toString(),
                keyword,
                filterParams
            )
            // Runs on every request, so refresh, load-more, reload and filter changes also save
            // the keyword to history.
            insertHistory(keyword)
        }
    }

    /**
     * The cast fails if this fragment is not hosted by a SearchMerchantFragment.
     */
    private val searchMerchantFragment: SearchMerchantFragment
        get() = (parentFragment as SearchMerchantFragment)


    override fun getEmptyStatus(): Callback {
        return CustomSearchEmptyStatus()
    }

    override fun getInitStatus(): Callback {
        return StoreListSkeleton()
    }

    /**
     * Reload repeats the request for the current pageNum and current filters, after hiding the
     * keyboard.
     */
    override fun onReload(v: View) {
        super.onReload(v)
        hideSoftInput()
        mViewModel.searchKey.value?.let { doSearch(it) }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        mViewModel.searchKey.value?.let { doSearch(it) }
    }

    /**
     * Moves to the next page before the request. fillDdata undoes the step if the page comes back
     * empty.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        mViewModel.searchKey.value?.let { doSearch(it) }
    }

    override fun onDestroy() {
        // Calls the ViewModel's own cleanup before the base fragment is destroyed.
        mViewModel.onDestory()
        super.onDestroy()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }
}
