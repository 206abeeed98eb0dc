/*
 * Shows search results in two tabs, goods and stores, each backed by its own
 * MicroStoreSearchFragment inside a ViewPager, with a MagicIndicator tab strip bound to that
 * pager. Inputs come either through fields marked for ARouter injection or through the Bundle
 * built by newInstance, and initData rereads category, from_where and classify_item from arguments
 * before initTab builds both pages. A keyword given to searchMerchant goes to both pages and is
 * stored in keywords, so a later tab click reruns the clicked page's search with it, while
 * clearKeyword resets both pages and the stored value.
 */
package com.chaos.module_shop.search

import android.content.Context
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyItemBean
import com.chaos.module_shop.databinding.FragmentMicroSearchResultBinding
import com.chaos.module_shop.home.viewmodel.StoreListViewModel
import com.chaos.module_shop.store.model.SelectionBean
import com.chaos.module_shop.widget.LineBitmapPagerIndicator

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 搜索结果
 */
class SelectionCenterSearchResultFragment  : BaseMvvmFragment<FragmentMicroSearchResultBinding, StoreListViewModel>() {
    @JvmField
    @Autowired(name = "from_where")
    var fromWhere = 0
    /**
     * Both pages stay null until initTab runs, so searchMerchant or clearKeyword called before
     * then only update keywords, and initTab then hands that stored keyword to the new pages.
     */
    var goodsSearchProductFragment: MicroStoreSearchFragment? = null
    var storeSearchProductFragment: MicroStoreSearchFragment? = null

    @JvmField
    @Autowired(name = "action_tag")
    var actionTag = ""
    @JvmField
    @Autowired(name = "category_id")
    var categoryId = ""
    @JvmField
    @Autowired(name = "sort_type")
    var sortType = ""
    @JvmField
    @Autowired(name = "keywords")
    var keywords = ""
    @JvmField
    @Autowired(name = "brand_id")
    var brandId = ""
    @JvmField
    @Autowired(name = "classify_item_bean")
    var classifyItemBean: ClassifyItemBean? = null
    @JvmField
    @Autowired(name = "SEARCH_TYPE")
    var searchType = ""
    @JvmField
    @Autowired(name = "classify_item")
    var centerClassifyItem: SelectionBean? = null

    @JvmField
    @Autowired(name = "parent_sc")
    var parentSC = ""

    @JvmField
    @Autowired(name = "store_no")
    var mStoreNo = ""

    override fun onBindLayout(): Int {
        return R.layout.fragment_micro_search_result
    }


    override fun initView() {
        clearStatus()
    }

    override fun initViewObservable() {

    }

    override fun initData() {
        // A missing key and an explicit null both read as null here and fall back to an empty
        // string, so categoryId is never null.
        categoryId = if (arguments?.get("category_id") == null) "" else arguments?.get("category_id") as String
        // getInt returns 0 when from_where is absent, and this is skipped entirely when arguments
        // is null.
        arguments?.let { fromWhere = it.getInt("from_where") }
        // newInstance never puts classify_item, so a fragment built through it keeps
        // centerClassifyItem null here.
        centerClassifyItem = if (arguments?.get("classify_item")== null) null else arguments?.get("classify_item") as SelectionBean
        initTab()
    }



