/*
 * Serializable holder of one mutable message string, empty unless a value is passed.
 */
package com.chaos.module_supper.events

import java.io.Serializable

data class CloseLoadingEvent(var msg: String = "") : Serializable
