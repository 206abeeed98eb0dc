package com.chaos.module_common_business.event

/**
 * Posted when the login state has changed (signed in again, token renewed): listeners reload their
 * user-dependent data. msg is free text, usually empty.
 */
data class ReloginEvent(var msg: String)
