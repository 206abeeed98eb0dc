/*
 * Shows a search panel with up to five saved history keywords, popular words fetched for the
 * current province and district, and a suggestion list built while the user types. Taps on any of
 * the three tag lists go to the OnSearchListener passed to setSearchListener, which has to be set
 * before the first tap. History is parsed from the comma-separated GlobalVarUtils.searchHistory
 * string whenever the fragment becomes visible. Suggestions merge matching history entries, store
 * and product names from the view model, and a closing "search for" row. The view model is scoped
 * to the hosting activity, so its keyword and LiveData are shared with other fragments of that
 * activity.
 */
package com.chaos.superapp.home.fragment.search

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.databinding.SearchFragmentHistoryBinding
import com.chaos.superapp.home.adapter.SearchHistoryAdapter
import com.chaos.superapp.home.model.SearchHistoryBean
import com.chaos.superapp.home.model.SearchHistoryEnum
import com.chaos.superapp.home.model.SearchLoadingStatusEnum
import com.chaos.superapp.home.viewmodel.MerchantListViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.extension.getProvinceDistrict
import com.jakewharton.rxbinding3.view.clicks
import com.library.flowlayout.FlowLayoutManager
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil

/**
 * When showPopularWords is false, initData skips the location lookup, so the popular list stays
 * empty and its title stays hidden.
 */
class SearchHistoryFragment(val showPopularWords: Boolean = true) : BaseMvvmFragment<SearchFragmentHistoryBinding, MerchantListViewModel>() {
    private lateinit var onSearchListener: OnSearchListener
    private var mHistoryAdapter: SearchHistoryAdapter? = null
    private var mHotdapter: SearchHistoryAdapter? = null
    /**
     * Total vertical finger travel in pixels for the current drag on the suggestion list. It is
     * reset when a drag starts and compared with 200 when scrolling stops.
     */
    var sumSlip = 0f
    /**
     * Last touch y seen by the touch listener. Zero means there is no previous sample, so a touch
     * at exactly y = 0 also starts a fresh measurement.
     */
    var lastYSlip = 0f

    override fun onBindLayout(): Int {
        return R.layout.search_fragment_history
    }

    override fun initView() {
        clearStatus()
        mBinding?.rvHistory?.apply {
            layoutManager = FlowLayoutManager()
            setHasFixedSize(true)
        }
        mHistoryAdapter = SearchHistoryAdapter(R.layout.common_item_tag).apply {
            bindToRecyclerView(mBinding?.rvHistory)
        }
        // Any exception thrown here is caught and ignored, so the tap simply does nothing. This
        // includes an unset lateinit listener or an item that is not a SearchHistoryBean.
        mHistoryAdapter?.setOnItemClickListener { adapter, _, position ->
            try {
                onSearchListener.onSearch(adapter.getItem(position) as SearchHistoryBean)
            } catch (e: Exception) {
            }
        }
        updateHistory()
        mBinding?.tvClear
            ?.clicks()
            ?.subscribe {
                // The stored string is wiped first, so updateHistory below finds no entries and
                // hides the title, list and clear button.
                GlobalVarUtils.searchHistory = ""
                mHistoryAdapter?.setNewData(emptyList())
                mHistoryAdapter?.notifyDataSetChanged()
                updateHistory()
            }
        mBinding?.rvHot?.apply {
            layoutManager = FlowLayoutManager()
            setHasFixedSize(true)
        }
        mHotdapter = SearchHistoryAdapter(R.layout.common_item_tag).apply {
            bindToRecyclerView(mBinding?.rvHot)
        }
        mHotdapter?.setOnItemClickListener { adapter, _, position ->
            onSearchListener.onSearch(adapter.getItem(position) as SearchHistoryBean)
        }
        // The list starts empty and is filled only by the popular-words observer in
        // initViewObservable.
        mHotdapter?.setNewData(emptyList())

        mBinding?.rvSearchAssociate?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        mAssociatedapter = SearchHistoryAdapter(R.layout.item_associate_keyword)
        mAssociatedapter?.bindToRecyclerView(mBinding?.rvSearchAssociate)

        mAssociatedapter?.setOnItemClickListener { adapter, _, position ->
            showOrHideClSearchAssociate(false)
            // When a keyword is set, the observer appends the "search for" row last. Tapping the
            // last row therefore searches the raw current keyword with NORMAL type instead of the
            // row's styled text.
            if (position == adapter.itemCount - 1) {
                onSearchListener.onSearch(SearchHistoryBean(mViewModel.currentAssiciateKeyWord, SearchHistoryEnum.NORMAL.type))
            } else {
                onSearchListener.onSearch(adapter.getItem(position) as SearchHistoryBean)
            }
        }
        associateSlipHideInput()
    }

