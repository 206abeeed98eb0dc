package com.chaos.module_supper.main.ui

import android.Manifest
import android.graphics.Color
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager

import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.utils.ValidateUtils

import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.adapter.ScaleCircleNavigator
import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.event.NoNetworkEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.widget.WrapContentHeightViewPager
import com.chaos.module_common_business.adapter.AdWindowAdapter
import com.chaos.module_common_business.event.CommonSelectAddressEvent
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_common_business.model.AdWindowBean
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.util.FuncUtils
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpHomeFragmentBinding
import com.chaos.module_supper.events.HomeEvent
import com.chaos.module_supper.events.MessageEvent
import com.chaos.module_supper.main.adapter.HomeListAdapter
import com.chaos.module_supper.main.adapter.HomeTypeAdapter
import com.chaos.module_supper.main.adapter.HomeTypeBean
import com.chaos.module_supper.main.adapter.SpHomeBannerAdapter
import com.chaos.module_supper.main.model.HomeListBean
import com.chaos.module_supper.main.model.RecommendChooseEnumBean
import com.chaos.module_supper.main.viewmodel.HomeViewModel
import com.chaos.module_supper.skeleton.HomeSkeleton
import com.chaos.module_supper.utils.BusinessGlobal
import com.chaos.module_supper.utils.obj2Double
import com.chaos.net_utils.net.BaseListData
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.MessageLoader
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.model.ConversationInfo
import com.fenmemex.im.model.ResponseBean
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.hd.location.HdLocation
import com.hd.location.LocationInterface
import com.hd.location.entity.LocationBean
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

import im.manager.ChatManager

import java.util.concurrent.TimeUnit

import kotlin.math.ceil

