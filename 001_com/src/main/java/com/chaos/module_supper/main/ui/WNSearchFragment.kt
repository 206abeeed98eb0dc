/*
 * Runs the search screen as one results list shared by three tabs. A search stores the keyword,
 * puts it at the head of the saved history, resets to page 1, shows the result views, binds the
 * current tab's adapter and loads its first page. It also asks for the result count of all three
 * tabs. Each tab's LiveData observer drops responses unless that tab is current, then fills its
 * adapter through showPage, which ends the refresh or load-more. The search, the tab listener and
 * the refresh listener share currentTab, keyword and pageNum, and each of them resets or moves
 * pageNum before calling load.
 */
package com.chaos.module_supper.main.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpSearchFragmentBinding
import com.chaos.module_supper.main.adapter.GroupOnSearchAdapter
import com.chaos.module_supper.main.adapter.SearchFoodAdapter
import com.chaos.module_supper.main.adapter.SearchProductAdapter
import com.chaos.module_supper.main.model.Location
import com.chaos.module_supper.main.model.SearchMultiBean
import com.chaos.module_supper.main.model.ShopProductBean
import com.chaos.module_supper.main.viewmodel.SearchViewModel
import com.chaos.module_supper.utils.ImageUtils
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The global search (route "/sp/search"): before a search the history, hot words and topics show
 * (SearchHistoryCommonFragment); a search shows the results in three tabs, food (delivery
 * stores and dishes), shop (goods) and life (group-buy stores), each tab title carrying its
 * result count. The caller may pass the position the search is made from.
 */
class WNSearchFragment : BaseMvvmFragment<SpSearchFragmentBinding, SearchViewModel>() {

    /** Position the search is made from ("selectted_lati" / "selectted_longt" arguments). */
    private var lat: String? = ""
    /**
     * A missing argument leaves null and an empty one counts as unset. In both cases location()
     * falls back to the global current position.
     */
    private var lon: String? = ""

    /**
     * Word of the last search. While it is empty, picking a tab only records the tab and loads
     * nothing.
     */
    private var keyword = ""
    /**
     * Page that load() asks for. On page 1 the observers replace the list; above it they append.
     */
    private var pageNum = 1
    private val pageSize = 20

    /** 0 food, 1 shop, 2 life. */
    private var currentTab = 0

    /**
     * Kept so saveHistory can make the history page reload the list it just changed.
     */
    private var historyFragment: SearchHistoryCommonFragment? = null
    private lateinit var foodAdapter: SearchFoodAdapter
    private lateinit var shopAdapter: SearchProductAdapter
    private lateinit var lifeAdapter: GroupOnSearchAdapter

    /**
     * Shared by the food and shop adapters. The overload picked decides between goods detail (only
     * productId is passed on), delivery merchant detail and shop store detail.
     */
    private val skipToStore = object : SearchProductAdapter.ISkipToStoreDetail {
        override fun skip(storeNo: String, productId: String, productType: Int, activityId: String) {
            RouterUtil.navigateTo(mRouter.build("/shop/goods_detail").withString("productId", productId))
        }

        override fun skip(view: View, storeNo: String, storeName: String?) {
            RouterUtil.navigateTo(mRouter.build("/home/merchant_detail").withString("store_no", storeNo))
        }

        override fun skip(storeNo: String) {
            RouterUtil.navigateTo(mRouter.build("/shop/store_detail").withString("store_no", storeNo))
        }
    }

    override fun onBindLayout(): Int = R.layout.sp_search_fragment

    override fun enableSimplebar(): Boolean = false

