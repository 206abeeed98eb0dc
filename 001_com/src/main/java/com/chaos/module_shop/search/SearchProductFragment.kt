/*
 * Shows a paged, two-column grid of product search results with a category strip, a best-sellers
 * row, sort tabs and a price/batch filter popup. Arguments from newInstance are copied into fields
 * in initView, initData and searchMerchant. doSearch sends one of two view-model requests built
 * from those fields: getProductList for home searches, getStoreList for all others. The view
 * model's LiveData results come back through initViewObservable into fillData, which posts the
 * refresh or load-more finish event and sets up the empty state. The sort, filter and category
 * handlers change the shared fields (orderType, prices, isSearchBatch, categoryId,
 * selectedPosition), reset pageNum to 1 and call doSearch again.
 */
package com.chaos.module_shop.search

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.classification.ClassifyItemBean
import com.chaos.module_shop.common.model.Sort
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.common.view.AppBarStateChangeListener
import com.chaos.module_shop.common.view.CustomEmptyStatus
import com.chaos.module_shop.common.view.CustomFilterPopView
import com.chaos.module_shop.common.view.IComplete
import com.chaos.module_shop.common.view.ISearchComplete
import com.chaos.module_shop.common.view.SearchClassificationPopView
import com.chaos.module_shop.common.view.StoreListSkeleton
import com.chaos.module_shop.databinding.ShopFragmentSearchMerchantBinding
import com.chaos.module_shop.databinding.ShopLayoutEmptyDelBinding
import com.chaos.module_shop.home.adapter.SearchProductAdapter
import com.chaos.module_shop.home.model.ProductImage
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.home.viewmodel.StoreListViewModel
import com.chaos.module_shop.search.model.BestSellerProductBean
import com.chaos.module_shop.search.model.ShopSearchType
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * Paging is driven by the base class through onRefresh and onLoadMore, using the refresh layout
 * and adapter returned from onBindWrapRefresh.
 */
