/*
 * Groups a list of DiscoverBean under a title; data has no default and can be reassigned.
 */
package com.chaos.module_common_business.model

import com.chaos.module_common_business.cms.model.DiscoverBean

data class DiscoverTagBean(
    val title: String? = "",
    var data: List<DiscoverBean>?
)