    override fun initView() {
        lat = arguments?.getString("selectted_lati")
        lon = arguments?.getString("selectted_longt")
        clearStatus()
        foodAdapter = SearchFoodAdapter(iSkipToStoreDetail = skipToStore)
        shopAdapter = SearchProductAdapter(
            iSkipToStoreDetail = skipToStore,
            globalTagSpan = ImageUtils.getGlobalTag(context, 12f)
        )
        lifeAdapter = GroupOnSearchAdapter(R.layout.item_home_group_sp)
        shopAdapter.setOnItemClickListener { _, _, position ->
            val item = shopAdapter.getItem(position) ?: return@setOnItemClickListener
            RouterUtil.navigateTo(mRouter.build("/shop/goods_detail").withString("productId", item.productId))
        }
        lifeAdapter.setOnItemClickListener { _, _, position ->
            val item: RecommendDataBean = lifeAdapter.getItem(position) ?: return@setOnItemClickListener
            // Group-buy stores open with the key "storeNo", not "store_no" as the other store
            // pages use.
            RouterUtil.navigateTo(
                mRouter.build("/group/merchant_detail")
                    .withString("storeNo", item.storeNo)
            )
        }
        mBinding?.recyclerview?.layoutManager = LinearLayoutManager(context)
        // Tab order must match the 0, 1, 2 used by currentTab, bindAdapter, load and setTabCount.
        mBinding?.tabLayout?.let { tabs ->
            tabs.addTab(tabs.newTab().setText(R.string.sp_search_tab_food))
            tabs.addTab(tabs.newTab().setText(R.string.sp_search_tab_shop))
            tabs.addTab(tabs.newTab().setText(R.string.sp_search_tab_life))
        }
        val history = SearchHistoryCommonFragment()
        history.setSearchListener(object : SearchHistoryCommonFragment.OnSearchListener {
            override fun onSearch(keyword: String) {
                // Picking a history word fills the box first. The text is not empty, so the text
                // watcher then only shows the clear icon.
                mBinding?.searchEdt?.setText(keyword)
                search(keyword)
            }
        })
        historyFragment = history
        loadRootFragment(R.id.fl_history, history)
        // The screen starts on the history, with the tabs and the list hidden.
        showResults(false)
    }

