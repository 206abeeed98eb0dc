/*
 * Shows one category tab of a product special-topic page: a header with ad groups, a hot-sale list
 * with its own tag filter, and a paged list of recommended products with sort and tag filters.
 * Arguments from getInstance supply the IDs and any cached lists. initView builds the filter bars,
 * adapter and header, onResume and initData start the first requests through
 * GoodsSpecialTopicViewModel, and the observers in initViewObservable fill the adapters as
 * LiveData arrives. Adding to cart runs login check, purchase detail, an optional store notice, a
 * SKU popup, addCart and finally the cart animation. While the list scrolls, the filter bars move
 * between header containers and the pinned filterLayoutTop; the parent fragment is cast to
 * GoodsSpecialTopicFragment in several places, so it must be one.
 */
package com.chaos.module_shop.main.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.util.IMUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.common.model.Sort
import com.chaos.module_shop.common.model.SpecialInfo
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.common.utils.SmsUtils
import com.chaos.module_shop.common.view.GoodsTagPopView
import com.chaos.module_shop.common.view.MixSkuView
import com.chaos.module_shop.common.view.SkuView
import com.chaos.module_shop.common.view.StoreNoticeView
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicSubFragmentBinding
import com.chaos.module_shop.home.model.HomeAdGroupBean
import com.chaos.module_shop.home.model.ProductLabel
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.main.adapter.AdGroupSpecialAdapter
import com.chaos.module_shop.main.adapter.GoodsSpecialTopicAdapter
import com.chaos.module_shop.main.adapter.GoodsTagAdapter
import com.chaos.module_shop.main.adapter.HotSaleAdapter
import com.chaos.module_shop.main.adapter.HotSaleGridAdapter
import com.chaos.module_shop.main.viewmodel.GoodsSpecialTopicViewModel
import com.chaos.module_shop.skeleton.GoodsSpecialTopicSubSkeleton
import com.chaos.module_shop.util.AnimatorUtils
import com.chaos.rpc.LoginLoader
import com.fenmemex.im.model.IMMessageCard
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import com.library.flowlayout.FlowLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions2.RxPermissions

import im.manager.UserManager

import org.greenrobot.eventbus.EventBus

/**
 * The query state is pageNum, orderType, labelId and categoryIds; every product request reads
 * these fields at call time, so a caller must set them before calling doSearchProductList or
 * doSearchHotProductList.
 */
class GoodsSpecialTopicSubFragment : BaseMvvmFragment<ShopGoodsSpecialTopicSubFragmentBinding,GoodsSpecialTopicViewModel>(){
    /**
     * Screen height in pixels from getSHeight; once totalDy passes it, the parent's back-to-top
     * icon is shown.
     */
    private var mHeight = 0
    /**
     * Set by the first recommend-list result; onResume and initData load nothing more once it is
     * true.
     */
    private var loadedData = false
    private var activityNo: String? = ""
    private var categoryId: String? = ""
    /**
     * String flag handed to every product adapter built here; it is overwritten from the arguments
     * in initView and onResume.
     */
    private var isQuicklyAddToCart: String? = "0"
    /**
     * 1-based page of the recommend list. Sorting, picking a recommend tag and resetting the list
     * set it to 1, load-more adds one, and an empty page takes it back by one.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 20
    /**
     * Category filter for non-recommend queries; initView seeds it with categoryId, onResume
     * resets it to that single ID, and searchProducts replaces it.
     */
    private var categoryIds: ArrayList<String> = ArrayList()
    /**
     * Hot-tag filter bar, inflated without a parent so it can be moved between filterHotLayout and
     * the pinned filterLayoutTop.
     */
    private var filterHotView: View? = null
    /**
     * Read and then inverted by changeRecommedList: when false, a linear list is built and the
     * flag becomes true; when true, a two-column staggered grid is built and the flag becomes
     * false. So while the linear list is shown it is true.
     */
    var isHorizontalStyle = false
    /**
     * Empty means the default order used by the synthesis button; otherwise it holds a Sort
     * value's toString.
     */
    private var orderType = ""
    /**
     * Mirrors goodsAdapter.data after each page, so a style switch can refill the new adapter
     * without a request.
     */
    private var goodsList: List<ShopProductBean>? = ArrayList()
    /**
     * Both layouts live inside headerView and are looked up again each time changeRecommedList
     * rebuilds the header.
     */
    private var filterHotLayout: LinearLayout? = null
    private var filterLayout: LinearLayout? = null
    private var specialInfo: SpecialInfo? = null

    /**
     * Filtered and sorted ads, kept so a rebuilt header can show them again without a request.
     */
    private var adGroupList: List<HomeAdGroupBean>? = null
    private var hotProductList: List<ShopProductBean>? = null
    /**
     * Running sum of vertical scroll deltas; scrollToPostion zeroes it.
     */
    private var totalDy = 0
    private var hotSaleRv: RecyclerView? = null
    private var adGroupRv: RecyclerView? = null
    private var headerView: View? = null
    private var hotSaleAdapter: HotSaleAdapter? = null
    private var hotSaleGridAdapter: HotSaleGridAdapter? = null
    /**
     * Replaced on every style switch; the special-list observer checks isInitialized before it
     * uses it.
     */
    lateinit var goodsAdapter: GoodsSpecialTopicAdapter
    lateinit var fragmentStatePagerAdapter: FragmentStatePagerAdapter
    /**
     * Product whose cart button was last tapped; takeIM builds its chat card from it.
     */
    private var currentAddCartGoods: ShopProductBean? = null
    private var hotTagRv: RecyclerView? = null
    private var recommendTagRv: RecyclerView? = null

    /**
     * Recommend tag list. Index 0 is a synthetic "all" entry with an empty labelId, and the list
     * is built only from the first result that carries labels.
     */
    private var mProductLabel: MutableList<ProductLabel>? = null
    private var mHotProductLabel: MutableList<ProductLabel>? = null
    /**
     * Index of the selected tag in each list. A picked tag moves to index 1, so after any pick
     * these are 0 or 1.
     */
    private var mCurrentHotTagPos = 0
    private var mCurrentRecommentTagPos = 0

    private var goodsTagAdapter: GoodsTagAdapter? = null
    private var goodsHotTagAdapter: GoodsTagAdapter? = null
    private var ivChangeGoodsStyle: ImageView? = null
    /**
     * Label filter sent with recommend requests; a hot-tag pick swaps it in only for the duration
     * of its own request.
     */
    private var labelId: String? = ""
    var isSort = false
    var isBatch = false
    private var goodsTagPopView:BasePopupView? = null
    private var mNoticePopupView:BasePopupView? = null
    /**
     * Image of the tapped cart button, used as the start point of the cart animation.
     */
    private var mIvGoodsAddCart: ImageView? = null
    private var mAddCartUrl: String? = null
    private var mMode: Int? = null
    private var showTagMore: View? = null
    private var showHotTagMore: View? = null

    /**
     * The accessors below only read or replace fields; none of them starts a request or refreshes
     * a view.
     */
    fun getActivityNo(): String? {
        return activityNo
    }

    fun setActivityNo(activityNo: String?) {
        this.activityNo = activityNo
    }

    fun getCategoryId(): String? {
        return categoryId
    }

    fun setCategoryId(categoryId: String?) {
        this.categoryId = categoryId
    }

    fun isQuicklyAddToCart(): String? {
        return isQuicklyAddToCart
    }

    fun setQuicklyAddToCart(isQuicklyAddToCart: String?) {
        this.isQuicklyAddToCart = isQuicklyAddToCart
    }

    fun getPageNum(): Int {
        return pageNum
    }

    fun setPageNum(pageNum: Int) {
        this.pageNum = pageNum
    }

