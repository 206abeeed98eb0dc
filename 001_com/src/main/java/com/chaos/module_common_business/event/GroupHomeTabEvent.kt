package com.chaos.module_common_business.event

/**
 * Asks the groupon home page to show the tab named by tab (e.g. "message").
 */
data class GroupHomeTabEvent(var tab: String)
