/*
 * Shows the search landing panel: recent keywords kept as a comma-separated string in
 * GlobalVarUtils.searchHistoryCommon, hot words and thematic topics loaded through SpApiLoader.
 * initView binds the history list, creates the hot-word adapter through showMoreHot and wires the
 * clear and expand buttons. initData then fills the hot and topic adapters from the network. Taps
 * on history or hot-word items go to the OnSearchListener, so setSearchListener has to be called
 * before the user can tap. The history section is rebuilt from the global string on setup and each
 * time the fragment becomes visible.
 */
package com.chaos.module_supper.main.ui

import android.util.Base64
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SearchFragmentHistoryCommonBinding
import com.chaos.module_supper.main.adapter.SearchHistoryAdapter
import com.chaos.module_supper.main.adapter.SearchHotWordAdapter
import com.chaos.module_supper.main.adapter.SearchTopicListAdapter
import com.chaos.module_supper.main.model.SearchHistoryBean
import com.chaos.module_supper.main.model.SearchTopicBean
import com.chaos.module_supper.main.viewmodel.SearchViewModel
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.module_supper.view.FlexboxLayoutManagerCustom
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.library.flowlayout.FlowLayoutManager
import org.json.JSONObject

class SearchHistoryCommonFragment : BaseMvvmFragment<SearchFragmentHistoryCommonBinding, SearchViewModel>() {
    private var mIsYumNow: Boolean = false

    fun setTab(isYumNow: Boolean) {
        mIsYumNow = isYumNow
        mBinding?.txtGotoYumnow?.post {
            mBinding
        }
    }

    interface OnSearchListener {
        fun onSearch(keyword: String)
    }

    /**
     * lateinit, so a tap before setSearchListener makes this access throw; the catch blocks around
     * both item listeners swallow that, and the tap does nothing.
     */
    private lateinit var onSearchListener: OnSearchListener
    /**
     * Tracks which layout showMoreHot last applied; the close button flips it.
     */
    var mIsShowMoreHotList: Boolean = false

    private var mHistoryAdapter: SearchHistoryAdapter? = null
    private var mHotAdapter: SearchHotWordAdapter? = null
    private var mTopicAdapter: SearchTopicListAdapter? = null
    /**
     * Rebuilt on every showMoreHot call; checkCloseIcon reads line counts from whichever instance
     * is current.
     */
    var flexboxLayoutManagerCustom: FlexboxLayoutManagerCustom? = null

    override fun onBindLayout(): Int {
        return R.layout.search_fragment_history_common
    }

    override fun initView() {
        clearStatus()
        mBinding?.txtGotoYumnow?.setOnClickListener {
            RouterUtil.navigateTo(ARouter.getInstance().build("/home/home"))
        }

        mBinding?.rvHistory?.let {
            it.layoutManager = FlowLayoutManager()
            it.setHasFixedSize(true)
        }
        // Each history item is a SearchHistoryBean whose keyword is passed to the listener as
        // text.
        mHistoryAdapter = SearchHistoryAdapter(R.layout.common_item_tag_sp).also { adapter ->
            adapter.bindToRecyclerView(mBinding?.rvHistory)
            adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                try {
                    onSearchListener.onSearch((adapter.getItem(position) as SearchHistoryBean).keyword.toString())
                } catch (e: Exception) {

                }
            }
        }
        updateHistory()

        mBinding?.igvClear?.let {
            it.clicks()?.subscribe {
                // Stops quietly if the adapter was never built.
                val count = mHistoryAdapter?.data?.size ?: return@subscribe
                // With two or more entries the user confirms first; with zero or one the history
                // is wiped at once.
                if (count > 1) {
                    getCommonConfirmDialog(mActivity, "", getString(R.string.search_history_popup_title), getString(R.string.Cancel), getString(R.string.confirm), {
                        GlobalVarUtils.searchHistoryCommon = ""
                        // The list is emptied here because updateHistory only sets new data when
                        // entries exist; given an empty history it just hides the views.
                        mHistoryAdapter?.setNewData(emptyList())
                        mHistoryAdapter?.notifyDataSetChanged()
                        updateHistory()
                    }, {}, false).show()
                } else {
                    GlobalVarUtils.searchHistoryCommon = ""
                    mHistoryAdapter?.setNewData(emptyList())
                    mHistoryAdapter?.notifyDataSetChanged()
                    updateHistory()
                }
            }
        }

