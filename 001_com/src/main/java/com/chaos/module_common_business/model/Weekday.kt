/*
 * A weekday given as a nullable code and a nullable message, serializable.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class Weekday(var code: String?, var message: String?): Serializable
