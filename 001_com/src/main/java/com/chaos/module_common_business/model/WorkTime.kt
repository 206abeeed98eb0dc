/*
 * Pairs a nullable time string with a nullable Weekday, both serializable together.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class WorkTime(var time: String?, var weekday: Weekday?): Serializable
