/*
 * Click handler that fills the address field with the located short address, sets coordinates on
 * the bean, then asks the fragment to resolve the city.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.hd.location.entity.LocationBean

class UseCurrentLocationClickHandler(
    private val fragment: AddNewAddressFragment,
    private val bean: AddressBean,
    private val locationBean: LocationBean?
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.mBinding?.addressEd?.setText(bean.addressShort)
        fragment.mBinding?.addressEd?.setTextColor(fragment.resources.getColor(R.color.color_333333))
        // Coordinates come from locationBean and fall back to the global current values when it is
        // null.
        bean.latitude = (locationBean?.getLatitude()?.toString()
            ?: GlobalVarUtils.currentLat)
        bean.longitude = (locationBean?.getLongitude()?.toString()
            ?: GlobalVarUtils.currentLont)
        // Called last so that it sees the updated coordinates, since the bean is changed in place.
        fragment.getCityFromLocation(bean)
    }
}
