/*
 * Lets the user pick a ride address on a map, where the map camera, a list of nearby points of
 * interest and a confirm button all feed one LiveData, the view model's currentAddress. Its
 * observer refreshes the confirm card and, unless movePosition was cleared, recenters the map and
 * searches again. When the camera stops after a drag, a POI lookup runs, and setPoi draws the
 * returned points and areas. It then picks an address by adsorbing to home, business or a saved
 * address, to an area's POI, to a close POI, or by reverse geocoding the map center. A passed-in
 * list of search results starts a view mode that lists them instead, and markers are kept in the
 * view model's polygonMap under string keys until onDestroyView removes them and cancels pending
 * requests.
 */
package com.chaos.taxi.order.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.taxi.R
import com.chaos.taxi.common.model.TaxiBaseEvent
import com.chaos.taxi.common.utils.TaxiLog
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.common.utils.TextWithIconUtil
import com.chaos.taxi.common.utils.setSafe
import com.chaos.taxi.databinding.TaxiAddressSelectFragmentBinding
import com.chaos.taxi.map.model.RouteMarkerStyle
import com.chaos.taxi.map.ui.BaseMapFragment
import com.chaos.taxi.map.ui.BaseMapInterfaceFragment
import com.chaos.taxi.map.ui.BaseMapNewFragment
import com.chaos.taxi.map.util.TaxiLocationUtil
import com.chaos.taxi.order.adapter.PoiAdapter
import com.chaos.taxi.order.event.AddressSelectEvent
import com.chaos.taxi.order.model.PoiPointBean
import com.chaos.taxi.order.model.PoiResponseBean
import com.chaos.taxi.order.viewmodel.TaxiAddressSelectViewModel
import com.chaos.taxi.order.widget.DistanceHintPopupView
import com.fenmemex.map.MapConfig
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.reflect.TypeToken
import com.google.maps.android.PolyUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Address picker screen bound to TaxiAddressSelectViewModel; the map fragment, the POI list and
 * the confirm card all report into mViewModel.currentAddress.
 */
class TaxiAddressSelectFragment : BaseMvvmFragment<TaxiAddressSelectFragmentBinding, TaxiAddressSelectViewModel>() {

    /**
     * Adapter for the POI list; its currentPosition marks the highlighted row, and -1 means no row
     * is highlighted.
     */
    var poiAdapter: PoiAdapter? = null
    /**
     * The active map, either the Google or the Mapbox fragment created in initGoogleOrMapboxMap;
     * null until that runs.
     */
    private var mapView: BaseMapInterfaceFragment? = null
    /**
     * Address passed in the arguments; when set, onMapReady centers on it instead of on the device
     * location.
     */
    var selectedAddress: PointInfoBean? = null
    /**
     * Old address of an existing order; together with a non-empty orderNo it makes the confirm
     * button send a change request instead of returning the address.
     */
    private var changeAddress: PointInfoBean? = null

    /**
     * Handle of the pending reverse geocode; disposeJob cancels it when a drag starts.
     */
    private var deCodeDisposable: Disposable? = null
    /**
     * Handle of the pending POI request; while it is not disposed, list and marker taps are
     * ignored, and disposeJob cancels it when a drag starts.
     */
    private var poiDisposable: Disposable? = null
    /**
     * Distance limit for choosing the first adsorbable POI in setPoi, compared with the POI's
     * distance field; at the default -1 no POI with a non-negative distance qualifies.
     */
    @JvmField
    var poiAdsorbDistance = -1
    @JvmField
    var addressAdsorbDistance = -1
    /**
     * Adsorption state: 0 means no automatic adsorption yet, 1 means the address was just adsorbed
     * to a saved address, 2 means it was adsorbed and then left. Any value above 0 stops
     * adsorptionAddress for the rest of this screen.
     */
    private var autoAdsorptionAddress = 0

    /**
     * Car type id; only special areas whose services list contains this id block a location.
     */
    @JvmField
    var carTypeId: Long = -1L
    /**
     * Order number; when non-empty and changeAddress is set, confirming goes through
     * rideChangeInfo.
     */
    @JvmField
    var orderNo = ""
    /**
     * When true, the next currentAddress emission moves the camera and searches POIs. The observer
     * sets it back to true after every emission, so setting it to false skips exactly one
     * recenter.
     */
    var movePosition = true
    /**
     * Scratch list rebuilt on each adsorptionAddress call: home at index 0, business at index 1,
     * then the saved addresses; the first two may be null.
     */
    private val addressList = mutableListOf<PointInfoBean?>()
    /**
     * Saved addresses parsed from GlobalVarUtils.taxiUsualAddressHis in initData; stays empty when
     * parsing throws.
     */
    private var commonAddress = arrayListOf<PointInfoBean>()
    /**
     * Slot being edited: -1 is the start point, -5 home and -6 business. -2 and any other value
     * select a destination, and values other than -1, -2, -5 and -6 show waypointIndex + 1 in the
     * button text.
     */
    private var waypointIndex = -1
    /**
     * Row of searchResultList highlighted when view mode fills the list.
     */
    private var searchResultIndex = -1
    /**
     * Search results passed in the arguments; a non-empty list together with viewAddress turns on
     * view mode.
     */
    private lateinit var searchResultList: List<AddressBean>
    /**
     * Set to false once the user confirms a result that has several POIs; nothing sets it back, so
     * view mode ends for good.
     */
    private var viewAddress = true

    /**
     * Markers drawn by addViewAddressMarker; they are removed and the list is cleared before each
     * redraw, so at most one such marker stays on the map.
     */
    private val routeAddressMakers: MutableList<Any> = mutableListOf()

    override fun onBindLayout(): Int = R.layout.taxi_address_select_fragment

