/*
 * Carries a status and a message string, and unlike the other models here it is not Serializable.
 */
package com.chaos.module_coolcash.main.model

data class WebPayEvent(val status: String? = null, val msg: String? = null)