class SearchProductFragment :
    BaseRefreshMvvmFragment<ShopFragmentSearchMerchantBinding, StoreListViewModel, ShopProductBean>() {
    /**
     * Created in initView, so the null-safe calls on it do nothing before the view is set up.
     */
    private var mSearchMerchantAdapter: SearchProductAdapter? = null
    /**
     * Sent as an Int to getProductList and as a String to getStoreList.
     */
    private var pageSize = 20
    /**
     * One-based page index. onLoadMore increments it before the request, and fillData steps it
     * back when that page comes back empty. For example, page 3 returning nothing leaves pageNum
     * at 2, so the next load-more asks for page 3 again.
     */
    private var pageNum = 1
    /**
     * startPrice and endPrice are written only by the filter popups and are passed unchanged to
     * both requests. The filter label is highlighted only when both are non-empty.
     */
    private var startPrice = ""
    private var endPrice = ""
    /**
     * An empty string for the default tab; otherwise the string form of a Sort constant set by the
     * sort tabs.
     */
    private var orderType = ""
    private var storeNo = ""
    /**
     * Selects the request doSearch sends, the empty-result message and how the category list is
     * built. It is overwritten from "from_where" in both initView and initData.
     */
    private var fromWhere: Int = ShopSearchType.fromMainCategory.value
    private var mSpecialId = ""
    private var actionTag = ""
    /**
     * Starts from the "category_id" argument and is replaced by category clicks or the category
     * popup. initListener reads it to choose which filter popup to open.
     */
    var categoryId = ""
    private var brandId = ""
    private var searchType = ""
    /**
     * Read only in searchMerchant. Its productCategoryIds go into getStoreList, and an empty list
     * is sent while it is null.
     */
    private var brandClassifyItem: ClassifyItemBean? = null
    /**
     * When non-null, fillData shows the category strip and rebuilds the category list on every
     * result.
     */
    private var classifyItem: ClassifyBean? = null
    /**
     * Assigned from outside this class; a category click writes the chosen name into it.
     */
    var categoryTitle: TextView?=null

    companion object {
        /**
         * 创建搜索商品页面
         */
        fun newInstance(
            category: String? = "",
            sortType: String? = "",
            keyword: String? = "",
            brandId: String? = "",
            searchType: String? = "",
            classifyItem: ClassifyBean? = null,
            classifyItemBean: ClassifyItemBean? = null,
            mStoreNo: String? = "",
            fromWhere: Int? = 0,
            actionTag: String? = "",
            supplierId:String?="",
            specialId:String?=""
        ) =
            SearchProductFragment().apply {
                // These keys are read back in initView, initData and searchMerchant. fromWhere!!
                // throws if a caller passes null explicitly.
                arguments = Bundle().apply {
                    putString("category_id", category)
                    putString("sort_type", sortType)
                    putString("keywords", keyword)
                    putString("brand_id", brandId)
                    putString("SEARCH_TYPE", searchType)
                    putSerializable("classify_item", classifyItem)
                    putSerializable("classify_item_bean",classifyItemBean)
                    putString("store_no", mStoreNo)
                    putInt("from_where", fromWhere!!)
                    putString("action_tag", actionTag)
                    putString("supplier_id", supplierId)
                    putString("special_id", specialId)

                }
            }
    }

    override fun onBindLayout(): Int {
        return R.layout.shop_fragment_search_merchant
    }

    /**
     * The message view inside the adapter's empty view, found in initView. fillData writes the
     * no-result text into it.
     */
    var textView: TextView? = null

    /**
     * Receives one page of results. On page 1 an empty or null list clears the adapter and sets
     * the empty message, and the list is posted to finishRefreshEvent either way. Later pages go
     * to finishLoadmoreEvent, and an empty one undoes the page increment. Non-empty pages are then
     * reported to analytics.
     */
    private fun fillData(datas: List<ShopProductBean>?) {
        clearStatus()
        // Showing the strip and rebuilding the list happen on every page, not only the first.
        if (classifyItem != null) {
            mBinding?.searchLayoutClassify?.visibility = View.VISIBLE
        }
        classifyItem?.let {
            updateClassifyList(it)
        }
        if (pageNum == 1) {
            if (datas == null || datas.isEmpty()) {
                mSearchMerchantAdapter?.setNewData(null)
                // Home and store-detail searches get the generic tip, the "all" type gets the
                // keyword tip, and every other source gets a message formatted with mKey.
                when (fromWhere) {
                    ShopSearchType.fromHome.value, ShopSearchType.fromStoreDeatil.value -> {
                        textView?.text = getString(R.string.empty_search_tips)

                    }

                    ShopSearchType.all.value -> {
                        textView?.text = getString(R.string.empty_search_key_tips)
                    }

                    else -> {
                        textView?.text = getString(R.string.shop_empty_tips, mKey)
                    }
                }
                // The callback runs on the CustomEmptyStatus layout and binds the current keyword
                // into it.
                mBaseLoadService?.setCallBack(
                    CustomEmptyStatus::class.java
                ) { context, view ->
                    val binding: ShopLayoutEmptyDelBinding? = DataBindingUtil.bind(view)
                    binding?.let {
                        binding.keyWords = mKey
                    }
                }
            }
            // Posted for empty and non-empty first pages alike, so observers of this event receive
            // every page-1 result.
            mViewModel.finishRefreshEvent?.postValue(datas)
        } else {
            mViewModel.finishLoadmoreEvent?.postValue(datas)
            if (datas == null || datas.size == 0) {
                pageNum--
            }
        }
        // The event carries the ids of every product in this page, with type 1, and is sent only
        // when ValidateUtils accepts the list.
        if (ValidateUtils.isValidate(datas)) {
            val map = hashMapOf<String, Any>()
            val ids = mutableListOf<Any?>()
            datas?.forEach {
                ids.add(it.productId)
            }
            map["productIds"] = ids
            map["type"] = 1
            mixpanel("search", "scroll_product", map)
        }
    }

    override fun initViewObservable() {
        // fillData runs only when the response holds a non-null list.
        mViewModel.getLiveDataStoreList()?.observe(this, Observer {
            clearStatus()
            it.data?.list?.let { list ->
                fillData(list)
            }
        })
        // The best-sellers row is hidden when the response has no data and shown with the new
        // items otherwise. bsList is cleared first, so items never accumulate across responses.
        mViewModel.getLiveDataBestSellerList()?.observe(this, Observer {
            clearStatus()
            bsList.clear()
            if (it.data.isNullOrEmpty()) {
                mBinding?.layoutBestSellers?.visibility = View.GONE
            } else {
                mBinding?.layoutBestSellers?.visibility = View.VISIBLE
                bsList.addAll(it.data!!)
                bsAdapter.setNewData(bsList)
            }
        })
    }

    /**
     * 更新分类列表
     *
     */
    private fun updateClassifyList(classifyBean: ClassifyBean) {
        // The value of fromWhere decides the source. For the main-category type and for 8,
        // productCategories are used as they are. For the store-category type, children are copied
        // into new ClassifyItemBean objects with an empty icon fallback and an empty sub-list. Any
        // other value leaves the strip empty.
        cfList.clear()
        when (fromWhere) {
            ShopSearchType.fromMainCategory.value, 8 -> {
                cfList.addAll(classifyBean.productCategories)
            }

            ShopSearchType.fromStoreCategory.value -> {
                val list = arrayListOf<ClassifyItemBean>()
                for (bean in classifyBean.children) {
                    list.add(ClassifyItemBean(bean.id, bean.name, bean.icon ?: "", mutableListOf()))
                }
                cfList.addAll(list)
            }

            else -> {}
        }
        // The selection is re-applied after new data so that item views already bound keep the
        // highlight for selectedPosition.
        cfAdapter.setNewData(cfList)
        updateClassificationStyle(selectedPosition, cfAdapter)
        // The expand arrow appears only for more than 8 categories. With 9 it is visible; with 8
        // it is hidden.
        val size = cfList.size
        mBinding?.relStoreClassificationArrow?.visibility =
            if (size > 8) View.VISIBLE else View.GONE
        // Keeps up to cfList.size off-screen item views cached instead of recycling them.
        mBinding?.recyclerViewClassification?.setItemViewCacheSize(cfList.size)
        //滚动到指定分类
        mBinding?.recyclerViewClassification?.scrollToPosition(
            selectedPosition
        )
        // Each tap waits 300 ms, then builds a popup anchored at tapView that lists cfList with
        // the current selection. The popup must be assigned before its callbacks read isShow.
        mBinding?.relStoreClassificationArrow?.let { arrow ->
            arrow.clicks()
                .subscribe {
                    mBinding?.recyclerViewClassification?.postDelayed({
                        showStoreClassificationView = XPopup.Builder(context)
                            .atView(mBinding?.tapView!!)
                            .autoOpenSoftInput(true)
                            .asCustom(
                                SearchClassificationPopView(context!!, cfList, selectedPosition, selectedPosition, object : ISearchComplete{
                                        // Picking by position only moves the highlight and does
                                        // not start a new search.
                                        override fun complete(position: Int) {
                                            if (showStoreClassificationView.isShow) {
                                                showStoreClassificationView.dismiss()
                                            }
                                            selectedPosition = position
                                            updateClassificationStyle(position, cfAdapter)
                                        }

                                        override fun completeByCategoryId(mCategoryId: String) {
                                            if (showStoreClassificationView.isShow) {
                                                showStoreClassificationView.dismiss()
                                            }
                                            // The new category takes effect on the next request,
                                            // which starts again from the first page.
                                            categoryId = mCategoryId
                                            pageNum = 1
                                            doSearch(mKey)
                                        }
                                    }
                                )
                            )
                        if (!showStoreClassificationView.isShow) {
                            showStoreClassificationView.show()
                        }
                    }, 300)
                }
        }
    }

    /**
     * The keyword that every doSearch call uses. searchMerchant sets it, clearKeyword empties it,
     * and the empty layout shows it.
     */
    var mKey = ""

    /**
     * Re-reads the arguments into fields and then replaces mKey with the given key. If the
     * fragment is not resumed, it stops after storing the key and starts no request. Otherwise it
     * resets to page 1, scrolls to the top and calls autoRefresh, which leads to onRefresh and
     * doSearch.
     */
    fun searchMerchant(key: String) {
        resetLoadMore()
        storeNo = arguments?.get("store_no") as String? ?: ""
        brandId = arguments?.get("brand_id") as String? ?: ""
        searchType = arguments?.get("SEARCH_TYPE") as String? ?: ""
        orderType = arguments?.get("sort_type") as String? ?: ""
        mKey = arguments?.get("keywords") as String? ?: ""
        // This is the only place brandClassifyItem is set, so getStoreList sends no category ids
        // until this method has run.
        brandClassifyItem = arguments?.get("classify_item_bean") as ClassifyItemBean?
        arguments?.getString("special_id")?.let{
            mSpecialId = it
        }
        mKey = key
        mSearchMerchantAdapter?.setKey(mKey)
        if (!isResumed) return
        pageNum = 1
        mBinding?.recyclerView?.scrollToPosition(0)
        mBinding?.refreshLayout?.autoRefresh()
        hideSoftInput()
    }

    fun doSearch(keyword: String) {
        if (orderType.isEmpty()) {
            orderType = ""
        }
        // A home search calls getProductList with mSpecialId and an empty list. Its analytics
        // event depends on context: with a store it is a store search (type 3), otherwise a
        // special-page search carrying mSpecialId.
        if (fromWhere == ShopSearchType.fromHome.value) {//首页搜索
            mViewModel.getProductList(
                mSpecialId,
                arrayListOf(),
                pageNum,
                pageSize,
                orderType,
                startPrice,
                endPrice,
                isSearchBatch,
                keyword
            )
            if (storeNo.isNotEmpty()) {
                val map = hashMapOf<String, Any>()
                map["key"] = keyword.toString()
                map["storeId"] = storeNo
                map["type"] = 3
                mixpanel("store_search", "search_keyword", map)
            } else {
                val map = hashMapOf<String, Any>()
                map["key"] = keyword.toString()
                map["specialId"] = mSpecialId.toString()
                mixpanel("special", "search_keyword", map)
            }
        } else {
            // Every other source calls getStoreList, with page values as strings, and logs a
            // search event of type 1.
            val productCategoryIds: List<String> = brandClassifyItem?.productCategoryIds ?: emptyList()
            mViewModel.getStoreList(
                startPrice = startPrice,
                endPrice = endPrice,
                orderType = orderType,
                storeNo = storeNo,
                pageNum = pageNum.toString(),
                pageSize = pageSize.toString(),
                keyword = keyword,
                categoryId = categoryId,
                brandId = brandId,
                productCategoryIds = productCategoryIds,
                isBatchSearch = isSearchBatch
            )
            val map = hashMapOf<String, Any>()
            map["key"] = keyword.toString()
            map["storeId"] = storeNo
            map["type"] = 1
            mixpanel("search", "search_keyword", map)
        }
        // The keyword is recorded after both kinds of request; insertHistory ignores blank
        // keywords.
        insertHistory(keyword)
    }

    /**
     * Only clears the stored keyword; no request is sent until the next search or refresh.
     */
    fun clearKeyword() {
        mKey = ""
    }


    /**
     * With no category and no classify item, the filter button opens the popup built in initView,
     * anchored at the filter bar. Otherwise showFilter builds a fresh popup anchored under the
     * category strip.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.root?.getTextView(R.id.filters)?.let {
            it.clicks().subscribe {
                if(categoryId==""&&classifyItem==null){
                    if (!filterPopView.isShow)
                        filterPopView.show()
                }else{
                    showFilter()
                }
            }
        }
    }

    /**
     * 插入历史记录
     */
    fun insertHistory(keyword: String) {
        // History is one comma-joined string, newest first, that holds at most five entries.
        if (keyword.trim().isEmpty()) return
        // An empty history splits into a single empty entry, so its size is 1 and the first
        // keyword is stored on its own.
        val split = GlobalVarUtils.shop_searchHistory.split(",")
        var isContain = false
        split.forEach {
            if (it == keyword) {
                isContain = true
            }
        }
        if (!isContain) {
            // A new keyword is added to the front. With five entries already, the last one is
            // dropped: "a,b,c,d,e" plus "f" gives "f,a,b,c,d".
            if (split.size < 5) {
                if (GlobalVarUtils.shop_searchHistory.isEmpty()) {
                    GlobalVarUtils.shop_searchHistory = keyword
                } else {
                    GlobalVarUtils.shop_searchHistory = "$keyword,${GlobalVarUtils.shop_searchHistory}"
                }
            } else {
                GlobalVarUtils.shop_searchHistory =
                        keyword + "," + GlobalVarUtils.shop_searchHistory.substringBeforeLast(",")
            }
        } else {
            // An existing keyword moves to the front without a duplicate: "a,b,c,d,e" plus "c"
            // gives "c,a,b,d,e".
            GlobalVarUtils.shop_searchHistory =
                    (listOf(keyword) + split.filter { it != keyword }).joinToString(",")
        }
    }

    var cfAdapter: ClassificationAdapter<ClassifyItemBean> = ClassificationAdapter()

    /**
     * Index into cfList of the highlighted category. initData sets it from the matching
     * categoryId, and taps and the category popup change it.
     */
    var selectedPosition = 0

    var cfList = arrayListOf<ClassifyItemBean>()

    var bsAdapter: BestSellersAdapter<BestSellerProductBean> = BestSellersAdapter()

    var bsList = arrayListOf<BestSellerProductBean>()

    /**
     * Set by the filter popup, sent as the batch flag in both requests, and passed back into each
     * new filter popup as its starting state.
     */
    var isSearchBatch = false
    /**
     * 分类列表
     * */
    inner class ClassificationAdapter<T> constructor(layoutResId: Int = R.layout.item_store_goods_classify) :
            BaseQuickAdapter<ClassifyItemBean, BaseViewHolder>(layoutResId) {

        /**
         * Highlights by comparing the bound position with selectedPosition, using the same colours
         * and background as updateClassificationStyle. Views drawn through either path therefore
         * look alike.
         */
        override fun convert(helper: BaseViewHolder, item: ClassifyItemBean) {
            if (helper.adapterPosition == selectedPosition) {
                helper.setTextColor(R.id.tv_classifyName, resources.getColor(R.color.color_FF8812))
                helper.setBackgroundRes(R.id.layout_iv, R.drawable.shape_product_category)
            } else {
                helper.setTextColor(R.id.tv_classifyName, resources.getColor(R.color.color_323233))
                helper.setBackgroundRes(R.id.layout_iv, R.color.color_F8F8FA)
            }
            GlideAdvancedHelper.getInstance(context, helper.getView(R.id.iv_icon))
                .setUrl(item.logo).loadImage()
            helper.setText(R.id.tv_classifyName, item.name)
        }
    }

    /**
     * bestsellers列表
     * */
    inner class BestSellersAdapter<T> constructor(layoutResId: Int = R.layout.item_best_seller) :
            BaseQuickAdapter<BestSellerProductBean, BaseViewHolder>(layoutResId) {

        /**
         * Uses the first product image's thumbnail, or an empty URL when there is none. The load
         * is set to show the default drawable on error, with the top corners rounded by 8.
         */
        override fun convert(helper: BaseViewHolder, item: BestSellerProductBean) {
            var imgUrl: String = ""
            if (ValidateUtils.isValidate(item.productImages)) {
                var productImage: ProductImage? = item.productImages?.get(0)
                if (null != productImage) {
                    imgUrl = productImage.thumbnail ?: ""
                }
            }
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.iv_icon))
                .setLeftTop(true)
                .setRightTop(true)
                .setCorner(8)
                .setError(R.mipmap.shop_defualt)
                .setUrl(imgUrl).loadImage()
            helper.setText(R.id.tv_price, item.price.formatPrice())
        }
    }

    /**
     * Set to false when the app bar reports COLLAPSED and to true for any other state.
     */
    var isExpanded = false

    /**
     * Assigned in initView, which must run before the filter button can be tapped. showFilter
     * replaces it with a new popup.
     */
    lateinit var filterPopView: BasePopupView

    lateinit var showStoreClassificationView: BasePopupView

    override fun initView() {
        arguments?.run {
            fromWhere = getInt("from_where")
        }
        // This popup is built once, seeded with the price and batch values that exist at this
        // point.
        filterPopView = XPopup.Builder(context)
            .atView(mBinding?.filterLayout?.root)
            .autoOpenSoftInput(true)
            .asCustom(CustomFilterPopView(context!!, object : IComplete {
                override fun complete(low: String, hig: String, batchStatus: Boolean) {
                    startPrice = low
                    endPrice = hig
                    isSearchBatch = batchStatus
                    pageNum = 1
                    doSearch(mKey)
                    if (mBinding != null) {
                        // The filter label is highlighted only when both bounds are set. Clearing
                        // them later does not restore its original style.
                        if (low.isNotEmpty() && hig.isNotEmpty()) {
                            val filters = mBinding!!.root.getTextView(R.id.filters)
                            filters?.let {
                                filters.setTextColor(context?.resources!!.getColor(R.color.color_FC821A_New))
                                filters.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.filter_pri, 0)
                            }
                        }
                    }
                }
            },startPrice,endPrice,isSearchBatch)
            )
        if (mBinding != null) {
            mBinding?.run {
                recyclerViewClassification.run {
                    var ll = LinearLayoutManager(recyclerViewClassification.context)
                    ll.orientation = LinearLayoutManager.HORIZONTAL
                    layoutManager = ll
                    setHasFixedSize(true)
                }
                cfAdapter.bindToRecyclerView(mBinding?.recyclerViewClassification)
                // A tap on the already selected item is ignored. The old position is marked
                // changed before selectedPosition moves, so when it is rebound, convert paints it
                // unselected. Best sellers are refetched only for main-category searches, and the
                // search restarts at page 1.
                cfAdapter.setOnItemClickListener { adapter, view, position ->
                    if (position == selectedPosition) return@setOnItemClickListener
                    cfAdapter.notifyItemChanged(selectedPosition)
                    selectedPosition = position
                    updateClassificationStyle(position, adapter as ClassificationAdapter<ClassifyItemBean>)
                    val item = adapter.getItem(position)
                    categoryId = item?.id.toString()
                    if (fromWhere == ShopSearchType.fromMainCategory.value) {
                        mViewModel.getBestSellerList(categoryId)
                    }
                    categoryTitle?.text = cfList[position].name
                    pageNum = 1
                    doSearch(mKey)
                }
            }
            mBinding?.run {
                recyclerViewBestSellers.run {
                    var ll = LinearLayoutManager(recyclerViewBestSellers.context)
                    ll.orientation = LinearLayoutManager.HORIZONTAL
                    layoutManager = ll
                    setHasFixedSize(true)
                }
            }
            bsAdapter.bindToRecyclerView(mBinding?.recyclerViewBestSellers)
            bsAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as BestSellerProductBean
                RouterUtil.navigateTo(
                    mRouter.build("/shop/goods_detail")
                        .withString("productId", item.productId)
                )
            }
            mBinding?.filterLayout?.let { filterLayout ->
                val synthesisVolume = mBinding?.root?.getTextView(R.id.synthesis_volume)
                val salesVolume = mBinding?.root?.getTextView(R.id.sales_volume)
                val newProducts = mBinding?.root?.getTextView(R.id.new_products)
                showSoftInput(synthesisVolume!!)
                // The default tab starts highlighted, matching the empty orderType.
                synthesisVolume.setTextColor(context!!.resources.getColor(R.color.color_FC821A_New))
                // Every sort tab follows one pattern: highlight itself, grey the others, set
                // orderType, reset to page 1 and search again.
                synthesisVolume.clicks().subscribe {
                    synthesisVolume.setTextColor(context!!.resources.getColor(R.color.color_FC821A_New))
                    salesVolume?.setTextColor(context!!.resources.getColor(R.color.color_343B4D))
                    filterLayout.price.setTextColor(context!!.resources.getColor(R.color.color_343B4D))
                    filterLayout.price.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.expanded_icon,
                        0
                    )
                    newProducts?.setTextColor(context!!.resources.getColor(R.color.color_343B4D))
                    orderType = ""
                    pageNum = 1
                    resetLoadMore()
                    doSearch(mKey)
                }

                salesVolume?.let { salesVolume ->
                    salesVolume.clicks().subscribe {
                        salesVolume.setTextColor(context!!.resources.getColor(R.color.color_FC821A_New))
                        filterLayout.price.setTextColor(context!!.resources.getColor(R.color.color_343B4D))
                        synthesisVolume.setTextColor(context!!.resources.getColor(R.color.color_343B4D))
                        filterLayout.price.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.expanded_icon,
                            0
                        )
                        newProducts?.setTextColor(context!!.resources.getColor(R.color.color_343B4D))
                        orderType = Sort.SALES_DESC.toString()
                        pageNum = 1
                        resetLoadMore()
                        doSearch(mKey)
                    }
                }
                // The price tab toggles direction. Coming from any other order it selects
                // ascending, and a second tap selects descending. For example, sales → price gives
                // PRICE_ASC, another tap gives PRICE_DESC, and another gives PRICE_ASC again.
                filterLayout.price.clicks().subscribe {
                    filterLayout.price.setTextColor(context!!.resources.getColor(R.color.color_FC821A_New))
                    newProducts?.setTextColor(context!!.resources.getColor(R.color.color_343B4D))
                    salesVolume?.setTextColor(context!!.resources.getColor(R.color.color_343B4D))
                    synthesisVolume.setTextColor(context!!.resources.getColor(R.color.color_343B4D))
                    if (orderType == Sort.PRICE_ASC.toString()) {
                        filterLayout.price.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.price_desc,
                            0
                        )
                        orderType = Sort.PRICE_DESC.toString()
                    } else {
                        orderType = Sort.PRICE_ASC.toString()
                        filterLayout.price.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.price_acs,
                            0
                        )
                    }
                    pageNum = 1
                    resetLoadMore()
                    doSearch(mKey)
                }
                // Sorting by newest also removes the arrow icon from the price tab.
                newProducts?.let { newProducts ->
                    newProducts.clicks().subscribe {
                        newProducts.setTextColor(context!!.resources.getColor(R.color.color_FC821A_New))
                        filterLayout.price.setTextColor(context!!.resources.getColor(R.color.color_343B4D))
                        filterLayout.price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        salesVolume?.setTextColor(context!!.resources.getColor(R.color.color_343B4D))
                        synthesisVolume.setTextColor(context!!.resources.getColor(R.color.color_343B4D))
                        orderType = Sort.DATE_DESC.toString()
                        pageNum = 1
                        doSearch(mKey)
                    }
                }
            }
        }
        // Items with productType 2 open the help goods page by activityId; all others open goods
        // detail by productId and carry actionTag. A click statistic is recorded only when
        // actionTag is the home-search tag.
        val skipToStoreDetail = object : SearchProductAdapter.ISkipToStoreDetail {
            override fun skip(
                storeId: String,
                productId: String,
                productType: Int,
                activityId: String
            ) {
                if (productType == 2) {
                    RouterUtil.navigateTo(
                        mRouter.build("/shop/help/goods_detail")
                            .withString("id", activityId)
                    )
                } else {

                    RouterUtil.navigateTo(
                        mRouter.build("/shop/goods_detail")
                            .withString("productId", productId)
                            .withString("action_tag", actionTag),
                        0
                    )

                }
                if (actionTag == Constans.TINHNOW.ActionTag.HOME_SEARCH.toString()) {
                    StatisticsUtils.onClickAction(context, "[电商]首页_点击搜索_选购商品")
                }
            }

            // The single-argument overload opens the store detail page for the given store number.
            override fun skip(storeNo: String) {
                RouterUtil.navigateTo(
                    mRouter.build("/shop/store_detail")
                        .withString("store_no", storeNo)
                )
            }
        }
        mBinding?.run {
            recyclerView.run {
                // Results are laid out in a two-column vertical staggered grid.
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                val globalTag = ImageUtils.getGlobalTag(
                        recyclerView.context,
                        12f
                )
                mSearchMerchantAdapter = SearchProductAdapter(iSkipToStoreDetail = skipToStoreDetail, globalTagSpan = globalTag)
                // Touching or dragging the list hides the keyboard. Returning false leaves the
                // event unconsumed, so scrolling and item clicks still work.
                setOnTouchListener { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_MOVE -> hideSoftInput()
                    }
                    false
                }
            }

        }

        //将adapter绑定到列表
        mSearchMerchantAdapter?.bindToRecyclerView(mBinding?.recyclerView)
        //设置空布局
        mSearchMerchantAdapter?.let {
            // The view is inflated without a parent, so its match-parent layout params are set by
            // hand. The message view is kept so fillData can change its text.
            val emptyView: View = layoutInflater.inflate(R.layout.shop_layout_empty_del, null)
            emptyView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            textView = emptyView.findViewById<TextView>(R.id.textView4)
            it.setEmptyView(emptyView)
        }

        mBinding?.bar?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.COLLAPSED -> {
                        //折叠状态
                        isExpanded = false
                    }
                    else -> {
                        //展开或中间状态
                        isExpanded = true
                    }
                }
            }
        })
    }

    fun showFilter(){
        // A new popup is built and shown on every call, anchored under the category strip and
        // seeded with the current price and batch values. It also replaces filterPopView.
        filterPopView = XPopup.Builder(context)
            .atView(mBinding?.layoutClassification)
            .autoOpenSoftInput(true)
            .asCustom(CustomFilterPopView(context!!, object : IComplete {
                override fun complete(low: String, hig: String, batchStatus: Boolean) {
                    startPrice = low
                    endPrice = hig
                    isSearchBatch = batchStatus
                    pageNum = 1
                    doSearch(mKey)
                    if (mBinding != null) {
                        if (low.isNotEmpty() && hig.isNotEmpty()) {
                            val filters = mBinding?.let { it.root.getTextView(R.id.filters) }
                            filters?.let {
                                filters.setTextColor(context?.resources!!.getColor(R.color.color_FC821A_New))
                                filters.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.filter_pri, 0)
                            }
                        }
                    }
                }
            },startPrice,endPrice,isSearchBatch)
            ).show()
    }

    /**
     * 更新分类列表选中状态
     * @param position Int
     * @param adapter ClassificationAdapter
     */
    private fun updateClassificationStyle(position: Int, adapter: ClassificationAdapter<ClassifyItemBean>) {
        // Repaints only item views that are currently bound. Positions without a view give null
        // and are skipped, and convert paints them correctly once they are bound.
        for (i in 0 until cfList.size) {
            if (i == position) {
                val helper = adapter.getViewByPosition(i, R.id.item_layout)
                helper?.findViewById<TextView>(R.id.tv_classifyName)?.setTextColor(helper.resources.getColor(R.color.color_FF8812))
                helper?.findViewById<FrameLayout>(R.id.layout_iv)?.setBackgroundResource(R.drawable.shape_product_category)
            } else {
                val helper = adapter.getViewByPosition(i, R.id.item_layout)
                helper?.findViewById<TextView>(R.id.tv_classifyName)?.setTextColor(helper.resources.getColor(R.color.color_323233))
                helper?.findViewById<FrameLayout>(R.id.layout_iv)?.setBackgroundResource(R.color.color_F8F8FA)
            }
        }
    }

    /**
     * Reloads with the current page number and does not reset it to 1.
     */
    override fun onReload(v: View) {
        super.onReload(v)
        doSearch(mKey)
    }


    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

    override fun getInitStatus(): Callback {
        return StoreListSkeleton()
    }

    override fun onBindWrapRefresh(): WrapRefresh {
        // Hands the base class the refresh layout and the result adapter created in initView.
        return WrapRefresh(mBinding!!.refreshLayout, mSearchMerchantAdapter)
    }

    /**
     * A pull-to-refresh always restarts from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        doSearch(mKey)
    }

    /**
     * The page number is increased before the request, and fillData rolls it back if the page is
     * empty.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        doSearch(mKey)
    }

    /**
     * Reads category, source, special id and action tag from the arguments. When a classify item
     * is present, selectedPosition becomes the index whose id equals categoryId. The search uses
     * children when productCategories is null and productCategories otherwise. It stays 0 if
     * nothing matches.
     */
    override fun initData() {

        arguments?.run {
            categoryId = get("category_id") as String? ?: ""
            arguments?.let {
                fromWhere = it.getInt("from_where")
            }
            arguments?.getString("special_id")?.let {
                mSpecialId = it
            }
            arguments?.getString("action_tag")?.let {
                actionTag = it
            }
            if (get("classify_item") == null) {
                classifyItem = null
            } else {
                this@SearchProductFragment.classifyItem = get("classify_item") as ClassifyBean
                if (classifyItem?.productCategories == null) {
                    classifyItem?.let {
                        for (i in it.children.indices) {
                            if (it.children[i].id == categoryId) {
                                selectedPosition = i
                                break
                            }
                        }
                    }

                } else {
                    classifyItem?.let {
                        for (i in it.productCategories.indices) {
                            if (it.productCategories[i].id == categoryId) {
                                selectedPosition = i
                                break
                            }
                        }
                    }

                }
            }
        }
        // The initial best-sellers request is made only for main-category searches that have a
        // category id.
        if (fromWhere == ShopSearchType.fromMainCategory.value && categoryId.isNotEmpty()) {
            mViewModel.getBestSellerList(categoryId)
        }
    }

    /**
     * Returns the current categoryId, including any change made by category taps or the popup.
     */
    fun getClassifyItemBean(): String {
        return categoryId
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

}
