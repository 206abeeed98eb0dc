/*
 * Shows a paged list of stores for one category picked from a one-line shortcut row, with a
 * category tab strip, a sort popup and a label filter popup. initData turns the JSON in
 * GlobalVarUtils.homeOneLineFunction into a parent category whose children become the tabs, picks
 * the starting scope by mPosition, builds the tabs, and after a location check calls refreshList.
 * refreshList sets the view model's page and calls getKKStoreList with selectScope, and the
 * results come back through the observed live data into fillData. The tab listeners and popups
 * write selectScope, selectTabAtIndex and the view model fields sortCondition, selectSort and
 * selectedMarkingCount before they call refreshList, so every reload uses the latest choices.
 * Store exposure tracking keeps its already-seen indexes in visibleAdapterIndexs, which is cleared
 * on each first page.
 */
package com.chaos.superapp.home.fragment.merchant.list

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.model.CategoryStoreListBean
import com.chaos.module_common_business.model.ClassificationName
import com.chaos.module_common_business.model.KingKongOneLineBean
import com.chaos.module_common_business.model.SortBean
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.PageTrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.tracker.track.IWMBusinessListener
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.module_common_business.view.HomePromotionsPopView
import com.chaos.module_common_business.view.HomeSortPopView
import com.chaos.module_common_business.view.ISelect
import com.chaos.module_common_business.view.MarkingTypeBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentMerchantListWithKkBinding
import com.chaos.superapp.home.adapter.CategoryStoreListAdapter
import com.chaos.superapp.home.fragment.HomeFilterStoreFragment
import com.chaos.superapp.home.viewmodel.MerchantListViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.applyActionBar
import com.chaos.superapp.zcommon.util.extension.checkVisibility
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.SimpleCallback
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.google.gson.reflect.TypeToken

import kotlin.math.abs

@NBSInstrumented
class MerchantListWithKingKongFragment : BaseRefreshMvvmFragment<FragmentMerchantListWithKkBinding, MerchantListViewModel, CategoryStoreListBean>()  {
    /**
     * One-shot action set by scrollToTop; the app bar offset listener runs it and clears it once
     * the bar is fully collapsed.
     */
    private var mCallback: HomeFilterStoreFragment.OnClickEventCallback? = null
    /**
     * These public fields are filled from route arguments by the ARouter injector, which can
     * overwrite the defaults with null; initBuryingPoint then refills source and associated id
     * when they are null or empty.
     */
    @JvmField
    var mStandardcollectionSource: String? ="other"
    @JvmField
    var mStandardcollectionAssociatedid: String? =""
    @JvmField
    var mTraceData: String? ="" //日志数据
    /**
     * Replaced in initData by a built parent whose subClassifications are the tabs, and replaced
     * again by the business scope observer when a scope matches.
     */
    @JvmField
    var mCateGory: BusiScopeBean? = null
    @JvmField
    var mKingKongNo: String? =""
    /**
     * Index into the parsed shortcut list that picks the starting tab; null is treated as 0.
     */
    @JvmField
    var mPosition: Int? = 0
    //记录点击tab的下标,用于修改tab的样式以及tablayout 自动滚动使用
    private var selectTabAtIndex = 0
    //选择门店范围
    private var selectScope = ""
    //点击分类是否 曝光打点且一个生命周期只打点一次
    private var mRecordTraceData =false
    //门店列表适配器
    private var mMerchantAdapter: CategoryStoreListAdapter? = null
    //记录可见的门店下标
    var visibleAdapterIndexs: MutableSet<Int> = mutableSetOf()
    //标签列表
    private val markingList = arrayListOf<MarkingTypeBean>()
    //顶部排序弹窗
    private var sortPopView: BasePopupView? = null
    //标签弹窗
    private var activityPopView : BasePopupView? = null
    override fun onBindLayout(): Int {
        return R.layout.fragment_merchant_list_with_kk
    }

