/*
 * Pairs an integer region type with a region-names string; both fields are nullable and mutable.
 */
package com.chaos.module_supper.main.model

data class StoreRegion(
    var regionType: Int?,
    var regionNames: String?
)