    override fun initViewObservable() {
        // Every non-null address refreshes the confirm card and center marker, even when the
        // camera is not moved.
        mViewModel.currentAddress.observe(this) {
            if (it != null) {
                setConfirmView(it)
            }

            if (movePosition) {
                it?.latLng?.let { latLng ->
                    mapView?.moveToPosition(latLng, 17.5f)
                    // Passes gestureMove = true so that searchPoi does run; in view mode searchPoi
                    // uses the address itself rather than the camera target.
                    searchPoi(latLng, true, it)
                }
            }
            // Restores the default so that only the emission that followed movePosition = false
            // skips the recenter.
            movePosition = true
        }
    }

    override fun initView() {
        mBinding?.apply {
            // 顶部布局设置padding
            topAddressInputContainer.setPadding(
                0,
                BarUtils.getStatusBarHeight(),
                0,
                TaxiUtils.dpToPx(context, 12f).toInt()
            ) // 下边距12dp
            // Back only closes the screen; topBg additionally posts TaxiBaseEvent(104) before
            // closing.
            ivBack.setOnClickListener {
                pop()
            }
            topBg.setOnClickListener {
                EventBus.getDefault().post(TaxiBaseEvent(104, null))
                pop()
            }
            ivConfirmReset.setOnClickListener {
                resetToCurrentPosition()
            }
            // Opens the highlighted POI's extraContent in the web container; nothing happens when
            // no row is highlighted or the row has no content.
            guideTv2.setOnClickListener {
                val postion = poiAdapter?.currentPosition ?: -1
                val item = poiAdapter?.getItem(postion) as? PoiPointBean
                if (!item?.extraContent.isNullOrEmpty()) {
                    mRouter.build("/sp/web_container")
                        .withString("webUrl", (poiAdapter?.getItem(postion) as? PoiPointBean)?.extraContent)
                        .navigation()
                }
            }
            btnConfirm.setOnClickListener {
                // Tag 1 is set by setSureButtonContent(true) when the lookup for a search result
                // returned several POIs, or a single POI that is not adsorbable.
                val isMultiple = btnConfirm.tag as? Int
                if (isMultiple != 1) {
                    val current = mViewModel.currentAddress.value
                    // Change path for an existing order: the new address must be at least 10 away
                    // from the old one, as computed by calculateDistance.
                    if (orderNo.isNotEmpty() && changeAddress != null) {
                        current?.let {
                            val changeLat = it.latitude?.toFloat()?.toDouble()
                            val changeLng = it.longitude?.toFloat()?.toDouble()
                            val oldLat = changeAddress?.latitude?.toDouble()
                            val oldLng = changeAddress?.longitude?.toDouble()
                            val distance = TaxiUtils.calculateDistance(
                                changeLat,
                                changeLng,
                                oldLat,
                                oldLng,
                            )
                            // For example, a result of 7 shows the hint popup and sends nothing;
                            // 12 goes on to the request.
                            if (distance < 10) {
                                showDistanceHint()
                                return@setOnClickListener
                            }

                            showLoadingView()
                            // The loading view stays up until the change action, which receives
                            // this fragment and the new address, handles the response.
                            mViewModel.rideChangeInfo(orderNo, it, TaxiAddressSelectFragmentChangeAddressAction(this@TaxiAddressSelectFragment, it))
                        }
                    } else {
                        // Normal path: the receiver gets waypointIndex with the address, so it
                        // knows which slot to fill, and the screen closes even when there is no
                        // address.
                        current?.let {
                            EventBus.getDefault().post(
                                AddressSelectEvent(waypointIndex, it)
                            )
                        }
                        pop()
                    }
                } else {
                    // Ambiguous search result: resets the button and leaves view mode, then
                    // re-posts the same address. The observer then runs searchPoi outside view
                    // mode with gestureMove true, so a real POI lookup runs at that point.
                    setSureButtonContent(false)
                    viewAddress = false
                    mViewModel.currentAddress.postValue(mViewModel.currentAddress.value)
                }
            }
            context?.let {
                // The adapter reports a collect flag (2 collect, 3 uncollect) with the row. In
                // view mode the row is looked up in searchResultList; otherwise the row's
                // coordinates are formatted to at most five decimals before collecting.
                poiAdapter = PoiAdapter(it) { isCollected, position, data ->
                    if (viewAddress()) {
                        setViewAddressClick(position, isCollected)
                    } else {
                        val pointInfoBean = PointInfoBean().apply {
                            latitude =
                                TaxiUtils.formatMax5Decimal(data.latitude?.toString()).toFloat()
                            longitude =
                                TaxiUtils.formatMax5Decimal(data.longitude?.toString()).toFloat()
                            shortAddress = data.displayName
                            longAddress = data.displayLongAddress
                        }
                        collectAddress(pointInfoBean, isCollected, position)
                    }
                }
                // In view mode a tap selects the search result at that row; otherwise it selects
                // the POI, unless a POI request is still running and about to replace the list.
                poiAdapter?.setOnItemClickListener { adapter, view, position ->
                    if (viewAddress()) {
                        setViewAddressClick(position)
                        return@setOnItemClickListener
                    }
                    if (poiDisposable?.isDisposed == false) {
                        return@setOnItemClickListener
                    }
                    selectedPoi(position)
                }
                rvPoi.adapter = poiAdapter
                rvPoi.layoutManager = LinearLayoutManager(it)
            }
        }
    }

