package com.chaos.superapp.home.model

import java.io.Serializable

/**
 * The calendar part ("cdate") of a date the server sends in java.util.Date's field form, next to
 * its "fastTime" millis.
 */
data class CdateX(
    val year: Int = 0,
    val month: Int = 0,
    val dayOfMonth: Int = 0,
    val dayOfWeek: Int = 0,
    val hours: Int = 0,
    val minutes: Int = 0,
    val seconds: Int = 0,
    val millis: Int = 0,
    val zoneOffset: Int = 0,
    val daylightSaving: Int = 0,
    val leapYear: Boolean = false
) : Serializable
