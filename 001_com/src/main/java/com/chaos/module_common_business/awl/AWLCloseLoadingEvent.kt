package com.chaos.module_common_business.awl

/**
 * Asks the page showing the wallet loading dialog to close it. msg is free text, usually empty.
 */
data class AWLCloseLoadingEvent(var msg: String)
