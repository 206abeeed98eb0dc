/*
 * Serializable record of a bound friend's login name, display name and satisfied value.
 */
package com.chaos.module_coolcash.international.model

import java.io.Serializable

data class BindingFriendBean(
        val friendLoginName: String? = null,
        val friendName: String? = null,
        val friendSatisfied: String? = null
) : Serializable
