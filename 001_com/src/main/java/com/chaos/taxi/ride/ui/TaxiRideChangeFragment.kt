/*
 * Shows a ride's changed route on a map and lets the rider submit the change. Arguments supply the
 * order number and a RideChangeBean, and initView picks and attaches a map fragment. Once that map
 * reports ready, the fragment fills in the price, draws markers and route polylines, and fits the
 * camera to the route. Marker and polyline handles are kept in lists so clearRoutes can remove
 * them from the map when the view is destroyed. The change button sends the device location with
 * the new end point to the view model, then returns to TaxiRideFragment on success.
 */
package com.chaos.taxi.ride.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.R
import com.chaos.taxi.common.model.RouteLineBean
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.databinding.TaxiRideChangePointFragmentBinding
import com.chaos.taxi.map.model.RouteMarkerStyle
import com.chaos.taxi.map.ui.BaseMapFragment
import com.chaos.taxi.map.ui.BaseMapInterfaceFragment
import com.chaos.taxi.map.ui.BaseMapNewFragment
import com.chaos.taxi.map.util.TaxiLocationUtil
import com.chaos.taxi.ride.model.RideChangeBean
import com.chaos.taxi.ride.viewmodel.TaxiRidePayViewModel
import com.fenmemex.map.MapConfig
import com.google.android.gms.maps.model.LatLng

class TaxiRideChangeFragment : BaseMvvmFragment<TaxiRideChangePointFragmentBinding, TaxiRidePayViewModel>() {

    /**
     * Set in initMap before the map fragment is committed. Every map call here uses ?., so calls
     * made before that do nothing.
     */
    private var mapView: BaseMapInterfaceFragment? = null
    private var mapReadTag = false

    @JvmField
    @Autowired(name = "order_no")
    var orderNo: String = ""

    /**
     * Read from arguments in initData and used once the map is ready, both for the price texts and
     * for the route drawing.
     */
    private var rideChangeBean: RideChangeBean? = null

