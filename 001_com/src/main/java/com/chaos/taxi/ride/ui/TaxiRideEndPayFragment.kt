/*
 * Shows the end-of-ride payment screen for one order: it loads the ride info, fills in the driver,
 * car, price and payment-method views, draws the route on a child map fragment, and shows ads.
 * initView sets up the map, listeners, banner and bottom sheet, and initData requests the ride
 * info. Each rideInfo emission re-renders the screen, and the route is drawn from either the
 * observer or onMapReady, whichever comes second. routeMarkers doubles as the "already drawn" flag
 * for setMapView and is emptied in onDestroyView. Payment outcome reaches the screen through
 * view-model polling or EventBus cashier events, and both end by routing to the ride detail page.
 */
package com.chaos.taxi.ride.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.event.CashierCloseEvent
import com.chaos.module_common_business.event.CashierPaySuccessEvent
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.UserCouponCountUtil
import com.chaos.taxi.R
import com.chaos.taxi.common.model.RouteLineBean
import com.chaos.taxi.common.model.TaxiPayMethod
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.common.ui.BannerMultipleAdapter
import com.chaos.taxi.common.utils.DataStoreUtils
import com.chaos.taxi.common.utils.TaxiActionTracker
import com.chaos.taxi.common.utils.TaxiLog
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.common.utils.postDelayedSafe
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.databinding.TaxiRideEndPayFragmentBinding
import com.chaos.taxi.map.model.RouteMarkerStyle
import com.chaos.taxi.map.ui.BaseMapFragment
import com.chaos.taxi.map.ui.BaseMapInterfaceFragment
import com.chaos.taxi.map.ui.BaseMapNewFragment
import com.chaos.taxi.map.util.TaxiLocationUtil
import com.chaos.taxi.order.model.AdvertisementBean
import com.chaos.taxi.order.model.TaxiConfigResponse
import com.chaos.taxi.order.widget.AdvertiseView
import com.chaos.taxi.ride.model.TaxiRideInfoResponse
import com.chaos.taxi.ride.viewmodel.TaxiRidePayViewModel
import com.chaos.taxi.ride.widget.PayBillPopupView
import com.fenmemex.map.MapConfig
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaxiRideEndPayFragment : BaseMvvmFragment<TaxiRideEndPayFragmentBinding, TaxiRidePayViewModel>() {

    /**
     * Set by initMap to the child map fragment and null before that, so every map call goes
     * through a safe call.
     */
    private var mapView: BaseMapInterfaceFragment? = null
    /**
     * Set to true only inside onMapReady, and never reset.
     */
    private var mapReadTag = false
    /**
     * Markers returned by addRouteMarker. A non-empty list makes setMapView return early, so the
     * route is drawn once per view; clearRoutes empties it.
     */
    private var routeMarkers = mutableListOf<Any>()

    /**
     * Filled by the ARouter injector from the "order_no" argument and used for loading, payment,
     * polling and filtering CashierCloseEvent.
     */
    @JvmField
    @Autowired(name = "order_no")
    var orderNo: String = ""

    /**
     * Polyline handles handed back by addPolyline callbacks, kept so clearRoutes can remove them
     * from the map.
     */
    var routeLines = mutableListOf<Any>()

    /**
     * Assigned in initView only when mBinding is non-null; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TaxiUtils.setStatusBarIconColor(activity, true)
    }

    override fun onBindLayout(): Int {
        return R.layout.taxi_ride_end_pay_fragment
    }

    override fun initViewObservable() {
        // Every emission re-renders the views and requests ads again, not only the first one.
        mViewModel.rideInfo.observe(this) {
            clearStatus()
            setRideView(it)
            getAd()
            // If the map becomes ready after the first update, the route is drawn at map-ready
            // time.
            if (mapReadTag) {
                setMapView(it)
            }
        }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun initView() {
        mBinding?.let { binding ->
            (binding.ivBack.layoutParams as? CoordinatorLayout.LayoutParams)?.run {
                // Pushes the back button down by the status bar height because the layout draws
                // under the status bar.
                topMargin += BarUtils.getStatusBarHeight()
            }
            initGoogleOrMapboxMap()
            initListener(binding)
            initBanner()
            // BottomSheetBehavior.from throws if llBottom is not a direct child of a
            // CoordinatorLayout with a bottom sheet behavior.
            bottomSheetBehavior = BottomSheetBehavior.from<ConstraintLayout>(binding.llBottom)
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
            // The sheet is forced open and locked, so the user cannot collapse it.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isDraggable = false
        }
    }

    override fun initData() {
        // The response arrives through rideInfo, which initViewObservable observes.
        mViewModel.getRideInfo(orderNo)
        UserCouponCountUtil.instance.onRefresh(this)
    }

    private fun initListener(binding: TaxiRideEndPayFragmentBinding) {
        binding.ivService.setOnClickListener {
            RouterUtil.navigateTo(
                mRouter.build("/common/webView")
                    .withString("webUrl", Constans.h5BaseUrlTaxi() + "app/driverServiceCenter")
            )
        }

        binding.btnBill.setOnClickListener {
            showBillDialog()
        }

        binding.ivBack.setOnClickListener {
            pop()
        }

        binding.btnGoPay.setOnClickListener {
            // The tap does nothing until ride info has loaded.
            mViewModel.rideInfo.value?.apply {
                showLoadingView()
                // The callback always gets a point, (0, 0) when there is no location fix, so
                // payment is created with it.
                mapView?.getLastLocation(false, false) {
                    it?.let { latLng ->
                        mViewModel.createPay(this@TaxiRideEndPayFragment.orderNo, latLng.longitude, latLng.latitude) { success ->
                            dismissLoadingDialog()
                            if (success) {
                                mViewModel.pollDisposable?.dispose()
                            }
                        }
                    }
                }
            }
        }

        // An empty listener makes the sheet clickable, so taps on it are consumed instead of
        // reaching the map behind it.
        binding.llBottom.setOnClickListener {}

        binding.btnSecurity.setOnClickListener {
            // The security URL goes through TaxiUtils.gotoWeb with no extra parameters, while
            // feedback below adds appType=1.
            val url = TaxiUtils.gotoWeb(Constans.h5BaseUrlTaxi() + "app/securityCenter").build().toString()
            gotoWebView(url)
        }
        binding.btnFeedback.setOnClickListener {
            val url = Constans.h5BaseUrlTaxi() + "app/problemFeedback"
            val builder = TaxiUtils.gotoWeb(url).apply {
                appendQueryParameter("appType", "1")
            }
            gotoWebView(builder.build().toString())
        }
    }

    private fun showBillDialog() {
        mViewModel.rideInfo.value?.let {
            context?.run {
                // Opens the bill popup from the bottom with the current ride info; an outside tap
                // closes it.
                XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(PayBillPopupView(this, mViewModel.rideInfo.value))
                    .show()
            }
        }
    }

    private fun initGoogleOrMapboxMap() {
        //地图容器中还没有地图时才创建
        val existingMap = childFragmentManager.findFragmentById(R.id.mapFragmentContainer)
        // A map fragment already in the container, for example one restored by the fragment
        // manager, is reused and only gets a new listener.
        if (existingMap is BaseMapInterfaceFragment) {
            initMap(existingMap)
        }
        if (existingMap == null) {
            // BaseMapNewFragment is picked only when the remote switch reads "on" and the flavor
            // is MAPBOX; every other combination uses BaseMapFragment.
            if (FirebaseHelper.getInstance().getValue("GoNowChangeGoogleMapMapBoxSwitch").asString() == "on") {
                //远程开关打开且为 Mapbox flavor 时使用 BaseMapNewFragment
                if (MapConfig.getInstance().flavor == MapConfig.Flavor.MAPBOX) {
                    val mapFragment = BaseMapNewFragment()
                    initMap(mapFragment)
                    // FragmentTransaction.commit throws after state is saved, so the transaction
                    // is skipped then, even though mapView already points at the new fragment.
                    childFragmentManager.takeIf { !it.isStateSaved }?.run {
                        beginTransaction().replace(R.id.mapFragmentContainer, mapFragment).commit()
                    }
                } else {
                    val mapFragment = BaseMapFragment()
                    initMap(mapFragment)
                    childFragmentManager.takeIf { !it.isStateSaved }?.run {
                        beginTransaction().replace(R.id.mapFragmentContainer, mapFragment).commit()
                    }
                }

            } else {
                val mapFragment = BaseMapFragment()
                initMap(mapFragment)
                childFragmentManager.takeIf { !it.isStateSaved }?.run {
                    beginTransaction().replace(R.id.mapFragmentContainer, mapFragment).commit()
                }
            }
        }

    }

    private fun initMap(mapFragment: BaseMapInterfaceFragment) {
        this.mapView = mapFragment
        // The listener is set before the fragment is committed, so onMapReady cannot fire before
        // it is attached.
        mapFragment.setListener(object : BaseMapInterfaceFragment.MapListener {
            override fun onMapReady() {
                mapView?.run {
                    setMapPadding(20, 80, 20, 500)
                    mapReadTag = true
                    //地图初始化完成之后，移动到固定位置.
                    moveToPosition(LatLng(11.5519716, 104.9262234), BaseMapInterfaceFragment.DEFAULT_ZOOM)
                    enableMyLocation(false)
                    setCenterMarkerGone()
                    // If ride info has not arrived yet, setMapView returns on null, and the
                    // observer draws the route later because mapReadTag is now true.
                    setMapView(mViewModel.rideInfo.value)
                }
            }

            override fun onMarkerClicked(marker: Any) {}

            override fun onCameraMoveStarted() {}

            override fun onCameraIdled(target: LatLng, isGestureMove: Boolean) {}
        })

    }

    /**
     * The status check decides the screen's fate. ARRIVED_END, PAY_ING and PAY_WAIT keep the page
     * open and poll only for OFFLINE_CASH or ONLINE. For example, PAY_WAIT with ONLINE_ABA stays
     * without polling, and any other status jumps to the detail page.
     */
    private fun setRideView(rideInfo: TaxiRideInfoResponse?) {
        rideInfo?.run {
            context?.run ctx@{
                val status = taxiRideStatus
                mBinding?.run {
                    tvOrderNo.text = orderNo ?: ""
                    driverUserInfo?.run {
                        // tvScore is made visible only when the flag is 1. Otherwise its
                        // visibility is left as the layout sets it.
                        if (showStarCommentScore == 1) {
                            tvScore.visibility = View.VISIBLE
                            tvScore.text = "${starCommentScore} • "
                        }
                    }
                    GlideAdvancedHelper.getInstance(this@ctx, ivDriverPicture).setCircle(true).setUrl(driverUserInfo?.userIconUrl).loadImage()
                    bizInfoBaseDTO?.run { tvCar.text = carName }
                    tvDriverName.text = driverUserInfo?.name ?: ""
                    tvCarNo.text = carInfoDTO?.carNo ?: ""
                    // Missing parts become empty strings: colorName "White" with no brand gives
                    // "White•".
                    tvCarType.text = "%s•%s".format(carInfoDTO?.colorName ?: "", carInfoDTO?.carBrandName ?: "")

                    payOrderInfo?.run {
                        // The coupon row appears only for a positive amount; a null or zero coupon
                        // leaves it hidden.
                        couponPrice?.toFloat()?.takeIf { it > 0f }?.let {
                            title08.visibility = View.VISIBLE
                            title08Price.visibility = View.VISIBLE
                            title08Price.text = "-៛${TaxiUtils.formatThousands(it)}"
                        }

                        val khrAmount: String = TaxiUtils.formatThousands(price)
                        tvPrice.text = getString(R.string.currency_unit_khr, khrAmount)

                        // Any payWay not matched here, including null, is shown as the generic
                        // online label.
                        title09Price.text = when (payWay) {
                            TaxiPayMethod.ONLINE_ABA.value -> getString(R.string.pay_aba)
                            TaxiPayMethod.OFFLINE_CASH.value -> getString(R.string.pay_off_line)
                            TaxiPayMethod.COMPANY.value -> getString(R.string.taxi_pay_company)
                            TaxiPayMethod.ONLINE.value -> getString(R.string.taxi_pay_way_02)
                            else -> getString(R.string.pay_on_line)
                        }
                    }

                    if (status == TaxiRideStatus.ARRIVED_END || status == TaxiRideStatus.PAY_ING || status == TaxiRideStatus.PAY_WAIT) {
                        val isOfflinePayment = payOrderInfo?.payWay == TaxiPayMethod.OFFLINE_CASH.value
                        val isOnlinePaymentProcessing = payOrderInfo?.payWay == TaxiPayMethod.ONLINE.value

                        if (isOfflinePayment || isOnlinePaymentProcessing) {
                            // pollingRideStatus checks the view model flag, so repeated emissions
                            // do not start a second poll.
                            pollingRideStatus() // 启动轮询
                        }
                    } else {
                        // 其他情况直接跳转到订单详情页面
                        goToDetail()
                    }
                }
            }
        }
    }

    private fun setMapView(rideInfoResponse: TaxiRideInfoResponse?) {
        if (routeMarkers.isNotEmpty()) {
            return
        }
        // Canceled rides and missing info draw nothing on the map.
        if (rideInfoResponse == null || rideInfoResponse.rideStatus == TaxiRideStatus.CANCELED.value) {
            return
        }
        mapView?.takeIf { rideInfoResponse != null }?.let { map ->
            val pointList = mutableListOf<PointInfoBean>()
            // Markers are ordered start, waypoints, then end, which addRouteMarker relies on to
            // choose each style.
            rideInfoResponse?.startPoint?.let { pointList.add(it) }
            rideInfoResponse?.waypoints?.let {
                pointList.addAll(it)
            }
            rideInfoResponse?.endPoint1?.let { pointList.add(it) }
            addRouteMarker(pointList)

            // The set keeps each polyline point once, so a point shared by adjacent segments is
            // counted once when fitting the camera.
            rideInfoResponse?.route?.let { first ->
                val allPolylinePoints = mutableSetOf<LatLng>()

                first.segments?.apply {
                    forEach { segment ->
                        allPolylinePoints.addAll(segment.getPolylineList())

                        mapView?.addPolyline(segment.getPolylineList()) {
                            routeLines.add(it)
                        }
                    }
                }
                moveToRoute(allPolylinePoints)
            }
        }
    }

    /**
     * Requests a route through all given points, clears what was drawn before, then draws each
     * returned polyline, re-adds the markers and fits the camera. Failures only show a toast.
     */
    private fun getRoute(position: List<PointInfoBean>) {
        TaxiLocationUtil.doRoute(false, position.map { it.latLng }, lifecycleScope, object : TaxiLocationUtil.NavigateRouteCallback {
            override fun onSuccess(routeLines: List<RouteLineBean>?) {
                routeLines ?: return
                // 1. 清除所有路线
                clearRoutes()

                // 2. 用于后续地图缩放计算的所有点集合
                val allPolylinePoints = mutableSetOf<LatLng>()

                // 3. 遍历所有路线段
                routeLines.forEach {
                    it.polyline?.let { polyline ->
                        allPolylinePoints.addAll(polyline)
                        mapView?.addPolyline(polyline) { polyline -> this@TaxiRideEndPayFragment.routeLines.add(polyline) }
                    }
                }
                addRouteMarker(position)

                // 4. 将相机移动到所有路径点上
                moveToRoute(allPolylinePoints)
            }

            override fun onFail(error: String?) {
                ToastUtil.showToast(error)
            }
        })
    }

    /**
     * Each point is converted with wgs84ToGcj02 before placing it. The index is tested against 0
     * first, so a single point gets only a start marker. For four points, index 2 is labelled "2-"
     * followed by its short address.
     */
    private fun addRouteMarker(position: List<PointInfoBean>) {
        mapView?.let { map ->
            for ((index, point) in position.withIndex()) {
                val adjustedLatLng = TaxiUtils.wgs84ToGcj02(point.latLng)

                when (index) {
                    // 1. 起点 (第一个标记)
                    0 -> {
                        val startMarker = map.addRouteAddressMarker(adjustedLatLng, point.shortAddress ?: "", RouteMarkerStyle.ORDER_END_START, "tag_order_single_start")
                        // A null marker is not recorded, so routeMarkers can hold fewer entries
                        // than there are points.
                        startMarker?.let { routeMarkers.add(it) }
                    }
                    // 2. 终点 (最后一个标记)
                    position.size - 1 -> {
                        val endMarker = map.addRouteAddressMarker(adjustedLatLng, point.shortAddress ?: "", RouteMarkerStyle.ORDER_END_END, "tag_order_end")
                        endMarker?.let { routeMarkers.add(it) }
                    }
                    // 3. 中途站点 (所有中间的标记)
                    else -> {
                        val waypointMarker = map.addRouteAddressMarker(adjustedLatLng, "$index-${point.shortAddress ?: ""}", RouteMarkerStyle.RIDE_WAYPOINT)
                        waypointMarker?.let { routeMarkers.add(it) }
                    }
                }
            }
        }
    }

    /**
     * 将地图相机移动到一组指定的坐标点上。
     *
     * @param points 需要在地图上展示的坐标点集合。
     */
    private fun moveToRoute(points: Set<LatLng>) {
        // 1. 检查地图控制类 mapView 是否存在，如果为null则直接退出，避免空指针异常。
        mapView?.run {
            // 2. 隐藏中心点标记：因为我们即将展示的是一个路径，而不是某个单一的地点，所以隐藏中心点的小图标，避免视觉干扰。
            setCenterMarkerGone()

            // 3. 调用地图的“移动到路径”方法，展示所有传入的坐标点。
            moveToRoute(points, 0)
        }
    }

    /**
     * 清除所有已绘制的路线（polyline）和路线标记（marker）。
     */
    private fun clearRoutes() {
        // 清除所有路线线条
        routeLines.forEach {
            // The lists are cleared even when mapView is null, so handles are dropped without
            // removing anything from a map.
            mapView?.reLine(it)
        }
        // 清空线条列表，为下一次绘制做准备
        routeLines.clear()

        // 清除所有路线标记（如起点、终点、途经点）
        routeMarkers.forEach {
            mapView?.reMoveMarker(it)
        }
        // 清空标记列表，为下一次绘制做准备
        routeMarkers.clear()
    }

    /**
     * Starts view-model polling only when pollIngRideStatus is 0; the CashierCloseEvent handler
     * resets it to 0 to force a restart.
     */
    private fun pollingRideStatus() {
        // 检查当前是否已经在轮询中，避免重复请求
        if (mViewModel.pollIngRideStatus == 0) {
            mViewModel.pollPaymentResult(orderNo)
        }
    }


    /**
     * Uses the "/sp/web_container" route directly, unlike ivService, which goes through RouterUtil
     * to "/common/webView".
     */
    private fun gotoWebView(url: String) {
        mRouter.build("/sp/web_container").withString("webUrl", url).navigation()
    }

    private fun getAd() {
        // No location fix or a detached fragment skips ads and also skips setSecurity, so the
        // feedback button and btnLayout keep their layout state.
        mapView?.getFastLocation {
            it?.let { latLng ->
                context?.let {
                    mViewModel.getAd(latLng.latitude, latLng.longitude, 5) { data ->
                        if (!data.slideshowADs.isNullOrEmpty()) {
                            mBinding?.bannerView?.visibilitySet(View.VISIBLE)
                            // Null entries are filtered out before counting, so the indicator
                            // count equals the number of pages shown.
                            val slides = data.slideshowADs.filterNotNull()
                            mBinding?.indicator?.setCount(slides.size)
                            mBinding?.bannerView?.refreshData(slides)
                        }
                        if (!data.suspendADs.isNullOrEmpty()) {
                            mBinding?.advertiseView?.visibilitySet(View.VISIBLE)
                            mBinding?.advertiseView?.setContent(data.suspendADs.filterNotNull())
                        }
                        setSecurity(context = it)
                    }
                }
            }


        }

    }

    /**
     * Shows the feedback button only when the stored config has feedbackSwitch equal to 1. A
     * missing config hides it. It then places btnLayout directly above the sheet: with
     * llBottom.top 1200 and height 150, translationY is 1050.
     */
    fun setSecurity(context: Context) {
        DataStoreUtils.getDataBlocking(context, "config_key", TaxiConfigResponse::class.java) { response ->
            mBinding?.btnFeedback?.visibilitySet(if (response?.feedbackSwitch == 1) View.VISIBLE else View.GONE)
        }
        // The 100 ms delay lets layout finish, so llBottom.top and btnLayout.height hold measured
        // values.
        mBinding?.llBottom?.postDelayedSafe(100L, viewLifecycleOwner) {
            mBinding?.run {
                btnLayout.translationY = llBottom.top.toFloat() - btnLayout.height
                btnLayout.visibilitySet(View.VISIBLE)
            }
        }
    }


    /**
     * The ad is tracked before any branch runs, so it is tracked even when the link is empty and
     * nothing else happens.
     */
    private fun adClick(bean: AdvertisementBean) {
        TaxiActionTracker.trackAdvertise(context, bean, mViewModel.advertiseApplyPage)
        when {
            bean.jumpLink.isNullOrEmpty() -> {

            }

            // Only http and https links open the web container; any other non-empty link goes to
            // RouteUtil.getValidRoute.
            URLUtil.isNetworkUrl(bean.jumpLink) -> {
                // 这是一个 HTTP 或 HTTPS 链接
                ARouter.getInstance().build("/sp/web_container").withString("webUrl", bean.jumpLink).navigation()
            }

            else -> {
                RouteUtil.getValidRoute(bean.jumpLink)

            }
        }
    }

    private fun initBanner() {
        // Banner items and the floating advertise view both route clicks to adClick; view type 1
        // is bound to item_banner.
        val mAdapter = BannerMultipleAdapter { position, item ->
            adClick(item as AdvertisementBean)
        }.apply {
            register(1, R.layout.item_banner) { view, item ->
                val imageView = view.findViewById<ImageView>(R.id.img)
                GlideAdvancedHelper.getInstance(this@TaxiRideEndPayFragment.context, imageView).setUrl((item as AdvertisementBean).advertisementImage).loadImage()
            }
        }

        mBinding?.advertiseView?.onClickListener = object : AdvertiseView.OnClickListener {
            override fun click(bean: AdvertisementBean) {
                adClick(bean)
            }
        }

        // Keeps the indicator's selected dot in step with the current banner page.
        mBinding?.bannerView?.setOnPageSelectedListener {
            mBinding?.indicator?.setPotion(it)
        }




        mBinding?.bannerView?.setAdapter(mAdapter)


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierCloseEvent) {
        TaxiLog.d("payResultCode", "code=${event.resultCode}")
        // Close events for other orders are ignored.
        if (event.orderNo != orderNo) {
            return
        }
        // Result code 0 goes to the detail page. Any other code resets the poll flag and restarts
        // polling, even if polling was running.
        if (event.resultCode == 0) {
            goToDetail()
        } else {
            mViewModel.pollIngRideStatus = 0
            pollingRideStatus()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierPaySuccessEvent) {
        TaxiLog.d("payResultCode", "code=${event.resultCode}")
        // Unlike CashierCloseEvent, this handler does not compare order numbers before routing to
        // the detail page.
        goToDetail()
    }

    private fun goToDetail() {
        val detailRoute = mRouter.build("/taxi/ride/detail").withString("order_no", orderNo)
        // navigation() creates an instance of the main fragment here only so its class can be
        // passed to navigateStartPopTo.
        val homeRouteClass = mRouter.build("/sp/mainfragment").navigation().javaClass

        RouterUtil.navigateStartPopTo(detailRoute, homeRouteClass)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying routeMarkers here lets setMapView draw the route again if a new view is
        // created.
        clearRoutes()
    }


}
