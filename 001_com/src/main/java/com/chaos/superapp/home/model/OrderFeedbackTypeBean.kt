/*
 * Serializable record of two nullable strings plus a checked flag, false by default.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class OrderFeedbackTypeBean(var typeId: String? = null, var typeDes: String? = null,var checked: Boolean = false) : Serializable
