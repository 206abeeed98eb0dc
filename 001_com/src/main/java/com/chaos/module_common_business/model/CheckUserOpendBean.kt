/*
 * Carries nullable account and name details for a user, plus whether a wallet was created.
 */
package com.chaos.module_common_business.model

data class CheckUserOpendBean(
    val accountLevel: String?,
    val fullName: String?,
    val loginName: String?,
    val name: String?,
    val surname: String?,
    val walletCreated: Boolean?
)
