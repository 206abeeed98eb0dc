/*
 * Runs the group-buying search screen. A keyword comes from the input box, the keyboard action,
 * the search button or a history chip, and goes through doSearch. doSearch records the keyword in
 * a shared comma-separated history and asks the view model for one page of merchants. The
 * observers then fill the merchant list, or, when the first page comes back empty, show an empty
 * header and a footer that holds a separately fetched recommendation list. One pageNum counter
 * drives paging for both lists: fresh searches and pull-to-refresh reset it to 1, load-more
 * increments it, and an empty later page steps it back. History writes run on a background thread
 * under a class-level lock and are re-read on the main thread.
 */
package com.chaos.module_groupon.home.ui

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.extension.getGroupLocation
import com.chaos.module_groupon.databinding.FragmentSearchGroupBinding
import com.chaos.module_groupon.home.adapter.GroupSearchHistoryAdapter
import com.chaos.module_groupon.home.adapter.HomeAdapter
import com.chaos.module_groupon.home.model.GroupHomeMultiBean
import com.chaos.module_groupon.home.viewmodel.GroupHomeViewModel
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.net_utils.net.BaseListData
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.library.flowlayout.FlowLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout

import java.io.Serializable

class GroupSearchFragment : BaseRefreshMvvmFragment<FragmentSearchGroupBinding, GroupHomeViewModel, GroupHomeMultiBean>(), TextView.OnEditorActionListener {

    override fun onBindViewModel(): Class<GroupHomeViewModel> = GroupHomeViewModel::class.java
    override fun enableLazy(): Boolean = false
    override fun enableSimplebar(): Boolean = false
    override fun enableSwipeBack(): Boolean = false


    override fun onBindLayout(): Int {
        return R.layout.fragment_search_group
    }

    private var mSearchMerchantAdapter: HomeAdapter? = null
    private var mSearchRecommendAdapter: HomeAdapter? = null
    private var vHeader: View? = null
    internal var vFooter: View? = null
    private var mHistoryAdapter = GroupSearchHistoryAdapter()
    /**
     * Shared by the search and recommendation requests, so whichever list is paging reads and
     * adjusts the same counter.
     */
    private var pageNum = 1
    private val location = getGroupLocation()
    /**
     * Last keyword passed to doSearch, reused by refresh, load-more and reload so those repeat the
     * same query.
     */
    var mKey: String = ""

    /**
     * Search results and recommendations arrive on separate LiveData streams; each handler decides
     * from pageNum whether to replace or append.
     */
    override fun initViewObservable() {
        mViewModel.searchDatas?.observe(this, Observer {
            fillDdata(it.data)
        })

        mViewModel.recommendForYou?.observe(this , Observer {
            clearStatus()
            fillRecommendData(it.data)
        })
    }

