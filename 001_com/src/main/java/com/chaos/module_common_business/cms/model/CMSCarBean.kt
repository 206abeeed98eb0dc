/*
 * Carries a CMS home page's car listing: location codes, a name, CarListBean entries and a driver
 * status; both classes implement Serializable.
 */
package com.chaos.module_common_business.cms.model

import com.chaos.module_common_business.model.TaxiCheckInfoResponse
import java.io.Serializable

/**
 * Every parameter has a default, so an instance can be built with no arguments; the car list then
 * stays null, not empty.
 */
data class CMSCarBean(
    val countryCode: String? = "",
    val cityCode: String? = "",
    val name: String? = "",
    val pageHomeInfoList: ArrayList<CarListBean>? = null,
    var driverStatusBean: TaxiCheckInfoResponse? =null
) : Serializable {
    /**
     * Defaults are an id of -1 and a carTypeId of 10. This nested class implements
     * Serializable.
     */
    data class CarListBean(
        val id: Int = -1,
        val name: String? = "",
        val icon: String? = "",
        val jumpUrl: String? = null,
        val platformDiscountRateMax: String? = null,
        val carTypeId: Int = 10
    ) : Serializable
}
