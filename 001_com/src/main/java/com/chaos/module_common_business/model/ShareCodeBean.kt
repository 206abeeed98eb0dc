/*
 * Holds share text as one required, non-null string value.
 */
package com.chaos.module_common_business.model

data class ShareCodeBean(
    val shareContent: String
)
