/*
 * Passes each non-null device location to getCityFromLocation; a null location does nothing, and a
 * failure only logs its message while the code is ignored.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.module_common_business.util.LogUtils
import com.hd.location.LocationInterface
import com.hd.location.entity.LocationBean

class SelectInMapFragmentLocationResultCallback(private val fragment: SelectInMapFragment) : LocationInterface.ILocationResult {
    override fun onSuccess(location: LocationBean?) {
        location?.let {
            fragment.getCityFromLocation(it.latitude, it.longitude)
        }
    }
    override fun onFail(code: Int, msg: String?) {
        LogUtils.e(msg)
    }
}
