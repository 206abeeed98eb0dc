/*
 * Serializable holder of a nullable mutable message that is an empty string when omitted.
 */
package com.chaos.module_supper.events

import java.io.Serializable

data class ShowLoadingEvent(var msg: String? = "") : Serializable
