/*
 * Shows the shop search landing screen: recent searches read from one comma-separated string in
 * GlobalVarUtils.shop_searchHistory, a foldable "search find" list, and a ranking list, both
 * filled from StoreListViewModel LiveData. initView binds each RecyclerView to its adapter and
 * click handler. initData asks the view model for the find and ranking data, and
 * initViewObservable shows each section once non-empty data arrives. Every item click ends in the
 * OnSearchListener passed to setSearchListener. insertHistory writes the shared string, and
 * updateHistory reads it back, at most five entries, whenever the fragment becomes visible.
 */
package com.chaos.module_shop.search

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.MyFlexboxLayoutManager
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.common.net.ViewModelFactory
import com.chaos.module_shop.databinding.ShopSearchFragmentHistoryBinding
import com.chaos.module_shop.home.adapter.SearchFindHistoryAdapter
import com.chaos.module_shop.home.adapter.SearchHistoryAdapter
import com.chaos.module_shop.home.adapter.SearchRankingAdapter
import com.chaos.module_shop.home.model.SearchFindBean
import com.chaos.module_shop.home.viewmodel.StoreListViewModel
import com.google.android.flexbox.JustifyContent
import com.jakewharton.rxbinding3.view.clicks
import com.library.flowlayout.FlowLayoutManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * actionTag is only compared with the HOME_SEARCH action tag string, to decide whether item clicks
 * are reported to StatisticsUtils.
 */
