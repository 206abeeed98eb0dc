/*
 * Builds a PointInfoBean from a LocationUtils result and passes it to the wrapped callback only
 * when isValid holds; invalid beans are dropped silently.
 */
package com.chaos.taxi.order.ui

import com.chaos.lib_common.bean.AddressBean
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.module_common_business.util.LocationUtils

class TaxiAddressSelectFragmentLocationCallback(private val callback: (PointInfoBean) -> Unit) :
    LocationUtils.LocationCallBack {
    override fun onSuc(bean: AddressBean) {
        val infoBean = PointInfoBean.constructBean(bean)
        if (infoBean.isValid()) {
            callback(infoBean)
        }
    }

    /**
     * Failures are dropped without notice, and the error message goes unused.
     */
    override fun onFail(errMsg: String?) {
    }

}
