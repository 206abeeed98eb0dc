/*
 * Mutable event carrying one required success flag that has no default.
 */
package com.chaos.module_common_business.event

data class TgBindEvent(var success: Boolean)
