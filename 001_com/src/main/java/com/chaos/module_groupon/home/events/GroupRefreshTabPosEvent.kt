/*
 * Serializable data holder for a required integer count that has no default.
 */
package com.chaos.module_groupon.home.events

import java.io.Serializable

data class GroupRefreshTabPosEvent(
    var count: Int
) : Serializable