        showMoreHot(mIsShowMoreHotList)

        mBinding?.igvClose?.setOnClickListener {
            if (mIsShowMoreHotList) {
                showMoreHot(false)
            } else {
                showMoreHot(true)
            }
        }

        mTopicAdapter = SearchTopicListAdapter()

        mBinding?.rvTopic?.let {
            val linnerLayout = LinearLayoutManager(it.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            it.layoutManager = linnerLayout
            it.adapter = mTopicAdapter
        }
    }


    /**
     * Swaps rvHot's layout manager between a FlexboxLayoutManagerCustom built with 200 (expanded,
     * close icon) and one built with 2 (collapsed, down icon).
     */
    fun showMoreHot(isMore: Boolean) {
        mIsShowMoreHotList = isMore
        if (mIsShowMoreHotList) {
            mBinding?.igvClose?.setImageResource(R.drawable.wnsearch_icon_home_close)
            mBinding?.rvHot?.let {
                flexboxLayoutManagerCustom = FlexboxLayoutManagerCustom(it.context, 200)
                it.layoutManager = flexboxLayoutManagerCustom
                it.setHasFixedSize(true)
            }
        } else {
            mBinding?.igvClose?.setImageResource(R.drawable.wnsearch_icon_home_down)
            mBinding?.rvHot?.let {
                flexboxLayoutManagerCustom = FlexboxLayoutManagerCustom(it.context, 2)
                it.layoutManager = flexboxLayoutManagerCustom
                it.setHasFixedSize(true)
            }
        }
        // The adapter is created and bound only on the first call, so later toggles keep its data
        // and change just the layout.
        if (mHotAdapter == null) {
            mHotAdapter = SearchHotWordAdapter(R.layout.common_item_tag_sp).also { adapter ->
                adapter.bindToRecyclerView(mBinding?.rvHot)
                adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    try {
                        adapter.getItem(position)?.keyword?.let {
                            onSearchListener.onSearch(it)
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Shows the toggle icon only when the current manager reports more than 2 real lines; before
     * showMoreHot has run, visibility is left unchanged.
     */
    fun checkCloseIcon() {
        val flexboxLayoutManage = flexboxLayoutManagerCustom
        if (flexboxLayoutManage != null) {
            if (flexboxLayoutManage.mRealLines > 2) {
                mBinding?.igvClose?.visibility = View.VISIBLE
            } else {
                mBinding?.igvClose?.visibility = View.GONE
            }
        }

    }

    fun updateHistory() {
        // limit 5
        val limitList: MutableList<SearchHistoryBean> = mutableListOf()
        // Empty pieces are dropped before indexing, so "a,,b,c,d,e,f" yields a,b,c,d,e and f, and
        // only the first five (a to e) are kept.
        GlobalVarUtils.searchHistoryCommon.split(",").filter { it != "," && it.isNotEmpty() }.forEachIndexed { index, s ->
            if (index < 5) {
                limitList.add(SearchHistoryBean(s))
            }
        }

        // Title, list and clear icon are hidden together when nothing is stored.
        if (limitList.isEmpty()) {
            mBinding?.apply {
                textView16.visibility = View.GONE
                rvHistory.visibility = View.GONE
                igvClear.visibility = View.GONE
            }
        } else {
            mBinding?.apply {
                textView16.visibility = View.VISIBLE
                rvHistory.visibility = View.VISIBLE
                igvClear.visibility = View.VISIBLE
            }
            mHistoryAdapter?.setNewData(limitList)
            mHistoryAdapter?.apply {
                notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        val v = FirebaseHelper.getInstance().getValue("privacyChangeNotShowForU").asString()
        // A remote config value of exactly "on" blanks the hot-words title; any other value uses
        // the Base64-decoded string resource.
        if ("on" == v) {
            mBinding?.textView17?.text = ""

        } else {
            context?.apply {
                mBinding?.textView17?.let {
                    val i = this.getString(R.string.wn_search_hot_key)
                    it.text = decode(i)
                }
            }
        }

        SpApiLoader.searchHotWord().subscribe({ response ->
            val hotData = response?.data?.list
            if (hotData != null) {
                // Null data, and so also a failed or empty response body, leaves the adapter
                // unchanged.
                mHotAdapter?.setNewData(hotData)

                // checkCloseIcon runs after 200 ms and is skipped if the binding or the title view
                // is gone by then.
                mBinding?.textView17?.postDelayed({
                    if (mBinding == null || mBinding?.textView17 == null) {
                        return@postDelayed
                    }
                    checkCloseIcon()
                }, 200)
            }
            // The title is shown only for a non-empty list; null or empty hides it.
            mBinding?.textView17?.visibility = if (hotData?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }, {

        }).apply {
            accept(this)
        }
        SpApiLoader.searchThematic().subscribe({ response ->
            val topicList = response?.data?.list
            topicList?.let {
                // A single topic is drawn at full width; any other count uses the normal item
                // width.
                mTopicAdapter?.isFullWidth = (it.size == 1)
                if (it.isNotEmpty()) {
                    // Only the first topic's content list is filtered.
                    val thematicContentList = it[0].thematicContentList
                    if (thematicContentList != null) {
                        it[0].thematicContentList = filterSearchThematicData(thematicContentList)
                    }
                }
                mTopicAdapter?.setNewData(it)
            }
        }, {

        }).apply {
            accept(this)
        }
    }


    override fun onBindViewModel(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    fun setSearchListener(searListen: OnSearchListener) {
        onSearchListener = searListen
    }

    /**
     * Re-reads the stored history each time the fragment becomes visible, so keywords added
     * elsewhere appear.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        updateHistory()
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initViewObservable() {
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    /**
     * Lazy loading is enabled for this fragment.
     */
    override fun enableLazy(): Boolean {
        return true
    }

    private fun decode(content: String): String {
        // DEFAULT flags accept standard Base64 with or without line breaks; the bytes are read as
        // UTF-8.
        val decode64: ByteArray = Base64.decode(content, Base64.DEFAULT)
        return String(decode64, Charsets.UTF_8)
    }

    /**
     * Changes the passed list in place and returns that same list; on any other channel the list
     * comes back unchanged.
     */
    private fun filterSearchThematicData(data: ArrayList<SearchTopicBean>): ArrayList<SearchTopicBean> {
        if (SdkUtil.isHuaweiChannel()) {
            try {
                // 获取华为渠道的专题黑名单配置
                val jsonStr: String? = FirebaseHelper.getInstance().getValue("cms_black_discover_android_china").asString()
                // A missing or empty config value skips filtering; malformed JSON throws and is
                // caught below.
                val jsonObject = if (jsonStr.isNullOrEmpty()) null else JSONObject(jsonStr)
                val huaweiArr = jsonObject?.optString("Huawei", "")
                // The JSON object holds a JSON array encoded as a string, which is parsed into a
                // list of substrings.
                val blackList = if (huaweiArr.isNullOrEmpty()) null else GsonUtils.fromJson<List<String>?>(huaweiArr, object : TypeToken<List<String>?>() {

                }.type)
                if (!blackList.isNullOrEmpty()) {
                    // Removes every item whose content contains any listed substring, for example
                    // blacklist ["abc"] removes content "xabcx"; items with null content are kept.
                    blackList.forEach { content ->
                        data.removeAll { it.content != null && (it.content?.contains(content) ?: false) }
                    }
                }
            } catch (e: Exception) {
                // Errors are only logged, so the list may come back partly filtered or not
                // filtered at all.
                e.printStackTrace()
            }
        }
        return data
    }
}
