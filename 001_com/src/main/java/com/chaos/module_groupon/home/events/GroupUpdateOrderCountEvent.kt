/*
 * Serializable holder for a count stored as a string, which is empty by default.
 */
package com.chaos.module_groupon.home.events

import java.io.Serializable

data class GroupUpdateOrderCountEvent(
    var count: String = ""
) : Serializable
