package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * Link of the "buy nearby" page for an order; callers route to it when it is not empty.
 */
data class NearbyBuyBean(
    val url: String? = ""
) : Serializable
