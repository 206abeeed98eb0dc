package com.chaos.module_common_business.event

/**
 * Asks the open web pages (and the cashier) to close. msg is free text, usually empty.
 */
data class CloseWebEvent(var msg: String)
