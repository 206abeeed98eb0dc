/*
 * Serializable data holder for one limit string, which is empty when omitted.
 */
package com.chaos.module_groupon.home.events

import java.io.Serializable

data class GroupProductLimitEvent(
    var limit: String = ""
) : Serializable