    fun getPageSize(): Int {
        return pageSize
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    fun getCategoryIds(): ArrayList<String> {
        return categoryIds
    }

    fun setCategoryIds(categoryIds: ArrayList<String>) {
        this.categoryIds = categoryIds
    }

    private lateinit var filterView: View
    private lateinit var tvSynthesis: TextView

    fun getFilterView(): View {
        return filterView
    }

    fun setFilterView(filterView: View) {
        this.filterView = filterView
    }

    fun getTvSales(): TextView {
        return tvSales
    }

    fun setTvSales(tvSales: TextView) {
        this.tvSales = tvSales
    }

    fun getTvSynthesis(): TextView {
        return tvSynthesis
    }

    fun setTvSynthesis(tvSynthesis: TextView) {
        this.tvSynthesis = tvSynthesis
    }

    fun getTvPrice(): TextView {
        return tvPrice
    }

    fun setTvPrice(tvPrice: TextView) {
        this.tvPrice = tvPrice
    }

    private lateinit var tvSales: TextView
    private lateinit var tvPrice: TextView
    private var skuView: SkuView? = null
    private var selectedProductForIM: GoodsSkuBean? = null


    fun getSkuView(): SkuView? {
        return skuView
    }

    fun setSkuView(skuView: SkuView?) {
        this.skuView = skuView
    }

    fun getSelectedProductForIM(): GoodsSkuBean? {
        return selectedProductForIM
    }

    fun setSelectedProductForIM(selectedProductForIM: GoodsSkuBean?) {
        this.selectedProductForIM = selectedProductForIM
    }

    fun getMHeight(): Int {
        return mHeight
    }

    fun setMHeight(mHeight: Int) {
        this.mHeight = mHeight
    }

    fun getLoadedData(): Boolean {
        return loadedData
    }

    fun setLoadedData(loadedData: Boolean) {
        this.loadedData = loadedData
    }

    fun getFilterHotView(): View? {
        return filterHotView
    }

    fun setFilterHotView(filterHotView: View?) {
        this.filterHotView = filterHotView
    }

    fun getIvChangeGoodsStyle(): ImageView? {
        return ivChangeGoodsStyle
    }

    fun setIvChangeGoodsStyle(ivChangeGoodsStyle: ImageView?) {
        this.ivChangeGoodsStyle = ivChangeGoodsStyle
    }

    /** 进购线类型 0-电商-海外购 1-电商-快消品*/
    private var businessLine: Int? = null
    /**
     * Prefix for statistics event names, set in initView for businessLine 0 or 1 and left null for
     * any other value.
     */
    private var businessString: String? = null

    fun getBusinessLine(): Int? {
        return businessLine
    }

    fun setBusinessLine(businessLine: Int?) {
        this.businessLine = businessLine
    }

    fun getBusinessString(): String? {
        return businessString
    }

    fun setBusinessString(businessString: String?) {
        this.businessString = businessString
    }

    fun getGoodsList(): List<ShopProductBean>? {
        return goodsList
    }

    fun setGoodsList(goodsList: List<ShopProductBean>?) {
        this.goodsList = goodsList
    }

    fun getHotSaleGridAdapter(): HotSaleGridAdapter? {
        return hotSaleGridAdapter
    }

    fun setHotSaleGridAdapter(hotSaleGridAdapter: HotSaleGridAdapter?) {
        this.hotSaleGridAdapter = hotSaleGridAdapter
    }

    fun getHotSaleAdapter(): HotSaleAdapter? {
        return hotSaleAdapter
    }

    fun setHotSaleAdapter(hotSaleAdapter: HotSaleAdapter?) {
        this.hotSaleAdapter = hotSaleAdapter
    }

    fun getSpecialInfo(): SpecialInfo? {
        return specialInfo
    }

    fun setSpecialInfo(specialInfo: SpecialInfo?) {
        this.specialInfo = specialInfo
    }

    fun getHeaderView(): View? {
        return headerView
    }

    fun setHeaderView(headerView: View?) {
        this.headerView = headerView
    }

    fun getHotSaleRv(): RecyclerView? {
        return hotSaleRv
    }

    fun setHotSaleRv(hotSaleRv: RecyclerView?) {
        this.hotSaleRv = hotSaleRv
    }

    fun getAdGroupRv(): RecyclerView? {
        return adGroupRv
    }

    fun setAdGroupRv(adGroupRv: RecyclerView?) {
        this.adGroupRv = adGroupRv
    }

    fun getHotTagRv(): RecyclerView? {
        return hotTagRv
    }

    fun setHotTagRv(hotTagRv: RecyclerView?) {
        this.hotTagRv = hotTagRv
    }

    fun getRecommendTagRv(): RecyclerView? {
        return recommendTagRv
    }

    fun setRecommendTagRv(recommendTagRv: RecyclerView?) {
        this.recommendTagRv = recommendTagRv
    }

    fun getShowTagMore(): View? {
        return showTagMore
    }

    fun setShowTagMore(showTagMore: View?) {
        this.showTagMore = showTagMore
    }

    fun getShowHotTagMore(): View? {
        return showHotTagMore
    }

    fun setShowHotTagMore(showHotTagMore: View?) {
        this.showHotTagMore = showHotTagMore
    }

    fun getFilterLayout(): LinearLayout? {
        return filterLayout
    }

    fun setFilterLayout(filterLayout: LinearLayout?) {
        this.filterLayout = filterLayout
    }

    fun getFilterHotLayout(): LinearLayout? {
        return filterHotLayout
    }

    fun setFilterHotLayout(filterHotLayout: LinearLayout?) {
        this.filterHotLayout = filterHotLayout
    }

    fun getAdGroupList(): List<HomeAdGroupBean>? {
        return adGroupList
    }

    fun setAdGroupList(adGroupList: List<HomeAdGroupBean>?) {
        this.adGroupList = adGroupList
    }

    fun getHotProductList(): List<ShopProductBean>? {
        return hotProductList
    }

    fun setHotProductList(hotProductList: List<ShopProductBean>?) {
        this.hotProductList = hotProductList
    }

    fun getTotalDy(): Int {
        return totalDy
    }

    fun setTotalDy(totalDy: Int) {
        this.totalDy = totalDy
    }

    fun getCurrentAddCartGoods(): ShopProductBean? {
        return currentAddCartGoods
    }

    fun setCurrentAddCartGoods(currentAddCartGoods: ShopProductBean?) {
        this.currentAddCartGoods = currentAddCartGoods
    }

    fun getMProductLabel(): MutableList<ProductLabel>? {
        return mProductLabel
    }

    fun setMProductLabel(mProductLabel: MutableList<ProductLabel>?) {
        this.mProductLabel = mProductLabel
    }

    fun getMHotProductLabel(): MutableList<ProductLabel>? {
        return mHotProductLabel
    }

    fun setMHotProductLabel(mHotProductLabel: MutableList<ProductLabel>?) {
        this.mHotProductLabel = mHotProductLabel
    }

    fun getMCurrentHotTagPos(): Int {
        return mCurrentHotTagPos
    }

    fun setMCurrentHotTagPos(mCurrentHotTagPos: Int) {
        this.mCurrentHotTagPos = mCurrentHotTagPos
    }

    fun getMCurrentRecommentTagPos(): Int {
        return mCurrentRecommentTagPos
    }

    fun setMCurrentRecommentTagPos(mCurrentRecommentTagPos: Int) {
        this.mCurrentRecommentTagPos = mCurrentRecommentTagPos
    }

    fun getGoodsTagAdapter(): GoodsTagAdapter? {
        return goodsTagAdapter
    }

    fun setGoodsTagAdapter(goodsTagAdapter: GoodsTagAdapter?) {
        this.goodsTagAdapter = goodsTagAdapter
    }

    fun getGoodsHotTagAdapter(): GoodsTagAdapter? {
        return goodsHotTagAdapter
    }

    fun setGoodsHotTagAdapter(goodsHotTagAdapter: GoodsTagAdapter?) {
        this.goodsHotTagAdapter = goodsHotTagAdapter
    }

    fun getLabelId(): String? {
        return labelId
    }

    fun setLabelId(labelId: String?) {
        this.labelId = labelId
    }

    fun getViewAtTag(): View? {
        return viewAtTag
    }

    fun setViewAtTag(viewAtTag: View?) {
        this.viewAtTag = viewAtTag
    }

    fun getLocation(): IntArray {
        return location
    }

    fun setLocation(location: IntArray) {
        this.location = location
    }

    fun getFilterHotLocation(): IntArray {
        return filterHotLocation
    }

    fun setFilterHotLocation(filterHotLocation: IntArray) {
        this.filterHotLocation = filterHotLocation
    }

    fun getMNoticePopupView(): BasePopupView? {
        return mNoticePopupView
    }

    fun setMNoticePopupView(mNoticePopupView: BasePopupView?) {
        this.mNoticePopupView = mNoticePopupView
    }

    fun getMIvGoodsAddCart(): ImageView? {
        return mIvGoodsAddCart
    }

    fun setMIvGoodsAddCart(mIvGoodsAddCart: ImageView?) {
        this.mIvGoodsAddCart = mIvGoodsAddCart
    }

    fun getMAddCartUrl(): String? {
        return mAddCartUrl
    }

    fun setMAddCartUrl(mAddCartUrl: String?) {
        this.mAddCartUrl = mAddCartUrl
    }

    fun getMMode(): Int? {
        return mMode
    }

    fun setMMode(mMode: Int?) {
        this.mMode = mMode
    }

    fun getInit(): Boolean {
        return init
    }

    fun setInit(init: Boolean) {
        this.init = init
    }


    private var viewAtTag: View? = null
    /**
     * Screen coordinates of filterLayout, refilled on each scroll event and compared with the
     * parent's title and tab height.
     */
    private var location = intArrayOf(0, 0)
    private var filterHotLocation = intArrayOf(0, 0)


    companion object {
        // Arguments are read back in initView and onResume. pageNum and businessLine are stored
        // only when non-null, and Bundle.getInt returns 0 for a missing key, so a missing pageNum
        // keeps page 1 and a missing businessLine is read as 0.
        fun getInstance(activityNo: String, categoryId: String,isQuicklyAddToCart:String,businessLine: Int?, specialInfo: SpecialInfo?,pageNum:Int?): Fragment {
            val fragment = GoodsSpecialTopicSubFragment()
            val bundle = Bundle()
            bundle.putString("activityNo", activityNo)
            bundle.putString("categoryId", categoryId)
            bundle.putString("isQuicklyAddToCart", isQuicklyAddToCart)
            if (pageNum!=null){
                bundle.putInt("pageNum", pageNum)
            }
            bundle.putSerializable("specialInfo", specialInfo)
            businessLine?.let {
                bundle.putInt("businessLine", businessLine)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Adjust-pan mode makes the soft keyboard shift the window instead of resizing it, which
        // keeps the bottom SKU popups in place while a quantity is typed.
        mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
    }

    override fun onBindLayout(): Int {
        return R.layout.shop_goods_special_topic_sub_fragment
    }

    /**
     * Each observer clears the loading or skeleton status first, so a view shown by
     * showLoadingView is hidden on success and on error alike.
     */
    override fun initViewObservable() {
        mViewModel.apply {
            // Handles each recommend-list page; the parent's change-loading view is hidden and
            // loadedData is set before anything else.
            getLiveDataSpecialList()?.observe(this@GoodsSpecialTopicSubFragment,{ it->
                clearStatus()
                loadedData = true
                (parentFragment as GoodsSpecialTopicFragment).hideChangeLoading()
                // pageNum 1 means a fresh query (first load, new sort, new tag or new category),
                // so the list is replaced instead of appended and load-more is enabled again.
                if (pageNum == 1) {
                    // Load-more is enabled again, because an earlier empty page may have marked
                    // the list as complete.
                    mBinding?.smartRefresh?.setNoMoreData(false)
                    // A result that arrives before any adapter exists is dropped, although
                    // loadedData is already set.
                    if (!this@GoodsSpecialTopicSubFragment::goodsAdapter.isInitialized) {
                        return@observe
                    }
                    goodsAdapter.setNewData(it.data?.list)
                    goodsList = goodsAdapter.data
                    sendRecommdData(SpecialInfo(goodsList = goodsList, pageNum = pageNum))
                    if (ValidateUtils.isValidate(it.data?.list)){
                        mBinding?.apply {
                            // The bar is added back only when it has no place in the header or the
                            // pinned container; adding a view that already has a parent would
                            // throw.
                            if (filterView?.parent != filterLayout && filterView?.parent != mBinding?.filterLayoutTop){
                                filterLayout?.addView(filterView)
                            }
                        }
                    }
                    // Labels are read only while none are held, so later pages and tag reloads
                    // keep the existing order and selection.
                    if (!ValidateUtils.isValidate(mProductLabel)){
                        if (it.data?.aggs!=null){
                            mProductLabel = it.data?.aggs!!.productLabel?.toMutableList()
                        }
                        if (ValidateUtils.isValidate(mProductLabel)){
                            // Synthetic first entry that clears the label filter; it starts
                            // selected.
                            val label = ProductLabel()
                            label.labelName = getString(R.string.all)
                            label.labelId = ""
                            label.isSelect = true
                            mProductLabel?.add(0,label)
                            goodsTagAdapter = GoodsTagAdapter()
                            recommendTagRv?.let { rv ->
                                updateProductLabel(mProductLabel, goodsTagAdapter, rv)
                            }
                        }
                    }
                } else {
                    // Later pages are appended and the mirror list is refreshed from the adapter.
                    it.data?.list?.let {
                        goodsAdapter.addData(it!!)
                        goodsList = goodsAdapter.data
                        sendRecommdData(SpecialInfo(goodsList = goodsList, pageNum = pageNum))
                    }

                    // The load-more finishes at once and reports no more data when the page came
                    // back empty.
                    mBinding?.smartRefresh?.finishLoadMore(0,true,!ValidateUtils.isValidate(it.data?.list))
                    if (!ValidateUtils.isValidate(it.data?.list)){
                        // Steps back so the next load-more asks for the same page again; for
                        // example, an empty page 3 leaves pageNum at 2, and the next swipe asks
                        // for 3.
                        pageNum --
                    }
                }
                // Analytics for the product IDs of this page. The event is "switch_category" on
                // page 1 and "scroll_product" later, and specialId stays empty unless the parent
                // is GoodsSpecialTopicFragment.
                if(ValidateUtils.isValidate(it.data?.list)){
                    val skuList = arrayListOf<String?>()
                    it.data?.list?.forEach {
                        skuList.add(it?.productId)
                    }
                    val parent = parentFragment
                    var id = ""
                    if (parent is GoodsSpecialTopicFragment){
                        id = parent.getSpecialId()
                    }
                    var tp = if (pageNum == 1){
                        "switch_category"
                    }else{
                        "scroll_product"
                    }
                    mixpanel("special","$tp", hashMapOf("productId" to skuList, "specialId" to id, "categoryId" to categoryId.toString()))
                }
            })
            // The hot list arrives as one block of up to 100 items and rebuilds the hot-sale
            // section of the header each time.
            getLiveDataHotList()?.observe(this@GoodsSpecialTopicSubFragment,{ it->
                it.data?.list?.let { list ->
                    this@GoodsSpecialTopicSubFragment.hotProductList = list
                    // Also posted through sendRecommdData, which only forwards it on the "-1" tab.
                    initHotSale(list)
                    sendRecommdData(SpecialInfo(hotGoodsList = list))
                    if (ValidateUtils.isValidate(it.data?.list)){
                        mBinding?.apply {

                            if (filterHotView?.parent != mBinding?.filterLayoutTop && filterHotView?.parent != filterHotLayout){
                                filterHotLayout?.addView(filterHotView)
                            }
                        }
                    }
                    // Hot labels are built once, and only when the hot list itself is non-empty.
                    if (ValidateUtils.isValidate(hotProductList) && !ValidateUtils.isValidate(mHotProductLabel)) {
                        if (it.data?.aggs!=null){
                            mHotProductLabel = it.data?.aggs!!.productLabel?.toMutableList()
                        }
                        if (ValidateUtils.isValidate(mHotProductLabel)){
                            val label = ProductLabel()
                            label.labelName = getString(R.string.all)
                            label.labelId = ""
                            label.isSelect = true
                            mHotProductLabel?.add(0,label)
                            goodsHotTagAdapter = GoodsTagAdapter()
                            hotTagRv?.let { rv ->
                                updateProductLabel(mHotProductLabel, goodsHotTagAdapter, rv)
                            }
                            // Marks each hot label so that the shared click handler in
                            // updateProductLabel can tell the hot list from the recommend list.
                            // The objects are the same ones the adapter holds, so the marking
                            // reaches it after binding.
                            mHotProductLabel?.forEach {
                                it.isHot = true
                            }
                        }
                    }
                }
                if(ValidateUtils.isValidate(it.data?.list)){
                    val skuList = arrayListOf<String?>()
                    it.data?.list?.forEach {
                        skuList.add(it?.productId)
                    }
                    val parent = parentFragment
                    var id = ""
                    if (parent is GoodsSpecialTopicFragment){
                        id = parent.getSpecialId()
                    }
                    // The event type here follows the recommend list's pageNum, not the hot list's
                    // own page.
                    var tp = if (pageNum == 1){
                        "switch_category"
                    }else{
                        "scroll_product"
                    }
                    mixpanel("special","$tp", hashMapOf("productId" to skuList, "specialId" to id, "categoryId" to categoryId.toString()))
                }
            })
            // Only ad types "3" to "8" are kept, ordered by their sort field.
            adGroup?.observe(this@GoodsSpecialTopicSubFragment) {
                val data = it.data?.list?.filter {
                    it.advertiseType == "3" || it.advertiseType == "4" || it.advertiseType == "5" || it.advertiseType == "6"||it.advertiseType == "7" || it.advertiseType == "8"
                }?.sortedBy { it.sort }
                val size = data?.size
                var currentAdType = "0"
                // 连续的非类型3广告位合并显示, 设置顶部直角和底部圆角
                data?.forEachIndexed { index, homeAdGroupBean ->
                    size?.let {
                        // With more than one ad, runs of ads other than type 3 share one card. For
                        // types [4,5,3,6]: index 0 gets a square top; index 1 gets a square top
                        // and a round bottom because type 3 follows; index 2 is type 3 and gets
                        // neither; index 3 follows a type 3, so it only gets a round bottom as the
                        // last item.
                        if (it>1){
                            if (currentAdType != "3" && homeAdGroupBean.advertiseType != "3") {
                                homeAdGroupBean.showTopRectangle = true
                                if (index == size - 1 && homeAdGroupBean.advertiseType != "3") {
                                    homeAdGroupBean.showBottomCircular = true
                                }
                                if (index < size - 1 && data[index + 1].advertiseType == "3" && homeAdGroupBean.advertiseType != "3") {
                                    homeAdGroupBean.showBottomCircular = true
                                }
                            }else if (currentAdType == "3" && homeAdGroupBean.advertiseType != "3") {
                                if (index == size-1){
                                    homeAdGroupBean.showBottomCircular = true
                                }
                            }
                            // Ads without a type count as "0", which the next item treats like any
                            // other non-3 ad.
                            currentAdType = homeAdGroupBean.advertiseType?:"0"
                        }else{
                            // A single ad that is not type 3 only gets round bottom corners.
                            if (homeAdGroupBean.advertiseType != "3") {
                                homeAdGroupBean.showBottomCircular = true
                            }
                        }
                    }

                }
                // The cache keeps its old value on a null result, but the header is still redrawn
                // with whatever arrived.
                data?.let {
                    adGroupList = it
                }
                updateAdGroup(data)
            }
            // Reply to the IM request from the store notice; the first customer-service operator
            // in the list becomes the chat partner.
            getStoreCustomerListData()?.observe(this@GoodsSpecialTopicSubFragment) { it ->
                clearStatus()
                if (!it.data.isNullOrEmpty()) {
                    takeIM(it.data?.get(0)?.operatorNo)
                }
            }
            // After a cart add, any open SKU popup is closed and the cart animation runs.
            addCartSuc?.apply {
                observe(this@GoodsSpecialTopicSubFragment, Observer {
                    clearStatus()
                    ToastUtil.showToast(ToastUtil.LEVEL_I, getString(R.string.add_cart_successful))
                    if (skuView != null) {
                        skuView?.dismiss()
                    }
                    if (mixSkuView != null){
                        mixSkuView?.dismiss()
                    }
                    addCartAnimation()
                })
            }
            // Errors close the SKU popups and show the message in a dialog with only an OK button.
            errorInfo?.apply {
                observe(this@GoodsSpecialTopicSubFragment, Observer {

                    if (skuView != null) {
                        skuView?.dismiss()
                    }
                    if (mixSkuView != null){
                        mixSkuView?.dismiss()
                    }
                    clearStatus()
                    it?.apply {
                        errorInfo?.let {
                            getCommonConfirmDialog(this@GoodsSpecialTopicSubFragment, mActivity, "", it,
                                "", getString(R.string.ok), {},
                                {}, true
                            ).show()
                        }
                    }
                })
            }
            // Purchase detail for the tapped product. With storeTips "1" the store notice comes
            // first, and its confirm button leads on to the same SKU popup choice.
            goodsSkuBean?.observe(this@GoodsSpecialTopicSubFragment) {
                clearStatus()
                it.data?.apply {
                    if (storeTips  == "1"){
                        showStoreNotice(0, this)
                    }else{
                        isShowMixPop(this)
                    }
                }
            }

            // Transport errors only close the popups; no message is shown here.
            getRpcErrorInfo?.observe(this@GoodsSpecialTopicSubFragment,{it ->
                clearStatus()
                if (skuView != null) {
                    skuView?.dismiss()
                }
                if (mixSkuView != null){
                    mixSkuView?.dismiss()
                }
            })
        }
    }

     /**
      * Animates from the tapped cart image to the parent's cart icon and shakes that icon at the
      * end; nothing happens until an addCart callback has stored the image.
      */
     private fun addCartAnimation() {
         if (mIvGoodsAddCart != null) {
             if (context != null) {
                 AnimatorUtils.doCartAnimator(
                     mActivity,
                     mIvGoodsAddCart,
                     (parentFragment as GoodsSpecialTopicFragment).cartView,
                     (parentFragment as GoodsSpecialTopicFragment).getCartParentView(),
                 ) {
                     (parentFragment as GoodsSpecialTopicFragment).cartShake()
                 }
             }
        }
    }

    /**
     * Set at the end of initView; onResume waits for it before it starts the first load.
     */
    private var init = false

    /**
     * Reads the arguments, builds the filter bars, picks the list style and builds adapter and
     * header through changeRecommedList.
     */
    override fun initView() {
        mHeight = getSHeight()
        activityNo = arguments?.getString("activityNo")
        categoryId = arguments?.getString("categoryId")
        // The fragment's own category is the first entry of the category filter.
        categoryId?.let { categoryIds.add(it) }
        isQuicklyAddToCart = arguments?.getString("isQuicklyAddToCart")
        // A missing key reads as 0 here, so a missing businessLine is handled like 0.
        businessLine = arguments?.getInt("businessLine")
        // Cached lists let the header and list render before any request returns; initData later
        // removes this argument.
        if (arguments?.getSerializable("specialInfo") != null) {
            specialInfo = arguments?.getSerializable("specialInfo") as SpecialInfo
            if (specialInfo?.goodsList?.isNotEmpty() == true) {
                goodsList = specialInfo?.goodsList
            }
            if (specialInfo?.hotGoodsList?.isNotEmpty() == true) {
                hotProductList = specialInfo?.hotGoodsList
            }
            if (specialInfo?.adverList?.isNotEmpty() == true) {
                adGroupList = specialInfo?.adverList
            }
        }

        // Only a positive page number replaces the default of 1.
        if (arguments?.getInt("pageNum")!=null) {
            arguments?.getInt("pageNum")?.let {
                if (it>0){
                    pageNum = it
                }
            }
        }
        // Inflated without a parent so the bar can later be added to filterLayout or the pinned
        // container.
        filterView = layoutInflater.inflate(R.layout.layout_filter, null)
        filterView?.findViewById<TextView>(R.id.filters)?.visibility = View.GONE
        filterView?.findViewById<View>(R.id.divider)?.visibility = View.GONE
        filterView?.findViewById<View>(R.id.iv_change_style)?.visibility = View.VISIBLE
        tvSynthesis = filterView?.findViewById(R.id.synthesis_volume) as TextView
        tvSales = filterView?.findViewById(R.id.sales_volume) as TextView
        tvPrice = filterView?.findViewById(R.id.price) as TextView
        ivChangeGoodsStyle = filterView?.findViewById(R.id.iv_change_style) as ImageView?
        recommendTagRv = filterView?.findViewById(R.id.rv_recommend_tag) as RecyclerView?
        showTagMore = filterView?.findViewById(R.id.show_more_tag)

        filterHotView =
            layoutInflater.inflate(R.layout.layout_hot_filter, null)

        hotTagRv = filterHotView?.findViewById(R.id.rv_hot_tag) as RecyclerView?
        showHotTagMore = filterHotView?.findViewById(R.id.show_more_hot_tag)

        // businessString stays null for any other businessLine.
        businessLine?.let {
            if (it == 0){
                businessString = "【电商-海外购】"
            }else if ( it == 1){
                businessString = "【电商-快消品】"
            }
        }

        // Style type 4 sets false, so the linear list is built; type 1 and any other value set
        // true, so the two-column grid is built.
        if (GlobalVarUtils.getSpcialStyleType() == 1){
            isHorizontalStyle = true
        }else if (GlobalVarUtils.getSpcialStyleType() == 4){
            isHorizontalStyle = false
        }else{
            isHorizontalStyle = true
        }
        changeRecommedList()

        // Pull-to-refresh is turned off; only load-more is used.
        mBinding?.smartRefresh?.setEnableRefresh(false)
        init = true
    }

    /**
     * Arguments are read again on each resume; categoryIds goes back to the single categoryId,
     * which drops a selection made through searchProducts.
     */
    override fun onResume() {
        super.onResume()
        categoryId = arguments?.getString("categoryId")
        categoryIds.clear()
        categoryIds.add(categoryId.toString())

        isQuicklyAddToCart = arguments?.getString("isQuicklyAddToCart")
        // The parent's selected child categories are kept only when this resume follows a
        // selection from the popup.
        if (!isSelectedByPopView){
            (parentFragment as GoodsSpecialTopicFragment).selectedChildPositions.clear()
        }
        if (arguments?.getSerializable("specialInfo") != null) {
            specialInfo = arguments?.getSerializable("specialInfo") as SpecialInfo
        }
        // The first load waits until the view is set up, the fragment is resumed and nothing has
        // loaded yet.
        if (!loadedData && init && isResumed) {
            activityNo = arguments?.getString("activityNo")
            if (activityNo?.isNotEmpty() == true){
                activityNo?.let{
                    initData()
                }
            }
        }
        // The pop-view flag affects a single resume only.
        isSelectedByPopView = false
    }

    /**
     * Set by a caller before the fragment resumes; onResume and onPause reset it.
     */
    var isSelectedByPopView = false

    override fun onPause() {
        super.onPause()
        isSelectedByPopView = false
    }

    /**
     * Fewer than 3 products use a one-column HotSaleAdapter, and more use a three-column
     * HotSaleGridAdapter; for example, 2 products give a list of two rows, and 5 give a grid with
     * rows of 3 and 2.
     */
    private fun initHotSale(productList: List<ShopProductBean>?) {
        if (productList?.size!!<3){
            // Tapping the cart asks for login first and stops there; otherwise it loads purchase
            // details, whose observer opens the SKU popup.
            var hotSaleAdapter = HotSaleAdapter(onClickListener = object : HotSaleAdapter.OnClickListener {
                override fun addCart(productBean: ShopProductBean, goodsAddCart: ImageView?, url: String) {
                    mIvGoodsAddCart = goodsAddCart
                    mAddCartUrl = url
                    if (!LoginLoader.instance.isLogin()) {
                        ARouter.getInstance().build("/home/login_activity").withString("businessLine","TinhNow").navigation()
                        return
                    }
                    currentAddCartGoods = productBean
                    showLoadingView()
                    mViewModel.getAddPurchaseDetail(productBean.productId)
                }
            }, globalTagSpan = ImageUtils.getGlobalTag(context,12f))
            this.hotSaleAdapter = hotSaleAdapter
            hotSaleAdapter?.setIsQuicklyAddToCart(isQuicklyAddToCart ?: "")
            hotSaleRv?.apply {
                adapter = hotSaleAdapter
                layoutManager = GridLayoutManager(context,1)
            }
            hotSaleAdapter?.setNewData(productList)
            hotSaleAdapter?.setOnItemClickListener { adapter, view, position ->
                (adapter.data.get(position) as ShopProductBean).apply {
                    RouterUtil.navigateTo(mRouter.build("/shop/goods_detail").withString("productId",productId), 0)
                }
            }
        }else{
            var hotSaleGridAdapter = HotSaleGridAdapter(onClickListener = object : HotSaleGridAdapter.OnClickListener {
                override fun addCart(productBean: ShopProductBean, goodsAddCart: ImageView?, url: String) {
                    mIvGoodsAddCart = goodsAddCart
                    mAddCartUrl = url
                    if (!LoginLoader.instance.isLogin()) {
                        ARouter.getInstance().build("/home/login_activity").withString("businessLine","TinhNow").navigation()
                        return
                    }
                    currentAddCartGoods = productBean
                    showLoadingView()
                    mViewModel.getAddPurchaseDetail(productBean.productId)
                }
            }, globalTagSpan = ImageUtils.getGlobalTag(context,10f))
            this.hotSaleGridAdapter = hotSaleGridAdapter
            hotSaleGridAdapter?.setIsQuicklyAddToCart(isQuicklyAddToCart ?: "")
            hotSaleRv?.apply {
                adapter = hotSaleGridAdapter
                layoutManager = GridLayoutManager(context,3)
            }
            // If any product has freightSetting "1" or is on sale, every product gets that tag, so
            // the grid cells show tags evenly.
            productList?.forEach {
                if (it.freightSetting == "1"){
                    productList?.forEach {
                        it.isShowFreightTag = true
                    }
                }
                if (it.sale){
                    productList?.forEach {
                        it.isShowSaleTag = true
                    }
                }
                if (it.isShowFreightTag && !it.isShowSaleTag){
                }
            }
            hotSaleGridAdapter?.setNewData(productList)
            hotSaleGridAdapter?.setOnItemClickListener { adapter, view, position ->
                (adapter.data.get(position) as ShopProductBean).apply {
                    RouterUtil.navigateTo(mRouter.build("/shop/goods_detail").withString("productId",productId), 0)
                }
            }
        }

    }

    /**
     * A new adapter is bound on each call, which replaces the old ad rows and makes the section
     * visible even for null data.
     */
    private fun updateAdGroup(data: List<HomeAdGroupBean>?) {
        adGroupRv?.apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(context)
            val adGroupSpecialAdapter = AdGroupSpecialAdapter()
            adGroupSpecialAdapter.bindToRecyclerView(adGroupRv)
            adGroupSpecialAdapter.setNewData(data)
        }
    }

    /**
     * Runs only once, for a non-empty activityNo, before the first load, and while resumed. It
     * starts the recommend list, the hot list and the ad groups.
     */
    override fun initData() {
        if (activityNo?.isNotEmpty() == true && !loadedData && isResumed) {
            activityNo?.apply {
                    loadRecommendData()
                    doSearchHotProductList()
                    mViewModel.getAdGroup(this)
            }
        }
        // The cached lists are dropped so that a later view creation does not show them again.
        arguments?.remove("specialInfo")
    }

    private fun loadRecommendData() {
        doSearchProductList()
        doSearchHotProductList()
    }

    /**
     * Shows the store's purchase tips. The chat, call and SMS buttons reach the store, and confirm
     * goes on to the SKU popup.
     */
    private fun showStoreNotice(mode: Int, productBean: GoodsSkuBean) {
        if (context!=null) {
            mNoticePopupView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true) // 点击外部消失
                .enableDrag(false)
                .asCustom(
                        StoreNoticeView(context!!, productBean.purchaseTipsStore,object : StoreNoticeView.OnClickListener{
                            override fun takeIM() {
                                showLoadingView("")
                                // The chat request is answered by the store-customer observer,
                                // which calls takeIM.
                                setSelectedProductForIM(productBean)
                                mViewModel.getStoreCustomerList(productBean.storeNo)
                            }

                            override fun takePhone() {
                                productBean.storePhone?.apply {
                                    takeCall(this)
                                }
                            }

                            override fun takeSMS() {
                                productBean.storePhone?.apply {
                                    SmsUtils.sendSMS(context,this,"")
                                }
                            }

                            override fun confirm(type:Int) {
                                this@GoodsSpecialTopicSubFragment.isShowMixPop(productBean)
                            }

                        },mode)
                ).show()
        }
    }

    /**
     * Products with stage prices enabled use the mixed SKU popup; any other value uses the plain
     * SKU popup.
     */
    fun isShowMixPop(goodsSkuBean: GoodsSkuBean) {
        if (goodsSkuBean?.batchPriceInfo?.enabledStagePrice == 1){
            showMixSkuView(goodsSkuBean)
        }else{
            showSkuView(goodsSkuBean)
        }
    }

    fun getMixSkuView(): BasePopupView? {
        return mixSkuView
    }

    fun setMixSkuView(mixSkuView: BasePopupView?) {
        this.mixSkuView = mixSkuView
    }

    private var mixSkuView:BasePopupView? = null
    /**
     * Stored in mixSkuView so that the success and error observers can close it.
     */
    private fun showMixSkuView(goodsSkuBean: GoodsSkuBean) {
        if (context!=null) {
            mixSkuView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(true) // 点击外部消失
                .enableDrag(false)
                .asCustom(
                    MixSkuView(
                        context!!,
                        mode = 0,
                        goodsSkuBean = goodsSkuBean,
                        object : MixSkuView.OnMixSkuViewListener {
                            // Submits the cart add and records a special_add_cart analytics event
                            // with the goods ID.
                            override fun submit(cartBean: CartAddTinhParmsBean) {
                                showLoadingView()
                                mViewModel.addCart(cartBean)
                                var parent = parentFragment
                                var id = ""
                                if (parent is GoodsSpecialTopicFragment){
                                    id = parent.getSpecialId()
                                }
                                mixpanel("special","special_add_cart", hashMapOf("productId" to cartBean.goodsId, "specialId" to id))
                            }

                            override fun hideSofekey() {
                                hideSoftInput()
                            }

                            override fun onDestroy() {
                            }

                        },
                        true,
                        false,
                        goodsSkuBean.productId,
                    )
                )
            mixSkuView?.show()
        }
    }

    /**
     * A fresh SkuView is built for each product and stored so that the observers can close it.
     */
    private fun showSkuView(productBean: GoodsSkuBean) {
        if (context != null) {
            val skuPop =
                XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .moveUpToKeyboard(false)
                    .dismissOnTouchOutside(true) // 点击外部消失
                    .enableDrag(false)
            // The popup gets copies of the SKU and spec lists together with the store, product and
            // purchase-limit data.
            val skuView = SkuView(context!!,mActivity, productBean.skus.toMutableList(), productBean.specs.toMutableList(),productBean.storeNo,productBean.productId,
                productBean.purchaseTips, productBean.goodsLimitBuy, productBean.maxLimit)
            this.skuView = skuView
            skuView.iSkuClickListener = 
                object : SkuView.ISkuClickListener {
                    override fun submit(cartBean: CartAddTinhParmsBean) {
                        showLoadingView()
                        mViewModel.addCart(cartBean)
                    }
                }
            

            skuPop.asCustom(
                skuView as BasePopupView
            ).show()
        }
    }


    /**
     * Opens the IM route for the operator with a product card built from currentAddCartGoods. The
     * card data is turned into JSON and URL-encoded so it can travel as a single query value.
     */
    private fun takeIM(operatorNo: String?) {
        var scene = IMUtil.routeUrlParams(IMUtil.SCENE_TINHNOW_CONSULT,"TinhNow")
        var merchantIsOpen = UserManager.USER_TYPE_SHOP
        var card = IMMessageCard("10",currentAddCartGoods?.thumbnail,currentAddCartGoods?.productName,formatPrice(currentAddCartGoods?.price),"/",context?.resources?.getString(R.string.im_send_btn))
        var url = "SuperApp://SuperApp/im?operatorNo=${operatorNo}&operatorType=${merchantIsOpen}${scene}&card=${Uri.encode(GsonUtils.toJson(card.data))}"
        RouteUtil.getValidRoute(url)
    }

    /**
     * Asks the user to confirm the cleaned number. Only after confirmation is CALL_PHONE
     * requested, and the call starts only when it is granted; a denial does nothing.
     */
    fun takeCall(phoneNum: String) {
        val number = PhoneUtils.callNumFilter(phoneNum)
        getCommonConfirmDialog(
            this,
            mActivity,
            "",
            getString(R.string.call_merchant) + ":" + number,
            getString(R.string.Cancel),
            getString(R.string.Confirm),
            {
                RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE).subscribe { permission ->
                    if (permission.granted) {
                        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")))
                    }
                }
            }, {}, false).show()
    }

