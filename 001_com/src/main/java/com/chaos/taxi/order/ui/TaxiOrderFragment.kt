/*
 * Ride booking is driven by the view model's addressPoints: d1 is the pick-up point and d2 holds
 * the drop-off points. Each edit changes the current value in place and reposts it, and the
 * addressPoints observer then redraws the address card and either draws the route, requests prices
 * and shows the car list, or clears all three. Map stops reach searchPoi, which names the pick-up
 * point through setPoi or PoiSelectionAction, ending in startPointPost. Address search results
 * arrive as AddressSelectEvent, other changes as TaxiBaseEvent keys. The price answer fills the
 * car list, and a chosen type drives the price text and the order button. A placed order reports
 * through postRideSuccessEvent, which opens the ride page.
 */
package com.chaos.taxi.order.ui

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.rpc.LoginLoader
import com.chaos.taxi.R
import com.chaos.taxi.common.model.TaxiBaseEvent
import com.chaos.taxi.common.model.TaxiViewStatus
import com.chaos.taxi.common.utils.TaxiLoading
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.databinding.TaxiOrderFragmentNewBinding
import com.chaos.taxi.map.model.RouteMarkerStyle
import com.chaos.taxi.map.ui.BaseMapFragment
import com.chaos.taxi.map.ui.BaseMapInterfaceFragment
import com.chaos.taxi.map.ui.BaseMapNewFragment
import com.chaos.taxi.order.adapter.CarTypeAdapter
import com.chaos.taxi.order.event.AddressSelectEvent
import com.chaos.taxi.order.model.PaymentMethodBean
import com.chaos.taxi.order.model.PoiResponseBean
import com.chaos.taxi.order.model.TaxiBizPriceInfoBean
import com.chaos.taxi.order.model.TaxiOrderCheckResponse
import com.chaos.taxi.order.viewmodel.TaxiOrderViewModel
import com.chaos.taxi.order.widget.CouponListPopWindow
import com.fenmemex.map.MapConfig
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.PolyUtil
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Taxi home: pick-up and drop-off (on the map or through the address search), the car types with
 * their prices, coupon and payment method, and the call button. Placing the order opens the ride
 * page (/taxi/ride).
 *
 * Arguments: start_address / end_address_1 / end_address_2 (PointInfoBean), car_type (Int),
 * taxi_place (String); they are read once the map is ready (TaxiOrderMapListener).
 */
@Route(path = "/taxi/order")
class TaxiOrderFragment : BaseMvvmFragment<TaxiOrderFragmentNewBinding, TaxiOrderViewModel>() {

    /**
     * The child map fragment, set by initMap; every call on it uses ?., so map work is skipped
     * while it is null.
     */
    var mapView: BaseMapInterfaceFragment? = null
    /**
     * Created in initCarList only when the fragment has a context.
     */
    var carAdapter: CarTypeAdapter? = null
    /**
     * While null, showCouponList fetches coupons but has nowhere to show them.
     */
    var couponListPopWindow: CouponListPopWindow? = null

    /** True once the user took a coupon from the coupon popup. */
    var usingCoupon = false

    /** With no start point given, the next camera stop moves the pick-up point. */
    var scrollToMap = false
    var placeId: String = ""

    /** 1 while a saved address was snapped to, 2 after the snap was overridden by a POI tap. */
    var autoAdsorptionAddress = 0

    /** Points of the route currently drawn; empty while the user picks the pick-up point. */
    val routePoints = mutableSetOf<LatLng>()

    /**
     * Built on first use, which must come between onCreateView and onDestroyView, because
     * viewLifecycleOwner throws outside that span.
     */
    val loading: TaxiLoading by lazy { TaxiLoading(requireActivity(), viewLifecycleOwner) }

    /**
     * Holds only the newest POI lookup; disposeJob cancels it.
     */
    private var poiDisposable: Disposable? = null
    /**
     * Handles returned by addRouteAddressMarker; the same handles go back to reMoveMarker.
     */
    private val poiMarkers = mutableListOf<Any>()
    private val routeMarkers = mutableListOf<Any>()
    private var homeMarker: Any? = null
    private var companyMarker: Any? = null
    /**
     * The last lookup's answer; selectedPoi indexes into its poi list.
     */
    private var poiResponse: PoiResponseBean? = null

