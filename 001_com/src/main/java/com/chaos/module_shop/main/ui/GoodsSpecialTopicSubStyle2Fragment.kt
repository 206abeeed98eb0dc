/*
 * Shows one category page of a goods special topic inside a parent GoodsSpecialTopicFragment. The
 * page is a product RecyclerView whose header holds an ad group list, a hot-sale list and two
 * filter bars, with load-more paging through SmartRefreshLayout. Loading starts in initData once
 * the fragment is resumed and initialized. doSearchProductList and doSearchHotProductList send
 * requests through GoodsSpecialTopicViewModel, and the LiveData observers registered in
 * initViewObservable fill the adapters, the tag lists and the header visibility. The shared fields
 * pageNum, orderType, labelId and categoryIds decide every product request, so the sort, tag and
 * category actions reset them before searching. As the list scrolls, the filter views move between
 * the header and a pinned top container, and adding to cart runs from the adapter listener through
 * a SKU popup to the ViewModel and a cart animation on the parent.
 */
package com.chaos.module_shop.main.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.util.IMUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.common.model.Sort
import com.chaos.module_shop.common.model.SpecialInfo
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.common.utils.SmsUtils
import com.chaos.module_shop.common.view.MixSkuView
import com.chaos.module_shop.common.view.SkuView
import com.chaos.module_shop.common.view.StoreNoticeView
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicSubStyle2FragmentBinding
import com.chaos.module_shop.home.model.HomeAdGroupBean
import com.chaos.module_shop.home.model.ProductLabel
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.main.adapter.AdGroupSpecialAdapter
import com.chaos.module_shop.main.adapter.GoodsSpecialTopicAdapter
import com.chaos.module_shop.main.adapter.GoodsTagAdapter
import com.chaos.module_shop.main.event.GoodsStyleEvent
import com.chaos.module_shop.main.viewmodel.GoodsSpecialTopicViewModel
import com.chaos.module_shop.search.model.StoreCustomerListBean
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
import com.noober.background.drawable.DrawableCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions2.RxPermissions

import im.manager.UserManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Child page of GoodsSpecialTopicFragment, built through getInstance with its settings in the
 * arguments Bundle. Every cast of parentFragment assumes that parent type, so the fragment must
 * only be hosted there. initView creates the filter views and the header before any data arrives,
 * initListener wires clicks to them, and onResume or initData starts the first requests. The
 * observers then keep goodsList, hotProductList and the label lists in step with the adapters.
 */
