package com.chaos.module_common_business.event

/**
 * Holds a card type string that defaults to empty when the caller omits it.
 */
data class CMSEvent(var cardType: String = "")
