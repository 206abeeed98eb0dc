/*
 * Wraps one optional image path, which is null unless given.
 */
package com.chaos.module_common_business.model

data class StoreShareImage(
    val appImagePath: String? = null

)