    private fun initGoogleOrMapboxMap() {
        // The map child is added only once; when the fragment is recreated, the existing child is
        // found and nothing is added again.
        if (childFragmentManager.findFragmentById(R.id.mapFragmentContainer) == null) {
            // Mapbox is used only when the remote switch reads "on" and the build flavor is
            // MAPBOX; otherwise the Google map is used.
            val isMapBox = FirebaseHelper.getInstance()
                .getValue("GoNowChangeGoogleMapMapBoxSwitch").asString() == "on"
                && MapConfig.getInstance().flavor == MapConfig.Flavor.MAPBOX

            val mapNewFragment = if (isMapBox) {
                BaseMapNewFragment().also {
                    initMap(it)
                }
            } else {
                BaseMapFragment().also {
                    initMap(it)
                }
            }

            // Skips the commit once the state is saved, because committing then throws
            // IllegalStateException; in that case mapView is set but the fragment is never shown.
            childFragmentManager
                .takeIf { !it.isStateSaved }
                ?.beginTransaction()
                ?.replace(R.id.mapFragmentContainer, mapNewFragment)
                ?.commit()
        }
    }

    /**
     * Stores the map as mapView before it is attached, so any map call made before onMapReady goes
     * to a map that is not ready yet.
     */
    private fun initMap(mapFragment: BaseMapInterfaceFragment) {
        mapView = mapFragment
        mapFragment.setListener(object : BaseMapInterfaceFragment.MapListener {
            // On ready, the map either centers on the preset address or on the device location,
            // and zoom is limited to the range 0 to 19.
            override fun onMapReady() {
                clearStatus()
                mapFragment.enableMyLocation(true)
                mapFragment.setMinMaxZoomPreference(0.0, 19.0)
                if (selectedAddress != null) {
                    val latLng = selectedAddress?.latLng
                    mapView?.moveToPosition(latLng, 17.5f)
                    // Special areas are loaded before the address is posted, so the
                    // isInsideSpecialAoi check in setConfirmView already sees them.
                    searchSpecialAoi(latLng) {
                        mViewModel.currentAddress.postValue(selectedAddress)
                        setViewAddressData()
                    }
                } else {
                    resetToCurrentPosition()
                }
            }
            // At the start of a user drag, pending lookups are cancelled and the center marker
            // switches to its moving style: 4 for destinations and waypoints, 2 for start, home
            // and business.
            override fun onCameraMoveStarted() {
                if (viewAddress()) return
                if (mapFragment.gestureMoveTag) {
                    disposeJob()
                    val markerStyle =
                        if (waypointIndex != -1 && !isHomeBusiness()) {
                            4
                        } else {
                            2
                        }
                    mapFragment.setCenterMarkerStyle(markerStyle)
                }
            }

            override fun onCameraIdled(target: LatLng, isGestureMove: Boolean) {
                if (viewAddress()) return
                val mapFragment = mapView
                // After a user drag, the next address emission must not move the camera back to
                // the address.
                if (mapFragment != null && mapFragment.gestureMoveTag) {
                    movePosition = false
                }

                // Inside a blocking area isInsideSpecialAoi has already shown the unavailable
                // state, so no POI search runs.
                if (isGestureMove && isInsideSpecialAoi(target)) {
                    return
                }
                searchPoi(target, isGestureMove)
            }

            // Tags come from the markers drawn here: "poi_N" is row N of the POI list, and
            // "marker_home" and "marker_company" come from addHomeAndCompanyMarker.
            override fun onMarkerClicked(marker: Any) {
                var tag = ""
                if (marker is Marker && marker.tag is String) {
                    tag = marker.tag as String
                }
                if (marker is com.fenmemex.map.PointInfoBean && marker.tag is String) {
                    tag = marker.tag as String
                }
                if (tag.contains("poi_")) {
                    if (poiDisposable?.isDisposed == false) {
                        return
                    }
                    // Tapping a POI after an automatic adsorption marks that adsorption as left,
                    // which restores the normal marker title.
                    if (autoAdsorptionAddress == 1) {
                        autoAdsorptionAddress = 2
                    }
                    val position = tag.replace("poi_", "")
                    // For example, tag "poi_3" selects row 3.
                    selectedPoi(position.toInt())
                }

                // Home and business markers set the address directly, with the camera moved here
                // rather than by the observer.
                if (tag == "marker_home") {
                    mViewModel.home?.let {
                        movePosition = false
                        mapView?.moveToPosition2(it.latLng) {}
                        mViewModel.currentAddress.postValue(it)
                    }
                    return
                }
                if (tag == "marker_company") {
                    mViewModel.business?.let {
                        movePosition = false
                        mapView?.moveToPosition2(it.latLng) {}
                        mViewModel.currentAddress.postValue(it)
                    }
                }
            }
        })
    }

