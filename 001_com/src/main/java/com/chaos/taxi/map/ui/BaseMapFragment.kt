/*
 * Wraps a Google Maps SupportMapFragment behind the BaseMapInterfaceFragment contract so callers
 * can drive the map without touching GoogleMap directly. The map arrives asynchronously
 * (onViewCreated → getMapAsync → initMap), so `map` stays null until then and most methods
 * silently do nothing before that point. Camera and marker events flow out through `listener`.
 * Location comes from the fused provider either as one-shot reads (getFastLocation,
 * getLastLocation) or as a continuous stream (updatesMyLocation / removeUpdatesMyLocation).
 * Overlays are kept in id-keyed maps so callers can replace or remove them by id, and
 * onDestroyView stops the timer, the ripple and location updates.
 */
package com.chaos.taxi.map.ui

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import chaos.glidehelper.DensityUtil

import com.chaos.lib_common.utils.ToastUtil
import com.chaos.taxi.R
import com.chaos.taxi.common.model.TaxiDashedLine
import com.chaos.taxi.common.ui.StrokeTextView
import com.chaos.taxi.common.utils.DataStoreUtils
import com.chaos.taxi.common.utils.TaxiLog
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.map.model.RouteMarkerStyle
import com.chaos.taxi.map.util.TaxiLocationUtil
import com.chaos.taxi.map.widget.MapLocationView
import com.chaos.taxi.order.model.TaxiConfigResponse
import com.chaos.taxi.order.widget.LocationHintPopupView
import com.chaos.taxi.order.widget.RippleView
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.tasks.CancellationTokenSource
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Every GoogleMap access goes through `map`, and callers only ever hold markers and polylines as
 * `Any`, so this class is the sole place that casts them back to Maps types.
 */