    override fun onBindLayout(): Int = R.layout.taxi_order_fragment_new

    override fun onBindViewModel(): Class<TaxiOrderViewModel> = TaxiOrderViewModel::class.java

    override fun enableSimplebar(): Boolean = false

    override fun initView() {
        clearStatus()
        TaxiUtils.setStatusBarIconColor(activity, true)
        // Sets mapView before the other setup steps use it.
        initGoogleOrMapboxMap()
        initCarList()
        initClicks()
        mBinding?.let { binding ->
            binding.bottomSheetContainer.post(object : Runnable {
                override fun run() {
                    MapButtonPositioner(binding, this@TaxiOrderFragment).invoke(binding.mapButton)
                }
            })
        }
        // Fills the address card from whatever addressPoints already holds, for example after
        // recreation.
        setAddressViews()
    }

    /**
     * Mapbox when the remote switch is "on" and the build has the Mapbox flavour, Google Maps
     * otherwise. An existing child map (after recreation) is kept.
     */
    private fun initGoogleOrMapboxMap() {
        // A map left from recreation is reused so the container never holds two maps.
        val existing = childFragmentManager.findFragmentById(R.id.mapFragmentContainer) as? BaseMapInterfaceFragment
        if (existing != null) {
            initMap(existing)
            return
        }
        // Both conditions must hold: the remote switch reads exactly "on" and the build is the
        // Mapbox flavour.
        val isMapBox = FirebaseHelper.getInstance()
            .getValue("GoNowChangeGoogleMapMapBoxSwitch").asString() == "on"
            && MapConfig.getInstance().flavor == MapConfig.Flavor.MAPBOX
        val mapFragment: BaseMapInterfaceFragment = if (isMapBox) BaseMapNewFragment() else BaseMapFragment()
        // The listener is attached before the commit, so the new map finds it once its view
        // exists.
        initMap(mapFragment)
        // Skipped after state is saved, because a commit then would throw.
        childFragmentManager.takeIf { !it.isStateSaved }
            ?.beginTransaction()
            ?.replace(R.id.mapFragmentContainer, mapFragment)
            ?.commit()
    }

    private fun initMap(mapFragment: BaseMapInterfaceFragment) {
        mapView = mapFragment
        mapFragment.setListener(TaxiOrderMapListener(mapFragment, this))
    }

