/*
 * Serializable value holding a single string identifier, ID.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class ZoneinfoX(
val ID: String
) : Serializable