    /**
     * The listeners sit on the filter bar views, which are inflated once in initView, so they
     * survive header rebuilds.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page moves forward before the request; the observer moves it back if the
                // page is empty.
                pageNum++
                doSearchProductList()
            }

        })
        goodsItemClick()
        filterLayout?.apply {
            showSoftInput(tvSynthesis)
            tvSynthesis?.setTextColor(context.resources?.getColor(R.color.color_FC821A_New)!!)
            // Synthesis sort clears orderType, which selects the default order.
            tvSynthesis.clicks().subscribe {
                tvSynthesis?.setTextColor(context.resources.getColor(R.color.color_FC821A_New))
                tvSales?.setTextColor(context.resources.getColor(R.color.color_343B4D))
                tvPrice?.setTextColor(context.resources.getColor(R.color.color_343B4D))
                tvPrice?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.expanded_icon, 0)
                orderType = ""
                getProductListBySort()
            }

            // Sales sort always requests descending sales.
            tvSales.clicks().subscribe {
                tvSales?.setTextColor(context.resources.getColor(R.color.color_FC821A_New))
                tvPrice?.setTextColor(context.resources.getColor(R.color.color_343B4D))
                tvSynthesis?.setTextColor(context.resources.getColor(R.color.color_343B4D))
                tvPrice?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.expanded_icon, 0)
                orderType = Sort.SALES_DESC.toString()
                getProductListBySort()
            }

            tvPrice.clicks().subscribe {
                tvPrice?.setTextColor(context.resources.getColor(R.color.color_FC821A_New))
                tvSales?.setTextColor(context.resources.getColor(R.color.color_343B4D))
                tvSynthesis?.setTextColor(context.resources.getColor(R.color.color_343B4D))
                // Price alternates: the first tap sets PRICE_ASC, the next PRICE_DESC, then ASC
                // again; coming from another sort always starts at ASC.
                if (orderType == Sort.PRICE_ASC.toString()) {
                    tvPrice?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.price_desc,
                        0
                    )
                    orderType = Sort.PRICE_DESC.toString()
                } else {
                    orderType = Sort.PRICE_ASC.toString()
                    tvPrice?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.price_acs, 0)
                }
                getProductListBySort()
            }
            // If the recommend bar is still in the header, the list is scrolled first so that the
            // popup anchor sits near the top.
            showTagMore?.let{ it ->
                it.clicks()?.subscribe {
                    if (filterView?.parent != mBinding?.filterLayoutTop){
                        mBinding?.recyclerViewProducts?.scrollBy(0,filterLayout?.top ?: -filterView?.height!!)
                    }
                    showGoodsTagPop(mProductLabel, GoodsSpecialTopicFragment.SpecialProductType.recommend)
                }
            }

            // The hot bar opens the same popup with the hot labels; no scroll is done first.
            showHotTagMore?.let{ it ->
                it.clicks()?.subscribe {
                    showGoodsTagPop(mHotProductLabel, GoodsSpecialTopicFragment.SpecialProductType.hot)
                }
            }
        }
        ivChangeGoodsStyle?.let{ it ->
            it.clicks()?.subscribe {
                // Switching style is ignored while the list is empty; afterwards it jumps to
                // position 1, the first product after the header.
                if (goodsList?.isEmpty() == true){
                    return@subscribe
                }
                changeRecommedList()
                StatisticsUtils.onClickAction(context, "${businessString}商品专题_点击商品样式切换按钮")
                mBinding?.recyclerViewProducts?.scrollToPosition(1)
            }
        }
        initScrollListener()
    }

    /**
     * Zeroes the scroll sum around the jump, since scrollToPosition moves the list without the
     * per-pixel deltas the listener would add up.
     */
    private fun scrollToPostion(postion: Int){
        totalDy = 0
        mBinding?.recyclerViewProducts?.scrollToPosition(postion)
        totalDy = 0
    }