    private fun initCarList() {
        // Without a context no adapter is created and the car list stays empty.
        val context = context ?: return
        carAdapter = CarTypeAdapter(context, object : CarTypeAdapter.OnClickListener {
            override fun onItemClicked(mType: TaxiBizPriceInfoBean, pos: Int) {
                // Order of a car pick: highlight the row, post bizInfo (its observer updates price
                // and order button), choose a coupon for the type, then run the receiveUpRide
                // check for it.
                carAdapter?.setSelected(pos, mType)
                mViewModel.bizInfo.postValue(mType)
                mViewModel.setSelectedCoupon(mType)
                mViewModel.checkReceiveUpRideWithSelectCarType(mType, mViewModel.receiveUpRide)
            }

            override fun onItemInfoClicked(mType: TaxiBizPriceInfoBean) {
                gotoWebView(TaxiUtils.gotoWeb("${Constans.h5BaseUrlTaxi()}app/priceRule").apply {
                    // A missing bizId sends an empty bizId parameter.
                    appendQueryParameter("bizId", mType.bizId?.toString() ?: "")
                }.build().toString())
            }

            override fun onUpgradeSwitch(mType: TaxiBizPriceInfoBean) {
                // 0 asks for the free upgrade, 1 declines it.
                val upgrade = if (mViewModel.freeUpgradeAble.value == 0) 1 else 0
                mViewModel.freeUpgradeAble.postValue(upgrade)
                carAdapter?.setUpgrade(upgrade)
                mViewModel.upgradeSwitchUpdate(upgrade)
            }

            override fun onUpgradeQuestion(mType: TaxiBizPriceInfoBean) {
                gotoWebView(TaxiUtils.gotoWeb("${Constans.h5BaseUrlTaxi()}app/freeUpgrade").build().toString())
            }

            override fun onItemPriceInfoClicked() {
                gotoWebView(TaxiUtils.gotoWeb("${Constans.h5BaseUrlTaxi()}app/priceRule").build().toString())
            }
        }, mViewModel.bizInfo.value, hasDropOffPoint())
        mBinding?.carRecyclerview?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = carAdapter
        }
    }

    private fun initClicks() {
        mBinding?.run {
            ivBack.setOnClickListener { pop() }
            tvStartAddress.setOnClickListener { gotoAddressSelectPage(-1) }
            btnStartAddress.setOnClickListener { gotoAddressSelectPage(-1) }
            tvEndAddress1.setOnClickListener { gotoAddressSelectPage(-2) }
            btnEndAddress1.setOnClickListener { gotoAddressSelectPage(-2) }
            ivEndAddress1Clear.setOnClickListener { clearDropOff() }
            ivReset.setOnClickListener { resetToCurrentPosition(true) }
            // The index equals the number of drop-off points, so the pick is appended: with 2
            // points, index 2 falls into the >= 0 branch of onAddressSelected and is added.
            btnWaypoint.setOnClickListener { gotoAddressSelectPage(mViewModel.endPointList.size) }
            btnSecurity.setOnClickListener {
                gotoWebView(TaxiUtils.gotoWeb("${Constans.h5BaseUrlTaxi()}app/securityCenter").build().toString())
            }
            btnFeedback.setOnClickListener {
                gotoWebView(TaxiUtils.gotoWeb("${Constans.h5BaseUrlTaxi()}app/problemFeedback").apply {
                    appendQueryParameter("appType", "1")
                }.build().toString())
            }
            tvAddressHome.setOnClickListener {
                val home = mViewModel.home
                // Without a saved home the setting page opens; with one, home becomes the only
                // drop-off.
                if (home == null) gotoHomeBusinessSetting(-5) else setDropOff(home)
            }
            ivAddressHomeSetting.setOnClickListener { gotoHomeBusinessSetting(-5) }
            tvAddressBusiness.setOnClickListener {
                val business = mViewModel.business
                if (business == null) gotoHomeBusinessSetting(-6) else setDropOff(business)
            }
            ivAddressBusinessSetting.setOnClickListener { gotoHomeBusinessSetting(-6) }
            paymentMethodContainer.setOnClickListener {
                // The chosen way comes back as TaxiBaseEvent key 3.
                RouterUtil.navigateTo(mRouter.build("/taxi/order/pay/way")
                    .withSerializable("order_pay_way", mViewModel.payWay.value)
                    .withString("order_pay_way_merchantno", mViewModel.priceInfo.value?.merchantNo))
            }
            couponContainer.setOnClickListener { showCouponList() }
            btnOrder.setOnClickListener { v ->
                if (!isLogin()) return@setOnClickListener
                // The button stays disabled until postRideSuccessEvent or a BTN_DEFAULT status
                // re-enables it.
                v.isEnabled = false
                loading.showLoadingView()
                viewLifecycleOwner.lifecycleScope.launch { callTaxi(v) }
            }
        }
    }

    override fun initData() {
        mViewModel.getHomeBusinessAddress()
        mViewModel.collectAddressList()
        mViewModel.getConfig { }
        // The banner shows only for a non-empty currentOrderNo; the click checks the number again.
        mViewModel.checkUncompletedOrder { response ->
            val orderNo = response.currentOrderNo
            mBinding?.uncompletedOrder?.root?.visibilitySet(if (orderNo.isNullOrEmpty()) View.GONE else View.VISIBLE)
            mBinding?.uncompletedOrder?.root?.setOnClickListener {
                if (!orderNo.isNullOrEmpty()) gotoRide(orderNo)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection restarts each time the view reaches STARTED and stops below it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectHomeBusinessAddress()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's scope, so it ends when the view is destroyed.
            mViewModel.adFlow.collect(CouponFlowCollector(this@TaxiOrderFragment, requireContext(), this))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.stateFlow.collect(SpecialAoiCollector(this@TaxiOrderFragment, this))
        }
    }

    override fun initViewObservable() {
        mViewModel.addressPoints.observe(this) {
            setAddressViews()
            // Route and prices need both a pick-up point and at least one drop-off; otherwise the
            // route is removed and the car list hidden.
            if (it?.d1 != null && hasDropOffPoint()) {
                drawRoute()
                mViewModel.postTaxiRidePrice()
                mBinding?.carTypeContainer?.visibilitySet(View.VISIBLE)
            } else {
                clearRoute()
                mBinding?.carTypeContainer?.visibilitySet(View.GONE)
            }
        }
        mViewModel.priceInfo.observe(this) { price ->
            mBinding?.carRecyclerview?.let { CarTypeRefreshAction(this, price).invoke(it) }
        }
        mViewModel.bizInfo.observe(this) { biz ->
            mBinding?.run {
                tvCarType.text = biz?.bizName ?: ""
                // salePrice applies when a coupon or a platform discount is used, otherwise price;
                // with useCoupon 1 the sale price is shown.
                val price = if (biz?.useCoupon == 1 || biz?.isUsePlatformDiscount == true) biz.salePrice else biz?.price
                tvPrice.text = if (price.isNullOrEmpty()) "" else "\u17DB${TaxiUtils.formatThousands(price)}"
                // Ordering needs a car type and a pick-up point.
                btnOrder.isEnabled = biz != null && mViewModel.addressPoints.value?.d1 != null
            }
        }
        mViewModel.payWay.observe(this) { payWay ->
            // the way's words, as the pay ways page shows them
            mBinding?.tvPaymentMethod?.text = when (payWay) {
                is com.chaos.taxi.order.model.CashPaymentBean -> getString(R.string.taxi_pay_way_07)
                is com.chaos.taxi.order.model.AccountAuthInfoBean -> payWay.cardNo ?: ""
                is com.chaos.taxi.order.model.CompanyPaymentBean -> payWay.companyName ?: ""
                is com.chaos.taxi.order.model.OnlinePaymentBean -> payWay.payChannelName ?: getString(R.string.taxi_pay_way_02)
                else -> ""
            }
        }
        mViewModel.coupon.observe(this) { coupon ->
            val info = coupon?.appUserCouponListRespDTO
            mBinding?.tvCoupon?.text = when {
                info == null -> ""
                // A ratio coupon shows as a percentage; any other coupon shows its amount with its
                // currency symbol.
                info.preferRatio != null -> "${TaxiUtils.formatPoint(info.preferRatio)}%OFF"
                else -> "-${TaxiUtils.getAmountSymbol(info.couponAmount?.currency)}${TaxiUtils.formatThousands(info.couponAmount?.amount)}"
            }
        }
        mViewModel.viewStatusEvent.observe(this) { status ->
            when (status) {
                TaxiViewStatus.BTN_LOADING -> mBinding?.btnOrder?.isEnabled = false
                // Re-enables on a car type alone, without checking the pick-up point.
                TaxiViewStatus.BTN_DEFAULT -> mBinding?.btnOrder?.isEnabled = mViewModel.bizInfo.value != null
                // A null status also dismisses the loading view.
                TaxiViewStatus.CLEAR, null -> loading.dismissLoading()
            }
        }
        mViewModel.postRideSuccessEvent.observe(this) { response ->
            loading.dismissLoading()
            mBinding?.btnOrder?.isEnabled = true
            val orderNo = response?.orderNo
            // Without an order number the page stays, with the button enabled again.
            if (!orderNo.isNullOrEmpty()) gotoRide(orderNo)
        }
    }

    // ---- addresses ----

    fun hasDropOffPoint(): Boolean = mViewModel.endPointList.isNotEmpty()

    /**
     * The card shows only the last drop-off point; its clear button shows only when one exists.
     */
    private fun setAddressViews() {
        mBinding?.run {
            val start = mViewModel.addressPoints.value?.d1
            tvStartAddress.text = start?.shortAddress ?: ""
            val end = mViewModel.endPointList.lastOrNull()
            tvEndAddress1.text = end?.shortAddress ?: ""
            ivEndAddress1Clear.visibilitySet(if (end == null) View.GONE else View.VISIBLE)
        }
    }

    /** Makes [point] the pick-up point and shows it in the address card. */
    fun startPointPost(point: PointInfoBean) {
        // Without a current addressPoints value the pick-up point is not stored, but the
        // special-area lookup below still runs.
        mViewModel.addressPoints.value?.let {
            it.d1 = point
            mViewModel.addressPoints.postValue(it)
        }
        // When the lookup answers, stateFlow is set to 1, which reaches the SpecialAoiCollector
        // started in initData.
        mViewModel.getSpecialAoi(point.latLng.latitude, point.latLng.longitude) {
            mViewModel.stateFlow.value = 1
        }
    }

    private fun setDropOff(point: PointInfoBean) {
        mViewModel.addressPoints.value?.let {
            // Replaces every drop-off and waypoint with the one point.
            it.d2.clear()
            it.d2.add(point)
            mViewModel.addressPoints.postValue(it)
        }
    }

    private fun clearDropOff() {
        mViewModel.addressPoints.value?.let {
            it.d2.clear()
            mViewModel.addressPoints.postValue(it)
        }
        usingCoupon = false
        // Clearing the drop-off also clears the chosen coupon.
        mViewModel.coupon.postValue(null)
    }

    /** Swaps pick-up and the (single) drop-off point. */
    fun switchAddress() {
        val points = mViewModel.addressPoints.value ?: return
        val start = points.d1 ?: return
        // Both points are required; with several drop-offs only the last becomes the pick-up point
        // and the others are dropped, for example d1 A, d2 [B, C] becomes d1 C, d2 [A].
        val end = points.d2.lastOrNull() ?: return
        points.d1 = end
        points.d2.clear()
        points.d2.add(start)
        mViewModel.addressPoints.postValue(points)
    }

    /**
     * Opens the address search. [index] -1 is the pick-up point, -2 the destination, a value
     * >= 0 the waypoint at that index; the choice comes back as an AddressSelectEvent.
     */
    fun gotoAddressSelectPage(index: Int) {
        val start = mViewModel.addressPoints.value?.d1
        RouterUtil.navigateTo(
            mRouter.build("/taxi/addressSearch")
                .withSerializable("start_address_info", start)
                .withInt("waypoint_index", index)
                .withInt("end_point_size", mViewModel.endPointList.size)
                .withInt("poi_distance", mViewModel.configBean?.poiAdsorbDistance ?: -1)
                .withInt("address_distance", mViewModel.configBean?.addressAdsorbDistance ?: -1)
                .withLong("car_type", mViewModel.bizInfo.value?.bizId ?: -1L)
                .withParcelable("current_latlng", start?.latLng)
                .withParcelableArrayList("waypoint_list", ArrayList(mViewModel.endPointList))
        )
    }

    /** Home (-5) or company (-6) address setting, which needs a signed-in user. */
    private fun gotoHomeBusinessSetting(index: Int) {
        // Signing in comes first; the login page returns here afterwards.
        if (!isLogin()) return
        RouterUtil.navigateTo(
            mRouter.build("/taxi/addressSearch")
                .withInt("waypoint_index", index)
                .withSerializable("hb_address_info", if (index == -5) mViewModel.home else mViewModel.business)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressSelected(event: AddressSelectEvent) {
        val points = mViewModel.addressPoints.value ?: return
        when {
            // Pick-up changes go through startPointPost, which posts on its own, hence the early
            // return.
            event.addressIndex == -1 || event.addressIndex == -3 -> {
                event.addressInfo?.let {
                    mapView?.moveToPosition2(it.latLng) {}
                    startPointPost(it)
                }
                return
            }
            event.addressIndex == -2 -> {
                val info = event.addressInfo ?: return
                // Replaces the last drop-off, or adds the first: d2 [A, B] becomes [A, info], and
                // an empty d2 becomes [info].
                if (points.d2.isEmpty()) points.d2.add(info) else points.d2[points.d2.size - 1] = info
            }
            event.addressIndex == -4 -> {
                points.d2.clear()
                // The whole list is replaced; a null list leaves d2 empty.
                event.endList?.let { points.d2.addAll(it) }
            }
            event.addressIndex >= 0 -> {
                val info = event.addressInfo ?: return
                // An index inside the list replaces that point, any other is appended: size 2 with
                // index 1 replaces, with index 2 adds.
                if (event.addressIndex < points.d2.size) points.d2[event.addressIndex] = info
                else points.d2.add(info)
            }
        }
        // Any other index, such as -5, reposts the points unchanged.
        mViewModel.addressPoints.postValue(points)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaxiEvent(event: TaxiBaseEvent) {
        when (event.key) {
            // home / company address changed
            1 -> mViewModel.getHomeBusinessAddress()
            // payment method chosen
            3 -> (event.value as? PaymentMethodBean)?.let {
                // The choice is also kept as JSON in a global variable.
                com.chaos.lib_common.utils.GlobalVarUtils.taxiSelectPaymentMethod = GsonUtils.toJson(it)
                mViewModel.payWay.postValue(it)
                mViewModel.goToCarList()
            }
            // back to the current location
            104 -> resetToCurrentPosition(true)
            // collected addresses changed
            105 -> mViewModel.collectAddressList()
        }
    }

    // ---- map ----

    fun scrollMap(latLng: LatLng) {
        // Keeps the current zoom, or the default when no map exists yet.
        mapView?.moveToPosition(latLng, mapView?.currentZoom ?: BaseMapInterfaceFragment.DEFAULT_ZOOM)
    }

    /** Back to the device location; [search] looks up the pick-up POIs there. */
    fun resetToCurrentPosition(search: Boolean) {
        // Lets the next searchPoi run even when a drop-off exists.
        scrollToMap = true
        mapView?.getFastLocation { latLng ->
            mapView?.moveToPosition(latLng, BaseMapInterfaceFragment.DEFAULT_ZOOM)
            // With search false the flag stays set, so the next camera stop does the lookup.
            if (search) searchPoi(latLng, false)
            // Ads are refreshed on every reset, whether or not a lookup runs.
            getAd(latLng)
        }
    }

    fun getAd(latLng: LatLng) {
        mViewModel.getAd(latLng.latitude, latLng.longitude, 1) { ads ->
            val list = ads.slideshowADs?.filterNotNull().orEmpty()
            // An empty or missing list hides the ad view.
            mBinding?.advertiseView?.visibilitySet(if (list.isEmpty()) View.GONE else View.VISIBLE)
            if (list.isNotEmpty()) mBinding?.advertiseView?.setContent(list)
        }
    }

    fun searchSpecialAoi(latLng: LatLng) {
        mViewModel.getSpecialAoi(latLng.latitude, latLng.longitude) {
            mViewModel.stateFlow.value = 1
        }
    }

    /**
     * Whether [target] (the pick-up point when null) lies in a special area that excludes the
     * selected car type; [type] 1 only checks, 0 also shows the area's tip.
     */
    fun checkInsideSpecialAoiAll(type: Int = 0, target: LatLng? = null): Boolean {
        // No target and no pick-up point means no check, and the answer is false.
        val point = target ?: mViewModel.addressPoints.value?.d1?.latLng ?: return false
        val carType = mViewModel.bizInfo.value?.bizId
        val hit = mViewModel.specialAoiList.firstOrNull { aoi ->
            (carType == null || aoi.services?.contains(carType) != false) &&
                PolyUtil.containsLocation(point, aoi.decodeAreasList, false)
        } ?: return false
        // Only type 0 shows the tip, and only a non-empty one.
        if (type == 0 && !hit.tips.isNullOrEmpty()) ToastUtil.showToast(hit.tips)
        return true
    }

    /** Cancels the POI lookup still running. */
    fun disposeJob() {
        poiDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Looks up the POIs around the camera target. While there is no drop-off point, the target is
     * the pick-up point: the nearest POI names it.
     */
    fun searchPoi(target: LatLng, isGestureMove: Boolean) {
        // Skipped only when a drop-off exists, the move came from code and no reset is pending;
        // any gesture or a reset runs the lookup.
        if (hasDropOffPoint() && !isGestureMove && !scrollToMap) return
        // The reset flag is used up by this lookup.
        scrollToMap = false
        disposeJob()
        poiDisposable = mViewModel.getPoiPoint(target.latitude, target.longitude) { response ->
            if (response == null) return@getPoiPoint
            val first = response.poi?.firstOrNull()
            // A first POI without a name goes to PoiSelectionAction with the bare target; any
            // other answer, including an empty list, goes to setPoi.
            if (first != null && first.displayName.isNullOrEmpty()) {
                val point = PointInfoBean(
                    latitude = target.latitude.toFloat(),
                    longitude = target.longitude.toFloat(),
                )
                PoiSelectionAction(first, this, target, response).invoke(point)
            } else {
                setPoi(target, response)
            }
        }
    }

    /** Shows the POIs of [poiResponse] and takes the first one (or [target]) as pick-up point. */
    fun setPoi(target: LatLng, poiResponse: PoiResponseBean) {
        this.poiResponse = poiResponse
        // Markers of the previous lookup are removed first so they do not pile up.
        poiMarkers.forEach { mapView?.reMoveMarker(it) }
        poiMarkers.clear()
        poiResponse.poi?.forEachIndexed { index, poi ->
            if (poi.latitude == null || poi.longitude == null) return@forEachIndexed
            mapView?.addRouteAddressMarker(
                LatLng(poi.latitude, poi.longitude),
                poi.displayName ?: "",
                RouteMarkerStyle.POI_RECOMMEND,
                "poi_$index",
                0f,
                0.5f
            )?.let { poiMarkers.add(it) }
        }
        // Unlike the marker list, only a POI with adsorbEnable 1 names the pin; with none, the
        // target coordinates are used with no names.
        val first = poiResponse.poi?.firstOrNull { it.adsorbEnable == 1 }
        val point = PointInfoBean(
            latitude = (first?.latitude ?: target.latitude).toFloat(),
            longitude = (first?.longitude ?: target.longitude).toFloat(),
            shortAddress = first?.displayName,
            longAddress = first?.displayLongAddress,
        ).apply { place_id = first?.place_id ?: "" }
        mapView?.setCenterMarkerStyle(1)
        mapView?.setCenterMarkerText(getString(R.string.start_address_select_marker_title), point.shortAddress ?: "")
        // Also triggers the special-area lookup for the new point.
        startPointPost(point)
    }

    /** Takes POI [index] of the last lookup as pick-up point. */
    fun selectedPoi(index: Int) {
        // An index outside the last answer does nothing.
        val poi = poiResponse?.poi?.getOrNull(index) ?: return
        if (poi.latitude == null || poi.longitude == null) return
        val latLng = LatLng(poi.latitude, poi.longitude)
        mapView?.moveToPosition2(latLng) {}
        startPointPost(
            PointInfoBean(
                latitude = poi.latitude.toFloat(),
                longitude = poi.longitude.toFloat(),
                shortAddress = poi.displayName,
                longAddress = poi.displayLongAddress,
            ).apply { place_id = poi.place_id ?: "" }
        )
    }

    fun addHomeCompanyMarker(home: LatLng?, company: LatLng?) {
        // Old markers go first, so a null home or company removes its marker without a
        // replacement.
        homeMarker?.let { mapView?.reMoveMarker(it) }
        companyMarker?.let { mapView?.reMoveMarker(it) }
        homeMarker = home?.let {
            mapView?.addRouteAddressMarker(it, mViewModel.home?.shortAddress ?: "", RouteMarkerStyle.POI_HOME, "marker_home")
        }
        companyMarker = company?.let {
            // Both markers use the POI_HOME style and differ only in tag and text.
            mapView?.addRouteAddressMarker(it, mViewModel.business?.shortAddress ?: "", RouteMarkerStyle.POI_HOME, "marker_company")
        }
    }

    /** Route markers from pick-up over the waypoints to the destination, and the camera on them. */
    private fun drawRoute() {
        // Cleared first so a redraw never doubles markers; routePoints is a set, so equal
        // coordinates count once.
        clearRoute()
        // Without a pick-up point the route stays cleared and the centre marker stays visible.
        val start = mViewModel.addressPoints.value?.d1 ?: return
        val ends = mViewModel.endPointList
        mapView?.setCenterMarkerGone()
        mapView?.addRouteAddressMarker(
            start.latLng, start.shortAddress ?: "",
            if (ends.size > 1) RouteMarkerStyle.ORDER_MULTI_START else RouteMarkerStyle.ORDER_SINGLE_START_SWITCH,
            if (ends.size > 1) "tag_order_single_start" else "tag_order_single_start_switch"
        )?.let { routeMarkers.add(it) }
        routePoints.add(start.latLng)
        ends.forEachIndexed { index, point ->
            val last = index == ends.size - 1
            mapView?.addRouteAddressMarker(
                point.latLng, point.shortAddress ?: "",
                if (last) RouteMarkerStyle.ORDER_SINGLE_END else RouteMarkerStyle.ORDER_MULTI_MIDDLE_END,
                "tag_order_end"
            )?.let { routeMarkers.add(it) }
            routePoints.add(point.latLng)
        }
        // Fits the camera to every route point with the default padding.
        mapView?.moveToRoute(routePoints, BaseMapInterfaceFragment.DEFAULT_PADDING.toInt())
    }

    private fun clearRoute() {
        routeMarkers.forEach { mapView?.reMoveMarker(it) }
        routeMarkers.clear()
        routePoints.clear()
    }

    // ---- bottom sheet and views ----

    fun collapsedBottomSheet() {
        val params = mBinding?.bottomSheetContainer?.layoutParams as? CoordinatorLayout.LayoutParams
        (params?.behavior as? BottomSheetBehavior<*>)?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** The reset button only shows while the map is used to pick the pick-up point. */
    fun initLocationView() {
        mBinding?.ivReset?.visibilitySet(if (hasDropOffPoint()) View.GONE else View.VISIBLE)
    }

    /** Security button with a route, waypoint button while the user is still choosing. */
    fun setSecurityOrWaypoint() {
        mBinding?.run {
            // The waypoint button needs a drop-off; the security button always shows.
            btnWaypoint.visibilitySet(if (hasDropOffPoint()) View.VISIBLE else View.GONE)
            btnSecurity.visibilitySet(View.VISIBLE)
        }
    }

    private fun showCouponList() {
        if (!isLogin()) return
        // Signed-out users go to login and no coupons are fetched.
        mViewModel.postTaxiCouponInfo { list ->
            couponListPopWindow?.onRefresh(list.toMutableList())
        }
    }

    // ---- ordering ----

    /** Answer of the pre-order check when no car may be called now. */
    fun checkOrder(response: TaxiOrderCheckResponse) {
        val orderNo = response.orderNo
        // An ongoing ride with a known order number wins; otherwise popText is shown, and with
        // neither nothing happens.
        if (response.ongoingCount > 0 && !orderNo.isNullOrEmpty()) {
            gotoRide(orderNo)
        } else if (!response.popText.isNullOrEmpty()) {
            ToastUtil.showToast(response.popText)
        }
    }

    private fun gotoRide(orderNo: String) {
        RouterUtil.navigateTo(mRouter.build("/taxi/ride").withString("order_no", orderNo))
    }

    private fun gotoWebView(url: String) {
        RouterUtil.navigateTo(mRouter.build("/sp/web_container").withString("webUrl", url))
    }

    private fun isLogin(): Boolean {
        // Signed-out users are sent to login with /taxi/order as the page to come back to, and the
        // call returns false.
        if (!LoginLoader.getInstance().isLogin()) {
            RouterUtil.navigateTo(
                mRouter.build(Constans.Router.Home.F_LOGIN).withString("login_skip_path", "/taxi/order")
            )
            return false
        }
        return true
    }

    override fun onDestroyView() {
        // Cancels a pending POI lookup so its answer never reaches a destroyed view.
        disposeJob()
        super.onDestroyView()
    }

    companion object {
        /**
         * The Bundle is used as-is; the map listener reads the arguments later.
         */
        fun newInstance(args: Bundle?): TaxiOrderFragment = TaxiOrderFragment().apply { arguments = args }
    }
}
