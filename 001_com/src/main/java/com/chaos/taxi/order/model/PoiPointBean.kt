/*
 * Holds one place entry: identifiers, display text, optional coordinates and polygon, and integer
 * type and mode flags.
 */
package com.chaos.taxi.order.model

/**
 * Every field has a default; adsorbEnable defaults to 1, other numbers to 0.
 */
data class PoiPointBean(
    /**搜索接口返回poi数据*/
    val id: Long? = null,
    var place_id: String? = null,
    val wktPolygon: String? = null,
    var displayName: String? = null,
    var displayLongAddress: String? = null,
    val aoiId: Long? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val distance: Long = 0L,
    val selectionMode: Int = 0,
    val adsorbEnable: Int = 1,

    val type: Int = 0,
    val extraType: Int = 0,
    var extraContent: String? = null,
    var collect: Boolean = false,
)
