/*
 * Connects map events to the taxi order fragment. When the map is ready, it sets padding, location
 * and a zoom cap, then reads the start, end, car type and place arguments to set up the view model
 * and camera. Without a start point it falls back to the current location. Gesture camera moves
 * cancel the fragment's job and collapse the bottom sheet. When the camera stops, a POI search
 * runs unless the special-area check stops it. Marker taps are dispatched on the marker's String
 * tag.
 */
package com.chaos.taxi.order.ui

import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.map.ui.BaseMapInterfaceFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class TaxiOrderMapListener(
    private val mapFragment: BaseMapInterfaceFragment,
    private val fragment: TaxiOrderFragment
) : BaseMapInterfaceFragment.MapListener {

    override fun onMapReady() {
        mapFragment.setMapPadding(
            10,
            100,
            10,
            100
        )
        mapFragment.enableMyLocation(true)
        // Only the upper zoom bound is set, to 19.
        mapFragment.setMinMaxZoomPreference(
            max = 19F.toDouble()
        )
        // If the fragment has no arguments, nothing below runs, not even initData.
        fragment.arguments?.let {
            val startPoint =
                it.getSerializable("start_address") as PointInfoBean?
            val endPoint1 =
                it.getSerializable("end_address_1") as PointInfoBean?
            val endPoint2 =
                it.getSerializable("end_address_2") as PointInfoBean?
            val carType =
                it.getInt("car_type", -1)
            fragment.placeId =
                it.getString("taxi_place", "")

            fragment.mViewModel.initData(carType)

            // Without a start point, the camera moves to the fast location and the fragment resets
            // to the current position. The end points and address points are left untouched.
            if (startPoint == null) {
                mapFragment.getFastLocation { latLng ->
                    mapFragment.moveToPosition(latLng, BaseMapInterfaceFragment.DEFAULT_ZOOM)
                }
                fragment.resetToCurrentPosition(false)
                return
            }
            // The start point and first end point are passed to the WGS-84 to GCJ-02 conversion
            // before the camera scrolls.
            TaxiUtils.pointWgs84ToGcj02(startPoint)
            TaxiUtils.pointWgs84ToGcj02(endPoint1)
            fragment.scrollMap(startPoint.latLng)

            // scrollToMap is set only when neither end point was given.
            if (endPoint1 == null && endPoint2 == null)
                fragment.scrollToMap = true

            fragment.mapView?.getFastLocation { latLng ->
                fragment.getAd(latLng)
            }

            fragment.searchSpecialAoi(startPoint.latLng)
            // Only endPoint1 is added to endPointList. endPoint2 affects only the scrollToMap
            // check above.
            if (endPoint1 != null)
                fragment.mViewModel.endPointList.add(endPoint1)
            // startPoint replaces d1 in the current address points, which are then re-posted. If
            // the LiveData holds null, nothing is posted.
            fragment.mViewModel.addressPoints.value?.let {
                it.d1 = startPoint
                fragment.mViewModel.addressPoints.postValue(it)
            }
        }
    }

    override fun onCameraMoveStarted() {
        // gestureMoveTag gates all three steps, and the centre marker style changes only when
        // there are no route points.
        if (mapFragment.gestureMoveTag)
            fragment.disposeJob()
        if (mapFragment.gestureMoveTag && fragment.routePoints.isEmpty())
            mapFragment.setCenterMarkerStyle(2)
        if (mapFragment.gestureMoveTag)
            fragment.collapsedBottomSheet()
    }

    override fun onCameraIdled(target: LatLng, isGestureMove: Boolean) {
        // After a gesture move with no drop-off point, a target that passes the special-area check
        // skips the POI search.
        if (isGestureMove && !fragment.hasDropOffPoint() &&
            fragment.checkInsideSpecialAoiAll(1, target)
        ) return
        fragment.searchPoi(target, isGestureMove)
    }

    override fun onMarkerClicked(marker: Any) {
        // A String tag is read from either marker type. Any other object leaves the tag empty, so
        // the tap is ignored.
        var markerTag = ""
        if (marker is Marker && marker.tag is String)
            markerTag = marker.tag as String
        if (marker is com.fenmemex.map.PointInfoBean && marker.tag is String)
            markerTag = marker.tag as String
        if (markerTag.isNotEmpty()) {
            when {
                // POI markers carry their index after the "poi_" prefix
                markerTag.contains("poi_") -> {
                    fragment.disposeJob()
                    if (fragment.autoAdsorptionAddress == 1)
                        fragment.autoAdsorptionAddress = 2
                    // For example, tag "poi_3" gives index 3. toInt throws if what remains after
                    // removing "poi_" is not numeric.
                    fragment.selectedPoi(markerTag.replace("poi_", "").toInt())
                }

                markerTag == "marker_home" -> {
                    val point = fragment.mViewModel.home
                        ?: return
                    fragment.mapView?.moveToPosition2(point.latLng) {}
                    fragment.startPointPost(point)
                }

                markerTag == "marker_company" -> {
                    val point = fragment.mViewModel.business
                        ?: return
                    fragment.mapView?.moveToPosition2(point.latLng) {}
                    fragment.startPointPost(point)
                }

                markerTag == "tag_order_single_start" -> {
                    fragment.gotoAddressSelectPage(-1)
                }

                markerTag == "tag_order_single_start_switch" -> {
                    fragment.switchAddress()
                }

                markerTag == "tag_order_end" -> {
                    fragment.gotoAddressSelectPage(-2)
                }
            }
        }
    }
}
