/*
 * Serializable pair of an identity string and an integer sort value.
 */
package com.chaos.module_groupon.home.model

import java.io.Serializable

data class SortBean(
    var identity: String? = "",
    var sort: Int,
):Serializable