class BaseMapFragment : BaseMapInterfaceFragment() {
    /**
     * Null until initMap runs, which is why nearly every method starts with a `map ?:` or
     * `map?.let` guard.
     */
    private var map: GoogleMap? = null
    /**
     * Assigned in onViewCreated; getPoint, addRippleAnimation and stopAnimation need it, so they
     * must not run before the view exists.
     */
    private lateinit var mRootView: CustomConstraintLayout
    /**
     * Holds the single running timer so stopCountdown and startTimer can cancel it; the reference
     * is kept after cancel.
     */
    private var timerJob: Job? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Non-null exactly while continuous location updates are registered; updatesMyLocation uses it
     * as a "already running" flag.
     */
    private var googleLocationCallback: LocationCallback? = null
    /**
     * Optional center pin view; every use is null-safe, so layouts without R.id.centerMarker
     * simply skip those calls.
     */
    private var centerMarker: MapLocationView? = null
    // 创建回调
    private val callback = OnMapReadyCallback { googleMap ->
        initMap(googleMap)
    }
    /**
     * Keyed by the caller's dashedLineId; adding with an existing id first removes the old
     * polyline from the map, so each id maps to at most one drawn line.
     */
    private val dashedLinesMap = mutableMapOf<String, TaxiDashedLine?>()
    /**
     * Keyed by polygonId; removePolygon matches keys by prefix, so ids sharing a prefix form a
     * group that can be removed together.
     */
    private val polygonMap = mutableMapOf<String, Polygon?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.base_map_fragment, container, false)
    }

    /**
     * The fused client is created here, so any location method called before this point would hit
     * an uninitialized lateinit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRootView = view.findViewById(R.id.root)
        centerMarker = view.findViewById(R.id.centerMarker)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(callback)
        findAndHideGoogleLogo(mapFragment?.view as ViewGroup)
    }

    // 初始化地图
    private fun initMap(googleMap: GoogleMap) {
        // Returning true consumes the click, so Google Maps' default marker behaviour (info
        // window, camera centering) does not happen; only the listener reacts.
        googleMap.setOnMarkerClickListener {
            listener?.onMarkerClicked(it)
            return@setOnMarkerClickListener true
        }

        // When scaleListener is on and the root layout reports it is scaling, the move counts as a
        // gesture whatever reason Maps gives; otherwise only REASON_GESTURE counts. The flag is
        // read later in the idle callback.
        googleMap.setOnCameraMoveStartedListener { reason ->
            gestureMoveTag = if (scaleListener && mRootView.scaling) {
                true
            } else {
                reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
            }
            TaxiLog.d("LoggingInterceptor", "CameraMoveStarted=$gestureMoveTag")
            listener?.onCameraMoveStarted()
        }
        // Stores the final zoom and reports the resting target together with whether the move that
        // led here was user-driven.
        googleMap.setOnCameraIdleListener {
            TaxiLog.d("LoggingInterceptor", "CameraIdle=${googleMap.cameraPosition.zoom}")
            currentZoom = googleMap.cameraPosition.zoom
            listener?.onCameraIdled(
                googleMap.cameraPosition.target,
                gestureMoveTag
            )
        }
        // Runs on every camera frame so the ripple view stays glued to its coordinate while the
        // map moves.
        googleMap.setOnCameraMoveListener {
            TaxiLog.d("LoggingInterceptor", "CameraMove")
            updateLottiePosition()
        }
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.uiSettings.isTiltGesturesEnabled = false
        // 设置手势控制水平倾斜,垂直倾斜，旋转，缩放不一体化
        googleMap.uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = false
        // Built-in pinch zoom is turned off and the map is handed to the root layout, which is the
        // only other place here that takes part in scaling (through its `scaling` flag).
        googleMap.uiSettings.isZoomGesturesEnabled = false
        mRootView.setGoogleMap(googleMap)
        map = googleMap
        // The map is stored before both listener callbacks, so listeners can immediately call back
        // into methods that need `map`.
        listener?.onMapReady()
        listener?.mapReady(this, true)
    }

    // 查找并隐藏水印
    private fun findAndHideGoogleLogo(rootView: ViewGroup) {
        // Looks up the child view tagged "GoogleWatermark" and hides it when present; if no such
        // view exists nothing changes.
        val googleLogoView = rootView.findViewWithTag<View>("GoogleWatermark")
        googleLogoView?.visibility = View.GONE
    }

    // 开启我的位置定位
    override fun enableMyLocation(enable: Boolean) {
        // The flag is only written when location permission is granted and location services are
        // on; otherwise the call has no effect, including a request to disable.
        map?.let { map ->
            context?.let { context ->
                if (TaxiUtils.isLocationPermissionGranted(context) && TaxiUtils.isLocationServiceEnable(
                        context,
                    )
                ) {
                    map.isMyLocationEnabled = enable
                }
            }
        }
    }

    // 获取中心点的位置
    override fun getCenterLatLng(callback: (Double, Double) -> Unit) {
        // Before the map is ready the callback receives (0.0, 0.0).
        val latitude = map?.cameraPosition?.target?.latitude ?: 0.0
        val longitude = map?.cameraPosition?.target?.longitude ?: 0.0
        callback(latitude, longitude)
    }

    // 请求定位权限
    private fun requestLocationPermissions(callback: (Boolean) -> Unit) {
        // When the fragment is not attached the callback is never invoked, so callers of the
        // location methods get no result at all in that case.
        if (!isAdded || isDetached) {
            return
        }
        val permissionStr1 = Manifest.permission.ACCESS_FINE_LOCATION
        val permissionStr2 = Manifest.permission.ACCESS_COARSE_LOCATION

        // requestEachCombined emits one combined result whose `granted` is true only if both fine
        // and coarse location are granted; on a stream error a toast is shown and the callback
        // gets false.
        RxPermissions(this)
            .requestEachCombined(permissionStr1, permissionStr2)
            .subscribe({ permission ->
                val granted = permission.granted
                callback(granted)
            }) {
                ToastUtil.showToast("location request permissions error")
                callback(false)
            }
    }

    /**
     * type 1 opens the app settings (permission denied), type 2 opens the system location-service
     * settings (service off); any other value shows the popup with a confirm button that does
     * nothing.
     */
    private fun showLocationHint(type: Int) {
        val context = this.context ?: return
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(LocationHintPopupView(context, object : LocationHintPopupView.OnClickListener {
                override fun onConfirm() {
                    if (type == 1) {
                        TaxiUtils.startAppSettings(context)
                    }
                    if (type == 2) {
                        TaxiUtils.startLocationServiceSetting(context)
                    }
                }

                override fun onCancel() {}
            }))
            .show()
    }

    // 获取最后已知位置
    @SuppressLint("MissingPermission")
    override fun getFastLocation(onResult: (LatLng) -> Unit) {
        // Every path ends in exactly one onResult call once permission handling answers: the
        // cached fix if one exists, otherwise the fixed fallback from getDefaultLatLng(true).
        requestLocationPermissions { isGranted ->
            if (isGranted) {
                // lastLocation may succeed with a null location (no cached fix), which is mapped
                // to the fallback just like a failure.
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { location ->
                        val latLng = location?.let { LatLng(it.latitude, it.longitude) }
                            ?: getDefaultLatLng(true)
                        onResult(latLng)
                        TaxiLog.d("taxiGetLocation", "getFastLocation=$latLng")
                    }.addOnFailureListener {
                        onResult(getDefaultLatLng(true))
                    }
            } else {
                onResult(getDefaultLatLng(true))
            }
        }
    }

    // 获取当前定位信息
    @SuppressLint("MissingPermission")
    override fun getLastLocation(
        showDialog: Boolean,
        setDefault: Boolean,
        onResult: (LatLng) -> Unit,
    ) {
        val context = this.context
        // The service check runs only when a context exists; with services off, the optional
        // type-2 hint is shown and the default is returned without asking for permission.
        if (context != null && !TaxiUtils.isLocationServiceEnable(context)) {
            if (showDialog) {
                showLocationHint(2)
            }
            onResult(getDefaultLatLng(setDefault))
            return
        }
        requestLocationPermissions { isGranted ->
            if (isGranted) {
                // Requests a fresh high-accuracy fine fix but accepts a cached one up to 10 000 ms
                // old, so a recent fix returns without waiting for GPS.
                val currentLocationRequest = CurrentLocationRequest.Builder()
                    .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                    .setMaxUpdateAgeMillis(10000L)
                    .setGranularity(Granularity.GRANULARITY_FINE)
                    .build()
                // A null location on success (no fix obtainable) and a failure both fall back to
                // getDefaultLatLng(setDefault).
                fusedLocationClient.getCurrentLocation(
                    currentLocationRequest,
                    CancellationTokenSource().token
                )
                    .addOnSuccessListener { location ->
                        val latLng = location?.let { LatLng(it.latitude, it.longitude) }
                            ?: getDefaultLatLng(setDefault)
                        onResult(latLng)
                        val msg = "getCurrentLocation=$latLng,模式=${location?.provider},精度=${location?.accuracy}"
                        TaxiLog.d("taxiGetLocation", msg)
                    }.addOnFailureListener {
                        onResult(getDefaultLatLng(setDefault))
                    }
            } else {
                // Permission denied: optionally show the type-1 hint pointing to app settings,
                // then still answer with the default so the caller is never left waiting.
                if (showDialog) {
                    showLocationHint(1)
                }
                onResult(getDefaultLatLng(setDefault))
            }
        }
    }

    /**
     * true gives a fixed non-zero fallback coordinate; false gives (0.0, 0.0), which callers can
     * treat as "no location".
     */
    internal fun getDefaultLatLng(isShow: Boolean): LatLng {
        return if (isShow) LatLng(11.556793742212024, 104.92845260197043) else LatLng(0.0, 0.0)
    }

    // 获取实时位置
    @SuppressLint("MissingPermission")
    override fun updatesMyLocation(onResult: (LatLng, Float) -> Unit) {
        // Without a context nothing is registered and onResult is never called.
        val context = this.context ?: return
        // Only one registration is allowed; a second call while active returns early, so its
        // onResult is ignored until removeUpdatesMyLocation clears the callback.
        if (googleLocationCallback != null) return
        // 创建LocationRequest对象
        val locationRequest = LocationRequest.create().apply {
            interval = 3000 // 设置位置更新间隔为3秒
            fastestInterval = 3000 // 设置最快位置更新间隔为3秒
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY // 高精度位置更新
            setWaitForAccurateLocation(true) // 等待精确坐标
        }
        // 创建一个LocationCallback来处理位置更新回调
        googleLocationCallback = object : LocationCallback() {
            // Results are delivered on the main looper (see the request below), so onResult may
            // touch views directly. Only the newest location of each batch is forwarded; speed
            // comes from Location.getSpeed in metres per second.
            override fun onLocationResult(locationResult: LocationResult) {
                val location = locationResult.lastLocation ?: return
                // 在这里处理位置更新
                val currentLatLng = LatLng(location.latitude, location.longitude)
                onResult(currentLatLng, location.speed)
                TaxiLog.d("taxiGetLocation", "实时位置: ${location.latitude},${location.longitude}")
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            }
        }
        // 请求位置更新
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            googleLocationCallback!!,
            context.mainLooper
        )
    }

    // 停止实时定位
    override fun removeUpdatesMyLocation() {
        // Unregisters and clears the callback so a later updatesMyLocation can start a fresh
        // stream.
        googleLocationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
        }
        googleLocationCallback = null
    }

    ////////////////////////////////////////////////////////////////////
    //////////////////////// 地图视觉移动 START///////////////////////////
    /////////////////////////////////////////////////////////////////////
    override fun setScrollGesturesEnable(enable: Boolean) {
        // No effect before the map is ready.
        map?.uiSettings?.isScrollGesturesEnabled = enable
    }

    // 参数为像素
    override fun scrollBy(x: Float, y: Float) {
        val googleMap = map
        if (googleMap != null) {
            TaxiLog.e("LoggingInterceptor", "x==" + x + " y==" + y)

            // Offsets of 3 px or less on both axes are dropped to avoid jitter: (2, -3) does
            // nothing, (4, 0) animates a 100 ms scroll.
            if (Math.abs(x) <= 3 && Math.abs(y) <= 3) {
                return
            }
            googleMap.animateCamera(CameraUpdateFactory.scrollBy(x, y), 100, null)
        }
    }

    // 移动到指定位置
    override fun moveToPosition2(target: LatLng, zoom: Float, finish: () -> Unit) {
        // finish runs only when the 200 ms animation completes; if another camera move cancels it,
        // finish is not called.
        if (map != null) {
            val position = CameraPosition.builder().target(target).zoom(zoom).build()
            map?.animateCamera(
                CameraUpdateFactory.newCameraPosition(position),
                200,
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        finish()
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    // 设置镜头方位旋转角度
    override fun setBearing(bearing: Float) {
        val googleMap = map ?: return
        // Copies the current target, zoom and tilt and changes only the bearing; user rotate
        // gestures are disabled in initMap, so the bearing changes only through calls like this
        // one.
        val cameraPosition = CameraPosition.Builder(googleMap.cameraPosition)
            .bearing(bearing)  // 设置新的镜头方位角度
            .build()
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    // 移动到指定位置
    override fun moveToPosition(target: LatLng?, zoom: Float) {
        // A null target is ignored; otherwise the camera jumps instantly, unlike the animated
        // moveToPosition2.
        target ?: return
        if (map != null) {
            val position = CameraPosition.builder().target(target).zoom(zoom).build()
            map?.moveCamera(CameraUpdateFactory.newCameraPosition(position))
        }
    }

    // 设置地图Padding
    override fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Arguments are in dp and converted to pixels; padding shifts the map's logical center and
        // the area used by bounds fitting.
        map?.setPadding(
            TaxiUtils.dpToPx(context, left.toFloat()).toInt(),
            TaxiUtils.dpToPx(context, top.toFloat()).toInt(),
            TaxiUtils.dpToPx(context, right.toFloat()).toInt(),
            TaxiUtils.dpToPx(context, bottom.toFloat()).toInt(),
        )
    }

    // 适合路线
    override fun moveToRoute(points: Set<LatLng>, padding: Int) {
        // TaxiUtils.calculateBounds returns a pair used as southwest (first) and northeast
        // (second) corners, or null, in which case the camera stays put.
        val googleMap = map ?: return
        val bounds = TaxiUtils.calculateBounds(points)
        // newLatLngBounds with a padding argument needs the map view to have been laid out
        // already; padding is given in dp and converted.
        if (bounds != null) {
            // 更新预览地图相机以适应路线
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds(
                        bounds.first,
                        bounds.second,
                    ),
                    TaxiUtils.dpToPx(context, padding.toFloat()).toInt(),
                ),
            )
        }
    }
    ////////////////////////////////////////////////////////////////////
    //////////////////////// 地图视觉移动 END /////////////////////////////
    /////////////////////////////////////////////////////////////////////

    // 获取中心点
    override fun getPoint(): Point {
        // The anchor is horizontally centered and a fixed 220 dp from the top, not the vertical
        // center; with a 1080 px wide root, x is 540.
        val x = mRootView.width / 2
        val y = DensityUtil.dip2px(this.context, 220f)
        return Point(x, y)
    }

    // 中心点隐藏
    override fun setCenterMarkerGone() {
        // Only changes visibility; the marker's style and text are kept for the next
        // setCenterMarkerStyle.
        centerMarker?.let {
            visibilitySet(it, View.GONE)
        }
    }

    override fun getCenterMarkerStyle(): Int {
        // Returns 0 when the layout has no center marker.
        return centerMarker?.style ?: 0
    }

    /**
     * Setting a style also makes the marker visible again after setCenterMarkerGone.
     */
    override fun setCenterMarkerStyle(style: Int) {
        centerMarker?.let {
            visibilitySet(it, View.VISIBLE)
            it.style = style
        }
    }

    /**
     * locationStyle is accepted for the interface but not used here; only the three texts are
     * forwarded.
     */
    override fun setCenterMarkerText(title: String, address: String, subTitle: String?, locationStyle: Int) {
        centerMarker?.setText(title, address, subTitle)
    }

    // tooManyUserCalling 时添加水波
    override fun addRippleAnimation(latLng: LatLng) {
        // Only one ripple exists at a time; a second call is ignored until stopAnimation clears
        // rippleView, even if the coordinate differs.
        if (rippleView != null) {
            return
        }
        val context = this.context ?: return
        rippleView = RippleView(context)
        // The coordinate is stored in the view's tag so updateLottiePosition can re-project it on
        // each camera move.
        rippleView?.tag = latLng
        // Reads the stored config under "config_key" and shows its tooManyUserCalling text; a
        // missing config passes null to setContent.
        DataStoreUtils.getDataBlocking(context, "config_key", TaxiConfigResponse::class.java) {
            rippleView?.setContent(it?.tooManyUserCalling)
        }
        mRootView.addView(rippleView)
        // Positioning is delayed 50 ms so the freshly added view has been measured; before that
        // its width and height are 0 and the centering offset would be wrong.
        mRootView.postDelayed({
            updateLottiePosition()
        }, 50)
    }

    private fun updateLottiePosition() {
        val googleMap = map
        val lottieView = rippleView
        // Centers the view on the projected point: a point at (500, 800) with a 200×200 view
        // places its top-left corner at (400, 700). A missing tag falls back to (0, 0).
        if (googleMap != null && lottieView != null) {
            val latLng = lottieView.tag as? LatLng
            val projection = googleMap.projection
            val point = projection.toScreenLocation(latLng ?: LatLng(0.0, 0.0))
            // 设置Lottie视图的位置
            lottieView.x = point.x - (lottieView.width / 2f)
            lottieView.y = point.y - (lottieView.height / 2f)
        }
    }

    // 移动位置让经纬度显示在中心点
    override fun scrollMapToLocation(latLng: LatLng) {
        // Scrolls by the distance between the coordinate's screen point and the getPoint anchor:
        // point (600, 700) with anchor (540, 660) gives scrollBy(60, 40). Differences of 3 px or
        // less on both axes are ignored by scrollBy.
        val googleMap = map
        if (googleMap != null) {
            // 获取地图投影
            val projection = googleMap.projection
            // 将经纬度转换为屏幕上的坐标，这里得到的是地图view中的点位
            val point = projection.toScreenLocation(latLng)
            //  经纬度在地图view中的点位 减去 中心点的点位
            scrollBy(
                (point.x - getPoint().x).toFloat(),
                (point.y - getPoint().y).toFloat(),
            )
        }
    }

    // 屏幕坐标转换为经纬度
    override fun fromScreenLocation(point: Point): LatLng? {
        // Returns null before the map is ready.
        return map?.let {
            val projection = it.projection
            return@let projection.fromScreenLocation(point)
        }
    }

    //////////////////////////////////////////////////////////////////
    ////////////////////////////覆盖物设置START////////////////////////////////
    //////////////////////////////////////////////////////////////////

    override fun addRouteMarker(target: LatLng, resId: Int, u: Float, v: Float, rotation: Float): Any? {
        // Returns the Marker as Any, or null before the map is ready; callers pass it back to
        // reMoveMarker or replaceMarker, which cast it to Marker.
        return map?.let {
            val options = MarkerOptions()
                .position(target)
                .icon(BitmapDescriptorFactory.fromResource(resId))
                .anchor(u, v)
                .rotation(rotation)
            it.addMarker(options)
        }
    }

    /**
     * Nothing is drawn and the callback is not called when the route is empty, the map is not
     * ready or there is no context; otherwise the callback receives the Polyline for later reLine.
     */
    override fun addPolyline(route: List<LatLng>, color: Int, callback: (Any) -> Unit) {
        if (route.isEmpty()) return
        map?.let {
            val context = this.context ?: return
            val options = PolylineOptions()
                .addAll(route)
                .width(TaxiUtils.dpToPx(context, 6f))
                .color(color)
                .geodesic(true)
            val add = it.addPolyline(options)
            callback(add)
        }
    }

    // 虚线
    override fun addDashedPolyline(dashedLineId :String, route: List<LatLng>, color: Int) {
        // An empty route returns before the old line with this id is removed, so the previous line
        // stays.
        if (route.isEmpty()) return
        // Removing first keeps a single drawn line per id; otherwise the map entry would be
        // overwritten and the old polyline left on the map.
        removeDashedLine(dashedLineId)
        map?.let {
            val context = this.context ?: return
            // Dash and gap are both 2 dp in pixels, and the line width is twice the dash: with a 6
            // px dash the line is 12 px wide with 6 px dashes and gaps.
            val dashDistance = DensityUtil.dip2px(context, 2f).toFloat() // 线段长度，单位为像素
            val gapDistance = DensityUtil.dip2px(context, 2f).toFloat()// 缝隙长度，单位为像素
            val pattern = listOf(
                Dash(dashDistance),  // 线段
                Gap(gapDistance)     // 缝隙
            )
            val options = PolylineOptions()
                .addAll(route)
                .width(dashDistance * 2)
                .color(color)
                .pattern(pattern)
                .geodesic(true)
            // The polyline is wrapped with its id and stored so clearDashedLine can find it later.
            val dashedLine = TaxiDashedLine(dashedLineId, line = it.addPolyline(options))
            dashedLinesMap[dashedLineId] = dashedLine
        }
    }

    // 如果传id 则删除合集当中的一条, 否则清空所有
    override fun clearDashedLine(dashedLineId: String) {
        // A non-empty id removes only that line (unknown ids do nothing); an empty id removes
        // every line.
        if (dashedLinesMap.isEmpty()) {
            return
        }
        if (dashedLineId.isNotEmpty()) {
            removeDashedLine(dashedLineId)
        } else {
            // Entries are not removed from dashedLinesMap inside the loop (false flag) because
            // changing the map during forEach would throw ConcurrentModificationException; it is
            // cleared once afterwards.
            dashedLinesMap.forEach { (key, _) ->
                removeDashedLine(key, false)
            }
            dashedLinesMap.clear()
        }
    }

    /**
     * isMapContainRemove false removes only the polyline from Google Maps and leaves the entry for
     * the caller to clear.
     */
    private fun removeDashedLine(dashedLineId: String, isMapContainRemove: Boolean = true) {
        val targetLine = dashedLinesMap[dashedLineId]
        targetLine?.apply {
            line?.remove() // 移除 Google Map 上的 polyline
            if (isMapContainRemove) {
                dashedLinesMap.remove(dashedLineId) // 从 map 中移除该数据项
            }
        }
    }

    // 地点覆盖物
    override fun addRouteAddressMarker(
        target: LatLng, address: String,
        style: RouteMarkerStyle, tag: String,
        u: Float, v: Float, resId: Int?,
    ): Marker? {
        // Returns null when the map is not ready or no view could be built (no context); otherwise
        // the marker carries `tag` so click handlers can identify it.
        map?.let {
            // The inflated view is never attached to a window; it is rendered to a bitmap once, so
            // later changes to the view do not reach the marker.
            createRouteAddressMarker(address, style, resId)?.let { marker ->
                val customMarker = BitmapDescriptorFactory.fromBitmap(createBitmapFromView(marker))
                val options = MarkerOptions()
                    .position(target)
                    .icon(customMarker)
                    .anchor(u, v)
                val add = it.addMarker(options)
                add?.apply {
                    this.tag = tag
                }
                return add
            }
        }
        return null
    }

    override fun createRouteAddressMarker(
        address: String,
        style: RouteMarkerStyle,
        resId: Int?,
    ): View? {
        val context = this.context ?: return null
        // The `when` is used as a value with no else branch, so every RouteMarkerStyle constant
        // must have a branch here; a new style fails to compile until one is added.
        return when (style) {
            RouteMarkerStyle.ORDER_SINGLE_START -> {
                val inflater = LayoutInflater.from(context)
                val marker = inflater.inflate(R.layout.map_marker_start_new, null)
                marker.findViewById<TextView>(R.id.tvAddress)?.text = address
                marker
            }

            RouteMarkerStyle.ORDER_END_START -> {
                val inflater = LayoutInflater.from(context)
                val marker = inflater.inflate(R.layout.map_marker_start_new2, null)
                marker.findViewById<TextView>(R.id.tvAddress)?.text = address
                marker
            }

            RouteMarkerStyle.ORDER_END_END -> {
                val inflater = LayoutInflater.from(context)
                val marker = inflater.inflate(R.layout.map_marker_end_new2, null)
                marker.findViewById<TextView>(R.id.tvAddress)?.text = address
                marker
            }

            // This switch style, RIDE_DRIVER_ARRIVE and RIDE_ETA use their layouts as they are and
            // ignore address.
            RouteMarkerStyle.ORDER_SINGLE_START_SWITCH -> {
                val inflater = LayoutInflater.from(context)
                inflater.inflate(R.layout.map_marker_start_new_switch, null)
            }

            RouteMarkerStyle.ORDER_MULTI_START -> {
                val inflater = LayoutInflater.from(context)
                val marker = inflater.inflate(R.layout.map_marker_order_start, null)
                marker.findViewById<TextView>(R.id.tvAddress)?.text = address
                // The multi-stop start hides its button, while the middle and end stops below show
                // the add button icon.
                marker.findViewById<ImageView>(R.id.ivButton)?.visibility = View.GONE
                marker
            }

            RouteMarkerStyle.ORDER_SINGLE_END -> {
                val inflater = LayoutInflater.from(context)
                val marker = inflater.inflate(R.layout.map_marker_end_new, null)
                marker.findViewById<TextView>(R.id.tvAddress)?.text = address
                marker
            }

            RouteMarkerStyle.ORDER_MULTI_MIDDLE_END, RouteMarkerStyle.ORDER_MULTI_END -> {
                val inflater = LayoutInflater.from(context)
                val marker = inflater.inflate(R.layout.map_marker_order_end, null)
                marker.findViewById<TextView>(R.id.tvAddress)?.text = address
                marker.findViewById<ImageView>(R.id.ivButton)
                    ?.setImageResource(R.mipmap.ic_map_address_add_btn)
                marker
            }

            RouteMarkerStyle.RIDE_START, RouteMarkerStyle.RIDE_END -> {
                val inflater = LayoutInflater.from(context)
                val marker = inflater.inflate(R.layout.map_marker_ride_start3, null)
                marker.findViewById<TextView>(R.id.tvAddress)?.text = address
                // resId is optional; when null the layout's own image stays.
                marker.findViewById<ImageView>(R.id.iv)?.let { iv ->
                    resId?.let { iv.setImageResource(it) }
                }
                marker
            }

            RouteMarkerStyle.RIDE_DRIVER_INFO -> {
                val inflater = LayoutInflater.from(context)
                val marker = inflater.inflate(R.layout.map_marker_ride_start2, null)
                // Expects address as "content,title": "5 min,Arriving" puts "5 min" in tvContent
                // and "Arriving" in tvTitle; without a comma split[1] does not exist.
                val split = address.split(",")
                marker.findViewById<TextView>(R.id.tvContent)?.text = split[0]
                marker.findViewById<TextView>(R.id.tvTitle)?.text = split[1]
                marker
            }

            RouteMarkerStyle.RIDE_DRIVER_ARRIVE -> {
                val inflater = LayoutInflater.from(context)
                inflater.inflate(R.layout.map_marker_ride_arrive, null)
            }

            RouteMarkerStyle.RIDE_ETA -> {
                val inflater = LayoutInflater.from(context)
                inflater.inflate(R.layout.map_marker_ride_eta, null)
            }

            // The detail start and end share one layout and differ only in the tvAddress
            // background drawable.
            RouteMarkerStyle.ORDER_DETAIL_START -> {
                val inflater = LayoutInflater.from(context)
                val marker = inflater.inflate(R.layout.map_marker_order_window, null)
                marker.findViewById<TextView>(R.id.tvAddress)?.let {
                    it.setBackgroundResource(R.drawable.border_f1fff1_stroke_40db20_r8)
                    it.text = address
                }
                marker
            }

            RouteMarkerStyle.ORDER_DETAIL_END -> {
                val inflater = LayoutInflater.from(context)
                val marker = inflater.inflate(R.layout.map_marker_order_window, null)
                marker.findViewById<TextView>(R.id.tvAddress)?.let {
                    it.setBackgroundResource(R.drawable.border_fff1f3_stroke_fc2040_r8)
                    it.text = address
                }
                marker
            }

            RouteMarkerStyle.RIDE_DRIVER_RELAY -> {
                val inflater = LayoutInflater.from(context)
                val marker = inflater.inflate(R.layout.map_marker_ride_relay_end, null)
                marker.findViewById<TextView>(R.id.tvAddress)?.let {
                    it.setBackgroundResource(R.drawable.border_ffffff_r8)
                    it.text = address
                }
                marker
            }

            RouteMarkerStyle.POI_RECOMMEND -> {
                val inflater = LayoutInflater.from(context)
                val marker = inflater.inflate(R.layout.map_marker_poi_text, null)
                // A "drop_" prefix selects the #D3243D text color; replace removes every
                // occurrence of the marker, not only the leading one, so "drop_Mall" shows "Mall"
                // and "pick_Mall" shows "Mall" in the default color.
                marker.findViewById<StrokeTextView>(R.id.tvName)?.let { textView ->
                    if (address.startsWith("drop_")) {
                        textView.setTextColor(Color.parseColor("#D3243D"))
                        textView.text = address.replace("drop_", "")
                    } else {
                        textView.text = address.replace("pick_", "")
                    }
                }
                marker
            }

            RouteMarkerStyle.POI_HOME -> {
                val inflater = LayoutInflater.from(context)
                val marker = inflater.inflate(R.layout.map_marker_home_text2, null)
                marker.findViewById<StrokeTextView>(R.id.tvName)?.text = address
                marker.findViewById<ImageView>(R.id.iv)?.let { iv ->
                    resId?.let { iv.setImageResource(it) }
                }
                marker
            }

            RouteMarkerStyle.RIDE_WAYPOINT -> {
                val inflater = LayoutInflater.from(context)
                val marker = inflater.inflate(R.layout.map_marker_waypoint, null)
                // Expects "number-name": "2-Market" shows "2" in ivNo and "Market" in tvAddress;
                // only the text between the first and second hyphen is used as the name.
                val split = address.split("-")
                marker.findViewById<TextView>(R.id.ivNo)?.text = split[0]
                marker.findViewById<StrokeTextView>(R.id.tvAddress)?.text = split[1]
                marker
            }
        }
    }

    private fun getScreenLocation(target: LatLng): Point? {
        return map?.projection?.toScreenLocation(target)
    }

    /**
     * Anything that is not a Marker, including null, is ignored.
     */
    override fun reMoveMarker(any: Any?) {
        (any as? Marker)?.remove()
    }

    override fun replaceMarker(any: Any?, target: LatLng, rotation: Float?, icon: Bitmap?, onResult: ((Any) -> Unit)?) {
        // Position always updates; rotation and icon change only when given. onResult is not
        // invoked.
        val marker = any as? Marker
        marker?.let {
            it.position = target
            rotation?.let {
                marker.rotation = rotation
            }
            icon?.let {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon))
            }
        }
    }

    override fun reLine(any: Any?) {
        (any as? Polyline)?.remove()
    }

    /**
     * Values of 0 or less leave that bound unchanged: (0.0, 18.0) sets only the maximum zoom.
     */
    override fun setMinMaxZoomPreference(min: Double, max: Double) {
        if (min > 0) {
            map?.setMinZoomPreference(min.toFloat())
        }
        if (max > 0) {
            map?.setMaxZoomPreference(max.toFloat())
        }
    }

    // 添加多边形区域
    override fun addPolygon(
        route: List<LatLng>,
        strokeColor: String,
        fillColor: String,
        fillColorG: String,
        polygonId: String,
        fillOpacity: Float,
        dashed: Boolean,
    ) {
        // An empty route returns before any existing polygon with this id is touched.
        if (route.isEmpty()) return
        // Removes the previous polygon drawn under this id from the map.
        polygonMap[polygonId]?.remove()
        // Colors go through Color.parseColor, which throws IllegalArgumentException on an
        // unparseable string. The fill uses fillColorG; before the map is ready the result is null
        // and null is stored under the id.
        val polygon = map?.addPolygon(
            PolygonOptions()
                .addAll(route)
                .strokeColor(Color.parseColor(strokeColor))
                .strokeWidth(2f)
                .fillColor(Color.parseColor(fillColorG)),
        )
        // Dashed outlines use the same 2 dp dash and gap as addDashedPolyline.
        if (dashed) {
            val dashDistance = DensityUtil.dip2px(context, 2f).toFloat() // 线段长度，单位为像素
            val gapDistance = DensityUtil.dip2px(context, 2f).toFloat()// 缝隙长度，单位为像素
            val pattern = listOf(
                Dash(dashDistance),  // 线段
                Gap(gapDistance)     // 缝隙
            )
            polygon?.strokePattern = pattern
        }
        // Reusing a polygonId removes the earlier polygon from the map before the entry is
        // overwritten.
        polygonMap[polygonId] = polygon
    }

    // 移除多边形区域( 如果传id则删除以其开头的区域, 不传则删除全部 )
    override fun removePolygon(id: String) {
        // Prefix match: id "zone" removes "zone_1" and "zone_2" but not "area_zone"; an empty id
        // removes everything.
        if (id.isNotEmpty()) {
            // The explicit iterator allows removing entries while walking the map without a
            // ConcurrentModificationException.
            val iterator = polygonMap.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.key.startsWith(id)) {
                    entry.value?.remove()
                    iterator.remove()
                }
            }
        } else {
            // Entries may hold null (stored before the map was ready), hence the null-safe remove.
            polygonMap.values.forEach {
                it?.remove()
            }
            polygonMap.clear()
        }
    }

    //////////////////////////////////////////////////////////////////
    ////////////////////////////覆盖物设置END ////////////////////////////////
    //////////////////////////////////////////////////////////////////

    override fun startTimer(s: Long, timerMarek: Any?, onResult: (String) -> Unit) {
        // 计数在生命周期重启之间保持累计
        var seconds = s
        // Any previous timer is cancelled before its reference is overwritten, so only one timer
        // runs and stopCountdown can reach it.
        timerJob?.cancel()
        // The job is tied to the view lifecycle, so it is cancelled automatically when the view is
        // destroyed.
        timerJob = viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and restarts on return;
            // `seconds` lives outside it, so the count resumes from its last value, but time spent
            // stopped is not counted.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (!isActive) return@repeatOnLifecycle
                while (true) {
                    // The first report comes after one second and already shows s + 1: with s = 59
                    // the first callback receives secondsToTimeString(60).
                    delay(1000)
                    seconds++
                    onResult(TaxiLocationUtil.secondsToTimeString(seconds))
                    if (!isActive) return@repeatOnLifecycle
                }
            }
        }
    }

    override fun stopTimer() {
        // Stops both the count and the ripple animation.
        stopCountdown()
        stopAnimation()
    }

    override fun stopCountdown() {
        timerJob?.let {
            // Only cancels; timerJob keeps the cancelled job, and startTimer cancels it again
            // harmlessly before launching a new one.
            if (it.isActive) it.cancel()
        }
    }

    override fun stopAnimation() {
        // 停止并隐藏水波
        rippleView?.let {
            // Stops the ripple, detaches it and clears the field so addRippleAnimation can create
            // a new one.
            it.stop()
            mRootView.removeView(it)
            rippleView = null
        }
    }

    /**
     * Renders a view that was never attached to a window, as used for custom marker icons.
     */
    override fun createBitmapFromView(view: View): Bitmap {
        // UNSPECIFIED lets the view take its natural wrap-content size on both axes.
        val specSize = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(specSize, specSize)
        // Zero sizes are raised to 1 because Bitmap.createBitmap rejects a width or height of 0.
        val width = if (view.measuredWidth > 0) view.measuredWidth else 1
        val height = if (view.measuredHeight > 0) view.measuredHeight else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Tagging the bitmap with the screen density makes BitmapDescriptorFactory treat it as
        // already at device pixel size.
        bitmap.density = view.context.resources.displayMetrics.densityDpi
        val canvas = Canvas(bitmap)
        // The view must be laid out at its measured size before draw, or it would draw with zero
        // bounds.
        view.layout(0, 0, width, height)
        view.draw(canvas)
        return bitmap
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the timer, removes the ripple and unregisters location updates, since the fused
        // client would otherwise keep delivering results to callbacks from the destroyed view.
        stopTimer()
        removeUpdatesMyLocation()
    }

}
