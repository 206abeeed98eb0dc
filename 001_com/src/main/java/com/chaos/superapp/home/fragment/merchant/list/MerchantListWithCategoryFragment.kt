/*
 * Shows the stores of one business category as a paged list, with a row of sub-category tabs, a
 * sort popup and a promotion-label filter popup, all feeding one store list. initData copies
 * menuType into selectScope and asks the view model for the category tree when mCateGory was not
 * passed in; after the location check it loads page one and the label options. The observers in
 * initViewObservable send results on to fillData, initLabelsData and updateCategory. Every tab,
 * "all" control, sort choice or label choice changes selectScope or a view-model filter and then
 * calls refreshList, which resets or advances the page number before fetching. The sort and label
 * buttons first collapse the app bar, and their popup runs only once the bar reports it is fully
 * collapsed, through mCallback.
 */
package com.chaos.superapp.home.fragment.merchant.list

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.WMConvert
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.model.CategoryStoreListBean
import com.chaos.module_common_business.model.SortBean
import com.chaos.module_common_business.tracker.PageTrackNode
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.IWMBusinessListener
import com.chaos.module_common_business.tracker.track.WMModel
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.module_common_business.view.HomePromotionsPopView
import com.chaos.module_common_business.view.HomeSortPopView
import com.chaos.module_common_business.view.ISelect
import com.chaos.module_common_business.view.MarkingTypeBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentMerchantListWithCategoryBinding
import com.chaos.superapp.home.adapter.CategoryStoreListAdapter
import com.chaos.superapp.home.adapter.StoreCommonConvert
import com.chaos.superapp.home.events.MessageEvent
import com.chaos.superapp.home.fragment.HomeFilterStoreFragment
import com.chaos.superapp.home.viewmodel.MerchantListViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.FirebaseUtil
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.applyActionBar
import com.chaos.superapp.zcommon.util.extension.checkVisibility
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.chaos.superapp.zcommon.view.StoreListSkeleton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.SimpleCallback
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class MerchantListWithCategoryFragment :
    BaseRefreshMvvmFragment<FragmentMerchantListWithCategoryBinding, MerchantListViewModel, CategoryStoreListBean>() {
    /**
     * Makes updateCategory post the category browse trace only once per fragment instance,
     * although both initView and the busi-scope observer can call updateCategory.
     */
    private var mRecordTraceData = false
    /**
     * One-shot action stored by scrollToTop; the app-bar offset listener runs it when the bar is
     * fully collapsed and then sets it back to null.
     */
    private var mCallback: HomeFilterStoreFragment.OnClickEventCallback? = null
    @JvmField
    var mCateGory: BusiScopeBean? = null
    @JvmField
    var mStandardcollectionSource = "other"
    @JvmField
    var mStandardcollectionAssociatedid = ""
    @JvmField
    var menuType = ""
    @JvmField
    var isAll: Boolean? = true
    @JvmField
    var mTraceData: String = ""
    private var mMerchantAdapter: CategoryStoreListAdapter? = null
    /**
     * Index of the highlighted sub-category tab. resetTabUI reads it for the plain tab row, so it
     * must be updated before resetTabUI is called with isSelect true.
     */
    private var selectTabAtIndex = 0
    /**
     * Scope code sent with every store-list request. It holds either a sub-category code or, after
     * an "all" tap, the parent category's code.
     */
    private var selectScope = ""
    /**
     * Built by initSorByPopularClick.
     */
    var sortPopView: BasePopupView? = null
    /**
     * Built by initLabelsPopView.
     */
    var activityPopView: BasePopupView? = null

    /**
     * Adapter positions handed to checkVisibility on each scroll. fillData clears it when a first
     * page arrives, so the new list is checked starting from an empty set.
     */
    var visibleAdapterIndexs: MutableSet<Int> = mutableSetOf<Int>()
    private var isZh = false
    /**
     * Label options last accepted by initLabelsData. initLabelsPopView builds nothing while this
     * is empty.
     */
    private var markingList: ArrayList<MarkingTypeBean> = ArrayList()

    @Override
    override fun onBindLayout(): Int {
        isZh = StoreCommonConvert.isZh(activity)
        return R.layout.fragment_merchant_list_with_category
    }

    @Override
    override fun onBindViewModel(): Class<MerchantListViewModel> {
        return MerchantListViewModel::class.java
    }

    @Override
    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // The !! raises an exception right here if the factory is null.
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    @Override
    override fun initViewObservable() {
        // The label options decide whether the select button is shown and what the label popup
        // offers.
        mViewModel?.storeMarkingType?.observe(this) {
            initLabelsData(it)
        }
        // Every store page, whether first or later, goes through fillData.
        mViewModel?.getLiveDataStoreList()?.observe(this) {
            fillData(it.data)
        }
        mViewModel?.getLiveDataBusiScope()?.observe(this) {
            // Picks the category whose own code, or one of whose sub-category codes, equals
            // selectScope. Example: selectScope "B2" and a category "B" with subs B1 and B2 makes
            // B the current category. If several categories match, each one triggers
            // updateCategory and the last one stays.
            for (category in it.data) {
                if (category.scopeCode == selectScope
                    || category.subClassifications.map { it.scopeCode }.contains(selectScope)
                ) {
                    mCateGory = category
                    updateCategory()
                }
            }
        }
    }

    /**
     * Pairs the refresh layout with the store adapter for the base class; mBinding must already be
     * bound when this runs.
     */
    override fun onBindWrapRefresh(): BaseRefreshMvvmFragment<FragmentMerchantListWithCategoryBinding, MerchantListViewModel, CategoryStoreListBean>.WrapRefresh =
        WrapRefresh(mBinding!!.refreshLayout, mMerchantAdapter)

    @Override
    override fun initView() {
        // Fills the trace source fields before the list whose click route reads them is built.
        initBuryingPoint()
        mBinding?.let {

            it.categoryBarView.applyActionBar(this)
            it.categoryBarView.setCartGoodNum(it.cart, it.redPoint)
            // Attaches the status views to the refresh layout: the skeleton from getInitStatus and
            // the empty view from getEmptyStatus. The initial one is then shown until data
            // arrives.
            reBindStatusView(it.refreshLayout)
            showInitView()
            it.categoryBarView.initView(this)
            // The adapter is built before updateCategory, so tab handlers that refresh the list
            // already have an adapter to fill.
            initRecycleView()

            //如果业务分类存在 就直接更新
            mCateGory?.let {
                // A caller that passed the category gets its tabs right away; otherwise the
                // busi-scope observer calls updateCategory later.
                updateCategory()
            }
            // Starts the unread indicator from the global count; onMessage keeps it current
            // afterwards.
            mBinding?.categoryBarView?.setReadVisibility(GlobalVarUtils.messageCount)
        }
    }

    @Override
    override fun initData() {
        // selectScope must be set before the busi-scope observer compares against it and before
        // refreshList sends it.
        selectScope = menuType
        if (mCateGory == null) {
            mViewModel.getBusiScope()
        }
        // The store list and the label filter options are requested only inside the success
        // callback of the location check; the error text is passed along for the failure case.
        mViewModel.checkLocationAndGet({
            refreshList()
            mViewModel.getMarkingFilterParam()
        }, this.getString(R.string.home_net_work_error))
    }

    @Override
    override fun enableLazy(): Boolean = false

    @Override
    override fun enableSimplebar(): Boolean = false

    /**
     * Builds the trace map (plateId, from, name) sent with the category browse event and the
     * store-click route. When mTraceData is non-empty the parsed map is returned as it stands,
     * apart from the plateId fallback, so the other fallbacks below apply only when no trace data
     * was passed in.
     */
    private fun getTraceData(): ArrayMap<String, Any?> {
        val imapData =
            TraceUtils.traceDataToArray(mTraceData) as ArrayMap<String, Any?>
        if (mTraceData.isNotEmpty()) {
            if ((imapData["plateId"] as String?).isNullOrEmpty()) imapData["plateId"] = menuType
            return imapData
        }
        var name = imapData["name"] as String?
        var from = imapData["from"] as String?
        val id = imapData["plateId"] as String?
        if (!((from == "brand_theme" || from == "kkd") && !name.isNullOrEmpty()) && from != "banner") {
            if (name.isNullOrEmpty()) {
                //获取traceName
                mCateGory?.let {
                    //一级分类
                    name = FuncUtils.getScopeName(getMActivity(), it)
                    it.subClassifications.forEach {
                        if (it.scopeCode == menuType) {
                            name = FuncUtils.getScopeName(getMActivity(), it)
                        }
                    }
                }
                from = "category_store_list"
            }
        }
        imapData["from"] = from
        imapData["name"] = name
        // plateId falls back to menuType when it is missing or empty.
        imapData["plateId"] = if (id.isNullOrEmpty()) menuType else id
        return imapData
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches a page tracking node that carries the Category page source to this fragment.
        setTrackNode(PageTrackNode(this, "pageSource_Category" to "Category"))
    }

    private fun initRecycleView() {
        mBinding?.let { binding ->
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            // Each scroll re-runs the visibility check against the shared index set and the
            // current adapter.
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerView.checkVisibility(this@MerchantListWithCategoryFragment, visibleAdapterIndexs, mMerchantAdapter)
                }
            })

            // The item layout depends on FirebaseUtil.newHomePage(); both layouts use the same
            // adapter class and the "classificationStore" tag.
            val adapterLayout = if (FirebaseUtil.newHomePage()) {
                R.layout.item_store_common
            } else {
                R.layout.item_topic_store_fragment_child
            }
            val adapter = CategoryStoreListAdapter(adapterLayout, "classificationStore")
            adapter.bindToRecyclerView(binding.recyclerView)
            val emptyView =
                LayoutInflater.from(context).inflate(R.layout.layout_empty_del, null)
            emptyView.findViewById<TextView>(R.id.textView4)
                .setText(R.string.no_shop)
            adapter.emptyView = emptyView
            // Lets the empty view show together with any header instead of replacing it.
            adapter.setHeaderAndEmpty(true)
            // Each store shown posts its exposure once.
            adapter.setIWmListener(object : IWMBusinessListener {
                override fun forTrack(view: View, position: Int) {
                    adapter.onTrack(
                        view,
                        position,
                        this@MerchantListWithCategoryFragment,
                        "takeawayStoreExposure@分类-分类门店曝光"
                    )
                }
            })
            // A tap records the conversion entry event, opens the store page with its store
            // number, source string and serialized trace, and then posts the click track.
            adapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as CategoryStoreListBean
                // Any exception from the statistics call is swallowed, so navigation still
                // happens.
                try {
                    StatisticsUtils.onClickAction(
                        getContext(),
                        "下单转化_入口_分类页"
                    )
                } catch (exception: Exception) {
                }
                // The trace is rebuilt on every tap. getTraceData fills plateId from menuType when
                // it is missing, so the String cast below does not see null.
                val traceData = getTraceData()
                RouterUtil.navigateTo(
                    SkipWithTrack.withReferrerTrackNode(
                        WMConvert.merchantBuild(mRouter).withString("store_no", item.storeNo)
                            .withString("statistics_actionid", "下单转化_入口_分类页")
                            .withString(
                                "standardcollection_source",
                                "$mStandardcollectionSource|外卖门店列表.分类${item.businessScopesV2}"
                            )
                            .withString("standardcollection_associatedid", mStandardcollectionAssociatedid)
                            .withString(
                                "content", TraceUtils.setTraceData(
                                    plateId = traceData["plateId"] as String,
                                    from = traceData["from"],
                                    name = traceData["name"]
                                )
                            ),
                        view
                    )
                )

                Tracker.postTrack(
                    view!!,
                    this,
                    "takeawayStoreClick@分类-分类门店点击"
                )
            }
            // The adapter is stored only at the end; until then mMerchantAdapter is null.
            mMerchantAdapter = adapter
        }
    }

    /**
     * Sets the title and fills two tab rows from the same sub-categories: the plain tabLayout and
     * the header's logo tab layout. It wires both rows so a pick in one scrolls the other, wires
     * the two "all" controls, and posts the browse trace once. Tab positions are used as indexes
     * into subClassifications, so tab order must follow list order.
     */
    private fun updateCategory() {
        mBinding?.let { binding ->
            binding.categoryBarView.setMenuTitle(
                FuncUtils.getScopeName(
                    getMActivity(),
                    mCateGory
                ) ?: ""
            )

            // 二级分类
            val tabList: ArrayList<BusiScopeBean> = ArrayList()
            mCateGory?.subClassifications?.let { subClassifications ->
                tabList.addAll(subClassifications)
            }
            // The header builds the tabs from selectScope and menuType and reports the starting
            // index; the callback stores it and scrolls the plain row to it.
            binding.headerView.addTabLayoutChild(tabList, binding.tabLayout, selectScope, menuType) { selectIndex ->
                selectTabAtIndex = selectIndex;
                binding.tabLayout.setScrollPosition(selectIndex, 0f, true)
            }
            // A select and a reselect are handled the same way: unhighlight the old tab, highlight
            // the new one, close any load-more in progress, switch selectScope to that
            // sub-category, reload, and mirror the position in the logo row.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    resetTabUI(selectTabAtIndex, false)
                    selectTabAtIndex = tab!!.position
                    resetTabUI(selectTabAtIndex, true)
                    mBinding?.refreshLayout?.finishLoadMore(true)
                    // If mCateGory or the entry is null, toString() yields the text "null", and
                    // that text becomes the scope.
                    selectScope = mCateGory?.subClassifications?.get(tab!!.position)?.scopeCode.toString()
                    refreshList()
                    binding.headerView.getTabLayoutWithLogo()?.setScrollPosition(tab!!.position, 0f, true)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    resetTabUI(selectTabAtIndex, false)
                    selectTabAtIndex = tab!!.position
                    resetTabUI(selectTabAtIndex, true)
                    mBinding?.refreshLayout?.finishLoadMore(true)
                    selectScope = mCateGory?.subClassifications?.get(tab!!.position)?.scopeCode.toString()
                    refreshList()
                    binding.headerView.getTabLayoutWithLogo()?.setScrollPosition(tab!!.position, 0f, true)
                    // A reselect also scrolls this row itself back to the tab.
                    binding.tabLayout.setScrollPosition(tab!!.position, 0f, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }
            })

            // The logo row does the same as the plain row, and it also moves the list back to its
            // first item.
            binding.headerView.getTabLayoutWithLogo()?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    resetTabUI(selectTabAtIndex, false)
                    selectTabAtIndex = tab!!.position
                    resetTabUI(selectTabAtIndex, true)
                    mBinding?.refreshLayout?.finishLoadMore(true)
                    // The jump to the top is posted to run 200 ms later rather than at once.
                    binding.headerView.getTabLayoutWithLogo()?.postDelayed({ binding.recyclerView.scrollToPosition(0) }, 200)
                    selectScope = mCateGory?.subClassifications?.get(tab!!.position)?.scopeCode.toString()
                    refreshList()
                    binding.tabLayout.setScrollPosition(tab!!.position, 0f, true)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    resetTabUI(selectTabAtIndex, false)
                    selectTabAtIndex = tab!!.position
                    resetTabUI(selectTabAtIndex, true)
                    mBinding?.refreshLayout?.finishLoadMore(true)
                    binding.headerView.getTabLayoutWithLogo()?.postDelayed({ binding.recyclerView.scrollToPosition(0) }, 200)
                    selectScope = mCateGory?.subClassifications?.get(tab!!.position)?.scopeCode.toString()
                    refreshList()
                    binding.tabLayout.setScrollPosition(tab!!.position, 0f, true)
                    binding.headerView.getTabLayoutWithLogo()?.setScrollPosition(tab!!.position, 0f, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }
            })

            // The header's "all" control widens the scope to the parent category's code and
            // reloads from page one.
            binding.headerView.addTabAllListener {
                mBinding?.refreshLayout?.finishLoadMore(false)
                binding.headerView.getTabLayoutWithLogo()
                    ?.postDelayed({ binding.recyclerView.scrollToPosition(0) }, 200)
                selectScope = mCateGory?.scopeCode.toString()
                refreshList()
                resetTabUI(0, false)
            }
            //绑定不处于放大缩小的tab（全部）的点击事件（左侧）
            binding.layoutOnlyTextAll.setOnClickListener {
                showLoadingView()
                mBinding?.refreshLayout?.finishLoadMore(false)
                binding.tabLayout.postDelayed({ binding.recyclerView.scrollToPosition(0) }, 200)
                selectScope = mCateGory?.scopeCode.toString()
                refreshList()
                resetTabUI(0, false)
            }

            // Example: menuType "B" equal to mCateGory's scopeCode "B" applies the "all" state on
            // open; a sub-category menuType with isAll false leaves the tab chosen by
            // addTabLayoutChild.
            if (mCateGory?.scopeCode == menuType || isAll == true) {
                resetTabUI(0, false)
            }

        }

        // The browse trace carries selectScope as it was on the first updateCategory call.
        if (!mRecordTraceData) {
            mRecordTraceData = true
            val traceData: ArrayMap<String, Any?> = getTraceData()
            CommonTraceUtils.postWmCategoryBrowseTraceData(
                this,
                selectScope,
                traceData["from"],
                traceData["name"],
                traceData["plateId"]
            )
        }
    }

    /**
     * Clears any status view, resets the sort label, stops the refresh spinner and allows
     * load-more only while hasNextPage is true. A first page goes to finishRefreshEvent and later
     * pages go to finishLoadmoreEvent.
     */
    private fun fillData(datas: BaseListData<CategoryStoreListBean>) {
        clearStatus()
        resetSortView()
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.setEnableLoadMore(datas.hasNextPage)
        if (datas.pageNum == 1) {
            mViewModel.finishRefreshEvent?.postValue(datas.list) //刷新数据
            if (datas.list.isEmpty()) {
                // An empty first page clears the adapter, so the empty view appears.
                mMerchantAdapter?.setNewData(null)
            }
            // Exposure tracking restarts for the new list, and the visibility check is posted 200
            // ms later.
            visibleAdapterIndexs.clear();
            // The adapter's classificationName is refreshed from the current category and becomes
            // empty when there is none.
            mMerchantAdapter?.classificationName =
                mCateGory?.classificationName?.getClassificationName(context) ?: ""
            mBinding?.recyclerView?.apply {
                postDelayed(Runnable {
                    checkVisibility(
                        this@MerchantListWithCategoryFragment,
                        visibleAdapterIndexs,
                        mMerchantAdapter
                    )
                }, 200)
            }
        } else {
            mViewModel.finishLoadmoreEvent?.postValue(datas.list)
            if (datas.list.isEmpty()) {
                // An empty later page calls opePageNum(false), the counterpart of the
                // opePageNum(true) that refreshList makes before each load-more.
                mViewModel.opePageNum(false)
            }
        }
    }

    /**
     * Applies one index and one flag to the logo row and to the plain "all" text and underline.
     * The plain tab row instead uses selectTabAtIndex, not atIndex.
     */
    fun resetTabUI(atIndex: Int, isSelect: Boolean) {
        mBinding?.let {
            it.headerView.resetTabAllUi(atIndex, isSelect)
            it.headerView.resetTextTabAllUi(
                it.menuOnlyTextAllTv,
                it.menuOnlyTextAllUnderline,
                atIndex,
                isSelect
            )
            it.headerView.resetTabLayoutUi(
                it.tabLayout,
                selectTabAtIndex,
                isSelect
            )
        }
    }

    /**
     * Without loadMore the page number goes back to 1; with it, opePageNum(true) runs before the
     * fetch. Sort and label choices are held in the view model and are not passed here. Example:
     * onLoadMore calls refreshList(true), which shows loading, advances the page and fetches with
     * selectScope.
     */
    fun refreshList(loadMore: Boolean = false, showLoading: Boolean = true) {
        if (showLoading) showLoadingView()
        if (loadMore) mViewModel.opePageNum(true)
        else mViewModel.pageNum = 1
        mViewModel.getStoreList(selectScope)
    }

    @Override
    override fun getInitStatus(): Callback {
        return StoreListSkeleton()
    }

    @Override
    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus();
    }

    /**
     * The cart badge is refreshed every time the page becomes visible; the message count is
     * fetched only for a logged-in user.
     */
    @Override
    override fun onSupportVisible() {
        super.onSupportVisible()
        // 更新购物车商品数量
        mBinding?.let {
            it.categoryBarView.setCartGoodNum(it.cart, it.redPoint)
        }
        if (!com.chaos.rpc.LoginLoader.getInstance().isLogin) {
            return
        }
        mViewModel.updateMessageCount()
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshList(true)
    }

    /**
     * Delivered on the main thread, so it can update the bar view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: MessageEvent) {
        mBinding?.categoryBarView?.setReadVisibility(event.count)
    }

    /**
     * 埋点初始化
     */
    private fun initBuryingPoint() {
        // Each field is replaced only when it is empty: first with the BusinessGlobal value, then
        // with "other" or "" when that value is empty too. Example: an empty source and an empty
        // global value give "other".
        mStandardcollectionSource?.takeIf { it.isNullOrEmpty() }?.run {
            mStandardcollectionSource = BusinessGlobal.getStandardcollectionSource().takeIf {
                !it.isNullOrEmpty()
            } ?: "other"
        }
        mStandardcollectionAssociatedid?.takeIf { it.isNullOrEmpty() }?.run {
            mStandardcollectionAssociatedid = BusinessGlobal.getStandardcollectionAssociatedid()
                .takeIf { !it.isNullOrEmpty() } ?: ""
        }
    }

    @Override
    override fun initListener() {
        super.initListener()
        // Only the first cart tap in each 300 ms window counts. A logged-out user goes to login
        // with the cart set as the path to open afterwards.
        mBinding?.cart?.clicks()?.let {
            it.throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                if (!com.chaos.rpc.LoginLoader.getInstance().isLogin) {
                    RouterUtil.navigateTo(
                        mRouter.build(Constans.Router.Home.F_LOGIN)
                            .withString("login_skip_path", "/home/cart")
                    )
                    return@subscribe
                }
                RouterUtil.navigateTo("/home/cart")
            }
        }
        // The toolbar and filter menu show only when the bar is fully collapsed, and that moment
        // also runs and clears any pending mCallback. Example: with totalScrollRange 300, an
        // offset of -300 shows them and runs the action, while -150 or 0 hides them.
        mBinding?.barLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                mBinding?.toolbar?.visibility = View.GONE
                mBinding?.menuLayout?.visibility = View.INVISIBLE
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                mBinding?.toolbar?.visibility = View.VISIBLE
                mBinding?.menuLayout?.visibility = View.VISIBLE
                mCallback?.onCallback()
                mCallback = null
            } else {
                mBinding?.toolbar?.visibility = View.GONE
                mBinding?.menuLayout?.visibility = View.INVISIBLE
            }
        })
        // The sort and select buttons both collapse the bar first and run their toggle action
        // afterwards.
        mBinding?.sort?.setOnClickListener {
            scrollToTop(SortPopToggleAction(this))
        }

        mBinding?.select?.setOnClickListener {
            scrollToTop(LabelsPopToggleAction(this))
        }
    }

    /**
     * Stores the action as the pending callback, then asks the app bar to collapse; the offset
     * listener runs it.
     */
    private fun scrollToTop(method: (() -> Unit)) {
        mCallback = object : HomeFilterStoreFragment.OnClickEventCallback {
            override fun onCallback() {
                method()
            }
        }
        mBinding?.barLayout?.setExpanded(false)
    }

    /**
     * Hides the select button and its count when the list is null or empty, or when every entry
     * has empty params. Otherwise it shows the button and stores the whole list, including entries
     * whose params are empty. Example: three entries, two with empty params, leaves items at 1, so
     * the button shows and all three are kept.
     */
    private fun initLabelsData(markingTypeBeans: List<MarkingTypeBean>?) {
        if (markingTypeBeans == null || markingTypeBeans.isEmpty()) {
            mBinding?.select?.visibility = View.INVISIBLE
            mBinding?.selectNum?.visibility = View.INVISIBLE
            return
        }
        var items = markingTypeBeans.size;
        markingTypeBeans.forEach {
            if (it.params.isNullOrEmpty()) {
                items--;
            }
        }
        if (items == 0) {
            mBinding?.select?.visibility = View.INVISIBLE
            mBinding?.selectNum?.visibility = View.INVISIBLE
            return
        } else {
            mBinding?.select?.visibility = View.VISIBLE
        }
        markingList.clear()
        markingList.addAll(markingTypeBeans)
    }

    /**
     * Four sort options are checked from sortCondition "0" to "3", and an empty condition checks
     * the first. Their order must match the ordinals of CommonApiLoader.SortType, because the
     * picked position selects the type.
     */
    internal fun initSorByPopularClick() {
        val sortList = ArrayList<SortBean>()
        sortList.add(
            SortBean(
                getString(R.string.sort_by_pick),
                mViewModel.sortCondition == "0" || mViewModel.sortCondition.isNullOrEmpty()
            )
        )
        sortList.add(
            SortBean(
                getString(R.string.sort_distance),
                mViewModel.sortCondition == "1"
            )
        )
        sortList.add(
            SortBean(
                getString(R.string.sort_sell),
                mViewModel.sortCondition == "2"
            )
        )
        sortList.add(
            SortBean(
                getString(R.string.sort_rate),
                mViewModel.sortCondition == "3"
            )
        )

        // The popup opens below the filter header; while it is open the sort arrow points up, and
        // dismissing it resets the icons.
        sortPopView = XPopup.Builder(context)
            .atView(mBinding?.filterHeaderCl)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow() {
                    allIconUp(0)
                }

                override fun onDismiss() {
                    allIconDown()
                }
            })
            .asCustom(
                HomeSortPopView(
                    context!!,
                    sortList,
                    object : HomeSortPopView.Converter<SortBean> {
                        override fun adapterConvert(helper: com.chad.library.adapter.base.BaseViewHolder, item: Any?) {
                            val data = item as SortBean
                            helper.setText(R.id.list_name, data.name)
                            helper.getView<TextView>(R.id.list_name).gravity = Gravity.START or Gravity.CENTER_VERTICAL
                            helper.getView<android.widget.RadioButton>(R.id.radio).isChecked = data.checked
                        }
                    },
                    OnSelectListener { position, _ ->
                        mBinding?.sort?.let {
                            it.text = sortList[position].name
                            it.setTextColor(
                                it.resources.getColor(
                                    R.color.color_FC2040
                                )
                            )
                        }
                        mViewModel.sortCondition = position.toString()
                        for (i in sortList.indices) {
                            sortList[i].checked = i == position
                        }
                        for (type in CommonApiLoader.SortType.values()) {
                            if (type.ordinal == position) {
                                mViewModel.selectSort = type.value
                            }
                        }
                        refreshList()
                    })
            )
    }

    internal fun initLabelsPopView() {
        // Without label options no popup is built.
        if (markingList.isEmpty()) return
        activityPopView = XPopup.Builder(context)
            .atView(mBinding?.filterHeaderCl)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow() {
                    allIconUp(2)
                }

                override fun onDismiss() {
                    allIconDown()
                }
            })
            .asCustom(
                HomePromotionsPopView(mActivity,
                    markingList,
                    mViewModel.selectedMarkingList,
                    object : ISelect {
                        // The select text turns grey when calssSize is 0 and red otherwise. The
                        // count badge is driven by list: it hides when list is empty and otherwise
                        // shows calssSize.
                        override fun OnSelect(list: MutableList<MarkingTypeBean>, calssSize: Int) {
                            if (calssSize == 0) {
                                mBinding?.let {
                                    it.select?.setTextColor(
                                        resources.getColor(
                                            R.color.color_333333
                                        )
                                    )
                                }
                            } else {
                                mBinding?.let {
                                    it.select?.setTextColor(
                                        resources.getColor(
                                            R.color.color_FC2040
                                        )
                                    )
                                }
                            }
                            // The count is stored before the reload, and allIconDown, allIconUp
                            // and resetSortView read it to choose the select icon.
                            mViewModel.selectedMarkingCount = calssSize
                            refreshList()
                            if (list.isEmpty()) {
                                mBinding?.selectNum?.visibility = View.INVISIBLE
                            } else {
                                mBinding?.selectNum?.let {
                                    it.visibility = View.VISIBLE
                                    it.text = calssSize.toString()
                                }
                            }
                        }
                    })
            )
    }

    /**
     * Does nothing once the fragment has no context. The sort arrow goes down, and the select
     * button shows the coupon icon while labels are selected, or the down arrow when none are.
     */
    private fun allIconDown() {
        if (context == null) return
        mBinding?.sort?.let {
            it.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_store_label_down,
                0
            )
        }
        if (mViewModel.selectedMarkingCount > 0) {
            mBinding?.select?.let {
                it.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0, R.drawable.ic_store_coupon_transation, 0
                )
            }
        } else {
            mBinding?.select?.let {
                it.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0, R.mipmap.ic_store_label_down, 0
                )
            }
        }
    }

    /**
     * Index 0 turns the sort arrow up. The select arrow turns up only for index 1 when no labels
     * are selected. initLabelsPopView passes 2, which matches neither arm, so both arrows stay
     * down during that popup unless labels are selected.
     */
    private fun allIconUp(index: Int) {
        when (index) {
            0 -> {
                mBinding?.sort?.let {
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.ic_store_label_up_red,
                        0
                    )
                }
            }
            else -> {
                mBinding?.sort?.let {
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.ic_store_label_down,
                        0
                    )
                }
            }
        }
        // Selected labels keep the coupon icon whatever the index.
        if (mViewModel.selectedMarkingCount > 0) {
            mBinding?.select?.let {
                it.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0, R.drawable.ic_store_coupon_transation, 0
                )
            }
        } else {
            when (index) {
                1 -> {
                    mBinding?.select?.let {
                        it.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.ic_store_label_up_red,
                            0
                        )
                    }
                }
                else -> {
                    mBinding?.select?.let {
                        it.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.ic_store_label_down,
                            0
                        )
                    }
                }
            }
        }
    }

    /**
     * On a first page with no sort chosen, the sort label goes back to the default text in grey.
     * The select icon always follows the selected-label count.
     */
    private fun resetSortView() {
        if (mViewModel.pageNum == 1 && mViewModel.selectSort.isEmpty()) {
            mBinding?.sort?.let {
                it.text = getString(R.string.sort_by_pick)
                it.setTextColor(it.resources.getColor(R.color.color_333333))
            }
        }
        if (mViewModel.selectedMarkingCount > 0) {
            mBinding?.select?.let {
                it.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0, R.drawable.ic_store_coupon_transation, 0
                )
            }
        } else {
            mBinding?.select?.let {
                it.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0, R.mipmap.ic_store_label_down, 0
                )
            }
        }
    }
}
