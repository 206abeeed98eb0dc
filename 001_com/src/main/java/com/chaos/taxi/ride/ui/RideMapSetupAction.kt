/*
 * Draws the ride's markers once the map is set up: first the relay end marker, then the refreshing
 * driver marker, then the start marker.
 */
package com.chaos.taxi.ride.ui

import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.R
import com.chaos.taxi.map.ui.BaseMapInterfaceFragment
import com.chaos.taxi.ride.model.TaxiRideInfoResponse

internal class RideMapSetupAction(
        private val rideInfo: TaxiRideInfoResponse,
        private val owner: TaxiRideFragment,
        private val mapFragment: BaseMapInterfaceFragment,
        private val startPoint: PointInfoBean?
) : () -> Unit {

    override fun invoke() {
        // The relay marker is cleared when there is no last ride end position; if the map has no
        // context, its label is empty.
        rideInfo.lastRideEndPoint?.latLng?.let {
            owner.addRelayMarker(it, mapFragment.context?.getString(R.string.taxi_ride_relay_end) ?: "")
        } ?: owner.clearRelayMarker()
        owner.autoRefreshDriverMarker()
        owner.addStartMarker(startPoint?.latLng, startPoint?.shortAddress ?: "")
    }
}
