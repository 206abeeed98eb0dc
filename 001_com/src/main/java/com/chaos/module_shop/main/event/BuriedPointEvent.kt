package com.chaos.module_shop.main.event

/**
 * Posted by the store page with the statistics prefix of the store's business line, so the page
 * that hosts it reports its own clicks under the same prefix.
 */
class BuriedPointEvent(private val message: String?) {
    fun getMessage(): String? = message
}
