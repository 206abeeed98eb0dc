/*
 * Serializable pairing of a CdateX value with an integer fastTime.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class StartTime(
    val cdate: CdateX,
    val fastTime: Int
) : Serializable
