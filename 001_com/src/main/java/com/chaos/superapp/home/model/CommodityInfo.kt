/*
 * Holds one commodity's IDs, its count kept as text, and a set of selected properties.
 */
package com.chaos.superapp.home.model

import java.io.Serializable
import java.util.HashSet

/**
 * Serializing an instance works only if every PropertyInfo in propertyList is serializable too.
 */
data class CommodityInfo(
    var commodityId: String = "",
    var commoditySnapshootId: String = "",
    var commoditySpecificationId: String = "",
    var count: String = "",
    var propertyList: HashSet<PropertyInfo> = hashSetOf()
) : Serializable
