/*
 * The screen state flows through the view model's currentAddress. A map-ready start, a gesture
 * stop on the map or a jump to the device location posts a new address there. The observer then
 * fills the confirm card, sets the pin text and enables confirm only for a valid point. Confirm
 * sends that address with addressType to createHomeBusinessAddress. homeBusinessEvent answers with
 * a result; result 1 broadcasts the change and closes the page. poiDisposable is shared by every
 * lookup: a new lookup cancels the older one, and onDestroyView cancels the last.
 */
package com.chaos.taxi.order.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.R
import com.chaos.taxi.common.model.TaxiBaseEvent
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.databinding.TaxiAddressSetFragmentBinding
import com.chaos.taxi.map.ui.BaseMapFragment
import com.chaos.taxi.map.ui.BaseMapInterfaceFragment
import com.chaos.taxi.map.ui.BaseMapNewFragment
import com.chaos.taxi.order.viewmodel.TaxiAddressSelectViewModel
import com.fenmemex.map.MapConfig
import com.google.android.gms.maps.model.LatLng
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * Sets the home (address_type 0) or company (address_type 1) address on the map: the pin in the
 * middle names the nearest POI, the search field opens the address search for the same slot, and
 * confirm saves the point. A saved address is announced with TaxiBaseEvent(1).
 *
 * Arguments: address_type (Int, 0 home, 1 company), hb_address_info (PointInfoBean, the current
 * address, where the map starts).
 */
@Route(path = "/taxi/addressSet")
class TaxiAddressSetFragment : BaseMvvmFragment<TaxiAddressSetFragmentBinding, TaxiAddressSelectViewModel>() {

    /**
     * Set in initMap, either to the map fragment found after recreation or to a new one; every use
     * goes through ?., so the calls do nothing before that.
     */
    private var mapView: BaseMapInterfaceFragment? = null
    /**
     * 0 selects the home slot, any other value the company slot; it also picks waypoint_index -5
     * or -6 for the search page.
     */
    private var addressType = 0
    private var initAddress: PointInfoBean? = null
    /**
     * Holds only the newest POI lookup.
     */
    private var poiDisposable: Disposable? = null

    override fun onBindLayout(): Int = R.layout.taxi_address_set_fragment

    override fun onBindViewModel(): Class<TaxiAddressSelectViewModel> = TaxiAddressSelectViewModel::class.java

    override fun enableSimplebar(): Boolean = false

    override fun initView() {
        clearStatus()
        TaxiUtils.setStatusBarIconColor(activity, true)
        // Missing arguments fall back to 0, the home slot.
        addressType = arguments?.getInt("address_type", 0) ?: 0
        // as? yields null when the argument is absent or of another type; the map then starts at
        // the device location.
        initAddress = arguments?.getSerializable("hb_address_info") as? PointInfoBean
        mBinding?.run {
            recycler.visibilitySet(View.GONE)
            skeletonLayout.visibilitySet(View.GONE)
            ivBack.setOnClickListener { pop() }
            ivDefaultReset.setOnClickListener { moveToCurrentLocation() }
            // Not focusable, so a tap opens the search page instead of the keyboard.
            editAddress.isFocusable = false
            editAddress.setOnClickListener { gotoSearch() }
            ivEditAddressSearch.setOnClickListener { gotoSearch() }
            // Stays disabled until the currentAddress observer sees a valid address.
            btnConfirm.isEnabled = false
            btnConfirm.setOnClickListener {
                // With no address yet the tap does nothing.
                val address = mViewModel.currentAddress.value ?: return@setOnClickListener
                // Disabled again before the request to block a second submit; the
                // homeBusinessEvent observer re-enables it whatever the result.
                btnConfirm.isEnabled = false
                mViewModel.createHomeBusinessAddress(address, addressType)
            }
        }
        initMap()
    }

