/*
 * Runs the shop home page: a vertical list built by HomeRecommendAdapter with one slot per
 * HomeRecommendType, above a two-column staggered grid of recommended products that supports
 * pull-to-refresh and load-more. initView creates one placeholder item per slot. initData starts
 * the view model requests, and the observers registered in initViewObservable write each result
 * into a field of the shared template mHomeListBean. updateAdaterData then stores a copy() of the
 * template in the matching slot and refreshes only that slot. The paging listener and the
 * observers share pageNum. Once the function-area data arrives, a location lookup starts, and its
 * coordinates feed the popup query.
 */
package com.chaos.module_shop.home.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.bean.DataListBean
import com.chaos.lib_common.event.CartAddUpdateEvent
import com.chaos.lib_common.event.ShopOrderSubmitEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_common_business.model.AdWindowBean
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.GeneralAdsBean
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.PopupUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.cart.model.ShopCartNumberEvent
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.databinding.FragmentShopHomeBinding
import com.chaos.module_shop.home.adapter.HomeRecommendAdapter
import com.chaos.module_shop.home.adapter.SearchProductAdapter
import com.chaos.module_shop.home.adapter.ShopHomeListAdapter
import com.chaos.module_shop.home.adapter.ShopSloganAdapter
import com.chaos.module_shop.home.model.GoodsSearchBean
import com.chaos.module_shop.home.model.HomeAdGroupBean
import com.chaos.module_shop.home.model.HomeListBean
import com.chaos.module_shop.home.model.HomeRecommenBean
import com.chaos.module_shop.home.model.HomeRecommendType
import com.chaos.module_shop.home.model.HomeSloganBean
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.home.viewmodel.HomeViewModel
import com.chaos.module_shop.order.viewmodel.SubOrderViewModel
import com.chaos.module_shop.util.BusinessGlobal
import com.chaos.module_shop.widget.ScrollStaggeredGridLayoutManager
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.AppUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.hd.location.LocationResolver
import com.hd.location.entity.LocationBean
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap

@NBSInstrumented
class HomeShopFragment : BaseMvvmFragment<FragmentShopHomeBinding, HomeViewModel>() {
    /**
     * Set to true in onAttach; initHomeFunction reads it to decide whether to post the location
     * lookup now or leave it for onAttach.
     */
    var isOnAttached: Boolean = false

    /**
     * 1-based page of recommended products. onRefresh resets it to 1 and onLoadMore increments it.
     * It is decremented when a later page comes back empty or fails with code 241. The observers
     * compare it with 1 to tell a fresh load from an appended page.
     */
    var pageNum: Int = 1
    var pageSize: Int = 20

    /**
     * Becomes true on the first banner, home-list or recommended-goods response; while it is
     * false, the error observer shows the error container.
     */
    var hasData: Boolean = false
    /**
     * Set to true by onLoadMore and set back to false when a later page arrives or error 241 is
     * handled.
     */
    var hasRefresh: Boolean = false

    private var shown = true

    var sloganAdapter: ShopSloganAdapter = ShopSloganAdapter()

    /**
     * Single mutable template whose fields collect every section's data; each slot receives a
     * copy() of it taken after the newest field was written, with itemtype set to that slot.
     */
    var mHomeListBean: HomeRecommenBean? = null

    var mLayoutManager: LinearLayoutManager? = null

    private var listAdapter: ShopHomeListAdapter? = null
    var mHomeRecommendAdapter: HomeRecommendAdapter? = null

    /**
     * Adapter for the staggered product grid; page 1 replaces its data and later pages append to
     * it.
     */
    var recommendListAdapter: SearchProductAdapter? = null

    /**
     * One entry per HomeRecommendType, in declaration order; updateAdaterData replaces entries by
     * position, so the list size never changes after initView.
     */
    var recommendData: MutableList<HomeRecommenBean> = ArrayList()

    /**
     * Non-null only when function data arrived before onAttach ran; onAttach then posts the
     * location lookup and clears it.
     */
    var locationRunable: Runnable? = null

    /**
     * Running sum of dy reported by the scroll listeners of both recyclers, so scrolling either
     * list moves the same total.
     */
    var mTotalScrollY = 0

