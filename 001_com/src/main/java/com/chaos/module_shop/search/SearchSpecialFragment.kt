/*
 * Shows search results in two swipeable pages, one tied to a store and one searching everything,
 * with a tab strip above the pager. The generated injector fills the @Autowired fields from route
 * arguments. initData then re-reads the category and classify item from the bundle and calls
 * initTab, which picks tab titles from fromWhere and builds either the micro-store pair or the
 * normal pair of child fragments. The four child fragment fields are the shared state that
 * clearKeyword and searchMerchant later fan out to. initTab needs mBinding set, because binding
 * the indicator to the pager goes through it with !!.
 */
package com.chaos.module_shop.search

import android.content.Context
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyItemBean
import com.chaos.module_shop.databinding.FragmentMicroSearchResultBinding
import com.chaos.module_shop.home.viewmodel.StoreListViewModel
import com.chaos.module_shop.search.model.ShopSearchType
import com.chaos.module_shop.store.model.SelectionBean
import com.chaos.module_shop.widget.LineBitmapPagerIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class SearchSpecialFragment : BaseMvvmFragment<FragmentMicroSearchResultBinding, StoreListViewModel>() {
    /**
     * Opts out of the base fragment's simple bar option for this screen.
     */
    override fun enableSimplebar(): Boolean {
        return false
    }

    @Autowired(name = "action_tag")
    @JvmField
    var actionTag: String? = ""

    /**
     * Decides both the tab titles and which pair of child fragments initTab builds; it reads 0
     * when the argument is absent.
     */
    @Autowired(name = "from_where")
    @JvmField
    var fromWhere: Int = 0

    @Autowired(name = "category_id")
    @JvmField
    var categoryId: String? = ""

    @Autowired(name = "sort_type")
    @JvmField
    var sortType: String? = ""

    @Autowired(name = "keywords")
    @JvmField
    var keywords: String? = ""

    @Autowired(name = "brand_id")
    @JvmField
    var brandId: String? = ""

    @Autowired(name = "classify_item_bean")
    @JvmField
    var classifyItemBean: ClassifyItemBean? = null

    @Autowired(name = "SEARCH_TYPE")
    @JvmField
    var searchType: String? = ""

    @Autowired(name = "classify_item")
    @JvmField
    var centerClassifyItem: SelectionBean? = null

    @Autowired(name = "parent_sc")
    @JvmField
    var parentSC: String? = ""

    @Autowired(name = "store_no")
    @JvmField
    var mStoreNo: String? = ""

    @Autowired(name = "special_id")
    @JvmField
    var mSpecialId: String? = ""

    /**
     * 普通是商品搜索
     */
    var goodsSearchProductFragment: SearchProductFragment? = null

    /**
     * 普通是全部搜索
     */
    var allSearchProductFragment: SearchProductFragment? = null

    /**
     * 微商城商品搜索
     */
    var goodsSmallProductFragment: MicroStoreSearchFragment? = null

    /**
     * 微商城全部搜索
     */
    var allSmallProductFragment: MicroStoreSearchFragment? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_micro_search_result
    }

    /**
     * Clearing status is the only view setup here, since the pager and tabs are built later from
     * initData.
     */
    override fun initView() {
        //隐藏自定义布局
        clearStatus()
    }

    override fun initViewObservable() {}
    override fun initData() {
        // Reads the bundle again and overrides the injected value: a missing key sets an empty
        // string, and a present value must be a String or the cast throws.
        if (arguments?.get("category_id") == null) {
            categoryId = ""
        } else {
            categoryId = arguments?.get("category_id") as String
        }
        // A present value must be a SelectionBean for the cast to succeed; a missing key sets
        // null.
        if (arguments?.get("classify_item") == null) {
            centerClassifyItem = null
        } else {
            centerClassifyItem = arguments?.get("classify_item") as SelectionBean
        }
        // Runs last so both child fragments are created with the category and classify item
        // resolved above.
        initTab()
    }

    fun initTab() {
        var tabList: MutableList<String>? = null
        // Store detail and micro-store give a store tab plus an all tab, and home gives a topic
        // tab plus an all tab. Any other fromWhere leaves tabList null, so the navigator shows no
        // titles while the pager still holds two pages.
        if (fromWhere == ShopSearchType.fromStoreDeatil.value || fromWhere == ShopSearchType.fromMicroSupperStore.value) {
            tabList = mutableListOf(getString(R.string.detail_bottom_store), getString(R.string.all))
        } else if (fromWhere == ShopSearchType.fromHome.value) {
            tabList = mutableListOf(getString(R.string.topic), getString(R.string.all))
        }
        // Only the micro-store origin uses MicroStoreSearchFragment, and every other value,
        // including home, goes to SearchProductFragment.
        if (fromWhere == ShopSearchType.fromMicroSupperStore.value) {
            initSmallSearchStore(tabList)
        } else {
            initNormalSearchStore(tabList)
        }

    }

    /**
     * 微商城成搜索
     */
    private fun initSmallSearchStore(tabList: List<String>?) {
        // The first page searches inside mStoreNo and keeps the caller's origin.
        goodsSmallProductFragment = MicroStoreSearchFragment.newInstance(
            category = categoryId,
            keyword = keywords,
            classifyItem = centerClassifyItem,
            storeNo = mStoreNo,
            fromWhere = fromWhere
        )
        // The second page passes an empty store number and the all type, so the same category,
        // keyword and classify item are searched everywhere.
        allSmallProductFragment =
            (MicroStoreSearchFragment.newInstance(
                category = categoryId,
                keyword = keywords,
                classifyItem = centerClassifyItem,
                storeNo = "", fromWhere = ShopSearchType.all.value,
            ))
        // This order fixes the page indices: 0 is the store page and 1 is the all page, which the
        // when branches in the click handler rely on.
        val datas =
            ArrayList<Fragment?>().apply {
                add(goodsSmallProductFragment!!)
                add(allSmallProductFragment!!)
            }
        // The child fragment manager makes these pages children of this fragment.
        val adapter = TFragmentPagerAdapter(childFragmentManager, datas.filterNotNull())
        mBinding?.viewPager?.adapter = adapter
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count follows tabList, not the number of pages.
                return tabList?.size ?: 0
            }

            override fun getTitleView(context: Context?, i: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = AppUtils.parseColor("#343B4D")
                colorTransitionPagerTitleView.selectedColor = AppUtils.parseColor("#FF8812")
                colorTransitionPagerTitleView.text = tabList?.get(i)
                // A tap switches the page and then reruns the search on that page with the latest
                // keywords, using an empty string for null, so a page created earlier shows the
                // current term.
                colorTransitionPagerTitleView.setOnClickListener {
                    mBinding?.run {
                        viewPager?.setCurrentItem(i)
                        when (i) {
                            0 -> {
                                goodsSmallProductFragment?.searchMerchant(keywords ?: "")
                                hideSoftInput()
                            }
                            1 -> {
                                allSmallProductFragment?.searchMerchant(keywords ?: "")
                                hideSoftInput()
                            }
                        }
                    }
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LineBitmapPagerIndicator(context)
                // Converts 3 dp to pixels for the screen density, for example 9 px at density 3.0.
                val lineHeight = UIUtil.dip2px(context, 3.0)
                indicator.lineHeight = lineHeight.toFloat()
                val lineWidth = UIUtil.dip2px(context, 10.0)
                indicator.lineWidth = lineWidth.toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(AppUtils.parseColor("#FF8818"))
                indicator.mode = 2
                return indicator
            }
        }
        // Adjust mode spreads the titles across the full width of the strip rather than letting it
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.scrollPivotX = 0.15f
        commonNavigator.leftPadding = 0//第一个标题距离左边的padding
        commonNavigator.rightPadding = 0//最后一个标题距离右边的Padding
        mBinding?.magicIndicator?.navigator = commonNavigator
        // Links pager scrolling and page changes to the indicator, and throws if either binding
        // view is missing.
        ViewPagerHelper.bind(mBinding?.magicIndicator!!, mBinding?.viewPager!!)
    }


    /**
     * Follows the same steps as initSmallSearchStore with SearchProductFragment, turning null
     * strings into empty ones before passing them.
     */
    private fun initNormalSearchStore(tabList: List<String>?) {
        // Only this store page receives specialId, and the all page below leaves it out.
        goodsSearchProductFragment = SearchProductFragment.newInstance(
            category = categoryId ?: "",
            sortType = sortType ?: "",
            keyword = keywords ?: "",
            brandId = brandId ?: "",
            searchType = searchType ?: "",
            classifyItemBean = classifyItemBean,
            mStoreNo = mStoreNo ?: "",
            fromWhere = fromWhere,
            actionTag = actionTag,
            specialId = mSpecialId
        )
        // The all page again clears the store number and switches to the all type, while keeping
        // category, sort, keyword, brand and search type.
        allSearchProductFragment = (SearchProductFragment.newInstance(
            category = categoryId ?: "",
            sortType = sortType ?: "",
            keyword = keywords ?: "",
            brandId = brandId ?: "",
            searchType = searchType ?: "",
            classifyItemBean = classifyItemBean,
            mStoreNo = "",
            fromWhere = ShopSearchType.all.value,
            actionTag = actionTag
        ))
        // Page order matches the tab click branches: 0 is the store page and 1 is the all page.
        val datas =
            ArrayList<Fragment?>().apply {
                add(goodsSearchProductFragment!!)
                add(allSearchProductFragment!!)
            }
        val adapter = TFragmentPagerAdapter(childFragmentManager, datas.filterNotNull())
        mBinding?.viewPager?.adapter = adapter
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList?.size ?: 0
            }

            override fun getTitleView(context: Context?, i: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = AppUtils.parseColor("#343B4D")
                colorTransitionPagerTitleView.selectedColor = AppUtils.parseColor("#FF8812")
                colorTransitionPagerTitleView.text = tabList?.get(i)
                // Same behaviour as the micro-store handler, aimed at the SearchProductFragment
                // pair.
                colorTransitionPagerTitleView.setOnClickListener {
                    mBinding?.run {
                        viewPager?.setCurrentItem(i)
                        when (i) {
                            0 -> {
                                goodsSearchProductFragment?.searchMerchant(keywords ?: "")
                                hideSoftInput()
                            }
                            1 -> {
                                allSearchProductFragment?.searchMerchant(keywords ?: "")
                                hideSoftInput()
                            }
                        }
                    }
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LineBitmapPagerIndicator(context)
                val lineHeight = UIUtil.dip2px(context, 3.0)
                indicator.lineHeight = lineHeight.toFloat()
                val lineWidth = UIUtil.dip2px(context, 10.0)
                indicator.lineWidth = lineWidth.toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(AppUtils.parseColor("#FF8818"))
                indicator.mode = 2
                return indicator
            }
        }
        commonNavigator.isAdjustMode = true
        commonNavigator.scrollPivotX = 0.15f
        commonNavigator.leftPadding = 0//第一个标题距离左边的padding
        commonNavigator.rightPadding = 0//最后一个标题距离右边的Padding
        mBinding?.magicIndicator?.navigator = commonNavigator
        ViewPagerHelper.bind(mBinding?.magicIndicator!!, mBinding?.viewPager!!)
    }

    /**
     * Only one pair was created, depending on fromWhere, so the safe calls skip the null pair.
     */
    fun clearKeyword() {
        allSearchProductFragment?.clearKeyword()
        goodsSearchProductFragment?.clearKeyword()
        allSmallProductFragment?.clearKeyword()
        goodsSmallProductFragment?.clearKeyword()
    }


    /**
     * Storing the term lets later tab taps reuse it. Pushing it to both pages of the active pair
     * keeps the hidden page from showing an older result.
     */
    fun searchMerchant(keywords: String) {
        this.keywords = keywords
        if (fromWhere == ShopSearchType.fromMicroSupperStore.value) {
            goodsSmallProductFragment?.searchMerchant(keywords)
            allSmallProductFragment?.searchMerchant(keywords)
        } else {
            goodsSearchProductFragment?.searchMerchant(keywords)
            allSearchProductFragment?.searchMerchant(keywords)
        }
        hideSoftInput()
    }

    companion object {
        /**
         * @param category_id 分类id(传参)
         * @param sortType 排序方式
         * @param keyword 关键字
         * @param fromWhere 从哪一页跳转过来的
         * @param storeNO 店铺编号
         */
        fun newInstance(
            category_id: String = "",
            sortType: String = "",
            keyword: String = "",
            searchType: String = "",
            storeNO: String = "",
            fromWhere: Int = 0,
            special_id: String = ""
        ) = SearchSpecialFragment().apply {
            // Keys match the @Autowired names so the injector can read them back. brand_id takes
            // the new fragment's own brandId, which still holds its initial empty string here,
            // since there is no parameter for it. action_tag, the classify items and parent_sc are
            // not written, so those fields keep their defaults.
            arguments = Bundle().apply {
                this.putString("category_id", category_id)
                this.putString("sort_type", sortType)
                this.putString("keywords", keyword)
                this.putString("brand_id", brandId)
                this.putString("SEARCH_TYPE", searchType)
                this.putString("store_no", storeNO)
                this.putInt("from_where", fromWhere)
                this.putString("special_id", special_id)
            }
        }
    }

}
