/*
 * Immutable event carrying only a type string; data-class equality compares that string.
 */
package com.chaos.module_shop.help.event

data class HelpHomeEvent(val eventType: String)
