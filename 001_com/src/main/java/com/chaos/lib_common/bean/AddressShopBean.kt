/*
 * Holds one delivery address as plain mutable fields: contact details, region codes, coordinates,
 * images, tags, default and in-range flags, all Serializable via java.io.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

/**
 * Every parameter has a default, so the bean can be built with no arguments; coordinates are
 * stored as strings.
 */
class AddressShopBean(
        var address: String? = "",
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
        var provinceCode: String = "",
        var communeCode: String = "",
        var districtCode: String = ""

) : Serializable
