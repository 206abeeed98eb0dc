/*
 * Serializable store details in which the district and store names use StoreName and geoPointDTO
 * uses Location; every field is nullable but has no default.
 */
package com.chaos.module_common_business.model

import com.chaos.module_groupon.merchant.model.Location
import com.chaos.module_groupon.merchant.model.StoreName
import java.io.Serializable

data class MerchantInfo(
    var address: String?,
    var storeNo: String?,
    var businessPhone: String?,
    var commercialDistrictName: StoreName?,
    var geoPointDTO: Location?,
    var logo: String?,
    var storeName: StoreName?
) : Serializable
