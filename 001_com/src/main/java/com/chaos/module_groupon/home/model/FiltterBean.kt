package com.chaos.module_groupon.home.model

import java.io.Serializable

/**
 * One sort option of the list filter: the text shown and its sort code (e.g. "GUST001").
 */
data class FiltterBean(
    var name: String? = "",
    var type: String? = "",
) : Serializable
