/*
 * Pairs an access token with an open ID, both nullable and optional when constructing.
 */
package com.chaos.module_common_business.model

data class LoginWithPermissions(
    val accessToken: String? = null,
    val openId: String?      = ""
)
