/*
 * Runs the passenger's ride-in-progress screen. It turns TaxiRideViewModel LiveData into the
 * bottom-sheet cards, and it draws driver, route, start, waypoint and end markers on a Google or
 * Mapbox map fragment that is picked at startup. Ride info is fetched when the screen becomes
 * visible or the refresh button is tapped, every 15 seconds when no socket message has arrived,
 * and when a status-change push comes in. Location pushes only patch the shared driverLocation
 * model. Once a driver is assigned, a polling loop tied to the view lifecycle redraws the route
 * line and driver marker from that model and can move the camera to follow. onDestroyView cancels
 * the jobs, closes the popups, and removes the driver, label, start, relay and waypoint markers
 * and the route lines.
 */
package com.chaos.taxi.ride.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.event.TaxiEvent
import com.chaos.module_common_business.event.TcpConnectEvent
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.taxi.R
import com.chaos.taxi.common.model.LocationBean
import com.chaos.taxi.common.model.RouteResultBean
import com.chaos.taxi.common.model.TaxiPayMethod
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.common.model.TaxiRideType
import com.chaos.taxi.common.ui.BannerMultipleAdapter
import com.chaos.taxi.common.utils.DataStoreUtils
import com.chaos.taxi.common.utils.OpenMapUtils
import com.chaos.taxi.common.utils.OrientationSensorManager
import com.chaos.taxi.common.utils.TaxiActionTracker
import com.chaos.taxi.common.utils.TaxiLoading
import com.chaos.taxi.common.utils.TaxiLog
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.common.utils.postDelayedSafe
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.databinding.TaxiRideFragmentBinding
import com.chaos.taxi.map.model.RouteMarkerStyle
import com.chaos.taxi.map.ui.BaseMapFragment
import com.chaos.taxi.map.ui.BaseMapInterfaceFragment
import com.chaos.taxi.map.ui.BaseMapNewFragment
import com.chaos.taxi.map.util.TaxiLocationUtil
import com.chaos.taxi.order.model.AdvertisementBean
import com.chaos.taxi.order.model.BannerCouponBean
import com.chaos.taxi.order.model.TaxiConfigResponse
import com.chaos.taxi.order.widget.AdvertiseView
import com.chaos.taxi.order.widget.TaxiAdvertisingPopupView
import com.chaos.taxi.ride.model.CancelBean
import com.chaos.taxi.ride.model.DriverUserInfoBean
import com.chaos.taxi.ride.model.TaxiRideInfoResponse
import com.chaos.taxi.ride.viewmodel.TaxiRideViewModel
import com.chaos.taxi.ride.widget.CallPhonePopupView
import com.chaos.taxi.ride.widget.CancelOrderPopupView
import com.chaos.taxi.ride.widget.DriverScorePopupView
import com.chaos.taxi.ride.widget.OngoingRideInfoView
import com.chaos.taxi.ride.widget.SeekingRideInfoView
import com.chaos.taxi.ride.widget.TipDriverPopupView
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.common.IMEvent
import com.fenmemex.im.model.ConversationInfo
import com.fenmemex.im.model.ResponseBean
import com.fenmemex.map.MapConfig
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.quanera.im.listener.OnConversationListener
import com.quanera.im.util.WNIMDBUtil
import im.manager.ChatManager
import im.manager.UserManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class TaxiRideFragment : BaseMvvmFragment<TaxiRideFragmentBinding, TaxiRideViewModel>() {
    /**
     * Time in milliseconds of the last TaxiEvent accepted while the screen was resumed and
     * visible. autoRefresh compares the clock against it. Because it starts at 0, the first
     * 15-second check always fetches ride info.
     */
    private var lastMessageTime = 0L
    /**
     * Assigned in initView from llBottom. setBehavior reads it on every ride info emission, and
     * reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Created only once a driver has been assigned (REPLIED or ARRIVED_START) in
     * addMyLocationListener. Its degrees value becomes the direction sent with the passenger
     * location, and 0 is sent until it exists.
     */
    private var orientationSensorManager: OrientationSensorManager? = null
    /**
     * Held so that closeCancelDialog can dismiss the cancel popup when the ride status moves on,
     * or when the view is destroyed.
     */
    private var cancelDialog: CancelOrderPopupView? = null
    /**
     * Ride identifier sent with every request in this class. Socket events whose orderNo differs
     * from it are ignored.
     */
    @JvmField
    var orderNo: String = ""
    /**
     * Assigned in initMap before the map fragment is committed. It is null until then, which is
     * why every map call goes through a safe call.
     */
    var mapView: BaseMapInterfaceFragment? = null
    /**
     * Set by the map's mapReady callback. The ride info observers only call setMapView while it is
     * true.
     */
    var mapReadTag = false

    /**
     * Driver polling loop from autoRefreshDriverMarker. Callers cancel it before starting a new
     * one, so one loop at most runs and the reference always points at the live one.
     */
    private var lifecycleJobMarker: Job? = null
    /**
     * The 15-second fallback refresh loop from autoRefresh. It is cancelled when the ride reaches
     * a payment status, and also in cancelAllLifecycleJob.
     */
    private var lifecycleJobTimer: Job? = null
    /**
     * Delayed driver-score popup job. While it is non-null, showDriverInfoDialog schedules nothing
     * more. Only cancelAllLifecycleJob sets it back to null.
     */
    private var lifecycleJob: Job? = null
    /**
     * Popup references kept for the close helpers. Each helper returns early and keeps the
     * reference when the popup is not showing.
     */
    private var driverInfoDialog: BasePopupView? = null
    private var reassignDialog: BasePopupView? = null
    private var adDialog: BasePopupView? = null
    private var isUserNewWOWNOWIM = false
    /**
     * Makes sure the IM conversation listener is added only once per fragment instance.
     * checkLoginIM itself runs on every ride info emission while a driver is assigned.
     */
    private var hasAddedWNConversationListener = false
    /**
     * Set when the external navigation app is opened. refresh skips one call that arrives within
     * 10 seconds of this time and then resets it to 0.
     */
    private var refreshFragmentTime: Long = 0
    /**
     * Pair of (map is being touched, time of the last touch change). autoMapCameraUpdate lets the
     * camera follow only when the flag is false and the time is more than 30 seconds old. The
     * initial time of 0 allows following straight away.
     */
    var mapTouching: Pair<Boolean, Long> = Pair(false, 0L)


    //路线点集合
    private val routePoints = mutableSetOf<LatLng>()
    /**
     * Route polylines currently on the map. Each is either a Google Polyline or a Mapbox Polyline,
     * so the type is Any. clearLine removes them and empties the list, and moveToRoute reads their
     * points.
     */
    private val routeLines = mutableListOf<Any>()
    /**
     * The driver car marker, either a Google Marker or a Mapbox Symbol. When it is null, the next
     * addDriverMarker call creates a new one instead of moving it.
     */
    private var driverMarker: Any? = null
    /**
     * Label marker shown beside the driver with an ETA or distance. It is only added while the
     * view model's addInfoWindow flag is true.
     */
    private var driverInfoMarker: Any? = null
    /**
     * Arrival marker added at ARRIVED_START. While it exists, setDriverArrive adds no second one,
     * and addDriverMarker moves it along with the car.
     */
    private var driverInfoArrive: Any? = null
    /**
     * End-point and pending-waypoint markers. addWaypointEndMarker rebuilds this list from scratch
     * on each call.
     */
    private val routeMarkers = mutableListOf<Any>()
    /**
     * Flipped on every doPolling tick before addDriverMarker runs. True makes the driver label
     * show minutes and false makes it show distance, so the label alternates once per poll
     * interval.
     */
    private var markerIsMin = true

    /**
     * Built on first use from the current viewLifecycleOwner. That getter throws when no view
     * exists, so the first access must happen while the fragment's view is alive.
     */
    val loading: TaxiLoading by lazy {
        TaxiLoading(requireActivity(), viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TaxiUtils.setStatusBarIconColor(activity, true)
    }

    override fun onBindLayout(): Int {
        return R.layout.taxi_ride_fragment
    }

    /**
     * Wires the LiveData outputs of the view model to the screen. The observers use the fragment
     * itself as lifecycle owner.
     */
    override fun initViewObservable() {
        // Each emission dismisses the loading view and re-renders the cards. It collapses the
        // sheet again and requests ads for the current status. Once the map is ready, it redraws
        // the map using the driver location inside the response.
        mViewModel.rideInfo?.observe(this) {
            dismissLoadingDialog()
            setRideView(it?.data)
            setBehavior(it?.data)
            getAd()
            if (mapReadTag) {
                setMapView(it?.data?.driverUserInfo?.locationDTO)
            }
        }
        // A lighter update that carries only the driver location. It redraws the map against the
        // ride info already held in rideInfo.
        mViewModel.baseRideInfo.observe(this) {
            if (mapReadTag) {
                setMapView(it?.driverLocation)
            }
        }
        mViewModel.cancelEvent.observe(this) {
            // Type 1 only ends the loading state. Type 3 closes the TaxiLoading view and opens the
            // detail page without the cancel-reason flag. Any other type, including null, stops
            // both seeking animations and opens the detail page with noFinish true. That asks for
            // a cancel reason only if a driver had been assigned.
            when (it?.type) {
                //判断三个type
                1 -> {
                    dismissLoadingDialog()
                }

                3 -> {
                    loading.dismissLoading()
                    goRideDetailPage(false)
                }

                else -> {
                    dismissLoadingDialog()
                    mapView?.stopAnimation()
                    mBinding?.seekingRideInfoView?.cancelAnimation()
                    goRideDetailPage(true)
                }
            }
        }
    }

    /**
     * Resets the bottom sheet after each ride info update so that its collapsed height matches the
     * button area.
     */
    private fun setBehavior(data: TaxiRideInfoResponse?) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        mBinding?.btnLayout?.let { btnLayout ->
            btnLayout.postDelayedSafe(50, viewLifecycleOwner) {
                bottomSheetBehavior.peekHeight = btnLayout.height
            }
        }
    }

    /**
     * Sets up the static parts of the screen: insets, cached config, map, banner, button handlers,
     * card callbacks and the bottom sheet.
     */
    override fun initView() {
        EventBus.getDefault().post(TcpConnectEvent())
        mBinding?.let { binding ->

            val statusBarHeight = BarUtils.getStatusBarHeight()
            (binding.ivBack.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                // Both the back button and the navigation bar are moved down by the status bar
                // height so they sit below it. The as? casts skip the shift when the parent is not
                // a CoordinatorLayout.
                topMargin += statusBarHeight
            }
            (binding.lyNavigation.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                topMargin += statusBarHeight
            }

            context?.let {
                // Loads the cached TaxiConfigResponse stored under config_key. It hands the result
                // to FeedbackVisibilityHandler together with the binding.
                DataStoreUtils.getDataBlocking(
                    it,
                    "config_key",
                    TaxiConfigResponse::class.java,
                    callback = FeedbackVisibilityHandler(binding)
                )
            }
            // The map is created before the click handlers. Through initMap, this is what gives
            // mapView a value for the reset-location and camera code.
            initGoogleOrMapboxMap()
            initBanner()
            binding.ivBack.setOnClickListener {
                pop()
            }
            // Setting a listener, even an empty one, makes the sheet clickable. Taps on the sheet
            // are then consumed instead of reaching the map beneath it.
            binding.llBottom.setOnClickListener {

            }

            // routePoints is only filled by moveToRoute. Before the first route framing, the
            // button centres on the last known location at default zoom. After that, it frames the
            // route again.
            binding.btnResetLocation.setOnClickListener {
                if (routePoints.isEmpty()) {
                    mapView?.getLastLocation {
                        mapView?.moveToPosition(it, BaseMapInterfaceFragment.DEFAULT_ZOOM)
                    }
                } else {
                    moveToRoute()
                }
            }

            binding.btnRefresh.setOnClickListener {
                refresh()
            }
            binding.btnSecurity.setOnClickListener {
                val url =
                    TaxiUtils.gotoWeb("${Constans.h5BaseUrlTaxi()}app/securityCenter").build()
                        .toString()
                gotoWebView(url)
            }
            binding.btnFeedback.setOnClickListener {
                val url = TaxiUtils.gotoWeb("${Constans.h5BaseUrlTaxi()}app/problemFeedback").apply {
                    appendQueryParameter("appType", "1")
                }.build().toString()
                gotoWebView(url)
            }
            binding.btnNavigation.setOnClickListener {
                // Recording the time lets the refresh that fires when the user comes back from the
                // map app within 10 seconds be skipped once. Missing start coordinates fall back
                // to 0.0 and an empty label.
                refreshFragmentTime = System.currentTimeMillis()
                OpenMapUtils.openMapWalking(
                    context,
                    getRideInfo()?.startPoint?.latitude?.toDouble() ?: 0.0,
                    getRideInfo()?.startPoint?.longitude?.toDouble() ?: 0.0,
                    ""
                )
            }

            binding.ongoingRideInfoView.onClickListener = (object :
                OngoingRideInfoView.OnClickListener {
                override fun msgOnClick(bean: DriverUserInfoBean?) {
                    //开启聊天界面
                    openIm(bean)
                }

                override fun callOnClick(userPhone: String, userOp: String) {
                    //拨号界面
                    if (userPhone.isNotEmpty()) {
                        showCallDialog(userPhone, userOp)
                    }
                }

                override fun guideOnClick(url: String?) {
                    if (url.isNullOrEmpty()) return
                    //车主守护指南
                    (mRouter.build("/sp/web_container")
                        .withString("webUrl", url))
                        .let {
                            RouterUtil.navigateTo(it)
                        }
                }

                override fun share() {
                    //分享
                    mViewModel.getShare(orderNo, ShareDataHandler(binding))
                }

                override fun tipDriver() {
                    showTipDialog()
                }

                override fun serviceOnClick() {
                    RouterUtil.navigateTo(
                        mRouter.build("/common/webView")
                            .withString(
                                "webUrl",
                                Constans.h5BaseUrlTaxi() + "app/driverServiceCenter"
                            )
                    )

                }

                // Shows loading while the cancel configuration is fetched. A null result opens no
                // popup and shows a top snack asking the user to try later. The seeking card's
                // cancelOrder below follows the same path.
                override fun cancelOnClick() {
                    showLoadingView()
                    mViewModel.getCancelConfig(orderNo) {
                        if (it != null) {
                            cancelRider(orderNo, it)
                        } else {
                            TopSnackUtil.showTopSnack(
                                activity?.findViewById<View>(android.R.id.content),
                                getString(R.string.please_try_again_later)
                            )
                        }
                    }
                }

                override fun editOnClick() {
                    showLoadingView()
                    mViewModel.rideChangeCheck(orderNo, EditOnClickHandler(this@TaxiRideFragment))
                }

            })

            binding.seekingRideInfoView.onClickListener = (object :
                SeekingRideInfoView.OnClickListener {
                override fun countdown() {
                    mViewModel.getRideCouponStatus(orderNo, CancelCouponCountdownHandler(this@TaxiRideFragment))
                }

                override fun cancelOrder() {
                    showLoadingView()
                    mViewModel.getCancelConfig(orderNo) {
                        if (it != null) {
                            cancelRider(orderNo, it)
                        } else {
                            TopSnackUtil.showTopSnack(
                                activity?.findViewById<View>(android.R.id.content),
                                getString(R.string.please_try_again_later)
                            )
                        }
                    }
                }

            })

            // BottomSheetBehavior.from needs llBottom's layout params to carry a
            // BottomSheetBehavior. llBottom must therefore be a direct child of a
            // CoordinatorLayout with that behaviour set. The callback added below reacts to
            // neither state changes nor slides.
            bottomSheetBehavior = BottomSheetBehavior.from(
                binding.llBottom,
            )
            bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    /**
     * Shows a coupon banner popup with no animation and dragging turned off. It does nothing when
     * the fragment has no context.
     */
    fun showActivityDialog(activityCoupon: BannerCouponBean?) {
        context?.let {
            XPopup.Builder(it)
                .popupAnimation(PopupAnimation.NoAnimation)
                .enableDrag(false)
                .asCustom(TaxiAdvertisingPopupView(it, activityCoupon, null, null) { })
                .show()
        }
    }

    /**
     * Adds the map child fragment only when the container holds none yet. It also assigns mapView
     * through initMap.
     */
    private fun initGoogleOrMapboxMap() {
        if (childFragmentManager.findFragmentById(R.id.mapFragmentContainer) == null) {
            // Mapbox is used only when the remote switch reads exactly "on" and the build's map
            // flavor is MAPBOX. Every other combination gets the Google map fragment.
            val useMapbox = FirebaseHelper.getInstance()
                .getValue("GoNowChangeGoogleMapMapBoxSwitch").asString() == "on"
            if (useMapbox && MapConfig.getInstance().flavor == MapConfig.Flavor.MAPBOX) {
                val fragment = BaseMapNewFragment()
                // initMap runs before the transaction, so mapView and the listener are in place
                // before the new fragment can report readiness or location.
                initMap(fragment)
                // When the child manager has already saved its state, the transaction is skipped,
                // because commit after state save throws IllegalStateException. mapView is still
                // assigned in that case.
                childFragmentManager.takeIf { !it.isStateSaved }?.let {
                    it.beginTransaction().replace(R.id.mapFragmentContainer, fragment).commit()
                }
            } else {
                val fragment = BaseMapFragment()
                initMap(fragment)
                childFragmentManager.takeIf { !it.isStateSaved }?.let {
                    it.beginTransaction().replace(R.id.mapFragmentContainer, fragment).commit()
                }
            }
        }
    }

    /**
     * Keeps the map fragment as mapView and routes its callbacks into fragment state.
     */
    private fun initMap(mapFragment: BaseMapInterfaceFragment) {
        mapView = mapFragment
        mapFragment.setListener(object : BaseMapInterfaceFragment.MapListener {
            override fun mapReady(mapView: BaseMapInterfaceFragment, tag: Boolean) {
                // This flag gates every setMapView call from the ride info observers.
                mapReadTag = tag
            }

            override fun onMyLocationChange(latLng: LatLng, speed: Float) {
                // Each location fix from the map is forwarded to addMyLocationListener, which both
                // reports it over the socket and toggles location display.
                addMyLocationListener(latLng, speed)
            }

            override fun onMapTouchChangeListener(touch: Boolean) {
                // Stores the touch state together with the time of the change, for
                // autoMapCameraUpdate's 30-second rule.
                mapTouching = Pair(touch, System.currentTimeMillis())
            }
        })
    }

    /**
     * A null config does nothing. Otherwise canCompensation is overwritten from the current ride's
     * cancel info, or false when that is missing, before the popup is built. Confirm shows loading
     * and calls cancelRide, and the outcome returns through cancelEvent.
     */
    fun cancelRider(orderNo: String, cancelBean: CancelBean?) {
        if (cancelBean == null) return
        cancelBean.canCompensation = getRideInfo()?.rideCancelInfoDTO?.canCompensation ?: false
        context?.let {
            cancelDialog = CancelOrderPopupView(it, cancelBean, object : CancelOrderPopupView.OnClickListener {
                override fun onConfirm() {
                    showLoadingView()
                    mViewModel.cancelRide(orderNo)
                }

                override fun goToRule() {
                    // Opens the cancellation policy page in the app's current language, passed as
                    // the language query parameter.
                    val url = Constans.h5BaseUrlTaxi() + "app/cancellationPolicy?language=" +
                            GlobalVarUtils.lang
                    mRouter.build("/sp/web_container")
                        .withString("webUrl", url)
                        .navigation()
                }
            })
            XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .enableDrag(false)
                .asCustom(cancelDialog)
                .show()
        }
    }


    /**
     * Handles socket pushes that EventBus delivers on the main thread. Events are ignored unless
     * the fragment is resumed and visible and the activity is not finishing. Every accepted event
     * stops the view model's polling and updates lastMessageTime before its order is checked. That
     * includes events for another order or an unknown bizType, and it postpones the next
     * autoRefresh fetch.
     */
    @SuppressLint("Lifecycle")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TaxiEvent) {
        if (!isResumed || !isVisible) return
        if (activity?.isFinishing == true) return
        mViewModel.stopPolling()
        lastMessageTime = System.currentTimeMillis()
        try {
            when (event.bizType) {
                //  行程内司机位置变化（长链接）
                6 -> {
                    // bizType 6 carries the driver's position and route for one order. An event
                    // for another order, or with an empty or "0" driverId, ends the handler with
                    // no change.
                    try {
                        val json = JSONObject(event.jsonContent)
                        val orderd = json.optString("orderNo")
                        if (orderd != orderNo) return
                        val driverId = json.optString("driverId")
                        if (driverId.isEmpty() || driverId == "0") return
                        val encodedLine = json.optString("encodedPolyline")
                        val polylineStr = json.optString("polyline")
                        val driverLocation = json.optJSONObject("driverLocation")
                        val longitude = driverLocation?.optDouble("longitude")
                        val latitude = driverLocation?.optDouble("latitude")
                        val speed = driverLocation?.optDouble("speed")
                        val direction = driverLocation?.optDouble("direction")
                        val updateTime = driverLocation?.optLong("updateTime") ?: 0L
                        val distance = json.optLong("distance") // 米
                        val duration = json.optLong("duration") // 秒
                        val route = json.optJSONObject("route")
                        TaxiActionTracker.track(
                            orderd,
                            "行程中",
                            "长链接6",
                            Pair("driverLocation", driverLocation),
                            Pair("encodedPolyline", encodedLine),
                        )
                        // The update is posted to the view's message queue, so it runs after the
                        // current dispatch. Nothing changes when latitude or longitude is missing.
                        mBinding?.ivBack?.post {
                            // 更新司机当前位置
                            if (null != latitude && null != longitude) {
                                // Only the shared driverLocation model is written here. The next
                                // doPolling tick reads it to move the marker and redraw the line.
                                mViewModel.driverLocation.apply {
                                    this.latitude = latitude
                                    this.longitude = longitude
                                    this.direction = direction
                                }
                                // A route object with at least one key is converted into
                                // per-segment results. When that gives nothing, relay markers are
                                // removed and segment 0 is replaced from the top-level distance in
                                // metres, duration in seconds and encodedPolyline.
                                val list = if (route != null && route.keys().hasNext()) {
                                    TaxiUtils.jsonToList(route)
                                } else {
                                    null
                                }

                                if (list.isNullOrEmpty()) {
                                    // 清空多段点
                                    clearRelayMarker()
                                    // 新增 route
                                    setRideRoute(
                                        0,
                                        RouteResultBean(
                                            distance = distance,
                                            duration = duration,
                                            encodedPolyline = encodedLine,
                                        )
                                    )
                                } else {
                                    // Segments are replaced by position through setRideRoute,
                                    // which ignores indexes past the route it holds. For example,
                                    // with two held segments and three pushed, only the first two
                                    // are replaced.
                                    list.forEachIndexed { index, routeResultBean ->
                                        setRideRoute(index, routeResultBean)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                //  行程内订单状态变更（长链接）（需要接受刷新）
                7 -> {
                    // bizType 7 signals a status change for this order. It triggers a full
                    // getRideInfo, and the resulting emission drives setRideView and setMapView.
                    try {
                        val json = JSONObject(event.jsonContent)
                        val orderd = json.optString("orderNo")
                        if (orderd != orderNo) return
                        val driverId = json.optString("driverId")
                        val beforeStatus = json.optInt("beforeStatus")
                        val changedStatus = json.optInt("changedStatus")
                        TaxiActionTracker.track(
                            orderd,
                            "行程中",
                            "长链接7",
                            Pair("jsonContent", event.jsonContent),
                        )
                        mViewModel.getRideInfo(orderd)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Prepares polling and starts the 15-second fallback loop.
     */
    override fun initData() {
        clearStatus()
        try {
            // Remote config gives the driver poll interval in seconds, scaled here to
            // milliseconds: 5 becomes 5000. If reading it throws, the previous companion value
            // stays.
            TaxiRideViewModel.RIDE_INFO_POLL_INTERVAL =
                FirebaseHelper.getInstance().getValue("user_go_now_order_poll_time").asLong() * 1000
        } catch (e: Exception) {
            e.printStackTrace()
        }
        autoRefresh()
    }

    /**
     * Called on every location fix from the map. It stores the passenger's position in the view
     * model, then reports it and toggles location display based on ride status.
     */
    fun addMyLocationListener(latLng: LatLng, speed: Float) {
        mViewModel.currentLatLng = latLng
        getRideInfo()?.let { rideInfoResponse ->
            val rideStatus =
                TaxiRideStatus.getStatusFromValue(rideInfoResponse.rideStatus ?: 0)
                    ?: TaxiRideStatus.NEW

            // Relies on the ordering of TaxiRideStatus. For any status at or before ARRIVED_START,
            // except CANCELED, the passenger position, heading and speed are posted as a
            // TcpConnectEvent JSON payload tagged with the order number.
            if (rideStatus <= TaxiRideStatus.ARRIVED_START && rideStatus != TaxiRideStatus.CANCELED) {
                val locationJson = JSONObject()
                locationJson.put("latitude", latLng.latitude)
                locationJson.put("longitude", latLng.longitude)
                locationJson.put("orderId", rideInfoResponse.orderNo)
                locationJson.put("direction", orientationSensorManager?.degrees ?: 0)
                locationJson.put("speed", speed)
                EventBus.getDefault().post(TcpConnectEvent(value = locationJson.toString()))

            }

            when (rideStatus) {
                // Location display and the orientation sensor are turned on only once, guarded by
                // the view model's hasOpenMyLocation. The dashed passengers line from the user to
                // the start point is redrawn on every fix.
                TaxiRideStatus.REPLIED, TaxiRideStatus.ARRIVED_START -> {
                    if (!mViewModel.hasOpenMyLocation) {
                        mViewModel.hasOpenMyLocation = true
                        mapView?.enableMyLocation(true)
                        context?.let {
                            orientationSensorManager =
                                OrientationSensorManager(it, lifecycle)
                            orientationSensorManager?.registerSensorListener()
                        }
                    }
                    // The start point is converted with wgs84ToGcj02 before drawing, while the
                    // passenger's own location is used as the map gave it.
                    rideInfoResponse.startPoint?.let {
                        val points = listOf(
                            latLng,
                            TaxiUtils.wgs84ToGcj02(it.latLng)
                        )
                        mapView?.addDashedPolyline("passengers", points)
                    }
                }

                else -> {
                    // Past ARRIVED_START, location updates are removed outright. In every status
                    // outside this branch, display, dashed lines and the sensor are switched off
                    // only if they had been switched on.
                    if (rideStatus > TaxiRideStatus.ARRIVED_START) {
                        mapView?.removeUpdatesMyLocation()
                    }
                    if (mViewModel.hasOpenMyLocation) {
                        mViewModel.hasOpenMyLocation = false
                        mapView?.enableMyLocation(false)
                        mapView?.clearDashedLine()
                        orientationSensorManager?.removeSensorListener()
                    }
                }
            }
        }
    }

    /**
     * Renders the bottom-sheet cards and the top bar for the current status. For payment and
     * terminal statuses it also starts payment handling or leaves this screen.
     */
    private fun setRideView(rideInfoResponse: TaxiRideInfoResponse?) {
        mBinding?.let { binding ->
            mapView?.stopCountdown()
            binding.rideMiddleCardView.setData(rideInfoResponse)
            binding.ongoingRideInfoView.setRideInfo(rideInfoResponse)
            val rideStatus = getRideStatus()
            setTopContent(rideStatus)
            when (rideStatus) {
                // While a driver is being sought, the seeking card replaces the ongoing card, and
                // the reset-location button is hidden.
                TaxiRideStatus.NEW,
                TaxiRideStatus.WAIT_REPLY -> {
                    binding.seekingRideInfoView.visibilitySet(View.VISIBLE)
                    binding.ongoingRideInfoView.visibilitySet(View.GONE)
                    binding.btnResetLocation.visibilitySet(View.GONE)
                    binding.seekingRideInfoView.setData(rideInfoResponse)
                }

                // Once a driver is assigned, the seeking animations stop and the ongoing card is
                // shown. checkLoginIM runs again on every emission in these statuses.
                TaxiRideStatus.REPLIED,
                TaxiRideStatus.PICKED_UP,
                TaxiRideStatus.ARRIVED_START,
                TaxiRideStatus.ARRIVED_END1 -> {
                    binding.seekingRideInfoView.visibilitySet(View.GONE)
                    binding.ongoingRideInfoView.visibilitySet(View.VISIBLE)
                    binding.btnResetLocation.visibilitySet(View.VISIBLE)
                    mapView?.stopAnimation()
                    binding.seekingRideInfoView.cancelAnimation()
                    val operatorNo = rideInfoResponse?.driverUserInfo?.operatorNo ?: ""
                    checkLoginIM(operatorNo)
                    binding.ongoingRideInfoView.setData(rideInfoResponse)
                }

                // A non-null disposablesPay means a payment poll is already running, so nothing
                // else in this branch runs. That keeps a second poll or navigation from starting.
                TaxiRideStatus.ARRIVED_END,
                TaxiRideStatus.PAY_WAIT,
                TaxiRideStatus.PAY_ING -> {
                    // 判断是否已经有支付中弹框
                    if (mViewModel.disposablesPay != null) {
                        return
                    }

                    // Stops the 15-second fallback refresh. The reference stays non-null until
                    // cancelAllLifecycleJob clears it.
                    lifecycleJobTimer?.apply {
                        if (isActive) cancel()
                    }
                    val payWay = rideInfoResponse?.payOrderInfo?.payWay
                    // The ONLINE_ABA and COMPANY pay methods need no channel choice. For them the
                    // screen waits on pollPaymentResult behind a loading view that neither outside
                    // touches nor back can dismiss. Any other payWay, including null, opens the
                    // pay page.
                    val noNeedSelectPayChannel =
                        payWay == TaxiPayMethod.ONLINE_ABA.value || payWay == TaxiPayMethod.COMPANY.value
                    if (!noNeedSelectPayChannel) {
                        (mRouter.build("/taxi/ride/end/pay"))
                            .withString("order_no", orderNo)
                            .let {
                                // The main fragment route is navigated only to get its class.
                                // navigateStartPopTo uses that class as the point to pop back to
                                // when it opens the pay page.
                                val homeFragmentCls = mRouter.build("/sp/mainfragment")
                                    .navigation()::class.java
                                RouterUtil.navigateStartPopTo(it, homeFragmentCls)
                            }
                    }else{
                        //展示一部分loading
                        loading.showLoadingView(
                            context?.getString(R.string.taxi_pay_ing),
                            dismissOnTouchOutside = false,
                            dismissOnBackPressed = false
                        )
                        mViewModel.pollPaymentResult(orderNo,20)
                    }
                }

                // Terminal statuses stop the seeking animations and open the detail page without
                // the cancel-reason flag.
                TaxiRideStatus.CANCELED,
                TaxiRideStatus.FINISH,
                TaxiRideStatus.PAID,
                TaxiRideStatus.PAY_FAIL,
                TaxiRideStatus.PAY_QUESTION -> {
                    //结束状态，跳转到行程详情
                    mapView?.stopAnimation()
                    binding.seekingRideInfoView.cancelAnimation()
                    goRideDetailPage(false)
                }

                else -> Unit
            }
        }

    }

    /**
     * Fills the top bar. Only REPLIED, ARRIVED_START, and PICKED_UP with a positive surplus show
     * it; every other status hides it.
     */
    @SuppressLint("SetTextI18n")
    private fun setTopContent(rideStatus: TaxiRideStatus) {

        when (rideStatus) {
            TaxiRideStatus.REPLIED, TaxiRideStatus.ARRIVED_START -> {
                //已抢单显示到达上车
                mBinding?.lyNavigation?.visibilitySet(View.VISIBLE)
                mBinding?.tvDiscount?.visibilitySet(View.GONE)
                mBinding?.btnNavigation?.visibilitySet(View.VISIBLE)
                mBinding?.tvAddress?.visibilitySet(View.VISIBLE)
                // address_select_add_10 is an HTML format string that takes the start point's
                // short address. A null context leaves empty text.
                val content = context?.getString(
                    R.string.address_select_add_10,
                    getRideInfo()?.startPoint?.shortAddress
                )
                mBinding?.tvAddress?.text = HtmlCompat.fromHtml(
                    content ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY
                )

            }

            TaxiRideStatus.PICKED_UP -> {
                //行程中  有小费展示小费，无小费不展示
                val payInfo = getRideInfo()
                // The surplus is totalPrice minus price, with price 0 when it is missing. For
                // example, totalPrice 12000 and price 10000 give 2000, which is shown with a
                // currency prefix and thousands formatting. A surplus of 0 or less hides the bar.
                val orderMoney = payInfo?.payOrderInfo?.totalPrice
                val surplusMoney =
                    if (payInfo != null && orderMoney != null) {
                        orderMoney.toFloat() - (payInfo.payOrderInfo?.price ?: 0f)

                    } else {
                        0f
                    }
                if (surplusMoney > 0f) {
                    mBinding?.lyNavigation?.visibilitySet(View.VISIBLE)
                    mBinding?.tvDiscount?.visibilitySet(View.VISIBLE)
                    mBinding?.btnNavigation?.visibilitySet(View.GONE)
                    mBinding?.tvAddress?.visibilitySet(View.GONE)
                    val content = context?.getString(
                        R.string.address_select_add_11,
                        "\u17DB${TaxiUtils.formatThousands(surplusMoney)}",
                    )
                    mBinding?.tvDiscount?.text = HtmlCompat.fromHtml(
                        content ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    mBinding?.lyNavigation?.visibilitySet(View.GONE)
                }
            }

            else -> {
                mBinding?.lyNavigation?.visibilitySet(View.GONE)
            }
        }
    }

    /**
     * Indirection kept so setRideView only knows about one IM entry point.
     */
    private fun checkLoginIM(driverOp: String) {
        checkLoginWOWNOWIM(driverOp)
    }

    private fun checkLoginWOWNOWIM(driverOp: String) {
        // All IM work below runs only when this remote boolean flag is true.
        val isNewIm = FirebaseHelper.getInstance().getValue("WOWNOWIMTCP").asBoolean()
        if (isNewIm) {
            // 已登录
            if (UserManager.mIsLoginWOWNOWIM) {
                ChatManager.getInstance().conversationUnReadCountWNIM(driverOp, object : IMCallback<Any> {
                    override fun onFail(message: String?) {
                    }

                    override fun onError(message: String?) {
                    }

                    override fun onSucc(bean: Any?) {
                    }
                })
            }
            WNIMDBUtil.findIMChatList(object : WNIMDBUtil.GetCallBack {
                override fun result(`object`: Any?) {
                }

                override fun error(msg: String?) {
                }
            })
            //发现没登录IM先行登录IM
            UserManager.getInstance().loginWOWNOWIM(object : IMCallback<Any> {
                override fun onFail(message: String?) {
                }

                override fun onError(message: String?) {
                }

                override fun onSucc(bean: Any?) {
                    //im登录成功
                }
            })
            //新wownowIM状态回调
            if (!hasAddedWNConversationListener) {
            hasAddedWNConversationListener = true
            IMEvent.getInstance().addWNConversationListener(object : OnConversationListener {
                override fun onSyncServerStart() {
                }

                override fun onSyncServerFinish(unreadcount: Int) {
                }

                override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Int) {
                }

                override fun onSyncServerFailed() {
                }

                override fun onNewConversation(list: MutableList<com.fenmemex.im.model.ConversationInfo>?) {
                }

                override fun onConversationChanged(list: MutableList<com.fenmemex.im.model.ConversationInfo>?) {
                }

            })
            }
        }
    }

    /**
     * Draws map state for the current status. It uses driverPoint as the latest driver location
     * and updates markers, routes, timers, dialogs and the driver polling loop.
     */
    private fun setMapView(driverPoint: LocationBean?) {
        getRideInfo()?.let { rideInfo ->
            mapView?.let {
                it.also {
                    // Each redraw logs the full ride info under the order number, which makes map
                    // state traceable per update.
                    TaxiActionTracker.track(
                        orderNo,
                        "行程中",
                        "订单详情",
                        Pair("rideInfo", rideInfo),
                    )
                }
                val type = TaxiRideType.getTypeFromValue(rideInfo.rideType ?: 0) ?: TaxiRideType.SINGLE_DEST
                val startPoint = rideInfo.startPoint
                val rideStatus = getRideStatus()

                //当前的行程状态取消返回
                if (rideStatus == TaxiRideStatus.CANCELED) {
                    return
                }


                // Once past WAIT_REPLY, the stored reassign_cancel flag is reset to false. Without
                // a driver location, nothing further is drawn.
                if (rideStatus > TaxiRideStatus.WAIT_REPLY) {
                    DataStoreUtils.putDataAsync(
                        it.context,
                        "reassign_cancel",
                        false
                    )
                    if (driverPoint == null) return
                }
                // From ARRIVED_START onwards, the reassignment popup is closed if it is showing.
                if (rideStatus >= TaxiRideStatus.ARRIVED_START) {
                    closeReassignDialog()
                }
                // Called with false, this dismisses the cancel popup only when the ride status
                // differs from the status the popup was built for.
                closeCancelDialog(false)

                // driverPoint may be null during seeking, and it is stored as-is.
                mViewModel.driverLocation.setLocation(driverPoint)
                // True except at ARRIVED_START, and at PICKED_UP for NO_DEST rides. For example,
                // REPLIED gives true, PICKED_UP with SINGLE_DEST gives true, and PICKED_UP with
                // NO_DEST gives false.
                mViewModel.addInfoWindow = (
                    rideStatus != TaxiRideStatus.ARRIVED_START
                            && (rideStatus != TaxiRideStatus.PICKED_UP
                            || type != TaxiRideType.NO_DEST)
                )

                // From REPLIED onwards, the end and waypoint markers are rebuilt on every call so
                // that waypoints already reached disappear.
                if (rideStatus >= TaxiRideStatus.REPLIED) {
                    //重新添加途径点
                    addWaypointEndMarker()
                }

                when (rideStatus) {
                    TaxiRideStatus.NEW, TaxiRideStatus.WAIT_REPLY -> {
                        // A reassignment while a driver marker still exists means a driver was on
                        // the map. Every driver-related marker, line, dialog and the polling loop
                        // are cleared so that seeking starts clean.
                        if (rideInfo.reassign == 1 && driverMarker != null) {
                            cancelAutoRefreshMarker()
                            mapView?.clearDashedLine()
                            clearDriverArriveMarker()
                            clearDriverInfoMarker()
                            clearDriverMarker()
                            clearRoutes()
                            clearStartMarker()
                            clearWaypointEndMarker()
                            closeDriverInfoDialog()
                        }
                        // The reassignment notice is requested on every call where reassign equals
                        // 1. showReassignNotice receives the reassign_cancel key.
                        if (rideInfo.reassign == 1) {
                            showReassignDialog("reassign_cancel")
                        }
                        // The return inside this inline lambda leaves setMapView. While a ripple
                        // exists, the camera move and ripple are not repeated.
                        startPoint?.latLng?.let { latLng ->
                            if (it.rippleView != null) return
                            it.moveToPosition(latLng, BaseMapInterfaceFragment.DEFAULT_ZOOM)
                            it.addRippleAnimation(latLng)
                        }
                    }

                    TaxiRideStatus.PICKED_UP -> {
                        //清除司机到达的marker
                        clearDriverArriveMarker()

                        when (type) {
                            // A NO_DEST ride needs both the start and driver positions, with the
                            // driver at index 1. Routes and the label are then cleared, the camera
                            // follows the driver when allowed, the start marker is added and
                            // polling restarts. With only one point, nothing changes.
                            TaxiRideType.NO_DEST -> {
                                val points =
                                    mutableListOf<LatLng>()
                                startPoint?.latLng?.let { startLatLng ->
                                    points.add(startLatLng)
                                }
                                driverPoint?.let { location ->
                                    location.getLatLng()?.let { driverLatLng ->
                                        points.add(driverLatLng)
                                    }
                                }
                                if (points.size == 2) {
                                    clearRoutes()
                                    clearDriverInfoMarker()
                                    if (autoMapCameraUpdate()) {
                                        it.moveToPosition2(points[1]) {
                                        }
                                    }
                                    addStartMarker(
                                        startPoint?.latLng,
                                        startPoint?.shortAddress ?: ""
                                    )
                                    //行中单独调用司机轮询
                                    cancelAutoRefreshMarker()
                                    autoRefreshDriverMarker()
                                }

                            }

                            else -> {
                                //行中单独调用司机轮询
                                cancelAutoRefreshMarker()
                                // The route is fetched first. The start marker is removed and
                                // polling starts only in the callback, after the new route is
                                // stored.
                                getRoutes {
                                    clearStartMarker()
                                    autoRefreshDriverMarker()
                                }
                            }
                        }

                    }

                    TaxiRideStatus.REPLIED -> {
                        // May schedule the driver score popup. showDriverInfoDialog decides this
                        // from bid time and driver settings.
                        showDriverInfoDialog(rideInfo)
                        cancelAutoRefreshMarker()
                        // After the route arrives, segment 0's distance and duration fill the
                        // card, with 0 when missing, before the start marker is placed and polling
                        // starts.
                        getRoutes {
                            setDistanceDuration(
                                mViewModel.driverLocation.rideRoute?.segments?.getOrNull(0)?.distance
                                    ?: 0L,
                                mViewModel.driverLocation.rideRoute?.segments?.getOrNull(0)?.duration
                                    ?: 0L,
                            )
                            addStartMarker(startPoint?.latLng, startPoint?.shortAddress ?: "")
                            autoRefreshDriverMarker()
                        }
                    }

                    TaxiRideStatus.ARRIVED_START -> {
                        // clearRoutes stops the map timer, so it has to run before startTimer. Run
                        // afterwards, it would stop the wait counter straight away.
                        clearRoutes()
                        mapView?.clearDashedLine("driver")
                        //取用户到达起点的时间和此时此刻的时间差
                        val interval = rideInfo.rideInfo?.arriveStartTime?.let { arriveStartTime ->
                            System.currentTimeMillis() - arriveStartTime
                        } ?: 0L
                        // The wait timer starts at the seconds already spent since
                        // arriveStartTime. For example, arriving 90,000 ms ago starts it at 90. A
                        // missing time starts it at 0.
                        it.startTimer(interval / 1000, null) { time ->
                            //设置等待的时间
                            mBinding?.ongoingRideInfoView?.setWaitTime(time)
                        }
                        setDriverArrive()
                        addStartMarker(startPoint?.latLng, startPoint?.shortAddress ?: "")
                        //行中单独调用司机轮询
                        cancelAutoRefreshMarker()
                        autoRefreshDriverMarker()
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Rebuilds the end-point and pending-waypoint markers from the current ride info. Coordinates
     * are converted with wgs84ToGcj02 before they are placed.
     */
    private fun addWaypointEndMarker() {
        clearWaypointEndMarker()
        // The end marker uses its own icon anchored at its centre. Only waypoints whose
        // pointStatus is 0 are drawn, labelled pointSeq, a dash, then the short address: pointSeq
        // 2 gives a label starting "2-".
        getRideInfo()?.let { info ->
            //结束点
            info.endPoint1?.latLng?.let { endLatLng ->
                mapView?.let { map ->
                    map.addRouteAddressMarker(
                        TaxiUtils.wgs84ToGcj02(endLatLng),
                        info.endPoint1?.shortAddress ?: "",
                        RouteMarkerStyle.RIDE_END,
                        "",
                        0.5f, 0.5f,
                        R.mipmap.taxi_ride_end_point
                    )?.let { endMarker ->
                        routeMarkers.add(endMarker)
                    }

                }
            }
            //中途点
            info.waypoints?.forEachIndexed { _, item ->
                if (item.pointStatus == 0) {
                    //未到达的中途点
                    mapView?.let { map ->
                        map.addRouteAddressMarker(
                            TaxiUtils.wgs84ToGcj02(item.latLng),
                            "${item.pointSeq}" + "-" + item.shortAddress,
                            RouteMarkerStyle.RIDE_WAYPOINT,
                        )?.let { endMarker ->
                            routeMarkers.add(endMarker)
                        }

                    }

                }
            }
        }
    }

    /**
     * Removes every end and waypoint marker and empties the list. It returns at once when there
     * are none.
     */
    private fun clearWaypointEndMarker() {
        if (routeMarkers.isEmpty()) return
        //清除所有的中途点
        routeMarkers.forEach {
            mapView?.reMoveMarker(it)
        }
        routeMarkers.clear()
    }

    /**
     * Swaps the driver's ETA label for the arrival marker at the driver's position. Once that
     * marker exists, later calls only remove the label.
     */
    private fun setDriverArrive() {
        clearDriverInfoMarker()
        if (driverInfoArrive != null) return
        val driverLocation = mViewModel.driverLocation
        mapView?.addRouteAddressMarker(
            driverLocation.getLatLng(true),
            "",
            RouteMarkerStyle.RIDE_DRIVER_ARRIVE,
        )?.let {
            driverInfoArrive = it
        }
    }

    /**
     * Schedules the driver score popup after a new driver assignment.
     */
    private fun showDriverInfoDialog(rideInfo: TaxiRideInfoResponse) {
        val driverInfo = rideInfo.driverUserInfo
        //待接单时间戳
        val replyTime = rideInfo.rideInfo?.bidRideTime ?: "0"
        // Three conditions must hold: no job has been launched yet; the driver info is missing or
        // has showDriverStarScoreInfo other than 0; and the bid happened no more than 8000 ms ago.
        // For example, a bid at T seen at T+3000 passes and shows the popup at about T+8000. Seen
        // at T+9000, it schedules nothing.
        if (lifecycleJob == null
            && (driverInfo == null || driverInfo.showDriverStarScoreInfo != 0)
            && System.currentTimeMillis() - replyTime.toLong() <= 8000
        ) {
            // Launched in the fragment's lifecycleScope, so the job is cancelled with the
            // fragment. closeDriverInfoDialog can also cancel it before the 5-second delay ends.
            lifecycleJob = lifecycleScope.launch {
                //司机评分
                delay(5000)
                context?.let {
                    driverInfoDialog = XPopup.Builder(this@TaxiRideFragment.context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .enableDrag(false)
                        .asCustom(DriverScorePopupView(it, driverInfo))
                    driverInfoDialog?.show()
                }
            }
        }

    }

    /**
     * Opens the tip popup after the tip config is loaded.
     */
    private fun showTipDialog() {
        context?.let { context ->
            if (mViewModel.tipConfigBean == null) {
                // Loading is shown only when no tip config is cached, because a cached one is
                // expected to return quickly.
                loading.showLoadingView()
            }
            mViewModel.getTipConfig(orderNo) { bean ->
                loading.dismissLoading()
                // TipAmountListener receives the chosen amount. The popup turns off auto-focus so
                // the keyboard does not open by itself.
                TipDriverPopupView(context, bean, TipAmountListener(this@TaxiRideFragment)).also { popupView ->
                    XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .enableDrag(false)
                        .autoFocusEditText(false)
                        .asCustom(popupView)?.show()
                }
            }
        }
    }

    /**
     * Opens a confirmation popup for the phone number before any dialer starts.
     */
    private fun showCallDialog(userPhone: String, userOp: String) {
        context?.let { ctx ->
            XPopup.Builder(ctx)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .enableDrag(false)
                .asCustom(CallPhonePopupView(ctx, userPhone) {
                    // ACTION_DIAL opens the dialer with the number filled in. The user still
                    // places the call, so no call permission is needed.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$userPhone"))
                    ctx.startActivity(intent)
                }).show()
        }
    }

    /**
     * Points the driver marker along the route. It sets the heading from the first to the second
     * point of the remaining path, using SphericalUtil.computeHeading in degrees clockwise from
     * north. With fewer than two points, the direction is left unchanged.
     */
    private fun setDriverRatio(
        remainingPath: List<LatLng>?
    ) {
        if (remainingPath == null) return
        val driverLocation = mViewModel.driverLocation

        remainingPath.getOrNull(0)?.let { p0 ->
            remainingPath.getOrNull(1)?.let { p1 ->
                driverLocation.direction =
                    SphericalUtil.computeHeading(
                        p0, p1
                    )
            }
        }
    }

    /**
     * Redraws the route lines from driverLocation.rideRoute. It is called on each polling tick.
     */
    private fun addRouteLine() {

        val rideStatus = getRideStatus()
        //到达起点的情况下不画线路
        if (rideStatus == TaxiRideStatus.ARRIVED_START) {
            // At ARRIVED_START no route is drawn: the model's line is cleared and the heading is
            // reset to 0, which points the car north.
            mViewModel.driverLocation.clearLine()
            mViewModel.driverLocation.direction = 0.00
            return
        }
        //如果是无目的地不画线路
        if (rideStatus == TaxiRideStatus.PICKED_UP && getRideType() == TaxiRideType.NO_DEST) return

        // PICKED_UP for NO_DEST rides returns before this point and keeps whatever lines exist.
        val rideInfo = getRideInfo()
        val driverLocation = mViewModel.driverLocation
        val rideRoute = driverLocation.rideRoute

        if (rideRoute != null) {
            clearLine()
            // All old lines are removed first. Segment 0 gets a different colour value when the
            // ride has a lastRideEndPoint; every other segment shares the second value.
            rideRoute.segments?.forEachIndexed { index, segment ->
                val color =
                    if (index == 0 && rideInfo?.lastRideEndPoint != null) {
                        -253888
                    } else {
                        -12534496
                    }

                // Only segment 0 is trimmed to start at the point nearest the driver, so the part
                // already driven is hidden. The trimmed path also sets the driver's heading.
                val list = if (index == 0) {
                    //过滤掉已经走过的路线
                    TaxiUtils.findNearestPoint(
                        driverLocation.getLatLng(true),
                        segment.getPolylineList()
                    )?.also {
                        setDriverRatio(it)//注入司机朝向角度
                    }
                } else {
                    segment.getPolylineList()
                }
                //判断是不是最后一段
                if (index == (rideRoute.segments?.size ?: 0) - 1
                    && withinRange(
                        driverLocation.getLatLng(true),
                        segment.distance ?: 0
                    )
                ) {
                    // On the last segment, withinRange is checked only because of the &&
                    // short-circuit. When it returns true, every line drawn so far in this loop is
                    // removed, including earlier segments, and withinRange has already drawn a
                    // dashed line instead.
                    clearLine()
                } else {
                    // Lines are recorded only through this callback, so lines added later by the
                    // map are still tracked for clearLine and moveToRoute.
                    mapView?.addPolyline(list.orEmpty(), color) {
                        routeLines.add(it)
                    }
                }

            }
        }
    }

    /**
     * Moves the driver car, arrival and label markers to driverLocation, or creates them if
     * missing, then updates the card's ETA and distance.
     */
    private fun addDriverMarker() {

        val driverLocation = mViewModel.driverLocation
        // Local copies let the nullable fields be smart-cast.
        val driverMarker = driverMarker
        val driverInfoArrive = driverInfoArrive
        if (driverMarker != null) {
            mapView?.replaceMarker(
                driverMarker, driverLocation.getLatLng(true),
                driverLocation.direction?.toFloat(), null
            )
        } else {
            // 如果driverMarker 为空，说明正在初始化司机marker 或者有原因司机marker被删除了
            // 初始化marker
            val driverIcon =
                if (getRideInfo()?.driverUserInfo?.driverType == 1) {
                    // driverType 1 uses the ride's car icon, or a default self-driver icon when
                    // none is set. Every other type uses the standard car icon.
                    getRideInfo()?.carInfoDTO?.carIcon ?: R.mipmap.ic_ride_map_car_self
                } else{
                    R.mipmap.ic_ride_map_car
                }
            mapView?.addRouteMarker(
                driverLocation.getLatLng(true),
                driverIcon,
                0.5f,
                0.5f,
                driverLocation.direction?.toFloat() ?: 0.0f
            )?.let {
                this.driverMarker = it
            }
        }

        // The arrival marker, if present, follows the driver's position and heading too.
        driverInfoArrive?.let {
            //更新方向
            mapView?.replaceMarker(
                it, driverLocation.getLatLng(true),
                driverLocation.direction?.toFloat(), null
            )
        }
        // The card's distance and duration come from segment 0, with 0 when missing.
        setDistanceDuration(
            mViewModel.driverLocation.rideRoute?.segments?.getOrNull(0)?.distance ?: 0L,
            mViewModel.driverLocation.rideRoute?.segments?.getOrNull(0)?.duration ?: 0L
        )
        // No label is drawn or moved when addInfoWindow is false, and an existing label is left in
        // place.
        if (!mViewModel.addInfoWindow) return
        // When markerIsMin is true, the label shows segment 0's duration converted with
        // secondsToMinutes, joined by a comma to the localised minute unit.
        val content = if (markerIsMin) {
            "${
                TaxiUtils.secondsToMinutes(
                    (mViewModel.driverLocation.rideRoute?.segments?.getOrNull(0)?.duration
                        ?: 0L).toLong()
                )
            },${context?.getString(R.string.common_min)}"
        } else {
            val distance =
                mViewModel.driverLocation.rideRoute?.segments?.getOrNull(0)?.distance ?: 0L
            // Distances under 1000 m show as metres, so 850 gives "850,m". From 1000 up, the text
            // comes from formatDistance, with each "km" replaced by ",km".
            if (distance < 1000) {
                //米
                "$distance,m"
            } else {
                //公里
                TaxiLocationUtil.formatDistance(distance)
                    .replace("km", ",km")
            }
        }
        // An existing label gets a new bitmap rendered from a fresh marker view and is moved in
        // place. Otherwise a new label marker is added.
        val infoMarker = driverInfoMarker
        if (infoMarker != null) {
            val view = mapView?.createRouteAddressMarker(content, RouteMarkerStyle.RIDE_DRIVER_INFO)
            val infoViewBitmap = if (view != null) {
                mapView?.createBitmapFromView(view)
            } else {
                null
            }
            mapView?.replaceMarker(
                infoMarker, driverLocation.getLatLng(true),
                null, infoViewBitmap
            )
        } else {
            mapView?.addRouteAddressMarker(
                driverLocation.getLatLng(true),
                content,
                RouteMarkerStyle.RIDE_DRIVER_INFO,
            )?.let {
                driverInfoMarker = it
            }
        }
    }

    /**
     * Adds the start marker at the converted start point. It does nothing while the view model
     * already holds a start marker, and also when latLng is null.
     */
    fun addStartMarker(latLng: LatLng?, startContent: String?) {
        if (mViewModel.startMakers.isNotEmpty()) return

        latLng?.let {
            mapView?.let {
                it.addRouteAddressMarker(
                    TaxiUtils.wgs84ToGcj02(latLng), startContent ?: "",
                    RouteMarkerStyle.RIDE_START, "", 0.5f, 0.5f,
                    R.mipmap.taxi_ride_start_point
                )?.let { marker ->
                    mViewModel.startMakers.add(marker)
                }

            }
        }

    }

    /**
     * Adds two markers at the same converted point, an icon and an address label. It does nothing
     * while relay markers already exist.
     */
    fun addRelayMarker(latLng: LatLng, startContent: String?) {
        if (mViewModel.relayMakers.isNotEmpty()) return
        val info = TaxiUtils.wgs84ToGcj02(latLng)
        mapView?.addRouteMarker(
            info,
            R.mipmap.ic_ride_driving_next_end_point
        )?.let {
            mViewModel.relayMakers.add(it)
        }
        mapView?.addRouteAddressMarker(
            info, startContent ?: "",
            RouteMarkerStyle.RIDE_DRIVER_RELAY
        )?.let {
            mViewModel.relayMakers.add(it)
        }

    }

    /**
     * Removes relay markers from a snapshot of the view model list, then empties the list. It
     * returns early when there are none.
     */
    fun clearRelayMarker() {
        if (mViewModel.relayMakers.isEmpty()) return
        val list = mViewModel.relayMakers.toList()
        list.forEach {
            mapView?.reMoveMarker(it)
        }
        mViewModel.relayMakers.clear()
    }

    /**
     * Same snapshot, remove and clear sequence for the start markers.
     */
    private fun clearStartMarker() {
        if (mViewModel.startMakers.isEmpty()) return
        val list = mViewModel.startMakers.toList()
        list.forEach {
            mapView?.reMoveMarker(it)
        }
        mViewModel.startMakers.clear()
    }

    private fun clearDriverInfoMarker() {
        driverInfoMarker?.let {
            mapView?.reMoveMarker(it)
            driverInfoMarker = null
        }
    }

    private fun clearDriverArriveMarker() {
        driverInfoArrive?.let {
            mapView?.reMoveMarker(it)
            driverInfoArrive = null
        }

    }

    private fun clearDriverMarker() {
        driverMarker?.let {
            mapView?.reMoveMarker(it)
            driverMarker = null
        }
    }

    /**
     * Fetches the route, stores it on driverLocation, clears the old lines, relay markers and
     * timer, then runs callBack. Everything in callBack sees the new route.
     */
    private fun getRoutes(callBack: () -> Unit) {
        mViewModel.getRideRoute(orderNo) {
            mViewModel.driverLocation.rideRoute = it
            clearRoutes()
            callBack.invoke()
        }
    }

    /**
     * Stops the map timer as well as removing lines and relay markers. Callers that start a timer
     * must do so after this runs.
     */
    private fun clearRoutes() {
        // 停止倒计时
        mapView?.stopTimer()
        clearLine()
        clearRelayMarker()
    }

    /**
     * Iterates a copy, so the list is only emptied after every line has been handed to reLine.
     */
    private fun clearLine() {
        val list = routeLines.toList()
        list.forEach {
            mapView?.reLine(it)
        }
        routeLines.clear()
    }


    /**
     * Frames the camera around the points that matter for the current status, plus the driver
     * marker and every route line point.
     */
    private fun moveToRoute() {
        val mapView = mapView ?: return
        getRideInfo()?.let {
            // Cleared on each call, so the set only holds this framing's points. Being a set,
            // repeated coordinates collapse.
            routePoints.clear()
            when (getRideStatus()) {
                // While the driver is coming to the pickup, both the passenger location and the
                // start point are framed.
                TaxiRideStatus.REPLIED, TaxiRideStatus.ARRIVED_START -> {
                    mViewModel.currentLatLng?.let {
                        routePoints.add(it)
                    }
                    it.startPoint?.latLng?.let {
                        routePoints.add(it)
                    }
                }

                // After pickup, only the end point is added from ride info.
                TaxiRideStatus.PICKED_UP -> {
                    it.endPoint1?.let {
                        val info = it.latLng
                        info?.let { routePoints.add(it) }
                    }
                }

                else -> {}

            }

            //添加司机位置
            driverMarker?.let { marker ->
                if (marker is Symbol) {
                    // The driver position is read from whichever map SDK created the marker, a
                    // Mapbox Symbol or a Google Marker.
                    routePoints.add(
                        LatLng(
                            marker.latLng.latitude,
                            marker.latLng.longitude
                        )
                    )
                }
                if (marker is Marker) {
                    routePoints.add(
                        LatLng(
                            marker.position.latitude,
                            marker.position.longitude
                        )
                    )
                }
            }

            // Points of both Google and Mapbox polylines are added, so the framing covers the full
            // drawn route.
            routeLines.forEach { polyline ->
                if (polyline is Polyline) {
                    routePoints.addAll(polyline.points)
                }
                if (polyline is com.mapbox.mapboxsdk.annotations.Polyline) {
                    polyline.points.forEach { latLng ->
                        routePoints.add(LatLng(latLng.latitude, latLng.longitude))
                    }
                }
            }
            // 40 is the padding passed to the map's moveToRoute.
            mapView.moveToRoute(routePoints, 40)
        }

    }

    //跳转行程详情
    private fun goRideDetailPage(noFinish: Boolean) {
        // A cancel reason is asked for only when noFinish is true and the status is past
        // WAIT_REPLY. The detail page then replaces this screen, popping back to the main fragment
        // class.
        val cancelReason = noFinish && getRideStatus() > TaxiRideStatus.WAIT_REPLY
        (mRouter.build("/taxi/ride/detail"))
            .withString("order_no", orderNo)
            .withBoolean("cancel_reason", cancelReason)
            .let {
                val homeFragmentCls = mRouter.build("/sp/mainfragment")
                    .navigation()::class.java
                RouterUtil.navigateStartPopTo(it, homeFragmentCls)
            }
    }

    /**
     * Opens a one-to-one chat with the driver for this order. It does nothing when the driver is
     * null.
     */
    private fun openIm(driver: DriverUserInfoBean?) {
        driver?.let {
            showLoadingView()
            // clearStatus runs on every outcome. On failure or error, the message is shown in a
            // top snack.
            ChatManager.getInstance()
                .createMessageSingle(
                    activity,
                    com.chaos.rpc.utils.GlobalVarUtils.operatorNo,
                    it.operatorNo,
                    ChatManager.Businessline.GoNow,
                    orderNo, it.userPhone,
                    object : IMCallback<ResponseBean<ConversationInfo>> {
                        override fun onFail(message: String?) {
                            clearStatus()
                            TopSnackUtil.showTopSnack(
                                activity?.findViewById<View>(android.R.id.content),
                                message
                            )
                        }

                        override fun onError(message: String?) {
                            clearStatus()
                            TopSnackUtil.showTopSnack(
                                activity?.findViewById<View>(android.R.id.content),
                                message
                            )
                        }

                        override fun onSucc(bean: ResponseBean<ConversationInfo>?) {
                            clearStatus()
                        }

                    }
                )
        }
    }

    /**
     * Replaces one segment of the held route. It does nothing when no route is held or index is
     * outside the current segment list.
     */
    private fun setRideRoute(index: Int, bean: RouteResultBean) {
        //更新路程，
        this.mViewModel.driverLocation.rideRoute?.let { route ->
            if (index < (route.segments?.size ?: 0)) {
                // The segments are copied into a mutable list, changed at index, and assigned back
                // as a new list.
                route.segments = route.segments?.toMutableList()?.also { it[index] = bean }
            }
        }
    }

    /**
     * 判断司机是否在距离起点或终点的隐藏范围内（距离不超过200米时判断）
     * @param dis 距离
     */
    private fun withinRange(driver: LatLng, dis: Long): Boolean {
        //先清除虚线
        mapView?.clearDashedLine("driver")
        // Any previous "driver" dashed line is removed first. The hide check runs only when the
        // config is loaded and the segment distance is 200 or less. At REPLIED it measures against
        // the start point; at PICKED_UP it measures against endPoint1. A configured range of 0
        // turns the check off.
        if (mViewModel.taxiConfigData != null && dis <= 200) {
            getRideInfo()?.let { data ->
                when (getRideStatus()) {
                    TaxiRideStatus.REPLIED -> {
                        //从上车点隐藏路程
                        return if ((mViewModel.taxiConfigData?.driverToStartHideRange ?: 0) == 0) {
                            //接口返回为0不判断
                            false
                        } else {
                            // For example, with driverToStartHideRange 50, segment distance 180
                            // and the driver 30 from the start, it returns true and draws a dashed
                            // line from the driver to the start.
                            val calculateDistance =
                                TaxiUtils.calculateDistance(
                                    driver.latitude, driver.longitude,
                                    data.startPoint?.latitude?.toDouble(),
                                    data.startPoint?.longitude?.toDouble()
                                )
                            if (calculateDistance < (mViewModel.taxiConfigData?.driverToStartHideRange ?: 0)) {
                                //添加一条强制数据构成虚线
                                mapView?.addDashedPolyline(
                                    "driver",
                                    listOfNotNull(
                                        driver,
                                        data.startPoint?.latLng
                                    ),
                                    -253888
                                )
                                true
                            } else {
                                false
                            }
                        }
                    }

                    TaxiRideStatus.PICKED_UP -> {
                        //从终点隐藏路程
                        return if ((mViewModel.taxiConfigData?.driverToEndHideRange ?: 0) == 0) {
                            //接口返回为0不判断
                            false
                        } else {
                            val calculateDistance =
                                TaxiUtils.calculateDistance(
                                    driver.latitude, driver.longitude,
                                    data.endPoint1?.latitude?.toDouble(),
                                    data.endPoint1?.longitude?.toDouble()
                                )
                            if (calculateDistance < (mViewModel.taxiConfigData?.driverToEndHideRange ?: 0)) {
                                //添加一条强制数据构成虚线
                                mapView?.addDashedPolyline(
                                    "driver",
                                    listOfNotNull(
                                        driver,
                                        data.endPoint1?.latLng
                                    ),
                                    -253888
                                )
                                true
                            } else {
                                false
                            }
                        }
                    }

                    else -> {}

                }
            }
        }
        return false
    }

    /**
     * Each time the fragment becomes visible, ride info and config are fetched again, unless
     * refresh skips it.
     */
    @SuppressLint("Lifecycle")
    override fun onSupportVisible() {
        super.onSupportVisible()
        refresh()
    }

    //刷新界面
    @SuppressLint("Lifecycle")
    private fun refresh() {
        // For example, navigation opened at t=100000 and visible again at t=104000 gives 4000 ≤
        // 10000. The time is reset to 0 and this refresh is skipped, so the next one goes ahead. A
        // manual refresh tap in that window is skipped the same way.
        if (System.currentTimeMillis() - refreshFragmentTime <= 10000) {
            refreshFragmentTime = 0
            return
        }
        showLoadingView()
        // Resetting the touch state lets the camera follow again right after a refresh.
        mapTouching = Pair(false, 0L)
        mViewModel.stopPolling()
        mViewModel.getRideInfo(orderNo)
        mViewModel.getConfig()
    }

    /**
     * 获取广告配置信息
     */
    private fun getAd() {
        // Requests ads for the passenger's fast location and the current ride status. Status is
        // read before the location callback runs.
        val rideStatus = getRideStatus()
        mapView?.getFastLocation { latLng ->
            context?.let { ctx ->
                mViewModel.getAd(
                    latLng.latitude, latLng.longitude,
                    rideStatus
                ) { data ->
                    // The ride page shows the popup ads of the page in one popup.
                    val ads = data.popupADs?.filterNotNull()
                    // All non-null popup ads go into a single popup. A click is handled only for
                    // items that are AdvertisementBean.
                    if (!ads.isNullOrEmpty()) {
                        XPopup.Builder(ctx)
                            .asCustom(TaxiAdvertisingPopupView(ctx, null, null, ads) { item ->
                                (item as? AdvertisementBean)?.let { adClick(it) }
                            }).show()
                    }
                }
            }
        }
    }

    /**
     * Tracks the ad click, then opens its link. An empty link only tracks.
     */
    private fun adClick(bean: AdvertisementBean) {
        //广告点击埋点
        TaxiActionTracker.trackAdvertise(context, bean, mViewModel.advertiseApplyPage)
        if (bean.jumpLink.isNullOrEmpty()) {
            return
        }
        // Network URLs open in the web container. Any other non-empty link is handed to
        // RouteUtil.getValidRoute.
        if (URLUtil.isNetworkUrl(bean.jumpLink)) {
            //走原本h5跳转方式
            ARouter.getInstance()
                .build("/sp/web_container")
                .withString("webUrl", bean.jumpLink)
                .navigation()
        } else {
            //走跳转页面
            RouteUtil.getValidRoute(bean.jumpLink)
        }
    }

    /**
     * Sets up the ad banner adapter, the click handling and the page indicator.
     */
    private fun initBanner() {
        val mAdapter = BannerMultipleAdapter { _, model ->
            adClick(model as AdvertisementBean)
        }
        // View type 1 uses item_banner and loads the ad image into its img view.
        mAdapter.register(
            1,
            R.layout.item_banner,
        ) { view, model ->
            val advertisementBean = model as AdvertisementBean
            val img = view.findViewById<ImageView>(R.id.img)
            GlideAdvancedHelper
                .getInstance(
                    context,
                    img
                )
                .setUrl(advertisementBean.advertisementImage)
                .loadImage()
        }

        mBinding?.advertiseView?.onClickListener = (object : AdvertiseView.OnClickListener {
            override fun click(bean: AdvertisementBean) {
                adClick(bean)
            }

        })

        // The indicator follows the selected banner page.
        mBinding?.bannerView?.setOnPageSelectedListener {
            mBinding?.indicator?.setPotion(it)
        }
        mBinding?.bannerView?.setAdapter(mAdapter)
    }

    private fun gotoWebView(url: String) {
        mRouter.build("/sp/web_container")
            .withString("webUrl", url)
            .navigation()
    }

    /**
     * Starts the driver polling loop. It runs while the view is at least STARTED, pauses below
     * that, resumes on return, and ends with the view lifecycle.
     */
    fun autoRefreshDriverMarker() {
        viewLifecycleOwner.let {
            lifecycleJobMarker = it.lifecycleScope.launch {
                it.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Draws first, then waits RIDE_INFO_POLL_INTERVAL, so the driver appears on
                    // the first tick without delay.
                    while (true) {
                        doPolling()
                        delay(TaxiRideViewModel.RIDE_INFO_POLL_INTERVAL)
                    }
                }
            }
        }
    }

    /**
     * Cancels the driver polling loop and clears its reference, so a later start does not leave an
     * orphaned loop.
     */
    private fun cancelAutoRefreshMarker() {
        lifecycleJobMarker?.cancel()
        lifecycleJobMarker = null
    }

    /**
     * One polling tick. It does nothing while the fragment is not visible, otherwise it redraws
     * lines and markers and may move the camera.
     */
    private fun doPolling() {
        TaxiLog.d("LoggingInterceptor", "doPolling")
        if (!isVisible) return
        // Flipping before addDriverMarker alternates the label between minutes and distance on
        // each tick.
        markerIsMin = !markerIsMin
        addRouteLine()
        addDriverMarker()
        // When the camera may follow, NO_DEST rides centre on the driver; all other rides frame
        // the route.
        if (autoMapCameraUpdate()) {
            if (getRideType() == TaxiRideType.NO_DEST) {
                mapView?.moveToPosition2(mViewModel.driverLocation.getLatLng(true)) { }
            } else {
                moveToRoute()
            }
        }

    }


    //设置距离分钟，司机Marker离上车点需要的耗时
    private fun setDistanceDuration(distance: Long, duration: Long) {
        // Fills the ongoing card with distance and duration. At REPLIED, a ride with
        // lastRideEndPoint gets the relay message with duration only.
        val rideInfo = getRideInfo()
        when (getRideStatus()) {
            TaxiRideStatus.REPLIED -> {
                (mBinding)?.apply {
                    if (rideInfo?.lastRideEndPoint != null) {
                        ongoingRideInfoView.setMessageLeray(duration)
                    } else {
                        ongoingRideInfoView.setMessage(duration, "", distance)
                    }
                }
            }

            TaxiRideStatus.PICKED_UP -> {
                // NO_DEST rides after pickup show elapsed time since getOnTime instead of distance
                // and duration.
                if (getRideType() == TaxiRideType.NO_DEST) {
                    //无目的地显示已上车时长
                    val interval = rideInfo?.rideInfo?.getOnTime?.let {
                        System.currentTimeMillis() - it
                    } ?: 0L
                    // For example, getOnTime 120,000 ms ago gives 120 seconds; a missing time
                    // gives 0.
                    mBinding?.ongoingRideInfoView?.setNoDestMinute(interval / 1000)
                } else {
                    mBinding?.ongoingRideInfoView?.setDistanceMinute("", duration, distance)
                }
            }

            else -> {}
        }
    }

    /**
     * Starts the fallback refresh loop. It wakes every 15 s while the view is at least STARTED.
     */
    private fun autoRefresh() {
        val timeMillis = 15000L
        viewLifecycleOwner.let {
            lifecycleJobTimer = it.lifecycleScope.launch {
                it.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    while (true) {
                        delay(timeMillis)
                        // 长链接长时间无消息时主动刷新
                        if (System.currentTimeMillis() - lastMessageTime >= timeMillis) {
                            // Fetches only when no socket message has come in during the last 15
                            // s. For example, a message at t=0 and a check at t=15000 gives 15000
                            // ≥ 15000, so it fetches.
                            mViewModel.getRideInfo(orderNo)
                        }
                    }
                }
            }
        }
    }

    //改派单弹框
    private fun showReassignDialog(key: String) {
        // The notice is shown from a coroutine in the fragment's lifecycleScope. It does nothing
        // without a context.
        context?.let { ctx ->
            lifecycleScope.launch {
                showReassignNotice(ctx, key, this@TaxiRideFragment)
            }
        }
    }

    /**
     * Dismisses the reassignment popup and drops the reference. This happens only while the popup
     * is showing.
     */
    private fun closeReassignDialog() {
        reassignDialog?.apply {
            if (!isShow) return
            dismiss()
            reassignDialog = null
        }
    }

    private fun closeAdDialog() {
        adDialog?.apply {
            if (!isShow) return
            this.dismiss()
            adDialog = null
        }
    }

    /**
     * With dismiss true, a showing cancel popup is always closed. With false, it closes only when
     * the ride status has changed from the one the popup carries.
     */
    private fun closeCancelDialog(dismiss: Boolean = true) {
        cancelDialog?.run {
            if (!isShow) return
            if (dismiss) {
                this.dismiss()
                cancelDialog = null
            } else {
                if (this@TaxiRideFragment.getRideStatus() != cancelDialog?.getRideStatus()) {
                    this.dismiss()
                    cancelDialog = null
                }
            }
        }
    }

    /**
     * Cancels a pending score popup job, then dismisses the popup if it is showing. The job
     * reference is left non-null.
     */
    private fun closeDriverInfoDialog() {
        lifecycleJob?.apply {
            if (isActive) {
                cancel()
            }
        }
        driverInfoDialog?.apply {
            if (!isShow) return
            dismiss()
            driverInfoDialog = null
        }
    }

    /**
     * Cancels the score popup, fallback refresh and driver polling jobs, and clears all three
     * references.
     */
    private fun cancelAllLifecycleJob() {
        lifecycleJob?.apply {
            if (isActive) {
                cancel()
            }
        }
        lifecycleJobTimer?.apply {
            if (isActive) cancel()
        }
        lifecycleJobMarker?.apply {
            if (isActive) cancel()
        }
        lifecycleJob = null
        lifecycleJobTimer = null
        lifecycleJobMarker = null
    }

    /**
     * A missing rideStatus is read as NEW's value, and an unknown value also falls back to NEW.
     */
    private fun getRideStatus(): TaxiRideStatus {
        var rideStatus = TaxiRideStatus.getStatusFromValue(
            getRideInfo()?.rideStatus
                ?: TaxiRideStatus.NEW.value
        )
        if (rideStatus == null) {
            rideStatus = TaxiRideStatus.NEW
        }
        return rideStatus
    }

    /**
     * A missing or unknown rideType falls back to SINGLE_DEST.
     */
    private fun getRideType(): TaxiRideType {
        var rideType = TaxiRideType.getTypeFromValue(
            getRideInfo()?.rideType
                ?: 0
        )
        if (rideType == null) {
            rideType = TaxiRideType.SINGLE_DEST
        }
        return rideType
    }

    /**
     * Reads the latest ride info straight from the LiveData. It is null before the first emission.
     */
    internal fun getRideInfo(): TaxiRideInfoResponse? {
        return mViewModel.rideInfo?.value?.data
    }

    // 判断是否达到条件
    private fun autoMapCameraUpdate(): Boolean {
        // 条件：没有镜头交互 & 距离上次交互超过 30 秒
        return mapTouching.first.not()
                && (System.currentTimeMillis() - mapTouching.second) > 30_000
    }

    /**
     * Tears down everything bound to the view: jobs, popups, animation, dashed lines, driver and
     * label markers, route lines, relay, start and waypoint markers, and the routePoints set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelAllLifecycleJob()
        closeAdDialog()
        closeReassignDialog()
        closeCancelDialog()
        closeDriverInfoDialog()
        mBinding?.seekingRideInfoView?.cancelAnimation()
        mapView?.clearDashedLine()
        clearDriverInfoMarker()
        clearDriverMarker()
        clearRoutes()
        clearStartMarker()
        clearWaypointEndMarker()
        routePoints.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }
}
