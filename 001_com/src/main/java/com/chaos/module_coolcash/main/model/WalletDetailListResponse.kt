/*
 * Outermost level of the wallet list: a nullable list of day groups.
 */
package com.chaos.module_coolcash.main.model

import java.io.Serializable

data class WalletDetailListResponse(val list: List<WalletDetailItemData>? = null) : Serializable
