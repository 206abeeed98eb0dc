/*
 * Bundles a TYPE value, a message text and an optional businessLine string.
 */
package com.chaos.module_common_business.event

data class LoginOutEvent(var type: TYPE, var msg: String, var businessLine: String = "")