    override fun initData() {
        arguments?.apply {
            // Missing arguments give null addresses, -1 indexes and an empty result list.
            selectedAddress = getSerializable("selected_address_info") as PointInfoBean?
            changeAddress = getSerializable("change_address_info") as PointInfoBean?
            waypointIndex = getInt("waypoint_index", -1)
            searchResultIndex = getInt("address_index", -1)
            // A missing list becomes empty, which keeps view mode off.
            searchResultList = getParcelableArrayList<AddressBean>("waypoint_list") ?: ArrayList()
            // setView runs only when arguments are present, so the map is created only in that
            // case.
            setView()
        }

        try {
            // Parse failures are only printed, leaving commonAddress empty.
            commonAddress =
                GsonUtils.fromJson<ArrayList<PointInfoBean>>(
                    GlobalVarUtils.taxiUsualAddressHis,
                    object : TypeToken<ArrayList<PointInfoBean>>() {}.type
                ) ?: arrayListOf()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the map, shows the single-address button texts and schedules the home and business
     * markers.
     */
    private fun setView() {
        initGoogleOrMapboxMap()
        setSureButtonContent(false)
        initCollectAddress()
    }

    /**
     * Fills the confirm card and center marker for an address, unless the address lies in a
     * blocking area.
     */
    private fun setConfirmView(current: PointInfoBean) {
        mBinding?.apply {
            context?.let {
                // Leaves the unavailable state set by isInsideSpecialAoi in place, including the
                // disabled button.
                if (isInsideSpecialAoi(current.latLng)) {
                    return
                }
                guideTv2.text = TextWithIconUtil.htmlTextWithIcons(
                    it, it.getString(R.string.taxi_point_guide_04),
                    mapOf("arrow" to R.mipmap.ic_taxi_guide_arrow),
                    TaxiUtils.dpToPx(it, 12f).toInt()
                )
                tvConfirmShortAddress.text = current.shortAddress ?: ""
                tvConfirmLongAddress.text = current.longAddress ?: ""
                // The adsorption title replaces the start or destination title only while
                // autoAdsorptionAddress is 1; home and business always use their own titles.
                val title = when (waypointIndex) {
                    -1 -> if(autoAdsorptionAddress == 1) it.getString(R.string.order_usual_single_address_title) else it.getString(R.string.start_address_select_marker_title)
                    -5 -> it.getString(R.string.taxi_address_set_title_home)
                    -6 -> it.getString(R.string.taxi_address_set_title_business)
                    else -> if(autoAdsorptionAddress == 1) it.getString(R.string.order_usual_single_address_title) else it.getString(R.string.end_address_select_marker_title)
                }
                mapView?.setCenterMarkerText(title, current.shortAddress ?: "")

                // Center marker style 1 is used for destinations and waypoints and style 5 for
                // start, home and business; view mode leaves the style unchanged.
                if (waypointIndex != -1 && !isHomeBusiness()) {
                    if(!viewAddress()) mapView?.setCenterMarkerStyle(1)
                } else {
                    if(!viewAddress()) mapView?.setCenterMarkerStyle(5)
                }
                // Clears any earlier area warning and enables the confirm button.
                mBinding?.tvAoiDisableTip?.visibility = View.GONE
                setSureButtonEnabled()
            }
        }
    }

    private fun setSureButtonEnabled(enable: Boolean = true) {
        mBinding?.btnConfirm?.isEnabled = enable
    }

    private fun isInsideSpecialAoi(latLng: LatLng?): Boolean {
        // Home and business picking is never blocked; a null location is never blocked either.
        if (isHomeBusiness()) return false
        latLng ?: return false
        // Removes the markers under "poi_special" and asks the map to remove polygons keyed
        // "aoi_special" before checking again.
        clearSpecialPolygons("aoi_special")
        val specialAoiList =
            mViewModel.specialAoiList.filter { it.services?.any { service -> service == carTypeId } == true }
        specialAoiList.forEach { specialAoi ->
            if (PolyUtil.containsLocation(latLng, specialAoi.decodeAreasList, false)) {
                TaxiLog.e("LoggingInterceptor", "isInsideSpecialAoi")
                setPointSelectorUnavailable(specialAoi.tips ?: "")
                showSpecialAoi(specialAoi.decodeAreasList)
                return true
            }
        }
        return false
    }

    /**
     * Shows the unavailable marker text and the area's tip, and disables confirming.
     */
    private fun setPointSelectorUnavailable(str: String) {
        if(!viewAddress()) mapView?.setCenterMarkerStyle(3)
        val title = if (waypointIndex == -1) {
            context?.getString(R.string.start_address_select_marker_title)
        } else {
            context?.getString(R.string.end_address_select_marker_title)
        }
        mapView?.setCenterMarkerText(title ?: "", context?.getString(R.string.taxi_point_unavailable) ?: "")
        mBinding?.tvAoiDisableTip?.visibility = View.VISIBLE
        mBinding?.tvAoiDisableTip?.text = str
        mBinding?.tvAoiDisableTip?.isSelected = true
        setSureButtonEnabled(false)
    }

    /**
     * Centers on the last known location at zoom 18. Outside view mode it searches POIs there,
     * because the camera move is not a gesture and onCameraIdled would skip the search.
     */
    private fun resetToCurrentPosition() {
        mapView?.getLastLocation {
            movePosition = false
            mapView?.moveToPosition2(it, 18f) {}
            if(!viewAddress()) searchPoi(it, true)
        }
    }

    /**
     * Always calls back exactly once: with the geocoded address on success, or with only the
     * target coordinates on failure.
     */
    private fun deCodeLaLn(target: LatLng, callback: (PointInfoBean) -> Unit) {
        deCodeDisposable =
            TaxiLocationUtil.deCodeLatLng(this, target, object : LocationUtils.LocationCallBack {
                override fun onSuc(bean: AddressBean) {
                    callback(PointInfoBean.constructBean(bean))
                }

                override fun onFail(msg: String?) {
                    callback(PointInfoBean().apply {
                        latitude = target.latitude.toFloat()
                        longitude = target.longitude.toFloat()
                    })
                }
            })
    }

    /**
     * Highlights POI row postion, hides its map marker, scrolls the list to it and makes it the
     * current address.
     */
    private fun selectedPoi(postion: Int) {
        hintPoint(postion)
        poiAdapter?.currentPosition = postion
        val currentPoi = poiAdapter?.data?.get(postion)
        mBinding?.rvPoi?.smoothScrollToPosition(postion)
        currentPoi?.let {
            // The guide link shows only for a start point whose POI has extraType 1 and non-empty
            // extraContent.
            mBinding?.lyGuide?.visibility =
                if (it.extraType == 1 && !it.extraContent.isNullOrEmpty() && waypointIndex == -1) View.VISIBLE else View.GONE
            // A POI without coordinates stays highlighted, but the current address is left
            // unchanged.
            if (it.latitude == null || it.longitude == null) return
            val latlng = LatLng(it.latitude!!, it.longitude!!)
            // The camera is moved here, so the observer must not move it again or search again.
            movePosition = false
            mapView?.moveToPosition2(latlng) {}
            val value = PointInfoBean().apply {
                id = it.id?.toString()
                shortAddress = it.displayName
                longAddress = it.displayLongAddress
                latitude = it.latitude!!.toFloat()
                longitude = it.longitude!!.toFloat()
            }
            mViewModel.currentAddress.postValue(value)
        }
    }

    /**
     * Selects or collects search result position. A result that carries coordinates is used
     * directly; otherwise its details are loaded by place_id behind a loading view.
     */
    private fun setViewAddressClick(position: Int, isCollected: Int = 0) {
        if (poiDisposable?.isDisposed == false) {
            return
        }
        val item = searchResultList.getOrNull(position)
        if (item != null && item.longitude.isNotEmpty() && item.latitude.isNotEmpty()) {
            PointInfoBean.constructBean(item).apply {
                if (this.isValid()) {
                    // Flags 2 and 3 only collect or uncollect the address and do not change the
                    // selection.
                    if (isCollected == 2 || isCollected == 3) {
                        collectAddress(this, isCollected, position)
                        return
                    }
                    // The observer recenters on the result and, since view mode is on, calls
                    // searchPoiForResult for it.
                    movePosition = true
                    poiAdapter?.currentPosition = position
                    mViewModel.currentAddress.postValue(this)
                }
            }
        } else if (viewOwnerLife()) {
            showLoadingView()
            TaxiLocationUtil.getLocationDetail(
                viewLifecycleOwner,
                item?.place_id ?: "",
                object : TaxiLocationUtil.LocationDetailCallback {
                    override fun onResult(bean: PointInfoBean?) {
                        dismissLoadingDialog()
                        // A null result only hides the loading view.
                        bean ?: return
                        if (isCollected == 2 || isCollected == 3) {
                            collectAddress(bean, isCollected, position)
                            return
                        }
                        movePosition = true
                        poiAdapter?.currentPosition = position
                        mViewModel.currentAddress.postValue(bean)
                    }
                }
            )
        }
    }

    /**
     * Fills the list with each result's name and place_id only. Rows line up with searchResultList
     * by position, which setViewAddressClick relies on.
     */
    internal fun setViewAddressData() {
        if (viewAddress()) {
            poiAdapter?.currentPosition = searchResultIndex
            searchResultList.forEach {
                poiAdapter?.addData(
                    PoiPointBean().apply {
                        place_id = it.place_id
                        displayName = it.addressShort
                    }
                )
            }
            mBinding?.rvPoi?.smoothScrollToPosition(searchResultIndex)
        }
    }

    private fun initCollectAddress() {
        // repeatOnLifecycle reruns the block every time the view reaches STARTED, so the home and
        // business markers are redrawn after each stop and start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                addHomeAndCompanyMarker(mViewModel.home?.latLng, mViewModel.home?.shortAddress ?: "", "poi_home")
                addHomeAndCompanyMarker(mViewModel.business?.latLng, mViewModel.business?.shortAddress ?: "", "poi_company")
            }
        }
    }

