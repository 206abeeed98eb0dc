/*
 * Serializable merchant entry with a nullable store number, plus a nullable commercial district
 * name and store name, both held as StoreName.
 */
package com.chaos.module_groupon.order.model

import com.chaos.module_groupon.merchant.model.StoreName

import java.io.Serializable

data class MerchantInfoOfList(
    var commercialDistrictName: StoreName?,

    var name: StoreName?,

    var storeNo: String?,
) : Serializable