    /**
     * Builds a new product adapter and layout manager for the style the flag selects, refills it
     * from goodsList, flips the flag and icon, then builds a new header for the new adapter.
     */
    private fun changeRecommedList() {
        if (!isHorizontalStyle){

            // Used when the flag is false: one product per row in a linear list.
            goodsAdapter = GoodsSpecialTopicAdapter(R.layout.item_goods_special_vertical, goodsAdapterListener,ImageUtils.getGlobalTag(context,12f),
                GoodsSpecialTopicFragment.SpecialGoodsStyle.horizontal_style
            )
            goodsAdapter?.setIsQuicklyAddToCart(isQuicklyAddToCart ?: "")
            mBinding?.recyclerViewProducts?.apply {
                adapter = goodsAdapter
                layoutManager = LinearLayoutManager(this@GoodsSpecialTopicSubFragment.context)
            }
            if (goodsList?.isNotEmpty() == true) {
                goodsAdapter?.setNewData(goodsList)
            }
            goodsItemClick()
            isHorizontalStyle = true
            ivChangeGoodsStyle?.setImageResource(R.mipmap.icon_change_style_vertical)

        } else if (isHorizontalStyle){
            // Used when the flag is true: a two-column staggered grid.
            goodsAdapter = GoodsSpecialTopicAdapter(
                onClickListener = goodsAdapterListener,
                globalTagSpan = ImageUtils.getGlobalTag(
                    context,
                    12f
                ),
                goodsStyle = GoodsSpecialTopicFragment.SpecialGoodsStyle.vertical_style
            )
            goodsAdapter?.setIsQuicklyAddToCart(isQuicklyAddToCart ?: "")
            mBinding?.recyclerViewProducts?.apply {
                adapter = goodsAdapter
                layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            }
            if (goodsList?.isNotEmpty() == true) {
                goodsAdapter?.setNewData(goodsList)
            }
            goodsItemClick()
            isHorizontalStyle = false
            ivChangeGoodsStyle?.setImageResource(R.mipmap.icon_change_style)
        }
        // The filter bars are removed from the old header's containers, because they are added
        // again into the new header later.
        headerView?.let {
            // The bars keep no parent afterwards, so the observers and the scroll listener can add
            // them to the new header.
            goodsAdapter?.removeHeaderView(it)
            filterLayout?.removeAllViews()
            filterHotLayout?.removeAllViews()
        }
        // Inflating without a parent drops the root layout params, so full width and wrap-content
        // height are set by hand.
        headerView = layoutInflater.inflate(R.layout.special_header_view, null)
        headerView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        hotSaleRv = headerView?.findViewById<RecyclerView>(R.id.hotsale_recyclerview)
        adGroupRv = headerView?.findViewById<RecyclerView>(R.id.recycler_view_ad_group)
        filterLayout = headerView?.findViewById<LinearLayout>(R.id.filter_layout)
        filterHotLayout = headerView?.findViewById<LinearLayout>(R.id.filter_hot_layout)
        goodsAdapter?.addHeaderView(headerView)
        // Cached ads and hot products fill the new header without new requests.
        if (adGroupList?.isNotEmpty() == true) {
            updateAdGroup(adGroupList)
        }
        if (hotProductList?.isNotEmpty() == true) {
            hotProductList?.let { initHotSale(it) }
        }
    }