    private var mAssociatedapter: SearchHistoryAdapter? = null

    /**
     * Splits the stored string on commas and drops empty pieces: "a,,b," yields a and b in stored
     * order. On empty input only the views are hidden and the adapter keeps its old items, which
     * is why the clear handler empties the adapter itself.
     */
    fun updateHistory() {
        val historyStr = GlobalVarUtils.searchHistory
        val histories = historyStr.split(",")
        var dataList = arrayListOf<SearchHistoryBean>()

        var history = arrayListOf<String>().apply {
            histories.forEach {
                if (it != ",") {
                    if (!it.isEmpty()) {
                        add(it)
                    }
                }
            }
        }

        /**
         * 只显示前五条搜索记录
         */
        var historyMax = 5

        // The index counts every entry but only the first five are added. For example,
        // "a,b,c,d,e,f" produces tags a to e.
        var index = 0
        history.forEach {
            if (index < historyMax) {
                dataList.add(SearchHistoryBean(it))
            }
            index++
        }

        if (dataList.isEmpty()) {
            mBinding?.apply {
                textView16.visibility = View.GONE
                rvHistory.visibility = View.GONE
                tvClear.visibility = View.GONE
            }
        } else {
            mBinding?.apply {
                    textView16.visibility = View.VISIBLE
                    rvHistory.visibility = View.VISIBLE
                    tvClear.visibility = View.VISIBLE
            }
            mHistoryAdapter?.setNewData(dataList)
            mHistoryAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Re-reading on every return makes searches saved while the fragment was hidden show up.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        updateHistory()
    }

    override fun initListener() {
        super.initListener()
    }

    override fun enableLazy(): Boolean {
        return true
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun initData() {
        // isEmpty() != false is true for a null or empty selected address, and then the device's
        // current coordinates are used. Otherwise the selected address coordinates are used.
        val currentLat = obj2Double(if (GlobalVarUtils.selecttedAddress?.isEmpty() != false) GlobalVarUtils.currentLat else GlobalVarUtils.selecttedAddressLat)
        val currentLont = obj2Double(if (GlobalVarUtils.selecttedAddress?.isEmpty() != false) GlobalVarUtils.currentLont else GlobalVarUtils.selecttedAddressLont)
        if (showPopularWords) {
            // Popular words are requested only when both the province and the district names come
            // back non-empty.
            this.getProvinceDistrict(currentLat, currentLont) { province, district ->
                if (province.length > 0 && district.length > 0) {
                    mViewModel.getPopularWords(province, district, currentLat.toString(), currentLont.toString())
                }
            }
        }
    }

    open fun setSearchListener(searListen: OnSearchListener) {
        this.onSearchListener = searListen
    }

    /**
     * The view model comes from the activity's store, so the fragment must be attached to a
     * ComponentActivity when this runs, or the cast throws.
     */
    override fun createViewModel(): MerchantListViewModel =
        ViewModelProvider(activity as ComponentActivity, onBindViewModelFactory()).get(
            MerchantListViewModel::class.java
        )

    override fun onBindViewModel(): Class<MerchantListViewModel> {
        return MerchantListViewModel::class.java
    }


    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.application)!!
    }