    /**
     * Page 1 replaces the merchant list, later pages append. An empty first page switches to the
     * empty-state header plus the recommendation footer and starts recommendation paging at page
     * 1.
     */
    private fun fillDdata(datas: BaseListData<RecommendDataBean>?) {
        mBinding?.let {
            it.historyLayout.visibility = View.GONE
            it.refreshLayout.visibility = View.VISIBLE
            vFooter?.visibility = View.VISIBLE
        }
        val list = arrayListOf<GroupHomeMultiBean>()
        // Page 1 covers both a fresh search and pull-to-refresh, so the refresh indicator is
        // finished on this branch.
        if (pageNum == 1) {
            if (datas == null || datas.list.isNullOrEmpty()) {
                // No search result: show the empty header and load recommendations instead
                mViewModel.recommendForYou(pageNum.toString(), location)
                vFooter?.visibility = View.VISIBLE
                vHeader?.visibility = View.VISIBLE
                mSearchMerchantAdapter?.setNewData(arrayListOf(GroupHomeMultiBean().EmptyItem()))
            } else {
                clearStatus()
                vHeader?.visibility = View.GONE
                vFooter?.visibility = View.GONE
                datas.list!!.forEachIndexed { index, recommendDataBean ->
                    list.add(GroupHomeMultiBean().HomeItem(datas.list!![index], 4))
                }
            }
            mSearchMerchantAdapter?.setNewData(list)
            mBinding?.refreshLayout?.finishRefresh()
        } else {
            clearStatus()
            mBinding?.refreshLayout?.finishLoadMore()
            vFooter?.visibility = View.GONE
            datas?.list?.forEachIndexed { index, recommendDataBean ->
                list.add(GroupHomeMultiBean().HomeItem(datas.list!![index], 4))
            }
            mSearchMerchantAdapter?.addData(list)
            // An empty later page undoes the increment from onLoadMore. For example, if page 3 is
            // empty, pageNum goes back to 2, so a retry asks for page 3 again, and the footer
            // reports no more data.
            if (datas?.list == null || datas.list!!.size == 0) {
                pageNum--
                mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Fills the list inside the footer. Page 1 replaces its contents, and later pages append
     * unless empty, in which case pageNum is stepped back just as in fillDdata.
     */
    private fun fillRecommendData(datas: BaseListData<RecommendDataBean>?) {
        val list = arrayListOf<GroupHomeMultiBean>()
        if (pageNum == 1) {
            datas?.list?.forEachIndexed { index, recommendDataBean ->
                list.add(GroupHomeMultiBean().HomeItem(datas.list!![index], 4))
            }
            mSearchRecommendAdapter?.setNewData(list)
            mBinding?.refreshLayout?.finishRefresh()
        } else {
            mBinding?.refreshLayout?.finishLoadMore()
            val dataList = datas?.list
            if (dataList == null || dataList.size == 0) {
                pageNum--
                mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                return
            }
            dataList.forEachIndexed { index, recommendDataBean ->
                list.add(GroupHomeMultiBean().HomeItem(dataList[index], 4))
            }
            mSearchRecommendAdapter?.addData(list)
        }
    }

    /**
     * A blank keyword returns before mKey, history or the request are touched. Refresh and
     * load-more pass showLoading false so showInitView is skipped and only the refresh layout's
     * own indicator runs.
     */
    private fun doSearch(keyword: String, showLoading: Boolean = true) {
        if (keyword.isEmpty()) return
        mKey = keyword
        insertHistory(keyword)
        mSearchMerchantAdapter?.setKey(mKey)
        // pageNum must already be set by the caller: reset to 1 for new searches, left as
        // incremented for load-more.
        mViewModel.groupSearch(keyword, pageNum.toString(), location)
        mBinding?.historyLayout?.visibility = View.GONE
        mBinding?.refreshLayout?.visibility = View.VISIBLE
        if (showLoading) showInitView()
    }

    override fun initView() {
        clearStatus()
        reBindStatusView(mBinding?.refreshLayout!!)
        mBinding?.rvHistory?.apply {
            layoutManager = FlowLayoutManager()
            setAdapter(mHistoryAdapter)
            mHistoryAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.group_search_history_empty,null))
            // Tapping a history chip behaves like typing it and searching: the text box is filled
            // and paging restarts at 1.
            mHistoryAdapter.setOnItemClickListener { adapter, _, position ->
                val keyword = adapter.getItem(position) as String
                mBinding?.etKeyword?.setText(keyword)
                pageNum = 1
                doSearch(keyword)
            }
        }
        // Header and footer are inflated before either adapter, because the merchant adapter
        // attaches them and the recommendation adapter binds to a RecyclerView found inside the
        // footer.
        vFooter = LayoutInflater.from(mActivity).inflate(R.layout.item_search_empty_footer, null)
        vHeader = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_group_search, null)
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@apply.context)
        }
        mSearchMerchantAdapter = HomeAdapter().apply {
            bindToRecyclerView(mBinding?.recyclerView)
            addHeaderView(vHeader)
            addFooterView(vFooter)
            // Keeps the header and footer visible even while the adapter shows its empty view, so
            // the empty-state and recommendations stay on screen.
            setHeaderFooterEmpty(true, true)
            setOnItemClickListener { adapter, _, position ->
                if (adapter.data.isNullOrEmpty()) return@setOnItemClickListener
                if (adapter.data[position] is GroupHomeMultiBean) {
                    skipToDetail(adapter.data[position] as GroupHomeMultiBean)
                }
            }
        }

        // The recommendation list is a RecyclerView nested in the merchant list's footer and needs
        // its own layout manager.
        vFooter?.findViewById<RecyclerView>(R.id.recyclerView_recommend)?.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        mSearchRecommendAdapter = HomeAdapter().apply {
            setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_group_wrapcontent, null))
            bindToRecyclerView(vFooter?.findViewById<RecyclerView>(R.id.recyclerView_recommend))
            setOnItemClickListener { adapter, _, position ->
                if (adapter.data.isNullOrEmpty()) return@setOnItemClickListener
                if (adapter.data[position] is GroupHomeMultiBean) {
                    skipToDetail(adapter.data[position] as GroupHomeMultiBean)
                }
            }
        }

        mBinding?.apply {
            clear.clicks().subscribe {
                etKeyword.setText("")
            }

            // Clearing history takes the same lock as insertHistory, so a background insert cannot
            // write a half-updated string over the cleared one.
            icClear.clicks().subscribe {
                synchronized(GroupSearchFragment::class.java) {
                    GlobalVarUtils.searchHistoryGroupOn = ""
                }
                mHistoryAdapter.setNewData(emptyList())
            }
        }

        // Scrolling or touching the results hides the keyboard. Returning false leaves the event
        // for the RecyclerView's own scrolling.
        mBinding?.recyclerView?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    hideSoftInput()
                }
            }
            return@setOnTouchListener false
        }
    }

    override fun initData() {
        updateHistory()
    }

    private fun skipToDetail(detail: GroupHomeMultiBean) {
        RouterUtil.navigateTo(
            mRouter.build("/group/merchant_detail")
                .withSerializable("data", detail.mHomeBean as Serializable?)
        )
    }

    /**
     * Several IME actions all start a search, because keyboards differ in which action key they
     * show. Returning false lets the editor keep its default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_DONE,
            EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_SEND -> {
                pageNum = 1
                doSearch(mBinding?.etKeyword?.text.toString().trim())
            }
            else -> {
            }
        }
        return false
    }
    override fun initListener() {
        super.initListener()
        mBinding?.searchBtn?.clicks()?.subscribe {
            pageNum = 1
            doSearch(mBinding?.etKeyword?.text.toString().trim())
        }

        mBinding?.etKeyword?.apply {
            setOnEditorActionListener(this@GroupSearchFragment)
            // Emptying the box switches back to the history view and hides the results, the footer
            // and the clear button. Typing again does not search by itself.
            textChanges().subscribe {
                if (it.isEmpty()) {
                    mBinding?.historyLayout?.visibility = View.VISIBLE
                    mBinding?.refreshLayout?.visibility = View.GONE
                    vFooter?.visibility = View.GONE
                    mBinding?.clear?.visibility = View.GONE
                } else {
                    mBinding?.clear?.visibility = View.VISIBLE
                }
            }
        }
        mBinding?.backImg?.clicks()?.subscribe {
            pop()
        }

    }

    // History is stored as one comma-separated string, newest keyword first
    private fun insertHistory(keyword: String) {
        // Example: stored "b,a" plus keyword "c" gives "c,b,a", while keyword "a" instead moves it
        // to give "a,b". With ten stored entries a new keyword is prepended and the last one is
        // cut off by substringBeforeLast.
        if (keyword.isEmpty()) return
        Thread {
            // The read-modify-write of the shared string runs under the class lock, since
            // consecutive searches can start overlapping threads.
            synchronized(GroupSearchFragment::class.java) {
            var isRepeat = false
            // An empty stored string splits into one empty element, which is why the empty check
            // below decides whether a leading comma would be written.
            val history: Array<String> = GlobalVarUtils.searchHistoryGroupOn.split(",").toTypedArray()

            for (key in history) {
                if (key == keyword) {
                    isRepeat = true
                }
            }
            if (!isRepeat) {
                if (history.size < 10) {
                    if (GlobalVarUtils.searchHistoryGroupOn.isEmpty()) {
                        GlobalVarUtils.searchHistoryGroupOn = keyword
                    } else {
                        GlobalVarUtils.searchHistoryGroupOn = keyword + "," + GlobalVarUtils.searchHistoryGroupOn
                    }
                } else {
                    // Full: drop the oldest entry
                    GlobalVarUtils.searchHistoryGroupOn = keyword + "," + GlobalVarUtils.searchHistoryGroupOn.substringBeforeLast(",")
                }
            } else {
                // Already present: move it to the front
                GlobalVarUtils.searchHistoryGroupOn = (listOf(keyword) + history.filter { it != keyword }).joinToString(",")
            }
            }
            // The history list is re-read on the main thread once the background write has landed.
            mBinding?.backImg?.post { updateHistory() }
        }.start()
    }

    /**
     * Rebuilds the history chips from the stored string, dropping empty pieces and keeping at most
     * the first ten. The clear icon is hidden when nothing remains.
     */
    private fun updateHistory() {
        val split = GlobalVarUtils.searchHistoryGroupOn.split(",")
        val splitList = split.filter { keyword ->
            keyword != "," && keyword.isNotEmpty()
        }.filterIndexed { index, _ ->
            index < 10
        }
        if (splitList.isEmpty()) mBinding?.icClear?.visibility = View.GONE
        else mBinding?.icClear?.visibility = View.VISIBLE
        mHistoryAdapter.setNewData(splitList)
    }


    /**
     * Retries the last keyword with the current pageNum, showing the loading view.
     */
    override fun onReload(v: View) {
        super.onReload(v)
        hideSoftInput()
        doSearch(mKey)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        doSearch(mKey, false)
    }

    /**
     * If the merchant list has items, the next search page is requested. Otherwise the screen is
     * in the empty-result state, so the next recommendation page is requested instead.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        if (mSearchMerchantAdapter != null && !mSearchMerchantAdapter!!.data.isNullOrEmpty()) {
            doSearch(mKey, false)
        } else {
            mViewModel.recommendForYou(pageNum.toString(), location)
        }
    }

    /**
     * Hands the refresh layout and merchant adapter to the base class, which routes
     * pull-to-refresh and load-more to onRefresh and onLoadMore.
     */
    override fun onBindWrapRefresh(): WrapRefresh {
        return WrapRefresh(mBinding!!.refreshLayout, mSearchMerchantAdapter as BaseQuickAdapter<GroupHomeMultiBean, BaseViewHolder>?)
    }


}
