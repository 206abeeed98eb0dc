/*
 * Holds one address: consignee contact details, coordinates stored as strings, tags, images, and
 * province and district codes.
 */
package com.chaos.module_common_business.event

/**
 * Every field has a default, so an empty instance can be built; only tag is nullable.
 */
data class CommonAddressBean(
    var address: String = "",
    var def: Boolean = false,
    var gender: String = "",
    var latitude: String = "",
    var mobile: String = "",
    var consigneeName: String = "",
    var areaCode: String = "",
    var addressNo: String = "",
    var imageURLs: List<String> = emptyList(),
    var tag: List<String>? = emptyList(),
    var consigneeAddress: String = "",
    var longitude: String = "",
    var inRange: Boolean = false,
    var addressShort: String = "",
    var provinceCode: String = "",
    var districtCode: String = ""
)