    /**
     * Flag 2 saves the address and flag 3 removes it; any other flag does nothing. Both callbacks
     * post TaxiBaseEvent(105).
     */
    internal fun collectAddress(bean: PointInfoBean, isCollected: Int, position: Int) {
        if (isCollected == 2) {
            mViewModel.collectAddress(bean) {
                dismissLoadingDialog()
                EventBus.getDefault().post(TaxiBaseEvent(105, null))
            }
        }
        if (isCollected == 3) {
            mViewModel.unCollectAddress(bean) {
                dismissLoadingDialog()
                EventBus.getDefault().post(TaxiBaseEvent(105, null))
            }
        }
    }

    /**
     * True when the home (-5) or business (-6) slot is being set.
     */
    private fun isHomeBusiness() = waypointIndex == -5 || waypointIndex == -6
    /**
     * View mode is on while search results were passed and the user has not left it by confirming
     * an ambiguous result.
     */
    private fun viewAddress() = searchResultList.isNotEmpty() && viewAddress

    /**
     * Marks a search result on the map and asks for POIs around it to decide between the single
     * and the multiple confirm button.
     */
    private fun searchPoiForResult(bean: PointInfoBean) {
        addViewAddressMarker(bean)
        showLoadingView()
        // Type 1 searches for a start point and type 2 for any other slot; searchPoi uses the same
        // mapping.
        val type = if (waypointIndex == -1) 1 else 2
        poiDisposable = mViewModel.getPoiPoint(
            type,
            bean.latitude?.toFloat()?.toDouble(),
            bean.longitude?.toFloat()?.toDouble()
        ) {
            dismissLoadingDialog()
            it?.apply {
                // No POIs keeps the single-address button.
                if (poi?.isEmpty() == true) {
                    setSureButtonContent(false)
                    return@apply
                }
                // Exactly one POI that is adsorbable moves the bean's coordinates onto it in place
                // and keeps the single button. Several POIs, a single non-adsorbable POI or a null
                // list switch to the multiple button.
                val lastPoiPointInfo = poi?.firstOrNull { it.adsorbEnable == 1 }
                if (lastPoiPointInfo != null && poi?.size == 1) {
                    bean.latitude = lastPoiPointInfo.latitude?.toFloat()
                    bean.longitude = lastPoiPointInfo.longitude?.toFloat()
                    setSureButtonContent(false)
                } else {
                    setSureButtonContent(true)
                }
            }
        }
    }


