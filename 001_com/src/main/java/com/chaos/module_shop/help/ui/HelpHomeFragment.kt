/*
 * Runs the bargain-help landing page: an image banner, a category tab bar, a marquee of recent
 * successful helps, the user's in-progress help list and a two-column paged goods grid. A
 * non-empty mActivityNo switches every load to the special-topic endpoints; otherwise the generic
 * help endpoints are used. initData and the click or scroll listeners only send requests to the
 * view model, and the LiveData observers registered in initViewObservable write the results into
 * adapters and views. Paging is shared through pageNum and categorySelectedPosition, which tab
 * clicks, load-more and refresh all read and reset. Sharing is a two-step chain: a short-URL
 * request, then share() once either its success or its error observer fires.
 */
package com.chaos.module_shop.help.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.adapter.ScaleCircleNavigator
import com.chaos.lib_common.bean.AddressShopBean
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.HelpHomeFragmentBinding
import com.chaos.module_shop.help.adapter.HelpGoodsListAdapter
import com.chaos.module_shop.help.adapter.HelpIngListAdapter
import com.chaos.module_shop.help.model.HelpActivityImageResponse
import com.chaos.module_shop.help.model.HelpAddParmsBean
import com.chaos.module_shop.help.model.HelpAddResponse
import com.chaos.module_shop.help.model.HelpGoodsBean
import com.chaos.module_shop.help.model.HelpGoodsListResponse
import com.chaos.module_shop.help.model.HelpIngResponse
import com.chaos.module_shop.help.model.HelpSpecResponse
import com.chaos.module_shop.help.model.HelpSuccessResponse
import com.chaos.module_shop.help.viewmodel.HelpHomeViewModel
import com.chaos.module_shop.home.model.HomePageRecommendationBean
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.main.model.GoodsSpecialDetailBean
import com.chaos.module_shop.skeleton.HelpHomeSkeleton
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.rpc.LoginLoader
import com.fenmemex.share.ShareBean
import com.jakewharton.rxbinding3.view.scrollChangeEvents
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.stx.xmarqueeview.XMarqueeView
import com.stx.xmarqueeview.XMarqueeViewAdapter
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.EventBus

/**
 * 企划-砍价列表首页
 */
@NBSInstrumented
class HelpHomeFragment : BaseMvvmFragment<HelpHomeFragmentBinding, HelpHomeViewModel>() {

    /**
     * Empty selects the generic bargain list; any other value is sent as the topic number with
     * every special-topic request.
     */
    @JvmField
    var mActivityNo: String = ""
    /**
     * Filled from the default-address response and handed to the SKU view; stays
     * default-constructed if no default address arrives.
     */
    private var addressBean =  AddressShopBean()
    /**
     * Set to true only when more than two in-progress items were returned in collapsed mode.
     */
    private var hasMore: Boolean = false
    /**
     * Index into categoryList; 0 is the synthetic recommend tab, which calls the list endpoints
     * without a category id.
     */
    var categorySelectedPosition = 0
    /**
     * When true, the next in-progress response shows every item instead of the first two.
     */
    private var isMore: Boolean = false // 当前是否点击了更多
    private lateinit var ingAdapter: HelpIngListAdapter
    private lateinit var goodsAdapter: HelpGoodsListAdapter
    /**
     * One-based page counter: set to 1 on a tab click or refresh, raised by load-more, and lowered
     * again when a later page comes back empty.
     */
    var pageNum: Int = 1
    var pageSize = 20
    /**
     * Holds the full in-progress list; the adapter shows either its first two entries or all of
     * them.
     */
    var ingDataList: MutableList<HelpIngResponse> = mutableListOf()
    lateinit var skuPopup: BasePopupView
    lateinit var skuView: InviteActivitySkuView
    /**
     * Latest spec response for the tapped goods; cleared on every goods tap, and showSKuView does
     * nothing while it is null.
     */
    private var goodsDetailBean: HelpSpecResponse? = null
    /**
     * Whether the help-record button sits in its fully shown position, so that repeated scroll
     * events animate only on a change.
     */
    private var shown = true
    lateinit var bannerAdapter: MyBannerAdapter
    lateinit var scaleCircleNavigator : ScaleCircleNavigator
    /**
     * Reused for every share; its fields are overwritten from the values below each time share()
     * runs.
     */
    var shareBean = ShareBean()
    /**
     * The five share fields are filled from the short-URL response; share() replaces any that are
     * null or empty with defaults.
     */
    var shortUrl: String? = ""
    var spareUrl: String? = ""
    var shareTitle: String? = ""
    var shareContent: String? = ""
    var shareImage: String? = ""
    private var sharePopView: BasePopupView? = null
    /**
     * Entry 0 is always the synthetic recommend tab with id "-1", followed by the categories from
     * the server.
     */
    var categoryList = arrayListOf<HomePageRecommendationBean>()
    /**
     * The same list object is handed to marqueeViewAdapter, so the observer edits it in place and
     * then notifies the adapter.
     */
    var successList: MutableList<HelpSuccessResponse> = mutableListOf()
    /**
     * String form of the tapped goods id; lateinit, so showSKuView reads it only after a goods tap
     * with stock has set it.
     */
    lateinit var activityId: String
    lateinit var marqueeViewAdapter:MarqueeViewAdapter
    /**
     * True hides the back button; false shows it.
     */
    @JvmField
    var isShowBack = false

