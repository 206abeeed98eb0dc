/*
 * Location callback that stores the coordinates as strings on the fragment and then asks its view
 * model for the special topic at that address.
 */
package com.chaos.module_shop.main.ui

import com.hd.location.LocationResolver
import com.hd.location.entity.LocationBean

class GoodsSpecialTopicFragmentGetLocationResult(val fragment: GoodsSpecialTopicFragment) : LocationResolver.LocationResult() {
    override fun gotLocation(location: LocationBean?) {
        if (location != null) {
            try {
                // If this conversion throws, the exception is swallowed and no request is sent.
                fragment.latitude = location.latitude.toString().toDouble().toString()
                fragment.longitude = location.longitude.toString().toDouble().toString()
                fragment.mViewModel.getSpecialByAddress(fragment.latitude, fragment.longitude)
            } catch (e: Exception) {

            }
        } else {
            // With no location, the request still runs with empty coordinates.
            fragment.mViewModel.getSpecialByAddress("", "")
        }
    }

}