import net.lucode.hackware.magicindicator.MagicIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment: BaseMvvmFragment<SpHomeFragmentBinding, HomeViewModel>() {

    var recommendAdapter: AdWindowAdapter = AdWindowAdapter()
    var homeListAdapter: HomeListAdapter = HomeListAdapter()
    var homeTypeAdapter: HomeTypeAdapter = HomeTypeAdapter()
    lateinit var emptyView: View
    private lateinit var vHeader : View
    lateinit var scaleCircleNavigatorFunction: ScaleCircleNavigator
    var pageNum = 1
    var pageSize = 5
    var type = "all"
    var mFirstVisiableItemPos = 100
    lateinit var scaleCircleNavigator: ScaleCircleNavigator
    lateinit var fragmentPagerAdapter: FragmentStatePagerAdapter
    lateinit var bannerAdapter: SpHomeBannerAdapter
    var userLocationBean: LocationBean? = null
    override fun initViewObservable() {
        mViewModel.recommendChooseEnums?.observe(this, Observer { it ->
            if (it.data!= null && (it.data as RecommendChooseEnumBean).recomendChooseEnums != null) {
                var recomendChooseEnums = (it.data as RecommendChooseEnumBean).recomendChooseEnums
                if (recomendChooseEnums.isNullOrEmpty()) {
                    vHeader.findViewById<RecyclerView>(R.id.type_recycle).visibility = View.GONE
                } else {
                    vHeader.findViewById<RecyclerView>(R.id.type_recycle).visibility = View.VISIBLE
                    val listType = arrayListOf<HomeTypeBean>()
                    recomendChooseEnums.forEach {
                        listType.add(HomeTypeBean(it, it == "all"))
                    }
                    val mData: List<HomeTypeBean> =
                        listType.sortedWith { o1, o2 ->  compareValues(o1.name != "all", o2.name != "all") }

                    homeTypeAdapter.setNewData(mData)
                    homeTypeAdapter.setOnItemClickListener { adapter, view, position ->
                        pageNum = 1
                        when (mData[position].name) {
                            "all" -> {
                                type = "all"
                            }
                            "YumNow" -> {
                                type = "YumNow"
                            }
                            "TinhNow" -> {
                                type = "TinhNow"
                            }
                        }
                        homeTypeAdapter.updateCheck(position)
                        mViewModel.getHomeList(userLocationBean?.latitude,
                            userLocationBean?.longitude, type,pageNum, pageSize)
                    }
                }
            }else{
                vHeader.findViewById<RecyclerView>(R.id.type_recycle).visibility = View.GONE
            }
        })

        mViewModel.bannerBeans?.observe(this, Observer { it ->
            getMBinding()?.loadFailLayout?.visibility = View.GONE
            val data = it.data as BaseListData<AdWindowBean>?
            if (data != null) {
                if(data.list == null || data.list.isEmpty()){
                    BusinessGlobal.supperBanners = ""
                    updateBanner(null)
                }else{
                    val sortListAdWin = FuncUtils.sortListAdCon(data.list[0].bannerList)
                    val s = GsonUtils.toJson(sortListAdWin)
                    BusinessGlobal.supperBanners = s
                    updateBanner(sortListAdWin)
                }

            }
        })
        mViewModel.spHomeFunctions?.observe(this, Observer {
            val sourceList: MutableList<FunctionBean>? = (it.data as BaseListData<FunctionBean>?)?.list
            val filter: List<FunctionBean>? =
                (it.data as BaseListData<FunctionBean>?)?.list?.filter { functionBean ->
                    functionBean.location.let { loc -> !loc.isNullOrEmpty() && RouteUtil.jungleValidateRouter(loc) }
                }
            initHomeFunction(filter)
        })
        mViewModel.homeList?.observe(this, Observer {
            if (pageNum == 1) {
                homeListAdapter.setNewData((it.data as BaseListData<HomeListBean>?)?.list)
            } else {
                val list = (it.data as BaseListData<HomeListBean>?)
                if (list != null && list.list != null) {
                    for (index in list.list.indices) {
                        homeListAdapter.addData(list.list.get(index))
                    }
                }
                view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishLoadMore(0, true, !ValidateUtils.isValidate((it.data as BaseListData<HomeListBean>?)?.list))
                //没有数据就必须退出加载
                if (!ValidateUtils.isValidate((it.data as BaseListData<HomeListBean>?)?.list)) {
                    pageNum -= 1
                }
            }
            clearStatus()
        })
        mViewModel.recommendBeans?.observe(this, Observer { it ->
            clearStatus()
            val recommends: List<AdWindowBean>? = (it.data as BaseListData<AdWindowBean>?)?.list
            if (!recommends.isNullOrEmpty() &&
                !recommends.get(0)?.bannerList.isNullOrEmpty()
            ){
                recommendAdapter.setNewData(FuncUtils.sortListAdWin(recommends))
            }
        })
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            it ?: return@Observer
            if (it.code == 241) {
                if (pageNum == 1) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                        .finishRefresh(0, true, false)
                } else {
                    pageNum--
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                        .finishLoadMore(0, true, false)
                }
                return@Observer
            }
            if (it.errorInfo == getString(R.string.net_exception)) {
                getMBinding()?.loadFailLayout?.visibility = View.VISIBLE
                getMBinding()?.refreshBtn?.let { v ->
                    v.clicks()
                        .subscribe {
                            showInitView()
                            initData()
                        }
                }
            }

        })

    }

    override fun onBindLayout(): Int {
        return R.layout.sp_home_fragment
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(selectAddrEvent: CommonSelectAddressEvent) {
        when (selectAddrEvent.businessType) {
            210 -> {
                updateData(
                    selectAddrEvent.addressBean.latitude,
                    selectAddrEvent.addressBean.longitude,
                    selectAddrEvent.addressBean.address
                )
                pageNum = 1
                mViewModel.getHomeList(userLocationBean?.latitude,  userLocationBean?.longitude, type,1, 5,)

            }
            else -> return
        }
    }

    fun updateData(latitude: String, longitude: String, address: String? = "") {
        userLocationBean = LocationBean().apply {
            this.latitude = latitude.obj2Double()
            this.longitude = longitude.obj2Double()
        }
        requireView().findViewById<TextView>(R.id.location_tv).text = address
        GlobalVarUtils.setSelecttedAddress(address.toString())
    }
    private fun accessPermission() {
        var rxPermissions = RxPermissions(this) // where this is an Activity or Fragment instance
        rxPermissions.requestEachCombined(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
            .subscribe {
                if (it.granted) {
                    initData()
                } else if (it.shouldShowRequestPermissionRationale) {
                    initData()
                } else {
                    initData()
                }
            }
    }
    override fun initView() {
        (activity as BaseActivity).changeStatusColorLight()
        accessPermission()
        showInitView()
        // 为RecyclerView添加添加头部header
        vHeader = layoutInflater.inflate(R.layout.header_home_sp, null)
        homeListAdapter.setHeaderView(vHeader)
        updateBanner(GsonUtils.fromJson(BusinessGlobal.supperBanners,
            object : TypeToken<List<AdContentBean?>?>() {}.type))
        var supperFunctions = BusinessGlobal.supperFunctions
        var homeFunctionBeans: MutableList<FunctionBean>? = GsonUtils.fromJson(supperFunctions,
            object : TypeToken<List<FunctionBean?>?>() {}.type)
        var list = if (ValidateUtils.isValidate(homeFunctionBeans)) homeFunctionBeans else HomeViewModel.initFunction()
        initHomeFunction(list)

        val recommendRecyclerView = vHeader.findViewById<RecyclerView>(R.id.recommend_recyclerView)
        recommendRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = recommendAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.pick_recyclerView).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.pick_recyclerView).adapter = homeListAdapter
        homeListAdapter.setHeaderAndEmpty(true)
        val typeRecycle = vHeader.findViewById<RecyclerView>(R.id.type_recycle)
        typeRecycle?.let {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            it.layoutManager = layoutManager
            val homeTypeAdapter = HomeTypeAdapter()
            homeTypeAdapter.bindToRecyclerView(it)
            this.homeTypeAdapter = homeTypeAdapter
        }
        emptyView =
            layoutInflater.inflate(R.layout.item_home_list_empty, null).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 350f))
            }
        homeListAdapter.setEmptyView(emptyView)
        // 关闭下拉刷新，保留加载更多
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableRefresh(false)
        val showState = if (GlobalVarUtils.getMessageSupperCount() == 0) View.GONE else View.VISIBLE
        getMBinding()?.igvRead?.visibility = showState
    }
    /**
     * 返回顶部
     */
    fun gotoTop() {
        requireView()?.findViewById<AppBarLayout>(R.id.app_bar)?.setExpanded(true)
        requireView().findViewById<RecyclerView>(R.id.pick_recyclerView).smoothScrollToPosition(0)
    }

    /**
     * 展示返回顶部按钮
     */
    fun showTopIcon(isShow: Boolean) {
        if (isShow) {
            EventBus.getDefault().post(HomeEvent("1", "0"))
        } else {
            EventBus.getDefault().post(HomeEvent("0", "0"))
        }
    }
    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.msg_iv).setOnClickListener {
            if (!LoginLoader.getInstance().isLogin) {
                val postcard = mRouter.build(Constans.Router.Home.F_LOGIN).withString(
                    "login_skip_path",
                    "/sp/home"
                )
                RouterUtil.navigateTo(postcard)
                return@setOnClickListener
            }
            val postcard=mRouter.build("/supper/message_new").withString("businessLine", "")
            RouterUtil.navigateTo(postcard)
        }
        requireView().findViewById<TextView>(R.id.location_tv).clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe {
                val postcard = mRouter.build("/home/address").withInt(
                    "BusinessType",
                    210
                )
                RouterUtil.navigateTo(postcard)
            }

        val listener = View.OnClickListener {
            val postcard = mRouter.build("/home/address").withInt(
                "BusinessType",
                210
            )
            RouterUtil.navigateTo(postcard)
        }
        homeListAdapter.icl = (object : HomeListAdapter.IViewClickListener {
            override fun onClick(postion: Int) {
                val homeListBean = homeListAdapter.data[postion] as HomeListBean
                if (homeListBean.businessType == "TinhNow") {
                    val postcard = mRouter.build("/shop/goods_detail").withString("productId",  homeListBean.productId)
                    RouterUtil.navigateTo(postcard)
                } else {
                    val postcard = WMConvert.merchantBuild(mRouter).withString("store_no",  homeListBean.storeNo)
                    RouterUtil.navigateTo(postcard)
                }
            }
        })
        emptyView.findViewById<TextView>(R.id.change_location_tv).setOnClickListener(listener)
        emptyView.findViewById<TextView>(R.id.no_data_iv).setOnClickListener(listener)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum += 1
                mViewModel.getHomeList(userLocationBean?.latitude,  userLocationBean?.longitude, type,pageNum, pageSize)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
            }
        })

        requireView().findViewById<RecyclerView>(R.id.pick_recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //获取最大的一个
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is StaggeredGridLayoutManager) {
                    val staggeredGridLayoutManager = layoutManager as StaggeredGridLayoutManager
                    val lastPositions = layoutManager.findFirstCompletelyVisibleItemPositions(null)
                    var maxPosition = lastPositions[0]
                    var minPosition = lastPositions[0]
                    for (value in lastPositions) {
                        maxPosition = maxPosition.coerceAtLeast(value)
                        minPosition = minPosition.coerceAtMost(value)
                    }
                    Log.d("addOnScrollListener",  "maxPosition:$maxPosition, minPosition:$minPosition,mFirstVisiableItemPos:$mFirstVisiableItemPos")
                    if (minPosition > 0) {
                        var item = staggeredGridLayoutManager.findViewByPosition(minPosition)
                        var top: View? = item?.findViewById<View>(R.id.root_1layout)
                        if (top == null)
                            top = item?.findViewById<View>(R.id.root_layout)

                        Log.d("addOnScrollListener",  "findView--item--top:${top?.top}, 60dp:${DensityUtil.dip2px(context, 45f)}")
                        if (minPosition > mFirstVisiableItemPos) {
                            showTopIcon(true)
                        } else {
                            /*即将要滑动到 第一个item位置*/
                            if (top != null && top.top <= DensityUtil.dip2px(context, 45f)) {
                                mFirstVisiableItemPos = minPosition
                                showTopIcon(true)
                            } else {
                                showTopIcon(false)
                            }
                        }
                    } else {
                        showTopIcon(false)
                    }
                }


            }
        })
    }
    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * 登录成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReloginEvent) {
        initData()
    }

    /**
     * 重新加载网络数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NoNetworkEvent) {
        when (event.networkState) {
            NoNetworkEvent.NetworkState.NETWORK_ENABLE -> {
                initData()
            }
            else -> {}
        }
    }
    private fun initHomeFunction(homeFunctionBeans: List<FunctionBean>?) {
        // 首页功能,初始化ViewPager
        vHeader?.findViewById<WrapContentHeightViewPager>(R.id.function_viewPager)?.run {
            if (!ValidateUtils.isValidate(homeFunctionBeans)) {
                return
            }
            val size: Int = homeFunctionBeans!!.size
            if (size <= 4) {
                // 不超过4个时的高度
                AnimationUtils.viewShowHideAnimal(this, DensityUtil.dip2px(context, 78f), true)
            }
            if (size > 8) {
                // 超过8个时的高度
                AnimationUtils.viewShowHideAnimal(this, DensityUtil.dip2px(context, 156f), true)
            }

            // 用来存放页码,位置---》 Fragment
            val pageList = SparseArray<List<FunctionBean>>()
            var left = 0

            // 用来存放页码，分页显示的最大位置
            val pageMaxIndexMap: MutableMap<Int, Int> = HashMap()
            var max = 0

            for ((index, functionBean) in homeFunctionBeans.withIndex()) {
                //当前要展示的是单独位置
                if (functionBean.type != null && functionBean.type == "11") {
                    max += if ((max + 2) % 4 == 1) 1 else 0
                    max += 2
                } else {
                    max += 1
                }

                pageMaxIndexMap[ceil(max.obj2Double() / 8.0).toInt() - 1] = index
            }


            for (i in homeFunctionBeans.indices) {
                val keys = pageMaxIndexMap.values
                for ((position, value) in keys.sortedWith { x, y -> compareValues(x, y) }.withIndex()) {
                    if (i == value) {
                        left = if (position == 0) 0 else pageMaxIndexMap[position - 1]!! + 1
                        pageList.put(position, homeFunctionBeans.subList(left, value + 1))
                    }
                }
            }

            // 实例化导航器并绑定到MagicIndicator
            scaleCircleNavigatorFunction = ScaleCircleNavigator(context)
            scaleCircleNavigatorFunction.setNormalCircleColor(AppUtils.parseColor("#FA1D39"))
            scaleCircleNavigatorFunction.setSelectedCircleColor(AppUtils.parseColor("#FA1D39"))
            scaleCircleNavigatorFunction.setCircleCount(pageList.size())
            val magicIndicatorFunction: MagicIndicator = vHeader.findViewById(R.id.magic_indicator_function)
            magicIndicatorFunction.navigator = scaleCircleNavigatorFunction
            magicIndicatorFunction.visibility = if (pageList.size() <= 1) View.GONE else View.VISIBLE
            this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    magicIndicatorFunction.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    magicIndicatorFunction.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    magicIndicatorFunction.onPageSelected(position)
                }
            })

            fragmentPagerAdapter =
                object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getItem(position: Int): Fragment {
                        return SpHomeMenuFragment.getInstance(pageList.get(position))
                    }

                    override fun getCount(): Int {
                        return pageList.size()
                    }
                }
            this.adapter = fragmentPagerAdapter
            this.offscreenPageLimit = 3
        }
    }

    override fun initData() {
       getAddress()
        mViewModel.getFunction()
        mViewModel.getTopAds()
        mViewModel.getRecommendAds()

        pageNum = 1
        mViewModel.getHomeList( userLocationBean?.latitude, userLocationBean?.longitude, type, pageNum, pageSize)
        if(!ValidateUtils.isValidate(GlobalVarUtils.getDefaultAddress())){
            mViewModel.getDefaultDeliveryAddress()
        }
    }

    private fun getAddress() {
        val selecttedAddress = GlobalVarUtils.getSelecttedAddress()
        if (GlobalVarUtils.getSelecttedAddressBean().length > 0) {
            updateData(
                    GlobalVarUtils.getSelecttedAddressLat(),
                    GlobalVarUtils.getSelecttedAddressLont(),
                    selecttedAddress
            )
        } else {
            HdLocation.getInstance().mLocation.getLocationData(mActivity, object : LocationInterface.ILocationResult {
                override fun onSuccess(accessBean: LocationBean?) {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        if (
                                accessBean?.let { ValidateUtils.isValidate(it.latitude) && ValidateUtils.isValidate(it.longitude) } == true
                        ) {
                            LocationUtils.getLocationAddressWeb(
                                    this@HomeFragment,
                                    "",
                                    accessBean!!.latitude,
                                    accessBean.longitude,
                                    object : LocationUtils.LocationCallBack {
                                        override fun onSuc(bean: AddressBean) {
                                            updateData(bean.latitude, bean.longitude, bean.address)
                                        }

                                        override fun onFail(msg: String?) {}
                                    },
                                    businessLine = "SuperApp"
                            )

                        }
                    }
                }

                override fun onFail(code: Int, msg: String?) {}
            })
        }
    }
    /**
     * 获取消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(messageEvent: MessageEvent) {
        getMBinding()?.igvRead?.visibility = if (messageEvent.count == 0) View.GONE else View.VISIBLE
    }
    /**
     * 如果没有登录状态直接返回
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        (activity as BaseActivity).changeStatusColorLight()
        if (!LoginLoader.getInstance().isLogin) {
            return
        }
        MessageLoader.getInstance().messageCount("").subscribe({ response ->
            var unReadCount = 0
            if (response.data != null) {
                unReadCount = try {
                    response.data.unRendNumber.toInt()
                } catch (e: Exception) {
                    0
                }
            }
            ChatManager.getInstance().conversationUnReadCount(
                object : IMCallback<ResponseBean<ConversationInfo>> {
                    override fun onSucc(conversation: ResponseBean<ConversationInfo>?) {
                        if (conversation != null && conversation.data != null) {
                            try {
                                unReadCount += Integer.parseInt(conversation.data.unreadNumber)
                                EventBus.getDefault().post(MessageEvent(unReadCount))
                                GlobalVarUtils.setMessageSupperCount(unReadCount)
                            } catch (e: Exception) {
                            }
                        }
                    }

                    override fun onError(msg: String?) {}
                    override fun onFail(msg: String?) {}
                })
            EventBus.getDefault().post(MessageEvent(unReadCount))
            GlobalVarUtils.setMessageSupperCount(unReadCount)
        }, {
        })
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

   fun updateBanner(datas: List<AdContentBean>?) {
        val isValidateBanner = ValidateUtils.isValidate(datas)

        if (isValidateBanner) {
            requireView().findViewById<Banner<*, *>>(R.id.banner).visibility = View.VISIBLE
           scaleCircleNavigator = ScaleCircleNavigator(context)
           scaleCircleNavigator.setNormalCircleColor(Color.WHITE)
           scaleCircleNavigator.setSelectedCircleColor(Color.WHITE)
            requireView().findViewById<Banner<AdContentBean, SpHomeBannerAdapter>>(R.id.banner)?.let {
                with(it) {
                    setLoopTime(5000L)
                    val adapter = this
                    bannerAdapter = SpHomeBannerAdapter(adapter.context)
                    setAdapter(bannerAdapter)
                    setOnBannerListener { data, position ->
                        val jumpLink = (data as AdContentBean).jumpLink
                        if (!jumpLink.isNullOrEmpty()) {
                            try {
                                RouteUtil.getValidRoute(jumpLink)
                            }catch (e: Exception) { e.printStackTrace() }
                        }
                    }
                    addBannerLifecycleObserver(this@HomeFragment)
                }
            }
            bannerAdapter.setDatas(datas)
            bannerAdapter.notifyDataSetChanged()
           scaleCircleNavigator.setCircleCount(datas!!.size)
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = scaleCircleNavigator
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator).visibility = if (datas.size > 1) View.VISIBLE else View.GONE
            requireView().findViewById<Banner<*, *>>(R.id.banner).addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    requireView().findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrollStateChanged(state)
                }
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    requireView().findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
                override fun onPageSelected(position: Int) {
                    requireView().findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(position)
                }
            })
            requireView().findViewById<Banner<*, *>>(R.id.banner).start()
        }else{
            requireView().findViewById<Banner<*, *>>(R.id.banner).visibility = View.GONE
        }

    }
    /**
     * 初始化骨架图
     */
    override fun getInitStatus(): Callback {
        return HomeSkeleton()
    }
    /**
     * 返回顶部事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HomeEvent) {
        if (event.onClick == "1") {
            gotoTop()
        }
    }
}
