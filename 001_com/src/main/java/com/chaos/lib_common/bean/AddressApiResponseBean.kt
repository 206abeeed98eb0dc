/*
 * Holds one place entry from an API response, keeping geometry, plus code, rating, type tags and
 * counts as plain fields.
 */
package com.chaos.lib_common.bean

data class AddressApiResponseBean(
    val business_status: String,
    val geometry: Geometry,
    val icon: String,
    val id: String,
    val name: String,
    val place_id: String,
    val plus_code: PlusCode,
    val rating: String,
    val reference: String,
    val scope: String,
    val types: List<String>,
    val user_ratings_total: String,
    val vicinity: String
)
