/*
 * Groups wallet records under a single dayTime value, and either may be null.
 */
package com.chaos.module_coolcash.main.model

import java.io.Serializable

data class WalletDetailItemData(val dayTime: String? = null, val list: List<WalletDetailBean>? = null) : Serializable