    /**
     * Opens product detail with the special-topic action tag and records a click event. A second
     * event is added only when the parent's actionTag is the home banner, home entry grid or home
     * ad group tag.
     */
    private fun goodsItemClick() {
        goodsAdapter?.setOnItemClickListener { adapter, view, position ->
            var tag = (parentFragment as GoodsSpecialTopicFragment).actionTag
            var bean = goodsAdapter.data.get(position)
            RouterUtil.navigateTo(mRouter.build("/shop/goods_detail").withString("productId",bean.productId).withString("action_tag",Constans.TINHNOW.ActionTag.SHOP_SPECIAL_TOPIC.name), 0)
            var params = StatisticsUtils.getStaticParams("商品ID",bean.productId)
            StatisticsUtils.onClickAction(
                context,
                businessString + "商品专题_点击商品",
                "",
                params
            )
            var rec = ""
            when(tag){
                Constans.TINHNOW.ActionTag.HOME_BANNER.toString()->{
                     rec = businessString + "首页_点击banner广告图_选购商品"
                }
                Constans.TINHNOW.ActionTag.HOME_KINGKONG.toString()->{
                    rec = businessString + "首页_点击金刚区入口_选购商品"
                }
                Constans.TINHNOW.ActionTag.HOME_AD_GROUP.toString()->{
                    rec = businessString + "首页_点击广告位_选购商品"
                }
            }
            if (rec.isNotEmpty()){
                StatisticsUtils.onClickAction(context, rec)
            }
        }
    }

