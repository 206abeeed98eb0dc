/*
 * Holds a map place or prediction with its formatted address, address components, type tags,
 * geometry, optional structured formatting and a distance in meters.
 */
package com.chaos.lib_common.bean

class AddressGoogleMapBean(
    /**
     * New York, NY, USA
     */
    var formatted_address: String?,
    var address_components: MutableList<AddressGoogleMapSubBean>?,
    /**
     * ["locality", "political"]
     * ["administrative_area_level_1", "political"]
     */
    var types: MutableList<String>,
    var geometry: Geometry,
    var name: String = "",
    var place_id: String = "",
    var description: String = "",
    var structured_formatting: StructuredFormatting?,
    var distance_meters: Long = 0
)
