package com.chaos.lib_common.bean

/**
 * One address component; types lists every category it belongs to, so a component can match
 * several.
 */
class AddressGoogleMapSubBean(
    /**
     * New York, NY, USA
     */
    var formatted_address: String,
    var long_name: String,
    var short_name: String,
    /**
     * ["locality", "political"]
     * ["administrative_area_level_1", "political"]
     */
    var types: MutableList<String>
)