class GoodsSpecialTopicSubStyle2Fragment :
    BaseMvvmFragment<ShopGoodsSpecialTopicSubStyle2FragmentBinding, GoodsSpecialTopicViewModel>() {

    /**
     * Topic id read from the "activityNo" argument. Every search method does nothing while it is
     * null.
     */
    var activityNo: String? = ""
    /**
     * Read from arguments in initView and again on every onResume. "-1" sends the recommend
     * endpoints and posts SpecialInfo events, and "-2" hides the filter bars and skips the
     * recommend load.
     */
    var categoryId: String? = ""
    /**
     * Passed to every GoodsSpecialTopicAdapter through setIsQuicklyAddToCart. A null value is sent
     * as an empty string.
     */
    var isQuicklyAddToCart: String? = "0"

    /**
     * Sort and tag bar, inflated without a parent in initView. The scroll listener moves it
     * between filterLayout in the header and binding.filterLayoutTop, and at any moment it can sit
     * in at most one of them.
     */
    lateinit var filterView: View
    lateinit var tvSynthesis: TextView
    lateinit var tvSales: TextView
    lateinit var tvPrice: TextView
    lateinit var fragmentStatePagerAdapter: FragmentStatePagerAdapter
    /**
     * Page of the recommend product list. onLoadMore raises it, the list observer lowers it again
     * when a page comes back empty, and sorting or picking a recommend tag sets it back to 1 so
     * the next result replaces the list.
     */
    var pageNum = 1
    var pageSize = 20
    var goodsAdapter: GoodsSpecialTopicAdapter? = null
    /**
     * Copy of goodsAdapter.data after each result. changeRecommedList reloads it into the newly
     * built adapter when the layout style changes.
     */
    var goodsList: List<ShopProductBean>? = null
    /**
     * Category ids sent with non-recommend searches. onResume resets it to the single categoryId,
     * and searchProducts replaces it.
     */
    var categoryIds = arrayListOf<String>()
    /**
     * Sort key sent with product searches: empty for the synthesis tab, or a Sort constant's
     * string for the sales and price tabs.
     */
    private var orderType = ""
    /**
     * Set true by the first product list result. After that, initData and onResume no longer start
     * the first load.
     */
    var loadedData = false
    /**
     * Layout manager currently set on recyclerViewProducts. setSmoothScroller casts it, so it must
     * be either a LinearLayoutManager or a StaggeredGridLayoutManager.
     */
    var mLayoutManager: RecyclerView.LayoutManager? = null
    /**
     * true selects the two-column staggered grid with vertical_style items, and false a
     * single-column linear list. The style switch buttons and GoodsStyleEvent toggle it.
     */
    var isVerticalStyle: Boolean = true
    var parentStyle: GoodsSpecialTopicFragment.SpecialGoodsStyle =
        GoodsSpecialTopicFragment.SpecialGoodsStyle.horizontal_style
    /**
     * Header added to goodsAdapter. initHeaderView inflates it again each time the adapter is
     * rebuilt, and the view fields below it are looked up from it.
     */
    var headerView: View? = null
    var hotSaleRv: RecyclerView? = null
    var adverList: List<HomeAdGroupBean>? = null
    var adGroupRv: RecyclerView? = null
    var hotSaleAdapter: GoodsSpecialTopicAdapter? = null
    /**
     * Running sum of vertical scroll in pixels, compared against mHeight to show the parent's
     * back-to-top icon. scrollToPostion clears it.
     */
    var totalDy = 0
    /**
     * Screen height in pixels from getSHeight. The top icon appears once totalDy passes a third of
     * it.
     */
    var mHeight = 0
    var isTheme: Boolean = false
    var filterLayout: LinearLayout? = null
    var ivChangeStyle: ImageView? = null
    var recommendTagRv: RecyclerView? = null
    var recommendSellView: View? = null
    var goodsTagPopView: BasePopupView? = null
    var goodsTagAdapter: GoodsTagAdapter? = null
    var goodsHotTagAdapter: GoodsTagAdapter? = null
    var tvTagClose: TextView? = null
    var showTagMore: View? = null
    var showHotTagMore: View? = null
    var tvHotSell: TextView? = null
    var filterPop: View? = null
    var filterHotView: View? = null
    var filterHotLayout: LinearLayout? = null
    var hotTagRv: RecyclerView? = null
    /**
     * Product whose add-cart button was tapped last. takeIM builds the chat product card from it.
     */
    var currentAddCartGoods: ShopProductBean? = null
    var selectedProductForIM: GoodsSkuBean? = null
    var mAddCartUrl: String? = null
    /**
     * Image of the tapped product. addCartAnimation starts the fly-to-cart animation from it.
     */
    var mIvGoodsAddCart: ImageView? = null

    //是否是批量
    var isBatch: Boolean = false
    var mNoticePopupView: BasePopupView? = null
    var businessLine: Int? = null
    var isInit = false
    /**
     * When true on resume, the parent's selectedChildPositions are kept instead of cleared.
     * onResume and onPause both set it back to false.
     */
    var isSelectedByPopView = false

    var isInitView = true
    /**
     * Label filter sent with product searches. A null value is sent as an empty string, and the
     * "all" tag also has an empty labelId.
     */
    var labelId: String? = ""
    var specialInfo: SpecialInfo? = null
    var pageIndex: Int? = null
    var mixSkuView: BasePopupView? = null
    var threeLevelAdapter: GoodsTagAdapter? = null
    var rvThreeLevel: RecyclerView? = null
    /**
     * Hot and recommend tag lists. The observers build each once, from the first result that has
     * aggs, with an "all" label inserted at index 0.
     */
    var mHotProductLabel: MutableList<ProductLabel>? = null
    var mProductLabel: MutableList<ProductLabel>? = null
    /**
     * Index of the selected tag in each tag adapter. A tap moves the chosen tag to index 1, so
     * these only ever hold 0 or 1.
     */
    var mCurrentHotTagPos = 0
    var mCurrentRecommentTagPos = 0
    var businessString: String? = null//埋点电商类型，海外购、快消品
    var isSort: Boolean = false
    var skuView: SkuView? = null
    /**
     * Screen coordinates filled by getLocationOnScreen in the scroll listener. Index 1 is the y
     * value checked against the pinned height.
     */
    var location: IntArray = intArrayOf(0, 0)
    var filterHotLocation: IntArray = intArrayOf(0, 0)
    /**
     * Set true when a tag is tapped, so that the hot list observer clears the loading view shown
     * for that tap.
     */
    var hotProductLoading = false

    var hotProductList: List<ShopProductBean>? = null
    /**
     * Pan mode is set on the activity window before super.onCreate, so the soft keyboard shifts
     * the window instead of resizing this layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState)
    }

    /**
     * Registers all the LiveData observers with this fragment as the lifecycle owner. Each
     * observer clears the loading status before it applies its result.
     */
    override fun initViewObservable() {
        // Product list result. Page 1 replaces the adapter data and may build the recommend tags.
        // Later pages append and close load-more, and an empty page sets pageNum back so the same
        // page is asked for again.
        mViewModel.getLiveDataSpecialList()?.observe(this, Observer {
            clearStatus()
            loadedData = true
            (parentFragment as GoodsSpecialTopicFragment).hideChangeLoading()
            if (pageNum == 1) {
                goodsAdapter?.setNewData(it.data?.list)
                goodsList = goodsAdapter?.data
                sendRecommdData(SpecialInfo(goodsList, pageNum = 1))
                if (ValidateUtils.isValidate(it.data?.list)) {
                    // A View can have only one parent, so filterView is added to the header only
                    // when it is in neither the header nor the pinned top container. Otherwise
                    // addView would throw.
                    mBinding?.let { binding ->
                        if (filterView.parent != filterLayout && filterView.parent != binding.filterLayoutTop) {
                            filterLayout?.addView(filterView)
                        }
                    }
                }
                // The tags are built only while mProductLabel is still empty. A selected "all"
                // label with an empty labelId goes first, so later pages and sort changes keep the
                // user's selection.
                if (!ValidateUtils.isValidate(mProductLabel)) {
                    if (it.data?.aggs != null) {
                        mProductLabel = it.data?.aggs?.productLabel?.toMutableList()
                    }
                    var label = ProductLabel(
                        "",
                        getString(R.string.all),
                        isSelect = true
                    )
                    mProductLabel?.add(0, label)
                    // Runs 500 ms later on the main thread. The tag list is set, and then
                    // updateTagRecyclerviewHeight measures its rows to clamp it to two lines and
                    // decide whether "more" is shown.
                    mBinding?.recyclerViewProducts?.postDelayed({
                        goodsTagAdapter?.setNewData(mProductLabel)
                        recommendTagRv?.let { tagRv ->
                            updateTagRecyclerviewHeight(tagRv)
                        }
                    }, 500)
                }
            } else {
                // Append branch for pageNum > 1. finishLoadMore gets noMoreData = true when the
                // page is empty. For example, if page 3 is empty, pageNum goes back to 2 and the
                // footer shows no more data.
                it.data?.list?.let { list ->
                    goodsAdapter?.addData(list)
                    goodsList = goodsAdapter?.data
                    sendRecommdData(SpecialInfo(goodsList, pageNum = pageNum))
                }
                mBinding?.smartRefresh?.finishLoadMore(0, true, !ValidateUtils.isValidate(it.data?.list))
                if (!ValidateUtils.isValidate(it.data?.list)) {
                    pageNum--
                }
            }
            //Mixpanel统计
            if (ValidateUtils.isValidate(it.data?.list)) {
                val productId = arrayListOf<String>()
                it.data?.list?.forEach { product ->
                    productId.add(product.productId)
                }
                val obj = if (pageNum == 1) {
                    "switch_category"
                } else {
                    "scroll_product"
                }
                val specialId = (parentFragment as GoodsSpecialTopicFragment).mActivityNo
                var jsonObject = hashMapOf<String, Any>()
                jsonObject["productId"] = productId
                jsonObject["specialId"] = specialId
                jsonObject["categoryId"] = categoryId.toString()
                mixpanel("special", obj, jsonObject)
            }
        })

        // Hot product result, always requested as one page of up to 100 items. The loading view is
        // cleared here only for tag taps, which set hotProductLoading.
        mViewModel.getLiveDataHotList()?.observe(this, Observer {
            if (hotProductLoading) {
                clearStatus()
            }

            // A non-empty hot list shows the hot title, the layoutRecommend bar and the recommend
            // title, and hides the filter bar's style icon. An empty list does the opposite.
            it.data?.list?.let { hotProductList ->
                if (hotProductList.isNotEmpty()) {
                    tvHotSell?.visibility = View.VISIBLE
                    mBinding?.layoutRecommend?.visibility = View.VISIBLE
                    recommendSellView?.visibility = View.VISIBLE
                    ivChangeStyle?.visibility = View.GONE
                } else {
                    tvHotSell?.visibility = View.GONE
                    mBinding?.layoutRecommend?.visibility = View.GONE
                    recommendSellView?.visibility = View.GONE
                    ivChangeStyle?.visibility = View.VISIBLE
                }

                this.hotProductList = hotProductList
                initHotSale(hotProductList)
                sendRecommdData(SpecialInfo(hotGoodsList = this.hotProductList))
                //热销商品标签
                if (ValidateUtils.isValidate(it.data?.list)) {
                    mBinding?.let { binding ->
                        if (filterHotView?.parent != filterHotLayout && filterHotView?.parent != binding.filterLayoutTop) {
                            binding.filterLayoutTop?.removeView(filterHotView)
                            filterHotLayout?.removeView(filterHotView)
                            filterHotLayout?.addView(filterHotView)
                        }
                    }
                }
                // Hot tags are built once, when there are hot products and no hot labels yet.
                // Every label, including "all", then gets isHot = true, which routes later taps on
                // them to the hot search.
                if (ValidateUtils.isValidate(this.hotProductList) && !ValidateUtils.isValidate(mHotProductLabel)) {
                    if (it.data?.aggs != null) {
                        mHotProductLabel = it.data?.aggs?.productLabel?.toMutableList()
                    }

                    if (ValidateUtils.isValidate(this.hotProductList)) {
                        var label = ProductLabel(
                            "",
                            getString(R.string.all),
                            isSelect = true
                        )
                        mHotProductLabel?.add(0, label)
                        goodsHotTagAdapter?.setNewData(mHotProductLabel)
                        hotTagRv?.let { tagRv ->
                            updateTagRecyclerviewHeight(tagRv)
                        }
                        mHotProductLabel?.forEach { productLabel ->
                            productLabel.isHot = true
                        }
                    }
                }
            }


            //Mixpanel统计
            if (ValidateUtils.isValidate(it.data?.list)) {
                val productId = arrayListOf<String>()
                it.data?.list?.forEach { product ->
                    productId.add(product.productId)
                }
                val obj = if (pageNum == 1) {
                    "switch_category"
                } else {
                    "scroll_product"
                }
                val specialId = (parentFragment as GoodsSpecialTopicFragment).mActivityNo
                var jsonObject = hashMapOf<String, Any>()
                jsonObject["productId"] = productId
                jsonObject["specialId"] = specialId
                jsonObject["categoryId"] = categoryId.toString()
                mixpanel("special", obj, jsonObject)
            }
        })


        // Ad group result, requested only for theme pages. It keeps advertiseType "3" to "8" and
        // sorts by that single-character string, so any "3" entries come first.
        mViewModel.adGroup?.observe(this, Observer {
            (parentFragment as GoodsSpecialTopicFragment).hideChangeLoading()
            clearStatus()
            var adList = it.data?.list?.filter { filterBean ->
                (filterBean.advertiseType == "3"
                        || filterBean.advertiseType == "4"
                        || filterBean.advertiseType == "5"
                        || filterBean.advertiseType == "6"
                        || filterBean.advertiseType == "7"
                        || filterBean.advertiseType == "8")
            }?.sortedBy { sortBean -> sortBean.advertiseType }
            val size = adList?.size
            // Marks corner flags from each entry's type and the previous one's. Example: types 3,
            // 4, 5 leave the first two unmarked, and the last gets showTopRectangle and
            // showBottomCircular. A single entry gets showBottomCircular unless its type is "3".
            var lastType = "0"
            //设置广告组各项的圆角显示
            adList?.forEachIndexed { index, homeAdGroupBean ->
                size?.let {
                    if (it > 1) {
                        if (lastType == "3" || homeAdGroupBean.advertiseType == "3") {
                            if (lastType == "3" && (homeAdGroupBean.advertiseType != "3" && index == it - 1)) {
                                adList[index].showBottomCircular = true
                            }
                        } else {
                            adList[index].showTopRectangle = true
                            if (index == it - 1 && homeAdGroupBean.advertiseType != "3") {
                                adList[index].showBottomCircular = true
                            }
                            if (index < it - 1 && adList[index + 1].advertiseType == "3" && homeAdGroupBean.advertiseType != "3") {
                                adList[index].showBottomCircular = true
                            }
                        }
                        lastType = homeAdGroupBean.advertiseType
                    } else {
                        if (homeAdGroupBean.advertiseType != "3") {
                            adList[index].showBottomCircular = true
                        }
                    }
                }
            }
            // The adapter is updated even when the list is null or empty. adverList and the
            // SpecialInfo event are set only for a non-empty list, and the parent gets the list
            // either way.
            updateAdGroup(adList)
            if (!adList.isNullOrEmpty()) {
                adverList = adList
                sendRecommdData(SpecialInfo(adverList = adList))
            }
            (parentFragment as GoodsSpecialTopicFragment).showThemeItem(adList)
        })

        // Store customer list, requested from the store notice chat button. The chat opens with
        // the first customer's operatorNo, and an empty list opens nothing.
        mViewModel.getStoreCustomerListData()?.observe(
            this,
            Observer { customerList ->
                clearStatus()
                if (customerList.data?.isNotEmpty() == true) {
                    val storeCustomer = customerList.data as List<StoreCustomerListBean>
                    takeIM(storeCustomer[0].operatorNo)
                }
            })

        // Add-cart success: a toast, both SKU popups closed whichever was open, then the
        // fly-to-cart animation from the last tapped product image.
        mViewModel.addCartSuc?.observe(this, Observer {
            clearStatus()
            ToastUtil.showToast(
                ToastUtil.LEVEL_I, this.getString(R.string.add_cart_successful)
            )
            skuView?.dismiss()
            mixSkuView?.dismiss()
            //加购动画
            addCartAnimation()
        })

        // Add-cart or request failure closes the SKU popups. An OK-only dialog with the message is
        // shown only when the error carries text.
        mViewModel.errorInfo?.observe(this, Observer<GeneralErrorBean> { errorBean ->
            clearStatus()
            skuView?.dismiss()
            mixSkuView?.dismiss()
            val errorInfo = errorBean.errorInfo
            if (errorInfo != null) {
                getCommonConfirmDialog(
                    mActivity as Context,
                    "",
                    errorInfo,
                    "",
                    getString(R.string.ok),
                    {},
                    {},
                    true
                ).show()
            }
        })

        // Purchase detail for the product tapped in addCart. storeTips "1" first shows the store
        // notice, whose confirm opens the SKU popup. Any other value opens the popup at once.
        mViewModel.goodsSkuBean?.observe(this, Observer {
            clearStatus()
            val goodsSkuBean = it.data
            goodsSkuBean?.let { skuProductBean ->
                if (skuProductBean.storeTips == "1") {
                    showStoreNotice(0, skuProductBean)
                } else {
                    isShowMixPop(skuProductBean)
                }
            }
        })
    }

    /**
     * Stage pricing enabled (enabledStagePrice == 1) opens MixSkuView with its batch tab. Any
     * other value, including null, opens SkuView.
     */
    fun isShowMixPop(goodsSkuBean: GoodsSkuBean) {
        if (goodsSkuBean.batchPriceInfo?.enabledStagePrice == 1) {
            showMixSkuView(goodsSkuBean)
        } else {
            showSkuView(goodsSkuBean)
        }
    }

    /**
     * Only the page with categoryId "-1" shares its lists. The SpecialInfo is posted, not sticky,
     * to subscribers of the default EventBus.
     */
    private fun sendRecommdData(specialInfo: SpecialInfo) {
        if (categoryId == "-1") {
            EventBus.getDefault().post(specialInfo)
        }
    }

    override fun onBindLayout() = R.layout.shop_goods_special_topic_sub_style2_fragment

    /**
     * Reads the arguments and builds the views before any data exists. The header is created
     * through changeRecommedList, and the tag adapters are bound to still-empty label lists.
     */
    override fun initView() {
        mHeight = getSHeight()
        activityNo = arguments?.getString("activityNo")
        isTheme = arguments?.getBoolean("isTheme") ?: false
        categoryId = arguments?.getString("categoryId")
        categoryId?.let { categoryIds.add(it) }
        isQuicklyAddToCart = arguments?.getString("isQuicklyAddToCart")
        // Bundle.getInt returns 0 for a missing key. When getInstance gets a null businessLine the
        // key is never put, so this reads 0 and picks the first statistics prefix.
        businessLine = arguments?.getInt("businessLine")
        if (businessLine == 0) {
            businessString = "【电商-海外购】"
        } else if (businessLine == 1) {
            businessString = "【电商-快消品】"
        }

        // Pull-down refresh stays off, so the refresh layout is used only for load-more paging.
        mBinding?.smartRefresh?.setEnableRefresh(false)

        // Inflated with a null root so the view has no parent yet. It can then be added to
        // whichever container the scroll position calls for.
        filterView = layoutInflater.inflate(R.layout.layout_filter, null)
        filterView.findViewById<TextView>(R.id.filters).visibility = View.GONE
        filterView.findViewById<View>(R.id.divider).visibility = View.GONE
        tvSynthesis = filterView.findViewById<TextView>(R.id.synthesis_volume)
        tvSales = filterView.findViewById<TextView>(R.id.sales_volume)
        tvPrice = filterView.findViewById<TextView>(R.id.price)
        ivChangeStyle = filterView.findViewById<ImageView>(R.id.iv_change_style)
        recommendTagRv = filterView.findViewById<RecyclerView>(R.id.rv_recommend_tag)
        showTagMore = filterView.findViewById<View>(R.id.show_more_tag)
        ivChangeStyle?.visibility = View.VISIBLE

        filterHotView = layoutInflater.inflate(R.layout.layout_hot_filter, null)
        hotTagRv = filterHotView?.findViewById<RecyclerView>(R.id.rv_hot_tag)
        showHotTagMore = filterHotView?.findViewById<View>(R.id.show_more_hot_tag)


        // Full tag list in the expanded filterPop panel, laid out as a wrapping flow. A tap
        // applies the tag through updateRecommendTag and hides the panel with INVISIBLE, so it
        // keeps its layout space.
        rvThreeLevel = mBinding?.root?.getRecycleView(R.id.rv_tree_level)
        tvTagClose = mBinding?.root?.getTextView(R.id.tv_pack_up)
        rvThreeLevel?.layoutManager = FlowLayoutManager()
        threeLevelAdapter = GoodsTagAdapter().apply {
            bindToRecyclerView(rvThreeLevel)
            setOnItemClickListener { _, _, position ->
                updateRecommendTag(position, data[position].isHot)
                mBinding?.filterPop?.visibility = View.INVISIBLE
            }
        }
        tvTagClose?.clicks()?.subscribe {
            mBinding?.filterPop?.visibility = View.INVISIBLE
        }
        tvTagClose?.text = getString(R.string.put_away)


        // goodsList is still null here, which passes the empty-list check, so this builds the
        // first adapter, the layout manager and the header view.
        changeRecommedList()

        isInitView = true

        // Each adapter is bound to its tag RecyclerView only when that view was found in the
        // inflated filter layouts.
        goodsTagAdapter = GoodsTagAdapter()
        recommendTagRv?.let { updateProductLabel(mProductLabel, goodsTagAdapter, it) }

        goodsHotTagAdapter = GoodsTagAdapter()
        hotTagRv?.let { updateProductLabel(mHotProductLabel, goodsHotTagAdapter, it) }

        // Lets onResume start loading only after the views above exist.
        isInit = true

    }

    /**
     * Re-reads the arguments on every resume. categoryIds goes back to the single categoryId, so a
     * category choice made through searchProducts lasts only until the next resume.
     */
    override fun onResume() {
        super.onResume()
        isTheme = arguments?.getBoolean("isTheme") ?: false
        categoryId = arguments?.getString("categoryId")
        categoryIds.clear()
        categoryIds.add(categoryId.toString())
        isQuicklyAddToCart = arguments?.getString("isQuicklyAddToCart")
        if (!isSelectedByPopView) {
            (parentFragment as GoodsSpecialTopicFragment).selectedChildPositions.clear()
        }

        // initData removes "specialInfo" from the arguments after the first load, so later resumes
        // keep the value read here.
        if (arguments?.getSerializable("specialInfo") != null) {
            specialInfo = arguments?.getSerializable("specialInfo") as SpecialInfo
        }

        // The first load runs here when the fragment is resumed after initView has finished and no
        // product result has arrived yet.
        if (!loadedData && isResumed && isInit) {
            activityNo = arguments?.getString("activityNo")
            initData()
        }

        isSelectedByPopView = false
    }

    override fun onPause() {
        super.onPause()
        isSelectedByPopView = false
    }

    /**
     * Stores the hot list and rebuilds the hot adapter in the current style.
     */
    private fun initHotSale(productList: List<ShopProductBean>) {
        hotProductList = productList
        changeHotList()
    }

    /**
     * Binds a new AdGroupSpecialAdapter to the header's ad RecyclerView on each call. Nothing
     * happens when the header has no such view.
     */
    private fun updateAdGroup(list: List<HomeAdGroupBean>?) {
        adGroupRv?.let {
            it.visibility = View.VISIBLE
            it.layoutManager = LinearLayoutManager(it.context)
            AdGroupSpecialAdapter().apply {
                bindToRecyclerView(it)
            }.setNewData(list)
        }
    }

    /**
     * Takes the parent's style when it has one. Theme pages with an activityNo load the ad group
     * and turn off both refresh and load-more; the first load also needs loadedData false and the
     * fragment resumed. Every resumed page except "-2" then loads the hot and product lists.
     */
    override fun initData() {
        parentStyle = (parentFragment as GoodsSpecialTopicFragment).specialStyle ?: parentStyle
        val currentActivityNo = activityNo
        if (!currentActivityNo.isNullOrEmpty() && !loadedData && isResumed) {
            if (isTheme) {
                mViewModel.getAdGroup(currentActivityNo)
                mBinding?.smartRefresh?.setEnableRefresh(false)
                mBinding?.smartRefresh?.setEnableLoadMore(false)
            }
        }
        if ((categoryId != "-2" && isResumed)) {
            loadRecommendData()
        }
        arguments?.remove("specialInfo")
    }

    /**
     * Hot list first, then products. Both need a non-null activityNo, and the hot request is sent
     * only for the "-1" page.
     */
    private fun loadRecommendData() {
        activityNo?.let {
            doSearchHotProductList()
            doSearchProductList()
        }
    }

    /**
     * Bottom sheet with the store's purchase tips. Chat, phone and SMS contact the store, and
     * confirm goes on to the SKU popup for the same product.
     */
    private fun showStoreNotice(mode: Int, productBean: GoodsSkuBean) {
        context?.let {
            mNoticePopupView = XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    StoreNoticeView(
                        it,
                        productBean.purchaseTipsStore,
                        object : StoreNoticeView.OnClickListener {
                            // Starts the chain getStoreCustomerList, then the customer list
                            // observer, then takeIM with the first operator.
                            override fun takeIM() {
                                showLoadingView("")
                                selectedProductForIM = productBean
                                mViewModel.getStoreCustomerList(productBean.storeNo)
                            }

                            override fun takePhone() {
                                productBean.storePhone?.let {
                                    takeCall(it)
                                }
                            }

                            override fun takeSMS() {
                                productBean.storePhone?.let {
                                    SmsUtils.sendSMS(context, it, "")
                                }
                            }

                            // The mode passed back is not used; the SKU popup choice depends only
                            // on the product's stage pricing.
                            override fun confirm(mode: Int) {
                                isShowMixPop(productBean)
                            }
                        },
                        mode
                    )
                )
                .show()
        }
    }

    /**
     * Popup for products with stage pricing. The instance is kept in mixSkuView so the add-cart
     * observers can dismiss it.
     */
    private fun showMixSkuView(goodsSkuBean: GoodsSkuBean) {
        context?.let {
            mixSkuView =
                XPopup.Builder(it)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .moveUpToKeyboard(false)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)

                    .asCustom(MixSkuView(
                        mContext = it,
                        mode = 0,
                        goodsSkuBean = goodsSkuBean,
                        mListener = object : MixSkuView.OnMixSkuViewListener {
                            // Sends the cart request with a loading view. The popup stays open
                            // until the addCartSuc or errorInfo observer dismisses it.
                            override fun submit(cartBean: CartAddTinhParmsBean) {
                                showLoadingView()
                                mViewModel.addCart(cartBean)

                                //加购的Mixpanel统计
                                val specialId =
                                    (parentFragment as GoodsSpecialTopicFragment).mActivityNo
                                val jsonObject = HashMap<String, Any>()
                                jsonObject["productId"] = cartBean.goodsId
                                jsonObject["specialId"] = specialId
                                mixpanel("special", "special_add_cart", jsonObject)
                            }

                            override fun hideSofekey() {
                                hideSoftInput()
                            }

                            override fun onDestroy() {
                            }
                        },
                        isShowBatchTab = true,
                        isWholeSale = false,
                        productId = goodsSkuBean.productId
                    )).show()
        }
    }

    /**
     * Standard SKU popup built from the product's skus, specs, store, limits and tips. The
     * instance is kept in skuView so the observers can dismiss it.
     */
    private fun showSkuView(productBean: GoodsSkuBean) {
        context?.let {
            val builder =
                XPopup.Builder(it)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .moveUpToKeyboard(false)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
            val view = SkuView(
                it,
                mActivity,
                productBean.skus.toMutableList(),
                productBean.specs.toMutableList(),
                productBean.storeNo,
                productBean.productId,
                productBean.purchaseTips,
                productBean.goodsLimitBuy,
                productBean.maxLimit
            )
            skuView = view
            view.iSkuClickListener = object : SkuView.ISkuClickListener {

                // Same flow as the MixSkuView submit: a loading view, addCart, then an add-cart
                // analytics event with the product and topic ids.
                override fun submit(cartAddRequestBean: CartAddTinhParmsBean) {
                    showLoadingView()
                    mViewModel.addCart(cartAddRequestBean)
                    //加购的Mixpanel统计
                    val specialId = (parentFragment as GoodsSpecialTopicFragment).mActivityNo
                    val jsonObject = HashMap<String, Any>()
                    jsonObject["productId"] = cartAddRequestBean.goodsId
                    jsonObject["specialId"] = specialId
                    mixpanel("special", "special_add_cart", jsonObject)
                }
            }
            builder.asCustom(view).show()
        }
    }

    /**
     * Opens a chat with the given operator and sends a product card built from
     * currentAddCartGoods. Its fields are null when no add-cart happened before.
     */
    private fun takeIM(operatorNo: String?) {
        val productUrl = currentAddCartGoods?.thumbnail
        val productName = currentAddCartGoods?.productName
        val productPrice = currentAddCartGoods?.price.formatPrice()
        //自定义消息-shoppingCard
        val shoppingCard = IMMessageCard(
            "10",
            productUrl,
            productName,
            productPrice,
            "/",
            context?.resources?.getString(R.string.im_send_btn)
        )
        //端内跳转规则 key=value&key=value
        val param =
            IMUtil.routeUrlParams(IMUtil.SCENE_TINHNOW_CONSULT, "TinhNow")
        // The deep link carries the operator, the shop user type, the scene parameters and the
        // product card as URL-encoded JSON. The card is built from currentAddCartGoods, which is
        // the last product whose add-cart was tapped.
        val routerGoToIM =
            "SuperApp://SuperApp/im?operatorNo=${operatorNo}&operatorType=${UserManager.USER_TYPE_SHOP}" + param + "&card=${
                Uri.encode(GsonUtils.toJson(shoppingCard.getData()))
            }"
        RouteUtil.getValidRoute(routerGoToIM)
    }

    /**
     * Shows the filtered number in a confirm dialog. On confirm it asks for CALL_PHONE and starts
     * ACTION_CALL only if the permission is granted; a denial does nothing.
     */
    fun takeCall(phoneNum: String) {
        val phoneNumber = PhoneUtils.callNumFilter(phoneNum)
        getCommonConfirmDialog(
            mActivity as Context,
            "",
            getString(R.string.call_merchant) + ":" + phoneNumber,
            getString(R.string.Cancel),
            getString(R.string.Confirm),
            {
                val rxPermissions = RxPermissions(this)
                val observable = rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                observable.subscribe { permission ->
                    if (permission.granted) {
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:${phoneNumber}")
                        startActivity(intent)
                    }
                }
            }, {}, false).show()
    }

    /**
     * Wires paging, item clicks, the sort bar, the tag "more" buttons, the two style switches and
     * the jump buttons, and then adds the scroll listener.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // The page number is raised before the request. The product observer lowers it again
            // if the page comes back empty.
            override fun onLoadMore(p0: RefreshLayout) {
                pageNum++
                doSearchProductList()
            }

            override fun onRefresh(p0: RefreshLayout) {
            }
        })

        goodsItemClick()

        // filterLayout comes from the header built in initView. When it is null, none of the sort,
        // tag-more or filterPop listeners in this block are attached.
        filterLayout?.let { layout ->

            //综合
            showSoftInput(tvSynthesis)
            tvSynthesis.setTextColor(layout.context.resources.getColor(R.color.color_FC821A_New))
            // Synthesis sort: highlights this tab, resets the price arrow and clears orderType
            // before reloading from page 1.
            tvSynthesis.clicks()
                .subscribe {
                    tvSynthesis.setTextColor(layout.context.resources.getColor(R.color.color_FC821A_New))
                    tvSales.setTextColor(layout.context.resources.getColor(R.color.color_343B4D))
                    tvPrice.setTextColor(layout.context.resources.getColor(R.color.color_343B4D))
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.expanded_icon, 0)
                    orderType = ""
                    getProductListBySort()
                }

            //销量
            tvSales.clicks()
                .subscribe {
                    tvSales.setTextColor(layout.context.resources.getColor(R.color.color_FC821A_New))
                    tvPrice.setTextColor(layout.context.resources.getColor(R.color.color_343B4D))
                    tvSynthesis.setTextColor(layout.context.resources.getColor(R.color.color_343B4D))
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.expanded_icon, 0)
                    orderType = Sort.SALES_DESC.toString()
                    getProductListBySort()
                }

            //价格
            tvPrice.clicks()
                .subscribe {
                    tvPrice.setTextColor(layout.context.resources.getColor(R.color.color_FC821A_New))
                    tvSales.setTextColor(layout.context.resources.getColor(R.color.color_343B4D))
                    tvSynthesis.setTextColor(layout.context.resources.getColor(R.color.color_343B4D))
                    // Price toggles between ascending and descending, starting ascending from any
                    // other tab. For example, three taps give PRICE_ASC, then PRICE_DESC, then
                    // PRICE_ASC, and the arrow icon follows.
                    if (orderType == Sort.PRICE_ASC.toString()) {
                        tvPrice.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.price_desc,
                            0
                        )
                        orderType = Sort.PRICE_DESC.toString()
                    } else {
                        orderType = Sort.PRICE_ASC.toString()
                        tvPrice.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.price_acs,
                            0
                        )
                    }
                    getProductListBySort()
                }

            showTagMore?.clicks()
                ?.subscribe {
                    // Scrolls to adapter position 1, offset by the hot filter's height, then opens
                    // the full recommend tag panel.
                    setSmoothScroller(1, filterHotLayout?.measuredHeight ?: 0)
                    showGoodsTagPop(mProductLabel, GoodsSpecialTopicFragment.SpecialProductType.recommend)
                }

            showHotTagMore?.clicks()
                ?.subscribe {
                    showGoodsTagPop(mHotProductLabel, GoodsSpecialTopicFragment.SpecialProductType.hot)
                }

            mBinding?.filterPop?.clicks()
                ?.subscribe {
                    mBinding?.filterPop?.visibility = View.INVISIBLE
                }

        }

        //样式切换
        ivChangeStyle?.clicks()?.subscribe {
            ivChangeStyle?.isEnabled = false
            if (isInitView) {
                isInitView = false
            }
            isVerticalStyle = !isVerticalStyle
            changeRecommedList()
            StatisticsUtils.onClickAction(
                context,
                businessString + "商品专题_点击商品样式切换按钮"
            )
            ivChangeStyle?.postDelayed({
                EventBus.getDefault().postSticky(GoodsStyleEvent(isVerticalStyle))
                ivChangeStyle?.isEnabled = true
            }, 1000)
        }

        mBinding?.tvPopular?.clicks()?.subscribe {
            // A synthetic ACTION_CANCEL ends any touch gesture in progress on the list before the
            // jump, so the drag does not keep acting after the programmatic scroll.
            mBinding?.recyclerViewProducts?.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0f, 0f, 0
                )
            )
            changeButtonStatus(false)
            setSmoothScroller(0, 0)
        }
        // Detaches filterHotView from both parents and scrolls to position 1. The offset is 10 dp
        // plus the recommend title and layoutRecommend heights; at density 3 with heights 120 and
        // 132 it is 30 + 120 + 132 = 282 px.
        mBinding?.tvRecommend?.clicks()?.subscribe {
            mBinding?.recyclerViewProducts?.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0f, 0f, 0
                )
            )
            changeButtonStatus(true)
            mBinding?.filterLayoutTop?.removeView(filterHotView)
            filterHotLayout?.removeView(filterHotView)
            var mRecommendTitleMeasuredHeight =
                DensityUtil.dip2px(context, 10f) + (recommendSellView?.measuredHeight ?: 0)
            setSmoothScroller(1, mRecommendTitleMeasuredHeight + (mBinding?.layoutRecommend?.measuredHeight ?: 0))
        }
        //样式切换
        mBinding?.ivRecommendChangeStyle?.clicks()?.subscribe {
            mBinding?.ivRecommendChangeStyle?.isEnabled = false
            if (isInitView) {
                isInitView = false
            }
            isVerticalStyle = !isVerticalStyle
            changeRecommedList()
            changeHotList()
            StatisticsUtils.onClickAction(
                context,
                businessString + "商品专题_点击商品样式切换按钮"
            )
            mBinding?.ivRecommendChangeStyle?.postDelayed({
                EventBus.getDefault().postSticky(GoodsStyleEvent(isVerticalStyle))
                mBinding?.ivRecommendChangeStyle?.isEnabled = true
            }, 1000)
        }

        initScrollListener()
    }

    /**
     * Rebuilds the hot-sale adapter for the current style. An empty list returns at once, while a
     * null list still builds an empty adapter and hides the hot title views.
     */
    private fun changeHotList() {
        if (hotProductList?.isEmpty() == true) {
            return
        }
        if (ValidateUtils.isValidate(hotProductList)) {
            recommendSellView?.visibility = View.VISIBLE
            tvHotSell?.visibility = View.VISIBLE
        } else {
            recommendSellView?.visibility = View.GONE
            tvHotSell?.visibility = View.GONE
        }
        // A single hot product always uses the one-column list with horizontal_style items,
        // whatever isVerticalStyle says, and leaves the style icon on its vertical image.
        if (hotProductList?.size == 1) {
            hotSaleAdapter = GoodsSpecialTopicAdapter(
                R.layout.item_goods_special_vertical,
                goodsAdapterListener,
                ImageUtils.getGlobalTag(context, 12f),
                GoodsSpecialTopicFragment.SpecialGoodsStyle.horizontal_style,
            ).apply {
                setIsQuicklyAddToCart(isQuicklyAddToCart ?: "")
            }
            hotSaleRv?.adapter = hotSaleAdapter
            hotSaleRv?.layoutManager = LinearLayoutManager(context)
            if (!hotProductList.isNullOrEmpty()) {
                hotSaleAdapter?.setNewData(hotProductList)
            }
            hotItemClick()
            mBinding?.ivRecommendChangeStyle?.setImageResource(R.mipmap.icon_change_style_vertical)
            return
        }

        // Each branch creates a new adapter, so hotItemClick must run again to attach the click
        // listener to it.
        if (!isVerticalStyle) {
            hotSaleAdapter = GoodsSpecialTopicAdapter(
                R.layout.item_goods_special_vertical,
                goodsAdapterListener,
                ImageUtils.getGlobalTag(context, 12f),
                GoodsSpecialTopicFragment.SpecialGoodsStyle.horizontal_style,
            ).apply {
                setIsQuicklyAddToCart(isQuicklyAddToCart ?: "")
            }
            hotSaleRv?.adapter = hotSaleAdapter
            hotSaleRv?.layoutManager = LinearLayoutManager(context)
            if (!hotProductList.isNullOrEmpty()) {
                hotSaleAdapter?.setNewData(hotProductList)
            }
            hotItemClick()
            mBinding?.ivRecommendChangeStyle?.setImageResource(R.mipmap.icon_change_style_vertical)
        } else if (isVerticalStyle) {
            hotSaleAdapter = GoodsSpecialTopicAdapter(
                onClickListener = goodsAdapterListener,
                globalTagSpan = ImageUtils.getGlobalTag(context, 12f),
                goodsStyle = GoodsSpecialTopicFragment.SpecialGoodsStyle.vertical_style,
            ).apply {
                setIsQuicklyAddToCart(isQuicklyAddToCart ?: "")
            }
            hotSaleRv?.adapter = hotSaleAdapter
            hotSaleRv?.layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
            if (!hotProductList.isNullOrEmpty()) {
                hotSaleAdapter?.setNewData(hotProductList)
            }
            hotItemClick()
            mBinding?.ivRecommendChangeStyle?.setImageResource(R.mipmap.icon_change_style)
        }
    }

    /**
     * Rebuilds the recommend adapter and layout manager for the current style and reloads
     * goodsList into them. An empty list returns before anything changes, while null goes on.
     */
    private fun changeRecommedList() {

        if (goodsList?.isEmpty() == true) {
            return
        }
        if (!isVerticalStyle) {
            goodsAdapter = GoodsSpecialTopicAdapter(
                R.layout.item_goods_special_vertical,
                goodsAdapterListener,
                ImageUtils.getGlobalTag(context, 12f),
                GoodsSpecialTopicFragment.SpecialGoodsStyle.horizontal_style
            ).apply {
                setIsQuicklyAddToCart(isQuicklyAddToCart ?: "")
            }
            mBinding?.recyclerViewProducts?.adapter = goodsAdapter
            mLayoutManager = LinearLayoutManager(context)
            mBinding?.recyclerViewProducts?.layoutManager = mLayoutManager

            if (!goodsList.isNullOrEmpty()) {
                goodsAdapter?.setNewData(goodsList)
            }
            goodsItemClick()

            ivChangeStyle?.setImageResource(R.mipmap.icon_change_style_vertical)
            mBinding?.ivRecommendChangeStyle?.setImageResource(R.mipmap.icon_change_style_vertical)
        } else if (isVerticalStyle) {
            goodsAdapter = GoodsSpecialTopicAdapter(
                onClickListener = goodsAdapterListener,
                globalTagSpan = ImageUtils.getGlobalTag(context, 12f),
                goodsStyle = GoodsSpecialTopicFragment.SpecialGoodsStyle.vertical_style
            ).apply {
                setIsQuicklyAddToCart(isQuicklyAddToCart ?: "")
            }
            mBinding?.recyclerViewProducts?.adapter = goodsAdapter
            val staggeredGridLayoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            mLayoutManager = staggeredGridLayoutManager
            mBinding?.recyclerViewProducts?.layoutManager = mLayoutManager

            if (!goodsList.isNullOrEmpty()) {
                goodsAdapter?.setNewData(goodsList)
            }
            goodsItemClick()

            ivChangeStyle?.setImageResource(R.mipmap.icon_change_style)
            mBinding?.ivRecommendChangeStyle?.setImageResource(R.mipmap.icon_change_style)
        }

        // The header is recreated on every rebuild, so hotSaleRv, adGroupRv and the filter
        // containers afterwards point to new, empty views.
        initHeaderView()
    }

    /**
     * Inflates a new header and adds it to goodsAdapter. It also refreshes the fields that point
     * to the hot list, the ad list, the titles and both filter containers.
     */
    private fun initHeaderView() {
        if (goodsAdapter == null) {
            goodsAdapter = GoodsSpecialTopicAdapter(
                onClickListener = goodsAdapterListener,
                globalTagSpan = ImageUtils.getGlobalTag(context, 12f),
                goodsStyle = GoodsSpecialTopicFragment.SpecialGoodsStyle.vertical_style
            )
            mBinding?.recyclerViewProducts?.adapter = goodsAdapter
            mLayoutManager = LinearLayoutManager(context)
            mBinding?.recyclerViewProducts?.layoutManager = mLayoutManager
        }
        // The old header is removed and filterLayout is emptied, so filterView has no parent and
        // can later be added to the new header's filterLayout.
        headerView?.let {
            goodsAdapter?.removeHeaderView(it)
            filterLayout?.removeAllViews()
        }



        headerView = layoutInflater.inflate(R.layout.style_to_special_header_view, null)
        headerView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        hotSaleRv = headerView?.findViewById(R.id.hotsale_recyclerview)
        adGroupRv = headerView?.findViewById(R.id.recycler_view_ad_group)
        tvHotSell = headerView?.findViewById(R.id.tv_title)
        recommendSellView = headerView?.findViewById(R.id.layout_recommend_title)
        filterLayout = headerView?.findViewById(R.id.filter_layout)
        filterHotLayout = headerView?.findViewById(R.id.filter_hot_layout)
        // The "-2" page has no sort or tag bar, so both the header bar and the pinned bar are
        // hidden.
        if (categoryId == "-2") {
            filterLayout?.visibility = View.GONE
            mBinding?.filterLayoutTop?.visibility = View.GONE
        }
        goodsAdapter?.addHeaderView(headerView)
    }

    /**
     * Jumps without animation so that the item at position sits scrollerY pixels below the list's
     * top. A layout manager that is not linear is cast to StaggeredGridLayoutManager.
     */
    fun setSmoothScroller(position: Int, scrollerY: Int) {
        if (mLayoutManager is LinearLayoutManager) {
            (mLayoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, scrollerY)
        } else {
            (mLayoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(
                position,
                scrollerY
            )
        }
    }

    /**
     * Opens goods detail with only the product id. Unlike the recommend list, no action_tag is
     * passed.
     */
    fun hotItemClick(){
        hotSaleAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ShopProductBean
            RouterUtil.navigateTo(
                mRouter.build("/shop/goods_detail")
                    .withString("productId", bean.productId),
                0
            )
        }
    }

    /**
     * Opens goods detail with the special-topic action tag and logs a click. A second statistics
     * event is logged only when the parent's actionTag is one of the three home entry tags.
     */
    private fun goodsItemClick(){
        goodsAdapter?.let {
            it.setOnItemClickListener { adapter, view, position ->
                val actionTag =
                    (parentFragment as GoodsSpecialTopicFragment).actionTag
                val bean = goodsAdapter?.data?.get(position)
                RouterUtil.navigateTo(
                    mRouter.build("/shop/goods_detail")
                        .withString("productId", bean?.productId)
                        .withString("action_tag", Constans.TINHNOW.ActionTag.SHOP_SPECIAL_TOPIC.name),
                    0
                )
                StatisticsUtils.onClickAction(
                    context,
                    businessString + "商品专题_点击商品",
                    "",
                    StatisticsUtils.getStaticParams("商品ID", bean?.productId)
                )

                //埋点
                var pageTag = ""
                if (actionTag == Constans.TINHNOW.ActionTag.HOME_BANNER.toString()) {
                    pageTag = businessString + "首页_点击banner广告图_选购商品"
                } else if (actionTag == Constans.TINHNOW.ActionTag.HOME_KINGKONG.toString()) {
                    pageTag = businessString + "首页_点击金刚区入口_选购商品"
                } else if (actionTag == Constans.TINHNOW.ActionTag.HOME_AD_GROUP.toString()) {
                    pageTag = businessString + "首页_点击广告位_选购商品"
                }
                if (pageTag.isNotEmpty()) {
                    StatisticsUtils.onClickAction(
                        context,
                        pageTag
                    )
                }
            }
        }
    }

    /**
     * Returns the list to its first position and clears the scroll total used for the top icon.
     */
    fun gotoTop() {
        scrollToPostion(0)
    }

    /**
     * Sort change: shows a loading view, goes back to page 1 and clears the no-more-data footer,
     * so load-more works again under the new order.
     */
    private fun getProductListBySort() {
        showLoadingView("")
        isSort = true
        pageNum = 1
        mBinding?.smartRefresh?.setNoMoreData(false)
        doSearchProductList()
    }

    /**
     * The listener is added only on API 23 and above. Each scroll updates the top icon and decides
     * which filter bar is pinned to the top container.
     */
    private fun initScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding?.recyclerViewProducts?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    totalDy += dy
                    if (mHeight > 0) {
                        if (totalDy > mHeight / 3) {
                            (parentFragment as GoodsSpecialTopicFragment).showTopIcon(true)
                        } else {
                            (parentFragment as GoodsSpecialTopicFragment).showTopIcon(false)
                        }
                    }

                    // The arrays are recreated before measuring. If filterLayout is null its array
                    // stays at y = 0, which counts as reached and pins the recommend bar.
                    location = intArrayOf(0, 0)
                    filterHotLocation = intArrayOf(0, 0)
                    filterLayout?.getLocationOnScreen(location)
                    filterHotLayout?.getLocationOnScreen(filterHotLocation)
                    val titleAndTabHeight = (parentFragment as GoodsSpecialTopicFragment).getTitleAndTabHeight()
                    // The recommend bar pins once its screen y is at or above the title height
                    // plus the hot bar's height. For example, with a title of 300 and a hot bar of
                    // 120 it pins at y ≤ 420. The hot bar pins at y ≤ 300.
                    val filtersTagHeight = (filterHotView?.measuredHeight ?: 0) + titleAndTabHeight
                    try {
                        if (filtersTagHeight >= location[1]) {
                            mBinding?.let {
                                // Only the resumed page moves views, and each move first removes
                                // the view from its other parent so that addView gets a view with
                                // no parent.
                                if (filterView.parent != it.filterLayoutTop && isResumed) {
                                    filterLayout?.removeView(filterView)
                                    it.filterLayoutTop?.removeView(filterHotView)
                                    it.filterLayoutTop?.addView(filterView)
                                }
                            }
                        } else {
                            mBinding?.let {
                                if (filterView.parent != filterLayout && isResumed) {
                                    it.filterLayoutTop?.removeView(filterView)
                                    filterLayout?.addView(filterView)
                                }
                            }
                            if (titleAndTabHeight >= filterHotLocation[1]) {
                                mBinding?.let {
                                    if (filterHotView?.parent != it.filterLayoutTop && isResumed) {
                                        it.filterLayoutTop?.removeView(filterHotView)
                                        filterHotLayout?.removeView(filterHotView)
                                        it.filterLayoutTop?.addView(filterHotView)
                                    }
                                }
                            } else {
                                mBinding?.let {
                                    if (filterHotView?.parent != filterHotLayout && isResumed) {
                                        it.filterLayoutTop?.removeView(filterHotView)
                                        filterHotLayout?.removeView(filterHotView)
                                        if (filterHotView?.parent != filterHotLayout) {
                                            filterHotLayout?.addView(filterHotView)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {}
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
    }

    /**
     * Skeleton placeholder shown as the fragment's initial loading status.
     */
    override fun getInitStatus(): Callback? {
        return GoodsSpecialTopicSubSkeleton()
    }

    /**
     * Reads the window manager's default display metrics and returns their height in pixels.
     */
    fun getSHeight(): Int {
        val wm = mActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    /**
     * Replaces the category filter and searches again when activityNo is set. pageNum is left as
     * it is, and the "-1" page ignores categoryIds.
     */
    fun searchProducts(cIds: ArrayList<String>) {
        categoryIds.clear()
        categoryIds.addAll(cIds)
        activityNo?.let {
            showLoadingView("")
            doSearchProductList()
        }
    }

    /**
     * true fills tvRecommend orange and outlines tvPopular, and false does the reverse. Both
     * drawables have a 15 dp corner radius.
     */
    fun changeButtonStatus(enable: Boolean) {
        val solidColor = "#FF8F1A"
        val selectedButton = DrawableCreator.Builder()
            .setCornersRadius(DensityUtil.dip2px(context, 15f).toFloat())
            .setSolidColor(AppUtils.parseColor(solidColor)).build()
        val strokeColor = "#5D667F"
        val strokeWidth = 1f
        val solidColor2 = "#FFFFFF"
        val defaultButton = DrawableCreator.Builder()
            .setCornersRadius(DensityUtil.dip2px(context, 15f).toFloat())
            .setStrokeColor(AppUtils.parseColor(strokeColor))
            .setStrokeWidth(strokeWidth).setSolidColor(AppUtils.parseColor(solidColor2)).build()
        if (enable) {
            mBinding?.tvPopular?.background = defaultButton
            mBinding?.tvPopular?.setTextColor(resources.getColor(R.color.color_5D667F))
            mBinding?.tvRecommend?.background = selectedButton
            mBinding?.tvRecommend?.setTextColor(resources.getColor(R.color.white))
        } else {
            mBinding?.tvRecommend?.background = defaultButton
            mBinding?.tvRecommend?.setTextColor(resources.getColor(R.color.color_5D667F))
            mBinding?.tvPopular?.background = selectedButton
            mBinding?.tvPopular?.setTextColor(resources.getColor(R.color.white))
        }
    }

    /**
     * totalDy is cleared around the jump, so the top-icon check counts from the new position on
     * the next scroll event.
     */
    fun scrollToPostion(position: Int) {
        totalDy = 0
        mBinding?.run {
            recyclerViewProducts?.scrollToPosition(position)
        }
        totalDy = 0
    }

    /**
     * Applies a tag chosen in the filterPop panel. selectPos indexes the panel's list but is
     * applied to tagAdapter.data, so both must hold the labels in the same order. A null isHot
     * counts as a recommend tag.
     */
    fun updateRecommendTag(selectPos: Int, isHot: Boolean?) {
        var tagAdapter: GoodsTagAdapter? = null
        var mCurrentTagPos = 0
        if (isHot == true) {
            tagAdapter = goodsHotTagAdapter
            mCurrentTagPos = mCurrentHotTagPos
        } else if (isHot == false || isHot == null) {
            tagAdapter = goodsTagAdapter
            mCurrentTagPos = mCurrentRecommentTagPos
        }
        // 全部置为false
        tagAdapter?.run {
            data?.forEach {
                it.isSelect = false
            }
        }
        tagAdapter?.run {
            data?.run {
                this[mCurrentTagPos]?.isSelect = false

                this[selectPos]?.isSelect = true

                var currentPos = 0
                var tag: ProductLabel? = this[selectPos]
                // The chosen tag moves to index 1, behind "all". For example, tapping C in [All,
                // A, B, C] gives [All, C, A, B] with the position set to 1, while tapping "all"
                // keeps the order with position 0.
                if (selectPos != 0) {
                    this.removeAt(selectPos)
                    this?.add(1, tag!!)
                    currentPos = 1
                }
                showLoadingView()
                hotProductLoading = true
                // A hot tag filters only its own request; labelId and pageNum stay those of the
                // recommend list. A recommend tag restarts paging from page 1, so the observer
                // replaces the list instead of appending to it.
                if (isHot == true) {
                    mCurrentHotTagPos = currentPos
                    val recommendLabelId = labelId
                    labelId = tag!!.labelId
                    doSearchHotProductList()
                    labelId = recommendLabelId
                } else {
                    pageNum = 1
                    labelId = tag!!.labelId
                    mCurrentRecommentTagPos = currentPos
                    mBinding?.smartRefresh?.setNoMoreData(false)
                    doSearchProductList()
                }
            }
        }
        tagAdapter?.notifyDataSetChanged()
    }

    /**
     * Gives a tag RecyclerView a flow layout and its adapter. The tap handler selects and reorders
     * the tag as updateRecommendTag does, then reloads the hot or the recommend list.
     */
    private fun updateProductLabel(
        productLabel: List<ProductLabel>?,
        tagAdapter: GoodsTagAdapter?,
        recyclerView: RecyclerView?
    ) {
        recyclerView?.run {
            layoutManager = FlowLayoutManager()
            adapter = tagAdapter
        }
        tagAdapter?.run {
            bindToRecyclerView(recyclerView)
            setOnItemClickListener { adapter, view, position ->

                val clickedLabelId = tagAdapter.data[position].labelId
                // The remembered position is chosen by the tapped tag's isHot flag, and only that
                // entry is cleared before the tapped one is selected.
                val mCurrentTagPos = if (tagAdapter.data[position].isHot == true){
                    mCurrentHotTagPos
                }else{
                    mCurrentRecommentTagPos
                }
                tagAdapter.data?.get(mCurrentTagPos)?.isSelect = false

                tagAdapter.data[position]?.isSelect = true

                var currentPos = 0
                var tag: ProductLabel? = tagAdapter?.data?.get(position)

                if (position != 0) {
                    tagAdapter.data.removeAt(position)
                    tagAdapter?.data?.add(1, tag!!)
                    currentPos = 1
                }

                showLoadingView()
                hotProductLoading = true
                // After the removeAt/add above, data[position] may hold a different tag than the
                // one tapped. Its isHot flag picks the list to reload. This is correct only while
                // a tag group is all hot or all recommend. A hot tag keeps the recommend list's
                // labelId and pageNum.
                if (tagAdapter.data[position].isHot == true){
                    mCurrentHotTagPos = currentPos
                    val recommendLabelId = labelId
                    labelId = clickedLabelId
                    doSearchHotProductList()
                    labelId = recommendLabelId
                }else{
                    pageNum = 1
                    labelId = clickedLabelId
                    mCurrentRecommentTagPos = currentPos
                    mBinding?.smartRefresh?.setNoMoreData(false)
                    doSearchProductList()
                }
            }
        }
    }

    /**
     * Posted so the measurement runs after layout. Rows = list height / first child height. With
     * children of 90 px and a height of 300 that gives 3, so "more" is shown and the height is
     * clamped to 180. An empty list gives 0 and hides "more".
     */
    private fun updateTagRecyclerviewHeight(recyclerView: RecyclerView?) {
        recyclerView?.post {
            recyclerView.requestLayout()
            recyclerView.invalidate()
            val childe = recyclerView.getChildAt(0)?.measuredHeight ?: 0
            val twoLineHeight: Int = if (childe == 0) {
                0
            } else {
                recyclerView.height / childe
            }
            if (twoLineHeight <= 2) {
                if (recyclerView == recommendTagRv){
                    showTagMore?.visibility = View.GONE
                }
                if (recyclerView == hotTagRv){
                    showHotTagMore?.visibility = View.GONE
                }
            } else {
                if (recyclerView == recommendTagRv){
                    showTagMore?.visibility = View.VISIBLE
                }
                if (recyclerView == hotTagRv){
                    showHotTagMore?.visibility = View.VISIBLE
                }
                val layoutParams = recyclerView.layoutParams
                layoutParams?.run {
                    height = childe * 2
                }
                recyclerView.layoutParams = layoutParams
            }
        }
        // Runs at once, before the posted measurement, and clears the loading view shown for the
        // tag request.
        clearStatus()
    }

    /**
     * Shows the filterPop panel and posts the tag list into its adapter on the next main-thread
     * pass. The goods type is not read.
     */
    fun showGoodsTagPop(
        tagList: List<ProductLabel>?,
        goodsType: GoodsSpecialTopicFragment.SpecialProductType
    ) {
        mBinding?.filterPop?.visibility = View.VISIBLE
        rvThreeLevel?.post {
            threeLevelAdapter?.setNewData(tagList)
        }
    }

    /**
     * Requests the current product page with orderType and labelId. The "-1" page uses the
     * recommend endpoint with an empty category list, and other pages send categoryIds.
     */
    fun doSearchProductList() {
        activityNo?.let {
            if (categoryId == "-1") {
                mViewModel.getRecommendProductList(
                    specialId = it,
                    categoryId = arrayListOf(),
                    pageNum = pageNum,
                    orderType = orderType,
                    labelId = labelId.orEmpty()
                )
            } else {
                mViewModel.getProductList(
                    specialId = it,
                    categoryId = categoryIds,
                    pageNum = pageNum,
                    orderType = orderType,
                    labelId = labelId.orEmpty()
                )
            }
        }
    }

    /**
     * Only the "-1" page requests hot products, always page 1 with size 100 and the current
     * labelId.
     */
    fun doSearchHotProductList() {
        activityNo?.let {
            if (categoryId == "-1") {
                mViewModel.getHotProductList(it, arrayListOf(), 1, 100, labelId = labelId.orEmpty())
            }
        }
    }

    /**
     * Sticky and on the main thread, so a page can receive the last style event when it
     * subscribes. Pages that are not resumed and not "-2" toggle their own flag and rebuild both
     * lists; the event's value is not read.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: GoodsStyleEvent) {
        if (!isResumed && (categoryId != "-2")) {
            isVerticalStyle = !isVerticalStyle
            changeRecommedList()
            changeHotList()
        }
    }

    /**
     * Animates from the tapped product image to the parent's cart view, and shakes the cart when
     * it ends. Nothing runs without a tapped image or a context.
     */
    private fun addCartAnimation() {
        val goodsImageView = mIvGoodsAddCart

        if (goodsImageView != null && context != null) {
            val cartView = (parentFragment as GoodsSpecialTopicFragment).cartView
            val cartParentView = (parentFragment as GoodsSpecialTopicFragment).getCartParentView()
            AnimatorUtils.doCartAnimator(
                mActivity,
                goodsImageView,
                cartView as View,
                cartParentView,
                {
                    (parentFragment as GoodsSpecialTopicFragment).cartShake()
                })
        }
    }

    /**
     * Shared by the recommend and hot adapters. It handles store entry clicks and add-cart taps.
     */
    var goodsAdapterListener: GoodsSpecialTopicAdapter.OnClickListener? =
        object : GoodsSpecialTopicAdapter.OnClickListener {
            override fun skipToStore(storeNo: String) {
                StatisticsUtils.onClickAction(
                    context,
                    "${businessString}商品专题_点击商品店铺入口"
                )
                RouterUtil.navigateTo(
                    mRouter.build("/shop/store_detail")
                        .withString("store_no", storeNo)
                )
            }

            // Without a login it routes to the login screen with businessLine "TinhNow". Otherwise
            // it records the product, sets isBatch when stagePrice is "1", and loads the purchase
            // detail that the goodsSkuBean observer turns into a popup.
            override fun addCart(productBean: ShopProductBean, goodsAddCart: ImageView, url: String) {
                mIvGoodsAddCart = goodsAddCart
                mAddCartUrl = url
                if (!LoginLoader.getInstance().isLogin()) {
                    ARouter.getInstance().build("/home/login_activity")
                        .withString("businessLine", "TinhNow")
                        .navigation()
                } else {
                    currentAddCartGoods = productBean
                    currentAddCartGoods?.let { bean ->
                        if (bean.stagePrice != null && bean.stagePrice == "1") {
                            isBatch = true
                        }
                    }

                    showLoadingView()
                    mViewModel.getAddPurchaseDetail(productBean.productId)
                }
            }
        }

    /**
     * The adapter listener is cleared before the fragment is popped, so a late adapter click
     * cannot call back into this fragment.
     */
    override fun pop() {
        goodsAdapterListener = null
        super.pop()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Factory that puts every setting into the arguments Bundle. A null businessLine, isTheme or
     * pageNum leaves its key out, so later reads get the Bundle default of 0 or false.
     */
    companion object {

        fun getInstance(
            activityNo: String,
            categoryId: String,
            isQuicklyAddToCart: String,
            businessLine: Int?,
            isTheme: Boolean? = false,
            specialInfo: SpecialInfo?,
            pageNum: Int?
        ): Fragment {
            val goodsSpecialTopicSubFragment = GoodsSpecialTopicSubStyle2Fragment()
            val bundle = Bundle()
            bundle.putString("activityNo", activityNo)
            bundle.putString("categoryId", categoryId)
            bundle.putString("isQuicklyAddToCart", isQuicklyAddToCart)
            bundle.putSerializable("specialInfo", specialInfo)
            pageNum?.let { bundle.putInt("pageNum", it) }
            isTheme?.let { bundle.putBoolean("isTheme", it) }
            businessLine?.let {
                bundle.putInt("businessLine", it)
            }
            goodsSpecialTopicSubFragment.arguments = bundle
            return goodsSpecialTopicSubFragment
        }
    }

}
