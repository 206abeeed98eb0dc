/*
 * Shows up to five recent search keywords from a comma-separated string in GlobalVarUtils as
 * flow-layout tags and passes a tapped keyword to the OnSearchListener. initView wires the list
 * and the clear button, and updateHistory rebuilds the tags from the shared string at setup, after
 * clearing and whenever the fragment becomes visible.
 */
package com.chaos.superapp.home.fragment.search

import android.app.Application
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.SearchFragmentHistoryBinding
import com.chaos.superapp.home.adapter.SearchHistoryAdapter
import com.chaos.superapp.home.model.SearchHistoryBean
import com.chaos.superapp.home.viewmodel.MerchantListViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.jakewharton.rxbinding3.view.clicks
import com.library.flowlayout.FlowLayoutManager

class SearchHistoryCommonFragment : BaseMvvmFragment<SearchFragmentHistoryBinding, MerchantListViewModel>() {
    private var mHistoryAdapter: SearchHistoryAdapter? = null
    /**
     * lateinit, so reading it before setSearchListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onSearchListener: OnSearchListener

    override fun onBindLayout(): Int {
        return R.layout.search_fragment_history
    }

    override fun initView() {
        clearStatus()
        mBinding?.rvHistory?.layoutManager = FlowLayoutManager()
        mBinding?.rvHistory?.setHasFixedSize(true)
        mHistoryAdapter = SearchHistoryAdapter(R.layout.common_item_tag)
        mHistoryAdapter?.bindToRecyclerView(mBinding?.rvHistory)
        mHistoryAdapter?.setOnItemClickListener { adapter, _, position ->
            try {
                onSearchListener?.onSearch((adapter.getItem(position) as SearchHistoryBean).keyword.toString())
            } catch (e: Exception) {
            }
        }

        updateHistory()

        mBinding?.tvClear?.run {
            clicks()
                .subscribe {
                    // Clearing the shared string empties history for every reader of
                    // GlobalVarUtils; updateHistory then finds no entries and hides the section.
                    GlobalVarUtils.searchHistoryCommon = ""
                    mHistoryAdapter?.setNewData(emptyList())
                    mHistoryAdapter?.notifyDataSetChanged()
                    updateHistory()
                }
        }
        // The hot list gets only a layout manager here; no adapter is attached to it in this
        // class.
        mBinding?.rvHot?.layoutManager = FlowLayoutManager()
        mBinding?.rvHot?.setHasFixedSize(true)
    }

    fun updateHistory() {
        // For example "a,,b," splits to [a, "", b, ""]; the filter drops the empty pieces, leaving
        // a and b.
        val tempList = GlobalVarUtils.searchHistoryCommon.split(",")
        val newList = ArrayList<SearchHistoryBean>()
        tempList.filter {
            !(it == "," || it.isEmpty())
        }.forEachIndexed { index, value ->
            if (index < 5) {
                newList.add(SearchHistoryBean(value))
            }
        }
        // With nothing to show, the title, list and clear button are hidden together and the
        // adapter's data is left as it is.
        if (newList.isEmpty()) {
            mBinding?.run {
                textView16.visibility = View.GONE
                rvHistory.visibility = View.GONE
                tvClear.visibility = View.GONE
            }
        } else {
            mBinding?.run {
                textView16.visibility = View.VISIBLE
                rvHistory.visibility = View.VISIBLE
                tvClear.visibility = View.VISIBLE
            }
            mHistoryAdapter?.setNewData(newList)
            mHistoryAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Re-reads the stored string each time the fragment becomes visible, so keywords saved while
     * it was hidden appear.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        updateHistory()
    }

    override fun initViewObservable() {
    }

    override fun initData() {
    }

    fun setSearchListener(searListen: OnSearchListener) {
        onSearchListener = searListen
    }

    interface OnSearchListener {
        fun onSearch(keyword: String?)
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.application as Application)!!
    }

    override fun onBindViewModel(): Class<MerchantListViewModel> {
        return MerchantListViewModel::class.java
    }

    override fun enableLazy(): Boolean = true
}