    /**
     * Registers one observer per view-model LiveData; each casts response.data to the bean type it
     * expects and does nothing when that cast yields null. The goods and in-progress observers use
     * the adapters built in initView, so initView must have run before any response arrives.
     */
    override fun initViewObservable() {
        mViewModel.proSpecialDetail?.observe(this, { response ->
            val bean = response.data as GoodsSpecialDetailBean?
            bean?.let {
                // Only businessLine 1 or 0 logs a statistics event; any other value logs nothing.
                when(it.businessLine){
                    1->{
                        StatisticsUtils.onClickAction(context, "【电商-快消品】进入商品专题")
                    }
                    0->{
                        StatisticsUtils.onClickAction(context, "【电商-海外购】进入商品专题")
                    }
                }
                mBinding?.shopGoodsSpecialTopicFragmentTvTitle?.visibility = View.VISIBLE
                mBinding?.shopGoodsSpecialTopicFragmentTvTitle?.text = it.name
                // The topic's own ad images replace the banner; an empty list hides the banner.
                updateAdBanner(it.advList)
            }
        })
        mViewModel.categoryListResponse?.observe(this, { response ->
            val responseList = response.data as List<HomePageRecommendationBean>? // 接口返回的结果
            responseList?.let {
                // A local recommend tab is prepended so that index 0 means "no category"; clicks
                // test index < 1 and never read this id.
                val firstBean = HomePageRecommendationBean(
                        name =getString(R.string.recommend),
                        treePath = "",
                        parentId = -1,
                        id = "-1",
                        grade = -1)
                // Clearing first keeps a repeated category response from adding the tabs twice.
                categoryList.clear()
                categoryList.add(firstBean)
                categoryList.addAll(it)
                initCategoryView(categoryList)
            }
        })
        mViewModel.activityImageResponse?.observe(this, { response ->
            val bean = response.data as HelpActivityImageResponse?
            bean?.let {
                var imageUrl = bean.image
                imageUrl?.let {
                    // A single image is wrapped in a one-element list, so updateAdBanner hides the
                    // dot indicator (it needs more than one image).
                    var imgList = arrayListOf<String>(imageUrl)
                    updateAdBanner(imgList)
                }
            }
        })

        mViewModel.helpSuccessListResponse?.observe(this, { response ->
            val bean = response.data as List<HelpSuccessResponse>?
            bean?.let {
                // The marquee only becomes visible once success data has arrived.
                mBinding?.marqueeView?.visibility = View.VISIBLE
                successList.clear()
                successList.addAll(it)
                marqueeViewAdapter.notifyDataChanged()
            }
        })
        // 商品列表
        mViewModel.goodsListResponse?.observe(this, { response ->
            clearStatus()
            // Page 1 replaces the grid; the third finishRefresh argument marks "no more data" when
            // the records fail ValidateUtils.isValidate.
            if(pageNum == 1){
                goodsAdapter.setNewData((response.data as HelpGoodsListResponse?)?.records)
                mBinding?.smartRefresh?.finishRefresh(0,true,!ValidateUtils.isValidate((response.data as HelpGoodsListResponse?)?.records))
            }else{
                // Later pages are appended record by record after the existing items.
                response?.data?.let {
                    (response.data as HelpGoodsListResponse?)?.records?.let { results ->
                        var len = results.size
                        for (i in 0..len-1) {
                            goodsAdapter.addData(results[i])
                        }
                    }
                }
                mBinding?.smartRefresh?.finishLoadMore(0,true,!ValidateUtils.isValidate((response.data as HelpGoodsListResponse?)?.records))
                // An empty later page moves pageNum back: at page 3 with no records it returns to
                // 2, so the next load-more asks for page 3 again.
                if(!ValidateUtils.isValidate((response.data as HelpGoodsListResponse?)?.records)){
                    pageNum--
                }
            }
        })
        // 进行中的所有有助力活动
        mViewModel.ingListResponse?.observe(this, { response ->
             response?.data?.let {
                 // isEmpty holds the isValidate result, so the true branch handles a usable list
                 // and the else branch an unusable one.
                 var isEmpty = ValidateUtils.isValidate(response.data)
                 if(isEmpty){
                     ingDataList.clear()
                     ingDataList.addAll(response.data as MutableList<HelpIngResponse>)
                     val size = ingDataList.size
                    // Expanded mode shows every item and turns the more arrow 180 degrees about
                    // its centre; the pivot is set to half the width and height first.
                    if(isMore){
                        clearStatus()
                        ingAdapter.setNewData(ingDataList)
                        mBinding?.tvBtnMore?.pivotX = (mBinding?.tvBtnMore!!.width /2).toFloat()
                        mBinding?.tvBtnMore?.pivotY = (mBinding?.tvBtnMore!!.height /2).toFloat()
                        mBinding?.tvBtnMore?.rotation = 180f
                    }else{
                        // Collapsed mode, for example: 5 items show the more button and the first
                        // two; 2 items hide the button and show both; 1 item shows just that one.
                        if(size > 0){
                            mBinding?.layoutIngList?.visibility = View.VISIBLE
                        }
                        if (size > 2) {
                            hasMore = true
                            mBinding?.tvBtnMore?.visibility = View.VISIBLE
                        }else {
                            hasMore = false
                            mBinding?.tvBtnMore?.visibility = View.GONE
                        }
                        if (size >= 2) {
                            ingAdapter.setNewData(ingDataList.subList(0, 2))
                        }else {
                            ingAdapter.setNewData(ingDataList)
                        }
                    }
                 }else{
                     // An unusable list empties the adapter and hides the whole in-progress
                     // section.
                     ingDataList.clear()
                     ingAdapter.setNewData(ingDataList)
                     mBinding?.layoutIngList?.visibility = View.GONE
                 }
             }
        })
        // 获取默认收货地址
        mViewModel.defaultAddress?.observe(this, {
            // Only these five fields are copied onto addressBean; a null consigneeAddress is
            // stored as an empty string.
            val data  = it.data as MineAddressBean?
            data?.let {
                addressBean.addressNo = data.addressNo
                addressBean.address =  data.address
                addressBean.consigneeAddress = data.consigneeAddress ?: ""
                addressBean.consigneeName = data.consigneeName
                addressBean.mobile = data.mobile
            }
        })
        // 商品详情数据
        mViewModel.goodsDetailResponse?.observe(this,{ response ->
            val data  = response.data as HelpSpecResponse?
            data?.let {
                clearStatus()
                // A data-class copy() is kept so that the SKU view works on its own shallow copy
                // of the response.
                goodsDetailBean = it.copy()
                // false makes showSKuView build a new SKU view rather than only update its
                // address.
                showSKuView(addressBean, false)
            }
        })

        // 申请助力
        mViewModel.addhelpResponse?.observe(this,{ response ->
            clearStatus()
            val data  = response.data as HelpAddResponse?
            data?.let {
                // A successful help application opens the detail page of the new help record by
                // its returned id.
                val path = "/shop/help/detail"
                val postcard = ARouter.getInstance().build(path)
                        .withString("id",it.id)
                RouterUtil.navigateTo(postcard)
            }
        })
        mViewModel.errorInfo?.observe(this,{
            clearStatus()
            // Any view-model error clears the loading state and shows the message in a confirm
            // dialog with a single OK button.
            getCommonConfirmDialog(this, mActivity,"" ?: "", it, "",getString(R.string.ok),{}, {}, true).show()
        })
        mViewModel.shareShortUrl?.observe(this,{
            clearStatus()
            // Null data leaves the previous share values in place; share() runs in either case.
            if(it.data!=null){
                shortUrl = (it.data as ShareShortUrlBean?)?.shortUrl
                spareUrl = (it.data as ShareShortUrlBean?)?.spareUrl
                shareTitle =(it.data as ShareShortUrlBean?)?.shareTitle
                shareContent = (it.data as ShareShortUrlBean?)?.shareContent
                shareImage = (it.data as ShareShortUrlBean?)?.shareImage
            }
            share()
        })
        // A failed short-URL request still opens the share panel, using whatever values are stored
        // and the defaults for empty ones.
        mViewModel.shareShortUrlErrorInfo?.observe(this,{
            clearStatus()
            share()
        })
    }