    fun initTab() {
        // The goods page gets fromWhere 6 and the store page 7, whatever this fragment's own
        // fromWhere is; both share the category, keyword, classify item and store number read
        // above.
        goodsSearchProductFragment =
            MicroStoreSearchFragment.newInstance(category = categoryId, keyword = keywords, classifyItem = centerClassifyItem, storeNo = mStoreNo, fromWhere = 6)
        storeSearchProductFragment =
            MicroStoreSearchFragment.newInstance(category = categoryId, keyword = keywords, classifyItem = centerClassifyItem, storeNo = mStoreNo, fromWhere = 7)
        // Title order must match the order of fragmentList, because index 0 is used as goods and
        // index 1 as stores in both the pager and the click handler.
        val mMicroPlusNavTitleList = mutableListOf( getString(R.string.hint_goods_detail_item), getString(R.string.detail_bottom_store))
        val fragmentList = arrayListOf<MicroStoreSearchFragment>()
        fragmentList.add(goodsSearchProductFragment!!)
        fragmentList.add(storeSearchProductFragment!!)
        // childFragmentManager is used because the pages are nested inside this fragment rather
        // than in the activity.
        val pagerAdapter = TFragmentPagerAdapter(childFragmentManager, fragmentList)
        mBinding?.viewPager?.adapter = pagerAdapter

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mMicroPlusNavTitleList.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = AppUtils.parseColor("#343B4D")
                simplePagerTitleView.selectedColor =AppUtils.parseColor("#FF8812")
                simplePagerTitleView.text = mMicroPlusNavTitleList[index]
                // A click moves the pager to this tab and reruns that page's search with the
                // stored keywords, then hides the keyboard; only indices 0 and 1 are handled,
                // which covers both titles.
                simplePagerTitleView.setOnClickListener {
                    mBinding?.let { binding ->
                        binding.viewPager?.currentItem = index
                        if (index == 0){
                            goodsSearchProductFragment?.searchMerchant(keywords)
                            hideSoftInput()
                        } else if (index == 1) {
                            storeSearchProductFragment?.searchMerchant(keywords)
                            hideSoftInput()
                        }
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LineBitmapPagerIndicator(context)
                // dip2px turns 3 dp and 10 dp into pixels for the current screen density before
                // they become float sizes.
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 10.0).toFloat()

                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(AppUtils.parseColor("#FF8818"))
                // fixed line width mode
                indicator.mode = 2
                return indicator
            }
        }
        // Adjust mode spreads the two titles evenly across the strip's full width instead of
        // letting it scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.scrollPivotX = 0.15f
        commonNavigator.setLeftPadding(0)
        commonNavigator.setRightPadding(0)
        mBinding?.magicIndicator?.navigator = commonNavigator

        // ViewPagerHelper.bind makes the indicator follow pager scrolls and page changes; the
        // non-null assertions throw if the binding or its views are not ready yet.
        ViewPagerHelper.bind(mBinding?.magicIndicator!!, mBinding?.viewPager!!)
    }

    /**
     * The children search before keywords is updated, and the stored value is what later tab
     * clicks reuse.
     */
    fun searchMerchant(keyword: String) {
        storeSearchProductFragment?.searchMerchant(keyword)
        goodsSearchProductFragment?.searchMerchant(keyword)
        keywords = keyword
        hideSoftInput()
    }

    /**
     * The stored keywords field is reset as well, so a following tab click searches with an
     * empty keyword.
     */
    fun clearKeyword() {
        storeSearchProductFragment?.clearKeyword()
        goodsSearchProductFragment?.clearKeyword()
        keywords = ""
    }

    companion object {

        /**
         * brand_id is copied from the new fragment's default, an empty string, and passing null
         * for fromWhere throws at the non-null assertion when the Bundle is built.
         */
        fun newInstance(
        category: String? = "",
        sortType: String? = "",
        keyword: String? = "",
        searchType: String? = "",
        mStoreNo: String? = "",
        fromWhere: Int? = 0
        ): SelectionCenterSearchResultFragment {
            val fragment = SelectionCenterSearchResultFragment()
            val args = Bundle().apply {
                putString("category_id", category)
                putString("sort_type", sortType)
                putString("keywords", keyword)
                putString("brand_id", fragment.brandId)
                putString("SEARCH_TYPE", searchType)
                putString("store_no", mStoreNo)
                putInt("from_where", fromWhere!!)
            }
            fragment.arguments = args
            return fragment
        }
    }


    override fun enableSimplebar() = false

}
