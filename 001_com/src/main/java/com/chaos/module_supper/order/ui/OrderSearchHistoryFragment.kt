/*
 * Shows the saved order-search history as a flow of tappable keyword tags and lets the user clear
 * it. The history lives in GlobalVarUtils.searchOrderHistoryCommon as one comma-joined string.
 * updateHistory splits that string into at most 20 beans, feeds them to the adapter, and hides the
 * title, list and clear button when no entry is left. It runs when the view is built, each time
 * the fragment becomes visible, and after every clear. A tap on a tag passes its keyword to the
 * listener given through setSearchListener; until one is set, taps do nothing.
 */
package com.chaos.module_supper.order.ui

import com.jakewharton.rxbinding3.view.clicks
import android.content.Context
import android.view.View
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.OrderSearchFragmentHistoryBinding
import com.chaos.module_supper.main.adapter.SearchHistoryAdapter
import com.chaos.module_supper.main.model.SearchHistoryBean
import com.chaos.module_supper.main.viewmodel.SearchViewModel
import com.library.flowlayout.FlowLayoutManager

//搜索记录
class OrderSearchHistoryFragment :
    BaseMvvmFragment<OrderSearchFragmentHistoryBinding, SearchViewModel>() {

    /**
     * 历史记录
     */
    private var mHistoryAdapter: SearchHistoryAdapter? = null


    /**
     * 搜索监听
     */
    private var onSearchListener: OnSearchListener? = null


    override fun onBindLayout(): Int {
        return R.layout.order_search_fragment_history
    }

    override fun onBindViewModel(): Class<SearchViewModel>? {
        return SearchViewModel::class.java
    }

    override fun initView() {
        clearStatus()
        mBinding?.rvHistory?.let {
            // The flow layout wraps tags of varying width onto new rows instead of giving each its
            // own line.
            it.layoutManager = FlowLayoutManager()
            it.setHasFixedSize(true)
        }
        mHistoryAdapter =
            SearchHistoryAdapter(R.layout.common_item_tag_sp)
        mHistoryAdapter?.bindToRecyclerView(mBinding?.rvHistory)
        mHistoryAdapter?.setOnItemClickListener { adapter, _, position ->
            try {
                val item: SearchHistoryBean =
                    adapter.getItem(position) as SearchHistoryBean
                onSearchListener?.onSearch(item.keyword.toString())
            } catch (ex: Exception) {

            }

        }
        updateHistory()
        mBinding?.igvClear?.let { it ->
            it.clicks().subscribe {
                // With more than one tag the user must confirm in a dialog, while a single tag is
                // cleared at once. If the adapter or its data is null, the click returns early and
                // nothing happens.
                if ((mHistoryAdapter?.data?.size ?: return@subscribe) > 1) {
                    this.getCommonConfirmDialog(mActivity as Context, "",
                        getString(R.string.search_history_popup_title),
                        getString(R.string.Cancel), getString(
                            R.string.confirm
                        ), {
                            // Emptying the shared string is what removes the history.
                            // updateHistory then finds no entries and hides the section.
                            GlobalVarUtils.searchOrderHistoryCommon = ""
                            mHistoryAdapter?.setNewData(listOf())
                            mHistoryAdapter?.notifyDataSetChanged()
                            this.updateHistory()
                        }, {}, false
                    ).show()
                } else {
                    GlobalVarUtils.searchOrderHistoryCommon = ""
                    mHistoryAdapter?.setNewData(listOf())
                    mHistoryAdapter?.notifyDataSetChanged()
                    this.updateHistory()
                }

            }
        }
    }


    fun updateHistory() {
        // For example, "a,,b" splits into "a", "" and "b"; the empty part is dropped, leaving tags
        // a and b.
        val sList: List<String> = GlobalVarUtils.searchOrderHistoryCommon.split(",")
        val mList: MutableList<SearchHistoryBean> =
            ArrayList<SearchHistoryBean>()
        sList.filter { it != "," }.filter { it.isNotEmpty() }
            .take(20).forEach {
                mList.add(SearchHistoryBean(it))
            }
        // In this branch the adapter keeps whatever data it had. The clear handlers reset it to an
        // empty list before calling here.
        if (mList.isEmpty()) {
            mBinding?.run {
                this.textView16.setVisibility(View.GONE)
                this.rvHistory.setVisibility(View.GONE)
                this.igvClear.setVisibility(View.GONE)
            }
        } else {
            mBinding?.run {
                this.textView16.setVisibility(View.VISIBLE)
                this.rvHistory.setVisibility(View.VISIBLE)
                this.igvClear.setVisibility(View.VISIBLE)
            }
            mHistoryAdapter?.setNewData(mList)
            mHistoryAdapter?.notifyDataSetChanged()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Rereading on every show picks up keywords saved elsewhere while this fragment was
        // hidden.
        updateHistory()
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    override fun enableLazy(): Boolean {
        return true
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }


    /**
     * Receives the keyword of the tapped history tag.
     */
    interface OnSearchListener {
        fun onSearch(keyword: String)
    }

    fun setSearchListener(searListen: OnSearchListener) {
        this.onSearchListener = searListen
    }


}