@NBSInstrumented
class SearchHistoryFragment(var actionTag: String? = null) :
    BaseMvvmFragment<ShopSearchFragmentHistoryBinding, StoreListViewModel>() {
    /**
     * lateinit, so setSearchListener must run before the first item click; otherwise the click
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onSearchListener: OnSearchListener
    private var mHistoryAdapter: SearchHistoryAdapter? = null
    private var mHotdapter: SearchHistoryAdapter? = null
    private var mSearchFindAdapter: SearchFindHistoryAdapter? = null
    /**
     * Kept as a field so the tvShowAll click in initListener can toggle the same manager that
     * reports fold state here.
     */
    private var lm: MyFlexboxLayoutManager? = null
    private var mSearchRankingAdapter: SearchRankingAdapter? = null

    override fun onBindLayout(): Int = R.layout.shop_search_fragment_history
    interface OnSearchListener {
        fun onSearch(keyword: String, type: String?)
    }

    override fun initView() {
        clearStatus()
        mBinding?.apply {
            rvHistory.run {
                layoutManager = FlowLayoutManager()
                setHasFixedSize(true)
            }
        }
        // A history tap searches the tapped keyword with a null type and does not reorder the
        // stored history itself.
        mHistoryAdapter = SearchHistoryAdapter().apply {
            bindToRecyclerView(mBinding?.rvHistory)
            setOnItemClickListener { adapter, view, position ->
                val content = adapter.getItem(position) as String
                onSearchListener.onSearch(content, null)
                // The same HOME_SEARCH check guards the statistics call in all three click
                // handlers, so other action tags never log a click.
                if (actionTag == Constans.TINHNOW.ActionTag.HOME_SEARCH.toString()) {
                    StatisticsUtils.onClickAction(context, "[电商]首页_点击搜索_搜索商品")
                }
            }
        }
        //更新历史记录数据
        updateHistory()
        mBinding?.apply {
            tvClear.clicks().subscribe {
                // The confirm callback runs only after the user accepts. The dismiss callback is
                // empty, so cancelling leaves the history untouched.
                this@SearchHistoryFragment.getCommonConfirmDialog(this@SearchHistoryFragment.activity!!, "",
                    getString(R.string.delete_history_tips), getString(R.string.Cancel),
                    getString(R.string.sure), {
                        GlobalVarUtils.shop_searchHistory = ""
                        // The adapter has to be emptied here. The empty branch of updateHistory
                        // only toggles views and never resets adapter data, so without this the
                        // old rows would stay on screen.
                        mHistoryAdapter?.run {
                            setNewData(emptyList())
                            notifyDataSetChanged()
                        }
                        updateHistory()
                    }, {}, false).show()
            }
        }

        //猜你要找
        mBinding?.apply {
            rvSearchFind.run {
                lm = MyFlexboxLayoutManager(context).apply {
                    justifyContent = JustifyContent.FLEX_START
                }
                lm?.let {
                    // Folds the find list to two lines. The listener rewrites the tvShowAll label
                    // and icon on every fold-state change reported by the manager.
                    it.maxShowLine = 2
                    it.setFoldStateListener(object : MyFlexboxLayoutManager.OnFoldStateListener {
                        override fun stateChange(state: MyFlexboxLayoutManager.State) {
                            // Folded state: "check all" text with a 14x14 dp icon and 5 dp
                            // padding, and the label is made visible.
                            if (state == MyFlexboxLayoutManager.State.FOLD) {
                                val drawable =
                                        ContextCompat.getDrawable(context, R.drawable.ic_check_all)
                                drawable?.setBounds(
                                        0,
                                        0,
                                        DensityUtil.dip2px(context, 14f),
                                        DensityUtil.dip2px(context, 14f)
                                )
                                mBinding?.tvShowAll?.apply {
                                    text = getString(R.string.check_all)
                                    setCompoundDrawables(null, null, drawable, null)
                                    compoundDrawablePadding = DensityUtil.dip2px(tvShowAll.context, 5f)
                                    visibility = View.VISIBLE
                                }
                            } else {
                                // Unfolded state: "put away" text with a 15x14 dp icon and 4 dp
                                // padding. Visibility is not touched here, so the label keeps
                                // whatever visibility it had.
                                val drawable =
                                        ContextCompat.getDrawable(
                                                context,
                                                R.drawable.ic_put_away
                                        )
                                drawable?.setBounds(
                                        0,
                                        0,
                                        DensityUtil.dip2px(context, 15f),
                                        DensityUtil.dip2px(context, 14f)
                                )
                                mBinding?.tvShowAll?.apply {
                                    text = getString(R.string.put_away)
                                    setCompoundDrawables(null, null, drawable, null)
                                    compoundDrawablePadding = DensityUtil.dip2px(tvShowAll.context, 4f)
                                }
                            }
                        }
                    })
                }

                layoutManager = lm
                setHasFixedSize(true)
            }
        }
        mSearchFindAdapter = SearchFindHistoryAdapter(type = 1).apply {
            bindToRecyclerView(mBinding?.rvSearchFind)
            setOnItemClickListener { adapter, view, position ->
                adapter.run {
                    val item = data[position] as SearchFindBean?
                    item?.let {
                        // For pageLink "1", a non-empty keyword is saved to history and searched
                        // with type "1". getValidRoute then runs on pageLinkApp even when the
                        // keyword is empty. A null pageLinkApp makes the tap do nothing beyond the
                        // statistics call.
                        if (it.pageLink == "1") {
                            it.pageLinkApp?.let { url ->
                                if (!it.keyWord.isNullOrEmpty()) {
                                    it.keyWord?.let { keyWord ->
                                        insertHistory(keyWord)
                                        onSearchListener.onSearch(keyWord, "1")
                                    }
                                }
                                RouteUtil.getValidRoute(url)
                            }
                        } else {
                            // Any other pageLink searches the keyword with a null type and does
                            // not save it to history here.
                            it.keyWord?.let{ keyWord ->
                                onSearchListener.onSearch(keyWord, null)
                            }
                        }
                    }
                }
                if (actionTag == Constans.TINHNOW.ActionTag.HOME_SEARCH.toString()) {
                    StatisticsUtils.onClickAction(context, "[电商]首页_点击搜索_搜索商品")
                }
            }

        }
        //搜索排行榜
        mBinding?.apply {
            rvSearchRanking.run {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
            }
        }
        mSearchRankingAdapter = SearchRankingAdapter().apply {
            bindToRecyclerView(mBinding?.rvSearchRanking)

            setOnItemClickListener { adapter, view, position ->
                adapter.run {
                    val item = getItem(position) as String
                    onSearchListener.onSearch(item, null)
                }
                if (actionTag == Constans.TINHNOW.ActionTag.HOME_SEARCH.toString()) {
                    StatisticsUtils.onClickAction(context, "[电商]首页_点击搜索_搜索商品")
                }
            }
        }

    }

    fun insertHistory(keyword: String) {
        // A keyword that is blank after trimming is ignored. A keyword that passes is stored
        // untrimmed.
        if (keyword.trim().toString().length == 0) {
            return
        }
        var contain = false
        val str = GlobalVarUtils.shop_searchHistory
        // The history is one comma-separated string, newest first. Splitting an empty string
        // yields [""], so the first keyword is told by the string itself being empty.
        val split = str.split(",")
        // Matching is exact and case-sensitive, so "Shoe" and "shoe" are separate entries.
        split.forEach {
            if (it == keyword) {
                contain = true
            }
        }
        // An existing keyword moves to the front: "a,b,c" with keyword "b" becomes "b,a,c".
        if (contain) {
            GlobalVarUtils.shop_searchHistory =
                (listOf(keyword) + split.filter { it != keyword }).joinToString(",")
        } else {
            // Fewer than five stored entries: the keyword is prepended with nothing dropped, e.g.
            // "a,b" plus "c" gives "c,a,b".
            if (split.size < 5) {
                if (str.isEmpty()) {
                    GlobalVarUtils.shop_searchHistory = keyword.toString()
                } else {
                    GlobalVarUtils.shop_searchHistory =
                        keyword + "," + GlobalVarUtils.shop_searchHistory
                }
            } else {
                // Five entries already stored: the last one is cut off, e.g. "a,b,c,d,e" plus "f"
                // gives "f,a,b,c,d", keeping the cap at five.
                GlobalVarUtils.shop_searchHistory =
                    keyword + "," + GlobalVarUtils.shop_searchHistory.substringBeforeLast(",")
            }
        }
    }

    fun updateHistory() {
        val list = GlobalVarUtils.shop_searchHistory.split(",")
        val newlist = arrayListOf<String>()
        // Empty pieces are removed, so the empty string's split result [""] becomes an empty list
        // and leads to the empty state below.
        val sublist = list.filter { it != "," && !it.isNullOrEmpty() }
        // Only the first five entries are shown, even if the stored string holds more.
        sublist.forEachIndexed { index, s ->
            if (index < 5) {
                newlist.add(s)
            }
        }
        // Empty history: the "no more" view is shown, the list is hidden and the clear button is
        // disabled. Adapter data is left unchanged, which is why the clear callback empties the
        // adapter itself.
        if (newlist.isNullOrEmpty()) {
            mBinding?.apply {
                noMore.setVisibility(View.VISIBLE)
                rvHistory.setVisibility(View.GONE)
                tvClear.setEnabled(false)
            }
        } else {
            mBinding?.apply {
                tvClear.setEnabled(true)
                noMore.setVisibility(View.GONE)
                textView16.setVisibility(View.VISIBLE)
                rvHistory.setVisibility(View.VISIBLE)
                tvClear.setVisibility(View.VISIBLE)
            }
            mHistoryAdapter?.setNewData(newlist)
            mHistoryAdapter?.notifyDataSetChanged()
        }

    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Re-reads the shared string each time the fragment becomes visible, so keywords written
        // while it was hidden appear.
        updateHistory()
    }

    override fun initListener() {
        super.initListener()
        mBinding?.tvShowAll?.run {
            setOnClickListener {
                // lm is only null before initView has run, in which case the tap does nothing.
                lm?.toggle()
            }
        }
    }

    override fun initData() {
        // Both requests only start loading. Results reach the observers registered in
        // initViewObservable.
        mViewModel.getSearchFindData()
        mViewModel.getSearchRankingData()
    }

    fun setSearchListener(searListen: OnSearchListener) {
        this.onSearchListener = searListen
    }

    override fun onBindViewModel(): Class<StoreListViewModel> =
        StoreListViewModel::class.java

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // The !! throws a NullPointerException if the factory lookup returns null.
        return ViewModelFactory.getInstance(BaseApplication.application)!!
    }

    override fun initViewObservable() {
        // 热门搜索
        mViewModel.getLiveDataPopular()?.observe(this, Observer {
            val list = arrayListOf<String>()
            (it.data as Iterable<String>).forEach { s ->
                list.add(s)
            }
            if (list.isNotEmpty()) {
                mHotdapter?.setNewData(list)
            }
        })
        // 猜你要找
        mViewModel.searchFindLiveData?.observe(this, Observer {
            // Null or empty data changes nothing, so the section keeps its current visibility and
            // any earlier items.
            val data = it.data as List<SearchFindBean>?
            if (!data.isNullOrEmpty()) {
                mBinding?.layoutSearchFind?.visibility = View.VISIBLE
                mSearchFindAdapter?.apply {
                    setNewData(data)
                }
            }
        })

        // 搜索排行榜
        mViewModel.searchRankingLiveData?.observe(this, Observer {
            // Same rule as the find list: only non-empty data reveals the ranking section and
            // replaces its items.
            val data = it.data as List<String>?
            if (!data.isNullOrEmpty()) {
                mBinding?.layoutSearchRanking?.visibility = View.VISIBLE
                mSearchRankingAdapter?.apply {
                    setNewData(data)
                }
            }
        })
    }

    /**
     * Lazy loading is enabled, so data loading is deferred by the base fragment rather than
     * started at creation.
     */
    override fun enableLazy(): Boolean = true
    override fun enableSwipeBack(): Boolean = false
    override fun enableSimplebar(): Boolean = false
}
