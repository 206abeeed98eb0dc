/*
 * Carries one bank account record as a Serializable data class; every field defaults to null, and
 * only irohaAccountId and logo are read-only.
 */
package com.chaos.module_coolcash.main.model

import java.io.Serializable

data class BankBean(
    var bin: String? = null,
    var account: String? = null,
    var accountName: String? = null,
    val irohaAccountId: String? = null,
    val logo: String? = null,
    var participantCode: String? = null,
    var headUrl: String? = null,
    var certified: Boolean? = null
): Serializable
