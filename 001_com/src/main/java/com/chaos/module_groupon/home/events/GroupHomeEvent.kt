/*
 * Mutable, Serializable data holder for two required strings, isTop and onClick.
 */
package com.chaos.module_groupon.home.events

import java.io.Serializable

data class GroupHomeEvent(
    var isTop: String,
    var onClick: String
) : Serializable
