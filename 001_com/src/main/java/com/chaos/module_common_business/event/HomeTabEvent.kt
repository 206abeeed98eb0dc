package com.chaos.module_common_business.event

/**
 * Asks the main page to show the home tab named by tab (e.g. "message", "couponList").
 */
data class HomeTabEvent(var tab: String)