    override fun initViewObservable() {
        // Each returned item is wrapped as a bean. An empty response leaves the title hidden and
        // the existing hot list unchanged.
        mViewModel.getLiveDataPopular()?.observe(this, Observer {
            var datas = arrayListOf<SearchHistoryBean>()
            it.data.forEach {
                datas.add(SearchHistoryBean(it))
            }
            if (datas.isNotEmpty()) {
                mBinding?.textView17?.visibility = View.VISIBLE
                mHotdapter?.setNewData(datas)
            }
        })

        (mViewModel as MerchantListViewModel).searchLoadingStatus
            .observe(this, Observer<SearchLoadingStatusEnum> {
                // LOADING hides the suggestion list with INVISIBLE, which keeps its space, and
                // plays the animation. Any other status shows the list, stops the animation and
                // rewinds it to frame zero.
                if (it.type == SearchLoadingStatusEnum.LOADING.type) {
                    mBinding?.rvSearchAssociate?.visibility = View.INVISIBLE
                    mBinding?.searchLoading?.visibility = View.VISIBLE
                    mBinding?.searchLoading?.playAnimation()
                } else {
                    mBinding?.rvSearchAssociate?.visibility = View.VISIBLE
                    mBinding?.searchLoading?.visibility = View.INVISIBLE
                    mBinding?.searchLoading?.cancelAnimation()
                    mBinding?.searchLoading?.progress = 0.0f
                }
            })

        (mViewModel as MerchantListViewModel).searchAssociateList.observe(this, Observer {
            // Rows are ordered as follows: up to two history matches, then every remote store or
            // product name, trimmed to 12 in total, then the "search for" row. That gives at most
            // 13 rows.
            var associatedDatas = arrayListOf<SearchHistoryBean>()
            // 页面数据来源history优先
            var history = mHistoryAdapter?.data
            val keyword = mViewModel.currentAssiciateKeyWord
            // History matching here uses a case-sensitive contains, while markSameWord highlights
            // matches case-insensitively.
            if (keyword.isNotEmpty() && history != null) {
                history.filter { it.keyword.contains(keyword) }.also {
                    var index = 0
                    var pageMax = 2
                    it.forEach {
                        if (index < pageMax) {
                            associatedDatas.add(SearchHistoryBean(markSameWord(it.keyword),SearchHistoryEnum.HISTORY.type))
                        }
                        index++
                    }
                }
            }
            val list = it.data
            list?.forEach {
                // Only the exact type "STORE" is treated as a store and every other type counts as
                // a product. A null name becomes an empty string.
                if (it.type == "STORE") {
                    // 店铺名
                    associatedDatas.add(SearchHistoryBean(markSameWord(it.name ?: ""),SearchHistoryEnum.STORE.type))
                } else {
                    associatedDatas.add(SearchHistoryBean(markSameWord(it.name ?: ""),SearchHistoryEnum.PRODUCT.type))
                }
            }
            // 键盘联想总数限制
            var associateMax = 12

            // For example, 2 history matches plus 15 remote names give 17 rows, and the first 12
            // are copied into a new list.
            if (associatedDatas.size > associateMax) {
                associatedDatas = arrayListOf<SearchHistoryBean>().apply {
                    addAll(associatedDatas.subList(0, associateMax))
                }
            }
            if (mViewModel.currentAssiciateKeyWord.isNotEmpty()) {
                val format = resources.getString(R.string.assiciate_search_for)
                var markFormat = String.format(format, mViewModel.currentAssiciateKeyWord)
                associatedDatas.add(SearchHistoryBean(markSearchFor(markFormat),SearchHistoryEnum.NORMAL.type))
            }
            // The list is empty only when the keyword is empty and the remote data adds nothing.
            if (associatedDatas.isEmpty()) {
                showOrHideClSearchAssociate(false)
            } else {
                showOrHideClSearchAssociate(true)
                mAssociatedapter?.setNewData(associatedDatas)
            }
        })
    }

