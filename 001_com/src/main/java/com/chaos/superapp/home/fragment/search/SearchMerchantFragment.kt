/*
 * Hosts a two-tab search screen in which tab 0 routes a search key to a store-search child and tab
 * 1 to a product-search child. initData creates or reuses both children, then replays any key
 * stored earlier by searchMerchantByLazy. After that, searchMerchant chooses a child from the
 * source type and mCurrentTab. Selecting a tab records its position, re-runs the parent's current
 * key and restyles the tab labels. Each search posts a trace event under a fresh UUID, which
 * TraceUtils.searchUUID keeps until onDestroy clears it.
 */
package com.chaos.superapp.home.fragment.search

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentSearchMerchantBinding
import com.chaos.superapp.home.model.SearchHistoryEnum
import com.chaos.superapp.zcommon.util.TraceUtils
import com.google.android.material.tabs.TabLayout

import java.util.UUID

import me.jessyan.autosize.utils.LogUtils
import me.yokeyword.fragmentation.ISupportFragment

/**
 * @description： 搜索商家
 */
class SearchMerchantFragment(var topicNo: String = "", val type: String = "") :
    BaseFragment<FragmentSearchMerchantBinding>() {

    private val logTag = SearchMerchantFragment::class.java.simpleName


    /**
     * Both children are set only in initData, and searchMerchant uses them without checking, so
     * callers can check childIsInitialized first or go through searchMerchantByLazy.
     */
    private lateinit var searchStoreFragment: SearchStoreFragment
    private lateinit var searchProductFragment: SearchProductFragment

    /**
     * Position 0 means the store child and 1 the product child; only onTabSelected changes it.
     */
    private var mCurrentTab = 0//当前处于tab


    /**
     * A non-empty value here is a pending search that initData runs once and then clears; an empty
     * value means nothing is pending.
     */
    private var mLazySearchKey: String = ""//延迟调用初始化
    private var mLazySearchType: Int = 1

    /**
     * fm初始化后马上调用的关键词
     */
    fun searchMerchantByLazy(
        key: String,
        iconType: Int = 1
    ) {
        // Only stores the values, so calling this twice before initData keeps just the last key
        // and type.
        mLazySearchKey = key
        mLazySearchType = iconType
    }

    /**
     * @param iconType 搜索来源
     */
    fun searchMerchant(
        key: String,
        iconType: Int = 1
    ) {
        LogUtils.d("currentTab:$mCurrentTab  key:$key iconType:$iconType")
        // A topic search always goes to the store child, whatever the source type or current tab.
        if (topicNo.isNotEmpty()) {//搜索商家标题
            showHideFragment(searchStoreFragment, searchProductFragment)
            searchStoreFragment.searchMerchant(key)
            return
        }


        if (iconType == SearchHistoryEnum.STORE.type) {//跳转商店
            if (mCurrentTab == 0) {
                showHideFragment(searchStoreFragment, searchProductFragment)
                searchStoreFragment.searchMerchant(key)
            } else {
                // When the other tab is showing, no search runs here; the tab listener then calls
                // searchMerchant again with the parent's key and the default iconType.
                getMBinding()?.tabLayoutSearch?.selectTab(
                    getMBinding()?.tabLayoutSearch?.getTabAt(
                        0
                    )
                )
            }
        } else if (iconType == SearchHistoryEnum.PRODUCT.type) {//跳转商品
            if (mCurrentTab == 1) {
                showHideFragment(searchProductFragment, searchStoreFragment)
                searchProductFragment.searchMerchant(key)
            } else {
                getMBinding()?.tabLayoutSearch?.selectTab(
                    getMBinding()?.tabLayoutSearch?.getTabAt(
                        1
                    )
                )
            }
        } else {//正常搜索
            // For any other source, a mCurrentTab outside 0 and 1 searches nothing, yet the trace
            // below is still posted.
            when (mCurrentTab) {
                0 -> {
                    showHideFragment(searchStoreFragment, searchProductFragment)
                    searchStoreFragment.searchMerchant(key)
                }
                1 -> {
                    showHideFragment(searchProductFragment, searchStoreFragment)
                    searchProductFragment.searchMerchant(key)
                }
            }
        }
        // Each call gets a new id; it is sent with this key and then replaces the previous
        // search's id in TraceUtils.searchUUID.
        var uuid = UUID.randomUUID().toString()
        TraceUtils.postTraceDataToSearch(this, uuid, key)
        TraceUtils.searchUUID = uuid
    }


    fun childIsInitialized(): Boolean {
        return ::searchStoreFragment.isInitialized && ::searchProductFragment.isInitialized
    }


    /**
     * 重置当前状态 开始搜索状态
     */
    fun reRestView() {
        // Undoes the GONE that initView sets on cll for topic searches.
        getMBinding()?.cll?.visibility = View.VISIBLE
    }

    override fun onBindLayout(): Int = R.layout.fragment_search_merchant


    override fun enableSimplebar(): Boolean = false


    override fun enableSwipeBack(): Boolean = false


    override fun initView() {

        // Both tabs use one layout, so each label is found by the same id; tab 0 starts styled as
        // selected (dark, bold) and tab 1 as unselected (grey).
        getMBinding()?.tabLayoutSearch?.getTabAt(0)?.setCustomView(R.layout.item_search_tab_view)
        getMBinding()?.tabLayoutSearch?.getTabAt(1)?.setCustomView(R.layout.item_search_tab_view)

        val storeCustomView =
            getMBinding()?.tabLayoutSearch?.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tv_search_item)
        val goods_customView =
            getMBinding()?.tabLayoutSearch?.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tv_search_item)
        storeCustomView?.text = getString(R.string.restaurant)
        storeCustomView?.setTextColor(ColorUtils.getColor(R.color.color_333333))
        storeCustomView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        goods_customView?.text = getString(R.string.dish)
        goods_customView?.setTextColor(ColorUtils.getColor(R.color.color_666666))


        // Matches searchMerchant, which uses only the store child when topicNo is set.
        if (topicNo.isNotEmpty()) {//主题搜索不显示分类选项
            getMBinding()?.cll?.visibility = View.GONE
        }


        getMBinding()?.tabLayoutSearch?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                try {
                    // If this cast fails, the catch below swallows it, and mCurrentTab and the
                    // label style are left unchanged.
                    val key = (parentFragment as SearchDeliveryFragment).getSearchKey()

                    mCurrentTab = tab?.position ?: 0

                    // With an empty key nothing is searched, and because showHideFragment runs
                    // only inside searchMerchant, the visible child stays as it was.
                    if (key.isNotEmpty()) {
                        searchMerchant(key)
                    }

                    if (null != tab?.customView) {
                        val tvMerchant = tab.customView?.findViewById<TextView>(
                            R.id.tv_search_item
                        )
                        tvMerchant?.isSelected = true
                        tvMerchant?.setTextColor(ColorUtils.getColor(R.color.color_333333))
                        tvMerchant?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        tvMerchant?.invalidate()//更新此视图，使其在下一次绘制时重新绘制
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Reverses the selected styling: grey text and normal weight.
                if (null != tab?.customView) {
                    val tvMerchant = tab.customView?.findViewById<TextView>(
                        R.id.tv_search_item
                    )
                    tvMerchant?.isSelected = false
                    tvMerchant?.setTextColor(ColorUtils.getColor(R.color.color_666666))
                    tvMerchant?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    tvMerchant?.invalidate()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun initData() {
        // New children are made only when neither is registered; otherwise the existing instances
        // are looked up and reused.
        if (findFragment(SearchStoreFragment::class.java) == null && findFragment(
                SearchProductFragment::class.java
            ) == null
        ) {
            searchStoreFragment = SearchStoreFragment()
            searchProductFragment = SearchProductFragment()

            // Index 0 makes the store child the one shown first.
            loadMultipleRootFragment(
                R.id.fl_container,
                0,
                searchStoreFragment,
                searchProductFragment
            )
        } else {
            searchStoreFragment = findFragment(SearchStoreFragment::class.java)!!
            searchProductFragment = findFragment(SearchProductFragment::class.java)!!
        }
        // Matches the starting mCurrentTab of 0 by showing the store child.
        showHideFragment(searchStoreFragment, searchProductFragment)

        // The lazy key is replayed here, after the children exist, and then cleared so it runs
        // only once.
        if (mLazySearchKey.isNotEmpty()) {
            searchMerchant(mLazySearchKey, mLazySearchType)
            mLazySearchKey = ""
        }
    }

    /**
     * 显示需求
     */
    fun searchResultFinish() {
        (parentFragment as SearchDeliveryFragment).canGetAssicate()
    }

    /**
     * 清空数据
     */
    fun clearInput() {
        (parentFragment as SearchDeliveryFragment).clearInput()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared search id so that later trace data does not carry this screen's last
        // id.
        TraceUtils.searchUUID = ""
    }
}