    /**
     * Replaces the single view-mode address marker, using the start style for start, home and
     * business and the end style for the other slots.
     */
    private fun addViewAddressMarker(pointInfoBean: PointInfoBean) {
        routeAddressMakers.forEach {
            mapView?.reMoveMarker(it)
        }
        routeAddressMakers.clear()
        mapView?.apply {
            when (waypointIndex) {
                -5, -6, -1 -> {
                    addRouteAddressMarker(
                        pointInfoBean.latLng,
                        pointInfoBean.shortAddress ?: "",
                        RouteMarkerStyle.ORDER_END_START,
                        "tag_order_single_start"
                    )?.let { marker ->
                        routeAddressMakers.add(marker)
                    }
                }
                else -> {
                    addRouteAddressMarker(
                        pointInfoBean.latLng,
                        pointInfoBean.shortAddress ?: "",
                        RouteMarkerStyle.ORDER_END_END,
                        "tag_order_end"
                    )?.let { marker ->
                        routeAddressMakers.add(marker)
                    }
                }
            }
        }
    }

    /**
     * Sets the confirm and hint texts per slot and stores 1 or 0 in the button tag, which the
     * confirm click reads.
     */
    private fun setSureButtonContent(multiplePoi: Boolean) {
        mBinding?.apply {
            val context = context ?: return
            btnConfirm.tag = if (multiplePoi) 1 else 0
            when (waypointIndex) {
                -1 -> {
                    tvPoint.setBackgroundResource(R.mipmap.ic_address_end)
                    if (multiplePoi) {
                        btnConfirm.text = context.getString(R.string.taxi_text_common_12)
                        editAddress.text = context.getString(R.string.taxi_text_common_12)
                    } else {
                        btnConfirm.text = context.getString(R.string.confirm_start_address_btn_text)
                        editAddress.text = context.getString(R.string.start_address_select_hint_text)
                    }
                }
                -2 -> {
                    if (multiplePoi) {
                        btnConfirm.text = context.getString(R.string.taxi_text_common_13)
                        editAddress.text = context.getString(R.string.taxi_text_common_13)
                    } else {
                        tvPoint.setBackgroundResource(R.mipmap.ic_address_select)
                        btnConfirm.text = context.getString(R.string.confirm_end_address_btn_text)
                        editAddress.text = context.getString(R.string.address_select_add_04)
                    }
                }
                -5 -> {
                    tvPoint.setBackgroundResource(R.mipmap.ic_address_end)
                    if (multiplePoi) {
                        btnConfirm.text = context.getString(R.string.taxi_text_common_25)
                        editAddress.text = context.getString(R.string.taxi_text_common_25)
                    } else {
                        btnConfirm.text = context.getString(R.string.confirm_home_address_btn_text)
                        editAddress.text =
                            context.getString(R.string.confirm_home_address_hint)
                    }
                }
                -6 -> {
                    tvPoint.setBackgroundResource(R.mipmap.ic_address_end)
                    if (multiplePoi) {
                        btnConfirm.text = context.getString(R.string.taxi_text_common_25)
                        editAddress.text = context.getString(R.string.taxi_text_common_25)
                    } else {
                        btnConfirm.text = context.getString(R.string.confirm_business_address_btn_text)
                        editAddress.text =
                            context.getString(R.string.confirm_business_address_hint)
                    }
                }
                else -> {
                    if (multiplePoi) {
                        btnConfirm.text = context.getString(R.string.taxi_text_common_13)
                        editAddress.text = context.getString(R.string.taxi_text_common_13)
                    } else {
                        tvPoint.setBackgroundResource(R.drawable.ic_address_wayponits)
                        btnConfirm.text =
                            context.getString(R.string.address_select_add_06, this@TaxiAddressSelectFragment.waypointIndex + 1)
                        editAddress.text =
                            context.getString(R.string.address_select_add_05, this@TaxiAddressSelectFragment.waypointIndex + 1)
                    }
                }
            }
        }
    }

    /**
     * Starts a POI lookup at a camera target and hands the result to setPoi; currentAddress is
     * used only in view mode.
     */
    private fun searchPoi(
        target: LatLng,
        gestureMove: Boolean,
        currentAddress: PointInfoBean? = null
    ) {
        // In view mode, camera targets are ignored and only an address from the observer is looked
        // up.
        if (viewAddress()) {
            currentAddress?.let { searchPoiForResult(it) }
            return
        }
        // Moves without a gesture, such as moving to a chosen POI, trigger no lookup, which keeps
        // a selection from starting a new search.
        if (!gestureMove) {
            return
        }
        // Confirming stays disabled until setPoi or setConfirmView enables it again.
        setSureButtonEnabled(false)
        val searchType = if (waypointIndex == -1) 1 else 2
        poiDisposable = mViewModel.getPoiPoint(searchType, target.latitude, target.longitude) {
            it?.apply {
                // When the response has an adsorbable POI of type 2, a reverse geocode of the
                // target runs first, and setPoi is then called with the same target and response.
                val lastPoiPointInfo =
                    poi?.firstOrNull { it.adsorbEnable == 1 && it.type == 2 }
                if (lastPoiPointInfo != null) {
                    deCodeLaLn(target) { address ->
                        setPoi(target, this)
                    }
                } else {
                    setPoi(target, this)
                }
            }
        }
    }