    private fun initMap() {
        // Mapbox needs both the remote value exactly "on" and the Mapbox build flavour; for
        // example, "on" with the Google flavour still gives BaseMapFragment.
        val isMapBox = FirebaseHelper.getInstance()
            .getValue("GoNowChangeGoogleMapMapBoxSwitch").asString() == "on"
            && MapConfig.getInstance().flavor == MapConfig.Flavor.MAPBOX
        // A map already in the container survives recreation and is reused; only a new one is
        // committed.
        val mapFragment: BaseMapInterfaceFragment =
            (childFragmentManager.findFragmentById(R.id.mapFragmentContainer) as? BaseMapInterfaceFragment)
                ?: (if (isMapBox) BaseMapNewFragment() else BaseMapFragment()).also {
                    // The commit is skipped once state is saved, because committing then would
                    // throw.
                    childFragmentManager.takeIf { manager -> !manager.isStateSaved }
                        ?.beginTransaction()
                        ?.replace(R.id.mapFragmentContainer, it)
                        ?.commit()
                }
        mapView = mapFragment
        // The commit runs later, so BaseMapNewFragment's onViewCreated, which calls the listener,
        // already finds it set.
        mapFragment.setListener(object : BaseMapInterfaceFragment.MapListener {
            override fun onMapReady() {
                mapFragment.enableMyLocation(true)
                val start = initAddress
                if (start != null) {
                    mapFragment.moveToPosition(start.latLng, BaseMapInterfaceFragment.DEFAULT_ZOOM)
                    // Posting the start address lets the observer fill the card and enable confirm
                    // without waiting for a lookup.
                    mViewModel.currentAddress.postValue(start)
                } else {
                    moveToCurrentLocation()
                }
            }

            override fun onCameraMoveStarted() {
                // Only gesture moves switch the pin to style 2; moves started by code keep the
                // current pin.
                if (mapFragment.gestureMoveTag) mapFragment.setCenterMarkerStyle(2)
            }

            override fun onCameraIdled(target: LatLng, isGestureMove: Boolean) {
                // Camera stops caused by moveToPosition are not gestures and start no lookup here,
                // which is why moveToCurrentLocation searches on its own.
                if (isGestureMove) searchPoi(target)
            }
        })
    }

    private fun moveToCurrentLocation() {
        mapView?.getFastLocation { latLng ->
            mapView?.moveToPosition(latLng, BaseMapInterfaceFragment.DEFAULT_ZOOM)
            // The programmatic move does not count as a gesture, so the lookup is started
            // directly.
            searchPoi(latLng)
        }
    }

    /** The POI nearest [target] names the pin; without one the bare coordinates are kept. */
    private fun searchPoi(target: LatLng) {
        // Cancels the older lookup so its late answer cannot replace the newer pin.
        poiDisposable?.takeIf { !it.isDisposed }?.dispose()
        // The answer posts a new currentAddress; the observer does the rest.
        poiDisposable = mViewModel.getPoiPoint(1, target.latitude, target.longitude) { response ->
            val poi = response?.poi?.firstOrNull { it.adsorbEnable == 1 } ?: response?.poi?.firstOrNull()
            mViewModel.currentAddress.postValue(
                PointInfoBean(
                    latitude = (poi?.latitude ?: target.latitude).toFloat(),
                    longitude = (poi?.longitude ?: target.longitude).toFloat(),
                    shortAddress = poi?.displayName,
                    longAddress = poi?.displayLongAddress,
                ).apply { place_id = poi?.place_id ?: "" }
            )
        }
    }

    /**
     * The search page receives -5 for home or -6 for company, plus the current address (or the
     * start address when none was found yet).
     */
    private fun gotoSearch() {
        RouterUtil.navigateTo(
            mRouter.build("/taxi/addressSearch")
                .withInt("waypoint_index", if (addressType == 0) -5 else -6)
                .withSerializable("hb_address_info", mViewModel.currentAddress.value ?: initAddress)
        )
        // This page closes, so the search page takes its place.
        pop()
    }

    override fun initData() {
    }

    override fun initViewObservable() {
        // A null address clears both texts and leaves confirm disabled, because isValid() is only
        // checked on a non-null value.
        mViewModel.currentAddress.observe(this) { address ->
            mBinding?.run {
                tvConfirmShortAddress.text = address?.shortAddress ?: ""
                tvConfirmLongAddress.text = address?.longAddress ?: ""
                btnConfirm.isEnabled = address?.isValid() == true
            }
            // Style 1 replaces the style-2 dragging pin after every new address.
            mapView?.setCenterMarkerStyle(1)
            mapView?.setCenterMarkerText(address?.shortAddress ?: "", address?.longAddress ?: "")
        }
        mViewModel.homeBusinessEvent.observe(this) { result ->
            mBinding?.btnConfirm?.isEnabled = true
            if (result == 1) {
                // Key 1 makes TaxiOrderFragment reload its home and company addresses.
                EventBus.getDefault().post(TaxiBaseEvent(1, null))
                ToastUtil.showToast(getString(R.string.confirm_success))
                pop()
            }
        }
    }

    override fun onDestroyView() {
        // Cancels a pending lookup so no answer arrives after the view is gone.
        poiDisposable?.takeIf { !it.isDisposed }?.dispose()
        super.onDestroyView()
    }
}