    override fun onBindLayout(): Int {
        return R.layout.help_home_fragment
    }

    /**
     * Builds both adapters, attaches them to their lists with a vertical linear layout and a
     * two-column grid, and sets up the marquee adapter. The pull gesture is turned off, so only
     * load-more pages the grid by gesture.
     */
    override fun initView() {
        ingAdapter = HelpIngListAdapter(R.layout.item_help_ing_list, object : HelpIngListAdapter.BtnOnClickListener {
            override fun toHelp(helpIndBean: HelpIngResponse) {
                val path = "/shop/help/detail"
                val postcard = ARouter.getInstance().build(path)
                        .withString("id",helpIndBean.id)
                RouterUtil.navigateTo(postcard)
                StatisticsUtils.onClickAction(this@HelpHomeFragment.context, "[电商]砍价专题页_点击继续助力")
            }
        })
        // An empty listener object keeps the interface's default behaviour for every callback.
        goodsAdapter = HelpGoodsListAdapter(R.layout.item_help_goods_list, object : HelpGoodsListAdapter.BtnOnClickListener {})
        mBinding?.smartRefresh?.setEnableRefresh(false)
        mBinding?.helpRecyclerViewIngList?.adapter = ingAdapter
        mBinding?.helpRecyclerViewIngList?.layoutManager = LinearLayoutManager(context)
        mBinding?.helpRecyclerViewGoodsList?.adapter = goodsAdapter
        mBinding?.helpRecyclerViewGoodsList?.layoutManager = GridLayoutManager(context, 2)
        if(mActivityNo.isNullOrEmpty()){
            mBinding?.shopGoodsSpecialTopicFragmentTvTitle?.visibility = View.VISIBLE
        }
        // The marquee adapter is created only when a context exists, and it shares successList
        // with the observer.
        context?.let {
            marqueeViewAdapter = MarqueeViewAdapter(it, successList)
            mBinding?.marqueeView?.adapter = marqueeViewAdapter
        }
    }