    /**
     * Shows the lookup result and picks the address. The priority is a saved address within
     * addressAdsorbDistance, then the adsorbable POI of an area containing the target, then the
     * first adsorbable POI within poiAdsorbDistance, and otherwise the reverse geocoded target.
     */
    internal fun setPoi(target: LatLng, poiResponse: PoiResponseBean) {
        poiAdapter?.currentPosition = -1
        var selectedPoi = -1
        mBinding?.lyGuide?.visibility = View.GONE
        // Replaces the list and clears the highlight before any selection is made.
        poiAdapter?.setNewData(poiResponse.poi)

        // Removes the old POI markers and recommended polygons and resets the hidden marker index,
        // so hintPoint does not touch markers that are gone.
        clearPolygons("aoi_recommended")
        val markerList =
            mViewModel.polygonMap.getOrPut("poi_recommended") { mutableListOf() } as MutableList<Any>
        markerList.clear()
        poiResponse.poi?.forEachIndexed { index, pointInfoBean ->
            if (pointInfoBean.latitude == null || pointInfoBean.longitude == null) {
                return@forEachIndexed
            }
            val latlng = LatLng(pointInfoBean.latitude!!, pointInfoBean.longitude!!)
            // Start, home and business use the pick icon and prefix; other slots use the red icon
            // and the "drop_" prefix.
            val isPickType = waypointIndex == -1 || isHomeBusiness()
            mapView?.addRouteMarker(
                latlng,
                if (isPickType) {
                    R.mipmap.ic_taxi_poi_point
                } else {
                    R.mipmap.ic_taxi_poi_point_red
                },
                0.5f,
                0.5f
            )?.let {
                markerList.add(it)
            }
            mapView?.addRouteAddressMarker(
                latlng,
                "${if (isPickType) "pick_" else "drop_"}${pointInfoBean.displayName}",
                RouteMarkerStyle.POI_RECOMMEND,
                "poi_$index",
                0f,
                0.5f
            )?.let {
                markerList.add(it)
            }
        }

        var hasAddressInside = false
        var adsorptionPoiIndex = -1
        // Every area is drawn. Areas with selectionMode 1 are checked in order until one contains
        // the target, and each check overwrites adsorptionPoiIndex with the first adsorbable POI
        // whose aoiId matches that area.
        poiResponse.aoi?.forEachIndexed { i, aoi ->
            aoi.wktPolygon?.apply {
                val aoiPolygonFixedLinePoint =
                    TaxiUtils.decode(this)
                mapView?.addPolygon(
                    aoiPolygonFixedLinePoint,
                    "#79CBCB",
                    "#79CBCB",
                    "#2679CBCB",
                    "aoi_recommended_$i"
                )
                if (aoi.selectionMode == 1 && !hasAddressInside) {
                    hasAddressInside =
                        PolyUtil.containsLocation(target, aoiPolygonFixedLinePoint, false)
                    adsorptionPoiIndex =
                        poiResponse.poi?.indexOfFirst { it.adsorbEnable == 1 && it.aoiId == aoi.id }
                            ?: -1
                }
            }
        }

        // Adsorbing to a saved address wins over everything else and ends the method; the observer
        // skips the recenter because the camera is moved here.
        adsorptionAddress(target)?.apply {
            autoAdsorptionAddress = 1
            movePosition = false
            mapView?.moveToPosition2(this.latLng) {}
            mViewModel.currentAddress.postValue(this)
            return
        }
        // Any later search after an automatic adsorption marks it as left.
        if (autoAdsorptionAddress == 1) {
            autoAdsorptionAddress = 2
        }

        if (hasAddressInside && adsorptionPoiIndex != -1) {
            selectedPoi(adsorptionPoiIndex)
        } else {
            // For example, with poiAdsorbDistance 50, a first adsorbable POI at distance 30 is
            // selected, while one at 80 falls back to reverse geocoding the target.
            selectedPoi =
                poiResponse.poi?.indexOfFirst { it.adsorbEnable == 1 }
                    ?: -1
            val poi = poiResponse.poi?.getOrNull(selectedPoi)
            if (poi != null && poi.distance <= poiAdsorbDistance) {
                selectedPoi(selectedPoi)
            } else {
                deCodeLaLn(target) {
                    movePosition = false
                    mViewModel.currentAddress.postValue(it)
                }
            }
        }
    }

    /**
     * Redraws the home or business marker under key, removing the previous one first; a null
     * location only removes it.
     */
    private fun addHomeAndCompanyMarker(
        latLng: LatLng?,
        name: String,
        key: String,
    ) {
        val markerList = mViewModel.polygonMap[key] as? MutableList<Any>
        markerList?.apply {
            forEach {
                mapView?.reMoveMarker(it)
            }
            clear()
        }
        if (latLng == null) return
        val poiMarkerList =
            mViewModel.polygonMap.getOrPut(key) { mutableListOf() } as MutableList<Any>
        // The marker tag is marker_home or marker_company, which onMarkerClicked matches.
        mapView?.addRouteAddressMarker(
            latLng, name,
            RouteMarkerStyle.POI_HOME,
            if (key == "poi_home") {
                "marker_home"
            } else {
                "marker_company"
            },
            0.5f,
            1f,
            if (key == "poi_home") {
                R.mipmap.ic_taxi_home_point
            } else {
                R.mipmap.ic_taxi_company_point
            }
        )?.let {
            poiMarkerList.add(it)
        }
    }

    /**
     * Returns the nearest of home, business and saved addresses within addressAdsorbDistance, or
     * null. It also returns null for home or business slots and after any earlier adsorption.
     */
    private fun adsorptionAddress(target: LatLng): PointInfoBean? {
        if (isHomeBusiness()) {
            return null
        }
        if(autoAdsorptionAddress > 0) {
            return null
        }
        addressList.clear()
        addressList.add(0, mViewModel.home)
        addressList.add(1, mViewModel.business)
        addressList.addAll(commonAddress)
        // Starts above any real distance, so the first address within the limit always becomes the
        // candidate.
        var tempMin = Float.MAX_VALUE
        var target2: PointInfoBean? = null
        addressList.forEachIndexed { index, target1 ->
            if (target1 == null) {
                return@forEachIndexed
            }
            val distance = TaxiUtils.calculateDistance(
                target.latitude,
                target.longitude,
                target1.latitude?.toFloat()?.toDouble(),
                target1.longitude?.toFloat()?.toDouble()
            )
            if (distance <= addressAdsorbDistance && distance < tempMin) {
                target2 = target1
                tempMin = distance
            }
            // After home and business are checked, a match among them is returned at once, so
            // saved addresses count only when neither is in range. For example, home at 40, a
            // saved address at 10 and a limit of 50 return home.
            if (index == 1) {
                if (target2 != null) {
                    return target2
                }
            }
        }
        return target2
    }