    /**
     * Opaque handles returned by the map fragment for each polyline and marker drawn, kept only so
     * clearRoutes can remove them later.
     */
    private var routeLines = mutableListOf<Any>()
    private var routeMarkers = mutableListOf<Any>()
    /**
     * A set, so a coordinate shared by two adjacent segments is stored once. The reset button
     * re-fits the camera to these same points.
     */
    private val routePoints = mutableSetOf<LatLng>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TaxiUtils.setStatusBarIconColor(activity, true)
    }

    override fun onBindLayout() = R.layout.taxi_ride_change_point_fragment

    override fun onBindBarLeftStyle(): BaseFragment.SimpleBarStyle {
        return BaseFragment.SimpleBarStyle.LEFT_BACK_TEXT
    }

    override fun onBindBarLeftBackText(): String? {
        return context?.getString(R.string.taxi_ride_change_bar)
    }

    override fun onBindBarLeftBackTextSize(): Float {
        return 18f
    }

    override fun initView() {
        initGoogleOrMapboxMap()
    }

    override fun initListener() {
        mBinding?.apply {
            btnChange.setOnClickListener {
                showLoadingView()
                // The request is sent only from inside this location callback, with longitude and
                // latitude narrowed to Float. A non-zero result just dismisses the loading view
                // and keeps the user on this screen.
                mapView?.getLastLocation(false, false) { latLng ->
                    mViewModel.rideChange(orderNo, endPoint = rideChangeBean?.endPoint, latLng.longitude.toFloat(), latLng.latitude.toFloat(),
                        onResult = {
                            dismissLoadingDialog()
                            if (it == 0) {
                                ToastUtil.showToast(getString(R.string.taxi_ride_change_06))
                                // After the success toast, the pop back to TaxiRideFragment waits
                                // 100 ms on the button's handler, outside the result callback.
                                btnChange.postDelayed(
                                    {
                                        popTo(TaxiRideFragment::class.java, false)
                                    }, 100
                                )
                            }
                        }
                    )
                }
            }
            ivDefaultReset.setOnClickListener {
                moveToRoute(routePoints)
            }
        }
    }

    override fun initData() {
        arguments?.let {
            // Argument values overwrite the injected orderNo. A missing "order_no" key gives an
            // empty string rather than null.
            rideChangeBean = it.getSerializable("change_address_info") as RideChangeBean?
            orderNo = it.getString("order_no") ?: ""
        }
    }

    override fun initViewObservable() {

    }

    private fun initGoogleOrMapboxMap() {
        // 查找已存在的 Fragment
        val existingFragment = childFragmentManager.findFragmentById(R.id.mapFragmentContainer)
        // A map is created only when the container is empty, so a map fragment that is already
        // attached is not replaced.
        if (existingFragment == null) {
            // The new map fragment is used only when the remote switch is exactly "on" and the
            // build flavor is MAPBOX. Any other value, or a missing value, falls back to
            // BaseMapFragment.
            val isUseProduceMap = FirebaseHelper.getInstance().getValue("GoNowChangeGoogleMapMapBoxSwitch").asString() == "on"
            if (isUseProduceMap && MapConfig.getInstance().flavor == MapConfig.Flavor.MAPBOX) {
                val defaultMapFragment = BaseMapNewFragment()
                initMap(defaultMapFragment) // 初始化地图交互监听
                // The transaction is skipped once state is saved, because committing after that
                // would throw. In that case no map is shown, though mapView is already set.
                childFragmentManager
                    .takeIf { !it.isStateSaved }
                    ?.beginTransaction()
                    ?.replace(R.id.mapFragmentContainer, defaultMapFragment)
                    ?.commit()
            } else {
                val defaultMapFragment = BaseMapFragment()
                initMap(defaultMapFragment) // 初始化地图交互监听
                childFragmentManager
                    .takeIf { !it.isStateSaved }
                    ?.beginTransaction()
                    ?.replace(R.id.mapFragmentContainer, defaultMapFragment)
                    ?.commit()
            }
        }
    }

    private fun initMap(mapFragment: BaseMapInterfaceFragment) {
        // The listener is attached before the commit, so the onMapReady callback has a receiver
        // whenever the map becomes ready.
        this@TaxiRideChangeFragment.mapView = mapFragment
        mapFragment.setListener(object : BaseMapInterfaceFragment.MapListener {
            override fun onMarkerClicked(marker: Any) {

            }

            override fun onCameraMoveStarted() {

            }

            override fun onCameraIdled(target: LatLng, isGestureMove: Boolean) {

            }

            override fun onMapReady() {
                // The 300 bottom padding shifts the visible map centre above the bottom area of
                // the layout. The fixed start position is replaced when setMapView fits the camera
                // to the route.
                mapFragment.setMapPadding(0, 0, 0, 300)
                mapReadTag = true
                mapFragment.moveToPosition(LatLng(11.5519716, 104.9262234), BaseMapInterfaceFragment.DEFAULT_ZOOM)
                mapFragment.enableMyLocation(false)
                mapFragment.setCenterMarkerGone()
                // Old markers and lines are removed before drawing, so a repeated ready callback
                // does not duplicate the route.
                clearStatus()
                setRideView(rideChangeBean)
                setMapView(rideChangeBean)
            }
        })
    }

    private fun setRideView(rideInfo: RideChangeBean?) {
        mBinding?.let {
            rideInfo?.apply {
                // Price goes through toFloat and formatThousands into the KHR currency string. A
                // null price leaves the text view untouched.
                price?.let {
                    val price = TaxiUtils.formatThousands(it.toFloat())
                    mBinding?.tvUnpaidPrice?.text = context?.getString(R.string.currency_unit_khr, price)
                }

                couponPrice?.let {
                    // The coupon line is made visible only for a positive amount. A zero or null
                    // coupon keeps the layout's own visibility.
                    if (it > 0f) {
                        mBinding?.tvUnPaidExchangePrice?.visibility = View.VISIBLE
                        val exchangePrice = TaxiUtils.formatThousands(it)
                        mBinding?.tvUnPaidExchangePrice?.text = context?.getString(R.string.taxi_ride_change_price, exchangePrice)
                    }
                }
            }
        }
    }

    private fun setMapView(bean: RideChangeBean?) {
        bean?.let { rideChangeReponse ->
            val points = mutableListOf<PointInfoBean>()
            // Marker order matters to addRouteMarker: start point, then waypoints, then the
            // optional driver location, then the end point.
            rideChangeReponse.startPoint?.let { points.add(it) }
            points.addAll(rideChangeReponse.waypoints ?: emptyList())

            getTaxiRideStatus(rideChangeReponse.rideStatus).apply {
                // This uses TaxiRideStatus's ordering, so the driver's location is added only for
                // statuses after ARRIVED_START. An unknown or null status counts as NEW and adds
                // nothing.
                if (this > TaxiRideStatus.ARRIVED_START) {
                    rideChangeReponse.driverLocation?.apply {
                        points.add(this)
                    }
                }
            }

            rideChangeReponse.endPoint?.apply {
                points.add(this)
            }
            addRouteMarker(points)

            rideChangeReponse.route?.apply {
                // Each segment's polyline is both drawn and collected into routePoints. The camera
                // fit below still runs when segments are empty, using whatever routePoints already
                // holds.
                if (!this.segments.isNullOrEmpty()) {
                    this.segments?.forEach {
                        routePoints.addAll(it.getPolylineList())
                        mapView?.addPolyline(it.getPolylineList()) {
                            routeLines.add(it)
                        }
                    }
                }
                moveToRoute(routePoints)
            }
        }
    }
    private fun getTaxiRideStatus(rideStatus: Int?): TaxiRideStatus {
        // A null status is treated as NEW.value, and a value with no matching status also falls
        // back to NEW.
        val status = rideStatus ?: TaxiRideStatus.NEW.value
        return TaxiRideStatus.getStatusFromValue(status) ?: TaxiRideStatus.NEW
    }

    private fun getRoute(points: List<PointInfoBean>) {
        TaxiLocationUtil.doRoute(false, points.map { it.latLng }, lifecycleScope, object : TaxiLocationUtil.NavigateRouteCallback {
            override fun onSuccess(routeLines: List<RouteLineBean>?) {
                routeLines ?: return
                clearRoutes()
                routeLines.forEach { routeLine ->
                    routeLine.polyline?.let {
                        routePoints.addAll(it)
                        mapView?.addPolyline(it) {
                            this@TaxiRideChangeFragment.routeLines.add(it)
                        }
                    }
                }
                addRouteMarker(points)
                moveToRoute(routePoints)
            }

            override fun onFail(message: String?) {
                ToastUtil.showToast(message)
            }
        })
    }

    private fun addRouteMarker(points: List<PointInfoBean>) {
        mapView?.let {
            // Each point's role comes from its index. With four points, index 0 is the start,
            // index 3 is the end, and indexes 1 and 2 are middle points. With a single point, only
            // the start branch runs, because when takes the first match.
            points.forEachIndexed { index, point ->
                val wgs84Point = TaxiUtils.wgs84ToGcj02(point.latLng)
                when (index) {
                    0 -> {
                        // The start point gets two markers, an icon and an address label, both
                        // drawn at the converted coordinate.
                        it.addRouteMarker(wgs84Point, R.mipmap.ic_address_end)?.let {
                            routeMarkers.add(it)
                        }
                        it.addRouteAddressMarker(
                            wgs84Point,
                            point.shortAddress ?: "",
                            RouteMarkerStyle.ORDER_DETAIL_START
                        )?.let {
                            routeMarkers.add(it)
                        }
                    }
                    points.size - 1 -> {
                        // The end point's icon and label are drawn at point.latLng as given,
                        // without the conversion applied to the other points.
                        it.addRouteMarker(point.latLng, R.mipmap.ic_address_select)?.let {
                            routeMarkers.add(it)
                        }
                        it.addRouteAddressMarker(
                            point.latLng,
                            point.shortAddress ?: "",
                            RouteMarkerStyle.ORDER_DETAIL_END
                        )?.let {
                            routeMarkers.add(it)
                        }
                    }
                    else -> {
                        if (point.shortAddress.isNullOrEmpty()) {
                            //从司机当前位置到第一个就近途经点用这个样式打点
                            it.addRouteMarker(wgs84Point, R.mipmap.ic_ride_change_driver_point)?.let {
                                routeMarkers.add(it)
                            }
                        } else {
                            // Waypoint labels are numbered by list position. For example, index 2
                            // with address "Market" becomes "2-Market". The driver location, when
                            // present, takes up an index, so it shifts the numbers of the
                            // waypoints after it.
                            it.addRouteAddressMarker(
                                wgs84Point,
                                "$index-${point.shortAddress}",
                                RouteMarkerStyle.RIDE_WAYPOINT
                            )?.let {
                                routeMarkers.add(it)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun moveToRoute(points: Set<LatLng>?) {
        mapView?.apply {
            // A null set becomes empty, and 50 is the padding passed to the map's fit call.
            moveToRoute(points.orEmpty(), 50)
        }
    }

    private fun clearRoutes() {
        // The lists are cleared even when mapView is null, so the handles are dropped in that case
        // without being removed from any map.
        routeLines.forEach { line ->
            mapView?.apply {
                reLine(line)
            }
        }
        routeLines.clear()

        routeMarkers.forEach { marker ->
            mapView?.apply {
                reMoveMarker(marker)
            }
        }
        routeMarkers.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, removing every tracked polyline and marker and emptying
        // both lists.
        clearRoutes()
    }

}
