/*
 * Handles a place-detail lookup for one list row. It copies the detail coordinates onto the held
 * address and builds a PointInfoBean from it. If that bean is valid, it either saves it as a
 * collected address or makes it the current selection.
 */
package com.chaos.taxi.order.ui

import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.map.util.TaxiLocationUtil
import com.chaos.taxi.order.viewmodel.TaxiAddressSelectViewModel

class TaxiAddressSelectFragmentLocationDetailCallback(
    private val address: AddressBean?,
    private val type: Int,
    private val fragment: TaxiAddressSelectFragment,
    private val position: Int
) :
    TaxiLocationUtil.LocationDetailCallback {
    override fun onSuccess(detail: AddressBean) {
        // If address is null, the whole success path does nothing.
        address?.longitude = detail.longitude
        address?.latitude = detail.latitude
        address?.let { addressBean ->
            val infoBean = PointInfoBean.constructBean(addressBean)
            if (infoBean.isValid()) {
                when (type) {
                    // collect-address types
                    2, 3 -> {
                        fragment.collectAddress(infoBean, type, position)
                    }
                    else -> {
                        // Set before postValue, which delivers later on the main thread, so
                        // observers already see the flag and the adapter position.
                        fragment.movePosition = true
                        fragment.poiAdapter?.currentPosition = position
                        (fragment.mViewModel as TaxiAddressSelectViewModel).currentAddress.postValue(infoBean)
                    }
                }
            }
        }
    }

    /**
     * Closes the loading dialog and shows the message, or "detail error" when it is null.
     */
    override fun onFail(errMsg: String?) {
        fragment.dismissLoadingDialog()
        ToastUtil.showToast(errMsg ?: "detail error")
    }

}