    fun showOrHideClSearchAssociate(show: Boolean) {
        if (show) {
            mBinding?.clSearchAssociate?.visibility = View.VISIBLE
        } else {
            mBinding?.clSearchAssociate?.visibility = View.GONE
        }
    }

    /**
     * Highlights each occurrence of the current keyword with grey and bold. Both strings are
     * lowercased with the English locale, so matching ignores case. Each search starts one past
     * the previous match, so overlapping matches are found too. containTime is ceil(word length /
     * keyword length), capped at 10. The loop stops after containTime + 1 matches or at the first
     * miss. Example: "abab" with "ab" gives containTime 2 and matches at 0 and 2, and the next
     * search from 3 misses. With an empty keyword the ratio is infinite, is capped to 10, and each
     * match yields a zero-length span.
     */
    private fun markSameWord(word: CharSequence?): CharSequence {
        val mark = mViewModel.currentAssiciateKeyWord
        val stringBuilder = SpannableStringBuilder(word ?: "")
        if (word != null) {
            var positionList = mutableListOf<Int>()
            // 包含个数
            var markMax = 10
            var containTime = ceil(word.length / (mark.length * 1.0)).toInt()
            if (containTime > markMax) containTime = markMax
            var times = 0
            var x = 0
            while (containTime >= 0) {
                val target = word.toString().lowercase(Locale.ENGLISH).indexOf(mark.lowercase(Locale.ENGLISH), x)
                if (target >= 0) {
                    positionList.add(target)
                    x = target + 1
                    if (times == containTime) {
                        break
                    }
                } else {
                    break
                }
                times++
            }
            // 不包含关键字
            if (positionList.size == 0) return stringBuilder
            positionList.forEach {
                var start = it
                var end = it + mark.length
                // A colour span and a bold span are added over each match range, end = start +
                // keyword length.
                stringBuilder.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_333333)),
                    start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                stringBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        return stringBuilder
    }

    /**
     * Styles the "search for" row: the whole text is grey and bold, and the last occurrence of the
     * keyword gets a red span on top. The keyword was inserted by String.format just before this
     * call, so lastIndexOf finds it.
     */
    private fun markSearchFor(word: CharSequence?): CharSequence {
        val mark = mViewModel.currentAssiciateKeyWord
        val stringBuilder = SpannableStringBuilder(word)
        if (word != null) {
            val index = word.lastIndexOf(mark)
            var start = index
            var end = index + mark.length
            stringBuilder.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_333333)),
                0, word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_FC2040)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0, word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return stringBuilder
    }


    /**
     * The scroll listener and the touch listener share sumSlip and lastYSlip. The start of a drag
     * resets both, every touch event adds the absolute y change, and on idle the keyboard is
     * hidden if the total exceeds 200 px. For example, touches at y = 500, 450 and 380 add 50 + 70
     * = 120, which does not hide the keyboard.
     */
    private fun associateSlipHideInput() {
        mBinding?.rvSearchAssociate?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(rv, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            sumSlip = 0f
                            lastYSlip = 0f
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (sumSlip > 200) {
                                hideSoftInput()
                            }
                        }
                    }
                }

            })
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
            // normally.
            setOnTouchListener { _, event ->
                if (lastYSlip == 0f) {
                    lastYSlip = event.y
                } else {
                    val slip = lastYSlip - event.y
                    // The absolute value is used so movement up and down both count toward the
                    // threshold.
                    sumSlip += abs(slip)

                    lastYSlip = event.y
                }
                false
            }
        }
    }

    /**
     * Receives the chosen bean, whose type tells whether it came from history, a store, a product
     * or a plain keyword search.
     */
    interface OnSearchListener {
        fun onSearch(searchBean: SearchHistoryBean)
    }
}
