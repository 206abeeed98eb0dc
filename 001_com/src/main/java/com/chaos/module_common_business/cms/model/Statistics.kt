/*
 * Holds a like count as a string, defaulting to "0".
 */
package com.chaos.module_common_business.cms.model

data class Statistics(
    var likeCount: String? = "0"
)