    /**
     * Shared by every adapter that changeRecommedList builds, so cart and store taps keep working
     * after a style switch.
     */
    private val goodsAdapterListener = object : GoodsSpecialTopicAdapter.OnClickListener{
        override fun addCart(
            productBean: ShopProductBean,
            goodsAddCart: ImageView,
            url: String
        ) {
            mIvGoodsAddCart = goodsAddCart
            mAddCartUrl = url
            // Without login the login screen opens and no purchase detail is requested.
            if (!LoginLoader.instance.isLogin()) {
                ARouter.getInstance().build("/home/login_activity").withString("businessLine","TinhNow").navigation()
                return
            }
            currentAddCartGoods = productBean
            showLoadingView()
            mViewModel.getAddPurchaseDetail(productBean.productId)
        }

        override fun skipToStore(storeNo: String) {
            StatisticsUtils.onClickAction(context, businessString + "商品专题_点击商品店铺入口")
            RouterUtil.navigateTo(mRouter.build("/shop/store_detail").withString("store_no",storeNo))
        }
    }

    fun gotoTop() {
        scrollToPostion(0)
    }

    fun getGoodsAdapterListener(): GoodsSpecialTopicAdapter.OnClickListener {
        return goodsAdapterListener
    }

    /**
     * The selected tag is moved to index 1, right after the fixed "all" item, and that list
     * position is recorded. Index 0 is never moved. A recommend tag restarts paging at page 1; a
     * hot tag reloads only the hot list and keeps the recommend list's page and label.
     */
    fun updateRecommendTag(
        selectPos: Int
        ,goodsType: GoodsSpecialTopicFragment.SpecialProductType
    ){
        // Picks the stored position and adapter of the list the popup was opened for.
        var goodsTagAdapter: GoodsTagAdapter? = null
        var currentPos = 0
        when(goodsType){
            GoodsSpecialTopicFragment.SpecialProductType.hot->{
                currentPos = mCurrentHotTagPos
                goodsTagAdapter = goodsHotTagAdapter
            }
            GoodsSpecialTopicFragment.SpecialProductType.recommend->{
                currentPos = mCurrentRecommentTagPos
                goodsTagAdapter = this.goodsTagAdapter
            }
        }

        // Every item is cleared before the pick, so exactly one tag stays selected.
        goodsTagAdapter?.data?.forEach {
            it.isSelect = false
        }
        goodsTagAdapter?.data?.apply {
            if (this[currentPos]!=null){
                this[currentPos].isSelect = false
            }
            if (this[selectPos]!=null){
                this[selectPos].isSelect = true
            }
            var item = this[selectPos]
            var newPos = 0
            // The pick moves behind "all". For [all, A, B, C], picking index 3 gives [all, C, A,
            // B] and newPos 1; picking index 0 leaves the order as it is with newPos 0.
            if (selectPos != 0){
                removeAt(selectPos)
                add(1,item)
                newPos = 1
            }
            // The hot request reads labelId when it is called, so the recommend label is swapped
            // out only around that call.
            if (goodsType == GoodsSpecialTopicFragment.SpecialProductType.hot){
                val recommendLabelId = labelId
                labelId = item.labelId
                doSearchHotProductList()
                labelId = recommendLabelId
                mCurrentHotTagPos = newPos
            }else{
                pageNum = 1
                labelId = item.labelId
                mCurrentRecommentTagPos = newPos
                doSearchProductList()
            }

        }
        // One full refresh, because the list order may have changed.
        goodsTagAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows the tags in a wrapping flow layout. A click moves the picked tag behind "all", like
     * updateRecommendTag, and reloads either the hot list or the first recommend page, depending
     * on isHot.
     */
    private fun updateProductLabel(list: List<ProductLabel>?, tagAdapter: GoodsTagAdapter?, recyclerView: RecyclerView?) {
        recyclerView?.visibility = View.VISIBLE
        recyclerView?.layoutManager = FlowLayoutManager()
        recyclerView?.adapter = tagAdapter
        tagAdapter?.bindToRecyclerView(recyclerView)
        tagAdapter?.setNewData(list)
        tagAdapter?.setOnItemClickListener { adapter, view, position ->
            val clickedLabelId = tagAdapter.data.get(position).labelId
            // isHot decides which stored position to clear; the labels of the two lists share one
            // click handler.
            var pos = if ((tagAdapter?.data?.get(position) as ProductLabel).isHot == true){
                mCurrentHotTagPos
            }else{
                mCurrentRecommentTagPos
            }
            tagAdapter?.data?.get(pos)?.isSelect = false
            tagAdapter.data.get(position)?.isSelect = true

            var pos2 = position
            if (position != 0){
                val item = tagAdapter?.data?.get(position)!!
                tagAdapter.data.removeAt(position)
                tagAdapter.data.add(1,item)
                pos2 = 1
            }
            // A full refresh is needed, because the click may have reordered the list.
            adapter?.notifyDataSetChanged()
            if ((tagAdapter?.data?.get(position) as ProductLabel).isHot == true){
                mCurrentHotTagPos = pos2
                val recommendLabelId = labelId
                labelId = clickedLabelId
                doSearchHotProductList()
                labelId = recommendLabelId
            }else{
                pageNum = 1
                labelId = clickedLabelId
                mCurrentRecommentTagPos = pos2
                doSearchProductList()
            }
        }
        // The tag height is checked after the new data is laid out.
        updateTagRecyclerviewHeight(recyclerView)
    }

    // 标签超过两行时只显示两行并展示更多按钮
    private fun updateTagRecyclerviewHeight(recyclerView: RecyclerView?) {
        // Runs after layout so the heights are real. Rows are the list height divided by the first
        // child's height; for 40 px tags in a 130 px list that is 3 rows, so the height is capped
        // at 80 px and the more button appears. At 2 rows or fewer, or with no measured child, the
        // button is hidden.
        recyclerView?.post {
            recyclerView?.requestLayout()
            recyclerView?.invalidate()
            val child = recyclerView?.getChildAt(0)
            val childHeight = child?.measuredHeight ?: 0
            val holderHeight = recyclerView.height
            val count = if (childHeight!=0) holderHeight  / childHeight else 0
            if (count <=2){
                if (recyclerView == this@GoodsSpecialTopicSubFragment.recommendTagRv){
                    showTagMore?.visibility = View.GONE
                }
                if (recyclerView == this@GoodsSpecialTopicSubFragment.hotTagRv){
                    showHotTagMore?.visibility = View.GONE
                }
            }else{
                if (recyclerView == this@GoodsSpecialTopicSubFragment.recommendTagRv) {
                    showTagMore?.visibility = View.VISIBLE
                }
                if (recyclerView == this@GoodsSpecialTopicSubFragment.hotTagRv) {
                    showHotTagMore?.visibility = View.VISIBLE
                }
                val params = recyclerView.layoutParams
                params?.height = childHeight*2
                recyclerView.layoutParams = params
            }
        }
    }

    /**
     * Sorting restarts at page 1 so that the result replaces the list, and a loading view stays up
     * until the observer clears it.
     */
    private fun getProductListBySort() {
        showLoadingView("")
        isSort = true
        pageNum = 1
        doSearchProductList()
    }

    /**
     * The listener is registered only on API 23 and above, so pinning and the top icon do not work
     * below that.
     */
    private fun initScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding?.recyclerViewProducts?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    totalDy += dy
                    // The top icon shows once the list has scrolled more than one screen height.
                    if (mHeight>0){
                        if (totalDy > mHeight) {
                            (parentFragment as GoodsSpecialTopicFragment).showTopIcon(true)
                        } else {
                            (parentFragment as GoodsSpecialTopicFragment).showTopIcon(false)
                        }
                    }

                    // Fresh arrays each event; with a null layout they stay at 0, which counts as
                    // reached.
                    location = intArrayOf(0, 0)
                    filterHotLocation = intArrayOf(0, 0)
                    filterHotLayout?.getLocationOnScreen(filterHotLocation)
                    filterLayout?.getLocationOnScreen(location)
                    val titleAndTabHeight = (parentFragment as GoodsSpecialTopicFragment).getTitleAndTabHeight()
                    // The recommend bar pins when its header slot rises to the title and tab
                    // height plus the hot bar's height; for 200 px and a 60 px hot bar, a slot at
                    // 250 px pins it. It replaces the hot bar in the pinned container, so only one
                    // bar is pinned.
                    if (titleAndTabHeight + (filterHotView?.measuredHeight?:0) >= location[1]) {
                        mBinding?.apply {
                            if (filterView?.parent != filterLayoutTop) {
                                filterLayout?.removeView(filterView)
                                filterLayoutTop?.removeView(filterHotView)
                                filterLayoutTop?.addView(filterView)
                            }
                        }
                    } else {
                        mBinding?.apply {
                            // Below that point the recommend bar returns to the header, and the
                            // hot bar pins on its own once its slot reaches the title and tab
                            // height.
                            if (filterView?.parent != filterLayout) {
                                filterLayoutTop?.removeView(filterView)
                                filterLayout?.addView(filterView)
                            }
                        }
                        if (titleAndTabHeight >= filterHotLocation[1]) {
                            mBinding?.apply {
                                if (filterHotView?.parent != filterLayoutTop) {
                                    filterHotLayout?.removeView(filterHotView)
                                    filterLayoutTop?.addView(filterHotView)
                                }
                            }
                        } else {
                            // A failure while moving the hot bar back into the header is caught
                            // and discarded.
                            try {
                                mBinding?.apply {
                                    if (filterHotView?.parent != filterHotLayout) {
                                        filterLayoutTop?.removeView(filterHotView)
                                        if (filterHotView?.parent != filterHotLayout) {
                                            filterHotLayout?.addView(filterHotView)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }

                }

            })
        }
    }

    /**
     * Skeleton status shown while the first data loads.
     */
    override fun getInitStatus(): Callback {
        return GoodsSpecialTopicSubSkeleton()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Full display height in pixels from the default display's metrics.
     */
    fun getSHeight(): Int {
        val manager = mActivity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        manager.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

    /**
     * Replaces the category filter and reloads with the current page, sort and label.
     */
    fun searchProducts(cIds: ArrayList<String>){
        categoryIds.clear()
        categoryIds.addAll(cIds)
        doSearchProductList()
    }

    /**
     * Only the "-1" tab posts its lists on the EventBus.
     */
    private fun sendRecommdData(specialInfo: SpecialInfo) {
        if (categoryId == "-1"){
            EventBus.getDefault().post(specialInfo)
        }

    }

     /**
      * An empty or "-1" category asks for recommended products with no category list; any other
      * category asks with categoryIds. With a null activityNo nothing is sent.
      */
     fun doSearchProductList() {
         activityNo?.apply {
             if (categoryId?.isEmpty() == true || categoryId == "-1") {
                 mViewModel.getRecommendProductList(this,arrayListOf(),pageNum,orderType,labelId = labelId ?: "")
             } else {
                 mViewModel.getProductList(this,categoryIds,pageNum,orderType,labelId = labelId ?: "")
             }
         }
    }

     /**
      * The hot list is always requested as page 1 with 100 items, with the same category choice as
      * the recommend list.
      */
     fun doSearchHotProductList() {
         activityNo?.apply {
             if (categoryId?.isEmpty() == true || categoryId == "-1") {
                 mViewModel.getHotProductList(this, arrayListOf(), 1, 100,labelId = labelId ?: "")
             } else {
                 mViewModel.getHotProductList(this, categoryIds, 1, 100,labelId = labelId ?: "")
             }
         }
    }

    fun getGoodsTagPopView(): BasePopupView? {
        return goodsTagPopView
    }

    fun setGoodsTagPopView(goodsTagPopView: BasePopupView?) {
        this.goodsTagPopView = goodsTagPopView
    }

    /**
     * Moves the viewTag anchor to the y of whichever container holds the matching bar, then opens
     * the tag popup there; a pick goes to updateRecommendTag.
     */
    fun showGoodsTagPop(tagList: List<ProductLabel?>?,goodsType: GoodsSpecialTopicFragment.SpecialProductType) {
        tagList?.apply {
            if (context!=null) {
                if (goodsType == GoodsSpecialTopicFragment.SpecialProductType.hot){
                    mBinding?.viewTag?.apply {
                        y = if (filterHotView?.parent == mBinding?.filterLayoutTop){
                            mBinding?.filterLayoutTop?.y ?: 0f
                        }else{
                            filterHotLayout?.y ?: 0f
                        }
                    }
                }else if (goodsType == GoodsSpecialTopicFragment.SpecialProductType.recommend){
                    mBinding?.viewTag?.apply {
                        y = if(filterView?.parent == mBinding?.filterLayoutTop ){
                            mBinding?.filterLayoutTop?.y ?: 0f
                        }else{
                            filterLayout?.y ?: 0f
                        }
                    }
                }
                // The popup receives the tags with null entries removed, so its positions match
                // the adapter list only while that list holds no nulls.
                goodsTagPopView = XPopup.Builder(context)
                    .atView(mBinding?.viewTag)
                    .asCustom(
                        GoodsTagPopView(
                            context!!,tagList.filterNotNull(),
                            object : GoodsTagPopView.OnPopViewListener{
                                override fun onItemClick(position: Int) {
                                    updateRecommendTag(position,goodsType)
                                }
                            })
                    )
            }
        }
        goodsTagPopView?.show()
    }

}
