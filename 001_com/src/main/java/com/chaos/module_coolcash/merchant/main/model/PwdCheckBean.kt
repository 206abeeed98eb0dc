/*
 * Holds one optional access token string, null when none is set.
 */
package com.chaos.module_coolcash.merchant.main.model

data class PwdCheckBean(
    val accessToken: String? = null
)
