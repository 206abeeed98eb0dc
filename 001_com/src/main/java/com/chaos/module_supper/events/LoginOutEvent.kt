/*
 * Pairs a TYPE logout reason (system, password change or user action) with a required message
 * string.
 */
package com.chaos.module_supper.events

data class LoginOutEvent(var type: TYPE, var msg: String)