    /**
     * Builds the category tab bar with no ViewPager; FragmentContainerHelper moves the selection
     * highlight instead. Each tab click resets to page 1 and picks one of three list calls. For
     * example, index 0 in topic mode loads the topic list without a category, while index 2 passes
     * categoryList[2].id.
     */
    private fun initCategoryView(categoryList: ArrayList<HomePageRecommendationBean>) {
        mBinding?.helpMagicIndicatorCategory?.visibility = View.VISIBLE
        val helper = FragmentContainerHelper()
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return categoryList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = categoryList[index].name
                titleView.setOnClickListener {
                    // With no pager attached, the helper is what moves the indicator to the
                    // clicked tab.
                    helper.handlePageSelected(index)
                    categorySelectedPosition = index
                    pageNum = 1
                    // 切换分类后重新加载第一页商品
                    if(!mActivityNo.isNullOrEmpty()){
                        // Index 0 is the synthetic recommend tab, so no category id is sent.
                        if(index < 1){
                            mViewModel.getHelpGoodsListForSpecialTopic(mActivityNo, pageNum, pageSize)
                        } else {
                            mViewModel.getHelpGoodsListForSpecialTopic(mActivityNo, pageNum, pageSize, categoryList[index].id)
                        }
                    } else {
                        if(index < 1){
                            mViewModel.getHelpGoodsList(pageNum, pageSize)
                        } else {
                            mViewModel.getHelpGoodsListByCategoryId(pageNum, pageSize, categoryList[index].id)
                        }
                    }
                }
                return titleView
            }

