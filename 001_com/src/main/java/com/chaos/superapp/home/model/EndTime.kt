/*
 * Immutable, serializable pairing of a Cdate value with an Int fastTime.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class EndTime(
    val cdate: Cdate,
    val fastTime: Int
):Serializable