    override fun onBindViewModel(): Class<MerchantListViewModel> {
        return MerchantListViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication() as Application)!!
    }

    /**
     * Two list sources both feed fillData, so either request path updates the same list.
     */
    override fun initViewObservable() {
        mViewModel.storeMarkingType.observe(this) {
            initLabelsData(it)
        }
        mViewModel.getLiveDataStoreList()?.observe(this) {
            fillData(it.data)
        }
        mViewModel.getLiveDataBusiScope()?.observe(this) {
            for (bean in it.data) {
                // A bean matches if its own scopeCode or any child's scopeCode equals selectScope.
                // For example, selectScope "B2" matches a bean with children "B1","B2". Each match
                // rebuilds the tabs, so the last match wins.
                if (bean.scopeCode == selectScope || bean.subClassifications.map { subBean -> subBean.scopeCode }
                        .contains(selectScope)) {
                    mCateGory = bean
                    updateCategory()
                }
            }
        }
        mViewModel.kkStoreList.observe(this){
            fillData(it.data)
        }
    }

    override fun initView() {
        // Runs before any click handler can build a route, so the source fields used in store
        // navigation are already filled.
        initBuryingPoint()
        mBinding?.apply {
            clTopAction.applyActionBar(this@MerchantListWithKingKongFragment)
            reBindStatusView(refreshLayout)
            initRecycleView()
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            clLoadingView.setOnClickListener {
                hideLoadingView()
            }
            backIcon.setOnClickListener {
                pop()
            }
            search.setOnClickListener {
                RouterUtil.navigateTo(SkipWithTrack.build("/home/search", this@MerchantListWithKingKongFragment))
            }
            // Offset 0 means fully expanded, and an absolute offset of at least totalScrollRange
            // means fully collapsed. For example, with range 300 an offset of -300 shows the menu
            // and runs the pending callback once, while -120 counts as in between and hides it.
            barLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (verticalOffset == 0) { //展开
                    menuLayout?.visibility = View.GONE
                } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {//完全处于折叠状态
                    menuLayout.visibility = View.VISIBLE
                    mCallback?.onCallback()
                    mCallback = null
                } else {  //中间状态
                    menuLayout?.visibility = View.GONE
                }
            })
            sort.setOnClickListener {
                // The popup is rebuilt on every click so its check marks reflect the current
                // sortCondition, then it is toggled.
                initSorByPopularClick()
                sortPopView?.apply {
                    if (!isShown) {
                        show()
                    } else {
                        dismiss()
                    }
                }
            }
            select.setOnClickListener {
                // When markingList is empty this returns without building a popup, so the click
                // only toggles an earlier popup, or does nothing if none exists.
                initLabelsPopView()
                activityPopView?.apply {
                    if (!isShown) {
                        show()
                    } else {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun initData() {
        // Each shortcut entry becomes a childless BusiScopeBean: its name fills all three name
        // slots, its id becomes the scopeCode and its icon is kept; missing values become empty
        // strings.
        val list =
            GsonUtils.fromJson<List<KingKongOneLineBean.KingKongDetail>>(GlobalVarUtils.homeOneLineFunction,
                object : TypeToken<List<KingKongOneLineBean.KingKongDetail>>() {}.type)
        val list1 = mutableListOf<BusiScopeBean>()
        list?.forEach {
            list1.add(
                BusiScopeBean(
                    ClassificationName(it.name ?: "", it.name ?: "", it.name ?: ""),
                    it.id ?: "",
                    emptyList(),
                    it.icon ?: "",
                )
            )
        }

        // The parent has empty name and code; only its subClassifications matter, as the tab
        // source, and it overrides any injected category.
        mCateGory = BusiScopeBean(ClassificationName("", "", ""),"", list1)
        mViewModel.mKingKongNo = mKingKongNo ?: ""
        // Requires the parsed list to contain index mPosition. For example, with three entries and
        // mPosition 2, the third entry's id becomes the starting scope.
        selectScope = list1[mPosition ?: 0].scopeCode
        mCateGory?.apply {
            updateCategory()
        }
        // The first list load and the marking filter request run only from the success callback of
        // the location check; the string is the message used on failure.
        mViewModel.checkLocationAndGet({
            refreshList()
            mViewModel.getMarkingFilterParam()
        }, getString(R.string.home_net_work_error))

    }

    /**
     * Parsed anew from mTraceData on every read.
     */
    private val traceData: ArrayMap<String, Any?>
        get() = TraceUtils.traceDataToArray(mTraceData)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTrackNode(this, PageTrackNode(this, "pageSource_Kingkong2" to "KingKong2"))
    }

    /**
     * The list re-checks store exposure on every scroll, and the adapter shows its empty view
     * together with the header.
     */
    private fun initRecycleView() {
        mBinding?.apply {
            //布局管理器
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerView.checkVisibility(
                        this@MerchantListWithKingKongFragment,
                        visibleAdapterIndexs,
                        mMerchantAdapter
                    )
                }
            })
            val adapter =
                CategoryStoreListAdapter(R.layout.item_store_common_v1, "classificationStore")
            adapter.bindToRecyclerView(recyclerView)
            adapter.setHeaderAndEmpty(true)
            adapter.setIWmListener(object : IWMBusinessListener {
                override fun forTrack(view: View, position: Int) {
                    adapter.onTrack(
                        view,
                        position,
                        this@MerchantListWithKingKongFragment,
                        "takeawayStoreExposure@分类-分类门店曝光"
                    )
                }

            })
            // Opens the store page with the store number, a source string built from
            // mStandardcollectionSource plus the item's businessScopesV2, the associated id and
            // the raw trace content, then posts the click event.
            adapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as CategoryStoreListBean
                RouterUtil.navigateTo(
                    SkipWithTrack.withReferrerTrackNode(
                        WMConvert.merchantBuild(mRouter).withString(
                            "store_no",
                            item.storeNo
                        ).withString(
                            "standardcollection_source",
                            "$mStandardcollectionSource|外卖门店列表.分类${item.businessScopesV2}"
                        ).withString(
                            "standardcollection_associatedid",
                            mStandardcollectionAssociatedid
                        ).withString("content", mTraceData),
                        view
                    )
                )
                Tracker.postTrack(view, this@MerchantListWithKingKongFragment, "takeawayStoreClick@分类-分类门店点击")
            }
            mMerchantAdapter = adapter
            refreshLayout?.setEnableFooterFollowWhenLoadFinished(false)
            refreshLayout?.setEnableFooterTranslationContent(false)
        }
    }

    //Tab切换
    private fun updateCategory() {
        // Builds the tab strip from mCateGory's children, with selectScope marking the current
        // tab; the callback records the chosen index and scrolls the main strip to it.
        mBinding?.apply {
            val subList = arrayListOf<BusiScopeBean>()
            mCateGory?.subClassifications?.let {
                subList.addAll(it)
            }
            headerView.addTabLayoutChild(subList, tabLayout, selectScope, "") { index ->
                selectTabAtIndex = index
                tabLayout.setScrollPosition(selectTabAtIndex, 0f, true)
            }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Clears the old tab's style before restyling the new one. finishLoadMore ends
                    // any pending load more, and refreshList reloads page 1 for the new scope
                    // before the logo strip is synced.
                    resetTabUI(selectTabAtIndex, false)
                    // A null tab makes this throw.
                    selectTabAtIndex = tab?.position!!
                    resetTabUI(selectTabAtIndex, true)
                    refreshLayout.finishLoadMore(true)
                    // If mCateGory or its children are null, the nullable toString gives the text
                    // "null", which is then sent as the scope.
                    selectScope = mCateGory?.subClassifications?.get(tab.position)?.scopeCode.toString()
                    refreshList()
                    headerView.tabLayoutWithLogo?.setScrollPosition(tab.position,0f,true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                // Reselecting does the same reload as selecting and also rescrolls the main strip.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    resetTabUI(selectTabAtIndex, false)
                    selectTabAtIndex = tab?.position!!
                    resetTabUI(selectTabAtIndex, true)
                    refreshLayout.finishLoadMore(true)
                    selectScope = mCateGory?.subClassifications?.get(tab.position)?.scopeCode.toString()
                    refreshList()
                    headerView.tabLayoutWithLogo?.setScrollPosition(tab.position,0f,true)
                    tabLayout.setScrollPosition(tab.position,0f,true)
                }
            })

            // The logo strip mirrors the main strip's handling, but it also scrolls the list to
            // the top and syncs the main strip.
            headerView.tabLayoutWithLogo?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    resetTabUI(selectTabAtIndex, false)
                    selectTabAtIndex = tab?.position!!
                    resetTabUI(selectTabAtIndex, true)
                    refreshLayout.finishLoadMore(true)
                    //延迟将列表滚动到顶部
                    headerView.tabLayoutWithLogo?.postDelayed({
                        recyclerView.scrollToPosition(0)
                    }, 200)
                    selectScope = mCateGory?.subClassifications?.get(tab.position)?.scopeCode.toString()
                    refreshList()
                    tabLayout.setScrollPosition(tab.position,0f,true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    resetTabUI(selectTabAtIndex, false)
                    selectTabAtIndex = tab?.position!!
                    resetTabUI(selectTabAtIndex, true)
                    refreshLayout.finishLoadMore(true)
                    //延迟将列表滚动到顶部
                    headerView.tabLayoutWithLogo?.postDelayed({
                        recyclerView.scrollToPosition(0)
                    }, 200)
                    selectScope = mCateGory?.subClassifications?.get(tab.position)?.scopeCode.toString()
                    refreshList()
                    tabLayout.setScrollPosition(tab.position,0f,true)
                    headerView.tabLayoutWithLogo?.setScrollPosition(tab.position,0f,true)
                }

            })
        }

        // The category browse event is posted at most once per fragment instance, because the flag
        // is never reset. It uses the selectScope of the first call, which is the starting tab.
        if (!mRecordTraceData) {
            mRecordTraceData = true
            //打一次曝光数据
            val traceDataMap = traceData
            CommonTraceUtils.postWmCategoryBrowseTraceData(
                this,
                selectScope,
                traceDataMap["from"],
                traceDataMap["name"],
                traceDataMap["plateId"]
            )
        }
    }

    /**
     * 填充列表数据
     */
    private fun fillData(datas: BaseListData<CategoryStoreListBean>) {
        // On every response, load more is enabled only when hasNextPage is true and the skeleton
        // is hidden.
        resetSortView()
        mBinding?.apply {
            refreshLayout?.finishRefresh()
            refreshLayout?.setEnableLoadMore(datas.hasNextPage)
            if (layoutSkeleton?.root?.isVisible == true) {
                layoutSkeleton?.root?.visibility = View.GONE
            }
        }
        // On a first page, a non-empty list is passed on only through finishRefreshEvent; this
        // method calls setNewData only to clear an empty result.
        if (datas.pageNum == 1) {
            hideLoadingView()
            mViewModel.finishRefreshEvent?.postValue(datas.list)
            if (datas.list.isEmpty()) {
                // The empty view is inflated once and reused on later empty results.
                if (mMerchantAdapter?.getEmptyView() == null) {
                    val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_del, null, false)
                    val textView = emptyView.findViewById<TextView>(R.id.textView4)
                    textView.setText(R.string.no_shop)
                    mMerchantAdapter?.setEmptyView(emptyView)
                }
                mMerchantAdapter?.setNewData(null)
            }

            // Cleared so stores on the new list are reported as exposed again; the check 200 ms
            // later catches items shown without any scroll.
            visibleAdapterIndexs.clear()
            //刷新后列表重置到顶部
            mBinding?.recyclerView?.apply {
                scrollToPosition(0)

                // 刷新列表后延迟检查一次曝光
                this.postDelayed({
                    checkVisibility(
                        this@MerchantListWithKingKongFragment,
                        visibleAdapterIndexs,
                        mMerchantAdapter
                    )
                }, 200)
            }
        } else {
            //底部加载更多
            mBinding?.refreshLayout?.finishLoadMore()
            // Later pages are appended 500 ms later. An empty page still calls opePageNum(false)
            // right away, before the delayed append runs.
            mBinding?.refreshLayout?.postDelayed({
                hideLoadingView()
                mMerchantAdapter?.addData(datas.list)
            }, 500)
            if (datas.list.isEmpty()) {
                mViewModel.opePageNum(false)
            }
        }
    }

    /**
     * tab恢复默认样式
     */
    fun resetTabUI(atIndex: Int, isSelect: Boolean) {
        // Styles the tab at selectTabAtIndex, not atIndex; every caller sets selectTabAtIndex
        // first, so the two are equal.
        mBinding?.apply {
            headerView.resetTabLayoutUi(
                 tabLayout,
                selectTabAtIndex,
                 isSelect
            )
        }
    }

    /**
     * Load more moves the view model's page on with opePageNum(true); any other call restarts at
     * page 1. The context!! throws once the fragment is detached.
     */
    fun refreshList(loadMore: Boolean = false, showLoading: Boolean = true) {
        if (showLoading) {
            showLoadingView()
        }
        if (loadMore) {
            mViewModel.opePageNum(loadMore)
        } else {
            mViewModel.pageNum = 1
        }
        mViewModel.getKKStoreList(selectScope, context!!)
    }

    /**
     * 将选中的tab滚动到可见区域
     */
    private fun ensureSelectedTabVisible() {
        // Posted so the tab positions are measured. If the tab sticks out of the visible area, it
        // is centered. For example, with scrollX 0, a tab at left 900 and width 200 in a 1000-wide
        // strip has right 1100 > 1000, so the strip scrolls to 900 - (1000-200)/2 = 500.
        mBinding?.tabLayout?.post {
            val tab = mBinding?.tabLayout?.getTabAt(selectTabAtIndex)
            if (tab != null) {
                val tabView = tab.view
                val scrollX = mBinding?.tabLayout?.scrollX ?: 0
                val left = tabView.left - scrollX
                val right = tabView.right - scrollX
                val width = mBinding?.tabLayout?.width ?: 0
                if (left < 0 || right > width) {
                    val scrollTo = tabView.left - (width - tabView.width) / 2
                    mBinding?.tabLayout?.smoothScrollTo(scrollTo, 0)
                }
            }
        }
    }

    /**
     * 收起顶部栏，完全折叠后执行method
     */
    private fun scrollToTop(method: () -> Unit) {
        // The collapse triggers the offset listener, which runs method only once the bar reaches
        // full collapse.
        mCallback = object : HomeFilterStoreFragment.OnClickEventCallback {
            override fun onCallback() {
                method()
            }
        }
        mBinding?.barLayout?.setExpanded(false)
    }

    /**
     * 更新标签机构
     */
    private fun initLabelsData(markingTypeBeans: List<MarkingTypeBean>?) {
        // Counts labels whose params are non-empty. If there are none, the filter button and badge
        // are hidden and markingList keeps its old contents; otherwise all labels are stored. For
        // example, three labels with two empty params leave a count of 1, so all three are shown.
        if (markingTypeBeans != null && markingTypeBeans.isNotEmpty()) {
            var count = markingTypeBeans.size
            markingTypeBeans.forEach {
                if (it.params.isNullOrEmpty()) {
                    count--
                }
            }
            if (count == 0) {
                mBinding?.select?.visibility = View.INVISIBLE
                mBinding?.selectNum?.visibility = View.INVISIBLE
                return
            }
            mBinding?.select?.visibility = View.VISIBLE
            markingList.clear()
            markingList.addAll(markingTypeBeans)
        } else {
            mBinding?.select?.visibility = View.INVISIBLE
            mBinding?.selectNum?.visibility = View.INVISIBLE
        }
    }

    private fun initSorByPopularClick() {
        val sortList = mutableListOf<SortBean>()
        // The first option is checked when sortCondition is "0", null or empty; options 2 to 4
        // match "1" to "3".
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

        sortPopView = XPopup.Builder(context).atView(mBinding?.filterHeaderCl)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow() {
                    // 0 marks the sort popup as the open one in allIconUp.
                    allIconUp(0)
                }

                override fun onDismiss() {
                    allIconDown()
                }
            }).asCustom(HomeSortPopView(context!!,
                sortList,
                object : HomeSortPopView.Converter<SortBean> {
                    override fun adapterConvert(helper: BaseViewHolder, item: Any?) {
                        val bean = item as SortBean
                        helper.setText(R.id.list_name, bean.name)
                        val radio = helper.getView<RadioButton>(R.id.radio)
                        radio.isChecked = bean.checked
                        if (radio.isChecked) {
                            radio.setBackgroundResource(R.mipmap.checked_selectted)
                        } else {
                            radio.setBackgroundResource(R.mipmap.checked_unselectted)
                        }
                        val listName = helper.getView<TextView>(R.id.list_name)
                        if (bean.checked) {
                            listName.setTextColor(listName.resources.getColor(R.color.color_FC2040))
                        } else {
                            listName.setTextColor(listName.resources.getColor(R.color.color_333333))
                        }
                    }

                }, OnSelectListener { position, _ ->
                    mBinding?.sort?.apply {
                        text = sortList[position].name
                        setTextColor(resources.getColor(R.color.color_FC2040))
                    }
                    // The chosen position is kept as a string, which is the form
                    // initSorByPopularClick compares against when it rebuilds the checks.
                    mViewModel.sortCondition = position.toString()
                    sortList.forEachIndexed { index, sortBean ->
                        sortBean.checked = index == position
                    }
                    // Maps the position to the SortType with the same ordinal. For example,
                    // position 2 takes the third constant; if no ordinal matches, selectSort keeps
                    // its old value.
                    for (sort in CommonApiLoader.SortType.values()) {
                        if (sort.ordinal == position) {
                            mViewModel.selectSort = sort.value
                        }
                    }
                    refreshList()
                }))

    }

    private fun initLabelsPopView() {
        if (markingList.isEmpty()) return
        // Passes the view model's selectedMarkingList so earlier selections appear pre-checked.
        activityPopView = XPopup.Builder(context).atView(mBinding?.filterHeaderCl)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow() {
                    allIconUp(1)
                }

                override fun onDismiss() {
                    allIconDown()
                }
            }).asCustom(
                HomePromotionsPopView(
                    mActivity,
                    markingList,
                    mViewModel.selectedMarkingList,
                    object : ISelect {
                        override fun OnSelect(list: MutableList<MarkingTypeBean>, selectedCount: Int) {
                            // The button color follows selectedCount, while the badge below
                            // follows whether the returned list is empty.
                            if (selectedCount == 0) {
                                mBinding?.select?.setTextColor(
                                    resources.getColor(
                                        R.color.color_333333
                                    )
                                )
                            } else {
                                mBinding?.select?.setTextColor(
                                    resources.getColor(
                                        R.color.color_FC2040
                                    )
                                )
                            }
                            mViewModel.selectedMarkingCount = selectedCount
                            refreshList()
                            if (list.isEmpty()) {
                                mBinding?.selectNum?.visibility = View.INVISIBLE
                            } else {
                                mBinding?.apply {
                                    selectNum.visibility = View.VISIBLE
                                    selectNum.text = selectedCount.toString()
                                }
                            }
                        }
                    }
                ))
    }

    //弹窗关闭后icon向下
    private fun allIconDown() {
        // Returns early when the fragment has no context, since the popup can be dismissed after
        // it detaches. The sort arrow always points down, and the filter button keeps the coupon
        // icon while selections exist.
        if (context == null) {
            return
        }
        mBinding?.sort?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.mipmap.ic_store_label_down,
            0
        )
        if (mViewModel.selectedMarkingCount > 0) {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_store_coupon_transation,
                0
            )
        } else {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_store_label_down,
                0
            )
        }
    }

    //弹窗后icon向上
    private fun allIconUp(position: Int) {
        // Position 0 means the sort popup is open and 1 the label popup. For the filter button,
        // active selections take precedence over the up arrow.
        if (position == 0) {
            mBinding?.sort?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_store_label_up_red,
                0
            )
        } else {
            mBinding?.sort?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_store_label_down,
                0
            )
        }
        if (mViewModel.selectedMarkingCount > 0) {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_store_coupon_transation,
                0
            )
        } else if (position == 1) {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_store_label_up_red,
                0
            )
        } else {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_store_label_down,
                0
            )
        }
    }

    //重置排序和筛选按钮的样式
    private fun resetSortView() {
        // The sort label goes back to the default text only for a first page with no selected
        // sort; later pages keep the chosen label.
        if (mViewModel.pageNum == 1 && mViewModel.selectSort.isEmpty()) {
            mBinding?.sort?.apply {
                text = getString(R.string.sort_by_pick)
                setTextColor(resources.getColor(R.color.color_333333))
            }
        }
        if (mViewModel.selectedMarkingCount > 0){
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_store_coupon_transation, 0)
        } else {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_store_label_down, 0)
        }
    }

    private fun showLoadingView() {
        // Skipped when the adapter holds an empty list, so an empty list shows no overlay.
        // Otherwise the overlay starts at the filter header's screen y minus the top bar height.
        // For example, 400 - 150 gives a top margin of 250.
        if (mMerchantAdapter?.data != null && mMerchantAdapter!!.data.isEmpty()) {
            return
        }
        mBinding?.apply {
            val array = IntArray(2)
            filterHeaderCl.getLocationOnScreen(array)
            val y = array[1]
            val viewLoadingBgLayoutParams = viewLoadingBg.layoutParams as ConstraintLayout.LayoutParams
            viewLoadingBgLayoutParams.topMargin = y - clTopAction.height
            viewLoadingBg.layoutParams = viewLoadingBgLayoutParams
            clLoadingView.visibility = View.VISIBLE
        }
    }

    private fun hideLoadingView() {
        mBinding?.clLoadingView?.visibility = View.GONE
    }

    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

    override fun onBindWrapRefresh(): WrapRefresh {
        // Requires the binding, and uses the adapter created in initRecycleView.
        return WrapRefresh(mBinding!!.refreshLayout, mMerchantAdapter)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshList(true)
    }

    override fun enableLazy() = false

    override fun enableSimplebar() = false

    private fun initBuryingPoint() {
        // Falls back to the global values, using "other" when the global source is empty.
        if (mStandardcollectionSource.isNullOrEmpty()) {
            mStandardcollectionSource =
                BusinessGlobal.getStandardcollectionSource().ifEmpty { "other" }.toString()
        }
        if (mStandardcollectionAssociatedid.isNullOrEmpty()) {
            mStandardcollectionAssociatedid =
                BusinessGlobal.getStandardcollectionAssociatedid().ifEmpty { "" }.toString()
        }
    }
}
