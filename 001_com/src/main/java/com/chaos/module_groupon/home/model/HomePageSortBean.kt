package com.chaos.module_groupon.home.model

import java.io.Serializable

/**
 * Home page layout config: value is a JSON array of SortBean (identity, sort).
 */
data class HomePageSortBean(
    var value: String? = null,
) : Serializable