    /**
     * Last scroll state reported by either recycler; both listeners overwrite the same field.
     */
    private var newStates = 0

    companion object {
        fun newInstance(): HomeShopFragment {
            return HomeShopFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        view?.requestLayout()
    }

    /**
     * Registers one observer per view model LiveData, with this fragment as lifecycle owner. Each
     * observer only fills a template field and refreshes its slot, or updates the product grid and
     * paging state. A LiveData that is null is skipped.
     */
    override fun initViewObservable() {
        if (mViewModel.recommendBeans != null) {
            mViewModel.recommendBeans?.observe(this,
                Observer<BaseResponse<BaseListData<AdWindowBean>>> { response ->
                    clearStatus()
                    // showErrorContainer(false) also calls clearStatus, so any successful section
                    // hides the error screen.
                    showErrorContainer(false)
                    if (response.data?.list != null) {
                        updateRecommand(response.data?.list!!)
                    }
                })
        }
        //  加载广告位
        if (mViewModel.adGroup != null) {
            mViewModel.adGroup?.observe(this,
                Observer<BaseResponse<BaseListData<HomeAdGroupBean>>> { response ->
                    clearStatus()
                    showErrorContainer(false)

                    // Keeps only advertiseType "3" through "8" and orders the items by sort parsed
                    // with toInt. A sort value that is not numeric makes toInt throw
                    // NumberFormatException inside the observer.
                    val list: List<HomeAdGroupBean>? =
                        response.data?.list?.filter { t -> (t.advertiseType == "3" || t.advertiseType == "4" || t.advertiseType == "5" || t.advertiseType == "6" || t.advertiseType == "7" || t.advertiseType == "8") }?.sortedBy { (it.sort).toInt() }
                    val count = list?.size
                    // Holds the previous item's advertiseType, starting at "0", so each item's
                    // decoration depends on its neighbour.
                    var bannerType = "0"
                    list?.forEachIndexed { index, homeAdGroupBean ->
                        count?.let { count ->
                            if (count > 1) {
                                // Example: types [4,5,3,6]. Item 4 gets a top rectangle. Item 5
                                // gets a top rectangle, plus a bottom circle because "3" follows
                                // it. Item 3 gets nothing. Item 6 follows a "3", so it gets no top
                                // rectangle, but it is last, so it gets a bottom circle.
                                if (bannerType == "3" || homeAdGroupBean.advertiseType == "3") {
                                    if (bannerType == "3" && homeAdGroupBean.advertiseType != "3") {
                                        if (index == count - 1) {
                                            homeAdGroupBean.showBottomCircular = true
                                        }
                                    }
                                } else {
                                    homeAdGroupBean.showTopRectangle = true
                                    if (index == count - 1 && homeAdGroupBean.advertiseType != "3") {
                                        homeAdGroupBean.showBottomCircular = true
                                    }
                                    if (index < count - 1 && list[index + 1].advertiseType == "3" && homeAdGroupBean.advertiseType != "3") {
                                        homeAdGroupBean.showBottomCircular = true
                                    }
                                }
                                bannerType = homeAdGroupBean.advertiseType
                            } else {
                                // With a single item there is no top rectangle; it gets a bottom
                                // circle unless its type is "3".
                                if (homeAdGroupBean.advertiseType != "3") {
                                    homeAdGroupBean.showBottomCircular = true
                                }
                            }
                        }
                    }
                    // An empty filtered list leaves the adGroup slot as it was.
                    if (ValidateUtils.isValidate(list)) {
                        updateAdGroup(list!!)
                    }
                })
        }
        //  顶部banner广告位
        if (mViewModel.bannerTopBeans != null) {
            mViewModel.bannerTopBeans?.observe(this,
                Observer<BaseResponse<BaseListData<AdWindowBean>>> { response ->
                    response.data?.list?.let {
                        // Only the first AdWindowBean's bannerList is used. It is also saved as
                        // JSON in BusinessGlobal.shopTopBanners, so the latest banners stay
                        // available outside this fragment.
                        val item = it.firstOrNull()
                        item?.let {
                            it.bannerList?.let { bannerList ->
                                hasData = true
                                clearStatus()
                                showErrorContainer(false)
                                val mGoogleJson = GsonUtils.toJson(bannerList)
                                BusinessGlobal.shopTopBanners = mGoogleJson

                                updateBanner(bannerList)
                            }
                        }
                    }
                })
        }

        //  加载首页功能推荐区
        if (mViewModel.homeFunctions != null) {
            mViewModel.homeFunctions?.observe(this,
                Observer<BaseResponse<BaseListData<FunctionBean>>> { response ->
                    if (response.data != null && response.data?.list != null) {
                        // An item is kept only when its location is non-null, non-empty and
                        // accepted by RouteUtil.jungleValidateRouter. If none is kept, the
                        // defaults from HomeViewModel.initFunction() are shown. If the response
                        // has no data or no list, nothing changes.
                        val list = response.data?.list?.filter { t ->
                            var isClassify = false
                            t.location?.let {
                                isClassify = it.isNotEmpty()
                                isClassify =
                                    isClassify && RouteUtil.jungleValidateRouter(it)
                            }
                            return@filter isClassify
                        }
                        if (ValidateUtils.isValidate(list)) {
                            initHomeFunction(list!!)
                        } else {
                            initHomeFunction(HomeViewModel.initFunction())
                        }
                    }
                })
        }
        if (mViewModel.homeListBeans != null) {
            mViewModel.homeListBeans?.observe(this,
                Observer<BaseResponse<DataListBean<ShopProductBean>>> { response ->
                    hasData = true
                    clearStatus()
                    // The check uses the current pageNum, not the page that was requested;
                    // initData always asks for home list page 1.
                    if (pageNum == 1) {
                        mHomeListBean?.chioceGoods = response.data?.list
                        mHomeRecommendAdapter?.updateGoodsData(response.data?.list, true)
                    }
                })
        }
        if (mViewModel.getRecommendGoodsData() != null) {
            mViewModel.getRecommendGoodsData()?.observe(this,
                Observer<BaseResponse<GoodsSearchBean>> { response ->
                    hasData = true
                    clearStatus()
                    showErrorContainer(false)
                    if (pageNum == 1) {
                        // Load-more is enabled again here. The third finishRefresh argument is
                        // true when the list is null or empty, which marks the grid as having no
                        // more data.
                        mBinding?.smartRefresh?.let {
                            it.setEnableLoadMore(true)
                            it.finishRefresh(0, true, !ValidateUtils.isValidate(response.data?.list))
                        }
                        response.data?.list?.let {
                            mHomeListBean?.recommendGoods = it

                            // The header is removed before a new one is added, so repeated
                            // refreshes keep exactly one header.
                            recommendListAdapter?.removeAllHeaderView()
                            // Inflated with a null parent, so layout params are set here: -1
                            // width, -2 height (match_parent, wrap_content).
                            recommendListAdapter?.addHeaderView(
                                layoutInflater.inflate(
                                    R.layout.layout_home_recommend_goods_recommend,
                                    null
                                ).apply { layoutParams = ViewGroup.LayoutParams(-1, -2) }
                            )

                            recommendListAdapter?.setNewData(mHomeListBean?.recommendGoods)
                        }
                    } else {
                        hasRefresh = false
                        response.data?.list?.let {
                            recommendListAdapter?.addData(it.toMutableList())
                        }
                        mBinding?.smartRefresh?.finishLoadMore(
                            0,
                            true,
                            !ValidateUtils.isValidate(response.data?.list)
                        )
                        // An empty later page undoes the increment from onLoadMore. Example: page
                        // 3 comes back empty, pageNum returns to 2, and the next load-more asks
                        // for page 3 again.
                        if (!ValidateUtils.isValidate(response.data?.list)) {
                            pageNum--
                        }
                    }

                    // Read after any decrement. Example: an empty page-2 response sets pageNum
                    // back to 1, so it is reported as "switch_category".
                    val state = if (pageNum == 1) "switch_category" else "scroll_product"
                    val productIds = mutableListOf<Any?>()
                    response.data?.list?.forEach {
                        productIds.add(it.productId)
                    }

                    // categoryId is always sent as an empty string; productId holds every returned
                    // product id, nulls included.
                    val params = HashMap<String, Any>().apply {
                        put("categoryId", "")
                        put("productId", productIds)
                    }
                    mixpanel("home", state, params)
                })
        }
        if (mViewModel.homeSlogans != null) {
            mViewModel.homeSlogans?.observe(this,
                Observer<BaseResponse<List<HomeSloganBean>>> { response ->
                    updateMarquee(response.data)
                })
        }
        if (mViewModel.errorInfo != null) {
            // The error container appears only if no data has loaded yet. Only code 241 ends the
            // refresh or load-more indicator; for pages after the first it also rolls pageNum
            // back, like an empty page.
            mViewModel.errorInfo?.observe(this,
                Observer<GeneralErrorBean> { errorInfo ->
                    showErrorContainer(!hasData)
                    if (errorInfo.code == 241) {
                        if (pageNum == 1) {
                            hasRefresh = false
                            mBinding?.smartRefresh?.let { it.finishRefresh(0, true, false) }
                        } else {
                            hasRefresh = false
                            mBinding?.smartRefresh?.let { it.finishLoadMore(0, true, false) }
                            pageNum--
                        }

                        clearStatus()
                    }
                })
        }
    }

    /**
     * When logged in, fetches the cart counts, stores the total, single and batch counts ("" when
     * missing) and posts ShopCartNumberEvent; failures are ignored. When logged out, only the
     * total is set to "0" before the event is posted.
     */
    private fun updateRedPoint() {
        if (LoginLoader.getInstance().isLogin) {
            ShopDataLoader.getInstance().queryCartNumber()
                .subscribe({
                    if (it.data != null) {
                        GlobalVarUtils.setCartNumTinh(
                            it.data?.totalItems
                                ?: ""
                        )
                        GlobalVarUtils.setShopCartSingleNum(it.data?.singleShoppingCartCount ?: "")
                        GlobalVarUtils.setShopCartBatchNumNew(it.data?.batchShoppingCartCount ?: "")
                        EventBus.getDefault().post(ShopCartNumberEvent())
                    }
                }, {})
        } else {
            GlobalVarUtils.setCartNumTinh("0")
            EventBus.getDefault().post(ShopCartNumberEvent())
        }
    }

    /**
     * Refreshes the cart badge every time the fragment becomes visible. The cast requires the host
     * activity to be a BaseActivity, otherwise it throws ClassCastException.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()

        updateRedPoint()

        (activity as BaseActivity).changeStatusColor()

    }

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack(): Boolean = false

    override fun onBindLayout(): Int {
        return R.layout.fragment_shop_home
    }

    /**
     * Order matters here. The recommend adapter is created and bound to recommendRecycler before
     * the placeholder data is set at the end, and mHomeListBean must exist before the loop copies
     * it.
     */
    override fun initView() {
        clearStatus()
        showInitView()

        mHomeRecommendAdapter =
            HomeRecommendAdapter(
                homeShopFragment = this,
                mListener = object :
                    HomeRecommendAdapter.OnRecommendListener {
                    override fun goToDetail(productId: String) {
                        goNormalDetail(productId)
                    }

                    override fun goActivityDetail(activityId: String) {
                        val postcard = ARouter.getInstance()
                            .build("/shop/help/goods_detail")
                            .withString("id", activityId)
                        RouterUtil.navigateTo(postcard)
                    }
                }, simpleName = this::class.java.simpleName
            )

        mBinding?.recommendRecycler?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false).apply {
                    // Keeps a reference to this layout manager in mLayoutManager.
                    mLayoutManager = this
            }
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    newStates = newState

                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The iv_to_top button shows once the shared total passes one screen height.
                    // Example: on a 2000 px screen it appears after 2001 px of net downward scroll
                    // and hides again after scrolling back.
                    mTotalScrollY += dy
                    mBinding?.root?.getImageView(R.id.iv_to_top)?.let {
                        it.visibility =
                            if (mTotalScrollY > AppUtils.getScreenHeight(recyclerView.context)) View.VISIBLE else View.GONE
                    }
                }
            })
        }
        mHomeRecommendAdapter?.bindToRecyclerView(mBinding?.recommendRecycler)

        // Tag span built once at size 12f and passed into the product adapter.
        val globalTag = ImageUtils.getGlobalTag(context, 12f)
        recommendListAdapter =
            SearchProductAdapter(R.layout.item_shop_product_search_list, globalTagSpan = globalTag)
        // Products whose productType is "2" open the activity detail page by activityId; all
        // others open the normal detail page by productId. A null id turns into the text "null"
        // through toString. Each click is also recorded as a statistics event.
        recommendListAdapter!!.setOnItemClickListener { _, _, position ->
            var productName = ""
            val bean: ShopProductBean? = recommendListAdapter?.data?.get(position)
            if (bean?.productType != null && bean.productType == "2") {
                productName = bean.activityId.toString()

                goActivityDetail(productName)
            } else {
                productName =
                    bean?.productId.toString()

                goNormalDetail(productName)
            }

            val params = StatisticsUtils.getStaticParams("商品ID", productName)
            StatisticsUtils.onClickAction(context, "[电商]精选商品", "", params)
        }
        mBinding?.recommendProdctRecycler?.adapter = recommendListAdapter
        mBinding?.recommendProdctRecycler?.let {
            // Two-column vertical grid. The large item-view cache and fixed size avoid rebinding
            // cards while the grid scrolls.
            it.layoutManager = ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            it.setItemViewCacheSize(200)
            it.setHasFixedSize(true)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    newStates = newState

                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // layout_to_top shows only during callbacks that move (dy != 0) while the
                    // shared total is non-zero, so it hides when a callback reports no movement.
                    mTotalScrollY += dy
                    mBinding?.root?.findViewById<View>(R.id.layout_to_top)?.let {
                        if (mTotalScrollY == 0) {
                            it.setVisibility(View.GONE)
                        } else {
                            it.setVisibility(if (dy != 0) View.VISIBLE else View.GONE)
                        }
                    }


                    // Load-more is disabled in initData and by the to-top tap; any real scroll of
                    // the grid enables it again.
                    if (dy != 0) {
                        mBinding?.smartRefresh?.setEnableLoadMore(true)
                    }
                }

            })
        }

        LoginLoader.getInstance().userInfo.subscribe({
        }, {
        })

        listAdapter = ShopHomeListAdapter(
            R.layout.item_shop_home_list,
            object : ShopHomeListAdapter.BtnOnClickListener {
                override fun takeAway(item: HomeListBean?) {
                }
            }, ImageUtils.getGlobalTag(context, 12f)
        )
        val head =
            layoutInflater.inflate(R.layout.item_shop_home_list_head, null).apply {
                // Inflated with a null parent, so the header is given match_parent width and
                // wrap_content height explicitly.
                layoutParams = ViewGroup.LayoutParams(-1, -2)
            }
        listAdapter?.addHeaderView(head)

        mHomeListBean = HomeRecommenBean()
        recommendData.clear()

        // one placeholder item per recommend type, indexed by position
        for (index in HomeRecommendType.values().indices) {
            // Each pass sets itemtype to the loop index and adds a copy, so position i holds
            // itemtype i and the list size equals the number of HomeRecommendType values.
            mHomeListBean?.run {
                itemtype = index
                recommendData.add(this.copy())
            }
        }
        mHomeRecommendAdapter?.setNewData(recommendData)
    }

    private fun goNormalDetail(productId: String) {
        val postcard =
            mRouter.build("/shop/goods_detail")
                .withString("productId", productId)
        RouterUtil.navigateTo(postcard)
    }

    /**
     * Stamps itemtype with the position, stores a copy of the template at that position and
     * notifies only that item. The copy carries every field set so far, not just the newest one. A
     * position outside the list makes set throw IndexOutOfBoundsException.
     */
    fun updateAdaterData(position: Int) {
        mHomeListBean?.run {
            itemtype = position
            val recom = recommendData.set(position, this.copy())
        }
        mHomeRecommendAdapter?.notifyItemChanged(position)
    }

    /**
     * Order submission and cart add/update both rerun the same cart query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopOrderSubmitEvent) {
        HomeViewModel.queryCartList("11")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CartAddUpdateEvent) {
        HomeViewModel.queryCartList("11")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReloginEvent) {

    }

    /**
     * Starts every section request. The recommended list uses the current pageNum, which is 1 on
     * first load. The home list always asks for page 1. The function area is requested 1000 ms
     * later through mView. Load-more stays disabled until the grid scrolls.
     */
    override fun initData() {
        mViewModel.getGeneralAds()

        mViewModel.getHomeSlogan()
        mViewModel.getRecommandAd()
        mViewModel.getAdGroup_2()

        mViewModel.getRecommendList(pageNum, pageSize)

        mViewModel.getHomeList(1, pageSize)

        mView?.postDelayed(
        {
                mViewModel.getFunction()
        }, 1000)


        mBinding?.smartRefresh?.setEnableLoadMore(false)

        if (LoginLoader.getInstance().isLogin) {
            SubOrderViewModel.queryUnHandle()
        }

        // Cached middle banners are parsed from BusinessGlobal.shopRecBanners with a TypeToken,
        // because the generic List type is needed at runtime; they are shown only when the parsed
        // list is non-empty.
        val mGoogleJson = GsonUtils.fromJson<List<GeneralAdsBean>>(BusinessGlobal.shopRecBanners,
            object : TypeToken<List<GeneralAdsBean>>() {

            }.type)
        if (ValidateUtils.isValidate(mGoogleJson)) {
            updateRecIv(mGoogleJson)
        }

    }

    /**
     * Empty coordinates are the defaults used when no location is available. The popup is shown
     * only if the fragment is still visible when the response arrives; errors are ignored.
     */
    fun getPopDate(lat: String = "", lng: String = "") {
        CommonApiLoader.getPopList(
            CommonApiLoader.CLIENTTYPE_TINHNOW, AppUtil.getAppVersionName(
                context
            ), latitude = lat, longitude = lng
        ).subscribe({
            if (this.isSupportVisible)   {
                PopupUtils.showPopUp(context, it.data, this.javaClass.simpleName)
            }

        }, {

        })

    }

    fun updateBanner(list: List<AdContentBean>?) {
        // An empty or null list leaves the banner slot unchanged.
        if (!ValidateUtils.isValidate(list)) {
            return
        }
        mHomeListBean?.run {
            banner = list
        }
        updateAdaterData(HomeRecommendType.banner.value)
    }

    /**
     * Unlike updateBanner and updateMarquee, this accepts a null or empty list and still refreshes
     * the middleBanner slot.
     */
    fun updateRecIv(list: List<GeneralAdsBean>?) {
        mHomeListBean?.run {
            middleBannerBeans = list
        }
        updateAdaterData(HomeRecommendType.middleBanner.value)
    }

    fun updateMarquee(list: List<HomeSloganBean>?) {
        if (!ValidateUtils.isValidate(list)) {
            return
        }
        mHomeListBean?.run {
            slogan = list
        }
        updateAdaterData(HomeRecommendType.slogan.value)
    }

    private fun updateRecommand(datas: List<AdWindowBean>) {
        mHomeListBean?.run {
            recommendAds = datas
        }
        updateAdaterData(HomeRecommendType.recommendAd.value)
    }

    private fun updateAdGroup(list: List<HomeAdGroupBean>) {
        mHomeListBean?.run {
            adGroup = list
        }
        updateAdaterData(HomeRecommendType.adGroup.value)
    }

    /**
     * 功能区配置
     */
    private fun initHomeFunction(homeFunctionBeans: List<FunctionBean>) {
        // An empty list returns before any slot or location work happens.
        if (!ValidateUtils.isValidate(homeFunctionBeans)) {
            return
        }
        mHomeListBean?.run {
            functionBeans = homeFunctionBeans
        }
        updateAdaterData(HomeRecommendType.kingkong.value)
        // Before attach, a placeholder Runnable marks the lookup as pending so onAttach can post
        // it; after attach, it is posted at once.
        if (!isOnAttached) {
            locationRunable = Runnable {

            }
        } else {
            postLocation()
        }
    }

    private fun postLocation() {
        // Runs after 500 ms, and only if the binding and recycler still exist, so a view destroyed
        // meanwhile skips the lookup.
        mBinding?.recommendRecycler?.postDelayed(
            {
                if (mBinding != null && mBinding?.recommendRecycler != null) {
                    getLocation()
                }
            }, 500
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isOnAttached = true
        // Runs a lookup that was deferred because function data arrived before attach, then clears
        // the marker so it runs only once.
        if (locationRunable != null) {
            postLocation()
        }
        locationRunable = null
    }

    override fun initListener() {
        super.initListener()
        // Same routing rule as the grid: productType "2" opens the activity page, using "" when
        // activityId is null; otherwise the goods detail page opens by productId. Every click is
        // logged.
        listAdapter?.setOnItemClickListener { _, _, position ->
            val bean = listAdapter?.data?.get(position)
            var lid = ""
            if (bean?.productType != null && bean.productType == "2") {
                lid = bean.activityId.toString()

                val id = bean.activityId ?: ""
                goActivityDetail(id)
            } else {
                lid = bean?.productId.toString()

                val postcard =
                    mRouter.build("/shop/goods_detail")
                        .withString("productId", bean?.productId)
                RouterUtil.navigateTo(postcard)
            }

            val params = StatisticsUtils.getStaticParams("商品ID", lid)
            StatisticsUtils.onClickAction(context, "[电商]精选商品", "", params)
        }

        mBinding?.smartRefresh?.let {
            it.setOnRefreshLoadMoreListener(
                object : OnRefreshLoadMoreListener {
                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        // hasRefresh is set and the page advanced before the request. The
                        // observers roll the page back if the result is empty or fails with 241.
                        hasRefresh = true
                        pageNum++
                        mViewModel.getRecommendList(pageNum, pageSize)
                    }

                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        pageNum = 1
                        mViewModel.getRecommendList(pageNum, pageSize)
                    }
                })
        }
        // The retry button shows the initial view and reruns every request in initData.
        mBinding?.root?.getTextView(R.id.refresh_tv)
            ?.setOnClickListener {
                showInitView()
                initData()
            }

        mBinding?.root?.getImageView(R.id.iv_to_top)?.let {
            it.setOnClickListener {
                //指定滑动距离
                val layoutParams =
                    mBinding?.appbarLayout?.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = layoutParams.behavior
                // A non-zero topAndBottomOffset means the app bar is partly collapsed; setting it
                // to 0 expands it.
                if (behavior is AppBarLayout.Behavior) {
                    val appBarLayoutBehavior = behavior
                    val topAndBottomOffset = appBarLayoutBehavior.topAndBottomOffset
                    if (topAndBottomOffset != 0) {
                        appBarLayoutBehavior.topAndBottomOffset = 0
                    }
                }

                mBinding?.smartRefresh?.setEnableLoadMore(false)

                // The button hides 100 ms after the tap instead of immediately.
                it.postDelayed(
                    {
                        it.visibility = View.GONE
                    }, 100
                )
            }

        }
    }

    private fun goActivityDetail(activityId: String) {
        val postcard = ARouter.getInstance()
            .build("/shop/help/goods_detail")
            .withString("id", activityId)
        RouterUtil.navigateTo(postcard)
    }

    fun showErrorContainer(show: Boolean) {
        val errorLayout = mBinding?.root
            ?.getConstraintLayout(R.id.layout_shop_home_error)
        // Hiding the error layout also clears the status view through clearStatus.
        errorLayout?.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            clearStatus()
        }
    }

    fun getLocation() {
        // If location services are off, the method returns and no popup query is made.
        var isLoc: Boolean = LocationUtils.isLocServiceEnable(mActivity)
        if (!isLoc) {
            return
        }
        RxPermissions(this)
            .requestEachCombined(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ).subscribe({
                if (it.granted) {
                    LocationResolver().getLocation(
                        activity,
                        true,
                        object : LocationResolver.LocationResult() {
                            override fun gotLocation(loc: LocationBean?) {
                                if (loc != null) {
                                    try {
                                        val latitude = loc.latitude.toString()
                                        val longitude = loc.longitude.toString()
                                        getPopDate(latitude, longitude)

                                    } catch (e: Exception) {
                                        getPopDate()
                                    }
                                } else {
                                    getPopDate()
                                }
                            }
                        },
                        4000
                    )
                } else if (it.shouldShowRequestPermissionRationale) // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                {
                    getPopDate()
                } else {
                    getPopDate()
                }
            }, {

            })

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun showCartView(show: Boolean) {
    }

}
