/*
 * Receives the result of resolving a tapped address's details and routes it by type: type 1 opens
 * the map page, types 2 and 3 collect the address, and any other type starts a POI search. On
 * success, the list item at position first gets the resolved coordinates if it exists. On failure,
 * the loading dialog closes and a toast appears.
 */
package com.chaos.taxi.order.ui

import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.map.util.TaxiLocationUtil

class ExpandAddressLocationCallback(
    private val fragment: TaxiAddressSearchFragment,
    private val position: Int,
    private val type: Int,
    private val item: AddressBean
) : TaxiLocationUtil.LocationDetailCallback {

    override fun onSuccess(bean: AddressBean) {
        // copy the resolved coordinates onto the list item
        fragment.expandAddressAdapter?.data?.getOrNull(position)?.apply {
            latitude = bean.latitude
            longitude = bean.longitude
        }
        when (type) {
            1 -> {
                fragment . dismissLoadingDialog ()
                fragment . gotoMapFragment (PointInfoBean.constructBean (bean ), fragment.expandAddressAdapter ?.data as ArrayList<AddressBean>?, position)
            }

            2, 3 -> {
                // The resolved bean takes the list item's place_id before it is collected.
                bean.place_id = item.place_id
                fragment . collectAddress (PointInfoBean.constructBean (bean ), type, position)
            }

            else -> {
                fragment.searchPoi(bean)
            }
        }
    }

    override fun onFail(msg: String?) {
        fragment . dismissLoadingDialog ()
        ToastUtil . showToast (msg ?: "Location error" )
    }

}