    /**
     * Shows again the marker hidden by the previous selection, then hides the label marker tagged
     * "poi_<pos>" and remembers its list position in hideMarkerIndex.
     */
    private fun hintPoint(pos: Int) {
        val markerList =
            mViewModel.polygonMap["poi_recommended"] as? MutableList<Any>

        if (mViewModel.hideMarkerIndex != -1 && markerList != null) {
            markerList.getOrNull(mViewModel.hideMarkerIndex)?.let {
                // A Google Marker is only made visible again; a Mapbox Symbol was removed, so it
                // is recreated and the new object is written back at the same list position.
                if (it is Marker) {
                    it.isVisible = true
                }
                if (it is Symbol) {
                    mapView?.getMapBoxPointInfoBean(it)?.let { i ->
                        mapView?.addNewPoint(i)?.let { marker ->
                            markerList.setSafe(
                                mViewModel.hideMarkerIndex,
                                marker
                            )
                        }
                    }
                }
            }
        }
        // Stops at the first marker whose tag matches, so only one marker is hidden at a time.
        markerList?.forEachIndexed { index, it ->
            if (it is Marker) {
                if (it.tag != null) {
                    val tag = it.tag as String
                    val position = tag.replace("poi_", "")
                    if (pos == position.toInt()) {
                        mViewModel.hideMarkerIndex = index
                        it.isVisible = false
                        return
                    }
                }
            }
            // A Mapbox Symbol is removed from the map rather than hidden, and its entry stays in
            // the list for the restore step above.
            if (it is Symbol) {
                mapView?.getMapBoxPointInfoBean(it)?.let { i ->
                    if (i.tag != null) {
                        val tag = i.tag as String
                        val position = tag.replace("poi_", "")
                        if (pos == position.toInt()) {
                            mViewModel.hideMarkerIndex = index
                            mapView?.reMoveMarker(it)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the special areas near target, then calls callback; a null target calls it at once.
     */
    private fun searchSpecialAoi(target: LatLng?, callback: () -> Unit) {
        target ?: let {
            callback()
            return
        }
        mViewModel.getSpecialAoi(
            target.latitude,
            target.longitude
        ) {
            callback()
        }
    }

    private fun showSpecialAoi(decodeAreasList: List<LatLng>) {
        // Drops the references to the earlier special-area markers; isInsideSpecialAoi removes
        // them from the map through clearSpecialPolygons before this is called.
        val markerListMapKey = "poi_special"
        val markerList =
            mViewModel.polygonMap.getOrPut(markerListMapKey) { mutableListOf() } as MutableList<Any>
        markerList.clear()
        // The no-entry icon is placed at the centroid of the area's outline.
        val latLng = TaxiUtils.computePolygonCentroid(decodeAreasList)

        mapView?.addRouteMarker(
            latLng,
            R.mipmap.ic_taxi_no_thoroughfare,
            0.5f,
            0.5f
        )?.let {
            markerList.add(it)
        }
        // The timestamp makes each drawn special polygon's key unique.
        mapView?.addPolygon(decodeAreasList, "#FC2040", "#FC2040", "#1AFC2040", "aoi_special_${System.currentTimeMillis()}", 0f, true)
    }

    /**
     * Removes the special-area markers and asks the map to remove polygons for forKey; the default
     * empty key is what onDestroyView passes.
     */
    private fun clearSpecialPolygons(forKey: String = "") {
        val markerList = mViewModel.polygonMap["poi_special"] as? MutableList<Any>
        markerList?.apply {
            forEach {
                mapView?.reMoveMarker(it)
            }
            clear()
        }
        mapView?.removePolygon(forKey)
    }

    /**
     * Same as clearSpecialPolygons for the recommended POI markers; it also resets hideMarkerIndex
     * so hintPoint does not restore a marker that is gone.
     */
    private fun clearPolygons(forKey: String = "") {
        val markerList = mViewModel.polygonMap["poi_recommended"] as? MutableList<Any>
        markerList?.apply {
            forEach {
                mapView?.reMoveMarker(it)
            }
            clear()
        }
        mapView?.removePolygon(forKey)
        mViewModel.hideMarkerIndex = -1
    }

    // 关闭任务
    private fun disposeJob() {
        // Only requests still running are disposed; both handles are kept after disposal.
        if (deCodeDisposable?.isDisposed == false) {
            deCodeDisposable?.dispose()
        }
        if (poiDisposable?.isDisposed == false) {
            poiDisposable?.dispose()
        }
    }

    /**
     * Warns that the new address is too close to the old one. The popup cannot be closed by an
     * outside touch or the back key, only from its own button.
     */
    private fun showDistanceHint() {
        context?.let {
            XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(
                    DistanceHintPopupView(
                        context = it,
                        subtitle = it.getString(R.string.taxi_ride_change_05),
                        title = it.getString(R.string.taxi_ride_change_01),
                        centerBtn = it.getString(R.string.taxi_ride_change_04),
                        onClickListener = object : DistanceHintPopupView.OnClickListener {
                            override fun onCancel() {}

                            override fun onConfirm() {}
                        }
                    )
                )
                .show()
        }
    }

    /**
     * True while the fragment is attached and its view lifecycle is at least CREATED.
     */
    private fun viewOwnerLife() =
        isAdded && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    override fun enableSimplebar(): Boolean = false

    /**
     * Removes the POI and special-area markers while mapView is still referenced, and cancels
     * pending lookups so their callbacks do not touch a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears GlobalVarUtils.sessionToken each time this view is destroyed.
        GlobalVarUtils.sessionToken = ""
        clearPolygons()
        clearSpecialPolygons()
        disposeJob()
    }
}