            // Returning null draws no underline indicator under the tabs.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        mBinding?.helpMagicIndicatorCategory?.navigator = commonNavigator
        // Attaching links the helper to the indicator, so handlePageSelected updates what is
        // drawn.
        helper.attachMagicIndicator(mBinding?.helpMagicIndicatorCategory)
    }

    /**
     * Shows the given image URLs in the looping banner, or hides the banner when the list fails
     * ValidateUtils.isValidate. Each call builds a new dot navigator and adapter. The banner
     * auto-advances every 5000 ms, and both dot states are white.
     */
    fun updateAdBanner(adBeans: MutableList<String>?) {
        if (!ValidateUtils.isValidate(adBeans)) {
            mBinding?.banner?.visibility = View.GONE
            return
        }
        scaleCircleNavigator = ScaleCircleNavigator(context)
        scaleCircleNavigator.setNormalCircleColor(Color.WHITE)
        scaleCircleNavigator.setSelectedCircleColor(Color.WHITE)
        mBinding?.banner?.run {
            setLoopTime(5000)
            bannerAdapter = MyBannerAdapter(this.context)
            adapter = bannerAdapter
            mBinding?.banner?.addBannerLifecycleObserver(this@HelpHomeFragment)

        }
        bannerAdapter.setDatas(adBeans)
        bannerAdapter.notifyDataSetChanged()

        scaleCircleNavigator.setCircleCount(adBeans!!.size)
        mBinding?.magicIndicator?.navigator = scaleCircleNavigator
        // The dots are shown only when there is more than one image.
        mBinding?.magicIndicator?.visibility = if (adBeans.size > 1) View.VISIBLE else View.GONE
        // Banner page events are forwarded to the dot indicator so the dots follow the banner.
        mBinding?.banner?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                mBinding?.magicIndicator?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mBinding?.magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mBinding?.magicIndicator?.onPageSelected(position)
            }
        })
        mBinding?.banner?.start()

    }
    /**
     * Starts the first loads on the main dispatcher: the success marquee always, and in-progress
     * helps only for a logged-in user. The mode branch then requests either the topic detail,
     * categories and goods, or the generic banner image, categories and goods, all starting at
     * page 1.
     */
    override fun initData() {
        CoroutineScope(Dispatchers.Main).launch {
            mViewModel.getHelpSuccessList()
            if(LoginLoader.getInstance().isLogin()){
                mViewModel.getHelpIngList()
            }
            if(!mActivityNo.isNullOrEmpty()){
                // 专题商品
                mViewModel.getProductSpecialDetail(mActivityNo)
                // 分类商品
                mViewModel.getCategoryList("GOODS_SPECIAL", mActivityNo)
                // 专题商品列表
                mViewModel.getHelpGoodsListForSpecialTopic(mActivityNo, pageNum, pageSize)
            }else{
                // 企划商品banner图
                mViewModel.getHelpActivityImg()
                // 企划商品分类
                mViewModel.getCategoryList("BARGAIN_LIST")
                // 企划商品商品列表
                mViewModel.getHelpGoodsList(pageNum, pageSize)
            }
        }
    }

    /**
     * Wires every click, scroll and paging listener; both paging callbacks choose their endpoint
     * the same way a tab click does.
     */
    override fun initListener() {
        mBinding?.let {
            it.helpBack?.let {
                it.setOnClickListener {
                    pop()
                    // After popping this page, a tab-change event is posted on the default
                    // EventBus.
                    EventBus.getDefault().post(CommonTabChangeEvent(211, 0))
                }
                // isShowBack true hides the button.
                it.visibility = if(isShowBack) View.GONE else View.VISIBLE
            }
        }

        mBinding?.tvRule?.setOnClickListener {
            val path = "/shop/help/rule"
            val postcard = ARouter.getInstance().build(path)
            RouterUtil.navigateTo(postcard)
        }
        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more raises the page first, so the request asks for the next page of the
                // current category.
                pageNum+=1
                if(!mActivityNo.isNullOrEmpty()){
                    if(categorySelectedPosition < 1){
                        // 专题商品列表
                        mViewModel.getHelpGoodsListForSpecialTopic(mActivityNo, pageNum, pageSize)
                    } else {
                        // 专题商品分类列表
                        mViewModel.getHelpGoodsListForSpecialTopic(mActivityNo, pageNum, pageSize, categoryList[categorySelectedPosition].id)
                    }
                } else {
                    if(categorySelectedPosition < 1){
                        // 企划商品商品列表
                        mViewModel.getHelpGoodsList(pageNum, pageSize)
                    } else {
                        // 根据分类获取分类商品
                        mViewModel.getHelpGoodsListByCategoryId(pageNum, pageSize, categoryList[categorySelectedPosition].id)
                    }

                }
            }
            // Refresh goes back to page 1 of the current category, and the observer then replaces
            // the grid.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                if(!mActivityNo.isNullOrEmpty()){
                    if(categorySelectedPosition < 1){
                        // 专题商品列表
                        mViewModel.getHelpGoodsListForSpecialTopic(mActivityNo, pageNum, pageSize)
                    } else {
                        // 专题商品分类列表
                        mViewModel.getHelpGoodsListForSpecialTopic(mActivityNo, pageNum, pageSize, categoryList[categorySelectedPosition].id)
                    }
                } else {
                    if(categorySelectedPosition < 1){
                        // 企划商品商品列表
                        mViewModel.getHelpGoodsList(pageNum, pageSize)
                    } else {
                        // 根据分类获取分类商品
                        mViewModel.getHelpGoodsListByCategoryId(pageNum, pageSize, categoryList[categorySelectedPosition].id)
                    }
                }
            }
        })
        mBinding?.apply {
            // 搜索
            helpSearch?.setOnClickListener {
                RouterUtil.navigateTo("/shop/search", 0)
            }
            // 分享
            helpShare.setOnClickListener {
                // The loading view stays up until one of the short-URL observers clears it and
                // calls share().
                showLoadingView()
                val spm_url = "${WebApis.webBase}${WebApis.helpHomePath}"
                val share_title:String = getString(R.string.help_home_title)
                val share_dec:String = getString(R.string.share_help_def)
                mViewModel.getShareShortUrl(longUrl = spm_url, type = 1000, shareImage = "https://img.shop.example/assets/logo.png", title = share_title, content = share_dec)
            }
            var firstVisiblePos = 0
            // scrollChangeEvents relies on View scroll-change listeners, which need API 23 or
            // higher, so older devices never move the record button.
            if(Build.VERSION.SDK_INT >= 23){
                helpRecyclerViewGoodsList?.scrollChangeEvents()?.subscribe {
                    (mBinding?.helpRecyclerViewGoodsList?.layoutManager as GridLayoutManager?)?.let {
                        // Once the first item scrolls off (position 1 or more), the record button
                        // slides partly away; when position 0 is back at the top, it returns.
                        firstVisiblePos = it.findFirstVisibleItemPosition()//当前页面第一个Item的位置
                        if(it.orientation==GridLayoutManager.VERTICAL){
                            //竖直滚动
                            if(firstVisiblePos >= 1){
                                showHelpRecordView(false)
                            }else if(firstVisiblePos == 0){
                                showHelpRecordView(true)
                            }
                        }
                    }
                }
            }
            // The first tap refetches the in-progress list, and its observer expands the list. The
            // second tap trims the adapter back to two items and sets the arrow rotation to 360.
            tvBtnMore.setOnClickListener {
                if(!isMore){
                    isMore = true
                    showLoadingView()
                    mViewModel.getHelpIngList()
                }else{
                    isMore = false
                    var size = ingAdapter.itemCount
                    var index = 2
                    // Removal runs from the end down to index 2: with 5 items it removes 4, 3 and
                    // 2, so the earlier indices stay valid.
                    for (i in size-1 downTo index) {
                        ingAdapter.remove(i)
                    }
                    tvBtnMore.pivotX = (tvBtnMore.width /2).toFloat()
                    tvBtnMore.pivotY = (tvBtnMore.height /2).toFloat()
                    tvBtnMore.rotation = 360f
                }
            }

            ivHelpRecord.setOnClickListener {
                // A logged-out user is sent to the login route instead of the record page.
                if(!LoginLoader.getInstance().isLogin()){
                    ARouter.getInstance().build("/home/login_activity")
                            .withString("businessLine", "TinhNow")
                            .navigation()
                    return@setOnClickListener
                }
                val path = "/shop/help/record"
                val postcard = ARouter.getInstance().build(path)
                RouterUtil.navigateTo(postcard)
            }
        }
        //点击商品item事件
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            goodsDetailBean = null
            val bean = adapter.getItem(position) as HelpGoodsBean
            if(bean.stockNumber > 0){
               // Concatenation with empty strings turns the id into its string form.
               activityId = ""+bean.id+""
                if(!mActivityNo.isNullOrEmpty()){
                    //埋点需要
                    StatisticsUtils.onClickAction(this@HelpHomeFragment.context,
                            "[电商]砍价专题页_点击商品", "",
                            StatisticsUtils.getStaticParams("商品ID", activityId))
                }
                val postcard = mRouter.build("/shop/help/goods_detail")
                        .withString("id",activityId)
                RouterUtil.navigateTo(postcard)
            }
        }
        // Tapping an in-progress row does the same as its own button: it opens the help detail and
        // logs the same event.
        ingAdapter.setOnItemClickListener { adapter, view, position ->
            var bean = adapter.getItem(position) as HelpIngResponse
            val path = "/shop/help/detail"
            val postcard = ARouter.getInstance().build(path)
                    .withString("id",bean.id)
            RouterUtil.navigateTo(postcard)
            StatisticsUtils.onClickAction(this@HelpHomeFragment.context, "[电商]砍价专题页_点击继续助力")
        }
    }

    /**
     * Slides the help-record button between fully shown and mostly hidden, by half its width minus
     * 5 dp. For example, a 200 px width at density 2 gives 100 - 10 = 90 px. Showing animates
     * translationX from that distance to 0 and fades in from 0.6 to 1. Hiding fades to 0.6 and
     * translates out over 300 ms. The shown flag makes repeated calls with the same value return
     * at once.
     */
    fun showHelpRecordView(show: Boolean) {
        mBinding?.layoutHelpRecord?.apply {
            val distance = (width/2.0- UIUtil.dip2px(context,5.0))
            if (show) {
                if (shown) return
                shown = true
                val animator = ObjectAnimator.ofFloat(this, "translationX", distance.toFloat(),0f)
                animator.start()
                AnimationUtils.alphaAnimat(this, 0.6f, 1.0f, 300)
            }else{
                if (!shown) return
                shown = false
                AnimationUtils.alphaAnimat(this, 1f, 0.6f, 300)
                AnimationUtils.translatex(this,distance.toFloat(),300)
            }
        }
    }


    /**
     * Needs a context and a non-null goodsDetailBean. With isForSelectAddress false, it builds a
     * new SKU view for activityId, whose submit starts addHelp and whose address button opens the
     * shop address picker. With true, it only pushes the address into the existing skuView, which
     * must already exist. Either way a new bottom popup wraps skuView and is shown.
     */
    private fun showSKuView(addressBean: AddressShopBean?, isForSelectAddress: Boolean) {
        context?.let { ctx ->
                goodsDetailBean?.let { detailBean ->
                    if(!isForSelectAddress){
                        skuView = InviteActivitySkuView(ctx, activityId, detailBean, null, addressBean)
                        skuView.iSkuClickListener = object : InviteActivitySkuView.ISkuClickListener {
                            override fun submit(parmsBean: HelpAddParmsBean, addressBean: AddressShopBean) {
                                showLoadingView()
                                mViewModel.addHelp(parmsBean)
                            }
                            override fun chooseAddress() {
                                val path = "/user/address"
                                val postcard = mRouter.build(path)
                                        .withString("type", "SHOP").withString("activity", "HELP")
                                RouterUtil.navigateTo(postcard)
                            }

                        }
                    }else{
                        if(addressBean!=null) skuView.updateAddress(addressBean)
                    }
                    skuPopup = XPopup.Builder(ctx)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .dismissOnTouchOutside(true)
                            .enableDrag(false)
                            .asCustom(skuView)
                    skuPopup?.show()
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check avoids a lateinit error when the view was never built; otherwise
        // the in-progress rows' timers are cancelled.
        if (::ingAdapter.isInitialized) ingAdapter.cancelAllTimers()
    }

    override fun onStart() {
        super.onStart()
        // The marquee flips only between onStart and onStop.
        mBinding?.marqueeView?.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        mBinding?.marqueeView?.stopFlipping()
    }
    /**
     * A showing SKU popup is closed first and consumes the back press; otherwise normal back
     * handling runs.
     */
    override fun onBackPressedSupport(): Boolean {
        if(::skuPopup.isInitialized && skuPopup.isShow()){
            skuPopup.dismiss()
            return true
        }
        return super.onBackPressedSupport()
    }

    /**
     * Inflates each marquee row with the description width capped at the screen width minus 89 dp.
     * Each row is bound to the user's name plus the help_got text, a circular avatar and the goods
     * image, with default images on load or error.
     */
    inner class MarqueeViewAdapter(var context:Context, var datas:List<HelpSuccessResponse>): XMarqueeViewAdapter<HelpSuccessResponse>(datas) {
        override fun onCreateView(parent: XMarqueeView?): View {
            var inflater = LayoutInflater.from(parent?.getContext())
            val inflate = inflater.inflate(R.layout.item_help_marqueeview, null)
            inflate.findViewById<TextView>(R.id.tv_des)
                    .setMaxWidth(AppUtils.getScreenWidth(context) - ScreenUtils.dp2px(context,89f))
            return inflate
        }

        override fun onBindView(parent: View?, view: View?, position: Int) {
            var tvDes = view?.findViewById<TextView>(R.id.tv_des)
            var ivAvatar = view?.findViewById<ImageView>(R.id.iv_avatar)
            var ivGoods = view?.findViewById<ImageView>(R.id.iv_goods)
            var bean = datas[position]
            var showText = bean.userName + " " +context.getResources().getString(R.string.help_got);
            tvDes?.text = showText
            GlideAdvancedHelper.getInstance(context, ivAvatar)
                    .setPlaceholder(R.mipmap.default_avatar)
                    .setError(R.mipmap.default_avatar)
                    .setCircle(true)
                    .setUrl(bean.userImage)
                    .loadImage()
            GlideAdvancedHelper.getInstance(context, ivGoods)
                    .setPlaceholder(R.mipmap.shop_defualt)
                    .setError(R.mipmap.shop_defualt)
                    .setUrl(bean.goodsNameImage)
                    .loadImage()
        }

    }

    /**
     * Binds banner URLs into full-size centre-cropped ImageViews. imageViews collects each
     * distinct bound view, tagged with its position, and image holds the most recently created
     * one.
     */
    inner class MyBannerAdapter(var context: Context, datas: List<String> = ArrayList()) : BannerAdapter<String, MyBannerAdapter.ImageViewHolder>(datas){
        var imageViews: MutableList<ImageView>
        private lateinit var image: ImageView


        inner class ImageViewHolder(view: ImageView): RecyclerView.ViewHolder(view)

        init {
            this.imageViews = ArrayList()
        }
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
            image = ImageView(context)
            image.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            image.setScaleType(ImageView.ScaleType.CENTER_CROP)
            return ImageViewHolder(image)
        }

        override fun onBindView(holder: ImageViewHolder?, data: String?, position: Int, size: Int) {
            val imageView = holder!!.itemView as ImageView
            imageView.tag = position
            if (this.imageViews.contains(imageView).not()) {
                imageViews.add(imageView)
            }
            GlideAdvancedHelper.getInstance(context, holder!!.itemView as ImageView)
                    .setUrl(data)
                    .setError(R.drawable.shadow_holder_place_345_140)
                    .setPlaceholder(R.drawable.shadow_holder_place_345_140)
                    .loadImage()
        }

        /**
         * Returns the last ImageView created by onCreateHolder; the lateinit field throws if no
         * holder has been created yet.
         */
        fun getImageView(): ImageView? {
            return image
        }
    }

    override fun getInitStatus(): Callback? {
        // The skeleton is the initial loading status shown before content arrives.
        return HelpHomeSkeleton()
    }


    /**
     * Runs each time the page becomes visible. A logged-in user gets the in-progress list
     * refetched once the binding exists. For a logged-out user, a visible in-progress section is
     * emptied and hidden.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        (activity as BaseActivity).changeStatusColor()
      if(LoginLoader.getInstance().isLogin()){
          if(mBinding?.smartRefresh != null){
              mViewModel.getHelpIngList()
          }
      }else{
          if(mBinding?.layoutIngList != null && mBinding?.layoutIngList?.visibility == View.VISIBLE){
              ingDataList.clear()
              ingAdapter.setNewData(ingDataList)
              mBinding?.layoutIngList?.visibility = View.GONE
          }
      }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Fills shareBean, falling back to the home title, the web help-home URL, the default image
     * and the default description for each empty value, then opens the share popup. It returns
     * early when the fragment has no activity.
     */
    fun share() {
        if(activity == null) return
        shareBean.title = if (shareTitle.isNullOrEmpty()) getString(R.string.help_home_title) else shareTitle
        shareBean.url = if (shortUrl.isNullOrEmpty())  "${WebApis.webBase}${WebApis.helpHomePath}" else shortUrl
        shareBean.facebookWebpageUrl =  if (spareUrl.isNullOrEmpty())  "${WebApis.webBase}${WebApis.helpHomePath}" else spareUrl
        shareBean.thumbUrl = if(shareImage.isNullOrEmpty()) "https://img.shop.example/assets/logo.png" else shareImage
        shareBean.description = if(shareContent.isNullOrEmpty()) getString(R.string.share_help_def)  else shareContent
        sharePopView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)//弹窗外可点击
                .enableDrag(false) //禁止拖拽
                .asCustom(SharePopView(this@HelpHomeFragment.activity!!,shareBean,getString(R.string.help_home_title),object : SharePopView.ShareCallBack() {}))
                .show()
    }
}
