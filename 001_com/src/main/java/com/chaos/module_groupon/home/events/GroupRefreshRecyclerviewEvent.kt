/*
 * Serializable data holder for one refresh string, which is empty unless the caller supplies one.
 */
package com.chaos.module_groupon.home.events

import java.io.Serializable

data class GroupRefreshRecyclerviewEvent(
    var refresh: String = ""
) : Serializable
