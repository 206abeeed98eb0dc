/*
 * Carries instruction text lines and service phone strings; either list may be null, so readers
 * must check before use.
 */
package com.chaos.module_shop.main.model

data class ExchangeInfoBean(
    val instructions: List<String>?,
    val servicePhones: List<String>?
)