    override fun initListener() {
        mBinding?.backIv?.setOnClickListener { pop() }
        mBinding?.clearIv?.setOnClickListener {
            mBinding?.searchEdt?.setText("")
            showResults(false)
        }
        mBinding?.searchTv?.setOnClickListener {
            search(mBinding?.searchEdt?.text?.toString()?.trim() ?: "")
        }
        // Both the keyboard's search action and a hardware Enter press start a search. Returning
        // true consumes the event; anything else is left to the default handling.
        mBinding?.searchEdt?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                search(v.text?.toString()?.trim() ?: "")
                true
            } else false
        }
        mBinding?.searchEdt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val empty = s.isNullOrEmpty()
                mBinding?.clearIv?.visibility = if (empty) View.GONE else View.VISIBLE
                // Clearing the text brings back the history, but keyword keeps the last word.
                if (empty) showResults(false)
            }
        })
        mBinding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switching tabs restarts at page 1 with that tab's adapter. The adapter shows the
                // rows it last held until the new page arrives.
                currentTab = tab.position
                if (keyword.isNotEmpty()) {
                    pageNum = 1
                    bindAdapter()
                    load()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                load()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is moved up before the request, and showPage moves it back if that page
                // comes back empty.
                pageNum++
                load()
            }
        })
    }

    override fun initData() {
    }

    override fun initViewObservable() {
        mViewModel.searchProductList.observe(this, Observer {
            // Each result observer ignores responses while another tab is current, so a late
            // answer for a tab already left does not touch the list on screen.
            if (currentTab != 0) return@Observer
            // Food rows are wrapped as SearchMultiBean product items, and setKey hands the keyword
            // to the adapter before the rows are set.
            val rows = it?.data?.list?.map { bean -> SearchMultiBean().productListItem(bean) } ?: emptyList()
            foodAdapter.setKey(keyword)
            showPage(rows.isEmpty()) {
                if (pageNum == 1) foodAdapter.setNewData(rows) else foodAdapter.addData(rows)
            }
        })
        mViewModel.getLiveDataShopStoreListV2()?.observe(this, Observer {
            if (currentTab != 1) return@Observer
            val rows: List<ShopProductBean> = it?.data?.list ?: emptyList()
            showPage(rows.isEmpty()) {
                if (pageNum == 1) shopAdapter.setNewData(rows) else shopAdapter.addData(rows)
            }
        })
        mViewModel.searchDatas?.observe(this, Observer {
            if (currentTab != 2) return@Observer
            // Null entries in the group-buy list are dropped before display.
            val rows = it?.data?.list?.filterNotNull() ?: emptyList()
            lifeAdapter.setKey(keyword)
            showPage(rows.isEmpty()) {
                if (pageNum == 1) lifeAdapter.setNewData(rows) else lifeAdapter.addData(rows)
            }
        })
        // These observers are fed by the count requests made in search, and they retitle the tabs.
        mViewModel.mFoodTabUnreadCount.observe(this, Observer { setTabCount(0, R.string.sp_search_tab_food, it) })
        mViewModel.mShopTabUnreadCount.observe(this, Observer { setTabCount(1, R.string.sp_search_tab_shop, it) })
        mViewModel.mLifeTabUnreadCount.observe(this, Observer { setTabCount(2, R.string.sp_search_tab_life, it) })
        mViewModel.getRpcErrorInfo?.observe(this, Observer {
            // A failed request only ends the refresh and load-more; the list keeps what it had.
            mBinding?.refreshLayout?.finishRefresh()
            mBinding?.refreshLayout?.finishLoadMore()
        })
    }

    private fun setTabCount(index: Int, title: Int, count: Int?) {
        // Example: a count of 12 gives the title followed by "(12)". A null, zero or negative
        // count shows the plain title.
        val text = if (count != null && count > 0) "${getString(title)}($count)" else getString(title)
        mBinding?.tabLayout?.getTabAt(index)?.text = text
    }

    /** Ends the refresh or load-more; a page with no rows after the first page steps pageNum back. */
    private fun showPage(empty: Boolean, fill: () -> Unit) {
        // The rows are added before finishing. The third argument marks no more data when the page
        // was empty, so load-more stops there. Example: page 3 comes back empty, pageNum drops to
        // 2, and the next load-more asks for page 3 again.
        fill()
        if (pageNum == 1) {
            mBinding?.refreshLayout?.finishRefresh(0, true, empty)
        } else {
            mBinding?.refreshLayout?.finishLoadMore(0, true, empty)
            if (empty) pageNum--
        }
    }

    private fun search(word: String) {
        // An empty word changes nothing, so the last results stay.
        if (word.isEmpty()) return
        keyword = word
        saveHistory(word)
        pageNum = 1
        showResults(true)
        bindAdapter()
        load()
        // The counts of the other tabs are asked for at once, so every title shows its number.
        mViewModel.searchFoodTotalCount(FOOD_SEARCH_TYPE, word)
        // Only the word is given here; the other shop arguments are passed empty, as in load().
        mViewModel.searchShopTotalCount("", "", "", "", word, "", "", emptyList())
        mViewModel.searchLifeTotalCount(word, location())
    }

    private fun bindAdapter() {
        mBinding?.recyclerview?.adapter = when (currentTab) {
            0 -> foodAdapter
            1 -> shopAdapter
            else -> lifeAdapter
        }
    }

    private fun load() {
        when (currentTab) {
            // Food and shop send the page and the size as strings. The life search sends the page
            // and the position but no page size.
            0 -> mViewModel.searchFood(FOOD_SEARCH_TYPE, pageNum.toString(), pageSize.toString(), keyword)
            1 -> mViewModel.searchShop("", "", "", "", pageNum.toString(), pageSize.toString(), keyword, "", "", emptyList())
            else -> mViewModel.searchLife(keyword, pageNum.toString(), location())
        }
    }

    private fun location(): Location {
        // Example: a lat argument of "" uses GlobalVarUtils.getCurrentLat() instead, while a lat
        // of "11.5" is kept.
        val la = lat?.takeIf { it.isNotEmpty() } ?: GlobalVarUtils.getCurrentLat()
        val lo = lon?.takeIf { it.isNotEmpty() } ?: GlobalVarUtils.getCurrentLont()
        return Location(la, lo)
    }

    /** Puts word first in the comma-joined search history, without repeats. */
    private fun saveHistory(word: String) {
        // Commas would split the entry when the history is read back, so they become spaces: "a,b"
        // is stored as "a b".
        val entry = word.replace(",", " ")
        // Example: history "tea,rice,soup" and the word "rice" give "rice,tea,soup". Past
        // HISTORY_SIZE words, the oldest are dropped.
        val words = GlobalVarUtils.searchHistoryCommon.split(",").filter { it.isNotEmpty() && it != entry }
        GlobalVarUtils.searchHistoryCommon = (listOf(entry) + words).take(HISTORY_SIZE).joinToString(",")
        historyFragment?.updateHistory()
    }

    private fun showResults(show: Boolean) {
        // The history and the results are shown in turn, never both at once.
        mBinding?.flHistory?.visibility = if (show) View.GONE else View.VISIBLE
        val results = if (show) View.VISIBLE else View.GONE
        mBinding?.tabLayout?.visibility = results
        mBinding?.refreshLayout?.visibility = results
        mBinding?.recyclerview?.visibility = results
    }

    companion object {
        /** searchType of the food search: the product list of delivery stores. */
        const val FOOD_SEARCH_TYPE = "1"

        /** Words kept in the search history. */
        const val HISTORY_SIZE = 10
    }
}
